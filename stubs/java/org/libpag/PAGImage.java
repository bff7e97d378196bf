// Stand-in for libpag's PAGImage (served, but native library): an image put into a PAG file.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }

    /** The placeholder views draw no layer images, so there is nothing for the mode to fit. */
    public void setScaleMode(int scaleMode) {
    }
}
