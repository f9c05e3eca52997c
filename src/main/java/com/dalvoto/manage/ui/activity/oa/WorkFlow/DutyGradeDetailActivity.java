/*
 * Shows one duty-grade adjustment request and the actions allowed on it. initView reads the intent
 * extras, then shows or hides controls based on the type extra and, for type "4", the ApplyState
 * extra, and sends the detail request. onResponse routes each answer by request id: 1 fills the
 * views through initData, which may start the attachment (5) and approval (6) requests; 2, 3 and 4
 * answer the feedback, undo and delete actions. detailBean, fileList, isShow and popupWindow are
 * shared between these steps. The approval request is sent again on each onResume and on an
 * UpdateInfo event, and response code 103 sends the user to the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.dalvoto.manage.model.bean.OA.workForm.DutyGradeDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhiDengExamineDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhiDengPromotionAdd;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhiDengPromotionAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhiDengPromotionEdit;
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

/**
 * 职等调整申请详情
 */
public class DutyGradeDetailActivity extends BaseActivity implements OnClickListener {
    /**
     * This field and the bound fields down to work_look_evaluate_btn have no access modifier, so
     * the binder in this package can assign them; they stay null until ButterKnife.bind runs.
     */
    TextView title_tv;                                  //标题
    LinearLayout left_bar_ll;                           //返回
    LinearLayout right_bar_ll;                          //右图标
    ImageView button_menu;                              //按钮

    ImageViewDetailItemGroup head_view_layout;          //基本信息

    TextViewDetailItemGroup serial_number_layout;       //流水号

    TextViewDetailItemGroup apply_date_layout;          //申请日期

    TextViewDetailItemGroup position_layout;            //调整岗位

    TextViewDetailItemGroup zhiji_layout;               //调前职级

    TextViewDetailItemGroup current_zhideng_layout;     //当前职等

    TextViewDetailItemGroup zhideng_layout;             //调后职等

    TextViewDetailItemGroup promotionDate_layout;       //晋升日期

    TextViewContentDetailItemGroup reason_layout;       //调整事由


    LinearLayout plan_detail_attach_ll;                 //附件布局
    TextView plan_detail_attach_tv;                     //附件


    LinearLayout button_ll;                            //按钮布局
    Button work_plan_feedback_btn;                     //反馈
    Button work_look_evaluate_btn;                     //查看评价

    /**
     * Hidden for types 7 and 8; made visible when an approval response succeeds.
     */
    private ApprovalInfoView approval_layout;           //审批意见


    private LinearLayout isShowView;

    private LinearLayout layout_details;

    private LinearLayout layout_info;

    private FileInfoView fileinfo_layout;

    private ImageView imgApprove;

    private ImageView image;

