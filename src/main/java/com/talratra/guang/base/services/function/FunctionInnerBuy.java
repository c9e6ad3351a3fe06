/*
 * Declares the in-app membership purchase service. Callers ask for VIP status, product lists and
 * pay channels, start a payment, and can then query an order's status. Every call returns void, so
 * results come back through ResponseListener, and most calls also take a ResultCallback5 for
 * errors. The nested classes are the data these calls carry: VipInfo, PayInfo, PayResult and
 * OrderStatus.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResponseListener;
import unnamed.ResultCallback5;

/**
 * 会员内购: 会员信息、商品、订单、支付
 */
public interface FunctionInnerBuy {

    /**
     * getVipInfo is the only call that takes no separate error callback.
     */
    void getVipInfo(ResponseListener<VipInfo> listener);

    /**
     * productType is constrained by the CommodityType annotation, whose SOURCE retention means
     * lint checks it at build time and nothing checks it at run time.
     */
    void getProducts(@CommodityType String productType, ResponseListener<JSONArray> listener, ResultCallback5 errorCallback);

    void verifyToken(String token, ResponseListener<String> listener, ResultCallback5 errorCallback);

    /**
     * The user id is state held on the implementation and read back through getUserId; these
     * declarations do not tie it to the other calls.
     */
    void setUserId(String userId);

    String getUserId();

    void getPayChannels(ResponseListener<JSONArray> listener, ResultCallback5 errorCallback);

    /**
     * Unlike payInTopActivity and payWithApp, startPay takes the Activity and a channel index from
     * the caller.
     */
    void startPay(Activity activity, int channelIndex, PayInfo payInfo, ResponseListener<PayResult> listener, ResultCallback5 errorCallback);

    void payInTopActivity(PayInfo payInfo, ResponseListener<PayResult> listener, ResultCallback5 errorCallback);

    void payWithApp(PayInfo payInfo, ResponseListener<PayResult> listener, ResultCallback5 errorCallback);

    /**
     * Takes the order id alone and returns the order's status through the listener.
     */
    void queryOrderStatus(String orderId, ResponseListener<OrderStatus> listener, ResultCallback5 errorCallback);

    void getAllProducts(ResponseListener<JSONArray> listener, ResultCallback5 errorCallback);

    /** 商品类型 */
    @StringDef({})
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** 会员到期时间与会员凭证 */
    class VipInfo {
        /**
         * expireTime is a raw long that nothing here converts or interprets.
         */
        private long expireTime;
        private String token;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /** 下单参数 */
    class PayInfo {
        /**
         * PayInfo is immutable: its fields are set only in the constructor and have getters but no
         * setters.
         */
        private String productId;
        private int amount;
        private String extra;

        public PayInfo(String productId, int amount, String extra) {
            this.productId = productId;
            this.amount = amount;
            this.extra = extra;
        }

        public String getProductId() {
            return productId;
        }

        public int getAmount() {
            return amount;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** 支付结果 */
    class PayResult {
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }

    /** 订单状态 */
    class OrderStatus {
        private String orderId;
        /**
         * status is an int code stored as given.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
