/*
 * Shows one new-hire post-grade confirmation request, fetched by id, and lets the user act on it
 * according to the launch type and apply state. initView reads the launch extras, sets which
 * buttons and menu icon show, and requests the detail as request 1. Its reply fills the fields in
 * initData, which then asks for attachments (request 5) and the approval trail (request 6) when
 * the ids exist. Every reply comes back through onResponse keyed by those request ids, and
 * update() lays out the collapsible info panel after data or attachments arrive. The top-right
 * menu opens a popup whose edit, revoke and delete actions are confirmed in a dialog, with revoke
 * and delete sent as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.NewPostGradeUpdateAddEdit;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.NewPostGradeUpdateBean;
import com.dalvoto.manage.ui.activity.oa.zr.yd.bean.ChangeBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新入职岗位等级确认申请详情
 */
public class NewPostGradeUpdateApplyDetail extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are assigned directly by the binder in the same package, so they must stay
     * non-private; they are null until ButterKnife.bind runs in initView.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup one_layout;

    TextViewDetailItemGroup two_layout;

    TextViewDetailItemGroup three_layout;

    TextViewDetailItemGroup fore_layout;

    TextViewDetailItemGroup five_layout;

    TextViewDetailItemGroup six_layout;

    TextViewDetailItemGroup seave_layout;

    TextViewDetailItemGroup eight_layout;

    TextViewDetailItemGroup school_layout;

    TextViewDetailItemGroup ten_layout;

    LinearLayout item_layout;

    TextViewContentDetailItemGroup reason_layout;

    TextViewContentDetailItemGroup remark_layout;

    RecyclerView mRecyclerView;

    LinearLayout plan_detail_attach_ll;

    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Holds a single ChangeBean row built in initData, which shows the sequence, type, rank and
     * grade values.
     */
    private BaseQuickAdapter mAdapter;

    private int index = 1;
    /**
     * Launch values taken from the intent extras in initView. ApplyState is read only when type is
     * "4", so for any other type it stays empty and the state checks in onClick and
     * initPopupWindow never match it.
     */
    private String ID = "",
            type = "",
            ApplyState = "",
            isSignature = "",
            appuserid = "",
            insnodeid = "",
            workflowid = "";

    /**
     * Built on the first menu click and set back to null whenever it is dismissed by a touch or by
     * the edit action, so the next click builds a fresh popup.
     */
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    /**
     * Stays null until request 1 succeeds; the menu is disabled until then, and lookAttach returns
     * early while it is null.
     */
    private NewPostGradeUpdateBean detailBean = null;

    private LinearLayout layout_info;

    /**
     * These panel views are fetched through viewHelper in initView instead of the binder.
     */
    private FileInfoView fileinfo_layout;

    private ApprovalInfoView approval_layout;

    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    /**
     * Read once when the activity is created and used for the supervise, revoke and delete URLs;
     * the detail, attachment and approval requests read the stored token again each time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick and update work before attachments load; replaced
     * by the parsed list when request 5 succeeds.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_post_grade_update_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched; every view field used below is null until
        // this call.
        ButterKnife.bind(this);
        title_tv.setText("新入职岗位等级确认申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a loaded detail, so the popup actions never run with a
        // null detailBean.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // The launch intent must carry extras, and at least "type" must be set, because
        // type.equals runs without a null check.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1"))
            isSignature = intent.getExtras().getString("isSignature");

        // type decides the bottom area: "2" hides the feedback button and its bar, "3" hides the
        // bar, "4" depends further on ApplyState, and "6" hides both and shows the menu icon; "1"
        // and other values keep the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");

            // For type "4", state "2" relabels the feedback button to 督办 and shows the menu icon;
            // states "4" to "6" show the icon and hide the buttons; state "3" hides the buttons;
            // any other state keeps the defaults.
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

        // The reused layout is fixed for this screen: reason shown, remark hidden, ten_layout
        // shown and item_layout hidden, with relabelled rows below.
        reason_layout.setVisibility(View.VISIBLE);
        remark_layout.setVisibility(View.GONE);
        ten_layout.setVisibility(View.VISIBLE);
        item_layout.setVisibility(View.GONE);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        five_layout.setLeftText("招聘岗位：");
        ten_layout.setLeftText("试用期限：");
        reason_layout.seTtitle("其他说明：");
        // Starts the chain: the reply to request 1 lands in onResponse case 1, which parses
        // detailBean and calls initData.
        getDetailData(1);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Does nothing if the detail failed to parse, which leaves the menu disabled.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // Attachments are fetched only when the detail has a non-empty attach id, and the
            // approval trail only when a workflow id was passed in.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }

            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());

            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            one_layout.setRightText(detailBean.getSortOutText());
            two_layout.setRightText(detailBean.getFullName());
            three_layout.setRightText(detailBean.getAge());
            fore_layout.setRightText(detailBean.getWorkYears());
            five_layout.setRightText(detailBean.getCandidatePositionName());
            six_layout.setRightText(detailBean.getCandidateDepartName());
            seave_layout.setRightText(detailBean.getEntryDate());
            eight_layout.setRightText(detailBean.getEducation());
            school_layout.setRightText(detailBean.getGraduateSchool());
            ten_layout.setRightText(detailBean.getProbationPeriod());
            reason_layout.setContentText(this, detailBean.getRemark());

            // The adapter always gets exactly one row, titled 人才发展部, carrying the new sequence,
            // type, rank, grade and "other" values from the detail.
            List<ChangeBean> list = new ArrayList<>();
            ChangeBean item = new ChangeBean();
            item.setTitle("人才发展部");
            item.setNewPosSequenceID(detailBean.getNewPosSequenceID());
            item.setNewPosSequenceName(detailBean.getNewPosSequenceName());
            item.setNewPosTypeID(detailBean.getNewPosTypeID());
            item.setNewPosTypeName(detailBean.getNewPosTypeName());
            item.setNewPosRankID(detailBean.getNewPosRankID());
            item.setNewPosRankName(detailBean.getNewPosRankName());
            item.setNewPosGradeID(detailBean.getNewPosGradeID());
            item.setNewPosGradeName(detailBean.getNewPosGradeName());
            item.setNewOther(detailBean.getNewOther());
            list.add(item);
            mAdapter.setNewData(list);
            // update() runs here while isShow is still false, unless the approval reply arrived
            // first, so the panel layout may be recomputed when later replies come in.
            update();
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Result arrives as request 5; nothing is sent if checkUrl rejects the built URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the URL from the stored token and the workflow id; for example token "abc" and
     * workflowid "42" give approveDetial + "?token=abc&workFlowId=42".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Result arrives as request 6. This is called from initData, onResume, the update event and a
     * successful supervise, so the trail can be fetched several times, and each reply redraws it.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;

        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Same pattern as the approval URL, with attachId taken from the loaded detail in initData.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * The caller in case 5 casts this list to List<FileMsg>, so the filelist in the reply must
     * hold FileMsg items.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Every request built in this class passes null here as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // The menu opens for type "6", or for apply states "2", "4", "5" and "6". Because
            // ApplyState is set only for type "4", other types get no menu.
            case R.id.right_bar_ll:
                if (type.equals("6"))
                    getPopupWindow();
                else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                    getPopupWindow();
                break;
            case R.id.work_plan_feedback_btn: {
                // With type "4" the button supervises the flow as request 2. Otherwise it opens
                // ApproveAdd with the request and workflow ids and waits for result 210.
                if (type.equals("4")) {
                    //督办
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
            }
            break;
            case R.id.work_look_evaluate_btn: {
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
            }
            break;
            // Expands the info panel; the file list is shown only when attachments exist, and the
            // approval view's top margin is dropped while expanded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the panel again and restores the approval view's top margin.
            case R.id.upInImage:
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
        // Request code 210 is shared by ApproveAdd and the edit screen; on RESULT_OK this screen
        // passes RESULT_OK back to its caller and closes.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Opens the attachment list with the detail's attach id, a fixed title, and the remark as
     * content.
     */
    private void lookAttach() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle1 = new Bundle();
        bundle1.putString("attachId", detailBean.getAttachId());
        bundle1.putString("title", "定岗");
        bundle1.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle1);
    }

    /**
     * The argument is passed on as the request id, so the 1 used by initView routes the reply to
     * onResponse case 1.
     */
    private void getDetailData(int rsultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(rsultId, HttpManager.getPositionLevelConfirmDetail, map, null);
    }

    /**
     * Dispatches replies by request id. In most cases code 200 is success, and 103 shows the
     * message, closes all activities and opens login. Other codes show the message and close this
     * screen, except in cases 4 and 6, which leave them to isNotTwohundred.
     */
    @Override
    protected void onResponse(BaseResponse bean, int id) {
        super.onResponse(bean, id);
        switch (id) {
            case 1:
                if (bean.getCode() == 200) {
                    bean.getData();
                    detailBean = bean.getJsonToEntityClass(NewPostGradeUpdateBean.class, bean);
                    initData();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;

            // A successful supervise keeps the screen open and reloads the approval trail so the
            // new record shows.
            case 2://督办
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    getApprovalData();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;

            case 3:
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;

            // Success sets RESULT_OK before closing so the caller can tell that the flow was
            // deleted or revoked.
            case 4://删除或撤销流程
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // A failed attachment load that is not an expired session closes the whole screen, not
            // just the file list.
            case 5:
                if (bean.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(bean.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast(bean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(bean.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (bean.getCode() == 200) {
                    ApprovalDetailsBean jsonToEntityClass = parseApproveList(bean.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // The state defaults to 6 when the reply's apply state is empty; otherwise it
                    // is parsed as an integer, so "3" picks approve_3. Values outside 2 to 6 leave
                    // the image unchanged.
                    int state = 6;
                    if (!jsonToEntityClass.getApplyState().equals(""))
                        state = Integer.parseInt(jsonToEntityClass.getApplyState());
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

                    approval_layout.setElapsedTime(jsonToEntityClass.getElapsedTime());
                    approval_layout.setAdapter(jsonToEntityClass.getNodeRecordlist());
                    // An empty approval trail forces the info panel open for good: isShow is set
                    // so later update() calls keep it open, and both toggle arrows are hidden.
                    if (jsonToEntityClass.getNodeRecordlist().size() == 0) {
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
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast(bean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Refreshes only the approval trail, and only when the event asks for an update and a workflow
     * id exists.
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
     * Set only by request 6 when the approval trail has no records; once true, update() always
     * shows the expanded panel.
     */
    private boolean isShow = false;

    /**
     * With isShow set, shows the panel, the file list if any files exist, no arrows, and no top
     * margin. Otherwise it acts only while the adapter shows no rows and no files are loaded.
     * After initData the adapter holds one row, so that branch does nothing.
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
        } else {

            if (mAdapter.getItemCount() == 0) {
                if (fileList.size() == 0&& mAdapter.getItemCount() == 0) {
                    layout_info.setVisibility(View.VISIBLE);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                    downInImage.setVisibility(View.GONE);
                    upInImage.setVisibility(View.GONE);
                    approval_layout.setMarginTop(true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!(TextUtils.isEmpty(SPUtils.getString("token", ""))))
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses a popup that is still alive and otherwise builds one, since initPopupWindow also
     * shows it. The x offset is the bar width minus the content width; for example 120 minus 300
     * gives -180, which lines up the popup's right edge with the bar's right edge.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化操作菜单Popupwindow
     */
    protected void initPopupWindow() {
        View popipWindow_view;
        popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup's content dismisses it and drops the reference. Returning false
        // lets the touch carry on to the buttons.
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

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // The same seven buttons are relabelled per case. Type "6" keeps only 删除; state "2" keeps
        // only 撤销; state "4" offers 编辑, 撤销 and 删除; state "5" keeps only 删除; state "6" offers 编辑
        // and 删除. Buttons not named in a case keep their layout text.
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
        // Edit sets the shared isEditData flag and passes the loaded detail to the edit screen.
        // Result 210 then closes this screen through onActivityResult.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData = true;
                Intent intent = new Intent(NewPostGradeUpdateApplyDetail.this, NewPostGradeUpdateAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For type "6" this button deletes by request id through getUrl3. Otherwise it
                // revokes by workflow id through getUrl2. Both replies come back as request 4 only
                // after the dialog's confirm.
                if (type.equals("6")) {//删除

                    dialog2 = UsualDialogger.Builder(NewPostGradeUpdateApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {//撤销
                    dialog2 = UsualDialogger.Builder(NewPostGradeUpdateApplyDetail.this)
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
        // Always deletes by request id after confirmation, sending the same request 4 as the type
        // "6" delete.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog2 = UsualDialogger.Builder(NewPostGradeUpdateApplyDetail.this)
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

        // Shows the newly built popup, so the first menu click both builds and displays it.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Renders each ChangeBean into a reused item layout, relabelling its rows for post sequence,
     * type, rank, grade and "other".
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<ChangeBean, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ChangeBean item) {
            // The title row is forced visible and the item's own remark row is hidden. The row ids
            // follow the reused layout, not the data they now show.
            TextViewDetailItemGroup item_mode = helper.getView(R.id.title_layout);
            item_mode.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup month_layout = helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPrice_after = helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            item_mode.setLeftText(item.getTitle());
            month_layout.setLeftText("岗位序列：");
            departBudgetTypeName_layout.setLeftText("职类：");
            totalPrice_layout.setLeftText("职级：");
            setprice_layout.setLeftText("职等：");
            totalPrice_after.setLeftText("其他：");

            month_layout.setRightText(item.getNewPosSequenceName());
            departBudgetTypeName_layout.setRightText(item.getNewPosTypeName());
            totalPrice_layout.setRightText(item.getNewPosRankName());
            setprice_layout.setRightText(item.getNewPosGradeName());
            totalPrice_after.setRightText(item.getNewOther());
            remark_layout.setVisibility(View.GONE);
        }
    }
}
