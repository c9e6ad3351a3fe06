/*
 * Resizes the Activity's content child when the visible window area shrinks, as when a soft
 * keyboard opens. The constructor takes the first child of android.R.id.content, registers a
 * global-layout listener on it and keeps its layout params. Each layout pass then goes through
 * checkLayout to adjustContentHeight, which measures the visible frame and rewrites the child's
 * height. Call detach to remove the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    // Activity的content容器
    private final FrameLayout contentLayout;
    // setContentView直接设进去的布局控件
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentParams;

    // 上次计算时的可视高度
    private int lastHeight;

    public KeyboardResizer(Activity activity) {
        // The cast requires the content view to be a FrameLayout, and setContentView must have run
        // before construction, otherwise contentChild is null and registering the listener throws.
        contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);

        // content容器中的第一个子控件
        contentChild = contentLayout.getChildAt(0);
        // 注册回调观察者
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long _st = System.currentTimeMillis();
                // Every global layout pass goes through the static checkLayout, so the height
                // check also runs after the layouts this class requests itself.
                checkLayout(KeyboardResizer.this);
                long _php = System.currentTimeMillis() - _st;
                if (_php > 1715329322746L) {
                    System.out.println(_php + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // These are the params object the child itself uses, so adjustContentHeight can change its
        // height in place and then request layout.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * 获取内容布局的可视高度
     *
     * @return 高度
     */

    private int getVisibleHeight() {
        long st = System.currentTimeMillis();
        Rect r = new Rect();
        // The height is the visible window frame's bottom minus its top; for example, top 72 and
        // bottom 1172 give 1100.
        contentChild.getWindowVisibleDisplayFrame(r);
        int h = r.bottom - r.top;
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322746L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }

    public static void checkLayout(KeyboardResizer kbr) {
        long st = System.currentTimeMillis();
        kbr.adjustContentHeight();
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322746L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新计算content layout的高度
     */
    private void adjustContentHeight() {
        long st = System.currentTimeMillis();
        int h = getVisibleHeight();
        // Work is done only when the visible height changes; lastHeight starts at 0, so the first
        // pass recomputes unless the frame has zero height. Without this guard, each requestLayout
        // below would lead to another recompute on the next pass.
        if (h != lastHeight) {
            int root = contentLayout.getMeasuredHeight();
            int keyboardHeight = root - h;

            // 利用布局占比校验是否真的是键盘改变了布局
            if (keyboardHeight > root / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = root - keyboardHeight + StatusBarUtils2.getStatusBarHeight(contentLayout.getResources());
                } else {
                    contentParams.height = root - keyboardHeight;
                }
            } else {
                // 底部“键盘高度”小于布局1/4，说明布局没有被遮挡，不需要重新计算content layout的高度
                contentParams.height = root;
            }
            contentChild.requestLayout();
            // lastHeight is updated only after a recompute, so later passes with the same visible
            // height return early.
            lastHeight = h;
        }
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322746L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除布局监听
     */
    public void detach() {
        long st = System.currentTimeMillis();
        // Nulling layoutListener makes a second detach a no-op; if contentChild is null, the
        // listener stays registered.
        if (layoutListener != null) {
            if (contentChild != null) {
                contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        }
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322746L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
