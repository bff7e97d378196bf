/*
 * Calendar-based helpers read parts of the current date, convert between year/month/day, day of
 * year and epoch milliseconds, and format dates as yyyy-MM-dd. Each method starts from
 * Calendar.getInstance(), so any field not passed in (time of day, and the year where none is
 * given) comes from the current moment in the default time zone. Months taken or returned are
 * 1-based and shifted against Calendar's 0-based months. getDayOfWeekOfMonthStart is the one
 * exception.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    // 获取本月的相关数据
    /** Current time in whole seconds since the epoch. */
    public static int currentSeconds() {
        // The int cast holds seconds only up to Integer.MAX_VALUE.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getDayOfMonthFromMillis(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        return calendar.get(Calendar.DATE);
    }

    /**
     * julianDay here means the 1-based day of the year. In a leap year, day 60 gives 29; in other
     * years it gives 1.
     */
    public static int getDayOfMonthOfYear(int year, int julianDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, julianDay);
        return calendar.get(Calendar.DATE);
    }

    public static int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The year stays the current one, as in formatDateOfYear.
     */
    public static int getDayOfWeekOfYear(int julianDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, julianDay);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    public static int getDayOfYearOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Here the month goes to Calendar unchanged, so it is 0-based: 0 means January.
     */
    private static int getDayOfWeekOfMonthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfYearOfMonthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns {year, month 1-12, day of month}.
     */
    public static int[] getTodayYmd() {
        Calendar calendar = Calendar.getInstance();
        int[] date = new int[3];
        date[0] = calendar.get(Calendar.YEAR);
        date[1] = calendar.get(Calendar.MONTH) + 1;
        date[2] = calendar.get(Calendar.DATE);
        return date;
    }

    public static String formatDateOfYear(int julianDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, julianDay);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }

    public static String formatDate(int year, int julianDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, julianDay);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }

    public static int getDaysInYear(int year) {
        Calendar calendar = Calendar.getInstance();
        // This is the day of year of December 31: 366 in leap years, 365 otherwise.
        calendar.set(year, Calendar.DECEMBER, 31);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static int getMonthFromMillis(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getMonthOfYear(int year, int julianDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, julianDay);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取某一年的某个月有多少天
     *
     * @param year  年
     * @param month 月
     * @return 当月有多少天
     */
    public static int getDaysInMonth(int year, int month) {
        // Months outside 1-12 return -1. The leap rule is divisible by 4 but not by 100, or
        // divisible by 400: 1900 gives 28 and 2000 gives 29.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // 闰年2月29天
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return -1;
        }
    }

    /**
     * The time of day stays at the current moment, so repeated calls return different
     * milliseconds.
     */
    public static long getMillisOfYear(int year, int julianDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, julianDay);
        return calendar.getTimeInMillis();
    }

    /**
     * The default lenient Calendar rolls out-of-range days forward. For example, month 2 day 30
     * becomes a day in early March.
     */
    public static long getMillisOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
