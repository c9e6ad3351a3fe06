/*
 * Adapts a reward-video ad from the TTAdSdk library to this program's loader. loadFromSdk requests
 * an ad for the slot from buildAdSlot; on success it stores the TTRewardVideoAd, attaches a
 * download listener and an interaction listener, then reports onAdLoaded. showAd needs a
 * successful load first: it re-attaches that listener, registers the per-instance cacheKey rule
 * with AdActivityWrapper and starts playback. The interaction callbacks turn playback events into
 * AdEventListener3 calls, stats flags and Tracker events, and rewardShown keeps the reward
 * notification to at most one. getBiddingToken and getBidExtra supply bidding data, the latter by
 * reflecting into the loaded ad object.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 *   激励视频广告适配器
 */
public class TTRewardVideoAdapter extends BaseAdLoader {
    /**
     * Flipped by compareAndSet in onRewardArrived so onAdDisplayed fires at most once per adapter
     * instance; nothing in this class sets it back to false.
     */
    private final AtomicBoolean rewardShown = new AtomicBoolean(false);
    /**
     * Set only in the load-success callback and null until then, which showAd checks before
     * playing.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built in the load callback and attached again in showAd, so playback uses the listener
     * created for the most recent load.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * Single-entry list passed with cacheKey to AdActivityWrapper.addRule when the ad is shown.
     */
    private ArrayList<String> cacheKeys;
    /**
     * Per-instance key made of a fixed prefix, the position type and this object's hashCode, so
     * adapters for the same position type differ by their hashCode.
     */
    private String cacheKey;

