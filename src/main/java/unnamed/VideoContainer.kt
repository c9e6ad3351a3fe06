/*
 * Lists what the native quiz container must offer the page bridge: its size as JSON, the answer
 * boxes and the ad box. It also takes setters for the page's answer state, guide and visibility.
 * setVideoInit builds the video view from the quiz data, while onVideoInitialized feeds new data
 * to a view that already exists.
 */
package unnamed

import android.view.ViewGroup
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean

/** The quiz page's native side, as the page's JS object (VideoWebInterface) drives it. */
interface VideoContainer {
    /** The container's size as JSON, in dp. */
    fun getContainerSize(): String

    /** The answer boxes, where touches go to the page. */
    fun getDisableTouchAreas2(): List<DisableTouchAreaBean>

    /** Where the in-page ad box is shown. */
    fun getAnswerView(): ViewGroup?

    /** Restarts the current quiz. */
    fun onVideoRestart()

    /**
     * Replaces the boxes that getDisableTouchAreas2 later reports.
     */
    fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>)

    /** Whether the user can answer now. */
    fun setCanAnswer(canAnswer: Boolean)

    /**
     * Passes on whether the container is showing.
     */
    fun onVisibilityChanged(visible: Boolean)

    /** The page's videoInit: the quiz data; the video view is made for it. */
    fun setVideoInit(bean: VideoInitBean?)

    /** New challenge data for the video view that is there. */
    fun onVideoInitialized(bean: VideoInitBean?)

    /** Shows or hides the answer guide. */
    fun setAnswerGuideVisible(visible: Boolean)

    /** The page's result of an answer. */
    fun onAnswerResult(bean: AnswerWebCallbackBean?)
}
