/*
 * Builds an upper-case memory code by walking a name character by character, taking each
 * character's pinyin initial from CharacterParser.initialOf and otherwise keeping ASCII letters
 * and digits.
 */
package com.project.shangdao360.home.util;

/**
 * Memory codes (助记码) from names.
 */
public class PinYinUtil {

    /**
     * The pinyin initials of the Chinese characters and the letters and digits of a name, in upper
     * case: "北京商贸A店" gives "BJSMAD". Other characters are left out.
     */
    public static String converterToFirstSpell(String chines) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chines.length(); i++) {
            char c = chines.charAt(i);
            char initial = CharacterParser.initialOf(c);
            // A 0 from initialOf counts as no initial; only ASCII letters or digits are then kept,
            // so spaces, punctuation and full-width characters are dropped.
            if (initial != 0) {
                sb.append(initial);
            } else if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString().toUpperCase();
    }
}
