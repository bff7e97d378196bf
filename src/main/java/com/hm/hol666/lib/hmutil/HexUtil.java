package com.hm.hol666.lib.hmutil;

import java.io.IOException;
import java.io.StringReader;

public class HexUtil {

    /**
     * Bit offset of each 4-bit digit in a 64-bit value, most significant first. toHexDigits starts
     * at index 16 - num, so a width of 2 uses only shifts 4 and 0.
     */
    private static final int[] SHIFTS = {60, 56, 52, 48, 44, 40, 36, 32, 28, 24, 20, 16, 12, 8, 4, 0};

    // static members
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 将单个字符转换成hex的value
     *
     * @param c 字符
     * @return hex value
     */
    private static int hexValue(char c) {
        if (c >= '0' && c <= '9')
            return c - '0';
        if (c >= 'a' && c <= 'f')
            return c - 'a' + 0xa;
        if (c >= 'A' && c <= 'F')
            return c - 'A' + 0xa;
        return -1;
    }

    /**
     * Decodes a hex string into bytes.
     *
     * @param data the hex string
     * @return the decoded bytes, or null if a character is not a hex digit
     */
    public static byte[] decodeHex(String data) {
        // length / 2 rounds down, so for odd-length input the last character is ignored. For
        // example, "abc" gives the single byte 0xab, and an empty string gives an empty array.
        byte[] bytes = new byte[data.length() / 2];
        int high;
        int low;

        for (int i = 0; i < bytes.length; i++) {
            high = hexValue(data.charAt(i * 2));
            low = hexValue(data.charAt(i * 2 + 1));

            if (high == -1 || low == -1)
                return null;

            // High digit then low digit. For example, "f0" gives (15 << 4) + 0 = 240, which is
            // stored as the byte -16.
            bytes[i] = (byte) ((high << 4) + low);
        }
        return bytes;
    }

    /**
     * 将十六进制字符串重新格式化
     *
     * @param text      十六进制字符串
     * @param chunkRows 每行的分组数
     * @param prefix    每行得前缀
     * @param lineBreak 换行符
     * @return 输出新的十六进制字符串格式
     */
    public static String formatHex(String text, int chunkRows, String prefix, String lineBreak) {
        // HexFormatter is an inner, non-static class, so an enclosing HexUtil instance is needed
        // to construct one.
        HexUtil util = new HexUtil();
        HexUtil.HexFormatter formatter = util.new HexFormatter(chunkRows, prefix, lineBreak);
        return formatter.format(text);
    }

    /**
     * 将字节数组转换成十六进制
     *
     * @param data byte数据
     * @return 输出十六进制字符串
     */
    public static String encodeHex(byte[] data) {
        HexUtil util = new HexUtil();
        HexUtil.HexFormatter formatter = util.new HexFormatter();
        return formatter.format(HexUtil.bytesToHexString(data));
    }

    /**
     * 将字节数组转换成十六进制,按指定分组数一行，自动换行
     *
     * @param data byte数据
     * @return 输出十六进制字符串
     */
    public static String encodeHexWrapped(byte[] data, int chunkRows) {
        HexUtil util = new HexUtil();
        HexUtil.HexFormatter formatter = util.new HexFormatter(chunkRows);
        return formatter.format(HexUtil.bytesToHexString(data));
    }

    /**
     * 将字节数组转换成十六进制,按指定分组数一行，打印前缀
     *
     * @param data   byte数据
     * @param prefix 前缀
     * @return 输出十六进制字符串
     */
    public static String encodeHexWithSeparator(byte[] data, int chunkRows, String prefix) {
        HexUtil util = new HexUtil();
        HexUtil.HexFormatter formatter = util.new HexFormatter(chunkRows, prefix);
        return formatter.format(HexUtil.bytesToHexString(data));
    }

    /*
     * 将单个字节转换为2位十六进制值的字符串。
     * param b 单个字节。
     * return  2位十六进制值的字符串。
     */

