/*
 * Shows yearly and monthly budget comparison charts for a span of years the user picks. initView
 * sets the start and end year labels to two years ago and the current year, then calls getData.
 * getData builds a URL from the stored token and those labels and hands it to netHelper. The reply
 * arrives in onResponse, which parses it into the shared list field and calls initData to draw one
 * bar per year and the monthly line chart. Tapping either year box opens a year picker, and the
 * search button sends the request again with the new years.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.graphics.Color;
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
 * 辞退预算报表
 */

public class getFormAndRetireBudgetStatisticList extends BaseActivity implements View.OnClickListener {


    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("辞退预算报表");
        // The back bar closes the screen; the right bar is only made visible here and gets no
        // click listener.
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);

        start_ll = viewHelper.getView(R.id.start_ll);
        start_ll.setOnClickListener(this);

        end_ll = viewHelper.getView(R.id.end_ll);
        end_ll.setOnClickListener(this);

        // Both labels use the "yyyy" pattern, so if the current year is Y the default range runs
        // from Y-2 to Y, three years; getUrl sends these label texts unchanged as startTime and
        // endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date end = new Date(System.currentTimeMillis());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -2);
        Date startDate = calendar1.getTime();

        start_tv = viewHelper.getView(R.id.start_tv);
        start_tv.setText(format.format(startDate));
        end_tv = viewHelper.getView(R.id.end_tv);
        end_tv.setText(format.format(end));


        seartch_tv = viewHelper.getView(R.id.seartch_tv);
        seartch_tv.setOnClickListener(this);


        bar_name_tv = viewHelper.getView(R.id.bar_name_tv);
        bar_name_tv.setText("辞退年预算对比");
        line_name_tv = viewHelper.getView(R.id.line_name_tv);
        line_name_tv.setText("辞退月预算对比");

        barChart = viewHelper.getView(R.id.barChart1);
        lineChart = viewHelper.getView(R.id.lineChart1);


        // Loads the default range at once; this call must stay after start_tv and end_tv are
        // assigned, because getUrl reads their text.
        getData();

    }

    private TextView bar_name_tv, line_name_tv;
    private BarChart barChart;
    private LineChart lineChart;
    private LinearLayout left_bar_ll, right_bar_ll, title_radio_bg_ll;
    private LinearLayout start_ll, end_ll;
    private TextView start_tv, end_tv, seartch_tv;

    private ImageView head_iv, target_iv, perfor_summscore_iv, item_perinfo_two_left_iv;
    private TextView perfor_summscore_tv, perfor_remark_tv, perfor_dept_tv, perfor_remark_tv_data,
            name_tv, item_perinfo_three_left_tv_data,
            item_perinfo_two_left_tv_data, item_perinfo_four_double_left_tv, item_perinfo_two_left_tv,
            item_perinfo_four_double_left_tv_data, perfor_dept_tv_data, item_perinfo_four_double_right_tv,
            name_tv_data, item_perinfo_four_double_right_tv_data, perfor_summscore_tv_data,
            item_perinfo_three_left_tv;
    private LinearLayout item_perinfo_two_ll, item_perinfo_three_ll, item_perinfo_four_double_ll;

    private RecyclerView detailRemark_recycler, list_recycler;

    private String checkId = "";
    private String waitEmplId = "";

    private BaseQuickAdapter detailEvalRemarkAdapter, detailEvalScoreAdapter;
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;

    private int[] colorlist = new int[]{
            Color.rgb(192, 255, 140),
            Color.rgb(255, 247, 140),
            Color.rgb(124, 252, 255)
    };


    /**
     * Year rows from the last successful response; onResponse writes this field and initData reads
     * it, and each request replaces it whole.
     */
    private List<YearCountBean> list;

    /**
     * Draws both charts from list. A null list shows the empty-data toast. An empty list clears
     * both charts and shows no toast.
     */
    public void initData() {
        if (list != null) {
            if (list.size() > 0) {


                BarChartManager barChartManager = new BarChartManager(barChart);
                //显示的x坐标值
                List<String> xValues = new ArrayList<>();
                //显示的y坐标值
                List<String> yValues = new ArrayList<>();
                //显示的柱状图值
                List<Float> values = new ArrayList<>();

                // Each year adds one bar, so three years give three bars. The label is the year's
                // text; if it is longer than six characters it is cut to the first five plus
                // "...", so a seven-character text becomes five characters and an ellipsis while a
                // six-character one stays whole. The bar height is the count parsed as a float,
                // which throws NumberFormatException if the count is not numeric. yValues gets one
                // empty string per year so all three lists stay the same length.
                for (int i = 0; i < list.size(); i++) {
                    yValues.add("");
                    String num = list.get(i).getText();
                    if (num.length() > 6) {
                        num = num.substring(0, 5) + "...";
                    }
                    xValues.add(num);
                    values.add(Float.parseFloat(list.get(i).getCount()));
                }

                barChartManager.showBarChart(yValues, values, xValues);


                // Month labels are read only from the first year's month list, so their count and
                // order follow that year; the whole list still goes to LineCharManger for the
                // lines.
                List<String> xValues1 = new ArrayList<>();
                //显示的x坐标值
                for (int i = 0; i < list.get(0).getMonthList().size(); i++) {
                    xValues1.add(((MonthCountBean) list.get(0).getMonthList().get(i)).getText());
                }
                LineCharManger lineCharManger = new LineCharManger(lineChart);
                lineCharManger.showLineChart(list, xValues1);


            } else {
                // Wipes charts left over from an earlier search so they do not show data from
                // another range.
                barChart.clear();
                lineChart.clear();
            }
        } else {
            // Only the toast is shown; the charts keep whatever they drew before.
            UIUtils.showToast("数据为空");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_retirebudget;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.end_ll:
                // UIUtils.showYearSelect writes the chosen year into the given label; nothing is
                // fetched until the search button is tapped.
                UIUtils.showYearSelect(this, end_tv);
                break;
            case R.id.start_ll:
                UIUtils.showYearSelect(this, start_tv);
                break;
            case R.id.seartch_tv:
                getData();
                break;
            default:
                break;
        }
    }


    /**
     * Reads the year labels through getUrl at call time, so a search uses whatever the pickers
     * last wrote. If netHelper.checkUrl rejects the URL, nothing is sent; otherwise request id 1
     * goes out and its result comes back in onResponse or onError.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Token and years all travel in the query string built by getUrl, so no separate parameters
     * are passed.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Gson builds a YearCountBeanList from the response data, and only its inner list is returned.
     */
    protected List<YearCountBean> parseList(String data) {
        YearCountBeanList yearCountBeanList = GsonTools.changeGsonToBean(data, YearCountBeanList.class);
        return yearCountBeanList.getList();
    }

    /**
     * Example: with token abc and years Y-2 and Y, the result is the endpoint followed by
     * ?token=abc&startTime=Y-2&endTime=Y. With no stored token the default is used, so token is
     * sent empty.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String startTime = start_tv.getText().toString();
        String endTime = end_tv.getText().toString();
        return HttpManager.getFormAndRetireBudgetStatisticList + "?token=" + token + "&startTime=" + startTime + "&endTime=" + endTime;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 replaces list and redraws. Code 103 shows the message, calls
        // ActivityCollector.onDestroyAll and opens LoginActivity. Any other code shows the message
        // and closes this screen.
        if (response.getCode() == 200) {
            list = parseList(response.getData());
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
        // Failures are left to the base class; list and the charts stay as they were.
        super.onError(call, e, id);
    }

}
