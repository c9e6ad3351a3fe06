/*
 * A FrameLayout answer option that inflates its own child layout, shows the answer text and, once
 * a result is given, reveals a percentage label, an animated progress bar, a result icon, text
 * color changes, Lottie effects or a shake. setAnswer must run before setResult, because setResult
 * branches on the isCorrect flag that setAnswer stores. Child views exist only after
 * onFinishInflate, so before that every update silently does nothing. Percentages come from
 * companion state shared by every instance: a first value drawn once in 800..900 out of 1000, and
 * its complement. Animators are built on first use and reused, and each one is cancelled before it
 * restarts.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean

import unnamed.DisplayUtils
import unnamed.StringDecoder

class SelectionStrokeTextView2 @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Each text color is parsed once, when the view is constructed.
   */
  private val normalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  private val pressedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  private val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  private val percentColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  private val finalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  private val endColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  /**
   * Each is created lazily by its play method and kept for later calls.
   */
  private var pressAnimator: ValueAnimator? = null
  private var releaseAnimator: ValueAnimator? = null
  private var progressAnimator: ValueAnimator? = null
  private var colorAnimator: ValueAnimator? = null
  private var shakeAnimator: Animator? = null
  private var scaleAnimation: Animation? = null

  private var rootView: View? = null
  private var answerText: TextView? = null
  private var correctIcon: ImageView? = null
  private var wrongIcon: ImageView? = null
  private var percentText: TextView? = null
  private var progressBar: ProgressBar? = null
  private var backLottie: LottieAnimationView? = null
  private var frontLottie: LottieAnimationView? = null
  private var lightSlipLottie: LottieAnimationView? = null
  private var enabled: Boolean = false

  /**
   * The same instance is returned on every getTouchArea call and overwritten each time, so callers
   * hold a live object rather than a snapshot.
   */
  private val touchArea = DisableTouchAreaBean()
  private val locationBuffer = IntArray(2)
  /**
   * Captured on the first release frame, so the release animation shrinks from whatever scale the
   * press left behind.
   */
  private var savedScaleX = 0f
  private var savedScaleY = 0f

  /**
   * Loaded once at construction; setResult and resetViews swap these onto the root view.
   */
  private val correctBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
  private val wrongBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
  private val defaultBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)

  private val correctProgress = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
  private val wrongProgress = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)

  /**
   * Set by setAnswer and read by setResult to pick the branch and the percentage shown.
   */
  private var isCorrect = false

  private var animatorListener: Animator.AnimatorListener? = null
  private var correctEndListener: Animator.AnimatorListener? = null
  private var wrongEndListener: Animator.AnimatorListener? = null

  companion object {
    /**
     * With a max of 1000, each unit is a tenth of a percent, which is why labels divide by 10.0.
     */
    const val MAX_PROGRESS = 1000 // 总体的进度精度
    private var sPercent: Int = 0    // 为 wrong时，点击percent的百分比
    private val sLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Companion fields are shared by all instances; 0 means no value has been drawn yet.
     */
    private var sFirstValue = 0

    @JvmStatic
    private fun onPressUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
      // Maps the 0..1 press value to a scale of 1.0..1.2; for example, 0.5 gives 1.1.
      view.scaleX = 1f + (animator.animatedValue as Float) * 0.2f
      view.scaleY = 1f + (animator.animatedValue as Float) * 0.2f
    }

    @JvmStatic
    private fun onReleaseUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
      // The release animator runs from 1 to 0, so the frame with value 1 records the current scale
      // as the starting point.
      if ((animator.animatedValue as Float) == 1f) {
        view.savedScaleX = view.scaleX
        view.savedScaleY = view.scaleY
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${view.savedScaleX}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${view.savedScaleY}"
      }

      // Interpolates from the saved scale back to 1; for example, a saved 1.2 at value 0.5 gives
      // 1.1.
      view.scaleX = 1f + (view.savedScaleX - 1) * (animator.animatedValue as Float)
      view.scaleY = 1f + (view.savedScaleY - 1) * (animator.animatedValue as Float)
      "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${view.savedScaleX}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${animator.animatedValue as Float}"
    }

    @JvmStatic
    private fun onProgressUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
      // Drives secondaryProgress only; the end listeners in setResult set the primary progress
      // afterwards.
      view.progressBar?.secondaryProgress = animator.animatedValue as Int
    }

    @JvmStatic
    private fun onColorUpdate(view: SelectionStrokeTextView2, animator: ValueAnimator) {
      view.answerText?.setTextColor(animator.animatedValue as Int)
    }

    /**
     * Both bounds are inclusive, so the value is never 0 and resolveFirstValue draws at most once
     * until a reset.
     */
    private fun randomDelay(): Int = (800..900).random()

    fun resetFirstValue() {
      // Replaces the shared value for every instance, so later labels and bars use the new draw.
      sFirstValue = randomDelay().coerceAtLeast(0)
    }

    // 错误选项的比例：总进度减去正确选项的比例
    private fun computeProgress(): Int {
      // For example, a first value of 850 gives 150, shown as 15.0%; the coercion keeps the result
      // from going negative.
      sPercent = (MAX_PROGRESS - resolveFirstValue()).coerceAtLeast(0)
      sLabel
      "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$sPercent"
      return sPercent
    }

    // 正确选项的比例，首次使用时随机生成
    private fun resolveFirstValue(): Int {
      if (sFirstValue == 0) {
        sFirstValue = randomDelay().coerceAtLeast(0)
      }
      sLabel
      "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$sFirstValue"
      return sFirstValue
    }
  }

  private fun playPressAnimation() {
    // An 80 ms animator from 0 to 1 that feeds onPressUpdate.
    if (pressAnimator == null) {
      pressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80).apply {
        addUpdateListener { onPressUpdate(this@SelectionStrokeTextView2, it) }
      }
    }

    // Stops a running release so that two animators do not write the scale in the same frames.
    releaseAnimator?.let {
      if (it.isRunning) {
        it.cancel()
      }
    }

    pressAnimator?.apply {
      if (isRunning) {
        cancel()
      }
      start()
    }
  }

  private fun cancelLottie() {
    backLottie?.cancelAnimation()
    frontLottie?.cancelAnimation()
  }

  /**
   * Animates the bar's secondary progress to value; the optional listener replaces any listener
   * from an earlier call.
   */
  private fun animateProgress(value: Int, listener: Animator.AnimatorListener? = null) {
    if (progressAnimator == null) {
      // It is created without values; each call supplies its own target through setIntValues.
      progressAnimator = ValueAnimator().apply {
        duration = 500
        interpolator = OvershootInterpolator(1f)
        addUpdateListener { onProgressUpdate(this@SelectionStrokeTextView2, it) }
      }
    }

    progressAnimator?.run {
      // Cancelling a run in progress notifies its old listener before removeAllListeners clears
      // it; the update listener is not removed, because removeAllListeners only drops Animator
      // listeners.
      cancel()
      removeAllListeners()
      if (listener != null) {
        addListener(listener)
      }
      setIntValues(value)
      start()
    }
  }

  private fun playColorAnimation() {
    if (colorAnimator == null) {
      // Fades the answer text from normalColor to pressedColor over 160 ms; the end listener is
      // attached once, when the animator is built.
      colorAnimator = ValueAnimator.ofArgb(normalColor, pressedColor).apply {
        duration = 160
        interpolator = LinearInterpolator()
        addUpdateListener { onColorUpdate(this@SelectionStrokeTextView2, it) }
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            // When the fade ends, the percent text color, the correct icon and both Lottie layers
            // follow in that order.
            percentText?.setTextColor(finalColor)
            showResultIcon(true)
            playLottieAnimations()
          }
        })
      }
    }
    colorAnimator?.start()
  }

  private fun showResultIcon(isCorrect: Boolean) {
    // A single instance is shared by both icons and grows them from their centers, from 0 to full
    // size, with an overshoot.
    if (scaleAnimation == null) {
      scaleAnimation = ScaleAnimation(
        0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
      ).apply {
        duration = 500
        interpolator = OvershootInterpolator(2f)
      }
    }

    if (isCorrect) {
      correctIcon?.visibility = VISIBLE
      wrongIcon?.visibility = GONE
      correctIcon?.startAnimation(scaleAnimation)
    } else {
      correctIcon?.visibility = GONE
      wrongIcon?.visibility = VISIBLE
      wrongIcon?.startAnimation(scaleAnimation)
    }
  }

  private fun playReleaseAnimation() {
    if (releaseAnimator == null) {
      releaseAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80).apply {
        addUpdateListener { onReleaseUpdate(this@SelectionStrokeTextView2, it) }
      }
    }

    pressAnimator?.run {
      if (isRunning) {
        cancel()
      }
    }

    releaseAnimator?.run {
      if (isRunning) {
        cancel()
      }
      start()
    }
  }

  private fun startShake() {
    // Does nothing if the layout has not been inflated; the animator oscillates a float property
    // of the root view between -5 and 5 and settles at 0.
    rootView?.let { view ->
      if (shakeAnimator == null) {
        shakeAnimator = ObjectAnimator.ofFloat(
          view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), -5f, 5f, -5f, 5f, -5f, 5f, 0f
        ).apply {
          duration = 500
          interpolator = LinearInterpolator()
        }
      }
      shakeAnimator?.start()
    }
  }

  fun getAnswerText(): String {
    // Returns an empty string before inflation or when the text is null.
    return answerText?.text?.toString() ?: ""
  }

  @SuppressLint("")
  fun setResult(isCorrectChoice: Boolean) {
    // Three cases are handled: the chosen option is correct, the chosen option is wrong, or the
    // option is not the chosen one, which shows only its label and bar with no end effects.
    if (isCorrectChoice) {
      if (isCorrect) {
        // Correct answer
        rootView?.background = correctBackground
        // For example, a first value of 850 is shown as 85.0%.
        percentText?.text = "${resolveFirstValue() / 10.0}%"
        percentText?.setTextColor(percentColor)
        percentText?.visibility = VISIBLE

        progressBar?.run {
          progressDrawable = correctProgress
          secondaryProgress = 0
          progress = 0
          visibility = VISIBLE

          // The listener is created once and reused; animateProgress removes it and re-adds it on
          // each call.
          if (correctEndListener == null) {
            correctEndListener = object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                // Fixes the primary progress at the final value once the secondary animation has
                // finished.
                this@run.progress = resolveFirstValue()
                playColorAnimation()
                playLightSlip()
              }
            }
          }
          animateProgress(resolveFirstValue(), correctEndListener!!)
        }
      } else {
        // Wrong answer
        rootView?.background = wrongBackground
        percentText?.text = "${computeProgress() / 10.0}%"
        percentText?.setTextColor(normalColor)
        percentText?.visibility = VISIBLE

        progressBar?.run {
          progressDrawable = wrongProgress
          secondaryProgress = 0
          progress = 0
          visibility = VISIBLE

          // Ends by showing the percent in endColor, displaying the wrong icon and shaking the
          // root view.
          if (wrongEndListener == null) {
            wrongEndListener = object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                percentText?.setTextColor(endColor)
                // The bar never shows less than 150 (15%); for example, a first value of 880
                // labels 12.0% but fills to 150.
                this@run.progress = computeProgress().coerceAtLeast(150)
                showResultIcon(false)
                startShake()
              }
            }
          }
          animateProgress(computeProgress().coerceAtLeast(150), wrongEndListener!!)
        }
      }
    } else {
      // Shows the first value if this option is the correct one, or the complement if not, without
      // a minimum.
      percentText?.text = "${(if (isCorrect) resolveFirstValue() else computeProgress()) / 10.0}%"
      percentText?.setTextColor(percentColor)
      percentText?.visibility = VISIBLE

      progressBar?.run {
        progress = 0
        progressDrawable = wrongProgress
        visibility = VISIBLE
        // No end listener is passed, so any listener from an earlier call is cleared and nothing
        // follows the fill.
        animateProgress(if (isCorrect) resolveFirstValue() else computeProgress())
      }
    }
  }

  @SuppressLint("")
  fun setAnswer(answerText: String, correct: Boolean) {
    // If the layout is not inflated yet, the text is dropped, but the correct flag is still
    // stored.
    this.answerText?.text = answerText

    this.isCorrect = correct
    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$answerText${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$correct"
  }

  /**
   * Reads the window position and size of the inner root view and converts them to dp; if rootView
   * is null, the previous values are returned.
   */
  fun getTouchArea(): DisableTouchAreaBean {
    rootView?.let { view ->
      view.getLocationInWindow(locationBuffer)
      touchArea.x = DisplayUtils.pxToDp(locationBuffer[0].toFloat())
      touchArea.y = DisplayUtils.pxToDp(locationBuffer[1].toFloat())
      touchArea.w = DisplayUtils.pxToDp(view.width.toFloat())
      touchArea.h = DisplayUtils.pxToDp(view.height.toFloat())
    }
    return touchArea
  }

  /**
   * Restores the neutral look but does not cancel animators, reset the scale or stop Lottie
   * playback.
   */
  fun resetViews() {
    rootView?.background = defaultBackground
    wrongIcon?.visibility = GONE
    correctIcon?.visibility = GONE
    answerText?.setTextColor(normalColor)
    percentText?.visibility = GONE
    progressBar?.visibility = GONE
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Attaches the layout to this view. onFinishInflate runs only when the view is inflated from
    // XML, so an instance created in code keeps all child references null.
    val inflatedView = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_view, this, true)
    rootView = inflatedView.findViewById(R.id.answer_root_view)
    progressBar = inflatedView.findViewById(R.id.progress_bar)
    // The bar uses the same 1000-unit scale as the percentages.
    progressBar?.max = MAX_PROGRESS
    answerText = inflatedView.findViewById(R.id.answer_text_tv)
    correctIcon = inflatedView.findViewById(R.id.answer_result_correct_iv)
    wrongIcon = inflatedView.findViewById(R.id.answer_result_wrong_iv)
    percentText = inflatedView.findViewById(R.id.select_percent_tv)
    backLottie = inflatedView.findViewById(R.id.lottie_animation_view_back)
    frontLottie = inflatedView.findViewById(R.id.lottie_animation_view_front)
    lightSlipLottie = inflatedView.findViewById(R.id.lottie_animation_view_light_slip)

    resetViews()
  }

  override fun setOnClickListener(l: OnClickListener?) {
    // Forwards the listener to the inner root view; a listener set before inflation is lost
    // because rootView is still null.
    rootView?.setOnClickListener(l)
  }

  private fun playLottieAnimations() {
    // Plays the back and front layers; cancelLottie is the counterpart that stops them.
    backLottie?.let {
      it.playAnimation()
    }
    frontLottie?.let {
      it.playAnimation()
    }
  }

  private fun playLightSlip() {
    // Runs separately from the other two layers and starts when the correct-answer fill ends.
    lightSlipLottie?.let {
      it.playAnimation()
    }
  }

}
