/*
 * Tracks whether the app is in the foreground by counting started activities minus stopped ones.
 * The count going from 0 to 1 is treated as a return to the foreground, and going from 1 to 0 as a
 * move to the background. On return, the time spent away can trigger a route navigation, and
 * pending background tasks are cancelled. On leaving, the background time is recorded and delayed
 * tasks may be scheduled. Both transitions notify the lifecycle service and run a refresh limited
 * to once per second, and created or destroyed activities are added to or removed from the
 * activity stack and the ad stack.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用生命周期监听器
 * 监听Activity生命周期与前后台切换，处理计划任务
 */
public class AppLifecycleWatcher {
    // 单例实例
    private static final AppLifecycleWatcher instance = AppLifecycleWatcher.SingletonHolder.getInstance();
    // 忽略的Activity名称列表
    private static final List<String> ignoredActivityNames = new ArrayList();
    // 活跃Activity计数
    private int activeCount;
    // 前台时间戳
    private long foregroundTime;
    // 后台时间戳
    private long backgroundTime;
    // 心跳计数（秒）
    private int tickCount;
    // 预留任务Runnable
    private Runnable placeholderTask;
    // 心跳Runnable
    private Runnable heartbeat;
    // 上次执行一级刷新的时间
    private long lastPrimaryRunTime;
    // 上次执行二级刷新的时间
    private long lastSecondaryRunTime;

    static {
        // Entries are matched against Activity.getLocalClassName() in isIgnoredActivity, so they
        // must use that form of the name.
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts with backgroundTime at -1, meaning no background period is pending, so the first
     * start of an activity never counts as a return from the background.
     */
    private AppLifecycleWatcher() {
        // 前台时间
        this.foregroundTime = System.currentTimeMillis();
        // 后台时间
        this.backgroundTime = -1L;
        // 心跳计数
        this.tickCount = 0;
        // 预留任务
        this.placeholderTask = () -> {
        };
        // 心跳任务，每10秒调用一次tick
        this.heartbeat = () -> {
            // The heartbeat re-posts itself from tick, so one post keeps it running every 10
            // seconds until cancelMainCallback removes it.
            this.tick();
        };
        // 上次执行一级刷新的时间
        this.lastPrimaryRunTime = 0L;
        // 上次执行二级刷新的时间
        this.lastSecondaryRunTime = 0L;
    }

    /**
     * 一级刷新
     * 回到前台时调用，1秒内的重复调用会被忽略
     */
    private void refreshPrimary() {
        // Uses elapsedRealtime, a monotonic clock, so wall-clock changes cannot skip or extend the
        // one-second window.
        long currentTime = SystemClock.elapsedRealtime();
        // Zero means it has never run, so the first call always proceeds. Example: a run at 5000
        // ms followed by a call at 5600 ms gives 600 < 1000, so the call is dropped, while a call
        // at 6200 ms runs.
        if (this.lastPrimaryRunTime != 0L && currentTime - this.lastPrimaryRunTime < 1000L) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Stamped before calling the service, so a call that re-enters this method within one
        // second is dropped.
        this.lastPrimaryRunTime = currentTime;
        ComponentManager.Companion.getInstance().getLifecycleService().refreshOnForeground();
    }

    /**
     * 二级刷新
     * 进入后台时调用，1秒内的重复调用会被忽略
     */
    private void refreshSecondary() {
        long currentTime = SystemClock.elapsedRealtime();
        // Uses the same zero-means-never-run and one-second rule as refreshPrimary, with its own
        // timestamp, so a foreground refresh never suppresses a background one.
        if (this.lastSecondaryRunTime != 0L && currentTime - this.lastSecondaryRunTime < 1000L) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        this.lastSecondaryRunTime = currentTime;
        // Reports the current ad-stack entry before the lifecycle service is told about the
        // background refresh.
        AdStack.getInstance().reportCurrent();
        ComponentManager.Companion.getInstance().getLifecycleService().refreshOnBackground();
    }

    private boolean isIgnoredActivity(Activity activity) {
        // A name in the ignore list is ignored directly. Otherwise, only classes whose full name
        // contains the marker are checked through reflection, and every other activity is not
        // ignored.
        return ignoredActivityNames.contains(activity.getLocalClassName()) ? true : (activity.getClass().getName().contains(PlayerKeys.ACTIVITY_CLASS_MARKER) ? (Boolean)this.invokeIgnoreChecker(activity) : false);
    }

    // 通过反射调用外部类的静态方法判断该Activity是否需要忽略
    private boolean invokeIgnoreChecker(Activity activity) {
        // Looks up a public static method that takes one Activity and calls it with a null
        // receiver.
        try {
            Class<?> clazz = Class.forName(PlayerKeys.IGNORE_CHECKER_CLASS);
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
            // If the call returns null, unboxing throws inside the try block, so that case also
            // ends in the catch and yields false.
            return (Boolean)method.invoke((Object)null, activity);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to find or call the checker counts as "not ignored", so the activity
            // still gets the normal foreground handling.
            return false;
        }
    }

    private void tick() {
        // Adds 10 because each tick runs 10 seconds after the previous one. The count is never
        // reset, so it adds up across background periods.
        this.tickCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tickMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tickCount;
        ThreadUtils2.postDelayedOnMain(this.heartbeat, 10000L);
    }

    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String createdMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                String simpleName = activity.getLocalClassName();
                // Only activities whose local class name contains one of the two markers are
                // tracked in the ActivityStackManager.
                if (simpleName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || simpleName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The activity named by the route service as excluded is neither pushed nor
                    // processed further, because this return also skips the MainActivity and
                    // ad-stack steps below.
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getRouteService().getExcludedActivityName(), simpleName)) {
                        return;
                    }

