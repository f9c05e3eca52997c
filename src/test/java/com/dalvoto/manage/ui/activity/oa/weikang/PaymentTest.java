/*
 * Tests the WK payment, cost reimbursement and travel cost forms. Each test fills a form, using
 * pickRow to open a picker screen, tap one list row and confirm through the title bar, then
 * submits and reads the stored row from the stub server. Three tests then sign in as the approver
 * and open the pending task from the approvals row whose applyFormID matches; the remaining test
 * stops at a refused submit.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.oa.doublebond.BusinessFormTest;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/**
 * A WK payment request: the payee account and the budget subject are picked from their
 * lists, the amount stays within the month's budget, and the request goes to the leader.
 */
public class PaymentTest extends BusinessFormTest {

    @Test
    public void paymentWithPickedAccountAndBudgetGoesToTheLeader() {
        signIn("zhangsan");
        PaymentApprovalAdd_WK_Activity form = open("oa.weikang.PaymentApprovalAdd_WK_Activity");
        // Style index 1 is stored as 电汇, as the assertions below expect.
        pick(form.findViewById(R.id.paymentStyle_layout), 1);

        // The second account in the list is expected to supply both accountName and account.
        pickRow(form, R.id.accountName_layout, 1);

        ((TextViewItemGroup) form.findViewById(R.id.paymentDate_layout)).setText("2024-03-15");
        pickRow(form, R.id.departBudgetTypeName_layout, 0);

        ((ItemGroup) form.findViewById(R.id.paymentPrice_layout)).setText("1000");
        ((EditTextItemGroup) form.findViewById(R.id.abstract_layout)).setText("支付物流费");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject payment = StubServer.find("paymentApprovalWK", "abstract", "支付物流费");
        assertEquals("上海物流有限公司", string(payment, "accountName"));
        assertEquals("6227000022223333", string(payment, "account"));
        assertEquals("电汇", string(payment, "paymentStyle"));
        assertEquals("2", string(payment, "applyState"));
        JsonObject task = StubServer.find("approvals", "applyFormID", string(payment, "id"));
        assertEquals("130", string(task, "formType"));

        signIn("lisi");
        PaymentApproval_WK_ApplyDetailActivity detail = openPending(PaymentApproval_WK_ApplyDetailActivity.class, task);
        assertTrue(texts(detail).toString(), texts(detail).contains("支付物流费"));
        assertTrue(texts(detail).contains("上海物流有限公司"));
    }

    @Test
    public void pickersNeedAChoiceAndTheAmountStaysWithinTheMonthsBudget() {
        signIn("zhangsan");
        PaymentApprovalAdd_WK_Activity form = open("oa.weikang.PaymentApprovalAdd_WK_Activity");
        pick(form.findViewById(R.id.paymentStyle_layout), 0);

        click(((TextViewItemGroup) form.findViewById(R.id.accountName_layout)).getTextView());
        SelectPaymentAccountListActivity accounts = next(form);
        RecyclerView list = accounts.findViewById(R.id.performance_list_recycler);
        click(accounts.findViewById(R.id.right_bar_ll));
        assertEquals("请选择付款账户", latestToast());
        // Tapping the same row twice toggles its selection off, so confirming again is refused
        // just as with nothing selected.
        tap(list, 0);
        tap(list, 0);
        click(accounts.findViewById(R.id.right_bar_ll));
        assertEquals("请选择付款账户", latestToast());
        // A refused confirm keeps the picker open, so the third tap still works on the same list.
        assertTrue(!accounts.isFinishing());
        tap(list, 0);
        click(accounts.findViewById(R.id.right_bar_ll));
        // Only after a single tap leaves row 0 selected does confirm fill the form's account field
        // with that row's name.
        assertEquals("北京办公设备有限公司", ((TextViewItemGroup) form.findViewById(R.id.accountName_layout)).getText());

        ((TextViewItemGroup) form.findViewById(R.id.paymentDate_layout)).setText("2024-03-15");
        pickRow(form, R.id.departBudgetTypeName_layout, 0);
        // The month's remainder is read only after a budget subject is picked, and parseDouble
        // throws if it is empty, so the pick must come first.
        String remainder = ((TextViewItemGroup) form.findViewById(R.id.monthRemainderPrice_layout)).getText();

        ((ItemGroup) form.findViewById(R.id.paymentPrice_layout)).setText(String.valueOf(Double.parseDouble(remainder) + 1));
        ((EditTextItemGroup) form.findViewById(R.id.abstract_layout)).setText("超预算付款");
        // The amount is one above the remainder: a remainder of 500 becomes 501.0, since
        // String.valueOf prints a double, and this must trip the budget check before any row is
        // stored.
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("付款金额不能大于当月可用预算", latestToast());
        assertTrue(StubServer.find("paymentApprovalWK", "abstract", "超预算付款") == null);
    }

