/*
 * Holds two switch values, audio and video, as strings such as "0" in the sample payload, so
 * callers compare text rather than numbers; both stay null if unset.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMFlashConfigModel implements Serializable {

    /**
     * audioSwitch : 0
     * videoSwitch : 0
     */

    private String audioSwitch;
    private String videoSwitch;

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
