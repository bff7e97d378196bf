/*
 * Abstract base for custom message attachments: each subclass fixes an int type in its constructor
 * and implements parseData and convertToJsonObject. toJson hands that type and the JSON object to
 * NimCustomAttachParser.packData to build the sent string.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件解析基类（Attachment）。
 */
public abstract class CustomAttachment implements MsgAttachment {

    public int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 解析附件内容
     */
    public abstract void parseData(JSONObject data);

    /**
     * 打包附件内容
     */
    public abstract JSONObject convertToJsonObject();

    /**
     * 将数据封装成json串
     */
    @Override
    public String toJson(boolean send) {
        return NimCustomAttachParser.packData(type, convertToJsonObject());
    }

    /**
     * 解析附件
     */
    public void fromJson(JSONObject json) {
        // Null input skips parsing and leaves the current field values as they are.
        if (json != null) {
            parseData(json);
        }
    }

    /**
     * 获取类型
     *
     * @return 消息的类型
     */
    public int getType() {
        return type;
    }

    /**
     * 设置类型
     *
     * @param type 消息的类型
     */
    public void setType(int type) {
        this.type = type;
    }
}
