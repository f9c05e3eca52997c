/*
 * Shows one front-line salary proposal: the applicant, two salary cards (probation and after
 * confirmation), the listed employees, the attachments and the approval trail. It also offers
 * actions that depend on how the screen was opened. initView reads the launching intent (id, type,
 * workflow ids, and ApplyState for type 4), decides which buttons show, and starts request 1 for
 * the detail when an id is present. Every reply is routed through onResponse by its numeric
 * request id: 1 fills detailBean and calls initData, which starts 5 for attachments and 6 for the
 * approval record, while 2 and 4 answer the button and menu actions. The collapsed or expanded
 * look of the page is shared state across layout_info, fileList, isShow, the salary adapter's
 * show-only flag and update(). The approval record is refetched on every onResume and on each
 * UpdateInfo event.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.zhongr.ProposeDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * type selects the screen mode. "2" and "3" hide the bottom button row, "4" defers to ApplyState,
 * and "6" exposes only deletion through the menu. "1" additionally reads isSignature and forwards
 * it to ApproveAdd.
 */
public class LineProposeApplyDetail extends BaseActivity implements View.OnClickListener {
    TextViewDetailItemGroup age_layout;
    private ApprovalInfoView approval_layout;
    LinearLayout button_ll;
    ImageView button_menu;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup date_layout;
    TextViewDetailItemGroup dept_layout;
    private ImageView downInImage;
    private FileInfoView fileinfo_layout;
    ImageViewDetailItemGroup head_view_layout;
    private ImageView image;
    private ImageView imgApprove;
    private boolean isOpen;
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    LinearLayout left_bar_ll;
    /**
     * Shows the two salary cards and carries the collapse flag that limits the page to the first
     * card.
     */
    private CompanyYearDetail_WK_Adapter mAdapter;
    RecyclerView mRecyclerView;
    TextViewDetailItemGroup nian_layout;
    TextViewDetailItemGroup personname_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    TextViewDetailItemGroup position_layout;
    TextViewContentDetailItemGroup remark_layout;
    LinearLayout right_bar_ll;
    TextViewDetailItemGroup school_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup syq_layout;
    TextView title_tv;
    TextViewDetailItemGroup type_layout;
    private ImageView upInImage;
    /**
     * Filled with the detail's employee list. It is declared as the raw base type, so setNewData
     * accepts the list without a type check here.
     */
    private BaseQuickAdapter userAdapter;
    RecyclerView userRecyclerView;
    Button work_look_evaluate_btn;
    Button work_plan_feedback_btn;
    TextViewDetailItemGroup xueli_layout;
    TextViewDetailItemGroup zhideng_layout;
    TextViewDetailItemGroup zhiji_layout;
    private int index = 1;
    /**
     * Stays empty until initView reads the intent. An empty id means no detail request is ever
     * made.
     */
    private String ID = "";
    /**
     * Compared with equals in many places, so the intent must always supply it.
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4". For every other type it stays empty, so the
     * right-bar and menu checks that test it never match.
     */
    private String ApplyState = "";
    /**
     * Set only for type "1" and otherwise left empty. It is passed through to ApproveAdd
     * unchanged.
     */
    private String isSignature = "";
    /**
     * appuserid and insnodeid are only forwarded to ApproveAdd. workflowid is also needed for
     * every approval, supervision and revoke request.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * A null value means the menu must be built before it can be shown. The touch handler resets
     * it to null after dismissing, so the next open builds the menu again from the current state.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirmation dialog created from the menu.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. initData and lookAttach check for null, and the right bar
     * stays disabled until it is loaded, which keeps the menu's edit action from sending null.
     */
    private ProposeDetailBean detailBean = null;
    /**
     * Read once when the activity is created and used for the menu and supervise requests. The URL
     * builders read the token from preferences again instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Copied from detailBean before request 5 is sent, because getAttachUrl builds its query from
     * this field.
     */
    private String attachId = "";
    /**
     * Starts as an empty list, so the size checks in the expand logic work before any attachments
     * arrive. Request 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true only when an approval reply has no node records. While true, update() always
     * expands the whole detail.
     */
    private boolean isShow = false;

    /**
     * One salary card. initData fills only the old_ values for the probation card and only the
     * new_ values for the after-confirmation card. tiele is the key the adapter matches on, so its
     * text must equal the literals used in convert.
     */
    public class SalaryInfo {
        public String moneryFive;
        public String moneryFore;
        public String moneryOne;
        public String moneryThree;
        public String moneryTol;
        public String moneryTwo;
        public String new_BaseSalary;
        private String new_BusSalary;
        private String new_CommunicateSalary;
        public String new_CoolDownSalary;
        public String new_FoodSalary;
        public String new_ForeignLanSalary;
        public String new_FullAttendSalary;
        public String new_OtherSalary;
        public String new_OverseasLanSalary;
        private String new_OvertimePayBase;
        public String new_PartTimeJobSalary;
        public String new_PerforSalary;
        public String new_PositionSalary;
        public String new_SalaryCode;
        public String new_SalaryTotal;
        public String new_StaySalary;
        public String new_WarmSalary;
        public String new_WelfareSalary;
        public String new_YearSalary;
        public String old_BaseSalary;
        private String old_BusSalary;
        private String old_CommunicateSalary;
        public String old_CoolDownSalary;
        public String old_FoodSalary;
        public String old_ForeignLanSalary;
        public String old_FullAttendSalary;
        public String old_OtherSalary;
        public String old_OverseasLanSalary;
        private String old_OvertimePayBase;
        public String old_PartTimeJobSalary;
        public String old_PerforSalary;
        public String old_PositionSalary;
        public String old_SalaryCode;
        public String old_SalaryTotal;
        public String old_StaySalary;
        public String old_WarmSalary;
        public String old_WelfareSalary;
        public String old_YearSalary;
        public String tiele;

        public String getOld_CommunicateSalary() {
            return this.old_CommunicateSalary;
        }

        public void setOld_CommunicateSalary(String old_CommunicateSalary) {
            this.old_CommunicateSalary = old_CommunicateSalary;
        }

        public String getOld_OvertimePayBase() {
            return this.old_OvertimePayBase;
        }

