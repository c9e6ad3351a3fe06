/*
 * Sends one-property user profile updates through SensorsAnalyticsHelper.sendProfile, passing
 * false as the second argument. Each method builds a fresh JSONObject with a single decoded key
 * and the given or derived value. A JSONException is swallowed in every method; reportString,
 * reportIfNotEmpty and reportAppState also swallow any other Exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    /**
     * Only JSONException is caught here, so a runtime exception thrown inside sendProfile reaches
     * the caller, unlike in reportString.
     */
    public static void reportFlag(boolean value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsAnalyticsHelper.sendProfile(properties, false);
        } catch (JSONException e) {
        }
    }

    public static void reportString(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsAnalyticsHelper.sendProfile(properties, false);
        } catch (Exception e) {
        }
    }

    /**
     * report if string not empty
     */
    public static void reportIfNotEmpty(String value) {
        // Null and empty strings are skipped, so no profile update is sent for them.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsAnalyticsHelper.sendProfile(properties, false);
        } catch (Exception e) {
        }
    }

    public static void reportAppState() {
        try {
            String appState;
            // The value is picked by priority: the environment check is tested first, the ad
            // preference only when that check is false, and the third value covers both being
            // false.
            if (DeviceEnvironmentChecker.isEnvironmentSafe(AppSystemUtils.getApplication())) {
                appState = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AppPrefs.getInstance().canShowAds()) {
                appState = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                appState = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appState);
            SensorsAnalyticsHelper.sendProfile(properties, false);
        } catch (Exception e) {
        }
    }

    /**
     * Like reportFlag, this catches only JSONException, so other exceptions from sendProfile
     * propagate.
     */
    public static void reportMessage(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsAnalyticsHelper.sendProfile(properties, false);
        } catch (JSONException e) {
        }
    }
}
