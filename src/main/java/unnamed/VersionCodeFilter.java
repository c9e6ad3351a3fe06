/*
 * Passes an AdRequest only when its version code is higher than the installed app's; a forced
 * request then always passes, and any other passes unless its code, as a string, is in the ignored
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionCodeFilter extends ConditionChecker {
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    @Override
    public boolean check(AdRequest update) throws Exception {
        int versionCode = getVersionCode(ActivityTracker.getInstance().getContext());
        boolean pass = update.getVersionCode() > versionCode;
        if (!pass) return false;
        if (update.isForceUpdate()) return true;
        // With version 10 installed, a non-forced request for 12 fails if the ignored list holds
        // "12" and passes otherwise.
        return !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(update.getVersionCode()));
    }
}
