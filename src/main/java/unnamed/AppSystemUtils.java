/*
 * Static Android helpers that share text, open this app's market page, start a package install,
 * show dialogs, collect installed-app and device data, answer named capability checks and keep a
 * persistent generated id. Most methods get the Application through getApplication, which reads it
 * from the SDK config behind ApiProvider, so that config must be in place before they are called.
 * Intent actions, extra keys, dialog texts, permission names and storage keys are all produced at
 * runtime by StringDecoder rather than written as literals. isPermissionGranted is the shared
 * check behind the location, phone, storage and audio helpers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppSystemUtils {
    /**
     * The private constructor keeps the class static-only.
     */
    private AppSystemUtils() {
    }

    /**
     * str2 and str go into two extras under separate decoded keys, and a chooser with a null title
     * is started from the Application context.
     */
    public static void shareText(String str, String str2) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getApplication().startActivity(Intent.createChooser(intent, null));
    }

    public static void openMarketPage() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The market URI is a decoded prefix with this app's own package name appended.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from a non-Activity context such as the Application.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Maps package name to display label for installed apps. A null context yields an empty map
     * rather than an exception.
     */
    public static Map<String, String> getInstalledAppLabels(Context context) {
        Map<String, String> hashMap = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so only apps with that bit clear
                // are kept.
                if ((packageInfo.applicationInfo.flags & 1) <= 0) {
                    String str = packageInfo.packageName;
                    CharSequence applicationLabel = packageManager.getApplicationLabel(installedPackages.get(i).applicationInfo);
                    // Apps whose label text equals their package name are left out of the map.
                    if (!applicationLabel.equals(str)) {
                        hashMap.put(str, String.valueOf(applicationLabel));
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * The positive button resumes the permission request with again(true) and the negative button
     * cancels it with again(false). Each click is reported to the Sensors tracker after the
     * callback runs.
     */
    public static void showRationaleDialog(Activity activity, String str, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(str).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface di, int n) {
                shouldRequest.again(true);
                SensorsDataAutoTrackHelper.trackDialog(di, n);
            }
        }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface di, int n) {
                shouldRequest.again(false);
                SensorsDataAutoTrackHelper.trackDialog(di, n);
            }
        }).show();
    }

    public static Application getApplication() {
        return ApiProvider.getSdk().getConfig().getApplication();
    }

    /**
     * Same dialog as showDialogWithFinish, but neither button closes the calling Activity.
     */
    public static void showMessageDialog(Context context, String str) {
        showDialogWithFinish(context, str, false);
    }

    public static boolean isLocationPermitted() {
        return isPermissionGranted(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isPhonePermitted(Context context) {
        return isPermissionGranted(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the current time in milliseconds followed by five random decimal digits. For example,
     * 1700000000000 plus the draws 4, 8, 2, 1, 3 gives "170000000000048213".
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Index 0 holds the device id and index 1 the MAC address. A null context leaves both null. If
     * getDeviceId throws, both stay null; if only getMac throws, the device id is kept.
     */
    public static String[] getDeviceIds(Context context) {
        String[] strArr = new String[2];
        if (context != null) {
            try {
                strArr[0] = DeviceConfig.getDeviceId(context);
                strArr[1] = DeviceConfig.getMac(context);
            } catch (Exception unused) {
            }
        }
        return strArr;
    }

    /**
     * The file at path str is attached to the intent by FileUriUtils with a decoded type. The
     * activity is launched through startActivitySafely instead of a direct startActivity.
     */
    public static void installApk(String str, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        FileUriUtils.setIntentFile(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), new File(str), false);
        AppUtils4.startActivitySafely(context, intent);
    }

    public static boolean isStoragePermitted() {
        return isPermissionGranted(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both buttons dismiss the dialog. When finishActivity is true, both also finish the Activity
     * resolved from context, if one is found. Only the positive button then opens the market page,
     * and both report the click to the tracker last.
     */
    public static void showDialogWithFinish(final Context context, String message, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activityByContext = ActivityUtils.getActivityByContext(context);
                    if (activityByContext != null) {
                        activityByContext.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activityByContext = ActivityUtils.getActivityByContext(context);
                    if (activityByContext != null) {
                        activityByContext.finish();
                    }
                }
                AppSystemUtils.openMarketPage();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // With the dialog not cancelable, back presses and outside taps cannot close it, so the
        // only way out is one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * When DebugFlags is enabled, a value stored for the requested name can force a true or false
     * result. Otherwise, or when the stored value matches neither decoded constant, the result
     * comes from AppUtils4.isAppInstalled(context, str).
     */
    public static boolean isPermissionGranted(Context context, String str) {
        // A stored value may force the result before the regular check runs
        if (DebugFlags.isEnabled()) {
            int c = -1;
            // The switch matches on hashCode and then confirms with equals, so a hash collision
            // cannot select the wrong stored key. Names that match none of the four cases leave c
            // at -1.
            switch (str.hashCode()) {
                case -973170826:
                    if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 0;
                        break;
                    }
                    break;
                case -69877540:
                    if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1855462465:
                    if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 2;
                        break;
                    }
                    break;
                case 2049668591:
                    if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 1;
                        break;
                    }
                    break;
                default:
            }
            String str2;
            switch (c) {
                case 0:
                    // Each of the four known names reads its own entry from the
                    // MediaStoreKeyValueStore singleton, using a decoded key and a decoded
                    // default.
                    str2 = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    str2 = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    str2 = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    str2 = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    // Unknown names read no stored value.
                    str2 = "";
                    break;
            }
            // Calling equals on the decoded constant keeps a null str2 from throwing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2)) {
                return false;
            }
        }
        return AppUtils4.isAppInstalled(context, str);
    }

    public static boolean isAudioPermitted() {
        return isPermissionGranted(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored id when it is non-empty. Otherwise it creates one with generateRandomId,
     * stores it under the same decoded key, and returns the new id without waiting for
     * commitAsync.
     */
    public static String getOrCreateUniqueId() {
        PrefsHelper openWebStore = PrefsHelper.openWebStore(getApplication());
        String string = openWebStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String generateRandomId = generateRandomId();
        openWebStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), generateRandomId);
        openWebStore.commitAsync();
        return generateRandomId;
    }
}
