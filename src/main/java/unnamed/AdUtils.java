/*
 * Static helpers that turn ad and time data into display strings: a check that a Baidu native
 * response carries every app download detail, a formatter that turns a parsed timestamp into an
 * elapsed span in minutes, hours, days, 30-day months or 365-day years, and a count formatter that
 * switches to units of ten thousand. Every fixed text piece, the date pattern included, comes from
 * StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdUtils {
    /**
     * Months and years are fixed at 30 and 365 days; each product fits in int before widening to
     * long, the largest being 31,536,000.
     */
    private static final long SECONDS_PER_YEAR = 365 * 24 * 60 * 60;
    private static final long SECONDS_PER_MONTH = 30 * 24 * 60 * 60;
    private static final long SECONDS_PER_DAY = 24 * 60 * 60;
    private static final long SECONDS_PER_HOUR = 60 * 60;
    private static final long SECONDS_PER_MINUTE = 60;

    public static boolean isAppDownloadAd(NativeResponse mNrAd) {
        // True only for action type 2 with version, publisher, permission link and privacy link
        // all non-empty; TextUtils.isEmpty treats null as empty, so a missing field also gives
        // false.
        return mNrAd.getAdActionType() == 2
                && !TextUtils.isEmpty(mNrAd.getAppVersion())
                && !TextUtils.isEmpty(mNrAd.getPublisher())
                && !TextUtils.isEmpty(mNrAd.getAppPermissionLink())
                && !TextUtils.isEmpty(mNrAd.getAppPrivacyLink());
    }

    /**
     * 将时间字符串格式化为距今的相对时间描述
     *
     * @param date 时间字符串
     * @return 相对时间；解析失败或时间晚于当前时间时返回原字符串
     */
    public static String formatRelativeTime(String date) {
        String time = date;
        try {
            // The pattern is decoded on every call, and Locale.US keeps locale-dependent fields
            // from varying with the device; a new SimpleDateFormat per call means no instance of
            // that non-thread-safe class is shared.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date parse = format.parse(date);
            if (parse == null) {
                return time;
            }

            long period = parse.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            // A timestamp later than now gives the input back rather than a negative span.
            if (currentTimeMillis < period) {
                return time;
            }
            // Whole seconds elapsed; for example 7,200 s fails the minute and hour tests, passes
            // the day test, and yields 2 plus that branch's suffix.
            long diff = (currentTimeMillis - period) / 1000;
            if (diff < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_HOUR) {
                return (int) (diff / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_DAY) {
                return (int) (diff / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_MONTH) {
                return (int) (diff / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_YEAR) {
                // Months are 30-day blocks, so 40 days (3,456,000 s) gives 1 and 364 days gives
                // 12.
                return (int) (diff / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // From 365 days on, whole years are counted with no upper cap.
            return (int) (diff / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Throwable ignore) {

        }
        // Any exception or error from decoding or parsing lands here and returns the input
        // unchanged.
        return time;
    }

    /**
     * 格式化数量：负数记为0，不小于10000时以10000为单位显示
     */
    public static String formatCount(int count) {
        // The result always starts with a decoded prefix, even for negative or small counts.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            // Only the thousands digit of the remainder is shown: 12,345 gives 1, the separator,
            // 2, then the unit text; 10,500 gives 1, separator, 0.
            int residue = count % 10000;
            if (residue > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(residue / 1000);
            }
            // An exact multiple such as 20,000 skips the separator and gets just 2 and the unit
            // text.
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder.toString();
    }

}
