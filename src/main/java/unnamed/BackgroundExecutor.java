/*
 * Runs submitted tasks one at a time on a single background thread, shared through a lazily
 * created singleton. The static executeTask and the instance method execute both hand the runnable
 * to the same single-thread pool. Tasks therefore run in submission order and never in parallel
 * with each other.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单线程后台执行器。
 *
 */
public class BackgroundExecutor {

    /** 单线程池，顺序执行任务 */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 获取 BackgroundExecutor 的单例实例。
     * <p>使用静态内部类实现懒加载，确保线程安全。</p>
     *
     * @return BackgroundExecutor 实例
     */
    public static BackgroundExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the nested holder, so the instance and its thread pool exist only after the
        // first call that touches InstanceHolder.
        BackgroundExecutor instance = BackgroundExecutor.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 在单线程池中执行任务。
     *
     * @param runnable 需要执行的任务
     */
    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Returns as soon as the task is queued, and the runnable runs later on the pool's one
        // worker thread. An exception it throws stays on that thread and never reaches this
        // caller.
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 实例持有类，负责懒加载单例。
     */
    public static class InstanceHolder {

        /** 单例实例 */
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        // 私有构造器，防止外部实例化
        private InstanceHolder() {
        }

        /**
         * 获取单例实例。
         *
         * @return BackgroundExecutor 实例
         */
        public static BackgroundExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            BackgroundExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329323041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 提交任务到后台单线程池执行。
     *
     * @param runnable 需要执行的任务
     */
    public static void executeTask(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Goes through getInstance, so static submissions share one queue with direct instance
        // calls.
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
