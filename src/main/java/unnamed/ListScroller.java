/*
 * Both checks go by type only: a view counts as scrolling if it is one of the listed list, scroll,
 * web or nested-scrolling classes, whatever the size of its content. scrollBy simply forwards to
 * AbsListView.scrollListBy.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** What scrolls by itself (so touch checks stop descending there), and scrolling a list by pixels. */
public final class ListScroller {

    private ListScroller() {
    }

    /** A vertically scrolling container. */
    public static boolean isScrollingContainer(View view) {
        // HorizontalScrollView is left out of this set; only isScrollable adds it.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    /** A scrolling container, vertical or horizontal. */
    public static boolean isScrollable(View view) {
        return isScrollingContainer(view) || view instanceof HorizontalScrollView;
    }

    public static void scrollBy(AbsListView view, int dy) {
        view.scrollListBy(dy);
    }
}
