/*
 * Keeps one thread pool per tag string in a static map, created on first use and shared by every
 * later execute with that tag. The singleton's synchronized methods guard the map. shutdown
 * removes a pool, so the next execute with its tag builds a new one. Rejected tasks are only
 * logged.
 */
package util.threads;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述：ThreadPoolExecutor原理：
 * 当有新任务加入的时候,首先判断是否达到核心线程数,是的话将任务放到队列，判断队列是否满，是的话根据线程数是否达到最大线程数，是的话执行拒绝策略，
 * 否的话加入非核心线程,否的话加入队列
 */
public class ThreadPoolManager {

    private static String TAG = "RolupThreadPoolManager";
    /**
     * 保存所有线程池
     */
    private static Map<String, ThreadPoolExecutor> executors = new HashMap<>();
    /**
     * Sizes follow the core count: with 4 cores a pool keeps 5 core threads, queues up to 128 more
     * tasks, then grows to 9 threads; the next task is rejected.
     */
    private static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static long KEEP_ALIVE_SECONDS = 60;
    private static int QUEUE_CAPACITY = 128;

    public static class Holder {
        /**
         * The instance is built when Holder is first loaded, which the JVM does once.
         */
        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

        public static ThreadPoolManager getInstance() {
            return INSTANCE;
        }
    }

    //按tag获取线程池，不存在时创建
    private synchronized ThreadPoolExecutor getExecutor(String tag) {
        ThreadPoolExecutor executor = executors.get(tag);
        if (executor == null) {
            Log.e("ThreadPoolManager", "ThreadPoolManager:CPU_COUNT---->" + CPU_COUNT);
            executor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_SECONDS,
                    TimeUnit.SECONDS,
                    new ArrayBlockingQueue<>(QUEUE_CAPACITY),
                    Executors.defaultThreadFactory(),
                    (r, executor1) -> onRejected(r, executor1));
            executors.put(tag, executor);
        }
        // Applied on every lookup; idle core threads are then also ended after 60 seconds, so an
        // unused pool shrinks to zero threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ThreadPoolManager getInstance() {

        return Holder.getInstance();
    }

    private static void onRejected(Runnable r, ThreadPoolExecutor executor) {
        // The rejected task is dropped after this log line; the submitter gets no exception.
        Log.e("ThreadPoolManager", "ThreadPoolManager:RejectedExecutionHandler---->" + r.toString());
    }

    /**
     * 执行任务
     */
    public ThreadPoolManager execute(String tag, Runnable r) {

        ThreadPoolExecutor executor = getExecutor(tag);
        // Runs outside the lock, so a task sent to a pool that shutdown has just closed is
        // rejected and only logged.
        executor.execute(r);
        return this;
    }


    /**
     * 关闭线程池
     */
    public synchronized ThreadPoolManager shutdown(String tag) {
        ThreadPoolExecutor executor = executors.get(tag);
        if (executor != null) {
            // shutdownNow interrupts running tasks and discards queued ones. A later execute with
            // the same tag creates a fresh pool.
            executor.shutdownNow();
            executors.remove(tag);
        }
        return this;
    }

    /**
     * 在执行线程池中移除一个任务
     */
    public synchronized ThreadPoolManager removeTask(String tag, Runnable r) {
        ThreadPoolExecutor executor = executors.get(tag);
        if (executor != null) {
            // Only tasks still queued can be removed; a running or finished one is unaffected.
            getExecutor(tag).getQueue().remove(r);
        }
        return this;
    }

    public interface PagTypes {
        String GIFT_OTHER_PAG = "gift_other_pag";
        String DEFAULT = "default";
        String PLAY_PAG = "play_pag";
    }

}
