/*
 * Shows one dismissal request ("辞退申请") and lets the viewer approve it, press for it, withdraw it,
 * edit it or delete it, depending on how the screen was opened. initView binds the views, reads
 * the intent extras and sets button visibility from type and ApplyState, then getData requests the
 * form. onResponse routes every network reply by its integer tag: 1 loads the form, 2 presses for
 * approval, 3 withdraws, 4 deletes, 5 lists attachments and 6 loads the approval trail. When the
 * form arrives, initData fills the views and may start requests 5 and 6. Those two replies can
 * arrive in either order, so they share fileList and isShow to settle the final layout. The
 * top-right bar opens a popup menu whose edit, withdraw and delete buttons feed back into the same
 * request tags.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_KissOFF;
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
 * 审批辞退申请详情
 *
 */

public class ApproveFormDismissDetial extends BaseActivity implements View.OnClickListener {

    private LinearLayout head_two_ll;

    private LinearLayout head_four_double_ll;

    private LinearLayout head_five_double_ll;

    /**
     * 导航条左边
     */
    private LinearLayout left_bar_ll;

    /**
     * 导航条右边
     */
    private LinearLayout right_bar_ll;

    /**
     * 导航条右侧文字
     */
    private TextView right_tv;

    /**
     * 识别ID
     */
    private String ID = "";

    /**
     * Mode passed in the intent extra "type". It decides which extras are read and which buttons
     * show: "1", "2", "3", "4" and "6" each have a branch in initView, and "4" and "6" also change
     * onClick and the popup menu.
     */
    private String type = "";

    /**
     * 是否是签名流程
     */
    private String isSignature = "";

    /**
     * 详情页辞退信息
     */
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll;
    private ImageView common_detail_one_iv;
    private TextView common_detail_one_tv;
    private TextView common_detail_one_left_tv;

    /**
     * 补偿金额
     */
    private LinearLayout common_detail_two_ll;
    private ImageView common_detail_two_iv;
    private TextView common_detail_two_tv;
    private TextView common_detail_two_left_tv;

    /**
     * 金额大写
     */
    private LinearLayout common_detail_three_ll;
    private ImageView common_detail_three_iv;
    private TextView common_detail_three_tv;
    private TextView common_detail_three_left_tv;

    private LinearLayout common_detail_four_ll;
    private ImageView common_detail_four_iv;
    private TextView common_detail_four_tv;
    private TextView common_detail_four_left_tv;

    private LinearLayout common_detail_five_ll;
    private ImageView common_detail_five_iv;
    private TextView common_detail_five_tv;
    private TextView common_detail_five_left_tv;

    private LinearLayout common_detail_six_ll;
    private ImageView common_detail_six_iv;
    private TextView common_detail_six_tv;
    private TextView common_detail_six_left_tv;


    private TextView AB_text_tv;

    /**
     * 辞退原因
     */
    private TextView AB_text_tv_date;

    private ImageView button_menu;

    /**
     * 附件
     */
    private LinearLayout attach_ll;

    private TextView attach_tv;


    /**
     * "申请人（部门）：" 姓名
     */
    private TextView name_tv_data;


    /**
     * "申请人单号：" 单号
     */
    private TextView perfor_sirnumber_tv_data;

    /**
     * "申请时间："
     */
    private TextView perfor_ApproveTime_tv_data;

    /**
     * "申请人（部门）:" 部门
     */
    private TextView perfor_checkName_tv_data;


    /**
     * 发送给谁:
     */
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    /**
     * 开始时间
     */
    private TextView perfor_startTime_tv;

    /**
     * 结束时间
     */
    private TextView perfor_endTime_tv;

    /**
     * 计划类型:
     */
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;

    private TextView perforinfo_title_tv;


    /**
     * 考评期间:
     */
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;


    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;


    /**
     * 评价
     */
    private TextView eval_tv;
    private TextView eval_data_tv;
    private LinearLayout isself_eval_ll;
    private LinearLayout eval_ll;

    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;

    private ImageView eval_iv;

