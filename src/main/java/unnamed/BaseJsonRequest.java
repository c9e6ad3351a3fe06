/*
 * A Volley request that sends its JSON body through Convert.encode as plain text, with an optional
 * X-Params header, and parses the reply into a JSONObject. Parsing accepts raw JSON or
 * Convert-encoded text and checks the code field against the expected value. A mismatch becomes a
 * YGServerError carrying the code and message. Only a successful parse reaches the success
 * listener; every error goes to the error listener given to Volley.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request of the Convert-JSON protocol: the signed device-info JSON travels in the {@link #HEADER_PARAMS}
 * header, the parameters in the body (Convert.encode). The reply (plain or Convert-encoded JSON)
 * {code, msg, data} succeeds when code is the expected one, else it fails with a YGServerError.
 */
public class BaseJsonRequest extends Request<JSONObject> {
    public static final String HEADER_PARAMS = "X-Params";
    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";

    @Nullable
    private final JSONObject jsonRequest;
    @Nullable
    private final String header;
    @Nullable
    private final RequestCallbacks.SuccessListener<JSONObject> listener;
    /**
     * Set to 0 when the shorter constructor is used.
     */
    private final int expectedCode;

    public BaseJsonRequest(int method, String url, @Nullable JSONObject jsonRequest, @Nullable String header,
                           @Nullable RequestCallbacks.SuccessListener<JSONObject> listener,
                           @Nullable RequestCallbacks.ErrorListener errorListener) {
        this(method, url, jsonRequest, header, listener, errorListener, 0);
    }

    public BaseJsonRequest(int method, String url, @Nullable JSONObject jsonRequest, @Nullable String header,
                           @Nullable RequestCallbacks.SuccessListener<JSONObject> listener,
                           @Nullable RequestCallbacks.ErrorListener errorListener, int expectedCode) {
        super(method, url, errorListener);
        this.jsonRequest = jsonRequest;
        this.header = header;
        this.listener = listener;
        this.expectedCode = expectedCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a new HashMap, so the header can be added even when the parent returns a map
        // that cannot be modified.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (header != null) {
            headers.put(HEADER_PARAMS, header);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Declared as plain text because the body is Convert-encoded text, not raw JSON.
        return "text/plain; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null request object means the request has no body at all.
        return jsonRequest == null ? null : Convert.encode(jsonRequest.toString()).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, StandardCharsets.UTF_8).trim();
            // Text that starts with a brace is taken as plain JSON, and anything else is
            // Convert-decoded first.
            if (!text.startsWith("{")) {
                text = Convert.decode(text);
            }
            JSONObject json = new JSONObject(text);
            // A missing code reads as -1, so it fails against the default expected code 0. For
            // example, {"code":0} succeeds, while {"code":1,"msg":"x"} gives a YGServerError with
            // code 1 and message x.
            int code = json.optInt(KEY_CODE, -1);
            if (code != expectedCode) {
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(json.optString(KEY_MSG));
                return Response.error(error);
            }
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // With a null listener the parsed result is dropped without notice.
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
