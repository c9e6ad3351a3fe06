// Stand-in for the closed vendor device-identifier SDK that DeviceIdHelper reads (no registry serves it): this
// device has no vendor identifier channel, so it supports none and hands out no identifier and no tag; the
// permission check is the real one, against the app's granted permissions.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class IMEIProvider {
    private static IMEIProvider instance;

    private final Context context;

    private IMEIProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IMEIProvider getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new IMEIProvider(context);
        }
        return instance;
    }

    public static IMEIProvider obtain(Context context) {
        return getInstance(context);
    }

    public static boolean isSupported() {
        return false;
    }

    public boolean hasAllPermissions(List<String> permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public List<String> getTagList(List<String> tags) {
        return new ArrayList<>();
    }

    public String getFirstId() {
        return null;
    }

    public String getSecondId() {
        return null;
    }

    public String getThirdId() {
        return null;
    }

    public String getFourthId() {
        return null;
    }

    public String getFifthId() {
        return null;
    }

    public String getSixthId() {
        return null;
    }

    public String getSeventhId() {
        return null;
    }

    public String getEighthId() {
        return null;
    }

    public String getNinthId() {
        return null;
    }

    public String getTenthId() {
        return null;
    }
}
