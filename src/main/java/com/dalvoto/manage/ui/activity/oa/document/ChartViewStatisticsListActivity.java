/*
 * Shows document statistics in four tabs, one OfficialFragment per category, under a shared start
 * and end date range. Text watchers copy date picks in start_tv and end_tv into the static fields
 * BaseApplication.startDate and endDate, where code outside this activity can read them. The
 * search button sends a local broadcast instead of calling the fragments directly. Leaving by the
 * title-bar button, the back key or destruction resets both static dates to empty strings, so the
 * next opening starts without the old range.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dalvoto.manage.LocalBroadcastManager;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.OfficialFragment;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 公文统计 ( 发文类型\紧急程度\秘密等级\拟办情况)
 */
public class ChartViewStatisticsListActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout start_ll;
    LinearLayout end_ll;
    TextView start_tv;
    TextView end_tv;
    TextView seartch_tv;

    private TabLayout mTableLayout;
    private ViewPager mViewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private OfficialFragment officialFragment;
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart_view_statistics_list;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);
        title_tv.setText("公文统计");
        left_bar_ll.setOnClickListener(this);
        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);
        UIUtils.getDateRang(start_tv, end_tv, 2, 1);
        // Only afterTextChanged does anything: it mirrors each new start date, whatever set it,
        // into the shared static field.
        start_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BaseApplication.startDate = s.toString();
            }
        });
        end_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BaseApplication.endDate = s.toString();
            }
        });

        // The four fragments and the four titles below are added in the same order and handed to
        // the pager adapter together, so keep them aligned when adding or removing a category.
        fragments.add(OfficialFragment.newInstance("发文类型", "1"));
        fragments.add(OfficialFragment.newInstance("紧急程度", "2"));
        fragments.add(OfficialFragment.newInstance("秘密等级", "3"));
        fragments.add(OfficialFragment.newInstance("拟办情况", "4"));

        titles.add("发文类型");
        titles.add("紧急程度");
        titles.add("秘密等级");
        titles.add("拟办情况");

        mTableLayout =  findViewById(R.id.tl_tabs);
        mViewPager = findViewById(R.id.vp_view);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles));
        // setupWithViewPager builds the tabs from the pager adapter's page titles and keeps tab
        // selection and swiping in step, so it has to follow setAdapter.
        mTableLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.startDate = "";
                BaseApplication.endDate = "";
                finish();
                break;
            case R.id.start_ll:
                UIUtils.showShiftSelect(this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showShiftSelect(this, end_tv);
                break;
            case R.id.seartch_tv:
                //发送广播
                Intent intent = new Intent("android.intent.action.MEDICAL_BROADCAST");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting again here covers exits that bypass both the title-bar button and the back
        // key, such as the system destroying the activity.
        BaseApplication.startDate = "";
        BaseApplication.endDate = "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.startDate = "";
            BaseApplication.endDate = "";
        }
        // The back key is not consumed: after the dates are cleared, the default handling still
        // closes the activity.
        return super.onKeyDown(keyCode, event);
    }
}
