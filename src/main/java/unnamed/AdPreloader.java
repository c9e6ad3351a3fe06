/*
 * Keeps one process-wide cache of ad loaders keyed by ad id, so ads can be fetched ahead of use
 * and handed out later. preload and loadAd feed doLoad. doLoad skips an id that is cached and
 * fresh or already loading, and queues the request once five loads are in flight. Otherwise it
 * starts an AdLoadController5, whose callbacks store the loader with a timestamp. Each completion
 * clears the id's active entry, starts the next queued request, and may reload expired loaders
 * once nothing is active or queued. Consumers read loaders through getLoader or takeLoader, which
 * hide entries older than the shared expiry interval.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton; all state is per instance except expiryMillis, which is static and so shared by every
 * expiry and refresh check.
 */
public class AdPreloader {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AdPreloader instance;
    /**
     * Ready loaders by ad id; written by the load-success callback and removed by takeLoader and
     * removeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaders;
    /**
     * Epoch milliseconds at which each id's loader was stored; isExpired treats an id with no
     * entry as expired, and takeLoader and removeLoader leave the entry in place.
     */
    private ConcurrentMap<String, Long> loadTimes;
    /**
     * Requests whose load is in flight, compared by their content string; additions, removals and
     * membership scans hold lock.
     */
    private volatile Set<TextHolder> activeRequests;
    private ReadWriteLock lock;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cap on concurrent loads; doLoad queues a request once activeRequests holds this many.
     */
    private static final int MAX_ACTIVE = 5;
    /**
     * Default 45 minutes, used both as the age at which a loader expires and as the minimum gap
     * between idle refreshes.
     */
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45L);
    /**
     * FIFO of requests refused because of MAX_ACTIVE; each load completion polls at most one of
     * them.
     */
    private Queue<TextHolder> waitingQueue;
    /**
     * Starts at 0, so the first idle refresh always passes the interval check.
     */
    private volatile long lastRefreshTime;

    private AdPreloader() {
        this.loaders = new ConcurrentHashMap<>();
        this.loadTimes = new ConcurrentHashMap<>();
        this.activeRequests = new HashSet<>();
        this.lock = new ReentrantReadWriteLock();
        this.waitingQueue = new LinkedBlockingQueue<>();
    }

    /**
     * The unsynchronized null check keeps the common path lock-free, and the second check inside
     * the class lock stops two racing threads from each creating an instance.
     */
    public static AdPreloader getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    try {
                        instance = new AdPreloader();
                    } catch (Throwable th) {
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis2 > 1715329322487L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw th;
                    }
                }
            }
        }
        AdPreloader adPreloader = instance;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715329322487L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPreloader;
    }

    /**
     * A null or empty list does nothing. Each id goes through loadAd on its own, so for a list
     * like [a, a] the first starts a load and the second is skipped by hasActiveRequest while that
     * load is in flight.
     */
    public void preload(Activity context, List<String> adIds) {
        long j = System.currentTimeMillis();
        if (adIds != null && !adIds.isEmpty()) {
            for (String id : adIds) {
                loadAd(context, new TextHolder(id));
            }
        }
        long j1 = System.currentTimeMillis() - j;
        if (j1 > 1715329322488L) {
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ordinary entry point; it always passes ready=false to doLoad.
     */
    public void loadAd(Activity context, TextHolder marketing) {
        long j = System.currentTimeMillis();
        doLoad(context, marketing, false);
        long j1 = System.currentTimeMillis() - j;
        if (j1 > 1715329322488L) {
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored loader is expired; an expired
     * entry stays in the map until a reload replaces it or it is removed.
     */
    public AdLoader getLoader(String id) {
        long j = System.currentTimeMillis();
        AdLoader loader = loaders.get(id);
        if (loader == null || isExpired(id)) {
            long j1 = System.currentTimeMillis() - j;
            if (j1 > 1715329322488L) {
                System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Hands a loader to one caller by removing it, so a second takeLoader for the same id gets
     * null until a new load succeeds. Freshness comes from getLoader, so an expired loader is
     * never taken. Its load time stays behind until a later successful load overwrites it.
     */
    public AdLoader takeLoader(String id) {
        long j = System.currentTimeMillis();
        if (id == null) {
            long j1 = System.currentTimeMillis() - j;
            if (j1 > 1715329322488L) {
                System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = getLoader(id);
        if (loader != null) {
            AdLoader removed = loaders.remove(id);
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1715329322488L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return removed;
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1715329322488L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Removes the mapping only when it still refers to this exact instance (reference comparison),
     * so a caller holding an old loader cannot evict a newer one stored under the same id;
     * loadTimes is untouched.
     */
    public void removeLoader(String id, AdLoader loader) {
        long j = System.currentTimeMillis();
        if (loaders.get(id) == loader) {
            loaders.remove(id);
        }
        long j1 = System.currentTimeMillis() - j;
        if (j1 > 1715329322488L) {
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in order: usable activity, fresh cache, same id already in flight, concurrency
     * cap; the first that applies ends the call.
     */
    public void doLoad(Activity activity, TextHolder request, boolean ready) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Without an activity or application context no controller is built and the request is
        // neither marked active nor queued, so it is dropped.
        if (activity == null || activity.getApplicationContext() == null) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715329322488L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        final String adId = request.getContent();
        // A still valid cached loader makes a new load unnecessary
        AdLoader cached = loaders.get(adId);
        // Uses the same expiry as getLoader, so a stale cached loader falls through here and is
        // loaded again.
        if (cached != null && !isExpired(adId)) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long j2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (j2 > 1715329322488L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Only active requests are compared; an id that is merely waiting in the queue is not
        // found, so it can be queued more than once, and each copy later runs through doLoad,
        // which skips it if a load has cached it meanwhile.
        if (hasActiveRequest(request)) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long j3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (j3 > 1715329322488L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Too many loads running: park the request until one finishes
        if (activeRequests.size() >= MAX_ACTIVE) {
            // Example: with five distinct ids loading, a sixth lands here; when any of the five
            // completes, dispatchNext polls it and runs it through doLoad again from the top.
            enqueueRequest(request);
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long j4 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (j4 > 1715329322488L) {
                System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        // shown is always set true; ready carries the caller's flag, which is false when reached
        // through loadAd.
        AdViewState viewState = new AdViewState();
        viewState.setShown(true);
        viewState.setReady(ready);
        final AdLoadController5 adLoadController5 = new AdLoadController5(activity, request, viewState);
        // Both callbacks clean up in the same order: the id's active entry is cleared before
        // dispatchNext so the freed slot no longer counts against MAX_ACTIVE, then triggerRefresh,
        // which acts only when nothing is active or queued.
        adLoadController5.bindListener(new EmptyAdEventListener() {
            @Override
            public void onAdLoaded() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AdLoader loaded = adLoadController5.getLoader();
                // When the controller reports success without a loader, nothing is stored and none
                // of the cleanup below runs.
                if (loaded != null) {
                    getLoaders(AdPreloader.this).put(adId, loaded);
                    // Written just after the loader; until this line runs, getLoader judges the id
                    // by its previous time, or treats it as expired if there is none.
                    getLoadTimes(AdPreloader.this).put(adId, System.currentTimeMillis());
                    Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                    removeRequests(AdPreloader.this, adId);
                    AdPreloader.dispatchNext(AdPreloader.this);
                    AdPreloader.triggerRefresh(AdPreloader.this);
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715329322487L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long j2 = System.currentTimeMillis();
                // A failure stores nothing, so any earlier loader for this id stays in the map as
                // it was.
                removeRequests(AdPreloader.this, adId);
                AdPreloader.dispatchNext(AdPreloader.this);
                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                AdPreloader.triggerRefresh(AdPreloader.this);
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1715329322487L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Marked active before lockAndLoad, so a second doLoad for the same id during the load is
        // skipped and the callbacks' removeRequests finds an entry to clear.
        addActiveRequest(request);
        adLoadController5.lockAndLoad();
        long j5 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j5 > 1715329322488L) {
            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches by content string rather than object identity, so two TextHolder instances with the
     * same id count as one request. The read lock lets checks run together while excluding add and
     * remove.
     */
    private boolean hasActiveRequest(TextHolder marketing) {
        long j = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            Iterator<TextHolder> iterator = activeRequests.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getContent().equals(marketing.getContent())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1715329322487L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addActiveRequest(TextHolder marketing) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(marketing);
        } finally {
            lock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715329322487L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removes every entry with this id, duplicates included. Matches are collected first and
     * removed afterwards, because removing from a HashSet during a for-each over it throws
     * ConcurrentModificationException.
     */
    private void removeActiveByKey(String id) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TextHolder> toRemove = new ArrayList<>();
            Set<TextHolder> set = activeRequests;
            for (TextHolder request : set) {
                if (request.getContent().equals(id)) {
                    toRemove.add(request);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715329322487L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The queue was created without a capacity, so its bound is Integer.MAX_VALUE.
     */
    private void enqueueRequest(TextHolder marketing) {
        long j = System.currentTimeMillis();
        waitingQueue.add(marketing);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at most one queued request. With no top activity the queue is left as is and the
     * request waits for a later completion. A polled request with empty content is discarded.
     */
    private void showNextPending() {
        long j = System.currentTimeMillis();
        Activity context = SdkCore.getTopActivity();
        if (context != null) {
            TextHolder marketing = waitingQueue.poll();
            if (marketing != null && !TextUtils.isEmpty(marketing.getContent())) {
                loadAd(context, marketing);
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A loader counts as expired when it was never stored or is older than expiryMillis
    private boolean isExpired(String id) {
        long j = System.currentTimeMillis();
        Long time = loadTimes.get(id);
        // Example with the 45-minute default: a loader stored at time t is fresh at t+44 min and
        // expired from t+45 min on, since the test is >=; with expiryMillis 0 every stored id is
        // expired at once.
        boolean z = time == null || System.currentTimeMillis() - time >= expiryMillis;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322487L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Reloads expired loaders only when the preloader is idle: at least expiryMillis since the
     * last refresh, nothing active and nothing queued.
     */
    private void refreshIdleLoaders() {
        long j = System.currentTimeMillis();
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (jCurrentTimeMillis - lastRefreshTime < expiryMillis || activeRequests.size() != 0 || waitingQueue.size() != 0) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1715329322488L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger2.infoMessage(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recorded before the loop, so a refresh triggered by the completions of the reloads
        // started below is held back by the interval check.
        lastRefreshTime = jCurrentTimeMillis;
        // A key whose loader is null is skipped by the oldLoader check, and each reload needs a
        // top activity. Reloads go through loadAd, so after five have started the rest are queued
        // and drained one per completion; each old loader stays mapped until a successful load
        // replaces it.
        for (String id : loaders.keySet()) {
            if (loaders.get(id) == null || isExpired(id)) {
                Activity context = SdkCore.getTopActivity();
                if (context != null) {
                    AdLoader oldLoader = loaders.get(id);
                    if (oldLoader != null) {
                        loadAd(context, oldLoader.getTextHolder());
                    }
                }
            }
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1715329322488L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors give the anonymous listener in doLoad access to this instance's maps
     * and helpers.
     */
    public static ConcurrentMap getLoaders(AdPreloader adPreloader) {
        long j = System.currentTimeMillis();
        ConcurrentMap result = adPreloader.loaders;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConcurrentMap getLoadTimes(AdPreloader adPreloader) {
        long j = System.currentTimeMillis();
        ConcurrentMap result = adPreloader.loadTimes;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void removeRequests(AdPreloader adPreloader, String id) {
        long j = System.currentTimeMillis();
        adPreloader.removeActiveByKey(id);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchNext(AdPreloader adPreloader) {
        long j = System.currentTimeMillis();
        adPreloader.showNextPending();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerRefresh(AdPreloader adPreloader) {
        long j = System.currentTimeMillis();
        adPreloader.refreshIdleLoaders();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322488L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the static expiryMillis, changing both loader expiry and the refresh throttle;
     * stored times are judged by the new value from the next check. Example: 30 gives 1,800,000
     * ms, while 0 makes every stored loader expired and drops the time condition from the refresh
     * check.
     */
    public void setRefreshIntervalMinutes(int minutes) {
        long j = System.currentTimeMillis();
        expiryMillis = TimeUnit.MINUTES.toMillis(minutes);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1715329322487L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
