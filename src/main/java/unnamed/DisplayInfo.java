/*
 * A shared instance that formats the display size of the given resources as width*height in
 * pixels, for example "1080*2340".
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕信息: 宽*高 (像素)
 */
public final class DisplayInfo {

    private static final DisplayInfo INSTANCE = new DisplayInfo();

    public static DisplayInfo getInstance() {
        return INSTANCE;
    }

    public String getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