        public void setOld_OvertimePayBase(String old_OvertimePayBase) {
            this.old_OvertimePayBase = old_OvertimePayBase;
        }

        public String getOld_BusSalary() {
            return this.old_BusSalary;
        }

        public void setOld_BusSalary(String old_BusSalary) {
            this.old_BusSalary = old_BusSalary;
        }

        public String getNew_BusSalary() {
            return this.new_BusSalary;
        }

        public void setNew_BusSalary(String new_BusSalary) {
            this.new_BusSalary = new_BusSalary;
        }

        public String getNew_OvertimePayBase() {
            return this.new_OvertimePayBase;
        }

        public void setNew_OvertimePayBase(String new_OvertimePayBase) {
            this.new_OvertimePayBase = new_OvertimePayBase;
        }

        public String getNew_CommunicateSalary() {
            return this.new_CommunicateSalary;
        }

        public void setNew_CommunicateSalary(String new_CommunicateSalary) {
            this.new_CommunicateSalary = new_CommunicateSalary;
        }

        public String getOld_BaseSalary() {
            return this.old_BaseSalary;
        }

        public void setOld_BaseSalary(String old_BaseSalary) {
            this.old_BaseSalary = old_BaseSalary;
        }

        public String getOld_PerforSalary() {
            return this.old_PerforSalary;
        }

        public void setOld_PerforSalary(String old_PerforSalary) {
            this.old_PerforSalary = old_PerforSalary;
        }

        public String getOld_YearSalary() {
            return this.old_YearSalary;
        }

        public void setOld_YearSalary(String old_YearSalary) {
            this.old_YearSalary = old_YearSalary;
        }

        public String getOld_SalaryTotal() {
            return this.old_SalaryTotal;
        }

        public void setOld_SalaryTotal(String old_SalaryTotal) {
            this.old_SalaryTotal = old_SalaryTotal;
        }

        public String getOld_WelfareSalary() {
            return this.old_WelfareSalary;
        }

        public void setOld_WelfareSalary(String old_WelfareSalary) {
            this.old_WelfareSalary = old_WelfareSalary;
        }

        public String getOld_OtherSalary() {
            return this.old_OtherSalary;
        }

        public void setOld_OtherSalary(String old_OtherSalary) {
            this.old_OtherSalary = old_OtherSalary;
        }

        public String getOld_OverseasLanSalary() {
            return this.old_OverseasLanSalary;
        }

        public void setOld_OverseasLanSalary(String old_OverseasLanSalary) {
            this.old_OverseasLanSalary = old_OverseasLanSalary;
        }

        public String getOld_PositionSalary() {
            return this.old_PositionSalary;
        }

        public void setOld_PositionSalary(String old_PositionSalary) {
            this.old_PositionSalary = old_PositionSalary;
        }

        public String getOld_FullAttendSalary() {
            return this.old_FullAttendSalary;
        }

        public void setOld_FullAttendSalary(String old_FullAttendSalary) {
            this.old_FullAttendSalary = old_FullAttendSalary;
        }

        public String getOld_FoodSalary() {
            return this.old_FoodSalary;
        }

        public void setOld_FoodSalary(String old_FoodSalary) {
            this.old_FoodSalary = old_FoodSalary;
        }

        public String getOld_ForeignLanSalary() {
            return this.old_ForeignLanSalary;
        }

        public void setOld_ForeignLanSalary(String old_ForeignLanSalary) {
            this.old_ForeignLanSalary = old_ForeignLanSalary;
        }

        public String getOld_CoolDownSalary() {
            return this.old_CoolDownSalary;
        }

        public void setOld_CoolDownSalary(String old_CoolDownSalary) {
            this.old_CoolDownSalary = old_CoolDownSalary;
        }

        public String getOld_PartTimeJobSalary() {
            return this.old_PartTimeJobSalary;
        }

        public void setOld_PartTimeJobSalary(String old_PartTimeJobSalary) {
            this.old_PartTimeJobSalary = old_PartTimeJobSalary;
        }

        public String getOld_WarmSalary() {
            return this.old_WarmSalary;
        }

        public void setOld_WarmSalary(String old_WarmSalary) {
            this.old_WarmSalary = old_WarmSalary;
        }

        public String getOld_SalaryCode() {
            return this.old_SalaryCode;
        }

        public void setOld_SalaryCode(String old_SalaryCode) {
            this.old_SalaryCode = old_SalaryCode;
        }

        public String getOld_StaySalary() {
            return this.old_StaySalary;
        }

        public void setOld_StaySalary(String old_StaySalary) {
            this.old_StaySalary = old_StaySalary;
        }

        public String getNew_WelfareSalary() {
            return this.new_WelfareSalary;
        }

        public void setNew_WelfareSalary(String new_WelfareSalary) {
            this.new_WelfareSalary = new_WelfareSalary;
        }

        public String getNew_SalaryTotal() {
            return this.new_SalaryTotal;
        }

        public void setNew_SalaryTotal(String new_SalaryTotal) {
            this.new_SalaryTotal = new_SalaryTotal;
        }

        public String getNew_PerforSalary() {
            return this.new_PerforSalary;
        }

        public void setNew_PerforSalary(String new_PerforSalary) {
            this.new_PerforSalary = new_PerforSalary;
        }

        public String getNew_BaseSalary() {
            return this.new_BaseSalary;
        }

        public void setNew_BaseSalary(String new_BaseSalary) {
            this.new_BaseSalary = new_BaseSalary;
        }

        public String getNew_OtherSalary() {
            return this.new_OtherSalary;
        }

        public void setNew_OtherSalary(String new_OtherSalary) {
            this.new_OtherSalary = new_OtherSalary;
        }

        public String getNew_YearSalary() {
            return this.new_YearSalary;
        }

        public void setNew_YearSalary(String new_YearSalary) {
            this.new_YearSalary = new_YearSalary;
        }

        public String getNew_OverseasLanSalary() {
            return this.new_OverseasLanSalary;
        }

        public void setNew_OverseasLanSalary(String new_OverseasLanSalary) {
            this.new_OverseasLanSalary = new_OverseasLanSalary;
        }

        public String getNew_PositionSalary() {
            return this.new_PositionSalary;
        }

        public void setNew_PositionSalary(String new_PositionSalary) {
            this.new_PositionSalary = new_PositionSalary;
        }

