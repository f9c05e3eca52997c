package com.dalvoto.manage.ui.activity.hr.ReportManger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.ReportManger.BzCoubt;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.ui.activity.hr.empl.EmplTest;
import com.dalvoto.managezr.R;

import org.junit.Test;

/** Job 85: group HR reports — authorised posts per company, and a check's scores from the performance statistics. */
public class GroupReportTest extends EmplTest {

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

        serverData("hr_Employee/updateEmplState.do", "ID=12&emplState=2"); // 李四 leaves
        assertEquals("4", group().getEmplCount());
        assertEquals("2", group().getVacancyCount());
    }

    @Test
    public void aCheckOfThePerformanceStatisticsOpensItsScores() {
        signIn("wangwu");
        Activity statistics = openEntry("hr.ReportManger.getPerformanceStatisticList");
        RecyclerView checks = view(statistics, R.id.performance_list_recycler);
        assertEquals("2026年第四季度绩效考核", ((PerforCheckInfo) rows(checks).get(0)).getCheckName());
        tapRow(checks, 1);

        Activity scores = next(statistics);
        RecyclerView people = view(scores, R.id.work_share_list_recycler);
        PerforCheckInfo best = (PerforCheckInfo) rows(people).get(0);
        assertEquals("张三", best.getWaitUserName());
        assertEquals("92", best.getScore());
        assertEquals(2, rows(people).size());
    }
}
