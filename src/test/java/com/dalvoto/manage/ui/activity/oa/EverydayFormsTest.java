/*
 * Robolectric tests of the workbench application forms: each signs a user in, opens a form screen,
 * fills it and submits, then checks the stored row in StubServer. Fields are filled either by
 * setting their text through type, or through the latest dialog through pick, which sets its
 * wheels and taps submit. waitsForLeader is the shared check: the form row must have applyState
 * "2", and an approval row found by the form's id must be addressed to user "2" with state "0".
 * Some tests change the stub's state first by posting directly as another user, and some then read
 * the leader's or applicant's list screens.
 */
package com.dalvoto.manage.ui.activity.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Everyday forms filled in by 张三 from the workbench; each is stored and waits
 * for his leader 李四 (HR after him where the flow says so).
 */
public class EverydayFormsTest extends OaTest {

    /**
     * The text is set directly, skipping any picker the field would open; the cast to TextView
     * also covers EditText fields.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The form's stored row (found by one of its fields), after checking it waits for 李四. */
    private JsonObject waitsForLeader(String collection, String field, String value) {
        // The form row is found by one field's value, so that value must be unique in the
        // collection for the right row to be checked.
        JsonObject form = StubServer.find(collection, field, value);
        assertEquals("2", string(form, "applyState"));
        // The approval is linked to the form only through applyFormID, which must equal the stored
        // form's id.
        JsonObject task = StubServer.find("approvals", "applyFormID", string(form, "id"));
        assertEquals("2", string(task, "noticeUserID"));
        assertEquals("0", string(task, "state"));
        return form;
    }

