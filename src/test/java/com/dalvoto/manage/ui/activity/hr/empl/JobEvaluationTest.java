/*
 * Exercises the evaluation records of 周八 (employee 16), who is on a trial post, from the trial
 * post list through his detail to the evaluation list and its edit screen. Title bar menus are
 * opened through menu, which clicks the bar and then an item of the latest popup by position.
 * Every action is checked on screen and again in the stub server, read back through stored, which
 * returns the evaluations held for employee 16.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job evaluation records of an employee on a trial post (试岗员工). */
public class JobEvaluationTest extends EmplTest {

    /**
     * Loads employee 16 from the stub server and turns the JSON into an Employee with Gson, so a
     * screen can be started directly with that bean.
     */
    private Employee trialEmployee() {
        return GsonTools.changeGsonToBean(serverData("humanManage/getEmplDetailById.do", "id=16").toString(), Employee.class);
    }

    private Activity withEmployee(String screen) {
        Class<? extends Activity> cls = screen(screen);
        // The bean is passed under the employeeData key of the starting intent.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("employeeData", trialEmployee()));
    }

    /**
     * Returns the list array of the evaluation response for employee 16.
     */
    private JsonArray stored() {
        return serverData("hr_Employee/getEmployeeJobEvaluationList.do", "id=16").getAsJsonObject().getAsJsonArray("list");
    }

    /** 更多's item at position on the screen's title bar. */
    private void menu(Activity screen, int position) {
        // The bar click opens the popup that the next line reads as the latest one, so the two
        // steps must stay in this order; the position is passed both as position and as id.
        click(view(screen, R.id.right_bar_ll));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, position, position);
    }

    @Test
    public void anEvaluationOfATrialEmployeeIsEdited() {
        signIn("wangwu");
        Activity trial = openEntry("hr.empl.humanmanger.ExperiencePostListActivity");
        RecyclerView people = view(trial, R.id.performance_list_recycler);
        // The first trial post row must be 周八, whose evaluations are the subject of both tests.
        assertEquals("周八", ((ExperiencePostListBean.ListBean) rows(people).get(0)).getEmplName());
        assertTrue(rowTexts(trial, R.id.performance_list_recycler, 0).containsAll(java.util.List.of("试岗员工", "部门：行政部", "3月")));
        tapRow(people, 0);
        Activity detail = next(trial);
        menu(detail, 2); // 不通过操作: the evaluations
        Activity list = next(detail);
        RecyclerView evaluations = view(list, R.id.performance_list_recycler);
        assertEquals("学习能力强，上手快",
                ((EmployeeJobEvaluationListBean.ListBean) rows(evaluations).get(0)).getEvaluationContent());

        menu(list, 0); // 编辑
        Activity save = next(list);
        ((EditTextItemGroup) view(save, R.id.evaluationContent_layout)).setText("沟通不畅，未通过试岗");
        click(view(save, R.id.work_feedback_submit_btn));
        assertTrue(save.isFinishing());
        // Still one record after the edit: the save replaced the content instead of adding a
        // second evaluation.
        assertEquals(1, stored().size());
        assertEquals("沟通不畅，未通过试岗", stored().get(0).getAsJsonObject().get("evaluationContent").getAsString());

        // The detail and evaluation list are reached again from the trial list to reach the delete
        // item.
        tapRow(view(trial, R.id.performance_list_recycler), 0);
        detail = next(trial);
        menu(detail, 2);
        list = next(detail);
        menu(list, 1); // 删除
        // Pending main-looper work runs first, so the confirm dialog is showing when its button is
        // looked up.
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(list.isFinishing());
        // The confirmed delete leaves no evaluation on the server, and the list screen closes.
        assertEquals(0, stored().size());
    }

    @Test
    public void anEmptyEvaluationIsRefused() {
        signIn("wangwu");
        Activity save = withEmployee("hr.empl.humanmanger.EmployeeJobEvaluationSaveActivity");
        click(view(save, R.id.work_feedback_submit_btn));
        // An empty content is refused with this toast, and the screen stays open.
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
        // The server still holds only the single evaluation it had before the refused save.
        assertEquals(1, stored().size());
    }
}
