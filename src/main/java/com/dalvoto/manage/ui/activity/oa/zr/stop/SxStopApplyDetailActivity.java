/*
 * Shows the details of an intern's pause or termination application and lets the viewer approve,
 * supervise, edit, delete or revoke it. initView binds the views and reads the launch extras (id,
 * type, workflow ids and, depending on type, isSignature or ApplyState), which decide the buttons
 * shown; it then calls getData. Every network reply comes back through onResponse, keyed by the
 * request code passed to netHelper. Code 1 fills the screen via initData, which in turn requests
 * attachments (5) and the approval flow (6), builds the handover list and creates the popup menu;
 * code 2 answers supervision and code 4 answers delete or revoke. type and ApplyState are shared
 * by initView, onClick and initMenu and must agree across them.
 */
package com.dalvoto.manage.ui.activity.oa.zr.stop;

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

import butterknife.BindView;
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
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.zr.stop.bean.SxStopEmplInfo;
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
 * The activity is itself the click listener for every view it registers; onClick dispatches on the
 * view id.
 */
public class SxStopApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.reason_ll)
    LinearLayout reason_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    //头信息
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    //流水号
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    //申请日期
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.idcard_layout)
    TextViewDetailItemGroup idcard_layout;
    //暂停/终止类型
    @BindView(R.id.type_layout)
    TextViewDetailItemGroup type_layout;
    //预计返岗日期
    @BindView(R.id.back_work_layout)
    TextViewDetailItemGroup back_work_layout;
    //职位
    @BindView(R.id.job_title)
    TextViewDetailItemGroup job_title;
    //姓名
    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;
    //部门
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    //提出离职时间
    @BindView(R.id.to_depart_time)
    TextViewDetailItemGroup to_depart_time;
    //预计离职时间
    @BindView(R.id.depart_time)
    TextViewDetailItemGroup depart_time;
    @BindView(R.id.entry_time)
    TextViewDetailItemGroup entry_time;
    //工号
    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;
    //部门接收人
    @BindView(R.id.endwork_time)
    TextViewDetailItemGroup endwork_time;
    //工作移交情况
    @BindView(R.id.txt_content)
    TitleLabelTextViewDetailItemGroup txt_content;

    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;

    //是否有欠款
    @BindView(R.id.arrears_layout)
    TextViewDetailItemGroup arrears_layout;
    //借款方式
    @BindView(R.id.borrow_layout)
    TextViewDetailItemGroup borrow_layout;
    //附件
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    //附件
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    //提醒
    @BindView(R.id.txt_remark)
    TextViewContentDetailItemGroup txt_remark;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;  //按钮1，根据审批流状态修改按钮文字和控制是否可以操作
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    @BindView(R.id.mRecyclerViewreason)
    RecyclerView mRecyclerViewReason;    //选择事由

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;    //中间部分

    private int index = 1;
    private String ID = "";
    private String type = "";
    /**
     * Stays at this empty default unless type is "4", so for other types initMenu builds no
     * state-based items.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;      //事由Adapter
    private PopupWindow popupWindow = null;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;
    private SxStopEmplInfo userTransferItemInfo = null;
    /**
     * Read once when the activity is constructed. getUrl, the supervise request and the menu's
     * delete and revoke requests use this copy, while getApprovalUrl and getAttachUrl read the
     * stored token afresh on every call.
     */
    private String token = SPUtils.getString("token", "");
    //附件信息
    private FileInfoView fileinfo_layout;
    private String attachId = "";
    private ImageView image;
    //审核流
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private ImageView downInImage;
    private ImageView upInImage;
    /**
     * Starts empty, so the size checks that decide whether to show the file panel keep it hidden
     * until the attachment reply (code 5) replaces the list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval flow comes back with no node records. update() then re-applies the
     * permanently expanded layout when attachments are handled after the approval reply.
     */
    private boolean isShow = false;
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sxq_empl_stop_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run first, because every bound field used below is null until this call returns.
        ButterKnife.bind(this);
        title_tv.setText("实习生暂停/终止实习期申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        reason_ll.setVisibility(View.GONE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        txt_content.setTitleText("工作移交情况：");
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
        // id keys the detail request; workflowid keys the approval, supervise and revoke requests.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1", and it is only forwarded to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // type, and for type "4" also ApplyState, choose the controls. Type "2" hides the action
        // button and its row, "3" hides the row, and "6" hides both and shows the menu icon. Under
        // "4", states "0" and "4"–"6" hide the action and show the menu, "2" relabels the action
        // to 督办 and shows the menu, and "3" hides it. Any other type, such as "1", keeps the
        // layout defaults, so the action button opens ApproveAdd.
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
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        // These views are fetched through viewHelper rather than ButterKnife. They must be
        // assigned before getData, since the reply handlers use them.
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        isShowView = viewHelper.getView(R.id.isShowView);
        layout_info = viewHelper.getView(R.id.layout_info);
        downInImage = viewHelper.getView(R.id.downInImage);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Called last, so every view touched by the detail, attachment and approval replies
        // already exists.
        getData();
    }

    /**
     * Runs after the detail reply is parsed and does nothing if parsing gave null. It starts the
     * attachment request only when attachId is non-empty. It starts the approval request only when
     * both the stored token and workflowid are non-empty, which is the same condition onResume
     * checks.
     */
    private void initData() {
        if (userTransferItemInfo != null) {
            head_view_layout.setHeadImageView(this, userTransferItemInfo.getPicturePath());
            if (!userTransferItemInfo.getAttachId().equals("")) {
                attachId = userTransferItemInfo.getAttachId();
                getAttachData();
            }
            if (TextUtils.isEmpty(SPUtils.getString("token", "")) || TextUtils.isEmpty(workflowid)) {

            } else {
                //加载审核流数据
                getApprovalData();
            }
            //基本信息
            head_view_layout.setNameText(userTransferItemInfo.getApplyEmplName());
            head_view_layout.setDeptText(userTransferItemInfo.getApplyDepartName());
            serial_number_layout.setRightText(userTransferItemInfo.getSerialNum());
            apply_date_layout.setRightText(userTransferItemInfo.getCreateTime());
            // Builds the handover list and, as its last step, the popup menu, so the menu exists
            // only after a detail reply has been shown.
            setAdapterData(userTransferItemInfo);

            name_layout.setRightText(userTransferItemInfo.getEmplName());
            dept_layout.setRightText(userTransferItemInfo.getDepartName());
            to_depart_time.setRightText(userTransferItemInfo.getRaiseQuitDate());
            depart_time.setRightText(userTransferItemInfo.getExpectQuitDate());
            job_title.setRightText(userTransferItemInfo.getPositionName());
            entry_time.setRightText(userTransferItemInfo.getEntryDate());
            number_layout.setRightText(userTransferItemInfo.getEmployeeNO());
            idcard_layout.setRightText(userTransferItemInfo.getIdCard());
            type_layout.setRightText(userTransferItemInfo.getStopIntShipTypeText());
            back_work_layout.setRightText(userTransferItemInfo.getExpectBackWorkDate());
            endwork_time.setRightText(userTransferItemInfo.getDepartRecEmplName());


            // Numbers the two settlement rows filled below.
            arrears_layout.setLeftText("1、");
            borrow_layout.setLeftText("2、");

            String hasLoan = "";//是否有欠款
            // Only "1" counts as owing: an arrears price of 300 renders as 有欠款(300元). Any other
            // value, including empty, renders 无欠款.
            if (userTransferItemInfo.getIsArrears().equals("1")) {
                hasLoan = "有欠款(" + userTransferItemInfo.getArrearsPrice() + "元)";
            } else {
                hasLoan = "无欠款";
            }
            arrears_layout.setRightText(hasLoan);

            String borrow_desc = "";    //借款方式
            // Mode "0" shows the self-settlement text. Every other value shows the transfer text
            // with TransferPrice inserted, so 500 gives 移交金额(500)元.
            if (userTransferItemInfo.getBorrowMoneyMode().equals("0")) {
                borrow_desc = "自行处理，本人承诺离职前跟财务结清全部欠款(欠款结清后方可发放薪资，开具离职证明)";
            } else {
                borrow_desc = "借钱处理：欠款移交，移交金额(" + userTransferItemInfo.getTransferPrice() + ")元，接收人确认";
            }
            borrow_layout.setRightText(borrow_desc);
            txt_remark.setContentText(this, "1、试用期提前3天申请，转正后提前一个月申请；2、需要在离开公司前完成各项交接。");

        }
    }

    /**
     * 设置适配器数据
     */
    private void setAdapterData(SxStopEmplInfo emplInfoDate) {
        // Turns the flat detail record into seven fixed handover rows in three groups: department
        // (handling, work handover, attendance), IT (fixed assets, access card, email) and
        // information systems. Only the first row of each group carries a non-empty DepartName,
        // and that is what makes the adapter draw a group header there. The adapter hides the
        // receiver for rows with state 1 and shows ReceiveUserName for rows with state 0.
        List<StaffTransferItem> listMsg = new ArrayList<>();
        StaffTransferItem itemTransfer = new StaffTransferItem();
        itemTransfer.setDepartName("部门");
        itemTransfer.setItemType("部门");
        itemTransfer.setItemNameType("经办");
        itemTransfer.setReceiveTiem(emplInfoDate.getHandRecTime());
        itemTransfer.setRemark(emplInfoDate.getHandRemark());
        itemTransfer.setItemSort("1");
        itemTransfer.setReceiveUserName("");
        itemTransfer.setSort(1);
        itemTransfer.setState(1);
        itemTransfer.setItemMatter(emplInfoDate.getHandContent());
        listMsg.add(itemTransfer);

        StaffTransferItem itemString1 = new StaffTransferItem();
        itemString1.setDepartName("");
        itemString1.setItemType("部门");
        itemString1.setItemNameType("工作移交");
        itemString1.setReceiveTiem(emplInfoDate.getWorkRecTime());
        itemString1.setRemark(emplInfoDate.getWorkRemark());
        itemString1.setItemSort("2");
        itemString1.setReceiveUserName(emplInfoDate.getDepartHoEmplName());
        itemString1.setReceiveUserId(emplInfoDate.getDepartHoEmplID());
        itemString1.setSort(2);
        itemString1.setState(0);
        itemString1.setItemMatter(emplInfoDate.getWorkContent());
        listMsg.add(itemString1);

        StaffTransferItem itemString2 = new StaffTransferItem();
        itemString2.setDepartName("");
        itemString2.setItemType("部门");
        itemString2.setItemNameType("考勤");
        itemString2.setReceiveTiem(emplInfoDate.getAttendRecTime());
        itemString2.setRemark(emplInfoDate.getAttendRemark());
        itemString2.setItemSort("3");
        itemString2.setSort(3);
        itemString2.setReceiveUserName(emplInfoDate.getDepartAttendRecEmplName());
        itemString2.setReceiveUserId(emplInfoDate.getDepartAttendRecEmplID());
        itemString2.setState(0);
        itemString2.setItemMatter(emplInfoDate.getAttendContent());
        listMsg.add(itemString2);

        StaffTransferItem itemStringItem1 = new StaffTransferItem();
        itemStringItem1.setDepartName("IT事项");
        itemStringItem1.setItemType("IT事项");
        itemStringItem1.setItemNameType("固定资产");
        itemStringItem1.setReceiveTiem(emplInfoDate.getFixedAssetsRecTime());
        itemStringItem1.setRemark(emplInfoDate.getFixedAssetsRemark());
        itemStringItem1.setItemSort("1");
        itemStringItem1.setSort(4);
        itemStringItem1.setState(1);
        itemStringItem1.setItemMatter(emplInfoDate.getFixedAssetsContent());
        listMsg.add(itemStringItem1);

        StaffTransferItem itemStringItem2 = new StaffTransferItem();
        itemStringItem2.setDepartName("");
        itemStringItem2.setItemType("IT事项");
        itemStringItem2.setItemNameType("门禁卡");
        itemStringItem2.setReceiveTiem(emplInfoDate.getAccessCtrRecTime());
        itemStringItem2.setRemark(emplInfoDate.getAccessCtrRemark());
        itemStringItem2.setItemMatter(emplInfoDate.getAccessCtrContent());
        itemStringItem2.setItemSort("2");
        itemStringItem2.setSort(5);
        itemStringItem2.setState(1);
        listMsg.add(itemStringItem2);

        StaffTransferItem itemStringItem3 = new StaffTransferItem();
        itemStringItem3.setDepartName("");
        itemStringItem3.setItemType("IT事项");
        itemStringItem3.setItemNameType("邮箱");
        itemStringItem3.setReceiveTiem(emplInfoDate.getEmailRecTime());
        itemStringItem3.setRemark(emplInfoDate.getEmailRemark());
        itemStringItem3.setItemSort("3");
        itemStringItem3.setReceiveUserName(emplInfoDate.getItRecEmplName());
        itemStringItem3.setReceiveUserId(emplInfoDate.getItRecEmplID());
        itemStringItem3.setSort(6);
        itemStringItem3.setState(0);
        itemStringItem3.setItemMatter(emplInfoDate.getEmailContent());
        listMsg.add(itemStringItem3);

        StaffTransferItem itemStringTime = new StaffTransferItem();
        itemStringTime.setDepartName("信息系统事项");
        itemStringTime.setItemType("信息系统");
        itemStringTime.setItemNameType("信息系统");
        itemStringTime.setReceiveTiem(emplInfoDate.getInfoSysRecTime());
        itemStringTime.setRemark(emplInfoDate.getInfoSysRemark());
        itemStringTime.setItemSort("");
        itemStringTime.setReceiveUserName(emplInfoDate.getInfoSysRecEmplName());
        itemStringTime.setReceiveUserId(emplInfoDate.getInfoSysRecEmplID());
        // Sort values are stored on each item, but the adapter does not read them; on-screen order
        // is the order of the add calls, and setNewData replaces the whole list.
        itemStringTime.setSort(10);
        itemStringTime.setState(0);
        itemStringTime.setItemMatter(emplInfoDate.getInfoSysContent());
        listMsg.add(itemStringTime);

        mAdapter.setNewData(listMsg);

        initMenu();
    }


    /**
     * Request code 5 routes the reply to the attachment branch of onResponse; nothing is sent if
     * checkUrl rejects the URL.
     */
    public void getAttachData() {//获取附件信息
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 审核流URL
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Built by plain concatenation from the current stored token and workflowid.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 获取审核流
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request code 6 sends the reply to the approval branch. This is also called after a
        // successful supervise, on every resume and on an update event.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * attachId must already be set by initData before getAttachData builds this URL.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * 解析附件列表
     */
    protected List<?> parseList(String data) {
        // Parses the reply's data string as a FIleMsgBean and returns its file list, which the
        // caller casts to List<FileMsg>.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }


    /**
     * Parses the whole data string as one bean carrying the apply state, elapsed time and node
     * records.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {//审核流数据
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Renders one handover row for each StaffTransferItem built by setAdapterData.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            LinearLayout titleBg = helper.getView(R.id.title_bg);
            LinearLayout userBg = helper.getView(R.id.user_bg);
            // A null or empty DepartName hides the group header, so only the first row of a group
            // shows one.
            if (item.getDepartName() == null || item.getDepartName().equals("")) {
                titleBg.setVisibility(View.GONE);
            } else {
                titleBg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            }
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            // The title is set again outside the branch, so rows with a hidden header still hold
            // their empty DepartName as title text.
            title_layout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);    //应移交事项
            TextViewDetailItemGroup item_time_layout = helper.getView(R.id.item_time_layout);   //接收时间
            TextViewDetailItemGroup reamrk_info = helper.getView(R.id.reamrk_info);     //备注
            TextViewDetailItemGroup user_name_layout = helper.getView(R.id.user_name_layout);     //接收人

            item_name_layout.setLeftText("应移交事项：");
            item_time_layout.setLeftText("接收时间：");
            if (item.getItemSort().equals("")) {
                item_name_layout.setRightText(item.getItemMatter());
            } else {
                item_name_layout.setRightText(item.getItemMatter());
            }
            item_time_layout.setRightText(item.getReceiveTiem());
            reamrk_info.setRightText(item.getRemark());

            // State 1 hides the receiver block. Any other state shows it with ReceiveUserName,
            // which can be empty.
            if (item.getState() == 1) {
                userBg.setVisibility(View.GONE);
            } else {
                userBg.setVisibility(View.VISIBLE);
                user_name_layout.setRightText(item.getReceiveUserName());
            }

        }
    }

    /**
     * Read-only renderer for reason items: each item shows its name and a checked or unchecked
     * icon.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {

        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {

            View line = helper.getView(R.id.line);  //线
            ImageView item_select_iv = helper.getView(R.id.item_select_iv);   //选择图标
            TextView item_name_tv = helper.getView(R.id.item_name_tv);   //事由名称

            EditText editContent = helper.getView(R.id.editContent);
            LinearLayout item_selecter_ll = helper.getView(R.id.item_selecter_ll);
            LinearLayout add_content_ll = helper.getView(R.id.add_content_ll);   //字段输入区域

            item_name_tv.setText(item.getItemName());
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            // Type 0 items never show an input area. For other types the divider and the input
            // area follow the selection, and the input holds the stored content but is disabled,
            // so it cannot be edited here.
            if (item.getItemType() == 0) {    //无字段
                add_content_ll.setVisibility(View.GONE);
            } else {       //有字段
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);    //线
                    add_content_ll.setVisibility(View.VISIBLE);    //显示字段
                } else {
                    line.setVisibility(View.GONE);    //线
                    add_content_ll.setVisibility(View.GONE);    //显示字段
                }

                editContent.setEnabled(false);     //设置输入框是否可选
                editContent.setText(item.getItemContent());

            }
        }


    }

    @Override
    public void onClick(View v) {
        // Handles the title bar, the expand and collapse arrows, the two bottom buttons and the
        // attachment link.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:   //三个    点
                // Once the detail has loaded, type "6" always opens the menu. Other types open it
                // only for the states whose initMenu list is non-empty: 0, 2, 4, 5 and 6.
                if (popupMenuWindow == null) {
                    break;
                }
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else {
                    if (ApplyState.equals("0") || ApplyState.equals("4")
                            || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        popupMenuWindow.show(v, 300);
                    }
                }
                break;
            // Expanding shows the details, and shows the file panel only if attachments were
            // loaded. The arrows swap, and the approval view drops its top margin.
            case R.id.downInImage: {
                //展开
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            }
            // Collapsing hides the file panel whether or not files exist, and restores the
            // approval view's top margin.
            case R.id.upInImage: {
                //收起
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            }
            case R.id.work_plan_feedback_btn:   //审批或督办
                // Type "4" is the only type whose launch can relabel this button 督办. Here it sends
                // a supervise request with code 2, and a successful reply reloads the approval
                // flow. Every other type opens ApproveAdd with the workflow ids and waits for
                // request 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //进入审批
                    Intent intent1 = new Intent(this, ApproveAdd.class);
                    intent1.putExtra("id", ID);
                    intent1.putExtra("isSignature", isSignature);
                    intent1.putExtra("workflowid", workflowid);
                    intent1.putExtra("insnodeid", insnodeid);
                    intent1.putExtra("appuserid", appuserid);
                    startActivityForResult(intent1, 210);
                }
                break;
            case R.id.plan_detail_attach_tv:   //查看附件
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn:   //审核流
                // Opens the full approval flow screen for this workflowid.
                Bundle bundle1 = new Bundle();
                bundle1.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 210 is used by both ApproveAdd and the edit screen opened from the menu. Either
        // one returning RESULT_OK passes RESULT_OK on to this screen's caller and closes this
        // screen.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {

    }

    /**
     * Sends the detail request with code 1; its reply drives initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        int requestCode = 1;
        netHelper.getOrPostRequest(requestCode, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token captured when the activity was constructed, not a fresh read.
        return HttpManager.getStopInternshipDetail + "?token=" + token + "&id=" + ID;
    }


    /**
     * In every branch, code 200 means success, and code 103 ends by destroying all collected
     * activities and opening LoginActivity. Other failure codes are handled per request.
     */
    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1://获取详情信息
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed record feeds initData and is also the object passed to the edit
                    // screen from the menu.
                    userTransferItemInfo = response.getJsonToEntityClass(SxStopEmplInfo.class, response);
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
                // A successful supervise leaves the screen open and reloads the approval flow.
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
            case 4://删除或撤销
                // Delete and revoke both end here, and success returns RESULT_OK and closes the
                // screen. On failure isNotTwohundred runs first, and only code 103 goes on to the
                // login screen; other failures leave this screen open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(SxStopApplyDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5://附件
                if (response.getCode() == 200) {
                    // The list is stored so that later expand clicks and update() can check
                    // whether it is empty. It is then handed to the file view, and the expanded
                    // layout is re-applied if the approval flow had no records.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike the approval branch, any attachment failure other than 103 closes the
                    // screen.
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
            case 6://审核流
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approveBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state is treated as 6; otherwise the text is parsed, so "3"
                    // selects approve_3. States outside 2–6 leave the badge with the image the
                    // layout gave it, while still making it visible.
                    int data = 0;
                    if (approveBean.getApplyState().equals("")) {
                        data = 6;
                    } else {
                        data = Integer.parseInt(approveBean.getApplyState());
                    }

                    switch (data) {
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
                    approval_layout.setElapsedTime(approveBean.getElapsedTime());
                    approval_layout.setAdapter(approveBean.getNodeRecordlist());
                    // With no node records the details are shown expanded for good. Both arrows
                    // are hidden and isShow is set, and the file panel appears if attachments have
                    // already arrived.
                    if (approveBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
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
     * 监听更新事件
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Reloads the approval flow when an UpdateInfo event carries isUpdate true and a
        // workflowid is known. The stored token is not checked here, unlike in initData and
        // onResume.
        if (updateInfo.isUpdate()) {
            if (TextUtils.isEmpty(workflowid)) {
            } else {
                //加载审核流数据
                getApprovalData();
            }
        }
    }

    /**
     * Re-applies the expanded layout chosen by the empty-approval branch. It runs after
     * attachments load, so the file panel shows even when the approval reply was handled first.
     */
    public void update() {
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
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
     * Posts state "1" for this id, with the user info dict, under request code 4, so the reply
     * goes to the delete/revoke branch.
     */
    public void updateState(String token, String ID) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", ID);
        hashMap.put("state", "1");
        hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, hashMap, null);
    }

    /**
     * Posts a delete for this id under request code 4, so it shares the delete/revoke reply
     * branch.
     */
    public void deleteState(String token, String ID) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", ID);
        hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, hashMap, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, reloads the approval flow when both the stored token and workflowid are
        // present, for example after returning from ApproveDetial.
        if (TextUtils.isEmpty(SPUtils.getString("token", "")) || TextUtils.isEmpty(workflowid)) {

        } else {
            //加载审核流数据
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
    }

    /**
     * This value is passed as the parameter argument of every getOrPostRequest call in this
     * activity.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 右上角按钮
     */
    private void initMenu() {
        // Type "6" gets only delete; for other types ApplyState picks the list. ApplyState is read
        // only for type "4", so other types keep its empty default and get an empty list, which is
        // why onClick does not show the menu for them. The listener matches items by their label
        // text, so the labels added here and the checks below must use the same strings.
        List<String> listMsg = new ArrayList<>();
        if (type.equals("6")) {
            listMsg.add("删除");
        } else {
            if (ApplyState.equals("0")) {   //显示编辑，提交，删除
                listMsg.add("编辑");
                listMsg.add("提交");
                listMsg.add("删除");
            } else if (ApplyState.equals("2")) {   //显示撤销
                listMsg.add("撤销");
            } else if (ApplyState.equals("4")) {   //显示编辑，撤销，删除
                listMsg.add("编辑");
                listMsg.add("撤销");
                listMsg.add("删除");
            } else if (ApplyState.equals("5")) {   //显示删除
                listMsg.add("删除");
            } else if (ApplyState.equals("6")) {   //显示编辑，删除
                listMsg.add("编辑");
                listMsg.add("删除");
            }
        }

        popupMenuWindow = new PopMenuMoreUtil(SxStopApplyDetailActivity.this, listMsg);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the popup is gone before any dialog or new screen opens.
                popupMenuWindow.dismiss();//弹框消失
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    //数据编辑
                    BaseApplication.isEditData = true;
                    // isEditData is set globally before SxStopApplyEdit opens with the full parsed
                    // record; its result comes back under request 210.
                    Intent intent = new Intent(SxStopApplyDetailActivity.this, SxStopApplyEdit.class);
                    intent.putExtra("editData", userTransferItemInfo);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    // Nothing is sent until the user confirms; cancelling only closes the dialog.
                    dialog2 = UsualDialogger.Builder(SxStopApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                // Delete targets the application id while revoke targets
                                // workflowid. Both use request code 4 and share its reply branch.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view12 -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(SxStopApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view13 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }
                            )
                            .setOnCancelClickListener("取消", view14 -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
    }

}
