/*
 * Answers touch-dispatch questions about vertical scrolling: whether a view can scroll in either
 * direction, and whether the deepest visible view under a point can still scroll. The point-based
 * methods walk down the view tree with isPointInChild. Before recursing they shift the shared
 * PointF into the child's coordinates, and they shift it back afterwards, so the caller's point is
 * unchanged on return. A child tagged "fixed" ends the walk with false.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 滑动组件相关的操作工具类
 */
public class ScrollViewUtils {
    /**
     * 该控件是否能向上滑动
     *
     * @param view 控件
     */
    public static boolean canScrollUp(@NonNull View view) {
        // View.canScrollVertically only exists from API 14, so older devices check list views by
        // their visible positions and other views by scroll offset.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final ViewGroup group = (ViewGroup) view;
                final AbsListView listView = (AbsListView) view;
                final int children = group.getChildCount();
                return children > 0
                        && (listView.getLastVisiblePosition() < children - 1
                        || (group.getChildAt(children - 1)).getBottom() > view.getPaddingBottom());
            }
            return view.getScrollY() < 0;
        } else {
            // Direction 1 asks whether content remains further down to scroll to.
            return view.canScrollVertically(1);
        }
    }

    /**
     * 该点处是否没有View能继续向下滑动
     *
     * @param container 父容器
     * @param point     点击的坐标，为null时只判断父容器本身
     */
    public static boolean canDispatchPoint(@NonNull View container, PointF point) {
        // A visible container that can still scroll by canScrollDown keeps the gesture, so the
        // result is false without looking at its children.
        if (canScrollDown(container) && container.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (container instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) container;
            int count = group.getChildCount();
            final PointF childPoint = new PointF();
            // Children are checked from the highest index down, so the child drawn on top under
            // the point is the one followed.
            while (count > 0) {
                final View child = group.getChildAt(count - 1);
                if (isPointInChild(group, child, point.x, point.y, childPoint)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    // Adding the delta from isPointInChild moves the point into the child's
                    // coordinates. The reverse offset after the recursion restores it for the
                    // caller.
                    point.offset(childPoint.x, childPoint.y);
                    boolean rst = canDispatchPoint(child, point);
                    point.offset(-childPoint.x, -childPoint.y);
                    return rst;
                }
                --count;
            }
        }
        return true;
    }

    /**
     * 判断该点处的View是否已不能继续向上滑动
     */
    public static boolean canScrollAtPoint(@NonNull View container, PointF point,
                                           boolean tryFindChild) {
        if (canScrollUp(container) && container.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Containers that ListScroller reports as scrolling containers are not searched; for them,
        // the final return decides the result.
        if (container instanceof ViewGroup && point != null && !ListScroller.isScrollingContainer(container)) {
            ViewGroup group = (ViewGroup) container;
            int count = group.getChildCount();
            final PointF childPoint = new PointF();
            // Unlike canDispatchPoint, this scans from index 0, so the lowest-index child under
            // the point is the one followed.
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (isPointInChild(group, child, point.x, point.y, childPoint)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    point.offset(childPoint.x, childPoint.y);
                    boolean rst = canScrollAtPoint(child, point, tryFindChild);
                    point.offset(-childPoint.x, -childPoint.y);
                    return rst;
                }
            }
        }
        // When tryFindChild is true, reaching this line always gives true; otherwise the
        // container's own canScrollDown decides.
        return tryFindChild || canScrollDown(container);
    }

    /**
     * 判断坐标点是否在child范围内，如果在，则计算child内坐标
     *
     * @param parent     父容器
     * @param child      子View
     * @param x          要判断的父容器坐标X
     * @param y          要判断的父容器坐标Y
     * @param outInChild 用于返回子View内的坐标
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x,
                                         float y, PointF outInChild) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] pos = new float[]{x, y};
        // Example: x=50, parent scrollX=10 and child left=40 give pos[0]=20, which is inside if
        // the child is wider than 20. outInChild then holds 20-50=-30, the shift to add to the
        // parent point.
        pos[0] += parent.getScrollX() - child.getLeft();
        pos[1] += parent.getScrollY() - child.getTop();
        boolean isInside = pos[0] >= 0 && pos[1] >= 0 && pos[0] < child.getWidth()
                && pos[1] < child.getHeight();
        if (isInside && outInChild != null) {
            outInChild.set(pos[0] - x, pos[1] - y);
        }
        return isInside;
    }

    /**
     * 是否还能向下滑动
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final ViewGroup group = (ViewGroup) view;
                final AbsListView listView = (AbsListView) view;
                final int children = group.getChildCount();
                return children > 0
                        && (listView.getFirstVisiblePosition() > 0 || group.getChildAt(0)
                        .getTop() < view.getPaddingTop());
            }
            return view.getScrollY() > 0;
        } else {
            // Direction -1 asks whether content remains above, that is, whether the view is not
            // yet at its top.
            return view.canScrollVertically(-1);
        }
    }
}
