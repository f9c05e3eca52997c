/*
 * Shows a report of employee seven-day passing rates for a chosen date range. initView binds the
 * views through ButterKnife, fills both date labels with a default range and requests data at
 * once. The search button repeats the request with whatever dates the labels show at that moment.
 * Replies arrive in onResponse, which parses the bean and passes it to initData to fill the
 * counts. Tapping a non-zero count opens TryPostEmplListActivity with the same date range and a
 * type code that selects which list to show.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.SevenDaysPassingRateStatementBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

//员工7天通过率报表
public class SevenDaysPassingRateStatementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private so the generated ViewBinder can assign them; they stay null until
     * ButterKnife.bind runs in initView.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout start_ll;
    LinearLayout end_ll;
    TextView start_tv;//开始时间
    TextView end_tv;//结束时间
    TextView seartch_tv;//查询
    TextView tryPostNumber_tv;//试岗人数
    TextView throughNumber_tv;//通过人数
    TextView throughRate_tv;//通过率
    TextView noThroughNumber_tv;//不通过人数
    TextView noThroughRate_tv;//不通过率

    /**
     * Read once when the activity is created, so a token saved later is not used by this screen.
     */
    private String token= SPUtils.getString("token","");
    private String startTime="",endTime="";
    /**
     * Stays null until the first successful reply; initData and the count click handlers depend on
     * it.
     */
    private SevenDaysPassingRateStatementBean detailBean=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seven_days_passing_rate_statement;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, because it assigns all of them.
        ButterKnife.bind(this);
        title_tv.setText("员工7天通过率报表");
        left_bar_ll.setOnClickListener(this);
        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);
        // Seeds start_tv and end_tv before getData runs, because getUrl reads the range from these
        // labels.
        UIUtils.getDateRang(start_tv,end_tv,2,3);
        getData();
    }
    /**
     * The count labels turn blue and become clickable only here, after a bean exists, which is why
     * onClick can read detailBean without a null check. Rates get a percent sign appended, so a
     * rate of 85 shows as 85%.
     */
    private void initData(){
if(detailBean!=null){
    tryPostNumber_tv.setText( detailBean.getTryPostNumber());
    tryPostNumber_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
    tryPostNumber_tv.setOnClickListener(this);
    throughNumber_tv.setText( detailBean.getThroughNumber());
    throughNumber_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
    throughNumber_tv.setOnClickListener(this);
    throughRate_tv.setText( detailBean.getThroughRate()+"%");
    noThroughNumber_tv.setText(detailBean.getNoThroughNumber());
    noThroughNumber_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
    noThroughNumber_tv.setOnClickListener(this);
    noThroughRate_tv.setText(detailBean.getNoThroughRate()+"%");
}
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tryPostNumber_tv:
                // A count of exactly "0" shows a toast instead of opening an empty list.
                if(!detailBean.getTryPostNumber().equals("0")){
                    // Type codes: 1 lists the people on trial, 2 those who passed and 3 those who
                    // did not, following the three cases here.
                    startTryPostActivity("1");
                }else{
                    UIUtils.showToast("暂无试岗人数");
                }
                break;
            case R.id.throughNumber_tv:
                if(!detailBean.getThroughNumber().equals("0")){
                    startTryPostActivity("2");
                }else{
                    UIUtils.showToast("暂无通过人数");
                }
                break;
            case R.id.noThroughNumber_tv:
                if(!detailBean.getNoThroughNumber().equals("0")){
                    startTryPostActivity("3");
                }else{
                    UIUtils.showToast("暂无未通过人数");
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.seartch_tv:
                getData();
                break;
            case R.id.start_ll:
                UIUtils.showShiftSelect(this,start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showShiftSelect(this,end_tv);
                break;
            default:
                break;
        }

    }
    public void startTryPostActivity(String type){
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        // The dates are read from the labels at tap time, not from the last search.
        bundle.putString("startTime",start_tv.getText().toString());
        bundle.putString("endTime",end_tv.getText().toString());
        startActivity(TryPostEmplListActivity.class,bundle);

    }
    public  void getData()
    {
        // getUrl runs twice here, and each call re-reads the date labels into startTime and
        // endTime.
        if (!netHelper.checkUrl(getUrl())) return;
        // Request id 1 sends the reply to the case 1 branch of onResponse.
        netHelper.getOrPostRequest(1, getUrl(),getParameter(), null);
    }
    protected String getParameter()
    {
        return null;
    }
    protected String getUrl()
    {
         startTime = start_tv.getText().toString();
         endTime = end_tv.getText().toString();
        // The token and both dates are joined into the query exactly as read; no other parameters
        // are sent.
        String url = HttpManager.sevenDaysPassingRateStatement+"?"+"token"+"="+token+"&"+"startTime"+"="+startTime+"&"+"endTime"+"="+endTime;
        return url;
    }
    @Override
    protected void onResponse(BaseResponse response, int id)
    {
        super.onResponse(response,id);
        switch (id)
        {
            case 1:
                // Code 200 loads the report; 103 clears every activity through ActivityCollector
                // and opens login; any other code shows the server message and closes this screen.
                if (response.getCode() == 200)
                {
                    response.getData();
                    detailBean=(SevenDaysPassingRateStatementBean)response.getJsonToEntityClass(SevenDaysPassingRateStatementBean.class, response);
                    initData();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    SevenDaysPassingRateStatementActivity.this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();

                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
