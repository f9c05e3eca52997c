package com.dalvoto.manage.ui.activity.hr.performance360;

import com.dalvoto.manage.ui.fragment.Performance360Fragment;
import com.dalvoto.manage.ui.base.BaseTabListActivity;

/**
 * 360考核: the 360 checks waiting for the user and those done (Performance360Fragment with state "0" and "1").
 * Performance360CheckAdd returns here when a submit ends the user's part.
 */
public class Performance360WaitCheckListActivity extends BaseTabListActivity {

    @Override
    protected String getTitleText() {
        return "360考核";
    }

    @Override
    protected void addTabs() {
        addTab("待评分", Performance360Fragment.newInstance("待评分", "0"));
        addTab("已评分", Performance360Fragment.newInstance("已评分", "1"));
    }
}
