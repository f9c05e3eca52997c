package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 79: an employee due to join (待入职员工) is moved into probation. */
public class OnboardingTest extends EmplTest {

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(list)) {
            out.add(((EmployeeWillEnter) row).getEmplName());
        }
        return out;
    }

    @Test
    public void anEmployeeDueToJoinIsTurnedIntoProbation() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.humanmanger.EmployeeWillEntryList");
        RecyclerView rows = view(list, R.id.performance_list_recycler);
        tapRow(rows, names(rows).indexOf("吴九"));
        Activity detail = next(list);
        List<String> shown = texts(detail);
        assertEquals("120101199707071233", shown.get(shown.indexOf("证件号码") + 1));
        click(view(detail, R.id.button_turnState));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Activity turn = next(detail);
        assertTrue(contains(texts(turn), "吴九"));
        type(turn, R.id.turn_try_start_tv, "2027-01-04");
        type(turn, R.id.turn_try_end_tv, "2027-04-03");
        click(view(turn, R.id.turn_try_submit_btn));
        assertTrue(turn.isFinishing());

        // A probation employee now: on the probation list, off the pre-entry list and the blacklist.
        RecyclerView probation = view(openEntry("hr.empl.humanmanger.EmplTryList"), R.id.performance_list_recycler);
        Employee hired = (Employee) rows(probation).get(rowWhere(probation, e -> ((Employee) e).getEmplName().equals("吴九")));
        assertEquals("2027-04-03", hired.getTryEndDate());
        assertFalse(names(view(openEntry("hr.empl.humanmanger.EmployeeWillEntryList"), R.id.performance_list_recycler)).contains("吴九"));
        RecyclerView black = view(openEntry("hr.empl.humanmanger.BlackListList"), R.id.performance_list_recycler);
        assertEquals(1, rows(black).size());
        assertEquals("郑十一", ((EmployeeWillEnter) rows(black).get(0)).getEmployeeName());
    }

    @Test
    public void probationNeedsBothDates() {
        signIn("wangwu");
        Activity turn = startWith("hr.empl.humanmanger.TurnIntoEmpltry", extras("ID", "7101"));
        type(turn, R.id.turn_try_start_tv, "2027-01-04");
        click(view(turn, R.id.turn_try_submit_btn));
        assertEquals("请选择试用期结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(turn.isFinishing());
        JsonObject stored = serverData("hr_Employee/getEmployeeWillEntryDetailByID.do", "ID=7101").getAsJsonObject();
        assertEquals("0", stored.get("emplState").getAsString());
    }
}
