/*
 * Shows staffing figures for each company as a grouped bar chart, a row list and three summary
 * totals. initView wires the views and list adapter, then getData sends request id 1 to the
 * statistics endpoint with the saved token. onResponse parses the same JSON twice, into the
 * company list and a summary record; initData draws the chart and fills the totals before the
 * adapter receives the list. Tapping a row opens the department-level screen for that company's
 * ID. Response code 103 closes every activity and returns to login, and any other non-200 code
 * shows the message and finishes this screen.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.ReportManger.BzCoubt;
import com.dalvoto.manage.model.bean.hr.ReportManger.BzCountBean;
import com.dalvoto.manage.model.bean.hr.performance.PerforEmplInfoAndEvalDetail;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.BarChartManager;
import com.dalvoto.manage.util.ColorUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 编制报表-集团公司编制统计
 */

public class getGroupCompanyAuthorizedStatisticList extends BaseActivity implements View.OnClickListener {
    //自定义一组颜色
    private int[] colorlist = {Color.rgb(192,255,140), Color.rgb(255,247,140),
            Color.rgb(255,208,140), Color.rgb(140,234,255),
            Color.rgb(255,140,157),Color.rgb(217,80,138),
            Color.rgb(254,149,7),Color.rgb(254,247,120),
            Color.rgb(106,167,134),Color.rgb(124,252,255)};
    private LinearLayout left_bar_ll, right_bar_ll,start_ll,end_ll,title_radio_bg_ll;

    private ImageView head_iv, perfor_summscore_iv, target_iv;
    private TextView perfor_dept_tv, perfor_dept_tv_data, perfor_summscore_tv, perfor_summscore_tv_data, perfor_remark_tv, perfor_remark_tv_data;
    private TextView name_tv, name_tv_data, bar_name_tv, line_name_tv;
    private TextView seartch_tv,start_tv,end_tv,AuthorCount_tv,EmplCount_tv,VacancyCount_tv;

    private ImageView item_perinfo_two_left_iv;
    private TextView item_perinfo_two_left_tv, item_perinfo_two_left_tv_data,
            item_perinfo_three_left_tv, item_perinfo_three_left_tv_data,
            item_perinfo_four_double_left_tv, item_perinfo_four_double_left_tv_data,
            item_perinfo_four_double_right_tv, item_perinfo_four_double_right_tv_data;
    private LinearLayout item_perinfo_two_ll, item_perinfo_three_ll, item_perinfo_four_double_ll;

    private RecyclerView list_recycler;
    private BaseQuickAdapter chartDataListAdapter, detailEvalScoreAdapter, detailEvalRemarkAdapter;
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;
    private String checkId = "";
    private String waitEmplId = "";

