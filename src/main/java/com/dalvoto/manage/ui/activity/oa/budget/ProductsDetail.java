/*
 * Shows one product application: the applicant, form fields, a list of product lines, attachments
 * and the approval record, plus the actions allowed from the place that opened it. initView reads
 * the intent extras, sets which buttons are visible from type and ApplyState, and sends request 1
 * for the details. onResponse switches on the request number. Reply 1 fills detailBean and the
 * list, then initData asks for attachments (5) and approval records (6). Later taps use the same
 * type and ApplyState values: the confirm button sends request 2 or opens ApproveAdd, and the
 * popup menu's revoke and delete send request 4. A 103 code in replies 1, 2, 4, 5 and 6 closes
 * every activity through ActivityCollector and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.doublebond.ProductsApplyAddActivity;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 产品申请单详情
 */
public class ProductsDetail extends BaseActivity implements View.OnClickListener {

    TextView title_tv;//标题
    LinearLayout left_bar_ll;//左边布局（返回）
    LinearLayout right_bar_ll;//右边布局（更多）
    ImageView button_menu;//更多按钮

    ImageViewDetailItemGroup head_view_layout;//人物信息

    TextViewDetailItemGroup serialNum_layout;//申请编号
    TextViewDetailItemGroup createTime_layout;//申请时间
    TextViewDetailItemGroup title_layout;//客户名称
    TextViewDetailItemGroup address_layout;//联系地址
    TextViewDetailItemGroup lianxi_layout;//联系人
    TextViewDetailItemGroup phone_layout;//电话
    TextViewDetailItemGroup name_layout;//是否现货
    TextViewDetailItemGroup time_layout;//发货时间
    TextViewDetailItemGroup product_use_layout;//产品用途
    TextViewDetailItemGroup charge_layout;//是否收费
    TextViewDetailItemGroup sum_count_layout;//总数量
    TextViewContentDetailItemGroup remark_layout;//需求说明

    RecyclerView mRecyclerView;//产品明细列表

    LinearLayout plan_detail_attach_ll;//附件
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;//确认 查看意见 布局
    Button work_plan_feedback_btn;//确认
    Button work_look_evaluate_btn;//查看意见

    private ApprovalInfoView approval_layout;//审批记录
    private FileInfoView fileinfo_layout;//附件信息

    /**
     * Offset added to the adapter position so the first product line is numbered 1, not 0.
     */
    private int index = 1;
    private String ID = "";//申请单id
    /**
     * Read in initView with equals, so the starting intent must carry a "type" extra. The values
     * "1", "2", "3", "4" and "6" pick different button layouts and menus.
     */
    private String type = "";//任务中心标识
    /**
     * Only set when type is "4". For other types it stays "", and then none of the ApplyState
     * checks in onClick or the popup match.
     */
    private String ApplyState = "";//审批状态
    /**
     * Read only when type is "1", and only passed on to ApproveAdd.
     */
    private String isSignature = "";
    /**
     * 下一节点的经办人id
     */
    private String appuserid = "";
    /**
     * 下一节点Id
     */
    private String insnodeid = "";
    /**
     * 流程id
     */
    private String workflowid = "";

    /**
     * Null until the menu is first opened. It goes back to null when the menu's content is
     * touched, so the next tap builds a new window.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ProductsInfoean detailBean = null;
    /**
     * Read once when the activity is constructed and used by the button and menu requests. The URL
     * getters read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";//附件
    /**
     * Starts empty and is replaced by reply 5. Its size decides whether the attachment view may be
     * shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();//附件列表
    /**
     * Set to true when reply 6 has no approval records. Attachments and approval records are
     * separate requests, so update() checks this flag after the attachments arrive and applies the
     * same expanded layout.
     */
    private boolean isShow = false;

    private LinearLayout isShowView;//滑动显示隐藏控件
    private ImageView downInImage, upInImage, imgApprove;//向下箭头，向上箭头，审批图标
    private ImageView image;
    private LinearLayout layout_details, layout_info;//滑动显示隐藏布局
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used; the lines right after it already use title_tv
        // and right_bar_ll.
        ButterKnife.bind(this);
        title_tv.setText("产品申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData enables it. That keeps the popup's edit action
        // from sending a null detailBean.
        right_bar_ll.setEnabled(false);

        mAdapter = new CompanyYearDetail_WK_Adapter();
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must not be null. A missing key gives null, and ID then goes into the detail
        // request as null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides both buttons, "3" hides the button row, and "6" hides the buttons and
        // shows the menu icon. Type "4" depends on ApplyState: "2" relabels the confirm button and
        // shows the menu; "4", "5" and "6" show the menu and hide the buttons; "3" hides the
        // buttons. Type "1" and any other value keep the layout's defaults.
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

        // These views come from viewHelper rather than ButterKnife, so this binder does not fill
        // them.
        isShowView = viewHelper.getView(R.id.isShowView);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed style. Collapsing with upInImage also sets true; expanding or an
        // empty approval record sets false.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request number 1 means the reply is handled by case 1 of onResponse.
        getDetailData(1);
    }

