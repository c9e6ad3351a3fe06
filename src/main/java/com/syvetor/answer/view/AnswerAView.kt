/*
 * Shows an HTML title and description above a progress bar that fills from 0 to 1000 over a
 * configurable time. bind builds or rebuilds the animator, and attach and detach restart or cancel
 * it, so the bar runs again each time the view enters a window.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

class AnswerAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var progressAnimator: ValueAnimator? = null
    private val titleView: TextView?
    private val progressBar: ProgressBar?
    private val descView: TextView?
    private var progressDurationMillis = 5000L

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)

        // A range of 1000 steps lets the animator move the bar smoothly; the animator reads this
        // max as its end value.
        progressBar?.max = 1000
    }

    fun bind(data: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(data.title ?: "")
        descView?.text = Html.fromHtml(data.desc ?: "")
        val progressTime = data.progressTimeMillis
        // A rebuild is needed only for a positive time that differs from the current one: with the
        // default 5000, a bean time of 3000 rebuilds, while 0 or 5000 keeps the existing animator.
        val hasProgress = progressTime > 0 && progressDurationMillis != progressTime
        if (hasProgress) {
            progressDurationMillis = data.progressTimeMillis
        }
        if (progressAnimator == null || hasProgress) {
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000).apply {
                duration = progressDurationMillis
                addUpdateListener { animator ->
                    progressBar?.progress = animator.animatedValue as Int
                }
                interpolator = DecelerateInterpolator()
            }
            // When the view is not yet attached, onAttachedToWindow starts the animator instead.
            if (isAttachedToWindow) {
                progressAnimator?.start()
            }
        }
    }

    private fun startProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startProgressAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
    }
}
