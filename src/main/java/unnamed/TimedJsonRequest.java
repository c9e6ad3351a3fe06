/*
 * Extends BaseJsonRequest so the request body is gzip-compressed and one extra header is added to
 * the inherited headers. Each override times its own work and prints the elapsed milliseconds with
 * a decoded suffix, but only when that time exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends BaseJsonRequest {

    @Override
    public byte[] getBody() {
        long currentTime = System.currentTimeMillis();
        // The parent body is compressed again on every getBody call, not cached.
        byte[] body = FileUtils3.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - currentTime;
        // Printing happens only when elapsed is strictly greater than this constant.
        if (elapsed > 1715329323017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public TimedJsonRequest(int method, String newUri, JSONObject jsonRequest, String uri, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        super(method, newUri, jsonRequest, uri, successListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTime = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();
        // Name and value are decoded on every call and put into the map returned by super, so that
        // map itself is changed.
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715329323017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Same as the first constructor, except that expectedCode is passed on to the parent.
     */
    public TimedJsonRequest(int method, String newUri, JSONObject jsonRequest, String uri, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener, int expectedCode) {
        super(method, newUri, jsonRequest, uri, successListener, errorListener, expectedCode);
    }
}
