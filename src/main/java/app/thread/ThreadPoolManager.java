/*
 * Lazily created singleton owning the app's executors: a worker pool with an unbounded queue, a
 * main-thread executor, a single-thread scheduler for repeating jobs, and a two-thread
 * low-priority pool for trace work. The helper methods skip null tasks and swallow anything thrown
 * while handing a task over, so a rejected task is dropped without notice. The getters expose the
 * executors directly for callers that need their own error handling.
 */
package app.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * volatile, so the double-checked getInstance never hands out a partly built manager.
     */
    private static volatile ThreadPoolManager instance;

    // 1. 通用线程池
    private final ThreadPoolExecutor workerPool;

    // 3. 主线程调度器
    private final Executor mainExecutor;

    // 4. 定时任务
    private final ScheduledExecutorService scheduledPool;

    // 6. Trace线程池
    private final ThreadPoolExecutor traceExecutor;

    // 2. 核心参数
    private int cpuCount = Runtime.getRuntime().availableProcessors();
    private int maxPoolSize = 10;
    /**
     * Serves as both the first delay and the gap between runs in scheduleRepeating, in seconds
     * through timeUnit.
     */
    private int idleKeepAlive = 60; // 60秒
    /**
     * Idle time, in seconds, before worker threads above the core count end.
     */
    private int keepAliveSeconds = 30;
    private TimeUnit timeUnit = TimeUnit.SECONDS;

    private ThreadPoolManager() {
        // 1. 初始化通用线程池
        int corePoolSize = Math.max(cpuCount, 5);
        // Example: 4 CPUs give core 5 and max 10, while 8 CPUs give core 8 and max 16. With an
        // unbounded queue, tasks wait in line once all core threads are busy.
        int maxSize = Math.max(maxPoolSize, cpuCount * 2);
        workerPool = new ThreadPoolExecutor(
                corePoolSize,
                maxSize,
                keepAliveSeconds,
                timeUnit,
                new LinkedBlockingQueue<Runnable>()
        );

        // 3. 初始化主线程调度器
        mainExecutor = new MainThreadExecutor();

        // 4. 初始化定时任务池
        scheduledPool = Executors.newSingleThreadScheduledExecutor();

        // 6. 初始化Trace线程池
        traceExecutor = new ThreadPoolExecutor(
                2, 2, // 2个线程
                10, TimeUnit.SECONDS, // 空闲10秒回收
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger threadNumber = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable r) {
                        // Numbering starts at 1, so threads are named Trace #1, Trace #2 and so on
                        // as they are created.
                        Thread thread = new Thread(r, "Trace #" + threadNumber.getAndIncrement());
                        thread.setPriority(Thread.MIN_PRIORITY); // 最低优先级
                        return thread;
                    }
                }
        );
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 提交任务到通用线程池
     */
    public Future<?> submit(Runnable task) {
        if (task != null) {
            try {
                // Returns the Future, or null when the task is null or submission throws, so
                // callers must check for null; exceptions inside the task surface only through
                // Future.get.
                return workerPool.submit(task);
            } catch (Throwable t) {
                // 忽略异常
            }
        }
        return null;
    }

    /**
     * 投递定时任务
     * 周期: 60秒
     */
    public void scheduleRepeating(Runnable task) {
        if (task != null) {
            try {
                // The fixed delay counts from the end of one run, so a slow task pushes the next
                // run back; if a run throws, later runs stop without notice.
                scheduledPool.scheduleWithFixedDelay(
                        task,
                        idleKeepAlive, // 初始延迟
                        idleKeepAlive, // 周期
                        timeUnit
                );
            } catch (Throwable t) {
                // 忽略异常
            }
        }
    }

    /**
     * 执行Trace相关任务
     */
    public void executeTrace(Runnable task) {
        if (task != null) {
            try {
                traceExecutor.execute(task);
            } catch (Throwable t) {
                // 忽略异常
            }
        }
    }

    public ExecutorService getWorkerPool() {
        return workerPool;
    }

    public ThreadPoolExecutor getTraceExecutor() {
        return traceExecutor;
    }

    public ScheduledExecutorService getScheduledPool() {
        return scheduledPool;
    }

    /**
     * 获取主线程调度器
     */
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    /**
     * 在主线程执行任务
     */
    public void postToMain(Runnable task) {
        if (task != null) {
            try {
                // Only the hand-off is guarded; an exception from the task itself is thrown later
                // on the main thread.
                mainExecutor.execute(task);
            } catch (Throwable t) {
                // 忽略异常
            }
        }
    }
}
