/*
 * Builds a server-to-server bid request from an app id, a placement id, a buyer id and device
 * details, and hands the answer to a LoadCallback2 as a GDTS2SBiddingBean.Resp. requestBid is the
 * entry point and picks one of two transports: a protobuf message sent through ProtobufRequest, or
 * a JSON body posted on a Volley queue. In the JSON case the JSON reply is copied field by field
 * into the same protobuf response type, so callers get one result type from either path. The class
 * is a singleton held in a nested holder class and built on BaseNetworkService with the SDK
 * application. Both paths send failures to callback.onError as a message string.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request reads screen size, network type and device identifiers when it is built, so changes
 * between calls (such as switching from mobile data to Wi-Fi) show up in the next request.
 */
public final class GdtBidder  extends BaseNetworkService {
    /**
     * Delegates to InstanceHolder, whose static field is set when that class is first touched. The
     * GdtBidder constructor therefore runs on the first call, not when GdtBidder itself loads, and
     * the JVM runs that class initialization only once even if several threads call at the same
     * time.
     */
    public static GdtBidder getInstance() {
        final long start = System.currentTimeMillis();
        GdtBidder instance = InstanceHolder.getInstance();
        final long end = System.currentTimeMillis();
        if (end - start > 1715329322107L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    /**
     * SdkCore.getApplication() must already return the application by the first getInstance call,
     * because the singleton is built with whatever it returns at that moment.
     */
    private GdtBidder(){
        super(SdkCore.getApplication());
    }

    /**
     * Holder idiom: the nested class is not initialized until getInstance reaches into it, which
     * delays creating the singleton without explicit locking.
     */
    public static class InstanceHolder {
        private static final GdtBidder instance = new GdtBidder();

        private InstanceHolder() {
        }
        public static GdtBidder getInstance(){
            final long start = System.currentTimeMillis();
            GdtBidder result = instance;
            final long end = System.currentTimeMillis();
            if (end - start > 1715329322107L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    /**
     * Returns null; the JSON path builds its endpoint locally in sendJsonBidRequest rather than
     * reading it from this method.
     */
    @Override
    public String getBaseUrl() {
        final long start = System.currentTimeMillis();
        final long end = System.currentTimeMillis();
        if (end - start > 1715329322107L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The ip argument reaches only the JSON request; the protobuf request has no field for it, so
     * it is dropped on that path. The result or error always comes back through callback, never as
     * a return value.
     */
    public void requestBid(String appId, String placementId,String buyerId,String ip,LoadCallback2<GDTS2SBiddingBean.Resp> callback) {
        final long start = System.currentTimeMillis();
        // the config decides between the JSON request and the protobuf request
        if (AdConfigManager2.getInstance().isAutoLoad()){
            sendJsonBidRequest(appId,placementId,buyerId,ip,callback);
        }else {
            // No ip is passed here, unlike the JSON call above.
            sendProtobufBidRequest(appId,placementId,buyerId,callback);
        }
        final long end = System.currentTimeMillis();
        if (end - start > 1715329322107L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills every request field from device state and the arguments, then sends the message with
     * ProtobufRequest. The reply is parsed as a GDTS2SBiddingBean.Resp and passed to callback.
     */
    private void sendProtobufBidRequest(final String appId,final String placementId, final String buyerId, final LoadCallback2<GDTS2SBiddingBean.Resp> callback) {
        final long methodStart = System.currentTimeMillis();
        // Stays 0 for every network type not listed below, such as 5G, unknown or no network. For
        // example, NETWORK_WIFI gives 2 and NETWORK_4G gives 6; the value 3 is never produced.
        int connectionType = 0;
        NetworkUtils.NetworkType networkType= NetworkUtils.getNetworkType();
        if (networkType== NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType== NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType== NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType== NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType== NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // Every string goes through StringUtils.nullToEmpty because protobuf-java builder setters
        // throw NullPointerException on null, so a missing buyer id, app name or identifier would
        // otherwise abort the whole request.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                .build();
        // The video size is the app's usable screen height and width, read at build time.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(placementId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.nullToEmpty(DeviceInfo.getImei(SdkCore.getApplication())))
                .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringUtils.nullToEmpty(Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.nullToEmpty(SdkCore.getStore().getOaid()))
                        .setAndroidId(StringUtils.nullToEmpty(ReportParamUtils.getDeviceId(SdkCore.getApplication())))
                        .build())
                .build();
        // The Resp default instance is the prototype the request uses to parse the reply bytes
        // into a typed response.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.builderWithMessage(
                        context,
                        GDTS2SBiddingBean.Resp.getDefaultInstance()
                )
                .setMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setAuthorization(ReportParamUtils.generateToken(ReportParamUtils.getPlatForm(), StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})))
                .setExpectedCode(1)
                .onSuccess(response -> {
                    // The whole-response JsonFormat dump is built only when Logger2 is enabled, so
                    // the text conversion costs nothing when logging is off.
                    final long start = System.currentTimeMillis();
                    {
                        if (Logger2.isEnabled()) {
                            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{})+ new JsonFormat().printToString(response));
                        }
                        callback.onSuccess(response);
                    }
                    final long end = System.currentTimeMillis();
                    if (end - start > 1715329322108L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    final long start = System.currentTimeMillis();
                    {
                        // error.getMessage() can be null, so callers of onError must accept a null
                        // message.
                        callback.onError(error.getMessage());
                    }
                    final long end = System.currentTimeMillis();
                    if (end - start > 1715329322108L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Sends the built request; the onSuccess or onError handler above delivers the outcome.
        request.execute();
        final long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322107L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the BidRequest bean, serializes it with fastjson, and posts it with Volley. The JSON
     * reply is then rebuilt into the same protobuf Resp the other path returns.
     */
    private void sendJsonBidRequest(final String appId,final String placementId,final String buyerId,final String ip, final LoadCallback2<GDTS2SBiddingBean.Resp> callback){
        final long methodStart = System.currentTimeMillis();
        BidRequest bidRequest=new BidRequest();
        // The request id and the impression id below both come from EventReporter.getDeviceId(),
        // so a request carries the same value in both places.
        bidRequest.requestId= EventReporter.getDeviceId();
        BidRequest.Impression impression=new BidRequest.Impression();
        impression.impressionId=EventReporter.getDeviceId();
        impression.bidFloorCurrency=StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video=new BidRequest.Impression.Video();
        video.height=ScreenUtils.getAppScreenHeight();
        video.width=ScreenUtils.getAppScreenWidth();
        impression.video=video;
        // Unlike the protobuf path, values are not passed through nullToEmpty; fastjson's default
        // serialization leaves out null properties, so a missing value is absent from the body
        // rather than an empty string.
        impression.tagId=placementId;
        bidRequest.imp=new ArrayList<>();
        bidRequest.imp.add(impression);
        BidRequest.App app=new BidRequest.App();
        app.appId=appId;
        app.bundle=AppUtils.getAppPackageName();
        app.name=AppUtils.getAppName();
        bidRequest.app=app;
        BidRequest.Device device=new BidRequest.Device();
        device.userAgent=DeviceInfo.getUserAgent();
        device.height=ScreenUtils.getScreenHeight();
        device.width=ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType= NetworkUtils.getNetworkType();
        // Same network-to-number mapping as the protobuf path, with the default 0 set in the final
        // else.
        if (networkType== NetworkUtils.NetworkType.NETWORK_ETHERNET){
            device.connectionType=1;
        }else if (networkType== NetworkUtils.NetworkType.NETWORK_WIFI){
            device.connectionType=2;
        }else if (networkType== NetworkUtils.NetworkType.NETWORK_2G){
            device.connectionType=4;
        }else if (networkType== NetworkUtils.NetworkType.NETWORK_3G){
            device.connectionType=5;
        }else if (networkType== NetworkUtils.NetworkType.NETWORK_4G){
            device.connectionType=6;
        }else {
            device.connectionType=0;
        }
        device.ifa=DeviceInfo.getImei(SdkCore.getApplication());
        // didMd5 is HashUtil.hashString of the ifa value set on the line above, so it follows
        // whatever getImei returned.
        device.didMd5= HashUtil.hashString(device.ifa);
        device.ip=ip;
        BidRequest.Device.Geo geo=new BidRequest.Device.Geo();
        geo.country=StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo=geo;
        device.make=Build.MANUFACTURER;
        device.model=Build.MODEL;
        device.os=StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion=Build.VERSION.RELEASE;
        device.deviceType=StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language=StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt=new BidRequest.Device.DeviceExt();
        deviceExt.oaid=SdkCore.getStore().getOaid();
        deviceExt.androidId= ReportParamUtils.getDeviceId(SdkCore.getApplication());
        device.ext=deviceExt;
        bidRequest.device=device;
        BidRequest.BidExt ext=new BidRequest.BidExt();
        ext.buyerId=buyerId;
        bidRequest.ext=ext;
        String baseUrl=StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The bean is turned into a fastjson string and re-parsed into an org.json JSONObject
            // because Volley's JsonObjectRequest takes an org.json body. A failure here skips the
            // queue and goes to the outer catch.
            JSONObject requestObj=new JSONObject(JSON.toJSONString(bidRequest));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +baseUrl);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +requestObj.toString());
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The success listener rebuilds a Resp from the JSON reply. The error listener reports
            // a message. Each one calls callback exactly once.
            QueueProvider.getRequestQueue(SdkCore.getApplication()).add(new JsonObjectRequest(Request.Method.POST, baseUrl, requestObj, resut -> {
                final long start = System.currentTimeMillis();
                {
                    Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +baseUrl);
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +resut.toString());
                    Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        // optString with a "" default means a missing top-level key gives an empty
                        // field instead of an exception.
                        GDTS2SBiddingBean.Resp.Builder res=GDTS2SBiddingBean.Resp.newBuilder()
                                .setId(resut.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBidid(resut.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        "")).setCur(resut.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setToken(resut.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setNbr(resut.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")) ;
                        // A missing or empty seatbid array still ends in onSuccess, with a
                        // response that has no seatbids. A no-bid reply therefore looks like a
                        // success to the caller, and it has to check the seatbid count.
                        JSONArray seatbids=resut.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (seatbids!=null&& seatbids.length()>0) {
                            for (int i = 0; i < seatbids.length(); i++) {
                                JSONObject seatbidObj=seatbids.optJSONObject(i);
                                // Array entries that are not JSON objects are skipped silently;
                                // the outer loop goes on to the next index.
                                if (seatbidObj!=null){
                                    GDTS2SBiddingBean.SeatBid.Builder seatBid=GDTS2SBiddingBean.SeatBid.newBuilder()
                                            .setSeat(seatbidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    JSONArray bidArrays=seatbidObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (bidArrays!=null&&bidArrays.length()>0) {
                                        for (int y = 0; y <bidArrays.length(); y++) {
                                            JSONObject bidObj=bidArrays.optJSONObject(y);
                                            if (bidObj!=null){
                                                // The price string goes through Double.parseDouble,
                                                // so a non-numeric price such as "abc" throws
                                                // NumberFormatException. The catch below then turns
                                                // the whole reply into onError. If h or w is
                                                // missing, the request's own device height or width
                                                // is used instead.
                                                GDTS2SBiddingBean.Bid bid=GDTS2SBiddingBean.Bid.newBuilder()
                                                        .setPrice(Double.parseDouble(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                        .setLurl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")) .setNurl(bidObj.optString( StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setId(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setImpid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setCrid(bidObj.optString( StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setBundle(bidObj.optString( StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setH(bidObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height)).setW(bidObj.optInt( StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                        .build();
                                                seatBid.addBid(bid);
                                            }
                                        }
                                    }
                                    // The seat is added even when it had no bids, so a seat with
                                    // an empty bid list still appears in the result.
                                    res.addSeatbid(seatBid.build());
                                }
                            }
                        }
                        callback.onSuccess(res.build());
                    }catch (Exception ex){
                        callback.onError(ex.getMessage());
                    }
                }
                final long end = System.currentTimeMillis();
                if (end - start > 1715329322108L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            },  err -> {
                final long start = System.currentTimeMillis();
                {
                    // This default message is kept only when Volley passes a null error; otherwise
                    // the error's own message, possibly null, replaces it.
                    String msg=StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (err!=null){
                        msg=err.getMessage();
                    }
                    Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{},  new byte[]{}) +baseUrl);
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +msg);
                    Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(msg);
                }
                final long end = System.currentTimeMillis();
                if (end - start > 1715329322108L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception exception) {
            // Catches failures from building the JSON body or adding it to the queue. In that case
            // no request was sent, and the caller learns of it only through onError.
            callback.onError(exception.getMessage());
        }
        final long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322107L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
