/*
 * Measures how far the keyboard pushes up a window's visible area and reports changes.
 * getKeyboardHeight compares the decor view's bottom with the visible display frame and subtracts
 * a bottom inset kept in static state. attachSoftInputListener calls it on every global layout of
 * the content view, notifies only when the value changes, and stores its listener as a view tag so
 * removeGlobalLayoutListener can detach it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils {
    /**
     * Shared by all windows and 0 until a small gap is first seen, so a first call made while the
     * keyboard is open subtracts nothing.
     */
    private static int cachedBottomInset;
    private static int cachedScreenHeight;
    /**
     * View tag key written by attachSoftInputListener and read back by removeGlobalLayoutListener.
     */
    private static final int globalLayoutListenerTagKey = -8;

    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    private KeyboardUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The identifier is passed on unchecked, so the resource must exist: a lookup giving id 0
     * makes getDimensionPixelSize throw Resources.NotFoundException.
     */
    private static int getNavigationBarHeightStrict() {
        Resources resources = Utils.getApp().getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier != 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static void removeGlobalLayoutListener(@NonNull Window window) {
        View findViewById = window.findViewById(android.R.id.content);
        if (findViewById == null) {
            return;
        }
        Object tag = findViewById.getTag(globalLayoutListenerTagKey);
        if ((tag instanceof ViewTreeObserver.OnGlobalLayoutListener) && Build.VERSION.SDK_INT >= 16) {
            findViewById.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    public static int getKeyboardHeight(@NonNull Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        cachedScreenHeight = Math.max(decorView.getBottom(), rect.bottom);
        int heightDiff = cachedScreenHeight - rect.bottom;
        // A small difference is taken as system bars, not the keyboard, and remembered as the base inset
        if (heightDiff <= getNavigationBarHeight() + getNavigationBarHeightStrict()) {
            cachedBottomInset = heightDiff;
            return 0;
        }
        // Example: decor bottom 2000 and visible bottom 1880 give a gap of 120; if the two lookups
        // add to 240, 120 is stored and 0 returned. A later visible bottom of 1100 gives 900, and
        // 900 - 120 = 780 is returned.
        return heightDiff - cachedBottomInset;
    }

    public static void setSoftInputListener(@NonNull Activity activity, @NonNull SoftInputListener softInputListener) {
        attachSoftInputListener(activity.getWindow(), softInputListener);
    }

    public static void attachSoftInputListener(@NonNull final Window window, @NonNull final SoftInputListener softInputListener) {
        // Clearing FLAG_LAYOUT_NO_LIMITS keeps the window inside screen bounds, so the decor
        // bottom read by getKeyboardHeight lines up with the visible display frame.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout frameLayout = (FrameLayout) window.findViewById(android.R.id.content);
        // One-element array so the anonymous listener can update it; seeded at attach time, so
        // only changes from the current state are reported.
        final int[] lastHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int keyboardHeight = KeyboardUtils.getKeyboardHeight(window);
                if (lastHeight[0] != keyboardHeight) {
                    softInputListener.onSoftInputChanged(keyboardHeight);
                    lastHeight[0] = keyboardHeight;
                }
            }
        };
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Each call adds another listener, but the tag holds only the latest, so
        // removeGlobalLayoutListener detaches only that one.
        frameLayout.setTag(globalLayoutListenerTagKey, onGlobalLayoutListener);
    }

    public static boolean isKeyboardVisible(@NonNull Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }
}
