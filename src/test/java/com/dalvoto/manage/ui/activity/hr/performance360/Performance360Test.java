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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** An employee opens his 360 check, evaluates himself question by question; his score, and his leader's once the plan is approved, reach the progress and his results, with the total they make. */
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
        approvePlan("2026年11月员工360评估");
        score("lisi", "2026年11月员工360评估", 8, 9);

        click(detail.findViewById(R.id.check_schedule));
        List<String> progress = texts(next(detail));
        assertTrue(progress.toString(), progress.contains("自评得分:100") && progress.contains("领导评分:85"));
        Activity plans = open("hr.performance360.Performance360DeptScoreSummaryList");
        tapRow(plans, R.id.performance_list_recycler, ViewSteps.positionOf(plans.findViewById(R.id.performance_list_recycler), "考核名称:2026年11月员工360评估"));
        List<String> people360 = texts(next(plans));
        assertEquals(people360.toString(), "89.29分", people360.get(people360.indexOf("张三【行政部】") + 1));
        signIn("zhangsan");
        List<String> results = rowTexts(open("hr.performance360.Performance360SelfScoreSummaryList"), R.id.performance_list_recycler, 0);
        assertTrue(results.toString(), results.containsAll(Arrays.asList("100分", "85分", "89.29分")));
    }

    /**
     * The plan as a back office puts it in (2026年12月: weights 员工 15 / 同级 25 / 领导 40 / 自评 20, questions
     * 30/30/40; its group: 同级 王五, 领导 李四, no 员工考核人). 张三 evaluates himself 8/7/9 = 81; once the plan's approval
     * passes, 李四 scores him 6/9/7 = 73 as his 领导, then 王五, who still finds the plan under 待评分, 9/8/6 = 75 as 同级.
     * 领导评分 73, 中层评分 75, 员工评分 none, 总成绩 by the weights of the scores given: (81 x 20 + 75 x 25 + 73 x 40) / 85 = 75.47.
     */
    @Test
    public void eachScorerScoresUnderHisRoleInTheGroupAndTheTotalWeighsTheScoresGiven() {
        signIn("zhangsan");
        submitScores(openSelfEvaluation(PLAN), 8, 7, 9);
        approvePlan(PLAN);
        score("lisi", PLAN, 6, 9, 7);
        score("wangwu", PLAN, 9, 8, 6);

        Activity plans = open("hr.performance360.Performance360DeptScoreSummaryList");
        tapRow(plans, R.id.performance_list_recycler, ViewSteps.positionOf(plans.findViewById(R.id.performance_list_recycler), "考核名称:" + PLAN));
        Activity people = next(plans);
        assertEquals("75.47分", after(texts(people), "张三【行政部】"));
        tapRow(people, R.id.leader_scoretarget_list_recycler, 0);
        List<String> dept = texts(next(people));
        assertEquals(dept.toString(), Arrays.asList("分", "75分", "73分", "75.47分"),
                Arrays.asList(after(dept, "员工评分"), after(dept, "中层评分"), after(dept, "领导评分"), after(dept, "总成绩：")));
        signIn("zhangsan");
        List<String> mine = planRow("hr.performance360.Performance360MyScoreSummaryList");
        assertEquals(mine.toString(), Arrays.asList("分", "75分", "73分", "75.47分"),
                Arrays.asList(after(mine, "员工评分: "), after(mine, "中层评分: "), after(mine, "领导评分: "), after(mine, "总成绩: ")));
        List<String> own = planRow("hr.performance360.Performance360SelfScoreSummaryList");
        assertEquals(own.toString(), Arrays.asList("81分", "73分", "75.47分"),
                Arrays.asList(after(own, "自评评分: "), after(own, "领导评分: "), after(own, "总成绩")));
    }

    /**
     * Once 李四 has scored the one person his 领导 role gives him, the plan leaves his 待评分 and stands under 已评分,
     * where 主管考核 still shows (PFCount: the people he scores) and lists 张三 with his score.
     */
    @Test
    public void aScorerWhoHasGivenWhatHeOwesFindsThePlanUnderScoredWithItsLeaderCheck() {
        approvePlan(PLAN);
        score("lisi", PLAN, 6, 9, 7);
        assertEquals(-1, ViewSteps.positionOf(plans(0), "考核名称: " + PLAN));
        detail = openPlan(1, PLAN);
        click(detail.findViewById(R.id.leader_tv));
        assertTrue(rowTexts(next(detail), R.id.performance_list_recycler, 0).contains("得分:73"));
    }

    /**
     * The plan checks 王五 too (his own group), but his 主管考核 lists only 张三, whom his 同级 role gives him; the
     * row reads the score he gave (75), not 李四's (73), which 考核进度 still shows as 领导评分.
     */
    @Test
    public void aScorersListHoldsThePeopleHeScoresWithTheScoreHeGave() {
        approvePlan(PLAN);
        score("lisi", PLAN, 6, 9, 7);
        score("wangwu", PLAN, 9, 8, 6);
        detail = openPlan(1, PLAN);
        click(detail.findViewById(R.id.leader_tv));
        Activity people = next(detail);
        assertEquals(1, ((RecyclerView) people.findViewById(R.id.performance_list_recycler)).getAdapter().getItemCount());
        List<String> row = rowTexts(people, R.id.performance_list_recycler, 0);
        assertTrue(row.toString(), row.contains("张三【行政部】") && row.contains("得分:75"));
        click(detail.findViewById(R.id.check_schedule));
        assertTrue(texts(next(detail)).contains("领导评分:73"));
    }

    private static final String PLAN = "2026年12月员工360评估";

    private Activity detail;

    /** Scores both questions 10, gives an opinion and submits. */
    private void submitTopScores(Activity form) {
        submitScores(form, 10, 10);
    }

    /** Scores the questions in turn, gives an opinion and submits. */
    private void submitScores(Activity form, int... scores) {
        for (int i = 0; i < scores.length; i++) pickScore(form, i, scores[i]);
        ((EditText) form.findViewById(R.id.common_add_et)).setText("本月按时完成工作");
        click(form.findViewById(R.id.work_feedback_submit_btn));
    }

    /** 360考核 -> the plan under the tab (0 待评分, 1 已评分) -> its detail. */
    private Activity openPlan(int tab, String title) {
        RecyclerView rows = plans(tab);
        int position = ViewSteps.positionOf(rows, "考核名称: " + title);
        assertTrue(texts(rows).toString(), position >= 0);
        ViewSteps.tapRow(rows, position);
        return next((Activity) rows.getContext());
    }

    /** 360考核's plans under the tab (0 待评分, 1 已评分). */
    private RecyclerView plans(int tab) {
        Activity host = open("hr.performance360.Performance360WaitCheckListActivity");
        click(((TabLayout) host.findViewById(R.id.tl_tabs)).getTabAt(tab).view);
        Fragment list = ((FragmentActivity) host).getSupportFragmentManager().getFragments().stream()
                .filter(f -> String.valueOf(tab).equals(f.getArguments().getString("type"))).findFirst().get();
        return ViewSteps.firstList(list.getView());
    }

    /** 360考核 -> the November plan -> 自评. */
    private Activity openSelfEvaluation() {
        return openSelfEvaluation("2026年11月员工360评估");
    }

    /** 360考核 -> the plan under 待评分 -> 自评. */
    private Activity openSelfEvaluation(String title) {
        detail = openPlan(0, title);
        assertEquals(Perfromance360Detial.class, detail.getClass());
        TextView self = detail.findViewById(R.id.self_tv);
        assertEquals("自评", self.getText().toString());
        click(self);
        Activity form = next(detail);
        assertEquals(Performance360CheckAdd.class, form.getClass());
        assertTrue(texts(form).toString(), texts(form).contains("1.工作态度"));
        return form;
    }

    /** lisi passes the plan's approval from 待我审批: the plan reaches its scoring stage. */
    private void approvePlan(String title) {
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        RecyclerView rows = ViewSteps.firstList(pending.getWindow().getDecorView());
        ViewSteps.tapRow(rows, ViewSteps.positionOf(rows, "360员工考核-" + title));
        agree(next(pending));
    }

    /** The scorer opens the plan under 待评分, then 主管考核, where 张三 waits for his score (待评分), and scores him. */
    private void score(String scorer, String title, int... scores) {
        signIn(scorer);
        detail = openPlan(0, title);
        click(detail.findViewById(R.id.leader_tv));
        Activity people = next(detail);
        assertTrue(rowTexts(people, R.id.performance_list_recycler, 0).contains("待评分"));
        tapRow(people, R.id.performance_list_recycler, 0);
        submitScores(next(people), scores);
    }

    /** The texts of the plan's row on a score list screen. */
    private List<String> planRow(String screen) {
        Activity list = open(screen);
        return rowTexts(list, R.id.performance_list_recycler, ViewSteps.positionOf(list.findViewById(R.id.performance_list_recycler), "考核名称:" + PLAN));
    }

    /** The text shown after the label. */
    private static String after(List<String> texts, String label) {
        return texts.get(texts.indexOf(label) + 1);
    }

    /** Taps the question's score box, turns the picker's wheel (10 down to 1) to the score and confirms it. */
    private void pickScore(Activity form, int question, int score) {
        List<EditText> boxes = ViewSteps.edits(form.findViewById(R.id.taskChild), R.id.select_tv);
        click(boxes.get(question));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheels(picker.getWindow().getDecorView()).get(0);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(String.valueOf(score)));
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

}
