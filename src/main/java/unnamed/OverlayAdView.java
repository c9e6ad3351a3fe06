/*
 * Binds the layout yg_sdk_native_ad_style_20 to BaseAdView. It finds the banner container, close
 * button and image view by id inside rootView and returns rootView itself as the main view. The
 * title, description, icon, logo and call-to-action getters return null, so callers must handle
 * those views being absent. setupCloseButton builds a BannerImageLoader for the banner container,
 * using a corner radius from resources, and sets it as the listener; it does not touch the close
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class OverlayAdView extends BaseAdView {

    /**
     * Every id lookup below searches this rootView, so the getters return null unless it holds
     * views with the matching ids.
     */
    public OverlayAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // Null here, and in the other getters that return null, means this view type has no such
        // element.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        try {
            // The value is returned inside try, so the finally timing step still runs after it.
            return rootView;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // The cast needs news_single_img to be a ViewGroup; another view type throws
            // ClassCastException, while a missing id gives null.
            return (ViewGroup) rootView.findViewById(R.id.news_single_img);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        try {
            // getBannerContainer runs here, so the loader gets whatever that lookup returns, null
            // included. getDimensionPixelSize rounds the corner dimension to whole pixels.
            BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer(),
                    getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
            setListener(bannerImageLoader);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        try {
            // Returned as a plain View, so close_btn may be any view type.
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        try {
            // As with the banner container, a view that is not an ImageView throws
            // ClassCastException and a missing id returns null.
            return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        try {
            // This layout must define news_single_img, close_btn and iv_ad_icon for the id lookups
            // above to find views.
            return R.layout.yg_sdk_native_ad_style_20;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322826L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
