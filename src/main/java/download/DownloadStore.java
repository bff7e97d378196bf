/*
 * Defines storage for download state keyed by an int task id: one FileDownloadModel per id, plus a
 * list of DownloadTask entries per id. Event methods report connection, start, progress, partial,
 * retry, error and completion for an id. TaskList offers an iterable view of the models with add,
 * insert, remove and clear.
 */
package download;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

import task.DownloadTask;

public interface DownloadStore {

    void onConnected(int taskId);

    void onStarted(int taskId);

    TaskList taskList();

    void clear();

    void onError(int taskId, Throwable throwable);

    void onCompleted(int taskId, long bytes);

    void saveModel(FileDownloadModel downloadModel);

    void onErrorAt(int taskId, Throwable throwable, long bytes);

    void onProgress(int taskId, long bytes);

    void onRetry(int taskId, long bytes, String etag, String path);

    /**
     * Returns the DownloadTask entries stored for taskId, the ones that addTask adds and
     * removeTaskList drops.
     */
    List<DownloadTask> getTasks(int taskId);

    FileDownloadModel getModel(int taskId);

    void updateStatus(int taskId, int status);

    void onPartial(int taskId, long bytes);

    void onTaskInfo(int taskId, String etag, long tempBytes, long totalBytes, int blockCount);

    /**
     * blockId selects one entry within the task list stored for taskId.
     */
    void updateBlockProgress(int taskId, int blockId, long bytes);

    void addTask(DownloadTask downloadTask);

    void removeTaskList(int taskId);

    void updateModel(FileDownloadModel downloadModel);

    boolean remove(int taskId);

    interface TaskList extends Iterable<FileDownloadModel> {
        void addModel(FileDownloadModel downloadModel);

        void insertModel(int position, FileDownloadModel downloadModel);

        void removeModel(FileDownloadModel downloadModel);

        void clearModels();
    }
}
