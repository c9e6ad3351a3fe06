/*
 * Shows or dismisses a dialog only when it is non-null, is in the opposite showing state, and its
 * host activity is alive according to MainThreadHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 安全地显示/关闭弹窗 (所在页面已销毁时不操作)
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    private static Activity activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps ContextWrapper layers, such as a themed context, until an Activity appears; a
        // dialog built on a non-activity context yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static void show(Dialog dialog) {
        // The isShowing check turns repeated show calls into no-ops.
        if (dialog != null && !dialog.isShowing() && MainThreadHelper.isActivityAlive(activityOf(dialog))) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && MainThreadHelper.isActivityAlive(activityOf(dialog))) {
            dialog.dismiss();
        }
    }
}
