/*
 * Displays one recruitment-activity application inside an approval workflow and lets the user act
 * on it according to how the screen was opened. initView reads the identifiers and the list type
 * from the launching Intent, shows or hides the action controls for that type and state, and then
 * requests the detail record. Every network reply comes back through onResponse, keyed by the
 * request code the caller passed. Code 1 fills the fields and may trigger code 6 for the approval
 * history. Codes 2, 3 and 4 carry supervise, revoke and delete, and code 5 carries attachments.
 * The fields ID, type, ApplyState, workflowid, fileList and isShow are shared between the view
 * setup, the click handlers, the popup menu and the response handling.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.Recruitment.RecruitActivity;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.getMyParticipationActivityDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * One onClick dispatches by view id for every control registered with this listener; the network
 * layer inherited from BaseActivity delivers its results to onResponse and onError.
 */
public class ApplyRecruitActivity extends BaseActivity implements View.OnClickListener {
    private FileInfoView fileinfo_layout;
    private String ID = "";//申请单id
    private String type = "";//1 待办 2 已办事宜 3 待阅事宜 4 我起草的 5已阅事宜 6删除的 8查询
    private String isSignature = "";//"是否需要批注1-需要|2-不需要" 3是会签
    /**
     * Used here only to forward to ApproveAdd; it is not used to build any request URL.
     */
    private String appuserid = "";
    /**
     * Forwarded unchanged to ApproveAdd alongside workflowid and appuserid.
     */
    private String insnodeid = "";
    private String workflowid = "";//流程实例id;用于走流程
    /**
     * Read from the Intent only when type is "4"; for every other type it stays "", so the
     * ApplyState checks in onClick and initPopupWindow match none of their values.
     */
    private String ApplyState = "";//申请单状态（2审批中、3已通过、4未通过、5已终止、6已删除)


    private TextView common_detail_one_tv, common_detail_two_tv, common_detail_three_tv, common_detail_four_tv, common_detail_five_tv, common_detail_six_tv, common_detail_seven_tv, common_detail_eight_tv
            , common_detail_nine_tv, common_detail_ten_tv, common_detail_eleven_tv, common_detail_one_left_tv, common_detail_two_left_tv, common_detail_three_left_tv, common_detail_four_left_tv
            , common_detail_five_left_tv, common_detail_six_left_tv, common_detail_seven_left_tv, common_detail_eight_left_tv, common_detail_nine_left_tv, common_detail_ten_left_tv, common_detail_eleven_left_tv;


    private TextView perfor_sirnumber_tv_data, perfor_checkName_tv_data, perfor_tempName_tv_data, perfor_typeName_tv_data, perfor_isSelf_tv_data, perfor_perNum_tv_data, perfor_sendName_tv_data, perfor_ApproveTime_tv_data;

    private TextView perfor_endTime_tv, perfor_checkName_tv, perfor_tempName_tv, perfor_typeName_tv, perfor_isSelf_tv, perfor_perNum_tv, perfor_sendName_tv;

    private TextView two_tv,//申请部门
            three_tv,//负责人
            four_tv,//开始时间
            five_tv,//结束时间
            six_tv,//活动费用
            seven_tv,//招聘参与人
            eight_tv;//招聘地址

    //备注
    private TextView ShowField_tv, ShowField_tv_date;


    private TextView ReportConditionField_tv, ReportConditionField_tv_date;

    private TextView SortField_tv, SortField_tv_date;

    private TextView perforinfo_title_tv;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView image;
    //右侧按钮
    private TextView right_tv;
    private PopupWindow popupWindow = null;//更多操作弹出框
    private UsualDialogger dialog2 = null;
    private TextView perfor_text_tv, perfor_text_data_tv;
    private TextView perfor_aim_tv, perfor_aim_tv_data;//目标
    private TextView perfor_startTime_tv;
    private ImageView head_iv, isself_iv, eval_iv, rate_iv;
    private ImageView upInImage, downInImage;//上下
    private LinearLayout head_two_ll, head_four_double_ll, head_five_double_ll, three_list_ll;
    private TextView name_tv,//姓名
            name_tv_data;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView isself_eval_tv, isself_eval_data_tv;//自评

    private TextView eval_tv, eval_data_tv;
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout isself_eval_ll, eval_ll;//是否自评,评分
    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll, common_detail_five_ll, common_detail_six_ll, common_detail_seven_ll, common_detail_eight_ll
            , common_detail_nine_ll, common_detail_ten_ll, common_detail_eleven_ll;
    private LinearLayout layout_details, layout_info, isShowView;

