/*
 * The contract an app implements to feed the SDK its identity, device ids, credentials, links,
 * limits and display texts. Callers only read through these getters. Nothing here fixes when a
 * value may change, or whether a String may be null, so each implementation decides that.
 */
package unnamed;

import android.app.Application;

/** What the app tells about itself (name, version, channel, ids, addresses and texts); AppInfoProvider answers it. */
public interface AppInfoSource {
    String getAppName();

    String getAppVersion();

    /**
     * An int kept beside the String version, so versions can be compared as numbers.
     */
    int getAppVersionCode();

    String getChannel();

    int getIconRes();

    Application getApplication();

    String getDeviceId();

    String getOaid();

    String getUmengChannel();

    String getUserId();

    String getToken();

    String getSecret();

    String getDefaultChannel();

    String getAppKey();

    int getThemeRes();

    String getPrivacyUrl();

    String getUserAgreementUrl();

    String getServerUrl();

    String getLogUrl();

    String getExtraText06();

    String getExtraText18();

    String getExtraText17();

    /**
     * A long, so an interval larger than the int range still fits.
     */
    long getRefreshIntervalMs();

    int getMaxAdCount();

    /**
     * A boxed Float, so an implementation may return null, and callers must check for null before
     * unboxing.
     */
    Float getRatio();

    String getExtraText25();

    String getExtraText26();

    String getExtraText27();

    String getExtraText28();

    String getExtraText29();

    String getExtraText07();

    String getExtraText03();

    String getExtraText10();

    String getExtraText40();

    String getFallbackText();

    String getExtraText08();

    String getExtraText31();

    String getExtraText39();

    String getExtraText19();

    String getExtraText16();

    String getExtraText41();

    String getExtraText13();

    String getExtraText09();

    String getExtraText05();

    String getExtraText02();

    String getExtraText30();

    String getExtraText38();

    String getExtraText11();

    String getExtraText14();

    String getExtraText01();

    /**
     * Returned as a path string, not a File.
     */
    String getCacheDir();

    String getExtraText34();

    String getExtraText21();

    String getFallbackTitle();

    String getExtraText36();

    String getExtraText37();

    String getExtraText35();

    String getExtraText12();

    String getExtraText24();

    String getExtraText15();

    String getExtraText33();

    String getExtraText23();

    String getExtraText20();

    String getExtraText22();

    String getExtraText32();

    String getFallbackIcon();

    String getExtraText04();
}
