package util;

/**
 * Joins a number (as text) with its unit, e.g. format("80", "%") gives "80%".
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(String value, String unit) {
        return (value == null ? "" : value) + (unit == null ? "" : unit);
    }
}
