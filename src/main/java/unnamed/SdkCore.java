/*
 * Static holder for the Application and the AdConfig4 config, and a facade that answers SDK-wide
 * questions from them. init stores both and marks the SDK initialized, while setApplication alone
 * stores only the app. Almost every getter checks config for null first and gives null, false, 0
 * or an empty JSONObject before init, so callers must accept those defaults.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONObject;

/**
 * The SDK's static core: the Application (from BaseSdk.setup) and the SDK config (AdConfig4, from
 * BaseSdk.init), with the values the rest of the SDK reads from them.
 */
public final class SdkCore {

    /** A task hook the config may carry (AdConfig4.getPosition). */
    public interface TaskCallback {
    }

    private static Application application;
    private static AdConfig4 config;
    private static boolean initialized;
    private static String pendingTag;
    private static final Store store = new Store();

    private SdkCore() {
    }

    static void setApplication(Application app) {
        application = app;
        // Also hands the app to ApiProvider's singleton, so both entry points keep the two in
        // step.
        ApiProvider.getInstance().setApplication(app);
    }

    static void init(Application app, AdConfig4 cfg) {
        // A null cfg still sets initialized, so isInitialized can be true while isOfflineMode is
        // also true.
        setApplication(app);
        config = cfg;
        initialized = true;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** The in-app purchase service the SDK start registered (ClassMappingRegistry). */
    public static InnerBuyService getInnerBuy() {
        return ComponentRegistry.get(InnerBuyService.class);
    }

    public static AdConfig4 getConfig() {
        return config;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Once a config exists its debug mode decides; before that the app's debuggable manifest flag
     * decides, and with no app the answer is false.
     */
    public static boolean isDebugBuild() {
        if (config != null) {
            return config.isDebugMode();
        }
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** No config yet: nothing may be fetched. */
    public static boolean isOfflineMode() {
        return config == null;
    }

    public static boolean isDeferredInit() {
        return config != null && config.isDeferredInit();
    }

    public static boolean isLoggedIn() {
        return config != null && !TextUtils.isEmpty(config.getToken());
    }

    public static boolean isAutoStart() {
        return config != null && config.isAutoPlay();
    }

    public static boolean isTrackingEnabled() {
        return config != null && config.isPersonalized();
    }

    public static boolean isNotRestricted() {
        return config != null && !config.isStrictMode();
    }

    public static String getBrandName() {
        return config != null ? config.getBrand() : null;
    }

    public static String getAppKey() {
        return config != null ? config.getAppKey() : null;
    }

    /**
     * The context argument is not read; the channel comes only from the config.
     */
    public static String getChannel(Context context) {
        return config != null ? config.getChannel() : null;
    }

    public static String getDeviceId(Context context) {
        // Fallback chain: the config's id if non-empty, else the OAID from prepareStore, else
        // ANDROID_ID, else null when context is null; e.g. config id null and oaid "abc" return
        // "abc".
        if (config != null && !TextUtils.isEmpty(config.getDeviceId())) {
            return config.getDeviceId();
        }
        if (!TextUtils.isEmpty(store.getOaid())) {
            return store.getOaid();
        }
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserAgent() {
        return config != null ? config.getUserAgent() : null;
    }

    public static String getHost() {
        return config != null ? config.getApiHost() : null;
    }

    public static String getRegion() {
        return config != null ? config.getRegion() : null;
    }

    public static String getProjectId() {
        return config != null ? config.getAppId() : null;
    }

    public static int getUploadInterval() {
        return config != null ? config.getMinDuration() : 0;
    }

    public static JSONObject getExtras() {
        // Always a new JSONObject, empty when there is no config or the config has no extras.
        return config == null || config.getExtras() == null ? new JSONObject() : new JSONObject(config.getExtras());
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static void trackEvent(String name, JSONObject properties) {
        // Events go to whichever ConfigProvider is registered; with none registered the event is
        // dropped without notice.
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        if (provider != null) {
            provider.trackEvent(name, properties);
        }
    }

    public static void setPendingTag(String tag) {
        pendingTag = tag;
    }

    public static void prepareStore(String oaid) {
        store.oaid = oaid;
    }

    public static Store getStore() {
        return store;
    }

    public static ServerConfig getServerConfig() {
        // A new ServerConfig on each call; it holds no state and reads config live.
        return new ServerConfig();
    }

    /** The device's ids and the store that installed the app. */
    public static class Store {
        private String oaid;

        public String getOaid() {
            return oaid;
        }

        public String getName() {
            // Asks the PackageManager for the installer's package; null before any app is set, and
            // the platform may return null when the installer is unknown.
            return application == null ? null
                    : application.getPackageManager().getInstallerPackageName(application.getPackageName());
        }
    }

    /** The report server's settings, from the config. */
    public static class ServerConfig {
        public String getSecretKey() {
            return config != null ? config.getClientSecret() : null;
        }

        public String getTrackUrl() {
            return config != null ? config.getReportUrl() : null;
        }

        public String getProcessName() {
            // Application.getProcessName exists only from API 28, so older devices get null.
            return Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        }
    }
}
