/*
 * Sends account requests to one base URL through a lazily created single instance built on the
 * application context. Each public call posts an empty JSON body to its own path, after passing
 * the path through encryptWithApiKey, and reports the JSON reply or the error to the given
 * listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 第二套账号系统的服务器请求: 登录状态、用户配置、支付宝授权参数
 */
public class AccountApi extends BaseNetworkService {

    private static volatile AccountApi instance;

    private AccountApi(Context context) {
        super(context);
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock once the
     * instance is published, and the second check stops two threads that both saw null from each
     * building one.
     */
    public static AccountApi getInstance() {
        if (instance == null) {
            synchronized (AccountApi.class) {
                if (instance == null) {
                    instance = new AccountApi(AppContext.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * All three requests go through here and differ only in path; the parameters are always an
     * empty JSON object.
     */
    private void post(String path, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(encryptWithApiKey(path))
                .setParams(new JSONObject())
                .setResponseListener(success)
                .setErrorListener(error)
                .build2();
        request.execute();
    }

    public void fetchStatus(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), success, error);
    }

    public void queryUserInfo(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), success, error);
    }

    public void fetchSettings(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), success, error);
    }
}
