/*
 * Returns an empty string for null and the argument unchanged otherwise. It prints the elapsed
 * time only past a fixed threshold.
 */
package unnamed;

public class StringUtils {

    public static String nullToEmpty(String s) {
        long startTime = System.currentTimeMillis();
        String result = s == null ? "" : s;
        long endTime = System.currentTimeMillis();
        long threshold = 1715329323034L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



}
