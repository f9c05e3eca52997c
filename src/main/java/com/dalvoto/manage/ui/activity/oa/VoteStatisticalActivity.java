/*
 * Shows the results of one vote as a bar chart and a numbered list, and lets the user switch
 * between votes. initView requests the list of votes with tag 2. onResponse puts the first vote's
 * value into the title's hint and its text into the title, and that text change runs getData,
 * which requests that vote's options with tag 1, using the hint as the vote id. The tag 1 reply
 * feeds setDataList for the recycler and setChartView for barChart1. A code of 103 in either reply
 * closes every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteStatisticalBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.BarChartManager;
import com.dalvoto.manage.util.ChartColorArray;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StringAxisValueFormatter;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class VoteStatisticalActivity extends BaseActivity implements View.OnClickListener, OnChartValueSelectedListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.vote_title_ll)
    LinearLayout vote_title_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.vote_title_tv)
    TextView vote_title_tv;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.barChart1)
    BarChart barChart1;
    @BindView(R.id.empl_count_list_recycler)
    RecyclerView list_recycler;

    private String type = "0";
    private String ID = "";
    private int[] colorlist = {Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157), Color.rgb(217, 80, 138), Color.rgb(254, 149, 7),
            Color.rgb(254, 247, 120), Color.rgb(106, 167, 134), Color.rgb(124, 252, 255)};
    /**
     * Read once, when the activity object is created; both request URLs append this value.
     */
    private String token = SPUtils.getString("token", "");
    private List<VoteStatisticalBean.OptionlistBean> chartDataList;
    private BaseQuickAdapter chartDataListAdapter;
    private BarChart mBarChart;//柱形表
    /**
     * Holds the vote list from the tag 2 reply; showSelect reuses it when the title row is tapped.
     */
    private List<CountBean> List;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_statistical;
    }

    protected String getUrl() {
        LogUtil.d("", vote_title_tv.getHint().toString());
        // The vote id comes from the title's hint, not its text, so a hint of 42 gives a URL
        // ending in "&voteID=42&state=1".
        return HttpManager.GET_Vote_Detail + "?token=" + token + "&voteID="+vote_title_tv.getHint().toString()+"&state=1";
    }

    protected String getUrl1() {
        return HttpManager.getVoteStatisticsTitleList + "?token=" + token;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String response) {
        VoteStatisticalBean bean = GsonTools.changeGsonToBean(response, VoteStatisticalBean.class);
        // Returns only the option list from the parsed reply; the other fields of the bean are
        // dropped.
        return bean.getOptionlist();
    }

    protected List<?> parseList1(String response) {
        CountBeanList bean = GsonTools.changeGsonToBean(response, CountBeanList.class);
        return bean.getList();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("投票统计");
        left_bar_ll.setOnClickListener(this);
        chartDataListAdapter = new ChartDataListAdapter();
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        list_recycler.setAdapter(chartDataListAdapter);
        // Tag 2 marks the vote-list request so that onResponse can tell its reply from the
        // statistics reply, which uses tag 1.
        netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
        // Cleared before the watcher is attached, so getUrl reads an empty id until a vote list
        // arrives.
        vote_title_tv.setHint("");

        // The hint holds the selected vote id; a new title triggers loading its statistics
        vote_title_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d("vote_title_tv", vote_title_tv.getText().toString());
                LogUtil.d("vote_title_tv", vote_title_tv.getHint().toString());
                // Only a text change makes a request, so selecting a vote must change the title
                // text for new statistics to load.
                if (!vote_title_tv.getText().equals("")) {
                    getData();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.vote_title_ll:
                showSelect(List);
                break;
        }
    }

    public void showSelect(List<?> list) {
        UIUtils.showSelectDialog(VoteStatisticalActivity.this, getDiaLog(list), vote_title_tv);
    }

    private List<DiaLogBean> getDiaLog(List<?> list) {
        List<DiaLogBean> diaLogs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Every element is cast to CountBean, so the list passed in must hold only CountBean
            // items.
            CountBean bean = (CountBean) list.get(i);
            DiaLogBean diaLog = new DiaLogBean();
            if (i == list.size()) {
                diaLog.setKey("");
            } else {
                diaLog.setKey("" + bean.getValue());
            }
            diaLog.setValue(bean.getText());
            diaLog.setCount("");
            diaLogs.add(diaLog);
        }
        return diaLogs;
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        // Tag 1 is the reply for one vote's options, sent by getData.
        if (tag == 1) {
            if (response.getCode() == 200) {
                String data = response.getData();
                List<VoteStatisticalBean.OptionlistBean> list = (List<VoteStatisticalBean.OptionlistBean>) parseList(data);
                // On an empty reply only the stored list is reset; the adapter and chart keep
                // showing the previous vote's data.
                if (list == null || list.size() <= 0) {
                    UIUtils.showToast("查无数据");
                    chartDataList = new ArrayList<>();
                } else {
                    chartDataList = list;
                    setDataList(list);
                    setChartView(chartDataList);
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every open activity and returns to login; any other non-200 code
                // is passed only to isNotTwohundred.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                    return;
                }
            }
        } else if (tag == 2) {
            if (response.getCode() == 200) {
                String data = response.getData();
                // Replaces the stored vote list on each successful reply.
                List = (List<CountBean>) parseList1(data);
                if (List == null || List.isEmpty()) {
                    UIUtils.showToast("查无数据");
                    return;
                }
                // The hint is set before the text because setting the text fires the watcher, and
                // getData reads the hint to build its URL.
                vote_title_tv.setHint(List.get(0).getValue());
                vote_title_tv.setText(List.get(0).getText());
                // The title becomes tappable only after a non-empty list arrives, so showSelect
                // never receives a null or empty list.
                vote_title_ll.setOnClickListener(this);
                } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
                return;
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
        }
    }

    public void getData() {
        // When checkUrl rejects the built URL, no request is sent and the screen keeps its current
        // data.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    private void setDataList(List<VoteStatisticalBean.OptionlistBean> chartDataList) {
        // Builds new beans rather than changing the parsed ones, copying count, text and value and
        // adding a 1-based position, so the third option gets "3".
        List<VoteStatisticalBean.OptionlistBean> suggestDataBeanList = new ArrayList<>();
        for (int i=0;i<chartDataList.size();i++){
            VoteStatisticalBean.OptionlistBean optionlistBean=new VoteStatisticalBean.OptionlistBean();
            optionlistBean.setVotecount(chartDataList.get(i).getVotecount());
            optionlistBean.setNum(""+(i+1));
            optionlistBean.setText(chartDataList.get(i).getText());
            optionlistBean.setValue(chartDataList.get(i).getValue());
            suggestDataBeanList.add(optionlistBean);
        }
        chartDataListAdapter.setNewData(suggestDataBeanList);
    }

    private void setChartView(List<VoteStatisticalBean.OptionlistBean> list) {
        BarChartManager barChartManager1 = new BarChartManager(barChart1);
        List<String> nameList1 = new ArrayList<>();
        List<Float> valueList1 = new ArrayList<>();

        List<String> abscissaValues1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // One empty name per bar, so that all three lists given to the chart manager have the
            // same length.
            nameList1.add("");
            String text = list.get(i).getText();
            // Labels over six characters are cut to five plus "...": "Option ABC" becomes
            // "Optio...", while a six-character label stays whole.
            if (text.length() > 6) {
                text = text.substring(0, 5) + "...";
            }
            abscissaValues1.add(text);
            // Vote counts arrive as strings; a value that is not a number makes parseFloat throw.
            valueList1.add(Float.parseFloat(list.get(i).getVotecount()));
        }


        barChartManager1.showBarChart(nameList1, valueList1, abscissaValues1);
    }

    /**
     * 柱状图
     */

    public void showBarChart(List<String> xValues, List<Float> yValues, List<String> names) {


        // The x axis shows the strings in xValues instead of the numeric bar positions.
        mBarChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(xValues));


        BarData data = new BarData();
        // Each value gets its own data set with one bar at x = i, so every bar can have its own
        // color and legend name.
        for (int i = 0; i < yValues.size(); i++) {
            ArrayList<BarEntry> entries = new ArrayList<>();
            entries.add(new BarEntry(i, yValues.get(i)));
            BarDataSet set = new BarDataSet(entries, names.get(i));
            // The color is the one at the same index in ChartColorArray, with no wrap-around here.
            set.setColor(ChartColorArray.getColorArray()[i]);
            set.setValueTextColor(ChartColorArray.getColorArray()[i]);
            set.setValueTextSize(10f);
            data.addDataSet(set);
        }

        // Passing false lets the chart treat the count as a hint rather than forcing exactly that
        // many labels.
        mBarChart.getXAxis().setLabelCount(xValues.size(), false);

        mBarChart.setData(data);



    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    public class ChartDataListAdapter extends BaseQuickAdapter<VoteStatisticalBean.OptionlistBean, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_comment_list_emplchart);
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, VoteStatisticalBean.OptionlistBean item) {
            ImageView roundImageView = (ImageView) holder.getView(R.id.roundImageView);
            // mutate() gives this row's drawable its own state, so changing its color does not
            // recolor other rows that share the same background resource.
            GradientDrawable myGrad = (GradientDrawable) roundImageView.getBackground().mutate();
            // The color is picked by layout position, wrapping around when there are more rows
            // than colors. The background must be a GradientDrawable for the cast to succeed.
            int[] colors = ChartColorArray.getColorArray();
            myGrad.setStroke(1, colors[holder.getLayoutPosition() % colors.length]);
            myGrad.setColor(colors[holder.getLayoutPosition() % colors.length]);
            holder.setGone(R.id.imageView7, false);
            // The count is shown followed by the "票" suffix and trailing spaces.
            holder.setText(R.id.item_center_title_tv, item.getText())
                    .setText(R.id.item_center_title_tv_data, item.getVotecount() + "票   ");
            ((ImageView) holder.getView(R.id.roundImageView)).setImageResource(R.drawable.rounded_signstate_green_bg);

        }
    }
}
