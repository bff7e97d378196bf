// Stand-in for the NetEase NIM SDK: sending and querying messages and recent contacts (server: POST im/send, im/history, im/revoke).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Pass to setChattingAccount: every conversation counts as open (no unread counts grow). */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** Pass to setChattingAccount: no conversation is open. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> revokeMessage(IMMessage message);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Saves a changed message (e.g. its attachment) in the local store. */
    void updateIMMessage(IMMessage message);

    /** Stores a message in the local session only (nothing goes to the server); with notify, the receive observers get it. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact(RecentContact recent);

    /** The newest messages with the account, skipping the newest {@code offset}; oldest first. */
    InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit);

    /** Up to {@code limit} messages before (QUERY_OLD) or after (QUERY_NEW) the anchor's time. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Messages from the chatting account do not raise its unread count. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);
}
