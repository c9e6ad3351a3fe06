/*
 * Animated dialog with a title, a description and agree and disagree buttons. showDialog stores
 * the texts and callbacks before calling show, so the values are in place for bindViews. Each
 * button closes the dialog, runs its callback if one is set, then reports the click to Sensors
 * Data tracking.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;
import com.syvetor.basis.base.dialog.AnimationDialog2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionTipDialog2 extends AnimationDialog2 {

    private String title = "";
    private String description = "";
    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public PermissionTipDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gz_common_dialog_permission_tip_layout;
    }

    @SuppressLint("")
    @Override
    public void bindViews() {
        // The dialog can be dismissed with the back key, in which case neither of the callbacks
        // held here runs.
        setCancelable(true);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_desc)).setText(description);
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClick);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // Closing first means the callback runs with this dialog already dismissed.
        closeDialog();
        if (agreeCallback != null) {
            agreeCallback.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        closeDialog();
        if (disagreeCallback != null) {
            disagreeCallback.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Replaces any earlier texts and callbacks. Either callback may be null, in which case that
     * button only closes the dialog.
     */
    public void showDialog(String title, String description, Runnable agreeCallback, Runnable disagreeCallback) {
        this.title = title;
        this.description = description;
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
    }
}