    /**
     * 把获取到的数据放进相关的布局
     */
    private void initData() {
        // Skipped entirely when no bean was parsed, and the menu then stays disabled.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // attachId must be assigned before getAttachData, because getAttachUrl reads the
            // field. A bean whose attach id is exactly "" sends no attachment request.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // TextUtils.isEmpty also covers a null workflowid, for example when the intent lacked
            // that extra.
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
            head_view_layout.setNameText(detailBean.getEmployeeName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            title_layout.setRightText(detailBean.getCustomerName());
            address_layout.setRightText(detailBean.getServiceAddr());
            lianxi_layout.setRightText(detailBean.getLinkMan());
            phone_layout.setRightText(detailBean.getTel());
            name_layout.setRightText(detailBean.getIsSpotGoodsText());
            time_layout.setRightText(detailBean.getDeliveryTime());
            product_use_layout.setRightText(detailBean.getProductPurposeText());
            charge_layout.setRightText(detailBean.getIsChargeText());
            sum_count_layout.setRightText(detailBean.getTotalNum());
            remark_layout.setContentText(this, detailBean.getRequireExplain());
            // Enabled only here, after every field is filled, so the menu always sees a loaded
            // detailBean.
            right_bar_ll.setEnabled(true);
        }
    }

    private BaseQuickAdapter mAdapter;

