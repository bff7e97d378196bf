/*
 * Logging facade whose public methods do nothing: each logging call returns without effect and
 * getLevel answers -1 for any name, with ENABLED false and counter null.
 */
package app.debug;

import java.util.concurrent.atomic.AtomicInteger;

public final class TraceLog {

    private static final boolean ENABLED = false;

    private static final AtomicInteger counter = null;
    private static final int MAX_LENGTH = 127;


    private TraceLog() {
    }

    public static void debug(String tag, Object debugMessage) {
    }

    public static void info(String infoMessage) {
    }

    public static void warn(String tag, Object warningMessage,
                            Object arg1) {
    }

    public static void error(String tag, Object errorMessage, Object arg1, Object arg2) {
    }

    public static int getLevel(String eventTypeName) {
        return -1;
    }

    public static void flush() {

    }

    public static void logWithCode(String methodPrefix, int traceLevel) {
    }

    /**
     * Tags longer than 127 chars are cut to 126, e.g. a 128-char tag keeps its first 126; a null
     * tag throws NullPointerException.
     */
    private static String truncateTag(String tag) {
        return tag.length() > MAX_LENGTH ? tag.substring(0,
                MAX_LENGTH - 1) : tag;
    }

}
