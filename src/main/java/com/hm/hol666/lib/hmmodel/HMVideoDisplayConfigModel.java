/*
 * Serializable holder for video display settings: afterPlaySecond and videoSwitch are kept as raw
 * Strings with no parsing, and homePopNos is stored and returned as the same List reference.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMVideoDisplayConfigModel implements Serializable {

    private String afterPlaySecond;
    private String videoSwitch;
    private List<String> homePopNos;

    public String getAfterPlaySecond() {
        return afterPlaySecond;
    }

    public void setAfterPlaySecond(String afterPlaySecond) {
        this.afterPlaySecond = afterPlaySecond;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public List<String> getHomePopNos() {
        return homePopNos;
    }

    public void setHomePopNos(List<String> homePopNos) {
        this.homePopNos = homePopNos;
    }

}
