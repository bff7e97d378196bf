// Stand-in for the NetEase NIM SDK: turns a custom message's "attach" string into the app's attachment object.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
