package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionCodeFilter extends ConditionChecker {
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    @Override
    public boolean check(UpdateInfo adInfo) throws Exception {
        int versionCode = getVersionCode(ActivityTracker.getInstance().getContext());
        boolean pass = adInfo.getVersionCode() > versionCode;
        if (!pass) return false;
        if (adInfo.isForceUpdate()) return true;
        return !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(adInfo.getVersionCode()));
    }
}
