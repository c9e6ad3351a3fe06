/*
 * Static helpers that read dimension resources through the application's Resources;
 * getDimenPixelSize rounds to whole pixels, while getDimen keeps the float value.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils {

    public static int getDimenPixelSize(@DimenRes int id) {
        return AppSystemUtils.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static float getDimen(@DimenRes int id) {
        return AppSystemUtils.getApplication().getResources().getDimension(id);
    }

}
