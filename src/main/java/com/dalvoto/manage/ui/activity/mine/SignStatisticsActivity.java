/*
 * Shows a hub screen for attendance statistics with six tappable rows. initView binds the views,
 * sets up the title bar, hides the bottom bar, writes the row labels and details, and registers
 * the activity as the click listener for every row. onClick switches on the tapped view's id. It
 * puts type and name extras in a Bundle and opens the ranking list, chart or personal statistics
 * screen.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.ui.activity.hr.sign.SignRankingListActivity;
import com.dalvoto.manage.ui.activity.hr.sign.SignStatisticsChartActivity;
import com.dalvoto.manage.ui.activity.hr.sign.SignStatisticsOfMyActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;

/**
 * 考勤统计主页面
 *
 */

public class SignStatisticsActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "SignStatisticsActivity==";
    // bound by SignStatisticsActivity$$ViewBinder
    LinearLayout rank_early_ll;
    LinearLayout rank_work_ll;
    LinearLayout rank_late_ll;
    LinearLayout statistic_day_ll;
    LinearLayout statistic_month_ll;
    LinearLayout statistic_my_ll;

    TextView tv_textview1;
    TextView tv_textview2;
    TextView tv_textview3;
    TextView tv_textview4;
    TextView tv_textview5;
    TextView tv_textview6;
    TextView tv_textview41;
    TextView tv_textview51;
    TextView tv_textview61;

    /**
     * Labels are matched by index to tv_textview1..6 in initView, so this array must not hold more
     * than six entries or the loop runs past the view array.
     */
    private String[] tables = {"早到榜", "勤奋榜", "迟到榜", "日统计", "月统计", "我的统计"};
    /**
     * Matched by index to tv_textview41, 51 and 61; more than three entries would overrun the
     * three-element detail array.
     */
    private String[] tableDetails = {"统计功能：帮您统计每天早到、早退、迟到打卡情况",
            "统计功能：帮您统计每月早到、早退、迟到打卡情况",
            "统计功能：帮您统计每天早到、早退、迟到打卡情况"};

    private LinearLayout left_bar_ll,right_bar_ll;
    private TextView title_tv,right_tv;

    private LinearLayout bottom_bar_ll;
    /**
     * Read once when the activity object is constructed, so an id saved later is not seen; it is
     * empty when nothing is stored and is sent only with the "my statistics" row.
     */
    private String emplId = SPUtils.getString("emplId","");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_statistic;
    }

    @Override
    protected void initView() {

        int index=0;
        // Binding must come before the arrays below are built, because the arrays copy the field
        // values at that moment and would otherwise hold nulls.
        ButterKnife.bind(this);
        TextView[] tvs = {tv_textview1,tv_textview2,tv_textview3,tv_textview4,
                          tv_textview5,tv_textview6};
        TextView[] tvdes = {tv_textview41,tv_textview51,tv_textview61};

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考勤统计");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        // The right-hand text is made visible but given empty text.
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        // The bottom bar is hidden because this screen does not use it.
        bottom_bar_ll.setVisibility(View.GONE);

        rank_early_ll.setOnClickListener(this);
        rank_work_ll.setOnClickListener(this);
        rank_late_ll.setOnClickListener(this);
        statistic_day_ll.setOnClickListener(this);
        statistic_month_ll.setOnClickListener(this);
        statistic_my_ll.setOnClickListener(this);
        // Index i writes tables[i] into tvs[i]; for example, index 0 puts the first label into
        // tv_textview1 and index 5 puts the last into tv_textview6.
        for (index=0;index<tables.length;index++)
            tvs[index].setText(tables[index]);
        for (index=0;index<tableDetails.length;index++)
            tvdes[index].setText(tableDetails[index]);

    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is built on every click, including back, so no extras carry over between
        // taps.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.statistic_rank_early_ll:
                // Ranking screens read "type" and "textName". Their codes follow no row order:
                // early is "0", late is "1" and the diligence list is "2".
                bundle.putString("type","0");
                bundle.putString("textName","早到榜");
                startActivity(SignRankingListActivity.class,bundle);
                break;
            case R.id.statistic_rank_work_ll:
                bundle.putString("type","2");
                bundle.putString("textName","勤奋榜");
                startActivity(SignRankingListActivity.class,bundle);
                break;
            case R.id.statistic_rank_late_ll:
                bundle.putString("type","1");
                bundle.putString("textName","迟到榜");
                startActivity(SignRankingListActivity.class,bundle);
                break;
            case R.id.statistic_day_ll:
                // Chart screens read "titleType" and "titleName" instead; day is "0" and month is
                // "1".
                bundle.putString("titleType","0");
                bundle.putString("titleName","日统计");
                startActivity(SignStatisticsChartActivity.class,bundle);
                break;
            case R.id.statistic_month_ll:
                bundle.putString("titleType","1");
                bundle.putString("titleName","月统计");
                startActivity(SignStatisticsChartActivity.class,bundle);
                break;
            case R.id.statistic_my_ll:
                bundle.putString("titleType","2");
                bundle.putString("titleName","我的月统计");
                // Only the personal statistics row passes the stored employee id, under the key
                // "employeeID".
                bundle.putString("employeeID",emplId);
                startActivity(SignStatisticsOfMyActivity.class,bundle);
                break;
        }
    }
}
