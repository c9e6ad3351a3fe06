/*
 * Banner view for a countdown scene that supplies a fixed layout id and hands its child views,
 * looked up by id, to BannerAdView3 through the getter overrides. A pulsing scale animation runs
 * on the bottom button from construction on. initBannerView registers a CountdownUpdater on the
 * countdown text. Each positive count it receives is formatted into that text; at zero or below,
 * the countdown title row is hidden and the scene title image is shown. setNativeDate puts the ad
 * body on the bottom button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownSceneView extends BannerAdView3 {

    /**
     * Bottom call-to-action text. It is also returned as the main view and carries the pulse
     * animation.
     */
    private TextView bottomButton;

    /**
     * Row visible while the count runs; CountdownUpdater hides it once the count reaches zero.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Image made visible in place of the countdown title once the count ends.
     */
    private ImageView sceneTitleImage;

    /**
     * rootView comes from the superclass constructor, so these lookups can only run after super.
     */
    public CountdownSceneView(Context context, ViewGroup root) {
        super(context, root);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% of size about the view's centre, since each pivot is 0.5 of the
        // view's own width or height.
        ScaleAnimation animation = new ScaleAnimation(
                0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // REVERSE with INFINITE repeats gives a 200 ms grow followed by a 200 ms shrink, so one
        // full pulse takes 400 ms and it never stops.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    /**
     * Returns null because this layout has no separate title view.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The sub-title view serves as the description.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The same countdown text view is wrapped by CountdownUpdater in initBannerView.
        TextView bodyTv = rootView.findViewById(
                R.id.native_interction_countdown_text
        );
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyTv;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image is offered as the icon view.
        ImageView view = rootView.findViewById(
                R.id.ad_tag
        );
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The animated bottom button doubles as the main view.
     */
    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    /**
     * No logo view in this layout.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(
                R.id.advanced_view_container
        );
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        // Fetches the countdown text through getTextView and wraps it. getView may later return
        // null, and onResult checks for that.
        setBannerListener(new CountdownUpdater(getTextView()));
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // Same id as bottomButton, so the call-to-action view and the main view are one widget.
        TextView view = rootView.findViewById(
                R.id.bottom_btn
        );
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(
                R.id.close_btn
        );
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * No image view in this layout.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_interction_style_12;
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    /**
     * Receives countdown values and updates the text it holds. Being an inner class, it reaches
     * the enclosing view's title row and image through the static getters with
     * CountdownSceneView.this.
     */
    public class CountdownUpdater extends WeakTextHolder {
        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int res) {
            long startTime = System.currentTimeMillis();
            TextView view = getView();
            // If the held view is gone, the result is dropped and neither the text nor the title
            // views change.
            if (view != null) {
                // Example: res 5 is formatted into the decoded pattern and shown. res 0 or a
                // negative value instead switches the title row off and the title image on.
                if (res > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), res));
                } else {
                    getTitleLayout(CountdownSceneView.this).setVisibility(View.GONE);
                    getSceneTitleImage(CountdownSceneView.this).setVisibility(View.VISIBLE);
                }
            }
            long endTime = System.currentTimeMillis();
            long dalay = endTime - startTime;
            if (dalay > 1715329322817L) {
                System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * super runs first, so the base class binds the ad before the button text is replaced with the
     * ad body. A null ad still goes to super but leaves the button text as it was.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> metaObject) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(metaObject);
        if (metaObject != null) {
            bottomButton.setText(metaObject.getBody());
        }
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322817L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors give the private fields of an explicit instance to CountdownUpdater.
     */
    public static LinearLayout getTitleLayout(CountdownSceneView view) {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = view.countdownTitleLayout;
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322818L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    public static ImageView getSceneTitleImage(CountdownSceneView view) {
        long startTime = System.currentTimeMillis();
        ImageView imageView = view.sceneTitleImage;
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322818L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
