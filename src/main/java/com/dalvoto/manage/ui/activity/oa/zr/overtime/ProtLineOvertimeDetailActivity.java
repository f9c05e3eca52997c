/*
 * Shows one overtime application in detail. It loads the application by id, then fills the header
 * and a list of per-employee overtime rows, then loads its attachments and approval record. Every
 * network call goes through netHelper with an integer request id, and onResponse dispatches on
 * that id: 1 is the detail, 2 the supervise action, 4 revoke or delete, 5 the attachments and 6
 * the approval record. The launch extras type and ApplyState decide which buttons and menu entries
 * appear. The shared fields isShow and fileList tie the approval and attachment replies to the
 * expand and collapse arrows.
 */
package com.dalvoto.manage.ui.activity.oa.zr.overtime;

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
import com.dalvoto.manage.ui.activity.oa.zr.overtime.bean.OverTimeCxDetail;
import com.dalvoto.manage.ui.activity.oa.zr.overtime.bean.OverTimeCxDetailInfo;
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
 * @class ProtLineOvertimeDetailActivity
 * 加班申请（一线）详情
 * <p>
 * 调用网络请求：HttpManager.approveDetial 审批记录
 * HttpManager.LOOKATTACH_URL 附件
 * 自己 HttpManager.getOverTimeCxDetail
 */
