/*
 * Formats server timestamps given in seconds as local date text, and parses pattern text back into
 * a Date. Every changeDate* call goes through format, which multiplies by 1000 for Date's
 * milliseconds and builds a fresh SimpleDateFormat with the China locale in the device's default
 * time zone. Because each call makes its own formatter, none is shared between calls or threads.
 */
package com.project.shangdao360.home.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's Unix timestamps (seconds) into local date text, and date text back into a
 * Date. Each changeDate* gives one pattern; the list screens combine them as 今天/昨天/前天 plus
 * changeDateThree, changeDateSix within the current year, changeDateFive for other years.
 */
public class DateFormat {

    private static String format(long seconds, String pattern) {
        // Seconds times 1000 gives Date's milliseconds, e.g. 1520208000 becomes 1520208000000; the
        // formatter uses the device's default zone, so one timestamp can print as different days
        // on different devices.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** yyyy-MM-dd HH:mm:ss, e.g. a client's last follow-up. */
    public static String changeDate(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd, the day; DateDiff compares these. */
    public static String changeDateTwo(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd of a timestamp the server sent as text, e.g. "1520208000"; text that is no number
     * is returned as it is.
     */
    public static String changeDateTwo(String seconds) {
        try {
            // trim accepts text padded with spaces; anything Long.parseLong rejects, such as "" or
            // "2018-03-05", falls to the catch and comes back unchanged.
            return changeDateTwo(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** HH:mm, the time of day. */
    public static String changeDateThree(long seconds) {
        return format(seconds, "HH:mm");
    }

    /** yyyy年MM月dd日 HH:mm, e.g. a sign-in record. */
    public static String changeDateFour(long seconds) {
        return format(seconds, "yyyy年MM月dd日 HH:mm");
    }

    /** yyyy-MM-dd HH:mm, day and time. */
    public static String changeDateFive(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** MM-dd HH:mm, day and time within the current year. */
    public static String changeDateSix(long seconds) {
        return format(seconds, "MM-dd HH:mm");
    }

    /**
     * Parses text in the given pattern, e.g. ("2018-03-05", "yyyy-MM-dd"); null when the text does
     * not match the pattern.
     */
    public static Date stringToDate(String str, String pattern) {
        try {
            // parse reads from the start of the text and may ignore what follows, so "2018-03-05
            // 12:00" also parses under yyyy-MM-dd; lenient parsing is left at its default.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            LogUtil.e("DateFormat", "cannot parse \"" + str + "\" as " + pattern);
            return null;
        }
    }
}
