/*
 * Lazily created singleton client that sends signed JSON POST requests. Each public method builds
 * a signed URL through DeviceParams from a decoded path, the sign key and the debug flag. It then
 * builds a body from device parameters plus its own fields and wraps it with the same debug flag.
 * Most methods queue a JsonPostRequest on the inherited requestQueue and return a NetworkCall
 * handle. setStatus instead goes through ApiClient.postCompressed and returns nothing, and
 * requestWithSuffix sends no body.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient2 extends BaseApiClient {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread never sees a
     * reference to a half-built client.
     */
    private static volatile ApiClient2 instance;

    /**
     * Private, so the only instance comes from getInstance; the base client is given the
     * application object from AppSystemUtils.
     */
    private ApiClient2() {
        super(AppSystemUtils.getApplication());
    }

    public static ApiClient2 getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    /**
     * A JSONException from put is not caught here and reaches the caller before anything is
     * queued.
     */
    public NetworkCall requestWithParam(String value, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String string;
        // The same debug flag goes to both URL building and body wrapping, so the URL and the body
        // are built for the same mode.
        string = DeviceParams.buildSignedWithChannel(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(),
                DebugFlags.isDebugMode());
        JSONObject jSONObject = DeviceParams.getWrappedParams(context);
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        JsonPostRequest jsonPostRequest = new JsonPostRequest(
                string,
                DeviceParams.wrapObject(jSONObject, DebugFlags.isDebugMode()),
                successListener,
                errorListener);


        // The request is flagged for the test server regardless of the debug flag; the other
        // queued requests here do the same.
        jsonPostRequest.setUseTestServer(true);
        requestQueue.addRequest(jsonPostRequest);
        // Callbacks fire later from the queue; the returned handle only wraps the queued request.
        return NetworkCall.fromQueuedRequest(jsonPostRequest);
    }

    /**
     * Adds stored app and device values to the base parameters. A failure while collecting them
     * does not stop the request.
     */
    public NetworkCall requestWithDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String string;
        string = DeviceParams.buildSignedWithChannel(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(),
                DebugFlags.isDebugMode());
        JSONObject jSONObject = DeviceParams.getWrappedParams(context);


        // All extra fields share one try block, so the first failure skips every field after it,
        // but the request is still sent with whatever was already added.
        try {
            String str = DeviceInfo3.getDeviceImei(context);
            // A null or empty identifier leaves its field out entirely instead of sending an empty
            // value.
            if (!TextUtils.isEmpty(str)) {
                // Device identifier is compressed and Base64-encoded before upload
                byte[] bArr = str.getBytes();
                // getBytes uses the platform default charset; the bytes are compressed at level 3
                // before encoding.
                byte[] bArr2 = LzCodec.compress(bArr, 3);
                // Flag 2 is Base64.NO_WRAP, so the encoded value has no line breaks inside the
                // JSON string.
                String str2 = new String(Base64.encode(bArr2, 2), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), companion.getInstance().getParamService().getParamValue());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().isStoredFlagEnabled());
            // update() runs after the stored flag is read and before the three stored values below
            // are read, so only those three see the update's effect.
            companion.getInstance().getStateService().update();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvValue());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvCachedText());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvNotice());
        } catch (Exception e) {
            // The error is only printed; the caller gets no sign that fields are missing.
            e.printStackTrace();
        }


        JsonPostRequest jsonPostRequest = new JsonPostRequest(
                string,
                DeviceParams.wrapObject(jSONObject, DebugFlags.isDebugMode()),
                successListener,
                errorListener);


        jsonPostRequest.setUseTestServer(true);
        requestQueue.addRequest(jsonPostRequest);
        return NetworkCall.fromQueuedRequest(jsonPostRequest);
    }


    /**
     * Uses wrapParams(context, false) as its base instead of getWrappedParams, then adds the
     * unique id and the caller's type as an int.
     */
    public NetworkCall requestByType(int type, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String oaid = AppSystemUtils.getOrCreateUniqueId();
        String string;
        string = DeviceParams.buildSignedWithChannel(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(),
                DebugFlags.isDebugMode());
        JSONObject jSONObject = DeviceParams.wrapParams(context, false);
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);


        JsonPostRequest jsonPostRequest = new JsonPostRequest(
                string,
                DeviceParams.wrapObject(jSONObject, DebugFlags.isDebugMode()),
                successListener,
                errorListener);


        jsonPostRequest.setUseTestServer(true);
        requestQueue.addRequest(jsonPostRequest);
        return NetworkCall.fromQueuedRequest(jsonPostRequest);
    }

    /**
     * The boolean is sent as 1 or 0. The URL comes from buildSignature with an explicit channel
     * id. The Call returned by postRequest is dropped, so the caller cannot cancel it.
     */
    public void setStatus(boolean enabled, int status, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String string;
        string = DeviceParams.buildSignature(
                DeviceParams.getChannelId(DebugFlags.isDebugMode()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(),
                DebugFlags.isDebugMode());
        JSONObject jSONObject = DeviceParams.getWrappedParams(context);
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? 1 : 0);
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

        postRequest(string, DeviceParams.wrapObject(jSONObject, DebugFlags.isDebugMode()), successListener,
                errorListener);


    }

    /**
     * The device identifier is placed in the URL path between two decoded segments, so it is
     * covered by the signature.
     */
    public NetworkCall requestWithSuffix(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String string;
        string = DeviceParams.buildSignedWithChannel(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + DeviceParams.getDeviceIdentifier(
                        AppSystemUtils.getApplication())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(),
                DebugFlags.isDebugMode());


        // A null body: all data for this call travels in the URL.
        JsonPostRequest jsonPostRequest = new JsonPostRequest(string, null, successListener,
                errorListener);


        jsonPostRequest.setUseTestServer(true);
        requestQueue.addRequest(jsonPostRequest);
        return NetworkCall.fromQueuedRequest(jsonPostRequest);
    }

    /**
     * Sends only the base parameters from wrapParams(context, false), with no extra fields.
     */
    public NetworkCall requestDefault(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String string;
        string = DeviceParams.buildSignedWithChannel(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(),
                DebugFlags.isDebugMode());
        JSONObject jSONObject = DeviceParams.wrapParams(context, false);


        JsonPostRequest jsonPostRequest = new JsonPostRequest(
                string,
                DeviceParams.wrapObject(jSONObject, DebugFlags.isDebugMode()),
                successListener,
                errorListener);


        jsonPostRequest.setUseTestServer(true);
        requestQueue.addRequest(jsonPostRequest);
        return NetworkCall.fromQueuedRequest(jsonPostRequest);
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Delegates to ApiClient.postCompressed and returns its OkHttp Call; unlike the queued
     * requests, the test-server flag is not set here.
     */
    private Call postRequest(String url, JSONObject json, RequestCallbacks.SuccessListener<JSONObject> listener,
                             RequestCallbacks.ErrorListener        errorListener) {
        return ApiClient.postCompressed(url, json, listener, errorListener);
    }
}
