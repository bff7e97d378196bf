/*
 * Uploads one or more local files to the server's file endpoint, one at a time, as multipart
 * POSTs, and reports the batch result to a listener on the main thread. `uploadAll` checks every
 * path first, then builds a task per file and hands the tasks to a fresh instance. That instance's
 * queue is drained by `uploadNext`: it takes the head task and `uploadInBackground` sends it on a
 * pool thread. After a 2xx reply the head is removed and `uploadNext` runs again, until the empty
 * queue reports the whole batch with code 0. Any failure reports code -1.
 */
package com.pridarix.lib.common.service.imp;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.pridarix.lib.common.service.provider.UploadContract;
import com.pridarix.lib.common.service.provider.UploadService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util2.Logger;
import app.util2.StringUtils;

import config.AppConfig;

import file.util.FileUtils;

import listener.OnUploadListener;

import upload.UploadTask;

import app.thread.ThreadPoolManager;

/**
 * 上传服务
 */
public class UploadServiceImpl implements UploadService {

    /**
     * Queue of tasks still to send. Index 0 is the one in flight, and it is removed once its
     * request finishes.
     */
    private List<UploadTask> pendingFiles = null;

    /**
     * Every task of the batch, kept after the queue empties so the listener receives all of them,
     * including image sizes set by `readImageSize`.
     */
    private List<UploadTask> batchFiles = null;

    private OnUploadListener callback;

    private Context context;

    /**
     * Bound to the main looper, so listener calls posted through it run on the UI thread.
     */
    private Handler handler;

    /**
     * Checked by `uploadNext` before starting the head task, and set back to false after each
     * successful upload.
     */
    private Boolean uploading = false;

