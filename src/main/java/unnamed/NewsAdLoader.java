/*
 * Sends ad requests as signed JSON POSTs through a shared client built on the application context.
 * sendAdRequest first builds a signed URL from the base URL and the debug flag. It then adds three
 * fields of the TestResult to the wrapped device parameters and wraps that object again. Finally
 * it queues a JsonPostRequest2 and returns a NetworkCall for it. Results reach the caller through
 * the success and error listeners.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 单例API客户端，发送JSON请求
 */
public class NewsAdLoader extends BaseApiClient {
    /**
     * volatile ensures other threads see a fully built instance under double-checked locking.
     */
    private static volatile NewsAdLoader instance;

    /**
     * The constructor is public, so getInstance is not the only way to get a client. Every client
     * uses the application context rather than an Activity.
     */
    public NewsAdLoader() {
        super(AppSystemUtils.getApplication());
    }

    public static NewsAdLoader getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (NewsAdLoader.class) {
                if (instance == null) {
                    instance = new NewsAdLoader();
                }
            }
        }
        return instance;
    }

    public NetworkCall sendAdRequest(TestResult testResult,
                                     RequestCallbacks.SuccessListener<JSONObject> successListener,
                                     RequestCallbacks.ErrorListener errorListener) throws Exception {
        // 构建URL
        String baseUrl = DeviceParams.buildSignedWithChannel(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugFlags.isDebug()
        );

        // 构建请求参数
        JSONObject requestParams = DeviceParams.getWrappedParams(context);
        // put overwrites any key of the same name already present in the device params. In
        // org.json, a null value removes the key instead of storing it.
        requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testResult.matchState);
        requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testResult.owner);
        requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testResult.testName);

        // 创建并发送请求
        JsonPostRequest2 request = new JsonPostRequest2(
                baseUrl,
                DeviceParams.wrapObject(requestParams, DebugFlags.isDebug()),
                successListener,
                errorListener
        );
        request.setUseFirstHost(true);

        // The same request object is both queued and wrapped by NetworkCall.execute, whose result
        // is returned to the caller.
        RequestQueue2.add(request);
        return NetworkCall.execute(request);
    }

    /**
     * Returns the decoded constant on every call and reads no instance state.
     */
    public String getAdTypeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
