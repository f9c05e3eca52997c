/*
 * Shows one internal company reception approval form and offers actions on it, depending on how
 * the screen was reached. initView reads the form id, list type and workflow ids from the
 * launching Intent, decides which buttons and menu are visible, and requests the form detail.
 * Every network reply comes back through onResponse, tagged with its request id; the ids sent here
 * are 1 (detail), 2 (supervise), 4 (delete or withdraw), 5 (attachments) and 6 (approval flow).
 * The detail reply fills the rows and chains requests 5 and 6. The fields type and ApplyState
 * steer the buttons and the popup menu, while fileList and isShow keep the collapsible attachment
 * and approval panel consistent whichever of replies 5 and 6 arrives first.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.OA.hanzhong.CompanyReceptionDetailBean;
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
 * 公司内部接待审批单详情Activity
 */
public class CompanyReceptionDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    /**
     * Filled in initData with the applicant's picture, name and department from the detail bean.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;//编号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;//申请日期
    @BindView(R.id.receptionUnit_layout)
    TextViewDetailItemGroup receptionUnit_layout;//接待单位
    @BindView(R.id.receptionTypeName_layout)
    TextViewDetailItemGroup receptionTypeName_layout;//接待类别
    @BindView(R.id.visitorUnit_layout)
    TextViewDetailItemGroup visitorUnit_layout;//来宾单位
    @BindView(R.id.visitorPersons_layout)
    TextViewDetailItemGroup visitorPersons_layout;//来宾人数
    @BindView(R.id.accompanyPersons_layout)
    TextViewDetailItemGroup accompanyPersons_layout;//陪同领导
    @BindView(R.id.receptionLiquo_layout)
    TextViewDetailItemGroup receptionLiquo_layout;//接待酒水
    @BindView(R.id.haveMealTime_layout)
    TextViewDetailItemGroup haveMealTime_layout;//就餐时间
    @BindView(R.id.haveMealAddr_layout)
    TextViewDetailItemGroup haveMealAddr_layout;//就餐地点
    /**
     * This row takes free text through setContentText(this, ...), while the other rows use
     * setRightText.
     */
    @BindView(R.id.haveMealStandard_layout)
    TextViewContentDetailItemGroup haveMealStandard_layout;//就餐标准
    //底部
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
    //有无审批以及附件列表
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;//审批状态图标
    private ImageView upInImage;//附件且审批信息上拉框
    private ImageView downInImage;//附件且审批信息下拉框
    private LinearLayout isShowView;//附件且审批信息
    private LinearLayout layout_details;
    private LinearLayout layout_info;//隐藏布局
    private FileInfoView fileinfo_layout;//附件布局
    private boolean isOpen;
    /**
     * Form id from the Intent; it is used in the detail URL and in the delete request.
     */
    private String ID = "";//审批单id
    /**
     * Every branch compares with type.equals, so the launching Intent must supply "type"; a
     * missing extra leaves it null and initView throws.
     */
    private String type = "";//1待审批，2已审批，3抄送，部门状态，4申请，6草稿箱
    /**
     * Read only when type is "4"; in every other case it stays "", so the ApplyState checks in
     * onClick and in the popup match nothing.
     */
    private String ApplyState = "";//0抄送，1待审批
    /**
     * Read only for type "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";//是否可以签收
    private String appuserid = "";//审批流程用户ID(工作流用户表ID)
    private String insnodeid = "";//审批节点表ID
    private String workflowid = "";//工作流id
    /**
     * Built lazily by initPopupWindow and set back to null when its content is touched, so the
     * next menu tap rebuilds it with the current type and ApplyState.
     */
    private PopupWindow popupWindow = null;//弹出菜单
    /**
     * Holds the confirmation dialog most recently opened from the popup menu.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until reply 1 succeeds; initData and lookAttach check it, and the edit action
     * passes it to the edit screen.
     */
    private CompanyReceptionDetailBean companyReceptionDetailBean = null;
    /**
     * Read once when the activity is created; getUrl and the getUrl1/2/3 calls use this copy,
     * while getApprovalUrl and getAttachUrl read the stored token again each time.
     */
    private String token = SPUtils.getString("token", "");//网络请求参数
    private String attachId = "";//附件id
    /**
     * Replaced by reply 5. Its size decides whether the attachment list is shown when the panel
     * opens.
     */
    private List<FileMsg> fileList = new ArrayList<>();//附件列表
    /**
     * Set to true by reply 6 when the approval flow has no records. update() then reapplies the
     * fully expanded layout if the attachment reply arrives later.
     */
    private boolean isShow = false;//数据没刷新前的标识

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_reception_detail;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used; every statement below depends on it.
        ButterKnife.bind(this);
        title_tv.setText("公司内部接待审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData runs, so the popup cannot open before the detail
        // bean exists.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // Assumes the Intent carries extras; getExtras() returning null would throw here.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Visibility by type: "1" leaves everything shown; "2" hides the feedback button and the
        // button row; "3" hides only the row. For "4", ApplyState "2" relabels the feedback button
        // 督办 and shows the menu icon, "4"/"5"/"6" show the icon and hide the buttons, and "3"
        // hides the buttons. "6" hides the buttons and shows the icon.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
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

        // These views come from viewHelper rather than ButterKnife, so the binder never clears
        // them.
        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The panel starts collapsed with the top margin on; the arrow handlers in onClick flip
        // this flag together with the visibilities.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Called last, because the reply handler touches every view assigned above.
        getData();
    }

    /**
     * Runs only from reply 1, after the bean is parsed. It fills the rows, starts the attachment
     * and approval requests, and finally enables the menu.
     */
    private void initData() {
        if (companyReceptionDetailBean != null) {
            head_view_layout.setHeadImageView(this, companyReceptionDetailBean.getPicturePath());
            // An empty attachId means the form has no attachments, so request 5 is skipped and
            // fileList stays empty.
            if (!companyReceptionDetailBean.getAttachId().equals("")) {
                attachId = companyReceptionDetailBean.getAttachId();
                getAttachData();
            }
            // The approval flow is requested only when a stored token and a workflow id both
            // exist; onResume uses the same test.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(companyReceptionDetailBean.getEmplName());
            head_view_layout.setDeptText(companyReceptionDetailBean.getDeptName());

            serial_number_layout.setRightText(companyReceptionDetailBean.getSerialNum());
            apply_date_layout.setRightText(companyReceptionDetailBean.getCreateTime());
            receptionUnit_layout.setRightText(companyReceptionDetailBean.getReceptionUnit());
            receptionTypeName_layout.setRightText(companyReceptionDetailBean.getReceptionTypeName());
            visitorUnit_layout.setRightText(companyReceptionDetailBean.getVisitorUnit());
            visitorPersons_layout.setRightText(companyReceptionDetailBean.getVisitorPersons());
            accompanyPersons_layout.setRightText(companyReceptionDetailBean.getAccompanyPersons());
            receptionLiquo_layout.setRightText(companyReceptionDetailBean.getReceptionLiquo());
            haveMealTime_layout.setRightText(companyReceptionDetailBean.getHaveMealTime());
            haveMealAddr_layout.setRightText(companyReceptionDetailBean.getHaveMealAddr());
            haveMealStandard_layout.setContentText(this, companyReceptionDetailBean.getHaveMealStandard());
            right_bar_ll.setEnabled(true);
        }
    }

    // 获取附件数据
    public void getAttachData() {
        // If netHelper.checkUrl rejects the URL, nothing is sent. Otherwise request id 5 routes
        // the reply to case 5 in onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    // 审核信息的URL地址
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // For example, workflowid "w1" produces approveDetial + "?token=<stored
        // token>&workFlowId=w1".
        String approveDetail = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return approveDetail;
    }

    // 获得审核流程单信息
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 routes the reply to case 6, which draws the approval status and records.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    // 附件URL地址
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // For example, attachId "a9" produces LOOKATTACH_URL + "?token=<stored
        // token>&attachId=a9".
        String approveDetail = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return approveDetail;
    }

    protected List<?> parseList(String data) {
        // Parses the whole reply as a FIleMsgBean and returns only its file list, which case 5
        // stores in fileList.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    //解析审批信息的对象
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // The menu opens only for drafts (type "6") or for ApplyState "2", "4", "5" or
                // "6". For example, type "1" with ApplyState "" makes the tap do nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends the supervise request (id 2). Otherwise it opens
                // ApproveAdd with the workflow identifiers and waits for its result under code
                // 210.
                if (type.equals("4")) {
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, url, getParameter(), null);
                } else {
                    Intent intent = new Intent(CompanyReceptionDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Expands the panel; the attachment list appears only when fileList has entries, so an
            // empty reply 5 keeps it hidden.
            case R.id.downInImage:
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the panel and restores the top margin set in initView.
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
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
        // -1 is Activity.RESULT_OK. A successful approval or edit under code 210 is passed on to
        // this screen's caller, and this screen closes.
        if (210 == requestCode && -1 == resultCode) {
            setResult(-1, new Intent());
            finish();
        }
    }

    /**
     * Reads companyReceptionDetailBean; a tap before the detail response arrives does nothing.
     */
    private void lookAttach() {
        // Reads companyReceptionDetailBean; a tap before the detail response arrives does nothing.
        if (companyReceptionDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", companyReceptionDetailBean.getAttachId());
        bundle.putString("title", "接待单位");
        bundle.putString("content", companyReceptionDetailBean.getReceptionUnit());
        startActivity(LookAttachListActivity.class,bundle);
    }


    /**
     * Every request in this screen passes this as its parameter argument; all the values each
     * request needs travel in its URL query string.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to case 1, which fills the screen.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, ID "42" produces getCompanyReceptionApplyDetail + "?token=<token>&id=42".
        String url2 = HttpManager.getCompanyReceptionApplyDetail + "?token=" + token + "&id=" + ID;
        return url2;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://获取接待单详情
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed bean is kept in a field, because lookAttach and the popup's edit
                    // action read it later.
                    companyReceptionDetailBean = response.getJsonToEntityClass(CompanyReceptionDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise request the approval flow is fetched again, so
                    // the status icon and records refresh.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 3:
                // Success reports RESULT_OK to the caller and closes; no request with id 3 is sent
                // from this activity.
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
                    this.finish();
                }
                break;
            case 4:
                // Replies to the delete and withdraw actions from the popup. Success reports
                // RESULT_OK so the caller can refresh; on a 103 code the login screen opens after
                // isNotTwohundred runs.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(CompanyReceptionDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5://获取附件
                // The new list replaces fileList, then update() reapplies the expanded layout if
                // reply 6 already found an empty flow.
                if (response.getCode() == 200) {
                    List filist = parseList(response.getData());
                    fileList = filist;
                    fileinfo_layout.setAdapter(filist);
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
            case 6://获取当前审批单状态，审批流
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState counts as 6. For example, "" gives 6 and approve_6, and
                    // "3" gives approve_3; "0" or "1" match no case, so the icon keeps the image
                    // it already had.
                    int state = 6;
                    if (!approvalDetailsBean.getApplyState().equals("")) {
                        state = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }
                    switch (state) {
                        case 6://5=草稿， 6=已删除
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        case 5://5=草稿， 6=已删除
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 4://0=待抄送，1=待审批，2=审批中，3=审批完成，4=已撤销，5=草稿，6=已删除
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 3://0=待抄送，1=待审批，2=审批中，3=审批完成，4=已撤销，5=草稿，6=已删除
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 2://0=待抄送，1=待审批，2=审批中，3=审批完成，4=已撤销，5=草稿，6=已删除
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());

                    // With no approval records there is nothing to collapse. The panel is forced
                    // open, both arrows are hidden, and isShow records this for a later attachment
                    // reply.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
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
     * When an UpdateInfo flagged as an update arrives and a workflow id exists, the approval flow
     * is fetched again.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Reapplies the layout used for an empty approval flow, once isShow is true. Case 5 calls it,
     * so the attachment list appears even when reply 6 came first.
     */
    public void update() {
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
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
        // Refreshes the approval flow every time the screen resumes, for example after returning
        // from ApproveDetial.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the existing window, or builds one (initPopupWindow also shows it). The x offset
     * right-aligns the menu with the bar: a 120px bar and 300px content give an offset of -180.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, android.view.Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**********************************
     * 函数： initPopuptWindow 描述: 初始化弹出窗口
     ***********************************/
    protected void initPopupWindow() {
        // Builds the menu, hides or relabels its buttons for the current type and ApplyState,
        // wires their actions and shows it below right_bar_ll.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content dismisses the menu and drops it, so the next open
                // rebuilds it with fresh labels.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 设置背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));

        Button feedbackBtn = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button editBtn = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button changeBtn = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publishBtn = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateBtn = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detailBtn = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailBtn = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Menu by case: drafts show only editBtn as 删除. ApplyState "2" shows editBtn as 撤销; "4"
        // shows 编辑, 撤销 and 删除; "5" shows only changeBtn as 删除; "6" shows 编辑 and 删除.
        if (type.equals("6")) {
            feedbackBtn.setVisibility(View.GONE);
            editBtn.setText("删除");
            changeBtn.setVisibility(View.GONE);
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setText("撤销");
                changeBtn.setVisibility(View.GONE);
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedbackBtn.setText("编辑");
                editBtn.setText("撤销");
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setVisibility(View.GONE);
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                feedbackBtn.setText("编辑");
                editBtn.setVisibility(View.GONE);
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            }
        }
        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global edit flag is set before the edit screen opens. Its result uses code
                // 210, so a successful save closes this screen through onActivityResult.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(CompanyReceptionDetailActivity.this, CompanyReceptionApplyAddActivity.class);
                intent.putExtra("companyReceptionEditData", companyReceptionDetailBean);
                startActivityForResult(intent, 210);
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For drafts, editBtn deletes the form by ID through getUrl3; otherwise it
                // withdraws the workflow through getUrl2. Both replies are handled under id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(CompanyReceptionDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                //删除流程
                                String DeleteUrl = HttpManager.getUrl3(token, ID);
                                netHelper.getOrPostRequest(4, DeleteUrl, getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(CompanyReceptionDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                //撤销流程
                                String url2 = HttpManager.getUrl2(token, workflowid);
                                netHelper.getOrPostRequest(4, url2, getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeBtn always deletes by form ID after confirmation, with the reply handled
                // under id 4.
                dialog2 = UsualDialogger.Builder(CompanyReceptionDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            //删除流程
                            String DeleteUrl = HttpManager.getUrl3(token, ID);
                            netHelper.getOrPostRequest(4, DeleteUrl, getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });
        // 所在控件位置正下方
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, android.view.Gravity.START);
    }
}
