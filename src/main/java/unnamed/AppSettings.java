/*
 * Reads a debug value from private SharedPreferences on every call, so a value written elsewhere
 * is seen at once without a reload.
 */
package unnamed;

import android.content.Context;

/**
 * 调试时手动设置的渠道 (未设置时为 "")
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();
    private static final String STORE = "app_settings";
    private static final String KEY_VALUE = "value";

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public String getValue() {
        // Needs AppContext to have an Application; an unset key gives the empty string.
        return AppContext.getApplication().getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(KEY_VALUE, "");
    }
}
