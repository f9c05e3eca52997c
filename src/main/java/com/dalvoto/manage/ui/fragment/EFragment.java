/*
 * Fetches a list of counts from one of three endpoints, chosen by BaseApplication page flags and
 * the "type" argument, and shows them as a numbered list plus a pie or bar chart. initView reads
 * the arguments, finds the views, builds the adapter and calls getData, which sends request 1
 * through netHelper. onResponse handles result 1: it parses the data through ChartDataBean, then
 * setDataList fills the list and setChartView draws the chart. Tapping a row opens a detail screen
 * chosen by the same flags and type. The "type" field drives URL building, chart choice and row
 * taps, so initView must set it before getData runs.
 */
package com.dalvoto.manage.ui.fragment;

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
import com.dalvoto.manage.ui.activity.hr.BigData.BigDataCoreValueDetailActivity;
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

public class EFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView list_recycler;
    private BaseQuickAdapter chartDataListAdapter;
    private List<ChartData> chartDataList;
    private LinearLayout default_ll;
    private LinearLayout bottom_bar_ll;
    private boolean mHasLoadedOnce;          // 防止重复加载数据
    private boolean isPrepared;
    private boolean isGetData;
    /**
     * Starts as "0" and is replaced in initView by the "type" argument, then sent as the type
     * query value and used to pick the chart style and the detail screen.
     */
    private String type = "0";
    PieChart mPiechart;
    BarChart barChart1;
    private String typeName = "";
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    /**
     * 颜色数据
     */
    private int[] colorlist =
            new int[]{
                Color.rgb(192, 255, 140),
                Color.rgb(255, 247, 140),
                Color.rgb(255, 208, 140),
                Color.rgb(140, 234, 255),
                Color.rgb(255, 140, 157),
                Color.rgb(217, 80, 138),
                Color.rgb(254, 149, 7),
                Color.rgb(254, 247, 120),
                Color.rgb(106, 167, 134),
                Color.rgb(124, 252, 255)
        };
    private String textName = "";


    @Override
    public void lazyLoad() {
        // Only records that a load happened; the actual request is sent from initView through
        // getData.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }

    }


    /**
     * Stores param1 under "agrs1" and type under "type"; initView reads these same keys, so any
     * rename must be made in both places.
     */
    public static EFragment newInstance(String param1, String type) {
        EFragment fragment = new EFragment();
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

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        arguments.getString("agrs1");
        // Overwrites the "0" default with the value supplied through newInstance.
        type = arguments.getString("type");
        getActivity().getIntent();


        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");


        left_bar_ll.setOnClickListener(this);


        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        // The title radio bar is not used on this screen.
        bottom_bar_ll.setVisibility(View.GONE);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.empl_count_list_recycler);
        // A span count of 1 makes the grid a plain single-column list.
        list_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        chartDataListAdapter = new ChartDataListAdapter();
        getData();
        list_recycler.setAdapter(chartDataListAdapter);
        mPiechart = (PieChart) viewHelper.getView(R.id.mPieChart);
        mPiechart.setVisibility(View.GONE);
        barChart1 = (BarChart) viewHelper.getView(R.id.barChart1);

        default_ll = (LinearLayout) viewHelper.getView(R.id.mPieChart_default);
        // The placeholder stays visible until setChartView receives a non-empty list and swaps it
        // for the chart.
        default_ll.setVisibility(View.VISIBLE);

    }


    public void getData() {
        // When checkUrl rejects the URL, no request is sent and onResponse never sees result 1, so
        // the placeholder remains.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is the resultId that onResponse matches; getParameter returns null, so
        // every input travels in the query string built by getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The back button closes the host activity, not just this fragment.
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        if (resultId == 1) {
            if (response.getCode() == 200) {

                List<?> list = parseList(response.getData());
                // A null or empty list shows a toast and resets chartDataList to an empty list;
                // the adapter and charts keep whatever they showed before.
                if (list != null && list.size() > 0) {
                    // parseList returns ChartDataBean's list, so this unchecked cast relies on
                    // that bean holding ChartData elements.
                    chartDataList = (List<ChartData>) list;

                    setDataList((List<ChartData>) list);
                    setChartView(chartDataList);
                } else {
                    UIUtils.showToast("查无数据");
                    chartDataList = new ArrayList<ChartData>();


                }
            } else {
                // isNotTwohundred runs for every non-200 code; code 103 additionally shows the
                // server message, clears all activities through ActivityCollector and opens
                // LoginActivity.
                isNotTwohundred(response);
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
     * Always builds the pie chart first, then switches to a bar chart on the core-talent page or
     * for the listed type values. Counts are parsed from strings: Integer.parseInt for pie slices
     * and Float.parseFloat for bars, so a count of "12" becomes slice 12 or bar 12.0, and
     * non-numeric text throws NumberFormatException.
     */
    private void setChartView(List<ChartData> chartDataList) {

        ArrayList<String> namelist = new ArrayList<>();
        for (int item = 0; item < chartDataList.size(); item++) {
            namelist.add(chartDataList.get(item).getText());
        }
        ArrayList<PieEntry> entryList = new ArrayList<>();
        for (int item = 0; item < chartDataList.size(); item++) {
            entryList.add(new PieEntry(Integer.parseInt(chartDataList.get(item).getCount()), chartDataList.get(item).getText()));
        }

        // Entry i takes color i of ChartColorArray, the same index the adapter uses for row i, so
        // each list dot matches its slice or bar.
        int[] colors = new int[chartDataList.size()];
        for (int item = 0; item < chartDataList.size(); item++) {
            colors[item] = ChartColorArray.getColorArray()[item];
        }
        mPiechart.setVisibility(View.VISIBLE);
        default_ll.setVisibility(View.GONE);
        CharManagger charManagger = new CharManagger(mPiechart, getActivity());
        charManagger.showSoildPieChart1(namelist, entryList, colors, "", 1);

        // On the core-talent page the bar chart is used whatever the type is.
        if (BaseApplication.isCoreTalentPage) {
            mPiechart.setVisibility(View.GONE);
            barChart1.setVisibility(View.VISIBLE);

            BarChartManager barChartManager = new BarChartManager(barChart1);
            List<String> nameList1 = new ArrayList<>();
            List<String> nameList = new ArrayList<>();

            List<Float> floatList = new ArrayList<>();

            // Builds three parallel lists. For entries ("A","5") and ("B","3") they are nameList1
            // ["",""], nameList ["A","B"] and floatList [5.0, 3.0].
            for (int item = 0; item < chartDataList.size(); item++) {
                nameList1.add("");
                nameList.add(chartDataList.get(item).getText());

                floatList.add(Float.parseFloat(chartDataList.get(item).getCount()));
            }
            barChartManager.showBarChart(nameList1, floatList, nameList);
        } else {


            // Only these type values switch to bars; any other type keeps the pie chart drawn
            // above.
            if (type.equals("2")
                    || type.equals("3")
                    || type.equals("4")
                    || type.equals("5")
                    || type.equals("6")
                    || type.equals("8")
                    || type.equals("10")
                    || type.equals("11")
            ) {
                mPiechart.setVisibility(View.GONE);
                barChart1.setVisibility(View.VISIBLE);


                BarChartManager barChartManager = new BarChartManager(barChart1);

                List<String> nameList1 = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                List<Float> floatList = new ArrayList<>();
                for (int item = 0; item < chartDataList.size(); item++) {
                    nameList1.add("");
                    nameList.add(chartDataList.get(item).getText());
                    floatList.add(Float.parseFloat(chartDataList.get(item).getCount()));

                }
                barChartManager.showBarChart(nameList1, floatList, nameList);
            }

        }

    }


    /**
     * Copies each entry and sets num to its 1-based position as a string, so the third entry gets
     * "3". The adapter receives the copies while chartDataList keeps the parsed originals.
     */
    private void setDataList(List<ChartData> chartDataList) {
        List<ChartData> ChartDataListF = new ArrayList<>();
        for (int item = 0; item < chartDataList.size(); item++) {
            ChartData chartData = new ChartData();
            chartData.setCount(chartDataList.get(item).getCount());
            chartData.setNum(item + 1 + "");
            chartData.setText(chartDataList.get(item).getText());
            chartData.setValue(chartDataList.get(item).getValue());
            ChartDataListF.add(chartData);
        }
        chartDataListAdapter.setNewData(ChartDataListF);
    }


    /**
     * Binds each row to a colored dot, the entry text and its count followed by "人", and opens a
     * detail screen on tap.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<ChartData, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            super(R.layout.item_comment_list_emplchart);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, final ChartData item) {


            ImageView roundImageView = (ImageView) helper.getView(R.id.roundImageView);

            // mutate gives this row its own drawable state, so recoloring one dot does not recolor
            // every view that shares the same background resource.
            GradientDrawable background = (GradientDrawable) roundImageView.getBackground().mutate();
            // The color is indexed by layout position, matching the index setChartView uses for
            // the chart colors.
            background.setStroke(1, ChartColorArray.getColorArray()[helper.getLayoutPosition()]);
            background.setColor(ChartColorArray.getColorArray()[helper.getLayoutPosition()]);

            helper.setText(R.id.item_center_title_tv, item.getText())
                    .setText(R.id.item_center_title_tv_data, item.getCount() + "人");
            helper.getView(R.id.item_center_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // Every detail screen receives the current type.
                    bundle.putString("type", type);

                    if (BaseApplication.isCoreTalentPage) {
                        // On the core-talent page "value" carries the item value only for types
                        // "3" and "6" and "0" otherwise, while "param" always carries the item
                        // value.
                        bundle.putString("value", type.equals("3") || type.equals("6") ? item.getValue() : "0");
                        bundle.putString("param", item.getValue());
                        startActivity(BigDataCoreValueDetailActivity.class, bundle);
                    } else {
                        bundle.putString("value", item.getValue());
                        bundle.putString("companyId", SPUtils.getString("companyId", ""));
                        // "page" is "1" on the group-personnel page and "0" otherwise.
                        if (BaseApplication.isGroupPersonnelPage) {
                            bundle.putString("page", "1");
                        } else {
                            bundle.putString("page", "0");
                        }
                        // Type "9" sets the global resign-employee flag, adds report "1" and opens
                        // EmployeeQuitandLeaveList instead of the general chart list.
                        if (type.equals("9")) {
                            BaseApplication.isResignEmployeePage = true;
                            bundle.putString("report", "1");
                            startActivity(EmployeeQuitandLeaveList.class, bundle);
                        } else {
                            startActivity(EmployeeChartListActivity.class, bundle);
                        }
                    }

                }
            });
        }
    }


    /**
     * The core-talent flag is checked before the group-personnel flag, so it wins if both are set.
     * Token and companyId default to "" when absent. With token "t", type "2" and neither flag
     * set, the result is EMPLCOUNTLIST_URL + "?token=t&type=2".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String companyId = SPUtils.getString("companyId", "");
        if (BaseApplication.isCoreTalentPage) {
            return HttpManager.getCoreTalentAnalyse + "?token=" + token + "&type=" + type;
        } else if (BaseApplication.isGroupPersonnelPage) {
            Log.e("getEmplCountByToken", companyId);
            return HttpManager.getEmplCountByToken + "?token=" + token + "&type=" + type + "&companyId=" + companyId;
        } else {
            return HttpManager.EMPLCOUNTLIST_URL + "?token=" + token + "&type=" + type;
        }
    }

    /**
     * Deserializes the whole payload with Gson into ChartDataBean and returns only its list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ChartDataBean.class).getList();
    }

    protected String getParameter() {
        return null;
    }


}
