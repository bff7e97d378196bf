/*
 * Carries two switch values as Strings, each stored and returned unchanged. Both stay null until
 * set, and no particular string values are checked here.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioFlashConfigModel implements Serializable {
    private String audioSwitch ;//语音开关
    private String videoSwitch ;//视频开关

    public String getAudioSwitch() {
        return audioSwitch;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public void setAudioSwitch(String audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch;
    }
}
