/*
 * Shows the details of one device purchase application inside a host activity. initView binds
 * views, reads the id and workflow extras from the host activity's intent, and starts request 1
 * through getData. A code-200 reply is turned into a DevicesInfo and displayed by initData. Code
 * 103 resets the app to the login screen, and other codes show the server message and close the
 * host. The attachment text opens the attachment list for the loaded record.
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
import com.dalvoto.manage.model.bean.DevicesInfo;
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

public class DevicesShopApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Populated by ButterKnife during initView; every bound field is null before that call.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.txt_commpany)
    TextViewDetailItemGroup txt_commpany;
    @BindView(R.id.txt_devices_name)
    TextViewDetailItemGroup txt_devices_name;
    @BindView(R.id.txt_isSecret)
    TextViewDetailItemGroup txt_isSecret;
    @BindView(R.id.txt_devices_requ)
    TextViewContentDetailItemGroup txt_devices_requ;
    @BindView(R.id.change_reason_layout)
    TextViewContentDetailItemGroup change_reason_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Identifier from the "id" extra, sent as the id query parameter.
     */
    private String ID = "";
    /**
     * Only when this equals "1" is the "isSignature" extra read.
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
     * Null until request 1 succeeds; guards in initData and lookAttach depend on that.
     */
    private DevicesInfo devicesInfo = null;
    /**
     * Fetched when the fragment is constructed; later token changes do not reach this instance.
     */
    private String token = SPUtils.getString("token", "");


    /**
     * Reacts only to the attachment text, the one view registered with this listener.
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
        return R.layout.fragment_devices_shop_apply_detail;
    }

    /**
     * Empty, because data loading starts from initView instead.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Binding must precede the listener setup, and reading the extras must precede getData, which
     * needs ID.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        // Expects the host intent to carry extras with a non-null "type"; missing extras make
        // these calls throw.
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
     * Copies each field of the loaded DevicesInfo into its row, and does nothing if no data has
     * arrived.
     */
    private void initData() {
        if (devicesInfo != null) {
            // The header image changes only for a path that is both non-null and non-empty.
            if (devicesInfo.getPicturePath() != null) {
                if (!devicesInfo.getPicturePath().equals("")) {
                    head_view_layout.setHeadImageView(getActivity(), devicesInfo.getPicturePath());
                }
            }
            // Needs a non-null attachment id. An empty id leaves the attachment row at its
            // layout-defined visibility, since nothing here hides it.
            if (!devicesInfo.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(devicesInfo.getEmplName());
            head_view_layout.setDeptText(devicesInfo.getEmplName());
            serial_number_layout.setRightText(devicesInfo.getSerialNum());
            apply_date_layout.setRightText(devicesInfo.getCreateTime());
            apply_people_layout.setRightText(devicesInfo.getEmplName());
            txt_commpany.setRightText(devicesInfo.getApplyUnit());
            txt_devices_name.setRightText(devicesInfo.getDeviceName());
            txt_isSecret.setRightText(devicesInfo.getIsSecret());
            // Configuration requirements and purchase reason go to multi-line content items, which
            // need the activity.
            txt_devices_requ.setContentText(getActivity(), devicesInfo.getConfigRequest());
            change_reason_layout.setContentText(getActivity(), devicesInfo.getPurchaseReason());
        }
    }


    /**
     * Skips the tap before data loads. Otherwise it opens LookAttachListActivity with the
     * attachment id, a fixed title and the applying unit as content.
     */
    private void lookAttach() {
        if (devicesInfo == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", devicesInfo.getAttachId());
        bundle.putString("title", "申请单位");
        bundle.putString("content",devicesInfo.getApplyUnit());
        startActivity(LookAttachListActivity.class, bundle);
    }


    //数据请求
    public void getData() {
        // A URL rejected by netHelper stops the request before it is sent.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 links this request to case 1 of onResponse; no body parameters are passed.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {
        // For example, token "t1" and ID "7" yield the purchase-detail base address plus
        // "?token=t1&id=7".
        return HttpManager.getDevicesShopApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Base handling runs on every reply before the cases below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Maps the response into a DevicesInfo for initData to display.
                    devicesInfo = response.getJsonToEntityClass(DevicesInfo.class, response);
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
            // Request 2 stays on screen after success; request 3 below closes after success.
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
            // For request 4, failures are passed to isNotTwohundred, and code 103 additionally
            // forces a fresh login with a fixed message.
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
     * Null means the request carries only the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

}
