/*
 * Shows one line-monitor promotion assessment record and lets the user act on its approval flow.
 * initView reads the launch extras, sets up the buttons by type and ApplyState, and sends the
 * detail request. onResponse then handles each reply by its request number: the detail reply (1)
 * fills the header and the four lists, then starts the attachment (5) and approval (6) requests.
 * Submit (2) and delete or revoke (4) requests come from the bottom button and the popup menu
 * built in initPopupWindow. A collapsed or expanded state, spread over the recommendation adapter,
 * layout_info, upInImage, fileinfo_layout and isShow, is switched by the expand and collapse
 * arrows and by the approval reply.
 */
package com.dalvoto.manage.ui.activity.oa.zr.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.PostManageDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.bean.PostRecommendItem;
import com.dalvoto.manage.ui.activity.oa.zr.overtime.ProtLineOvertimeApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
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
 * Serves as the shared click listener for the title bar, the two bottom buttons and the collapse
 * arrow; onClick tells them apart by view id.
 */
public class LineMonitorPromotionDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.frontline_layout)
    TextViewDetailItemGroup frontline_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerViewkh)
    RecyclerView mRecyclerViewkh;
    @BindView(R.id.mRecyclerViewxzxz)
    RecyclerView mRecyclerViewxzxz;
    @BindView(R.id.mRecyclerViewbhxz)
    RecyclerView mRecyclerViewbhxz;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    /**
     * imgApprove, upInImage and the views below are looked up through viewHelper in initView, not
     * bound by ButterKnife; the response handlers and click handlers use them.
     */
    private ImageView image,imgApprove,upInImage;
    private LinearLayout layout_details,isShowView,layout_info;
    /**
     * xzxzhAdapter lists the old pay structure and bhxzKhAdapter the new one; both render
     * PayStructDetail rows with the same adapter class.
     */
    private PayDetailAdapter bhxzKhAdapter,xzxzhAdapter;
    private KhDetailAdapter mKhAdapter;
    /**
     * Recommendation list, switched between showing one row and showing all rows by the expand and
     * collapse handling.
     */
    private EmployeeOverTimeDetailAdapter mAdapter;
    private int index = 1;
    /**
     * Launch values start empty and initView overwrites them from the intent extras.
     */
    private String ID = "" ;
    private String type = "" ;
    /**
     * Read only when type is "4". For any other type it stays empty, matches none of the state
     * checks in onClick and initPopupWindow, and so never opens the menu by itself.
     */
    private String ApplyState = "" ;
    /**
     * Read only when type is "1" and passed on unchanged to ApproveAdd.
     */
    private String isSignature = "" ;
    private String appuserid = "" ;
    private String insnodeid = "" ;
    private String workflowid = "" ;
    /**
     * Built on first use by initPopupWindow and set back to null when its content is touched, so
     * the next menu click builds it again.
     */
    private PopupWindow popupWindow = null ;
    private UsualDialogger dialog2 = null ;
    /**
     * Null until the detail reply (request 1) arrives; initData checks it, and the menu's edit
     * action sends it to the edit screen.
     */
    private MonitorPromotionInfo monitorPromotionInfo = null ;
    /**
     * Read once when the activity is created and used by the detail, submit, delete and revoke
     * URLs. getApprovalUrl and getAttachUrl read the token again on every call instead.
     */
    private String token = SPUtils.getString("token", "");
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private  String attachId  = "" ;
    /**
     * Starts empty, so every size > 0 check keeps the file view hidden until an attachment reply
     * with files arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set once the approval reply shows no node records. After that, update keeps the list
     * expanded even when the attachment reply arrives later.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_monitor_promotion_detail;
    }
    @Override
    protected void initView() {
        // Must run before any use of the annotated fields below.
        ButterKnife.bind(this);
        title_tv.setText("线班长晋升考核详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it, so the menu cannot open while
        // monitorPromotionInfo is still null.
        right_bar_ll.setEnabled(false);
        mKhAdapter = new KhDetailAdapter() ;
        mRecyclerViewkh.setNestedScrollingEnabled(false);
        mRecyclerViewkh.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewkh.setAdapter(mKhAdapter);
        xzxzhAdapter = new PayDetailAdapter() ;
        mRecyclerViewxzxz.setNestedScrollingEnabled(false);
        mRecyclerViewxzxz.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewxzxz.setAdapter(xzxzhAdapter);
        bhxzKhAdapter = new PayDetailAdapter() ;
        mRecyclerViewbhxz.setNestedScrollingEnabled(false);
        mRecyclerViewbhxz.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewbhxz.setAdapter(bhxzKhAdapter);
        mAdapter = new EmployeeOverTimeDetailAdapter() ;
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The expand arrow in a recommendation row lands here: it shows layout_info and every row,
        // shows the collapse arrow and changes the approval margin, the reverse of the upInImage
        // case in onClick.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.downInImage:
                        layout_info.setVisibility(View.VISIBLE);
                        mAdapter.setShowOnlyItem(false);
                        upInImage.setVisibility(View.VISIBLE);
                        approval_layout.setMarginTop(false);
                        // The file view is shown only once attachments have loaded; with no files
                        // it stays hidden.
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // Reads the launch extras; type decides which buttons and menu are visible below.
        ID  = intent.getExtras().getString("id");
        type  = intent.getExtras().getString("type");
        appuserid  = intent.getExtras().getString("appuserid");
        insnodeid  = intent.getExtras().getString("insnodeid");
        workflowid  = intent.getExtras().getString("workflowid");
        // Type handling: "1" also reads isSignature; "2" hides the submit button and the button
        // row; "3" hides only the row; "4" depends on ApplyState; "6" hides the buttons and shows
        // the menu icon. Any other value keeps the layout defaults.
        if(type.equals("1")) {
            isSignature  = intent.getExtras().getString("isSignature");
        }
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For type "4": state "2" relabels the submit button and shows the menu icon; "4", "5"
            // and "6" show the menu icon and hide the buttons; "3" hides the buttons; any other
            // state keeps the defaults.
            if (ApplyState.equals("2")) {
                //督办
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if(type.equals("6")){
            //删除
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These lookups run before getData so that the reply handlers and click listeners find the
        // views assigned.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        // The screen starts collapsed, and collapsed always pairs with a top margin of true;
        // expanding passes false.
        approval_layout.setMarginTop(true);
        upInImage.setOnClickListener(this);
        // Sent last, after every view and adapter it fills is ready.
        getData();
    }

    private void initData() {
        if(monitorPromotionInfo != null){
            //头像
            head_view_layout.setHeadImageView(this, monitorPromotionInfo.getPicturePath());
            // Attachments are requested only when the record has a non-empty attachment id.
            // Otherwise fileList stays empty and the file view never appears.
            if(!monitorPromotionInfo.getAttachId().equals("")){
                attachId = monitorPromotionInfo.getAttachId();
                getAttachData();
            }
            // Approval history is requested only when a workflow id was passed in.
            if(!TextUtils.isEmpty(workflowid)){getApprovalData();}

            //头部信息
            head_view_layout.setNameText(monitorPromotionInfo.getApplyEmplName());
            head_view_layout.setDeptText(monitorPromotionInfo.getApplyDepartName());
            serial_number_layout.setRightText(monitorPromotionInfo.getSerialNum());
            apply_date_layout.setRightText(monitorPromotionInfo.getCreateTime());
            frontline_layout.setRightText(monitorPromotionInfo.getOnLineSerialNum());
            // Tapping the front-line serial number opens that post record in
            // PostManageDetailActivity, with type "2" and the linked record id.
            frontline_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("id", monitorPromotionInfo.getOnLinePosRecID());
                    startActivity(PostManageDetailActivity.class, bundle);
                }
            });

            // Enabled here, after monitorPromotionInfo is set, so the menu's edit action has data
            // to send.
            right_bar_ll.setEnabled(true);
            // Fills the three assessment and pay lists; the recommendation list was already filled
            // by the reply handler before initData.
            mKhAdapter.setNewData(monitorPromotionInfo.getCheckResultDetail());
            xzxzhAdapter.setNewData(monitorPromotionInfo.getOldPayStructDetail());
            bhxzKhAdapter.setNewData(monitorPromotionInfo.getNewPayStructDetail());
        }

    }

    /**
     * Sends nothing when netHelper rejects the URL; otherwise it sends request 5, which onResponse
     * case 5 turns into fileList.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval-history URL from a freshly read token and workflowid.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId="
                + workflowid ;
    }

    /**
     * Sends request 6; the reply sets the approval badge, the node list and possibly the expanded
     * state.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(),
                getParameter(), null);
    }

    /**
     * Builds the attachment URL from a freshly read token and the attachId set by initData.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    /**
     * Converts the attachment reply into its file list; onResponse casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean FIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return FIleMsgBean.getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean ApprovalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return ApprovalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled by view id; ids that have no case do nothing.
        switch (v.getId()) {
            case R.id.downInImage:
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                upInImage.setVisibility(View.VISIBLE);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // The menu opens for type "6", or for ApplyState "2", "4", "5" or "6". For
                // example, type "3" leaves ApplyState empty, so this click does nothing.
                if(type.equals("6")){
                    getPopupWindow();
                }else if(ApplyState.equals("4") || ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6") ){
                    getPopupWindow();
                }
                break;

            case R.id.work_plan_feedback_btn:
                // For type "4", the button sends request 2 to submit the flow, and a success
                // reloads the approval history. Every other type opens ApproveAdd with the record
                // and flow ids under request code 210.
                if(type.equals("4")){
                    //提交
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                }else {
                    Intent intent = new Intent(this,ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens the approval detail screen for the same workflow id.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Collapse: hides layout_info and the file view, cuts the list back to one row, hides
            // this arrow and restores the collapsed margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                mAdapter.setShowOnlyItem(true);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is used by both ApproveAdd and the edit screen. When either returns OK,
        // this screen passes OK back to its own caller and closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }
    /**
     * Entry point of the data flow: request 1 loads the record, and its reply drives everything
     * else.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token captured when the activity was created and the id from the launch extras.
     */
    protected String getUrl() {
        return HttpManager.getLineMonitorPromoteCheckDetail+ "?token=" + token + "&id=" + ID;
    }
    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        super.onResponse(response, requestID);
        switch (requestID) {
            // Detail reply: on 200 it fills the screen, on 103 it sends the user to log in again,
            // and on any other code it shows the message and closes, since there is nothing to
            // display.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the reply into the record before the list below reads its
                    // recommendations.
                    monitorPromotionInfo = response.getJsonToEntityClass(MonitorPromotionInfo.class, response);
                    mAdapter.setNewData(monitorPromotionInfo.getRecommendDetail());
                    // Collapsing before initData keeps the list at one row until the user or the
                    // approval reply expands it.
                    mAdapter.setShowOnlyItem(true);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Submit reply: a success shows the message and reloads the approval history so the
            // new node appears; failures follow the same login-or-close rule as the detail reply.
            case 2:
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // On success this reply passes RESULT_OK back and closes the screen; failures follow
            // the same login-or-close rule as the detail reply.
            case 3:
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Delete and revoke share this reply. A success returns OK to the caller and closes
            // the screen.
            case 4://删除请求, 撤销请求
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // On failure, isNotTwohundred runs first, and only code 103 adds the re-login
                    // path. Other failures leave the screen open, unlike the detail reply.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(LineMonitorPromotionDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    // fileList is replaced before update runs, so update's size check sees the new
                    // files.
                    fileList = list;
                    fileinfo_layout.setAdapter(list);
                    // Covers the order where the approval reply came first and set isShow: the
                    // newly loaded files are shown now instead of waiting for an expand.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean ApprovalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6; any other state is parsed as a number. For
                    // example, "3" gives 3 and shows approve_3. State 1, or a number outside 2 to
                    // 6, leaves the badge image unchanged.
                    int state = 0;
                    if(ApprovalDetailsBean.getApplyState().equals("")){
                        state = 6;
                    }else{
                        state = Integer.parseInt(ApprovalDetailsBean.getApplyState());

                    }
                    switch (state) {
                        case 1:
                            break;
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
                    approval_layout.setElapsedTime(ApprovalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(ApprovalDetailsBean.getNodeRecordlist());
                    // With no node records there is nothing to collapse beside, so the list stays
                    // fully expanded and the collapse arrow is hidden. isShow records this for a
                    // later attachment reply.
                    if(ApprovalDetailsBean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        mAdapter.setShowOnlyItem(false);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                        upInImage.setVisibility(View.GONE);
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
            if(!TextUtils.isEmpty(workflowid)){getApprovalData();}
        }
    }
    /**
     * Applies the always-expanded state only after the approval reply has set isShow; before that
     * it does nothing.
     */
    public void update() {
        if (isShow) {
            mAdapter.setShowOnlyItem(false);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            upInImage.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token", ""))){
            if(!TextUtils.isEmpty(workflowid)){getApprovalData();}
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * 显示popupwindow
     */
    private void getPopupWindow() {
        // Reuses a popup that already exists. Otherwise initPopupWindow builds the popup and shows
        // it itself, so one click is enough either way.
        if (null != popupWindow) {
            // The x offset lines the popup's right edge up with the bar's right edge. For example,
            // a 200 px bar and a 150 px popup give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Returns null, so every request in this class passes null as its parameter.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 创建PopupWindow
     */
    protected void initPopupWindow() {
        LayoutInflater layoutInflater = getLayoutInflater();
        final View popipWindow_view = layoutInflater.inflate(
                R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup's content dismisses it and drops the instance, so the next menu
        // click builds a new one. Returning false lets the touch still reach the button that was
        // pressed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Visible buttons: for type "6", only button_edit, labelled delete. Otherwise, state "2"
        // shows only button_edit as revoke; "4" shows edit, revoke and delete; "5" shows only
        // delete on button_change; "6" shows edit and delete. For any other state the layout's
        // buttons keep their defaults.
        if(type.equals("6")){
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
            } else if(ApplyState.equals("4")){
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("5")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("6")){
                button_feedback.setText("编辑");
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }


        /**
         * 编辑
         */
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the application-wide edit flag, then opens the edit screen with the loaded
                // record under "editData". Its OK result under code 210 closes this screen through
                // onActivityResult.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(LineMonitorPromotionDetailActivity.this,ProtLineOvertimeApplyAddEdit.class);
                intent.putExtra("editData", monitorPromotionInfo);
                startActivityForResult(intent, 210);
            }
        });
        /**
         * 删除,撤销
         */
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type "6" this button deletes the record by its ID; for other types it
                // revokes the flow by workflowid. Both run only after confirmation, and both
                // replies arrive as request 4.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(LineMonitorPromotionDetailActivity.this)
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
                }else {
                    dialog2 = UsualDialogger.Builder(LineMonitorPromotionDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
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
        /**
         * 删除
         */
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by record ID after confirmation, sending the same request 4 as the type
                // "6" branch of button_edit.
                dialog2 = UsualDialogger.Builder(LineMonitorPromotionDetailActivity.this)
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
            }
        });
        // The first show happens here, after all listeners are attached.
        popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    private void lookAttach() {}

    /**
     * Renders the recommendation rows and can limit the list to its first mCount rows. The
     * activity's expand and collapse handling switches it through setShowOnlyItem.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<PostRecommendItem, AutoBaseViewHolder> {

        /**
         * Row limit used while collapsed; setShowOnlyItem always sets it to 1.
         */
        private int mCount = 1;
        /**
         * True while collapsed. It decides both the row count and which of the two views each row
         * shows.
         */
        private boolean mIsShowOnlyCount;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_post_recommend_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PostRecommendItem item) {
            TextViewDetailItemGroup  name_layout = helper.getView(R.id.name_layout);
            TextViewDetailItemGroup  entry_layout = helper.getView(R.id.entry_layout);
            TextViewDetailItemGroup  time_layout = helper.getView(R.id.time_layout);
            TextViewDetailItemGroup  idcard_layout = helper.getView(R.id.idcard_layout);

            LinearLayout info_layout = helper.getView(R.id.info_layout);
            TextViewDetailItemGroup  number_layout = helper.getView(R.id.number_layout);
            TextViewDetailItemGroup  sdept_layout = helper.getView(R.id.sdept_layout);
            TextViewDetailItemGroup  post_layout = helper.getView(R.id.post_layout);
            TextViewDetailItemGroup  cdept_layout = helper.getView(R.id.cdept_layout);
            TextViewDetailItemGroup  cpost_layout = helper.getView(R.id.cpost_layout);

            TextViewDetailItemGroup  data_layout = helper.getView(R.id.data_layout);

            // Registers the expand arrow as a child-click target, so taps reach the listener set
            // in initView.
            helper.addOnClickListener(R.id.downInImage);// 展开
            name_layout.setRightText(item.getEmplName());
            entry_layout.setRightText(item.getEntryDate());
            time_layout.setRightText(item.getBirthday());
            idcard_layout.setRightText(item.getIdCard());
            number_layout.setRightText(item.getEmployeeNO());
            sdept_layout.setRightText(item.getOldDepartName());
            post_layout.setRightText(item.getOldPositionName());
            cdept_layout.setRightText(item.getNewDepartName());
            cpost_layout.setRightText(item.getNewPositionName());
            data_layout.setRightText(item.getAppointDate());

            // The expand arrow and the extra info block always get opposite visibility flags,
            // switched by the collapsed state.
            if (mIsShowOnlyCount) {
                helper.setGone(R.id.downInImage, true);
                helper.setGone(R.id.info_layout, false);
            }else {
                helper.setGone(R.id.downInImage, false);
                helper.setGone(R.id.info_layout, true);
            }
        }

        /**
         * 设置显示一条
         */
        public void setShowOnlyItem(boolean isShowOnlyThree) {
            // Switches between showing one row and showing all rows, with the limit fixed at 1.
            setShowOnlyCount(isShowOnlyThree, 1);
        }
        /**
         * 设置显示条目数
         *
         */
        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            this.mIsShowOnlyCount = isShowOnlyCount;
            this.mCount = count;
            // A full refresh is needed because getItemCount depends on the flag just set, not on
            // the data.
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            // The limit applies only while collapsed and only when there are more rows than it.
            // For example, 3 rows collapsed with mCount 1 show 1, and 0 rows show 0.
            return mIsShowOnlyCount && super.getItemCount() > mCount ? mCount : super.getItemCount();
        }
    }

    /**
     * Renders assessment results into the shared eight-row item layout: name, safety, quality,
     * standard work, team management, 5S, average total score and result.
     */
    public class KhDetailAdapter extends BaseQuickAdapter<CheckResultDetail, AutoBaseViewHolder> {

        public KhDetailAdapter() {
            super(R.layout.item_monitor_promotion_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CheckResultDetail item) {
            TextViewDetailItemGroup one_layout = helper.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = helper.getView(R.id.two_layout);
            TextViewDetailItemGroup three_layout = helper.getView(R.id.three_layout);
            TextViewDetailItemGroup fore_layout = helper.getView(R.id.fore_layout);
            TextViewDetailItemGroup five_layout = helper.getView(R.id.five_layout);
            TextViewDetailItemGroup six_layout = helper.getView(R.id.six_layout);
            TextViewDetailItemGroup seven_layout = helper.getView(R.id.seven_layout);
            TextViewDetailItemGroup eight_layout = helper.getView(R.id.eight_layout);

            // The left labels are set on every bind because this layout is shared with
            // PayDetailAdapter, which writes its own labels into the same rows.
            one_layout.setLeftText("姓名：");
            one_layout.setRightText(item.getEmplName());
            two_layout.setLeftText("安全：");
            two_layout.setRightText(item.getSafety());
            three_layout.setLeftText("质量：");
            three_layout.setRightText(item.getQuality());
            fore_layout.setLeftText("标准作业：");
            fore_layout.setRightText(item.getStandardWork());
            five_layout.setLeftText("班组管理：");
            five_layout.setRightText(item.getTeamManager());
            six_layout.setLeftText("5S：");
            six_layout.setRightText(item.getF5S());
            seven_layout.setLeftText("平均总分：");
            seven_layout.setRightText(item.getAvgTotalScore());
            eight_layout.setLeftText("考核结果：");
            eight_layout.setRightText(item.getCheckResult());
        }
    }

    /**
     * Renders one pay structure per row (name, base, performance, seniority bonus, welfare, post
     * allowance, other and total) into the layout KhDetailAdapter also uses.
     */
    public class PayDetailAdapter extends BaseQuickAdapter<PayStructDetail, AutoBaseViewHolder> {

        public PayDetailAdapter() {
            super(R.layout.item_monitor_promotion_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PayStructDetail item) {
            TextViewDetailItemGroup one_layout = helper.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = helper.getView(R.id.two_layout);
            TextViewDetailItemGroup three_layout = helper.getView(R.id.three_layout);
            TextViewDetailItemGroup fore_layout = helper.getView(R.id.fore_layout);
            TextViewDetailItemGroup five_layout = helper.getView(R.id.five_layout);
            TextViewDetailItemGroup six_layout = helper.getView(R.id.six_layout);
            TextViewDetailItemGroup seven_layout = helper.getView(R.id.seven_layout);
            TextViewDetailItemGroup eight_layout = helper.getView(R.id.eight_layout);

            // Overwrites every left label, so a row recycled from the other adapter's layout
            // cannot keep the assessment labels.
            one_layout.setLeftText("姓名：");
            one_layout.setRightText(item.getEmplName());
            two_layout.setLeftText("基本工资：");
            two_layout.setRightText(item.getBaseWages());
            three_layout.setLeftText("绩效工资：");
            three_layout.setRightText(item.getMeritpayWages());
            fore_layout.setLeftText("年功奖：");
            fore_layout.setRightText(item.getAnnualAwardWages());
            five_layout.setLeftText("福利：");
            five_layout.setRightText(item.getWelfareWages());
            six_layout.setLeftText("岗位津贴：");
            six_layout.setRightText(item.getPositionAllowanceWages());
            seven_layout.setLeftText("其他：");
            seven_layout.setRightText(item.getOtherWages());
            eight_layout.setLeftText("总计：");
            eight_layout.setRightText(item.getTotalWages());


        }
    }


}
