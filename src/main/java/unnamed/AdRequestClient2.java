/*
 * Sends POST requests for ad configuration, each to a URL built by passing a decoded path to
 * encryptWithPrimaryKey, which combines the platform, getBaseUrl() and that path through
 * ReportParamUtils.generateToken. The JSON methods fill a JSONObject, which may be empty, and send
 * it through ApiJsonRequest with a 15-second, three-retry policy. requestAdConfig instead builds a
 * protobuf AdConfigRequest from an AdSlotConfig, sends it through ProtobufRequest and turns the
 * reply into a PositionConfigBean. Per-position fields come from shared stores: the SyncStateStore
 * counter, AdPositionCache strategy ids and the AdVersionRegistry config. Every method except the
 * constructor times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdRequestClient2 extends BaseNetworkService {

    /**
     * Decoded once, when the class is first initialised, in the static block below.
     */
    private static final String DEFAULT_KEY;

    static {
        DEFAULT_KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * The context is handed straight to BaseNetworkService; this class keeps no context of its
     * own.
     */
    public AdRequestClient2(Context context) {
        super(context);
    }

    /**
     * Posts an empty JSON object to the endpoint chosen by test mode, and the outcome arrives
     * through the two listeners. There is no try/catch here, unlike postWithParams, so an
     * exception while building the request reaches the caller instead of errorListener.
     */
    public void sendRequest(
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        // Test mode only changes which decoded path is used; both branches go through
        // encryptWithPrimaryKey, whose result is used directly as the request URL.
        String paramsString =
                SdkCore.getConfig().isTestMode() ?
                this.encryptWithPrimaryKey(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ) :
                this.encryptWithPrimaryKey(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

        // 请求
        JSONObject jsonObject = new JSONObject();
        // With Volley's DefaultRetryPolicy(15000, 3, 1.0f), each retry adds timeout × 1.0 to the
        // timeout, so the four attempts allow 15 s, 30 s, 60 s and 120 s.
        ApiJsonRequest.newBuilder(SdkCore.getApplication())
                .url(paramsString)
                .jsonBody(jsonObject) // 请求体
                .successListener(successListener)
                .errorListener(errorListener)
                .method(
                        Request.Method.POST) // 使用POST
                .retryPolicy(
                        // 设置配置
                        new DefaultRetryPolicy(
                                15000, 3, 1.0f))
                .build()
                .execute();
        // The measured span ends once execute() returns and covers URL building and request setup.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The elapsed value is printed only when it is larger than this fixed constant.
        if (elapsed > 1715329322505L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Returns a decoded constant, which encryptWithPrimaryKey feeds into every request URL as the
     * base.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String theRetStr =
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322505L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return theRetStr;
    }

    /**
     * Combines the platform name, the base from getBaseUrl() and the given path through
     * ReportParamUtils.generateToken. Every request method here uses the returned string as its
     * URL, so keyPath in effect selects the endpoint.
     */
    @Override
    public String encryptWithPrimaryKey(String keyPath) {
        long startTime = System.currentTimeMillis();
        String theRetStr = ReportParamUtils.generateToken(
                ReportParamUtils.getPlatForm(), this.getBaseUrl(),
                keyPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322505L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return theRetStr;
    }

    /**
     * Posts a JSON body holding param, tid, the current network type name and the SyncStateStore
     * counter, and also uses param as the AdPositionCache key. Any exception while filling the
     * body or building the request goes to errorListener wrapped in a VolleyError and is not
     * thrown, so errorListener must not be null.
     */
    public void postWithParams(
            String param,
            String tid,
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        String paramsString =
                SdkCore.getConfig().isTestMode() ?
                this.encryptWithPrimaryKey(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )) :
                        this.encryptWithPrimaryKey(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));

        // 创建参数并添加上请求参数
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // JSONObject.put throws JSONException for a null key, so the decoded keys must not be
            // null; the catch below turns such a failure into an error callback.
            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), param);
            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), tid);

            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), NetworkTypeHelper.getNetworkTypeName(SdkCore.getApplication()));

            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    SyncStateStore.getInstance().getCounter()
            );

            // 缓存策略逻辑
            if (AdPositionCache.containsRecordedId(param)) {
                // A strategy id is sent only when one was recorded earlier for this position;
                // otherwise the key is left out of the body.
                jsonObject.put(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                AdPositionCache.getStrategyId(param));
            } else {
                // If no strategy id is recorded, only a debug line naming the position is written
                // and the request goes ahead without it.
                Logger2.debugSplit(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + param, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + param + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
            }

            // 判断能否传竞价
            AdVersionRegistry.VersionConfig versionConfig = AdVersionRegistry.loadConfig(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
            // The bidding flag is added only when a version config was loaded and its targetCode
            // is at least 220: targetCode 220 adds it, while 219 or a null config leaves the key
            // absent.
            if (versionConfig != null && versionConfig.targetCode >= 220) {
                jsonObject.put(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        true
                );
            }

            // 请求
            ApiJsonRequest.newBuilder(SdkCore.getApplication())
                    .url(paramsString)
                    .jsonBody(jsonObject) // 请求体
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(
                            Request.Method.POST) // 使用POST
                    .retryPolicy(
                            // 设置配置
                            new DefaultRetryPolicy(
                                    15000, 3, 1.0f))
                    .build()
                    .execute();
        } catch (Exception exception) {
            // The wrapped exception reaches the same listener that Volley uses for network
            // failures, so callers handle both in one place.
            errorListener.onErrorResponse(
                    new VolleyError(
                            exception));
        }
        // This span runs from before the URL is built until after the try/catch, so it also covers
        // a request that failed early.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322505L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Works like sendRequest but with its own pair of decoded endpoint paths; the body is an empty
     * JSON object and exceptions are not caught.
     */
    public void sendEmptyRequest(
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        String paramsString =
                SdkCore.getConfig().isTestMode() ?
                this.encryptWithPrimaryKey(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )) :
                        this.encryptWithPrimaryKey(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));

        // 请求
        JSONObject jsonObject = new JSONObject();
        ApiJsonRequest.newBuilder(SdkCore.getApplication())
                .url(paramsString)
                .jsonBody(jsonObject) // 请求体
                .successListener(successListener)
                .errorListener(errorListener)
                .method(
                        Request.Method.POST) // 使用POST
                .retryPolicy(
                        // 设置配置
                        new DefaultRetryPolicy(
                                15000, 3, 1.0f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322505L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Posts a body holding only the SyncStateStore counter. A failure while building the body or
     * request goes to errorListener as a VolleyError.
     */
    public void requestHighEcpmConfig(
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        String paramsString =
                SdkCore.getConfig().isTestMode() ?
                this.encryptWithPrimaryKey(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )) :
                        this.encryptWithPrimaryKey(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));

        // 请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    SyncStateStore.getInstance().getCounter()
            );
            ApiJsonRequest.newBuilder(SdkCore.getApplication())
                    .url(paramsString)
                    .jsonBody(jsonObject) // 请求体
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(
                            Request.Method.POST) // 使用POST
                    .retryPolicy(
                            // 设置配置
                            new DefaultRetryPolicy(
                                    15000, 3, 1.0f))
                    .build()
                    .execute();
        } catch (Exception exception) {
            errorListener.onErrorResponse(
                    new VolleyError(
                            exception));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322505L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Builds a protobuf AdConfigRequest from the slot config and shared stores, posts it and, on
     * success, turns the AdConfigResp into a PositionConfigBean for positionListener. Fields are
     * filled in a fixed order: required ids, optional strategy and bid fields, then a retry policy
     * that depends on whether AdPositionManager knows the slot.
     */
    public void requestAdConfig(
            AdSlotConfig adSlotConfig,
            RequestCallbacks.SuccessListener<PositionConfigBean> positionListener,
            RequestCallbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        String paramsString =
                SdkCore.getConfig().isTestMode() ?
                this.encryptWithPrimaryKey(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )) :
                this.encryptWithPrimaryKey(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));

        // 准备参数
        AdConfigProto.AdConfigRequest.Builder paramsBuilder =
                AdConfigProto.AdConfigRequest.newBuilder()
                        .setPosition(StringUtils.nullToEmpty(adSlotConfig.getSlotId())) // 槽位id
                        .setSessionId(StringUtils.nullToEmpty(adSlotConfig.getPlacementId())) // 会话id
                        .setRealtimeBid(
                                true
                        ) // 实时竞价
                        .setNetworkType(StringUtils.nullToEmpty(NetworkTypeHelper.getNetworkTypeName(SdkCore.getApplication()))) // 网络类型
                        .setOperationCount(
                                (
                                        int
                                ) SyncStateStore.getInstance().getCounter()) // 操作次数
                        .setRealTimeBidType(
                                adSlotConfig.getState()
                        );

        // 缓存策略逻辑
        if (AdPositionCache.containsRecordedId(adSlotConfig.getSlotId())) {
            // Generated protobuf setters throw NullPointerException on null, so a missing stored
            // strategy id is sent as an empty string; nullToEmpty does the same for the ids,
            // network type and strategy id.
            paramsBuilder.setPreStgId(StringUtils.nullToEmpty(AdPositionCache.getStrategyId(adSlotConfig.getSlotId()))); // 策略id
        } else {
            Logger2.debugSplit(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + adSlotConfig.getSlotId(),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + adSlotConfig.getSlotId() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }

        // 判断能否传竞价
        AdVersionRegistry.VersionConfig versionConfig = AdVersionRegistry.loadConfig(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        // The same rule as postWithParams: bid support is set only for a loaded config with
        // targetCode of at least 220.
        if (versionConfig != null && versionConfig.targetCode >= 220) {
            paramsBuilder.setBidSupport(true);
        }

        // stgType is set only for a positive count; zero or a negative count leaves the field at
        // its protobuf default.
        if (adSlotConfig.getCount() > 0) {
            paramsBuilder.setStgType(adSlotConfig.getCount());
        }
        // The price and the price map are set only when present, because the builder would reject
        // a null value or map.
        if (adSlotConfig.getPrice() != null) {
            paramsBuilder.setCachePrice(adSlotConfig.getPrice());
        }
        if (adSlotConfig.getPrices() != null) {
            paramsBuilder.putAllMaxBidEcpmMap(adSlotConfig.getPrices());
        }

        // 请求配置
        DefaultRetryPolicy retryPolicy = null;
        // Slots registered in AdPositionManager get one attempt with no retries; for every other
        // slot retryPolicy stays null and is passed to the builder as is.
        if (AdPositionManager.getInstance().contains(
                adSlotConfig.getSlotId())) {
            AdConfig3 adCachePoolSizeConfig = AdPositionCache.loadSourceList();
            // The timeout is the poolSize of the loaded config, or 5000 ms when none is loaded;
            // for example, poolSize 3000 gives a single attempt with a 3000 ms timeout.
            int interval = adCachePoolSizeConfig != null
                    ?
                    adCachePoolSizeConfig
                            .poolSize
                    : 5000/*默认5秒*/;
            retryPolicy =
                    new DefaultRetryPolicy(interval, 0, 1.0f
                    );
        }

        // 请求
        ((ProtobufRequest) ProtobufRequest.builderWithMessage(SdkCore.getApplication(),
                AdConfigProto.AdConfigResp.getDefaultInstance())
                .protoBody( // 设置请求体, 自动序列化
                        paramsBuilder.build())
                .url(paramsString) // 设置网络地址
                .method(
                        Request.Method.POST) // 使用POST
                .retryPolicy(
                        retryPolicy // 设置配置
                )
                .successListener(
                        (resp) -> {
                            // The conversion through AdConfigConverter runs only when a listener
                            // was given; with a null positionListener the response is dropped.
                            // Errors go straight to errorListener without conversion.
                            long responseStart = System.currentTimeMillis();
                            if (positionListener != null) {
                                positionListener.onResponse(
                                        AdConfigConverter.toPositionConfig(resp));
                            }
                            long responseElapsed = System.currentTimeMillis() - responseStart;
                            if (responseElapsed > 1715329322505L) {
                                System.out.println(responseElapsed +
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));
                            }
                        })
                .errorListener(errorListener)
                .build())
                .execute();
        // The success callback times itself separately, inside the lambda above.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322505L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }
}
