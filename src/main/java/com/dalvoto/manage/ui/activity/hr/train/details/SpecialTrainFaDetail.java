/*
 * Shows one special training plan. On creation it binds views, attaches the row adapter, reads the
 * plan id from the intent and requests the plan. The tag-1 reply is parsed into
 * specialTrainFaListBean, which initData copies into the header fields and the row list. Every
 * network reply comes back through onResponse, routed by the integer tag passed to
 * getOrPostRequest: 2 approve, 4 delete or revoke, 5 attachments, 6 approval details. type and
 * ApplyState choose which popup menu actions and row actions appear. Screens opened with request
 * 210 that return RESULT_OK make this page pass RESULT_OK back and close.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.dalvoto.manage.ui.activity.hr.train.TrainDetail;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainFaListBean;
import com.dalvoto.manage.ui.activity.hr.train.edit.SpecialApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.train.edit.TrainArrangeEdit;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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
 * 描述：专项培训方案详情
 */

public class SpecialTrainFaDetail extends BaseActivity implements View.OnClickListener{

    /**
     * Offset added to a row's zero-based layout position so detail rows are numbered from 1.
     */
    private int index=1;
    // 标题
    @BindView(R.id.title_tv)
    TextView title_tv;

    // 左边图标
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    //右边
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    // 右上角的图标
    @BindView(R.id.button_menu)
    ImageView button_menu;
    /**
     * Plan id taken from the intent's "id" extra. It goes into the detail URL, the delete URL and
     * the ApproveAdd extras.
     */
    private String ID = "";
    /**
     * Compared with "6" (drafts box, per the menu code) and "4" (approve directly, without opening
     * ApproveAdd).
     */
    private String type = "";
    /**
     * Workflow state string. In the menu, "2" means under review, "4" rejected back, "5" refused
     * and "6" draft. Only "3" enables the per-row arrange and detail actions.
     */
    private String ApplyState = "";
    /**
     * Approval workflow values forwarded unchanged to ApproveAdd. workflowid is also used to build
     * the approval, approve and revoke URLs.
     */
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    /**
     * null means the menu has not been built yet or was dismissed. getPopupWindow rebuilds it in
     * that case, so the buttons reflect the current type and ApplyState.
     */
    private PopupWindow popupWindow = null;

    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;

    //标题
    @BindView(R.id.train_title)
    TextViewDetailItemGroup train_title;

    //年份
    @BindView(R.id.train_year)
    TextViewDetailItemGroup train_year;

    //开始时间
    @BindView(R.id.start_time)
    TextViewDetailItemGroup start_time;

    //结束时间
    @BindView(R.id.end_time)
    TextViewDetailItemGroup end_time;

    //申请人
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;

    //背景
    @BindView(R.id.txt_backdrop)
    TextViewContentDetailItemGroup txt_backdrop;

    //目的
    @BindView(R.id.txt_purpose)
    TextViewContentDetailItemGroup txt_purpose;

    //内容
    @BindView(R.id.txt_content)
    TextViewContentDetailItemGroup txt_content;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Row adapter for the plan's detail items; it is refilled by initData.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Stays null until a successful tag-1 reply. It is also sent as an extra to the edit and
     * arrange screens.
     */
    private SpecialTrainFaListBean specialTrainFaListBean = null;

    private FileInfoView fileinfo_layout;
    // 弹出的dialog
    private UsualDialogger dialog2 = null;

    /**
     * Read once when the activity object is created. The approval and attachment URL methods read
     * the token again each time instead of using this field.
     */
    private String token= SPUtils.getString("token", "");
    private String attachId="";
    private LinearLayout layout_details,layout_info;

    private boolean isOpen;//附件
    private ImageView image;

    private LinearLayout isShowView;

    /**
     * Starts as an empty list, so the size checks in onClick and update are safe before any
     * attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Set only when the approval reply has no node records. It lets update expand the attachments
     * even if the attachment reply arrives after the approval reply.
     */
    private boolean isShow=false;
    private ImageView upInImage,downInImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_train_fa_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is touched, because those fields are null until
        // binding.
        ButterKnife.bind(this);
        title_tv.setText("专项培训方案详情");