    public TTRewardVideoAdapter(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adListener, AdViewState adStrategy, String errorStr) {
        super(context, adPlatform, positionConfigItem, adListener, adStrategy, errorStr);
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        cacheKeys = new ArrayList<>();
        cacheKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     *   发送激励视频广告错误信息
     */
    private void notifyRewardError(int code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no listener nothing is reported. A StatusListener gets onCancel carrying the code
        // and message, while any other listener only receives onAdRewarded, without the code or
        // message.
        if (adListener != null) {
            if (adListener instanceof StatusListener) {
                ((StatusListener) adListener).onCancel(new AdErrorInfo2(code, msg));
            } else {
                adListener.onAdRewarded();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed time only past the fixed threshold; the same measure-and-compare
        // pattern wraps the methods below.
        if (elapsed > 1715329322302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *   加载激励视频广告
     */
    @Override
    public void loadFromSdk() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result comes back through this callback object rather than a return value, so code
        // after this call cannot rely on rewardVideoAd being set.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.error(logTag, TTRewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // resetState runs before the failure is reported; the failure text is the SDK
                // code, then a separator, then the SDK message.
                resetState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardAd) {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger2.infoMessage(logTag, TTRewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
                // Stored first so the callbacks below, showAd and getBidExtra can all reach the ad
                // through the field.
                rewardVideoAd = rewardAd;
                // The ad's media extra info goes to reportExtras before the ad is announced as
                // loaded.
                reportExtras(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener(TTRewardVideoAdapter.this));
                // Every playback callback lives in this one listener; it is kept in a field
                // because showAd attaches it again right before playing.
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
                        // removeMatched consumes the rule showAd registered under cacheKey. Its
                        // result is stored as the stats hidden flag, and markSeen's result as the
                        // stats flag, before listeners hear onAdStarted.
                        boolean isSkip = AdActivityWrapper.getInstance().removeMatched(cacheKey);
                        getStats().setHidden(isSkip);
                        boolean isClick = AdActivityWrapper.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), getStats().getLegacyName());
                        getStats().setFlag(isClick);
                        if (adListener != null) {
                            adListener.onAdStarted();
                        }
                        // Logs the view state's label, or an empty label when no view state was
                        // supplied.
                        Tracker.getInstance(context).logEvent(viewState != null ? viewState.getLabel() : "");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Stats are updated only when a listener exists, and before
                            // onAdClicked is delivered.
                            getStats().setEnabled(AdActivityWrapper.getInstance().isTouchStalled());
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Wraps the extra bundle; its getters supply the logged details and, for
                        // an invalid reward, the error code and message.
                        DownloadState state = new DownloadState(extraInfo);
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getProgress());
                        if (!isRewardValid) {
                            // An invalid reward is sent as onError with the state's total size as
                            // the code and its mime type as the message, by casting adListener to
                            // StatusListener.
                            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getTotalSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getMimeType());
                            if (adListener != null) {
                                ((StatusListener) adListener).onError(new AdErrorInfo2(state.getTotalSize(), state.getMimeType()));
                            }
                        } else if (rewardType == 0) {
                            // Type 0 and every other type end the same way, reporting
                            // onAdDisplayed; type 0 only adds a debug log of the url and position.
                            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getPosition());
                            // compareAndSet succeeds only for the first valid reward, so a second
                            // valid onRewardArrived triggers no second onAdDisplayed.
                            if (adListener != null && rewardShown.compareAndSet(false, true)) {
                                adListener.onAdDisplayed();
                            }
                        } else {
                            if (adListener != null && rewardShown.compareAndSet(false, true)) {
                                adListener.onAdDisplayed();
                            }
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(logTag, TTRewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Completion is reported through onAdTimeout, after which pending
                            // Tracker events are flushed.
                            adListener.onAdTimeout();
                        }
                        Tracker.getInstance(context).flush();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Removes the rule showAd registered under cacheKey so it is not left
                        // behind after a failed playback.
                        AdActivityWrapper.getInstance().removeMatched(cacheKey);
                        Logger2.infoMessage(logTag, TTRewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
                        Tracker.getInstance(context).flush();
                        // The error message gets its extra suffix only when an ad exists and the
                        // current time is past its expiration timestamp: with expiration 1000, a
                        // time of 1500 adds it and a time of 900 does not.
                        boolean isPolicy = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isPolicy ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Reported with code -500, so a StatusListener receives onCancel and any
                        // other listener receives onAdRewarded.
                        notifyRewardError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int code, String msg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Only logs; rewards are acted on in onRewardArrived.
                        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(logTag, TTRewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Close reports onAdCompleted, refreshes the touch-stall stat, then
                            // reports onAdClosed, in that order. All three are skipped when no
                            // listener is set.
                            adListener.onAdCompleted();
                            getStats().setEnabled(AdActivityWrapper.getInstance().isTouchStalled());
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            // Skips are forwarded unchanged when a listener exists.
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a show started from
                // onAdLoaded already finds a non-null rewardListener.
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1715329322302L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Cache callbacks do nothing beyond timing; load success is reported from
                // onRewardVideoAdLoad, not when the video is cached.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh slot on each call and asks the SDK manager for a token with the arguments
        // true and 7, returning the token unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getBidExtra, so any reflection failure reaches the caller as a Throwable.
        JSONObject object = getBidExtra();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     *   通过反射从广告对象中读取竞价扩展信息
     */
    public JSONObject getBidExtra() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads two nested fields of the loaded ad, then calls a no-argument method on the
        // innermost object and casts its result to JSONObject. It needs a loaded rewardVideoAd; a
        // missing field or method, or a result that is not a JSONObject, makes it throw.
        ReflectUtils reflect = ReflectUtils.reflect(rewardVideoAd);
        ReflectUtils outerField = ReflectUtils.reflect((Object) reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        ReflectUtils innerField = ReflectUtils.reflect((Object) outerField.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        JSONObject object = (JSONObject) innerField.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a loaded ad or an activity, the call returns silently and no listener event
        // fires.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // Registers cacheKey with its rule list before playback starts, so onAdShow and
            // onVideoError can remove the matching entry.
            AdActivityWrapper.getInstance().addRule(cacheKey, cacheKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports ready whatever the load state, even before loadFromSdk succeeds; only showAd's
        // null check stops an unloaded ad from playing.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this loader as the reward-video source type.
        return AdSourceType.REWARD_VIDEO;
    }
}
