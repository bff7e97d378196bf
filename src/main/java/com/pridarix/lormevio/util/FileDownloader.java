/*
 * Downloads a file from a URL into dir/fileName and reports the finished path to a
 * DownloadListener. download() runs a HEAD request on an IO thread through getContentLength, then
 * hands the size to startTask on the main thread. startTask skips the download when a file of that
 * size is already there; otherwise it deletes the old file and enqueues an okdownload
 * DownloadTask. The task's listener reports the total length on connect and the path on
 * completion, and it calls startTask again after an error. The listener is read only when
 * callbacks fire, so setListener can come right after download() in the same chain. filePath and
 * errorRetries are per-instance state shared by every download started on that instance.
 */
package com.pridarix.lormevio.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import io.reactivex.disposables.Disposable;
import download.listener.AbstractDownloadListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.StringUtils;

public class FileDownloader {
    private static String LOG_TAG = "FileDownLoadUtils-->";

    public interface DownloadTypes {
        String GIFT_PAG_TYPE = "giftPag";
        String AUDIO_TYPE = "audio";
    }

    public interface DownloadListener {
        void onComplete(String filePath);

        void onLength(long totalLength);
    }

    public static String defaultPath;

    private DownloadListener listener;
    /**
     * Path of the download in flight, set by startTask and cleared after taskEnd or after the
     * same-size shortcut; COMPLETED reports it only while it is non-empty, so one instance tracks
     * one file at a time.
     */
    private String filePath;
    /**
     * Counts ERROR restarts for the life of this instance and is never reset, so once two restarts
     * have happened no later download on the same instance restarts.
     */
    private int errorRetries;


    /**
     * Returns at once, because the size lookup and the download both run asynchronously. If the
     * HEAD request yields 0, the download still starts and only the same-size shortcut is skipped.
     */
    public FileDownloader download(final String url, final String dir, final String fileName) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                WeakReference<String> urlWeak = new WeakReference<>(url);
                if (urlWeak.get() != null) {
                    emitter.onNext(getContentLength(urlWeak.get()));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long onlineSize) {
                        // With any null argument no download starts, although the size lookup has
                        // already run.
                        if (url != null && dir != null && fileName != null) {
                            startTask(onlineSize, url, dir, fileName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(LOG_TAG, "size lookup failed", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return this;
    }

    public FileDownloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }


    private void startTask(final long onlineSize, final String url, final String dir, final String fileName) {
        AbstractDownloadListener taskListener = new AbstractDownloadListener() {
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause endCause, @Nullable Exception e, @NonNull Listener1Assist.Listener1Model model) {
                Log.e(LOG_TAG, "taskEnd + cause:" + endCause + "    " + endCause.name());
                switch (endCause) {
                    case COMPLETED:
                        // An empty or cleared filePath means this task's result was already
                        // handled, so nothing is reported.
                        if (!StringUtils.isEmpty(filePath) && listener != null) {
                            listener.onComplete(filePath);
                        }
                        break;
                    case CANCELED:
                    case ERROR:
                        task.cancel();
                        // a cancel ends the download; an error retries the whole download at
                        // most twice, then it ends unreported (the listener has no failure callback)
                        if (endCause == EndCause.ERROR && errorRetries++ < 2 && url != null && dir != null && fileName != null) {
                            // startTask sets filePath again before it enqueues, and the return
                            // below skips the reset at the end, so the retried task can still
                            // report the path on COMPLETED. The retry also passes through the size
                            // check, which deletes the leftover file unless its length equals
                            // onlineSize.
                            startTask(onlineSize, url, dir, fileName);
                            return;
                        }
                        break;
                    case FILE_BUSY:
                    case SAME_TASK_BUSY:
                    case PRE_ALLOCATE_FAILED:
                        task.cancel();
                        break;

                }
                // Every end cause except a restarted ERROR falls through to here, so a later
                // COMPLETED callback on this instance finds no path to report.
                filePath = null;
            }


            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                Log.e(LOG_TAG, "taskName: " + task.getFilename() + "   connected   blockCount: "
                        + blockCount + "   currentOffset: " + currentOffset + "   totalLength: " + totalLength);
                if (listener != null){
                    // connected can fire again for a restarted task, so onLength may be called
                    // more than once per download.
                    listener.onLength(totalLength);
                }
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause resumeFailedCause) {
                Log.e(LOG_TAG, "taskName: " + task.getFilename() + "   retry");
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                Log.e(LOG_TAG, "taskName: " + task.getFilename() + "   progress   currentOffset: " + currentOffset + "   totalLength: " + totalLength);
            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                Log.e(LOG_TAG, "taskName: " + task.getFilename() + "  fetchProgress: "
                        + "    " + blockIndex + "   increaseBytes: " + increaseBytes);
            }

            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                Log.e(LOG_TAG, "taskName: " + task.getFilename() + "   taskStart");
            }
        };

