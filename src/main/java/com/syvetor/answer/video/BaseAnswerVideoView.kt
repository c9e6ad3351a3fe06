/*
 * Hosts a video player with a cover image above it and steps through a queue of exam items shown
 * next to a WebView. Items enter a queue from the init bean and from answer results, and
 * advanceToNextExam moves next to current, binds it through the subclass, loads its video and
 * preloads the one after. An advance waits for two flags under a shared lock: videoReady, set when
 * playback completes while playState is STATE_PLAYING or STATE_PAUSED, and webReady, set when the
 * page reports an answer result; whichever arrives second triggers it. A 30-second and a 60-second
 * RxJava timer both end by replaying the current question, and playState records which kind of
 * load last happened so that the completion event knows what to do next.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdVideoState
import unnamed.DebugFlags
import unnamed.EndpointPool
import unnamed.ExamWebBridge
import unnamed.InMemoryProgressManager
import unnamed.AndroidMediaPlayer
import unnamed.PlayerConfig
import unnamed.ResourceCacheManager
import unnamed.StringDecoder
import unnamed.TextureRenderFactory
import unnamed.VideoController
import unnamed.VideoViewManager
import xyz.doikki.videoplayer.player.MyVideoView

abstract class BaseAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : FrameLayout(context), VideoController,
    MyVideoView.OnStateChangeListener,
    MyVideoView.PlaybackListener {

    /**
     * Created in setupViews and released in onDetachedFromWindow.
     */
    var videoView: MyVideoView<AndroidMediaPlayer>? = null
    /**
     * Added after the video view, so it draws on top; shown when a new URL starts loading and
     * hidden once playback starts.
     */
    var coverView: ImageView? = null

    // ====================== 状态变量 ======================
    /** 当前加载视频的类型，取值见 STATE_* 常量 */
    var playState = 0
    var currentExam: ExamGroupDto.ExamItem? = null
    /**
     * Holds the item that the last advance replaced.
     */
    var previousExam: ExamGroupDto.ExamItem? = null
    /**
     * Already handed to the resource cache for preloading; advanceToNextExam makes it current.
     */
    var nextExam: ExamGroupDto.ExamItem? = null
    var isTheLastExam: Boolean = false
    /**
     * Unbounded FIFO; loadInitBean replaces its contents, onAnswerResult appends, and poll returns
     * null once it is empty.
     */
    val examQueue = LinkedBlockingQueue<ExamGroupDto.ExamItem>()
    var hasCover: Boolean = false
    /**
     * Set by onPause; if playback reports playing while this is true, the video is paused at once
     * and the cover stays visible.
     */
    var paused = false

    /** 是否自动播放题目视频，由 [setCanAnswer] 修改 */
    var autoAdvance = true
        /**
         * Only setCanAnswer changes it.
         */
        private set
    var adEnabled = true
    var showAnswerAd = false
    var timerEnabled = true         // 是否在播放后启动 60 秒重播计时
    /**
     * Read and written inside synchronized(lock) together with webReady when deciding to advance.
     */
    var videoReady = AtomicBoolean(false)  // 视频是否准备好
    var webReady = AtomicBoolean(false)    // 网页是否准备好
    var answerPending = AtomicBoolean(false)
    /**
     * Checked by the 30-second timeout; cleared on each advance and by resetAnswerStateFlags.
     */
    var examAnswered: Boolean = false  // 本题是否已作答
    /**
     * Guards the videoReady/webReady check-then-advance so exactly one of the two callers performs
     * the advance.
     */
    val lock = Any()
    /**
     * Disposed before each resubscribe, so this field tracks at most one pending 30-second
     * countdown.
     */
    private var timeoutSubscription: Disposable? = null
    private var promptSubscription: Disposable? = null
    private var promptTimer: Observable<Long>? = null

    // 30 秒答题倒计时
    @Deprecated(message = "无效字段，前端没有传值")
    private var idleTimer: Observable<Long>? = null
    var startTimerOnPlay = true   // 开始播放题目视频时是否启动 30 秒倒计时
    var readyToAdvance = false

    /**
     * Passed as both attempt arguments of pushExamGroupDetails.
     */
    val maxAttempts: Int = 5

    /**
     * getDisableTouchAreas2 returns this list object itself, so callers see later changes.
     */
    var disableTouchAreas = ArrayList<DisableTouchAreaBean>(2)

    /**
     * Set to null on detach; bridge calls made afterwards receive null.
     */
    var webView: WebView? = webView

    /**
     * Passing isFirst as true also activates every endpoint in EndpointPool.
     */
    init {
        setupViews()
        loadInitBean(videoInitBean, true)
    }

    /**
     * Applies the global player config, then stacks the player and the default cover image, both
     * filling this layout.
     */
    private fun setupViews() {
        // 初始化播放器全局配置
        VideoViewManager.initConfig(
            PlayerConfig.builder()
                .setScreenScaleType(DebugFlags.getScreenScaleType())
                .setProgressManager(InMemoryProgressManager.create())
                .setRenderViewFactory(TextureRenderFactory.create())
                .build()
        )

        videoView = MyVideoView<AndroidMediaPlayer>(context).apply {
            setScreenScaleType(6)
            // Audio focus is disabled so starting playback does not request focus from other apps.
            setEnableAudioFocus(false)
            addOnStateChangeListener(this@BaseAnswerVideoView)
            setPlaybackListener(this@BaseAnswerVideoView)
        }
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)
        }
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** No answer came before the answer timer ran out: the question is played again. */
    open fun onAnswerTimeout(byTimer: Boolean) {
        // byTimer is ignored here; overriding subclasses receive it.
        replayCurrentExam()
    }

    private fun onAutoAdvanceTimeout(tick: Long?) {
        if (!examAnswered && autoAdvance) {
            onAnswerTimeout(true)
        }
    }

    /**
     * The player's state code is compared against this class's constants; only playing and
     * completed are acted on.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            STATE_PLAYING -> {
                if (paused) {
                    pausePlayback()
                } else {
                    // Posted so the cover is hidden on the UI thread after the current message
                    // finishes.
                    post { hideCover() } // 开始播放后隐藏封面图
                }
            }

            STATE_COMPLETED -> handlePlayState()
        }
    }

    /**
     * Dispatches on the type of the last load, not on the player state. Example: a question video
     * loaded with STATE_PREPARING completes, so the EndpointPool URL is loaded as STATE_PREPARED
     * and the 60-second timer starts; when that completes, the same URL is loaded again and, being
     * unchanged, is replayed.
     */
    private fun handlePlayState() {
        when (playState) {
            STATE_PREPARING -> {
                loadVideo(EndpointPool.getInstance().getAltKey2String(), STATE_PREPARED)

                if (timerEnabled) {
                    startPromptTimer()
                }
            }

            STATE_PREPARED -> {
                loadVideo(EndpointPool.getInstance().getAltKey2String(), STATE_PREPARED)
            }

            STATE_PLAYING -> {
                // Setting this flag and reading the other under one lock keeps onAnswerResult and
                // this branch from both missing, or both taking, the advance.
                synchronized(lock) {
                    videoReady.set(true)
                    if (webReady.get()) {
                        advanceToNextExam()
                    }
                }
            }

            STATE_PAUSED -> {
                synchronized(lock) {
                    videoReady.set(true)
                    if (webReady.get()) {
                        advanceToNextExam()
                    }
                }
            }

            STATE_BUFFERED -> {
                // Sends the current item and its display settings to the page.
                ExamWebBridge.pushExamGroupDetails(
                    webView,
                    currentExam,
                    maxAttempts,
                    maxAttempts,
                    adEnabled,
                    showAnswerAd,
                    hasCover,
                    true
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Does not stop a video already playing; it affects resumeAutoPlay, the 30-second timeout and
     * whether an advance loads the next video.
     */
    override fun setCanAnswer(canAnswer: Boolean) {
        autoAdvance = canAnswer
    }

    /** 恢复播放 */
    open fun resumeAutoPlay() {
        if (autoAdvance) {
            videoView?.resume()
        }
    }

    /** 暂停播放 */
    open fun pausePlayback() {
        // Only the 60-second timer is cancelled; a pending 30-second countdown keeps running.
        cancelPromptTimer()
        videoView?.pause()
    }

    override fun onResume() {
        // Only the flag changes here; the player itself is not resumed or paused.
        paused = false
    }

    override fun onPause() {
        paused = true
    }

    override fun getDisableTouchAreas2(): List<DisableTouchAreaBean> {
        return disableTouchAreas
    }

    override fun dispatchTouch(event: MotionEvent) {
        // Calls FrameLayout's dispatch directly, bypassing any override in this class.
        super.dispatchTouchEvent(event)
    }

    private fun hideCover() {
        coverView?.visibility = GONE
    }

    /** 展示封面 */
    private fun showCover() {
        coverView?.visibility = VISIBLE
    }

    fun setAdEnabledFromWeb(value: Boolean) {
        adEnabled = value
    }

    // ======================== 子类实现的抽象方法 ========================
    /**
     * 绑定题目信息，由子类实现
     */
    abstract fun bindExam(item: ExamGroupDto.ExamItem, shouldPlay: Boolean)

    override fun onVideoInitialized(bean: VideoInitBean?) {}

    /**
     * Replaces the queue only when the bean carries a non-empty exam list; otherwise the existing
     * queue is kept. It then polls the first item as current and the second as next, preloading
     * the second. With an empty queue currentExam keeps its old value. Nothing is played here.
     */
    fun loadInitBean(bean: VideoInitBean, isFirst: Boolean) {
        bean.examGroupInfo?.let {
            if (!it.exams.isNullOrEmpty()) {
                examQueue.clear()
                examQueue.addAll(it.exams)
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bean
        examQueue.poll()?.let { currentExam = it }
        examQueue.poll()?.let { next ->
            nextExam = next
            if (!next.playUrl.isNullOrEmpty()) {
                ResourceCacheManager.getInstance().preload(nextExam!!.playUrl, nextExam!!.examId)
            }
        }
        if (isFirst) {
            EndpointPool.getInstance().activateAll()
        }
    }

    override fun onPlayerReady() {}

    override fun onPlayerStopped() {}

    override fun onPlayerState(state: Int) {}

    /**
     * 启动答题倒计时（30s）
     */
    private fun startIdleTimer() {
        // Observable.timer is cold, so each subscribe starts a fresh 30-second countdown and
        // calling this again restarts it.
        if (idleTimer == null) {
            idleTimer = Observable.timer(30, TimeUnit.SECONDS)
        }
        timeoutSubscription?.dispose()
        timeoutSubscription = idleTimer!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAutoAdvanceTimeout(it) }
    }

    /**
     * 取消倒计时
     */
    fun cancelTimeout() {
        timeoutSubscription?.dispose()
    }

    /**
     * 启动 60 秒计时器，到期后重新播放当前题目视频
     */
    fun startPromptTimer() {
        // Same pattern as startIdleTimer: every call restarts a 60-second countdown.
        if (promptTimer == null) {
            promptTimer = Observable.timer(60, TimeUnit.SECONDS)
        }
        promptSubscription?.dispose()
        promptSubscription = promptTimer!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onPromptTimeout(it) }
    }

    /**
     * 60 秒计时器到期回调
     */
    private fun onPromptTimeout(tick: Long?) {
        replayCurrentExam()
    }

    /**
     * 取消 60 秒计时器
     */
    fun cancelPromptTimer() {
        promptSubscription?.dispose()
    }

    /**
     * 重新播放当前题目视频
     */
    fun replayCurrentExam() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentExam
        currentExam?.let { exam ->
            exam.playUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                loadVideo(url, STATE_PREPARING, exam)
            }
        }
    }

    /**
     * A null bean is ignored entirely, so webReady stays false and no advance happens. Otherwise
     * the totals go to AdVideoState, non-null new items are appended, and the web side is marked
     * ready.
     */
    override fun onAnswerResult(bean: AnswerWebCallbackBean?) {
        if (bean != null) {
            AdVideoState.getInstance().setAnswerExamTotal(bean.answerExamTotal)
            AdVideoState.getInstance().setCorrectTotal(bean.correctTotal)
            AdVideoState.getInstance().setChallengeCorrectTotal(bean.currChallengeCorrect)
            AdVideoState.getInstance().setExcitationAdPending(bean.showVideoAd)
            isTheLastExam = bean.isTheLastExam
            if (!bean.exams.isNullOrEmpty()) {
                for (exam in bean.exams) {
                    if (exam != null) {
                        examQueue.offer(exam)
                    }
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (bean.exams == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(bean.exams)))
            synchronized(lock) {
                webReady.set(true)
                if (videoReady.get()) {
                    advanceToNextExam()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoView?.release()
        webView = null
    }

    /**
     * Leaves webReady untouched, so a result the page already reported still counts.
     */
    fun resetAnswerStateFlags() {
        videoReady.set(false)
        examAnswered = false
    }

    /**
     * 推进到下一题
     */
    open fun advanceToNextExam() {
        videoReady.set(false)
        webReady.set(false)
        answerPending.set(false)
        examAnswered = false
        previousExam = currentExam

        if (nextExam == null) {
            nextExam = examQueue.poll()
        }

        currentExam = nextExam
        nextExam = examQueue.poll()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (currentExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(currentExam)))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (nextExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(nextExam)))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(examQueue))

        currentExam?.let { exam ->
            this.bindExam(exam, false)
            exam.playUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                //如果非自动播放试题，不播放视频
                if (autoAdvance) {
                    this.loadVideo(url, STATE_PREPARING, exam)
                }
            }
        }

        nextExam?.let { next ->
            next.playUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                ResourceCacheManager.getInstance().preload(url, next.examId)
            }
        }
    }

    /**
     * 加载并播放视频；类型为 STATE_PREPARING 时把题目同步给网页并按需启动倒计时
     */
    fun loadVideo(url: String, playState: Int, exam: ExamGroupDto.ExamItem? = null) {
        val sameUrl = videoView?.getUrl() == url
        this.playState = playState

        val localPath = if (STATE_PREPARING == playState) {
            ResourceCacheManager.getInstance().evict(url)
        } else {
            ResourceCacheManager.getInstance().getLocalPath(url)
        }

        if (sameUrl) {
            // 已经加载过该视频，重新播放
            videoView?.replay()
        } else {
            showCover()
            videoView?.play(localPath, url)
        }
        if (STATE_PREPARING == playState) {
            ExamWebBridge.pushExamGroup(webView, exam, showAnswerAd)
            if (startTimerOnPlay) {
                startIdleTimer()
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localPath
    }

    /**
     * Load types stored in playState; the same numbers are compared against the player's states in
     * onPlayStateChanged.
     */
    companion object {
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_COMPLETED = 5
        const val STATE_BUFFERING = 6
        const val STATE_BUFFERED = 7
    }
}
