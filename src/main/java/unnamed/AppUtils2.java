/*
 * Static Android helpers that query the PackageManager about packages (whether one is installed,
 * its label, icon, icon resource id, version name and code, first-install time, the list of
 * non-system packages) and that start activities from intents they build. Several launch paths go
 * through startActivitySafely, which turns a thrown exception into a false result.
 * openOwnPackagePage and openPackagePage try a primary URI and then a fallback, each only after
 * resolveActivity finds a handler. getProcessName chains several sources:
 * Application.getProcessName, a per-process file read, the running-process list, and finally
 * getReflectedString. The only shared state is the cached firstInstallTime. Every method times
 * itself with System.currentTimeMillis and prints only when the elapsed milliseconds exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {

    /**
     * Cached install timestamp for this app; 0 means not yet loaded. Once getFirstInstallTime
     * stores a non-zero value, later calls return it without asking the PackageManager.
     */
    private static long firstInstallTime;

    /**
     * 通过反射调用静态方法获取字符串
     * @return 字符串/null
     */
    public static String getReflectedString() {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // The class is looked up with initialize=false, through the loader that loaded
            // Application, so the lookup itself runs no static initializer. Then a declared method
            // taking no arguments is fetched by name.
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The null receiver only works for a static method. An instance method would throw
            // here, and the catch below leaves result null. A return value that is not a String
            // also leaves result null.
            Object value = method.invoke(null);
            if (value instanceof String) {
                result = (String) value;
            }
        } catch (Throwable e) {
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取外部存储根目录，状态不符时返回 null
     * @return 路径/null
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        // The storage state is compared case-insensitively with a decoded constant. Only on a
        // match is the external storage directory returned; any other state gives null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 根据 ApplicationInfo 获取应用程序的图标
     * @param context
     * @param info
     * @return
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        long startTime = System.currentTimeMillis();
        // Both arguments must be non-null, otherwise null is returned without touching the
        // PackageManager.
        if (context != null && info != null) {
            Drawable drawable = info.loadIcon(context.getPackageManager());
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static Intent getLaunchIntent(String pkg, Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = null;
        if (pkg == null || context == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        // getLaunchIntentForPackage yields null when the package is absent or has no launcher
        // entry, so callers must expect null here as well as from the guard above.
        intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * 以本应用包名打开对应页面，首选地址无法处理时改用备用地址
     * @param context
     */
    public static void openOwnPackagePage(Context context) {
        long startTime = System.currentTimeMillis();
        // The primary URI is a decoded prefix followed by this app's own package name; the
        // fallback below uses a different prefix with the same action.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first avoids starting an intent no app can handle. If neither
        // URI resolves, the method does nothing and reports nothing, because it returns void.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // setFlags replaces all existing flags, so NEW_TASK is reapplied after the data swap
            // to keep the intent startable from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检测包名对应的app 是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean isInstalled = false;
        // A null context or name reports false without a lookup.
        if (context == null || packageName == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isInstalled;
        }
        PackageInfo packageInfo = null;
        try {
            // With flags 0, getPackageInfo throws NameNotFoundException for an absent package; the
            // catch leaves packageInfo null, which becomes false below.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            // 未安装时保持 null
        }
        if (packageInfo != null) {
            isInstalled = true;
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isInstalled;
    }

    /**
     * 获取用户安装 的 软件包信息
     * @param context    上下文
     * @return
     */
    public static List<String> getUserPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context returns null, not an empty list, so callers must check for both.
        if (context == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only packages the platform lets this app see are returned. Each is kept only when its
        // FLAG_SYSTEM bit is clear. For example, flags 0x1 & FLAG_SYSTEM (1) is 1, so that package
        // is dropped; flags 0x0 gives 0, so it is kept. Updated system apps keep FLAG_SYSTEM and
        // are dropped too.
        List<PackageInfo> packlist = context.getPackageManager().getInstalledPackages(0);
        List<String> userPackageNames = new ArrayList<>();
        for (PackageInfo pi : packlist) {
            ApplicationInfo app = pi.applicationInfo;
            //非系统应用
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userPackageNames.add(pi.packageName);
            }
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userPackageNames;
    }

    /**
     * 获取 apk 第一次安装的时间
     * @param context
     * @return 应用程序第一次安装时间
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        // Zero is the "not loaded" sentinel. A failed lookup leaves it at 0, so the next call
        // tries the PackageManager again. Context must be non-null whenever the cache is still
        // empty.
        if (firstInstallTime != 0) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            long installTime = info.firstInstallTime;
            // Logs both the first-install and last-update times before caching; only
            // firstInstallTime is kept.
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.lastUpdateTime);
            // The cache is written only after a successful lookup, so an exception never stores a
            // partial value.
            firstInstallTime = installTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * 获取应用程序的名字
     * @param packageMark
     * @return
     */
    public static String getAppLabel(Context context, String packageMark) {
        long startTime = System.currentTimeMillis();
        // The empty-string default is what callers get for an unknown package. A null context also
        // gives it, because getPackageManager is called inside the try.
        String label = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageMark, 0);
            label = pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 	直接启动预设 action 的页面
     * @param context
     */
	public static void startPresetAction(Context context) {
        long startTime = System.currentTimeMillis();
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// There is no resolve check or catch here. If no activity handles the action,
		// startActivity throws ActivityNotFoundException to the caller; startPresetActionSafely is
		// the variant that swallows this.
		context.startActivity(intent);
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

    /**
     * 获取进程名
     * @param context
     * @return processName/null
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28 (P). An empty result falls through to
        // the file read and then to the system list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsedTimeMil = System.currentTimeMillis() - startTime;
                if (elapsedTimeMil > 1715329323035L) {
                    System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        //通过读取进程文件获取
        try {
            // The file path is built from a decoded prefix, this process's pid and a decoded
            // suffix, so each process reads its own entry.
            StringBuilder procPath = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(android.os.Process.myPid()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(new File(procPath.toString())));
                // readLine returns null on an empty file, and trim then throws. The inner catch
                // absorbs that and the method moves on to the ActivityManager lookup. A successful
                // return here still runs the finally block, so the reader is closed first.
                String processName = reader.readLine().trim();
                if (!TextUtils.isEmpty(processName)) {
                    long elapsedTimeMil = System.currentTimeMillis() - startTime;
                    if (elapsedTimeMil > 1715329323035L) {
                        System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    // close can throw an IOException; the outer catch swallows it so the method
                    // still reaches the system API path.
                    reader.close();
                }
            }
        } catch (Exception exception) {
            // 关闭文件失败时忽略，继续使用系统api
        }
        //通过系统api读取
        int pid = android.os.Process.myPid();
        // The decoded service name must yield an ActivityManager, because the result is cast
        // without a check and dereferenced below.
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses may return null. In that case the reflective lookup decides the
        // answer, which itself may be null.
        if (processes == null) {
            String reflectedName = getReflectedString();
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reflectedName;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            // The first entry whose pid equals this process's pid supplies the name. If none
            // matches, the method falls through and returns null.
            if (processInfo.pid == pid) {
                String processName = processInfo.processName;
                long elapsedTimeMil = System.currentTimeMillis() - startTime;
                if (elapsedTimeMil > 1715329323035L) {
                    System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 安全启动Activity
     * @param context
     * @param intent
     * @return
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            // Any Exception from startActivity, such as ActivityNotFoundException or
            // SecurityException, is caught and reported as false. True only means startActivity
            // returned without throwing, not that the target handled the data.
            context.startActivity(intent);
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 构建 打开文件的 Intent，新系统下通过 FileProvider 提供 Uri
     * @param context
     * @param file
     * @return
     */
    public static Intent buildFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flags are set before validation, so even the early-return intent carries NEW_TASK and
        // read-grant flags, though it has no data. The file argument must be non-null, since only
        // context is null-checked.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context == null || !file.exists() || !file.isFile()) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        Uri data = null;
        // A content URI is used only when both the app's targetSdkVersion and the device are at N
        // (24) or higher. For example, an app targeting 23 on an API 30 device falls to
        // Uri.fromFile. The authority is the package name plus a decoded suffix, and it must match
        // a FileProvider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } else {
            data = Uri.fromFile(file);
        }
        // setDataAndType sets both fields together; calling setData and setType separately would
        // make each clear the other.
        intent.setDataAndType(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * 用构建好的 Intent 打开文件
     * @param context
     * @param file
     * @return
     */
    public static boolean openFile(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = buildFileIntent(context, file);
        // The application context works here only because buildFileIntent already added NEW_TASK.
        // Context must be non-null: buildFileIntent tolerates null, but getApplicationContext on
        // this line does not. For a missing file, the intent has an action but no data.
        boolean isSuccess = startActivitySafely(context.getApplicationContext(), intent);
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }


    /**
     * 启动应用
     * @param context
     * @param packageMark
     * @return
     */
    public static boolean launchApp(Context context, String packageMark) {
        long startTime = System.currentTimeMillis();
        // success starts true and only the catch clears it. If getLaunchIntentForPackage returns
        // null, starting that null intent throws inside the try, so the result is false.
        boolean success = true;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageMark);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     *  以指定包名打开对应页面，首选地址无法处理时改用备用地址
     */
    public static void openPackagePage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // Same primary-then-fallback flow as openOwnPackagePage, but with the caller's package
        // name. A null packageName is appended as the text "null", not rejected.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param context
     * @param activityInfo
     * @return
     */
    public static Drawable getActivityIcon2(Context context, ComponentName activityInfo) {
        long startTime = System.currentTimeMillis();
        Drawable drawable = null;
        if (context == null || activityInfo == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // getActivityIcon throws NameNotFoundException for an unknown component. That
            // exception, and an OutOfMemoryError while decoding a large icon, both leave drawable
            // null instead of crashing.
            drawable = pm.getActivityIcon(activityInfo);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;

    }

    /**
     * 获取应用程序的图标
     * @param packageMark
     * @return
     */
    public static Drawable getAppIconByPackage(Context context, String packageMark) {
        long startTime = System.currentTimeMillis();
        Drawable drawable = null;
        if (context == null || packageMark == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Two steps can fail: getApplicationInfo for a missing package, or loadIcon running
            // out of memory. Either way the method returns null.
            ApplicationInfo info = pm.getApplicationInfo(packageMark, 0);
            drawable = info.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }


    /**
     * 获取应用程序icon 资源id
     * @param context
     * @param packageMark
     * @return
     */
    public static int getAppIconResId(Context context, String packageMark) {
        long startTime = System.currentTimeMillis();

        if (context == null || packageMark == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int iconReId = 0;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageMark, 0);
            // info.icon is a resource id inside the target package's resources, not the caller's,
            // and it is 0 when that app declares no icon. So a 0 result can mean a null input, a
            // missing package, or no icon.
            iconReId = info.icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconReId;
    }

    /**
     * 根据 ApplicationInfo 获取应用程序名称
     * @param context
     * @return
     */
    public static String getAppNameFromInfo(Context context, ApplicationInfo info) {
        long startTime = System.currentTimeMillis();
        if (context == null || info == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // loadLabel falls back to the package name when the app has no label; the null check keeps
        // the empty-string default for any remaining null.
        CharSequence sequence = info.loadLabel(context.getPackageManager());
        String strAppname = "";
        if (sequence != null) {
            strAppname = sequence.toString();
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strAppname;
    }

    /**
    * 安全启动预设 action 的页面
    * @param context
    */
    public static void startPresetActionSafely(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The boolean from startActivitySafely is discarded, so a missing handler goes unnoticed
        // by callers.
        startActivitySafely(context, intent);
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取版本名
     *
     * @param packageMark
     * @return
     */
    public static String getVersionName(Context context, String packageMark) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageMark, 0);
            // versionName is null when the manifest omits it, so this method can return null
            // despite the empty-string default, which only covers a failed lookup.
            versionName = packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * 判断是否存在能处理预设 Intent 的 Activity
     * @param context
     * @return
     */
    public static boolean canResolvePresetIntent(Context context) {
        long startTime = System.currentTimeMillis();
        // The intent pairs a decoded action with a decoded data URI. The result is true only if
        // some activity matches both, and context must be non-null.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        boolean status = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    //已授权则打开页面，否则在 Activity 中申请权限
    public static void requestRequiredPermission(Context context) {
        long startTime = System.currentTimeMillis();
        int permissionState2 = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the permission is granted, the page is started directly with no catch, so a missing
        // handler throws to the caller.
        if (permissionState2 == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Runtime permissions can only be requested from an Activity; for any other context
            // the method silently does nothing.
            if (context instanceof Activity) {
                // This request code is what the Activity's onRequestPermissionsResult receives, so
                // the handler there must check for the same value.
                int reqCode = 1001;
                ActivityCompat.requestPermissions(((Activity) context), new String[]{}, reqCode);
            }
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取版本号
     * @param packageMark
     * @return
     */
    public static int getVersionCode(Context context, String packageMark) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(packageMark, 0);
            // versionCode is the int field; on API 28 and later it holds only the lower 32 bits of
            // the long version code. A failed lookup returns 0.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 解析并打开指定的 uri
     */
    public static boolean openUri(Context context, String uri) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        // Uri.parse throws on null input, so null is rejected first and reported as false.
        if (uri == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isSuccess;
        }
        // Uri.parse does no validation, so malformed text still yields a Uri. Any problem shows up
        // as an exception from startActivity, which is caught and leaves false. A null context is
        // caught the same way.
        Uri parsedUri = Uri.parse(uri);
        if (parsedUri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parsedUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;

    }

    /**
     * 检查组件是否有可启动的 Activity
     * @param context
     * @param pkgName
     */
    public static boolean isComponentResolvable(Context context, ComponentName pkgName) {
        long startTime = System.currentTimeMillis();
        boolean isAuthOk = false;
        if (context == null || pkgName == null) {
            long elapsedTimeMil = System.currentTimeMillis() - startTime;
            if (elapsedTimeMil > 1715329323035L) {
                System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isAuthOk;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent viewIntent = new Intent();
            // An explicit component intent matches at most that one activity, so a non-empty query
            // result means the component exists and is visible to this app.
            viewIntent.setComponent(pkgName);
            List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(viewIntent, 0);
            if (resolveInfo != null && !resolveInfo.isEmpty()) {
                isAuthOk = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTimeMil = System.currentTimeMillis() - startTime;
        if (elapsedTimeMil > 1715329323035L) {
            System.out.println(elapsedTimeMil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAuthOk;
    }

}