    private ImageView common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv, common_detail_five_iv, common_detail_six_iv, common_detail_seven_iv, common_detail_eight_iv
            , common_detail_nine_iv, common_detail_ten_iv, common_detail_eleven_iv;
    private LinearLayout button_ll;
    private ImageView button_menu;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private TextView button_requir, button_candia;
    private boolean isOpen;
    private int index = 0;
    private String attachId = "";


    /**
     * Read once, when the activity object is created; getUrl and getUrl1/getUrl2 use this cached
     * value, while getApprovalUrl and getUrl3 read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");//token

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private RecruitActivity recruitActivity = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;

    /**
     * Starts empty and is replaced by the list parsed from a successful code-5 reply; the size
     * checks elsewhere keep the attachment view hidden while it is empty.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    /**
     * Set to true when the approval history has no node records; update() reads it so that
     * attachments arriving later are still shown in expanded form.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_recruitactivity;
    }

    @Override
    protected void initView() {
        //标题
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        // The right bar is made visible and clickable with empty text; whether a click opens the
        // popup is decided in onClick.
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("招聘活动详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        button_requir = (TextView) viewHelper.getView(R.id.button_requir);
        button_requir.setOnClickListener(this);
        button_candia = (TextView) viewHelper.getView(R.id.button_candia);
        button_candia.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApproveOne);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        //获取传过来的数据
        Intent intent = getIntent();
        // The launching Intent must carry extras with at least "id" and "type"; type is then
        // compared with equals, so it has to be non-null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // The signature flag is only read for pending items (type "1"); for other types "" is what
        // gets forwarded to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Types "1" and "5" match no branch, so the feedback button and button bar keep their
        // layout defaults.
        if (type.equals("2")) {//已办事宜
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//待阅事宜
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {//我起草的
            // For the drafter's own items the approval state picks the controls. State "2"
            // relabels the main button for supervising, and onClick sends a supervise request for
            // it. States "4"/"5"/"6" keep only the menu, and state "3" hides both buttons.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {//审批中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//未通过,已终止,已删除
                button_menu.setVisibility(View.VISIBLE);
                button_ll.setVisibility(View.GONE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//已通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {//删除的
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // This is a separate if rather than another else-if. For the query type ("8") it hides
        // every action control, expands the info section and removes the expand/collapse arrows.
        if (type.equals("8")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
            button_menu.setVisibility(View.GONE);
            work_plan_feedback_btn.setVisibility(View.GONE);
            work_look_evaluate_btn.setVisibility(View.GONE);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }


        two_tv = (TextView) viewHelper.getView(R.id.two_tv);
        three_tv = (TextView) viewHelper.getView(R.id.three_tv);
        four_tv = (TextView) viewHelper.getView(R.id.four_tv);
        five_tv = (TextView) viewHelper.getView(R.id.five_tv);
        six_tv = (TextView) viewHelper.getView(R.id.six_tv);
        seven_tv = (TextView) viewHelper.getView(R.id.seven_tv);
        eight_tv = (TextView) viewHelper.getView(R.id.eight_tv);

        // The remark row is an included layout with the id ConditionField, so its label and value
        // are looked up inside that view rather than through viewHelper.
        View ShowField = findViewById(R.id.ConditionField);

        ShowField_tv = (TextView) ShowField.findViewById(R.id.common_detail_muit_tv);

        ShowField_tv.setText("备注:");

        ShowField_tv_date = (TextView) ShowField.findViewById(R.id.common_detail_muit_tv_data);

        // The detail request is sent last, after every view used by initData has been bound,
        // because its reply fills those views.
        getData();
    }

    /**
     * Does nothing until a code-1 reply has set recruitActivity. The participant names are joined
     * with commas: ["A","B","C"] gives "A,B,C", and an empty list shows "未添加".
     * getParticipantEmplName must return a non-null list.
     */
    public void initData() {
        if (recruitActivity != null) {
            List<String> list = recruitActivity.getParticipantEmplName();
            String key = "";
            int i = 1;
            if (list.size() > 0) {
                key = (String) list.get(0);
                for (; i < list.size(); ) {
                    key += ("," + list.get(i));
                    i++;
                }
                seven_tv.setText("招聘参与人: " + key);
            } else {
                seven_tv.setText("招聘参与人: 未添加");
            }
            // The approval history is requested only when the item belongs to a workflow instance.
            // Its reply arrives as code 6 and sets the status stamp and the approval list.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            // setTextIndent is given the remark text and the value TextView of the included remark
            // row.
            UIUtils.setTextIndent(this, ShowField_tv_date, recruitActivity.getRemark());
            two_tv.setText("申请部门: " + recruitActivity.getDepartName());
            three_tv.setText("负责人: " + recruitActivity.getEmployeeName());
            four_tv.setText("开始时间: " + recruitActivity.getStartTime());
            five_tv.setText("结束时间: " + recruitActivity.getEndTime());
            six_tv.setText("活动费用: " + recruitActivity.getActivityCost());
            eight_tv.setText("招聘地址: " + recruitActivity.getRecruitAddr());
        }


    }

