/*
 * Shows one sales-contract signing approval form and lets the user act on it according to how the
 * screen was opened. initView reads the id, type and workflow extras from the intent, decides
 * which buttons show, and requests the form detail. The detail reply fills the bean and calls
 * initData, which then requests the attachment list and the approval history. Every server call
 * goes through netHelper with a small integer id, and onResponse dispatches on that id, so each id
 * must stay paired with its handler. The popup menu and the feedback button send edit, urge,
 * revoke or delete actions; a successful revoke or delete closes the screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.contract.PurchaseOtherContractSign;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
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
 * Listens for clicks on its own bar, buttons, attachment link and arrows, all routed through one
 * onClick switch.
 */
public class SaleContractApplyDetailActivity extends  BaseActivity implements View.OnClickListener {

    /**
     * Filled by the ViewBinder during ButterKnife.bind in initView, and reset to null by its
     * unbind. They are package-private so the binder can assign them.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup sighing_num;
    TextViewDetailItemGroup contract_name;
    TextViewDetailItemGroup txt_contany;
    TextViewDetailItemGroup txt_price;
    TextViewDetailItemGroup txt_phone;
    TextViewDetailItemGroup txt_to_name;
    TextViewDetailItemGroup txt_to_phone;
    TextViewDetailItemGroup txt_to_address;
    TextViewDetailItemGroup txt_to_pcode;
    TextViewDetailItemGroup txt_to_lperson;
    TextViewDetailItemGroup txt_to_eperson;

    TextViewContentDetailItemGroup txt_contary_remark;
    TextViewContentDetailItemGroup txt_operate_remark;
    TextViewContentDetailItemGroup txt_finance_remark;
    TextViewContentDetailItemGroup txt_legal_remark;
    TextViewContentDetailItemGroup txt_ceo_remark;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Form id from the intent. It is used in the detail URL, as the key for deleting drafts, and
     * is forwarded to ApproveAdd.
     */
    private String ID="";
    /**
     * Entry mode from the intent. Per the branches in initView, 2 is view, 3 is view feedback, 4
     * is to-do and 6 is drafts; 1 also carries isSignature.
     */
    private String type = "";
    /**
     * Read from the intent only when type is 4. For any other type it stays empty, so the
     * ApplyState checks in onClick and in the popup match nothing.
     */
    private String ApplyState = "";

    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    /**
     * Built on the first menu tap. It is set back to null when its root view is touched, so the
     * next tap builds it again.
     */
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    /**
     * Parsed form detail from request 1. It stays null until that reply arrives, which is why
     * initData and lookAttach check it first.
     */
    private PurchaseOtherContractSign productChangeApplyDetailBean=null;

    /**
     * Read once when the activity is constructed. getUrl and the menu actions use this copy, while
     * getAttachUrl and getApprovalUrl read the stored token again on every call.
     */
    private String token= SPUtils.getString("token","");

    private String attachId="";
    /**
     * Starts empty, so any size check made before the attachment reply (id 5) sees zero and keeps
     * the file view hidden.
     */
    private List<FileMsg> fileList= new ArrayList<>();

