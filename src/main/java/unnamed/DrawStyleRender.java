/*
 * Renders an ad in a fixed layout by giving BaseAdView the views it looks up by id in the
 * inherited rootView. The call-to-action view gets a rounded diagonal gradient background and an
 * optional text color. Both come from fields that setGradientColors and setTextColor change, so
 * those setters only affect buttons fetched by later getCtaView calls. setupCloseButton attaches a
 * BannerImageLoader, set up with getStyle, to the banner container. Logo and close views are not
 * provided and come back as null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class DrawStyleRender extends BaseAdView {

    /**
     * Default two-stop gradient for the action button. setGradientColors only ever stores arrays
     * of two or more entries, so getCtaView's length check always passes.
     */
    private int[] gradientColors = new int[]{ -703155, -3656204 };
    /**
     * A value of zero means the layout's own text color is kept, because getCtaView then skips
     * setTextColor.
     */
    private int textColor = Color.parseColor(
        StringDecoder.decode(new byte[]{},new byte[]{})
    );

    public DrawStyleRender(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Every id the getters below look up in rootView is expected to exist in this layout.
     */
    @Override
    public int getLayoutId() {
        long v = System.currentTimeMillis(); try {
        return R.layout.yg_sdk_video_draw_style_layout;
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * Builds a new BannerImageLoader bound to the banner container, sets its style to getStyle()
     * (2 here) and registers it through setListener. getBannerContainer searches rootView, so the
     * layout must already be in rootView. Each call creates and registers another loader.
     */
    @Override
    public void setupCloseButton() {
        long v = System.currentTimeMillis(); try {
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer());
        imageLoader.setImageStyle(getStyle());
        setListener(imageLoader);
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    @ImageStyle
    public int getStyle() {
        long v = System.currentTimeMillis(); try {
        return 2;
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    @Override
    public TextView getTitleView() {
        long v = System.currentTimeMillis(); try {
        return (TextView)rootView.findViewById(R.id.ad_title);
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    @Override
    public TextView getDescView() {
        long v = System.currentTimeMillis(); try {
        return (TextView)rootView.findViewById(R.id.ad_des);
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    @Override
    public ImageView getImageView() {
        long v = System.currentTimeMillis(); try {
        return (ImageView) rootView.findViewById(R.id.ad_icon);
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * Container that the image loader built in setupCloseButton is bound to.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long v = System.currentTimeMillis(); try {
        return (ViewGroup)rootView.findViewById(R.id.ad_view_container);
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * A null or empty array leaves the current colors unchanged. A single color is doubled into a
     * flat two-stop gradient, so {c} becomes {c, c}. Longer arrays are stored by reference, so
     * later edits to the caller's array show up on the next getCtaView call.
     */
    public void setGradientColors(int[] colors) {
        long v = System.currentTimeMillis(); try {
        if(colors != null && colors.length > 1){
            gradientColors = colors;
        } else if(colors != null && colors.length == 1){
            gradientColors = new int[]{ colors[0], colors[0] };
        }
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * Returns the view with id ad_tag, whereas getImageView returns ad_icon.
     */
    @Override
    public ImageView getIconView() {
        long v = System.currentTimeMillis(); try {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * Builds a new GradientDrawable on every call, running bottom-left to top-right with a 22dp
     * corner radius converted to pixels, and replaces the button's background with it. Color
     * changes made after a button is returned reach it only when getCtaView runs again.
     */
    @Override
    public TextView getCtaView() {
        long v = System.currentTimeMillis(); try {
        TextView actionBtn = (TextView) rootView.findViewById(R.id.ad_btn);
        if(gradientColors != null && gradientColors.length > 1){
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(TimedFloatConverter.dpToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            actionBtn.setBackground(gradientDrawable);
        }
        // A color of 0 (fully transparent) cannot be applied here, because 0 also marks the unset
        // state.
        if(textColor != 0){
            actionBtn.setTextColor(textColor); // 文本颜色
        }
        return actionBtn;
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    @NonNull
    @Override
    public View getMainView() {
        long v = System.currentTimeMillis(); try {
        return rootView.findViewById(R.id.click_view);
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * Takes effect on the next getCtaView call; passing 0 turns the override off.
     */
    public void setTextColor(int color) {
        long v = System.currentTimeMillis(); try {
        textColor = color;
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * This layout supplies no logo view, so callers of this method must accept null.
     */
    @Override
    public ImageView getLogoView() {
        long v = System.currentTimeMillis(); try {
        return null;
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }

    /**
     * No close view is supplied either; it returns null in the same way.
     */
    @Override
    public View getCloseView() {
        long v = System.currentTimeMillis(); try {
        return null;
        } finally { long v1 = System.currentTimeMillis() - v; if(v1 > 1715329322833L){ System.out.println(v1+ StringDecoder.decode(new byte[]{},new byte[]{})); } }
    }
}
