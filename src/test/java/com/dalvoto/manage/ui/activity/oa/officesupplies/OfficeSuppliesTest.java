/*
 * Exercises the office-supplies screens: borrow applications through approval and return audit,
 * the receive, repair and scrap registers, and the stock views. addItem stands in for the item
 * picker by handing a built bean to picked(), then types the amount into the first detail row.
 * Checks read the stub server's tables and the texts later screens show, often after signing in as
 * another user. Several tests work on seeded rows: borrow 5731 and items 5712 and 5713. The
 * low-stock test expects 8 A4 in stock, and the receive test expects that figure to drop to 3
 * after 5 are received.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoListBean;
import com.dalvoto.manage.ui.activity.oa.vehicle.VehicleMeetingScreens;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Borrowing and receiving through approval; registers and return audit; repairs; inventory. */
public class OfficeSuppliesTest extends VehicleMeetingScreens {

    /** Adds a detail row, picks an item for it as SelectOfficeSupBaseInfoListActivity does, types the amount. */
    private void addItem(Activity form, String officeSupId, String name, String stock, String amount) {
        // add_line adds an empty detail row; the item is then built by hand with its id, name and
        // stock instead of opening the picker screen.
        click(form.findViewById(R.id.add_line));
        OfficeSupBaseInfoListBean.ListBean item = new OfficeSupBaseInfoListBean.ListBean();
        item.setID(officeSupId);
        item.setName(name);
        // The stock passed here is what the register's limit check compares against. With stock 8,
        // an amount of 9 is refused and amounts of 5 and 8 are accepted, so only an amount above
        // the stock is rejected.
        item.setNumber(stock);
        item.setPosition("0");
        picked(item);
        // Only child 0 of the list gets the amount, so this helper suits forms that hold one
        // detail row.
        RecyclerView rows = form.findViewById(R.id.taskChild);
        ((EditText) rows.getChildAt(0).findViewById(R.id.amount_et)).setText(amount);
    }

