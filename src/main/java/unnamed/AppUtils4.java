/*
 * Static helpers around the Android platform that launch apps and intents, post a short-lived
 * notification and read package data (version, name, icon, install state, archive validity). They
 * also query running tasks and processes to find the top activity, foreground state and the
 * current process name. The methods share no state; each takes a Context and asks PackageManager,
 * ActivityManager or NotificationManager directly. Many of them catch exceptions and return false,
 * null, zero or an empty string, so callers must check for those fallbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils4 {

    /**
     * Any exception while resolving or starting the launch intent is printed and turns into false.
     */
    public static boolean launchApp(Context context, String appPackageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Posts a high-priority, auto-cancelling notification, then removes it about two seconds later
     * from a background thread. Any failure while posting is swallowed silently.
     */
    public static void showNotification(@DrawableRes int icon, Context context, String title, String message) {
        try {
            final int NOTIFICATION_ID = 65670;
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // This string is the notification tag given to notify and to the tracking helper; the
            // cancel in the thread builds the same string, so together with the fixed id it
            // reaches this notification.
            String channelId = context.getString(R.string.app_name);
            notificationManager.notify(channelId, NOTIFICATION_ID, notification);
            // Reports the posted notification to the analytics push tracker with the same tag, id
            // and notification object.
            PushAutoTrackHelper.onNotify(notificationManager, channelId, NOTIFICATION_ID, notification);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The sleep sets how long the notification stays visible; if the sleep is
                        // interrupted, the cancel runs at once.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), NOTIFICATION_ID);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 when the package is missing or the lookup fails, so 0 also means not found.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Scans up to 50 running tasks and moves the first task whose top activity belongs to this app
     * to the front; if none matches, nothing happens. Exceptions are not caught here.
     */
    public static void bringToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    public static String getAppName(Context context, String packageName) {
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo app = pm.getApplicationInfo(packageName,
                    0);
            return app.loadLabel(pm).toString();
        } catch (final Exception e) {

        }
        return null;
    }

    /**
     * Returns false instead of throwing when starting fails, for example when no activity can
     * handle the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try{
            if (!(context instanceof Activity)) {
                // 若调用方不是Activity，加上这个标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Checks up to 10 running tasks and returns the class name of the top activity in the first
     * task whose top or base activity is in this package. The fallback task may belong to another
     * app. Returns null only when the task list is null or empty.
     */
    public static String getTopActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[] {}));
        String cmpNameTemp = null;
        String pkgName = context.getPackageName();

        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(10);
        if (null == runningTaskInfos || runningTaskInfos.isEmpty()) {
            return null;
        }

        final int N = runningTaskInfos.size();
        // 未找到本应用的任务时取第一个任务
        int position = 0;
        for (int i = 0; i < N; i++) {
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(i);
            // Matching the base activity as well finds a task this app started even when its top
            // activity now comes from another package.
            if (runningTaskInfo.topActivity.getPackageName().equals(pkgName)
                    || runningTaskInfo.baseActivity.getPackageName().equals(pkgName)) {
                position = i;
                break;
            }
        }
        ActivityManager.RunningTaskInfo task = runningTaskInfos.get(position);
        cmpNameTemp = task.topActivity.getClassName();

        return cmpNameTemp;
    }

    /**
     * True only when a process named like this app's main process has IMPORTANCE_FOREGROUND; other
     * processes of the app don't count.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null for a null context, an empty package name, or a package that can't be found.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Tries three sources in order: Application.getProcessName on API 28 and above, then a file
     * path built from two decoded strings around the pid, then the running-process list.
     * Reflection is used only when that list itself is null; a non-null list with no matching pid
     * gives null.
     */
    public static String getProcessName(Context context) {
        // 9.0+ 使用Application.getProcessName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        // 按进程号从文件读取
        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[] {}) + Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // If readLine returns null, the exception that follows is caught and the method moves
            // on to ActivityManager.
            String processName = reader.readLine().trim();
            reader.close();

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //ActivityManager
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } else {
            // 返回null时走反射
            return getProcessNameByReflection();
        }

        return null;
    }

    /**
     * Loads a class and calls a no-argument method on it, both named by decoded strings, after
     * setAccessible(true). Any Throwable, or a result that is not a String, gives null.
     */
    public static String getProcessNameByReflection() {
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // It is invoked with a null receiver, so the target method must be static.
            Object o = method.invoke(null);
            if (o instanceof String) {
                return (String) o;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * False for a null context or an empty name, and whenever getPackageInfo throws, which covers
     * a package that is not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }

        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Parses the archive at filePath and counts it as valid when a package name can be read from
     * it. A missing file, an archive that can't be parsed or any exception leaves the name empty
     * and gives false, so the Boolean returned is never null.
     */
    public static Boolean isArchiveValid(Context context, String filePath) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                packageName = pi.applicationInfo.packageName;
            }
        } catch (Exception ex) {

        }

        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Checks only the first of up to 50 running tasks; an empty list gives false.
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(50);

        // the first task is the one in the foreground
        return !tasks.isEmpty() && tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Returns the empty string when the lookup fails.
     */
    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return versionName;
    }
}
