/*
 * Base for background jobs: params and callback are stored on the task, then start hands the
 * stored params to the subclass's run, which reports through getCallback. TaskExecutor sets both
 * before calling start on a pool thread, so run sees them. Calling start directly without
 * setParams passes null.
 */
package task;

/**
 * 任务基类
 *
 * @param <Q> 任务依赖参数类型
 * @param <P> 任务执行结果类型
 */
public abstract class BaseTask<Q extends BaseTask.TaskParams, P extends BaseTask.TaskResult> {
    /**
     * 回调结果
     *
     * @param <R> 回调的结果
     */
    public interface TaskCallback<R> {
        void onSuccess(R result);

        void onFailure();
    }

    /**
     * 请求参数
     */
    public interface TaskParams {
    }

    /**
     * 结果
     */
    public interface TaskResult {
    }

    private Q params;
    private TaskCallback<P> callback;

    /**
     * 任务子类实现必要的执行内容
     *
     * @param params 执行依赖的参数
     */
    public abstract void run(Q params);

    public Q getParams() {
        return this.params;
    }

    public TaskCallback<P> getCallback() {
        return this.callback;
    }

    /**
     * 开始执行任务
     */
    public void start() {
        run(this.params);
    }

    public void setParams(Q params) {
        this.params = params;
    }

    public void setCallback(TaskCallback<P> callback) {
        this.callback = callback;
    }
}
