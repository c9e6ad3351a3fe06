/*
 * Shows a permission statement screen, asks at runtime for storage permissions with or without
 * phone-state permission, and reports the outcome through a static callback. Callers set the
 * callback and launch the screen with requestPermission. They can first use needRequestPermission
 * to skip it when the permissions are held or a denial was stored within the last 24 hours.
 * onCreate either rejects at once during that window or fills in the decoded statement text and
 * starts one of two request paths chosen by isNotNeedImeiPermission. The
 * PermissionsDispatcher-annotated handlers end in allowAndFinish or rejectAndFinish, which close
 * the screen and notify the callback.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.StoragePermissions;
import unnamed.Cancellable;
import unnamed.PrefsHelper;
import unnamed.AppPrefs;
import unnamed.StringDecoder;
import unnamed.AnalyticsTracker2;
import unnamed.AppSystemUtils;
import unnamed.OrientationFixer;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static so that the static requestPermission can hand it to the instance started by the
     * intent; while null, outcomes reach only the analytics calls.
     */
    public static AnswerPermissionCallback mAnswerPermissionCallback;

    public static void requestPermission(AnswerPermissionCallback answerPermissionCallback) {
        mAnswerPermissionCallback = answerPermissionCallback;
        Intent permissionIntent = new Intent(AppSystemUtils.getApplication(), AnswerCheckPermissionActivity.class);
        ActivityUtils.startActivity(permissionIntent);
    }

    public static boolean needRequestPermission(Context context) {
        // Example: permissions missing and no denial stored gives true; permissions missing but
        // denied two hours ago gives false, so the caller does not prompt again within the day.
        return !hasPermission(context) && !hasDenied();
    }

    private static boolean hasDenied() {
        PrefsHelper prefsHelper = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // A missing key reads as 0L, so the difference is the full current epoch time and the
        // check is false. A denial stored 3 hours ago gives 10,800,000 ms, below 86,400,000 (24
        // hours), so the check is true.
        long time = prefsHelper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - time < 86400000L;
    }

    private static void saveDenied() {
        PrefsHelper prefsHelper = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // Writes under the same decoded key that hasDenied reads, which starts the 24-hour window
        // checked there.
        prefsHelper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefsHelper.commitAsync();
    }

    @Override
    public void finish() {
        AnalyticsTracker2.reportFlagEvent3(true);
        super.finish();
        // 设置退出无动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Inside the suppression window the screen closes before any layout is set and the
        // callback gets a rejection.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView tvTitle =  findViewById(R.id.title);
        if (tvTitle != null) {
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TextView permissionStorage =  findViewById(R.id.permission_storage);
        SpannableString styledText = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first five characters of the decoded text; setSpan throws
        // IndexOutOfBoundsException if that text is shorter than five characters, and the same
        // holds for eight characters below.
        styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStorage.setText(styledText);
        TextView permissionPhonestate =  findViewById(R.id.permission_phonestate);
        SpannableString styledText2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        styledText2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionPhonestate.setText(styledText2);
        // Uses the same rule as hasPermission, so the request made here matches the set that
        // hasPermission later checks.
        if (isNotNeedImeiPermission()) {
            // 不需要READ_PHONE_STATE权限时只申请存储权限
            permissionPhonestate.setVisibility(View.GONE);
            StoragePermissions.requestPhoneStatePermission(this);
            AnalyticsTracker2.reportCode2B();
        } else {
            StoragePermissions.requestStoragePermission(this);
            AnalyticsTracker2.reportCode2B();
            AnalyticsTracker2.reportCode50A();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on so the outcome can reach the annotated handlers below.
        StoragePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * PermissionsDispatcher runs this once all three permissions are granted, so both analytics
     * switches report true.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        AnalyticsTracker2.reportSwitchEvent51C(true);
        AnalyticsTracker2.reportSwitchEvent51A(true);
        allowAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsTracker2.reportSwitchEvent51C(true);
        allowAndFinish();
    }

    /**
     * Calls execute on the request right away, so no rationale of its own is shown before the
     * system dialog appears again.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final Cancellable request) {
        request.execute();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final Cancellable request) {
        request.execute();
    }

    /**
     * Partial grants are possible across three permissions, so each group's real state is reported
     * rather than false. Storing the denial time suppresses the screen for the next 24 hours.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        AnalyticsTracker2.reportSwitchEvent51C(hasStoragePermission());
        AnalyticsTracker2.reportSwitchEvent51A(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsTracker2.reportSwitchEvent51C(false);
        rejectAndFinish();
    }

    /**
     * Unlike the denied handlers, this stores no denial time, so hasDenied stays false and
     * needRequestPermission can still return true later.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        AnalyticsTracker2.reportSwitchEvent51C(hasStoragePermission());
        AnalyticsTracker2.reportSwitchEvent51A(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsTracker2.reportSwitchEvent51C(false);
        rejectAndFinish();
    }

    public static boolean hasStoragePermission() {
        // Passes two decoded permission names; the result is true only when both are granted.
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean permissionGranted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String format = StringDecoder.decode(new byte[]{}, new byte[]{}) + permissionGranted;
        return permissionGranted;
    }

    public static boolean hasPermission(Context context) {
        // With isNotNeedImeiPermission true, two decoded permission names are checked; otherwise
        // three are checked, and all of them must be granted.
        return isNotNeedImeiPermission() ?
                PermissionUtils.isGranted(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})})
                : PermissionUtils.isGranted(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})});
    }

    /**
     * Example: Android 10 (API 29) or later gives true regardless of prefs; API 28 with
     * hasNonDefaultState() true gives false, so phone-state permission is also required.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean imei = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = true;
        } else if (!AppPrefs.getInstance().hasNonDefaultState()) {
            imei = true;
        }
        if (imei) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return imei;
    }

    public void allowAndFinish() {
        // finish() is called before the callback, so the callback runs while this activity is
        // already finishing, after the analytics flag in finish has been sent.
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onPermissionGranted();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onPermissionRejected();
        }
    }

    /**
     * Implemented by callers of requestPermission; the methods run on the activity's thread right
     * after finish().
     */
    public interface AnswerPermissionCallback {
        void onPermissionRejected();

        void onPermissionGranted();
    }
}
