package com.dalvoto.manage.ui.activity.hr.train;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalvoto.manage.ui.activity.hr.PartITest;
import com.dalvoto.managezr.R;

import java.util.List;

import org.junit.Test;

/**
 * Job 108, training statistics: the sign-in statistics count who should come and who signed in,
 * list those who did, and the staff statistics count the sessions of the employee searched for.
 */
public class TrainStatisticsTest extends PartITest {

    @Test
    public void statisticsCountTheSignIns() {
        signIn("zhangsan");
        Activity sessions = open("hr.train.getSignStatisticsList");
        List<String> open = rowTexts(sessions, R.id.performance_list_recycler, 0);
        assertTrue(open.toString(), open.contains("新员工入职培训") && open.contains("2") && open.contains("0"));
        tapRow(sessions, R.id.performance_list_recycler, 1);
        Activity session = next(sessions);
        List<String> counts = texts(session);
        assertTrue(counts.toString(), counts.contains("应到: 1人") && counts.contains("已签到: 1人") && counts.contains("未签到: 0人"));
        click(session.findViewById(R.id.arrived_ll));
        List<String> signed = rowTexts(next(session), R.id.performance_list_recycler, 0);
        assertTrue(signed.toString(), signed.contains("姓名:张三") && signed.contains("2024-02-20 08:55:00"));

        Activity staff = open("hr.train.getHumanStatisticsList");
        ((EditText) staff.findViewById(R.id.common_double_bottom_key_et)).setText("张三");
        click(staff.findViewById(R.id.common_double_bottom_search_tv));
        List<String> first = rowTexts(staff, R.id.performance_list_recycler, 0);
        assertTrue(first.toString(), first.contains("培训员工: 张三") && first.contains("1"));
    }
}
