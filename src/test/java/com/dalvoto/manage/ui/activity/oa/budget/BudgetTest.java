/*
 * Robolectric UI tests that drive the budget screens against StubServer and then check the records
 * it stored. Each test signs in, opens activities by name, fills in forms and submits. It then
 * looks records up by field in the server's named collections. The helpers build forms step by
 * step. A department choice arrives as a posted DeptEvb followed by idle(). Subject pickers open
 * either as the next activity or as a started-for-result activity whose result is handed back
 * through the shadow.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.oa.contract.BudgetContractTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** Budget applications (department budget, adjustment), budget queries, and payment, procurement and product lists. */
public class BudgetTest extends BudgetContractTest {

    /**
     * Reaches the new-application form from the list's right bar button and fills in title and
     * year 2025, so the returned form still has no monthly lines.
     */
    private Activity newDepartmentBudget(String title) {
        Activity applications = open("oa.budget.BudgetDeptListActivity");
        click(applications.findViewById(R.id.right_bar_ll));
        Activity form = next(applications);
        ((EditText) form.findViewById(R.id.day_et)).setText(title);
        ((TextView) form.findViewById(R.id.borrow_time_tv)).setText("2025");
        return form;
    }

    /** Adds monthly line index (the first with 新增明细, the next with the last line's own): department, subject, price, the month offered. */
    /** Adds monthly line index (the first with 新增明细, the next with the last line's own): department, subject, price, the month offered. */
    private void addLine(Activity form, int index, String deptId, String deptName, String subject, String price) {
        RecyclerView lines = form.findViewById(R.id.taskChild);
        // The first line comes from the form's add button and every later one from the button on
        // the previous row, so lines must be added in index order starting at 0.
        click(index == 0 ? form.findViewById(R.id.add_line) : line(lines, index - 1).findViewById(R.id.add_buton));
        DeptEvb dept = new DeptEvb();
        // The event carries the line index as its position, so index 1 targets the second row
        // rather than the first.
        dept.setPosition(String.valueOf(index));
        dept.setDeptId(deptId);
        dept.setDeptName(deptName);
        EventBus.getDefault().post(dept);
        // idle() runs before the row is touched so that the posted department has been applied to
        // it.
        idle();
        click(((TextViewItemGroup) line(lines, index).findViewById(R.id.txt_budget_name)).getTextView());
        // The subject picker opens as the next activity; the row whose text matches the subject is
        // tapped and confirmed with the right bar button.
        Activity subjects = next(form);
        tapRow(list(subjects), rowOf(subjects, subject));
        click(subjects.findViewById(R.id.right_bar_ll));
        click(((TextViewItemGroup) line(lines, index).findViewById(R.id.txt_month)).getTextView());
        // The month dialog is confirmed as shown, so the line takes whatever month is offered
        // first.
        clickText(form, "确定");
        ((ItemGroup) line(lines, index).findViewById(R.id.txt_budget_price)).setText(price);
    }

    private static View line(RecyclerView lines, int index) {
        // rows(lines) is called only for its effect, its result is dropped, so that the row views
        // are in place before getChildAt reads position index.
        rows(lines);
        return lines.getChildAt(index);
    }

    @Test
    public void departmentBudgetIsAppliedForWithItsMonthlyLines() {
        signIn("zhangsan");
        Activity form = newDepartmentBudget("行政部2025年度预算");
        addLine(form, 0, "202", "行政部", "办公费", "3000");
        addLine(form, 1, "203", "人力资源部", "差旅费", "2000"); // other department and subject, same month: no duplicate
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("companyYearWK", "title", "行政部2025年度预算");
        // The failure message includes the latest toast, which shows why a refused submit stored
        // nothing.
        assertNotNull("application not stored: " + toast(), saved);
        assertEquals("2025", saved.get("year").getAsString());
        JsonObject month = StubServer.find("budgetDepartMonths", "companyYearID", saved.get("id").getAsString());
        assertNotNull("monthly line not stored", month);
        // The 办公费 subject picked on the first line is expected to be stored as type 4501 with its
        // price of 3000.
        assertEquals("4501", month.get("departBudgetTypeID").getAsString());
        assertEquals("3000", month.get("totalPrice").getAsString());
        // The second line is found by its price of 2000 and must share both the application id and
        // the month of the first line.
        JsonObject other = StubServer.find("budgetDepartMonths", "totalPrice", "2000");
        assertEquals(saved.get("id").getAsString(), other.get("companyYearID").getAsString());
        assertEquals(month.get("month").getAsString(), other.get("month").getAsString());
        // Submitting also creates an approval record keyed by the application id.
        assertNotNull(StubServer.find("approvals", "applyFormID", saved.get("id").getAsString()));
    }

