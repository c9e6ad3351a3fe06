/*
 * Tests whether a view, or the view under a touch point, can still scroll vertically. canScrollUp
 * and canScrollDown use canScrollVertically on API 14 and later, and a list-position or scrollY
 * check on older releases. isTouchBlocked and hasScrollableChild walk down the hierarchy. At each
 * ViewGroup they take the first visible child containing the point, found by
 * isTransformedTouchPointInView, and shift the shared PointF into that child's coordinates. They
 * then recurse and shift the point back, so the caller's point ends unchanged. A child tagged
 * "fixed" ends either walk with false.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUtils {
	
	/**
	 * "Up" is the negative direction: true while the content is not yet at its top. On old
	 * releases a list qualifies when its first visible position is past 0 or its first child sits
	 * above the top padding.
	 */
	public static boolean canScrollUp(@NonNull View view) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (view instanceof AbsListView) {
				final AbsListView absListView = (AbsListView) view;
				final int count = absListView.getChildCount();
				return count > 0
						&& (absListView.getFirstVisiblePosition() > 0 || absListView
						.getChildAt(0).getTop() < absListView.getPaddingTop());
			} else {
				return view.getScrollY() > 0;
			}
		} else {
			return view.canScrollVertically(-1);
		}	
	}

	/**
	 * Returns true only when no view along the touched path, down to the deepest child containing
	 * the point, can scroll up. It returns false as soon as a visible view can scroll up or a
	 * "fixed" child is hit.
	 */
	public static boolean isTouchBlocked(@NonNull View view, PointF pt) {
		if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
			return false;
		}
		if (view instanceof ViewGroup && pt != null) {
			ViewGroup group = (ViewGroup) view;
            // Children are checked from last to first, so the child drawn on top wins where
            // children overlap. Only the first child containing the point is examined, because the
            // loop returns after recursing.
            for (int i = group.getChildCount(); i > 0; --i) {
                View child = group.getChildAt(i - 1);
                PointF ptTmp = new PointF();
                if (!ViewScrollUtils.isTransformedTouchPointInView(group, child, pt.x, pt.y, ptTmp)) {
                	continue;
                }
                if ("fixed".equals(child.getTag())) {
                	return false;
                }
                // Example: parent scrollX 0, child left 50, touch x 120 gives a delta of -50. The
                // recursion sees x 70, and the next offset restores 120.
                pt.offset(ptTmp.x, ptTmp.y);
                boolean ret = isTouchBlocked(child, pt);
				pt.offset(-ptTmp.x, -ptTmp.y);
				return ret;
            }
		}
		return true;
	}
	
	/**
	 * Walks the same touched path but stops with false at a visible view that can scroll down. The
	 * walk also stops at a view that ListScroller.isScrollable accepts. At the deepest view
	 * reached, the result is hasUp or whether that view can scroll up.
	 */
	public static boolean hasScrollableChild(@NonNull View view, PointF pt, boolean hasUp) {
		if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
			return false;
		}
		if (view instanceof ViewGroup && pt != null && !ListScroller.isScrollable(view)) {
			ViewGroup group = (ViewGroup) view;
            // Children are checked in index order here, the reverse of isTouchBlocked.
            for (int i = 0, count = group.getChildCount(); i < count; ++i) {
                View child = group.getChildAt(i);
                PointF ptTmp = new PointF();
                if (!ViewScrollUtils.isTransformedTouchPointInView(group, child, pt.x, pt.y, ptTmp)) {
                	continue;
                }
                if ("fixed".equals(child.getTag())) {
                	return false;
                }
                pt.offset(ptTmp.x, ptTmp.y);
                boolean ret = hasScrollableChild(child, pt, hasUp);
				pt.offset(-ptTmp.x, -ptTmp.y);
				return ret;
            }
		}
		// Reached when the view is not a ViewGroup, pt is null, ListScroller accepts the view, or
		// no visible child contains the point.
		return hasUp || canScrollUp(view);
	}
	
	/**
	 * Converts a point in the parent's coordinates into the child's, using only the parent's
	 * scroll offset and the child's left and top; child translation or scale is not applied.
	 * outLocalPoint receives the shift from parent to child coordinates, not the local point.
	 * Example: x 120, parent scrollX 10, child left 50 gives a local x of 80 and a shift of -40.
	 */
	public static boolean isTransformedTouchPointInView(
			@NonNull View parent,
			@NonNull View view, float x, float y, PointF outLocalPoint) {
		if (view.getVisibility() != View.VISIBLE) {
			return false;
		}
		
		final float[] pointFloat = new float[] { x, y };
		pointFloat[0] += parent.getScrollX() - view.getLeft();
		pointFloat[1] += parent.getScrollY() - view.getTop();

		// Left and top edges count as inside; the right and bottom edges do not.
		final boolean isInView = pointFloat[0] >= 0 && pointFloat[1] >= 0
				&& pointFloat[0] < view.getWidth()
				&& pointFloat[1] < view.getHeight();

		if (isInView && outLocalPoint != null) {
			outLocalPoint.set(pointFloat[0] - x, pointFloat[1] - y);
		}

		return isInView;
	}
	
	/**
	 * 检查视图能否继续向后滚动
	 * 
	 * @param view
	 *            View
	 * @return 是否可以继续滚动
	 */
	public static boolean canScrollDown(@NonNull View view) {
		// "Down" is the positive direction. On old releases a list is tested on its last visible
		// position and last child's bottom, and other views on a negative scrollY.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (view instanceof AbsListView) {
				final AbsListView absListView = (AbsListView) view;
				final int count = absListView.getChildCount();
				return count > 0
						&& (absListView.getLastVisiblePosition() < count - 1 || absListView
								.getChildAt(count - 1).getBottom() > absListView
								.getPaddingBottom());
			} else {
				return view.getScrollY() < 0;
			}
		} else {
			return view.canScrollVertically(1);
		}
	}

}
