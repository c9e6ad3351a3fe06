/*
 * Builds debug model items: buildItem asks the subclass's createItem for the item, then binds the
 * same setting object to it before returning.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class AbstractDebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem buildItem(T iDebugModelItemSetting) {
        long startTime = System.currentTimeMillis();

        DebugModelItem<T> debugModelItem = createItem(iDebugModelItemSetting);
        // Runs after createItem, so this setting replaces any the subclass stored; a null item
        // from createItem would throw here.
        debugModelItem.setIDebugModelItemSetting(iDebugModelItemSetting);

        long endTime;
        if ((endTime = System.currentTimeMillis() - startTime) > 1715329323454L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return debugModelItem;
    }

    public abstract DebugModelItem<T> createItem(T i);
}
