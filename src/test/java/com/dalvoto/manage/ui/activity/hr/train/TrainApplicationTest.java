/*
 * Drives zhangsan's training application screens and his leader's approvals against the stub
 * server. Forms are filled through shared steps: turn sets the wheels of a date or choice dialog,
 * pickUser picks people, and list screens opened from a form return their choice through
 * resultBack. sendSpecialApplication and arrangeNewSpecialRow build the special training flow in
 * stages: the sent application, then the leader's approval, then the arranged session.
 * assertRowArranged checks the course row's link at the end.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.manage.ui.activity.hr.train.details.ExarnalTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.train.details.SpecialTrainApplyDetailActivity;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Training applications: an employee applies for a single training from a training
 * scheme; the application is stored and goes into approval; the list shows it and its detail, with the
 * trainees picked on the people picker. A special training application names its picked trainees too,
 * and its detail shows the course row entered; once the leader approves it in 待我审批, that row offers 活动安排.
 * The leader's 待我审批 opens an external training application as itself, with its picked trainees.
 */
public class TrainApplicationTest extends TrainingAttendanceTest {

    @Test
    public void employeeAppliesForATrainingFromAScheme() {
        signIn("zhangsan");
        Activity list = open("hr.train.list.SingletrainList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        // The form's title-bar button opens the training scheme list. Its first scheme is picked
        // and confirmed, and resultBack hands it back to the form.
        click(form.findViewById(R.id.right_bar_ll));
        Activity schemes = next(form);
        tapRow(schemes, R.id.performance_list_recycler, 0);
        click(schemes.findViewById(R.id.right_bar_ll));
        resultBack(form, schemes);
        ((ItemGroup) form.findViewById(R.id.price_layout)).setText("1500");
        ((ItemGroup) form.findViewById(R.id.train_time_layout)).setText("9");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        JsonObject saved = StubServer.find("trains", "trainCourseID", "2303");
        // A sent application is stored with applyState 2 and shows as 审批中 in the list.
        assertEquals("2", string(saved, "applyState"));
        // No one is picked here, so the stored trainees are the ones the first scheme brings,
        // joined with a comma.
        assertEquals("11,13", string(saved, "trainEmplID"));
        assertEquals("1500", string(saved, "trainPrice"));

        Activity again = open("hr.train.list.SingletrainList");
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.performance_list_recycler)).getAdapter();
        // The list holds two rows after the submit. Row 0 is the new one, as the 1500 amount in
        // its detail shows.
        assertEquals(2, rows.getData().size());
        List<String> first = rowTexts(again, R.id.performance_list_recycler, 0);
        assertTrue(first.toString(), first.contains("审批状态：审批中") && first.contains("培训讲师：赵老师"));
        tapRow(again, R.id.performance_list_recycler, 0);
        List<String> detail = texts(next(again));
        assertRow(detail, "培训课程", "办公软件进阶");
        assertRow(detail, "培训讲师", "赵老师");
        assertRow(detail, "讲师类型", "内部讲师");
        assertRow(detail, "讲师等级", "中级");
        assertRow(detail, "培训金额", "1500");
        // The detail adds the unit to the hours typed, so 9 shows as 9小时.
        assertRow(detail, "培训时长", "9小时");
    }

    @Test
    public void peoplePickedOnThePickerAreTheDetailsTrainees() {
        signIn("zhangsan");
        Activity list = open("hr.train.list.SingletrainList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        click(form.findViewById(R.id.right_bar_ll));
        Activity schemes = next(form);
        tapRow(schemes, R.id.performance_list_recycler, 0);
        click(schemes.findViewById(R.id.right_bar_ll));
        resultBack(form, schemes);
        // 王五 and 李四 are picked on the people picker, on top of the trainees the scheme brings.
        pickUser(form, form.findViewById(R.id.user_layout).findViewById(R.id.item_group_layout), "王五", "李四");
        ((ItemGroup) form.findViewById(R.id.price_layout)).setText("600");
        ((ItemGroup) form.findViewById(R.id.train_time_layout)).setText("4");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", toast());

        Activity again = open("hr.train.list.SingletrainList");
        tapRow(again, R.id.performance_list_recycler, 0);
        assertRow(texts(next(again)), "培训人员", "张三,王五,李四"); // the scheme's trainees and those picked
    }

    @Test
    public void specialApplicationNamesThePeoplePickedAsTrainees() {
        sendSpecialApplication();
        Activity again = open("hr.train.list.SpecialtrainList");
        tapRow(again, R.id.performance_list_recycler, 0);
        List<String> shown = texts(next(again));
        // Unlike a single training application, the special one names only the people picked.
        assertRow(shown, "培训人员", "王五,李四");
        assertRow(shown, "课程名称：", "新员工入职培训"); // the course row entered, named from its ids and codes
        assertRow(shown, "讲师：", "赵老师");
        assertRow(shown, "培训分类：", "普通培训");

        Activity task = approverOpens("专项培训申请-张三"); // the leader approves it in 待我审批
        // The pending task must open the special training's own detail screen.
        assertEquals(SpecialTrainApplyDetailActivity.class, task.getClass());
        // agree completes the leader's approval on the task screen. zhangsan is then signed in
        // again so the test can read his own list.
        agree(task);

        signIn("zhangsan");
        Activity approved = open("hr.train.list.SpecialtrainList");
        tapRow(approved, R.id.performance_list_recycler, 0);
        assertTrue(texts(row(next(approved), R.id.mRecyclerView, 0)).contains("活动安排")); // its row is yet to be arranged
    }

    /** zhangsan sends a special training application with one course row, trainees picked on the picker. */
    private void sendSpecialApplication() {
        signIn("zhangsan");
        Activity list = open("hr.train.list.SpecialtrainList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        // One wheel sets the year. The two times below take year, month, day, hour and minute, in
        // wheel order.
        turn(((TextViewItemGroup) form.findViewById(R.id.year_layout)).getTextView(), 2026);
        turn(((TextViewItemGroup) form.findViewById(R.id.stime_layout)).getTextView(), 2026, 7, 1, 9, 0);
        turn(((TextViewItemGroup) form.findViewById(R.id.etime_layout)).getTextView(), 2026, 7, 2, 17, 0);
        ((ItemGroup) form.findViewById(R.id.train_time_layout)).setText("16");
        pickUser(form, form.findViewById(R.id.user_layout).findViewById(R.id.item_group_layout), "王五", "李四");
        click(form.findViewById(R.id.add_line));
        for (int item : new int[]{R.id.txt_dept_name, R.id.txt_month}) { // the course, then the lecturer
            click(((TextViewItemGroup) row(form, R.id.taskChild, 0).findViewById(item)).getTextView());
            // Each field opens a list screen whose first row is picked, confirmed and handed back
            // to the form.
            Activity choices = next(form);
            tapRow(choices, R.id.performance_list_recycler, 0);
            click(choices.findViewById(R.id.right_bar_ll));
            resultBack(form, choices);
        }
        // Turns the first wheel of the budget choice to 0.
        turn(((TextViewItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_budget_name)).getTextView(), 0);
        turn(((TextViewItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_start)).getTextView(), 2026, 7, 1, 9, 0);
        turn(((TextViewItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_end)).getTextView(), 2026, 7, 1, 17, 0);
        ((ItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_after_price)).setText("8");
        // The course row's txt_after_price is typed as 8, and then the form is sent.
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // The submit must succeed, because callers read the application back from the list as row
        // 0.
        assertEquals("提交成功", toast());
    }

    /** An arranged row offers its session (活动详情), not 活动安排 again; the session names its source. */
    @Test
    public void arrangedSpecialRowOffersItsActivity() {
        // txtSelease publishes the session straight from the arrangement form.
        arrangeNewSpecialRow("新员工专项", R.id.txtSelease, "发布成功");
        assertRowArranged("新员工专项");
        // The arrangement list's first row is the new session, and it names the special
        // application as its source.
        List<String> row = rowTexts(open("hr.train.list.TrainaRrangeList"), R.id.performance_list_recycler, 0);
        assertTrue(row.toString(), row.contains("培训主题：新员工专项"));
        assertRow(row, "活动来源: ", "专项培训申请");
    }

    /** The row's session saved (保存) and published later from its detail (更多 → 发布) marks the row arranged too. */
    @Test
    public void aSessionSavedThenPublishedFromItsDetailMarksItsRowArranged() {
        // Saving leaves the session unpublished, so publishing from its detail is what must mark
        // the row as arranged.
        arrangeNewSpecialRow("新员工专项", R.id.work_feedback_submit_btn, "保存成功");
        Activity arranged = open("hr.train.list.TrainaRrangeList");
        tapRow(arranged, R.id.performance_list_recycler, 0);
        // menu picks 发布 from the detail's menu, which publishes the saved session.
        menu(next(arranged), "发布");
        assertEquals("发布成功", toast());
        assertRowArranged("新员工专项");
    }

    /** TrainArrangeEdit: a saved session edited (更多 → 编辑) and saved again still arranges its row once published. */
    @Test
    public void anEditedSessionStillArrangesItsRow() {
        arrangeNewSpecialRow("新员工专项", R.id.work_feedback_submit_btn, "保存成功");
        Activity arranged = open("hr.train.list.TrainaRrangeList");
        tapRow(arranged, R.id.performance_list_recycler, 0);
        Activity detail = next(arranged);
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("编辑");
        // The edit form opened by 编辑 is saved without changes.
        click(next(detail).findViewById(R.id.work_feedback_submit_btn));
        assertEquals("保存成功", toast());
        Activity again = open("hr.train.list.TrainaRrangeList");
        tapRow(again, R.id.performance_list_recycler, 0);
        // Publishing the edited session must still link it to its course row.
        menu(next(again), "发布");
        assertRowArranged("新员工专项");
    }

    /** The application's row offers its session (活动详情), not 活动安排 again, and opens it. */
    private void assertRowArranged(String topic) {
        Activity list = open("hr.train.list.SpecialtrainList");
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity detail = next(list);
        // The course row's title link reads 活动安排 before the row is arranged and 活动详情 after.
        TextViewItemGroup link = row(detail, R.id.mRecyclerView, 0).findViewById(R.id.title_tv);
        assertEquals("活动详情", link.getTextView().getText().toString()); // no longer offered to be arranged again
        click(link.getTextView());
        // The opened session must carry the topic typed when it was arranged.
        assertTrue(texts(next(detail)).contains("活动主题: " + topic));
    }

    /** The application sent is approved by lisi; zhangsan arranges its row (活动安排) as topic and sends it with the button (保存 or 发布). */
    private void arrangeNewSpecialRow(String topic, int button, String answer) {
        sendSpecialApplication();
        // The arrangement link is only checked after the approval, so the helper signs zhangsan
        // back in once the leader has agreed.
        agree(approverOpens("专项培训申请-张三"));
        signIn("zhangsan");
        Activity list = open("hr.train.list.SpecialtrainList");
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity detail = next(list);
        // Tapping the row's 活动安排 link opens the arrangement form.
        click(((TextViewItemGroup) row(detail, R.id.mRecyclerView, 0).findViewById(R.id.title_tv)).getTextView());
        Activity form = next(detail);
        ((ItemGroup) form.findViewById(R.id.txt_train_zt)).setText(topic);
        ((EditTextItemGroup) form.findViewById(R.id.address_layout)).setText("一楼会议室");
        ((EditTextItemGroup) form.findViewById(R.id.centent_layout)).setText("公司制度");
        ((TextViewItemGroup) form.findViewById(R.id.is_dept_layout)).setText("否");
        ((TextViewItemGroup) form.findViewById(R.id.is_user_layout)).setText("否");
        // Both 是否 choices were set to 否 directly on their item groups. button is either the save
        // button or txtSelease, and answer is the toast that button must produce.
        click(form.findViewById(button));
        assertEquals(answer, toast());
    }

    @Test
    public void externalApplicationOpensAsItselfInTheLeadersPendingList() {
        signIn("zhangsan");
        Activity list = open("hr.train.list.ExternaltrainList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        turn(((TextViewItemGroup) form.findViewById(R.id.stime_layout)).getTextView(), 2026, 8, 3, 9, 0);
        turn(((TextViewItemGroup) form.findViewById(R.id.etime_layout)).getTextView(), 2026, 8, 3, 17, 0);
        // The course and then the lecturer are chosen, each through a list screen whose first row
        // is handed back to the form.
        for (View item : new View[]{((TextViewItemGroup) form.findViewById(R.id.course_layout)).getTextView(),
                form.findViewById(R.id.lecturer_layout).findViewById(R.id.item_group_layout)}) {
            click(item);
            Activity choices = next(form);
            tapRow(choices, R.id.performance_list_recycler, 0);
            click(choices.findViewById(R.id.right_bar_ll));
            resultBack(form, choices);
        }
        ((ItemGroup) form.findViewById(R.id.price_layout)).setText("2000");
        ((ItemGroup) form.findViewById(R.id.train_time_layout)).setText("8");
        pickUser(form, form.findViewById(R.id.user_layout).findViewById(R.id.item_group_layout), "王五", "李四");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", toast());

        Activity task = approverOpens("外部培训申请-张三"); // the leader opens it in 待我审批 and approves it
        assertEquals(ExarnalTrainApplyDetailActivity.class, task.getClass());
        assertRow(texts(task), "培训人员", "王五,李四");
        agree(task);
        // After the leader's approval, the stored external application, found by its 2000 price,
        // has applyState 3.
        assertEquals("3", string(StubServer.find("trainOuts", "trainPrice", "2000"), "applyState"));
    }

    /** SpecialApplyAddEdit: a course row of two days counts its minutes as a plain number. */
    @Test
    public void aTwoDayCourseRowCountsItsMinutes() {
        signIn("zhangsan");
        Activity list = open("hr.train.list.SpecialtrainList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        click(form.findViewById(R.id.add_line));
        // The row runs from 2026-07-01 09:00 to 2026-07-02 17:00, which is 24 + 8 = 32 hours, or
        // 32 × 60 = 1920 minutes.
        turn(((TextViewItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_start)).getTextView(), 2026, 7, 1, 9, 0);
        turn(((TextViewItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_end)).getTextView(), 2026, 7, 2, 17, 0);
        // The count must be the whole number 1920, with no decimal part.
        assertEquals("1920", ((ItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_adjust_price)).getText());
    }

    /** Taps the field, turns the wheels of the picker it shows to these values, and confirms. */
    private void turn(View field, int... values) {
        click(field);
        // The picker is the most recently shown dialog, and its wheels are searched through its
        // decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(picker);
        // Values go to the wheels in order. Wheels beyond the values given keep their own value,
        // and passing more values than there are wheels makes get throw.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // Tapping the dialog's 确定 view confirms the turned values.
        click(withText(picker, "确定"));
    }

    @Test
    public void applicationWithoutCourseOrPeopleSendsNothing() {
        signIn("zhangsan");
        Activity list = open("hr.train.list.SingletrainList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        ((ItemGroup) form.findViewById(R.id.price_layout)).setText("1500");
        // Only the price is filled in: there is no scheme and there are no trainees.
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // With no trainees, the submit stops with this message, nothing is stored under the price
        // 1500, and the form stays open.
        assertEquals("请选择培训人员", toast());
        assertNull(StubServer.find("trains", "trainPrice", "1500"));
        assertTrue(!form.isFinishing());
    }
}
