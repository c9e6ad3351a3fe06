/*
 * Eagerly created singleton reachable under two names; it keeps the Application given to
 * setApplication and one Config whose getters read it. Only getApplication and getAppName depend
 * on that Application.
 */
package unnamed;

import android.app.Application;

/**
 * The host's build values (PlayerKeys reads them) and the SDK's Application. This build gives no values:
 * strings are empty and numbers 0; the Application is the one the SDK was started with.
 */
public final class ApiProvider {
    /**
     * Built when the class loads, so getInstance and getSdk never return null and always return
     * this one object.
     */
    private static final ApiProvider instance = new ApiProvider();
    /**
     * Config is an inner class reading this provider's application field at call time, so a Config
     * fetched before setApplication still sees the Application set later.
     */
    private final Config config = new Config();
    /**
     * Null until setApplication runs; a later call replaces it.
     */
    private Application application;

    /**
     * Private, so no second provider can exist outside this class.
     */
    private ApiProvider() {
    }

    public static ApiProvider getInstance() {
        return instance;
    }

    public static ApiProvider getSdk() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Package-private, so only code in this package can set it.
     */
    void setApplication(Application application) {
        this.application = application;
    }

    /** The build values, one getter each. */
    public final class Config {
        /**
         * Returns null before setApplication.
         */
        public Application getApplication() { return application; }
        /**
         * Empty string while no Application is set; otherwise the label from the app's
         * ApplicationInfo, turned into a String by String.valueOf.
         */
        public String getAppName() { return application == null ? "" : String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager())); }
        /**
         * From here on the values are constants and do not change when setApplication runs.
         */
        public int getConfig10() { return 0; }
        public String getConfig11() { return ""; }
        public String getConfig12() { return ""; }
        public String getConfig13() { return ""; }
        public String getConfig14() { return ""; }
        public String getConfig15() { return ""; }
        public String getConfig16() { return ""; }
        public String getConfig17() { return ""; }
        public String getConfig18() { return ""; }
        public String getConfig19() { return ""; }
        public String getConfig20() { return ""; }
        public String getConfig21() { return ""; }
        public String getConfig22() { return ""; }
        public String getConfig23() { return ""; }
        public String getConfig24() { return ""; }
        public String getConfig25() { return ""; }
        public String getConfig26() { return ""; }
        public String getConfig27() { return ""; }
        public String getConfig28() { return ""; }
        public String getConfig29() { return ""; }
        public String getConfig30() { return ""; }
        public String getConfig31() { return ""; }
        public String getConfig32() { return ""; }
        public String getConfig33() { return ""; }
        public String getConfig34() { return ""; }
        public String getConfig35() { return ""; }
        public String getConfig36() { return ""; }
        /**
         * The only long value; getConfig10, getConfig45, getConfig69 and getKeyCode give int 0.
         */
        public long getConfig37() { return 0L; }
        public String getConfig38() { return ""; }
        public String getConfig39() { return ""; }
        public String getConfig40() { return ""; }
        public String getConfig41() { return ""; }
        public String getConfig42() { return ""; }
        public String getConfig43() { return ""; }
        public String getConfig44() { return ""; }
        public int getConfig45() { return 0; }
        public String getConfig46() { return ""; }
        public String getConfig47() { return ""; }
        public String getConfig48() { return ""; }
        public String getConfig49() { return ""; }
        public String getConfig50() { return ""; }
        public String getConfig51() { return ""; }
        public String getConfig52() { return ""; }
        public String getConfig53() { return ""; }
        public String getConfig54() { return ""; }
        public String getConfig55() { return ""; }
        public String getConfig56() { return ""; }
        public String getConfig57() { return ""; }
        public String getConfig58() { return ""; }
        public String getConfig59() { return ""; }
        public String getConfig60() { return ""; }
        public String getConfig61() { return ""; }
        public String getConfig62() { return ""; }
        public String getConfig63() { return ""; }
        public String getConfig64() { return ""; }
        public String getConfig65() { return ""; }
        public String getConfig66() { return ""; }
        public String getConfig67() { return ""; }
        public String getConfig68() { return ""; }
        public int getConfig69() { return 0; }
        public String getConfig70() { return ""; }
        public String getConfig71() { return ""; }
        public String getKeyName() { return ""; }
        public int getKeyCode() { return 0; }
    }
}
