/*
 * Counts whole local calendar days between two date strings written in one SimpleDateFormat
 * pattern: dateDiff parses both with a single formatter and subtracts the day numbers that
 * localDay derives from them.
 */
package com.project.shangdao360.home.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Whole days between two dates written in the same pattern.
 */
public class DateDiff {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Days from startTime to endTime, e.g. ("2018-03-04", "2018-03-05", "yyyy-MM-dd") gives 1 and
     * the reverse gives -1. Local days are counted, so a summer-time change does not shorten a
     * day. Text that does not match the pattern gives -1.
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sd = new SimpleDateFormat(format, Locale.CHINA);
        try {
            return localDay(sd.parse(endTime)) - localDay(sd.parse(startTime));
        } catch (ParseException e) {
            LogUtil.e("DateDiff", "cannot parse \"" + startTime + "\" / \"" + endTime + "\" as " + format);
            return -1;
        }
    }

    private static long localDay(Date date) {
        long t = date.getTime();
        // Adding the zone offset turns UTC millis into local wall-clock millis, so dividing by DAY
        // counts local midnights; in UTC+8 a local midnight is 16:00 UTC of the day before, and
        // the offset brings it back onto a whole day.
        return (t + TimeZone.getDefault().getOffset(t)) / DAY;
    }
}
