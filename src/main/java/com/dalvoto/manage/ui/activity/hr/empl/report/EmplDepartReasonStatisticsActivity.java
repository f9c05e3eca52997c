/*
 * Shows statistics on why employees left: one request fetches the report, and its result fills
 * both a radar chart and a list. initView binds the views, sets up the list and its adapter, then
 * calls getList. The reply arrives in onResponse under request id 1, which parses it into the
 * shared list field; initData then draws the chart, and the adapter shows the same entries.
 * Tapping a row opens DepartReasonStatisticList with that row's reason text. Code 103 closes every
 * activity and opens login, and any other non-200 code closes this screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.EmplDepartInfo;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.EmplDepartListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.RadarChart;
import com.lwb.radarchart.RadarChartView;

import java.util.HashMap;
import java.util.List;

/**
 * Describe    :  离职原因统计
 */
public class EmplDepartReasonStatisticsActivity extends BaseActivity implements View.OnClickListener{
    LinearLayout left_bar_ll;                                                                //返回按钮
    TextView title_tv;                                                                       //标题
    RecyclerView mRecyclerView;                                                              //离职原因列表

    RadarChart radarChart;                                                //雷达图
    RadarChartView radar_chart_view;

    /**
     * Holds the last parsed report. onResponse sets it and initData reads it, so it stays null
     * until the first successful reply.
     */
    private List<EmplDepartInfo> list;
    protected BaseQuickAdapter mAdapter;

    @Override
    protected void initView() {
        // Binding must come first, since every view field below stays null until the generated
        // binder fills it.
        ButterKnife.bind(this);

        title_tv.setText("离职原因统计");

        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //列表布局初始化
        UIUtils.setRecyclerViewManager(EmplDepartReasonStatisticsActivity.this, mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });

        mAdapter = new ChartDataListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // getList runs last, so the adapter is already attached when onResponse hands it the data.
        getList();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the entry from the adapter's current data by position and passes only its reason
        // text, under the key textReason.
        bundle.putString("textReason",((EmplDepartInfo)adapter.getData().get(position)).getLeaveReasons());
        startActivity(DepartReasonStatisticList.class,bundle);

    }

    public void initData() {

        // A null list shows a toast, but an empty list falls through silently and leaves the chart
        // unconfigured.
        if (list!=null) {
            if (list.size()>0) {
                //找到员工人数的最大值，加2后作为雷达图的总刻度
                int max = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Counts arrive as strings, so Integer.valueOf throws NumberFormatException if
                    // one is not a number.
                    if(Integer.valueOf(list.get(i).getEmployeesNumber())>max){
                        max=Integer.valueOf(list.get(i).getEmployeesNumber());
                    }
                }
                // Every entry is inserted against this shared scale. For counts 3, 7 and 5, max
                // becomes 7 and each entry is inserted against 9; if all counts are 0, the scale
                // is 2.
                int chartSumNumber = (max+2);
                for (int i = 0; i < list.size(); i++) {
                    // Makes one insertType call per entry, in list order, with its reason, its
                    // count and the shared scale.
                    radar_chart_view.insertType( list.get(i).getLeaveReasons(),Integer.valueOf(list.get(i).getEmployeesNumber()),chartSumNumber);
                }
                RadarChartView.Config config = new RadarChartView.Config()
                        .setMaxLevel(5)
                        .setCenterPointRadius(5)
                        .setChartWidget((float) 0.8)
                        .setFillColor(Color.rgb(22, 101, 250))
                        .setSecondFillColor(Color.rgb(22, 101, 250))
                        .setValueLineSize(1)
                        .setValuePointRadius(5)
                        .setBackgroundColor(0x88000000)
                        .setTextColor(0x88000000)
                        .setTextSize(20)
                        .setCanScroll(true)             //是否可以滚动，多组数据
                        .setCanFling(true)             //是否可以惯性滑动
                        .setValueBackgroundAlpha((float)0.2)
                        .setTextPosition((float) 1.1)
                        .setPointRadius(2);
                radar_chart_view.setConfig(config);
            }
        }else {
            UIUtils.showToast("数据为空");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.seartch_tv:
                getList();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On success the list field is replaced and the chart is drawn from it, then the
                // adapter is given that same list object.
                if (response.getCode() == 200) {
                    response.getData();
                    list = parseList(response.getData());
                    initData();
                    mAdapter.setNewData(list);

                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    // For code 103, every open activity is cleared through ActivityCollector
                    // before the login screen is started, and then this one finishes.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    //离职原因统计列表
    protected void getList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        // Request id 1 routes the reply to case 1 in onResponse; the stored token is the only
        // parameter.
        netHelper.getRequest(1, HttpManager.getHRLeaveReasonReportList, map, null);
    }

    protected List<EmplDepartInfo> parseList(String body) {
        // Parses the whole response body into EmplDepartListBean and keeps only its data list.
        EmplDepartListBean bean = GsonTools.changeGsonToBean(body, EmplDepartListBean.class);
        return bean.getData();
    }

    public class ChartDataListAdapter extends BaseQuickAdapter<EmplDepartInfo, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            // Uses a table-row layout whose cells are filled by convert.
            super(R.layout.item_report_table5);//如果需要更改请更改此处布局
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplDepartInfo item) {

            // Fills six tenure-band cells and a total from the entry, each with its label as a
            // prefix, then sets the visibility of the fourth row and of two other views through
            // setGone.
            helper.setText(R.id.companyName_tv, item.getLeaveReasons()).setText(R.id.left_tv, "0-3月:" + item.getOneToThreeMonth())
                    .setText(R.id.center_tv, "3-6月:" + item.getThreeToSixMonth()).setText(R.id.right_tv, "0.5-1年:" + item.getZeroPFiveToOneYear())
                    .setText(R.id.left_tv_one, "1-2年:" + item.getOneToTwoYear()).setText(R.id.center_tv_one, "2-3年:" + item.getTwoToThreeYear())
                    .setText(R.id.right_tv_one, "3年以上:" + item.getMoreThreeYear())
                    .setText(R.id.left_tv_fore, "总计:" + item.getEmployeesNumber()).setGone(R.id.layoutFore, true).setGone(R.id.right_tv_fore, false)
                    .setGone(R.id.item_right_insert_iv,true);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_depart_record_statistics;
    }
}
