/*
 * Builds an animated interstitial-style ad view on top of BannerAdView3, working from the rootView
 * it inherits. The constructor starts endless animations on the light background and on the action
 * button. The getter overrides hand back views looked up by id, with null for the title and logo.
 * initBannerView attaches a CountdownUpdater to the countdown text so countdown callbacks rewrite
 * and then hide it. setNativeDate lets the superclass handle the ad data first, then copies a
 * cleaned version of the ad body onto the action button.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BannerAdView3 {

    /**
     * Found once in the constructor and returned by both getMainView and getCtaView; it stays null
     * if the layout has no ad_btn.
     */
    private TextView actionButton;

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
        // rootView is never assigned in this class, so it must already be set by BannerAdView3
        // before these lookups.
        View lightBg = rootView.findViewById(R.id.light_bg);
        // The layout may lack light_bg; in that case no rotation is started.
        if (lightBg != null) {
            // One full turn about the view's own center (pivots 0.5, 0.5 relative to itself), 3000
            // ms per turn, repeat count -1 meaning infinite, and linear timing for a steady 120
            // degrees per second.
            RotateAnimation animation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(3000);
            animation.setRepeatCount(-1);
            animation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(animation);
        }

        actionButton = rootView.findViewById(R.id.ad_btn);
        if (actionButton != null){
            // Scales both axes between 70% and 105% about the center. REVERSE with infinite repeat
            // makes it grow for 200 ms, then shrink for 200 ms, giving one 0.7 to 1.05 to 0.7
            // pulse every 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation; start() makes it begin on the next frame
            // that is drawn.
            actionButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed-time check; the threshold is practically never reached
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast is not checked at compile time, so a layout whose ad_des is not a TextView
        // throws ClassCastException here.
        TextView view = (TextView) rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag image is what serves as the icon view.
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull View getMainView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The @NonNull promise holds only when the layout contains ad_btn, because this is the
        // field set in the constructor.
        TextView view = actionButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return group;
    }

    @Override
    public void initBannerView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getTextView does a fresh lookup of countdown_tv, and the updater keeps that view to
        // write each countdown tick into it.
        setBannerListener(new CountdownUpdater(getTextView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = actionButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    /**
     * Countdown callback that writes the remaining time into the view it was given and hides that
     * view once the count goes negative.
     */
    public static class CountdownUpdater extends WeakTextHolder {
        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int msRemain) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            // The held view may be gone, so the text update is skipped then.
            if (textView != null){
                // msRemain is formatted into a template, and the result is parsed as HTML so
                // markup in it is rendered.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), msRemain)));
            }
            // The text is still written before the check, so a value of -1 first sets the text and
            // then hides the view.
            if (msRemain < 0) {
                ViewVisibilityUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322819L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource for this ad style.
        int layoutResId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> request) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass runs first, so the button text set below is applied after its handling.
        super.setNativeDate(request);
        String body = request.getBody();
        // Bodies of 0 to 2 characters, or a null body, leave the button text unchanged; for
        // example "Go" (length 2) is skipped.
        if (actionButton != null && body != null && body.length() > 2){
            // replaceAll treats its first argument as a regular expression and replaces every
            // match.
            String newText = request.getBody().replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}));
            // True only when the last character is a newline; "Open\n" has lastIndexOf 4 equal to
            // length minus 1, so it becomes "Open". Only one newline is removed, so "A\n\n"
            // becomes "A\n".
            if (newText.lastIndexOf("\n") == (newText.length() - 1) ){
                newText = newText.substring(0, newText.length() - 1);
            }
            actionButton.setText(newText);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
