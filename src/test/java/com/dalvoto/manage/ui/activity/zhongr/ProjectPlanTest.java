package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvoto.manage.ui.activity.PartJTest;
import com.dalvoto.manage.ui.activity.zhongr.integral.MyProjectPlanList;
import com.dalvoto.manage.ui.activity.zhongr.integral.MyProjectScoreQueryList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanManageList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanUpdateManageList;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectScoreQueryList;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanCheckDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectScoreDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.integral.edit.LeaderProjectPlanCheckEdit;
import com.dalvoto.manage.ui.activity.zhongr.integral.edit.ProjectPlanCheckEdit;
import com.dalvoto.manage.ui.activity.zhongr.integral.fragment.LeaderMyProjectPlanFragment;
import com.dalvoto.manage.ui.activity.zhongr.integral.fragment.MyProjectPlanFragment;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;
import org.robolectric.Robolectric;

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

    /** A member evaluates a stage from their waiting list; their leader then finds it waiting, with the member's words. */
    @Test
    public void stageEvaluatedByMemberWaitsForLeader() {
        signIn("zhangsan");
        Host mine = host(MyProjectPlanFragment.newInstance("", "0"), "2026-10");
        assertTrue(rowTexts(mine, R.id.performance_list_recycler, 0).contains("阶段节点：回访流程上线"));
        tapRow(mine, R.id.performance_list_recycler, 0);
        ProjectPlanCheckDetailActivity detail = next(mine);
        click(detail.findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll));
        ProjectPlanCheckEdit edit = next(detail);
        ((ItemGroup) edit.findViewById(R.id.time_layout)).getEditText().setText("回访流程已试运行");
        click(edit.findViewById(R.id.work_plan_feedback_btn));
        assertEquals("提交成功", toast());
        assertFalse(rowTexts(host(MyProjectPlanFragment.newInstance("", "0"), "2026-10"), R.id.performance_list_recycler, 0).contains("阶段节点：回访流程上线"));

        signIn("lisi");
        Host waiting = host(LeaderMyProjectPlanFragment.newInstance("", "0"), "2026-10");
        assertTrue(rowTexts(waiting, R.id.performance_list_recycler, 0).contains("被考核人：张三"));
        tapRow(waiting, R.id.performance_list_recycler, 0);
        ProjectPlanCheckDetailActivity leaderDetail = next(waiting);
        click(leaderDetail.findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_ll));
        LeaderProjectPlanCheckEdit leaderEdit = next(leaderDetail);
        assertEquals("回访流程已试运行", ((ItemGroup) leaderEdit.findViewById(R.id.time_layout)).getText());
    }

    /** A list fragment in a plain screen (the app starts none of these fragments), showing the given month. */
    private Host host(BaseFragment list, String yearMonth) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        idle();
        ((TextView) host.findViewById(R.id.state_tv)).setText(yearMonth);
        click(host.findViewById(R.id.common_double_bottom_search_tv));
        idle();
        return host;
    }

    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.fragment_n;
        }

        @Override
        protected void initView() {
        }
    }
}
