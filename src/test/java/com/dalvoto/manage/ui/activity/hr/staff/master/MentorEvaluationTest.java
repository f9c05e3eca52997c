/*
 * Tests wangwu's evaluation of a mentor in the programme listed as 正在评价, and lisi's mentor score
 * application. evaluationSheet signs in and goes through the list, the programme and the 评价 menu
 * item on every call, so each evaluation test starts from a fresh sheet. score types a value into
 * the score field of one item row. Stored results are read back from the stub server, through the
 * programme's mentorEvaluateID or through a field of the application.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.TeacherScoreHSApplyAddEdit;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A mentor's evaluation, scored item by item (each capped at its maximum) and totalled; a mentor's score application. */
public class MentorEvaluationTest extends RecruitingTest {

    /**
     * These are ten scores in item order. Typed as they are, they add up to 101, but the sheet
     * totals 96.00, so the per-item caps take off 5.
     */
    private static final String[] SCORES = {"10", "5", "5", "20", "15", "10", "6", "10", "10", "10"};

    private Activity evaluationSheet() {
        signIn("wangwu");
        Activity programmes = open("hr.staff.master.list.TeacherEvaluationList");
        assertTrue(rowTexts(programmes, 0).contains("师带徒状态：正在评价"));
        tapRow(programmes, 0);
        Activity programme = next(programmes);
        click(programme.findViewById(R.id.right_bar_ll));
        menuItem("评价");
        return next(programme);
    }

    /**
     * item is the zero-based row position in mRecyclerViewKh. When only item 0 is scored, the
     * message names 培养计划2, which is the item at position 1.
     */
    private static void score(Activity sheet, int item, String value) {
        ((ItemGroup) row(sheet, R.id.mRecyclerViewKh, item).findViewById(R.id.score_layout)).setText(value);
    }

    @Test
    public void scoredEvaluationIsStoredWithItsTotal() {
        Activity sheet = evaluationSheet();
        for (int i = 0; i < SCORES.length; i++) {
            score(sheet, i, SCORES[i]);
        }
        // The total is shown with two decimals and the 分 unit, and it is stored with two decimals
        // as well.
        assertTrue(texts(sheet).contains("96.00分"));
        ((EditTextItemGroup) sheet.findViewById(R.id.comment_layout)).setText("带教认真");
        click(sheet.findViewById(R.id.work_plan_feedback_btn));

        JsonObject programme = StubServer.find("teacherLeads", "id", "8681");
        JsonObject evaluation = StubServer.find("mentorEvaluates", "id", programme.get("mentorEvaluateID").getAsString());
        assertEquals("96.00", evaluation.get("totalScore").getAsString());
        // The fifth value typed, 15, comes back unchanged as planImplementScore4.
        assertEquals("15", evaluation.get("planImplementScore4").getAsString());
    }

    @Test
    public void scoreTypedFromItsDecimalPointCounts() {
        Activity sheet = evaluationSheet();
        // A lone decimal point is typed first. Replacing it with .5 must count as 0.5, which shows
        // as 0.50分.
        score(sheet, 0, ".");
        score(sheet, 0, ".5");
        assertTrue(texts(sheet).toString(), texts(sheet).contains("0.50分"));
    }

    @Test
    public void unscoredItemStopsTheEvaluation() {
        Activity sheet = evaluationSheet();
        score(sheet, 0, "8");
        ((EditTextItemGroup) sheet.findViewById(R.id.comment_layout)).setText("带教认真");
        click(sheet.findViewById(R.id.work_plan_feedback_btn));
        // Only item 0 is scored, so the check stops at the next item, and the request log shows
        // that no save call went out.
        assertEquals("培养计划2还没有评分！", toast());
        assertFalse(StubServer.requests().toString().contains("saveMentorEvaluate"));
    }

    /** A mentor's score application (as 发起导师成绩核算申请 opens it) from lisi, who has no leader, goes to the reviewer he picks. */
    @Test
    public void mentorScoreApplicationGoesToThePickedReviewer() {
        signIn("lisi");
        // The form is started directly rather than through menus, with 8681 as the id extra, which
        // is the programme row the evaluation tests use.
        Activity form = start(TeacherScoreHSApplyAddEdit.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherScoreHSApplyAddEdit.class).putExtra("id", "8681"));
        ((ItemGroup) form.findViewById(R.id.month_plan_layout)).setText("90");
        ((ItemGroup) form.findViewById(R.id.teacher_layout)).setText("计划合理");
        ((ItemGroup) form.findViewById(R.id.desc_layout)).setText("评价客观");
        choose(((TextViewItemGroup) form.findViewById(R.id.iskg_layout)).getTextView(), "优秀");
        choose(((TextViewItemGroup) form.findViewById(R.id.grade_layout)).getTextView(), "合格");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // Submitting asks for an approver, and 王五 is picked through pickApprover. The noticeUserID
        // on his task is checked below.
        pickApprover(form, "王五");

        // The stored application is looked up by the text typed into teacher_layout, which is
        // saved as planFitStudent.
        JsonObject application = StubServer.find("teacherScoreCalcs", "planFitStudent", "计划合理");
        JsonObject task = StubServer.find("approvals", "applyFormID", string(application, "id"));
        assertNotNull("no reviewer's task", task);
        assertEquals("3", string(task, "noticeUserID"));
        assertTrue(form.isFinishing());
    }
}
