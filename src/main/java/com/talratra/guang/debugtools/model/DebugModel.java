/*
 * Builds one titled group of debug-panel rows. A factory makes the group with its Context and
 * title. Rows are then added either one at a time through appendItem, which skips null and returns
 * the group so calls can be chained, or all at once from an ItemsProvider. getItems hands out the
 * group's own list, so changes made through it show in the group.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** One titled group of rows in the debug panel. */
public class DebugModel {
    private final Context context;
    private final String title;
    /**
     * Starts empty and is never replaced; rows keep the order in which they were appended.
     */
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }

    /** A group whose rows its provider gives. */
    public static DebugModel newDebugModel(Context context, String title, ItemsProvider provider) {
        DebugModel model = new DebugModel(context, title);
        // A null provider, or a provider that returns null, gives an empty group instead of
        // failing. Each provided row still goes through appendItem, so null rows in the list are
        // dropped.
        List<DebugModelItem> provided = provider == null ? null : provider.getItems();
        if (provided != null) {
            for (DebugModelItem item : provided) {
                model.appendItem(item);
            }
        }
        return model;
    }

    /** Gives the rows of a group. */
    public interface ItemsProvider {
        List<DebugModelItem> getItems();
    }
}
