package com.dalvoto.manage.ui.activity.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.JobPromotionDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Custom and web workflows, approval through the business-detail screen,
 * title changes, leave cancellation, shift swaps, hardware requisitions and training requests.
 */
public class WorkflowFormsTest extends OaTest {

    private static Map<String, String> fields(String... kv) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            out.put(kv[i], kv[i + 1]);
        }
        return out;
    }

    /**
     * The custom workflows are listed; a tap opens the chosen form's page, which is filled in and
     * sent; the approver opens it from his pending row, its values labelled in Chinese, as on the K3 page.
     */
    @Test
    public void customWorkflowIsFilledInAndReachesTheApprover() {
        signIn("zhangsan");
        Activity list = open("oa.WorkFlow.CustomWorkFlowApplyListActivity");
        assertTrue(texts(list).contains("合同用印申请"));
        tapRow(list(list.getWindow().getDecorView()), 1);
        Activity form = next(list);
        assertTrue(texts(form).contains("合同用印申请"));
        String page = page(form.findViewById(R.id.webView_add));
        assertTrue(page, page.contains("<th>合同名称</th><td><input name=\"合同名称\""));
        assertTrue(submit(page, fields("合同名称", "仓储服务合同", "用印份数", "3", "用印事由", "续签")).contains("<th>用印份数</th><td>3</td>"));

        signIn("lisi");
        String applied = page(openPending("合同用印申请-张三").findViewById(R.id.webView_detail));
        assertTrue(applied, applied.contains("<th>申请人</th><td>张三</td>"));
        assertTrue(applied.contains("<th>合同名称</th><td>仓储服务合同</td>"));
        assertTrue(applied.contains("<th>用印事由</th><td>续签</td>"));
        String k3 = page(open("oa.WorkFlow.K3CloudActivity").findViewById(R.id.webview));
        assertTrue(k3, k3.contains("<h1>金蝶云星空 李四</h1>") && k3.contains("<th>用户</th><td>李四</td>"));
    }

    /** The page a web view loaded, fetched from its URL (the stand-in's own address). */
    private String page(android.view.View webView) {
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server));
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new custom workflow returned by the approver is corrected from 更多 → 编辑: its edit page holds the
     * stored values in the form's inputs; once the change is sent the edit page and the detail close, 我的申请 lists
     * the form once, in approval again, and the approver gets the change, its approval record keeping the return.
     */
    @Test
    public void returnedCustomWorkflowIsCorrectedAndSentAgain() {
        signIn("zhangsan");
        Activity workflows = open("oa.WorkFlow.CustomWorkFlowApplyListActivity");
        tapRow(list(workflows.getWindow().getDecorView()), 1);
        send(next(workflows), fields("合同名称", "物业服务合同", "用印份数", "2", "用印事由", "新签"));
        Activity approval = approverOpens("合同用印申请-张三");
        click(approval.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(approval);
        click(approve.findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_ll));
        ((EditText) approve.findViewById(R.id.common_add_et)).setText("份数不对");
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        ((EditText) mine.findViewById(R.id.common_double_bottom_key_et)).setText("合同用印申请");
        click(mine.findViewById(R.id.common_double_bottom_search_tv));
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity detail = next(mine);
        click(detail.findViewById(R.id.right_bar_ll));
        click(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_feedback));
        Activity edit = next(detail);
        assertTrue(page(edit.findViewById(R.id.webView_add)).contains("<th>合同名称</th><td><input name=\"合同名称\" value=\"物业服务合同\"></td>"));
        send(edit, fields("合同名称", "物业服务合同", "用印份数", "3", "用印事由", "新签"));
        assertTrue(edit.isFinishing());
        resultBack(detail, edit);
        assertTrue(detail.isFinishing());
        resultBack(mine, detail);
        RecyclerView rows = list(mine.getWindow().getDecorView());
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        assertTrue(texts(row(rows, 0)).contains("审批中"));

        Activity again = approverOpens("合同用印申请-张三");
        String applied = page(again.findViewById(R.id.webView_detail));
        assertTrue(applied, applied.contains("<th>用印份数</th><td>3</td>"));
        click(again.findViewById(R.id.work_look_evaluate_btn));
        java.util.List<String> record = texts(next(again));
        assertTrue(record.toString(), record.contains("审批意见：份数不对") && record.contains("待审批"));
    }

    /** Fills the inputs of a form screen's page and taps its 提交: the web view then loads the page it posted to. */
    private void send(Activity form, Map<String, String> inputs) {
        android.webkit.WebView web = form.findViewById(R.id.webView_add);
        String page = page(web);
        submit(page, inputs);
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, action(page));
        idle();
    }

    /** Posts a page's form with the given inputs, as the web view does on 提交; the page it answers. */
    private String submit(String page, Map<String, String> inputs) {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        inputs.forEach(body::add);
        okhttp3.Request request = new okhttp3.Request.Builder().url(action(page)).post(body.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The address a page's form posts to on 提交. */
    private String action(String page) {
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("<form method=\"post\" action=\"([^\"]*)\">").matcher(page);
        assertTrue(page, action.find() && page.contains("<button type=\"submit\">提交</button>"));
        return server + action.group(1).replace("&amp;", "&");
    }

    /** A form opened in the business-detail screen shows its fragment and is approved from it. */
    @Test
    public void businessDetailShowsTheFormAndApproves() {
        JsonObject seal = post("zhangsan", HttpManager.Save_FormSeal,
                fields("sealType", "702", "fileName", "采购合同", "fileCount", "2", "reason", "签约")).getAsJsonObject("data");
        JsonObject task = StubServer.find("approvals", "applyFormID", string(seal, "id"));
        signIn("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDetails.class)
                .putExtra("type", "1").putExtra("id", string(seal, "id")).putExtra("isSignature", "")
                .putExtra("workflowid", string(task, "insWorkFlowID")).putExtra("insnodeid", string(task, "id"))
                .putExtra("appuserid", "2").putExtra("formname", "用印申请").putExtra("formtype", "10");
        Activity detail = start(BusinessDetails.class, intent);
        assertTrue(texts(detail).contains("合同专用章"));
        click(detail.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(detail);
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("3", string(StubServer.find("formSeals", "id", string(seal, "id")), "applyState"));
    }

    /** A returned seal request, edited from the business-detail screen's menu, is changed itself. */
    @Test
    public void returnedSealEditedInBusinessDetailUpdatesTheRequest() {
        JsonObject seal = post("zhangsan", HttpManager.Save_FormSeal,
                fields("sealType", "702", "fileName", "采购合同", "fileCount", "2", "reason", "签约")).getAsJsonObject("data");
        JsonObject task = StubServer.find("approvals", "applyFormID", string(seal, "id"));
        post("lisi", HttpManager.fileApprove, fields("appState", "4", "applyFormID", string(seal, "id"),
                "insNodeID", string(task, "id"), "appOpinion", "份数不对"));
        signIn("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDetails.class)
                .putExtra("type", "4").putExtra("ApplyState", "4").putExtra("id", string(seal, "id"))
                .putExtra("workflowid", string(task, "insWorkFlowID")).putExtra("insnodeid", string(task, "id"))
                .putExtra("appuserid", "2").putExtra("formname", "用印申请").putExtra("formtype", "10");
        Activity detail = start(BusinessDetails.class, intent);
        click(detail.findViewById(R.id.right_bar_ll));
        click(withText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "编辑"));
        Activity edit = next(detail);
        ((EditText) edit.findViewById(R.id.file_count_et)).setText("3");
        click(edit.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("3", string(StubServer.find("formSeals", "id", string(seal, "id")), "fileCount"));
    }

    /** A cost claim opened in the business-detail screen while the approve-mode flag (set by the approval lists) is on shows its values. */
    @Test
    public void costClaimInBusinessDetailOpensInApproveMode() {
        signIn("lisi");
        com.dalvoto.manage.common.BaseApplication.isApproveFormCostDetailPage = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDetails.class)
                .putExtra("type", "1").putExtra("id", "4581").putExtra("isSignature", "").putExtra("workflowid", "")
                .putExtra("insnodeid", "").putExtra("appuserid", "2").putExtra("formname", "费用报销").putExtra("formtype", "8");
        Activity detail = start(BusinessDetails.class, intent);
        assertTrue(texts(detail).toString(), texts(detail).contains("BX2024001"));
        assertEquals("0", ((TextView) detail.findViewById(R.id.not_deduct_price_tv)).getText().toString());
    }

    /** A patch-card request opens in the business-detail screen from the applicant's lists (type 4 while in approval, type 6). */
    @Test
    public void patchCardOpensInBusinessDetailFromTheApplicantsLists() {
        JsonObject card = post("zhangsan", HttpManager.DpatchCard_Apply, fields("patchCardTime", "2026-11-20 09:00",
                "currentWorkDate", "2026-11-20", "reason", "忘记打卡")).getAsJsonObject("data");
        signIn("zhangsan");
        for (String[] opened : new String[][]{{"4", "2"}, {"6", ""}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDetails.class)
                    .putExtra("type", opened[0]).putExtra("ApplyState", opened[1]).putExtra("id", string(card, "id"))
                    .putExtra("workflowid", "").putExtra("insnodeid", "").putExtra("appuserid", "1").putExtra("formname", "补卡申请").putExtra("formtype", "20");
            Activity detail = start(BusinessDetails.class, intent);
            assertTrue(texts(detail).toString(), texts(detail).contains("2026-11-20 09:00"));
            assertTrue(texts(detail).toString(), texts(detail).contains("忘记打卡"));
        }
    }

    /** HR flows started on the PC side open their details from the approver's row. */
    @Test
    public void hrFlowDetailsShowTheirRecords() {
        signIn("lisi");
        Intent promotion = new Intent(RuntimeEnvironment.getApplication(), JobPromotionDetailActivity.class)
                .putExtra("type", "2").putExtra("id", "2801").putExtra("workflowid", "");
        assertTrue(texts(start(JobPromotionDetailActivity.class, promotion)).contains("人事主管"));
        assertTrue(texts(openPending("公司内部调动-张三")).contains("大禾物流"));
        assertTrue(shows(openPending("职等调整申请-张三"), "年度晋级"));
    }

    /** The PC side's wage approval and custom report open from lisi's pending rows with their data. */
    @Test
    public void pendingHrFlowsOpenFromTheApproversRow() {
        signIn("lisi");
        Activity wages = openPending("工资审批-2024年02月工资");
        assertTrue(texts(wages).contains("行政部月度工资"));
        assertTrue(texts(wages).contains("20500.00元"));
        Activity report = openPending("自定义报表-员工花名册");
        click(report.findViewById(R.id.SortField).findViewById(R.id.downInImage));
        assertTrue(texts(report).contains("姓名,部门,岗位"));
    }

    /** lisi's pending list (我审批的) searched by title; its first row tapped. */
    private Activity openPending(String title) {
        Activity pending = open("oa.ApproveFormMyWaitList");
        ((EditText) pending.findViewById(R.id.common_double_bottom_key_et)).setText(title);
        click(pending.findViewById(R.id.common_double_bottom_search_tv));
        tapRow(list(pending.getWindow().getDecorView()), 0);
        return next(pending);
    }

    /** A title change for an employee picked on the people picker (it gives the employee's id). */
    @Test
    public void professionalTitleChange() {
        signIn("zhangsan");
        Activity screen = open("oa.WorkFlow.ProfessionalChangeAddActivity");
        pickUser(screen, ((TextViewItemGroup) screen.findViewById(R.id.changeEmplName_layout)).getTextView(), "张三");
        TextViewItemGroup title = screen.findViewById(R.id.h_ProfessionalName_layout);
        title.setText("工程师");
        title.setHint("2402");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        JsonObject change = StubServer.find("professionalChanges", "emplID", "11");
        assertEquals("2401", string(change, "q_ProfessionalID"));
        assertEquals("2402", string(change, "h_ProfessionalID"));
        assertEquals("2", string(change, "applyState"));
    }

    /**
     * A returned title change is corrected from 更多 → 编辑; a volume key pressed on the edit screen
     * keeps it an edit, so the stored change is updated, not sent again as a new one, and the detail closes.
     */
    @Test
    public void returnedTitleChangeIsEditedAfterAVolumeKey() {
        professionalTitleChange();
        Activity approval = approverOpens("职称变更申请-张三");
        click(approval.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(approval);
        click(approve.findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_ll));
        ((EditText) approve.findViewById(R.id.common_add_et)).setText("缺证书");
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity detail = next(mine);
        click(detail.findViewById(R.id.right_bar_ll));
        click(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_feedback));
        Activity edit = next(detail);
        edit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        click(edit.findViewById(R.id.work_feedback_submit_btn));
        resultBack(detail, edit);

        assertTrue(detail.isFinishing());
        assertEquals(1, StubServer.rows("professionalChanges").size());
    }

    /** Cancelling a leave starts from the list of passed leaves not yet cancelled; the typed date is sent and counts as the day cancelled. */
    @Test
    public void leaveCancellationPicksAPassedLeave() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JsonObject leave = post("zhangsan", HttpManager.Save_FormLeave, fields("holidayRuleID", "401",
                "leaveTimeLen", "1", "startTime", today + " 09:00", "endTime", today + " 18:00",
                "leaveOperatType", "0", "leaveEmplID", "11", "reason", "事假", "isExchange", "0")).getAsJsonObject("data");
        JsonObject task = StubServer.find("approvals", "applyFormID", string(leave, "id"));
        post("lisi", HttpManager.fileApprove, fields("appState", "3", "applyFormID", string(leave, "id"),
                "insNodeID", string(task, "id"), "appOpinion", "同意"));

        signIn("zhangsan");
        Activity screen = open("oa.LeaveCancelSaveActivity");
        click(((TextViewItemGroup) screen.findViewById(R.id.leave_form_layout)).getTextView());
        Activity leaves = next(screen);
        tapRow(list(leaves.getWindow().getDecorView()), 0);
        click(leaves.findViewById(R.id.right_bar_ll));

        assertEquals(string(leave, "serialNum"), ((TextViewItemGroup) screen.findViewById(R.id.leave_form_layout)).getText());

        click(screen.findViewById(R.id.add_line));
        ((ItemGroup) row(screen.<RecyclerView>findViewById(R.id.voteOption), 0).findViewById(R.id.ig_duration)).getEditText().setText(today);
        assertEquals("1", ((TextViewItemGroup) screen.findViewById(R.id.leave_off_days_layout)).getText());
        ((EditTextItemGroup) screen.findViewById(R.id.leave_off_reason_layout)).setText("提前返岗");
        click(screen.findViewById(R.id.work_feedback_submit_btn));
        JsonObject cancel = StubServer.find("leaveCancels", "reason", "提前返岗");
        assertEquals(today, string(cancel, "leaveCancelDate"));
        assertEquals("1", string(cancel, "leaveCancelTimeLen"));
        assertEquals(string(leave, "id"), string(cancel, "leaveApplyID"));
    }

    /**
     * The colleague to swap a shift with is picked on 选择被换班人 for the picked employee; the days picked,
     * each one's shift shows before and after the swap, and the form sent names the colleague by employee id.
     */
    @Test
    public void shiftSwapWithAPickedColleagueIsSent() {
        signIn("zhangsan");
        Activity screen = open("oa.EmplShiftApplyAdd");
        pickUser(screen, screen.findViewById(R.id.shift_person_tv), "李四");
        click(screen.findViewById(R.id.shifted_person_tv));
        Activity colleagues = next(screen);
        RecyclerView rows = list(colleagues.getWindow().getDecorView());
        tapRow(rows, com.dalvoto.manage.ui.activity.hr.performance.ViewSteps.positionOf(rows, "王五"));
        click(colleagues.findViewById(R.id.right_bar_ll));
        for (int day : new int[]{R.id.shift_date_tv, R.id.shifted_date_tv}) {
            click(screen.findViewById(day));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        assertEquals("王五", ((TextView) screen.findViewById(R.id.shifted_person_tv)).getText().toString());
        assertEquals("晚班", ((TextView) screen.findViewById(R.id.shift_before_name_tv)).getText().toString());
        assertEquals("白班", ((TextView) screen.findViewById(R.id.shifted_before_name_tv)).getText().toString());
        assertEquals("09:00-18:00", ((TextView) screen.findViewById(R.id.shift_after_time_tv)).getText().toString());
        ((TextView) screen.findViewById(R.id.common_add_et)).setText("家中有事换班");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        JsonObject swap = StubServer.find("emplShifts", "reason", "家中有事换班");
        assertEquals("12", string(swap, "applicantEmplID"));
        assertEquals("13", string(swap, "shiftEmplID"));
        assertEquals("白班", string(swap, "applicantNewShiftsName"));
    }

    /** The day picked first, then another applicant: the shift shown before the swap is the new applicant's. */
    @Test
    public void shiftSwapShowsTheShiftOfTheApplicantPickedAfterTheDay() {
        signIn("zhangsan");
        Activity screen = open("oa.EmplShiftApplyAdd");
        click(screen.findViewById(R.id.shift_date_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        pickUser(screen, screen.findViewById(R.id.shift_person_tv), "李四");
        assertEquals("晚班", ((TextView) screen.findViewById(R.id.shift_before_name_tv)).getText().toString());
    }

    /** A hardware requisition with one item. */
    @Test
    public void hardwareRequisitionWithAnItem() {
        signIn("zhangsan");
        Activity screen = open("oa.HardwareRequisitionApplyAddActivity");
        ((TextViewItemGroup) screen.findViewById(R.id.receive_time_layout)).setText("2024-05-10");
        ((EditTextItemGroup) screen.findViewById(R.id.use_layout)).setText("机房维修");
        click(screen.findViewById(R.id.add_line));
        RecyclerView items = screen.findViewById(R.id.taskChild);
        items.measure(0, 0);
        items.layout(0, 0, 720, 1280);
        ((ItemGroup) items.getChildAt(0).findViewById(R.id.article_name_layout)).setText("螺丝刀");
        ((ItemGroup) items.getChildAt(0).findViewById(R.id.number_layout)).setText("2");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        JsonObject requisition = StubServer.find("hardwareRequisitions", "useInstructions", "机房维修");
        JsonObject item = requisition.getAsJsonArray("hardwareRequisitionChildList").get(0).getAsJsonObject();
        assertEquals("螺丝刀", string(item, "itemName"));
        assertEquals("2", string(requisition, "applyState"));
    }

    /** The special training request is a whole form: filled in and sent, its hours shown in its detail. */
    @Test
    public void specialTrainingRequestIsSentAndShowsItsHours() {
        signIn("zhangsan");
        sendTraining(open("oa.ApproveFormSpecialTrainEdit"), "2024-07-01 09:00", "2024-07-01 12:30", "线下培训", "1", 0, "300", "专项安全");

        JsonObject train = StubServer.find("trains", "remark", "专项安全");
        assertEquals("0", string(train, "trainType"));
        assertEquals("叁佰元整", string(train, "amountOfCapital"));
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        tapRow(list(pending.getWindow().getDecorView()), 0);
        assertTrue(texts(next(pending)).contains("3.5小时"));
    }

    /** A training request with its lecturer picked from the lecturer list. */
    @Test
    public void trainingRequestWithPickedLecturer() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormTrainAdd");
        TextView type = screen.findViewById(R.id.common_select_one_top_right_tv);
        type.setText("内部");
        type.setHint("1");
        sendTraining(screen, "2024-06-01 09:00", "2024-06-01 17:00", "线下", "2", 1, "800", "安全月");

        JsonObject train = StubServer.find("trains", "remark", "安全月");
        assertEquals("2312", string(train, "trainLecturerID"));
        assertEquals("钱老师", string(train, "lecturerName"));
        assertEquals("2", string(train, "applyState"));
    }

    /** A company with no training budget: a course can still be picked on the training request. */
    @Test
    public void trainingRequestWithoutABudgetOffersTheCourses() {
        signIn("zhaoliu");
        Activity screen = open("oa.ApproveFormTrainAdd");
        TextView course = screen.findViewById(R.id.common_select_three_top_right_tv);
        click(course);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("新员工入职培训", course.getText().toString());
    }

    /** Fills the training form (its time, way, the course 安全生产培训, the lecturer of the given row, cost, remark) and sends it. */
    private void sendTraining(Activity screen, String start, String end, String way, String wayId, int lecturerRow, String cost, String remark) {
        ((TextView) screen.findViewById(R.id.common_select_two_top_right_tv)).setText(start);
        ((TextView) screen.findViewById(R.id.common_select_two_bottom_right_tv)).setText(end);
        TextView wayTv = screen.findViewById(R.id.common_select_one_bottom_right_tv);
        wayTv.setText(way);
        wayTv.setHint(wayId);
        TextView course = screen.findViewById(R.id.common_select_three_top_right_tv);
        course.setText("安全生产培训");
        course.setHint("2302");
        click(screen.findViewById(R.id.common_select_three_bottom_right_tv));
        Activity lecturers = next(screen);
        click(row(list(lecturers.getWindow().getDecorView()), lecturerRow).findViewById(R.id.item_share_ll));
        click(lecturers.findViewById(R.id.right_bar_ll));
        ((TextView) screen.findViewById(R.id.traincost)).setText(cost);
        ((TextView) screen.findViewById(R.id.common_add_et)).setText(remark);
        click(screen.findViewById(R.id.work_feedback_submit_btn));
    }
}
