/*
 * Binds a native ad to views inside the layout yg_sdk_native_ad_style_13 for the base ad view.
 * Only the title text view and the single-image container are looked up under rootView, and the
 * main view is that same container. The description, icon, logo, call-to-action and close slots
 * all return null. setupCloseButton wires no close control; it registers a BannerImageLoader built
 * over the container through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends BaseAdView {
    public NewsNativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        final long startTime = java.lang.System.currentTimeMillis();
        // Looked up on each call, not cached. rootView must already hold this layout's views,
        // otherwise findViewById yields null.
        TextView ret = (TextView) rootView.findViewById(R.id.news_title);
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getDescView() {
        // Returns null for this layout, as getIconView, getLogoView, getCtaView and getCloseView
        // do, so only the title and image slots are filled.
        final long startTime = java.lang.System.currentTimeMillis();
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = java.lang.System.currentTimeMillis();
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getMainView() {
        final long startTime = java.lang.System.currentTimeMillis();
        // The main view and the banner container are the same ViewGroup, found by the id
        // news_single_img, so both getters return one object.
        ViewGroup ret = getBannerContainer();
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = java.lang.System.currentTimeMillis();
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = java.lang.System.currentTimeMillis();
        ViewGroup ret = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getCtaView() {
        final long startTime = java.lang.System.currentTimeMillis();
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setupCloseButton() {
        final long startTime = java.lang.System.currentTimeMillis();
        // A new BannerImageLoader is built on every call, over whatever getBannerContainer returns
        // at that moment. If the container is absent, it receives null.
        setListener(new BannerImageLoader(getBannerContainer()));
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        final long startTime = java.lang.System.currentTimeMillis();
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        final long startTime = java.lang.System.currentTimeMillis();
        // The ids news_title and news_single_img used above must exist in this layout, so a change
        // of layout has to keep both.
        int ret = R.layout.yg_sdk_native_ad_style_13;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322824L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
