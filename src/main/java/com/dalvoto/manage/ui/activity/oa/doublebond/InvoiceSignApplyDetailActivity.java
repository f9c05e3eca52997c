/*
 * Shows one invoice application record, its list of invoice entries, its attachments and its
 * approval history, and offers actions that depend on the caller's view type and on the
 * application state. initView reads the launch extras, configures the buttons, and requests the
 * record (request 1). Its response fills the screen through initData, which in turn starts the
 * attachment request (5) and the approval request (6). Every reply arrives in onResponse, keyed by
 * request id. The top-right menu is a lazily built PopupWindow whose edit, revoke and delete
 * buttons send request 4 or open the edit screen. A successful edit or approval ends this screen
 * with RESULT_OK.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.InvoiceSignApplyDetailBean;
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

/**
 * Receives clicks for the title bar, the expand and collapse arrows, the attachment link and the
 * two bottom buttons through onClick.
 */
public class InvoiceSignApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Base for the entry numbers in the list, so the row at layout position 0 is labelled 1.
     */
    private int index = 1;
    private String ID = "";
    private String type = "";
    /**
     * Read from the intent only when type is "4"; for every other type it stays "", and the
     * right-bar click and popup setup then fall through every state branch.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Null until the menu is first opened, and reset to null when a touch dismisses it, so the
     * next opening builds a fresh window.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private InvoiceSignApplyDetailBean invoiceSignApplyDetailBean = null;

    /**
     * Captured once when the activity is constructed; getUrl and the action requests use this
     * copy, while getAttachUrl and getApprovalUrl read the stored token again on every call.
     */
    private String token = SPUtils.getString("token", "");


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
    @BindView(R.id.unit_name_layout)
    TextViewDetailItemGroup unit_name_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;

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
     * Set from the loaded record in initData before getAttachData runs, because getAttachUrl
     * appends this value.
     */
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and the approval branch can run before
     * the attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval has no node records; update uses it to reapply the expanded layout
     * once attachments arrive.
     */
    private boolean isShow = false;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;
    private ImageView imgApprove;
    private BaseQuickAdapter mAdapter;
    private boolean isOpen;
    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout isShowView;
    private LinearLayout layout_details;
    private ImageView image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_sign_apply_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("发票汇签申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded record, so the popup actions cannot
        // run against a null bean.
        right_bar_ll.setEnabled(false);


        mAdapter = new InvoiceSignApplyAdapter();
        // Nested scrolling is turned off and a fully measuring layout manager is used so the list
        // takes its whole height inside the scrolling page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);


        Intent intent = this.getIntent();
        // The extras are read without null checks, so callers must always supply a bundle
        // containing "type"; the other values may be null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only passed on to ApproveAdd, and is read only for type "1".
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Each type and state shows or hides the bottom buttons and the menu icon; a type or state
        // not listed keeps the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type "4" with state "2", the feedback button is relabelled and, in onClick,
            // sends request 2 instead of opening ApproveAdd.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4")) {

                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {

                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {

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


        // These views come from viewHelper rather than from Butter Knife, so they are not cleared
        // by the view binder.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Only the record request is started here; the attachment and approval requests wait for
        // the record in initData.
        getData();

    }

    /**
     * Runs only after request 1 succeeds, and does nothing if parsing produced no bean.
     */
    private void initData() {
        if (invoiceSignApplyDetailBean != null) {

            // The avatar is set only for a non-null, non-empty path; otherwise the widget keeps
            // its default image.
            if (invoiceSignApplyDetailBean.getPicturePath() != null && !invoiceSignApplyDetailBean.getPicturePath().equals("")) {
                this.head_view_layout.setHeadImageView(this, invoiceSignApplyDetailBean.getPicturePath());
            }

            // Attachments are fetched only when the record names an attachment id; otherwise
            // fileList stays empty and the file panel never appears.
            if (!invoiceSignApplyDetailBean.getAttachId().equals("")) {
                attachId = invoiceSignApplyDetailBean.getAttachId();
                getAttachData();
            }

            // Requests 5 and 6 run in parallel and may return in either order; update and the
            // empty-approval branch both check fileList so that the final layout does not depend
            // on that order.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            this.head_view_layout.setNameText(invoiceSignApplyDetailBean.getEmplName());
            this.head_view_layout.setDeptText(invoiceSignApplyDetailBean.getDepartName());
            this.serial_number_layout.setRightText(invoiceSignApplyDetailBean.getSerialNum());
            this.apply_date_layout.setRightText(invoiceSignApplyDetailBean.getCreateTime());
            this.unit_name_layout.setRightText(invoiceSignApplyDetailBean.getUnitName());
            this.remark_layout.setContentText(this, invoiceSignApplyDetailBean.getRemark());

            // Enabling the menu last means it becomes usable only after every field has been
            // filled.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * checkUrl gates the request, and the reply is handled as case 5 in onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Builds the approval query from the current stored token and workflowid; for example,
        // token "t" and workflow "9" give "?token=t&workFlowId=9" after the base URL.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    /**
     * Appends the current token and attachId, so it must be called after attachId is set.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Every request on this screen passes this null value as its parameters, so all inputs travel
     * in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the attachment reply with Gson and returns its file list; case 5 casts the result to
     * a list of FileMsg.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    /**
     * Binds one invoice child entry per row, showing a numbered heading, the invoice number and
     * the amount.
     */
    public class InvoiceSignApplyAdapter extends BaseQuickAdapter<InvoiceSignApplyDetailBean.InvoiceChildListBean, AutoBaseViewHolder> {

        public InvoiceSignApplyAdapter() {
            super(R.layout.item_invoice_sign_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InvoiceSignApplyDetailBean.InvoiceChildListBean item) {

            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup invoice_no_layout = (TextViewDetailItemGroup) helper.getView(R.id.invoice_no_layout);
            TextViewDetailItemGroup invoice_amount_price_layout = (TextViewDetailItemGroup) helper.getView(R.id.invoice_amount_price_layout);

            // Adds the row's layout position to the base of 1, so positions 0, 1 and 2 show entry
            // numbers 1, 2 and 3.
            int index = InvoiceSignApplyDetailActivity.this.index+Integer.valueOf(helper.getLayoutPosition());
            title_tv.setTitleText("发票明细("+index+"):");
            title_tv.setTitleSize(17);
            invoice_no_layout.setRightText(item.getInvoiceNo());
            invoice_amount_price_layout.setRightText(item.getInvoiceAmountPrice());

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Collapses the info and file panels and swaps the arrows so that only the expand
            // arrow is visible.
            case R.id.upInImage:

                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.downInImage:

                layout_info.setVisibility(View.VISIBLE);
                // When expanding, the file panel reappears only if attachments were loaded, so an
                // empty panel is never shown.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                finish();
                break;

            // Type "6" always opens the menu; for the other types it opens only in states 2, 4, 5
            // and 6, which are also the states that initPopupWindow configures.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this sends request 2 and refreshes the approval on success; for
                // every other type it opens ApproveAdd with the workflow identifiers under request
                // code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens the approval detail screen for the same workflow, without expecting a result.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is used both by ApproveAdd and by the edit screen; a RESULT_OK from either is
        // passed on to this screen's caller, and the screen closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }
    /**
     * Does nothing until the record has loaded; otherwise it opens the attachment list with the
     * attachment id and the unit name as context.
     */
    private void lookAttach() {
        if (invoiceSignApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", invoiceSignApplyDetailBean.getAttachId());
        bundle.putString("title", "单位名称");
        bundle.putString("content", invoiceSignApplyDetailBean.getUnitName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends request 1 for the record; the reply drives initData through onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token captured at construction and the id from the launch intent.
     */
    protected String getUrl() {
        return HttpManager.getInvoiceSignApplyDetail + "?token=" + token + "&id=" + ID;
    }


    /**
     * Dispatches each reply by the request id given when it was sent: 1 record, 2 feedback action,
     * 4 delete or revoke, 5 attachments, 6 approval; 3 has a branch here, but no request in this
     * class sends it.
     */
    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    // A code of 103 sends the user back to login: all tracked activities are
                    // destroyed, LoginActivity starts and this screen finishes; other failures
                    // show the message and close.
                    baseResponse.getData();
                    invoiceSignApplyDetailBean = baseResponse.getJsonToEntityClass(InvoiceSignApplyDetailBean.class, baseResponse);
                    mAdapter.setNewData(invoiceSignApplyDetailBean.getInvoiceChildList());
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getApprovalData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 3:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;

            case 4:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Failures of requests 4, 5 and 6 first go through the base class handler, and
                    // only code 103 then forces a new login; a delete or revoke failure with any
                    // other code keeps the screen open.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (baseResponse.getCode() == 200) {
                    // Stores the list before calling update, because update and the collapse
                    // toggles decide the file panel's visibility from fileList.
                    fileList = (List<FileMsg>) parseList(baseResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        finish();
                    }
                }
                break;
            // Shows the approval section and picks a state image; for example, a state of "" is
            // treated as 6 and shows approve_6, while a number outside 2 to 6 leaves the image
            // unchanged.
            case 6:
                if (baseResponse.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(baseResponse.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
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

                    // With no approval records there is nothing to collapse, so the info and file
                    // panels are forced open and both arrows are hidden; isShow lets update repeat
                    // this if the attachments arrive later.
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
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Reloads only the approval section when an update event says data changed and the record has
     * a workflow.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Applies the expanded layout only when the approval had no records; otherwise it leaves the
     * user's current collapse state alone.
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

    /**
     * Refreshes the approval every time the screen returns to the foreground, but only while a
     * token is stored and a workflow id exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }


    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    /**
     * The first call builds and shows the menu; later calls reuse the same window until a touch
     * dismisses it and clears the field.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the anchor's width minus the popup's measured width, which lines up
            // their right edges; for example, a 120 px bar and a 300 px popup give an offset of
            // -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the action menu, shows only the buttons that suit the current type and state, and
     * wires their actions.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater()
                .inflate(R.layout.main_popup_task_detial, null, false);

        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup content dismisses it and clears the field; returning false lets
        // the touched button still receive its click.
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
        // A background drawable is set so the focusable window can be dismissed by touches outside
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button btn1 = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button btn2 = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button btn3 = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button btn4 = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button btn5 = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button btn6 = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button btn7 = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" offers only the second button; states 2, 4, 5 and 6 keep different subsets, and
        // any other state leaves all seven buttons in their inflated form.
        if (type.equals("6")) {
            btn1.setVisibility(View.GONE);
            btn2.setText("删除");
            btn3.setVisibility(View.GONE);
            btn4.setVisibility(View.GONE);
            btn5.setVisibility(View.GONE);
            btn6.setVisibility(View.GONE);
            btn7.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                btn1.setVisibility(View.GONE);
                btn2.setText("撤销");
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                btn5.setVisibility(View.GONE);
                btn6.setVisibility(View.GONE);
                btn7.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                btn1.setText("编辑");
                btn2.setText("撤销");
                btn3.setText("删除");
                btn4.setVisibility(View.GONE);
                btn5.setVisibility(View.GONE);
                btn6.setVisibility(View.GONE);
                btn7.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setText("删除");
                btn4.setVisibility(View.GONE);
                btn5.setVisibility(View.GONE);
                btn6.setVisibility(View.GONE);
                btn7.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                btn1.setText("编辑");
                btn2.setVisibility(View.GONE);
                btn3.setText("删除");
                btn4.setVisibility(View.GONE);
                btn5.setVisibility(View.GONE);
                btn6.setVisibility(View.GONE);
                btn7.setVisibility(View.GONE);
            }
        }

        // Marks the shared edit flag and opens the edit screen with the loaded bean under code
        // 210, so a successful save also closes this screen.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(InvoiceSignApplyDetailActivity.this, InvoiceCountersignApproveActivity.class);
                intent.putExtra("invoiceSignEditData", invoiceSignApplyDetailBean);
                startActivityForResult(intent, 210);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button deletes the record by ID for type "6" and revokes the workflow
                // otherwise; either confirmation sends request 4, whose success ends this screen
                // with RESULT_OK.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(InvoiceSignApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(InvoiceSignApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

            }
        });

        // The third button always deletes by record ID after confirmation, using the same request
        // 4 handling.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(InvoiceSignApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shows the newly built window at once, using the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
