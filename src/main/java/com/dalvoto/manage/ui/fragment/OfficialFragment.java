/*
 * Shows one category of document statistics as a numbered list plus a chart, with the category
 * chosen by the "type" argument passed to newInstance. initView reads the arguments, labels the
 * category, calls getData and registers a local broadcast receiver that re-requests the data on
 * each broadcast until onDestroyView unregisters it. getUrl builds the request from the saved
 * token, the date range held in BaseApplication and the type. onResponse parses the reply into
 * ChartData items, feeds them to setDataList for the list and to setChartView for the chart, and
 * goes to login on code 103. List rows and chart use the same ChartColorArray index, and tapping a
 * row opens a detail list filtered by type, item value and dates.
 */
package com.dalvoto.manage.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.LocalBroadcastManager;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.manage.model.bean.hr.empl.ChartDataBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.document.StatisticsSearchFaWenListActivity;
import com.dalvoto.manage.ui.activity.oa.document.StatisticsSearchShouWenListActivity;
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

public class OfficialFragment extends BaseFragment implements View.OnClickListener {


    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private TextView right_tv;
    private ScrollView scrollView;
    private LinearLayout type_ll;
    private List<ChartData> chartDataList;
    private RecyclerView list_recycler;
    private BaseQuickAdapter
            chartDataListAdapter;

    private LinearLayout default_ll;
    /**
     * initView replaces this with the "type" argument. getUrl, setChartView and the row clicks all
     * read it, and it must be a numeric string because initView parses it with Integer.valueOf.
     */
    private String type = "0";
    private String typeName = "";
    private String textName = "";
    private String startTime = "", endTime = "";

    private TextView type_tv;
    private boolean isGetData;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    @Override
    public void lazyLoad() {
        // Only sets mHasLoadedOnce when all three conditions hold; it starts no load itself.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
    }


