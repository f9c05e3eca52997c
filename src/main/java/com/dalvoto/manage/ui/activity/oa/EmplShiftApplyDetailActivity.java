/*
 * Shows one employee shift-change application and lets the user act on it according to the type
 * and ApplyState passed in the launching Intent. initView binds the views and sets button
 * visibility from those extras, then requests the form (request id 1). The form reply fills the
 * fields through initData, which in turn requests attachments (id 5) and approval records (id 6).
 * onResponse dispatches every reply by request id; ids 2, 3 and 4 come from the supervise button
 * and from the revoke and delete entries of the overflow popup. Fields such as emplShiftApplyBean,
 * attachId, fileList and isShow are written by replies and read by later clicks and by update, so
 * the expanded layout ends up the same whichever of the attachment and approval replies arrives
 * first.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.EmplShiftApplyBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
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

public class EmplShiftApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;
    @BindView(R.id.serialNum_tv)
    TextView serialNum_tv;
    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv;
    @BindView(R.id.shift_person_tv)
    TextView shift_person_tv;
    @BindView(R.id.shift_date_tv)
    TextView shift_date_tv;
    @BindView(R.id.shift_before_name_tv)
    TextView shift_before_name_tv;
    @BindView(R.id.shift_before_time_tv)
    TextView shift_before_time_tv;
    @BindView(R.id.shift_after_name_tv)
    TextView shift_after_name_tv;
    @BindView(R.id.shift_after_time_tv)
    TextView shift_after_time_tv;
    @BindView(R.id.shifted_person_tv)
    TextView shifted_person_tv;
    @BindView(R.id.shifted_date_tv)
    TextView shifted_date_tv;
    @BindView(R.id.shifted_before_name_tv)
    TextView shifted_before_name_tv;
    @BindView(R.id.shifted_before_time_tv)
    TextView shifted_before_time_tv;
    @BindView(R.id.shifted_after_name_tv)
    TextView shifted_after_name_tv;
    @BindView(R.id.shifted_after_time_tv)
    TextView shifted_after_time_tv;

    @BindView(R.id.common_detail_muit_tv)
    TextView common_detail_muit_tv;
    @BindView(R.id.common_detail_muit_tv_data)
    TextView common_detail_muit_tv_data;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * All start as empty strings. ID, type and the workflow ids are overwritten from the Intent in
     * initView, but ApplyState is read only when type is "4" and isSignature only when type is
     * "1". In every other case they stay empty, so the equals checks on them just fail.
     */
    private String ID = "",type="",ApplyState="",isSignature="";
    private String appuserid="",insnodeid = "",workflowid="";
    /**
     * Created on the first overflow tap and set back to null when its content is touched, so the
     * next tap builds a fresh popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; lookAttach returns early and initData does nothing while it
     * is null.
     */
    private EmplShiftApplyBean emplShiftApplyBean=null;
    /**
     * Read once when the activity object is created. getUrl, getUrl1 and getUrl2 use this copy,
     * while getUrl3, getAttachUrl and getApprovalUrl read the stored token again each time they
     * run.
     */
    private String token= SPUtils.getString("token","");
    private String attachId="";//文件ID

    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;

    private ImageView imgApprove;
    private ImageView upInImage, downInImage, image;
    /**
     * Replaced as a whole by the attachment reply. Until then it is empty, which keeps the file
     * panel hidden when the info section is expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    // 判定标志位
    private boolean isShow = false;  // 判断是否展开
    /**
     * Order matters: the extras must be read before the type checks use them, and the panel views
     * must be looked up before getData, because the replies it triggers write to those views.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("员工换班申请详情");
        button_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        common_detail_muit_tv.setText("说明:");

        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // type decides which actions stay. Type "1" only reads isSignature and leaves everything
        // visible. Types "2" and "3" hide the button bar. Type "6" hides the bar but shows the
        // menu icon. For type "4", ApplyState "2" keeps the bar, relabels the first button as
        // supervise and shows the menu icon, while "3", "4", "5" and "6" hide the bar.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){
            ApplyState = intent.getExtras().getString("ApplyState");
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                button_ll.setVisibility(View.GONE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from the base class's viewHelper, not from ButterKnife.
        // setMarginTop(true) starts the approval panel in its collapsed spacing, matching the
        // collapse branch in onClick.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);

        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // getData is the only request made at start; everything else on screen fills in after its
        // reply arrives.
        getData();

    }

    /**
     * Runs after request 1 succeeds. It sends the follow-up requests before filling the text
     * fields, but their replies come back later through onResponse, so the order inside this
     * method does not change what they show.
     */
    private void initData() {
        if(emplShiftApplyBean!=null){
            // The avatar is loaded only when a path exists, with head_img_icon used as both
            // placeholder and error image; otherwise head_iv keeps what the layout gives it.
            if(emplShiftApplyBean.getPictruePath()!=null && !emplShiftApplyBean.getPictruePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this,
                        emplShiftApplyBean.getPictruePath(),
                        head_iv,
                        R.mipmap.head_img_icon,
                        R.mipmap.head_img_icon);
            }
            // attachId must be stored before getAttachData runs, because getAttachUrl reads the
            // field. An empty id sends no attachment request, so fileList stays empty.
            if(!emplShiftApplyBean.getAttachId().equals("")){
                attachId = emplShiftApplyBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval history to fetch, so the approval panel
            // keeps its layout state.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            name_tv_data.setText(emplShiftApplyBean.getEmplName());
            perfor_checkName_tv_data.setText(emplShiftApplyBean.getDeptName());
            serialNum_tv.setText(emplShiftApplyBean.getSerialNum());
            apply_date_tv.setText(emplShiftApplyBean.getCreateTime());
            shift_person_tv.setText(emplShiftApplyBean.getApplicantEmplName());
            shift_date_tv.setText(emplShiftApplyBean.getShiftOldDateTime());
            shift_before_name_tv.setText(emplShiftApplyBean.getApplicantOldShiftsName());
            shift_before_time_tv.setText(emplShiftApplyBean.getApplicantOldWorkTime());
            shift_after_name_tv.setText(emplShiftApplyBean.getApplicantNewShiftsName());
            shift_after_time_tv.setText(emplShiftApplyBean.getApplicantNewWorkTime());
            shifted_person_tv.setText(emplShiftApplyBean.getShiftEmplName());
            shifted_date_tv.setText(emplShiftApplyBean.getShiftNewDateTime());
            shifted_before_name_tv.setText(emplShiftApplyBean.getShiftOldShiftsName());
            shifted_before_time_tv.setText(emplShiftApplyBean.getShiftOldWorkTime());
            shifted_after_name_tv.setText(emplShiftApplyBean.getShiftNewShiftsName());
            shifted_after_time_tv.setText(emplShiftApplyBean.getShiftNewWorkTime());
            // The reason goes through UIUtils.setTextIndent instead of setText, so that helper
            // controls how the text is laid out.
            UIUtils.setTextIndent(this, common_detail_muit_tv_data, emplShiftApplyBean.getReason());
        }
    }

    /**
     * 获取附件数据
     */
    public void getAttachData() {
        // When checkUrl rejects the URL nothing is sent, so no id 5 reply follows and the file
        // panel stays empty.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * 审批详情地址
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // With token "t" and workflowid "w" this yields approveDetial?token=t&workFlowId=w; both
        // values are appended as they are.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId="
                + workflowid;
    }
    /**
     * 获取审批记录
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Several paths call this: initData, onResume, the supervise reply and the event bus. Each
        // reply arrives as id 6 and redraws the approval panel.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_shift_apply_detail;
    }

    protected String getParameter() {
        // Always null, so every request from this screen carries its arguments only in the URL
        // query.
        return null;
    }

    /**
     * 获取加载文件列表地址
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Uses the attachId field, so it yields a usable query only after initData has stored the
        // form's attachment id.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId="
                + attachId;
    }

    /**
     * 解析文件数据
     */
    protected List<?> parseList(String data) {
        // Returns only the file list from the parsed FIleMsgBean; the id 5 handler casts it to
        // List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    /**
     * 解析审批数据
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The overflow menu opens only for type "6" or for ApplyState "2", "4", "5" or
                // "6". In every other case the tap does nothing, even though the bar was made
                // visible in initView.
                if(type.equals("6")){
                    getPopupWindow();
                }else if(ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends the supervise request (id 2) directly. For any
                // other type it opens ApproveAdd with the identifiers from the launching Intent
                // and waits under request code 210.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);

                }else{
                    Intent intent = new Intent(this,
                            ApproveAdd.class);
                    intent.putExtra("id",ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid",workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Expanding shows the file panel only when attachments have loaded, so an empty
            // fileList leaves it hidden.
            case R.id.downInImage://展开
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapsing hides the info and file panels whatever their contents, and swaps the
            // toggle icons back.
            case R.id.upInImage://收起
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
        // -1 is the value of RESULT_OK. A successful approval screen therefore makes this activity
        // report success to its own caller and close.
        if(210 == requestCode && resultCode == -1){
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Before request 1 succeeds there is nothing to show, so the tap is ignored.
        if (emplShiftApplyBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The attachment screen gets the attachment id, a fixed title meaning shift-change
        // explanation, and the reason text as its content.
        bundle.putString("attachId", emplShiftApplyBean.getAttachId());
        bundle.putString("title", "换班说明");
        bundle.putString("content", emplShiftApplyBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取申请数据
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    /**
     * The form URL relies on ID from the Intent. getUrl1 and getUrl2 pass workflowid as
     * insworkflowID, and getUrl3 sends ID as applyFormID.
     */
    protected String getUrl(){
        return HttpManager.getFormEmplShiftDetailByID + "?token="+token+"&id=" +ID;
    }
    protected String getUrl1(){
        return HttpManager.superViseAdd + "?token="+token+"&insworkflowID=" +workflowid;
    }
    protected String getUrl2(){
        return HttpManager.Revocation + "?token="+token+"&insworkflowID=" +workflowid;
    }
    protected String getUrl3(){
        String token = SPUtils.getString("token","");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Each case matches the id given to getOrPostRequest: 1 form, 2 supervise, 3 revoke, 4 delete,
     * 5 attachments, 6 approval records. Code 200 means success; code 103 closes every activity
     * through ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    emplShiftApplyBean = response.getDataBean(EmplShiftApplyBean.class);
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
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval records are fetched again so the
                    // panel reflects the new entry.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure shows the server's message and closes the screen.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful revoke reports RESULT_OK to the caller before closing, so the
                    // calling screen can react.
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
                    // For delete, isNotTwohundred runs for every non-200 code, and only 103 also
                    // forces the login flow; other codes leave the screen open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplShiftApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // fileList is assigned before update runs, so update's size check sees the new
                    // list.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike delete, an attachment failure with any code other than 103 also
                    // closes the screen.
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean detailsBean = parseApproveList(response
                            .getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty ApplyState gets the same image as state 6. For example "3" parses
                    // to 3 and selects approve_3, while a number outside 2 to 6 leaves the image
                    // unchanged.
                    int stateType = 0;
                    if (detailsBean.getApplyState().equals("")) {
                        stateType=6;
                    } else {
                        stateType = Integer.parseInt(detailsBean.getApplyState());
                    }
                    switch (stateType) {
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
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(detailsBean.getElapsedTime());
                    approval_layout.setAdapter(detailsBean.getNodeRecordlist());
                    // With no approval nodes there is nothing to collapse into, so isShow is set
                    // and the info section is forced open with both toggles hidden. If attachments
                    // arrive later, update repeats this for the file panel.
                    if (detailsBean.getNodeRecordlist().size() == 0) {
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
                    // A non-200 approval reply other than 103 only goes through isNotTwohundred
                    // and leaves the screen open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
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
    /**
     * Any UpdateInfo whose isUpdate is true refreshes the approval records, provided a workflow id
     * exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo msg) {
        if (msg.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }

    }

    /**
     * 判断是展开还是关闭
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
        // Refreshing on resume picks up approval changes made on other screens. It is skipped when
        // no token is stored or no workflow id exists.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup. When there is none, initPopupWindow builds the popup and shows it
     * itself, so the first tap still displays the menu.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines the popup's right edge up with the bar's right edge: a 120 px bar
            // and 300 px content give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth()
                            - popupWindow.getContentView()
                            .getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            initPopupWindow();
        }
    }
    /**
     * Hides or relabels buttons of a shared menu layout depending on the case, then wires
     * button_edit and button_change to confirmation dialogs. Confirming sends delete (id 4,
     * getUrl3) or revoke (id 3, getUrl2).
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the content while it is shown dismisses the popup and drops it.
                // Returning false leaves the event unconsumed by this listener.
                if (popipWindow_view != null
                        && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);

        // The type "6" check comes first, so type "6" gives a delete-only menu whatever ApplyState
        // holds. ApplyState "2" keeps only revoke on button_edit; "4" keeps revoke on button_edit
        // and delete on button_change; "5" and "6" keep only delete on button_change.
        if(type.equals("6")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        else if(ApplyState.equals("2")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("4")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("5") || ApplyState.equals("6")){
            button_feedback.setVisibility(View.GONE);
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
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button means delete for type "6" and revoke otherwise, matching the
                // label set above.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(EmplShiftApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 ->
                                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null)
                            )
                            .setOnCancelClickListener("取消", view1 -> {
                            }).build().shown();
                }else{
                    dialog2 = UsualDialogger.Builder(EmplShiftApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view1 ->
                                    netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null)
                            )
                            .setOnCancelClickListener("取消", view1 -> {
                            }).build().shown();
                }
            }
        });
        // In each case where the popup opens, this button is either hidden or labelled delete, so
        // it always sends request 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(EmplShiftApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view1 ->
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null)
                        )
                        .setOnCancelClickListener("取消", view1 -> {
                        }).build().shown();
            }
        });

        // The first display happens here, with the same right-edge offset rule as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth()
                        - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }
}
