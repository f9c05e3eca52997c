/*
 * Shows the full record of one vehicle, identified by the carID extra of the starting Intent.
 * getData checks and sends a single GET with request id 1, whose URL holds the stored token and
 * carID. onResponse parses the reply into VehicleDetailBean rows, and initData copies the first
 * row into the bound views. A 103 reply sends the user to login, while any other non-200 reply
 * shows its message and closes the screen. The request runs from initView and again on every
 * onResume through onRefreshData.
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
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleDetailBean;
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

public class VehicleDetailActivity extends BaseActivity implements View.OnClickListener {
    //    车辆信息管理--车辆详情
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextView title_tv;
    ImageView head_iv;
    TextView name_tv_data;
    TextView item_perinfo_one_bottom_tv;
    TextView vehicle_type_tv;
    TextView engine_number_tv;
    TextView frame_number_tv;
    TextView number_of_seats_tv;
    TextView vehicle_state_tv;
    TextView department_tv;
    TextView buy_date_tv;
    TextView start_date_tv;
    TextView end_date_tv;
    TextView vehicle_explanation_tv;


    private String carID = "";
    /**
     * Read from SPUtils once, when the activity object is constructed.
     */
    private String token = SPUtils.getString("token", "");  //用户信息
    /**
     * Stays null until a 200 response assigns it; initData is called only after that assignment.
     */
    private List<VehicleDetailBean.ListBean> vehicleDetail = null;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The starting Intent must carry a carID extra, which is placed into the detail URL as
        // given.
        carID = getIntent().getExtras().getString("carID");
        title_tv.setText("车辆信息详情");
        left_bar_ll.setOnClickListener(this);
        getData();
    }

    /**
     * Uses only the first row of the result; with an empty list, every view keeps its layout
     * contents.
     */
    private void initData() {
        if (vehicleDetail.size() > 0) {
            // The picture is loaded as a circle, with head_img_icon as placeholder and error
            // image, only when the URL is non-null and non-empty; otherwise head_iv keeps its
            // layout image.
            if (vehicleDetail.get(0).getCarPicture() != null && !vehicleDetail.get(0).getCarPicture().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, vehicleDetail.get(0).getCarPicture(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            name_tv_data.setText(vehicleDetail.get(0).getCarNumber());
            item_perinfo_one_bottom_tv.setText("品牌:" + vehicleDetail.get(0).getCarBrandName());
            vehicle_type_tv.setText(vehicleDetail.get(0).getCarTypeName());
            engine_number_tv.setText(vehicleDetail.get(0).getCarMotorNumber());
            frame_number_tv.setText(vehicleDetail.get(0).getCarFrameNumber());
            number_of_seats_tv.setText(vehicleDetail.get(0).getSeatAmount());
            vehicle_state_tv.setText(vehicleDetail.get(0).getCarStateText());
            department_tv.setText(vehicleDetail.get(0).getDepartName());
            buy_date_tv.setText(vehicleDetail.get(0).getCarBuyDate());
            start_date_tv.setText(vehicleDetail.get(0).getInsureStartDate());
            end_date_tv.setText(vehicleDetail.get(0).getInsureEndDate());
            // The description goes through UIUtils.setTextIndent and is skipped when null, which
            // leaves the layout's text in place.
            if (vehicleDetail.get(0).getCarDesc() != null) {
                UIUtils.setTextIndent(this, vehicle_explanation_tv, vehicleDetail.get(0).getCarDesc());
            }
        }
    }

    /**
     * Always true, so onResume refetches the record each time the screen comes back.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String url = HttpManager.getVehicleParticulars + "?token=" + token + "&carID=" + carID;
        return url;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, VehicleDetailBean.class).getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // getData only ever sends id 1, so that is the only case handled.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    vehicleDetail = (List<VehicleDetailBean.ListBean>) list;
                    initData();
                } else {
                    // Code 103 shows the server message, calls ActivityCollector.onDestroyAll and
                    // opens login. Any other code shows the message and closes this screen.
                    if (response.getCode() == 103) {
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
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (this.isRefreshEveryTime()) {
            this.onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(VehicleDetailActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onRefreshData() {
        getData();
    }
}
