/*
 * Shows the logged-out notice and keeps a weak reference to the copy that last came to the front.
 * This lets logoutOperating close it from elsewhere without keeping the activity alive.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talratra.guang.R;

import java.lang.ref.WeakReference;

/** The SDK's notice that the account was logged out; closed when the logout is carried out. */
public class LogoutTipActivity extends AppCompatActivity {
    /**
     * Set on every onResume and cleared in onDestroy only if it still points to this copy, so an
     * older copy's teardown does not drop a newer one.
     */
    private static WeakReference<LogoutTipActivity> showing = new WeakReference<>(null);

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // NEW_TASK is needed only when starting from a context that is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The logout is carried out from caller: the notice is closed. */
    public static void logoutOperating(Activity caller) {
        LogoutTipActivity tip = showing.get();
        // The caller is never finished, even when it is the notice itself. Nothing happens when no
        // notice has resumed or the reference has been collected.
        if (tip != null && tip != caller) {
            tip.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_logout_tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showing = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        if (showing.get() == this) {
            showing.clear();
        }
        super.onDestroy();
    }
}
