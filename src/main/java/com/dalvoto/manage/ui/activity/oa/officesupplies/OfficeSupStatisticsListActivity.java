/*
 * Shows office-supply totals for a date range, both as a bar chart and as a numbered list; tapping
 * a row opens a detail list for that row's type. initView binds the views, fills the date fields,
 * creates the adapter and sends the first request. The search button sends the same request again
 * with whatever dates the fields now show. Each reply reaches onResponse under request id 1, which
 * stores the rows in chartDataList, gives a numbered copy to the adapter and draws the chart from
 * the same rows. A row click looks up chartDataList at its position, so the list and the adapter
 * must keep the same order.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupStatisticsListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.BarChartManager;
import com.dalvoto.manage.util.ChartColorArray;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

public class OfficeSupStatisticsListActivity extends BaseActivity
        implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout start_ll;
    LinearLayout end_ll;
    TextView start_tv;
    TextView end_tv;
    TextView seartch_tv;

    /**
     * Read once, when the activity object is created; a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    RecyclerView list_recycler;
    BarChart barChart1;
    private String startTime = "";
    private String endTime = "";
    /**
     * Rows of the latest non-empty reply, in reply order; a row click reads this list by position
     * to choose the detail screen.
     */
    private List<OfficeSupStatisticsListBean.ListBean> chartDataList;
    private BaseQuickAdapter chartDataListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_statistics_list;
    }

    @Override
    protected void initView() {
        //下面这句代码：将activity 与ButterKnife 进行绑定
        ButterKnife.bind(this);
        title_tv.setText("办公用品统计");
        left_bar_ll.setOnClickListener(this);
        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);
        // Fills start_tv and end_tv with initial dates; getUrl reads these texts, so this must run
        // before getData.
        UIUtils.getDateRang(start_tv, end_tv, 2, 6);

        // The adapter is created before getData so that it already exists whenever onResponse
        // calls setNewData on it.
        chartDataListAdapter = new ChartDataListAdapter();
        getData();
        // A grid with one column, so the rows stack one under another.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        list_recycler.setAdapter(chartDataListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.start_ll://开始时间
                // The picked start date takes effect only when search calls getData, which reads
                // start_tv.
                UIUtils.showShiftSelect(this, start_tv);
                break;
            case R.id.end_ll://结束时间
                UIUtils.showShiftSelect(this, end_tv);
                break;
            case R.id.seartch_tv://搜索
                getData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // This activity sends only request id 1, from getData.
        if (id == 1) {//查询
            if (response.getCode() == 200) {
                response.getData();
                List<?> list = parseList(response.getData());
                // A null or empty list clears both views: the adapter gets an empty list and the
                // chart is cleared, so bars from an earlier search do not remain.
                if (list != null && list.size() > 0) {
                    chartDataList = (List<OfficeSupStatisticsListBean.ListBean>) list;
                    setDataList((List<OfficeSupStatisticsListBean.ListBean>) list);
                    setChartView(chartDataList);

                } else {
                    UIUtils.showToast("查无数据");
                    chartDataList = new ArrayList<>();
                    setDataList(chartDataList);
                    barChart1.clear();
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every tracked activity and goes to the login screen; any other
                // non-200 code is only passed to isNotTwohundred.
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
     * Builds new beans instead of reusing the reply's and adds a 1-based rank in num, so the third
     * row gets num "3". Name, count and type are copied unchanged and in order, so position i in
     * the adapter matches position i in chartDataList.
     */
    private void setDataList(List<OfficeSupStatisticsListBean.ListBean> chartDataList) {
        List<OfficeSupStatisticsListBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < chartDataList.size(); i++) {
            OfficeSupStatisticsListBean.ListBean bean = new OfficeSupStatisticsListBean.ListBean();
            bean.setOfficeSupCount(chartDataList.get(i).getOfficeSupCount());
            bean.setNum((i + 1) + "");
            bean.setName(chartDataList.get(i).getName());
            bean.setOfficeSupType(chartDataList.get(i).getOfficeSupType());
            list.add(bean);

        }
        chartDataListAdapter.setNewData(list);
    }

    /**
     * Draws one bar per row, in list order, with an empty x label for each and the shortened name
     * as the bar's title.
     */
    private void setChartView(List<OfficeSupStatisticsListBean.ListBean> chartDataList) {
        BarChartManager barChartManager1 = new BarChartManager(barChart1);

        //            设置X轴的数据
        ArrayList<String> xValues = new ArrayList<>();
        //            设置y轴的数据()
        List<Float> yValues = new ArrayList<>();
        //            柱子名称
        List<String> yTitle = new ArrayList<>();
        for (int i = 0; i < chartDataList.size(); i++) {
            xValues.add("");
            String name = chartDataList.get(i).getName();
            // Names longer than six characters are cut to five plus "...". A seven-character name
            // becomes its first five characters followed by "...", while a six-character name is
            // kept whole.
            if (name.length() > 6) {
                name = name.substring(0, 5);
                name += "...";
            }
            yTitle.add(name);
            // The count arrives as a string and is parsed to a float for the bar height; a count
            // that is not a number makes parseFloat throw NumberFormatException.
            yValues.add(Float.parseFloat(chartDataList.get(i).getOfficeSupCount()));
        }
        barChartManager1.showBarChart(xValues, yValues, yTitle);
    }

    /**
     * Sends nothing when netHelper.checkUrl rejects the URL; otherwise it requests with id 1, the
     * id onResponse checks.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Also copies the current date texts into startTime and endTime; only page 1 is ever
     * requested.
     */
    protected String getUrl() {
        startTime = start_tv.getText().toString();
        endTime = end_tv.getText().toString();
        return HttpManager.get_BG_OfficeSup_Statistics_List
                + "?token=" + token
                + "&startTime=" + startTime
                + "&endTime=" + endTime
                + "&page=" + 1;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Turns the data string into an OfficeSupStatisticsListBean and returns its list; onResponse
     * treats a null result like an empty one.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupStatisticsListBean.class).getList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    public class ChartDataListAdapter extends BaseQuickAdapter<OfficeSupStatisticsListBean.ListBean, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_comment_list_emplchart);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupStatisticsListBean.ListBean item) {

            // The background is mutated before it is recolored so that the change applies to this
            // row only, not to other views that share the drawable's state. Both the fill and the
            // 1-pixel stroke take the color at the row's position in ChartColorArray.
            ImageView roundImageView = (ImageView) (helper.getView(R.id.roundImageView));//线框
            GradientDrawable drawableNormal = (GradientDrawable) roundImageView.getBackground().mutate();
            drawableNormal.setStroke(1, ChartColorArray.getColorArray()[helper.getLayoutPosition()]);
            drawableNormal.setColor(ChartColorArray.getColorArray()[helper.getLayoutPosition()]);

            helper.setText(R.id.item_center_title_tv, item.getName())
                    .setText(R.id.item_center_title_tv_data, item.getOfficeSupCount());
            // Sets the image content only; the color set above stays on the background, which this
            // call does not replace.
            helper.setImageResource(R.id.roundImageView, R.drawable.rounded_signstate_green_bg);

            helper.getView(R.id.item_center_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("startTime", start_tv.getText().toString());
                    bundle.putString("endTime", end_tv.getText().toString());
                    // The type of the row at this position picks the screen: "1" opens
                    // OfficeSupBorrowDetailListActivity, "2" Receive, "3" Repair, "4" Scrap, and
                    // any other value opens nothing. The dates passed on are those the fields show
                    // now, which may differ from the last search.
                    switch (chartDataList.get(helper.getLayoutPosition()).getOfficeSupType()) {
                        case "1":
                            startActivity(OfficeSupBorrowDetailListActivity.class, bundle);
                            break;
                        case "2":
                            startActivity(OfficeSupReceiveDetailListActivity.class, bundle);
                            break;
                        case "3":
                            startActivity(OfficeSupRepairDetailListActivity.class, bundle);
                            break;
                        case "4":
                            startActivity(OfficeSupScrapDetailListActivity.class, bundle);
                            break;
                    }
                }
            });

        }
    }


}