    @Test
    public void adjustmentCarriesTheChosenMonthlyLinesToTheManager() {
        signIn("zhangsan");
        Activity adjustments = open("oa.budget.BudgetDeptStListActivity");
        click(adjustments.findViewById(R.id.right_bar_ll));
        Activity form = next(adjustments);
        ((ItemGroup) form.findViewById(R.id.txt_title)).setText("办公费追加");
        ((TextViewItemGroup) form.findViewById(R.id.txt_year)).setText("2024");
        DeptEvb dept = new DeptEvb();
        dept.setDeptId("202");
        dept.setDeptName("行政部");
        EventBus.getDefault().post(dept);
        idle();
        TextViewItemGroup total = form.findViewById(R.id.txt_budget_name);
        assertEquals("16200", total.getText()); // 行政部's 2024 remainders: 3200 + 8000 + 5000
        click(form.findViewById(R.id.add_line));
        // The picker is started for a result, so the test launches it with the same intent and
        // later hands its result code and intent back to the form.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = start(SelectBudgetSubjectRecordListActivity.class, request.intent);
        tapRow(list(picker), rowOf(picker, "差旅费"));
        click(picker.findViewById(R.id.right_bar_ll));
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        RecyclerView lines = form.findViewById(R.id.taskChild);
        // Picking one subject yields exactly one adjustment line.
        assertEquals(1, lines.getAdapter().getItemCount());
        rows(lines);
        ((ItemGroup) lines.getChildAt(0).findViewById(R.id.txt_adjust_price)).setText("500");
        // The total of 16200 plus the typed 500 gives 16700.00, and after an adjustment it shows
        // two decimals.
        assertEquals("16700.00", total.getText());
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("budgetAdjusts", "title", "办公费追加");
        assertNotNull("adjustment not stored: " + toast(), saved);
        JsonObject line = StubServer.find("budgetAdjustDetails", "companyYearAdjustID", saved.get("id").getAsString());
        assertNotNull("adjusted line not stored", line);
        assertEquals("4502", line.get("departBudgetTypeID").getAsString());
        assertEquals("500", line.get("adjustPrice").getAsString());
        assertEquals("16700.00", saved.get("totalPrice").getAsString());
        // Manager lisi approves the stored adjustment with option "3", and the response code must
        // be 200.
        assertEquals(200, approve("lisi", saved.get("id").getAsString(), "3").get("code").getAsInt());
    }

    /** A new adjustment of 行政部's 2024 budget whose picked 差旅费 line gets its amount typed as the texts, in turn. */
    private Activity adjustment(String title, String... typed) {
        Activity adjustments = open("oa.budget.BudgetDeptStListActivity");
        click(adjustments.findViewById(R.id.right_bar_ll));
        Activity form = next(adjustments);
        ((ItemGroup) form.findViewById(R.id.txt_title)).setText(title);
        ((TextViewItemGroup) form.findViewById(R.id.txt_year)).setText("2024");
        DeptEvb dept = new DeptEvb();
        dept.setDeptId("202");
        dept.setDeptName("行政部");
        EventBus.getDefault().post(dept);
        idle();
        click(form.findViewById(R.id.add_line));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = start(SelectBudgetSubjectRecordListActivity.class, request.intent);
        tapRow(list(picker), rowOf(picker, "差旅费"));
        click(picker.findViewById(R.id.right_bar_ll));
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        RecyclerView lines = form.findViewById(R.id.taskChild);
        rows(lines);
        // Every text is set in turn on the same field, so only the last one stays while the
        // earlier ones exercise partial input.
        for (String text : typed) {
            ((ItemGroup) lines.getChildAt(0).findViewById(R.id.txt_adjust_price)).setText(text);
        }
        return form;
    }

    @Test
    public void aCutLowersTheAdjustedTotal() {
        signIn("zhangsan");
        Activity form = adjustment("差旅费削减", "-500");
        // A negative amount is subtracted: 16200 − 500 gives 15700.00, and the same figure is
        // stored on submit.
        assertEquals("15700.00", ((TextViewItemGroup) form.findViewById(R.id.txt_budget_name)).getText());
        click(form.findViewById(R.id.work_feedback_submit_btn));
        JsonObject saved = StubServer.find("budgetAdjusts", "title", "差旅费削减");
        assertNotNull("adjustment not stored: " + toast(), saved);
        assertEquals("15700.00", saved.get("totalPrice").getAsString());
    }

    @Test
    public void anAmountMayBeTypedFromItsPoint() {
        signIn("zhangsan");
        // A lone "." is typed first and then ".5", so the total becomes 16200 + 0.5 = 16200.50
        // instead of failing on the bare point.
        Activity form = adjustment("差旅费追加", ".", ".5");
        assertEquals("16200.50", ((TextViewItemGroup) form.findViewById(R.id.txt_budget_name)).getText());
    }

    @Test
    public void applicationWithoutMonthlyLinesIsRefused() {
        signIn("zhangsan");
        Activity form = newDepartmentBudget("没有明细的预算");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // A submit without any monthly line is refused with this toast, and nothing is stored
        // under the title.
        assertEquals("请添加部门月预算明细", toast());
        assertEquals(null, StubServer.find("companyYearWK", "title", "没有明细的预算"));
    }

    @Test
    public void budgetsAreQueriedByDepartmentAndApplication() {
        signIn("zhangsan");
        Activity department = open("oa.budget.BudgetDeptActivity");
        // The department query must list the 办公费 subject together with its 3200 remainder.
        assertTrue(rows(department).toString(), rows(department).contains("办公费") && rows(department).contains("3200"));
        Activity applications = open("oa.budget.BudgetDeptMyListActivity");
        // The my-applications list shows each title behind the 标题： label.
        assertTrue(rows(applications).toString(), rows(applications).contains("标题：行政部2024年度预算"));
    }

    @Test
    public void paymentProcurementAndProductApplicationsAreListed() {
        signIn("zhangsan");
        assertTrue(rows(open("oa.budget.PaymentApproveList")).contains("付款金额：58000"));
        assertTrue(rows(open("oa.budget.ProcureApproveList")).contains("采购原因：日常办公"));
        Activity products = open("oa.budget.ProductsApproveList");
        assertTrue(rows(products).contains("客户名称：华东贸易有限公司"));
        // Tapping the first product application opens its detail, which must show the product code
        // SP4561.
        tapRow(list(products), 0);
        Activity product = next(products);
        assertTrue(texts(product).contains("SP4561"));
    }
}
