/*
 * Base update listener holding the view it moves and the last offset; subclasses return from
 * tryScroll the listener to use for an offset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Scrolls a view along with a running animation; tryScroll says whether it takes the offset. */
public abstract class ViewAnimatorBase implements ValueAnimator.AnimatorUpdateListener {
    protected View view;
    protected int lastOffset;

    public ViewAnimatorBase(View view) {
        this.view = view;
    }

    public abstract ValueAnimator.AnimatorUpdateListener tryScroll(int offset);
}
