/*
 * Inflates the new-user tip layout into itself and declares the callbacks and key used with the
 * tip.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {

    interface TipListener {
        fun onTipClick(view:View)
        fun onTipShown()
        fun onDismiss(selfView: View)
    }

    companion object {
        /**
         * Exposed as a static field to Java callers.
         */
        @JvmField
        val TIP_KEY=StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }

    private val tipView: View

    init {
        // With attachToRoot true, inflate returns this FrameLayout, so tipView refers to the view
        // itself, not the layout's root child.
        tipView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
