/*
 * createToast and makeText build a fresh toast on each call. updateToast and
 * updateToastWithDuration reuse one cached static toast: they create it lazily in a runnable sent
 * to the main thread, and after that they only change its text before showing it. On API 25
 * (N_MR1) each newly created toast is passed to ToastHandlerHook before use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * description ：吐司工具类
 */
public class ToastUtils3 {

    /**
     * Shared by both update methods. Once it is set, later calls only change its text, so
     * whichever call creates it decides its duration.
     */
    private static Toast cachedToast = null;

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        return createToast(context, context.getResources().getText(resId), duration);
    }

    public static Toast setToast(Toast mToast) {
        cachedToast = mToast;
        return cachedToast;
    }

    public static Toast getToast() {
        return cachedToast;
    }

    public static void updateToast(Context context, String message) {
        ThreadUtils2.dispatchOnMain(new Runnable() {

            @Override
            public void run() {
                // Double-checked under the class lock so that only one toast gets cached if two
                // runnables reach this point.
                if (getToast() == null) {
                    synchronized (ToastUtils3.class) {
                        if (getToast() == null) {
                            // Built with the application context because the toast is kept in a
                            // static field and outlives the caller's context.
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));

                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHandlerHook.hookHandler(getToast());
                            }
                        }
                    }
                }

                getToast().setText(message);
                getToast().show();
            }
        }, false);
    }

    /**
     * isLongDuration only takes effect when this call creates the cached toast; if updateToast
     * created it first, it stays LENGTH_LONG.
     */
    public static void updateToastWithDuration(Context context, String message, boolean isLongDuration) {
        ThreadUtils2.dispatchOnMain(new Runnable() {

            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtils3.class) {
                        if (getToast() == null) {
                            setToast(Toast.makeText(context.getApplicationContext(), "", isLongDuration
                                    ? Toast.LENGTH_LONG
                                    : Toast.LENGTH_SHORT));

                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHandlerHook.hookHandler(getToast());
                            }
                        }
                    }
                }

                getToast().setText(message);
                getToast().show();
            }
        }, false);
    }

    public static Toast createToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook.hookHandler(toast);
        }
        return toast;
    }

}
