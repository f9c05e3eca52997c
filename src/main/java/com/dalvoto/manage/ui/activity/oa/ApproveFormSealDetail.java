/*
 * Shows one seal-use application, loaded by the id passed in the launching intent, together with
 * its attachment list and its approval record, and offers follow-up actions that depend on the
 * launch mode. initView reads the extras, sets which buttons are visible from type and ApplyState,
 * and fires request 1. onResponse then dispatches on the request id: 1 loads the form and, through
 * initData, can start 5 (attachments) and 6 (approval details); 2, 3 and 4 carry the results of
 * supervise, revoke and delete actions. The loaded form in wF_Form_Seal is shared by initData,
 * lookAttach and the popup's edit button. fileList and isShow decide together how the info and
 * file panels expand.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Seal;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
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

/**
 * 用印申请
 */


public class ApproveFormSealDetail extends BaseActivity implements View.OnClickListener{

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private TextView right_tv;

    private LinearLayout attach_ll;
    private TextView attach_tv;
    private LinearLayout button_ll;
    private ImageView button_menu;
    private Button work_plan_feedback_btn;

    /**
     * Form id from the extras, used in the detail URL (getUrl), the delete URL (getUrl3) and the
     * edit bundle.
     */
    private String ID = "";
    /**
     * Launch mode from the extras. "1" also reads isSignature, and "2", "3", "4" and "6" change
     * button visibility. "4" turns the feedback button into a supervise request, and "6" limits
     * the popup menu to a delete entry.
     */
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Read from the extras only when type is "4"; in every other mode it stays "", so the
     * right-bar click opens the menu only when type is "6".
     */
    private String ApplyState="";
    /**
     * Built lazily by initPopupWindow and reused by getPopupWindow. A touch on its content sets it
     * back to null, so the next open inflates a fresh one.
     */
    private PopupWindow popupWindow = null;

    private TextView perfor_sirnumber_tv_data,perfor_ApproveTime_tv_data;
    private ImageView head_iv;
    private  ApprovalInfoView approval_layout;
    private TextView name_tv,name_tv_data,perfor_checkName_tv,perfor_checkName_tv_data;

    private ImageView image;
    private ImageView imgApprove;

    private boolean isOpen;
    private TextView perforinfo_title_tv;
    private LinearLayout eval_ll,isself_eval_ll;
    private ImageView eval_iv,isself_iv,rate_iv;
    private TextView eval_tv,isself_eval_tv;
    private Button work_look_evaluate_btn;
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,common_detail_five_ll,common_detail_six_ll;
    private ImageView common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,common_detail_five_iv,common_detail_six_iv;
    private TextView common_detail_one_tv,common_detail_two_tv,common_detail_three_tv,common_detail_four_tv,common_detail_five_tv,common_detail_six_tv;
    private TextView common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,common_detail_four_left_tv,common_detail_five_left_tv,common_detail_six_left_tv;
    private LinearLayout head_two_ll,head_four_double_ll,head_five_double_ll;
    private TextView AB_text_tv,AB_text_tv_date;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Detail returned by request 1; stays null until that succeeds, and lookAttach and the edit
     * button do nothing while it is null.
     */
    private WF_Form_Seal wF_Form_Seal = null;
    private Schedule schedule=null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    /**
     * Read once when the activity is constructed and used by getUrl, getUrl1 and getUrl2.
     * getApprovalUrl, getAttachUrl and getUrl3 re-read the token into a local of the same name on
     * each call.
     */
    private String token = SPUtils.getString("token","");
    private int index = 0;
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and response 6 work before any attachment
     * response arrives; response 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private TextView perfor_isSelf_tv,perfor_perNum_tv,perfor_typeName_tv,perfor_startTime_tv,perfor_endTime_tv
            ,perfor_aim_tv
            ,perfor_tempName_tv
            ,perfor_sendName_tv,perfor_aim_tv_data,perfor_tempName_tv_data,perfor_sendName_tv_data,perfor_isSelf_tv_data,perfor_perNum_tv_data,perfor_typeName_tv_data,perfor_text_tv,perfor_text_data_tv;

    private TextView isself_eval_data_tv,eval_data_tv;

    private FileInfoView fileinfo_layout;
    private LinearLayout three_list_ll;

