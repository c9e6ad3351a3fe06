/*
 * Base countdown writer that reaches its TextView only through a weak reference.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/** A countdown writer that holds its TextView weakly, so a pending countdown does not keep a closed ad's views. */
public abstract class WeakTextHolder implements ResultCallback6 {
    private final WeakReference<TextView> viewRef;

    public WeakTextHolder(TextView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Returns null once the view has been collected, so callers must check the result.
     */
    public TextView getView() {
        return viewRef.get();
    }
}
