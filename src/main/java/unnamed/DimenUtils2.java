/*
 * Resolves dimension resources through the application that AppSystemUtils returns. getPixelSize
 * returns a rounded int pixel size, and getDimension2 returns the raw float value.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils2 {
    public static int getPixelSize(@DimenRes int resId) {
        return AppSystemUtils.getApplication().getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension2(@DimenRes int resId) {
        return AppSystemUtils.getApplication().getResources().getDimension(resId);
    }
}
