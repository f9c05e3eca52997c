/*
 * Fragment that loads one "other" application form from the server and shows it read-only:
 * applicant, department, serial number, creation time, numerical value, workflow name, reason and
 * an optional attachment. initView reads the form id and workflow keys from the host activity's
 * intent, labels the fixed rows, then calls getData, which sends request 1 with the form id in the
 * query string. onResponse parses a WF_Form_Other for request 1 and initData copies it into the
 * views. Tapping the attachment text opens LookAttachListActivity with the loaded form's
 * attachment id and reason. For every request id, response code 103 closes all activities and
 * opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Other;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * 员工其他流程
 */
public class ApproveFormOtherDetial extends BaseFragment implements View.OnClickListener {
    private LinearLayout head_two_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView perfor_checkName_tv, perfor_checkName_tv_data;
    private TextView perfor_perNum_tv, perfor_perNum_tv_data;
    private TextView perfor_typeName_tv, perfor_typeName_tv_data;
    private TextView perfor_sendName_tv, perfor_sendName_tv_data;
    private TextView perfor_endTime_tv;
    private TextView perfor_isSelf_tv, perfor_isSelf_tv_data;
    private TextView name_tv, name_tv_data;
    private ImageView head_iv;
    private ImageView isself_iv;
    private TextView isself_eval_data_tv;
    private TextView perfor_aim_tv, perfor_aim_tv_data;
    private TextView isself_eval_tv;
    private LinearLayout isself_eval_ll;
    private TextView perforinfo_title_tv;
    private TextView eval_data_tv;
    private TextView eval_tv;
    private LinearLayout eval_ll;
    private LinearLayout three_list_ll;
    private TextView perfor_startTime_tv;
    private TextView perfor_text_data_tv;
    private TextView perfor_text_tv;
    private TextView perfor_tempName_tv, perfor_tempName_tv_data;
    private TextView perfor_sirnumber_tv_data;//申请单号
    private TextView perfor_ApproveTime_tv_data;//申请时间
    /**
     * Form id from the intent extras; sent as "id" in the detail URL and as "applyFormID" in
     * getUrl3.
     */
    private String ID = "";
    /**
     * Caller-supplied mode; the value "1" is the only case that also reads the "isSignature"
     * extra.
     */
    private String type = "";
    private String ApplyState = "";

    private Button work_look_evaluate_btn, work_plan_feedback_btn;
    private LinearLayout button_ll;//底部按钮布局
    private TextView AB_text_tv_date;
    private TextView AB_text_tv;


    private String isSignature = "";
    private String appuserid = "";//申请人id
    private String insnodeid = "";
    /**
     * Instance workflow id, sent as "insworkflowID" by getUrl1 and getUrl2.
     */
    private String workflowid = "";


    private TextView right_tv;
    private ImageView button_menu;
    private LinearLayout head_five_double_ll = null;
    private LinearLayout head_four_double_ll = null;

    private LinearLayout common_detail_one_ll = null;
    private LinearLayout common_detail_two_ll = null;
    private LinearLayout common_detail_three_ll = null;
    private LinearLayout common_detail_four_ll = null;
    private TextView common_detail_muit_icon_title_tv = null;
    private TextView common_detail_one_tv, common_detail_one_left_tv;
    private TextView common_detail_two_tv, common_detail_two_left_tv;
    private TextView common_detail_three_tv, common_detail_three_left_tv;
    private TextView common_detail_four_tv, common_detail_four_left_tv;

    private ImageView common_detail_one_iv, common_detail_two_iv,
            common_detail_three_iv, common_detail_four_iv, common_detail_five_iv;

    private ImageView rate_iv = null;
    private TextView attach_tv;

    private LinearLayout attach_ll;


    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;
    /**
     * Stays null until request 1 returns code 200, so initData exits early before then.
     */
    private WF_Form_Other wF_Form_Other = null;
    /**
     * Read once when the fragment object is created; getUrl3 reads the token again at call time
     * instead.
     */
    private String token = SPUtils.getString("token", "");

    private int index = 0;
    private PopupWindow popupWindow = null;


