/*
 * Holds compile-time constants: a debug flag, three strings produced by StringDecoder.decode at
 * class load, and a version code.
 */
package unnamed;

public final class AdConstants2 {
	public static final boolean DEBUG_ENABLED = false;
	public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The underscores only group digits, so the value is 3020000.
	 */
	public static final int VERSION_CODE = 3_02_00_00;
}
