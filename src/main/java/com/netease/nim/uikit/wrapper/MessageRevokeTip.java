/*
 * Builds the tip text shown in place of a revoked message. getRevokeTipContent first works out the
 * original sender. If the sender revoked the message, it prefixes the withdraw text with "you" or
 * "other side" in one-to-one chats. Any other revoker is handed to getRevokeTipOfOther, which adds
 * a "you" prefix only in teams.
 */
package com.netease.nim.uikit.wrapper;

import android.text.TextUtils;
import android.util.Log;

import text.StringBuilderUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import com.blankj.utilcode.util.StringUtils;

// 撤回消息
public class MessageRevokeTip {


    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        String fromNick = item.getFromAccount();
        // For robot messages the attachment is cast to RobotAttachment; when the robot sent the
        // message, the robot's account stands in as the sender.
        if (item.getMsgType() == MsgTypeEnum.robot) {
            RobotAttachment attachment = (RobotAttachment) item.getAttachment();
            if (attachment.isRobotSend()) {
                fromNick = attachment.getFromRobotAccount();
            }
        }

        // An empty revoker is treated as the sender revoking their own message.
        if (TextUtils.isEmpty(revokeAccount) || revokeAccount.equals(fromNick)) {
            String content = "";
            // In sessions other than P2P the prefix stays empty, so only the withdraw text is
            // returned.
            if (item.getSessionType() == SessionTypeEnum.P2P) {
                // The raw sender account is compared here, not the robot-adjusted fromNick.
                if (item.getFromAccount().equals(NimUIKit.getAccount())) {
                    content = StringUtils.getString(R.string.you);
                } else {
                    content = StringUtils.getString(R.string.other_side);
                }
                // This logs at error level on every one-to-one self-revoke.
                Log.e("MessageRevokeTip--", ":revokeNick==" + content +
                        "   item.getFromAccount()==" + item.getFromAccount() +
                        "   NimUIKit.getAccount()==" + NimUIKit.getAccount());
            }
            return StringBuilderUtils.fromString(content).append(StringUtils.getString(R.string.withdraw_a_message)).toString();
        } else {
            return getRevokeTipOfOther(item.getSessionId(), item.getSessionType(), revokeAccount);
        }
    }


    public static String getRevokeTipOfOther(String sessionId, SessionTypeEnum sessionType,
                                             String revokeAccount) {
        // Outside teams the revoker's identity is not shown.
        if (sessionType != SessionTypeEnum.Team) {
            return StringUtils.getString(R.string.withdraw_a_message);
        }
        StringBuilder content = new StringBuilder();
        String name = "";
        // When another member revoked the message, name stays empty and the tip is only the
        // member-withdraw text.
        if (NimUIKit.getAccount().equals(revokeAccount)) {
            name = StringUtils.getString(R.string.you);
        }

        content.append(name).append(StringUtils.getString(R.string.withdraw_a_member_message));
        return content.toString();
    }

}