public class ProtLineOvertimeDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView title_tv;
    LinearLayout left_bar_ll;

    LinearLayout right_bar_ll;
    ImageView button_menu;


    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewContentDetailItemGroup txt_name_remark;

    RecyclerView mRecyclerView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private EmployeeOverTimeDetailAdapter mAdapter;
    private int index = 1;
    private String ID = "";
    private String type = "";
    /**
     * Read from the extras only when type is "4". Otherwise it stays empty, so none of the
     * ApplyState comparisons below match.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";


    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private OverTimeCxDetailInfo detailsBena = null;
    /**
     * Read once when the activity instance is created. The approval and attachment URL builders
     * re-read the token on every call instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment reply. Its size decides whether the file
     * section may be made visible.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    //查看审批流程
    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;

    //三角图标
    private ImageView downInImage;
    private ImageView upInImage;


    private LinearLayout isShowView;
    /**
     * Set when the approval record has no nodes. update() then keeps everything expanded and shows
     * neither arrow.
     */
    private boolean isShow = false;
    private boolean isOpen;
    private ImageView image;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_prot_line_overtime_detail;
    }

    @Override
    protected void initView() {
        // 绑定注解框架
        ButterKnife.bind(this);

        this.title_tv.setText("加班申请(一线)详情");
        this.right_bar_ll.setVisibility(View.VISIBLE);
        this.right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData runs after a successful detail reply. This keeps the menu,
        // whose edit action passes detailsBena on, from opening while detailsBena is still null.
        this.right_bar_ll.setEnabled(false);

        mAdapter = new EmployeeOverTimeDetailAdapter();

        // Nested scrolling is turned off so the list does not scroll separately from the page
        // around it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // id keys the detail request and delete URLs. workflowid keys the approval record, revoke
        // and supervise. insnodeid and appuserid are only forwarded to the approval screen.
        this.ID = intent.getExtras().getString("id");
        this.type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid  = intent.getExtras().getString("insnodeid");
        this.workflowid  =  intent.getExtras().getString("workflowid");


        // Only type "1" carries isSignature, which is later forwarded to the approval screen.
        if (this.type.equals("1"))
        {
            this.isSignature = intent.getExtras().getString("isSignature");
        }
        if (this.type.equals("2")) {
            this.work_plan_feedback_btn.setVisibility(View.GONE);
            this.button_ll.setVisibility(View.GONE);
        } else if (this.type.equals("3")) {
            this.button_ll.setVisibility(View.GONE);
        } else if (this.type.equals("4")) {
            // For type "4", ApplyState "2" relabels the button as supervise, so a click sends
            // request 2. "4", "5" and "6" show the menu icon and hide the buttons, "3" only hides
            // them, and any other value leaves the layout as it is.
            this.ApplyState = intent.getExtras().getString("ApplyState");
            if (this.ApplyState.equals("2")) {
                this.work_plan_feedback_btn.setText("督办");
                this.button_menu.setVisibility(View.VISIBLE);
            } else if (this.ApplyState.equals("4") || this.ApplyState.equals("5") || this.ApplyState.equals("6")) {
                this.button_menu.setVisibility(View.VISIBLE);
                this.work_plan_feedback_btn.setVisibility(View.GONE);
                this.button_ll.setVisibility(View.GONE);
            } else if (this.ApplyState.equals("3")) {

                this.work_plan_feedback_btn.setVisibility(View.GONE);
                this.button_ll.setVisibility(View.GONE);
            }
        }else if (this.type.equals("6")) {

            this.work_plan_feedback_btn.setVisibility(View.GONE);
            this.button_ll.setVisibility(View.GONE);
            this.button_menu.setVisibility(View.VISIBLE);
        }

        //展开
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        approval_layout.setMarginTop(true);

        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Starts the loading chain. The detail reply (id 1) triggers initData, which then requests
        // the attachments and the approval record.
        getData();

    }

    /**
     * Fills the header from detailsBena and starts the follow-up requests. It does nothing when no
     * bean was parsed.
     */
    private void initData() {
        if (detailsBena != null) {
            this.head_view_layout.setHeadImageView(ProtLineOvertimeDetailActivity.this,detailsBena.getPicturePath());



            // An empty attachId means there are no attachments, so request 5 is skipped and
            // fileList stays empty.
            if(!this.detailsBena.getAttachId().equals("")){//存在附件
                attachId=this.detailsBena.getAttachId();
                getAttachData();
            }
            // Without a workflowid there is no approval record to fetch.
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(detailsBena.getApplyEmplName());
            head_view_layout.setDeptText(detailsBena.getApplyDepartName());
            this.time_layout.setRightText(this.detailsBena.getOverTimeDate());
            this.dept_layout.setRightText(this.detailsBena.getOverTimeDepartName());

            this.serial_number_layout.setRightText(this.detailsBena.getSerialNum());
            this.apply_date_layout.setRightText(this.detailsBena.getCreateTime());


            this.txt_name_remark.setContentText(ProtLineOvertimeDetailActivity.this, this.detailsBena.getRemark());

            this.right_bar_ll.setEnabled(true);
        }


    }
    //附件
    public void getAttachData() {
        // Request id 5 routes the reply to the attachment branch of onResponse. The URL is built
        // twice, each time with the current token.
        if (!netHelper.checkUrl(getAttachUrl())) return;

        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    //审批记录
    protected String getApprovalUrl() {
        // The token is re-read on each call. For example, workflowid "abc" yields approveDetial +
        // "?token=" + token + "&workFlowId=abc".
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token+"&workFlowId=" + workflowid;
    }

    /**
     * Called from initData, onResume, the UpdateInfo handler and after a successful supervise
     * reply. Id 6 routes the answer to the approval branch.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;

        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    /**
     * Returns the file list from the attachment JSON. The caller casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean preposesBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return preposesBean.getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean preposesBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return preposesBean;
    }
    @Override
    public void onClick(View view) {
        // Every clickable view on this screen shares this listener, and they are told apart by
        // view id.
        switch (view.getId()) {
            case R.id.right_bar_ll:
            // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6". In any
            // other state a tap is ignored even though the bar is visible.
            if (this.type.equals("6")) {
                getPopupWindow();
            } else {
                if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
            }
                break;
            case R.id.upInImage:
                // Collapses the page: hides the info and file sections, limits the adapter to one
                // row, and swaps to the down arrow.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                mAdapter.setShowOnlyItem(true);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                // Expands the info section. The file section appears only when attachments were
                // loaded, so an empty file box stays hidden.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            case R.id.work_look_evaluate_btn:
                //查看审批流程
                Bundle bundleReimburse = new Bundle();
                bundleReimburse.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundleReimburse);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button acts as supervise and sends request 2 to the URL from
                // HttpManager.getUrl1. For every other type it opens the approval screen with the
                // ids from the launch extras.
                if (this.type.equals("4"))
                    this.netHelper.getOrPostRequest(2,
                            HttpManager.getUrl1(token, workflowid),
                            this.getParameter(),null);

                else//审批
                {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", this.ID);
                    intent.putExtra("isSignature", this.isSignature);
                    intent.putExtra("workflowid", this.workflowid);
                    intent.putExtra("insnodeid", this.insnodeid);
                    intent.putExtra("appuserid", this.appuserid);
                    // The edit screen opened from the menu uses the same request code 210, so
                    // onActivityResult treats both alike.
                    this.startActivityForResult(intent, 210);
                }
                break;

            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful approval or edit passes RESULT_OK back to this screen's caller and closes,
        // which lets the caller refresh.
        if (210 == requestCode) {
            if (RESULT_OK == resultCode) {
                Intent intent = new Intent();
                this.setResult(RESULT_OK, intent);
                this.finish();
            }
        }
    }

    public void getData() {
        if (!this.netHelper.checkUrl(this.getUrl()))
            return;

        // Request id 1 fetches the application detail. The reply is handled by case 1 of
        // onResponse.
        this.netHelper.getOrPostRequest(1, this.getUrl(), this.getParameter(), null);
    }

    protected String getParameter() {
        // Every request on this screen passes this null, and all inputs travel in the URL query
        // instead.
        return null;
    }

    protected String getUrl() {
        // Uses the token captured at creation. For example, ID "12" gives getOverTimeCxDetail +
        // "?token=" + token + "&id=12".
        String url = HttpManager.getOverTimeCxDetail + "?token=" + this.token + "&id=" + this.ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Code 200 means success. Code 103 means the session expired: every activity in
        // ActivityCollector is closed and the login screen opens.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {

                    response.getData();
                    // The parsed detail fills the adapter, collapsed to one row, before initData
                    // fills the header and enables the menu.
                    this.detailsBena = response.getJsonToEntityClass(OverTimeCxDetailInfo.class, response);
                    mAdapter.setNewData(this.detailsBena.getOverTimeCxDetail());
                    mAdapter.setShowOnlyItem(true);
                    this.initData();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code shows the server message and closes the screen, because there
                    // is nothing to display.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // When supervise succeeds, the approval record is reloaded so it shows the new
                    // state.
                    UIUtils.showToast(response.getDes());
                    this.getApprovalData();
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
                // Case 3 treats success like the menu actions: it returns RESULT_OK and closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    this.finish();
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
                // Revoke or delete from the menu: success returns RESULT_OK to the caller and
                // closes. Failures go to isNotTwohundred, and 103 also forces a new login.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    this.finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent2 = new Intent(ProtLineOvertimeDetailActivity.this, LoginActivity.class);
                        startActivity(intent2);
                        this.finish();
                    }

                }
                break;
            case 5:
                if (response.getCode() == 200)
                {
                    // Stores the attachments for the expand logic and fills the file view.
                    // update() then decides which sections are open.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    this.fileinfo_layout.setAdapter(fileList);
                    this.update();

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
                // A failed approval fetch leaves the screen open, except on 103.
                if (response.getCode() != 200) {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();

                    }
                } else {
                    ApprovalDetailsBean data = parseApproveList(response.getData());
                    this.approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6. For example, "3" shows approve_3. Values without a
                    // case keep the image visible but unchanged, and a non-numeric state makes
                    // parseInt throw.
                    int a = data.getApplyState().equals("") ? 6 : Integer.parseInt(data.getApplyState());
                    switch (a) {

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
                    approval_layout.setElapsedTime(data.getElapsedTime());
                    approval_layout.setAdapter(data.getNodeRecordlist());
                    // With no node records there is nothing to collapse to. isShow is set, the
                    // details are opened fully, and both arrows are hidden.
                    if (data.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);

                    }

                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo info) {
        // When an UpdateInfo event reports an update, the approval record is reloaded, provided a
        // workflow exists.
        if (info.isUpdate()) {

            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }


    }

    /**
     * Runs after the attachments load. If isShow is set because the approval had no nodes, it
     * shows every row and section and hides both arrows. With no workflowid it opens the details
     * and offers only the up arrow. If the approval reply comes later, case 6 applies its own
     * layout.
     */
    public void update(){
        if (isShow){
            mAdapter.setShowOnlyItem(false);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
        if (TextUtils.isEmpty(workflowid)){
            layout_info.setVisibility(View.VISIBLE);
            mAdapter.setShowOnlyItem(false);
            upInImage.setVisibility(View.VISIBLE);
            approval_layout.setMarginTop(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval record each time the screen comes to the front, as long as a
        // token and a workflowid exist. On first start this runs next to the request issued from
        // initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            //刷新审批流程
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Binds each OverTimeCxDetail to a shared detail-row layout. It relabels the fields for
     * overtime and hides the three rows it does not use.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<OverTimeCxDetail, AutoBaseViewHolder> {

        private boolean mIsShowOnlyCount;
        private int mCount = 1;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_post_recommend_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OverTimeCxDetail item) {
            // Labels are set on every bind, not only the values, because the layout is shared and
            // its holders are reused.
            TextViewDetailItemGroup name_layout = (TextViewDetailItemGroup) helper.getView(com.huawei.updatesdk.R.id.name_layout);
            TextViewDetailItemGroup entry_layout = (TextViewDetailItemGroup) helper.getView(R.id.entry_layout);
            TextViewDetailItemGroup time_layout = (TextViewDetailItemGroup) helper.getView(R.id.time_layout);
            TextViewDetailItemGroup idcard_layout = (TextViewDetailItemGroup) helper.getView(R.id.idcard_layout);
            LinearLayout info_layout = (LinearLayout) helper.getView(R.id.info_layout);
            TextViewDetailItemGroup number_layout = (TextViewDetailItemGroup) helper.getView(R.id.number_layout);
            TextViewDetailItemGroup sdept_layout = (TextViewDetailItemGroup) helper.getView(R.id.sdept_layout);
            TextViewDetailItemGroup post_layout = (TextViewDetailItemGroup) helper.getView(R.id.post_layout);
            TextViewDetailItemGroup cdept_layout = (TextViewDetailItemGroup) helper.getView(R.id.cdept_layout);
            TextViewDetailItemGroup cpost_layout = (TextViewDetailItemGroup) helper.getView(R.id.cpost_layout);
            TextViewDetailItemGroup data_layout = (TextViewDetailItemGroup) helper.getView(R.id.data_layout);
            info_layout.setVisibility(View.VISIBLE);
            cdept_layout.setVisibility(View.GONE);
            cpost_layout.setVisibility(View.GONE);
            data_layout.setVisibility(View.GONE);
            name_layout.setLeftText("姓名：");
            entry_layout.setLeftText("部门：");
            time_layout.setLeftText("工号：");
            idcard_layout.setLeftText("身份证号码：");
            number_layout.setLeftText("加班开始时间：");
            sdept_layout.setLeftText("加班结束时间：");
            post_layout.setLeftText("加班时长(小时)：");


            name_layout.setRightText(item.getEmplName());
            entry_layout.setRightText(item.getDepartName());
            time_layout.setRightText(item.getEmployeeNO());
            idcard_layout.setRightText(item.getIdCard());

            number_layout.setRightText(item.getStartTime());
            sdept_layout.setRightText(item.getEndTime());
            post_layout.setRightText(item.getTotalHours());

        }

        /**
         * true sets the flag with a count of 1. false clears the flag and leaves the count at 1.
         */
        public void setShowOnlyItem(boolean isShowOnlyThree) {
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            mIsShowOnlyCount = isShowOnlyCount;
            mCount = count;
            // Rebinds every row so the new flag and count take effect at once.
            notifyDataSetChanged();
        }
    }


    private void lookAttach() {
    }


    /**
     * Reuses a live popup. After a touch dismisses it the field is null, so the next tap builds a
     * fresh one.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset is the bar width minus the content's measured width, which lines up the
            // right edges. For example, 120 minus 300 gives -180, shifting the popup left.
            popupWindow.showAsDropDown(this.right_bar_ll, this.right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the menu popup, sets up its buttons for the current type and ApplyState, wires edit,
     * revoke and delete, then shows it.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);   //设置加载动画

        //触摸弹窗内容时关闭并重置弹窗
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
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

        // Type "6" offers only delete. ApplyState "2" offers revoke, "4" edit, revoke and delete,
        // "5" delete, and "6" edit and delete. The same button ids are reused with new labels.
        if (this.type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (this.ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (this.ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (this.ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (this.ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        //编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Sets the global edit flag and passes the loaded bean. A RESULT_OK for request
                // 210 later closes this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ProtLineOvertimeDetailActivity.this, ProtLineOvertimeApplyAddEdit.class);
                intent.putExtra("editData", detailsBena);
                ProtLineOvertimeDetailActivity.this.startActivityForResult(intent, 210);
            }
        });

        //撤销（草稿时为删除）
        button_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // For type "6" this button deletes by application ID; otherwise it revokes by
                // workflowid. Both ask for confirmation first and send request 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ProtLineOvertimeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl3(token, ID),
                                        getParameter(),null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ProtLineOvertimeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl2(token, workflowid),

                                        getParameter(),null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build()
                            .shown();
                }
            }
        });

        //删除
        button_change.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Deletes by application ID after confirmation, and the reply arrives as request
                // 4.
                dialog2 = UsualDialogger.Builder(ProtLineOvertimeDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4,
                                    HttpManager.getUrl3(token, ID),

                                    getParameter(),null);
                        })
                        .setOnCancelClickListener("取消", view -> {

                        }).build()
                        .shown();
            }
        });
        // A new popup is shown at once, using the same right-aligned offset as the reuse path.
        popupWindow.showAsDropDown(this.right_bar_ll, this.right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
