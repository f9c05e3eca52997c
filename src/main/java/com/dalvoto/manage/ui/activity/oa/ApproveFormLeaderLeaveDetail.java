/*
 * Shows one leader leave application and the actions that the caller's mode allows. initView reads
 * the intent extras, wires the views and sends request 1 for the detail. onResponse handles each
 * reply by its request id. A good detail reply fills the screen through initData, which then asks
 * for attachments (5) and approval history (6). The extras type and ApplyState decide which
 * buttons and popup entries appear. The popup sends withdraw (3) or delete (4) after a confirm
 * dialog. The approval history is fetched again on resume and on UpdateInfo events.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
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
 * 领导请假申请详情
 *
 */

public class ApproveFormLeaderLeaveDetail extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {

    /**
     * Application id from extra "id". It is used in the detail and delete URLs and is passed on to
     * ApproveAdd and to the edit screen.
     */
    private String ID = "" ;
    /**
     * Mode from extra "type". "1" also reads isSignature, and "2", "3", "4" and "6" hide or
     * relabel buttons. "6" also makes the popup a delete-only menu.
     */
    private String type = "" ;
    /**
     * Read from the intent only when type is "4", so in every other mode it stays "" and
     * right_bar_ll opens the popup only for type "6".
     */
    private String ApplyState ="";
    /**
     * Read only for type "1" and only forwarded to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow instance id used by the supervise, withdraw and approval-history URLs. When it is
     * empty, the approval history is never requested.
     */
    private  String workflowid ="";


    private TextView right_tv ;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;

    /**
     * Stays null until request 1 comes back with code 200. lookAttach and the edit handler return
     * early while it is null.
     */
    private WorkFlowApproveLeave workFlowApproveLeave = null;


    private LinearLayout layout_info;

    private ImageView head_iv ;
    private TextView name_tv ;
    private TextView perfor_sendName_tv ;
    private TextView perfor_checkName_tv ;
    private TextView perfor_startTime_tv ;

    private TextView name_tv_data ;
    private TextView perfor_sendName_tv_data ;
    private TextView perfor_checkName_tv_data ;
    private TextView perforinfo_title_tv ;


    private LinearLayout three_list_ll ;
    private LinearLayout attach_ll ;

    private LinearLayout button_ll ;


    private ImageView rate_iv ;
    private TextView attach_tv ;
    /**
     * Read once when the activity object is built. getUrl3, getAttachUrl and getApprovalUrl read
     * the stored token again each time instead.
     */
    private String token = SPUtils.getString("token", "");

    private int index = 0;
    /**
     * Built lazily by initPopupWindow. Touching its content sets it back to null, so the next open
     * builds it again.
     */
    private PopupWindow popupWindow = null;
    private ImageView button_menu ;

    private UsualDialogger dialog2 = null;
    /**
     * Copied from the detail in initData before getAttachData, because getAttachUrl reads this
     * field rather than the detail.
     */
    private String attachId = "";
    /**
     * Empty until request 5 succeeds. Its size decides whether fileinfo_layout is shown when the
     * detail block expands.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private boolean isOpen;


    private ImageView image;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private TextView perfor_isSelf_tv;
    private TextView perfor_tempName_tv;
    private TextView perfor_typeName_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_typeName_tv_data;
    private ImageView isself_iv;
    private LinearLayout isself_eval_ll;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout eval_ll;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private ImageView eval_iv;
    private TextView perfor_aim_tv;
    private TextView perfor_perNum_tv;
    private TextView perfor_endTime_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll;
    private ImageView common_detail_one_iv;
    private TextView common_detail_one_tv;
    private TextView common_detail_one_left_tv;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout common_detail_four_ll;
    private ImageView common_detail_two_iv;
    private ImageView common_detail_three_iv;
    private ImageView common_detail_four_iv;
    private TextView common_detail_two_tv;
    private TextView common_detail_three_tv;
    private TextView common_detail_four_tv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_four_left_tv;
    private ImageView common_detail_five_iv;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    private LinearLayout layout_details;
    private ImageView upInImage;
    private ImageView downInImage;
    private ImageView imgApprove;
    private LinearLayout isShowView;
    /**
     * Set when the approval history has no node records. From then on update() keeps the detail
     * block open with both arrows hidden.
     */
    private boolean isShow = false;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;

