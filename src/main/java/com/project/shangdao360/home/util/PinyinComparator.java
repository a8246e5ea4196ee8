/*
 * Compares names by their upper-cased pinyin spelling from CharacterParser.getSelling: a spelling
 * that starts with A–Z sorts before one that does not, and otherwise the two spellings compare as
 * plain strings.
 */
package com.project.shangdao360.home.util;

import java.util.Comparator;

/**
 * Orders names as an address book does: by pinyin initials A to Z, names that start with no
 * letter ("#") last.
 */
public class PinyinComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        String s1 = CharacterParser.getInstance().getSelling(o1).toUpperCase();
        String s2 = CharacterParser.getInstance().getSelling(o2).toUpperCase();
        // An empty spelling counts as not starting with a letter.
        boolean l1 = s1.length() > 0 && s1.charAt(0) >= 'A' && s1.charAt(0) <= 'Z';
        boolean l2 = s2.length() > 0 && s2.charAt(0) >= 'A' && s2.charAt(0) <= 'Z';
        if (l1 != l2) {
            return l1 ? -1 : 1;
        }
        return s1.compareTo(s2);
    }
}
