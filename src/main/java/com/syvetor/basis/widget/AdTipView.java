/*
 * Shows a short text in a dark, translucent box at the top centre of a full-width overlay, and
 * removes the overlay on any tap. A caller calls bind first to set the text and the close
 * callback, then show to attach the overlay to a container. A tap takes the view out of its parent
 * before the callback runs.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A line of text shown over an ad's container (such as why the ad is shown); a tap closes it. */
public class AdTipView extends FrameLayout {
    private final TextView tipText;
    private Runnable onClose;

    public AdTipView(Context context) {
        super(context);
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        // 0x99000000 is an ARGB colour, black with alpha 0x99, so the page under the box shows
        // through it.
        tipText.setBackgroundColor(0x99000000);
        tipText.setPadding(24, 12, 24, 12);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // The listener is on the whole overlay, not only the text, so a tap anywhere in it closes
        // it.
        setOnClickListener(v -> close());
    }

    public void bind(ViewGroup container, String tip, Runnable onClose) {
        tipText.setText(tip);
        this.onClose = onClose;
    }

    public void show(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onClose != null) {
            onClose.run();
        }
    }
}
