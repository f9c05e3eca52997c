/*
 * Shows staff turnover figures for a date range and lets the user open detail lists from them.
 * initView binds the views, fills the start and end date labels and sends the first request.
 * getData builds the URL from those labels and sends request id 1. Its reply arrives in
 * onResponse, which parses it into detailBean and calls initData to show the counts and rates.
 * Count views become clickable only in initData, so their click branches, which read detailBean,
 * can only run after a successful load.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeDimissionRateStatementBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 员工离职率报表
 */
public class EmployeeDimissionRateStatementActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView     title_tv;

    LinearLayout start_ll;
    LinearLayout end_ll;
    TextView     start_tv;
    TextView     end_tv;
    TextView     seartch_tv;

    TextView payrollsCount_tv;
    TextView probationLeaveCount_tv;
    TextView probationLeaveRate_tv;
    TextView positiveDepartureCount_tv;
    TextView positiveDepartureRate_tv;


    /**
     * Read once when the instance is created; a token stored later is not seen until the activity
     * is recreated.
     */
    private String token = SPUtils.getString("token", "");
    private String startTime = "", endTime = "";
    private EmployeeDimissionRateStatementBean detailBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_dimission_rate_statement;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, since the fields are null until bound.
        ButterKnife.bind(this);

        title_tv.setText("员工离职率报表");

        left_bar_ll.setOnClickListener(this);

        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);

        // 默认时间：三个月前至今
        start_tv.setText(DateUtil.date2Str(UIUtils.getThreeMonthDay(), "yyyy-MM-dd"));
        end_tv.setText(DateUtil.getdate(System.currentTimeMillis(), "yyyy-MM-dd"));
        getData();
    }

    /**
     * Does nothing when detailBean is null. Counts are shown as they arrive and rates get a
     * percent sign, so a rate of "12.5" displays as "12.5%". Each count also turns blue and gets
     * this activity as its click listener, which is what enables the count branches in onClick.
     */
    private void initData() {
        if (detailBean != null) {
            payrollsCount_tv.setText(detailBean.getPayrollsCount());
            payrollsCount_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            payrollsCount_tv.setOnClickListener(this);

            probationLeaveCount_tv.setText(detailBean.getProbationLeaveCount());
            probationLeaveCount_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            probationLeaveCount_tv.setOnClickListener(this);
            probationLeaveRate_tv.setText(detailBean.getProbationLeaveRate() + "%");

            positiveDepartureCount_tv.setText(detailBean.getPositiveDepartureCount());
            positiveDepartureCount_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            positiveDepartureCount_tv.setOnClickListener(this);
            positiveDepartureRate_tv.setText(detailBean.getPositiveDepartureRate() + "%");
        }
    }

    /**
     * Returning null sends no parameter string; every input travels in the query string built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.start_ll:
                UIUtils.showShiftSelect(this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showShiftSelect(this, end_tv);
                break;
            case R.id.seartch_tv:
                getData();
                break;
            // The zero test compares strings, so only exactly "0" shows the toast. Any other
            // value, such as "5", opens the detail list with type "1"; the other two counts use
            // "2" and "3".
            case R.id.payrollsCount_tv:
                if (!detailBean.getPayrollsCount().equals("0")) {
                    startTryPostActivity("1");
                } else {
                    UIUtils.showToast("暂无在职人数");
                }
                break;
            case R.id.probationLeaveCount_tv:
                if (!detailBean.getProbationLeaveCount().equals("0")) {
                    startTryPostActivity("2");
                } else {
                    UIUtils.showToast("暂无试用期离职人数");
                }
                break;
            case R.id.positiveDepartureCount_tv:
                if (!detailBean.getPositiveDepartureCount().equals("0")) {
                    startTryPostActivity("3");
                } else {
                    UIUtils.showToast("暂无转正离职人数");
                }
                break;

        }
    }

    /**
     * The dates come from the labels at tap time, not from startTime and endTime. A date that was
     * picked but not yet searched is therefore what the detail list receives.
     */
    public void startTryPostActivity(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("startTime", start_tv.getText().toString());
        bundle.putString("endTime", end_tv.getText().toString());
        startActivity(EmployeeDimissionRateDetailListActivity.class, bundle);
    }

    /**
     * Request id 1 is the only id onResponse handles. getUrl runs twice here, and each call
     * refreshes startTime and endTime from the labels.
     */
    public void getData() {//网络请求
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Has a side effect: it copies the label text into startTime and endTime, then joins them into
     * the query unencoded, together with the token.
     */
    protected String getUrl() {
        startTime = start_tv.getText().toString();
        endTime = end_tv.getText().toString();
        return HttpManager.employeeDimissionRateStatement + "?token=" + token +
                "&startTime=" + startTime + "&endTime=" + endTime;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Replies with other ids are left to the base class call above.
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                detailBean = response.getJsonToEntityClass(EmployeeDimissionRateStatementBean.class, response);
                initData();
            } else if (response.getCode() == 103) {
                // 返回登录页
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    /**
     * Only delegates to the base class; nothing reloads on resume, so the figures change only
     * through search.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The base class handles all failures. detailBean is left as it was, so any earlier figures
     * stay on screen.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

}
