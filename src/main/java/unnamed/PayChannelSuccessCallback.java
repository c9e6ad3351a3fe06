/*
 * Relays the outcome of a startWxPay payment back to the caller. onSuccess reports the stored
 * order id as a PayResult and tracks result 200 with an empty message. onFailure passes the error
 * code and message on as an ErrorInfo and tracks them. Logging comes first and tracking last.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayChannelSuccessCallback implements Callback2 {
    public final VipOrderCallback orderCallback;

    public final String orderId;

    public PayChannelSuccessCallback(VipOrderCallback orderCallback, String orderId) {
        this.orderCallback = orderCallback;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess() {
        AdLogger.logInfo(orderId);
        FunctionInnerBuy.PayResult orderInfo = new FunctionInnerBuy.PayResult();
        orderInfo.setOrderInfo(orderId);
        orderCallback.successCallback.onSuccess(orderInfo);
        // 事件统计
        VipPurchaseManager.trackEvent(orderCallback.manager, orderId, orderCallback.payType, 200, "");
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        AdLogger.logCode(errorCode, msg);
        orderCallback.errorCallback.onResult(new ErrorInfo(errorCode, msg));
        // 事件统计
        VipPurchaseManager.trackEvent(orderCallback.manager, orderId, orderCallback.payType, errorCode, msg);
    }
}
