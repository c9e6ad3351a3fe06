/*
 * Decides whether a URL string is a JSON jump command and acts on it at once. canHandle parses the
 * string as a JSON object, reads one string field and compares it with a fixed value. On a match
 * it starts the splash activity named by SdkCore's config in a new task and returns true. Text
 * that is not valid JSON, or whose field differs, yields false with nothing started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class ActivityJumpHandler extends ChainedHandler {

    @Override
    public boolean canHandle(Context ctx, String url) {
        long starttime = System.currentTimeMillis();
        try {
            JSONObject urlObj = new JSONObject(url);
            // optString returns an empty string for a missing field, so the isEmpty check rejects
            // an absent type as well as an empty one.
            String type = urlObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // A match returns true even when no config or splash activity is set, so the
                // command is consumed without launching anything.
                if (SdkCore.getConfig() != null && SdkCore.getConfig().getSplashActivity() != null) {
                    Intent intent = new Intent(ctx, SdkCore.getConfig().getSplashActivity());
                    // Android requires this flag when ctx is not an Activity, such as an
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                long endtime = System.currentTimeMillis();
                if (endtime - starttime > 1715329322735L) {
                    System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            long endtime = System.currentTimeMillis();
            if (endtime - starttime > 1715329322735L) {
                System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322735L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
