/*
 * Loads a primary ad unit and an optional backup unit into one container, races them against
 * main-thread timers, and reports a single load-or-timeout outcome through AdCallback. loadAd
 * builds one shared AdEventListener, and each unit is wrapped in an AdEventListener5 that sets
 * that unit's loaded or failed flag before forwarding. startLoading posts the timers: a
 * backup-delay timer that can release a loaded backup, and a hard timeout that sets
 * cfg_timeout_flag. Under lock, the first accepted load sets destroyed, which makes later loads
 * and the timeout no-ops. showAd then picks the loaded unit, preferring the higher price, attaches
 * it and may schedule a close.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告管理器 - 支持主备广告切换、超时处理、竞价逻辑
 */
public class AdManager3 {
    public final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Cached splash timeout in seconds. The value -1 means not read yet, and getTimeoutSeconds
     * fills it on first use.
     */
    private int gdt_s_ready_max_time = -1;

    /**
     * Whole seconds recorded by a timer, and -1 until one fires. The backup's onLoaded multiplies
     * it by 1000 and compares the result with getConfig(), so a backup load is held back until a
     * timer has run.
     */
    private final AtomicInteger ad_loaded_time = new AtomicInteger(-1);
    /**
     * Set once callback.onAdLoaded has been delivered. onTimeout and the shared onAdLoaded both
     * check it, so a load is reported at most once and a timeout that comes after it is ignored.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private final AtomicBoolean ad1_loaded = new AtomicBoolean(false);
    private final AtomicBoolean ad2_enabled = new AtomicBoolean(false);
    private final AtomicBoolean ad1_failed = new AtomicBoolean(false);
    private final AtomicBoolean ad2_failed = new AtomicBoolean(false);
    /**
     * Set by onTimeout. After that the shared onAdLoaded returns at once, so a timed-out load is
     * never reported.
     */
    private final AtomicBoolean cfg_timeout_flag = new AtomicBoolean(false);
    /**
     * Guards onTimeout and the shared onAdLoaded so that the timeout and a load can't both reach
     * the callback.
     */
    private final Object lock = new Object();
    /**
     * True when a backup id was given. It decides whether one failure is enough to call
     * onSwitchToBackup.
     */
    private final AtomicBoolean multiAd = new AtomicBoolean(false);

    private AdContext ad2;
    private AdContext ad1;
    private AdContext currentAd;
    private AdCallback callback;
    private AdEventListener adListener;

    /**
     * Holds both load timers. cancelTimeouts clears every message on it, and switchHandler is not
     * affected.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the display close timer posted by showAd. The primary unit's expire, close, pause,
     * fail and error callbacks clear it.
     */
    private final Handler switchHandler = new Handler(Looper.getMainLooper());

    /**
     * Outward events for the owner of this manager. Every call is null-checked, so events are
     * dropped when no callback is set.
     */
    public interface AdCallback {

        void onTimeout();

        void onSwitchToBackup();

        void onAdStateChanged(boolean clicked);

        void onAdDismissed();

        void onAdClickedByUser();

        void onAdLoaded();
    }

    /**
     * Internal event funnel shared by both units' wrappers, built fresh by each loadAd call.
     */
    public interface AdEventListener {
        void onAdPaused(boolean clicked);

        void onAdHidden(boolean clicked);

        void onAdExpired();

        void onAdLoaded();

        void onAdImpression();

        void onAdFailed(String error);

        void onAdClosed(boolean clicked);

        void onAdClicked();
    }


    /**
     * Cancels timers from any earlier call before posting new ones. Example: with 5000 ms from
     * getTimeoutMillis and a 3 s splash timeout, getConfig gives 3000, so the backup-delay timer
     * fires at 2990 ms and the hard timeout at 5000 ms.
     */
    public void startLoading() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        int delay = ConfigStore2.getInstance().getTimeoutMillis();
        int loadedTime = getConfig();

        // When getConfig is zero or negative, no backup-delay timer is posted. A backup load then
        // waits for the hard timeout, and that timeout blocks it anyway.
        if (loadedTime > 0) {
            // Passes the full getConfig value, not the shortened delay. With 3000, ad_loaded_time
            // becomes 3, and 3 * 1000 >= 3000 lets later backup loads through.
            timeoutHandler.postDelayed(() -> onBackupDelayElapsed(loadedTime), loadedTime - 10);
        }

