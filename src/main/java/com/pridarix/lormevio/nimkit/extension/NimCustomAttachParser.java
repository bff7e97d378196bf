/*
 * Turns the raw JSON string of a custom message into the matching attachment object, and builds
 * that same envelope from a type and data. Every payload is an object with an integer "type" and
 * an optional "data" object. parse switches on the type to pick a class and hands it the data,
 * while packData produces the envelope from the other side.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class NimCustomAttachParser implements MsgAttachmentParser {
    private static final String TYPE_KEY = "type";
    private static final String DATA_KEY = "data";


    /**
     * Builds {"type": type, "data": data}; with null data the "data" key is left out, and parse
     * then reads the data object back as null.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(TYPE_KEY, type);
        if (data != null) {
            object.put(DATA_KEY, data);

        }
        return object.toJSONString();
    }


    @Override
    public MsgAttachment parse(String s) {
        LogUtils.d(s);
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(s);
            // An absent "type" unboxes null and throws, and the catch turns that into a null
            // result.
            int type = object.getInteger(TYPE_KEY);
            JSONObject data = object.getJSONObject(DATA_KEY);

            switch (type) {
                case 17:
                    attachment = new MyCardAttachment();
                    break;
                case 11:
                    attachment = new ShockAttachment();
                    break;
                case 15:
                    attachment = new RequestWxAttachment();
                    break;
                case 16:
                    attachment = new ContactAttachment();
                    break;
                case 7:
                    attachment = new WalletAttachment();
                    break;
                case 10:
                    attachment = new WxAlertAttachment();
                    break;
                case 13:
                    attachment = new TipsAttachment();
                    break;
                case 102:
                    attachment = new MessageMomentAttachment();
                    break;
                case 100:
                    attachment = new DialogGuideAttachment();
                    break;
                case 9:
                    attachment = new GiftAttachment();
                    break;
                case 111:
                    attachment = new TopicAutoAAttachment();
                    break;
                case 24:
                    attachment = new TimelyNewsAttachment();
                    break;
                case 5:
                    // snap chat is a file attachment; its path, url, md5 and size are read from the data
                    return data == null ? new SnapChatAttachment() : new SnapChatAttachment(data);
                default:
                    break;
            }

            // Unknown types leave attachment null and skip this step. Type 5 never reaches here
            // because it returns inside the switch.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // If fromJson throws, the attachment already created is still returned. If parsing fails
        // before any instance is assigned, the result is null.
        return attachment;
    }
}
