package listener;

import java.util.List;

import upload.UploadTask;

/**
 * Result of an upload batch: the uploaded files, an error message ("" on success) and a code
 * (0 on success, -1 on error).
 */
public interface OnUploadListener {

    void onResult(List<UploadTask> files, String errorMessage, int code);
}