    /**
     * Expand/collapse arrows for the info panel; at most one is visible at a time, and both are
     * hidden once response 6 reports no approval nodes.
     */
    private ImageView upInImage,downInImage;
    private LinearLayout layout_info;

    @Override
    protected void initView() {

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("用印申请详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // 更多
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);

        attach_tv.setOnClickListener(this);

        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() is dereferenced directly and type is compared with equals, so the launcher
        // is expected to supply these keys.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only in mode "1"; in other modes it stays "" and is forwarded as ""
        // to ApproveAdd.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility table. Mode "2" hides the feedback button and its row, and mode "3" hides the
        // row. In mode "4", state "2" relabels the button and shows the menu icon; states "4", "5"
        // and "6" show the menu and hide the buttons; state "3" hides them. Mode "6" hides the
        // buttons and shows the menu.
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }
        else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }
        else if(type.equals("4")){
            ApplyState = intent.getExtras().getString("ApplyState");
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }
            else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }
        else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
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
        common_detail_muit_icon_title_tv.setText("用印信息");

        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);


        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage82);
        common_detail_two_iv = viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage46);
        common_detail_three_iv = viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.feed_state_icon);

        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("用印类型：");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("文件名称：");
        common_detail_three_tv = viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("文件数：");

        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);

        AB_text_tv= viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);

        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        // Initial state is collapsed: only the down arrow is shown, and the approval margin flag
        // is true, matching what the upInImage branch restores.
        approval_layout.setMarginTop(true);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);


        // Only the detail request is started here; attachment and approval requests follow from
        // its response.
        getData();

    }



    /**
     * Called only from response 1 after wF_Form_Seal is set. It starts request 5 when the form has
     * an attachment id and request 6 when a workflow id was passed, then copies the form fields
     * into the views.
     */
    public void initData(){

        if(wF_Form_Seal!=null){

            if(!wF_Form_Seal.getAttachId().equals("")){
                // attachId must be set before getAttachData, because getAttachUrl builds its query
                // from this field.
                attachId = wF_Form_Seal.getAttachId();

                getAttachData();
            }
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }

            perfor_sirnumber_tv_data.setText(wF_Form_Seal.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Seal.getCreateTime());
            name_tv_data.setText(wF_Form_Seal.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Seal.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_Seal.getSealTypeName());
            common_detail_two_left_tv.setText(wF_Form_Seal.getFileName());
            common_detail_three_left_tv.setText(wF_Form_Seal.getFileCount());
            // The reason text goes through UIUtils.setTextIndent rather than setText, unlike the
            // other fields.
            UIUtils.setTextIndent(this,AB_text_tv_date,wF_Form_Seal.getReason());
            // The avatar is loaded only for a non-null, non-empty path; otherwise head_iv keeps
            // its layout default. The same head_img_icon resource serves as both placeholder and
            // error image.
            if(wF_Form_Seal.getPictruePath()!=null){
                if(!wF_Form_Seal.getPictruePath().equals("")){
                    GlideUtils.getInstance().LoadContextCircleBitmap(this,wF_Form_Seal.getPictruePath(),head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
                }
            }

        }
    }

    /**
     * Sends request 5 to the attachment URL unless netHelper.checkUrl rejects it; its result is
     * handled by case 5 of onResponse.
     */
    public void getAttachData (){
        if (!netHelper.checkUrl(getAttachUrl())){
            return;
        }
        netHelper.getOrPostRequest(5,getAttachUrl(), getParameter(), null);
    }

    /**
     * 审批详情信息Url
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // With token "t" and workflowid "w" this yields approveDetial + "?token=t&workFlowId=w".
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;

    }

    /**
     * 获取审批详情数据
     */
    public void getApprovalData (){
        if (!netHelper.checkUrl(getApprovalUrl())){
            return;
        }
        netHelper.getOrPostRequest(6,getApprovalUrl(), getParameter(), null);
    }

    protected   String getAttachUrl(){
        String token = SPUtils.getString("token", "");
        // With token "t" and attachId "a" this yields LOOKATTACH_URL + "?token=t&attachId=a".
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    /**
     * Converts the JSON into FIleMsgBean and returns its file list; case 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data){
        FIleMsgBean mStudyBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return mStudyBean.getFilelist();
    }

    /**
     * 解析审批数据
     */
    protected ApprovalDetailsBean parseApproveList(String data){
        ApprovalDetailsBean mapprovalDetails = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return mapprovalDetails;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formleave_detail;
    }

    /**
     * Every request in this class passes this null, so all values travel in the query strings
     * built by the URL methods.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // In mode "4" the button sends request 2 to the superViseAdd URL. In all other
                // modes it opens ApproveAdd with the ids, and result code 210 comes back through
                // onActivityResult.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2,getUrl1(),getParameter(),null);
                }else{
                    Intent intent = new Intent(ApproveFormSealDetail.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle9 = new Bundle();
                bundle9.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle9);
                break;
            // The menu opens in mode "6" or in ApplyState "2", "4", "5" or "6", the same cases in
            // which initView shows button_menu.
            case R.id.right_bar_ll:
                if(type.equals("6")){
                    getPopupWindow();
                }else{
                    if(ApplyState.equals("4") ||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                        getPopupWindow();
                    }
                }
                break;
            // Collapse: hides the info and file panels, swaps the arrows and restores the approval
            // top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file panel is revealed only when attachments have arrived, so an empty list
                // keeps it hidden.
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is shared by ApproveAdd and ApproveFormSealAdd. On RESULT_OK this
        // screen passes RESULT_OK back to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Opens the attachment list with this form's attachment id and reason; it does nothing until
     * the detail has loaded.
     */
    private void lookAttach() {
        if (wF_Form_Seal == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Seal.getAttachId());
        bundle.putString("title", "用印申请原由");
        bundle.putString("content", wF_Form_Seal.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData (){
        if (!netHelper.checkUrl(getUrl())){
            return;
        }
        netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);
    }
    /**
     * 组织页面网络请求的URL地址
     */
    protected String getUrl() {

        // With token "t" and ID "7" this yields FormSeal_Detial + "?token=t&id=7".
        return HttpManager.FormSeal_Detial + "?token=" + token + "&id=" + ID;
    }
    /**
     * 组织页面网络请求的URL地址
     */
    protected String getUrl1() {

        // Workflow id goes under the key insworkflowID; used by request 2.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }
    /**
     * 组织页面网络请求的URL地址
     */
    protected String getUrl2() {

        // Same key as getUrl1 on the Revocation endpoint; used by request 3.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }
    /**
     * 组织页面网络请求的URL地址
     */
    protected String getUrl3() {

        String token = SPUtils.getString("token", "");
        // Keyed by the form ID, not the workflow id; used by request 4.
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;

    }
    @Override
    protected void onResponse(BaseResponse response, int id)  {
        super.onResponse(response, id);
        switch (id){
            case 1:
                if(response.getCode()==200){
                    wF_Form_Seal = response.getDataBean(WF_Form_Seal.class);
                    // initData runs only on success, so no attachment or approval request is made
                    // when the detail fails, and this screen then finishes.
                    initData();
                }
                else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case  2:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval panel is reloaded rather than the
                    // screen being closed.
                    getApprovalData();
                }
                else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    // Revoke success reports RESULT_OK to the caller and closes, like delete in
                    // case 4.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                else{
                    // isNotTwohundred runs first. Here only 103 leaves the screen, with a fixed
                    // message instead of getDes(); other failure codes keep the screen open.
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent it = new Intent(this, LoginActivity.class);
                        startActivity(it);
                        finish();
                    }
                }
                break;
            case 5:
                if(response.getCode()==200){
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // update() covers the order in which 5 and 6 arrive: if 6 already found no
                    // approval nodes, the file panel is now revealed too.
                    update();
                }else{
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        // Unlike cases 4 and 6, a failed attachment load with any code other than
                        // 103 closes the whole detail screen.
                        finish();
                    }
                }
                break;
            case 6:
                if(response.getCode()==200){
                    ApprovalDetailsBean result = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6. For example "3" selects approve_3. A value
                    // outside 2–6 matches no case and leaves the image unchanged while it is still
                    // made visible.
                    int state = result.getApplyState().equals("") ? 6 : Integer.parseInt(result.getApplyState());
                    switch (state) {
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
                    approval_layout.setElapsedTime(result.getElapsedTime());
                    approval_layout.setAdapter(result.getNodeRecordlist());
                    // With no node records the info panel stays expanded and both arrows are
                    // hidden. isShow is set so that a later attachment response (case 5 via
                    // update) also shows the files.
                    if(result.getNodeRecordlist().size()==0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                }
                else{
                    // Failure codes other than 103 keep the screen open, leaving the approval
                    // panel as it was.
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    /**
     * Set only by response 6 when the approval has no node records; read by update after
     * attachments arrive.
     */
    private boolean isShow=false;
    public void update(){
        if(isShow){
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }
    /**
     * Reloads the approval panel each time the screen returns to the foreground, provided a token
     * is stored and a workflow id was passed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        if(!TextUtils.isEmpty(token)){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * Shows the cached popup if one exists; otherwise initPopupWindow builds the popup and shows
     * it itself.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar width minus the popup's measured width, which aligns the
            // right edges: a 200px bar and a 150px popup give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        }else{
            initPopupWindow();
        }
    }
    /**
     * Inflates the menu, keeps or hides its buttons by mode and state, wires the actions and shows
     * it under the right bar.
     */
    protected void initPopupWindow() {
        LayoutInflater layoutInflater = getLayoutInflater();
        final View popipWindow_view = layoutInflater.inflate(R.layout.main_popup_task_detial,null, false);
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //触摸点击事件
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        //背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button1,button2,button3,button4,button5,button6;
        button1 = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        button2 = (Button) popipWindow_view.findViewById(R.id.button_edit);
        button3 = (Button) popipWindow_view.findViewById(R.id.button_change);
        button4 = (Button) popipWindow_view.findViewById(R.id.button_publish);
        button5 = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        button6 = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Mode "6": button2 becomes delete. State "2": button2 becomes revoke. State "4": edit,
        // revoke and delete. State "5": delete on button3 only. State "6": edit and delete. Other
        // states leave the layout's defaults.
        if(type.equals("6")){
            button1.setVisibility(View.GONE);
            button2.setText("删除");
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else{
            if(ApplyState.equals("2")){
                button1.setVisibility(View.GONE);
                button2.setText("撤销");
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("4")){
                button1.setText("编辑");
                button2.setText("撤销");
                button3.setText("删除");
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("5")){
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                button3.setText("删除");
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("6")){
                button1.setText("编辑");
                button2.setVisibility(View.GONE);
                button3.setText("删除");
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }
        // Edit sets BaseApplication.isEditData and passes the current form fields to
        // ApproveFormSealAdd with request code 210; it does nothing before the detail has loaded.
        button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (wF_Form_Seal == null) return;
                BaseApplication.isEditData = true;
                Bundle bundle=new Bundle();
                bundle.putString("ID",ID);
                bundle.putString("mSealTypeName",wF_Form_Seal.getSealTypeName());
                bundle.putString("mSealType",wF_Form_Seal.getSealType());
                bundle.putString("mFileName",wF_Form_Seal.getFileName());
                bundle.putString("mFileCount",wF_Form_Seal.getFileCount());
                bundle.putString("reason",wF_Form_Seal.getReason());
                bundle.putString("attachId", wF_Form_Seal.getAttachId());
                startActivityForResult(ApproveFormSealAdd.class,210,bundle);

            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // button2's action is chosen by type, not by its label: delete (request 4) in mode
                // "6", otherwise revoke (request 3), each behind a confirmation dialog.
                if(type.equals("6")){
                    dialog2 =UsualDialogger.Builder(ApproveFormSealDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);})
                            .setOnCancelClickListener("取消",view1->{})
                            .build();
                    dialog2.shown();
                }else{
                    dialog2 = UsualDialogger.Builder(ApproveFormSealDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);})
                            .setOnCancelClickListener("取消",view1->{})
                            .build();
                    dialog2.shown();
                }
            }
        });

        // button3 always confirms and then sends the delete request 4, whatever label it shows.
        button3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                dialog2 =UsualDialogger.Builder(ApproveFormSealDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view1 -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);})
                        .setOnCancelClickListener("取消",view1->{})
                        .build();
                dialog2.shown();
            }
        });

        // First display of a newly built popup; later openings go through getPopupWindow's cached
        // branch until a touch clears the field.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
