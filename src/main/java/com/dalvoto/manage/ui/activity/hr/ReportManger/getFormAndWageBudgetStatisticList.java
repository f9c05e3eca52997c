/*
 * Shows a wage budget report as a bar chart of yearly totals and a line chart of monthly figures,
 * for a span of years chosen with two year pickers. initView binds the title bar, sets the pickers
 * to two years ago and the current year, and loads data at once; the search button loads again
 * with the picked years. getData sends a GET built by getUrl from the saved token and both year
 * texts. onResponse parses a 200 result into list and hands it to initData, which draws both
 * charts. A 103 code sends the user back to login, and any other code shows the message and closes
 * the screen.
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
 * 薪酬预算报表
 */

public class getFormAndWageBudgetStatisticList extends BaseActivity implements View.OnClickListener {


    private TextView seartch_tv;
    private BarChart barChart;
    private LineChart lineChart;
    /**
     * Year entries from the last successful response, each with its own month list; it is replaced
     * on every 200 result and only read by initData.
     */
    private List<YearCountBean> list;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout title_radio_bg_ll;
    private TextView start_tv, end_tv;
    private LinearLayout start_ll,end_ll;

    private TextView name_tv, name_tv_data;
    private ImageView head_iv;
    private ImageView target_iv;
    private TextView perfor_dept_tv, perfor_dept_tv_data;
    private TextView perfor_summscore_tv, perfor_summscore_tv_data;
    private ImageView perfor_summscore_iv;
    private TextView perfor_remark_tv, perfor_remark_tv_data;
    private LinearLayout item_perinfo_two_ll;
    private TextView item_perinfo_two_left_tv, item_perinfo_two_left_tv_data;
    private ImageView item_perinfo_two_left_iv;
    private LinearLayout item_perinfo_three_ll;
    private TextView item_perinfo_three_left_tv, item_perinfo_three_left_tv_data;
    private LinearLayout item_perinfo_four_double_ll;
    private TextView item_perinfo_four_double_left_tv, item_perinfo_four_double_left_tv_data;
    private TextView item_perinfo_four_double_right_tv, item_perinfo_four_double_right_tv_data;
    private RecyclerView detailRemark_recycler;
    private TextView bar_name_tv, line_name_tv;

    private String checkId = "";

    private RecyclerView list_recycler;
    private BaseQuickAdapter detailEvalScoreAdapter;
    private BaseQuickAdapter detailEvalRemarkAdapter;
    private String waitEmplId = "";

    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;


    @Override
    protected void initView() {
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("薪酬预算报表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        title_radio_bg_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);

        start_ll = (LinearLayout) viewHelper.getView(R.id.start_ll);
        start_ll.setOnClickListener(this);
        end_ll = (LinearLayout) viewHelper.getView(R.id.end_ll);
        end_ll.setOnClickListener(this);
        // Year-only text, which getUrl sends unchanged as startTime and endTime, so the pickers
        // must keep this same form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date_end = new Date(System.currentTimeMillis());
        Calendar start = Calendar.getInstance();
        // Going back two years from now makes the default span cover three calendar years, for
        // example a start of Y-2 and an end of Y when the current year is Y.
        start.add(Calendar.YEAR, -2);
        Date start_time = (Date) start.getTime();
        start_tv = (TextView) viewHelper.getView(R.id.start_tv);
        start_tv.setText(sdf.format(start_time));//两年前
        end_tv = (TextView) viewHelper.getView(R.id.end_tv);
        end_tv.setText(sdf.format(date_end));//目前时间


        seartch_tv = (TextView) viewHelper.getView(R.id.seartch_tv);
        seartch_tv.setOnClickListener(this);

        bar_name_tv = (TextView) viewHelper.getView(R.id.bar_name_tv);
        bar_name_tv.setText("薪酬年预算对比");
        line_name_tv = (TextView) viewHelper.getView(R.id.line_name_tv);
        line_name_tv.setText("薪酬月预算对比");

        barChart = (BarChart) viewHelper.getView(R.id.barChart1);
        lineChart = (LineChart) viewHelper.getView(R.id.lineChart1);

        // The first load must come after start_tv and end_tv are filled, because getUrl reads its
        // query values from them.
        getData();
    }

    /**
     * Draws both charts from list. A null list only shows a toast. An empty list clears both
     * charts.
     */
    public void initData() {
        if (list != null) {
            if (list.size() > 0) {
                BarChartManager barChartManager1 = new BarChartManager(barChart);
                List<String> names = new ArrayList<>();
                List<String> colorPos = new ArrayList<>();
                List<Float> values = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    // One empty color entry per bar keeps colorPos the same length as values and
                    // names.
                    colorPos.add("");
                    String name = list.get(i).getText();
                    // Labels longer than six characters are cut to their first five plus "...", so
                    // an eight-character name shows five characters and the dots, while a
                    // six-character name stays whole.
                    if (name.length() > 6) {
                        name = name.substring(0, 5) + "...";
                    }
                    names.add(name);
                    // The count comes as text, and Float.parseFloat throws on text that is not a
                    // number.
                    values.add(Float.parseFloat(list.get(i).getCount()));
                }
                barChartManager1.showBarChart(colorPos, values, names);

                List<String> names_month = new ArrayList<>();

                // Month labels come only from the first year's month list, so the line chart
                // expects every year to list the same months in the same order; the whole list is
                // still passed in for the lines.
                for (int j = 0; j < list.get(0).getMonthList().size(); j++) {
                    String name = ((MonthCountBean) list.get(0).getMonthList().get(j)).getText();
                    names_month.add(name);
                }
                LineCharManger lineCharManger = new LineCharManger(lineChart);
                lineCharManger.showLineChart(list, names_month);
            } else {
                // Clearing both charts keeps an empty search from leaving the previous figures on
                // screen.
                barChart.clear();
                lineChart.clear();
            }

        } else {
            // A null list leaves both charts as they were and only shows the toast.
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
            case R.id.start_ll:
                UIUtils.showYearSelect(this,start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showYearSelect(this,end_tv);
                break;
            case R.id.seartch_tv:
                getData();
                break;
        }
    }

    public void getData() {
        // When netHelper.checkUrl rejects the URL, no request is sent and the charts keep their
        // current data.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String startTime=start_tv.getText().toString();
        String endTime= end_tv.getText().toString();
        // Token and years are joined into the query as raw text, without any encoding.
        return HttpManager.getFormAndWageBudgetStatisticList + "?token=" + token+"&startTime="+startTime+"&endTime="+endTime;
    }

    protected List<YearCountBean> parseList(String data) {
        // Reads the response data as a YearCountBeanList and returns its inner list, which
        // initData treats as null or empty.
        return GsonTools.changeGsonToBean(data, YearCountBeanList.class).getList();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        if (baseResponse.getCode() == 200) {
            this.list = parseList(baseResponse.getData());
            initData();
        } else if (baseResponse.getCode() == 103) {
            UIUtils.showToast(baseResponse.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other non-200 code closes the report after showing the server's message.
            UIUtils.showToast(baseResponse.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
