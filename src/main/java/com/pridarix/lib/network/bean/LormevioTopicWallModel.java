package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioTopicWallModel implements Serializable {

    private String gotoUrl;

    private String text;

    private List<LormevioDynamicModel> topics;

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getText() {
        return text;
    }

    public List<LormevioDynamicModel> getTopics() {
        return topics;
    }
}
