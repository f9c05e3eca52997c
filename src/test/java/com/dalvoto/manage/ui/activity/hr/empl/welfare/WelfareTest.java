/*
 * Exercises the HR welfare screens under Robolectric as wangwu: the list, the detail with its 更多
 * popup, the add and edit form, the people picker and the 福利统计 report. Results are checked twice
 * over: on screen, and through stored(), which reads the stub server's saved records so a test can
 * confirm what was actually sent. The data starts with two records (生日福利 first, then 节日福利), and
 * several tests rely on that count and order. Add and edit both pick their type and send mode by
 * confirming the first choice in a dialog.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.Deptart;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.model.bean.hr.empl.welfare.EmplWelfareListBean;
import com.dalvoto.manage.ui.activity.hr.empl.EmplTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Welfare records on the HR side (福利发放): listed, opened and verified. */
public class WelfareTest extends EmplTest {

    /**
     * Returns the list array of the server's first-page answer for the welfare list, so row 0 is
     * the same record the list screen shows first, and size() counts the saved records.
     */
    private JsonArray stored() {
        return serverData("hr_Employee/getEmplWelfareList.do", "page=1").getAsJsonObject().getAsJsonArray("list");
    }

    @Test
    public void aPendingWelfareRecordIsOpenedAndVerified() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.welfare.EmplWelfareListActivity");
        RecyclerView rows = view(list, R.id.performance_list_recycler);
        List<String> types = new ArrayList<>();
        for (Object row : rows(rows)) {
            types.add(((EmplWelfareListBean.ListBean) row).getWelfareTypeName());
        }
        // The list order is fixed by the data: the birthday record first, so row 0 below is 李四's
        // pending birthday record.
        assertEquals(List.of("生日福利", "节日福利"), types);

        tapRow(rows, 0);
        Activity detail = next(list);
        assertTrue(contains(texts(detail), "李四"));

