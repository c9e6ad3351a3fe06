/*
 * Network service that sends POST requests through ApiJsonRequest with small JSON bodies.
 * getBaseUrl supplies a fixed string, and encryptWithApiKey passes it to
 * ReportParamUtils.generateToken together with the app key and a content string. The result
 * becomes the URL of every request here. Each request method builds a JSONObject body, attaches
 * the caller's success and error listeners, and calls execute straight away. Results reach the
 * caller only through those listeners, since the methods return nothing. The context handed to the
 * builder is inherited from BaseNetworkService.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestClient extends BaseNetworkService {

    public HttpRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long t1 = System.currentTimeMillis();
        // The string is decoded again on every call; nothing is cached.
        String tempVar2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t2 = System.currentTimeMillis();
        String m_key = tempVar2;
        long delay = t2 - t1;
        if (delay > 1715329322768L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m_key;
    }

    @Override
    public String encryptWithApiKey(String content) {
        long t1 = System.currentTimeMillis();
        // The endpoint is whatever generateToken builds from the app key, the base string and
        // content. postListRequest, postJsonPair, postRequest and requestRawString all take their
        // request URL from this method.
        String tempVar0 = ReportParamUtils.generateToken(ReportParamUtils.getAppKey(), getBaseUrl(), content);
        long t2 = System.currentTimeMillis();
        String disturb = tempVar0;
        long delay = t2 - t1;
        if (delay > 1715329322768L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disturb;
    }

    /**
     * reqUrl is always sent under one key. cidList is added as a JSON array under a second key
     * only when it has at least one element. A null or empty list leaves that field out entirely
     * instead of sending an empty array.
     */
    public void postListRequest(String reqUrl, List<String> cidList, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String endpoint = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqUrl);
            if (cidList != null && cidList.size() > 0) {
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(cidList));
            }
        } catch (JSONException e) {
            // A JSONException is only printed. The request is still built and executed with
            // whatever fields were added before the failure.
            e.printStackTrace();
        }

        // The builder receives the endpoint from encryptWithApiKey, the JSON body and POST as its
        // method. Success and failure are reported only through the two listeners.
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .url(endpoint)
                .params(paramsObj)
                .method(Request.Method.POST)
                .success(successListener)
                .fail(errorListener)
                .build();

        request.execute();
        long delay = System.currentTimeMillis() - t1;
        if (delay > 1715329322768L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postListRequest, but it sends two fixed string fields, does no timing, and
     * builds and executes in one chain.
     */
    public void postJsonPair(String reqUrl, String appId, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        String endpoint = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqUrl);
            paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiJsonRequest.newBuilder(context)
                .url(endpoint)
                .params(paramsObj)
                .method(Request.Method.POST)
                .success(successListener)
                .fail(errorListener)
                .build().execute();
    }

    /**
     * Single-field variant of the posts above: only reqUrl goes into the body.
     */
    public void postRequest(String reqUrl, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String endpoint = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .url(endpoint)
                .params(paramsObj)
                .method(Request.Method.POST)
                .success(successListener)
                .fail(errorListener)
                .build();

        request.execute();
        long delay = System.currentTimeMillis() - t1;
        if (delay > 1715329322768L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object and adapts the object-typed success callback to a String one.
     * Errors go straight to errorListener.
     */
    public void requestRawString(RequestCallbacks.SuccessListener<String> successListener, RequestCallbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String endpoint = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject emptyParams = new JSONObject();

        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .url(endpoint)
                .params(emptyParams)
                .success(obj -> {
                    long t01 = System.currentTimeMillis();
                    // The response object is turned into text with toString before being handed to
                    // the caller.
                    successListener.onSuccess(obj.toString());
                    long delay1 = System.currentTimeMillis() - t01;
                    if (delay1 > 1715329322768L) {
                        System.out.println(delay1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(errorListener)
                .method(Request.Method.POST)
                .build();

        request.execute();
        long delay = System.currentTimeMillis() - t1;
        if (delay > 1715329322768L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
