/*
 * Form screen for returning a dispatched vehicle. initView binds the views, subscribes to
 * EventBus, labels the rows and limits the cost field to two decimals. initData then fills the
 * read-only rows from a ListBean passed in the intent, and defaults the return person to the
 * stored user and the return time to now. Tapping the return-person row opens an employee picker,
 * whose choice comes back through getEventBus. submitReturnCar posts the form as request source 1.
 * onResponse finishes on success, and both onResponse and onError reopen the form for a retry on
 * failure.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReturnVehicleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.is_self_car_tv)
    TextView is_self_car_tv;
    @BindView(R.id.driver_tv)
    TextView driver_tv;
    @BindView(R.id.start_location_tv)
    TextView start_location_tv;
    @BindView(R.id.end_location_tv)
    TextView end_location_tv;
    @BindView(R.id.out_car_time_tv)
    TextView out_car_time_tv;
    @BindView(R.id.expected_back_time_tv)
    TextView expected_back_time_tv;
    @BindView(R.id.return_car_people_tv)
    TextView return_car_people_tv;
    @BindView(R.id.car_cost_et)
    EditText car_cost_et;
    @BindView(R.id.return_car_time_tv)
    TextView return_car_time_tv;

    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * Null until the first submit, which is why the failure paths check it before dismissing.
     */
    private Dialog mLoadingDialog;

    /**
     * Set in initData; its ID and CarID are sent when the return is submitted.
     */
    private DispatchCarDetailBean.ListBean vehicleEditData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_vehicle;
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Needed so getEventBus receives the picker's result. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);  //订阅接收
        getIntent();
        left_bar_ll.setOnClickListener(this);
        title_tv.setText("还车操作");
        tv_one.setText("标题");
        tv_two.setText("车辆");
        tv_three.setText("派车人");
        return_car_people_tv.setOnClickListener(this);
        common_add_title_tv.setText("备注");
        required_tv.setVisibility(View.VISIBLE);
        common_add_et.setHint(getResources().getString(R.string.editTextHint));
        // depart_ev shows the dispatcher name from initData, so its layout hint is cleared.
        depart_ev.setHint("");
        //费用输入框最多保留两位小数
        car_cost_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Trims input to two digits after the dot. Example: "12.345" has length 6 and its dot
            // at index 2, so 6-1-2=3 > 2 and the text becomes subSequence(0, 2+3) = "12.34".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        // indexOf(".") + 3 keeps the dot plus exactly two digits.
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText fires this watcher again, but the trimmed text has exactly two
                        // decimals, so the second pass changes nothing. Example: for "12.34",
                        // 5-1-2=2 is not > 2.
                        car_cost_et.setText(s);
                        // Moves the cursor to the end, since replacing the text would otherwise
                        // reset it.
                        car_cost_et.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        submit_btn.setOnClickListener(this);
        initData();

    }

    /**
     * 获取Intent带过来的值
     */
    public void initData() {
        // The caller must put a ListBean under "vehicleEditData", because every line below
        // dereferences it.
        vehicleEditData = (DispatchCarDetailBean.ListBean) getIntent().getSerializableExtra("vehicleEditData");
        // The rows labelled title, vehicle and dispatcher in initView are time_tv, empl_tv and
        // depart_ev respectively.
        time_tv.setText(vehicleEditData.getTitle());
        empl_tv.setText(vehicleEditData.getCarNumber());
        depart_ev.setText(vehicleEditData.getSendCarName());
        // "0" shows no (否), and any other value shows yes (是). The value must be non-null for
        // equals to be called.
        is_self_car_tv.setText(vehicleEditData.getIsSelfDrive().equals("0") ? "否" : "是");
        driver_tv.setText(vehicleEditData.getCarDriverName());
        start_location_tv.setText(vehicleEditData.getStartAddr());
        end_location_tv.setText(vehicleEditData.getEndAddr());
        out_car_time_tv.setText(vehicleEditData.getLeaveTime());
        expected_back_time_tv.setText(vehicleEditData.getBackTime());
        // The text shows the return person's name, while the hint stores that person's employee
        // id. submitReturnCar sends the hint as backCarEmplID, so the two must always be set
        // together.
        return_car_people_tv.setText(SPUtils.getString("userName", ""));
        return_car_people_tv.setHint(SPUtils.getString("emplId", ""));
        //设置初始时间
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        // The time is formatted to the minute with no seconds, and this string is sent unchanged
        // as backCarTime.
        return_car_time_tv.setText(df.format(date));// 当前系统时间
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Opens a single-select picker. The NUMBER "0" comes back in the ShareUserEvb, and
            // getEventBus uses it to route the choice to this row.
            case R.id.return_car_people_tv://还车人
                bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "0");
                bundle.putString("type", "");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            // submit_btn is bound to this id, so this case handles the submit tap.
            case R.id.work_feedback_submit_btn:
                submitReturnCar();
                break;
            default:
                break;
        }
    }

    private void submitReturnCar() {
        // Only the displayed name is checked, and the employee id is taken from the hint below.
        if(!return_car_people_tv.getText().toString().equals("")){
            Map<String, String> params = new HashMap<>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("id", "");
            params.put("carApplyID", vehicleEditData.getID());
            params.put("backCarEmplID", return_car_people_tv.getHint().toString());
            params.put("backCarTime", return_car_time_tv.getText().toString());
            params.put("carID", vehicleEditData.getCarID());
            params.put("backCarRemark", common_add_et.getText().toString());
            // Source 1 tags the request, so the reply lands in case 1 of onResponse or onError.
            netHelper.postRequest(1, HttpManager.returnVehicle, params, null);
            // The loading dialog is shown and the button disabled after the request is sent, which
            // blocks repeat submits. Only a failure response or an error re-enables the button.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }else{
            UIUtils.showToast("请选择还车人");
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int source) {
        super.onResponse(response, source);
        switch (source) {
            case 0:

                if (response.getCode() == 200) {
                    //提示
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {  //需要重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    //提示
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {  //需要重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int source) {
        super.onError(call, e, source);
        Log.e("FeedbackWorkPlan", "失败！");

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //解除订阅
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //组织人员选择返回值处理
    @Subscribe
    public void getEventBus(ShareUserEvb event) {

        // Only events that carry a user name are applied. Number "0" targets the return person,
        // and the userId goes into the hint that submitReturnCar reads.
        if (event.getUserName() != null) {
            if (event.getNumber().equals("0")) { // 0  还车人
                return_car_people_tv.setText(event.getUserName());
                return_car_people_tv.setHint(event.getUserId());

            } else if (event.getNumber().equals("1")) {
            }
        }

    }
}
