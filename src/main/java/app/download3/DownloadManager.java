/*
 * startTask turns a request into a Task in the shared map. Unless the target already exists, it
 * submits the task to the single-thread pool (one at a time) or the cached pool (in parallel). On
 * a worker, run repeats transfer until it succeeds, is paused or runs out of retries. transfer
 * streams the response into a ".temp" file and renames it onto the target. Workers write each
 * task's volatile status and counters, and the query methods read them from other threads.
 */
package app.download3;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the downloads of the download service (DownloadServiceImpl). A task is keyed by the id that
 * DownloadIdGenerator makes from its url and path, and keeps its status (FileDownloadStatus), the
 * bytes written so far and the total; a failed transfer is retried autoRetryTimes times.
 */
public class DownloadManager {

    private final DownloadIdGenerator idGenerator = new DownloadIdGenerator();
    private final ExecutorService parallelPool = Executors.newCachedThreadPool();
    private final ExecutorService serialPool = Executors.newSingleThreadExecutor();
    /**
     * Tasks stay in the map after they end, so finished and failed tasks can still be queried
     * until clearAllTasks.
     */
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    private static final class Task {
        final String url;
        final File target;
        volatile byte status = FileDownloadStatus.pending;
        volatile long soFar;
        volatile long total;
        volatile boolean paused;
        Future<?> future;

        Task(String url, File target) {
            this.url = url;
            this.target = target;
        }
    }

    public synchronized void startTask(String url, String path, boolean isPathAsDirectory, int callbackProgressTimes,
                                       int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                                       FileDownloadHeader header, boolean isSerialDownload) {
        int id = idGenerator.generateId(url, path, isPathAsDirectory);
        Task existing = tasks.get(id);
        // A request for a task that is running and not paused is ignored; a paused task, even one
        // whose thread has not yet stopped, is replaced by a fresh Task under the same id.
        if (existing != null && isRunning(id) && !existing.paused) {
            return;
        }
        File target = isPathAsDirectory ? new File(path, fileName(url)) : new File(path);
        Task task = new Task(url, target);
        tasks.put(id, task);
        // An existing file counts as complete without any network access, its length serving as
        // both counters.
        if (!forceReDownload && target.isFile()) {
            task.soFar = task.total = target.length();
            task.status = FileDownloadStatus.completed;
            return;
        }
        task.future = (isSerialDownload ? serialPool : parallelPool).submit(() -> run(task, header, autoRetryTimes));
    }

    private static String fileName(String url) {
        String p = URI.create(url).getPath();
        return p == null || p.isEmpty() || p.endsWith("/") ? String.valueOf(url.hashCode()) : p.substring(p.lastIndexOf('/') + 1);
    }

    private void run(Task task, FileDownloadHeader header, int autoRetryTimes) {
        // With autoRetryTimes 2, attempts 0, 1 and 2 are made, so up to three transfers; zero or
        // less gives a single transfer.
        for (int attempt = 0; ; attempt++) {
            try {
                transfer(task, header);
                return;
            } catch (IOException e) {
                // A pause surfaces as an IOException, which ends the loop as paused instead of
                // being retried.
                if (task.paused || attempt >= autoRetryTimes) {
                    task.status = task.paused ? FileDownloadStatus.paused : FileDownloadStatus.error;
                    return;
                }
                task.status = FileDownloadStatus.retry;
            }
        }
    }

    private void transfer(Task task, FileDownloadHeader header) throws IOException {
        task.status = FileDownloadStatus.started;
        HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
        try {
            if (header != null && header.getHeaders() != null) {
                for (Map.Entry<String, List<String>> e : header.getHeaders().entrySet()) {
                    for (String value : e.getValue()) {
                        connection.addRequestProperty(e.getKey(), value);
                    }
                }
            }
            // Any status outside 200–299 counts as a failed attempt and may be retried.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // -1 when the server sends no length; it is replaced by the byte count once the copy
            // ends.
            task.total = connection.getContentLengthLong();
            task.soFar = 0;
            task.status = FileDownloadStatus.connected;
            File parent = task.target.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // Writing to a side file keeps a partial download from passing the target.isFile()
            // check on the next startTask.
            File temp = new File(task.target.getPath() + ".temp");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked after each read of up to 8192 bytes, so a pause takes effect at the
                    // next buffer.
                    if (task.paused) {
                        throw new IOException("paused");
                    }
                    out.write(buffer, 0, n);
                    task.soFar += n;
                    task.status = FileDownloadStatus.progress;
                }
            }
            if (task.total <= 0) {
                task.total = task.soFar;
            }
            // A failed rename is treated like a network error, so it is retried.
            if (!temp.renameTo(task.target)) {
                throw new IOException("cannot move " + temp + " to " + task.target);
            }
            task.status = FileDownloadStatus.completed;
        } finally {
            connection.disconnect();
        }
    }

    public long getSoFar(int downloadId) {
        Task task = tasks.get(downloadId);
        return task == null ? 0 : task.soFar;
    }

    public long getTotalBytes(int downloadId) {
        Task task = tasks.get(downloadId);
        return task == null ? 0 : task.total;
    }

    public byte getStatus(int downloadId) {
        Task task = tasks.get(downloadId);
        return task == null ? FileDownloadStatus.INVALID_STATUS : task.status;
    }

    public boolean isDownloaded(int downloadId) {
        return getStatus(downloadId) == FileDownloadStatus.completed;
    }

    public boolean isDownloading(int downloadId) {
        return FileDownloadStatus.isIng(getStatus(downloadId));
    }

    public boolean isRunning(int downloadId) {
        Task task = tasks.get(downloadId);
        // True only while submitted work has not finished; a task completed from disk has no
        // future at all.
        return task != null && task.future != null && !task.future.isDone();
    }

    /**
     * Whether a task writing to this path, from a url on this domain (host), is running.
     */
    public boolean isDownloadByPath(String path, String domain) {
        for (Map.Entry<Integer, Task> e : tasks.entrySet()) {
            Task task = e.getValue();
            // Matches the exact target path and the url's host; a null domain never matches.
            if (task.target.getPath().equals(path) && domain != null && domain.equals(URI.create(task.url).getHost())
                    && isRunning(e.getKey())) {
                return true;
            }
        }
        return false;
    }

    public boolean isAnyTaskRunning() {
        for (Integer id : tasks.keySet()) {
            if (isRunning(id)) {
                return true;
            }
        }
        return false;
    }

    public void pauseAll() {
        for (Task task : tasks.values()) {
            task.paused = true;
        }
    }

    public void clearAllTasks() {
        // Flags are set before the map is cleared, so running workers stop at their next read even
        // though their tasks can no longer be queried.
        pauseAll();
        tasks.clear();
    }
}
