/*
 * Shows one leave application fetched by id, and offers the actions allowed for how the screen was
 * opened: approving, supervising, revoking, deleting or editing. initView reads the intent extras,
 * sets the fixed labels and sends the detail request. onResponse routes every reply by request
 * code; the detail reply stores workFlowApproveLeave and runs initData, which fills the views and
 * then asks for attachments and the approval trail. Those later replies share
 * workFlowApproveLeave, fileList and isShow to decide what the collapsible details area shows.
 * Child screens start with request 210, and an OK result from them closes this screen with OK as
 * well.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.dalvoto.manage.ui.activity.oa.leave.LeaveBean;
import com.dalvoto.manage.ui.activity.oa.weikang.SubstituteLeaveApplyActivity;
import com.dalvoto.manage.ui.activity.oa.zr.leave.FrontlineLeaveApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * onClick handles the bar, the expand and collapse arrows and the footer buttons. onItemClick
 * handles only the cancellation serial row registered in initView.
 */
public class ApproveFormLeaveDetial extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {


    /**
     * The title is set per leave operation type in initData. The right bar text is cleared in
     * initView, so only the menu icon marks the bar.
     */
    private TextView title_tv, right_tv;
    private LinearLayout attach_ll, eval_ll, isself_eval_ll,
            head_two_ll, head_four_double_ll, head_five_double_ll, three_list_ll,
            left_bar_ll, right_bar_ll, button_ll;
    /**
     * The fields without private, here and below, are assigned by the ButterKnife binder for this
     * class. They stay package-visible and are null until bind runs at the top of initView.
     */
    LinearLayout hj_ll;
    private ImageView button_menu;
    private TextView name_tv, name_tv_data, perfor_sendName_tv, perfor_checkName_tv,
            perfor_perNum_tv, perfor_aim_tv, perfor_startTime_tv,
            perfor_tempName_tv,
            perfor_typeName_tv, perfor_isSelf_tv,
            perfor_endTime_tv,
            eval_tv, eval_data_tv,
            isself_eval_data_tv, isself_eval_tv,
            perfor_text_tv, perfor_text_data_tv, perforinfo_title_tv,
            perfor_tempName_tv_data,
            perfor_perNum_tv_data,
            perfor_aim_tv_data, attach_tv,
            perfor_typeName_tv_data,
            perfor_isSelf_tv_data, perfor_sendName_tv_data,
            perfor_checkName_tv_data, perfor_sirnumber_tv_data,
            perfor_ApproveTime_tv_data;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private ImageView image, head_iv, imgApprove, rate_iv, isself_iv, eval_iv;
    private ApprovalInfoView approval_layout;
    TextViewDetailItemGroup number_layout, exchange_time_layout, position_layout, is_exchange_layout;
    /**
     * Intent extras, read once in initView. ID keys the detail and delete requests, and workflowid
     * keys the approval trail, supervise and revoke requests. ApplyState is read from the intent
     * only when type is "4"; for other types it stays empty and matches none of the state checks.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    TextViewDetailItemGroup leave_cancel_type_layout,
            leave_cancel_serial_layout,
            leave_days_layout,
            leave_cancel_days_layout;
    LinearLayout leave_cancel_ll;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;//模型类
    /**
     * Read once when the activity object is created, and used by getUrl, getUrl1 and getUrl2. The
     * attachment, approval and delete URLs read the stored token afresh on each call instead.
     */
    private String token = SPUtils.getString("token", "");//token
    private int index = 0;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Set from the detail response just before getAttachData, because getAttachUrl builds its
     * query from this field.
     */
    private String attachId = "";
    private FileInfoView fileinfo_layout;
    /**
     * Starts empty, so the size checks in initData and onClick keep the file panel hidden until
     * the attachment reply replaces this list.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Becomes true when the approval response has no node records, or when the approval trail is
     * not fetched. update() then keeps the details expanded after attachments arrive.
     */
    private boolean isShow = false;//判断附件图片、审批信息是否可见


