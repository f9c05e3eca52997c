package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.DepartTypeBean;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/** Job 82: headcount and turnover reports (员工统计, 离职类型统计). */
public class HeadcountReportTest extends EmplTest {

    /** The first tab's (性别) groups as the chart list shows them: text -> count. */
    private Map<String, String> bySex() {
        Activity report = openEntry("hr.empl.EmplCountActivity");
        View pager = view(report, R.id.vp_view);
        RecyclerView groups = pager.findViewById(R.id.empl_count_list_recycler);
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

        // A new probation employee, saved as EmployeeTryAdd saves one.
        String url = server + "/DalvoToHRServer/hr_Employee/saveProbationEmployee.do";
        FormBody body = new FormBody.Builder().add("token", SPUtils.getString("token", ""))
                .add("emplName", "钱十").add("sex", "2").add("sexText", "女").add("departID", "206").build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals("3", bySex().get("女"));
    }

    @Test
    public void departuresAreCountedByTypeAndLengthOfService() {
        signIn("wangwu");
        Activity report = openEntry("hr.empl.report.DepartTypeStatisticsList");
        DepartTypeBean type = (DepartTypeBean) rows(view(report, R.id.empl_count_list_recycler)).get(0);
        assertEquals("主动离职", type.getLeaveTypeName());
        assertEquals("1", type.getEmployeesNumber());
        assertEquals("1", type.getMoreThreeYear());
    }
}