    public UploadServiceImpl() {
        batchFiles = new CopyOnWriteArrayList<>();
        pendingFiles =  new CopyOnWriteArrayList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 上传文件的接口
     *
     * @param filePath   文件路径
     * @param uploadType 上传类型
     * @param xCallback  回调
     */
    @Override
    public void upload(@NonNull String filePath, UploadContract.UPLOAD_TYPE uploadType, UploadContract.FILE_EXTEND fileExtend, OnUploadListener xCallback) {
        // Wraps the single path so one file goes through the same checks and queue as a batch.
        List<String> list = new ArrayList<>();
        list.add(filePath);
        uploadAll(list, uploadType, fileExtend, xCallback);
    }

    /**
     * 上传多个文件的接口
     *
     * @param filePaths  文件路径
     * @param uploadType 上传类型
     * @param xCallback  回调
     */
    @Override
    public void uploadAll(@NonNull List<String> filePaths, UploadContract.UPLOAD_TYPE uploadType, UploadContract.FILE_EXTEND fileExtend, OnUploadListener xCallback) {
        // All paths are checked before anything is sent. One missing file fails the whole call
        // with a null list and code -1. A null path is checked as an empty string.
        for (String filePath : filePaths) {
            if (!fileExists(StringUtils.nullToEmpty(filePath))) {
                if (xCallback != null) xCallback.onResult(null, "上传文件不存在", -1);
                return;
            }
        }
        // Each call gets its own instance, so separate batches keep separate queues, lists and
        // listeners instead of sharing this object's state.
        UploadServiceImpl service = new UploadServiceImpl();
        service.callback = xCallback;
        List<UploadTask> list = new ArrayList<UploadTask>();
        for (String filePath : filePaths) {
            UploadTask model = new UploadTask();
            model.filePath = filePath;
            model.uploadType = uploadType;
            model.fileExtend = fileExtend;
            model.position = 3;
            model.total = 3;
            // Only JPEG tasks get their dimensions read; other kinds keep whatever `startProgress`
            // and `endProgress` an `UploadTask` starts with.
            if (fileExtend == UploadContract.FILE_EXTEND.JPEG) {
                readImageSize(model);
            }
            list.add(model);
        }
        // `pendingFiles` is replaced by this list while `batchFiles` gets the same task objects,
        // so removing from the queue leaves the listener's list whole.
        service.pendingFiles = list;
        service.batchFiles.addAll(list);
        // The first upload is started from the main thread through the handler, not on the
        // caller's thread.
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                service.uploadNext();
            }
        });
    }

    private static boolean fileExists(String filepath) {
        return FileUtils.fileExists(filepath);
    }

    /**
     * Synchronized because it is entered from the main thread for the first task and from pool
     * threads after each finished upload.
     */
    private synchronized void uploadNext() {
        if (this.uploading) return;
        // An empty queue here means every task succeeded. An empty path list also lands here and
        // reports code 0 with an empty list.
        if (pendingFiles.size() <= 0) {
            if (null != callback) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(batchFiles,"", 0);
                    }
                });
            }
            return;
        }
        UploadTask task = this.pendingFiles.get(0);
        // The endpoint URL is written into the task's `fileName` field, built from the configured
        // base URL.
        task.fileName = AppConfig.ipBaseUrl + "hm/cm/file/upload";
        uploadInBackground(task);
        return;
    }

    /**
     * `inJustDecodeBounds` makes `BitmapFactory` parse only the image header, so width and height
     * are read without loading pixels. The width is stored in `startProgress` and the height in
     * `endProgress`.
     */
    private UploadTask readImageSize(UploadTask task) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // 设置为true,decodeFile()函数将返回null,只读取图片尺寸
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(task.filePath, op);

        int imageWidth = op.outWidth, imageHeight = op.outHeight;
        task.startProgress = imageWidth;
        task.endProgress = imageHeight;
        return task;
    }

    private void uploadInBackground(UploadTask task) {
        ThreadPoolManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final MediaType mediaType = MediaType.parse(task.fileExtend == UploadContract.FILE_EXTEND.JPEG
                        ? "image/jpeg; charset=utf-8"
                        : (task.fileExtend == UploadContract.FILE_EXTEND.VIDEO
                        ? "video/mp4; charset=utf-8" : (task.fileExtend == UploadContract.FILE_EXTEND.AUDIO
                        ? "audio/*; charset=utf-8" : "application/*; charset=utf-8")));
                try {
                    // The reply is the body text, a colon, then the HTTP status, for example
                    // {"url":"a"}:200. Parsing after the last colon ignores colons inside the
                    // body, so that example yields 200.
                    String reply = uploadFile(task.fileName, task.filePath, mediaType);
                    Logger.debug("upload_info:" + reply);
                    // A status outside 2xx or an IOException takes the error path.
                    int code = Integer.parseInt(reply.substring(reply.lastIndexOf(':') + 1));
                    if (code < 200 || code >= 300) throw new IOException("HTTP status " + code);
                    // On success, drop the finished head and go straight to the next task from
                    // this pool thread.
                    if (pendingFiles.size() > 0) pendingFiles.remove(0);
                    UploadServiceImpl.this.uploading = false;
                    UploadServiceImpl.this.uploadNext();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the listener gets the full batch list with code -1. The head is
                    // removed but `uploadNext` is not called, so tasks still queued behind it are
                    // not sent.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(batchFiles,"上传错误", -1);
                            }
                        }
                    });
                    pendingFiles.remove(0);
                    Logger.error("Upload File Error:" + e);
                }
            }
        });

    }

    /**
     * Sends the file as one multipart form part named `multipartFile`, carrying the file's own
     * name. A new client with 30-second connect, read and write timeouts is built on every call.
     * `FirebasePerfOkHttpClient.execute` runs the call so Firebase Performance records it, and
     * blocks until the response arrives.
     */
    public String postMultipart(MediaType mediaType, String fileUrl, String filePath) throws IOException {
        File file = new File(filePath);
        // 创建 RequestBody ，用于封装构建RequestBody
        RequestBody fileBody = RequestBody.create(mediaType, file);
        MultipartBody multBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("multipartFile", file.getName(), fileBody).build();
        Request request = new Request.Builder()
                .url(fileUrl)
                .post(multBody)
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

        //从资源响应中获取输出源并转化为字符串
        return response.body().string() + ":" + response.code();
    }


    /**
     * Only reorders the arguments for `postMultipart`. The returned text ends with a colon and the
     * status code that `uploadInBackground` parses.
     */
    public String uploadFile(String fileUrl, String filePath, MediaType mediaType) throws IOException {
        return postMultipart(mediaType, fileUrl, filePath);
    }

}
