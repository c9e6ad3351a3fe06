/*
 * Plain bean for the account server's user reply. Fastjson fills it through the setters by
 * matching JSON keys to property names, and the app reads it back through the getters. No field is
 * checked or given a default beyond Java's 0, false and null, so a key missing from the reply
 * leaves its field at that value.
 */
package com.talratra.guang.base.beans;

/**
 * The signed-in user as the account server returns it (parsed by fastjson).
 */
public class UserInfo {

    /**
     * ctime and currentTimeStamp are raw longs kept exactly as sent; nothing here converts or
     * compares them.
     */
    private long ctime;
    private long currentTimeStamp;
    /**
     * The binding flags stay false unless the reply sets them. Their getters use the is prefix,
     * which fastjson reads as the properties bindWeixinFlag and bindAliFlag.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    private String deviceId;
    /**
     * sex is an int code kept as sent, and 0 is also the value an absent key leaves.
     */
    private int sex;
    private String headImgUrl;
    private String weixinName;
    /**
     * Stored and returned as the plain string the server sent; no getter or setter transforms it.
     */
    private String accessToken;
    private String weixinUnionId;
    private String weixinOpenId;
    private String userId;
    private String currentCity;

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
