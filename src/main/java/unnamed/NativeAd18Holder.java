/*
 * Fills the view slots that BaseAdView asks for by looking up children of rootView by id in one
 * native ad layout. The title slot uses the icon-name text, the description slot uses the ad-title
 * text, and the call-to-action reuses the description view, so one TextView plays two roles. The
 * logo, close and image slots return null. setupCloseButton registers a BannerImageLoader on the
 * banner container. getLayoutId names the layout whose ids these lookups expect.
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
 * Each getter runs findViewById on every call instead of caching the result; an id missing from
 * the inflated layout makes that getter return null.
 */
public class NativeAd18Holder extends BaseAdView {

    public NativeAd18Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title comes from the tv_ad_icon_name view.
        TextView ret = rootView.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description comes from the tv_ad_title view.
        TextView ret = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is the iv_tag image view.
        ImageView ret = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        // Returns the root itself, so the whole ad layout counts as the main view.
        ViewGroup ret = rootView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        // This style has no logo view; callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The fl_ad_img container is also what setupCloseButton hands to BannerImageLoader.
        ViewGroup ret = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // Returns the same TextView as getDescView, so text written to the call-to-action replaces
        // the description, and the reverse.
        TextView ret = getDescView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // Registers a BannerImageLoader bound to the banner container as the listener. rootView
        // must already hold the inflated layout, because the container is looked up at this
        // moment.
        setListener(new BannerImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        // This style has no close view; callers get null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        // This style has no separate image view; banner content goes into the container instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout whose ids tv_ad_icon_name, tv_ad_title, iv_tag and fl_ad_img the getters
        // above look up.
        int ret = R.layout.yg_sdk_native_ad_style_18;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322825L) {
            System.out.println(endTime - startTime + 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
        }
        return ret;
    }
}
