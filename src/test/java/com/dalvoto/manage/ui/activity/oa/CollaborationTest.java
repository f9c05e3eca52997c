/*
 * Robolectric tests that drive the office screens for notices and their audit, the suggestion box,
 * schedules and tasks, then check the outcome in the StubServer collections or in a list screen
 * opened afterwards. Each test first signs a user in, then opens screens by name, fills views by
 * setting their text, and taps buttons through the ShellTest helpers; next(screen) is called after
 * any tap that starts another activity. Several task tests seed a task by posting straight to the
 * save endpoint as zhangsan. They then reach its detail through myFirstTask and its edit or change
 * form through taskMenu, which opens the detail's popup menu.
 */
package com.dalvoto.manage.ui.activity.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.ShellTest;
import com.dalvoto.manage.ui.activity.message.MessageNoticeDetial;
import com.dalvoto.manage.ui.activity.message.MsgNoticeListActivity;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Notices and their audit, the suggestion box, schedules, tasks. */
public class CollaborationTest extends ShellTest {

    /** The pending notice is audited from its detail; then it is among the published ones. */
    @Test
    public void auditedNoticeIsPublished() {
        // wangwu is signed in here because the audit list is opened with his session; the pending
        // notice is expected to be its first row.
        signIn("wangwu");
        Activity audit = open("oa.NoticeAuditListActivity");
        assertTrue(listShows(audit, "年中总结会议安排"));
        // Row 0 is tapped on the assumption that the pending notice checked just above is the only
        // row, or the first one.
        tapRow(list(audit.getWindow().getDecorView()), 0);
        MessageNoticeDetial detail = next(audit);
        assertEquals("年中总结会议安排", ((TextView) detail.findViewById(R.id.notice_title_tv)).getText().toString());
        click(detail.findViewById(R.id.notice_pass_btn));
        // The pass button's effect is checked on the stored notice, found by its id "1502", rather
        // than on the screen: its isAudit must now be "1".
        assertEquals("1", string(StubServer.find("notices", "id", "1502"), "isAudit"));

        // The published list must hold both the newly audited notice and an already published one,
        // so the audit adds to the list rather than replacing it.
        Activity notices = open("message.MsgNoticeListActivity");
        assertTrue(listShows(notices, "年中总结会议安排"));
        assertTrue(listShows(notices, "关于调整夏季作息时间的通知"));
    }

    /** A suggestion sent from the form is among the opinions I published. */
    @Test
    public void sentSuggestionIsListedAsMine() {
        signIn("zhangsan");
        Activity form = open("oa.SuggestionAddActivityOA");
        // The bottom row is tapped before the fields are typed, just as in the test without a
        // title below.
        click(form.findViewById(R.id.common_add_bottom_ll));
        ((EditText) form.findViewById(R.id.work_feedback_rate_et)).setText("食堂建议");
        ((TextView) form.findViewById(R.id.common_add_et)).setText("增加素菜");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // The stored row is looked up by its title; emplName must be the signed-in user's name, so
        // the form fills in the sender itself.
        JsonObject row = StubServer.find("suggestions", "suggestionTitle", "食堂建议");
        assertEquals("张三", string(row, "emplName"));

        Activity mine = open("oa.IPublishOpinionListActivity");
        assertTrue(listShows(mine, "食堂建议"));
    }

    /** A suggestion sent to 李四 and 王五, picked on the picker, names them as its 提交目标 in its detail. */
    @Test
    public void suggestionDetailNamesItsTargets() {
        signIn("zhangsan");
        Activity form = open("oa.SuggestionAddActivityOA");
        ((EditText) form.findViewById(R.id.work_feedback_rate_et)).setText("会议室预约");
        ((TextView) form.findViewById(R.id.common_add_et)).setText("可在线预约");
        // The two people are picked in this order, and the detail below is expected to join them
        // in the same order.
        pickUser(form, form.findViewById(R.id.common_select_right_tv), "李四", "王五");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        Activity mine = open("oa.IPublishOpinionListActivity");
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity detail = next(mine);
        // The expected text has the names joined by a comma with no space; if the check fails, all
        // texts of the detail are given as its message.
        assertTrue(texts(detail).toString(), shows(detail, "李四,王五"));
    }

