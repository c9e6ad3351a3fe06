/*
 * Receives the order-creation response from VipPurchaseManager.startPay and launches the matching
 * payment. It persists the returned expire time, decrypts the returned payload, then hands it to
 * the pay channel (payType 1) or the ad delegate (payType 2). The result callback it passes holds
 * this object, so the caller's listeners and the manager are reused for the final result.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class VipOrderCallback implements RequestCallbacks.SuccessListener {
    public final VipPurchaseManager manager;

    public final ResultCallback5 errorCallback;

    /**
     * Set by startPay after it maps channel 0 to 1; it picks the launch branch and is reported in
     * every purchase event.
     */
    public final int payType;

    public final ResponseListener successCallback;

    public final Activity activity;

    public VipOrderCallback(VipPurchaseManager manager, ResultCallback5 errorCallback, int payChannelF, ResponseListener successCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payChannelF;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.handleOrderResponse((JSONObject) result);
    }

    public void handleOrderResponse(JSONObject orderJson) {
        if (orderJson == null) {
            this.errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // 获取orderId
        String orderId = orderJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String support = orderJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expire time is saved through updateExpireTime before payment starts, so it stays
        // stored even if decryption or launch fails below.
        final long expireTime = orderJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 更新有效期
        VipPurchaseManager.updateExpireTime(manager, expireTime);
        final String f_orderId = orderId;
        try {
            String payload = StringCrypto.decrypt(support);
            // Any payType other than 1 or 2 launches nothing and calls neither listener.
            if (payType == 1) {
                PayChannel payChannel = ComponentRegistry.get(PayChannel.class);
                payChannel.startWxPay(VipPurchaseManager.getApplication(manager), payload, new PayChannelSuccessCallback(this, f_orderId));
            }
            else if (payType == 2) {
                AdDelegate adDelegate = ComponentRegistry.get(AdDelegate.class);
                adDelegate.showInterstitial(this.activity, payload, f_orderId, new PayChannelFailureCallback(this, f_orderId));
            }
        } catch (Exception e) {
            AdLogger.logCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
