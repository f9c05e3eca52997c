/*
 * Shows one recruitment plan configuration application: it loads the record by id, fills header
 * fields and a list of detail items, then fetches attachments and approval progress, and offers
 * state-dependent actions such as submit, edit, revoke, delete and supervise. initView reads the
 * intent extras, sets visibility by entry type and state, and starts the detail request. Network
 * results come back through onResponse, switched on the request id (1 detail, 2 supervise, 4 state
 * change or delete, 5 attachments, 6 approval info). Attachment and approval responses can arrive
 * in either order, so both paths share isShow and fileList to decide whether the middle section
 * stays expanded.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail;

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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.PlanConfigDetailBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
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

public class PlanConfigApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView through the ViewBinder in this package; null before
     * that and after unbinding.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup config_title;
    TextViewDetailItemGroup config_user;
    TextViewDetailItemGroup config_dept;
    TextViewDetailItemGroup plan_time;
    TextViewContentDetailItemGroup txt_name_remark;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    RecyclerView mRecyclerView;

    /**
     * Added to each adapter position so item numbers start at 1 instead of 0.
     */
    private int index = 1;//明细序号的起始值

    private String ID = "";//ID,主要是请求数据用的
    /**
     * Compared against "1", "2", "3", "4" and "6" in initView, onClick and initPopupWindow; any
     * other value skips every type-specific branch.
     */
    private String type = "";//类型，主要区分从哪个活动进的
    /**
     * Read from the intent only for types 4 and 6. For any other type it stays empty, which keeps
     * the popup from opening in onClick and skips the expanded-layout branch in initData.
     */
    private String ApplyState = "";//状态
    /**
     * Only set for type 1, and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";//是否允许电子签名
    /**
     * These come from the intent; workflowid also gates the approval-info request and is the key
     * for the supervise and revoke requests.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private BaseQuickAdapter mAdapter;//适配器

    /**
     * Built lazily by initPopupWindow and reset to null whenever its own touch handler or a popup
     * button dismisses it, so the next open rebuilds it for the current type and state.
     */
    private PopupWindow popupWindow = null;//弹窗
    private UsualDialogger dialog2 = null;//弹窗
    /**
     * Null until request 1 succeeds; initData does nothing while it is null, and the edit action
     * passes it to the edit screen.
     */
    private PlanConfigDetailBean planConfigDetailBean = null;

    /**
     * Read once when the activity is constructed. getUrl and the action requests use this copy,
     * while getApprovalUrl and getAttachUrl read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");//用户信息，调用接口用的
    private String attachId = "";//附件ID
    /**
     * Starts empty and is replaced by response 5; its size decides whether the attachment view is
     * shown whenever the middle section is expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();//附件表
    /**
     * Set by response 6 when there are no approval records; update() then keeps the section
     * expanded once attachments arrive.
     */
    private boolean isShow = false;//控制审批信息和附件列表是否显示
    private LinearLayout layout_info;//控制中间所有布局
    private FileInfoView fileinfo_layout;//附件表
    private ApprovalInfoView approval_layout;//审批信息
    private ImageView imgApprove;//右上角审批标志
    private ImageView downInImage, upInImage;
    private boolean isOpen;
    private LinearLayout isShowView;

    @Override
    protected void initView() {
        // Must run before any bound field is touched in the lines below.
        ButterKnife.bind(this);
        title_tv.setText("招聘计划配置申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        mAdapter = new PlanConfigInfoAdapter();
        // Nested scrolling is disabled so the item list scrolls with the enclosing page instead of
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        plan_detail_attach_tv.setOnClickListener(this);

        // Extras id, type, appuserid, insnodeid and workflowid are read for every entry;
        // isSignature and ApplyState only for the types that use them.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {//从我的审批跳过的
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Type 2 hides both the feedback button and the bottom bar; type 3 hides button_ll but
        // leaves the feedback button's own visibility untouched.
        if (type.equals("2")) {//从申请列表
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//从重要工作跳转的
            // For type 4 the state picks the controls: "2" relabels the feedback button for
            // supervise (sent as request 2 in onClick); "0", "2", "4", "5" and "6" show the menu
            // icon; "0", "3", "4", "5" and "6" hide the bottom bar.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {//待提交
                //底部按钮全部隐藏
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {//执行中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//待审批/已完成/已审批
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//已作废
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }


        } else if (type.equals("6")) { //审批列表
            ApplyState = intent.getExtras().getString("ApplyState");
            // Type 6 disables the top-right bar unless the state is "4", "5" or "6", so the popup
            // can only open in those states; the bottom bar is hidden for this type in every case.
            right_bar_ll.setEnabled(false);

            if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);// 审批列表隐藏反馈按钮
                right_bar_ll.setEnabled(true);
            }
            button_ll.setVisibility(View.GONE);
        }

        // These views are looked up directly rather than through the binder, and getData runs last
        // so they are assigned before initData or onResponse can use them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin used by the collapsed layout; every expand path switches it
        // to false.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage); // 关闭打开隐藏
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }

    private void initData() {
        // Runs after response 1 has parsed the record; a null record leaves the screen unfilled.
        if (planConfigDetailBean != null) {
            head_view_layout.setHeadImageView(this, planConfigDetailBean.getPicturePath());
            // An empty attach id skips the attachment request, so fileList stays empty and the
            // attachment view stays hidden.
            if (!planConfigDetailBean.getAttachId().equals("")) {
                attachId = planConfigDetailBean.getAttachId();
                getAttachData();
            }
            // 角标
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid))
                getApprovalData();
            // For state "0" the detail section is opened at once and both toggle arrows are
            // hidden, so the user cannot collapse it.
            if (ApplyState.equals("0")) {
                // 未提交状态
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
            }

            // Replacing the adapter data rebinds every item row; PlanConfigInfoAdapter numbers
            // rows from their positions.
            mAdapter.setNewData(planConfigDetailBean.getPlanConfigDetails());
            /* 下面是顶部信息 */
            head_view_layout.setNameText(planConfigDetailBean.getEmplName());
            head_view_layout.setDeptText(planConfigDetailBean.getDeptName());
            serial_number_layout.setRightText(planConfigDetailBean.getSerialNum());
            apply_date_layout.setRightText(planConfigDetailBean.getCreateTime());

            config_title.setRightText(planConfigDetailBean.getPlanTitle());
            // 计划执行人
            config_user.setRightText(planConfigDetailBean.getPlanEmplName());
            // Tapping the executor row opens that employee's detail with report flag "1". The
            // listener reads planConfigDetailBean at tap time, so it uses the latest loaded
            // record.
            config_user.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", planConfigDetailBean.getPlanEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });
            config_user.setRightTextColor(getResources().getColor(R.color.blue_main_color));

            config_dept.setRightText(planConfigDetailBean.getPlanDepartName());
            plan_time.setRightText(planConfigDetailBean.getPlanDate());
            // 备注
            txt_name_remark.setContentText(PlanConfigApplyDetailActivity.this, planConfigDetailBean.getRemark());

        }

    }

    /*
     * 获取附件数据
     * 获取网络上的数据链接
     * */
    public void getAttachData() {
        // checkUrl gates the request; the result arrives in onResponse as id 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Rebuilds the query on each call from the stored token and the current workflowid.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * Called from initData, onResume, after a successful supervise and on an UpdateInfo event, so
     * approval info may be requested several times; each result overwrites the previous one in
     * case 6.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_plan_config_apply_detail;
    }

    /**
     * Parses the attachment JSON and returns its file list, which case 5 casts to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    //解析审批
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    /**
     * Always null, so each request carries its arguments only in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // For type 6 the popup opens whenever the bar is enabled (see initView). For other
            // types only states "0", "2", "4", "5" and "6" open it, so an empty ApplyState does
            // nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();//如果是审批列表的中进来的显示已审核的弹窗
                } else {
                    if (ApplyState.equals("0") || ApplyState.equals("4")
                            || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                        getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn://发送至
                // Type 4 sends the supervise request as id 2 instead of opening a new screen; its
                // result refreshes the approval info.
                if (type.equals("4")) {//重要工作跳过来的
                    //在下面的内容中，发送至其实是督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);//督办
                } else {//我的申请或我的审批跳过来的
                    // 电子签名
                    Intent intent = new Intent(PlanConfigApplyDetailActivity.this, ApproveAdd.class);
                    // Passes the approval context to ApproveAdd; a RESULT_OK from it under code
                    // 210 closes this screen.
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }

                break;
            case R.id.work_look_evaluate_btn://查看评估
                // Opens the approval detail screen keyed only by workflowid.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.downInImage://显示区域
                // Expands the middle section; the attachment view appears only once fileList has
                // items.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage://隐藏区域
                // Collapses the section and hides attachments regardless of fileList.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is used both by ApproveAdd and by the edit screen, so success in either closes
        // this detail screen and passes RESULT_OK upward.
        if (210 == requestCode) {

            if (RESULT_OK == resultCode) {
                //发送审批
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Request id 1; its success path parses the record and calls initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    /**
     * Uses the token captured at construction and the id from the intent.
     */
    protected String getUrl() {
        String url = HttpManager.getPlanConfigDetail
                + "?token=" + token + "&id=" + ID;

        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Switches on the request id passed to getOrPostRequest or postRequest. Code 200 is
        // success; 103 shows the message, calls ActivityCollector.onDestroyAll, opens
        // LoginActivity and finishes.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the body into PlanConfigDetailBean, then fills the screen from it.
                    planConfigDetailBean = response.getJsonToEntityClass(PlanConfigDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else {
                    // Any other code closes the screen, since there is no record to show.
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
            case 2://发送至（重要工作）
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise only the approval info is refreshed, not the
                    // whole record.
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
            case 4://撤销/提交/删除
                // Shared by submit, revoke and both delete paths; success finishes with RESULT_OK.
                // Unlike cases 1 and 5, failure codes other than 103 keep the screen open.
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
            case 5://附件
                if (response.getCode() == 200) {
                    List<FileMsg> temp = (List<FileMsg>) parseList(response.getData());
                    // Storing the list before update() matters: update() shows the attachment view
                    // only when fileList is non-empty and case 6 has already set isShow.
                    fileList = temp;
                    fileinfo_layout.setAdapter(temp);
                    PlanConfigApplyDetailActivity.this.update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // A failed attachment load closes the whole screen, not just the
                        // attachment view.
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6://角标
                if (response.getCode() == 200) {
                    ApprovalDetailsBean temp = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6. For example "3" shows approve_3, while a
                    // number outside 2 to 6 leaves whatever image the view already had.
                    int appvNum = temp.getApplyState().equals("") ? 6 : Integer.parseInt(temp.getApplyState());
                    switch (appvNum) {
                        case 2: {
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        }
                        case 3: {
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        }
                        case 4: {
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        }
                        case 5: {
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        }
                        case 6: {
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        }
                    }
                    approval_layout.setElapsedTime(temp.getElapsedTime());
                    approval_layout.setAdapter(temp.getNodeRecordlist());
                    // With no approval records the section is forced open with both arrows hidden
                    // and isShow set, so a later attachment response keeps it open through
                    // update().
                    if (temp.getNodeRecordlist().size() == 0) {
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
                    // Failure codes other than 103 leave the screen open with the approval views
                    // unchanged.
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
    public void getEventBus(UpdateInfo updateInfo){
        // Refreshes approval info when an UpdateInfo event reports a change and this record has a
        // workflow id.
        if(updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    public void update() {
        // Reapplies the expanded layout only after case 6 found no approval records; otherwise the
        // user's toggle choice is left alone.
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

    //更新状态
    public void updateState(String token, String ID) {
        // Posts with state "1" under request id 4, so the result is handled with the other state
        // changes in case 4.
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("id", ID);
        paramsMap.put("state", "1");
        paramsMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, paramsMap, null);
    }

    //删除
    public void deleteState(String token, String ID) {
        // Same request id 4 as updateState; only the URL and the absent state field differ.
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("id", ID);
        paramsMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, paramsMap, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests approval info on every resume when a token and workflow id exist. On first
        // start initData requests it again once the record loads.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Binds one PlanConfigItemDetails per row, setting both the label and the value of each field
     * on every bind.
     */
    public class PlanConfigInfoAdapter extends BaseQuickAdapter<PlanConfigDetailBean.PlanConfigItemDetails, AutoBaseViewHolder> {

        public PlanConfigInfoAdapter() {
            super(R.layout.item_recruit_plan_config_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PlanConfigDetailBean.PlanConfigItemDetails item) {
            TextViewItemGroup titleGroup = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup deptLayout = helper.getView(R.id.dupt_layout);
            TextViewDetailItemGroup positionLayout = helper.getView(R.id.position_layout);
            TextViewDetailItemGroup userCountLayout = helper.getView(R.id.userCount_layout);
            TextViewDetailItemGroup qbLayout = helper.getView(R.id.qb_layout);// 编制差异
            TextViewDetailItemGroup zhileiLayout = helper.getView(R.id.zhilei_layout);
            TextViewDetailItemGroup zhijiAfter = helper.getView(R.id.zhiji_after);
            TextViewDetailItemGroup zhidengAfter = helper.getView(R.id.zhideng_after);
            TextViewDetailItemGroup totimeLayout = helper.getView(R.id.totime_layout);
            TextViewDetailItemGroup channelLayout = helper.getView(R.id.channel_layout);
            TextViewDetailItemGroup fzrLayout = helper.getView(R.id.fzr_layout);
            TextViewDetailItemGroup remarkLayout = helper.getView(R.id.remark_layout);

            // The number shown is index plus the row position: rows at positions 0 and 2 read (1)
            // and (3).
            titleGroup.setTitleText("招聘计划配置明细("+ (index + Integer.valueOf(helper.getLayoutPosition()))+"):");
            titleGroup.setTitleSize(17);

            deptLayout.setLeftText("部门：");
            deptLayout.setRightText(item.getDepartName());

            positionLayout.setLeftText("岗位名称：");
            positionLayout.setRightText(item.getPositionName());

            userCountLayout.setLeftText("编制人数：");
            userCountLayout.setRightText(item.getAuthorPersons());

            qbLayout.setLeftText("编制差异：");
            qbLayout.setRightText(item.getVacancyPersons());

            zhileiLayout.setLeftText("职类：");
            zhileiLayout.setRightText(item.getPosTypeName());

            zhijiAfter.setLeftText("职级：");
            zhijiAfter.setRightText(item.getPosRankName());

            zhidengAfter.setLeftText("职等：");
            zhidengAfter.setRightText(item.getPosGradeName());

            totimeLayout.setLeftText("预计到岗日期：");
            totimeLayout.setRightText(item.getOnDutyTime());

            channelLayout.setLeftText("渠道：");
            channelLayout.setRightText(item.getChannel());

            fzrLayout.setLeftText("招聘负责人：");
            fzrLayout.setRightText(item.getRecruitChargePersonName());

            remarkLayout.setLeftText("备注：");
            remarkLayout.setRightText(item.getRemark());
        }
    }

    private void getPopupWindow() {
        // Reuses a popup that was closed by an outside tap. A popup closed through its own touch
        // handler or buttons was set to null, so it is rebuilt with the current type and state.
        if (null != popupWindow) {
            // The x offset right-aligns the popup with the bar: for a 120 px bar and 300 px
            // content it is -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable; together with the background set below,
        // outside taps dismiss it without clearing the field.
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch that reaches the content view dismisses the popup and drops the instance;
        // returning false lets the event continue.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background is still needed so outside taps can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));// 去背景
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type 6 leaves only button_edit, relabelled as delete; the other six buttons are hidden.
        if (type.equals("6")) {//审批列表
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            // For other types the state picks the labels. Every branch hides publish, updateState,
            // detial and feedbackdetail, so only button_feedback, button_edit and button_change
            // can appear.
            if (ApplyState.equals("0")) {//待提交
                button_feedback.setText("编辑");
                button_edit.setText("提交");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("2")) {//执行中
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {//待审批
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {//已完成
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {//已审批
                button_feedback.setText("编辑");
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }

        button_feedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // Sets the global isEditData flag before opening the edit screen with the current
                // record; a RESULT_OK from it under code 210 closes this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PlanConfigApplyDetailActivity.this, PlanConfigApplyAddEdit.class);
                intent.putExtra("editData", planConfigDetailBean);
                startActivityForResult(intent, 210);


            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The same button means delete for type 6 (getUrl3 with the record id), submit for
                // state "0", and revoke otherwise (getUrl2 with workflowid). Each waits for
                // confirmation and reports back as request 4.
                if (type.equals("6")) {//审批列表中是删除
                    dialog2 = UsualDialogger.Builder(PlanConfigApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", dialog -> {
                                netHelper.getOrPostRequest
                                        (4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", dialog -> {
                            })
                            .build()
                            .shown();
                } else {
                    if (ApplyState.equals("0")) {
                        dialog2 = UsualDialogger.Builder(PlanConfigApplyDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要提交该流程吗?")
                                .setOnConfirmClickListener("确定", dialog -> {
                                    //提交操作
                                    updateState(token, ID);
                                })
                                .setOnCancelClickListener("取消", dialog -> {
                                })
                                .build()
                                .shown();
                    } else {
                        //撤销流程
                        dialog2 = UsualDialogger.Builder(PlanConfigApplyDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定", dialog -> {
                                    netHelper.getOrPostRequest
                                            (4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                                })
                                .setOnCancelClickListener("取消", dialog -> {
                                })
                                .build()
                                .shown();
                    }
                }


            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // Delete always asks for confirmation first and then goes through deleteState as
                // request 4.
                dialog2 = UsualDialogger.Builder(PlanConfigApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", dialog -> {
                            deleteState(token, ID);
                        })
                        .setOnCancelClickListener("取消", dialog -> {
                        })
                        .build()
                        .shown();

            }
        });

        // Shown right after building, so the first tap both creates and opens the popup.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    private void lookAttach() {
    }
}
