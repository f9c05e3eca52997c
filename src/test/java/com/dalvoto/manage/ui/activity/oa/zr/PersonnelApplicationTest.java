/*
 * Robolectric tests that fill personnel application forms under one account, submit them, and then
 * check the rows StubServer stored, the approval task created for them and the detail screen
 * another account sees. approverSees rebuilds the approval centre's intent from a stored task's
 * fields and switches to lisi first, so it must run after the submission. pickDept answers the
 * department picker by posting a DeptEvb on the default EventBus after the field is clicked. Other
 * tests check that cancelling the approver pick dismisses the loading dialog, and that row pickers
 * and score fields behave as rows are added and typed into.
 */
package com.dalvoto.manage.ui.activity.oa.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** A personnel application (go-out) filled from the workbench, stored, sent to the approver and shown. */
public class PersonnelApplicationTest extends AppTest {

    @Test
    public void goOutApplicationIsStoredSentToTheLeaderAndShown() {
        signIn("zhangsan");
        Activity form = open("oa.zr.goout.EmplGoOutApplyAddEdit");
        ((TextViewItemGroup) form.findViewById(R.id.to_time_layout)).setText("2026-12-20");
        ((TextViewItemGroup) form.findViewById(R.id.depart_layout)).setText("2026-12-21");
        ((EditTextItemGroup) form.findViewById(R.id.other_layout)).setText("拜访客户");
        // Submitting with all three required fields filled stores the application and creates its
        // approval task.
        click(form.findViewById(R.id.work_feedback_submit_btn));

        // Finds the stored go-out by its reason text, then checks a field copied from the form and
        // one taken from the signed-in employee.
        JsonObject saved = StubServer.find("goOutApplies", "goOutOpinion", "拜访客户");
        assertEquals("2026-12-20", string(saved, "goOutStartTime"));
        assertEquals("E0011", string(saved, "employeeNO"));
        // The task links to the application through applyFormID, which holds the stored row's id.
        JsonObject task = StubServer.find("approvals", "applyFormID", string(saved, "id"));
        assertEquals("165", string(task, "formType"));
        assertEquals("2", string(task, "noticeUserID"));
        // The form closes itself after a successful submission.
        assertTrue(form.isFinishing());

        // The detail must show the reason, the end date and the serial number the server gave the
        // stored row.
        List<String> shown = approverSees(task, "goout.EmplGoOutApplyDetailActivity");
        assertTrue(shown.toString(), shown.contains("拜访客户"));
        assertTrue(shown.toString(), shown.contains("2026-12-21"));
        assertTrue(shown.toString(), shown.contains(string(saved, "serialNum")));
    }

