/*
 * Callback handed the selected debug item, typed to a DebugModelItem subtype.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface DebugItemListener<T extends DebugModelItem> {

    void onItemSelected(T item);
}
