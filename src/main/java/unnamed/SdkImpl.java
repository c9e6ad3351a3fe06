/*
 * Implements ConfigProvider on top of AppDelegate by answering each query from shared static
 * state. Most getters read SdkCore, its config or its server config, while isAutoStart and
 * getPackageWhitelist read the cached AdConfig3 from AdPositionCache and log what they find
 * through Logger2. The methods that take input hand it on: setExtras wraps two JSONObject fields
 * into an AdErrorInfo for EventReporter.uploadBean, trackEvent forwards to EventReporter.sendJson,
 * and initialize passes its arguments to AdConfigUtils.handleAdConfig. Each method times itself
 * with System.currentTimeMillis and prints the span only above a fixed constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Declares no fields, so every answer is looked up at call time and reflects whatever SdkCore and
 * the caches hold then; init reuses AppDelegate's setup.
 */
public class SdkImpl extends AppDelegate implements ConfigProvider {
    /**
     * Builds a log string: an opening piece, then each item followed by a separator, then a
     * closing piece. Items go through StringBuilder.append(Object), so a null item prints as
     * "null". A null or empty list skips the loop and yields only the opening and closing pieces;
     * a list [a, b] yields opening, a, sep, b, sep, closing, with the separator also after the
     * last item.
     */
    private String formatList(List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.append(separator);
        if (list != null) {
            if (list.size() > 0) {
                for (Object item : list) {
                    builder.append(item);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = builder.toString();
        // Elapsed milliseconds since entry; the line is printed only when they exceed the fixed
        // constant, otherwise the built string is returned with no output.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322801L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public boolean isAutoStart() {
        long start = System.currentTimeMillis();

        // Reads the cached AdConfig3; a null result means nothing is cached and is logged as its
        // own case.
        AdConfig3 config = AdPositionCache.loadSourceList();
        boolean result = false;
        if (config == null) {
            Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Picks one of two status labels for the log from uploadMarkStatus; only the value 1
            // counts as on.
            String status = config.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        // True only for a non-null config whose uploadMarkStatus is exactly 1: a missing config,
        // or a status of 0 or 2, gives false.
        if (config != null && config.uploadMarkStatus == 1) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();

        boolean result = SdkCore.isDebugBuild();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabledFlag() {
        long start = System.currentTimeMillis();

        boolean result = SdkCore.getConfig() == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAutoTrack() {
        long start = System.currentTimeMillis();

        // Delegates to SdkCore.isAutoStart, not to this class's own isAutoStart, which reads the
        // cached ad config instead.
        boolean result = SdkCore.isAutoStart();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLoggingEnabled() {
        long start = System.currentTimeMillis();

        // Reflects the consent state held by the PrivacyPolicyManager singleton at the moment of
        // the call.
        boolean result = PrivacyPolicyManager.getInstance().isAgreed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isTrackingEnabled() {
        long start = System.currentTimeMillis();

        boolean trackingEnabled = SdkCore.isTrackingEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trackingEnabled;
    }

    @Override
    public boolean isUploadEnabled() {
        long start = System.currentTimeMillis();

        // Returns SdkCore.isNotRestricted as is; true means no restriction applies.
        boolean isNotRestricted = SdkCore.isNotRestricted();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNotRestricted;
    }

    @Override
    public boolean isInitialized() {
        long start = System.currentTimeMillis();

        // Dereferences SdkCore.getConfig() without a null check, so callers need the config to be
        // set first; getUserId and getVendor guard the same call.
        boolean initialized = SdkCore.getConfig().isInitialized();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initialized;
    }

    @Override
    public List<String> getPackageWhitelist() {
        long start = System.currentTimeMillis();

        // Same cache read as isAutoStart; the list that is logged and the list that is returned
        // come from the same AdConfig3.
        AdConfig3 config = AdPositionCache.loadSourceList();
        List<String> filterEventList = null;
        if (config == null) {
            Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Returns the config's own list reference, so a null field or a null config both yield
            // null, and changes a caller makes to the list reach that AdConfig3 instance.
            filterEventList = config.filterEventList;
            // formatList accepts a null list here and logs only its outer pieces.
            Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + formatList(filterEventList));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterEventList;
    }

    @Override
    public int getMaxCacheSize() {
        long start = System.currentTimeMillis();

        // Application context used below for the package name and version lookup.
        Context context = SdkCore.getApplication();
        // In a debug build a positive numeric override wins: an override of "57" returns 57, while
        // "0" or null falls through to the installed version code.
        if (isDebug()) {
            // debug builds may override the reported version code
            String override = DebugSettings.getVersionCodeOverride();
            // Integer.parseInt throws NumberFormatException for text such as "abc", and the string
            // is parsed twice, once for the check and once for the result.
            if (override != null && Integer.parseInt(override) > 0) {
                int parsed = Integer.parseInt(override);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 0 + 1715329322800L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parsed;
            }
        }
        // Version code of the app's own package, looked up through AppUtils2 with the application
        // context.
        int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public int getRetryCount() {
        long start = System.currentTimeMillis();

        // Returns the config's day-open count; like isInitialized, this needs SdkCore.getConfig()
        // to be non-null.
        int dayOpen = SdkCore.getConfig().getDayOpen();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dayOpen;
    }

    @Override
    public int getUploadInterval() {
        long start = System.currentTimeMillis();

        // Upload interval comes straight from SdkCore; no default or bound is applied here.
        int interval = SdkCore.getUploadInterval();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interval;
    }

    @Override
    public String getSecretKey() {
        long start = System.currentTimeMillis();

        // Server config values are read on each call rather than stored, so they follow any later
        // change in SdkCore.
        String secretKey = SdkCore.getServerConfig().getSecretKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    @Override
    public String getTrackUrl() {
        long start = System.currentTimeMillis();

        String url = SdkCore.getServerConfig().getTrackUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String getAppKey() {
        long start = System.currentTimeMillis();

        String appKey = SdkCore.getAppKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();

        // SdkCore.getDeviceId is given the application that SdkCore itself holds.
        String deviceId = SdkCore.getDeviceId(SdkCore.getApplication());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();

        String host = SdkCore.getHost();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getRegion() {
        long start = System.currentTimeMillis();

        String region = SdkCore.getRegion();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed SDK version number, the same for every caller and independent of any config.
        return 30042;
    }

    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();

        // Returns a fixed string from StringDecoder; no package or version lookup is made here.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getChannel() {
        long start = System.currentTimeMillis();

        // Channel from the config, read without a null guard like getDeviceModel.
        String channel = SdkCore.getConfig().getChannel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();

        // Null-safe: with no config the user id is null rather than an exception.
        String userId = SdkCore.getConfig() != null ? SdkCore.getConfig().getUserId() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public String getProcessName() {
        long start = System.currentTimeMillis();

        String processName = SdkCore.getServerConfig().getProcessName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    @Override
    public void init(Application application) {
        long start = System.currentTimeMillis();

        // All setup is left to AppDelegate.init; the timing wrapper adds nothing to it.
        super.init(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setExtras(JSONObject jSONObject) {
        long start = System.currentTimeMillis();

        // Reports the extras as an error event: errorType is a fixed label, and two keys of the
        // JSONObject fill resultInfo and errorSrc.
        AdErrorInfo advEventModel = new AdErrorInfo();
        advEventModel.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString returns an empty string when a key is missing, so absent keys upload as empty
        // fields; a null jSONObject throws NullPointerException here.
        String jSONObjectOptString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jSONObjectOptString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        advEventModel.resultInfo = jSONObjectOptString;
        advEventModel.errorSrc = jSONObjectOptString2;
        // The event is handed to EventReporter only after all three fields are set.
        EventReporter.uploadBean(advEventModel);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject getExtras() {
        long start = System.currentTimeMillis();

        // Returns SdkCore's extras, not the object passed to setExtras; the two methods share no
        // state in this class.
        JSONObject extras = SdkCore.getExtras();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    @Override
    public String getSessionId() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always empty; no session is tracked in this class.
        return "";
    }

    @Override
    public Class<? extends EventTracker2> getActivityClass() {
        long start = System.currentTimeMillis();

        // Class object from the config, read without a null guard like getChannel.
        Class<? extends EventTracker2> activityClass = SdkCore.getConfig().getActivityClass();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    @Override
    public String getProjectId() {
        long start = System.currentTimeMillis();

        String projectId = SdkCore.getProjectId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return projectId;
    }

    @Override
    public String getDeviceModel() {
        long start = System.currentTimeMillis();

        String deviceModel = SdkCore.getConfig().getDeviceModel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceModel;
    }

    @Override
    public String getVendor() {
        long start = System.currentTimeMillis();

        // Null-safe in the same way as getUserId.
        String vendor = SdkCore.getConfig() != null ? SdkCore.getConfig().getVendor() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vendor;
    }

    @Override
    public void initialize(Context context, String str) {
        long start = System.currentTimeMillis();

        // Context and string go straight to AdConfigUtils.handleAdConfig; nothing is checked or
        // kept here.
        AdConfigUtils.handleAdConfig(context, str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackEvent(String str, JSONObject jSONObject) {
        long start = System.currentTimeMillis();

        // Event name and payload go to EventReporter.sendJson unchanged; unlike setExtras, no
        // AdErrorInfo wrapper is built.
        EventReporter.sendJson(str, jSONObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 0 + 1715329322800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
