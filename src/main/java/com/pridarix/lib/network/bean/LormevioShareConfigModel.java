package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioShareConfigModel implements Serializable {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean implements Serializable {

        private List<String> contents;

        private String psText;

        public List<String> getContents() {
            return contents;
        }

        public String getPsText() {
            return psText;
        }
    }
}
