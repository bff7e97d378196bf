package text;

/**
 * Starts a StringBuilder with the given text.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return newBuilder(start);
    }

    public static StringBuilder of(String start) {
        return newBuilder(start);
    }

    public static StringBuilder fromString(String start) {
        return newBuilder(start);
    }
}
