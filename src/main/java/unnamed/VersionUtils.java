/*
 * Reads the app's version name from PackageManager and splits it with a decoded separator into
 * major, minor and patch integers, caching each in a static field after its first successful
 * parse. getFullVersion joins major and minor with a decoded separator and keeps the result for
 * the life of the process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {
    private static String fullVersion;
    /**
     * -1 marks a part not yet parsed; a name with too few parts leaves it at -1, so parsing is
     * retried on each call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String versionName;

    /**
     * 获取由主版本号和次版本号组成的版本字符串
     */
    public static String getFullVersion(Context context) {
        if (null == fullVersion || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context)+ StringDecoder.decode(new byte[]{},new byte[]{})+getMinorVersion(context);


        }

        return fullVersion;
    }
    public static int getPatchVersion(Context context) {
        if (-1 == patchVersion){
            // Integer.parseInt throws NumberFormatException for a non-numeric part, and nothing
            // catches it here.
            String[] strings = getVersionName(context).split(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (strings.length>=3){
                patchVersion = Integer.parseInt(strings[2]) ;
            }


        }

        return patchVersion;
    }


    public static String getVersionName(Context context) {
        // A failed lookup leaves versionName null, so later calls try again while returning "".
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }

    private static int getMinorVersion(Context context) {
        if (-1 == minorVersion){
            String[] strings = getVersionName(context).split(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (strings.length>=2){
                minorVersion = Integer.parseInt(strings[1]) ;
            }

        }

        return minorVersion;
    }

    private static int getMajorVersion(Context context) {
        if (-1 == majorVersion){
            String[] strings = getVersionName(context).split(StringDecoder.decode(new byte[]{},new byte[]{}));
            // An empty name splits into one empty part, so it passes this check and parseInt("")
            // throws.
            if (strings.length!=0){
                majorVersion = Integer.parseInt(strings[0]) ;
            }


        }
        return majorVersion;
    }
}
