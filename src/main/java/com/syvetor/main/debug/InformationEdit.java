/*
 * Holds one typed value in a static field. The row that create builds starts with the last value
 * and stores each accepted edit, and getInputValue lets other code read it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug panel's input row: a test value typed in the panel (the eCPM that RewardManager gives a debug
 * reward), kept while the process runs.
 */
public class InformationEdit {

    /**
     * Volatile, so a value set on the UI thread is seen by readers on other threads; it is null
     * until something is typed.
     */
    private static volatile String inputValue;

    public static DebugModelItem create(Activity activity) {
        return DebugModelItemEditFac.createItem(new DebugModelItemEditFac.DebugModelItemEdit(inputValue,
                "Test reward eCPM", "The eCPM a debug reward is given", "eCPM") {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                inputValue = newValue;
                return true;
            }
        });
    }

    public static String getInputValue() {
        return inputValue;
    }
}
