/*
 * Splash ad view that shows a three-second countdown ring and clicks the close button when the
 * ring finishes. On tall screens it also shows a blurred copy of the banner image as a background.
 * setNativeDate is the entry point: it finds the ring, the close button and the background view,
 * builds the animator, runs the base binding and then calls showAd. showAd makes the layout
 * visible and posts layoutAndStart, which checks the screen's aspect ratio and starts the
 * animator. setupCloseButton installs an image loader whose showBitmap feeds blurBitmap, and
 * releaseAnimator tears the countdown down. Methods also time themselves and print only past a
 * fixed threshold, which never affects results.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseAdView {
    /**
     * Assigned in setNativeDate. It is shown or hidden by layoutAndStart and receives the blurred
     * bitmap from the loader in setupCloseButton.
     */
    private ImageView backgroundImage;
    /**
     * Countdown ring that receives the animator's 0-to-1 progress through updateProcess on every
     * frame.
     */
    private CircleProgressView2 progressView;
    /**
     * Cached close_btn from setNativeDate. getCloseView returns this field, so it is null until
     * setNativeDate has run.
     */
    private View closeButton;
    /**
     * Created in setNativeDate, started in layoutAndStart and cleared by releaseAnimator. The null
     * checks make start and release do nothing before creation or after release.
     */
    private ValueAnimator animator;

    public SplashAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        // Looked up on each call. Returns null if the layout has no view with this id.
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long j = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getMainView() {
        long j = System.currentTimeMillis();
        // Same view that showAd makes visible. The NonNull contract depends on the layout
        // containing this id.
        View view = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        // fl_ad_img is the banner container. showAd posts to its queue, and the loader from
        // setupCloseButton is built over it.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setupCloseButton() {
        // Installs a BannerImageLoader over the banner container so that each image shown there
        // also produces a blurred background.
        long j = System.currentTimeMillis();
        // 设置背景毛玻璃效果
        BannerImageLoader loader = new BannerImageLoader(getBannerContainer()) {
            @Override
            public void showBitmap(Bitmap bitmap, ImageView imageView) {
                long j = System.currentTimeMillis();
                // The unblurred bitmap is shown first, so the foreground image still appears when
                // blurring fails afterwards.
                super.showBitmap(bitmap, imageView);
                Bitmap blurBitmap = SplashAdView.this.blurBitmap(imageView.getContext(), bitmap);
                // blurBitmap returns null on any exception, and in that case the background view
                // is hidden.
                if (blurBitmap != null) {
                    // CENTER_CROP fills the background view and crops the blurred image's overflow
                    // instead of letterboxing it.
                    getBackgroundImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImage(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewVisibilityUtils.hide(getBackgroundImage(SplashAdView.this));
                }
                long k = System.currentTimeMillis() - j;
                if (k > 1715329322832L) {
                    System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        loader.setImageStyle(1);
        setListener(loader);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the input's size, blurred with RenderScript's intrinsic
     * blur and then painted over with a decoded color. Returns null if any step throws.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long j = System.currentTimeMillis();
        Bitmap outputBitmap;
        RenderScript rs = null;
        try {
            // The output must match the input's dimensions because the blur writes one output
            // element for each input element.
            outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // Uses the application context so the RenderScript context is not tied to the view's
            // context. The finally block destroys it whether or not the blur succeeded.
            rs = RenderScript.create(context.getApplicationContext());
            Allocation inputAllocation = Allocation.createFromBitmap(rs, bitmap);
            Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);
            // U8_4 is the element for four 8-bit channels, matching the ARGB_8888 output.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // The intrinsic blur accepts radii above 0 and up to 25, so 5 gives a light blur.
            blurScript.setRadius(5f); // 设置模糊半径
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            // forEach writes only into the allocation. copyTo moves the result back into
            // outputBitmap's pixels.
            outputAllocation.copyTo(outputBitmap);

            Canvas canvas = new Canvas(outputBitmap);
            // Fills the whole blurred bitmap with a color decoded at run time. parseColor throws
            // IllegalArgumentException for a string it cannot read, and the catch turns that into
            // a null result.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception ignored) {
            // Any failure, including a NullPointerException from a null bitmap, yields null, so
            // the loader callback hides the background.
            outputBitmap = null;
        } finally {
            // rs is still null if createBitmap threw before the RenderScript context was created.
            if (rs != null) {
                rs.destroy();
            }
            long k = System.currentTimeMillis() - j;
            if (k > 1715329322833L) {
                System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return outputBitmap;
    }

    @Override
    public View getCloseView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the cached field instead of doing a lookup, so the result is null before
        // setNativeDate.
        return closeButton;
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also calls onAnimationEnd,
     * which would otherwise click the close button. Clearing the field makes a second call, and
     * any later layoutAndStart, do nothing with the animator.
     */
    public void releaseAnimator() {
        long j = System.currentTimeMillis();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAd() {
        long j = System.currentTimeMillis();
        ViewGroup viewGroup = getBannerContainer();
        // Same view that getMainView returns, looked up again by id.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers layoutAndStart to a later pass of the UI thread. That gives layout a
        // chance to measure rootView before the aspect-ratio check reads its size.
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                long j = System.currentTimeMillis();
                layoutAndStart();
                long k = System.currentTimeMillis() - j;
                if (k > 1715329322832L) {
                    System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void layoutAndStart() {
        long j = System.currentTimeMillis();
        if (rootView != null) {
            // Compares height divided by width against 16/9 in float. For example, 1080x2340 gives
            // about 2.17, so the background shows, while 1080x1920 gives exactly 16/9 and hides
            // it. A width of 0 gives Infinity, which shows the background, or NaN when the height
            // is also 0, which hides it.
            if ((rootView.getMeasuredHeight() * 1f / rootView.getMeasuredWidth()) > (16f / 9f)) {
                ViewVisibilityUtils.show(backgroundImage);
            } else {
                ViewVisibilityUtils.hide(backgroundImage);
            }
        }
        // Null if setNativeDate never ran or releaseAnimator already cleared the field, and then
        // the countdown never starts.
        if (animator != null) {
            animator.start();
        }
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        // ad_icon serves as the main image here, while getIconView returns the ad_tag view.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        int k = R.layout.yg_sdk_splash_style_layout_1;
        long l = System.currentTimeMillis() - j;
        if (l > 1715329322833L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long j = System.currentTimeMillis();
        // These lookups must come before the block below, which uses progressView and closeButton
        // without null checks.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        {
            // 前期准备工作
            Context context = progressView.getContext();
            // One stroke width sets both the ring's thickness and the close button's margin.
            int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
            progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
            progressView.setProcessWidth(strokeWidth);

            ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
            // Margins apply only when the button's params support them. Otherwise the button keeps
            // the layout's own placement.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                // Half the stroke on each side keeps the button inside the ring. For example, an
                // 8px stroke gives a 4px margin, and the int cast truncates, so a 5px stroke gives
                // 2.
                int margin = (int) (strokeWidth / 2f);
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
                closeButton.setLayoutParams(layoutParams);
            }

            // Animates from 0 to 1, and each frame's value is the fraction of the ring to fill.
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    long j = System.currentTimeMillis();
                    // For ofFloat, getAnimatedValue returns a boxed Float, and this cast unboxes
                    // it.
                    float progress = (float) animation.getAnimatedValue();
                    getProgressView(SplashAdView.this).updateProcess(progress);
                    long k = System.currentTimeMillis() - j;
                    if (k > 1715329322832L) {
                        System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    long j = System.currentTimeMillis();
                    long k = System.currentTimeMillis() - j;
                    if (k > 1715329322832L) {
                        System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    long j = System.currentTimeMillis();
                    // 动画执行完之后，点击一下，跳过广告
                    getCloseButton(SplashAdView.this).performClick();
                    long k = System.currentTimeMillis() - j;
                    if (k > 1715329322832L) {
                        System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    long j = System.currentTimeMillis();
                    long k = System.currentTimeMillis() - j;
                    if (k > 1715329322832L) {
                        System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    long j = System.currentTimeMillis();
                    long k = System.currentTimeMillis() - j;
                    if (k > 1715329322832L) {
                        System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Three seconds (3000 ms) is both the countdown length and the delay before the
            // automatic close click.
            animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        }

        // The base binding runs after the animator exists and before showAd posts the step that
        // starts it.
        super.setNativeDate(nativeAd);
        // The ring gets the same animator that drives its updateProcess calls.
        progressView.setAnimator(animator);
        showAd();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous callbacks use to reach the field. It returns whatever the
     * field holds at call time, which is null before setNativeDate.
     */
    public static ImageView getBackgroundImage(SplashAdView splashAdView) {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView.backgroundImage;
    }

    /**
     * Read on every animation frame, and set in setNativeDate before the animator can start.
     */
    public static CircleProgressView2 getProgressView(SplashAdView splashAdView) {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView.progressView;
    }

    /**
     * Used by onAnimationEnd to click the button that setNativeDate cached.
     */
    public static View getCloseButton(SplashAdView splashAdView) {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322833L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView.closeButton;
    }
}
