/*
 * Makes onStart, onFinish and onSuccess no-ops, leaving subclasses to implement only onFailure.
 */
package app.request;

import com.pridarix.lib.network.http.ResultResponse;

public abstract class SimpleResultListener<T> implements ResultListener<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(ResultResponse<T> data) {
    }
}
