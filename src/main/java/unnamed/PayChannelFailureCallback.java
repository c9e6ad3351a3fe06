/*
 * Relays the outcome of an order started through the second pay route back to the caller. onStart
 * wraps the order id in a PayResult and reports success. onStatus wraps the code and message in an
 * ErrorInfo. Both paths log first, then notify the caller, then send a purchase event through
 * VipPurchaseManager.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayChannelFailureCallback implements StatusListener2 {
    public final VipOrderCallback orderCallback;

    public final String orderId;

    public PayChannelFailureCallback(VipOrderCallback orderCallback, String orderId) {
        this.orderCallback = orderCallback;
        this.orderId = orderId;
    }

    @Override
    public void onStatus(int code, String msg) {
        AdLogger.logCode(code, msg);
        orderCallback.errorCallback.onResult(new ErrorInfo(code, msg));
        // 事件统计
        VipPurchaseManager.trackEvent(orderCallback.manager, orderId, orderCallback.payType, code, msg);
    }

    @Override
    public void onStart() {
        AdLogger.logInfo(orderId);
        FunctionInnerBuy.PayResult orderInfo = new FunctionInnerBuy.PayResult();
        orderInfo.setOrderInfo(orderId);
        orderCallback.successCallback.onSuccess(orderInfo);
        // 事件统计
        VipPurchaseManager.trackEvent(orderCallback.manager, orderId, orderCallback.payType, 200, "");
    }
}