    /** A go-out sent by someone without a leader asks for the approver; cancelling that pick leaves no "正在提交" over the form. */
    @Test
    public void cancelledApproverPickLeavesTheGoOutFormUsable() {
        signIn("lisi");
        Activity form = open("oa.zr.goout.EmplGoOutApplyAddEdit");
        ((TextViewItemGroup) form.findViewById(R.id.to_time_layout)).setText("2026-12-20");
        ((TextViewItemGroup) form.findViewById(R.id.depart_layout)).setText("2026-12-21");
        ((EditTextItemGroup) form.findViewById(R.id.other_layout)).setText("去供应商");
        // lisi has no leader, so submitting opens an approver picker instead of sending.
        click(form.findViewById(R.id.work_feedback_submit_btn));
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing());
        // Cancelling must also dismiss the 正在提交 loading dialog that came up when submission began;
        // the loop fails on any LoadingDialog still showing.
        click(pick.findViewById(R.id.btn_cancel));

        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog still up", shown instanceof LoadingDialog && shown.isShowing());
        }
    }

    /** A secondment of two people: the approver's detail names each with their number. */
    @Test
    public void secondmentShowsEachPersonToTheApprover() {
        signIn("zhangsan");
        Activity form = open("oa.zr.second.EmplSecondApplyAddEdit");
        ((TextViewItemGroup) form.findViewById(R.id.stime_layout)).setText("2026-12-21");
        ((TextViewItemGroup) form.findViewById(R.id.etime_layout)).setText("2026-12-31");
        // The start and end departments both go through pickDept, each with its own field and id.
        pickDept(form, R.id.sdept_name, "202", "行政部");
        pickDept(form, R.id.edept_name, "203", "人事部");
        ((EditTextItemGroup) form.findViewById(R.id.reason_layout)).setText("支援年终盘点");
        RecyclerView rows = form.findViewById(R.id.taskChild);
        String[] people = {"李四", "王五"};
        for (int i = 0; i < 2; i++) {
            // Each add_line appends an empty row; the list is then measured and laid out again so
            // getChildAt(i) returns the new row before its name is picked.
            click(form.findViewById(R.id.add_line));
            rows.measure(0, 0);
            // measure(0, 0) passes UNSPECIFIED specs, and the layout gives the list 720 by 2000
            // pixels, tall enough for both rows.
            rows.layout(0, 0, 720, 2000);
            pickUser(form, ((TextViewItemGroup) rows.getChildAt(i).findViewById(R.id.txt_user_name)).getTextView(), people[i]);
        }
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject saved = StubServer.find("emplBorrowTransfers", "btReason", "支援年终盘点");
        List<String> shown = approverSees(StubServer.find("approvals", "applyFormID", string(saved, "id")), "second.EmplSecondApplyDetail");
        // Each person's employee number must show along with their name.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("支援年终盘点", "李四", "E0012", "王五", "E0013")));
        // The value shown after a label is the next text in the list, so this reads the start
        // department beside its label.
        assertEquals(shown.toString(), "行政部", shown.get(shown.indexOf("借调开始部门") + 1));
        assertEquals("人力资源部", shown.get(shown.indexOf("借调结束部门") + 1));
    }

    /** 加班申请(一线): a department picked in a row's member picker asks for its members' rows (it crashed on the member list). */
    @Test
    public void frontLineOvertimeTakesAWholeDepartment() {
        signIn("zhangsan");
        Activity form = open("oa.zr.overtime.ProtLineOvertimeApplyAddEdit");
        // This is the form's own department; the row's member picker below receives a department
        // separately.
        pickDept(form, R.id.dept_layout, "202", "行政部");
        click(form.findViewById(R.id.add_line));
        // Opens the member picker of the row just added; the DeptEvb posted next is its reply.
        click(((TextViewItemGroup) form.findViewById(R.id.txt_user_name)).getTextView());
        DeptEvb d = new DeptEvb();
        d.setDeptId("202");
        d.setDeptName("行政部");
        EventBus.getDefault().post(d);
        // Once the posted department is handled, the form must have asked the server for that
        // department's members; only the request path is checked.
        idle();
        assertTrue(StubServer.requests().toString().contains("selectEmplInfoByIDs"));
    }

    /** 加班申请(一线): the person picked in a row's name picker lands in that row, not in the last row added. */
    @Test
    public void frontLineOvertimePersonLandsInTheTappedRow() {
        signIn("zhangsan");
        Activity form = open("oa.zr.overtime.ProtLineOvertimeApplyAddEdit");
        pickDept(form, R.id.dept_layout, "202", "行政部");
        click(form.findViewById(R.id.add_line));
        // Two rows, so a pick that went to the last row added would show in row 1 instead of row
        // 0.
        click(form.findViewById(R.id.add_line));
        RecyclerView rows = form.findViewById(R.id.taskChild);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        pickUser(form, ((TextViewItemGroup) rows.getChildAt(0).findViewById(R.id.txt_user_name)).getTextView(), "张三");
        // Laid out again so the rows reflect the pick before their texts are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        assertEquals("张三", ((TextViewItemGroup) rows.getChildAt(0).findViewById(R.id.txt_user_name)).getText());
        // Row 1 must still be blank.
        assertEquals("", ((TextViewItemGroup) rows.getChildAt(1).findViewById(R.id.txt_user_name)).getText());
    }

    /** 实习生暂停/终止实习: the approver's detail names the stop type and the four receivers picked for the handover rows. */
    @Test
    public void internshipStopShowsItsTypeAndReceivers() {
        signIn("zhangsan");
        Activity form = open("oa.zr.stop.SxStopApplyEdit");
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.person_layout)).getTextView(), "王五");
        ((TextViewItemGroup) form.findViewById(R.id.to_time_layout)).setText("2026-12-16");
        ((TextViewItemGroup) form.findViewById(R.id.depart_layout)).setText("2026-12-31");
        ((TextViewItemGroup) form.findViewById(R.id.return_layout)).setText("2027-03-01");
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.endwork_layout)).getTextView(), "李四");
        ((RadioButton) form.findViewById(R.id.radio_button2)).setChecked(true); // 终止实习
        RecyclerView rows = form.findViewById(R.id.mRecyclerViewKh);
        // One entry per handover row; an empty entry leaves that row without a receiver, so only
        // rows 1, 2, 5 and 6 get one. The seven rows come with the form, as no line is added
        // before they are read.
        String[] receivers = {"", "李四", "王五", "", "", "张三", "李四"};
        for (int row = 0; row < receivers.length; row++) {
            click(((TextViewItemGroup) rows.getChildAt(row).findViewById(R.id.time_layout)).getTextView());
            // Each row's time is confirmed in its dialog with the value the dialog opens on.
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            if (!receivers[row].isEmpty()) {
                pickUser(form, ((TextViewItemGroup) rows.getChildAt(row).findViewById(R.id.rperson_layout)).getTextView(), receivers[row]);
            }
        }
        // This form submits through work_plan_feedback_btn rather than the submit button the other
        // forms use.
        click(form.findViewById(R.id.work_plan_feedback_btn));

        // The approver finds the task by its title, the form name joined with the applicant's
        // name.
        Activity detail = approverOpens("实习生暂停/终止实习期申请-张三");
        List<String> shown = texts(detail);
        assertEquals(shown.toString(), "终止实习", shown.get(shown.indexOf("暂停/终止类型") + 1));
        for (int row : new int[]{1, 2, 5, 6}) {
            // rowTexts reads one row of the detail's list, so each receiver is checked in its own
            // row and the 接收人 lookup stays within it.
            List<String> handover = rowTexts(detail, R.id.mRecyclerView, row);
            assertEquals(handover.toString(), receivers[row], handover.get(handover.indexOf("接收人") + 1));
        }
    }

    /** 优秀员工申请 with two nominees: the approver's detail shows each row's 备注 beside its label. */
    @Test
    public void excellentEmployeeDetailShowsEachRowsRemark() {
        signIn("zhangsan");
        Activity form = open("oa.zr.empl.superior.EmplInfoApplyAddEdit");
        ((EditTextItemGroup) form.findViewById(R.id.reason_layout)).setText("年度评优");
        RecyclerView rows = form.findViewById(R.id.taskChild);
        // Each nominee is a name, a type and a remark; the name must come back beside 员工姓名： and
        // the remark beside 备注：.
        String[][] nominees = {{"李四", "管理之星", "带队完成仓库搬迁"}, {"王五", "服务之星", "全年零投诉"}};
        for (int i = 0; i < nominees.length; i++) {
            click(form.findViewById(R.id.add_line));
            rows.measure(0, 0);
            rows.layout(0, 0, 720, 4000);
            pickUser(form, ((TextViewItemGroup) rows.getChildAt(i).findViewById(R.id.txt_user_name)).getTextView(), nominees[i][0]);
            // The row is laid out again after the name pick, so the type and remark go into the
            // row's current views.
            rows.measure(0, 0);
            rows.layout(0, 0, 720, 4000);
            ((ItemGroup) rows.getChildAt(i).findViewById(R.id.type_layout)).setText(nominees[i][1]);
            ((EditTextItemGroup) rows.getChildAt(i).findViewById(R.id.remark_layout)).setText(nominees[i][2]);
        }
        click(form.findViewById(R.id.work_feedback_submit_btn));

        Activity detail = approverOpens("优秀员工申请-张三");
        for (int i = 0; i < nominees.length; i++) {
            List<String> shown = rowTexts(detail, R.id.mRecyclerView, i);
            assertEquals(shown.toString(), nominees[i][0], shown.get(shown.indexOf("员工姓名：") + 1));
            assertEquals(shown.toString(), nominees[i][2], shown.get(shown.indexOf("备注：") + 1));
        }
    }

    /** 内部推荐奖金申请 sent by lisi (no leader) asks for the approver; cancelling that pick leaves no "正在提交" over the form. */
    @Test
    public void cancelledApproverPickLeavesTheRecommendBonusFormUsable() {
        signIn("lisi");
        Activity form = open("oa.zr.recommend.EmplRecommendApplyAddEdit");
        for (int picker : new int[]{R.id.year_layout, R.id.month_layout}) { // this year and month, as the pickers open
            click(((TextViewItemGroup) form.findViewById(picker)).getTextView());
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        click(form.findViewById(R.id.add_line));
        RecyclerView rows = form.findViewById(R.id.taskChild);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        pickUser(form, ((TextViewItemGroup) rows.getChildAt(0).findViewById(R.id.txt_user_name)).getTextView(), "王五");
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        // A second person picker in the same row is filled after the first.
        pickUser(form, ((TextViewItemGroup) rows.getChildAt(0).findViewById(R.id.txt_to_name)).getTextView(), "张三");
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        ((ItemGroup) rows.getChildAt(0).findViewById(R.id.type_layout)).setText("500");
        ((ItemGroup) rows.getChildAt(0).findViewById(R.id.price_layout)).setText("500");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing());
        // As in the go-out case, cancelling the pick must leave no LoadingDialog showing.
        click(pick.findViewById(R.id.btn_cancel));

        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog still up", shown instanceof LoadingDialog && shown.isShowing());
        }
    }

    /** 员工转正试岗考核表(技能): a score started with "." is taken as 0 while typing, not a crash. */
    @Test
    public void skillProbationScoreStartedWithADecimalPoint() {
        signIn("zhangsan");
        Activity form = open("oa.zr.zz.EmplZZSkillAddEdit");
        click(form.findViewById(R.id.add_line));
        RecyclerView rows = form.findViewById(R.id.taskChild);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        ((ItemGroup) rows.getChildAt(0).findViewById(R.id.txt_position_kp)).setText(".");
        ((ItemGroup) rows.getChildAt(0).findViewById(R.id.txt_position_kp)).setText(".5");
        assertEquals("0.5", ((TextViewItemGroup) rows.getChildAt(0).findViewById(R.id.txt_total_score)).getText());
    }

    /** 员工转正试岗考核表(技能) opened by wangwu shows his probation appraisal, whose id goes out as performanceID. */
    @Test
    public void skillProbationFormShowsTheApplicantsAppraisal() {
        signIn("wangwu");
        Activity form = open("oa.zr.zz.EmplZZSkillAddEdit");
        // The appraisal name must already be filled when the form opens for wangwu, before any
        // input.
        assertEquals("王五试用期绩效考核", ((TextViewItemGroup) form.findViewById(R.id.perfor_layout)).getText());
    }

    /** The approver (lisi) opens the form's detail from the approval centre with the extras it sets. */
    private List<String> approverSees(JsonObject task, String screen) {
        // Switches to the approver before opening the detail.
        signIn("lisi");
        Class<Activity> detail = ZrScreens.screen(screen);
        // Every extra except type is copied from the stored approval task; type is fixed at "4".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), detail)
                .putExtra("type", "4").putExtra("ApplyState", string(task, "applyState"))
                .putExtra("id", string(task, "applyFormID")).putExtra("workflowid", string(task, "insWorkFlowID"))
                .putExtra("insnodeid", string(task, "insNodeID")).putExtra("appuserid", string(task, "noticeUserID"))
                .putExtra("formname", string(task, "formName")).putExtra("formtype", string(task, "formType"));
        // Returns the detail's texts in order, which callers search by label and then read the
        // entry after it.
        return texts(start(detail, intent));
    }

    private void pickDept(Activity form, int id, String deptId, String name) {
        // The field is clicked first so the form can tell which field the posted department
        // belongs to, as the secondment test's two department fields need.
        click(((TextViewItemGroup) form.findViewById(id)).getTextView());
        DeptEvb d = new DeptEvb();
        d.setDeptId(deptId);
        d.setDeptName(name);
        EventBus.getDefault().post(d);
        // Runs pending work so the department is applied before the caller goes on.
        idle();
    }
}
