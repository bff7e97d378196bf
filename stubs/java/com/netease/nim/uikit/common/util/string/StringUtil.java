// Stand-in for the NetEase NIM UI kit: string helpers for chat input.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    /** The text without any whitespace (null stays null). */
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }

    /** The number of characters in the text. */
    public static int counterChars(String str) {
        return str == null ? 0 : str.length();
    }
}
