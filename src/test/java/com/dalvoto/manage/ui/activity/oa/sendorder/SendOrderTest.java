/*
 * Drives the send-order screens end to end against the stub server: newOrder fills the creation
 * form that the order list's title bar button opens, and each test submits it and then checks the
 * rows the stub stored. The first test carries one order through approval, feedback by the sender
 * and the assigned employee's own task list. The second gives an end time before the start and
 * expects a toast with no row stored.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.ui.activity.oa.contract.BudgetContractTest;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** Work orders are created, approved, fed back and inquired. */
public class SendOrderTest extends BudgetContractTest {

    /**
     * Leaves the form unsubmitted so each test chooses when to press submit; the caller's start
     * and end strings go straight into the time fields, which is how the second test gets its
     * reversed range.
     */
    private Activity newOrder(String title, String start, String end) {
        Activity orders = open("oa.sendorder.GetSendOrderListActivity");
        click(orders.findViewById(R.id.right_bar_ll));
        Activity form = next(orders);
        ((ItemGroup) form.findViewById(R.id.title_layout)).setText(title);
        ((TextViewItemGroup) form.findViewById(R.id.start_time_layout)).setText(start);
        ((TextViewItemGroup) form.findViewById(R.id.end_time_layout)).setText(end);
        ((ItemGroup) form.findViewById(R.id.over_time_layout)).setText("4");
        click(((TextViewItemGroup) form.findViewById(R.id.isNormal_salary_layout)).getTextView());
        // Answers the choice dialog opened by the click above, so this pick must follow that
        // click.
        pick("是");
        ((EditTextItemGroup) form.findViewById(R.id.content_layout)).setText("仓库搬运");
        pickUser(form, form.findViewById(R.id.empl_layout).findViewById(R.id.item_group_layout), "李四");
        return form;
    }

    @Test
    public void orderIsApprovedFedBackAndShownToTheEmployeeSent() {
        signIn("zhangsan");
        Activity form = newOrder("仓库搬运派工", "2024-05-01 08:00", "2024-05-01 12:00");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        JsonObject order = StubServer.find("sendOrders", "sendOrderTitle", "仓库搬运派工");
        assertNotNull("order not stored", order);
        // The employee picked in newOrder must be stored as an employee ID, not as the shown name.
        assertEquals("12", order.get("sendOrderEmplID").getAsString());
        String id = order.get("id").getAsString();

        assertEquals(200, approve("lisi", id, "3").get("code").getAsInt());

        Activity mine = open("oa.sendorder.GetSendOrderListActivity");
        assertTrue(texts(mine).toString(), texts(mine).toString().contains("仓库搬运派工"));
        tapRow(list(mine), 0);
        Activity detail = next(mine);
        click(detail.findViewById(R.id.right_bar_ll));
        clickText(detail, "反馈");
        Activity feedback = next(detail);
        ((ItemGroup) feedback.findViewById(R.id.actual_total_hours_layout)).setText("5");
        ((ItemGroup) feedback.findViewById(R.id.schedule_layout)).setText("100");
        ((EditTextItemGroup) feedback.findViewById(R.id.content_layout)).setText("已搬完");
        click(feedback.findViewById(R.id.work_feedback_submit_btn));
        // Submitting feedback must flip the order's feedbackState to 1 and also add a separate
        // feedback row holding the typed content.
        assertEquals("1", StubServer.find("sendOrders", "id", id).get("feedbackState").getAsString());
        assertNotNull(StubServer.find("sendOrderFeedbacks", "feedBackContent", "已搬完"));

        signIn("lisi");
        Activity tasks = open("oa.sendorder.GetSendOrderMyListActivity");
        assertTrue(texts(tasks).toString(), texts(tasks).toString().contains("仓库搬运派工"));
    }

    @Test
    public void endBeforeStartIsRefusedAndNothingIsSent() {
        signIn("zhangsan");
        Activity form = newOrder("倒序时间", "2024-05-01 12:00", "2024-05-01 08:00");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // Holds only while the stub store has no sendOrders rows before this test starts.
        assertTrue(StubServer.rows("sendOrders").isEmpty());
        assertNotNull(toast());
    }
}
