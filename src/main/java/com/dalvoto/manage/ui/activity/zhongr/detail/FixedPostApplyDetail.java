/*
 * Shows one position-change application. It reads the record id, a list type, the workflow id and
 * node data from the launching intent, fetches the detail, and fills a header, serial number,
 * creation time, reason text and a list of position rows. Every network reply arrives in
 * onResponse keyed by the request id it was sent with, and follow-up requests are chained from
 * there: a successful detail load triggers the attachment and approval fetches. The type and
 * ApplyState extras decide which bottom buttons and right-bar popup actions appear, and update()
 * decides whether the collapsible info block starts expanded.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.dalvoto.manage.model.bean.OA.zhongr.OrganizationDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.edit.FixedPostApplyAddEdit;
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
 * 定岗申请详情
 */
public class FixedPostApplyDetail extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.button_menu)
    ImageView button_menu;

    /**
     * 头布局
     */

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.serialNum_layout)//编号
            TextViewDetailItemGroup serialNum_layout;

    @BindView(R.id.createTime_layout)//申请时间
            TextViewDetailItemGroup createTime_layout;

    @BindView(R.id.remark_layout)//申请理由
            TextViewContentDetailItemGroup remark_layout;



    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;      //岗位明细列表

    @BindView(R.id.plan_detail_attach_ll)
    //附件信息view
            LinearLayout plan_detail_attach_ll;

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;


    /**
     * Found by id in initView rather than bound by annotation, like the other private views below.
     */
    private FileInfoView fileinfo_layout;

    private ApprovalInfoView approval_layout;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;

    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;

    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;



    private ImageView image;

    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;

    private LinearLayout layout_info;
    private LinearLayout layout_details;

    /**
     * Offset added to an adapter position so the position rows are numbered from 1 instead of 0.
     */
    private int index = 1;

    private BaseQuickAdapter mAdapter;          //列表Adapter

    /**
     * Record id from the intent; it is sent with the detail request and also used to build the
     * delete URL.
     */
    private String ID = "";
    /**
     * List type from the intent; it selects the button layout in initView, the popup contents and
     * whether the main button supervises or opens the approval form.
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4"; in every other case it stays empty, so none of
     * its state checks match.
     */
    private String ApplyState = "";

    /**
     * Filled only when type is "1" and otherwise passed on empty to the approval form.
     */
    private String isSignature = "";
    private String appuserid = "";       //点击人id
    private String insnodeid = "";       //点击人所在的节点
    /**
     * Empty workflowid disables every approval-progress fetch, both after the detail loads and in
     * onResume and the event handler.
     */
    private String workflowid = "";       //workflowid

    /**
     * Built lazily on the first right-bar tap and reused until the touch listener clears it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until request 1 succeeds; the right bar remains disabled until then, so popup
     * actions that read it run only after the load.
     */
    private OrganizationDetailBean detailBean = null;                //详情实体类
    /**
     * Captured once when the activity is constructed; the supervise, delete and revoke URLs use
     * this copy, while the attachment and approval URL builders read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    private LinearLayout isShowView;
    private boolean isOpen;
    private String attachId = "";
    /**
     * Starts empty and is replaced by request 5; its size decides whether the file view may be
     * shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set by the approval reply when it has no node records, which makes update() keep the info
     * block expanded.
     */
    private boolean isShow = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhongr_dingg_dingb_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first because every line below touches the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("岗位变更申请详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData runs with a loaded detail, so the popup cannot act on a null
        // detailBean.
        right_bar_ll.setEnabled(false);

        mAdapter = new CompanyYearDetail_WK_Adapter();
        // The list does not scroll on its own; it is measured and scrolled with its surroundings.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);




        // The extras must be present: getExtras is dereferenced directly and type is compared
        // without a null check.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Each type value hides part of the bottom bar; a type with no branch here, such as "1",
        // keeps both buttons visible.
        if (type.equals("2")) {//主管未提交
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {  //待送审，
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//流程
            ApplyState = intent.getExtras().getString("ApplyState");
            // State "2" turns the main button into a supervise action with the menu icon; states
            // "4", "5" and "6" show the menu but hide the whole bottom bar, and "3" hides the bar
            // without the menu.
            if (ApplyState.equals("2")) { //审批中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if(ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }

        } else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views sit outside the annotated set and are fetched through the base class helper
        // instead.
        layout_info = (LinearLayout) viewHelper.getView(com.dalvoto.managezr.R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(com.dalvoto.managezr.R.id.approval_layout);
        // The approval block starts with its top margin because the info block starts collapsed.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(com.dalvoto.managezr.R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(com.dalvoto.managezr.R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(com.dalvoto.managezr.R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Only the detail is requested here; the attachment and approval requests follow once it
        // returns in onResponse.
        getDetailData(1);

    }


    /**
     * Does nothing until request 1 has produced a detailBean.
     */
    private void initData() {
        if (detailBean != null) {

            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());

            // Attachments are fetched only when the record carries a non-empty attachment id; the
            // id is stored first because getAttachUrl reads the field.
            if (!detailBean.getAttachId().equals("")){
                attachId = detailBean.getAttachId();
                getAttachData();
            }

            // Approval progress exists only for records opened with a workflow id.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());

            remark_layout.setContentText(FixedPostApplyDetail.this,detailBean.getRemark());

            // Runs after the adapter already holds the position rows, so the item-count check
            // inside update() sees the loaded list.
            update();

            // Enabling the right bar last guarantees the popup actions find a loaded detailBean.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * The reply comes back to onResponse as request 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval-detail URL from the current stored token and workflowid.
     */
    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial +"?token="+  userToken + "&workFlowId="+workflowid ;
    }

    /**
     * The reply comes back to onResponse as request 6.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL +"?token="+  userToken + "&attachId="+attachId ;
    }

    /**
     * Takes the reply's data string and returns only the file list inside it.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll://返回
                finish();
                break;

            case R.id.right_bar_ll://右键
                // The popup opens only for type "6" or for ApplyState "2", "4", "5" or "6"; any
                // other combination ignores the tap.
                if (type.equals("6")) { //草稿
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn://审批
                // For type "4" the button acts as supervise and sends request 2 with the workflow
                // id; every other type opens the approval form.
                if (type.equals("4")) { //督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(FixedPostApplyDetail.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);//传递的点击人所在的节点
                    intent.putExtra("appuserid", appuserid);//传递的点击人
                    // Request code 210 lets onActivityResult close this screen once the form
                    // reports success.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn://查看审批
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            case R.id.plan_detail_attach_tv:
                // 点击附件信息
                lookAttach();
                break;

            // Expands the info block; the file view appears only when attachments were loaded, and
            // the approval block drops its top margin because the info block now sits above it.
            case com.dalvoto.managezr.R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
                remark_layout.setBackgroup(this, "null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the info block and hides the file view regardless of its contents,
            // restoring the top-rounded reason background and the approval margin.
            case com.dalvoto.managezr.R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                remark_layout.setBackgroup(this, "top");
                approval_layout.setMarginTop(true);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from both the approval form and the edit screen, since both are started
        // with 210; success is passed up to the caller before this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    private void lookAttach(){
        // Ignores the tap until the detail has loaded, because the attachment id and reason text
        // come from detailBean.
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定岗");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class,bundle);
    }

    /**
     * 详情接口
     *
     * @param resultId
     */
    private void getDetailData(int resultId) {
        // The token is read fresh from storage; the reply arrives in onResponse under the id
        // passed in, which is always 1 from initView.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getFiedPost_Detail, map, null);
    }

    // 网络请求返回结果
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 means success and 103 sends the user back to login after closing every tracked
        // activity; the ids map to detail (1), supervise (2), delete or revoke (4), attachments
        // (5) and approval progress (6).
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    response.getData();
                    // The rows must reach the adapter before initData, because update() checks the
                    // adapter's item count.
                    detailBean = response.getJsonToEntityClass(OrganizationDetailBean.class, response);
                    mAdapter.setNewData(detailBean.getFixPositionDetail());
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
            }
            // A successful supervise refreshes the approval progress so the new state is shown.
            case 2: {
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
            }
            // Same pattern as the detail reply, but success also sets RESULT_OK before closing.
            case 3: {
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
            }
            // Reply to a delete or revoke from the popup. Success reports RESULT_OK so the caller
            // can refresh. Failures go through isNotTwohundred first, and only code 103 goes
            // further to the login screen.
            case 4: {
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
            }
            case 5: {
                if (response.getCode() == 200) {
                    // Replacing the list before calling update() lets the expand logic see whether
                    // any attachments exist.
                    fileList = (List<FileMsg>)parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else {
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
            }
            // Approval progress: shows the block and a state badge, then fills elapsed time and
            // node records.
            case 6: {
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int applyState;
                    // An empty state string is treated as 6, so it shows the approve_6 badge; a
                    // state of "3" parses to 3 and selects approve_3, and numbers outside 2 to 6
                    // leave the badge image unchanged.
                    if (bean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(bean.getApplyState());
                    }
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(com.dalvoto.managezr.R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(com.dalvoto.managezr.R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(com.dalvoto.managezr.R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(com.dalvoto.managezr.R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(com.dalvoto.managezr.R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records there is nothing to collapse against, so the info block
                    // is forced open, the expand and collapse arrows are hidden, and isShow makes
                    // later update() calls keep that layout.
                    if (bean.getNodeRecordlist().size() == 0) { //没有审批进程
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
                }else {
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
    }

    /**
     * Fires when another screen reports an approval change and refreshes progress only when the
     * event is flagged and this record has a workflow.
     */
    @Subscribe()
    public void getEventBus(UpdateInfo updateInfo) {//有审批之后发起 走刷新
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))getApprovalData();
        }
    }

    /**
     * Called after the detail loads and again after attachments load. It expands the info block
     * when there is no approval history (isShow) or when the record has neither position rows nor
     * files. For example, zero rows and zero files opens the block, but keeps the approval top
     * margin.
     */
    public void update(){
        if (isShow){//没有审批进程
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            remark_layout.setBackgroup(this, "null");
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
        else {
            // Both lists being empty means the file view stays hidden here even though the block
            // opens.
            if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                remark_layout.setBackgroup(this, "null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads approval progress every time the screen returns to the foreground, but only
        // while a token is stored and the record has a workflow.
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(workflowid)) getApprovalData();
        }
    }

    /**
     * Always null; it is passed as the parameter argument of every getOrPostRequest call in this
     * class.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * 适配器
     */

    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<FixedPosOrFinalizeBean, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            // Each row is inflated from the shared detail item layout.
            super(R.layout.item_company_year_detail_info_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FixedPosOrFinalizeBean item) {

            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);

            TextViewDetailItemGroup departName_layout = helper.getView(R.id.departName_layout);

            TextViewDetailItemGroup budget_layout = helper.getView(R.id.month_layout);
            // Hides the month and price rows of the item layout so each row shows only position
            // name, headcount and duties.
            budget_layout.setVisibility(View.GONE);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);

            View setprice_layout = helper.getView(R.id.setprice_layout);
            setprice_layout.setVisibility(View.GONE);
            View totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            totalPrice_layout.setVisibility(View.GONE);
            View totalPrice_after = helper.getView(R.id.totalPrice_after);
            totalPrice_after.setVisibility(View.GONE);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            // Numbers rows from 1: with index 1, the row at layout position 0 shows 1 and the row
            // at position 2 shows 3.
            title_tv.setTitleText("岗位明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);

            departName_layout.setLeftText("岗位名称：");
            departBudgetTypeName_layout.setLeftText("编制人数：");
            remark_layout.setLeftText("岗位职责：");

            departName_layout.setRightText(item.getPositionName());
            departBudgetTypeName_layout.setRightText(item.getAuthorPersons());
            remark_layout.setRightText(item.getJobDescription());


        }
    }

    /**
     * 显示或初始化PopupWindow
     **/
    private void getPopupWindow() {

        if (popupWindow != null) {// 如果不为空，说明已经初始化了,直接显示
            // 显示窗口
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {// 没有初始化的,初始化PopuWindow
            // initPopupWindow shows the window itself, so the first tap both builds and opens the
            // menu.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {

        // Inflated with no parent because the popup window owns the view.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false); // 引入自定义窗体界面
        // A focusable window with a background drawable closes on an outside tap; in that case the
        // field stays set and the next tap reuses it.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 点击自定义界面时关闭窗口
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Closing here also nulls the field, so the next right-bar tap inflates a fresh
                // popup; returning false leaves the touch unconsumed by this listener.
                if (null != popipWindow_view && popipWindow_view.isShown()) {

                    popupWindow.dismiss();

                    popupWindow = null;

                }

                return false;

            }

        });

        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 控件初始化
        Button feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        // The buttons are reused under other labels: feedback becomes edit, edit becomes delete or
        // revoke, and change becomes delete.
        Button edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Draft type "6" shows only delete, state "2" only revoke, state "4" edit, revoke and
        // delete, state "5" only delete, and state "6" edit and delete; the detail and publish
        // buttons are always hidden.
        if (type.equals("6")) {//草稿
            feedback.setVisibility(View.GONE);
            edit.setText("删除");
            change.setVisibility(View.GONE);
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//审批中
            feedback.setVisibility(View.GONE);
            edit.setText("撤销");
            change.setVisibility(View.GONE);
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) { //未通过
            feedback.setText("编辑");
            edit.setText("撤销");
            change.setText("删除");
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) { //已发布
            feedback.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            change.setText("删除");
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) { //草稿
            feedback.setText("编辑");
            edit.setVisibility(View.GONE);
            change.setText("删除");
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        //点击编辑
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set just before the edit screen opens, and the loaded detail
                // is handed over as "editData".
                BaseApplication.isEditData = true;
                Intent intent = new Intent(FixedPostApplyDetail.this, FixedPostApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);

            }

        });

        //点击撤回或删除
        edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Draft type "6" deletes by record id; every other case revokes the workflow by
                // workflowid. Both send request 4.
                if (type.equals("6")) { //草稿删除
                    dialog2 = UsualDialogger.Builder(FixedPostApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Runs only after the user confirms; the cancel listener does
                                // nothing.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build();
                    dialog2.shown();

                } else { //撤回
                    dialog2 = UsualDialogger.Builder(FixedPostApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build();
                    dialog2.shown();
                }
            }

        });

        change.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(FixedPostApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // Deletes by record id through the same request id 4 as the draft
                            // delete.
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {

                        }).build();
                dialog2.shown();
            }


        });


        // The x offset lines the popup's right edge up with the right bar's right edge; for
        // example, a 200-pixel bar and a 150-pixel menu shift it 50 pixels right.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }
}
