/*
 * Dialog subclass that stores a StringCallback set through setListener. The String passed to the
 * constructor is not stored, and only the Context reaches Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义弹窗
 */
public class AdDialog extends Dialog {
    // 输入结果回调
    private StringCallback listener;

    public interface StringCallback {
        void onResult(String result);
    }

    public AdDialog(Context context, String value) {
        super(context);
    }
    /**
     * Replaces any callback set earlier. A null argument is stored as is.
     */
    public void setListener(StringCallback listener) {
        long j = System.currentTimeMillis();
        this.listener = listener;
        long k = System.currentTimeMillis() - j;
        if (k > 1715329323450L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
