/*
 * Supplies the views of an interaction-style ad layout to its BannerAdView3 base by overriding its
 * view getters, each returning a child of rootView or a fixed value. The constructor finds the
 * bottom call-to-action button once and starts a pulsing scale animation on it; the other getters
 * search rootView on every call instead of caching. getMainView and getCtaView both return that
 * same button, while getLogoView returns null, so callers must cope with a missing logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionViewHolder extends BannerAdView3 {
    private final TextView bottomButton;

    public InteractionViewHolder(Context context, ViewGroup container) {
        super(context, container);
        // 查找底部按钮
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // The button scales between 90% and 105% of its size on both axes, pivoting on its own
        // center (0.5 of its width and height), so it pulses in place rather than growing toward a
        // corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes each 200 ms pass run back the other way, giving a
        // shrink-and-grow cycle of 400 ms that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the view and start then marks it to begin, so
        // both calls are needed for the pulse to run.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @NonNull
    @Override
    public View getMainView() {
        long millis = System.currentTimeMillis();
        // Delegates to getCtaView, so the main view and the call-to-action view are the same
        // cached button.
        TextView bottomButton1 = getCtaView();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton1;
    }



    @Override
    public TextView getCtaView() {
        long millis = System.currentTimeMillis();
        TextView bottomButton2 = bottomButton;
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton2;
    }

    @Override
    public ImageView getIconView() {
        long millis = System.currentTimeMillis();
        // The icon slot is filled by the ad_tag view, not by R.id.icon, which getImageView returns
        // instead.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public ImageView getLogoView() {
        long millis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null logo view is returned on every call, so code using it must check for null.
        return null;
    }

    @Override
    public View getCloseView() {
        long millis = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getDescView() {
        long millis = System.currentTimeMillis();
        TextView subtitle = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public TextView getTextView() {
        long millis = System.currentTimeMillis();
        TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public TextView getTitleView() {
        long millis = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public int getImageStyle() {
        long millis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long millis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long millis = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if the view with this id is not a ViewGroup.
        ViewGroup bannerContainer1 = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer1;
    }

    @Override
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        int per_interction_layout_v1 = R.layout.yg_sdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return per_interction_layout_v1;
    }

}
