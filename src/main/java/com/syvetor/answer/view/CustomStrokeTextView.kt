/*
 * Draws text with an outline by keeping a second TextView whose paint strokes the glyphs in the
 * outline color and width read from XML. Each override forwards text, layout params, measurement
 * and layout to that copy, and onDraw paints it first so the normal fill lands on top.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mStrokeWidth = 0f
    /*描边颜色*/
    @ColorInt
    var mStrokeColor = Color.WHITE
    var borderText: TextView? = null

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor =
                ta.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = ta.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            ta.recycle()
        }
        // Built from the same attrs, so it picks up the same XML text attributes as this view;
        // only its paint is switched to stroke.
        borderText = TextView(context, attrs, defStyleAttr)
        borderText!!.paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
        }
        borderText?.setTextColor(mStrokeColor)
        borderText?.setGravity(getGravity())
    }

     override fun onDraw(canvas: Canvas) {
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Text set while borderText was still null, such as during the superclass constructor, is
        // copied here so both views measure and draw the same string.
        if (borderText!!.text == null || borderText!!.text != this.text) {
            borderText?.text = this.text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Changes only the outline's color; mStrokeColor keeps its XML value.
     */
    fun setBorderStrokeColor(@ColorInt strokeColor: Int) {
        borderText?.setTextColor(strokeColor)
    }

     override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

     /**
      * Forwards each later text change so the outline keeps matching.
      */
     override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.setText(text, type)
    }
}