        public String getNew_FullAttendSalary() {
            return this.new_FullAttendSalary;
        }

        public void setNew_FullAttendSalary(String new_FullAttendSalary) {
            this.new_FullAttendSalary = new_FullAttendSalary;
        }

        public String getNew_FoodSalary() {
            return this.new_FoodSalary;
        }

        public void setNew_FoodSalary(String new_FoodSalary) {
            this.new_FoodSalary = new_FoodSalary;
        }

        public String getNew_ForeignLanSalary() {
            return this.new_ForeignLanSalary;
        }

        public void setNew_ForeignLanSalary(String new_ForeignLanSalary) {
            this.new_ForeignLanSalary = new_ForeignLanSalary;
        }

        public String getNew_CoolDownSalary() {
            return this.new_CoolDownSalary;
        }

        public void setNew_CoolDownSalary(String new_CoolDownSalary) {
            this.new_CoolDownSalary = new_CoolDownSalary;
        }

        public String getNew_PartTimeJobSalary() {
            return this.new_PartTimeJobSalary;
        }

        public void setNew_PartTimeJobSalary(String new_PartTimeJobSalary) {
            this.new_PartTimeJobSalary = new_PartTimeJobSalary;
        }

        public String getNew_WarmSalary() {
            return this.new_WarmSalary;
        }

        public void setNew_WarmSalary(String new_WarmSalary) {
            this.new_WarmSalary = new_WarmSalary;
        }

        public String getNew_SalaryCode() {
            return this.new_SalaryCode;
        }

        public void setNew_SalaryCode(String new_SalaryCode) {
            this.new_SalaryCode = new_SalaryCode;
        }

        public String getNew_StaySalary() {
            return this.new_StaySalary;
        }

        public void setNew_StaySalary(String new_StaySalary) {
            this.new_StaySalary = new_StaySalary;
        }

        public String getTiele() {
            return this.tiele;
        }

        public void setTiele(String tiele) {
            this.tiele = tiele;
        }

        public String getMoneryOne() {
            return this.moneryOne;
        }

        public void setMoneryOne(String moneryOne) {
            this.moneryOne = moneryOne;
        }

        public String getMoneryTwo() {
            return this.moneryTwo;
        }

        public void setMoneryTwo(String moneryTwo) {
            this.moneryTwo = moneryTwo;
        }

        public String getMoneryThree() {
            return this.moneryThree;
        }

        public void setMoneryThree(String moneryThree) {
            this.moneryThree = moneryThree;
        }

        public String getMoneryFore() {
            return this.moneryFore;
        }

        public void setMoneryFore(String moneryFore) {
            this.moneryFore = moneryFore;
        }

        public String getMoneryFive() {
            return this.moneryFive;
        }

        public void setMoneryFive(String moneryFive) {
            this.moneryFive = moneryFive;
        }

        public String getMoneryTol() {
            return this.moneryTol;
        }

