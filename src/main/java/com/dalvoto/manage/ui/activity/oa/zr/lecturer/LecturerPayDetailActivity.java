/*
 * Shows one training lecturer allowance application and the actions allowed on it. initView reads
 * the caller's extras, sets button visibility from type and ApplyState, and sends request 1 for
 * the record. onResponse routes every reply by request id. A successful record load runs initData,
 * which fills the header and sends the attachment (5) and approval (6) requests. The item list
 * starts collapsed to one row and expands through the row's down arrow, or when the approval reply
 * has no records. The title bar's right button opens a popup with edit, revoke or delete actions.
 */
package com.dalvoto.manage.ui.activity.oa.zr.lecturer;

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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.lecturer.bean.LecturerPayInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.lecturer.bean.LecturerPayItemBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * des: 培训讲师津贴申请详情
 */
public class LecturerPayDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The fields down to work_look_evaluate_btn are assigned by the generated view binder inside
     * ButterKnife.bind, so they stay package-private and are null until initView binds them.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup total_layout;
    TextViewDetailItemGroup rule_layout;
    TextViewContentDetailItemGroup reason_layout;
    TextViewContentDetailItemGroup remark_layout;

    RecyclerView mRecyclerView;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private int index = 1;
    private String ID = "";
    /**
     * type decides which bottom buttons show and whether the menu opens. It is compared with
     * equals and no null check, so the launching screen must always supply it.
     */
    private String type = "";//2、3不显示审批按钮
    /**
     * Read from the extras only when type is "4"; otherwise it stays empty, so the menu checks on
     * ApplyState never match.
     */
    private String ApplyState = "";
    /**
     * Only filled when type is "1", and passed on to the approval form.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";//审批id

    /**
     * Built on the first menu tap and set back to null when its content is touched, so the next
     * tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; initData does nothing while it is null, and the edit action
     * hands it to the edit screen.
     */
    private LecturerPayInfoBean lecturerPayInfoBean = null;

    private LinearLayout layout_details;
    private LinearLayout layout_info;                                       //主体布局
    private FileInfoView fileinfo_layout;                                   //附件布局

    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;                          //审批状态图

    /**
     * Read once when the activity object is created. getUrl and the action URLs use this copy,
     * while getAttachUrl and getApprovalUrl read the token again each time.
     */
    private String token = SPUtils.getString("token","");
    private String attachId = "";                          //附件id

    /**
     * Starts empty, so visibility checks made before the attachment reply see zero files and keep
     * the attachment view hidden.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();//保存附件数据，在没有审核时使用
    private ImageView upInImage;
    /**
     * Set true when the approval reply has no node records; update() checks it so the page still
     * expands if attachments arrive after that reply.
     */
    private boolean isShow = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_lecturer_pay_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first because every statement below uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("培训讲师津贴申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a record, so the popup's edit action cannot
        // start with a null bean.
        right_bar_ll.setEnabled(false);

        // The adapter must exist before the child click listener is attached and before onResponse
        // calls setShowOnlyItem.
        mAdapter = new EmployeeOverTimeDetailAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The down arrow shows only while rows are collapsed. Tapping it shows every
                    // row, reveals the attachment view if files were loaded, shows the up arrow
                    // for collapsing again, and switches the approval view's top margin off.
                    case R.id.downInImage:
                    mAdapter.setShowOnlyItem(false);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                        upInImage.setVisibility(View.VISIBLE);
                        approval_layout.setMarginTop(false);
                        break;
                }
            }
        });
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // 接收上一个页面传递过来的值
        Intent intent = getIntent();
        // getExtras must not be null and must contain type, because type is compared without a
        // null check a few lines below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid =  intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
             isSignature = intent.getExtras().getString("isSignature");
        }
        // type "2" hides the approve button and the bottom bar, "3" hides the bar, and "6" hides
        // both and shows the menu icon. For "4" the result depends on ApplyState; any other type
        // leaves everything visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        }  else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // With type "4", ApplyState "2" relabels the approve button to the urge action and
            // shows the menu icon. "4", "5" and "6" show the icon and hide the bar, and "3" hides
            // the bar only.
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
        }
        else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from viewHelper, not the binder. They must be set before getData,
        // because the replies to its requests use them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        // The screen starts collapsed: margin true matches the state that the upInImage handler
        // restores.
        approval_layout.setMarginTop(true);
        upInImage.setOnClickListener(this);

        // Request 1; its reply in onResponse drives the rest of the loading.
        getData();
    }

    private void initData(){
        // Called from the request 1 reply after the bean is parsed; if parsing gave null, nothing
        // is filled and the menu stays disabled.
        if (lecturerPayInfoBean != null) {

            head_view_layout.setHeadImageView(this,lecturerPayInfoBean.getPicturePath());

            // getAttachId is compared with equals, so the record must carry a non-null attachment
            // id; an empty id means no attachment request is sent.
            if(!lecturerPayInfoBean.getAttachId().equals("")){
                attachId = lecturerPayInfoBean.getAttachId();
                getAttachData();                      //加载附件
            }

            // Without a workflow id no approval request is made, so neither the approval view nor
            // the status image ever appears.
            if (!TextUtils.isEmpty(workflowid)) {
                            getApprovalData();
                        }

            head_view_layout.setNameText(lecturerPayInfoBean.getApplyEmplName());

            head_view_layout.setDeptText(lecturerPayInfoBean.getApplyDepartName());

            serial_number_layout.setRightText(lecturerPayInfoBean.getSerialNum());
            apply_date_layout.setRightText(lecturerPayInfoBean.getCreateTime());
            total_layout.setRightText(lecturerPayInfoBean.getTotalPrice());

            // Enabling the menu here ties it to a loaded record.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * checkUrl must accept the URL first. Request id 5 routes the reply to the attachment branch
     * of onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token","");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Called from initData, the event bus handler, onResume and a successful request 2. Each reply
     * lands in case 6 and rebuilds the approval view and status image.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token","");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * 解析附件列表
     *
     * @param data 返回的json串
     * @return 一个列表对象
     */
    protected List<?> parseList(String data) {
        // Gson parses the JSON into FIleMsgBean and returns its file list; the caller casts the
        // result to List<FileMsg>.
        FIleMsgBean oaBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return oaBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean oaBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return oaBean;
    }

    @Override
    public void onClick(View v) {
        // Receives clicks from the listeners that initView registers on the title bar, the
        // attachment text, the bottom buttons and the up arrow.
        switch (v.getId()) {
            case R.id.downInImage:
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                upInImage.setVisibility(View.VISIBLE);
                break;
            case R.id.left_bar_ll:
                this.finish();
                break;
            // Collapse is the reverse of the down arrow: hide attachments, show one row, hide the
            // up arrow and restore the top margin.
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                mAdapter.setShowOnlyItem(true);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.right_bar_ll:

                // The menu opens for type "6", or for ApplyState "2", "4", "5" or "6". ApplyState
                // is empty unless type was "4", so other types never open it.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn://审批
                // Type "4" sends request 2 straight to getUrl1, and the button reads as the urge
                // action when ApplyState is "2". Other types open the approval form with the
                // workflow identifiers and wait for its result under code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //弹出审批界面
                    Intent intent = new Intent(this,ApproveAdd.class);
                    intent.putExtra("id",ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent,210);
                }
                break;
            case R.id.work_look_evaluate_btn://查看审批流程
            {
                // Opens the approval flow screen, passing only the workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is used both for the approval form and for the edit screen. A RESULT_OK from
        // either is handed back to this screen's caller, and this screen closes.
        if (210 == requestCode) {
            if(resultCode == RESULT_OK){
                setResult(RESULT_OK, new Intent());
                this.finish();
            }
        }
    }

    /**
     * Same gate-then-request pattern as the attachment and approval loads; request id 1 goes to
     * the record branch.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl(){
        // Example: ID "15" gives getTrainLecturerAllowanceDetail + "?token=" + token + "&id=15".
        String url = HttpManager.getTrainLecturerAllowanceDetail + "?token=" + token + "&id=" + ID;
        return url;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // super runs first; then the request id picks the branch: 1 record, 2 approve action, 3
        // and 4 actions that close on success, 5 attachments, 6 approval.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On 200 the items go to the adapter, collapsed to one row, before initData fills
                // the header and starts requests 5 and 6. Code 103 closes every activity and opens
                // login. Any other code shows the message and closes this screen, because there is
                // no record to show.
                if (response.getCode() == 200) {
                    response.getData();
                    lecturerPayInfoBean = response.getJsonToEntityClass(LecturerPayInfoBean.class, response);
                    mAdapter.setNewData(lecturerPayInfoBean.getTrainLecturerAllowanceDetail());
                    mAdapter.setShowOnlyItem(true);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 2:
                // A successful action reloads the approval data, so the status image and records
                // update in place; failures are handled as in case 1.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Success shows the message, returns RESULT_OK and closes the screen.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    LecturerPayDetailActivity.this.finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Replies to delete and revoke from the popup: success returns RESULT_OK and closes.
            // Failures go to isNotTwohundred first, and only code 103 additionally resets to
            // login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    this.finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        LecturerPayDetailActivity.this.finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Attachments replace fileList and feed the attachment view. update() then
                    // expands the page if the approval reply already found no records, which
                    // covers either order of replies 5 and 6.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Apart from 103, a failed attachment load shows the message and closes the
                    // whole screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = null;
                    approvalDetailsBean = parseApproveList(response.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty ApplyState counts as 6. For example, "" gives 6 and approve_6,
                    // while "3" gives approve_3. Numbers outside 2 to 6 leave the image unchanged
                    // while it is still made visible.
                    int approvalState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (approvalState) {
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

                    // With no node records, the page expands: isShow is set, every row shows,
                    // attachments appear if already loaded, and the up arrow is hidden so it
                    // cannot be collapsed. update() repeats this if attachments arrive later.
                    if(approvalDetailsBean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        mAdapter.setShowOnlyItem(false);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    // Here only code 103 acts beyond isNotTwohundred; on any other failure the
                    // screen stays open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()){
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
        // Shows the cached popup again if it exists; otherwise initPopupWindow builds and shows
        // it, so each tap shows it once. The x offset is the anchor width minus the popup width.
        // For example, 120 and 300 give -180, which puts the popup's right edge under the anchor's
        // right edge.
        if (null != popupWindow) {
            //弹出的窗口与弹出View右对齐，向左展开
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

        } else {
            initPopupWindow();
        }
    }

    /**
     * The menu labels follow type and ApplyState at build time, and the popup is created
     * focusable.
     */
    protected void initPopupWindow() {
        //获取弹窗布局的视图
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        //创建PopupWindow实例,宽高自适应
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置动画效果
         popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //触摸弹窗时关闭
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent paramMotionEvent) {
                // Dismisses and clears the field so the next menu tap rebuilds it. Returning false
                // leaves the touch to normal handling.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background drawable is set on the popup window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button1 = popipWindow_view.findViewById(R.id.button_feedback);
        Button button2 = popipWindow_view.findViewById(R.id.button_edit);
        Button button3 = popipWindow_view.findViewById(R.id.button_change);
        Button button4 = popipWindow_view.findViewById(R.id.button_publish);
        Button button5 = popipWindow_view.findViewById(R.id.button_updateState);
        Button button6 = popipWindow_view.findViewById(R.id.button_detial);
        Button button7 = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // type "6" shows only button2, as delete. Otherwise ApplyState "2" shows only button2, as
        // revoke; "4" shows edit, revoke and delete; "5" shows only button3, as delete; "6" shows
        // edit and delete. Buttons 4 to 7 are hidden in all of these branches.
        if (type.equals("6")) {
           button1.setVisibility(View.GONE);
            button2.setText("删除");
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
            button7.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button1.setVisibility(View.GONE);
            button2.setText("撤销");
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
            button7.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button1.setText("编辑");
            button2.setText("撤销");
            button3.setText("删除");
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
            button7.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setText("删除");
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
            button7.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button1.setText("编辑");
            button2.setVisibility(View.GONE);
            button3.setText("删除");
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
            button7.setVisibility(View.GONE);
        }
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the global isEditData flag, then opens the edit screen with the loaded
                // record. The result comes back under code 210, so a successful edit closes this
                // screen too.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(LecturerPayDetailActivity.this,LecturerPayApplyAddEdit.class);
                intent.putExtra("editData" ,lecturerPayInfoBean);
                startActivityForResult(intent,210);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under type "6" this button deletes by record ID; otherwise it revokes by
                // workflow id. Both send request 4 only after the dialog is confirmed, and cancel
                // does nothing.
                if (type.equals("6")) {
                    //删除
                    dialog2 = UsualDialogger.Builder(LecturerPayDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl3(token,ID),
                                        getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {

                            }).build().shown();
                } else {
                    //撤销
                    dialog2 = UsualDialogger.Builder(LecturerPayDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl2(token,workflowid),
                                        getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {

                            }).build().shown();

                }

            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                dialog2 = UsualDialogger.Builder(LecturerPayDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // Same delete request, by record ID, that button2 sends under type
                            // "6"; its reply goes to case 4.
                            netHelper.getOrPostRequest(4,
                                    HttpManager.getUrl3(token,ID),
                                    getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {

                        }).build().shown();
            }
        });
        //显示PopupWindow
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Returns null, so every request sent here passes null parameters and carries its data in the
     * query string.
     */
    protected String getParameter() {
        return null;
    }

    private void lookAttach() {
    }

    /**
     * Shows the allowance items with a collapse switch. When collapsed, getItemCount caps the row
     * count, and each row shows the down arrow and hides its detail body.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<LecturerPayItemBean, AutoBaseViewHolder> {
        private boolean mIsShowOnlyCount;
        private int mCount = 1;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_lecturer_pay_detail);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, LecturerPayItemBean item) {
            TextViewDetailItemGroup name_layout = helper.getView(R.id.name_layout);
            LinearLayout layout_bg = helper.getView(R.id.layout_bg);
            TextViewDetailItemGroup lecturer_layout = helper.getView(R.id.lecturer_layout);
            TextViewDetailItemGroup time_layout = helper.getView(R.id.time_layout);
            TextViewDetailItemGroup hour_layout = helper.getView(R.id.hour_layout);
            TextViewDetailItemGroup price_layout = helper.getView(R.id.price_layout);
            TextViewDetailItemGroup examprice_layout = helper.getView(R.id.examprice_layout);
            TextViewDetailItemGroup tprice_layout = helper.getView(R.id.tprice_layout);
            TextViewDetailItemGroup develop_layout = helper.getView(R.id.develop_layout);
            TextViewDetailItemGroup totalprice_layout = helper.getView(R.id.totalprice_layout);

            // Routes arrow taps to the child click listener set in initView.
            helper.addOnClickListener(R.id.downInImage);

            name_layout.setRightText(item.getCourseName());
            lecturer_layout.setRightText(item.getLecturerName());
            time_layout.setRightTextSize(13);
            time_layout.setRightText(item.getTeachingTime());
            hour_layout.setRightText(item.getClassHours());
            price_layout.setRightText(item.getAllowanceStandard());
            examprice_layout.setRightText(item.getExamCost());
            tprice_layout.setRightText(item.getTotalAllowance());
            develop_layout.setRightText(item.getCourseDevAward());
            totalprice_layout.setRightText(item.getTotalSum());
            // Swaps the arrow and the detail body: collapsed rows show the arrow with no body, and
            // expanded rows show the body with no arrow.
            if (mIsShowOnlyCount) {
                helper.setGone(R.id.downInImage,true);
                helper.setGone(R.id.layout_bg,false);
            } else {
                helper.setGone(R.id.downInImage,false);
                helper.setGone(R.id.layout_bg,true);
            }
        }

        public void setShowOnlyItem(boolean isShowOnlyThree) {
            // true collapses to one row; false shows every row.
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            mIsShowOnlyCount = isShowOnlyCount;
            mCount = count;
            // notifyDataSetChanged runs convert again on each row, so the arrow and body
            // visibility follow the new flag.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Example: 3 items collapsed give 1 and expanded give 3; 0 items give 0 either way,
            // because the cap applies only when there are more items than mCount.
            if (mIsShowOnlyCount && super.getItemCount() > mCount) {
                return mCount;
            }
            return super.getItemCount();
        }
    }

    private EmployeeOverTimeDetailAdapter mAdapter;

    /**
     * Called after the attachment reply. It only acts once the approval reply has found no
     * records, and then applies the same expanded state.
     */
    public void update(){
        if (isShow){
            mAdapter.setShowOnlyItem(false);
            if (fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval data each time the screen resumes, if a token and a workflow id
        // exist, so changes made on screens opened from here show on return.
        if (!TextUtils.isEmpty(SPUtils.getString("token","")))
                        if (!TextUtils.isEmpty(workflowid))
                            getApprovalData();
    }
}
