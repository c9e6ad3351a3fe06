/*
 * Builds and shows a policy dialog for the given activity and runs one of the two callbacks
 * depending on the button pressed. getDialog returns the last dialog shown, or null before show is
 * called.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.StringDecoder;

/**
 * 隐私政策弹窗: 同意 / 不同意
 */
public class PrivacyPolicyDialog {

    private final Activity activity;
    private AlertDialog dialog;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final Runnable onAgree, final Runnable onDisagree) {
        // setCancelable(false) makes back and outside taps do nothing, so the user must pick one
        // of the two buttons.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (d, which) -> onDisagree.run())
                .create();
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
