/*
 * Keeps ad containers as children of one frame and moves each one to a window position by
 * translating it against this frame's own window location. addAdContainer first takes a container
 * away from any earlier parent, since a view can have only one parent.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Holds the feed ads that a web page places over itself, at the window positions the page gives. */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdContainer(int width, ViewGroup adContainer) {
        if (adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        // A width of zero or less makes the ad as wide as this frame, and the height always wraps
        // the ad.
        addView(adContainer, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width,
                LayoutParams.WRAP_CONTENT));
    }

    public void updateAdVisibility(ViewGroup adContainer, boolean visible) {
        if (adContainer != null) {
            adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** x and y are window coordinates; the ad is placed there relative to this view. */
    public void updateAdPosition(ViewGroup adContainer, int x, int y, boolean lock, boolean showOnTop) {
        if (adContainer == null) {
            return;
        }
        int[] own = new int[2];
        getLocationInWindow(own);
        // Example: with this frame at window (0, 200), y = 500 puts the ad 300 px below the
        // frame's top.
        adContainer.setTranslationX(x - own[0]);
        adContainer.setTranslationY(y - own[1]);
        // The ad shows only when lock is true, whatever updateAdVisibility set before.
        adContainer.setVisibility(lock ? View.VISIBLE : View.GONE);
        if (showOnTop) {
            adContainer.bringToFront();
        }
    }
}
