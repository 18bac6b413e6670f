package common.util;

/**
 * Text checks for the DAOs and screens. "Empty" means null or of length 0; "valid" additionally
 * rejects blank text and the literal "null".
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** True when every text is non-empty (and at least one is given). */
    public static boolean isAllNotEmpty(String... texts) {
        if (texts == null || texts.length == 0) {
            return false;
        }
        for (String text : texts) {
            if (isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allNotEmpty(String... texts) {
        return isAllNotEmpty(texts);
    }

    /** Non-blank text that is not "null". */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0 && !"null".equalsIgnoreCase(text.trim());
    }
}
