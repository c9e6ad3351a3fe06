/*
 * Hands over through static fields. startIntentSenderForResult stores the exception's IntentSender
 * and the retry, then starts this Activity. onCreate launches the sender. onActivityResult clears
 * both fields and runs the retry only on RESULT_OK for its own request code. The fields hold one
 * request at a time, so a second call before the first result replaces the first. With no pending
 * sender, or if sending fails, the Activity finishes at once and the retry is not run.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * A screen without a view that asks the user to allow access to a media file (the system's dialog of a
 * RecoverableSecurityException) and runs the retry once it is allowed.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public class SAFTransActivity extends Activity {
    private static final int REQUEST_CODE = 1;
    private static IntentSender pendingSender;
    private static Runnable pendingRetry;

    public static void startIntentSenderForResult(Context context, RecoverableSecurityException e, Runnable onGranted) {
        pendingSender = e.getUserAction().getActionIntent().getIntentSender();
        pendingRetry = onGranted;
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context, from
        // which starting an Activity without it fails.
        context.startActivity(new Intent(context, SAFTransActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing to show, for example when the Activity starts after the fields were already
        // cleared, so it closes straight away.
        if (pendingSender == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(pendingSender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The retry is copied and both fields are cleared before it runs. A retry that starts a
        // new request through startIntentSenderForResult therefore keeps its fresh fields instead
        // of having them wiped here.
        Runnable retry = pendingRetry;
        pendingSender = null;
        pendingRetry = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && retry != null) {
            retry.run();
        }
        // Finishes in every case, allowed or not, so the screen without a view never stays open.
        finish();
    }
}
