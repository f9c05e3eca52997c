/*
 * Exercises mentor-and-apprentice applications through the application list. In the first test,
 * wangwu picks 张三 in the people picker and submits. The test then finds the new application among
 * the stub's teacherLeads rows, along with the approval task and apply record linked to it by id,
 * and reopens the list to check the applicant's name. The other tests open an existing programme
 * from a list, and show that lisi's submit without a leader asks for a reviewer and that the
 * dialog can be cancelled.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;

import stubserver.StubServer;

/** A mentor-and-apprentice application goes to the applicant's leader; a programme's detail. */
public class MasterApplyTest extends RecruitingTest {

    @Test
    public void applicationForAnApprenticeWaitsForTheLeader() {
        signIn("wangwu");
        Activity applications = open("hr.staff.master.list.MasterDTApplyManageList");
        click(applications.findViewById(R.id.right_bar_ll));
        Activity form = next(applications);

        // The apprentice field opens a picker. picker(form) returns it, and after the picker's
        // confirm button, pickedBack hands the chosen person back to the form.
        click(form.findViewById(R.id.username).findViewById(R.id.content_tv));
        Activity apprentices = picker(form);
        ((EditText) apprentices.findViewById(R.id.common_double_bottom_key_et)).setText("张三");
        click(apprentices.findViewById(R.id.common_double_bottom_search_tv));
        assertTrue(rowTexts(apprentices, 0).toString().contains("张三"));
        tapRow(apprentices, 0);
        click(apprentices.findViewById(R.id.right_bar_ll));
        pickedBack(form, apprentices);
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject application = null;
        // The stub already holds programme row 8681. Every other row overwrites application, so
        // the last new row is the one checked, and null means nothing was stored.
        for (JsonObject row : StubServer.rows("teacherLeads")) {
            if (!row.get("id").getAsString().equals("8681")) application = row;
        }
        assertNotNull("no application stored", application);
        assertEquals("11", application.get("emplID").getAsString());
        assertEquals("2", application.get("applyState").getAsString());
        // The approval task and the apply record are both found through the new application's
        // stored id, which links them to it.
        JsonObject task = StubServer.find("approvals", "applyFormID", application.get("id").getAsString());
        assertEquals("2", task.get("noticeUserID").getAsString());
        assertEquals("师带徒申请-张三", StubServer.find("applies", "applyFormID", application.get("id").getAsString()).get("title").getAsString());

        // The list row and the detail's head name the applicant, 王五.
        applications = open("hr.staff.master.list.MasterDTApplyManageList");
        // The applicant's name is matched with its two trailing spaces, exactly as the row shows
        // it.
        assertTrue(rowTexts(applications, 0).toString(), rowTexts(applications, 0).containsAll(Arrays.asList("岗位：行政专员", "王五  ")));
        tapRow(applications, 0);
        Activity detail = next(applications);
        assertTrue(texts(detail).contains("行政专员"));
        assertEquals("王五", ((TextView) detail.findViewById(R.id.head_view_layout).findViewById(R.id.item_perinfo_one_top_tv)).getText().toString());
    }

    @Test
    public void programmeShowsApprenticeAndMentor() {
        signIn("wangwu");
        Activity programmes = open("hr.staff.master.list.MasterDTApplyManageList");
        assertTrue(rowTexts(programmes, 0).contains("被考核人：张三"));
        tapRow(programmes, 0);
        Activity programme = next(programmes);
        assertTrue(texts(programme).toString().contains("张三"));
        assertTrue(texts(programme).toString().contains("李四"));
    }

    @Test
    public void programmeRecordOpensFromItsMenu() {
        signIn("wangwu");
        Activity programmes = open("hr.staff.master.list.TeacherEvaluationList");
        tapRow(programmes, 0);
        Activity programme = next(programmes);
        click(programme.findViewById(R.id.right_bar_ll));
        menuItem("师带徒记录");
        assertTrue(texts(next(programme)).contains("学员姓名：张三"));
    }

    @Test
    public void applicantWithoutLeaderCancelsTheReviewerPickAndTheFormIsFree() {
        signIn("lisi");
        Activity applications = open("hr.staff.master.list.MasterDTApplyManageList");
        click(applications.findViewById(R.id.right_bar_ll));
        Activity form = next(applications);
        click(form.findViewById(R.id.username).findViewById(R.id.content_tv));
        Activity apprentices = picker(form);
        tapRow(apprentices, 0);
        click(apprentices.findViewById(R.id.right_bar_ll));
        pickedBack(form, apprentices);
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // With no leader to route to, the submit stops with this message instead of storing
        // anything.
        assertEquals("请选择审批人", toast());
        // Cancelling the reviewer choice must close the dialog and leave none showing, so the form
        // stays usable.
        tapInDialog("取消");
        assertNoDialogShown();
    }
}
