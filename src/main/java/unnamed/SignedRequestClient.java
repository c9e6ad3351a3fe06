/*
 * Single shared API client that posts signed device reports. Each send builds a signed URL from a
 * decoded path, the host and DebugFlags, then takes the wrapped device params and adds the
 * caller's JSON as a compressed, Base64 payload. It wraps the result and queues a JsonPostRequest2
 * on RequestQueue2, returning a NetworkCall handle. The two send methods differ only in retry
 * policy and the extra status field.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class SignedRequestClient extends BaseApiClient {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile SignedRequestClient INSTANCE;

    public static SignedRequestClient getInstance() {
        if (INSTANCE == null) {
            synchronized (SignedRequestClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SignedRequestClient();
                }
            }
        }
        return INSTANCE;
    }

    private SignedRequestClient() {
        // Uses the application object, so the singleton's context is not tied to any screen.
        super(AppSystemUtils.getApplication());
    }

    @Override
    public String getEndpointPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Asynchronous variant: a 5000 ms timeout, zero retries and no backoff, so a slow request
     * fails once instead of being resent.
     */
    public NetworkCall sendAsync(JSONObject json, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String encode = DeviceParams.buildSignedWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.getFlag());
        JSONObject params = DeviceParams.getWrappedParams(context);
        // buildPayload adds fields to the caller's json object itself, so the caller sees them
        // afterwards.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(json));
        JsonPostRequest2 request = new JsonPostRequest2(encode, DeviceParams.wrapObject(params, DebugFlags.getFlag()), listener, errorListener);
        request.setUseFirstHost(true);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));
        RequestQueue2.add(request);
        return NetworkCall.of(request);
    }

    /**
     * Adds the player identifier, the device identifier and the current time in milliseconds, then
     * compresses the JSON text with LzCodec at level 3. Base64 flag 2 is NO_WRAP, so the payload
     * has no line breaks. If anything throws, the plain uncompressed JSON text is returned
     * instead, so the server may receive either form.
     */
    private String buildPayload(JSONObject json) {
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayerKeys.identifier);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceParams.getDeviceIdentifier(context));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            return new String(Base64.encode(LzCodec.compress(json.toString().getBytes(), 3), 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();

    }

    /**
     * Same flow as sendAsync, but it first puts the StatusHolder status into json and keeps the
     * request's default retry policy; it still returns as soon as the request is queued.
     */
    public NetworkCall sendSync(JSONObject json, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String encode = DeviceParams.buildSignedWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.getFlag());
        JSONObject params = DeviceParams.getWrappedParams(context);
        int status = StatusHolder.getInstance().getStatus();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(json));
        JsonPostRequest2 request = new JsonPostRequest2(encode, DeviceParams.wrapObject(params, DebugFlags.getFlag()), listener, errorListener);
        request.setUseFirstHost(true);
        RequestQueue2.add(request);
        return NetworkCall.of(request);
    }

}
