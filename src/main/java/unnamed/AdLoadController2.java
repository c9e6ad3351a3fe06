/*
 * Chooses which AdLoader in the linked chain starting at head is handed to the ad pool. It
 * compares prices among finished and cached loaders, the manager loader currentLoader2, the
 * fallback waterfall's last record and the pool's bid limit. Loader results enter through
 * onLoadStarted, doLoad and processLoader, which pass them to handleAdLoader in debugMode or to
 * handleLoaded otherwise; these in turn schedule loadAd or runAdSelection on the main thread. The
 * flags loaded, loaded2, pendingShow, deferred and isLoaderDisabled carry decisions between
 * passes, while loaderFlags and two main-looper handlers hold bidding timeouts and delayed
 * restarts. Configuration arrives as AdConfig2 through update, and subclasses supply swapLoaders.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载器的抽象基类
 * <p>
 * 遍历并处理广告加载器链表，同时作为观察者响应配置消息。
 * </p>
 */
public abstract class AdLoadController2 extends AdWaterfall2 implements Observer {


    public static final int NONE = -1;
    /**
     * Caps the number of chain nodes visited by findBestLoader(), allLoadersReady and
     * isChainValid; those methods never examine nodes past the 25th.
     */
    private static final int LIMIT = 25;
    /**
     * Message code posted by sendLoaderDelayed and handled by messageHandler; handleAdLoader
     * removes pending messages of this code (written there as the literal 1) for a loader once
     * that loader reports.
     */
    public static final int STATE_ACTIVE = 1;

    /**
     * Bidding loader whose result is still owed after a selection pass; set by runAdSelection and
     * loadAd, replayed by deferLoad() and matched by handleLoaded.
     */
    private AdLoader delayedLoader;
    private boolean ready = false;

    /**
     * Set by applySelection: true when the handed-in manager is null or has no first loader, so
     * there is no currentLoader2 to weigh a new loader against.
     */
    public boolean isCacheMode;
    /**
     * Set by both deferLoad overloads once their mainHandler delay has fired; handleLoaded then
     * treats a result for delayedLoader as a replay and only records it in loaderList.
     */
    public boolean deferred;
    /**
     * Becomes true in applySelection and is never reset in this class; before that, selection
     * compares only against minPrice (loadAd) or fallbackController's record (runAdSelection).
     */
    public boolean attached;

    /**
     * Manager handed in by applySelection; startRefill and tryLoadAd read its cancelled and
     * validateChain state before letting the pool request a load.
     */
    public BaseAdManager currentLoader;
    /**
     * First loader of currentLoader and the price a new best loader must match or beat;
     * applySelection leaves it non-null whenever isCacheMode is false.
     */
    public AdLoader currentLoader2;
    /**
     * Server-bidding loader that runAdSelection took out of the chain while its result is owed;
     * handleLoaded stores it on success and clears this field.
     */
    private AdLoader currentLoader3;

    /**
     * Carries the delayed deferLoad runnables and the dismiss task; many paths call
     * removeCallbacksAndMessages(null) on it, which cancels every pending item at once once a
     * decision is made.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Delivers the bidding timeouts queued by sendLoaderDelayed: when a STATE_ACTIVE message
     * fires, the loader's flag becomes TRUE, which allLoadersReady accepts as ready for a cached
     * loader even though it has not finished.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Like every method in this class, this measures its own wall-clock time and prints it
            // only when it exceeds a fixed threshold; the check never changes the result or the
            // state.
            final long l = System.currentTimeMillis();
            switch (msg.what) {
                case STATE_ACTIVE:
                    AdLoader obj = ((AdLoader) msg.obj);
                    // Goes through the static accessor to reach the enclosing instance's private
                    // map; the put overwrites the FALSE that handleAdLoader stored when it armed
                    // the timeout.
                    getLoaderFlags(AdLoadController2.this).put(obj, true);
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getAdSource().getCategory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                    break;
            }
            final long d = System.currentTimeMillis() - l;
            if (d > 1715329322625L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Per-loader timeout state: no entry means no timeout armed, FALSE means armed and still
     * waiting, TRUE means the delay elapsed before the loader reported.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    /**
     * Passes the page record to AdWaterfall2 and sets up nothing else, so setStrategy, setParent2
     * and applySelection provide the remaining collaborators later.
     */
    public AdLoadController2(PageRecord params) {
        super(params);
    }

    /**
     * Set once a load cycle has handed a loader to the pool; while true, runAdSelection, loadAd
     * and setMinPrice only refresh the pool's cache instead of choosing again. restartLoad is the
     * only place here that clears it.
     */
    public boolean loaded2;
    /**
     * Set when the chosen head is a bidding loader whose ad is still owed; runAdSelection then
     * parks it in delayedLoader, and startRefill holds back until loaded2 is set with a head
     * loader or isLoaderDisabled is set.
     */
    private boolean pendingShow;

    /**
     * Receives the shown, destroyed and expired signals and supplies isReady and the dismiss task
     * used by destroy; the calls on it have no null check.
     */
    private AdLifecycleListener retryController;
    /**
     * When true, validateChain is not required before selecting, handlers refill straight away
     * instead of comparing prices, and processLoader zeroes the loader's ecpm.
     */
    public boolean allowFallback;
    /**
     * Other waterfall whose last record (a first and a last loader) runAdSelection checks before
     * an unattached controller may take over; also released together with this one.
     */
    public AdWaterfall2 fallbackController;
    /**
     * Price floor for loadAd while not attached; the default -1 makes loadAd return without
     * choosing until setMinPrice stores a non-negative value.
     */
    private double minPrice = -1;
    public boolean completed = false;

    /**
     * Set by restartLoad and never cleared here; makes runAdSelection skip findBestLoader2 and
     * treat the chain as having no best loader.
     */
    private boolean isLoaderDisabled;
    private boolean usesAdController;

