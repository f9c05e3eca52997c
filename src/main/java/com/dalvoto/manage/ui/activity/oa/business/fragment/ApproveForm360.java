/*
 * Shows the details of a 360-degree assessment plan that is under approval. initView reads the
 * form id and workflow values from the host activity's intent, binds the views, then calls
 * getData, which sends request 1 to the detail URL. onResponse handles request 1: a 200 reply is
 * parsed into a Performance360CheckPlan and initData fills the views, code 103 clears all
 * activities and opens login, and any other code shows the message and closes the host. The edit
 * button opens ApproveForm360GroupList with the form id and check type, but only after the plan
 * has loaded.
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
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360GroupList;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * 360考核审批详情
 */
public class ApproveForm360 extends BaseFragment implements View.OnClickListener {

    private LinearLayout left_bar_ll;
    private LinearLayout self_ll;
    private TextView self_tv;
    private LinearLayout leader_ll;
    private TextView leader_tv;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout three_list_ll;
    private LinearLayout head_two_ll;
    private LinearLayout eval_ll;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private LinearLayout isself_eval_ll;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private TextView check_tv;
    private TextView check_tv_data;
    private TextView task_tv;
    private TextView task_tv_data;
    private TextView waitcheck_tv;
    private TextView waitcheck_tv_data;
    private LinearLayout checkschedule_ll;
    private TextView check_schedule_tv;
    private LinearLayout attach_ll;
    private TextView attach_tv;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private LinearLayout head_four_double_ll;
    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView question_tv1;
    private TextView question_tv2;
    private TextView question_tv3;
    private TextView weight1;
    private TextView weight2;
    private TextView weight3;
    private TextView perfor_aim_tv;//考核信息
    private LinearLayout common_detail_muit_icon_two_ll;
    private TextView targetTitle;
    private TextView targetState;
    private TextView targetType;
    private TextView targetTransmit;
    private TextView perfor_aim_tv_data;//考核目的详情
    private LinearLayout item_detail_four_ll;
    private TextView perfor_startTime_tv;
    private TextView perfor_startTime_tv_data; // 开始日期
    private TextView perfor_endTime_tv;
    private TextView perfor_endTime_tv_data; // 结束日期

    /**
     *  考核状态内容
     */
    private TextView perforinfo_title_tv;
    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private LinearLayout button_ll;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ImageView rate_iv;

    private ImageView isself_iv;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;

