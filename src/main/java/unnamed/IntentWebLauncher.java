/*
 * Reads a JSON params string and, when it names the expected command and carries a data object,
 * builds an Intent from that data and starts YGSdkWebActivity in a new task. Most extras copy one
 * field of the data object under their own key, with fixed fallbacks for missing fields. The whole
 * data object and one reused value are also passed to AdConfigUtils before launch. canHandle
 * returns true only after the activity was started, and false when the command does not match,
 * data is missing or any step throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class IntentWebLauncher extends ChainedHandler {

    /**
     * Returns true only when startActivity was reached and returned without an exception.
     */
    @Override
    public boolean canHandle(Context context, String params) {
        long startTime = System.currentTimeMillis();
        try {
            // A params string that is not valid JSON makes this constructor throw, which the catch
            // below turns into a false result.
            JSONObject jsonObject = new JSONObject(params);
            // optString gives an empty string when the key is absent, which the isEmpty check
            // below rejects.
            String command = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject gives null when the key is absent or its value is not a JSON object.
            JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // There are three rejections: no command, a different command, or no data object; none
            // of them starts an activity.
            if (TextUtils.isEmpty(command) || !command.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data == null) {
                long duration = System.currentTimeMillis() - startTime;
                // Elapsed time is printed only when it exceeds this fixed limit; the same check
                // guards each of the three exit paths.
                if (duration > 1715329322734L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // optInt gives 0 when the field is missing or cannot be read as a number.
            int number = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intentObject = new Intent();
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // This value is read once because it is stored under two different extras and is also
            // passed to putAdExtras.
            String repeatedValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), repeatedValue);
            // Each boolean extra falls back to a fixed default when its field is missing: true
            // here and for three later extras, false for the others.
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            // Both values are read before being stored, so each lands under its own key in the
            // order shown.
            String firstValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String secondValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), repeatedValue);
            // This flag lets startActivity work when the given context is not an Activity; without
            // it such a context throws on launch.
            intentObject.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // optBoolean without a default gives false when the field is missing.
            intentObject.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdConfigUtils.putJsonExtra(intentObject, data);
            AdConfigUtils.putAdExtras(intentObject, StringDecoder.decode(new byte[]{}, new byte[]{}), repeatedValue);
            // The target class is set last. A launch failure, such as no matching activity being
            // declared, lands in the catch block and yields false.
            intentObject.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intentObject);
        } catch (Exception e) {
            // Any exception from parsing, building extras or launching is printed and reported as
            // not handled.
            e.printStackTrace();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322734L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322734L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after startActivity returned normally.
        return true;
    }
}
