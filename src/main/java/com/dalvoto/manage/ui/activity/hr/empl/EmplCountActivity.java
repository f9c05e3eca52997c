/*
 * Shows the HR report as tabs over a pager of twelve EFragment pages, each created with a title
 * and a category code. initView fills fragments and titles in the same order and passes both lists
 * to MyPagerAdapter, so entry i of one list matches entry i of the other. The TabLayout is then
 * bound to the pager to give the tabs their labels. Pressing the back key clears
 * BaseApplication.isResignEmployeePage, and swipe-back is turned off for this screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.EFragment;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  @simple:人事报表
 */

public class EmplCountActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private RecyclerView list_recycler;

    private ViewPager viewPager;
    private LinearLayout sex_ll;
    private TextView sex_tv;
    private LinearLayout marige_ll;
    private TextView marige_tv;
    private LinearLayout xueli_ll;
    private TextView xueli_tv;
    private LinearLayout age_ll;
    private TextView age_tv;
    private LinearLayout position_ll;
    private TextView position_tv;
    private LinearLayout duty_ll;
    private TextView duty_tv;

    private LinearLayout zhicheng_ll;
    private TextView zhicheng_tv;
    private LinearLayout leave_ll;
    private TextView leave_tv;
    private LinearLayout year_ll;
    private TextView year_tv;

    private TabLayout mTableLayout;
    private ViewPagerFixed mViewPager;

    private String[] arrStr = {"性别", "婚姻", "学历", "年龄", "岗位", "职务", "职称", "在职离职", "入职年限"};
    private BaseQuickAdapter chartDataListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_count;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("人事报表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        // Shows the right title-bar text view with empty text.
        right_tv.setText("");
        left_bar_ll.setOnClickListener(this);

        // Hides the radio bar of the shared title layout.
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        // The codes are not in tab order; for example, "政治面貌" uses "11" and comes before "在职离职"
        // with "7". Any tab added, removed or moved here needs the same change in titles.
        fragments.add(EFragment.newInstance("性别", "0"));
        fragments.add(EFragment.newInstance("婚姻", "1"));
        fragments.add(EFragment.newInstance("学历", "2"));
        fragments.add(EFragment.newInstance("年龄", "3"));
        fragments.add(EFragment.newInstance("岗位", "4"));
        fragments.add(EFragment.newInstance("职务", "5"));
        fragments.add(EFragment.newInstance("职称", "6"));
        fragments.add(EFragment.newInstance("政治面貌", "11"));
        fragments.add(EFragment.newInstance("在职离职", "7"));
        fragments.add(EFragment.newInstance("入职年限", "8"));
        fragments.add(EFragment.newInstance("外单位工龄", "10"));
        fragments.add(EFragment.newInstance("离职分析", "9"));
        titles.add("性别");
        titles.add("婚姻");
        titles.add("学历");
        titles.add("年龄");
        titles.add("岗位");
        titles.add("职务");
        titles.add("职称");
        titles.add("政治面貌");
        titles.add("在职离职");
        titles.add("入职年限");
        titles.add("外单位工龄");
        titles.add("离职分析");

        mTableLayout = (TabLayout) findViewById(R.id.tl_tabs);
        mViewPager = (ViewPagerFixed) findViewById(R.id.vp_view);
        // MyPagerAdapter receives the fragments and titles lists built above.
        mViewPager.setAdapter(new MyPagerAdapter(
                getSupportFragmentManager(), this, fragments, titles));
        // Binding after the adapter is set lets the tabs take their labels from the adapter.
        mTableLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The flag is cleared only by the back key; leaving through left_bar_ll calls finish()
            // directly and does not come through here.
            BaseApplication.isResignEmployeePage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These fields are initialized when the object is built, so they already exist when initView
     * adds to them, even though they are declared below it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private LinearLayout bottom_bar_ll;
    private EFragment eFragment;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
