/*
 * Shows attendance statistics for one day or one month, chosen by the titleType extra ("0" for
 * day, otherwise month), as a count list plus, in day mode, a pie chart. initView sets up the
 * header for the mode, fills in the date text and fetches once. After that, every change to
 * header_date_tv, which the date pickers opened in onClick make, fetches again. getData builds the
 * query URL from the stored token and the header date, and onResponse turns the reply into
 * chartDataList, which setAdapterData and setChartView both read. Tapping a list item opens
 * SignStatisticsDetailActivity with the mode, the date and the item's type.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.manage.model.bean.hr.empl.ChartDataBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.CharManagger;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class SignStatisticsChartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs in initView
     * and are nulled on unbind; they stay package-private so the binder can assign them, and must
     * not be used before initView.
     */
    LinearLayout left_bar_ll;

    LinearLayout right_bar_ll;

    TextView right_tv;

    TextView title_tv;

    RecyclerView list_recycler;

    PieChart mPiechart;

    LinearLayout bottom_bar_ll;

    LinearLayout default_ll;

    LinearLayout haveheader_ll;

    LinearLayout noheader_ll;

    LinearLayout header_date_ll;

    TextView header_date_tv;

    LinearLayout haveheader_date_ll;

    TextView haveheader_date_tv;

    ImageView haveheader_iv;

    TextView tv_header_userName;

    TextView getTv_header_des_two;

    TextView tv_header_des_three;

    View view_empty_dit;

    private String titleType = "";//0 日统计 1月统计
    private String titleName = "";
    private String textName = "";//姓名
    private Dialog mLoadingDialog;

    /**
     * Replaced as a whole on every reply to request 1 and null until the first one, so
     * setAdapterData and setChartView only run after onResponse has set it.
     */
    private List<ChartData> chartDataList;
    /**
     * 24 divides evenly by 1, 2, 3 and 4, so the daily grid can give each item a whole number of
     * columns.
     */
    private int spanCount=24;
    /**
     * Indexed in setChartView by an item's position in the server list, not by its slice position
     * in the pie.
     */
    private int[] colorlist = {//饼状图颜色
            Color.rgb(75, 141, 251),//蓝色
            Color.rgb(240, 240, 240),//浅灰色
            Color.rgb(255, 140, 157),//粉色
            Color.rgb(217, 80, 138),//豆沙色
            Color.rgb(254, 149, 7),//橙色
            Color.rgb(254, 247, 120),//亮黄色
            Color.rgb(106, 167, 134),//暗绿色
            Color.rgb(124, 252, 255),//天蓝色
    };

    /**
     * A fresh instance is made on every setAdapterData call instead of updating the old one.
     */
    private BaseQuickAdapter chartDataListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_statistics_chart;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras must be present, since titleType is later compared with equals, which fails
        // on null.
        titleType = intent.getExtras().getString("titleType");
        titleName = intent.getExtras().getString("titleName");
        haveheader_ll.setVisibility(View.GONE);
        noheader_ll.setVisibility(View.VISIBLE);
        title_tv.setText(titleName);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll.setVisibility(View.GONE);

        // Day mode starts with the placeholder visible and the chart hidden until setChartView has
        // data; month mode keeps the chart hidden and shows view_empty_dit instead.
        if (titleType.equals("0")) {//日统计
            header_date_ll.setOnClickListener(this);
            header_date_tv.setText(UIUtils.getCurDate(2));
            mPiechart.setVisibility(View.GONE);
            default_ll.setVisibility(View.VISIBLE);
            view_empty_dit.setVisibility(View.GONE);
        } else {//月统计
            header_date_ll.setOnClickListener(this);
            mPiechart.setVisibility(View.GONE);
            view_empty_dit.setVisibility(View.VISIBLE);
            header_date_tv.setText(TimeUtil.getcurrentYearMonth());
        }
        // The watcher is added only after the setText calls above, so those calls send no request;
        // the explicit getData below does the first fetch.
        header_date_tv.addTextChangedListener(new TextWatcher() {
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
        getData();
    }

    private void setAdapterData() {
        // An empty list, which is what empty or failed replies produce, just hides the list.
        if (chartDataList.size() > 0) {
            list_recycler.setVisibility(View.VISIBLE);
            if (titleType.equals("0")) {//日统计的适配器
                chartDataListAdapter = new ChartDataListAdapter();
                final List<ChartData> listDate = new ArrayList<>();
                for (int i = 0; i < chartDataList.size(); i++) {
                    // Items of type "1" are left out of the daily grid; the click handler below
                    // indexes this filtered listDate, so positions match what is shown.
                    if (!chartDataList.get(i).getType().equals("1")) {
                        listDate.add(chartDataList.get(i));
                    }
                }
                chartDataListAdapter.setNewData(listDate);
                chartDataListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TextView textView = (TextView) view.findViewById(R.id.statistic_person_desc_tv);

                        Bundle bundle=new Bundle();
                        bundle.putString("titleType","0");
                        // The title reuses the label shown in the tapped cell, and the current
                        // header date goes along so the detail screen queries the same day.
                        bundle.putString("titleName", "日统计"+"["+textView.getText()+"]");
                        bundle.putString("date", header_date_tv.getText().toString());
                        bundle.putString("signType",listDate.get(position).getType());
                        startActivity(SignStatisticsDetailActivity.class,bundle);
                    }
                });
                list_recycler.setAdapter(chartDataListAdapter);
                GridLayoutManager manager = new GridLayoutManager(this, spanCount);
                list_recycler.setLayoutManager(manager);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example: 3 items get 24/3 = 8 columns each and fill one row; 7 items get
                        // 24/4 = 6 each, giving a row of four and a row of three.
                        if (listDate.size() <= 4) {
                            return spanCount / listDate.size(); //每个数据占比一行
                        } else {
                            return spanCount / 4; //每行最多四个数据
                        }
                    }
                });
            } else {//月统计适配器
                mPiechart.setVisibility(View.GONE);
                list_recycler.setBackgroundColor(getResources().getColor(com.sangfor.sdk.R.color.white));
                // A single column, so monthly items stack as full-width rows.
                list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
                chartDataListAdapter = new ChartDataListDescAdapter();
                chartDataListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TextView textView = (TextView) view.findViewById(R.id.common_input_center_r_tv);

                        Bundle bundle=new Bundle();
                        bundle.putString("titleType","1");
                        bundle.putString("titleName", "月统计"+"["+textView.getText()+"]");
                        bundle.putString("date", header_date_tv.getText().toString());
                        // Month mode does no filtering, so position indexes chartDataList
                        // directly.
                        bundle.putString("signType",chartDataList.get(position).getType() );
                        startActivity(SignStatisticsDetailActivity.class,bundle);
                    }
                });
                chartDataListAdapter.setNewData(chartDataList);
                list_recycler.setAdapter(chartDataListAdapter);
            }
        } else {
            list_recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Every call that sends the request creates and shows a fresh loading dialog, which onResponse
     * dismisses. When checkUrl fails nothing is sent and no dialog is shown. Request id
     * 1 routes the reply there.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mLoadingDialog = new LoadingDialog(this).setMessage("正在请求数据...");
        mLoadingDialog.show();
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        // Both date-area ids open a picker that writes straight into header_date_tv, and the
        // watcher from initView then fetches again; month mode uses a year-month picker, day mode
        // showShiftSelect.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.statistic_noheader_date_ll:
            case R.id.statistic_haveheader_date_ll:
                if (!titleType.equals("0")) {
                    UIUtils.showYearMonthSelect(this, header_date_tv);
                } else {
                    UIUtils.showShiftSelect(this, header_date_tv);
                }
                break;
        }
    }

    /**
     * Example: in day mode the result is getDailyStatistical + "?token=" + token + "&day=" + the
     * header text. Any titleType other than "0" or "1" leaves the URL empty, and that empty string
     * goes to checkUrl in getData.
     */
    protected String getUrl() {
        String url = "";
        String token = SPUtils.getString("token", "");
        String date =  header_date_tv.getText().toString();
        switch (titleType) {
            case "0": // 日统计
                url = HttpManager.getDailyStatistical + "?token=" + token + "&day=" + date;
                break;
            case "1": //月统计
                url = HttpManager.getMonthStatistical + "?token=" + token + "&month=" + date;
                break;
        }
        return url;
    }

    protected String getParameter() {
        // No body parameters: everything travels in the query string that getUrl builds.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only request id 1, which getData sends, is handled, and each branch dismisses the dialog
        // that getData showed.
        if (id == 1) {
            if (response.getCode() == 200) {
                mLoadingDialog.dismiss();
                List<?> objs = parseList(response.getData());
                if (objs != null && objs.size() > 0) {
                    // This unchecked cast holds because parseList returns the ChartData list taken
                    // from ChartDataBean.
                    chartDataList = (List<ChartData>) objs;
                    setAdapterData();
                    // Only day mode draws the pie; month mode shows the list alone.
                    if (titleType.equals("0")) {
                        setChartView(chartDataList);//设置圆饼
                        Log.e("日统计", chartDataList.toString());
                    }
                } else {
                    // A null or empty list hides the placeholder and goes through setAdapterData
                    // with an empty list, which hides the recycler.
                    default_ll.setVisibility(View.GONE);

                    //创建一个空列表
                    chartDataList = new ArrayList<>();
                    setAdapterData();
                }
            } else if (response.getCode() == 102) {
                // Code 102 is handled like an empty result, plus a toast with the server's
                // description.
                mLoadingDialog.dismiss();
                //暂无数据
                default_ll.setVisibility(View.GONE);
                //创建一个空列表
                UIUtils.showToast(response.getDes());
                chartDataList = new ArrayList<>();
                setAdapterData();
            } else {
                mLoadingDialog.dismiss();
                default_ll.setVisibility(View.GONE);
                //默认饼状图
                chartDataList = new ArrayList<>();
                // With an empty list, setChartView takes its else branch and draws centre numbers
                // 0 and 0 without changing the chart's visibility.
                setChartView(chartDataList);//设置圆饼
                setAdapterData();

                //这里返回非200/102 数据 默认饼状图 不请求数据
                isNotTwohundred(response);
                // Code 103 also shows the description, closes all collected activities and opens
                // LoginActivity, after isNotTwohundred has already run for it.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    //设置饼状图
    private void setChartView(List<ChartData> chartDataList) {
        // Builds the pie from items of type "0" and "2" only: labels go into xValues, counts into
        // yValues, and one color per added item, all handed to CharManagger together with the
        // centre numbers.
        ArrayList<String> xValues = new ArrayList<String>();//指类别（饼状图每一部分对应的描述）
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();//指占比
        // Sized to the whole list, but only the first yValues.size() slots get a color, one per
        // added entry.
        int[] colors = new int[chartDataList.size()];

        //需要显示圆饼模块的条件
        if (chartDataList.size() > 0) {
            for (int i = 0; i < chartDataList.size(); i++) {
                // 第一步：将数据进行加工 (颜色，数值，文字)
                //饼状图只有三种状态展示
                //0	出勤
                //1	缺勤
                //2	休假
                if (chartDataList.get(i).getType().equals("0") || chartDataList.get(i).getType().equals("2")) {//当缺勤数据时不要  只加 0 出勤 和 2 休假
                    xValues.add(chartDataList.get(i).getText());
                    //奖不同的状态加到集合中
                    yValues.add(new PieEntry(Integer.parseInt(chartDataList.get(i).getValue()), chartDataList.get(i).getText()));
                    // The color comes from the item's list index i. Example: items of types 0, 1,
                    // 2 give two entries, colored colorlist[0] (blue) and colorlist[2] (pink).
                    colors[yValues.size() - 1] = colorlist[i];
                }
            }
            mPiechart.setVisibility(View.VISIBLE);
            default_ll.setVisibility(View.GONE);
            CharManagger mCharManagger = new CharManagger(mPiechart, SignStatisticsChartActivity.this);
            //设置出勤人数和缺勤人数
            mCharManagger.setCenterNumber(chartDataList.get(0).getValue(), chartDataList.get(1).getValue());
            mCharManagger.showSoildPieChart(xValues, yValues, colors, "", 0);//上班饼图
        } else {
            //默认饼状图   设置出勤人数和缺勤人数
            CharManagger mCharManagger = new CharManagger(mPiechart, SignStatisticsChartActivity.this);
            mCharManagger.setCenterNumber("0", "0");
            mCharManagger.showSoildPieChart(xValues, yValues, colors, "", 0);//上班饼图
        }
    }

    protected List<?> parseList(String data) {
        List<ChartData> list;
        // Returns whatever list the ChartDataBean holds, possibly null, which onResponse checks
        // before using it.
        ChartDataBean bean = GsonTools.changeGsonToBean(data, ChartDataBean.class);
        list = bean.getList();
        return list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public class ChartDataListDescAdapter extends BaseQuickAdapter<ChartData, AutoBaseViewHolder> {
        public ChartDataListDescAdapter() {
            super(R.layout.layout_my_one_line);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ChartData chartData) {
            // Fills each month row from the shared one-line layout: setGone picks which of its
            // optional views show, the label gets getText, and the right side gets the count with
            // 人 appended, e.g. "12人".
            helper.setGone(R.id.common_input_center_r_insert_iv, true)
                    .setGone(R.id.common_input_center_r_right_et, false)
                    .setGone(R.id.common_input_center_r_iv, false)
                    .setText(R.id.common_input_center_r_tv, chartData.getText())
                    .setText(R.id.common_input_center_r_right_tv, chartData.getValue() + "人");
        }
    }

    public class ChartDataListAdapter extends BaseQuickAdapter<ChartData, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_statistic_person_num);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ChartData chartData) {
            // Each daily cell shows the count and its label, and the label view is what the click
            // handler reads back for the detail title.
            helper.setText(R.id.statistic_person_num_tv, chartData.getValue())
                    .setText(R.id.statistic_person_desc_tv, chartData.getText());
        }
    }
}
