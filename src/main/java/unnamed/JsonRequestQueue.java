/*
 * Every public method funnels into send, which makes one request through the base class's builder
 * with the URL, params, method and both listeners, then sends it at once. postRequest and
 * getRequest use one fixed decoded path, sendRequest a caller-given one, and every path goes
 * through encryptWithPrimaryKey before use. GET requests carry the params object just as POST ones
 * do.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/** The common-property reporter's client (JsonRequestManager): signed Convert-JSON requests to the report API. */
public class JsonRequestQueue extends BaseNetworkService {

    public JsonRequestQueue(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // The base URL is decoded by StringDecoder on every call rather than held in a field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postRequest(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> successListener,
                            RequestCallbacks.ErrorListener errorListener) {
        send(Request.Method.POST, encryptWithPrimaryKey(StringDecoder.decode(new byte[]{}, new byte[]{})), params, successListener, errorListener);
    }

    public void getRequest(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> successListener,
                           RequestCallbacks.ErrorListener errorListener) {
        send(Request.Method.GET, encryptWithPrimaryKey(StringDecoder.decode(new byte[]{}, new byte[]{})), params, successListener, errorListener);
    }

    public void sendRequest(String path, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> successListener,
                            RequestCallbacks.ErrorListener errorListener) {
        // The path comes from the caller but is still passed through encryptWithPrimaryKey, and
        // the method is always POST.
        send(Request.Method.POST, encryptWithPrimaryKey(path), params, successListener, errorListener);
    }

    private void send(int method, String url, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> successListener,
                      RequestCallbacks.ErrorListener errorListener) {
        // Each call builds and sends a new request, and no handle is returned, so a caller of this
        // class can't cancel what was sent.
        createRequestBuilder()
                .setUrl(url)
                .setObjectParams(params)
                .setMethod(method)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .sendRequest();
    }
}
