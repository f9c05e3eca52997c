/*
 * Takes employees due to join through the pre-entry list, the turn-into-probation screen and the
 * probation lists, and then checks the stub server and the other lists. The second test fills the
 * new-hire form field by field, picks sex on a wheel dialog and a department, and then signs in as
 * a second user to review the hire from the waiting list. Two tests check how the leader is kept
 * or set on edit screens, and the last shows that a probation start date alone is refused. Rows
 * are located by name because their order comes from the server.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.model.bean.hr.empl.ExperiencePostListBean;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An employee due to join (待入职员工) is moved into probation. */
public class OnboardingTest extends EmplTest {

    /**
     * Like the roster helper, but casts each row to EmployeeWillEnter, the bean of the pre-entry
     * and blacklist lists.
     */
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
        // indexOf gives -1 when 吴九 is not listed.
        tapRow(rows, names(rows).indexOf("吴九"));
        Activity detail = next(list);
        List<String> shown = texts(detail);
        // Values follow their titles on the detail screen, so the ID number is the text after
        // 证件号码.
        assertEquals("120101199707071233", shown.get(shown.indexOf("证件号码") + 1));
        click(view(detail, R.id.button_turnState));
        // Confirming the dialog opens the turn screen, which is read next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Activity turn = next(detail);
        assertTrue(contains(texts(turn), "吴九"));
        // Both dates are typed; probationNeedsBothDates shows that leaving out the end date is
        // refused.
        type(turn, R.id.turn_try_start_tv, "2027-01-04");
        type(turn, R.id.turn_try_end_tv, "2027-04-03");
        click(view(turn, R.id.turn_try_submit_btn));
        // A finishing screen means the save went through.
        assertTrue(turn.isFinishing());

