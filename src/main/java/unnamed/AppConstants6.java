/*
 * Holds a debug switch and two string constants, each decoded once by StringDecoder when the class
 * initialises.
 */
package unnamed;

public final class AppConstants6 {
    public static final boolean DEBUG = false;

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
