/*
 * The permission flow is driven by StoragePermissionHelper. onCreate hands it the Activity to
 * start asking, and every permission result goes back to it with the request code and grant
 * results. The helper then calls one of the abstract hooks, four for storage and four for phone
 * state: granted, rationale, denied and never ask again. A subclass only answers those hooks.
 */
package com.syvetor.basis.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.Cancellable;
import unnamed.StoragePermissionHelper;

/**
 * An Activity that asks for the storage permission, then the phone-state one, when it starts
 * (through StoragePermissionHelper); subclasses answer each outcome.
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including when the Activity is recreated, so the request can be
        // made again after a configuration change.
        StoragePermissionHelper.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first so the framework's own handling is kept; the helper then sees every
        // result, whatever its request code.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** Storage granted. */
    public abstract void checkStorageNeedPermission();

    public abstract void onStorageShowRationale(Cancellable request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    /** Phone state granted. */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(Cancellable request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
