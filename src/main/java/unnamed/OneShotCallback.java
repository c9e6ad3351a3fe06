/*
 * Wraps a ResultCallback12 so that at most one result reaches the wrapped callback, even when
 * onResult is called repeatedly or from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OneShotCallback<T> implements ResultCallback12<T> {
    private final ResultCallback12<T> callback;
    /**
     * Flips from false to true on the first onResult; once it is true, each later result is
     * dropped.
     */
    private final AtomicBoolean consumed;

    public OneShotCallback(ResultCallback12<T> callback) {
        this.callback = callback;
        this.consumed = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        // only the first result is forwarded
        if (consumed.compareAndSet(false, true)) {
            // A null wrapped callback is allowed; the first result is then consumed and discarded.
            if (callback != null) {
                callback.onResult(result);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322735L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