    private Button work_plan_feedback_btn;

    /**
     * 查看反馈结果
     */
    private Button work_look_evaluate_btn;

    /**
     * 头像
     */
    private ImageView head_iv;

    /**
     * 姓名
     */
    private TextView name_tv;

    /**
     * 部门
     */
    private TextView perfor_checkName_tv;

    /**
     * 是否自评
     */
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;

    private ImageView rate_iv;

    /**
     * 工作计划
     */
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private ImageView image;

    private LinearLayout button_ll;

    /**
     * Built on first use by initPopupWindow. The popup's touch listener sets it back to null, so
     * the next menu tap builds a fresh popup.
     */
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    /**
     * Read from the intent only when type is "4"; otherwise it stays "" and matches none of the
     * state checks in onClick or initPopupWindow.
     */
    private String ApplyState = "";


    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;

    private WF_Form_Travel wF_Form_Travel = null;

    private Schedule schedule = null;

    /**
     * Form detail parsed from the tag-1 reply. It stays null until then, so the attachment viewer
     * and the edit button return early before it loads.
     */
    private WF_Form_KissOFF wF_Form_KissOFF = null;

    /**
     * Read once, when the instance is created. getUrl, getUrl1 and getUrl2 use this copy, while
     * getApprovalUrl, getAttachUrl and getUrl3 read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    private int index = 0;

    /**
     * Set in initData only when the form has a non-empty attachment id; getAttachUrl appends it to
     * the query.
     */
    private String attachId = "";

    /**
     * Starts empty, so checks of size() > 0 made before the tag-5 reply arrives keep the file
     * panel hidden.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * 审批信息
     */
    private String appuserid = "";

    /**
     * Passed on to ApproveAdd together with appuserid, workflowid and the form id when the
     * feedback button opens it.
     */
    private String insnodeid = "";

    /**
     * Workflow instance id used by the approval-trail, press and withdraw URLs. An empty value
     * stops onResume, initData and the event handler from requesting the trail.
     */
    private String workflowid = "";

    private ApprovalInfoView approval_layout;

    private ImageView imgApprove;

    private LinearLayout three_list_ll;

    private ImageView upInImage;

    private ImageView downInImage;

    private FileInfoView fileinfo_layout;

    private LinearLayout layout_info;

    private LinearLayout layout_details;

    private LinearLayout isShowView;

    private boolean isOpen;

    /**
     * Set in the tag-6 handler when the approval trail has no node records. update() checks it so
     * that a later attachment reply keeps the fully expanded layout.
     */
    private  boolean isShow = false;

