/*
 * Drives the runtime permission flow for two groups, storage and phone state, each with its own
 * request code. A request method calls the activity's check method at once if the permissions are
 * granted. If a rationale is due, it hands the activity a Cancellable, whose execute asks the
 * system and whose cancel reports denial. Otherwise it asks the system directly. The activity must
 * forward its results to onRequestPermissionsResult, which picks the group by request code and
 * calls the matching granted, denied or never-ask-again callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {
    private static final String[] STORAGE_PERMISSIONS = new String[]{};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};
    /**
     * The two codes must differ, because onRequestPermissionsResult tells the groups apart only by
     * this value.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;

    private StoragePermissionHelper() {
    }


    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageShowRationale(new StoragePermissionHelper.StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }

    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }


    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }


    /**
     * A grant leads to the same call as the already-granted path. A denial with no rationale due
     * counts as never ask again; otherwise it is a plain denial. Unknown codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            }

            case PHONE_STATE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
            }

            default:
                break;
        }
    }

    public static void requestPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new StoragePermissionHelper.PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }

    }

    /**
     * Passed to the activity while the phone-state rationale is shown. execute asks the system
     * with the phone-state code, and cancel reports denial.
     */
    public static final class PhoneStatePermissionRequest implements Cancellable {
        /**
         * The weak reference leaves the activity free to be collected while this object waits.
         * Once it is collected, execute and cancel do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onStorageNotPhoneStateDenied();

            }
        }

        @Override
        public void execute() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getPhoneStatePermissions(), StoragePermissionHelper.PHONE_STATE_REQUEST_CODE);

            }
        }

        /**
         * Private, so the only instances are those the helper builds.
         */
        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Storage counterpart of PhoneStatePermissionRequest. execute asks the system with the storage
     * code, and cancel calls onStorageDenied.
     */
    public static final class StoragePermissionRequest implements Cancellable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onStorageDenied();

            }
        }

        @Override
        public void execute() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePermissions(), StoragePermissionHelper.STORAGE_REQUEST_CODE);

            }
        }

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
