/*
 * Wraps an editable setting in a DebugModelItem row and defines that setting: a value with a fixed
 * title, description and hint. A subclass decides through onChangeValue whether a new value is
 * accepted, and the value is replaced only after that hook agrees.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes the editable rows of the debug panel: a value shown with a title, changed by the user. */
public class DebugModelItemEditFac {

    /**
     * The row holds the given edit as its setting; a null edit yields a row with no setting.
     */
    public static DebugModelItem<DebugModelItemEdit> createItem(DebugModelItemEdit edit) {
        DebugModelItem<DebugModelItemEdit> item = new DebugModelItem<>();
        item.setIDebugModelItemSetting(edit);
        return item;
    }

    public abstract static class DebugModelItemEdit implements IDebugModelItemSetting {
        /**
         * The only mutable field; it changes only through changeValue.
         */
        private String value;
        private final String title;
        private final String description;
        private final String hint;

        protected DebugModelItemEdit(String value, String title, String description, String hint) {
            this.value = value;
            this.title = title;
            this.description = description;
            this.hint = hint;
        }

        /** Stores the new value; false when it is refused. */
        public abstract boolean onChangeValue(Context context, String newValue);

        public boolean changeValue(Context context, String newValue) {
            // The subclass hook runs first and still sees the old value through getValue. On
            // refusal the stored value stays as it was and the caller gets false; for example, a
            // hook returning false for an empty string leaves the previous value showing.
            if (!onChangeValue(context, newValue)) {
                return false;
            }
            value = newValue;
            return true;
        }

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getHint() {
            return hint;
        }

        /** A row that changes a test setting (such as a page url). */
        public abstract static class JumpTestISettingEdit extends DebugModelItemEdit {
            /**
             * Adds nothing to DebugModelItemEdit; a concrete subclass must still supply
             * onChangeValue.
             */
            public JumpTestISettingEdit(String value, String title, String description, String hint) {
                super(value, title, description, hint);
            }
        }
    }
}
