/*
 * Sends two POST requests to a configuration service. The first is a JSON body with the app key
 * and a sync counter. The second is a Protobuf global-config request whose response is converted
 * to AdConfig3 before it reaches the caller. Both turn a decoded path into a URL through
 * encryptWithPrimaryKey, which hands the platform, getBaseUrl and the path to
 * ReportParamUtils.generateToken. Each request uses Volley's DefaultRetryPolicy with a 10000 ms
 * timeout, one retry and multiplier 1.0, so the retry waits up to 20000 ms; results come back only
 * through the supplied listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置接口请求客户端
 */
public class ConfigApiClient extends BaseNetworkService {

    private static final String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApiClient(Context context) {
        super(context);
    }

    /**
     * 以 JSON 请求体上传设备信息
     */
    public void uploadDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        // 构造API URL
        String postRequestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The path is not used as-is; the override below derives the full request URL from it.
        String url = encryptWithPrimaryKey(postRequestUrl);

        // 构造请求体
        JSONObject body = null;
        // A JSONException from either put is swallowed, so the request is still sent with whatever
        // keys were added before the failure.
        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getConfig().getAppKey());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateStore.getInstance().getCounter());
        } catch (JSONException e) {
        }

        ApiJsonRequest request = ApiJsonRequest.newBuilder(SdkCore.getApplication())
                .setUrl(url)
                .setParams(body)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build();

        // 执行请求
        request.execute();
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String encryptWithPrimaryKey(String path) {
        // Every URL in this client is built from the platform value, this class's base URL and the
        // given path, never from the path alone.
        return ReportParamUtils.generateToken(ReportParamUtils.getPlatForm(), getBaseUrl(), path);
    }

    /**
     * 请求全局配置（Protobuf 格式）
     * 
     * @param successListener 成功回调，返回转换后的配置
     * @param errorListener 错误回调
     */
    public void requestGlobalConfig(RequestCallbacks.SuccessListener<AdConfig3> successListener, RequestCallbacks.ErrorListener errorListener) {
        // 构造API URL（全局配置接口）
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = encryptWithPrimaryKey(path);

        // 构造 Protobuf 请求体
        GlobalConfigBeanPb.Req.Builder reqBuilder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncStateStore.getInstance().getCounter())
                .setSupportGroupPackages(SdkCore.getConfig().getAppKey());

        // 需要在 onSuccess 回调中进行类型转换
        ProtobufRequest<GlobalConfigBeanPb.Resp> request = ProtobufRequest.builderWithMessage(SdkCore.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(reqBuilder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setSuccessListener(joPb -> {
                    // 转换为配置对象后回调
                    if (successListener != null) {
                        // Conversion only runs when a success listener was given; with a null
                        // listener the response is dropped unconverted, but errors still reach
                        // errorListener.
                        AdConfig3 config = AdConfigConverter.toGlobalConfig(joPb);
                        successListener.onSuccess(config);
                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build();

        // 执行请求
        request.execute();
    }

}
