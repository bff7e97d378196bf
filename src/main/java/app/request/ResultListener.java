/*
 * Receives a typed request's start, finish, wrapped response on success, or failure message.
 */
package app.request;

import com.pridarix.lib.network.http.ResultResponse;

public interface ResultListener<T> {
    public void onStart();

    public void onFinish();

    public void onSuccess(ResultResponse<T> data);

    public void onFailure(String msg);
}
