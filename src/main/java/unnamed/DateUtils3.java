/*
 * Parses, formats and shifts dates held as strings or Date objects, using the patterns carried by
 * DateStyle. Most string-taking methods first call detectDateStyle, which tries each style's
 * pattern strictly against the whole string. They then parse with the chosen pattern, apply a
 * Calendar operation and format back or read a field. All parsing and formatting go through one
 * SimpleDateFormat per thread from getFormat, and each getFormat call changes that formatter's
 * pattern. Failures are printed and turned into null, 0 or -1 rather than thrown.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils3 {

    private static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds each thread's single SimpleDateFormat, so no formatter is shared between threads;
     * SimpleDateFormat keeps parse state and is not meant for concurrent use.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    /**
     * Held only while a thread builds its first formatter.
     */
    private static final Object formatLock = new Object();

    public static Week getWeekOf(Date date) {

        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0..6
        // for the switch; a Wednesday yields 4 - 1 = 3, which maps to WEDNESDAY.
        int index = c.get(Calendar.DAY_OF_WEEK) - 1;
        switch (index) {

            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    /**
     * A string no style accepts parses to null, and getField then returns 0.
     */
    public static int getDayOfMonth(String dateStr) {
        return getDayOfMonthOf(parseDate(dateStr));
    }

    public static String addSecondsToString(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.SECOND, amount);
    }

    public static int getHour(String dateStr) {
        return getHourOf(parseDate(dateStr));
    }

    /**
     * Reads one Calendar field in the default time zone and locale; a null date yields 0 without
     * touching the Calendar.
     */
    private static int getField(Date date, int field) {
        Calendar c = Calendar.getInstance();
        int value = 0;
        if (date != null) {
            c.setTime(date);
            value = c.get(field);
        }
        return value;
    }

    public static int getDayOfMonthOf(Date date) {
        return getField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Each candidate style that parses the full string records its millisecond value, and the map
     * is keyed by that value. If two styles give the same instant, only the later one in enum
     * order is kept. findClosestTime then picks one of the values, and the style stored under it
     * is returned. The result is null when the string is null or no style fits.
     */
    public static DateStyle detectDateStyle(String dateStr) {

        Map<Long, DateStyle> map = new HashMap<>();
        List<Long> timeList = new ArrayList<>();
        for (DateStyle style : DateStyle.values()) {
            // Display-only styles are never tried, so they can never be detected.
            if (style.isShowOnly()) {
                continue;
            }
            Date parseDate = null;
            if (dateStr != null) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    // The formatter is non-lenient, so out-of-range fields such as month 13 fail
                    // instead of rolling over; parse with a ParsePosition returns null on failure
                    // instead of throwing.
                    parseDate = getFormat(style.getValue()).parse(dateStr, pos);
                    // only a parse that consumes the whole string counts
                    if (pos.getIndex() != dateStr.length()) {
                        parseDate = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (parseDate == null) {
                continue;
            }
            timeList.add(parseDate.getTime());
            map.put(parseDate.getTime(), style);
        }
        DateStyle dateStyle = null;
        Date date = findClosestTime(timeList);
        if (date != null) {
            dateStyle = map.get(date.getTime());
        }
        return dateStyle;
    }

    /**
     * Returns null when no style matches, because parseDateWithStyle skips a null style.
     */
    public static Date parseDate(String dateStr) {
        return parseDateWithStyle(dateStr, detectDateStyle(dateStr));
    }

    /**
     * Each unit is found by truncating division, then subtracting the larger units already taken.
     * For example, 90061000 ms gives day 1, hour 25 - 24 = 1, minute 1501 - 1440 - 60 = 1 and
     * second 90061 - 86400 - 3600 - 60 = 1; leftover milliseconds are dropped.
     */
    public static long[] splitMillis(long millis) {

        long[] arr = {0, 0, 0, 0};
        long day = millis / (24 * 60 * 60 * 1000);
        long hour = (millis / (60 * 60 * 1000) - day * 24);
        long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        arr[0] = day;
        arr[1] = hour;
        arr[2] = min;
        arr[3] = s;

        return arr;
    }

    public static int getYearOf(Date date) {
        return getField(date, Calendar.YEAR);
    }

    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }

    public static Date addSeconds(Date date, int amount) {
        return addField(date, Calendar.SECOND, amount);
    }

    /**
     * Integer division truncates toward zero, so 1.5 days of milliseconds gives 1, and a negative
     * duration is also truncated toward zero.
     */
    public static long millisToDays(long millis) {

        return (millis / (24 * 60 * 60 * 1000));

    }

    public static int daysBetween(Date before, Date after) {

        // Formatting to year-month-day and parsing back drops the time of day, so 23:00 and 01:00
        // on the following day count as 1 day apart.
        String beforeStr = formatDay(before);
        DateStyle dateStyle = DateStyle.YYYY_MM_DD;
        before = parseDateWithStyle(beforeStr, dateStyle);
        String afterStr = formatDay(after);
        after = parseDateWithStyle(afterStr, dateStyle);

        // The difference is absolute, so argument order does not matter; -1 means a date was null
        // or could not be parsed back.
        if (before != null && after != null) {
            long beforeTime = before.getTime();
            long afterTime = after.getTime();
            long betweenDays = (long) (Math.abs(afterTime - beforeTime) / (1000 * 3600 * 24));
            return (int) betweenDays;
        }

        return -1;
    }

    public static String toDateString(String dateStr) {
        return convertToStyle(dateStr, DateStyle.YYYY_MM_DD);
    }

    public static Date addYears(Date date, int amount) {
        return addField(date, Calendar.YEAR, amount);
    }

    public static int getMinuteOf(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    /**
     * The result is written in the same detected pattern as the input, so the caller gets back a
     * string shaped like the one given; null when no style is detected.
     */
    private static String addFieldToString(String dateStr, int field, int amount) {
        DateStyle style = detectDateStyle(dateStr);
        if (style != null) {
            Date parseDateWithStyle = parseDateWithStyle(dateStr, style);
            Date addField = addField(parseDateWithStyle, field, amount);
            return formatDate(addField, style);
        }
        return null;
    }

    /**
     * Calendar.add carries overflow into larger fields and clamps the day when a month is shorter,
     * so adding one month to 31 January gives the last day of February. A null date gives null.
     */
    private static Date addField(Date date, int field, int amount) {
        Date resultDate = null;
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(field, amount);
            resultDate = c.getTime();
        }
        return resultDate;
    }

    public static String addDaysToString(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.DATE, amount);
    }

    public static int getYear(String dateStr) {
        return getYearOf(parseDate(dateStr));
    }

    /**
     * Returns null when newStyle is null; otherwise the old pattern is supplied by the caller
     * rather than detected.
     */
    public static String reformatToStyle(String dateStr, String oldPattern, DateStyle newStyle) {

        String result = null;
        if (newStyle != null) {
            String newPattern = newStyle.getValue();
            result = reformat(dateStr, oldPattern, newPattern);
        }
        return result;
    }

    public static String toStyle(String dateStr, DateStyle newStyle) {
        return convertToStyle(dateStr, newStyle);
    }

    public static Date addHours(Date date, int amount) {
        return addField(date, Calendar.HOUR_OF_DAY, amount);
    }

    public static String convertStyle(String dateStr, DateStyle oldStyle, DateStyle newStyle) {
        String result = null;
        if (oldStyle != null && newStyle != null) {
            String oldPattern = oldStyle.getValue();
            String newPattern = newStyle.getValue();
            result = reformat(dateStr, oldPattern, newPattern);
        }
        return result;
    }

    public static Date addMonths(Date date, int amount) {
        return addField(date, Calendar.MONTH, amount);
    }

    public static int getMinute(String date) {
        return getMinuteOf(parseDate(date));
    }

    /**
     * A failed parse leaves a null date, and format2 then returns null, so bad input or a bad
     * pattern gives null instead of an exception.
     */
    public static String reformat(String dateStr, String oldPattern, String newPattern) {
        String result = null;
        Date parseWithPattern = parseWithPattern(dateStr, oldPattern);
        result = format2(parseWithPattern, newPattern);
        return result;
    }

    // one non-lenient formatter per thread, re-patterned on each use
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {

        // The first call on a thread builds the formatter and sets it non-lenient; that setting
        // survives later applyPattern calls.
        SimpleDateFormat dateFormat = formatCache.get();
        if (dateFormat == null) {
            synchronized (formatLock) {
                dateFormat = new SimpleDateFormat(pattern);
                dateFormat.setLenient(false);
                formatCache.set(dateFormat);
            }
        }
        // The pattern is replaced on every call, so a caller must finish with the returned
        // formatter before calling getFormat again on the same thread.
        dateFormat.applyPattern(pattern);

        return dateFormat;
    }

    /**
     * Goes through getMonth, so a valid date gives 1..12, while an unparseable string gives 0 + 1
     * = 1.
     */
    public static int getMonthOf(String dateStr) {
        return getMonth(parseDate(dateStr));
    }

    public static String addMonthsToString(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.MONTH, amount);
    }

    public static String reformatToPattern(String dateStr, String newPattern) {
        // Returns null when no style is detected, because reformatWithStyle needs a style.
        return reformatWithStyle(dateStr, detectDateStyle(dateStr), newPattern);
    }

    public static String reformatWithStyle(String dateStr, DateStyle style, String newPattern) {

        String result = null;
        if (style != null) {
            String oldPattern = style.getValue();
            result = reformat(dateStr, oldPattern, newPattern);
        }
        return result;
    }

    public static String toTimeStringOf(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * True only when some style parses the entire string; the whole-string rule comes from
     * detectDateStyle's position check, not from parseWithPattern.
     */
    public static boolean isValidDate(String dateStr) {
        if (dateStr != null) {
            DateStyle style = detectDateStyle(dateStr);
            return style != null;
        }
        return false;
    }

    public static Date parseDateWithStyle(String dateStr, DateStyle style) {

        Date date = null;
        if (style != null) {
            String pattern = style.getValue();
            date = parseWithPattern(dateStr, pattern);
        }
        return date;
    }

    /**
     * parse(String) may stop before the end of the input and ignore trailing characters, unlike
     * detectDateStyle. A failed parse throws ParseException, which is printed and leaves null.
     */
    public static Date parseWithPattern(String dateStr, String pattern) {

        Date date = null;
        if (dateStr != null) {
            try {
                date = getFormat(pattern).parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String addYearsToString(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.YEAR, amount);
    }

    public static String addMinutesToString(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.MINUTE, amount);
    }

    public static Date addMinutes(Date date, int amount) {
        return addField(date, Calendar.MINUTE, amount);
    }

    public static String toTimeString(String dateStr) {
        return convertToStyle(dateStr, DateStyle.HH_MM_SS);
    }

    /**
     * Formats the instant with one pattern and parses the text back, so any field the pattern does
     * not print is reset in the result. On any exception the input is returned unchanged.
     */
    public static long normalizeMillis(long millis) {

        try {
            SimpleDateFormat format = getFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

            String dateFormat = format.format(new Date(millis));
            Date date = format.parse(dateFormat);
            return date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            return millis;
        }
    }

    public static int getSecondOf(String date) {
        return getSecond(parseDate(date));
    }

    // takes the pair of times closest to each other and returns the one with the larger absolute value
    private static Date findClosestTime(List<Long> list) {

        // Each pair's absolute gap is a map key, so pairs with equal gaps overwrite each other and
        // the last one in loop order is kept. For example, with values 100, 130 and 500 the gaps
        // are 30, 400 and 370. The smallest gap, 30, selects (100, 130), and 130 is returned. A
        // single value is returned as it is, while an empty list or a chosen value of 0 gives
        // null.
        long result = 0;
        Map<Long, long[]> map = new HashMap<>();
        List<Long> diffList = new ArrayList<>();

        if (list == null || list.size() <= 0) {
            // no candidates: result stays 0
        } else if (list.size() <= 1) {
            result = list.get(0);
        } else {

            for (int i = 0; i < list.size(); i++) {

                for (int j = i + 1; j < list.size(); j++) {

                    Long diff = Math.abs(list.get(i) - list.get(j));
                    diffList.add(diff);
                    long[] pairs = new long[2];
                    pairs[0] = list.get(i);
                    pairs[1] = list.get(j);
                    map.put(diff, pairs);
                }
            }

            long min = -1;
            if (!diffList.isEmpty()) {
                min = diffList.get(0);
                for (int k = 1; k < diffList.size(); k++) {
                    if (min > diffList.get(k)) {
                        min = diffList.get(k);
                    }
                }
            }

            if (min != -1) {
                long[] pairs = map.get(min);
                result = pairs[0];
                if (diffList.size() >= 1) {
                    // On equal absolute values the second element of the pair wins.
                    if (Math.abs(result) <= Math.abs(pairs[1])) {
                        result = pairs[1];
                    }
                } else {
                    result = 0;
                }
            }
        }

        if (result != 0) {
            return new Date(result);
        } else {
            return null;
        }
    }

    public static int getHourOf(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * Each string has its style detected separately, so the two may use different patterns.
     */
    public static int daysBetweenStrings(String before, String after) {

        Date beforeDate = parseDate(before);
        Date afterDate = parseDate(after);
        return daysBetween(beforeDate, afterDate);

    }

    /**
     * A null date gives null. A bad pattern makes applyPattern throw inside the try, which is
     * printed and also gives null.
     */
    public static String format2(Date date, String pattern) {
        String result = null;
        if (date != null) {
            try {
                result = getFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Date addDays(Date date, int amount) {
        return addField(date, Calendar.DATE, amount);
    }

    public static String formatDay(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatDate(Date date, DateStyle style) {
        String result = null;
        if (style != null) {
            String pattern = style.getValue();
            result = format2(date, pattern);
        }
        return result;
    }

    /**
     * Computes before minus after, truncated toward zero and cast to int, so the result is
     * positive only when before is the later instant; 3.5 days later gives 3.
     */
    public static int daysBetweenMillis(long before, long after) {
        return (int) ((before - after) / (24 * 60 * 60 * 1000));
    }

    public static String addHours(String dateStr, int amount) {
        return addFieldToString(dateStr, Calendar.HOUR_OF_DAY, amount);
    }

    public static String convertToStyle(String dateStr, DateStyle newStyle) {
        return convertStyle(dateStr, detectDateStyle(dateStr), newStyle);
    }

    /**
     * Returns null for an undetectable string instead of passing null on to getWeekOf.
     */
    public static Week getWeek(String date) {

        DateStyle dateStyle = detectDateStyle(date);
        if (dateStyle != null) {
            Date parseDateWithStyle = parseDateWithStyle(date, dateStyle);
            return getWeekOf(parseDateWithStyle);
        }
        return null;

    }

    /**
     * Calendar.MONTH is zero-based, so adding one gives 1..12; a null date makes getField return
     * 0, so the result is 1.
     */
    public static int getMonth(Date date) {
        return getField(date, Calendar.MONTH) + 1;
    }
}
