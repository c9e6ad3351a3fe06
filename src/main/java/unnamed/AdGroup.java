/*
 * Groups AdItem entries under an integer level; hasValidAd scans the list and stops at the first
 * item whose isValid is true, and isPrimary matches level 1 exactly.
 */
package unnamed;

import java.util.List;

/**
 * 广告组
 */
public class AdGroup {

    /**
     * 广告组等级标签。
     */
    private int level;

    /**
     * 广告列表。
     */
    private List<AdItem> ads;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<AdItem> getAds() {
        return ads;
    }

    public void setAds(List<AdItem> ads) {
        this.ads = ads;
    }

    /**
     * Needs setAds to have been given a non-null list first; an empty list returns false.
     */
    public boolean hasValidAd() {
        // 检查广告组是否有可用的广告，如果有一个广告可用则返回true。
        for (AdItem item : ads) {
            if (item.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为主组
     */
    public boolean isPrimary() {
        return level == 1;
    }
}
