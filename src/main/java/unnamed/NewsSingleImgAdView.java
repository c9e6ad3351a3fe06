/*
 * Supplies a BaseAdView with the layout for a single-image news ad style and the views inside it.
 * The title, description, icon, logo, call-to-action and close view getters return null. Only the
 * inherited root view and the banner container are exposed. setupCloseButton installs a
 * BannerImageLoader on that banner container, with a corner size read from dimension resources.
 * Each getter also carries an elapsed-time check around an otherwise empty body.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgAdView extends BaseAdView {


    /**
     * Both arguments go straight to BaseAdView; this class keeps no fields of its own.
     */
    public NewsSingleImgAdView(@NonNull Context context, @NonNull ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Returns null, so callers get no title view from this layout. Every other getter below that
     * returns null behaves the same way.
     */
    @Override
    public TextView getTitleView() {

        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the inherited rootView unchanged; the NonNull promise holds only if the base class
     * has set it.
     */
    @NonNull
    @Override
    public View getMainView() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getLogoView() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up news_single_img on every call rather than caching it. The result is null if the
     * layout lacks that id, and the cast throws ClassCastException if the view is not a ViewGroup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long nStartTime = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.news_single_img);

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCtaView() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupCloseButton() {
        long nStartTime = System.currentTimeMillis();
        // getBannerContainer is called here, so rootView must already hold the inflated layout.
        // getDimensionPixelSize converts the corner dimension to whole pixels, rounding it and
        // keeping a non-zero size from becoming 0.
        setListener(new BannerImageLoader(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This layout must contain a ViewGroup with id news_single_img, or getBannerContainer returns
     * null.
     */
    @Override
    public int getLayoutId() {
        long nStartTime = System.currentTimeMillis();

        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322827L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_26;
    }
}
