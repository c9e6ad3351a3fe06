/*
 * Animates the drawable by pairing a ValueAnimator with draw(): start() subscribes this object to
 * the animator, onAnimationUpdate() snaps the animated value down to a multiple of 30, stores it
 * in rotationAngle and invalidates, and draw() paints twelve capsule copies around the centre from
 * that angle. The capsule path is rebuilt only when the bounds size changes. stop() cancels the
 * animator and drops all its listeners, so the next start() must subscribe again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 绘制由12条圆头短线组成、逐步旋转的加载图形drawable
 */
public class RotatingDotsDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int cachedWidth = 0, cachedHeight = 0;
    public int rotationAngle = 0;
    public Path dotPath = new Path();

    public RotatingDotsDrawable() {
        // Values run linearly from 30 to 3600 over 10 s and restart forever; after snapping that
        // is 119 steps of 30 degrees per cycle, about one every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // Capsule size scales with width: w = 100 gives radius 5, circles centred at x 95 and 75
        // joined by a 10-high rect, so the capsule spans x 70 to 100 on the horizontal centre
        // line; the max keeps the radius at least 1 for widths under 20.
        int dotRadius = Math.max(1, w / 20);
        if (cachedWidth != w || cachedHeight != h) {
            dotPath.reset();
            dotPath.addCircle(w - dotRadius, h / 2, dotRadius, Path.Direction.CW);
            dotPath.addRect(w - dotRadius * 5, h / 2 - dotRadius, w - dotRadius, h / 2 + dotRadius, Path.Direction.CW);
            dotPath.addCircle(w - dotRadius * 5, h / 2, dotRadius, Path.Direction.CW);
            cachedWidth = w;
            cachedHeight = h;
        }
        // save/restore keep the accumulated rotations from leaking into later drawing on this
        // canvas.
        canvas.save();
        canvas.rotate(rotationAngle, w / 2, h / 2);
        int count = 12;
        for (int i = 0; i < count; i++) {
            // Alpha climbs with i, from 85 at i = 0 to 255 at i = 10, so the copies fade around
            // the circle.
            paint.setAlpha((i + 5) * 255 / 15);
            // Rotating before drawing puts the first copy at rotationAngle + 30 and the twelfth
            // back at rotationAngle + 360.
            canvas.rotate(360f / count, w / 2, h / 2);
            canvas.drawPath(dotPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Integer division floors to a multiple of 30: 47 becomes 30 and 89 becomes 60.
        rotationAngle = value / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The running check keeps a second start() from adding this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Every listener is cleared, not only this one, before the animator is cancelled.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