    /**
     * Request id taken from the extras; it is sent with the detail request and used in the delete
     * URL.
     */
    private String ID = "";
    /**
     * Mode extra that decides which buttons, popup entries and requests apply; it is compared with
     * equals, so it must be present in the extras.
     */
    private String type = "";
    private String promotionState = "";
    /**
     * Read from the extras only when type is "4"; otherwise it stays "", and every ApplyState
     * check below then fails.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1"; for other types it is still "" when passed to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String GradPromotionId = "";
    /**
     * Null until the right bar is first tapped; the feedback and edit popup handlers, and a touch
     * on the popup content, set it back to null so the next tap builds a new popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until detail request 1 succeeds; initData and lookAttach do nothing while it is null.
     */
    private DutyGradeDetailBean detailBean = null;
    /**
     * Read once when the activity is created and reused for the feedback, undo and delete URLs,
     * while the approval and attachment URLs read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the list from response 5; only a non-empty list makes
     * fileinfo_layout visible.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView upInImage;
    private ImageView downInImage;
    private boolean isOpen;
    /**
     * Set when the approval response has no node records; update() then keeps the details expanded
     * with no toggle arrows.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty_grade_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        title_tv.setText("职等调整申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData enables it after the detail loads.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);
        //审批意见
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        // These views come from viewHelper, not from the binder, so unbind does not clear them.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Assumes the intent carries extras; a missing extras bundle fails here.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        promotionState = intent.getExtras().getString("promotionState");
        GradPromotionId = intent.getExtras().getString("GradPromotionId");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1" and is later forwarded to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types not handled in this chain, such as "1", keep the button row with both buttons
        // visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For ApplyState "2" the feedback button is relabeled and, because type is "4", its
            // click sends request 2 instead of opening ApproveAdd.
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
        } else if (type.equals("7")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            // Types 7 and 8 open the details expanded and remove both toggle arrows.
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        } else if (type.equals("8")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
        // Request id 1 is what onResponse uses to treat the answer as the detail record.
        getDetailData(1);
    }

    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            // Attachments are requested only when the record carries an attachment id.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }

            // For types 7 and 8 the approval section is neither shown nor fetched here. Request 5
            // has only just been sent, so on first load fileList is usually still empty, and
            // update() shows the file view once the list arrives.
            if (type.equals("7") || type.equals("8")) {
                layout_info.setVisibility(View.VISIBLE);
                approval_layout.setVisibility(View.GONE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
            } else {
                //工作流id不为空
                if (!TextUtils.isEmpty(workflowid)) {
                    getApprovalData();
                }
            }
            head_view_layout.setNameText(detailBean.getEmployeeName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serial_number_layout.setRightText(detailBean.getSerialNum());
            apply_date_layout.setRightText(detailBean.getCreateTime());

            position_layout.setRightText(detailBean.getPositionName());
            zhiji_layout.setRightText(detailBean.getPromotionBeforPosRankName());
            current_zhideng_layout.setRightText(detailBean.getPromotionBeforPosGradeName());
            zhideng_layout.setRightText(detailBean.getPromotionAfterPosGradeName());
            promotionDate_layout.setRightText(detailBean.getPromotionDate());

            reason_layout.setContentText(this, detailBean.getReason());

            // Enabling the menu only now means popup actions that pass detailBean never see it
            // null.
            right_bar_ll.setEnabled(true);
        }

    }

    public void getAttachData() {
        // Does nothing if netHelper rejects the URL; the answer arrives in onResponse as id 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Reads the token again on each call rather than using the field, so a token stored later
        // is picked up.
        final String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The answer arrives in onResponse as id 6.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    /**
     * @return 附件url
     */
    protected String getAttachUrl() {
        final String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected List<?> parseList(String data) {
        // Returns only the file list from the parsed wrapper; case 5 casts it to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    protected String getParameter() {
        // Every request in this class passes a null parameter.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // Types 6, 7 and 8 always open the menu. Other types need ApplyState 2, 4, 5 or 6;
                // for example type "4" with ApplyState "3" does nothing, and other types, whose
                // ApplyState is "", never open it.
                if (type.equals("6") || type.equals("7") || type.equals("8")) {
                    getPopupWindow();
                    return;
                }
                if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.downInImage: {
                // Expands the details, showing the file list only if attachments were loaded, and
                // swaps the arrows.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            }
            case R.id.upInImage: {
                // Collapses the details and hides the file list whatever its contents.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            }
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends request 2 directly; other types open ApproveAdd with the ids it
                // needs, under request code 210.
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 210 is shared by ApproveAdd and the edit, promotion and examine screens; an
        // OK result is passed up to this screen's caller, and this screen closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Nothing to show before the detail has loaded.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        // The title comes from the reason row and the content from the record, so the attachment
        // screen shows the reason with its files.
        bundle.putString("title", reason_layout.getTitle());
        bundle.putString("content", detailBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情
     */
    private void getDetailData(int resultId) {
        // The resultId passed here comes back as the id in onResponse; the only caller passes 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getDutyGradeDetail, map, null);


    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, and the id then selects the request it
        // belongs to.
        super.onResponse(response, id);
        switch (id) {
            case 1: {
                // On success the record is parsed and drawn; code 103 clears every activity in
                // ActivityCollector and opens login; any other code shows the message and closes
                // this screen.
                if (response.getCode() == 200) {
                    String data = response.getData();
                    detailBean = response.getJsonToEntityClass(DutyGradeDetailBean.class, response);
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
            }
            case 2: {
                // A successful request 2 reloads the approval list so the new state shows.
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
            }
            case 3: {
                // A successful undo reports RESULT_OK to the caller and closes this screen.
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
            }
            case 4: {
                // A successful delete also reports RESULT_OK and closes; on failure, codes other
                // than 103 leave the screen open after isNotTwohundred.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                break;
            }
            case 5: {
                if (response.getCode() == 200) {
                    // Replaces the list, so running it again does not add duplicates.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // update() places the file view according to whether the approval response has
                    // already set isShow.
                    update();
                    return;
                }
                // Unlike case 4, any failure here other than 103 closes the screen.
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
                break;
            }
            case 6: {
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6. For example "" gives approve_6 and "3" gives
                    // approve_3; numbers outside 2–6 leave the previous image.
                    int approvalState = 6;
                    if (!bean.getApplyState().equals("")) {
                        approvalState = Integer.parseInt(bean.getApplyState());
                    }
                    switch (approvalState) {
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
                    // With no node records the details stay expanded with no toggles; this covers
                    // the case where the attachment list arrived first.
                    if (bean.getNodeRecordlist().size() == 0) {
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
                    return;
                }
                isNotTwohundred(response);
                // Only code 103 leaves this screen; other failures keep the detail visible.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
            // Ends case 6 after its inner block.
            break;
            default:
                break;
        }
    }

    /**
     * eventbus返回数据
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Only an update flag together with a workflow id triggers a reload of the approval list.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    public void update() {
        // Mirrors the empty-node layout from case 6, for when the attachment list arrives after
        // the approval response.
        if (isShow) {//没有流程任务节点获取控件的参与意见
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            // With approval nodes present, only the file view is shown; expanding and collapsing
            // stay with the arrows.
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including right after creation, so the
        // approval request can arrive before the detail.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base class handling.
        super.onError(call, e, id);
    }


    /**
     * 显示弹窗
     */
    private void getPopupWindow() {
        // Reuses a popup that is still referenced. The x offset is minus the popup width less the
        // anchor width, so their right edges line up; for example a 300-pixel popup on a 100-pixel
        // bar gives -200.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, -((popupWindow.getContentView().getMeasuredWidth() - right_bar_ll.getWidth())), 0, Gravity.START);
        } else {
            // The first tap, or one after a handler set the field to null, builds a popup, and
            // building also shows it.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated with no parent, so the popup gets its size from WRAP_CONTENT below.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // A focusable popup takes key and touch focus while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch delivered to the content view dismisses the popup and drops the
                // reference; returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // A transparent background drawable, which the popup needs to handle touches outside
        // itself.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        final Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        final Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        final Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        final Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        final Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        final Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        final Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Entries are set first by type and only then by ApplyState, so types 6, 7 and 8 ignore
        // ApplyState. For types 7 and 8 the first entry appears only when promotionState is "0".
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (type.equals("7")) {
            if (!promotionState.equals("") && promotionState.equals("0")) {
                button_feedback.setText("晋升");
                button_feedback.setVisibility(View.VISIBLE);
            } else {
                button_feedback.setVisibility(View.GONE);
            }
            button_edit.setText("考核详情");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (type.equals("8")) {
            if (!promotionState.equals("") && promotionState.equals("0")) {
                button_feedback.setText("晋升");
                button_feedback.setVisibility(View.VISIBLE);
            } else {
                button_feedback.setVisibility(View.GONE);
            }
            button_edit.setText("考核");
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

        button_feedback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the popup before leaving, so the next menu tap builds a fresh one.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Type 7 opens ZhiDengPromotionEdit with the promotion id. Every other visible
                // case, namely ApplyState 4 or 6 or type 8 with promotionState "0", opens
                // ZhiDengPromotionAddEdit, and both set the shared edit flag first.
                if (type.equals("7")) {
                    if (!promotionState.equals("") && promotionState.equals("0")) {
                        BaseApplication.isEditData = true;//编辑标志
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("editData", detailBean);
                        bundle.putSerializable("GradPromotionId", GradPromotionId);
                        startActivityForResult(ZhiDengPromotionEdit.class, 210, bundle);
                    }
                } else {
                    BaseApplication.isEditData = true;//编辑标志
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("editData", detailBean);
                    startActivityForResult(ZhiDengPromotionAddEdit.class, 210, bundle);
                }
            }
        });

        button_edit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Type 6 deletes by record ID through request 4; type 7 opens the examine detail;
                // type 8 opens ZhiDengPromotionAdd with type "0"; the rest, labeled undo for
                // ApplyState 2 and 4, undo by workflow id through request 3.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(DutyGradeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (view) -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)).setOnCancelClickListener("取消", (view) -> {
                            }).build().shown();
                } else if (type.equals("7")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailBean", detailBean);
                    bundle.putSerializable("GradPromotionId", GradPromotionId);
                    startActivityForResult(ZhiDengExamineDetail.class, 210, bundle);
                } else if (type.equals("8")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailBean", detailBean);
                    bundle.putSerializable("type", "0");
                    startActivityForResult(ZhiDengPromotionAdd.class, 210, bundle);
                } else {
                    dialog2 = UsualDialogger.Builder(DutyGradeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", (view) -> netHelper.getOrPostRequest(3, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", (view) -> {
                            }).build().shown();
                }
            }
        });

        button_change.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletes by record ID through request 4 after confirmation; unlike the other two
                // handlers, it does not dismiss the popup or clear the field.
                dialog2 = UsualDialogger.Builder(DutyGradeDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", (view) -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)).setOnCancelClickListener("取消", (view) -> {
                        }).build().shown();
            }
        });

        // Shown with the same right-edge offset that getPopupWindow uses for a reused popup.
        popupWindow.showAsDropDown(right_bar_ll, -((popupWindow.getContentView().getMeasuredWidth() - right_bar_ll.getWidth())), 0, Gravity.START);
    }

}
