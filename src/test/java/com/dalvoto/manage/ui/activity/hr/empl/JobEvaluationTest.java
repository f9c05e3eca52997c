package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeJobEvaluationListBean;
import com.dalvoto.manage.model.bean.hr.empl.ExperiencePostListBean;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.managezr.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 81: job evaluation records of an employee on a trial post (试岗员工). */
public class JobEvaluationTest extends EmplTest {

    private Employee trialEmployee() {
        return GsonTools.changeGsonToBean(serverData("humanManage/getEmplDetailById.do", "id=16").toString(), Employee.class);
    }

    private Activity withEmployee(String screen) {
        Class<? extends Activity> cls = screen(screen);
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("employeeData", trialEmployee()));
    }

    private JsonArray stored() {
        return serverData("hr_Employee/getEmployeeJobEvaluationList.do", "id=16").getAsJsonObject().getAsJsonArray("list");
    }

    @Test
    public void anEvaluationOfATrialEmployeeIsListedAndAddedTo() {
        signIn("wangwu");
        Activity trial = openEntry("hr.empl.humanmanger.ExperiencePostListActivity");
        RecyclerView people = view(trial, R.id.performance_list_recycler);
        assertEquals("周八", ((ExperiencePostListBean.ListBean) rows(people).get(0)).getEmplName());
        tapRow(people, 0);
        assertTrue(contains(texts(next(trial)), "周八"));

        Activity list = withEmployee("hr.empl.humanmanger.EmployeeJobEvaluationListActivity");
        RecyclerView evaluations = view(list, R.id.performance_list_recycler);
        assertEquals("学习能力强，上手快",
                ((EmployeeJobEvaluationListBean.ListBean) rows(evaluations).get(0)).getEvaluationContent());

        Activity save = withEmployee("hr.empl.humanmanger.EmployeeJobEvaluationSaveActivity");
        ((EditTextItemGroup) view(save, R.id.evaluationContent_layout)).setText("沟通顺畅，可转入试用期");
        click(view(save, R.id.work_feedback_submit_btn));
        assertTrue(save.isFinishing());
        assertEquals(2, stored().size());
        assertEquals("沟通顺畅，可转入试用期", stored().get(0).getAsJsonObject().get("evaluationContent").getAsString());
        assertEquals("王五", stored().get(0).getAsJsonObject().get("createName").getAsString());
    }

    @Test
    public void anEmptyEvaluationIsRefused() {
        signIn("wangwu");
        Activity save = withEmployee("hr.empl.humanmanger.EmployeeJobEvaluationSaveActivity");
        click(view(save, R.id.work_feedback_submit_btn));
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
        assertEquals(1, stored().size());
    }
}
