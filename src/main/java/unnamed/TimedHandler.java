/*
 * A Handler that forwards each message to a wrapped handler. Any Exception the wrapped handler
 * throws is caught and its stack trace printed, so it does not escape this handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedHandler extends Handler {
    private Handler wrapped;

    public TimedHandler(Handler msgHandle) {
        // The no-argument super() binds this handler to the calling thread's Looper and throws if
        // that thread has none; the wrapped handler's own looper is not used for dispatch.
        super();
        this.wrapped = msgHandle;
    }

    @Override
    public void handleMessage(Message msg) {
        long nStartTime = System.currentTimeMillis();

        try {
            // Called directly on this handler's thread, so the message is processed here rather
            // than posted to the wrapped handler's queue.
            wrapped.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long nEndTime = System.currentTimeMillis();

        // Report handling that took longer than the threshold
        if (nEndTime - nStartTime > 1715329323042L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
