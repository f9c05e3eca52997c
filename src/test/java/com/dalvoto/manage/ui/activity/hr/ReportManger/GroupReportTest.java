/*
 * Checks the group HR reports as wangwu against seeded data. Each report must follow a change made
 * straight through the server API: a departure, a turnover record, an approved budget form, or a
 * new search key. Beans are read from each list's adapter data rather than from the views.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.ReportManger.BzCoubt;
import com.dalvoto.manage.model.bean.hr.ReportManger.Jtquit;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.ui.activity.hr.empl.EmplTest;
import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;

/**
 * Group HR reports — authorised posts per company, a company's departures and entries in a period, the
 * yearly budgets, and a check's scores from the performance statistics.
 */
public class GroupReportTest extends EmplTest {

    /**
     * Opens the authorised-post report afresh each call and returns the first of its two company
     * rows, so a call after a change reads reloaded values.
     */
    private BzCoubt group() {
        Activity report = openEntry("hr.ReportManger.getGroupCompanyAuthorizedStatisticList");
        RecyclerView companies = view(report, R.id.empl_count_list_recycler);
        assertEquals(2, rows(companies).size());
        return (BzCoubt) rows(companies).get(0);
    }

    @Test
    public void authorisedPostsAreListedPerCompany() {
        signIn("wangwu");
        BzCoubt group = group();
        assertEquals("大禾集团", group.getText());
        assertEquals("6", group.getAuthorCount());
        assertEquals("the company's employees in service", "5", group.getEmplCount());
        assertEquals("1", group.getVacancyCount());

        // Seeded at 6 posts with 5 in service and 1 vacant; setting employee 12 to state 2 gives 4
        // in service and 2 vacant, so vacancy is 6 minus those in service.
        serverData("hr_Employee/updateEmplState.do", "ID=12&emplState=2"); // 李四 leaves
        assertEquals("4", group().getEmplCount());
        assertEquals("2", group().getVacancyCount());
    }

    private Jtquit company() {
        // The start and end are the same month, so the counts cover December 2026 for company 101.
        Activity report = startWith("hr.ReportManger.getGroupQuitStatisticDetial", extras("ID", "101", "startTime", "2026-12", "endTime", "2026-12"));
        return (Jtquit) rows(view(report, R.id.empl_count_list_recycler)).get(0);
    }

    @Test
    public void aCompanysDeparturesAndEntriesAreCountedInThePeriod() {
        signIn("wangwu");
        Jtquit december = company();
        assertEquals("大禾集团", december.getText());
        assertEquals("4", december.getCurrentPeriodCompanyAllEmployeeCount()); // 孙七 left in November
        assertEquals("1", december.getCurrentPeriodEntryEmplAllCount()); // 周八
        assertEquals("0", december.getCurrentPeriodOperationRecordAllCount());

        // A turnover record dated inside that month raises the operation count from 0 to 1, while
        // the company's all-employee count reads 4.
        serverData("task/save_LaborTurnover.do", "employeeID=12&emplState=2&operationDate=2026-12-10&remark=x"); // 李四 leaves
        december = company();
        assertEquals("1", december.getCurrentPeriodOperationRecordAllCount());
        assertEquals("4", december.getCompanyAllEmplCount());
    }

    @Test
    public void aYearsTrainingBudgetSumsItsPassedBudgetForms() {
        signIn("wangwu");
        Activity report = openEntry("hr.ReportManger.getFormAndTrainBudgetTrainStatisticList");
        type(report, R.id.start_tv, "2025");
        type(report, R.id.end_tv, "2025");
        click(view(report, R.id.seartch_tv));
        BarChart years = view(report, R.id.barChart1);
        assertEquals(16200f, years.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

        // Approving form 10881 as lisi must add its 56000 to the seeded 16200 of the 2025 bar once
        // the search runs again on the same chart.
        serverDataAs("lisi", "workFlow/fileApprove.do", "appState=3&applyFormID=10881"); // 李四 passes the 2025 training budget
        click(view(report, R.id.seartch_tv));
        assertEquals(16200f + 56000f, years.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
    }

    @Test
    public void aCheckOfThePerformanceStatisticsOpensItsScores() {
        signIn("wangwu");
        Activity statistics = openEntry("hr.ReportManger.getPerformanceStatisticList");
        RecyclerView checks = view(statistics, R.id.performance_list_recycler);
        assertEquals("2026年第四季度绩效考核", ((PerforCheckInfo) rows(checks).get(0)).getCheckName());
        // The fourth-quarter check is first; row 1 is tapped, and its score list holds two people
        // with 张三 first at 92.
        tapRow(checks, 1);

        Activity scores = next(statistics);
        RecyclerView people = view(scores, R.id.work_share_list_recycler);
        PerforCheckInfo best = (PerforCheckInfo) rows(people).get(0);
        assertEquals("张三", best.getWaitUserName());
        assertEquals("92", best.getScore());
        assertEquals(2, rows(people).size());
    }

    @Test
    public void aClearedCheckNameListsEveryCheckAgain() {
        signIn("wangwu");
        Activity statistics = openEntry("hr.ReportManger.getPerformanceStatisticList");
        RecyclerView checks = view(statistics, R.id.performance_list_recycler);
        type(statistics, R.id.common_double_bottom_key_et, "第三季度");
        click(view(statistics, R.id.common_double_bottom_search_tv));
        assertEquals(1, rows(checks).size());
        // An empty key searched again must bring back both checks instead of keeping the one-row
        // filter.
        type(statistics, R.id.common_double_bottom_key_et, "");
        click(view(statistics, R.id.common_double_bottom_search_tv));
        assertEquals(2, rows(checks).size());
    }
}
