package com.dalvoto.manage.ui.activity.hr.performance360;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.Performance360Fragment;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 360考核: the 360 checks waiting for the user and those done (Performance360Fragment with state "0" and "1").
 * Performance360CheckAdd returns here when a submit ends the user's part.
 */
public class Performance360WaitCheckListActivity extends BaseActivity implements View.OnClickListener {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_tab_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("360考核");
        LinearLayout left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        fragments.add(Performance360Fragment.newInstance("待评分", "0"));
        fragments.add(Performance360Fragment.newInstance("已评分", "1"));
        titles.add("待评分");
        titles.add("已评分");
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
