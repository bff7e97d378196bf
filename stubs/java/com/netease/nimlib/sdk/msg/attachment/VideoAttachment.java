// Stand-in for the NetEase NIM SDK: a video attachment with its duration and cover image url.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

/**
 * Keeps no width or height; the SDK's VideoAttachment also carries them, under "w" and "h".
 */
public class VideoAttachment extends FileAttachment {
    private long duration;
    private String thumbUrl;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    protected void load(JSONObject o) {
        super.load(o);
        duration = o.optLong("dur");
        thumbUrl = o.optString("thumbUrl", null);
    }

    @Override
    protected void save(JSONObject o, boolean send) throws Exception {
        super.save(o, send);
        o.put("dur", duration);
        o.putOpt("thumbUrl", thumbUrl);
    }
}
