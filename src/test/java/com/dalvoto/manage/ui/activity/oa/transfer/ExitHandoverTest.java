/*
 * Tests the exit and handover application forms: each test fills an edit screen, submits, checks
 * the rows the stub stored, then reads the form back on a detail screen opened as the approver.
 * Handover items are rows of a RecyclerView read with getChildAt, which returns only laid-out
 * children, and the very tall screen in @Config gives room for the rows to be laid out together so
 * row indexes line up with adapter positions. pickTime is shared by all four tests to accept each
 * row's time picker as offered.
 */
package com.dalvoto.manage.ui.activity.oa.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.oa.transfer.detail.OfficeUserExitApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.transfer.detail.UserExitApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.vehicle.VehicleMeetingScreens;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** An exit and handover application goes through approval; the approver reads it. */
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class ExitHandoverTest extends VehicleMeetingScreens {

    /** Opens a handover row's time picker and takes the time it offers. */
    private void pickTime(RecyclerView rows, int row) {
        // The dialog must be fetched right after the click, since getLatestDialog returns
        // whichever dialog was shown last.
        click(((TextViewItemGroup) rows.getChildAt(row).findViewById(R.id.time_layout)).getTextView());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Taps 确定 without moving the wheels, so each row keeps the time the picker preset.
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void exitHandoverGoesToTheManagerWhoReadsIt() {
        signIn("zhangsan");
        Activity edit = open("oa.transfer.edit.UserExitEdit");
        ((TextViewItemGroup) edit.findViewById(R.id.endwork_layout)).setText("2024-06-28");
        click(edit.findViewById(R.id.work_plan_feedback_btn));
        // The reason is checked before any request goes out, which the next assertion confirms by
        // finding no addEmplExitHandover call.
        assertEquals("离职原因不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.requests().toString().contains("addEmplExitHandover"));

        ((EditTextItemGroup) edit.findViewById(R.id.reason_layout)).setText("回老家发展");
        RecyclerView rows = edit.findViewById(R.id.mRecyclerViewKh);
        // Every handover row needs a time, so the loop runs to the adapter's item count rather
        // than a fixed number.
        for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
            pickTime(rows, row);
        }
        // Only rows 2 and 3 get a receiver here; the count at the end of the test expects exactly
        // these two.
        for (int row = 2; row <= 3; row++) {
            pickUser(edit, ((TextViewItemGroup) rows.getChildAt(row).findViewById(R.id.rperson_layout)).getTextView(), "李四");
        }
        click(edit.findViewById(R.id.work_plan_feedback_btn));

        JsonObject form = StubServer.find("emplExitHandovers", "quitReason", "回老家发展");
        assertNotNull("application not stored", form);
        assertEquals("12", form.get("departHoEmplID").getAsString());
        // The approval task is matched to the application by applyFormID, and its workflow, node
        // and notice-user fields then feed the detail intent below.
        JsonObject task = StubServer.find("approvals", "applyFormID", form.get("id").getAsString());
        assertEquals("151", task.get("formType").getAsString());

        signIn("lisi");
        Activity detail = start(UserExitApplyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserExitApplyDetailActivity.class)
                        .putExtra("type", "0").putExtra("id", form.get("id").getAsString())
                        .putExtra("workflowid", task.get("insWorkFlowID").getAsString())
                        .putExtra("insnodeid", task.get("insNodeID").getAsString())
                        .putExtra("appuserid", task.get("noticeUserID").getAsString()));
        assertTrue(texts(detail).toString(), texts(detail).contains("回老家发展"));
        // The end-work date typed on the form must come back as plain text on the detail.
        assertTrue(texts(detail).contains("2024-06-28"));
        // 李四, picked on the picker for the two handover rows, is their 接单人.
        assertEquals(texts(detail).toString(), 2, java.util.Collections.frequency(texts(detail), "李四"));
    }

    /**
     * Rows filled top to bottom (备注, time, 接单人 on the picker): the detail shows each row's own 备注, and the 门禁
     * row's 接收时间 picked on the form.
     */
    @Test
    public void eachHandoverRowKeepsItsOwnRemark() {
        signIn("zhangsan");
        Activity edit = open("oa.transfer.edit.UserExitEdit");
        ((TextViewItemGroup) edit.findViewById(R.id.endwork_layout)).setText("2024-10-31");
        ((EditTextItemGroup) edit.findViewById(R.id.reason_layout)).setText("转行");
        RecyclerView rows = edit.findViewById(R.id.mRecyclerViewKh);
        // Each row is completed in full, remark, time and receiver, before moving to the next, so
        // a remark landing on the wrong row shows up on the detail.
        for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
            ((EditTextItemGroup) rows.getChildAt(row).findViewById(R.id.reamrk_layout)).setText("交接备注第" + (row + 1) + "项");
            pickTime(rows, row);
            // isShown is false when the field or any ancestor is hidden, so rows without a
            // receiver field are skipped instead of opening a picker on a hidden view.
            if (rows.getChildAt(row).findViewById(R.id.rperson_layout).isShown()) {
                pickUser(edit, ((TextViewItemGroup) rows.getChildAt(row).findViewById(R.id.rperson_layout)).getTextView(), "李四");
            }
        }
        // Reads the fourth row's time before submitting, because the picker's preset is not known
        // in advance and the detail must show this same value.
        String time = ((TextViewItemGroup) rows.getChildAt(3).findViewById(R.id.time_layout)).getText();
        click(edit.findViewById(R.id.work_plan_feedback_btn));

        Activity detail = approverOpens("人员退出交接申请-张三");
        // Row i of the detail must carry the remark typed on row i; for example row 0 shows
        // 交接备注第1项 and row 3 shows 交接备注第4项.
        for (int row = 0; row < 4; row++) {
            assertTrue(rowTexts(detail, R.id.mRecyclerView, row).toString(),
                    rowTexts(detail, R.id.mRecyclerView, row).contains("交接备注第" + (row + 1) + "项"));
        }
        List<String> shown = rowTexts(detail, R.id.mRecyclerView, 3);
        assertTrue(shown.toString(), shown.contains("1.门禁关闭"));
        // A value follows its label in text order, so indexOf plus one finds it; if the label were
        // absent, indexOf gives -1 and get(0) would compare the list's first text instead.
        assertEquals(shown.toString(), time, shown.get(shown.indexOf("接收时间") + 1));
    }

    /** 员工离职申请(办公室): on its detail 身份证号, 入职时间 and 岗位 each show their own value. */
    @Test
    public void officeExitDetailShowsIdCardAndEntryDateByTheirLabels() {
        signIn("zhangsan");
        Activity edit = open("oa.transfer.edit.OfficeUserDepartExitEdit");
        ((TextViewItemGroup) edit.findViewById(R.id.depart_layout)).setText("2024-09-30");
        pickUser(edit, ((TextViewItemGroup) edit.findViewById(R.id.endwork_layout)).getTextView(), "李四");
        ((EditTextItemGroup) edit.findViewById(R.id.reason_layout)).setText("家庭原因");
        RecyclerView rows = edit.findViewById(R.id.mRecyclerViewKh);
        for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
            pickTime(rows, row);
            if (rows.getChildAt(row).findViewById(R.id.rperson_layout).isShown()) {
                pickUser(edit, ((TextViewItemGroup) rows.getChildAt(row).findViewById(R.id.rperson_layout)).getTextView(), "李四");
            }
        }
        click(edit.findViewById(R.id.work_plan_feedback_btn));

        Activity detail = approverOpens("员工离职申请(办公室)-张三");
        List<String> shown = texts(detail);
        // None of these three values is typed in this test, so they must come from the stub's
        // employee record; the 岗位： label is matched with its full-width colon.
        assertEquals(shown.toString(), "2018-03-01", shown.get(shown.indexOf("入职时间") + 1));
        assertEquals(shown.toString(), "110101199001011234", shown.get(shown.indexOf("身份证号") + 1));
        assertEquals(shown.toString(), "行政专员", shown.get(shown.indexOf("岗位：") + 1));
    }

    /** 员工离职申请(办公室) sent with 交接 not done (否), taken back and edited: the form does not show 是. */
    @Test
    public void officeExitEditShowsTheStoredHandoverAnswer() {
        signIn("zhangsan");
        Activity edit = open("oa.transfer.edit.OfficeUserDepartExitEdit");
        ((TextViewItemGroup) edit.findViewById(R.id.depart_layout)).setText("2024-09-30");
        pickUser(edit, ((TextViewItemGroup) edit.findViewById(R.id.endwork_layout)).getTextView(), "李四");
        ((EditTextItemGroup) edit.findViewById(R.id.reason_layout)).setText("另有打算");
        RecyclerView rows = edit.findViewById(R.id.mRecyclerViewKh);
        for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
            pickTime(rows, row);
            if (rows.getChildAt(row).findViewById(R.id.rperson_layout).isShown()) {
                pickUser(edit, ((TextViewItemGroup) rows.getChildAt(row).findViewById(R.id.rperson_layout)).getTextView(), "李四");
            }
        }
        click(edit.findViewById(R.id.work_plan_feedback_btn));
        // This form type is stored in quitHandovers, and its flow row is looked up in applies
        // rather than approvals as in the other tests.
        JsonObject form = StubServer.find("quitHandovers", "quitReason", "另有打算");
        assertNotNull("application not stored", form);
        // No handover radio button is touched on the form, so the stored answer is 0.
        assertEquals("0", form.get("isLeaveCheckup").getAsString());
        JsonObject flow = StubServer.find("applies", "applyFormID", form.get("id").getAsString());

        // One intent is built here and reused later, where a copy only swaps ApplyState.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeUserExitApplyDetailActivity.class)
                .putExtra("type", "4").putExtra("ApplyState", "2").putExtra("id", form.get("id").getAsString())
                .putExtra("workflowid", flow.get("id").getAsString()).putExtra("insnodeid", flow.get("insNodeID").getAsString())
                .putExtra("appuserid", "2").putExtra("formname", "员工离职申请(办公室)").putExtra("formtype", "154");
        Activity detail = start(OfficeUserExitApplyDetailActivity.class, intent);
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("撤销");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        String state = StubServer.find("quitHandovers", "id", form.get("id").getAsString()).get("applyState").getAsString();
        assertEquals("6", state);

        // new Intent(intent) copies every extra, and putExtra replaces only ApplyState with the
        // stored value 6, so the restarted detail carries the withdrawn state before 编辑 is chosen.
        detail = start(OfficeUserExitApplyDetailActivity.class, new Intent(intent).putExtra("ApplyState", state));
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("编辑");
        Activity again = next(detail);
        // The stored 0 must select the second radio button; checking both buttons catches a form
        // that shows neither or both.
        assertFalse("交接 shows 是", ((RadioButton) again.findViewById(R.id.radio_tj_button1)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_tj_button2)).isChecked());
    }
}
