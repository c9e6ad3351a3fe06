/*
 * Reads channel data stored inside the installed APK file. The file path comes from the
 * application's sourceDir, and ChannelReader parses that file either into a key-value map or into
 * a RequestHeaders object. Each public method returns null, or the caller's default, when the path
 * cannot be found or parsing yields nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannels
{
  private ApkChannels() {}
  
  @Nullable
  public static String getApkMeta(@NonNull Context paramContext, @NonNull String paramString)
  {
    Map<String, String> extras = getApkExtras(paramContext);
    if (extras == null) {
      return null;
    }
    return extras.get(paramString);
  }
  
  @Nullable
  private static String getApkPath(@NonNull Context paramContext)
  {
    String sourceDir = null;
    // Any Throwable thrown while reading ApplicationInfo is swallowed here, so callers get null
    // instead of an exception.
    try
    {
      ApplicationInfo applicationInfo = paramContext.getApplicationInfo();
      if (applicationInfo == null) {
        return null;
      }
      sourceDir = applicationInfo.sourceDir;
    }
    catch (Throwable ignored) {}
    return sourceDir;
  }
  
  @Nullable
  public static Map<String, String> getApkExtras(@NonNull Context paramContext)
  {
    String apkPath = getApkPath(paramContext);
    // A null or empty path stops here, so ChannelReader is never given a File built from an empty
    // path.
    if (TextUtils.isEmpty(apkPath)) {
      return null;
    }
    return ChannelReader.parseChannelMap(new File(apkPath));
  }
  
  @Nullable
  public static String getChannelName(@NonNull Context paramContext)
  {
    // Passes null as the default, so a missing APK info gives null.
    return getChannelOrDefault(paramContext, null);
  }
  
  @Nullable
  public static RequestHeaders getApkInfo(@NonNull Context paramContext)
  {
    String apkPath = getApkPath(paramContext);
    if (TextUtils.isEmpty(apkPath)) {
      return null;
    }
    return ChannelReader.readChannelInfo(new File(apkPath));
  }
  
  @Nullable
  public static String getChannelOrDefault(@NonNull Context paramContext, @NonNull String paramString)
  {
    RequestHeaders apkInfo = getApkInfo(paramContext);
    if (apkInfo == null) {
      return paramString;
    }
    // The channel value is whatever getUrl returns on the parsed RequestHeaders.
    return apkInfo.getUrl();
  }
}
