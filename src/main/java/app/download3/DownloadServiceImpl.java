/*
 * Bridges an IPC service stub to a DownloadManager. Queries and task control calls such as
 * getSoFar, getStatus, startTask, pauseAll and clearAllTasks are forwarded unchanged to the
 * manager. Foreground start and stop go to a FileDownloadService held only weakly. On each start
 * command this instance attaches itself to the listener from DownloadServiceProxy, and onDestroy
 * tells that listener to stop.
 */
package app.download3;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

import ipc.DownloadIpcCallback;
import ipc.DownloadIpcService;

import proxy.DownloadServiceProxy;

public class DownloadServiceImpl extends DownloadIpcService.Stub implements DownloadServiceHandler
{
    /**
     * Weak so this object does not keep the service alive. The foreground calls check both the
     * reference and its referent before using it, and do nothing once the service is gone.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    /**
     * Every status query and task command is delegated here without a null check, so a manager
     * must be supplied to the constructor.
     */
    private final DownloadManager downloadManager;

    public DownloadServiceImpl(final WeakReference<FileDownloadService> serviceRef,
                               DownloadManager downloadManager) {
        this.serviceRef = serviceRef;
        this.downloadManager = downloadManager;
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so the listener receives this same instance once per start.
        DownloadServiceProxy.getServiceListener().attach(this);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void setCallback(DownloadIpcCallback callback) {

    }

    @Override
    public void removeCallback(DownloadIpcCallback callback) {

    }

    @Override
    public long getSoFar(int downloadId) {
        return this.downloadManager.getSoFar(downloadId);
    }

    @Override
    public boolean isDownloaded(int downloadId) {
        return this.downloadManager.isDownloaded(downloadId);
    }

    @Override
    public boolean isDownloadByPath(String path, String domain) {
        return this.downloadManager.isDownloadByPath(path, domain);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return this.downloadManager.getTotalBytes(downloadId);
    }

    @Override
    public boolean isAnyTaskRunning() {
        return this.downloadManager.isAnyTaskRunning();
    }

    @Override
    public byte getStatus(int downloadId) {
        return this.downloadManager.getStatus(downloadId);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return this.downloadManager.isDownloading(downloadId);
    }

    @Override
    public boolean isRunning(int downloadId) {
        return this.downloadManager.isRunning(downloadId);
    }

    @Override
    public void pauseAll() {
        downloadManager.pauseAll();
    }

    @Override
    public void clearAllTasks() {
        downloadManager.clearAllTasks();
    }

    @Override
    public void startTask(String url, String path, boolean isPathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isSerialDownload) {
        this.downloadManager.startTask(url, path, isPathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isSerialDownload);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with attach in onStartCommand: the listener is told to stop when the service is
        // destroyed.
        DownloadServiceProxy.getServiceListener().onStop();
    }

    /**
     * Obtained through DownloadServiceProxy. attach is handed this instance on each start command,
     * and onStop is called from onDestroy.
     */
    public interface DownloadServiceListener {
        void attach(DownloadServiceImpl service);

        void onStop();
    }
}
