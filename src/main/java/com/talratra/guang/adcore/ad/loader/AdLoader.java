/*
 * Wraps one ad network request for one code id and tracks it from request to show. A subclass
 * starts the SDK call in loadAd, reached through load, and reports through adListener. The
 * constructor wraps that listener, so every load, error or cancel first runs recordResult, which
 * sets the state flags, stamps the load time and hands the loader to its waterfall through
 * postLoad. Readiness comes from those flags plus the expiry window, and price from ecpm with the
 * config price as fallback. Cache flags, the backup loader and takeOver let a loaded ad wait and
 * later be shown by another session.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdConfigManager2;
import unnamed.AdContainer;
import unnamed.AdLoadController5;
import unnamed.AdViewState;
import unnamed.AdWaterfall2;
import unnamed.AppInstallWatcher;
import unnamed.BasePrivacyManager;
import unnamed.RecordData;
import unnamed.RuleResolver;
import unnamed.SourceSnapshot;
import unnamed.SdkCore;
import unnamed.SdkCore;
import unnamed.AdViewFactory3;
import unnamed.AdViewFactory2;
import unnamed.AdErrorInfo2;
import unnamed.AdEventListener3;
import unnamed.BaseNativeAd;
import unnamed.EmptyHolder2;
import unnamed.NativeAdViewContract;
import unnamed.StatusListener;
import unnamed.TextHolder;

/**
 * One SDK ad request for one code id of a position: the node of a waterfall chain (next/prev),
 * its load state, price and the listener of its position.
 * <p>
 * Subclasses request the ad in {@link #loadAd()}, show it in {@link #showAd(Activity)}, and report
 * the result to {@link #adListener} (or {@link #notifyLoadFailed(String)}); the loader records it first.
 */
public abstract class AdLoader {

    public final String TAG;
    public String logTag;

    public final Application context;
    public final BasePrivacyManager platform;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * Not the caller's listener itself: the constructor and takeOver wrap it in ResultListener, so
     * calling it records the result before forwarding.
     */
    public AdEventListener3 adListener;
    /** The config of the position this loader's code id belongs to. */
    public PositionConfigBean positionConfig;
    public final AdViewState viewState;
    public String positionId;
    /** The SDK's code id of this ad source. */
    public final String codeId;
    public final int adType;

    /**
     * Volatile, so a read on another thread sees the latest write; the other state flags carry no
     * such guarantee.
     */
    public volatile boolean isLoading;
    public boolean loadStarted;
    /**
     * Set by recordResult and never cleared in this class, so once a result is recorded load()
     * returns at once.
     */
    public boolean finished;
    public boolean succeeded;
    public boolean used;
    public boolean released;
    public boolean destroyed;
    public boolean shown;
    public boolean clicked;
    public boolean failed;
    public boolean timedOut;
    public boolean cached;
    public boolean preloaded;
    public boolean bidding;
    public boolean active = true;

    /**
     * -1 marks no price set; any value from 0 up, including 0, overrides the config price in
     * getEcpm.
     */
    public double ecpm = -1;
    /** The price a bid returned; null while there is none. */
    public Double bidEcpm;
    public int priority;
    /** Position in the waterfall chain. */
    public int index;
    public String errorMessage;
    public String sessionId;
    /** The sequence number of the session's request that this loader belongs to. */
    public int seqNo;
    public String tag;
    public TextHolder text;
    /**
     * Wall-clock milliseconds, while loadTime uses elapsedRealtime, so the two can't be subtracted
     * from each other.
     */
    public long requestTime;
    /**
     * Base of isExpired; elapsedRealtime is not moved by changes to the wall clock.
     */
    public long loadTime;
    /** Minutes a loaded ad stays valid; 0 means no limit. */
    public int expireTime;

    /**
     * Only the setters change these links; nothing in this class walks or checks the chain.
     */
    public AdLoader next;
    public AdLoader prev;
    public AdWaterfall2 owner;
    public AdLoadController5 controller;
    /**
     * Created with the loader and never replaced: applyBidResult writes into it, and every click
     * queues a snapshot of it.
     */
    public final RecordData recordData = new RecordData();

