/*
 * Shows one new-customer account-opening and credit application, fetched by id, and offers actions
 * chosen by how the screen was launched. initView reads the launch extras (id, type, ApplyState,
 * workflow ids) to choose which buttons and the menu icon show, then calls getData. onResponse
 * dispatches on the request id: id 1 fills the detail rows through initData, which in turn starts
 * the attachment request (5) and the approval-history request (6). The buttons send request 2
 * (supervise) or open the approval screen, and the top-right popup sends request 4 to revoke or
 * delete. type, ApplyState, workflowid and fileList are shared between the click handlers, the
 * popup and the response handlers, and isShow, set when the approval history is empty, keeps the
 * detail section forced open when the attachment response arrives later.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.NewCustomerOpenAccountApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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

public class NewCustomerOpenAccountApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in initView and must not be read before that
     * call.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.sales_man_layout)
    TextViewDetailItemGroup sales_man_layout;
    @BindView(R.id.legalRepresent_layout)
    TextViewDetailItemGroup legalRepresent_layout;
    @BindView(R.id.orgCodeCert_layout)
    TextViewDetailItemGroup orgCodeCert_layout;
    @BindView(R.id.registerPrice_layout)
    TextViewDetailItemGroup registerPrice_layout;
    @BindView(R.id.registerAddr_layout)
    TextViewDetailItemGroup registerAddr_layout;
    @BindView(R.id.enterpriseTypeName_layout)
    TextViewDetailItemGroup enterpriseTypeName_layout;
    @BindView(R.id.registerDate_layout)
    TextViewDetailItemGroup registerDate_layout;
    @BindView(R.id.termValidity_layout)
    TextViewDetailItemGroup termValidity_layout;
    @BindView(R.id.bankDeposit_layout)
    TextViewDetailItemGroup bankDeposit_layout;
    @BindView(R.id.bankAccount_layout)
    TextViewDetailItemGroup bankAccount_layout;
    @BindView(R.id.linkMan_layout)
    TextViewDetailItemGroup linkMan_layout;
    @BindView(R.id.linkTel_layout)
    TextViewDetailItemGroup linkTel_layout;
    @BindView(R.id.yearCheckRecord_layout)
    TextViewDetailItemGroup yearCheckRecord_layout;
    @BindView(R.id.transactionRecord_layout)
    TextViewDetailItemGroup transactionRecord_layout;
    @BindView(R.id.yearSalesPrice_layout)
    TextViewDetailItemGroup yearSalesPrice_layout;
    @BindView(R.id.totalPackagePrice_layout)
    TextViewDetailItemGroup totalPackagePrice_layout;
    @BindView(R.id.deliveryAddr_layout)
    TextViewDetailItemGroup deliveryAddr_layout;
    @BindView(R.id.distance_layout)
    TextViewDetailItemGroup distance_layout;
    @BindView(R.id.produceProducts_layout)
    TextViewDetailItemGroup produceProducts_layout;
    @BindView(R.id.portion_layout)
    TextViewDetailItemGroup portion_layout;
    @BindView(R.id.slCreditScoreName_layout)
    TextViewDetailItemGroup slCreditScoreName_layout;
    @BindView(R.id.customerTypeName_layout)
    TextViewDetailItemGroup customerTypeName_layout;
    @BindView(R.id.isApplyOpenAccountName_layout)
    TextViewDetailItemGroup isApplyOpenAccountName_layout;
    @BindView(R.id.settleModeName_layout)
    TextViewDetailItemGroup settleModeName_layout;
    @BindView(R.id.creditLimit_layout)
    TextViewDetailItemGroup creditLimit_layout;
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
     * Holds the last confirmation dialog built by a popup button; it is replaced on each tap.
     */
    private UsualDialogger           dialog2         = null;
    private NewCustomerOpenAccountApplyDetailBean newCustomerOpenAccountApplyDetailBean = null;
    /**
     * Application id from the launch extras; used in the detail URL, forwarded to the approval
     * screen, and used in the delete request.
     */
    private String                   ID              = "";
    /**
     * Launch mode string from the extras; "1", "2", "3", "4" and "6" each change the layout in
     * initView, and any other value keeps the layout's defaults.
     */
    private String                   type            = "";
    /**
     * Read from the extras only when type is "4"; for every other type it stays "", so the menu
     * checks on it in onClick fail unless type is "6".
     */
    private String                   ApplyState      = "";
    /**
     * Set only for type "1"; forwarded unchanged to the approval screen.
     */
    private String                   isSignature     = "";
    /**
     * Null until the first menu tap; a touch on its content dismisses it and sets it back to null,
     * so the next tap builds a fresh window with the current state.
     */
    private PopupWindow              popupWindow     = null;
    /**
     * Uses the token field and ID; ID is assigned in initView before getData calls this, so the id
     * is present in the request.
     */
    protected String                 getUrl()        {
        return HttpManager.getNewCustomerOpenAccountApplyDetail + "?token=" + token + "&id=" + ID;
    }
    /**
     * Every request in this activity passes this null parameter value.
     */
    protected String                 getParameter()  {
        return null;
    }

    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;

    private ImageView imgApprove;
    private ImageView downInImage;
    private ImageView upInImage;
    private boolean isOpen;
    /**
     * Read once when the activity is constructed; getAttachUrl and getApprovalUrl read it again,
     * while getUrl, supervise and the popup requests use this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String workflowid = "";
    private String attachId = "";
    /**
     * Both are forwarded to the approval screen together with workflowid and isSignature.
     */
    private String appuserid = "", insnodeid = "";
    /**
     * Empty until the attachment response (id 5) replaces it; its size decides whether the file
     * panel is shown when the details are expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true when the approval history comes back empty; update() then applies the same
     * forced-open layout after attachments load.
     */
    private boolean isShow = false;
    @Override
    protected void initView() {
        // Must come first, because every bound field used below is null until it runs.
        ButterKnife.bind(this);
        title_tv.setText("新客户开户及授信申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has shown the loaded details, so the menu cannot open
        // before the application is known.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Expects the extras Bundle to be present and the "type" extra to be non-null, since
        // equals is called on type directly below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (  type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides both the feedback button and its whole row, so only the detail and
        // approval views remain.
        if (type.equals("2")) {

            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {

            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {

            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);

            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {

                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are not among the ButterKnife fields, so they are looked up through
        // viewHelper instead.
        isShowView=(LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info=(LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout=(FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout=(ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval panel starts with its top margin; expanding the details switches the margin
        // off and collapsing switches it back on.
        approval_layout.setMarginTop(true);

        imgApprove=(ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage=(ImageView) viewHelper.getView(R.id.upInImage);
        downInImage=(ImageView) viewHelper.getView(R.id.downInImage);
        // The down arrow expands the detail and file sections and the up arrow collapses them;
        // onClick swaps which arrow is visible.
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The detail response arrives in onResponse under id 1, which calls initData.
        getData();
    }

    /**
     * Does nothing while the bean is null. getAttachId must be non-null here; an empty value skips
     * the attachment request. Approval history is requested only when workflowid was supplied.
     * Most values are shown as returned; the credit row combines three of them, for example a
     * limit of 50, a percentage of 10 and 30 billing days give "授信额度50万元(或销售额10%)；授信期限：开票起30天".
     */
    private void initData() {
        if (newCustomerOpenAccountApplyDetailBean != null) {

            if (!newCustomerOpenAccountApplyDetailBean.getAttachId().equals("")) {
                // Stored before getAttachData because getAttachUrl reads this field, not the bean.
                attachId = newCustomerOpenAccountApplyDetailBean.getAttachId();
                getAttachData();
            }
            if(!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            // 流水号
            serial_number_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getSerialNum());
            // 申请日期
            apply_date_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getCreateTime());
            // 业务员
            sales_man_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getEmplName());
            // 法定代表人
            legalRepresent_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getLegalRepresent());
            // 组织机构代码证
            orgCodeCert_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getOrgCodeCert());
            // 注册资本
            registerPrice_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getRegisterPrice());
            // 注册地址
            registerAddr_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getRegisterAddr());
            // 企业类别
            enterpriseTypeName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getEnterpriseTypeName());
            // 成立日期
            registerDate_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getRegisterDate());
            // 经营期限
            termValidity_layout.setRightText("至" + newCustomerOpenAccountApplyDetailBean.getTermValidity() + "年");
            // 开户行
            bankDeposit_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getBankDeposit());
            // 账号
            bankAccount_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getBankAccount());
            // 联系人
            linkMan_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getLinkMan());
            // 电话
            linkTel_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getLinkTel());
            // 年检记录
            yearCheckRecord_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getYearCheckRecord());
            // 成交记录
            transactionRecord_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getTransactionRecord());
            // 年销售额
            yearSalesPrice_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getYearSalesPrice());
            // 总包金额
            totalPackagePrice_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getTotalPackagePrice());
            // 收货地址
            deliveryAddr_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getDeliveryAddr());
            // 距离
            distance_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getDistance() + "km");
            // 生产产品
            produceProducts_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getProduceProducts());
            // 份额
            portion_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getPortion());
            // 信用评分
            slCreditScoreName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getSlCreditScoreName());
            // 客户类别
            customerTypeName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getCustomerTypeName());
            // 是否申请开户
            isApplyOpenAccountName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getIsApplyOpenAccountName());
            // 结算方式
            settleModeName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getSettleModeName());
            // 授信额度及期限
            creditLimit_layout.setRightText("授信额度"+newCustomerOpenAccountApplyDetailBean.getCreditLimit()+"万元(或销售额"+newCustomerOpenAccountApplyDetailBean.getSalesPercen()+"%)；授信期限：开票起"+newCustomerOpenAccountApplyDetailBean.getBillingDays()+"天");

            // Enables the menu only now that the details are populated, matching the disable in
            // initView.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Skips the request when checkUrl rejects the URL; otherwise the reply is handled under id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * Reads the token again from preferences, so a token saved after construction is used here.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }
    /**
     * The reply is handled under id 6, which is also reached again after supervising, on update
     * events and in onResume.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Converts the attachment JSON into its wrapper bean and returns its file list; the caller
     * casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean list= GsonTools.changeGsonToBean(data,FIleMsgBean.class);
        return list.getFilelist();
    }
    /**
     * Converts the approval JSON into ApprovalDetailsBean for the id 6 handler.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {

        ApprovalDetailsBean infoBean= GsonTools.changeGsonToBean(data,ApprovalDetailsBean.class);
        return infoBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expands the details; the file panel is shown only when attachments have loaded, so
            // with an empty fileList it stays hidden.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                // 查看附件
                lookAttach();
                break;
            // Opens the popup only for type "6" or ApplyState "2", "4", "5" or "6"; since
            // ApplyState is "" unless type is "4", other launches ignore the tap.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Collapses the details and hides the file panel whether or not files exist.
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // Opens the approval detail screen for the current workflowid.
            case R.id.work_look_evaluate_btn:
                // 查看审批详情
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle2);

                break;
            case R.id.work_plan_feedback_btn:

                // Type "4" sends the supervise request (id 2) and stays here; every other type
                // opens the approval screen and waits for its result under request code 210.
                if (type.equals("4")) {
                    // 督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    // 审批
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // 210 must match the check in onActivityResult for the result to be forwarded.
                    startActivityForResult(intent, 210);

                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the approval screen returns RESULT_OK, this screen reports RESULT_OK to its own
        // caller and closes; any other result leaves it open.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Does nothing until the details are loaded; passes the attachment id, a fixed title and the
     * customer type name to the attachment list screen.
     */
    private void lookAttach() {
        if (newCustomerOpenAccountApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", newCustomerOpenAccountApplyDetailBean.getAttachId());
        bundle.putString("title", "新客户开户");
        bundle.putString("content", newCustomerOpenAccountApplyDetailBean.getCustomerTypeName());
        startActivity(LookAttachListActivity.class, bundle);

    }

    /**
     * Starts the detail request under id 1 unless checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Each case matches the id passed with its request. Code 200 is success; code 103 closes every
     * activity through ActivityCollector and opens the login screen; for ids 1, 2, 3 and 5 any
     * other code shows the message and closes this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {

                    response.getData();

                    // The bean is built from the whole response; initData then fills the rows and
                    // starts the follow-up requests.
                    newCustomerOpenAccountApplyDetailBean =  response.getJsonToEntityClass(NewCustomerOpenAccountApplyDetailBean.class,response);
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
            // A successful supervise request shows the server's message and reloads the approval
            // history so the new state appears.
            case 2:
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
            // Success sets RESULT_OK and closes the screen, so the caller can refresh its list.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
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
            // Revoke or delete: success closes with RESULT_OK; a failure goes through
            // isNotTwohundred first, and only code 103 leaves the screen, with a fixed
            // login-expired message.
            case 4:
                if (response.getCode() == 200) {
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
            // Replaces fileList with the server's files, then calls update() so that if the
            // approval history has already come back empty, the file panel also opens.
            case 5:
                if (response.getCode() == 200) {

                    fileList = (List<FileMsg>) parseList(response.getData());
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
            // Shows the approval panel and a stamp image chosen by the application state.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean infoBean=parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6: "" gives approve_6 and "3" gives approve_3.
                    // getApplyState must be non-null and numeric, or parseInt throws; numbers
                    // outside 2–6 leave the image unchanged but visible.
                    int  applyState=infoBean.getApplyState().equals("")?6:Integer.parseInt(infoBean.getApplyState());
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
                    approval_layout.setElapsedTime(infoBean.getElapsedTime());
                    approval_layout.setAdapter(infoBean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse under, so the details
                    // are forced open and both arrows hidden; isShow lets update() repeat this
                    // after the attachments arrive.
                    if(infoBean.getNodeRecordlist().size()==0){
                        isShow=true;
                        layout_info.setVisibility(View.VISIBLE);
                        isShowView.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                }
                else {
                    // Unlike the other ids, a failed approval request with a code other than 103
                    // keeps the screen open.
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

    /**
     * Reloads the approval history when the event carries the update flag, provided a workflowid
     * is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
    /**
     * Applies the same forced-open layout as the empty-history branch of id 6, but only once
     * isShow is set; called after attachments load, so the result is the same whichever response
     * comes first.
     */
    public void update(){
        if(isShow){
            layout_info.setVisibility(View.VISIBLE);
            isShowView.setVisibility(View.VISIBLE);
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
     * Refreshes the approval history each time the screen resumes, provided a stored token and a
     * workflowid are both present.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    /**
     * No extra handling: network errors go only to the base class.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }
    /**
     * Reuses an existing window and shows it again; otherwise initPopupWindow builds it and shows
     * it itself. The x offset right-aligns the popup with the anchor: an anchor 120 px wide and
     * content 300 px wide give an offset of -180.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,  Gravity.START);
        } else {
            initPopupWindow();
        }

    }

    /**
     * Builds the popup from main_popup_task_detial, hides the entries that do not apply, wires the
     * two action buttons to confirmation dialogs and shows the window under the menu anchor.
     */
    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater()
                .inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch that reaches the content view dismisses the window and clears the field, so the
        // next menu tap rebuilds it; returning false leaves the event unconsumed.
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
        // A transparent background drawable; the window was created focusable, so it takes input
        // while shown.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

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

        // For type "6" only button_edit remains, relabeled delete (删除).
        if (type.equals("6")) {

            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        } else {

            // ApplyState "2" leaves only a revoke (撤销) entry; "4" shows revoke plus delete; "5"
            // and "6" show only delete. Any other state leaves every entry with its layout label,
            // but the menu handler opens the popup only for these states.
            if (ApplyState.equals("2")) {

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

            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {

                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);

            }
        }

        // Both branches send request id 4: type "6" deletes by application ID through getUrl3, and
        // every other case revokes by workflowid through getUrl2; nothing is sent unless the
        // dialog is confirmed.
        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(NewCustomerOpenAccountApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v12 -> {
                            }).build().shown();

                } else {
                    dialog2 = UsualDialogger.Builder(NewCustomerOpenAccountApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v13 -> {

                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v14 -> {
                            }).build().shown();

                }

            }
        });
        // Always asks to delete, and on confirmation sends the delete-by-ID request under id 4,
        // the same one button_edit uses for type "6".
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(NewCustomerOpenAccountApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v15 -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID),
                                    getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v16 -> {
                        }).build().shown();

            }
        });
        // Same placement as the reuse branch in getPopupWindow, right-aligned under right_bar_ll.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Layout inflated for this screen; it must contain every id bound above and the views fetched
     * through viewHelper.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_customer_open_account_apply_detail;
    }
}
