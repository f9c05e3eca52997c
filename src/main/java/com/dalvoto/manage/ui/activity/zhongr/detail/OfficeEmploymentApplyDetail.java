/*
 * Displays one application record fetched by id and lets the user act on it according to the mode
 * it was opened in. initView reads ids and a type from the intent, decides which buttons show,
 * then requests the record. onResponse dispatches every server reply by request id: 1 detail, 2
 * main-button action, 4 menu delete or withdraw, 5 attachments, 6 approval flow. A loaded record
 * starts requests 5 and 6, whose replies can arrive in either order, so update() reapplies the
 * expanded layout after each. The top-right menu is a popup built on demand whose entries open the
 * editor or confirm dialogs that send request 4.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.OfficeEmploymentBean;
import com.dalvoto.manage.ui.activity.zhongr.edit.ProposeAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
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

/**
 * Request ids given to netHelper select the branch in onResponse, so any new request needs its own
 * id and a matching case there.
 */
public class OfficeEmploymentApplyDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//标题－返回
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;//标题－更多
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//员工名字基本信息
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;//编号
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;//申请时间
    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;//员工姓名
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;//转正前职务
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;//部门
    @BindView(R.id.date_layout)
    TextViewDetailItemGroup date_layout;//入职日期
    @BindView(R.id.zzdata_layout)
    TextViewDetailItemGroup zzdata_layout;//申请转正时间
    @BindView(R.id.detail_info_layout)
    TextViewItemGroup detail_info_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;//经办
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;//查看审批流程
    /**
     * Built on the first menu tap and set back to null when its content is touched, so the next
     * tap rebuilds it from the current type and ApplyState.
     */
    private PopupWindow popupWindow;//右上角
    private UsualDialogger dialog2;
    /**
     * Null until request 1 succeeds; initData, lookAttach and the menu's edit entry all read it.
     */
    private OfficeEmploymentBean detailBean = null;

    private String ID = "";
    /**
     * Mode taken from the intent extra "type"; it must be present because equals is called on it
     * directly, and it selects visible buttons and menu entries.
     */
    private String type = "";
    /**
     * Stays empty unless type is "4", where initView sets it to "5"; the menu guard in onClick and
     * the popup contents test it.
     */
    private String ApplyState = "";//申请状态
    private String isSignature = "";

    /**
     * Read once when the activity object is created and reused in the request 2 and request 4
     * URLs, while the URL builders and getDetailData read the stored value again.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, the approval reply and update keep the file
     * panel hidden until attachments load.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    private ApprovalInfoView approval_layout;
    private LinearLayout isShowView, layout_info;
    private FileInfoView fileinfo_layout;
    private ImageView downInImage, upInImage;
    private ImageView imgApprove;
    /**
     * Becomes true once the approval reply has no node records; after that, update keeps the info
     * section expanded with both arrows hidden.
     */
    private boolean isShow = false;

    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhongr_office_empl_info_detail;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields through the binder; it must run before any of those fields is
        // used below.
        ButterKnife.bind(this);
        title_tv.setText("办公室人员转正申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a record, so the menu cannot open while detailBean is
        // still null.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras must be non-null here, and type must be present since the checks below
        // dereference it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");

        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only for type "1"; for other types it stays empty when forwarded to
        // ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {//我提交的
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//抄送我
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//我申请的
            // For type "4" the state is set to "5" here, so the second branch runs: the menu icon
            // shows while the main button and the button row are hidden.
            ApplyState = "5";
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
        } else if (type.equals("6")) {//草稿
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are looked up through viewHelper rather than field binding; the approval
        // panel starts with its top margin on, matching the collapsed info section.
        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        detail_info_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
            }
        });

        // Request id 1 routes the reply to the first case of onResponse, which stores detailBean
        // and calls initData.
        getDetailData(1);
    }

    /**
     * Fills the screen from detailBean and starts the follow-up requests; it is called only after
     * request 1 succeeds.
     */
    private void initData() {

        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // getAttachId must be non-null; an empty id skips request 5, so fileList stays empty
            // and the file panel stays hidden.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id no approval request is sent and the approval panel stays as
            // laid out.
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
            head_view_layout.setNameText(detailBean.getApplyEmployeeName());

            head_view_layout.setDeptText(detailBean.getApplyEmployeeName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            name_layout.setRightText(detailBean.getEmployeeName());

            position_layout.setRightText(detailBean.getPositionName());
            date_layout.setRightText(detailBean.getEntryDate());
            dept_layout.setRightText(detailBean.getDepartName());

            zzdata_layout.setRightText(detailBean.getTurnPosDate());
            // Reapplies the expanded layout in case the approval reply already arrived and set
            // isShow.
            update();

            // Enabling the menu only now ensures its handlers find a loaded detailBean.
            right_bar_ll.setEnabled(true);

        }
    }

    //查詢附件相關
    public void getAttachData() {
        // When checkUrl rejects the URL the method returns without sending request 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Returns null parameters for the requests sent through getOrPostRequest, whose arguments
     * travel in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Example: token "abc" and attachId "42" give LOOKATTACH_URL followed by
        // "?token=abc&attachId=42".
        return HttpManager.LOOKATTACH_URL
                + "?token=" + token
                + "&attachId=" + attachId;
    }

    /**
     * Converts the attachment reply into its file list; the caller casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fleMsgBean.getFilelist();
    }

    //获取审批相关
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Builds the approval-flow URL from the freshly read token and the workflowid extra.
        return HttpManager.approveDetial
                + "?token=" + token
                + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 routes the reply to the approval case, which sets the status icon and the
        // node list.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean logInfoBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return logInfoBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // The menu opens for drafts, or when ApplyState is "2", "4", "5" or "6"; any other
            // state, including the empty default, ignores the tap.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the main button sends request 2 for the workflow directly; every
                // other type opens ApproveAdd with the intent's ids and waits for a result under
                // code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid),
                            getParameter(), null);
                } else {
                    Intent intent2 = new Intent(OfficeEmploymentApplyDetail.this, ApproveAdd.class);
                    intent2.putExtra("id", ID);
                    intent2.putExtra("isSignature", isSignature);
                    intent2.putExtra("workflowid", workflowid);
                    intent2.putExtra("insnodeid", insnodeid);
                    intent2.putExtra("appuserid", appuserid);
                    startActivityForResult(intent2, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Expanding shows the info section and, only when attachments exist, the file panel,
            // then swaps the arrows and removes the approval panel's top margin; the up arrow
            // reverses each of these changes.
            case R.id.downInImage:
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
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
        // A successful ApproveAdd result under code 210 is passed on to this screen's caller as
        // RESULT_OK before closing.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Does nothing until detailBean has been loaded.
     */
    private void lookAttach() {
        if (detailBean == null) return;
        // Sends the record's attachment id, and its remark as content, to the attachment list
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定编");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * resultId becomes the response id, and the only caller passes 1. Unlike the other requests,
     * parameters go in a map that also carries the user info dictionary.
     */
    private void getDetailData(int resultId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getEmplTurnPositiveDetail, map, null);
    }


    @Override
    protected void onResponse(BaseResponse responses, int id) {
        super.onResponse(responses, id);
        // Branches check the server code: 200 is success, 103 is handled as an expired login by
        // closing every collected activity and opening LoginActivity, and other codes show the
        // server message.
        switch (id) {
            case 1:
                if (responses.getCode() == 200) {
                    responses.getData();
                    detailBean = responses.getJsonToEntityClass(OfficeEmploymentBean.class, responses);
                    initData();
                } else if (responses.getCode() == 103) {
                    UIUtils.showToast(responses.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(responses.getDes());
                    finish();
                }
                break;
            // A successful request 2 reloads the approval panel so the new step appears; a failure
            // closes the screen.
            case 2:
                if (responses.getCode() == 200) {
                    UIUtils.showToast(responses.getDes());
                    getApprovalData();
                } else if (responses.getCode() == 103) {
                    UIUtils.showToast(responses.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(responses.getDes());
                    finish();
                }
                break;
            case 3:
                if (responses.getCode() == 200) {
                    UIUtils.showToast(responses.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (responses.getCode() == 103) {
                    UIUtils.showToast(responses.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(responses.getDes());
                    finish();
                }
                break;
            // Reply to a delete or withdraw confirmed in the menu; success returns RESULT_OK so
            // the caller can refresh. Other codes first go through isNotTwohundred, and only 103
            // also forces a new login.
            case 4:
                if (responses.getCode() == 200) {
                    UIUtils.showToast(responses.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(responses);
                    if (responses.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(OfficeEmploymentApplyDetail.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (responses.getCode() == 200) {
                    // The attachment reply fills the file panel, then update shows it if the
                    // approval reply has already set isShow.
                    fileList = (List<FileMsg>) parseList(responses.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike the approval case, a failed attachment load with a code other than
                    // 103 closes the screen.
                    isNotTwohundred(responses);
                    if (responses.getCode() == 103) {
                        UIUtils.showToast(responses.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(responses.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (responses.getCode() == 200) {
                    ApprovalDetailsBean approvalData = parseApproveList(responses.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty applyState counts as 6; for example "3" selects approve_3. Values
                    // outside 2 to 6 leave the icon's current image in place while still making it
                    // visible.
                    int nodestate = approvalData.getApplyState().equals("") ? 6 : Integer.parseInt(approvalData.getApplyState());
                    switch (nodestate) {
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
                    approval_layout.setElapsedTime(approvalData.getElapsedTime());
                    approval_layout.setAdapter(approvalData.getNodeRecordlist());
                    // With no node records the info section is pinned open and both arrows are
                    // hidden. fileList may still be empty at this point, which is why the
                    // attachment case calls update again.
                    if (approvalData.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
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
                    isNotTwohundred(responses);
                    if (responses.getCode() == 103) {
                        UIUtils.showToast(responses.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * An UpdateInfo event with isUpdate true reloads the approval panel when a workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {

        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Reapplies the pinned-open layout and can run any number of times; it does nothing until
     * isShow is true.
     */
    public void update() {
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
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
        // Refreshes the approval panel each time the screen resumes, but only while a token is
        // stored and a workflow id exists.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the existing popup when there is one; otherwise initPopupWindow builds it and shows
     * it in the same call.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the bar's: a 120px bar and 300px
            // content give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸弹窗内容时关闭弹窗
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touching the content dismisses the popup and drops it, so the next opening
                // rebuilds its entries from the current state.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Drafts show a single delete entry. Otherwise ApplyState picks the entries: "2" withdraw
        // only, "4" edit, withdraw and delete, "5" delete only, "6" edit and delete. Any other
        // state keeps the layout's defaults.
        if (type.equals("6")) {//草稿箱
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {//待办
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
            } else if (ApplyState.equals("5")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);

            } else if (ApplyState.equals("6")) {//未提交的草稿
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
                // Sets the global edit flag and hands detailBean to ProposeAddEdit; this screen
                // closes straight after, so the editor takes its place.
                BaseApplication.isEditData = true;
                Intent intent2 = new Intent(OfficeEmploymentApplyDetail.this, ProposeAddEdit.class);
                intent2.putExtra("editData", detailBean);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent2, 210);
                finish();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // For drafts this entry deletes by record ID; otherwise it withdraws by
                // workflowid. Both replies come back as request 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(OfficeEmploymentApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定",
                                    (view1) -> {
                                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(
                                                token, ID), getParameter(), null);
                                    })
                            .setOnCancelClickListener("取消", (view1) -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(OfficeEmploymentApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定",
                                    (view1) -> {
                                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(
                                                token, workflowid), getParameter(), null);
                                    })
                            .setOnCancelClickListener("取消", (view1) -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Always deletes by record ID, using the same request 4 as the draft case.
                dialog2 = UsualDialogger.Builder(OfficeEmploymentApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定",
                                (view1) -> {
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(
                                            token, ID), getParameter(), null);
                                })
                        .setOnCancelClickListener("取消", (view1) -> {
                        })
                        .build()
                        .shown();
            }
        });

        // The popup also shows on the first tap, right after it is built.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
