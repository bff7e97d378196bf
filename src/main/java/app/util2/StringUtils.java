package app.util2;

/**
 * Null/empty checks for values that the server may send as "null".
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmptyValue(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
