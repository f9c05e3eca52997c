/*
 * Shows one shift-swap application's details. initView binds the views, reads the form and
 * workflow ids from the hosting activity's intent, and sends request 1 for the form. onResponse
 * parses the reply into an EmplShiftApplyBean, and initData copies it into the header, the
 * applicant before/after shift rows, the other employee's before/after shift rows and the reason
 * text. The bean stays null until that reply arrives, so initData and lookAttach do nothing before
 * then. Replies are routed by request id 1–4, and each case shows the server message and returns
 * to login on code 103.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.EmplShiftApplyBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class EmplShiftApplyDetailActivity extends BaseFragment implements View.OnClickListener {


    TextView plan_detail_attach_tv;

    LinearLayout plan_detail_attach_ll;

    ImageView head_iv;

    TextView name_tv_data;

    TextView perfor_checkName_tv_data;

    TextView serialNum_tv;

    TextView apply_date_tv;


    TextView shift_person_tv;
    TextView shift_date_tv;
    TextView shift_before_name_tv;
    TextView shift_before_time_tv;
    TextView shift_after_name_tv;
    TextView shift_after_time_tv;

    TextView shifted_person_tv;
    TextView shifted_date_tv;
    TextView shifted_before_name_tv;
    TextView shifted_before_time_tv;
    TextView shifted_after_name_tv;
    TextView shifted_after_time_tv;


    TextView common_detail_muit_tv;
    TextView common_detail_muit_tv_data;

    /**
     * All default to empty. ID and workflowid are read from the intent and feed the request URLs.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Read from the intent only when type equals "1"; otherwise it stays empty.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until a successful id-1 response; initData and lookAttach both guard on it.
     */
    private EmplShiftApplyBean emplShiftApplyBean = null;

    /**
     * Read once when the fragment is constructed, so getUrl, getUrl1 and getUrl2 use the token as
     * it was then. getUrl3 reads it again on each call.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empl_shift_apply_detail;
    }

    @Override
    protected void initView() {

        // Binding has to come first, because the listener and setText calls below would hit null
        // fields otherwise.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        common_detail_muit_tv.setText("说明:");

        // The intent must carry extras with a non-null type, or these calls throw
        // NullPointerException.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");

        }

        // Called last so that ID is already set when getUrl builds the query.
        getData();


    }

    private void initData() {
// 初始化数据

        if (emplShiftApplyBean != null) {

            // The avatar is loaded only for a non-null, non-empty path, with head_img_icon passed
            // as both fallback images.
            if (emplShiftApplyBean.getPictruePath() != null && !emplShiftApplyBean.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), emplShiftApplyBean.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // getAttachId must be non-null here. The attachment row is only ever made visible,
            // never hidden, so its layout default applies when the id is empty.
            if (!emplShiftApplyBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            name_tv_data.setText(emplShiftApplyBean.getEmplName());
            perfor_checkName_tv_data.setText(emplShiftApplyBean.getDeptName());
            serialNum_tv.setText(emplShiftApplyBean.getSerialNum());
            apply_date_tv.setText(emplShiftApplyBean.getCreateTime());


            shift_person_tv.setText(emplShiftApplyBean.getApplicantEmplName());
            shift_date_tv.setText(emplShiftApplyBean.getShiftOldDateTime());
            shift_before_name_tv.setText(emplShiftApplyBean.getApplicantOldShiftsName());
            shift_before_time_tv.setText(emplShiftApplyBean.getApplicantOldWorkTime());
            shift_after_name_tv.setText(emplShiftApplyBean.getApplicantNewShiftsName());
            shift_after_time_tv.setText(emplShiftApplyBean.getApplicantNewWorkTime());


            shifted_person_tv.setText(emplShiftApplyBean.getShiftEmplName());
            shifted_date_tv.setText(emplShiftApplyBean.getShiftNewDateTime());
            shifted_before_name_tv.setText(emplShiftApplyBean.getShiftOldShiftsName());
            shifted_before_time_tv.setText(emplShiftApplyBean.getShiftOldWorkTime());
            shifted_after_name_tv.setText(emplShiftApplyBean.getShiftNewShiftsName());
            shifted_after_time_tv.setText(emplShiftApplyBean.getShiftNewWorkTime());


            // The reason goes through UIUtils.setTextIndent instead of a plain setText.
            UIUtils.setTextIndent(getActivity(), common_detail_muit_tv_data, emplShiftApplyBean.getReason());


        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:// 附件


                lookAttach();

                break;

        }
    }

    private void lookAttach() { // 换班说明附件预览

        // A tap before the detail has loaded does nothing.
        if (emplShiftApplyBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", emplShiftApplyBean.getAttachId());
        bundle.putString("title", "换班说明");
        bundle.putString("content", emplShiftApplyBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);

    }

    /**
     * Nothing is deferred here; the request starts in initView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Sends only request id 1, and its reply arrives in onResponse case 1. Nothing is sent if
     * netHelper.checkUrl rejects the URL.
     */
    public void getData() { // 网络请求
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Example: with token "abc" and ID "42", the result is the base URL followed by
     * "?token=abc&id=42". Values are appended as they are, without encoding.
     */
    protected String getUrl() {
        //   获取换班申请详情

        return HttpManager.getFormEmplShiftDetailByID + "?token=" + token + "&id=" + ID;
    }

    /**
     * Keyed by workflowid, so the intent must supply it before this URL is useful.
     */
    protected String getUrl1() {
        // 督办

        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        // 撤销

        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Keyed by the form ID instead of workflowid, and uses a freshly read token instead of the
     * field.
     */
    protected String getUrl3() {
        // 删除

        String token = SPUtils.getString("token", "");

        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * No parameters are passed, so every value travels in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        // id is the first argument given to getOrPostRequest. In cases 1–3, code 103 has
        // ActivityCollector.onDestroyAll close the tracked activities before login starts, and any
        // other failure shows the message and closes the host activity.
        switch (id) {

            // On success the detail is parsed and rendered. A failure closes the screen, since
            // there is nothing to show.
            case 1:


                if (response.getCode() == 200) {

                    response.getData();

                    emplShiftApplyBean = response.getDataBean(EmplShiftApplyBean.class);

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


            // Success only shows the message and keeps the screen open.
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


            // Success shows the message and then closes the screen.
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


            // Unlike the other cases, failures first go to isNotTwohundred. Code 103 then shows a
            // fixed "identity expired, please log in again" message instead of the server text and
            // starts login through an explicit Intent. Other failures leave the screen open.
            case 4:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    getActivity().finish();

                } else {
                    // 其他错误处理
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