    /**
     * ButterKnife.bind must run first: the leave_cancel_* fields are filled only by it, and
     * leave_cancel_serial_layout gets its listener a few lines below.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("领导请假申请详情");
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

        leave_cancel_serial_layout.setItemOnClickListener(this);

        // The intent must carry extras with a "type" string, since type is compared with equals
        // right after. The other ids may be absent and then read as null.
        Intent v = getIntent();
        ID = v.getExtras().getString("id") ;
        type = v.getExtras().getString("type") ;
        appuserid = v.getExtras().getString("appuserid") ;
        insnodeid = v.getExtras().getString("insnodeid") ;
        workflowid = v.getExtras().getString("workflowid") ;
        // Type "1" changes no visibility; it only needs isSignature for the ApproveAdd screen
        // opened by the feedback button.
        if (type.equals("1")) {
            isSignature = v.getExtras().getString("isSignature") ;
        }
        // 待办事宜
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }
        // 工作提醒
        else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        }
        // 我的申请--请假申请
        else if (type.equals("4")) {
            // Only this mode reads ApplyState. The branches below hide or relabel buttons per
            // state; for example "3" hides the whole button row and leaves button_menu unchanged.
            ApplyState = v.getExtras().getString("ApplyState");
            // 正在审批
            if (ApplyState.equals("2")) {
                // The relabelled button sends request 2, because onClick sees type "4".
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE) ;
                // 抄送 驳回  暂停  通过
            } else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE) ;
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
            // 审批拒绝
            else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
            // 我的抄送
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE) ;
        }
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The screen starts collapsed: downInImage shows, layout_info is not opened here, and the
        // approval list keeps its top margin. The arrow handlers in onClick flip these three
        // together.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);



        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);


        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        // The four rows below get fixed icons and labels here, and initData fills their values
        // later from the detail.
        common_detail_muit_icon_title_tv.setText("请假信息:");

        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage31);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.time_icon);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("请假类型：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开始时间：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("结束时间：");
        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("请假天数：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);

        // The reason title is looked up inside reason_ll, so the common_detail_muit_tv id is
        // resolved in that container only.
        View view = findViewById(R.id.reason_ll);
        AB_text_tv = (TextView) view.findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("请假原因:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
    // The request goes out last, so every view that initData writes to is already assigned when
    // reply 1 arrives.
    getData(); // 获取 列表数据

    }

    /**
     * Runs only from a successful reply 1. It sends request 5 only when the attach id is non-empty
     * and request 6 only when workflowid is non-empty, then copies the detail into the views.
     */
    public void initData() {
        if (workFlowApproveLeave != null){

            if (!workFlowApproveLeave.getAttachId().equals("")){
                attachId = workFlowApproveLeave.getAttachId();
            getAttachData();
            }
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }

            perfor_sirnumber_tv_data.setText(workFlowApproveLeave.getSerialNum());
            perfor_ApproveTime_tv_data.setText(workFlowApproveLeave.getCreateTime());
            name_tv_data.setText(workFlowApproveLeave.getEmplName()) ;
            perfor_checkName_tv_data.setText(workFlowApproveLeave.getDeptName());
            common_detail_one_left_tv.setText(workFlowApproveLeave.getHolidayRuleName());
            common_detail_two_left_tv.setText(workFlowApproveLeave.getStartTime());
            common_detail_three_left_tv.setText(workFlowApproveLeave.getEndTime());
            // The day count is shown with a "天" suffix; for example a value of "1.5" shows as
            // "1.5天".
            common_detail_four_left_tv.setText(workFlowApproveLeave.getLeaveTimeLen()+"天");
            UIUtils.setTextIndent(this,AB_text_tv_date,workFlowApproveLeave.getReason());

            // The avatar is loaded as a circle only for a non-empty path, with head_img_icon as
            // both placeholder and error image; otherwise the image view is not touched.
            if(workFlowApproveLeave.getPictruePath()!=null&&!workFlowApproveLeave.getPictruePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this,workFlowApproveLeave.getPictruePath(),head_iv, R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }

            //请假撤销信息
            if(workFlowApproveLeave.getIsCancelLeave().equals("1")) {
                leave_cancel_ll.setVisibility(View.VISIBLE);
                leave_cancel_type_layout.setRightText(workFlowApproveLeave.getIsCancelLeaveText());
                leave_cancel_serial_layout.setRightText(workFlowApproveLeave.getLeaveCancelSerialNum());
                leave_cancel_serial_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
                leave_days_layout.setRightText(workFlowApproveLeave.getOriginalLeaveTimeLen());
                leave_cancel_days_layout.setRightText(workFlowApproveLeave.getCancelLeaveTimeLen());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_leader_leave_detail;
    }

    /**
     * Every request in this screen passes null as parameters; everything the server needs travels
     * in the query string of the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reads the reply data as FIleMsgBean JSON and returns its file list, which onResponse casts
     * to List<FileMsg>.
     */
    protected List<?> parseList(String s) {
        return GsonTools.changeGsonToBean(s, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String s) {
        return GsonTools.changeGsonToBean(s,ApprovalDetailsBean.class);
    }



    /**
     * Routes taps on the title bar, bottom buttons, attachment link and expand/collapse arrows.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:// 获取PopupWindow
                // For any non-"6" type the popup opens only for ApplyState "2", "4", "5" or "6",
                // so state "3" or an unset state ignores the tap.
                if (type.equals("6")){
                    getPopupWindow();
                }else{
                    if (ApplyState.equals("4") || ApplyState.equals("2") ||ApplyState.equals("5") ||ApplyState.equals("6") ) {
                        // 撤销流程
                        getPopupWindow();
                    }
                }
                break;

            case R.id.work_plan_feedback_btn:// type 4 时督办
                // Type "4" sends request 2 straight away. Every other type opens ApproveAdd with
                // request code 210, and onActivityResult closes this screen when that returns OK.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent i = new Intent(this, ApproveAdd.class);
                    i.putExtra("id", ID);
                    i.putExtra("isSignature", isSignature);
                    i.putExtra("workflowid", workflowid);
                    i.putExtra("insnodeid", insnodeid);
                    i.putExtra("appuserid", appuserid);
                    startActivityForResult(i, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:// 查看流程
                bundle = new Bundle();
                bundle.putString("workflowid",  workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;

            case R.id.plan_detail_attach_tv: // 查看附件
                    lookAttach();
                break;

            // Expands the detail block; attachments show only when reply 5 has already filled
            // fileList. The margin flag is the opposite of the collapsed state.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size() > 0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            // Collapses the block and the attachments, undoing the expand branch step by step.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    /**
     * Request code 210 is shared by ApproveAdd and the popup's edit screen. An OK result from
     * either is passed up as RESULT_OK and this screen closes, so the opener can refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onItemClick(View view) {
        // Opens the cancellation record with type "3" and an empty workflowid. Its id comes from
        // the loaded detail.
        if(view.getId()==R.id.leave_cancel_serial_layout){//撤销记录单号
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            bundle.putString("id", workFlowApproveLeave.getLeaveCancelApplyID());
            bundle.putString("workflowid", "");
            startActivity(LeaveCancelDetailActivity.class, bundle);
        }
    }

    /**
     * 查看原因附件
     */
    private void lookAttach() {
        if (workFlowApproveLeave == null) return;
        // Builds from the loaded detail, so a tap before response 1 has arrived is ignored.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", workFlowApproveLeave.getAttachId());
        bundle.putString("title", "请假原因");
        bundle.putString("content", workFlowApproveLeave.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * checkUrl can veto the request before it is sent. Id 1 makes its reply land in the first case
     * of onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * The query is built by plain concatenation; for example ID "a1" gives
     * getFormLeaderLeaveDetailByID?token=<token>&id=a1.
     */
    protected String getUrl() {
        return HttpManager.getFormLeaderLeaveDetailByID + "?token=" + token + "&id=" + ID;
    }


    /**
     * Supervise URL, sent as request 2 from the feedback button in type "4".
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Withdraw URL, sent as request 3 from the popup's button_edit outside type "6".
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Delete URL keyed by the application id rather than the workflow. It is sent as request 4
     * from the popup.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * The id tells which request replied: 1 detail, 2 supervise, 3 withdraw, 4 delete, 5
     * attachments, 6 approval history. Code 200 means success. Code 103 closes every activity and
     * opens the login screen. Other codes mostly show the server text and close this screen,
     * except in cases 4 and 6.
     */
    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {

                    workFlowApproveLeave = baseResponse.getDataBean(WorkFlowApproveLeave.class);

                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();// 关闭所有activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }

                break;

            case 2:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    // After a successful supervise, the approval history is loaded again so the
                    // new record appears.
                    getApprovalData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();// 关闭所有activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }

                break;

            case 3:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());

                    // Withdraw succeeded: RESULT_OK tells the opener to refresh before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();// 关闭所有activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }

                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());

                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A failed delete goes through isNotTwohundred, and only code 103 then leaves
                    // the screen. Any other code keeps it open.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();// 关闭所有activity
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 5:
                if (baseResponse.getCode() == 200) {
                    // Replaces fileList and the adapter, then calls update(). If reply 6 arrived
                    // first and found no records, the attachments still appear, whichever reply
                    // comes first.
                    fileList = (List<FileMsg>) parseList(baseResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();// 关闭所有activity
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        finish();
                    }
                }
                break;

            case 6:
                if (baseResponse.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(baseResponse.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty state counts as 6, so "" shows approve_6; "3" parses to 3 and shows
                    // approve_3. A number outside 2 to 6 leaves the badge image unchanged but
                    // visible, and non-numeric text makes parseInt throw.
                    int ApplyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());

                    switch (ApplyState) {
                        case 2://正在审批
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://审批拒绝
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://审批通过
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://暂停
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://驳回
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());

                    // With no approval records the detail block is opened for good and both arrows
                    // are hidden. isShow remembers this, so a later reply 5 applies the same
                    // layout through update().
                    if(bean.getNodeRecordlist().size()==0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size() > 0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }

                } else {
                    // A failed history fetch leaves the screen open unless the code is 103.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();// 关闭所有activity
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;


        }

    }


    /**
     * EventBus handler: an UpdateInfo with isUpdate true reloads the approval history when a
     * workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the no-records layout from reply 6. It does nothing until isShow has been set.
     */
    public void update(){
        if(isShow){
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size() > 0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Reloads the history each time the screen returns to the front, provided a token is stored
     * and a workflow id is known. On the first start this and initData can both send request 6.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            //获取列表数据
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
    /**
     * Sends request 5 for the attachments of attachId, which initData must set beforehand.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }
    /**
     * Sends request 6. Its reply sets the status badge, the elapsed time and the node list of
     * approval_layout.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * 撤销、删除流程的PopupWindow
     */
    private void getPopupWindow() {
        // Reuses an existing popup. The x offset right-aligns it under right_bar_ll: for a bar 200
        // px wide and content measured at 150 px, it is shifted 50 px.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化Popwindow
     */
    protected void initPopupWindow() {
        // Builds the popup for the current type and ApplyState. Passing true as focusable together
        // with the transparent background lets a touch outside close it. A touch that reaches the
        // content view's listener closes it and clears popupWindow, so the next open builds it
        // again.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);// 反馈
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);// 编辑
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);// 变更
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);// 督办
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);// 更新运行状态
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);// 查看流程

        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);// 反馈详情


