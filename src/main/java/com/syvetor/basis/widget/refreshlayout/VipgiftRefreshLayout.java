/*
 * Implements the RefreshLayout interface on a plain frame whose only behaviour is turning nested
 * scrolling on or off.
 */
package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.RefreshLayout;

/** The app's pull-to-refresh container: a frame around the content, with nested scrolling switchable. */
public class VipgiftRefreshLayout extends FrameLayout implements RefreshLayout {

    public VipgiftRefreshLayout(Context context) {
        this(context, null);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        // Returning this lets calls on the RefreshLayout be chained.
        return this;
    }
}
