/*
 * Shows one transfer application fetched by id, with its attachment list and approval history, and
 * offers actions that depend on how the screen was opened. initView reads the launch extras, sets
 * the buttons for the type and ApplyState values, and starts the detail request. Every server call
 * goes through netHelper with an integer request id, and onResponse branches on that id. A
 * successful detail response runs initData, which fills the rows, enables the top-right menu and
 * starts the attachment and approval requests. The menu popup opens an edit screen or confirms a
 * revoke or delete request, and RESULT_OK from a screen started with code 210 also closes this one
 * with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.TransferAccountApplyDetailBean;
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

public class TransferAccountApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_item_type_layout;
    TextViewDetailItemGroup remark_layout;
    TextViewDetailItemGroup apply_price_layout;
    TextViewDetailItemGroup dx_apply_price_layout;
    TextViewDetailItemGroup out_bank_account_layout;
    TextViewDetailItemGroup in_bank_account_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Used in the detail URL and the delete URL, and passed to ApproveAdd as "id".
     */
    private String ID = "";
    /**
     * Launch mode from the Intent; initView compares it with "1", "2", "3", "4" and "6", and only
     * "1" reads isSignature.
     */
    private String type = "";
    /**
     * Set only when type is "4"; otherwise it stays empty, so a menu click opens the popup only
     * when type is "6".
     */
    private String ApplyState = "";
    private boolean isOpen;
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Null until the first menu click builds it; set back to null when a touch dismisses it, so
     * the next click builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. lookAttach and the edit action read it, which is why the menu
     * stays disabled until then.
     */
    private TransferAccountApplyDetailBean transferAccountApplyDetailBean = null;

    /**
     * Read once when the activity is constructed and used by getUrl, request 2 and the popup
     * requests; the attachment and approval URLs read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    private String attachId = "";

    /**
     * Empty until request 5 succeeds; its size decides whether fileinfo_layout may be shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout isShowView;


    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    /**
     * Set when the approval history has no node records. update checks it so that the file list
     * gets the same layout whichever of requests 5 and 6 answers first.
     */
    private boolean isShow = false;
    private LinearLayout layout_details;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_account_apply_detail;
    }

    @Override
    protected void initView() {
        // Assigns every bound field through the generated binder, so it must run before any of
        // those fields is used below.
        ButterKnife.bind(this);
        title_tv.setText("提现转账申请单详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Shown but disabled; initData enables it once the detail bean exists, because the popup's
        // edit action passes that bean on.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // Every extra comes from the launching Intent. type must be present, because it is
        // compared with equals right away.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Button layout by mode: "2" hides the feedback button and the button row, "3" hides only
        // the row, "6" hides both and shows the menu icon, and "4" depends on ApplyState.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // Under type "4", a click on work_plan_feedback_btn sends request 2 instead of opening
            // ApproveAdd. With ApplyState "2" the button stays visible under a new label; with "3"
            // to "6" the row is hidden.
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
        // These views are not bound by ButterKnife, so they are looked up through viewHelper after
        // binding.
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts with the same margin that collapsing the file list through upInImage sets.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }

    private void initData() {
        // Runs only after request 1 succeeds; the bean stays null if parsing produced nothing.
        if (transferAccountApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, transferAccountApplyDetailBean.getPicturePath());
            // getAttachId must not be null. An empty id means there are no attachments, so request
            // 5 is skipped and fileList stays empty.
            if (!transferAccountApplyDetailBean.getAttachId().equals("")) {
                attachId = transferAccountApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Requests 5 and 6 are sent before the rows are filled; their answers come later
            // through onResponse.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(transferAccountApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(transferAccountApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(transferAccountApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(transferAccountApplyDetailBean.getCreateTime());
            apply_item_type_layout.setRightText(transferAccountApplyDetailBean.getApplyItemTypeName());
            remark_layout.setRightText(transferAccountApplyDetailBean.getUseDesc());
            apply_price_layout.setRightText(transferAccountApplyDetailBean.getApplyPrice());
            dx_apply_price_layout.setRightText(transferAccountApplyDetailBean.getDx_ApplyPrice());
            out_bank_account_layout.setRightText(transferAccountApplyDetailBean.getOutBankAccount());//转出账号
            in_bank_account_layout.setRightText(transferAccountApplyDetailBean.getInBankAccount());//转入账号

            right_bar_ll.setEnabled(true);
        }
    }

    public void getAttachData() {
        // Nothing is sent if netHelper rejects the built URL; the answer is handled as request id
        // 5.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Reads the stored token again on each call. For a workflowid of 42 the query ends in
        // "&workFlowId=42".
        String str = SPUtils.getString("token", "");
        return HttpManager.approveDetial
                + "?token="
                + str
                + "&workFlowId="
                + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // The answer is handled as request id 6, which redraws the approval view and status image.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String str = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL
                + "?token="
                + str
                + "&attachId="
                + attachId;
    }

    protected List<?> parseList(String json) {
        // Returns only the file list from the parsed bean; case 5 casts it to List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // In type "4" this button sends request 2, and a success there reloads the
                // approval history. Other modes open ApproveAdd with the workflow extras.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);//填报审批
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Code 210 is shared with the popup's edit screen; onActivityResult treats
                    // both the same way.
                    startActivityForResult(intent, 210);
                }
                break;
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
            case R.id.right_bar_ll:
                // The menu opens for type "6", or for ApplyState "2", "4", "5" or "6"; the popup
                // builder uses the same values to choose its labels.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            case R.id.upInImage:
                // Collapses the file list and swaps the toggle icons.
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                // Expanding shows the file list only when attachments have loaded; the icons still
                // swap even when the list is empty.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from ApproveAdd or the edit screen is passed on to this screen's caller, and
        // the screen closes.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Does nothing until the detail is loaded, because transferAccountApplyDetailBean is
     * dereferenced.
     */
    private void lookAttach() {
        // Does nothing until the detail is loaded, because the bean is dereferenced below.
        if (transferAccountApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", transferAccountApplyDetailBean.getAttachId());
        bundle.putString("title", "用途说明");
        bundle.putString("content", transferAccountApplyDetailBean.getUseDesc());
        startActivity(LookAttachListActivity.class, bundle);
    }

    protected String getParameter() {
        // Every request here passes this null as its parameter, so all inputs go in the URL query
        // strings.
        return null;
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, a token "t" and an ID "9" give the detail URL with "?token=t&id=9"
        // appended.
        return HttpManager.getTransferAccountApplyDetail
                + "?token="
                + token
                + "&id="
                + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 means success. Code 103 shows the message, closes every collected activity and
        // opens the login screen. Any other code shows the message and closes this screen for ids
        // 1, 2, 3 and 5, while ids 4 and 6 call isNotTwohundred and act only on 103.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converts the response into the bean that initData and the popup actions
                    // read.
                    transferAccountApplyDetailBean = response.getJsonToEntityClass(TransferAccountApplyDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {//退出登录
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
                    getApprovalData();
                } else if (response.getCode() == 103) {//退出登录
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
                } else if (response.getCode() == 103) {//退出登录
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
                    // After a successful revoke or delete, RESULT_OK tells the caller and the
                    // screen closes.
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

            case 5:
                if (response.getCode() == 200) {
                    // The unchecked cast depends on parseList returning the FileMsg list.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // If the approval answer already reported no node records, this applies that
                    // layout to the list that has just arrived.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//退出登录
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
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6; "3" parses to 3 and picks approve_3. A number
                    // outside 2 to 6 shows the image view without setting a new image.
                    int ApplyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (ApplyState) {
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
                    // With no approval records there is nothing to toggle: the file list is shown
                    // directly if it is not empty, and both toggle icons are hidden.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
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
                    if (response.getCode() == 103) {//退出登录
                        UIUtils.showToast(response.getDes());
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
    public void getEventBus(final UpdateInfo updateInfo) {
        // 更新
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    public void update() {
        // Has an effect only after request 6 has set isShow; otherwise the toggle icons keep
        // control of the file list.
        if (isShow) {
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
        // Each return to the foreground, for example after ApproveAdd or ApproveDetial closes,
        // fetches the approval history again.
        super.onResume();
        // Reads the stored token again instead of using the field captured at construction, so an
        // empty token after logout skips the request.
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token)) {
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
        // The first click only builds the popup, because initPopupWindow shows it at the end.
        // Later clicks reuse it until a touch clears it.
        if (null != popupWindow) {
            // The x offset lines up the popup's right edge with the anchor's right edge: an anchor
            // 120 px wide and a popup 300 px wide give -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Width and height wrap the content, and the last argument makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // When a touch reaches the content view while it is shown, the popup is dismissed and
        // dropped, so the next menu click builds one with labels for the current state. Returning
        // false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);//编辑
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);//撤销
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);//删除
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Labels by state: type "6" keeps only button_edit, relabelled as delete; ApplyState "2"
        // keeps only button_edit as revoke; "4" keeps edit, revoke and delete; "5" keeps only
        // delete; "6" keeps edit and delete.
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

        button_feedback.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                // Sets the global edit flag before the add screen opens with the loaded bean. Code
                // 210 means a saved edit also closes this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(TransferAccountApplyDetailActivity.this, TransferAccountApplyAddActivity.class);
                intent.putExtra("transferAccountEditData", transferAccountApplyDetailBean);
                TransferAccountApplyDetailActivity.this.startActivityForResult(intent, 210);
            }

        });

        button_edit.setOnClickListener(new View.OnClickListener() {//撤销
            @Override
            public void onClick(View v) {
                // In type "6" this button deletes by ID through getUrl3; otherwise it revokes by
                // workflowid through getUrl2. Both answers are handled as request id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger
                            .Builder(TransferAccountApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger
                            .Builder(TransferAccountApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // Deletes by ID after confirmation; the answer is handled as request id 4, which
                // closes the screen on success.
                dialog2 = UsualDialogger
                        .Builder(TransferAccountApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });

        // The popup is shown only after its buttons and listeners are set up.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }
}
