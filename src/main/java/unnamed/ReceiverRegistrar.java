/*
 * Listens for one broadcast action and turns its string extra into two callbacks. The constructor
 * builds the filter, register and unregister attach the shared receiver to the stored context, and
 * setListener picks who is told. A non-empty extra matching the first expected value fires
 * onPrimary, debounced to at most once per 500 ms. A match on the second value fires onSecondary
 * every time.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ReceiverRegistrar {
    private static final String ACTION_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private IntentFilter filter = null;
    /**
     * One receiver instance is kept so unregister removes the same object that register added.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Elapsed-realtime stamp of the last accepted primary event; -1 means none yet, so the
        // first one always passes.
        private long lastPrimaryTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is handed to the tracking helper before any action or extra check, so
            // every delivery is reported.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String value = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing or empty extra ends handling here, so neither callback fires.
                if (!TextUtils.isEmpty(value)) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                        // Ignore repeats within 500 ms of the last one
                        if (lastPrimaryTime != -1
                                && SystemClock.elapsedRealtime() - lastPrimaryTime < 500) {
                            // Example: accepted at 10,000 ms, next at 10,300 is dropped; the stamp
                            // stays 10,000, so one at 10,600 passes.
                            return;
                        }
                        if (listener != null) {
                            listener.onPrimary();
                        }
                        // Stamped after the callback and even with no listener set, so the
                        // debounce window still runs.
                        lastPrimaryTime = SystemClock.elapsedRealtime();
                    } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (listener != null) {
                            // Secondary events are not debounced.
                            listener.onSecondary();
                        }
                    }
                }
            }
        }
    };
    private Context context;
    private ReceiverListener listener;

    public ReceiverRegistrar(Context context) {
        this.context = context;
        filter = new IntentFilter();
        // Only this single action is matched; other broadcasts never reach onReceive.
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // With a null context, register and unregister silently do nothing.
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Android throws IllegalArgumentException if the receiver is not currently registered.
            context.unregisterReceiver(receiver);
        }
    }

    public void setListener(ReceiverListener listener) {
        this.listener = listener;
    }

    public interface ReceiverListener {
        void onPrimary();
        void onSecondary();
    }
}
