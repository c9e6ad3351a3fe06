/*
 * Declares what an implementation must supply: identity values such as app key, device, session
 * and user ids, host and tracking URL, feature flags, limits for caching, upload interval and
 * retries, a JSON extras object, and an event call taking a name and JSON parameters. initialize
 * takes a base Context and the app key, and the interface also carries everything BaseConfig
 * declares.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface ConfigProvider extends BaseConfig {
    public boolean isAutoTrack();
    public int getRetryCount();

     public boolean isDebug();
     public String getHost();
     public String getChannel();
     public String getAppKey();
     public String getSecretKey();
     public String getAppVersion();
     public String getDeviceId();
     public String getSessionId();
     public String getDeviceModel();
     public String getUserId();
     public String getVendor();

     public boolean isAutoStart();
     public String getProjectId();
    public String getProcessName();
     public String getRegion();
     public String getTrackUrl();
    public boolean isTrackingEnabled();
    public boolean isEnabledFlag();
    public List<String> getPackageWhitelist();
    public int getSDKVersionCode();
    public Class<? extends EventTracker2> getActivityClass();

    public boolean isUploadEnabled();
    public void trackEvent(String eventName, JSONObject parameters);
    public void setExtras(JSONObject extraData);
    public JSONObject getExtras();

    public int getMaxCacheSize();
    public int getUploadInterval();
    public boolean isLoggingEnabled();
    public boolean isInitialized();
    void initialize(Context baseContext, String appKey);
}
