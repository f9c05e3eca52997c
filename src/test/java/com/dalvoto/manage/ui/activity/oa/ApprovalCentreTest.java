/*
 * Drives the approval-centre screens against a stub server, with three users who sign in in turn.
 * Most tests first post a trip request through sendTrip and then look up the stub's rows for it,
 * such as the leader's task in approvals found by applyFormID, whose insWorkFlowID and id become
 * the workflowid and insnodeid extras of the intents that open detail and approve screens. After a
 * screen submits, the tests check the stub's rows and the latest toast instead of the screens.
 * Some business-detail tests use fixed seeded ids and send nothing. The helper fields builds
 * request bodies from key and value pairs.
 */
package com.dalvoto.manage.ui.activity.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The approval centre. 张三 sends a business-trip request from his phone; 李四, his
 * leader, approves it; 王五 (HR) is copied and may inquire.
 */
public class ApprovalCentreTest extends OaTest {

    /** 张三's trip request, as his phone sends it; the form's row. */
    private JsonObject sendTrip() {
        // The insertion order of the LinkedHashMap keeps the fields in the order they are written
        // here.
        Map<String, String> trip = new LinkedHashMap<>();
        trip.put("addr", "上海");
        trip.put("startTime", "2024-05-01");
        trip.put("endTime", "2024-05-03");
        // Three travel days matches 1 to 3 May counted inclusively.
        trip.put("travelDays", "3");
        trip.put("reason", "客户拜访");
        // Only the response's data object is returned, and callers read its id as the applyFormID
        // of the approval rows.
        return post("zhangsan", HttpManager.Save_FormTravel, trip).getAsJsonObject("data");
    }

    /** The leader's pending list shows the request; a tap opens the trip's detail. */
    @Test
    public void pendingRequestOpensItsDetailByFormType() {
        sendTrip();
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        // The pending row is titled by form name and applicant, so a request from someone else
        // would not match.
        assertTrue(texts(pending).contains("出差申请-张三"));

        // The list is found from the whole window, and the newest request is expected in the first
        // row.
        tapRow(list(pending.getWindow().getDecorView()), 0);
        Activity detail = next(pending);
        // The detail screen opened by the tap is checked by its exact class, which shows that the
        // trip form type led to the trip detail.
        assertEquals(ApproveFormTravelDetial.class, detail.getClass());
        assertTrue(texts(detail).contains("上海"));
    }

