/*
 * Shows a single vehicle maintenance record fetched from the server. initView binds the views,
 * reads the record "id" from the intent extras and calls getData. getData sends request 1 through
 * netHelper with a URL that carries the stored token and that id. onResponse handles request 1:
 * code 200 parses the data into a list and initData fills the views from its first element. Code
 * 103 sends the user to login after closing all activities, and any other code shows the message
 * and closes the screen. Because isRefreshEveryTime returns true, every onResume repeats the
 * request.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleMaintenanceDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名：VehicleMaintenanceDetailActivity
 *
 */
public class VehicleMaintenanceDetailActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextView title_tv;

    ImageView head_iv;
    TextView name_tv_data;
    TextView item_perinfo_one_bottom_tv;


    TextView maintain_type_tv;
    TextView maintain_start_date_tv;
    TextView maintain_end_date_tv;
    TextView maintain_cost_tv;
    TextView manager_tv;
    TextView create_time_tv;
    TextView maintain_reason_tv;


    /**
     * Starts empty and is replaced in initView by the "id" extra. getUrl sends it as the id query
     * parameter.
     */
    private String id = "";
    /**
     * Stays null until the first code-200 response, and initData reads only its first element.
     */
    private List<VehicleMaintenanceDetailBean.ListBean> vehicleMaintenanceDetailBean = null;
    /**
     * The token is read once, when the activity object is created, and is reused in every request
     * URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * 重写父类方法
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_maintenance_detail;
    }//getLayoutId

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The launching intent must carry extras that include an "id" string.
        id = getIntent().getExtras().getString("id");
        title_tv.setText("车辆维护信息详情");
        left_bar_ll.setOnClickListener(this);
        getData();
    }//initView

    private void initData() {
        // An empty list leaves every view showing its layout default.
        if (vehicleMaintenanceDetailBean.size() > 0) {
            // The picture is loaded only when it is non-null and non-empty. Otherwise head_iv
            // keeps its layout image.
            if (vehicleMaintenanceDetailBean.get(0).getCarPicture() != null && !vehicleMaintenanceDetailBean.get(0).getCarPicture().equals("")) {
                // The same head_img_icon is passed both as the placeholder and as the error image.
                GlideUtils.getInstance().LoadContextCircleBitmap(this, vehicleMaintenanceDetailBean.get(0).getCarPicture(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            name_tv_data.setText(vehicleMaintenanceDetailBean.get(0).getCarNumber());
            item_perinfo_one_bottom_tv.setText("品牌:" + vehicleMaintenanceDetailBean.get(0).getCarBrandName());
            maintain_type_tv.setText(vehicleMaintenanceDetailBean.get(0).getUpholdStateText());
            maintain_start_date_tv.setText(vehicleMaintenanceDetailBean.get(0).getUpholdStartTime());
            maintain_end_date_tv.setText(vehicleMaintenanceDetailBean.get(0).getUpholdEndTime());
            maintain_cost_tv.setText(vehicleMaintenanceDetailBean.get(0).getUpHoldPrice());
            manager_tv.setText(vehicleMaintenanceDetailBean.get(0).getEmployeeName());
            create_time_tv.setText(vehicleMaintenanceDetailBean.get(0).getCreateTime());
            maintain_reason_tv.setText(vehicleMaintenanceDetailBean.get(0).getUpholdReason());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the left bar is wired to this listener, and tapping it closes the screen.
            case R.id.left_bar_ll:
                this.finish();
                break;
        }
    }//onClick

    //获取数据
    public void getData(){
        // If the base class rejects the URL, no request is sent and the views stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request code 1 matches the id check in onResponse. The parameter is null because
        // everything travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }//getData

    protected String getUrl() {
        // For example, with token "t1" and id "42" the result is the base address followed by
        // "?token=t1&id=42".
        return HttpManager.getVehicleMaintenanceDetail +"?token="+token+"&id="+id;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        // The raw data string is mapped onto VehicleMaintenanceDetailBean, and only its list is
        // returned.
        VehicleMaintenanceDetailBean bean = GsonTools.changeGsonToBean(data, VehicleMaintenanceDetailBean.class);
        return bean.getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                // The cast is unchecked and relies on parseList returning the bean's ListBean
                // list.
                vehicleMaintenanceDetailBean = (List<VehicleMaintenanceDetailBean.ListBean>) parseList(response.getData());
                initData();
            } else if(response.getCode()==103){
                UIUtils.showToast(response.getDes());
                // The collected activities are destroyed before the login screen starts, and then
                // this one finishes too.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    //重写生命周期回调方法
    @Override
    protected void onResume() {
        super.onResume();
        // This class always returns true here, so each resume fetches the record again and
        // refreshes the views.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //重写获取网络数据方法
    @Override
    public void onRefreshData() {
        getData();
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
