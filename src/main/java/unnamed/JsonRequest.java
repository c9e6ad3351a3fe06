/*
 * Implements a Volley JSON request that sends a token header, decompresses responses, and unwraps
 * a code-plus-data envelope. Volley calls parseNetworkResponse to turn raw bytes into a
 * JSONObject. The overridden deliverResponse then routes that object to handleResponse.
 * handleResponse compares the envelope code with successCode: on a match it passes the inner
 * object to the superclass delivery, and otherwise it reports a YGServerError carrying the code
 * and message. The token and successCode are fixed in the constructor and read later by getHeaders
 * and handleResponse.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends JsonPostRequest {
    /**
     * Negative codes are error kinds; in this class only SUCCESS is referenced, as the default
     * success code.
     */
    public static final int ERROR_SERVER = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_PARSE = -3;
    public static final int ERROR_AUTH = -4;
    public static final int SUCCESS = 0;


    /**
     * Holds the token string, which the constructor may rewrite as JSON with one key removed.
     */
    private String token;
    /**
     * The envelope code that counts as success in handleResponse; the constructor always
     * overwrites this initial value.
     */
    private int successCode = JsonRequest.SUCCESS;


    /**
     * Uses SUCCESS, which is 0, as the expected envelope code.
     */
    public JsonRequest(int method, String url, JSONObject jsonRequest, String token, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        this(method, url, jsonRequest, token, listener, errorListener, JsonRequest.SUCCESS);
    }

    public JsonRequest(int method, String url, JSONObject jsonRequest, String token, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.token = token;
        // strip one key from the token JSON before it is sent as a header
        try {
            // If the token is not a valid JSON object, the exception is printed and the token is
            // kept exactly as given.
            JSONObject jsonToken = new JSONObject(token);
            String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (jsonToken.has(keyName)) {
                jsonToken.remove(keyName);
                // The stored token becomes the compact re-serialized JSON, not the caller's
                // original text.
                this.token = jsonToken.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Assigned after the try block, so a token that fails to parse does not prevent
        // successCode from being set.
        this.successCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long _ft = System.currentTimeMillis();
    // A non-empty token yields a map holding only this one header; the superclass headers are used
    // only when the token is null or empty.
    if (!TextUtils.isEmpty(token)) {
            Map<String, String> headers1 = new HashMap<String, String>();
            String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            headers1.put(keyName, token);
            long _fe = System.currentTimeMillis() - _ft;
            if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headers1;
        }
        Map<String, String> hds = super.getHeaders();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hds;
    }

    @Override
    public String getBodyContentType() {
        long _ft = System.currentTimeMillis();
    // The body content type comes from the decoder rather than from the superclass.
    String _rv = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }

    public void handleResponse(JSONObject response) {
        long _ft = System.currentTimeMillis();
    if (Logger2.isEnabled()) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }

        try {
            // optInt returns 0 when the field is missing or not numeric. With the default
            // successCode of 0, a response with no code field is therefore treated as success.
            int responseCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (responseCode == successCode) {
                JSONObject wrapObj;
                // optString gives "" for a missing field, which takes the else branch and delivers
                // an empty object.
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String uncode = StringDecoder.decode(new byte[]{}, new byte[]{});

                if (!uncode.equals(data) && !"".equals(data)) {
                    // optJSONObject returns null when this field is not a JSON object, so null can
                    // be delivered even though the data string was non-empty.
                    wrapObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    wrapObj = new JSONObject();
                }
                // Calls the superclass version because this class's own deliverResponse routes
                // back into handleResponse and would recurse.
                super.deliverResponse(wrapObj);
            } else {
                //服务器返回错误
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A code that differs from successCode, for example 5 when successCode is 0,
                // becomes a YGServerError with that code and the message field.
                YGServerError error = new YGServerError();
                error.setErrorCode(responseCode);
                error.setMessage(message);
                deliverError(error);
            }

        } catch (Exception e) {
            if (Logger2.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            // Copies the original stack trace so the ParseError points at where the failure
            // happened.
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long _ft = System.currentTimeMillis();
    // All successful deliveries pass through the envelope check before any listener sees them.
    handleResponse(response);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long _ft = System.currentTimeMillis();
    try {
            // The raw bytes always go through FileUtils3.gunzipToString. Any failure, whether in
            // decompression or in JSON parsing, is caught below and returned as a ParseError.
            String jsonString  = FileUtils3.gunzipToString(response.data);
            JSONObject jsonObj = new JSONObject(jsonString);
            // The cache entry is built from the response headers by Volley's HttpHeaderParser.
            Response<JSONObject> _rv = Response.success(jsonObj, HttpHeaderParser.parseCacheHeaders(response));
            long _fe = System.currentTimeMillis() - _ft;
            if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _rv;
        } catch (Exception e) {
            Response<JSONObject> _rv2 = Response.error(new ParseError(e));
            long _fe = System.currentTimeMillis() - _ft;
            if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _rv2;
        }
    }

    
    @Override
    public byte[] getBody() {
        long _ft = System.currentTimeMillis();
    // The body is produced unchanged by the superclass.
    byte[] _rv = super.getBody();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329323017L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }
}
