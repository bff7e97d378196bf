// Stand-in for the NetEase NIM SDK: a message's state (sent ones go sending -> success | fail; received ones are unread until read).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
