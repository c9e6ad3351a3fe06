/*
 * Build constants whose three key strings are not compile-time constants; each is set once by
 * StringDecoder.decode in the static initializer when the class is first initialized.
 */
package unnamed;

public final class ConfigConstants {
    public static final String PRIMARY_KEY;
    public static final String SECONDARY_KEY;
    public static final String TERTIARY_KEY;
    public static final boolean DEBUG_MODE = false;
    public static final int BUILD_CODE = 30042;

    static {
        PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
