/*
 * Reacts to ad lifecycle callbacks by reading and setting flags on a shared AdLoadController2
 * session and asking it to load again. Showing an ad starts a first load only if none was
 * requested and not every loader is ready. Expiry and destruction clear the loaded flag and
 * reload, using startLoading in debug mode and runDeferredLoad otherwise. The dismiss task wraps
 * loadAd, which records whether a loader is available before it reloads. Each callback times
 * itself and prints the elapsed milliseconds when they pass a fixed limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告生命周期监听器
 */
public class AdLoadController4 implements AdLifecycleListener {

    public AdLoadController4(AdLoadController2 controller) {
        this.session = controller;
    }

    /**
     * The session whose flags every callback reads and writes; the listener keeps no state of its
     * own.
     */
    private final AdLoadController2 session;

    @Override
    public void onAdShown() {
        long perfStart = System.currentTimeMillis();
        // Setting requested before startLoading makes later onAdShown calls skip the load, so this
        // path starts loading at most once unless other code resets requested.
        if (!session.requested && !session.allLoadersReady()) {
            session.requested = true;
            Logger2.debugSplit(session.logKey, session.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 启动加载
            session.startLoading();
        }
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322659L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long perfStart = System.currentTimeMillis();
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322659L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long perfStart = System.currentTimeMillis();
        // With a fallback controller it is destroyed and the cache-mode and attached flags are
        // left unchanged; without one, both flags are set to true.
        if (session.fallbackController != null) {
            session.fallbackController.destroy();
        } else {
            session.isCacheMode = true;
            session.attached = true;
        }
        // When every loader is ready, onAdExpired clears loaded and reloads, and false is
        // returned; otherwise true is returned with no reload.
        if (session.isAllReady()) {
            onAdExpired();
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1715329322659L) {
                System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322659L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getDismissTask() {
        long perfStart = System.currentTimeMillis();
        // Creating the task starts nothing: loadAd runs only when the caller runs the returned
        // Runnable.
        Runnable runnable = () -> {
            loadAd();
        };
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322659L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onAdExpired() {
        long perfStart = System.currentTimeMillis();
        // loaded is cleared first, so either load path runs with the session marked as not loaded.
        session.loaded = false;
        if (session.debugMode) {
            session.startLoading();
        } else {
            session.runDeferredLoad();
        }
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322659L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDestroyed() {
        long perfStart = System.currentTimeMillis();
        // releaseHead(true) runs before onAdExpired, so the reload starts only after that release.
        session.releaseHead(true);
        onAdExpired();
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322659L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAd() {
        long perfStart = System.currentTimeMillis();
        // allowFallback is set before either load path runs, so both branches see it as true.
        session.allowFallback = true;
        Logger2.info(session.logKey, session.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + session.sourceKey, session.bidded);
        if (session.debugMode) {
            AdLoader pending = session.findBestLoader();
            // In debug mode loaded records whether findBestLoader returned a loader; the other
            // branch asks hasAvailableLoader instead.
            session.loaded = pending != null;
            session.startLoading();
        } else {
            session.loaded = session.hasAvailableLoader();
            session.runDeferredLoad();
        }
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1715329322659L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
