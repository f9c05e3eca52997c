/*
 * Shows a leave-type report as a grouped bar chart and a list. initView wires the views and the
 * list adapter, then calls getData, which sends one request whose result arrives in onResponse. On
 * code 200, the response JSON is parsed into the list field. That field is read by initData to
 * build the chart and is also handed to the adapter. Tapping a row opens DepartReasonStatisticList
 * for that row's leave type, and code 103 closes every activity and returns to login.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforEmplInfoAndEvalDetail;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.DepartTypeBean;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.DepartTypeListBean;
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
 * 离职类型统计与柱状图
 */
public class DepartTypeStatisticsList extends BaseActivity implements View.OnClickListener {

    private int[] colorlist = new int[]{Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157), Color.rgb(217, 80, 138),
            Color.rgb(254, 149, 7), Color.rgb(254, 247, 120), Color.rgb(106, 167, 134),
            Color.rgb(124, 252, 255)};
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout title_radio_bg_ll, item_perinfo_four_double_ll, item_perinfo_three_ll,
            item_perinfo_two_ll, start_ll, end_ll;
    private ImageView head_iv, target_iv, perfor_summscore_iv, item_perinfo_two_left_iv;
    private TextView name_tv, perfor_remark_tv, perfor_summscore_tv, perfor_dept_tv, seartch_tv, end_tv, start_tv, bar_name_tv,
            item_perinfo_two_left_tv, item_perinfo_two_left_tv_data, line_name_tv, AuthorCount_tv, name_tv_data,
            perfor_remark_tv_data, perfor_summscore_tv_data, perfor_dept_tv_data,
            item_perinfo_three_left_tv, item_perinfo_three_left_tv_data,
            item_perinfo_four_double_left_tv, item_perinfo_four_double_left_tv_data,
            item_perinfo_four_double_right_tv, item_perinfo_four_double_right_tv_data,
            EmplCount_tv, VacancyCount_tv;
    private BaseQuickAdapter detailEvalScoreAdapter, detailEvalRemarkAdapter, chartDataListAdapter;
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;
    private RecyclerView list_recycler;
    /**
     * Holds the rows from the last successful response. It stays null until then, and the chart,
     * the adapter and the row click handler all read this same list.
     */
    private List<DepartTypeBean> list;

    private BarChart barChart;

    private String checkId = "";
    private String waitEmplId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_authorized;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("离职类型统计");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        // The type selector and the radio title bar are hidden, so only the back button, the
        // summary label, the chart and the list are shown.
        viewHelper.getView(R.id.type_layout).setVisibility(View.GONE);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);

        list_recycler = viewHelper.getView(R.id.empl_count_list_recycler);
        setRecyclerViewManager();
        // Taps are routed through the protected onItemClickListener method, which a subclass can
        // override to open a different screen.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        AuthorCount_tv = viewHelper.getView(R.id.AuthorCount_tv);
        AuthorCount_tv.setText("离职类型统计");
        // The adapter must be attached before getData runs, because onResponse calls setNewData on
        // it.
        chartDataListAdapter = new ChartDataListAdapter();
        list_recycler.setAdapter(chartDataListAdapter);

        barChart = (BarChart) viewHelper.getView(R.id.barChart1);

        // The fetch starts last, after barChart is looked up, because initData draws into barChart
        // when the response arrives.
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(DepartTypeStatisticsList.this, list_recycler);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item is cast to DepartTypeBean, and its leave type is passed to the next
        // screen under the key "leaveType".
        DepartTypeBean departTypeListBean = (DepartTypeBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("leaveType", departTypeListBean.getLeaveType());
        startActivity(DepartReasonStatisticList.class, bundle);
    }

    /**
     * Builds the grouped bar chart from the current list. A null list only shows a toast; an empty
     * list clears the chart.
     */
    public void initData() {
        if (list != null) {
            if (list.size() > 0) {
                BarChartManager barChartManager = new BarChartManager(barChart);
                List<String> xValues = new ArrayList<>();
                List<String> typeName = new ArrayList<>();
                List<List<Float>> xValueLists = new ArrayList<>();
                List<Integer> yValues;
                List<List<Integer>> color = new ArrayList<>();
                //设置柱状的颜色
                yValues = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    yValues.add(Color.rgb(0, 0, 0));
                }
                // For one or two leave types, color gets six entries; for three or more, it gets
                // one entry per type. For example, two types give 6 entries and four types give 4.
                if (list.size() <= 2 && list.size() >= 0) {
                    for (int j = 0; j < 6; j++) {
                        color.add(yValues);
                    }
                } else {
                    for (int j = 0; j < list.size(); j++) {
                        color.add(yValues);
                    }
                }
                //x轴显示的组数
                xValues.add("0-3月");
                xValues.add("3-6月");
                xValues.add("0.5-1年");
                xValues.add("1-2年");
                xValues.add("2-3年");
                xValues.add("3年以上");
                //每组里显示的柱状条
                List<Float> xdata1 = new ArrayList<>();
                List<Float> xdata2 = new ArrayList<>();
                List<Float> xdata3 = new ArrayList<>();
                List<Float> xdata4 = new ArrayList<>();
                List<Float> xdata5 = new ArrayList<>();
                List<Float> xdata6 = new ArrayList<>();

                // The values are grouped by duration bucket, not by leave type: each xdataN list
                // gets one value per leave type. With three types, typeName and each of the six
                // lists hold 3 items each. Float.parseFloat throws on a null or non-numeric field,
                // which stops the whole chart from being built.
                for (int i = 0; i < list.size(); i++) {//循环给每条赋值
                    typeName.add(list.get(i).getLeaveTypeName());
                    xdata1.add(Float.parseFloat(list.get(i).getOneToThreeMonth()));
                    xdata2.add(Float.parseFloat(list.get(i).getThreeToSixMonth()));
                    xdata3.add(Float.parseFloat(list.get(i).getZeroPFiveToOneYear()));
                    xdata4.add(Float.parseFloat(list.get(i).getOneToTwoYear()));
                    xdata5.add(Float.parseFloat(list.get(i).getTwoToThreeYear()));
                    xdata6.add(Float.parseFloat(list.get(i).getMoreThreeYear()));
                }
                //依次添加
                xValueLists.add(xdata1);
                xValueLists.add(xdata2);
                xValueLists.add(xdata3);
                xValueLists.add(xdata4);
                xValueLists.add(xdata5);
                xValueLists.add(xdata6);
                //柱状图显示
                barChartManager.showBarChart(typeName, xValueLists, xValues, color);
            } else {
                barChart.clear();
            }

        } else {
            UIUtils.showToast("数据为空");
        }

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The two date cases write the chosen year and month into start_tv
        // or end_tv, and the search case fetches the data again.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                DepartTypeStatisticsList.this.finish();
                break;
            case R.id.start_ll:
                UIUtils.showYearMonthSelect(DepartTypeStatisticsList.this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showYearMonthSelect(DepartTypeStatisticsList.this, end_tv);
                break;
            case R.id.seartch_tv:
                getData();
                break;
            default:
                break;
        }
    }

    public void getData() {
        // If checkUrl rejects the URL, nothing is sent and onResponse is never called. The request
        // id 1 comes back as the id argument of onResponse.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The stored login token is read under the key "token" and appended as a query parameter
        // without encoding.
        String token = (String) SPUtils.getString("token", "");
        String url = HttpManager.getHRLeaveTypeReportList + "?token=" + token;
        return url;
    }

    protected List<DepartTypeBean> parseList(String data) {
        // Gson maps the response into DepartTypeListBean and returns its data list. If that list
        // is null, initData only shows the empty-data toast.
        DepartTypeListBean departTypeListBean = GsonTools.changeGsonToBean(data, DepartTypeListBean.class);
        return departTypeListBean.getData();

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 fills the chart and the list. Code 103 shows the message, closes all
        // activities, opens LoginActivity and finishes this screen. Any other code shows the
        // message and closes the screen.
        if (response.getCode() == 200) {
            list = parseList(response.getData());
            // initData runs before setNewData, and both receive the same list instance.
            initData();
            chartDataListAdapter.setNewData(list);
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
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
        // Only the base class handling runs here, so a failed request leaves the chart and list as
        // they were.
        super.onError(call, e, id);
    }

    protected String getParameter() {
        // Returning null sends the request with no extra parameters. A subclass can override this
        // together with getUrl.
        return null;
    }

    /**
     * Binds each leave type into item_report_table5. The six bucket values are labelled with the
     * same text as the chart's group labels, and layoutTwo shows the total from getEmployeesNumber
     * in its left cell.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<DepartTypeBean, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            super(R.layout.item_report_table5);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DepartTypeBean item) {
            helper.setText(R.id.companyName_tv, item.getLeaveTypeName());
            helper.setText(R.id.left_tv, "0-3月:" + item.getOneToThreeMonth());
            helper.setText(R.id.center_tv, "3-6月:" + item.getThreeToSixMonth());
            helper.setText(R.id.right_tv, "0.5-1年:" + item.getZeroPFiveToOneYear());
            helper.setText(R.id.left_tv_one, "1-2年:" + item.getOneToTwoYear());
            helper.setText(R.id.center_tv_one, "2-3年:" + item.getTwoToThreeYear());
            helper.setText(R.id.right_tv_one, "3年以上:" + item.getMoreThreeYear());
            // The boolean given to setGone decides whether layoutTwo is shown. The center and
            // right cells of that row receive the opposite value, so only the total cell uses the
            // row.
            helper.setGone(R.id.layoutTwo, true);
            helper.setText(R.id.left_tv_two, "总计:" + item.getEmployeesNumber());
            helper.setGone(R.id.center_tv_two, false);
            helper.setGone(R.id.right_tv_two, false);
        }
    }

}
