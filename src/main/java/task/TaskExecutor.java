/*
 * Runs a BaseTask on the runner's pool and routes its outcome back through the runner. execute
 * wraps the caller's callback in ForwardingCallback. A task calling onSuccess or onFailure from
 * its worker thread therefore has the call reposted, via postToMain or postFailure, to the
 * runner's Handler thread. getInstance lazily builds one shared executor backed by
 * HandlerTaskRunner.
 */
package task;

/**
 * 任务执行器
 */
public class TaskExecutor {
    private final TaskRunner runner;

    public TaskExecutor(TaskRunner runner) {
        this.runner = runner;
    }

    private <V extends BaseTask.TaskResult> void deliverError(final BaseTask.TaskCallback<V> callback) {
        this.runner.postFailure(callback);
    }

    private <V extends BaseTask.TaskResult> void deliverResult(final V result, final BaseTask.TaskCallback<V> callback) {
        this.runner.postToMain(result, callback);
    }

    public static void postError(TaskExecutor executor, BaseTask.TaskCallback callback) {
        executor.deliverError(callback);
    }

    public static void postResult(TaskExecutor executor, BaseTask.TaskResult result, BaseTask.TaskCallback callback) {
        executor.deliverResult(result, callback);
    }

    private static TaskExecutor instance;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor(new HandlerTaskRunner());
        }

        return instance;
    }

    public <T extends BaseTask.TaskParams, R extends BaseTask.TaskResult> void execute(final BaseTask<T, R> task, final T params, final BaseTask.TaskCallback<R> callback) {
        task.setParams(params);
        // The task sees only the wrapper; the caller's callback, possibly null, is reached only
        // through the runner, and HandlerTaskRunner skips a null one.
        task.setCallback(new TaskExecutor.ForwardingCallback<>(callback, this));
        this.runner.execute(new Runnable() {
            public void run() {
                // start runs on a pool thread, reading the params set just above.
                task.start();
            }
        });
    }

    /**
     * 转发回调
     */
    public static final class ForwardingCallback<V extends BaseTask.TaskResult> implements BaseTask.TaskCallback<V> {
        private final BaseTask.TaskCallback<V> delegate;
        private final TaskExecutor owner;

        public ForwardingCallback(BaseTask.TaskCallback<V> delegate, TaskExecutor owner) {
            this.delegate = delegate;
            this.owner = owner;
        }

        public void onFailure() {
            TaskExecutor.postError(this.owner, this.delegate);
        }

        public void onSuccess(V result) {
            TaskExecutor.postResult(this.owner, result, this.delegate);
        }
    }
}
