/*
 * Read-only screen that shows one returned vehicle's record. initView takes "ID" from the intent
 * extras, and getData requests the detail URL, with token and id in its query string, as source 1.
 * When onResponse gets code 200, it parses a DispatchCarDetailBean and initData copies the first
 * list entry into the views. Code 103 sends the user to login, and any other code shows the
 * message and closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

public class ReturnVehicleDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.vehicle_title_tv)
    TextView vehicle_title_tv;
    @BindView(R.id.vehicle_tv)
    TextView vehicle_tv;
    @BindView(R.id.is_self_car_tv)
    TextView is_self_car_tv;
    @BindView(R.id.driver_tv)
    TextView driver_tv;
    @BindView(R.id.car_dispatcher_tv)
    TextView car_dispatcher_tv;
    @BindView(R.id.start_location_tv)
    TextView start_location_tv;
    @BindView(R.id.destination_tv)
    TextView destination_tv;
    @BindView(R.id.out_car_time_tv)
    TextView out_car_time_tv;
    @BindView(R.id.expected_back_time_tv)
    TextView expected_back_time_tv;
    @BindView(R.id.back_car_people_tv)
    TextView back_car_people_tv;
    @BindView(R.id.back_car_time_tv)
    TextView back_car_time_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;

    private String id = "" ;
    private DispatchCarDetailBean dispatchCarDetailBean = null;
    private DispatchCarDetailBean.ListBean listBean = null;
    /**
     * Read from preferences once, when the activity object is created. getUrl uses this value, not
     * a fresh one.
     */
    private String token = SPUtils.getString("token", "");
    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_vehicle_detail;
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Requires extras that hold "ID", because getString is called on the bundle directly.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("ID");
        left_bar_ll.setOnClickListener(this);
        title_tv.setText("还车详情");
        getData();
    }

    /**
     * 设置数据
     */
    private void initData() {
        // With an empty list the views keep their layout defaults, and only the first entry is
        // ever displayed.
        if(dispatchCarDetailBean.getList().size()>0){
            listBean = (DispatchCarDetailBean.ListBean) dispatchCarDetailBean.getList().get(0);
            vehicle_title_tv.setText(listBean.getTitle());
            vehicle_tv.setText(listBean.getCarNumber());
            // "0" shows no (否), and any other value shows yes (是). getIsSelfDrive must not be
            // null.
            is_self_car_tv.setText(listBean.getIsSelfDrive().equals("0")?"否":"是");
            driver_tv.setText(listBean.getCarDriverName());
            car_dispatcher_tv.setText(listBean.getSendCarName());
            start_location_tv.setText(listBean.getStartAddr());
            destination_tv.setText(listBean.getEndAddr());
            out_car_time_tv.setText(listBean.getLeaveTime());
            expected_back_time_tv.setText(listBean.getBackTime());

            back_car_people_tv.setText(listBean.getBackCarEmplName());
            back_car_time_tv.setText(listBean.getBackCarTime());

            UIUtils.setTextIndent(this, use_remark_tv, listBean.getBackCarRemark());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * 请求数据
     */
    public void getData() {

        // If checkUrl rejects the URL, no request is made and the screen stays unfilled.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // getParameter returns null because token and id already ride in the URL from getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {
        // Example: with id "42", this yields the base URL followed by "?token=" + token +
        // "&id=42". Both values are appended exactly as they stand.
        return HttpManager.getReturnVehicleDetail + "?token=" + token + "&id=" + id;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int source) {
        super.onResponse(response, source);

        switch (source) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the payload before initData runs, because initData reads
                    // dispatchCarDetailBean without a null check.
                    dispatchCarDetailBean = response.getDataBean(DispatchCarDetailBean.class);
                    initData();
                } else if (response.getCode() == 103) {  //需要重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

        }
    }
}
