/*
 * Shows a welfare report for a date range: a bar chart with a count series and a total-money
 * series per welfare type, summed totals, and a list whose rows open a detail screen. initView
 * binds views, sets up listeners and the adapter, then calls getData. getData sends the request
 * built by getUrl, and onResponse parses the list into welfareReportBean, which both initData and
 * the adapter read. The two date text views are shared state: getUrl reads them for the query, and
 * onItemClickListener forwards them to the detail screen. Protected hooks let a subclass swap the
 * endpoint, parameters, parsing, layout manager or row action.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.welfare.WelfareReportBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 福利报表
 */
public class WelfareReportActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout start_ll;
    LinearLayout end_ll;
    TextView start_tv;
    TextView end_tv;
    TextView seartch_tv;
    ScrollView scrollView;
    BarChart barChart;

    RecyclerView list_recycler;
    LinearLayout total_ll;
    TextView left_tv_data;
    TextView rigth_tv_data;

    private BaseQuickAdapter chartDataListAdapter;
    /**
     * Holds the last list parsed in onResponse. It stays null until the first response with code
     * 200 and is replaced whole on each later one.
     */
    private List<WelfareReportBean.ListBean> welfareReportBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_report;
    }

    @Override
    protected void initView() {
        // Must run first, because every view field used below stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        title_tv.setText(R.string.empl_welfare_report_title);
        left_bar_ll.setOnClickListener(this);
        // Fills both date text views, which getUrl reads, so the first request already carries a
        // range.
        UIUtils.getDateRang(start_tv, end_tv, 2, 1);


        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);

        seartch_tv.setOnClickListener(this);

        setRecyclerViewManager();
        chartDataListAdapter = new ChartDataListAdapter();
        // Row taps go through the protected onItemClickListener, so a subclass can change where a
        // row leads.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WelfareReportActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        list_recycler.setAdapter(chartDataListAdapter);

        // Loads data at once; the adapter is already attached because onResponse passes the list
        // to it.
        getData();

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's getValue becomes the type extra. The dates are the current text of the
        // date views, which can differ from the last search if the user picked new dates without
        // searching.
        bundle.putString("type", ((WelfareReportBean.ListBean) adapter.getData().get(position)).getValue());
        bundle.putString("startTime", start_tv.getText().toString());
        bundle.putString("endTime", end_tv.getText().toString());
        startActivity(EmplWelfareStatisticsDetailActivity.class, bundle);
    }


    /**
     * A null list shows a toast. An empty list hides the totals and clears the chart.
     */
    public void initData() {
        if (welfareReportBean != null) {
            if (welfareReportBean.size() > 0) {
                total_ll.setVisibility(View.VISIBLE);
                BarChartManager barChartManager = new BarChartManager(barChart);
                List<String> names = new ArrayList<>();
                List<String> values = new ArrayList<>();
                List<List<Float>> list = new ArrayList<>();
                List color = new ArrayList<>();
                List<List<Integer>> colors = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    color.add(Color.rgb(0, 0, 0));
                }
                // Colour lists: with two or fewer rows, three copies of the same black list are
                // added, otherwise one per row, and the add after the totals loop adds one more.
                // For example, two rows give 4 entries and five rows give 6.
                if (welfareReportBean.size() <= 2 && welfareReportBean.size() >= 0) {
                    for (int i = 0; i < 3; i++) {
                        colors.add(color);
                    }
                } else {
                    for (int i = 0; i < welfareReportBean.size(); i++) {
                        colors.add(color);
                    }
                }
                double x = 0;
                int y = 0;
                // Sums counts as integers and money as doubles. Each string must parse, or
                // Integer.valueOf or Double.valueOf throws NumberFormatException. Counts "3","5"
                // and money "100.5","20" give y=8 and x=120.5, shown as "8" and "120.5".
                for (int i = 0; i < welfareReportBean.size(); i++) {
                    y = y + Integer.valueOf(welfareReportBean.get(i).getCount());
                    x = x + Double.valueOf(welfareReportBean.get(i).getTotalMoney());
                }
                left_tv_data.setText(String.valueOf(y));
                rigth_tv_data.setText(String.valueOf(x));
                colors.add(color);
                names.add("发放次数");
                names.add("发放总金额");

                // Builds two series in order, counts then money, with one value per row, and uses
                // the row texts as x labels. For the example above, list is [[3,5],[100.5,20]],
                // and names labels the two series in the same order.
                List<Float> floats2 = new ArrayList<Float>();
                List<Float> floats1 = new ArrayList<Float>();
                for (int i = 0; i < welfareReportBean.size(); i++) {
                    values.add(welfareReportBean.get(i).getText());
                    floats2.add((float) Float.parseFloat(welfareReportBean.get(i).getTotalMoney()));
                    floats1.add((float) Float.parseFloat(welfareReportBean.get(i).getCount()));
                }
                list.add(floats1);
                list.add(floats2);
                barChartManager.showBarChart(values, list, names, colors);
            } else {
                total_ll.setVisibility(View.GONE);
                barChart.clear();
            }
        } else {
            UIUtils.showToast("数据为空");
        }
    }

    @Override
    public void onClick(View view) {
        // The date rows open a picker that writes into the matching text view; nothing reloads
        // until the search view is tapped.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.start_ll:
                UIUtils.showShiftSelect(this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showShiftSelect(this, end_tv);
                break;
            case R.id.seartch_tv:
                getData();
                break;
        }
    }


    /**
     * Skips the request when netHelper.checkUrl rejects the URL; otherwise the result arrives
     * later in onResponse or onError.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getParameter() {
        return null;
    }

    /**
     * The token comes from shared preferences, or is an empty string if it is unset, and the dates
     * are the date views' text appended as it stands.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.get_EmplWelfare_chartViewStatisticsList + "?token=" + token + "&startTime=" + start_tv.getText() + "&endTime=" + end_tv.getText();
    }

    /**
     * Parses the response data string as a WelfareReportBean and returns its list; the cast in
     * onResponse relies on that element type.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, WelfareReportBean.class).getList();
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int i) {
        super.onResponse(baseResponse, i);
        // Code 200 renders chart, totals and rows. Code 103 shows the message, destroys all
        // activities through ActivityCollector and opens LoginActivity. Any other code shows the
        // message and closes this screen.
        if (baseResponse.getCode() == 200) {
            baseResponse.getData();
            welfareReportBean = (List<WelfareReportBean.ListBean>) parseList(baseResponse.getData());
            // initData runs before the adapter update, so a null list reaches both the toast in
            // initData and setNewData.
            initData();
            chartDataListAdapter.setNewData(welfareReportBean);
        } else if (baseResponse.getCode() == 103) {
            UIUtils.showToast(baseResponse.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(baseResponse.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }

    /**
     * Renders one row per welfare type, with its text, count and total money, using the
     * item_report_table layout.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<WelfareReportBean.ListBean, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_report_table);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WelfareReportBean.ListBean listBean) {
            helper.setText(R.id.companyName_tv, "福利类型" + ":" + listBean.getText());
            helper.setText(R.id.left_tv, "发放次数" + ":");
            helper.setText(R.id.left_tv_data, listBean.getCount());
            helper.setText(R.id.center_tv, "发放总金额" + ":");
            helper.setText(R.id.center_tv_data, listBean.getTotalMoney());
            helper.setGone(R.id.three_ll, false);
        }
    }

}
