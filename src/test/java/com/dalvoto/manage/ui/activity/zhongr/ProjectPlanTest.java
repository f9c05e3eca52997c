package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvoto.manage.ui.activity.PartJTest;
import com.dalvoto.manage.ui.activity.zhongr.integral.MyProjectPlanList;
import com.dalvoto.manage.ui.activity.zhongr.integral.MyProjectScoreQueryList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanCheckListActivity;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanManageList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanUpdateManageList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectScoreQueryList;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectScoreDetailActivity;
import com.dalvoto.managezr.R;

import org.junit.Test;

/** Job 122: points-based project plans. */
public class ProjectPlanTest extends PartJTest {

    /** A submitted plan opens on its detail, whose adjustment record lists the plan it replaced. */
    @Test
    public void planDetailAndItsAdjustments() {
        signIn("zhangsan");
        ProjectPlanManageList plans = open("zhongr.integral.ProjectPlanManageList");
        assertTrue(rowTexts(plans, R.id.performance_list_recycler, 0).contains("项目名称：仓储流程优化"));
        tapRow(plans, R.id.performance_list_recycler, 0);
        ProjectPlanDetail detail = next(plans);
        assertTrue(texts(detail).contains("仓储流程优化"));
        assertTrue(texts(detail).contains("66"));
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("调整记录");
        ProjectPlanUpdateManageList adjustments = next(detail);
        assertTrue(rowTexts(adjustments, R.id.performance_list_recycler, 0).contains("调整日期："));
        assertTrue(rowTexts(adjustments, R.id.performance_list_recycler, 0).contains("2026-09-01 09:00:00"));
    }

    /** The plan table lists the stages of the plans, filtered by points type. */
    @Test
    public void planTableByPointsType() {
        signIn("zhangsan");
        MyProjectPlanList table = open("zhongr.integral.MyProjectPlanList");
        assertTrue(rowTexts(table, R.id.performance_list_recycler, 0).contains("节点名称：现状调研"));
        assertTrue(rowTexts(table, R.id.performance_list_recycler, 1).contains("节点名称：方案落地"));
    }

    /** The score query shows everyone's stage scores; my scores only mine, with their detail. */
    @Test
    public void scoresOfEveryoneAndMine() {
        signIn("zhangsan");
        ProjectScoreQueryList all = open("zhongr.integral.ProjectScoreQueryList");
        assertTrue(rowTexts(all, R.id.performance_list_recycler, 0).contains("待领导评分"));
        assertTrue(rowTexts(all, R.id.performance_list_recycler, 1).contains("已评分"));
        MyProjectScoreQueryList mine = open("zhongr.integral.MyProjectScoreQueryList");
        assertEquals(rowCount(all, R.id.performance_list_recycler) - 1, rowCount(mine, R.id.performance_list_recycler));
        tapRow(mine, R.id.performance_list_recycler, 0);
        ProjectScoreDetailActivity score = next(mine);
        assertTrue(texts(score).contains("被考核人:张三"));
        assertTrue(texts(score).contains("19分"));
    }

    /** The stage evaluations are reached from the workbench: the member's and the leader's lists, waiting and done. */
    @Test
    public void stageEvaluationsAreReachedFromTheWorkbench() {
        signIn("zhangsan");
        ProjectPlanCheckListActivity lists = open("zhongr.integral.ProjectPlanCheckListActivity");
        assertTrue(texts(lists).containsAll(java.util.Arrays.asList("项目阶段评价", "待评价", "已评价", "待评分", "已评分")));
    }
}
