// Stand-in for the NetEase NIM UI kit: how times are written in lists and chats.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Relative time for feeds: "just now", "5 minutes ago", "2 hours ago", "3 days ago", then the date. */
    public static String getTimeFormatText(Date date, long millis) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "just now";
        } else if (diff < HOUR) {
            return plural(diff / MINUTE, "minute") + " ago";
        } else if (diff < DAY) {
            return plural(diff / HOUR, "hour") + " ago";
        } else if (diff < 7 * DAY) {
            return plural(diff / DAY, "day") + " ago";
        }
        return format("yyyy-MM-dd", date.getTime());
    }

    /** Time of a chat or list entry: "HH:mm" today, "Yesterday", the weekday within a week, then the date. */
    public static String getChatTimeShowString(long millis, boolean abbreviate) {
        return getTimeShowString(millis, abbreviate);
    }

    /** As above for a time given as decimal milliseconds; text that is no number gives "". */
    public static String getChatTimeShowString(String millis, boolean abbreviate) {
        try {
            return getTimeShowString(Long.parseLong(millis.trim()), abbreviate);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** As getChatTimeShowString; unless abbreviated, older days also carry the time of day. */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        String time = format("HH:mm", millis);
        String day;
        if (millis >= start) {
            return time;
        } else if (millis >= start - DAY) {
            day = "Yesterday";
        } else if (millis >= start - 6 * DAY) {
            day = format("EEEE", millis);
        } else {
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(millis);
            day = format(then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MMM d" : "yyyy-MM-dd", millis);
        }
        return abbreviate ? day : day + " " + time;
    }

    /** "mm:ss", or "h:mm:ss" from one hour on. */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    private static String plural(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s");
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