    /**
     * Binds one product line from detailBean's list to each item. The item layout's view ids do
     * not match the product fields, so convert sets every label in code.
     */
    public class CompanyYearDetail_WK_Adapter
            extends BaseQuickAdapter<ProductsInfoean.SpecimenDetails, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_company_year_detail_info_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper,
                               final ProductsInfoean.SpecimenDetails item) {
            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = helper.getView(R.id.departName_layout);
            TextViewDetailItemGroup month_layout = helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_after = helper.getView(R.id.totalPrice_after);
            helper.setGone(R.id.setprice_layout, false);
            helper.setGone(R.id.totalPrice_layout, false);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            // Numbering is index plus the layout position: position 0 shows "(1)" and position 2
            // shows "(3)".
            title_tv.setTitleText("产品申请明细(" + (index + Integer.valueOf
                    (helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            departName_layout.setLeftText("产品名称：");
            month_layout.setLeftText("规格型号：");
            departBudgetTypeName_layout.setLeftText("需求数量：");
            totalPrice_after.setLeftText("单位：");
            remark_layout.setLeftText("备注：");

            departName_layout.setRightText(item.getProductName());
            month_layout.setRightText(item.getSpecs());
            departBudgetTypeName_layout.setRightText(item.getRequireNum());
            totalPrice_after.setRightText(item.getUnit());
            remark_layout.setRightText(item.getRemark());

        }
    }

    /**
     * checkUrl can stop the request before it is sent. Request number 5 matches the attachment
     * branch of onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        String parameter = getParameter();
        netHelper.getOrPostRequest(5, getAttachUrl(), parameter,
                null);
    }

    /**
     * The token is read again on every call, and workflowid comes from the intent.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request number 6 matches the approval branch of onResponse. The same method runs again after
     * a successful request 2 and on an UpdateInfo event.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        String parameter = getParameter();
        netHelper.getOrPostRequest(6, getApprovalUrl(), parameter,
                null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns only the file list inside the parsed bean. Case 5 casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean planListBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return planListBean.getFilelist();
    }

    /**
     * The whole approval bean is returned, because case 6 reads both its state and its node
     * records.
     */
    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    /**
     * Returns null, so every getOrPostRequest call in this activity passes a null parameter.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // When type is "4", confirming sends request 2 for this workflow, and a 200 reply
                // reloads the approval records. Other types open ApproveAdd with request code 210,
                // and onActivityResult checks for that code.
                if (type.equals("4")) {
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, url, getParameter(), null);
                } else {
                    Intent edit = new Intent(this, ApproveAdd.class);
                    edit.putExtra("id", ID);
                    edit.putExtra("isSignature", isSignature);
                    edit.putExtra("workflowid", workflowid);
                    edit.putExtra("insnodeid", insnodeid);
                    edit.putExtra("appuserid", appuserid);
                    startActivityForResult(edit, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle ba = new Bundle();
                ba.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, ba);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Type "6" always opens the menu. Otherwise the menu opens only for ApplyState "2",
            // "4", "5" or "6", which initPopupWindow also branches on.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }

                break;
            // Collapse: hides the details and attachments, swaps the arrows and restores the
            // approval list's top margin.
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                // The attachment view appears only if reply 5 has already filled fileList.
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is the ApproveAdd launch from onClick. A successful result is passed on to the
        // caller, and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Sends token and id as query parameters through getRequest. The resultId passed in becomes
     * the case number in onResponse.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);

        String url = HttpManager.getWKSpecimenDetail_Detail;
        netHelper.getRequest(resultId, url, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int result) {
        super.onResponse(response, result);
        switch (result) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(ProductsInfoean.class, response);
                    // The list is given its rows before initData fills the form and starts the
                    // attachment and approval requests.
                    mAdapter.setNewData(detailBean.getSpecimenDetails());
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful request 2 changes the approval flow, so the records are fetched
                    // again to show the new state.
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
            case 4:
                // Request 4 comes from the menu's revoke or delete dialog. Success sets RESULT_OK
                // and closes this screen.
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
                    // The new list replaces fileList, and update() then applies the expanded
                    // layout if reply 6 already found no records.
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
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6, and any other value must parse as an
                    // integer; for example "3" gives the approve_3 icon. A value outside 2 to 6
                    // leaves the icon unchanged even though it was just made visible.
                    int applyState = 0;
                    if (approvalDetailsBean.getApplyState().equals(""))
                        applyState = 6;
                    else
                        applyState = Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    // No records means there is nothing to expand, so details and attachments are
                    // shown at once, both arrows are hidden and isShow is set for a later
                    // attachment reply.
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
                    // Here a failure other than 103 only goes to isNotTwohundred, and the screen
                    // stays open.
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
     * Only an UpdateInfo whose isUpdate is true, with a non-empty workflowid, reloads the approval
     * records.
     */
    @Subscribe
    public void getEventBus(UpdateInfo data) {
        if (data.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Repeats the expanded layout from the empty-record branch of case 6, for when the attachments
     * arrive after it.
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
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing window. The x offset lines the menu's right edge up with the bar's right
     * edge: with a 120 px bar and 300 px content it is -180. getMeasuredWidth gives the size from
     * the last measure pass.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // 设置好参数之后再show
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth()
                            - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        }
        initPopupWindow();
    }

    /**
     * Builds the menu again each time popupWindow is null. The last constructor argument, true,
     * makes the window focusable.
     */
    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {

                // A touch that reaches the content view itself dismisses the window and clears the
                // field. Returning false does not consume the touch.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 点击其他地方消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type is checked before ApplyState. Type "6" and ApplyState "2" each keep only
        // button_edit, as delete or revoke. "4" keeps edit, revoke and delete. "5" keeps only
        // delete. "6" keeps edit and delete.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        //进入编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The global edit flag and the current bean go to the add screen. This screen
                // finishes right after launching it.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ProductsDetail.this, ProductsApplyAddActivity.class);
                intent.putExtra("editData", detailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                finish();
            }
        });
        //撤销或删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "6" deletes by form ID through getUrl3, while other types revoke the
                // workflow through getUrl2. Both send request 4, handled by case 4.
                if (type.equals("6"))
                    dialog2 = UsualDialogger.Builder(ProductsDetail.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", vv -> {
                                String url = HttpManager.getUrl3(token, ID);
                                netHelper.getOrPostRequest(4, url, getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", vv -> {
                            })
                            .build()
                            .shown();
                else
                    dialog2 = UsualDialogger.Builder(ProductsDetail.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", vv -> {
                                String url = HttpManager.getUrl2(token, workflowid);
                                netHelper.getOrPostRequest(4, url, getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", vv -> {
                            })
                            .build()
                            .shown();
            }
        });
        //删除
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete always works on the form ID, whatever type or ApplyState showed this
                // button.
                dialog2 = UsualDialogger.Builder(ProductsDetail.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", vv -> {
                            String url = HttpManager.getUrl3(token, ID);
                            netHelper.getOrPostRequest(4, url, getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", vv -> {
                        })
                        .build()
                        .shown();
            }
        });


        // 设置好参数之后再show
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


}
