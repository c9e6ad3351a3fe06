/*
 * Sends a JSON request through a Volley queue: a Builder gathers the URL, HTTP method, object or
 * array parameters, retry policy, listeners and queue, and build() copies them into a
 * JsonRequestSender. sendRequest or sendRequestEncrypted first turns device info from
 * ReportParamUtils into a signed body string with encodeBody. buildRequest then wraps that string
 * and the object from getParams into a BaseJsonRequest, and the send method adds it to the queue.
 * Volley's response and error callbacks reach deliverSuccess or deliverError, which log the
 * request and pass the result to the listener set on the builder, if any. The fields are public
 * and are read at send time, so changes made after build() apply to the next send.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON requests and adds them to a Volley request queue.
 */
public class JsonRequestSender {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Object parameters. build() replaces a null with an empty JSONObject, so getParams has
     * something to fall back on when paramsArray is null or empty.
     */
    public JSONObject jsonParams;
    /**
     * Array parameters. When non-null and non-empty they take precedence over jsonParams in
     * getParams, and buildRequest logs them instead of jsonParams.
     */
    public JSONArray paramsArray;
    /**
     * build() throws IllegalArgumentException when this is null, but an empty string passes that
     * check.
     */
    @NonNull
    public String url;

    /**
     * A Volley Request.Method constant, used both for the request and for the log lines.
     */
    public int method;
    /**
     * Either listener may be null, and the deliver methods then only log. The listeners are read
     * when Volley delivers the result, not when the request is built.
     */
    public RequestCallbacks.SuccessListener<JSONObject> successListener;
    public RequestCallbacks.ErrorListener errorListener;

    public Context context;
    /**
     * Passed unchanged to BaseJsonRequest for each request that is built.
     */
    public int expectedCode;
    /**
     * When this is null, buildRequest installs a default retry policy instead.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * Must be non-null before sending, because sendRequest calls add on it outside the
     * JSONException catch.
     */
    public RequestQueue requestQueue;

