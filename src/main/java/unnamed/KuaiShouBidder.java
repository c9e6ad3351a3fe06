/*
 * Requests a server-to-server bid for one ad position and hands back a KuaiShouS2SBiddingBean.Resp
 * through a LoadCallback2. requestBid is the public entry point and reads AdConfigManager2's
 * isAutoLoad flag to pick a transport. requestDirect sends a protobuf request message through
 * ProtobufRequest. requestWithConfig posts a JSON body with a Volley JsonObjectRequest and maps
 * the JSON reply field by field into the same Resp type. One shared instance is held by a nested
 * holder class, and the base URL and secret-key overrides supply values to BaseNetworkService.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidder extends BaseNetworkService {
    /**
     * Passes the application object from SdkCore to the base class, so the first getInstance call
     * requires SdkCore to already have its application.
     */
    public KuaiShouBidder() {
        super(SdkCore.getApplication());
    }

    /**
     * Lazy holder: the JVM initializes this class, and so creates instance, only when getInstance
     * first touches it, and does that once.
     */
    public static class BidderHolder {
        private static final KuaiShouBidder instance = new KuaiShouBidder();

        private BidderHolder() {}

        public static KuaiShouBidder getInstance() {
            long startTime = System.currentTimeMillis();

            try {



                // The finally block below runs after the return value is chosen; it only times the
                // call and cannot change what is returned.
                return instance;
            } finally {
                long ets = System.currentTimeMillis()
                        - startTime;
                if (ets > 1715329322213L) {
                    System.out.println(ets
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Delegates to the holder, so every call through this method returns the same object.
     */
    public static KuaiShouBidder getInstance() {
        long startTime = System.currentTimeMillis();

        try {



            return BidderHolder.getInstance();
        } finally {
            long ets = System.currentTimeMillis()
                    - startTime;
            if (ets > 1715329322213L) {
                System.out.println(ets
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        try {



            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long ets = System.currentTimeMillis()
                    - startTime;
            if (ets > 1715329322214L) {
                System.out.println(ets
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();

        try {



            return ReportParamUtils.getPlatForm();
        } finally {
            long ets = System.currentTimeMillis()
                    - startTime;
            if (ets > 1715329322214L) {
                System.out.println(ets
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds and executes the protobuf request, then returns without waiting; the result reaches
     * callback only through the listeners set below.
     */
    private void requestDirect(String sdkToken, String appId, LoadCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        try {

            // The builder's build() result is cast to ProtobufRequest so that execute can be
            // called on it.
            ProtobufRequest request = (ProtobufRequest) ProtobufRequest.builderWithMessage(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                    .setRequest(KuaiShouS2SBiddingBean.Req.newBuilder()
                            .setSdkToken(StringUtils.nullToEmpty(sdkToken))
                            .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                    .setPosId(Long.parseLong(appId))
                                    .build()).build())
                    .withToken(ReportParamUtils.generateToken(ReportParamUtils.getPlatForm(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setExpectedCode(1)
                    .setSuccessListener(resp -> {
                        long startTime22 = System.currentTimeMillis();

                        try {

                            // The response is rendered to JSON only when logging is enabled, so
                            // the cost of formatting is skipped otherwise.
                            if (Logger2.isEnabled())
                                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                new JsonFormat().printToString(resp));

                            // The parsed response is forwarded unchanged; this path does no field
                            // mapping, unlike requestWithConfig.
                            callback.onSuccess(resp);
                        } finally {
                            long ets = System.currentTimeMillis()
                                    - startTime22;
                            if (ets > 1715329322214L) {
                                System.out.println(ets
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(e -> {
                        long startTime23 = System.currentTimeMillis();

                        try {

                            // getMessage may be null, so callback can receive a null error string.
                            callback.onError(e.getMessage());
                        } finally {
                            long ets = System.currentTimeMillis()
                                    - startTime23;
                            if (ets > 1715329322214L) {
                                System.out.println(ets
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).build();
            request.execute();
        } finally {
            long ets = System.currentTimeMillis()
                    - startTime;
            if (ets > 1715329322214L) {
                System.out.println(ets
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a JSON body, queues a Volley POST, and returns; the reply is converted into the same
     * Resp type that requestDirect returns.
     */
    private final void requestWithConfig(String sdkToken, String appId, String configTag, String scene, LoadCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        try {

            String urlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
            // This catch covers building the body and the request; if a put fails, onError is
            // called and nothing is queued.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configTag);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);

                JSONArray jsonParams = new JSONArray();
                JSONObject jsonParam = new JSONObject();
                // appId stays a string here, whereas requestDirect parses it to a long; a value of
                // "123" goes into the single array element as "123", next to the integer 1.
                jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
                jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                // The array always holds exactly one element, so only one position is bid for per
                // call.
                jsonParams.put(0, jsonParam);

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonParams);


                // These logs run unconditionally, unlike the isEnabled guard used in
                // requestDirect.
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlPath);
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                        urlPath,
                        jsonObject,
                        response -> {
                            long startTime24 = System.currentTimeMillis();

                            try {

                                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlPath);
                                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                try {
                                    // The opt getters never throw on missing keys: result and
                                    // llsid fall back to -1 and the string fields to an empty
                                    // string.
                                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                    String errMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                            .setResult(result)
                                            .setErrorMsg(errMsg)
                                            .setLlsid(llsid)
                                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                    // A missing ad-bid array leaves the response with no AdBids,
                                    // and it is still delivered as a success.
                                    JSONArray adBidsJsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adBidsJsonArray != null) {
                                        if (adBidsJsonArray.length() > 0) {
                                            for (int i = 0; i < adBidsJsonArray.length(); i++) {
                                                JSONObject adBidsJsonObject = adBidsJsonArray.optJSONObject(i);
                                                // Entries that are not JSON objects are skipped, so
                                                // the number of AdBids can be lower than the array
                                                // length.
                                                if (adBidsJsonObject == null)
                                                    continue;
                                                KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                        .setCreativeId(adBidsJsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                        .setEcpm(adBidsJsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                        .setBidEcpm(adBidsJsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                        .setWinNoticeUrl(adBidsJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setLossNoticeUrl(adBidsJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .build();
                                                ksOriginResponseBuilder.addAdBids(adBids);
                                            }
                                        }
                                    }
                                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = ksOriginResponseBuilder
                                            .build();

                                    // The request id is llsid as a decimal string; if llsid is
                                    // missing it becomes "-1".
                                    KuaiShouS2SBiddingBean.Resp build = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                            .setRequestId(llsid + "")
                                            .setKsOriginResponse(ksOriginResponse)
                                            .build();
                                    // onSuccess sits inside the try, so an exception thrown by the
                                    // callback itself is also caught and reported through onError.
                                    callback.onSuccess(build);
                                } catch (Exception e) {
                                    callback.onError(e.getMessage());
                                }
                            } finally {
                                long ets = System.currentTimeMillis()
                                        - startTime24;
                                if (ets > 1715329322214L) {
                                    System.out.println(ets
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        },
                        error -> {
                            long startTime25 = System.currentTimeMillis();

                            try {

                                // Starts from a fixed default message that is kept only when
                                // Volley passes a null error; error.getMessage may still be null.
                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (error != null) {
                                    msg = error.getMessage();
                                }
                                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + urlPath);
                                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                                callback.onError(msg);

                            } finally {
                                long ets = System.currentTimeMillis()
                                        - startTime25;
                                if (ets > 1715329322214L) {
                                    System.out.println(ets
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });

                // The request is handed to the queue from QueueProvider, which sends it and later
                // calls one of the two listeners above.
                QueueProvider.getRequestQueue(SdkCore.getApplication()).add(req);
            } catch (Exception e) {
                callback.onError(e.getMessage());
            }
        } finally {
            long ets = System.currentTimeMillis()
                    - startTime;
            if (ets > 1715329322214L) {
                System.out.println(ets
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Both branches are asynchronous, so this returns before any callback fires.
     */
    public final void requestBid(String sdkToken, String appId, String scene, LoadCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        try {




            // getConfigLabel is read only on the auto-load path, where it becomes the configTag in
            // the JSON body.
            if (AdConfigManager2.getInstance().isAutoLoad()) {
                requestWithConfig(sdkToken, appId, AdConfigManager2.getInstance().getConfigLabel(), scene, callback);
            } else {
                requestDirect(sdkToken, appId, callback);
            }
        } finally {
            long ets = System.currentTimeMillis()
                    - startTime;
            if (ets > 1715329322214L) {
                System.out.println(ets
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
