package com.dalvoto.manage.ui.activity.hr.performance;

import com.dalvoto.manage.ui.activity.hr.performance.fragmant.LeaderMyCaeseScoreFragment;
import com.dalvoto.manage.ui.activity.hr.performance.fragmant.LeaderMyScoreFragment;
import com.dalvoto.manage.ui.activity.hr.performance.fragmant.TryLeaderMyCaeseScoreFragment;
import com.dalvoto.manage.ui.activity.hr.performance.fragmant.TryLeaderMyScoreFragment;
import com.dalvoto.manage.ui.base.BaseTabListActivity;

/**
 * 员工评分: the leader's checks of his employees waiting for his score and those scored, regular
 * and probation (the fragments with list type "0" waiting, "1" done, as the check detail reads it).
 */
public class PerforLeaderScoreListActivity extends BaseTabListActivity {

    @Override
    protected String getTitleText() {
        return "员工评分";
    }

    @Override
    protected void addTabs() {
        addTab("待评分", LeaderMyScoreFragment.newInstance("待评分", "0"));
        addTab("已评分", LeaderMyCaeseScoreFragment.newInstance("已评分", "1"));
        addTab("试用待评分", TryLeaderMyScoreFragment.newInstance("试用待评分", "0"));
        addTab("试用已评分", TryLeaderMyCaeseScoreFragment.newInstance("试用已评分", "1"));
    }
}
