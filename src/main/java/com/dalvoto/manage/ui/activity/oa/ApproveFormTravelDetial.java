/*
 * Shows one travel request and its approval flow, loaded from the server, and offers actions that
 * depend on how the screen was opened. initView reads the launch extras, sets which buttons show,
 * labels the detail rows and calls getData. The form response fills the views through initData,
 * which then requests the attachment list and the approval record when an attach id and a workflow
 * id exist. Every request comes back through onResponse, keyed by the request id it was sent with.
 * A code of 103 closes all activities and opens login. The attachment and approval responses share
 * fileList and isShow, and either may arrive first.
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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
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

public class ApproveFormTravelDetial extends BaseActivity implements View.OnClickListener {
    private LinearLayout right_bar_ll, left_bar_ll;
    private ImageView button_menu;
    private TextView right_tv;
    /**
     * Form id from the "id" extra; used in the detail URL and as applyFormID in the delete URL.
     */
    private String ID = "";
    /**
     * Launch mode from the "type" extra, compared with "1", "2", "3", "4" and "6" in initView,
     * onClick and initPopupWindow; any other value keeps the layout's default button visibility.
     */
    private String type = "";
    /**
     * Read only when type is "1"; otherwise it stays "" and is passed to ApproveAdd that way.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Read from the intent only when type is "4"; otherwise it stays "", so the right-bar menu
     * opens only for type "6".
     */
    private String ApplyState = "";
    /**
     * Created on the first menu tap and reused after that. It is reset to null when a touch on its
     * content dismisses it, so the next tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private LinearLayout attach_ll;
    private TextView attach_tv;
    private LinearLayout button_ll;
    private ImageView image;
    private boolean isOpen;

    private ImageView head_iv;
    private TextView name_tv, name_tv_data, perfor_ApproveTime_tv_data, perfor_aim_tv, perfor_aim_tv_data, perfor_tempName_tv,
            perfor_tempName_tv_data, perfor_perNum_tv, perfor_perNum_tv_data, perfor_sendName_tv, perfor_sendName_tv_data, perfor_checkName_tv, perfor_checkName_tv_data,
            perforinfo_title_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_text_tv, perfor_text_data_tv, eval_tv, eval_data_tv, perfor_sirnumber_tv_data;
    private TextView perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_typeName_tv, perfor_typeName_tv_data;

    private ImageView rate_iv, eval_iv;
    private LinearLayout eval_ll;

    private ImageView isself_iv;

    private TextView isself_eval_tv, isself_eval_data_tv;
    private LinearLayout isself_eval_ll;

    private LinearLayout head_two_ll;

    private LinearLayout head_five_double_ll;
    private LinearLayout head_four_double_ll;

    private TextView common_detail_muit_icon_title_tv;

    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout common_detail_four_ll;

    private ImageView common_detail_one_iv;
    private ImageView common_detail_two_iv;
    private ImageView common_detail_three_iv;
    private ImageView common_detail_four_iv;

    private TextView common_detail_one_tv;
    private TextView common_detail_two_tv;
    private TextView common_detail_three_tv;
    private TextView common_detail_four_tv;

    private TextView common_detail_one_left_tv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_four_left_tv;

    private LinearLayout common_detail_five_ll;
    private LinearLayout common_detail_six_ll;

    private ImageView common_detail_five_iv;
    private ImageView common_detail_six_iv;

    private TextView common_detail_five_tv;
    private TextView common_detail_six_tv;


    private TextView common_detail_five_left_tv;
    private TextView common_detail_six_left_tv;

    private TextView AB_text_tv, AB_text_tv_date;

    //审批
    private FileInfoView fileinfo_layout;
    private ImageView imgApprove;
    private ImageView upInImage, downInImage;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;

    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    /**
     * Read once when the activity is constructed. getUrl, getUrl1 and getUrl2 use this copy, while
     * getApprovalUrl, getAttachUrl and getUrl3 read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Copied from the loaded form in initData before getAttachData builds its URL from it.
     */
    private String attachId = "";
    /**
     * Empty until the attachment response arrives; its size decides whether the attachment panel
     * is ever made visible.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true by the approval response when the flow has no node records. update() reads it
     * after attachments load, so the expanded layout is applied whichever response comes first.
     */
    private boolean isShow = false;


    private LinearLayout three_list_ll;

    @Override
    protected int getLayoutId() {
        // The layout provides generic detail rows numbered one to six, which initView relabels for
        // travel fields.
        return R.layout.activity_formleave_detail;
    }

    @Override
    protected void initView() {
        TextView titleTv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        titleTv.setText("出差审批详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // The right text is made visible but blank; the tap target is right_bar_ll, which opens
        // the action popup.
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // The launcher must supply a "type" extra, because it is compared with equals right below
        // and every later branch depends on it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility by type: "2" hides the feedback button and the button row; "3" hides only the
        // row; "4" depends on ApplyState; "6" hides both and shows the menu icon; "1" and other
        // values leave the row as laid out.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // With ApplyState "2" the feedback button is relabeled "督办" (supervise). In onClick,
            // type "4" makes that button send request 2 instead of opening ApproveAdd.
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

        // Header block: avatar, applicant name and department, filled by initData.
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);

        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("申请人:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);

        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("部门:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        // The two small header fields show the serial number and the creation time.
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);

        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("出差信息");

        // Only rows one to four are made visible here. Rows five and six get icons and bound text
        // views, but their visibility is left to the layout and initData writes nothing into them.
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);

        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);

        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);

        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage33);

        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);

        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);

        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.time_icon);

        common_detail_five_iv = (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage49);

        common_detail_six_iv = (ImageView) viewHelper.getView(R.id.common_detail_six_iv);
        common_detail_six_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("出差地点：");

        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开始时间：");

        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("结束时间：");

        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("出差天数：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);

        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);

        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);

        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);

        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);

        common_detail_six_left_tv = (TextView) viewHelper.getView(R.id.common_detail_six_left_tv);

        // The label is found inside reason_ll, so the common_detail_muit_tv lookup is limited to
        // that block.
        View mview = findViewById(R.id.reason_ll);
        AB_text_tv = (TextView) mview.findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("出差事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true); // 设置审批详情框有margin_top间距


        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // Start collapsed: the down arrow is shown for expanding, and the approval box keeps its
        // top margin.
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Called last, so that every view is bound before response 1 fills the views.
        getData();
    }

    /**
     * Fills every bound view from wF_Form_Travel and does nothing while it is null. It is called
     * only after a successful response 1.
     */
    public void initData() {
        if (wF_Form_Travel != null) {
            // Attachments are requested only when the form has a non-empty attach id, which must
            // not be null for this comparison.
            if (!wF_Form_Travel.getAttachId().equals("")) {
                attachId = wF_Form_Travel.getAttachId();
                getAttachData();
            }

            // The approval record is also requested from onResume, so it can be fetched more than
            // once during startup; each response simply redraws the approval box.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            perfor_sirnumber_tv_data.setText(wF_Form_Travel.getSerialNum());

            perfor_ApproveTime_tv_data.setText(wF_Form_Travel.getCreateTime());

            name_tv_data.setText(wF_Form_Travel.getEmplName());

            perfor_checkName_tv_data.setText(wF_Form_Travel.getDeptName());

            common_detail_one_left_tv.setText(wF_Form_Travel.getAddr());

            common_detail_two_left_tv.setText(wF_Form_Travel.getStartTime());

            common_detail_three_left_tv.setText(wF_Form_Travel.getEndTime());

            // The day count gets the unit "天" appended, so 3 is shown as "3天".
            common_detail_four_left_tv.setText(wF_Form_Travel.getTravelDays() + "天");


            UIUtils.setTextIndent(ApproveFormTravelDetial.this, AB_text_tv_date, wF_Form_Travel.getReason());
            // The avatar is loaded only for a non-empty path; otherwise the image set in the
            // layout stays.
            if (wF_Form_Travel.getPictruePath() != null && !wF_Form_Travel.getPictruePath().equals("")) { //员工头像
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_Travel.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }

    }

    /**
     * 获取附件
     */
    public void getAttachData() {
        // checkUrl can veto the request, and nothing is retried in that case. Request id 5 sends
        // the reply to the attachment branch of onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 获取审批
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // For example, workflowid "W1" gives approveDetial + "?token=<token>&workFlowId=W1"; both
        // values are appended as plain query parameters.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 获取审批
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 sends the reply to the approval branch of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    //获取附件
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the response data into FIleMsgBean and returns its file list; the attachment branch
     * casts this list to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }


    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View view) {
        // Handles every click listener set in initView; the popup buttons have their own listeners
        // in initPopupWindow.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button submits a supervise request (id 2). Otherwise it opens
                // ApproveAdd with request code 210, so that a successful result closes this screen
                // in onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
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
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Collapse: hide the info and file panels, swap the arrows, and restore the approval
            // box's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // Expand: the file panel is shown only when attachments were loaded. The margin is
            // removed so the approval box sits directly under the info panel.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.right_bar_ll:
                // The menu opens for type "6", or for ApplyState "2", "4", "5" or "6"; these are
                // the cases initPopupWindow gives buttons for.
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
        // Code 210 is used both for ApproveAdd and for the edit screen. A RESULT_OK from either is
        // passed on to this screen's caller, and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Uses wF_Form_Travel, so it relies on response 1 having loaded the form. The title "出差申请原由"
     * and the reason are passed along with the attach id.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Travel.getAttachId());
        bundle.putString("title", "出差申请原由");
        bundle.putString("content", wF_Form_Travel.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Request id 1 fetches the form; its response drives initData and, through it, the attachment
     * and approval requests.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.FormTravel_Detial + "?token=" + token + "&id=" + ID;
    }


    /**
     * No body parameters are used for any request; every value travels in the query string built
     * by the URL methods.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Supervise endpoint, keyed by workflow id and sent as request 2.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Revocation endpoint, keyed by workflow id and sent as request 3.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Delete endpoint, keyed by the form id rather than the workflow id and sent as request 4.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every response first; each case below then acts on the code.
        super.onResponse(response, id);
        switch (id) {
            case 1://获取数据
                // Form load: 200 stores and shows the form. 103 clears all activities and opens
                // login. Any other code shows the message and closes, since there is no form to
                // display.
                if (response.getCode() == 200) {
                    wF_Form_Travel = response.getDataBean(WF_Form_Travel.class);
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
            case 2://提交数据
                // After a successful supervise request, the approval record is reloaded so the new
                // step appears.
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
                // A successful revoke reports RESULT_OK to the caller and closes this screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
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
                // Delete: on a non-200 code, isNotTwohundred handles it first; only 103 then also
                // forces login, with a fixed message. Other failure codes leave the screen open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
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
            case 5://获取附件
                if (response.getCode() == 200) {
                    // The parsed list replaces the empty default. update() then applies the
                    // expanded layout if the approval response already set isShow.
                    fileList = (List<FileMsg>) parseList(response.getData());

                    fileinfo_layout.setAdapter(fileList);

                    update();
                } else {
                    // Unlike the delete case, any non-200 attachment reply closes the screen; 103
                    // also sends the user to login.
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
            case 6: //审批流程详情
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = null;
                    approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6. Any other value is parsed as an int, so "3"
                    // selects approve_3. A number outside 2 to 6 leaves the stamp image unchanged.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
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

                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no node records there is nothing to collapse, so everything is shown
                    // expanded and both arrows are hidden. isShow records this so that update()
                    // repeats the layout if attachments arrive later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        approval_layout.setMarginTop(false);
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    // Beyond isNotTwohundred, only code 103 acts here: it forces login, and the
                    // screen otherwise stays open.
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
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Applies the same expanded layout as the empty-approval branch of response 6. Called after
     * attachments load, so the file panel appears once fileList is filled.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            approval_layout.setMarginTop(false);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval record on every resume while a token is stored and a workflow id is
        // known, for example after returning from ApproveAdd.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    //显示popupWindow，未创建时先初始化
    private void getPopupWindow() {
        // Shows the popup below the anchor with x = anchor width minus the content's measured
        // width, so their right edges line up. For example, with an anchor of 120 px and content
        // of 300 px, x = -180.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(
                    right_bar_ll,
                    right_bar_ll.getWidth()
                            - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            initPopupWindow(
            );
        }
    }

    //初始化popupWindow
    protected void initPopupWindow(
    ) {
        // Builds the popup, chooses its buttons from type and ApplyState, wires their actions, and
        // shows it at the same position that getPopupWindow uses.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Created with wrap-content size and focusable set to true.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity); //设置加载动画
        //触摸弹窗内容时 隐藏PopupWindow
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the content dismisses the popup and clears the field, so the next
                // menu tap rebuilds it. Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button btn_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Button sets: type "6" shows delete only; "2" shows revoke; "4" shows edit, revoke and
        // delete; "5" shows delete; "6" shows edit and delete. The other four buttons are hidden
        // in each case.
        if (type.equals("6")) {
            btn_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                btn_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                btn_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                btn_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                btn_feedback.setText("编辑");
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }

        // Edit sets BaseApplication.isEditData, passes the loaded form to ApproveFormTravelAdd,
        // and uses request code 210, so a saved edit closes this screen.
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ApproveFormTravelDetial.this, ApproveFormTravelAdd.class);
                intent.putExtra("approveFormTravelEditData", wF_Form_Travel);
                startActivityForResult(intent, 210);
            }
        });

        /**
         * 删除（type为6时）或撤销
         */
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button deletes (request 4, getUrl3) for type "6" and revokes (request 3,
                // getUrl2) otherwise. Each action waits behind a confirm dialog, and cancel does
                // nothing.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormTravelDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormTravelDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();

                }
            }
        });
        /**
         * 删除
         */
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button always deletes through request 4, after the same confirmation.
                dialog2 = UsualDialogger.Builder(ApproveFormTravelDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {

                        })
                        .build()
                        .shown();

            }
        });

        popupWindow.showAsDropDown(
                right_bar_ll,
                right_bar_ll.getWidth()
                        - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }
}
