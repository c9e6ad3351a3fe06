/*
 * Singleton client on top of BaseNetworkService with two calls: requestJson fetches a
 * configuration object and sendEvent posts a statistics event. Both build their URL through
 * encryptWithApiKey, which passes the current region, the value of getBaseUrl and the plain
 * parameter text to ReportParamUtils.generateToken. Because both use it, changing getBaseUrl
 * changes every signed URL. requestJson unwraps one field from the response and turns a missing
 * field or a parse failure into the error callback, so the success callback only ever receives a
 * non-null object. sendEvent does nothing in strict mode.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON API 客户端（单例）
 *
 * <p>继承 BaseNetworkService，提供配置数据请求与统计事件上报。
 *
 * <h3>使用方式</h3>
 * {@code JsonApiClient.getInstance().requestJson(...)}
 *
 * @see BaseNetworkService
 */
public class JsonApiClient extends BaseNetworkService {

    // ==================== 单例实现 ====================

    /** 构造函数，初始化 Application 引用 */
    public JsonApiClient() {
        // Runs when InstanceHolder is first initialised, so SdkCore must already be able to supply
        // the application at the first getInstance call.
        super(SdkCore.getApplication());
    }

    /**
     * 获取单例实例
     *
     * <p>使用静态内部类 {@link InstanceHolder} 实现延迟加载的线程安全单例。
     *
     * @return JsonApiClient 单例实例
     */
    public static JsonApiClient getInstance() {
        // The holder class is initialised only on this first call. JVM class initialisation then
        // creates the instance exactly once without explicit locking.
        return InstanceHolder.getInstance();
    }

    /**
     * 单例持有者
     *
     * <p>静态内部类方式实现的线程安全延迟加载单例。
     */
    public static class InstanceHolder {
        /** 单例实例 */
        private static final JsonApiClient instance = new JsonApiClient();

        /** 私有构造函数，防止外部实例化 */
        private InstanceHolder() {}

        /** 获取单例实例 */
        public static JsonApiClient getInstance() {
            return instance;
        }
    }

    // ==================== 公开 API 方法 ====================

    /**
     * 请求 JSON 配置数据
     *
     * <p>对请求参数签名后发送请求，并从响应中提取配置数据。
     *
     * @param stype    接口标识，为空时不追加到参数中
     * @param listener 请求成功回调，接收 JSONObject 类型的配置数据
     * @param error    请求失败回调，接收 VolleyError 错误信息
     */
    public void requestJson(
            String stype,
            RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener error
    ) {

        // 获取应用标识（应用密钥为空时使用 User-Agent）
        String app = TextUtils.isEmpty(SdkCore.getAppKey())
                ? SdkCore.getUserAgent()
                : SdkCore.getAppKey();

        // 构建请求参数
        String paramString = StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getConfig().getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + app;

        // 接口标识非空时追加到参数中
        if (!TextUtils.isEmpty(stype))
            paramString += StringDecoder.decode(new byte[]{}, new byte[]{}) + stype;

        // 创建并执行请求
        JsonStringRequest.create(SdkCore.getApplication())
                .setUrl(encryptWithApiKey(paramString))
                .onSuccess(input -> {
                    try {
                        // 从响应中提取配置数据
                        JSONObject data = new JSONObject(input).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A response that parses but lacks the wanted field, or holds a non-object
                        // there, reaches the caller as an error instead of passing null to
                        // listener.
                        if (data != null) {
                            listener.onSuccess(data);
                        } else {
                            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON also becomes a VolleyError. Network failures, a missing
                        // field and parse errors therefore all arrive through the caller's single
                        // error listener.
                        error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                })
                .onError(e -> error.onError(e))
                .build()
                .execute();
    }

    /**
     * 发送统计事件
     *
     * <p>向服务器上报统计事件，失败时重试一次。
     * 在严格模式下不发送请求。
     *
     * @param type  事件类型
     * @param class_name  类名（可为空，为空时不上报）
     * @param error_code 错误代码（可为 null）
     */
    public void sendEvent(String type, String class_name, String error_code) {
        // 严格模式下不上报事件
        if (SdkCore.getConfig().isStrictMode()) return;

        // The URL is signed before the try block, so only failures while building the body or
        // starting the request are caught below.
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The class name is only added when non-empty. error_code is always put, and org.json
            // removes the key when the value is null, so a null code is simply absent from the
            // body.
            JSONObject json = new JSONObject();

            // 事件类型
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

            // 类名（可选）
            if (!TextUtils.isEmpty(class_name))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), class_name);

            // 错误代码
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error_code);

            // The outcome is only logged, and the caller gets no callback either way.
            createRequestBuilder()
                    .setPath(url)
                    .setBody(json)
                    .onSuccess(response -> {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .onError(e1 -> {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e1.getMessage());
                    })
                    .setExpectedCode(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Every exception is printed and swallowed, so a failed event is silently dropped.
            e.printStackTrace();
        }

    }

    /**
     * 对请求参数进行签名
     *
     * @param data 待加密的明文数据
     * @return 签名结果
     * @see ReportParamUtils#generateToken(String, String, String)
     */
    @Override
    public String encryptWithApiKey(String data) {
        // 获取当前地域
        String region = ReportParamUtils.getRegion();
        // This value feeds every signature made by this client, for both requestJson and
        // sendEvent.
        String signParam = getBaseUrl();
        // 构建签名
        return ReportParamUtils.generateToken(region, signParam, data);
    }

    /**
     * 获取参与签名的参数
     *
     * @return 参与签名的参数
     */
    @Override
    public String getBaseUrl() {
        // Decoded again on each call rather than cached.
        String signParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        return signParam;
    }
}
