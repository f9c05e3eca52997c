/*
 * Shows one target check record with its approval flow and lets the user act on that flow. Intent
 * extras read in initView (id, type, workflowid, state, ApplyState) decide the title, which
 * buttons and menu entries appear, and which URLs are built. Every server call goes through
 * netHelper with a numeric request id, and onResponse switches on that id: 1 fills the detail
 * header and item list through initData, 6 fills the approval panel and stamp, 5 fills the
 * attachment list, and 2, 3 and 4 report the result of supervise, revoke and delete. The fields
 * isShow and fileList and the expand/collapse views are shared by the approval response, update
 * and the click handlers, which together decide whether the info panel stays open.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * @content：目标详情
 */
public class ApproveFormTargetCheck extends BaseActivity  implements  View.OnClickListener{

    /**
     * 返回
     */
    private LinearLayout left_bar_ll;
    /**
     * Right side of the title bar; clicking it opens the more-actions popup when type is "6" or
     * ApplyState is one of "2", "4", "5" or "6".
     */
    private LinearLayout right_bar_ll;



    private TextView right_tv;
    private ImageView upInImage;

    /**
     * Feedback button: for type "4" it sends the supervise request, for other types it opens
     * ApproveAdd.
     */
    private Button work_plan_feedback_btn;
    /**
     * Opens ApproveDetial for the current workflowid.
     */
    private Button work_look_evaluate_btn;
    /**
     * 按钮层
     */
    private LinearLayout button_ll;
    /**
     * 更多按钮
     */
    protected ImageView button_menu;


    /**
     * 标题
     */
    private TextView title_tv;

    /**
     * 基本信息
     */
    private LinearLayout layout_info;

    /**
     * Attachment panel; it is made visible only when fileList holds at least one entry.
     */
    private FileInfoView fileinfo_layout;

    /**
     * Approval flow panel, filled from the approval details response (request id 6) with elapsed
     * time and node records.
     */
    private ApprovalInfoView approval_layout;

    /**
     * Stamp image whose picture is picked from the apply state in the approval response.
     */
    private ImageView imgApprove;


    private LinearLayout item_perinfo_one_top_ll;
    /**
     * 用户名字
     */
    protected TextView name_tv;
    /**
     * 用户头像
     */
    protected ImageView head_iv;

    /**
     * 年月
     */
    protected TextView year_tv;
    protected TextView year_tv_data;
    /**
     * 添加数据
     */
    private LinearLayout state_ll;
    /**
     * 添加数据文字
     */
    protected TextView state_tv;
    /**
     * 添加数据
     */
    protected TextView state_tv_data;

    /**
     * 目标明细
     */
    private TextView perfor_aim_tv;
    private TextView targetTitle;

    private TextView targetState;
    private TextView targetType;
    private TextView targetTransmit;
    private TextView targetIsadult;
    private TextView perfor_aim_tv_data;

    /**
     * Background of the task summary block; it switches between a top-rounded drawable when
     * collapsed and a full drawable when expanded.
     */
    private LinearLayout layout_bg;
    /**
     * 展开收回箭头
     */
    private ImageView downInImage;
    /**
     * 顶部
     */
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView task_tv;
    private TextView task_tv_data;
    private TextView waitcheck_tv;
    private TextView waitcheck_tv_data;

    protected View head_picture_ll;
    protected View waitcheck;
    /**
     * 目标清单
     */
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Adapter for the check items; its data is replaced as a whole by setNewData on each detail
     * response.
     */
    protected BaseQuickAdapter mAdapter;


    private int totalPage;
    /**
     * Next page number: onRefreshData resets it to 1, and a detail response with at least one item
     * advances it by one.
     */
    protected int mPage = 1;
    /**
     * Detail record set by request id 1; initData reads it and does nothing while it is null.
     */
    private TargetCheck targetCheck;
    private String starttime = "";
    private String endtime = "";

