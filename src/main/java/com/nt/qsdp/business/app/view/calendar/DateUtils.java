/*
 * Month facts read from java.util.Calendar, using zero-based months.
 */
package com.nt.qsdp.business.app.view.calendar;

import java.util.Calendar;

/**
 * 日历计算，month从0开始（与java.util.Calendar一致）
 */
public class DateUtils {

    /**
     * 该月的天数
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and other fields, so only the year, month and day 1
        // count; month 1 of a leap year gives 29. Calendar is lenient, so month 12 rolls over to
        // January of the next year.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 该月1号是星期几：1为星期日，7为星期六
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
