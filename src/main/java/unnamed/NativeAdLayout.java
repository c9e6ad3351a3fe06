package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout extends NativeAdView2 {

    public NativeAdLayout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_24;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public ImageView getCallToActionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return mAdView.findViewById(R.id.iv_ad_icon);
    }

    @NonNull
    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public void setupCloseButton() {

    }
}
