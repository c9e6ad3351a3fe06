/*
 * Loads a GDT rewarded video ad, choosing between a server-to-server (S2S) bid and a direct SDK
 * load. loadAd checks adType against StatusCodes.BIDDING_TYPE and the biddingType read at
 * construction. For S2S (biddingType 1) it gets a buyer id, sends a bid request through GdtBidder,
 * and handles the result on the main thread: it either passes the bid's token, price and two URLs
 * to bindParams, or resets state, reports failure and sends the loss URL. Every other case clears
 * positionId and bidPrice and calls loadFromSdk. reportWin and reportLoss later fill placeholders
 * in the stored URL strings sourceTag and extraInfo and send them with JsonStringRequest, and the
 * Activity used for display is kept behind a weak reference that is looked up again once cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通的激励广告
 */
public abstract class BaseRewardAd extends BiddingAdLoader {
    //上报地址中被替换的宏占位符
    private static final String macroPlaceholder3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder in extraInfo that reloadWithParams replaces with its string argument, such as
     * the hashed session id from reportLoss or an empty string after a failed bid.
     */
    private static final String macroPlaceholder2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Price placeholder, used in both sourceTag (by reportWin) and extraInfo (by
     * reloadWithParams); a price of 0 puts an empty string in its place rather than "0".
     */
    private static final String macroPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once per instance and final, so one loader never switches bidding mode; the value 1
     * selects the S2S path in loadAd, reportWin, reloadWithParams, onBidResult and isBidding.
     */
    public final int biddingType = AdConfigManager2.getInstance().getBidType();
    //定义当前整体广告使用的Activity所对应的一个弱引用对象
    public WeakReference<Activity> activityRef;

    /**
     * Despite the name, returns the app id of the GDT ad source, which loadAd passes as the first
     * argument of requestBid; the cast throws ClassCastException if getAdSource() is not a
     * GdtSdkInitializer.
     */
    public String getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = ((GdtSdkInitializer) getAdSource()).getAppId();
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The source type comes entirely from AdSourceResolver for this instance.
        AdSourceType adSourceType = AdSourceResolver.resolveSourceType(this);
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    public BaseRewardAd(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, AdViewState adViewState, String str) {
        super(context, basePrivacyManager, positionConfigItem, adEventListener3, adViewState, str);
        // Resolves and caches the Activity early so the weak reference is set before any load; the
        // return value is discarded.
        getActivity();
    }

