/*
 * Drives the points-based project plan screens against the stub server. Each test signs an account
 * in, opens a list activity by name, and moves to the next activity by tapping rows or the title
 * bar's right side. It then checks the rendered texts or the stored stub rows. The evaluation test
 * runs two sessions in order, the member first and the leader second, because the stage only
 * reaches the leader's 待评分 tab after the member's self-evaluation has changed its state. The
 * private evaluate helper carries both submissions; the calls differ only in the evaluation row,
 * the level index and the completion value.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.manage.ui.activity.zhongr.integral.MyProjectPlanList;
import com.dalvoto.manage.ui.activity.zhongr.integral.MyProjectScoreQueryList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanCheckListActivity;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanManageList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanUpdateManageList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectScoreQueryList;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectScoreDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.integral.fragment.LeaderMyProjectPlanFragment;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

/** Points-based project plans. */
public class ProjectPlanTest extends ForumMailZhongrTest {

    /** A submitted plan opens on its detail, whose adjustment record lists the plan it replaced. */
    @Test
    public void planDetailAndItsAdjustments() {
        signIn("zhangsan");
        ProjectPlanManageList plans = open("zhongr.integral.ProjectPlanManageList");
        // Row 0 of the manage list is the plan the detail below is checked against, so a change in
        // the list's order would send the tap to a different plan.
        assertTrue(rowTexts(plans, R.id.performance_list_recycler, 0).contains("项目名称：仓储流程优化"));
        tapRow(plans, R.id.performance_list_recycler, 0);
        ProjectPlanDetail detail = next(plans);
        assertTrue(texts(detail).contains("仓储流程优化"));
        assertTrue(texts(detail).contains("66"));
        // The adjustment record is reached only through the menu behind the title bar's right
        // side, and menuItem picks the entry by its text.
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("调整记录");
        ProjectPlanUpdateManageList adjustments = next(detail);
        // Row 0 of the adjustment list must carry both the label and the date of the adjustment.
        assertTrue(rowTexts(adjustments, R.id.performance_list_recycler, 0).contains("调整日期："));
        assertTrue(rowTexts(adjustments, R.id.performance_list_recycler, 0).contains("2026-09-01 09:00:00"));
    }

    /** The plan table lists the stages of the plans, filtered by points type. */
    @Test
    public void planTableByPointsType() {
        signIn("zhangsan");
        MyProjectPlanList table = open("zhongr.integral.MyProjectPlanList");
        // Stages come out as separate rows in order, so the order of the stub stages is part of
        // what is checked.
        assertTrue(rowTexts(table, R.id.performance_list_recycler, 0).contains("节点名称：现状调研"));
        assertTrue(rowTexts(table, R.id.performance_list_recycler, 1).contains("节点名称：方案落地"));
    }

    /** The score query shows everyone's stage scores; my scores only mine, with their detail. */
    @Test
    public void scoresOfEveryoneAndMine() {
        signIn("zhangsan");
        ProjectScoreQueryList all = open("zhongr.integral.ProjectScoreQueryList");
        // Row 0 is not checked here; rows 1 and 2 show one stage still waiting for the leader and
        // one already scored.
        assertTrue(rowTexts(all, R.id.performance_list_recycler, 1).contains("待领导评分"));
        assertTrue(rowTexts(all, R.id.performance_list_recycler, 2).contains("已评分"));
        MyProjectScoreQueryList mine = open("zhongr.integral.MyProjectScoreQueryList");
        // Everyone's list holds exactly one row more than mine. With N rows in the query list, the
        // personal list must show N - 1.
        assertEquals(rowCount(all, R.id.performance_list_recycler) - 1, rowCount(mine, R.id.performance_list_recycler));
        // Row 1 of my list is the stage whose detail names the assessed person and a score of 19.
        tapRow(mine, R.id.performance_list_recycler, 1);
        ProjectScoreDetailActivity score = next(mine);
        assertTrue(texts(score).contains("被考核人:张三"));
        assertTrue(texts(score).contains("19分"));
    }

    /** On my scores the filters open their pickers: a points type, then a project type of that points type. */
    @Test
    public void myScoresFilterByPointsAndProjectType() {
        signIn("zhangsan");
        MyProjectScoreQueryList mine = open("zhongr.integral.MyProjectScoreQueryList");
        // The points type is picked first because the project types offered afterwards are those
        // of the chosen points type. Index 0 yields 项目积分, and index 1 of the dependent list yields
        // 流程优化.
        pick(mine.findViewById(R.id.common_double_top_center_ll), 0);
        assertEquals("项目积分", ((TextView) mine.findViewById(R.id.common_double_top_center_tv)).getText().toString());
        pick(mine.findViewById(R.id.common_double_top_right_ll), 1);
        assertEquals("流程优化", ((TextView) mine.findViewById(R.id.common_double_top_right_tv)).getText().toString());
    }

