/*
 * Shows one memorandum application and the actions allowed on it, chosen from the list it was
 * opened from (type) and its approval state (ApplyState). initView reads the intent extras, sets
 * button visibility and sends request 1 for the detail. onResponse dispatches on the request id:
 * id 1 fills the views through initData, which then sends request 5 for attachments and request 6
 * for approval history. Taps on the bottom buttons or the popup menu send request 2 or 4, or open
 * other screens with request code 210, and onActivityResult closes this screen when they succeed.
 * Every request id here handles response code 103 by closing all activities and opening the login
 * screen.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.MemorandumApplyDetailBean;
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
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

/**
 * 备忘录申请详情
 */
public class MemorandumApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)//返回键
            LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)//菜单键
            LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)//菜单按钮
            ImageView button_menu;
    @BindView(R.id.head_view_layout)//头像和姓名
            ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)//流水号
            TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)//申请时间
            TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)//申请人
            TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.code_layout)//代号
            TextViewDetailItemGroup code_layout;
    @BindView(R.id.to_layout)//主送
            TextViewDetailItemGroup to_layout;
    @BindView(R.id.cc_layout)//抄送
            TextViewDetailItemGroup cc_layout;
    @BindView(R.id.form_layout)//从（文件）
            TextViewLeftRightDetailItemGroup form_layout;
    @BindView(R.id.title_layout)//标题
            TextViewDetailItemGroup title_layout;
    @BindView(R.id.out_line_layout)//备忘录概要
            TextViewContentDetailItemGroup out_line_layout;
    @BindView(R.id.background_layout)//理由
            TextViewContentDetailItemGroup background_layout;
    @BindView(R.id.propose_layout)//事宜
            TextViewContentDetailItemGroup propose_layout;
    @BindView(R.id.plan_detail_attach_ll)//附件
            LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)//反馈
            Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)//意见
            Button work_look_evaluate_btn;
    private String ID = "";//备忘录id
    private String type = "";//1待办、2已办、3发起、4草稿、5、办 结
    private String ApplyState = "";//申请状态
    private String isSignature = "";// 1 为当期节点的处理人 0 不是审批人
    /**
     * appuserid and insnodeid are only passed on to ApproveAdd; an empty workflowid means no
     * approval history is ever requested.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built on the first menu tap and set back to null when its content is touched, so the next
     * tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private MemorandumApplyDetailBean memorandumApplyDetailBean = null;
    /**
     * Read once when the activity is created and used for the detail, supervise, revoke and delete
     * URLs; the attachment and approval URLs read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout layout_info;// 上面的大布局内容
    private FileInfoView fileinfo_layout;// 附件列表
    private ApprovalInfoView approval_layout;//审批详情列表
    private ImageView imgApprove;
    private ImageView upInImage;// 展开隐藏箭头
    private ImageView downInImage;
    private String attachId = "";//附件id
    /**
     * Starts empty and is replaced only by a successful attachment response, so the file list
     * stays hidden until attachments have loaded.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Becomes true when the approval history has no node records; from then on update keeps the
     * information section expanded with both arrows hidden.
     */
    private boolean isShow = false;//是否非草稿箱

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memorandum_apply_detail;
    }

    @Override
    protected void initView() {
        // Views must be bound before any of the setup below uses them.
        ButterKnife.bind(this);
        title_tv.setText("备忘录详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded bean, because the popup actions
        // depend on it.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // The extras bundle and the type extra must be present: the equals checks below
        // dereference type.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1"; for any other type it stays "" and is passed to
        // ApproveAdd that way.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");//待办-1
        }
        // Visibility table: type "2" hides the feedback button and the whole button row, and type
        // "3" hides the row. Type "6" hides the row and shows the menu. For type "4" the
        // ApplyState extra decides: "2" relabels feedback as 督办 and shows the menu, "4"/"5"/"6"
        // show the menu and hide the buttons, and "3" hides the buttons only. ApplyState is read
        // only in the type "4" branch, so for other types it stays "".
        if (type.equals("2")) {//已办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//发起
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//草稿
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
        } else if (type.equals("6")) {//已结
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are not in the bound field set, so they are looked up through viewHelper.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        // Starts with the same margin that the collapse branch of onClick sets.
        approval_layout.setMarginTop(true);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The detail request is sent last, once all listeners and extras are in place for its
        // response.
        getData();
    }

    /**
     * Does nothing when the detail response could not be parsed into a bean, so the screen stays
     * empty and the menu stays disabled.
     */
    private void initData() {
        if (memorandumApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, memorandumApplyDetailBean.getPicturePath());
            // getAttachId must not be null; an empty id skips request 5, and fileList then stays
            // empty.
            if (!memorandumApplyDetailBean.getAttachId().equals("")) {
                attachId = memorandumApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Approval history is only requested when the caller supplied a workflowid.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(memorandumApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(memorandumApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(memorandumApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(memorandumApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(memorandumApplyDetailBean.getEmplName());
            code_layout.setRightText(memorandumApplyDetailBean.getCode());
            to_layout.setRightText(memorandumApplyDetailBean.getTo());
            cc_layout.setRightText(memorandumApplyDetailBean.getCc());
            form_layout.setOneRightText(memorandumApplyDetailBean.getFrom());
            form_layout.setTwoRightText(memorandumApplyDetailBean.getFileTypeName());
            title_layout.setRightText(memorandumApplyDetailBean.getTitle());
            out_line_layout.setContentText(this, memorandumApplyDetailBean.getOutline());
            background_layout.setContentText(this, memorandumApplyDetailBean.getBackground());
            propose_layout.setContentText(this, memorandumApplyDetailBean.getPropose());

            // Only now can the menu be tapped, because initPopupWindow and its actions read the
            // loaded bean and ID.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5; its answer arrives in onResponse case 5. Nothing is sent when
     * netHelper.checkUrl rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Every request in this activity passes this value, so a subclass that overrides it changes
     * the parameter of all of them.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds the approval-history URL from the current stored token and the workflowid extra.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token +
                "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token +
                "&attachId=" + attachId;
    }

    /**
     * Takes the file list out of the attachment response; onResponse case 5 casts the result to a
     * FileMsg list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view id; every view registered with this listener has a case.
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // From type "4" the button sends request 2 with the workflowid. Otherwise it opens
                // ApproveAdd with request code 210, whose result onActivityResult handles.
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
            case R.id.right_bar_ll:
                // A popup opens only for type "6" or for ApplyState "2", "4", "5" or "6"; since
                // ApplyState is set only for type "4", taps from other types do nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {//4未上传，2审核中，5未通过，6已撤销
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn:
                // Opens the approval detail screen for the same workflowid.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                this.finish();
                break;
            // Collapse: hides the information and file sections and swaps the up arrow for the
            // down arrow.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // Expand shows the file list only when attachments have loaded, so an empty list
                // stays hidden.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 210 is used both by ApproveAdd and by the edit screen; on success this
        // screen passes RESULT_OK on to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            this.finish();
        }
    }

    private void lookAttach() {
        // Needs the loaded bean, so taps before the detail response do nothing.
        if (memorandumApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", memorandumApplyDetailBean.getAttachId());
        bundle.putString("title", "备忘录");
        bundle.putString("content", memorandumApplyDetailBean.getBackground());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends request 1 for the detail; its answer arrives in onResponse case 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token field read at creation, not a fresh read.
     */
    protected String getUrl() {
        return HttpManager.getMemorandumApplyDetail + "?token=" + token +
                "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // The request id chosen when sending picks the branch: 1 is the detail, 2 is the type "4"
        // feedback action, 4 is revoke or delete, 5 is attachments and 6 is approval history.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean may be null; initData then does nothing.
                    memorandumApplyDetailBean = response.getJsonToEntityClass(MemorandumApplyDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code closes the screen, since there is no detail to show.
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 2:
                // A successful request 2 only shows a toast and the screen stays open; failures
                // close it.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 4:
                // A successful revoke or delete closes the screen. On failure isNotTwohundred runs
                // first, and only 103 then leads to login with a fixed message; other failures
                // leave the screen open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.finish();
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
            case 5://成功获取附件内容
                if (response.getCode() == 200) {
                    // Requests 5 and 6 can answer in either order, and both show the file list.
                    // update covers the case where approval history already came back with no
                    // records, so the files appear whichever response arrives last.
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
                        // Unlike request 6, a failed attachment request closes the screen.
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState counts as 6; any other value goes through parseInt,
                    // which throws on non-numeric text. For example "3" shows approve_3, while "1"
                    // or any value outside 2–6 leaves the image unchanged.
                    int Status = 0;
                    if (bean.getApplyState().equals("")) {
                        Status = 6;
                    } else {
                        Status = Integer.parseInt(bean.getApplyState());
                    }
                    switch (Status) {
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // No node records means there is nothing to collapse. The information section
                    // is shown for good with both arrows hidden, and isShow is set so that a later
                    // attachment response still shows the files through update.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    // Failures keep the screen open; only 103 leads to login.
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
    public void getEventBus(UpdateInfo info) {
        // When an UpdateInfo event reports an update, the approval history is fetched again, but
        // only if a workflowid exists.
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    public void update() {
        // Applies the same layout as the no-records branch of case 6, so the result does not
        // depend on which response came first.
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
        // Approval history is fetched again on every resume while a token is stored, so it is
        // fresh after returning from another screen.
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

    private void getPopupWindow() {
        // A popup that is still held is shown again; a null one is built by initPopupWindow, which
        // also shows it.
        if (null != popupWindow) {
            // The x offset lines up the popup's right edge with the menu bar's right edge: a 120
            // px bar and 300 px content give an offset of −180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the popup content dismisses it and drops the reference, so the next
                // menu tap builds a new one. Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Button table for the cases that onClick lets through. Type "6" shows only 删除. ApplyState
        // "2" shows only 撤销, "4" shows 编辑, 撤销 and 删除, "5" shows only 删除, and "6" shows 编辑 and 删除.
        // Publish, state, detail and feedback-detail are hidden in every branch.
        if (type.equals("6")) {//已结
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//审核中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {//未上传
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {//未通过
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {//已撤销
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        // Edit sets the global edit flag and opens the add screen with the loaded bean, using
        // request code 210 so that a successful save also closes this screen.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(MemorandumApplyDetailActivity.this, MemorandumApplyAddActivity.class);
                intent.putExtra("memorandumEditData", memorandumApplyDetailBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // For type "6" this button deletes by ID; otherwise it revokes by workflowid. Both
                // send request 4 and only after the dialog is confirmed.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(MemorandumApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v1 -> {

                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(MemorandumApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);//已撤销
                            })
                            .setOnCancelClickListener("取消", v1 -> {

                            })
                            .build()
                            .shown();
                }
            }
        });
        // This button always deletes by ID after confirmation, through request 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(MemorandumApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v1 -> {

                        })
                        .build()
                        .shown();
            }
        });
        // Shows the newly built popup at the same offset used by getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
