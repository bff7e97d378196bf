package task;

/**
 * 任务运行器
 */
public interface TaskRunner {
    /**
     * 在主线程回调成功结果
     */
    <V extends BaseTask.TaskResult> void postToMain(V result, BaseTask.TaskCallback<V> callback);

    /**
     * 任务失败
     */
    <V extends BaseTask.TaskResult> void postFailure(BaseTask.TaskCallback<V> callback);

    /**
     * 执行任务
     */
    void execute(Runnable runnable);
}
