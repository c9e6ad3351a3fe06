/*
 * Singleton that checks one runtime permission and, if it is missing, requests a permission group
 * through PermissionUtils, then runs the caller's grant or fail callback. Two timestamps are
 * persisted in PrefsStore and cached in fields at construction, and saveTimestamp updates both. If
 * a rationale time is recorded within the last day, no system request is made: the fail callback
 * runs and a dialog offers the app's settings screen. A tip in recordStore is shown just before a
 * request and cancelled when either result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

/**
 * 权限请求帮助类（单例），记录上次请求时间与上次被拒绝后的提示时间。
 */
public class PermissionHelper2 {
    /**
     * Created on the first getInstance call and never replaced.
     */
    private static PermissionHelper2 instance;
    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24; // a day
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cache of a persisted time, updated by saveTimestamp when the key matches.
     */
    private long lastRequestTime;
    /**
     * A value of 0 is treated by requestPermission as "no record", so the one-day throttle is
     * skipped.
     */
    private long lastRationaleTime;
    private PermissionTipManager recordStore;

    /**
     * Reads both cached times from a PrefsStore built on SdkCore.getApplication(), so that
     * application must already be available when getInstance first runs.
     */
    private PermissionHelper2() {
        PrefsStore store = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRationaleTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordStore = new PermissionTipManager();
    }

    /**
     * 请求权限
     */
    public void requestPermission(Activity activity, String message, Runnable callbackAllGranted, Runnable callbackFail) {
        // When the single checked permission is already granted, the grant callback runs at once,
        // and nothing is recorded, shown or requested.
        long startTime = System.currentTimeMillis();
        // check if we have all permissions or not
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // all permissions granted, and then execute the passed runnable
            callbackAllGranted.run();
            long timestamp = System.currentTimeMillis() - startTime;
            if(timestamp > 1715329322850L){
                System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null or empty message is replaced by a default, so the tip and dialogs always get
        // text.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Example: if 36,000,000 ms have passed since the last rationale, that is less than
        // 86,400,000, so the request is skipped. After 90,000,000 ms the code goes on to a real
        // request.
        if (lastRationaleTime != 0 && System.currentTimeMillis() - lastRationaleTime < ONE_DAY_MILLIS) {
            Logger2.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fail callback runs before the dialog is shown, so callers see the failure
            // without waiting for the dialog.
            callbackFail.run();
            this.showPermissionDialog(activity, message);
            long timestamp = System.currentTimeMillis() - startTime;
            if(timestamp > 1715329322850L){
                System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A time is recorded and the tip is shown before the system request starts.
        saveTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        markRequested(message);
        // The anonymous callbacks need an effectively final copy, because message may have been
        // reassigned above.
        String finalMessage = message;
        // Start of the system request, used by onDenied to measure how fast the denial came back.
        long startRequestTime = System.currentTimeMillis();
        // The requested group comes from PermissionConstants and can hold more permissions than
        // the single one checked above.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        long startTime = System.currentTimeMillis();
                        // always make permissions request
                        shouldRequest.again(true);
                        long timestamp = System.currentTimeMillis() - startTime;
                        if(timestamp > 1715329322849L){
                            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long startTime = System.currentTimeMillis();
                        // if use click "allow", then goto this scope
                        clearRecords();
                        callbackAllGranted.run();
                        long timestamp = System.currentTimeMillis() - startTime;
                        if(timestamp > 1715329322849L){
                            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 权限被拒绝时调用
                     * @param permissionsDeniedForever 永远拒绝请求的权限集合
                     * @param permissionsDenied 拒绝请求的权限集合
                     */
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The tip is cleared on every denial, whatever the lists contain.
                        long startTime = System.currentTimeMillis();
                        clearRecords();

                        // All four parts must hold. For example, a forever-denied permission
                        // reported 300 ms after the request opens the dialog, while the same
                        // result at 2000 ms, or an empty denied list, only runs the fail callback.
                        if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0 && permissionsDenied != null && permissionsDenied.size() > 0 && System.currentTimeMillis() - startRequestTime < 500) {
                            // denial came back almost at once: guide the user to the app settings
                            openPermissionDialog(PermissionHelper2.this, activity, finalMessage);
                        }
                        // Runs on every denial, after the dialog when one was opened.
                        callbackFail.run();
                        long timestamp = System.currentTimeMillis() - startTime;
                        if(timestamp > 1715329322849L){
                            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to recordStore.showTip. requestPermission calls it just before each
     * system request.
     */
    public void markRequested(String message) {
        long startTime = System.currentTimeMillis();
        recordStore.showTip(message);
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the tip through recordStore. It is called from both the grant and the deny
     * callbacks.
     */
    public void clearRecords() {
        long startTime = System.currentTimeMillis();
        recordStore.cancelTip();
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过给定实例弹出申请弹窗
     */
    public static void openPermissionDialog(PermissionHelper2 helper, Activity activity, String message) {
        long startTime = System.currentTimeMillis();
        helper.showPermissionDialog(activity, message);
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 申请弹窗
     */
    private void showPermissionDialog(Activity activity, String message) {
        long startTime = System.currentTimeMillis();
        // A new dialog is built on each call. The first action opens settings, and the second runs
        // no code beyond timing.
        PermissionTipDialog2 dialog = new PermissionTipDialog2(activity);
        dialog.showDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), message, new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The data URI is built from a scheme and this app's package name, so the opened
                // screen concerns this app. NEW_TASK lets the activity start even when the context
                // is outside a task.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                long timestamp = System.currentTimeMillis() - startTime;
                if(timestamp > 1715329322849L){
                    System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                long timestamp = System.currentTimeMillis() - startTime;
                if(timestamp > 1715329322849L){
                    System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按系统版本上报权限状态
     */
    public void reportPermissionState(Context context) {
        long startTime = System.currentTimeMillis();
        // Runtime permissions arrived with API 23. Older systems report 1 and newer ones report 2.
        // The actual grant state is not checked on either path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // always default to granted since runtime permission is not working
            Logger2.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().notifyNetworkChanged(1);
            long timestamp = System.currentTimeMillis() - startTime;
            if(timestamp > 1715329322850L){
                System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            ConfigManager.getInstance().notifyNetworkChanged(2);
            long timestamp = System.currentTimeMillis() - startTime;
            if(timestamp > 1715329322850L){
                System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static PermissionHelper2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2();
                }
            }
        }
        final PermissionHelper2 result = instance;
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a fresh PrefsStore on every call and reads straight from it, ignoring the cached
     * fields.
     */
    public long getTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long result = store.getLong(key);
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * One time value is both persisted and cached, so the store and the field agree. A key that
     * matches neither name is only persisted.
     */
    public void saveTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putLong(key, currentTimeMillis);

        // The constant is on the left of equals, so a null key gives false here rather than
        // throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = currentTimeMillis; // set as a launch cache
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRationaleTime = currentTimeMillis; // set as a launch cache
        }
        long timestamp = System.currentTimeMillis() - startTime;
        if(timestamp > 1715329322850L){
            System.out.println("" + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
