/*
 * Shows employee statistics of one category, picked by the "type" argument, as a pie or bar chart
 * above a coloured list of its entries. initView binds the views and calls getData, which sends
 * request 1 with the token, type and, on the group page, the company id in the query string.
 * onResponse parses a 200 reply into ChartData items, fills the list through setDataList and draws
 * the chart through setChartView. Both the list dots and the chart take colours from
 * ChartColorArray by position, so row i matches slice or bar i. Tapping a row opens a detail list
 * for that item's value.
 */
package com.dalvoto.manage.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.manage.model.bean.hr.empl.ChartDataBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.EmployeeChartListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeQuitandLeaveList;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.BarChartManager;
import com.dalvoto.manage.util.CharManagger;
import com.dalvoto.manage.util.ChartColorArray;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class CoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Defaults to "0" but is overwritten in initView from the "type" argument; it selects the
     * server query, the chart kind and the detail screen.
     */
    private String type = "0";
    private String typeName = "";
    private String textName = "";
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    PieChart mPiechart;
    private LinearLayout default_ll;

    private RecyclerView list_recycler;
    private TextView right_tv;

    private BaseQuickAdapter chartDataListAdapter;

    private int[] colorlist =
            {
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140), Color.rgb(140, 234, 255), Color.rgb(
            255, 140, 157),
            Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120), Color.rgb(106, 167, 134), Color
            .rgb(124, 252, 255)
                    };
    BarChart barChart1;
    private boolean isGetData;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    /**
     * Holds the last parsed list; set to an empty list when a 200 reply carries no items.
     */
    private List<ChartData> chartDataList;

    private LinearLayout right_bar_ll;

    @Override
    public void lazyLoad() {

        // Runs only once the view is prepared and visible, and only the first time; mHasLoadedOnce
        // then blocks later calls.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    /**
     * Stores param1 under "agrs1" and type under "type", the exact keys initView reads back, so
     * the two must change together.
     */
    public static CoreFragment newInstance( String param1, String type) {
        CoreFragment fragment = new CoreFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_e;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String param1 = bundle.getString("agrs1");
        type = bundle.getString("type");
        Intent intent = getActivity().getIntent();
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText(typeName);

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        //显示
        this.left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        list_recycler = viewHelper.getView(R.id.empl_count_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        chartDataListAdapter = new ChartDataListAdapter();

        // The request goes out before the adapter is attached; setDataList only hands data to the
        // adapter object, so attaching it afterwards still shows the rows.
        getData();
        list_recycler.setAdapter(chartDataListAdapter);

        mPiechart = viewHelper.getView(R.id.mPieChart);
        mPiechart.setVisibility(View.GONE);
        barChart1 = viewHelper.getView(R.id.barChart1);
        default_ll = viewHelper.getView(R.id.mPieChart_default);
        default_ll.setVisibility(View.VISIBLE);
    }


    public void getData() {

        if (!(netHelper.checkUrl(getUrl()))) {

            return;
        }

        // Request id 1 is what onResponse tests for; getParameter returns null because every value
        // travels in the URL query.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.left_bar_ll:
                // The back area closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int what) {
        if (what == 1) {
            if (response.getCode() == 200) {
                List<?> outPutList = parseList(response.getData());
                if (outPutList != null && outPutList.size() > 0) {
                    // The unchecked cast relies on parseList returning ChartDataBean's list of
                    // ChartData.
                    chartDataList = (List<ChartData>) outPutList;
                    setDataList((List<ChartData>) outPutList);
                    setChartView(chartDataList);
                } else {
                    UIUtils.showToast("查无数据");
                    chartDataList = new ArrayList<ChartData>();
                }


            } else {
                isNotTwohundred(response);
                // Code 103 clears every activity kept by ActivityCollector and sends the user to
                // the login screen; other non-200 codes are left to isNotTwohundred.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * 图表数据处理
     */
    private void setChartView(List<ChartData> chartDataList) {

        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < chartDataList.size(); i++) {
            xValues.add(chartDataList.get(i).getText());
        }

        ArrayList<PieEntry> yValues1 = new ArrayList<>();
        for (int i = 0; i < chartDataList.size(); i++) {

            // Each count must be an integer string, or Integer.parseInt throws
            // NumberFormatException. For counts "12" and "30" the pie gets entries 12 and 30,
            // labelled with their texts.
            yValues1.add(new PieEntry(Integer.parseInt(chartDataList.get(i).getCount()), chartDataList.get(i).getText()));
        }

        int[] colors = new int[chartDataList.size()];
        for (int i = 0; i < chartDataList.size(); i++) {

            // Slice i takes colour i of ChartColorArray, the same index the adapter uses for row
            // i, so the list needs no more items than that array holds.
            colors[i] = ChartColorArray.getColorArray()[i];
        }
        mPiechart.setVisibility(View.VISIBLE);
        default_ll.setVisibility(View.GONE);
        new CharManagger(mPiechart, getActivity()).showSoildPieChart1(xValues, yValues1, colors, "", 1);

//        柱状图
        if (type.equals("2") || type.equals("3") || type.equals("4") || type.equals("5") || type.equals("6")|| type.equals("8") || type.equals("10")) {
            mPiechart.setVisibility(View.GONE);
            barChart1.setVisibility(View.VISIBLE);
            BarChartManager barChart = new BarChartManager(barChart1);

            List<String> names = new ArrayList<>();
            List<String> xData = new ArrayList<>();
            List<Float> yData = new ArrayList<>();

            for (int i = 0; i < chartDataList.size(); i++) {
                // Axis labels stay blank and the texts go in names instead, so the bar manager
                // labels the bars from names.
                xData.add("");
                names.add(chartDataList.get(i).getText());
                // Float.parseFloat also accepts decimal counts, unlike the pie path, which needs
                // integers.
                yData.add(Float.parseFloat(chartDataList.get(i).getCount()));
            }
            barChart.showBarChart(xData, yData, names);

        }
    }

    /**
     * 圆点列表数据设置
     */
    private void setDataList(List<ChartData> chartDataList) {

        // Copies each item and adds a 1-based rank in num, so the third item gets "3"; count, text
        // and value are carried over unchanged.
        List<ChartData> dataList = new ArrayList<>();

        for (int i = 0; i < chartDataList.size(); i++) {
            ChartData chartData = new ChartData();
            chartData.setCount(chartDataList.get(i).getCount());
            chartData.setNum("" + (i + 1));
            chartData.setText(chartDataList.get(i).getText());
            chartData.setValue(chartDataList.get(i).getValue());
            dataList.add(chartData);
        }
        chartDataListAdapter.setNewData(dataList);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String companyId = BaseApplication.companyId;

        // The group personnel page calls a different endpoint and adds companyId; otherwise only
        // token and type are sent.
        if (BaseApplication.isGroupPersonnelPage) {
            Log.e("getEmplCountByToken", companyId);
            return HttpManager.getEmplCountByToken + "?token=" + token + "&type=" + type + "&companyId=" + companyId;
        } else {
            return HttpManager.EMPLCOUNTLIST_URL + "?token=" + token + "&type=" + type;
        }

    }

    protected String getParameter() {

        return null;
    }

    protected List<?> parseList(String result) {

        // Parses the data JSON into ChartDataBean and returns its list, which onResponse checks
        // for null or empty.
        ChartDataBean stallRevenueRankBean = GsonTools.changeGsonToBean(result, ChartDataBean.class);

        return stallRevenueRankBean.getList();
    }

    public class ChartDataListAdapter extends BaseQuickAdapter<ChartData, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            super(R.layout.item_comment_list_emplchart);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final ChartData item) {

            ImageView view1 = helper.getView(R.id.roundImageView);
            // mutate() gives this row's background its own drawable state, so changing its colour
            // does not recolour other rows that share the same resource.
            GradientDrawable localGradientDrawable1 = (GradientDrawable) view1.getBackground().mutate();
            localGradientDrawable1.setStroke(1, ChartColorArray.getColorArray()[helper.getLayoutPosition()]);
            localGradientDrawable1.setColor(ChartColorArray.getColorArray()[helper.getLayoutPosition()]);

            helper.setText(R.id.item_center_title_tv, item.getText())
                    .setText(R.id.item_center_title_tv_data, item.getCount() + "人");


            helper.getView(R.id.item_center_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the category type, the tapped item's value, the
                    // company id and page "1" for the group page or "0" otherwise.
                    bundle.putString("type", type);
                    bundle.putString("value", item.getValue());
                    bundle.putString("companyId", BaseApplication.companyId);

                    if (BaseApplication.isGroupPersonnelPage) {
                        bundle.putString("page", "1");
                    } else {
                        bundle.putString("page", "0");
                    }

                    // Type 9 opens the resignation/leave list instead, raising the global
                    // isResignEmployeePage flag and adding report "1".
                    if (type.equals("9")) {
                        BaseApplication.isResignEmployeePage = true;
                        bundle.putString("report", "1");
                        startActivity(EmployeeQuitandLeaveList.class, bundle);
                    } else {
                        startActivity(EmployeeChartListActivity.class, bundle);
                    }


                }
            });
        }
    }

}
