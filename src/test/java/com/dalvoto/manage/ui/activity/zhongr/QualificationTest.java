/*
 * Exercises qualification scoring, non-compete agreements and the organisation headcount screens
 * against the stub server. Each test walks list, detail, menu and form as a user would, then
 * checks toasts, reopened lists and the stored stub rows. The scoring tests depend on the order of
 * the form's item rows matching the stored knowledge and skill groups. The headcount test changes
 * the stub data mid-test through a direct HTTP call, then reopens the department screen to see the
 * new count.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.zhongr.detail.ExamineApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.CompetAgreementAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.edit.GradeAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.list.CompanyOrganizationListActivity;
import com.dalvoto.manage.ui.activity.zhongr.list.CompetAgreementList;
import com.dalvoto.manage.ui.activity.zhongr.list.DeptOrganizationListActivity;
import com.dalvoto.manage.ui.activity.zhongr.list.MakeGradeListActivity;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

import stubserver.StubServer;

/** Qualification checks, non-compete agreements, organisation browsing. */
public class QualificationTest extends ForumMailZhongrTest {

    /** The scorer scores a check item by item; the check is done, each item keeps its score and the list shows their total. */
    @Test
    public void scorerScoresAQualificationCheck() {
        signIn("lisi");
        MakeGradeListActivity list = open("zhongr.list.MakeGradeListActivity");
        // Row 0 of the scorer's list starts out waiting for a score.
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).contains("待评分"));
        tapRow(list, R.id.performance_list_recycler, 0);
        ExamineApplyDetail detail = next(list);
        assertTrue(texts(detail).contains("行政类P3任职资格标准"));
        click(detail.findViewById(R.id.right_bar_ll));
        // 评分 is reached through the detail's title-bar menu.
        menuItem("评分");
        GradeAddEdit grade = next(detail);
        // The loop starts at 1, so index 0 is a filler and row 0 of taskChild gets nothing. Rows
        // 1, 2 and 3 get 25, 28 and 36, which add up to the 89 the reopened list must show.
        String[] scores = {"", "25", "28", "36"};
        for (int i = 1; i < scores.length; i++) {
            ((ItemGroup) row(grade, R.id.taskChild, i).findViewById(R.id.score_nomber_layout)).getEditText().setText(scores[i]);
        }
        click(grade.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("评分成功", toast());
        MakeGradeListActivity scored = open("zhongr.list.MakeGradeListActivity");
        assertTrue(rowTexts(scored, R.id.performance_list_recycler, 0).containsAll(java.util.Arrays.asList("得分:", "89")));

        JsonObject check = StubServer.find("qualificationChecks", "id", "12101");
        // checkState moves from 1, the value the next test expects while items are unscored, to 2
        // once every item has a score.
        assertEquals("2", string(check, "checkState"));
        JsonObject standard = check.getAsJsonObject("standardRecordDetail");
        // 25, typed into row 1, lands on the first knowledge item, and 36, typed into row 3, on
        // the first professional-skill item. The form's row order therefore maps onto the stored
        // groups.
        assertEquals("25", string(standard.getAsJsonArray("knowledgeRecordDetails").get(0).getAsJsonObject(), "evalScore"));
        assertEquals("36", string(standard.getAsJsonArray("proSkillRecordDetails").get(0).getAsJsonObject(), "evalScore"));
    }

    /** An item left unscored stops the submit with the screen's message. */
    @Test
    public void everyItemMustBeScored() {
        signIn("lisi");
        MakeGradeListActivity list = open("zhongr.list.MakeGradeListActivity");
        tapRow(list, R.id.performance_list_recycler, 0);
        ExamineApplyDetail detail = next(list);
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("评分");
        GradeAddEdit grade = next(detail);
        ((ItemGroup) row(grade, R.id.taskChild, 1).findViewById(R.id.score_nomber_layout)).getEditText().setText("25");
        click(grade.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("还有考核内容没有评分哦！", toast());
        // The check is still at state 1, so the blocked submit changed nothing.
        assertEquals("1", string(StubServer.find("qualificationChecks", "id", "12101"), "checkState"));
    }

    /** A non-compete agreement signed with an employee picked from the staff list is listed with it. */
    @Test
    public void agreementIsListedWithItsEmployee() {
        signIn("zhangsan");
        CompetAgreementList list = open("zhongr.list.CompetAgreementList");
        // Before the new agreement, row 0 is the existing agreement.
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).contains("员工姓名：李四"));
        click(list.findViewById(R.id.right_bar_ll));
        CompetAgreementAddEdit add = next(list);
        // The empty form stops at the employee, the first required field.
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请选择员工", toast());

        // Picking the employee from the staff list also fills the department, which is checked
        // before anything else is typed.
        pickUser(add, ((TextViewItemGroup) add.findViewById(R.id.person_layout)).getTextView(), "王五");
        assertTrue(texts(add).contains("人力资源部"));
        ((ItemGroup) add.findViewById(R.id.nomber_layout)).setText("JY-2026-002");
        ((ItemGroup) add.findViewById(R.id.title_layout)).setText("研发岗位竞业协议");
        ((TextViewItemGroup) add.findViewById(R.id.start_time_layout)).setText("2026-12-01");
        ((TextViewItemGroup) add.findViewById(R.id.end_time_layout)).setText("2028-11-30");
        ((ItemGroup) add.findViewById(R.id.type_layout)).setText("按月发放");
        ((ItemGroup) add.findViewById(R.id.price_layout)).setText("2500");
        ((TextViewItemGroup) add.findViewById(R.id.paymentDateTime_layout)).setText("2026-12-01");
        ((TextViewItemGroup) add.findViewById(R.id.paymentEndTime_layout)).setText("2028-11-30");
        // With the employee and every field set, the form closing is the sign of success; no toast
        // is asserted.
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertTrue(add.isFinishing());

        JsonObject saved = StubServer.find("competAgreements", "agreementNo", "JY-2026-002");
        assertNotNull(saved);
        // The picked employee is stored by id, 13 here, not by name.
        assertEquals("13", string(saved, "emplID"));
        CompetAgreementList again = open("zhongr.list.CompetAgreementList");
        // The new agreement is now row 0, ahead of the existing one.
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).contains("员工姓名：王五"));
    }

    /** An agreement opened for editing is updated, not saved as a second one, when a volume key was pressed on the form. */
    @Test
    public void agreementEditedAfterAVolumeKeyIsUpdated() {
        signIn("zhangsan");
        // A save that added a second agreement instead of updating this one would make the count
        // one larger.
        int agreements = StubServer.rows("competAgreements").size();
        CompetAgreementList list = open("zhongr.list.CompetAgreementList");
        // Row 0 here is agreement JY-2026-001, whose price is checked at the end.
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity detail = next(list);
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("编辑");
        CompetAgreementAddEdit edit = next(detail);
        // A volume-down key reaches the form before the edit, and the form must still update
        // rather than add afterwards.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        ((ItemGroup) edit.findViewById(R.id.price_layout)).setText("3500");
        click(edit.findViewById(R.id.work_feedback_submit_btn));
        // An unchanged count together with the new price on JY-2026-001 shows that the existing
        // row was updated.
        assertEquals(agreements, StubServer.rows("competAgreements").size());
        assertEquals("3500", string(StubServer.find("competAgreements", "agreementNo", "JY-2026-001"), "reparationPrice"));
    }

    /** The company's headcount totals its departments; a department lists its posts with the employees on each. */
    @Test
    public void headcountByDepartmentAndPost() throws Exception {
        signIn("zhangsan");
        CompanyOrganizationListActivity company = open("zhongr.list.CompanyOrganizationListActivity");
        // The company total covers all departments; 行政部 at row 1 is opened next.
        assertTrue(texts(company).contains("12人"));
        assertTrue(rowTexts(company, R.id.performance_list_recycler, 1).contains("部门:行政部"));
        tapRow(company, R.id.performance_list_recycler, 1);
        DeptOrganizationListActivity dept = next(company);
        assertTrue(texts(dept).contains("5人"));
        assertTrue(rowTexts(dept, R.id.performance_list_recycler, 0).contains("岗位名称:行政专员"));
        // 到岗人数 counts the employees on that post.
        assertTrue(rowTexts(dept, R.id.performance_list_recycler, 0).contains("到岗人数:2")); // 张三, 周八

        // 钱十 joins 行政部 as 行政专员 (HR saves her as a probation employee)
        new OkHttpClient().newCall(new Request.Builder().url(server + "/DalvoToHRServer/hr_Employee/saveProbationEmployee.do?token="
                + SPUtils.getString("token", "") + "&emplName=钱十&departID=202&positionID=301").build()).execute().close();
        // The save above runs synchronously, and its response is closed, so the new employee is
        // stored before the still-open company list starts a fresh department screen. That
        // screen's post count must now read 3.
        tapRow(company, R.id.performance_list_recycler, 1);
        assertTrue(rowTexts(next(company), R.id.performance_list_recycler, 0).contains("到岗人数:3"));
    }
}
