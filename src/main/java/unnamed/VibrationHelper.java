package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * 手机震动 工具类
 */
public class VibrationHelper {

    /**
     * 震动 按设置规则震动
     *
     * @param pattern  启动-暂停交替的时长，单位是毫秒
     * @param isRepeat 是否循环震动，为 false 时只震一次
     * @param repeat   循环时从 pattern 中重新开始的下标
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        vibrator.vibrate(pattern, isRepeat ? repeat : -1);
    }

    /**
     * 震动milliseconds毫秒
     */
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
