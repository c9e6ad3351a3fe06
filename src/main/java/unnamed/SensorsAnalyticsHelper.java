/*
 * Sets up Sensors Analytics and sends this app's events and user-profile properties through
 * SensorsDataAPI. initSensors must run first: it starts the SDK, registers super properties, then
 * calls reportDeviceProfile and reportInstall. Later, trackEvent, reportProfileOnce, sendProfile
 * and enableWebViewTracking reach the same SDK through sharedInstance(). Profile writes go through
 * sendProfile, which adds a timestamp field and chooses between set-once and overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {
    /**
     * A hash-then-equals form of a string switch: it returns true when PlayerKeys.sdkName equals
     * either of two decoded names, and false otherwise.
     */
    private static boolean isTestChannel() {
        String str = PlayerKeys.sdkName;
        int hashCode = str.hashCode();
        int match;
        if (hashCode != 1597327688) {
            if (hashCode == 1597329609 && str.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                match = 1;
            } else {
                match = -1;
            }
        } else if (str.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            match = 0;
        } else {
            match = -1;
        }
        return match == 0 || match == 1;
    }

    public static void reportDeviceProfile(Context context) {
        // The component's channel is preferred. The channel from ChannelResolver is used when that
        // is empty, and is also reported as a field of its own.
        String activeChannel = ComponentManager.Companion.getInstance().getComponent().getChannel();
        String channel = ChannelResolver.getChannel(context);
        if (TextUtils.isEmpty(activeChannel)) {
            activeChannel = channel;
        }
        try {
            // Written with profileSetOnce, so values already on the profile are kept.
            JSONObject jSONOBject = new JSONObject();
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), PlayerKeys.sdkName);
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), PlayerKeys.sdkVersion);
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), channel);
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), activeChannel);
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), PlayerKeys.platform);
            sendProfile(jSONOBject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A separate try block, so a JSONException in the first profile does not stop this one,
        // which uses profileSet and overwrites.
        try {
            JSONObject jSONOBject2 = new JSONObject();
            jSONOBject2.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionCode(context, context.getPackageName()));
            jSONOBject2.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceUtils.isReflectedFlagEnabled(context));
            sendProfile(jSONOBject2, false);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public static void initSensors(Application application) {
        String channelId = DeviceParams.getChannelId(DebugFlags.isDebug());
        // The server argument given to SAConfigOptions depends on whether the resolved channel id
        // equals PlayerKeys.releaseChannel. The same debug flag controls both the channel lookup
        // and SDK logging.
        SAConfigOptions options = new SAConfigOptions(!PlayerKeys.releaseChannel.equals(channelId) ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0])).setAutoTrackEventType(3).enableLog(DebugFlags.isDebug());
        // Collection stays disabled unless the stored flag in AppPrefs is set.
        if (!AppPrefs.getInstance().isStoredFlagSet()) {
            options.disableDataCollect();
        }
        // The SDK must be started before any sharedInstance() call below.
        SensorsDataAPI.startWithConfigOptions(application, options);
        try {
            JSONObject jSONOBject = new JSONObject();
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), PlayerKeys.sdkName);
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelResolver.getChannel(application));
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils4.getVersionCode(application, application.getPackageName()));
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), PlayerKeys.platform);
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
            // Registered before reportInstall runs, so the installation event carries these
            // properties. Any exception while building them is swallowed, and startup goes on.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jSONOBject);
        } catch (Exception e) {
        }
        reportDeviceProfile(application);
        reportInstall();
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        // Only in debug builds does it build a JSON of the event name and properties and pass it
        // to JsonUtils.formatJson.
        if (DebugFlags.isDebug()) {
            try {
                JSONObject jSONOBject = new JSONObject();
                jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
                jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), properties);
                StringDecoder.decode(new byte[0], new byte[0]);
                JsonUtils.formatJson(jSONOBject.toString());
            } catch (JSONException e) {
            }
        }
    }

    public static void preload() {
    }

    public static void reportProfileOnce(String str) {
        try {
            JSONObject jSONOBject = new JSONObject();
            jSONOBject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            sendProfile(jSONOBject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null profile is ignored. Otherwise the caller's object gets a current date-time field
     * added, so it is changed in place.
     */
    public static void sendProfile(JSONObject profile, boolean once) {
        if (profile == null) {
            return;
        }
        try {
            profile.put(StringDecoder.decode(new byte[0], new byte[0]), DateUtils2.formatCurrentDateTime());
            // With once true, profileSetOnce writes only properties not already set. With once
            // false, profileSet overwrites them.
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is ignored, with no error.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
}
