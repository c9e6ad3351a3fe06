/*
 * Runs the app's startup sequence as a single process-wide instance, wiring analytics, Umeng crash
 * reporting, logging and the two component SDKs held by ComponentManager. initApp does the early
 * setup; init then keeps the launch options that later SDK calls receive and pre-initialises the
 * components. The analytics chain in initAnalytics runs only once the consent flag is stored,
 * either during init or later through enableDataCollection, and the static initialized flag stops
 * that chain from running twice. The callback field must be set by init before any code that
 * writes its target activity runs.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer2 {

    /**
     * Reads the holder's instance while this class initialises, so the constructor runs on first
     * use and AppSystemUtils must already return the Application at that moment.
     */
    private static final AppInitializer2 instance = SingletonHolder.getInstance();
    private final Application application;
    /**
     * Set by init; initComponents and trackLaunch both write MainActivity into it before handing
     * it to the SDKs, so neither may run before init.
     */
    private LaunchOptions callback;
    /**
     * Static, so the guard lasts for the whole process; it is set in init when consent was already
     * stored, or in enableDataCollection.
     */
    private static boolean initialized = false;

    private AppInitializer2() {
        this.application = AppSystemUtils.getApplication();
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(DebugFlags.isDebug());
        // Only pre-initialises Umeng here; the full UMConfigure.init with the same metadata key
        // happens later in initCrashReporting.
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The channel is a String, so String.valueOf passes the text "null" instead of a null
        // reference when no channel resolves.
        String channel = String.valueOf(ChannelResolver.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static AppInitializer2 getInstance() {
        return instance;
    }

    private void initComponents() {
        // Only debug builds may override the provider key, and only with a non-empty value.
        if (DebugFlags.isDebug()) {
            String providerKey = DeviceParams.getProviderKey();
            if (!TextUtils.isEmpty(providerKey)) {
                ComponentManager.Companion.getInstance().getPrimarySdk().setProviderKey(providerKey);
            }

        }
        // Setup with true belongs to the pre-init phase; trackLaunch repeats setup with false
        // before the full init calls.
        ComponentManager.Companion.getInstance().getPrimarySdk().setup(application, true);
        ComponentManager.Companion.getInstance().getSecondarySdk().setup(application, true);
        OptionSet defaultOptions = new OptionSet();
        defaultOptions.enableCoreOptions();
        callback.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getPrimarySdk().preInit(application, callback);
        ComponentManager.Companion.getInstance().getSecondarySdk().preInit(application, callback);
        ComponentManager.Companion.getInstance().getLifecycleService().attach(application);
    }

    private void initAnalytics() {
        trackLaunch();
        initCrashReporting();
        // A return launch is reported only when an activation id exists and the stored state has
        // not expired.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getChannelService().getActivationId()) && !AppPrefs.getInstance().isExpired()) {
            ComponentManager.Companion.getInstance().getLaunchService().reportReturnLaunch();
        }
        ComponentManager.Companion.getInstance().getLaunchService().openApp();
        ComponentManager.Companion.getInstance().getStartupService().start();
        // The analytics identity is identityKey, a decoded separator, then the device identifier;
        // enableDataCollection builds the same string.
        String uniqueId = DeviceParams.getDeviceIdentifier(AppSystemUtils.getApplication());
        StringBuilder identifier = new StringBuilder();
        identifier.append(PlayerKeys.identityKey);
        identifier.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        identifier.append(uniqueId);
        SensorsDataAPI.sharedInstance().identify(identifier.toString());
        try {
            JSONObject uniqueIdPros = new JSONObject();
            if (!TextUtils.isEmpty(uniqueId)) {
                // Safe because the empty check above guarantees at least one character; for an id
                // ending in "F" the stored letter is 'f'.
                char lastLetter = Character.toLowerCase(uniqueId.charAt(uniqueId.length() - 1));
                int letterCode = ConfigChecker.charChecksum(lastLetter);
                int hashCode = ConfigChecker.stringChecksum(uniqueId);
                uniqueIdPros.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastLetter);
                uniqueIdPros.put(StringDecoder.decode(new byte[]{}, new byte[]{}), letterCode);
                uniqueIdPros.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashCode);
            }
            uniqueIdPros.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // Any JSON or profile failure is swallowed so that consent initialisation below still
            // runs.
            SensorsAnalyticsHelper.sendProfile(uniqueIdPros, true);
        } catch (Exception ignore) {
        }
        ComponentManager.Companion.getInstance().getConsentService().init(application);
        new OverScroller(AppSystemUtils.getApplication());
    }

    private void initLogger() {
        LogFactory factory = LogFactory.getInstance()
                .setFlag(false)
                .setDepth(0)
                .setLimit(7)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        // Validation returns the debug flag, so release builds record nothing through this
        // adapter.
        LogFacade.addAdapter(new DefaultLogger(factory) {
            @Override
            public boolean validate(int priority, @Nullable String tag) {// 决定是否需要记录
                return DebugFlags.isDebug();
            }
        });
    }

    private void startServices() {
        ComponentManager.Companion.getInstance().getTaskService().start();
    }


    private void initCrashReporting() {
        String channel = String.valueOf(ChannelResolver.getChannel(AppSystemUtils.getApplication()));
        final String buildNumber = Integer.toString(AppUtils4.getVersionCode(AppSystemUtils.getApplication(), AppSystemUtils.getApplication().getPackageName()));
        String versionName = AppUtils4.getVersionName(AppSystemUtils.getApplication(), AppSystemUtils.getApplication().getPackageName());
        // Debug builds use the stored config number; release builds always report
        // PlayerKeys.defaultVersion, which also feeds the crash callback and VersionTracker.
        final String umConfig = Integer.toString(DebugFlags.isDebug() ? AppPrefs.getInstance().getConfigInt() : PlayerKeys.defaultVersion);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppSystemUtils.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, PlayerKeys.pushSecret);
        UMCrash.setAppVersion(versionName, umConfig, buildNumber);
        // The callback captures umConfig, so every crash report carries a decoded prefix followed
        // by that same config string.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder result = new StringBuilder();
                result.append(deviceInfo);
                result.append(umConfig);
                return result.toString();
            }
        });
        VersionTracker.getInstance().setVersionInfo(channel, versionName, umConfig);
    }

    private void trackLaunch() {
        String mapChannel = ComponentManager.Companion.getInstance().getChannelService().getMappedChannel();
        // The mapped channel wins when non-empty; with an empty mapping the launch event carries
        // the resolver's channel instead.
        String channelId = !TextUtils.isEmpty(mapChannel) ? mapChannel : ChannelResolver.getChannel(AppSystemUtils.getApplication());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Second SDK phase: setup with false, then full init with the same callback used for
        // preInit in initComponents.
        ComponentManager.Companion.getInstance().getPrimarySdk().setup(application, false);
        ComponentManager.Companion.getInstance().getSecondarySdk().setup(application, false);
        callback.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getPrimarySdk().init(application, callback);
        ComponentManager.Companion.getInstance().getSecondarySdk().init(application, callback);
        ComponentManager.Companion.getInstance().getReportService().init(AppSystemUtils.getApplication());
        // Runs last, after both SDKs and the report service are initialised.
        notifyStartup();
    }

    public void init(LaunchOptions options) {
        callback = options;
        ComponentManager.Companion.getInstance().getLaunchService().openApp();
        DensityUtil.setup(application);
        SensorsAnalyticsHelper.initSensors(application);
        // The config refresh is posted back to the main thread while store clearing stays on the
        // background thread; neither is ordered against the rest of init.
        ThreadUtils2.runInBackground(() -> {
            ThreadUtils2.runOnMainThread(() -> ComponentManager.Companion.getInstance().getChannelService().refreshConfig());
            PrefsHelper.clearAllStores();
        });
        initComponents();
        try {
            // Super properties attach to every later event, but are registered only when the
            // primary SDK reports a non-empty version name.
            int versionCode = ComponentManager.Companion.getInstance().getPrimarySdk().getSDKVersionCode();
            String versionName = ComponentManager.Companion.getInstance().getPrimarySdk().getSDKVersionName();
            if (!TextUtils.isEmpty(versionName)) {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName);
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            }
        } catch (JSONException ignore) {
        }
        // Consent stored by an earlier run lets analytics start at once; otherwise it waits for
        // enableDataCollection.
        if (AppPrefs.getInstance().isStoredFlagSet()) {
            initialized = true;
            initAnalytics();
        }
        // Task services start whether or not analytics was enabled.
        startServices();
    }

    public void enableDataCollection() {
        // Returns early if init already started analytics from the stored flag, so the flag is
        // persisted and initAnalytics runs at most once.
        if (initialized) return;
        initialized = true;
        AppPrefs.getInstance().enableFlag();
        initAnalytics();
        // Collection is enabled only after initAnalytics, then the identity is set again for the
        // now active collector.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        String identifier = PlayerKeys.identityKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceParams.getDeviceIdentifier(AppSystemUtils.getApplication());
        SensorsDataAPI.sharedInstance().identify(identifier);
    }


    public void notifyStartup() {
        ComponentManager.Companion.getInstance().getLifecycleService().notifyStartup();
    }

    /**
     * Sets up cache, downloader, Umeng pre-init, logger and lifecycle callbacks, none of which
     * depend on the launch options.
     */
    public void initApp() {
        MmkvCache.getInstance().initMmkv();
        FileDownloader.setup(application);
        initUmeng();
        initLogger();
        AppLifecycleWatcher.getInstance().registerLifecycleCallbacks(application);
    }

    /**
     * Holder whose static field creates the one instance; the outer class's own static field reads
     * it during class initialisation.
     */
    public static class SingletonHolder {
        private static final AppInitializer2 instance = new AppInitializer2();

        private SingletonHolder() {}

        public static AppInitializer2 getInstance() {
            return instance;
        }
    }
}
