package com.dalvoto.manage.ui.activity.exam.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvoto.manage.ui.activity.exam.fragment.ExamEndListFragment;
import com.dalvoto.manage.ui.activity.exam.fragment.ExamNotListFragment;
import com.dalvoto.manage.ui.activity.exam.fragment.ExamSortListFragment;
import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试记录 of one exam (extra examinationBean, which the tabs read): the examinees who took it
 * (record type "1"), those who have not (type "0"), and the score ranking.
 */
public class ExamRecordListActivity extends BaseActivity implements View.OnClickListener {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_tab_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考试记录");
        LinearLayout left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        fragments.add(ExamEndListFragment.newInstance("已考", "1"));
        fragments.add(ExamNotListFragment.newInstance("未考", "0"));
        fragments.add(ExamSortListFragment.newInstance("排名", ""));
        titles.add("已考");
        titles.add("未考");
        titles.add("排名");
        ViewPagerFixed mViewPager = (ViewPagerFixed) viewHelper.getView(R.id.vp_view);
        TabLayout mTableLayout = (TabLayout) viewHelper.getView(R.id.tl_tabs);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles));
        mTableLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
