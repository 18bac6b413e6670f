package common.util;

import java.nio.charset.Charset;

/**
 * Initial letters of names for A-Z indexes and sorting. A common Chinese character (GB2312 level 1,
 * whose 3755 characters are ordered by pinyin) gives the first letter of its pinyin, found from its
 * GB2312 code; a Latin letter gives itself upper-cased; anything else gives '#'.
 */
public class PinyinUtils {

    /** GB2312 code of the first level-1 character of each initial, and the end of level 1. */
    private static final int[] BOUNDARIES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");

    private PinyinUtils() {
    }

    /** The initials of every character of {@code text}, e.g. "张三" -> "ZS", "Amy" -> "AMY". */
    public static String getPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        StringBuilder initials = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            initials.append(initialOf(text.charAt(i)));
        }
        return initials.toString();
    }

    public static String toPinyin(String text) {
        return getPinyin(text);
    }

    private static char initialOf(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return '#';
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return LETTERS[i];
            }
        }
        return '#';
    }
}
