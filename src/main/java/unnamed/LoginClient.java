/*
 * login puts the account under a single decoded key, then builds a request to a decoded path
 * passed through encryptWithApiKey and executes it with both listeners. The base URL is decoded
 * again on each getBaseUrl call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Signs an account in at the SDK's user server (ConfigManager.submitLogin). */
public class LoginClient extends BaseNetworkService {

    public LoginClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void login(String account, RequestCallbacks.SuccessListener<JSONObject> successListener,
                      RequestCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        } catch (JSONException ignored) {
        }
        createRequestBuilder()
                .url(encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .params(body)
                .onSuccess(successListener)
                .onError(errorListener)
                .build()
                .execute();
    }
}
