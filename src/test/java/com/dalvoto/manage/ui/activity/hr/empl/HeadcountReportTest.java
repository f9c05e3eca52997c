/*
 * Checks the headcount and turnover report screens against stub server data, often after first
 * changing that data through serverData or a direct HTTP post. Departures are recorded by saving a
 * labor turnover, and each report is then queried by typing a date range, month or year into its
 * fields and clicking its search button. Results are read either from the beans behind the rows or
 * from the text views of a summary, and the expected numbers are traced in comments from the
 * seeded employees. bySex opens the headcount screen anew on each call, so a second call sees what
 * the server holds at that point.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.manage.model.bean.hr.empl.DimissionForecastStatisticsBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.DepartTypeBean;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.DeptDepartRateInfo;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

import stubserver.StubServer;

/** Headcount and turnover reports (员工统计, 员工离职率, 离职预测, 离职类型统计). */
public class HeadcountReportTest extends EmplTest {

    /** The first tab's (性别) groups as the chart list shows them: text -> count. */
    private Map<String, String> bySex() {
        // A fresh screen on every call means counts read after a save come from a new load, not
        // from the first screen.
        Activity report = openEntry("hr.empl.EmplCountActivity");
        View pager = view(report, R.id.vp_view);
        // The group list sits inside a page of the view pager, so it is looked up from the pager
        // rather than from the activity.
        RecyclerView groups = pager.findViewById(R.id.empl_count_list_recycler);
        // A LinkedHashMap keeps the groups in list order; a text repeated in two rows would keep
        // only the last count.
        Map<String, String> out = new LinkedHashMap<>();
        for (Object row : rows(groups)) {
            out.put(((ChartData) row).getText(), ((ChartData) row).getCount());
        }
        return out;
    }

    @Test
    public void headcountBySexCountsTheStoredEmployees() throws Exception {
        signIn("wangwu");
        assertEquals("2", bySex().get("女"));

        // A new probation employee, saved as EmployeeTryAdd saves one (sex: the picker's index, 女 = "1").
        String url = server + "/DalvoToHRServer/hr_Employee/saveProbationEmployee.do";
        // The post carries the token that SPUtils holds, with an empty string when none is stored,
        // together with the name, the sex index and the department ID.
        FormBody body = new FormBody.Builder().add("token", SPUtils.getString("token", ""))
                .add("emplName", "钱十").add("sex", "1").add("departID", "206").build();
        // Try-with-resources closes the response; a code other than 200 fails the test before any
        // count is read again.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            assertEquals(200, response.code());
        }
        Map<String, String> groups = bySex();
        // Two women before the post and three after it, so the new employee was counted as 女.
        assertEquals("3", groups.get("女"));
        // Still two groups: the sex value "1" joined the 女 group instead of forming a group of its
        // own.
        assertEquals(groups.toString(), 2, groups.size());
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    @Test
    public void departuresAreCountedInTheirRange() {
        signIn("wangwu");
        serverData("task/save_LaborTurnover.do", "employeeID=14&emplState=2&operationDate=2026-12-10&remark=x"); // 赵六, on probation, leaves
        Activity rate = openEntry("hr.empl.humanmanger.EmployeeDimissionRateStatementActivity");
        // The range is typed straight into the start and end fields rather than picked.
        type(rate, R.id.start_tv, "2026-12-01");
        type(rate, R.id.end_tv, "2026-12-31");
        click(view(rate, R.id.seartch_tv));
        assertEquals("4", shown(rate, R.id.payrollsCount_tv));
        assertEquals("1", shown(rate, R.id.probationLeaveCount_tv));
        // 1 probation departure out of a payroll of 4 is 25%, so the rate agrees with the two
        // counts above it.
        assertEquals("25%", shown(rate, R.id.probationLeaveRate_tv));
        assertEquals("0", shown(rate, R.id.positiveDepartureCount_tv)); // 孙七 left on 11-30

        Activity trial = openEntry("hr.empl.humanmanger.SevenDaysPassingRateStatementActivity");
        type(trial, R.id.start_tv, "2026-12-01");
        type(trial, R.id.end_tv, "2026-12-31");
        click(view(trial, R.id.seartch_tv));
        assertEquals("1", shown(trial, R.id.tryPostNumber_tv)); // 周八, still on trial
        assertEquals("100%", shown(trial, R.id.noThroughRate_tv));

        Activity forecast = openEntry("hr.empl.humanmanger.DimissionForecastStatisticsActivity");
        type(forecast, R.id.year_tv, "2026");
        click(view(forecast, R.id.seartch_tv));
        RecyclerView departs = view(forecast, R.id.list_recycler);
        // The finance row is found by department name, since the order of the rows comes from the
        // server.
        DimissionForecastStatisticsBean.DataBean finance = (DimissionForecastStatisticsBean.DataBean) rows(departs)
                .get(rowWhere(departs, d -> ((DimissionForecastStatisticsBean.DataBean) d).getDepartName().equals("财务部")));
        assertEquals("1", finance.getLevelOfficeEmplCount()); // 孙七
        assertEquals("100", finance.getDepartDepartureRate());

        // 赵六 has no leave note yet: no nameless group among the departure types.
        Activity types = openEntry("hr.empl.report.DepartTypeStatisticsList");
        assertEquals(1, rows(view(types, R.id.empl_count_list_recycler)).size());
    }

