/*
 * Holds app-wide constants: a debug switch fixed to false and two strings decoded once through
 * StringDecoder when the class loads.
 */
package unnamed;

public final class AppConstants4 {


    public static final boolean DEBUG_MODE = false;

    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});


}
