/*
 * Implements ViewFilter by passing both checks to delegate when one is set. Otherwise it asks
 * ScrollViewUtils using the stored downPoint, and consumeEvents is passed only to the scroll
 * check.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class SwipeTouchListener implements ViewFilter {
    public ViewFilter delegate;

    public boolean consumeEvents = true;
    public PointF downPoint;

    @Override
    public boolean isVisible(View view) {
        if (delegate != null) return delegate.isVisible(view);

        return ScrollViewUtils.canScrollAtPoint(view, downPoint, consumeEvents);
    }

    @Override
    public boolean isClickable(View target) {
        if (delegate != null) return delegate.isClickable(target);

        return ScrollViewUtils.canDispatchPoint(target, downPoint);
    }
}
