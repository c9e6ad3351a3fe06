/*
 * Supplies the views of one native ad layout to BaseAdView: the layout resource, the root view,
 * and the title, icon and banner container looked up by id in rootView. The description, logo,
 * call-to-action, close and image views are returned as null. setupCloseButton builds a
 * BannerImageLoader over the banner container, with a corner size from resources, and registers it
 * as the listener. Every method reads the clock before and after its work and prints the elapsed
 * milliseconds with a message only when the difference exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生广告样式19
 */
public class NativeAdStyle19View extends BaseAdView {
    /**
     * Both arguments pass straight to BaseAdView.
     */
    public NativeAdStyle19View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        // Elapsed-time check: the print runs only if the work between the two clock reads took
        // longer than the fixed threshold; otherwise the method just returns its result.
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        // The cast throws ClassCastException if tv_ad_title in the layout is not a TextView, and
        // findViewById gives null if the id is absent from rootView.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getDescView() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        // Returns null, so callers get no description view from this style.
        return null;
    }

    @Override
    public ImageView getIconView() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        // The icon slot is filled by the view with id iv_tag, cast to ImageView.
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_tag);
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    @Override
    public View getMainView() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        // The whole root view serves as the main view; the @NonNull contract holds only if
        // rootView is set before this call.
        View result = rootView;
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        // Returns null, so this style offers no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        // The banner container is the ViewGroup with id fl_ad_img; setupCloseButton reads it too.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getCtaView() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        // Returns null, so this style has no call-to-action view.
        return null;
    }

    @Override
    public void setupCloseButton() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        // Builds the banner's image loader from the container found by fl_ad_img and the style-15
        // corner dimension in pixels, then makes it this view's listener; if the id is missing,
        // the loader receives a null container.
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer(), this.getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(bannerImageLoader);
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{})
        );
    }

    @Override
    public View getCloseView() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        // Returns null, so no close view is offered here.
        return null;
    }

    @Override
    public ImageView getImageView() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        // Returns null; images go through the banner container instead of a dedicated ImageView.
        return null;
    }

    @Override
    public int getLayoutId() {
        final long CALLBACK_START_TIME = System.currentTimeMillis();
        // Layout resource for this style; the ids looked up by the other methods are expected in
        // it.
        int layoutRes = R.layout.yg_sdk_native_ad_style_19;
        final long CALLBACK_END_TIME = System.currentTimeMillis();
        if (CALLBACK_END_TIME-CALLBACK_START_TIME>1715329322825L)
            System.out.println(CALLBACK_END_TIME-CALLBACK_START_TIME+
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        return layoutRes;
    }
}