    /**
     * Runs as the Volley response callback created in buildRequest, and tag is the body string
     * that encodeBody produced. It logs the method, URL, jsonParams (never paramsArray), tag and
     * response, writing an empty string for a null jsonParams or response. It then hands the
     * response to successListener.
     */
    private void deliverSuccess(String tag, JSONObject response) {

        long start = System.currentTimeMillis();

        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));

        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (successListener != null)
            successListener.onSuccess(response);

        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers. It fetches the queue for this context from QueueProvider and passes
     * both to Builder.create, so the returned builder already has a queue and needs only a URL
     * before build().
     */
    public static Builder createBuilder(Context context) {

        long start = System.currentTimeMillis();

        Builder build = Builder.create(context, QueueProvider.getRequestQueue(context));
        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Works like deliverSuccess but for the Volley error callback: the same request log lines,
     * then the error's message (empty when error is null), then errorListener if it is set. The
     * listener receives the VolleyError exactly as passed in.
     */
    private void deliverError(String tag, VolleyError error) {

        long start = System.currentTimeMillis();

        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));

        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (errorListener != null)
            errorListener.onError(error);

        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the BaseJsonRequest but does not queue it, so callers must add it themselves. The
     * lambdas capture tag, so each request's callbacks log the body it was built with, while the
     * method, URL and listeners are read from the fields when the callback runs.
     */
    public Request<?> buildRequest(String tag, JSONObject jsonObject) {
        long start = System.currentTimeMillis();

        // jsonObject comes from getParams and tag comes from encodeBody, so the signed body string
        // travels in the tag slot.
        Request<JSONObject> request = new BaseJsonRequest(method, url, jsonObject, tag, response -> deliverSuccess(tag, response), error -> deliverError(tag, error), expectedCode);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // This is Volley's DefaultRetryPolicy(10000, 1, 1f): a 10000 ms first timeout and one
            // retry. With multiplier 1 the timeout grows by 10000 × 1, so the retry waits up to
            // 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }

        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // This matches getParams only in part. A non-null but empty array is logged here, while
        // getParams then sends jsonParams instead.
        if (paramsArray != null) {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsArray.toString());
        } else {
            Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        }

        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger2.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Plain (non-encrypted) send: encodeBody(false), then buildRequest with that body and
     * getParams, then the request is queued. Each call builds and queues a new request, so two
     * calls send twice.
     */
    public final void sendRequest() {

        long start = System.currentTimeMillis();

        try {
            final String body = encodeBody(false);
            Request<?> request = buildRequest(body, getParams());
            // A null requestQueue throws NullPointerException here, which the catch below does not
            // handle.
            requestQueue.add(request);
        } catch (JSONException e) {
            // When encodeBody throws, nothing is queued and neither listener is called; the
            // failure is only printed.
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the body from ReportParamUtils device info, not from jsonParams or paramsArray. It
     * adds the current time in milliseconds and converts the whole object to a string with Convert
     * (encrypt when isEncrypt is true, encode otherwise). It then stores that string back into the
     * same object, signs the object and returns its JSON text.
     */
    public String encodeBody(boolean isEncrypt) throws JSONException {
        long start = System.currentTimeMillis();

        JSONObject deviceInfo = ReportParamUtils.getDeviceInfo(context);
        // The timestamp is added before the conversion, so the converted string includes it.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        String body = isEncrypt ? Convert.encrypt(deviceInfo) : Convert.encode(deviceInfo);

        // The converted string goes into the object that was just converted, so the returned JSON
        // carries both the plain device fields and their converted form.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        // Signing comes after both entries are in place. A JSONException from either put above
        // skips signing and propagates to the caller.
        RequestSigner.addSignature(deviceInfo);
        String bodyStr;
        bodyStr = deviceInfo.toString();
        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyStr;
    }

    // The names the callers use for sendRequest().
    public final void send() { sendRequest(); }
    public final void execute() { sendRequest(); }
    public final void request() { sendRequest(); }

    /**
     * Follows the same steps as sendRequest, except that encodeBody(true) selects Convert.encrypt.
     * Only the body string differs; the parameters, retry policy and queue are the same.
     */
    public final void sendRequestEncrypted() {

        long start = System.currentTimeMillis();

        try {
            final String body = encodeBody(true);
            Request<?> request = buildRequest(body, getParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the payload: paramsArray through wrapArrayInObject when it holds at least one element,
     * otherwise jsonParams through wrapInObject. For example, an array of 2 items sends the array,
     * while an empty or null array sends jsonParams, which build() set to at least {}.
     */
    public JSONObject getParams() {
        long start = System.currentTimeMillis();
        JSONObject params = paramsArray != null && paramsArray.length() > 0 ? ReportParamUtils.wrapArrayInObject(paramsArray) : ReportParamUtils.wrapInObject(jsonParams);
        long time = System.currentTimeMillis() - start;
        if (time > 1715329323012L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Copies each builder value through the Builder's static getters but runs none of build()'s
     * checks. Calling it directly with a builder whose URL or object params were never set leaves
     * url or jsonParams null.
     */
    public JsonRequestSender(Builder builder) {
        jsonParams = Builder.getObjectParams(builder);
        paramsArray = Builder.getArrayParams(builder);
        url = Builder.getUrl(builder);
        successListener = Builder.getSuccessListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);

        retryPolicy = Builder.getRetryPolicy(builder);

        requestQueue = Builder.getRequestQueue(builder);
        method = Builder.getMethod(builder);
        expectedCode = Builder.getExpectedCode(builder);
    }

    /**
     * Collects settings through chained setters that each return this. The constructor is private,
     * so create() is the public way to obtain a builder.
     */
    public static class Builder {
        private String url;
        private JSONObject objectParams;
        private JSONArray arrayParams;
        private DefaultRetryPolicy retryPolicy;
        /**
         * Stays POST unless setMethod or one of its aliases is called.
         */
        private int method = Request.Method.POST;
        private RequestCallbacks.SuccessListener<JSONObject> successListener;
        private RequestCallbacks.ErrorListener errorListener;

        private Context context;
        private RequestQueue requestQueue;
        /**
         * Stays 0 unless setExpectedCode or expectedCode is called.
         */
        private int expectedCode = 0;


        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the queue that sendRequest will add to. A null queue is accepted here and fails
         * only when a request is sent.
         */
        public static Builder create(Context context, RequestQueue queue) {

            long start = System.currentTimeMillis();

            Builder builder = new Builder(context);
            builder.requestQueue = queue;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * The static getters below are read only by the JsonRequestSender constructor, and each
         * returns its field as stored, including null.
         */
        public static int getMethod(Builder builder) {
            long start = System.currentTimeMillis();
            int v = builder.method;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }

        public static int getExpectedCode(Builder builder) {
            long start = System.currentTimeMillis();
            int v = builder.expectedCode;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }

        public static RequestCallbacks.ErrorListener getErrorListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.ErrorListener l = builder.errorListener;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }

        public static RequestCallbacks.SuccessListener getSuccessListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.SuccessListener<JSONObject> l = builder.successListener;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }

        public static JSONObject getObjectParams(Builder builder) {
            long start = System.currentTimeMillis();
            JSONObject params = builder.objectParams;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long start = System.currentTimeMillis();
            JSONArray params = builder.arrayParams;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        public static String getUrl(Builder builder) {
            long start = System.currentTimeMillis();
            String v = builder.url;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }

        public static Context getContext(Builder builder) {
            long start = System.currentTimeMillis();
            Context v = builder.context;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long start = System.currentTimeMillis();
            DefaultRetryPolicy v = builder.retryPolicy;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long start = System.currentTimeMillis();
            RequestQueue v = builder.requestQueue;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }

        /**
         * The setters store each value as given and return this for chaining. None of them
         * validates, so a later call replaces an earlier one.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
            long start = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setObjectParams(JSONObject jsonParams) {
            long start = System.currentTimeMillis();
            this.objectParams = jsonParams;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSuccessListener(RequestCallbacks.SuccessListener<JSONObject> successListener) {
            long start = System.currentTimeMillis();
            this.successListener = successListener;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExpectedCode(int expectedCode) {
            long start = System.currentTimeMillis();
            this.expectedCode = expectedCode;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // The names the callers use for the setters above.
        public Builder url(String url) { return setUrl(url); }
        /**
         * url and setPath both call setUrl, so whichever is called last before build() decides the
         * URL.
         */
        public Builder setPath(String url) { return setUrl(url); }
        public Builder body(JSONObject params) { return setObjectParams(params); }
        public Builder setBody(JSONObject params) { return setObjectParams(params); }
        public Builder json(JSONObject params) { return setObjectParams(params); }
        public Builder params(JSONObject params) { return setObjectParams(params); }
        public Builder onSuccess(RequestCallbacks.SuccessListener<JSONObject> l) { return setSuccessListener(l); }
        public Builder success(RequestCallbacks.SuccessListener<JSONObject> l) { return setSuccessListener(l); }
        public Builder successListener(RequestCallbacks.SuccessListener<JSONObject> l) { return setSuccessListener(l); }
        public Builder onError(RequestCallbacks.ErrorListener l) { return setErrorListener(l); }
        public Builder fail(RequestCallbacks.ErrorListener l) { return setErrorListener(l); }
        public Builder errorListener(RequestCallbacks.ErrorListener l) { return setErrorListener(l); }
        public Builder method(int method) { return setMethod(method); }
        public Builder timeout(int method) { return setMethod(method); }
        public Builder expectedCode(int expectedCode) { return setExpectedCode(expectedCode); }

        /**
         * Defaults objectParams to an empty JSONObject before copying, and throws
         * IllegalArgumentException without creating a sender when the URL is null. The default is
         * written into the builder itself, so a later build() from the same builder also sees {}.
         */
        public JsonRequestSender build() {
            long start = System.currentTimeMillis();
            if (objectParams == null) {
                objectParams = new JSONObject();
            }

            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - start;
                if (time > 1715329323011L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            JsonRequestSender result = new JsonRequestSender(this);
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Accepts any int; the value is not checked against Volley's Request.Method constants.
         */
        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long time = System.currentTimeMillis() - start;
            if (time > 1715329323011L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
