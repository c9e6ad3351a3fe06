/*
 * Abstract base that fills a native ad layout from a BaseNativeAd, then hands the result to the ad
 * for display and click registration. The constructor inflates getLayoutId() into rootView and
 * lets setupCloseButton install a listener around the logo view. Callers set title fallbacks
 * through bindExtras and set the shake flag and template type. They then call setNativeDate. It
 * writes text and images into each view accessor that returns non-null, notifies the listener, and
 * may overlay a shake layer. Last, it passes the banner container, rootView and the clickable
 * views to the ad.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeAdRenderer implements AdContainer {
    public ViewGroup rootView;
    /**
     * 文案
     */
    private String title;
    /**
     * Used by pickTitle only when title is null or empty. Like title, it stays null until
     * bindExtras receives a non-empty map.
     */
    private String fallbackTitle;

    /**
     * 摇一摇开关
     */
    private boolean shakeEnabled;
    /**
     * Read only in setNativeDate, and only when shake is enabled and getShakeContainer returns
     * null.
     */
    private int templateType;
    /**
     * Holds the application context, which getContext returns. Inflation in the constructor uses
     * the caller's context instead.
     */
    private Context context;
    public boolean clickable;
    public boolean visible;
    public boolean attached;

    /**
     * setNativeDate passes the ad to it after text and icon binding. setupCloseButton may already
     * have set it to an ImageViewRenderer, and setListener replaces it.
     */
    public RefreshProgressListener listener;

    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;

    public NativeAdRenderer(Context context, ViewGroup parent) {
        this.context = context.getApplicationContext();
        // attachToRoot is false, so parent only supplies layout params and the view is not added
        // to it. getLayoutId runs during superclass construction, before any subclass field
        // initializers.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);

        // Also runs during construction, so a getLogoView override still sees subclass fields at
        // their defaults. When that returns null, the listener stays unset.
        setupCloseButton();
    }


    private String resolveTitle(BaseNativeAd<?> data) {
        long t = System.currentTimeMillis();
        // Uses the advertiser name first, then pickTitle when that is null or empty. For example,
        // advertiser "", title null and fallbackTitle "Ads" gives "Ads".
        String s = data.getAdvertiser();
        if (TextUtils.isEmpty(s)) {
            s = pickTitle();
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * Same fallback chain as resolveTitle, but it starts from the ad description. An ad with
     * neither an advertiser nor a description therefore shows the same extras text in both views.
     */
    private String resolveDescription(BaseNativeAd<?> data) {
        long t = System.currentTimeMillis();
        String s = data.getDescription();
        if (TextUtils.isEmpty(s)) {
            s = pickTitle();
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * Returns null when bindExtras never set either field.
     */
    private String pickTitle() {
        long t = System.currentTimeMillis();
        String s;
        if (!TextUtils.isEmpty(title)) {
            s = title;
        } else {
            s = fallbackTitle;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Defers the overlay until the banner container has been laid out, because its measured size
     * and position are zero before the first layout pass.
     */
    private void addShakeLayer() {
        long t = System.currentTimeMillis();
        Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long t = System.currentTimeMillis();
                // Removed on its first call, so the overlay is added once rather than on every
                // later layout.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The overlay goes into the banner container's parent, which must be a ViewGroup,
                // and copies the banner's measured width and height.
                ViewGroup mainContentView = (ViewGroup) bannerContainer.getParent();
                int res = R.layout.yg_sdk_layout_shake_layer;
                View shakeLayer = LayoutInflater.from(bannerContainer.getContext()).inflate(res, mainContentView, false);
                int width = bannerContainer.getMeasuredWidth();
                int height = bannerContainer.getMeasuredHeight();
                mainContentView.addView(shakeLayer, new ViewGroup.LayoutParams(width, height));
                // Copying x and y from the banner places the overlay exactly over it within the
                // same parent.
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
                t = System.currentTimeMillis() - t;
                if (t > 1715329322814L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read only by setNativeDate, so it must be set before that call to take effect.
     */
    public void setShakeEnabled(boolean enabled) {
        long t = System.currentTimeMillis();
        this.shakeEnabled = enabled;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集可点击视图
     *
     * @return 集合
     */
    public List<View> collectClickableViews() {
        long t = System.currentTimeMillis();
        // Builds a new list on each call. The fixed order is CTA, banner container, image, title,
        // description, main view, and accessors that return null are skipped.
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getCtaView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getImageView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getDescView());
        addIfNotNull(clickViews, getMainView());
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }


    public void bindExtras(Map<String, String> extras) {
        long t = System.currentTimeMillis();
        // A null or empty map leaves title and fallbackTitle at their earlier values. A key
        // missing from a non-empty map sets its field to null, which pickTitle treats as empty.
        if (extras != null && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackTitle = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackTitle);
        }

        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        long t = System.currentTimeMillis();
        this.visible = visible;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long t = System.currentTimeMillis();
        Context temp = context;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void setAttached(boolean attached) {
        long t = System.currentTimeMillis();
        this.attached = attached;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 给native绑定一个listener
     *
     * @param listener 监听器
     */
    public void setListener(RefreshProgressListener listener) {
        long t = System.currentTimeMillis();
        this.listener = listener;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        long t = System.currentTimeMillis();
        this.clickable = clickable;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long t = System.currentTimeMillis();
        ViewGroup temp = rootView;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: the caller chooses T, and a T that rootView's class does not match fails
        // with ClassCastException where the result is used.
        return (T) temp;
    }


    public void setupCloseButton() {
        long t = System.currentTimeMillis();
        ImageView closeButton = getLogoView();
        if (closeButton != null) {
            setListener(new ImageViewRenderer(closeButton));
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加
     *
     * @param container 容器
     * @param child     子View
     */
    public void addIfNotNull(List<View> container, View child) {
        long t = System.currentTimeMillis();
        if (child != null) {
            container.add(child);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This default of null sends setNativeDate to the template-type check. An override that
        // returns a group gets the shake layer inflated straight into it.
        return null;
    }


    public RefreshProgressListener getListener() {
        long t = System.currentTimeMillis();
        RefreshProgressListener temp = listener;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }


    public void setTemplateType(int type) {
        long t = System.currentTimeMillis();
        this.templateType = type;
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TextView getSubtitleView() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Default null makes setNativeDate skip the subtitle block.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Default null makes setNativeDate skip loading the main image.
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long t = System.currentTimeMillis();
        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad returns before any view, listener or ad call is touched.
        if (ad == null) {
            t = System.currentTimeMillis() - t;
            if (t > 1715329322814L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(ad));
        }

        TextView subtitleView = getSubtitleView();
        if (subtitleView != null) {
            // When the ad type is null or empty, the subtitle is set to GONE and gives up its
            // space.
            String adType = ad.getAdType();
            if (TextUtils.isEmpty(adType)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(adType);
            }
        }

        // Icon source order: a non-zero resource id wins. Otherwise the platform name string is
        // given to ImageLoader as the image URI, and with neither the icon is hidden.
        if (ad.getIconRes() != 0) {
            ImageView iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(ad.getIconRes());
            }
            ViewVisibilityUtils.show(iconView);
        } else if (!TextUtils.isEmpty(ad.getPlatformName())) {

            ImageView iconView = getIconView();
            if (iconView != null) {
                ImageLoader.getInstance().displayImage(ad.getPlatformName(), iconView, CacheManager2.getOptions());
            }

            ViewVisibilityUtils.show(iconView);
        } else {
            ViewVisibilityUtils.hide(getIconView());
        }

        TextView bodyView = getCtaView();
        if (bodyView != null) {
            bodyView.setText(ad.getBody());
        }

        TextView descriptionView = getDescView();
        if (descriptionView != null) {
            descriptionView.setText(resolveDescription(ad));
        }

        // Notified after the text and icon are bound, but before the shake layer and the main
        // image.
        RefreshProgressListener nativeListener = this.listener;
        if (nativeListener != null) {
            nativeListener.onStateChanged(ad);
        }
        // A shake container gets the layer inflated and attached directly. Without one, only
        // template type 51 gets the deferred overlay, and other types get no shake layer.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (templateType == 51) {
                // 模板类型 51：布局完成后在容器上方叠加摇一摇层
                addShakeLayer();
            }
        }

        ImageView imageView = getImageView();
        if (imageView != null) {
            // The main image URL comes from getTitle, or from the first entry of getImageList2
            // when that is null or empty.
            String mainImageUrl = ad.getTitle();
            if (TextUtils.isEmpty(mainImageUrl)) {
                List<String> adUrls = ad.getImageList2();
                if (adUrls != null && adUrls.size() > 0) {
                    mainImageUrl = adUrls.get(0);
                }
            }
            // Only null hides the image, and INVISIBLE keeps its space. If getTitle returns "" and
            // the list is empty, mainImageUrl stays "", so the view is shown and ImageLoader
            // receives an empty URI.
            if (mainImageUrl != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(mainImageUrl, imageView, CacheManager2.getOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // No null check here, so getBannerContainer must return a view by this point. The tags
        // store the layout id and this renderer under resource ids.
        ViewGroup container = getBannerContainer();
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);

        List<View> clickViews = collectClickableViews();

        ViewGroup exposure2 = getAdContainer();
        ad.setCallback(this);
        ad.showAdView(container, exposure2);
        ad.registerClickViews(container, clickViews);

        t = System.currentTimeMillis() - t;
        if (t > 1715329322814L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
