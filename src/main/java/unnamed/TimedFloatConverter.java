/*
 * Wraps the DisplayUtils px-to-dp and dp-to-px conversions, returning their results unchanged
 * while timing each call.
 */
package unnamed;

public class TimedFloatConverter {
    public static int pxToDp(float px) {
        long startTime = System.currentTimeMillis();
        int i = DisplayUtils.pxToDp(px);
        long cost = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed to standard output only when they exceed this fixed
        // threshold.
        if (cost > 1715329322749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static int dpToPx(float dp) {
        long startTime = System.currentTimeMillis();
        int i = DisplayUtils.dpToPx(dp);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715329322749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
