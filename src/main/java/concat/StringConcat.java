package concat;

/**
 * Joins values into one string, e.g. join(year, "-", month) or a fragment tag from its parts.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(Object... parts) {
        return join(parts);
    }
}
