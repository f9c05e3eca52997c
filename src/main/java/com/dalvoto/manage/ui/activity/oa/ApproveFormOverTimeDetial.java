/*
 * Shows one overtime application and lets the viewer act on it according to how the screen was
 * opened. initView reads the launch extras, sets which buttons and detail rows are visible, and
 * fires request 1 for the form; onResponse then routes every server reply by its numeric request
 * id (1 form, 2 supervise, 3 revoke, 4 delete, 5 attachment list, 6 approval flow). A successful
 * form reply is kept in wF_Form_OverTime, and initData fills the views and chains requests 5 and
 * 6, which may return in either order, so both paths read the shared fileList and isShow to decide
 * the layout. The top-right menu is a PopupWindow built on demand whose buttons depend on type and
 * ApplyState. Edit and approval screens opened from here return through request code 210, which
 * closes this screen with RESULT_OK.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_OverTime;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Travel;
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
 * ClassName:加班申请详情
 */
public class ApproveFormOverTimeDetial extends BaseActivity implements View.OnClickListener {
    private TextView right_tv, perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data, perfor_checkName_tv_data, perfor_checkName_tv, name_tv, name_tv_data, perfor_sendName_tv;
    private TextView perfor_sendName_tv_data, perfor_tempName_tv, perfor_tempName_tv_data, perfor_typeName_tv, perfor_typeName_tv_data, perfor_endTime_tv;
    private TextView perfor_aim_tv, perfor_aim_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_perNum_tv, perfor_perNum_tv_data;
    private TextView eval_tv, eval_data_tv, perfor_text_tv, perfor_text_data_tv, isself_eval_tv, isself_eval_data_tv, perforinfo_title_tv;
    private TextView attach_tv;
    private LinearLayout eval_ll, left_bar_ll, right_bar_ll;
    private LinearLayout button_ll, head_two_ll, head_four_double_ll, head_five_double_ll;
    private LinearLayout isself_eval_ll, attach_ll, three_list_ll;
    private ImageView button_menu, isself_iv, head_iv, eval_iv, rate_iv;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove, image;
    private boolean isOpen;
    private TextView perfor_startTime_tv, AB_text_tv, AB_text_tv_date, common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll, common_detail_five_ll, common_detail_six_ll;
    private ImageView common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv, common_detail_five_iv, common_detail_six_iv;
    private TextView common_detail_one_tv, common_detail_two_tv, common_detail_three_tv, common_detail_four_tv, common_detail_five_tv, common_detail_six_tv;
    private TextView common_detail_one_left_tv, common_detail_two_left_tv, common_detail_three_left_tv, common_detail_four_left_tv;
    private TextView common_detail_five_left_tv, common_detail_six_left_tv;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    /**
     * ID is the form id placed in the detail and delete URLs; type picks which actions are
     * offered, and the values "1", "2", "3", "4" and "6" each get their own handling below.
     */
    private String ID = "", type = "";
    /**
     * These three values are never shown here; they are only forwarded to ApproveAdd when the
     * feedback button opens it.
     */
    private String isSignature = "", appuserid = "", insnodeid = "";
    /**
     * Workflow instance id used by the approval, supervise and revoke URLs; while it is empty,
     * initData, onResume and the event handler all skip the approval request.
     */
    private String workflowid = "";
    /**
     * Read from the extras only when type is "4"; otherwise it stays "", which matches none of the
     * state checks in onClick or initPopupWindow.
     */
    private String ApplyState = "";
    /**
     * Null means the next menu tap must build the window; the content-touch listener resets it to
     * null after dismissing.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;

    private WF_Form_Travel wF_Form_Travel = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formleave_detail;
    }



    /**
     * Always null, so every request here passes null as its parameter and all request data travels
     * in the query strings built by the URL methods.
     */
    protected String getParameter() {
        return null;
    }

    private Schedule schedule = null;

