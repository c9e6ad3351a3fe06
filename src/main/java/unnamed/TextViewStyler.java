/*
 * Static helpers that change a TextView's text appearance by editing its Paint directly: fake
 * bold, a stroke of a given width drawn in FILL_AND_STROKE style, or strike-through. The
 * fixed-width stroke presets all go through applyStrokeWidth.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 设置TextView文字外观样式的工具类，支持加粗和描边两类效果
 */
public class TextViewStyler {

    /**
     * 设置加粗效果
     *
     * @param textView       需要设置文字外观的TextView
     */
    public static void applyBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    public static void removeBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }


    public static void applyDefaultStroke(TextView textView) {
        applyStrokeWidth(textView, 1); // 设置默认的描边宽度
    }

    public static void clearStroke(TextView textView) {
        // Width 0 leaves the FILL_AND_STROKE style set but removes the added outline thickness.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0); // 清除描边
    }

    public static void applyThickStroke(TextView textView) {
        applyStrokeWidth(textView, 4);
    }

    public static void applyMediumStroke(TextView textView) {
        applyStrokeWidth(textView, 2);
    }

    public static void applyStrikeThrough(TextView textView) {
        // setFlags replaces every Paint flag, so this clears flags set earlier, including the
        // fake-bold flag set by applyBold.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void applyBoldStroke(TextView textView) {
        applyStrokeWidth(textView, 3); // 设置更粗的描边宽度
    }

    /**
     * 设置描边效果
     *
     * @param textView             需要设置文字外观的TextView
     * @param strokeWidthDp        描边的宽度，负数按0处理
     */
    public static void applyStrokeWidth(TextView textView, int strokeWidthDp) {
        int strokeWidth = strokeWidthDp;

        // Negative widths are clamped to 0, so -2 draws as 0. The value reaches Paint unconverted,
        // so it is in pixels.
        if (strokeWidthDp < 0) {
            strokeWidth = 0;
        }

        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth); // 设置描边宽度
    }
}
