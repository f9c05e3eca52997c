/*
 * Draws training budget charts, one bar per year and a line chart by month, for a range of years
 * chosen with two pickers. initView fills the year labels with the current year and the year two
 * before it, and then calls getData. getData requests the training endpoint with the token and
 * both labels in the query string. onResponse stores the parsed rows in list and calls initData,
 * which renders both charts. The search button repeats the same path after the user changes a
 * year.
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
 * 培训预算报表
 */

public class getFormAndTrainBudgetTrainStatisticList extends BaseActivity implements View.OnClickListener {




    @Override
    protected void initView() {
        ((TextView)viewHelper.getView(R.id.title_tv)).setText("培训预算报表");
        // Back closes the screen; the right bar is shown but has no click listener.
        left_bar_ll=viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll=viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll=viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);

        start_ll=viewHelper.getView(R.id.start_ll);
        start_ll.setOnClickListener(this);

        end_ll=viewHelper.getView(R.id.end_ll);
        end_ll.setOnClickListener(this);

        // Start label becomes current year minus two, end label the current year, both four-digit
        // years; these strings are sent as the query values.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date end = new Date(System.currentTimeMillis());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -2);
        Date startDate = calendar1.getTime();

        start_tv=viewHelper.getView(R.id.start_tv);
        start_tv.setText(format.format(startDate));
        end_tv=viewHelper.getView(R.id.end_tv);
        end_tv.setText(format.format(end));


        seartch_tv=viewHelper.getView(R.id.seartch_tv);
        seartch_tv.setOnClickListener(this);

        bar_name_tv=viewHelper.getView(R.id.bar_name_tv);
        bar_name_tv.setText("培训年预算对比");
        line_name_tv=viewHelper.getView(R.id.line_name_tv);
        line_name_tv.setText("培训月预算对比");

        barChart=viewHelper.getView(R.id.barChart1);
        lineChart=viewHelper.getView(R.id.lineChart1);


        // First fetch runs on open, after every view used by getUrl and initData has been looked
        // up.
        getData();

    }

    private TextView bar_name_tv,line_name_tv;
    private BarChart barChart;
    private LineChart lineChart;

    private LinearLayout left_bar_ll,right_bar_ll,title_radio_bg_ll;
    private LinearLayout start_ll,end_ll;
    private TextView start_tv,end_tv,seartch_tv;

    private ImageView head_iv,target_iv,perfor_summscore_iv,item_perinfo_two_left_iv;
    private TextView perfor_summscore_tv,perfor_remark_tv,perfor_dept_tv,
            perfor_remark_tv_data,name_tv,item_perinfo_three_left_tv_data,
            item_perinfo_two_left_tv_data,item_perinfo_four_double_left_tv,item_perinfo_two_left_tv,
            item_perinfo_four_double_left_tv_data,perfor_dept_tv_data,item_perinfo_four_double_right_tv,
            name_tv_data,item_perinfo_four_double_right_tv_data,perfor_summscore_tv_data,item_perinfo_three_left_tv;
    private LinearLayout item_perinfo_two_ll,item_perinfo_three_ll,item_perinfo_four_double_ll;

    private RecyclerView detailRemark_recycler,list_recycler;

    private String checkId="";
    private String  waitEmplId="";

    private BaseQuickAdapter detailEvalRemarkAdapter,detailEvalScoreAdapter;
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;

    /**
     * Rows parsed from the most recent code-200 reply, one per year; initData draws from this
     * field.
     */
    private List<YearCountBean> list;

    /**
     * Renders the training budget charts. A null list shows the empty-data toast. An empty list
     * clears the charts with no message.
     */
    public void initData() {
        if (list != null ) {
            if (list.size() > 0) {


                BarChartManager barChartManager = new BarChartManager(barChart);
                //显示的x坐标值
                List<String> xValues = new ArrayList<>();
                //显示的y坐标值
                List<String> yValues = new ArrayList<>();
                //显示的柱状图值
                List<Float> values = new ArrayList<>();

                // Builds one bar per row. For example, a text of seven or more characters shows as
                // its first five plus "...", while six or fewer show unchanged. The height comes
                // from Float.parseFloat on the count, so a non-numeric count throws. The empty
                // yValues entries keep the lists equal in size.
                for (int i = 0; i < list.size(); i++) {
                    yValues.add("");
                    String num = list.get(i).getText();
                    if(num.length()>6){
                        num = num.substring(0, 5) + "...";
                    }
                    xValues.add(num);
                    values.add(Float.parseFloat(list.get(i).getCount()));
                }

                barChartManager.showBarChart(yValues, values, xValues);


                // X-axis months come from the first year only; the line manager receives every
                // year's data in list.
                List<String> xValues1 = new ArrayList<>();
                //显示的x坐标值
                for (int i = 0; i < list.get(0).getMonthList().size(); i++) {
                    xValues1.add(((MonthCountBean) list.get(0).getMonthList().get(i)).getText());
                }
                LineCharManger lineCharManger = new LineCharManger(lineChart);
                lineCharManger.showLineChart(list, xValues1);


            }else{
                // With zero rows, both charts are cleared so a previous range is not left on
                // screen.
                barChart.clear();
                lineChart.clear();
            }
        }else {
            // A null list leaves the charts untouched and just shows the empty-data toast.
            UIUtils.showToast("数据为空");
        }
    }








    @Override
    protected int getLayoutId() {
        // Uses the same layout as getFormAndRetireBudgetStatisticList, so both screens rely on the
        // same view ids.
        return R.layout.activity_report_retirebudget;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.end_ll:
                // The picker only updates the label text; the new year takes effect on the next
                // search.
                UIUtils.showYearSelect(this,end_tv);
                break;
            case R.id.start_ll:
                UIUtils.showYearSelect(this,start_tv);
                break;
            case R.id.seartch_tv:
                getData();
                break;
            default:
                break;
        }
    }


    /**
     * netHelper.checkUrl can stop the call before any request; otherwise the request goes out with
     * id 1, which onResponse does not check.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Null here; everything the server needs is already in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Pulls the year list out of the Gson-parsed YearCountBeanList wrapper.
     */
    protected List<YearCountBean> parseList(String data){
        YearCountBeanList yearCountBeanList = GsonTools.changeGsonToBean(data, YearCountBeanList.class);
        return  yearCountBeanList.getList();
    }
    /**
     * Reads both labels at call time; if the token is missing from SPUtils, an empty token is
     * sent.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String startTime = start_tv.getText().toString();
        String endTime =  end_tv.getText().toString();
        return HttpManager.getFormAndTrainBudgetTrainStatisticList + "?token=" + token+"&startTime="+startTime+ "&endTime="+endTime;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // 200 stores rows and redraws; 103 shows the message, calls
        // ActivityCollector.onDestroyAll, goes to LoginActivity and finishes; other codes show the
        // message and close.
        if (response.getCode() == 200) {
            list=parseList(response.getData());
            initData();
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
        // Network errors are handled only by the base class, leaving list and the charts
        // unchanged.
        super.onError(call, e, id);
    }

}
