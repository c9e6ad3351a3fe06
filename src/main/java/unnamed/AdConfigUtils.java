/*
 * Parses an ad config JSON string, records pending values on SdkCore and EventTracker3, may open a
 * configured activity, then offers the raw string to up to two reflectively resolved handlers
 * before falling back to AdFallbackHandler. Both Method fields are resolved once in static
 * initializers, and a failed lookup leaves a field null, which handleAdConfig treats as that
 * handler being absent. The other helpers write values into Intent extras or build a two-field
 * JSON payload. Each public method times itself and prints the duration only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigUtils {
    // Optional handlers resolved by reflection; either may be absent at runtime.
    private static Method primaryMethod;

    static {
        try {
            // Looks up a method taking (Context, String), which is later invoked with a null
            // receiver. Any exception, including a missing class, leaves primaryMethod null.
            primaryMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    private static Method fallbackMethod;

    static {
        try {
            fallbackMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    public static void handleAdConfig(Context context, String str) {
        long startTime = System.currentTimeMillis();
        try {
            // Only a nested object under the decoded key is read. Malformed input throws a
            // JSONException that is swallowed, so the handler chain below still runs.
            JSONObject config = new JSONObject(str).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (config != null) {
                String tag = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or missing tag leaves SdkCore's pending tag untouched. The next
                // parameter, by contrast, is passed on even when empty, because optString returns
                // an empty string for a missing key.
                if (!TextUtils.isEmpty(tag)) {
                    SdkCore.setPendingTag(tag);
                }
                EventTracker3.setPendingParam(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The activity starts only when the flag is true and the SDK config supplies a
                // class.
                if (config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false) && SdkCore.getConfig() != null && SdkCore.getConfig().initStorageAndLogs() != null) {
                    Intent intent = new Intent(context, SdkCore.getConfig().initStorageAndLogs());
                    // NEW_TASK is needed because the context passed in may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ignored) {
        }
        boolean handled = false;
        try {
            if (primaryMethod != null) {
                // A handler counts as done only when it returns true. A thrown exception, or a
                // null return that fails on unboxing, leaves handled false.
                handled = ((Boolean) primaryMethod.invoke(null, context, str)).booleanValue();
            }
        } catch (Exception ignored) {
        }
        // The fallback is tried only when the primary handler is absent, declined or failed.
        if (!handled) {
            try {
                if (fallbackMethod != null) {
                    handled = ((Boolean) fallbackMethod.invoke(null, context, str)).booleanValue();
                }
            } catch (Exception ignored) {
            }
        }
        // AdFallbackHandler runs only when neither reflective handler returned true.
        if (!handled) {
            AdFallbackHandler.handle(context, str);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322733L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void putAdExtras(Intent intent, String str, String str2) {
        long startTime = System.currentTimeMillis();
        // A null intent or an empty first value writes nothing, and the second extra is added only
        // when it is non-empty.
        if (intent != null && !TextUtils.isEmpty(str)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (!TextUtils.isEmpty(str2)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322733L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322733L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (intent != null && json != null) {
            // A missing key still writes an extra, holding an empty string.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322733L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildJsonPayload(String str, String str2) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // If str2 is not valid JSON object text, the exception is printed and the returned
            // payload holds only the first field.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(str2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String string = json.toString();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322733L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }
}