        public void setMoneryTol(String moneryTol) {
            this.moneryTol = moneryTol;
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the content layout to the base activity. It must contain every id bound by the
        // ViewBinder and every id looked up through viewHelper in initView.
        return R.layout.activity_line_propose_info_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every bound field used below is null until this call
        // fills it.
        ButterKnife.bind(this);
        this.title_tv.setText("薪资提议(一线)申请详情");
        // 0 is View.VISIBLE. The right bar is shown but disabled here, and initData enables it
        // only after detailBean exists, so the menu cannot open before the data it edits has
        // loaded.
        this.right_bar_ll.setVisibility(0);
        this.right_bar_ll.setOnClickListener(this);
        this.right_bar_ll.setEnabled(false);
        this.mAdapter = new CompanyYearDetail_WK_Adapter();
        // Nested scrolling is turned off on both lists so they move with the page instead of
        // scrolling on their own.
        this.mRecyclerView.setNestedScrollingEnabled(false);
        this.mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.userAdapter = new UsersAdapter();
        this.userRecyclerView.setNestedScrollingEnabled(false);
        this.userRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        this.userRecyclerView.setAdapter(this.userAdapter);
        this.work_plan_feedback_btn.setOnClickListener(this);
        this.work_look_evaluate_btn.setOnClickListener(this);
        this.left_bar_ll.setOnClickListener(this);
        this.plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so this screen must be started with extras that
        // carry at least id and type.
        this.ID = intent.getExtras().getString("id");
        this.type = intent.getExtras().getString("type");
        this.appuserid = intent.getExtras().getString("appuserid");
        this.insnodeid = intent.getExtras().getString("insnodeid");
        this.workflowid = intent.getExtras().getString("workflowid");
        if (this.type.equals("1")) {
            this.isSignature = intent.getExtras().getString("isSignature");
        }
        // 8 is View.GONE. Each type hides a different set of controls. Type "1", and any value not
        // listed, keeps both bottom buttons visible.
        if (this.type.equals("2")) {
            this.work_plan_feedback_btn.setVisibility(8);
            this.button_ll.setVisibility(8);
        } else if (this.type.equals("3")) {
            this.button_ll.setVisibility(8);
        } else if (this.type.equals("4")) {
            // For type "4", ApplyState decides both the buttons here and the menu entries in
            // initPopupWindow. State 2 relabels the feedback button and shows the menu icon.
            // States 4 to 6 show the menu icon and hide the bottom row. State 3 hides the bottom
            // row only.
            this.ApplyState = intent.getExtras().getString("ApplyState");
            if (this.ApplyState.equals("2")) {
                this.work_plan_feedback_btn.setText("督办");
                this.button_menu.setVisibility(0);
            } else if (this.ApplyState.equals("4") || this.ApplyState.equals("5") || this.ApplyState.equals("6")) {
                this.button_menu.setVisibility(0);
                this.work_plan_feedback_btn.setVisibility(8);
                this.button_ll.setVisibility(8);
            } else if (this.ApplyState.equals("3")) {
                this.work_plan_feedback_btn.setVisibility(8);
                this.button_ll.setVisibility(8);
            }
        } else if (this.type.equals("6")) {
            this.work_plan_feedback_btn.setVisibility(8);
            this.button_ll.setVisibility(8);
            this.button_menu.setVisibility(0);
        }
        // These views are not handled by the ViewBinder, so they are fetched through viewHelper
        // after binding.
        this.isShowView = (LinearLayout) this.viewHelper.getView(R.id.isShowView);
        this.layout_info = (LinearLayout) this.viewHelper.getView(R.id.layout_info);
        this.fileinfo_layout = (FileInfoView) this.viewHelper.getView(R.id.fileinfo_layout);
        this.approval_layout = (ApprovalInfoView) this.viewHelper.getView(R.id.approval_layout);
        // The margin flag stays true while the detail is collapsed. onClick, update and the
        // approval reply set it to false whenever the detail expands.
        this.approval_layout.setMarginTop(true);
        this.imgApprove = (ImageView) this.viewHelper.getView(R.id.imgApprove);
        this.upInImage = (ImageView) this.viewHelper.getView(R.id.upInImage);
        this.downInImage = (ImageView) this.viewHelper.getView(R.id.downInImage);
        // Both arrows share this activity's onClick. The down arrow inside each salary row is
        // handled separately by the adapter listener below.
        this.downInImage.setOnClickListener(this);
        this.upInImage.setOnClickListener(this);
        // Without an id no request is sent, so the screen keeps its empty layout and the right bar
        // stays disabled.
        if (!this.ID.equals("")) {
            getDetailData(1);
        }
        // The expand arrow inside a salary row is a child view of the adapter's item, so its click
        // arrives here and not in onClick. It shows every card and the info block, and shows the
        // attachment list only when files have already loaded.
        this.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.downInImage) {
                    LineProposeApplyDetail.this.mAdapter.setShowOnlyItem(false);
                    LineProposeApplyDetail.this.layout_info.setVisibility(0);
                    LineProposeApplyDetail.this.upInImage.setVisibility(0);
                    LineProposeApplyDetail.this.approval_layout.setMarginTop(false);
                    if (LineProposeApplyDetail.this.fileList.size() > 0) {
                        LineProposeApplyDetail.this.fileinfo_layout.setVisibility(0);
                    }
                }
            }
        });
    }

    /**
     * Called only from the successful detail reply. It starts the attachment and approval requests
     * before filling the header, so those two replies may arrive in either order. Each reply then
     * adjusts the same expand state on its own.
     */
    private void initData() {
        if (this.detailBean != null) {
            this.head_view_layout.setHeadImageView(this, this.detailBean.getPicturePath());
            // An empty attach id skips request 5, which leaves fileList empty for the expand rules
            // in update().
            if (!this.detailBean.getAttachId().equals("")) {
                this.attachId = this.detailBean.getAttachId();
                getAttachData();
            }
            // The approval trail needs a workflow id. Screens opened without one never send
            // request 6.
            if (!TextUtils.isEmpty(this.workflowid)) {
                getApprovalData();
            }
            this.head_view_layout.setNameText(this.detailBean.getApplyEmplName());
            this.head_view_layout.setDeptText(this.detailBean.getApplyDepartName());
            this.serialNum_layout.setRightText(this.detailBean.getSerialNum());
            this.createTime_layout.setRightText(this.detailBean.getCreateTime());
            // Two cards are built from the single detail object. The first carries only old_
            // values and the second only new_ values, and the adapter reads whichever set matches
            // the card title.
            List<SalaryInfo> baseDataBeans = new ArrayList<>();
            SalaryInfo bean1 = new SalaryInfo();
            bean1.setTiele("薪资(试用期)");
            bean1.setOld_BaseSalary(this.detailBean.getOld_BaseSalary());
            bean1.setOld_PerforSalary(this.detailBean.getOld_PerforSalary());
            bean1.setOld_PositionSalary(this.detailBean.getOld_PositionSalary());
            bean1.setOld_OtherSalary(this.detailBean.getOld_OtherSalary());
            bean1.setOld_ForeignLanSalary(this.detailBean.getOld_ForeignLanSalary());
            bean1.setOld_OverseasLanSalary(this.detailBean.getOld_OverseasLanSalary());
            bean1.setOld_WarmSalary(this.detailBean.getOld_WarmSalary());
            bean1.setOld_CoolDownSalary(this.detailBean.getOld_CoolDownSalary());
            bean1.setOld_StaySalary(this.detailBean.getOld_StaySalary());
            bean1.setOld_FullAttendSalary(this.detailBean.getOld_FullAttendSalary());
            bean1.setOld_FoodSalary(this.detailBean.getOld_FoodSalary());
            bean1.setOld_SalaryTotal(this.detailBean.getOld_SalaryTotal());
            bean1.setOld_CommunicateSalary(this.detailBean.getOld_CommunicateSalary());
            bean1.setOld_BusSalary(this.detailBean.getOld_BusSalary());
            bean1.setOld_SalaryTotal(this.detailBean.getSyq_SalaryTotal());
            baseDataBeans.add(bean1);
            SalaryInfo bean2 = new SalaryInfo();
            bean2.setTiele("薪资(转正后)");
            bean2.setNew_BaseSalary(this.detailBean.getNew_BaseSalary());
            bean2.setNew_PerforSalary(this.detailBean.getNew_PerforSalary());
            bean2.setNew_PositionSalary(this.detailBean.getNew_PositionSalary());
            bean2.setNew_OtherSalary(this.detailBean.getNew_OtherSalary());
            bean2.setNew_ForeignLanSalary(this.detailBean.getNew_ForeignLanSalary());
            bean2.setNew_OverseasLanSalary(this.detailBean.getNew_OverseasLanSalary());
            bean2.setNew_WarmSalary(this.detailBean.getNew_WarmSalary());
            bean2.setNew_CoolDownSalary(this.detailBean.getNew_CoolDownSalary());
            bean2.setNew_StaySalary(this.detailBean.getNew_StaySalary());
            bean2.setNew_FullAttendSalary(this.detailBean.getNew_FullAttendSalary());
            bean2.setNew_FoodSalary(this.detailBean.getNew_FoodSalary());
            bean2.setNew_CommunicateSalary(this.detailBean.getNew_CommunicateSalary());
            bean2.setNew_BusSalary(this.detailBean.getNew_BusSalary());
            bean2.setNew_SalaryTotal(this.detailBean.getZzh_SalaryTotal());
            baseDataBeans.add(bean2);
            // Collapsed by default. With the show-only flag set, the adapter reports one item, so
            // only the probation card shows until an arrow is tapped.
            this.mAdapter.setNewData(baseDataBeans);
            this.mAdapter.setShowOnlyItem(true);
            // The employee list goes to the second adapter unchanged. That adapter numbers its
            // cards by layout position.
            this.userAdapter.setNewData(this.detailBean.getSalaryProposalFrontLineDetail());
            // Runs now so that a detail with nothing to collapse is expanded at once. It runs
            // again when the attachment reply arrives.
            update();
            this.right_bar_ll.setEnabled(true);
        }
    }

    public void getAttachData() {
        // The request is sent only if netHelper.checkUrl accepts the URL. Request id 5 routes the
        // reply to the attachment branch of onResponse.
        if (this.netHelper.checkUrl(getAttachUrl())) {
            this.netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
        }
    }

    /**
     * Every request in this class passes this null value as its parameter argument, so all of
     * their inputs travel in the URL or in the detail request's map.
     */
    protected String getParameter() {
        return null;
    }

    protected String getApprovalUrl() {
        // Reads the token from preferences again instead of using the token field. For example,
        // token abc and workflowid 42 produce approveDetial?token=abc&workFlowId=42.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + this.workflowid;
    }

    public void getApprovalData() {
        // Request id 6 routes the reply to the approval branch, which sets the stamp image and may
        // expand the page.
        if (this.netHelper.checkUrl(getApprovalUrl())) {
            this.netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
        }
    }

    protected String getAttachUrl() {
        // Builds the query from the attachId field, which initData sets just before calling
        // getAttachData.
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + this.attachId;
    }

    protected List<?> parseList(String data) {
        // The reply is parsed as FIleMsgBean and only its file list is kept. The attachment branch
        // casts the result back to List<FileMsg>.
        List<FileMsg> msgList = GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
        return msgList;
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        // Parses the whole approval reply. The caller reads its state, elapsed time and node
        // records.
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downInImage:
                // Expands the page: it shows the hidden block and the info section, and shows the
                // attachment list only if files have loaded. It then swaps the down arrow for the
                // up arrow.
                this.isShowView.setVisibility(0);
                this.layout_info.setVisibility(0);
                if (this.fileList.size() > 0) {
                    this.fileinfo_layout.setVisibility(0);
                }
                this.remark_layout.setBackgroup(this, "null");
                this.downInImage.setVisibility(8);
                this.upInImage.setVisibility(0);
                this.approval_layout.setMarginTop(false);
                return;
            case R.id.left_bar_ll:
                finish();
                return;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                return;
            // The menu opens for type "6", or when ApplyState is 2, 4, 5 or 6. Any other tap is
            // ignored. ApplyState is read only for type "4", so screens of other types besides "6"
            // never open the menu.
            case R.id.right_bar_ll:
                if (this.type.equals("6")) {
                    getPopupWindow();
                    return;
                } else if (this.ApplyState.equals("4") || this.ApplyState.equals("2") || this.ApplyState.equals("5") || this.ApplyState.equals("6")) {
                    getPopupWindow();
                    return;
                } else {
                    return;
                }
            case R.id.upInImage:
                // Collapses back: it hides the info and attachment blocks, limits the salary list
                // to one card and hides the up arrow.
                this.layout_info.setVisibility(8);
                this.fileinfo_layout.setVisibility(8);
                this.mAdapter.setShowOnlyItem(true);
                this.upInImage.setVisibility(8);
                this.approval_layout.setMarginTop(true);
                return;
            case R.id.work_look_evaluate_btn:
                // Opens the approval detail for this workflow. Only the workflow id is passed.
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", this.workflowid);
                startActivity(ApproveDetial.class, bundle2);
                return;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends request 2 instead of opening a screen, and a
                // successful reply reloads the approval trail. For other types it opens ApproveAdd
                // with the ids from the intent and waits for a result under request code 210.
                if (this.type.equals("4")) {
                    this.netHelper.getOrPostRequest(2, HttpManager.getUrl1(this.token, this.workflowid), getParameter(), null);
                    return;
                }
                Intent intent = new Intent(this, ApproveAdd.class);
                intent.putExtra("id", this.ID);
                intent.putExtra("isSignature", this.isSignature);
                intent.putExtra("workflowid", this.workflowid);
                intent.putExtra("insnodeid", this.insnodeid);
                intent.putExtra("appuserid", this.appuserid);
                startActivityForResult(intent, 210);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is shared by ApproveAdd and the edit screen. -1 is RESULT_OK. On that
        // result, this screen returns RESULT_OK to its own caller and closes.
        if (210 == requestCode && resultCode == -1) {
            setResult(-1, new Intent());
            finish();
        }
    }

    /**
     * Reads detailBean, so it does nothing until the detail has loaded.
     */
    private void lookAttach() {
        if (this.detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Both values are taken from detailBean. An empty attach id or remark is passed along as
        // is.
        bundle.putString("attachId", this.detailBean.getAttachId());
        bundle.putString("title", "定编");
        bundle.putString("content", this.detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    private void getDetailData(int id) {
        // The argument is only the request id, so the reply is handled by the onResponse branch
        // with the same number. initView passes 1. userInfoDict comes from the application object,
        // and the token is read fresh from preferences.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", this.ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        this.netHelper.getRequest(id, HttpManager.getSalaryProposalFrontLineDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The data is converted to ProposeDetailBean and initData fills the screen. If
                    // the conversion yields null, initData does nothing and the right bar stays
                    // disabled.
                    this.detailBean = response.getJsonToEntityClass(ProposeDetailBean.class, response);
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
            // Reply to the type "4" feedback button. On success the approval trail is fetched
            // again so the stamp and records reflect the change.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            // Success closes the screen and reports RESULT_OK to the caller.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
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
            // Reply to delete or revoke from the menu dialogs. Success reports RESULT_OK and
            // closes. A failure other than 103 leaves the screen open, unlike failures for ids 1
            // to 3.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                    return;
                }
                // isNotTwohundred runs before the 103 check, so an expired session passes through
                // both.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    return;
                }
                return;
            case 5:
                if (response.getCode() == 200) {
                    // The new list replaces fileList before update() runs again, because the
                    // expand rules depend on whether any files exist.
                    this.fileList = (List<FileMsg>) parseList(response.getData());
                    this.fileinfo_layout.setAdapter(this.fileList);
                    update();
                    return;
                }
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                }
                UIUtils.showToast(response.getDes());
                finish();
                return;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    // The approval block and stamp image become visible only after a successful
                    // reply. Until then their visibility is whatever the layout sets.
                    this.approval_layout.setVisibility(0);
                    this.imgApprove.setVisibility(0);
                    // An empty state is shown with the same stamp as state 6
                    int applyState = !bean.getApplyState().equals("") ? Integer.parseInt(bean.getApplyState()) : 6;
                    // The state must be empty or an integer string. A value outside 2 to 6 leaves
                    // the stamp with whatever image it already had.
                    switch (applyState) {
                        case 2:
                            this.imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            this.imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            this.imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            this.imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            this.imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    // The node records feed the approval list before the size check below.
                    this.approval_layout.setElapsedTime(bean.getElapsedTime());
                    this.approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records there is nothing to collapse under, so isShow is set
                    // and the whole detail is expanded with the up arrow hidden. For example, an
                    // empty list makes layout_info visible, and the adapter, no longer capped,
                    // reports both cards. Because isShow stays true, later update() calls keep
                    // this expanded state.
                    if (bean.getNodeRecordlist().size() == 0) {
                        this.isShow = true;
                        this.layout_info.setVisibility(0);
                        this.mAdapter.setShowOnlyItem(false);
                        if (this.fileList.size() > 0) {
                            this.fileinfo_layout.setVisibility(0);
                            this.fileinfo_layout.setBackgorund();
                        }
                        this.upInImage.setVisibility(8);
                        this.approval_layout.setMarginTop(false);
                        return;
                    }
                    return;
                }
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // An UpdateInfo event with isUpdate true triggers a refetch of the approval trail,
        // provided a workflow id was passed.
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(this.workflowid)) {
            getApprovalData();
        }
    }

    // Expands the full detail when there are no approval records or nothing to collapse
    public void update() {
        // isShow comes from an approval reply with no node records. Otherwise the page expands
        // only when the salary adapter reports no rows and no files are loaded. For example, a
        // loaded detail with two cards, collapsed, and no files gives getItemCount 1, so nothing
        // changes and the page stays collapsed.
        if (this.isShow) {
            this.layout_info.setVisibility(0);
            if (this.fileList.size() > 0) {
                this.fileinfo_layout.setVisibility(0);
                this.fileinfo_layout.setBackgorund();
            }
            this.mAdapter.setShowOnlyItem(false);
            this.remark_layout.setBackgroup(this, "null");
            this.downInImage.setVisibility(8);
            this.upInImage.setVisibility(8);
            this.approval_layout.setMarginTop(false);
        } else if (this.mAdapter.getItemCount() == 0 && this.fileList.size() == 0) {
            this.layout_info.setVisibility(0);
            this.mAdapter.setShowOnlyItem(false);
            if (this.fileList.size() > 0) {
                this.fileinfo_layout.setVisibility(0);
                this.fileinfo_layout.setBackgorund();
            }
            this.remark_layout.setBackgroup(this, "null");
            this.downInImage.setVisibility(8);
            this.upInImage.setVisibility(8);
            this.approval_layout.setMarginTop(false);
        }
    }

    @Override
    protected void onResume() {
        // Refetches the approval trail each time the screen returns to the foreground, so results
        // from screens opened here are reflected. It is skipped when no token is stored or no
        // workflow id was passed.
        super.onResume();
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(this.workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Reuses the menu while it exists and builds it otherwise. Because the touch handler nulls
        // the field when it dismisses, every open after a dismissal rebuilds the menu.
        if (this.popupWindow != null) {
            // The x offset aligns the menu's right edge with the bar's right edge. For example, a
            // bar 120 px wide and a menu measured at 300 px give -180, which shifts the menu 180
            // px to the left.
            this.popupWindow.showAsDropDown(this.right_bar_ll, this.right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, GravityCompat.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Builds the action menu for the current type and ApplyState, wires its three active
        // buttons, and shows it under the right bar. -2 is WRAP_CONTENT for both dimensions, and
        // the window is created focusable.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        this.popupWindow = new PopupWindow(popipWindow_view, -2, -2, true);
        this.popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the menu closes it; it is rebuilt on the next open
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    LineProposeApplyDetail.this.popupWindow.dismiss();
                    LineProposeApplyDetail.this.popupWindow = null;
                }
                return false;
            }
        });
        // ColorDrawable(0) is fully transparent, so only the inflated content is visible.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The roles of the buttons shift by state. button_edit means delete for type "6" and
        // revoke for ApplyState 2 and 4. button_change means delete for states 4 to 6.
        // button_feedback means edit for states 4 and 6. The remaining four buttons are hidden in
        // every handled case.
        if (this.type.equals("6")) {
            button_feedback.setVisibility(8);
            button_edit.setText("删除");
            button_change.setVisibility(8);
            button_publish.setVisibility(8);
            button_updateState.setVisibility(8);
            button_detial.setVisibility(8);
            button_feedbackdetail.setVisibility(8);
        } else if (this.ApplyState.equals("2")) {
            button_feedback.setVisibility(8);
            button_edit.setText("撤销");
            button_change.setVisibility(8);
            button_publish.setVisibility(8);
            button_updateState.setVisibility(8);
            button_detial.setVisibility(8);
            button_feedbackdetail.setVisibility(8);
        } else if (this.ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(8);
            button_updateState.setVisibility(8);
            button_detial.setVisibility(8);
            button_feedbackdetail.setVisibility(8);
        } else if (this.ApplyState.equals("5")) {
            button_feedback.setVisibility(8);
            button_edit.setVisibility(8);
            button_change.setText("删除");
            button_publish.setVisibility(8);
            button_updateState.setVisibility(8);
            button_detial.setVisibility(8);
            button_feedbackdetail.setVisibility(8);
        } else if (this.ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(8);
            button_change.setText("删除");
            button_publish.setVisibility(8);
            button_updateState.setVisibility(8);
            button_detial.setVisibility(8);
            button_feedbackdetail.setVisibility(8);
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEditData is set before the edit screen opens. A RESULT_OK under code 210 then
                // closes this screen through onActivityResult.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(LineProposeApplyDetail.this, LineProposeAddEdit.class);
                intent.putExtra("editData", LineProposeApplyDetail.this.detailBean);
                LineProposeApplyDetail.this.startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type "6" this button deletes the record by ID. Otherwise it revokes the
                // workflow by workflowid. Both paths ask for confirmation first and reply through
                // request 4.
                if (LineProposeApplyDetail.this.type.equals("6")) {
                    LineProposeApplyDetail lineProposeApplyDetail = LineProposeApplyDetail.this;
                    lineProposeApplyDetail.dialog2 = UsualDialogger.Builder(lineProposeApplyDetail).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> LineProposeApplyDetail.this.netHelper.getOrPostRequest(4, HttpManager.getUrl3(LineProposeApplyDetail.this.token, LineProposeApplyDetail.this.ID), LineProposeApplyDetail.this.getParameter(), null))
                            .setOnCancelClickListener("取消", v -> {}).build().shown();
                    return;
                }
                LineProposeApplyDetail lineProposeApplyDetail2 = LineProposeApplyDetail.this;
                lineProposeApplyDetail2.dialog2 = UsualDialogger.Builder(lineProposeApplyDetail2).setTitle("提示")
                        .setMessage("确定要撤销该流程吗?")
                        .setOnConfirmClickListener("确定", v -> LineProposeApplyDetail.this.netHelper.getOrPostRequest(4, HttpManager.getUrl2(LineProposeApplyDetail.this.token, LineProposeApplyDetail.this.workflowid), LineProposeApplyDetail.this.getParameter(), null))
                        .setOnCancelClickListener("取消", v -> {}).build().shown();
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the record by ID after confirmation, replying through request 4 just
                // like the type "6" delete.
                LineProposeApplyDetail lineProposeApplyDetail = LineProposeApplyDetail.this;
                lineProposeApplyDetail.dialog2 = UsualDialogger.Builder(lineProposeApplyDetail).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v -> LineProposeApplyDetail.this.netHelper.getOrPostRequest(4, HttpManager.getUrl3(LineProposeApplyDetail.this.token, LineProposeApplyDetail.this.ID), LineProposeApplyDetail.this.getParameter(), null))
                        .setOnCancelClickListener("取消", v -> {}).build().shown();
            }
        });
        this.popupWindow.showAsDropDown(this.right_bar_ll, this.right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, GravityCompat.START);
    }

    /**
     * Shows the salary cards and can cap how many rows it reports. With the show-only flag set it
     * reports at most mCount rows, which is how the page collapses to the first card.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<SalaryInfo, AutoBaseViewHolder> {
        private boolean mIsShowOnlyCount;
        private int mCount = 1;

        public CompanyYearDetail_WK_Adapter() {
            // Uses the same row layout as UsersAdapter. Each adapter hides the rows it does not
            // fill.
            super(R.layout.item_old_new_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder baseViewHolder, SalaryInfo item) {
            TextViewItemGroup title_tv2 = (TextViewItemGroup) baseViewHolder.getView(R.id.title_tv);
            title_tv2.setVisibility(0);
            TextViewDetailItemGroup one_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.two_layout);
            TextViewDetailItemGroup three_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three_layout);
            TextViewDetailItemGroup fore_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.fore_layout);
            TextViewDetailItemGroup five_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.five_layout);
            TextViewDetailItemGroup six_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.six_layout);
            TextViewDetailItemGroup seven_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.seven_layout);
            TextViewDetailItemGroup eight_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.eight_layout);
            TextViewDetailItemGroup nine_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.nine_layout);
            TextViewDetailItemGroup ten_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.ten_layout);
            TextViewDetailItemGroup one1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.one1_layout);
            TextViewDetailItemGroup two1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.two1_layout);
            TextViewDetailItemGroup three1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three1_layout);
            TextViewDetailItemGroup three2_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three2_layout);
            TextViewDetailItemGroup three3_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three3_layout);
            TextViewDetailItemGroup three4_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three4_layout);
            TextViewDetailItemGroup fore1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.fore1_layout);
            // These four rows are hidden on every salary card.
            three1_layout.setVisibility(8);
            three4_layout.setVisibility(8);
            fore1_layout.setVisibility(8);
            two1_layout.setVisibility(8);
            title_tv2.setTitleText(item.getTiele());
            // The title string selects which set of values to show, so it must exactly match the
            // text set in initData. A card with any other title keeps the labels and values
            // already in the reused row.
            if (item.getTiele().equals("薪资(试用期)")) {
                one_layout.setLeftText("岗位工资(试用期)：");
                two_layout.setLeftText("绩效工资(试用期)：");
                three_layout.setLeftText("岗位津贴(试用期)：");
                fore_layout.setLeftText("其他津贴(试用期)：");
                five_layout.setLeftText("外语津贴(试用期)：");
                six_layout.setLeftText("驻外津贴(试用期)：");
                seven_layout.setLeftText("取暖补贴(试用期)：");
                eight_layout.setLeftText("降温补贴(试用期)：");
                nine_layout.setLeftText("住宿补贴(试用期)：");
                ten_layout.setLeftText("全勤奖(试用期)：");
                one1_layout.setLeftText("餐费补贴(试用期)：");
                three2_layout.setLeftText("公车补贴(试用期)：");
                three3_layout.setLeftText("通讯补贴(试用期)：");
                two1_layout.setLeftText("合计(试用期)：");
                one_layout.setRightText(item.getOld_BaseSalary());
                two_layout.setRightText(item.getOld_PerforSalary());
                three_layout.setRightText(item.getOld_PositionSalary());
                fore_layout.setRightText(item.getOld_OtherSalary());
                five_layout.setRightText(item.getOld_ForeignLanSalary());
                six_layout.setRightText(item.getOld_OverseasLanSalary());
                seven_layout.setRightText(item.getOld_WarmSalary());
                eight_layout.setRightText(item.getOld_CoolDownSalary());
                nine_layout.setRightText(item.getOld_StaySalary());
                ten_layout.setRightText(item.getOld_FullAttendSalary());
                one1_layout.setRightText(item.getOld_FoodSalary());
                three2_layout.setRightText(item.getOld_BusSalary());
                three3_layout.setRightText(item.getOld_CommunicateSalary());
            } else if (item.getTiele().equals("薪资(转正后)")) {
                one_layout.setLeftText("岗位工资(转正后)：");
                two_layout.setLeftText("绩效工资(转正后)：");
                three_layout.setLeftText("岗位津贴(转正后)：");
                fore_layout.setLeftText("其他津贴(转正后)：");
                five_layout.setLeftText("外语津贴(转正后)：");
                six_layout.setLeftText("驻外津贴(转正后)：");
                seven_layout.setLeftText("取暖补贴(转正后)：");
                eight_layout.setLeftText("降温补贴(转正后)：");
                nine_layout.setLeftText("住宿补贴(转正后)：");
                ten_layout.setLeftText("全勤奖(转正后)：");
                one1_layout.setLeftText("餐费补贴(转正后)：");
                three2_layout.setLeftText("公车补贴(转正后)：");
                three3_layout.setLeftText("通讯补贴(转正后)：");
                two1_layout.setLeftText("合计(转正后)：");
                one_layout.setRightText(item.getNew_BaseSalary());
                two_layout.setRightText(item.getNew_PerforSalary());
                three_layout.setRightText(item.getNew_PositionSalary());
                fore_layout.setRightText(item.getNew_OtherSalary());
                five_layout.setRightText(item.getNew_ForeignLanSalary());
                six_layout.setRightText(item.getNew_OverseasLanSalary());
                seven_layout.setRightText(item.getNew_WarmSalary());
                eight_layout.setRightText(item.getNew_CoolDownSalary());
                nine_layout.setRightText(item.getNew_StaySalary());
                ten_layout.setRightText(item.getNew_FullAttendSalary());
                one1_layout.setRightText(item.getNew_FoodSalary());
                three2_layout.setRightText(item.getNew_BusSalary());
                three3_layout.setRightText(item.getNew_CommunicateSalary());
            }
            // The arrow's click is registered on every row and reaches the child-click listener
            // set in initView.
            baseViewHolder.addOnClickListener(R.id.downInImage);
            // In this adapter library, setGone's flag means visible. While collapsed, the row
            // shows its expand arrow and hides show_layout. When expanded, it hides the arrow and
            // shows show_layout.
            if (this.mIsShowOnlyCount) {
                baseViewHolder.setGone(R.id.downInImage, true);
                baseViewHolder.setGone(R.id.show_layout, false);
                return;
            }
            baseViewHolder.setGone(R.id.downInImage, false);
            baseViewHolder.setGone(R.id.show_layout, true);
        }

        public void setShowOnlyItem(boolean isShowOnlyThree) {
            // Collapsing always caps the list at one row.
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            this.mIsShowOnlyCount = isShowOnlyCount;
            this.mCount = count;
            // Redraws every row, not just the count, so each row picks up the new arrow and
            // show_layout state.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The cap applies only while the flag is set and there are more rows than mCount. With
            // two cards, collapsed gives 1 and expanded gives 2. With no data it gives 0 either
            // way.
            return (!this.mIsShowOnlyCount || super.getItemCount() <= this.mCount) ? super.getItemCount() : this.mCount;
        }
    }

    /**
     * Reuses the salary card layout for each employee in the proposal, filling nine labelled rows
     * and hiding the rest.
     */
    public class UsersAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        public UsersAdapter() {
            super(R.layout.item_old_new_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder baseViewHolder, Employee item) {
            TextViewItemGroup title_tv2 = (TextViewItemGroup) baseViewHolder.getView(R.id.title_tv);
            title_tv2.setVisibility(0);
            TextViewDetailItemGroup one_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.two_layout);
            TextViewDetailItemGroup three_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three_layout);
            TextViewDetailItemGroup fore_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.fore_layout);
            TextViewDetailItemGroup five_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.five_layout);
            TextViewDetailItemGroup six_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.six_layout);
            TextViewDetailItemGroup seven_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.seven_layout);
            TextViewDetailItemGroup eight_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.eight_layout);
            TextViewDetailItemGroup nine_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.nine_layout);
            TextViewDetailItemGroup ten_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.ten_layout);
            TextViewDetailItemGroup one1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.one1_layout);
            TextViewDetailItemGroup two1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.two1_layout);
            TextViewDetailItemGroup three1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three1_layout);
            TextViewDetailItemGroup three2_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three2_layout);
            TextViewDetailItemGroup three3_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three3_layout);
            TextViewDetailItemGroup three4_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.three4_layout);
            TextViewDetailItemGroup fore1_layout = (TextViewDetailItemGroup) baseViewHolder.getView(R.id.fore1_layout);
            // The remaining rows of the shared layout are hidden because an employee card uses
            // only nine rows.
            ten_layout.setVisibility(8);
            one1_layout.setVisibility(8);
            two1_layout.setVisibility(8);
            fore1_layout.setVisibility(8);
            three1_layout.setVisibility(8);
            three2_layout.setVisibility(8);
            three3_layout.setVisibility(8);
            three4_layout.setVisibility(8);
            fore1_layout.setVisibility(8);
            // Cards are numbered from 1 by layout position, so the first employee's card is titled
            // with (1).
            title_tv2.setTitleText("员工明细(" + (baseViewHolder.getLayoutPosition() + 1) + ")");
            one_layout.setLeftText("姓名：");
            two_layout.setLeftText("工号：");
            three_layout.setLeftText("证件号码：");
            fore_layout.setLeftText("部门：");
            five_layout.setLeftText("岗位：");
            six_layout.setLeftText("岗位序列：");
            seven_layout.setLeftText("职类：");
            eight_layout.setLeftText("职级：");
            nine_layout.setLeftText("职等：");
            one_layout.setRightText(item.getEmplName());
            two_layout.setRightText(item.getEmployeeNO());
            three_layout.setRightText(item.getIdCard());
            fore_layout.setRightText(item.getDepartName());
            five_layout.setRightText(item.getPositionName());
            six_layout.setRightText(item.getPosSequenceName());
            seven_layout.setRightText(item.getPosTypeName());
            eight_layout.setRightText(item.getPosRankName());
            nine_layout.setRightText(item.getPosGradeName());
        }
    }
}
