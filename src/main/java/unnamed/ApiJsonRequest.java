/*
 * Builds Volley requests that send a JSON object as an encoded body and give the caller back a
 * JSON object. newBuilder ties a builder to the shared request queue, the builder checks the url
 * and creates an ApiJsonRequest, and createRequest wraps it in a JsonBodyRequest whose callbacks
 * go through handleSuccess and handleError to the listeners held by BaseRequest. On the network
 * thread JsonBodyRequest turns the raw bytes into text, optionally through Convert.decode. On
 * delivery it reads a code field: a match with expectedCode delivers a message string, any other
 * code raises YGServerError, and a parse failure becomes ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

/**
 * JSONObject is the type of the params passed into createRequest and of the result handed to
 * responseListener.
 */
public final class ApiJsonRequest
        extends BaseRequest<ApiJsonRequest, JSONObject> {

    /**
     * Takes all request settings from the builder; createInstance calls it only after its url
     * check has passed.
     */
    public ApiJsonRequest(Builder<ApiJsonRequest, JSONObject> builder) {
        super(builder);
        // Assigned after super(builder), so it replaces any value the base constructor stored;
        // each request of this type treats a response code of 0 as success in
        // JsonBodyRequest.handleResponseBody.
        expectedCode = 0;
    }

    /**
     * The returned builder is bound to the queue that QueueProvider supplies for this context, so
     * requests built from it share that queue.
     */
    public static Builder<ApiJsonRequest, JSONObject> newBuilder(Context context) {
        long enterTime = System.currentTimeMillis();
        ApiJsonRequestBuilder apiJsonRequestBuilder = new ApiJsonRequestBuilder(
                context, QueueProvider.getRequestQueue(context));
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1715329323016L)
            System.out.println(
                    executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return apiJsonRequestBuilder;
    }

    /**
     * Called with the request key and the JSON body; produces the Volley request that goes over
     * the wire, while this object keeps the listeners.
     */
    @Override
    public Request<?> createRequest(
            final String key, JSONObject params) {
        long enterTime = System.currentTimeMillis();

        // Both lambdas capture key so that handleSuccess and handleError can log which request
        // finished.
        SuccessListener<JSONObject> lte = response -> handleSuccess(key, response);
        ErrorListener error = volleyError -> handleError(key, volleyError);

        // The cacheable flag is passed in the needsDecode slot, so it decides whether
        // parseNetworkResponse runs the body through Convert.decode; params becomes the encoded
        // body and expectedCode the code counted as success.
        Request<String> request = new JsonBodyRequest(method, url, params, key,
                cacheable, lte, error, expectedCode);

        // A policy from the builder wins; otherwise Volley's DefaultRetryPolicy gives a 10 000 ms
        // timeout, one retry and a multiplier of 1.0, so the retry waits 10 000 + 10 000 × 1.0 =
        // 20 000 ms.
        if (retryPolicy != null)
            request.setRetryPolicy(retryPolicy);
        else
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000,
                    1,
                    1.0F));

        // The whole logging block, including its string building, is skipped unless Logger2 is
        // enabled.
        if (Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The logged parameters come from paramsArray when present and otherwise from
            // extraParams, not from the params argument that forms the body.
            if (paramsArray != null) {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsArray.toString());
            } else {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (extraParams != null ? extraParams.toString() : ""));
            }
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1715329323016L)
            System.out.println(
                    executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Receives whatever the error listener of JsonBodyRequest is given; error may be null, which
     * the logging guards against.
     */
    private void handleError(String key, VolleyError error) {
        long enterTime = System.currentTimeMillis();
        if (Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (extraParams != null ? extraParams.toString() : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no callback the failure is dropped after logging and nothing else is notified.
        if (callback != null)
            callback.onErrorResponse(error);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1715329323016L)
            System.out.println(
                    executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Receives the JSONObject built by the JsonBodyRequest response lambda and passes it on to the
     * caller.
     */
    private void handleSuccess(final String key,
                               JSONObject response) {
        long enterTime = System.currentTimeMillis();
        if (Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (extraParams != null ? extraParams.toString() : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With a null responseListener the response is only logged.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long eclipseTime = System.currentTimeMillis() - enterTime;
        if (eclipseTime > 1715329323016L)
            System.out.println(
                    eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builder that creates this type of request object.
     */
    public static class ApiJsonRequestBuilder
            extends Builder {

        public ApiJsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Delegates to createInstance so both entry points share the same defaults and url check.
         */
        @Override
        public BaseRequest build2() {
            long enterTime = System.currentTimeMillis();
            ApiJsonRequest apiJsonRequest = createInstance();
            long eclipseTime = System.currentTimeMillis() - enterTime;
            if (eclipseTime > 1715329323015L)
                System.out.println(
                        eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return apiJsonRequest;
        }

        /**
         * Fills defaults and validates before any request object exists, so a builder with no url
         * never yields an ApiJsonRequest.
         */
        public ApiJsonRequest createInstance() {
            long enterTime = System.currentTimeMillis();
            // An unset params is treated as an empty object rather than carried forward as null.
            if (params == null) {
                params = new JSONObject();
            }
            // The url is the only setting checked here; without it the method throws
            // IllegalArgumentException instead of returning.
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long eclipseTime = System.currentTimeMillis() - enterTime;
                if (eclipseTime > 1715329323015L)
                    System.out.println(
                            eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw illegalArgumentException;
            }
            ApiJsonRequest apiJsonRequest = new ApiJsonRequest(this);
            long eclipseTime = System.currentTimeMillis() - enterTime;
            if (eclipseTime > 1715329323015L)
                System.out.println(
                        eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return apiJsonRequest;
        }
    }

    /**
     * Volley request whose wire type is String: parseNetworkResponse produces text, and
     * deliverResponse reads that text as JSON with a code and message. Only after that do the
     * JSONObject listeners passed to the constructor see a result.
     */
    public static class JsonBodyRequest
            extends ApiRequest<String> {

        public static final int DEFAULT_CODE = 0;

        /**
         * Value for the single custom header; starts as the key and may be replaced by a
         * reserialised JSON object.
         */
        private String bodyParams;
        /**
         * When true, response bytes go through Convert.decode before use.
         */
        private boolean needsDecode;
        /**
         * Code value that counts as success when compared with the code field of the response.
         */
        private int expectedCode = DEFAULT_CODE;

        public JsonBodyRequest(int httpMethod, String url, JSONObject requestBody,
                               String key, boolean needsDecode,
                               final SuccessListener<JSONObject> listener,
                               final ErrorListener errorListener,
                               int expectedCode) {
            // The body is the request JSON serialised and then passed through Convert.encode; a
            // null requestBody throws here. The lambda receives a string and turns it into the
            // JSONObject result.
            super(httpMethod, url, Convert.encode(requestBody.toString()),
                    response -> {
                        long enterTime = System.currentTimeMillis();
                        if (listener != null) {
                            try {
                                // The delivered string is parsed again into a JSONObject for the
                                // caller; with no listener the string is discarded.
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                // Malformed JSON becomes a VolleyError on the error path instead
                                // of an exception escaping the callback; this relies on
                                // errorListener being non-null.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        long eclipseTime = System.currentTimeMillis() - enterTime;
                        if (eclipseTime > 1715329323016L)
                            System.out.println(
                                    eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }, errorListener);

            this.needsDecode = needsDecode;
            if (Logger2.isEnabled()) {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        Convert.encode(requestBody.toString()));
            }

            this.expectedCode = expectedCode;
            // If the key is not JSON it stays the header value unchanged.
            this.bodyParams = key;
            // For a key that parses as a JSON object, one field is removed when present, and only
            // then is bodyParams replaced with the reserialised form. A key without that field
            // keeps its original text, formatting included.
            try {
                JSONObject p = new JSONObject(key);
                if (p.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    p.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.bodyParams = p.toString();
                }
            } catch (JSONException e) {
                // key is not JSON; it is sent as is
            }
        }

        @Override
        public Map<String, String> getHeaders()
                throws AuthFailureError {
            long enterTime = System.currentTimeMillis();
            // A non-empty bodyParams yields a new map holding only that one header, so headers
            // from super.getHeaders are not merged in; the superclass map applies only when the
            // value is null or empty.
            if (!TextUtils.isEmpty(bodyParams)) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyParams);
                long eclipseTime = System.currentTimeMillis() - enterTime;
                if (eclipseTime > 1715329323016L)
                    System.out.println(
                            eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return headerMap;
            }
            Map<String, String> headerMap = super.getHeaders();
            long eclipseTime = System.currentTimeMillis() - enterTime;
            if (eclipseTime > 1715329323016L)
                System.out.println(
                        eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headerMap;
        }

        /**
         * Returns a fixed content type whatever the body holds.
         */
        @Override
        public String getBodyContentType() {
            long enterTime = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long eclipseTime = System.currentTimeMillis() - enterTime;
            if (eclipseTime > 1715329323016L)
                System.out.println(
                        eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bodyContentType;
        }

        /**
         * Reads the text produced by parseNetworkResponse and chooses between success and error
         * delivery.
         */
        public void handleResponseBody(String s) {
            long enterTime = System.currentTimeMillis();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            // A null body is not parsed, and a fixed string is delivered instead.
            // parseNetworkResponse yields null for an empty response whose decode returns null.
            if (null == s) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long eclipseTime = System.currentTimeMillis() - enterTime;
                if (eclipseTime > 1715329323016L)
                    System.out.println(
                            eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            try {
                JSONObject response = new JSONObject(s);
                // org.json optInt returns 0 when the field is missing or not a number, so with the
                // default expectedCode of 0 a response without a code field still takes the
                // success branch.
                int errorCode = response
                        .optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // On success only the message field is delivered, not the whole response object.
                if (errorCode == this.expectedCode) {
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // An empty message, or one equal to a fixed string, is replaced by a fixed
                    // value before delivery.
                    if (null == errorMsg || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMsg)
                            || ("".equals(errorMsg))) {
                        super.deliverResponse(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(errorMsg);
                    }
                } else {
                    // A code that differs, for example 1001 when 0 is expected, becomes a
                    // YGServerError carrying that code and the message field.
                    String errorMsg = response
                            .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError dfe = new YGServerError();
                    dfe.setErrorCode(errorCode);
                    dfe.setMessage(errorMsg);
                    deliverError(dfe);
                }
            } catch (Exception e) {
                if (Logger2.isEnabled())
                    e.printStackTrace();
                // Any exception, including JSONException from a non-JSON body, is reported as
                // ParseError; copying the stack trace keeps the original failure point visible.
                final ParseError pe = new ParseError(e);
                pe.setStackTrace(e.getStackTrace());
                deliverError(pe);
            }
            long eclipseTime = System.currentTimeMillis() - enterTime;
            if (eclipseTime > 1715329323016L)
                System.out.println(
                        eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Every string Volley delivers goes through handleResponseBody. That method calls
         * super.deliverResponse explicitly, because calling this override again would recurse
         * without end.
         */
        @Override
        public void deliverResponse(String response) {
            long enterTime = System.currentTimeMillis();
            handleResponseBody(response);
            long eclipseTime = System.currentTimeMillis() - enterTime;
            if (eclipseTime > 1715329323016L)
                System.out.println(
                        eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Runs on Volley's network thread and only turns bytes into text; JSON checks happen later
         * in deliverResponse.
         */
        @Override
        public Response<String> parseNetworkResponse(
                final NetworkResponse response) {
            long enterTime = System.currentTimeMillis();
            try {

                String result = null;
                // new String decodes the bytes with the platform default charset.
                if (needsDecode) {
                    result = Convert.decode(new String(response.data));
                    // If decoding yields null for a non-empty body, the raw text is used instead.
                    // For an empty body the result stays null, and handleResponseBody handles that
                    // case.
                    if (response.data.length > 0 && result == null)
                        result = new String(response.data);
                } else
                    result = new String(response.data);

                // Cache headers are parsed from the response so Volley can apply its cache rules
                // to the text result.
                Response<String> responseSuccess = Response.success(result,
                                HttpHeaderParser.parseCacheHeaders(
                                        response));
                long eclipseTime = System.currentTimeMillis() - enterTime;
                if (eclipseTime > 1715329323016L)
                    System.out.println(
                            eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return responseSuccess;
            } catch (Exception e) {
                // Any failure while turning bytes into text is returned as a ParseError response
                // rather than thrown.
                Response<String> error = Response.error(new ParseError(e));
                long eclipseTime = System.currentTimeMillis() - enterTime;
                if (eclipseTime > 1715329323016L)
                    System.out.println(
                            eclipseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return error;
            }
        }

    }

}
