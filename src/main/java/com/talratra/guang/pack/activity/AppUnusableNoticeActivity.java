package com.talratra.guang.pack.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's notice that the app may not be used here (LaunchGate starts it); leaving it leaves the app. */
public class AppUnusableNoticeActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppUnusableNoticeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }
}
