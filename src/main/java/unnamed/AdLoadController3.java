/*
 * Drives one ad placement for a page record on top of the inherited waterfall, using the inherited
 * head/tail chain, loaded flag, listener and logBuffer. create builds the controller and binds one
 * loader as both head and tail. The load callbacks (onLoadStarted, doLoad) pass a finished loader
 * to applyLoader, which sets loaded and notifies the listener on the main thread. isReady and show
 * inspect the first loader; when it has been shown or has expired, they drop it, move a
 * replacement to the head and run again. show then either reports a fill or has the ad pool take
 * the loader over and show the ad. Each method is wrapped in a timing block that prints the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController3 extends AdWaterfall2 {

    /**
     * Construction and attachment are split so that attachLoader runs only after the superclass
     * constructor has set up the inherited head, tail and logBuffer fields.
     */
    public static AdLoadController3 create(PageRecord context, AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoadController3 controller = new AdLoadController3(context);
        controller.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        // The timing block used everywhere: it measures wall-clock milliseconds since the method
        // began and prints them with a decoded suffix only when they exceed the fixed threshold;
        // it never changes the result.
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * cacheKey and bidMode are read after super(context), so logTag holds whatever values the base
     * constructor gave them.
     */
    public AdLoadController3(PageRecord context) {
        super(context);
        String defaultMode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The empty initial value is always overwritten, since both branches assign mode.
        String mode = "";
        if (AdConfig6.isEnabled()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mode = defaultMode;
        }
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidMode + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Sets the loaded flag from the finished loader's succeeded flag and notifies the listener.
     * When the waterfall is empty it returns first, so loaded and the listener stay untouched.
     */
    private void applyLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.succeeded) {
            loaded = true;
            // The head loader is used only to build the log text; a null head leaves msg empty.
            AdLoader l = takeFirstLoader();
            String msg = "";
            if (l != null) {
                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), bidded);
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, bidded);
            // loaded is already true before this posted callback runs, so an isReady or show call
            // made in between sees the success. Listener callbacks run on the main thread whatever
            // thread delivered the result.
            ThreadUtils2.runOnMainThread(() -> {
                notifyLoaded();
            });
        } else {
            loaded = false;
            ThreadUtils2.runOnMainThread(this::notifyFailed);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Without a listener this does nothing beyond the timing block.
     */
    private void notifyFailed() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded() {
        long start = System.currentTimeMillis();
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onLoadStarted ignores a null head, so running this on a cleared chain is a no-op.
     */
    private void reloadCurrent() {
        long start = System.currentTimeMillis();
        onLoadStarted(head);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loader first becomes both head and tail. An owner that is null, or that is not an
     * AdLoadController3, makes this controller take the loader: it logs, drops it, sets it again
     * as head and tail whatever dropLoader changed, and sets this as owner. A loader already owned
     * by any AdLoadController3, even another instance, keeps that owner.
     */
    private void attachLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        head = loader;
        tail = loader;
        if (loader.getOwner() == null || !(loader.getOwner() instanceof AdLoadController3)) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader);
            head = loader;
            tail = loader;
            loader.setOwner(this);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overridden with no work beyond timing, so the base class refill does not run for this
     * controller.
     */
    @Override
    public void startRefill() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overridden with no work beyond timing, so the base class completion step does not run here.
     */
    @Override
    public void onLoadFinished() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false with no head. A head that is not cached, preloaded or bidding counts as ready
     * without further checks; one that is counts as ready only while it is unshown and unexpired.
     * A stale head is swapped for a replacement of the same bidding kind, and the check runs
     * again. Example: a preloaded head that was already shown makes pollLoader(false) return n; l
     * is dropped, n moves to head and isReady tests n, returning true if n is fresh.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader l = takeFirstLoader();
        if (l == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if ((l.isCached() || l.isPreloaded() || l.isBidding()) && (l.hasShown() || LoaderEntry.isLoaderExpired(l))) {
            // A null poll result means nothing can replace the stale head, so the answer is false
            // and the stale head stays in place.
            AdLoader n = pollLoader(l.isBidding());
            if (n != null) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + n.getPositionId(), bidded);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(l);
                moveToHead(n);
                boolean g = isReady();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return g;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Needs a prior successful load: with loaded false the listener gets error -500. Otherwise the
     * head loader is checked, replaced if stale, then shown through the pool or reported as a
     * fill.
     */
    @Override
    public void show(Activity context, int orientation) {
        long start = System.currentTimeMillis();
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        if (loaded) {
            AdLoader l = takeFirstLoader();
            // With no head, a cancelled pool gets onCancel with code 506; any other state gets
            // error 509 through notifyListener.
            if (l == null) {
                if (getAdPool() != null && getAdPool().isCancelled() && listener != null) {
                    listener.onCancel(new AdErrorInfo2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322648L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                notifyListener(new AdErrorInfo2(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Ownership is claimed before the stale checks, so a head taken from elsewhere is
            // bound here even if it is then dropped.
            l.setOwner(this);
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            boolean shown = l.hasShown();
            boolean expire = LoaderEntry.isLoaderExpired(l);
            // msg records whether the head was shown or expired; shown wins when both hold. It
            // also becomes the reason for error 503 when no replacement exists.
            if (shown || expire) {
                String msg;
                if (shown) {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                Logger2.info(logKey, logTag + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId(), bidded);
                dropLoader(l);
                // The replacement is taken from the same bidding kind as the dropped head.
                AdLoader ll = takeLoader(l.isBidding(), true);
                // the same loader is no replacement
                if (ll == l) {
                    ll = null;
                }
                // With a replacement, the old head is removed, the new one is moved to the head,
                // and show runs again with the same arguments. This repeats until a fresh head is
                // found or no replacement remains.
                if (ll != null) {
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ll.getPositionId(), bidded);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(l, false);
                    moveToHead(ll);
                    show(context, orientation);
                } else {
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                    // Without a replacement, a cancelled pool turns the failure into onCancel 506.
                    // Otherwise the head's error message is set and error 503 is sent.
                    if (getAdPool() != null && getAdPool().isCancelled() && listener != null) {
                        l.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onCancel(new AdErrorInfo2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715329322648L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    l.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    notifyListener(new AdErrorInfo2(503, msg));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId());
            // The cache status decides how findNextLoader or findLoaders choose the loader to
            // show.
            boolean isLoaded = AdLoaderCache5.isLoaded(l);
            AdLoader next;
            // Normal path: a better next loader takes the head; the current one is dropped and,
            // unless it is already cached, stored under sourceKey so the pool can keep it.
            if (!debugMode) {
                next = findNextLoader(l, isLoaded);
                if (next != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(l);
                    moveToHead(next);
                    if (!l.isCached()) {
                        storeLoader(sourceKey, l);
                        getAdPool().cacheLoaderStore(sourceKey);
                    }
                    Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no next loader, a still-valid cache means the current loader is
                    // released if cached, its stats are reported, loaded is cleared and the
                    // listener gets onCancel -500. An invalid cache falls back to showing the
                    // current loader itself.
                    boolean valid = AdLoaderCache5.isCacheValid(l);
                    if (valid) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger2.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (l.isCached()) {
                            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            l.release();
                        }
                        EventReporter.reportWithIndex(l.getStats(), 1);
                        // With loaded cleared, later show calls go straight to error -500 until
                        // applyLoader records a new success.
                        loaded = false;
                        if (listener != null) {
                            listener.onCancel(new AdErrorInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715329322648L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        next = l;
                    }

                }
            } else {
                // Debug path: findLoaders returns a pair, index 0 the loader to show and index 1 a
                // predecessor for AdLoaderHelper.loadAd. Unlike the normal path, a cached current
                // loader is released before the swap, and stats are reported on a valid cache even
                // when a next loader exists.
                AdLoader[] pair = findLoaders(l, isLoaded);
                next = pair[0];
                AdLoader pre = pair[1];
                if (next != null) {
                    if (l.isCached()) {
                        l.release();
                    }
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(l);
                    moveToHead(next);
                    if (!l.isCached()) {
                        storeLoader(sourceKey, l);
                        getAdPool().cacheLoaderStore(sourceKey);
                    }
                    boolean valid = AdLoaderCache5.isCacheValid(l);
                    if (valid) {
                        EventReporter.reportWithIndex(l.getStats(), 1);
                    }
                    Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean valid = AdLoaderCache5.isCacheValid(l);
                    if (valid) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger2.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (l.isCached()) {
                            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            l.release();
                        }
                        EventReporter.reportWithIndex(l.getStats(), 1);
                        loaded = false;
                        if (listener != null) {
                            listener.onCancel(new AdErrorInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715329322648L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        next = l;
                    }

                }
                // When the pool exists and isLoaderBelowLimit is false for next, loadAd is called
                // with next, the current loader and the predecessor before the final step below.
                if (adPool != null && !adPool.isLoaderBelowLimit(null, next)) {
                    AdLoaderHelper.loadAd(next, l, pre);
                }
            }
            // Final step: with no pool, or while isLoaderBelowLimit holds, only a fill is reported
            // for next. Otherwise the pool takes over next, and the new loader it returns is owned
            // by this controller and shown in the activity.
            if (adPool == null || adPool.isLoaderBelowLimit(null, next)) {
                reportFill(next);
            } else {
                AdLoader n = next.takeOver(getAdPool(), placementId, listener);
                n.setOwner(this);
                n.showAd(context);
            }
        } else {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            notifyListener(new AdErrorInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless loaded. With a head, its pickLoader result is returned. With no head, a
     * non-bidding loader is polled only when analyze is true, moved to the head and read back
     * through takeFirstLoader.
     */
    @Override
    public AdLoader lookupLoader(boolean analyze) {
        long start = System.currentTimeMillis();
        if (loaded) {
            if (head != null) {
                AdLoader l = head.pickLoader();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return l;
            }
            if (!analyze) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader l = pollLoader(false);
            if (l != null) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId(), bidded);
                moveToHead(l);
                l = takeFirstLoader();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return l;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null loader is ignored; otherwise its result goes through applyLoader.
     */
    @Override
    public void onLoadStarted(AdLoader l) {
        long start = System.currentTimeMillis();
        if (l == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        applyLoader(l);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loader must be non-null: unlike onLoadStarted there is no guard before getCodeId.
     */
    @Override
    public void doLoad(AdLoader l) {
        long start = System.currentTimeMillis();
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        applyLoader(l);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty waterfall does nothing. Otherwise the head's position is logged and reloadCurrent
     * is dispatched on the main thread; it reads head when it runs, not when it is dispatched.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPositionId());
        ThreadUtils2.dispatchOnMain(() -> {
            reloadCurrent();
        }, false);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
