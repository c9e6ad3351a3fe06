/*
 * Builds and caches Volley request queues that keep a disk cache under the app's cache directory,
 * and provides a shared thread pool. getRequestQueue lazily creates one queue whose responses go
 * through SerialExecutor, which hands tasks one at a time to the pool in the order they were
 * submitted. getDefaultRequestQueue lazily creates a second, separate queue that uses Volley's
 * default delivery. Both lazy getters are synchronized on the class, so concurrent first calls
 * still create only one instance of each queue.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class QueueProvider {


    private static final int MIN_THREADS = 1;

    /**
     * Pool sizes follow the processor count: with 4 cores the core size is 5 and the maximum is 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final int CORE_POOL_SIZE = (CPU_COUNT + 1);

    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2 + 1);

    /**
     * Each new thread gets a decoded prefix plus a counter that starts at 1, so every thread name
     * is distinct.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {

            Thread thread = new Thread(r,StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            return thread;
        }
    };

    /**
     * Holds at most 128 waiting tasks; the pool only grows past its core size once this queue is
     * full, and the default ThreadPoolExecutor policy rejects a submission when both the queue and
     * the maximum thread count are used up.
     */
    private static final BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>(128);

    public static final Executor serialExecutor = new SerialExecutor();

    /**
     * Threads beyond the core size are released after one second of idleness.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            1L, TimeUnit.SECONDS,
            poolWorkQueue, threadFactory);

    private static RequestQueue requestQueue;

    /**
     * Read only by getRequestQueue, where it sets the number of Volley network dispatcher threads.
     */
    private static int networkThreadCount = 3;

    /**
     * The Context from the first call fixes the cache directory; contexts passed on later calls
     * are ignored.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = createRequestQueue(context, networkThreadCount);
        }
        return requestQueue;
    }

    private QueueProvider() {
    }

    /**
     * Every call builds and starts a new queue, so callers that want the shared instance should
     * use getRequestQueue.
     */
    public static RequestQueue createRequestQueue(Context context, int networkThreadCount) {

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HurlStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork((HttpStack) httpStack);
        // Delivering through serialExecutor runs response callbacks on pool threads, one at a time
        // in order, rather than on Volley's default main-thread handler.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network, networkThreadCount, new ExecutorDelivery(serialExecutor));

        //调用它用来启动调度程序开启其它缓存和网络分发程序线程的工作。
        requestQueue.start();


        return requestQueue;
    }

    /**
     * On a background thread, deletes the marker file in the cache directory if it exists and
     * creates it otherwise; a failed creation is only printed.
     */
    private static void touchMarkerFile(File cacheDir) {
        ThreadUtils2.runInBackground(() -> {
            final File markerFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按提交顺序逐个在线程池中执行任务的执行器
     */
    public static class SerialExecutor implements Executor {
        /**
         * tasks holds wrapped commands waiting to run; active is the one most recently handed to
         * the pool, and it is null when the chain is idle.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            // The wrapper calls scheduleNext in finally, so the next task still starts even if the
            // command throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // The chain is started only when nothing is running; otherwise the running task's
            // finally block picks up this task.
            if (active == null) {
                scheduleNext();
            }
        }

        /**
         * Called under the lock from execute and from each finishing task; when poll returns null,
         * active stays null, so the next execute restarts the chain.
         */
        public synchronized void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }
        }
    }

    public static Executor getExecutor() {
        return threadPoolExecutor;
    }

    private static RequestQueue createDefaultQueue(Context context) {
        HurlStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(httpStack);
        // cache
        final File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Network thread count is min(6, max(MAX_POOL_SIZE, 4)): with 4 cores, MAX_POOL_SIZE is 9
        // and the result is 6; with 1 core, MAX_POOL_SIZE is 3, the max gives 4, and the result is
        // 4.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        requestQueue.start();

        return requestQueue;
    }

    private static RequestQueue defaultRequestQueue;

    /**
     * Kept apart from requestQueue, with its own lazy, synchronized creation.
     */
    public static synchronized RequestQueue getDefaultRequestQueue(Context context) {
        if (defaultRequestQueue == null) {
            defaultRequestQueue = createDefaultQueue(context);
        }
        return defaultRequestQueue;
    }

}
