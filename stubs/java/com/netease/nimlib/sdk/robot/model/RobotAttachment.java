// Stand-in for the NetEase NIM SDK: the attachment of a robot message (the stand-in server sends none).
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {
    private String fromRobotAccount;
    private boolean robotSend;

    public RobotAttachment(String json) {
        JSONObject o = com.netease.nimlib.StandInClient.parseObject(json);
        fromRobotAccount = o.optString("robotAccid", null);
        robotSend = o.optBoolean("robotSend");
    }

    public boolean isRobotSend() {
        return robotSend;
    }

    public String getFromRobotAccount() {
        return fromRobotAccount;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            o.put("robotAccid", fromRobotAccount);
            o.put("robotSend", robotSend);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