                    ActivityStackManager.getInstance().pushActivity(activity);
                }

                if (activity instanceof MainActivity) {
                    // Clears any pending background time so the next start is not measured as a
                    // return from the background.
                    AppLifecycleWatcher.this.backgroundTime = -1L;
                    if (!AppPrefs.getInstance().isStoredFlagSet()) {
                        AppInitializer2.getInstance().enableDataCollection();
                    }
                }

                // Pushes an entry wrapping the local class name. onActivityDestroyed builds the
                // same kind of entry to remove it.
                if (AppPrefs.getInstance().isStoredFlagSet()) {
                    Union.Payload payload = new Union.Payload();
                    payload.text = activity.getLocalClassName();
                    Union union = Union.ofPayload(payload);
                    AdStack.getInstance().pushAd(union);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String startedMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Started and stopped callbacks are paired across all activities, so the count
                // stays at 1 or more while any activity is visible.
                AppLifecycleWatcher.this.activeCount++;
                if (AppLifecycleWatcher.this.activeCount == 1) {
                    // UsageTimer2 starts timing in onPause and saves it in onPlay
                    UsageTimer2.getInstance().onPause();
                    AppLifecycleWatcher.this.foregroundTime = System.currentTimeMillis();
                    if (AppLifecycleWatcher.this.backgroundTime != -1L) {
                        String ignoredMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AppLifecycleWatcher.this.isIgnoredActivity(activity);
                        if (!AppLifecycleWatcher.this.isIgnoredActivity(activity)) {
                            // The cached value is in seconds. A negative value falls back to the
                            // default interval in milliseconds.
                            long configMs = AppPrefs.getInstance().getCachedInt() * 1000L;
                            long finalMs = configMs < 0L ? PlayerKeys.DEFAULT_BACKGROUND_INTERVAL_MS : configMs;
                            // Example: background at 100000 ms, foreground at 140000 ms, cached
                            // value 30 gives 40000 > 30000. The route opens only if both stored
                            // flags hold and no splash is already showing.
                            if (AppLifecycleWatcher.this.foregroundTime - AppLifecycleWatcher.this.backgroundTime > finalMs
                                    && AppPrefs.getInstance().isStoredFlagActive() && AppPrefs.getInstance().isStoredFlagSet() && !SplashScreen.isShowing()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getLifecycleService().isSplashActive()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .withTransition(0, 0).navigation(activity);
                                }
                            }
                        }

                        // Reset whether or not the route opened, so a background period is
                        // measured once.
                        AppLifecycleWatcher.this.backgroundTime = -1L;
                    }

                    // Returning to the foreground cancels the delayed task and heartbeat that
                    // onActivityStopped may have scheduled.
                    ThreadUtils2.cancelScheduled(AppLifecycleWatcher.this.placeholderTask);
                    ThreadUtils2.cancelMainCallback(AppLifecycleWatcher.this.heartbeat);
                    // Ignored activities skip the foreground notification and refresh, but the
                    // cancellations above still apply.
                    if (!AppLifecycleWatcher.this.isIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getLifecycleService().onAppForeground();
                        AppLifecycleWatcher.this.refreshPrimary();
                    }
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String resumedMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Marks each resumed activity as current, so the stack follows the activity the
                // user most recently brought forward.
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String stoppedMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                AppLifecycleWatcher.this.activeCount--;
                // Zero means no activity is visible, so the app is treated as being in the
                // background from this point.
                if (AppLifecycleWatcher.this.activeCount == 0) {
                    UsageTimer2.getInstance().onPlay();
                    // Wall-clock time, compared in onActivityStarted against foregroundTime to get
                    // the length of the background period.
                    AppLifecycleWatcher.this.backgroundTime = System.currentTimeMillis();
                    Context appContext = AppSystemUtils.getApplication();
                    PrefsHelper sp = PrefsHelper.openWebStore(appContext);
                    boolean isCloudshow = sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int second = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String scheduleMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isCloudshow + second;
                    // Scheduling needs both stored flags false and a positive delay in seconds. A
                    // zero or missing delay leaves both tasks unscheduled.
                    if (!isCloudshow && !AppPrefs.getInstance().getRemoteOrStoredFlag() && second > 0) {
                        ThreadUtils2.scheduleDelayed(AppLifecycleWatcher.this.placeholderTask, second * 1000);
                        // Starts the heartbeat 10 seconds after entering the background. It keeps
                        // ticking until the next foreground transition cancels it.
                        ThreadUtils2.postDelayedOnMain(AppLifecycleWatcher.this.heartbeat, 10000L);
                    }

                    // Runs on every background transition, whether or not the delayed tasks were
                    // scheduled.
                    ComponentManager.Companion.getInstance().getLifecycleService().onAppBackground();
                    AppLifecycleWatcher.this.refreshSecondary();
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String destroyedMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Removal is unconditional, even for activities that onActivityCreated did not
                // push.
                ActivityStackManager.getInstance().removeActivity(activity);
                if (AppPrefs.getInstance().isStoredFlagSet()) {
                    Union.Payload payload = new Union.Payload();
                    payload.text = activity.getLocalClassName();
                    Union e_payload = Union.ofPayload(payload);
                    AdStack.getInstance().removeAd(e_payload);
                }

            }
        });
    }

    /**
     * Returns the instance built when SingletonHolder was first loaded.
     */
    public static AppLifecycleWatcher getInstance() {
        return instance;
    }

    public static class SingletonHolder {
        /**
         * Created when the class is first loaded, which the JVM performs once and thread-safely.
         */
        private static final AppLifecycleWatcher instance = new AppLifecycleWatcher();

        private SingletonHolder() {
        }

        public static AppLifecycleWatcher getInstance() {
            return instance;
        }
    }
}
