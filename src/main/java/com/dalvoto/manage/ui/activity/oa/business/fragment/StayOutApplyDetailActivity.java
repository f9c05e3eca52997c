/*
 * Shows one stay-out application in read-only form, fetched from the server by id. initView binds
 * the views, reads the id and related extras from the host activity's intent, and calls getData,
 * which sends request 1 to the URL built by getUrl. The reply arrives in onResponse, which on code
 * 200 parses it into a StayOutApplyDetailBean and lets initData copy its fields into the detail
 * rows. Code 103 sends the user back to LoginActivity, and other codes show the server message and
 * close the host activity. Tapping the attachment text opens LookAttachListActivity with the
 * bean's attachment id.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.StayOutApplyDetailBean;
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

public class StayOutApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Filled by the generated view binder during ButterKnife.bind in initView; null before that
     * and after unbind.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup apply_type_layout;
    TextViewDetailItemGroup dormitory_num_layout;
    TextViewDetailItemGroup bed_num_layout;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup sex_layout;
    TextViewDetailItemGroup id_card_layout;
    TextViewDetailItemGroup link_mode_layout;
    TextViewDetailItemGroup depart_or_position_layout;
    TextViewContentDetailItemGroup apply_reason_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;


    private PopupWindow popupWindow = null;


    private UsualDialogger dialog2 = null;

    /**
     * Only the attachment text is registered with this listener in initView; any other id falls
     * through the switch and does nothing.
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
        return R.layout.fragment_stay_out_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first: before it, plan_detail_attach_tv is null and the
        // setOnClickListener call below would fail.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // The id must be set before getData runs, because getUrl appends it to the request URL.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read from the extras only when type is exactly "1"; for any other type it
        // keeps its initial value.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        getData();
    }


    @Override
    public void lazyLoad() {

    }

    private StayOutApplyDetailBean stayOutApplyDetailBean = null;

    /**
     * Does nothing until a response has been parsed. After that, each row takes one bean field,
     * and the header shows the applicant's name and department.
     */
    private void initData() {
        if (stayOutApplyDetailBean != null) {
            // The head image is set only for a non-null, non-empty picture path, so a missing
            // photo leaves the header image as the layout set it.
            if (stayOutApplyDetailBean.getPicturePath() != null && (!stayOutApplyDetailBean.getPicturePath().equals(""))) {
                head_view_layout.setHeadImageView(getActivity(), stayOutApplyDetailBean.getPicturePath());
            }
            // This is the only place the attachment row is switched, and only to visible; with no
            // attachment id it stays as the layout defines it.
            if (!stayOutApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(stayOutApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(stayOutApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(stayOutApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(stayOutApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(stayOutApplyDetailBean.getEmplName());
            apply_type_layout.setRightText(stayOutApplyDetailBean.getApplyTypeName());
            dormitory_num_layout.setRightText(stayOutApplyDetailBean.getDormitoryNum());
            bed_num_layout.setRightText(stayOutApplyDetailBean.getBedNum());
            name_layout.setRightText(stayOutApplyDetailBean.getName());
            sex_layout.setRightText(stayOutApplyDetailBean.getSexName());
            id_card_layout.setRightText(stayOutApplyDetailBean.getIdCard());
            link_mode_layout.setRightText(stayOutApplyDetailBean.getLinkMode());
            depart_or_position_layout.setRightText(stayOutApplyDetailBean.getDepartOrPosition());
            apply_reason_layout.setContentText(getActivity(), stayOutApplyDetailBean.getApplyReason());

        }
    }


    /**
     * Passes the attachment id together with a fixed title and the application reason, so the
     * attachment screen can show the reason text next to the files.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", stayOutApplyDetailBean.getAttachId());
        bundle.putString("title", "申请原因");
        bundle.putString("content", stayOutApplyDetailBean.getApplyReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    protected String getParameter() {
        return null;

    }

    /**
     * The request is tagged with id 1 so that onResponse can route the reply to its detail branch;
     * if netHelper.checkUrl rejects the URL, nothing is sent.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取url
     */
    protected String getUrl() {
        // For example, with token abc and id 42 the result is the detail endpoint followed by
        // ?token=abc&id=42.
        return HttpManager.getStayOutApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Field initializers run when the fragment is constructed, before initView. The token is
     * therefore already loaded when getUrl is first called, even though it is declared below it.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void onResponse(BaseResponse returnDatas, int requestId) {
        // The base class sees every response first, before the request-specific handling below.
        super.onResponse(returnDatas, requestId);

        switch (requestId) {
            case 1:
                if (returnDatas.getCode() == 200) {
                    returnDatas.getData();

                    // Parses the whole response into the bean; initData then fills the rows from
                    // it.
                    stayOutApplyDetailBean = returnDatas.getJsonToEntityClass(StayOutApplyDetailBean.class, returnDatas);
                    initData();

                } else if (returnDatas.getCode() == 103) {
                    UIUtils.showToast(returnDatas.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                }
                break;
            // Request 2 keeps the screen open on success and only shows the message; the other
            // codes end the screen as in request 1.
            case 2:
                if (returnDatas.getCode() == 200) {
                    UIUtils.showToast(returnDatas.getDes());
                } else if (returnDatas.getCode() == 103) {
                    UIUtils.showToast(returnDatas.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                }

                break;
            // Request 3 closes the host activity after showing the message, whatever the code.
            case 3:
                if (returnDatas.getCode() == 200) {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                } else if (returnDatas.getCode() == 103) {
                    UIUtils.showToast(returnDatas.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                }

                break;
            case 4:
                if (returnDatas.getCode() == 200) {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                } else {
                    // For request 4, every non-200 code goes through isNotTwohundred first; code
                    // 103 then also shows a fixed expiry message and returns to login.
                    isNotTwohundred(returnDatas);
                    if (returnDatas.getCode() == 103) {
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
