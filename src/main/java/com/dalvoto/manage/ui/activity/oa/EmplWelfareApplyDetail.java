/*
 * Shows one employee welfare application and lets the viewer act on it. initView reads the launch
 * extras (form id, type, workflow, node and user ids) and sets which buttons and menu appear, then
 * starts the detail request. Every request here goes through netHelper with a numeric id, and
 * onResponse dispatches on that id. Id 1 loads the detail bean, which in turn starts 5 for
 * attachments and 6 for the approval trail. Ids 2, 3 and 4 supervise, revoke and delete. The
 * fields type, ApplyState, workflowid and fileList are shared by the click handlers, the popup
 * menu and the response handler, so all of them rely on initView having run first.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.dalvoto.manage.model.bean.OA.workForm.EmplWelfApplyBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Travel;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class EmplWelfareApplyDetail extends BaseActivity implements View.OnClickListener{

    private TextView AB_text_tv1;
    private TextView AB_text_tv_date1;
    private ImageView common_detail_one_iv;
    private TextView common_detail_one_left_tv;
    private TextView common_detail_one_tv;
    private ImageView common_detail_two_iv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_two_tv;
    private ImageView common_detail_three_iv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_three_tv;
    private ImageView common_detail_four_iv;
    private TextView common_detail_four_left_tv;
    private TextView common_detail_four_tv;
    private ImageView common_detail_five_iv;
    private TextView common_detail_five_left_tv;
    private TextView common_detail_five_tv;
    private ImageView common_detail_six_iv;
    private TextView common_detail_six_left_tv;
    private TextView common_detail_six_tv;
    private ImageView eval_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout left_bar_ll;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private TextView perforinfo_title_tv;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private ImageView rate_iv;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_endTime_tv;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private ImageView head_iv;
    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private LinearLayout button_ll;
    /**
     * Form id from the "id" extra; the detail URL and the delete URL both send it.
     */
    private String ID="";
    /**
     * Launch mode from the "type" extra. The values "1", "2", "3", "4" and "6" change the screen
     * in initView, and "6" also turns the popup menu into a delete menu.
     */
    private String type="";
    /**
     * Read from the extras only when type is "4". For every other type it stays "", so every
     * state-based check in onClick and initPopupWindow fails.
     */
    private String ApplyState="";
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private  WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule=null;
    private EmplWelfApplyBean emplWelfApplyBean=null;
    /**
     * Token copied once when the activity is constructed. getUrl, getUrl1 and getUrl2 use this
     * copy, while getUrl3, getAttachUrl and getApprovalUrl read preferences on each call, so a
     * token changed later reaches only the latter three.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout three_list_ll;
    private ImageView button_menu;
    private int index = 0;
    /**
     * Null means the next right-bar tap builds a fresh menu. The menu's touch listener resets this
     * field to null after dismissing it, so each new menu reads the current type and ApplyState
     * again.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout common_detail_four_ll;
    private LinearLayout common_detail_five_ll;
    private LinearLayout common_detail_six_ll;
    private UsualDialogger dialog2 = null;
    private String attachId = "";
    private LinearLayout isself_eval_ll;
    private LinearLayout eval_ll;
    private FileInfoView  fileinfo_layout;
    /**
     * Starts empty so the size checks in onClick, update and the approval handler are safe before
     * attachments arrive. Case 5 of onResponse replaces the whole list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout attach_ll;
    private TextView attach_tv;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_details;
    private ImageView downInImage;
    private ImageView upInImage;
    private ImageView image;
    private boolean isOpen;
    private boolean isShow = false;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private ImageView imgApprove;
    private TextView common_detail_muit_icon_title_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_apply_detail;
    }

    /**
     * Binds views, reads the extras and applies the visibility rules before calling getData.
     * getExtras() and the "type" extra must be present, because equals is called on type directly.
     */
    @Override
    protected void initView() {
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("员工福利申请详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = viewHelper.getView(R.id.button_menu);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = (LinearLayout)viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        Intent intent = getIntent();
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1". Otherwise it stays "" and is still forwarded to
        // ApproveAdd by the feedback button.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the feedback button and the whole button row, and type "3" hides only the
        // row. Type "6" hides the row and shows the menu icon so the delete menu can be reached.
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){
            ApplyState=intent.getExtras().getString("ApplyState");
            // For state "2" the feedback button is relabelled to supervise ("督办"). Because type is
            // "4", tapping it sends request 2 instead of opening ApproveAdd.
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed layout, with a top margin on the approval trail. The downInImage
        // and upInImage taps in onClick flip this margin together with layout_info.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("员工福利信息");
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        // Fetches the same id as before and makes the expand arrow visible, so the details start
        // collapsed with only the arrow offered.
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        // Rows one and two are labelled as the amount in yuan and its written-out capital form
        // ("大写"). initData fills their values from getAmountMoney and getAmountOfCapital.
        common_detail_one_tv.setText("金额(元)：");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("大写：");
        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = viewHelper.getView(R.id.common_detail_five_left_tv);
        // The remark label and its value share inner ids with other rows, so the lookup is scoped
        // to the included view with id remark to reach the right pair.
        AB_text_tv1 = (TextView)findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv1.setText("备注:");
        AB_text_tv_date1 = (TextView)findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);

        // Runs last so every view field is bound before response 1 can call initData.
        getData();
    }
    /**
     * Every request is sent with a null parameter, so all values travel in the URL query strings
     * built by the getUrl methods.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Called only from a successful response 1, once emplWelfApplyBean is set. It fills the text
     * rows and starts the attachment and approval requests that depend on the bean and on
     * workflowid.
     */
    public void initData() {
        if(emplWelfApplyBean!=null){
            // Attachments are requested only when the bean carries a non-empty attach id. attachId
            // is stored first because getAttachUrl builds its query from that field.
            if(!emplWelfApplyBean.getAttachId().equals("")) {
                attachId = emplWelfApplyBean.getAttachId();
                getAttachData();
            }
            // The approval trail needs both a stored token and a workflow id. onResume applies the
            // same check, so request 6 can be sent from both places, and case 6 of onResponse
            // handles each response it receives.
            if(!TextUtils.isEmpty(SPUtils.getString("token",""))
                    && !TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            perfor_sirnumber_tv_data.setText(emplWelfApplyBean.getSerialNum());
            perfor_ApproveTime_tv_data.setText(emplWelfApplyBean.getCreateTime());
            name_tv_data.setText(emplWelfApplyBean.getEmplName());
            perfor_checkName_tv_data.setText(emplWelfApplyBean.getDeptName());
            common_detail_one_left_tv.setText(emplWelfApplyBean.getAmountMoney());
            common_detail_two_left_tv.setText(emplWelfApplyBean.getAmountOfCapital());
            UIUtils.setTextIndent(this,AB_text_tv_date1,emplWelfApplyBean.getRemark());
            // The avatar loads only for a non-empty picture path, drawn as a circle with
            // head_img_icon as both placeholder and error image. Otherwise head_iv keeps whatever
            // the layout gives it.
            if(emplWelfApplyBean.getPictruePath()!=null&&!emplWelfApplyBean.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, emplWelfApplyBean.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * Uses request id 5, so the result lands in case 5 of onResponse.
     */
    public void getAttachData(){
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(),getParameter(), null);
    }

    /**
     * Re-reads the token on each call. For example, workflowid "W1" gives
     * approveDetial?token=<stored token>&workFlowId=W1.
     */
    protected String getApprovalUrl(){
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    //获取审批详情
    public void getApprovalData(){
        // Uses request id 6, handled in case 6 of onResponse. The URL is checked before sending,
        // and the call returns silently if netHelper rejects it.
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(),getParameter(), null);
    }

    //附件路径
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the response JSON into FIleMsgBean and returns its file list, the same way parseList
     * does.
     */
    protected List<?> parseListFileMeg(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    /**
     * Turns the approval response JSON into the bean whose state, elapsed time and node records
     * case 6 displays.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Expands the details. The attachment view is shown only when files exist, and the
            // arrows swap so only the collapse arrow remains.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Opens the attachment list. This needs emplWelfApplyBean, which is set only after
            // request 1 succeeds.
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll:
                this.finish();
                break;
            // The menu opens for type "6", or when ApplyState is "2", "4", "5" or "6". State "3",
            // or an empty state for other types, makes this tap do nothing.
            case R.id.right_bar_ll:
                if(type.equals("6")){
                    getPopupWindow();
                }
                else if(ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){

                    getPopupWindow();
                }
                break;
            // Collapses the details back to the initView layout, hiding attachments whatever
            // fileList holds.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn://反馈
                // Under type "4" this button means supervise and sends request 2 to the supervise
                // URL. For other types it opens ApproveAdd with the ids needed to record an
                // approval.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2, getUrl1(),getParameter(), null);
                }else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is matched in onActivityResult to close this screen once
                    // the approval is saved.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn://详情
                Bundle bundle =new Bundle();
                bundle.putString("workflowid", workflowid);
                // Opens the full approval detail screen, keyed only by the workflow id.
                this.startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 210 with RESULT_OK is handled. This screen then reports RESULT_OK to its
        // own caller and finishes, so the list that opened it can refresh; any other result leaves
        // the screen open.
        switch (requestCode){
            case 210:
                if (resultCode == Activity.RESULT_OK) {
                    this.setResult(Activity.RESULT_OK, new Intent());
                    this.finish();
                    break;
                }
        }
    }
    //附件查看
    private void lookAttach() {
        // The attachment screen receives the attach id plus the remark as title ("备注") and
        // content, so it can show the remark beside the files.
        Bundle mBundle = new Bundle();
        mBundle.putString("attachId",emplWelfApplyBean.getAttachId());
        mBundle.putString("title","备注");
        mBundle.putString("content",emplWelfApplyBean.getRemark());
        startActivity(LookAttachListActivity.class,mBundle);
    }

    //获取详情数据
    public void getData() {
        // Uses request id 1. Its success path in onResponse calls initData, which then chains
        // requests 5 and 6.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(),getParameter(), null);
    }
    protected String getUrl() {
        // Uses the token copied at construction. For example, ID "42" gives
        // getFormEmplWelfareDetailByID?token=<token>&id=42.
        return HttpManager.getFormEmplWelfareDetailByID+ "?token="+token+"&id="+ID;
    }
    protected String getUrl1() {
        // Supervise URL, keyed by the workflow instance id and sent as request 2.
        return HttpManager.superViseAdd+ "?token="+token+"&insworkflowID="+workflowid;
    }
    protected String getUrl2() {
        // Revoke URL, keyed like supervise by the workflow instance id and sent as request 3 from
        // the popup menu.
        return HttpManager.Revocation + "?token=" + token+"&insworkflowID="+workflowid;
    }
    //删除申请
    protected String getUrl3() {
        // Delete is keyed by the form id (applyFormID=ID) rather than the workflow id, and reads a
        // fresh token.
        String token = SPUtils.getString("token","");
        return HttpManager.deleteApprove + "?token="+token+"&applyFormID="+ID;
    }
    /**
     * Used by case 5 of onResponse. The returned list is cast to List<FileMsg> there without a
     * check.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://加载详情数据
                if(response.getCode()==200){
                    emplWelfApplyBean = response.getDataBean(EmplWelfApplyBean.class);
                    initData();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2://督办
                // After a successful supervise, the approval trail is requested again so it
                // reflects the new action. Any failure other than 103 closes the screen.
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                }else if (response.getCode() == 103) {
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
                // Revoke closes the screen on success and on any other failure alike, so in every
                // outcome the user returns to the previous screen.
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    finish();
                }else if (response.getCode() == 103) {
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
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    finish();
                }else{
                    // For non-200 delete results, isNotTwohundred runs first. Only code 103 then
                    // adds the session-expired toast ("身份过期，请重新登录") and redirects to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                //加载附件列表数据
                if(response.getCode()==200){
                    // The file list is replaced rather than merged, and update() then decides
                    // whether the attachment view shows. A failure other than 103 closes the whole
                    // detail screen.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else {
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
            case 6://加载审批列表数据
                if(response.getCode()==200){
                    ApprovalDetailsBean approvalDetailBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // The local variable shadows the ApplyState field, so the menu rules are
                    // untouched. An empty state counts as 6: "" gives approve_6 and "3" gives
                    // approve_3. A value outside 2 to 6 leaves the stamp visible without setting
                    // an image.
                    int ApplyState = approvalDetailBean.getApplyState().equals("")?6:Integer.parseInt(approvalDetailBean.getApplyState());
                    switch (ApplyState){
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
                    approval_layout.setElapsedTime(approvalDetailBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailBean.getNodeRecordlist());
                    // An empty node list means there is no trail to expand, so both arrows are
                    // hidden, the attachments are shown directly if any exist, and the top margin
                    // is removed.
                    if(approvalDetailBean.getNodeRecordlist().size()==0){
                        isShow = true;
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Refreshes the approval trail when an UpdateInfo event marks an update. Unlike onResume and
     * initData, this does not check that a token is stored.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if(updateInfo.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    /**
     * Called after attachments load. It shows the file view only when files exist, hides both
     * arrows and drops the top margin, so attachments stay visible without the expand step.
     */
    public void update() {
        if(fileList.size()>0){
            fileinfo_layout.setVisibility(View.VISIBLE);
            fileinfo_layout.setBackgorund();
        }
        downInImage.setVisibility(View.GONE);
        upInImage.setVisibility(View.GONE);
        approval_layout.setMarginTop(false);
    }

    @Override
    protected void onResume() {
        // Reloads the approval trail each time the screen returns to the foreground, for example
        // after ApproveAdd or the approval detail screen closes.
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token",""))
                && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * A later tap reuses the existing menu. The first tap, or the first after the menu dismissed
     * itself, builds a new one, and initPopupWindow shows it.
     */
    private void getPopupWindow() {
        if(popupWindow != null) {
            // The x offset right-aligns the menu with the bar button. For example, a 200px anchor
            // and a 120px menu give an offset of 80.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-(popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the right-bar menu from main_popup_task_detial and picks its buttons and labels from
     * type and ApplyState as they stand at build time. It then wires the buttons and shows the
     * menu under the bar button.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false); //自定义布局
        // The last argument makes the window focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);//后两个参数是width和height
        popupWindow.setAnimationStyle(R.style.AnimationActivity);//设置动画
        // Any touch that reaches the root view dismisses the menu and clears the field, so the
        // next tap rebuilds it. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {//触摸时关闭窗口
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" keeps only button_edit and relabels it delete. The state branches below cover
        // revoke ("撤销") for state "2", revoke plus delete for "4", and delete only for "5" and
        // "6".
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        } else if (ApplyState.equals("4")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        }else if(ApplyState.equals("5")||ApplyState.equals("6")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button deletes (request 4) under type "6" and revokes (request 3)
                // otherwise, each after a confirmation dialog. The response handlers close the
                // screen when they finish.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EmplWelfareApplyDetail.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            }).build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EmplWelfareApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            }).build();
                    dialog2.shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button_change always deletes by form id through request 4, after the user
                // confirms.
                dialog2 =UsualDialogger.Builder(EmplWelfareApplyDetail.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定",view->{
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消",view ->{})
                        .build();
                dialog2.shown();
            }
        });

        //显示窗口
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-(popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
    }
}