        // 审核, offered in 更多 while the record waits (auditState 0), asks first.
        click(view(detail, R.id.right_bar_ll));
        // In the popup that 更多 opens, button_edit is the 审核 entry; the confirm dialog it raises
        // must be accepted before anything is sent.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Auditing moves row 0 from auditState 0 to "1" on the server.
        assertEquals("1", stored().get(0).getAsJsonObject().get("auditState").getAsString());
    }

    /** A welfare record needs its type first; with it, the people picked, its mode and total are listed with the record, and 福利统计 counts it. */
    @Test
    public void aWelfareRecordNeedsItsTypeAndIsListedWithThePeoplePicked() {
        signIn("wangwu");
        Activity add = startWith("hr.empl.welfare.EmplWelfareAddActivity", extras());
        // Submitting an empty form stops at the type check first; the screen stays open and the
        // stored count stays at 2, so nothing reached the server.
        click(view(add, R.id.work_feedback_submit_btn));
        assertEquals("请选择福利类型", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(2, stored().size());

        click(view(add, R.id.welfare_type_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // the first type, 节日福利
        ((TextView) view(add, R.id.send_date_tv)).setText("2026-12-20");
        click(view(add, R.id.send_mode_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // 现金
        ((TextView) view(add, R.id.money_et)).setText("300");
        // The same two people are picked for 员工 and then for the copy list, where the picker
        // labels them with their department.
        pickUser(add, view(add, R.id.empl_tv), "张三", "王五");
        pickUser(add, view(add, R.id.cc_layout).findViewById(R.id.item_group_layout), "行政部/张三", "人力资源部/王五");
        click(view(add, R.id.work_feedback_submit_btn));
        assertTrue(ShadowToast.getTextOfLatestToast(), add.isFinishing());
        Activity list = openEntry("hr.empl.welfare.EmplWelfareListActivity");
        List<String> shown = rowTexts(list, R.id.performance_list_recycler, 0);
        // The list row joins the picked names with a comma and prefixes each field with its label,
        // e.g. 员工姓名:张三,王五.
        assertTrue(shown.toString(), shown.containsAll(List.of("员工姓名:张三,王五", "发放方式:现金", "合计金额:300")));
        tapRow(view(list, R.id.performance_list_recycler), 0);
        assertTrue(texts(next(list)).contains("张三,王五"));

        // 福利统计 counts it and adds its money
        Activity report = openEntry("hr.empl.welfare.WelfareReportActivity");
        type(report, R.id.start_tv, "2026-01-01");
        type(report, R.id.end_tv, "2026-12-31");
        click(view(report, R.id.seartch_tv));
        View total = view(report, R.id.total_ll);
        // The count is 3: the two stored records plus the one just added, all dated in 2026.
        assertEquals("3", ((TextView) total.findViewById(R.id.left_tv_data)).getText().toString());
        assertEquals("1000.0", ((TextView) total.findViewById(R.id.rigth_tv_data)).getText().toString()); // 500 + 200 + 300
    }

    /** On the people picker, 张三 ticked in 行政部 and then 全选 hands each of its people to the record once. */
    @Test
    public void aPersonTickedBeforeSelectAllIsPickedOnce() {
        signIn("wangwu");
        Activity add = startWith("hr.empl.welfare.EmplWelfareAddActivity", extras());
        // From here the picker is driven by hand instead of through pickUser, to tick one person
        // before using select-all.
        click(view(add, R.id.empl_tv));
        Activity picker = next(add);
        tapRow(picker, R.id.navigation_list_recycler, 0); // the first crumb: the top of the tree
        RecyclerView departments = view(picker, R.id.dept_list_recycler);
        // Finds the position of 行政部 among the departments by its text rather than by a fixed
        // index, so the data can change order.
        int office = rowWhere(departments, d -> "行政部".equals(((Deptart) d).getText()));
        // The department row's item_right_share_ll loads its people into
        // select_empl_list_recycler, which the next lines read.
        click(row(picker, R.id.dept_list_recycler, office).findViewById(R.id.item_right_share_ll));
        RecyclerView people = view(picker, R.id.select_empl_list_recycler);
        int zhangsan = rowWhere(people, u -> "张三".equals(((User) u).getUserName()));
        click(row(picker, R.id.select_empl_list_recycler, zhangsan).findViewById(R.id.item_share_ll));
        click(view(picker, R.id.select_empl_all_iv));
        click(view(picker, R.id.right_bar_ll));
        // 行政部 holds 张三 and 李四; 张三 was ticked first, yet after 全选 he appears once, giving "张三,李四".
        assertEquals("张三,李四", ((TextView) view(add, R.id.empl_tv)).getText().toString());
    }

    /** The people picked under 员工 are the ones the record is saved for, with 发放人员 left empty. */
    @Test
    public void aWelfareRecordIsForThePeoplePickedAsItsEmployees() {
        signIn("wangwu");
        Activity add = startWith("hr.empl.welfare.EmplWelfareAddActivity", extras());
        click(view(add, R.id.welfare_type_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((TextView) view(add, R.id.send_date_tv)).setText("2026-12-21");
        click(view(add, R.id.send_mode_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((TextView) view(add, R.id.money_et)).setText("100");
        // Only 员工 is filled here and the copy list is left empty, so the names in the row can only
        // come from the 员工 pick.
        pickUser(add, view(add, R.id.empl_tv), "张三", "王五");
        click(view(add, R.id.work_feedback_submit_btn));
        assertTrue(ShadowToast.getTextOfLatestToast(), add.isFinishing());
        Activity list = openEntry("hr.empl.welfare.EmplWelfareListActivity");
        List<String> shown = rowTexts(list, R.id.performance_list_recycler, 0);
        assertTrue(shown.toString(), shown.contains("员工姓名:张三,王五"));
    }

    /** A volume key pressed while a record is edited leaves it an edit: the record changes and none is added. */
    @Test
    public void aVolumeKeyWhileEditingAddsNoSecondRecord() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.welfare.EmplWelfareListActivity");
        tapRow(view(list, R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        click(view(detail, R.id.right_bar_ll));
        // In the detail's 更多 popup, button_feedback is the edit entry, which opens the form on the
        // existing record.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_feedback));
        Activity edit = next(detail);
        // A full down-and-up volume key press reaches the edit screen before any change is made.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        click(view(edit, R.id.welfare_type_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // 节日福利
        click(view(edit, R.id.work_feedback_submit_btn));
        assertTrue(edit.isFinishing());
        // The count stays at 2 and row 0's type changes, so the submit updated the record instead
        // of adding a new one.
        assertEquals(2, stored().size());
        assertEquals("节日福利", stored().get(0).getAsJsonObject().get("welfareTypeName").getAsString());
    }

    /** A search over a range without welfare records shows no totals of the range searched before. */
    @Test
    public void aRangeWithoutRecordsKeepsNoEarlierTotals() {
        signIn("wangwu");
        Activity report = openEntry("hr.empl.welfare.WelfareReportActivity");
        type(report, R.id.start_tv, "2026-01-01");
        type(report, R.id.end_tv, "2026-12-31");
        click(view(report, R.id.seartch_tv));
        View total = view(report, R.id.total_ll);
        TextView count = total.findViewById(R.id.left_tv_data);
        // The 2026 search first counts the two stored records; count keeps the same TextView for
        // the second search.
        assertEquals("2", count.getText().toString());
        type(report, R.id.start_tv, "2025-01-01");
        type(report, R.id.end_tv, "2025-12-31");
        click(view(report, R.id.seartch_tv));
        // After the 2025 search, the total area must either be hidden or no longer read "2";
        // either one passes.
        assertFalse("2025 still shows 2026's 2 records", total.isShown() && count.getText().toString().equals("2"));
    }

    @Test
    public void aPendingWelfareRecordTakesAnotherType() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.welfare.EmplWelfareListActivity");
        tapRow(view(list, R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        click(view(detail, R.id.right_bar_ll));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_feedback));
        Activity edit = next(detail);
        click(view(edit, R.id.welfare_type_tv));
        // Confirming the dialog's first choice switches row 0 from 生日福利 to 节日福利, which the stored
        // record must then carry.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // the first type, 节日福利
        click(view(edit, R.id.work_feedback_submit_btn));
        assertTrue(edit.isFinishing());
        assertEquals("节日福利", stored().get(0).getAsJsonObject().get("welfareTypeName").getAsString());
    }
}