    /** A cost reimbursement's two rows, filled on its form with the payees picked on the people picker, each show their department, payee and budget subject in the leader's detail. */
    @Test
    public void costReimbursementRowsShowTheirNames() {
        signIn("zhangsan");
        CostReimburseAdd_WK_Activity form = open("oa.weikang.CostReimburseAdd_WK_Activity");
        ((ItemGroup) form.findViewById(R.id.totalPrice_layout)).setText("300");
        ((EditTextItemGroup) form.findViewById(R.id.reason_layout)).setText("办公用品报销");
        // Payees are indexed by row, so row 0 gets the first name and row 1 the second, the order
        // the detail assertions expect.
        String[] payees = {"李四", "张三"};
        click(form.findViewById(R.id.add_line));
        click(row(form, R.id.taskChild, 0).findViewById(R.id.add_buton)); // the row's own add: a second row below it
        for (int i = 0; i < payees.length; i++) {
            DeptEvb dept = new DeptEvb(); // what the department picker hands back for the row
            dept.setType("1");
            dept.setProcess(true);
            // setNumber gets the loop index, so the first pass sends 0 and the second sends 1.
            dept.setNumber(String.valueOf(i));
            dept.setDeptId("202");
            dept.setDeptName("行政部");
            picked(dept);
            pickUser(form, ((TextViewItemGroup) row(form, R.id.taskChild, i).findViewById(R.id.emplName_layout)).getTextView(), payees[i]);
            ((TextViewItemGroup) row(form, R.id.taskChild, i).findViewById(R.id.reimbursementDate_layout)).setText("2024-03-15");
            pickRow(form, row(form, R.id.taskChild, i).findViewById(R.id.departBudgetTypeName_layout), 0);
            pickRow(form, row(form, R.id.taskChild, i).findViewById(R.id.accountName_layout), 0);
            ((ItemGroup) row(form, R.id.taskChild, i).findViewById(R.id.reimbursePrice_layout)).setText(String.valueOf(100 * (i + 1)));
        }
        // Row amounts are 100 times the row index plus one, so 100 and 200, which add up to the
        // 300 entered as the total.
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", latestToast());

        JsonObject cost = StubServer.find("costReimburseWK", "reason", "办公用品报销");
        signIn("lisi");
        CostReimburseDetail_WK_Activity detail = openPending(CostReimburseDetail_WK_Activity.class, StubServer.find("approvals", "applyFormID", string(cost, "id")));
        // Row 0 of the detail must show its department, its payee and the budget subject 办公费 that
        // picker row 0 gave it.
        assertTrue(rowTexts(detail, R.id.mRecyclerView, 0).containsAll(java.util.Arrays.asList("行政部", "李四", "办公费")));
        // The eight texts after the 费用报销明细(2): header must be the second row's labels and values
        // in order, so a swapped or missing field shows up as a list mismatch.
        java.util.List<String> shown = texts(detail);
        assertEquals(java.util.Arrays.asList("部门", "行政部", "报销人", "张三", "报销日期", "2024-03-15", "预算科目", "办公费"),
                shown.subList(shown.indexOf("费用报销明细(2):") + 1, shown.indexOf("费用报销明细(2):") + 9));
    }

    /** A travel cost entered on its form, row by row, reaches the leader with its vehicle and the year's remaining budget. */
    @Test
    public void travelCostShowsItsVehicleAndTheYearsRemainingBudget() {
        signIn("zhangsan");
        TravelCost_WK_Activity form = open("oa.weikang.TravelCost_WK_Activity");
        pickRow(form, R.id.accountName_layout, 0);
        ((TextViewItemGroup) form.findViewById(R.id.reimbursementDate_layout)).setText("2024-03-15");
        pickRow(form, R.id.departBudgetTypeName_layout, 0);
        ((ItemGroup) form.findViewById(R.id.totalPrice_layout)).setText("500");
        ((EditTextItemGroup) form.findViewById(R.id.reason_layout)).setText("北京客户拜访");

        click(form.findViewById(R.id.add_line));
        // The layout manager gives the view at adapter position 0 directly, instead of going
        // through getChildAt.
        View row = ((RecyclerView) form.findViewById(R.id.taskChild)).getLayoutManager().findViewByPosition(0);
        ((TextViewItemGroup) row.findViewById(R.id.startTime_layout)).setText("2024-03-10");
        ((TextViewItemGroup) row.findViewById(R.id.endTime_layout)).setText("2024-03-12");
        ((ItemGroup) row.findViewById(R.id.startAddr_layout)).setText("上海");
        ((ItemGroup) row.findViewById(R.id.endAddr_layout)).setText("北京");
        ((ItemGroup) row.findViewById(R.id.travelDays_layout)).setText("3");
        // Vehicle option 1 is expected to show as 铁路 in the detail row.
        pick(row.findViewById(R.id.vehicle_layout), 1);
        ((ItemGroup) row.findViewById(R.id.trafficPrice_layout)).setText("500");
        // The traffic price of 500 equals the 500 total entered above.
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", latestToast());

        JsonObject travel = StubServer.find("travelCostWK", "reason", "北京客户拜访");
        signIn("lisi");
        TravelCostDetail_WK_Activity detail = openPending(TravelCostDetail_WK_Activity.class, StubServer.find("approvals", "applyFormID", string(travel, "id")));
        // 3200 and 8200 are not typed anywhere in this test, so they must come from the stub's
        // budget data.
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("本月剩余预算金额", "3200", "年度剩余预算金额", "8200")));
        assertTrue(rowTexts(detail, R.id.mRecyclerView, 0).containsAll(java.util.Arrays.asList("交通工具", "铁路")));
    }

    /** Opens the picker of a form's row, taps the list row of the given index and confirms the pick. */
    private void pickRow(Activity form, int rowId, int index) {
        // Looks the row up by id and hands it to the view-based overload, which also serves rows
        // nested inside a list.
        pickRow(form, form.findViewById(rowId), index);
    }

    private void pickRow(Activity form, View row, int index) {
        // The click must come first, since the picker screen is taken from the form right after
        // it.
        click(((TextViewItemGroup) row).getTextView());
        Activity picker = next(form);
        tap(picker.findViewById(R.id.performance_list_recycler), index);
        // Confirming goes through the title bar's right button, as on the account picker in the
        // second test.
        click(picker.findViewById(R.id.right_bar_ll));
    }
}
