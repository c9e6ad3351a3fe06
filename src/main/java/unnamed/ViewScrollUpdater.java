/*
 * Scrolls a view along with a ValueAnimator: tryScroll returns this as the update listener only
 * when the view exists, the offset is nonzero and the view can scroll that way, otherwise null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUpdater extends ViewAnimatorBase {
    public ViewScrollUpdater(@NonNull View view) {
        super(view);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener tryScroll(int offset) {
        if (null == view
                || 0 == offset
                || 0 > offset && !ViewScrollUtils.canScrollDown(view)
                || 0 < offset && !ViewScrollUtils.canScrollUp(view)
        ) {
            return null;
        }
        lastOffset = offset;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scrolls by the change since the last frame, so from 30, values 20 then 5 scroll by -10
        // then -15; lastOffset updates even if scrolling throws.
        int offset = (int) animation.getAnimatedValue();
        try {
            if (view instanceof AbsListView) {
                ListScroller.scrollBy((AbsListView) view, offset - lastOffset);
            } else {
                view.scrollBy(0, offset - lastOffset);
            }
        } catch (Throwable ignore) {
        }
        lastOffset = offset;
    }
}
