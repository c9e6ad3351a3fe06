/*
 * Shows a full-screen notice whose description and optional button label are read from a
 * preference store. Both the button and the back key go through onBackPressed, which closes every
 * activity of the task, so the app cannot be used past this screen.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talratra.guang.R;

import unnamed.PrefsStore;
import unnamed.StringDecoder;

/** The SDK's notice that the app may not be used here (LaunchGate starts it); leaving it leaves the app. */
public class AppUnusableNoticeActivity extends AppCompatActivity {

    public static void start(Context context) {
        // NEW_TASK is always added so the notice can be started from a non-activity context such
        // as the application.
        context.startActivity(new Intent(context, AppUnusableNoticeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_unusable_notice);
        // the texts that LaunchGate.setUnusable stored with the flag
        PrefsStore store = new PrefsStore(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) findViewById(R.id.unusable_notice_desc)).setText(store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // An empty or missing label keeps the layout's own button text.
        String buttonText = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Button button = findViewById(R.id.unusable_notice_button);
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
        }
        // The button goes through onBackPressed so it ends the same way as the back key.
        button.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this activity and all activities below it in the task that share
        // its affinity, not just the notice.
        finishAffinity();
    }
}
