package app.download3;

import android.content.Intent;
import android.os.IBinder;

/**
 * What the download service hands on to its handler (DownloadServiceImpl).
 */
public interface DownloadServiceHandler {

    void onStartCommand(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);

    void onDestroy();
}
