/*
 * Holds fixed values shared elsewhere: an integer result code, three strings produced by
 * StringDecoder when the class loads, and a debug flag fixed at false.
 */
package unnamed;

public final class AppConstants5 {
    public static final int RESULT_CODE = 30002;
    public static final String CONFIG_STRING_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_STRING_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_STRING_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final boolean DEBUG = false;
}
