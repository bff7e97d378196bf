/*
 * Carries a post-style message as custom message type 102: text content, a creation time, image
 * URLs, tag strings, sender and receiver account ids, a receiver name and a topic id.
 * convertToJsonObject writes the fields, and parseData rebuilds them, turning the JSON arrays back
 * into new ArrayLists. The medalName list travels under the JSON key "tags", so code that reads
 * the raw JSON must use that key rather than the field name.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageMomentAttachment extends CustomAttachment {

    private String content;
    private long createTime;
    private List<String> medalName;
    private List<String> imgList;
    private String fromAccountId;
    private String toAccountId;
    private String toName;
    private String topicId;


    private final String CONTENT = "content";
    private final String CREATE_TIME = "createTime";
    private final String IMGLIST = "imgList";
    private final String MEDAL_NAME = "tags";
    private final String FROM_ACCOUNTID = "fromAccountId";
    private final String TO_ACCOUNTID = "toAccountId";
    private final String TO_NAME = "toName";
    private final String TOPICID = "topicId";


    public MessageMomentAttachment() {
        super(102);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(CONTENT, content);
        jsonObject.put(CREATE_TIME, createTime);
        // The lists go in as they are; fastjson serializes them as JSON arrays, which parseData
        // reads back with getJSONArray.
        jsonObject.put(IMGLIST, imgList);
        jsonObject.put(MEDAL_NAME, medalName);
        jsonObject.put(FROM_ACCOUNTID, fromAccountId);
        jsonObject.put(TO_ACCOUNTID, toAccountId);
        jsonObject.put(TO_NAME, toName);
        jsonObject.put(TOPICID, topicId);
        return jsonObject;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getMedalName() {
        return medalName;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public String getToName() {
        return toName;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public void parseData(JSONObject data) {
        content = data.getString(CONTENT);
        toAccountId = data.getString(TO_ACCOUNTID);
        fromAccountId = data.getString(FROM_ACCOUNTID);
        toName = data.getString(TO_NAME);
        createTime = data.getLong(CREATE_TIME);
        JSONArray imgDatas = data.getJSONArray(IMGLIST);
        // Both lists are replaced with new ArrayLists on every parse, so a list passed in earlier
        // through a setter is dropped rather than appended to.
        medalName = new ArrayList<>();
        JSONArray tagDatas = data.getJSONArray(MEDAL_NAME);
        topicId = data.getString(TOPICID);
        imgList = new ArrayList<>();
        // The loop checks for null first, so an absent array leaves an empty list rather than
        // null. For example, {"imgList":["a","b"]} with no "tags" key gives imgList [a, b] and
        // medalName [].
        for (int i = 0; imgDatas != null && i < imgDatas.size(); i++) {
            String imgData = imgDatas.getString(i);
            imgList.add(imgData);
        }
        for (int i = 0; tagDatas != null && i < tagDatas.size(); i++) {
            // Each tag element is read as a string before it is added.
            String tag = tagDatas.getString(i);
            medalName.add(tag);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setMedalName(List<String> medalName) {
        this.medalName = medalName;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
