/*
 * Runs a check on its own background thread once a minute and reports each newly found loader
 * entry once. init creates the manager, with this monitor as its listener, and creates the thread.
 * start and stop control the repeating check, and release also ends the thread. onLoadersReady
 * marks each entry consumed, so a later check never reports it again.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;

import unnamed.AdCacheManager;
import unnamed.AdLoadController5;
import unnamed.AdLoaderListener;
import unnamed.EcpmPositionLoader;
import unnamed.LoaderEntry;

/**
 * Watches the loaded high-price ads that were never shown: every minute the cache filter chain
 * (AdCacheManager: not shown, price at or above the configured floor, cached for the configured time)
 * picks one per position type, and each one found for the first time is handed to the cache listeners
 * (AdRegistry) so that it is shown instead of expiring.
 */
public class AdCacheMonitor implements AdLoaderListener {

    private static final long CHECK_INTERVAL_MILLIS = 60_000L;

    private AdCacheManager cacheManager;
    private HandlerThread thread;
    private Handler handler;

    /**
     * The runnable reposts itself after each run, so a single post starts the repeating chain on
     * the monitor's thread.
     */
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            cacheManager.dispatchCache();
            handler.postDelayed(this, CHECK_INTERVAL_MILLIS);
        }
    };

    /**
     * Must run before start, which uses handler without a null check.
     */
    public void init() {
        cacheManager = new AdCacheManager(this);
        thread = new HandlerThread("AdCacheMonitor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void start() {
        // Removing any pending check first keeps a second start from running two chains.
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(check);
        }
    }

    public void release() {
        stop();
        if (thread != null) {
            thread.quitSafely();
        }
    }

    @Override
    public void onLoadersReady(HashMap<Integer, LoaderEntry> availableLoaders) {
        for (Integer positionType : availableLoaders.keySet()) {
            LoaderEntry entry = availableLoaders.get(positionType);
            if (entry == null || entry.getConsumed()) {
                continue;
            }
            // The entry is marked before its controller is checked, so an entry without a
            // controller is never looked at again either.
            entry.setConsumed(true);
            AdLoader loader = entry.loader;
            AdLoadController5 controller = loader.getController();
            if (controller != null) {
                EcpmPositionLoader.getInstance().notifyListeners(controller.getAdSlotInfo(), positionType);
            }
        }
    }
}
