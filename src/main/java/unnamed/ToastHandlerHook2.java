/*
 * Swaps the Handler inside a Toast's inner object for a SafeHandler, using reflection. The static
 * block resolves both fields once, and hookHandler then performs the swap on each toast it is
 * given.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast Handler Hook
 * 通过反射将系统Toast的Handler替换为SafeHandler
 */
public class ToastHandlerHook2 extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // If the lookup fails, both fields stay null, and hookHandler's catch absorbs the
        // exception that follows.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {

        }
    }

    public ToastHandlerHook2(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        try {
            Object tnObject = tnField.get(toast);
            Handler tnHandler = (Handler) handlerField.get(tnObject);
            // The toast's original handler is passed to the SafeHandler constructor.
            handlerField.set(tnObject, new SafeHandler(tnHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
