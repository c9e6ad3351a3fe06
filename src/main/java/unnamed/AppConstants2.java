/*
 * Build-wide constants: a fixed version code, a debug flag set to false, and three config strings
 * that StringDecoder produces when the class loads.
 */
package unnamed;

public final class AppConstants2 {

    public static final int versionCode = 30042;

    // encoded strings, decoded when the class loads
    public static final String configStringA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configStringB = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configStringC = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final boolean isDebug = false;
}
