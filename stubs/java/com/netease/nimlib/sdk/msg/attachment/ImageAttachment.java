// Stand-in for the NetEase NIM SDK: an image attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment() {
    }

    public ImageAttachment(String attach) {
        super(attach);
    }

    /** The stand-in keeps no separate thumbnails: a local image that exists is its own thumbnail. */
    public String getThumbPath() {
        return path != null && new File(path).exists() ? path : null;
    }
}
