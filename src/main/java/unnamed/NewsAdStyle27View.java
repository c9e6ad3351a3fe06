/*
 * Supplies a BaseAdView with views for layout yg_sdk_native_ad_style_27, finding most of them by
 * id in the inherited rootView. The title, logo, call-to-action and close getters return null. The
 * main view is rootView itself, and the description comes from the view with id news_title.
 * setupCloseButton attaches a BannerImageLoader built on the banner container from
 * getBannerContainer. Each method ends with an elapsed-time print check that runs after its result
 * is already fixed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdStyle27View extends BaseAdView {

    public NewsAdStyle27View(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // Always null, so callers must handle a missing title view for this style.
        TextView titleView = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        // Prints only when elapsed milliseconds exceed this constant. The returned value was set
        // beforehand, so this check does not change it.
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        // The description is read from the news_title view, while getTitleView supplies none.
        // rootView is dereferenced directly, so it must be set before any getter runs.
        TextView descriptionView = rootView.findViewById(R.id.news_title);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return descriptionView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        // The icon slot reuses the ad_tag image. findViewById yields null if that id is absent
        // from rootView's tree.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return adTag;
    }

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();

        // The whole root serves as the main view. This meets the @NonNull contract as long as
        // rootView is set.
        View actionView = rootView;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return actionView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        // Always null, so this style reports no logo view.
        ImageView iconView = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return iconView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Returns null if news_single_img is absent from rootView's tree. setupCloseButton passes
        // this result straight into BannerImageLoader.
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return bannerContainer;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();

        // Always null, so this style exposes no call-to-action text view.
        TextView ctaButton = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return ctaButton;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();

        // Looks the container up again through getBannerContainer instead of holding a field, so
        // it reflects rootView as it is now.
        ViewGroup container = getBannerContainer();
        // The loader wraps the banner container and is registered with the base class through
        // setListener.
        BannerImageLoader imageLoader = new BannerImageLoader(container);
        setListener(imageLoader);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        // Always null, so this style exposes no close control to callers.
        View closeButton = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return closeButton;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Layout resource id this style reports to BaseAdView.
        int layoutResId = R.layout.yg_sdk_native_ad_style_27;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        if (executionTime > 1715329322828L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return layoutResId;
    }
}
