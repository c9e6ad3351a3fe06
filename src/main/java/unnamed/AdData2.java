/*
 * Plain holder of one ad's values, filled through setters and read by the app. Several getters are
 * extra names over one field, so getId and getAdId, getName and getAdName, getPosition and
 * getPositionId, getSourceName and getPlatformName, and getSourceType and getAdSourceType always
 * agree.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What the app learns of a shown or loaded ad (AdContext.getAdInfo): network, price, ids, kind. */
public class AdData2 {
    /**
     * All string fields and adSourceType stay null until set.
     */
    private String adId;
    private String adName;
    private String positionId;
    private String sessionId;
    private String platformName;
    private String appId;
    private int priority;
    /**
     * The ad's price; AdContext.getAdMeta copies it into AdMeta's price. It is 0.0 until setEcpm,
     * as priority and status are 0 until set.
     */
    private double ecpm;
    private int status;
    private String vaid;
    private String oaid;
    private String openId;
    private AInfoAdSourceType adSourceType;

    public String getAdId() { return adId; }
    public String getId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String getAdName() { return adName; }
    public String getName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getPosition() { return positionId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getPlatformName() { return platformName; }
    public void setPlatformName(String platformName) { this.platformName = platformName; }
    public String getSourceName() { return platformName; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getVaid() { return vaid; }
    public void setVaid(String vaid) { this.vaid = vaid; }
    public String getOaid() { return oaid; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public AInfoAdSourceType getAdSourceType() { return adSourceType; }
    public void setAdSourceType(AInfoAdSourceType adSourceType) { this.adSourceType = adSourceType; }
    public AInfoAdSourceType getSourceType() { return adSourceType; }
    /**
     * Writes the same field as setAdSourceType, so whichever of the two runs last decides the
     * value.
     */
    public void setSourceType(AInfoAdSourceType adSourceType) { this.adSourceType = adSourceType; }
}
