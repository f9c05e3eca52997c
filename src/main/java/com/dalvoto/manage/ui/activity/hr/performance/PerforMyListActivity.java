package com.dalvoto.manage.ui.activity.hr.performance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.PerforMyListFragment;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考核: the user's own checks, not yet finished and finished (PerforMyListFragment with state "0" and "1").
 * The score screens return here after a submit.
 */
public class PerforMyListActivity extends BaseActivity implements View.OnClickListener {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_tab_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("我的考核");
        LinearLayout left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        fragments.add(PerforMyListFragment.newInstance("未完成", "0"));
        fragments.add(PerforMyListFragment.newInstance("已完成", "1"));
        titles.add("未完成");
        titles.add("已完成");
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
