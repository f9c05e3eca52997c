/*
 * Shows the talent-analysis screen: a title bar with a back button, and a tab strip over a pager
 * of six EFragment pages, one per analysis, created with the strings "1" to "6". initView binds
 * the views, fills two parallel lists of pages and tab titles, gives them to MyPagerAdapter, and
 * ties the tabs to the pager. Each exit path (the back button, any key press, destruction) sets
 * the shared static BaseApplication.isCoreTalentPage flag to false.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.EFragment;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:人才分析
 *
 */

public class BigDataCoreTalentReportActivity extends BaseActivity implements View.OnClickListener{
    LinearLayout left_bar_ll;
    TextView title_tv;
    TabLayout mTableLayout;
    ViewPagerFixed mViewPager;
    /**
     * fragments and titles are parallel lists: titles index i labels page i, so an entry added to
     * one needs a matching entry at the same position in the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles= new ArrayList<String>();
    private EFragment eFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_data_core_talent_report;
    }

    @Override
    protected void initView() {
        // Must run before any view field is touched, since all four stay null until bound.
        ButterKnife.bind(this);
        title_tv.setText(R.string.bigData_core_talent_title);
        left_bar_ll.setOnClickListener(this);
        fragments.add(EFragment.newInstance("学历分析","1"));
        fragments.add(EFragment.newInstance("岗位分析","2"));
        fragments.add(EFragment.newInstance("职务分析","3"));
        fragments.add(EFragment.newInstance("职称分析","4"));
        fragments.add(EFragment.newInstance("资格证书分析","5"));
        fragments.add(EFragment.newInstance("工龄分析","6"));
        titles.add("学历分析");
        titles.add("岗位分析");
        titles.add("职务分析");
        titles.add("职称分析");
        titles.add("资格证书分析");
        titles.add("工龄分析");

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles));
        // Runs after setAdapter so the tab strip has an adapter to build its tabs from.
        mTableLayout.setupWithViewPager(mViewPager);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The flag is cleared before finish; onDestroy clears it again, so it ends up
                // false on this path either way.
                BaseApplication.isCoreTalentPage = false;
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.isCoreTalentPage = false;
    }

    /**
     * Clears the flag on every key, not only back, before default handling; a key that does not
     * close the screen leaves it open with the flag already false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseApplication.isCoreTalentPage = false;
        return super.onKeyDown(keyCode, event);
    }
}