    /** From the detail the leader agrees with an opinion; the flow passes. */
    @Test
    public void leaderAgreesAndTheFlowPasses() {
        JsonObject trip = sendTrip();
        // The leader's task is the approval row whose applyFormID is the trip's id; its id and
        // insWorkFlowID identify the node and the flow to the screens.
        JsonObject task = StubServer.find("approvals", "applyFormID", string(trip, "id"));
        signIn("lisi");
        // These extras open the detail directly as the approver; the same extras, with others,
        // appear in the revoke and business-detail tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveFormTravelDetial.class)
                .putExtra("type", "1").putExtra("id", string(trip, "id")).putExtra("isSignature", "")
                .putExtra("workflowid", string(task, "insWorkFlowID")).putExtra("insnodeid", string(task, "id"))
                .putExtra("appuserid", "2");
        Activity detail = start(ApproveFormTravelDetial.class, intent);
        // On the approver's detail this button opens the approve screen; on the applicant's detail
        // the same id urges instead (see the urging test).
        click(detail.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(detail);
        ((EditText) approve.findViewById(R.id.common_add_et)).setText("同意出差");
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        JsonObject done = StubServer.find("approvals", "id", string(task, "id"));
        // The task's state and opinion are read back from the stub, so the test checks what was
        // sent and not what the screen shows.
        assertEquals("1", string(done, "state"));
        assertEquals("同意出差", string(done, "appOpinion"));
        // With one approver, the test expects the trip form itself to reach applyState 3 once this
        // task is agreed.
        assertEquals("3", string(StubServer.find("formTravels", "id", string(trip, "id")), "applyState"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }

    /** An approver corrects the opinion of a task they did; the approval record shows the new one. */
    @Test
    public void approverCorrectsTheirOpinion() {
        JsonObject trip = sendTrip();
        JsonObject task = StubServer.find("approvals", "applyFormID", string(trip, "id"));
        // The first opinion is recorded straight through the server as lisi, without screens, so
        // that the correction screen has an existing opinion to change.
        post("lisi", HttpManager.fileApprove, fields("appState", "3", "applyFormID", string(trip, "id"),
                "insNodeID", string(task, "id"), "appOpinion", "同意"));
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAppOpinionActivity.class)
                .putExtra("id", string(task, "id")).putExtra("oldAppOpinion", "同意");
        Activity edit = start(UpdateAppOpinionActivity.class, intent);
        ((EditTextItemGroup) edit.findViewById(R.id.appOpinion_layout)).setText("同意，注意控制差旅费用");
        click(edit.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("同意，注意控制差旅费用", string(StubServer.find("approvals", "id", string(task, "id")), "appOpinion"));
        // The correction screen closes itself after a successful save.
        assertTrue(edit.isFinishing());
    }

    /** A business form in the business-detail screen shows each value beside its title. */
    @Test
    public void businessDetailTitlesItsRows() {
        signIn("lisi");
        // A seeded form with fixed ids is opened, and no request is sent first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class)
                .putExtra("type", "1").putExtra("id", "3605").putExtra("isSignature", "").putExtra("workflowid", "3805")
                .putExtra("insnodeid", "3825").putExtra("appuserid", "2").putExtra("formname", "产品标准").putExtra("formtype", "68");
        java.util.List<String> shown = texts(start(com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class, intent));
        // indexOf finds the title, and its value is the next text shown; a missing title would
        // give index -1 and compare against the first text on screen instead.
        assertEquals("BZ-PC-001", shown.get(shown.indexOf("标准号") + 1));
        assertTrue(shown.contains("熔体泵转速"));
    }

    /** A product standard shows its own mould, in the business-detail screen and on the applicant's detail. */
    @Test
    public void productStandardShowsItsOwnMould() {
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class)
                .putExtra("type", "1").putExtra("id", "3605").putExtra("isSignature", "").putExtra("workflowid", "3805")
                .putExtra("insnodeid", "3825").putExtra("appuserid", "2").putExtra("formname", "产品标准").putExtra("formtype", "68");
        // This is the same seeded form as in the test above, checked by the mould row here.
        java.util.List<String> shown = texts(start(com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class, intent));
        assertEquals("PC片材模-02", shown.get(shown.indexOf("模具名称") + 1));

        signIn("zhangsan");
        // Type 4 with ApplyState 2 is the applicant's view of a form in approval, as in the revoke
        // test; it must show the same mould as the approver's screen.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), com.dalvoto.manage.ui.activity.oa.doublebond.ProductStandard_PCApplDetailActivity.class)
                .putExtra("type", "4").putExtra("ApplyState", "2").putExtra("id", "3605").putExtra("workflowid", "3805")
                .putExtra("insnodeid", "3825").putExtra("appuserid", "2").putExtra("formname", "产品标准作业描述书").putExtra("formtype", "68");
        shown = texts(start(com.dalvoto.manage.ui.activity.oa.doublebond.ProductStandard_PCApplDetailActivity.class, mine));
        assertEquals("PC片材模-02", shown.get(shown.indexOf("模具名称") + 1));
    }

    /** A recruitment demand in the business-detail screen lists each of its posts once, scrolled to its end. */
    @Test
    public void recruitmentDemandListsEachPostOnce() {
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class)
                .putExtra("type", "2").putExtra("id", "8401").putExtra("isSignature", "").putExtra("workflowid", "")
                .putExtra("insnodeid", "").putExtra("appuserid", "2").putExtra("formname", "招聘需求").putExtra("formtype", "32");
        Activity detail = start(com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class, intent);
        // Asking for row 1 makes the list reach its last post, so any load triggered by reaching
        // the end runs before the count.
        row(detail, R.id.performance_list_recycler, 1);
        // Pending main-thread work runs before the adapter's data is read.
        idle();
        RecyclerView posts = detail.findViewById(R.id.performance_list_recycler);
        // The adapter's data list is counted rather than drawn rows, so a post appended twice
        // shows as more than 2 even if it is off screen.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size());
    }

    /** A payment application (form type 54) opens in the business-detail screen with its values. */
    @Test
    public void businessDetailShowsAPaymentApplication() {
        // A payment application is sent as zhangsan, and its approval task is then found the same
        // way as for trips.
        JsonObject sent = post("zhangsan", HttpManager.paymentApprovalApplyAdd, fields("payeeUnit", "华东贸易有限公司",
                "useFunds", "设备款", "paymentPrice", "12000")).getAsJsonObject("data");
        JsonObject task = StubServer.find("approvals", "applyFormID", string(sent, "id"));
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class)
                .putExtra("type", "1").putExtra("id", string(sent, "id")).putExtra("isSignature", "").putExtra("workflowid", string(task, "insWorkFlowID"))
                .putExtra("insnodeid", string(task, "id")).putExtra("appuserid", "2").putExtra("formname", "付款申请单").putExtra("formtype", "54");
        // Form type 54 must pick the payment layout in the business-detail screen, which shows the
        // payee unit.
        java.util.List<String> shown = texts(start(com.dalvoto.manage.ui.activity.oa.business.BusinessDetails.class, intent));
        assertTrue(shown.toString(), shown.contains("华东贸易有限公司"));
    }

