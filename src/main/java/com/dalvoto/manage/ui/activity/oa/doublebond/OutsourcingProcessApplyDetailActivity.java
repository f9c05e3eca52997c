/*
 * Shows one outsourced-processing application in detail and lets the user act on it, depending on
 * how the screen was opened. initView reads the launch extras, sets which buttons show and
 * requests the record. Each network reply comes back through onResponse, keyed by a request id: 1
 * detail, 2 supervise, 4 delete or revoke, 5 attachments, 6 approval trail. The detail reply fills
 * the line-item list and then calls initData, which fills the header fields and starts requests 5
 * and 6. The launch values type and ApplyState are read again later to decide what the top-right
 * popup offers, and isShow carries the approval result over to update, so replies 5 and 6 may
 * arrive in either order.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.OutsourcingProcessApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class OutsourcingProcessApplyDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout; //头像
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.process_date_layout)
    TextViewDetailItemGroup process_date_layout;
    @BindView(R.id.outsourcing_unit_layout)
    TextViewDetailItemGroup outsourcing_unit_layout;
    @BindView(R.id.appliedAmount_layout)
    TextViewDetailItemGroup appliedAmount_layout;
    @BindView(R.id.outsourcing_process_reason_layout)
    TextViewContentDetailItemGroup outsourcing_process_reason_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    /**
     * Base added to the adapter position when numbering line items, so the first row reads 1
     * rather than 0.
     */
    private int index = 1;

    /**
     * Launch values, read once in initView. ID keys the detail and delete requests. workflowid
     * keys the approval, supervise and revoke requests, and an empty workflowid skips every
     * approval fetch.
     */
    private String ID = "";
    /**
     * type selects the screen mode. ApplyState is read from the extras only when type is "4";
     * otherwise it stays "", which keeps the ApplyState checks in onClick and the popup from
     * matching.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private OutsourcingProcessApplyDetailBean outsourcingProcessApplyDetailBean = null;
    /**
     * Captured once when the activity object is created. The attachment and approval URL builders
     * read the stored token again on each call instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private BaseQuickAdapter mAdapter;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout isShowView;
    private ImageView imgApprove;
    /**
     * Starts empty rather than null, so the size checks in onClick, update and reply 6 work before
     * the attachment reply arrives.
     */
    private  List<FileMsg> fileList = new ArrayList<>();
    private ImageView downInImage;
    private ImageView upInImage;
    private LinearLayout layout_details;
    private ImageView image;
    private LinearLayout layout_info;


    /**
     * Set when the approval trail has no records. From then on the info section stays open with
     * both toggle arrows hidden, and update reapplies this after attachments load.
     */
    private boolean isShow = false;
    @Override
    protected void initView() {
        // Binding must come first, because every @BindView field used below is null until this
        // call.
        ButterKnife.bind(this);
        title_tv.setText("外委加工申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a loaded record. The popup actions read that record
        // and its ID, so the menu cannot open before reply 1.
        right_bar_ll.setEnabled(false);
        mAdapter = new OutsourcingProcessApplyAdapter();
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() and the type string are used without checks, so every caller must pass a
        // bundle that has type set.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only mode "1" reads a signature flag, which is later forwarded to the approval form.
        if (type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Mode "2" hides both the main button and the button bar; "3" hides the bar; "4" depends
        // on ApplyState; "6" hides the bar and shows the menu icon. Any other mode, including "1",
        // keeps both buttons.
        if (type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("4")){
            ApplyState = intent.getExtras().getString("ApplyState");
            // With ApplyState "2" the main button is relabelled as a supervise action and the menu
            // icon shows. "4", "5" and "6" show only the menu, and "3" hides the bar without a
            // menu.
            if (ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if (ApplyState.equals("4") || ApplyState.equals("5")  ||  ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if (ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // The info section starts collapsed, with the approval panel's top margin on. The arrow
        // clicks in onClick toggle both.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts the request chain: reply 1 fills the list and calls initData, which then issues
        // requests 5 and 6.
        getData();
    }
    private void initData(){
        // Does nothing until reply 1 has set the record. The attachment request is sent only when
        // the record names an attachment, and the approval request only when a workflow id was
        // passed. The menu is enabled last.
        if (outsourcingProcessApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, outsourcingProcessApplyDetailBean.getPicturePath());
            if (!outsourcingProcessApplyDetailBean.getAttachId().equals("")){
                attachId = outsourcingProcessApplyDetailBean.getAttachId();
                this.getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(outsourcingProcessApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(outsourcingProcessApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(outsourcingProcessApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(outsourcingProcessApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(outsourcingProcessApplyDetailBean.getEmplName());
            process_date_layout.setRightText(outsourcingProcessApplyDetailBean.getProcessDate());
            outsourcing_unit_layout.setRightText(outsourcingProcessApplyDetailBean.getOutsourcingUnit());
            // Appends the yuan sign to the amount, so a value of 1200 shows as "1200元".
            appliedAmount_layout.setRightText(outsourcingProcessApplyDetailBean.getAppliedAmount()+"元");
            outsourcing_process_reason_layout.setContentText(this, outsourcingProcessApplyDetailBean.getOutsourcingProcessReason());
            right_bar_ll.setEnabled(true);
        }
    }
    //获取附件数据
    public void getAttachData(){
        // When checkUrl rejects the URL, no request is sent and no reply arrives for id 5.
        if(!netHelper.checkUrl(getAttachUrl())){
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * Builds the approval-trail query from the freshly read token and the workflow id.
     */
    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + userToken+"&workFlowId="+workflowid;
    }
    public void getApprovalData(){
        if(!netHelper.checkUrl(getApprovalUrl())){
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    protected String getAttachUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + userToken+"&attachId="+attachId;
    }
    /**
     * Turns reply 5 data into the attachment list, which the reply handler casts to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fileMsgBean = GsonTools.changeGsonToBean(data,FIleMsgBean.class);
        return fileMsgBean.getFilelist();
    }
    /**
     * Parses reply 6 data into the bean whose state, elapsed time and node records drive the
     * approval panel.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data,ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Expanding shows attachments only if any were loaded. Collapsing hides both and
            // restores the panel's top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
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
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only in mode "6" or for ApplyState "2", "4", "5" or "6", the same
                // cases that initPopupWindow configures. Otherwise the tap does nothing.
                if (type.equals("6")){
                    getPopupWindow();
                }else if(ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // In mode "4" this button is the supervise action and sends request 2 directly.
                // Otherwise it opens the approval form with the launch values and expects a result
                // under code 210.
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2,HttpManager.getUrl1(token,workflowid),getParameter(),null);
                }else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id",ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid",workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // Opens the approval details screen, keyed only by the workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                this.startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by the approval form and the edit screen. A successful result from
        // either is passed up to this screen's caller, and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            this.finish();
        }
    }

    private void lookAttach() {
        // Needs the loaded record for its attachment id and unit name, so a tap before reply 1
        // arrives is ignored.
        if (outsourcingProcessApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", outsourcingProcessApplyDetailBean.getAttachId());
        bundle.putString("title", "外委单位");
        bundle.putString("content", outsourcingProcessApplyDetailBean.getOutsourcingUnit());
        this.startActivity(LookAttachListActivity.class, bundle);
    }
    public void getData(){
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // Uses the token captured at construction, together with the record ID.
        return HttpManager.getOutsourcingProcessApplyDetail + "?token=" + token + "&id=" + ID;
    }
    /**
     * Returns null for every request; all values travel in the query strings built by the URL
     * methods.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Replies follow one pattern. Code 200 is success. Code 103 shows the message, closes
        // every open activity and goes to login. Other codes show the message and close this
        // screen, except replies 4 and 6, which stay open and pass the response to
        // isNotTwohundred.
        super.onResponse(response, id);
        switch (id){
            case 1:
                if (response.getCode() == 200){
                    response.getData();
                    outsourcingProcessApplyDetailBean = response.getJsonToEntityClass(OutsourcingProcessApplyDetailBean.class, response);
                    // Line items go to the adapter first; initData then fills the header and
                    // starts the follow-up requests.
                    mAdapter.setNewData(outsourcingProcessApplyDetailBean.getOutsourcingChildList());
                    initData();
                }else if (response.getCode() ==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2://督办
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                }else if (response.getCode() ==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    // On success, RESULT_OK is returned to the caller before the screen closes.
                    setResult(RESULT_OK,new Intent());
                    this.finish();
                }else if (response.getCode() ==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4://删除和撤销
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    // After a delete or revoke succeeds, RESULT_OK tells the launching screen the
                    // record changed.
                    setResult(RESULT_OK,new Intent());
                    this.finish();
                }else if (response.getCode() ==103){
                    isNotTwohundred(response);
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    Intent intent = new Intent(this,LoginActivity.class);
                    this.startActivity(intent);
                    finish();
                } else {
                    isNotTwohundred(response);
                }
                break;
            case 5:
                if (response.getCode() == 200){
                    // Stores the list so later expands and update know whether attachments exist.
                    // update then reapplies the forced-open layout in case reply 6 came first.
                    fileList  = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else if (response.getCode() ==103){
                    isNotTwohundred(response);
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                }else {
                    isNotTwohundred(response);
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 6:
                if (response.getCode() == 200){
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6; otherwise the text is parsed as an integer, so
                    // "3" picks approve_3. Values outside 2 to 6 set no stamp image.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // An empty trail leaves nothing to collapse. The info section is forced open,
                    // attachments show if already loaded, both arrows hide, and isShow is set so
                    // update repeats this when attachments arrive later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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
                } else if (response.getCode() == 103) {
                    isNotTwohundred(response);
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    isNotTwohundred(response);
                }
                break;
        }
    }
    /**
     * Refetches the approval trail when an update event flags a change and a workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Has no effect until reply 6 has set isShow; afterwards it keeps the section open whenever it
     * runs.
     */
    public  void update(){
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

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume with a stored token requests the approval trail again, so returning from the
        // approval form shows the current trail.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))){
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * Reuses the held popup; when the field is null, initPopupWindow builds and shows a new one.
     * The touch listener clears the field, so the tap after a dismissal rebuilds the menu.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the bar's: a 120-pixel bar and a
            // 300-pixel popup give 120 − 300 = −180, shifting it left of the anchor's start.
            popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the shown content view dismisses the popup and drops the reference, so the
        // next menu tap builds a fresh popup.
        popipWindow_view.setOnTouchListener((v, event) -> {
            if (null != popipWindow_view && popipWindow_view.isShown()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            return false;
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button buttonFeedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button buttonEdit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button buttonChange = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button buttonPublish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button buttonUpdateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button buttonDetial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button buttonFeedbackDetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Each case relabels or hides the seven buttons. Mode "6" leaves one button, for delete.
        // ApplyState "2" leaves one, for revoke; "4" offers edit, revoke and delete; "5" offers
        // only delete; "6" offers edit and delete.
        if (type.equals("6")){
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("删除");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("2")){
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("撤销");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("4")){
            buttonFeedback.setText("编辑");
            buttonEdit.setText("撤销");
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("5")){
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("6")){
            buttonFeedback.setText("编辑");
            buttonEdit.setVisibility(View.GONE);
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }

        buttonFeedback.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Sets the app-wide edit flag and passes the current record to the add screen;
                // that screen's result returns under code 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(OutsourcingProcessApplyDetailActivity.this,OutSourcingProcessApplyAddActivity.class);
                intent.putExtra("outsourcingProcessEditData",outsourcingProcessApplyDetailBean);
                startActivityForResult(intent,210);

            }
        });
        buttonEdit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // The same button deletes by record ID in mode "6" and otherwise revokes by
                // workflow id. Both ask for confirmation first, and both replies arrive as request
                // 4.
                if (type.equals("6")){
                    dialog2 = UsualDialogger.Builder(OutsourcingProcessApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }else {
                    dialog2 = UsualDialogger.Builder(OutsourcingProcessApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build().shown();
                }
            }
        });
        buttonChange.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                dialog2 = UsualDialogger.Builder(OutsourcingProcessApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // This deletion always goes by record ID and asks for confirmation
                            // first.
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });
        // Shows the new menu at once, with the same right-aligned offset as the reuse path.
        popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
    }
    /**
     * Binds each line item of the record to one row of the item layout, numbering the rows from 1.
     */
    public class OutsourcingProcessApplyAdapter extends BaseQuickAdapter<OutsourcingProcessApplyDetailBean.OutsourcingChildListBean, AutoBaseViewHolder> {
        public OutsourcingProcessApplyAdapter( ) {
            super(R.layout.item_out_sourcing_process_detail);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, OutsourcingProcessApplyDetailBean.OutsourcingChildListBean item) {
            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup product_name_layout = helper.getView(R.id.product_name_layout);
            TextViewDetailItemGroup number_layout = helper.getView(R.id.number_layout);
            TextViewDetailItemGroup unit_layout = helper.getView(R.id.unit_layout);
            TextViewDetailItemGroup cycle_layout = helper.getView(R.id.cycle_layout);
            TextViewDetailItemGroup delivery_date_layout = helper.getView(R.id.delivery_date_layout);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);
            // The number is index plus the layout position, so position 0 shows "(1)" and position
            // 2 shows "(3)".
            title_tv.setTitleText("外委加工明细("+(index+Integer.valueOf(helper.getLayoutPosition()))+"):");
            title_tv.setTitleSize(17);
            product_name_layout.setRightText(item.getProductName());
            number_layout.setRightText(item.getNumber());
            unit_layout.setRightText(item.getUnit());
            cycle_layout.setRightText(item.getCycle());
            delivery_date_layout.setRightText(item.getDeliveryDate());
            remark_layout.setRightText(item.getRemark());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outsourcing_process_apply_detail;
    }
}
