package com.dalvoto.manage.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date conversions for the forms: text in a given pattern to Date/Calendar and back, spans
 * between two times, and the exam time window.
 */
public class DateUtil {

    /** Parses text in the pattern, e.g. ("2024-05-06 09:30", "yyyy-MM-dd HH:mm"); null if it does not match. */
    public static Date str2Date(String str, String format) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar str2Calendar(String str, String format) {
        Date date = str2Date(str, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String date2Str(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String date2Str(Calendar calendar, String format) {
        if (calendar == null) {
            return "";
        }
        return date2Str(calendar.getTime(), format);
    }

    /** Formats a time in milliseconds, e.g. System.currentTimeMillis() as "yyyy-MM-dd HH:mm". */
    public static String getdate(long millis, String format) {
        return date2Str(new Date(millis), format);
    }

    /** The day of the given time as "yyyy-MM-dd". */
    public static String getToDay(long millis) {
        return getdate(millis, "yyyy-MM-dd");
    }

    /** Milliseconds from start to end, both in the pattern; 0 if either does not parse. */
    public static long getCountLongs(String start, String end, String format) {
        Date startDate = str2Date(start, format);
        Date endDate = str2Date(end, format);
        if (startDate == null || endDate == null) {
            return 0;
        }
        return endDate.getTime() - startDate.getTime();
    }

    /**
     * Years from one date to a later one, to one decimal, counting whole months: 2011-02-02 to
     * 2017-03-02 is 73 months, "6.1"; a month is whole once its day of month is reached.
     */
    public static String yearCompare(Date fromDate, Date toDate) {
        Calendar from = Calendar.getInstance();
        from.setTime(fromDate);
        Calendar to = Calendar.getInstance();
        to.setTime(toDate);
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return String.format(Locale.US, "%.1f", months / 12.0);
    }

    /** Every day of the month the date falls in, from the 1st to the last, at midnight. */
    public static List<Date> getAllTheDateOftheMonth(Date date) {
        List<Date> list = new ArrayList<>();
        if (date == null) {
            return list;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int month = calendar.get(Calendar.MONTH);
        while (calendar.get(Calendar.MONTH) == month) {
            list.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** True when the time ("yyyy-MM-dd HH:mm:ss") lies within the last day, e.g. a push sent today. */
    public static boolean isAfterDay(String time) {
        Date date = str2Date(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return false;
        }
        return date.getTime() > System.currentTimeMillis() - 24L * 60 * 60 * 1000;
    }

    /**
     * Where now stands against an exam's window: 0 inside it, 1 before the start, 2 after the end,
     * 3 later than laterTime minutes after the start (too late to enter). A null start or end, or
     * a laterTime of 0, sets no limit on that side. The exam itself (an ExamInfo) is not read: the
     * callers take the dates and the minutes from it.
     */
    public static int belongTime(Object examInfo, Date now, Date start, Date end, int laterTime) {
        if (start != null && now.before(start)) {
            return 1;
        }
        if (end != null && now.after(end)) {
            return 2;
        }
        if (start != null && laterTime > 0
                && now.getTime() > start.getTime() + laterTime * 60L * 1000) {
            return 3;
        }
        return 0;
    }
}
