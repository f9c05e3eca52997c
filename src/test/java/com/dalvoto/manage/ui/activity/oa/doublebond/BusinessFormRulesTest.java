/*
 * Robolectric tests that use the form screens as a user would, then check the stub server's tables
 * rather than the screens alone. Each test signs in, opens a screen, fills or clicks views by id
 * and reads rows back with StubServer.find or rows. The return-and-resend tests build a detail
 * screen's extras by hand and reach the edit screen through the detail's menu. They rely on the
 * base class setting BaseApplication.isEditData to false before each test, so that only the menu's
 * edit button puts the form in edit mode.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.activity.oa.weikang.CostReimburseAdd_WK_Activity;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The rules the business forms rest on: required fields, and a returned form edited and sent again. */
public class BusinessFormRulesTest extends BusinessFormTest {

    /**
     * Each form is sent with its first required field empty, and the toast must name that field.
     * The tables are checked last, so a form that shows the toast but still posts fails the test.
     */
    @Test
    public void formsWithoutTheirRequiredFieldSayWhichAndSendNothing() {
        signIn("zhangsan");
        InvoiceCountersignApproveActivity invoice = open("oa.doublebond.InvoiceCountersignApproveActivity");
        click(invoice.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("单位名称不能为空", latestToast());

        // The unit name is filled before sending, so the payment form's check gets past it and the
        // expected toast names the payment amount instead.
        PaymentApproveActivity payment = open("oa.doublebond.PaymentApproveActivity");
        ((ItemGroup) payment.findViewById(R.id.unit_name_layout)).setText("北京办公用品有限公司");
        click(payment.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("本次付款金额不能为空", latestToast());

        CostReimburseAdd_WK_Activity cost = open("oa.weikang.CostReimburseAdd_WK_Activity");
        click(cost.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("报销总额不能为空", latestToast());

        // A message alone is not enough: every table the three forms would write to must stay
        // empty.
        assertTrue(StubServer.rows("invoiceSigns").isEmpty());
        assertTrue(StubServer.rows("paymentOrders").isEmpty());
        assertTrue(StubServer.rows("costReimburseWK").isEmpty());
    }

    @Test
    public void returnedFormIsEditedFromItsDetailAndGoesBackToTheLeader() {
        signIn("zhangsan");
        ComplaintApplyAddActivity form = open("oa.doublebond.ComplaintApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.client_name_layout)).setText("华东贸易");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        JsonObject complaint = StubServer.find("complaints", "customerName", "华东贸易");
        // The complaint's id links it to its approval task. The leader then returns it with
        // appState 4, and the complaint row must carry that state afterwards.
        JsonObject first = StubServer.find("approvals", "applyFormID", string(complaint, "id"));
        assertEquals(200, approve("lisi", first, "4", "客户名称写全").get("code").getAsInt());
        assertEquals("4", string(StubServer.find("complaints", "id", string(complaint, "id")), "applyState"));

        // approve signed in the leader, so the applicant signs in again before the detail opens.
        signIn("zhangsan");
        // These extras match the ones openPending sets, except that type and ApplyState are "4"
        // for a returned form and appuserid is "2", the leader's user id as noticeUserID shows.
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", "4");
        bundle.putString("id", string(complaint, "id"));
        bundle.putString("workflowid", string(first, "insWorkFlowID"));
        bundle.putString("insnodeid", string(first, "insNodeID"));
        bundle.putString("appuserid", "2");
        ComplaintApplyDetailActivity detail = start(ComplaintApplyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplaintApplyDetailActivity.class).putExtras(bundle));
        click(detail.findViewById(R.id.right_bar_ll));
        // The detail keeps its menu in a non-public field, which the field helper below reads
        // after the title bar's right button has shown the menu.
        PopupWindow menu = field(detail, "popupWindow");
        click(menu.getContentView().findViewById(R.id.button_feedback));
        // The menu's edit button must switch the app into edit mode before the add screen opens.
        assertTrue(BaseApplication.isEditData);

        ComplaintApplyAddActivity edit = next(detail);
        ItemGroup customer = edit.findViewById(R.id.client_name_layout);
        assertEquals("华东贸易", customer.getText());
        customer.setText("华东贸易有限公司");
        click(edit.findViewById(R.id.work_feedback_submit_btn));

        // There is still only one complaint row, so the resend updated the stored complaint rather
        // than adding a second one.
        assertEquals(1, StubServer.rows("complaints").size());
        complaint = StubServer.find("complaints", "id", string(complaint, "id"));
        assertEquals("华东贸易有限公司", string(complaint, "customerName"));
        // The complaint is back in state "2", the state a freshly sent complaint also carries in
        // ComplaintTest.
        assertEquals("2", string(complaint, "applyState"));
        // Finds the approval row with state "0" for the same form. orElseThrow fails the test with
        // an AssertionError if the resend created none.
        JsonObject again = StubServer.rows("approvals").stream()
                .filter(t -> string(t, "state").equals("0") && string(t, "applyFormID").equals(string(first, "applyFormID")))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals("2", string(again, "noticeUserID"));
        // A different node id shows that the resend opened a new approval step instead of reusing
        // the returned one.
        assertNotEquals(string(first, "insNodeID"), string(again, "insNodeID"));
    }

    /** An applicant without a leader is asked for approvers; cancelling that pick leaves the borrow form free. */
    @Test
    public void cancelledApproverPickLeavesTheBorrowFormFree() {
        // This account has no leader of its own, so sending asks for approvers, and the dialog's
        // cancel button is then pressed.
        signIn("lisi");
        BorrowApprovalApplyAddActivity form = open("oa.doublebond.BorrowApprovalApplyAddActivity");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请选择审批人", latestToast());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        // After the cancel, the form must show no further dialog and its submit button must be
        // enabled again.
        assertNoDialogShown();
        assertTrue(form.findViewById(R.id.work_feedback_submit_btn).isEnabled());
    }

    /** A volume key pressed while a returned borrow request is edited doesn't turn the edit into a new request. */
    @Test
    public void volumeKeyWhileEditingStillUpdatesTheBorrowRequest() {
        signIn("zhangsan");
        BorrowApprovalApplyAddActivity form = open("oa.doublebond.BorrowApprovalApplyAddActivity");
        ((EditTextItemGroup) form.findViewById(R.id.remark_layout)).setText("差旅备用金");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        JsonObject borrow = StubServer.find("borrowApprovals", "reason", "差旅备用金");
        JsonObject task = StubServer.find("approvals", "applyFormID", string(borrow, "id"));
        assertEquals(200, approve("lisi", task, "4", "金额写清").get("code").getAsInt());

        signIn("zhangsan");
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", "4");
        bundle.putString("id", string(borrow, "id"));
        bundle.putString("workflowid", string(task, "insWorkFlowID"));
        bundle.putString("insnodeid", string(task, "insNodeID"));
        bundle.putString("appuserid", "2");
        BorrowApprovalApplyDetailActivity detail = start(BorrowApprovalApplyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BorrowApprovalApplyDetailActivity.class).putExtras(bundle));
        click(detail.findViewById(R.id.right_bar_ll));
        PopupWindow menu = field(detail, "popupWindow");
        click(menu.getContentView().findViewById(R.id.button_feedback));
        BorrowApprovalApplyAddActivity edit = next(detail);
        // A volume-down press and release reach the edit screen before the remark changes. The row
        // checks below fail if this key pair ended edit mode and the send stored a new request.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        ((EditTextItemGroup) edit.findViewById(R.id.remark_layout)).setText("差旅备用金（三天）");
        click(edit.findViewById(R.id.work_feedback_submit_btn));

        // One row, with the new reason under the original id, means the edit updated the request.
        assertEquals(1, StubServer.rows("borrowApprovals").size());
        assertEquals("差旅备用金（三天）", string(StubServer.find("borrowApprovals", "id", string(borrow, "id")), "reason"));
    }

    /** The menu a detail screen keeps open in a field of its own. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object screen, String name) {
        try {
            // Only fields declared on the screen's own class are searched, so a field inherited
            // from a superclass is not found and ends in the AssertionError below.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            // The field is not public, so access must be opened before it can be read.
            field.setAccessible(true);
            // This is an unchecked cast to whatever type the caller assigns, so a wrong type shows
            // up as a ClassCastException at the call site, not here.
            return (T) field.get(screen);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an assertion, so tests don't have to
            // declare a checked exception.
            throw new AssertionError(e);
        }
    }
}
