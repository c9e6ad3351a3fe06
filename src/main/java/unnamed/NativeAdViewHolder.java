/*
 * Maps views from the yg_sdk_native_ad_style_8 layout onto BaseAdView's slots for a native ad, and
 * keeps an optional marquee view's visibility in step with the ad's. The title, logo and image
 * slots return null. The main view and the call-to-action slot both return the same tv_ad_btn
 * view.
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
 * 信息流广告的设计（样式）
 */
public class NativeAdViewHolder extends BaseAdView {

    /**
     * Null when the layout has no adMarqueeView; when present it starts hidden.
     */
    private final View marqueeView ;

    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
        marqueeView  = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView!=null){
            ViewVisibilityUtils.hide(marqueeView);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        // The description slot reads the view with id tv_ad_title, while the title slot itself
        // returns null.
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public @NonNull View getMainView() {
        // Annotated NonNull, so the layout must contain tv_ad_btn; the CTA slot returns this same
        // view.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // The marquee follows the ad's visibility only after the base class has applied the
        // change.
        if (visible){
            ViewVisibilityUtils.show(marqueeView);
        }else {
            ViewVisibilityUtils.hide(marqueeView);
        }
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setupCloseButton() {
        // 设置图片加载器
        setListener(new BannerImageLoader(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }
}