    /**
     * Joins the strings with commas and no trailing separator, using the same loop as initData:
     * ["x"] gives "x", ["x","y"] gives "x,y", and an empty list gives "".
     */
    public String getFidle(List<String> list) {
        String key = "";
        int i = 1;
        if (list.size() != 0) {
            key = (String) list.get(0);
            for (; i < list.size(); ) {
                key += ("," + list.get(i));
                i++;
            }
        }
        return key;
    }


    /**********************************************
     * 获取审批数据
     ************************************************/
    protected String getApprovalUrl() {
        // Reads the stored token fresh on each call; workflowid is concatenated into the query
        // string as it is.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        // checkUrl can abort the request before it is sent; when it passes, code 6 routes the
        // reply to the approval branch of onResponse.
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Parses the data part of a code-6 reply into the bean that holds the state, the elapsed time
     * and the node record list.
     */
    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean fatherBean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return fatherBean;
    }

    /*********************
     * 逻辑代码
     *************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn://下方按钮
                // For the drafter's own items the only visible main button is the supervise button
                // (state "2"), so this sends request 2 instead of opening the approval form.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                    return;
                }
                // Opens the approval form with the workflow identifiers. Request code 210 must
                // match the check in onActivityResult so that a finished approval closes this
                // screen too.
                Intent intent1 = new Intent(this, ApproveAdd.class);
                intent1.putExtra("id", ID);
                intent1.putExtra("isSignature", isSignature);
                intent1.putExtra("workflowid", workflowid);
                intent1.putExtra("insnodeid", insnodeid);
                intent1.putExtra("appuserid", appuserid);
                startActivityForResult(intent1, 210);
                break;
            case R.id.work_look_evaluate_btn://查看反馈
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Only the workflow id is passed; the detail screen is started without waiting for
                // a result.
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.right_bar_ll://点击"..."按钮
                // The popup is offered for deleted items and for drafter states 2, 4, 5 and 6.
                // Because ApplyState is "" unless type is "4", only type "6" passes for all other
                // types.
                if (type.equals("6") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.button_requir:
                // recruitActivity stays null until the detail reply succeeds, so taps made before
                // that are ignored instead of passing a missing ID.
                if (recruitActivity == null) break;
                Bundle bundle1 = new Bundle();
                bundle1.putString("ID", recruitActivity.getID());
                startActivity(getMyParticipationActivityDetial.class, bundle1);
                break;
            case R.id.button_candia:
                if (recruitActivity == null) break;
                Bundle bundle2 = new Bundle();
                bundle2.putString("ID", recruitActivity.getID());
                startActivity(ApproveRecruitActivityCandidateList.class, bundle2);
                break;
            // Expands the info section and swaps the arrows. The attachment list is shown only if
            // files have already arrived, and the approval view loses its top margin while
            // expanded.
            case R.id.downInImage://显示附件信息
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage://收起附件信息
                // Reverses the expand step: hides both the info and attachment views, swaps the
                // arrows back and restores the approval view's top margin.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd reports success, this screen passes RESULT_OK to its own caller and
        // closes, so the caller can react to the completed approval.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**********************************************
     * 获取详情数据
     ************************************************/

    public void getData() {
        // Guarded by checkUrl like the approval request; the reply comes back as code 1.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Detail lookup by application id, built with the token cached at construction.
        return HttpManager.getApplyRecruitActivity + "?token=" + token + "&id=" + ID;
    }

