package com.dalvoto.manage.ui.activity.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Jobs 24–28: the approval centre. 张三 sends a business-trip request from his phone; 李四, his
 * leader, approves it; 王五 (HR) is copied and may inquire.
 */
public class ApprovalCentreTest extends OaTest {

    /** 张三's trip request, as his phone sends it; the form's row. */
    private JsonObject sendTrip() {
        Map<String, String> trip = new LinkedHashMap<>();
        trip.put("addr", "上海");
        trip.put("startTime", "2024-05-01");
        trip.put("endTime", "2024-05-03");
        trip.put("travelDays", "3");
        trip.put("reason", "客户拜访");
        return post("zhangsan", HttpManager.Save_FormTravel, trip).getAsJsonObject("data");
    }

    /** Job 24: the leader's pending list shows the request; a tap opens the trip's detail. */
    @Test
    public void pendingRequestOpensItsDetailByFormType() {
        sendTrip();
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        assertTrue(texts(pending).contains("出差申请-张三"));

        tapRow(list(pending.getWindow().getDecorView()), 0);
        Activity detail = next(pending);
        assertEquals(ApproveFormTravelDetial.class, detail.getClass());
        assertTrue(texts(detail).contains("上海"));
    }

    /** Job 28: from the detail the leader agrees with an opinion; the flow passes. */
    @Test
    public void leaderAgreesAndTheFlowPasses() {
        JsonObject trip = sendTrip();
        JsonObject task = StubServer.find("approvals", "applyFormID", string(trip, "id"));
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveFormTravelDetial.class)
                .putExtra("type", "1").putExtra("id", string(trip, "id")).putExtra("isSignature", "")
                .putExtra("workflowid", string(task, "insWorkFlowID")).putExtra("insnodeid", string(task, "id"))
                .putExtra("appuserid", "2");
        Activity detail = start(ApproveFormTravelDetial.class, intent);
        click(detail.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(detail);
        ((EditText) approve.findViewById(R.id.common_add_et)).setText("同意出差");
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        JsonObject done = StubServer.find("approvals", "id", string(task, "id"));
        assertEquals("1", string(done, "state"));
        assertEquals("同意出差", string(done, "appOpinion"));
        assertEquals("3", string(StubServer.find("formTravels", "id", string(trip, "id")), "applyState"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 25: the applicant's own list shows the request; its detail urges the leader, who is reminded. */
    @Test
    public void applicantUrgesAndTheLeaderIsReminded() {
        sendTrip();
        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        assertTrue(texts(mine).contains("出差申请"));
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity detail = next(mine);
        click(detail.findViewById(R.id.work_plan_feedback_btn));
        assertEquals("督办成功", ShadowToast.getTextOfLatestToast());

        signIn("lisi");
        Activity reminders = open("oa.ApproveFormAllListRemind");
        assertTrue(texts(reminders).contains("出差申请-张三"));
    }

    /** Job 26: HR's inquiry lists every flow of the company. */
    @Test
    public void inquiryListsTheCompanysFlows() {
        sendTrip();
        signIn("wangwu");
        Activity inquiry = open("oa.ApproveFormAllList");
        assertTrue(shows(inquiry, "张三"));
    }

    /** Job 27: a trip request is copied to HR, who sees it among the flows copied to them. */
    @Test
    public void copiedRequestShowsForHr() {
        sendTrip();
        signIn("wangwu");
        Activity copied = open("oa.ApproveFormSharedList");
        assertTrue(texts(copied).contains("出差申请-张三"));
    }

    /** Approving needs a person when the task is handed on: nothing is sent without one. */
    @Test
    public void transferWithoutAPersonSendsNothing() {
        JsonObject trip = sendTrip();
        JsonObject task = StubServer.find("approvals", "applyFormID", string(trip, "id"));
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveAdd.class)
                .putExtra("id", string(trip, "id")).putExtra("isSignature", "")
                .putExtra("workflowid", string(task, "insWorkFlowID")).putExtra("insnodeid", string(task, "id"))
                .putExtra("appuserid", "2");
        Activity approve = start(ApproveAdd.class, intent);
        ((RadioButton) approve.findViewById(R.id.radio_button4)).setChecked(true);
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("请选择转办人", ShadowToast.getTextOfLatestToast());
        assertEquals("0", string(StubServer.find("approvals", "id", string(task, "id")), "state"));
        assertFalse(approve.isFinishing());
    }
}
