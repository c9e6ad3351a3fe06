/*
 * Keeps a JsonCache built around this object and fronts it: log and flush pass straight to the
 * cache, while onResponse posts a JSON object to the subclass's getEndpoint(). Every request is
 * made through buildRequest, whose completion listener hands the JSONObject result back to the
 * cache's onResponse. The success and error listeners on that POST only write debug lines.
 * Subclasses supply the endpoint; logging, the base URL and builder setup are final.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseJsonCache extends BaseNetworkService implements JsonCallback, EventLogger {

    /**
     * Created during field initialization, before the constructor body runs, with this instance
     * passed in.
     */
    private final JsonCache cache = new JsonCache(this);

    /**
     * Static accessor that returns the given instance's private cache unchanged, so the anonymous
     * listener in buildRequest can reach it.
     */
    public static JsonCache getCache(BaseJsonCache target) {
        long startTime = System.currentTimeMillis();
        JsonCache result = target.cache;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322979L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BaseJsonCache(Context context) {
        super(context);
    }

    /**
     * Posts the given object as the body to getEndpoint(); the builder already carries the
     * completion listener from buildRequest, and failures seen by the error listener here are only
     * logged.
     */
    @Override
    public void onResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        buildRequest()
                .setUrl(getEndpoint())
                .setBody(response)
                .setMethod(Request.Method.POST)
                .setResponseListener(new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object responseData) {
                        long startTime = System.currentTimeMillis();
                        // The cast assumes a JSONObject result; any other type throws
                        // ClassCastException inside the callback.
                        logResponse((JSONObject) responseData);
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1715329322979L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void logResponse(JSONObject resp) {
                        long startTime = System.currentTimeMillis();
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1715329322979L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // getMessage may return null, which string concatenation turns into the
                        // text "null".
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1715329322979L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .send();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322979L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read on each onResponse call, so it may change between posts.
     */
    public abstract String getEndpoint();

    /**
     * No buffering here; the effect is decided by the cache.
     */
    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        cache.flush();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322979L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final so subclasses cannot bypass the cache; the event type and fields go to the cache as
     * given, unchecked.
     */
    @Override
    public final void log(String eventType, JSONObject fields) {
        long startTime = System.currentTimeMillis();
        cache.log(eventType, fields);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322979L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, returning the same decoded string on every call.
     */
    @Override
    public final String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322979L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call makes a new builder on the inherited context; callers add URL, body, method and
     * listeners, then build() and send(), as onResponse does.
     */
    public final JsonLoader.RequestBuilder2 buildRequest() {
        long startTime = System.currentTimeMillis();
        JsonLoader.RequestBuilder2 result = new JsonLoader.RequestBuilder2(context)
                .setCompleteListener(new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object _result) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) _result);
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1715329322979L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject _result) {
                        long startTime = System.currentTimeMillis();
                        // Uses the outer instance because this inside the anonymous class refers
                        // to the listener.
                        getCache(BaseJsonCache.this).onResponse(_result);
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1715329322979L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322979L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
