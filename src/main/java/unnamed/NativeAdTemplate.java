/*
 * Supplies the views of native ad layout yg_sdk_native_ad_style_7 to the BaseAdView base class.
 * Each getter looks its view up again in the inherited rootView by id, so it returns null when
 * rootView lacks that id. Every method also times its own body and prints the elapsed milliseconds
 * with a decoded suffix only when they exceed a fixed threshold. setupCloseButton builds on
 * getBannerContainer, so both depend on the same fl_ad_img lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 信息流广告样式7
 */
public class NativeAdTemplate extends BaseAdView {
    /**
     * Passes the context and parent straight to BaseAdView, which owns rootView.
     */
    public NativeAdTemplate(Context appContext, ViewGroup parent) {
        super(appContext, parent);
    }
 
    @Override
    public ImageView getImageView() {
        // Start time for the elapsed-time check below; the same pattern recurs in every method
        // here.
        long d1 = System.currentTimeMillis();
        ImageView iv_ad_icon = rootView.findViewById(R.id.iv_ad_icon);
        long d = System.currentTimeMillis() - d1;
        // Printing happens only when the lookup took longer than this fixed threshold.
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return iv_ad_icon;
    }
 
    @Override
    public TextView getTitleView() {
        long d1 = System.currentTimeMillis();
        TextView tv_ad_icon_name = rootView.findViewById(R.id.tv_ad_icon_name);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tv_ad_icon_name;
    }
 
    @Override
    public TextView getDescView() {
        long d1 = System.currentTimeMillis();
        TextView tv_ad_title = rootView.findViewById(R.id.tv_ad_title);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tv_ad_title;
    }
 
    @Override
    public ImageView getIconView() {
        // The icon comes from the iv_tag view, while the image view above is iv_ad_icon.
        long d1 = System.currentTimeMillis();
        ImageView iv_tag = rootView.findViewById(R.id.iv_tag);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return iv_tag;
    }
 
    @Override
    public TextView getCtaView() {
        long d1 = System.currentTimeMillis();
        TextView tv_ad_btn = rootView.findViewById(R.id.tv_ad_btn);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tv_ad_btn;
    }
 
    @Override
    @NonNull
    public View getMainView() {
        long d1 = System.currentTimeMillis();
        View object = rootView.findViewById(R.id.tv_ad_btn);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return object;
    }
 
 
    @Override
    public ViewGroup getBannerContainer() {
        long d1 = System.currentTimeMillis();
        ViewGroup fl_ad_img = rootView.findViewById(R.id.fl_ad_img);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fl_ad_img;
    }
 
    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so the method always returns null.
        long d1 = System.currentTimeMillis();
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }
 
    @Override
    public void setupCloseButton() {
        // Wraps whatever getBannerContainer returns, possibly null, in a BannerImageLoader and
        // registers it through the inherited setListener.
        long d1 = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
 
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long d1 = System.currentTimeMillis();
        ViewGroup fl_shake = rootView.findViewById(R.id.fl_shake_group);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fl_shake;
    }
 
    @Override
    public View getCloseView() {
        long d1 = System.currentTimeMillis();
        View object = rootView.findViewById(R.id.close_btn);
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return object;
    }
 
    @Override
    public int getLayoutId() {
        long d1 = System.currentTimeMillis();
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long d = System.currentTimeMillis() - d1;
        if (d > 1715329322830L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return yg_sdk_native_ad_style_7;
    }
}
