/*
 * Static factories for the pieces of a Universal Image Loader setup: task executors with a LIFO or
 * FIFO queue, a size-capped or unlimited disk cache, a memory cache sized from the device heap,
 * and the decoder, downloader, displayer and file-name generator. Both executor kinds create
 * threads through NamedThreadFactory, and both disk cache kinds share the reserve directory from
 * createCacheDirectory. Each factory returns a new object per call.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderConfigs {

    private static boolean isHoneycombOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Builds a fixed pool: core and maximum size are both maxExecLimit, so at most that many tasks
     * run at once and the rest wait; with LIFO the most recently queued task runs next, otherwise
     * tasks run in arrival order.
     */
    public static Executor createTaskExecutor(int maxExecLimit,
                                              int threadPriority,
                                              QueueProcessingType type) {
        boolean lifo = type == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(maxExecLimit, maxExecLimit, 0, TimeUnit.MILLISECONDS, taskQueue,
                createThreadFactory(threadPriority, ""));
    }

    /**
     * True when the app's flags carry FLAG_LARGE_HEAP; createMemoryCache consults it only on
     * Honeycomb or later.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isLargeHeapApp(Context context) {
        int flags = context.getApplicationInfo().flags;
        return (flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    /**
     * A positive size or file-count limit selects an LRU cache in the app's individual cache
     * directory; if that constructor throws IOException the error is logged and the method falls
     * through to an unlimited cache in the general cache directory, as it also does when both
     * limits are zero or negative.
     */
    public static DiskCache createDiskCache(Context context, FileNameGenerator fileNameGenerator, long diskCacheSize, int diskCacheFileCount) {
        File exCacheDir = createCacheDirectory(context);
        if (diskCacheSize > 0 || diskCacheFileCount > 0) {
            File rootDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new LruDiskCache(rootDir, exCacheDir, fileNameGenerator, diskCacheSize, diskCacheFileCount);
            } catch (IOException e) {
                Logger3.logError(e);
            }
        }
        File rootDir = StorageUtils.getCacheDirectory(context);
        return new UnlimitedDiskCache(rootDir, exCacheDir, fileNameGenerator);
    }

    /**
     * A size of zero means derive one as an eighth of the heap class: a memory class of 64 MB
     * gives 1024*1024*64/8 = 8,388,608 bytes; any other size reaches BitmapLruCache unchanged.
     */
    public static BitmapCache createMemoryCache(Context context, int memoryCacheSize) {
        if (memoryCacheSize == 0) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            // Large-heap apps on Honeycomb or later size from getLargeMemoryClass instead, so the
            // cache follows the bigger heap.
            if (isHoneycombOrLater() && isLargeHeapApp(context)) {
                memoryClass = readLargeMemoryClass(am);
            }
            memoryCacheSize = 1024 * 1024 * memoryClass / 8;
        }
        return new BitmapLruCache(memoryCacheSize);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int readLargeMemoryClass(ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }

    public static BitmapDisplayer createImageSource() {
        return new SimpleBitmapDisplayer();
    }

    public static ImageDecoder createImageOptions(boolean hasDefault) {
        return new BaseImageDecoder(hasDefault);
    }

    public static ImageDownloader createImageDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    /**
     * Unbounded pool whose threads come from NamedThreadFactory at priority 5,
     * Thread.NORM_PRIORITY.
     */
    public static Executor createCachedExecutor() {
        return Executors.newCachedThreadPool(createThreadFactory(5, ""));
    }

    /**
     * Prefers a uil-images subfolder of the cache directory (false tells StorageUtils not to
     * prefer external storage); if that folder is missing and mkdir fails, the cache directory
     * itself is returned.
     */
    private static File createCacheDirectory(Context context) {
        File exCacheDir = StorageUtils.getCacheDirectory(context, false);
        File individualCacheDir = new File(exCacheDir, "uil-images");
        if (individualCacheDir.exists() || individualCacheDir.mkdir()) {
            exCacheDir = individualCacheDir;
        }
        return exCacheDir;
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }

    public static FileNameGenerator createFileNameGenerator() {
        return new DefaultStringHasher();
    }

    /**
     * Names threads prefix + pool number + "-thread-" + n; with the empty prefix used here, the
     * first factory's second thread is named 1-thread-2.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Static, so every factory in the process takes a distinct pool number.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public NamedThreadFactory(int priority, String additionalPrefix) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = additionalPrefix +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Stack size 0 leaves the choice to the VM; the thread joins the group of the thread
            // that built the factory, and is forced non-daemon and given the requested priority
            // whatever it inherited.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            t.setPriority(priority);
            return t;
        }
    }
}