    /**
     * Supervise (督办) endpoint keyed by workflow instance id; its reply is handled as code 2.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Revocation endpoint keyed by workflow instance id; sent as code 3 from the popup's revoke
     * confirmation.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * The delete endpoint is keyed by the application form ID, not the workflow id. It is sent as
     * code 4 from either delete confirmation.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Every request here passes null parameters, so all values travel in the query strings built
     * by the URL methods.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Extracts the file list from the attachment reply; the caller in case 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean fatherBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return fatherBean.getFilelist();
    }

    /*********************
     * 请求数据的回调方法
     *************************/
    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        // Code 200 means success. Code 103 means the session is no longer valid: every tracked
        // activity is destroyed and the login screen is opened. The remaining codes are handled
        // per request below.
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1:
                // Only a successful detail reply populates the screen; any other code closes it
                // after showing the server message.
                if (response.getCode() == 200) {
                    recruitActivity = response.getDataBean(RecruitActivity.class);
                    initData();
                } else if (103 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // After a successful supervise the approval history is reloaded so the new entry
            // appears; other failures close the screen.
            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (103 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3://撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful revoke returns RESULT_OK so the caller can refresh, then
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                } else if (103 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Unlike the branches above, a failed delete other than 103 leaves the screen
                    // open after isNotTwohundred; 103 shows a fixed re-login message instead of
                    // the server text.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://获取附件信息
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // The new list replaces fileList before update() runs, so update's size check
                    // sees the freshly loaded files.
                    fileList = (List<FileMsg>) list;
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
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
                break;
            case 6://获取审批数据
                if (response.getCode() == 200) {
                    ApprovalDetailsBean detailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // Here a local ApplyState shadows the field. An empty server state is treated
                    // as 6 (deleted), so "" shows approve_6 and "3" shows approve_3. A value
                    // outside 2–6 leaves the stamp visible but keeps its current image.
                    int ApplyState = detailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(detailsBean.getApplyState());
                    switch (ApplyState) {
                        //(2审批中、3通过、4未通过、5终止、6删除)
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(detailsBean.getElapsedTime());
                    approval_layout.setAdapter(detailsBean.getNodeRecordlist());
                    // An empty node list means there is no approval history to show. The info
                    // section is forced open, the arrows are removed and isShow is set so that a
                    // later attachment reply keeps this layout.
                    if (detailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // A failed approval request keeps the screen open unless the session expired
                    // (103).
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {//接收事件，成功后刷新
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    public void update() {
        // Repeats the forced-expanded layout from the empty-history case once attachments arrive;
        // when isShow is false the user's expand/collapse state is left alone.
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * 界面可见时执行
     */
    @Override
    protected void onResume() {
        // Reloads the approval history each time the screen becomes visible, if a token is stored
        // and a workflow id exists. On first display the history can therefore be requested both
        // here and from initData after the detail reply.
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }


    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        // No handling beyond BaseActivity's; the requestCode is not examined here.
        super.onError(call, e, requestCode);
    }

	/*********************
     * 弹出框相关代码
	 *************************/

    /**
     * 弹出pop框
     */
    private void getPopupWindow() {
        // Reuses an existing popup; otherwise it builds one, and initPopupWindow also shows it.
        // The touch listener clears popupWindow on dismiss, so the next tap after a dismissal
        // builds it again.
        if (null != popupWindow) {
            // 这个方法返回的是PopupWindow边框和内容的长宽，而不是一个View的实际大小
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建pop框
     */
    protected void initPopupWindow() {
        // 获取LayoutInflater实例
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

		/* 点击弹框内容后关闭 */
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses and clears the reference so getPopupWindow rebuilds next time;
                // returning false leaves the touch unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // 这个是为了点击"返回Back"也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // 实例化不同状态下的弹框按钮
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" is checked before ApplyState, so a deleted item always gets the single delete
        // action. State 2 offers revoke only, state 4 offers revoke and delete, and states 5/6
        // offer delete only.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//审批中
            // 反馈任务
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            // 修改任务
            button_change.setVisibility(View.GONE);
            // 发布任务
            button_publish.setVisibility(View.GONE);
            // 更新状态
            button_updateState.setVisibility(View.GONE);
            // 详情
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {//未通过
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            // 发布任务
            button_publish.setVisibility(View.GONE);
            // 更新状态
            button_updateState.setVisibility(View.GONE);
            // 详情
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5") || ApplyState.equals("6")) {//状态（5已终止、6已删除)
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        // 给弹框按钮添加逻辑
        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // button_edit carries two meanings. Its label was set to 删除 for type "6", so here
                // it confirms a delete (request 4); for every other type it confirms a revoke
                // (request 3).
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApplyRecruitActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", mView -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

                            }).setOnCancelClickListener("取消", mView -> {
                            }).build().shown();

                    return;
                }

                dialog2 = UsualDialogger.Builder(ApplyRecruitActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                        .setOnConfirmClickListener("确定", mView -> {
                            netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                        }).setOnCancelClickListener("取消", mView -> {
                        }).build().shown();
            }
        });
        // button_change is labelled 删除 in every branch where it stays visible, so it always
        // confirms a delete (request 4) keyed by the form ID.
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ApplyRecruitActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", mView -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        }).setOnCancelClickListener("取消", mView -> {
                        }).build().shown();
            }
        });
        // Shows the popup right after it is built, using the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }


}
