/*
 * Shows one department budget adjustment request with its monthly adjustment rows, attachments and
 * approval record, plus the actions the viewer may take on it. initView reads the request id,
 * viewing type and workflow data from the launching intent, sets which buttons appear, and asks
 * for the detail. Every network call carries an integer id that onResponse switches on: 1 is the
 * detail, 2 the supervise action, 4 withdraw or delete, 5 attachments and 6 the approval record. A
 * successful detail response fills the list and calls initData, which starts the attachment and
 * approval requests. Those two can return in either order, so isShow and fileList are shared to
 * decide whether the info panel is forced open. The top-right menu is a lazily built popup whose
 * buttons depend on type and ApplyState.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

@SuppressWarnings("ALL")
public class CompanyBudgtManageDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Bound fields stay package-private because the generated binder in this package assigns them
     * directly. Renaming or removing one needs the same change there, and every id must exist in
     * the layout returned by getLayoutId.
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
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.year_layout)
    TextViewDetailItemGroup year_layout;
    @BindView(R.id.deptName_layout)//部门
            TextViewDetailItemGroup deptName_layout;
    @BindView(R.id.totalPrice_layout)
            TextViewDetailItemGroup totalPrice_layout;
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
     * Added to the adapter position so row numbers start at 1 rather than 0.
     */
    private int index = 1;

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;
    private ImageView imgApprove;
    private ImageView image;
    private boolean isOpen;

    private ImageView downInImage, upInImage;
    private BaseQuickAdapter mAdapter;
    private String ID = "";// 需要查看的任务ID
    /**
     * Besides the values listed, the code also handles "6", which it treats as a draft.
     */
    private String type = "";// 1 为待办 2为已办 3 阅览 4为 申请
    /**
     * Stays empty unless type is "4", so for any other type the ApplyState tests in onClick and
     * initPopupWindow never match.
     */
    private String ApplyState = "";
    private String isSignature = "";// 是否签办
    private String appuserid = "";// 以后操作当前需要的审批用户ID
    private String insnodeid = "";// 以后操作当前需要的节点ID
    private String workflowid = "";// 以后操作当前需要的流程id
    /**
     * Created on the first menu press and reset to null when its content is touched, so the next
     * press builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until response 1 succeeds; initData and lookAttach return early while it is null.
     */
    private CompanyYearDetail_WK_bean detailBean = null;
    /**
     * Read once when the activity is constructed. The supervise, withdraw and delete URLs use this
     * copy, while the attachment, approval and detail requests read the stored token again each
     * time.
     */
    private String token = SPUtils.getString("token", "");

    private String attachId = "";
    private LinearLayout isShowView;
    /**
     * Starts empty, so the visibility checks that run before response 5 treat the request as
     * having no files.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set only when the approval record comes back with no nodes; update() reads it so the
     * expanded layout still applies if the attachments arrive after the approval record.
     */
    private boolean isShow = false;

    @Override
    protected void initView() {
        // Must run before any bound field is touched below, or those fields are still null.
        ButterKnife.bind(this);
        title_tv.setText("部门预算调整申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData enables it, because the edit action passes
        // detailBean and would otherwise send null.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();
        // With nested scrolling off and a layout manager that lays out every row, the list scrolls
        // with the enclosing page instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // Hidden from the start, although initData still fills it from the first adjustment row.
        deptName_layout.setVisibility(View.GONE);

        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // The extras bundle and the "type" key must be present; a missing type throws a
        // NullPointerException at the first type.equals.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only pending items carry isSignature; for other types it stays empty, and that empty
        // value is what ApproveAdd receives.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {//已办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//阅览
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//申请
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
        // These views are not among the bound fields; they come from the base class's view helper.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts with the same top margin that the collapse arrow sets, keeping the approval panel
        // consistent with the folded state.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The argument is the request id, so the reply is handled under case 1 in onResponse.
        getDetailData(1);
    }

    /**
     * Called only from response 1, after detailBean has been assigned. It starts the attachment
     * request when the attach id is non-empty and the approval request when a workflow id exists,
     * then fills the header fields. A null attach id would throw at equals.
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
            title_layout.setRightText(detailBean.getTitle());
            year_layout.setRightText(detailBean.getYear());
            // Guarded because get(0) on an empty adjustment list would throw; with no rows the
            // department text keeps its layout default.
            if (detailBean.getDepartMonthAdjustDetails().size() > 0) {
                deptName_layout.setRightText(detailBean.getDepartMonthAdjustDetails().get(0).getDepartName());
            }
            totalPrice_layout.setRightText(detailBean.getTotalPrice());
            remark_layout.setContentText(this, detailBean.getRemark());
            // Enabling the menu last means it can only open once the detail fields are filled.
            right_bar_ll.setEnabled(true);
        }

    }

    @SuppressWarnings("all")
    public void getAttachData() {
        if (netHelper.checkUrl(getAttachUrl())) {
            // Request id 5 routes the file list to case 5, which stores it in fileList and
            // reapplies the expanded layout if needed.
            netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
        } else {
            return;
        }
    }

    @SuppressWarnings("all")
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // The attach id comes from the loaded detail, so this URL is only meaningful after
        // initData has set attachId.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    protected List<?> parseList(String data) {
        FIleMsgBean privateBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);

        // The caller in case 5 casts this unchecked to a list of FileMsg before handing it to the
        // file view.
        return privateBean.getFilelist();
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    @SuppressWarnings("all")
    public void getApprovalData() {
        if (netHelper.checkUrl(getApprovalUrl())) {
            // Request id 6 routes the approval record to case 6, which sets the status stamp and
            // node list.
            netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
        } else {
            return;
        }
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean privateBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);


        return privateBean;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for drafts (type "6") or applications whose state is "2",
                // "4", "5" or "6". For example, type "4" with ApplyState "3" does nothing on this
                // press.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv://附件
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // For applications this sends the supervise request (id 2), whose success
                // refreshes the approval record. Every other type opens ApproveAdd with request
                // code 210, passing the node, user and signing data read in initView.
                if (type.equals("4")) {
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, url, getParameter(), null);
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
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.upInImage:
                // Collapsing hides the info and file panels and swaps which arrow is visible; the
                // margin flag moves the approval panel to match.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file panel is shown only when attachments were loaded, so an empty
                // attachment list never appears as a blank section.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both ApproveAdd and the edit screen use code 210. When either reports success, that
        // success is passed on to this screen's caller and the screen closes.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    // 查看附件
    private void lookAttach() {
        // Does nothing until the detail has loaded, since the attach id comes from detailBean.
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", title_layout.getTitle());
        bundle.putString("content", detailBean.getTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    @SuppressWarnings("all")
    private void getDetailData(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);
        netHelper.getRequest(id, HttpManager.getCompanyBudgetManage_Detail, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(CompanyYearDetail_WK_bean.class, response);
                    // The list is filled before initData so the rows appear even when initData
                    // skips the attachment or approval request.
                    mAdapter.setNewData(detailBean.getDepartMonthAdjustDetails());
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
                    setResult(Activity.RESULT_OK);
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
                // Withdraw and delete share this id, so both close the screen with an OK result on
                // success.
                if (response.getCode() == 200) {// 撤销成功
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    int code = response.getCode();
                    isNotTwohundred(response);
                    if (code == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Reapplies the forced-open layout in case the approval record, with no nodes,
                    // already arrived.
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
                    int applyState;
                    // An empty apply state is treated as 6, and a non-numeric one throws
                    // NumberFormatException. For example, "3" selects the approve_3 stamp, while
                    // values outside 2 to 6 leave the image unchanged.
                    if (bean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(bean.getApplyState());
                    }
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
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());

                    // With no approval nodes there is nothing to fold, so the info panel is forced
                    // open and both arrows are hidden. isShow records this for update() in case
                    // the attachments load afterwards.
                    if (bean.getNodeRecordlist().size() == 0) {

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

    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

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
        // Each time the screen returns to the foreground with a stored token and a workflow id,
        // the approval record is requested again so the stamp and nodes reflect the latest state.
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

    private void getPopupWindow() {
        // 先判断是否已经创建了pop
        if (null != popupWindow) {
            // The negative x offset lines the popup's right edge up with the anchor's right edge.
            // For example, a 300 px popup over a 120 px anchor is shifted by -180.
            popupWindow.showAsDropDown(right_bar_ll, -(popupWindow.getContentView().getMeasuredWidth() - right_bar_ll.getWidth()),
                    0, Gravity.START);
        } else {// 初始化内容
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例,宽高均为包裹内容
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Touching the content dismisses the popup and discards the instance, so the next press
        // rebuilds it with labels for the current type and ApplyState. Returning false leaves the
        // touch unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {// 触摸弹窗内容时销毁弹窗

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // 透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);


        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);

        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);

        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);

        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        //				弹窗
        if (type.equals("6")) {//草稿
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//审批中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {//退回重提
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {//已办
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
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared isEditData flag before opening the edit screen with the loaded
                // detail. A successful save comes back through request code 210 and closes this
                // screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(CompanyBudgtManageDetail.this, CommpanyBudgetApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);//编辑
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For drafts the confirm deletes by record ID; otherwise it withdraws by workflow
                // id. Both use request id 4, so case 4 handles either result.
                if (type.equals("6")) {//草稿箱
                    dialog2 = UsualDialogger.Builder(CompanyBudgtManageDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                                }
                            })
                            .setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(CompanyBudgtManageDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String url = HttpManager.getUrl2(token, workflowid);

                                    netHelper.getOrPostRequest(4, url, getParameter(), null);
                                }
                            })
                            .setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).build().shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(CompanyBudgtManageDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletes by record ID with the same request id 4 used for
                                // withdraw.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }
                        })
                        .setOnCancelClickListener("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).build().shown();
            }
        });

        // The first menu press shows the popup here, right after building it; later presses reuse
        // the instance through getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, -(popupWindow.getContentView().getMeasuredWidth() - right_bar_ll.getWidth()),
                0, Gravity.START);
    }

    protected String getParameter() {
        // Each getOrPostRequest call in this class passes this value as its parameters, so an
        // override here would change all of them.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_year_detail_wk;
    }

    /**
     * An inner, non-static class so each row can read the activity's index field for its number.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<SelectBudgetDepartMonthRecordListBean.DataDTO, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_company_year_detail_info_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SelectBudgetDepartMonthRecordListBean.DataDTO item) {


            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = helper.getView(R.id.departName_layout);//部门
            TextViewDetailItemGroup month_layout = helper.getView(R.id.month_layout); //月份
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout); //预算科目
            TextViewDetailItemGroup totalPrice_after = helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup setprice_layout = helper.getView(R.id.setprice_layout); //调整金额
            TextViewDetailItemGroup totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            // For example, the row at layout position 2 gets number 3 in its title.
            title_tv.setTitleText("预算科目(" + (index + (Integer) helper.getLayoutPosition()) + "):");
            title_tv.setTitleSize(17);
            departName_layout.setRightText(item.getDepartName());
            month_layout.setRightText(item.getMonth());
            departBudgetTypeName_layout.setRightText(item.getDepartBudgetTypeName());

            totalPrice_layout.setRightText(item.getBeforAdjustPrice());
            //调整后剩余
            Double sy = Double.valueOf(item.getRemainderPrice());//剩余
            Double tz = 0.00;
            Double jz = 0.00;
            // The sign is tested anywhere in the string, but substring(1) always drops only the
            // first character, so the sign is expected to lead.
            if (item.getAdjustPrice().contains("+")) {
                if (item.getAdjustPrice().length() > 1) {
                    String tzStr = item.getAdjustPrice().substring(1, item.getAdjustPrice().length());
                    tz = Double.valueOf(tzStr);
                    if (tzStr.length() > 0) {
                        sy = sy - tz;
                    }
                }
            } else if (item.getAdjustPrice().contains("-")) {
                if (item.getAdjustPrice().length() > 1) {
                    String tzStr = item.getAdjustPrice().substring(1, item.getAdjustPrice().length());
                    jz = Double.valueOf(tzStr);
                    if (tzStr.length() > 0) {
                        sy = sy + jz;
                    }
                }
            } else {
                if (item.getAdjustPrice().length() > 0) {
                    String tzStr = item.getAdjustPrice();
                    tz = Double.valueOf(tzStr);
                    sy = sy - tz;
                }
            }
            // Rows flagged new show "0.00" instead of the derived remainder. Despite its name,
            // this row's view is where the remainder is displayed.
            if (item.getIsNew().equals("1")) {
                remark_layout.setRightText("0.00");
            } else {
                remark_layout.setRightText(UIUtils.doubletoString(sy));
            }

            // The adjustment is shown exactly as received, sign included, next to the server's
            // after-adjustment price.
            setprice_layout.setRightText(item.getAdjustPrice());
            totalPrice_after.setRightText(item.getAfterAdjustPrice());
        }
    }
}
