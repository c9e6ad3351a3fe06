// Stand-in for the closed Umeng analytics SDK (com.umeng.analytics): remembers the page collection mode.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    /**
     * Only stored here, while Umeng uses it to choose automatic or manual page tracking.
     */
    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
