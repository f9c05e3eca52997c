/*
 * Shows yearly inventory cost statistics as a bar chart of monthly totals and a list of items with
 * put-in count, total amount and total quantity. The year lives in start_tv. The year picker
 * writes into it, and a text watcher reacts to every change by calling getData, which sends
 * request id 1 with that year. onResponse parses the same payload twice: into monthly rows for the
 * chart through initData, and into item rows for the adapter. Tapping an item opens the
 * put-in-storage detail screen with the item's ID and the displayed year.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupInventoryPriceStatisticsListBean;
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
import java.util.List;

import okhttp3.Call;

public class OfficeSupInventoryPriceStatisticsListActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    RecyclerView list_recycler;
    BarChart barChart;
    LinearLayout start_ll;
    TextView start_tv;
    ScrollView scrollView;

    private BaseQuickAdapter chartDataListAdapter;
    private List<OfficeSupInventoryPriceStatisticsListBean.MessageBean> messageBeanList;
    private List<OfficeSupInventoryPriceStatisticsListBean.DataBean> dataBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_inventory_price_statistics_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("库存费用统计");
        left_bar_ll.setOnClickListener(this);
        start_ll.setOnClickListener(this);
        // The watcher is attached before the current year is written further down in initView, so
        // that write triggers the first request; any later change to the year text fetches again.
        start_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getData();
            }
        });
        // Formats the current time as a four-digit year, which is the default filter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        start_tv.setText(str);
        setRecyclerViewManager();
        // Item taps go to onItemClickListener, which a subclass can override.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        chartDataListAdapter = new ChartDataListAdapter();
        list_recycler.setAdapter(chartDataListAdapter);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //查看入库详情
        Bundle bundle = new Bundle();
        // Reads the row from the adapter's data by position and forwards the year currently shown,
        // so the detail screen queries the same item and year as this list.
        bundle.putString("ID", ((OfficeSupInventoryPriceStatisticsListBean.DataBean) adapter.getData().get(position)).getID());
        bundle.putString("year", start_tv.getText().toString());
        startActivity(OfficeSupInventoryPricePutInStorgeStatisticsListActivity.class, bundle);
    }

    public class ChartDataListAdapter extends BaseQuickAdapter<OfficeSupInventoryPriceStatisticsListBean.DataBean, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_report_table3);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupInventoryPriceStatisticsListBean.DataBean item) {
            helper.setText(R.id.companyName_tv, "名称:" + item.getName())
                    .setText(R.id.left_tv, "入库次数:")
                    .setText(R.id.left_tv_data, item.getPutInCount())
                    .setText(R.id.center_tv, "总金额:")
                    .setText(R.id.center_tv_data, item.getSumTotalPrice())
                    .setText(R.id.right_tv, "入库总数:")
                    .setText(R.id.right_tv_data, item.getSumNumber());
        }
    }

    /**
     * Draws the chart only when the month list is non-empty. A null list shows a toast, and an
     * empty list clears it.
     */
    public void initData() {
        if (messageBeanList != null) {
            if (messageBeanList.size() > 0) {
                BarChartManager barChartManager = new BarChartManager(barChart);
                List<String> titles = new ArrayList<>(); // 图例的标题
                List<String> xValues = new ArrayList<>(); // x轴的标题
                List<List<Float>> yValues = new ArrayList<>();  // 每条柱状图的值
                List<Integer> list_color = new ArrayList<>();
                List<List<Integer>> colors = new ArrayList<>(); // 每条柱状图的颜色
                //矩形的颜色
                for (int i = 0; i < 3; i++) {
                    list_color.add(Color.rgb(0, 0, 0));
                }
                // At least three color entries are added even for one or two months; otherwise
                // there is one per month, and one more is added below. For 5 months that is 5 + 1
                // = 6 entries; for 2 months, 3 + 1 = 4.
                if (messageBeanList.size() <= 2) {
                    for (int i = 0; i < 3; i++) {
                        colors.add(list_color);
                    }
                } else {
                    for (int i = 0; i < messageBeanList.size(); i++) {
                        colors.add(list_color);
                    }
                }
                colors.add(list_color);
                titles.add("入库总数");
                titles.add("总金额");
                List<Float> yValue = new ArrayList<>();
                List<Float> yValue1 = new ArrayList<>();
                //X轴固定坐标点
                for (int i = 0; i < messageBeanList.size(); i++) {
                    xValues.add(messageBeanList.get(i).getMonth());
                    yValue.add(Float.parseFloat(messageBeanList.get(i).getSumTotalPrice()));
                    yValue1.add(Float.parseFloat(messageBeanList.get(i).getSumNumber()));
                }
                // Quantity goes in first and amount second, so the series order matches the titles
                // added above.
                yValues.add(yValue1);
                yValues.add(yValue);
                barChartManager.showBarChart(xValues, yValues, titles, colors);
            } else {
                barChart.clear();
            }
        } else {
            UIUtils.showToast("数据为空");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll: //返回
                finish();
                break;
            case R.id.start_ll:
                // The picker writes the chosen year into start_tv, which fires the text watcher
                // and reloads the data.
                UIUtils.showYearSelect(this, start_tv);
                break;

        }
    }

    public void getData() {
        // If the URL check fails, nothing is requested and the current chart and list stay as they
        // are.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Unlike the detail screen, this reads the token on every call and takes the year from
        // start_tv at that moment.
        String token = SPUtils.getString("token", "");
        return HttpManager.get_BG_OfficeSup_InventoryPrice_Statistics_List + "?token=" + token + "&year=" + start_tv.getText();
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Both parse methods deserialize the whole payload; this one returns the monthly message list
     * for the chart, and parseList1 returns the per-item data list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupInventoryPriceStatisticsListBean.class).getMessage();
    }

    protected List<?> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupInventoryPriceStatisticsListBean.class).getData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // On 200 the chart is redrawn before the list. initData handles a null or empty monthly
        // list, and setNewData receives the item list as parsed.
        if (response.getCode() == 200) {
            response.getData();
            messageBeanList = (List<OfficeSupInventoryPriceStatisticsListBean.MessageBean>) parseList(response.getData());
            dataBeanList = (List<OfficeSupInventoryPriceStatisticsListBean.DataBean>) parseList1(response.getData());
            initData();
            chartDataListAdapter.setNewData(dataBeanList);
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
        super.onError(call, e, id);
    }
}
