/*
 * Shows a receipt and payment statistics report: a bar chart plus a list of totals for each
 * income/expense mode, filtered by a start date, an end date and a contract state picked in the
 * top bar. initView binds the views, fills the date range, attaches text watchers and makes the
 * first request. From then on, any text change in the three filter fields calls getData again.
 * getData builds the query from the current field contents, and onResponse for request id 1 parses
 * the reply and feeds both the list adapter and the chart. Tapping a row opens
 * ContractPaymentDetailListActivity with the same filters and that row's mode.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.ContractPaymentStatisticsListBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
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

/**
 * 合同表
 */
public class ContractPaymentStatisticsListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are left package-private because the generated ViewBinder in this package assigns them
     * directly during ButterKnife.bind.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    BarChart barChart1;
    RecyclerView list_recycler;
    /**
     * This holds the last non-empty server result, or an empty list after an empty reply. It is
     * null until the first successful response.
     */
    private List<ContractPaymentStatisticsListBean.DataBean> chartDataList;
    private BaseQuickAdapter chartDataListAdapter;


    /**
     * The token is read from SPUtils only once, when the activity object is constructed, and
     * defaults to an empty string.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_payment_statistics_list;
    }

    /**
     * getUrl overwrites these on each request. state is reassigned only when the right-hand field
     * no longer shows its default label, so it is sent empty until a state is picked.
     */
    private String startTime="";
    private String endTime="";
    private String state="";


    @Override
    protected void initView() {
        // Binding has to happen first, because every line below dereferences the bound view
        // fields.
        ButterKnife.bind(this);
        title_tv.setText("收付款统计报表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_right_tv.setText("合同状态");
        // The watchers are attached only after getDateRang runs, so whatever it writes into the
        // two date fields does not trigger a request of its own.
        UIUtils.getDateRang(common_double_top_left_tv, common_double_top_center_tv, 2, 6);
        addTextChanged(common_double_top_left_tv);
        addTextChanged(common_double_top_center_tv);
        // Watching the state field means that picking a state from the dialog refetches the data
        // with the new filter.
        addTextChanged(common_double_top_right_tv);
        chartDataListAdapter = new ChartDataListAdapter();
        list_recycler.setAdapter(chartDataListAdapter);
        setRecyclerViewManager();
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // This call issues the first request explicitly, since no watcher has fired yet.
        getData();

    }

    private void addTextChanged(TextView textView) {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every completed edit of a watched field starts a new request, so each date or
                // state change reloads both the list and the chart.
                getData();
            }
        });
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        // position indexes the adapter's own copies made in setDataList, which keep the same order
        // as the server list.
        ContractPaymentStatisticsListBean.DataBean person = (ContractPaymentStatisticsListBean.DataBean) adapter.getData().get(position);
        b.putString("signStartDate", common_double_top_left_tv.getText().toString());
        b.putString("signEndDate", common_double_top_center_tv.getText().toString());
        // The state is passed from the hint rather than the visible text, which is the same source
        // getUrl uses for the state parameter.
        b.putString("contractState", common_double_top_right_tv.getHint().toString());
        b.putString("incomeExpensesMode", person.getIncomeExpensesMode());
        startActivity(ContractPaymentDetailListActivity.class, b);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The dialog offers five contract states and writes the choice into
                // common_double_top_right_tv. That change then reaches getData through the
                // watcher.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"签订", "执行", "作废", "终止", "解除"}), common_double_top_right_tv, "1");
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int mRequestCount) {
        // Request id 1 is the id getData passes, so this is the statistics reply. Other ids are
        // ignored.
        if (mRequestCount == 1) {
            if (response.getCode() == 200) {
                String str = response.getData();
                List<?> dataList = parseList(str);
                // An empty or null result resets chartDataList and clears the adapter and chart.
                if (dataList != null && dataList.size() > 0) {
                    // The casts rely on parseList deserialising into
                    // ContractPaymentStatisticsListBean, whose data items are DataBean.
                    chartDataList = (List<ContractPaymentStatisticsListBean.DataBean>) dataList;
                    setDataList((List<ContractPaymentStatisticsListBean.DataBean>) dataList);
                    setChartView(chartDataList);
                } else {
                    UIUtils.showToast("查无数据");
                    chartDataList = new ArrayList<>();
                    setDataList(chartDataList);
                    // Without this clear, the chart would keep showing the bars from the previous
                    // filter.
                    barChart1.clear();
                }
            } else {
                isNotTwohundred(response);
                // For code 103, every open activity is closed through ActivityCollector and the
                // login screen is started.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
            }
        }
    }

    private void setDataList(List<ContractPaymentStatisticsListBean.DataBean> chartDataList) {
        // Each item is copied into a new DataBean carrying four fields, so the adapter never holds
        // the objects stored in chartDataList.
        List<ContractPaymentStatisticsListBean.DataBean> mList = new ArrayList<>();
        for (int i = 0; i < chartDataList.size(); i++) {
            ContractPaymentStatisticsListBean.DataBean jpEntitie = new ContractPaymentStatisticsListBean.DataBean();
            jpEntitie.setTotalMoney(chartDataList.get(i).getTotalMoney());
            jpEntitie.setNumber(chartDataList.get(i).getNumber());
            jpEntitie.setIncomeExpensesModeText(chartDataList.get(i).getIncomeExpensesModeText());
            jpEntitie.setIncomeExpensesMode(chartDataList.get(i).getIncomeExpensesMode());
            mList.add(jpEntitie);
        }
        chartDataListAdapter.setNewData(mList);
    }

    private void setChartView(List<ContractPaymentStatisticsListBean.DataBean> chartDataList) {
        BarChartManager barChartManager = new BarChartManager(barChart1);
        List<String> nameList = new ArrayList<>();
        List<String> timeList = new ArrayList<>();
        List<Float> dataList = new ArrayList<>();
        for (int i = 0; i < chartDataList.size(); i++) {
            // One empty time label is added per bar, so the three lists passed to showBarChart
            // stay the same length.
            timeList.add("");
            String typeText=chartDataList.get(i).getIncomeExpensesModeText();
            // Long labels are shortened. An 8-character mode text becomes its first 5 characters
            // plus "...", while a 6-character text is kept whole.
            if(typeText.length()>6){
                typeText=typeText.substring(0,5)+"...";
            }
            nameList.add(typeText);
            // totalMoney must parse as a float; a non-numeric or null value makes Float.parseFloat
            // throw here.
            dataList.add(Float.parseFloat(chartDataList.get(i).getTotalMoney()));
        }
        barChartManager.showBarChart(timeList, dataList, nameList);
    }

    public void getData() {
        // If checkUrl rejects the URL, nothing is sent, and the list and chart keep their current
        // contents.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // getUrl is evaluated again here, so the field contents are read a second time when the
        // request is built.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        startTime=common_double_top_left_tv.getText().toString();
        endTime=common_double_top_center_tv.getText().toString();
        // The hint is read only once the visible text differs from the default label set in
        // initView.
        if(!common_double_top_right_tv.getText().toString().equals("合同状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // All filters travel in the query string, for example ...?token=T&startTime=<left
        // text>&endTime=<center text>&state=<state>.
        return HttpManager.getContractPaymentStatisticsList + "?token=" + token + "&startTime="+startTime+"&endTime="+endTime+"&state="+state;
    }

    public String getContractCategoryList() {
        return HttpManager.getContractCategoryList + "?token=" + token;
    }


    protected List<?> parseList(String data) {
        // The whole response data string is deserialised and only its data list is returned.
        // onResponse treats a null or empty list as no results.
        return GsonTools.changeGsonToBean(data, ContractPaymentStatisticsListBean.class).getData();
    }

    public static List<?> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, CountBeanList.class).getData();
    }

    /**
     * No separate parameters are sent, because getUrl already carries every filter.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * The adapter shows one row per income/expense mode using item_report_table3, and is filled
     * through setNewData in setDataList.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<ContractPaymentStatisticsListBean.DataBean, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_report_table3);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final ContractPaymentStatisticsListBean.DataBean item) {
            // Each row shows the mode text, the contract count and the total amount, each next to
            // its own label.
            helper.setGone(R.id.linearLayout2, false)
                    .setText(R.id.companyName_tv, "支付类型:"+item.getIncomeExpensesModeText())
                    .setText(R.id.left_tv, "合同数量:")
                    .setText(R.id.left_tv_data, item.getNumber())
                    .setText(R.id.center_tv, "总金额:")
                    .setText(R.id.center_tv_data, item.getTotalMoney());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
