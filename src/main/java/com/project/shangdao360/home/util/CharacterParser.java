/*
 * Replaces Chinese characters by the first letter of their pinyin, so names can be sorted or
 * grouped by letter. Each character is encoded in GB2312, and its two-byte code is then looked up
 * in a table of range starts. The matching range gives the letter; anything else is kept
 * unchanged.
 */
package com.project.shangdao360.home.util;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text. The common characters (GB2312 level 1, 3755 of them) are stored
 * in pinyin order in GB2312, so the code of a character tells its initial letter: 张 gives z, 李
 * gives l. Rare characters outside that block have no initial here.
 */
public class CharacterParser {
    /** First GB2312 code of each initial; the level-1 block ends at 55289. */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * One shared instance; it has no state, so sharing it between callers needs no locking.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The pinyin initial (lower case) of a Chinese character; 0 for other characters and for rare
     * ones.
     */
    static char initialOf(char c) {
        // Characters outside the main CJK block, from 0x4E00 to 0x9FA5, skip the lookup; letters,
        // digits and punctuation return 0.
        if (c < 0x4E00 || c > 0x9FA5) {
            return 0;
        }
        // A character GB2312 cannot encode becomes a single replacement byte, so the length test
        // below rejects it.
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length != 2) {
            return 0;
        }
        // The two bytes form one number; bytes 0xB0 and 0xA1 give 176 * 256 + 161 = 45217, the
        // first table entry.
        int code = (b[0] & 0xff) * 256 + (b[1] & 0xff);
        // CODES has one entry more than LETTERS, so CODES[i + 1] is the end of letter i's range; a
        // code of 49324 lands at i = 10 and returns 'l'.
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return LETTERS[i];
            }
            // A code at or past CODES[i + 1] can only get here at i = 22, which means past the
            // level-1 block: a rare character.
            if (code >= CODES[i + 1]) {
                return 0;
            }
        }
        // Codes below the first range start run through the whole loop and end here.
        return 0;
    }

    /**
     * The text with every common Chinese character replaced by its pinyin initial; other
     * characters stay as they are. "张三abc" gives "zsabc", so the first letter sorts the name.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder(chs.length());
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            char initial = initialOf(c);
            // A 0 initial means no letter was found, so the original character is kept; a null chs
            // throws at length().
            sb.append(initial != 0 ? initial : c);
        }
        return sb.toString();
    }
}
