/*
 * Shows a permission tip screen after a short delay. showTip cancels any pending tip, stores the
 * text and posts MSG_SHOW_TIP to a main-looper handler 500 ms later. When the message fires,
 * TipHandler starts PermissionTipActivity with the stored text, read through getTipText, as an
 * extra. cancelTip removes the pending message and posts a sticky TipEvent on the default
 * EventBus. Each method times its own body and prints the elapsed time with a decoded suffix when
 * it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipManager {
    private final int MSG_SHOW_TIP = 1;
    /**
     * Shared between showTip and the handler; each showTip overwrites it, so only the latest text
     * reaches the activity.
     */
    private String tipText;
    private Handler handler;

    public PermissionTipManager() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    public static String getTipText(PermissionTipManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = manager.tipText;
        // Reports an unusually long execution time
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void showTip(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cancelling first means several calls within 500 ms collapse into one launch; each call
        // also posts a TipEvent.
        cancelTip();

        tipText = message;
        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(msg, 500);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long currentTimeMillis = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {
                Context context = SdkCore.getApplication();
                Intent intent = new Intent();
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                intent.putExtra(key, PermissionTipManager.getTipText(PermissionTipManager.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
