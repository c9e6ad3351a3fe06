/*
 * Two per-view checks, visibility and clickability, each answered with a boolean.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean isVisible(View view);

    boolean isClickable(View view);
}
