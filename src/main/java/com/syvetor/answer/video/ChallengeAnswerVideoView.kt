/*
 * Shows a two-option quiz over an answer video and runs a per-question countdown that submits a
 * timeout answer when it reaches zero. Two copies of the question layout alternate: one is on
 * screen while the other is filled with the next question and slid in, and the flag
 * useSecondLayout records which copy is current. Answers go through submitAnswer, which stops the
 * countdown, picks a follow-up video from EndpointPool and later reports the result to the page
 * through ExamWebBridge. Video initialization and visibility callbacks can arrive in either order,
 * so starting the countdown is queued under a lock until the new data is bound.
 */
package com.syvetor.answer.video

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

import unnamed.AdVideoState
import unnamed.EaseInOutInterpolator
import unnamed.EndpointPool
import unnamed.ExamWebBridge
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Lifecycle and playback hooks come from BaseAnswerVideoView; this subclass adds the two
 * alternating question layouts, the countdown and the answer handling on top of them.
 */
class ChallengeAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean) {


    /**
     * Set by onVideoInitialized, then consumed once by the next visible callback, which decides
     * whether its countdown start must wait for data.
     */
    private var pendingShow = AtomicBoolean(false)

    /**
     * Guards pendingActions and dataReady together, so a countdown start queued while visible is
     * either run by onVideoInitialized or sees dataReady already true, and is never lost between
     * the two.
     */
    private var lock2 = java.lang.Object()


    /**
     * True only after onVideoInitialized has bound the exam and cleared its queue; reset to false
     * at the start of each initialization.
     */
    private var dataReady = AtomicBoolean(false)
    /**
     * Work deferred from onVisibilityChanged until initialization finishes; run and cleared inside
     * the lock by onVideoInitialized.
     */
    private var pendingActions = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Runs 500 ms after onPause and sets the flag when the top activity's class name does not
     * start with the decoded prefix; onResume reads and clears that flag. With no top activity the
     * flag keeps its earlier value.
     */
    private fun checkTopActivityExternal(view: ChallengeAnswerVideoView) {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.let {
            val className = topActivity.javaClass.canonicalName?:""
            if (!className.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topActivity.javaClass.canonicalName
                view.inExternalActivity = true
            }else{
                view.inExternalActivity = false
            }
        }

    }
    /**
     * When true, the next onResume skips resumeAutoPlay; it is cleared on every resume, so it
     * affects one resume only.
     */
    private var inExternalActivity = false
        //超时动画设置
    private var scaleAnimation: Animation? = null
    /**
     * Built lazily inside the first scale animation's end callback, then reused for every later
     * pulse.
     */
    private var scaleBackAnimation: Animation? = null

    // 淡入动画
    private var fadeInAnimation: Animation? = null

    // 淡出动画
    private var fadeOutAnimation: Animation? = null

    // 移入动画
    private var slideInAnimation: Animation? = null
    /**
     * Created once in playSlideAnimations and reused; its end callback hides whichever container
     * inactiveContainer names at that time.
     */
    private var slideOutAnimation: Animation? = null