    @Test
    public void departuresAreCountedPerDepartmentAndMonth() {
        signIn("wangwu");
        serverData("task/save_LaborTurnover.do", "employeeID=12&emplState=2&operationDate=2026-03-10&remark=x"); // 李四 (行政部) leaves
        Activity report = openEntry("hr.empl.report.DeptDepartRateStatisticsActivity");
        type(report, R.id.year_tv, "2026");
        click(view(report, R.id.seartch_tv));
        RecyclerView departs = view(report, R.id.list_recycler);
        DeptDepartRateInfo admin = (DeptDepartRateInfo) rows(departs)
                .get(rowWhere(departs, d -> ((DeptDepartRateInfo) d).getText().equals("行政部")));
        // 李四's departure in March lands in the getMarch column, and the yearly total counts it
        // once.
        assertEquals("1", admin.getMarch());
        assertEquals("1", admin.getDepartYearLeaveEmplTotal());
    }

    @Test
    public void overtimeReportSumsThePassedApplicationsOfTheMonth() {
        signIn("wangwu");
        Activity report = openEntry("hr.empl.report.EmplOverTimeStatisticsList");
        // The month is typed into the top left field before the search is clicked.
        type(report, R.id.common_double_top_left_tv, "2026-12");
        click(view(report, R.id.common_double_bottom_search_tv));
        RecyclerView people = view(report, R.id.performance_list_recycler);
        Employee zhang = (Employee) rows(people).get(0);
        assertEquals("张三", zhang.getEmployeeName());
        assertEquals("4", zhang.getTotal()); // Saturday 12-05 and Wednesday 12-09, 2 hours each
        // 4 hours of overtime less the 2 hours taken off leaves 2.
        assertEquals("2", zhang.getTotalResidueTimeLen()); // 2 hours taken off on 12-11

        // A passed application is added, and the search is clicked again so the report reloads
        // with it.
        passedOvertime("2026-12-12 09:00", "2026-12-12 12:00", "3"); // a Saturday
        click(view(report, R.id.common_double_bottom_search_tv));
        // The earlier 4 hours plus the new 3 give 7.
        assertEquals("7", ((Employee) rows(people).get(0)).getTotal());
        tapRow(people, 0);
        Activity detail = next(report);
        // 5 is the two Saturday entries, 2 and 3 hours, with the Wednesday's 2 hours left out.
        assertEquals("5", ((TextViewDetailItemGroup) view(detail, R.id.week_two_layout)).getRightView().getText().toString());
        // The detail content lists each day with its hours, written as day:hours.
        assertTrue(shown(detail, R.id.content).contains("2026-12-12:3"));
    }

    @Test
    public void departuresAreCountedByTypeAndLengthOfService() {
        signIn("wangwu");
        // The response of the save is the stored turnover, and its id ties the leave reason below
        // to it.
        JsonObject left = serverData("task/save_LaborTurnover.do", "employeeID=12&emplState=2&operationDate=2026-03-10&remark=x").getAsJsonObject(); // 李四, joined 2012
        serverData("hr_Employee/saveEmplLeaveReason.do", "id=" + string(left, "id") + "&type=1&reason=个人发展&remark=");
        serverData("task/save_LaborTurnover.do", "employeeID=14&emplState=2&operationDate=2026-12-20&remark=x"); // 赵六, joined 2026-10-08
        // For 赵六 the turnover id is looked up among the stub server's laborTurnovers by employee
        // ID instead of being read from a response.
        serverData("hr_Employee/saveEmplLeaveReason.do", "id=" + string(StubServer.find("laborTurnovers", "employeeID", "14"), "id") + "&type=1&reason=个人发展&remark=");
        Activity report = openEntry("hr.empl.report.DepartTypeStatisticsList");
        DepartTypeBean type = (DepartTypeBean) rows(view(report, R.id.empl_count_list_recycler)).get(0);
        assertEquals("主动离职", type.getLeaveTypeName());
        // 3 is 孙七, already departed, plus 李四 and 赵六.
        assertEquals("3", type.getEmployeesNumber());
        assertEquals("2", type.getMoreThreeYear()); // 孙七 and 李四
        assertEquals("0", type.getTwoToThreeYear());
        // 赵六's service, from joining to leaving, falls between one and three months.
        assertEquals("1", type.getOneToThreeMonth()); // 赵六

        tapRow(view(report, R.id.empl_count_list_recycler), 0);
        List<String> byType = texts(next(report));
        assertTrue(byType.containsAll(Arrays.asList("李四", "赵六", "孙七")));
        // Each of the three people's rows shows the type name, so it appears three times among the
        // texts.
        assertEquals(3, Collections.frequency(byType, "主动离职"));
        Activity reasons = openEntry("hr.empl.report.EmplDepartReasonStatisticsActivity");
        tapRow(view(reasons, R.id.list_recycler), 0);
        // The first reason row leads to the same three people as the type list.
        assertTrue(texts(next(reasons)).containsAll(Arrays.asList("李四", "赵六", "孙七")));
    }
}
