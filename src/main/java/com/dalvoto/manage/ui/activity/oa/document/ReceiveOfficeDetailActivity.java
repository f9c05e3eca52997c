/*
 * Shows one received official document in one of two modes chosen by the static
 * BaseApplication.isOfficialDocumentProcessDetailPage flag: workflow mode, keyed by the type and
 * ApplyState extras, or list mode, keyed by documentType. initView reads the launch extras and
 * sets up the buttons, then getData requests the detail. All network calls go through netHelper
 * with a numeric id, and onResponse dispatches on that id. Id 1 fills the views through initData,
 * which can chain the attachment request (5) and the approval-timeline request (6); ids 2, 3 and 4
 * report user actions. The right bar opens a popup whose buttons are picked from the same mode
 * fields, and in list mode those buttons route back into onClick. The flag is reset to false on
 * back, on the left bar and on destroy.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.document.ReceiveOfficeDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReceiveOfficeDetailActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextView title_tv;
    ImageView head_iv;
    TextView name_tv_data;
    TextView perfor_checkName_tv_data;
    TextView one_tv;
    TextView two_tv;
    TextView three_tv;
    TextView four_tv;
    TextView five_tv;
    TextView six_tv;
    TextView proposed_dept_tv;
    TextView shou_wen_cc_tv;
    TextView remark_tv;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    /**
     * The mode keys start as empty strings, so equals checks made in the other mode find no match
     * instead of failing. type and ApplyState are filled only in workflow mode; documentType and
     * the dealWith fields are filled only in list mode.
     */
    private String type="";
    private String ApplyState="";
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    ScrollView scrollView;
    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2=null;
    private String receiveDocID="";
    private String sendDoc_rangeID="";
    private String isSupervise="";
    private String rangeID="";
    private String documentType="";
    private String dealWithState="";
    private String dealWithFB="";
    private String rDocDealWithID="";
    private String dealWithContent="";
    private String chargeEmplID="";
    /**
     * The bean is set by a successful detail response (id 1), and listBean is its first row.
     * listBean stays null until then, and the popup and several click paths read it, which is why
     * the right bar starts disabled.
     */
    private ReceiveOfficeDetailBean receiveOfficeDetailBean=null;
    private ReceiveOfficeDetailBean.ListBean listBean=null;
    /**
     * The token is read once when the activity is created. URL builders that use this field keep
     * that value, while getApprovalUrl, getAttachUrl and getUrl3 read the stored token again each
     * time.
     */
    private String token=SPUtils.getString("token","");
    private String attachId="";
    /**
     * The attachment response (id 5) replaces this list. Every place that shows the file panel
     * first checks that the list has at least one entry.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout layout_info;  // 经办人信息
    private FileInfoView fileinfo_layout; // 附件信息
    private ApprovalInfoView approval_layout; // 审批信息
    private ImageView imgApprove; // 审批状态
    private ImageView upInImage, downInImage; // 上下拉
    private boolean isOpen = false;  //判断是展开还是关闭
    /**
     * Becomes true when the approval timeline comes back with no node records. update() then keeps
     * the info and file panels expanded and the collapse toggles hidden.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_documents_shou_wen_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used, since the ButterKnife binder assigns them all
        // here.
        ButterKnife.bind(this);
        title_tv.setText("公文收文详情");
        Intent intent=getIntent();

        // These views are not bound by ButterKnife; they are looked up through the base class's
        // viewHelper.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        //默认禁止使用，待加载完详情数据会自行打开
        right_bar_ll.setEnabled(false);

        // Workflow mode: the caller sets the static flag before starting this screen, and this
        // branch reads the flow extras. The right bar listener is always attached here, but
        // onClick opens the popup only for some states.
        if(BaseApplication.isOfficialDocumentProcessDetailPage) {
            button_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            work_plan_feedback_btn.setOnClickListener(this);
            work_look_evaluate_btn.setOnClickListener(this);

            // getExtras() is used directly, so the screen must be started with extras. The id
            // extra becomes receiveDocID, which every detail and action URL embeds.
            receiveDocID = intent.getExtras().getString("id");//接收任务id
            type = intent.getExtras().getString("type");//接收流程表的类型
            appuserid=intent.getExtras().getString("appuserid");
            insnodeid=intent.getExtras().getString("insnodeid");
            workflowid=intent.getExtras().getString("workflowid");
            // isSignature is read only for type "1"; it is later passed to ApproveAdd.
            if (type.equals("1")) {
                isSignature=intent.getExtras().getString("isSignature");
            }

            // Each type trims the bottom buttons. "2" and "3" hide the whole row, "4" depends on
            // ApplyState, and "6" hides the row but shows the menu icon. Any other type keeps both
            // buttons visible.
            if (type.equals("2")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if(type.equals("3")){
                button_ll.setVisibility(View.GONE);
            }else if (type.equals("4")){
                // For example, ApplyState "2" relabels the feedback button as supervise and shows
                // the menu icon. "4", "5" and "6" hide the row but show the menu, "3" hides the
                // row without the menu, and other values change nothing.
                ApplyState = intent.getExtras().getString("ApplyState");//审核状态
                if (ApplyState.equals("2")){
                    work_plan_feedback_btn.setText("督办");
                    button_menu.setVisibility(View.VISIBLE);
                }else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                    button_menu.setVisibility(View.VISIBLE);
                }else if (ApplyState.equals("3")){
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                }
            }else if (type.equals("6")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }
        }else{
            // List mode: only the document id and its list category arrive, plus the dealWith
            // extras for category "3".
            receiveDocID=intent.getExtras().getString("receiveDocID");
            documentType=intent.getExtras().getString("documentType");
            // Categories "4", "6" and "7" never get the right bar, so the popup's documentType
            // switch never sees those values.
            if(!(documentType.equals("4")||documentType.equals("6")||documentType.equals("7"))){
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
            }

            if(documentType.equals("3")){
                dealWithState=intent.getExtras().getString("dealWithState");
                dealWithFB=intent.getExtras().getString("dealWithFB");
                rDocDealWithID=intent.getExtras().getString("rDocDealWithID");
                dealWithContent=intent.getExtras().getString("dealWithContent");
                chargeEmplID=intent.getExtras().getString("chargeEmplID");
            }

            // In list mode the info panel is fixed open, with both toggles hidden.
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);

            // The bottom row is hidden, so list-mode actions come only from the popup.
            button_ll.setVisibility(View.GONE);
        }

        // Runs last, after receiveDocID is set from the extras, because getUrl embeds it.
        getData();
    }

    /**
     * Called only after a 200 detail response, and uses only the first list entry. If the list is
     * empty, the views stay blank and the right bar stays disabled.
     */
    private void initData(){
        if (receiveOfficeDetailBean.getList().size()>0){
            listBean=receiveOfficeDetailBean.getList().get(0);

            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // attachId must be stored before getAttachData runs, because getAttachUrl reads the
            // field rather than taking a parameter.
            if (!listBean.getAttachId().equals("")){
                attachId = listBean.getAttachId();
                getAttachData();
            }

            // 获取任务详情的接口
            if (!TextUtils.isEmpty(SPUtils.getString("token","")) && !TextUtils.isEmpty(workflowid)) {
                // workflowid is non-empty only in workflow mode, so list-mode screens never
                // request the timeline.
                getApprovalData();
            }

            name_tv_data.setText("收文人:"+listBean.getReceiveEmplName());
            perfor_checkName_tv_data.setText("收文部门:"+listBean.getReceiveDepartName());

            one_tv.setText(listBean.getSendDocTitle());
            two_tv.setText(listBean.getSendDocDepart());
            three_tv.setText(listBean.getSendDocWordNum());
            four_tv.setText(listBean.getSendDocDate());
            five_tv.setText(listBean.getSecretLevelName());
            six_tv.setText(listBean.getReceiveDate());
            UIUtils.setTextIndent(this, proposed_dept_tv,listBean.getReceiveDocDealWithRange());
            UIUtils.setTextIndent(this, shou_wen_cc_tv,listBean.getReceiveDocCCRange());
            UIUtils.setTextIndent(this, remark_tv,listBean.getRemark());
            //允许使用右侧按钮
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends the attachment request under id 5; its result lands in onResponse case 5. If netHelper
     * rejects the URL, nothing is sent.
     */
    public void getAttachData() {
        if(!netHelper.checkUrl(getAttachUrl())){
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(),null);
    }
    /**
     * Every request passes null here, so all data travels in the query strings built by the URL
     * methods.
     */
    protected String getParameter(){
        return null;
    }

    /**
     * The timeline URL is keyed by workflowid, and its response comes back as id 6.
     */
    protected String getApprovalUrl(){
        String token= SPUtils.getString("token","");
        return HttpManager.approveDetial+"?token="+token+"&workFlowId="+workflowid;
    }
    public void getApprovalData(){
        if(!netHelper.checkUrl(getApprovalUrl())){
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(),null);
    }

    protected String getAttachUrl(){
        String token= SPUtils.getString("token","");
        return HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
    }

    /**
     * Used by onResponse case 5: it keeps only the filelist part of the parsed FIleMsgBean.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data){

        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Shared handler for the title bar, the collapse toggles, the bottom buttons and the list-mode
     * popup buttons, all told apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                // The static flag is cleared before leaving, so the next time this screen opens it
                // starts in list mode unless the caller sets the flag again.
                BaseApplication.isOfficialDocumentProcessDetailPage=false;
                finish();
                break;
            case R.id.right_bar_ll:
                // In workflow mode the popup opens only for type "6" or ApplyState "2", "4", "5"
                // or "6", which are the states initPopupWindow gives buttons. Other states make
                // the click do nothing.
                if(BaseApplication.isOfficialDocumentProcessDetailPage){  //流程式审批
                    if (type.equals("6")){
                        getPopupWindow();
                    }else if (ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                        getPopupWindow();
                    }
                }else{
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button is the supervise action and posts under id 2. Otherwise
                // it opens ApproveAdd with the flow ids, and onActivityResult watches request code
                // 210.
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(),null);
                }else{
                    Intent intent=new Intent(this, ApproveAdd.class);
                    intent.putExtra("id",receiveDocID);
                    intent.putExtra("isSignature",isSignature);//是否有签章权限
                    intent.putExtra("workflowid",workflowid);//流程id
                    intent.putExtra("insnodeid",insnodeid);//节点id
                    intent.putExtra("appuserid",appuserid);//任务id
                    startActivityForResult(intent,210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bd = new Bundle();
                bd.putString("workflowid",workflowid);//流程id
                startActivity(ApproveDetial.class, bd);
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            // These popup button ids reach onClick only in list mode, because initPopupWindow
            // registers this activity as their listener only there. documentType therefore holds
            // the value from the intent.
            case R.id.button_feedback:
                switch (Integer.valueOf(documentType)){
                    case 0://草稿箱
                        //当为草稿状态或者退回状态时
                        if(listBean.getApplyState().equals("0")||listBean.getApplyState().equals("4")){
                            BaseApplication.isEditData=true;
                            Intent intent=new Intent(this,ReceiveOfficeAddActivity.class);
                            intent.putExtra("receiveOfficeData",listBean);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // Confirming sends the issue request under id 2 and finishes at once,
                        // without waiting for the response. issueOffice also needs listBean's
                        // rangeID.
                        dialog2=UsualDialogger.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否确认下达?")
                                .setOnConfirmClickListener("确定",v -> {
                                    netHelper.getOrPostRequest(2, issueOffice(), getParameter(), null);
                                    finish();
                                })
                                .setOnCancelClickListener("取消", v -> {
                                }).build().shown();
                        break;
                    case 3://待处理
                        dialog2=UsualDialogger.Builder(this)
                                .setTitle("提示")
                                .setMessage("你是否要接收?")
                                .setOnConfirmClickListener("确定",v -> {
                                    netHelper.getOrPostRequest(2, updateProposeReception(), getParameter(), null);
                                    finish();
                                })
                                .setOnCancelClickListener("取消", v -> {
                                }).build().shown();
                        break;
                    // Categories "2" and "5" share the same archive confirmation and request.
                    case 2:
                        dialog2=UsualDialogger.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否确认将收文归档?")
                                .setOnConfirmClickListener("确定",v -> {
                                    netHelper.getOrPostRequest(2, updateIsPlaceFile(), getParameter(), null);
                                    finish();
                                })
                                .setOnCancelClickListener("取消", v -> {
                                }).build().shown();
                        break;
                    case 5:
                        dialog2=UsualDialogger.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否确认将收文归档?")
                                .setOnConfirmClickListener("确定",v -> {
                                    netHelper.getOrPostRequest(2, updateIsPlaceFile(), getParameter(), null);
                                    finish();
                                })
                                .setOnCancelClickListener("取消", v -> {
                                }).build().shown();
                        break;
                }

                break;
            // The second popup button depends on category: delete for drafts, the execution list
            // for "2" and "5", and the proposal-feedback form for pending items, which needs the
            // dealWith extras and the loaded rangeID.
            case R.id.button_edit:
                switch (Integer.valueOf(documentType)){
                    case 0://草稿箱
                        dialog2=UsualDialogger.Builder(this)
                                .setTitle("提示")
                                .setMessage("确定要删除吗?")
                                .setOnConfirmClickListener("确定",v -> {
                                    netHelper.getOrPostRequest(2, deleteOffice(), getParameter(), null);
                                    finish();
                                })
                                .setOnCancelClickListener("取消", v -> {
                                }).build().shown();
                        break;
                    case 2:
                    case 5:
                        Bundle bundleSend=new Bundle();
                        bundleSend.putString("receiveDocID", receiveDocID);
                        startActivity(ExecuteConditionListActivity.class,bundleSend);
                        break;
                    case 3://待处理
                        Bundle bundleDealwith=new Bundle();
                        bundleDealwith.putString("rDocDealWithID", rDocDealWithID);
                        bundleDealwith.putString("receiveDocID", receiveDocID);
                        bundleDealwith.putString("rangeID", listBean.getRangeID());
                        bundleDealwith.putString("dealWithContent", dealWithContent);
                        startActivity(ProposeFeedbackAddActivity.class,bundleDealwith);
                        break;
                }
                break;
            // Reachable only when isSend is "1"; this is the same condition initPopupWindow uses
            // to show the button.
            case R.id.button_publish:
                //已下达=1
                switch (Integer.valueOf(documentType)){
                    case 0://草稿箱
                        if(listBean.getIsSend().equals("1")){
                            Bundle bundleSend=new Bundle();
                            bundleSend.putString("receiveDocID", receiveDocID);
                            startActivity(ExecuteConditionListActivity.class,bundleSend);
                        }
                        break;
                }
                break;
            // For a draft, receiveDocID is copied into the row before it is passed to
            // ReceiveOfficeInitiateActivity. For a pending item, the feedback list opens with the
            // charge employee and content.
            case R.id.button_change:
                switch (Integer.valueOf(documentType)){
                    case 0://草稿箱
                        listBean.setReceiveDocID(receiveDocID);
                        Intent intent=new Intent(this,ReceiveOfficeInitiateActivity.class);
                        intent.putExtra("officeInitiateData",listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 3://待处理
                        Bundle bundleDealwith=new Bundle();
                        bundleDealwith.putString("receiveDocID", receiveDocID);
                        bundleDealwith.putString("chargeEmplID", chargeEmplID);
                        bundleDealwith.putString("dealWithContent", dealWithContent);
                        startActivity(ProposeFeedbackListActivity.class,bundleDealwith);
                        break;
                }
                break;
            // Collapsing hides both panels and swaps the toggle icons.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                break;
            // Expanding shows the file panel only if attachments have already loaded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // When ApproveAdd returns OK, this screen passes RESULT_OK on to its own caller and
            // closes.
            case 210:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }

    private void lookAttach(){
        if (listBean == null) return;
        Bundle bd = new Bundle();
        // Uses the loaded detail, so it does nothing until listBean is set.
        bd.putString("attachId",listBean.getAttachId());
        bd.putString("title","公文收文标题");
        bd.putString("content",listBean.getSendDocTitle());
        startActivity(LookAttachListActivity.class,bd);
    }

    /**
     * Requests the detail under id 1; onRefreshData also calls it on every resume.
     */
    public void getData() {
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    /**
     * This builder and the action builders below use the token field captured at creation.
     */
    protected String getUrl(){
        return HttpManager.get_SW_ReceiveOfficeDetail+"?token="+token+"&receiveDocID="+receiveDocID;
    }

    protected String deleteOffice(){
        return HttpManager.get_SW_ReciveOfficeDoc_delete+"?token="+token+"&receiveDocID="+receiveDocID;
    }

    /**
     * Reads listBean, so it is valid only after the detail has loaded. The popup that leads here
     * cannot open before then.
     */
    protected String issueOffice(){
        return HttpManager.update_SW_OfficeDoc_Issue+"?token="+token+"&receiveDocID="+receiveDocID+"&rangeID="+listBean.getRangeID();
    }

    protected String updateIsPlaceFile(){
        return HttpManager.update_SW_OfficeDoc_updateIsPlaceFile+"?token="+token+"&receiveDocID="+receiveDocID;
    }

    protected String updateProposeReception(){
        return HttpManager.update_SW_ProposeReception+"?token="+token+"&receiveDocID="+receiveDocID+"&rDocDealWithID="+rDocDealWithID;
    }

    /**
     * Supervise and revoke are keyed by workflowid, while getUrl3 passes receiveDocID as
     * applyFormID.
     */
    protected String getUrl1(){
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }

    protected String getUrl2(){
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }

    protected String getUrl3(){   // 删除任务
        String token= SPUtils.getString("token","");
        return HttpManager.deleteApprove+"?token="+token+"&applyFormID="+receiveDocID;
    }

    /**
     * Each case matches the id given to getOrPostRequest: 1 detail, 2 list or supervise actions, 3
     * revoke, 4 delete, 5 attachments, 6 approval timeline.
     */
    @Override
    protected void onResponse(BaseResponse response,int id) {
        super.onResponse(response,id);
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    receiveOfficeDetailBean=response.getDataBean(ReceiveOfficeDetailBean.class);
                    initData();
                }else if(response.getCode()== 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful action the approval timeline is reloaded (opened from a list,
                    // the screen has no flow and so no timeline).
                    if(!TextUtils.isEmpty(workflowid)){
                        getApprovalData();
                    }
                }else if(response.getCode()== 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
            // A successful revoke returns RESULT_OK so the caller can react, then closes.
            case 3:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK,new Intent());
                    finish();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // A successful delete also returns RESULT_OK. For failures, the base handler runs
            // first and only code 103 gets extra handling here.
            case 4:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK,new Intent());
                    finish();
                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ReceiveOfficeDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:  //查看附件列表
                if(response.getCode()==200){
                    // fileList is replaced before update() runs, because attachments and the
                    // timeline can arrive in either order. update() reapplies the expanded layout
                    // if the timeline has already set isShow.
                    List listNotice= parseList(response.getData());
                    fileList = listNotice;
                    fileinfo_layout.setAdapter(listNotice);
                    update();
                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6: // 获取任务详情
                if(response.getCode()==200){
                    ApprovalDetailsBean detailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state is treated as 6. For example, "3" parses to 3 and shows
                    // approve_3. A number outside 2 to 6 leaves the image from the layout
                    // unchanged.
                    int applyState = 6;
                    if (!detailsBean.getApplyState().equals("")) {
                        applyState = Integer.parseInt(detailsBean.getApplyState());
                    }
                    switch (applyState) {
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
                    approval_layout.setElapsedTime(detailsBean.getElapsedTime());  // 整体耗时
                    approval_layout.setAdapter(detailsBean.getNodeRecordlist());

                    // An empty timeline has nothing to expand into, so the info panel is forced
                    // open and the toggles are hidden. isShow keeps that layout if attachments
                    // arrive later.
                    if (detailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }

                }else{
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
     * Network errors get no handling here beyond the base class.
     */
    @Override
    protected void onError(Call call, Exception e,int id) {
        super.onError(call, e,id);
    }

    /**
     * Returning true makes onResume reload the detail every time the screen comes back.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onRefreshData() {
        getData();
    }

    /**
     * Reuses the built popup if one exists, otherwise builds and shows it. The x offset lines up
     * the right edges: an anchor 120 wide with content measured at 300 gives 120 - 300 = -180.
     */
    private void getPopupWindow() {
        if(popupWindow != null){
            popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(),0, Gravity.START);
        }else{
            initPopupWindow();
        }
    }
    protected void initPopupWindow() {
        // The buttons are chosen from the mode fields and listBean at build time. onResume and the
        // touch listener therefore discard the popup so that it is rebuilt with current state.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the popup's root view dismisses it and drops the reference, so the
        // next right-bar click rebuilds it. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置按钮的点击事件
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Every button except button_edit starts hidden, so each branch below only has to reveal
        // or relabel.
        button_feedback.setVisibility(View.GONE);
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);

        // Workflow mode: type "6" offers delete. ApplyState "2" offers revoke, "4" offers revoke
        // plus delete, and "5" or "6" offer only delete.
        if(BaseApplication.isOfficialDocumentProcessDetailPage){
            if(type.equals("6")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("删除");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            }else if(ApplyState.equals("2")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            }else if(ApplyState.equals("4")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            }else if(ApplyState.equals("5")||ApplyState.equals("6")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            }
            button_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Type "6" deletes under id 4; every other state revokes under id 3. The screen does
            // not close here, because onResponse closes it only after a successful response.
            button_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(type.equals("6")){
                        dialog2=UsualDialogger.Builder(ReceiveOfficeDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要删除该流程吗?")
                                .setOnConfirmClickListener("确定",v1 -> {
                                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                                })
                                .setOnCancelClickListener("取消", v1 -> {
                                }).build().shown();
                    }else{
                        dialog2=UsualDialogger.Builder(ReceiveOfficeDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定",v1 -> {
                                    netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                                })
                                .setOnCancelClickListener("取消", v1 -> {
                                }).build().shown();
                    }
                }
            });
            // button_change is shown only with the delete label in this mode, so it always
            // confirms and sends the delete request.
            button_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2=UsualDialogger.Builder(ReceiveOfficeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定",v1 -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build().shown();
                }
            });
        }else{
            // List mode: the buttons call back into this activity's onClick, which switches on the
            // same documentType.
            switch (Integer.valueOf(documentType)){
                case 1:
                    button_feedback.setVisibility(View.VISIBLE);
                    button_feedback.setText("下达");
                    button_feedback.setOnClickListener(this);
                    button_edit.setVisibility(View.GONE);
                    break;
                case 3://待处理
                    //处理状态为待处理时显示，为已处理时否已反馈的为是的时候显示
                    button_edit.setVisibility(View.GONE);
                    // Traced by state: "0" shows receive and proposal feedback. "1" shows proposal
                    // feedback, plus feedback details when dealWithFB is "1". Any other state
                    // shows only the details, and only when dealWithFB is "1".
                    if(dealWithState.equals("0")){
                        button_feedback.setVisibility(View.VISIBLE);
                        button_feedback.setText("接收");
                        button_feedback.setOnClickListener(this);
                    }
                    if(dealWithState.equals("0")||dealWithState.equals("1")) {
                        button_edit.setVisibility(View.VISIBLE);
                        button_edit.setText("拟办反馈");
                        button_edit.setOnClickListener(this);
                    }

                    if(!dealWithState.equals("0")&&dealWithFB.equals("1")) {
                        button_change.setVisibility(View.VISIBLE);
                        button_change.setText("反馈详情");
                        button_change.setOnClickListener(this);
                    }


                    break;
                case 2:
                    button_feedback.setVisibility(View.VISIBLE);
                    button_feedback.setText("归档");
                    button_feedback.setOnClickListener(this);
                    button_edit.setText("执行情况");
                    button_edit.setOnClickListener(this);
                    // Archive disappears once isPlaceFile is anything but "0", which leaves only
                    // the execution list.
                    if(!listBean.getIsPlaceFile().equals("0")){
                        button_feedback.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    button_feedback.setVisibility(View.VISIBLE);
                    button_feedback.setText("归档");
                    button_feedback.setOnClickListener(this);
                    button_edit.setText("执行情况");
                    button_edit.setOnClickListener(this);
                    if(!listBean.getIsPlaceFile().equals("0")){
                        button_feedback.setVisibility(View.GONE);
                    }
                    break;
                case 0://草稿箱
                    // Edit appears only for apply state "0" or "4", matching the check in onClick.
                    // Delete is always offered for a draft.
                    if(listBean.getApplyState().equals("0")||listBean.getApplyState().equals("4")){
                        button_feedback.setVisibility(View.VISIBLE);
                        button_feedback.setText("编辑");
                        button_feedback.setOnClickListener(this);
                    }
                    button_edit.setText("删除");
                    button_edit.setOnClickListener(this);
                    //当审批状态为草稿且拟办共识状态为待审批时显示
                    if(listBean.getApplyState().equals("0")&&listBean.getIsDealWith().equals("0")){
                        // Proposal application appears only for a draft whose isDealWith is still
                        // "0".
                        button_change.setVisibility(View.VISIBLE);
                        button_change.setText("拟办申请");
                        button_change.setOnClickListener(this);
                    }
                    //当已下达状态为是时显示
                    if(listBean.getIsSend().equals("1")) {
                        // Shown only when isSend is "1"; onClick checks the same condition before
                        // opening the execution list.
                        button_publish.setVisibility(View.VISIBLE);
                        button_publish.setText("执行情况");
                        button_publish.setOnClickListener(this);
                    }
                    break;
            }
        }

        // The first show happens here, right after building. Later clicks reuse the same popup
        // through getPopupWindow until it is discarded.
        popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(),0, Gravity.START);
    }

    /**
     * An update event reloads the approval timeline, but only in workflow mode where workflowid is
     * set.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    /**
     * Called after attachments load. When the timeline was empty, it keeps the panels expanded and
     * the toggles hidden, and shows the file panel if there are files.
     */
    public void update(){
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the detail on every resume, which runs initData again and may chain the
        // attachment and timeline requests.
        if(isRefreshEveryTime()){
            onRefreshData();
        }

        // The timeline is also fetched here directly, so it can be requested twice on one resume.
        if (!TextUtils.isEmpty(SPUtils.getString("token","")) && !TextUtils.isEmpty(workflowid)) {
            /**获取审批任务详情**/
            getApprovalData();
        }

        // An open popup is closed and dropped, so the next click rebuilds it from freshly loaded
        // data.
        if(null!=popupWindow&&popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops getEventBus from receiving further updates.
        EventBus.getDefault().unregister(this);
        // Clears the static mode flag even when the screen closes some other way, so it cannot
        // leak into the next opening.
        BaseApplication.isOfficialDocumentProcessDetailPage=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key clears the flag too, then falls through to the default handling.
                BaseApplication.isOfficialDocumentProcessDetailPage=false;
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
