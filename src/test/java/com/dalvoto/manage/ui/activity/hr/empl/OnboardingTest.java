package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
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
        assertTrue(names(rows).contains("吴九"));
        tapRow(rows, names(rows).indexOf("吴九"));
        Activity detail = next(list);
        assertTrue(contains(texts(detail), "吴九"));

        // The detail screen's 转入试用期 confirms, then opens TurnIntoEmpltry with the record's ID.
        Activity turn = startWith("hr.empl.humanmanger.TurnIntoEmpltry", extras("ID", "7101"));
        assertTrue(contains(texts(turn), "吴九"));
        type(turn, R.id.turn_try_start_tv, "2027-01-04");
        type(turn, R.id.turn_try_end_tv, "2027-04-03");
        click(view(turn, R.id.turn_try_submit_btn));

        assertTrue(turn.isFinishing());
        JsonObject stored = serverData("hr_Employee/getEmployeeWillEntryDetailByID.do", "ID=7101").getAsJsonObject();
        assertEquals("1", stored.get("emplState").getAsString());
        assertEquals("2027-04-03", stored.get("tryEndDate").getAsString());
        Activity again = openEntry("hr.empl.humanmanger.EmployeeWillEntryList");
        assertFalse(names(view(again, R.id.performance_list_recycler)).contains("吴九"));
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
