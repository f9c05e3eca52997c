/*
 * Drives the attendance-registration screens as 李四: the calendar for today, the add form with one
 * detail row for each picked employee, the day's record list, and the monthly summary with its
 * day-by-day drill-down. Validation is checked in order: no employees, then a detail row without
 * days, and no insert request may reach the stub server in that case. The summary test reads data
 * already held for June 2026.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.managezr.R;

import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

/**
 * Attendance registration: employees registered for today are counted on the calendar
 * and listed for the day; a registration without employees or without days is refused.
 */
public class AttendRegisterTest extends TrainingAttendanceTest {

    @Test
    public void registrationIsCountedAndListed() {
        signIn("lisi");
        Activity calendar = open("hr.kq.AttendRegisterCalendar");
        // Before any registration, today's calendar shows 未登记.
        assertEquals("未登记", ((TextView) calendar.findViewById(R.id.tv_nodata)).getText().toString());
        click(calendar.findViewById(R.id.right_bar_ll));
        Activity add = next(calendar);

        pickUser(add, add.findViewById(R.id.add_line), "张三", "王五");
        // Detail rows follow the picking order, so row 0 is 张三 with 1 day and row 1 is 王五 with
        // 0.5.
        days(add, 0, "1");
        days(add, 1, "0.5");
        assertRow(texts(row(add, R.id.taskChild, 1)), "员工姓名", "王五");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("登记成功", toast());
        // Returns the add screen's result to the calendar so it reloads today's count before the
        // rows are read.
        resultBack(calendar, add);

        List<String> day = rowTexts(calendar, R.id.mRecyclerView, 0);
        // Today's row counts the two people and also shows 李四, the signed-in user.
        assertTrue(day.toString(), day.contains("已登记人数：2") && day.contains("李四"));
        tapRow(calendar, R.id.mRecyclerView, 0);
        Activity records = next(calendar);
        List<String> second = rowTexts(records, R.id.performance_list_recycler, 1);
        assertTrue(second.toString(), second.contains("员工姓名:王五") && second.contains("出勤天数:0.5"));
    }

    @Test
    public void registrationNeedsEmployeesAndTheirDays() {
        signIn("lisi");
        Activity calendar = open("hr.kq.AttendRegisterCalendar");
        click(calendar.findViewById(R.id.right_bar_ll));
        Activity add = next(calendar);
        click(add.findViewById(R.id.work_feedback_submit_btn));
        // With no people the form stops at the first check; after one person is added, the message
        // names detail row 1 as missing its days.
        assertEquals("请添加登记人员", toast());

        pickUser(add, add.findViewById(R.id.add_line), "张三");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("明细(1)请输入出勤天数", toast());
        // Neither refusal may send the insert request to the stub server.
        assertFalse(StubServer.requests().toString().contains("insertDAttendRegister"));
    }

    @Test
    public void summaryAddsUpTheMonthsChosen() {
        signIn("lisi");
        Activity summary = open("hr.kq.AttendRegisterRecordListActivity");
        ((TextView) summary.findViewById(R.id.start_tv)).setText("2026-06");
        ((TextView) summary.findViewById(R.id.end_tv)).setText("2026-06");
        click(summary.findViewById(R.id.common_double_bottom_search_tv));

        List<String> zhao = rowTexts(summary, R.id.performance_list_recycler, 0);
        assertTrue(zhao.toString(), zhao.contains("员工姓名:赵六") && zhao.contains("出勤天数:1.5"));
        tapRow(summary, R.id.performance_list_recycler, 0);
        Activity days = next(summary);
        List<String> second = rowTexts(days, R.id.performance_list_recycler, 1);
        // 赵六's 1.5 days break down by date; the second day row is 2026-06-02 with 0.5.
        assertTrue(second.toString(), second.contains("2026-06-02") && second.contains("0.5"));
    }

    /**
     * Types days into the txt_days field of the detail row at index; rows are counted from 0.
     */
    private static void days(Activity add, int index, String days) {
        View row = row(add, R.id.taskChild, index);
        ((ItemGroup) row.findViewById(R.id.txt_days)).getEditText().setText(days);
    }
}
