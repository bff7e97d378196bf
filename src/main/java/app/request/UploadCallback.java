/*
 * Reports an upload's start and finish, the uploaded tasks on success, or a failure message.
 */
package app.request;

import java.util.List;

import upload.UploadTask;

public interface UploadCallback {
    public void onStart();

    public void onFinish();

    public void onSuccess(List<UploadTask> files);

    public void onFailure(String msg);
}
