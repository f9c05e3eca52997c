/*
 * Builds a titled screen of tabs. initView sets the title from getTitleText and calls addTabs,
 * where the subclass registers each tab through addTab. It then hands the collected fragments and
 * titles to a MyPagerAdapter and links the TabLayout to the pager. Because addTabs runs before the
 * adapter is built, the tabs appear in the order they were added.
 */
package com.dalvoto.manage.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled screen of list tabs (activity_perfor_tab_list): each tab a fragment under its title,
 * the back bar closes the screen.
 */
public abstract class BaseTabListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * addTab keeps this list aligned with titles by index: fragment i sits under title i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /** The screen's title. */
    protected abstract String getTitleText();

    /** Adds the tabs in order, through addTab. */
    protected abstract void addTabs();

    protected void addTab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_tab_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText(getTitleText());
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        // Runs before the pager and tabs are set up, so both lists are already filled when the
        // adapter is made.
        addTabs();
        ViewPagerFixed mViewPager = (ViewPagerFixed) viewHelper.getView(R.id.vp_view);
        TabLayout mTableLayout = (TabLayout) viewHelper.getView(R.id.tl_tabs);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles));
        // Creates one tab per page and takes each tab's text from the adapter's page title.
        mTableLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
