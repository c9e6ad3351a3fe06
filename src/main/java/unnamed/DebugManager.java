/*
 * Keeps one shared, ordered list of DebugModel objects and shows their editable items in Android
 * dialogs over whichever activity is on top. Callers fill the list through the chainable clear and
 * add methods and then call show. show lists every edit item as a row, and a row click opens edit.
 * Confirming an edit stores the new value and calls show again, so the list comes back with fresh
 * values. Most public methods also time their own body and print the elapsed milliseconds once the
 * fixed limit is passed.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    /**
     * volatile makes the double-checked locking in getInstance work: without it another thread
     * could see a non-null reference before construction has finished.
     */
    private static volatile DebugManager instance;
    private List<DebugModel> models = new ArrayList<>();

    private DebugManager(Context context) {
    }

    public static DebugManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The try/finally lets the timing check run after the return value has already been
        // computed.
        try {
            if (instance == null) {
                synchronized (DebugManager.class) {
                    // Second check inside the lock, because two threads can both pass the first
                    // null check before either one creates the instance.
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // Prints the elapsed time when it exceeds the threshold
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329323449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns this so calls chain, e.g. getInstance(ctx).clear().add(a).add(b) replaces the whole
     * list in one statement.
     */
    public DebugManager clear() {

        long currentTimeMillis = System.currentTimeMillis();
        models.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugManager add(DebugModel debugModel) {

        long currentTimeMillis = System.currentTimeMillis();
        models.add(debugModel);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void refresh() {

        long currentTimeMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void remove(DebugModel debugModel) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands back the live list rather than a copy, so a caller's changes to it show up in the next
     * show.
     */
    public List<DebugModel> getModels() {
        long currentTimeMillis = System.currentTimeMillis();
        List<DebugModel> models = this.models;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return models;
    }

    public DebugModel findModel(long id) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** Opens the debug panel over the top activity: the models' rows with their values; a click on a row edits it. */
    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, or one that is finishing, there is no window to attach a dialog
        // to, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // rows and labels grow together, so the index the dialog passes back on a click points to
        // the row that produced that label.
        List<DebugModelItemEditFac.DebugModelItemEdit> rows = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (DebugModel model : models) {
            for (DebugModelItem item : model.getItems()) {
                // Only items whose setting is a DebugModelItemEdit become rows, and every other
                // item is skipped.
                if (item.getIDebugModelItemSetting() instanceof DebugModelItemEditFac.DebugModelItemEdit) {
                    DebugModelItemEditFac.DebugModelItemEdit row = (DebugModelItemEditFac.DebugModelItemEdit) item.getIDebugModelItemSetting();
                    rows.add(row);
                    // A row titled "Port" with value "8080" is labelled "Port: 8080".
                    labels.add(row.getTitle() + ": " + row.getValue());
                }
            }
        }
        new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> edit(activity, rows.get(which)))
                .show();
    }

    private void edit(Activity activity, DebugModelItemEditFac.DebugModelItemEdit row) {
        EditText input = new EditText(activity);
        input.setText(row.getValue());
        input.setHint(row.getHint());
        new AlertDialog.Builder(activity)
                .setTitle(row.getTitle())
                .setMessage(row.getDescription())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Saves through the row first and then rebuilds the whole list, so the
                    // reopened dialog reads every value again.
                    row.changeValue(activity, input.getText().toString());
                    show();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
