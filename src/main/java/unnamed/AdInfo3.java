/*
 * Public, mutable data holder for one ad's creative content, display flags, landing URL, expiry
 * and bid values, extending RequestConfig.
 */
package unnamed;

import java.util.List;

/**
 * 广告信息
 */
public class AdInfo3 extends RequestConfig {
    public String iconUrl;
    public String imageUrl;
    public List<String> imageUrls;
    public String adTitle;
    public String adDesc;
    public String buttonText;
    public String brandName;
    public String dspName;
    public boolean clickable;
    public boolean closable;
    public boolean skippable;
    public boolean interactive;
    public String landingUrl;
    /**
     * Boxed Long, so expireTime can be null when unset, unlike the primitive price and priority.
     */
    public Long expireTime;
    public String sourceId;
    public double price;
    public int priority;
}
