/*
 * Binds a native banner ad layout to the BaseAdView hooks. Each getter looks up a child of
 * rootView by id, and getLayoutId names the layout those ids come from.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView extends BaseAdView {
    public NativeBannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.ad_title);
    }

    @Override
    public TextView getDescView() {
        return (TextView) rootView.findViewById(R.id.des_tv);
    }

    @Override
    public ImageView getIconView() {
        // The icon comes from the ad_tag view, while getImageView returns the separate icon_img
        // view.
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getMainView() {
        // The call-to-action button doubles as the main view, so this method and getCtaView return
        // the same view.
        return getCtaView();
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCtaView() {
        return (TextView) rootView.findViewById(R.id.btn);
    }

    @Override
    public void setupCloseButton() {
        // Installs a BannerImageLoader bound to the banner container as the listener. It does
        // nothing with the view from getCloseView.
        setListener(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.icon_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_6;
    }
}
