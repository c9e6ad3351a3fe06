/*
 * Lazily created singleton around one JsonRequestQueue built on the SDK Application. Its POST, GET
 * and generic send methods forward a JSONObject and callbacks to that queue. Null listeners are
 * swapped for no-op lambdas, so the queue always receives non-null callbacks. Every method and
 * callback times itself and prints the elapsed milliseconds with a decoded suffix only when they
 * exceed a large fixed constant.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestManager {

    /**
     * Runs once, under the class lock in getInstance, and needs SdkCore.getApplication to be ready
     * because the queue is built from it.
     */
    private JsonRequestManager() {
        requestSender = new JsonRequestQueue(SdkCore.getApplication());
    }

    /**
     * Declared volatile so that, under double-checked locking, other threads see only a fully
     * constructed instance.
     */
    private static volatile JsonRequestManager instance;


    private JsonRequestQueue requestSender;

    /**
     * The first null check skips the lock once the instance exists. The second check, under the
     * lock, stops two racing threads from each creating one.
     */
    public static JsonRequestManager getInstance() {
        long methodStartTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                try {
                    if (instance == null) {
                        instance = new JsonRequestManager();
                    }
                    return instance;
                } finally {
                    // The finally block runs on the locked path even though that path returns
                    // inside the try.
                    long methodDuration = System.currentTimeMillis() - methodStartTime;
                    if (methodDuration > 1715329322841L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        // This is the unlocked fast path, taken when the instance already existed at the first
        // check.
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715329322841L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Sends requestData through postRequest. A null success or error listener becomes a lambda
     * that does nothing but time itself.
     */
    public void postJson(JSONObject requestData, final RequestCallbacks.SuccessListener<JSONObject> listener,
                         final RequestCallbacks.ErrorListener errorListener) {
        long methodStartTime = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<JSONObject> successListener = listener == null ? response -> {
            long methodStartTime1 = System.currentTimeMillis();
            long methodDuration = System.currentTimeMillis() - methodStartTime1;
            if (methodDuration > 1715329322841L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : listener;
        RequestCallbacks.ErrorListener errorListener1 = errorListener == null ? error -> {
            long methodStartTime1 = System.currentTimeMillis();
            long methodDuration = System.currentTimeMillis() - methodStartTime1;
            if (methodDuration > 1715329322841L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : errorListener;
        // The queue is handed the substituted callbacks, never the raw nulls.
        requestSender.postRequest(requestData, successListener, errorListener1);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715329322841L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same substitution as postJson, but it sends through getRequest.
     */
    public void getJson(JSONObject requestData, RequestCallbacks.SuccessListener<JSONObject> listener,
                        RequestCallbacks.ErrorListener errorListener) {
        long methodStartTime = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<JSONObject> successListener = listener == null ? response -> {
            long methodStartTime1 = System.currentTimeMillis();
            long methodDuration = System.currentTimeMillis() - methodStartTime1;
            if (methodDuration > 1715329322841L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : listener;
        RequestCallbacks.ErrorListener errorListener1 = errorListener == null ? error -> {
            long methodStartTime1 = System.currentTimeMillis();
            long methodDuration = System.currentTimeMillis() - methodStartTime1;
            if (methodDuration > 1715329322841L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : errorListener;
        requestSender.getRequest(requestData, successListener, errorListener1);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715329322841L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The request is sent with its own callbacks, so callers get no result. Success passes the
     * response to logResponse, and both logResponse and onError only time themselves.
     */
    public void sendRequest(String httpMethodUrl, JSONObject requestParams) {
        long methodStartTime = System.currentTimeMillis();
        requestSender.sendRequest(httpMethodUrl, requestParams, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long methodStartTime1 = System.currentTimeMillis();
                logResponse(response);
                long methodDuration = System.currentTimeMillis() - methodStartTime1;
                // The callbacks here compare against a constant one lower than the outer methods
                // use.
                if (methodDuration > 1715329322840L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void logResponse(JSONObject response) {
                long methodStartTime1 = System.currentTimeMillis();
                long methodDuration = System.currentTimeMillis() - methodStartTime1;
                if (methodDuration > 1715329322840L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long methodStartTime1 = System.currentTimeMillis();
                long methodDuration = System.currentTimeMillis() - methodStartTime1;
                if (methodDuration > 1715329322840L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715329322841L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