    private UsualDialogger dialog2 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formleave_detail;
    }

    @Override
    public void onClick(View view) {
        // Only the attachment text is registered with this listener, so other ids fall through
        // without action.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                //查看附件
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {

        // The attachment row is made visible later by initData only when the form has a non-empty
        // attachment id; no code here hides it again.
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);

        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        // getExtras() must be non-null, and "type" must be present, or the equals call below
        // throws a NullPointerException.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");


        // For any other type, isSignature keeps its initial empty string.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        //员工信息控件
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // The label views are cleared; the applicant name and department go into the matching
        // _data views.
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        // These two views hold the form's serial number and creation time, filled in initData.
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);//申请单号
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);//申请时间

        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("申请信息");
        // Rows one and two are forced visible for the numerical value and workflow name; the other
        // common rows keep their layout visibility.
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("数值: ");
        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("工作流: ");
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);

        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");

        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        // Called last, so every view field is assigned before a response can reach initData;
        // lazyLoad is empty, so this is the only load trigger.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    public void initData() {
        if (wF_Form_Other == null) {
            return;
        }


        // getAttachId() must be non-null; an empty string means the form has no attachment.
        if (!wF_Form_Other.getAttachId().equals("")) {
            attach_ll.setVisibility(View.VISIBLE);
        }


        perfor_sirnumber_tv_data.setText(wF_Form_Other.getSerialNum());
        perfor_ApproveTime_tv_data.setText(wF_Form_Other.getCreateTime());
        name_tv_data.setText(wF_Form_Other.getEmplName());
        perfor_checkName_tv_data.setText(wF_Form_Other.getDeptName());
        common_detail_one_left_tv.setText(wF_Form_Other.getNumericalValue());
        common_detail_two_left_tv.setText(wF_Form_Other.getTempWorkFlowName());

        // The reason is set through UIUtils.setTextIndent rather than setText.
        UIUtils.setTextIndent(getActivity(), AB_text_tv_date, wF_Form_Other.getReason());

        // The avatar is loaded only for a non-null, non-empty path, with head_img_icon as the
        // placeholder and error image; otherwise the layout's image stays.
        if (wF_Form_Other.getPictruePath() != null && !wF_Form_Other.getPictruePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_Other.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }

    }

    /**
     * 查看附件的
     */
    private void lookAttach() {
        // LookAttachListActivity receives the attachment id plus a fixed title and the form's
        // reason under the keys "attachId", "title" and "content".
        Bundle bundle = new Bundle();
        //附件的id
        bundle.putString("attachId", wF_Form_Other.getAttachId());
        bundle.putString("title", "申请原因");
        bundle.putString("content", wF_Form_Other.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If the URL fails netHelper's check, nothing is sent and the views stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 selects the detail branch in onResponse; the parameter is null, so the
        // token and id travel only in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // With token "abc" and ID "42" this yields FormOther_Detial + "?token=abc&id=42"; the
        // values are concatenated without URL encoding.
        return HttpManager.FormOther_Detial+"?token="+token+"&id="+ID;
    }

    protected String getParameter() {
        return null;
    }


    protected String getUrl1() {
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, then the request id picks the branch.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On success the form is parsed and shown. On failure, code 103 clears every
                // activity via ActivityCollector and opens login; any other code shows the server
                // message and closes the host activity.
                if (response.getCode() == 200) {
                    wF_Form_Other = response.getDataBean(WF_Form_Other.class);
                    initData();
                } else {

                    if (response.getCode() == 103) {
                        UIUtils.showToast( response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast( response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            case 2:
                // Success for request 2 shows the message and keeps the screen open; failures
                // follow the same 103/other handling as request 1.
                if (response.getCode() == 200) {
                    UIUtils.showToast( response.getDes());
                } else {

                    if (response.getCode() == 103) {
                        UIUtils.showToast( response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast( response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            case 3:
                // Success for request 3 shows the message and closes the host activity.
                if (response.getCode() == 200) {
                    UIUtils.showToast( response.getDes());
                    getActivity().finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast( response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast( response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast( response.getDes());
                    getActivity().finish();
                } else {
                    // Request 4 passes every non-200 response to isNotTwohundred first. Only code
                    // 103 adds a fixed expiry toast and the redirect to login, so for other codes
                    // the host activity stays open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast( "身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }

                }
                break;
        }
    }
}
