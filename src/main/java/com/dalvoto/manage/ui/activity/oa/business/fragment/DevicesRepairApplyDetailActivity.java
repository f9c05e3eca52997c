/*
 * Shows the details of one device repair application inside a host activity. initView binds the
 * views, copies the record id and workflow extras from the host activity's intent, and calls
 * getData. getData requests the detail URL under request id 1. When onResponse sees code 200 for
 * that id, it converts the reply into a DevicesRepoir and initData copies its fields into the
 * rows. Code 103 closes every activity and opens the login screen, and any other code shows the
 * server message and closes the host. Tapping the attachment text opens the attachment list for
 * the loaded record.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.devices.DevicesRepoir;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class DevicesRepairApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife in initView; every bound field is null until then.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;
    @BindView(R.id.txt_devices_name)
    TextViewDetailItemGroup txt_devices_name;
    @BindView(R.id.txt_contany)
    TextViewDetailItemGroup txt_contany;
    @BindView(R.id.txt_devices_no)
    TextViewDetailItemGroup txt_devices_no;
    @BindView(R.id.txt_to_preson)
    TextViewDetailItemGroup txt_to_preson;
    @BindView(R.id.txt_devices_faule_time)
    TextViewDetailItemGroup txt_devices_faule_time;
    @BindView(R.id.txt_devices_faule_remark)
    TextViewContentDetailItemGroup txt_devices_faule_remark;
    @BindView(R.id.txt_devices_is_send)
    TextViewDetailItemGroup txt_devices_is_send;
    @BindView(R.id.txt_to_phone)
    TextViewDetailItemGroup txt_to_phone;
    @BindView(R.id.txt_send_stime)
    TextViewDetailItemGroup txt_send_stime;
    @BindView(R.id.txt_send_etime)
    TextViewDetailItemGroup txt_send_etime;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Record id taken from the intent extra "id"; getUrl appends it to the request.
     */
    private String ID = "";
    /**
     * Read from the "type" extra; the value "1" is the only case that also reads isSignature.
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
     * Stays null until a code-200 reply for request 1 arrives; initData and lookAttach both check
     * for that.
     */
    private DevicesRepoir devicesRepoir = null;
    /**
     * Read once when the fragment object is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");


    /**
     * Only the attachment text is registered with this listener; other ids fall through with no
     * action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devices_repair_apply_detail;
    }

    /**
     * Left empty because initView already starts the request.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Runs the setup in a fixed order: bind views, attach the click listener, read the extras,
     * then request data.
     */
    @Override
    protected void initView() {
        // Must come before setOnClickListener, because plan_detail_attach_tv is null until bound.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        // Requires that the host intent carries extras and a non-null "type"; otherwise the calls
        // below throw.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        getData();
    }

    /**
     * Does nothing while devicesRepoir is null; otherwise it copies each field of the record into
     * its row.
     */
    private void initData() {
        if (devicesRepoir != null) {
            // The head image is set only for a non-null, non-empty path, so the layout's default
            // image stays in place otherwise.
            if (devicesRepoir.getPicturePath() != null) {
                if (!devicesRepoir.getPicturePath().equals("")) {
                    head_view_layout.setHeadImageView(getActivity(), devicesRepoir.getPicturePath());
                }
            }
            // Requires a non-null attachment id. The row is only ever made visible here, so when
            // the id is empty the row keeps the visibility set in the layout.
            if (!devicesRepoir.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // The employee name fills both the header and the applicant row below.
            head_view_layout.setNameText(devicesRepoir.getEmplName());
            head_view_layout.setDeptText(devicesRepoir.getDeptName());
            serial_number_layout.setRightText(devicesRepoir.getSerialNum());
            apply_date_layout.setRightText(devicesRepoir.getCreateTime());
            apply_people_layout.setRightText(devicesRepoir.getEmplName());
            txt_devices_name.setRightText(devicesRepoir.getDeviceName());
            txt_contany.setRightText(devicesRepoir.getUserUnit());
            txt_devices_no.setRightText(devicesRepoir.getDeviceNo());
            txt_to_preson.setRightText(devicesRepoir.getUserPerson());
            txt_devices_faule_time.setRightText(devicesRepoir.getFaultTime());
            // The fault description uses the content-style item, which takes the activity as well
            // as the text.
            txt_devices_faule_remark.setContentText(getActivity(), devicesRepoir.getDeviceFaultInfo());
            txt_devices_is_send.setRightText(devicesRepoir.getIsRepair());
            txt_to_phone.setRightText(devicesRepoir.getRepairName());
            txt_send_stime.setRightText(devicesRepoir.getRepairTime());
            txt_send_etime.setRightText(devicesRepoir.getBackTime());
        }
    }

    /**
     * Returns early if the detail has not loaded yet. Otherwise it passes the attachment id, a
     * fixed title and the device name to LookAttachListActivity.
     */
    private void lookAttach() {
        if (devicesRepoir == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", devicesRepoir.getAttachId());
        bundle.putString("title", "设备名称");
        bundle.putString("content", devicesRepoir.getDeviceName());
        startActivity(LookAttachListActivity.class, bundle);
    }


    //数据请求
    public void getData() {
        // If netHelper rejects the URL, no request is sent and the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to case 1 in onResponse; the null parameter means all data
        // travels in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {
        // For example, token "abc" and ID "42" give the base address followed by
        // "?token=abc&id=42".
        return HttpManager.getDevicesRepairApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every reply first, before the per-request handling below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converts the whole response into a DevicesRepoir, which initData then
                    // displays.
                    devicesRepoir = response.getJsonToEntityClass(DevicesRepoir.class, response);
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
            // For request 2 a success only shows the message and keeps the screen open; failures
            // close it.
            case 2:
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
            // For request 3 a success shows the message and then closes the host activity.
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
            // For request 4, non-200 replies go to isNotTwohundred first. Code 103 then also shows
            // a fixed expiry message and opens the login screen with an explicit Intent.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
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


    /**
     * Returns null, so getOrPostRequest gets no body parameters and the request depends only on
     * the URL.
     */
    protected String getParameter() {
        return null;
    }

}
