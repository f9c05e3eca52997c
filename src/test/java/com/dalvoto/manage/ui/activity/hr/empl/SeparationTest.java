package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecord;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 80: an employee retires (from the archive's 转为退休员工) and shows among the retired. */
public class SeparationTest extends EmplTest {

    private JsonObject employee(String id) {
        return serverData("humanManage/getEmplDetailById.do", "id=" + id).getAsJsonObject();
    }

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
        Activity save = startWith("hr.empl.humanmanger.EmplSaveLaborTurnover", extras("ID", "11", "emplyoeeState", "3"));
        assertTrue(contains(texts(save), "职员退休信息新增"));
        type(save, R.id.common_add_et, "达到退休年龄");
        ((android.widget.TextView) view(save, R.id.common_select_view).findViewById(R.id.common_select_right_tv)).setText("2026-12-31");
        click(view(save, R.id.work_feedback_submit_btn));

        assertTrue(save.isFinishing());
        assertEquals("3", employee("11").get("emplState").getAsString());
        Activity retired = openEntry("hr.empl.retiredmanagement.RetirementEmplManagementActivity");
        assertEquals(List.of("张三"), names(view(retired, R.id.performance_list_recycler)));
    }

    @Test
    public void aSeparationWithoutRemarkIsRefused() {
        signIn("wangwu");
        Activity save = startWith("hr.empl.humanmanger.EmplSaveLaborTurnover", extras("ID", "11", "emplyoeeState", "2"));
        click(view(save, R.id.work_feedback_submit_btn));
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
        assertEquals("0", employee("11").get("emplState").getAsString());
    }
}