    /**
     * Returns the cached Activity while the weak reference still holds one; otherwise it asks
     * ActivityUtils for the Activity behind this.context, then for the top Activity, and caches
     * the result. The result may be null, and a reference holding null is cached too, so the next
     * call tries the lookup again.
     */
    public Activity getActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference == null || weakReference.get() == null) {
            // A context that is not an Activity (for example an application context) yields null
            // here, which leads to the top-Activity fallback.
            Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
            if (activityByContext == null) {
                activityByContext = ActivityUtils.getTopActivity();
            }
            WeakReference<Activity> weakReference2 = new WeakReference<>(activityByContext);
            this.activityRef = weakReference2;
            Activity activity = weakReference2.get();
            long durationMs = System.currentTimeMillis() - currentTimeMillis;
            if (durationMs > 1715329322114L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        Activity activity2 = this.activityRef.get();
        long durationMs2 = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs2 > 1715329322114L) {
            System.out.println(durationMs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity2;
    }

    /**
     * True only when getActivity(), including its fallback lookups, finds an Activity; calling it
     * can refresh the cached reference as a side effect.
     */
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getActivity() != null;
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Success callback for the loss URL request sent by reloadWithParams; it only logs a fixed
     * message under a suffixed logTag.
     */
    private void reportEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the win URL request sent by reportWin; it logs under logTag.
     */
    private void reportVolleyError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the win URL request sent by reportWin.
     */
    private void reportLoadResult(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the loss URL request sent by reloadWithParams.
     */
    private void reportRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fillReportData() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = null;
        try {
            // A non-JSONObject result throws ClassCastException here, which the Throwable catch
            // handles, leaving jSONObject null.
            JSONObject reportJson = (JSONObject) fetchAdObject();
            if (reportJson != null) {
                jSONObject = new JSONObject();
                // optString with a null default makes each absent key come through as null instead
                // of throwing.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested value is itself a JSON string that is parsed again; malformed text
                // throws JSONException after the three earlier fields are already set, so the
                // finally block still applies a partial object.
                JSONObject extJson = new JSONObject(reportJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The collected JSON, or a fixed text when nothing was collected, is logged only in
            // debug builds.
            if (SdkCore.isDebugBuild()) {
                String str = this.logTag;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(jSONObject != null ? jSONObject.toString() : StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.infoMessage(str, sb.toString());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs after success or failure, so whatever was collected before an exception is
            // still written; each setter gets null for a key that was never filled.
            if (jSONObject != null) {
                this.recordData.setCategory(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.recordData.setCaption(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.recordData.setNickname(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.recordData.setRegion(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.recordData.setVersion(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long durationMs = System.currentTimeMillis() - currentTimeMillis;
            if (durationMs > 1715329322114L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets the slot name only when the extras map holds a String under the expected key; a null
     * map, a missing key or a non-String value leaves recordData unchanged.
     */
    public void applyExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                this.recordData.setSlotName((String) obj);
            }
        }
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarders let the anonymous bid callback in loadAd reach these instance methods
     * through BaseRewardAd.this.
     */
    public static void notifyFailure(BaseRewardAd baseRewardAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baseRewardAd.notifyLoadFailed(str);
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets loader state; handleFailure calls it before notifying the listener of the failure.
     */
    public static void finishBidding(BaseRewardAd baseRewardAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baseRewardAd.resetState();
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the bid token, the price in currency units, and the bid's nurl and lurl to
     * bindParams.
     */
    public static void notifyBidWin(BaseRewardAd baseRewardAd, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        baseRewardAd.bindParams(str, d, str2, str3);
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onHigherLoaded when this loader is ready and not on the S2S path.
     */
    public abstract void onBidSuccess();

    /**
     * Called by onLowerLoaded with a label chosen from the other loader's category and this
     * loader's finalPrice.
     */
    public abstract void onPriceReady(String str, int i);

    //把错误码和信息转交给广告监听
    public void notifyLoadFailed(int code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 adListener = this.adListener;
        if (adListener != null) {
            // Listeners that implement StatusListener get both the code and message; any other
            // listener only gets the message through onAdFailed.
            if (adListener instanceof StatusListener) {
                ((StatusListener) adListener).onError(new AdErrorInfo2(code, msg));
            } else {
                adListener.onAdFailed(msg);
            }
        }
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets eCPM from whichever price source fits the mode. S2S bidding uses bidPrice when it is
     * set; other bidding modes treat i as cents, so 1250 gives 12.5, and the NO_VALUE -1 is
     * skipped; non-bidding ads parse str, and text such as "abc" is ignored, leaving eCPM
     * unchanged.
     */
    public void onBidResult(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adType == StatusCodes.BIDDING_TYPE) {
            if (this.biddingType == 1) {
                Double d = this.bidPrice;
                if (d != null) {
                    setEcpm(d);
                }
            } else if (i != -1) {
                // Dividing by 100.0d keeps the result fractional; an int divide would turn 1250
                // into 12.
                setEcpm(Double.valueOf(i / 100.0d));
            }
        } else {
            try {
                setEcpm(Double.valueOf(str));
            } catch (Exception unused) {
            }
        }
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLowerLoaded(adLoader);
        if (isReady() && !isBidding()) {
            // The label is one of two fixed values, chosen by whether the other loader's source
            // category equals a fixed value.
            onPriceReady(adLoader.getAdSource().getCategory().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), this.finalPrice);
        }
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHigherLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onHigherLoaded(adLoader);
        if (isReady() && !isBidding()) {
            onBidSuccess();
        }
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.sourceTag != null && this.adType == StatusCodes.BIDDING_TYPE && this.biddingType == 1) {
            // For example, a myPrice of 850 puts "850" in place of the placeholder, while 0 leaves
            // an empty value.
            this.sourceTag = this.sourceTag.replace(macroPlaceholder, this.myPrice == 0 ? "" : String.valueOf(this.myPrice));
            JsonStringRequest.create(SdkCore.getApplication()).setUrl(this.sourceTag).setSuccessListener(s -> reportLoadResult(s)).setErrorListener(error -> reportVolleyError(error)).build().execute();
        }
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        reloadWithParams(HashUtil.hashString(AdConfigManager2.getInstance().getSessionId()), this.finalPrice, 1);
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK ad object, picking a constructor from the mute mode and from whether str2 is
     * empty. Mode 0 passes no boolean flag, mode 1 passes false and any other mode passes true.
     * With a non-empty str2 the five-argument constructor is used, and mode 0 then passes true.
     * The result always has server-side verification options with the user id and custom data.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = getMuteMode();
        // For example, mode 0 gives null, mode 1 gives false and mode 2 gives true.
        Boolean valueOf = i == 0 ? null : Boolean.valueOf(!(i == 1));
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(str2) ? valueOf == null ? new RewardVideoAD(context, str, rewardVideoADListener) : new RewardVideoAD(context, str, rewardVideoADListener, valueOf.booleanValue()) : valueOf != null ? new RewardVideoAD(context, str, rewardVideoADListener, valueOf.booleanValue(), str2) : new RewardVideoAD(context, str, rewardVideoADListener, true, str2);
        // Set on every instance, so verification settings are attached whichever constructor was
        // used.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    @Override
    public AdContainer wrapListener(AdContainer adContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(adContainer);
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdWrapper;
    }

    @Override
    public NativeAdViewContract wrapLoader(NativeAdViewContract nativeAdViewContract) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderWrapper loaderWrapper = new LoaderWrapper(nativeAdViewContract);
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderWrapper;
    }

    /**
     * Always true for this rewarded video loader.
     */
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.biddingType == 1;
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322114L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adType == StatusCodes.BIDDING_TYPE) {
            if (this.biddingType == 1) {
                // An empty buyer id fails the load at once: the listener is notified and state is
                // reset, but no bid request is made and no loss URL is sent.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resetState();
                    long durationMs = System.currentTimeMillis() - currentTimeMillis;
                    if (durationMs > 1715329322114L) {
                        System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The callback may arrive off the main thread, so each result is posted to the
                // main thread before any state or listener is touched.
                GdtBidder.getInstance().requestBid(getPrice(), this.codeId, buyerId, positionConfigItem.getIp(), new LoadCallback2() {
                    // Failure order: reset state first, then notify the listener with code and
                    // message joined by a fixed separator, then send the loss URL with an empty
                    // id, price 0 and reason 4.
                    private void handleFailure(String str, String str2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        BaseRewardAd.finishBidding(BaseRewardAd.this);
                        BaseRewardAd.notifyFailure(BaseRewardAd.this, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                        BaseRewardAd.this.reloadWithParams("", 0, 4);
                        long durationMs = System.currentTimeMillis() - currentTimeMillis;
                        if (durationMs > 1715329322113L) {
                            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves failure handling onto the main thread.
                    private void postFailure(String str, String str2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ThreadUtils2.runOnMainThread(() -> handleFailure(str, str2));
                        long durationMs = System.currentTimeMillis() - currentTimeMillis;
                        if (durationMs > 1715329322113L) {
                            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only the first bid of the first seat bid is considered. A usable bid returns
                    // early after binding its parameters; an empty seat or bid list, or an
                    // exception while binding, falls through to the failure report below.
                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    //出价处理异常时按竞价失败处理
                                    try {
                                        // The bid price is in cents, so 1500 becomes 15.0.
                                        Double adPrice = bid.getPrice() / 100.0d;
                                        BaseRewardAd.notifyBidWin(BaseRewardAd.this, token, adPrice, bid.getNurl(), bid.getLurl());
                                        long durationMs = System.currentTimeMillis() - currentTimeMillis;
                                        if (durationMs > 1715329322113L) {
                                            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            return;
                                        }
                                        return;
                                    } catch (Exception unused) {
                                    }
                                }
                            }
                        }
                        // Default failure code 512 with a base message. A non-empty nbr from the
                        // response replaces the code, and when it matches one of the fixed values
                        // a matching description is appended; an unmatched nbr keeps the base
                        // message.
                        String valueOf = String.valueOf(512);
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            valueOf = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Reports with whichever code and message were chosen above, on the main
                        // thread.
                        postFailure(valueOf, str);
                        long durationMs = System.currentTimeMillis() - currentTimeMillis;
                        if (durationMs > 1715329322113L) {
                            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves response parsing onto the main thread.
                    public void postResponse(GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ThreadUtils2.runOnMainThread(() -> handleResponse(resp));
                        long durationMs = System.currentTimeMillis() - currentTimeMillis;
                        if (durationMs > 1715329322113L) {
                            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String s) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // Transport or request errors use code 510 with the message from the
                        // bidder.
                        postFailure(String.valueOf(510), s);
                        long durationMs2 = System.currentTimeMillis() - currentTimeMillis2;
                        if (durationMs2 > 1715329322113L) {
                            System.out.println(durationMs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // A result that is not a GDTS2SBiddingBean.Resp throws ClassCastException
                        // here, on the callback's thread, before anything is posted.
                        postResponse((GDTS2SBiddingBean.Resp) o);
                        long durationMs2 = System.currentTimeMillis() - currentTimeMillis2;
                        if (durationMs2 > 1715329322113L) {
                            System.out.println(durationMs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Both stored bid fields are cleared before the direct SDK load.
                this.positionId = null;
                this.bidPrice = null;
                loadFromSdk();
            }
        } else {
            // Non-bidding ads take the same direct SDK path with the bid fields cleared.
            this.positionId = null;
            this.bidPrice = null;
            loadFromSdk();
        }
        long durationMs2 = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs2 > 1715329322114L) {
            System.out.println(durationMs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice, only for S2S bidding and only when a loss URL is stored. The price
     * placeholder becomes i (empty for 0), the second placeholder becomes str and the third
     * becomes i2; for example, after a failed bid, i=0, str="" and i2=4. extraInfo is overwritten,
     * so the placeholders are used up after the first call.
     */
    public void reloadWithParams(String str, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.extraInfo != null && this.adType == StatusCodes.BIDDING_TYPE && this.biddingType == 1) {
            this.extraInfo = this.extraInfo.replace(macroPlaceholder, i == 0 ? "" : String.valueOf(i)).replace(macroPlaceholder2, str).replace(macroPlaceholder3, String.valueOf(i2));
            Logger2.debugSplit(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extraInfo);
            JsonStringRequest.create(SdkCore.getApplication()).setUrl(this.extraInfo).setSuccessListener(s2 -> reportEvent(s2)).setErrorListener(error2 -> reportRequestError(error2)).build().execute();
        }
        long durationMs = System.currentTimeMillis() - currentTimeMillis;
        if (durationMs > 1715329322115L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer constants that this class compares against.
     */
    public static interface StatusCodes {
        /**
         * The adType value that selects the bidding branches in loadAd, onBidResult, reportWin and
         * reloadWithParams.
         */
        public static final int BIDDING_TYPE = 5;
        /**
         * Marks a missing cents value; onBidResult skips setEcpm when it receives it.
         */
        public static final int NO_VALUE = -1;
        public static final int STATE_FAILED = 4;
        public static final int STATE_INIT = 1;
        public static final int STATE_LOADING = 3;
        public static final int STATE_REQUESTED = 2;
    }
}
