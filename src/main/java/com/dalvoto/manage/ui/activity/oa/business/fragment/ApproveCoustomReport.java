/*
 * Shows the approval details of a custom report. initView reads the record id and workflow values
 * from the host activity's intent, binds three label and data pairs for shown, sort and condition
 * fields, and requests the record by token and id. On a 200 reply under request id 1, onResponse
 * stores the parsed ReportCoustomApprove and initData turns each of its three string lists into
 * one comma-separated line. onClick is empty, so the screen only displays data. A 103 code calls
 * ActivityCollector.onDestroyAll and opens login, and other non-200 codes close the host activity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ReportCoustomApprove;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.List;

public class ApproveCoustomReport extends BaseFragment implements View.OnClickListener{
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
    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll, common_detail_five_ll, common_detail_six_ll,
            common_detail_seven_ll, common_detail_eight_ll, common_detail_nine_ll, common_detail_ten_ll, common_detail_eleven_ll;
    /**
     * Record id from the "id" extra; getUrl sends it as id and getUrl3 sends it as applyFormID.
     */
    private String ID="";
    private String type="";
    private  String isSignature="";
    private  String appuserid="";
    private String insnodeid="";
    /**
     * Sent as insworkflowID by getUrl1 and getUrl2.
     */
    private String workflowid="";
    private String ApplyState="";
    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList =null ;
    private ReportCoustomApprove reportCoustomApprove=null;
    private Schedule schedule = null ;
    private WorkFlowApproveLeave workFlowApproveLeave = null ;
    /**
     * Read once, when the fragment instance is built; getUrl3 reads the stored token again
     * instead.
     */
    private String token= SPUtils.getString("token","");
    private int index=0;


    @Override
    protected void initView() {
        // Precondition: the host intent must carry extras with a "type" value, because type.equals
        // is called on it directly.
        Intent intent = getActivity().getIntent() ;
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1"; otherwise it stays empty.
        if (type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }
        // The three includes share one layout, so each label and data view is found by the same
        // child ids, looked up inside its own include root.
        ShowField_tv=viewHelper.getView(R.id.showFiled).findViewById(R.id.common_detail_muit_tv);
        ShowField_tv.setText("展示字段:");
        ShowField_tv_date=viewHelper.getView(R.id.showFiled).findViewById(R.id.common_detail_muit_tv_data);

        SortField_tv=viewHelper.getView(R.id.SortField).findViewById(R.id.common_detail_muit_tv);
        SortField_tv.setText("排序字段:");
        SortField_tv_date=viewHelper.getView(R.id.SortField).findViewById(R.id.common_detail_muit_tv_data);

        ReportConditionField_tv=viewHelper.getView(R.id.ConditionField).findViewById(R.id.common_detail_muit_tv);
        ReportConditionField_tv.setText("条件字段:");
        ReportConditionField_tv_date=viewHelper.getView(R.id.ConditionField).findViewById(R.id.common_detail_muit_tv_data);

        // Requested only after all three data views are bound, because the reply path ends in
        // initData, which writes to them.
        getData();

    }

    /**
     * Does nothing until a record is stored; each list is joined by getFidle and then shown with
     * UIUtils.setTextIndent.
     */
    public void initData() {
        if (reportCoustomApprove !=null){
            UIUtils.setTextIndent(getContext(), ShowField_tv_date, getFidle(reportCoustomApprove.getShowtext()));
            UIUtils.setTextIndent(getContext(), SortField_tv_date, getFidle(reportCoustomApprove.getSorttext()));
            UIUtils.setTextIndent(getContext(), ReportConditionField_tv_date, getFidle(reportCoustomApprove.getcondition()));

        }

    }

    /**
     * Joins the list with commas and no spaces: ["name","age"] gives "name,age", a single item
     * gives that item, and an empty list gives "". The list must not be null, since size() is
     * called on it.
     */
    public String getFidle(List<String> fidle){
        String filed="";
        if (fidle.size()!=0){
            filed=fidle.get(0);
            for (int i=1;i<fidle.size();i++){
             filed+=","+fidle.get(i);
            }
        }
      return  filed;
    }

    public void getData() {
        // If checkUrl rejects the URL nothing is sent; request id 1 sends the reply to case 1 in
        // onResponse.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    @Override
    public void onClick(View v) { }


    /**
     * Returns null, so the token and id travel only in the URL.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {

        // Example: token "t" and ID "7" give getApproveCustomReportDetial + "?token=t&id=7".
        return HttpManager.getApproveCustomReportDetial+"?token="+token+"&id="+ID;
    }



    /**
     * Supervise-add URL built from the stored token and workflowid.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }

    /**
     * Revocation URL, keyed by the same workflowid as getUrl1.
     */
    protected String getUrl2() {
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }

    /**
     * Delete URL with a freshly read token, keyed by the record ID as applyFormID.
     */
    protected String getUrl3() {
        String token=SPUtils.getString("token","");
        return HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
    }
    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        // The base handler sees every response before the branches below.
        super.onResponse(response,requestID);
        switch (requestID) {
            case 1:
                // A 200 code stores the parsed report and redraws the three fields; a 103 shows
                // the server message, calls ActivityCollector.onDestroyAll and opens login; any
                // other code shows the message and closes the host.
                if (response.getCode() == 200) {
                    reportCoustomApprove = response.getDataBean(ReportCoustomApprove.class);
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
                // On success request 2 only shows the message and keeps the screen open; requests
                // 3 and 4 close it.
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
     * Left empty: the fetch starts from initView.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_formcoustomreport;
    }

}
