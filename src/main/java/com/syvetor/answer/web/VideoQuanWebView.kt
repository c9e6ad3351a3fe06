/*
 * Hosts a video view inside a web page container and routes setup, lifecycle and touch events to
 * it. A VideoInitBean may arrive before the cover is hidden, so setVideoInit and hideCover share a
 * lock-guarded ready flag and pending bean: whichever runs second attaches the video view. Later
 * callbacks such as restart, answer results, visibility, pause and resume go to the attached
 * VideoController, and each does nothing until one exists. Touch handling hit-tests screen
 * coordinates against disabled areas and decides whether each event also goes to the video view.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import unnamed.AdVideoState
import unnamed.AdWebHost
import unnamed.DensityUtil
import unnamed.EndpointPool
import unnamed.JsContainer
import unnamed.ResourceCacheManager
import unnamed.StringDecoder
import unnamed.VideoContainer
import unnamed.VideoController
import unnamed.WithdrawGuideManager

class VideoQuanWebView : QuanWebView, VideoContainer
{
    // Guards the handoff between viewReady and pendingInitBean, so a bean is never both stored and
    // missed by hideCover.
    private val lock = Any()
    private val viewReady = AtomicBoolean(false)

    // Holds a bean that arrived before hideCover; it is cleared once hideCover attaches its video
    // view.
    private var pendingInitBean: VideoInitBean? = null

    private var videoView: VideoController? = null
    private var answerView: ViewGroup? = null
    private var containerLayout: FrameLayout? = null

    private var hostFragment: Fragment? = null

    // Areas in dp where touches are not forwarded to the video view; hasTouchAreas marks that new
    // areas arrived and is cleared by the next hit test.
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    private var hasTouchAreas: Boolean = false
    // True means the current touch is forwarded to the video view, i.e. it fell outside every
    // disabled area.
    private var touchBlocked: Boolean = false
    private var videoTouchable: Boolean = false

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // Reports the content view's height and then width in dp as a JSON string, under two keys from
    // StringDecoder. Non-positive sizes become 0, and a null content view or a JSON error yields
    // "".
    override fun getContainerSize(): String
    {
        val view = contentView ?: return ""
        val h = view.height
        val w = view.width
        return try
        {
            JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (h > 0) DensityUtil.px2dp(h) else 0)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (w > 0) DensityUtil.px2dp(w) else 0)
            }.toString()
        } catch (e: Exception)
        {
            e.printStackTrace()
            ""
        }
    }

    // The container is made visible before super.hideCover runs, and the answer view is hidden
    // after it; then the ready flag is set under the lock so a later setVideoInit attaches at
    // once.
    override fun hideCover()
    {
        this.containerLayout = findViewById<FrameLayout>(R.id.container_fl)
        this.containerLayout?.let {
            it.visibility = VISIBLE
        };
        super.hideCover()
        this.answerView = findViewById<ViewGroup>(R.id.answer_a_view)
        this.answerView?.let {
            it.visibility = GONE
        }

        synchronized(lock) {
            this.viewReady.set(true)
            this.pendingInitBean?.let { bean ->
                val webView = getWebView()
                attachVideoView(bean, webView)
                this.pendingInitBean = null
            }
        }
    }

    // gameType 3 picks ChallengeAnswerVideoView, any other value AnswerVideoView. A height of 40
    // dp becomes dp2px(40) px, while 0 or less fills the parent. If containerLayout is null the
    // view is not added, but videoTouchable is still set.
    private fun attachVideoView(bean: VideoInitBean, webView: WebView) {
        this.videoView = if (bean.gameType == 3) {
            ChallengeAnswerVideoView(context, webView, bean)
        } else {
            AnswerVideoView(context, webView, bean)
        }

        val videoHeight = if (bean.height > 0) DensityUtil.dp2px(bean.height) else FrameLayout.LayoutParams.MATCH_PARENT
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight)
        this.containerLayout?.addView(this.videoView as View, params)
        this.videoTouchable = true
    }

    override fun setVideoInit(bean: VideoInitBean?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(bean?.let { JsonUtils.formatJson(JSON.toJSONString(it)) } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString()

        // A null bean stops here, before any shared state is touched.
        bean ?: return

        AdVideoState.getInstance().init(bean)

        // 提现引导注入
        WithdrawGuideManager.setWithdrawGuide(bean.withdrawGuide)
        bean.examGroupInfo?.commonUrls?.let { EndpointPool.getInstance().setSourceMap(it) }

        applyExamGroup(bean)

        // Attaches now only when hideCover has run and the WebView exists; otherwise the bean
        // waits for hideCover.
        synchronized(lock) {
            if (!viewReady.get() || getWebView() == null) {
                this.pendingInitBean = bean
            } else {
                val webView = getWebView()
                attachVideoView(bean, webView)
            }
        }
    }

    // Preloads only the first exam's playUrl, tagged with its examId (0 if absent), and skips an
    // empty URL. The two EndpointPool activations run even without exam group info.
    private fun applyExamGroup(bean: VideoInitBean) {
        bean.examGroupInfo?.let { group ->
            if (group.exams?.isNotEmpty() == true) {
                val first = group.exams?.get(0)
                val playUrl = first?.playUrl ?: ""
                val examId = first?.examId ?: 0
                if (playUrl.isNotEmpty()) {
                    ResourceCacheManager.getInstance().preload(playUrl, examId)
                }
            }
        }
        EndpointPool.getInstance().activateFirstEach()
        EndpointPool.getInstance().activateFirstExtras()

    }

    // Hooks this view into the bridge after super binds it; a bridge of any other type is left
    // unchanged.
    override fun bindHost(host: AdWebHost?, container: JsContainer?) {
        super.bindHost(host, container)
        (webBridge as? VideoWebInterface)?.setContainer(this)
    }

    // Refreshes the shared state and preload like setVideoInit, but does not attach a video view;
    // it only informs one that exists.
    override fun onVideoInitialized(bean: VideoInitBean?) {
        bean ?: return
        AdVideoState.getInstance().init(bean)
        bean.examGroupInfo?.let { group ->
            if (group.exams?.isNotEmpty() == true) {
                val first = group.exams?.get(0)
                val cacheUrl = first?.playUrl ?: ""
                val cacheExamId = first?.examId ?: 0
                if (cacheUrl.isNotEmpty()) {
                    ResourceCacheManager.getInstance().preload(cacheUrl, cacheExamId)
                }
            }
        }
        this.videoView?.onVideoInitialized(bean)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        setVideoTouchable(visible)
    }

    override fun onVideoRestart() {
        this.videoView?.onVideoRestart()
    }

    override fun onAnswerResult(bean: AnswerWebCallbackBean?) {
        this.videoView?.onAnswerResult(bean)
    }

    // Marking hasTouchAreas lets the next ACTION_MOVE re-run the hit test and cancel the video
    // view's gesture if the finger is now in a disabled area.
    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        this.disableTouchAreas = areas
        this.hasTouchAreas = true
    }

    // Returns the video view's own areas, not the list stored by setDisableTouchAreas; empty when
    // no video view exists.
    override fun getDisableTouchAreas2(): List<DisableTouchAreaBean> {
        return this.videoView?.getDisableTouchAreas2() ?: emptyList()
    }

    override fun getAnswerView(): ViewGroup? {
        return this.answerView
    }

    override fun setAnswerGuideVisible(visible: Boolean) {
        this.videoView?.setAnswerGuideVisible(visible)
    }

    // Raw screen coordinates are used, so disabled areas are taken as screen-relative. The web
    // view always gets the event through super, whatever the video view receives.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean
    {
        val x = ev.rawX
        val y = ev.rawY
        if (ev.action == MotionEvent.ACTION_DOWN) {
            hitTestDisableArea(x, y)
        }
        if (this.hasTouchAreas && ev.action == MotionEvent.ACTION_MOVE) {
            hitTestDisableArea(x, y)
            if (!this.touchBlocked) {
                val now = SystemClock.uptimeMillis()
                // The cancel event reuses the gesture's down time so the video view ends that
                // gesture instead of seeing a new one.
                val cancelEvent = MotionEvent.obtain(ev.downTime, now, MotionEvent.ACTION_CANCEL, x, y, 0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                this.videoView?.dispatchTouch(cancelEvent)
            }
        }
        if (this.videoView != null && this.touchBlocked) {
            this.videoView!!.dispatchTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        super.onPause()
        this.videoView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.videoView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Touches are forwarded to the video view unless they fall inside a disabled area.
    private fun hitTestDisableArea(x: Float, y: Float) {
        if (this.hasTouchAreas) {
            this.hasTouchAreas = false
        }
        this.touchBlocked = false
        if (this.videoView == null || !this.videoTouchable) return
        this.touchBlocked = true
        var i = 0
        while (i < this.disableTouchAreas.size) {
            val area = this.disableTouchAreas[i]
            // An area at x=10, y=20, w=100, h=50 dp spans dp2px(10) to dp2px(10)+dp2px(100)
            // across; the bounds are strict, so a touch exactly on an edge is still forwarded.
            val left = DensityUtil.dp2px(area.getX()).toFloat()
            val right = left + DensityUtil.dp2px(area.getW())
            val top = DensityUtil.dp2px(area.getY()).toFloat()
            val bottom = top + DensityUtil.dp2px(area.getH())
            if (x > left && x < right && y > top && y < bottom) {
                this.touchBlocked = false
            }
            i++
        }
    }

    // Also called from onVisibilityChanged, so hidden video stops receiving forwarded touches.
    fun setVideoTouchable(visible: Boolean) {
        this.videoTouchable = visible
        this.videoView?.onVisibilityChanged(visible)
    }

    override fun setCanAnswer(canAnswer: Boolean) {
        setVideoCanAnswer(canAnswer)
    }

    fun setVideoCanAnswer(canAnswer: Boolean) {
        this.videoView?.setCanAnswer(canAnswer)
    }

    fun setHostFragment(fragment: Fragment?) {
        this.hostFragment = fragment
    }
}
