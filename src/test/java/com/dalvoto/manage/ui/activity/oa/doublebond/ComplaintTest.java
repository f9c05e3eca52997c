/*
 * Robolectric tests that send business forms from their add screens, then sign in as the leader
 * and check what the detail screens show. Each form's stored row and its approval task are found
 * in the stub server by a value the test typed in. The task is handed to openPending, so the
 * detail opens with the extras the pending list would set. The product application test reaches
 * its detail through openRow instead, which taps the matching row of an approval-centre list and
 * asserts which screen opened.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** A double-bond business form (the complaint form) is sent, waits with the leader, who views it. */
public class ComplaintTest extends BusinessFormTest {

    @Test
    public void complaintGoesToTheLeaderWhoSeesWhatWasSent() {
        signIn("zhangsan");
        ComplaintApplyAddActivity form = open("oa.doublebond.ComplaintApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.client_name_layout)).setText("华东贸易有限公司");
        ((ItemGroup) form.findViewById(R.id.product_name_layout)).setText("彩色冷饮杯");
        // Picker index 1 is stored as complaintType "1", as checked below.
        pick(form.findViewById(R.id.type_layout), 1);
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject complaint = StubServer.find("complaints", "customerName", "华东贸易有限公司");
        assertEquals("1", string(complaint, "complaintType"));
        // A sent complaint waits in state "2" with an approval task for user "2", the leader. The
        // add screen finishes once sending succeeds.
        assertEquals("2", string(complaint, "applyState"));
        JsonObject task = StubServer.find("approvals", "applyFormID", string(complaint, "id"));
        assertEquals("2", string(task, "noticeUserID"));
        assertTrue(form.isFinishing());

        signIn("lisi");
        ComplaintApplyDetailActivity detail = openPending(ComplaintApplyDetailActivity.class, task);
        // The list of texts is the failure message, so a missing name shows everything the detail
        // did display.
        assertTrue(texts(detail).toString(), texts(detail).contains("华东贸易有限公司"));
        assertTrue(texts(detail).contains("产品"));
        assertTrue(texts(detail).contains("张三"));
    }

    /** A stay-out request reaches the leader, whose detail (form type 61 in BusinessDetails) shows it. */
    @Test
    public void stayOutRequestShowsInTheLeadersDetail() {
        signIn("zhangsan");
        StayOutApplyAddActivity form = open("oa.doublebond.StayOutApplyAddActivity");
        pick(form.findViewById(R.id.apply_type_layout), 0);
        // Unlike the setText calls on the item groups, type first checks that the field is shown
        // with a real size.
        type(((ItemGroup) form.findViewById(R.id.dormitory_num_layout)).getEditText(), "3-201");
        ((EditTextItemGroup) form.findViewById(R.id.apply_reason_layout)).setText("新入职住宿");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        // The stay-out row is found by the dormitory number typed above, and its id then leads to
        // its approval task.
        JsonObject task = StubServer.find("approvals", "applyFormID", string(StubServer.find("stayOuts", "dormitoryNum", "3-201"), "id"));
        signIn("lisi");
        StayOutApplyDetailActivity detail = openPending(StayOutApplyDetailActivity.class, task);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("3-201", "新入职住宿")));
    }

    /**
     * A product application (form type 144), its choices picked on the form, opens from the applicant's
     * 我申请的 on its product detail, which names the choices; the leader's pending list opens it there too.
     */
    @Test
    public void productApplicationOpensItsDetailWithItsChoices() {
        signIn("zhangsan");
        ProductsApplyAddActivity form = open("oa.doublebond.ProductsApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.client_name_layout)).setText("华南食品有限公司");
        ((ItemGroup) form.findViewById(R.id.delivery_address_layout)).setText("广州市天河区");
        // The three picker indexes reappear in the detail as the values checked after their
        // labels.
        pick(form.findViewById(R.id.in_stock_layout), 1);
        ((TextViewItemGroup) form.findViewById(R.id.delivery_time_layout)).setText("2024-06-01");
        pick(form.findViewById(R.id.product_usage_layout), 3);
        pick(form.findViewById(R.id.charge_layout), 1);
        ((EditTextItemGroup) form.findViewById(R.id.remark_layout)).setText("展会样品");
        // Adds a product row, then fills the list's first row. findViewByPosition gives null for a
        // row that has not been laid out.
        click(form.findViewById(R.id.add_line));
        android.view.View row = ((androidx.recyclerview.widget.RecyclerView) form.findViewById(R.id.taskChild)).getLayoutManager().findViewByPosition(0);
        ((ItemGroup) row.findViewById(R.id.txt_position_name)).setText("彩色冷饮杯");
        ((ItemGroup) row.findViewById(R.id.txt_space)).setText("500ml");
        ((ItemGroup) row.findViewById(R.id.txt_unit)).setText("个");
        ((ItemGroup) row.findViewById(R.id.txt_number)).setText("20");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertTrue(form.isFinishing());

        java.util.List<String> shown = texts(openRow("oa.ApproveFormMyApproveList", "产品申请"));
        assertTrue(shown.toString(), shown.contains("华南食品有限公司"));
        // Each value is read as the text right after its label. If the label were missing, indexOf
        // would give -1 and get(0) would compare the detail's first text instead, so the check
        // fails.
        assertEquals("无,交计划排产", shown.get(shown.indexOf("是否现货") + 1));
        assertEquals("参展", shown.get(shown.indexOf("产品用途") + 1));
        assertEquals("不收费", shown.get(shown.indexOf("是否收费") + 1));

        signIn("lisi");
        // The leader's pending list must open the same product detail class, which openRow
        // asserts.
        java.util.List<String> pending = texts(openRow("oa.ApproveFormMyWaitList", "产品申请"));
        assertTrue(pending.toString(), pending.contains("参展"));
    }

    /** Opens a list of the approval centre and taps its first row that shows the text; the screen that opens. */
    private android.app.Activity openRow(String list, String text) {
        android.app.Activity screen = open(list);
        int row = 0;
        // The row number grows until a row's texts contain the given text. The loop has no limit
        // of its own, so the text must appear in some row of the list.
        while (!rowTexts(screen, R.id.performance_list_recycler, row).toString().contains(text)) {
            row++;
        }
        tapRow(screen, R.id.performance_list_recycler, row);
        android.app.Activity detail = next(screen);
        // Whichever list is opened, the tapped row must lead to the product detail screen from the
        // budget package.
        assertEquals(com.dalvoto.manage.ui.activity.oa.budget.ProductsDetail.class, detail.getClass());
        return detail;
    }

    /** The bill count of a reimbursement is typed in its field and shown in the leader's detail. */
    @Test
    public void reimbursementBillCountReachesTheDetail() {
        signIn("zhangsan");
        ReimburseApprovalApplyAddActivity form = open("oa.doublebond.ReimburseApprovalApplyAddActivity");
        type(((RightEditTextItemGroup) form.findViewById(R.id.bill_count_layout)).getEditText(), "3");
        ((ItemGroup) form.findViewById(R.id.contacts_unit_layout)).setText("华东贸易有限公司");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject sent = StubServer.find("reimburseApprovals", "contactsUnit", "华东贸易有限公司");
        // The typed count is stored as a string. The detail shows it inside a single phrase, so
        // the check looks for that whole phrase, not a bare "3".
        assertEquals("3", string(sent, "billCount"));
        signIn("lisi");
        ReimburseApprovalApplyDetailActivity detail = openPending(ReimburseApprovalApplyDetailActivity.class,
                StubServer.find("approvals", "applyFormID", string(sent, "id")));
        assertTrue(texts(detail).toString(), texts(detail).contains("附单据3张"));
    }

    /** The bill count field of a reimbursement lies within the screen, so what is typed there is seen. */
    @Test
    public void reimbursementBillCountFieldFitsTheScreen() {
        signIn("zhangsan");
        ReimburseApprovalApplyAddActivity form = open("oa.doublebond.ReimburseApprovalApplyAddActivity");
        android.widget.EditText field = ((RightEditTextItemGroup) form.findViewById(R.id.bill_count_layout)).getEditText();
        int[] at = new int[2];
        field.getLocationOnScreen(at);
        // The decor view's width is used as the screen width.
        int screen = form.getWindow().getDecorView().getWidth();
        // The field's left edge plus its width must not pass the screen's right edge. For a field
        // at x 600 that is 200 wide on a 720-wide screen, 800 > 720, and the check fails with the
        // message "600 + 200 > 720".
        assertTrue(at[0] + " + " + field.getWidth() + " > " + screen, at[0] + field.getWidth() <= screen);
    }
}
