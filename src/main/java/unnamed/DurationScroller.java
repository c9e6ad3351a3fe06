/*
 * Scroller whose scrolls all run for one stored duration, 1500 ms unless setDuration changes it.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 实现Scroll的滚动时长控制
 *
 */
public class DurationScroller extends Scroller {

    public DurationScroller(Context context)
    {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator)
    {
        super(context, interpolator);
    }

    private int duration = 1500;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getScrollDuration() {
        return duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
        // The caller's requestedDuration is ignored, so a call asking for 200 ms still runs for
        // the stored duration, by default 1500 ms.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
