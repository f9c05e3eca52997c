/*
 * Shows one employee salary-adjustment record together with its approval trail, and lets the
 * viewer act on the workflow in ways that depend on their role and the record's state. initView
 * reads the record id, viewer type and workflow ids from the launching Intent, labels the detail
 * rows and picks which buttons are visible. It then requests the record (request id 1) and, when a
 * workflow id is present, the approval details (request id 6). onResponse switches on the request
 * id: 1 fills the rows through initData, 6 draws the approval trail and state stamp, 2 to 4 report
 * the superViseAdd, Revocation and deleteApprove actions, and 5 loads attachments. The fields
 * fileList and isShow link cases 5 and 6, so either reply order ends in the same expanded layout;
 * the right-bar popup sends Revocation and deleteApprove only after a confirm dialog.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.OA.workForm.XPayRecord;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

/**
 * Detail screen for one salary-adjustment application; it handles its own clicks and receives
 * network replies through the BaseActivity onResponse and onError hooks.
 */
public class ApproveEmplWagesadjust extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    private LinearLayout button_ll;
    private ImageView button_menu;
    /**
     * Record id sent as "id" to the detail endpoint and as "applyFormID" to deleteApprove; it is
     * filled from the Intent extras in initView.
     */
    private String ID = "";
    /**
     * Viewer type from the launching Intent; the values "2", "3", "4" and "6" each change button
     * visibility, and "1" and "4" also read extra Intent keys.
     */
    private String type = "";
    /**
     * Stays "" unless type is "4", so the ApplyState checks in onClick and initPopupWindow match
     * nothing for other viewer types.
     */
    private String ApplyState = "";
    /**
     * Read only when type is "1" and passed on unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private XPayRecord xPayRecord = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    /**
     * Token read once when the activity is constructed; getUrl, getUrl1 and getUrl2 use this copy,
     * while getUrl3 and getApprovalUrl read it again from SPUtils on every call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Built lazily by initPopupWindow and set back to null when a touch dismisses it, so the next
     * right-bar tap builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the confirm dialog most recently opened from the popup's edit or change button.
     */
    private UsualDialogger dialog2 = null;

    //审批流程
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private FileInfoView fileinfo_layout;
    private ImageView downInImage, upInImage;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private ImageView imgApprove;
    private LinearLayout head_two_ll;
    private TextView eval_data_tv, eval_tv;
    private ImageView eval_iv;
    private LinearLayout eval_ll;
    private TextView isself_eval_data_tv, isself_eval_tv;
    private ImageView isself_iv;
    private LinearLayout isself_eval_ll;


    //分组的内容
    private ImageView head_iv, rate_iv, image;
    private TextView perforinfo_title_tv;
    private TextView name_tv_data, name_tv, perfor_checkName_tv, perfor_checkName_tv_data;
    private TextView perfor_text_tv, perfor_text_data_tv;


    //第一组的内容
    private TextView perfor_aim_tv;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_aim_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_endTime_tv;
    private TextView perfor_ApproveTime_tv_data;

    //第二组的内容
    private LinearLayout three_list_ll;
    private boolean isOpen;
    private LinearLayout head_five_double_ll, head_four_double_ll;


    private TextView common_detail_eight_left_tv;
    private TextView common_detail_eight_tv;
    private LinearLayout common_detail_eight_ll;
    private ImageView common_detail_eight_iv;
    private TextView common_detail_eleven_left_tv;
    private TextView common_detail_eleven_tv;
    private LinearLayout common_detail_eleven_ll;
    private ImageView common_detail_eleven_iv;
    private TextView common_detail_one_left_tv;
    private TextView common_detail_one_tv;
    private LinearLayout common_detail_one_ll;
    private ImageView common_detail_one_iv;
    private TextView common_detail_five_left_tv;
    private TextView common_detail_five_tv;
    private LinearLayout common_detail_five_ll;
    private ImageView common_detail_five_iv;
    private TextView common_detail_four_left_tv;
    private TextView common_detail_four_tv;
    private LinearLayout common_detail_four_ll;
    private ImageView common_detail_four_iv;
    private TextView common_detail_nine_left_tv;
    private TextView common_detail_nine_tv;
    private LinearLayout common_detail_nine_ll;
    private ImageView common_detail_nine_iv;
    private TextView common_detail_seven_left_tv;
    private TextView common_detail_seven_tv;
    private LinearLayout common_detail_seven_ll;
    private ImageView common_detail_seven_iv;
    private TextView common_detail_six_left_tv;
    private TextView common_detail_six_tv;
    private LinearLayout common_detail_six_ll;
    private ImageView common_detail_six_iv;
    private TextView common_detail_ten_left_tv;
    private TextView common_detail_ten_tv;
    private LinearLayout common_detail_ten_ll;
    private ImageView common_detail_ten_iv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_three_tv;
    private LinearLayout common_detail_three_ll;
    private ImageView common_detail_three_iv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_two_tv;
    private LinearLayout common_detail_two_ll;
    private ImageView common_detail_two_iv;

    private TextView common_detail_muit_icon_title_tv;
    //备注
    private TextView AB_text_tv, AB_text_tv_date;

    private String attachId = "";
    /**
     * Starts empty, so the size checks in case 6 of onResponse and in update() work before any
     * attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set true in case 6 when the approval trail has no nodes; update() reads it to apply the same
     * expanded layout once attachments arrive.
     */
    private boolean isShow = false;

    /**
     * The layout supplies generic numbered detail rows; initView relabels and shows only rows one
     * to five for this record.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formemplcompanytransfer;
    }

    /**
     * Binds every view that initData and onResponse later write to, reads the launch extras, and
     * only then starts the network requests, so replies always find their views bound.
     */
    @Override
    protected void initView() {
        TextView textView = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        textView.setText("员工调薪流程申请");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = (Button) viewHelper.getView(
                R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);


        work_look_evaluate_btn = (Button) viewHelper.getView(
                R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        Intent intent = getIntent();
        // The launcher must pass these extras; type alone decides the visibility choices below and
        // in the popup, and workflowid decides whether approval data is ever requested.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility by viewer type: "2" hides the feedback button and the button bar, "3" hides
        // only the bar, "4" defers to ApplyState, and "6" hides both and shows the menu icon; any
        // other type keeps the layout defaults.
        if (type.equals("2")) {

            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // With ApplyState "2" the feedback button is relabelled and, since type is "4", a
            // click sends the superViseAdd request (id 2) instead of opening ApproveAdd; states
            // "4" to "6" show the menu and hide the bar, and "3" hides it without the menu.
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

        //审批信息的对象
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // Starts in the collapsed state: only the down arrow shows, and setMarginTop(true) pairs
        // with that state, just as the upInImage click restores it.
        approval_layout.setMarginTop(true);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("员工姓名:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("员工编号:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("调薪信息: ");

        // Only rows one to five are made visible; rows six to eleven keep whatever visibility the
        // layout gives them.
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);

        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);

        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);

        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);

        common_detail_five_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage49);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage49);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.time_icon);
        common_detail_five_iv = (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.jixiao_image1);

        // The *_tv views hold the row captions set here, while the matching *_left_tv views bound
        // below receive the values in initData.
        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("调薪前工资：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("调薪后工资：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("调薪日期：");

        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("生效日期：");
        common_detail_five_tv = (TextView) viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("调薪涨幅：");

        //左边的文字
        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);


        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        // The separate remark block is hidden; the remark is shown instead through the
        // common_detail_muit views under the caption set next.
        viewHelper.getView(R.id.reamrk_info).setVisibility(View.GONE);

        AB_text_tv.setText("备注:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        // The record is always requested, but the approval details are requested only with a
        // workflow id, because getApprovalUrl puts it into the query as workFlowId.
        getData();
        if (!TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }

    }

    /**
     * Copies the fetched record into the views; it is called from case 1 of onResponse right after
     * xPayRecord is set, and does nothing while xPayRecord is null.
     */
    public void initData() {
        if (xPayRecord != null) {
            name_tv_data.setText(xPayRecord.getEmplName());
            perfor_checkName_tv_data.setText(xPayRecord.getEmplNo());

            common_detail_one_left_tv.setText(xPayRecord.getPayBeforeWage());
            common_detail_two_left_tv.setText(xPayRecord.getPayRearWage());
            common_detail_three_left_tv.setText(xPayRecord.getPayDateTime());
            common_detail_four_left_tv.setText(xPayRecord.getTakeDateTime());
            // The gain value is shown with a percent sign appended, so a gain of "12.5" displays
            // as "12.5%".
            common_detail_five_left_tv.setText(xPayRecord.getPayGain() + "%");

            AB_text_tv_date.setText(xPayRecord.getRemark());

            // The avatar is loaded only for a non-null, non-empty path; otherwise head_iv keeps
            // the image the layout gives it.
            if (xPayRecord.getPicturePath() != null && !xPayRecord.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, xPayRecord.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * Builds the record-detail URL by string concatenation; with token "abc" and ID "15" the query
     * becomes "?token=abc&id=15" after the getWagesAdjustDetailById base.
     */
    protected String getUrl() {
        return  HttpManager.getWagesAdjustDetailById + "?token=" + token + "&id=" + ID;
    }

    /**
     * superViseAdd URL keyed by the workflow id; it is sent as request id 2 from the feedback
     * button when type is "4".
     */
    protected String getUrl1() {
        String url = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID="
                + workflowid;
        return url;

    }

    /**
     * Revocation URL keyed by the workflow id; it is sent as request id 3 after the popup's revoke
     * confirmation.
     */
    protected String getUrl2() {
        String url = HttpManager.Revocation+ "?token=" + token + "&insworkflowID="
                + workflowid ;
        return url;

    }

    /**
     * deleteApprove URL keyed by the record ID as applyFormID rather than by the workflow id; it
     * is sent as request id 4 from either delete confirmation.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove + "?token=" + token + "&applyFormID="
                + ID;
        return url;

    }

    /**
     * Approval-details URL; the reply for request id 6 feeds the approval trail and the state
     * stamp.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId="
                + workflowid;
        return url;
    }

    /**
     * Skips the request when netHelper.checkUrl rejects the URL; the reply returns through
     * onResponse with id 6. It is called from initView, onResume, the event bus handler and after
     * a successful supervise action.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Opens the full approval detail screen for this workflow, passing only the workflow
            // id.
            case R.id.work_look_evaluate_btn:
                Bundle b1 = new Bundle();
                b1.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, b1);
                break;
            // For type "4" this sends the supervise request at once, with no confirm dialog; for
            // every other type it opens ApproveAdd with the ids it needs and waits for request
            // code 210.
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
            // The popup opens for type "6" or when ApplyState is "2", "4", "5" or "6"; since
            // ApplyState is set only for type "4", types "1" to "3" and state "3" never get a
            // popup.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Expands the record details and switches to the up arrow; setMarginTop(false) is the
            // expanded counterpart of the value set in initView.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapsing hides the record details and the attachment block and restores the margin
            // used in the collapsed state.
            case R.id.upInImage:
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
        switch (requestCode) {
            case 210:
                if (-1 == resultCode) {
                    setResult(-1, new Intent());
                    finish();
                }
                break;
        }
    }

    /**
     * Requests the salary-adjustment record as request id 1, unless netHelper.checkUrl rejects the
     * URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Every request in this class passes null here, so all parameters travel in the URL query
     * strings built above.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Extracts the attachment list from a FIleMsgBean JSON payload; case 5 casts the result to a
     * List of FileMsg.
     */
    protected List<?> parseList(String jsonData) {
        return GsonTools.changeGsonToBean(jsonData, FIleMsgBean.class).getFilelist();
    }

    /**
     * Parses the approval-details JSON that case 6 uses for the state stamp, the elapsed time and
     * the node records.
     */
    protected ApprovalDetailsBean parseApproveList(String jsonData) {
        return GsonTools.changeGsonToBean(jsonData, ApprovalDetailsBean.class);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // If loading the record fails for any reason other than 103, the screen shows the
            // message and closes, as it has nothing to display.
            case 1:
                if (response.getCode() == 200) {
                    xPayRecord = response.getDataBean(XPayRecord.class);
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
            // A successful supervise request keeps the screen open and reloads the approval trail
            // so the new entry appears.
            case 2:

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
            // After a successful revocation, RESULT_OK lets the caller refresh its list before
            // this screen closes.
            case 3:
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
            // Delete failures are first passed to isNotTwohundred; only code 103 then closes the
            // screen, with a fixed login-expired message instead of the server's.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ApproveEmplWagesadjust.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // After attachments load, update() re-applies the expanded layout if case 6 has
            // already found an empty trail, since the two replies can arrive in either order.
            case 5:
                if (response.getCode() == 200) {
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
            // A failed approval request other than 103 is passed only to isNotTwohundred and
            // leaves the screen open with the record still shown.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state falls back to 6; otherwise the parsed number picks the
                    // stamp, so "4" shows approve_4, and a number outside 2 to 6 leaves the stamp
                    // image unchanged.
                    int index = 6;
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        index = 6;
                    } else {
                        index = Integer.parseInt(approvalDetailsBean.getApplyState());

                    }

                    switch (index) {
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
                    // With no approval nodes there is nothing to collapse under, so the details
                    // stay expanded and both arrows are hidden; the attachment block appears here
                    // only if files have already loaded, and otherwise update() shows it later.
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
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Repeats the empty-trail layout from case 6 for the case where attachments arrive after the
     * approval reply; it does nothing while isShow is false.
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
     * Shows the existing popup or builds it; the x offset is the bar width minus the popup's
     * measured width, so a 120 px bar and a 300 px popup give -180 and the popup's right edge
     * lines up with the bar's right edge.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the action menu, configures its buttons for the current type and ApplyState, wires
     * the confirm dialogs and shows it under the right bar.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch that reaches the popup's content view dismisses it and clears popupWindow;
        // returning false leaves the touch unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background is set so that only the inflated content is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        final Button feedbackBtn = (Button) popipWindow_view.findViewById(
                R.id.button_feedback
        );
        Button editBtn = (Button) popipWindow_view.findViewById(
                R.id.button_edit
        );
        Button changeBtn = (Button) popipWindow_view.findViewById(
                R.id.button_change
        );
        Button publishBtn = (Button) popipWindow_view.findViewById(
                R.id.button_publish
        );
        Button updateStateBtn = (Button) popipWindow_view.findViewById(
                R.id.button_updateState
        );
        Button detailBtn = (Button) popipWindow_view.findViewById(
                R.id.button_detial
        );
        Button feedbackDetailBtn = (Button) popipWindow_view.findViewById(
                R.id.button_feedbackdetail
        );
        // Button setup: type "6" keeps only editBtn relabelled as delete; for type "4", state "2"
        // keeps editBtn as revoke, state "4" keeps revoke plus changeBtn as delete, and states "5"
        // and "6" keep only changeBtn as delete.
        if (type.equals("6")) {
            feedbackBtn.setVisibility(View.GONE);
            editBtn.setText("删除");
            changeBtn.setVisibility(View.GONE);
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setText("撤销");
                changeBtn.setVisibility(View.GONE);
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setText("撤销");
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setVisibility(View.GONE);
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            }
        }
        // editBtn's meaning follows the relabelling above: for type "6" it confirms a delete
        // (request id 4 via getUrl3), and otherwise it confirms a revocation (request id 3 via
        // getUrl2).
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveEmplWagesadjust.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveEmplWagesadjust.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                }
            }

        });
        // changeBtn is visible only in the states where it is labelled delete, and after
        // confirmation it sends the same deleteApprove request (id 4) as editBtn does for type
        // "6".
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(ApproveEmplWagesadjust.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v -> {
                        })
                        .build()
                        .shown();
            }
        });
        // The first showing happens here, right after the popup is built; later right-bar taps
        // reuse the window through getPopupWindow until a touch clears it.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }
}
