/*
 * Shows one department budget adjustment request and offers the actions the current viewer may
 * take on it. initView reads the launch extras, shapes the buttons from type and ApplyState, and
 * fires request 1; onResponse then dispatches every network result by request id, with 1 filling
 * the header and line list through initData, which fires 5 (attachments) and 6 (approval flow).
 * The right-bar popup is built lazily from the same type and ApplyState and sends its revoke or
 * delete calls as request 4, while the bottom button sends request 2 or opens an approval screen.
 * The fields fileList and isShow let the attachment and approval responses, which may arrive in
 * either order, agree on how the collapsible info panel is shown.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.weikang.CompanyYearDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc :部门预算调剂申请详情
 */

public class CompanyBudgtSettingDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Offset added to the adapter position so row titles count from one: position 0 shows as item
     * 1.
     */
    private int index = 1;
    private String ID = "";
    /**
     * Launch mode from the "type" extra, compared with "1", "2", "3", "4" and "6" to choose
     * buttons and menus; it must be present, since equals is called on it directly.
     */
    private String type = "";
    /**
     * Read from the extras only when type is "4"; for every other type it stays empty, so the
     * ApplyState tests in onClick and initPopupWindow never match there.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Created on the first menu tap and set back to null when a touch dismisses it, so the next
     * tap builds a fresh popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; initData and lookAttach both check it before use.
     */
    private CompanyYearDetail_WK_bean detailBean = null;
    private BaseQuickAdapter mAdapter;

    /**
     * Read once when the activity is constructed and used for the action URLs, whereas the URL
     * builder methods below read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout layout_info;
    private ImageView downInImage, upInImage;
    private ImageView imgApprove;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    /**
     * Copied from detailBean in initData before getAttachData builds its URL from it.
     */
    private String attachId = "";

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
    //流水号
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;

    //日期
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    //主题
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    //年份
    @BindView(R.id.year_layout)
    TextViewDetailItemGroup year_layout;
    //合计
    @BindView(R.id.totalPrice_layout)
    TextViewDetailItemGroup totalPrice_layout;
    //调剂部门名称
    @BindView(R.id.deptName_layout)
    TextViewDetailItemGroup deptName_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //附件
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    //底部按钮
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    private boolean isOpen;
    private LinearLayout isShowView;
    /**
     * Filled by response 5; starts empty so any expand that happens before attachments arrive
     * keeps the file panel hidden.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_year_detail_wk;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this);
        title_tv.setText("部门预算调剂申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData enables it, so the popup (whose edit action passes detailBean)
        // cannot open before the detail has loaded.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() must return a bundle; each missing key gives null, and a null type fails at
        // the equals checks below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the feedback button and the whole bottom bar, "3" hides only the bar, "4"
        // depends on ApplyState, "6" hides the bar and shows the menu icon; "1" and any other
        // value keep the layout's defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button as "督办" and shows the menu, "4", "5" and
            // "6" show the menu and hide the bottom bar, and "3" hides the bar without a menu.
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

        // These views come from viewHelper rather than ButterKnife; the approval panel starts with
        // its top margin, and the down and up arrows toggle layout_info in onClick.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);

        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request id 1; its response drives all remaining loading.
        getDetailData(1);
    }

    /**
     * Fills the header from detailBean and starts the follow-up requests: attachments only when
     * the attach ID is non-empty (getAttachId must not return null, since equals is called on it)
     * and the approval flow only when a workflow ID was passed. The requests are fired before the
     * text is set, but their answers arrive later through onResponse.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            title_layout.setVisibility(View.GONE);
            title_layout.setRightText(detailBean.getTitle());
            year_layout.setRightText(detailBean.getYear());
            deptName_layout.setRightText(detailBean.getAdjustDepartName());
            totalPrice_layout.setRightText(detailBean.getTotalPrice());
            // Replaces the left label of the total row with a fixed caption, while the right side
            // holds the amount taken from detailBean.
            totalPrice_layout.setLeftText("调剂合计金额：0.00元");
            remark_layout.setContentText(this, detailBean.getRemark());
            // Enabling the menu here is what lets right_bar_ll clicks reach the popup.
            right_bar_ll.setEnabled(true);
        }
    }
    //请求附件数据
    public void getAttachData() {
        // Nothing is sent when netHelper.checkUrl rejects the URL; the answer comes back as
        // request id 5.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    protected String getApprovalUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // The workflow ID comes from the launch extras, so an empty one still yields a URL, which
        // is why callers first check it with TextUtils.isEmpty.
        return HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
    }

    /**
     * Request id 6; it is also sent again after a successful supervise call and on an EventBus
     * update.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
    }
    /**
     * Always null here; every input these requests need travels in the URL query string.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * Parses the attachment payload and returns its file list, which response 5 casts to
     * List<FileMsg>; the local variable shadows the detailBean field.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean detailBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return detailBean.getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expanding shows the info panel, shows the file panel only if attachments have
            // loaded, swaps the arrows and drops the approval panel's top margin; collapsing below
            // reverses this and always hides the file panel.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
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
                lookAttach();
                break;
            // The popup opens only for type "6" or ApplyState "2", "4", "5" or "6"; for any other
            // case the tap does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // For type "4" the button posts request 2 to the URL built by HttpManager.getUrl1 from
            // the token and workflow ID. Otherwise it opens ApproveAdd with the request's IDs
            // under request code 210, whose result is handled in onActivityResult.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(CompanyBudgtSettingDetail.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent,210);
                }

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is used by both ApproveAdd and the edit screen; a successful return is passed
        // on to this screen's own caller as RESULT_OK and the screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            finish();
        }

    }
    /**
     * Opens the attachment list with the attach ID plus the adjusting department as title and
     * content.
     */
    private void lookAttach() {
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "调剂部门");
        bundle.putString("content", detailBean.getAdjustDepartName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * GET with the token and request ID as query values; resultId becomes the response id, and
     * only 1 is passed.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getCompanyBudgetSetting_Detail, map, null);
    }
    /**
     * Each case reads the server code: 200 is success, while 103 shows the message, closes all
     * activities through ActivityCollector and opens the login screen. Any other code toasts and
     * closes this screen, except in cases 4 and 6, which stay open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The adapter receives the adjustment lines before initData fills the header
                    // and starts the attachment and approval requests.
                    detailBean = response.getJsonToEntityClass(CompanyYearDetail_WK_bean.class, response);

                    mAdapter.setNewData(detailBean.getCostAdjustDetails());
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
            // Result of the supervise request sent from onClick: success reloads the approval flow
            // so the new state shows, and failure closes the screen.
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
            // Result of revoke or delete from the popup: success reports RESULT_OK to the caller
            // and closes. On failure isNotTwohundred handles the response first, and only code 103
            // also leaves for login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//token过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // Stored before update() runs, because update checks fileList's size to decide
                    // whether the file panel shows.
                    fileList = ((List<FileMsg>) list);
                    fileinfo_layout.setAdapter(list);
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

                    ApprovalDetailsBean bean = parseApproveList(response.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6 and so to the approve_6 icon, and "3" picks
                    // approve_3; values outside 2 to 6 leave the icon unchanged, and text that is
                    // not a number throws NumberFormatException.
                    int i = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (i) {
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse, so the info panel is
                    // forced open and both arrows are hidden. isShow records this so that update()
                    // repeats the same layout if the attachment list arrives after this response.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){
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
     * Reloads the approval flow when an update event is flagged and a workflow ID is known;
     * delivery depends on this activity being registered with EventBus.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    /**
     * Set only by response 6 when the approval flow has no records; read by update().
     */
    private boolean isShow =false;
    /**
     * Called after the attachments load: if response 6 has already forced the panel open, the file
     * list, which could not be shown then, is shown now.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0){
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

    private void getPopupWindow() {
        if (popupWindow != null) {
            // Reuses the existing popup, shifted left by the anchor's width minus the content's
            // measured width so their right edges line up; for example, a 120px anchor and 200px
            // content give an x offset of -80.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // The first tap builds the popup, and initPopupWindow shows it itself.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Passing true as the last argument makes the popup focusable, so a tap outside it
        // dismisses it.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content dismisses the popup and clears the field; returning false lets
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // All seven buttons come from a shared layout and each branch relabels or hides them. Type
        // "6" keeps only "删除"; ApplyState "2" keeps only "撤销"; "4" offers edit, revoke and delete;
        // "5" offers delete only; "6" offers edit and delete. Type is tested first, so for type
        // "6" ApplyState is ignored.
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);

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

        // Sets the global edit flag and sends detailBean to the edit screen under request 210, so
        // a saved edit also closes this screen through onActivityResult.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 编辑
                BaseApplication.isEditData = true;
                Intent intent = new Intent(CompanyBudgtSettingDetail.this, CommpanyBudgetSettingApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        // After confirmation, type "6" deletes by record ID (getUrl3) and all other types revoke
        // by workflow ID (getUrl2); both answers arrive as request id 4.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(CompanyBudgtSettingDetail.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view ->
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();

                } else {
                    dialog2 = UsualDialogger.Builder(CompanyBudgtSettingDetail.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
        // Always a delete by record ID after confirmation, answered as request id 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(CompanyBudgtSettingDetail.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


    /**
     * Renders each budget adjustment line and works out the remainder that the line had before its
     * adjustment.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<SelectBudgetDepartMonthRecordListBean.DataDTO, AutoBaseViewHolder> {
        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_company_year_detail_info_wk);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, SelectBudgetDepartMonthRecordListBean.DataDTO item) {
            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = helper.getView(R.id.departName_layout);
            TextViewDetailItemGroup month_layout = helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_after = helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup setprice_layout = helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);
            // Position 2 with index 1 shows "预算科目(3):".
            title_tv.setTitleText("预算科目(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            departName_layout.setRightText(item.getDepartName());
            month_layout.setRightText(item.getMonth());
            departBudgetTypeName_layout.setRightText(item.getDepartBudgetTypeName());
            totalPrice_layout.setRightText(item.getBeforBudgetPrice());

            // The adjustment is undone on the stored remainder: "+x" subtracts x, "-x" adds x and
            // an unsigned number subtracts it. With remainder "500", "+100" and "100" give 400 and
            // "-100" gives 600. The sign is found with contains, not by checking the first
            // character.
            Double remainpri = Double.valueOf(item.getRemainderPrice());
            Double afterprice = 0.0;
            Double d = 0.0;

            if (item.getAdjustPrice().contains("+")) {
                // A lone "+" or "-", or an empty value, leaves the remainder unchanged; a
                // remainder or adjustment that is not a number makes Double.valueOf throw.
                if (item.getAdjustPrice().length() > 1) {
                    String  substring = item.getAdjustPrice().substring(1, item.getAdjustPrice().length());
                    Double adjustPrice = Double.valueOf(substring);
                    if (substring.length() > 0) {
                        remainpri -= adjustPrice;
                    }
                }
            } else if (item.getAdjustPrice().contains("-")) {
                if (item.getAdjustPrice().length() > 1) {
                    String substring = item.getAdjustPrice().substring(1, item.getAdjustPrice().length());
                    Double adjustPrice = Double.valueOf(substring);
                    if (substring.length() > 0) {
                        remainpri += adjustPrice;
                    }
                }
            }else {
                if (item.getAdjustPrice().length() > 0) {
                    String  substring = item.getAdjustPrice();
                    Double adjustPrice = Double.valueOf(substring);
                    remainpri -= adjustPrice;
                }
            }
            // New lines always show 0.00 here; the others show the computed remainder formatted by
            // UIUtils.doubletoString.
            if (item.getIsNew().equals("1")) {//新增
                remark_layout.setRightText("0.00");
            }else {
                remark_layout.setRightText(UIUtils.doubletoString(remainpri));
            }

            // The adjustment is shown exactly as received, sign included.
            setprice_layout.setRightText(item.getAdjustPrice());
            totalPrice_after.setRightText(item.getAfterBudgetPrice());
        }
    }
}
