// Stand-in for the NetEase NIM SDK: a file attachment (local path while sending, url for the receiver).
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.StandInClient;

import org.json.JSONObject;

/**
 * Keeps no file extension; the SDK's FileAttachment also stores one under "ext" and offers
 * getExtension.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        load(StandInClient.parseObject(attach));
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Reads the fields toJson wrote. */
    protected void load(JSONObject o) {
        path = o.optString("path", null);
        size = o.optLong("size");
        md5 = o.optString("md5", null);
        url = o.optString("url", null);
        displayName = o.optString("name", null);
    }

    /** Writes the fields; the local path stays on this device when sending. */
    protected void save(JSONObject o, boolean send) throws Exception {
        if (!send && path != null) {
            o.put("path", path);
        }
        o.put("size", size);
        o.putOpt("md5", md5);
        o.putOpt("url", url);
        o.putOpt("name", displayName);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            save(o, send);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
