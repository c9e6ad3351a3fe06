/*
 * Decides whether a waterfall of ad loaders can show an ad, and then shows one. isReady inspects
 * the head loader from lookupLoader, swaps a spent head for a polled alternative and re-checks, or
 * defers to a parent manager. Showing runs through the static runShowFlow, which works on any
 * BaseAdManager. It finds a head loader, falling back to the pool's best cached loaders, and
 * replaces it if it is used or expired. It then asks findNextLoader (sequential) or findLoaders
 * (parallel) for a better one before taking the chosen loader over and showing it, or reporting
 * fill. Each path that gives up without a loader to show reports to the listener through onCancel
 * with a numeric code.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class WaterfallAdController extends BaseAdManager {
    // Picks the loader with the highest eCPM, then bid level, then the latest load time
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long time = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        // Starting from null means an empty list yields null, which runShowFlow treats as having
        // no replacement.
        AdLoader best = null;

        // The outer loop body runs once: the inner loop scans the whole list and the method
        // returns right after it.
        while (true) {
            AdLoader candidate;
            while (iterator.hasNext()) {
                candidate = iterator.next();
                if (best == null) {
                    best = candidate;
                } else if (best.getEcpm() == candidate.getEcpm()) {
                    if (best.getPriority() == candidate.getPriority()) {
                        if (best.getLoadTime() < candidate.getLoadTime()) {
                            best = candidate;
                        }
                    } else if (best.getPriority() < candidate.getPriority()) {
                        best = candidate;
                    }
                } else if (best.getEcpm() < candidate.getEcpm()) {
                    best = candidate;
                }
            }

            time = System.currentTimeMillis() - time;
            if (time > 1715329322651L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return best;
        }
    }

    /**
     * The log tag is built after super(record) so it can include the inherited cacheKey and
     * placementId along with the record's key.
     */
    public WaterfallAdController(PageRecord record) {
        super(record);
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        AdLoader loader = this.lookupLoader(true);
        boolean ready;
        if (loader != null) {
            if ((loader.isLoaded() || loader.isLoading() || loader.hasShown()) && (loader.isUsed() || LoaderEntry.isLoaderExpired(loader))) {
                // Whether the spent loader was shown is passed on so pollLoader can choose its
                // alternative accordingly.
                AdLoader alternative = this.pollLoader(loader.hasShown());
                if (alternative != null) {
                    Logger2.info(this.logTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternative.describe(), this.debugMode);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The spent head is dropped before the alternative is moved to the front, so
                    // the recursive call inspects the alternative as the new head; a run of spent
                    // loaders is walked one by one until one is usable or pollLoader returns null.
                    this.dropLoader(loader);
                    this.moveToHead(alternative);
                    boolean alternativeReady = this.isReady();
                    time = System.currentTimeMillis() - time;
                    if (time > 1715329322651L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return alternativeReady;
                }

                time = System.currentTimeMillis() - time;
                if (time > 1715329322651L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            ready = true;
            time = System.currentTimeMillis() - time;
            if (time > 1715329322651L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ready;
        } else if (this.parent != null) {
            ready = this.parent.isReady();
            time = System.currentTimeMillis() - time;
            if (time > 1715329322651L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ready;
        } else {
            time = System.currentTimeMillis() - time;
            if (time > 1715329322651L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    @Override
    public void show(Activity activity, int showMode) {
        long time = System.currentTimeMillis();
        runShowFlow(this, activity, showMode);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322651L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static so it can drive any BaseAdManager; the recursive manager.show call below re-enters
     * through that manager's own show.
     */
    public static void runShowFlow(BaseAdManager manager, Activity activity, int showMode) {
        long time = System.currentTimeMillis();
        Logger2.infoMessage(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader loader = manager.lookupLoader(true);
        // The best entry of loaderList is computed up front but only used if the head turns out to
        // be used or expired.
        AdLoader replacement = selectBestLoader(manager.loaderList);
        if (manager.loaderList.size() > 0) {
            manager.getAdPool().notifySourceChanged(manager.sourceKey);
        }

        if (loader == null) {
            // With no head loader, the first of the pool's best cached loaders for cacheKey
            // becomes the head and the manager is marked loaded; an empty result leaves loader
            // null and falls to the parent or cancel branches below.
            AdLoader[] candidates = AdLoaderSelector.pickBestLoaders(manager.cacheKey, manager.adPool, null, true, false);
            loader = candidates.length > 0 ? candidates[0] : null;
            if (loader != null) {
                manager.loaded = true;
                manager.moveToHead(loader);
            } else {
                Logger2.infoMessage(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (loader != null) {
            // Ownership is set before any checks, so every branch below that acts on this loader
            // does so with the manager as owner.
            loader.setOwner(manager);
            Logger2.infoMessage(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean unavailable = loader.isUsed();
            boolean expired = LoaderEntry.isLoaderExpired(loader);
            // When the loader is both used and expired, the reason reflects the used case because
            // that test comes first.
            if (unavailable || expired) {
                String reason;
                if (unavailable) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                Logger2.infoMessage(manager.logTag, manager.logTag + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe());
                // The precomputed best candidate is removed from loaderList so it cannot be chosen
                // again; without one, the head is dropped and another loader is taken, and getting
                // the same loader back counts as none.
                if (replacement != null) {
                    manager.loaderList.remove(replacement);
                    Logger2.info(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.describe(), manager.debugMode);
                } else {
                    manager.dropLoader(loader);
                    replacement = manager.takeLoader(loader.hasShown(), true);
                    if (replacement == loader) {
                        replacement = null;
                    }

                    if (replacement != null) {
                        Logger2.info(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.describe(), manager.debugMode);
                    }
                }

                // With a replacement, the old head is removed, the replacement goes to the front
                // and show restarts the whole flow on it; without one, the loader records the
                // reason and the listener gets code 503.
                if (replacement != null) {
                    Logger2.infoMessage(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.describe());
                    manager.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    manager.removeLoader(loader, false);
                    manager.moveToHead(replacement);
                    manager.show(activity, showMode);
                } else {
                    Logger2.infoMessage(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    if (manager.listener != null) {
                        manager.listener.onCancel(new AdErrorInfo2(503, reason));
                    }
                }

                time = System.currentTimeMillis() - time;
                if (time > 1715329322651L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Logger2.debugSplit(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe());
            // The cache's view of whether this loader is loaded decides which next loader is
            // looked for.
            boolean loaded = AdLoaderCache5.isLoaded(loader);
            AdLoader next;
            // Sequential mode: a better next loader replaces the head, and a head that has not
            // loaded is stored back under sourceKey rather than discarded, followed by a pool
            // notification.
            if (!manager.parallel) {
                next = manager.findNextLoader(loader, loaded);
                if (next != null) {
                    manager.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    manager.dropLoader(loader);
                    manager.moveToHead(next);
                    if (!loader.isLoaded()) {
                        manager.storeLoader(manager.sourceKey, loader);
                        manager.getAdPool().notifySourceChanged(manager.sourceKey);
                    }

                    Logger2.debugSplit(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No better loader and a valid cache entry ends the show: an unloaded head is
                    // stored back, a loaded one is destroyed, loaded is cleared and the listener
                    // gets -500. Otherwise the current loader itself is shown.
                    if (AdLoaderCache5.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger2.warn(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter.reportWithIndex(loader.getStats(), 1);
                        if (!loader.isLoaded()) {
                            manager.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            manager.dropLoader(loader);
                            manager.storeLoader(manager.sourceKey, loader);
                            manager.getAdPool().notifySourceChanged(manager.sourceKey);
                        } else {
                            Logger2.debugSplit(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        manager.loaded = false;
                        if (manager.listener != null) {
                            manager.listener.onCancel(new AdErrorInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        time = System.currentTimeMillis() - time;
                        if (time > 1715329322651L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    Logger2.debugSplit(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next = loader;
                }
            } else {
                // findLoaders must return an array of at least two entries: index 0 is the loader
                // to show, index 1 a secondary passed to loadAd below.
                AdLoader[] nextLoaders = manager.findLoaders(loader, loaded);
                next = nextLoaders[0];
                AdLoader secondary = nextLoaders[1];
                if (next != null) {
                    // A loaded head is destroyed before it is dropped; only a head that is not
                    // loaded at the check below is stored back for its source.
                    if (loader.isLoaded()) {
                        loader.destroy();
                    }

                    manager.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    manager.dropLoader(loader);
                    manager.moveToHead(next);
                    if (!loader.isLoaded()) {
                        manager.storeLoader(manager.sourceKey, loader);
                        manager.getAdPool().notifySourceChanged(manager.sourceKey);
                    }

                    if (AdLoaderCache5.isCacheValid(loader)) {
                        EventReporter.reportWithIndex(loader.getStats(), 1);
                    }

                    Logger2.debugSplit(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same cancel rules as the sequential branch: store or destroy the head, clear
                    // loaded, report -500 and return.
                    if (AdLoaderCache5.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger2.warn(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter.reportWithIndex(loader.getStats(), 1);
                        if (!loader.isLoaded()) {
                            manager.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            manager.dropLoader(loader);
                            manager.storeLoader(manager.sourceKey, loader);
                            manager.getAdPool().notifySourceChanged(manager.sourceKey);
                        } else {
                            Logger2.debugSplit(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        manager.loaded = false;
                        if (manager.listener != null) {
                            manager.listener.onCancel(new AdErrorInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        time = System.currentTimeMillis() - time;
                        if (time > 1715329322651L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    Logger2.debugSplit(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next = loader;
                }

                // In parallel mode, when a pool exists and next is not below its limit, loadAd
                // runs with next, the old head and the secondary before the takeover below.
                if (manager.getAdPool() != null && !manager.getAdPool().isLoaderBelowLimit(null, next)) {
                    AdLoaderHelper.loadAd(next, loader, secondary);
                }
            }

            // With a pool and next not below its limit, next hands itself over to a new loader
            // bound to the pool's request id and the listener, which is owned by the manager and
            // shown; otherwise only a fill report is made.
            if (manager.getAdPool() != null && !manager.getAdPool().isLoaderBelowLimit(null, next)) {
                AdLoader created = next.takeOver(manager.getAdPool(), manager.getAdPool().getRequestId(), manager.listener);
                created.setOwner(manager);
                created.showAd(activity);
            } else {
                manager.reportFill(next);
            }
        } else if (manager.parent != null) {
            Logger2.infoMessage(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            manager.parent.show(activity, showMode);
        } else {
            Logger2.infoMessage(manager.logTag, manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Nothing to show anywhere: loaded is cleared and the listener gets 509 when a cached
            // placement exists, otherwise 500.
            manager.loaded = false;
            int code;
            String message;
            if (manager.hasCachedPlacement()) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (manager.listener != null) {
                manager.listener.onCancel(new AdErrorInfo2(code, message));
            }
        }

        time = System.currentTimeMillis() - time;
        if (time > 1715329322651L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
