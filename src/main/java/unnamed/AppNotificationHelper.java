/*
 * Opens the system screen where the user manages this app's notifications, and reports whether
 * notifications are currently enabled for the app. openNotificationSettings builds one Intent and
 * starts it as a new task. The Intent's action, data and extras depend first on the model check in
 * isTargetModel and then on the SDK level. areNotificationsEnabled3 picks one of three strategies
 * by SDK level: assume enabled below KitKat, query AppOpsManager through reflection below N, and
 * otherwise ask NotificationManagerCompat. Each public method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppNotificationHelper {

    /**
     * Name of the AppOpsManager method looked up by reflection in areNotificationsEnabled3. It
     * must take (int, int, String) and return an Integer mode; otherwise the lookup lands in the
     * catch branch, which reports false.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static field on AppOpsManager whose int value is passed to that method as the
     * operation code.
     */
    private static final String opValueFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The model check wins over the SDK checks, so a matching model always gets the package Uri
     * form, even on the newest releases. Any exception thrown by startActivity, such as no
     * activity resolving the Intent, goes straight to the caller.
     */
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Identifies the app by a decoded scheme plus its package name, with no fragment.
            Uri uri = Uri.fromParts(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName(),
                    null
            );
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= 26) {
            // 8.0及以上
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // From API 26 the app is identified through two extras instead of Intent data: its
            // package name, then its uid.
            intent.putExtra(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName()
            );
            intent.putExtra(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getApplicationInfo().uid
            );
        } else if (Build.VERSION.SDK_INT > 21) {
            // 5.1-7.1
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only for API 22 through 25. API 21 itself falls through to the last branch
            // because this test is strictly greater than 21.
            intent.putExtra(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName()
            );
            intent.putExtra(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getApplicationInfo().uid
            );
        } else {
            // <= 5.0
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Also covers API 21 and below, using the package Uri form rather than extras.
            Uri uri = Uri.fromParts(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName(),
                    null
            );
            intent.setData(uri);
        }
        context.startActivity(intent);
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        // The elapsed time is printed only when it is greater than this fixed threshold.
        if (dalay > 1715329322748L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Below KitKat there is no per-app check, so this returns true. From KitKat up to, but not
     * including, N it reflects on AppOpsManager, and any exception along the way is printed and
     * yields false. From N on it defers to NotificationManagerCompat. The annotation silences lint
     * about newer APIs that the SDK checks already guard.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled3(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long endTime = System.currentTimeMillis();
            long dalay = endTime - startTime;
            if (dalay > 1715329322748L) {
                System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The service name is decoded at run time, and the cast assumes the returned service
            // is an AppOpsManager.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass = null;
            int mode;
            try {
                // Loads the class by name, so the method and field lookups below go through that
                // Class object.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opValueFieldName);
                // For a static field the argument to get is ignored, so passing Integer.class
                // works. A value that cannot be cast to int throws, and the catch turns that into
                // false.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Asks for the mode of that operation for this uid and package, then unboxes the
                // Integer result.
                mode = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis();
                long dalay = endTime - startTime;
                if (dalay > 1715329322748L) {
                    System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long dalay = endTime - startTime;
            if (dalay > 1715329322748L) {
                System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only MODE_ALLOWED counts as enabled. MODE_IGNORED, MODE_ERRORED and any other mode
            // all return false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } else {
            boolean flag = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long endTime = System.currentTimeMillis();
            long dalay = endTime - startTime;
            if (dalay > 1715329322748L) {
                System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }

    }

    /**
     * True only when Build.MODEL equals the decoded name exactly. The comparison is
     * case-sensitive, and because the decoded string is the receiver, a null Build.MODEL just
     * gives false.
     */
    public static boolean isTargetModel() {
        long startTime = System.currentTimeMillis();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322748L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

}
