/*
 * Runs StringTransformer.transform, times it with the wall clock, prints the elapsed time only
 * past the threshold, and returns the output unchanged.
 */
package unnamed;

public class TimedTransformer {
    public static String transform(String input) {
        long ts = System.currentTimeMillis();
        String output = StringTransformer.transform(input);
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1715329322987L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }
}
