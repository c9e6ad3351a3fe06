/*
 * Sends a device report as a Volley request assembled from settings held in a generic builder.
 * execute first builds a body string, then hands it together with the request parameters from
 * getParams to the subclass's createRequest, and adds the result to the request queue. The body
 * starts from device information and gains a server-clock value, an encoded or encrypted copy of
 * itself and a signature, in that order. Subclasses provide both the concrete request
 * (createRequest) and the concrete object (Builder.build2).
 */
package unnamed;

import com.android.volley.RetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass, so that its builder can return that type; U is the result type
 * handed to the success listener.
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {
    /**
     * Decoded once, when the class is initialised.
     */
    public static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;
    public int method;
    /**
     * Holds 0 when the builder never set it, since it is a plain int.
     */
    public int expectedCode;
    public RequestQueue requestQueue;
    public JSONArray paramsArray;
    @NonNull
    public String url;
    public JSONObject extraParams;
    public boolean cacheable;
    public RequestCallbacks.SuccessListener<U> responseListener;
    public RequestCallbacks.ErrorListener callback;
    public RetryPolicy retryPolicy;

    /**
     * Copies each builder field by reference, so the JSON objects, listeners and queue are the
     * builder's own instances, not copies.
     */
    public BaseRequest(Builder<T, U> builder) {
        this.extraParams = builder.params;
        this.paramsArray = builder.paramsArray;
        this.url = builder.url;
        this.responseListener = builder.responseListener;
        this.callback = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.expectedCode = builder.expectedCode;
        this.cacheable = builder.cacheable;
    }

    /**
     * Builds the body in place on one object: device info, then the server time, then the object
     * serialised by Convert (encrypted when shouldEncrypt, plain otherwise) put back under another
     * key. The serialised copy therefore contains the time but not itself or the signature.
     * Signing runs last, so the signer sees both added entries.
     */
    public String buildBodyString(boolean shouldEncrypt) throws JSONException {
        JSONObject object = ReportParamUtils.getDeviceInfo(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getInstance().now());
        String encryptedJsonString = shouldEncrypt ? Convert.encryptJson(object) : Convert.encodeJson(object);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedJsonString);
        RequestSigner.addSignature(object);
        return object.toString();
    }

    /**
     * Receives the body string from buildBodyString and the wrapped parameters from getParams, and
     * must return a ready Volley request; execute queues whatever it returns.
     */
    public abstract Request<?> createRequest(String bodyJson, final JSONObject requestJson);

    /**
     * Final, so every subclass goes through the same body, request and queue order, and always
     * with encryption off. On a JSONException the trace is printed and nothing is queued, so
     * neither listener is called from here.
     */
    public final void execute() {
        try {
            String bodyStr = buildBodyString(false);
            Request<?> request = createRequest(bodyStr, getParams());
            // requestQueue comes from the builder constructor and must be non-null here, or this
            // line throws.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty array takes precedence: for example, an array of length 2 plus a params object
     * wraps only the array. A null or zero-length array falls back to extraParams.
     */
    public JSONObject getParams() {
        JSONObject object = paramsArray != null && paramsArray.length() > 0 ?
                ReportParamUtils.wrapArrayInObject(this.paramsArray)
                : ReportParamUtils.wrapInObject(this.extraParams);
        return object;
    }

    /**
     * Fluent builder whose setters and aliases each store one value and return this, so calls can
     * be chained before build.
     */
    public abstract static class Builder<T extends BaseRequest<T, U>, U> {

        public Context context;
        public int expectedCode;
        /**
         * Requests are POST unless setMethod or an alias changes it.
         */
        public int method = Request.Method.POST;
        public JSONObject params;
        public boolean cacheable;
        public JSONArray paramsArray;
        public RequestCallbacks.SuccessListener<U> responseListener;
        public RequestCallbacks.ErrorListener errorListener;
        public String url;
        public RetryPolicy retryPolicy;
        public RequestQueue requestQueue;

        /**
         * Caching starts on; url, params and both listeners stay null until set.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.cacheable = true;
        }

        public Builder<T, U> setParamsArray(JSONArray paramsArray) {
            this.paramsArray = paramsArray;
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder<T, U> setExpectedCode(int expectedCode) {
            this.expectedCode = expectedCode;
            return this;
        }

        public Builder<T, U> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<T, U> setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder<T, U> setResponseListener(RequestCallbacks.SuccessListener<U> responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            this.method = method;
            return this;
        }

        /**
         * The only abstract step: each subclass constructs its concrete request here, usually by
         * passing this builder to the BaseRequest constructor.
         */
        public abstract T build2();

        // The names the callers use for the setters above.
        public T build() { return build2(); }
        public Builder<T, U> url(String url) { return setUrl(url); }
        public Builder<T, U> withUrl(String url) { return setUrl(url); }
        public Builder<T, U> params(JSONObject params) { return setParams(params); }
        public Builder<T, U> body(JSONObject params) { return setParams(params); }
        public Builder<T, U> setBody(JSONObject params) { return setParams(params); }
        public Builder<T, U> jsonBody(JSONObject params) { return setParams(params); }
        public Builder<T, U> withParams(JSONObject params) { return setParams(params); }
        /**
         * Six of these aliases, plus onSuccess below, all write the same success listener, so the
         * last call of any of them wins.
         */
        public Builder<T, U> success(RequestCallbacks.SuccessListener<U> l) { return setResponseListener(l); }
        public Builder<T, U> successListener(RequestCallbacks.SuccessListener<U> l) { return setResponseListener(l); }
        public Builder<T, U> setListener(RequestCallbacks.SuccessListener<U> l) { return setResponseListener(l); }
        public Builder<T, U> setSuccessListener(RequestCallbacks.SuccessListener<U> l) { return setResponseListener(l); }
        public Builder<T, U> withSuccessListener(RequestCallbacks.SuccessListener<U> l) { return setResponseListener(l); }
        /**
         * Despite its name, this sets the success listener, not the error listener.
         */
        public Builder<T, U> setCallback(RequestCallbacks.SuccessListener<U> l) { return setResponseListener(l); }
        public Builder<T, U> fail(RequestCallbacks.ErrorListener l) { return setErrorListener(l); }
        public Builder<T, U> errorListener(RequestCallbacks.ErrorListener l) { return setErrorListener(l); }
        public Builder<T, U> withErrorListener(RequestCallbacks.ErrorListener l) { return setErrorListener(l); }
        public Builder<T, U> method(int method) { return setMethod(method); }
        public Builder<T, U> withMethod(int method) { return setMethod(method); }
        public Builder<T, U> retryPolicy(RetryPolicy policy) { return setRetryPolicy(policy); }
        public Builder<T, U> withRetryPolicy(RetryPolicy policy) { return setRetryPolicy(policy); }
        /**
         * Writes the same cacheable flag as setCacheable.
         */
        public Builder<T, U> setUseCache(boolean useCache) { return setCacheable(useCache); }
        public Builder<T, U> onSuccess(RequestCallbacks.SuccessListener<U> l) { return setResponseListener(l); }
        public Builder<T, U> onError(RequestCallbacks.ErrorListener l) { return setErrorListener(l); }
    }
}
