/*
 * Names the weekday of a yyyy-MM-dd string by parsing it with DateFormat.stringToDate and indexing
 * WEEK_DAYS with the Calendar weekday.
 */
package com.project.shangdao360.home.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Weekday names for dates.
 */
public class DateTools {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The weekday of a yyyy-MM-dd date, e.g. "2018-03-05" gives 星期一; "" when the text is no such
     * date.
     */
    public static String dateToWeek(String datetime) {
        Date date = DateFormat.stringToDate(datetime, "yyyy-MM-dd");
        if (date == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 matches the table,
        // which starts with 星期日.
        return WEEK_DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
