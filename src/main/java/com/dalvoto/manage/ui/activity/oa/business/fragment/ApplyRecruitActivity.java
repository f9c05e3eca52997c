/*
 * Shows the details of a recruitment activity inside its host activity. initView reads the record
 * id and workflow values from the host's intent extras, binds the text views and requests the
 * record by token and id. The reply comes back to onResponse under request id 1, where a 200 code
 * stores the parsed RecruitActivity and initData fills each labelled text view. Two buttons open
 * the requirement detail and candidate list screens for the same record, passing its ID. A 103
 * code calls ActivityCollector.onDestroyAll and opens the login screen, and other non-200 codes
 * close the host.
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
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.Recruitment.RecruitActivity;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.getMyParticipationActivityDetial;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveRecruitActivityCandidateList;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.List;

public class ApplyRecruitActivity extends BaseFragment implements View.OnClickListener{
    private ImageView head_iv;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    private ImageView rate_iv;
    private ImageView eval_iv;
    private LinearLayout eval_ll;
    private ImageView isself_iv;
    private LinearLayout isself_eval_ll;
    private ImageView button_menu;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_perNum_tv_data;
    private TextView eval_tv,eval_data_tv,isself_eval_tv,isself_eval_data_tv;
    private LinearLayout left_bar_ll,right_bar_ll;
    private TextView perforinfo_title_tv, perfor_checkName_tv, perfor_sendName_tv, perfor_isSelf_tv, perfor_tempName_tv, perfor_perNum_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_aim_tv,perfor_typeName_tv,perfor_text_tv;
    private TextView perfor_aim_tv_data, perfor_text_data_tv, perfor_sirnumber_tv_data, perfor_typeName_tv_data;
    private TextView ShowField_tv,ShowField_tv_date,SortField_tv,SortField_tv_date,ReportConditionField_tv,ReportConditionField_tv_date;
    private LinearLayout three_list_ll;
    private Button work_plan_feedback_btn,work_look_evaluate_btn;
    private TextView common_detail_one_left_tv, common_detail_one_tv;
    private TextView common_detail_two_left_tv, common_detail_two_tv;
    private TextView common_detail_three_left_tv, common_detail_three_tv;
    private TextView common_detail_four_left_tv, common_detail_four_tv;
    private TextView common_detail_five_left_tv, common_detail_five_tv;
    private TextView common_detail_six_left_tv, common_detail_six_tv;
    private TextView common_detail_seven_left_tv, common_detail_seven_tv;
    private TextView common_detail_eight_left_tv, common_detail_eight_tv;
    private TextView common_detail_nine_left_tv, common_detail_nine_tv;
    private TextView common_detail_ten_left_tv, common_detail_ten_tv;
    private TextView common_detail_eleven_left_tv,common_detail_eleven_tv;
    private ImageView common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv, common_detail_five_iv, common_detail_six_iv,
            common_detail_seven_iv, common_detail_eight_iv, common_detail_nine_iv, common_detail_ten_iv, common_detail_eleven_iv;
    private TextView name_tv, name_tv_data;
    private TextView right_tv,common_detail_muit_icon_title_tv;
    private TextView two_tv,five_tv,six_tv,seven_tv,eight_tv,four_tv,three_tv;
    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll, common_detail_five_ll, common_detail_six_ll,
            common_detail_seven_ll, common_detail_eight_ll, common_detail_nine_ll, common_detail_ten_ll, common_detail_eleven_ll;
    /**
     * Record id from the "id" extra; getUrl sends it as the id query parameter and getUrl3 sends
     * it as applyFormID.
     */
    private String ID="";
    private String type="";
    private  String isSignature="";
    private  String appuserid="";
    private String insnodeid="";
    /**
     * Sent as the insworkflowID query parameter by getUrl1 and getUrl2.
     */
    private String workflowid="";
    private String ApplyState="";
    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList =null ;
    private RecruitActivity recruitActivity = null ;
    private Schedule schedule = null ;
    private WorkFlowApproveLeave workFlowApproveLeave = null ;
    /**
     * Read from SPUtils once, when the fragment instance is built, so URLs made later use that
     * value; getUrl3 reads the stored token again instead.
     */
    private String token= SPUtils.getString("token","");
    private int index=0;
    private Button button_requir, button_candia;

    @Override
    protected void initView() {
        button_requir = viewHelper.getView(R.id.button_requir);
        button_requir.setOnClickListener(this);
        button_candia = viewHelper.getView(R.id.button_candia);
        button_candia.setOnClickListener(this);
        button_menu=viewHelper.getView(R.id.button_menu);
        // Precondition: the host intent must carry extras that include a "type" value, because
        // type.equals is called on it directly.
        Intent intent = getActivity().getIntent() ;
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1"; for any other type it keeps its empty
        // default.
        if (type.equals("1")){
        isSignature=intent.getExtras().getString("isSignature");
        }
        two_tv = viewHelper.getView(R.id.two_tv);
        three_tv = viewHelper.getView(R.id.three_tv);
        four_tv = viewHelper.getView(R.id.four_tv);
        five_tv = viewHelper.getView(R.id.five_tv);
        six_tv = viewHelper.getView(R.id.six_tv);
        seven_tv = viewHelper.getView(R.id.seven_tv);
        eight_tv = viewHelper.getView(R.id.eight_tv);
        // The ConditionField include uses the shared multi-line layout: its label view is set to
        // "Remark:" and its data view gets the remark text in initData.
        ShowField_tv=viewHelper.getView(R.id.ConditionField).findViewById(R.id.common_detail_muit_tv);
        ShowField_tv.setText("备注:");
        ShowField_tv_date=viewHelper.getView(R.id.ConditionField).findViewById(R.id.common_detail_muit_tv_data);
        // Called after every view is bound, because the response path ends in initData, which
        // writes to those views.
        getData();

    }

    /**
     * Does nothing until onResponse has stored a record; each value is shown after a fixed label,
     * e.g. a cost of 500 shows as "活动费用: 500".
     */
    public void initData() {
        if (recruitActivity !=null){

            // 参与人
            List<String> participantEmplNameList = recruitActivity.getParticipantEmplName();
            // Joins the names with commas, e.g. ["A","B","C"] gives "A,B,C"; an empty list shows
            // "未添加" (not added). The list itself must not be null, since size() is called on it.
            if (participantEmplNameList.size() > 0) {
                String participantEmplNames = participantEmplNameList.get(0);
                for (int i = 1; i < participantEmplNameList.size(); i++) {
                    participantEmplNames += ("," + participantEmplNameList.get(i));
                }
                seven_tv.setText("招聘参与人: " + participantEmplNames);
            }
            else {
                seven_tv.setText("招聘参与人: " + "未添加");
            }
            // The remark goes through UIUtils.setTextIndent with the host activity as context
            // rather than plain setText.
            UIUtils.setTextIndent(getActivity(), ShowField_tv_date, recruitActivity.getRemark());
            two_tv.setText("申请部门: " + recruitActivity.getDepartName());
            three_tv.setText("负责人: " + recruitActivity.getEmployeeName());
            four_tv.setText("开始时间: " + recruitActivity.getStartTime());
            five_tv.setText("结束时间: " + recruitActivity.getEndTime());
            six_tv.setText("活动费用: " + recruitActivity.getActivityCost());
            eight_tv.setText("招聘地址: " + recruitActivity.getRecruitAddr());
        }

    }

    public void getData() {
        // If checkUrl rejects the URL no request is sent; request id 1 routes the reply to case 1
        // in onResponse.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    @Override
    public void onClick(View v) {
        // Both buttons need the loaded record's ID, so clicks are ignored until the first
        // successful response.
        if (recruitActivity == null) return;
        Bundle mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.button_requir: {
                // The target screen gets the record's own ID under the key "ID", not the "id"
                // extra this screen was opened with.
                mBundle.putString("ID", recruitActivity.getID());
                startActivity(getMyParticipationActivityDetial.class, mBundle);
            }
            break;
            case R.id.button_candia: {
                mBundle.putString("ID", recruitActivity.getID());
                startActivity(ApproveRecruitActivityCandidateList.class, mBundle);
            }
            break;
        }

    }


    /**
     * Returns null, so the request has no separate parameters; token and id are carried only in
     * the URL.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Example: token "t" and ID "42" give getApplyRecruitActivity + "?token=t&id=42".
        return HttpManager.getApplyRecruitActivity+"?token="+token+"&id="+ID;
    }


    /**
     * Builds the supervise-add URL from the stored token and workflowid.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }

    /**
     * Builds the revocation URL, keyed by the same workflowid as getUrl1.
     */
    protected String getUrl2() {
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }

    /**
     * Builds the delete URL with a token read fresh from SPUtils, keyed by the record ID as
     * applyFormID.
     */
    protected String getUrl3() {
        String token=SPUtils.getString("token","");
        return HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        // The base handler runs first, before the per-request branches below.
        super.onResponse(response,requestID);
        switch (requestID) {
            case 1:
                // A 200 code replaces the stored record and redraws the fields; a 103 shows the
                // server message, calls ActivityCollector.onDestroyAll and opens login; any other
                // code shows the message and closes the host.
                if (response.getCode() == 200) {
                    recruitActivity = response.getDataBean(RecruitActivity.class);
                    initData();
                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // On success request 2 only shows the message and leaves the screen open, unlike
                // requests 3 and 4, which close it.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // For request 4 every non-200 reply goes to isNotTwohundred first; a 103 then
                    // also shows a fixed re-login message and opens login with an explicit Intent.
                    isNotTwohundred(response);
                    if (response.getCode()==103){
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
     * Left empty: loading starts from initView instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_recruitactivity;
    }

}
