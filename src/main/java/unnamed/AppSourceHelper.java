/*
 * Reads channel information embedded in the installed APK file. Every public entry point resolves
 * the APK path from ApplicationInfo.sourceDir, returns null or the default when that path is null
 * or empty, and otherwise hands a File for it to ChannelReader. One path yields a RequestHeaders
 * object whose URL serves as the channel; the other yields a string map that is queried by key.
 * getChannel delegates to getChannelOrDefault with a null default, and getMetaData delegates to
 * getMetaDataMap. Each call reads the file again, since nothing is cached between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class AppSourceHelper {

    /**
     * Private constructor, because only static helpers are offered.
     */
    private AppSourceHelper() {
    }

    /**
     * 获取渠道号
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startTs = System.currentTimeMillis();
        // Passes null as the default, so the result is null whenever no channel info can be read
        // from the APK.
        String returnStr = getChannelOrDefault(context, null);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return returnStr;
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long startTs = System.currentTimeMillis();
        // Any Throwable from reading ApplicationInfo is caught and turned into null, so callers
        // see a missing path rather than an exception.
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) return null;
            return applicationInfo.sourceDir;
        } catch (Throwable e) {
            return null;
        } finally {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static @Nullable String getMetaData(@NonNull Context context, @NonNull String key) {
        long startTs = System.currentTimeMillis();
        Map<String, String> data = getMetaDataMap(context);
        // Null when the APK path or the parsed map is missing; otherwise the map's value for key,
        // which is also null when the key is absent.
        if (data == null) {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return null;
        }
        String returnStr = data.get(key);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return returnStr;
    }

    @Nullable
    public static RequestHeaders getApkInfo(@NonNull Context context) {
        long startTs = System.currentTimeMillis();
        final String apkPath = getApkPath(context);
        // TextUtils.isEmpty covers both a null and an empty path, so no File is built for either.
        if (TextUtils.isEmpty(apkPath)) {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return null;
        }
        // Whatever ChannelReader returns is passed through; a null here makes getChannelOrDefault
        // fall back to its default.
        RequestHeaders requestHeaders = ChannelReader.readChannelInfo(new File(apkPath));
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return requestHeaders;
    }

    @Nullable
    public static Map<String, String> getMetaDataMap(@NonNull Context context) {
        long startTs = System.currentTimeMillis();
        final String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return null;
        }
        // The APK file is parsed again on every call.
        Map<String, String> returnMap = ChannelReader.parseChannelMap(new File(apkPath));
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return returnMap;
    }

    public static @Nullable String getChannelOrDefault(@NonNull Context context, @NonNull String defaultVal) {
        long startTs = System.currentTimeMillis();
        // defaultVal is returned only when no RequestHeaders could be read; if headers exist but
        // getUrl() gives null, null is returned instead of the default.
        final RequestHeaders apkInfo = getApkInfo(context);
        if (apkInfo == null) {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return defaultVal;
        }
        String returnStr = apkInfo.getUrl();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1715329324095L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return returnStr;
    }

}
