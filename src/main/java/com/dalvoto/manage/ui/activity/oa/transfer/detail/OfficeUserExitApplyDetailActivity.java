/*
 * Shows a staff resignation application and lets the user act on it depending on its launch type.
 * initView binds views, reads ids and a type from the launching Intent, sets button visibility and
 * requests the record; response 1 stores userTransferItemInfo, then initData fills the rows,
 * builds the handover list and menu, and starts the attachment (5) and approval-flow (6) requests.
 * Every result returns through onResponse keyed by request number, where code 200 is success and
 * 103 closes all activities and opens login. Menu choices end in request 4 or in a sub-screen
 * whose OK result closes this one.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.OfficeUserTransferItemInfo;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.transfer.edit.OfficeUserDepartExitEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 员工离职申请(办公室)详情
 */

public class OfficeUserExitApplyDetailActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected int getLayoutId() {
        // Layout for this screen; it must contain every id the binder looks up, plus layout_info,
        // fileinfo_layout, approval_layout, imgApprove, upInImage and downInImage, which initView
        // fetches through viewHelper.
        return R.layout.activity_transfer_out_user_exit_apply_detail;
    }

    /**
     * Package-private so the binder in this package can assign them directly; from here through
     * mRecyclerView each field is null until ButterKnife.bind runs at the start of initView.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    /**
     * Set to GONE in initView; nothing in this class makes it visible again.
     */
    LinearLayout reason_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;

    /**
     * Its left caption is set to 岗位 in initData, together with the position name as its value.
     */
    TextViewDetailItemGroup job_title;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup to_depart_time;
    /**
     * Caption replaced in initView with 预计离司日期; initData fills it from getExpectQuitDate, while
     * to_depart_time shows getRaiseQuitDate.
     */
    TextViewDetailItemGroup depart_time;
    TextViewDetailItemGroup idcard_layout;
    TextViewDetailItemGroup entry_time;
    TextViewDetailItemGroup number_layout;
    /**
     * Relabelled in initView as 部门移交人 and filled from getDepartRecEmplName, so it shows a person
     * rather than a time.
     */
    TextViewDetailItemGroup endwork_time;
    TextViewDetailItemGroup arrears_layout;
    TextViewDetailItemGroup borrow_layout;

    TitleLabelTextViewDetailItemGroup txt_content;

    TextViewContentDetailItemGroup txt_name_remark;
    TextViewContentDetailItemGroup txt_remark;
    TextViewDetailItemGroup jyxy_layout;
    TextViewContentDetailItemGroup txt_shangji;
    TextViewDetailItemGroup jklg_layout;
    TextViewDetailItemGroup dept_jyxy_layout;
    TextViewDetailItemGroup lzmt_layout;
    TextViewDetailItemGroup dept_fg_layout;
    TextViewDetailItemGroup zjb_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    RecyclerView mRecyclerViewReason;

    RecyclerView mRecyclerView;


    private LinearLayout layout_details;

    /**
     * Looked up through viewHelper in initView after binding; the approval and attachment
     * responses and the arrow clicks change their visibility, so they must exist before any of
     * those run.
     */
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    /**
     * imgApprove shows a stamp for the flow's apply state; downInImage expands and upInImage
     * collapses the details, onClick shows one of the pair and hides the other, and a flow without
     * node records hides both.
     */
    private ImageView imgApprove, upInImage, downInImage;


    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;
    private int index = 1;
    /**
     * Filled from Intent extras in initView and empty until then; ID selects the record and the
     * delete request, workflowid the approval flow, the revoke request and the type "4" button
     * request, while ApplyState is read only for type "4" and isSignature only for type "1".
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    /**
     * Holds the last confirmation dialog built for delete or revoke.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Null until response 1 succeeds; initData has no effect while it is null, and the edit menu
     * item hands this object to the edit screen.
     */
    private OfficeUserTransferItemInfo userTransferItemInfo = null;
    /**
     * Read once when the activity object is built; getUrl, the button request and the menu
     * requests use this copy, while getApprovalUrl and getAttachUrl read the stored token again on
     * each call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set from the record only when its attach id is non-empty, then appended to the attachment
     * URL.
     */
    private String attachId = "";
    /**
     * Empty until response 5 replaces it; the file area opens only when it holds at least one
     * entry, so it stays hidden while attachments are absent or still loading.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Set by response 6 when the flow has no node records, and read by update so attachments that
     * arrive later still open the file area.
     */
    private boolean isShow = false;//判断审批数据是否显示

    @Override
    protected void initView() {
        // Must come first: every bound field used below is null until this call assigns it.
        ButterKnife.bind(this);
        title_tv.setText("员工离职申请(办公室)详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        reason_ll.setVisibility(View.GONE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        txt_content.setTitleText("工作移交：");
        txt_content.setTitleColor(getResources().getColor(R.color.black_main_color));
        mAdapter = new TransferInfoAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        reasonAdapter = new ReasonAdapter();
        mRecyclerViewReason.setNestedScrollingEnabled(false);
        mRecyclerViewReason.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewReason.setAdapter(reasonAdapter);
        plan_detail_attach_tv.setOnClickListener(this);
        // getExtras() must not be null and must carry a type, since type.equals is called on it
        // right below.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Needed only for type "1"; the feedback button forwards it to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Button layout by launch type: "2" hides the feedback button and the button row, "3" only
        // the row, "6" both and shows the menu icon. Type "4" decides by ApplyState: "0", "4", "5"
        // and "6" show the icon and hide the buttons, "2" relabels the feedback button as 督办 and
        // shows the icon, "3" hides the buttons only, other states keep the defaults. Any other
        // type shows the icon only when the Intent has editType.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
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
        } else {
            if (getIntent().hasExtra("editType"))
                button_menu.setVisibility(View.VISIBLE);
        }
        // Fetched through viewHelper instead of the binder; approval_layout starts with the top
        // margin that the collapsed state uses, matching the upInImage branch of onClick.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        depart_time.setLeftText("预计离司日期：");
        endwork_time.setLeftText("部门移交人：");
        // Starts request 1; the rest of the screen fills in from onResponse.
        getData();

    }

    private void lookAttach() {

    }

    /**
     * Copies the fetched record into the rows, starts the attachment and approval requests, and
     * through setAdapterData also builds the handover list and the menu. Flags are compared with
     * "0", so any other value, empty text included, counts as 是.
     */
    private void initData() {
        if (userTransferItemInfo != null) {
            head_view_layout.setHeadImageView(this, userTransferItemInfo.getPicturePath());
            // An empty attach id means no request 5, so fileList stays empty and the file area
            // never opens.
            if (!userTransferItemInfo.getAttachId().equals("")) {
                attachId = userTransferItemInfo.getAttachId();
                getAttachData();
            }
            // Needs both a stored token and a workflow id; onResume makes the same check, so on
            // first open request 6 can be sent twice.
            if (!TextUtils.isEmpty(SPUtils.getString("token", ""))
                    && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(userTransferItemInfo.getApplyEmplName());
            head_view_layout.setDeptText(userTransferItemInfo.getApplyDepartName());
            serial_number_layout.setRightText(userTransferItemInfo.getSerialNum());
            apply_date_layout.setRightText(userTransferItemInfo.getCreateTime());
            //上交内容
            setAdapterData(userTransferItemInfo);
            name_layout.setRightText(userTransferItemInfo.getEmplName());
            dept_layout.setRightText(userTransferItemInfo.getDepartName());
            idcard_layout.setRightText(userTransferItemInfo.getIdCard());
            job_title.setLeftText("岗位：");
            to_depart_time.setRightText(userTransferItemInfo.getRaiseQuitDate());
            depart_time.setRightText(userTransferItemInfo.getExpectQuitDate());
            job_title.setRightText(userTransferItemInfo.getPositionName());
            entry_time.setRightText(userTransferItemInfo.getEntryDate());
            number_layout.setRightText(userTransferItemInfo.getIdCard());//没字段控制，跟身份证相同
            endwork_time.setRightText(userTransferItemInfo.getDepartRecEmplName());
            txt_name_remark.setVisibility(View.VISIBLE);
            txt_name_remark.setContentText(this, userTransferItemInfo.getQuitReason());
            arrears_layout.setLeftText("1、");
            borrow_layout.setLeftText("2、");
            // With isArrears "1" and an arrears price of 300 this reads 有欠款(300元); any other flag
            // gives 无欠款 and ignores the price.
            String leftStr = userTransferItemInfo.getIsArrears().equals("1") ? "有欠款(" + userTransferItemInfo.getArrearsPrice() + "元)" : "无欠款";
            arrears_layout.setRightText(leftStr);
            // Mode "0" shows the self-settlement text; any other mode shows the transfer text with
            // getTransferPrice inserted, for a price of 800 giving 移交金额(800)元.
            String closeType = userTransferItemInfo.getBorrowMoneyMode().equals("0") ?
                    "自行处理，本人承诺离职前跟财务结清全部欠款(欠款结清后方可发放薪资，开具离职证明)" :
                    "借钱处理：欠款移交，移交金额(" + userTransferItemInfo.getTransferPrice() + ")元，接收人确认";
            borrow_layout.setRightText(closeType);
            // Fixed rule text, not taken from the record.
            txt_remark.setContentText(this, "1、试用期提前3天申请，转正后提前一个月申请；2、需要在离开公司前完成各项交接。");
            String jyxy = userTransferItemInfo.getIsSignCompeteAgreement().equals("0") ? "否" : "是";
            jyxy_layout.setRightText(jyxy);
            txt_shangji.setContentText(this, userTransferItemInfo.getResignationInterviewSituationLeader());
            String jklg = userTransferItemInfo.getIsLeaveCheckup().equals("0") ? "否" : "是";
            jklg_layout.setRightText(jklg);
            // These three rows append the year count after 是: a non-"0" flag with
            // getYearDepartHead "2" gives 是(2年). The zjb line tests the negated flag with its
            // branches swapped, which maps the same way.
            String dept_jyxy = userTransferItemInfo.getIsPerformCompeteAgreementDepartHead().equals("0") ? "否" : ("是(" + userTransferItemInfo.getYearDepartHead() + "年)");
            dept_jyxy_layout.setRightText(dept_jyxy);
            lzmt_layout.setRightText(userTransferItemInfo.getResignationInterviewSituationDepartHead());
            String dept_fg = userTransferItemInfo.getIsPerformCompeteAgreementLeaderInCharge().equals("0") ? "否" : ("是(" + userTransferItemInfo.getYearLeaderInCharge() + "年)");
            dept_fg_layout.setRightText(dept_fg);
            String zjb = !userTransferItemInfo.getIsPerformCompeteAgreementGeneralManager().equals("0") ? ("是(" + userTransferItemInfo.getYearGeneralManager() + "年)") : "否";
            zjb_layout.setRightText(zjb);
        }

    }

    /**
     * Builds the ten handover rows from the record's paired content, receive time, remark and
     * receiver getters, added in the order of their sort values 1 to 10, then hands them to
     * mAdapter and builds the menu. Group header text is given only to the first row of each group
     * (部门, IT事项, 行政事项, 人事事项, 信息系统事项), so the adapter draws each header once.
     */
    private void setAdapterData(OfficeUserTransferItemInfo userTransferItemInfo) {
        List<StaffTransferItem> transferItemList = new ArrayList<>();
        //部门
        StaffTransferItem staffTransferItem1 = new StaffTransferItem();
        staffTransferItem1.setDepartName("部门");
        staffTransferItem1.setItemType("部门");
        staffTransferItem1.setItemNameType("经办");
        staffTransferItem1.setReceiveTiem(userTransferItemInfo.getHandRecTime());
        staffTransferItem1.setRemark(userTransferItemInfo.getHandRemark());
        staffTransferItem1.setItemSort("1");
        // State 1 with a blank receiver: the adapter hides this row's receiver area, as it does
        // for 固定资产 and 门禁卡; the other seven rows have state 0 and show a receiver name.
        staffTransferItem1.setReceiveUserName("");
        staffTransferItem1.setSort(1);
        staffTransferItem1.setState(1);
        staffTransferItem1.setItemMatter(userTransferItemInfo.getHandContent());
        transferItemList.add(staffTransferItem1);

        StaffTransferItem staffTransferItem3 = new StaffTransferItem();
        // An empty department name hides the header, so this row appears under the 部门 header of
        // the row above.
        staffTransferItem3.setDepartName("");
        staffTransferItem3.setItemType("部门");
        staffTransferItem3.setItemNameType("工作移交");
        staffTransferItem3.setReceiveTiem(userTransferItemInfo.getWorkRecTime());
        staffTransferItem3.setRemark(userTransferItemInfo.getWorkRemark());
        staffTransferItem3.setItemSort("2");
        staffTransferItem3.setReceiveUserName(userTransferItemInfo.getDepartHoEmplName());
        staffTransferItem3.setReceiveUserId(userTransferItemInfo.getDepartHoEmplID());
        staffTransferItem3.setSort(2);
        staffTransferItem3.setState(0);
        staffTransferItem3.setItemMatter(userTransferItemInfo.getWorkContent());
        transferItemList.add(staffTransferItem3);

        StaffTransferItem staffTransferItem5 = new StaffTransferItem();
        staffTransferItem5.setDepartName("");
        staffTransferItem5.setItemType("部门");
        staffTransferItem5.setItemNameType("考勤");
        staffTransferItem5.setReceiveTiem(userTransferItemInfo.getAttendRecTime());
        staffTransferItem5.setRemark(userTransferItemInfo.getAttendRemark());
        staffTransferItem5.setItemSort("3");
        staffTransferItem5.setSort(3);
        staffTransferItem5.setReceiveUserName(userTransferItemInfo.getDepartAttendRecEmplName());
        staffTransferItem5.setReceiveUserId(userTransferItemInfo.getDepartAttendRecEmplID());
        staffTransferItem5.setState(0);
        staffTransferItem5.setItemMatter(userTransferItemInfo.getAttendContent());
        transferItemList.add(staffTransferItem5);

        StaffTransferItem staffTransferItem7 = new StaffTransferItem();
        staffTransferItem7.setDepartName("IT事项");
        staffTransferItem7.setItemType("IT事项");
        staffTransferItem7.setItemNameType("固定资产");
        staffTransferItem7.setReceiveTiem(userTransferItemInfo.getFixedAssetsRecTime());
        staffTransferItem7.setRemark(userTransferItemInfo.getFixedAssetsRemark());
        staffTransferItem7.setItemSort("1");
        staffTransferItem7.setSort(4);
        staffTransferItem7.setState(1);
        staffTransferItem7.setItemMatter(userTransferItemInfo.getFixedAssetsContent());
        transferItemList.add(staffTransferItem7);

        StaffTransferItem staffTransferItem9 = new StaffTransferItem();
        staffTransferItem9.setDepartName("");
        staffTransferItem9.setItemType("IT事项");
        staffTransferItem9.setItemNameType("门禁卡");
        staffTransferItem9.setReceiveTiem(userTransferItemInfo.getAccessCtrRecTime());
        staffTransferItem9.setRemark(userTransferItemInfo.getAccessCtrRemark());
        staffTransferItem9.setItemMatter(userTransferItemInfo.getAccessCtrContent());
        staffTransferItem9.setItemSort("2");
        staffTransferItem9.setSort(5);
        staffTransferItem9.setState(1);
        transferItemList.add(staffTransferItem9);

        StaffTransferItem staffTransferItem11 = new StaffTransferItem();
        staffTransferItem11.setDepartName("");
        staffTransferItem11.setItemType("IT事项");
        staffTransferItem11.setItemNameType("邮箱");
        staffTransferItem11.setReceiveTiem(userTransferItemInfo.getEmailRecTime());
        staffTransferItem11.setRemark(userTransferItemInfo.getEmailRemark());
        staffTransferItem11.setItemSort("3");
        staffTransferItem11.setReceiveUserName(userTransferItemInfo.getItRecEmplName());
        staffTransferItem11.setReceiveUserId(userTransferItemInfo.getItRecEmplID());
        staffTransferItem11.setSort(6);
        staffTransferItem11.setState(0);
        staffTransferItem11.setItemMatter(userTransferItemInfo.getEmailContent());
        transferItemList.add(staffTransferItem11);

        StaffTransferItem staffTransferItem13 = new StaffTransferItem();
        staffTransferItem13.setDepartName("行政事项");
        staffTransferItem13.setItemType("行政事项");
        staffTransferItem13.setItemNameType("行政");
        staffTransferItem13.setReceiveTiem(userTransferItemInfo.getAdminRecTime());
        staffTransferItem13.setRemark(userTransferItemInfo.getAdminRemark());
        staffTransferItem13.setItemSort("1");
        staffTransferItem13.setReceiveUserName(userTransferItemInfo.getAdminRecEmplName());
        staffTransferItem13.setReceiveUserId(userTransferItemInfo.getAdminRecEmplID());
        staffTransferItem13.setSort(7);
        staffTransferItem13.setState(0);
        staffTransferItem13.setItemMatter(userTransferItemInfo.getAdminContent());
        transferItemList.add(staffTransferItem13);

        StaffTransferItem staffTransferItem15 = new StaffTransferItem();
        staffTransferItem15.setDepartName("人事事项");
        staffTransferItem15.setItemType("人事五险");
        staffTransferItem15.setItemNameType("人事五险");
        staffTransferItem15.setReceiveTiem(userTransferItemInfo.getFiveRecTime());
        staffTransferItem15.setRemark(userTransferItemInfo.getFiveRemark());
        staffTransferItem15.setItemSort("1");
        staffTransferItem15.setReceiveUserName(userTransferItemInfo.getFiveRecEmplName());
        staffTransferItem15.setReceiveUserId(userTransferItemInfo.getFiveRecEmplID());
        staffTransferItem15.setSort(8);
        staffTransferItem15.setState(0);
        staffTransferItem15.setItemMatter(userTransferItemInfo.getFiveContent());
        transferItemList.add(staffTransferItem15);

        StaffTransferItem staffTransferItem17 = new StaffTransferItem();
        staffTransferItem17.setDepartName("");
        staffTransferItem17.setItemType("人事培训");
        staffTransferItem17.setItemNameType("人事培训");
        staffTransferItem17.setReceiveTiem(userTransferItemInfo.getTrainRecTime());
        staffTransferItem17.setRemark(userTransferItemInfo.getTrainRemark());
        staffTransferItem17.setItemSort("2");
        staffTransferItem17.setReceiveUserName(userTransferItemInfo.getTrainRecEmplName());
        staffTransferItem17.setReceiveUserId(userTransferItemInfo.getTrainRecEmplID());
        staffTransferItem17.setSort(9);
        staffTransferItem17.setState(0);
        staffTransferItem17.setItemMatter(userTransferItemInfo.getTrainContent());
        transferItemList.add(staffTransferItem17);

        StaffTransferItem staffTransferItem19 = new StaffTransferItem();
        staffTransferItem19.setDepartName("信息系统事项");
        staffTransferItem19.setItemType("信息系统");
        staffTransferItem19.setItemNameType("信息系统");
        staffTransferItem19.setReceiveTiem(userTransferItemInfo.getInfoSysRecTime());
        staffTransferItem19.setRemark(userTransferItemInfo.getInfoSysRemark());
        staffTransferItem19.setItemSort("");
        staffTransferItem19.setReceiveUserName(userTransferItemInfo.getInfoSysRecEmplName());
        staffTransferItem19.setReceiveUserId(userTransferItemInfo.getInfoSysRecEmplID());
        staffTransferItem19.setSort(10);
        staffTransferItem19.setState(0);

        staffTransferItem19.setItemMatter(userTransferItemInfo.getInfoSysContent());
        transferItemList.add(staffTransferItem19);

        // setNewData replaces any earlier list rather than appending to it.
        mAdapter.setNewData(transferItemList);
        // initMenu runs only here, after the record arrives, so until response 1 succeeds
        // popupMenuWindow is null and the right bar click does nothing.
        initMenu();
    }

    /**
     * Draws one StaffTransferItem per row with item_transfer_user_info: an optional group header,
     * the matter, receive time, remark and, when state is not 1, the receiver name.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
            LinearLayout titleBg = helper.getView(R.id.title_bg);
            LinearLayout userBg = helper.getView(R.id.user_bg);
            //部门信息
            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                // A null or empty department name hides the header, so only the first row of each
                // group built in setAdapterData shows one.
                titleBg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getDepartName());
            } else {
                titleBg.setVisibility(View.GONE);
            }
            titleLayout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            titleLayout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup itemNameLayout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup itemTimeLayout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup remarkInfo = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup userNameLayout = helper.getView(R.id.user_name_layout);
            itemNameLayout.setLeftText("应移交事项：");
            itemTimeLayout.setLeftText("接收时间：");
            if (item.getItemSort().equals("")) {
                itemNameLayout.setRightText(item.getItemMatter());
            } else {
                itemNameLayout.setRightText(item.getItemMatter());
            }
            itemTimeLayout.setRightText(item.getReceiveTiem());
            remarkInfo.setRightText(item.getRemark());
            // State 1 hides the receiver area; any other state shows it filled with
            // getReceiveUserName.
            if (item.getState() == 1) {
                userBg.setVisibility(View.GONE);
            } else {
                userBg.setVisibility(View.VISIBLE);
                userNameLayout.setRightText(item.getReceiveUserName());

            }
        }
    }

    /**
     * Draws one ReasonItemBean per row with item_selecter_rreason: a check icon for the selection
     * and, for items whose type is not 0, a read-only text area.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {

        public boolean isMulitSelect; //是否多选

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView selectIv = helper.getView(R.id.item_select_iv);
            TextView nameTv = helper.getView(R.id.item_name_tv);
            EditText contentEt = helper.getView(R.id.editContent);
            LinearLayout selecterLl = helper.getView(R.id.item_selecter_ll);
            LinearLayout addContentLl = helper.getView(R.id.add_content_ll);
            nameTv.setText(item.getItemName());
            // The icon is set on every bind from isSelect, so a recycled row never keeps another
            // item's icon.
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            // Type 0 items never show the text area; for other types the divider and area appear
            // only while selected, and the text box is disabled so it just displays
            // getItemContent.
            if (item.getItemType()==0) {
                addContentLl.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    addContentLl.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    addContentLl.setVisibility(View.GONE);
                }
                contentEt.setEnabled(false);
                contentEt.setText(item.getItemContent());
            }
        }
    }

    public void getAttachData() {
        // Sends request 5 only if netHelper.checkUrl accepts the URL; the reply goes to case 5 of
        // onResponse.
        if (netHelper.checkUrl(getAttachUrl())) {
            netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
        }
    }

    protected String getApprovalUrl() {
        // Reads the stored token on every call, so a token saved after the screen opened is still
        // used here.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 获取审核流程
     */
    public void getApprovalData() {
        // Request 6; it is started from initData, onResume, response 2 and the UpdateInfo event,
        // so the flow view may be refreshed several times.
        if (netHelper.checkUrl(getApprovalUrl())) {
            netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
        }
    }

    protected String getAttachUrl() {
        // Builds the attachment URL from the current token and attachId; attachId must be set
        // first, which initData does before calling getAttachData.
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected List<?> parseList(String value) {
        // Parses the reply into FIleMsgBean and returns its file list as a wildcard list; case 5
        // casts it back to List<FileMsg>.
        FIleMsgBean addressBeen = GsonTools.changeGsonToBean(value, FIleMsgBean.class);
        List<FileMsg> filelist = addressBeen.getFilelist();
        return filelist;
    }

    protected ApprovalDetailsBean parseApproveList(String value) {
        // Parses the approval reply; case 6 reads its apply state, elapsed time and node record
        // list.
        ApprovalDetailsBean addressBeen = GsonTools.changeGsonToBean(value, ApprovalDetailsBean.class);
        return addressBeen;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downInImage:
                // Expands the details: layout_info opens, the file area only if there is at least
                // one attachment, and the approval view drops its top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapses the details and the file area and restores the approval view's top
                // margin, reversing the branch above.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                //弹出更多
                if (popupMenuWindow == null) {
                    break;
                }
                // Reaching here means the record has loaded. The menu opens only for type "6", an
                // editType Intent, or ApplyState 0, 2, 4, 5 or 6, the same cases in which initMenu
                // gives it items; ApplyState is empty unless type was "4".
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (getIntent().hasExtra("editType") || ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }
                break;
            case R.id.plan_detail_attach_tv:
                //附件查看
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                //反馈按钮
                if (type.equals("4")) {
                    // Type "4" sends request 2 with the URL from getUrl1; in that type the button
                    // is visible only when ApplyState is not 0, 3, 4, 5 or 6, for instance 2,
                    // where it reads 督办.
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    // Other types open ApproveAdd with the node and signature data under request
                    // code 210, handled in onActivityResult.
                    Intent intentLook = new Intent(OfficeUserExitApplyDetailActivity.this, ApproveAdd.class);
                    intentLook.putExtra("id", ID);
                    intentLook.putExtra("isSignature", isSignature);
                    intentLook.putExtra("workflowid", workflowid);
                    intentLook.putExtra("insnodeid", insnodeid);
                    intentLook.putExtra("appuserid", appuserid);
                    startActivityForResult(intentLook, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                //查看流程
                Bundle bundle = new Bundle();
                // Opens the approval flow screen for workflowid; no result is awaited.
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is used by both ApproveAdd and the edit screen; an OK result (-1) from either
        // is passed on with setResult(-1) and this screen closes, while any other result keeps it
        // open.
        if (210 == requestCode) {
            if (resultCode == -1) {
                setResult(-1, new Intent());
                finish();
            }
        }
    }

    public void getData() {
        // Sends request 1 for the record when netHelper.checkUrl accepts the URL; case 1 handles
        // the reply.
        if (netHelper.checkUrl(getUrl())) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected String getParameter() {
        // Every request here passes this null as its parameter, carrying token and ids in the URL
        // query instead.
        return null;
    }

    protected String getUrl() {
        // Uses the token field captured at creation and the ID from the Intent.
        return HttpManager.getEmplQuitHandoverDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request numbers: 1 record, 2 the type "4" feedback button, 4 delete, revoke and the
        // state requests, 5 attachments, 6 approval flow. Code 200 is success and 103 closes every
        // activity and opens LoginActivity; other codes close the screen for 1, 2, 3 and 5 but
        // leave it open for 4 and 6.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String responseData = response.getData();
                    // getJsonToEntityClass turns the reply into the record, which initData then
                    // draws.
                    userTransferItemInfo = (OfficeUserTransferItemInfo) response.getJsonToEntityClass(OfficeUserTransferItemInfo.class, response);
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
                    // On success the approval flow is requested again; failure closes the screen.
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            case 4:
                if (response.getCode() == 200) {
                    // Success sets RESULT_OK (-1) and closes the screen; other failures go to
                    // isNotTwohundred and the screen stays open, with 103 also forcing a new
                    // login.
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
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
            case 5:
                if (response.getCode() == 200) {
                    String responseData = response.getData();
                    // Replaces fileList before update runs, since update checks its size.
                    fileList = (List<FileMsg>) parseList(responseData);
                    fileinfo_layout.setAdapter(fileList);
                    // Response 6 may have come first while fileList was empty; update then opens
                    // the file area if that response found no node records.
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
                if (response.getCode() == 200) {
                    String responseData = response.getData();
                    ApprovalDetailsBean details = parseApproveList(responseData);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int i;
                    // An empty apply state is taken as 6; 2 to 6 pick a stamp image, other numbers
                    // leave imgApprove as it was, and non-numeric text makes Integer.parseInt
                    // throw.
                    if (details.getApplyState().equals(""))
                        i = 6;
                    else
                        i = Integer.parseInt(details.getApplyState());
                    switch (i) {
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
                    approval_layout.setElapsedTime(details.getElapsedTime());
                    approval_layout.setAdapter(details.getNodeRecordlist());
                    // With no node records the details stay open for good: isShow is set, both
                    // toggles are hidden, and the file area opens if attachments have already
                    // arrived.
                    if (details.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        //有附件时才显示附件区域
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
    public void getEventBus(UpdateInfo info) {
        // Runs when an UpdateInfo event with isUpdate true is delivered and refetches the approval
        // flow; unlike onResume it checks only workflowid, not the token.
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    public void update() {
        //无审批记录时直接显示用户详情
        if (isShow) {
            // Repeats the open-details branch of response 6 for attachments that arrive after it;
            // does nothing while isShow is false.
            layout_info.setVisibility(View.VISIBLE);
            //有附件时才显示附件区域
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    public void updateState(String token, String ID) {
        // Posts token, id, state "1" and the user info dictionary as form values; the reply is
        // handled as request 4, so success closes the screen with RESULT_OK.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("id", ID);
        paramMap.put("state", "1");
        paramMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, paramMap, null);
    }

    public void deleteState(String token, String ID) {
        // Same form as updateState without the state value, posted to the deletePlanConfigByID
        // URL; the reply is also request 4.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("id", ID);
        paramMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, paramMap, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the approval flow each time the screen comes to the foreground, as long as a
        // token and workflowid are present.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates, so failed requests get no screen-specific handling here.
        super.onError(call, e, id);
    }

    /**
     * Null until setAdapterData calls initMenu; onClick checks this before showing the menu.
     */
    private PopMenuMoreUtil popupMenuWindow;

    //初始化菜单
    private void initMenu() {
        // Items come from the first matching case: editType, then type "6", then ApplyState. For
        // example ApplyState "4" gives 编辑, 撤销, 删除, and an empty ApplyState without editType or
        // type "6" gives an empty menu.
        List<String> list = new ArrayList<String>();
        if (getIntent().hasExtra("editType")) {
            list.add("编辑");
        } else if (type.equals("6")) {
            list.add("删除");
        } else if (ApplyState.equals("0")) {
            list.add("编辑");
            list.add("提交");
            list.add("删除");
        } else if (ApplyState.equals("2")) {
            list.add("撤销");
        } else if (ApplyState.equals("4")) {
            list.add("编辑");
            list.add("撤销");
            list.add("删除");
        } else if (ApplyState.equals("5")) {
            list.add("删除");
        } else if (ApplyState.equals("6")) {
            list.add("编辑");
            list.add("删除");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dismisses first, then dispatches on the item text, so the strings compared below
                // must match those added above.
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // The global edit flag is set before the edit screen starts, and editType "0"
                    // is passed on only when this screen was itself opened with editType; request
                    // code 210 brings an OK result back through onActivityResult.
                    BaseApplication.isEditData = true;
                    Intent editIntent = new Intent(OfficeUserExitApplyDetailActivity.this, OfficeUserDepartExitEdit.class);
                    editIntent.putExtra("editData", userTransferItemInfo);
                    if (getIntent().hasExtra("editType")) {
                        editIntent.putExtra("editType", "0");
                    }
                    startActivityForResult(editIntent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(OfficeUserExitApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            //确定按钮
                            .setOnConfirmClickListener("确定", view -> {
                                // Delete is sent as request 4 with the record ID; cancel does
                                // nothing.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            //取消按钮
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();

                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(OfficeUserExitApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            //确定按钮
                            .setOnConfirmClickListener("确定", view -> {
                                // Revoke is sent as request 4 with the workflow id rather than the
                                // record ID.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            //取消按钮
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
    }
}
