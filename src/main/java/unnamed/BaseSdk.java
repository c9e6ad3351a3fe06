package unnamed;

import android.app.Application;

/**
 * The SDK's start (the base of AdSdk): setup keeps the Application, init builds the config from the app's
 * LaunchOptions, hands both to SdkCore and starts the SDK's components, ad networks, config loads and reports.
 */
public abstract class BaseSdk {
    private static final int SDK_VERSION_CODE = 30042;

    private String providerKey;
    private boolean started;

    public void setup(Application application, boolean preInit) {
        SdkCore.setApplication(application);
    }

    public void preInit(Application application, LaunchOptions options) {
        setup(application, true);
    }

    public void init(Application application, LaunchOptions options) {
        if (started) {
            return;
        }
        started = true;
        setup(application, false);
        AdConfig4 config = AdSdkConfigProvider.getInstance().getSdkConfig(options);
        SdkCore.init(application, config);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(config));
        ClassMappingRegistrar.registerAll();
        ClassMappingRegistry.registerAll();
        ComponentRegistry.initAll(application);
        TokenManager.init(application);
        DeviceIdManager.getInstance(application).requestOaid(application, null);
        AdPositionManager.getInstance().init(application);
        new AdCacheSubscriber().register2();
        AdConfigManager2.getInstance().init();
        AdConfigSource.getInstance(config);
        AdConfigManager2.getInstance().loadConfig();
        PreLoadManager.getInstance().startPreload();
        AdConfigManager2.getInstance().checkStartupRefresh();
        AdTimerReporter.scheduleReports();
    }

    public void setProviderKey(String providerKey) {
        this.providerKey = providerKey;
    }

    public int getSDKVersionCode() {
        return SDK_VERSION_CODE;
    }

    public String getSDKVersionName() {
        int code = SDK_VERSION_CODE;
        return code / 10000 + "." + code / 100 % 100 + "." + code % 100;
    }
}
