/*
 * Uploads files as multipart parts through ApiClient on the io scheduler and reports to an
 * UploadResultView on the Android main thread. Every subscription is added to one
 * CompositeDisposable, and onPopupDismissed clears it, which disposes uploads still in flight. The
 * video path builds separate part lists for the video and the cover, uploads them one after
 * another and collects both URLs. The other two methods send caller-built parts in a single
 * request. Every onNext and onError handler dismisses LoadingDialog2 before calling the view.
 */
package app.upload;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.account2.LoadingDialog2;
import app.api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter implements UploadContract2.UploadView {

    public UploadContract2.UploadResultView view;
    public CompositeDisposable disposables;

    public UploadPresenter(UploadContract2.UploadResultView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    /**
     * clear disposes current uploads but leaves the container usable, so later uploads can still
     * add their subscriptions.
     */
    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }

    private List<MultipartBody.Part> createFileParts(String filePath, String type, String mineType) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Iterator<Map.Entry<String, String>> it = FormDataParams.toEntries("type", type, true); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        File file = new File(filePath);
        Log.e("TAG", "upload createFileParts: "+ file.length());

        // 创建RequestBody，使用传入的MIME类型
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(mineType));
        // 添加图片或视频部分
        builder.addFormDataPart("imageFile", file.getName(), fileBody);
        return builder.build().parts();
    }

    private static String getFilePath(File file) throws Exception {
        return file.getAbsolutePath();
    }

    /**
     * Takes the cover path first and the video path second. The video list, with type "12", is
     * added before the cover list, with type "1". This makes the later concatMap upload the video
     * first and gives the URL list the order [videoUrl, coverUrl].
     */
    private ObservableSource<List<MultipartBody.Part>> buildUploadParts(String coverFilePath, String videoFilePath) throws Exception {

        List<MultipartBody.Part> videoFileParts = createFileParts(videoFilePath,"12", "video/*");

        List<MultipartBody.Part> coverFileParts = createFileParts(coverFilePath,"1", "image/*");
        List<List<MultipartBody.Part>> fileParams = new ArrayList<>();
        fileParams.add(videoFileParts);
        fileParams.add(coverFileParts);
        return Observable.fromIterable(fileParams);
    }

    /**
     * A success code yields the server's data string. Any other code first goes to
     * ExceptionUtils.serviceException and then ends the stream with a generic error, which stops
     * any batch not yet uploaded.
     */
    private static ObservableSource<String> extractResponseData(ResultResponse<String> results) throws Exception {
        if(results.code == ExceptionUtils.CODE_SUCCESS) {
            return Observable.just(results.data);
        } else {
            ExceptionUtils.serviceException(results.code, results.msg);
            return Observable.error(new Throwable("upload error"));
        }
    }

    private static ObservableSource<String> uploadBatch(ApiClient client, List<MultipartBody.Part> list) throws Exception {
        return client.uploadParts(list).subscribeOn(Schedulers.io())
                .flatMap(results -> {
                    return extractResponseData(results);
                });
    }

    @Override
    public void uploadVideoFile(Context context,String videoPath, String coverPath) {
        final ApiClient client = ApiClient.getInstance();
        // The path is wrapped in a File only to read its absolute path back, so a relative path is
        // resolved against the working directory.
        Observable.just(new File(videoPath))
            .subscribeOn(Schedulers.io())
            .map(file -> {
                return getFilePath(file);
            })
            .flatMap(filePath -> {
                return buildUploadParts(coverPath, filePath);
            })
            .concatMap(fileBatch -> {
                return uploadBatch(client, fileBatch);
            })
            .toList()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<String>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                // Runs once, with both URLs. The parts argument is null because two separate part
                // lists were sent.
                @Override
                public void onNext(List<String> value) {
                    LoadingDialog2.dismiss();
                    view.onUploadSuccess(value, null);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    LoadingDialog2.dismiss();
                    view.onUploadError(e, null);
                }

                @Override
                public void onComplete() {
                }
            });

    }

    // 上传多个文件，返回地址列表
    @Override
    public void uploadFileParts(final List<MultipartBody.Part> parts) {

        // Sends every part in one request. On any other code the view still gets onUploadSuccess,
        // with null URLs, before serviceException handles the code. Transport failures go to
        // onUploadError and then to handleException.
        ApiClient.getInstance().uploadFiles(parts)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<List<String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<List<String>> resultResponse) {
                        LoadingDialog2.dismiss();
                        if(resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            // 上传回调成功
                            view.onUploadSuccess(resultResponse.data, parts);
                        }else{
                            // 上传回调失败
                            view.onUploadSuccess(null, parts);
                            ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        // 上传请求失败回调
                        view.onUploadError(e, parts);
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    // 上传文件，返回单个地址；code 为 106 时同时返回 code 和提示信息
    @Override
    public void uploadImageParts(final List<MultipartBody.Part> parts) {

        ApiClient.getInstance().uploadParts(parts)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> resultResponse) {
                        LoadingDialog2.dismiss();
                        // Success wraps the single URL in a one-item list. Code 106 is also
                        // reported through onUploadSuccess, as a three-item list ["106", msg,
                        // data], so the view can tell the two apart by the size or the first item.
                        if(resultResponse.code == ExceptionUtils.CODE_SUCCESS){
                            // 上传回调成功
                            List<String> urlArray = new ArrayList<>();
                            urlArray.add(resultResponse.data);
                            view.onUploadSuccess(urlArray, parts);
                        }else if(resultResponse.code == 106){
                            List<String> urlArray = new ArrayList<>();
                            urlArray.add("106");
                            urlArray.add(resultResponse.msg);
                            urlArray.add(resultResponse.data);
                            view.onUploadSuccess(urlArray, parts);
                        }else{
                            // 上传回调失败
                            view.onUploadSuccess(null, parts);
                            ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows a toast before onUploadError. Unlike
                        // uploadFileParts, handleException is not called here.
                        LoadingDialog2.dismiss();
                        // 上传请求失败回调
                        ToastUtils.showShort("Please check your internet connection and try again.");
                        view.onUploadError(e, parts);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
