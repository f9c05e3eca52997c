package com.dalvoto.manage.ui.activity.hr.performance360;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360EmplAndgrade;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 102, the plan's approval (oa/WorkFlow/ApproveForm360*): the approver reads a 360 plan and who a group checks and who scores. */
public class Plan360ApprovalTest extends AppTest {

    @Test
    public void thePendingPlanShowsItsWeightsAndPurpose() {
        signIn("lisi");
        JsonObject task = StubServer.find("approvals", "formType", "24");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveForm360.class)
                .putExtra("type", "1").putExtra("title", "360员工考核审核详情")
                .putExtra("id", string(task, "applyFormID")).putExtra("workflowid", string(task, "insWorkFlowID"))
                .putExtra("insnodeid", string(task, "insNodeID")).putExtra("appuserid", string(task, "noticeUserID"));
        Activity plan = start(ApproveForm360.class, intent);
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
