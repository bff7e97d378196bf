// Stand-in for the image picker's MimeType (part of the picker library the project does not hold): the media types a
// pick may list.
package com.ypx.imagepicker.bean;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    AVI("video/avi"),
    MKV("video/x-matroska");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }
}
