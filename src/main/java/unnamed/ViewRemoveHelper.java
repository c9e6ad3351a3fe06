/*
 * Runs a callback once, when one given child is removed from its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Runs an action once a view is taken out of its parent (to release the ad shown in it). */
public class ViewRemoveHelper {
    public static void attachRemoveListener(ViewGroup parent, View child, Runnable onRemoved) {
        if (parent == null || child == null || onRemoved == null) {
            return;
        }
        // A ViewGroup holds a single hierarchy listener, so this replaces any listener the parent
        // already had.
        parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View p, View c) {
            }

            @Override
            public void onChildViewRemoved(View p, View c) {
                if (c == child) {
                    // Cleared before the action runs, so the action fires at most once even if it
                    // removes further views.
                    parent.setOnHierarchyChangeListener(null);
                    onRemoved.run();
                }
            }
        });
    }
}
