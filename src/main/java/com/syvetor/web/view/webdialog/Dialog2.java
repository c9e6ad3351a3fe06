/*
 * Shows a text in a plain dialog. For a positive duration, it closes the dialog after that many
 * milliseconds.
 */
package com.syvetor.web.view.webdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** A dialog over the page showing a text; it closes itself after duration ms (-1: when the user closes it). */
public class Dialog2 extends Dialog {

    /** What the dialog shows and for how long. */
    public static class Options {
        public long duration;
        public String content;
    }

    public Dialog2(Context context) {
        super(context);
    }

    public void show(Options options) {
        // A new text view replaces the content on each show call.
        TextView text = new TextView(getContext());
        text.setText(options.content);
        text.setTextColor(Color.BLACK);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        show();
        // Example: 3000 dismisses the dialog after three seconds, while 0 or -1 leave it open.
        if (options.duration > 0) {
            text.postDelayed(this::dismiss, options.duration);
        }
    }
}
