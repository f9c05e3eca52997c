/*
 * Shows one hardware requisition record with its approval flow and offers the actions its state
 * allows. initView reads the launch extras, sets button visibility from type and ApplyState, then
 * calls getData. Each server call goes through netHelper with a numeric request id, and onResponse
 * switches on that id. The detail reply (id 1) fills the list and runs initData, which requests
 * attachments (id 5) and approval records (id 6); isShow and update() let those two replies land
 * in either order. The top-right menu is a lazily built PopupWindow whose edit, revoke and delete
 * actions share request id 4.
 */
package com.dalvoto.manage.ui.activity.oa;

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
import com.dalvoto.manage.model.bean.OA.HardwareRequisitionApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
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
 * These views are package-private so the generated $$ViewBinder can assign them; they stay null
 * until ButterKnife.bind runs in initView.
 */
public class HardwareRequisitionApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup receive_time_layout;
    TextViewContentDetailItemGroup use_layout;

    RecyclerView mRecyclerView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn, work_look_evaluate_btn;

    /**
     * Offset added to a row's adapter position so the item titles count from 1 rather than 0.
     */
    private int index = 1;
    /**
     * Record id from the launch extras; used in the detail URL and in the delete requests.
     */
    private String ID = "";
    /**
     * Launch mode from the extras. It must be present because initView calls equals on it
     * directly, and it selects both the button visibility and the menu contents.
     */
    private String type = "";
    /**
     * Only read when type is '4'; otherwise it stays empty, so the ApplyState checks in onClick
     * and initPopupWindow match nothing.
     */
    private String ApplyState = "";
    private String isSignature = "";

    private String appuserid = "";
    private String insnodeid = "";

    //审批用
    private String workflowid = "";
    private LinearLayout isShowView;
    private boolean isOpen;
    private LinearLayout layout_info;
    private ImageView upInImage, image, downInImage;
    private FileInfoView fileinfo_layout;
    //审核信息
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;

    /**
     * Null until the menu is first opened, and reset to null when a touch dismisses it, which
     * makes the next open rebuild it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private BaseQuickAdapter mAdapter;
    /**
     * Null until the detail reply arrives; initData, lookAttach and the popup edit action all
     * depend on it being set.
     */
    private HardwareRequisitionApplyDetailBean hardwareRequisitionApplyDetailBean = null;
    /**
     * Read once when the activity is created. getUrl and the popup actions use this copy, while
     * getAttachUrl and getApprovalUrl re-read the token each time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    //附件的容器
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Set when the approval reply has no records, so that a later attachment reply can reapply the
     * expanded layout through update().
     */
    private boolean isShow = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hardware_requisition_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below; it fills them through the generated
        // $$ViewBinder.
        ButterKnife.bind(this);

        title_tv.setText("五金领用单详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData runs, so the popup cannot open before the detail
        // bean exists.
        right_bar_ll.setEnabled(false);

        mAdapter = new HardwareRequisitionApplyAdapter();

        // Nested scrolling is turned off so the list moves with the surrounding page rather than
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must be non-null. Only type is dereferenced without a check; a missing id,
        // appuserid, insnodeid or workflowid just becomes null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        //审批用
        appuserid = intent.getExtras().getString("appuserid");
        //流程节点id
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is only read in mode '1' and is forwarded to ApproveAdd when the approve
        // button is used.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Worked case: type '4' with ApplyState '2' relabels the main button and shows the menu
        // icon. ApplyState '4', '5' or '6' hides the button bar and shows the menu, and '3' hides
        // the bar without the menu.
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


        // These views are not part of the Butter Knife binding and are looked up through
        // viewHelper instead.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        //审核信息
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Starts the detail request (id 1); most of the page is filled in from its reply.
        getData();
    }

    /**
     * Runs after the detail reply. With a null bean it does nothing, which leaves the menu
     * disabled.
     */
    private void initData() {
        if (hardwareRequisitionApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, hardwareRequisitionApplyDetailBean.getPicturePath());
            // The attachment id must be non-null here, since equals is called on it. An empty id
            // skips the attachment request (id 5), so fileList stays empty.
            if (!hardwareRequisitionApplyDetailBean.getAttachId().equals("")) {
                attachId = hardwareRequisitionApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Approval records (id 6) are only fetched when the launch extras supplied a workflow
            // id.
            if (!TextUtils.isEmpty(workflowid)) {
                //获取审批信息
                getApprovalData();
            }
            head_view_layout.setNameText(hardwareRequisitionApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(hardwareRequisitionApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(hardwareRequisitionApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(hardwareRequisitionApplyDetailBean.getCreateTime());
            receive_time_layout.setRightText(hardwareRequisitionApplyDetailBean.getRecipientsTime());
            use_layout.setContentText(this, hardwareRequisitionApplyDetailBean.getUseInstructions());

            // Enabling the menu last means it becomes usable only once all detail fields are
            // shown.
            right_bar_ll.setEnabled(true);
        }
    }

    //附件的网络请求
    public  void getAttachData(){
        //校验url
        if (!netHelper.checkUrl(getAttachUrl())){
            // A URL rejected by checkUrl silently skips the request, so no reply with id 5 will
            // arrive; otherwise the reply comes back to onResponse case 5.
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }


    //获取审批信息路径
    protected String getApprovalUrl() {
        String token1 = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token1 + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        //校验url
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The reply comes back to onResponse case 6. This is also re-run by onResume, by the
        // supervise reply and by UpdateInfo events to refresh the approval panel.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    //获取附件列表的网络请求
    protected String getAttachUrl() {
        // Example: attachId 'a1' gives LOOKATTACH_URL + '?token=<token>&attachId=a1'.
        String token1 = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token1 + "&attachId=" + attachId;
    }

    /**
     * Parses the attachment reply into FIleMsgBean and returns its file list; case 5 casts the
     * result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean json = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        //把获取到的数据放入到列表中
        return json.getFilelist();
    }
    //附件的网络请求结束

    //解析获取审批信息
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; every listener set in initView routes here.
        switch (v.getId()) {
            case R.id.downInImage:
                //审核信息出现的时候，隐藏下拉按钮
                layout_info.setVisibility(View.VISIBLE);
                // The file panel only joins the expanded details when attachments have already
                // been loaded.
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
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // The menu opens only for mode '6' or an ApplyState of '2', '4', '5' or '6', matching
            // the states that initPopupWindow configures.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    //草稿状态
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2")
                        || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.upInImage:
                //审核信息没有出现的时候，隐藏上拉按钮
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                //隐藏了需要重置布局
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_look_evaluate_btn:
                // Opens the approval detail screen for this workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // In mode '4' the button sends a supervise request (id 2) directly. Any other mode
            // opens ApproveAdd with the approval context and waits for result 210.
            case R.id.work_plan_feedback_btn:
                //督办
                if (type.equals("4")) {
                    //点击网络请求
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //跳到添加页面进行审批
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is shared with the popup edit action, so onActivityResult
                    // treats both the same way.
                    startActivityForResult(intent, 210);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 获得添加页面传回的结果  (是否添加成功)  */
        if (210 == requestCode) {
            // Only RESULT_OK for code 210 matters: this screen passes success back to its own
            // caller and closes, and any other result leaves it open.
            if (resultCode == RESULT_OK) {  // 添加
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    private void lookAttach() {
        // Does nothing until the detail reply has set the bean.
        if (hardwareRequisitionApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the attachment id together with the use instructions, so the attachment list
        // screen receives both.
        bundle.putString("attachId", hardwareRequisitionApplyDetailBean.getAttachId());
        bundle.putString("title", "用途");
        bundle.putString("content", hardwareRequisitionApplyDetailBean.getUseInstructions());
        startActivity(LookAttachListActivity.class, bundle);
    }


    /**
     * Every request in this screen passes this null parameter value; all request data travels in
     * the URL query instead.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        //校验url
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The reply comes back to onResponse case 1.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token cached at creation and the record id from the extras.
        return HttpManager.getHardwareRequisitionApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * 解析数据
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 is success. Code 103 closes every activity in ActivityCollector and opens
        // LoginActivity. Most other codes show the server message and close this screen.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {//成功
                    response.getData();

                    // The returned bean becomes the shared state read by initData, lookAttach and
                    // the popup edit action.
                    HardwareRequisitionApplyDetailBean bean = response.getJsonToEntityClass(HardwareRequisitionApplyDetailBean.class, response);
                    hardwareRequisitionApplyDetailBean = bean;
                    // Fills the requisition item list before initData, so the rows render even if
                    // the attachment or approval requests fail.
                    mAdapter.setNewData(bean.getHardwareRequisitionChildList());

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
            //督办
            case 2:
                // Supervise reply: on success the approval panel is reloaded to show the new
                // state.
                if (response.getCode() == 200) {//成功
                    UIUtils.showToast(response.getDes());
                    //重新获取数据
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
                if (response.getCode() == 200) {//成功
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
                // Reply to the popup's delete or revoke request. Success returns RESULT_OK to the
                // caller and closes; code 103 sends the user to login after isNotTwohundred has
                // run.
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
            //获取附件列表的接口
            case 5:
                if (response.getCode() == 200) {
                    //获取附件列表
                    List<FileMsg> FileMsgList = (List<FileMsg>) parseList(response.getData());
                    fileList = FileMsgList;
                    fileinfo_layout.setAdapter(FileMsgList);
                    // If the approval reply already found no records, update() now expands the
                    // details with the newly loaded attachments.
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
            //获取审批信息
            case 6:
                // Unlike most cases, a failure other than 103 keeps the screen open here; only
                // isNotTwohundred handles it.
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6. Example: '3' selects approve_3, while a number
                    // outside 2 to 6 matches no case and leaves the image as it was.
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

                    // getNodeRecordlist must be non-null, since its size is checked right after.
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    //没有审核记录时，直接展示详情和附件
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        // With no records to show, the details stay open and both toggle arrows
                        // are hidden; isShow lets a later attachment reply repeat this layout.
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        //隐藏了需要重置布局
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

    //接受通知刷新详情
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Ignores events whose update flag is false; otherwise it reloads only the approval panel,
        // not the detail.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                //获取审批信息
                getApprovalData();
            }
        }
    }

    /**
     * Called after the attachment reply. It only acts when case 6 has set isShow, so the order of
     * the two replies does not change the final layout.
     */
    public void update() {
        //页面加载完成要进行布局的调整  抽出来的方法
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            //隐藏了需要重置布局
            approval_layout.setMarginTop(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval panel on every resume, so returning from ApproveAdd or the detail
        // screens shows fresh records; this is skipped when no token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                //获取审批信息
                getApprovalData();
            }
        }
    }

    /**
     * 错误信息
     *
     * @param call
     * @param e
     * @param id
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Binds each requisition item row. It is an inner, non-static class so it can read the
     * activity's index field.
     */
    public class HardwareRequisitionApplyAdapter extends BaseQuickAdapter<HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean, AutoBaseViewHolder> {
        public HardwareRequisitionApplyAdapter() {
            super(R.layout.item_hardware_requisition_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean item) {
            TextViewItemGroup view = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup view1 = (TextViewDetailItemGroup) helper.getView(R.id.product_name_layout);
            TextViewDetailItemGroup view2 = (TextViewDetailItemGroup) helper.getView(R.id.number_layout);

            // Example: the row at layout position 0 gets number 1 + 0 = 1, and position 2 gets 3.
            String str = "领用明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):";
            view.setTitleText(str);
            view.setTitleSize(17);

            view1.setRightText(item.getItemName());
            view2.setRightText(item.getApplicationsNumber());

        }
    }

    /**
     * The first call only builds and shows the popup through initPopupWindow. Later calls reuse
     * the existing popup until a touch dismissal resets it to null.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset is the anchor width minus the popup's measured width, which lines up
            // their right edges. For example, a 300 px anchor and a 200 px popup give an offset of
            // 100.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }

    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Setting focusable to true lets the popup take input and close on the back key.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        //触摸弹窗内容时关闭弹窗
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's own view dismisses it and drops the instance, so the
                // next menu tap builds a fresh popup for the current state.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }

        });
        // Color value 0 gives a fully transparent background drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button btn_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button btn_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button btn_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button btn_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button btn_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button btn_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button btn_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Button setup per state, with mode '6' checked first: it keeps only btn_edit, relabelled
        // as delete. ApplyState '2' keeps only btn_edit as revoke; '4' shows edit, revoke and
        // delete; '5' keeps only delete; '6' shows edit and delete. Any other state leaves every
        // button as the layout defines it.
        if (type.equals("6")) {
            btn_feedback.setVisibility(View.GONE);
            btn_edit.setText("删除");
            btn_change.setVisibility(View.GONE);
            btn_publish.setVisibility(View.GONE);
            btn_updateState.setVisibility(View.GONE);
            btn_detial.setVisibility(View.GONE);
            btn_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            btn_feedback.setVisibility(View.GONE);
            btn_edit.setText("撤销");
            btn_change.setVisibility(View.GONE);
            btn_publish.setVisibility(View.GONE);
            btn_updateState.setVisibility(View.GONE);
            btn_detial.setVisibility(View.GONE);
            btn_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            btn_feedback.setText("编辑");
            btn_edit.setText("撤销");
            btn_change.setText("删除");
            btn_publish.setVisibility(View.GONE);
            btn_updateState.setVisibility(View.GONE);
            btn_detial.setVisibility(View.GONE);
            btn_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            btn_feedback.setVisibility(View.GONE);
            btn_edit.setVisibility(View.GONE);
            btn_change.setText("删除");
            btn_publish.setVisibility(View.GONE);
            btn_updateState.setVisibility(View.GONE);
            btn_detial.setVisibility(View.GONE);
            btn_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            btn_feedback.setText("编辑");
            btn_edit.setVisibility(View.GONE);
            btn_change.setText("删除");
            btn_publish.setVisibility(View.GONE);
            btn_updateState.setVisibility(View.GONE);
            btn_detial.setVisibility(View.GONE);
            btn_feedbackdetail.setVisibility(View.GONE);
        }

        btn_feedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets the application-wide isEditData flag and passes the loaded bean to the add
                // screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(HardwareRequisitionApplyDetailActivity.this, HardwareRequisitionApplyAddActivity.class);
                intent.putExtra("hardwareRequisitionEditData", hardwareRequisitionApplyDetailBean);
                //以新Task的方式启动
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Result code 210 routes a successful edit through onActivityResult, which closes
                // this screen with RESULT_OK.
                startActivityForResult(intent, 210);
            }

        });

        btn_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In mode '6' this button deletes by record id through getUrl3; otherwise it
                // revokes by workflow id through getUrl2. Both wait for confirmation and report
                // back through request id 4.
                if (type.equals("6")) {
                    //草稿状态的删除操作
                    dialog2 = UsualDialogger.Builder(HardwareRequisitionApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定",
                                    view -> netHelper.getOrPostRequest(4,
                                            HttpManager.getUrl3(token, ID),
                                            getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    //撤销
                    dialog2 = UsualDialogger.Builder(HardwareRequisitionApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定",
                                    view -> netHelper.getOrPostRequest(4,
                                            HttpManager.getUrl2(token, workflowid),
                                            getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });

        // Always deletes by record id after confirmation, reusing request id 4 like the other menu
        // actions.
        btn_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //删除
                dialog2 = UsualDialogger.Builder(HardwareRequisitionApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定",
                                view -> netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl3(token, ID),
                                        getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });


        // Shown right after it is built, with the same offset rule as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
