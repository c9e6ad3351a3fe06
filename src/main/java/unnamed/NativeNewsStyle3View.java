/*
 * Supplies the layout and child views for a native news ad template to the shared BaseAdView
 * logic. The base class drives it by calling these overrides. getLayoutId names the layout to
 * inflate, and the getters then look up child views in rootView by id. Every getter reads
 * rootView, so they can only be used after the base class has set it. The logo and CTA views are
 * absent from this template and come back as null.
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
 * 原生新闻广告模板样式3的View
 */
public class NativeNewsStyle3View extends BaseAdView {

    /**
     * Context and container go straight to BaseAdView, which owns rootView and the ad container.
     */
    public NativeNewsStyle3View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }
    
    @Override
    public int getLayoutId() {
        // Every override wraps its work in the same timing check: it measures elapsed milliseconds
        // and prints only when they exceed the fixed limit. The value returned never depends on
        // this check.
        long startTime = System.currentTimeMillis();
        // The ids looked up below must exist in this layout, or findViewById returns null for
        // them.
        int layoutResId = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description text comes from the news_title id, while the title comes from news_info.
        // A layout change therefore has to keep both ids in step with these two methods.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // This news_info TextView is also what getMainView returns.
        TextView view = (TextView) rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull View getMainView() {
        long startTime = System.currentTimeMillis();
        // The main view is the same news_info TextView found by getTitleView, not a separate
        // container.
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close view is not touched here. A BannerImageLoader built around the news_single_img
        // container is registered through setListener, so getBannerContainer must already resolve
        // at this point.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The result is cast to ViewGroup, so news_single_img must be a ViewGroup in the layout or
        // this throws ClassCastException.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by the ad_tag ImageView.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        // This template has no logo, so callers receive null and have to check for it before use.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 无
        return null;
    }

    @Override
    public TextView getCtaView() {
        // Callers get null for the CTA as well and must not assume a call-to-action button exists.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 无
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is looked up as a plain View, so any view type with id close_btn
        // works.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
