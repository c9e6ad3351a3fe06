/*
 * Builds the requests sent to the account server. Each method puts its parameters into a JSON
 * object and hands it, with the caller's callbacks, to postJson under a path given by
 * StringDecoder, against the base URL this class overrides. No state is kept between calls, and
 * results arrive only through the success and error listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 账号服务器请求: 用户信息上报、登录、刷新、用户设置
 */
public class ApiRequester extends BaseNetworkService {

    public ApiRequester(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The four values go under four separate keys. If a put throws, the stack trace is printed and
     * the request is still sent with the keys put before it.
     */
    public void loadUserWithCredentials(String first, String second, String third, String fourth, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params, success, error);
    }

    /**
     * Sends an empty JSON object as the body, as loadUser also does.
     */
    public void fetchLogin(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(), success, error);
    }

    public void loadUser(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(), success, error);
    }

    /**
     * Each form entry becomes one top-level string field of the body.
     */
    public void submitFormData(Map<String, String> form, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(form), success, error);
    }
}
