// Stand-in for the closed Baidu mobads ad SDK: the view a native ad's video plays in.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int dp) {
    }

    public void setNativeItem(NativeResponse item) { this.item = item; }

    /**
     * This stub shows a labelled view with the item's title in place of a video player.
     */
    public void render() {
        removeAllViews();
        if (item != null) addView(StandIn.creative(getContext(), item.getTitle(), () -> {}));
    }
}
