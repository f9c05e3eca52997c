/*
 * Shows predicted staff totals and leaving counts per department for a chosen year-month, both as
 * a two-series bar chart and as a list. initView binds the views, fills year_tv with the current
 * month in year-month form and calls getList. getList sends request id 1 with the stored token and
 * that month. onResponse handles id 1 by parsing the rows into list, drawing the chart in initData
 * and giving the same list to the adapter. year_tv is the state shared by the month picker and the
 * query, so a search fetches whatever month the picker last wrote there.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.DimissionForecastStatisticsBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.BarChartManager;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DimissionForecastStatisticsActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll; //返回按钮
    @BindView(R.id.title_tv)
    TextView title_tv; //标题
    @BindView(R.id.year_ll)
    LinearLayout year_ll; //时间选择按钮ll
    @BindView(R.id.year_tv)
    TextView year_tv; //时间选择按钮
    @BindView(R.id.seartch_tv)
    TextView seartch_tv; //搜索
    @BindView(R.id.list_recycler)
    RecyclerView mRecyclerView;
    /**
     * Typed raw; the only instance assigned is the ChartDataListAdapter created in initView.
     */
    protected BaseQuickAdapter mAdapter;
    @BindView(R.id.barChart)
    BarChart barChart;
    /**
     * Latest parsed rows, replaced on each code-200 response and read by initData.
     */
    private List<DimissionForecastStatisticsBean.DataBean> list;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("离职率预测统计");
        //填写当前时间
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM");
        Date dateNew = new Date(System.currentTimeMillis());
        year_tv.setText(yearFormat.format(dateNew));

        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        year_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);
        UIUtils.setRecyclerViewManager(this,mRecyclerView);
        // Row taps go to onItemClickListener, which is empty here and can be overridden.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        mAdapter= new ChartDataListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Fetches the current month at once, so the screen fills without a search press.
        getList();
    }

    public void initData() {
        // A null list shows a toast; an empty list clears the chart and shows no
        // message.
        if(list != null) {
            //柱状图
            if(list.size()>0) {
                BarChartManager barChartManager = new BarChartManager(barChart);
                List<String> labelNames = new ArrayList<>();
                List<String> xValues = new ArrayList<>();
                List<List<Float>> yValues = new ArrayList<>();
                List<Integer> valueCol = new ArrayList<>();
                List<List<Integer>> colors = new ArrayList<>();
                // colors ends up holding four references to one shared list of three black values.
                for (int i = 0; i < 3; i++) {
                    int color = Color.rgb(0, 0, 0);
                    valueCol.add(color);
                }
                for (int i = 0; i < 3; i++) {
                    colors.add(valueCol);
                }
                colors.add(valueCol);
                // Label order must match the order of yValues: index 0 is the total, index 1 the
                // leaving count.
                labelNames.add("预测部门总人数");
                labelNames.add("预测部门离职人数");

                List<Float> yValuess1 = new ArrayList<>();
                List<Float> yValuess2 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String departName = list.get(i).getDepartName();
                    // Names longer than six characters are cut to their first five plus "...", so
                    // an eight-character name shows as five characters and an ellipsis on the
                    // axis; the list still shows the full name.
                    if(list.get(i).getDepartName().length()>6){
                        departName = departName.substring(0,5)+"...";
                    }
                    xValues.add(departName);
                    // Both counts arrive as strings; Float.parseFloat throws NumberFormatException
                    // if either is not numeric, and nothing here catches it.
                    yValuess1.add(Float.parseFloat(list.get(i).getEmplCount()));
                    yValuess2.add(Float.parseFloat(list.get(i).getLevelOfficeEmplCount()));
                }
                yValues.add(yValuess1);
                yValues.add(yValuess2);
                barChartManager.showBarChart(xValues, yValues, labelNames,colors);
            }else{
                barChart.clear();
            }
        }else{
            UIUtils.showToast("数据为空");
        }
    }




    /**
     * ====================事件监听============================
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View v, int position){

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.year_ll:
                // This only opens the picker on year_tv; data is requested from the search case,
                // not here.
                UIUtils.showYearMonthSelect(this,year_tv);
                break;
            case R.id.seartch_tv://搜索按钮
                getList();
                break;
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int what) {
        super.onResponse(response, what);
        // Only request id 1, the id getList sends, is handled after the base class has seen the
        // response.
        switch (what) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The response's data string is parsed again by parseList, which returns the
                    // bean's own data list.
                    list = parseList(response.getData());
                    // The chart is drawn before the adapter gets the same list, so both views show
                    // the same rows.
                    initData();
                    mAdapter.setNewData(list);
                }else if(response.getCode() ==103) {
                    UIUtils.showToast(response.getDes());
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
    protected void getList(){
        HashMap map = new HashMap();
        // Token falls back to the empty string when none is stored.
        map.put("token", SPUtils.getString("token",""));
        map.put("yearMonth",year_tv.getText().toString());
        netHelper.getRequest(1, HttpManager.dimissionForecastStatistics, map, null);
    }
    protected List<DimissionForecastStatisticsBean.DataBean> parseList(String response) {
        // Whatever this returns, including null, goes to both initData and setNewData.
        DimissionForecastStatisticsBean resultBean = (DimissionForecastStatisticsBean) GsonTools.changeGsonToBean(response, DimissionForecastStatisticsBean.class);
        List<DimissionForecastStatisticsBean.DataBean> list = resultBean.getData();
        return list;
    }

    //适配器
    public class ChartDataListAdapter extends BaseQuickAdapter<DimissionForecastStatisticsBean.DataBean, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            // Each row uses item_report_table3, which has three label-and-value slots.
            super(R.layout.item_report_table3);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DimissionForecastStatisticsBean.DataBean item) {
            // The rate has a percent sign appended to the raw string, so a rate of 12.5 shows as
            // 12.5%, and the insert icon is hidden on every row.
            helper.setText(R.id.companyName_tv,"部门名称:"+item.getDepartName())
                    .setText(R.id.left_tv,"预测部门总人数:")
                    .setText(R.id.left_tv_data,item.getEmplCount())
                    .setText(R.id.center_tv,"预测部门离职率:")
                    .setText(R.id.center_tv_data,item.getDepartDepartureRate()+"%")
                    .setText(R.id.right_tv,"预测部门离职人数:")
                    .setText(R.id.right_tv_data,item.getLevelOfficeEmplCount())
                    .setGone(R.id.item_right_insert_iv,false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dimission_forecast_statistics;
    }

    //页面销毁时的处理
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
