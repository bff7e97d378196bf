package util;

/**
 * Appends URL pieces (separator, name, "=") to a link being built.
 */
public final class UrlParamUtil {

    private UrlParamUtil() {
    }

    public static StringBuilder appendParam(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
