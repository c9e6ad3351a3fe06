/*
 * Holds shared constants: a timeout code value and a decoded tag string.
 */
package unnamed;

public class AdConstants4 {
    public static final int CODE_TIMEOUT = 1008;
    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
}
