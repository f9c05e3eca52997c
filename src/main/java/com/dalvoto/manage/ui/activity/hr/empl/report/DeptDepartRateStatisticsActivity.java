/*
 * Shows one year of staff departures per department, both as a stacked bar chart and as a list.
 * initView binds the views, fills the year field with the current year, installs the adapter and
 * sends the first request. The response to request 1 arrives in onResponse, which parses it into
 * list. It then draws the chart through initData, initChart and setChartData, and hands the same
 * list to the adapter. Tapping the year row opens a year-only picker that only changes the shown
 * text; the search view repeats the request with whatever year is then shown.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.DeptDepartRateInfo;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.DeptDepartRateListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StringAxisValueFormatter;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 名    称：部门离职统计
 */
public class DeptDepartRateStatisticsActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout year_ll;
    TextView year_tv;
    TextView seartch_tv;
    TextView AuthorCount_tv;
    RecyclerView mRecyclerView;
    BarChart barChart;
    /**
     * Rows from the last parsed response; the chart and the adapter both use them, and each
     * successful request replaces them.
     */
    private List<DeptDepartRateInfo> list;
    /**
     * Created in initView before the first request, because onResponse calls setNewData on it.
     */
    protected BaseQuickAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_depart_rate_statistics;
    }

    @Override
    protected void initView() {
        // Binding must run first, since every view field used below is null until then.
        ButterKnife.bind(this);
        title_tv.setText("部门离职统计");
        // The pattern yyyy formats the current time, so the year field and the bracketed heading
        // both start on the present year, which getList then sends.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date(System.currentTimeMillis());
        year_tv.setText(format.format(date));
        AuthorCount_tv.setText("[" + format.format(date) + "]"+"年部门离职统计");
        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        year_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptDepartRateStatisticsActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        mAdapter = new DeptDepartRateStatisticsActivity.ChartDataListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The first load uses the year text just written into year_tv.
        getList();

    }

    /**
     * A null list only shows a toast. An empty list does nothing, so the chart keeps whatever it
     * showed before.
     */
    public void initData() {
        if (list != null) {
            if (list.size() > 0) {
                initChart(list);
            }
        } else {
            UIUtils.showToast("数据为空");
        }
    }

    /**
     * Builds two label lists: the twelve month names, used as stack labels, and one x-axis label
     * per department row. The axis, legend and grid are set up again on every call before the data
     * is loaded.
     */
    private void initChart(List<DeptDepartRateInfo> periodicContracCensusChartInfos) {
        List<String> yearx = new ArrayList<>();
        List<String> xValues = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            yearx.add(i + "月");
        }
        for (int i = 0; i < periodicContracCensusChartInfos.size(); i++) {
            String string = periodicContracCensusChartInfos.get(i).getText();
            // Names longer than six characters are cut to their first five characters plus an
            // ellipsis. For example, an eight-character name keeps its first five, while a name of
            // exactly six characters stays whole.
            if (periodicContracCensusChartInfos.get(i).getText().length() > 6) {
                string = string.substring(0, 5) + "...";
            }
            xValues.add(i, string);
        }
        barChart.getDescription().setEnabled(false);
        barChart.setDrawValueAboveBar(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(false);
        barChart.animateY(1000, Easing.EasingOption.Linear);//Y轴动画
        barChart.animateX(1000, Easing.EasingOption.Linear);//X轴动画
        barChart.getDescription().setText("");//右下角标记

        YAxis left = barChart.getAxisLeft();
        left.setAxisMinimum(0f);

        barChart.getAxisRight().setEnabled(false);
        left.setDrawAxisLine(false);


        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//让X轴的值显示在底部
        // Row index i on the x axis maps to xValues[i]. Granularity 1 keeps the labels on whole
        // indexes, so each bar gets its own department name.
        xAxis.setValueFormatter(new StringAxisValueFormatter(xValues));
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(12);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setAxisMinimum(0f);
        xAxis.setSpaceMax(10f);

        //设置Legend
        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);//设置图例的形状
        legend.setTextSize(11);//字号
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);

        left.setDrawGridLines(true);
        left.enableGridDashedLine(6, 3, 0f);
        left.setAxisLineWidth(1f);
        left.setGranularity(1.0f);
        left.setEnabled(true);
        left.setGridColor(0xACB3E5FC);
        left.setAxisMinimum(0f);

        //不可双击放大
        barChart.setDoubleTapToZoomEnabled(false);
        //设置偏移量，可以让左边显示出Y轴坐标
        barChart.setExtraOffsets(0f, 10f, 10f, 10f);
        //装载数据
        setChartData(yearx, periodicContracCensusChartInfos);
    }


    /**
     * Turns each row into one stacked bar at x = row index. Each bar has twelve segments in month
     * order, January to December, coloured by the twelve colours in the same order and labelled
     * with the month names in x.
     */
    private void setChartData(List<String> x, List<DeptDepartRateInfo> list) {
        final String[] stackLabels = x.toArray(new String[x.size()]);
        int[] colors = new int[]{
                Color.rgb(43, 158, 252),
                Color.rgb(255, 154, 77),
                Color.rgb(42, 201, 125),
                Color.rgb(10, 206, 245),
                Color.rgb(252, 121, 81),
                Color.rgb(134, 107, 250),
                Color.rgb(4, 217, 203),
                Color.rgb(247, 104, 104),
                Color.rgb(82, 138, 250),
                Color.rgb(252, 196, 63),
                Color.rgb(41, 182, 242),
                Color.rgb(255, 208, 140)};
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Every month string must parse as a float; a non-numeric value makes parseFloat throw
            // NumberFormatException, and the chart is not built.
            float jan = Float.parseFloat(list.get(i).getJanuary());
            float feb = Float.parseFloat(list.get(i).getFebruary());
            float mar = Float.parseFloat(list.get(i).getMarch());
            float apr = Float.parseFloat(list.get(i).getApril());
            float may = Float.parseFloat(list.get(i).getMay());
            float jun = Float.parseFloat(list.get(i).getJune());
            float jul = Float.parseFloat(list.get(i).getJuly());
            float aug = Float.parseFloat(list.get(i).getAugust());
            float sep = Float.parseFloat(list.get(i).getSeptember());
            float oct = Float.parseFloat(list.get(i).getOctober());
            float nov = Float.parseFloat(list.get(i).getNovember());
            float dec = Float.parseFloat(list.get(i).getDecember());


            values.add(new BarEntry(i, new float[]{jan, feb, mar, apr, may, jun, jul, aug, sep, oct, nov, dec}));
        }

        BarDataSet set1;

        // On a later search the existing first data set is kept and only its values are swapped.
        // Colours, stack labels, label count and legend state therefore stay as set on the first
        // build.
        if (barChart.getData() != null &&
                ((BarData) barChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");

            set1.setColors(colors);
            set1.setStackLabels(stackLabels);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextColor(Color.WHITE);

            data.setBarWidth(0.6f);
            // One x label per row. The legend is switched off when there are more than fifteen
            // rows.
            barChart.getXAxis().setLabelCount(list.size(), false);
            if (list.size() > 15) {
                barChart.getLegend().setEnabled(false);
            }
            barChart.setData(data);
        }
        // At most five bars are visible at a time; the user scrolls the chart to reach further
        // rows.
        barChart.setVisibleXRangeMaximum(5);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the back row, the year row and the search view register this
        // listener in initView.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.year_ll:
                showYearSelect(this, year_tv);
                break;
            case R.id.seartch_tv:
                getList();
                break;
        }
    }

    /**
     * setType enables only the first field, so the picker offers a year alone. Choosing a year
     * updates the given text view and the heading but does not reload; tapping the search view
     * does that.
     */
    public void showYearSelect(Activity context, final TextView textView) {
        KeyboardUtils.hideKeyboard(context);
        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UIUtils.getYear(date));
                AuthorCount_tv.setText("[" + UIUtils.getYear(date) + "]"+"年部门离职统计");
            }

            @Override
            public void onTimeEmpty(String date, View v) {
                textView.setText("");
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("清空")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build().show();

    }

    /**
     * Row taps forwarded from the RecyclerView touch listener arrive here; this class does nothing
     * with them.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onResponse(BaseResponse response, int method) {
        super.onResponse(response, method);
        // Case 1 matches the request id passed in getList.
        switch (method) {
            case 1:
                // 200 means success. 103 shows the message, closes every activity through
                // ActivityCollector and opens the login screen. Any other code shows the message
                // and closes this screen.
                if (response.getCode() == 200) {
                    response.getData();
                    // Parsing must come before initData, because initData reads the list field;
                    // the adapter then receives the same list instance.
                    list = parseList(response.getData());
                    initData();
                    mAdapter.setNewData(list);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }

    }

    /**
     * Sends request id 1 with the saved token (empty when none is stored) and whatever year text
     * year_tv holds at that moment.
     */
    protected void getList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("year", year_tv.getText().toString());
        netHelper.getRequest(1, HttpManager.getDepartAnnualEmplLeaveReportList, params, null);
    }

    /**
     * Converts the response JSON into DeptDepartRateListBean through GsonTools and returns its
     * data rows.
     */
    protected List<DeptDepartRateInfo> parseList(String response) {
        DeptDepartRateListBean bean = GsonTools.changeGsonToBean(response, DeptDepartRateListBean.class);
        return bean.getData();
    }

    /**
     * Each list row shows the department name, the twelve month values and the yearly total from
     * getDepartYearLeaveEmplTotal, using the item_report_table5 layout.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<DeptDepartRateInfo, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            super(R.layout.item_report_table5);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DeptDepartRateInfo item) {
            // The month strings are shown as received, each after its month prefix; for example, a
            // January value "3" appears as "1月:3". The trailing setGone calls decide which
            // sections and side views of the row layout appear.
            helper.setText(R.id.companyName_tv, item.getText())
                    .setText(R.id.left_tv, "1月:" + item.getJanuary())
                    .setText(R.id.center_tv, "2月:" + item.getFebruary())
                    .setText(R.id.right_tv, "3月:" + item.getMarch())
                    .setText(R.id.left_tv_one, "4月:" + item.getApril())
                    .setText(R.id.center_tv_one, "5月:" + item.getMay())
                    .setText(R.id.right_tv_one, "6月:" + item.getJune())
                    .setText(R.id.left_tv_two, "7月:" + item.getJuly())
                    .setText(R.id.center_tv_two, "8月:" + item.getAugust())
                    .setText(R.id.right_tv_two, "9月:" + item.getSeptember())
                    .setText(R.id.left_tv_three, "10月:" + item.getOctober())
                    .setText(R.id.center_tv_three, "11月:" + item.getNovember())
                    .setText(R.id.right_tv_three, "12月:" + item.getDecember())
                    .setText(R.id.left_tv_fore, "总计:" + item.getDepartYearLeaveEmplTotal())
                    .setGone(R.id.layoutTwo, true)
                    .setGone(R.id.layoutThree, true)
                    .setGone(R.id.layoutFore, true)
                    .setGone(R.id.right_tv_fore, false)
                    .setGone(R.id.item_right_insert_iv, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
