/*
 * Orders doubles high to low: returns -1 when d is greater than d2 and 1 otherwise, so equal
 * values and any NaN give 1 and 0 is never returned; the timing code only prints when elapsed time
 * exceeds the constant.
 */
package unnamed;

public class DoubleComparator {
    public int compare(double d, double d2) {
        long currentTimeMillis = System.currentTimeMillis();
        int ret = 1;
        if (d == d2) {
            // equal values yield 1
        } else {
            if (d > d2) {
                ret = -1;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322488L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
