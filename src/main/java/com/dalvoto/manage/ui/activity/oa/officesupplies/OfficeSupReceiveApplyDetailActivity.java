/*
 * Shows one office-supply receive application together with its approval workflow. initView reads
 * the launch extras, binds the views and sends request 1 for the details. That reply fills the
 * item list and calls initData, which fills the header and then sends request 7 for attachments
 * and request 6 for the approval record. Every network reply comes back through onResponse, routed
 * by the integer id passed to netHelper.getOrPostRequest. The extras type and ApplyState decide
 * which buttons and popup entries appear, and those entries send requests 3, 4 and 5.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 领用申请详情
 */
public class OfficeSupReceiveApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so the generated ViewBinder can assign them, and they stay
     * null until ButterKnife.bind runs in initView.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    TextView title_tv;

    ImageView head_iv;
    TextView name_tv_data;
    TextView perfor_checkName_tv_data;

    TextView detail_one_left_tv;
    TextView detail_two_left_tv;
    TextView receive_time_tv;
    TextView use_remark_tv;

    RecyclerView mRecyclerView;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * These are looked up through viewHelper in initView rather than by the binder, and together
     * with layout_info and the two arrow images they form the collapsible info area.
     */
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView upInImage, downInImage;
    private LinearLayout layout_details;

    /**
     * Both are copied from the launch extras in initView. ID goes into the detail and delete URLs,
     * and type selects the visible buttons and popup entries.
     */
    private String ID = "";
    private String type = "";

    private boolean isOpen;
    private ImageView image;
    private LinearLayout isShowView;
    /**
     * ApplyState is read from the extras only when type is "4" and otherwise stays empty, so for
     * types other than 4 and 6 a tap on the right bar opens no menu.
     */
    private String ApplyState = "";
    private String isSignature = "";

    /**
     * These three are passed unchanged to ApproveAdd when the feedback button opens it, and
     * workflowid is also used for the approval, supervise and revoke URLs.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * The popup is created lazily by initPopupWindow and reset to null when a touch dismisses it,
     * so the next menu tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    protected BaseQuickAdapter mAdapter;
    /**
     * mPage is set to 1 on refresh and advanced after each non-empty page in replies 1 and 2.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * Parsed from reply 1 and later handed whole to the edit screen. messageBean is its message
     * part, assigned in initData.
     */
    private OfficeSupBorrowApplyDetailBean detailBean = null;
    private OfficeSupBorrowApplyDetailBean.MessageBean messageBean = null;
    /**
     * The token is read once when the activity object is created. getUrl, getUrl1 and getUrl2 use
     * this copy, while getUrl3, getAttachUrl and getApprovalUrl read the stored token again on
     * every call.
     */
    private String token = SPUtils.getString("token", "");


    //附件
    private String attachId = "";
    /**
     * fileList starts empty and is replaced by reply 7, and its size decides whether the file view
     * is shown when the info area opens.
     */
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info;
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Set by reply 6 when the approval record has no nodes, after which update() keeps the info
     * area open once attachments arrive.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive_apply_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText(R.string.officeSup_receive_apply_detail_title);
        button_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);


        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1" and stays empty otherwise, and it is forwarded to
        // ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides both bottom buttons, "3" hides only the button row, "4" depends on
        // ApplyState, and "6" hides the buttons and shows the menu icon. Any other type leaves the
        // buttons visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For type "4", state "2" relabels the feedback button and shows the menu icon. States
            // "4" to "6" show the menu and hide the buttons, and state "3" hides the buttons
            // without showing a menu.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                button_ll.setVisibility(View.GONE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The approval view starts with its top margin. The arrow handlers and reply 6 switch the
        // margin off when the info area above it is shown.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // The auto load-more size is 1, but onRefreshData turns load-more off before the first
        // request is sent.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // The right bar stays disabled until initData has the details, so the popup, which can
        // pass detailBean to the edit screen, cannot open earlier.
        right_bar_ll.setEnabled(false);
        // With isRefreshEveryTime false the details load once here; when it returns true, onResume
        // loads them on every return instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupBorrowApplyDetailBean.DataBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowApplyDetailBean.DataBean item) {
            helper
                    .setGone(R.id.subordinate_image, false)
                    .setGone(R.id.item_bottom_right_tv, false)
                    .setText(R.id.item_top_title_tv_data, "名称:" + item.getName())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_bottom_left_tv, "申请数量:" + item.getApplyNumber());
        }
    }

    /**
     * Called from reply 1 only, so a reply without items leaves the header blank and the right bar
     * disabled. It starts the attachment and approval requests, and their replies may arrive in
     * either order.
     */
    public void initData() {
        if (detailBean != null) {
            messageBean = detailBean.getMessage();
            if (messageBean.getPicturePath() != null && !messageBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, messageBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // A non-empty attach id triggers request 7. With an empty id the file list stays empty
            // and the file view is never shown.
            if (!messageBean.getAttachId().equals("")) {
                attachId = messageBean.getAttachId();
                getAttachData();
            }
            // The approval record needs both a stored token and a workflow id, and without either
            // no request 6 is sent from here.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            name_tv_data.setText(messageBean.getEmployeeName());
            perfor_checkName_tv_data.setText(messageBean.getDepartName());
            detail_one_left_tv.setText(messageBean.getSerialNum());
            detail_two_left_tv.setText(messageBean.getCreateTime());
            receive_time_tv.setText(messageBean.getReceiveTime());
            UIUtils.setTextIndent(OfficeSupReceiveApplyDetailActivity.this, use_remark_tv, messageBean.getPurpose());
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Returning null sends each request without parameters, so every value travels in the URL
     * query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * checkUrl gates the request, and when it fails nothing is sent, so no reply 7 arrives.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(7, getAttachUrl(), getParameter(), null);
    }

    /**
     * For example, a token "t" and a workflowid "w" give HttpManager.approveDetial +
     * "?token=t&workFlowId=w".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * The reply arrives as id 6. This is called from initData, onResume, reply 3 and the
     * UpdateInfo event, so the approval view may be rebuilt several times.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * Reads the filelist array of a FIleMsgBean, and reply 7 casts the result to List<FileMsg>.
     */
    protected List<?> parseListFileMeg(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu. Other types open it only for ApplyState 2, 4, 5
                // or 6, and the shown code sets ApplyState only for type 4.
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends request 3, the button having been relabelled in
                // initView. Other types open ApproveAdd with the workflow extras and wait for
                // request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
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
                Bundle b = new Bundle();
                b.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, b);
                break;
            case R.id.downInImage:
                // Opening the area shows the file view only when attachments were loaded, swaps
                // the arrows and removes the approval view's top margin. The upInImage branch
                // reverses each step.
                layout_info.setVisibility(View.VISIBLE);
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
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * messageBean is set only after a detail response with items; until then a tap does nothing.
     */
    private void lookAttach() {
        if (messageBean == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("attachId", messageBean.getAttachId());
        b.putString("title", "办公用品用途");
        b.putString("content", messageBean.getPurpose());
        startActivity(LookAttachListActivity.class, b);
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * The detail URL uses the token copied at construction plus the application ID, and its reply
     * id is 1.
     */
    protected String getUrl() {
        return HttpManager.OfficeSupReceiveApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * The URL for request 3, keyed by the workflow id as insworkflowID.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * The URL for request 4 when the popup's button_edit is confirmed for types other than "6".
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Keyed by the application ID instead of the workflow id, and sent as request 5 for type "6"
     * and as request 4 from button_change.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = null;
                    // detailBean is stored even when the list is empty, and after a first
                    // non-empty page mPage becomes 2.
                    detailBean = response.getDataBean(OfficeSupBorrowApplyDetailBean.class);
                    list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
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
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = null;
                    list = parseList(response.getData());
                    // In the paging reply, totalPage comes from getTotalPage. An empty page ends
                    // load-more, and a non-empty one appends its rows and advances mPage.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(OfficeSupReceiveApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Success refreshes the approval record so the new entry appears. Any failure
                    // other than 103 shows the message and closes the screen.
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Request 4 serves both revoke and delete, and every outcome closes the
                    // screen, but only success sets RESULT_OK.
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
            case 5:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(OfficeSupReceiveApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean detailsBeans = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // an empty state is shown with the image of state 6
                    int applyState = detailsBeans.getApplyState().equals("") ? 6 : Integer.parseInt(detailsBeans.getApplyState());
                    // For example, state "3" shows approve_3. A number outside 2 to 6 leaves
                    // imgApprove visible with whatever image it already had.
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
                    approval_layout.setElapsedTime(detailsBeans.getElapsedTime());
                    approval_layout.setAdapter(detailsBeans.getNodeRecordlist());
                    // With no approval nodes there is nothing to collapse, so the info area is
                    // forced open and both arrows are hidden. isShow is set so that a later reply
                    // 7 restores this layout through update().
                    if (detailsBeans.getNodeRecordlist().size() == 0) {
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
            case 7:
                if (response.getCode() == 200) {
                    // Replaces fileList, then update() reapplies the open layout if reply 6
                    // already set isShow. If reply 6 comes later, it reads this fileList itself.
                    fileList = (List<FileMsg>) parseListFileMeg(response.getData());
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
            default:
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo UpdateInfo) {
        if (UpdateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Does nothing unless reply 6 found no nodes. In that case it re-shows the info area, and the
     * file view too when fileList is now non-empty.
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
     * Items for replies 1 and 2 come from the data array of OfficeSupBorrowApplyDetailBean, the
     * same type stored in detailBean.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupBorrowApplyDetailBean.class).getData();
    }

    /**
     * Uses integer division by 2, so a totalNum of 5 gives 2 and a totalNum of 1 gives 0.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupBorrowApplyDetailBean.class).getTotalNum() / 2;
    }

    /**
     * This hook chooses between loading the details once in initView (false) and loading them on
     * every onResume (true).
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
        // The approval record is requested again on each resume, such as after returning from
        // ApproveDetial or ApproveAdd, using the same token and workflow-id check as initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    /**
     * Reuses an existing popup, and otherwise builds one that initPopupWindow shows at its end.
     * The x offset right-aligns the popup to the bar: a 300 px bar and 200 px content give an
     * offset of 100.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view dismisses the popup and clears the field, so the
        // next opening builds a fresh one. Returning false leaves the event unconsumed.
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Buttons are relabelled or hidden per case. Type "6" keeps only button_edit, state "2"
        // keeps only button_edit, state "4" keeps button_feedback, button_edit and button_change,
        // state "5" keeps button_change, and state "6" keeps button_feedback and button_change.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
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
        }
        // Sets the global BaseApplication.isEditData flag, passes detailBean to the add screen as
        // an extra and closes this screen. The menu opens only after initData enabled the right
        // bar, so detailBean is set by then.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(OfficeSupReceiveApplyDetailActivity.this, OfficeSupReceiveApplyAddActivity.class);
                intent.putExtra("officeSupBorrowEditData", detailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        // Both branches ask for confirmation first. Confirming sends request 5 with getUrl3 for
        // type "6", or request 4 with getUrl2 otherwise, and cancelling does nothing.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(OfficeSupReceiveApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(5, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(OfficeSupReceiveApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }

            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(OfficeSupReceiveApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // Deletion from this entry reuses id 4, so its reply is handled like a
                            // revoke and every outcome closes the screen.
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build().shown();

            }
        });
        // Shows the new popup at the same right-aligned offset that getPopupWindow uses.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
