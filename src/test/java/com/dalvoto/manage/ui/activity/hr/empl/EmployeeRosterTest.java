/*
 * Opens the employee roster screens after signing in and checks their rows and detail screens
 * against data held by the stub server. Rows are read through names, which casts every row to
 * Employee, and some tests first change server data with serverData and then reopen a screen to
 * load the new list. Besides the roster itself, the file covers the company statistics list and
 * the lists split by employee state, down to the detail of one regular employee.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The employee roster (人事档案查询) and an employee's archive. */
public class EmployeeRosterTest extends EmplTest {

    /**
     * Collects getEmplName of each row in list order. A row that is not an Employee throws
     * ClassCastException, so this helper fits only lists whose rows are Employee beans.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(list)) {
            out.add(((Employee) row).getEmplName());
        }
        return out;
    }

    @Test
    public void rosterListsTheCompanysEmployeesAndOpensAnArchive() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.EmployeeListActivity");
        RecyclerView rows = view(list, R.id.employee_recycler);
        assertTrue(names(rows).contains("张三"));
        // 孙七 is a departed employee in the state lists below, so finding him here shows the roster
        // is not filtered by state.
        assertTrue("every state is listed", names(rows).contains("孙七"));
        serverData("hr_Employee/updateEmplState.do", "ID=12&emplState=7"); // 李四 is dismissed
        // The screen is opened again after the state change so its list is loaded anew, and 李四's
        // row is then located by name because row order comes from the server.
        list = openEntry("hr.empl.EmployeeListActivity");
        rows = view(list, R.id.employee_recycler);
        List<String> shown = rowTexts(list, R.id.employee_recycler, names(rows).indexOf("李四"));
        // Passing shown.toString() as the message prints every text of the row if either the state
        // word or the department is missing.
        assertTrue(shown.toString(), shown.contains("辞退员工") && shown.contains("行政部"));

        // The row is chosen by a predicate on its bean, not by a fixed position, so a change in
        // server order does not break the tap.
        tapRow(rows, rowWhere(rows, row -> ((Employee) row).getEmplName().equals("张三")));
        Activity archive = next(list);
        assertEquals("张三", ((TextView) view(archive, R.id.empl_name_tv)).getText().toString());
        assertTrue(contains(texts(archive), "行政部"));
        assertEquals("the state as a word", "正式员工", ((TextView) view(archive, R.id.empl_state_tv)).getText().toString());
    }

    /** 人事档案查询 on a phone held sideways: after scrolling to the last row, a search for 张三 lists him once. */
    @Test
    @Config(qualifiers = "zh-rCN-w640dp-h360dp-land-xhdpi")
    public void rosterSearchListsTheEmployeeOnce() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.EmployeeListActivity");
        RecyclerView rows = view(list, R.id.employee_recycler);
        // Reading the texts of the last row brings that row into view, so the search below starts
        // from a list scrolled to its end.
        rowTexts(list, R.id.employee_recycler, rows(rows).size() - 1);
        type(list, R.id.common_double_bottom_key_et, "张三");
        click(view(list, R.id.common_double_bottom_search_tv));
        // Equality with a one-element list fails on a duplicate 张三 as well as on any extra or
        // missing row. The same RecyclerView reference is read again after the search, so it holds
        // the searched rows.
        assertEquals(Collections.singletonList("张三"), names(rows));
    }

    /** 公司员工统计: a search for 张三 lists him once, with his department. */
    @Test
    public void companyStatisticsRowsShowTheDepartment() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.CompanyEmployeeListActivity");
        type(list, R.id.common_double_bottom_key_et, "张三");
        click(view(list, R.id.common_double_bottom_search_tv));
        RecyclerView rows = view(list, R.id.employee_recycler);
        assertEquals(1, rows(rows).size());
        // This screen's rows are read through getEmployeeName, not getEmplName as on the roster.
        assertEquals("张三", ((Employee) rows(rows).get(0)).getEmployeeName());
        List<String> shown = rowTexts(list, R.id.employee_recycler, 0);
        // The department is the text right after the 部门： label. If the label were absent, indexOf
        // gives -1 and the first text of the row is compared instead.
        assertEquals(shown.toString(), "行政部", shown.get(shown.indexOf("部门：") + 1));
    }

    @Test
    public void stateListsKeepOnlyTheirState() {
        signIn("wangwu");
        Activity regular = openEntry("hr.empl.humanmanger.EmplList");
        // The regular list is read once into staff and used both for the checks and to find the
        // row to tap.
        List<String> staff = names(view(regular, R.id.performance_list_recycler));
        assertTrue(staff.contains("张三"));
        assertFalse("a departed employee is not among the regular ones", staff.contains("孙七"));
        tapRow(view(regular, R.id.performance_list_recycler), staff.indexOf("张三"));
        List<String> detail = texts(next(regular)); // each value beside its title
        // On the detail screen each value follows its title, so the text after 员工状态 is the state
        // word.
        assertEquals("正式员工", detail.get(detail.indexOf("员工状态") + 1));
        assertEquals("张父", detail.get(detail.indexOf("紧急联系人") + 1));

        Activity probation = openEntry("hr.empl.humanmanger.EmplTryList");
        List<String> trying = names(view(probation, R.id.performance_list_recycler));
        assertEquals("赵六", trying.get(0));
        assertTrue(rowTexts(probation, R.id.performance_list_recycler, 0).contains("3月")); // 试用期时长, from his probation dates
        // 张三 is a regular employee, so he must not appear on the probation list.
        assertFalse(trying.contains("张三"));
    }
}
