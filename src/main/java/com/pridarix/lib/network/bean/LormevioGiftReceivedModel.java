/*
 * Holds one received gift's id, name, two image URLs and a received count, all as Strings. The
 * constructor sets them together, and the setters can change them afterwards.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioGiftReceivedModel implements Serializable {
    private String id ;
    private String name ;
    private String normalUrl ; //礼物图片

    private String blackUrl ;  //黑色图片

    private String receivedCount ; //礼物收到次数

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles. The
     * order is id, name, normalUrl, blackUrl, receivedCount, and there is no no-argument
     * constructor.
     */
    public LormevioGiftReceivedModel(String id, String name, String normalUrl, String blackUrl, String receivedCount) {
        this.id = id;
        this.name = name;
        this.normalUrl = normalUrl;
        this.blackUrl = blackUrl;
        this.receivedCount = receivedCount;
    }

    public String getBlackUrl() {
        return blackUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public String getReceivedCount() {
        return receivedCount;
    }

    public void setBlackUrl(String blackUrl) {
        this.blackUrl = blackUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount;
    }
}
