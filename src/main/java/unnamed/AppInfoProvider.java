/*
 * Supplies the app-level settings an AppInfoSource consumer reads, as fixed values rather than
 * anything looked up from the running app. Strings such as names, ids, keys and URLs come from
 * StringDecoder.decode applied to byte arrays at each call. Numbers come from constants, and the
 * icon and theme from resource ids. The only state is the Application passed to the constructor.
 * Most numbered extra-text getters return an empty string, while the three fallback getters and
 * getRatio return null, so callers must tell those two kinds of answer apart.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.main.R;

public class AppInfoProvider implements AppInfoSource {

    /**
     * Set once by the constructor and handed back unchanged by getApplication; no null check is
     * made, so a null argument comes straight back.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getAppVersionCode() {
        // Version code is the compile-time ConfigConstants.BUILD_CODE, not a value read from the
        // installed package.
        return ConfigConstants.BUILD_CODE;
    }

    @Override
    public String getChannel() {
        // Reads the channel from the app's manifest meta-data through MetaDataUtils, using a key
        // decoded on each call, so the result follows whatever the manifest declares.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getIconRes() {
        // Icon is a fixed mipmap resource id from this module's R class.
        return R.mipmap.business_app_icon;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOaid() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUmengChannel() {
        // The same value is decoded twice, once for this test and again for the return;
        // TextUtils.isEmpty treats null and "" alike, and either sends the call to
        // getDefaultChannel.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getDefaultChannel();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getThemeRes() {
        // Theme is the AppCompat light theme with dark action bar, given as a resource id.
        return R.style.Theme_AppCompat_Light_DarkActionBar;
    }

    @Override
    public String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgreementUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLogUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getExtraText06() {
        // Extra-text getters answer with an empty string, not null, unlike the fallback getters
        // below.
        return "";
    }

    @Override
    public String getExtraText18() {
        return "";
    }

    @Override
    public String getExtraText17() {
        return "";
    }

    @Override
    public long getRefreshIntervalMs() {
        // 10 * 60 * 1000 = 600000 ms, ten minutes; the product fits in int before it widens to
        // long.
        return 10 * 60 * 1000;
    }

    @Override
    public int getMaxAdCount() {
        // Fixed upper count of 100 handed to whoever reads this setting.
        return 100;
    }

    @Override
    public Float getRatio() {
        // Boxed Float that is null here; a caller unboxing it to float would throw
        // NullPointerException.
        return null;
    }

    @Override
    public String getExtraText25() {
        return "";
    }

    @Override
    public String getExtraText26() {
        return "";
    }

    @Override
    public String getExtraText27() {
        return "";
    }

    @Override
    public String getExtraText28() {
        return "";
    }

    @Override
    public String getExtraText29() {
        return "";
    }

    @Override
    public String getExtraText07() {
        return "";
    }

    @Override
    public String getExtraText03() {
        return "";
    }

    @Override
    public String getExtraText10() {
        return "";
    }

    @Override
    public String getExtraText40() {
        return "";
    }

    @Override
    public String getFallbackText() {
        // Fallback text is null, so callers need their own default rather than an empty string.
        return null;
    }

    @Override
    public String getExtraText08() {
        return "";
    }

    @Override
    public String getExtraText31() {
        return "";
    }

    @Override
    public String getExtraText39() {
        return "";
    }

    @Override
    public String getExtraText19() {
        return "";
    }

    @Override
    public String getExtraText16() {
        return "";
    }

    @Override
    public String getExtraText41() {
        return "";
    }

    @Override
    public String getExtraText13() {
        return "";
    }

    @Override
    public String getExtraText09() {
        return "";
    }

    @Override
    public String getExtraText05() {
        return "";
    }

    @Override
    public String getExtraText02() {
        return "";
    }

    @Override
    public String getExtraText30() {
        return "";
    }

    @Override
    public String getExtraText38() {
        return "";
    }

    @Override
    public String getExtraText11() {
        return "";
    }

    @Override
    public String getExtraText14() {
        return "";
    }

    @Override
    public String getExtraText01() {
        return "";
    }

    @Override
    public String getCacheDir() {
        // Cache directory is a decoded string path, not a directory taken from the Application
        // context.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getExtraText34() {
        return "";
    }

    @Override
    public String getExtraText21() {
        return "";
    }

    @Override
    public String getFallbackTitle() {
        // Fallback title is null, the same as the other fallback getters.
        return null;
    }

    @Override
    public String getExtraText36() {
        return "";
    }

    @Override
    public String getExtraText37() {
        return "";
    }

    @Override
    public String getExtraText35() {
        return "";
    }

    @Override
    public String getExtraText12() {
        return "";
    }

    @Override
    public String getExtraText24() {
        return "";
    }

    @Override
    public String getExtraText15() {
        return "";
    }

    @Override
    public String getExtraText33() {
        return "";
    }

    @Override
    public String getExtraText23() {
        return "";
    }

    @Override
    public String getExtraText20() {
        return "";
    }

    @Override
    public String getExtraText22() {
        return "";
    }

    @Override
    public String getExtraText32() {
        return "";
    }

    @Override
    public String getFallbackIcon() {
        // Fallback icon is null as well, so all three fallback getters give no value.
        return null;
    }

    @Override
    public String getExtraText04() {
        // Last extra-text getter, again an empty string like its siblings.
        return "";
    }
}