            // Type "6" leaves only button_edit, relabelled as delete. Otherwise the state chooses:
            // "2" shows withdraw; "4" shows edit, withdraw and delete; "5" shows delete; "6" shows
            // edit and delete. Any other state keeps the layout's own buttons.
            if (type.equals("6")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("删除");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);   //反馈详情
            } else {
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
                }else if (ApplyState.equals("5")) {
                    button_feedback.setVisibility(View.GONE);
                    button_edit.setVisibility(View.GONE);
                    button_change.setText("删除");
                    button_publish.setVisibility(View.GONE);
                    button_updateState.setVisibility(View.GONE);
                    button_detial.setVisibility(View.GONE);
                    button_feedbackdetail.setVisibility(View.GONE);
                }else if (ApplyState.equals("6")) {
                    button_feedback.setText("编辑");
                    button_edit.setVisibility(View.GONE);
                    button_change.setText("删除");
                    button_publish.setVisibility(View.GONE);
                    button_updateState.setVisibility(View.GONE);
                    button_detial.setVisibility(View.GONE);
                    button_feedbackdetail.setVisibility(View.GONE);
                }
            }

        /**
         * 编辑
         */
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the global isEditData flag and passes the loaded values to the add screen.
                // Request code 210 makes a successful edit close this screen as well.
                if (workFlowApproveLeave == null) return;
                BaseApplication.isEditData = true;
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("holidayRuleID", workFlowApproveLeave.getHolidayRuleID());
                bundle.putString("holidayRuleName", workFlowApproveLeave.getHolidayRuleName());
                bundle.putString("startTime",workFlowApproveLeave.getStartTime());
                bundle.putString("endTime",workFlowApproveLeave.getEndTime());
                bundle.putString("leaveTimeLen",workFlowApproveLeave.getLeaveTimeLen());
                bundle.putString("reason", workFlowApproveLeave.getReason());
                bundle.putString("attachId", workFlowApproveLeave.getAttachId());
                startActivityForResult(ApproveFormLeaderLeaveAdd.class, 210, bundle);
            }
        });

        /**
         * 撤销或删除
         */
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button covers two actions: type "6" confirms and sends delete (request 4),
                // and every other type confirms and sends withdraw (request 3).
                if (type.equals("6")) {// 删除
                    dialog2 = UsualDialogger.Builder(ApproveFormLeaderLeaveDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view ->
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null)).setOnCancelClickListener("取消", view -> {

                            }).build().shown();

                } else {// 撤销
                    dialog2 = UsualDialogger.Builder(ApproveFormLeaderLeaveDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view ->
                            netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null)).setOnCancelClickListener("取消", view -> {

                            }).build().shown();
                }
            }
        });

        /**  删除
         */
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always delete: the confirm sends request 4 with the application id, and a
                // successful reply closes the screen with RESULT_OK.
                dialog2 = UsualDialogger.Builder(ApproveFormLeaderLeaveDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view ->
                        netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null)).setOnCancelClickListener("取消", view -> {

                        }).build().shown();
            }
        });
        // The first display happens here, right after building, with the same right-aligned offset
        // as in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


    /**
     * The leave_cancel_* views are filled only by ButterKnife.bind in initView and set to null
     * again by the generated binder's unbind.
     */
    @BindView(R.id.leave_cancel_ll)
    LinearLayout leave_cancel_ll;
    @BindView(R.id.leave_cancel_type_layout)
    TextViewDetailItemGroup leave_cancel_type_layout;
    @BindView(R.id.leave_cancel_serial_layout)
    TextViewDetailItemGroup leave_cancel_serial_layout;
    @BindView(R.id.leave_days_layout)
    TextViewDetailItemGroup leave_days_layout;
    @BindView(R.id.leave_cancel_days_layout)
    TextViewDetailItemGroup leave_cancel_days_layout;
}
