/*
 * Holds compile-time SDK constants: a disabled debug flag and two keys decoded by StringDecoder.
 */
package unnamed;

public final class SdkConfig {
    public static final boolean debugEnabled = false;
    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
