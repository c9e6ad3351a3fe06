/*
 * Sends a POST request with an empty JSON body through ApiJsonRequest and reports success or
 * failure to caller-supplied listeners. The URL comes from encryptWithApiKey applied to a decoded
 * path. The request is built on SdkCore's context rather than the context passed to the
 * constructor. getBaseUrl returns a decoded constant and getSecretKey returns the region from
 * ReportParamUtils.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NetworkConfigRequest extends BaseNetworkService {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public NetworkConfigRequest(Context context) {
        super(context);
    }

    /**
     * Network results reach the listeners through the request itself. An exception while building
     * or executing the request is logged and wrapped in a VolleyError, which goes to errorListener
     * only if it is non-null.
     */
    public void postRequest(RequestCallbacks.SuccessListener<JSONObject> successListener,
                            RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();

        String requestUrl = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jSONObject = new JSONObject();
            // DefaultRetryPolicy(30000, 1, 1f) allows one retry. Volley grows the timeout by
            // timeout × multiplier, so the first attempt waits 30000 ms and the retry waits 30000
            // + 30000 × 1 = 60000 ms.
            ApiJsonRequest build = ApiJsonRequest.newBuilder(SdkCore.getContext())
                    .setUrl(requestUrl)
                    .setBody(jSONObject)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f)).build();
            build.execute();
        } catch (Exception e) {
            Logger2.errorThrowable(logTag, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getBaseUrl() {
        long timestamp = System.currentTimeMillis();

        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return baseUrl;
    }

    @Override
    public String getSecretKey() {
        long timestamp = System.currentTimeMillis();

        // The value returned as the secret key is the region string from ReportParamUtils.
        String secretKey = ReportParamUtils.getRegion();

        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715329322251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return secretKey;
    }

}
