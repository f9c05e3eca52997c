/*
 * Shows a recruitment budget report as a bar chart by year and a line chart by month over a chosen
 * year range. initView fills the start and end year labels, sets up the charts and calls getData,
 * which builds the request URL from the text shown in those labels. onResponse stores the parsed
 * YearCountBean list in list and calls initData to draw both charts from it. The year pickers only
 * change the labels, so a new range takes effect when the search button fetches again.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.ReportManger.MonthCountBean;
import com.dalvoto.manage.model.bean.hr.ReportManger.YearCountBean;
import com.dalvoto.manage.model.bean.hr.ReportManger.YearCountBeanList;
import com.dalvoto.manage.model.bean.hr.performance.PerforEmplInfoAndEvalDetail;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.BarChartManager;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LineCharManger;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 类的描述:  招聘预算报表
 */
public class getFormAndRecruitBudgetStatisticList extends BaseActivity implements View.OnClickListener{
    private LinearLayout    right_bar_ll,left_bar_ll,title_radio_bg_ll;
    private LinearLayout start_ll,end_ll;
    private TextView start_tv,end_tv,seartch_tv,bar_name_tv,line_name_tv;
    private String checkId = "",waitEmplId = "";
    private TextView name_tv,name_tv_data;
    private ImageView head_iv;// 头像
    private RecyclerView list_recycler;
    private RecyclerView detailRemark_recycler;
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;
    private BaseQuickAdapter detailEvalRemarkAdapter,detailEvalScoreAdapter;
    private LinearLayout item_perinfo_two_ll,item_perinfo_three_ll,item_perinfo_four_double_ll;
    private TextView item_perinfo_two_left_tv,item_perinfo_two_left_tv_data;
    private ImageView item_perinfo_two_left_iv;
    private TextView item_perinfo_three_left_tv,item_perinfo_three_left_tv_data;
    private TextView item_perinfo_four_double_left_tv,item_perinfo_four_double_left_tv_data;
    private TextView item_perinfo_four_double_right_tv,item_perinfo_four_double_right_tv_data;
    private TextView perfor_dept_tv,perfor_dept_tv_data,perfor_remark_tv,perfor_remark_tv_data;
    private TextView perfor_summscore_tv,perfor_summscore_tv_data;
    private ImageView perfor_summscore_iv,target_iv;

    private BarChart barChart;
    private LineChart lineChart;

    /**
     * Replaced on each 200 reply and read by initData.
     */
    private List<YearCountBean>list;
    @Override
    protected void initView() {
        TextView title_tv =  viewHelper.getView(R.id.title_tv);
        title_tv.setText("招聘预算报表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        // 显示左右两边
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);

        start_ll = viewHelper.getView(R.id.start_ll);
        start_ll.setOnClickListener(this);
        end_ll = viewHelper.getView(R.id.end_ll);
        end_ll.setOnClickListener(this);

        // Defaults: the start label shows the year two years before now and the end label the
        // current year, both as four digits, so opening in year N gives the range N-2 to N.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());
        Calendar finaly = Calendar.getInstance();
        finaly.add(Calendar.YEAR,-2);
        Date fivTime = finaly.getTime();
        start_tv = viewHelper.getView(R.id.start_tv);
        start_tv.setText(simpleDateFormat.format(fivTime));

        end_tv = viewHelper.getView(R.id.end_tv);
        end_tv.setText(simpleDateFormat.format(curDate));
        seartch_tv =  viewHelper.getView(R.id.seartch_tv);
        seartch_tv.setOnClickListener(this);

        bar_name_tv = viewHelper.getView(R.id.bar_name_tv);
        bar_name_tv.setText("招聘年预算对比");
        line_name_tv = viewHelper.getView(R.id.line_name_tv);
        line_name_tv.setText("招聘月预算对比");

        barChart = (BarChart) viewHelper.getView(R.id.barChart1);
        lineChart = (LineChart) viewHelper.getView(R.id.lineChart1);

        getData();
    }

    /**
     * Builds one bar per year entry and one line chart from the same list. A null list shows a
     * toast, while an empty list clears the charts.
     */
    public void initData(){
        if(list!=null){
            if(list.size()>0){
                BarChartManager barChartHelper = new BarChartManager(barChart);
                List<String>xAisName = new ArrayList<>();
                List<String>xValues = new ArrayList<>();
                List<Float>yList = new ArrayList<>();
                for(int i = 0;i<list.size();i++){
                    String name = "";
                    // One blank string per bar keeps xValues the same length as yList and
                    // xAisName.
                    xValues.add("");
                    name = list.get(i).getText();
                    // Labels longer than six characters are cut to five plus "..."; a
                    // six-character name stays whole, while a seven-character one shows its first
                    // five characters and the ellipsis.
                    if(name.length()>6){
                        name = name.substring(0,5)+"...";
                    }
                    xAisName.add(name);
                    // Float.parseFloat throws on a count that is null or not numeric, so every
                    // entry must carry a parsable number.
                    yList.add(Float.parseFloat(list.get(i).getCount()));
                }

                barChartHelper.showBarChart(xValues,yList,xAisName);

                // 折线图
                List<String>chatYValues = new ArrayList<>();
                // Month labels come only from the first entry's month list, while the whole list
                // goes to showLineChart.
                for(int i = 0;i<list.get(0).getMonthList().size();i++){
                    chatYValues.add(((MonthCountBean) list.get(0).getMonthList().get(i)).getText());
                }
                LineCharManger lineCharManger = new LineCharManger(lineChart);
                lineCharManger.showLineChart(list,chatYValues);
            }else{
                // Clearing both charts means a range with no data leaves nothing from the previous
                // search on screen.
                barChart.clear();
                lineChart.clear();
            }
        }else{
            UIUtils.showToast("数据为空");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.start_ll:
                // 开始时间
                UIUtils.showYearSelect(this,start_tv);
                break;
            case R.id.end_ll:
                // 结束时间
                UIUtils.showYearSelect(this,end_tv);
                break;
            case R.id.seartch_tv:
                // 搜索
                getData();
                break;
        }
    }


    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is not checked, because only getData sends requests here and always with id 1.
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            list = parseList(response.getData());
            initData();
        }
        else if(response.getCode() == 103){
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base handling, so a failed request leaves list and the charts
        // untouched here.
        super.onError(call, e, id);
    }

    /**
     * No body is sent; the token and both years go in the query string.
     */
    protected String getParameter(){
        return null;
    }
    // 招聘预算报表
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String beginTime = start_tv.getText().toString();
        String endTime = end_tv.getText().toString();

        // The years are the label texts exactly as displayed, appended without encoding.
        return HttpManager.getFormAndRecruitBudgetStatisticList + "?token=" +token + "&startTime="+ beginTime+ "&endTime="+ endTime;
    }

    protected List<YearCountBean> parseList(String data) {
        // Gson maps the data string onto YearCountBeanList; a 200 reply whose list is null reaches
        // initData as null.
        YearCountBeanList bean = GsonTools.changeGsonToBean(data, YearCountBeanList.class);
        return bean.getList();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_retirebudget;
    }
}
