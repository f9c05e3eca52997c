/*
 * Records separations, retirements and dismissals through the labor turnover save screen, started
 * directly with an employee ID and a state, and follows the employee into the retired, dismissed,
 * departed and blacklist lists. Results are checked on those screens and in the stub server, where
 * employee reads an employee's emplState back. Detail menus are opened from the title bar and
 * clicked by position, and the position of the same action differs from screen to screen.
 * departure opens the detail of a departed employee by name from the departures list.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecord;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Separation, retirement, taking back a departed employee, the blacklist. */
public class SeparationTest extends EmplTest {

    /**
     * Returns the stub server's detail of the given employee, from which emplState is read.
     */
    private JsonObject employee(String id) {
        return serverData("humanManage/getEmplDetailById.do", "id=" + id).getAsJsonObject();
    }

    /**
     * Casts each row to EmployeeOperationRecord; used by the departures list and the retired list.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(list)) {
            out.add(((EmployeeOperationRecord) row).getEmplName());
        }
        return out;
    }

    @Test
    public void aRetirementIsStoredAndTheEmployeeIsListedAmongTheRetired() {
        signIn("wangwu");
        // With state 3 the save screen opens as a retirement entry, as its title shows next.
        Activity save = startWith("hr.empl.humanmanger.EmplSaveLaborTurnover", extras("ID", "11", "emplyoeeState", "3"));
        assertTrue(contains(texts(save), "职员退休信息新增"));
        type(save, R.id.common_add_et, "达到退休年龄");
        ((android.widget.TextView) view(save, R.id.common_select_view).findViewById(R.id.common_select_right_tv)).setText("2026-12-31");
        click(view(save, R.id.work_feedback_submit_btn));

        assertTrue(save.isFinishing());
        // Employee 11 now holds state 3 on the server.
        assertEquals("3", employee("11").get("emplState").getAsString());
        Activity retired = openEntry("hr.empl.retiredmanagement.RetirementEmplManagementActivity");
        // Exactly one retired row, 张三.
        assertEquals(List.of("张三"), names(view(retired, R.id.performance_list_recycler)));

        // 返聘: the row tells the state the employee is in now
        tapRow(view(retired, R.id.performance_list_recycler), 0);
        // The retired person's detail offers 返聘 as the first menu item.
        Activity detail = next(retired);
        click(view(detail, R.id.right_bar_ll));
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0); // 返聘
        Activity back = next(detail);
        type(back, R.id.common_add_et, "返聘顾问");
        click(view(back, R.id.work_feedback_submit_btn));
        retired = openEntry("hr.empl.retiredmanagement.RetirementEmplManagementActivity");
        // After 返聘 the same row shows 返聘员工.
        assertTrue(rowTexts(retired, R.id.performance_list_recycler, 0).contains("返聘员工"));
    }

    @Test
    public void aSeparationWithoutRemarkIsRefused() {
        signIn("wangwu");
        Activity save = startWith("hr.empl.humanmanger.EmplSaveLaborTurnover", extras("ID", "11", "emplyoeeState", "2"));
        // Submitting with no remark is refused.
        click(view(save, R.id.work_feedback_submit_btn));
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
        // Employee 11 keeps state 0, so the refused save changed nothing.
        assertEquals("0", employee("11").get("emplState").getAsString());
    }

    private Activity departure(String name) {
        Activity list = openEntry("hr.empl.humanmanger.EmployeeQuitandLeaveList");
        RecyclerView rows = view(list, R.id.performance_list_recycler);
        // indexOf gives -1 when the name is not listed.
        tapRow(rows, names(rows).indexOf(name));
        return next(list);
    }

    @Test
    public void aDepartedEmployeeIsTakenBackAsRegular() {
        signIn("wangwu");
        Activity detail = departure("孙七");
        click(view(detail, R.id.button_turnubtoempl));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Confirming takes 孙七 (employee 15) back, and his state becomes 0.
        assertEquals("0", employee("15").get("emplState").getAsString());
    }

    @Test
    public void theRemarkOfATakeBackIsStoredWhole() {
        signIn("wangwu");
        Activity detail = departure("孙七");
        click(view(detail, R.id.right_bar_ll));
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 1, 1); // 转为正式员工
        Activity back = next(detail);
        // The ampersand would split a form-encoded field if it were sent unescaped, so an exact
        // match below shows the whole remark arrived.
        type(back, R.id.common_add_et, "回原岗位 & 工资不变");
        click(view(back, R.id.work_feedback_submit_btn));
        // Turnover record 7201 is read back to check the remark stored with the take-back.
        JsonObject stored = serverData("office/get_LaborTurnoverDetial.do", "ID=7201").getAsJsonObject();
        assertEquals("回原岗位 & 工资不变", stored.get("reRemark").getAsString());
        assertEquals("0", employee("15").get("emplState").getAsString());
    }

    @Test
    public void aNewlyDepartedEmployeeIsBlacklisted() {
        signIn("wangwu");
        // State 2 records 赵六 as departed, with the remark typed below.
        Activity save = startWith("hr.empl.humanmanger.EmplSaveLaborTurnover", extras("ID", "14", "emplyoeeState", "2"));
        type(save, R.id.common_add_et, "试用期内多次旷工");
        click(view(save, R.id.work_feedback_submit_btn));
        Activity detail = departure("赵六");
        // The departure detail shows the remark given when leaving.
        assertTrue(contains(texts(detail), "试用期内多次旷工"));
        click(view(detail, R.id.right_bar_ll));
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 3, 3); // 加入黑名单
        Activity reason = next(detail);
        ((EditTextItemGroup) view(reason, R.id.other_layout)).setText("旷工");
        click(view(reason, R.id.work_feedback_submit_btn));

        RecyclerView black = view(openEntry("hr.empl.humanmanger.BlackListList"), R.id.performance_list_recycler);
        EmployeeWillEnter row = (EmployeeWillEnter) rows(black).get(0);
        assertEquals("赵六", row.getEmployeeName());
        // The row's type text shows he was blacklisted as a departed employee.
        assertEquals("离职员工", row.getBlackListTypeText());
        // Two rows: the new entry first plus one other.
        assertEquals(2, rows(black).size());
    }

    /** A dismissed employee put on the blacklist opens, from the blacklist, as the departure they are. */
    @Test
    public void aBlacklistedDismissedEmployeeOpensFromTheBlacklist() {
        signIn("wangwu");
        // State 7 records 赵六 as dismissed, with 旷工 as remark.
        Activity save = startWith("hr.empl.humanmanger.EmplSaveLaborTurnover", extras("ID", "14", "emplyoeeState", "7"));
        type(save, R.id.common_add_et, "旷工");
        click(view(save, R.id.work_feedback_submit_btn));
        Activity dismissed = openEntry("hr.empl.retiredmanagement.DismissEmplManagementActivity");
        tapRow(view(dismissed, R.id.performance_list_recycler), 0);
        Activity detail = next(dismissed);
        click(view(detail, R.id.right_bar_ll));
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // On the dismissed detail, adding to the blacklist is the first item, not the fourth as on
        // the departures detail.
        menu.performItemClick(null, 0, 0); // 加入黑名单
        Activity reason = next(detail);
        ((EditTextItemGroup) view(reason, R.id.other_layout)).setText("多次旷工");
        click(view(reason, R.id.work_feedback_submit_btn));

        Activity black = openEntry("hr.empl.humanmanger.BlackListList");
        RecyclerView list = view(black, R.id.performance_list_recycler);
        int row = rowWhere(list, e -> ((EmployeeWillEnter) e).getEmployeeName().equals("赵六"));
        // The blacklist row shows the dismissed state word.
        assertTrue(rowTexts(black, R.id.performance_list_recycler, row).contains("辞退员工"));
        tapRow(list, row);
        // containsAll compares whole texts, so 旷工 must stand as a text of its own; the reason 多次旷工
        // alone would not match it.
        assertTrue(texts(next(black)).containsAll(List.of("赵六", "员工状态:辞退员工", "旷工")));
    }

    @Test
    public void aBlacklistedProbationEmployeeOpensFromTheBlacklist() {
        signIn("wangwu");
        // What EmployeeTryDetial sends to blacklist 赵六 (getUrl3; its button is on no layout).
        serverData("hr_Employee/updateIntoBlackList.do", "ID=14&emplState=1");
        Activity black = openEntry("hr.empl.humanmanger.BlackListList");
        RecyclerView list = view(black, R.id.performance_list_recycler);
        tapRow(list, rowWhere(list, e -> ((EmployeeWillEnter) e).getEmployeeName().equals("赵六")));
        Activity shown = next(black);
        // The detail opened from the blacklist stays open.
        assertFalse(shown.isFinishing());
        // The detail shows the probation state word, the sex and the phone number.
        assertTrue(texts(shown).containsAll(List.of("员工状态:试用期员工", "男", "13800000004")));
    }
}
