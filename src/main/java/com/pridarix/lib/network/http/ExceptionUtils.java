/*
 * Turns failures from network calls into HttpException objects carrying an ErrorCode category and
 * a localized display message, and can toast that message. Separately, it routes business status
 * codes from server responses either to a registered listener or to a short toast. handleException
 * picks the category by the throwable's type, then overrides it when the device reports no
 * connection. serviceException reads the OnServiceResponseErrorCodeListener from the
 * LibraryListenerProvider singleton, so that listener must be set before responses arrive for
 * these codes to reach it.
 */
package com.pridarix.lib.network.http;

import android.net.ParseException;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.pridarix.lib.network.R;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import com.blankj.utilcode.util.StringUtils;

public class ExceptionUtils {

    /**
     * 处理成功的返回状态码
     */
    public static final int CODE_SUCCESS = 100;

    /**
     * Together with CODE_TOKEN_INVALID, these codes go to the service error listener instead of
     * being toasted, whenever one is registered.
     */
    public static final int CODE_NO_LOGIN = 101;
    public static final int CODE_NO_CLUB = 102;
    public static final int CODE_NO_VIP = 103;

    /**
     * token失效
     */
    public static final int CODE_TOKEN_INVALID = 401;


    /**
     * 对应HTTP的状态码
     */
    private static final int NOT_FOUND = 404;


    public static HttpException handleException(Throwable e) {
        return handleException(e,true);
    }

    /**
     * The instanceof chain is checked top to bottom and the first match wins; a throwable that
     * matches no branch gets ErrorCode.UNKNOWN, and no display message is set here.
     */
    public static HttpException handleException(Throwable e,boolean show) {
        HttpException httpException;
        String displayMessage = "";
        e.printStackTrace();
        if (e instanceof retrofit2.HttpException) {     //HTTP错误
            retrofit2.HttpException httpExc = (retrofit2.HttpException) e;
            httpException = new HttpException(e, ErrorCode.HTTP_ERROR);

            switch (httpExc.code()) {
                case NOT_FOUND:
                    displayMessage = StringUtils.getString(R.string.system_link_doesnot_exit);
                    break;
                default:
                    // Maps the remaining status codes by range: 403 gives system_abnormal, 503
                    // gives system_error, and anything below 400, such as 302, falls through to
                    // net_error.
                    displayMessage = StringUtils.getString(httpExc.code() >= 400 && httpExc.code() < 500 ? R.string.system_abnormal : httpExc.code() >= 500 ? R.string.system_error : R.string.net_error);
                    break;
            }
            httpException.setDisplayMessage(displayMessage);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {    //解析错误
            httpException = new HttpException(e, ErrorCode.PARSE_ERROR);
            displayMessage = StringUtils.getString(R.string.parsing_error);
            httpException.setDisplayMessage(displayMessage);

        } else if (e instanceof ConnectException) {  //网络错误
            // These connection-level failures are all categorized as SERVER_ERROR; only the
            // connectivity check below assigns NETWORK_ERROR.
            httpException = new HttpException(e, ErrorCode.SERVER_ERROR);
            displayMessage = StringUtils.getString(R.string.connection_failed);
            httpException.setDisplayMessage(displayMessage);

        } else if (e instanceof UnknownHostException) {  //网络错误
            httpException = new HttpException(e, ErrorCode.SERVER_ERROR);
            displayMessage = StringUtils.getString(R.string.system_link_is_unavailable);
            httpException.setDisplayMessage(displayMessage);

        } else if (e instanceof SocketTimeoutException) {  //网络错误
            httpException = new HttpException(e, ErrorCode.SERVER_ERROR);
            displayMessage = StringUtils.getString(R.string.network_is_not_strong);
            httpException.setDisplayMessage(displayMessage);

        } else if (e instanceof SocketException || e instanceof EOFException) {  //网络错误
            httpException = new HttpException(e, ErrorCode.SERVER_ERROR);
            displayMessage = StringUtils.getString(R.string.system_error);
            httpException.setDisplayMessage(displayMessage);
        } else if (e instanceof ConnectTimeoutException) {
            httpException = new HttpException(e, ErrorCode.SERVER_ERROR);
            displayMessage = StringUtils.getString(R.string.connection_timed_out);
            httpException.setDisplayMessage(displayMessage);
        } else if (e instanceof SSLHandshakeException) {
            httpException = new HttpException(e, ErrorCode.SERVER_ERROR);
            displayMessage = StringUtils.getString(R.string.system_link_is_unavailable);
            httpException.setDisplayMessage(displayMessage);
        }

        else {
            httpException = new HttpException(e, ErrorCode.UNKNOWN);
        }

        // Runs after the type mapping and replaces its result entirely, so while offline even an
        // HTTP 404 is reported as NETWORK_ERROR with the weak-network message.
        if(!NetworkUtils.isConnected()){
            httpException = new HttpException(e, ErrorCode.NETWORK_ERROR);
            displayMessage = StringUtils.getString(R.string.network_is_not_strong);
            httpException.setDisplayMessage(displayMessage);
        }
        if (show){
            // Reads the message back from the exception rather than the local variable, so the
            // toast reflects whichever HttpException was finally chosen.
            displayMessage = httpException.getDisplayMessage();
            ToastUtils.make().setGravity(Gravity.CENTER,0,0).setDurationIsLong(false).show(displayMessage);
        }


        return httpException;
    }

    public static void serviceException(int code, String displayMessage){
        serviceException(code, displayMessage,true);
    }

    public static void serviceException(int code, String displayMessage,boolean show) {
        // A success code of 100 does nothing; any other code is either delegated or toasted.
        if (code != CODE_SUCCESS) {
            if (code == CODE_NO_LOGIN||code == CODE_TOKEN_INVALID||code == CODE_NO_CLUB||code == CODE_NO_VIP) {
                LibraryListenerProvider.OnServiceResponseErrorCodeListener onServiceResponseErrorCodeListener= LibraryListenerProvider.getInstance().getOnServiceResponseErrorCodeListener();
                if(onServiceResponseErrorCodeListener!=null){
                    onServiceResponseErrorCodeListener.onResponseErrorCode(code,displayMessage);
                    // Returning here means a code handled by the listener is never also toasted.
                    return;
                }
            }
            if (show) {
                // Null or empty messages are skipped, so no blank toast appears.
                if(!TextUtils.isEmpty(displayMessage))
                {
                    ToastUtils.showShort(displayMessage);
                }
            }
        }
    }
}