    /** The applicant's own list shows the request; its detail urges the leader, who is reminded. */
    @Test
    public void applicantUrgesAndTheLeaderIsReminded() {
        sendTrip();
        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        assertTrue(texts(mine).contains("出差申请"));
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity detail = next(mine);
        // The applicant's detail reuses the feedback button's id for urging, so the result is a
        // toast and no new screen.
        click(detail.findViewById(R.id.work_plan_feedback_btn));
        assertEquals("督办成功", ShadowToast.getTextOfLatestToast());

        signIn("lisi");
        // The reminder list of the signed-in leader must include the urged request, titled by form
        // and applicant.
        Activity reminders = open("oa.ApproveFormAllListRemind");
        assertTrue(texts(reminders).contains("出差申请-张三"));
    }

    /** HR's inquiry lists every flow of the company. */
    @Test
    public void inquiryListsTheCompanysFlows() {
        sendTrip();
        signIn("wangwu");
        Activity inquiry = open("oa.ApproveFormAllList");
        // The signed-in HR user sees a flow started by someone else; shows searches the screen for
        // the applicant's name.
        assertTrue(shows(inquiry, "张三"));
    }

    /** A trip request is copied to HR, who sees it among the flows copied to them. */
    @Test
    public void copiedRequestShowsForHr() {
        sendTrip();
        signIn("wangwu");
        Activity copied = open("oa.ApproveFormSharedList");
        // The copied list is titled like the leader's pending list.
        assertTrue(texts(copied).contains("出差申请-张三"));
    }

    /** The applicant takes back a request in approval: the leader's task closes and a finished flow stays. */
    @Test
    public void applicantRevokesAFlowInApproval() {
        JsonObject trip = sendTrip();
        // The revoke screen needs the flow from the applies rows: its id and insNodeID become
        // workflowid and insnodeid, unlike the approver tests, which take them from the task.
        JsonObject flow = StubServer.find("applies", "applyFormID", string(trip, "id"));
        signIn("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveFormTravelDetial.class)
                .putExtra("type", "4").putExtra("ApplyState", "2").putExtra("id", string(trip, "id"))
                .putExtra("workflowid", string(flow, "id")).putExtra("insnodeid", string(flow, "insNodeID"))
                .putExtra("appuserid", "2").putExtra("formname", "出差申请").putExtra("formtype", "5");
        Activity detail = start(ApproveFormTravelDetial.class, intent);
        // Revoking takes three steps in order: the title bar's right button opens a popup, its
        // edit button asks for confirmation, and the dialog's confirm sends the request.
        click(detail.findViewById(R.id.right_bar_ll));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // The test expects the form's applyState to become 6 and the leader's task state to become
        // 2 after revoking.
        assertEquals("6", string(StubServer.find("formTravels", "id", string(trip, "id")), "applyState"));
        assertEquals("2", string(StubServer.find("approvals", "applyFormID", string(trip, "id")), "state"));
        // A second revocation, sent straight to the server, is refused with this message, so a
        // finished flow can't be revoked twice.
        assertEquals("流程已结束，不能撤销",
                post("zhangsan", HttpManager.Revocation, fields("insworkflowID", string(flow, "id"))).get("des").getAsString());
    }

    /** A flow whose approver can't be found asks the applicant to pick one; the pick gets the task. */
    @Test
    public void applicantWithoutALeaderPicksTheApprover() {
        // lisi fills the add screen himself; with no approver found for him, submitting must lead
        // to the picker that pickApprover works.
        signIn("lisi");
        Activity screen = open("oa.ApproveFormTravelAdd");
        ((EditText) screen.findViewById(R.id.addr_et)).setText("深圳");
        ((TextView) screen.findViewById(R.id.start_time_tv)).setText("2024-06-01");
        ((TextView) screen.findViewById(R.id.end_time_tv)).setText("2024-06-02");
        ((EditText) screen.findViewById(R.id.travel_days_et)).setText("2");
        ((EditText) screen.findViewById(R.id.common_add_et)).setText("展会");
        click(screen.findViewById(R.id.work_feedback_submit_btn));
        // The pick has to follow the submit, since the picker appears only after the first send.
        pickApprover(screen, "王五");

        JsonObject trip = StubServer.find("formTravels", "addr", "深圳");
        // The new task goes to the picked person, the same noticeUserID 3 that the added-approver
        // test expects when 王五 is picked.
        assertEquals("3", string(StubServer.find("approvals", "applyFormID", string(trip, "id")), "noticeUserID"));
        assertTrue(screen.isFinishing());
    }

    /**
     * Pairs keys with the value that follows each one: fields("a", "1", "b") gives {a=1}, because
     * the loop drops a trailing key with no value; a repeated key takes the later value but keeps
     * its first position.
     */
    private static Map<String, String> fields(String... kv) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            out.put(kv[i], kv[i + 1]);
        }
        return out;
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

