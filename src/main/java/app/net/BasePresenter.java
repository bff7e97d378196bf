/*
 * Base for presenters that hold a view and run ApiSubscriber requests. Every subscription is kept
 * in one CompositeDisposable, so detachView can drop the view and cancel all requests together.
 * parseData repeats the decode-and-parse step that ApiSubscriber applies to encrypted data, for
 * callers that already hold a parsed envelope.
 */
package app.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import model.ApiResponse;
import com.pridarix.lib.network.http.HttpLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;

import app.util.AppUtils;
import app.device.ParamSigner;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BasePresenter<V extends ResultView> {
    public V view;

    public CompositeDisposable disposables;

    public BasePresenter(V view) {
        this.view = view;
    }

    public <T> void request(Observable<ResponseBody> observable, ApiSubscriber<T> subscriber) {
        // The composite is created on the first request.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Work is subscribed on Schedulers.io() and results are observed on
        // AndroidSchedulers.mainThread(), so subscriber callbacks may touch the view.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    public void detachView() {
        view = null;
        // view is cleared before disposal, and disposing also stops callbacks from requests still
        // running.
        cancelRequests();
    }

    public V getView() {
        return view;
    }

    /**
     * 解析加密数据
     *
     * @param response
     * @param resultType
     * @param <T>
     * @return
     * @throws NullPointerException
     * @throws ClassCastException
     */
    public <T> ApiResponse<T> parseData(ApiResponse<JsonElement> response, Type resultType) throws NullPointerException, ClassCastException {
        // Null data throws NullPointerException, as declared. The data must be a JSON string, and
        // its ParamSigner.sign output must be JSON that matches resultType.
        String decryptStr = ParamSigner.sign(response.getData().getAsString());
        if (AppUtils.isDebuggable()) {
            Log.d("http", "<---------------------------------------（解密后的bean类）ResultResponse data parse start------------------------------------------------>");
            new HttpLogger().log(decryptStr);
            Log.d("http", "<---------------------------------------（解密后的bean类） ResultResponse data parse end ------------------------------------------------>");
        }
        Gson gson = new Gson();
        T data = gson.fromJson(decryptStr, resultType);
        return new ApiResponse<T>(response.getCode(), response.getMsg(), data);
    }

    public void cancelRequests() {
        if (disposables != null) {
            // The disposed composite stays in the field, and RxJava disposes anything later added
            // to a disposed CompositeDisposable, so requests made after this call are cancelled at
            // once.
            disposables.dispose();
        }
    }
}
