/*
 * Binds a native ad layout, given by getLayoutId, to the view roles the base class asks for. The
 * constructor styles the marquee view and keeps it hidden, and setVisible shows it again. Several
 * roles return null or share one view, so the base class gets no title, logo or image views, and
 * the button serves as both main and call-to-action view.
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
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 原生广告样式 10 的视图
 */
public class NativeAdViewHolder3 extends BaseAdView {

    /**
     * Marquee view from the layout. It is null if the layout has no view with that id, in which
     * case styling and hiding are skipped.
     */
    private final View marqueeView;

    /**
     * rootView is already available here, since it is used right after the super call. style picks
     * the marquee style. Style 2 also sets a two-color pair, style 3 sets two three-color arrays,
     * and any other style keeps the view's default colors.
     */
    public NativeAdViewHolder3(Context context, ViewGroup parent, int style) {
        super(context, parent);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            AdMarqueeView mqv = ((AdMarqueeView) marqueeView);
            mqv.setAdMarqueeViewStyle(style);
            if (style == 2) {
                mqv.setColors(new int[]{ 0xffff9cb1, 0xffff9cb1 });
            } else if (style == 3) {
                mqv.setMultiColors(new int[]{ 0xff3adcff, 0xfff74dff, 0xff49ff41 }, new int[]{ 0xffff5959, 0xfff3ff32, 0xff4bfffc });
            }
            // Kept hidden until setVisible runs.
            ViewVisibilityUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return (TextView) rootView.findViewById(R.id.tv_ad_title);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return (ImageView) rootView.findViewById(R.id.iv_tag);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getMainView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.tv_ad_btn);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        long _methodStart = System.currentTimeMillis();
        try {
            super.setVisible(visible);
            ViewVisibilityUtils.show(marqueeView);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _methodStart = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.fl_ad_img);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return (TextView) rootView.findViewById(R.id.tv_ad_btn);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setupCloseButton() {
        long _methodStart = System.currentTimeMillis();
        try {
            setListener(new BannerImageLoader(getBannerContainer()));
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long _methodStart = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.fl_shake_group);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long _methodStart = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long _methodStart = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_10;
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322823L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
