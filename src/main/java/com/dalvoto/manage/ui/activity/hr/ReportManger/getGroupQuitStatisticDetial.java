/*
 * Shows a per-company staff turnover report for a date range and company ID handed over in the
 * launching Intent. initView reads those extras, wires the views and calls getData, which sends a
 * token-bearing query built by getUrl. onResponse then parses the reply into list, draws the bar
 * chart through initData and fills the row list with the same data. A 103 reply closes every
 * tracked activity and opens login, and any other non-200 reply closes this screen. Tapping a row
 * opens getGroupQuitEmplList for that row's company with the same date range.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.ReportManger.Jtquit;
import com.dalvoto.manage.model.bean.hr.ReportManger.JtquitBean;
import com.dalvoto.manage.model.bean.hr.performance.PerforEmplInfoAndEvalDetail;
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

public class getGroupQuitStatisticDetial extends BaseActivity implements View.OnClickListener {

    private TextView perfor_dept_tv,name_tv,perfor_dept_tv_data,name_tv_data,item_perinfo_two_left_tv,item_perinfo_four_double_left_tv;
    private TextView item_perinfo_two_left_tv_data,item_perinfo_four_double_left_tv_data;

    private TextView item_perinfo_four_double_right_tv,perfor_remark_tv,item_perinfo_four_double_right_tv_data,perfor_remark_tv_data;

    private TextView perfor_summscore_tv,perfor_summscore_tv_data,item_perinfo_three_left_tv,item_perinfo_three_left_tv_data;
    private TextView seartch_tv,bar_name_tv,line_name_tv,start_tv, end_tv;

    private ImageView target_iv,perfor_summscore_iv,item_perinfo_two_left_iv,head_iv;
    private LinearLayout left_bar_ll,right_bar_ll,title_radio_bg_ll,item_perinfo_two_ll,item_perinfo_four_double_ll,item_perinfo_three_ll,select_ll,start_ll,end_ll;

   private BarChart barChart;
    private RecyclerView list_recycler;
    /**
     * Adapter behind list_recycler; the row click handler reads its items back and casts them to
     * Jtquit.
     */
    private BaseQuickAdapter chartDataListAdapter;
    private BaseQuickAdapter detailEvalRemarkAdapter;

    private BaseQuickAdapter detailEvalScoreAdapter ;

    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;

    private int[] colorlist = {Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140), Color.rgb(140, 234, 255), Color.rgb(255, 140, 157),
            Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120), Color.rgb(106, 167, 134), Color.rgb(124, 252, 255)};


    private String checkId="";
    private String waitEmplId="";
    /**
     * Date range and company ID, set once from the launching Intent in initView, read by getUrl
     * for every request and forwarded by onItemClickListener.
     */
    private String StartTime="";
    private String endtime="";
    private String ID="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_emplcost;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView()
    {
        ((TextView)viewHelper.getView(R.id.title_tv)).setText("公司人员离职率报表");
        left_bar_ll = ((LinearLayout) viewHelper.getView(R.id.left_bar_ll));
        right_bar_ll = ((LinearLayout) viewHelper.getView(R.id.right_bar_ll));
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        title_radio_bg_ll = ((LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll));
        title_radio_bg_ll.setVisibility(View.GONE);

        Intent intent=getIntent();
        // getExtras() returns null when the Intent carries no extras, so the starter must supply
        // startTime, endTime and ID (as onItemClickListener does for the next screen) or this line
        // throws NullPointerException.
        StartTime=intent.getExtras().getString("startTime");
        endtime=intent.getExtras().getString("endTime");
        ID=intent.getExtras().getString("ID");

        select_ll=((LinearLayout)viewHelper.getView(R.id.select_ll));
        select_ll.setVisibility(View.GONE);
        start_ll=((LinearLayout)viewHelper.getView(R.id.start_ll));
        start_ll.setOnClickListener(this);
        end_ll=((LinearLayout)viewHelper.getView(R.id.end_ll));
        end_ll.setOnClickListener(this);
        // Both date labels start at today's date in yyyy-MM-dd form; they are display only, since
        // getUrl takes its dates from the extras read above.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        start_tv=((TextView)viewHelper.getView(R.id.start_tv));
        start_tv.setText(sdf.format(curDate));
        end_tv=((TextView)viewHelper.getView(R.id.end_tv));
        end_tv.setText(sdf.format(curDate));
        seartch_tv=((TextView)viewHelper.getView(R.id.seartch_tv));
        seartch_tv.setOnClickListener(this);

        list_recycler=((RecyclerView)viewHelper.getView(R.id.empl_count_list_recycler));
        setRecyclerViewManager();
        // Row taps are routed to the protected onItemClickListener, which looks the tapped item up
        // in the adapter by position.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        chartDataListAdapter = new ChartDataListAdapter();
        list_recycler.setAdapter(chartDataListAdapter);

        barChart = ((BarChart)viewHelper.getView(R.id.barChart1));
        // The first load starts as soon as the views exist; the reply arrives later in onResponse.
        getData();
    }

    protected void setRecyclerViewManager()
    {
        UIUtils.setRecyclerViewManager(this,list_recycler);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position)
    {
        // The cast relies on the adapter holding Jtquit rows, as ChartDataListAdapter does.
        Jtquit jtChartData = (Jtquit) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("ID",jtChartData.getID());
        bundle.putString("startTime",StartTime);
        bundle.putString("endTime",endtime);
        // Passes the tapped row's company ID and this screen's date range on to the employee list.
        startActivity(getGroupQuitEmplList.class, bundle);
    }


    private List<Jtquit> list;

    /**
     * Draws three bar series per company from list: quit rate, quits in the period and total
     * headcount, with company names on the x axis.
     */
    public void initData()
    {

        // A null list shows the empty-data toast. An empty but non-null list clears the chart and
        // shows no message.
        if (list!=null){
            if(list.size() > 0){
                BarChart barChart1 = barChart;
                BarChartManager barChartManager1 = new BarChartManager(barChart1);

                //在这里设置x轴数据
                List<String> xValues = new ArrayList<>();
                //自定义颜色
                List<List<Integer>> list_color = new ArrayList<>();
                // A single list of three black colors is built, and that same object is added to
                // list_color four times, so every entry of list_color is the identical three-black
                // list.
                List<Integer> listColorTemp = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    listColorTemp.add(Color.rgb(0, 0, 0));
                }
                for (int i = 0; i < 3; i++) {
                    list_color.add(listColorTemp);
                }
                list_color.add(listColorTemp);

                //显示对应的标头
                List<String> names = new ArrayList<>();
                // Series titles are matched by position to yValues below: rate, period quits,
                // total headcount.
                names.add("离职率(%)");
                names.add("周期离职人数(%)");
                names.add("公司总人数(%)");

                List<Float> list_currentPeriodOperationRecordAllCount=new ArrayList<>();
                List<Float> list_currentPeriodCompanyAllEmployeeCount=new ArrayList<>();
                List<Float> list_companyAllEmplCount=new ArrayList<>();
                //名字的集合
                for (int i=0;i<list.size();i++)
                {
                    xValues.add(list.get(i).getText());
                    // Counts arrive as strings; Float.parseFloat throws NumberFormatException on
                    // non-numeric text and NullPointerException on a null field, which aborts the
                    // whole chart for every company.
                    list_currentPeriodOperationRecordAllCount.add(Float.parseFloat(list.get(i).getCurrentPeriodOperationRecordAllCount()));
                    list_currentPeriodCompanyAllEmployeeCount.add(Float.parseFloat(list.get(i).getCurrentPeriodCompanyAllEmployeeCount()));
                    list_companyAllEmplCount.add(Float.parseFloat(list.get(i).getCompanyAllEmplCount()));
                }
                List<List<Float>> yValues = new ArrayList<>();

                List<Float> yRates=new ArrayList<>();
                for (int i=0;i<list.size();i++)
                {
                    // 离职人数 / (期初人数 + 周期入职人数)
                    float quitRateAll=list_currentPeriodOperationRecordAllCount.get(i)/(list_currentPeriodCompanyAllEmployeeCount.get(i)+Float.parseFloat(list.get(i).getCurrentPeriodEntryEmplAllCount()));
                    yRates.add(quitRateAll);

                }
                // The start-of-period headcount feeds only the rate's denominator and is not drawn
                // as a series of its own.
                yValues.add(yRates);
                yValues.add(list_currentPeriodOperationRecordAllCount);
                yValues.add(list_companyAllEmplCount);
                barChartManager1.showBarChart(xValues, yValues, names, list_color);
            }else{
                // An empty reply wipes any chart drawn by an earlier search so old bars do not
                // remain.
                barChart.clear();
            }
        }else {
            UIUtils.showToast("数据为空");
        }
    }

    @Override
    public void onClick(View v) {
        // The two date rows open a year-month picker that writes into start_tv or end_tv;
        // left_bar_ll acts as back.
        switch (v.getId()){
            case R.id.start_ll:
                UIUtils.showYearMonthSelect(this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showYearMonthSelect(this, end_tv);
                break;
            case R.id.seartch_tv:
                // Search re-sends the request; getUrl builds it from the StartTime, endtime and ID
                // fields, not from the text of start_tv and end_tv.
                getData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    public void getData()
    {
        // When checkUrl returns false nothing is sent, and list, chart and rows keep their current
        // contents.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 with null parameters from getParameter, so every input travels in the query
        // string built by getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl()
    {
        String token = SPUtils.getString("token", "");
        // Values are concatenated as they are, so a missing extra appears as the text null in the
        // query, and an unset token gives an empty token= pair.
        return HttpManager.getGroupQuitStatisticDetial+"?token="+token+"&startTime="+StartTime+"&endTime="+endtime+"&companyId="+ID;
    }

    protected List<Jtquit> parseList(String data)
    {
        // Expects data to be JSON for a JtquitBean; the rows come from its list.
        JtquitBean response = GsonTools.changeGsonToBean(data, JtquitBean.class);
        return response.getList();
    }

    private void setDataList(List<Jtquit> chartDataList)
    {
        List<Jtquit> list = new ArrayList<>();
        Jtquit jtChartData;
        for (int i = -1; i < chartDataList.size(); i++) {
            jtChartData = new Jtquit();
            if (i == -1) {
                jtChartData.setText("公司名称");
                jtChartData.setEmplCount("公司人数");
                jtChartData.setQuitCount("公司离职人数");
                jtChartData.setQuitKeyCount("关键岗位离职人数");
                jtChartData.setID("");
            } else {
                jtChartData.setText(chartDataList.get(i).getText());
                jtChartData.setEmplCount(chartDataList.get(i).getEmplCount());
                jtChartData.setQuitCount(chartDataList.get(i).getQuitCount());
                jtChartData.setQuitKeyCount(chartDataList.get(i).getQuitKeyCount());
                jtChartData.setID(chartDataList.get(i).getID());
            }
            list.add(jtChartData);
        }
        chartDataListAdapter.setNewData(list);
    }
    /**
     * Each row shows the company name plus total headcount, start-of-period headcount, period
     * quits and period entries, each prefixed with a Chinese label, with the right-hand text views
     * and the two extra layouts switched through setGone.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<Jtquit, AutoBaseViewHolder> {

        public ChartDataListAdapter() {
            super(R.layout.item_report_table4);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Jtquit item) {
            helper
                    .setText(R.id.companyName_tv, item.getText())
                    .setText(R.id.left_tv,"公司总人数:"+ item.getCompanyAllEmplCount())
                    .setGone(R.id.right_tv,false)
                    .setText(R.id.left_tv_one,"公司初期总人数:"+item.getCurrentPeriodCompanyAllEmployeeCount())
                    .setGone(R.id.right_tv_one,false)
                    .setGone(R.id.layoutTwo,true)
                    .setGone(R.id.right_tv_two,false)
                    .setText(R.id.left_tv_two, "周期离职人数:"+item.getCurrentPeriodOperationRecordAllCount())
                    .setGone(R.id.layoutThree,true)
                    .setGone(R.id.right_tv_three,false)
                    .setText(R.id.left_tv_three, "周期入职人数:"+item.getCurrentPeriodEntryEmplAllCount());
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The chart is drawn before the adapter gets the same list, so a null list first shows
            // the empty-data toast and then passes null to setNewData.
            list = parseList(response.getData());
            initData();
            chartDataListAdapter.setNewData(list);
        }
        else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }
        else
        {
            // Any other code shows the server's message and closes the screen.
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id)
    {
        // Only delegates to BaseActivity; list, chart and rows are left as they were.
        super.onError(call, e, id);
    }

}
