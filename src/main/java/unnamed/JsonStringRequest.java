/*
 * Builds Volley GET requests whose response arrives as a string, and routes the outcome to the
 * listeners set on the inherited builder. A caller gets a builder from create, which binds it to
 * the request queue for that context. build checks that a URL was set before it constructs the
 * request. createRequest wires Volley's success and error callbacks to reportSuccess and
 * reportError, tagging both with the identifier passed in. Each report method logs the request
 * details when logging is on, then forwards the result to its listener if one is present.
 */
package unnamed;

import com.android.volley.toolbox.StringRequest;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonStringRequest extends BaseRequest<JsonStringRequest, String> {

    public JsonStringRequest(BaseRequest.Builder<JsonStringRequest, String> builder) {
        super(builder);
    }

    /**
     * Forwards a failed request to the error callback. requestUrl here is the identifier given to
     * createRequest, not the target URL.
     */
    private void reportError(String requestUrl, VolleyError volleyError) {
        long startTs = System.currentTimeMillis();
        // The log strings are built only when logging is enabled, so this work is skipped
        // otherwise. A null error logs an empty message instead of throwing.
        if (Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (extraParams != null ? extraParams.toString() : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(volleyError != null ? volleyError.getMessage() : "").toString());
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no callback set, the error is dropped after logging.
        if (callback != null) {
            callback.onError(volleyError);
        }
        // The elapsed time of this method is printed only when it exceeds the fixed threshold. The
        // same check closes the other methods below.
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1715329323010L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of reportError that hands the response text to responseListener. A null
     * body is logged as an empty string but passed to the listener unchanged.
     */
    private void reportSuccess(String requestUrl, String content) {
        long startTs = System.currentTimeMillis();
        if (Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (extraParams != null ? extraParams.toString() : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(content != null ? content : "").toString());
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (responseListener != null) {
            responseListener.onSuccess(content);
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1715329323010L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BaseRequest.Builder<JsonStringRequest, String> create(Context context) {
        long startTs = System.currentTimeMillis();
        // The builder takes its request queue from QueueProvider for this context, so every
        // request built from it is bound to that queue.
        Builder builder = new Builder(context, QueueProvider.getRequestQueue(context));
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1715329323010L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Both listeners capture uuid, so each callback reports the identifier of the call that
     * created it. The request is always a GET to the url inherited from the builder.
     */
    @Override
    public Request<?> createRequest(String uuid, JSONObject extraParams) {
        long startTs = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<String> successListener = result -> reportSuccess(uuid, result);
        RequestCallbacks.ErrorListener errorListener = error -> reportError(uuid, error);
        StringRequest request = new StringRequest(StringRequest.Method.GET, this.url, successListener, errorListener);
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1715329323010L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public static class Builder extends BaseRequest.Builder {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Throws IllegalArgumentException when no URL was set, so this builder never produces a
         * request without a target.
         */
        public JsonStringRequest build() {
            long startTs = System.currentTimeMillis();
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long dur = System.currentTimeMillis() - startTs;
                if (dur > 1715329323010L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            JsonStringRequest request = new JsonStringRequest(this);
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1715329323010L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Overrides the base builder's hook by delegating to build, so the URL check also applies
         * on this path.
         */
        @Override
        public BaseRequest build2() {
            long startTs = System.currentTimeMillis();
            JsonStringRequest jsonStringRequest = build();
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1715329323010L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonStringRequest;
        }
    }
}
