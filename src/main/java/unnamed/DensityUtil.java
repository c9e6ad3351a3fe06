/*
 * Converts between dp and px with one static density shared by all callers; setup replaces it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** dp and px conversions at the app's display density (setup), else the system's. */
public class DensityUtil {
    /**
     * Starts at the system density, so conversions work before setup is called.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    public static void setup(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(int px) {
        // Adding 0.5 before truncating rounds to the nearest whole value; example: 30 dp at
        // density 2.75 is 82.5 + 0.5, giving 83 px.
        return (int) (px / density + 0.5f);
    }

    public static int dp2px(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
