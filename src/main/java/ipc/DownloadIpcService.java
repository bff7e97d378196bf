/*
 * Declares the download service's operations as an IInterface. The queries take a download id and
 * return progress, totals or status. startTask starts a download with its retry, progress-callback
 * and header settings, and the foreground methods tie the service to a notification.
 */
package ipc;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * The download service's binder interface, as app.download3.DownloadServiceImpl implements it, with
 * its Stub: the binder is the implementation itself (callers in the service's own process).
 */
public interface DownloadIpcService extends IInterface {

    void setCallback(DownloadIpcCallback callback);

    void removeCallback(DownloadIpcCallback callback);

    long getSoFar(int downloadId);

    boolean isDownloaded(int downloadId);

    boolean isDownloadByPath(String path, String domain);

    long getTotalBytes(int downloadId);

    boolean isAnyTaskRunning();

    /**
     * The status comes as a byte code, the form FileDownloader uses for its task states.
     */
    byte getStatus(int downloadId);

    boolean isDownloading(int downloadId);

    boolean isRunning(int downloadId);

    void pauseAll();

    void clearAllTasks();

    void startTask(String url, String path, boolean isPathAsDirectory, int callbackProgressTimes,
                   int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                   FileDownloadHeader header, boolean isSerialDownload);

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);

    abstract class Stub extends Binder implements DownloadIpcService {
        @Override
        public IBinder asBinder() {
            // asBinder hands out the object itself, and with no onTransact override the calls are
            // plain Java calls on it.
            return this;
        }
    }
}
