/*
 * Process-wide downloader that prefetches remote resources into a local cache. preload hands each
 * URL to a single-thread task executor, whose enqueue step skips cached URLs, records a download
 * task by URL and, while active, schedules it on a separate single-thread download executor.
 * pauseAll cancels tasks but keeps them for resumeAll, while remove, evict and clearAll cancel and
 * drop them.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceCacheManager {

    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; a partial download at least this large counts as cached.
     */
    public final int sizeLimit = 2 * 1024 * 1024;

    private final String keyPrefix;
    private static ResourceCacheManager instance;

    private CacheConfig storage;

    private ExecutorService downloadExecutor;
    private ExecutorService taskExecutor;

    private boolean active;

    /**
     * Tasks by URL in insertion order, so resumeAll walks them in first-enqueued order; enqueueing
     * a URL again replaces its entry.
     */
    private LinkedHashMap<String, UrlDownloadTask> entries;

    private ResourceCacheManager(Context context) {
        keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        downloadExecutor = Executors.newSingleThreadExecutor();
        taskExecutor = Executors.newSingleThreadExecutor();
        entries = new LinkedHashMap<>();
        storage = CacheUtils.getCache(context);
        active = true;
    }

    /**
     * Builds the single instance lazily with double-checked locking on the class, using the
     * application context.
     */
    public static ResourceCacheManager getInstance() {
        if (instance == null) {
            synchronized (ResourceCacheManager.class) {
                if (instance == null) {
                    instance = new ResourceCacheManager(AppSystemUtils.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * A final file under 1024 bytes, or a directory, is deleted and reported missing so it is
     * fetched again; with no final file, a temp file of 3 MB counts as cached but one of 1 MB does
     * not.
     */
    private boolean isCached(String urlValue) {
        File cachedFile = storage.getFile(urlValue);
        if (cachedFile.exists()) {

            if (cachedFile.length() >= 1024 && !cachedFile.isDirectory()) {
                return true;
            }
            //直接删除
            cachedFile.delete();
            return false;
        } else {
            File staging;
            return (staging = storage.getTempFile(urlValue)).exists() && staging.length() >= sizeLimit;
        }
    }

    private synchronized void enqueue(String urlValue, int priority) {
        if (isCached(urlValue)) return;


        UrlDownloadTask downloadTask = new UrlDownloadTask();
        downloadTask.url = urlValue;
        downloadTask.index = priority;
        downloadTask.urlResolver = storage;
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + urlValue;

        entries.put(urlValue, downloadTask);
        // While paused the task is still stored, so a later resumeAll schedules it.
        if (active) {
            downloadTask.schedule(downloadExecutor);
        }
    }

    /**
     * 获取本地缓存路径
     *
     * @param urlValue 线上URL
     * @return 本地缓存路径
     */
    public String getLocalPath(String urlValue) {
        return storage.getPath(urlValue);
    }

    /**
     * 继续之前的任务
     */
    public synchronized void resumeAll() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        this.active = true;
        // Cached entries are skipped but stay in the map; only incomplete ones are scheduled
        // again.
        for (Map.Entry<String, UrlDownloadTask> entry : entries.entrySet()) {
            UrlDownloadTask value = entry.getValue();
            if (isCached(value.url)) {
                continue;
            }
            value.schedule(downloadExecutor);
        }
    }

    public void preload(String url, int priority) {
        // Returns at once; the cache check and scheduling run later on taskExecutor, one request
        // after another.
        taskExecutor.execute(() -> enqueue(url, priority));
    }

    public synchronized void clearAll() {
        Iterator<Map.Entry<String, UrlDownloadTask>> it = entries.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, UrlDownloadTask> item = it.next();
            item.getValue().cancel();
            it.remove();
        }
    }


    /**
     * 暂停下载
     */
    public synchronized void pauseAll() {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.active = false;

        // Tasks are cancelled but left in entries, unlike remove and clearAll.
        for (Map.Entry<String, UrlDownloadTask> entry : entries.entrySet()) {
            UrlDownloadTask value = entry.getValue();
            value.cancel();
        }
    }

    /**
     * 取消任务并从集合中移除
     *
     * @param key 线上URL
     */
    public synchronized void remove(String key) {
        UrlDownloadTask task = entries.get(key);
        if (task != null) {
            task.cancel();
            entries.remove(key);
        }
    }

    /**
     * Like remove, but returns the local path for the URL whether or not a task was tracked.
     */
    public synchronized String evict(String urlValue) {

        UrlDownloadTask target = this.entries.get(urlValue);
        if (target != null) {
            target.cancel();
            entries.remove(urlValue);
        }
        return storage.getPath(urlValue);
    }
}
