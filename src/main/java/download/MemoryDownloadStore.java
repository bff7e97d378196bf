/*
 * Backs DownloadStore with two SparseArrays keyed by task id: one model per id, and a growing list
 * of DownloadTask entries per id. Of the event callbacks, only onCompleted acts: it drops the
 * model through remove, while the id's task list stays until removeTaskList is called. updateModel
 * replaces an existing model or inserts a new one, and getTasks returns a new list, so adding to
 * or removing from it leaves the stored list unchanged, though the DownloadTask objects are
 * shared. A nested factory lets StoreFactoryHolder build new instances.
 */
package download;

import android.util.SparseArray;

import app.util2.Logger;
import helper.StoreFactoryHolder;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import task.DownloadTask;

/**
 * Keeps download models and their tasks in memory only; the task list it hands out is always empty.
 */
public class MemoryDownloadStore implements DownloadStore {

    /**
     * Models keyed by FileDownloadModel.getId(); there is at most one per id, and a later put
     * replaces the earlier model.
     */
    public final SparseArray<FileDownloadModel> models = new SparseArray<>();
    /**
     * Task lists keyed by DownloadTask.getId(); addTask appends, so a task added twice appears
     * twice in its list.
     */
    public final SparseArray<List<DownloadTask>> taskLists = new SparseArray<>();

    public MemoryDownloadStore() {
    }

    public static MemoryDownloadStoreFactory createFactory() {
        return new MemoryDownloadStoreFactory();
    }

    @Override
    public void onConnected(int taskId) {
    }

    @Override
    public void onStarted(int taskId) {
    }

    @Override
    public void onError(int taskId, Throwable throwable) {
    }

    @Override
    public void onCompleted(int taskId, long bytes) {
        // Only the model is removed; any tasks stored for this id stay in taskLists.
        remove(taskId);
    }

    @Override
    public void onErrorAt(int taskId, Throwable throwable, long bytes) {
    }

    @Override
    public void onProgress(int taskId, long bytes) {
    }

    @Override
    public void onRetry(int taskId, long bytes, String etag, String path) {
    }

    @Override
    public void onPartial(int taskId, long bytes) {
    }

    @Override
    public void onTaskInfo(int taskId, String etag, long tempBytes, long totalBytes, int blockCount) {
    }

    @Override
    public TaskList taskList() {
        return new MemoryTaskList();
    }

    @Override
    public void clear() {
        // Empties only models; taskLists keeps all its entries.
        this.models.clear();
    }

    @Override
    public void saveModel(FileDownloadModel model) {
        // put replaces any model already stored under the same id.
        this.models.put(model.getId(), model);
    }

    @Override
    public List<DownloadTask> getTasks(int id) {
        // A new list is returned even when nothing is stored, so callers get an empty list rather
        // than null.
        final List<DownloadTask> taskList = new ArrayList<>();
        final List<DownloadTask> saveTaskList = taskLists.get(id);
        if (saveTaskList != null) {
            taskList.addAll(saveTaskList);
        }
        return taskList;
    }

    @Override
    public FileDownloadModel getModel(int taskId) {
        // Returns null when no model is stored for taskId.
        return this.models.get(taskId);
    }

    @Override
    public void updateStatus(int taskId, int status) {
    }

    @Override
    public void updateBlockProgress(int id, int blockId, long currentOffset) {
        // An unknown id changes nothing; otherwise only the first task with a matching block id
        // gets the new byte count.
        List<DownloadTask> list = taskLists.get(id);
        if (list == null) {
            return;
        }
        for (DownloadTask downloadBlock : list) {
            if (downloadBlock.getBlockId() == blockId) {
                downloadBlock.setSoFarBytes(currentOffset);
                break;
            }
        }
    }

    @Override
    public void addTask(DownloadTask downloadTask) {
        final int id = downloadTask.getId();
        // The first addTask for an id creates and registers its list, and later calls append to
        // that same list.
        List<DownloadTask> saveTaskList = taskLists.get(id);
        if (saveTaskList == null) {
            saveTaskList = new ArrayList<>();
            taskLists.put(id, saveTaskList);
        }
        saveTaskList.add(downloadTask);
    }

    @Override
    public void removeTaskList(final int id) {
        taskLists.remove(id);
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        // A null model is logged and ignored, so getId() is never called on null.
        if (model == null) {
            Logger.warn(getClass(), "update but model == null!");
            return;
        }
        FileDownloadModel downloadModel = getModel(model.getId());
        // An existing entry for this id is replaced by the new model object.
        if (downloadModel != null) {
            this.models.remove(model.getId());
            this.models.put(model.getId(), model);
            return;
        }
        // No model is stored under this id yet, so it is added as new.
        saveModel(model);
    }

    @Override
    public boolean remove(int taskId) {
        // Returns true even when no model was stored for taskId.
        this.models.remove(taskId);
        return true;
    }

    public static class MemoryDownloadStoreFactory implements StoreFactoryHolder.StoreFactory {

        @Override
        public DownloadStore create() {
            // Each create call returns a separate store whose arrays start empty.
            return new MemoryDownloadStore();
        }
    }

    public class MemoryTaskList implements DownloadStore.TaskList {
        public MemoryTaskList() {
        }

        /**
         * Adds, inserts, removes and clears are all ignored, so iterating never reflects them.
         */
        @Override
        public void addModel(FileDownloadModel downloadModel) {
        }

        @Override
        public void insertModel(int position, FileDownloadModel downloadModel) {
        }

        @Override
        public void removeModel(FileDownloadModel downloadModel) {
        }

        @Override
        public void clearModels() {
        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            // Each call returns a new iterator with no elements.
            return new EmptyModelIterator();
        }
    }

    public class EmptyModelIterator implements Iterator<FileDownloadModel> {
        public EmptyModelIterator() {
        }

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            // Returns null instead of throwing when called, since hasNext is always false.
            return null;
        }

        @Override
        public void remove() {
        }
    }
}
