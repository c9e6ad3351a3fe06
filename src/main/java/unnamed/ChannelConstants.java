/*
 * Holds one channel-name constant, made by StringDecoder once when the class first initializes.
 */
package unnamed;

/** Channel names the app tells apart (PermissionHelper.getChannelType); hidden like the code's other strings. */
public class ChannelConstants {
    public static final String KNOWN_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
