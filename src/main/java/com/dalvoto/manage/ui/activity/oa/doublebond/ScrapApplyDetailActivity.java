/*
 * Shows one scrap application's details, attachments and approval record, and offers workflow
 * actions according to how the screen was opened. initView reads the intent extras, sets button
 * and menu visibility, and starts request 1 for the detail. When that response arrives, initData
 * fills the rows and may start request 5 for attachments and request 6 for the approval record.
 * onResponse dispatches every reply by the integer index passed to netHelper. Index 2 is a
 * supervise request, index 4 is delete or revoke, and any reply with code 103 clears all
 * activities and opens the login screen. The header menu, built lazily in initPopupWindow, can
 * only open after the detail has loaded.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ScrapApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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

public class ScrapApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These stay empty strings until initView copies them from the intent extras. ApplyState is
     * only read from the extras when type is "4", so for other entry types it stays "" and matches
     * none of the state checks in onClick or initPopupWindow.
     */
    private String ID = "",type="",ApplyState="",isSignature="",appuserid="",insnodeid="",workflowid="";
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;
    @BindView(R.id.assets_type_layout)
    TextViewDetailItemGroup assets_type_layout;
    @BindView(R.id.assets_no_layout)
    TextViewDetailItemGroup assets_no_layout;
    @BindView(R.id.assets_name_layout)
    TextViewDetailItemGroup assets_name_layout;
    @BindView(R.id.specs_layout)
    TextViewDetailItemGroup specs_layout;
    @BindView(R.id.deposit_addr_layout)
    TextViewDetailItemGroup deposit_addr_layout;
    @BindView(R.id.assets_value_layout)
    TextViewDetailItemGroup assets_value_layout;
    @BindView(R.id.account_value_layout)
    TextViewDetailItemGroup account_value_layout;
    @BindView(R.id.plan_use_years_layout)
    TextViewDetailItemGroup plan_use_years_layout;
    @BindView(R.id.used_years_layout)
    TextViewDetailItemGroup used_years_layout;
    @BindView(R.id.used_depart_layout)
    TextViewDetailItemGroup used_depart_layout;
    @BindView(R.id.isPeriod_layout)
    TextViewDetailItemGroup isPeriod_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.scrap_reason_layout)
    TextViewContentDetailItemGroup scrap_reason_layout;
    @BindView(R.id.deal_mode_layout)
    TextViewContentDetailItemGroup deal_mode_layout;
    @BindView(R.id.deal_result_layout)
    TextViewContentDetailItemGroup deal_result_layout;
    @BindView(R.id.plan_income_price_layout)
    TextViewDetailItemGroup plan_income_price_layout;
    @BindView(R.id.plan_cost_price_layout)
    TextViewDetailItemGroup plan_cost_price_layout;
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
     * Stays null until request 1 succeeds. lookAttach, initData and the edit action all depend on
     * it being loaded.
     */
    private ScrapApplyDetailBean scrapApplyDetailBean = null;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private ImageView imgApprove;
    private boolean isOpen;
    //审批信息布局
    private ApprovalInfoView approval_layout;
    private ImageView upInImage;
    private ImageView downInImage;

    /**
     * Read once when the activity is constructed. getUrl and the action requests use this copy,
     * while getAttachUrl and getApprovalUrl re-read the token each time they are called.
     */
    private String token= SPUtils.getString("token", "");

    @Override protected int getLayoutId() {
        return R.layout.activity_scrap_apply_detail;
    }

    /**
     * Needs the layout set by the base class first, because ButterKnife.bind and
     * viewHelper.getView both look views up in it.
     */
    @Override protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("报废申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData succeeds, so the menu cannot open before
        // scrapApplyDetailBean exists for the edit action to pass on.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Assumes the starter always supplies extras with "id" and "type". A missing type leaves a
        // null string, and the equals calls below would throw on it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only read for type "1" and is otherwise passed to ApproveAdd as an empty
        // string.
        if (type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        //按入口类型和申请状态调整按钮显示
        if (type.equals("2")) {
            // For type "2" the feedback button is hidden as well as its container; for type "3"
            // only the container is hidden.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("4")){
            // For type "4", the application state decides the layout. State "2" relabels the
            // feedback button and shows the menu icon. States "4", "5" and "6" show the menu icon
            // but hide the buttons. State "3" hides the buttons only.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }
            else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
            else if (ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are not annotated with @BindView, so they are fetched through viewHelper and
        // must exist in the same layout.
        layout_info= (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout= (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout= (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // True is the setting for the collapsed state that the up/down toggle restores; the down
        // arrow passes false when the details expand.
        approval_layout.setMarginTop(true);
        imgApprove= (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage= (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage= (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);


        // Called last, so every field used by initData and onResponse has already been assigned
        // before any reply can arrive.
        getData();
    }

    /**
     * Runs only after request 1 succeeds. It may start requests 5 and 6, then writes each bean
     * getter into its row, with the content groups taking the activity as context.
     */
    private void initData() {
        if (scrapApplyDetailBean!=null){
            // attachId must be set before getAttachData, because getAttachUrl reads it when
            // building the request URL.
            if (!scrapApplyDetailBean.getAttachId().equals("")){
                attachId = scrapApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval record to fetch, so request 6 is skipped
            // and the approval views stay as laid out.
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            serial_number_layout.setRightText(scrapApplyDetailBean.getSerialNum());//流水号
            apply_date_layout.setRightText(scrapApplyDetailBean.getCreateTime());//产生时间
            apply_people_layout.setRightText(scrapApplyDetailBean.getEmplName());//申请人
            department_layout.setRightText(scrapApplyDetailBean.getDepartName());//部门
            assets_type_layout.setRightText(scrapApplyDetailBean.getAssetsTypeName());//资产类型
            assets_no_layout.setRightText(scrapApplyDetailBean.getAssetsNo());//资产编号
            assets_name_layout.setRightText(scrapApplyDetailBean.getAssetsName());//资产名称
            specs_layout.setRightText(scrapApplyDetailBean.getSpecs());//规格型号
            deposit_addr_layout.setRightText(scrapApplyDetailBean.getDepositAddr());//存放地点
            assets_value_layout.setRightText(scrapApplyDetailBean.getAssetsValue());//资产原值
            account_value_layout.setRightText(scrapApplyDetailBean.getAccountValue());//账面价值
            plan_use_years_layout.setRightText(scrapApplyDetailBean.getPlanUseYears());//预计使用年限
            used_years_layout.setRightText(scrapApplyDetailBean.getUsedYears());//已使用年限
            used_depart_layout.setRightText(scrapApplyDetailBean.getUsedDepartName());//使用部门
            isPeriod_layout.setRightText(scrapApplyDetailBean.getIsPeriodName());//是否过保
            remark_layout.setContentText(ScrapApplyDetailActivity.this, scrapApplyDetailBean.getRemark());//附件备注
            scrap_reason_layout.setContentText(ScrapApplyDetailActivity.this, scrapApplyDetailBean.getScrapReason());//报废原因
            deal_mode_layout.setContentText(ScrapApplyDetailActivity.this, scrapApplyDetailBean.getDealMode());//处理方式
            deal_result_layout.setContentText(ScrapApplyDetailActivity.this, scrapApplyDetailBean.getDealResult());//处理结果
            plan_income_price_layout.setRightText(scrapApplyDetailBean.getPlanIncomePrice());//预计变卖收入
            plan_cost_price_layout.setRightText(scrapApplyDetailBean.getPlanCostPrice());//预计处置费用

            // Enabling the menu here, after the rows are filled, is what ensures the popup's edit
            // action always has a loaded bean to pass on.
            right_bar_ll.setEnabled(true);
        }
    }
    //获取附件列表
    private String attachId = "";
    /**
     * Starts empty, so the expand actions hide the file view until request 5 has replaced this
     * list with a non-empty one.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    public void getAttachData() {
        // checkUrl decides whether the request goes out; if it rejects the URL, nothing is sent
        // and the file view stays hidden.
        if (false == netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(),getParameter(), null);
    }
    //获取审批数据
    protected String getApprovalUrl(){
        // Builds the URL from the current stored token and workflowid, so a refresh after logging
        // in again uses the new token.
        String token= SPUtils.getString("token", "");
        return HttpManager.approveDetial+"?token="+token+"&workFlowId="+workflowid;
    }
    public void getApprovalData() {
        if (false == netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(),getParameter(), null);
    }
    protected String getAttachUrl(){
        String token= SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
    }
    /**
     * Only the file list inside the parsed FIleMsgBean is returned; the cast to List<FileMsg>
     * happens in onResponse case 5.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }
    /**
     * Returning null sends no request body, so every request made here carries its parameters in
     * the URL query string alone.
     */
    protected String getParameter() {
        return null;
    }
    private PopupWindow popupWindow = null;//弹出框
    private UsualDialogger dialog2=null;   // 对话框
    /**
     * Dispatches on the clicked view's id. Every listener set in initView points here, so a new
     * clickable view also needs a case below.
     */
    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // Entry type "4" sends request 2 straight away using the workflow id. Any other
                // type opens ApproveAdd with the workflow extras and waits for its result under
                // code 210.
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid),getParameter(), null);
                }else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // The request code 210 must match the case in onActivityResult, otherwise the
                    // approval result would never close this screen.
                    startActivityForResult(intent,210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.right_bar_ll://弹出菜单
                // Type "6" always opens the menu. Otherwise only states "2", "4", "5" and "6" do,
                // so with type "4" and state "3" the tap does nothing.
                if (type.equals("6")){
                    getPopupWindow();
                }else if (ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;

            case R.id.upInImage://收起详情
                // Collapsing hides the detail block and the file view together, then swaps which
                // arrow is visible.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage://展开详情
                layout_info.setVisibility(View.VISIBLE);
                // The file view only returns when attachments were actually loaded, so an
                // application with no attachments never shows an empty file panel.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.plan_detail_attach_tv:{//查看附件
                lookAttach();
                break;
            }
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:
                // -1 equals Activity.RESULT_OK. When ApproveAdd reports success, this screen
                // passes RESULT_OK up to its own caller and closes.
                if (210 == requestCode && -1 == resultCode) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Reads the attach id and remark from the loaded bean, so this does nothing until
     * request 1 has succeeded.
     */
    private  void lookAttach(){
        if (scrapApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", scrapApplyDetailBean.getAttachId());
        bundle.putString("title", "报废申请");
        bundle.putString("content", scrapApplyDetailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }
    /**
     * Starts request 1. Its reply drives initData and with it every other request except the
     * actions the user triggers.
     */
    public void getData() {
        if (false == netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getUrl(){
        // Uses the token captured when the activity was created, together with the id taken from
        // the extras.
        return HttpManager.getScrapApplyDetail + "?token=" + token + "&id=" + ID;
    }
    /**
     * The index identifies which request the reply belongs to. Code 200 is success, and 103 sends
     * the user to log in after closing all activities through ActivityCollector. Other codes show
     * the message and, for requests 1, 2, 3 and 5, close the screen.
     */
    @Override protected void onResponse(BaseResponse response, int index) {
        super.onResponse(response, index);
        switch (index){
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    scrapApplyDetailBean = response.getJsonToEntityClass(ScrapApplyDetailBean.class, response);
                    initData();
                }else if (103 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval record is fetched again so the
                    // new state appears without reopening the screen.
                    getApprovalData();
                }else if (103 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the caller to refresh, because this application has changed
                    // or been removed.
                    setResult(Activity.RESULT_OK);
                    finish();
                }else if (103 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs first for any failure; only code 103 gets the extra
                    // logout handling, and any other failure leaves the screen open.
                    isNotTwohundred(response);
                    if (103 == response.getCode()) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ScrapApplyDetailActivity.this,LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://附件列表
                if (response.getCode() == 200) {
                    // The list is stored as well as handed to the adapter, because the expand
                    // actions and update check its size later.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // update matters when request 6 has already finished with no node records,
                    // because the file view then needs showing now that the list exists.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (103 == response.getCode()) {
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
            case 6://审批记录列表
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6. For example, "" gives mState 6 and the
                    // approve_6 image, while "3" gives approve_3. Values outside 2 to 6 leave the
                    // image unchanged.
                    int mState= approvalDetailsBean.getApplyState().equals("")?6:Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (mState) {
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
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval records, the details are kept expanded and both arrows are
                    // hidden. isShow records this so that update can show the file view if request
                    // 5 answers after this one.
                    if (approvalDetailsBean.getNodeRecordlist().size()==0){
                        isShow=true;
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
                    isNotTwohundred(response);
                    if (103 == response.getCode()) {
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
     * Refreshes the approval record when an UpdateInfo event reports a change, but only if a
     * workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()&&!TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }
    /**
     * Set only by request 6 when there are no approval records. Then whichever of requests 5 and 6
     * answers last still leaves the details and files shown.
     */
    private boolean isShow=false;
    public void update(){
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
     * Only defers to the base class; a failed request leaves the screen in whatever state it was
     * in.
     */
    @Override protected void onError(Call call, Exception e, int index) {
        super.onError(call, e, index);
    }
    //弹出菜单
    private void getPopupWindow() {
        // The window is built once and reused. The x offset lines up the right edges: an anchor
        // 120 px wide with content 300 px wide gives -180, shifting the popup left of the anchor's
        // start.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first resume, so the approval record
        // is refreshed each time. It is skipped when no token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token",""))){
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    /**
     * Builds the popup with focusable true, so taps outside it dismiss it. Which buttons show, and
     * their labels, depend on type and ApplyState, since one shared layout serves every state.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's own view dismisses it and clears the field, so the next
                // menu tap rebuilds it through initPopupWindow.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background is set so the popup draws no backdrop of its own behind its
        // content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //编辑
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        //撤销
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        //删除
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        //流程发布
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        //流程状态修正
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        //查看流程详情
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        //回访详情
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // For type "6" only button_edit remains, relabelled as delete, and its handler below
        // checks type to send the delete request.
        if (type.equals("6")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else {
            if (ApplyState.equals("2")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("4")){
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("5")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("6")){
                button_feedback.setText("编辑");
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }

        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global flag is set before ScrapApplyAddActivity starts, and the loaded bean
                // goes with it as the "scrapEditData" extra. This screen closes so the edit
                // replaces it.
                BaseApplication.isEditData = true;
                Intent intent=new Intent(ScrapApplyDetailActivity.this,ScrapApplyAddActivity.class);
                intent.putExtra("scrapEditData",scrapApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices send request index 4, so one case in onResponse handles the reply.
                // Delete is keyed by the application ID; revoke is keyed by the workflow id.
                if (type.equals("6")){//删除
                    dialog2 = UsualDialogger.Builder(ScrapApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null) )
                            .setOnCancelClickListener("取消", view -> {}).build().shown();
                }else {//撤销
                    dialog2 = UsualDialogger.Builder(ScrapApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null) )
                            .setOnCancelClickListener("取消", view -> {}).build().shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Always a delete by application ID, so states "4", "5" and "6" reach delete
                    // through this button.
                    dialog2 = UsualDialogger.Builder(ScrapApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null) )
                            .setOnCancelClickListener("取消", view -> {}).build().shown();
            }
        });
        // Shows the popup right after it is built, so the first menu tap both creates it and shows
        // it.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
