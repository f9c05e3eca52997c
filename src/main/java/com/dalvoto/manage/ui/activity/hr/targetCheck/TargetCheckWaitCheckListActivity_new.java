package com.dalvoto.manage.ui.activity.hr.targetCheck;

import com.dalvoto.manage.ui.fragment.TargetCheckFragment;
import com.dalvoto.manage.ui.base.BaseTabListActivity;

/**
 * 目标考核: the target checks waiting for the user and those handled (TargetCheckFragment with type "0" and "1"),
 * and the checks of the people the user leads, for him to score (type "4", the detail's leader branch).
 * TargetCheckSelfCheckDetial_new returns here after the self scores are sent.
 */
public class TargetCheckWaitCheckListActivity_new extends BaseTabListActivity {

    @Override
    protected String getTitleText() {
        return "目标考核";
    }

    @Override
    protected void addTabs() {
        addTab("待处理", TargetCheckFragment.newInstance("待处理", "0"));
        addTab("已处理", TargetCheckFragment.newInstance("已处理", "1"));
        addTab("待评分", TargetCheckFragment.newInstance("待评分", "4"));
    }
}
