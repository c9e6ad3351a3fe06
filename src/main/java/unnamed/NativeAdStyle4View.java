/*
 * Supplies the layout and view lookups for one style of native ad that has a strip of several
 * images. The base class asks for getLayoutId and the get...View methods. Title and description
 * come from the news_info and news_title ids, the close button from close_btn, and the image strip
 * from multiple_img_container. The icon, logo and call-to-action lookups return null, so this
 * style offers none of them. setNativeDate lets the base class bind first and then fills the image
 * strip. Each method measures its own elapsed time and prints it only when it exceeds a fixed long
 * constant.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeAdStyle4View extends BaseAdView {
    public NativeAdStyle4View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Loads one URL into each ImageView of the container, in order, using the ImageLoader
     * singleton and the options from CacheManager2. A null or empty list hides the whole container
     * instead.
     */
    private void bindImages(LinearLayout linearLayout, List<String> list) {
        long startTime = System.currentTimeMillis();
        long threshold = 1715329322829L;
        if (list != null && !list.isEmpty()) {
            // Extra URLs or extra children are skipped. Example: 3 URLs and 5 children show and
            // load children 0 to 2, and children 3 and 4 keep whatever visibility they had.
            int size = Math.min(list.size(), linearLayout.getChildCount());
            for (int i = 0; i < size; i++) {
                // Every child up to that count must be an ImageView, or this cast throws
                // ClassCastException.
                ImageView imageView = (ImageView) linearLayout.getChildAt(i);
                if (i < linearLayout.getChildCount()) {
                    ViewVisibilityUtils.show(imageView);
                    ImageLoader.getInstance().displayImage(list.get(i), imageView, CacheManager2.getOptions());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            ViewVisibilityUtils.show(linearLayout);
            long elapsed = System.currentTimeMillis() - startTime;;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ViewVisibilityUtils.hide(linearLayout);
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null means this layout has no icon view.
        return null;
    }

    @Override
    @NonNull
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        // rootView is a field of BaseAdView; this style uses the whole inflated root as the main
        // view.
        ViewGroup viewGroup = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is the same container id that setNativeDate fills with images.
        return (ViewGroup) this.rootView.findViewById(R.id.multiple_img_container);
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        // The null check lets a layout without the image container still bind the base data.
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.multiple_img_container);
        if (linearLayout != null) {
            // The image list comes from getImageList2 and is handled by bindImages, including the
            // null and empty cases.
            bindImages(linearLayout, nativeAd.getImageList2());
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
