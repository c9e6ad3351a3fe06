/*
 * Holds two compile-time constants, a debug flag and a version code, plus three strings that
 * StringDecoder produces when the class is initialized.
 */
package unnamed;

public final class AppConstants7 {

    public static final boolean DEBUG_ENABLED = false;

    public static final String CONFIG_KEY_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String CONFIG_KEY_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String CONFIG_KEY_C = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final int VERSION_CODE = 3010307;
}