        timeoutHandler.postDelayed(() -> onTimeout(delay), delay);
    }


    private void onBackupDelayElapsed(int delay) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Integer division keeps whole seconds.
        ad_loaded_time.set(delay / 1000);
        // A backup that loaded before this timer was held back by its own gate, so it is reported
        // now. The shared listener still drops it if the timeout or an earlier load came first.
        if (ad2_enabled.get()) {
            adListener.onAdLoaded();
        }
    }

    /**
     * 加载超时：尚未回调加载成功时通知超时
     */
    private void onTimeout(int delay) {
        ad_loaded_time.set(delay / 1000);
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + ad_loaded_time.get() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Checked under lock so a concurrent onAdLoaded either completes first, which sets
        // destroyed, or sees the flag set here.
        synchronized (lock) {
            if (!destroyed.get()) {
                cfg_timeout_flag.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }

    /**
     * 展示超时后关闭当前广告
     */
    private void onSwitchTimeout(int delay) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{});

        if (currentAd != null) {
            currentAd.close();
        }
    }

    /**
     * Releases both units and clears their references, so the isAvailable checks then return
     * false. The state flags are left as they are.
     */
    public void destroy() {
        if (ad1 != null) {
            ad1.destroy();
            ad1 = null;
        }
        if (ad2 != null) {
            ad2.destroy();
            ad2 = null;
        }
    }

    /**
     * Returns the smaller of the splash timeout converted to milliseconds and the load timeout.
     * Example: 3 s against 5000 ms gives 3000, while 6 s gives 5000.
     */
    private int getConfig() {
        int time = getTimeoutSeconds() * 1000;
        int default_max_loading_time = ConfigStore2.getInstance().getTimeoutMillis();
        if (time >= default_max_loading_time) {
            return default_max_loading_time;
        }
        return time;
    }

    /**
     * 加载广告 - 统一入口
     */
    public void loadAd(@NonNull Context context, @NonNull String ad1Id, @Nullable String ad2Id, @NonNull ViewGroup container) {
        // Replaces any earlier listener, and both units' wrappers forward to this instance.
        adListener = new AdEventListener() {
            public boolean clicked = false;

            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    // Once the hard timeout has fired, any load is dropped.
                    if (cfg_timeout_flag.get()) return;

                    // A load is being accepted, so both the backup-delay timer and the hard
                    // timeout are cancelled.
                    cancelTimeouts();
                    if (callback != null && !destroyed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});

                        callback.onAdLoaded();
                        // Marks the outcome as delivered, so a second unit's load and the timeout
                        // become no-ops.
                        destroyed.set(true);
                    }
                }
            }

            @Override
            public void onAdClosed(boolean clicked) {
                notifyStateChanged(clicked);
            }

            // Close, pause and hide all route here. The flag comes from the wrapper's isAvailable
            // result, not from the clicked field.
            private void notifyStateChanged(boolean clicked) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                if (callback != null) {
                    callback.onAdStateChanged(clicked);
                }
            }

            @Override
            public void onAdFailed(String error) {
                // With a backup, a failure switches only when both units have failed. If the other
                // unit has already loaded, the failure is treated as a load instead. If the other
                // unit is still pending, nothing happens until it reports.
                if (multiAd.get()) {
                    if (ad1_failed.get() && ad2_failed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error;
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onSwitchToBackup();
                        }
                    } else {
                        // Calling onAdLoaded here is harmless after a delivered load, because
                        // destroyed makes it a no-op.
                        if (ad1_loaded.get() || ad2_enabled.get()) {
                            cancelTimeouts();
                            onAdLoaded();
                        }
                    }
                } else {
                    // Without a backup, a primary failure switches at once.
                    if (ad1_failed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error;
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onSwitchToBackup();
                        }
                    }
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdClickedByUser();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdPaused(boolean clicked) {
                notifyStateChanged(clicked);
            }

            @Override
            public void onAdHidden(boolean clicked) {
                notifyStateChanged(clicked);
            }

            @Override
            public void onAdExpired() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdDismissed();
                }
            }
        };

        // TextUtils.isEmpty treats both null and "" as no backup.
        if (!TextUtils.isEmpty(ad2Id)) {
            multiAd.set(true);
        }
        // The primary is created and started before the backup, and both use the same container.
        loadPrimaryAd(context, ad1Id, container, adListener);

        if (multiAd.get()) {
            loadBackupAd(context, ad2Id, container, adListener);
        }
    }

    /**
     * 加载主广告
     */
    private void loadPrimaryAd(Context context, String adId, ViewGroup container, @NonNull AdEventListener listener) {
        // Both units use the same request shape, with the load timeout enabled; only the unit id
        // differs.
        AdRequest2 config = new AdRequest2();
        config.setContext(context);
        config.setUnitId(adId);
        config.setContainer(container);
        config.setTimeoutEnabled(true);
        config.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));


        ad1 = ComponentManager.Companion.getInstance().getAdService().createAd(config, new AdEventListener5() {
            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                // Set before forwarding so that showAd and the backup's failure path see the
                // primary as loaded.
                ad1_loaded.set(true);
                // Unlike the backup, a primary load is forwarded at once without waiting for a
                // timer.
                listener.onAdLoaded();
            }

            @Override
            public void onShown() {
                super.onShown();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                listener.onAdImpression();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onExpired() {
                // The ad is no longer showing, so the pending display close is cancelled.
                switchHandler.removeCallbacksAndMessages(null);
                listener.onAdHidden(isAvailable());
            }

            @Override
            public void onClosed() {
                switchHandler.removeCallbacksAndMessages(null);
                listener.onAdClosed(isAvailable());
            }

            @Override
            public void onPaused() {
                switchHandler.removeCallbacksAndMessages(null);
                listener.onAdPaused(isAvailable());
            }

            private boolean isAvailable() {
                // True only while ad1 exists, has metadata, and its placement is enabled in the ad
                // service. The result is passed on as the clicked flag.
                return ad1 != null && ad1.getAdMeta() != null && ComponentManager.Companion.getInstance().getAdService().isPlacementEnabled(ad1.getAdMeta().getPlacementId());
            }

            @Override
            public void onFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;
                switchHandler.removeCallbacksAndMessages(null);
                // Set before forwarding so that onAdFailed's both-failed check sees it.
                ad1_failed.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onError(ItemValuePair error) {
                // Does not set ad1_failed, so an error never counts towards the switch-to-backup
                // rule.
                super.onError(error);
                switchHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getText()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdExpired();
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Starts the primary once its wrapper is in place.
        startAd(ad1);
    }

    /**
     * 加载备用广告
     */
    private void loadBackupAd(Context context, String adId, ViewGroup container, AdEventListener listener) {
        AdRequest2 config = new AdRequest2();
        config.setContext(context);
        config.setUnitId(adId);
        config.setContainer(container);
        config.setTimeoutEnabled(true);
        config.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // This wrapper leaves switchHandler alone and has no onError handling.
        ad2 = ComponentManager.Companion.getInstance().getAdService().createAd(config, new AdEventListener5() {
            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                ad2_enabled.set(true);
                // Holds the backup's load until a timer has recorded elapsed time. While the value
                // is still -1, -1000 is below any positive getConfig, so the primary gets that
                // whole window to load first.
                if (ad_loaded_time.get() * 1000 >= getConfig()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onShown() {
                super.onShown();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                listener.onAdImpression();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onExpired() {
                listener.onAdHidden(isAvailable());
            }

            @Override
            public void onClosed() {
                listener.onAdClosed(isAvailable());
            }

            private boolean isAvailable() {
                return ad2 != null && ad2.getAdMeta() != null && ComponentManager.Companion.getInstance().getAdService().isPlacementEnabled(ad2.getAdMeta().getPlacementId());
            }

            @Override
            public void onPaused() {
                listener.onAdPaused(isAvailable());
            }

            @Override
            public void onFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;
                // Set before forwarding so that onAdFailed can see that both units have failed.
                ad2_failed.set(true);
                listener.onAdFailed(message);
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + adId;

        startAd(ad2);
    }

    /**
     * Calls load and then show right away for each unit. Readiness is tracked through the flags
     * set by the wrappers, not by this method.
     */
    private void startAd(AdContext basic) {
        basic.load();
        basic.show();
    }

    /**
     * 取消加载超时定时器
     */
    public void cancelTimeouts() {
        // Clears both the backup-delay timer and the hard timeout.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 显示广告
     */
    public void showAd(Activity activity) {
        // Reset so that a unit picked by an earlier call is not reused when neither unit has
        // loaded.
        currentAd = null;
        if (ad1_loaded.get()) {
            currentAd = ad1;
        }
        if (ad2_enabled.get()) {
            if (currentAd == null) {
                currentAd = ad2;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});

            } else {
                // 两个广告都已加载时，选出价更高的
                double ad1_pj = currentAd.getAdMeta().getPrice();
                double ad2_pj = ad2.getAdMeta().getPrice();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ad1_pj
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad2_pj;

                // A strict comparison, so a tie keeps the primary. Example: primary 1.5 against
                // backup 2.0 picks the backup.
                if (ad2_pj > ad1_pj) {
                    currentAd = ad2;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

                }
            }
        }
        if (currentAd != null) {
            // The unit is prepared before it is attached to the activity.
            currentAd.prepare();
            currentAd.attach(activity);
            // Falls back to an empty id when the unit has no ad info.
            String logInfo = currentAd.getAdInfo() == null ? "" : currentAd.getAdInfo().getId();
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + logInfo;
            // A stored value of -1 disables the close timer. Otherwise it is in seconds, so 5
            // schedules onSwitchTimeout after 5000 ms.
            int timeout_ = ConfigStore2.getInstance().getStoredTimeout();
            if (timeout_ != -1) {
                // Clears any earlier close so that only one is pending.
                switchHandler.removeCallbacksAndMessages(null);
                switchHandler.postDelayed(() -> onSwitchTimeout(timeout_), timeout_ * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // Nothing to show, so any pending close from an earlier showAd is dropped.
            switchHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }

    /**
     * JSON-mapped config. getUserGroups splits userGroup on a decoded separator and returns null
     * when the field is unset.
     */
    public static class AdConfig {
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "timeout")
        public int timeout;

        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }
    }

    /**
     * Should be set before loading starts, because events that arrive while it is null are
     * dropped.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Reads lazily and then caches. If the source itself returns -1, the value is read again on
     * every call.
     */
    public int getTimeoutSeconds() {
        if (gdt_s_ready_max_time == -1) {
            gdt_s_ready_max_time = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return gdt_s_ready_max_time;
    }

    /**
     * Null until showAd picks a unit, and again after a showAd call where neither unit has loaded.
     */
    public AdContext getCurrentAd() {
        return currentAd;
    }
}
