/*
 * Converts between pixels and density-independent pixels using the system display density, read on
 * each call by the static methods and once at construction for the instance methods.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUnits {

    public float density;

    public DisplayUnits() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
    }

    public static float pxToDp(int px) {
        // 根据系统获取分辨率对dp和px进行转换
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        final float scale = metrics.density;
        // No rounding is applied here: 30 px at density 2.0 gives 15.0.
        return px / scale;
    }

    public float pxToDpScaled(int px) {
        // 根据系统获取分辨率对dp和px进行转换
        return px / density;
    }

    public static int dpToPx(float dp) {
        // 根据系统获取分辨率对dp和px进行转换
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        final float scale = metrics.density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * scale + 0.5f);
    }

    public int dpToPxScaled(float dp) {
        // 根据系统获取分辨率对dp和px进行转换
        return (int) (dp * density + 0.5f);
    }

}
