package com.dalvoto.manage.ui.activity.hr.performance;

import com.dalvoto.manage.ui.activity.hr.performance.fragmant.MyCaeseScoreFragment;
import com.dalvoto.manage.ui.activity.hr.performance.fragmant.MyScoreFragment;
import com.dalvoto.manage.ui.activity.hr.performance.fragmant.TryMyCaeseScoreFragment;
import com.dalvoto.manage.ui.activity.hr.performance.fragmant.TryMyScoreFragment;
import com.dalvoto.manage.ui.base.BaseTabListActivity;

/**
 * 我的评分: the user's checks waiting for his self evaluation and those evaluated, regular and
 * probation (the fragments with list type "0" waiting, "1" done, as the check detail reads it).
 */
public class PerforSelfScoreListActivity extends BaseTabListActivity {

    @Override
    protected String getTitleText() {
        return "我的评分";
    }

    @Override
    protected void addTabs() {
        addTab("待自评", MyScoreFragment.newInstance("待自评", "0"));
        addTab("已自评", MyCaeseScoreFragment.newInstance("已自评", "1"));
        addTab("试用待自评", TryMyScoreFragment.newInstance("试用待自评", "0"));
        addTab("试用已自评", TryMyCaeseScoreFragment.newInstance("试用已自评", "1"));
    }
}
