package com.dalvoto.manage.ui.activity.hr.performance360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.PartH;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360EmplAndgrade;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 102, the plan's approval (oa/WorkFlow/ApproveForm360*): the approver reads a 360 plan and who a group checks and who scores. */
public class Plan360ApprovalTest extends AppTest {

    @Test
    public void thePendingPlanOpensFromThePendingListWithItsWeightsAndPurpose() {
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        RecyclerView rows = PartH.firstList(pending.getWindow().getDecorView());
        int position = PartH.positionOf(rows, "360员工考核-2026年11月员工360评估");
        assertTrue(position >= 0);
        PartH.tapRow(rows, position);
        Activity plan = next(pending);
        assertEquals(ApproveForm360.class, plan.getClass());
        assertTrue(texts(plan).toString(), texts(plan).contains("2026年11月员工360评估"));
        assertTrue(texts(plan).toString(), texts(plan).contains("全面了解员工的工作表现"));
        assertTrue(StubServer.requests().stream().anyMatch(p -> p.endsWith("get360CheckGroupList.do")));
    }

    @Test
    public void aGroupOfThePlanShowsWhoIsCheckedAndWhoScores() {
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveForm360EmplAndgrade.class)
                .putExtra("id", "9611").putExtra("deptname", "行政部考核组").putExtra("checktype", "1");
        Activity group = start(ApproveForm360EmplAndgrade.class, intent);
        assertTrue(texts(group).toString(), texts(group).stream().anyMatch(t -> t.contains("李四")));
        assertTrue(texts(group).toString(), texts(group).stream().anyMatch(t -> t.contains("张三,王五")));
    }
}