    /**
     * From the workbench's 项目阶段评价 the member evaluates this month's stage, and the leader finds it under 待评分 and
     * scores it; 项目成绩查询 shows both scores.
     */
    @Test
    public void memberEvaluatesAStageAndTheLeaderScoresIt() {
        signIn("zhangsan");
        ProjectPlanCheckListActivity lists = open("zhongr.integral.ProjectPlanCheckListActivity");
        tapRow(lists, R.id.performance_list_recycler, 0);
        // Self-evaluation row, level index 1, completion 95. Stub record 12243 must then be
        // waiting for the leader, which is what puts it on the leader's tab.
        evaluate(next(lists), R.id.perfor_isself_evalscore_lay, 1, "95");
        assertEquals("待领导评分", string(StubServer.find("projectScores", "id", "12243"), "evaluateStateText"));

        signIn("lisi");
        ProjectPlanCheckListActivity leader = open("zhongr.integral.ProjectPlanCheckListActivity");
        // Tab index 2 is 待评分. Its list lives in a fragment rather than in the activity, so the
        // rows are looked up in that fragment's view and tapped with ViewSteps.tapRow.
        click(((TabLayout) leader.findViewById(R.id.tl_tabs)).getTabAt(2).view);
        // findFirst().get() throws when no LeaderMyProjectPlanFragment is attached, which fails
        // the test before any tap.
        Fragment waiting = leader.getSupportFragmentManager().getFragments().stream().filter(LeaderMyProjectPlanFragment.class::isInstance).findFirst().get();
        ViewSteps.tapRow(waiting.getView().findViewById(R.id.performance_list_recycler), 0);
        // The leader opens the leader-evaluation row, takes level index 0 and submits 90.
        evaluate(next(leader), R.id.perfor_evalscore_lay, 0, "90");
        JsonObject stage = StubServer.find("projectScores", "id", "12243");
        assertEquals("已评分", string(stage, "evaluateStateText"));
        // The leader's first factor sits at leaderEvaluateInfo[0].factorInfo[0]. Level index 0
        // stores the text 按时完成任务 with factor value 2.
        JsonObject factor = stage.getAsJsonArray("leaderEvaluateInfo").get(0).getAsJsonObject().getAsJsonArray("factorInfo").get(0).getAsJsonObject();
        assertEquals("按时完成任务", string(factor, "factorLevel"));
        assertEquals("2", string(factor, "factorValue"));
        // completeSituation keeps the member's 95 even after the leader submitted 90; the 90
        // appears only as the leader's score on the query list.
        assertEquals("95", string(stage, "completeSituation"));
        List<String> scores = rowTexts(open("zhongr.integral.ProjectScoreQueryList"), R.id.performance_list_recycler, 0);
        // The row's texts are the failure message, so a mismatch prints everything the row shows.
        assertTrue(scores.toString(), scores.containsAll(Arrays.asList("节点名称：回访流程上线", "自评得分：95", "领导评价得分：90")));
    }

    /** On a stage's detail, taps the evaluation row, picks the level of the first factor and submits the completion. */
    private void evaluate(Activity detail, int rowId, int level, String completion) {
        // rowId selects the self or leader evaluation row, and common_select_ll inside it starts
        // the edit activity.
        click(detail.findViewById(rowId).findViewById(R.id.common_select_ll));
        Activity edit = next(detail);
        // Row 0 of the factor list is the first factor; tapping its time_layout text opens the
        // level picker as a separate activity.
        click(((TextViewItemGroup) row(edit, R.id.mRecyclerViewKh, 0).findViewById(R.id.time_layout)).getTextView());
        Activity levels = picker(edit);
        tapRow(levels, R.id.performance_list_recycler, level);
        click(levels.findViewById(R.id.right_bar_ll));
        // The picker round trip is completed before the form's own completion field is touched, so
        // the factor level is in place when the form is submitted.
        answer(edit, levels);
        ((ItemGroup) edit.findViewById(R.id.time_layout)).setText(completion);
        // The first submit must already succeed: with a level and a completion set, no validation
        // toast may appear.
        click(edit.findViewById(R.id.work_plan_feedback_btn));
        assertEquals("提交成功", toast());
        click(edit.findViewById(R.id.work_plan_feedback_btn)); // a second tap before the screen closes sends it again
        assertEquals("提交成功", toast());
    }
}
