/*
 * Shows a company personnel report as seven tabs, each an EFragment built from a label and a code,
 * paged through a ViewPagerFixed tied to a TabLayout. The selected company lives in static
 * BaseApplication fields. initView reads them for the header, a DeptEvb of type "1" writes them
 * and relaunches this screen, and leaving through the toolbar back button or the back key clears
 * them.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.EFragment;
import com.dalvoto.manage.ui.view.ViewPagerFixed;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** 集团报表
 */
public class getGroupPersonnelStatisticList extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll,company_ll;
    private TextView right_tv, company_tv;

    private EFragment eFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout mTableLayout;
    private ViewPagerFixed mViewPager;
    private List<String> titles = new ArrayList<>();
    private boolean firstLanuch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_group_personnel_statistic_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
    // Registered here and unregistered in onDestroy, so that getEventBus can receive the company
    // chosen after company_ll opens SelectCompanyListActivity.
    EventBus.getDefault().register(this);
        TextView titleTv = (TextView) viewHelper.getView(R.id.title_tv);
        titleTv.setText("单位人事报表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);
        company_ll=(LinearLayout)viewHelper.getView(R.id.company_ll);
        company_ll.setOnClickListener(this);
        // Set to true while this screen is open and reset to false on both back paths.
        BaseApplication.isGroupPersonnelPage=true;

        company_tv=(TextView)viewHelper.getView(R.id.company_tv);
        // An empty companyName means no company has been picked, which is shown as the whole
        // group; the company id is kept in the hint.
        if(!BaseApplication.companyName.equals("")){
            company_tv.setText(BaseApplication.companyName);
        }else{
            company_tv.setText("集团所有");
        }
        company_tv.setHint(BaseApplication.companyId);
        // Fragments and titles are added in the same order, seven each, and passed together to
        // MyPagerAdapter, so adding a tab means adding to both lists in step.
        fragments.add(EFragment.newInstance("性别", "0"));
        fragments.add(EFragment.newInstance("婚姻", "1"));
        fragments.add(EFragment.newInstance("学历", "2"));
        fragments.add(EFragment.newInstance("年龄", "3"));
        fragments.add(EFragment.newInstance("在职离职", "7"));
        fragments.add(EFragment.newInstance("入职年限", "8"));
        fragments.add(EFragment.newInstance("外单位工龄", "10"));
        titles.add("性别");
        titles.add("婚姻");
        titles.add("学历");
        titles.add("年龄");
        titles.add("在职离职");
        titles.add("入职年限");
        titles.add("外单位工龄");



        mTableLayout = findViewById(R.id.tl_tabs);
        mViewPager = findViewById(R.id.vp_view);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles));
        mTableLayout.setupWithViewPager(mViewPager);



    }

    /**
     * Relaunches the given activity's own class with a plain intent and no transition animation,
     * then finishes the old instance.
     */
    public static void restartActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, activity.getClass());//这里写当前的Activity
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("MainActivity", "onResume is running");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                // Clears the shared company selection so that the next visit starts from the whole
                // group.
                BaseApplication.isGroupPersonnelPage = false;
                BaseApplication.companyName = "";
                BaseApplication.companyId = "";

                finish();
                break;
            case R.id.company_ll://选择公司
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                startActivity((SelectCompanyListActivity.class), bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same reset as the toolbar back button. break then falls through to super, so the
                // key still closes the screen.
                BaseApplication.isGroupPersonnelPage = false;
                BaseApplication.companyName = "";
                BaseApplication.companyId = "";

                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The choice is stored in BaseApplication before the relaunch, because the new instance
        // reads companyName and companyId in initView. finish, followed by a fresh start with
        // FLAG_ACTIVITY_CLEAR_TOP, builds the tabs again for the chosen company.
        if (deptEvb.getType().equals("1")) {
            company_tv.setText(deptEvb.getDeptName());
            company_tv.setHint(deptEvb.getDeptId());
            BaseApplication.companyId = deptEvb.getDeptId();
            BaseApplication.companyName = deptEvb.getDeptName();
            Log.e("选择公司===", "选择公司" + deptEvb.getDeptId());
            finish();
            Intent it=new Intent(this,getGroupPersonnelStatisticList.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);

        }

    }







}
