/*
 * Formats and parses dates and converts durations. formatRelativeTime compares a date with the
 * current moment and picks the time alone, "Yesterday", a weekday name or a month and day as the
 * prefix. The day checks share one Calendar and undo their shifts before returning. Parsing and
 * formatting build a new SimpleDateFormat on each call with an English or US locale, so day and
 * month names are English whatever the device language.
 */
package app.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间相关工具类
 */
public class TimeUtils {

    public static String formatRelativeTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(date);

        String timeAppendix;
        // The checks run in this order, so a date from yesterday gets "Yesterday" even though it
        // also falls within the last week. The month-day prefix carries no year, e.g. "Mar 5, ".
        if (isSameDay(now, targetCalendar)) {
            return formatTime(date);
        } else if (isYesterday(now, targetCalendar)) {
            timeAppendix = "Yesterday" + ", ";
        } else if (isWithinLastWeek(now, targetCalendar)) {
            timeAppendix = formatWeekday(targetCalendar) + ", ";
        } else {
            timeAppendix = formatMonthDay(targetCalendar) + ", ";
        }
        return new StringBuilder(timeAppendix)
                .append(formatTime(date))
                .toString();
    }

    public static Date parseDate(String value) {
        return parseDateWithPattern(value, "");
    }

    public static Date parseDateWithPattern(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);

        Date date;
        try {
            // Any parse failure, including a null value, gives null. An invalid pattern throws
            // from the constructor above, outside the try.
            date = format.parse(value);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    private static String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
        return format.format(date);
    }

    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return format.format(date);
    }

    private static String formatWeekday(Calendar date) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);
        return format.format(date.getTime());
    }

    private static String formatMonthDay(Calendar date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.US);
        return format.format(date.getTime());
    }

    //将毫秒转换成秒并四舍五入
    public static long secondsFromMillis(long millis) {
        // Rounds half up, e.g. 1500 ms becomes 1.5 and gives 2, while 1499 ms gives 1. The value
        // passes through int before being widened to long.
        BigDecimal num = new BigDecimal(millis / 1000f);
        int seconds = num.setScale(0, BigDecimal.ROUND_HALF_UP)
                .intValue();
        return seconds;
    }

    private static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // Compares only year and day of year, so the time of day is ignored.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isWithinLastWeek(Calendar now, Calendar target) {
        // now is shifted back seven days for the comparison and then forward again, so the
        // caller's Calendar is unchanged for any later checks.
        now.add(Calendar.DAY_OF_YEAR, -7);
        boolean result = target.after(now);
        now.add(Calendar.DAY_OF_YEAR, 7);
        return result;
    }

    private static boolean isYesterday(Calendar now, Calendar target) {
        // Calendar.add rolls over year boundaries, so on January 1 the shifted day is December 31
        // of the previous year. The shift is undone before returning.
        now.add(Calendar.DAY_OF_YEAR, -1);
        boolean result = isSameDay(now, target);
        now.add(Calendar.DAY_OF_YEAR, 1);
        return result;
    }

}
