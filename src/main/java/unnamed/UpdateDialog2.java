/*
 * Builds the non-cancelable AlertDialog that offers to install an update. Behaviour depends on the
 * inherited update object: a forced update offers only the install button, while an optional one
 * adds a negative button and, if it is skippable, a neutral skip button. Each button first runs
 * its action through the inherited install, ignoreVersion or onDismissed, and then reports the
 * click to Sensors Data.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 升级弹出框
 */
public class UpdateDialog2 extends AbstractAdDialog {

    // Marks the dialog as no longer showing so a button click does not dismiss it
    private void clearShowingFlag(DialogInterface dialogInterface) {
        try {
            // Looks the field up on the dialog's superclass, not on its own class. Any failure,
            // such as a missing field or denied access, is swallowed and leaves the dialog
            // unchanged.
            Field declaredField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            declaredField.setAccessible(true);
            declaredField.set(dialogInterface, Boolean.FALSE);
        } catch (Exception unused) {
        }
    }

    @Override
    public Dialog createDialog(Activity activity) {
        String message = String.format("", this.update.getVersionName(), this.update.getReleaseNotes());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f").setMessage(message).setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // On a forced update the dismiss call is skipped before install runs. An optional
                // update closes the dialog first.
                if (UpdateDialog2.this.update.isForceUpdate()) {
                    UpdateDialog2.this.clearShowingFlag(dialog);
                } else {
                    DialogUtil.dismiss((Dialog) dialog);
                }
                UpdateDialog2.this.install();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // The skip button appears only when the update is both optional and skippable. A forced
        // update never offers it.
        if (!this.update.isForceUpdate() && this.update.isSkippable()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    UpdateDialog2.this.ignoreVersion();
                    DialogUtil.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // An optional update always gets this button. It reports the dismissal before closing the
        // dialog.
        if (!this.update.isForceUpdate()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    UpdateDialog2.this.onDismissed();
                    DialogUtil.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        // With both flags off, neither the back key nor a tap outside closes the dialog, so only
        // the buttons can end it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
