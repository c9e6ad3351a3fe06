/*
 * Loads and shows a Pangle full-screen video ad for one configured position, then forwards the
 * SDK's callbacks to the shared AdEventListener3 held by BaseAdLoader. loadFromSdk builds an
 * AdSlot with buildAdSlot and asks the SDK to load it. On success it stores the ad, creates the
 * playback listener and reports onAdLoaded. On failure it resets state and reports the failure.
 * showAd can only play after a successful load, and getBiddingToken and fetchAdObject reuse the
 * same slot settings or the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲激励视频加载器
 *
 */
public class RewardVideoAdAdapter extends BaseAdLoader {


    /**
     * Set only in the load-success callback; while it is null, showAd does nothing and
     * readMediaExtraInfo cannot read through it.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created in the same callback as fullScreenAd, so a non-null fullScreenAd means this listener
     * also exists when showAd attaches it again.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAdAdapter(Context ctx, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 listener, AdViewState ad, String mainId) {
        super(ctx, privacyManager, positionConfigItem, listener, ad, mainId);
    }

    @Override
    public void loadFromSdk() {
        // 开始加载 广告
        AdSlot adSlot = buildAdSlot();
        // The callback that runs decides the outcome: exactly one of onError or
        // onFullScreenVideoAdLoad reports the load result to the listener.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code,final String message) {
                Logger2.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // State is reset before the failure is reported, so a listener that retries from
                // notifyLoadFailed starts from a cleared loader.
                resetState();
                // The failure reason passed on is the numeric SDK code joined to the SDK message.
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            // 广告素材加载完毕
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger2.infoMessage(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                fullScreenAd = ad;
                // Extra media info is reported as soon as the ad arrives, before any listener is
                // attached or onAdLoaded fires.
                reportExtras(fullScreenAd.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new AppDownloadListener(RewardVideoAdAdapter.this));
                // 播放的关键回调
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        // The null check and the call use different getters, but both return
                        // adListener, so the guard protects the same object that is called.
                        if (getAdShowCallback() != null) {
                            getShowCallback().onAdStarted();
                        }
                        // When viewState is null, the tracker logs an empty label instead of
                        // dereferencing it.
                        Tracker.getInstance(getAppContext()).logEvent(viewState != null ? getBidInfoCopy().getLabel() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getClickListener() != null) {
                            getClickCallback().onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseListener() != null) {
                            // Closing reports completion first and then the close, so listeners
                            // see onAdCompleted before onAdClosed.
                            getCloseHandler().onAdCompleted();
                            getCloseCallback().onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteListener() != null) {
                            getCompleteCallback().onAdTimeout();
                        }
                        // The tracker is flushed after the end-of-video callback is forwarded to
                        // the listener.
                        Tracker.getInstance(getApplication()).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCallback() != null) {
                            getSkipListener().onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // 视频广告素材加载完毕

                if (getLoadCallback() != null) {
                    // onAdLoaded fires only after the interaction listener is attached, so a show
                    // started from this callback already has its playback callbacks.
                    getLoadListener().onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger2.infoMessage(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The cached-ad overload is deliberately left empty, and only the no-argument variant
            // logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

        });
    }

    /**
     * 获取竞价 token
     *
     * @return 竞价 token
     */
    @Override
    public String getBiddingToken() {
        // The token request uses the same slot as a real load, so its code id and bid settings
        // match what loadFromSdk would send.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    /**
     * 获取媒体的广告信息
     *
     * @return 广告信息
     * @throws Throwable 异常
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        return readMediaExtraInfo();
    }

    public JSONObject readMediaExtraInfo() throws Throwable {
        // Reads a field of the loaded ad, then a field of that object, then calls a no-argument
        // method on the result and returns it as JSON. It throws if fullScreenAd is null or the
        // reflected members are absent.
        JSONObject extraInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraInfo;
    }

    public AdSlot buildAdSlot() {

        // The slot uses a fixed 500 by 500 express size, deep links enabled and orientation value
        // 1 for every request.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // The bid markup is attached only when bidAdm is non-empty, so a non-bidding load sends
        // just the code id.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The base class may add further bid parameters to the builder before it is built.
        applyBidParams(builder);
        return builder.build();
    }


    /**
     * 展示广告
     *
     * @param activity
     */
    @Override
    public void showAd(Activity activity) {
        // Nothing happens if the ad was not loaded or no activity is given. The download and
        // interaction listeners are attached again before the ad plays.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }


    /**
     * 获取广告源
     *
     *
     * @return AdSourceType
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isAvailable() {
        // Always reports the loader as available, whether or not an ad has loaded.
        return true;
    }


    /**
     * Each of these private getters returns the same adListener, so the differently named checks
     * and calls all reach one listener.
     */
    private AdEventListener3 getSkipCallback() {
        return adListener;
    }

    private AdEventListener3 getSkipListener() {
        return adListener;
    }

    private AdEventListener3 getCompleteCallback() {
        return adListener;
    }

    private AdEventListener3 getCompleteListener() {
        return adListener;
    }

    private AdEventListener3 getLoadListener() {
        return adListener;
    }

    private AdEventListener3 getAdShowCallback() {
        return adListener;
    }

    private AdEventListener3 getClickCallback() {
        return adListener;
    }

    private AdEventListener3 getClickListener() {
        return adListener;
    }

    private AdEventListener3 getCloseCallback() {
        return adListener;
    }

    private AdEventListener3 getCloseListener() {
        return adListener;
    }

    private AdEventListener3 getLoadCallback() {
        return adListener;
    }

    private AdEventListener3 getCloseHandler() {
        return adListener;
    }

    private AdEventListener3 getShowCallback() {
        return adListener;
    }

    /**
     * Both application getters return the base-class context.
     */
    private Application getApplication() {
        return context;
    }

    private Application getAppContext() {
        return context;
    }

    private AdViewState getBidInfoCopy() {
        return viewState;
    }
}