    private String WaitCheckUserName="";
    /**
     * Form id from the intent extra "id". It is used in the detail URL and the delete URL, and is
     * passed on to the group list screen.
     */
    private String ID = "";//审批单id
    private String title = "";
    private LinearLayout six_ll;
    private LinearLayout seven_ll;
    private String type = "";
    private String ApplyState = "";
    /**
     * Only filled when the intent's type is "1"; otherwise it stays empty.
     */
    private String isSignature = "";//是否启动电子签名
    private String appuserid = "";//审批人id
    private String insnodeid = "";//节点id
    /**
     * Workflow instance id used as insworkflowID by the supervisor-add and revocation URLs.
     */
    private String workflowid = "";//流程id
    private String turnStartActivity = "";
    private String isAddandUpdate = "";
    private Button button_editor2;
    private String isSearchSelf = "0";
    private LinearLayout head_five_double_ll;
    private String emplType = "";
    private ImageView eval_iv;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Stays null until request 1 returns 200, so initData and onClick both check it before reading
     * it.
     */
    private Performance360CheckPlan performance360CheckPlan=null;
    /**
     * Read once from SPUtils when the fragment is constructed. getUrl uses this stored value,
     * while getUrl3 reads the token again.
     */
    private String token = SPUtils.getString("token", "");//标识
    private String emplID = SPUtils.getString("emplId", "");
    private ImageView button_menu;
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_360_detial;
    }

    @Override
    public void lazyLoad() {

    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
               if (response.getCode() == 200) {
                    // The plan is parsed before initData runs, so initData reads the fresh
                    // response rather than the null initial value.
                    performance360CheckPlan = response.getDataBean(Performance360CheckPlan.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // All tracked activities are destroyed before LoginActivity starts, so back
                    // navigation cannot return to screens that still hold the expired token.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // On success, request 2 leaves the screen as it is. Only its failures close the
                // host activity.
                if (response.getCode() == 200) {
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
                // On success, request 3 closes the host activity right away without showing a
                // toast.
                if (response.getCode() == 200) {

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

                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    // For request 4, code 103 passes the response to isNotTwohundred and also
                    // shows a fixed expiry message. Other failures go only to isNotTwohundred and
                    // do not finish the activity here.
                    isNotTwohundred(response);
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                }
                break;
            default:
                break;
        }
    }

    protected String getUrl() {
        // Builds the detail URL by plain concatenation. For example, token "abc" and ID "42" give
        // get360CheckApproveDetial + "?token=abc&id=42".
        return HttpManager.get360CheckApproveDetial + "?token=" + token+"&id=" + ID;
    }
    /*
    上级添加
     */
    protected String getUrl1() {
        // Supervisor-add URL, keyed by the workflow instance id rather than the form id.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /*
    撤销
     */
    protected String getUrl2() {
        // Revocation URL, also keyed by the workflow instance id.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /*
   删除地址
 */
    protected String getUrl3() {
        // This local token hides the field, so the delete URL uses the token currently stored in
        // SPUtils.
        String token = SPUtils.getString("token", "");//标识
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    protected String getParameter() {
        // Gives no parameter string, so everything the request needs is in the URL's query string.
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getActivity().getIntent();
        // getExtras() returns null when the intent has no extras, which would throw here. type
        // must also be non-null for the equals call below.
        ID = intent.getExtras().getString("id");
        title = intent.getExtras().getString("title");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // The signature flag is read only for type "1"; for other types isSignature keeps its
        // empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // The labels are set in code because the layout's generic row views are shared with other
        // screens.
        name_tv.setText("考核类型:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("考核名称:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        question_tv1 = viewHelper.getView(R.id.item_detail_five_left_tv);
        question_tv2 = viewHelper.getView(R.id.item_detail_six_left_tv);
        question_tv3 = viewHelper.getView(R.id.item_detail_seven_left_tv);
        weight1 = viewHelper.getView(R.id.item_detail_five_right_tv);
        weight2 = viewHelper.getView(R.id.item_detail_six_right_tv);
        weight3 = viewHelper.getView(R.id.item_detail_seven_right_tv);
        six_ll = (LinearLayout) viewHelper.getView(R.id.six_ll);
        seven_ll = (LinearLayout) viewHelper.getView(R.id.seven_ll);
        // checkmessage_tv gets the "考核信息:" label here. The field is then pointed at the title view
        // a few lines below, so this first view keeps its text but is no longer referenced.
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.checkmessage_tv);
        perfor_aim_tv.setText("考核信息:");
        common_detail_muit_icon_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_muit_icon_two_ll);
        targetTitle = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);
        targetState = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
        targetType = (TextView) viewHelper.getView(R.id.detail_muit_icon_two_left_tv_data);
        targetTransmit = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("考核目的:");
        perfor_aim_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        item_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_four_ll);
        // Hidden at first. initData shows it only when the plan is of type "0" and self-evaluation
        // is "1", so the self-evaluation deadline appears only in that case.
        item_detail_four_ll.setVisibility(View.GONE);
        perfor_startTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);


        button_editor2 = (Button) viewHelper.getView(R.id.button_editor2);
        button_editor2.setOnClickListener(this);
        // Called last, so every view is bound before the response can reach initData.
        getData();
    }

    public void initData() {
        // If parsing gave a null plan, the views keep their layout defaults and labels.
        if (performance360CheckPlan != null) {
            name_tv_data.setText(performance360CheckPlan.getCheckTypeName());
            perfor_checkName_tv_data.setText(performance360CheckPlan.getTitle());
            targetTitle.setText("生效日期:"+performance360CheckPlan.getEffectiveDate());
            targetTransmit.setText("自评截止日期: "+performance360CheckPlan.getSelfEvalEndDate());
            perfor_aim_tv_data.setText(performance360CheckPlan.getCheckPurpose());
            perfor_startTime_tv_data.setText(performance360CheckPlan.getStartDate());
            perfor_endTime_tv_data.setText(performance360CheckPlan.getEndDate());
            // Check type "0" means a single employee questionnaire with an optional
            // self-evaluation; any other value means three weighted questionnaires. A null check
            // type or self-evaluation flag would throw at these equals calls.
            if (performance360CheckPlan.getCheckType().equals("0")) {
                question_tv1.setText("员工问卷库: "+performance360CheckPlan.getEmplCheckQuesID());
                weight1.setVisibility(View.GONE);
                // Example: isSelfEval "1" and selfEvalZB "30" give "是否自评:是", show the deadline row
                // and display "自评占比: 30%". With "0", the ratio line is still shown.
                if (performance360CheckPlan.getIsSelfEval().equals("1")) {
                    targetState.setText("是否自评:是");
                    item_detail_four_ll.setVisibility(View.VISIBLE);
                } else {
                    targetState.setText("是否自评:否");
                }
                targetType.setText("自评占比: " + performance360CheckPlan.getSelfEvalZB() + "%");
                // Rows six and seven hold the second and third questionnaires, which a type "0"
                // plan does not have.
                six_ll.setVisibility(View.GONE);
                seven_ll.setVisibility(View.GONE);
            } else {
                // The self-evaluation block is hidden for the multi-rater type. Example: weights
                // 50, 30 and 20 are shown as "员工占比: 50%", "同级占比: 30%" and "领导占比: 20%".
                common_detail_muit_icon_two_ll.setVisibility(View.GONE);
                question_tv1.setText("员工评价问卷: "+performance360CheckPlan.getEmplEvalQuesID());
                question_tv2.setText("同级评价问卷: "+performance360CheckPlan.getSameLevelEvalQuesID());
                question_tv3.setText("领导评分问卷: "+performance360CheckPlan.getLeaderEvalQuesID());
                weight1.setText("员工占比: "+performance360CheckPlan.getEmplEvalWeight() + "%");
                weight2.setText("同级占比: "+performance360CheckPlan.getSameLevelEvalWeight() + "%");
                weight3.setText("领导占比: "+performance360CheckPlan.getLeaderEvalWeight() + "%");
            }

        }
    }

    public void getData() {
        // 先检测一下是不是网址错了
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_editor2:
               // A tap before the detail has loaded does nothing, because the check type is needed
               // for the next screen.
               if (performance360CheckPlan == null) {
                   break;
               }
               Bundle bundle=new Bundle();
               bundle.putString("id",ID);
               bundle.putString("checktype",performance360CheckPlan.getCheckType());
               // Passes the form id and check type so the group list can load the groups of this
               // plan.
               startActivity(ApproveForm360GroupList.class,bundle);

                break;
        }
    }

}
