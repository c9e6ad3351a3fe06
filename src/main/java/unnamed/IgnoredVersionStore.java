/*
 * Stores the version codes the user chose to skip as one string under "ignoreVersions" in the
 * private "update_preference" SharedPreferences file. addIgnoredVersion reads the list through
 * getIgnoredVersions, appends the new code and writes back List.toString() output, which
 * getIgnoredVersions parses by stripping the brackets and splitting on commas.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {

    private static final String PREFERENCE_NAME = "update_preference";

    public static void addIgnoredVersion(int previousVersionCode) {

        List<String> ignoredVersions = IgnoredVersionStore.getIgnoredVersions();
        // Duplicates are skipped, so storage is written only for a new code: with "[3, 5]" stored,
        // adding 5 changes nothing, while adding 7 stores "[3, 5, 7]".
        if (!ignoredVersions.contains(String.valueOf(previousVersionCode))) {
            ignoredVersions.add(String.valueOf(previousVersionCode));
            IgnoredVersionStore.getPreferences().edit()
                .putString("ignoreVersions", ignoredVersions.toString()).apply();
        }
    }

    private static SharedPreferences getPreferences() {
        // Requires ActivityTracker to already hold a Context; each call looks up the preferences
        // again.
        return ActivityTracker.getInstance().getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getIgnoredVersions() {
        List<String> ignoredVersions;
        String versions = getPreferences().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(versions)) {
            ignoredVersions = new ArrayList<>();
        } else {
            versions = versions.replace("[", "").replace("]", "");
            // List.toString() separates entries with ", "
            String[] versionArray = versions.split(",\\s*");
            ignoredVersions = new ArrayList<>(Arrays.asList(versionArray));
        }
        return ignoredVersions;
    }
}
