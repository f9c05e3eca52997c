package com.dalvoto.manage.ui.activity.hr.performance;

import com.dalvoto.manage.ui.fragment.PerforMyListFragment;
import com.dalvoto.manage.ui.base.BaseTabListActivity;

/**
 * 我的考核: the user's own checks, not yet finished and finished (PerforMyListFragment with state "0" and "1").
 * The score screens return here after a submit.
 */
public class PerforMyListActivity extends BaseTabListActivity {

    @Override
    protected String getTitleText() {
        return "我的考核";
    }

    @Override
    protected void addTabs() {
        addTab("未完成", PerforMyListFragment.newInstance("未完成", "0"));
        addTab("已完成", PerforMyListFragment.newInstance("已完成", "1"));
    }
}
