/*
 * Static facade over IMEIProvider: each method looks up a provider for the given context and
 * forwards one query to it. When no provider is available, the string and list getters return null
 * and the boolean checks return false. getFirstId and getThirdId get their provider through
 * obtain(), while every other method uses getInstance().
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class DeviceIdHelper {

    /**
     * Looked up through obtain() rather than getInstance(), as getThirdId also is.
     */
    public static String getFirstId(Context context) {
        IMEIProvider shredder = IMEIProvider.obtain(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getFirstId();
    }

    public static String getSecondId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getSecondId();
    }

    public static String getThirdId(Context context) {
        IMEIProvider shredder = IMEIProvider.obtain(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getThirdId();
    }

    /**
     * False either when no provider exists or when the provider reports that a listed permission
     * is missing.
     */
    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return false;
        }
        return shredder.hasAllPermissions(permissions);
    }

    public static String getFourthId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getFourthId();
    }

    public static String getFifthId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getFifthId();
    }

    /**
     * The instance is fetched only to gate the call: the answer itself comes from the static
     * IMEIProvider.isSupported(), not from that instance.
     */
    public static boolean isSupported(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return false;
        }
        return IMEIProvider.isSupported();
    }

    public static String getSixthId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getSixthId();
    }

    public static String getSeventhId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getSeventhId();
    }

    public static String getEighthId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getEighthId();
    }

    public static String getNinthId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getNinthId();
    }

    public static String getTenthId(Context context) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getTenthId();
    }

    /**
     * Returns the provider's list unchanged; the raw List type leaves element types unchecked for
     * callers.
     */
    public static List getTagList(Context context, List<String> tags) {
        IMEIProvider shredder = IMEIProvider.getInstance(context);
        if (null == shredder) {
            return null;
        }
        return shredder.getTagList(tags);
    }
}
