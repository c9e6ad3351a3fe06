/*
 * Draws a stroked rectangle, inset by half the stroke so the whole border stays inside the view,
 * painted with a sweep gradient that is rotated a little each frame. Each draw schedules the next
 * one while the view is visible and attached, so the animation drives itself without a timer.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A running light around a call-to-action button: a gradient border that turns round the view.
 * Style 2 draws one colour set; style 3 alternates between two sets each turn.
 */
public class AdMarqueeView extends View {
    private static final int TURN_DEGREES = 360;
    /**
     * At 6 degrees per frame, one full turn takes 60 frames, which is one second at 60 frames per
     * second.
     */
    private static final int STEP_DEGREES = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private int style;
    private int[] colors = {0xFFFFCC00, 0xFFFF5722};
    private int[] secondColors;
    private int degrees;
    private boolean second;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp, so the pixel width scales with screen density; at density 3 the stroke is 12 px.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] current = second && secondColors != null ? secondColors : colors;
        if (current.length < 2) {
            // SweepGradient needs at least two colours, so a single colour is doubled into a flat
            // border.
            current = new int[]{current[0], current[0]};
        }
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, current, null);
        matrix.setRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        canvas.drawRect(rect, paint);
        degrees += STEP_DEGREES;
        if (degrees >= TURN_DEGREES) {
            degrees = 0;
            // After each full turn, style 3 flips between the two colour sets. Any other style
            // always resets the flag to false, so only the first set is drawn; a null secondColors
            // also keeps the first set.
            second = style == 3 && !second;
        }
        // The loop stops while the view is hidden or detached and resumes only when something
        // invalidates the view again.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }
}