        title_tv.setTextSize(18);

        left_bar_ll.setOnClickListener(this);

        mAdapter = new TrainInfo_Adapter();
        // Stops the list from handling nested scroll itself, so scrolling is left to the enclosing
        // layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Must be read before getData, because getUrl embeds ID. A missing extra gives null, which
        // string concatenation writes into the URL as "null".
        ID = getIntent().getStringExtra("id");

        // The reply arrives later in onResponse under tag 1.
        getData();
    }

    /**
     * 重新填充数据
     */
    private void initData() {
        // Protects against a failed parse. The views keep their previous content.
        if (specialTrainFaListBean==null){
            return;
        }

        // Replaces the adapter data with the plan's detail rows, which rebinds every row through
        // convert.
        mAdapter.setNewData(specialTrainFaListBean.getSpecialTrainSchemeDetails());//获取实体Bean集合

        start_time.setRightText(specialTrainFaListBean.getSpecialTrainStartTime());

        end_time.setRightText(specialTrainFaListBean.getSpecialTrainEndTime());

        train_title.setRightText(specialTrainFaListBean.getSpecialTrainTitle());

        train_year.setRightText(specialTrainFaListBean.getSpecialTrainYear());

        txt_name_remark.setContentText(this,specialTrainFaListBean.getTrainEmplName());

        txt_content.setContentText(this,specialTrainFaListBean.getContent());

        txt_backdrop.setContentText(this,specialTrainFaListBean.getBackdrop());

        txt_purpose.setContentText(this,specialTrainFaListBean.getPurpose());
    }

    public void getAttachData() {
        // If checkUrl rejects the URL, no request is sent and the attachment section keeps its
        // current state.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Tag 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Reads the token fresh, so a token saved after this activity was created is still used
        // here.
        String token = SPUtils.getString("token","");

        return HttpManager.approveDetial+"?token="+token+"&workFlowId="+workflowid;
    }

    /**
     * 获取审核
     */
    public void getApprovalData(){
        if(!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Tag 6 routes the reply to the approval-details branch, which redraws the approval stamp
        // and records.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token= SPUtils.getString("token","");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the reply into FIleMsgBean and returns only its file list. The tag-5 branch casts
     * this result to List of FileMsg.
     */
    protected List<?> parseList(String json) {
        return  GsonTools.changeGsonToBean(json,FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(json,ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            // A draft-box type opens the menu whatever the state. Otherwise the menu opens only
            // for states 2, 4, 5 and 6, the states initPopupWindow configures.
            case R.id.right_bar_ll://右上角图标
                // 弹出菜单
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }

                break;

            case R.id.plan_detail_attach_tv:

                lookAttach();

                break;
            case R.id.work_plan_feedback_btn://审批
                // Type "4" approves in place with a tag-2 request, whose success reloads the
                // approval details. Any other type opens ApproveAdd with the workflow ids.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);
                }else{
                    intent = new Intent(this,ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    // Request 210 is shared with the edit, arrange and training-detail screens.
                    // onActivityResult treats all of them the same way.
                    startActivityForResult(intent,210);
                }
                break;
            case R.id.work_look_evaluate_btn://审核详情
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);

                break;
            // Expands the attachment area. The file list is shown only when files exist, and the
            // arrows swap so only the collapse arrow stays visible.
            case R.id.downInImage://附件
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the attachment area and restores the approval view's top margin, undoing
            // the downInImage case.
            case R.id.upInImage: //附件
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:          //审批、编辑或培训安排返回后关闭本页
                // Only RESULT_OK propagates. This page passes RESULT_OK on to its own caller and
                // closes; cancelled returns leave it open.
                if (RESULT_OK == resultCode) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Tag 1 marks the plan detail reply in onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        // Uses the token field captured at creation and the ID from the intent.
        return HttpManager.getSpecialTrainSchemeDetail+"?token="+token + "&id=" + ID;
    }

    protected String getParameter() {
        // Every request in this class passes null here, so all query values travel in the URL.
        return null;
    }
    /**
     *接口请求的回调方法
     *@param response 返回数据
     *@param tag 标识id
     */
    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response,tag);
        switch (tag) {
            case 1:
                // Tags 1 to 3 share one pattern: 200 succeeds, 103 (login expired) clears
                // activities and opens the login screen, and any other code shows the server
                // message and closes this page.
                if (response.getCode() == 200) {
                    response.getData();
                    //获取所有的数据
                    specialTrainFaListBean = response.getJsonToEntityClass(SpecialTrainFaListBean.class,response);

                    initData();

                } else if (response.getCode() == 103) {
                    // 登录过期，跳转到登录界面
                    // 提示需要重新登录
                    UIUtils.showToast(response.getDes());
                    // All activities tracked by ActivityCollector are closed before the login
                    // screen starts, and this page then finishes as well.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2://审批
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    // 登录过期，跳转到登录界面
                    // 提示需要重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3://提交
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    //通知上一页刷新列表
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    // 登录过期，跳转到登录界面
                    // 提示需要重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4://删除、撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Non-200 replies go to isNotTwohundred first. Only code 103 then forces
                    // re-login, so other failures keep this page open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SpecialTrainFaDetail.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://附件
                if (response.getCode() == 200) {
                    String json = response.getData();
                    // Replaces the whole attachment list with the parsed files before handing it
                    // to the file view.
                    fileList = (List<FileMsg>)parseList(json);
                    fileinfo_layout.setAdapter(fileList);
                    // Applies the expanded layout if the approval reply already found no node
                    // records.
                    update();//刷新附件显示
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // 登录过期，跳转到登录界面
                        // 提示需要重新登录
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
            case 6://审批
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    //添加审批额页面
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);//审批意见
                    // An empty state maps to 6; otherwise the string must parse as an integer. For
                    // example, "4" selects approve_4. Values outside 2 to 6 set no image, so the
                    // stamp keeps whatever it showed before.
                    int state = approvalDetailsBean.getApplyState().equals("")?6:Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    }

                    // The elapsed time and node records come from the same parsed reply that chose
                    // the stamp above.
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());

                    //审批记录为空时，展开显示附件信息
                    if(approvalDetailsBean.getNodeRecordlist().size()==0){
                        isShow=true;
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
                        // 登录过期，跳转到登录界面
                        // 提示需要重新登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /*
    * 改变状态的事件接收者
    * */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Reloads approval details only for events flagged as updates and only when a workflow id
        // is known, since the approval URL depends on it.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();//获取审核
            }
        }
    }

    /**
     * 无审批记录时展开显示附件信息
     */
    public void update(){
        // Reapplies the expanded, arrow-less attachment layout set by the tag-6 branch. It does
        // nothing unless that branch found no approval records.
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

    /**
     * 重写OnResume方法。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes approval details on every resume, but only when a saved token and a workflow
        // id both exist.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();//获取审核
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int tag) {
        super.onError(call, e, tag);
    }

    //查看附件
    private void lookAttach() {
    }

    /**
     * 显示弹出菜单，尚未创建时先创建
     */
    private void getPopupWindow() {
        // A still-built menu is shown again as it is. Otherwise initPopupWindow creates it,
        // configures it for the current state and shows it in one step.
        if (null != popupWindow) {
            // The x offset lines up the menu's right edge with the bar's right edge. For example,
            // a 200 px bar and a 150 px menu give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建PopupWindow窗口并显示
     */
    protected void initPopupWindow() {
        // 获取弹出菜单布局Id
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial,
                null, false);
        // 菜单窗口创建
        this.popupWindow = new PopupWindow(popipWindow_view,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 窗体动画
        this.popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸后关闭窗口
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the menu content dismisses it and clears the field. Returning false
                // lets the touch continue to the buttons, so a tap both closes the menu and fires
                // the button.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });


        // A background drawable is set, here fully transparent, so the window has a background and
        // no visible tint.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Roles come from the listeners below, not from the variable or id names.
        // button_feedback_plan edits, button_detail_plan deletes or revokes, and
        // button_delete_plan deletes. The other four buttons are only hidden.
        Button button_feedback_plan = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_detail_plan = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_delete_plan = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_updatestate = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // In the drafts box, only button_detail_plan stays visible, relabelled as delete. Its
        // listener checks the same type to send the delete URL.
        if (type.equals("6")) {//草稿箱
            button_feedback_plan.setVisibility(android.view.View.GONE);
            button_detail_plan.setText("删除");
            button_delete_plan.setVisibility(android.view.View.GONE);
            button_updatestate.setVisibility(android.view.View.GONE);
            button_updateState.setVisibility(android.view.View.GONE);
            button_detial.setVisibility(android.view.View.GONE);
            button_feedbackdetail.setVisibility(android.view.View.GONE);
        } else {
            // Each state hides a different set of buttons. A state not listed here leaves every
            // button as it was inflated.
            if (ApplyState.equals("2")) {//审核中
                button_feedback_plan.setVisibility(android.view.View.GONE);
                button_detail_plan.setText("撤销");
                button_delete_plan.setVisibility(android.view.View.GONE);
                button_updatestate.setVisibility(android.view.View.GONE);
                button_updateState.setVisibility(android.view.View.GONE);
                button_detial.setVisibility(android.view.View.GONE);
                button_feedbackdetail.setVisibility(android.view.View.GONE);
            } else if (ApplyState.equals("4")) {//被驳回
                button_feedback_plan.setText("编辑");
                button_detail_plan.setText("撤销");
                button_delete_plan.setText("删除");
                button_updatestate.setVisibility(android.view.View.GONE);
                button_updateState.setVisibility(android.view.View.GONE);
                button_detial.setVisibility(android.view.View.GONE);
                button_feedbackdetail.setVisibility(android.view.View.GONE);
            } else if (ApplyState.equals("5")) {//已拒绝
                button_feedback_plan.setVisibility(android.view.View.GONE);
                button_detail_plan.setVisibility(android.view.View.GONE);
                button_delete_plan.setText("删除");
                button_updatestate.setVisibility(android.view.View.GONE);
                button_updateState.setVisibility(android.view.View.GONE);
                button_detial.setVisibility(android.view.View.GONE);
                button_feedbackdetail.setVisibility(android.view.View.GONE);
            } else if (ApplyState.equals("6")) {//草稿
                button_feedback_plan.setText("编辑");
                button_detail_plan.setVisibility(android.view.View.GONE);
                button_delete_plan.setText("删除");
                button_updatestate.setVisibility(android.view.View.GONE);
                button_updateState.setVisibility(android.view.View.GONE);
                button_detial.setVisibility(android.view.View.GONE);
                button_feedbackdetail.setVisibility(android.view.View.GONE);
            }
        }

        // 绑定编辑事件
        button_feedback_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Sets the application-wide isEditData flag, then opens the editor with the
                // current plan under request 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SpecialTrainFaDetail.this, SpecialApplyAddEdit.class);
                intent.putExtra("editData", specialTrainFaListBean);
                startActivityForResult(intent, 210);
            }
        });

        //删除（草稿箱）或撤销事件
        button_detail_plan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Both branches send tag 4, so success closes this page with RESULT_OK. Drafts are
                // deleted by plan ID; anything else is revoked by workflow id.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SpecialTrainFaDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SpecialTrainFaDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

            }
        });

        // 绑定删除事件
        button_delete_plan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // Confirmed deletion uses the same ID-based URL and tag 4 as draft deletion above.
                dialog2 = UsualDialogger.Builder(SpecialTrainFaDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", view -> {

                        })
                        .build()
                        .shown();
            }
        });


        // 弹出的窗口效果
        this.popupWindow.showAsDropDown(this.right_bar_ll,
                this.right_bar_ll.getWidth()
                        - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Renders one SpecialTrainInfo per row. It reads the activity's ApplyState and
     * specialTrainFaListBean to decide the per-row action.
     */
    public class TrainInfo_Adapter extends BaseQuickAdapter<SpecialTrainFaListBean.SpecialTrainInfo, AutoBaseViewHolder> {

        public TrainInfo_Adapter() {
            // Reuses a shared item layout. The row labels below are set in code because this
            // layout is not specific to training.
            super(R.layout.item_company_year_detail_info_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SpecialTrainFaListBean.SpecialTrainInfo item) {
            //标题栏
            TextViewItemGroup title_tv=helper.getView(R.id.title_tv);
            //课程名称
            TextViewDetailItemGroup departName_layout=helper.getView(R.id.departName_layout);
            //讲师
            TextViewDetailItemGroup monthTv=helper.getView(R.id.month_layout);
            //开始时间
            TextViewDetailItemGroup departBudgetTypeNameTv=helper.getView(R.id.departBudgetTypeName_layout);
            //结束时间
            TextViewDetailItemGroup totalPrice_layout=helper.getView(R.id.totalPrice_layout);
            //培训分类
            TextViewDetailItemGroup one_layout=helper.getView(R.id.one_layout);
            one_layout.setVisibility(View.VISIBLE);
            //课时
            TextViewDetailItemGroup set_price_layout=helper.getView(R.id.setprice_layout);
            //内容
            TextViewDetailItemGroup total_price_after=helper.getView(R.id.totalPrice_after);
            //讲师津贴
            TextViewDetailItemGroup remark_layout=helper.getView(R.id.remark_layout);

            // Row numbers start at 1: layout position 0 plus index 1 gives "(1)".
            title_tv.setTitleText("专项培训明细(" + (index+Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            // Only state "3" offers an action. Arranged state "0" shows "活动安排" and "1" shows
            // "活动详情"; anything else leaves the text empty.
            if (ApplyState.equals("3")&&!item.getArrangedState().equals("")&&item.getArrangedState().equals("0")) {
                title_tv.setText("活动安排");
                title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            }else if (ApplyState.equals("3")&&!item.getArrangedState().equals("")&&item.getArrangedState().equals("1")){
                title_tv.setText("活动详情");
                title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            } else {
                title_tv.setText("");
                title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            }
            // The click checks the same conditions again when tapped, using the ApplyState current
            // at that moment and the item bound to this row.
            title_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    if (ApplyState.equals("3")&&!item.getArrangedState().equals("")&&item.getArrangedState().equals("0")) {
                        Intent intent=new Intent();
                        intent.setClass(mContext, TrainArrangeEdit.class);
                        intent.putExtra("zxEditBean",specialTrainFaListBean);
                        intent.putExtra("pageType","1");//培训安排编辑专项培训方案
                        // The row's position is passed along so the arrange screen can find the
                        // matching entry in the plan bean.
                        intent.putExtra("position",helper.getLayoutPosition());
                        startActivityForResult(intent,210);
                    }else if (ApplyState.equals("3")&&!item.getArrangedState().equals("")&&item.getArrangedState().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("trainType",specialTrainFaListBean.getTrainType());
                        bundle.putString("type","1");
                        bundle.putString("signInState","0");
                        bundle.putString("id",item.getFkID());
                        bundle.putInt("position",helper.getLayoutPosition());
                        startActivityForResult(TrainDetail.class, 210, bundle);
                    } else {
                        title_tv.setText("");
                        title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
                    }
                }
            });
            //课程名称
            departName_layout.setLeftText("课程名称：");
            // Each row shows course name, lecturer, start and end time, classification, class
            // hours, content and lecturer pay from the item's getters.
            departName_layout.setRightText(item.getTrainCourseName());
            //讲师
            monthTv.setLeftText("讲师：");
            monthTv.setRightText(item.getLecturerName());
            //开始时间
            departBudgetTypeNameTv.setLeftText("开始时间：");
            departBudgetTypeNameTv.setRightText(item.getStartTime());
            //结束时间
            totalPrice_layout.setLeftText("结束时间：");
            totalPrice_layout.setRightText(item.getEndTime());
            //培训分类
            one_layout.setLeftText("培训分类：");
            one_layout.setRightText(item.getTrainClassifyText());
            //课时
            set_price_layout.setLeftText("课时：");
            set_price_layout.setRightText(item.getClassHour());
            //内容
            total_price_after.setLeftText("内容：");
            total_price_after.setRightText(item.getContent());
            //讲师津贴
            remark_layout.setLeftText("讲师津贴：");
            remark_layout.setRightText(item.getLecturerPay());
        }
    }
}
