/*
 * Turns dates into yyyy-MM-dd text by shifting the current date by days, months or years, or by
 * converting second-based timestamps. Every method ends in getTime, which formats in the device's
 * default time zone.
 */
package com.project.shangdao360.working.newOrder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 进销存界面用的日期工具，日期都是 yyyy-MM-dd 文本。
 */
public class NewUtil {

    /**
     * 今天加 days 天的日期，例如 getOldDate(-7) 是七天前。
     */
    public static String getOldDate(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return getTime(c.getTime());
    }

    public static String getTime(Date date) {
        // A new formatter is created on each call, so no formatter state is shared between
        // callers.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 第 page 页对应的月份的第一天：第1页是本月，第2页是上个月，依此类推。
     */
    public static String getFirstDate(int page) {
        Calendar c = Calendar.getInstance();
        // Moving to day 1 first means the month shift always lands on the first of a month. For
        // example, page 3 gives 1 - 3 = -2, so the result is the first day of the month two months
        // back.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1 - page);
        return getTime(c.getTime());
    }

    /**
     * 第 page 页对应的年份的第一天：第1页是今年，第2页是去年，依此类推。
     */
    public static String getLastYear(int page) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, 1);
        c.add(Calendar.YEAR, 1 - page);
        return getTime(c.getTime());
    }

    /**
     * 秒级时间戳转成 yyyy-MM-dd。
     */
    public static String DateToString(long seconds) {
        // Date takes milliseconds, so the seconds are multiplied by 1000 first.
        return getTime(new Date(seconds * 1000));
    }

    /**
     * 文本形式的秒级时间戳转成 yyyy-MM-dd；不是数字时原样返回。
     */
    public static String DateToString(String seconds) {
        try {
            // A null argument fails on trim inside the try and comes back as null, just like any
            // other text that is not a number.
            return DateToString(Long.parseLong(seconds.trim()));
        } catch (Exception e) {
            return seconds;
        }
    }
}