    //柱状图模块
    private BarChart barChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;
    /**
     * Per-company rows from the last successful response; initData reads it for the chart and the
     * adapter displays it.
     */
    private List<BzCoubt> list;
    /**
     * Summary totals from the same response; initData writes them into the three total text views.
     */
    private BzCoubt bzCoubt;

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("员工编制报表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);

        // The layout manager has to be in place before the adapter is attached further down.
        list_recycler = (RecyclerView) viewHelper.getView(R.id.empl_count_list_recycler);
        setRecyclerViewManager();
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        AuthorCount_tv=(TextView)viewHelper.getView(R.id.AuthorCount_tv);//编制人数
        EmplCount_tv=(TextView)viewHelper.getView(R.id.EmplCount_tv);    //实编人数
        VacancyCount_tv=(TextView)viewHelper.getView(R.id.VacancyCount_tv);//编制差异
        // The adapter is created before getData runs because onResponse calls setNewData on it.
        ChartDataListAdapter adapter=new ChartDataListAdapter();
        chartDataListAdapter=adapter;
        list_recycler.setAdapter(adapter);

        barChart=(BarChart)viewHelper.getView(R.id.barChart1);
        // The request goes out last, once the adapter and the chart view exist for onResponse and
        // initData to use.
        getData();
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }
    //列表项点击事件
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The row's BzCoubt is passed on only by its ID, under the key "ID", to the department
        // statistics screen.
        BzCoubt FactEmplDeptlist = (BzCoubt) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("ID",FactEmplDeptlist.getID());
        startActivity(getGroupCompanyAuthorizedStatisticDeptList.class,bundle);
    }

    public void initData(){
        // A null list shows a toast. An empty list clears the chart silently.
        if (list!=null){
            if (list.size()>0){
                //绘制柱状图模块
                BarChartManager barChartManager=new BarChartManager(barChart);
                List<String> labels = new ArrayList<>();
                List<String> xValue = new ArrayList<>();
                List<List<Float>> datas = new ArrayList<>();
                List<String> xValues = new ArrayList<>();
                List<List<Integer>> colors = new ArrayList<>();
                // This local list shadows the colorlist field, so the ten custom colours above are
                // not used here.
                List<Integer> colorlist = ColorUtil.getColors(3);

                // With more than two companies there is one colour group per company, otherwise
                // three. The add after the loop appends one more, so 5 companies give 6 groups and
                // 1 company gives 4. Every group is the same three-colour list.
                if (list.size()>2||list.size()<0){
                    for (int l=0;l<list.size();l++){
                        colors.add(colorlist);
                    }
                }else{
                    for (int l=0;l<3;l++){
                        colors.add(colorlist);
                    }
                }

                colors.add(colorlist);
                // The three series labels, in the same order as the data lists added to datas
                // below.
                labels.add("编制人数");
                labels.add("实编人数");
                labels.add("编制差异");

                List<Float> ItemDatas1 = new ArrayList<>();
                List<Float> ItemDatas2 = new ArrayList<>();
                List<Float> ItemDatas3 = new ArrayList<>();

                // Each company adds its name as an x label and its three counts as floats, e.g.
                // "12" becomes 12.0f. parseFloat throws NumberFormatException if a count string is
                // not numeric.
                for (int k=0;k<list.size();k++){
                    xValue.add(list.get(k).getText());
                    ItemDatas1.add(Float.parseFloat(list.get(k).getAuthorCount()) );
                    ItemDatas2.add(Float.parseFloat(list.get(k).getEmplCount()) );
                    ItemDatas3.add(Float.parseFloat(list.get(k).getVacancyCount()) );
                }
                datas.add(ItemDatas1);
                datas.add(ItemDatas2);
                datas.add(ItemDatas3);
                barChartManager.showBarChart(xValue,datas,labels,colors);
            }else{
                barChart.clear();
            }
        }else{
            UIUtils.showToast("数据为空");
        }
        // The totals are written whether the list was null, empty or filled, so they depend only
        // on the summary record parsed in onResponse.
        AuthorCount_tv.setText("编制人数: "+bzCoubt.getAuthorCount());
        EmplCount_tv.setText("实编人数: "+bzCoubt.getEmplCount());
        VacancyCount_tv.setText("编制差异: "+bzCoubt.getVacancyCount());
    }

    /**
     * Builds one bar data set per map entry, in the LinkedHashMap's insertion order, and takes
     * that entry's colour from colours at the same index. colours therefore needs at least as many
     * items as dataMap has entries. xAxis and rightAxis are assigned only by initBarChart, so
     * initBarChart must run first.
     */
    public void showBarChart(final List<String> xValues, LinkedHashMap<String, List<Float>> dataMap, List<Integer> colours) {
        List<IBarDataSet> dataList = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, List<Float>> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            List<Float> yVlist = entry.getValue();
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < yVlist.size(); i++) {
                // Bar positions are the list indexes 0, 1, 2…; groupBars below moves them into
                // side-by-side groups.
                BarEntry barEntry = new BarEntry(i, yVlist.get(i));
                entries.add(barEntry);
            }
            BarDataSet set = new BarDataSet(entries, key);
            initBarDataSet(set, colours.get(index));
            dataList.add(set);
            ++index;
        }

        xAxis.setAxisMinimum(0f);
        // The x range runs from 0 to the number of labels, one unit per group, which matches the
        // group width set below.
        xAxis.setAxisMaximum(xValues.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xValues.get(((int) value) % xValues.size());
            }
        });
        // Right-axis values are shown as whole numbers with a percent sign, e.g. 42.7 becomes
        // "42%".
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }
        });
        // This formatter replaces the one set just above. Math.abs keeps the index non-negative,
        // and the modulo wraps values past the end, e.g. value 5 with 5 labels shows label 0.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xValues.get(((int) Math.abs(value)) % xValues.size());
            }
        });
        //设置柱形图样式
        BarData data = new BarData(dataList);
        // Bar width is 0.7 split across the series. With 3 series each bar is about 0.233 wide,
        // and the group width is 0.3 space plus 3 × 0.233, which equals 1.0 and fills one x unit.
        data.setBarWidth(0.7f / dataMap.size());
        // Groups start at x = 0 with 0.3 of space between groups and no space between bars inside
        // a group.
        data.groupBars(0, 0.3f, 0);
        barChart.setData(data);
    }
    /**
     * Applies the series colour, sets the legend form size and line width, and hides the value
     * labels above each bar.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        //设置柱状图颜色
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(false);
    }
    /**
     * Sets up the chart's look and keeps references to its axes and legend for showBarChart. Both
     * y axes start at 0, and the x granularity of 1 allows one label per group.
     */
    private void initBarChart(BarChart barChart) {
        //柱状图背景与边框
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(true);
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        //Y轴
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        //图例 标签 设置
        legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    @Override
    public void onClick(View v) {
        // The search button sends the request again, the back bar closes the screen, and the start
        // and end rows open a year-month picker that writes into start_tv or end_tv.
        switch (v.getId()) {
            case R.id.seartch_tv:   //查询按钮
                getData();
                break;
            case R.id.left_bar_ll: //返回按钮
                finish();
                break;
            case R.id.start_ll:
                UIUtils.showYearMonthSelect(getGroupCompanyAuthorizedStatisticList.this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showYearMonthSelect(getGroupCompanyAuthorizedStatisticList.this, end_tv);
                break;
        }
    }

    public void getData() {
        // Nothing is sent if netHelper rejects the URL.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The saved token is sent in the query string; without a saved token it is an empty
        // string.
        String token = SPUtils.getString("token", "");
        return HttpManager.getGroupCompanyAuthorizedStatisticList + "?token=" + token;
    }

    protected String getParameter() {
        // No request parameters are sent; the token in the URL is the only input.
        return null;
    }

    /**
     * Parses the whole response into BzCountBean and returns only the company list; parseDate
     * parses the same text again for the summary record.
     */
    protected List<BzCoubt> parseList(String jsonResponse) {
        BzCountBean data = GsonTools.changeGsonToBean(jsonResponse, BzCountBean.class);
        return data.getBzCoubtlist();
    }
    protected BzCoubt parseDate(String jsonResponse) {
        BzCountBean data = GsonTools.changeGsonToBean(jsonResponse, BzCountBean.class);
        return data.getBzCoubt();
    }

    /**
     * Builds a new list with a header row first, its fields set to the column titles and an empty
     * ID, followed by a field-by-field copy of each company. The result replaces the adapter's
     * data.
     */
    private void setDataList(List<BzCoubt> FactEmplDeptlist) {
        List<BzCoubt> mList = new ArrayList<>();
        for (int i = -1; i < FactEmplDeptlist.size(); i++) {
            BzCoubt bzCountlist = new BzCoubt();
            if (i==-1){
                bzCountlist.setText("公司名称");
                bzCountlist.setAuthorCount("编制人数");
                bzCountlist.setEmplCount("实编人数");
                bzCountlist.setVacancyCount("编制差异");
                bzCountlist.setID("");
            }else{
                bzCountlist.setText(FactEmplDeptlist.get(i).getText());
                bzCountlist.setAuthorCount(FactEmplDeptlist.get(i).getAuthorCount());
                bzCountlist.setEmplCount(FactEmplDeptlist.get(i).getEmplCount());
                bzCountlist.setVacancyCount(FactEmplDeptlist.get(i).getVacancyCount());
                bzCountlist.setID(FactEmplDeptlist.get(i).getID());
            }
            mList.add(bzCountlist);
        }
        chartDataListAdapter.setNewData(mList);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, then this class acts on the code.
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            list = parseList(response.getData());
            bzCoubt = parseDate(response.getData());
            // initData runs before the adapter update, so the chart and totals are refreshed
            // first. The adapter gets the parsed list as it is, with no header row.
            initData();
            chartDataListAdapter.setNewData(list);
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // Code 103 clears every open activity before LoginActivity starts, so back navigation
            // cannot reach the old screens.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are left entirely to the base class; the chart and list keep whatever they showed
        // before.
        super.onError(call, e, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_authorized;
    }

    /**
     * Binds one company per row in item_report_table: the name, then the three counts, each behind
     * a fixed label.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<BzCoubt, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_report_table);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BzCoubt item) {
            helper.setText(R.id.companyName_tv, item.getText());
            helper.setText(R.id.left_tv, "编制人数:");
            helper.setText(R.id.left_tv_data, item.getAuthorCount());
            helper.setText(R.id.center_tv, "实编人数:");
            helper.setText(R.id.center_tv_data, item.getEmplCount());
            helper.setText(R.id.right_tv, "编制差异:");
            helper.setText(R.id.right_tv_data, item.getVacancyCount());
        }
    }
}