    private LinearLayout layout_info;

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;

    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    /**
     * Set when the approval history has no node records. It tells update to keep the details
     * expanded with both arrows hidden.
     */
    private boolean isShow = false;
    private LinearLayout isShowView;
    private LinearLayout layout_details;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contracr_signing_apply_detail;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The right bar starts disabled and is enabled only in initData. This keeps the menu
        // closed until the bean that its edit action passes on has been loaded.
        title_tv.setText("销售合同签订审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // type must be present in the extras, because equals is called on it directly below.
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");

        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");

        // isSignature is only forwarded to ApproveAdd; for every other type it stays empty.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }


        // View mode hides both the feedback button and its row. In to-do mode, ApplyState 2
        // relabels the feedback button to 督办 and shows the menu icon, so tapping the button then
        // sends request 2 instead of opening ApproveAdd.
        if (type.equals("2")) {//查看
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//查看反馈
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//待办
            ApplyState = intent.getExtras().getString("ApplyState");
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if((ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6"))){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {//草稿箱
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from viewHelper rather than the binder. They must be assigned before
        // any reply arrives, because the handlers for ids 5 and 6 write to them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);

        // Starts collapsed. The arrows in onClick toggle layout_info and flip this top margin.
        approval_layout.setMarginTop(true);

        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Starts the chain: reply 1 fills the bean, and initData then issues requests 5 and 6.
        getData();

    }
    /**
     * Runs after each successful detail reply and does nothing if parsing produced null.
     * Attachments are fetched only for a non-empty attachId, and the approval history only when a
     * stored token and a workflow id are both present.
     */
    private void initData(){
        if(productChangeApplyDetailBean!=null){
            head_view_layout.setHeadImageView(this,productChangeApplyDetailBean.getPicturePath());
             if(!productChangeApplyDetailBean.getAttachId().equals("")){
               attachId = productChangeApplyDetailBean.getAttachId();
                getAttachData();
            }

            if(!TextUtils.isEmpty(SPUtils.getString("token",""))) {
                if(!TextUtils.isEmpty(workflowid)){
                    getApprovalData();
                }
            }

            // The applicant name fills both the header and the applicant row.
            head_view_layout.setNameText(productChangeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(productChangeApplyDetailBean.getDeptName());
            serial_number_layout.setRightText(productChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(productChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(productChangeApplyDetailBean.getEmplName());

            sighing_num.setRightText(productChangeApplyDetailBean.getSignUnitNo());
            contract_name.setRightText(productChangeApplyDetailBean.getContractName());
            // The amount is shown with the yuan suffix; for example, 1500 becomes 1500元.
            txt_price.setRightText(productChangeApplyDetailBean.getTargetAmount()+"元");
            txt_phone.setRightText(productChangeApplyDetailBean.getAgent_Tel());
            txt_contany.setRightText(productChangeApplyDetailBean.getSignUnit());

            txt_to_name.setRightText(productChangeApplyDetailBean.getDfdsr_Name());
            txt_to_pcode.setRightText(productChangeApplyDetailBean.getDfdsr_ZipCode());
            txt_to_address.setRightText(productChangeApplyDetailBean.getDfdsr_Addr());
            txt_to_phone.setRightText(productChangeApplyDetailBean.getDfdsr_Tel());
            txt_to_lperson.setRightText(productChangeApplyDetailBean.getDfdsr_LegalAgent());
            txt_to_eperson.setRightText(productChangeApplyDetailBean.getDfdsr_EntrustAgent());
            txt_contary_remark.setContentText(this,productChangeApplyDetailBean.getQddw_Opinion());
            txt_operate_remark.setContentText(this,productChangeApplyDetailBean.getYygl_Opinion());
            txt_finance_remark.setContentText(this,productChangeApplyDetailBean.getCwb_Opinion());
            txt_legal_remark.setContentText(this,productChangeApplyDetailBean.getFlgw_Opinion());
            txt_ceo_remark.setContentText(this,productChangeApplyDetailBean.getZg_Opinion());

            // Only now can the popup menu open, since the bean it needs exists.
            right_bar_ll.setEnabled(true);

        }

    }

    /**
     * 查看附件
     */
    public void getAttachData() {
        // checkUrl gates the request. If it rejects the URL, nothing is sent and no reply with id
        // 5 arrives.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Uses the current stored token and workflowid, so a token saved after this activity was
     * constructed is still picked up.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     *审批流程接口
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Id 6 routes the reply to the approval branch of onResponse. initData, onResume, the urge
        // reply and the event subscriber all call this, so the history can be fetched more than
        // once.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Unwraps the file list from the attachment reply; the caller casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean receiverListBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return receiverListBean.getFilelist();
    }


    /**
     * Parses the whole approval reply into one bean holding the state, elapsed time and node
     * records.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                 // In to-do mode the button sends request 2 to getUrl1 for this workflow.
                 // Otherwise it opens ApproveAdd with the node data and waits on request code 210.
                 if(type.equals("4")){
                     netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                 }else{
                     Intent intent = new Intent(this, ApproveAdd.class);
                     intent.putExtra("id",ID);
                     intent.putExtra("isSignature",isSignature);
                     intent.putExtra("workflowid",workflowid);
                     intent.putExtra("insnodeid",insnodeid);
                     intent.putExtra("appuserid",appuserid);
                     startActivityForResult(intent, 210);
                 }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
            case R.id.right_bar_ll:
                // The menu opens only for drafts (type 6) or for the ApplyState values the popup
                // has a layout for. For anything else the tap does nothing.
                if(type.equals("6")){ //草稿箱
                    getPopupWindow();
                }else if(ApplyState.equals("4") || ApplyState.equals("2") ||ApplyState.equals("5") || ApplyState.equals("6") ){
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Expanding shows the form details and swaps the arrows. The file list appears only if
            // attachments were loaded, and the approval panel drops its top margin. Collapsing
            // reverses all of this.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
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
        // Request code 210 is shared by ApproveAdd and the edit screen. On RESULT_OK the result is
        // passed up to this screen's caller and this screen closes.
        if(210 == requestCode && resultCode== RESULT_OK){
            setResult(RESULT_OK,new Intent());
            finish();
        }

    }

    /**
     * Does nothing before the detail loads. Otherwise it opens the attachment list with the attach
     * id, and the contract name under the title 合同名称.
     */
    private void lookAttach(){
        if(productChangeApplyDetailBean==null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId",productChangeApplyDetailBean.getAttachId());
        bundle.putString("title","合同名称");
        bundle.putString("content",productChangeApplyDetailBean.getContractName());
        startActivity(LookAttachListActivity.class,bundle);
    }

    public void getData() {
        if(!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Every request in this class passes this null parameter; the values travel in the URL query
     * instead.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Uses the cached token and the form id; id 1 routes the reply to the detail branch.
     */
    protected String getUrl() {
        return HttpManager.getSaleContractApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                 // On 200 the bean is parsed and initData fills the form. Any failure other than
                 // 103 shows the message and closes the screen.
                 if (response.getCode() == 200) {
                    response.getData();
                    productChangeApplyDetailBean = response.getJsonToEntityClass(PurchaseOtherContractSign.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                 // After a successful urge, the approval history is fetched again to show the new
                 // state.
                 if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                 if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
            case 4:
                 // A successful revoke or delete returns RESULT_OK to the caller and closes the
                 // screen. Other failures go to isNotTwohundred, and only 103 also redirects to
                 // login.
                 if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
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
                if (response.getCode() == 200) {
                    // After the files are stored, update re-applies the expanded layout, in case
                    // the approval reply (6) arrived first and set isShow.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);

                    update();

                }else {
                    // Unlike the approval branch, a failed attachment load closes the screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean detailsBean = parseApproveList(response.getData());

                    // The approval panel and status image are made visible only here, once history
                    // arrives.
                    approval_layout.setVisibility(View.VISIBLE);

                    imgApprove.setVisibility(View.VISIBLE);

                    int applyStat;
                    // An empty state is treated as 6. Otherwise the text is parsed; for example,
                    // "3" shows approve_3. Values outside 2 to 6 leave the image unchanged, and
                    // any other non-empty text must be a decimal integer for parseInt.
                    if (detailsBean.getApplyState().equals("")){
                        applyStat = 6;
                    }else {
                        applyStat = Integer.parseInt(detailsBean.getApplyState());
                    }
                    switch (applyStat) {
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

                    // With no node records there is nothing to collapse, so the details stay open
                    // and both arrows are hidden. The file view shows only if reply 5 has already
                    // filled fileList; otherwise update does it when that reply arrives.
                    if(detailsBean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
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

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    /**
     * Applies the no-history layout after attachments load. It does nothing unless reply 6 has
     * already set isShow.
     */
    public void update(){
        if(isShow){
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        //更新审批详情
        super.onResume();
        // Fetches the history again each time the screen resumes, for example when returning from
        // ApproveAdd without a result. Both this and initData can send request 6.
        if(!TextUtils.isEmpty(SPUtils.getString("token",""))) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /*
     * 设置PopupWindow位置
     */
    private void getPopupWindow() {
        // Reuses an existing window. The x offset right-aligns it with the bar; for example, a bar
        // 120 wide and a popup 300 wide give an offset of -180.
        if (null != popupWindow) {

            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
                    0, Gravity.START);
        } else {
            // initPopupWindow also shows the window once it is built.
            initPopupWindow();// 初始化PopupWindow的视图
        }
    }

    /*
     * 初始化PopupWindow
     */
    @SuppressWarnings("deprecation")
    protected void initPopupWindow() {
        // Builds the menu, chooses which buttons show from type and ApplyState, and shows it under
        // the right bar.
        final View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);

        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true); // 创建PopupWindow实例
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch that reaches the menu's root view dismisses the window and discards it, so the
        // next menu tap builds a fresh one.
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

        popupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 透明背景


        Button button_feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);
        // Drafts mode takes precedence over ApplyState and keeps only button_edit, relabelled
        // delete. For to-do forms, state 2 keeps revoke; 4 keeps edit, revoke and delete; 5 keeps
        // delete; 6 keeps edit and delete.
        if(type.equals("6")){//草稿箱
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) { //进行中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) { //被退回
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("5")) { //被重审
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("6")) { //草稿
            button_feedback.setText("编辑");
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
                // Sets the global edit flag and passes the whole bean. A RESULT_OK from the editor
                // closes this screen through request code 210.
                BaseApplication.isEditData = true;
                Intent intent=new Intent(SaleContractApplyDetailActivity.this, SaleContractApprovalEdit.class);
                intent.putExtra("editData",productChangeApplyDetailBean);
                startActivityForResult(intent,210);


            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 // This button means delete in drafts (by form ID, via getUrl3) and revoke
                 // otherwise (by workflowid, via getUrl2). Both ask for confirmation and reply on
                 // id 4.
                 if(type.equals("6")){//草稿箱
                     dialog2 = UsualDialogger.Builder(SaleContractApplyDetailActivity.this)
                             .setTitle("提示")
                             .setMessage("确定要删除该流程吗?")
                             .setOnConfirmClickListener("确定",view ->{ netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);})
                             .setOnCancelClickListener("取消",view ->{})
                             .build().shown();
                 }else {
                     dialog2 = UsualDialogger.Builder(SaleContractApplyDetailActivity.this)
                             .setTitle("提示")
                             .setMessage("确定要撤销该流程吗?")
                             .setOnConfirmClickListener("确定",view ->{ netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);})
                             .setOnCancelClickListener("取消",view ->{})
                             .build().shown();
                 }

            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Always deletes by form ID after confirmation; the reply arrives as id 4.
                dialog2 = UsualDialogger.Builder(SaleContractApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定",view ->{ netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);})
                        .setOnCancelClickListener("取消",view ->{})
                        .build().shown();

            }
        });
        // First showing of the newly built window, placed with the same offset as in
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
