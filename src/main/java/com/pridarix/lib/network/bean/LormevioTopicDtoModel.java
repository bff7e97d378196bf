package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioTopicDtoModel extends LormevioLoatheTypeModel implements Serializable {

    private String topicId;

    private String content;

    private List<String> imgList;

    private String nickName;

    public String getTopicId() {
        return topicId;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getNickName() {
        return nickName;
    }
}
