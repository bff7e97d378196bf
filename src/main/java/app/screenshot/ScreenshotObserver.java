package app.screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Watches the external image store and deletes the newest image if its path contains "screenshot"
 * and it was added less than 1.5 seconds ago.
 */
public class ScreenshotObserver extends ContentObserver {


    private Context context;
    private static ScreenshotObserver observer;
    private int lastImageCount;

    private ScreenshotObserver(Context context) {
        // With a null handler, onChange is delivered on a binder thread, not the main thread.
        super(null);
        this.context = context;
    }


    private void deleteFile(String filePath) {
        File file = new File(filePath);
        file.delete();
    }

    private boolean isRecent(long dateAdded) {
        // DATE_ADDED is in seconds, so it is scaled to milliseconds. For example, an image added
        // at 1000 s, seen at 1001200 ms, is 1200 ms old and counts as recent.
        long time = System.currentTimeMillis() - (dateAdded * 1000);
        return time < 1500;
    }

    private boolean isScreenshot(String filePath) {
        return filePath.toLowerCase().contains("screenshot");
    }


    private void registerObserver() {
        ContentResolver localContentResolver = context.getContentResolver();
        localContentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                false, this);
    }

    public static void startObserving() {
        if (observer == null) {
            observer = new ScreenshotObserver(Utils.getApp());
        }
        observer.registerObserver();
    }

    public static void stopObserving() {
        observer.unregisterObserver();
    }

    private void unregisterObserver() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor query = null;
        try {
            // Newest-modified first, so moveToFirst lands on the latest image.
            query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.DATA
            }, null, null, "date_modified desc");

            if (query == null) return;

            int count = query.getCount();
            // A drop in the number of images lowers the stored count so the next new image is seen
            if (count < lastImageCount) lastImageCount = count;
            // The first row is only checked when nothing is known yet or the number of images grew
            if (lastImageCount == 0 || lastImageCount < count) {
                lastImageCount = count;
                if (query.moveToFirst()) {
                    String filePath = query.getString(query.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    long dateAdded = query.getLong(query.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                    // Only the first row is checked, so at most one file is deleted per change
                    // notification.
                    if (isRecent(dateAdded) && isScreenshot(filePath))
                        deleteFile(filePath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing has its own guard, so a failure while closing is only logged.
            try {
                if (query != null) query.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
