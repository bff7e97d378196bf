// Stand-in for the PhotoView library's PhotoViewAttacher (not served by any registry): only the tap listener type the
// photo preview implements.
package uk.co.senab.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {

    /** Told of a tap on the photo, with the tap's position as a fraction of the photo's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }
}
