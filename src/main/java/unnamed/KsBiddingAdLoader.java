/*
 * Loads Kuaishou ads, either straight from the SDK or, for bidding positions, through a
 * server-to-server bid. In bidding, loadAd asks the SDK for a bid token, sends it through
 * KuaiShouBidder, and turns the first returned bid into a JSON string in bidResponse that
 * buildKsScene later attaches to the SDK scene. The price and notice URLs of that bid go to
 * bindParams. Failures hop to the main thread through postBidResult and end in reportLoss.
 * reportLoss and reportWin fill placeholders in URL templates and fire requests whose results are
 * only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract Kuaishou loader; supportsBidding answers isBidReady, which is false here, so a subclass
 * must override isBidReady for its format to take part in server bidding.
 */
public abstract class KsBiddingAdLoader extends BiddingAdLoader {
    private static final int ERROR_STATE_TWO = 2;
    private static final int ERROR_STATE_ONE = 1;

    /**
     * 竞价返回json
     */
    public String bidResponse;

    public KsBiddingAdLoader(
        Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem,
        AdEventListener3 adEventListener, AdViewState adViewState, String sourceTag
    ) {
        super(context, basePrivacyManager, positionConfigItem, adEventListener, adViewState, sourceTag);
    }

    /**
     * Success callback of the loss-notice request sent by reportLoss; it only writes a debug log.
     */
    private void reportBidSuccess(String responseObtained) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static failure entry used by the bid callback; it goes through postBidResult, so the result
     * is handled later on the main thread rather than inside the network callback.
     */
    public static void reportBidError(KsBiddingAdLoader ksBiddingAdLoader, String errCode, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAdLoader.postBidResult(errCode, errMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static success entry used by the bid callback; it hands the rewritten response JSON, the
     * price already divided by 100, and the win and loss notice URLs to bindParams.
     */
    public static void reportBidWin(KsBiddingAdLoader ksBiddingAdLoader, String response, Double ecpm, String winNoticeUrl, String lossNoticeUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAdLoader.bindParams(response, ecpm, winNoticeUrl, lossNoticeUrl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues handleBidResult on the main thread and returns at once. Both the missing-token path
     * in loadAd and every bid failure end here, so all loss handling runs on one thread.
     */
    private void postBidResult(String errCode, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> {
            handleBidResult(errCode, errMsg);
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the win-notice request sent by reportWin; it only logs.
     */
    private void reportBidFailure(String errorDetails) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK has no load manager yet, which loadAd treats like an empty token.
     * The scene comes from buildKsScene, which has no bid response attached before a bid has been
     * won.
     */
    private String requestBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String token = KsAdSDK.getLoadManager().getBidRequestToken(buildKsScene().build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Drops the result when the loader is already released. Otherwise it calls ensureInitialized,
     * logs code and message, and sends the loss notice.
     */
    private void handleBidResult(String errCode, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (released) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureInitialized();
        printLog(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
        reportLoss();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback of the win-notice request from reportWin; logs only.
     */
    private void reportVolleyFailure(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback of the loss-notice request from reportLoss; logs only.
     */
    private void reportVolleyError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fillReportData() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo info = null;
        try {
            info = (AdInfo) fetchAdObject();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (info != null && info.adBaseInfo != null) {
            // With an app name, the app name, corporation and package are all copied. Without one,
            // only productName is used as the app name. The description is copied in both cases.
            if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                getStats().setAppName(info.adBaseInfo.appName);
                getStats().setCorporation(info.adBaseInfo.corporationName);
                getStats().setPackageName(info.adBaseInfo.appPackageName);
            } else {
                getStats().setAppName(info.adBaseInfo.productName);
            }
            getStats().setDescription(info.adBaseInfo.adDescription);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isBidding()) {
            loadFromSdk();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String token = requestBidToken();
        if (TextUtils.isEmpty(token)) {
            postBidResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        KuaiShouBidder.getInstance().requestBid(token, codeId, String.valueOf(myPrice), new LoadCallback2() {
            @Override
            public void onSuccess(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((KuaiShouS2SBiddingBean.Resp) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorCode) {
                long currentTimeMillis = System.currentTimeMillis();
                // Any bidder error is reported as code 510, with the bidder's string as the
                // message.
                reportBidError(KsBiddingAdLoader.this, String.valueOf(510), errorCode);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A bid counts only when result equals 1 and the list holds at least one bid; only the
            // first bid is used. Every other outcome, including an exception while rebuilding,
            // falls through to the error report at the end.
            private void handleResponse(KuaiShouS2SBiddingBean.Resp response) {
                long currentTimeMillis = System.currentTimeMillis();
                KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();

                String errorCode = String.valueOf(originResponse.getResult());
                String msg = originResponse.getErrorMsg();
                List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();

                if (originResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                    KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                    // 此必填字段
                    String bidEcpm = String.valueOf(adBids.getBidEcpm());
                    if (!TextUtils.isEmpty(bidEcpm)) {
                        String processedWinNoticeUrl = adBids.getWinNoticeUrl();
                        long actualEcpmInCents = adBids.getEcpm();
                        // Fills the placeholder in the win-notice URL with the bid's ecpm value.
                        // For example, an ecpm of 1250 puts "1250" into the URL.
                        if (!TextUtils.isEmpty(processedWinNoticeUrl)) {
                            processedWinNoticeUrl = processedWinNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(actualEcpmInCents));
                        }

                        try {
                            // 更新KS端回传数据
                            KuaiShouS2SBiddingBean.KsOriginResponse updatedOriginResponse = originResponse.toBuilder().setAdBids(0, originResponse.getAdBids(0).toBuilder().setBidEcpm(actualEcpmInCents).setWinNoticeUrl(processedWinNoticeUrl).build()).build();
                            bidResponse = JsonFormat.printToString(updatedOriginResponse);
                            // The price handed on is ecpm divided by 100, so 1250 becomes 12.5.
                            Double bidEcpmDoubleInCents = actualEcpmInCents / 100d;
                            reportBidWin(KsBiddingAdLoader.this, bidResponse, bidEcpmDoubleInCents, processedWinNoticeUrl, adBids.getLossNoticeUrl());
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1715329322200L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            errorCode = String.valueOf(512);
                            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                }

                // Empty values are replaced before reporting: an empty code becomes 512, and an
                // empty message becomes a fixed fallback text.
                errorCode = TextUtils.isEmpty(errorCode) ? String.valueOf(512) : errorCode;
                msg = TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg;
                reportBidError(KsBiddingAdLoader.this, errorCode, msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        if (extraInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String name = lowerLoader != null ? lowerLoader.getPlatform().getCategory() : "";

        int loseReason;
        // One specific category gives reason 1; every other name gives reason 2.
        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loseReason = 1;
        } else {
            loseReason = 2;
        }

        String changeSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A source label is chosen only for reason 2. Three known categories each map to their own
        // label, and any other name gets a fallback label.
        if (loseReason == 2) {
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                changeSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                changeSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                changeSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                changeSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Three placeholders are replaced in this order: finalPrice, then the reason, then the
        // source label. For example, a finalPrice of 300 and reason 2 put "300" and "2" into the
        // URL.
        String replacedInfo = extraInfo.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finalPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(loseReason)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), changeSourceName);

        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo);
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replacedInfo);


        // Fire-and-forget request; both outcomes are only logged, and nothing is retried.
        JsonStringRequest.create(SdkCore.getApplication()).setUrl(replacedInfo).onSuccess(response -> {
            reportBidSuccess(response);
        }).onError(error -> {
            reportVolleyError(error);
        }).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (sourceTag == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + myPrice);
        String replacedInfo = sourceTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(myPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finalPrice));

        Logger2.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replacedInfo);
        // As in reportLoss, the outcome is only logged.
        JsonStringRequest.create(SdkCore.getApplication()).setUrl(replacedInfo).onSuccess(response -> {
            reportBidFailure(response);
        }).onError(error -> {
            reportVolleyFailure(error);
        }).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Starts the Kuaishou SDK through this loader's platform, when its load manager is not there yet. */
    public void ensureInitialized() {
        if (getPlatform() instanceof BasePrivacyManager) {
            getPlatform().performRequest(context, SdkCore.getConfig());
        }
    }

    /**
     * codeId must parse as a long, otherwise Long.parseLong throws NumberFormatException. Every
     * scene carries the user ID and custom data as reward callback extras.
     */
    public KsScene.Builder buildKsScene() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        /***
         * 设置 rewardCallbackExtraData
         */
        Map<String, String> callbackExtraData = new HashMap<String, String>();
        callbackExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        callbackExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCustomData());
        builder.rewardCallbackExtraData(callbackExtraData);
        // A bid response is attached only after a bid has been won, so scenes built for token
        // requests carry none.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean isServerBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = isBidding();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies one entry of the map, as text, into the stats extra. A null map or a missing entry
     * leaves the stats unchanged.
     */
    public void reportExtras(Map<String, Object> extras) {
        long currentTimeMillis = System.currentTimeMillis();
        if (extras != null) {
            Object winExtra = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (winExtra != null) {
                getStats().setExtra(winExtra.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The runnable runs only when the SDK already has a load manager. Otherwise initialization is
     * started and a log is written, but the runnable is neither run nor kept, so the caller has to
     * try again later.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            ensureInitialized();
            printLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Whether this Kuaishou format bids server to server; the formats that do answer true. */
    public boolean isBidReady() {
        return false;
    }

    @Override
    public boolean supportsBidding() {
        return isBidReady();
    }
}
