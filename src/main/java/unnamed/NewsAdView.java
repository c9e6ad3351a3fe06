/*
 * Supplies a news-style ad layout to BaseAdView: the layout resource, plus rootView lookups for
 * the title, the main info area, the single-image container and the close button. The description,
 * icon, logo and call-to-action getters return null, so none of those views is provided.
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
 * 新闻样式的自定义原生广告View
 */
public class NewsAdView extends BaseAdView {
    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getMainView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    @Override
    public void setupCloseButton() {
        // Despite its name, this method sets a BannerImageLoader, built on the image container, as
        // the listener; getBannerContainer looks that container up again on each call.
        setListener(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_14;
    }
}