    /** A business trip, its applicant named on the form. */
    @Test
    public void tripRequest() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormTravelAdd");
        java.util.List<String> shown = texts(screen);
        // The texts are read in screen order, so the value shown right after the 申请人 label is the
        // applicant's name.
        assertEquals("张三", shown.get(shown.indexOf("申请人") + 1));
        type(screen, R.id.addr_et, "上海");
        type(screen, R.id.start_time_tv, "2024-05-01");
        type(screen, R.id.end_time_tv, "2024-05-03");
        type(screen, R.id.travel_days_et, "3");
        type(screen, R.id.common_add_et, "客户拜访");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        // The destination typed above is the lookup key; the stored emplName must be the signed-in
        // user's name.
        JsonObject trip = waitsForLeader("formTravels", "addr", "上海");
        assertEquals("张三", string(trip, "emplName"));
        // After a successful submit the screen must be finishing.
        assertTrue(screen.isFinishing());
    }

    /** A required field left empty shows the screen's message and sends nothing. */
    @Test
    public void tripWithoutDestinationIsNotSent() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormTravelAdd");
        type(screen, R.id.start_time_tv, "2024-05-01");
        type(screen, R.id.end_time_tv, "2024-05-03");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("请输入出差地点", ShadowToast.getTextOfLatestToast());
        // The whole collection must be empty, not only a row with this destination.
        assertTrue(StubServer.rows("formTravels").isEmpty());
    }

    /** A trip that ends before it starts is refused on the screen. */
    @Test
    public void tripEndingBeforeItStartsIsNotSent() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormTravelAdd");
        type(screen, R.id.addr_et, "上海");
        type(screen, R.id.start_time_tv, "2024-05-03");
        type(screen, R.id.end_time_tv, "2024-05-01");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        // The start is set after the end, so the submit must stop at the date-order toast.
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.rows("formTravels").isEmpty());
    }

    /**
     * An empty leave form asks for its type; the types offered are the leave types, and 婚假 asks
     * for its gift money; a leader's leave without an outside workflow is sent.
     */
    @Test
    public void leaveFormsAskForTheirFieldsAndSend() {
        signIn("zhangsan");
        Activity leave = open("oa.ApproveFormLeaveAdd");
        // Submitting the empty form must first complain about the leave type, before any other
        // field.
        click(leave.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        TextViewItemGroup type = leave.findViewById(R.id.type_layout);
        click(type.getTextView());
        // Position 5 of the first wheel must give 婚假, and picking it must show the gift-money row.
        pick(5);
        assertEquals("婚假", type.getText());
        assertTrue(leave.findViewById(R.id.hj_layout).isShown());
        Activity screen = open("oa.ApproveFormLeaderLeaveAdd");
        type(screen, R.id.common_select_three_top_right_tv, "2024-05-06 09:00");
        type(screen, R.id.common_select_three_center_right_tv, "2024-05-06 18:00");
        type(screen, R.id.day_et, "1");
        TextView kind = screen.findViewById(R.id.common_select_three_bottom_right_tv);
        kind.setText("事假");
        // The leave type's code is carried in the hint; the assertion below expects it stored as
        // holidayRuleID.
        kind.setHint("401");
        type(screen, R.id.common_add_et, "出席会议");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("401", string(waitsForLeader("formLeaderLeaves", "reason", "出席会议"), "holidayRuleID"));
    }

    /** A leave returned by the leader is edited from 更多 → 编辑 and sent again: 我的申请 lists it once, in approval. */
    @Test
    public void returnedLeaveIsSentAgainAndListedOnce() {
        // The leave is created as zhangsan by a direct post, with its day detail sent as a JSON
        // string; this Map.of has nine pairs, under the limit of ten.
        JsonObject leave = post("zhangsan", com.dalvoto.manage.manager.HttpManager.Save_FormLeave, java.util.Map.of("holidayRuleID", "401",
                "leaveTimeLen", "1", "startTime", "2024-07-08 09:00", "endTime", "2024-07-08 18:00", "leaveOperatType", "0", "leaveEmplID", "11",
                "reason", "家中有事", "isExchange", "0", "leaveDetailList",
                "{\"startTime\":\"2024-07-08 09:00\",\"endTime\":\"2024-07-08 18:00\",\"yearMonth\":\"2024-07\",\"leaveTimeLen\":\"1\",\"sortNo\":0}"))
                .getAsJsonObject("data");
        // lisi answers the approval row of that leave, found by the form's id, with appState "4"
        // and an opinion, which leaves it returned to zhangsan.
        post("lisi", com.dalvoto.manage.manager.HttpManager.fileApprove, java.util.Map.of("appState", "4", "applyFormID", string(leave, "id"),
                "insNodeID", string(StubServer.find("approvals", "applyFormID", string(leave, "id")), "id"), "appOpinion", "写明事由"));
        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity detail = next(mine);
        // Here the right bar opens the popup, and its button_feedback entry starts the edit form.
        click(detail.findViewById(R.id.right_bar_ll));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_feedback));
        Activity edit = next(detail);
        type(edit, R.id.common_add_et, "家中老人就医");
        click(edit.findViewById(R.id.work_feedback_submit_btn));
        // Results are passed back from the innermost screen outward: first edit to detail, then
        // detail to mine.
        resultBack(detail, edit);
        resultBack(mine, detail);

        java.util.List<String> shown = texts(mine);
        // The title must appear once, so sending the leave again does not add a second row to
        // 我的申请.
        assertEquals(1, java.util.Collections.frequency(shown, "请假申请"));
        // The state is read two texts after the title in the row and must show that the leave is
        // back in approval.
        assertEquals("审批中", shown.get(shown.indexOf("请假申请") + 2));
    }

    /** A travel-cost claim with one row entered on the screen, its times and vehicle picked; the leader reads it, its vehicle named. */
    @Test
    public void travelCostClaimWithARow() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormTravelCostAdd");
        click(screen.findViewById(R.id.add_line));
        // add_line adds row 0 of the claim's list, whose fields are then filled through pickers
        // and typing.
        android.view.View row = row(screen.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.taskChild), 0);
        click(row.findViewById(R.id.data1));
        pick(124);
        click(row.findViewById(R.id.data2));
        pick(125);
        click(row.findViewById(R.id.data7));
        // Position 1 of the vehicle wheel is what the assertions below expect stored as "2" and
        // shown to the leader as 铁路.
        pick(1);
        int[] ids = {R.id.data3, R.id.data4, R.id.data5, R.id.data8};
        String[] values = {"北京", "上海", "2", "1200"};
        for (int i = 0; i < ids.length; i++) {
            TextView field = row.findViewById(ids[i]);
            // Each field is focused before its text is set, as it would be when a user types into
            // it.
            field.requestFocus();
            field.setText(values[i]);
        }
        type(screen, R.id.totalPrice, "1200");
        ((TextView) screen.findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_et)).setText("客户拜访");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        // The claim's first row is read from the tripChildList array of the stored form after the
        // approval checks.
        JsonObject trip = waitsForLeader("travelCosts", "reason", "客户拜访").getAsJsonArray("tripChildList").get(0).getAsJsonObject();
        assertEquals("上海", string(trip, "endAddr"));
        assertEquals("2", string(trip, "vehicle"));

        // The reader now becomes lisi: his pending list's first row must open the claim just sent.
        signIn("lisi"); // the leader's detail names each value of the row
        Activity pending = open("oa.ApproveFormMyWaitList");
        tapRow(list(pending.getWindow().getDecorView()), 0);
        java.util.List<String> shown = texts(next(pending));
        // Label and value sit next to each other in the text order, so each value is read right
        // after its label.
        assertEquals("上海", shown.get(shown.indexOf("目的地") + 1));
        assertEquals("铁路", shown.get(shown.indexOf("交通工具") + 1));
    }

    /** A row's vehicle picked, then a row added after it: a traffic price typed into the first row counts. */
    @Test
    public void travelCostRowKeepsItsVehicleWhenARowIsAdded() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormTravelCostAdd");
        click(screen.findViewById(R.id.add_line));
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.taskChild);
        click(row(rows, 0).findViewById(R.id.data7));
        pick(1);
        // Adding a row after the vehicle is picked must not reset that row: the price typed next
        // still has to count.
        click(row(rows, 0).findViewById(R.id.add_buton));
        TextView price = row(rows, 0).findViewById(R.id.data8);
        price.requestFocus();
        price.setText("1200");
        // Typing 1200 into the price must fill data13 with 1200.0, the number shown in decimal
        // form.
        assertEquals("1200.0", ((TextView) row(rows, 0).findViewById(R.id.data13)).getText().toString());
    }

    /** In the shown picker: sets its first wheels to the given positions and taps its submit. */
    private void pick(int... positions) {
        // The dialog's content view holds one root: its child 1 holds the number wheels in order,
        // and its child 0 has the submit button at index 2.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Only as many wheels as positions given are set; the others keep what they show.
        for (int i = 0; i < positions.length; i++) {
            ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(i)).setValue(positions[i]);
        }
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    /** A typed borrow amount shows the amount to pay back, which is sent with the form. */
    @Test
    public void borrowMoneyShowsThePaybackAndSends() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormBorrowMoneyAdd");
        // The payback field is expected to mirror the borrowed amount as typed, for example 1000.5
        // gives 1000.5, and that value is stored as payBackPrice.
        type(screen, R.id.price, "1000.5");
        TextView payback = screen.findViewById(R.id.common_select_time).findViewById(R.id.cost);
        assertEquals("1000.5", payback.getText().toString());
        TextView urgency = screen.findViewById(R.id.common_select_two_top_right_tv);
        urgency.setText("普通");
        // As on the other screens, the picked code is carried in the hint and the label in the
        // text.
        urgency.setHint("1");
        type(screen, R.id.common_select_two_bottom_right_tv, "2024-06-30");
        type(screen, R.id.common_add_et, "备用金");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("1000.5", string(waitsForLeader("borrowMoneys", "reason", "备用金"), "payBackPrice"));
    }

    /** Overtime with its hours. */
    @Test
    public void overtimeRequest() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormOverTimeAdd");
        type(screen, R.id.common_select_two_top_right_tv, "2024-05-01 18:00");
        type(screen, R.id.common_select_two_bottom_right_tv, "2024-05-01 21:00");
        type(screen, R.id.totalhour, "3");
        type(screen, R.id.common_add_et, "版本上线");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        // The hours are typed and not worked out from the two times, and the typed value is what
        // totalHours must hold.
        assertEquals("3", string(waitsForLeader("formOverTimes", "reason", "版本上线"), "totalHours"));
    }

    /** An invoice, its type picked from the screen's list. */
    @Test
    public void invoiceRequest() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormInvoiceAdd");
        TextView type = screen.findViewById(R.id.common_select_right_tv);
        type.setText("专票");
        // The hint "2" is the invoice type code, and the assertion below expects it stored as
        // invoiceType.
        type.setHint("2");
        type(screen, R.id.travelcost, "1000");
        type(screen, R.id.invoiceName, "某某科技有限公司");
        type(screen, R.id.taxNum, "91110000000000000X");
        type(screen, R.id.addr, "北京市海淀区");
        type(screen, R.id.tel, "010-88888888");
        type(screen, R.id.bank, "工商银行");
        type(screen, R.id.accountNum, "6222000000000000");
        type(screen, R.id.common_add_et, "技术服务费");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        JsonObject invoice = waitsForLeader("formInvoices", "invoiceName", "某某科技有限公司");
        assertEquals("2", string(invoice, "invoiceType"));
    }

    /** An applicant asked to pick approvers cancels the pick: the invoice can be sent again. */
    @Test
    public void invoiceCanBeSentAgainAfterTheApproverPickIsCancelled() {
        // lisi is the applicant here, and submitting as him brings up a dialog that asks for
        // approvers.
        signIn("lisi");
        Activity screen = open("oa.ApproveFormInvoiceAdd");
        TextView type = screen.findViewById(R.id.common_select_right_tv);
        type.setText("专票");
        type.setHint("2");
        type(screen, R.id.travelcost, "1000");
        type(screen, R.id.invoiceName, "某某科技有限公司");
        type(screen, R.id.taxNum, "91110000000000000X");
        type(screen, R.id.addr, "北京市海淀区");
        type(screen, R.id.tel, "010-88888888");
        type(screen, R.id.bank, "工商银行");
        type(screen, R.id.accountNum, "6222000000000000");
        type(screen, R.id.common_add_et, "技术服务费");
        click(screen.findViewById(R.id.work_feedback_submit_btn));
        // Cancelling that dialog must leave the submit button enabled, so the form can be sent
        // again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));

        assertTrue(screen.findViewById(R.id.work_feedback_submit_btn).isEnabled());
    }

    /** Another application, its workflow picked from the list of other workflows. */
    @Test
    public void otherApplicationWithPickedWorkflow() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormOtherAdd");
        ((ItemGroup) screen.findViewById(R.id.value_layout)).setText("2");
        click(((TextViewItemGroup) screen.findViewById(R.id.work_layout)).getTextView());
        Activity picker = next(screen);
        // The third row of the workflow picker is tapped, and the right bar confirms it; the
        // stored tempWorkFlowID must then be "2103".
        tapRow(list(picker.getWindow().getDecorView()), 2);
        click(picker.findViewById(R.id.right_bar_ll));
        type(screen, R.id.common_add_et, "新员工名片");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        JsonObject other = waitsForLeader("formOthers", "reason", "新员工名片");
        assertEquals("2103", string(other, "tempWorkFlowID"));
    }

    /** A missed clock-in, opened from the attendance day with its shift. */
    @Test
    public void patchCardRequest() {
        signIn("zhangsan");
        // The screen is started with the extras that the attendance day would pass; the patch time
        // comes in through patchCardTime and is stored unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveFormPatchCardAdd.class)
                .putExtra("agID", "").putExtra("shID", "").putExtra("dsID", "").putExtra("workType", "")
                .putExtra("signType", "").putExtra("remark", "1")
                .putExtra("patchCardTime", "2024-05-06 09:00").putExtra("currentWorkDate", "2024-05-06");
        Activity screen = start(ApproveFormPatchCardAdd.class, intent);
        type(screen, R.id.common_add_et, "忘记打卡");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("2024-05-06 09:00", string(waitsForLeader("patchCards", "reason", "忘记打卡"), "patchCardTime"));
    }

    /** From the workbench the time is picked on the screen; it and its day are stored. */
    @Test
    public void patchCardFromTheWorkbenchPicksItsTime() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormPatchCardAdd");
        type(screen, R.id.common_add_et, "外出未打卡");
        click(screen.findViewById(R.id.work_feedback_submit_btn));
        // Submitting without a time must show the time toast first; the time is then typed into
        // the field the click opened.
        assertEquals("请选择补卡时间", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.patch_card_time_tv));
        type(screen, R.id.patch_card_time_tv, "2024-05-07 18:00");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        JsonObject card = waitsForLeader("patchCards", "reason", "外出未打卡");
        assertEquals("2024-05-07 18:00", string(card, "patchCardTime"));
        // currentWorkDate must be the day part of the picked time.
        assertEquals("2024-05-07", string(card, "currentWorkDate"));
    }

    /** A clock-in missed yesterday shows as 缺卡 on the clock-in screen, whose 申请补卡 applies for it with its time. */
    @Test
    public void missedClockInIsPatchedFromTheClockInScreen() {
        // Yesterday is taken from today's date in year-month-day form, so the test follows the day
        // it runs.
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        signIn("zhangsan");
        Activity clock = open("mine.SignCheckActivity");
        click(clock.findViewById(R.id.statistic_haveheader_date_ll));
        type(clock, R.id.statistic_haveheader_date_tv, yesterday);
        // Queued work is let run so that the clock-in list for the picked day is loaded before row
        // 0 is read.
        idle();
        android.view.View missed = row(clock.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.sign_clock_list_recycler), 0);
        assertTrue(texts(missed).contains("缺卡"));
        // Tapping the state of the missed row starts the patch-card screen with that row's time.
        click(missed.findViewById(R.id.item_check_list_state_ll));
        Activity card = next(clock);
        type(card, R.id.common_add_et, "早上忘记打卡");
        click(card.findViewById(R.id.work_feedback_submit_btn));

        // The expected time is yesterday at 09:00, the start the missed row stands for.
        assertEquals(yesterday + " 09:00", string(waitsForLeader("patchCards", "reason", "早上忘记打卡"), "patchCardTime"));
    }

    /** A welfare application, its amount in words following the amount. */
    @Test
    public void welfareApplication() {
        signIn("zhangsan");
        Activity screen = open("oa.EmplWelfareApplyAdd");
        type(screen, R.id.totalPrice, "500");
        type(screen, R.id.common_add_et, "生日福利");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        // The row is looked up by remark and checked directly, without waitsForLeader, so only its
        // amount and applyState are asserted.
        JsonObject welfare = StubServer.find("emplWelfares", "remark", "生日福利");
        assertEquals("500", string(welfare, "amountMoney"));
        assertEquals("2", string(welfare, "applyState"));
    }

    /** A request to become regular goes to the leader, then to HR. */
    @Test
    public void turnRegularGoesToLeaderThenHr() {
        signIn("zhangsan");
        Activity screen = open("oa.ApproveFormTurnPositiveAdd");
        type(screen, R.id.turn_pos_date_tv, "2024-06-01");
        type(screen, R.id.common_add_et, "试用期满");
        click(screen.findViewById(R.id.work_feedback_submit_btn));

        JsonObject form = waitsForLeader("formTurnPositives", "reason", "试用期满");
        // The flow row is linked through applyFormID; its node at index 1, the step after the
        // leader's, must be named 人事审批.
        JsonObject flow = StubServer.find("applies", "applyFormID", string(form, "id"));
        assertEquals("人事审批", flow.getAsJsonArray("flowNodes").get(1).getAsJsonObject().get("nodeName").getAsString());
        // While the leader's approval is pending, no approval row may yet be addressed to user
        // "3".
        assertNull(StubServer.find("approvals", "noticeUserID", "3"));
    }
}
