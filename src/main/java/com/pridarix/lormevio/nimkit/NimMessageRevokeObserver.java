package com.pridarix.lormevio.nimkit;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

/**
 * Registered once at start (NimUiSetup): when the other side revokes a message, a tip takes its
 * place in the session so the chat shows that a message was withdrawn.
 */
public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification notification) {
        if (notification == null || notification.getMessage() == null) return;
        IMMessage revoked = notification.getMessage();
        IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
        tip.setContent("The message has been withdrawn");
        tip.setStatus(com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}
