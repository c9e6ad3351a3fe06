/*
 * Binds an interstitial ad layout to the BannerAdView3 slots. The constructor starts a spinning
 * background arc and a pulsing action button. Each getter looks its view up by id in rootView, or
 * returns null for slots this style leaves out. initBannerView hooks a CountdownText to the
 * countdown text view, so values passed to its onResult are shown there and hide it once they go
 * negative.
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

/**
 * 插屏广告视图，样式7
 */
public class InteractionAdView extends BannerAdView3 {

    /**
     * This is kept as a field so getMainView returns the same animated button found in the
     * constructor.
     */
    private TextView adButton;

    public InteractionAdView(Context act, ViewGroup root) {
        // rootView must already be set once super returns, since every lookup below reads it.
        super(act, root);
        // 旋转的圆弧
        View light = rootView.findViewById(R.id.light_bg);
        // The layout may lack the arc, so the animation is only started when the view exists.
        if (light != null) {
            // One full turn about the view's own centre (0.5 of its width and height).
            Animation anim = new RotateAnimation(0f, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            // With linear interpolation, 3000 ms per turn gives a steady 120 degrees per second,
            // repeated forever.
            anim.setDuration(3000);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            light.startAnimation(anim);
        }
        adButton = (TextView) rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre; REVERSE with INFINITE repeat makes it grow
            // then shrink, 200 ms each way, so one full pulse takes 400 ms.
            Animation anim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(200);
            // setAnimation only attaches the animation; start() is what begins it.
            adButton.setAnimation(anim);
            anim.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        // Each method here times its body and prints the elapsed ms only past a fixed threshold;
        // the returned value does not depend on it.
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this style has no title view.
        return null;
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.ad_des);
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long time = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.countdown_tv);
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getMainView() {
        long time = System.currentTimeMillis();
        // The pulsing action button serves as the main view.
        TextView view = adButton;
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The logo and CTA slots both return null for this style.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initBannerView() {
        long time = System.currentTimeMillis();
        // Looks up countdown_tv again and wraps it, so countdown values update that text.
        setBannerListener(new CountdownText(getTextView()));
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long time = System.currentTimeMillis();
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long time = System.currentTimeMillis();
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long spent = System.currentTimeMillis() - time;
        if (spent > 1715329322820L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    /**
     * A banner listener that shows an integer countdown in the TextView held by WeakTextHolder.
     */
    public static class CountdownText extends WeakTextHolder {

        public CountdownText(TextView tv) {
            super(tv);
        }

        @Override
        public void onResult(int value) {
            long time = System.currentTimeMillis();
            // getView may return null, so the text is set only when a view is returned.
            TextView tv = getView();
            if (tv != null) {
                // The decoded format string receives value via String.format, and the result is
                // parsed as HTML before display.
                tv.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value)));
            }
            // A negative value hides the view; for example, 0 is still written and shown, while -1
            // is written and then hidden.
            if (value < 0) {
                ViewVisibilityUtils.hide(tv);
            }
            long spent = System.currentTimeMillis() - time;
            if (spent > 1715329322820L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
