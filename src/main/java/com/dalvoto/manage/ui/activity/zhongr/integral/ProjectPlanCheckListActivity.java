package com.dalvoto.manage.ui.activity.zhongr.integral;

import com.dalvoto.manage.ui.activity.zhongr.integral.fragment.LeaderMyCacseProjectPlanFragment;
import com.dalvoto.manage.ui.activity.zhongr.integral.fragment.LeaderMyProjectPlanFragment;
import com.dalvoto.manage.ui.activity.zhongr.integral.fragment.MyCacseProjectPlanFragment;
import com.dalvoto.manage.ui.activity.zhongr.integral.fragment.MyProjectPlanFragment;
import com.dalvoto.manage.ui.base.BaseTabListActivity;

/**
 * 项目阶段评价: the member's project stages to evaluate and evaluated, and the leader's stages to score
 * and scored (list type "0" waiting, "1" done, as the stage check detail reads it).
 */
public class ProjectPlanCheckListActivity extends BaseTabListActivity {

    @Override
    protected String getTitleText() {
        return "项目阶段评价";
    }

    @Override
    protected void addTabs() {
        addTab("待评价", MyProjectPlanFragment.newInstance("待评价", "0"));
        addTab("已评价", MyCacseProjectPlanFragment.newInstance("已评价", "1"));
        addTab("待评分", LeaderMyProjectPlanFragment.newInstance("待评分", "0"));
        addTab("已评分", LeaderMyCacseProjectPlanFragment.newInstance("已评分", "1"));
    }
}