        // The refusal is shown as a toast, and the task's state stays 0 in the stub, so nothing
        // reached the server.
        assertEquals("请选择转办人", ShadowToast.getTextOfLatestToast());
        assertEquals("0", string(StubServer.find("approvals", "id", string(task, "id")), "state"));
        assertFalse(approve.isFinishing());
    }

    /** 加签: the approver picks the person to add on the picker; that person gets a task at this node. */
    @Test
    public void addedApproverGetsATask() {
        JsonObject trip = sendTrip();
        JsonObject task = StubServer.find("approvals", "applyFormID", string(trip, "id"));
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveAdd.class)
                .putExtra("id", string(trip, "id")).putExtra("isSignature", "")
                .putExtra("workflowid", string(task, "insWorkFlowID")).putExtra("insnodeid", string(task, "id"))
                .putExtra("appuserid", "2");
        Activity approve = start(ApproveAdd.class, intent);
        ((RadioButton) approve.findViewById(R.id.radio_button5)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the person row is laid out
        pickUser(approve, ((TextViewItemGroup) approve.findViewById(R.id.user_layout)).getTextView(), "王五");
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        // The lisi task is closed with state 1, and a new open task (state 0) for the picked
        // person is added for the same form.
        assertEquals("1", string(StubServer.find("approvals", "id", string(task, "id")), "state"));
        assertTrue(StubServer.rows("approvals").stream().anyMatch(row -> string(row, "applyFormID").equals(string(trip, "id"))
                && string(row, "state").equals("0") && string(row, "noticeUserID").equals("3")));
        assertTrue(approve.isFinishing());
    }

    /** The approval record keeps each approver's own files: the leader's file stays on his row when the next row has none. */
    @Test
    public void approvalRecordKeepsTheLeadersFileOnHisRow() throws java.io.IOException {
        sendTrip();
        // approverOpens brings the leader to the detail of the request titled here.
        Activity leaderDetail = approverOpens("出差申请-张三");
        click(leaderDetail.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(leaderDetail);
        ((RadioButton) approve.findViewById(R.id.radio_button5)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the person row is laid out
        pickUser(approve, ((TextViewItemGroup) approve.findViewById(R.id.user_layout)).getTextView(), "王五");
        // Tapping the file row starts the file picker for a result; the lines below stand in for
        // its answer.
        click(((TextViewItemGroup) approve.findViewById(R.id.file_select_layout)).getTextView());
        // The file is written into the app's own files dir so that the path handed back exists.
        java.io.File file = new java.io.File(approve.getFilesDir(), "行程说明.txt");
        java.nio.file.Files.write(file.toPath(), "行程说明".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.vincent.filepicker.filter.entity.NormalFile picked = new com.vincent.filepicker.filter.entity.NormalFile();
        picked.setName(file.getName());
        picked.setPath(file.getPath());
        // The result is delivered to the very intent the screen started, with the picked file in
        // the list extra under the key ResultPickFILE.
        shadowOf(approve).receiveResult(shadowOf(approve).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickFILE", new java.util.ArrayList<>(java.util.List.of(picked))));
        click(approve.findViewById(R.id.work_feedback_submit_btn));
        assertTrue(approve.isFinishing());

        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity detail = next(mine);
        // Row 0 of the approval record is the leader's and row 1 is the added person's, still
        // pending and with no file.
        android.view.View leader = row(detail, R.id.approval_list_recycler, 0);
        java.util.List<String> added = texts(row(detail, R.id.approval_list_recycler, 1));
        assertTrue(added.toString(), added.contains("待审批"));
        RecyclerView images = leader.findViewById(R.id.image_recycler); // the uploaded copy is named .jpg here
        RecyclerView files = leader.findViewById(R.id.item_list_recycler);
        // An adapter that was never set counts as zero, so the file is counted whether it is shown
        // as an image or as a file.
        int shown = (images.getAdapter() == null ? 0 : images.getAdapter().getItemCount())
                + (files.getAdapter() == null ? 0 : files.getAdapter().getItemCount());
        assertEquals("the leader's attachment, on his row", 1, shown);
    }
}
