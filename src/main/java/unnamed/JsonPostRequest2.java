/*
 * Sends a JSON body in encoded form and checks the decoded reply before it reaches the caller. The
 * constructor encodes the body with GZEncodeUtils.aEn3, and parseNetworkResponse decodes the reply
 * bytes with aDe3. deliverResponse then reads a nested status object and passes the text on as
 * success or as a CommonServerError from buildErrorResponse. The plain url and body are kept for
 * reporting, and getUrl joins one of two base addresses, picked by useFirstHost, with getPath().
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest2 extends ApiRequest<String> {

    private static final String staticText = StringDecoder.decode(new byte[]{}, new byte[]{});
    //the success code
    public static final int successCode = 1;
    // Selects which of the two base addresses getUrl() uses.
    private boolean useFirstHost = true;
    //the requesting url
    private String requestUrl;
    //the request content
    private String requestBody;

    public JsonPostRequest2(int method, String url, JSONObject requestBody, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // The wrapper parses the delivered text into a JSONObject again, and a JSONException goes
        // to errorListener, so errorListener must be non-null whenever listener is; with a null
        // listener the response is dropped.
        super(method, url, GZEncodeUtils.aEn3(requestBody.toString()), el -> {
            if (listener != null) {
                try {
                    listener.onResponse(new JSONObject(el));
                } catch (JSONException e) {
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, errorListener);

        // The unencoded body text is kept for error reports and debug logs; a null requestBody has
        // already thrown NullPointerException above.
        this.requestUrl = url;
        this.requestBody = requestBody.toString();
        setDefaultRetryPolicy();

    }

    public JsonPostRequest2(String url, JSONObject jsonRequest,
                            RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // Delegates with method -1 to the five-argument constructor.
        this(-1, url, jsonRequest, listener, errorListener);

    }

    /**
     * optInt yields 0 and optString an empty string when a key is absent, so the error still
     * carries status, code, message and raw response; the event is reported before the error is
     * returned.
     */
    public static CommonServerError buildErrorResponse(String url, String requestBody, JSONObject json, String response, int statusCode) {
        int errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        error.setStatus(statusCode);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(response);
        ReportLogger.getInstance().reportEvent(url, requestBody, json);
        return error;
    }

    private void setDefaultRetryPolicy() {
        // 10000 ms timeout, zero retries and a backoff multiplier of 0, so a failed attempt is not
        // repeated.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0));
    }

    @Override
    public String getUrl() {
        // useFirstHost starts true; setUseFirstHost changes only the addresses that getUrl returns
        // afterwards.
        if (useFirstHost) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        }
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // Goes through this class's deliverError, so the message is rewrapped as a
                // CommonServerError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject responseObject = new JSONObject(response);
            if (DebugFlags.isDebug()) {
                String logText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestUrl, this.requestBody, responseObject.toString());
                StringBuilder stringBuilder = new StringBuilder("\n");
                stringBuilder.append(logText);
            }
            // getJSONObject throws when the key is missing, which ends in ParseError below.
            JSONObject baseResponseObject = responseObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = baseResponseObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errCode = baseResponseObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Example: status 1 with a missing code gives errCode 0 and succeeds; status 1 with
            // code 5 becomes an error whose status is 1.
            if (status == successCode && errCode == 0) {
                super.deliverResponse(response);
            } else {
                CommonServerError error = buildErrorResponse(this.requestUrl, this.requestBody, baseResponseObject, response, status);
                // Calls super directly, so the built error is not rewrapped by the override.
                super.deliverError(error);
            }
            //report an invoke
            ReportLogger.getInstance().reportWarning(this.requestUrl, this.requestBody, baseResponseObject);
        } catch (JSONException e) {
            // The ParseError also bypasses the override and reaches the listener unwrapped.
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Only a flag set to 1 and, when the error body parses as JSON, that body survive; the
        // original error object is not passed on.
        JSONObject buildObject = new JSONObject();
        try {
            buildObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
        }

        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // A non-JSON body is skipped, leaving only the flag.
                buildObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }

        CommonServerError errorResponse = new CommonServerError();
        errorResponse.setResponse(buildObject.toString());
        super.deliverError(errorResponse);

        if (DebugFlags.isDebug()) {
            String logText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestUrl, this.requestBody, error.toString());
            StringBuilder stringBuilder = new StringBuilder("\n");
            stringBuilder.append(logText);
            //报错
            ReportLogger.getInstance().logInfo(this.requestUrl, logText);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {

            // Any failure in turning the bytes to text or decoding them becomes a ParseError
            // instead of a crash.
            String parsed = GZEncodeUtils.aDe3(FileLogWriter.bytesToString(response.data));

            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception parEx) {
            return Response.error(new ParseError(parEx));

        }
    }

    public void setUseFirstHost(boolean useFirstHost) {
        // Takes effect on the next getUrl call.
        this.useFirstHost = useFirstHost;
    }

}
