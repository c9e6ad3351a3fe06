/*
 * Wraps another Handler and forwards each message to it. An exception thrown while handling is
 * printed and swallowed instead of escaping the message loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 安全的Handler
 */
public class SafeHandler extends Handler {

    private Handler target;

    public SafeHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
