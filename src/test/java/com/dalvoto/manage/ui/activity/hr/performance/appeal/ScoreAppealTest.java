/*
 * Covers the appeal flows of the performance module, as the employee zhangsan or, for the
 * department side, as lisi, checking both the screens and the rows StubServer stores. Score
 * appeals start from openAppealForm, which reaches the form through the first finished check's
 * menu. Notice appeals and the receive-after-interview path start from row 0 of the check notice
 * list, notice 9301. Each submitting test then follows the data onward: to the approval task it
 * creates, the list that shows it, or the state the notice ends in. A change in row order or menu
 * order therefore breaks the later steps.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineScoreAppealAddActivity;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** An employee appeals a finished check's score, or a check notice; the appeal goes to his leader. An approved appeal is handled. */
public class ScoreAppealTest extends AppTest {

    @Test
    public void anAppealFromTheScoreDetailReachesTheLeaderAndTheAppealList() {
        signIn("zhangsan");
        Activity appeal = openAppealForm();
        ((EditTextItemGroup) appeal.findViewById(R.id.desc_layout)).setText("服务满意度样本不足，请复核");
        click(appeal.findViewById(R.id.work_feedback_submit_btn));

        // The appeal is tied to finished check 9002, whose emplScoreAppealCount must become 1. The
        // stored appeal's own id is what links it to its approval task.
        JsonObject stored = StubServer.find("emplScoreAppeals", "checkScoreId", "9002");
        assertNotNull(stored);
        assertEquals("服务满意度样本不足，请复核", stored.get("appealOpinion").getAsString());
        assertEquals("1", StubServer.find("emplChecks", "id", "9002").get("emplScoreAppealCount").getAsString());
        JsonObject task = StubServer.find("approvals", "applyFormID", stored.get("id").getAsString());
        // User 2 is the leader who gets the approval task, and 150 is the form type that task must
        // carry.
        assertEquals("2", task.get("noticeUserID").getAsString());
        assertEquals("150", task.get("formType").getAsString());

        Activity list = open("hr.performance.appeal.ScoreAppealManageList");
        // The list row is matched on the serial number read back from the stored appeal, not on a
        // value written into the test.
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.contains(stored.get("serialNum").getAsString())));
        ViewSteps.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        assertTrue(texts(next(list)).contains("服务满意度样本不足，请复核"));
    }

    @Test
    public void anAppealWithoutAnOpinionShowsTheMessageAndSendsNothing() {
        signIn("zhangsan");
        Activity appeal = openAppealForm();
        click(appeal.findViewById(R.id.work_feedback_submit_btn));

        // An empty opinion is stopped before sending: the toast shows, emplScoreAppeals stays
        // empty and the form stays open.
        assertEquals("申诉意见不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.rows("emplScoreAppeals").isEmpty());
        assertFalse(appeal.isFinishing());
    }

    @Test
    public void aCheckNoticeWaitingForAnAppealIsAppealedFromItsMenu() {
        signIn("zhangsan");
        Activity notices = open("hr.performance.appeal.EmplExamineNoteApplyManageList");
        ViewSteps.tapRow(notices.findViewById(R.id.performance_list_recycler), 0);
        Activity notice = next(notices);
        click(notice.findViewById(R.id.right_bar_ll));
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For a notice waiting for an appeal, 申诉 is menu item 0. The receive test below uses item
        // 1 of the same menu.
        assertEquals("申诉", items.getAdapter().getItem(0));
        items.performItemClick(items.getChildAt(0), 0, 0);
        Activity appeal = next(notice);
        ((EditTextItemGroup) appeal.findViewById(R.id.desc_layout)).setText("考核目标与岗位职责不符");
        click(appeal.findViewById(R.id.work_feedback_submit_btn));

        // Notice appeals are stored in emplAppeals under the notice id, apart from score appeals,
        // but their approval also goes to user 2.
        JsonObject stored = StubServer.find("emplAppeals", "emplCheckNoticeID", "9301");
        assertEquals("考核目标与岗位职责不符", stored.get("appealOpinion").getAsString());
        assertEquals("2", StubServer.find("approvals", "applyFormID", stored.get("id").getAsString()).get("noticeUserID").getAsString());

        Activity mine = open("hr.performance.appeal.MyEmplAppealManageList");
        ViewSteps.tapRow(mine.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(mine);
        assertTrue(texts(detail).contains("考核目标与岗位职责不符"));
    }

    /** 员工考核通知 -> the notice -> 直接接收 -> 面谈后接收: the interview is written, then the notice is received. */
    @Test
    public void aCheckNoticeReceivedAfterTheInterviewIsReceivedOnceTheInterviewIsWritten() {
        signIn("zhangsan");
        Activity notices = open("hr.performance.appeal.EmplExamineNoteApplyManageList");
        ViewSteps.tapRow(notices.findViewById(R.id.performance_list_recycler), 0);
        Activity notice = next(notices);
        click(notice.findViewById(R.id.right_bar_ll));
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("直接接收", items.getAdapter().getItem(1));
        items.performItemClick(items.getChildAt(1), 1, 0);
        // idle runs before the latest dialog is read, so the dialog the menu item opens is there
        // to be confirmed.
        idle();
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // After 确定 a second popup offers how to receive the notice. Its item_is_read entry is the
        // after-interview choice, and it opens the interview form.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_is_read)); // 面谈后接收
        Activity interview = next(notice);
        click(((TextViewItemGroup) interview.findViewById(R.id.time_layout)).getTextView());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(interview.findViewById(R.id.work_feedback_submit_btn));

        assertTrue(interview.isFinishing());
        // The notice's noticeState must be 2 only after the interview form has finished and its
        // result has returned to the notice.
        resultBack(notice, interview);
        assertEquals("2", StubServer.find("checkNotices", "id", "9301").get("noticeState").getAsString());
    }

    @Test
    public void aDepartmentAppealHandledWithAFileKeepsTheFile() throws IOException {
        signIn("lisi");
        Activity list = open("hr.performance.appeal.DeptAppealManageList");
        ViewSteps.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        click(detail.findViewById(R.id.right_bar_ll));
        // 申诉处理 in the first department appeal's menu opens the handling form.
        menuItem("申诉处理");
        Activity handle = next(detail);
        choose(((TextViewItemGroup) handle.findViewById(R.id.state_layout)).getTextView(), "同意");
        ((EditTextItemGroup) handle.findViewById(R.id.remark_layout)).setText("样本已补充，同意复核");
        click(((TextViewItemGroup) handle.findViewById(R.id.file_select_layout)).getTextView());
        // The file is written into the activity's files directory, then handed to the form with
        // pickedFile after its file field is tapped.
        File file = new File(handle.getFilesDir(), "复核说明.txt");
        Files.write(file.toPath(), "补充样本".getBytes(StandardCharsets.UTF_8));
        pickedFile(handle, file);
        click(handle.findViewById(R.id.work_feedback_submit_btn));

        JsonObject solve = StubServer.find("appealSolves", "emplAppeaID", "9321");
        assertEquals("样本已补充，同意复核", string(solve, "solveOpinion"));
        // The upload counts only when its attachId equals the id of the stored solve row, which
        // proves the file stays linked to the handling.
        assertTrue(StubServer.rows("uploads").stream().anyMatch(u -> string(u, "attachId").equals(string(solve, "id"))));
    }

    /** 我的考核成绩 -> the finished check -> menu 申诉, as the employee reaches the form. */
    private Activity openAppealForm() {
        Activity list = open("hr.performance.score.MyExamineScoreList");
        ViewSteps.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        click(detail.findViewById(R.id.right_bar_ll));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("申诉", items.getAdapter().getItem(0));
        items.performItemClick(items.getChildAt(0), 0, 0);
        Activity appeal = next(detail);
        assertEquals(EmplExamineScoreAppealAddActivity.class, appeal.getClass());
        return appeal;
    }
}