    public static String byteToHex(byte b) {
        // Output is always two lowercase digits. For example, (byte) -1 gives "ff" and 10 gives
        // "0a".
        return toHexDigits(((long) b) & 0xffL, 2);
    }

    /*
     * 将单个整数转换为8位十六进制值的字符串。
     * param k 单个整数。
     * return  8位十六进制值的字符串。
     */

    public static String intToHex(int k) {
        return toHexDigits(((long) k) & 0xffffffffL, 8);
    }

    /*
     * 将单个长整数转换为16位十六进制值的字符串。
     * param v 单个长整数。
     * return  16位十六进制值的字符串。
     */

    public static String longToHex(long v) {
        return toHexDigits(v, 16);
    }

    
    /**
     * Writes the lowest num hex digits of v, most significant first, zero-padded, in lowercase.
     * num must be between 1 and 16. For example, v = 0x1a with num = 4 gives "001a".
     */
    private static String toHexDigits(long v, int num) {
        StringBuilder sb = new StringBuilder(num);
        for (int i = 0; i < num; i++)
            sb.append(HEX_DIGITS[(int) ((v >> SHIFTS[(16 - num) + i]) & 0xf)]);
        return sb.toString();
    }


    
    public static String shortToHex(short s) {
        return toHexDigits(((long) s) & 0xffffL, 4);
    }



    public static String bytesToHexString(byte[] bytes) {
        return bytesRangeToHex(bytes, 0, bytes.length);
    }

    /**
     * Reads bs[off] through bs[off + length - 1] and writes two characters per byte. An
     * out-of-range slice throws ArrayIndexOutOfBoundsException.
     */
    public static String bytesRangeToHex(byte[] bs, int off, int length) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < length; k++)
            sb.append(byteToHex(bs[k + off]));
        return sb.toString();
    }
    // end static

    /*
     * Splits hex text into groups of four characters,
     * a given number of groups per line.
     */
    public class HexFormatter {
        /**
         * The default of 8 groups of 4 characters puts 32 hex characters, or 16 bytes, on each
         * line.
         */
        private int groupsPerLine = 8; // 每行的分组数

        private String prefix = "";
        
        // 行尾换行符
        private String separator = "\n";


        public HexFormatter() {
        }

        public HexFormatter(int chunkRows) {
            this(chunkRows, "", "\n");
        }

        public HexFormatter(int chunkRows, String prefix) {
            this(chunkRows, prefix, "\n");
        }

        public HexFormatter(int groupsPerLine, String prefix, String separator) {
            this.groupsPerLine = groupsPerLine;
            this.prefix = prefix;
            this.separator = separator;
        }

        /**
         * Appends up to four characters and always follows them with a space. Returns true only
         * for a full group, so a short final group ends formatting. At end of input it appends
         * nothing.
         */
        private boolean appendChunk(StringBuilder sb, StringReader r)
                throws IOException {
            char[] buf = new char[4]; // 按4个字符断句
            int read = r.read(buf);

            if (read == -1)
                return false;

            sb.append(buf, 0, read);
            sb.append(" ");

            return read == 4;
        }

        private boolean appendLine(StringBuilder sb, StringReader r)
                throws IOException {
            // 一行的内容
            StringBuilder curLine = new StringBuilder();
            // 最后还有没有字节
            boolean moreText = true;
            for (int i = 0; i < groupsPerLine; i++) {
                moreText = appendChunk(curLine, r);

                if (!moreText)
                    break;
            }
            // A line is written only if it holds text, so input that fills whole lines produces no
            // trailing prefix-only line. With the defaults, "abcdef" becomes "abcd ef \n".
            if (curLine.length() > 0) {
                sb.append(prefix);
                sb.append(curLine);
                sb.append(separator);
            }

            return moreText;
        }

        /*
         * 格式化
         */
        public String format(String text) {
            StringReader sr = new StringReader(text);
            StringBuilder sb = new StringBuilder(text.length() * 2);
            try {
                while (appendLine(sb, sr));
            } catch (IOException ioe) {
                // Cannot happen - just ignore it
            }
            return sb.toString();
        }
    }
}
