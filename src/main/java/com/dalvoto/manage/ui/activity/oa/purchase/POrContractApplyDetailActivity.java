/*
 * Shows a purchase and other-contract signing approval form, and offers the actions allowed for
 * how the screen was opened. initView reads the intent extras, sets which buttons are visible from
 * type and ApplyState, then requests the form. Every server reply comes back through onResponse,
 * keyed by request id: 1 for the form, 2 for the feedback button under type "4", 4 for delete or
 * revoke, 5 for attachments and 6 for the approval record. The form reply fills the fields and
 * starts the attachment and approval requests. Replies 5 and 6 share fileList and isShow so the
 * expanded info section looks the same whichever arrives first.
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

import butterknife.BindView;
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
 * 采购及其他合同签订审批单详情
 */
public class POrContractApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title-bar views; the right bar opens the action popup and stays disabled until the form data
     * has been shown.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.sighing_num)
    TextViewDetailItemGroup sighing_num;
    @BindView(R.id.contract_name)
    TextViewDetailItemGroup contract_name;
    @BindView(R.id.txt_contany)
    TextViewDetailItemGroup txt_contany;
    @BindView(R.id.txt_price)
    TextViewDetailItemGroup txt_price;
    @BindView(R.id.txt_phone)
    TextViewDetailItemGroup txt_phone;

    @BindView(R.id.txt_to_name)
    TextViewDetailItemGroup txt_to_name;
    @BindView(R.id.txt_to_phone)
    TextViewDetailItemGroup txt_to_phone;
    @BindView(R.id.txt_to_address)
    TextViewDetailItemGroup txt_to_address;
    @BindView(R.id.txt_to_pcode)
    TextViewDetailItemGroup txt_to_pcode;
    @BindView(R.id.txt_to_lperson)
    TextViewDetailItemGroup txt_to_lperson;
    @BindView(R.id.txt_to_eperson)
    TextViewDetailItemGroup txt_to_eperson;
    @BindView(R.id.txt_contary_remark)
    TextViewContentDetailItemGroup txt_contary_remark;
    @BindView(R.id.txt_operate_remark)
    TextViewContentDetailItemGroup txt_operate_remark;
    @BindView(R.id.txt_finance_remark)
    TextViewContentDetailItemGroup txt_finance_remark;
    @BindView(R.id.txt_legal_remark)
    TextViewContentDetailItemGroup txt_legal_remark;
    @BindView(R.id.txt_ceo_remark)
    TextViewContentDetailItemGroup txt_ceo_remark;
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
     * Form id, used in the detail URL and in the delete URL sent from the popup.
     */
    private String ID = "";//申请单ID
    /**
     * Screen mode read from the intent. initView, onClick and initPopupWindow branch on "1", "2",
     * "3", "4" and "6". Other values leave the layout defaults in place.
     */
    private String type = "";
    private String ApplyState = "";//类型 2：待审批 4：待提交  5：已结束 6：草稿
    private String isSignature = "";//是否有签名
    private String appuserid = "";//审批人
    private String insnodeid = "";//节点ID
    private String workflowid = "";//流程ID

    /**
     * Built lazily by initPopupWindow. It is set back to null when its content is touched, so the
     * next menu tap rebuilds it.
     */
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. initData, lookAttach and the edit button all read it.
     */
    private PurchaseOtherContractSign productChangeApplyDetailBean = null;//数据实体

    /**
     * Read once when the activity is constructed. getUrl and the requests sent from buttons use
     * this copy, while getAttachUrl and getApprovalUrl read the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick and case 6 work before the attachment reply
     * arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView downInImage;
    private ImageView upInImage;
    private boolean isOpen;
    private ImageView image;
    private LinearLayout isShowView;
    private LinearLayout layout_details;
    /**
     * Set when the approval record has no node entries; update() then forces the info section open
     * once the attachments arrive later.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contracr_signing_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        title_tv.setText("采购及其他合同签订审批单详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Re-enabled at the end of initData, so the menu cannot open before the form bean exists.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);


        Intent intent = getIntent();
        // The intent must carry extras, and type must be non-null, because type.equals is called
        // unguarded below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only in mode "1" and is later passed on to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Example: type "2" hides both the feedback button and the button row. Type "3" hides only
        // the row, and type "6" shows the menu icon with the row hidden.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // ApplyState is read only for type "4". For any other type it stays "", which the
            // right-bar click and the popup compare against.
            ApplyState = intent.getExtras().getString("ApplyState");
            // For pending state "2" the feedback button is relabeled 督办. Since type is "4",
            // clicking it sends request 2 instead of opening ApproveAdd.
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
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        // These views are looked up through viewHelper rather than bound, and initView must set
        // them before any reply can touch them.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Initial collapsed state: info hidden, approval block given top margin. The arrow clicks
        // toggle this.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sent last so every view and listener exists before the reply is handled.
        getData();

    }

    /**
     * 数据显示
     */
    private void initData() {
        // A null bean, for example when parsing failed, leaves every field empty and the right bar
        // disabled.
        if (productChangeApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, productChangeApplyDetailBean.getPicturePath());

            // getAttachId must be non-null here. An empty id skips the attachment request.
            // Otherwise it is stored first because getAttachUrl reads the attachId field.
            if (!productChangeApplyDetailBean.getAttachId().equals("")) {
                attachId = productChangeApplyDetailBean.getAttachId();
                getAttachData();
            }
            // The approval record needs both a stored token and a workflow id. onResume sends the
            // same request, so it can go out more than once.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }


            head_view_layout.setNameText(productChangeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(productChangeApplyDetailBean.getDeptName());
            serial_number_layout.setRightText(productChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(productChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(productChangeApplyDetailBean.getEmplName());
            sighing_num.setRightText(productChangeApplyDetailBean.getSignUnitNo());
            contract_name.setRightText(productChangeApplyDetailBean.getContractName());
            // Example: an amount of 5000 shows as "5000元".
            txt_price.setRightText(productChangeApplyDetailBean.getTargetAmount() + "元");
            txt_phone.setRightText(productChangeApplyDetailBean.getAgent_Tel());
            txt_contany.setRightText(productChangeApplyDetailBean.getSignUnit());
            txt_to_name.setRightText(productChangeApplyDetailBean.getDfdsr_Name());
            txt_to_pcode.setRightText(productChangeApplyDetailBean.getDfdsr_ZipCode());
            txt_to_address.setRightText(productChangeApplyDetailBean.getDfdsr_Addr());
            txt_to_phone.setRightText(productChangeApplyDetailBean.getDfdsr_Tel());
            txt_to_lperson.setRightText(productChangeApplyDetailBean.getDfdsr_LegalAgent());
            txt_to_eperson.setRightText(productChangeApplyDetailBean.getDfdsr_EntrustAgent());
            txt_contary_remark.setContentText(this, productChangeApplyDetailBean.getQddw_Opinion());
            txt_operate_remark.setContentText(this, productChangeApplyDetailBean.getYygl_Opinion());
            txt_finance_remark.setContentText(this, productChangeApplyDetailBean.getCwb_Opinion());
            txt_legal_remark.setContentText(this, productChangeApplyDetailBean.getFlgw_Opinion());
            txt_ceo_remark.setContentText(this, productChangeApplyDetailBean.getZg_Opinion());
            // Enabled only after every field is filled, so the popup's edit action always has a
            // bean to pass on.
            right_bar_ll.setEnabled(true);
        }

    }

    /**
     * 查看附件数据
     */
    public void getAttachData() {
        // Skips the request when netHelper rejects the URL; the reply arrives in onResponse under
        // id 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }

    /**
     * Requests the form; the reply is handled under id 1, which calls initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token copied at construction and the id from the intent; the id is appended as
        // is.
        return HttpManager.getPurchaseOrContractApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * 审批详情
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 审批详情
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Returns the file list from the reply JSON. Case 5 casts it to List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        // The two arrow images toggle the collapsed and expanded info section. The title-bar and
        // bottom buttons lead to navigation or server actions.
        switch (v.getId()) {
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file list is shown only once at least one attachment has arrived; otherwise
                // it stays hidden even when expanded.
                if (fileList.size() > 0) {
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
                finish();
                break;
            // Type "6" always opens the menu. Otherwise the menu opens only for states 2, 4, 5 or
            // 6. Example: type "2" keeps ApplyState "", so the tap does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // In mode "4" this sends request 2 for the workflow. A 200 reply shows the server
                // message and reloads the approval record.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);//流程ID
                    intent.putExtra("insnodeid", insnodeid);//节点ID
                    intent.putExtra("appuserid", appuserid);//审批人
                    // Request code 210 is shared with the edit screen. onActivityResult closes
                    // this screen when either one reports RESULT_OK.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Opens the approval history for the same workflow id.
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful approval or edit passes RESULT_OK up to this screen's caller and closes it,
        // so the caller can refresh its list.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Does nothing until the form has loaded, since both the attachment id and the contract
        // name come from the bean.
        if (productChangeApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", productChangeApplyDetailBean.getAttachId());
        bundle.putString("title", "合同名称");
        bundle.putString("content", productChangeApplyDetailBean.getContractName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    protected String getParameter() {
        // Every request here passes null parameters; all values travel in the URL query strings.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs before the per-request branch below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 parses the form and shows it. Code 103 shows the message, closes every
                // activity through ActivityCollector and opens login. Any other code shows the
                // message and closes this screen.
                if (response.getCode() == 200) {
                    response.getData();
                    productChangeApplyDetailBean = response.getJsonToEntityClass(PurchaseOtherContractSign.class, response);
                    initData();
                } else {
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
            case 2:
                // The reply to the feedback request in mode "4". On success only the approval
                // record is reloaded; the form is not requested again.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else {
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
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
            case 4:
                // The reply to delete or revoke from the popup. Success returns RESULT_OK and
                // closes. On failure other than 103, only isNotTwohundred runs and the screen
                // stays open.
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
            case 5:
                if (response.getCode() == 200) {
                    // The parsed list replaces fileList before update(), because update() checks
                    // its size. A failure other than 103 closes the whole screen.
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean details = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is shown as the draft badge 6; any other value must parse as
                    // an int. Example: "3" selects approve_3. A value outside 2–6 leaves the image
                    // unchanged. This local shadows the field, so the field ApplyState keeps its
                    // value.
                    int ApplyState = details.getApplyState().equals("") ? 6 : Integer.parseInt(details.getApplyState());
                    switch (ApplyState) {
                        case 2://待审批
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://审批通过
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://审批不通过
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://草稿状态
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(details.getElapsedTime());
                    approval_layout.setAdapter(details.getNodeRecordlist());
                    // With no node records there is nothing to collapse onto. The info section is
                    // forced open and both arrows are hidden. The attachment list appears here
                    // only if reply 5 already arrived; otherwise update() shows it later.
                    if (details.getNodeRecordlist().size() == 0) {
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
     * When an UpdateInfo event with isUpdate true is delivered, the approval record is reloaded,
     * provided a workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo msg) {
        if (msg.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Re-applies the forced expanded layout set in case 6. It is called after attachments load, in
     * case reply 6 arrived first.
     */
    public void update() {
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
        // workflowid comes from the intent, so this also runs on the first resume, before the form
        // reply arrives.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base error handling.
        super.onError(call, e, id);
    }

    /**
     * 显示popupWindow
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset lines up the popup's right edge with the bar's right edge. Example: bar
            // width 120 and content width 300 give x = -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

        } else {
            // initPopupWindow shows the popup itself after building it.
            initPopupWindow();
        }

    }

    /**
     * 创建POPUPWINDOW
     */
    protected void initPopupWindow() {
        // Inflated with no parent; the popup window supplies the container.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Wrap-content size. Passing true makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches this listener dismisses the popup and clears the field, so the next
        // menu tap rebuilds it from the current type and ApplyState. Returning false leaves the
        // event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (null != popipWindow_view) {
                    if (popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                return false;
            }
        });

        // A transparent background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // All seven buttons must exist in the popup layout. Only feedback, edit and change get
        // listeners below.
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" shows only button_edit, relabeled 删除; its listener then sends the delete-by-id
        // request.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            // Pending: only button_edit stays, relabeled 撤销, which revokes through the workflow
            // id.
            if (ApplyState.equals("2")) {//待审批
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                //待提交
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);

            } else if (ApplyState.equals("5")) {  //已结束
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);

            } else if (ApplyState.equals("6")) {//草稿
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
                // Sets the shared edit flag, then opens the edit screen with the loaded bean.
                // Request code 210 makes a successful save close this screen too.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(POrContractApplyDetailActivity.this, PurchaseOrContractApprovalEdit.class);
                intent.putExtra("editData", productChangeApplyDetailBean);
                startActivityForResult(intent, 210);

            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" confirms and deletes by form id through getUrl3. Otherwise it confirms
                // and revokes by workflow id through getUrl2. Both replies are handled under id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(POrContractApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(POrContractApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view ->
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();

                }

            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always deletes by form id once confirmed; the reply is handled under id 4.
                dialog2 = UsualDialogger.Builder(POrContractApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {

                        })
                        .build()
                        .shown();
            }
        });

        // Shown at the same offset as on later reuse in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