    private WF_Form_OverTime wF_Form_OverTime = null;
    /**
     * Read once when the activity object is created; getUrl, getUrl1 and getUrl2 use this copy,
     * while the other URL builders read the stored token again at call time.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("加班申请详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        // The launching intent must carry extras with a non-null type, because getExtras() and
        // type.equals are used without checks.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type "1" carries a signature flag; for other types isSignature stays "" when
        // forwarded.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types "2" and "3" hide the bottom button bar. Type "4" further branches on ApplyState:
        // "2" turns the feedback button into a supervise action and shows the menu icon, "4", "5"
        // and "6" show the menu icon and hide the bar, and "3" just hides the bar.
        if (type.equals("2")) {

            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("4")) {
            // Only read for type "4", so ApplyState must be present in the extras in that case for
            // the equals checks below.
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
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        // Looked up inside the sirm view, so each id resolves within that block instead of
        // matching the first view with the same id elsewhere in the layout.
        perfor_sirnumber_tv_data = findViewById(R.id.sirm).findViewById(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = findViewById(R.id.sirm).findViewById(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("加班信息");

        // Rows one to three (hours, start, end) are visible; rows four and five get labels here
        // and values in initData but stay hidden.
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = viewHelper.getView(R.id.common_detail_four_ll);
        // Hidden, so the cost value written in initData is not visible unless this row is made
        // visible.
        common_detail_four_ll.setVisibility(View.GONE);
        common_detail_five_ll = viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.GONE);

        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage55);
        common_detail_two_iv = viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);
        common_detail_four_iv = viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage49);
        common_detail_five_iv = viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("加班时长(小时): ");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开始时间: ");
        common_detail_three_tv = viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("结束时间: ");
        common_detail_four_tv = viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("加班费用: ");
        common_detail_five_tv = viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("金额大写: ");

        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = viewHelper.getView(R.id.common_detail_five_left_tv);

        // The reason text is written later through UIUtils.setTextIndent rather than a plain
        // setText.
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请原因: ");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        // The two arrow images toggle the extra info panel; the screen starts collapsed, with the
        // down arrow shown and the approval list given its collapsed top margin.
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        approval_layout.setMarginTop(true);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Called last because the reply to request 1 runs initData, which writes into every view
        // field bound above.
        getData();
    }

    public void initData() {
        // Null until request 1 succeeds. lookAttach and the edit button also read this object, so
        // they do nothing until that request has succeeded.
        if (wF_Form_OverTime != null) {

            // An empty attachId skips request 5, so fileList stays empty and the file panel is
            // never made visible by onClick, update or case 6.
            if (!(wF_Form_OverTime.getAttachId()).equals("")) {
                // Copied into the field because getAttachUrl builds the URL from the field, not
                // from the form object.
                attachId = wF_Form_OverTime.getAttachId();
                getAttachData();
            }
            // The approval flow is fetched only after the form arrives, so its reply can rely on
            // fileList and the views being bound.
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }

            perfor_sirnumber_tv_data.setText(wF_Form_OverTime.getSerialNum());// 申请单号
            perfor_ApproveTime_tv_data.setText(wF_Form_OverTime.getCreateTime());//申请时间

            name_tv_data.setText(wF_Form_OverTime.getEmplName());//加班人
            perfor_checkName_tv_data.setText(wF_Form_OverTime.getDeptName());//部门

            common_detail_one_left_tv.setText(wF_Form_OverTime.getTotalHours()); //加班时长(小时)

            common_detail_two_left_tv.setText(wF_Form_OverTime.getStartTime());//开始时间
            common_detail_three_left_tv.setText(wF_Form_OverTime.getEndTime());//结束时间
            // The unit is appended to the raw price string, for example "120" shows as "120元".
            common_detail_four_left_tv.setText(wF_Form_OverTime.getCostPrice() + "元");//加班费用
            common_detail_five_left_tv.setText(wF_Form_OverTime.getAmountOfCapital());//金额大写


            UIUtils.setTextIndent(this,AB_text_tv_date,wF_Form_OverTime.getReason());//申请原因

            // Without a picture path the avatar keeps whatever image the layout gives it; Glide
            // uses head_img_icon as both placeholder and error image.
            if (!TextUtils.isEmpty(wF_Form_OverTime.getPictruePath())) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_OverTime.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }


        }

    }


    /**
     * Request 5; checkUrl is asked first and a false result sends nothing.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Re-reads the token each call, so a refreshed login is used when approvals are reloaded on
     * resume.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request 6; called from initData, after a successful supervise, from onResume and from
     * UpdateInfo events, so the approval view may be rebuilt several times.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the whole reply as FIleMsgBean and returns only its file list; case 5 casts the
     * result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    private int index = 0;
    /**
     * Set only in initData from the form, before getAttachData builds its URL.
     */
    private String attachId = "";
    /**
     * Starts as an empty list so the size checks in onClick, update and case 6 work before request
     * 5 has replied.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true only by case 6 when the approval flow has no node records, which pins the info
     * panel open.
     */
    private boolean isShow = false; //false 隐藏  true显示

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Opens the approval detail screen for this workflow; it needs only workflowid,
                // not the loaded form.
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button reads as supervise (when ApplyState is "2") and sends
                // request 2 directly; for other types it opens ApproveAdd with request code 210,
                // whose OK result closes this screen.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);//督办
                } else {
                    Intent intent = new Intent(ApproveFormOverTimeDetial.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }

                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.downInImage:// 下拉 展开
                layout_info.setVisibility(View.VISIBLE);
                // The file panel is expanded only when attachments exist, so an empty list never
                // shows an empty block.
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                // Margin flag false pairs with the expanded state and true with the collapsed
                // state, matching initView and the upInImage case.
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:// 上拉  隐藏
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu; otherwise only ApplyState "2", "4", "5" or "6"
                // does. Since ApplyState is set only for type "4", other types get no menu from
                // this tap.
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both ApproveAdd and the edit form are started with code 210, so an OK from either passes
        // RESULT_OK on to whoever opened this screen and closes it; any other code or result is
        // ignored.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // The form must have loaded through request 1 before its attachments can be listed.
        if (wF_Form_OverTime == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_OverTime.getAttachId());
        bundle.putString("title", "加班申请原因");
        bundle.putString("content", wF_Form_OverTime.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Request 1 URL, built with the token captured when the activity was created.
        return HttpManager.FormOverTime_Detial + "?token=" + token + "&id=" + ID;
    }

    protected String getUrl1() {
        // Request 2 (supervise), sent from the feedback button for type "4".
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        // Request 3 (revoke), sent after confirming the revoke dialog in the popup menu.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        // Request 4 (delete) is keyed by the form id, not the workflow id, unlike the supervise
        // and revoke URLs.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every reply first; the switch below then handles each request id.
        // For ids 1, 2, 3 and 5, code 103 shows the message, closes every activity through
        // ActivityCollector and opens login, and any other non-200 code shows the message and
        // closes this screen.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    wF_Form_OverTime = response.getDataBean(WF_Form_OverTime.class);
                    // initData runs only on code 200, so wF_Form_OverTime is non-null whenever
                    // initData fills the views.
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
                    // After a successful supervise the approval flow is fetched again so the new
                    // record appears.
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
                    // A revoke changes the application, so RESULT_OK is handed back before
                    // closing.
                    setResult(Activity.RESULT_OK, new Intent());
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
            // Delete is reached from both the type "6" menu and the ApplyState "4"/"5"/"6" menus;
            // on failure isNotTwohundred runs first, and code 103 then shows a fixed expired-login
            // message instead of the server text.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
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
            case 5:
                if (response.getCode() == 200) {
                    // The list replaces the empty default, then update applies the expanded layout
                    // if case 6 already set isShow; this covers attachments arriving after the
                    // approval reply.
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
                        finish();
                    }
                }
                break;
            case 6:
                // Unlike the other requests, a failed approval fetch that is not code 103 leaves
                // the screen open.
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // The state string picks the stamp image: "" is treated as 6, and "3", for
                    // example, parses to 3 and shows approve_3. Values other than 2 to 6 leave the
                    // stamp visible with its previous image.
                    int applyState = 6;
                    if (bean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(bean.getApplyState());
                    }
                    switch (applyState) {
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
                    // With no node records there is nothing to collapse toward, so the info panel
                    // is pinned open, both arrows are hidden and isShow is set so a later
                    // attachment reply in update keeps the same layout.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        // Covers the case where attachments arrived before this reply; if they
                        // arrive later, update does the same.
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
        // Any UpdateInfo flagged as an update reloads the approval flow, provided a workflow id
        // exists.
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    private ImageView upInImage, downInImage;

    /**
     * Repeats the pinned-open layout from case 6 once attachments are known; with isShow false it
     * does nothing, leaving the arrows to control the panel.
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
        // Each return to the screen reloads the approval flow while a login token is stored and a
        // workflow id exists.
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
     * 显示初始化PopupWindow
     */
    private void getPopupWindow() {

        // The first tap only builds the window, and initPopupWindow shows it; later taps reuse the
        // stored window until the content-touch listener clears it.
        if (null != popupWindow) {
            // The x offset aligns the menu's right edge with the bar's right edge, for example a
            // 200 px bar and a 150 px menu give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化PopupWindow
     */
    protected void initPopupWindow() {
        // Each build re-reads type and ApplyState, so the button set matches the current state at
        // the time the window is created.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true makes the window focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸弹窗内容时关闭弹窗
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    // Setting the field to null forces the next menu tap to rebuild the window
                    // through initPopupWindow.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //实例化
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" keeps only button_edit, relabelled as delete; its handler below checks type
        // again to send request 4 instead of request 3.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            // ApplyState "2" offers revoke only, "4" offers edit, revoke and delete, "5" offers
            // delete only, and "6" offers edit and delete; any other state leaves every button
            // with its layout text and visibility.
            if (ApplyState.equals("2")) {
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
        }

        //监听
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs the loaded form, since every field of it is copied into the
                // bundle.
                if (wF_Form_OverTime == null) {
                    return;
                }
                // Sets the application-wide isEditData flag before opening the form screen with
                // the current values.
                BaseApplication.isEditData=true;
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("totalHours", wF_Form_OverTime.getTotalHours());
                bundle.putString("startTime", wF_Form_OverTime.getStartTime());
                bundle.putString("endTime", wF_Form_OverTime.getEndTime());
                bundle.putString("price", wF_Form_OverTime.getCostPrice());
                bundle.putString("amountOfCapital", wF_Form_OverTime.getAmountOfCapital());
                bundle.putString("reason", wF_Form_OverTime.getReason());
                bundle.putString("attachId", wF_Form_OverTime.getAttachId());

                // Uses request code 210, so a successful edit closes this screen with RESULT_OK
                // through onActivityResult.
                startActivityForResult(ApproveFormOverTimeAdd.class, 210, bundle);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                if (type.equals("6")) {
                    // Nothing is sent until the user confirms; confirm sends request 4 and cancel
                    // does nothing.
                    dialog2 = UsualDialogger.Builder(ApproveFormOverTimeDetial.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);//删除
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else { //撤销
                    // For every non-"6" type this button revokes through request 3, whose success
                    // returns RESULT_OK and closes the screen.
                    dialog2 = UsualDialogger.Builder(ApproveFormOverTimeDetial.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);//撤销
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除
                // Always deletes through request 4, whatever its label, after the user confirms.
                dialog2 = UsualDialogger.Builder(ApproveFormOverTimeDetial.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);//删除
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shown only after the listeners are attached. On this first show the freshly inflated
        // content has not been measured, so its measured width is 0 and the offset equals the
        // bar's full width.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
