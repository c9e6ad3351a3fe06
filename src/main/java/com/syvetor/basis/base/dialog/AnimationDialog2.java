/*
 * The layout is set once in onCreate, but bindViews runs in every onStart. A dialog that is shown,
 * dismissed and shown again therefore binds its views again each time, so bindViews must cope with
 * repeated calls.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** A dialog showing a subclass's layout, its views bound each time it is shown. */
public abstract class AnimationDialog2 extends Dialog {

    public AnimationDialog2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindViews();
    }

    public abstract int getLayoutId();

    public abstract void bindViews();

    /**
     * Dismisses only while showing, so calling it on a hidden dialog does nothing.
     */
    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
