/*
 * Checks the sign-in and staff statistics screens, and the approver opening an annual training
 * budget, against the StubServer by reading shown texts by list row and screen. The budget test
 * finds its task in the pending list by form type 27 from the adapter's data rather than by a
 * fixed row. It then checks the class of the screen opened and the figures it shows.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.manage.ui.activity.hr.training.ApplyYearTrainbudgetDetails;
import com.dalvoto.managezr.R;

import java.util.List;

import org.junit.Test;

/**
 * Training statistics and the annual budget: the sign-in statistics count who should come and who signed in,
 * list those who did, and the staff statistics count the sessions of the employee searched for; the
 * approver opens the annual training budget waiting for him.
 */
public class TrainStatisticsTest extends TrainingAttendanceTest {

    @Test
    public void statisticsCountTheSignIns() {
        signIn("zhangsan");
        Activity sessions = open("hr.train.getSignStatisticsList");
        List<String> open = rowTexts(sessions, R.id.performance_list_recycler, 0);
        // Row 0 is the 新员工入职培训 session, with 2 and 0 among its count texts.
        assertTrue(open.toString(), open.contains("新员工入职培训") && open.contains("2") && open.contains("0"));
        tapRow(sessions, R.id.performance_list_recycler, 1);
        Activity session = next(sessions);
        List<String> counts = texts(session);
        // Row 1's session expects one trainee, has one signed in and none missing, so 1 = 1 + 0.
        assertTrue(counts.toString(), counts.contains("应到: 1人") && counts.contains("已签到: 1人") && counts.contains("未签到: 0人"));
        // Clicking arrived_ll lists those who signed in, here 张三 with the time of the sign-in.
        click(session.findViewById(R.id.arrived_ll));
        List<String> signed = rowTexts(next(session), R.id.performance_list_recycler, 0);
        assertTrue(signed.toString(), signed.contains("姓名:张三") && signed.contains("2024-02-20 08:55:00"));

        Activity staff = open("hr.train.getHumanStatisticsList");
        ((EditText) staff.findViewById(R.id.common_double_bottom_key_et)).setText("张三");
        // The typed name takes effect on the search click, and the first row is then 张三 with 1
        // session.
        click(staff.findViewById(R.id.common_double_bottom_search_tv));
        List<String> first = rowTexts(staff, R.id.performance_list_recycler, 0);
        assertTrue(first.toString(), first.contains("培训员工: 张三") && first.contains("1"));
    }

    @Test
    public void approverOpensTheAnnualTrainingBudget() {
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        RecyclerView rows = pending.findViewById(R.id.performance_list_recycler);
        List<?> tasks = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // index stays -1 when no task has form type 27, and tapRow then receives -1; when several
        // tasks match, the loop keeps the last one.
        int index = -1;
        for (int i = 0; i < tasks.size(); i++) {
            if ("27".equals(((WF_WaitApproval) tasks.get(i)).getFormType())) {
                index = i;
            }
        }
        tapRow(pending, R.id.performance_list_recycler, index);
        Activity budget = next(pending);
        // A task of form type 27 must open ApplyYearTrainbudgetDetails, which this class check
        // pins.
        assertEquals(ApplyYearTrainbudgetDetails.class, budget.getClass());
        List<String> shown = texts(budget);
        assertTrue(shown.toString(), shown.contains("2025年度培训预算") && shown.contains("240") && shown.contains("56000"));
        assertEquals("the approver's button is labelled", "审批", ((TextView) budget.findViewById(R.id.work_plan_feedback_btn)).getText().toString());
    }
}
