// Stand-in for the NetEase NIM SDK: a message attachment; toJson gives the string sent as the message's "attach".
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