    public AdLoader(Context context, BasePrivacyManager platform, PositionConfigBean.PositionConfigItem item,
                    AdEventListener3 listener, AdViewState viewState, String positionId) {
        // Holds the application context rather than the one passed in, or null when none was
        // given.
        this.context = context == null ? null : (Application) context.getApplicationContext();
        this.platform = platform;
        this.positionConfigItem = item;
        // A null listener stays null, and loadNext then records the failure itself instead of
        // going through the wrapper.
        this.adListener = listener == null ? null : new ResultListener(listener);
        this.viewState = viewState;
        this.positionId = positionId;
        // Code id, type and priority are copied once from the item; with a null item they stay
        // null or 0, and later changes to the item aren't seen.
        this.codeId = item != null ? item.getAdId() : null;
        this.adType = item != null ? item.getAdType() : 0;
        this.priority = item != null ? item.getPriorityS() : 0;
        this.TAG = getClass().getSimpleName();
        // A subclass FooLoader for position p1 logs under FooLoader_p1.
        this.logTag = TAG + "_" + positionId;
    }

    /** Requests the ad from the SDK. */
    public abstract void loadAd();

    /** Shows the loaded ad. */
    public abstract void showAd(Activity activity);

    public abstract AdSourceType getAdSourceType();

    /** The SDK's ad object, read by reflection for the reports; null before the ad has loaded. */
    public Object fetchAdObject() throws Throwable {
        return null;
    }

    public BasePrivacyManager getAdSource() {
        return platform;
    }

    public BasePrivacyManager getPlatform() {
        return getAdSource();
    }

    /** Stamps the request time; the waterfall calls it before it hands the loader on. */
    public void prepareLoad() {
        // A non-zero time is kept, so repeated calls (here and from load) don't move it; only
        // setRequestTime overwrites it.
        if (requestTime == 0) {
            requestTime = System.currentTimeMillis();
        }
    }

    /** Starts the request once. */
    public void load() {
        // A running request or a recorded result blocks a new one.
        if (isLoading || finished) {
            return;
        }
        isLoading = true;
        // Clears a failure left by markLoadFailed, which sets failed without finished, so the new
        // attempt starts clean.
        succeeded = false;
        failed = false;
        errorMessage = null;
        // Stamped before loadAd, so the time is set even when the subclass answers synchronously.
        prepareLoad();
        loadAd();
    }

    /** Called by a subclass when the SDK request failed. */
    public void notifyLoadFailed(String message) {
        // Stored first because loadNext reads errorMessage; a null message is passed on as null.
        errorMessage = message;
        loadNext();
    }

    /** Marks the request as failed; the loader reports it after. */
    public void markLoadFailed() {
        // finished stays false, so load() may still run again; neither recordResult nor the owner
        // is reached from here.
        isLoading = false;
        failed = true;
    }

    /** Gives up this ad source: the position's listener hears the failure and the waterfall goes on. */
    public void loadNext() {
        // Through the wrapper this records the failure and then tells the position's listener;
        // with no listener only the record is made, so the owner hears of it either way.
        if (adListener != null) {
            adListener.onAdFailed(errorMessage);
        } else {
            recordResult(false, errorMessage);
        }
    }

    /** Records the SDK's answer; the listener of the position hears it after this. */
    protected void recordResult(boolean success, String message) {
        // Every flag is set before the owner is called, so postLoad sees the final state;
        // succeeded and failed are always opposite after this.
        isLoading = false;
        finished = true;
        succeeded = success;
        failed = !success;
        if (success) {
            // Taken before fillReportData and the owner call, so expiry counts from the moment the
            // result arrived.
            loadTime = SystemClock.elapsedRealtime();
            printLog("loaded");
            fillReportData();
        } else {
            errorMessage = message;
            printLog("failed " + message);
        }
        // A loader not yet given to a waterfall only updates its own state.
        if (owner != null) {
            owner.postLoad(this);
        }
    }

