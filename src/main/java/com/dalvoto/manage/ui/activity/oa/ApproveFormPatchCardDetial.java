/*
 * Shows the detail screen for one patch-card (补卡) application and, when there is a workflow id,
 * its approval trail, attachments and the actions open to the viewer. initView reads the intent
 * extras and calls getData, whose response (request id 1) fills dpatchCardApply; initData then
 * fires the attachment request (id 5) and the approval request (id 6). onResponse routes every
 * reply by that request id, so ids 1 to 6 must stay in step with the getOrPostRequest calls. The
 * type and ApplyState extras decide which buttons show and which popup menu items appear; the
 * menu's confirm dialogs send the revoke (id 3) or delete (id 4) requests. onResume and UpdateInfo
 * events re-request the approval trail so the status stamp and node list stay current.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.DpatchCardApply;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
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

/**
 * 补卡申请详情和审批结束后详情;
 */
public class ApproveFormPatchCardDetial extends BaseActivity implements OnClickListener {
    /**
     * Opens ApproveDetial with only the workflow id in the bundle.
     */
    private Button work_look_evaluate_btn;
    /**
     * For type "4" this sends the supervise request (id 2), and its text becomes 督办 when
     * ApplyState is "2"; for the other types it opens ApproveAdd with request code 210.
     */
    private Button work_plan_feedback_btn;
    private TextView right_tv;
    /**
     * name_tv and perfor_checkName_tv carry the applicant and department labels; their _data
     * partners, plus perfor_sirnumber_tv_data and perfor_ApproveTime_tv_data, receive the serial
     * number, creation time, name and department in initData.
     */
    private TextView perfor_perNum_tv, perfor_perNum_tv_data, perfor_typeName_tv, perfor_typeName_tv_data,
            perfor_aim_tv, perfor_aim_tv_data, name_tv, perfor_checkName_tv, eval_tv, eval_data_tv,
            isself_eval_tv, isself_eval_data_tv,
            perfor_sendName_tv, perforinfo_title_tv, perfor_text_tv, perfor_text_data_tv, perfor_isSelf_tv,
            perfor_isSelf_tv_data, perfor_startTime_tv, perfor_endTime_tv, perfor_tempName_tv, perfor_tempName_tv_data,
            perfor_checkName_tv_data, perfor_sendName_tv_data, name_tv_data, perfor_sirnumber_tv_data,
            perfor_ApproveTime_tv_data;

    /**
     * Form id from the "id" extra; getUrl uses it to load the detail and getUrl3 uses it as
     * applyFormID for deletion.
     */
    private String ID = "";
    /**
     * Entry mode from the "type" extra: "1" approval, "2" copy-to, "3" done items, "4" started by
     * me, "6" drafts. initView calls equals on it at once, so the extra must be present.
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4"; for every other type it stays "", so the
     * right-bar menu opens only for type "6" in that case.
     */
    private String ApplyState = "";// 2：审核中;3：审批完成;4：撤销；5：删除,表示草稿状态；6：退回,表示草稿状态
    /**
     * Read only when type is "1" and passed on to ApproveAdd unchanged.
     */
    private String isSignature = "";
    /**
     * appuserid and insnodeid are only forwarded to ApproveAdd; workflowid also feeds the
     * approval, supervise and revoke URLs, and when it is empty no approval request is made.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;
    /**
     * Null until response 1 arrives; lookAttach returns early while it is null.
     */
    private DpatchCardApply dpatchCardApply = null;

