/*
 * Holds one lazily created, process-wide thread pool. getInstance and getThreadPool each use
 * double-checked locking on a volatile field, so the singleton and its ThreadPool are each built
 * at most once, with the pool sized from DeviceInfo.getCpuCount() on first access. ThreadPool
 * waits until the first execute to create its ThreadPoolExecutor. Its remove acts only once that
 * executor exists and is still running. Worker threads come from the shared static factory, which
 * numbers them starting at 1.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager2 {

    /**
     * Shared by every pool. The AtomicInteger keeps suffixes unique even when threads are created
     * concurrently, giving names with suffixes 1, 2, 3 and so on.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable r) {
            long t1 = System.currentTimeMillis();
            Thread tempVar0 = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCount.getAndIncrement());
            long t2 = System.currentTimeMillis();
            Thread disturb = tempVar0;
            long delay = t2 - t1;
            if (delay > 1715329323041L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return disturb;
        }
    };

    /**
     * A separate monitor for creating threadPool, so its creation does not contend with the class
     * lock used by getInstance.
     */
    private final Byte[] lock = new Byte[]{};

    /**
     * volatile is what lets double-checked locking publish a fully constructed instance to other
     * threads.
     */
    private static volatile ThreadPoolManager2 instance;

    private volatile ThreadPool threadPool;

    private ThreadPoolManager2() {
    }

    public static ThreadPoolManager2 getInstance() {
        long t1 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolManager2.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager2();
                }
            }
        }
        ThreadPoolManager2 tempVar0 = instance;
        long t2 = System.currentTimeMillis();
        ThreadPoolManager2 disturb = tempVar0;
        long delay = t2 - t1;
        if (delay > 1715329323042L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disturb;
    }

    public static ThreadFactory getThreadFactory() {
        long t1 = System.currentTimeMillis();
        ThreadFactory tempVar1 = threadFactory;
        long t2 = System.currentTimeMillis();
        ThreadFactory disturb = tempVar1;
        long delay = t2 - t1;
        if (delay > 1715329323042L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disturb;
    }

    public ThreadPool getThreadPool() {
        long t1 = System.currentTimeMillis();
        if (threadPool == null) {
            synchronized(lock) {
                if (threadPool == null) {
                    int cpuNums = DeviceInfo.getCpuCount();
                    // For example, with 4 CPUs the core size is 5, the maximum is 9, and threads
                    // beyond the core are kept idle for 30,000 ms.
                    threadPool = new ThreadPool(cpuNums + 1, cpuNums * 2 + 1, 30*1000);
                }
            }
        }
        ThreadPool tempVar2 = threadPool;
        long t2 = System.currentTimeMillis();
        ThreadPool disturb = tempVar2;
        long delay = t2 - t1;
        if (delay > 1715329323042L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disturb;
    }

    public static class ThreadPool {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        /**
         * Read and written only inside the synchronized methods below.
         */
        private volatile ThreadPoolExecutor pool;

        public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * synchronized, so each ThreadPool creates its executor once. Threads beyond the core size
         * start only when the 128-slot queue is full. When all threads are busy and the queue is
         * full, DiscardOldestPolicy drops the oldest queued task, which is then lost without
         * notice.
         */
        public synchronized void execute(Runnable r) {
            long t1 = System.currentTimeMillis();
            if (pool == null) {
                pool = new ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        ThreadPoolManager2.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(r);
            long delay = System.currentTimeMillis() - t1;
            if (delay > 1715329323041L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Through ThreadPoolExecutor.remove, only tasks still waiting in the queue are dropped,
         * and a task that is already running is unaffected. A null Runnable, or a pool that is
         * absent, shut down or terminated, makes this a no-op.
         */
        public synchronized void remove(Runnable r) {
            long t1 = System.currentTimeMillis();
            if (r != null) {
                if (pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                    pool.remove(r);
                }
            }
            long delay = System.currentTimeMillis() - t1;
            if (delay > 1715329323041L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
