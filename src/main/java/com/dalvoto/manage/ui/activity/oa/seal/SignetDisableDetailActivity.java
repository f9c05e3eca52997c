/*
 * Shows one application record loaded from the server: applicant, department, date, seal, person,
 * period, reason and remark. It lets the user act on the record according to how the screen was
 * opened. initView reads the intent extras, sets button and menu visibility from type and
 * ApplyState, then starts the detail request. Each request carries a numeric id, and onResponse
 * dispatches on it: the detail reply fills the views through initData, which may then request
 * attachments (id 5) and approval history (id 6). The top-right menu is built lazily. It sends
 * revoke or delete requests (id 4) or opens the edit form, and screens launched from here report
 * back under request code 210.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.app.ActionBar;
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
import com.dalvoto.manage.model.bean.OA.seal.SignetDisableDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class SignetDisableDetailActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    TextView title_tv;
    ImageView head_iv;
    TextView name_tv_data;
    TextView perfor_checkName_tv_data;
    TextView apply_date_tv;
    TextView seal_tv;
    TextView person_tv;
    TextView deactivate_start_time_tv;
    TextView deactivate_end_time_tv;
    TextView deactivate_reason_tv;
    TextView use_remark_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    /**
     * All four start empty. ApplyState is read from the intent only when type is "4", so for every
     * other type it stays empty and matches none of the ApplyState checks.
     */
    private String ID = "", type = "", ApplyState = "", isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Created on the first menu open and then reused. It is set back to null when its content is
     * touched, so the next open rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private SignetDisableDetailBean signetDisableDetailBean = null;
    private SignetDisableDetailBean.ListBean listBean = null;
    /**
     * Read once when the instance is created. getUrl, getUrl1 and getUrl2 use this copy, while the
     * attachment, approval and delete URLs read the stored token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    /**
     * Starts empty, so visibility checks made before the attachment reply see no files. The
     * attachment reply replaces the whole list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView imgApprove, upInImage, downInImage;
    private LinearLayout layout_details;
    /**
     * Set when the approval reply has no node records. update() then keeps the detail section
     * expanded even if the attachments arrive later.
     */
    private boolean isShow = false;
    private boolean isOpen;
    private ImageView image;
    private LinearLayout isShowView, layout_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signet_disable_detail;
    }

    @Override
    protected void initView() {
        // Must run first, because every bound field used below is null until this call assigns it.
        ButterKnife.bind(this);
        title_tv.setText("印章停用申请详情");
        button_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a record. This stops the menu from opening, and its
        // edit action from passing a null listBean, before the data arrives.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The launching intent must carry extras, and type must be present, because type is
        // dereferenced by equals below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is forwarded to ApproveAdd by work_plan_feedback_btn. For every other type
        // it stays empty.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Example: type "4" with ApplyState "2" relabels the first button and shows the menu icon,
        // while ApplyState "3" hides the whole button row. Type "1" or "5" keeps the row visible
        // as set above.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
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
        // These views are fetched through viewHelper, not the binder. The arrows get their
        // listeners here, so they respond before any data loads.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);

        // true goes with the collapsed state used by upInImage below, and false goes with the
        // expanded state.
        approval_layout.setMarginTop(true);

        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Detail request (id 1). Every other request on this screen starts from a reply or from a
        // user action.
        getData();
    }

    private void initData() {
        // Needs a non-null bean from case 1. An empty list leaves the views blank and the menu
        // disabled.
        if (signetDisableDetailBean.getList().size() > 0) {
            listBean = signetDisableDetailBean.getList().get(0);
            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getPicturePath(), head_iv,
                        R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // An empty attachment id skips the attachment request, so fileList stays empty and the
            // file panel never shows.
            if (!listBean.getAttachId().equals("")) {
                attachId = listBean.getAttachId();
                getAttachData();
            }

            // Approval history is fetched only when the intent supplied a workflow id.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            apply_date_tv.setText(listBean.getCreateTime());
            seal_tv.setText(listBean.getSignetName());
            person_tv.setText(listBean.getDisableEmplName());
            deactivate_start_time_tv.setText(listBean.getDisableStartDate());
            deactivate_end_time_tv.setText(listBean.getDisableEndDate());

            // Reason and remark go through UIUtils.setTextIndent, not setText like the fields
            // above.
            UIUtils.setTextIndent(this,deactivate_reason_tv, listBean.getDisableReason());
            UIUtils.setTextIndent(this,use_remark_tv, listBean.getRemark());
            // Enabled last, so the menu opens only after listBean and the views are set.
            right_bar_ll.setEnabled(true);
        }
    }

    public void getAttachData() {
        // Nothing is sent when netHelper.checkUrl returns false for the URL. The reply arrives in
        // onResponse under id 5.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Keyed by the workflow id from the intent, not by the application ID.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // The reply arrives in onResponse under id 6.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Always null, so every request on this screen carries all its data in the URL query.
        return null;
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    protected List<?> parseList(String data) {
        FIleMsgBean dataBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        // Returns the file list as an untyped list. Case 5 casts it to List<FileMsg>.
        return dataBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean dataBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return dataBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Opens the menu only for type "6" or ApplyState "2", "4", "5" or "6", which are the
            // cases initPopupWindow configures. In any other state the click does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4", this sends the superViseAdd request (id 2), and a successful reply
                // reloads the approval history. For any other type it opens ApproveAdd under
                // request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature",isSignature);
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
            case R.id.downInImage:
                // Expands the detail section. The attachment panel appears only when files were
                // loaded.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }

                downInImage.setVisibility(View.GONE);

                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapses both panels and swaps the arrows back.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);

                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both ApproveAdd and the edit form return under 210. On success this screen reports
        // RESULT_OK to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Does nothing until the detail record has arrived. Otherwise it passes the attachment id
        // and the reason text to LookAttachListActivity.
        if (listBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "停用原因");
        bundle.putString("content", listBean.getDisableReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Detail lookup by the intent's ID, using the token read when the instance was created.
        String url = HttpManager.getFormSignetDisableDetail + "?token=" + token + "&ID=" + ID;
        return url;
    }

    protected String getUrl1() {
        String url = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl2() {
        // Revocation is keyed by workflow id, while the delete URL below is keyed by the
        // application ID.
        String url = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Dispatches each reply by the id given to getOrPostRequest: 1 detail, 2 supervise, 4 revoke
     * or delete, 5 attachments, 6 approval history. Code 200 means success. Code 103 closes every
     * activity in ActivityCollector and opens the login screen. In cases 1, 2, 3 and 5, any other
     * code shows the message and closes this screen.
     */
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    signetDisableDetailBean = response.getDataBean(SignetDisableDetailBean.class);
                    initData();
                    return;
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                    return;
                }
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Reloads the approval history so the result of the supervise request shows
                    // up.
                    getApprovalData();
                    return;
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                    return;
                }
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                    return;
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                    return;
                }
            // Here a failure first goes to isNotTwohundred, and only then is 103 checked. So a 103
            // reply passes through both, and the login toast uses fixed text instead of getDes.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                    return;
                } else {
                    isNotTwohundred(response);
                }
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                return;
            case 5:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                    // Re-applies the expanded layout in case the approval reply already set isShow
                    // before the files were known.
                    update();
                    return;
                } else {
                    isNotTwohundred(response);
                }
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // A failed attachment load closes the whole screen, not just the file panel.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                return;
            case 6:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    ApprovalDetailsBean detailsBean = parseApproveList(data);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState is treated as 6. For example, "" selects approve_6, "3"
                    // selects approve_3, and a value outside 2 to 6 leaves the image as it was.
                    int state;
                    if (detailsBean.getApplyState().equals("")){
                        state = 6;
                    }else {
                        state = Integer.parseInt(detailsBean.getApplyState());
                    }
                    switch (state) {
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                    }
                    approval_layout.setElapsedTime(detailsBean.getElapsedTime());
                    approval_layout.setAdapter(detailsBean.getNodeRecordlist());

                    // With no node records, the detail section is forced open and both arrows are
                    // hidden. isShow lets update() repeat this if the attachments arrive after
                    // this reply.
                    if (detailsBean.getNodeRecordlist().size()==0){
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
                } else {
                    isNotTwohundred(response);
                }
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                return;

            default:
                return;
        }
    }

    /**
     * Refreshes the approval history when an UpdateInfo arrives with its update flag set. Like the
     * other approval calls, it needs a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo update) {
        if (update.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Called after the attachment list arrives. Once isShow is set, it reapplies the same
     * expanded, arrow-free layout as case 6 and adds the file panel now that files may exist.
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
     * Runs on every resume, including the first. So the approval history may be requested here as
     * well as from initData and the event handler. It is skipped when no token is stored.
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
     * Reuses the menu if one exists. Otherwise initPopupWindow builds the menu and shows it. The x
     * offset aligns the menu's right edge with right_bar_ll: a 200px bar and 150px of content give
     * an offset of 50.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化
     */
    protected void initPopupWindow() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(popupWindow_view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity); // 设置动画
        // Any touch on the menu content dismisses it and discards the instance. Returning false
        // leaves the touch unconsumed, so the touched button can still handle its click.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow_view != null && popupWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Sets a transparent color drawable as the window background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The layout supplies seven buttons. Only btn01 to btn03 get actions below, and btn04 to
        // btn07 are hidden in every case handled here.
        Button btn01 = popupWindow_view.findViewById(R.id.button_feedback);
        Button btn02 = popupWindow_view.findViewById(R.id.button_edit);
        Button btn03 = popupWindow_view.findViewById(R.id.button_change);
        Button btn04 = popupWindow_view.findViewById(R.id.button_publish);
        Button btn05 = popupWindow_view.findViewById(R.id.button_updateState);
        Button btn06 = popupWindow_view.findViewById(R.id.button_detial);
        Button btn07 = popupWindow_view.findViewById(R.id.button_feedbackdetail);

        // Buttons shown per case: type "6" shows only btn02, which deletes. ApplyState "2" shows
        // only btn02, which revokes. "4" shows btn01 (edit form), btn02 (revoke) and btn03
        // (delete). "5" shows only btn03. "6" shows btn01 and btn03.
        if (type.equals("6")) {
            btn01.setVisibility(View.GONE);
            btn02.setText("删除");
            btn03.setVisibility(View.GONE);
            btn04.setVisibility(View.GONE);
            btn05.setVisibility(View.GONE);
            btn06.setVisibility(View.GONE);
            btn07.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                btn01.setVisibility(View.GONE);
                btn02.setText("撤销");
                btn03.setVisibility(View.GONE);
                btn04.setVisibility(View.GONE);
                btn05.setVisibility(View.GONE);
                btn06.setVisibility(View.GONE);
                btn07.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                btn01.setText("编辑");
                btn02.setText("撤销");
                btn03.setText("删除");
                btn04.setVisibility(View.GONE);
                btn05.setVisibility(View.GONE);
                btn06.setVisibility(View.GONE);
                btn07.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setText("删除");
                btn04.setVisibility(View.GONE);
                btn05.setVisibility(View.GONE);
                btn06.setVisibility(View.GONE);
                btn07.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                btn01.setText("编辑");
                btn02.setVisibility(View.GONE);
                btn03.setText("删除");
                btn04.setVisibility(View.GONE);
                btn05.setVisibility(View.GONE);
                btn06.setVisibility(View.GONE);
                btn07.setVisibility(View.GONE);
            }
        }

        btn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the global BaseApplication.isEditData flag before launching the form with
                // the current record. listBean is set here because the menu opens only after
                // initData enables it.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SignetDisableDetailActivity.this, SaveFormSignetDisableActivity.class);
                intent.putExtra("sealEditData", listBean);
                startActivityForResult(intent, 210);
            }
        });
        btn02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request follows type, not the button label. Type "6" deletes by application
                // ID (getUrl3), and any other type revokes by workflow id (getUrl2). Both replies
                // come back as id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SignetDisableDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {}
                            ).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SignetDisableDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {}
                            ).build().shown();
                }
            }
        });

        btn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn03 always deletes by application ID, whatever the state.
                dialog2 = UsualDialogger.Builder(SignetDisableDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {}
                        ).build().shown();
            }
        });

        // The first open shows the menu here. Later opens go through getPopupWindow while the
        // instance still exists.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
