package unnamed;

public class TimedFloatConverter {
    public static int timedFloatToInt(float f) {
        long startTime = System.currentTimeMillis();
        int i = DisplayUtils.pxToDp(f);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715329322749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static int timedFloatToIntAlt(float f) {
        long startTime = System.currentTimeMillis();
        int i = DisplayUtils.dpToPx(f);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715329322749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