        Log.e(LOG_TAG, "onlineSize: " + onlineSize);
        filePath = dir + File.separator + fileName;
        File old = new File(filePath);
        Log.e(LOG_TAG, "deletePath: " + old.getAbsolutePath());
        if (old.exists()) {
            Log.e(LOG_TAG, "old.length: " + old.length());

            // an existing file of the same size counts as already downloaded
            if (onlineSize > 0 && old.length() == onlineSize) {
                // The file is reported without any task being enqueued, so connected and onLength
                // are not called in this case.
                if (listener != null && !StringUtils.isEmpty(filePath)){
                    listener.onComplete(filePath);
                }
                filePath = null;
                return;
            } else {
                // Deleting the mismatched file makes the task write the file from scratch instead
                // of finding stale data.
                old.delete();
            }
        }

        File file = new File(dir);
        Log.e(LOG_TAG, "url : " + url + "\ndir: " + dir + "\nfileName: " + fileName);
        // Progress callbacks are throttled to at most one per 30 ms.
        // setPassIfAlreadyCompleted(false) makes okdownload fetch again even if it records the
        // task as done, which leaves the size check above as the only path that skips a download.
        new DownloadTask.Builder(url, file).setFilename(fileName).setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).setPriority(10).build().enqueue(taskListener);
    }


    /**
     * Recursively deletes everything under filePath and prints each result to standard output. The
     * filter applies only to plain files, and a null filter deletes every file.
     */
    public static void deleteFiles(File filePath, FilenameFilter filter, boolean logShow) {
        if (filePath.isDirectory()) {
            File[] files = filePath.listFiles();
            for (File f : files) {
                deleteFiles(f, filter, logShow);
            }

            if (!logShow) return;

            System.out.println("目录【" + filePath.getAbsolutePath() + "】删除" + (filePath.delete() ? "成功" : "失败"));
        } else if (filePath.isFile()) {
            // When logShow is true, the tab indents file lines under the line printed for their
            // directory.
            String logStart = logShow ? "\t" : "";
            if (filter != null && !filter.accept(filePath.getParentFile(), filePath.getName())) {
                System.out.println(logStart + "+ 文件【" + filePath.getAbsolutePath() + "】不满足匹配规则，不删除");
                return;
            }
            System.out.println(logStart + "- 文件【" + filePath.getAbsolutePath()
                    + "】删除" + (filePath.delete() ? "成功" : "失败"));
        } else {
            System.out.println("文件不存在");
        }
    }


    /**
     * Blocking network call, so run it off the main thread. Returns 0 for a non-2xx response, a
     * missing or non-numeric Content-Length header or an IOException.
     */
    public static long getContentLength(String strUrl) {
        long ret = 0;
        // A new OkHttpClient is built on each call. A HEAD request returns only headers, so the
        // body is not transferred.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(strUrl).head().build();
        // Executing through FirebasePerfOkHttpClient lets Firebase Performance record the request,
        // and try-with-resources closes the response on every path.
        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
            if (response.isSuccessful()) {
                String strContentLength = response.header("Content-Length");
                if (strContentLength != null) {
                    ret = Long.parseLong(strContentLength);
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the text after the last '/', including any query string. For example,
     * "media/clip.pag?v=2" gives "clip.pag?v=2", a trailing slash gives an empty string, and a URL
     * with no slash gives null.
     */
    public static String getFileNameFromUrl(String url) {
        String fileName = null;
        int index = url.lastIndexOf("/");
        int len = url.length();
        if (index != -1 && len != -1) {
            fileName = url.substring(index + 1, len);
        }
        return fileName;
    }
}
