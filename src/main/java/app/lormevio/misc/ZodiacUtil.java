/*
 * Works out a western star sign and a Chinese zodiac animal from a date, an age in whole years
 * from a birth date, and a larger touch area for a view. The string overloads parse "yyyy-MM-dd"
 * with the default locale, hand a Calendar to the matching overload and print the result. They
 * return null when parsing fails. Star sign names are looked up from app resources once, when the
 * class is loaded, so the application must be available by then.
 */
package app.lormevio.misc;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ZodiacUtil {

    /**
     * 星座名称
     */
    public static final String[] CONSTELLATION_NAMES = {
            Utils.getApp().getString(R.string.aquarius),Utils.getApp().getString(R.string.pisces),
            Utils.getApp().getString(R.string.aries),Utils.getApp().getString(R.string.taurus),
            Utils.getApp().getString(R.string.gemini),Utils.getApp().getString(R.string.cancer),
            Utils.getApp().getString(R.string.leo),Utils.getApp().getString(R.string.virgo),
            Utils.getApp().getString(R.string.libra),Utils.getApp().getString(R.string.scorpio),
            Utils.getApp().getString(R.string.Sagittarius),Utils.getApp().getString(R.string.capricorn)
    };
    /**
     * 星座开始日期
     */
    public static final int[] CONSTELLATION_BOUNDARY_DAYS = {
            20, 19, 21, 21, 21, 22,
            23, 23, 23, 23, 22, 22
    };
    /**
     * 生肖名称
     */
    public static final String[] CHINESE_ZODIAC_ANIMALS = {
            "猴", "鸡", "狗", "猪", "鼠", "牛",
            "虎", "兔", "龙", "蛇", "马", "羊"
    };

    /**
     * 根据日期获取星座
     *
     * @return String
     */
    public static String getConstellation(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // An unparseable string is caught as ParseException and gives null, for example
            // "25/03/1990".
            Date date = formatter.parse(dateStr);
            calendar.setTime(date);
            String constellation = getConstellation(calendar);
            System.out.println("星座：" + constellation);
            return constellation;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 根据日期获取星座
     *
     * @return String
     */
    public static String getConstellation(Calendar calendar) {
        // Index i names the sign that starts on CONSTELLATION_BOUNDARY_DAYS[i] of month i+1, with
        // MONTH counted from 0. For March 25, month=2 and 25 is not below 21, so the index is 2.
        // For March 10 the index is 1. For January 5 the month drops to -1 and the last name,
        // index 11, is used.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < CONSTELLATION_BOUNDARY_DAYS[month]) {
            month = month - 1;
        }
        if (month >= 0) {
            return CONSTELLATION_NAMES[month];
        }
        return CONSTELLATION_NAMES[11];
    }

    /**
     * 根据日期获取生肖
     *
     * @return String
     */
    public static String getChineseZodiac(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing failure is handled as in getConstellation(String): the stack trace is
            // printed and null is returned.
            Date date = formatter.parse(dateStr);
            calendar.setTime(date);
            String constellation = getChineseZodiac(calendar);
            System.out.println("生肖：" + constellation);
            return constellation;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据日期获取生肖
     *
     * @return String
     */
    public static String getChineseZodiac(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Only the calendar year is used, without the month or day. For 2014, 2014 % 12 = 10, so
        // the animal at index 10 is returned.
        return CHINESE_ZODIAC_ANIMALS[year % 12];
    }

    /**
     * 获取年龄
     *
     * @return int
     */
    public static int getAge(Date birthDay) {
        // A null birth date gives 0.
        int age = 0;
        if (birthDay != null) {
            Calendar calendar = Calendar.getInstance();
            // Today's year, month and day are read before the same Calendar is reset to the birth
            // date. Changing this order would make both sets of values equal.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(birthDay);
            int yearBirth = calendar.get(Calendar.YEAR);
            int monthBirth = calendar.get(Calendar.MONTH) + 1;
            int dayBirth = calendar.get(Calendar.DAY_OF_MONTH);
            int yearDiff = year - yearBirth;
            // Only a positive year difference is used. One year is then taken off if this year's
            // birthday hasn't come yet. For example, with today on June 10 and a birth on August
            // 20 ten years earlier, the difference is 10 and the result is 9. A birth date later
            // in the current year gives -1.
            if (yearDiff > 0) {
                age = yearDiff;
            }
            if (month - monthBirth < 0
                    || month - monthBirth == 0 && day - dayBirth < 0) {
                age = age - 1;
            }
        }
        return age;
    }

    /**
     * 字符串日期 demo
     *
     * @param args
     */
    public static void printSamples(String[] args) {
        // Prints the sign and animal for today, then for a fixed parsed date.
        String constellation = ZodiacUtil.getConstellation(Calendar.getInstance());
        System.out.println("星座：" + constellation);
        String chineseZodiac = ZodiacUtil.getChineseZodiac(Calendar.getInstance());
        System.out.println("生肖：" + chineseZodiac);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = formatter.parse("2014-12-25");
            calendar.setTime(date);
            constellation = ZodiacUtil.getConstellation(calendar);
            System.out.println("星座：" + constellation);
            chineseZodiac = ZodiacUtil.getChineseZodiac(calendar);
            System.out.println("生肖：" + chineseZodiac);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }




    /**
     * 扩大view的点击区域
     * @param view
     * @param expand 扩大距离
     */
    public static void expandTouchArea(final View view, final int expand) {
        // The parent must be a View for the cast to work. The work is posted to the parent so the
        // hit rect is read after layout.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bound = new Rect();
                // The hit rect is in the parent's coordinates and is grown by expand on every
                // side, so (10,10,50,50) with expand 20 becomes (-10,-10,70,70).
                view.getHitRect(bound);
                bound.top -= expand;
                bound.bottom += expand;
                bound.left -= expand;
                bound.right += expand;

                TouchDelegate delegate = new TouchDelegate(bound, view );
                // A parent holds only one TouchDelegate, so each call replaces any delegate set by
                // an earlier call on a sibling.
                parent.setTouchDelegate(delegate);
            }
        });

    }
}
