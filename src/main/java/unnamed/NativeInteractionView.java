/*
 * Lays out a native ad view on top of BannerAdView3. The constructor finds the bottom button and
 * starts two endless animations, and the overridden getters give the base class views looked up in
 * rootView by id. The bottom button is returned as both the main view and the CTA view, and
 * setNativeDate puts a cleaned copy of the ad body on it. A CountdownUpdater bound to the
 * countdown text shows a formatted count while the value is positive and fixed text afterwards.
 * The title and logo getters return null.
 */
package unnamed;

import android.content.Context;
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

public class NativeInteractionView extends BannerAdView3 {
    /**
     * Looked up once in the constructor and reused by getMainView, getCtaView and setNativeDate.
     * The other views are found again on each getter call.
     */
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup bannerView) {
        super(context, bannerView);

        // rootView must already be set by the BannerAdView3 constructor, which is why every lookup
        // comes after super.
        bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);

        View lightView = rootView.findViewById(R.id.fo_light);
        // 将默认中心欲顺时针旋转360度
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // One full turn every 6000 ms. The linear interpolator keeps the speed constant, so the
        // repeats join with no visible pause.
        animation.setDuration(6000);
        // 无限循环次数
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        lightView.startAnimation(animation);


        // Pulses the button between 90% and 105% of its size about its centre. With REVERSE and
        // 200 ms per pass, one grow-and-shrink cycle takes 400 ms and never ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and the following start() sets it
        // going without any user action.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Receives countdown values through onResult and writes them into the TextView given to the
     * constructor. It does nothing when getView returns null.
     */
    public static class CountdownUpdater extends WeakTextHolder {
        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int data) {
            long startTime = System.currentTimeMillis();
            TextView text = this.getView();
            if (text != null) {
                // Example: data 5 fills the StringDecoder format pattern with 5; data 0 or any
                // negative value switches to the fixed StringDecoder text.
                if (data > 0) {
                    text.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), data));
                } else {
                    text.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // prints only when the elapsed time exceeds the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322821L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        // Each call wraps the countdown text found at that moment in a new updater and passes it
        // to setBannerListener.
        setBannerListener(new CountdownUpdater(this.getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looked up again on every call; findViewById gives null when the layout lacks the id, and
        // the getters below do the same.
        ViewGroup container = this.rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView subTitle = this.rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView countdownText = this.rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }


    @Override
    @NonNull
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        // Same object as getCtaView, so the pulsing button serves as both the main view and the
        // call to action.
        TextView button = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView icon = this.rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView button = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeButton = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }


    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Fixed layout resource whose ids the getters in this class look up.
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: this subclass provides no title view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image is what the base class gets as the icon view.
        ImageView adTag = this.rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: this subclass provides no logo view.
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long startTime = System.currentTimeMillis();
        // The base class binds the data first, and only then is the button text overridden with
        // the ad body.
        super.setNativeDate(data);
        String buttonStr = data.getBody();
        // A missing button, or a null body, or a body of 2 characters or fewer, leaves the button
        // text as the base class set it.
        if (bottomButton != null && buttonStr != null && buttonStr.length() > 2) {
            // Reads the body again and applies a regex replacement built from StringDecoder
            // strings. Then one trailing newline is dropped if present. Example: "Go\n" becomes
            // "Go", and "Go\n\n" keeps one newline.
            buttonStr = data.getBody().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (buttonStr.lastIndexOf("\n") == buttonStr.length() - 1) {
                buttonStr = buttonStr.substring(0, buttonStr.length() - 1);
            }
            bottomButton.setText(buttonStr);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
