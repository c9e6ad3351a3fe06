/*
 * Runs the Android runtime-permission flow for two permission groups on behalf of an
 * AnswerCheckPermissionActivity. Each request method either calls the granted callback at once,
 * hands the activity a Cancellable so it can show a rationale, or asks the system directly. The
 * system result must be routed to handlePermissionResult, which uses the request code to pick the
 * granted, denied or never-ask-again callback for that group. The rationale handles hold the
 * activity weakly and do nothing once it is gone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    /**
     * These codes tie each requestPermissions call to its result in handlePermissionResult, so
     * they must stay distinct.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;

    private static final String[] STORAGE_PERMISSIONS = {};

    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private StoragePermissions() {

    }

    /**
     * Grant is checked before rationale; shouldShowRequestPermissionRationale is false on a first
     * request, so that case goes straight to the system dialog.
     */
    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, StoragePermissions.STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, StoragePermissions.STORAGE_PERMISSIONS)) {
                // The activity decides: execute on the handle re-issues the same system request,
                // while cancel reports a denial.
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, StoragePermissions.STORAGE_PERMISSIONS, StoragePermissions.STORAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * verifyPermissions counts the request as granted only if every entry in grantResults is
     * granted.
     */
    public static void handlePermissionResult(@NonNull AnswerCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, StoragePermissions.STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, StoragePermissions.PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
            // Codes from other requests are ignored.
            default:
                break;
        }

    }

    /**
     * Same flow as requestStoragePermission, with the phone-state group, its own request code and
     * its own callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, StoragePermissions.PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, StoragePermissions.PHONE_STATE_PERMISSIONS)) {
                target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, StoragePermissions.PHONE_STATE_PERMISSIONS, StoragePermissions.PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    public static final class PhoneStatePermissionRequest implements Cancellable {
        /**
         * Held weakly so a pending rationale doesn't keep a finished activity reachable; each
         * method returns silently once it has been cleared.
         */
        private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }

            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void execute() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, StoragePermissions.getPhoneStatePermissions(), StoragePermissions.PHONE_STATE_REQUEST_CODE);
        }

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            super();

            this.weakTarget = new WeakReference<>(target);
        }
    }

    public static final class StoragePermissionRequest implements Cancellable {
        private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            // Declining the rationale is reported like a system denial, not as never-ask-again.
            target.onStorageDenied();
        }

        @Override
        public void execute() {
            AnswerCheckPermissionActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, StoragePermissions.getStoragePermissions(), StoragePermissions.STORAGE_REQUEST_CODE);
        }

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            super();

            this.weakTarget = new WeakReference<>(target);
        }
    }

    /**
     * Returns the shared array itself, so writes by a caller change what later requests ask for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }
}
