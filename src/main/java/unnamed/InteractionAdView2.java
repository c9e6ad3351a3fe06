/*
 * InteractionAdView2 supplies a concrete interaction-ad layout to its BannerAdView3 base.
 * getLayoutId names the layout, and each getter looks up one ad part in the inherited rootView by
 * id, so the getters depend on rootView already holding that inflated layout. setupCloseButton
 * registers an InteractionImagePresenter built from the big-image container and the thumbnail
 * strip. When the presenter receives an ad through onStateChanged, it picks a strategy by image
 * count. Ads with more than one image URL fill the strip with up to MAX_IMAGES thumbnails loaded
 * through Universal Image Loader, and all other ads go to a BannerImageLoader that renders into
 * the big-image container.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class InteractionAdView2 extends BannerAdView3 {
    /**
     * Caps the thumbnail strip; an ad with 5 image URLs gets min(5, 3) = 3 slots.
     */
    private static final int MAX_IMAGES = 3; // 最多显示3张图

    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getTitleView() {
        long methodStartTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long methodStartTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long methodStartTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long methodStartTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return imageView;
    }

    @Override
    public @NonNull View getMainView() {
        long methodStartTime = System.currentTimeMillis();
        View imageView = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no separate logo view, so callers always receive null here and must
        // handle it.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodStartTime = System.currentTimeMillis();
        // The view with this id is cast to ViewGroup, so the layout must declare it as a container
        // or the cast throws ClassCastException.
        ViewGroup imageView = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }


    @Override
    public TextView getCtaView() {
        long methodStartTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setupCloseButton() {
        long methodStartTime = System.currentTimeMillis();
        // Despite the method name, this does not touch the close view; it registers the image
        // presenter. getBannerContainer and the strip lookup run now, so rootView must already be
        // inflated when this is called.
        setListener(new InteractionAdView2.InteractionImagePresenter(getBannerContainer(),(LinearLayout)rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public View getCloseView() {
        long methodStartTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No standalone image view exists in this layout; images are handled by the presenter
        // instead, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        long methodStartTime = System.currentTimeMillis();
        // Every id looked up by the getters above must exist in this layout, otherwise
        // findViewById returns null.
        int layoutId =  R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715329322816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }


    /**
     * Chooses between one large image and a strip of thumbnails for each ad it receives, using the
     * two containers fixed at construction.
     */
    public static class InteractionImagePresenter extends AspectRatioHolder {
        /**
         * The display options are fetched once per presenter, when the field is initialised, and
         * reused for every thumbnail.
         */
        private DisplayImageOptions displayOptions = CacheManager2.getOptions();
        private ViewGroup container;
        private LinearLayout imageContainer;

        public InteractionImagePresenter( ViewGroup container,LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }


        private void showSingleImage(BaseNativeAd<?> ad) {
            long methodStartTime = System.currentTimeMillis();
            // A new loader is created on every call and bound to the big-image container with
            // style 1; the ad's rendering is delegated entirely to it.
            BannerImageLoader imageLoader = new BannerImageLoader(container);
            imageLoader.setImageStyle(1);
            imageLoader.onStateChanged(ad);
            // The container is made visible after the loader has been handed the ad.
            ViewVisibilityUtils.show(container);
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715329322816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        private void showImageStrip(BaseNativeAd<?> ad) {
            long methodStartTime = System.currentTimeMillis();
            // Without a strip container there is nowhere to put thumbnails, so nothing is shown
            // and the big-image path is not tried as a fallback.
            if (imageContainer == null) {
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1715329322816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            // Clearing first means a repeated call for a new ad replaces the old thumbnails
            // instead of appending to them.
            imageContainer.removeAllViews();

            List<String> imageList = ad.getImageList2();
            // The list is not null-checked here; onStateChanged only calls this method when the
            // list is non-null and has more than one entry.
            int maxImages = Math.min(imageList.size(), MAX_IMAGES);

            for (int i = 0; i < maxImages; i++) {
                String imageUrl = imageList.get(i);
                // Empty URLs are skipped but still use up a slot: for ["", a, b, c] only a and b
                // are shown, because the loop stops at index 2.
                if (TextUtils.isEmpty(imageUrl)) {
                    continue;
                }

                // 创建图片视图
                ImageView imageView = new ImageView(imageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));


                // 添加到容器
                imageContainer.addView(imageView);

                // 设置参数
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // getLayoutParams is only non-null after addView, which gives the child
                // LinearLayout params because the parent is a LinearLayout. That is why the cast
                // works and why addView must come first.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each thumbnail is a fixed 104dp wide, with 2.5dp of margin on the left and 2dp
                // on the right, and it fills the strip's height.
                params.width = TimedFloatConverter.dpToPx(104f);
                params.setMargins(TimedFloatConverter.dpToPx(2.5f), 0,TimedFloatConverter.dpToPx(2f),0);
                imageView.setLayoutParams(params);

                // 加载图片
                ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions);
            }

            // The strip is shown even if every URL was empty and no thumbnail was added.
            ViewVisibilityUtils.show(imageContainer);
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715329322816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }


        @Override
        public void onStateChanged(BaseNativeAd<?> ad) {
            long methodStartTime = System.currentTimeMillis();
            // A null ad is ignored, so the views keep whatever they showed before.
            if (ad == null) {
                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1715329322816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            List<String> imageList = ad.getImageList2();
            // A null list, an empty list or a single URL takes the single-image path; two or more
            // URLs use the strip.
            if (imageList != null && imageList.size() > 1) {
                // 多图策略
                showImageStrip(ad);
            } else {
                // 单图策略
                showSingleImage(ad);
            }
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715329322816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
