/*
 * Holds app-wide constants: a numeric app id, a debug flag and three config keys decoded once when
 * the class initializes.
 */
package unnamed;

public final class AppConfig2 {
    public static final int APP_ID = 30042;
    public static final boolean DEBUG = false;
    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
