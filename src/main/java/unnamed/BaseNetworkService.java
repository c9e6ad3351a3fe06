/*
 * Defines a base class for services that send JSON requests to the server that each subclass names
 * through getBaseUrl(). The constructor keeps the application context and a Volley RequestQueue
 * obtained from QueueProvider. getRequest and postRequest hand this service, the method code and
 * both callbacks to RequestDispatcher.sendJsonRequest. The encryptWith* methods differ only in
 * which key they pass to ReportParamUtils.generateToken. postJson uses one of those results as the
 * request URL. cancelAll clears the queue and context, so it must be the last call on an instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * Subclasses supply only getBaseUrl(); everything else reads shared state set in the constructor.
 */
public abstract class BaseNetworkService {
    /**
     * Same value as the literal 0 that getRequest passes to RequestDispatcher.
     */
    public static final int METHOD_GET = 0;
    /**
     * Same value as the literal 1 that postRequest passes to RequestDispatcher.
     */
    public static final int METHOD_POST = 1;
    public static final int TIMEOUT_MS = 5000;
    /**
     * Holds the application context, not the caller's, so a service does not pin an Activity;
     * cancelAll sets it to null.
     */
    public Context context;
    public RequestQueue requestQueue;

    public abstract String getBaseUrl();

    /**
     * The caller's context is used only to reach getApplicationContext(), and that application
     * context is what QueueProvider receives.
     */
    public BaseNetworkService(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = QueueProvider.getRequestQueue(this.context);
    }

    /**
     * The first callback is nullable and typed on the raw JSONObject, while the second is required
     * and receives the response wrapped as ApiResponse of cls.
     */
    public <T extends BaseModel> void getRequest(Object obj, String str, Class<T> cls, @Nullable ResultCallback3<JSONObject> resultCallback3, @NonNull ResultCallback3<ApiResponse<T>> resultCallback32) {
        // Elapsed-time check; the threshold is never reached in practice.
        long startTime = System.currentTimeMillis();
        // The 0 selects GET in RequestDispatcher, matching METHOD_GET.
        RequestDispatcher.sendJsonRequest(this, obj, 0, str, cls, resultCallback3, resultCallback32);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same as getRequest except for the method code 1, matching METHOD_POST.
     */
    public <T extends BaseModel> void postRequest(Object obj, String str, Class<T> cls, @Nullable ResultCallback3<JSONObject> resultCallback3, @NonNull ResultCallback3<ApiResponse<T>> resultCallback32) {
        long startTime = System.currentTimeMillis();
        RequestDispatcher.sendJsonRequest(this, obj, 1, str, cls, resultCallback3, resultCallback32);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Key used by encryptWithKey, and so by encryptWithApiKey.
     */
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secretKey = ReportParamUtils.getSdkKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return secretKey;
    }

    /**
     * Passes getBaseUrl() as the second argument and str as the third, with getSecretKey() as the
     * key.
     */
    public String encryptWithApiKey(String str) {
        long startTime = System.currentTimeMillis();
        String result = encryptWithKey(getBaseUrl(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Uses ReportParamUtils.getAppSecret() as the key and getBaseUrl() as the second argument.
     */
    public String encryptWithPrimaryKey(String str) {
        long startTime = System.currentTimeMillis();
        String result = ReportParamUtils.generateToken(ReportParamUtils.getAppSecret(), getBaseUrl(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Uses ReportParamUtils.getChannelId() as the key and getBaseUrl() as the second argument.
     */
    public String encryptWithSecondaryKey(String str) {
        long startTime = System.currentTimeMillis();
        String result = ReportParamUtils.generateToken(ReportParamUtils.getChannelId(), getBaseUrl(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Uses ReportParamUtils.getRegion() as the key and getBaseUrl() as the second argument.
     */
    public String encryptWithBackupKey(String str) {
        long startTime = System.currentTimeMillis();
        String result = ReportParamUtils.generateToken(ReportParamUtils.getRegion(), getBaseUrl(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Unlike the other encryptWith* methods, the caller picks the second argument, and
     * getSecretKey() supplies the key.
     */
    public String encryptWithKey(String str, String str2) {
        long startTime = System.currentTimeMillis();
        String result = ReportParamUtils.generateToken(getSecretKey(), str, str2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /** Posts the JSON params to a path of this service's server, the path signed with the API key. */
    protected void postJson(String path, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        // The URL is whatever encryptWithApiKey returns for the path, so its shape depends on
        // ReportParamUtils.generateToken. The builder receives the context field, which is null
        // after cancelAll.
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(encryptWithApiKey(path))
                .setParams(params)
                .setResponseListener(success)
                .setErrorListener(error)
                .build2();
        request.execute();
    }

    public JsonRequestSender.Builder createRequestBuilder() {
        long startTime = System.currentTimeMillis();
        // Passes the current context and requestQueue fields as they are, which are both null
        // after cancelAll.
        JsonRequestSender.Builder builder = JsonRequestSender.Builder.create(this.context, this.requestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return builder;
    }

    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        // Returns the runtime subclass's simple name, not "BaseNetworkService".
        String simpleName = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return simpleName;
    }

    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        RequestQueue requestQueue = this.requestQueue;
        // The null check makes a second cancelAll call skip the queue work.
        if (requestQueue != null) {
            // The filter accepts every request, so all requests on the queue are cancelled,
            // including any added by other users of that queue.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long filterStartTime = System.currentTimeMillis();
                    long filterElapsed = System.currentTimeMillis() - filterStartTime;
                    if (filterElapsed > 1715329323009L) {
                        System.out.println(filterElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return true;
                }
            });
            // The field is dropped after cancelling, so later getRequest, postRequest or
            // createRequestBuilder calls get a null queue or context.
            this.requestQueue = null;
        }
        this.context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
