/*
 * Sends ad network requests and events for a context. postJson wraps the caller's JSON under a
 * single key and posts it through the inherited request builder, sendEvent hands events to the
 * shared EventDispatcher, and getBaseUrl supplies the fixed base address that the base service
 * uses.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester2 extends BaseNetworkService {

    /**
     * Tag for errors logged by this class.
     */
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequester2(Context context) {
        super(context);
    }

    /**
     * The listeners are passed straight to the builder, so success or failure is reported only
     * through them; if building the body throws JSONException, the error is logged and no request
     * is sent.
     */
    public void postJson(JSONObject object, RequestCallbacks.SuccessListener<JSONObject> successListener,
                         RequestCallbacks.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        // The endpoint is a fixed path passed through the inherited secondary-key encryption
        // before it is used as the URL.
        String url = encryptWithSecondaryKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            createRequestBuilder()
                    .setUrl(url)
                    .setBody(params)
                    .onSuccess(successListener)
                    .onError(errorListener)
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (JSONException e) {
            Logger2.errorThrowable(logTag, e);
            e.printStackTrace();
        }

        // Only elapsed times above the fixed threshold are printed.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322507L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes no network call itself and returns once the per-context EventDispatcher instance has
     * taken the event.
     */
    public void sendEvent(String name, JSONObject params) {
        final long startTime = System.currentTimeMillis();
        EventDispatcher.getInstance(context).dispatch(name, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322507L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the base service's address with a decoded constant.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322507L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
