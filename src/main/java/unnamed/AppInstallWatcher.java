/*
 * Tracks package names taken from click records until each app shows up as installed, then reports
 * the stored record with its enabled flag set. Entries live in a concurrent map keyed by package
 * name; the constructor loads them from a key-value store, and each check pass writes the map back
 * as JSON through a background executor. enqueue adds a record and calls scheduleCheck, which
 * starts one handler thread on first use and posts checkPendingApps at once. Each pass drops
 * expired and installed entries and, while any remain, reposts itself one minute later; runChecks
 * restarts that loop for entries already held, such as those loaded at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps packages from clicked records until they are installed and reports them then;
 * expired entries are dropped.
 */
public class AppInstallWatcher {
    private static final String TAG =
    StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_KEY =
    StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which saveToStore writes the whole pending map as one JSON string.
     */
    private static final String KEY_PENDING_APPS =
    StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until the first scheduleCheck call, which creates and starts it; it is reused
     * afterwards, so schedule must not be reached before scheduleCheck has run.
     */
    private DelayedWorkThread worker;
    /**
     * Package name to click info; a ConcurrentHashMap, so the worker thread can iterate and remove
     * entries while enqueue and runChecks touch it from whatever thread calls them.
     */
    private final Map<String, AdClickInfo> pendingApps = new ConcurrentHashMap<>();
    private final MMKV kvStore = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Runs on the worker's looper thread. Expiry is tested before installation, so an expired
     * click is dropped without a report even if the app is installed by now. startTime only feeds
     * the elapsed-time check at the end, which prints the duration when it exceeds the constant.
     */
    private void checkPendingApps() {
        long startTime = System.currentTimeMillis();
        {
            // An empty map returns without rescheduling, which ends the polling loop until
            // scheduleCheck posts again.
            if (pendingApps.isEmpty()) {
                Logger2.infoMessage(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
                long mlsDiff = System.currentTimeMillis() - startTime;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        Logger2.infoMessage(TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            if (SdkCore.isDebugBuild()) {
                Logger2.infoMessage(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
            }
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        // Removals are gathered here and applied after the loop, so the map is not changed during
        // iteration.
        List<String> removeList = new ArrayList<>();
        while (iterator.hasNext()) {
            String pkgName = iterator.next();
            if (pendingApps.get(pkgName).isClickExpired()) {
                Logger2.infoMessage(TAG,
                    pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeList.add(pkgName);
                continue;
            }
            if (AppUtils.isAppInstalled(pkgName)) {
                Logger2.infoMessage(TAG,
                    pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // clickUrl holds the JSON of record.source written by registerTask; it is parsed
                // back as RecordData, enabled, and reported. A null value still removes the entry,
                // but nothing is reported.
                String adClickUrl = pendingApps.get(pkgName).getClickUrl();
                if (adClickUrl != null) {
                    RecordData recordData = GsonUtils.fromJson(adClickUrl, RecordData.class);
                    recordData.setEnabled(true);
                    EventReporter.reportExtended(recordData);
                }
                removeList.add(pkgName);
                continue;
            }
            // Neither expired nor installed: the entry stays for the next pass.
            Logger2.infoMessage(TAG,
                pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        for (String pkgName : removeList) {
            pendingApps.remove(pkgName);
        }
        // Runs after every pass, even when nothing was removed, and saves the whole map rather
        // than only the changes.
        persistLater();
        if (!pendingApps.isEmpty()) {
            Logger2.infoMessage(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 60 * 1000L is 60000 ms; postDelayed clears any pending run first, so only one later
            // pass is queued.
            DelayedWorkThread.schedule(worker, 60 * 1000L);
        }
        else {
            Logger2.infoMessage(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            long mlsDiff = System.currentTimeMillis() - startTime;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    /**
     * Overwrites the stored value with the current map; an empty map is stored as an empty JSON
     * object rather than being deleted.
     */
    private void saveToStore() {
    long startTime = System.currentTimeMillis();
        {
            kvStore.encode(KEY_PENDING_APPS, GsonUtils.toJson(pendingApps));
            long mlsDiff = System.currentTimeMillis() - startTime;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }
    /**
     * Called only after an entry is present or confirmed. The worker is created and started once,
     * and startLooper sets up its Handler before schedule is used. A delay of 0 replaces any pass
     * waiting out its 60000 ms, so a new entry is checked at once.
     */
    private void scheduleCheck() {
        long startTime = System.currentTimeMillis();
        {
            if (worker == null) {
                Runnable task = this::checkPendingApps;
                worker = new DelayedWorkThread(task);
                DelayedWorkThread.startThread(worker);
            }
        }
        if (!pendingApps.isEmpty()) {
            Logger2.infoMessage(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorkThread.schedule(worker, 0);
        }
        long mlsDiff = System.currentTimeMillis() - startTime;
        if (mlsDiff > 1715329322618L) {
            System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * record.getKey() is used as the package name. An app that is already installed is not tracked
     * at all. Otherwise the click time comes from getCreatedAt and the source is stored as JSON.
     * put replaces an earlier entry for the same package, so the newest click wins. Nothing is
     * persisted here; the pass that scheduleCheck posts calls persistLater.
     */
    private void registerTask(SourceSnapshot record) {
        long mlsStart = System.currentTimeMillis();
            AdClickInfo adClickInfo = new AdClickInfo();
            String pkgName = record.getKey();
            String newPkgName = pkgName;
            if (AppUtils.isAppInstalled(newPkgName)) {
                Logger2.infoMessage(TAG,
                    pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            adClickInfo.setAdAppPackageName(newPkgName);
            adClickInfo.setClickTime(record.getCreatedAt());
            adClickInfo.setClickUrl(GsonUtils.toJson(record.source));
            pendingApps.put(newPkgName, adClickInfo);
            scheduleCheck();
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
    }
    /**
     * The config is checked before the null test, so with install checks disabled even a null
     * record only logs and returns.
     */
    public void enqueue(SourceSnapshot record) {
        long mlsStart = System.currentTimeMillis();
        {
            if (!SdkCore.getConfig().isInstallCheckEnabled()) {
                Logger2.infoMessage(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long mlsDiff = System.currentTimeMillis() - mlsStart;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        }
        {
            if (record == null) {
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
            registerTask(record);
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
    }
    /**
     * Does nothing when install checks are disabled or no entries are held; otherwise it posts an
     * immediate pass that keeps polling while entries remain.
     */
    public void runChecks() {
        long mlsStart = System.currentTimeMillis();
        {
            if (!SdkCore.getConfig().isInstallCheckEnabled()) {
                Logger2.infoMessage(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long mlsDiff = System.currentTimeMillis() - mlsStart;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        }
        {
            if (pendingApps.isEmpty()) {
                Logger2.infoMessage(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
            scheduleCheck();
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
    }
    /**
     * The instance is created when InstanceHolder is first initialised, which the JVM does once
     * and in a thread-safe way on the first call.
     */
    public static AppInstallWatcher getInstance() {
    long mlsStart = System.currentTimeMillis();
        {
            AppInstallWatcher newInstance = InstanceHolder.get();
            long mlsDiff = System.currentTimeMillis() - mlsStart;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newInstance;
        }
    }
    /**
     * An empty or missing stored string leaves the map empty, and a null parse result is ignored.
     * The TypeToken keeps the generic type so Gson builds AdClickInfo values instead of plain
     * maps.
     */
    private AppInstallWatcher() {
            String pkgListStr = kvStore.decodeString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!TextUtils.isEmpty(pkgListStr)) {
                Type type = new TypeToken<Map<String, AdClickInfo>>() {}.getType();
                Map<String, AdClickInfo> pkgList = GsonUtils.fromJson(pkgListStr, type);
                if (pkgList != null) {
                    pendingApps.putAll(pkgList);
                }
            }
    }
    /**
     * Hands saveToStore to TaskExecutor rather than writing inline on the worker thread.
     */
    private void persistLater() {
    long mlsStart = System.currentTimeMillis();
        {
            TaskExecutor.getInstance().submit(this::saveToStore);
            long mlsDiff = System.currentTimeMillis() - mlsStart;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }
    public static class InstanceHolder {
        /**
         * Built when the holder class is initialised, so the constructor's store read happens on
         * the first getInstance call.
         */
        private static final AppInstallWatcher INSTANCE = new AppInstallWatcher();
        private InstanceHolder() {}
        public static AppInstallWatcher get() {
        long mlsStart = System.currentTimeMillis();
        {
            AppInstallWatcher instance = INSTANCE;
        long mlsDiff = System.currentTimeMillis() - mlsStart;
        if (mlsDiff > 1715329322617L) {
            System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
        }
        }
    }
    /**
     * Background thread that runs the task after a delay, replacing any run still pending.
     */
    public static class DelayedWorkThread extends HandlerThread {
        private final Runnable task;
        /**
         * Stays null until startLooper runs; postDelayed dereferences it, so scheduling an
         * unstarted thread throws NullPointerException.
         */
        private Handler handler;
        /**
         * removeCallbacksAndMessages(null) clears everything queued on this handler, so each
         * thread keeps at most one pending run: scheduling 0 while a 60000 ms run waits runs it
         * now instead. A run that is already executing is not interrupted.
         */
        private void postDelayed(long delayMls) {
        long mlsStart = System.currentTimeMillis();
        {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMls);
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
        }
        }
        public static void schedule(DelayedWorkThread thread, long delayMls) {
        long mlsStart = System.currentTimeMillis();
        {
            thread.postDelayed(delayMls);
            long mlsDiff = System.currentTimeMillis() - mlsStart;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        }
        public DelayedWorkThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }
        public static void startThread(DelayedWorkThread thread) {
        long mlsStart = System.currentTimeMillis();
        {
            thread.startLooper();
                long mlsDiff = System.currentTimeMillis() - mlsStart;
                if (mlsDiff > 1715329322618L) {
                    System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
        }
        }
        /**
         * start must come before getLooper, which waits until the thread has prepared its looper.
         * A second start call would throw IllegalThreadStateException; scheduleCheck's null check
         * keeps this to one call per thread.
         */
        private void startLooper() {
        long mlsStart = System.currentTimeMillis();
        {
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long mlsDiff = System.currentTimeMillis() - mlsStart;
            if (mlsDiff > 1715329322618L) {
                System.out.println(mlsDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        }
    }
}
