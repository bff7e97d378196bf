/*
 * Carries two counts, app and platform, as strings with plain accessors. The sample values are
 * capped text such as 999+, so a caller cannot parse them as integers without a check.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Description：描述: 获取是谁页面（除交友类外的访客）
 */

public class LormevioPlatformModel implements Serializable {

    /**
     * app : 999+
     * platform : 999+
     */

    private String app;
    private String platform;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
