package base;

import callback.ResponseCallback;
import status.RequestStatus;

/**
 * A {@link ResponseCallback} that hands each result to the given function.
 */
public class RequestCallback<T> implements ResponseCallback<T> {

    private final ResponseCallback<T> callback;

    public RequestCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T data, RequestStatus status, String msg) {
        if (callback != null) {
            callback.onResult(data, status, msg);
        }
    }
}
