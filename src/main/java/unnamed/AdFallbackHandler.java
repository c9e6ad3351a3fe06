/*
 * Logs a payload that no other handler took as a warning through Logger2, with a tag from
 * StringDecoder, and does nothing else.
 */
package unnamed;

import android.content.Context;

/**
 * The last handler of a launch/push payload (AdConfigUtils.handleAdConfig): when neither optional handler
 * took it, the payload is logged as unhandled.
 */
public class AdFallbackHandler {

    public static void handle(Context context, String payload) {
        Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }
}
