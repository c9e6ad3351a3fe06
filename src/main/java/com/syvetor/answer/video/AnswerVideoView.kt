/*
 * Builds the question-and-options overlay on top of the base video view. It inflates a selection
 * layout, fills the question number, question text and two option labels from an exam item, and
 * decides whether to show a tip line, a red-pocket icon beside one option, and a finger guide
 * animation. A tap on either option goes through onClick to checkAnswer, which marks the exam
 * answered, styles the tapped option, loads a video chosen by correctness, pushes the result to
 * the web view and sets answerPending. When playback resumes with an answer pending and the web
 * side ready, the view advances under the shared lock and slides the question container in. Much
 * of the state it uses (currentExam, examAnswered, hasCover, answerPending, adEnabled) is
 * inherited and shared with the base class.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView

import kotlin.math.ceil

import unnamed.AdVideoState
import unnamed.DimenUtils
import unnamed.EndpointPool
import unnamed.ExamWebBridge
import unnamed.StringDecoder
import unnamed.UsageTracker
import unnamed.WithdrawGuideManager

/**
 * [BaseAnswerVideoView] 的问答交互层。
 *
 * 负责展示题目、选项、提示文案、红包图标以及手指引导动画，并处理用户的选择。
 */
class AnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    /**
     * Each view lookup is lazy and reads selectionView on first access. None may be read before
     * inflateSelectionLayout assigns selectionView, because a lookup made while it is null caches
     * null permanently.
     */
    private val questionContainer = lazy { selectionView?.findViewById<View>(R.id.question_container) }
    private val questionNumView =
        lazy { selectionView?.findViewById<CustomStrokeTextView>(R.id.question_num_stv) }
    private val questionContentView =
        lazy { selectionView?.findViewById<CustomStrokeTextView>(R.id.question_content_stv) }
    private val questionContentTipView =
        lazy { selectionView?.findViewById<TextView>(R.id.question_content_tip_tv) }
    private val selection1View =
        lazy { selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv) }
    private val selection2View =
        lazy { selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv) }
    private val selection1RedPocketView =
        lazy { selectionView?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv) }
    private val selection2RedPocketView =
        lazy { selectionView?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv) }
    private val selection1FingerLightView =
        lazy { selectionView?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerView =
        lazy { selectionView?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightView =
        lazy { selectionView?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerView =
        lazy { selectionView?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    /**
     * Both animator sets are inflated once in startFingerAnimation and then retargeted to
     * whichever option's finger views are shown.
     */
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null

    private var selectionView: View? = null
    private var slideAnimation: Animation? = null
    private var redPocketDrawable: Drawable? = null

    /**
     * A null questionViewTip becomes an empty string, which bindExam treats as no tip and hides
     * the tip view.
     */
    private var tipText = videoInitBean.questionViewTip ?: ""
    /**
     * optionWidth is the pixel width updateQuestionTip uses to estimate how many lines the
     * question wraps to. tipMarginStart and tipMarginBottom offset the tip from the end of the
     * last line.
     */
    private val optionWidth =
        DimenUtils.getDimenPixelSize(R.dimen.gz_dp_274)
    private val tipMarginStart =
        DimenUtils.getDimenPixelSize(R.dimen.gz_dp_30)
    private val tipMarginBottom =
        DimenUtils.getDimenPixelSize(R.dimen.gz_dp_2)

    /**
     * Read once at construction and set in checkAnswer on the first correct answer. While it is
     * false and the guide is on, bindExam shows the tip on every question.
     */
    private var answeredCorrectly = UsageTracker.hasAnsweredCorrectly()

    init {
        // 日志文案只解码，不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answeredCorrectly
        // The order matters. The layout must be inflated before bindExam so the lazy lookups find
        // their views instead of caching null.
        inflateSelectionLayout()
        timerEnabled = true
        // Binds the exam already held by the base class, if any; with none, the labels stay empty
        // until a later bindExam.
        currentExam?.let { bindExam(it, isFirstExam = true) }
    }

    override fun bindExam(exam: ExamGroupDto.ExamItem, isFirstExam: Boolean) {
        // This number serves both as the displayed question number and as the first-question check
        // (== 1) for the guide and the tip.
        val showSelection2 = AdVideoState.getInstance().getNextAnswerNumber()
        questionNumView.value?.text = showSelection2.toString()
        questionContentView.value?.text = exam.question ?: ""

        val answerVos = exam.answerVos
        var answerIndex2Correct = false

        // With fewer than two answers, the labels keep their previous text and answerIndex2Correct
        // stays false, which puts any red-pocket icon on option 1.
        if (answerVos != null && answerVos.size >= 2) {
            // 引导开启且为第一题时按原顺序展示选项，否则随机排列
            val correctIndex =
                if (WithdrawGuideManager.instance.isGuideEnabled() && showSelection2 == 1) {
                    0
                } else {
                    (0..1).random()
                }

            // correctIndex is only the index shown as option 1. For example, a roll of 1 puts
            // answerVos[1] first and answerVos[0] second. Only the first two answers are ever
            // shown.
            selection1View.value?.text = answerVos[correctIndex].answerName
            selection2View.value?.text = answerVos[1 - correctIndex].answerName
            // 选项 1 不是正确答案时，红包图标显示在选项 2 上
            answerIndex2Correct = !answerVos[correctIndex].correct
        }

        // Options are reset after relabelling so the styling that onAnswerClick set on the
        // previous question does not carry over.
        selection1View.value?.resetAnswerState()
        selection2View.value?.resetAnswerState()

        // showReadyToAdvance forces the red-pocket icon on the guided first question even when
        // tryShowExcitationAd returns false.
        var showReadyToAdvance = false
        if (WithdrawGuideManager.instance.isGuideEnabled()) {
            // 引导开启时按条件展示提示文案
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showSelection2 +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answeredCorrectly
            // The tip shows on question 1, or on any question until a correct answer has been
            // recorded. For example, question 3 with answeredCorrectly true hides it.
            if (showSelection2 == 1 || !answeredCorrectly) {
                if (tipText.isNotEmpty()) {
                    updateQuestionTip()
                } else {
                    questionContentTipView.value?.visibility = View.GONE
                }
            } else {
                questionContentTipView.value?.visibility = View.GONE
            }
            // 只有第一题执行引导动画
            if (showSelection2 == 1) {
                showReadyToAdvance = true
                // setAnswerGuideVisible can still return without animating if ads are off, the
                // exam is answered, or an animation is already running.
                setAnswerGuideVisible(true)
            }
        }
        // Both flags go into inherited fields. showAnswerAd is later sent to the web side in
        // checkAnswer.
        showAnswerAd = AdVideoState.getInstance().shouldShowAdVideo()
        readyToAdvance = AdVideoState.getInstance().tryShowExcitationAd()
        // The icon goes beside option 1 when answerVos[correctIndex] is marked correct, and beside
        // option 2 otherwise. The other icon is hidden.
        if (readyToAdvance || showReadyToAdvance) {
            // 展示红包图标
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }
            if (!answerIndex2Correct) {
                selection2RedPocketView.value?.visibility = View.GONE
                selection1RedPocketView.value?.let { imageView ->
                    imageView.visibility = View.VISIBLE
                    // An icon is loaded only into an empty ImageView, so once an image is set,
                    // later questions keep it instead of reloading. override takes the view's
                    // width and height as they are at this moment.
                    if (imageView.drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(imageView.context)
                            .load(AdVideoState.getInstance().getAdIconUrl())
                            .override(imageView.width, imageView.height)
                            .error(redPocketDrawable)
                            .into(imageView)
                    }
                }
            } else {
                selection1RedPocketView.value?.visibility = View.GONE
                selection2RedPocketView.value?.let { imageView ->
                    imageView.visibility = View.VISIBLE
                    if (imageView.drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(imageView.context)
                            .load(AdVideoState.getInstance().getAdIconUrl())
                            .override(imageView.width, imageView.height)
                            .error(redPocketDrawable)
                            .into(imageView)
                    }
                }
            }
        } else {
            selection1RedPocketView.value?.visibility = View.GONE
            selection2RedPocketView.value?.visibility = View.GONE
        }
    }

    override fun setAnswerGuideVisible(visible: Boolean) {
        // The guide is skipped entirely, even for visible = false, when ads are off or the exam is
        // already answered.
        if (!adEnabled || examAnswered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // A running animation blocks both starting and stopping through this method, so a call
        // made while one plays returns without effect.
        if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (visible) {
            val currentExam = currentExam ?: return
            val answerVos = currentExam.answerVos ?: return
            if (answerVos.isEmpty()) return
            val selection1Text = (selection1View.value?.text ?: "").toString()
            val correctAnswer = answerVos.firstOrNull { it.correct }
            // The finger points at option 1 when its text matches the answer marked correct, or
            // when no answer is marked correct. Otherwise it points at option 2.
            val justShow1Correct = correctAnswer == null || selection1Text == correctAnswer.answerName
            // 显示手指引导动画
            startFingerAnimation(if (justShow1Correct) 0 else 1)
        } else {
            // 隐藏手指引导动画
            stopAnimations()
        }
    }

    /**
     * When playback resumes after an answer, the next exam is shown only if webReady is set,
     * checked under the inherited lock; otherwise nothing advances here. Without a pending answer,
     * resuming restarts the prompt timer instead.
     */
    override fun onPlaybackChanged(playing: Boolean) {
        super.onPlaybackChanged(playing)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + playing
        if (playing) {
            if (answerPending.get()) {
                synchronized(lock) {
                    if (webReady.get()) {
                        advanceToNextExam()
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                startPromptTimer()
            }
        } else {
            pausePlayback()
        }
    }

    private fun updateQuestionTip() {
        // 根据题目长度调整提示文案的位置，并展示提示文案
        val content = questionContentView.value?.text?.toString() ?: ""
        // Text width divided by optionWidth estimates the wrapped line count. For example, 600 px
        // of text against a 274 px width gives ceil(2.19) = 3 lines. Empty text measures 0 and a
        // missing view yields 1f; both end up as 1 line.
        val lineWidth = questionContentView.value?.paint?.measureText(content) ?: 1f
        val lineCount = ceil(lineWidth.toDouble() / optionWidth).toInt().coerceAtLeast(1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lineWidth +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + optionWidth +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lineCount
        var lastLineWidth = 0f
        // For wrapped text, the remainder approximates the last line's width. For example, 600 %
        // 274 = 52, so the tip starts 52 px plus tipMarginStart from the question's start and
        // aligns to its bottom, trailing the last line.
        if (lineCount > 1) {
            lastLineWidth = lineWidth % optionWidth
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastLineWidth
            val params = questionContentTipView.value?.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                questionContentView.value?.let { contentView ->
                    params.startToStart = contentView.id
                    // Clearing the top and end constraints drops the anchors that the single-line
                    // branch sets, which would otherwise conflict with the bottom-and-start
                    // placement.
                    params.topToTop = ConstraintLayout.LayoutParams.UNSET
                    params.bottomToBottom = contentView.id
                    params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    params.marginStart = tipMarginStart + lastLineWidth.toInt()
                    params.bottomMargin = tipMarginBottom
                }
                // Reassigning layoutParams makes the view request a layout pass with the changed
                // constraints.
                questionContentTipView.value?.layoutParams = params
            }
        } else {
            // 单行题目：题目以指定文案结尾时替换该文案，提示文案显示在题目下方
            if (content.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val newContent = content.replace(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                questionContentView.value?.text = newContent
            }
            val params = questionContentTipView.value?.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // The tip is centred under the question by pinning its start and end to the
                // question and dropping any margin left by the multi-line branch.
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                params.marginStart = 0
                questionContentView.value?.let { contentView ->
                    params.topToBottom = contentView.id
                    params.startToStart = contentView.id
                    params.endToEnd = contentView.id
                }
                questionContentTipView.value?.layoutParams = params
            }
        }
        questionContentTipView.value?.visibility = View.VISIBLE
        questionContentTipView.value?.text = tipText
    }

    private fun inflateSelectionLayout() {
        // The layout is inflated with attachToRoot false so it can be added with explicit
        // match-parent params. selectionView is assigned before the click listeners are set so
        // that the lazy lookups resolve.
        val view = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selectionView = view
        selection1View.value?.setOnClickListener(this)
        selection2View.value?.setOnClickListener(this)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun checkAnswer(selectedIndex: Int, answerName: String) {
        // examAnswered guards against repeated taps. It is set before any side effect, so a second
        // tap made while the first is handled returns early.
        if (examAnswered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val exam = currentExam ?: return
        val answerVos = exam.answerVos ?: return
        if (answerVos.isEmpty()) return
        examAnswered = true
        var correctName = ""
        var correctIndex = 0
        // correctIndex ends up as the position of the tapped label in answerVos, or 0 when no name
        // matches. correctName takes the last answer marked correct.
        for (i in answerVos.indices) {
            if (answerVos[i].answerName == answerName) {
                correctIndex = i
            }
            if (answerVos[i].correct) {
                correctName = answerVos[i].answerName
            }
        }
        // With ads off, the result is pushed with false and examAnswered is reset. The option
        // stays tappable, and no video, styling or timer change happens.
        if (!adEnabled) {
            ExamWebBridge.pushExamGroupDetails(webView, exam, correctIndex, selectedIndex, false, showAnswerAd, hasCover)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            examAnswered = false
            return
        }
        // Correctness is judged by comparing names. If no answer is marked correct, correctName
        // stays empty and any non-empty label counts as wrong.
        val correct = correctName == answerName
        if (selectedIndex == 0) {
            selection1View.value?.onAnswerClick(correct)
        } else {
            selection2View.value?.onAnswerClick(correct)
        }
        when {
            // A correct answer loads from pickPrimaryKey with 3, a wrong one from pickAltKey with
            // 4. The first correct answer is also persisted through UsageTracker.
            correct -> {
                if (!answeredCorrectly) {
                    answeredCorrectly = true
                    UsageTracker.setAnsweredCorrectly(true)
                }
                loadVideo(EndpointPool.getInstance().pickPrimaryKey(), 3)
            }
            else -> loadVideo(EndpointPool.getInstance().pickAltKey(), 4)
        }
        // onPlaybackChanged checks answerPending to advance once playback resumes. The prompt
        // timer and the guide are stopped so they do not fire after answering.
        ExamWebBridge.pushExamGroupDetails(webView, currentExam, correctIndex, selectedIndex, true, showAnswerAd, hasCover)
        answerPending.set(true)
        cancelPromptTimer()
        stopAnimations()
    }

    private fun startSlideAnimation() {
        // The animation moves the container from one own-width to the right back into place over
        // 500 ms. It is built once and reused.
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
            )
            slideAnimation?.duration = 500
        }
        questionContainer.value?.startAnimation(slideAnimation)
    }

    private fun stopAnimations() {
        // hasCover marks an active guide. Everything is skipped while it is false, so repeated
        // calls do nothing.
        if (hasCover) {
            hasCover = false
            cancelTimeout()
            if (fingerAnimatorSet?.isStarted == true || lightAnimatorSet?.isStarted == true) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fingerAnimatorSet!!.cancel()
                lightAnimatorSet!!.cancel()
                selection1FingerLightView.value?.visibility = View.GONE
                selection1FingerView.value?.visibility = View.GONE
                selection2FingerLightView.value?.visibility = View.GONE
                selection2FingerView.value?.visibility = View.GONE
            }
        }
    }

    private fun startFingerAnimation(answer2Correct: Int) {
        // hasCover is set first so that stopAnimations sees an active guide and cancels it.
        hasCover = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        // The same two AnimatorSets move between the option 1 and option 2 views, and setTarget
        // before start decides which finger animates. A value of 0 selects option 1; any other
        // value selects option 2.
        if (answer2Correct == 0) {
            selection1FingerLightView.value?.visibility = View.VISIBLE
            selection1FingerView.value?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightView.value)
            fingerAnimatorSet?.setTarget(selection1FingerView.value)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightView.value?.visibility = View.VISIBLE
            selection2FingerView.value?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightView.value)
            fingerAnimatorSet?.setTarget(selection2FingerView.value)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }
    }

    /**
     * Pause and resume call the base-class playback helpers after the superclass handling.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        resumeAutoPlay()
    }

    /**
     * Each advance replays the slide-in on the question container.
     */
    override fun advanceToNextExam() {
        super.advanceToNextExam()
        startSlideAnimation()
    }

    /**
     * Taps are resolved by view id and pass the current label text, so checkAnswer identifies the
     * answer by what is displayed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selection_1_stv -> checkAnswer(0, selection1View.value?.text?.toString() ?: "")
            R.id.selection_2_stv -> checkAnswer(1, selection2View.value?.text?.toString() ?: "")
        }
    }

}