    RecyclerView mRecyclerView;
    /**
     * Filled in initData only for operation type "0". The list view itself becomes visible only
     * when downInImage expands the details.
     */
    private EmployeeOverTimeDetailAdapter mAdapter;
    TextViewDetailItemGroup hjinfo_layout;
    LinearLayout holiday_info;
    private LinearLayout layout_info;
    private ImageView downInImage, upInImage;
    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll, layout_bg;
    private ImageView common_detail_five_iv, common_detail_three_iv, common_detail_one_iv,
            common_detail_four_iv, common_detail_two_iv;
    private TextView common_detail_one_left_tv, common_detail_two_left_tv, common_detail_three_left_tv, common_detail_four_left_tv,
            common_detail_muit_icon_title_tv, common_detail_one_tv, common_detail_two_tv, common_detail_three_tv, common_detail_four_tv;
    private TextView AB_text_tv, AB_text_tv_date;
    private boolean isOpen;
    TextView overTime;
    LinearLayout empl_info;
    LinearLayout leaveEmplName_ll;
    TextView leaveEmplName_tv;
    LinearLayout leaveDepartName_ll;
    TextView leaveDepartName_tv;


    @Override
    protected void initView() {
        // Must run first: leave_cancel_serial_layout just below and mRecyclerView at the end are
        // bound fields and would still be null before it.
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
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
        // type is compared with equals right after, so every caller must put it in the intent; the
        // other extras may be absent and are only forwarded.
        Intent intent = getIntent();
        ID = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        appuserid = intent.getStringExtra("appuserid");
        insnodeid = intent.getStringExtra("insnodeid");
        workflowid = intent.getStringExtra("workflowid");
        // isSignature is taken only for type "1". It is passed on to ApproveAdd when the feedback
        // button opens that screen.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // type, and for type "4" also ApplyState, decide which footer buttons and which bar menu
        // icon show; any other value leaves the layout's defaults. For example, type "4" with
        // ApplyState "2" relabels the feedback button and keeps it, and tapping it then sends the
        // supervise request instead of opening ApproveAdd.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getStringExtra("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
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
        name_tv_data = viewHelper
                .getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper
                .getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper
                .getView(R.id.item_perinfo_one_bottom_tv_data);

        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        // The four fixed rows always show, with the leave type, start, end and length labels;
        // initData later fills their values.
        common_detail_muit_icon_title_tv.setText("请假信息:");
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage31);
        common_detail_two_iv = viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);
        common_detail_four_iv = viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.time_icon);

        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("请假类型：");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开始时间：");
        common_detail_three_tv = viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("结束时间：");
        common_detail_four_tv = viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("请假天数：");


        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);

        // These two views are looked up inside reason_ll, so the label and background come from
        // that block, while the reason text itself is found through viewHelper.
        AB_text_tv = findViewById(R.id.reason_ll).findViewById(R.id.common_detail_muit_tv);
        layout_bg = findViewById(R.id.reason_ll).findViewById(R.id.layout_bg);
        AB_text_tv.setText("请假原因:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);


        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        // The details start collapsed: only the expand arrow shows, and the approval block keeps
        // its top margin until the details are expanded or fixed open.
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);

        upInImage.setOnClickListener(this);
        approval_layout.setMarginTop(true);

        // The detail request goes out here. initData, which fills the adapter, runs only from the
        // reply to request code 1.
        getData();

        mAdapter = new EmployeeOverTimeDetailAdapter();
        // Nested scrolling is turned off so the surrounding scroll container moves the page while
        // the list lays out all its rows.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(ApproveFormLeaveDetial.this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formleave_detail;
    }

    /**
     * Every value travels in the URL query strings built below, so null is passed as the parameter
     * argument to each request.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Fills the screen from workFlowApproveLeave and does nothing while it is null. The leave
     * operation type picks the title and the extra rows: "0" also fills the detail list, "1" shows
     * the leave employee and department rows, and "2" shows the employee block with position and
     * number. For types "0" and "2", holiday rule "6" shows hj_ll with the amount followed by the
     * yuan sign, so 800 becomes "800元". Rule "12" fills the overtime summary and the exchange
     * rows.
     */
    public void initData() {
        if (workFlowApproveLeave != null) {
            if (workFlowApproveLeave.getLeaveOperatType().equals("0")) {
                title_tv.setText("员工请假申请详情");
                if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("6")) {//婚假
                    hj_ll.setVisibility(View.VISIBLE);
                    hjinfo_layout.setRightText(workFlowApproveLeave.getMarryPrice() + "元");
                } else if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("12")) {//调休
                    if (workFlowApproveLeave.getOvertimeHours() != null) {

                        // The summary joins the three remaining hour counts, each with an hour
                        // suffix; for example, totals of 10, 6 and 4 give three clauses reading
                        // 10, 6 and 4 hours. The text stays blank when the response has no
                        // overtime object.
                        String txtOverTime = "本月加班剩余总时长" + workFlowApproveLeave.getOvertimeHours().getTotalTime() + "小时;" +
                                "周内加班剩余时长" + workFlowApproveLeave.getOvertimeHours().getWeekdayTime() + "小时;" +
                                "周末加班剩余时长" + workFlowApproveLeave.getOvertimeHours().getWeekendTime() + "小时;";

                        overTime.setText(txtOverTime);
                    }

                    // A null isExchange counts as not exchanged, so only "1" gives the yes label;
                    // both null and "0" give the no label. The exchange length is shown as given
                    // with the hour suffix, so 4 becomes "4小时".
                    boolean b = workFlowApproveLeave.getIsExchange() == null ? false : true;
                    if (b && workFlowApproveLeave.getIsExchange().equals("1")) {
                        is_exchange_layout.setRightText("是");
                    } else {
                        is_exchange_layout.setRightText("否");
                    }
                    exchange_time_layout.setRightText(workFlowApproveLeave.getExchangeTimeLen() + "小时");
                }
                mAdapter.setNewData(workFlowApproveLeave.getLeaveDetails());

            } else if (workFlowApproveLeave.getLeaveOperatType().equals("1")) {
                title_tv.setText("代假申请详情");
                leaveEmplName_ll.setVisibility(View.VISIBLE);
                leaveEmplName_tv.setText(workFlowApproveLeave.getLeaveEmplName());

                leaveDepartName_ll.setVisibility(View.VISIBLE);
                leaveDepartName_tv.setText(workFlowApproveLeave.getLeaveDepartName());


            } else if (workFlowApproveLeave.getLeaveOperatType().equals("2")) {
                title_tv.setText("请假申请表(一线)详情");
                empl_info.setVisibility(View.VISIBLE);
                // Type "2" reuses the employee name and department text views but shows them
                // through empl_info, not through their own row containers as type "1" does.
                leaveEmplName_tv.setText(workFlowApproveLeave.getLeaveEmplName());
                leaveDepartName_tv.setText(workFlowApproveLeave.getLeaveDepartName());
                position_layout.setRightText(workFlowApproveLeave.getPositionName());
                number_layout.setRightText(workFlowApproveLeave.getEmployeeNO());

                if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("6")) {//婚假
                    hj_ll.setVisibility(View.VISIBLE);
                    hjinfo_layout.setRightText(workFlowApproveLeave.getMarryPrice() + "元");
                } else if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("12")) {//调休
                    if (workFlowApproveLeave.getOvertimeHours() != null) {
                        String txtOverTime = "本月加班剩余总时长" + workFlowApproveLeave.getOvertimeHours().getTotalTime() + "小时;" +
                                "周内加班剩余时长" + workFlowApproveLeave.getOvertimeHours().getWeekdayTime() + "小时;" +
                                "周末加班剩余时长" + workFlowApproveLeave.getOvertimeHours().getWeekendTime() + "小时;";

                        overTime.setText(txtOverTime);
                    }

                    boolean b = workFlowApproveLeave.getIsExchange() == null ? false : true;
                    if (b && workFlowApproveLeave.getIsExchange().equals("1")) {
                        is_exchange_layout.setRightText("是");
                    } else {
                        is_exchange_layout.setRightText("否");
                    }
                    exchange_time_layout.setRightText(workFlowApproveLeave.getExchangeTimeLen() + "小时");


                }
            }


            // attachId has to be stored before getAttachData runs, because the attachment URL
            // reads the field, not the response.
            if (!workFlowApproveLeave.getAttachId().equals("")) {
                attachId = workFlowApproveLeave.getAttachId();
                getAttachData();
            }

            // With a stored token and a workflow id, the approval trail is fetched, and its reply
            // decides the layout. Otherwise the details are fixed open here with both arrows
            // hidden, and the file panel shows now only if attachments have already arrived.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            } else {
                isShow = true;
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
            }

            // These header and row values come straight from the response; they are filled for
            // every operation type, after the type-specific rows above.
            perfor_sirnumber_tv_data.setText(workFlowApproveLeave.getSerialNum());
            perfor_ApproveTime_tv_data.setText(workFlowApproveLeave.getCreateTime());//申请时间
            name_tv_data.setText(workFlowApproveLeave.getEmplName());
            perfor_checkName_tv_data.setText(workFlowApproveLeave.getDeptName());


            common_detail_one_left_tv.setText(workFlowApproveLeave.getHolidayRuleName());

            common_detail_two_left_tv.setText(workFlowApproveLeave.getStartTime());
            common_detail_three_left_tv.setText(workFlowApproveLeave.getEndTime());
            // The length is shown with the day suffix, so "1.5" becomes "1.5天".
            common_detail_four_left_tv.setText(workFlowApproveLeave.getLeaveTimeLen() + "天");


            UIUtils.setTextIndent(this, AB_text_tv_date, workFlowApproveLeave.getReason());

            // Only a non-empty picture path replaces the layout's default head image; the same
            // icon resource is given for both fallback arguments.
            if (workFlowApproveLeave.getPictruePath() != null && !workFlowApproveLeave.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(ApproveFormLeaveDetial.this, workFlowApproveLeave.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }


            // "1" shows the cancellation block. Its serial row is coloured with the main blue and
            // opens the cancellation detail through onItemClick.
            if (workFlowApproveLeave.getIsCancelLeave().equals("1")) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv://附件
                lookAttach();
                break;
            // Expands the details. Every branch reads workFlowApproveLeave, so the tap is ignored
            // until the detail response has succeeded.
            case R.id.downInImage:
                // The holiday block appears only for rule "12" under operation types "0" and "2";
                // type "1" hides it explicitly.
                if (workFlowApproveLeave == null) {
                    break;
                }
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                if (workFlowApproveLeave.getLeaveOperatType().equals("0")) {
                    if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("12")) {//调休
                        holiday_info.setVisibility(View.VISIBLE);
                    }
                } else if (workFlowApproveLeave.getLeaveOperatType().equals("1")) {
                    holiday_info.setVisibility(View.GONE);
                } else if (workFlowApproveLeave.getLeaveOperatType().equals("2")) {
                    if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("12")) {//调休
                        holiday_info.setVisibility(View.VISIBLE);
                    }
                }

                // The detail list shows only when the response has detail rows, so for types "1"
                // and "2", whose adapter is never filled, it stays hidden.
                if (workFlowApproveLeave.getLeaveDetails().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                // Swapping the arrows keeps exactly one of them visible, and the approval block
                // loses its top margin while the details are open.
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);

                break;
            case R.id.upInImage:
                // Collapsing returns the arrows and the approval margin to the state initView set
                // up.
                holiday_info.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.right_bar_ll:
                // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6". Because
                // ApplyState is read only for type "4", other types never open it.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            case R.id.work_plan_feedback_btn:

                // For type "4", the button sends the supervise request (code 2), whose success
                // reloads the approval trail. Otherwise it opens ApproveAdd with the ids under
                // request 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent = new Intent(ApproveFormLeaveDetial.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;

            case R.id.work_look_evaluate_btn:
                // The approval history screen gets only the workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // Opens the cancellation detail with type "3", the cancellation apply id from the response
        // and an empty workflow id.
        switch (v.getId()) {
            case R.id.leave_cancel_serial_layout:
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("id", workFlowApproveLeave.getLeaveCancelApplyID());
                bundle.putString("workflowid", "");
                startActivity(LeaveCancelDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code used for ApproveAdd and for all three edit screens. When any of
        // them returns OK, this screen reports OK to its own caller and closes.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();

        }
    }

    //查看附件
    private void lookAttach() {
        // The attachment list screen gets the attachment id together with the reason text, which
        // it shows under a fixed title.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", workFlowApproveLeave.getAttachId());
        bundle.putString("title", "请假原因");
        bundle.putString("content", workFlowApproveLeave.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    //获取请假申请内容的URL
    protected String getUrl() {
        // For example, with ID "42" the query ends in "&id=42", preceded by the token read when
        // the activity was created.
        return HttpManager.FormLeave_Detial + "?token=" + token + "&id="
                + ID;
    }

    public void getData() {
        // When checkUrl returns false, nothing is sent, so initData is never reached for this
        // screen.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    //获取附件内容的URL
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId="
                + attachId;
    }

    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request code 5 returns in onResponse, where the file list is parsed and update runs.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    //获取审批详情内容的URL
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId="
                + workflowid;
    }

    /**
     * Request code 6. It is sent from initData, after a successful supervise, on an UpdateInfo
     * event and on every onResume.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected List<?> parseList(String json) {
        // Pulls the file list out of the attachment payload; onResponse casts it to FileMsg
        // entries for the file panel.
        return GsonTools.changeGsonToBean(json, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    //撤销流程
    protected String getUrl2() {
        // Revoke and supervise both pass the workflow id under insworkflowID, while the delete URL
        // below passes the form ID under applyFormID.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID="
                + workflowid;
    }

    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID="
                + workflowid;
    }

    //删除审批信息
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID="
                + ID;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int requestCode) {
        super.onResponse(baseResponse, requestCode);
        switch (requestCode) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    // The bean is stored before initData, so every later handler and click can
                    // read it.
                    workFlowApproveLeave = baseResponse.getDataBean(WorkFlowApproveLeave.class);
                    initData();
                } else if (baseResponse.getCode() == 103) {//token过期
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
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
                    // After supervising, the approval trail is reloaded so its state image and
                    // records reflect the new step.
                    getApprovalData();
                } else if (baseResponse.getCode() == 103) {//token过期
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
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
                    // Revoke success hands OK back to the caller before closing.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else if (baseResponse.getCode() == 103) {//token过期
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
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
                    // Delete success also hands OK back and closes; failures other than 103 are
                    // handled by isNotTwohundred alone.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {//token过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ApproveFormLeaveDetial.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://获取附件
                if (baseResponse.getCode() == 200) {
                    // Replaces the empty starting list, and update then reapplies the fixed-open
                    // layout if isShow is already set.
                    fileList = (List<FileMsg>) parseList(baseResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {//token过期
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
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
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(baseResponse.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state falls back to 6. For example, "" shows approve_6 and "3"
                    // shows approve_3, while a number outside 2 to 6 leaves imgApprove visible
                    // with no image chosen here.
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

                    // With no node records, the details are fixed open with both arrows hidden,
                    // and isShow makes a later attachment reply do the same.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {//token过期
                        UIUtils.showToast(baseResponse.getDes());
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
    public void getEventBus(UpdateInfo updateInfo) {
        // Refetches the approval trail when the event reports an update and a workflow id exists;
        // unlike onResume, it does not check the stored token.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }


    //附件加载后刷新显示
    public void update() {
        // Runs after each successful attachment reply and acts only when isShow fixed the details
        // open. It repeats the expansion from onClick, apart from the detail list.
        // workFlowApproveLeave is set here, because in this class getAttachData is called only
        // from initData, after the bean is stored.
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            if (workFlowApproveLeave.getLeaveOperatType().equals("0")) {
                if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("12")) {//调休
                    holiday_info.setVisibility(View.VISIBLE);
                }
            } else if (workFlowApproveLeave.getLeaveOperatType().equals("1")) {
                holiday_info.setVisibility(View.GONE);
            } else if (workFlowApproveLeave.getLeaveOperatType().equals("2")) {
                if (workFlowApproveLeave.getHolidayRuleType() != null && workFlowApproveLeave.getHolidayRuleType().equals("12")) {//调休
                    holiday_info.setVisibility(View.VISIBLE);
                }
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the approval trail each time the screen returns to the front, using the same
        // token and workflow id checks as initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    // 网络请求失败走的失败方法
    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
    }

    //弹出菜单
    private void getPopupWindow() {
        // Reuses a window that already exists; when none exists, initPopupWindow builds one and
        // shows it itself. The x offset is the bar width minus the menu width, so a 120 px bar and
        // a 300 px menu give −180, which moves the menu left.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                    - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    //PopupWindow实现点击其他区域隐藏
    protected void initPopupWindow() {
        // Builds the menu, picks which of its seven buttons show for the current type and
        // ApplyState, wires the edit, revoke-or-delete and delete buttons, and shows it.
        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);// 这里是获取自定义布局的　　　
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch reaching the menu's view while it is shown dismisses it and clears popupWindow,
        // so the next bar tap builds a fresh menu through initPopupWindow.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((popipWindow_view != null) && (popipWindow_view.isShown())) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置菜单外其他地方点击消失
        Button button = popipWindow_view.findViewById(R.id.button_feedback);
        Button button1 = popipWindow_view.findViewById(R.id.button_edit);
        Button button2 = popipWindow_view.findViewById(R.id.button_change);
        Button button3 = popipWindow_view.findViewById(R.id.button_publish);
        Button button4 = popipWindow_view.findViewById(R.id.button_updateState);
        Button button5 = popipWindow_view.findViewById(R.id.button_detial);
        Button button6 = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" keeps only button1, relabelled as delete. ApplyState "2" keeps only button1 as
        // revoke, "4" shows edit, revoke and delete, "5" keeps only button2 as delete, and "6"
        // shows edit and delete. button3 to button6 are hidden in every branch.
        if (type.equals("6")) {
            button.setVisibility(View.GONE);
            button1.setText("删除");
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button.setVisibility(View.GONE);
            button1.setText("撤销");
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button.setText("编辑");
            button1.setText("撤销");
            button2.setText("删除");
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button.setVisibility(View.GONE);
            button1.setVisibility(View.GONE);
            button2.setText("删除");
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button.setText("编辑");
            button1.setVisibility(View.GONE);
            button2.setText("删除");
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared edit flag, then opens the edit screen that matches the operation
                // type, always under request 210, so a saved edit closes this screen through
                // onActivityResult. Type "0" receives the individual fields plus the whole bean;
                // types "1" and "2" receive only the bean as editData.
                BaseApplication.isEditData = true;
                if (workFlowApproveLeave.getLeaveOperatType().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", ID);
                    bundle.putString("holidayRuleID", workFlowApproveLeave.getHolidayRuleID());  //假期类型id
                    bundle.putString("holidayRuleName", workFlowApproveLeave.getHolidayRuleName());
                    bundle.putString("startTime", workFlowApproveLeave.getStartTime());
                    bundle.putString("endTime", workFlowApproveLeave.getEndTime());
                    bundle.putString("leaveTimeLen", workFlowApproveLeave.getLeaveTimeLen());
                    bundle.putString("reason", workFlowApproveLeave.getReason());
                    bundle.putString("attachId", workFlowApproveLeave.getAttachId());

                    bundle.putString("exchangeTimeLen", workFlowApproveLeave.getExchangeTimeLen());
                    bundle.putString("holidayRuleType", workFlowApproveLeave.getHolidayRuleType());


                    bundle.putString("isExchange", workFlowApproveLeave.getIsExchange());

                    bundle.putSerializable("workFlowApproveLeave", workFlowApproveLeave);

                    startActivityForResult(ApproveFormLeaveAdd.class, 210, bundle);
                } else if (workFlowApproveLeave.getLeaveOperatType().equals("1")) {
                    Intent intent = new Intent(ApproveFormLeaveDetial.this, SubstituteLeaveApplyActivity.class);
                    intent.putExtra("editData", workFlowApproveLeave);
                    startActivityForResult(intent, 210);
                } else if (workFlowApproveLeave.getLeaveOperatType().equals("2")) {
                    Intent intent = new Intent(ApproveFormLeaveDetial.this, FrontlineLeaveApplyAddEdit.class);
                    intent.putExtra("editData", workFlowApproveLeave);
                    startActivityForResult(intent, 210);
                }
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button1 deletes for type "6" (request 4, by form ID) and revokes otherwise
                // (request 3, by workflow id). Both ask for confirmation first, and the cancel
                // action does nothing.
                if (type.equals("6")) {//删除
                    dialog2 = UsualDialogger.Builder(ApproveFormLeaveDetial.this)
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
                    dialog2 = UsualDialogger.Builder(ApproveFormLeaveDetial.this)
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
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button2 always deletes the form through request 4 after confirmation, whichever
                // state showed it.
                dialog2 = UsualDialogger.Builder(ApproveFormLeaveDetial.this)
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

        // The first display of a freshly built menu uses the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                        - popupWindow.getContentView().getMeasuredWidth(),
                0, Gravity.START);
    }

    /**
     * Lists the leave detail rows, one LeaveBean per row, each under a numbered title. The count
     * limit below is off by default.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<LeaveBean, AutoBaseViewHolder> {

        /**
         * With these defaults every row shows; mCount matters only once setShowOnlyCount turns the
         * limit on.
         */
        private int mCount = 1;
        private boolean mIsShowOnlyCount;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_employee_over_time_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, LeaveBean item) {


            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            // Numbering starts at 1, so the row at position 0 is titled "请假明细(1):".
            title_tv.setTitleText("请假明细(" + (Integer.valueOf(helper.getLayoutPosition()) + 1) + "):");
            title_tv.setTitleSize(17);
            TextViewDetailItemGroup start_time_layout = helper.getView(R.id.start_time_layout);
            TextViewDetailItemGroup end_time_layout = helper.getView(R.id.end_time_layout);
            TextViewDetailItemGroup over_time_layout = helper.getView(R.id.over_time_layout);
            TextViewDetailItemGroup wage_multiple_layout = helper.getView(R.id.wage_multiple_layout);

            // The view ids and the labels differ: start_time_layout holds the year-month,
            // end_time_layout the start time, over_time_layout the end time and
            // wage_multiple_layout the length in days.
            start_time_layout.setLeftText("年月：");
            end_time_layout.setLeftText("开始时间：");
            over_time_layout.setLeftText("结束时间：");
            wage_multiple_layout.setLeftText("请假时长（天）");

            start_time_layout.setRightText(item.getYearMonth());
            end_time_layout.setRightText(item.getStartTime());
            over_time_layout.setRightText(item.getEndTime());
            wage_multiple_layout.setRightText(item.getLeaveTimeLen());

        }


        public void setShowOnlyItem(boolean isShowOnlyThree) {
            // true limits the list to its first row; false shows every row again.
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            this.mIsShowOnlyCount = isShowOnlyCount;
            this.mCount = count;
            // Redrawing makes RecyclerView pick up the new value from getItemCount.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The count is capped only when the limit is on and the data is longer than it. For
            // example, 5 rows with a limit of 1 give 1, 5 rows with the limit off give 5, and 0
            // rows give 0 either way.
            if (mIsShowOnlyCount && super.getItemCount() > mCount) {
                return mCount;
            } else {
                return super.getItemCount();
            }
        }
    }

}
