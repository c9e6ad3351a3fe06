/*
 * Static date and time helpers built on SimpleDateFormat, Calendar and plain millisecond
 * arithmetic. The formatting and parsing methods take their pattern from StringDecoder and build a
 * new formatter on every call, so no formatter instance is shared between threads. The arithmetic
 * methods work on epoch milliseconds, which puts their day and hour boundaries in UTC, while the
 * Calendar and SimpleDateFormat paths use the default time zone.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {


    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    //判断时间戳是否在同一天（偏移16小时）
    public static boolean isSameDayWithOffset(long timeMillis1, long timeMillis2) {
        // Flooring to a whole number of days gives each timestamp's UTC midnight; from 16:00 UTC
        // on, a time counts toward the next day, so a day here runs from 16:00 to 16:00 UTC.
        // Example: 15:59 and 16:00 on the same UTC date give false, while 16:00 on one date and
        // 15:00 on the next give true.
        long day1 = timeMillis1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long day2 = timeMillis2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long remain1 = timeMillis1 % ONE_DAY_MILLIS;
        if (remain1 / ONE_HOUR_MILLIS >= 16) {
            day1 = day1 + ONE_DAY_MILLIS;
        }
        long remain2 = timeMillis2 % ONE_DAY_MILLIS;
        if (remain2 / ONE_HOUR_MILLIS >= 16) {
            day2 = day2 + ONE_DAY_MILLIS;
        }
        return day1 == day2;
    }


    public static long parseToMillis(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // parse with a ParsePosition returns null instead of throwing when the text does not
        // match, so an unparseable string ends in a NullPointerException from getTime.
        return simpleDateFormat.parse(str, new ParsePosition(0)).getTime();
    }

    //将时间戳取出分钟
    public static String formatMinuteOfHour(long millis) {
        // Drops whole days, then the next statement drops whole hours and divides by 60000, giving
        // the UTC minute of the hour without padding: 90,061,000 ms (one day, one hour, 61 s)
        // yields "1".
        millis = millis - (millis / 86400000) * 86400000;
        return "" + (millis - ((millis / 3600000) * 3600000)) / 60000;
    }

    public static Date parseDate(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null rather than throwing when str does not match the pattern.
        return simpleDateFormat.parse(str, new ParsePosition(0));
    }


    public static int daysBetween(Date fromDate, Date endDate) {
        // Integer division truncates toward zero, so 36 hours counts as 1 day, and an endDate
        // before fromDate gives a negative result.
        return (int) ((endDate.getTime() - fromDate.getTime()) / (1000 * 3600 * 24));
    }

    //毫秒转日期
    public static String formatMillis(long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static boolean isSameDay(long currentTime, long receiverTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // DateFormat.format accepts a Number as epoch milliseconds; the times match when every
        // field the pattern prints is equal in the default time zone.
        String str2 = simpleDateFormat.format(Long.valueOf(currentTime));
        String str3 = simpleDateFormat.format(Long.valueOf(receiverTime));
        return str2.equals(str3);
    }

    /**
     * 比较两个时间戳相差的自然日天数
     */
    public static long daysBetweenMillis(long millis1, long millis2) {
        // Both times are cut back to local midnight before subtracting, so calendar days are
        // counted: 23:50 and 00:10 the next day give 1, and Math.abs makes the argument order
        // irrelevant.
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTime(new Date(millis1));
        calendarA.set(Calendar.HOUR_OF_DAY, 0);
        calendarA.set(Calendar.MINUTE, 0);
        calendarA.set(Calendar.SECOND, 0);
        calendarA.set(Calendar.MILLISECOND, 0);
        Calendar calendarB = Calendar.getInstance();
        calendarB.setTime(new Date(millis2));
        calendarB.set(Calendar.HOUR_OF_DAY, 0);
        calendarB.set(Calendar.MINUTE, 0);
        calendarB.set(Calendar.SECOND, 0);
        calendarB.set(Calendar.MILLISECOND, 0);
        long timeDValue = calendarB.getTime().getTime() - calendarA.getTime().getTime();
        timeDValue = Math.abs((timeDValue) / (1000 * 3600 * 24));

        return timeDValue;
    }


    public static String formatCurrentTime() {
        Date date = new Date();
        String time = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        return time;
    }

    public static String formatDateValue(Date date) {
        String time = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        return time;
    }

    public static String formatServerTime() {
        // Formats the value from ServerClock.getInstance().now() instead of the device clock.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(ServerClock.getInstance().now());
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(timestamp));
    }

    public static String formatCurrentDateTime() {
        Date date = new Date();
        String datetime = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        return datetime;
    }

    public static String formatServerTimeMillis() {
        String serverTime = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(ServerClock.getInstance().now());
        return serverTime;
    }

    public static String formatNow() {
        Date date = new Date();
        String time = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        return time;
    }
}
