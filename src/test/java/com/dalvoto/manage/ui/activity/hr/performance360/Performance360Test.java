package com.dalvoto.manage.ui.activity.hr.performance360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.PartH;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Job 102: an employee opens his 360 check, evaluates himself question by question; his score, and his leader's once the plan is approved, reach the progress and his results, with the total they make. */
public class Performance360Test extends AppTest {

    @Test
    public void aSelfEvaluationIsStoredWithAScorePerQuestion() {
        signIn("zhangsan");
        submitTopScores(openSelfEvaluation());

        JsonObject grade = StubServer.find("grade360Scores", "checkPlanID", "9601");
        assertNotNull(grade);
        assertEquals("11", grade.get("b_CheckEmplID").getAsString());
        assertEquals("本月按时完成工作", grade.get("gradeOpinion").getAsString());
        assertEquals(2, grade.getAsJsonArray("scoreDetialList").size());
        assertEquals("10", grade.getAsJsonArray("scoreDetialList").get(0).getAsJsonObject().get("score").getAsString());
        assertEquals("1", StubServer.find("checkPlans360", "id", "9601").get("state").getAsString());

        click(detail.findViewById(R.id.check_schedule));
        List<String> progress = texts(next(detail));
        assertTrue(progress.toString(), progress.contains("自评得分:100") && !progress.contains("待自评"));
        List<String> results = texts(open("hr.performance360.Performance360SelfScoreSummaryList"));
        assertTrue(results.toString(), results.contains("100分"));
    }

    @Test
    public void aQuestionLeftUnscoredShowsTheMessageAndSendsNothing() {
        signIn("zhangsan");
        Activity form = openSelfEvaluation();
        pickScore(form, 0, 10);
        ((EditText) form.findViewById(R.id.common_add_et)).setText("本月按时完成工作");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("存在问题项未评分", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.rows("grade360Scores").size());
        assertFalse(form.isFinishing());
    }

    /**
     * Once the plan's approval passes it is in its scoring stage: the leader finds it under 主管考核 and scores; both
     * scores show, and the total they make by the weights of the scores given (自评 20, 领导 50): (100 x 20 + 85 x 50) / 70
     * = 89.29, in 个人成绩 and in 部门员工360成绩.
     */
    @Test
    public void theLeaderScoresThePlanOnceItsApprovalPassesAndBothScoresShow() {
        signIn("zhangsan");
        submitTopScores(openSelfEvaluation());
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        RecyclerView rows = PartH.firstList(pending.getWindow().getDecorView());
        PartH.tapRow(rows, PartH.positionOf(rows, "360员工考核-2026年11月员工360评估"));
        Activity plan = next(pending);
        click(plan.findViewById(R.id.work_plan_feedback_btn));
        Activity approve = next(plan);
        ((EditText) approve.findViewById(R.id.common_add_et)).setText("同意");
        click(approve.findViewById(R.id.work_feedback_submit_btn));

        Activity host = open("hr.performance360.Performance360WaitCheckListActivity");
        tapRow(host, R.id.performance_list_recycler, 0);
        detail = next(host);
        click(detail.findViewById(R.id.leader_tv));
        Activity people = next(detail);
        assertTrue(rowTexts(people, R.id.performance_list_recycler, 0).contains("待评分"));
        tapRow(people, R.id.performance_list_recycler, 0);
        submitScores(next(people), 8, 9);

        click(detail.findViewById(R.id.check_schedule));
        List<String> progress = texts(next(detail));
        assertTrue(progress.toString(), progress.contains("自评得分:100") && progress.contains("领导评分:85"));
        Activity plans = open("hr.performance360.Performance360DeptScoreSummaryList");
        tapRow(plans, R.id.performance_list_recycler, PartH.positionOf(plans.findViewById(R.id.performance_list_recycler), "考核名称:2026年11月员工360评估"));
        List<String> people360 = texts(next(plans));
        assertEquals(people360.toString(), "89.29分", people360.get(people360.indexOf("张三【行政部】") + 1));
        signIn("zhangsan");
        List<String> results = rowTexts(open("hr.performance360.Performance360SelfScoreSummaryList"), R.id.performance_list_recycler, 0);
        assertTrue(results.toString(), results.containsAll(Arrays.asList("100分", "85分", "89.29分")));
    }

    private Activity detail;

    /** Scores both questions 10, gives an opinion and submits. */
    private void submitTopScores(Activity form) {
        submitScores(form, 10, 10);
    }

    /** Scores the two questions, gives an opinion and submits. */
    private void submitScores(Activity form, int first, int second) {
        pickScore(form, 0, first);
        pickScore(form, 1, second);
        ((EditText) form.findViewById(R.id.common_add_et)).setText("本月按时完成工作");
        click(form.findViewById(R.id.work_feedback_submit_btn));
    }

    /** 360考核 -> the open plan -> 自评. */
    private Activity openSelfEvaluation() {
        Activity host = open("hr.performance360.Performance360WaitCheckListActivity");
        assertTrue(texts(host).toString(), texts(host).contains("考核名称: 2026年11月员工360评估"));
        PartH.tapRow(host.findViewById(R.id.performance_list_recycler), 0);
        detail = next(host);
        assertEquals(Perfromance360Detial.class, detail.getClass());
        TextView self = detail.findViewById(R.id.self_tv);
        assertEquals("自评", self.getText().toString());
        click(self);
        Activity form = next(detail);
        assertEquals(Performance360CheckAdd.class, form.getClass());
        assertTrue(texts(form).toString(), texts(form).contains("1.工作态度"));
        return form;
    }

    /** Taps the question's score box, turns the picker's wheel (10 down to 1) to the score and confirms it. */
    private void pickScore(Activity form, int question, int score) {
        List<EditText> boxes = PartH.edits(form.findViewById(R.id.taskChild), R.id.select_tv);
        click(boxes.get(question));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheels(picker.getWindow().getDecorView()).get(0);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(String.valueOf(score)));
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

}
