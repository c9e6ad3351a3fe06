/*
 * Converts between pixels and dp using the system display density, read once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public class DisplayUtils {
    /**
     * Fallback of 1 makes both conversions return the input rounded when no system Resources
     * exist.
     */
    private static float density = 1;

    static {
        Resources resources = Resources.getSystem();
        if (null != resources) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float px) {
        long ts = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds to nearest for non-negative input, e.g. 3 px at
        // density 2.0 gives 1.5 + 0.5, so 2 dp.
        int dp = (int) (px / density + 0.5f);
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1715329322480L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }

    public static int dpToPx(float dp) {
        long ts = System.currentTimeMillis();
        int px = (int) (dp * density + 0.5f);
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1715329322480L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
