/*
 * Overrides trackEvent to time its own body and print the elapsed milliseconds with a decoded
 * suffix when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ContextEventHandler extends BaseServiceProvider {

    @Override
    public void trackEvent(Context context, String eventType, JSONObject info) {

        long time = System.currentTimeMillis();

        time = System.currentTimeMillis() - time;

        if (time > 1715329322988L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
