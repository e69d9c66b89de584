/*
 * Three independent checks that a form can combine: length counted in UTF-8 bytes, a leading
 * digit, and the allowed characters. A null name has length 0, does not start with a digit, and is
 * not a valid name.
 */
package com.evratix.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * Checks on user names.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    /**
     * True when the name's length in UTF-8 bytes (a Chinese character counts 3) is within min and
     * max.
     */
    public static boolean isUsernameLength(String name, int min, int max) {
        // For example, "张三ab" counts 3 + 3 + 1 + 1 = 8 bytes.
        int length = name == null ? 0 : name.getBytes(StandardCharsets.UTF_8).length;
        return length >= min && length <= max;
    }

    /**
     * True when the name starts with a digit, which a user name must not.
     */
    public static boolean isUsernameNoNumberStart(String name) {
        return name != null && name.matches("^\\d.*");
    }

    /**
     * True when the name holds only letters, digits, underscores and Chinese characters.
     */
    public static boolean isUsername(String name) {
        return name != null && name.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$");
    }
}
