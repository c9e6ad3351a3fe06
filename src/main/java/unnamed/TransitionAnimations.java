package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides basic reusable animation routines.
 */
public class TransitionAnimations {

    //Plays an interestingly physical and energetic animation.
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    //Accelerate into view.
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    //Start fast then overshoot briefly.
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public TransitionAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Slides a View downwards by its own height.
     * @param context The application context used in the creation of AnimationSet.
     * @return An AnimationSet object for the given View.
     */
    public static AnimationSet slideInFromTop(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }


    /**
     * Slides a View up into place from one own height below.
     * @param context The application context used in the creation of AnimationSet.
     * @return An AnimationSet object for the given View.
     */
    public static AnimationSet slideInFromBottom(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }


    /**
     * Animation performed the shake the input view.
     * @param view the view to shake.
     */
    public static void shake(final View view) {
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, -5f, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * Plays one animation on the input view, then two more together.
     * @param view to perform the animation upon.
     * @param adapter that is attached to the last of the animations.
     */
    public static void animateWithListener(final TextView view, final AnimatorListenerAdapter adapter) {
        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        final ObjectAnimator growAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        growAnimator.setDuration(250);
        growAnimator.setInterpolator(overshootInterpolator);
        final ObjectAnimator secondGrowAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        secondGrowAnimator.setDuration(250);
        secondGrowAnimator.setInterpolator(overshootInterpolator);
        secondGrowAnimator.addListener(adapter);
        set.play(growAnimator).with(secondGrowAnimator).after(leadAnimator);
        set.start();
    }

    /**
     * Animates the view's fading and scaling in.
     *
     * @param context The application context used in the creation of AnimationSet.
     * @return An AnimationSet object for the given View.
     */
    public static AnimationSet fadeScaleIn(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;

    }


    /**
     * Animates the view's fading and scaling out.
     *
     * @param context The application context used in the creation of AnimationSet.
     * @return An AnimationSet object for the given View.
     */
    public static AnimationSet fadeScaleOut(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    /**
     * Animation routine to change the height of an input view over a specified stepped duration.
     * @param view The view on which the animation should be performed.
     * @param height The target height in pixels of the given view.
     * @param duration The duration over which the change should be applied.
     * @param listener The listener to be notified about changes in the animation.
     */
    public static void animateHeight(final View view, final int height, final long duration, final Animator.AnimatorListener listener){
        final int fixedHeight = view.getHeight();
        final ValueAnimator heightAnimator = ValueAnimator.ofInt(1, 100);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Integer) animation.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, fixedHeight, height);
                view.requestLayout();
            }
        });
        if (listener != null){
            heightAnimator.addListener(listener);
        }
        heightAnimator.setDuration(duration).start();
    }


    /**
     * Builds a bundle to be used in the shared element transition stored as a custom Bundle object.
     *
     * @param activity           The activity performing the transfer.
     * @param sharedElement      The element to be shared between activities.
     * @param transitionViewName The transition view name specifying this shared element.
     * @return a Bundle containing the transition animations.
     */
    public static Bundle buildSharedElementBundle(final Activity activity, final View sharedElement, final String transitionViewName) {
        final List<Pair<View, String>> sharedElements = new ArrayList<>();
        if (sharedElement != null) {
            sharedElements.add(Pair.create(sharedElement, transitionViewName));
        }
        final Bundle transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements.toArray(new Pair[sharedElements.size()])).toBundle();
        return transitionBundle;
    }



    /**
     * Applies a bouncing scale-up animation to the input view.
     * @param context The associated application context.
     * @return An animation set to apply to the view.
     */
    public static AnimationSet zoomIn(final Context context){
        final AnimationSet animationSet = new AnimationSet(context, null);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(.5f, 1f, .5f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }


}