    /**
     * Read once when the activity is built and used by getUrl, getUrl1 and getUrl2, while
     * getApprovalUrl, getAttachUrl and getUrl3 read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private ImageView head_iv, rate_iv, eval_iv, isself_iv, button_menu, imgApprove, image;
    private LinearLayout head_two_ll, three_list_ll, eval_ll, isself_eval_ll, layout_details, attach_ll,
            common_detail_one_ll, common_detail_two_ll, common_detail_three_ll,
            common_detail_four_ll, head_four_double_ll, head_five_double_ll, button_ll;
    private ImageView common_detail_one_iv, common_detail_two_iv, common_detail_three_iv,
            common_detail_four_iv, common_detail_five_iv;
    private TextView common_detail_one_tv, common_detail_one_left_tv, common_detail_two_tv, common_detail_two_left_tv,
            common_detail_three_tv, common_detail_three_left_tv, common_detail_four_tv, common_detail_four_left_tv,
            common_detail_muit_icon_title_tv, attach_tv, AB_text_tv, AB_text_tv_date;
    /**
     * Created lazily by initPopupWindow; a touch on its content dismisses it and sets this back to
     * null, so the next right-bar tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Must be set before getAttachData, because getAttachUrl reads it when building the query.
     */
    private String attachId = "";
    /**
     * Starts empty, so the size checks in onClick and in the approval response work before the
     * attachment reply arrives; response 5 replaces it with the parsed list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info, left_bar_ll, right_bar_ll;
    private ApprovalInfoView approval_layout;
    private ImageView upInImage, downInImage;
    private boolean isOpen;
    private LinearLayout isShowView;
    /**
     * Set when the approval trail has no node records; update() reads it so an attachment reply
     * that arrives later still leaves the info section expanded.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        // initView sets the title and labels on this layout for the patch-card fields.
        return R.layout.activity_formleave_detail;
    }

    @Override
    protected void initView() {
        // Binds the views, reads the extras, sets which buttons show for the entry mode, and ends
        // by calling getData.
        TextView tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        tv.setText("补卡申请详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = viewHelper.getView(R.id.button_menu);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() must not be null; every read below depends on the caller putting these keys
        // into the intent.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // 1为审批，需要签名标记
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // type等于2时，说明是抄送详情
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {// 3为已办事宜详情
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {// 4为由我发起详情
            ApplyState = intent.getExtras().getString("ApplyState");
            // State "2" (in review) turns the feedback button into supervise and shows the menu;
            // states 4, 5 and 6 show only the menu; state "3" hides all actions.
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
        } else if (type.equals("6")) {//草稿箱
            // Drafts get only the menu, where the single item is delete.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);

        }

        //----------------------头部布局
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("申请人:");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("部门:");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);

        //----------------------补卡信息需要的参数;
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("补卡信息");
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.time_icon);
        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("补卡时间段：");
        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);
        //----------------------基本信息的一些数据;
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);

        // The screen starts with the basic info collapsed: the approval view gets its top margin
        // and only the down arrow is shown.
        approval_layout.setMarginTop(true);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Called last, so every view above is bound before response 1 calls initData.
        getData();
    }

    /**
     * Runs from response 1. The attachment request is sent only for a non-empty attach id;
     * getAttachId() must not return null, because equals is called on it. The approval request is
     * sent only when workflowid is set.
     */
    public void initData() {
        if (dpatchCardApply != null) {
            if (!dpatchCardApply.getAttachId().equals("")) {
                attachId = dpatchCardApply.getAttachId();
                getAttachData();
            }

            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            perfor_sirnumber_tv_data.setText(dpatchCardApply.getSerialNum());
            perfor_ApproveTime_tv_data.setText(dpatchCardApply.getCreateTime());
            name_tv_data.setText(dpatchCardApply.getEmplName());
            perfor_checkName_tv_data.setText(dpatchCardApply.getDeptName());

            //-----------------补卡信息
            common_detail_one_left_tv.setText(dpatchCardApply.getPatchCardTime());
            // The reason is shown through UIUtils.setTextIndent rather than a plain setText.
            UIUtils.setTextIndent(this, AB_text_tv_date, dpatchCardApply.getReason());
            // The applicant photo is loaded as a circle only when a path exists, with
            // head_img_icon as both placeholder and error image; otherwise the layout's default
            // image stays.
            if (dpatchCardApply.getPictruePath() != null && !dpatchCardApply.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, dpatchCardApply.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * 获取附件内容;
     */
    public void getAttachData() {
        // checkUrl gates the call; the reply comes back to onResponse as id 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 获取审批信息接口
     */
    protected String getApprovalUrl() {
        // For workflowid "77" this yields approveDetial + "?token=<token>&workFlowId=77"; the
        // values are joined into the query as they are.
        String token = SPUtils.getString("token", "");
        String mUrl = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return mUrl;
    }

    /**
     * 获取审批信息;
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The reply comes back as id 6, which updates the status stamp and the node list.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 获取附件;
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // attachId goes into the query as it is, so it has to be set before this is called.
        String mUrl = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return mUrl;
    }

    /**
     * 获取附件内容;
     */
    protected List<?> parseList(String json) {
        // Gson maps the JSON onto FIleMsgBean and returns its file list; the caller casts it to
        // List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return bean.getFilelist();
    }

    /**
     * 获取审批信息
     */
    protected ApprovalDetailsBean parseApproveList(String json) {
        // Returns the whole bean; response 6 reads its state, elapsed time and node records.
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return bean;
    }


    /**
     * Every request here passes null parameters, so all inputs travel in the query string built by
     * the URL methods.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Dispatches the title bar, attachment link, expand and collapse arrows, and the two bottom
     * buttons.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // 基本信息收缩和展开
            case R.id.downInImage:
                // Expanding shows the file list only when it has entries, swaps the arrows, and
                // removes the approval view's top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapsing hides the files whether or not any were loaded and puts the top
                // margin back.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.right_bar_ll:
                // The menu opens for drafts, or for the "started by me" states 2, 4, 5 and 6;
                // state 3 and the other entry modes get no menu.
                if (type.equals("6")) {//草稿箱
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }

                break;
            case R.id.work_look_evaluate_btn:
                Bundle ba = new Bundle();
                ba.putString("workflowid", workflowid);

                startActivity(ApproveDetial.class,
                        ba);
                break;

            case R.id.work_plan_feedback_btn:
                // Type "4" sends the supervise request straight away; the other types go to
                // ApproveAdd and wait for code 210 in onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    intent = new Intent(this,
                            ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd returns RESULT_OK, this screen passes RESULT_OK on to its own caller and
        // closes, so the caller can refresh.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // 返回上一页刷新数据
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    // 查看附件
    private void lookAttach() {
        // Opens the attachment list with the attach id, a fixed title and the reason text; it does
        // nothing until the detail has loaded.
        if (dpatchCardApply == null) {
            return;
        }
        Bundle ba = new Bundle();
        ba.putString("attachId", dpatchCardApply.getAttachId());
        ba.putString("title", "补卡申请原因");
        ba.putString("content", dpatchCardApply.getReason());
        startActivity(LookAttachListActivity.class,
                ba);
    }

    /**
     * This first request starts the chain: its id 1 reply leads to initData, which fires requests
     * 5 and 6.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For ID "15" this yields getDpatchCardApply_Detail + "?token=<token>&id=15".
        String url = HttpManager.getDpatchCardApply_Detail + "?token=" + token + "&id="
                + ID;
        return url;
    }

    /**
     * URL for supervise (督办); it uses the workflow id, not the form id.
     */
    protected String getUrl1() {
        String url = HttpManager.superViseAdd + "?token=" + token
                + "&insworkflowID=" + workflowid;
        return url;
    }

    /**
     * URL for revoke (撤销), keyed by the workflow id; its reply is handled as id 3.
     */
    protected String getUrl2() {
        String url = HttpManager.Revocation + "?token=" + token
                + "&insworkflowID=" + workflowid;
        return url;
    }

    /**
     * URL for delete, keyed by the form id ID as applyFormID; its reply is handled as id 4.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        String mUrl = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return mUrl;
    }

    /**
     * Code 200 means success. Code 103 shows the message, closes all activities through
     * ActivityCollector and opens LoginActivity. For ids 1, 2, 3 and 5, any other code shows the
     * message and closes this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {

                    // Requests 5 and 6 can only start after this assignment and initData, because
                    // they depend on the loaded attach id.
                    dpatchCardApply = (DpatchCardApply) response
                            .getDataBean(DpatchCardApply.class);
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

            case 2://督办点击
                if (response.getCode() == 200) {

                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval trail is fetched again so the new
                    // state shows.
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
            case 3://撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // -1 is Activity.RESULT_OK, so the caller sees success after a revoke, the
                    // same as after a delete.
                    setResult(-1);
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

            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                } else {
                    // isNotTwohundred runs first for every non-200 code; for 103 this branch then
                    // shows a fixed expired-login message and sends the user to LoginActivity.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5://附件;
                if (response.getCode() == 200) {
                    // Replaces the empty list; update() runs next in case the approval reply
                    // already set isShow.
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
                        // A failed attachment load closes the whole detail screen, not just the
                        // file section.
                        finish();
                    }

                }
                break;
            case 6://更新审批信息
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty state falls back to 6, the returned stamp. A non-numeric value
                    // makes parseInt throw, and numbers outside 2 to 6 leave the stamp image
                    // unchanged. For example, "3" gives the approve_3 stamp.
                    int applyState = 6;
                    if (bean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(bean.getApplyState());
                    }
                    switch (applyState) {
                        case 6://退回
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        case 5://删除
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 4://撤销
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 3://通过
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 2://审批
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                    }

                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());

                    // With no node records there is nothing to collapse under, so the info stays
                    // open for good: both arrows are hidden and isShow is set for a later
                    // attachment reply.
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

                } else {
                    // Only code 103 leads anywhere else; other failures leave the screen open with
                    // whatever the trail view already shows.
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
     * Runs when an UpdateInfo event is delivered; it refreshes only the approval trail, and only
     * when the flag is set and a workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Applies the same expanded layout as the empty-trail case in response 6, for when the
     * attachments arrive after that reply.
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
        // The approval trail is re-requested on each resume, but only while a token is stored and
        // a workflow id exists.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * No handling beyond the base class.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * 显示操作菜单 PopupWindow
     */
    private void getPopupWindow() {
        // The x offset right-aligns the popup under the bar; for a bar 200 px wide and content
        // measured at 120 px, it shifts 80 px.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // The first tap builds the popup, and initPopupWindow also shows it.
            initPopupWindow();
        }

    }

    /**
     * 创建 PopupWindow
     */
    protected void initPopupWindow() {
        //设置 popupwindow布局xml
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,
                false);
        // 创建 PopupWindow 对象，指定宽度和高度
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 设置 OnTouchListener
        popipWindow_view.setOnTouchListener(new OnTouchListener() {
            // Any touch on the content dismisses the popup and clears the field, so it is rebuilt
            // next time; returning false leaves the event unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 设置弹出窗体可点击
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);

        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);//删除
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // button_edit acts as delete for drafts and as revoke elsewhere, and button_change is
        // delete. State 2 offers revoke only, 4 offers revoke and delete, and 5 and 6 offer delete
        // only.
        if (type.equals("6")) {//草稿箱
            feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }

        feedback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        // The confirm dialogs decide whether the request is sent; cancel sends nothing.
        button_edit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // For drafts, confirming sends delete (id 4, by form id); otherwise it sends
                // revoke (id 3, by workflow id).
                if (type.equals("6")) {//草稿箱
                    dialog2 = UsualDialogger.Builder(ApproveFormPatchCardDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormPatchCardDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                }

            }

        });
        button_change.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming sends the delete request with request id 4; the reply closes this
                // screen with RESULT_OK.
                dialog2 = UsualDialogger.Builder(ApproveFormPatchCardDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {

                        })
                        .build().shown();
            }
        });

        // The new popup is shown at once with the same right-aligned offset as in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);


    }
}
