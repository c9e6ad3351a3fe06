/*
 * Routes image load tasks to worker executors and keeps the shared state those tasks consult.
 * submitLoadTask first runs a small job on a separate cached executor. That job checks the disk
 * cache for the task's URI and hands the task to remoteExecutor when a cached file exists, or to
 * localExecutor otherwise. Per-view URIs, per-key locks and the pause and deny flags live here and
 * are shared by all tasks. clearAll shuts down executors built from defaults, and
 * recreateShutdownExecutors rebuilds them before the next submission.
 */
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ImageLoaderConfigs;

public class ImageTaskExecutor {

    /**
     * Maps an ImageAware id to the URI last recorded for it; the synchronized wrapper lets loader
     * threads and callers touch it concurrently.
     */
    private final Map<Integer, String> idToPathMap = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Weak keys let an entry disappear once its key string is no longer referenced elsewhere, so a
     * later lookup may get a fresh lock.
     */
    private final Map<String, ReentrantLock> keyLocks = new WeakHashMap<String, ReentrantLock>();
    /**
     * Set by pause and cleared by resume; tasks that see it set can wait on pauseLock until resume
     * notifies them.
     */
    private final AtomicBoolean pausedFlag = new AtomicBoolean(false);
    private final AtomicBoolean deniedFlag = new AtomicBoolean(false);
    private final AtomicBoolean customFlag = new AtomicBoolean(false);
    private final Object pauseLock = new Object();

    public final ImageLoaderConfiguration config;
    private Executor localExecutor;
    private Executor remoteExecutor;
    private Executor taskExecutor;

    /**
     * Both worker executors come from the configuration; taskExecutor is a separate cached pool
     * used only for dispatching and for submitTask.
     */
    public ImageTaskExecutor(ImageLoaderConfiguration conf) {
        config = conf;
        localExecutor = conf.taskExecutor;
        remoteExecutor = conf.taskExecutorForCachedImages;
        taskExecutor = ImageLoaderConfigs.createCachedExecutor();
    }

    public static Executor getLocalExecutor(ImageTaskExecutor engine) {
        return engine.localExecutor;
    }

    /**
     * Only executors the configuration did not mark as custom are cast and checked, because only
     * those are shut down by clearAll and are safe to replace.
     */
    private void recreateShutdownExecutors() {
        if (!config.customExecutor && ((ExecutorService) localExecutor).isShutdown()) {
            localExecutor = createExecutor();
        }
        if (!config.customExecutorForCachedImages && ((ExecutorService) remoteExecutor).isShutdown()) {
            remoteExecutor = createExecutor();
        }
    }

    public static Executor getRemoteExecutor(ImageTaskExecutor engine) {
        return engine.remoteExecutor;
    }

    public static void refreshExecutors(ImageTaskExecutor engine) {
        engine.recreateShutdownExecutors();
    }

    private Executor createExecutor() {
        // Builds a replacement pool from the configured thread count, priority and processing
        // type.
        return ImageLoaderConfigs.createTaskExecutor(config.threadPoolSize, config.threadPriority, config.tasksProcessingType);
    }

    public void setCustomFlag(boolean flag) {
        customFlag.set(flag);
    }

    public boolean isDenied() {
        return deniedFlag.get();
    }

    /**
     * The disk-cache lookup runs on taskExecutor, so the caller's thread does no file access.
     * Executors are refreshed before routing, so a task submitted after clearAll does not go to a
     * shut-down pool.
     */
    public void submitLoadTask(final LoadAndDisplayImageTask task) {
        this.taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File file = config.diskCache.get(task.getLoadingUri());
                boolean isFile = file != null && file.exists();
                refreshExecutors(ImageTaskExecutor.this);
                if (isFile) {
                    getRemoteExecutor(ImageTaskExecutor.this).execute(task);
                } else {
                    getLocalExecutor(ImageTaskExecutor.this).execute(task);
                }
            }
        });
    }

    public boolean isCustomFlag() {
        return customFlag.get();
    }

    public void submitTask(Runnable task) {
        this.taskExecutor.execute(task);
    }

    /**
     * Rebuilds shut-down executors first for the same reason as submitLoadTask, but skips the
     * disk-cache check and always uses remoteExecutor.
     */
    public void submitRemoteTask(ProcessAndDisplayImageTask task) {
        recreateShutdownExecutors();
        remoteExecutor.execute(task);
    }

    public Object getPauseLock() {
        return pauseLock;
    }

    public void setDenied(boolean isDenied) {
        deniedFlag.set(isDenied);
    }

    /**
     * Returns the same lock for equal keys while the entry survives, and creates and stores one on
     * a miss.
     */
    public ReentrantLock getLockForKey(String key) {
        ReentrantLock section = keyLocks.get(key);
        if (section == null) {
            section = new ReentrantLock();
            keyLocks.put(key, section);
        }
        return section;
    }

    public void putPath(ImageAware imageAware, String url) {
        idToPathMap.put(imageAware.getId(), url);
    }

    public void pause() {
        pausedFlag.set(true);
    }

    public String getPath(ImageAware imageAware) {
        return idToPathMap.get(imageAware.getId());
    }

    /**
     * Custom executors are left running because their owner manages them. The flags are not reset
     * here.
     */
    public void clearAll() {
        if (!config.customExecutor) {
            ((ExecutorService) localExecutor).shutdownNow();
        }
        if (!config.customExecutorForCachedImages) {
            ((ExecutorService) remoteExecutor).shutdownNow();
        }
        idToPathMap.clear();
        keyLocks.clear();
    }

    /**
     * The flag is cleared before notifyAll, so a woken thread that re-checks it sees false and
     * continues.
     */
    public void resume() {
        pausedFlag.set(false);
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }

    /**
     * Returns the live AtomicBoolean itself, so callers observe later pause and resume calls.
     */
    public AtomicBoolean getPausedFlag() {
        return pausedFlag;
    }

    public void removePath(ImageAware imageAware) {
        idToPathMap.remove(imageAware.getId());
    }

}
