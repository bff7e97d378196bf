package callback;

import status.RequestStatus;

/**
 * Receives a request's data, its status and the server message.
 */
public interface ResponseCallback<T> {

    void onResult(T data, RequestStatus status, String msg);
}
