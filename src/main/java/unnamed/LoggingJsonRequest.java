/*
 * Sends a Volley JSON request that stores its URL and body text, unwraps the server's envelope,
 * and turns non-success codes into CommonServerError. Both constructors record the body, using an
 * empty object when params is null, and set a single-try policy. deliverResponse reads a nested
 * object and passes the whole reply to the success listener only when its code is 1 and its
 * operation field is 0; otherwise it routes the error built by parseErrorResponse. Debug logging
 * is gated by DebugFlags, and ReportLogger receives each parsed server reply.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggingJsonRequest extends JsonPostRequest {
    public static final int CODE_SUCCESS = 1;
    /**
     * Set only through setShouldLog, which createDebug uses; it picks which of the two base
     * prefixes getUrl puts before the path suffix.
     */
    private boolean shouldLog = false;
    private String url;
    private String requestBody;

    public LoggingJsonRequest(
            int method,
            String url,
            JSONObject params,
            RequestCallbacks.SuccessListener<JSONObject> responseListener,
            RequestCallbacks.ErrorListener responseErrorListener) {
        super(method, url, params, responseListener, responseErrorListener);
        this.url = url;
        this.requestBody = (params != null ? params : new JSONObject()).toString();
        setRetryPolicy();
    }

    public static LoggingJsonRequest createDebug(String url, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> responseListener, RequestCallbacks.ErrorListener responseErrorListener) {
        LoggingJsonRequest request = new LoggingJsonRequest(url, params, responseListener, responseErrorListener);
        request.setShouldLog(true);
        return request;
    }

    /**
     * Here jsonObject is the full reply and response is the nested envelope; code and message are
     * read from the envelope, with missing fields giving 0 and an empty string. Code 4 also shows
     * the message as a toast. When called from deliverResponse, the same code is stored as both
     * status and error code.
     */
    public static CommonServerError parseErrorResponse(String url, String requestBody, JSONObject jsonObject, JSONObject response, int responseCode) {
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code == 4) {
            ToastUtils2.showText(AppSystemUtils.getApplication(), msg);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
        error.setStatus(responseCode);
        error.setErrorCode(code);
        error.setMessage(msg);
        if (DebugFlags.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + "   " + msg + "   " + url);
        }
        ReportLogger.getInstance().reportEvent(url, requestBody, jsonObject);
        return error;
    }

    private void setRetryPolicy() {
        // Sets a 10-second timeout, no retries and a zero backoff multiplier, so a slow server
        // fails the request after one attempt.
        setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0));
    }

    /**
     * The address is built from a prefix and getPathSuffix() rather than by returning the stored
     * url field directly.
     */
    @Override
    public String getUrl() {
        if (shouldLog) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPathSuffix();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPathSuffix();
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            DebugLog2.logInfo(response.toString());
            if (DebugFlags.isEnabled()) {
                String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = "\n" + msg;
            }
            // getJSONObject throws if the envelope key is missing, which lands in the catch and is
            // delivered as a ParseError. optInt defaults both code and operation to 0, so code 1
            // with no operation field counts as success, while code 1 with operation 2 does not.
            JSONObject jsonArray = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = jsonArray.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int operation = jsonArray.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (code == 1 && operation == 0) {
                super.deliverResponse(response);
            } else {
                // Calls super.deliverError directly, so the debug logging in this class's
                // deliverError override does not run for server-side error codes.
                super.deliverError(parseErrorResponse(url, requestBody, response, jsonArray, code));
            }
            // Cost is read from the top-level reply and logged only when it is above 500 and
            // debugging is on.
            if (DebugFlags.isEnabled()) {
                int cost = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cost > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + "   " + getOriginUrl());
                }
            }
            // Runs for both success and error codes, but not when the envelope fails to parse.
            ReportLogger.getInstance().reportWarning(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Delivers to the listener first; the formatted debug line is then sent to ReportLogger
        // only when DebugFlags is enabled.
        super.deliverError(error);
        if (DebugFlags.isEnabled()) {
            String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + msg;
            ReportLogger.getInstance().logInfo(url, msg);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // FileLogWriter.readData turns the response bytes into text; any failure there or in
            // JSON parsing becomes a ParseError instead of escaping the request.
            String jsonStr = FileLogWriter.readData(response.data);
            return Response.success(new JSONObject(jsonStr), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setShouldLog(boolean shouldLog) {
        this.shouldLog = shouldLog;
    }

    public LoggingJsonRequest(
            String url,
            JSONObject params,
            RequestCallbacks.SuccessListener<JSONObject> responseListener,
            RequestCallbacks.ErrorListener errorListener) {
        // Uses the base constructor without a method argument, so the HTTP method is whatever
        // JsonPostRequest picks for it; unlike the other constructor, this one also logs the body.
        super(url, params, responseListener, errorListener);
        this.url = url;
        if (params == null) {
            params = new JSONObject();
        }
        this.requestBody = params.toString();
        DebugLog2.logInfo(params.toString());
        setRetryPolicy();
    }
}
