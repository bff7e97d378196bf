package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

/**
 * A snap-chat (burn after reading) attachment as parsed from its JSON: the picture's URL.
 */
public class HMSnapChatModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
