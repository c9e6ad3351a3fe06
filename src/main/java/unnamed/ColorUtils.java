/*
 * Static helpers for packed ARGB ints that set or scale the alpha, blend two colors channel by
 * channel, and format a color as text.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {

    /**
     * Replaces the alpha outright, because applyAlpha with true scales from 0xFF and ignores the
     * existing alpha.
     */
    public static int withAlpha(@ColorInt int backgroundColor, float alpha) {
        return applyAlpha(backgroundColor, alpha, true);
    }

    /**
     * Moves each channel linearly from color1 toward color2, with ratio clamped to 0..1 first; the
     * int cast truncates toward zero, so red 255 to 0 at 0.5 gives -127 + 255 = 128.
     */
    public static int blend(@ColorInt int color1, @ColorInt int color2, float ratio) {
        ratio = CommonUtils.clampFloat(ratio, 0f, 1f);
        int a1 = Color.alpha(color1);
        int a2 = Color.alpha(color2);
        int a = (int) ((a2 - a1) * ratio) + a1;
        int r1 = Color.red(color1);
        int r2 = Color.red(color2);
        int r = (int) ((r2 - r1) * ratio) + r1;
        int g1 = Color.green(color1);
        int g2 = Color.green(color2);
        int g = (int) ((g2 - g1) * ratio) + g1;
        int b1 = Color.blue(color1);
        int b2 = Color.blue(color2);
        int b = (int) ((b2 - b1) * ratio) + b1;
        return Color.argb(a, r, g, b);
    }

    public static String toHex(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    public static int applyAlpha(@ColorInt int backgroundColor, float alpha, boolean applyAlpha) {
        // With applyAlpha false the existing alpha is scaled instead, so alpha 0x80 times 0.5
        // gives 0x40.
        int alphaOrig = applyAlpha ? 0xFF : (backgroundColor >> 24 & 0xFF);
        int alphaResul = (int) (alphaOrig * alpha);

        // Keeps only the RGB bits so the new alpha can be ORed into the top byte.
        int colorRgb = backgroundColor & 0xFFFFFF;
        int color = colorRgb | (alphaResul << 24);
        return color;
    }

}
