/*
 * Shows one payment request and lets the user act on it according to how the screen was opened.
 * initView reads the intent extras, sets which buttons show for the type and ApplyState, then
 * sends request 1 for the detail. Every reply reaches onResponse keyed by its request id: 1 fills
 * the form through initData, which sends 5 for attachments and 6 for the approval record; 2 is the
 * supervise action; 3 and 4 close the screen with RESULT_OK when they succeed. The right-bar menu
 * is built by initPopupWindow and sends edit, revoke and delete through confirmation dialogs.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.PaymentApproveDetailBean;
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

public class PaymentApproveDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Payment order id; goes into the detail URL and the delete URL.
     */
    private String ID = "";
    /**
     * Read once in initView; it decides which buttons show, which branch the feedback button takes
     * and which menu items appear.
     */
    private String type = "";  //传递的类型 1表示未处理事项， 2表示我经手的 , 4表示审批列表  6表示草稿
    /**
     * Only read from the intent when type is "4"; otherwise it stays empty, and then the right bar
     * opens the menu only for drafts (type "6").
     */
    private String ApplyState = "";//申请单的状态
    /**
     * Only filled when type is "1"; it is forwarded to ApproveAdd.
     */
    private String isSignature = "";
    /**
     * Like insnodeid, only forwarded to ApproveAdd by the feedback button.
     */
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Keys the approval record, supervise and revoke calls; when empty, the approval record is
     * never fetched.
     */
    private String workflowid="";
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    /**头像**/
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    /**申请单号码**/
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    /**申请日期**/
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    /**单位名称**/
    @BindView(R.id.unit_name_layout)
    TextViewDetailItemGroup unit_name_layout;
    /**应收账款**/
    @BindView(R.id.receivable_layout)
    TextViewDetailItemGroup receivable_layout;
    /**应付账款**/
    @BindView(R.id.payable_layout)
    TextViewDetailItemGroup payable_layout;
    /**合同负债**/
    @BindView(R.id.contract_debt_layout)
    TextViewDetailItemGroup contract_debt_layout;
    /**预付款单**/
    @BindView(R.id.prepaid_bill_layout)
    TextViewDetailItemGroup prepaid_bill_layout;
    /**其他应收款**/
    @BindView(R.id.other_receivables_layout)
    TextViewDetailItemGroup other_receivables_layout;
    /**其他应付**/
    @BindView(R.id.other_payables_layout)
    TextViewDetailItemGroup other_payables_layout;
    /**审核人员**/
    @BindView(R.id.auditor_layout)
    TextViewDetailItemGroup auditor_layout;
    /**本次付款金额**/
    @BindView(R.id.this_payment_amount_layout)
    TextViewDetailItemGroup this_payment_amount_layout;
    /**资金**/
    @BindView(R.id.capital_layout)
    TextViewDetailItemGroup capital_layout;
    /**备注**/
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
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
     * Built on the first menu open and reset to null when its content is touched, so the next open
     * builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until request 1 succeeds; initData, lookAttach and the edit menu action all need it.
     */
    private PaymentApproveDetailBean paymentApproveDetailBean = null;
    /**
     * Read once when the activity is created; getAttachUrl and getApprovalUrl read the token again
     * on each call instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set by initData from the loaded detail and read by getAttachUrl.
     */
    private String attachId = "";

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_details;
    /**
     * Starts as an empty list so the size checks in onClick, update and reply 6 work before
     * attachments arrive; reply 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Status stamp, shown only once reply 6 arrives.
     */
    private ImageView imgApprove;
    private LinearLayout isShowView;
    /**
     * upInImage collapses and downInImage expands the info block; only one of the two is visible
     * at a time.
     */
    private ImageView upInImage;
    private ImageView downInImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approve_detail;
    }

    @Override
    protected void initView() {

        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);

        title_tv.setText("付款单申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a loaded detail, so the menu cannot open before the
        // edit action has data to pass on.
        right_bar_ll.setEnabled(false);


        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //附件逻辑
        plan_detail_attach_tv.setOnClickListener(this);

        //获取传递其他页面的值
        Intent intent = getIntent();
        // The extras are read without checks, so callers must pass a bundle with id, type and the
        // workflow values, and type must not be null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");


        // The signature flag is only read for type "1".
        if (type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");

        }
        //隐藏反馈按钮
        if (type.equals("2")){

            // Type "2" hides only the feedback button; type "3" hides the whole bottom bar.
            work_plan_feedback_btn.setVisibility(View.GONE);
            //隐藏底部按钮栏
        }else if (type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("4")){
            // For type "4", state "2" turns the feedback button into the supervise action (request
            // 2 in onClick) and shows the menu icon. States "4", "5" and "6" show the menu but
            // hide the button, and state "3" hides the button.
            ApplyState= intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")){//审批中的流程

                work_plan_feedback_btn.setText("督办");//可以督办
                button_menu.setVisibility(View.VISIBLE);//可以撤销和删除

            }else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);//可以撤销和删除
                work_plan_feedback_btn.setVisibility(View.GONE);
            }else if (ApplyState.equals("3")){
                //隐藏督办按钮
                work_plan_feedback_btn.setVisibility(View.GONE);
            }

            //草稿箱列表，显示菜单
        }else if (type.equals("6")){
            // Drafts cannot receive feedback but can open the menu to delete.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are not bound by ButterKnife, so they are looked up through viewHelper.
        layout_info = (LinearLayout)viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView)viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView)viewHelper.getView(R.id.approval_layout);
        // Matches the collapsed state that the upInImage click also sets.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView)viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView)viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView)viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Starts the load chain; the rest of the screen fills in from onResponse.
        getData();


    }

    /**
     * Does nothing until request 1 has produced a detail. It fills every row, starts the
     * attachment and approval requests, and only then enables the menu.
     */
    private void initData() {
        if(paymentApproveDetailBean != null){
            // Without a picture path the header keeps its default image.
            if (paymentApproveDetailBean.getPicturePath()!=null&&!paymentApproveDetailBean.getPicturePath().equals("")){
                head_view_layout.setHeadImageView(this, paymentApproveDetailBean.getPicturePath());
            }
            // An empty attachId means there are no attachments, so request 5 is not sent and
            // fileList stays empty.
            if (!paymentApproveDetailBean.getAttachId().equals("")){
                attachId = paymentApproveDetailBean.getAttachId();
                getAttachData();
            }

            // Needs both a stored token and a workflowid; onResume makes the same check, so the
            // record can be requested from both places.
            if (!TextUtils.isEmpty(SPUtils.getString("token", ""))&&!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }



            head_view_layout.setNameText(paymentApproveDetailBean.getEmplName());
            head_view_layout.setDeptText(paymentApproveDetailBean.getDepartName());
            serial_number_layout.setRightText(paymentApproveDetailBean.getSerialNum());
            apply_date_layout.setRightText(paymentApproveDetailBean.getCreateTime());
            unit_name_layout.setRightText(paymentApproveDetailBean.getPaymentCompanyName());
            receivable_layout.setRightText(paymentApproveDetailBean.getAccountsReceivablePrice());
            payable_layout.setRightText(paymentApproveDetailBean.getAccountsPayablePrice());
            contract_debt_layout.setRightText(paymentApproveDetailBean.getContractualLiabilitiesPrice());
            prepaid_bill_layout.setRightText(paymentApproveDetailBean.getAdvancePaymentPrice());
            other_receivables_layout.setRightText(paymentApproveDetailBean.getOtherReceivablesPrice());
            other_payables_layout.setRightText(paymentApproveDetailBean.getOtherPayablePrice());
            auditor_layout.setRightText(paymentApproveDetailBean.getCheckEmployeeName());
            this_payment_amount_layout.setRightText(paymentApproveDetailBean.getAmountPaymentPrice());
            capital_layout.setRightText(paymentApproveDetailBean.getAmountOfCapital());
            remark_layout.setContentText(this,paymentApproveDetailBean.getRemark());
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 获取附件数据
     * */
    public void getAttachData() {

        // Stops without sending if checkUrl rejects the URL.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }

        // Request id 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null) ;
    }

    protected String getApprovalUrl() {

        // Reads the token fresh from SPUtils rather than using the field.
        String strToken = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?" + "token=" + strToken
                + "&workFlowId=" + workflowid;

        return url;

    }

    public void getApprovalData() {

        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }

        // Request id 6 routes the reply to the approval branch of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 获取URL
     */
    protected String getAttachUrl() {
        String strToken = SPUtils.getString("token","");
        String url = HttpManager.LOOKATTACH_URL+"?"
                +"token="+strToken +"&attachId="+attachId;
        return url;
    }

    /**
     * Pulls the file list out of the FIleMsgBean wrapper; the wildcard type is cast back to
     * List<FileMsg> in reply 5.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data){
        return GsonTools.changeGsonToBean(data,ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every listener set in initView sends its click here, keyed by view id.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle1 = new Bundle();
                bundle1.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle1);
                break;
            // For approval-list entries (type "4") this button sends request 2 straight away.
            // Otherwise it opens ApproveAdd with request code 210, whose OK result closes this
            // screen in onActivityResult.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2,HttpManager.getUrl1(token,workflowid), getParameter(), null);
                }else {
                    intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);

                    startActivityForResult(intent, 210);
                }
                break;
            // The menu opens for drafts, or for states "2", "4", "5" and "6"; state "3" or an
            // empty state does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            // Expands the info block; the file list shows only if attachments were loaded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() >0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the info block and the file list together.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 210 is passed on to this screen's caller as RESULT_OK, and
        // this screen closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * 查看附件
     * */
    private void lookAttach(){
        // Does nothing until the detail has loaded.
        if (paymentApproveDetailBean == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("attachId",paymentApproveDetailBean.getAttachId());
        // The attachment list gets the company name as its header row.
        bundle.putString("title","单位名称");
        bundle.putString("content",paymentApproveDetailBean.getPaymentCompanyName());
        startActivity(LookAttachListActivity.class,bundle);
    }


    /**
     * 获取网络数据
     **/
    public void getData() {

        // Request id 1 is the detail load that everything else depends on.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null) ;
    }

    /**
     * Every request here passes null parameters; all values travel in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 获取URL
     */
    protected String getUrl() {

        String url = HttpManager.getPaymentOrderApplyDetail + "?token=" + token + "&id=" + ID;

        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {

            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // initData runs only after the bean is parsed, because it reads nothing but
                    // the bean.
                    paymentApproveDetailBean = response.getJsonToEntityClass(PaymentApproveDetailBean.class,response);
                    initData();
                } else {

                    // Code 103 closes every activity through ActivityCollector and opens the login
                    // screen; any other failure shows the message and closes this screen.
                    if(response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }

                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // A successful supervise call reloads the approval record so the new state shows.
            case 2:
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else {
                    if(response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();

                }else {

                    if(response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }

                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Revoke and delete both reply here. On failure, isNotTwohundred runs first and 103
            // then forces a new login; other failures leave the screen open.
            case 4:
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Stores the list and fills the file view, then calls update in case reply 6 already
            // asked for the info block to be forced open.
            case 5:
                if (response.getCode() == 200){
                    String data = response.getData();
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            case 6:
                if (response.getCode() == 200){
                    String json = response.getData();
                    ApprovalDetailsBean bean = parseApproveList(json);

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as "6" and gets the draft stamp; for example, "3"
                    // gives approve_3, and values outside 2 to 6 leave the image as it was.
                    int state = bean.getApplyState().equals("")?6:Integer.parseInt(bean.getApplyState());
                    switch (state){
                        case 2://审批中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://审批完成
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://申请撤销
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://申请被拒绝
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://草稿
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // An empty node list means there is no approval history, so the info block is
                    // forced open and both toggles are hidden. isShow records this so that update
                    // can repeat it if attachments arrive later.
                    if (bean.getNodeRecordlist().size() == 0){
                        isShow=true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() >0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                }else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103){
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

        // Reloads the approval record only when the event asks for an update and this screen has a
        // workflow.
        if (updateInfo.isUpdate()&&!TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    /**
     * Container for the detail rows; visibility is switched by the toggles, reply 6 and update.
     */
    private LinearLayout layout_info;
    private boolean isOpen=false;
    /**
     * Set by reply 6 when there is no approval history; read by update.
     */
    private boolean isShow=false;

    /**
     * Repeats the forced-open layout from reply 6 once attachments are known. It does nothing
     * while isShow is false.
     */
    public void update(){

        if (isShow){
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() >0){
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
        // Reloads the approval record each time the screen resumes, under the same token and
        // workflowid check as initData.
        super.onResume();

        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))&&!TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }

    }




    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base error handling.
        super.onError(call, e, id);
    }

    /**
     * Reuses the window if one exists. The x offset is the bar width minus the content width, so a
     * 120 px bar with 300 px content gives -180, which lines up the right edges. Otherwise
     * initPopupWindow builds the window and shows it.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {



        // The same menu layout is used for every type; items are hidden or relabeled below.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the menu dismisses it and clears the field; returning false lets
                // the touched button still receive its click.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background is set so the window can be dismissed by touching outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button)popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        //草稿箱列表
        if (type.equals("6")){

            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        }else {
            // For state "2" only revoke remains. State "4" offers edit, revoke and delete. State
            // "5" offers delete only, and state "6" offers edit and delete.
            if(ApplyState.equals("2")){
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

        // Sets the global edit flag, opens PaymentApproveActivity with the loaded detail, and
        // closes this screen.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标记为编辑模式，然后跳转编辑
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PaymentApproveDetailActivity.this, PaymentApproveActivity.class);
                intent.putExtra("paymentEditData", paymentApproveDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                PaymentApproveDetailActivity.this.finish();
            }
        });
        //撤销/删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drafts are deleted by order id through getUrl3; every other type is revoked by
                // workflowid through getUrl2. Both requests reply as request 4.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(PaymentApproveDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view ->
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view ->{} )
                            .build().shown();
                }else {
                    dialog2 = UsualDialogger.Builder(PaymentApproveDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view ->
                                    netHelper.getOrPostRequest(4,HttpManager.getUrl2(token,workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view ->{} )
                            .build().shown();


                }
            }
        });
        // Always deletes by order id after confirmation, and replies as request 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(PaymentApproveDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view ->
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view ->{} )
                        .build().shown();


            }
        });

        // Shown only after all items are configured and their listeners are attached.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }



}
