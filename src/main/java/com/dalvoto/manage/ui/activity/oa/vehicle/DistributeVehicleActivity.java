/*
 * Shows one dispatch request passed in by intent, lets the user pick a vehicle and a driver, and
 * sends the assignment to the server. The vehicle choice comes back over EventBus from
 * SelectVehicleActivity into getEventBus, which keeps the name as text and the code as hint. The
 * driver list is fetched as request id 2 and shown in a selection dialog. Submitting is request id
 * 1. onResponse and onError share the loading dialog and the disabled submit button, so only one
 * submit can be outstanding at a time.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleListBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import com.dalvoto.manage.model.bean.hr.DiaLogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车辆管理-派车
 */
public class DistributeVehicleActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.vehicle_title_layout)
    TextViewItemGroup vehicle_title_layout;
    @BindView(R.id.car_nature_layout)
    TextViewItemGroup car_nature_layout;
    @BindView(R.id.start_location_layout)
    TextViewItemGroup start_location_layout;
    @BindView(R.id.destination_layout)
    TextViewItemGroup destination_layout;
    @BindView(R.id.out_car_time_layout)
    TextViewItemGroup out_car_time_layout;
    @BindView(R.id.serialNum_layout)
    ItemGroup serialNum_layout;

    @BindView(R.id.vehicle_layout)
    TextViewItemGroup vehicle_layout;
    @BindView(R.id.driver_layout)
    TextViewItemGroup driver_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;                  //提交按钮
    /**
     * Text views inside the vehicle and driver items, captured in initView; the driver one is the
     * view that the selection dialog writes into.
     */
    TextView vehicle_tv;
    TextView driver_tv;

    private String token;
    private Dialog mLoadingDialog;
    private DispatchCarDetailBean.ListBean vehicleEditData;

    public DistributeVehicleActivity() {
        // The token is read once at construction and used for the driver-list URL, while
        // submitData reads it again from preferences on every submit.
        token = SPUtils.getString("token", "");
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Binding must come before any @BindView field is touched below; the EventBus registration
        // here is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("派车");
        // The caller must put a DispatchCarDetailBean.ListBean under vehicleEditData, since the
        // read-only items below and the id sent on submit all come from it.
        vehicleEditData = (DispatchCarDetailBean.ListBean) getIntent().
                getSerializableExtra("vehicleEditData");
        vehicle_title_layout.setText(vehicleEditData.getTitle());            //标题
        car_nature_layout.setText(vehicleEditData.getUseCarDescribe());     //用车性质
        start_location_layout.setText(vehicleEditData.getStartAddr());      //起始地点
        destination_layout.setText(vehicleEditData.getEndAddr());           //到达地点
        out_car_time_layout.setText(vehicleEditData.getLeaveTime());        //出车时间
        serialNum_layout.setText( vehicleEditData.getSerialNum());
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        vehicle_layout.setItemOnClickListener(this);                   //车辆
        vehicle_tv = vehicle_layout.getTextView();
        driver_layout.setItemOnClickListener(this);                    //司机
        driver_tv = driver_layout.getTextView();

    }

    /**
     * onClick事件
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.vehicle_layout:
                // Sets a global flag before opening the vehicle picker; the picked vehicle returns
                // through getEventBus, not as an activity result.
                BaseApplication.isVehicleViewPage = true;
                startActivity(SelectVehicleActivity.class);
                break;
            case R.id.driver_layout:
                // Request id 2 sends the reply to the driver branch of onResponse; the URL from
                // getDriverList already carries the token as a query string, and getParameter
                // supplies null.
                netHelper.getOrPostRequest(2, getDriverList(), getParameter(), null);
                break;
        }
    }

    /**
     * 提交
     */
    private void submitData() {
        // Both checks test the displayed text, vehicle first, so an empty vehicle or driver name
        // stops the submit with a toast and sends nothing.
        if (!vehicle_layout.getText().equals("")) {
            if (!driver_layout.getText().equals("")) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("id", vehicleEditData.getID());
                map.put("serialNum", serialNum_layout.getText());
                // The ids sent are the items' hints, not their visible text; for vehicle_layout,
                // getEventBus stores the vehicle code as the hint.
                map.put("carID", vehicle_layout.getHint());
                map.put("driverID", driver_layout.getHint());
                netHelper.getRequest(1, HttpManager.saveDistributeVehicle, map, null);
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                // Disabling the button blocks a second submit while request 1 is pending; it is
                // only enabled again on a non-200, non-103 code or on a network error.
                submit_btn.setEnabled(false);
            } else {
                UIUtils.showToast("请选择司机");
            }
        } else {
            UIUtils.showToast("请选择车辆");
        }

    }

    /**
     * 获取司机信息时的请求参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     *  获取司机信息时用
     */
    public String getDriverList(){
        return HttpManager.getDriverList + "?token=" + token;
    }

    /**
     * 网络请求成功后返回数据
     *
     * @param response 网络请求返回的数据
     * @param id       网络请求的id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 means saved, so the screen finishes without dismissing the dialog. Code
                // 103 closes every activity through ActivityCollector and opens LoginActivity; any
                // other code shows the message and restores the form.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // mLoadingDialog is only assigned in submitData, so this check also marks that
                    // a submit was started.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> driverlist = parseList(response.getData());
                    // An empty driver list gives a toast instead of an empty dialog.
                    if (driverlist.size() > 0) {
                        showSelect(driverlist);
                    } else {
                        UIUtils.showToast("当前无司机人员");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * 解析司机信息，填入司机下拉菜单
     */
    protected List<?> parseList(String data) {
        // Reads data as a CountBeanList and returns its list; it is protected, like getParameter,
        // so a subclass can override the parsing.
        return GsonTools.changeGsonToBean(data, CountBeanList.class)
                .getList();
    }

    public void showSelect(List<?> arraylist) {
        // Converts the entries to dialog items; the chosen one is written into driver_tv inside
        // driver_layout, which submitData then checks for empty text.
        List<DiaLogBean> arr = UIUtils.getDiaLog(arraylist);
        UIUtils.showSelectDialog(this, arr, driver_tv);
    }

    /**
     * 网络请求失败
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure on either request ends up here; only a started submit has a dialog to
        // dismiss and a button to enable again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * 加载布局
     *
     * @return id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute_vehicle;
    }

    /**
     * 结束事件订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity stops receiving
        // vehicle events.
        EventBus.getDefault().unregister(this);
    }

    //接收车辆信息
    @Subscribe
    public void getEventBus(VehicleListBean.ListBean data) {
        // Receives the vehicle picked in SelectVehicleActivity: the name is shown as text, and the
        // code is kept as the hint that submitData sends as carID.
        vehicle_layout.setText(data.getText());                //车辆名称
        vehicle_layout.setHint(data.getValue());               //车辆code
    }

}
