/*
 * Sends server-side bidding requests as protobuf messages and delivers a CSJS2SBiddingBean.Resp to
 * the caller's LoadCallback2. requestBid is the public entry point. When AdConfigManager2 reports
 * auto-load, it takes the custom path and converts that path's BidResponse into the Resp shape;
 * otherwise it takes the standard path, which returns a Resp directly. Both paths build the slot
 * id from the brand name, abctest and targetSlot, set the expected code to 1, and report failures
 * through onError as the exception message. One shared instance, bound to the SDK application
 * context, comes from the holder class.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲竞价客户端
 */
public final class CsjBiddingClient extends BaseNetworkService {
    /**
     * SDK内部竞价结果请求
     */
    private void requestBidding(String token,
                                String abctest,
                                String targetSlot,
                                LoadCallback2<CSJS2SBiddingBean.Resp> callback) {
        long time_start_unnamed = System.currentTimeMillis();
        // A null token is sent as an empty string. The slot string joins fixed separators with the
        // brand, abctest and targetSlot in that order, and authorization is a token generated for
        // the current platform.
        ProtobufRequest.builderWithMessage(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .withRequest(CSJS2SBiddingBean.Req.newBuilder().setToken(StringUtils.nullToEmpty(token)).addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getBrandName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abctest + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetSlot).build())
                .withAuthorization(ReportParamUtils.generateToken(ReportParamUtils.getPlatForm(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setExpectedCode(1)
                .withSuccessListener(resp -> {
                    long time_start_inner = System.currentTimeMillis();
                    // The JSON dump is built only when logging is enabled, so printToString costs
                    // nothing otherwise.
                    if (Logger2.isEnabled()) {
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    // The response is passed on unchanged; its status fields are not inspected
                    // here.
                    callback.onSuccess(resp);
                    long time_end_inner = System.currentTimeMillis();
                    long time_cost_inner = time_end_inner - time_start_inner;
                    if (time_cost_inner > 1715329322317L) {
                        System.out.println(time_cost_inner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .withErrorListener(e -> {
                    long time_start_inner = System.currentTimeMillis();
                    // Only the exception message reaches the callback, so the exception type and
                    // cause are dropped, and the message itself may be null.
                    callback.onError(e.getMessage());
                    long time_end_inner = System.currentTimeMillis();
                    long time_cost_inner = time_end_inner - time_start_inner;
                    if (time_cost_inner > 1715329322317L) {
                        System.out.println(time_cost_inner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322317L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every call returns the same object, the one held by InstanceHolder.
     */
    public static CsjBiddingClient getInstance() {
        long time_start_unnamed = System.currentTimeMillis();
        CsjBiddingClient obj = InstanceHolder.getInstance();
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322317L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The JVM initialises INSTANCE once, when this class is first used, and class initialisation
     * makes that thread-safe without locks.
     */
    public static class InstanceHolder {
        private static final CsjBiddingClient INSTANCE = new CsjBiddingClient();

        private InstanceHolder() {
        }

        public static CsjBiddingClient getInstance() {
            long time_start_unnamed = System.currentTimeMillis();
            CsjBiddingClient obj = INSTANCE;
            long time_end_unnamed = System.currentTimeMillis();
            long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
            if (time_cost_unnamed > 1715329322317L) {
                System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }
    }

    /**
     * The constructor is private, so the holder is the only source of instances. The base service
     * is given the SDK's application context.
     */
    private CsjBiddingClient() {
        super(SdkCore.getApplication());
    }

    /**
     * 自渲染请求
     */
    private void requestCustomBidding(String token,
                                      String abctest,
                                      String targetSlot,
                                      String ip,
                                      LoadCallback2<CSJS2SBiddingBean.Resp> callback) {
        long time_start_unnamed = System.currentTimeMillis();
        // In the custom request, the request id is the device id, and the token and ip are each
        // sent as empty strings when null. The slot id is built the same way as on the standard
        // path.
        ProtobufRequest.builderWithMessage(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .asCustom()
                .withRequest(
                        CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(StringUtils.nullToEmpty(EventReporter.getDeviceId()))
                                .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setIp(StringUtils.nullToEmpty(ip))
                                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getBrandName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abctest + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetSlot)
                                        .build())
                                .setSdkToken(StringUtils.nullToEmpty(token))
                                .build()
                )
                .withAuthorization(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setExpectedCode(1)
                .withSuccessListener(resp -> {
                    long time_start_inner = System.currentTimeMillis();
                    // Unlike the standard path, this logs the response every time, paying for the
                    // JSON conversion on every success.
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    // Status code, reason and description are copied every time, so even a
                    // response with no ads yields a Resp that carries the server's status.
                    CSJS2SBiddingBean.Resp.Builder bdRspBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(resp.getStatusCode())
                            .setReason(resp.getReason())
                            .setDesc(resp.getDesc());

                    // Only the first ad is read. With no ads, the Resp has no price, adm or notice
                    // urls.
                    if (resp.getAdsCount() > 0) {
                        // Example: a price of 1250 becomes 12.5. Dividing by a double keeps the
                        // fraction instead of truncating it.
                        bdRspBuilder.setPrice(resp.getAds(0).getPrice() / 100.0); //分进行转换
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative =
                                resp.getAds(0).getCreative();
                        // If the first ad has no win or loss url, the Resp still carries the price
                        // but has no adm and no urls.
                        if (creative.getWinNoticeUrlCount() > 0
                                || creative.getLossNoticeUrlCount() > 0) { //上报链接不为空，认为成功
                            bdRspBuilder.setAdm(creative.getAdm());
                            // Urls are copied in server order, and duplicates are kept.
                            for (String url : creative.getWinNoticeUrlList()) {
                                bdRspBuilder.addWinNoticeUrl(url);
                            }
                            for (String url : creative.getLossNoticeUrlList()) {
                                bdRspBuilder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    callback.onSuccess(bdRspBuilder.build());
                    long time_end_inner = System.currentTimeMillis();
                    long time_cost_inner = time_end_inner - time_start_inner;
                    if (time_cost_inner > 1715329322317L) {
                        System.out.println(time_cost_inner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .withErrorListener(e -> {
                    long time_start_inner = System.currentTimeMillis();
                    // As on the standard path, only the exception message is forwarded.
                    callback.onError(e.getMessage());
                    long time_end_inner = System.currentTimeMillis();
                    long time_cost_inner = time_end_inner - time_start_inner;
                    if (time_cost_inner > 1715329322317L) {
                        System.out.println(time_cost_inner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322317L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The path is chosen from the auto-load flag at the moment of the call. The ip argument is
     * used only on the custom path and is ignored on the standard one.
     */
    public void requestBid(String token, String abctest, String targetSlot, String ip, LoadCallback2<CSJS2SBiddingBean.Resp> callback) {
        long time_start_unnamed = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isAutoLoad()) {
            requestCustomBidding(token, abctest, targetSlot, ip, callback);
        } else {
            requestBidding(token, abctest, targetSlot, callback);
        }
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322317L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long time_start_unnamed = System.currentTimeMillis();
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322317L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
