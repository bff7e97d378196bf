/*
 * Receives raw HTTP response bodies from an RxJava stream and turns them into typed results or
 * user-visible messages. onNext parses the body into an ApiResponse envelope. On the success code
 * it converts the data into the type argument a subclass supplies, passing it through
 * ParamSigner.sign first when encrypted is set, and hands the result to onSuccess; on any other
 * code it reports through the view and onServerError. onError maps transport, HTTP and parse
 * exceptions to short messages. The ResultView, which may be null, is the only UI channel, and
 * every message goes through showToast, which drops empty text.
 */
package app.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import model.ApiResponse;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.HttpLogger;

import java.io.InterruptedIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import app.util.AppUtils;
import app.device.ParamSigner;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class ApiSubscriber<T> extends DisposableObserver<ResponseBody> {
    public ResultView view;
    public static final int ERROR_SERVER = 1001;
    public static final int ERROR_TIMEOUT = 1002;
    public static final int ERROR_CONNECT = 1003;
    public static final int ERROR_NET = 1004;
    public static final int ERROR_PARSE = 1005;
    public static final int ERROR_UNKNOWN = 100000;
    /**
     * When true, the data field is read as a string and passed through ParamSigner.sign before it
     * is parsed.
     */
    private boolean encrypted = true;
    /**
     * Target type for the data field, fixed once at construction from the subclass's generic
     * argument; it is null when that argument cannot be resolved.
     */
    private Type dataType;

    public ApiSubscriber() {
        this(null);
    }

    public ApiSubscriber(ResultView view) {
        this(view, true);
    }

    public ApiSubscriber(ResultView view, boolean encrypted) {
        this.view = view;
        this.encrypted = encrypted;
        dataType = resolveDataType(getClass());
    }

    /**
     * Reads T from the direct superclass of the runtime class, so an anonymous subclass such as
     * new ApiSubscriber<User>(){} yields User. A subclass that fixes no type argument has a plain
     * Class as its superclass and yields null. canonicalize converts the reflected type into
     * Gson's own Type implementation.
     */
    private Type resolveDataType(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        if (type instanceof Class) {
            return null;
        }
        ParameterizedType param = (ParameterizedType) type;
        if (param == null) {
            return null;
        }
        return $Gson$Types.canonicalize(param.getActualTypeArguments()[0]);
    }

    /**
     * Timeout, connect and parse codes replace the caller's text with fixed wording, while network
     * and server codes keep it. Any other code, such as ERROR_UNKNOWN, returns without showing
     * anything.
     */
    private void handleErrorCode(int code, String msg) {
        switch (code) {
            case ERROR_TIMEOUT:
                msg = "Connection time out";
                break;
            case ERROR_CONNECT:
                msg = "Connection error";
                break;
            case ERROR_NET:
            case ERROR_SERVER: break;
            case ERROR_PARSE:
                msg = "Data parsing failure";
                break;
            default:
                return;
        }
        showToast(msg);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Loading is hidden for every error, whatever shouldShowLoading returns.
        if (view != null) {
            view.hideLoading();
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            // A 404 gets the offline wording. Other statuses are bucketed: for example 403 gives
            // "System abnormal", 503 gives "System error", and anything below 400 keeps "Net
            // error".
            if (code == 404) {
                handleErrorCode(ERROR_NET, "The internet connection appears to be offline");
            } else {
                String msg = "Net error";
                if (code >= 400 && code < 500) {
                    msg = "System abnormal";
                } else if (code >= 500) {
                    msg = "System error";
                }
                handleErrorCode(ERROR_NET, msg);
            }
        } else if (e instanceof ConnectException) {
            //Failed to connect to server
            handleErrorCode(ERROR_CONNECT, "");
        } else if (e instanceof UnknownHostException) {
            handleErrorCode(ERROR_NET, "The internet connection appears to be offline");
        } else if (e instanceof InterruptedIOException) {
            //Connection time out
            handleErrorCode(ERROR_TIMEOUT, "");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            handleErrorCode(ERROR_PARSE, "");
        } else {
            // An exception outside these groups is shown as its toString text.
            showToast(e.toString());
        }
    }

    /**
     * 服务器处理异常信息
     *
     * @param code
     * @param msg
     */
    public void onServerError(int code, String msg) {
        // Code 101 passes an empty string, which showToast ignores, so nothing is shown for that
        // code.
        if (code == 101) {
            showToast("");
        } else {
            showToast(msg);
        }
    }

    public abstract void onSuccess(ApiResponse<T> response);

    public void showToast(String msg) {
        // A null view or empty text both make this call do nothing.
        if (view != null && !TextUtils.isEmpty(msg)) {
            view.showMessage(msg);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            // Unlike onError, the loading indicator is hidden here only when shouldShowLoading
            // returns true.
            if (shouldShowLoading() && view != null) {
                view.hideLoading();
            }
            Gson gson = new Gson();
            // The envelope is parsed with data left as a raw JsonElement, so the code and message
            // can be checked before the data is converted to T.
            ApiResponse<JsonElement> response = gson.fromJson(body.charStream(), new TypeToken<ApiResponse<JsonElement>>() {
            }.getType());
            if (response.getCode() == ExceptionUtils.CODE_SUCCESS) {
                    if (response.getData() != null) {
                        // 解密
                        T data;
                        if (encrypted) {
                            // getAsString expects data to be a JSON string. The string returned by
                            // ParamSigner.sign is then parsed as JSON into dataType.
                            String decryptStr = ParamSigner.sign(response.getData().getAsString());
                            if (AppUtils.isDebuggable()) {
                                Log.d("http", "<---------------------------------------（解密后的bean类）ResultResponse data parse start------------------------------------------------>");
                                new HttpLogger().log(decryptStr);
                                Log.d("http", "<---------------------------------------（解密后的bean类） ResultResponse data parse end ------------------------------------------------>");
                            }
                            // 反序列化
                            data = gson.fromJson(decryptStr, dataType);
                        } else {
                            // Unencrypted data is converted straight from the already parsed tree.
                            data = gson.fromJson(response.getData(), dataType);
                        }
                        onSuccess(new ApiResponse<T>(response.getCode(), response.getMsg(), data));
                    } else {
                        // A success with no data still reaches onSuccess, with null as its data.
                        onSuccess(new ApiResponse<T>(response.getCode(), response.getMsg(), null));
                    }
            } else {
                // For a non-success code, the view receives the raw envelope first, and then
                // onServerError shows its message.
                if (view != null) {
                    view.onResultError(response);
                }
                onServerError(response.getCode(), response.getMsg());
            }
        } catch (Exception e) {
            // Failures while parsing or converting, and exceptions thrown by onSuccess or
            // onServerError, end up here. The exception text is shown and loading is hidden;
            // onError is not called.
            e.printStackTrace();
            showToast(e.toString());
            if (view != null) {
                view.hideLoading();
            }
        }
    }
}
