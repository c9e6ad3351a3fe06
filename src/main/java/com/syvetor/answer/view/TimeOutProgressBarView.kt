/*
 * Draws a countdown ring: an arc that starts at the top and grows clockwise to a full circle as a
 * ValueAnimator advances. startSweepAnimation creates the animator and its callbacks, the update
 * listener stores the sweep angle and invalidates, and onDraw paints that angle inside bounds
 * computed in onLayout. The cancelled flag is shared by cancelAnimation, start2 and the listener,
 * so that a cancel suppresses the repeat and end callbacks. addRepeat and removeRepeat change how
 * many cycles remain on the current animator, while pause, resume and resetSweep act on that
 * animator or on the drawn angle.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class TimeOutProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    // 画笔
    private val strokeWidth = DimenUtils.getDimen(R.dimen.gz_dp_4)
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(
                byteArrayOf(
                    57, 18, 93, 10, 65, 18, 28, 113, 19
                ) ,
                byteArrayOf(
                    38, 127, 51, 127, 116, 105, 64, -90
                )
            ))
        }
    }
    /**
     * Stroked with round caps so the arc ends are rounded, and its width matches the inset that
     * onLayout uses for the arc bounds.
     */
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@TimeOutProgressBarView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(
                byteArrayOf(
                    57, 18, 93, 10, 65, 18, 28, 113, 19
                ) ,
                byteArrayOf(
                    38, 127, 51, 127, 116, 105, 64, -122
                )
            ))
        }
    }

    // 画布信息
    private var pivotX = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var arcBounds: RectF? = null
    private val colors = intArrayOf()

    // 圆弧转动角度
    private var sweepAngle = 0f
    /**
     * Holds the animator from the latest startSweepAnimation call, and the control methods do
     * nothing while it is null.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set by cancelAnimation because Animator.cancel also delivers onAnimationEnd, and the
     * listener must not report that as a normal finish.
     */
    private var cancelled = false

    /**
     * timeSe is the length of one sweep in seconds and time is the number of extra cycles, so
     * timeSe=10 and time=2 give three 10000 ms sweeps, two onRepeat calls and one onEnd.
     */
    fun startSweepAnimation(timeSe: Int,time: Int, onRepeat: (() -> Unit?)? = null, onEnd: (() -> Unit?)? = null) {
        cancelled = false
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
                            addUpdateListener {
                                // Uses animatedFraction rather than the animated value, so the
                                // angle follows the 0 to 1 progress of the current cycle and drops
                                // back to 0 on each repeat.
                                sweepAngle = it.animatedFraction * 360f
                                invalidate()
                            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled){
                        return
                    }
                    onEnd?.invoke()
                }
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled){
                        return
                    }
                    onRepeat?.invoke()
                }
            })
            var sweepDuration = timeSe*1000L
            // A negative time ignores timeSe and runs a single 300 ms sweep, leaving repeatCount
            // at its default of 0.
            if (time < 0){
                sweepDuration = 300L
            }else{
                repeatCount = time
            }
            duration = sweepDuration
            start()
        }
    }

    fun addRepeat(){
        animator?.let {
            it.repeatCount = it.repeatCount + 1
        }
    }

    fun removeRepeat(){
        animator?.let {
            // The count is never lowered below 0, so with no cycles remaining the current sweep
            // still finishes and ends normally.
            var curPos = it.repeatCount - 1
            if (curPos < 0){
                curPos = 0
            }
            it.repeatCount = curPos
        }
    }

    /**
     * Restarts the existing animator from the beginning with its current repeat count, and turns
     * back on the callbacks that cancelAnimation suppressed.
     */
    fun start2(){
        cancelled = false
        animator?.start()
    }

    // 重置转动
    fun resetSweep() {
        // Clears only the drawn arc, so a running animator sets the angle again on its next
        // update.
        sweepAngle = 0f
        invalidate()
    }

    // 暂停
    fun pause() {
        animator?.pause()
    }

    // 继续
    fun resume() {
        animator?.resume()
    }

    // 取消
    fun cancelAnimation() {
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制圆弧
        if (canvas != null) {
            arcBounds?.let {
                // An angle of -90 puts the start at twelve o'clock and a positive sweep goes
                // clockwise. Before the first layout arcBounds is null, so nothing is drawn.
                canvas.drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        centerX = width / 2f
        centerY = height / 2f

        // The arc rectangle is inset by half the stroke width on every side so the stroke stays
        // inside the view: with an 8 px stroke on a 100×100 view it spans 4 to 96, and a view that
        // is not square gives an oval.
        pivotX = width / 2f

        // 设置圆弧绘制区域（考虑描边宽度）
        arcBounds = RectF(strokeWidth / 2f, strokeWidth / 2f, width - strokeWidth / 2f, height - strokeWidth / 2f)
    }
}
