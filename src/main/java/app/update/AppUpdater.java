/*
 * Downloads an APK and starts its install through one shared instance. startDownload checks the
 * URL, disposes any running download, then fetches and writes the body on the io scheduler. It
 * passes the File to DownloadSubscriber on the main thread, which either asks the resumed activity
 * for install permission or calls ApkInstaller. The downloading flag and downloadDir are shared by
 * startDownload, cancelDownload and the subscriber.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.api.ApiService;
import app.config2.LormevioConfig;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.ActivityStack;
import update.ApkInstaller;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lib.network.http.RetrofitWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class AppUpdater {

    /**
     * Overwritten by each startDownload call and read later by onNext when the file is handed to
     * the installer.
     */
    private String downloadDir;
    /**
     * True from subscription until onNext, onComplete, onError or cancelDownload clears it.
     */
    private boolean downloading = false;
    private DownloadSubscriber downloadSubscriber;

    public static AppUpdater getInstance(){
        return SingletonUtil.INSTANCE;
    }

    /**
     * Uses the top activity only when it is a resumed BaseCustomActivity; otherwise falls back to
     * the application context from Utils.getApp().
     */
    private Context findActivityContext(){
        Activity activity = ActivityStack.getInstance().currentActivity();
        if(activity instanceof BaseCustomActivity) {
            if (((BaseCustomActivity) activity).isResumed()) {
                return (BaseCustomActivity) activity;
            }
        }
        return Utils.getApp();
    }


    private File saveDownloadBody(String downloadDir, String filename, ResponseBody body) throws Exception {
        return writeStreamToFile(body,downloadDir,filename);
    }

    /**
     * Replaces any same-named file, then copies in chunks of up to 1024 bytes, so a 2500-byte body
     * needs at least three writes. On failure the partial file is deleted, and the
     * RuntimeException reaches onError through map.
     */
    private @Nullable File writeStreamToFile(ResponseBody body, String downloadDir, String filename){
        InputStream is = body.byteStream();
        File file = new File(downloadDir, filename);
        if(file.exists()){
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte data[] = new byte[1024];
            int len;
            while ((len = is.read(data)) != -1) {
                fos.write(data, 0, len);
            }
            fos.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            throw new RuntimeException(e);
        }finally {
            try {
                is.close();
                if (fos != null) {
                    fos.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    public void startDownload(String url, String downloadDir) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(downloadDir)) {
            return;
        }
        this.downloadDir = downloadDir;
        // Takes the text after the last slash, so "files/update.apk" gives "update.apk". A URL
        // ending in a slash gives an empty name, which the check below rejects.
        String filename = url.substring(url.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(filename) || !filename.endsWith(".apk")) {
            return;
        }
        // Disposing the old observer stops its chain, so only the newest download reaches the
        // installer.
        if(downloadSubscriber!=null){
            downloadSubscriber.cancel();
        }
        downloadSubscriber = new DownloadSubscriber();

        this.downloading = true;


        // Network and disk work run on io; the callbacks run on the main thread, where activities
        // are touched.
        RetrofitWrapper
                .getInstance(LormevioConfig.ipBaseUrl,"0")
                .create(ApiService.class)
                .downloadFile(url).map(body -> saveDownloadBody(downloadDir, filename, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadSubscriber);

    }

    public boolean cancelDownload(){
        if(downloadSubscriber!=null){
            downloadSubscriber.cancel();
            downloading = false;
            return true;
        }
        return false;
    }

    public boolean isDownloading() {
        return downloading;
    }

    private AppUpdater() {
    }

    /**
     * INSTANCE is created once, on the first getInstance call, by JVM class initialisation.
     */
    private static class SingletonUtil {
        private static final AppUpdater INSTANCE = new AppUpdater();
    }

    public class DownloadSubscriber extends DisposableObserver<File>{

        public void cancel(){
            dispose();
        }

        @Override
        public void onError(Throwable throwable) {
            downloading = false;
            throwable.printStackTrace();
        }

        @Override
        public void onComplete() {
            downloading = false;
        }

        @Override
        public void onNext(File file) {
            if(file!=null){
                String filename = file.getName();
                // From API 26 the app needs the user's permission to request installs. Without it,
                // only a resumed BaseCustomActivity is asked to request that permission; otherwise
                // no install starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Utils.getApp().getPackageManager().canRequestPackageInstalls()) {
                    Activity activity = ActivityStack.getInstance().currentActivity();
                    if(activity instanceof BaseCustomActivity){
                        BaseCustomActivity baseCustomActivity = (BaseCustomActivity) activity;
                        if (baseCustomActivity.isResumed()) {
                            baseCustomActivity.requestInstallPermission(file, downloadDir, filename);
                        }
                    }
                } else {
                    ApkInstaller.install(findActivityContext(),file,downloadDir,filename);
                }
            }
            downloading = false;
        }
    }
}
