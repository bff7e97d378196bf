/*
 * Holds a type-111 message pointing at a topic: an image, post text, a numeric topic id, a goto
 * URL, an account id and a from value. convertToJsonObject writes these six under the key
 * constants, and parseData reads them back under the same keys.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class TopicAutoAAttachment extends CustomAttachment {

    private static final String IMAGE_KEY = "image";
    private static final String POST_TEXT_KEY = "postText";
    private static final String TOPIC_ID_KEY = "topicId";
    private static final String GOTO_URL_KEY = "gotoUrl";
    private static final String FROM_ACCOUNT_ID_KEY = "fromAccountId";
    private static final String FROM_KEY = "from";

    private String image;
    private String postText;
    /**
     * This is a primitive int, so it is 0 until set and cannot hold an absent value.
     */
    private int topicId;
    private String gotoUrl;
    private String fromAccountId;
    private String from;

    public TopicAutoAAttachment() {
        // 111 is the type code that NimCustomAttachParser maps to this class.
        super(111);
    }


    @Override
    public JSONObject convertToJsonObject() {
        JSONObject object = new JSONObject();
        object.put(IMAGE_KEY, image);
        object.put(POST_TEXT_KEY, postText);
        object.put(TOPIC_ID_KEY, topicId);
        object.put(GOTO_URL_KEY, gotoUrl);
        object.put(FROM_ACCOUNT_ID_KEY, fromAccountId);
        object.put(FROM_KEY, from);

        return object;
    }

    public String getFrom() {
        return from;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getImage() {
        return image;
    }

    public String getPostText() {
        return postText;
    }

    public int getTopicId() {
        return topicId;
    }

    @Override
    public void parseData(JSONObject data) {
        // Reads straight from the object given, with no nested "data" unwrapping and no try, so
        // any failure leaves this method as an exception.
        image = data.getString(IMAGE_KEY);
        postText = data.getString(POST_TEXT_KEY);
        // getInteger yields null for an absent topicId. Unboxing it throws after image and
        // postText are already assigned, and the last three fields stay as they were.
        topicId = data.getInteger(TOPIC_ID_KEY);
        gotoUrl = data.getString(GOTO_URL_KEY);
        fromAccountId = data.getString(FROM_ACCOUNT_ID_KEY);
        from = data.getString(FROM_KEY);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
