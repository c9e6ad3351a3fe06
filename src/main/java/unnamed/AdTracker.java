/*
 * Two static entry points that each measure their own run time and print it only past a fixed
 * threshold; getAdSource returns an empty string.
 */
package unnamed;

import android.content.Context;

public class AdTracker {
    public static void trackEvent(Context context, String event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329323455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdSource(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329323455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
