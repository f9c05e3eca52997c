/*
 * Exercises the interview screens of the performance module against StubServer. Each test fills a
 * form through its widgets, submits it, then checks either the rows StubServer holds or what
 * another signed-in user sees. Both notice tests share openNoticeForm, which reaches the add form
 * through the first graded check's menu, so both depend on row 0 being check 9401 for employee 11.
 * The record test hands off from lisi to zhangsan to see the pending signature. The assessment
 * test carries the picked check back into the add form and then into the interview list.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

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
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** A leader sends an interview notice on a graded check, records an interview, or starts an assessment interview on a finished check; the employee finds them. */
public class InterviewNoticeTest extends AppTest {

    @Test
    public void aNoticeSentFromTheGradeDetailReachesTheEmployee() {
        signIn("lisi");
        Activity add = openNoticeForm();
        ((TextViewItemGroup) add.findViewById(R.id.interviewTime_layout)).getTextView().setText("2026-11-20 10:00");
        ((EditTextItemGroup) add.findViewById(R.id.interviewContent_layout)).setText("沟通任务延期的原因");
        click(add.findViewById(R.id.submit_btn));

        // The notice is found through the graded check's id 9401. The check's own
        // interviewNoticeCount must reach 1, and the form must close once sending succeeds.
        JsonObject notice = StubServer.find("interviewNotices", "checkInfoID", "9401");
        assertNotNull(notice);
        assertEquals("11", notice.get("emplID").getAsString());
        assertEquals("1", StubServer.find("meritPays", "id", "9401").get("interviewNoticeCount").getAsString());
        assertTrue(add.isFinishing());

        // Signing in as the employee shows the notice from his side. The row is matched on the
        // check title as a substring because a row's text may hold more than the title.
        signIn("zhangsan");
        Activity mine = open("hr.performance.activity.MyPerforInterviewNoticeListActivity");
        assertTrue(texts(mine).toString(), texts(mine).stream().anyMatch(t -> t.contains("2026年10月行政专员月度考核")));
    }

    @Test
    public void aNoticeWithoutContentShowsTheMessageAndSendsNothing() {
        signIn("lisi");
        Activity add = openNoticeForm();
        ((TextViewItemGroup) add.findViewById(R.id.interviewTime_layout)).getTextView().setText("2026-11-20 10:00");
        click(add.findViewById(R.id.submit_btn));

        // Validation happens before anything is sent. The time is set but the content is empty, so
        // the toast shows, the form stays open and interviewNotices still has its one row.
        assertEquals("面谈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, StubServer.rows("interviewNotices").size());
    }

    /** 绩效等级 -> 张三's graded check -> menu 绩效面谈. */
    private Activity openNoticeForm() {
        Activity list = open("hr.performance.activity.PrefMeritpayListActivity");
        ViewSteps.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        assertEquals(PrefMeritpayDetailActivity.class, detail.getClass());
        click(detail.findViewById(R.id.right_bar_ll));
        // The menu is a PopupWindow, not an activity, so it is read from the Robolectric
        // application shadow. Item 1 is checked to be 绩效面谈 before the click, so a reordered menu
        // fails here instead of opening the wrong form.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("绩效面谈", items.getAdapter().getItem(1));
        items.performItemClick(items.getChildAt(1), 1, 1);
        Activity add = next(detail);
        assertEquals(PerforInterviewNoticeAddActivity.class, add.getClass());
        return add;
    }

    @Test
    public void anInterviewRecordOfAPickedEmployeeWaitsForHisSignature() {
        signIn("lisi");
        Activity records = open("hr.performance.activity.InterviewRecordListActivity");
        click(records.findViewById(R.id.right_bar_ll));
        Activity add = next(records);
        // Only the employee is chosen through pickUser; every other field is set directly on its
        // item group. The sign list must later show the same time together with 张三 and his
        // department 行政部.
        pickUser(add, ((TextViewItemGroup) add.findViewById(R.id.emplName_layout)).getTextView(), "张三");
        ((TextViewItemGroup) add.findViewById(R.id.interviewTime_layout)).getTextView().setText("2026-11-21 10:00");
        ((ItemGroup) add.findViewById(R.id.performScore_layout)).setText("86");
        ((ItemGroup) add.findViewById(R.id.performCycle_layout)).setText("2026年11月");
        ((ItemGroup) add.findViewById(R.id.gainScore_layout)).setText("良好");
        ((EditTextItemGroup) add.findViewById(R.id.interviewContent_layout)).setText("本月任务按期完成");
        ((EditTextItemGroup) add.findViewById(R.id.actPlan_layout)).setText("下月提高服务满意度");
        click(add.findViewById(R.id.submit_btn));

        signIn("zhangsan");
        Activity signs = open("hr.performance.activity.InterviewRecordSignListActivity");
        List<String> toSign = rowTexts(signs, R.id.performance_list_recycler, 0);
        assertTrue(toSign.toString(), toSign.contains("2026-11-21 10:00") && toSign.contains("张三") && toSign.contains("行政部"));
    }

    /** 评估面谈 -> 新增 -> 考核信息: the finished check picked from the list fills the form with the score the list shows. */
    @Test
    public void anAssessmentInterviewShowsTheScoreOfThePickedCheck() {
        signIn("lisi");
        Activity list = open("hr.performance.interview.InterviewManageList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity add = next(list);
        // The check field's content opens a picker whose row 0 shows score 90. That row is tapped
        // and confirmed with the right bar, and resultBack hands the picker's outcome to the form,
        // which must then show the same 90.
        click(add.findViewById(R.id.examination_layout).findViewById(R.id.content_tv));
        Activity picker = next(add);
        assertTrue(rowTexts(picker, R.id.performance_list_recycler, 0).contains("90"));
        tapRow(picker, R.id.performance_list_recycler, 0);
        click(picker.findViewById(R.id.right_bar_ll));
        resultBack(add, picker);
        assertEquals("90", ((TextViewItemGroup) add.findViewById(R.id.score_layout)).getText());

        choose(((TextViewItemGroup) add.findViewById(R.id.type_layout)).getTextView(), "员工考核的面谈");
        click(((TextViewItemGroup) add.findViewById(R.id.time_layout)).getTextView());
        // The time is set by confirming the dialog the time field opens, without typing a value.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.work_feedback_submit_btn));
        resultBack(list, add);
        // The new interview must be row 0 of the list. It must carry the picked check's title,
        // employee, post, score 90 and level, and name the signed-in leader and his post as
        // evaluator.
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).containsAll(Arrays.asList(
                "面谈类型：员工考核的面谈", "标题：2026年10月行政专员月度考核", "被考核员工姓名：张三", "被考核员工岗位：行政专员",
                "被考核人成绩：90", "被考核人等级：合格", "考评员工姓名：李四", "考评员工岗位：行政经理")));
    }
}
