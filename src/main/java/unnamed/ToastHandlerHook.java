/*
 * Replaces the Handler inside a Toast with a TimedHandler that wraps the original. The static
 * block looks up, by reflection, a field on Toast and a field of that field's type, and opens both
 * for access. hookHandler then reads the inner object from a given toast and swaps its handler. A
 * lookup failure is swallowed and leaves the fields null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
    private static Field toastInnerField;
    private static Field handlerField;

    static {
        try {
            toastInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastInnerField.setAccessible(true);

            handlerField = toastInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    // Wraps the handler held by the toast's inner object.
    public static void hookHandler(Toast toast) {
        long startTs = System.currentTimeMillis();
        try {
            // Any failure is caught and printed, including one caused by fields left null by the
            // static block, and the toast's handler stays as it was. Each call wraps whatever
            // handler is present, so hooking the same toast twice wraps the wrapper.
            Object inner = toastInnerField.get(toast);

            Handler originalHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new TimedHandler(originalHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1715329323042L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
