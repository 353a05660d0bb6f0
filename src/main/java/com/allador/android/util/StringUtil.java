/*
 * Provides null-safe emptiness checks and trailing-space trimming for strings.
 */
package com.allador.android.util;

public class StringUtil {

    public static boolean isEmpty(String string) {
        return string == null || "".equals(string);
    }

    /**
     * Checks if the string is neither null nor empty.
     */
    public static boolean hasContent(String s) {
        return !isEmpty(s);
    }

    /**
     * Only the last character is checked and removed, so "ab  " becomes "ab "; null input throws.
     */
    public static boolean isSpaceAtEnd(String str) {
        return str.length() > 0 && Character.isSpaceChar(str.charAt(str.length() - 1));
    }

    public static String stripSpaceAtEnd(String str) {
        return isSpaceAtEnd(str) ? str.substring(0, str.length() - 1) : str;
    }
}
