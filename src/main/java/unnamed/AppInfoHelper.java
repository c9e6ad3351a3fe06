/*
 * Reads the app's display label from the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 应用信息: 应用名
 */
public final class AppInfoHelper {

    private AppInfoHelper() {
    }

    public static String getAppInfo(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // A null ApplicationInfo and a null label both end in the empty string, so this never
        // returns null.
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
