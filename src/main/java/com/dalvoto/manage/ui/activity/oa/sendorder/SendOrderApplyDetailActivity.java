/*
 * Shows the details of one send-order application and its approval trail, and offers the actions
 * allowed by the caller's type and the application's state. initView reads the id, type and
 * workflow extras from the intent, hides buttons according to type and ApplyState, and sends
 * request 1 for the detail. onResponse dispatches every reply by its request id; the detail reply
 * fills the views and triggers attachment request 5 and approval request 6. The top-right menu
 * stays disabled until the detail arrives, because its edit action passes the loaded bean to
 * SendOrderAddActivity. When a child screen started with request code 210 returns RESULT_OK, this
 * screen passes RESULT_OK back and closes.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.sendorder.SendOrderApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class SendOrderApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound fields are set by the ViewBinder when ButterKnife.bind runs in initView; they are null
     * before that call and after the binder's unbind.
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
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.start_time_layout)
    TextViewDetailItemGroup start_time_layout;
    @BindView(R.id.end_time_layout)
    TextViewDetailItemGroup end_time_layout;
    @BindView(R.id.over_time_layout)
    TextViewDetailItemGroup over_time_layout;
    @BindView(R.id.isNormal_salary_layout)
    TextViewDetailItemGroup isNormal_salary_layout;
    @BindView(R.id.few_times_salary_layout)
    TextViewDetailItemGroup few_times_salary_layout;
    @BindView(R.id.content_layout)
    TextViewContentDetailItemGroup content_layout;
    @BindView(R.id.empl_layout)
    TextViewContentDetailItemGroup empl_layout;
    @BindView(R.id.remake_layout)
    TextViewContentDetailItemGroup remake_layout;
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

    /**
     * Status stamp over the approval section; it stays hidden until approval request 6 succeeds,
     * and its image is chosen from the returned apply state.
     */
    private ImageView imgApprove;

    /**
     * Intent extras; ID addresses the detail and delete requests, while workflowid addresses the
     * approval, revoke and request-2 calls.
     */
    private String ID = "";
    /**
     * type selects which buttons initView hides and which popup menu is built; it is compared only
     * as a string.
     */
    private String type = "";
    /**
     * ApplyState is read from the intent only when type is "4"; for every other type it keeps its
     * initial "", so the menu checks on it fail unless type is "6".
     */
    private String ApplyState = "";
    /**
     * isSignature is read only for type "1" and is forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Null until the first menu tap builds the popup, and set back to null when its content is
     * touched, so the next tap builds a new popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Detail returned by request 1; lookAttach and the popup's edit action both depend on it being
     * loaded.
     */
    private SendOrderApplyDetailBean sendOrderApplyDetailBean = null;
    /**
     * The token is read once when the activity is constructed and used by getUrl and the popup
     * actions, whereas the attachment and approval URLs read it again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    /**
     * Starts empty so that the size checks before showing fileinfo_layout work even before
     * attachment request 5 has answered.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private LinearLayout layout_info, isShowView;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView image, upInImage, downInImage;
    private LinearLayout layout_details;
    private boolean isOpen;
    /**
     * Set when the approval trail has no records, so update() can expand the application info once
     * the attachment list arrives later.
     */
    private boolean isShow = false;


    /**
     * Layout inflated by BaseActivity; it must contain every id bound here and those fetched
     * through viewHelper in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, because the listeners and texts below use
        // them.
        ButterKnife.bind(this);
        title_tv.setText("劳务发起申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a loaded bean, so a tap cannot open a menu whose edit
        // action would pass null.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // Missing extras are not guarded; the string comparisons below call equals on type and
        // ApplyState, so both must be present for the types that use them.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Example: type "2" hides both the feedback button and its container; type "3" hides only
        // the container, so the feedback button stays set up but is not shown.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // Only type "4" carries an ApplyState; "2" relabels the feedback button and shows the
            // menu icon, "4", "5" and "6" show the menu icon and hide the buttons, and "3" hides
            // the buttons without the menu icon.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else {
                if (ApplyState.equals("4") || ApplyState.equals("5") ||
                        ApplyState.equals("6")) {
                    button_menu.setVisibility(View.VISIBLE);
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                } else if (ApplyState.equals("3")) {
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                }
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are fetched through viewHelper instead of ButterKnife and are not cleared by
        // the ViewBinder.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval section starts in the collapsed layout, which matches upInImage's branch in
        // onClick.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sends detail request 1; everything else on the screen is filled from its reply in
        // onResponse.
        getData();
    }

    /**
     * Runs only after a successful request 1; a null bean leaves the screen empty and the menu
     * disabled.
     */
    private void initData() {
        if (sendOrderApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, sendOrderApplyDetailBean.getPicturePath());
            // An empty attachId skips request 5, so fileList stays empty and the file list view is
            // never shown.
            if (!sendOrderApplyDetailBean.getAttachId().equals("")) {
                attachId = sendOrderApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Approval request 6 needs both a stored token and a workflow id; without a workflowid
            // the approval section stays hidden.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(sendOrderApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(sendOrderApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(sendOrderApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(sendOrderApplyDetailBean.getCreateTime());
            title_layout.setRightText(sendOrderApplyDetailBean.getSendOrderTitle());
            start_time_layout.setRightText(sendOrderApplyDetailBean.getStartTime());
            end_time_layout.setRightText(sendOrderApplyDetailBean.getEndTime());
            over_time_layout.setRightText(sendOrderApplyDetailBean.getTotalHours());
            isNormal_salary_layout.setRightText(sendOrderApplyDetailBean.getIsUsuallyWageText());
            few_times_salary_layout.setRightText(sendOrderApplyDetailBean.getFewTimesSalary());

            // Content groups take the activity as well as the text, unlike the single-line rows
            // above.
            content_layout.setContentText(this, sendOrderApplyDetailBean.getReason());
            empl_layout.setContentText(this, sendOrderApplyDetailBean.getSendOrderEmplName());
            remake_layout.setContentText(this, sendOrderApplyDetailBean.getRemark());
            // Enabling the menu last means it only opens once every field has been filled from the
            // bean.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5 for the attachment list named by attachId; the reply is handled in
     * onResponse case 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // All requests here pass getParameter(), which returns null, so each request carries its
        // data only in the URL query.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }


    //审批详情
    protected String getApprovalUrl() {
        // Example: a stored token "t1" and workflowid "42" give approveDetial +
        // "?token=t1&workFlowId=42"; values are appended as they are, without URL encoding.
        String tokens = SPUtils.getString("token", "");
        StringBuilder sb = new StringBuilder(HttpManager.approveDetial);
        sb.append("?").append("token").append("=").append(tokens);
        sb.append("&").append("workFlowId").append("=").append(workflowid);
        return sb.toString();
    }

    /**
     * Sends request 6; it is also called from onResume, from a successful request 2 and from the
     * UpdateInfo event, so the approval trail is refreshed from several places.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Built like getApprovalUrl, but with the attachId taken from the loaded detail.
     */
    protected String getAttachUrl() {
        String tokens = SPUtils.getString("token", "");
        StringBuilder sb = new StringBuilder(HttpManager.LOOKATTACH_URL);
        sb.append("?").append("token").append("=").append(tokens);
        sb.append("&").append("attachId").append("=").append(attachId);
        return sb.toString();
    }

    /**
     * Always null; every call site passes it as the request parameter.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Converts request 5's data into FIleMsgBean and returns only its file list, which case 5
     * casts back to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fileMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> list = fileMsgBean.getFilelist();
        return list;
    }


    /**
     * Converts request 6's data into ApprovalDetailsBean; case 6 reads its apply state and node
     * records.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The menu opens for type "6" or for an ApplyState of "2", "4", "5" or "6"; any other
            // state, including the "" left for types other than "4", makes the tap do nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4")
                            || ApplyState.equals("2")
                            || ApplyState.equals("5")
                            || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends request 2 on the workflow instead of opening a
                // screen; the other types open ApproveAdd with the ids it needs.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // The result of ApproveAdd comes back through onActivityResult with code 210.
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens ApproveDetial for the same workflow id used by the approval request.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            // Collapses the application info and file list and swaps the arrow icons; downInImage
            // reverses the change.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file list is shown again only when request 5 returned files, so an empty
                // attachment list never leaves an empty panel.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    /**
     * Code 210 is shared by ApproveAdd and the popup's edit screen; on RESULT_OK either one closes
     * this screen and reports RESULT_OK to its own caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 210 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Opens the attachment list screen with the bean's attachId and title.
     */
    private void lookAttach() {
        if (sendOrderApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Uses the bean filled by request 1; before it arrives nothing is opened.
        bundle.putString("attachId", sendOrderApplyDetailBean.getAttachId());
        bundle.putString("title", "标题");
        bundle.putString("content", sendOrderApplyDetailBean.getSendOrderTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends request 1 for the detail; when checkUrl rejects the URL nothing is sent and the screen
     * stays empty.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Example: token "t1" and ID "9" give getSendOrderApplyDetail + "?token=t1&id=9".
     */
    protected String getUrl() {
        return HttpManager.getSendOrderApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Every reply arrives here tagged with the id it was sent with: 1 detail, 2 the type-4
     * feedback action, 4 delete or revoke, 5 attachments, 6 approval trail; case 3 handles id 3
     * the same way case 4 handles a success.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Code 200 loads the bean, 103 clears all activities and opens login, and any other
            // code shows the message and closes this screen.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    sendOrderApplyDetailBean = response.getJsonToEntityClass(SendOrderApplyDetailBean.class, response);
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
            // On success the approval trail is fetched again so the new step shows up; a failure
            // other than 103 closes the screen.
            case 2:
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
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
            // A successful delete or revoke reports RESULT_OK and closes; other codes go to
            // isNotTwohundred, and 103 then also forces a fresh login with a fixed message.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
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
            // Attachments replace fileList and the adapter; update() then applies the expanded
            // layout if request 6 already found no approval records.
            case 5:
                if (response.getCode() == 200) {
                    Object list = parseList(response.getData());
                    fileList = (List<FileMsg>) list;
                    fileinfo_layout.setAdapter((List) list);
                    update();
                } else {
                    // Unlike the approval request, a failed attachment load with a code other than
                    // 103 closes the whole screen.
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
            // A successful reply makes the approval section and stamp visible and then sets the
            // stamp from the apply state.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty apply state counts as 6; for example "" picks approve_6 and "3"
                    // picks approve_3, while a number outside 2 to 6 leaves the stamp image
                    // unchanged and a non-numeric value makes parseInt throw
                    // NumberFormatException.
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
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse to, so the info is
                    // shown expanded and both arrow icons are hidden.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        //没有审批记录时，直接显示发起信息
                        layout_info.setVisibility(View.VISIBLE);
                        // If attachments have not arrived yet, fileList is empty here; isShow lets
                        // update() show the file list when request 5 answers.
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }

                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // Failures other than 103 are passed only to isNotTwohundred, so the screen
                    // stays open without the approval section.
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
     * Refreshes the approval trail when an UpdateInfo event says data changed and this screen has
     * a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Repeats the expanded layout from case 6 when isShow is set, so request 5 and request 6 can
     * answer in either order.
     */
    public void update() {
        if (isShow) {
            //没有审批记录时，直接显示发起信息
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
     * Reloads the approval trail each time the screen returns to the foreground, including on
     * first display, under the same token and workflowid condition as initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Adds nothing to the base class handling of failed requests.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the popup while it exists; after a touch on its content has cleared popupWindow, the
     * next tap rebuilds it through initPopupWindow.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset is anchor width minus content width, so the popup's right edge lines up
            // with the anchor's; for example a 120 px anchor and a 300 px menu give -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }


    /**
     * Builds the menu popup, picks its buttons from type and ApplyState, attaches the actions and
     * shows it at once.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,
                false);
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        /**点击屏幕部分，关闭泡泡窗口*/
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the content dismisses the popup and drops it; returning false lets
                // the touched button still receive its click.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background drawable is set so the focusable popup has a background behind
        // its content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button feedbackButton = popipWindow_view.findViewById(R.id.button_feedback);
        Button editButton = popipWindow_view.findViewById(R.id.button_edit);
        Button changeButton = popipWindow_view.findViewById(R.id.button_change);
        Button publishButton = popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateButton = popipWindow_view.findViewById(R.id.button_updateState);
        Button detialButton = popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailButton = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" takes precedence over ApplyState and leaves only one button, labelled delete,
        // which the edit handler below routes to the delete request.
        if (type.equals("6")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("删除");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("撤销");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            feedbackButton.setText("编辑");
            editButton.setText("撤销");
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            feedbackButton.setText("编辑");
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        }

        // Edit opens SendOrderAddActivity with the loaded bean under code 210; the isEditData flag
        // is set first on BaseApplication.
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SendOrderApplyDetailActivity.this, SendOrderAddActivity.class);
                intent.putExtra("sendOrderEditData", sendOrderApplyDetailBean);
                startActivityForResult(intent, 210);
            }
        });

        // Depending on type, this button either deletes the application by ID or revokes the
        // workflow by workflowid; both replies come back as request 4.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SendOrderApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SendOrderApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                    }).build().shown();
                }
            }
        });
        // Always deletes by ID after confirmation, using the same URL as the type "6" delete.
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(SendOrderApplyDetailActivity.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                }).build().shown();
            }
        });


        // The first menu tap shows the popup here once it is built, with the same right-edge
        // alignment as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
