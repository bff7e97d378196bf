// Stand-in for the NetEase NIM SDK: a voice attachment with its duration in milliseconds.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String attach) {
        super(attach);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected void load(JSONObject o) {
        super.load(o);
        duration = o.optLong("dur");
    }

    @Override
    protected void save(JSONObject o, boolean send) throws Exception {
        super.save(o, send);
        o.put("dur", duration);
    }
}
