/*
 * Shows one special-training application, fetched by id, together with its approval records and
 * attachments, and offers workflow actions chosen from the launch extras. initView binds views,
 * reads the intent extras into fields, sets button visibility from type and ApplyState, then calls
 * getData. Every request goes through netHelper with an integer id, and onResponse dispatches on
 * that id. The detail reply (id 1) fills the bean and runs initData, which in turn fires the
 * attachment (id 5) and approval (id 6) requests. The title-bar menu opens a PopupWindow whose
 * buttons edit, revoke or delete the application. Child screens started with request code 210
 * close this screen when they return RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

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
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.TrainDetail;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.edit.SpecialApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.train.edit.TrainArrangeEdit;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener; onClick dispatches on view id for the title bar, the action
 * buttons and the expand/collapse arrows.
 */
public class SpecialTrainApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private so the binder in the same package can assign them; they
     * stay null until ButterKnife.bind runs at the start of initView.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.train_title)
    TextViewDetailItemGroup train_title;
    @BindView(R.id.train_year)
    TextViewDetailItemGroup train_year;
    @BindView(R.id.start_time)
    TextViewDetailItemGroup start_time;
    @BindView(R.id.end_time)
    TextViewDetailItemGroup end_time;
    @BindView(R.id.train_time)
    TextViewDetailItemGroup train_time;
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;
    @BindView(R.id.txt_backdrop)
    TextViewContentDetailItemGroup txt_backdrop;
    @BindView(R.id.txt_purpose)
    TextViewContentDetailItemGroup txt_purpose;
    @BindView(R.id.txt_content)
    TextViewContentDetailItemGroup txt_content;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Added to the adapter position when numbering detail rows, so position 0 is shown as (1).
     */
    private int index = 1;
    /**
     * ID, type and the workflow fields below are read from the launch intent in initView; the
     * empty defaults hold only until then.
     */
    private String ID = "";
    private String type = "";
    /**
     * Read from the intent only when type is "4". For any other type it stays empty, so every
     * ApplyState check in onClick, the popup and the adapter is false.
     */
    private String ApplyState = "";//整个流程的状态

    /**
     * Read only when type is "1", and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";

    private String appuserid = "";

    private String insnodeid = "";
    /**
     * workflowid gates the approval request: while it is empty, initData, onResume and the event
     * handler do not call getApprovalData.
     */
    private String workflowid = "";


    /**
     * Null means the menu must be built again. The popup's own touch and button handlers reset
     * this to null after dismissing, so reopening after a dismissal inflates a fresh popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Set from the id-1 reply. initData, the edit screen and the arrange screen read it, and it
     * stays null until that reply arrives.
     */
    private SpecialTrainListBean productChangeApplyDetailBean = null;
    /**
     * Captured once when the activity object is created; the attachment and approval URL builders
     * read the stored token again instead.
     */
    private String token = SPUtils.getString("token", "");

    private BaseQuickAdapter mAdapter;


    private FileInfoView fileinfo_layout;

    private ApprovalInfoView approval_layout;

    private ImageView image, downInImage, upInImage;

    /**
     * Looked up through viewHelper rather than ButterKnife, in initView.
     */
    private LinearLayout isShowView, layout_details, layout_info;
    private boolean isOpen;
    private String attachId = "";
    private ImageView imgApprove;
    /**
     * Starts empty so the size checks in onClick, update and the approval handler work before the
     * attachment reply arrives; a successful id-5 reply replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set once the approval reply has no node records; update then keeps the info section expanded
     * with both arrows hidden.
     */
    private boolean isShow = false;

    @Override
    protected void initView() {
        // Must run before any bound field below is touched.
        ButterKnife.bind(this);
        title_tv.setText("培训申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a bean, so the popup's edit action never runs
        // before the detail has loaded.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        mAdapter = new TrainInfo_Adapter();
        // Nested scrolling is turned off and a FullyLinearLayoutManager is used, so the list does
        // not scroll by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // All extras are read through getExtras(), so the caller must start this screen with a
        // Bundle that holds at least id and type.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Type "2" hides both action rows. Type "3" hides only the button row. Type "4" branches
        // further on ApplyState. Type "6" hides the actions and shows the menu icon. Other values,
        // including "1", leave every button visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For type "4", state "2" relabels the first button 督办, matching the supervise request
            // that onClick sends for type "4", and shows the menu. States "4", "5" and "6" show
            // the menu and hide the buttons. State "3" hides the buttons without showing the menu.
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
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        // These views come from the inflated layout through viewHelper and must be set before
        // getData, because its replies write to them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed look; the expand arrow and the no-records case switch the margin
        // off.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // This is the only request started here; the attachment and approval requests follow from
        // its reply.
        getData();
    }

    private void initData() {
        // Nothing is filled when the detail reply gave no bean.
        if (productChangeApplyDetailBean != null) {
            //加载员工头像，姓名，部门
            head_view_layout.setHeadImageView(this, productChangeApplyDetailBean.getPicturePath());
            // Attachments are fetched only when the bean carries an attachment id; attachId is
            // assigned first because getAttachUrl reads it.
            if (!productChangeApplyDetailBean.getAttachId().equals("")) {
                attachId = productChangeApplyDetailBean.getAttachId();
                getAttachData();

            }
            // The approval request needs both a stored token and a workflow id.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            // Replaces the adapter's rows with the bean's detail list; TrainInfo_Adapter.convert
            // draws each row.
            mAdapter.setNewData(productChangeApplyDetailBean.getSpecialTrainDetails());
            head_view_layout.setNameText(productChangeApplyDetailBean.getEmployeeName());
            head_view_layout.setDeptText(productChangeApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(productChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(productChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(productChangeApplyDetailBean.getEmployeeName());
            start_time.setRightText(productChangeApplyDetailBean.getSpecialTrainStartTime());
            end_time.setRightText(productChangeApplyDetailBean.getSpecialTrainEndTime());
            train_title.setRightText("");
            train_year.setRightText(productChangeApplyDetailBean.getSpecialTrainYear());
            // The duration gets a minutes suffix, e.g. 90 becomes "90分钟".
            train_time.setRightText(productChangeApplyDetailBean.getTrainDuration() + "分钟");
            txt_name_remark.setContentText(this, productChangeApplyDetailBean.getTrainEmplName());
            txt_content.setContentText(this, productChangeApplyDetailBean.getContent());
            txt_backdrop.setContentText(this, productChangeApplyDetailBean.getBackdrop());
            txt_purpose.setContentText(this, productChangeApplyDetailBean.getPurpose());
            // Enabling the menu only now ties its actions to a loaded bean.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request id 5, which onResponse case 5 parses into the file list; when checkUrl rejects
     * the URL, nothing is sent.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Built from the stored token and workflowid, e.g. approveDetial + "?token=T&workFlowId=W".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Sends request id 6. It is called from initData, onResume, the event subscriber and after a
     * successful supervise reply, so the approval panel can be refreshed many times.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns the bean's file list untyped; the id-5 handler casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Expands the info section; the file panel is shown only if attachments have loaded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses it again and restores the top margin set in initView.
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
            case R.id.work_plan_feedback_btn:

                // Type "4" sends the supervise request (id 2) directly. Any other type opens
                // ApproveAdd with the workflow extras under request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);

                } else {
                    intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            //查看评审
            case R.id.work_look_evaluate_btn:
                // Opens the approval details screen for the current workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens for type "6", or when ApplyState is "2", "4", "5" or "6";
                // initPopupWindow picks the button set by the same conditions. In every other case
                // the tap does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child opened with code 210 that returns -1 (Activity.RESULT_OK) makes this screen
        // pass RESULT_OK on to its own caller and close. Other results leave it open.
        if (210 == requestCode) {
            if (resultCode == -1) {
                setResult(-1, new Intent());
                finish();
            }
        }
    }

    private void lookAttach() {
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Sends request id 1 for the application detail.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_train_apply_detail;
    }

    protected String getUrl() {
        // Uses the token captured at construction and the id extra, e.g. getSpecialTrainDetail +
        // "?token=T&id=42".
        return HttpManager.getSpecialTrainDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        // Every request in this class passes null here as its parameter.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // The base class handles every reply first.
        super.onResponse(baseResponse, id);

        // The id is the one given to getOrPostRequest: 1 is the detail, 2 supervise, 4 revoke or
        // delete, 5 attachments and 6 approval.
        switch (id) {
            case 1:
                // Code 200 is success. Code 103 closes every activity and opens login. Any other
                // code shows the server message and closes this screen.
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    // The reply is turned into the bean before initData runs, because initData
                    // reads it.
                    productChangeApplyDetailBean = baseResponse.getJsonToEntityClass(SpecialTrainListBean.class, baseResponse);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            //督办
            case 2:
                // On success the approval panel is reloaded to show the new state.
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getApprovalData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 3:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    // RESULT_OK tells the caller that something changed.
                    setResult(-1);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 4:
                // A successful revoke or delete closes the screen with RESULT_OK. Failures go to
                // isNotTwohundred, and code 103 also forces a new login, while other failure codes
                // leave the screen open.
                if (baseResponse.getCode() == 200) {

                    UIUtils.showToast(baseResponse.getDes());
                    setResult(-1);
                    finish();

                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (baseResponse.getCode() == 200) {
                    // update() runs after the list is set because the approval reply may have
                    // arrived first and already marked the section to stay expanded.
                    fileList = (List<FileMsg>) parseList(baseResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        finish();
                    }

                }
                break;
            case 6:
                if (baseResponse.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(baseResponse.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty applyState maps to 6, so "" shows approve_6 and "3" shows
                    // approve_3. A value outside 2 to 6 makes the stamp visible without setting
                    // its image.
                    int state = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (state) {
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
                    // With no node records there is nothing to collapse, so isShow is set and the
                    // section is expanded with both arrows hidden. If attachments arrive later,
                    // update repeats this for the file panel.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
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


    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the no-records layout from the approval handler once attachments arrive; it does
     * nothing while isShow is false.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes approvals each time the screen resumes, for example on return from ApproveAdd,
        // as long as a token and a workflow id exist.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Reuses an existing popup; otherwise initPopupWindow builds one and shows it. The x
        // offset is the anchor width minus the content's measured width, e.g. 200 - 150 = 50,
        // which lines up the popup's right edge with the anchor's.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建PopupWindow
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The last argument makes the popup focusable; together with the background set below,
        // touches outside the popup dismiss it.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Returning false lets the touch still reach the buttons; nulling the field makes the next
        // menu tap build a new popup.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {//触摸弹出窗体时关闭

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }

        });

        // Colour 0 is fully transparent, so the window gets a background without any visible fill.
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);//编辑
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);//撤销/删除
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);//删除
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" keeps only button_edit, relabelled 删除 (delete). State "2" keeps only 撤销
        // (revoke). State "4" keeps edit, revoke and delete. State "5" keeps only delete on
        // button_change. State "6" keeps edit and delete. The last four buttons are hidden in each
        // of these cases.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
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
        button_feedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // The shared isEditData flag is set before the edit screen opens; that screen gets
                // the loaded bean, and its result comes back under code 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SpecialTrainApplyDetailActivity.this, SpecialApplyAddEdit.class);
                intent.putExtra("editData", productChangeApplyDetailBean);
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
                // For type "6" this button deletes by ID; otherwise it revokes by workflowid. Both
                // send request id 4, and only after the dialog's confirm button is pressed.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SpecialTrainApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                                }
                            })
                            .setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SpecialTrainApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                                }
                            })
                            .setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                            .build().shown();
                }


            }
        });

        //删除
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This button always deletes by ID, with the same id-4 reply handling.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                dialog2 = UsualDialogger.Builder(SpecialTrainApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }
                        })
                        .setOnCancelClickListener("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .build().shown();
            }
        });

        // The popup is shown right after it is built, so the first menu tap both creates and
        // displays it.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    /**
     * Draws each SpecialTrainInfo of the bean into a shared detail-item layout and relabels its
     * generic rows with training fields.
     */
    public class TrainInfo_Adapter extends BaseQuickAdapter<SpecialTrainListBean.SpecialTrainInfo, AutoBaseViewHolder> {


        public TrainInfo_Adapter() {
            super(R.layout.item_company_year_detail_info_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SpecialTrainListBean.SpecialTrainInfo item) {
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);

            TextViewDetailItemGroup oneLayout = (TextViewDetailItemGroup) helper.getView(R.id.one_layout);
            // one_layout is switched on because this screen uses it for the training category.
            oneLayout.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup setpriceLayout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPriceAfter = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remarkLayout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            // The row number is index plus layout position, e.g. position 2 shows "(3)".
            title_tv.setTitleText("专项培训明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);


            // The header link is active only when ApplyState is "3": arranged state "0" labels it
            // 活动安排, state "1" labels it 活动详情, and in any other case the text is cleared.
            if (ApplyState.equals("3") && !item.getArrangedState().equals("") && item.getArrangedState().equals("0")) {
                title_tv.setText("活动安排");
                title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            } else if (ApplyState.equals("3") && !item.getArrangedState().equals("") && item.getArrangedState().equals("1")) {
                title_tv.setText("活动详情");
                title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            } else {
                title_tv.setText("");
                title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            }

            // The handler re-checks the same conditions at tap time, against the current
            // ApplyState and the item bound here.
            title_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    if (ApplyState.equals("3") && !item.getArrangedState().equals("") && item.getArrangedState().equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, TrainArrangeEdit.class);
                        // Passes the whole bean plus the row position; a RESULT_OK return under
                        // 210 closes this screen through onActivityResult.
                        intent.putExtra("zxEditBean", productChangeApplyDetailBean);
                        intent.putExtra("pageType", "1");
                        intent.putExtra("position", helper.getLayoutPosition());
                        startActivityForResult(intent, 210);
                    } else if (ApplyState.equals("3") && !item.getArrangedState().equals("") && item.getArrangedState().equals("1")) {
                        // Opens TrainDetail for the item's FkID with fixed extras, also under code
                        // 210.
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("trainType", "3");
                        bundle2.putString("type", "1");
                        bundle2.putString("signInState", "0");
                        bundle2.putString("id", item.getFkID());
                        bundle2.putInt("position", helper.getLayoutPosition());
                        bundle2.putString("isShow", "0");
                        startActivityForResult(TrainDetail.class, 210, bundle2);
                    } else {
                        title_tv.setText("");
                        title_tv.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
                    }
                }
            });


            // Relabels the layout's generic rows as course name, lecturer, start time, end time,
            // category, class hours, content and lecturer pay.
            departName_layout.setLeftText("课程名称：");
            departName_layout.setRightText(item.getTrainCourseName());
            month_layout.setLeftText("讲师：");
            month_layout.setRightText(item.getLecturerName());
            departBudgetTypeName_layout.setLeftText("开始时间：");
            departBudgetTypeName_layout.setRightText(item.getStartTime());
            totalPrice_layout.setLeftText("结束时间：");
            totalPrice_layout.setRightText(item.getEndTime());
            oneLayout.setLeftText("培训分类：");
            oneLayout.setRightText(item.getTrainClassifyText());
            setpriceLayout.setLeftText("课时：");
            setpriceLayout.setRightText(item.getClassHour());
            totalPriceAfter.setLeftText("内容：");
            totalPriceAfter.setRightText(item.getContent());
            remarkLayout.setLeftText("讲师津贴：");
            remarkLayout.setRightText(item.getLecturerPay());

        }
    }
}
