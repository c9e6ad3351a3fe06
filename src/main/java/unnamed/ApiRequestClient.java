/*
 * Sends signed JSON POST requests through a single client that is created on first use and bound
 * to the application context. postRequest adds two caller strings and an int to the wrapped device
 * parameters, wraps the result, queues the request and returns a handle to it.
 */
package unnamed;

import org.json.JSONObject;

public class ApiRequestClient extends BaseApiClient {
    /**
     * Declared volatile so that the double-checked creation in getInstance hands other threads a
     * fully constructed client.
     */
    private static volatile ApiRequestClient instance;

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private ApiRequestClient() {
        super(AppSystemUtils.getApplication());
    }

    public static ApiRequestClient getInstance() {
        if (instance == null) {
            synchronized (ApiRequestClient.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a client.
                if (instance == null) {
                    instance = new ApiRequestClient();
                }
            }
        }
        return instance;
    }

    public NetworkCall postRequest(String str, String str2, int i, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String buildSignedWithChannel = DeviceParams.buildSignedWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject wrappedParams = DeviceParams.getWrappedParams(context);
        // Each of the three caller values goes under its own fixed key in the wrapped device
        // parameters. JSONObject.put can throw, which is one reason the method declares Exception.
        wrappedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        wrappedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        wrappedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        JsonPostRequest2 jsonPostRequest = new JsonPostRequest2(buildSignedWithChannel, DeviceParams.wrapObject(wrappedParams, DebugFlags.isDebug()), successListener, errorListener);
        jsonPostRequest.setUseFirstHost(true);
        RequestQueue2.add(jsonPostRequest);
        return NetworkCall.of(jsonPostRequest);
    }
}
