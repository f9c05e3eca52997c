package com.dalvoto.manage.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current-time texts for the attendance and plan screens: today, this month, the bounds of this
 * week (Monday to Sunday), quarter and year as "yyyy-MM-dd", and comparisons of punch times in
 * "yyyy-MM-dd HH:mm".
 */
public class TimeUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** Today with its weekday, e.g. "2024年05月06日 星期一", stamped on sign-in photos. */
    public static String StringData() {
        Calendar calendar = Calendar.getInstance();
        return format(calendar, "yyyy年MM月dd日") + " 星期" + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The current time as "yyyy-MM-dd HH:mm", moved by the given number of days. */
    public static String getNetTime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar, MINUTE);
    }

    public static String getCurrentYearDay() {
        return format(Calendar.getInstance(), DAY);
    }

    public static String getcurrentYearMonth() {
        return format(Calendar.getInstance(), "yyyy-MM");
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm" times: 1 when the first is later, 2 when they are equal, 3
     * when the first is earlier; 0 when either does not parse.
     */
    public static int timeCompare(String first, String second) {
        Date a = DateUtil.str2Date(first, MINUTE);
        Date b = DateUtil.str2Date(second, MINUTE);
        if (a == null || b == null) {
            return 0;
        }
        int result = a.compareTo(b);
        return result > 0 ? 1 : result == 0 ? 2 : 3;
    }

    /** True when time lies between begin and end, both ends included. */
    public static boolean belongCalendar(Date time, Date begin, Date end) {
        return !time.before(begin) && !time.after(end);
    }

    public static String getThisWeekStart() {
        Calendar calendar = Calendar.getInstance();
        // Monday is day 2 of Calendar's week; a Sunday belongs to the week that started six days before.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return format(calendar, DAY);
    }

    public static String getThisWeekEnd() {
        Calendar calendar = Calendar.getInstance();
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, 6 - offset);
        return format(calendar, DAY);
    }

    public static String getThisMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar, DAY);
    }

    public static String getThisMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar, DAY);
    }

    public static String getThisQuarterStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        return format(calendar, DAY);
    }

    public static String getThisQuarterEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3 + 2);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar, DAY);
    }

    public static String getThisYearStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return format(calendar, DAY);
    }

    public static String getThisYearEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return format(calendar, DAY);
    }
}
