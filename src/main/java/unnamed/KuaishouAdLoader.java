/*
 * performRequest takes the first entry of a config list as the app id, and logs and stops when
 * there is none. Otherwise it starts KsAdSDK with that id, the config's app name, notifications on
 * and the SDK's debug flag. Only a true result from KsAdSDK.init marks the loader as granted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * The Kuaishou ad platform: starts the Kuaishou SDK with the app id of the config, as GdtSdkInitializer
 * does for GDT (KuaishouSourceInitializer registers it).
 */
public class KuaishouAdLoader extends BasePrivacyManager {
    private String appId;

    @Override
    public String resolveCategory() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void performRequest(Context context, AdConfig4 config) {
        List<String> appIds = config.getListByKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (appIds != null && appIds.size() > 0) {
            // A null or empty list leaves appId as an earlier call set it, if any.
            appId = appIds.get(0);
        }
        if (TextUtils.isEmpty(appId)) {
            Logger2.error(null, resolveCategory());
            return;
        }
        SdkConfig sdkConfig = new SdkConfig.Builder().appId(appId).appName(config.getAppName())
                .showNotification(true).debug(SdkCore.isDebugBuild()).build();
        if (KsAdSDK.init(context, sdkConfig)) {
            setGranted();
        }
    }

    public String getAppId() {
        return appId;
    }
}
