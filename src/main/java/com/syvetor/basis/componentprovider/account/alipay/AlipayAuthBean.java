/*
 * Immutable pair: both values are fixed at construction, stored as given (null included) and
 * returned by the getters.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * 支付宝授权结果: 用户 id 与授权码
 */
public class AlipayAuthBean {
    private final String userId;
    private final String authCode;

    public AlipayAuthBean(String userId, String authCode) {
        this.userId = userId;
        this.authCode = authCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthCode() {
        return authCode;
    }
}
