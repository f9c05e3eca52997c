/*
 * Shows one vehicle dispatch request inside a hosting BusinessDetails activity and offers the
 * actions that fit its state. initView binds the views and reads the request id and mode flags
 * from the host's intent extras, then getData sends request 1. onResponse parses that reply into
 * dispatchCarDetailBean, and initData fills the views from its first list entry. onClick picks an
 * edit, return, cancel or delete path from vehicleType and the entry's isSendCars value, so
 * listBean must already be loaded. Response ids 1 to 4 choose how each reply is handled, and code
 * 103 sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.vehicle.DispatchCarAddActivity;
import com.dalvoto.manage.ui.activity.oa.vehicle.DistributeVehicleActivity;
import com.dalvoto.manage.ui.activity.oa.vehicle.ReturnVehicleActivity;
import com.dalvoto.manage.ui.activity.oa.vehicle.ReturnVehicleDetailActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class DispatchCarDetailActivity extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_car_detail;
    }

    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;//头像
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;//姓名
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;//部门
    @BindView(R.id.serialNum_tv)
    TextView serialNum_tv;//编号
    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv;//申请日期
    @BindView(R.id.vehicle_title_tv)
    TextView vehicle_title_tv;//用车标题
    @BindView(R.id.vehicle_layout)
    LinearLayout vehicle_layout;
    @BindView(R.id.vehicle_tv)
    TextView vehicle_tv;//分配车辆
    @BindView(R.id.is_self_car_tv)
    TextView is_self_car_tv;//是否自驾
    @BindView(R.id.driver_layout)
    LinearLayout driver_layout;
    @BindView(R.id.driver_tv)
    TextView driver_tv;//司机
    @BindView(R.id.car_nature_tv)
    TextView car_nature_tv;//用车性质
    @BindView(R.id.car_state_tv)
    TextView car_state_tv;//车辆状态
    @BindView(R.id.car_dispatcher_layout)
    LinearLayout car_dispatcher_layout;
    @BindView(R.id.car_dispatcher_tv)
    TextView car_dispatcher_tv;//派车人
    @BindView(R.id.start_location_tv)
    TextView start_location_tv;//出发地
    @BindView(R.id.destination_tv)
    TextView destination_tv;//目的地
    @BindView(R.id.out_car_time_tv)
    TextView out_car_time_tv;//用车时间
    @BindView(R.id.expected_back_time_tv)
    TextView expected_back_time_tv;//预计返回时间
    @BindView(R.id.milage_tv)
    TextView milage_tv;//里程
    @BindView(R.id.car_people_number_tv)
    TextView car_people_number_tv;//乘车人数
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;//事由说明
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;//查看附件
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;//查看附件
    /**
     * type, isSignature, appuserid, insnodeid and workflowid are filled only in process-detail
     * mode; otherwise they keep these empty defaults.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    /**
     * vehicleType is read only outside process-detail mode; there it stays "", so none of the
     * "0"/"1"/"3" checks below match.
     */
    private String vehicleID = "";
    private String vehicleType = "";
    /**
     * Read once when the fragment is created; getUrl3 reads the token again at call time instead.
     */
    private String token = SPUtils.getString("token", "");
    private DispatchCarDetailBean dispatchCarDetailBean = null;
    /**
     * Null until initData finds a list entry; lookAttach checks for this, while onClick uses it
     * directly.
     */
    private DispatchCarDetailBean.ListBean listBean = null;

    /**
     * Only the first list entry is displayed; an empty list leaves every view at its layout
     * default and listBean null.
     */
    private void initData() {
        if (dispatchCarDetailBean.getList().size() > 0) {
            listBean = dispatchCarDetailBean.getList().get(0);
            // The avatar loads only for a non-empty picture path; otherwise head_iv keeps whatever
            // image the layout gives it.
            if (listBean.getPicturePath() != null && !(listBean.getPicturePath().equals(""))) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // The attachment row is only ever made visible here, never hidden, so with an empty
            // attachId it keeps its layout visibility.
            if (!listBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            // Outside process-detail mode, the vehicle, driver and dispatcher rows appear once
            // isSendCars is "1" or "2"; with "0", or on the process-detail page, they stay as laid
            // out.
            if (!BaseApplication.isVehicleProcessDetailPage) {
                if (listBean.getIsSendCars().equals("1") || listBean.getIsSendCars().equals("2")) {
                    vehicle_layout.setVisibility(View.VISIBLE);
                    driver_layout.setVisibility(View.VISIBLE);
                    car_dispatcher_layout.setVisibility(View.VISIBLE);
                }
            }

            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            serialNum_tv.setText(listBean.getSerialNum());
            apply_date_tv.setText(listBean.getCreateTime());
            vehicle_title_tv.setText(listBean.getTitle());
            vehicle_tv.setText(listBean.getCarNumber());
            // "0" shows 否 (no), and any other value shows 是 (yes).
            is_self_car_tv.setText(listBean.getIsSelfDrive().equals("0") ? "否" : "是");
            driver_tv.setText(listBean.getCarDriverName());
            car_nature_tv.setText(listBean.getUseCarDescribe());
            car_state_tv.setText(listBean.getIsSendCarsText());
            car_dispatcher_tv.setText(listBean.getSendCarName());
            start_location_tv.setText(listBean.getStartAddr());
            destination_tv.setText(listBean.getEndAddr());
            out_car_time_tv.setText(listBean.getLeaveTime());
            expected_back_time_tv.setText(listBean.getBackTime());
            // Appends the kilometre unit, so a mileage of 12 is shown as "12公里".
            milage_tv.setText(listBean.getMileage() + "公里");
            car_people_number_tv.setText(listBean.getPersons());
            UIUtils.setTextIndent(getActivity(), use_remark_tv, listBean.getPurpose());

            // For vehicleType "3" with a request that has not been dispatched (isSendCars "0"),
            // the host's right-hand control is hidden through setGoneRight.
            if (vehicleType.equals("3")) {
                if (listBean.getIsSendCars().equals("0")) {
                    ((BusinessDetails) getActivity()).setGoneRight();
                }
            }
        }
    }

    /**
     * Only plan_detail_attach_tv is registered with this listener in this class; the button ids
     * are handled here but registered nowhere in this class.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        Intent intent;
        switch (v.getId()) {
            // isSendCars "0" opens DistributeVehicleActivity and any other value opens
            // ReturnVehicleActivity; both receive listBean as "vehicleEditData", and the host
            // finishes right after the launch.
            case R.id.button_edit:
                if (listBean.getIsSendCars().equals("0")) {
                    intent = new Intent(getActivity(), DistributeVehicleActivity.class);
                    intent.putExtra("vehicleEditData", listBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    intent = new Intent(getActivity(), ReturnVehicleActivity.class);
                    intent.putExtra("vehicleEditData", listBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.button_change:
                // Asks for confirmation before deleting. On confirm it sends request 2 to the
                // remove URL and finishes the host at once, without waiting for the reply; cancel
                // does nothing.
                dialog2 = UsualDialogger.Builder(getActivity())
                        .setTitle("提示").setMessage("确定要删除吗?").setOnConfirmClickListener("确定", dialog -> {
                    netHelper.getOrPostRequest(2, removeDistributeVehicle(), getParameter(), null);
                    getActivity().finish();
                }).setOnCancelClickListener("取消", dialog -> {
                }).build().shown();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // vehicleType "0" and "1" share one pattern: state "0" edits, state "1" cancels after
            // confirmation, and any other state opens the return detail. Type "3" handles only
            // states "1" and "2", and every other type does nothing.
            case R.id.button_feedback:
                if (vehicleType.equals("0")) {
                    if (listBean.getIsSendCars().equals("0")) {
                        // Sets the application-wide isEditData flag before launching the add
                        // screen; nothing in this class resets it.
                        BaseApplication.isEditData = true;
                        intent = new Intent(getActivity(), DispatchCarAddActivity.class);
                        intent.putExtra("vehicleEditData", listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    } else if (listBean.getIsSendCars().equals("1")) {
                        dialog2 = UsualDialogger.Builder(getActivity())
                                .setTitle("提示").setMessage("确定要取消派车吗?").setOnConfirmClickListener("确定", dialog -> {
                            netHelper.getOrPostRequest(2, cancelDistributeVehicle(), getParameter(), null);
                            getActivity().finish();
                        }).setOnCancelClickListener("取消", dialog -> {
                        }).build().shown();
                    } else {
                        // Opens the return record by its backApplyId; unlike the other branches,
                        // the host activity is not finished here.
                        bundle = new Bundle();
                        bundle.putString("ID", listBean.getBackApplyId());
                        startActivity(ReturnVehicleDetailActivity.class, bundle);
                    }
                } else if (vehicleType.equals("1")) {
                    if (listBean.getIsSendCars().equals("0")) {
                        intent = new Intent(getActivity(), DistributeVehicleActivity.class);
                        intent.putExtra("vehicleEditData", listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    } else if (listBean.getIsSendCars().equals("1")) {
                        dialog2 = UsualDialogger.Builder(getActivity())
                                .setTitle("提示").setMessage("确定要取消派车吗?").setOnConfirmClickListener("确定", dialog -> {
                            netHelper.getOrPostRequest(2, cancelDistributeVehicle(), getParameter(), null);
                            getActivity().finish();
                        }).setOnCancelClickListener("取消", dialog -> {
                        }).build().shown();
                    } else {
                        bundle = new Bundle();
                        bundle.putString("ID", listBean.getBackApplyId());
                        startActivity(ReturnVehicleDetailActivity.class, bundle);
                    }
                } else if (vehicleType.equals("3")) {
                    // For type "3", state "1" opens the return form and state "2" shows the return
                    // record; state "0" falls through and does nothing.
                    if (listBean.getIsSendCars().equals("1")) {
                        intent = new Intent(getActivity(), ReturnVehicleActivity.class);
                        intent.putExtra("vehicleEditData", listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    } else if (listBean.getIsSendCars().equals("2")) {
                        bundle = new Bundle();
                        bundle.putString("ID", listBean.getBackApplyId());
                        startActivity(ReturnVehicleDetailActivity.class, bundle);
                    }
                }
                break;
        }
    }

    private void lookAttach() {
        // Returns early if the tap arrives before the detail data has loaded.
        if (listBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        // Passes a fixed label as the title and the request's own title as the content, together
        // with the attachment id.
        bundle.putString("title", "派车标题");
        bundle.putString("content", listBean.getTitle());
        startActivity(LookAttachListActivity.class, bundle);

    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field used below, and later in initData, is
        // null until then.
        ButterKnife.bind(this, getRootView());

        // Assumes the host was started with extras; each mode reads its own set of keys.
        Intent intent = getActivity().getIntent();

        // The global isVehicleProcessDetailPage flag selects the mode: process-detail reads "id"
        // plus the workflow keys, otherwise "vehicleID" and "vehicleType".
        if (BaseApplication.isVehicleProcessDetailPage) {
            vehicleID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            // The signature flag is read only when type is "1", so for any other type isSignature
            // stays "".
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
        } else {
            vehicleID = intent.getExtras().getString("vehicleID");
            vehicleType = intent.getExtras().getString("vehicleType");
            // Types "2" and "4" leave the host's menu alone, and every other type shows it.
            if (vehicleType.equals("2") || vehicleType.equals("4")) {
            } else {
                ((BusinessDetails) getActivity()).setShowNenu();
            }
            // Types "3" and "4" also set the host's left bar text from the "leftText" extra, so
            // type "4" gets the left text without the menu.
            if (vehicleType.equals("3") || vehicleType.equals("4")) {
                ((BusinessDetails) getActivity()).setLeft_bar_ll(intent.getExtras().getString("leftText"));
            }
        }

        plan_detail_attach_tv.setOnClickListener(this);

        // Loading starts only after vehicleID is set, because getUrl embeds it in the query.
        getData();
    }


    public void getData() {
        // Skips the request when checkUrl rejects the URL; otherwise request id 1 routes the reply
        // to case 1 of onResponse.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Always true, so every onResume triggers the base class's onRefreshData; an override
     * returning false would stop that.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Left empty because loading is driven by initView and onResume instead.
     */
    @Override
    public void lazyLoad() {

    }

    //获取用车申请数据
    protected String getUrl() {
        // Builds the query by plain string concatenation; an empty vehicleID gives a trailing
        // "&id=" with no value.
        return HttpManager.getDistributeParticulars + "?token=" + token + "&id=" + vehicleID;
    }

    //保存确定派车
    protected String saveDistributeVehicle() {
        // Reads carID and sendCarEmplID from listBean, so it needs the detail data to be loaded
        // first.
        return HttpManager.saveDistributeVehicle + "?token=" + token + "&carID=" + listBean.getCarID() + "&sendCarEmplID=" + listBean.getSendCarEmplID() + "&id=" + vehicleID;
    }

    //取消派车
    protected String cancelDistributeVehicle() {
        // Like the save URL, this depends on listBean for the carID.
        return HttpManager.cancelDistributeVehicle + "?token=" + token + "&carID=" + listBean.getCarID() + "&id=" + vehicleID;
    }

    //删除派车
    protected String removeDistributeVehicle() {
        return HttpManager.removeDistributeVehicle + "?token=" + token + "&id=" + vehicleID;
    }

    //还车
    protected String returnVehicle() {
        return HttpManager.returnVehicle + "?token=" + token + "&carID=" + listBean.getCarID() + "&id=" + vehicleID;
    }


    //添加督办
    protected String getUrl1() {
        // workflowid is set only in process-detail mode, so in list mode the insworkflowID
        // parameter is empty.
        return com.dalvoto.manage.manager.HttpManager.superViseAdd + "?token=" + token +
                "&insworkflowID=" + workflowid;
    }

    //撤回
    protected String getUrl2() {
        return com.dalvoto.manage.manager.HttpManager.Revocation + "?token=" + token +
                "&insworkflowID=" + workflowid;
    }

    //删除审批
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Uses a freshly read token rather than the field captured when the fragment was created.
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + vehicleID;
    }


    protected String getParameter() {
        // Returns null, so every request built here carries all of its data in the URL query.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees the response first; the id then matches the number passed to
        // getOrPostRequest.
        super.onResponse(response, id);
        switch (id) {
            case 1://获取用车申请数据
                // Code 200 parses the reply and fills the views. Code 103 closes every activity
                // through ActivityCollector and opens login. Any other code shows the message and
                // closes the host.
                if (response.getCode() == 200) {
                    response.getData();
                    dispatchCarDetailBean = response.getDataBean(DispatchCarDetailBean.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 2://取消或删除派车
                // The confirm handlers have already finished the host, so on success only the
                // toast is shown.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Each outcome finishes the host, and code 103 additionally clears all activities and
            // opens login.
            case 3:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;

            case 4:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Non-200 replies go to isNotTwohundred first. Only 103 then shows a fixed
                    // expiry message and opens login; other failures leave the host open, unlike
                    // case 3.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }
}