    private String keyName = "";
    private String ID = "";
    /**
     * 时间
     */
    protected TextView AB_text_tv_date;
    /**
     * Entry mode from the intent: "2", "3", "4" and "6" change which buttons show, "1" also reads
     * isSignature, "4" sends the feedback button to the supervise request and "6" reduces the menu
     * to delete.
     */
    private String type = "";
    private String isSignature ="";
    private String appuserid ="";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Stays empty unless type is "4", so for other types the menu opens only when type is "6".
     */
    private String ApplyState="";
    private String isSearchSelf = "";

    /**
     * 是否添加重新判断
     */
    private String isAddandUpdate = "";
    /**
     * 更多按钮
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the confirmation dialog most recently built from the popup.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Built by initData as the comma-joined names of the people awaiting assessment.
     */
    private String WaitCheckUserName = "";
    private  String isupdateOrdelete = "";
    /**
     * Read once when the activity object is created; getUrl1 and getUrl2 use this value, while the
     * other URL builders read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private String emplID;
    /**
     * 搜索框
     */
    private TextView search_keyname_tv;
    private EditText keyName_et;
    protected TextView common_double_bottom_key_et;

    private String state;


    private String attachId = "";   //附件编码
    /**
     * Starts empty so its size checks work before attachments arrive; request id 5 replaces it
     * with the parsed list.
     */
    private List<FileMsg> fileList = new ArrayList<>(); //fileList
    /**
     * Set to true when the approval response has no node records; after that the info panel is
     * kept expanded and the list rows hide their collapse arrow.
     */
    private boolean isShow = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_targetcheck_detial;
    }

    /**
     * Binds the views, reads the intent extras and starts the first requests. The extras type and
     * state must be present because equals is called on them directly; isSignature is read only
     * for type "1" and ApplyState only for type "4". The detail request runs here once because
     * isRefreshEveryTime returns false, and the approval request runs only when a token is stored
     * and workflowid is not empty.
     */
    @Override
    protected void initView() {
        /**
         * 绑定标题
         */
        title_tv = viewHelper.getView(R.id.title_tv);
        /**
         * 绑定头像布局跟名字布局
         */
        head_picture_ll = viewHelper.getView(R.id.head_picture_ll);
        // The avatar and name area starts hidden for every state.
        head_picture_ll.setVisibility(View.GONE);
        /**
         * 绑定待考核人
         */
        waitcheck = viewHelper.getView(R.id.waitcheck);
        // 返回按钮
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        //清空右侧文字，只剩更多功能
        right_tv.setText("");

        //绑定点击事件
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        state = intent.getExtras().getString("state");
        if(type.equals("1")) {
            isSignature =intent.getExtras().getString("isSignature");
        }


        // Button layout per entry type. For example, type "4" with ApplyState "2" relabels the
        // feedback button to supervise and shows the menu, while ApplyState "3" hides the whole
        // button bar and shows no menu; type "1" keeps the layout defaults.
        if (type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("3")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

//        常规信息绑定
        layout_info = (LinearLayout)viewHelper.getView(R.id.layout_info);

        //流程信息
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApproveOne);

        /**
         *     绑定年月，状态，目标信息，任务简述，待考核人
         */
        item_perinfo_one_top_ll = viewHelper.getView(R.id.item_perinfo_one_top_ll);
        // The name/avatar row stays hidden; only the year-month and state rows under it are used.
        item_perinfo_one_top_ll.setVisibility(View.GONE);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);

        year_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        year_tv.setText("年月: ");
        year_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        state_ll = (LinearLayout) viewHelper.getView((R.id.item_perinfo_one_bottom_add_ll));
        state_ll.setVisibility(View.VISIBLE);
        state_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        state_tv.setText("状态: ");
        state_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);

        perfor_aim_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("目标明细:");
        targetTitle  = viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);
        targetState  = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
        targetType = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        targetTransmit = viewHelper.getView(R.id.item_detail_four_left_tv);
        targetIsadult = viewHelper.getView(R.id.comment_left_data_tv);

        // The task and waitcheck blocks are included layouts that reuse the same child ids, so
        // each label is found through its container first.
        task_tv = (TextView)this.findViewById(R.id.taskcoment).findViewById(R.id.common_detail_muit_tv);
        task_tv.setText("目标任务简述:");
        task_tv_data = (TextView)this.findViewById(R.id.taskcoment).findViewById(R.id.common_detail_muit_tv_data);

        waitcheck_tv = (TextView)this.findViewById(R.id.waitcheck).findViewById(R.id.common_detail_muit_tv);
        layout_bg = (LinearLayout) this.findViewById(R.id.taskcoment).findViewById(R.id.layout_bg);
        // The summary block starts collapsed: top-rounded background with the expand arrow
        // visible.
        layout_bg.setBackground(getResources().getDrawable(R.drawable.withe_top_bg));
        downInImage = (ImageView) this.findViewById(R.id.taskcoment).findViewById(R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        waitcheck_tv.setText("待考核人:");
        waitcheck_tv_data = (TextView)this.findViewById(R.id.waitcheck).findViewById(R.id.common_detail_muit_tv_data);

        // state "1" is the plan view, "2" the personal view and any other value the department
        // view; initData also uses state to choose between the self-evaluation ratio and the
        // issuer.
        if (state.equals("1")){
            title_tv.setText("目标考核方案详情");
            head_picture_ll.setVisibility(View.GONE);
        }else if(state.equals("2"))
        {
            title_tv.setText("目标个人考核详情");
        }else
        {
            title_tv.setText("目标部门考核详情");
        }
        /**
         * 绑定时间
         */
        AB_text_tv_date = viewHelper.getView(R.id.content_txt);
        mAdapter = new ApproveFormTargetCheck.TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Row child clicks react only to a row's collapse arrow: it hides the info panel and shows
        // the expand arrow again.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.upInImage) {
                    downInImage.setVisibility(View.VISIBLE);
                    layout_info.setVisibility(View.GONE);
                }
            }
        });

        //初始化数据或者重新下拉刷新
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

        // Needs a stored token and a workflow id; onResume repeats the same check and request.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }


    }

    /**
     * Builds the approval details URL from the token read now and the workflowid, both in the
     * query string.
     */
    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        String tempUrl = HttpManager.approveDetial + "?token=" + userToken + "&workFlowId=" + workflowid;
        return tempUrl;
    }

    /**
     * Requests approval details under id 6; nothing is sent when netHelper.checkUrl rejects the
     * URL.
     */
    public void getApprovalData() {

        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);

    }

    /**
     * Maps the JSON in the response data to ApprovalDetailsBean through GsonTools.
     */
    protected ApprovalDetailsBean parseApproveList(String Data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(Data, ApprovalDetailsBean.class);
        return bean;
    }

    /**
     * Hands the list's layout setup to UIUtils.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * <h>任务列表的全部自定义的适配器</h>
     * <p>
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {

        public String Mttitle;
        public String getMttitle() {
            return Mttitle;
        }
        /**
         * Each row inflates item_comment_list_mult_five.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        /**
         * Fills one row: hides the second, third-top and subordinate areas, then writes self
         * score, leader score, task, check type, the weight with a percent sign and the time
         * range. For example weight 30 shows as "30%", and the start and end times are joined with
         * "~".
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, final TargetCheckItem item) {
            helper.setTextColor(R.id.item_one_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.subordinate_image, false);
            helper.setText(R.id.item_two_tv_data, "自评得分:" + item.getSelfScore());
            helper.setText(R.id.item_three_top_tv_data, "领导评分:" + item.getLeaderScore());
            helper.setText(R.id.item_one_tv_data, "任务及目标:" + item.getTaskAndTarget())
                    .setText(R.id.item_three_left_tv, "考核类型:")
                    .setText(R.id.item_three_left_tv_data, item.getCheckType())
                    .setText(R.id.item_three_right_tv, "比重:")
                    .setText(R.id.item_three_right_tv_data, item.getWeight() + "%")
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getStartTime() + "~" + item.getEndTime());
            // The collapse arrow flag is true only for the last row, where position + 1 equals the
            // item count; with 3 items only position 2 gets it. When isShow is set, every row gets
            // false because the panel has to stay open.
            if(helper.getLayoutPosition()+1 == getItemCount()){
                helper.setGone(R.id.upInImage, true);
            }else{
                helper.setGone(R.id.upInImage, false);
            }
            if(isShow == true){
                helper.setGone(R.id.upInImage, false);
            }
            // Registers the arrow so its clicks reach the item child listener set in initView.
            helper.addOnClickListener(R.id.upInImage);
        }
    }


    /**
     * Handles clicks from the title bar, the two bottom buttons and the expand/collapse arrows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // Type "6" always gets the menu; other types only for ApplyState "2", "4", "5" or
                // "6", so with an empty ApplyState the click does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends the supervise request (id 2) directly; other types open
                // ApproveAdd and wait for request code 210 in onActivityResult.
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    //                工作id
                    intent.putExtra("id",ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid",workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.downInImage:
                // Expanding shows the info panel, shows the attachment panel only when fileList is
                // not empty, hides the expand arrow and switches to the full background.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(10);
                layout_bg.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                layout_bg.setBackground(getResources().getDrawable(R.drawable.withe_top_bg));
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(10);
                break;
            case R.id.work_look_evaluate_btn:
//                跳转审批流程详情
                Bundle bundle1 = new Bundle();
                bundle1.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle1);
                break;
        }
    }

    /**
     * When ApproveAdd (request code 210) returns RESULT_OK, this screen passes RESULT_OK on to its
     * own caller and closes; any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
//                    设置返回值并关闭
                setResult(RESULT_OK,new Intent());
                finish();
            }
        }
    }




    /**
     * Routes each server reply by the id given to getOrPostRequest. Code 200 means success; code
     * 103 in every branch shows a message, closes all activities through ActivityCollector and
     * opens LoginActivity. Branches 1, 4, 5 and 6 also call isNotTwohundred on failure.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    targetCheck = response.getDataBean(TargetCheck.class);
                    // Only a non-empty item list advances mPage; a null or empty list clears the
                    // adapter with a new empty list. initData runs in both cases.
                    if (targetCheck.getItemList() != null && targetCheck.getItemList().size() > 0) {
                        mPage++;
                        mAdapter.setNewData(targetCheck.getItemList());
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                    initData();
                } else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise the approval panel is reloaded to show the new
                    // state; any failure other than 103 shows the message and closes the screen.
                    getApprovalData();
                }else  {
                    if(response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 3:
                // Revoke (id 3) succeeded: report RESULT_OK to the caller and close; failures also
                // close the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
                    if(response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 4:
                // Delete (id 4) succeeded: report RESULT_OK and close, as for revoke.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent3 = new Intent(ApproveFormTargetCheck.this,LoginActivity.class);
                        startActivity(intent3);
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Attachments are parsed with parseList, handed to the file panel, and then
                    // update opens the panel again if isShow is already set.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    //请求失败-
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }

                }
                break;
            case 6:
                if (response.getCode() == 200) {

                    //请求成功
                    ApprovalDetailsBean bean = parseApproveList(response.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state falls back to 6; otherwise the string is parsed, so "3"
                    // selects approve_3. Values outside 2 to 6 leave the image unchanged.
                    int state = 6;
                    if(bean.getApplyState().equals("") == false){
                        state = Integer.parseInt(bean.getApplyState());
                    }

                    switch (state){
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
                    // With no node records nothing can be collapsed against, so isShow is set, the
                    // info panel is forced open, the attachment panel shows if fileList is not
                    // empty and the expand arrow is hidden.
                    if (bean.getNodeRecordlist().size()==0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        layout_bg.setBackground(getResources().getDrawable(R.drawable.withe_bg));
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
            default:
                break;
        }

    }

    /**
     * EventBus handler: an UpdateInfo whose isUpdate is true reloads the approval panel when a
     * workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()==true) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }


    /**
     * Applies the forced-open layout from isShow once attachments arrive; the approval response
     * may have checked fileList while it was still empty.
     */
    public void update(){
        if (isShow == true){
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            layout_bg.setBackground(getResources().getDrawable(R.drawable.withe_bg));
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Does nothing until request id 1 has set targetCheck.
        if (targetCheck != null) {
            year_tv_data.setTextColor(getResources().getColor(R.color.blue_main_color));
            year_tv_data.setText(targetCheck.getYearMonth());

            state_tv_data.setText(targetCheck.getKhState());

            targetTitle.setText("标题:"+targetCheck.getTitle());
            targetState.setText("审批状态:"+targetCheck.getApprovalStateName());
            // checkType "1" is shown as department assessment; any other value is shown as
            // personal.
            if(targetCheck.getCheckType().equals("1")){
                targetType.setText("考核类型: 部门考核");
            }else{
                targetType.setText("考核类型: 个人考核");
            }
            targetTransmit.setText("单据状态:"+targetCheck.getTransmitStateName());

            // The plan view (state "1") shows the self-evaluation ratio; personal and department
            // views show the issuer, or an empty label when the issuer name is empty.
            if(state.equals("1")){
                targetIsadult.setText("自评占比:"+targetCheck.getSelfEvaluateZB());
            }else{
                //个人 部门
                if(targetCheck.getissuedtorName().equals("")){
                    targetIsadult.setText("");
                }else{
//                    下达人不为空
                    targetIsadult.setText("下达人:"+targetCheck.getissuedtorName());
                }
            }

            UIUtils.setTextIndent(this, task_tv_data, targetCheck.getComment());


            // Joins the names with commas, so [A, B, C] becomes "A,B,C"; an empty list clears the
            // field.
            if(targetCheck.getNameList().size() > 0){
                WaitCheckUserName = targetCheck.getNameList().get(0);
                for(int i=1;i<targetCheck.getNameList().size();i++)
                {
                    WaitCheckUserName = WaitCheckUserName + "," + targetCheck.getNameList().get(i);
                }
                UIUtils.setTextIndent(this, waitcheck_tv_data, WaitCheckUserName);
            }else{
                waitcheck_tv_data.setText("");
            }


            // The avatar is loaded as a circle only for a non-empty picture path, with
            // head_img_icon as both placeholder and error image.
            if (targetCheck.getPicturePath() != null && targetCheck.getPicturePath().equals("") == false) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this,
                        targetCheck.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }


        }
    }

    /**
     * On a network error for id 2 the adapter's load-more state is ended; the base class handles
     * the rest.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Resets mPage to 1 and requests the detail under id 1 when checkUrl accepts the URL.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * 拼接url
     *
     * @return
     */
    protected String getUrl() {
        // Detail URL with the stored token and targetCheckID set to the intent id.
        String userToken = SPUtils.getString("token", "");
        String tempUrl = HttpManager.getTargetCheckDetial + "?token=" + userToken + "&targetCheckID=" + ID;
        return tempUrl;
    }


    /**
     * 设置参数
     *
     * @return
     */
    protected String getParameter() {
        // Returns no body parameters: every request here carries its data in the URL query string.
        return null;

    }

    /**
     * 拼接url 提交
     *
     * @return
     */
    protected String getUrl1() {
        // Supervise URL for the workflow instance, built with the token field.
        String tempUrl = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return tempUrl;
    }
    protected String getUrl2() {
        // Revoke URL, same shape as the supervise URL.
        String tempUrl = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return tempUrl;
    }
    protected String getUrl3() {
        String userToken = SPUtils.getString("token", "");
        // Delete URL; it sets applyFormID to the intent id, not to the workflow id.
        String tempUrl = HttpManager.deleteApprove + "?token=" + userToken + "&applyFormID=" + ID;
        return tempUrl;
    }

    /**
     * 解析数据
     *
     * @param Data
     * @return
     */
    protected List<?> parseList(String Data) {
        // Parses the data into TargetCheckBean and returns its list; request id 5 casts the result
        // to List<FileMsg>.
        TargetCheckBean targetCheckBean = GsonTools.changeGsonToBean( Data, TargetCheckBean.class);
        return targetCheckBean.getList();
    }

    protected int getTotalPage(String Data) {
        // Integer division by a page size of 2 drops the remainder, so total 5 gives 2 pages and
        // total 1 gives 0.
        int total = GsonTools.changeGsonToBean( Data, TargetCheckBean.class).getTotal();
        int pagesize = 2;
        int pages = total / pagesize;
        return pages;
    }

    /**
     * 是否每次都刷新,如果false 标识只第一次刷新
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        // false means the detail is loaded only once, from initView.
        return false;
    }

    /**
     * Reloads the approval panel on every resume when a token and workflow id exist, and reloads
     * the detail only if isRefreshEveryTime is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 如果每次进来都刷新
        if (isRefreshEveryTime()) {
            onRefreshData();
        }

        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }

    }


    /**
     * 初始化popup
     */
    private void getPopupWindow() {
        // A cached popup is shown again, aligned to the right edge of the title bar area: the x
        // offset is the anchor width minus the content's measured width, so 300 minus 120 gives
        // 180. A null field means it was never built or a touch dismissed it, so it is built
        // again.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            initPopupWindow();
        }
    }


    /**
     * <p>
     * 创建Popupwindow
     */
    protected void initPopupWindow() {
        // 获取自定义布局的视图
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,
                false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch on the popup content dismisses it and clears the field, so the next menu click
        // builds a new popup with the current ApplyState; returning false leaves the touch
        // unconsumed.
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
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 获取弹框中的view
        final Button feedback_bt = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        final Button edit_bt = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        final Button change_bt = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        final Button publish_bt = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        final Button updateState_bt = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        final Button detial_bt = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        final Button feedbackdetail_bt = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);

        // Type "6" keeps only edit_bt, relabelled delete. Otherwise ApplyState "2" offers revoke
        // only, "4" revoke plus delete on change_bt, and "5" or "6" delete only; any other state
        // keeps the layout defaults.
        if (type.equals("6")) {
            feedback_bt.setVisibility(View.GONE);
            edit_bt.setText("删除");
            change_bt.setVisibility(View.GONE);
            publish_bt.setVisibility(View.GONE);
            updateState_bt.setVisibility(View.GONE);
            detial_bt.setVisibility(View.GONE);
            feedbackdetail_bt.setVisibility(View.GONE);
        } else {
            if(ApplyState.equals("2"))
            {
                //只可撤销
                feedback_bt.setVisibility(View.GONE);
                edit_bt.setText("撤销");
                change_bt.setVisibility(View.GONE);
                publish_bt.setVisibility(View.GONE);
                updateState_bt.setVisibility(View.GONE);
                detial_bt.setVisibility(View.GONE);
                feedbackdetail_bt.setVisibility(View.GONE);
            } else if(ApplyState.equals("4")){
                //可撤销 删除
                feedback_bt.setVisibility(View.GONE);
                edit_bt.setText("撤销");
                change_bt.setText("删除");
                publish_bt.setVisibility(View.GONE);
                updateState_bt.setVisibility(View.GONE);
                detial_bt.setVisibility(View.GONE);
                feedbackdetail_bt.setVisibility(View.GONE);

            } else  if(ApplyState.equals("5") ||  ApplyState.equals("6")){
                //只可删除
                feedback_bt.setVisibility(View.GONE);
                edit_bt.setVisibility(View.GONE);
                change_bt.setText("删除");
                publish_bt.setVisibility(View.GONE);
                updateState_bt.setVisibility(View.GONE);
                detial_bt.setVisibility(View.GONE);
                feedbackdetail_bt.setVisibility(View.GONE);
            }
        }


        // edit_bt deletes (request id 4) for type "6" and revokes (request id 3) otherwise, each
        // only after the confirm button of a dialog; cancel does nothing.
        edit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    //删除
                    dialog2 = UsualDialogger.Builder(ApproveFormTargetCheck.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormTargetCheck.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // change_bt always asks for confirmation before sending the delete request under id 4.
        change_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除 审批
                dialog2 = UsualDialogger.Builder(ApproveFormTargetCheck.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();

            }

        });



        // First display uses the same right-aligned offset as a cached popup.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


}
