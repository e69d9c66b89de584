/*
 * Reduces a name to one index letter based only on its first character. ASCII characters are
 * upper-cased. Anything else is encoded in GB2312, and if that gives two bytes, the code is looked
 * up in the table of ranges. Characters that the table does not cover come back unchanged.
 */
package com.evratix.thinksnsplus.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * The first letter of a name's pinyin, for sorting and indexing names. Common Chinese
 * characters (GB2312 level 1, which is ordered by pinyin) give their pinyin's first letter; a
 * Latin letter gives itself in upper case; anything else gives itself.
 */
public final class Cn2Spell {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** The first GB2312 code of each initial below, and the end of level 1. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * INITIALS has one letter fewer than STARTS, so STARTS[i + 1] in the loop is always in range.
     * Range i maps to INITIALS[i].
     */
    private static final char[] INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private Cn2Spell() {
    }

    public static String getPinYinFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            // Null and empty names give the empty string, so callers never get null.
            return "";
        }
        char c = name.charAt(0);
        if (c < 0x80) {
            // Locale.ROOT keeps the result the same on every device language; under a Turkish
            // locale, 'i' would otherwise become a dotted capital. Digits and punctuation come
            // back as they are.
            return String.valueOf(c).toUpperCase(Locale.ROOT);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // Characters that GB2312 does not encode as two bytes skip the lookup and fall through to
        // returning themselves.
        if (bytes.length == 2) {
            // Joins the two bytes, high byte first, masking each with 0xFF so that negative Java
            // bytes do not spread their sign bits. A code equal to STARTS[1] lies in range 1 and
            // gives 'B'.
            int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
            for (int i = 0; i < INITIALS.length; i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    return String.valueOf(INITIALS[i]);
                }
            }
        }
        // Codes below STARTS[0] or at or above the last entry match no range and also end here.
        return String.valueOf(c);
    }
}
