/*
 * Pins the results of DateUtil and TimeUtil on fixed dates, parsed through two local helpers. Each
 * assertion therefore states its exact inputs and the value or code expected back.
 */
package com.dalvoto.manage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The date rules the forms rest on: work seniority (yearCompare), overtime spans, the exam window,
 * punch-time comparison and the leave range.
 */
public class DateUtilTest {

    /**
     * Parses a day-only date. The tests build their dates from this helper and minute, so these
     * patterns set the precision of every comparison.
     */
    private static Date day(String text) {
        return DateUtil.str2Date(text, "yyyy-MM-dd");
    }

    private static Date minute(String text) {
        return DateUtil.str2Date(text, "yyyy-MM-dd HH:mm");
    }

    @Test
    public void yearCompareCountsWholeMonths() {
        // 2011-02-02 to 2017-03-02 is 73 whole months; 73 / 12 ≈ 6.08, shown with one decimal as
        // 6.1.
        assertEquals("6.1", DateUtil.yearCompare(day("2011-02-02"), day("2017-03-02")));
        // One day short of the 73rd month: only 72 whole months.
        assertEquals("6.0", DateUtil.yearCompare(day("2011-02-03"), day("2017-03-02")));
        assertEquals("0.0", DateUtil.yearCompare(day("2024-05-06"), day("2024-05-06")));
        // 2020-01-31 to 2022-07-31 is 30 months, exactly 2.5 years.
        assertEquals("2.5", DateUtil.yearCompare(day("2020-01-31"), day("2022-07-31")));
    }

    @Test
    public void spansAndMonthDays() {
        // 08:00 to 10:30 the next day is 26 h 30 min, compared in milliseconds.
        assertEquals((26 * 60 + 30) * 60 * 1000L,
                DateUtil.getCountLongs("2024-05-06 08:00", "2024-05-07 10:30", "yyyy-MM-dd HH:mm"));
        // An empty start yields 0 instead of a parse failure.
        assertEquals(0, DateUtil.getCountLongs("", "2024-05-07 10:30", "yyyy-MM-dd HH:mm"));
        List<Date> february = DateUtil.getAllTheDateOftheMonth(DateUtil.str2Date("2024-02", "yyyy-MM"));
        // 2024 is a leap year, so February has 29 days, with index 0 the 1st and index 28 the
        // 29th.
        assertEquals(29, february.size());
        assertEquals("2024-02-01", DateUtil.date2Str(february.get(0), "yyyy-MM-dd"));
        assertEquals("2024-02-29", DateUtil.date2Str(february.get(28), "yyyy-MM-dd"));
    }

    @Test
    public void examWindow() {
        Date start = minute("2024-05-06 09:00");
        Date end = minute("2024-05-06 11:00");
        // Codes: 1 before the start, 0 from the start up to 15 minutes late, 3 later than that, 2
        // after the end.
        assertEquals(1, DateUtil.belongTime(null, minute("2024-05-06 08:59"), start, end, 15));
        assertEquals(0, DateUtil.belongTime(null, minute("2024-05-06 09:15"), start, end, 15));
        assertEquals(3, DateUtil.belongTime(null, minute("2024-05-06 09:16"), start, end, 15));
        assertEquals(2, DateUtil.belongTime(null, minute("2024-05-06 11:01"), start, end, 15));
        // No late limit, no end: open after the start.
        assertEquals(0, DateUtil.belongTime(null, minute("2024-05-07 10:00"), start, null, 0));
    }

    @Test
    public void punchTimesAndLeaveRange() {
        // timeCompare returns 1 when the first time is later, 2 when both are equal and 3 when it
        // is earlier.
        assertEquals(1, TimeUtil.timeCompare("2024-05-06 09:01", "2024-05-06 09:00"));
        assertEquals(2, TimeUtil.timeCompare("2024-05-06 09:00", "2024-05-06 09:00"));
        assertEquals(3, TimeUtil.timeCompare("2024-05-06 08:59", "2024-05-06 09:00"));
        // Both ends of the range count as inside; the day after the end does not.
        assertTrue(TimeUtil.belongCalendar(day("2024-05-01"), day("2024-05-01"), day("2024-05-03")));
        assertTrue(TimeUtil.belongCalendar(day("2024-05-03"), day("2024-05-01"), day("2024-05-03")));
        assertFalse(TimeUtil.belongCalendar(day("2024-05-04"), day("2024-05-01"), day("2024-05-03")));
    }
}
