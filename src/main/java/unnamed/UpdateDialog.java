/*
 * Builds the update prompt as an AlertDialog whose message is the version name, three line breaks,
 * then the release notes. The positive button always appears and starts the download. The neutral
 * button ignores this version and the negative button cancels. Each click dismisses the dialog
 * through DialogUtil and reports it with SensorsDataAutoTrackHelper.trackDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends BaseDialog {

    @Override
    public Dialog createDialog(Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dialogInfo.getVersionName());
        stringBuilder.append("\n\n\n");
        stringBuilder.append(dialogInfo.getReleaseNotes());
        String message = stringBuilder.toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle("你有新版本需要更新")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {

                        startDownload();
                        DialogUtil.dismiss((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // For example, a skippable, non-forced update shows all three buttons; a non-skippable one
        // shows positive and negative; a forced one shows only positive.
        if (dialogInfo.isSkippable() && !dialogInfo.isForceUpdate()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {

                    onNeutralClick(UpdateDialog.this);
                    DialogUtil.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        if (!dialogInfo.isForceUpdate()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {

                    onNegativeClick(UpdateDialog.this);
                    DialogUtil.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        // Back presses and outside taps cannot close it, so for a forced update the positive
        // button is the only way to dismiss it.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Static entry points let the anonymous listeners act on the outer instance; ignoreVersion and
     * cancel are inherited, not defined here.
     */
    public static void onNeutralClick(UpdateDialog dialog) {
        dialog.ignoreVersion();
    }

    public static void onNegativeClick(UpdateDialog dialog) {
        dialog.cancel();
    }

}
