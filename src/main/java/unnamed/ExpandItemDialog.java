/*
 * A dialog that carries an ExpandItem click listener; callers construct it with a context, a title
 * and an item list, then register the callback through setListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {
    
    private OnExpandItemListener listener;
    
    public ExpandItemDialog(Context context, String title, List<ExpandItem> list) {
        super(context);
    }
    
    public void setListener(OnExpandItemListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Callback contract: onItemClick is handed a single ExpandItem.
     */
    public interface OnExpandItemListener {
        void onItemClick(ExpandItem item);
    }
}
