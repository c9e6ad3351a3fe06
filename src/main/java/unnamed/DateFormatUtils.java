/*
 * Formats dates and millisecond timestamps with `SimpleDateFormat` instances cached by pattern and
 * locale, each cache entry being a `ThreadLocal` so that every thread formats with its own
 * instance. The public format methods replace an empty pattern with `DEFAULT_PATTERN`, fetch a
 * formatter through the synchronized `getFormat`, and return an empty string when no formatter
 * could be built or formatting throws `IllegalArgumentException`. Two predicates parse a fixed
 * decoded string with the default-pattern formatter and compare the resulting instant with the
 * caller's time. Every method times itself and prints the elapsed milliseconds only when they
 * exceed a constant threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    public static final String OTHER_PATTERN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys are the pattern concatenated with the locale's `toString()`, e.g. "yyyy-MM-dd" with
     * `Locale.US` gives "yyyy-MM-dden_US". A null locale gives a "null" suffix, so it gets its own
     * entry even though the formatter is built with the default locale. The map is read and
     * written only inside the synchronized `getFormat`.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();

    /**
     * Synchronizing on the class serializes all access to the plain `HashMap`. The
     * `ThreadLocal.get()` calls below may run `initialValue` in the calling thread, so the
     * formatter is built while the lock is held.
     */
    private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        long start;
        start = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> simpleDateFormat =
                formatCache.get(pattern + locale);
        if (simpleDateFormat == null) {
            simpleDateFormat = new ThreadLocal<SimpleDateFormat>() {

                // Returns null when the `SimpleDateFormat` constructor throws, for example
                // `IllegalArgumentException` on an invalid pattern. A null locale falls back to
                // `Locale.getDefault()`.
                public SimpleDateFormat createFormat() {
                    long start;
                    start = System.currentTimeMillis();
                    SimpleDateFormat created = null;
                    try {
                            created = locale == null ? new SimpleDateFormat(
                                    pattern, Locale.getDefault()) : new SimpleDateFormat(
                                    pattern, locale);
                    } catch (Exception e) {
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322844L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return created;
                }

                //每个线程创建自己的格式化对象
                @Override
                public SimpleDateFormat initialValue() {
                    long start;
                    start = System.currentTimeMillis();
                    // `initialValue` runs once per thread, on that thread's first `get()`, so
                    // threads never share a `SimpleDateFormat`, whose `format` and `parse` keep
                    // internal state.
                    SimpleDateFormat result = createFormat();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715329322844L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }
            };
            // This `get()` builds the formatter for the current thread. The `ThreadLocal` is
            // cached only if construction succeeded, so a pattern that fails is rebuilt and
            // retried on every call rather than stored.
            if (simpleDateFormat.get() != null) {
                formatCache.put(pattern + locale, simpleDateFormat);
            }
        }
        // For an already-cached entry, a thread that has not used it before triggers
        // `initialValue` here. For a failed new entry this returns the null just produced.
        SimpleDateFormat result = simpleDateFormat.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按给定格式和地区格式化时间
     * @param date 时间对象
     * @param pattern 时间格式，为空时使用默认格式
     * @param locale 地区
     * @return 格式化后的时间文字，失败时为空字符串
     */
    public static String formatWithLocale(Date date, String pattern, Locale locale) {
        long start;
        start = System.currentTimeMillis();
        String format = "";

        // `TextUtils.isEmpty` is true for both null and "", so either one selects
        // `DEFAULT_PATTERN`.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat dateFormat = getFormat(pattern, locale);
        if (dateFormat == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format;
        }
        // Only `IllegalArgumentException` is caught; in that case `format` keeps its initial empty
        // string.
        try {
            format = dateFormat.format(date);
        } catch (IllegalArgumentException e) {

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * 按给定格式格式化时间
     * @param date 时间对象
     * @param pattern 时间格式
     * @return 格式化后的时间文字
     */
    public static String format(Date date, String pattern) {
        long start;
        start = System.currentTimeMillis();
        String result = null;
        // Delegates with the default locale, so an empty pattern still falls back to
        // `DEFAULT_PATTERN` inside `formatWithLocale`.
        result = formatWithLocale(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按默认格式和给定地区格式化时间
     * @param date 时间对象
     * @param locale 地区
     * @return 格式化后的时间文字
     */
    public static String formatLocalized(Date date, Locale locale) {
        long start;
        start = System.currentTimeMillis();
        String result = null;
        // Passing a null locale here formats with the default locale, but under a separate cache
        // key.
        result = formatWithLocale(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按给定格式格式化时间
     * @param time 时间，毫秒级
     * @param pattern 时间格式，为空时使用默认格式
     * @return 格式化后的时间文字，失败时为空字符串
     */
    public static String formatMillis(long time, String pattern) {
        long start;
        start = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }

        String format = "";

        SimpleDateFormat dateFormat = getFormat(pattern, Locale.getDefault());
        if (dateFormat == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format;
        }
        try {
            // The long is boxed to `Long`, and `DateFormat.format(Object)` treats a `Number` as
            // milliseconds since the epoch.
            format = dateFormat.format(time);
        } catch (IllegalArgumentException e) {

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * 是否在某个固定时间之后
     *
     * @param date 时间对象
     * @return 是否在某个固定时间之后
     */
    public static boolean isAfterFixedDate(Date date) {
        long start;
        start = System.currentTimeMillis();
        boolean result = false;
        try {
            // `Date.after` is strict, so a date equal to the parsed instant yields false. A
            // `ParseException` also yields false.
            result = date.after(getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 某个固定时间是否早于给定时间
     *
     * @param time 要比较的时间，毫秒级
     * @return 固定时间是否早于给定时间
     */
    public static boolean isParsedBefore(long time) {
        long start;
        start = System.currentTimeMillis();
        boolean result = false;
        try {

            // Uses the same default-pattern formatter as the formatting methods, so the decoded
            // string must match `DEFAULT_PATTERN`.
            Date parseDate = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parseDate != null) {
                // Strict comparison: with a parsed instant of 1000 ms, a time of 1000 gives false
                // and 1001 gives true. A parse failure leaves the result false.
                result = parseDate.getTime() < time;
            }
        } catch (ParseException e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按默认格式格式化时间
     * @param now 时间对象
     * @return 格式化后的时间文字
     */
    public static String formatDefault(Date now) {
        long start;
        start = System.currentTimeMillis();
        // Goes through `format`, which supplies the default locale to `formatWithLocale`.
        String result = format(now, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
