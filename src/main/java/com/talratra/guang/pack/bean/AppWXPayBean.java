/*
 * Plain holder of the WeChat payment fields; every field is a public string with no checks.
 */
package com.talratra.guang.pack.bean;

/**
 * 服务器下发的微信支付参数
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
