/*
 * Holds the one setting that a debug-panel row stands for; the getter returns null until
 * setIDebugModelItemSetting has been called.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** One row of the debug panel, backed by its setting. */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }
}
