/*
 * Holds constant library settings: a false debug flag, a version code, and three strings decoded
 * during class initialization.
 */
package unnamed;

public final class LibConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30042;
    public static final String CONST_TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