    public RecordData getStats() {
        return recordData;
    }

    public boolean isLoaded() {
        // used and released stop a loaded ad from being shown without clearing succeeded, so
        // isLoadSucceeded stays true.
        return succeeded && !used && !released;
    }

    public boolean isReady() {
        return isLoaded() && !isExpired();
    }

    public boolean isExpired() {
        // Only a loaded ad with a limit expires, and the product is a long so large minute values
        // can't overflow. Example: expireTime 30 and a load at elapsedRealtime 1,000,000 ms expire
        // it at 1,000,000 + 1,800,000 = 2,800,000 ms.
        return succeeded && expireTime > 0
                && SystemClock.elapsedRealtime() - loadTime >= expireTime * 60_000L;
    }

    public boolean isFailed() {
        return failed;
    }

    /** Set when the waterfall gave up waiting for this loader. */
    public void markTimeout() {
        timedOut = true;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoadSucceeded() {
        return succeeded;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isActive() {
        return active;
    }

    /** How many loaded ads the loader still holds for showing. */
    public int getAdCount() {
        // A base loader holds one ad at most, so this follows isLoaded as 0 or 1.
        return isLoaded() ? 1 : 0;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed(boolean used) {
        this.used = used;
    }

    /** The ad is taken for showing. */
    public void markUsed() {
        markUsed(true);
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean hasClicked() {
        return clicked;
    }

    /** Frees the SDK ad; the loader can't be shown after. */
    public void destroy() {
        // destroyed is set first, so isValid turns false; release alone leaves isValid unchanged.
        destroyed = true;
        release();
    }

    public void release() {
        // This blocks isLoaded and isReady. A late SDK answer still runs through the wrapper and
        // recordResult.
        released = true;
        isLoading = false;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getSourceName() {
        // Null without a config item, which appears as the text null in getLoaderKey and describe.
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public int getAdType() {
        return adType;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    /** The price: the bid price once set, else the server's eCPM of the code id. */
    public double getEcpm() {
        // Example: config price 12.5 with ecpm still -1 gives 12.5; after setEcpm(8) it gives 8,
        // and setEcpm(-1) returns to 12.5; no config item gives 0.
        if (ecpm >= 0) {
            return ecpm;
        }
        return positionConfigItem != null ? positionConfigItem.getEcpmPrice() : 0;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public boolean isBidding() {
        return bidding;
    }

    /** A bid made server to server (the SDK returns the ad with its price). */
    public boolean isServerBidding() {
        // The base supportsBidding is false, so this can be true only in a subclass that overrides
        // it and has bidding set.
        return bidding && supportsBidding();
    }

    /** The network can bid server to server for this format. */
    public boolean supportsBidding() {
        return false;
    }

    public boolean isFixedPrice() {
        return !bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdWaterfall2 getOwner() {
        return owner;
    }

    public void setOwner(AdWaterfall2 owner) {
        this.owner = owner;
    }

    public AdLoadController5 getController() {
        return controller;
    }

    /** Binds the loader to the position session that requested it. */
    public void bindController(AdLoadController5 controller, String sessionId) {
        // Replaces any earlier session without telling it; takeOver also goes through here.
        this.controller = controller;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setText(TextHolder text) {
        this.text = text;
    }

    public TextHolder getTextHolder() {
        return text;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    /** A loaded ad with a validity time can wait in a cache. */
    public boolean isCacheable() {
        // Reads the same field as isExpired, so a cacheable ad is exactly one that can expire.
        return expireTime > 0;
    }

    /** Fills the report fields from the SDK's answer (its ad object or bid response) once the ad has loaded. */
    public void fillReportData() {
    }

    /** In a bidding round, a loader above this one has loaded: this bid is settled against it. */
    public void onHigherLoaded(AdLoader highLoader) {
        printLog("higher loaded " + (highLoader == null ? null : highLoader.describe()));
    }

    /** In a bidding round, a loader below this one has loaded: this bid is settled against it. */
    public void onLowerLoaded(AdLoader lowLoader) {
        printLog("lower loaded " + (lowLoader == null ? null : lowLoader.describe()));
    }

    /** This loader lost the bid to the winner; SDK loaders report the loss to their network. */
    public void onBiddingFail(AdLoader winner) {
        printLog("bidding lost to " + (winner == null ? null : winner.describe()));
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The key of the ad source: platform and code id. */
    public String getLoaderKey() {
        // Example: platform A and code id 123 give A_123; with no config item the key starts with
        // null_.
        return getSourceName() + "_" + codeId;
    }

    /** One line for the logs. */
    public String describe() {
        // Uses getEcpm, so the line shows the config price while no price has been set.
        return TAG + "[" + positionId + " " + getSourceName() + " " + codeId + " ecpm=" + getEcpm() + "]";
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public int getAdStyle() {
        return positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void logStatus(String name) {
        printLog(name);
    }

    public void printLog(String message) {
        Log.d(logTag, message);
    }

    /** A network's loader may put a rendered native style into its own click/exposure container. */
    public AdContainer wrapListener(AdContainer container) {
        return container;
    }

    /** The same for a rendered interstitial style. */
    public NativeAdViewContract wrapLoader(NativeAdViewContract view) {
        return view;
    }

    /**
     * Renders a loaded native ad into the container: the host's own view when it gave a builder, else the
     * position's style (an interstitial style for interstitial positions); the network's loader may wrap it,
     * then the ad's data is bound.
     */
    public AdContainer renderNativeAd(Context context, ViewGroup container, AdViewFactory3 hostView,
                                      BaseNativeAd<?> ad) {
        // Without an ad or a container nothing is built or bound and the caller gets null.
        if (ad == null || container == null) {
            return null;
        }
        // Style 0 when there is no config item.
        int style = positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
        // Interstitial positions use createAdView; every other format uses createAdViewTimed.
        boolean interstitial = getAdSourceType() == AdSourceType.INTERACTION;
        AdContainer view = hostView != null ? hostView.buildAdView(index, context, container, ad)
                : interstitial ? AdViewFactory2.createAdView(style, context, container, ad)
                : AdViewFactory2.createAdViewTimed(style, context, container, ad);
        ViewGroup root = view.getAdContainer();
        // Only a detached root is added, since adding a view that already has a parent throws. The
        // container is emptied first so an earlier ad's view doesn't stay beside the new one.
        if (root.getParent() == null) {
            container.removeAllViews();
            container.addView(root);
        }
        // Exactly one hook runs: wrapLoader for NativeAdViewContract views, wrapListener
        // otherwise; the base hooks return the view unchanged.
        view = view instanceof NativeAdViewContract ? wrapLoader((NativeAdViewContract) view) : wrapListener(view);
        // The data goes to whatever object the hook returned, which is also what the caller gets.
        view.setNativeDate(ad);
        return view;
    }

    /**
     * Forwards the SDK's callbacks to the position's listener, recording the load result first.
     * It is a StatusListener whatever the listener given is, so error objects reach a plain
     * AdEventListener3 as onAdFailed.
     */
    private final class ResultListener implements StatusListener {
        /**
         * Never null: the constructor and takeOver build the wrapper only around a non-null
         * listener.
         */
        private final AdEventListener3 target;

        ResultListener(AdEventListener3 target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded() {
            // Recorded first, so a listener that checks isLoaded during onAdLoaded already sees
            // success.
            recordResult(true, null);
            target.onAdLoaded();
        }

        @Override
        public void onAdFailed(String str) {
            recordResult(false, str);
            target.onAdFailed(str);
        }

        @Override
        public void onAdDisplayed() {
            shown = true;
            target.onAdDisplayed();
        }

        @Override
        public void onAdClicked() {
            clicked = true;
            // Runs on every click, before the listener hears of it.
            AppInstallWatcher.getInstance().enqueue(SourceSnapshot.create(recordData));
            target.onAdClicked();
        }

        @Override
        public void onAdRewarded() {
            target.onAdRewarded();
        }

        @Override
        public void onAdStarted() {
            target.onAdStarted();
        }

        @Override
        public void onAdCompleted() {
            target.onAdCompleted();
        }

        @Override
        public void onAdTimeout() {
            target.onAdTimeout();
        }

        @Override
        public void onAdClosed() {
            target.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            target.onSkippedVideo();
        }

        @Override
        public void onError(AdErrorInfo2 error) {
            // Errors and cancels count as load failures. A StatusListener target gets the error
            // object; any other listener gets only its message, null when the error is null.
            recordResult(false, error == null ? null : error.getMessage());
            if (target instanceof StatusListener) {
                ((StatusListener) target).onError(error);
            } else {
                target.onAdFailed(error == null ? null : error.getMessage());
            }
        }

        @Override
        public void onCancel(AdErrorInfo2 error) {
            recordResult(false, error == null ? null : error.getMessage());
            if (target instanceof StatusListener) {
                ((StatusListener) target).onCancel(error);
            } else {
                target.onAdFailed(error == null ? null : error.getMessage());
            }
        }

        @Override
        public void onResult(EmptyHolder2 data) {
            // A plain AdEventListener3 has no matching callback, so the result is dropped for it.
            if (target instanceof StatusListener) {
                ((StatusListener) target).onResult(data);
            }
        }
    }

    /** The SDK's ad object for the reports; null when there is none yet or it can't be read. */
    public Object getAdObject() {
        // Any Throwable from a subclass's fetchAdObject becomes null, so callers never have to
        // catch.
        try {
            return fetchAdObject();
        } catch (Throwable e) {
            return null;
        }
    }

    /** The price level of this loader's code id in its position: code ids of one eCPM share a level. */
    public int priceLevel;
    /** Set when the loader's code id counts towards a show limit of the position (its record show count key). */
    public boolean counted;
    /** Set when a bid came in under the floor price and the loader was failed for it. */
    public boolean filteredByFloor;
    /** Set once the loader's bid result has been reported. */
    public boolean reported;
    /** The load status a waterfall gives the loader. */
    public int status;
    /** The loader to show instead when this one, chosen by a bidding round, can't be shown. */
    public AdLoader backupLoader;

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    /** The loader to show in this one's place: itself, or its backup once this one has failed or can't be shown. */
    public AdLoader pickLoader() {
        // Failed, released, destroyed and expired count as lost; used alone does not, so a loader
        // that was taken stays its own pick.
        boolean lost = failed || released || destroyed || isExpired();
        // Example: a failed loader whose backup isReady returns the backup; if the backup is
        // expired or used, this loader comes back even though it can't show.
        return lost && backupLoader != null && backupLoader.isReady() ? backupLoader : this;
    }

    /** Hands a cached loader over to the session that shows it: the session, its request id and its listener. */
    public AdLoader takeOver(AdLoadController5 controller, String sessionId, AdEventListener3 listener) {
        // With a null listener the earlier wrapper and its listener stay in place.
        bindController(controller, sessionId);
        if (listener != null) {
            // A fresh wrapper, so later SDK callbacks record here and reach the session that shows
            // the ad.
            adListener = new ResultListener(listener);
        }
        return this;
    }

    /** Set when the loaded ad is handed to the other requests waiting on the same position (AdRequestManager). */
    public boolean shared;
    /** How many waiting requests the shared ad was handed to. */
    public int references;

    public void markShared() {
        shared = true;
    }

    public void addReference() {
        // Only counts up; nothing in this class lowers it.
        references++;
    }

    /** Writes the waterfall's price rule for this loader's source into its stats (the fallback when there is none). */
    public void applyBidResult(RuleResolver.ResolveResult result, RuleResolver.ResolveResult fallback) {
        // The rule for this source wins and the fallback is used only when it is null; with
        // neither, the stats stay as they were.
        RuleResolver.ResolveResult r = result != null ? result : fallback;
        if (r == null) {
            return;
        }
        // Each rule field goes to one stats field: category to cache key, weight to ratio,
        // minValue to eCPM floor, key to header.
        recordData.setCacheKey(r.category);
        recordData.setRatio(r.weight);
        recordData.setEcpmFloor(r.minValue);
        recordData.setHeader(r.key);
    }

    /** The signed-in user's id that the SDKs get for server-side reward checks; null before the SDK is configured. */
    public String getUserId() {
        return SdkCore.getConfig() != null ? SdkCore.getConfig().getUserId() : null;
    }

    /** Sends the tracking urls of this ad: the base loader has none; networks that bid server to server send theirs. */
    public void sendTrackingUrls() {
    }

    /** The custom data the SDKs pass back in their server-side reward check: the position the ad was requested for. */
    public String getCustomData() {
        return positionId;
    }

    /** The ad can still be taken for showing; a bidding loader answers for itself. */
    public boolean isAvailable() {
        // Same as isReady in the base class.
        return isReady();
    }

    /** The loaded ad is still usable: neither expired nor destroyed. */
    public boolean isValid() {
        // Unlike isReady it ignores used, released and whether the ad loaded, so a loader that
        // never loaded counts as valid.
        return !isExpired() && !destroyed;
    }

    /** Which cache holds the loaded ad besides the position's own: shared (by eCPM), pool or reused. */
    public boolean sharedCache;
    public boolean poolCache;
    public boolean reusedCache;

    public boolean isSharedCache() {
        return sharedCache;
    }

    public void setSharedCache(boolean sharedCache) {
        this.sharedCache = sharedCache;
    }

    public boolean isPoolCache() {
        return poolCache;
    }

    public void setPoolCache(boolean poolCache) {
        this.poolCache = poolCache;
    }

    public boolean isReusedCache() {
        return reusedCache;
    }

    public void setReusedCache(boolean reusedCache) {
        this.reusedCache = reusedCache;
    }

    /** The ad is taken out of the caches: it no longer counts as cached. */
    public void removeFromCache() {
        // All four cache flags are cleared together, so isBidCached also turns false.
        cached = false;
        sharedCache = false;
        poolCache = false;
        reusedCache = false;
    }

    /** A bid at or above the shared pool's threshold price: the pool keeps it (as the record cache moves it there). */
    public boolean isConfigAd() {
        Double price = AdConfigManager2.getThresholdValue();
        // All must hold: the feature enabled in config, a bidding loader, a threshold set, and a
        // price at or above it. Example: threshold 20 with getEcpm 25 gives true, 15 gives false,
        // and no threshold gives false.
        return AdConfigManager2.isEnabledInConfig() && isBidding() && price != null && getEcpm() >= price;
    }

    /** The position session fills the bottom ad pool: the ad goes to the request cache. */
    public boolean isDirectAd() {
        // False while no controller is bound.
        return controller != null && controller.hasFlag1024();
    }

    /** A price has been set on this loader (by a bid or the SDK's eCPM). */
    public boolean hasValidEcpm() {
        // Reads the field only, so the config price that getEcpm falls back to doesn't count.
        return ecpm >= 0;
    }

    /** A bid price came back and the loader waits in a cache. */
    public boolean isBidCached() {
        // Both must hold: a cache flag set by markCached and a non-null bidEcpm.
        return cached && bidEcpm != null;
    }

    /** The video sound the SDK gets: 1 mutes (the position is set muted), 0 keeps the SDK's default. */
    public int getMuteMode() {
        // No config item counts as not muted.
        return positionConfigItem != null && positionConfigItem.getMuted() ? 1 : 0;
    }

    /** The host's page resumed; a network's loader resumes its ad's video. */
    public void resume() {
    }

}