        // A probation employee now: on the probation list, off the pre-entry list and the blacklist.
        RecyclerView probation = view(openEntry("hr.empl.humanmanger.EmplTryList"), R.id.performance_list_recycler);
        Employee hired = (Employee) rows(probation).get(rowWhere(probation, e -> ((Employee) e).getEmplName().equals("吴九")));
        // The end date comes back from the server exactly as typed.
        assertEquals("2027-04-03", hired.getTryEndDate());
        assertFalse(names(view(openEntry("hr.empl.humanmanger.EmployeeWillEntryList"), R.id.performance_list_recycler)).contains("吴九"));
        RecyclerView black = view(openEntry("hr.empl.humanmanger.BlackListList"), R.id.performance_list_recycler);
        // The blacklist still holds only 郑十一, so turning 吴九 into probation added nothing to it.
        assertEquals(1, rows(black).size());
        assertEquals("郑十一", ((EmployeeWillEnter) rows(black).get(0)).getEmployeeName());
    }

    /** A new hire (女) is entered, taken on probation and given a probation review by their leader. */
    @Test
    public void aNewHireIsEnteredAndReviewedOnProbation() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.humanmanger.EmployeeWillEntryList");
        // The title bar button opens the new-hire form.
        click(view(list, R.id.bar_right_tv));
        Activity form = next(list);
        // Each value is set on the field inside its labelled row, reached through field.
        field(form, R.id.edit1).setText("钱十");
        field(form, R.id.edit2).setText("13800000010");
        field(form, R.id.edit5).setText("110101199808080022");
        field(form, R.id.select2).setText("2026-12-10");
        field(form, R.id.select3).setText("2027-01-04");
        field(form, R.id.select6).setText("1998-08-08");
        // Clicking the sex row opens a dialog whose first wheel holds the sexes.
        click(field(form, R.id.select1));
        NumberPicker sexes = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0);
        // The wheel is set to the index of 女 among its displayed values, so the pick does not
        // depend on their order.
        sexes.setValue(java.util.Arrays.asList(sexes.getDisplayedValues()).indexOf("女"));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The department 技术部 is given through picked, and the waiting list later shows 部门：技术部 for
        // it.
        picked(dept("1", "206", "技术部"));
        click(view(form, R.id.work_feedback_submit_btn));

        list = openEntry("hr.empl.humanmanger.EmployeeWillEntryList");
        RecyclerView rows = view(list, R.id.performance_list_recycler);
        tapRow(rows, names(rows).indexOf("钱十"));
        Activity detail = next(list);
        List<String> shown = texts(detail);
        // The detail shows 女 after the 性别 title, so the picked sex was saved and read back as a
        // word.
        assertEquals(shown.toString(), "女", shown.get(shown.indexOf("性别") + 1));
        click(view(detail, R.id.button_turnState));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Activity turn = next(detail);
        type(turn, R.id.turn_try_start_tv, "2027-01-04");
        type(turn, R.id.turn_try_end_tv, "2027-04-03");
        click(view(turn, R.id.turn_try_submit_btn));

        // The review is done as lisi, who then finds the new hire on the waiting list.
        signIn("lisi");
        Activity waiting = openEntry("hr.empl.humanmanger.EmployeeTryWaitList");
        RecyclerView trying = view(waiting, R.id.performance_list_recycler);
        int row = rowWhere(trying, e -> ((Employee) e).getEmplName().equals("钱十"));
        shown = rowTexts(waiting, R.id.performance_list_recycler, row);
        // Before any review the row shows the department, the state word and 未评审.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("部门：技术部", "试用期员工", "未评审")));
        tapRow(trying, row);
        Activity review = next(waiting);
        assertTrue(texts(review).contains("未评审"));
        click(view(review, R.id.right_bar_ll));
        // Here the popup item is found by its text rather than by its position.
        click(withText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "评审"));
        Activity given = next(review);
        type(given, R.id.common_add_et, "工作认真，可以转正");
        click(view(given, R.id.work_feedback_submit_btn));
        // A successful review is confirmed by this toast.
        assertEquals("评审成功", ShadowToast.getTextOfLatestToast());

        waiting = openEntry("hr.empl.humanmanger.EmployeeTryWaitList");
        trying = view(waiting, R.id.performance_list_recycler);
        row = rowWhere(trying, e -> ((Employee) e).getEmplName().equals("钱十"));
        // The list is opened anew, and the same row now shows 已评审.
        assertTrue(rowTexts(waiting, R.id.performance_list_recycler, row).contains("已评审"));
        tapRow(trying, row);
        review = next(waiting);
        assertTrue(texts(review).contains("已评审"));
        click(view(review, R.id.right_bar_ll));
        click(withText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "评审记录"));
        List<String> records = texts(next(review));
        // The check runs on the joined text, so the review is found even inside a longer text.
        assertTrue(records.toString(), records.toString().contains("工作认真，可以转正"));
    }

    /** A trial-post employee saved from the edit screen without touching the leader keeps the leader. */
    @Test
    public void editingATrialPostEmployeeKeepsTheirLeader() {
        signIn("wangwu");
        // What an earlier save of the edit screen stored for 周八, 李四 as his leader among it.
        serverData("hr_Employee/Employeetry_try_edit.do", "id=16&leaderID=12&leaderName=李四&sortNo=16"
                + "&cardType=0&cardTypeText=身份证&cardExpireData=2036-06-06&joinWorkData=2020-07-01"
                + "&outEntryDate=2026-12-01&probationWages=3000&emplType=1&emplTypeText=外包"
                + "&emergencyPerson=周一&emergencyPersonRel=父子&emergencyPersonTel=13900000006"
                + "&kinName=周二&kinRel=兄弟&kinTel=13900000007");
        Activity list = openEntry("hr.empl.humanmanger.ExperiencePostListActivity");
        RecyclerView rows = view(list, R.id.performance_list_recycler);
        tapRow(rows, rowWhere(rows, e -> ((ExperiencePostListBean.ListBean) e).getEmplName().equals("周八")));
        Activity detail = next(list);
        click(view(detail, R.id.right_bar_ll));
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0); // 编辑
        Activity edit = next(detail);
        // The edit screen shows the stored leader by name.
        assertTrue(texts(edit).contains("李四"));
        click(view(edit, R.id.work_feedback_submit_btn));
        // The latest toast is the assertion message, so it is printed if the screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        JsonObject stored = serverData("humanManage/getEmplDetailById.do", "id=16").getAsJsonObject();
        // Saving without touching the leader keeps leader ID 12 on the server.
        assertEquals("12", stored.get("leaderID").getAsString());
    }

    /** On a probation employee's edit screen the person picked as direct leader becomes the leader. */
    @Test
    public void aDirectLeaderPickedOnTheProbationEditIsTheLeader() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.humanmanger.EmplTryList");
        RecyclerView rows = view(list, R.id.performance_list_recycler);
        tapRow(rows, rowWhere(rows, e -> ((Employee) e).getEmplName().equals("赵六")));
        Activity detail = next(list);
        click(view(detail, R.id.button_edit));
        Activity edit = next(detail);
        // select2 is the leader row on this edit screen.
        TextView leader = field(edit, R.id.select2);
        pickUser(edit, leader, "李四");
        assertEquals("李四", leader.getText().toString());
        // The recommender row stays empty, so the pick filled only the leader.
        assertEquals("", ((TextViewItemGroup) view(edit, R.id.recommend_layout)).getText());
    }

    /** The value field of one of the form's labelled rows. */
    private static TextView field(Activity form, int row) {
        // Returns the value view inside a labelled row; it fits only rows built with
        // common_input_top_r_right_et.
        return view(form, row).findViewById(R.id.common_input_top_r_right_et);
    }

    @Test
    public void probationNeedsBothDates() {
        signIn("wangwu");
        // The turn screen is started directly for entry 7101, without going through the list.
        Activity turn = startWith("hr.empl.humanmanger.TurnIntoEmpltry", extras("ID", "7101"));
        type(turn, R.id.turn_try_start_tv, "2027-01-04");
        click(view(turn, R.id.turn_try_submit_btn));
        // With only the start date typed, this toast asks for the end date.
        assertEquals("请选择试用期结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(turn.isFinishing());
        JsonObject stored = serverData("hr_Employee/getEmployeeWillEntryDetailByID.do", "ID=7101").getAsJsonObject();
        // The entry keeps state 0 on the server, so nothing was saved.
        assertEquals("0", stored.get("emplState").getAsString());
    }
}