    // Picks the best loader other than the given one: a ready loader that beats the best
    // finished one so far is returned at once, otherwise the highest-priced finished one.
    private AdLoader findBestLoader(AdLoader aLoader) {
        long l = System.currentTimeMillis();

        final AdLoader head = this.head;

        // An empty chain yields null, so the callers fall back to currentLoader2 or the fallback
        // replacement as the backup.
        if (head == null) {
            long d = System.currentTimeMillis() - l;
            if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return null;
        }

        AdLoader bestLoader = null;
        AdLoader current = head;
        while (current != null) {
            // The loader being backed up is skipped so it can never become its own backup.
            if (current == aLoader) {
                current = current.getNext();
                continue;
            }
            // An active, loaded loader ends the search at once when it is the first priced one or
            // is priced above the best finished loader so far. Example: finished A at 2.0, then
            // loaded B at 3.0 returns B; a loaded B at 1.0 is passed over and the scan goes on.
            if (current.isActive() && current.isLoaded()) {
                if ((bestLoader == null) && current.bidEcpm != null) {
                    bestLoader = current;
                    break;
                } else if ((current.bidEcpm != null) && (current.bidEcpm  > bestLoader.bidEcpm)) {
                    bestLoader = current;
                    break;
                }
            }
            // Finished, succeeded loaders only raise the running best; a strictly higher price is
            // needed, so among equal prices the earliest in the chain wins, and a null bidEcpm is
            // never chosen.
            if (current.finished && current.succeeded) {
                if ((bestLoader == null) && current.bidEcpm != null) {
                    bestLoader = current;
                } else if ((current.bidEcpm != null) && (current.bidEcpm > bestLoader.bidEcpm)) {
                    bestLoader = current;
                }
            }
            current = current.getNext();
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return bestLoader;
    }

    /**
     * True only when no loader can still produce an ad: each one has finished without success and
     * none is active, loaded and loading; an empty chain also returns true. Unlike isChainValid,
     * this walk has no 25-node cap.
     */
    private boolean isQueueEmpty() {
        long l = System.currentTimeMillis();

        AdLoader current = head;
        while (current != null) {
            // A loader that is still busy blocks the answer even when it is also marked finished.
            if (current.isActive() && current.isLoaded() && current.isLoading()) {
                long d = System.currentTimeMillis() - l;
                if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            if (current.finished) {
                if (current.succeeded) {
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return false;
                }
                current = current.getNext();
            } else {
                long d = System.currentTimeMillis() - l;
                if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715329322626L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    /**
     * Runs from the mainHandler delay that runAdSelection posts when the next loader is a
     * server-bidding one without a result; deferred is set first so that handleLoaded, reached
     * through doLoad, takes its replay branch instead of entering selection again.
     */
    private void deferLoad() {
        long l = System.currentTimeMillis();
        deferred = true;
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        // doLoad routes delayedLoader through handleAdLoader or handleLoaded by debugMode and may
        // also ask for a refill.
        doLoad(delayedLoader);
        long d = System.currentTimeMillis() - l;
        if (d > 1715329322627L) {System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    // Picks the best loader, weighs it against the fallback controller's record, the bid limit
    // and the current loader, then refills the cache and reports the source.
    private void runAdSelection() {
        long startMillis = System.currentTimeMillis();
        // After a completed cycle no new choice is made; currentLoader2 is only pushed back to its
        // own waterfall, unless it already sits at the head here.
        if (this.loaded2) {
            if (this.currentLoader2 != null) {
                AdLoader loader = takeFirstLoader();
                if (loader != null && loader == this.currentLoader2) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (this.currentLoader2.getOwner() != null) {
                    // Returns the manager loader to its owner's store under this controller's
                    // sourceKey and refreshes that owner's cache, so it stays reachable after
                    // another loader won the head.
                    this.currentLoader2.getOwner().storeLoader(this.sourceKey, this.currentLoader2);
                    if (this.currentLoader2.getController() != null) {
                        this.currentLoader2.getController().cacheLoaderStore(this.sourceKey);
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Selection runs only when falling back, during a deferred replay or when validateChain
        // passes; otherwise the pass only logs.
        if (this.allowFallback || this.deferred || this.validateChain()) {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // After restartLoad the chain is treated as having no best loader, so the code below
            // falls back to currentLoader2 or requestAndDisplay.
            AdLoader bestLoader = this.isLoaderDisabled ? null : this.findBestLoader2();
            if (bestLoader == null) {
                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
            }

            AdLoader replacement = null;
            boolean replaced = false;
            // Without a manager loader, the best loader must beat fallbackController's last
            // record; with no best loader, no fallback waterfall or a lost comparison, replaced
            // stays false and the method returns with nothing changed.
            if (!this.attached) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                if (bestLoader != null && this.fallbackController != null) {
                    AdRecord record = this.fallbackController.getLastRecord();
                    // record.first is the other waterfall's chosen loader and record.last its
                    // backup; replacement starts as that backup.
                    AdLoader head = record.first;
                    replacement = record.last;
                    double bestPrice = bestLoader.getEcpm();
                    if (head != null) {
                        double previousPrice = head.getEcpm();
                        Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + previousPrice);
                        // Matching or beating the other head takes over, and that head becomes the
                        // backup candidate. Example: best 3.0 against head 2.5 gives replaced =
                        // true and replacement = head.
                        if (bestPrice >= previousPrice) {
                            replaced = true;
                            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            replacement = head;
                        } else if (!head.succeeded) {
                            if (replacement == null) {
                                replaced = true;
                                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                replacement = null;
                            } else {
                                double secondaryPrice = replacement.getEcpm();
                                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice);
                                if (bestPrice >= secondaryPrice) {
                                    replaced = true;
                                    Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    replacement = null;
                                }
                            }
                        } else {
                            // A succeeded head priced above the best keeps its place, and replaced
                            // stays false.
                            replacement = null;
                        }
                    } else if (replacement != null) {
                        double secondaryPrice = replacement.getEcpm();
                        Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice);
                        if (bestPrice >= secondaryPrice) {
                            replaced = true;
                            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            replacement = null;
                        }
                    } else {
                        replacement = null;
                    }
                }

                if (!replaced) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (bestLoader != null) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                // While the pool is not showing, the best loader always goes on to display
                // handling; while it is showing, the pool's bid limit decides.
                boolean showDisplay = !this.adPool.isShowing();
                boolean showing = this.adPool.isShowing();
                Double bidLimit = this.adPool.getBidLimitEcpm();
                if (showing) {
                    // A best loader priced under the bid limit loses: each bidding loader from it
                    // to the end of the chain is told its bid failed (server bidding always,
                    // others only if they finished with success), releaseHead(false) runs,
                    // pendingShow is cleared and currentLoader2 leaves its owner for the head
                    // here.
                    if (bidLimit != null && bestLoader.getEcpm() < bidLimit) {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        AdLoader loader = bestLoader;
                        while (loader != null) {
                            if (loader.isBidding()) {
                                if (loader.isServerBidding()) {
                                    loader.onBiddingFail(bestLoader);
                                } else if (loader.finished && loader.succeeded) {
                                    loader.onBiddingFail(bestLoader);
                                }
                            }
                            loader = loader.getNext();
                        }

                        this.releaseHead(false);
                        this.loaded = true;
                        this.pendingShow = false;
                        if (this.currentLoader2 != null) {
                            AdWaterfall2 waterfall = this.currentLoader2.getOwner();
                            if (waterfall != null) {
                                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.removeLoader(this.currentLoader2, false);
                            }

                            this.moveToHead(this.currentLoader2);
                        }
                    } else {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getBidLimitEcpm(), this.bidded);
                        // No bid limit, or a best loader at or above it, falls through to display
                        // handling.
                        showDisplay = true;
                    }
                }

                if (showDisplay) {
                    // When an unattached controller took over the other waterfall, or there is no
                    // manager loader in cache mode, the best loader takes the head with a backup
                    // chosen here.
                    if (replaced || this.attached && this.isCacheMode) {
                        if (replaced) {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        }

                        if (this.attached && this.isCacheMode) {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        }

                        AdLoader candidate = this.findBestLoader(bestLoader);
                        // The fallback replacement is used as the backup only when it finished
                        // with success and either no other candidate exists or it is priced
                        // strictly above that candidate; otherwise the best other loader here,
                        // possibly null, is used. Example: replacement 2.5 succeeded, candidate
                        // 2.0 gives the replacement.
                        bestLoader.setBackupLoader(replacement == null || !replacement.finished || !replacement.succeeded
                                || candidate != null && !(replacement.getEcpm() > candidate.getEcpm()) ? candidate : replacement);
                        // A server-bidding head has no ad yet, so pendingShow makes the code after
                        // finalizeLoad wait for it through delayedLoader.
                        if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                            this.pendingShow = true;
                        }

                        this.moveToHead(bestLoader);
                    } else {
                        // Reached only when attached and not in cache mode, so currentLoader2 is
                        // non-null and its price is the bar.
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), this.bidded);
                        // A cheaper best loader leaves currentLoader2 in charge and sets loaded.
                        if (!(bestLoader.getEcpm() >= this.currentLoader2.getEcpm())) {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                            this.loaded = true;
                            if (this.adPool.isShowing()) {
                                // While showing, a cheaper best loader that still clears the bid
                                // limit is taken out of the chain with its backup cleared: a
                                // server-bidding one without a result is parked in currentLoader3
                                // with a delayed restart, and a succeeded non-server one is stored
                                // under sourceKey and its placement cleared.
                                if (this.adPool.getBidLimitEcpm() != null && bestLoader.getEcpm() >= this.adPool.getBidLimitEcpm()) {
                                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getBidLimitEcpm(), this.bidded);
                                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    this.removeLoader(bestLoader, false);
                                    bestLoader.setBackupLoader(null);
                                    if (bestLoader.isServerBidding()) {
                                        if (!bestLoader.succeeded) {
                                            this.loaded2 = true;
                                            this.currentLoader3 = bestLoader;
                                            // If handleLoaded sees currentLoader3 succeed first,
                                            // it empties mainHandler and cancels this restart;
                                            // otherwise deferLoad(loader) drops it and selection
                                            // starts over. loaded2 is set so the other entry
                                            // points wait meanwhile.
                                            this.mainHandler.postDelayed(() -> this.deferLoad(bestLoader), this.timestamp);
                                            ((BiddingAdLoader) bestLoader).releaseAd();
                                        }
                                    } else if (bestLoader.succeeded) {
                                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                                        this.storeLoader(this.sourceKey, bestLoader);
                                        this.clearPlacement(bestLoader);
                                    }
                                }
                            }

                            if (this.currentLoader2 != null) {
                                AdWaterfall2 waterfall = this.currentLoader2.getOwner();
                                if (waterfall != null) {
                                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    waterfall.removeLoader(this.currentLoader2, false);
                                }
                            }

                            this.moveToHead(this.currentLoader2);
                        } else {
                            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                            // A best loader at least as dear as currentLoader2 takes the head; its
                            // backup is the other candidate only when strictly dearer than
                            // currentLoader2, else currentLoader2 itself. Example: current 2.0,
                            // candidate 1.5 gives currentLoader2 as backup.
                            AdLoader candidate = this.findBestLoader(bestLoader);
                            AdLoader current = this.currentLoader2;
                            bestLoader.setBackupLoader(candidate == null || !(candidate.getEcpm() > this.currentLoader2.getEcpm()) ? current : candidate);
                            if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                                this.pendingShow = true;
                            }

                            this.moveToHead(bestLoader);
                        }
                    }
                }
            } else {
                // No best loader: only reachable when attached, since the unattached path returns
                // unless a best loader took over.
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                // With a manager loader, it is moved to the head and loaded is set; in cache mode
                // requestAndDisplay takes over and the pass ends.
                if (!this.isCacheMode) {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey, this.bidded);
                    this.loaded = true;
                    if (this.currentLoader2 != null) {
                        AdWaterfall2 waterfall = this.currentLoader2.getOwner();
                        if (waterfall != null) {
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            waterfall.removeLoader(this.currentLoader2, false);
                        }
                    }

                    this.moveToHead(this.currentLoader2);
                } else {
                    this.requestAndDisplay();
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // finalizeLoad acts at most once per instance, guarded by released, and tells the
            // losing bidders before re-seating the chosen loader.
            this.finalizeLoad();
            if (this.pendingShow) {
                AdLoader next;
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                // getNextLoader returns null unless loaded is set, so a pending show with loaded
                // false finds no next loader and logs a warning.
                next = this.getNextLoader();
                if (next == null) {
                    if (!this.loaded) {
                        Logger2.warn(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    next.markUsed();
                }

                // A server-bidding loader without a result is not handed over yet: it becomes
                // delayedLoader, loaded2 holds off other passes and deferLoad() replays it after
                // timestamp ms; handleLoaded's delayedLoader branch cancels the replay if the real
                // result arrives first.
                if (next instanceof BiddingAdLoader && (next).isBidding() && (next).isServerBidding() && !(next).succeeded) {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                    this.delayedLoader = next;
                    this.loaded2 = true;
                    this.mainHandler.postDelayed(() -> this.deferLoad(), this.timestamp);
                    ((BiddingAdLoader) this.delayedLoader).releaseAd();
                    this.delayedLoader.getStats().setStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Final hand-over: a bidding or cached head is passed with currentLoader2 to the
            // subclass's swapLoaders, then marked used.
            AdLoader swapped = this.takeFirstLoader();
            if (swapped != null) {
                if (swapped.isBidding() || swapped.isCached()) {
                    this.swapLoaders(swapped, this.currentLoader2);
                }

                swapped.markUsed();
            }

            // The refill request goes out before tryFill(swapped), and the head is read again
            // afterwards for the log.
            this.startRefill();
            String fillInfo = "";
            if (swapped != null) {
                fillInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + swapped.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + swapped.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + swapped.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillInfo, this.bidded);
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            this.tryFill(swapped);
            AdLoader refilled = this.takeFirstLoader();
            String refillInfo = "";
            if (refilled != null) {
                refillInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + refilled.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refilled.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refilled.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + refillInfo, this.bidded);
            // notifyAdLoaded is posted, so it reads the head as it stands when the runnable runs;
            // loaded2 then marks the cycle complete and the pool's cache is refreshed.
            ThreadUtils2.runOnMainThread(() -> this.notifyAdLoaded());
            this.loaded2 = true;
            if (this.adPool != null) {
                this.adPool.cacheLoaderStore(this.sourceKey);
            }

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }





    /**
     * Arms a bidding timeout: after timestamp ms messageHandler flags the loader TRUE in
     * loaderFlags, which lets allLoadersReady stop waiting for it. handleAdLoader cancels the
     * message with removeMessages(1, loader) once the loader reports.
     */
    private void sendLoaderDelayed(AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        // Message.obtain binds a pooled message to messageHandler with the loader as obj, which is
        // the object removeMessages(1, loader) matches later.
        Message message = Message.obtain(this.messageHandler, STATE_ACTIVE, loader);
        this.messageHandler.sendMessageDelayed(message, timestamp);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715329322626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Chooses whether the current loader or the best loaded one goes first, then runs the load cycle.
    private void loadAd() {
        long currentTime = System.currentTimeMillis();
        // A completed cycle only refreshes the pool's cache.
        if (this.loaded2) {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdPool() != null) {
                getAdPool().cacheLoaderStore(this.sourceKey);
            }
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without fallback, the chain must pass validateChain before any choice.
        if (!this.allowFallback && !validateChain()) {
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1715329322627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // findBestLoader2 considers every available priced loader; findBestLoader() also requires
        // finished with success and stops after 25 nodes.
        AdLoader findBestLoader2 = findBestLoader2();
        AdLoader findBestLoader = findBestLoader();
        if (findBestLoader == null) {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm());
        }
        boolean useBest;
        boolean useCurrent;
        if (!this.attached) {
            Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double ecpm;
            // Unattached: the best finished loader is used only when a non-negative minPrice has
            // been set and it is priced at or above it. Example: minPrice 1.5, best 2.0 uses it;
            // minPrice -1 returns and waits for setMinPrice.
            if (this.minPrice >= 0.0d && findBestLoader != null && (ecpm = findBestLoader.getEcpm()) >= this.minPrice) {
                Logger2.infoMessage(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                useBest = true;
            } else {
                useBest = false;
            }
            if (!useBest) {
                Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1715329322627L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            useCurrent = false;
        } else {
            boolean hasBestLoader2 = findBestLoader2 != null;
            // Attached: currentLoader2 goes first only outside cache mode and when strictly dearer
            // than the best available priced loader. Example: current 3.0 against best 2.5 gives
            // useCurrent.
            useCurrent = hasBestLoader2 && !this.isCacheMode && this.currentLoader2.getEcpm() > findBestLoader2.getEcpm();
            if (useCurrent) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            } else if (!hasBestLoader2) {
                Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            useBest = false;
        }
        if (useCurrent) {
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            // loaded lets getNextLoader and lookupLoader return the head; currentLoader2 is taken
            // out of its owner's waterfall before it joins this chain.
            this.loaded = true;
            AdWaterfall2 waterfall = this.currentLoader2.getOwner();
            if (waterfall != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                waterfall.removeLoader(this.currentLoader2, false);
            }
            moveToHead(this.currentLoader2);
        } else if (useBest) {
            // A cacheable loader that is already ready counts as a pending show, which is checked
            // again after the switch.
            if (findBestLoader.isCacheable() && findBestLoader.isReady()) {
                this.pendingShow = true;
            }
            moveToHead(findBestLoader);
        } else {
            // Without fallback, loaders that have neither finished nor timed out make the method
            // wait for the next result.
            if (!allLoadersReady() && !this.allowFallback) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1715329322627L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (findBestLoader != null) {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                // In cache mode there is no currentLoader2, so the best finished loader wins
                // outright.
                if (this.attached && this.isCacheMode) {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                    if (findBestLoader.isCacheable() && findBestLoader.isReady()) {
                        this.pendingShow = true;
                    }
                    moveToHead(findBestLoader);
                } else {
                    Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), this.bidded);
                    // Ties go to the best loader. Example: best 2.0 against current 2.0 moves the
                    // best loader to the head.
                    if (findBestLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        if (findBestLoader.isCacheable() && findBestLoader.isReady()) {
                            this.pendingShow = true;
                        }
                        moveToHead(findBestLoader);
                    } else {
                        Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                        this.loaded = true;
                        AdLoader adLoader = this.currentLoader2;
                        if (adLoader != null) {
                            AdWaterfall2 waterfall2 = adLoader.getOwner();
                            if (waterfall2 != null) {
                                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall2.removeLoader(this.currentLoader2, false);
                            }
                        }
                        moveToHead(this.currentLoader2);
                    }
                }
            } else {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                // No finished loader and no manager loader: requestAndDisplay fills or retries,
                // and this pass ends.
                if (this.isCacheMode) {
                    requestAndDisplay();
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1715329322627L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey, this.bidded);
                this.loaded = true;
                AdLoader adLoader2 = this.currentLoader2;
                if (adLoader2 != null) {
                    AdWaterfall2 waterfall3 = adLoader2.getOwner();
                    if (waterfall3 != null) {
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        waterfall3.removeLoader(this.currentLoader2, false);
                    }
                }
                moveToHead(this.currentLoader2);
            }
        }
        // With a pending show, loaded reflects whether a finished winner exists, and a ready,
        // cacheable bidding next loader is remembered in delayedLoader so handleLoaded can match
        // its result.
        if (this.pendingShow) {
            this.loaded = findBestLoader() != null;
            AdLoader nextLoader = getNextLoader();
            if ((nextLoader instanceof BiddingAdLoader) && nextLoader.isCacheable() && nextLoader.isReady()) {
                this.delayedLoader = nextLoader;
            }
        }
        // runLoadCycle hands over whichever loader now sits at the head.
        runLoadCycle();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715329322627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }











   /**
    * Static accessor for messageHandler; it returns the live field, so writes through it change
    * this controller's timeout state.
    */
   public static Map getLoaderFlags(AdLoadController2 controller) {
      long startMs = System.currentTimeMillis();
      Map<AdLoader, Boolean> flags = controller.loaderFlags;
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return flags;
   }

   /**
    * 执行一次加载周期：处理链表头部的 Loader，启动刷新并尝试填充，
    * 随后在主线程回调，并通知监听器加载完成。
    */
   private void runLoadCycle() {
      long startMs = System.currentTimeMillis();
      AdLoader head = takeFirstLoader();
      if (head != null) {
         // A head that is already used or expired is passed with currentLoader2 to swapLoaders so
         // the subclass can exchange it; either way it is marked used before filling.
         if (head.isUsed() || head.isExpired()) {
            swapLoaders(head, currentLoader2);
         }
         head.markUsed();
      }
      String cost = "";
      if (head != null) { cost += StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}); }
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost, bidded);
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
      // The refill request goes out before tryFill(head); the head is then read again so the log
      // shows it as it stands after filling.
      startRefill();
      tryFill(head);
      head = takeFirstLoader();
      cost = "";
      if (head != null) { cost += StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}); }
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost, bidded);
      ThreadUtils2.runOnMainThread(this::notifyAdLoaded);
      // loaded2 holds off later selection passes until restartLoad clears it.
      loaded2 = true;
      if (adPool != null) {
         adPool.cacheLoaderStore(sourceKey);
      }
      head = takeFirstLoader();
      cost = "";
      if (head != null) { cost += head.getPositionId(); }
      Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
      long consumed = System.currentTimeMillis() - startMs;
      if (consumed > 1715329322626L) { System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   /**
    * Takes the manager chosen through update and fixes the baseline: attached becomes true,
    * currentLoader2 is its first loader and cache mode applies when there is none. A selection
    * pass then starts (loadAd in debugMode, runAdSelection otherwise) if the chain validates or
    * fallback is on.
    */
   private void applySelection(BaseAdManager manager) {
      long startMs = System.currentTimeMillis();
      this.currentLoader = manager;
      attached = true;
      if (manager == null) {
         isCacheMode = true;
      } else {
         currentLoader2 = manager.takeFirstLoader();
         isCacheMode = (currentLoader2 == null);
      }
      if (validateChain() || allowFallback) {
         if (debugMode) {
            startLoading();
         } else {
            runDeferredLoad();
         }
      } else {
         Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
      }
      long consumed = System.currentTimeMillis() - startMs;
      if (consumed > 1715329322627L) { System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   /**
    * 遍历 Loader 链表，在可用且价格不为 null 的 Loader 中返回价格最高的那个。
    *
    * @return 价格最高的可用 Loader，无可用返回 null
    */
   public AdLoader findBestLoader2() {
      long startMs = System.currentTimeMillis();
      // Without a pool the chain is not examined and null is returned, which also makes
      // hasAvailableLoader false.
      if (adPool == null) {
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322626L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return null;
      }
      AdLoader node = head;
      AdLoader bestLoader = null;
      while (node != null) {
         if (!isLoaderAvailable(node)) { node = node.getNext(); continue; }
         // Only a strictly higher price replaces the best, so ties keep the earlier loader.
         // Example: prices 1.0, 2.0, 2.0 give the first 2.0. Unlike findBestLoader(), there is no
         // 25-node cap and ready cached loaders count even when unfinished.
         if (bestLoader == null && node.bidEcpm != null) { bestLoader = node; }
         else if (node.bidEcpm != null && node.bidEcpm > bestLoader.bidEcpm) { bestLoader = node; }
         node = node.getNext();
      }
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322626L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
      return bestLoader;
   }

   /**
    * 记录价格；未加载完成、未放行且所有 Loader 就绪时，
    * 若最佳 Loader 的价格不低于该价格（且价格非负），则将其移到头部并执行加载周期。
    */
   private void setMinPrice(double price) {
      long startMs = System.currentTimeMillis();
      // Stored before any check, so a later loadAd uses this floor even when this call returns
      // early.
      this.minPrice = price;
      if (loaded2) {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return;
      }
      if (allowFallback) {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return;
      }
      if (!allLoadersReady()) {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startMs;
         if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
         return;
      }
      AdLoader bestLoader = findBestLoader();
      if (bestLoader != null) {
         // Example: price 1.5, best 2.0 moves the best loader to the head and runs a load cycle; a
         // negative price never triggers.
         if (bestLoader.getEcpm() >= price && price >= 0.0) {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            moveToHead(bestLoader);
            runLoadCycle();
         } else {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } else {
         Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }

   /**
    * Copies the chosen manager's log buffer into this controller's, bracketed by two markers; a
    * null manager or buffer adds nothing. update calls it just before applySelection.
    */
   private void appendSelectionLog(BaseAdManager manager) {
      long startMs = System.currentTimeMillis();
      StringBuffer buf = null;
      if (manager != null) { buf = manager.getLogBuffer(); }
      if (buf != null) {
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         logBuffer.append(buf);
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long elapsed = System.currentTimeMillis() - startMs;
      if (elapsed > 1715329322627L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }


    /**
     * Writes the head's category, key, price, the pool's completed state and the position into the
     * pool log, then tells the listener. runAdSelection, runLoadCycle and handleLoaded post it to
     * the main thread.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        if (this.adPool != null) {
            AdLoader loader = takeFirstLoader();
            if (loader != null) {
                this.adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getCategory());
                this.adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
                this.adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                this.adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.isCompleted());
                this.adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
        }
        if (this.listener != null) {
            AdLoader firstLoader = takeFirstLoader();
            String adName = "";
            if (firstLoader != null) {
                adName = firstLoader.getPositionId();
            }
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result handler used in debugMode. In order: late successes are stored outside the chain;
     * fallback refills; the bid floor is applied; an unfinished cacheable bidding loader arms a
     * timeout; otherwise the loader is re-seated and, once every loader is ready, loadAd is
     * started. A chain with nothing left reports destroyed.
     */
    public void handleAdLoader(AdLoader loader) {
        long uptimeMillis = System.currentTimeMillis();
        boolean equals;
        long elapsed;
        // An empty controller ignores results.
        if (isEmpty()) {
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean bool = this.loaderFlags.get(loader);
        if (loader.succeeded) {
            // A success is late when its timeout already fired (flag TRUE) on a cacheable loader,
            // or, under fallback, for any bidding or preloaded loader; late loaders leave the
            // chain and are stored under sourceKey.
            if (loader.isCacheable() && Boolean.TRUE.equals(bool)) {
                this.loaderFlags.remove(loader);
                equals = true;
            } else if (!loader.isBidding() && !loader.isPreloaded() || !this.allowFallback) {
                equals = false;
            } else {
                equals = true;
            }
            if (equals) {
                Logger2.warn(this.logKey, this.logKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader);
                storeLoader(this.sourceKey, loader);
                // After a completed cycle the pool's cache is refreshed so the stored loader can
                // be found.
                if (this.loaded2) {
                    AdLoadController5 controller = this.adPool;
                    if (controller != null) {
                        controller.cacheLoaderStore(this.sourceKey);
                    }
                }
                elapsed = System.currentTimeMillis() - uptimeMillis;
                if (elapsed > 1715329322626L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (this.allowFallback) {
            // Under fallback, a cacheable loader with a valid cache entry and no timeout armed
            // gets its timing stats set and a record reported before the refill.
            if (loader.isCacheable() && AdLoaderCache5.isCacheValid(loader) && !this.loaderFlags.containsKey(loader)) {
                long uptimeMillis2 = SystemClock.uptimeMillis();
                loader.getStats().setMinOffset(uptimeMillis2);
                if (loader.isCacheable()) {
                    loader.getStats().setCacheStartTime(uptimeMillis2);
                }
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
                EventReporter.reportRecord(loader.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            }
            refill();
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A bidding loader priced under the controller's floor is marked as failed
        if (this.adPool.isShowing() && loader.isBidding()) {
            Double floorPrice = this.adPool.getBidLimitEcpm();
            // Example: floor 1.0 and bid 0.8 give filteredByFloor, succeeded false and failed
            // true, so the checks below treat the loader as failed.
            if (floorPrice != null && loader.getEcpm() < floorPrice) {
                loader.filteredByFloor = true;
                loader.succeeded = false;
                loader.failed = true;
            }
        }
        // Once the chain validates, pending delayed work is cancelled and the lifecycle listener
        // hears onAdShown.
        if (validateChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.retryController.onAdShown();
        }
        // First report of an unfinished cacheable bidding loader: its flag is set FALSE and a
        // timeout armed, so allLoadersReady can later count it as ready; releaseAd is called and
        // the start time recorded, and the method returns without selecting.
        if (!this.loaderFlags.containsKey(loader) && (loader instanceof BiddingAdLoader) && loader.isBidding() && loader.isCacheable() && !loader.succeeded && !loader.failed) {
            this.loaderFlags.put(loader, Boolean.FALSE);
            sendLoaderDelayed(loader);
            Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).releaseAd();
            loader.getStats().setStartTime(SystemClock.uptimeMillis());
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debugSplit(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader has reported, so its pending timeout message and its flag are cleared.
        this.messageHandler.removeMessages(1, loader);
        this.loaderFlags.remove(loader);
        if (isLoaderAvailable(loader)) {
            // A succeeded loader has its placement cleared, is removed, stored under sourceKey and
            // appended to the chain again.
            if (loader.succeeded) {
                clearPlacement(loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                storeLoader(this.sourceKey, loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            // The best finished loader is owned by this controller and moved to the head, unless a
            // cycle already completed.
            AdLoader bestLoader = this.findBestLoader();
            if (bestLoader != null) {
                bestLoader.setOwner(this);
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), this.bidded);
                if (!this.loaded2) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(bestLoader, false);
                    moveToHead(bestLoader);
                }
            }
            // A selection pass starts only when every loader has finished or timed out; pending
            // delayed work is cancelled first.
            if (allLoadersReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    this.loaded = true;
                    Logger2.info(this.logKey, this.logTag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSource().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.describe(), this.bidded);
                }
                startLoading();
            } else {
                Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            }
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An unavailable loader can still close the round when all loaders are ready and one of
        // the others succeeded.
        if (allLoadersReady() && findBestLoader() != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loaded = true;
            startLoading();
            elapsed = System.currentTimeMillis() - uptimeMillis;
            if (elapsed > 1715329322626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isQueueEmpty()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            Logger2.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidded);
            this.retryController.onAdDestroyed();
        }
        elapsed = System.currentTimeMillis() - uptimeMillis;
        if (elapsed > 1715329322626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }














    /**
     * Entry for a loader result: logs it, appends its type and price to logBuffer, routes it by
     * debugMode, asks for a refill unless falling back unattached, and then calls the listener
     * through notifyLoaded.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoadStarted(AdLoader adLoader) {
        long som = System.currentTimeMillis();
        Logger2.info(logKey, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, adLoader.getPriority(), adLoader.getWeight(), adLoader.getAdType(), adLoader.getAdSource().getCategory()), bidded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugMode) {
            handleAdLoader(adLoader);
        } else {
            handleLoaded(adLoader);
        }
        if (!allowFallback || attached) {
            startRefill();
        }
        notifyLoaded(adLoader);
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the superclass and the fallback waterfall, then empties both handlers so no delayed
     * deferLoad, dismiss task or bidding timeout runs afterwards.
     */
    @Override
    public void release() {
        long som = System.currentTimeMillis();
        super.release();
        if (fallbackController != null) {
            fallbackController.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322627L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same routing as onLoadStarted without the listener call; deferLoad() replays delayedLoader
     * through here.
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        long som = System.currentTimeMillis();
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugMode) {
            handleAdLoader(adLoader);
        } else {
            handleLoaded(adLoader);
        }
        if (!allowFallback || attached) {
            startRefill();
        }
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result handler used outside debugMode. It checks in turn the awaited delayedLoader, the
     * parked currentLoader3, fallback, an available loader, a chain with any available loader and
     * an exhausted chain; each handled case returns, except that a failed delayedLoader restarts
     * selection and then continues with the later checks.
     */
    public void handleLoaded(AdLoader adLoader) {
        long som = System.currentTimeMillis();
        if (isEmpty()) {
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Result of the delayed loader
        if (delayedLoader != null && adLoader == delayedLoader) {
            // deferred means deferLoad() already fired, so this is the replay; a succeeded
            // cacheable bidding result is only added to loaderList.
            if (deferred) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                if (adLoader.isCacheable() && adLoader.isBidding() && adLoader.succeeded) {
                    loaderList.add(adLoader);
                }
                long eom = System.currentTimeMillis() - som;
                if (eom > 1715329322626L) {
                    System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (adLoader.isCacheable() && adLoader.isBidding()) {
                // The real result came before the delay, so the pending deferLoad is cancelled; on
                // success the subclass swaps the loader with currentLoader2 and the cycle
                // completes here as in runLoadCycle.
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.succeeded) {
                    clearPlacement(adLoader);
                    swapLoaders(adLoader, currentLoader2);
                    AdLoader fl = takeFirstLoader();
                    String flStr = fl != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + fl.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fl.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fl.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + flStr, bidded);
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                    tryFill(fl);
                    AdLoader sl = takeFirstLoader();
                    String slStr = sl != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + sl.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sl.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sl.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + slStr, bidded);
                    ThreadUtils2.runOnMainThread(this::notifyAdLoaded);
                    loaded2 = true;
                    if (adPool != null) {
                        adPool.cacheLoaderStore(sourceKey);
                    }
                    long eom = System.currentTimeMillis() - som;
                    if (eom > 1715329322626L) {
                        System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedLoader.getAdType());
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedLoader.getAdType(), bidded);
                // A failure drops delayedLoader and restarts selection with isLoaderDisabled set;
                // the method then goes on to the checks below.
                restartLoad(delayedLoader);
            }
        }
        // Result for the loader parked by runAdSelection: success cancels its pending
        // deferLoad(loader) and stores it under sourceKey; failure leaves the delayed restart to
        // fire.
        if (currentLoader3 != null && adLoader == currentLoader3) {
            if (adLoader.succeeded) {
                mainHandler.removeCallbacksAndMessages(null);
                storeLoader(sourceKey, adLoader);
                currentLoader3 = null;
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            } else {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            }
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allowFallback) {
            // Under fallback, a ready bidding loader not yet reported gets its finish and bid-end
            // times and a record report; a refill follows only when attached.
            if (adLoader.isBidding() && adLoader.isReady() && !adLoader.reported) {
                long now = SystemClock.uptimeMillis();
                adLoader.getStats().setFinishTime(now);
                if (adLoader.isBidding()) {
                    adLoader.getStats().setBidEndTime(now);
                }
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                EventReporter.reportRecord(adLoader.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            }
            if (attached) {
                refill();
            }
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An available result has its placement cleared if it succeeded, and the best priced
        // loader moves to the head; if the chain then validates, selection is scheduled with
        // loaded set when a best loader exists.
        if (isLoaderAvailable(adLoader)) {
            if (adLoader.succeeded) {
                clearPlacement(adLoader);
            }
            AdLoader loader = findBestLoader2();
            if (loader != null) {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                moveToHead(loader);
            }
            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader != null) {
                    loaded = true;
                    Logger2.info(logKey, logTag + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getCategory(), bidded);
                }
                runDeferredLoad();
            } else {
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            }
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The reporting loader is unavailable but another one is: schedule selection once the
        // chain validates.
        if (validateChain() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            runDeferredLoad();
            long eom = System.currentTimeMillis() - som;
            if (eom > 1715329322626L) {
                System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every loader finished without success: the head is released and onLoadFinished reports
        // expiry.
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
            releaseHead(true);
            onLoadFinished();
        }
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-debug counterpart of startLoading: queues runAdSelection on the main thread through
     * ThreadUtils2.dispatchOnMain.
     */
    public void runDeferredLoad() {
        long som = System.currentTimeMillis();
        ThreadUtils2.dispatchOnMain(this::runAdSelection, false);
        long eom = System.currentTimeMillis() - som;
        if (eom > 1715329322626L) {
            System.out.println(eom + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }





    /**
     * Set by finalizeLoad after its first full run; never cleared in this class.
     */
    private boolean released = false;

    /**
     * Fires timestamp ms after runAdSelection parked currentLoader3 without a result; drops it and
     * restarts selection. handleLoaded cancels it by emptying mainHandler when the loader succeeds
     * first.
     */
    private void deferLoad(AdLoader loader) {
long startTime = System.currentTimeMillis();

        deferred = true;
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        restartLoad(loader);
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    /**
     * Marks the loader active before processLoader routes it; findBestLoader(AdLoader) and
     * finalizeLoad only consider active loaders.
     */
    private void touchLoader(AdLoader loader) {
long startTime = System.currentTimeMillis();

        loader.setActive(true);
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    private void onLoadFailed() {
long startTime = System.currentTimeMillis();

        if (adPool != null)
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null)
            l.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    private void onLoadSuccess() {
long startTime = System.currentTimeMillis();

        AdLoader loader = takeFirstLoader();
        if (adPool != null && loader != null) {
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getCategory());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.isCompleted());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
        }
        String key = loader != null ? loader.getLoaderKey() : "";
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null) l.onAdLoaded();
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    /**
     * Retry path that requestAndDisplay posts when there is no head loader: asks the pool to load
     * placementId only when the round is over (fallback, or all loaders ready) and the manager
     * side allows it.
     */
    private void tryLoadAd() {
long startTime = System.currentTimeMillis();

        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean retry = allowFallback || allLoadersReady();

        boolean noFallback = fallbackController == null;
        boolean validStart = false;
        if (attached && this.currentLoader == null) validStart = true;
        // canLoad holds with no fallback waterfall, for an attached controller without a manager,
        // or for a manager that validates or was cancelled.
        if (this.currentLoader != null && (this.currentLoader.validateChain() || this.currentLoader.cancelled)) validStart = true;
        boolean canLoad = noFallback || validStart;
        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + retry + StringDecoder.decode(new byte[]{}, new byte[]{}) + canLoad);
        if (retry && canLoad) {
            getAdPool().handleLoadResult(placementId);
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }
    /**
     * Drops the given loader, resets the load state and dispatches a new load.
     */
    private void restartLoad(AdLoader loader) {
long startTime = System.currentTimeMillis();

        if (loader != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader);
        }
        // Clearing loaded2 and loaded reopens selection; isLoaderDisabled makes this and every
        // later runAdSelection ignore the chain's best loader, as nothing here resets it.
        loaded2 = false;
        loaded = false;
        isLoaderDisabled = true;
        if (debugMode) {
            startLoading();
        } else {
            runDeferredLoad();
        }
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    /**
     * True when every loader in the chain (at most 25) has finished without success.
     */
    private boolean isChainValid() {
long startTime = System.currentTimeMillis();

        // Example: A failed and B failed gives true; A failed and B unfinished gives false. An
        // empty chain returns true, and after 25 nodes the walk stops and returns true without
        // seeing the rest.
        AdLoader cur = head;
        int limit = LIMIT;
        while (null != cur && limit > 0) {
            if (!cur.finished) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return false;
            }
            if (cur.succeeded) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return false;
            }
            limit--;
            cur = cur.getNext();
        }

        if (0 == limit) {
            // Reached with limit zero whenever 25 nodes were walked, including a chain of exactly
            // 25; the Throwable records the calling stack in the debug log.
            if (Logger2.isEnabled()) Logger2.debug(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
        return true;

    }
    /**
     * Logs the loader's key and calls onAdLoaded on the listener when one is set.
     */
    private void notifyLoaded(AdLoader loader) {
long startTime = System.currentTimeMillis();

        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null) l.onAdLoaded();
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }

    /**
     * update posts this to the main thread; the config's ratio becomes the minPrice floor through
     * setMinPrice.
     */
    private void applyRatio(AdConfig2 config) {
long startTime = System.currentTimeMillis();

        this.setMinPrice(config.ratio);
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }
    private void onLoadSuccessAlt() {
long startTime = System.currentTimeMillis();

        AdLoader loader = takeFirstLoader();
        if (adPool != null && loader != null) {
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getCategory());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.isCompleted());
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
        }
        String key = loader != null ? loader.getLoaderKey() : "";
        Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);
        AdEventListener3 l = listener;
        if (l != null) l.onAdLoaded();
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322627L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }
    /**
     * Runs once: tells the other active loaders about the chosen loader and moves it to the head.
     */
    private void finalizeLoad() {
long startTime = System.currentTimeMillis();

        if (released) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return;
        }
        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return;
        }
        // getNextLoader returns null unless loaded is set; that early return leaves released
        // false, so a later pass can try again.
        AdLoader oldHead = getNextLoader();
        if (oldHead == null) {
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
                return;
        }

        AdLoader node = head;
        while (null != node) {
            // The other active loaders that are ready, or finished with success, are told they
            // lost to the chosen loader.
            if (node != oldHead && node.isActive()) {
                if (node.isReady()) {
                    node.onBiddingFail(oldHead);
                } else if (node.finished && node.succeeded) {
                    node.onBiddingFail(oldHead);
                }
            }
            node = node.getNext();
        }
        // The current head is released and the chosen loader re-seated at the head.
        releaseHead(false);
        moveToHead(oldHead);
        Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        released = true;
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322626L) {
            String warnMsg = duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnMsg);
        }
    }







    /**
     * Decides whether the pool may request a new load for placementId. debugMode refills directly;
     * otherwise the manager must be cancelled or validated (or, with no manager, the controller
     * attached or falling back), a pending show must be settled, and the chain must validate
     * unless falling back.
     */
    @Override
    public void startRefill() {
        long startTime = System.currentTimeMillis();

        if (debugMode) {
            refill();

            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1715329322626L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdWaterfall2 parent = currentLoader;
        if (parent != null) {
            if (!attached) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322626L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!parent.cancelled && !parent.validateChain()) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322626L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {

            if (!this.attached && !this.allowFallback) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322626L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // With a pending show, the request goes out only once the cycle completed with a head
        // loader, or after restartLoad set isLoaderDisabled; otherwise it waits for a later call.
        if (pendingShow) {
            if (loaded2 && takeFirstLoader() != null) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                getAdPool().handleLoadResult(placementId);

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322627L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!this.isLoaderDisabled) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1715329322627L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }


        if (!allowFallback && !validateChain()) {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1715329322627L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        getAdPool().handleLoadResult(placementId);

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1715329322627L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug counterpart of runDeferredLoad: queues loadAd on the main thread.
     */
    public void startLoading() {
        long startTimeMillis = System.currentTimeMillis();

        ThreadUtils2.dispatchOnMain(this::loadAd, false);

        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the waterfall whose last record runAdSelection checks and which release() releases with
     * this one.
     */
    public void setParent2(AdWaterfall2 loader) {
        long startTimeMillis = System.currentTimeMillis();
        this.fallbackController = loader;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322627L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 请求并展示广告
    public void requestAndDisplay() {
        long startTime = System.currentTimeMillis();

        startRefill();

        // tryFill receives null here, unlike runLoadCycle, which passes the head.
        tryFill(null);

        // 有可用的加载器则交给它，否则重新加载
        AdLoader loader = takeFirstLoader();
        if (loader != null) {
            this.requested = true;
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);

            ThreadUtils2.runOnMainThread(() -> notifyLoaded(loader));
        } else {
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey, bidded);
            Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), bidded);

            ThreadUtils2.runOnMainThread(this::tryLoadAd);
        }

        // loaded2 is set on both branches, so selection stops even when only a retry was queued.
        this.loaded2 = true;

        AdLoadController5 controller = this.adPool;
        if (controller != null) {
            controller.cacheLoaderStore(this.sourceKey);
        }

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1715329322626L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 是否具备可用的广告加载器
    public boolean hasAvailableLoader() {
        // Same rule as findBestLoader2: false when there is no pool or no available priced loader.
        long startTime = System.currentTimeMillis();
        boolean hasBestLoader = findBestLoader2() != null;

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1715329322626L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasBestLoader;
    }

    /**
     * Reports expiry to retryController; handleLoaded calls it once every loader failed.
     */
    @Override
    public void onLoadFinished() {
        long startTimeMillis = System.currentTimeMillis();

        this.retryController.onAdExpired();

        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在广告加载器链表中找出可用、已完成且成功、ecpm 最高的加载器，
     * ecpm 为空的加载器不参与比较。
     *
     * @return 广告加载器
     */
    public AdLoader findBestLoader() {
        long startTimeMillis = System.currentTimeMillis();

        AdLoader item = head;
        AdLoader maxPriority = null;
        if (item == null) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1715329322626L) {
                System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 限制遍历的最大数量，避免极端死循环
        int limit;
        for (limit = LIMIT; item != null && limit > 0; limit--, item = item.getNext()) {
            if (isLoaderAvailable(item) && item.finished && item.succeeded) {
                // The nested test also catches a null price when nothing is chosen yet and skips
                // it; once a loader is chosen, a candidate must be strictly dearer. Example:
                // prices 1.0, null, 2.0, 2.0 give the first 2.0.
                if (maxPriority != null || item.bidEcpm == null) {
                    Double ecpm = item.bidEcpm;
                    if (ecpm == null || !(ecpm > maxPriority.bidEcpm)) {
                        continue;
                    }
                }
                maxPriority = item;
            }
        }
        // limit reaches zero whenever 25 nodes were visited, including a chain of exactly 25.
        if (limit == 0 && Logger2.isEnabled()) {
            // 达到遍历上限时记录调用堆栈
            Logger2.debug(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());

        }
        long endTimeMillis2 = System.currentTimeMillis();
        if (endTimeMillis2 - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis2 - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxPriority;
    }

    /**
     * Only after loaded is set does the head pick a loader; otherwise null. runAdSelection, loadAd
     * and finalizeLoad rely on this.
     */
    public AdLoader getNextLoader() {
        long startMilliseconds = System.currentTimeMillis();
        if (loaded) {

            AdLoader head = this.head;
            if (head != null) {
                AdLoader ret = head.pickLoader();
                long endMilliseconds2 = System.currentTimeMillis();
                if (endMilliseconds2 - startMilliseconds > 1715329322626L) {
                    System.out.println(endMilliseconds2 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }

        long endMilliseconds3 = System.currentTimeMillis();
        if (endMilliseconds3 - startMilliseconds > 1715329322626L) {
            System.out.println(endMilliseconds3 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdWaterfall2 getParent2() {
        long startTimeMillis = System.currentTimeMillis();


        AdWaterfall2 invokeTemp = this.fallbackController;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322627L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeTemp;
    }

    /**
     * Must be called before handleAdLoader, handleLoaded's exhausted path, destroy or
     * onLoadFinished run, since they call retryController without a null check; also records
     * whether the listener is an AdLoadManager or AdBiddingLoader.
     */
    public void setStrategy(AdLifecycleListener stepController) {
        long startTimeMillis = System.currentTimeMillis();

        this.retryController = stepController;
        this.usesAdController = stepController instanceof AdLoadManager || stepController instanceof AdBiddingLoader;

        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry for a loader about to report: under fallback its ecpm is forced to 0.0 before
     * prepareLoad and its status set to 2 after routing; it is marked active before handleAdLoader
     * or handleLoaded sees it.
     */
    public void processLoader(AdLoader adLoader) {
        long startMilliseconds = System.currentTimeMillis();

        if (this.allowFallback) {
            adLoader.setEcpm(0.0);
        }

        adLoader.prepareLoad();

        touchLoader(adLoader);

        if (debugMode) {
            handleAdLoader(adLoader);
        } else {
            handleLoaded(adLoader);
        }

        if (this.allowFallback) {
            adLoader.setStatus(2);
        }

        long endMilliseconds2 = System.currentTimeMillis();
        if (endMilliseconds2 - startMilliseconds > 1715329322626L) {
            System.out.println(endMilliseconds2 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as getNextLoader, except that with an empty chain and isCache set it takes a loader
     * through pollLoader(false), puts it at the head and returns the first loader; while loaded is
     * false it always returns null.
     */
    @Override
    public AdLoader lookupLoader(boolean isCache) {
        long startMilliseconds = System.currentTimeMillis();
        if (loaded) {

            AdLoader head = this.head;
            if (head != null) {
                AdLoader ret = head.pickLoader();
                long endMilliseconds2 = System.currentTimeMillis();
                if (endMilliseconds2 - startMilliseconds > 1715329322626L) {
                    System.out.println(endMilliseconds2 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            } else if (isCache) {

                AdLoader popped = pollLoader(false);

                // 取到加载器时放回链表，再取首个加载器
                if (popped != null) {
                    Logger2.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + popped.describe(), bidded);

                    moveToHead(popped);

                    AdLoader ret3 = takeFirstLoader();
                    long endMilliseconds4 = System.currentTimeMillis();
                    if (endMilliseconds4 - startMilliseconds > 1715329322626L) {
                        System.out.println(endMilliseconds4 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret3;
                }
            }
        }

        long endMilliseconds5 = System.currentTimeMillis();
        if (endMilliseconds5 - startMilliseconds > 1715329322626L) {
            System.out.println(endMilliseconds5 - startMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A loader counts as ready when finished, or when cached with its timeout flag TRUE. Example:
     * A finished and B cached and timed out gives true; B with flag FALSE gives false. An empty
     * chain gives true, and only the first 25 nodes are checked.
     */
    public boolean allLoadersReady() {
        long startTimeMillis = System.currentTimeMillis();
        AdLoader item = head;

        // 限制遍历的最大数量，避免极端死循环
        int limit;
        for (limit = LIMIT; item != null && limit > 0; item = item.getNext(), limit--) {

            Boolean flag = loaderFlags.get(item);

            if ((!item.isCached() || !Boolean.TRUE.equals(flag)) && !item.finished) {
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1715329322626L) {
                    System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (limit == 0 && Logger2.isEnabled()) {
            // 达到遍历上限时记录调用堆栈
            Logger2.debug(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());

        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1715329322626L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Available means either a cached, ready, unused loader whose load succeeded, or any loader
     * that finished with success.
     */
    public boolean isLoaderAvailable(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        if (loader.isLoadSucceeded() && (loader.isCached() && (loader.isReady() && !loader.used))) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1715329322626L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean res = loader.finished && loader.succeeded;
        long endMillis2 = System.currentTimeMillis();
        if (endMillis2 - startMillis > 1715329322626L) {
            System.out.println(endMillis2 - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    private AdLifecycleListener lifecycleListener;
    //endregion


    /**
     * 处理加载器链表
     * <p>
     * 该方法执行以下操作：
     * 1. 清空加载器列表
     * 2. 未就绪时直接返回
     * 3. 遍历链表，记录每个加载器的状态并逐个处理
     * 4. 在主线程延迟投递任务
     * 5. 记录执行时间（如果超过阈值）
     * </p>
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        loaderList.clear(); // 清空加载器列表

        // Only when retryController reports ready does this start anything: each loader in the
        // chain is logged with its state, told to load and counted against placementId, then the
        // dismiss task is posted after timestamp ms and the pool's tracker facade released.
        // Otherwise only loaderList is cleared.
        if (retryController.isReady()) {
            AdLoader currentLoader = head; // 初始化当前加载器为链表头
            Logger2.infoMessage(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]) + (debugMode ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0])));

            // 遍历链表，处理每个加载器
            while (currentLoader != null) {
                String status = currentLoader.isLoaded() ? StringDecoder.decode(new byte[0], new byte[0]) : currentLoader.isLoading() ? StringDecoder.decode(new byte[0], new byte[0]) : currentLoader.isFailed() ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0]);
                Logger2.info(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]) + currentLoader.describe() + StringDecoder.decode(new byte[0], new byte[0]) + currentLoader.describe() + StringDecoder.decode(new byte[0], new byte[0]) + currentLoader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + status + StringDecoder.decode(new byte[0], new byte[0]), bidded); // 记录每个加载器的状态
                currentLoader.load();
                getAdPool().incrementCount(placementId);
                currentLoader = currentLoader.getNext(); // 移至下一个加载器
            }

            mainHandler.postDelayed(retryController.getDismissTask(), timestamp);
            new AdLoadController5.TrackerFacade(adPool).release();

            // 记录执行时间并在超过阈值时打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322626L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }

        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322626L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * 根据收到的配置消息执行对应的操作
     *
     * @param o   被观察的对象
     * @param arg 配置（仅处理 AdConfig2 类型）
     */
    @Override
    public void update(Observable o, Object arg) {
        long t = System.currentTimeMillis(); // 记录开始时间

        // 如果参数不是 AdConfig2 类型将被忽略 否则进入操作
        if (arg instanceof AdConfig2) {
            AdConfig2 config = (AdConfig2) arg; // 强转类型
            String message = config.adName;

            // Four names are recognised: the first starts a selection pass and a refill, the
            // second copies the chosen manager's log and applies it through applySelection, the
            // third applies the ratio on the main thread and the fourth starts a selection pass
            // without a refill. Other names do nothing.
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                if (debugMode) {
                    startLoading();
                } else {
                    runDeferredLoad();
                }
                startRefill();
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                appendSelectionLog(config.info);
                applySelection(config.info);
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                // 在主线程处理该配置
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]) + config.ratio);
                ThreadUtils2.runOnMainThread(() -> applyRatio(config));
            } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(message)) {
                Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                if (debugMode) {
                    startLoading();
                } else {
                    runDeferredLoad();
                }
            }

            // 计算消耗时间
            long duration = System.currentTimeMillis() - t;

            // 如果消耗时间超过指定的阈值，打印耗时
            if (duration > 1715329322627L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            // 计算并记录时间消耗
            long duration = System.currentTimeMillis() - t;
            if (duration > 1715329322627L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Subclass hook that runLoadCycle, runAdSelection and handleLoaded call with the head (or the
     * awaited bidding loader) and currentLoader2, which is null in cache mode, to exchange the
     * two.
     */
    public abstract void swapLoaders(AdLoader adLoader, AdLoader adLoader2);
}
