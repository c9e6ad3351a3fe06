/*
 * Shows a fixed message with cancel and confirm buttons and runs the matching callback. Unlike
 * PrivacyPolicyDialog it stays cancelable, so back or an outside tap dismisses it without running
 * either callback.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.StringDecoder;

/**
 * 撤回隐私政策同意: 取消 / 确认撤回
 */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static AlertDialog show(Activity activity, final Runnable onCancel, final Runnable onRevoke) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setNegativeButton(android.R.string.cancel, (d, which) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (d, which) -> onRevoke.run())
                .create();
        dialog.show();
        return dialog;
    }
}
