/*
 * Shows one title-change application and lets the user act on it, depending on the "type" and
 * "ApplyState" extras it was opened with. initView reads the extras, sets which buttons are
 * visible, and requests the detail record. When the detail arrives (request id 1), initData fills
 * the rows and may request the attachment list (id 5) and the approval timeline (id 6). onResponse
 * handles all of these by id. Ids 2 and 4 answer the supervise, revoke and delete actions started
 * from the bottom button and the right-bar popup. Screens opened for result with code 210 close
 * this one when they report RESULT_OK.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.ProfessionalChangeDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

//职称变更申请详情
public class ProfessionalChangeDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These package-private fields are assigned by the generated ViewBinder during
     * ButterKnife.bind and are null before that call.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup changeEmplName_layout;//变更人姓名
    TextViewDetailItemGroup emplDepartName_layout;//部门
    TextViewDetailItemGroup q_ProfessionalName_layout;
    TextViewDetailItemGroup h_ProfessionalName_layout;//变更后职称
    TextViewContentDetailItemGroup remark_layout;//申请理由
    LinearLayout plan_detail_attach_ll;//附件查看
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;//底部按钮（完成反馈，查看评价）
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private ImageView imgApprove;
    private ImageView image;  //三角
    private ImageView upInImage;//收起按钮
    private ImageView downInImage;//展开的按钮
    private boolean isOpen;

    private LinearLayout isShowView;
    private LinearLayout layout_details;

    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    /**
     * Record id from the intent. It is sent as "id" in the detail request and also passed to
     * getUrl3 for the delete action.
     */
    private String ID = "";
    /**
     * Besides the commented values, the code below also branches on "4" (the user's own
     * application, paired with ApplyState) and "6".
     */
    private String type = "";//1.需处理，2.已处理 3.正常申请
    /**
     * Read from the intent only when type is "4"; for any other type it stays "", so every
     * ApplyState comparison below is false.
     */
    private String ApplyState = "";//申请状态，1-拟稿，2-审核中，3-审核通过，4-驳回，5.撤销，6.删除 对应4种审批状态的按钮（编辑，删除）
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * null means the next right-bar tap builds a fresh popup; the popup's touch handler resets it
     * to null after dismissing.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ProfessionalChangeDetailBean detailBean = null;
    /**
     * Read once, when the activity object is created, and used for the getUrl1/2/3 actions. The
     * detail, attachment and approval requests read the token again each time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty, so the size checks that decide whether to show the file panel stay false until
     * request 5 has filled it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true once the approval timeline has no node records; from then on the info area stays
     * expanded and both toggle arrows stay hidden.
     */
    private boolean isShow = false;
    private ApprovalInfoView approval_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professional_change_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched; every field used below is null until this
        // call.
        ButterKnife.bind(this);
        title_tv.setText("职称变更申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a detailBean, so the popup's edit action can never send
        // a null record.
        right_bar_ll.setEnabled(false);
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
        // For example, type "2" hides only the feedback button, while type "3" hides the whole
        // bottom bar. With type "4" and ApplyState "2", the feedback button is relabelled "督办" and
        // the menu icon is shown.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are not part of the ButterKnife bindings, so they are looked up through
        // viewHelper instead.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts the load chain: the reply comes back to onResponse as id 1, which then calls
        // initData.
        getDetailData(1);
    }

    /**
     * Does nothing when the detail failed to parse. Otherwise it triggers the follow-up requests
     * and fills the rows. Request 5 only fires when the record has a non-empty attachId, and
     * request 6 only when a workflowid was passed in.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(ProfessionalChangeDetailActivity.this, detailBean.getPicturePath());
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());
            serial_number_layout.setRightText(detailBean.getSerialNum());//流水号
            apply_date_layout.setRightText(detailBean.getCreateTime());//申请时间
            changeEmplName_layout.setRightText(detailBean.getChangeEmplName());//变更人姓名
            emplDepartName_layout.setRightText(detailBean.getEmplDepartName());//部门
            q_ProfessionalName_layout.setRightText(detailBean.getQ_ProfessionalName());//变更前职称
            h_ProfessionalName_layout.setRightText(detailBean.getH_ProfessionalName());//变更后职称
            remark_layout.setContentText(this, detailBean.getRemark());//申请理由

            // Enabled only here, after detailBean is set, which matches the guard in initView.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Fetches the attachment list for attachId; the reply is handled in onResponse as id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Builds the URL from the token stored right now plus the workflowid received from the
        // intent.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Requests the approval timeline, handled as id 6. It is called from initData, onResume, the
     * event bus and the success path of id 2.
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
     * Returns the filelist field of the parsed FIleMsgBean; case 5 casts the result back to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> filelist = fIleMsgBean.getFilelist();
        return filelist;
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // For type "4", the button sends the getUrl1 request on the workflow, answered as
                // id 2. For the other types it opens ApproveAdd for result 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid),
                            getParameter(), null);
                } else {
                    Intent intent = new Intent(ProfessionalChangeDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens the approval detail screen; it only needs the workflow id.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Expands the info area. The file panel is only shown when attachments were actually
            // loaded, so an empty fileList keeps it hidden.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the info area and the file panel and swaps the arrows back. It also
            // restores the top margin that was set in initView.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // Example: type "6" always opens the menu. Type "4" with ApplyState "3" opens nothing.
            // Any other type keeps ApplyState at "", so nothing opens.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd and the edit screen. A successful result from either is
        // passed back to this screen's caller, and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Returns early until the detail has loaded, because the attachment id and remark both come
     * from detailBean.
     */
    private void lookAttach() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", remark_layout.getTitle());
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * resultId becomes the id under which onResponse receives the reply; initView passes 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getProfessionalChangeDetail, map, null);
    }

    /**
     * Dispatches by the request id given when each call was made. In general, code 200 means
     * success. Code 103 shows the message, closes all activities and opens the login screen. Other
     * codes usually show the message and close this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // If the parse yields null, initData leaves the screen empty but does not
                    // crash.
                    detailBean = response.getJsonToEntityClass(ProfessionalChangeDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Reply to the getUrl1 action from the bottom button; on success the approval timeline
            // is reloaded to reflect it.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Success returns RESULT_OK to the caller and closes this screen.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Shared reply for the popup's revoke and both delete actions. On success the caller
            // gets RESULT_OK and this screen closes. On failure isNotTwohundred runs first, and
            // code 103 then forces a fresh login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ProfessionalChangeDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces the empty initial list. update() then applies the expanded layout
                    // if the approval reply already arrived with no records, because replies 5 and
                    // 6 can come back in either order.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6, so "" shows approve_6 and "3" shows approve_3. A
                    // value such as "1" matches no case, and the image keeps whatever resource it
                    // had.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (applyState) {
                        case 6://	6-删除
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        case 5://	5-撤销
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 4://	4-驳回
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 3://	3-审核通过
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 2://	2-审核中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                    }

                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse, so the info area is
                    // forced open and both toggles are hidden. isShow lets a later attachment
                    // reply do the same in update().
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
                        this.finish();
                    }
                }
                break;
        }
    }

    /**
     * Any UpdateInfo with isUpdate true reloads the timeline, but only when this screen belongs to
     * a workflow.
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
     * Repeats case 6's expanded layout for when attachments arrive after the approval reply; if
     * isShow is false it changes nothing.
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

    /**
     * Reloads the timeline each time the screen returns to the foreground, but only while a login
     * token is stored and a workflowid exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup. When none exists, initPopupWindow both builds and shows it, so one
     * tap always leads to a popup being shown.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // Offsets the popup left by the difference in widths so that its right edge lines up
            // with the bar's right edge. For example, a 120 px bar and a 300 px content view give
            // an x offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the action popup. It chooses each button's label and visibility from type and
     * ApplyState, then shows it under the right bar.
     */
    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Any touch on the popup's own content dismisses it and drops the reference, so the next
        // tap rebuilds it with fresh labels. Returning false lets the touched button still receive
        // the event.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // The same three buttons change meaning by state. Type "6" shows only button_edit,
        // labelled delete. ApplyState "2" shows only revoke, "4" shows edit, revoke and delete,
        // "5" shows delete, and "6" shows edit and delete.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {//处理中
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {//驳回
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {//撤销
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {//删除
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
            public void onClick(View view) {
                // The global flag is set before opening ProfessionalChangeAddActivity with the
                // current detail as "editData". A RESULT_OK for code 210 then closes this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ProfessionalChangeDetailActivity.this, ProfessionalChangeAddActivity.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type "6" this button deletes by record ID through getUrl3; otherwise it
                // revokes by workflowid through getUrl2. Both replies arrive as id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ProfessionalChangeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (v) -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (v) -> {

                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ProfessionalChangeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", (v) -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (v) -> {

                            })
                            .build().shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always deletes by record ID, the same request as the type "6" delete, after the
                // user confirms.
                dialog2 = UsualDialogger.Builder(ProfessionalChangeDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", (v) -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", (v) -> {

                        })
                        .build().shown();
            }
        });
        // Shows the popup at the end of every build, so initPopupWindow is only called when the
        // popup should appear.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Every getOrPostRequest call in this activity passes this value, null, as its parameter
     * argument; the token and ids travel in the URLs.
     */
    protected String getParameter() {
        return null;
    }
}
