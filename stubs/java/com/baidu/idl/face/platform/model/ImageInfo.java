// Stand-in for the Baidu face SDK's captured frame (not served by any registry): a Base64-encoded JPEG.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
