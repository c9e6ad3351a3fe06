/*
 * Makes every direct AppBarLayout child of a CoordinatorLayout report, on each offset change,
 * whether it is fully expanded and whether it is fully collapsed. configureCoordinator first turns
 * off nested scrolling on the refresh layout's footer and then attaches the listeners. Any
 * throwable in that setup is swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollHelper {
    private static void attachOffsetListeners(ViewGroup viewGroup, final ResultCallback7 callback) {
        View child;
        // Only direct children are scanned, from last to first; deeper app bars get no listener.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; --i) {
            child = viewGroup.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The offset is 0 when expanded and goes negative while collapsing. So the
                        // first flag is true at offset 0, and the second is true once the offset
                        // reaches minus the scroll range: range 300 and offset -300 gives 0 <= 0.
                        callback.onResult(verticalOffset >= 0,
                                appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }

    public static void configureCoordinator(View coordinatorLayout, RefreshLayoutOperations refreshLayout,
                                            ResultCallback7 listener) {
        try {
            // Any other view type is left alone, and the footer keeps its nested scroll setting.
            if (coordinatorLayout instanceof CoordinatorLayout) {
                refreshLayout.getFooterComponent().setEnableNestedScroll(false);
                attachOffsetListeners((ViewGroup) coordinatorLayout, listener);
            }
        } catch (Throwable ignored) {
        }
    }
}
