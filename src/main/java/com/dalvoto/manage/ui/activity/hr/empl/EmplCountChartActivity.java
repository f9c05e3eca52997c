/*
 * Shows employee counts grouped by a chart type as a pie chart and a tappable list. The type and
 * the titles come from the launching intent's extras. initView wires the views and calls getData,
 * which sends request 1 with the stored token and the type. onResponse parses a code-200 reply. If
 * the list is non-empty, it fills the adapter and swaps the placeholder layout for the pie chart.
 * Tapping a row opens EmployeeChartListActivity with the type and that row's value, and code 103
 * clears all activities and returns to login.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class EmplCountChartActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll,right_bar_ll,bottom_bar_ll,default_ll;
    private TextView right_tv;

    private RecyclerView list_recycler;
    private BaseQuickAdapter chartDataListAdapter;

    /**
     * Sent as the type query parameter, passed on to the detail screen, and in setChartView "3" or
     * "8" selects the last chart argument 0 while any other value selects 1.
     */
    private String type="";//图表类型
    private String typeName="";
    private String textName="";
    PieChart mPiechart;
    /**
     * Holds the last non-empty server list, or a new empty list when the server returned none; it
     * stays null until a code-200 reply arrives.
     */
    private List<ChartData> chartDataList;


    /**饼图各扇形依次使用的颜色*/
    private  int[] colorlist=new int []{
            Color.rgb(192, 255, 140),
            Color.rgb(255, 247, 140),
            Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255),
            Color.rgb(255, 140, 157),
            Color.rgb(217, 80, 138),
            Color.rgb(254, 149, 7),
            Color.rgb(254, 247, 120),
            Color.rgb(106, 167, 134),
            Color.rgb(124, 252, 255),


    };
    @Override
    protected void initView() {
        Intent intent=getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced directly for
        // all three keys.
        type=intent.getExtras().getString("type");
        typeName=intent.getExtras().getString("typeName");
        textName=intent.getExtras().getString("textName");
        ((TextView)viewHelper.getView(R.id.title_tv)).setText(typeName);
        left_bar_ll=(LinearLayout)viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll=(LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv=(TextView)viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll=(LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);
        list_recycler=(RecyclerView)viewHelper.getView(R.id.empl_count_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this,1));
        chartDataListAdapter=new ChartDataListAdapter();
        // The request starts here, before the adapter is attached to the RecyclerView.
        getData();
        list_recycler.setAdapter(chartDataListAdapter);
        mPiechart = (PieChart) findViewById(R.id.mPieChart);
        // The chart stays hidden and the placeholder shown until setChartView has data; an empty
        // reply leaves this state unchanged.
        mPiechart.setVisibility(View.GONE);
        default_ll=(LinearLayout)viewHelper.getView(R.id.mPieChart_default);
        default_ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_count_chart;
    }
    /**
     * Builds the query string by hand, for example EMPLCOUNTLIST_URL?token=abc&type=3, with the
     * token read from SPUtils and defaulting to an empty string.
     */
    protected String getUrl(){
        String token= SPUtils.getString("token","");
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(HttpManager.EMPLCOUNTLIST_URL);
        stringBuilder.append("?token="+token);
        stringBuilder.append("&type="+type);
        return stringBuilder.toString();
    }
    /**
     * No separate parameters are sent; everything the request needs is in the query string from
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * Gson maps the response data into ChartDataBean, and its list is returned untyped; onResponse
     * casts it to List<ChartData>.
     */
    protected List<?> parseList(String data) {
        ChartDataBean bean = GsonTools.changeGsonToBean(data, ChartDataBean.class);
        return bean.getList();
    }

    public void getData(){
        // getUrl is rebuilt for the check and again for the request; if checkUrl rejects it,
        // nothing is sent and the placeholder stays visible.
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }
    /**
     * Binds the copies made by setDataList, whose num field is the 1-based row position rather
     * than the server's value.
     */
    public class ChartDataListAdapter extends BaseQuickAdapter<ChartData,AutoBaseViewHolder>{
        public ChartDataListAdapter() {
            super(R.layout.item_comment_list_emplchart);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, final ChartData item) {
            helper.setText(R.id.item_center_title_tv,item.getText())
                    .setText(R.id.item_center_title_tv_data,item.getCount()+"人");
            // The num string picks the dot background, so the third row has num "3" and gets the
            // red drawable. Num values above "6" match no branch and set no image, and these
            // colours are separate from the pie colorlist.
            if(item.getNum().equals("0")){
                helper.setImageResource(R.id.roundImageView,R.drawable.rounded_signstate_green_bg);
            }else if(item.getNum().equals("1")){
                helper.setImageResource(R.id.roundImageView,R.drawable.raduios_blue_bg);
            }else if(item.getNum().equals("2")){
                helper.setImageResource(R.id.roundImageView,R.drawable.raduios_gray_bg);
            }else if(item.getNum().equals("3")){
                helper.setImageResource(R.id.roundImageView,R.drawable.raduios_red_bg);
            }else if(item.getNum().equals("4")){
                helper.setImageResource(R.id.roundImageView,R.drawable.raduios_yellow_bg);
            }else if(item.getNum().equals("5")){
                helper.setImageResource(R.id.roundImageView,R.drawable.raduios_withe_bg);
            }else if(item.getNum().equals("6")){
                helper.setImageResource(R.id.roundImageView,R.drawable.raduios_juhuang_bg);
            }
            // The click carries the screen's chart type plus this row's value, so the detail
            // screen can filter to that group.
            helper.getView(R.id.item_center_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("type",type);
                    bundle.putString("value",item.getValue());
                    startActivity(EmployeeChartListActivity.class,bundle);
                }
            });

        }
    }
    @Override
    protected void onResponse(BaseResponse baseResponse, int requestType) {
        // Request type 1 is the one issued by getData; other request types are ignored here.
        if (requestType == 1) {
            /** 获取 列表 */
            if (baseResponse.getCode() == 200) {
                //获取网络数据成功
                List<ChartData> list = (List<ChartData>) parseList(baseResponse.getData());
                // A null or empty list only resets chartDataList, so the adapter keeps its
                // previous rows and the chart is not drawn.
                if (list != null && list.size() > 0) {
                    //设置数据
                    chartDataList = list;
                    setDataList(list);
                    setChartView(chartDataList);
                } else {
                    chartDataList = new ArrayList<>();
                }
            } else {
                // Every non-200 code goes through isNotTwohundred first. Code 103 additionally
                // shows the server's description, destroys all collected activities, opens login
                // and closes this screen.
                isNotTwohundred(baseResponse);
                if(baseResponse.getCode()==103){
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    /**
     * Builds parallel arrays from the same list, so label i, entry i and colour i all describe
     * group i.
     */
    private void setChartView(List<ChartData> chartDataList) {
        //X轴的文字
        ArrayList<String> xValues = new ArrayList<String>();
        for(int i=0;i<chartDataList.size();i++){
            xValues.add(chartDataList.get(i).getText());
        }
        //获得PieEntry，包含x轴类型（文字）以及y轴类型（数字）
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
        for(int j=0;j<chartDataList.size();j++){
            // Each count must be an integer string, because Integer.parseInt throws
            // NumberFormatException otherwise.
            yValues.add(new PieEntry(Integer.parseInt(chartDataList.get(j).getCount()), chartDataList.get(j).getText()));
        }
        //每个扇形的颜色
        int [] mColorss=new int[chartDataList.size()];
        for(int k=0;k<chartDataList.size();k++){
            // Colours wrap around the ten-entry palette, so with twelve groups index 10 reuses
            // colorlist[0] and index 11 reuses colorlist[1].
            mColorss[k]=colorlist[k % colorlist.length];
        }
        mPiechart.setVisibility(View.VISIBLE);
        default_ll.setVisibility(View.GONE);
        CharManagger managger=new CharManagger(mPiechart,EmplCountChartActivity.this);
        // The last argument is 0 for types "3" and "8" and 1 for all others; its effect is defined
        // inside CharManagger.showSoildPieChart1.
        if(type.equals("3")||type.equals("8")){
            managger.showSoildPieChart1(xValues,yValues,mColorss,"",0);
        }
        else {
            managger.showSoildPieChart1(xValues,yValues,mColorss,"",1);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    private void setDataList(List<ChartData> chartDataList) {
        // New ChartData objects are built here, so setting num does not touch the server objects
        // that setChartView reads for the chart.
        List<ChartData> chartDataLists=new ArrayList<>();
        for(int i=0;i<chartDataList.size();i++){
            ChartData chartData=new ChartData();
            chartData.setCount(chartDataList.get(i).getCount());
            int s=i+1;
            // Numbers rows from 1, so the first row gets "1" (blue) and the seventh gets "6", the
            // last num that convert maps to a drawable.
            chartData.setNum(""+s);
            chartData.setText(chartDataList.get(i).getText());
            chartData.setValue(chartDataList.get(i).getValue());
            chartDataLists.add(chartData);
        }
        chartDataListAdapter.setNewData(chartDataLists);
    }
}
