/*
 * Groups three video display settings in a serializable bean: afterPlaySecond and videoSwitch as
 * strings and homePopNos as a list of strings, with no logic in the accessors.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioVideoDisplayConfigModel implements Serializable {

    /**
     * afterPlaySecond is a String, so a caller wanting seconds parses it and handles null.
     */
    private String afterPlaySecond;
    /**
     * Unlike contactIdList in LormevioVideoChatTipModel, this list has no initializer and stays null
     * until set.
     */
    private List<String> homePopNos;
    private String videoSwitch;

    public String getAfterPlaySecond() {
        return afterPlaySecond;
    }

    public List<String> getHomePopNos() {
        return homePopNos;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public void setAfterPlaySecond(String afterPlaySecond) {
        this.afterPlaySecond = afterPlaySecond;
    }

    public void setHomePopNos(List<String> homePopNos) {
        this.homePopNos = homePopNos;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

}