    /**
     * Uses the shared leave-form detail layout. initView retitles its sections and relabels its
     * rows for the dismissal form.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_formleave_detail;
    }

    /**
     * Binds views, reads the launch extras, adapts the bottom buttons and the menu icon to type
     * and ApplyState, and ends by requesting the form.
     */
    @Override
    protected void initView() {
        // The title and right-bar text views are local lookups. The right bar itself is made
        // clickable because onClick uses it to open the popup menu.
        TextView tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        tv.setText("辞退申请详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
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

        // Every extra is read through getExtras(), so the launching intent must carry a bundle.
        // type and, for type "4", ApplyState are compared with equals and must be present.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Only type "1" carries a signature flag; for other types isSignature stays "" and is
        // forwarded to ApproveAdd as that.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");

        }

        // Type "2" hides both the feedback button and the whole button row. Type "3" hides only
        // the row, which also hides the button inside it.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type "4" the feedback button becomes a press-for-approval action; onClick sends
            // request tag 2 instead of opening ApproveAdd.
            ApplyState = intent.getExtras().getString("ApplyState");
            // State "2" relabels the button "督办" and shows the menu icon. States "4", "5" and "6"
            // show the menu but hide the buttons. State "3" hides the buttons with no menu. Any
            // other value changes nothing.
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


        // Header rows: the bare label views are blanked and the data views receive the applicant
        // name, department, serial number and creation time in initData.
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);

        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);

        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);


        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);

        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);
        // The three generic detail rows are shown and relabelled as dismissed employee,
        // compensation amount in yuan and amount in words; their right-hand views are filled in
        // initData.
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("辞退信息");
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);

        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);

        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage47);

        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage49);

        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("辞退员工：");

        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("补偿金额(元)：");

        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("金额大写：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);

        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);

        // The multi-line block is relabelled as the dismissal reason. Its data view gets the
        // reason text with an indent in initData.
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);

        AB_text_tv.setText("辞退原因:");

        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        // The form body, file list and approval trail live in separate views. The up and down
        // images toggle the first two; the trail stays and only its top margin changes.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts collapsed: margin on, only the expand arrow visible. onClick and the tag-6
        // handler change this later.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Sent after every view is bound, because onResponse tag 1 calls initData, which writes
        // into these fields.
        getData();
    }

    /**
     * Fills the views from wF_Form_KissOFF and starts the follow-up requests. It does nothing when
     * the form failed to parse into a non-null object.
     */
    public void initData() {
        if (wF_Form_KissOFF != null) {

            // getAttachId is compared with equals, so the form must supply a non-null attachment
            // id. An empty id skips the attachment request, and fileList stays empty.
            if (!wF_Form_KissOFF.getAttachId().equals("")) {
                attachId = wF_Form_KissOFF.getAttachId();
                getAttachData();
            }
            // Needs both a saved token and a workflow id. onResume makes the same check, so the
            // trail may be requested twice when the form loads right after a resume.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            perfor_sirnumber_tv_data.setText(wF_Form_KissOFF.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_KissOFF.getCreateTime());

            name_tv_data.setText(wF_Form_KissOFF.getEmplName());

            common_detail_one_left_tv.setText(wF_Form_KissOFF.getKissOffEmplName());

            perfor_checkName_tv_data.setText(wF_Form_KissOFF.getDepartName());


            common_detail_two_left_tv.setText(wF_Form_KissOFF.getCompensatePrice());
            common_detail_three_left_tv.setText(wF_Form_KissOFF.getAamountOfCapital());


            UIUtils.setTextIndent(this,AB_text_tv_date, wF_Form_KissOFF.getReason());

            // The avatar is loaded as a circle only when a path exists; otherwise head_iv keeps
            // whatever image the layout gives it.
            if (wF_Form_KissOFF.getPicturePath() != null && !wF_Form_KissOFF.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_KissOFF.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

        }
    }

    /**
     * Requests the attachment list under tag 5, which onResponse parses into fileList. checkUrl
     * returning false skips the request entirely.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval-detail query from a freshly read token and the workflow id, for example
     * "...?token=abc&workFlowId=42".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Requests the approval trail under tag 6. It is called from initData, onResume, the event
     * handler and after a successful press (tag 2).
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Built from the current attachId, so it must run after initData has set that field.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Unwraps the file list from the FIleMsgBean JSON. The caller in tag 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String t) {
        return GsonTools.changeGsonToBean(t, FIleMsgBean.class).getFilelist();
    }

    /**
     * Parses the whole tag-6 payload. The handler then reads the apply state, elapsed time and
     * node records from it.
     */
    protected ApprovalDetailsBean parseApproveList(String t) {
        return GsonTools.changeGsonToBean(t, ApprovalDetailsBean.class);
    }

    /**
     * Every request in this screen passes this value as its parameter, so all data travels in the
     * URL query strings.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Handles the collapse and expand arrows, back, the menu bar, the two bottom buttons and the
     * attachment link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Collapse: hides the form body and files, swaps the arrows and restores the trail's
            // top margin so it sits under the header.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            // Expand: the file panel is shown only when the attachment reply has already filled
            // fileList; an empty list keeps it hidden.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            case R.id.left_bar_ll:
                finish();
                break;

            // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6". Since
            // ApplyState is "" unless type is "4", other types ignore the tap.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            // For type "4" this presses the workflow through request tag 2. For other types it
            // opens ApproveAdd with request code 210, and a RESULT_OK reply closes this screen
            // too.
            case R.id.work_plan_feedback_btn:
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

            // Opens the full approval record, passing only the workflow id.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;


        }
    }

    /**
     * Request code 210 comes from both ApproveAdd and the edit screen. When either returns
     * RESULT_OK (-1), this screen also reports RESULT_OK and closes so its caller can refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (210 == requestCode && -1 == resultCode) {
            Intent intent = new Intent();
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Shows the attachments with the dismissal reason as accompanying text. It returns early if
     * the form has not loaded yet.
     */
    private void lookAttach() {
        if (wF_Form_KissOFF == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_KissOFF.getAttachId());
        bundle.putString("title", "辞退申请原由");
        bundle.putString("content", wF_Form_KissOFF.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Requests the form under tag 1. Its reply drives initData and, from there, the attachment
        // and approval requests.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Form detail query, for example "...?token=abc&id=7", built with the token copied when the
     * instance was created.
     */
    protected String getUrl() {
        return HttpManager.getFormKissOffDetialByID + "?token=" + token + "&id=" + ID;
    }

    /**
     * Press-for-approval query used by request tag 2, keyed by the workflow instance id.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Withdraw query used by request tag 3 from the popup's withdraw action.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Delete query used by request tag 4. It is keyed by the form id, not the workflow id, and
     * reads the token again.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Each reply goes to super first, then is routed by the tag given when it was sent. Code 200
     * means success and 103 sends the user to login after closing every collected activity; other
     * codes usually show the message and close.
     */
    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        switch (tag) {
            case 1:
                if (response.getCode() == 200) {
                    // The form is parsed first and initData runs next; every view fill and
                    // follow-up request depends on this order.
                    wF_Form_KissOFF = response.getDataBean(WF_Form_KissOFF.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // After a successful press the approval trail is reloaded so the new state image and
            // records show; the screen stays open.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // A successful withdraw reports RESULT_OK and closes, so the caller can refresh its
            // list.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    setResult(-1);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;

            // Delete success also closes with RESULT_OK. On failure, isNotTwohundred runs first,
            // and only code 103 goes on to the fixed re-login message; other codes leave the
            // screen open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    setResult(-1);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();

                    }
                }
                break;

            // Attachment reply: fills fileList and the file adapter, then update() applies the
            // expanded layout if the trail already asked for it.
            case 5:

                if (response.getCode() == 200) {
                    // The cast is unchecked. parseList returns a List<?> and the list is stored as
                    // FileMsg elements.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();

                        startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            // Approval trail reply: shows the trail and a state stamp, then expands the form when
            // the trail has no records.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state counts as 6: "" gives approve_6, while "3" gives
                    // approve_3. Any non-empty value is parsed as an int.
                    int state = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    // Only states 2 to 6 pick a stamp image; any other number leaves imgApprove
                    // visible with its layout image.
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

                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());

                    // With no node records there is nothing to collapse, so both arrows are hidden
                    // and the body stays expanded. isShow records this for update().
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;

                        layout_info.setVisibility(View.VISIBLE);

                        // Files are shown here only if the attachment reply came first; otherwise
                        // update() shows them when that reply arrives.
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }

                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }

                } else {
                    // On failure other than 103 the screen stays open with the form still visible;
                    // only the trail is missing.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * EventBus subscriber: any UpdateInfo posted with isUpdate true reloads the approval trail,
     * provided a workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {

        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the expanded layout from the tag-6 handler once attachments exist, so the result is
     * the same whichever reply arrives last. It does nothing while isShow is false.
     */
    public void update(){
        if (isShow){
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
     * Reloads the approval trail each time the screen comes to the foreground, for example after
     * returning from ApproveAdd without a result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Defers entirely to the base class; no request tag gets its own error handling here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * Shows an already built popup, right-aligned under the bar. With no popup yet,
     * initPopupWindow builds it and shows it in the same call.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }

    }

    /**
     * Inflates the shared task menu, keeps only the entries valid for type "6" or the current
     * ApplyState, wires edit, withdraw and delete, and shows it.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar
                .LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // The first touch on the popup's content dismisses it and clears popupWindow. Returning
        // false lets the touched button still receive its click.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Transparent background, so only the inflated content is drawn.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button btn_1 = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button btn_2 = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button btn_3 = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button btn_4 = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button btn_5 = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button btn_6 = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button btn_7 = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);


        // Type "6" is tested first and leaves only btn_2, labelled delete. Then by ApplyState: "2"
        // keeps withdraw, "4" keeps edit, withdraw and delete, "5" keeps delete and "6" keeps edit
        // and delete.
        if (type.equals("6")) {
            btn_1.setVisibility(View.GONE);
            btn_2.setText("删除");
            btn_3.setVisibility(View.GONE);
            btn_4.setVisibility(View.GONE);
            btn_5.setVisibility(View.GONE);
            btn_6.setVisibility(View.GONE);
            btn_7.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            btn_1.setVisibility(View.GONE);
            btn_2.setText("撤销");
            btn_3.setVisibility(View.GONE);
            btn_4.setVisibility(View.GONE);
            btn_5.setVisibility(View.GONE);
            btn_6.setVisibility(View.GONE);
            btn_7.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            btn_1.setText("编辑");
            btn_2.setText("撤销");
            btn_3.setText("删除");
            btn_4.setVisibility(View.GONE);
            btn_5.setVisibility(View.GONE);
            btn_6.setVisibility(View.GONE);
            btn_7.setVisibility(View.GONE);

        } else if (ApplyState.equals("5")) {
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.GONE);
            btn_3.setText("删除");
            btn_4.setVisibility(View.GONE);
            btn_5.setVisibility(View.GONE);
            btn_6.setVisibility(View.GONE);
            btn_7.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            btn_1.setText("编辑");
            btn_2.setVisibility(View.GONE);
            btn_3.setText("删除");
            btn_4.setVisibility(View.GONE);
            btn_5.setVisibility(View.GONE);
            btn_6.setVisibility(View.GONE);
            btn_7.setVisibility(View.GONE);
        }


//编辑
        btn_1.setOnClickListener(new View.OnClickListener() {
            // Edit: flags the app-wide edit mode and hands the current field values to the add
            // screen. Code 210 makes a saved edit close this detail screen through
            // onActivityResult.
            @Override
            public void onClick(View view) {
                if (wF_Form_KissOFF == null) return;
                BaseApplication.isEditData = true;
                Bundle bundle = new Bundle();
                bundle.putString("ID",ID);
                bundle.putString("mKissOffEmplName",wF_Form_KissOFF.getKissOffEmplName());//被辞退人员
                bundle.putString("mKissOffEmplID",wF_Form_KissOFF.getKissOffEmplID());
                bundle.putString("mCompensatePrice",wF_Form_KissOFF.getCompensatePrice());//补偿金额
                bundle.putString("mAmountOfCapital",wF_Form_KissOFF.getAamountOfCapital());//金额大写
                bundle.putString("reason",wF_Form_KissOFF.getReason());//辞退原因

                bundle.putString("attachId", wF_Form_KissOFF.getAttachId());
                startActivityForResult(ApproveFormDismissAdd.class, 210, bundle);
            }
        });

// 删除 / 撤销
        btn_2.setOnClickListener(new View.OnClickListener() {
            // btn_2 means delete only for type "6", sending tag 4 with getUrl3. Otherwise it
            // withdraws through tag 3 with getUrl2. Both ask for confirmation first.
            @Override
            public void onClick(View view) {

                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormDismissDetial.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", view1 -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormDismissDetial.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", view1 -> {
                            }).build().shown();
                }


            }
        });

//删除
        btn_3.setOnClickListener(new View.OnClickListener() {
            // btn_3 is always a delete (tag 4) once confirmed; cancelling only closes the dialog.
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(ApproveFormDismissDetial.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", view1 -> {
                        }).build().shown();
            }
        });

// 计算位置
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
