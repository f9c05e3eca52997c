/*
 * Shows one workflow application: a header with the applicant, serial number, creation time and
 * remark, plus a list of per-employee position-allowance rows. The user can approve, supervise,
 * edit, revoke or delete it, depending on how the screen was launched. initView reads id, type,
 * the workflow ids and an optional ApplyState from the Intent, uses type and ApplyState to choose
 * which buttons and menu appear, and requests the detail. Every network result returns through
 * onResponse, keyed by a numeric request id. The detail result fills the views and starts the
 * attachment (5) and approval-history (6) requests, and their results reshape the collapsible info
 * panel through update(). Screens started with request code 210 close this one when they return
 * RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior;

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
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.EmplPositionSalaryDetail;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.SuperEmplInfo;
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

public class EmplPriceInfoApplyDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in initView, and null before that
     * call.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewContentDetailItemGroup remark_layout;
    RecyclerView mRecyclerView;


    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    /**
     * Holds the allowance rows; update() reads its item count to decide whether the info panel
     * starts expanded.
     */
    private BaseQuickAdapter mAdapter;

    private int index = 1;
    /**
     * Launch values from the Intent. ApplyState is only read when type is "4" and otherwise stays
     * "", which the state comparisons in onClick and initPopupWindow depend on.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private SuperEmplInfo detailBean = null;
    /**
     * Token captured when the activity is created and used by the supervise, revoke and delete
     * URLs; the URL builders below re-read it on each call instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Attachment list from request 5. It starts empty so the size checks in onClick and update()
     * work before that response arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set once the approval history comes back with no node records; from then on update() keeps
     * the info panel expanded and hides both toggle arrows.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_excellent_allowance_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every view access below uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("优秀员工及岗位津贴申请表详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded detail, since the popup actions read
        // detailBean.
        right_bar_ll.setEnabled(false);
        mAdapter = new EmplPriceInfoApplyDetail.CompanyYearDetail_WK_Adapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type "1" carries an isSignature extra, which is later forwarded to the approval
        // form.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility by type: types "2" and "3" hide the action bar, type "6" also shows the menu
        // icon, and type "4" decides by ApplyState below.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // With type "4", state "2" relabels the main button and shows the menu, states "4"-"6"
            // show the menu with no action bar, and "3" hides the bar.
            ApplyState = intent.getExtras().getString("ApplyState");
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

        // These views are looked up through viewHelper rather than Butter Knife, so they are plain
        // fields declared further down.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval panel starts in its collapsed layout with a top margin; the arrow handlers
        // in onClick switch this margin.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Uses request id 1; onResponse case 1 parses the result, fills the adapter and calls
        // initData.
        getDetailData(1);
    }

    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private ImageView downInImage;
    private ImageView upInImage;
    private ImageView image;
    private boolean isOpen;

    private void initData() {
        // Runs only after a successful detail parse; if the bean is null the menu stays disabled.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attachId means there are no attachments, so request 5 is skipped and
            // fileList stays empty.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval history to fetch, so request 6 is never
            // sent.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            remark_layout.setContentText(EmplPriceInfoApplyDetail.this, detailBean.getRemark());
            // Runs before the attachment and approval results arrive. If there are no rows and no
            // files yet, the panel opens expanded straight away.
            update();
            right_bar_ll.setEnabled(true);
        }
    }

    public void getAttachData() {
        // An URL that checkUrl rejects skips the request silently; the result comes back as id 5.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Reads the token fresh on each call, so a token saved after this activity was created is
        // still used.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }


    protected List<?> parseList(String data) {
        // Only the file list is kept from the parsed wrapper; it feeds the attachment view in
        // onResponse case 5.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }


    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // ApplyState is "" unless type is "4", so the menu opens only for type "6", or for
                // type "4" with state "2", "4", "5" or "6".
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                    getPopupWindow();
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the main button (relabelled in state "2") sends request 2 straight
                // away. Every other type opens the approval form with code 210, passing the
                // workflow ids it needs.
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
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Expands the info panel. The attachment view is shown only when files have loaded,
            // and the approval panel drops its top margin to sit under the expanded content.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the panel and the attachment view and restores the arrows and margin of
            // the initial state.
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
        // The approval form and the edit screen both use code 210; a successful return passes
        // RESULT_OK up and closes this screen so the caller can refresh.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getExcellentEmplPositionSalaryDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(SuperEmplInfo.class, response);
                    // The rows must be set before initData, because update() checks the adapter's
                    // item count.
                    mAdapter.setNewData(detailBean.getExcellentEmplPositionSalaryDetail());
                    initData();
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
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise action, only the approval history is reloaded;
                    // the screen stays open.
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Failures other than 103 are left to isNotTwohundred and do not close the
                    // screen; 103 shows a fixed login-expired message instead of the server's
                    // text.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Unchecked cast of the list from parseList. Calling update() afterwards
                    // re-evaluates the panel now that the file count is known.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else {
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
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state defaults to 6. For example, "3" shows approve_3 and "" shows
                    // approve_6. A number outside 2-6 leaves the image as it is, and a non-numeric
                    // value makes parseInt throw.
                    int status = 6;
                    if (!approvalDetailsBean.getApplyState().equals(""))
                        status = Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (status) {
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
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());//运行时间
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // An empty history means there is nothing to collapse over, so isShow pins the
                    // panel open and hides both arrows; update() keeps this on later calls.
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
    public void getEventBus(UpdateInfo updateInfo) {
        // Event bus handler: only update events with the flag set trigger a reload of the approval
        // history, and only when a workflow id exists.
        if (!updateInfo.isUpdate())
            return;
        if (!TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    /**
     * Chooses the panel layout. With isShow set it stays expanded and has no arrows. Otherwise,
     * when there are no rows and no files, it opens expanded with a top margin. In any other case
     * the current toggle state is left alone.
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
            if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval history on each resume, so actions taken on other screens show up
        // here. This needs a saved token and a workflow id; workflowid is still "" before initView
        // has read the Intent.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Reuses an existing window, otherwise builds one, and initPopupWindow shows it itself.
        // Because touching the menu content nulls the field, a later tap usually builds a fresh
        // window.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated again every time the window is created, so the button setup below is applied to
        // fresh views each time.
        final View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the menu content dismisses it and clears the field so the next menu tap
        // rebuilds it; returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view
                        && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Transparent background for the focusable window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Button roles by state. Type "6" gets delete only, state "2" revoke only, "4" edit,
        // revoke and delete, "5" delete only, and "6" edit and delete. The relabelled first three
        // buttons are the only ones wired below.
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
                if (null != popipWindow_view
                        && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Sets the global edit flag and passes the loaded detail to the add/edit screen.
                // Its RESULT_OK on code 210 closes this screen through onActivityResult.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EmplPriceInfoApplyDetail.this, EmplPostPriceInfoApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button deletes by record ID for type "6" and revokes by workflow id
                // otherwise. Both use request id 4, whose success closes the screen with
                // RESULT_OK.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EmplPriceInfoApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                    }).setOnCancelClickListener("取消", v1 -> {
                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EmplPriceInfoApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", v1 -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                    }).setOnCancelClickListener("取消", v1 -> {
                    }).build().shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete by record ID after confirmation, also through request id 4.
                dialog2 = UsualDialogger.Builder(EmplPriceInfoApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                }).setOnCancelClickListener("取消", v1 -> {
                }).build().shown();
            }
        });
        // The x offset lines up the menu's right edge with the bar's right edge. For example, a
        // 120px bar and a 300px menu give -180.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    private void lookAttach() {
    }

    protected String getParameter() {
        return null;
    }

    /**
     * One row per allowance entry. It reuses a shared item layout, hides its title and total-price
     * rows, and relabels the remaining rows for employee name, number, department, position and
     * allowance amount.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<EmplPositionSalaryDetail, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplPositionSalaryDetail item) {
            // A local view from the item layout, not the activity's title field.
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
            title_tv.setVisibility(View.GONE);
            departName_layout.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            View totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            totalPrice_layout.setVisibility(View.GONE);
            View totalPrice_after = helper.getView(R.id.totalPrice_after);
            totalPrice_after.setVisibility(View.GONE);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);
            departName_layout.setLeftText("员工姓名：");
            departName_layout.setRightText(item.getEmployeeName());
            month_layout.setLeftText("工号：");
            month_layout.setRightText(item.getEmployeeNO());
            departBudgetTypeName_layout.setLeftText("部门：");
            departBudgetTypeName_layout.setRightText(item.getDepartName());
            setprice_layout.setLeftText("岗位：");
            setprice_layout.setRightText(item.getPositionName());
            remark_layout.setLeftText("岗位津贴金额：");
            remark_layout.setRightText(item.getPositionSalary());
        }
    }
}
