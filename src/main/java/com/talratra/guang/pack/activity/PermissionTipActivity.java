/*
 * Displays a permission explanation taken from an intent extra and stays up until a TipEvent
 * arrives over the default EventBus. The event is sticky and so is the subscriber, so a close
 * posted while the activity is stopped is still delivered at the next onStart.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talratra.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Shows why a permission is asked while the system's request is up (PermissionTipManager starts it);
 * a TipEvent closes it.
 */
public class PermissionTipActivity extends AppCompatActivity {

    /** Posted (sticky) when the tip is no longer wanted. */
    public static class TipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showTip cancels the last tip before it asks for this one: that cancel is not for this tip
        EventBus.getDefault().removeStickyEvent(TipEvent.class);
        setContentView(R.layout.yg_sdk_activity_permission_tip);
        ((TextView) findViewById(R.id.permission_tip_text)).setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart with sticky delivery hands over any TipEvent already posted,
        // which finishes the tip at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTipEvent(TipEvent event) {
        // The sticky event is removed before finishing so that it does not also close the next tip
        // that registers.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }
}
