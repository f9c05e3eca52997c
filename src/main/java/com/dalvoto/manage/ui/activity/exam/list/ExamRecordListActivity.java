package com.dalvoto.manage.ui.activity.exam.list;

import com.dalvoto.manage.ui.activity.exam.fragment.ExamEndListFragment;
import com.dalvoto.manage.ui.activity.exam.fragment.ExamNotListFragment;
import com.dalvoto.manage.ui.activity.exam.fragment.ExamSortListFragment;
import com.dalvoto.manage.ui.base.BaseTabListActivity;

/**
 * 考试记录 of one exam (extra examinationBean, which the tabs read): the examinees who took it
 * (record type "1"), those who have not (type "0"), and the score ranking.
 */
public class ExamRecordListActivity extends BaseTabListActivity {

    @Override
    protected String getTitleText() {
        return "考试记录";
    }

    @Override
    protected void addTabs() {
        addTab("已考", ExamEndListFragment.newInstance("已考", "1"));
        addTab("未考", ExamNotListFragment.newInstance("未考", "0"));
        addTab("排名", ExamSortListFragment.newInstance("排名", ""));
    }
}
