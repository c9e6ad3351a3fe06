/*
 * Static helpers that get the InputMethodManager from a Context and check, hide or show the soft
 * keyboard for a view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {

    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{},
new byte[]{}));
        return imm != null && imm.isActive();
    }

    /**
     * Hides only when isKeyboardActive reports an active input method.
     */
    public static void hideKeyboardIfActive(Context context, View anchorView) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, anchorView);
        }
    }

    /**
     * Hides with the anchor view's window token and flags 0, using the manager without the null
     * check that isKeyboardActive makes.
     */
    public static void hideKeyboard(Context context, View anchorView) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
new byte[]{}));
        imm.hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View anchorView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{},
new byte[]{}));
        imm.showSoftInput(anchorView, 0);
    }

}
