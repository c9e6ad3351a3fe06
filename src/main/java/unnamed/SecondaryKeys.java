/*
 * Two string constants, each decoded once by StringDecoder at class initialization.
 */
package unnamed;

public class SecondaryKeys {
    public static final String KEY_01 = StringDecoder.decode(new byte[]{},  new byte[]{});
    public static final String KEY_02 = StringDecoder.decode(new byte[]{},  new byte[]{});
}
