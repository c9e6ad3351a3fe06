/*
 * Styles an answer option as a stroked text view whose text colour, border stroke colour and
 * background switch between a default, a correct and a wrong state. The six colours are parsed
 * once at construction from decoded strings, and the three backgrounds are loaded from drawable
 * resources, so changing state only reassigns values that already exist. onFinishInflate applies
 * the default state, onAnswerClick then picks correct or wrong, and resetAnswerState returns to
 * the default. Two private animators give a press effect: one grows the scale to 1.2, and the
 * other eases it back to 1 from wherever the first stopped, each cancelling the other before it
 * starts.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr){
    private val TAG = StringDecoder.decode(
        byteArrayOf(
            60,
            20,
            16, 122, 95, 16, 88
        ) ,
        byteArrayOf(
            107, 18, 82, 7, 91, 20, 63, 28
        )
    )

    /**
     * Each colour string is decoded at construction and passed to Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse, so a bad value fails when the view is
     * built rather than when a state is shown.
     */
    private val defaultStrokeTextColor = Color.parseColor(StringDecoder.decode(
        byteArrayOf(
            60, 13, 0, 123, 20, 0, 20
        ) ,
        byteArrayOf(
            107, 53, 23, 9, 122, 98, 102,
            -72
        )
    ))
    private val correctStrokeTextColor = Color.parseColor(StringDecoder.decode(
        byteArrayOf(
            60, 13, 0, 123, 20, 0, 20
        ) ,
        byteArrayOf(
            107, 53, 23, 9, 122, 98, 102,
            -92
        )
    ))
    private val wrongStrokeTextColor = Color.parseColor(StringDecoder.decode(
        byteArrayOf(
            60, 13, 0, 123, 20, 0, 20
        ) ,
        byteArrayOf(
            107, 53, 23, 9, 122, 98, 102,
            -77
        )
    ))
    private val defaultTextColor = Color.parseColor(StringDecoder.decode(
        byteArrayOf(
            60, 13, 0, 123, 20, 0, 20
        ) ,
        byteArrayOf(
            107, 53, 23, 9, 122, 98, 102,
            48
        )
    ))
    private val correctTextColor = Color.parseColor(StringDecoder.decode(
        byteArrayOf(
            60, 13, 0, 123, 20, 0, 20
        ) ,
        byteArrayOf(
            107, 53, 23, 9, 122, 98, 102,
            32
        )
    ))
    private val wrongTextColor = Color.parseColor(StringDecoder.decode(
        byteArrayOf(
            60, 13, 0, 123, 20, 0, 20
        ) ,
        byteArrayOf(
            107, 53, 23, 9, 122, 98, 102,
            73
        )
    ))

    /**
     * AppCompatResources.getDrawable can return null, and assigning a null drawable to background
     * removes the background instead of keeping the previous state's one.
     */
    private val correctDrawable: Drawable? =
        AppCompatResources.getDrawable(context,R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable: Drawable? =
        AppCompatResources.getDrawable(context,R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable: Drawable? =
        AppCompatResources.getDrawable(context,R.drawable.gz_answer_selection_bg)

    /**
     * Both animators are built on first use and reused afterwards, so each one keeps a single
     * update listener.
     */
    private var touchDownAnimator:ValueAnimator? = null
    private var touchUpAnimator:ValueAnimator? = null
    private var isStartTouchUpAnimatorInOneTouch = false
    /**
     * Scale recorded when the release animation begins, so the release can shrink back from a
     * press that was only partly completed.
     */
    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f

    /**
     * Grows scaleX and scaleY linearly from 1 to 1.2 over 80 ms. A running release animation is
     * cancelled first so that only one animator drives the scale, and a running press is cancelled
     * so that start() begins again from 1.
     */
    private fun startTouchDownAnimator(){
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            touchDownAnimator?.addUpdateListener {
                scaleX = 1f + (it.animatedValue as Float) * 0.2f
                scaleY = 1f + (it.animatedValue as Float) * 0.2f
            }
        }
        if (touchUpAnimator?.isRunning == true) {
            touchUpAnimator?.cancel()
        }
        if (touchDownAnimator?.isRunning == true) {
            touchDownAnimator?.cancel()
        }
        touchDownAnimator?.start()
    }

    private fun startTouchUpAnimator(){
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f,0f).setDuration(80)
            touchUpAnimator!!.addUpdateListener {
                // The animated value runs from 1 down to 0, so an update equal to 1f is the start
                // of a run, and the current scale is recorded there as the point to shrink back
                // from.
                if (it.animatedValue as Float == 1f){
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    val startScaleMessage = StringDecoder.decode(byteArrayOf(
                        122, 20, 24, 38, 115, 4, 34, 4
                    ) ,
                        byteArrayOf(
                            25, 71, 118, 66, 10, 113, 71, -50
                        )
                    )+touchUpStartScaleX+
                            StringDecoder.decode(byteArrayOf(
                                86, 65, 65, 94, 24, 92
                            ) ,
                                byteArrayOf(
                                    40, 36, 12, 46, 106, 45, 1, -72
                                )
                            )+touchUpStartScaleY
                }
                // Interpolates linearly from the recorded scale to 1: with a recorded 1.1 and an
                // animated value of 0.5, the scale is 1 + 0.1 × 0.5 = 1.05, and at 0 it is exactly
                // 1.
                scaleX = 1f + (touchUpStartScaleX - 1f)*(it.animatedValue as Float)
                scaleY = 1f + (touchUpStartScaleY - 1f)*(it.animatedValue as Float)
                val progressMessage = StringDecoder.decode(byteArrayOf(
                    28, 83, 28, 88, 15, 82, 88, 103
                ) ,
                    byteArrayOf(
                        105, 60, 113, 46, 99, 35, 57, -111
                    )
                )+touchUpStartScaleX+StringDecoder.decode(byteArrayOf(
                    59, 66, 11, 125, 68, 18, 76, 77
                ) ,
                    byteArrayOf(
                        84, 46, 115, 45, 65, 75, 98,
                        -33
                    )
                )+(it.animatedValue as Float)
            }
        }
        // Cancelling the press leaves the scale where it stopped, and the first update of this run
        // then records that scale as its starting point.
        if (touchDownAnimator?.isRunning == true) {
            touchDownAnimator?.cancel()
        }
        if (touchUpAnimator?.isRunning == true ){
            touchUpAnimator?.cancel()
        }
        touchUpAnimator?.start()
    }

    /**
     * Both branches set the text colour, the border colour and the background together, so after
     * this call all three belong to the same state, and a repeated call simply overwrites the
     * previous state.
     */
    fun onAnswerClick(isCorrect : Boolean){
        if (isCorrect){
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        }else{
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the default look once inflation is done. A view created in code receives no
        // onFinishInflate and is not styled by this class until resetAnswerState is called.
        resetAnswerState()
    }

    /**
     * Undoes onAnswerClick by reapplying the default text colour, border colour and background.
     */
    fun resetAnswerState(){
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }

}
