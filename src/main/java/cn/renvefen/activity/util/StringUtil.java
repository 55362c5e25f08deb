package cn.renvefen.activity.util;

/**
 * 字符串工具类.
 * 
 */
public final class StringUtil {

    /**
     * Check a string is blank.
     * 
     * @param str
     *            An input string
     * @return return true if the string is blank.
     */
    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }

        // Whitespace follows Character.isWhitespace, so " \t" is blank, but a string of only
        // non-breaking spaces is not.
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
