/*
 * A Volley request whose body is the UTF-8 text of an optional JSONObject; the four-argument
 * constructor picks GET when there is no body and POST otherwise. Replies are decoded with the
 * charset named in the response headers, or UTF-8 when none is named, then parsed as a JSONObject
 * and handed to the success listener. Any failure while decoding or parsing becomes a ParseError,
 * which Volley routes to the error listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A Volley request that posts a JSON object and parses the reply as one. */
public class JsonPostRequest extends Request<JSONObject> {
    private final String pathSuffix;
    @Nullable
    private final JSONObject jsonRequest;
    @Nullable
    private final RequestCallbacks.SuccessListener<JSONObject> listener;
    private boolean useTestServer;

    public JsonPostRequest(int method, String url, @Nullable JSONObject jsonRequest,
                           @Nullable RequestCallbacks.SuccessListener<JSONObject> listener,
                           @Nullable RequestCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        // The URL given at construction is kept as pathSuffix and returned unchanged by
        // getPathSuffix, while getOriginUrl asks Request.getUrl instead.
        this.pathSuffix = url;
        this.jsonRequest = jsonRequest;
        this.listener = listener;
    }

    public JsonPostRequest(String url, @Nullable JSONObject jsonRequest,
                           @Nullable RequestCallbacks.SuccessListener<JSONObject> listener,
                           @Nullable RequestCallbacks.ErrorListener errorListener) {
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    public String getPathSuffix() {
        return pathSuffix;
    }

    public String getOriginUrl() {
        return super.getUrl();
    }

    public void setUseTestServer(boolean useTestServer) {
        this.useTestServer = useTestServer;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null request object sends no body, which matches the GET the four-argument constructor
        // chooses in that case.
        return jsonRequest == null ? null : jsonRequest.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Catching Exception covers both an unsupported charset name and text that isn't a
            // JSON object; a reply of [1,2] fails in new JSONObject and yields a ParseError.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // With no listener, the parsed reply is dropped.
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
