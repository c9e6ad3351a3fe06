/*
 * Adds a debug-menu entry for one web URL setting kept in MediaStoreKeyValueStore.
 * createDebugModel reads the current value through getAnswerWebUrl to prefill an edit item, and
 * when the user changes it the item's callback hands the text to setAnswerWebUrl, which writes it
 * back through saveAnswerWebUrl. isDebugFlagEnabled separately reads a stored flag text and parses
 * it as a boolean.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppSystemUtils;
import unnamed.MediaStoreKeyValueStore;
import unnamed.StringDecoder;

public class AnswerDebug {

    private static final String keyLabelA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyLabelB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyLabelC = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getAnswerWebUrl() {
        // Passes an empty string as the fallback value to getProperty.
        return MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }


    public static DebugModel createDebugModel() {

        DebugModelItem debugModelItem = DebugModelItemEditFac.createItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getAnswerWebUrl(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // Stores the new text as given, with no validation, then returns true.
                AnswerDebug.setAnswerWebUrl(newValue);
                return true;
            }

        });

        // The model is built on the application from AppSystemUtils and holds this single edit
        // item.
        return DebugModel.newDebugModel(AppSystemUtils.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItem)
                ;
    }

    public static void setAnswerWebUrl(String value) {
        saveAnswerWebUrl(value);
    }


    private static void saveFlagValue(String value) {
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    private static void saveAnswerWebUrl(String value) {
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    public static boolean isDebugFlagEnabled() {
        // Boolean.parseBoolean yields true only for the text true in any letter case, so a null,
        // empty or other stored value reads as false.
        return Boolean.parseBoolean(MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

}