    public static OfficialFragment newInstance(String param1, String type) {
        OfficialFragment fragment = new OfficialFragment();
        Bundle args = new Bundle();
        // The keys "agrs1" and "type" must match the reads in initView.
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

        Bundle mBundle = getArguments();
        String agrs1 = mBundle.getString("agrs1");
        String type = mBundle.getString("type");
        this.type = type;
        // These copies are taken once here. getUrl and the row clicks read BaseApplication
        // directly, so later changes to the shared range still reach new requests.
        startTime = BaseApplication.startDate;
        endTime = BaseApplication.endDate;
        Intent intent = getActivity().getIntent();
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        // typeName is still empty at this point, so the title starts blank.
        title_tv.setText(typeName);
        scrollView = (ScrollView) viewHelper.getView(com.yc.m3u8.R.id.scrollView);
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

        list_recycler = (RecyclerView) viewHelper.getView(R.id.empl_count_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The adapter must exist before any reply arrives, because setDataList calls setNewData on
        // it.
        chartDataListAdapter = new ChartDataListAdapter();
        //调用接口
        getData();
        list_recycler.setAdapter(chartDataListAdapter);
        mPiechart = (PieChart) viewHelper.getView(R.id.mPieChart);
        mPiechart.setVisibility(View.GONE);
        barChart1 = (BarChart) viewHelper.getView(R.id.barChart1);
        default_ll = (LinearLayout) viewHelper.getView(R.id.mPieChart_default);
        default_ll.setVisibility(View.VISIBLE);
        //右上边
        type_tv = (TextView) viewHelper.getView(R.id.type_tv);
        type_ll = (LinearLayout) viewHelper.getView(R.id.type_ll);
        type_ll.setVisibility(View.VISIBLE);

        // Integer.valueOf throws on a null or non-numeric type. Values outside 1 to 4 leave
        // type_tv with its layout text.
        switch (Integer.valueOf(type)) {
            case 1:
                type_tv.setText("发文类型");
                break;
            case 2:
                type_tv.setText("紧急程度");
                break;
            case 3:
                type_tv.setText("秘密等级");
                break;
            case 4:
                type_tv.setText("拟办情况");
                break;

        }
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_BROADCAST);

        bordcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast with INTENT_BROADCAST reloads using the current BaseApplication
                // dates and this fragment's type.
                Refresh();
            }
        };
        broadcastManager.registerReceiver(bordcastReceiver, intentFilter);
    }

    //请求网络
    public void getData() {

        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    public void Refresh() {
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
        }
    }

    PieChart mPiechart;

    @Override
    protected void onResponse(BaseResponse response, int taskId) {
        if (taskId == 1) {
            if (response.getCode() == 200) {
                List<?> items = parseList(response.getData());
                // A non-empty reply fills both list and chart. An empty or null list shows a toast
                // and clears the list but leaves the chart as last drawn.
                if (items != null && items.size() > 0) {
                    chartDataList = (List<ChartData>) items;
                    setDataList(chartDataList);
                    setChartView(chartDataList);
                } else {
                    UIUtils.showToast("查无数据");
                    chartDataList = new ArrayList<>();
                    setDataList(chartDataList);
                }
                // Keeps the RecyclerView from taking focus after its data changes.
                list_recycler.setFocusable(false);

            } else {
                isNotTwohundred(response);
                // Code 103 closes every activity registered with ActivityCollector, opens login
                // and finishes the host activity.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
            }
        }
    }

    BarChart barChart1;

    //饼状图
    private int[] colorlist = new int[]{
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157), Color.rgb(217, 80, 138), Color.rgb(254, 149, 7),
            Color.rgb(254, 247, 120), Color.rgb(106, 167, 134), Color.rgb(124, 252, 255)
    };

    private void setChartView(List<ChartData> chartDataList) {

        int n = 0;
        ArrayList<String> xdata = new ArrayList<String>();
        for (int i = 0; i < chartDataList.size(); i++) {
            xdata.add(chartDataList.get(i).getText());
        }
        ArrayList<PieEntry> ydata = new ArrayList<PieEntry>();

        for (int i = 0; i < chartDataList.size(); i++) {
            // Counts must be integer strings here, since Integer.parseInt throws otherwise. For
            // example, "3" works but "3.5" does not.
            ydata.add(new PieEntry(Integer.parseInt(chartDataList.get(i).getCount()), chartDataList.get(i).getText()
            ));
        }

        int[] colors = new int[chartDataList.size()];
        for (int i = 0; i < chartDataList.size(); i++) {
            // ChartColorArray must hold at least as many colours as there are items. Item i gets
            // colour i, the same colour its list row uses.
            colors[i] = ChartColorArray.getColorArray()[i];
        }

        // 饼形图
        mPiechart.setVisibility(View.VISIBLE);
        default_ll.setVisibility(View.GONE);
        // n is passed to showSoildPieChart1 as 1.
        n = 1;
        CharManagger charManagger = new CharManagger(mPiechart, getActivity());
        charManagger.showSoildPieChart1(xdata, ydata, colors, "", n);

        // For types 1 to 4 the pie just drawn is hidden and a bar chart is shown instead, so only
        // other type values keep the pie visible.
        if (type.equals("1") || type.equals("2") || type.equals("3") || type.equals("4")) {

            mPiechart.setVisibility(View.GONE);
            barChart1.setVisibility(View.VISIBLE);
            BarChartManager barChartManager = new BarChartManager(barChart1);
            List<String> title = new ArrayList<>();
            List<String> xs = new ArrayList<String>();
            List<Float> ys = new ArrayList<Float>();
            for (int i = 0; i < chartDataList.size(); i++) {
                // One empty title per bar keeps title, xs and ys the same length.
                title.add("");
                xs.add(chartDataList.get(i).getText());
                // Float.parseFloat also accepts decimal counts, unlike the integer parse used for
                // the pie.
                ys.add(Float.parseFloat(chartDataList.get(i).getCount()));
            }
            barChartManager.showBarChart(title, ys, xs);
        }

    }


    //设置列表数据，并为每项编号
    private void setDataList(List<ChartData> dataList) {
        List<ChartData> chartDataList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ChartData bean = new ChartData();
            bean.setCount(dataList.get(i).getCount());
            // Numbering starts at 1. For example, the item at index 0 gets "1" and the one at
            // index 2 gets "3".
            bean.setNum(i + 1 + "");
            bean.setText(dataList.get(i).getText());
            bean.setValue(dataList.get(i).getValue());
            chartDataList.add(bean);
        }
        // setNewData replaces all rows, so an empty list clears the display.
        chartDataListAdapter.setNewData(chartDataList);
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        // The dates are read from BaseApplication at call time, not from the startTime and endTime
        // fields.
        return HttpManager.get_OfficeDoc_chartViewStatisticsList +
                "?token=" + token + "&startTime=" + BaseApplication.startDate + "&endTime=" + BaseApplication.endDate + "&type=" + type;

    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, ChartDataBean.class).getList();
    }


    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver bordcastReceiver;// 定义本地广播接收者对象变量

    /**
     * A broadcast must use this exact action through LocalBroadcastManager to reach the receiver
     * registered in initView.
     */
    private static final String INTENT_BROADCAST = "android.intent.action.MEDICAL_BROADCAST";


    public class ChartDataListAdapter extends BaseQuickAdapter<ChartData, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            super(R.layout.item_comment_list_emplchart);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final ChartData item) {

            // The count is shown with 个 appended.
            helper.setText(R.id.item_center_title_tv, item.getText())
                    .setText(R.id.item_center_title_tv_data, item.getCount() + "个");
            ImageView view = helper.getView(R.id.roundImageView);
            // mutate gives this row its own drawable state, so setting stroke and fill does not
            // alter other views built from the same background resource.
            GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
            // The colour index is the row's layout position, matching the chart colour of the same
            // item. A position past the array length would throw.
            background.setStroke(1, ChartColorArray.getColorArray()[helper.getLayoutPosition()]);//边框粗细及颜色
            background.setColor(ChartColorArray.getColorArray()[helper.getLayoutPosition()]);//填充色
            // 跳
            helper.getView(R.id.item_center_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("id", item.getValue());
                    bundle.putString("startTime", BaseApplication.startDate);
                    bundle.putString("endTime", BaseApplication.endDate);
                    // Type "4" opens StatisticsSearchShouWenListActivity and every other type
                    // opens StatisticsSearchFaWenListActivity. Both receive the same bundle keys.
                    if (!type.equals("4")) {
                        startActivity(StatisticsSearchFaWenListActivity.class, bundle);
                    } else {
                        startActivity(StatisticsSearchShouWenListActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in initView, so each created view registers once and
        // broadcasts stop triggering reloads once the view is gone.
        broadcastManager.unregisterReceiver(bordcastReceiver); // 注销本地广播接收者对象bordcastReceiver
    }
}
