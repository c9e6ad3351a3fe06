/*
 * Creates and caches Volley request queues that send HTTP through OkHttpStack over an
 * OkHttpClient. Each queue keeps responses in a disk cache under the app cache directory and
 * delivers results on AsyncTask's serial executor. Two lazily built singletons differ only in
 * worker thread count, and their getters are synchronized on the class so concurrent first calls
 * still build one queue each. Every direct call to newRequestQueue builds and starts a fresh
 * queue.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.toolbox.BasicNetwork;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueManager {
    private RequestQueueManager() {
    }

    private static RequestQueue smallQueue;
    private static RequestQueue largeQueue;
    private static RequestQueue defaultQueue;

    /**
     * The thread count is max(6, processors - 1), so 8 processors give 7 and 4 give 6. The context
     * is used only on the first call; later calls return the same queue whatever context is
     * passed.
     */
    public synchronized static RequestQueue getLargeQueue(Context context) {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (largeQueue == null) {
            largeQueue = newRequestQueue(context, Math.max(6, cpuCount - 1));
        }
        return largeQueue;
    }

    /**
     * The thread count is min(4, processors - 1), so 8 processors give 4 and 3 give 2. The queue
     * is built with the application context from AppSystemUtils.
     */
    public synchronized static RequestQueue getSmallQueue() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (smallQueue == null) {
            Application application = AppSystemUtils.getApplication();
            smallQueue = newRequestQueue(application, Math.min(4, cpuCount - 1));
        }
        return smallQueue;
    }

    public static RequestQueue newRequestQueue(Context context, int threadCount) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        OkHttpStack stack = new OkHttpStack(client);
        BasicNetwork network = new BasicNetwork(stack);
        // ExecutorDelivery on AsyncTask.SERIAL_EXECUTOR runs response and error callbacks one at a
        // time off the main thread. start launches the cache and network dispatchers, so the queue
        // is returned ready to process requests.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }
}