    /**
     * All lazy lookups read selectionView on first access and cache the result, so none may be
     * touched before inflateSelectionView assigns it, or null would be cached for good.
     */
    private val questionContainer by lazy {
        selectionView?.findViewById<View>(R.id.question_container)
    }
    private val questionNumCl by lazy {
        questionContainer?.findViewById<View>(R.id.question_num_cl)
    }
    private val answerTimeoutProgressBar by lazy {
        questionContainer?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar)
    }
    private val timeOutSecondTv by lazy {
        questionContainer?.findViewById<TextView>(R.id.time_out_second_tv)
    }
    private val questionContentBgV by lazy {
        questionContainer?.findViewById<View>(R.id.question_content_bg_v)
    }
    private val questionContentView by lazy {
        questionContainer?.findViewById<TextView>(R.id.question_content_stv)
    }
    private val selection1View by lazy {
        questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv)
    }
    private val selection2View by lazy {
        questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv)
    }

    private val selection1FingerLightIv by lazy {
        questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv by lazy {
        questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    private val selection2FingerLightIv by lazy {
        questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv by lazy {
        questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }


    /**
     * The second copy of the same layout; its children use the same ids, so each lookup is scoped
     * to this container rather than to selectionView.
     */
    private val questionContainer2 by lazy {
        selectionView?.findViewById<View>(R.id.question_container_2)
    }
    private val questionNumCl2 by lazy {
        questionContainer2?.findViewById<View>(R.id.question_num_cl)
    }
    private val answerTimeoutProgressBar2 by lazy {
        questionContainer2?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar)
    }
    private val timeOutSecondTv2 by lazy {
        questionContainer2?.findViewById<TextView>(R.id.time_out_second_tv)
    }
    private val questionContentBgV2 by lazy {
        questionContainer2?.findViewById<View>(R.id.question_content_bg_v)
    }
    private val questionContentView2 by lazy {
        questionContainer2?.findViewById<TextView>(R.id.question_content_stv)
    }
    private val selection1View2 by lazy {
        questionContainer2?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv)
    }
    private val selection2View2 by lazy {
        questionContainer2?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv)
    }

    private val selection1FingerLightIv2 by lazy {
        questionContainer2?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv2 by lazy {
        questionContainer2?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    private val selection2FingerLightIv2 by lazy {
        questionContainer2?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv2 by lazy {
        questionContainer2?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    /**
     * Root of the inflated quiz layout holding both question containers.
     */
    private var selectionView: View? = null

    private val timeOutSoundRunnable: Runnable by lazy(TimeOutSoundRunnable())

    private val animationDuration: Long = 300L
    private var animatorSet: AnimatorSet? = null
    private var answerAnimatorSet: AnimatorSet? = null
    private val slideDuration = 500L
    /**
     * Subscription for the running countdown; disposed before each restart and by stopCountdown.
     */
    private var timerDisposable: Disposable? = null
    //顺序切换题目的时候 不用看是从 1 或者2 过去， 反正是1和2 之间反反复复的切换
    private var useSecondLayout = true
    //顺序切换的时候 在两个题目的切换动画中， 只会用到其中一个的动画就够了
    private var activeContainer: View?=null
    private var inactiveContainer: View?=null
    //在普通动画表现的时候， 只有一个表现动画
    private var timeOutView: View?=null
    private var fadeTargetView: View?=null

    /**
     * Built once on first use and resubscribed for each question; intervalRange is cold, so every
     * subscription counts again from 1.
     */
    private var countdownObservable: Observable<Long>? = null





    /**
     * Runs after the base constructor: inflates the quiz layout, turns off the base class timer
     * flags because this view drives its own countdown, binds any exam already present into the
     * current layout and preloads sounds.
     */
    init {
        // 初始化答题相关UI控件
        inflateSelectionView()
        timerEnabled = false
        startTimerOnPlay = false

        currentExam?.let {
            bindExam(it, true)
        }
        SoundPoolManager.instance.loadSound()
    }

    /**
     * Assigns selectionView before touching any lazy view, which is what lets the lookups below
     * find their targets. Both copies get listeners, and the option index passed is 0 for the left
     * view and 1 for the right one.
     */
    private fun inflateSelectionView() {
        val inflater = LayoutInflater.from(context)
        val selection = inflater.inflate(
            R.layout.gz_answer_challenge_selection_layout,
            this,
            false
        )
        selectionView = selection
        addView(selection, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        selection1View?.setOnClickListener {
            val text = selection1View?.getAnswerText() ?: ""
            submitAnswer(0, text)
        }
        selection2View?.setOnClickListener {
            val text = selection2View?.getAnswerText() ?: ""
            submitAnswer(1, text)
        }


        selection1View2?.setOnClickListener {
            val text = selection1View2?.getAnswerText() ?: ""
            submitAnswer(0, text)
        }
        selection2View2?.setOnClickListener {
            val text = selection2View2?.getAnswerText() ?: ""
            submitAnswer(1, text)
        }
    }





    /**
     * Slides the other container in from the right while the current one leaves to the left. With
     * useSecondLayout true, container 1 is current, so container 2 becomes active; the flag flips
     * only when the slide ends, and only then does the countdown start for the new question.
     */
    private fun playSlideAnimations() {
        //第1题的状态表现,    第二题的状态表现

        //第一题和第二题切换的时候  第一题要集体左移动1个宽度， 第二题要居中滑入
        activeContainer = if (useSecondLayout) questionContainer2 else questionContainer
        inactiveContainer = if (useSecondLayout) questionContainer else questionContainer2

        if (slideInAnimation == null) {
            slideInAnimation =
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                ).also {
                    it.duration = slideDuration
                    it.interpolator = EaseInOutInterpolator()
                    it.setAnimationListener(object : Animation.AnimationListener {
                        // The flag has not flipped yet, so a true value here means container 2 is
                        // arriving; its timer text and progress bar are reset before it becomes
                        // visible.
                        override fun onAnimationStart(animation: Animation?) {
                            if (useSecondLayout) {
                                timeOutSecondTv2?.text = AdVideoState.getInstance().getAnswerTimeoutSec().toString()
                                answerTimeoutProgressBar2?.resetSweep()
                            } else {
                                timeOutSecondTv?.text = AdVideoState.getInstance().getAnswerTimeoutSec().toString()
                                answerTimeoutProgressBar?.resetSweep()
                            }
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            toggleSecondLayout()
                            startCountdown()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}

                    })
                }
        }

        // Offsets are relative to the container's own width, so a fromX of 0 and a toX of -1 move
        // it exactly one width to the left.
        if(slideOutAnimation==null){
            slideOutAnimation =  TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            ).also {
                it.duration = slideDuration
                it.interpolator = EaseInOutInterpolator()
                it.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        inactiveContainer?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}

                })
            }
        }
        // The active container is made visible before animating, because the outgoing slide left
        // it GONE the last time it was hidden.
        activeContainer?.visibility = View.VISIBLE
        activeContainer?.startAnimation(slideInAnimation)
        inactiveContainer?.startAnimation(slideOutAnimation)
    }


    /**
     * Warns during the last seconds: pulses the current timer text to 1.5x and back, and flashes
     * the current content background in and out. Each half takes animationDuration / 2, which is
     * 150 ms, and the timeout sound is scheduled for the midpoint.
     */
    private fun playScaleFadeAnimations() {
        // Picks the current copy: with useSecondLayout true, container 1 is shown, so its timer
        // text is targeted.
        timeOutView = if(useSecondLayout) timeOutSecondTv else timeOutSecondTv2
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1f, 1.5f,
                1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).also {
                it.duration = animationDuration / 2
                it.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    // The shrink-back animation reads timeOutView when it starts, so it follows
                    // the view chosen by the most recent call.
                    override fun onAnimationEnd(animation: Animation?) {
                        if(scaleBackAnimation == null){
                            scaleBackAnimation =  ScaleAnimation(
                                1.5f, 1f,
                                1.5f, 1f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            ).also {
                                it.duration = animationDuration / 2
                            }
                        }


                        timeOutView?.startAnimation(scaleBackAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}

                })
            }
        }
        timeOutView?.startAnimation(scaleAnimation)
        // Uses the same current-copy rule as timeOutView; the fade callbacks read this field, not
        // a captured view.
        fadeTargetView = if (useSecondLayout) questionContentBgV else questionContentBgV2
        if (fadeInAnimation == null) {
            fadeInAnimation = AlphaAnimation(0f, 1f).also {
                it.duration = animationDuration / 2
                // fillAfter keeps the final alpha after the fade ends; the fade-out end callback
                // then sets the view to GONE.
                it.fillAfter = true
                it.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        fadeTargetView?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        if(fadeOutAnimation == null){
                            fadeOutAnimation = AlphaAnimation(1f, 0f).also {
                                it.duration = animationDuration / 2
                                it.fillAfter = true
                                it.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {

                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        fadeTargetView?.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {}

                                })
                            }
                        }

                        fadeTargetView?.startAnimation(fadeOutAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}

                })
            }
        }
        fadeTargetView?.startAnimation(fadeInAnimation)
        ThreadUtils2.scheduleDelayed(timeOutSoundRunnable, animationDuration / 2)
    }

    /**
     * immediate picks the copy: true fills the container now on screen and false fills the one
     * about to slide in. Example: with useSecondLayout true, immediate true writes container 1 and
     * immediate false writes container 2. The base class decides which callers pass which value.
     */
    override fun bindExam(exam: ExamGroupDto.ExamItem, immediate: Boolean) {
        showAnswerAd = AdVideoState.getInstance().shouldShowAnswerAd()
        val random = Random.Default
        // nextInt excludes its upper bound, so this is 0 or 1 and decides which of the first two
        // answers goes on the left; a value of 1 places answer 1 left and answer 0 right.
        val randomInt = random.nextInt(0, 2)
        SelectionStrokeTextView2.resetFirstValue()
        if ((useSecondLayout && immediate) || (!useSecondLayout && !immediate)) {
            timeOutSecondTv?.text = AdVideoState.getInstance().getAnswerTimeoutSec().toString()
            questionContentView?.text = exam.question.orEmpty()
            selection1View?.resetViews()
            selection2View?.resetViews()
            exam.answerVos?.let {
                // Only the first two answers are shown; with fewer than two the options stay in
                // their reset state.
                if (it.size >= 2) {
                    val option = it[randomInt]
                    selection1View?.setAnswer(option.answerName, option.correct)
                    val option2 = it[if (randomInt == 0) 1 else 0]
                    selection2View?.setAnswer(option2.answerName, option2.correct)
                }
            }
        } else {
            timeOutSecondTv2?.text = AdVideoState.getInstance().getAnswerTimeoutSec().toString()
            questionContentView2?.text = exam.question.orEmpty()
            selection1View2?.resetViews()
            selection2View2?.resetViews()
            exam.answerVos?.let {
                if (it.size >= 2) {
                    val option = it[randomInt]
                    selection1View2?.setAnswer(option.answerName, option.correct)
                    val option2 = it[if (randomInt == 0) 1 else 0]
                    selection2View2?.setAnswer(option2.answerName, option2.correct)
                }
            }
        }
    }

    /**
     * Handles both taps and timeouts. On a timeout the countdown passes maxAttempts as the index,
     * and that check runs before the 0/1 branch, so a timeout marks both options false and plays
     * the type-7 video instead of grading the answer.
     */
    private fun submitAnswer(selectedIndex: Int, selectedText: String) {
        // A second tap, or a timeout after a tap, is ignored once the question has been answered.
        if (examAnswered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Stops the countdown before any early return, so a tap with missing exam data still
        // freezes the timer.
        stopCountdown()
        val exam = currentExam ?: return
        val answers = exam.answerVos ?: return
        if (answers.isEmpty()) return

        // 提取正确答案
        var userIndex = 0
        var correctAnswer = ""
        // Matches by text: userIndex is the position in answerVos of the chosen answer, which can
        // differ from the on-screen index after shuffling. If several answers match or several are
        // correct, the last match wins. If nothing matches, userIndex stays 0.
        answers.forEachIndexed { index, answer ->
            if (answer.answerName == selectedText) {
                userIndex = index
            }
            if (answer.correct) {
                correctAnswer = answer.answerName
            }
        }

        // A timeout submits an empty string, which never equals a correct answer name.
        val isCorrect = correctAnswer == selectedText
        // Without ads the result is pushed at once with its flag false and the method returns
        // before examAnswered is set.
        if(!adEnabled){
            ExamWebBridge.pushExamGroupDetails(
                webView,
                exam,
                userIndex, selectedIndex, false, showAnswerAd, hasCover
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        examAnswered = true
        // The current copy: with useSecondLayout true, container 1 is the one the user sees.
        val firstSelectionView = if (useSecondLayout) selection1View else selection1View2
        val secondSelectionView = if (useSecondLayout) selection2View else selection2View2
        if (selectedIndex == maxAttempts) {
            val key = EndpointPool.getInstance().pickExtra4Key()
            loadVideo(key, 7)
            firstSelectionView?.setResult(false)
            secondSelectionView?.setResult(false)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // The tapped view receives setResult(true) and the other receives false, whichever one is
        // correct.
        if (selectedIndex == 0) {
            firstSelectionView?.setResult(true)
            secondSelectionView?.setResult(false)
        } else {
            firstSelectionView?.setResult(false)
            secondSelectionView?.setResult(true)
        }
        // A correct answer plays the primary-key video with code 3 and reports after 800 ms; a
        // wrong one plays the alternate-key video with code 4 and reports after 2500 ms. Both
        // reports read currentExam when the delay ends.
        if (isCorrect) {
            val key = EndpointPool.getInstance().pickPrimaryKey()
            loadVideo(key, 3)
            ThreadUtils2.postDelayedOnMain({
                ExamWebBridge.pushExamGroupDetails(
                    webView,
                    currentExam,
                    userIndex, selectedIndex, true, showAnswerAd, hasCover
                )
            }, 800L)
        } else {
            val key = EndpointPool.getInstance().pickAltKey()
            loadVideo(key, 4)
            ThreadUtils2.postDelayedOnMain({
                ExamWebBridge.pushExamGroupDetails(
                    webView,
                    currentExam,
                    userIndex, selectedIndex, true, showAnswerAd, hasCover
                )
            }, 2500L)
        }
        answerPending.set(true)
    }

    /**
     * Counts down one tick a second on the main thread and updates the current copy's timer text.
     * With a 10 s timeout, ticks 1 to 9 show 9 down to 1, ticks 7, 8 and 9 (remaining 3, 2, 1)
     * play the warning animation, and tick 10 shows 0 and submits a timeout.
     */
    private fun startCountdown() {
        val answerTimeoutSec = AdVideoState.getInstance().getAnswerTimeoutSec()
        // The observable keeps the tick count it was built with; later calls reuse it and only the
        // local timeout value changes.
        if (countdownObservable == null) {
            countdownObservable =
                Observable.intervalRange(1, answerTimeoutSec, 1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
        // Disposing first keeps one countdown alive, so restarting from visibility, restart and
        // slide-end paths never leaves two timers submitting.
        timerDisposable?.dispose()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answerTimeoutSec
        timerDisposable = countdownObservable?.subscribe { elapsed ->
            val remaining = answerTimeoutSec - elapsed
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val remainingMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remaining
            if (useSecondLayout) {
                timeOutSecondTv?.text = remaining.toString()
            } else {
                timeOutSecondTv2?.text = remaining.toString()
            }
            if (elapsed >= answerTimeoutSec) {
                submitAnswer(maxAttempts, "")
            }else if (remaining in 1..3) {
                playScaleFadeAnimations()
            }

        }
        // The progress bar runs its own sweep over the same number of seconds alongside the text
        // ticks.
        if(useSecondLayout){
            answerTimeoutProgressBar?.startSweepAnimation(answerTimeoutSec.toInt(), 0)
        }else{
            answerTimeoutProgressBar2?.startSweepAnimation(answerTimeoutSec.toInt(), 0)
        }
    }

    /**
     * Pauses the progress bar of the copy that is current, using the same useSecondLayout rule as
     * startCountdown.
     */
    private fun stopCountdown() {
        timerDisposable?.dispose()
        if(useSecondLayout){
            answerTimeoutProgressBar?.pause()
        }else{
            answerTimeoutProgressBar2?.pause()
        }
    }


    /** Stops the countdown's scale and fade animations and hides the fade layer, before a new countdown. */
    private fun resetAnimations() {
        timeOutView?.clearAnimation()
        fadeTargetView?.clearAnimation()
        fadeTargetView?.visibility = View.GONE
    }

    /**
     * Replaces the contents of the shared list with the two option areas of container 1 only; if
     * either view is missing the list is returned as it was.
     */
    override fun getDisableTouchAreas2(): List<DisableTouchAreaBean> = disableTouchAreas.apply {
        if(selection1View!=null && selection2View!=null){
            disableTouchAreas.clear()
            disableTouchAreas.add(selection1View!!.getTouchArea())
            disableTouchAreas.add(selection2View!!.getTouchArea())
        }
    }

    /**
     * Called when a slide finishes, so every current-copy choice after that point targets the copy
     * that just arrived.
     */
    private fun toggleSecondLayout() {
        useSecondLayout = !useSecondLayout
    }



    /**
     * While a fresh initialization is pending, the first visible callback starts the countdown
     * only if data is bound, otherwise it queues the start for onVideoInitialized. Later visible
     * callbacks restart the countdown directly, and becoming hidden pauses playback.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            // compareAndSet lets exactly one visible callback consume the pending flag even if
            // several arrive together.
            if (pendingShow.compareAndSet(true, false)) {  // 原子操作确保只执行一次
                synchronized(lock2) {
                    if(dataReady.get()){
                        resetAnimations()
                        startCountdown()
                    }else{
                        pendingActions.add {
                            resetAnimations()
                            startCountdown()
                        }
                    }
                }
            }else{
                resetAnimations()
                startCountdown()
            }
        } else {
            pausePlayback()
        }
    }

    /**
     * Flags a pending show and marks data not ready before locking, then binds the new data, runs
     * any queued countdown start, resets answer flags and finally marks data ready, all inside the
     * lock so a concurrent visible callback waits.
     */
    override fun onVideoInitialized(bean: VideoInitBean?) {
        super.onVideoInitialized(bean)
        if (bean != null) {
            pendingShow.set(true)
            dataReady.set(false)
            synchronized(lock2) {
                loadInitBean(bean, false)
                AdVideoState.getInstance().init(bean)
                currentExam?.let {
                    bindExam(it, true)
                }
                // Queued actions run after the exam is bound, so the countdown they start belongs
                // to the new question.
                pendingActions.forEach { it() }
                pendingActions.clear()
                resetAnswerStateFlags()
                dataReady.set(true)
            }

        }
    }

    /**
     * Rebinds the current exam into the copy on screen and restarts the countdown; with no current
     * exam nothing is rebound or restarted.
     */
    override fun onVideoRestart() {
        super.onVideoRestart()
        resetAnswerStateFlags()
        currentExam?.let {
            bindExam(it, true)//第一题,默认都是第一个被展示出来
            resetAnimations()
            startCountdown()
        }

    }

    /**
     * The base class advances the exam first; this view then slides the other copy in, and the
     * countdown begins only when that slide ends.
     */
    override fun advanceToNextExam() {
        super.advanceToNextExam()
        playSlideAnimations()
    }

    override fun onPause() {
        super.onPause()
        // The check runs 500 ms after the pause, so it sees whichever activity is on top at that
        // point.
        ThreadUtils2.postDelayedOnMain({
            checkTopActivityExternal(this)
        },500L)
    }

    override fun onResume() {
        super.onResume()
        // Auto-play resumes only when the last pause was not flagged by checkTopActivityExternal.
        if(!inExternalActivity){
            resumeAutoPlay()
        }
        inExternalActivity = false
    }
    /**
     * Calls to show or hide the answer guide have no effect in this view.
     */
    override fun setAnswerGuideVisible(visible: Boolean) {
    }
}
