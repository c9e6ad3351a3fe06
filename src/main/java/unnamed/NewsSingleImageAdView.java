/*
 * Native ad view for the single-image style, whose getters look up title, info text, image
 * container and button by id inside rootView. The icon, logo and close getters return null for
 * this style. The main click area is the same button that getCtaView finds. setupCloseButton
 * installs a BannerImageLoader on the image container, with a corner radius taken from a dimension
 * resource. getLayoutId names the layout resource for this style.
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
 * 单图样式（style 15）原生广告视图
 */
public class NewsSingleImageAdView extends BaseAdView {

    /**
     * @param context        上下文
     * @param containerLayout 容器布局
     */
    public NewsSingleImageAdView(Context context, ViewGroup containerLayout) {
        // Both arguments are passed unchanged to BaseAdView.
        super(context, containerLayout);
    }

    /**
     * 获取广告标题TextView
     *
     * @return 标题TextView，未找到时返回null
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null when no view with this id is under rootView. The cast throws
        // ClassCastException if that view is not a TextView.
        TextView titleView = (TextView) rootView.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * 获取广告描述TextView
     *
     * @return 描述TextView，未找到时返回null
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same lookup rules as the title: null when the id is absent, and a cast failure if that
        // view is not a TextView.
        TextView infoView = (TextView) rootView.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    /**
     * 获取广告图标ImageView
     *
     * @return null（此样式无图标）
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告点击区域View
     *
     * @return 按钮View
     */
    @NonNull
    @Override
    public View getMainView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reuses the call-to-action button as the main click area, so both roles return the same
        // view instance.
        TextView adButton = getCtaView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    /**
     * 获取平台标识Logo ImageView
     *
     * @return null（此样式无标识）
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告图片容器ViewGroup
     *
     * @return 图片容器，未找到时返回null
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast to ViewGroup fails if the view with this id is a plain View rather than a
        // container.
        ViewGroup findView = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findView;
    }

    /**
     * 获取广告按钮TextView
     *
     * @return 按钮TextView，未找到时返回null
     */
    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getMainView returns this same lookup, so changing the id here also changes the click
        // area.
        TextView findView = (TextView) rootView.findViewById(R.id.tv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findView;
    }

    /**
     * 设置带圆角的广告大图加载器
     */
    @Override
    public void setupCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Installs a BannerImageLoader bound to the image container, not a close button. The
        // container is looked up again here, and getDimensionPixelSize rounds the corner dimension
        // to whole pixels.
        setListener(
                new BannerImageLoader(getBannerContainer(),
                        getContext().getResources()
                                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
                )
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告副标题View
     *
     * @return null（此样式无副标题）
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取当前广告视图的布局资源ID
     *
     * @return 单图样式广告视图的布局资源ID
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int yg_sdk_native_ad_style_15 = R.layout.yg_sdk_native_ad_style_15;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1715329322824L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_15;
    }
}
