/*
 * Turns loosely typed values into ints and booleans, falling back to a default when a value is
 * null or cannot be read, and passes URL encoding to the StringUtils of app.util (not the one in
 * this package).
 */
package app.util2;

import app.util.StringUtils;

/**
 * Lenient conversions of server and settings values (strings, numbers, booleans) with a fallback.
 */
public final class ValueParser {

    private ValueParser() {
    }

    public static int toInt(Object value) {
        return toInt(value, 0);
    }

    /**
     * Numbers are cut, not rounded: 3.9 gives 3; "12.7" fails Integer.parseInt, then
     * Double.parseDouble gives 12.7, cast to 12; "abc" with default 5 gives 5.
     */
    public static int toInt(Object value, int defValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return defValue;
        }
        String s = value.toString().trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // The int cast clamps out-of-range doubles, so "1e20" gives Integer.MAX_VALUE.
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    public static boolean toBoolean(Object value, boolean defValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Non-zero after the int cut means true, so 0.5 gives intValue 0 and thus false.
            return ((Number) value).intValue() != 0;
        }
        if (value == null) {
            return defValue;
        }
        String s = value.toString().trim();
        // Only the exact strings "1" and "0" count as numbers here; "1.0" or "yes" fall through to
        // the default.
        if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
            return false;
        }
        return defValue;
    }

    public static boolean parseBoolean(Object value, boolean defValue) {
        return toBoolean(value, defValue);
    }

    public static String encodeUrl(String value) {
        return StringUtils.urlEncode(value);
    }
}
