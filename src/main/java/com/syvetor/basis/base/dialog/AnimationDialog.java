/*
 * Template for themed dialogs. onCreate fixes the order: Dialog's own setup first, then the
 * subclass's layout, then its init. That order means init can always find the views, and it runs
 * once per dialog creation.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** A dialog in the given theme (its window animations) showing a subclass's layout. */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    public abstract int getLayoutResource();

    /** Called once the layout is set: find and bind the views. */
    public abstract void init();
}
