/*
 * Receives each line from OkHttp's logging interceptor and writes it to logcat under the HTTP tag
 * in chunks. Lines that look like a JSON object or array are pretty-printed first, after backslash
 * escapes are turned into real characters. log calls decodeUnicode first and then formatJson on
 * its output, and formatJson uses addIndentBlank for its tab indentation.
 */
package com.pridarix.lib.network.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        // Only a message that starts and ends with matching braces or brackets is treated as JSON;
        // headers and other lines are logged as they come.
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = formatJson(decodeUnicode(message));
        }
        message = message + "\n";

        // 分段打印，每段最多3800个字符
        int maxLogSize = 3800;
        int len = message.length();
        // Splits the message into full 3800-character pieces plus one remainder: an 8000-character
        // message gives count 2, logs 0 to 3800 and 3800 to 7600, then the final 400 characters.
        int count = len / maxLogSize;
        if (count > 0) {
            int start = 0;
            // 大于最大就循环打印
            for (int i = 0; i < count; i++) {
                int end = start + maxLogSize;
                if (start < len && end <= len) {
                    Log.d("HTTP", message.substring(start, end));
                    start = end;
                }
            }

            // 剩下的一次
            if (start >= len) {
                return;
            }
            message = message.substring(start, len);
        }
        Log.d("HTTP", message);

    }

    private String decodeUnicode(final String unicodeStr) {
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            char ch = unicodeStr.charAt(i);
            if (ch == '\\') {
                //读取了\之后，需要读取下一个
                i++;
                char nextCh = unicodeStr.charAt(i);
                if (nextCh == 'u') {
                    int code = 0;
                    int group = 4;
                    for (int j = 0; j < group; j++) {
                        i++;
                        nextCh = unicodeStr.charAt(i);
                        switch (nextCh) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                code = (code << 4) + (nextCh - '0');
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                code = (code << 4) + 10 + (nextCh - 'a');
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                code = (code << 4) + 10 + (nextCh - 'A');
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    retBuf.append((char) code);
                } else {
                    if (nextCh == 't')
                        retBuf.append('\t');
                    else if (nextCh == 'r')
                        retBuf.append('\r');
                    else if (nextCh == 'n')
                        retBuf.append('\n');
                    else if (nextCh == 'f')
                        retBuf.append('\f');
                    else {
                        retBuf.append(nextCh);
                    }
                }
            } else {
                retBuf.append(ch);
            }
        }
        return retBuf.toString();
    }
    //格式化json字符串
    private String formatJson(String requestBodyString) {
        // Indents by tracking nesting depth: each opening brace or bracket starts a new line one
        // tab deeper, each comma starts a new line at the current depth, and each closing one
        // drops a level before it is written. So {"a":[1]} spreads over five lines, with the 1 two
        // tabs deep.
        if (requestBodyString == null || "".equals(requestBodyString)) {
            return "";
        }
        // 创建一个StringBuilder对象存储处理json字符串
        StringBuilder jsonForMatStr = new StringBuilder();
        int level = 0; // 声明一个变量表示：缩进级别
        char temp_char = '\0'; // 存放上一个字符，便于检测转义的\
        for (int index = 0; index < requestBodyString.length(); index++) {
            char c = requestBodyString.charAt(index);
            switch (c) {
                case '{':
                case '[':
                    jsonForMatStr.append(c);
                    jsonForMatStr.append('\n');
                    level++;
                    addIndentBlank(jsonForMatStr, level);
                    break;
                case ',':
                    jsonForMatStr.append(c);
                    // A comma directly after a backslash is kept on the same line.
                    if (temp_char != '\\') {
                        jsonForMatStr.append('\n');
                        addIndentBlank(jsonForMatStr, level);
                    }
                    break;
                case '}':
                case ']':
                    jsonForMatStr.append('\n');
                    level--;
                    addIndentBlank(jsonForMatStr, level);
                    jsonForMatStr.append(c);
                    break;
                default:
                    jsonForMatStr.append(c);
                    break;
            }
            temp_char = c;
        }
        return jsonForMatStr.toString();
    }
    private void addIndentBlank(StringBuilder jsonForMatStr, int level) {
        for (int i = 0; i < level; i++) {
            jsonForMatStr.append('\t');
        }
    }
}
