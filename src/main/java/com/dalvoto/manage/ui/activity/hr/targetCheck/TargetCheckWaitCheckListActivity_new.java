package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.TargetCheckFragment;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标考核: the target checks waiting for the user and those handled (TargetCheckFragment with type "0" and "1").
 * TargetCheckSelfCheckDetial_new returns here after the self scores are sent.
 */
public class TargetCheckWaitCheckListActivity_new extends BaseActivity implements View.OnClickListener {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_tab_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("目标考核");
        LinearLayout left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        fragments.add(TargetCheckFragment.newInstance("待处理", "0"));
        fragments.add(TargetCheckFragment.newInstance("已处理", "1"));
        titles.add("待处理");
        titles.add("已处理");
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
