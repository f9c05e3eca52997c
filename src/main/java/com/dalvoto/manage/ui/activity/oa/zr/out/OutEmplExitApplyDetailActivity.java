/*
 * Shows one outsourced-employee exit application read-only and lets the user act on it, depending
 * on how the screen was opened. initView reads the id, type, workflow and state extras, shows or
 * hides buttons, and sends the detail request (code 1). Its reply is parsed into outUserExitBean,
 * and initData fills the fields, builds the ten-reason list and the action menu, and starts the
 * attachment (5) and approval-flow (6) requests. Every reply returns through onResponse keyed by
 * request code, and code 103 sends the user to login. Menu actions and the supervise button send
 * codes 4 and 2, whose replies close the screen with RESULT_OK or refresh the approval flow.
 */
package com.dalvoto.manage.ui.activity.oa.zr.out;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.zr.out.bean.OutUserExitBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * description: 外包人员离职申请详情
 */
public class OutEmplExitApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup job_title;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup depart_time;
    TextViewDetailItemGroup entry_time;
    TextViewDetailItemGroup number_layout;
    TextViewDetailItemGroup endwork_time;
    TextViewDetailItemGroup empl_sing_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    TextViewDetailItemGroup data_layout;
    TextViewContentDetailItemGroup  txt_name_remark;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    RecyclerView mRecyclerViewReason;
    /**
     * Taken from the layout by viewHelper in initView rather than by ButterKnife; shows the
     * approval nodes and elapsed time, and its top margin follows the collapse state.
     */
    private ApprovalInfoView approval_layout;
    private int index = 1;
    private String ID = "";
    /**
     * Must be present in the intent: initView, onClick and initMenu all call equals on it.
     */
    private String type = "";
    /**
     * Read from the intent only when type is 4 or 6; otherwise it stays empty, so initMenu builds
     * an empty menu and the right bar opens nothing.
     */
    private String ApplyState = "";
    /**
     * Taken from the intent only for type 1 and forwarded to ApproveAdd; other types forward an
     * empty string.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private ImageView image;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private OutUserExitBean outUserExitBean = null;
    /**
     * Read once when the activity is created; getUrl and the supervise, delete and revoke calls
     * use this copy, while getAttachUrl, getApprovalUrl, initData and onResume read the stored
     * token again.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays null until the detail has loaded and setAdapterData calls initMenu, so the right bar
     * does nothing before then.
     */
    private PopMenuMoreUtil popupMenuWindow;
    private String attachId = "";
    private FileInfoView fileinfo_layout;
    /**
     * Starts empty rather than null, so the size checks in onClick, update and the approval
     * handler work before the attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval flow has no node records; update reads it to keep the details expanded
     * when attachments arrive after that reply.
     */
    private boolean isShow = false;
    private boolean isOpen;
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private LinearLayout layout_details;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_user_exit_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched below; it fills them through the view binder.
        ButterKnife.bind(this);
        title_tv.setText("外包员工离职申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        reasonAdapter = new ReasonAdapter();
        mRecyclerViewReason.setNestedScrollingEnabled(false);
        mRecyclerViewReason.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewReason.setAdapter(reasonAdapter);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Extras are read before getData runs, because getUrl needs ID.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // For example type 4 with ApplyState 2 relabels the feedback button to supervise (督办) and
        // shows the menu icon; onClick then sends request 2 for it instead of opening ApproveAdd.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For type 6 the right bar stays disabled unless ApplyState is 4, 5 or 6; a missing
            // ApplyState is allowed here and leaves it disabled.
            right_bar_ll.setEnabled(false);
            if (ApplyState != null) {
                if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    button_menu.setVisibility(View.VISIBLE);
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    right_bar_ll.setEnabled(true);
                }
            }
            button_ll.setVisibility(View.GONE);
        }

        // These views come from viewHelper, not ButterKnife, and are fetched before the detail
        // request is sent, since its reply and the later replies use them.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);//文件
        approval_layout = viewHelper.getView(R.id.approval_layout);//审批流程
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The detail request starts the chain: its reply drives initData, the menu, and the
        // attachment and approval requests.
        getData();//获取申请详情
    }

    /**
     * Runs only after a successful detail reply and does nothing while outUserExitBean is null.
     */
    private void initData() {
        if(outUserExitBean != null) {
            head_view_layout.setHeadImageView(this, outUserExitBean.getPicturePath());
            // An empty attachId means no attachments, so no request 5 is sent and fileList stays
            // empty.
            if (!outUserExitBean.getAttachId().equals("")) {
                attachId = outUserExitBean.getAttachId();
                getAttachData();//获取附件
            }
            // The approval flow is fetched only with a stored token and a workflow id; onResume
            // applies the same test, so on first open it can be requested twice.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(outUserExitBean.getApplyEmplName());
            head_view_layout.setDeptText(outUserExitBean.getApplyDepartName());
            serial_number_layout.setRightText(outUserExitBean.getSerialNum());
            apply_date_layout.setRightText(outUserExitBean.getCreateTime());
            // Builds the reason list and then the menu, so the menu exists only once data is
            // shown.
            setAdapterData(outUserExitBean);
            name_layout.setRightText(outUserExitBean.getEmplName());
            dept_layout.setRightText(outUserExitBean.getDepartName());
            depart_time.setRightText(outUserExitBean.getQuitDate());
            job_title.setRightText(outUserExitBean.getPositionName());
            entry_time.setRightText(outUserExitBean.getEntryDate());
            number_layout.setRightText(outUserExitBean.getOutCompanyName());
            endwork_time.setRightText(outUserExitBean.getLastAttendDate());
            data_layout.setRightText(outUserExitBean.getCreateTime());
            empl_sing_layout.setRightText(outUserExitBean.getApplyEmplName());
            txt_name_remark.setContentText(this,outUserExitBean.getQuitReason());
        }
    }

    private ImageView downInImage;
    private ImageView upInImage;
    private ImageView imgApprove;

    /**
     * Created in initView with no data; setAdapterData replaces its list with the ten reasons.
     */
    private BaseQuickAdapter reasonAdapter;

    /**
     * Renders one read-only reason row: a checked or unchecked icon, and for the free-text item
     * its content field.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {

        public boolean isMulitSelect = false;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        /**
         * The icon follows isSelect. Type 0 items always hide the content row; type 1 shows the
         * divider and content only when selected, and its EditText is disabled so the stored text
         * cannot be edited here.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {

            View line = helper.getView(R.id.line);
            ImageView item_select_iv = helper.getView(R.id.item_select_iv);
            TextView item_name_tv = helper.getView(R.id.item_name_tv);
            EditText editContent = helper.getView(R.id.editContent);

            LinearLayout item_selecter_ll = helper.getView(R.id.item_selecter_ll);
            LinearLayout add_content_ll = helper.getView(R.id.add_content_ll);

            item_name_tv.setText(item.getItemName());

            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            if (item.getItemType() == 0) {
                add_content_ll.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    add_content_ll.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    add_content_ll.setVisibility(View.GONE);
                }
                editContent.setEnabled(false);
                editContent.setText(item.getItemContent());
            }
        }
    }

    /**
     * 设置适配器数据
     *
     * @param outUserExitBean
     */
    private void setAdapterData(OutUserExitBean outUserExitBean) {
        // Builds ten fixed rows, index i becoming the sort value; each case maps one flag of the
        // bean to one reason and its parameter name.
        List<ReasonItemBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ReasonItemBean reasonItemBean = new ReasonItemBean();
            reasonItemBean.setStor(i);
            switch (i) {
                case 0:
                    reasonItemBean.setItemName("薪资福利不满足需求");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("salaryWelfare");
                    // Any flag value other than "0" counts as selected; for example salaryWelfare
                    // "1" gives a checked first row and "0" an unchecked one.
                    if (outUserExitBean.getSalaryWelfare().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 1:
                    reasonItemBean.setItemName("缺乏培训和上升空间");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("trainSpace");
                    if (outUserExitBean.getTrainSpace().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 2:
                    reasonItemBean.setItemName("上级管理方式不适应");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("manageStyle");
                    if (outUserExitBean.getManageStyle().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 3:
                    reasonItemBean.setItemName("工作量大身体不适应");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("workload");
                    if (outUserExitBean.getWorkload().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 4:
                    reasonItemBean.setItemName("公司制度不人性化");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("corporation");
                    if (outUserExitBean.getCorporation().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 5:
                    reasonItemBean.setItemName("职业发展与个人规划不一致");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("personalDev");
                    if (outUserExitBean.getPersonalDev().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 6:
                    reasonItemBean.setItemName("人际关系不融洽");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("personalRelations");
                    if (outUserExitBean.getPersonalRelations().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 7:
                    reasonItemBean.setItemName("工作职责和目标不明确");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("workRespons");
                    if (outUserExitBean.getWorkRespons().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                case 8:
                    reasonItemBean.setItemName("有比本企业更好的选择");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("betterChoice");
                    if (outUserExitBean.getBetterChoice().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                    }
                    break;
                //“其他”带输入内容，排在最后一位
                case 9:
                    reasonItemBean.setItemName("其他");
                    reasonItemBean.setItemType(1);
                    reasonItemBean.setItemparam("otherReason");
                    // Only the last, type 1 item carries text: when otherReason is not "0" the
                    // quit reason becomes its content, otherwise the row has none.
                    if (outUserExitBean.getOtherReason().equals("0")) {
                        reasonItemBean.setSelect(false);
                    } else {
                        reasonItemBean.setSelect(true);
                        reasonItemBean.setItemContent(outUserExitBean.getQuitReason());
                    }
                    break;
                default:
                    break;
            }
            list.add(reasonItemBean);
        }
        reasonAdapter.setNewData(list);
        // initMenu needs type and ApplyState and must follow the detail load; this is the only
        // place popupMenuWindow is created.
        initMenu();
    }

    /**
     * Sends request 5 for the file list of attachId when checkUrl accepts the URL; onResponse case
     * 5 handles the reply.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval-flow query from the freshly read token and workflowid.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Sends request 6; called from initData, onResume, the supervise reply and the update event.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * attachId must be set by initData first, or the query carries an empty id.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Gson-parses the attachment reply and returns its file list; the caller casts it to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> list = bean.getFilelist();
        return list;
    }

    /**
     * Parses the approval reply; onResponse case 6 reads the apply state, elapsed time and node
     * records from it.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    /**
     * Returns null, so every request built with it carries its data only in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Handles every click listener set in initView, switching on the view id.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                if (popupMenuWindow == null) {
                    break;
                }
                // type 6 is tested first because ApplyState may be null for it; for other types
                // the menu opens only in states 0, 2, 4, 5 and 6, the states for which initMenu
                // adds items.
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }
                break;
            case R.id.work_look_evaluate_btn:
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // For type 4 the button is supervise and sends request 2 directly; otherwise it
                // opens ApproveAdd with the workflow ids and waits on request 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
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
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // upInImage collapses the details and file list and restores the approval margin;
            // downInImage expands them, showing files only when some were loaded.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    private void lookAttach() {

    }

    /**
     * Request 210 covers both ApproveAdd and the edit screen; RESULT_OK from either passes
     * RESULT_OK to this screen's caller and closes it.
     */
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
     * 获取离职申请详情
     */
    public void getData() {
        // Sends request 1 when checkUrl accepts the URL; its success reply runs initData.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token captured at creation and the id from the intent.
     */
    protected String getUrl() {
        return HttpManager.getOutEmplQuitDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Dispatches each reply by the request code given when it was sent. Code 103 in every branch
     * shows a message, closes all activities through ActivityCollector and opens LoginActivity.
     */
    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        // For codes 1, 2, 3 and 5 any other failure shows the message and closes the screen, while
        // 4 and 6 call isNotTwohundred and stay open unless the code is 103.
        switch (requestCode) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    outUserExitBean = response.getJsonToEntityClass(OutUserExitBean.class,response);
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
                    // A successful supervise reloads the approval flow instead of closing.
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
            case 4:
                // Delete and revoke from the menu, and updateState and deleteState, all use code
                // 4; success returns RESULT_OK to the caller and closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent goLogin = new Intent(this, LoginActivity.class);
                        startActivity(goLogin);
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // After files load, update re-expands the details if the approval reply
                    // already found no nodes, so the layout ends the same whichever reply comes
                    // first.
                    fileList = (List<FileMsg>) parseList(response.getData());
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approveList = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state defaults to 6; otherwise it is parsed, so "3" shows
                    // approve_3 and "" shows approve_6. Values outside 2 to 6 set no image, though
                    // the view is still made visible.
                    int applyState = 6;
                    if (!approveList.getApplyState().equals("")) {
                        applyState = Integer.parseInt(approveList.getApplyState());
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
                    }
                    approval_layout.setElapsedTime(approveList.getElapsedTime());
                    approval_layout.setAdapter(approveList.getNodeRecordlist());
                    // With no node records the details stay expanded, both toggles are hidden, and
                    // isShow is set so update can repeat this after files arrive.
                    if (approveList.getNodeRecordlist().size() == 0) {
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

    /**
     * When an UpdateInfo event has its update flag set and this screen has a workflow id, the
     * approval flow is fetched again.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * 无审批记录时展开详情
     */
    public void update() {
        // Does nothing unless isShow was set by an empty approval reply; then it applies the same
        // expanded layout as that reply.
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

    /*
     * 更新状态
     */
    public void updateState(String token, String id) {
        // Posts state "1" for id with the user info dictionary as form parameters; the reply
        // arrives as request 4, like delete.
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("state", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, params, null);
    }

    /**
     * 删除
     */
    public void deleteState(String token, String id) {
        // Uses the same request code 4 as updateState, so one onResponse branch handles both
        // replies.
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, params, null);
    }

    /**
     * Refreshes the approval flow each time the screen returns to the foreground, under the same
     * token and workflowid test as initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Items depend on type first, then ApplyState; for example ApplyState 0 gives edit, submit and
     * delete (编辑, 提交, 删除), and 2 gives only revoke (撤销). Types other than 4 and 6 leave ApplyState
     * empty and get no items.
     */
    private void initMenu() {
        List<String> menuList = new ArrayList<>();
        if (type.equals("6")) {
            menuList.add("删除");
        } else if (ApplyState.equals("0")) {
            menuList.add("编辑");
            menuList.add("提交");
            menuList.add("删除");
        } else if (ApplyState.equals("2")) {
            menuList.add("撤销");
        } else if (ApplyState.equals("4")) {
            menuList.add("编辑");
            menuList.add("撤销");
            menuList.add("删除");
        } else if (ApplyState.equals("5")) {
            menuList.add("删除");
        } else if (ApplyState.equals("6")) {
            menuList.add("编辑");
            menuList.add("删除");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                // Items are matched by their displayed text, so these labels must equal the ones
                // added above.
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // The flag is set before opening OutEmplExitEdit, which receives the current
                    // bean as editData; its result returns on request 210.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(OutEmplExitApplyDetailActivity.this, OutEmplExitEdit.class);
                    intent.putExtra("editData", outUserExitBean);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    // Delete and revoke each ask for confirmation first; delete sends the
                    // application ID and revoke the workflow id, both as request 4.
                    dialog2 = UsualDialogger.Builder(OutEmplExitApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", v -> {})
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(OutEmplExitApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> netHelper.getOrPostRequest(4,HttpManager.getUrl2(token, workflowid),getParameter(), null))
                            .setOnCancelClickListener("取消", v -> {})
                            .build()
                            .shown();
                }
            }

        });

    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
    }


    /**
     * Renders one transfer item: department title, matter, receive time and remark, plus the
     * receiving user only when state is not 1.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem bean) {

            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);
            LinearLayout user_bg = helper.getView(R.id.user_bg);
            // A null or empty department hides the title band; the title text is still set either
            // way.
            if (bean.getDepartName() == null || bean.getDepartName().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(bean.getDepartName());
            }
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.detail_tv_color));
            title_layout.setTitleText(bean.getDepartName());

            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_time_layout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup reamrk_info = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup user_name_layout = helper.getView(R.id.user_name_layout);


            item_name_layout.setRightText(bean.getItemMatter());
            item_time_layout.setRightText(bean.getReceiveTiem());
            reamrk_info.setRightText(bean.getRemark());
            if (bean.getState() == 1) {
                user_bg.setVisibility(View.GONE);
            } else {
                user_bg.setVisibility(View.VISIBLE);
                user_name_layout.setRightText(bean.getReceiveUserName());
            }
        }
    }
}
