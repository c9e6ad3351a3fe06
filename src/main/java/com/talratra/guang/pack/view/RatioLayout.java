/*
 * Forces an exact height derived from the measured width whenever a positive ratio is set; a zero
 * or negative ratio measures as a plain FrameLayout.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame whose height follows its width by a ratio (width / height); 0 leaves the height as measured. */
public class RatioLayout extends FrameLayout {
    private float ratio;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is width divided by ratio, truncated: a width of 1080 with ratio 16/9 (about
            // 1.78) gives an exact height of 607. The width spec is passed on unchanged.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