    /**
     * Submitting as the applicant stores the application, its item row and an approval task; the
     * manager then opens the detail from that task's ids.
     */
    @Test
    public void borrowApplicationGoesToTheManagerWhoSeesItsItems() {
        signIn("zhangsan");
        Activity apply = open("oa.officesupplies.OfficeSupBorrowApplyAddActivity");
        text(apply, R.id.day_et, "2");
        text(apply, R.id.borrow_time_tv, "2024-06-10 09:00");
        text(apply, R.id.return_time_tv, "2024-06-12 09:00");
        addItem(apply, "5713", "投影仪", "3", "1");
        text(apply, R.id.common_add_et, "客户演示");
        click(apply.findViewById(R.id.work_feedback_submit_btn));

        JsonObject form = StubServer.find("osBorrowApplies", "purpose", "客户演示");
        assertNotNull("application not stored", form);
        String id = form.get("id").getAsString();
        // The item row is linked by applyID and holds the amount typed in addItem.
        assertEquals("1", StubServer.find("osBorrowApplyItems", "applyID", id).get("applyNumber").getAsString());
        JsonObject task = StubServer.find("approvals", "applyFormID", id);
        assertEquals("42", task.get("formType").getAsString());

        signIn("lisi");
        // The detail is started with type "0", the form id, and the workflow, node and notice-user
        // ids copied from the approval task.
        Activity detail = start(OfficeSupBorrowApplyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficeSupBorrowApplyDetailActivity.class)
                        .putExtra("type", "0").putExtra("id", id)
                        .putExtra("workflowid", task.get("insWorkFlowID").getAsString())
                        .putExtra("insnodeid", task.get("insNodeID").getAsString())
                        .putExtra("appuserid", task.get("noticeUserID").getAsString()));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("张三", "客户演示")));
    }

    /** A volume key pressed while a returned borrow application is edited keeps it an edit: it is updated, none added. */
    @Test
    public void returnedBorrowApplicationIsEditedAfterAVolumeKey() {
        signIn("zhangsan");
        Activity apply = open("oa.officesupplies.OfficeSupBorrowApplyAddActivity");
        text(apply, R.id.day_et, "2");
        text(apply, R.id.borrow_time_tv, "2024-06-10 09:00");
        text(apply, R.id.return_time_tv, "2024-06-12 09:00");
        addItem(apply, "5713", "投影仪", "3", "1");
        text(apply, R.id.common_add_et, "客户演示");
        click(apply.findViewById(R.id.work_feedback_submit_btn));
        String id = StubServer.find("osBorrowApplies", "purpose", "客户演示").get("id").getAsString();
        // The row count is taken before the edit, so an equal count afterwards proves the resubmit
        // updated the row and added none.
        int stored = StubServer.rows("osBorrowApplies").size();

        Activity approval = approverOpens("办公用品借用申请-张三");
        click(approval.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(approval);
        // The right-hand control of the edit2 group selects the return choice before the comment
        // and submit.
        click(approve.findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_ll)); // 退回
        text(approve, R.id.common_add_et, "改借三天");
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        tapRow(mine, 0);
        Activity detail = next(mine);
        click(menuButton(detail, R.id.button_feedback)); // 编辑
        Activity edit = next(detail);
        // Both the down and the up event are dispatched so the screen gets a whole key press, as a
        // real volume key sends.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        text(edit, R.id.day_et, "3");
        click(edit.findViewById(R.id.work_feedback_submit_btn));

        assertEquals(stored, StubServer.rows("osBorrowApplies").size());
        // The edited day count lands on the original id, confirming that the same row was updated.
        assertEquals("3", StubServer.find("osBorrowApplies", "id", id).get("borrowDays").getAsString());
    }

    @Test
    public void returnAuditAcceptsTheReturnAndRecordsIt() {
        signIn("lisi");
        Activity audits = open("oa.officesupplies.OfficeSupReturnAuditListActivity");
        assertTrue(texts(audits).contains("归还待确认"));
        tapRow(audits, 0);
        Activity borrow = next(audits);
        click(menuButton(borrow, R.id.button_feedback)); // 审核归还
        Activity audit = next(borrow);
        text(audit, R.id.common_add_et, "设备完好");
        click(audit.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("3", StubServer.find("osBorrows", "id", "5731").get("state").getAsString());
        JsonObject record = StubServer.find("osSureRecords", "borrowID", "5731");
        assertEquals("0", record.get("state").getAsString());
        assertEquals("李四", record.get("employeeName").getAsString());

        // The record list takes the borrow id in the "ID" extra and shows the auditor, the outcome
        // and the remark typed.
        Activity records = start(OfficeSupSureRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficeSupSureRecordListActivity.class).putExtra("ID", "5731"));
        assertTrue(texts(records).containsAll(Arrays.asList("确认人:李四", "接受归还", "备注:设备完好")));
    }

    @Test
    public void returnAuditNeedsARemarkAndCanRefuse() {
        signIn("lisi");
        Activity audit = start(OfficeSupReturnAuditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficeSupReturnAuditActivity.class).putExtra("ID", "5731"));
        // A submit with an empty remark only shows the toast; the borrow stays at state "2".
        click(audit.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("2", StubServer.find("osBorrows", "id", "5731").get("state").getAsString());

        // The centre control switches the audit to refusal; after a remark is given, the submit
        // sets state "4" instead of "3".
        click(audit.findViewById(R.id.common_add_center_ll)); // 拒绝归还
        text(audit, R.id.common_add_et, "缺少电源线");
        click(audit.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("4", StubServer.find("osBorrows", "id", "5731").get("state").getAsString());
    }

    @Test
    public void receiveRegisterRefusesMoreThanTheStock() {
        signIn("lisi");
        Activity list = open("oa.officesupplies.OfficeSupReceiveListActivity");
        click(list.findViewById(R.id.right_bar_ll));
        Activity add = next(list);
        pickUser(add, add.findViewById(R.id.receive_person_tv), "王五");
        text(add, R.id.receive_time_tv, "2024-06-11 10:00");
        addItem(add, "5712", "A4复印纸", "8", "9");
        // On this register the submit is work_look_evaluate_btn. The toast names detail row 1, so
        // the check is made per row.
        click(add.findViewById(R.id.work_look_evaluate_btn));
        assertEquals("明细(1)领取数量不能大于库存数量", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.requests().toString().contains("save_BG_OfficeSup_Receive"));

        RecyclerView rows = add.findViewById(R.id.taskChild);
        ((EditText) rows.getChildAt(0).findViewById(R.id.amount_et)).setText("5");
        click(add.findViewById(R.id.work_look_evaluate_btn));
        // The receive row is found by the time typed, because its id is assigned by the server.
        JsonObject receive = StubServer.find("osReceives", "receiveTime", "2024-06-11 10:00");
        assertEquals("1", receive.get("state").getAsString());
        assertEquals("5", StubServer.find("osReceiveItems", "receiveID", receive.get("id").getAsString()).get("applyNumber").getAsString());
        // The stock follows: 8 less the 5 received, below the lower limit of 20.
        assertTrue(texts(open("oa.officesupplies.OfficeSupEarlyWarningListActivity")).containsAll(Arrays.asList("名称:A4复印纸", "库存数量:3")));
        // The receiver picked shows on the register and in his own 我的领取.
        assertTrue(texts(open("oa.officesupplies.OfficeSupReceiveListActivity")).contains("领取人:王五"));
        signIn("wangwu");
        assertTrue(texts(open("oa.officesupplies.OfficeSupMyReceiveListActivity")).contains("领取人:王五"));
    }

    @Test
    public void repairIsRegisteredAndListed() {
        signIn("lisi");
        Activity list = open("oa.officesupplies.OfficeSupRepairListActivity");
        click(list.findViewById(R.id.right_bar_ll));
        Activity add = next(list);
        choose(add, R.id.repair_dept_tv, "行政部", "202");
        choose(add, R.id.repair_person_tv, "李四", "12");
        text(add, R.id.repair_time_tv, "2024-06-05 09:00");
        text(add, R.id.complate_repair_time_tv, "2024-06-08 18:00");
        addItem(add, "5713", "投影仪", "3", "1");
        text(add, R.id.common_add_et, "风扇异响");
        click(add.findViewById(R.id.work_look_evaluate_btn));

        JsonObject repair = StubServer.find("osRepairs", "repairReason", "风扇异响");
        assertNotNull("repair not stored", repair);
        assertEquals("1", repair.get("state").getAsString());
        Activity again = open("oa.officesupplies.OfficeSupRepairListActivity");
        assertTrue(texts(again).contains("维修原因:风扇异响"));

        // Once repaired it is put back in stock (入库) with its two times.
        tapRow(again, 0);
        Activity detail = next(again);
        // The detail's feedback menu button opens the stock-in screen, which this test checks by
        // its 入库操作 text.
        click(menuButton(detail, R.id.button_feedback));
        Activity times = next(detail);
        assertTrue(texts(times).contains("入库操作"));
        ((TextViewItemGroup) times.findViewById(R.id.stime_layout)).setText("2024-06-08");
        ((TextViewItemGroup) times.findViewById(R.id.etime_layout)).setText("2024-06-09");
        click(times.findViewById(R.id.btn_confirm));
        repair = StubServer.find("osRepairs", "repairReason", "风扇异响");
        // After confirming, the state becomes "2" and indateTime holds the end date from
        // etime_layout, not the start date.
        assertEquals("2", repair.get("state").getAsString());
        assertEquals("2024-06-09", repair.get("indateTime").getAsString());
    }

    @Test
    public void scrapOfTheWholeStockIsAccepted() {
        signIn("lisi");
        Activity list = open("oa.officesupplies.OfficeSupScrapListActivity");
        click(list.findViewById(R.id.right_bar_ll));
        Activity add = next(list);
        text(add, R.id.scrap_time_tv, "2024-06-12 10:00");
        addItem(add, "5712", "A4复印纸", "8", "8");
        text(add, R.id.common_add_et, "受潮");
        click(add.findViewById(R.id.work_look_evaluate_btn));

        JsonObject scrap = StubServer.find("osScraps", "explain", "受潮");
        // The latest toast goes into the failure message, so a refusal reports its reason.
        assertNotNull("scrap of all 8 in stock refused: " + ShadowToast.getTextOfLatestToast(), scrap);
        assertEquals("8", StubServer.find("osScrapItems", "scrapID", scrap.get("id").getAsString()).get("applyNumber").getAsString());
    }

    @Test
    public void inventoryLeadsToTheItemAndItsStockInsAndWarnsOfLowStock() {
        signIn("lisi");
        Activity warnings = open("oa.officesupplies.OfficeSupEarlyWarningListActivity");
        // The warning list shows A4 with 8 in stock and the low-stock note, but leaves out the
        // pen, which is not below its limit.
        assertTrue(texts(warnings).containsAll(Arrays.asList("名称:A4复印纸", "库存数量:8", "库存不足,请注意")));
        assertFalse(texts(warnings).contains("名称:中性笔"));

        Activity inventory = open("oa.officesupplies.OfficeSupInventoryManagementListActivity");
        text(inventory, R.id.common_double_bottom_key_et, "复印纸");
        click(inventory.findViewById(R.id.common_double_bottom_search_tv));
        tapRow(inventory, 0);
        Activity item = next(inventory);
        assertTrue(texts(item).containsAll(Arrays.asList("A4复印纸", "70g 500张/包")));
        // The title bar's right button on an item opens its stock-in records, where the item's
        // total amount is listed.
        click(item.findViewById(R.id.right_bar_ll)); // 入库详情
        Activity stockIns = next(item);
        assertTrue(texts(stockIns).containsAll(Arrays.asList("名称:A4复印纸", "总金额:250")));
    }
}
