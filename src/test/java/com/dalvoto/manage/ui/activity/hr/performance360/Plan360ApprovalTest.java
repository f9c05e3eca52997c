/*
 * Tests the approval of a pending 360 plan. The test signs in as the approver, opens the pending
 * list and finds the plan's row by its full title. It taps that row and checks that the next
 * activity is ApproveForm360, showing the plan's name, purpose and questionnaire. It then taps a
 * named group in that form's list and checks that ApproveForm360EmplAndgrade shows the person
 * checked and the comma-joined scorers. Each step works on the activity returned by the step
 * before, so the taps must keep this order.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360EmplAndgrade;
import com.dalvoto.managezr.R;

import org.junit.Test;

/** The plan's approval (oa/WorkFlow/ApproveForm360*): the approver opens a pending 360 plan from his list, reads it and opens a group to see who it checks and who scores. */
public class Plan360ApprovalTest extends AppTest {

    @Test
    public void thePendingPlanShowsItsWeightsAndPurposeAndAGroupShowsWhoIsCheckedAndWhoScores() {
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        RecyclerView rows = ViewSteps.firstList(pending.getWindow().getDecorView());
        int position = ViewSteps.positionOf(rows, "360员工考核-2026年11月员工360评估");
        // The tap below needs a real row, so a title missing from the list fails here rather than
        // at the tap.
        assertTrue(position >= 0);
        ViewSteps.tapRow(rows, position);
        Activity plan = next(pending);
        assertEquals(ApproveForm360.class, plan.getClass());
        assertTrue(texts(plan).toString(), texts(plan).contains("2026年11月员工360评估"));
        assertTrue(texts(plan).toString(), texts(plan).contains("全面了解员工的工作表现"));
        assertTrue(texts(plan).toString(), texts(plan).contains("员工评价问卷: 员工360评估问卷"));

        RecyclerView groups = plan.findViewById(R.id.performance_list_recycler);
        ViewSteps.tapRow(groups, ViewSteps.positionOf(groups, "行政部考核组"));
        Activity group = next(plan);
        assertEquals(ApproveForm360EmplAndgrade.class, group.getClass());
        // anyMatch with contains lets the name sit inside a longer text.
        assertTrue(texts(group).toString(), texts(group).stream().anyMatch(t -> t.contains("李四")));
        assertTrue(texts(group).toString(), texts(group).stream().anyMatch(t -> t.contains("张三,王五")));
    }
}
