package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps at most one AdCacheMonitor alive, following the ad request-frequency config posted on the
 * default EventBus. register2 must run before onGlobalConfig2Event can receive AdStateHolder
 * events, and unregister2 ends that delivery. A status of 1 creates, initialises and starts a
 * monitor once. Any other status stops and releases the monitor and clears the field. Each method
 * also times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
public class AdCacheSubscriber {
    /**
     * Null means nothing is being monitored. The field is non-null only from a status-1 event
     * until the next event that carries a different status.
     */
    private AdCacheMonitor cacheMonitor;

    /**
     * This only stops event delivery. A monitor that is already running keeps running, because
     * nothing here stops it.
     */
    public void unregister2() {
        long time_start_unnamed = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322737L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register2() {
        long time_start_unnamed = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322737L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收到全局配置事件后，按配置启停广告缓存监控。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdStateHolder stateHolder) {
        long time_start_unnamed = System.currentTimeMillis();
        AdConfig3 adConfig = stateHolder.getAd();
        // If the ad config or its frequency config is missing, the monitor is left exactly as it
        // was.
        if (adConfig != null) {
            AdConfig3.ReqFreqConfig reqFreqConfig = adConfig.adReqFreqConfig;
            if (reqFreqConfig != null) {
                if (reqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    // The null check means repeated status-1 events reuse the existing monitor
                    // instead of building a second one.
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.init(); //回收高价未展示广告
                        cacheMonitor.start();
                    }
                } else {
                    // Example: status 0 after status 1 stops the running monitor and then releases
                    // it. Status 0 with no monitor only clears the field and logs.
                    if (cacheMonitor != null) {
                        cacheMonitor.stop();
                        cacheMonitor.release();
                    }
                    // Clearing the field lets a later status-1 event build a fresh monitor instead
                    // of reusing the released one.
                    cacheMonitor = null;
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322737L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
