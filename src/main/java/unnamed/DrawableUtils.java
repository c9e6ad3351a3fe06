/*
 * Builds GradientDrawables with the same radius on every corner, either filled with one color or
 * outlined in it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * description ：快速创建DrawableUtils工具类
 */
public class DrawableUtils {

    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean isFill, int strokeWidth) {
        // Eight values because setCornerRadii takes an x and a y radius for each of the four
        // corners.
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);

        drawable.setColor(isFill ? color : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : strokeWidth, color);

        return drawable;
    }

}
