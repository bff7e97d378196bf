/*
 * Static helpers that turn values into display strings: counts shortened by magnitude, URL-encoded
 * text, a value with a prefix chosen by its first letter, and a masked string that keeps a prefix
 * and stars out the rest.
 */
package app.util;

import android.text.TextUtils;

import java.net.URLEncoder;

import kotlin.collections.CollectionsKt;

/**
 * 格式相关工具类
 */
public class StringUtils {

    /**
     * 格式化数量
     */
    public static String formatCount(long count) {
        String hot = "0";
        // Zero and negative counts give "0", and counts under 10000 stay as plain digits. Larger
        // counts are divided by 1000 below one million and by 10000 from one million up, e.g.
        // 25000 passes 25.0 and 3000000 passes 300.0 to formatDecimal.
        if (count <= 0) {
            return hot;
        } else if (count >= 10000000L) {
            hot = formatDecimal(count / 10000.0, "");
        } else if (count >= 1000000L) {
            hot = formatDecimal(count / 10000.0, "");
        } else if (count >= 10000L) {
            hot = formatDecimal(count / 1000.0, "");
        } else {
            hot = String.valueOf(count);
        }
        return hot;
    }

    public static String formatCountShort(int pv) {
        String hot = "";
        if (pv < 1000) {
            hot = String.valueOf(pv);
        } else if (pv < 10000) {
            // Integer division truncates, e.g. 1500 gives "1" and 25000 gives "2". Negative values
            // stay as plain digits.
            hot = pv / 1000 + "";
        } else {
            hot = pv / 10000 + "";
        }
        return hot;
    }

    private static String formatDecimal(double d, String unit) {
        String r;
        // d % 1 == 0 separates whole values like 25.0 from ones like 12.5. After formatting, every
        // ".0" in the result is removed.
        if (d % 1 == 0) {
            r = String.format("", d, unit);
        } else {
            r = String.format("", d, unit);
        }
        return r.replace(".0", "");
    }

    /**
     * 编码
     */
    public static String urlEncode(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // Uses form encoding as UTF-8, so a space becomes '+'. On failure the input is
                // returned unchanged, as are null and empty values.
                value = URLEncoder.encode(value, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * 根据首字母添加前缀
     */
    public static String decorateInitial(String value) {
        String ls = "";
        if (TextUtils.isEmpty(value)) {
            return ls;
        }
        // The first character is lowercased before the list check, so upper- and lower-case
        // initials are treated the same.
        String startInitial = value.substring(0, 1).toLowerCase();
        if (CollectionsKt.listOf(new String[]{"", "", "", "", ""}).contains(startInitial)) {
            ls = "";
        } else {
            ls = "";
        }
        ls = ls + value;
        return ls;
    }

    /**
     * 显示前 char_num 位，其余位用*号代替
     */
    public static String maskString(String phone, int char_num) {
        String ls = "";
        if (!TextUtils.isEmpty(phone)) {
            // When the string is longer than char_num, the first char_num characters are kept and
            // each further character becomes '*', e.g. "13812345678" with 3 gives "138" followed
            // by eight stars. Otherwise nothing is kept and no star is added.
            if (phone.length() > char_num)
                ls = phone.substring(0, char_num);
            int strLen = phone.length();
            int mea = strLen;
            for (int i = char_num; i < mea; i++) {
                ls = ls + "*";
            }
            ls = ls + "";
        }
        return ls;
    }
}
