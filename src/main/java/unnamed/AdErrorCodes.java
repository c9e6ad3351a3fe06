/*
 * Shared constants for ad results: six integer codes named for failure kinds, and eighteen string
 * keys. Each key comes from StringDecoder.decode on a pair of byte arrays. Callers compare against
 * these codes and use the keys by name.
 */
package unnamed;

public class AdErrorCodes {

    public static final int ERROR_CODE_PARSE = 503;
    public static final int ERROR_CODE_NO_FILL = 506;
    public static final int ERROR_CODE_SERVER_BUSY = 507;
    /**
     * This is the only negative code here; every other code is a distinct positive number, so it
     * cannot collide with them.
     */
    public static final int ERROR_CODE_UNKNOWN = -500;
    public static final int ERROR_CODE_EXPIRED = 515;
    public static final int ERROR_CODE_RENDER = 701;
    /**
     * The string keys are computed once, in declaration order, when the class is initialized. If
     * StringDecoder.decode throws for any of them, the class fails to initialize and the integer
     * codes cannot be used either, since they share this class.
     */
    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_NINE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_ELEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWELVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_THIRTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_FOURTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_FIFTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_SIXTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_SEVENTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_EIGHTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
