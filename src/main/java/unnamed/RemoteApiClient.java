/*
 * All three calls send a JSON body through the base class's postJson to a path decoded on each
 * call, against a base URL decoded on each getBaseUrl call. fetchProfile sends an empty object and
 * postLogin sends two fields.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝授权/支付相关的服务器请求
 */
public class RemoteApiClient extends BaseNetworkService {

    public RemoteApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** 请求支付宝授权的订单信息 */
    public void fetchProfile(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(), success, error);
    }

    /** 授权成功后以支付宝 userId/authCode 登录 */
    public void postLogin(String userId, String authCode, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params, success, error);
    }

    /** 上报支付结果 */
    public void reportPayResult(String payResult, String payInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payResult);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both listeners are null, so neither the success nor the failure of this report reaches
        // any caller.
        postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params, null, null);
    }
}
