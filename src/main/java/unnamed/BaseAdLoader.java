/*
 * Loads Pangle ads for one slot, either straight from the SDK or after a server-side bid made
 * through CsjBiddingClient. In bidding mode loadAd checks the subclass's bidding token and sends
 * the request, and the callback moves each reply onto the main thread. A usable reply stores its
 * ad markup in bidAdm and hands the price and two notice-URL lists to bindParams; any other
 * outcome goes through postBidFailure to performTimedLoad. buildAdSlot later attaches bidAdm with
 * withBid, and releaseAd substitutes the price into it. reportLoss, reportWin and sendTrackingUrls
 * each parse a JSON string array from extraInfo or sourceTag and fire one request per URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲（CSJ）广告加载器基类，封装服务端竞价请求、竞价结果通知上报与 AdSlot 构建。
 */
public abstract class BaseAdLoader extends BiddingAdLoader {

    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it, so it stays false unless a caller or subclass does.
     */
    public boolean renderControlEnabled;
    /**
     * Ad markup from the latest bid reply. handleResponse assigns it before checking the status,
     * so even a failed reply overwrites an earlier value, possibly with an empty one. releaseAd
     * calls replace on it when the config is not disabled, so it must be set before that path
     * runs.
     */
    public String bidAdm;

    /**
     * Forwards every argument to BiddingAdLoader and sets no state of its own, so
     * renderControlEnabled starts false and bidAdm starts null.
     */
    public BaseAdLoader(Context context,
                        BasePrivacyManager adPlatform,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdEventListener3 adEventListener3,
                        AdViewState viewState,
                        String slotId) {
        super(context, adPlatform, positionConfigItem, adEventListener3, viewState, slotId);
    }

