/*
 * The calls a quiz video view must answer: quiz data, answer results, touch areas, touch events,
 * pause and resume. Restart, guide and visibility have empty defaults, so a view may ignore them.
 */
package unnamed

import android.view.MotionEvent
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean

/** A quiz video view, as the page's container (VideoQuanWebView) drives it. */
interface VideoController {
    fun onVideoInitialized(bean: VideoInitBean?)

    fun onVideoRestart() {}

    fun onAnswerResult(bean: AnswerWebCallbackBean?)

    fun getDisableTouchAreas2(): List<DisableTouchAreaBean>

    /** Shows (true) or hides the answer guide. */
    fun setAnswerGuideVisible(visible: Boolean) {}

    /**
     * Receives the touches that the container hands to the view.
     */
    fun dispatchTouch(event: MotionEvent)

    fun onPause()

    fun onResume()

    fun onVisibilityChanged(visible: Boolean) {}

    /** Whether the question videos play on by themselves (the page's "can answer"). */
    fun setCanAnswer(canAnswer: Boolean)
}
