/*
 * Login, its result and WeChat responses are tied to a tempFrom value, while startWxPay takes the
 * payment as a JSON string and has its own callback.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录与微信支付
 */
public interface PayChannel extends AdComponent {

    void startWxPay(Context context, String payJson, Callback2 callback);

    void handleWxResponse(int tempFrom, BaseResp resp);

    void addListener(LoginCallback2 callback);

    void startLogin(Context context, int tempFrom, LoginCallback2 callback);

    void sendResult(int tempFrom, Book result);
}