    /**
     * Runs on the main thread, posted by postBidFailure. The inherited finished flag is read when
     * the task runs, not when it is posted, so a failure arriving after the load has already ended
     * is dropped. Otherwise the error code and message are joined by a fixed separator, reported
     * as a load failure, and reportLoss fires the loss URLs if there are any.
     */
    private void performTimedLoad(String errorCode, String message) {
        long startTime = System.currentTimeMillis();
        if (finished) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322296L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        prepareLoad();
        notifyLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        reportLoss();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the bidding callback with BaseAdLoader.this. It passes the markup,
     * the parsed price and the two URL lists as JSON array text to bindParams, which stores them
     * for later reporting.
     */
    public static void notifyBidWin(BaseAdLoader pangleLoader, String adm,
                                    Double price, String winUrls, String lossUrls) {
        long startTime = System.currentTimeMillis();
        pangleLoader.bindParams(adm, price, winUrls, lossUrls);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the bidding callback for every failed outcome (codes 510, 512 or
     * the server's own status).
     */
    public static void notifyBidFailure(BaseAdLoader pangleLoader,
                                        String code, String message) {
        long startTime = System.currentTimeMillis();
        pangleLoader.postBidFailure(code, message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only posts the work, so this returns before the failure is handled. Every failure path in
     * this class, including the 504 raised inside loadAd, therefore reaches performTimedLoad on
     * the main thread.
     */
    private void postBidFailure(String code, String message) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> {
            performTimedLoad(code, message);
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies creative details for reporting out of the JSON object returned by fetchAdObject. If
     * that object has a given key, the string under it is parsed as a nested JSON object, two more
     * outer fields are copied into it, and the finally block moves five of its fields into
     * recordData.
     */
    @Override
    public void fillReportData() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = null;
        try {
            // A non-JSONObject result throws ClassCastException here, which the Throwable catch
            // absorbs along with a malformed nested string.
            JSONObject srvBox = (JSONObject) fetchAdObject();
            if (srvBox != null && srvBox.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject = new JSONObject(srvBox.optString(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        srvBox.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        srvBox.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable throwable) {
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getAdObject in this class returns null, so a class name is recorded only when a
            // subclass overrides it.
            if (getAdObject() != null) {
                recordData.setDescription(getAdObject().getClass().getName());
            }
        } finally {
            // jsonObject is set only after the nested parse succeeds. If a later put throws, the
            // parsed fields are still copied; if the parse itself fails, nothing is copied.
            // Missing keys yield null through optString.
            if (jsonObject != null) {
                recordData.setCategory(jsonObject.optString(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), null));
                recordData.setCaption(jsonObject.optString(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), null));
                recordData.setNickname(jsonObject.optString(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), null));
                recordData.setRegion(jsonObject.optString(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), null));
                recordData.setVersion(jsonObject.optString(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), null));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322296L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void releaseAd() {
        long startTime = System.currentTimeMillis();
        // Divides the stored price by 1000 and then by 100; for example, myPrice 250000 becomes
        // 250.0 and then 2.5.
        double priceValue = myPrice / 1000.0 / 100.0;
        // Unless the config manager reports disabled, a price macro in bidAdm is replaced by the
        // decimal text (for example "2.5") before the superclass releases the ad. In both branches
        // super.releaseAd runs afterwards.
        if (!AdConfigManager2.getInstance().isDisabled()) {
            bidAdm = bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceValue));
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordData.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordData.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.releaseAd();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses return the SDK bidding token. loadAd calls this twice, once to check it and once
     * to send it, so it should return the same value each time. An empty or null token fails the
     * load with code 504 without any network call.
     */
    public abstract String getBiddingToken();

    /**
     * Non-bidding loads go straight to loadFromSdk. Bidding loads first need a token and then wait
     * for the server reply before anything is loaded.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (!isBidding()) {
            loadFromSdk();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322295L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(getBiddingToken())) {
            postBidFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322295L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sends the token, the global slot id from SdkCore's config, this loader's codeId and the
        // position's IP. The anonymous callback shares bidAdm with the outer loader.
        CsjBiddingClient.getInstance().requestBid(getBiddingToken(), SdkCore.getConfig().getSlotId(), codeId, positionConfigItem.getIp(), new LoadCallback2() {
            // Moves reply handling to the main thread so that bidAdm and the bid notifications are
            // updated there.
            public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                long taskStartTime = System.currentTimeMillis();
                ThreadUtils2.runOnMainThread(() -> {
                    handleResponse(resp);
                });
                long taskEndTime = System.currentTimeMillis();
                if (taskEndTime - taskStartTime > 1715329322295L) {
                    System.out.println((taskEndTime - taskStartTime) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                long taskStartTime = System.currentTimeMillis();
                // An empty status text falls back to code 512, the same code used when parsing the
                // reply fails.
                String statusCode = String.valueOf(resp.getStatusCode());
                if (TextUtils.isEmpty(statusCode)) {
                    statusCode = String.valueOf(512);
                }
                bidAdm = resp.getAdm();
                // A win requires both a status equal to a fixed expected value and non-empty
                // markup; either failing sends the reply down the failure path with its own status
                // code.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                    try {
                        // The price goes through its text form before parsing, so a value that is
                        // not numeric throws here. That exception, or any thrown from bindParams,
                        // is caught below and turns the outcome into failure code 512.
                        Double priceValue = Double.parseDouble(String.valueOf(resp.getPrice()));
                        ProtocolStringList winNoticeUrlList = resp.getWinNoticeUrlList();
                        ProtocolStringList lossNoticeUrlList = resp.getLossNoticeUrlList();
                        // fastjson writes each URL list as JSON array text, for example
                        // ["u1","u2"], the form that JSON.parseArray in the reporting methods
                        // reads.
                        BaseAdLoader.notifyBidWin(BaseAdLoader.this, bidAdm, priceValue,
                                JSON.toJSONString(winNoticeUrlList),
                                JSON.toJSONString(lossNoticeUrlList));
                        long taskEndTime = System.currentTimeMillis();
                        if (taskEndTime - taskStartTime > 1715329322295L) {
                            System.out.println((taskEndTime - taskStartTime) + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                        return;
                    } catch (Exception exception) {
                        // 解析竞价结果失败时按失败处理
                        statusCode = String.valueOf(512);
                    }
                }
                // An empty description is replaced with a fixed message so that the failure text
                // is never blank.
                String desc = resp.getDesc();
                BaseAdLoader.notifyBidFailure(BaseAdLoader.this, statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                long taskEndTime = System.currentTimeMillis();
                if (taskEndTime - taskStartTime > 1715329322295L) {
                    System.out.println((taskEndTime - taskStartTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            // The reply is cast without a check, so an object of another type throws here instead
            // of reaching the failure path.
            @Override
            public void onSuccess(Object o) {
                long taskStartTime = System.currentTimeMillis();
                CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) o;
                dispatchResponse(resp);
                long taskEndTime = System.currentTimeMillis();
                if (taskEndTime - taskStartTime > 1715329322295L) {
                    System.out.println((taskEndTime - taskStartTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            // Transport errors always use code 510, with a fixed message when the error text is
            // empty.
            @Override
            public void onError(String errorMessage) {
                long taskStartTime = System.currentTimeMillis();
                String err = TextUtils.isEmpty(errorMessage) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMessage;
                BaseAdLoader.notifyBidFailure(BaseAdLoader.this, String.valueOf(510), err);
                long taskEndTime = System.currentTimeMillis();
                if (taskEndTime - taskStartTime > 1715329322295L) {
                    System.out.println((taskEndTime - taskStartTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the superclass's work, extraInfo is parsed as a JSON string array and one macro in
     * each URL is replaced with a fixed value before the URL is requested. If parsing yields null
     * the loop is skipped. Replies are only logged, by onTrackingUrlSuccess and
     * onSecondaryRequestError.
     */
    public void sendTrackingUrls() {
        long startTime = System.currentTimeMillis();
        super.sendTrackingUrls();
        List<String> urls = JSON.parseArray(extraInfo, String.class);
        if (urls != null) {
            for (String url : urls) {
                String resolved = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved);
                JsonStringRequest.create(SdkCore.getApplication()).setUrl(resolved).setSuccessListener(this::onTrackingUrlSuccess).setErrorListener(this::onSecondaryRequestError).build().execute();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the URLs held in extraInfo only in bidding mode, after filling in a fixed value,
     * finalPrice and the name of the competing source.
     */
    @Override
    public void reportLoss() {
        long startTime = System.currentTimeMillis();
        if (extraInfo == null || !isBidding()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322295L) {
                System.out.println((endTime - startTime) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String winnerStr = "";
        // With no lowerLoader, or with a category that matches none of the five cases, winnerStr
        // stays empty, so the source macro is replaced by an empty string.
        AdLoader lower = lowerLoader;
        if (lower != null) {
            // 按胜出广告源确定上报名称
            String source = lower.getAdSource().getCategory();
            int index = -1;
            // The hash only narrows the choice and equals confirms it, so a different category
            // whose hash collides still leaves index at -1.
            switch (source.hashCode()) {
                case -1818601297:
                    if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 4;
                    }
                    break;
                case -660666483:
                    if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 70423:
                    if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case 93498907:
                    if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                case 1202078029:
                    if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
            }
            // Each matched category index maps to one fixed report name.
            if (index == 0) {
                winnerStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (index == 1) {
                winnerStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (index == 2) {
                winnerStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (index == 3) {
                winnerStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (index == 4) {
                winnerStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        List<String> urls = JSON.parseArray(extraInfo, String.class);
        if (urls != null) {
            for (String url : urls) {
                // The three replacements run in order on each URL; with finalPrice 1.5, for
                // example, the price macro becomes "1.5". A macro that is absent leaves the URL
                // unchanged.
                String resolved = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finalPrice))
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), winnerStr);
                Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(finalPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerStr);
                // Each URL is its own request, and failures are only logged by
                // onPrimaryRequestError, so one failure does not stop the rest.
                JsonStringRequest.create(SdkCore.getApplication()).setUrl(resolved).setSuccessListener(this::onWinUrlSuccess).setErrorListener(this::onPrimaryRequestError).build().execute();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends each URL in sourceTag exactly as stored, without replacing any macros, and only in
     * bidding mode. Replies are logged by onLossUrlSuccess and onLossUrlError.
     */
    @Override
    public void reportWin() {
        long startTime = System.currentTimeMillis();
        if (sourceTag == null || !isBidding()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322295L) {
                System.out.println((endTime - startTime) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<String> urls = JSON.parseArray(sourceTag, String.class);
        if (urls != null) {
            for (String url : urls) {
                JsonStringRequest.create(SdkCore.getApplication()).setUrl(url).setSuccessListener(this::onLossUrlSuccess).setErrorListener(this::onLossUrlError).build().execute();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call creates a new TTAdNative from the SDK's ad manager, bound to this loader's
     * context.
     */
    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative nativeInstance1 = TTAdSdk.getAdManager().createAdNative(context);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return nativeInstance1;
    }

    /**
     * A null map does nothing. Each of the two keys is logged, and its value is copied into
     * recordData only when it is a String; missing or other-typed values are ignored.
     */
    public void reportExtras(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object extraKeyValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object extraKey2Value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraKeyValue);
            Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraKey2Value);
            if (extraKeyValue instanceof String) {
                recordData.setSlotName((String) extraKeyValue);
            }
            if (extraKey2Value instanceof String) {
                recordData.setLegacyName((String) extraKey2Value);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the app screen size, in pixels for images and in dp for express views; for
     * example, 1080×2340 px at density 3 becomes 360×780 dp. The slot asks for one ad and enables
     * deep links.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight)).setUserID(getUserId()).setMediaExtra(getCustomData()).setOrientation(1);
        // Bid parameters are applied before the markup, and in either mode.
        applyBidParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // Only a non-empty bidAdm is attached, so non-bidding loads and failed replies with empty
        // markup build a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // For splash ads, a container that has been laid out (both sides positive) overrides the
        // screen size. An unmeasured container falls back to the screen size again, and a null
        // container keeps the defaults set above.
        if (getAdSourceType() == AdSourceType.SPLASH && viewState != null) {
            ViewGroup viewGroup = viewState.getContainer();
            if (viewGroup != null) {
                int containerWidth = viewGroup.getWidth();
                int containerHeight = viewGroup.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Always reports bidding support; whether a load actually bids is still decided by isBidding.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns null in this class; subclasses that expose their ad object override it, which
     * fillReportData's error path relies on.
     */
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always reports that loaded ads may be cached.
     */
    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * When the config manager enables ads, this sets the prime rit to codeId and the ad load
     * sequence to seqNo on the builder; otherwise it only logs the codeId.
     */
    public void applyBidParams(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (ConfigManager.getInstance().isAdEnabled()) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + seqNo);
            builder.setPrimeRit(codeId).setAdloadSeq(seqNo);
        } else {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322295L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for reportLoss requests; it only logs and does not retry.
     */
    private void onPrimaryRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for sendTrackingUrls requests; it only logs.
     */
    private void onSecondaryRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for sendTrackingUrls requests; the response body is ignored.
     */
    private void onTrackingUrlSuccess(String payload) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for reportLoss requests; the response body is ignored.
     */
    private void onWinUrlSuccess(String payload) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for reportWin requests; it logs under the plain tag, without a suffix.
     */
    private void onLossUrlSuccess(String payload) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for reportWin requests; it only logs, so a failed notice is not sent again.
     */
    private void onLossUrlError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322296L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