    /**
     * Only the body is filled in: the submit must show the title toast, and no suggestion with
     * that body may be stored.
     */
    @Test
    public void suggestionWithoutTitleIsNotSent() {
        signIn("zhangsan");
        Activity form = open("oa.SuggestionAddActivityOA");
        click(form.findViewById(R.id.common_add_bottom_ll));
        ((TextView) form.findViewById(R.id.common_add_et)).setText("增加素菜");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请将意见箱主题填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.find("suggestions", "suggestionText", "增加素菜"));
    }

    /** The schedule list opens a schedule's detail. */
    @Test
    public void scheduleDetailShowsItsText() {
        signIn("zhangsan");
        Activity schedules = open("oa.ScheduleListActivityOA");
        assertTrue(listShows(schedules, "部门周例会"));
        // The first row is tapped, and its detail is expected to show the text of the 部门周例会
        // schedule listed above.
        tapRow(list(schedules.getWindow().getDecorView()), 0);
        Activity detail = next(schedules);
        assertTrue(shows(detail, "汇报本周工作进展与下周计划。"));
    }

    /** A task created from the form, its header picked on the people picker, is among those he heads, with his name. */
    @Test
    public void createdTaskReachesItsHeader() {
        signIn("zhangsan");
        Activity form = open("oa.TaskAddActivity");
        ((TextView) form.findViewById(R.id.vote_et)).setText("整理档案");
        ((TextView) form.findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_right_tv)).setText("2024-07-01");
        ((TextView) form.findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_right_tv)).setText("2024-07-10");
        // The level field is set as its picker would leave it, with the label as text and the code
        // "1" in the hint.
        TextView level = form.findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_right_tv);
        level.setText("紧急");
        level.setHint("1");
        ((TextView) form.findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et)).setText("七月底前完成");
        // Picking 李四 on the header row must make the stored mtHeaderID "12", which the assertion
        // below checks.
        pickUser(form, form.findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_right_tv), "李四");
        click(form.findViewById(R.id.work_look_evaluate_btn));
        JsonObject task = StubServer.find("tasks", "mtTitle", "整理档案");
        assertEquals("12", string(task, "mtHeaderID"));

        // lisi is signed in, so the TaskHeadList shown is the one for the header picked above.
        signIn("lisi");
        Activity head = open("oa.TaskHeadList");
        assertTrue(listShows(head, "整理档案") && listShows(head, "李四"));
    }

    /** Of several tasks, the one tapped in the header's list is the one its detail shows. */
    @Test
    public void tappedTaskOpensItsDetail() {
        // Both tasks are posted as zhangsan with header "12" and publish state "1", so both reach
        // lisi's head list.
        for (String title : new String[]{"整理档案", "盘点资产"}) {
            Map<String, String> task = new LinkedHashMap<>();
            task.put("mtTitle", title);
            task.put("mtHeaderID", "12");
            task.put("mtPublishState", "1");
            post("zhangsan", "/DalvoToHRServer/task/saveTaskMaster.do", task);
        }
        signIn("lisi");
        Activity head = open("oa.TaskHeadList");
        RecyclerView tasks = list(head.getWindow().getDecorView());
        // The list order of the two tasks is not fixed, so the row is chosen by its text. Example:
        // if row 0 shows 盘点资产, the row chosen is 1.
        int row = rows(tasks).get(0).toString().contains("整理档案") ? 0 : 1;
        tapRow(tasks, row);
        assertTrue(shows(next(head), "任务标题: 整理档案"));
    }

    /** 编辑 in the menu of a task I have not published opens it in the form; the changed title is saved and listed. */
    @Test
    public void taskEditedFromItsDetail() {
        // The task is seeded with header "2" and mtPublishState "0", so it opens in the edit form
        // from zhangsan's own list.
        Map<String, String> task = new LinkedHashMap<>();
        task.put("mtTitle", "整理档案");
        task.put("mtStartTime", "2024-07-01");
        task.put("mtEndTime", "2024-07-10");
        task.put("mtHeaderID", "2");
        task.put("mtLevel", "0");
        task.put("mtContent", "七月底前完成");
        task.put("mtPublishState", "0");
        post("zhangsan", "/DalvoToHRServer/task/saveTaskMaster.do", task);
        Activity detail = myFirstTask();
        // The edit form must come up already holding the stored title, which the next lines check
        // before changing it.
        Activity edit = taskMenu(detail, R.id.button_edit);
        TextView title = edit.findViewById(R.id.vote_et);
        assertEquals("整理档案", title.getText().toString());
        title.setText("整理人事档案");
        click(edit.findViewById(R.id.work_look_evaluate_btn));
        // Success is read from the toast; the list opened next must show the new title.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(listShows(open("oa.TaskFoundByMyselfList"), "整理人事档案"));
    }

    /** A task shared with no one shows its head as 负责人 on 编辑 and 变更, and no one in 通知范围. */
    @Test
    public void taskFormsShowNoOneNotifiedBesideTheHead() {
        // The seeded task has header "12" and no field naming other people, so the forms should
        // show 李四 as head and an empty notify row.
        Map<String, String> task = new LinkedHashMap<>();
        task.put("mtTitle", "整理档案");
        task.put("mtStartTime", "2024-07-01");
        task.put("mtEndTime", "2024-07-10");
        task.put("mtHeaderID", "12");
        task.put("mtLevel", "0");
        task.put("mtContent", "七月底前完成");
        task.put("mtPublishState", "0");
        post("zhangsan", "/DalvoToHRServer/task/saveTaskMaster.do", task);
        Activity detail = myFirstTask();
        for (int button : new int[]{R.id.button_edit, R.id.button_change}) {
            // The same detail is used for both menu entries: each pass opens a new form through
            // taskMenu.
            android.view.View rows = taskMenu(detail, button).findViewById(R.id.common_select_view);
            assertEquals("李四", ((TextView) rows.findViewById(R.id.common_select_three_top_right_tv)).getText().toString());
            // The notify row must be the empty string, not a hint or placeholder text.
            assertEquals("", ((TextView) rows.findViewById(R.id.common_select_three_bottom_right_tv)).getText().toString());
        }
    }

    /** A child task added on 变更 of a published task is filled in (dates, head) and saved with it. */
    @Test
    public void childTaskAddedOnChangeIsSaved() {
        Map<String, String> task = new LinkedHashMap<>();
        task.put("mtTitle", "整理档案");
        task.put("mtStartTime", "2024-07-01");
        task.put("mtEndTime", "2099-07-10");
        task.put("mtHeaderID", "12");
        task.put("mtLevel", "0");
        task.put("mtContent", "七月底前完成");
        task.put("mtPublishState", "1");
        // The id of the new task is read from the data object of the save response; the stored
        // child must point to it through masterTaskID.
        String id = string(post("zhangsan", "/DalvoToHRServer/task/saveTaskMaster.do", task).getAsJsonObject("data"), "id");
        Activity detail = myFirstTask();
        Activity change = taskMenu(detail, R.id.button_change);
        // Tapping add_line adds child row 0, whose title, content, dates and head are then filled
        // in.
        click(change.findViewById(R.id.add_line));
        ((EditText) row(change, R.id.taskChild, 0).findViewById(R.id.vote_et)).setText("整理合同");
        ((EditText) row(change, R.id.taskChild, 0).findViewById(R.id.add_et)).setText("按年份归档");
        for (int date : new int[]{R.id.common_select_three_top_right_tv, R.id.common_select_three_center_right_tv}) {
            click(row(change, R.id.taskChild, 0).findViewById(date));
            // Each date field opens a dialog, and its 确定 is tapped so the date the dialog shows is
            // accepted.
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        pickUser(change, row(change, R.id.taskChild, 0).findViewById(R.id.common_select_three_bottom_right_tv), "李四");
        click(change.findViewById(R.id.work_look_evaluate_btn));
        // The child row is found in taskChildren by its title; it must carry the master's id and
        // header "12", the id that picking 李四 gives.
        JsonObject child = StubServer.find("taskChildren", "ctTitle", "整理合同");
        assertEquals(id, string(child, "masterTaskID"));
        assertEquals("12", string(child, "ctHeaderID"));
    }

    /** On 变更 of a task without child tasks, deleting the first of two new rows keeps the other, and 添加子任务 stays hidden. */
    @Test
    public void taskChangeKeepsTheNewRowLeft() {
        Map<String, String> task = new LinkedHashMap<>();
        task.put("mtTitle", "整理档案");
        task.put("mtHeaderID", "12");
        task.put("mtPublishState", "1");
        post("zhangsan", "/DalvoToHRServer/task/saveTaskMaster.do", task);
        Activity detail = myFirstTask();
        Activity change = taskMenu(detail, R.id.button_change);
        // add_line adds the first row; the row's add_buton then adds a second one.
        click(change.findViewById(R.id.add_line));
        click(row(change, R.id.taskChild, 0).findViewById(R.id.add_buton));
        // Deleting row 0 must leave one row, and add_line must stay GONE once rows exist.
        click(row(change, R.id.taskChild, 0).findViewById(R.id.deleteView));
        assertEquals(1, ((RecyclerView) change.findViewById(R.id.taskChild)).getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, change.findViewById(R.id.add_line).getVisibility());
    }

    /** Signs zhangsan in and opens the first task of his 我创建的任务. */
    private Activity myFirstTask() {
        // zhangsan is signed in here, so any earlier sign-in is replaced; tests call this after
        // seeding their task as zhangsan.
        signIn("zhangsan");
        Activity mine = open("oa.TaskFoundByMyselfList");
        // The first row is taken, so it only hits the seeded task when that task is first in the
        // list, as it is in these tests, which each seed one task.
        tapRow(list(mine.getWindow().getDecorView()), 0);
        return next(mine);
    }

    /** Taps the entry button of the task detail's menu and returns the form it starts. */
    private Activity taskMenu(Activity detail, int button) {
        // The right bar opens a popup window; the latest popup of the application is the one whose
        // content holds the given button.
        click(rightBar(detail));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
        // The menu entry starts a new activity, which is returned as the form.
        return next(detail);
    }

    /** 反馈 on the detail, tapped with its menu never opened, opens the form; a lone "." as progress is refused. */
    @Test
    public void feedbackWithLonePointIsNotSent() {
        Map<String, String> task = new LinkedHashMap<>();
        task.put("mtTitle", "整理档案");
        task.put("mtHeaderID", "12");
        task.put("mtPublishState", "1");
        post("zhangsan", "/DalvoToHRServer/task/saveTaskMaster.do", task);
        signIn("lisi");
        Activity head = open("oa.TaskHeadList");
        tapRow(list(head.getWindow().getDecorView()), 0);
        Activity detail = next(head);
        // The feedback button is tapped on the detail itself, without going through rightBar or
        // the popup.
        click(detail.findViewById(R.id.button_feedback));
        Activity form = next(detail);
        ((EditText) form.findViewById(R.id.schedule_et)).setText(".");
        ((EditText) form.findViewById(R.id.content_et)).setText("已完成一半");
        click(form.findViewById(R.id.submit_btn));
        // A progress of "." alone must be refused with the toast, and no feedback with that
        // content may be stored.
        assertEquals("请输入任务进度", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.find("taskFeedBacks", "feedBackContent", "已完成一半"));
    }

    /**
     * Title and dates are filled in but no header is picked: submitting must store no task with
     * that title.
     */
    @Test
    public void taskWithoutHeaderIsNotSent() {
        signIn("zhangsan");
        Activity form = open("oa.TaskAddActivity");
        ((TextView) form.findViewById(R.id.vote_et)).setText("整理档案");
        ((TextView) form.findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_right_tv)).setText("2024-07-01");
        ((TextView) form.findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_right_tv)).setText("2024-07-10");
        click(form.findViewById(R.id.work_look_evaluate_btn));
        assertNull(StubServer.find("tasks", "mtTitle", "整理档案"));
    }
}
