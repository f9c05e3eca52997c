/*
 * Shows one outsourced-staff exit handover application: header, ten exit-reason rows, four
 * handover rows, attachments and the approval flow, with actions that depend on how the screen was
 * opened. initView reads the intent extras, sets button visibility from type and ApplyState, and
 * sends request 1. All replies arrive in onResponse keyed by request id: 1 is the record, 2 the
 * approve action, 4 delete or revoke, 5 the attachment list and 6 the approval detail. Reply 1
 * runs initData, which may send requests 5 and 6 and builds the top-right menu. Edit and approve
 * screens return through request code 210, and a success there closes this screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.detail;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.oa.transfer.bean.UserTransferItemInfo;
import com.dalvoto.manage.ui.activity.oa.transfer.edit.OutUserExitEdit;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class OutUserExitApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    private int index = 1;
    private String ID = "";/*  数据传过来的 id*/
    private String type = "";/*   列表类型*/
    private String ApplyState = "";/* 申请状态*/
    /**
     * Read from the intent only when type is "1"; it is passed on unchanged to ApproveAdd.
     */
    private String isSignature = "";
    /**
     * Like insnodeid, only forwarded to the ApproveAdd screen from the approve button.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";/* 流程id*/
    private PopupWindow popupWindow = null;

    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//左按键
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;//右按键
    @BindView(R.id.button_menu)
    ImageView button_menu;

    //基本信息
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//头像
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;//编号 serialNum
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;//申请日期 createTime
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;//发起人 applyEmplName
    @BindView(R.id.job_title)
    TextViewDetailItemGroup job_title;//申请人职位 dutyName
    @BindView(com.huawei.updatesdk.R.id.name_layout)
    TextViewDetailItemGroup name_layout;//申请人 emplName
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;//申请人部门 departName
    @BindView(R.id.to_depart_time)
    TextViewDetailItemGroup to_depart_time;//提出离职时间 raiseQuitDate
    @BindView(R.id.depart_time)
    TextViewDetailItemGroup depart_time;//离职时间 quitDate
    @BindView(R.id.entry_time)
    TextViewDetailItemGroup entry_time;//入职时间 entryDate
    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;//工号 employeeNO
    @BindView(R.id.endwork_time)
    TextViewDetailItemGroup endwork_time;//结束工作时间 lastAttendDate

    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;//离职原因（勾选完成后文字描述）
    @BindView(R.id.mRecyclerViewreason)
    RecyclerView mRecyclerViewReason;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;//有附件的可以点击查看
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;//附件查看
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;


    //工务信息，不做展示
    @BindView(R.id.cwInfo)
    LinearLayout cwInfo;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;/* 交接明细列表*/
    /**
     * Holds the TransferInfoAdapter that shows the fixed handover rows.
     */
    private BaseQuickAdapter mAdapter;/* 明细布局的adapter*/
    /* 离职原因的 adapter*/
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView iv = helper.getView(R.id.item_select_iv);
            TextView nameTv = helper.getView(R.id.item_name_tv);
            EditText editText = helper.getView(R.id.editContent);
            LinearLayout layout = helper.getView(R.id.item_selecter_ll);
            LinearLayout add_content_ll = helper.getView(R.id.add_content_ll);
            nameTv.setText(item.getItemName());
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            if (item.getItemType() == 0) {
                add_content_ll.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    add_content_ll.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    add_content_ll.setVisibility(View.GONE);
                }
                // The text box is disabled so the reason text is only shown here, never edited.
                editText.setEnabled(false);
                editText.setText(item.getItemContent());
            }
        }
    }

    /**
     * Holds the ReasonAdapter; setAdapterData replaces its whole list on each record load.
     */
    private BaseQuickAdapter reasonAdapter;
    /* 数据传输*/
    private UserTransferItemInfo userTransferItemInfo = null;
    /* 流程自定制*/
    private ImageView upInImage;
    private ImageView downInImage;


    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private ImageView image;//流程状态
    private ImageView imgApprove;

    private boolean isOpen;

    private LinearLayout layout_info;//基本信息界面

    private LinearLayout isShowView;//点击展示信息的控件
    private LinearLayout layout_details;//同意详情


    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Shows one handover item per row. A row with a department name starts a new section header,
     * and rows with an empty name sit under the header above them.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup titleLabelTextViewDetailItemGroup = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);
            LinearLayout user_bg = helper.getView(R.id.user_bg);

            // Rows built with an empty departName hide the header. Example: of the four rows built
            // in setAdapterData, only the first and fourth show a header.
            if (item.getDepartName()!= null&&!item.getDepartName().equals("")){
                title_bg.setVisibility(View.VISIBLE);
                titleLabelTextViewDetailItemGroup.setTitleText(item.getDepartName());
            }else{
                title_bg.setVisibility(View.GONE);
            }

            titleLabelTextViewDetailItemGroup.setTitleColor(mContext.getResources().getColor(R.color.detail_tv_color));
            titleLabelTextViewDetailItemGroup.setTitleText(item.getDepartName());

            TextViewDetailItemGroup name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup time_layout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup reamrk_info = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup user_name_layout = helper.getView(R.id.user_name_layout);

            name_layout.setRightText(item.getItemMatter());
            time_layout.setRightText(item.getReceiveTiem());
            reamrk_info.setRightText(item.getRemark());

            // State 1 marks rows without a receiver, so the receiver line is hidden; any other
            // state shows the receiving person's name.
            if (item.getState() == 1) {
                user_bg.setVisibility(View.GONE);
            } else {
                user_bg.setVisibility(View.VISIBLE);
                user_name_layout.setRightText(item.getReceiveUserName());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_out_user_exit_apply_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("外包人员退出交接申请详情");
        title_tv.setTextSize(18.0f);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        mAdapter = new TransferInfoAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        reasonAdapter = new ReasonAdapter();
        mRecyclerViewReason.setNestedScrollingEnabled(false);
        mRecyclerViewReason.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewReason.setAdapter(reasonAdapter);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // 根据type和ApplyState决定按键与菜单的显示
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // ApplyState is read only for type "4"; for every other type it stays "", which none
            // of the state checks in onClick or initMenu match.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
                // In state "2" the approve button is relabeled, and its click sends request 2
                // through the type "4" branch of onClick.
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

        // This section is always hidden on this screen.
        cwInfo.setVisibility(View.GONE);
        // These views are looked up through viewHelper rather than bound by ButterKnife, so they
        // are not cleared by the view binder.
        layout_info = (LinearLayout)viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView)viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView)viewHelper.getView(R.id.approval_layout);
        // Starts with the collapsed-state margin, the same value the upInImage click sets when the
        // info section is folded.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView)viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView)viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView)viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);


        //接口请求数据
        getData();

    }
    /**
     * Runs after reply 1 has stored the record; it fills every text field and triggers the
     * attachment and approval requests. attachId must be non-null, since equals is called on it.
     */
    private void initData(){
        final UserTransferItemInfo item = userTransferItemInfo;

        if (item != null){
            head_view_layout.setHeadImageView(this,item.getPicturePath());

            if (!item.getAttachId().equals("")){
                // The field must be set before getAttachData, because getAttachUrl reads attachId
                // to build the request URL.
                attachId = item.getAttachId();
                getAttachData();
            }

            // onResume makes the same request under the same condition, so the approval detail can
            // be fetched more than once per load.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();//获取流程详情
            }

            head_view_layout.setNameText(item.getApplyEmplName());
            head_view_layout.setDeptText(item.getApplyDepartName());
            serial_number_layout.setRightText(item.getSerialNum());
            apply_date_layout.setRightText(item.getCreateTime());

            // Also builds the menu, so the right bar does nothing until the record has loaded and
            // this has run.
            setAdapterData(item);
            name_layout.setRightText(item.getEmplName());
            dept_layout.setRightText(item.getDepartName());
            to_depart_time.setRightText(item.getRaiseQuitDate());
            depart_time.setRightText(item.getQuitDate());
            job_title.setRightText(item.getDutyName());
            entry_time.setRightText(item.getEntryDate());
            number_layout.setRightText(item.getEmployeeNO());
            endwork_time.setRightText(item.getLastAttendDate());

            txt_name_remark.setContentText(OutUserExitApplyDetailActivity.this,item.getQuitReason());

        }
    }
    /**
     * Builds the ten reason rows in a fixed order from the record's per-reason flags. A flag equal
     * to "0" means unchecked, and any other value, including "", means checked. Each getter must
     * return non-null because equals is called on it.
     */
    private void setAdapterData(UserTransferItemInfo item){
        /*离职原因数据展示*/
        List<ReasonItemBean> reasonItemBeans = new ArrayList<>();
        for (int i=0;i<10;i++){
        ReasonItemBean reasonItemBean = new ReasonItemBean();
        // Stores the loop index so each row keeps its position 0 to 9.
        reasonItemBean.setStor(i);
            switch (i){
                case 0:{
                    reasonItemBean.setItemName("薪资福利不满足需求");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("salaryWelfare");
                    if (item.getSalaryWelfare().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 1:{
                    reasonItemBean.setItemName("缺乏培训和上升空间");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("trainSpace");
                    if (item.getTrainSpace().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 2:{
                    reasonItemBean.setItemName("上级管理方式不适应");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("manageStyle");
                    if (item.getManageStyle().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 3:{
                    reasonItemBean.setItemName("工作量大身体不适应");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("workload");
                    if (item.getWorkload().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 4:{
                    reasonItemBean.setItemName("公司制度不人性化");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("corporation");
                    if (item.getCorporation().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 5:{
                    reasonItemBean.setItemName("职业发展与个人规划不一致");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("personalDev");
                    if (item.getPersonalDev().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 6:{
                    reasonItemBean.setItemName("人际关系不融洽");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("personalRelations");
                    if (item.getPersonalRelations().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 7:{
                    reasonItemBean.setItemName("工作职责和目标不明确");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("workRespons");
                    if (item.getWorkRespons().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                case 8:{
                    reasonItemBean.setItemName("有比本企业更好的选择");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("betterChoice");
                    if (item.getBetterChoice().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                    }
                    break;
                }
                // The only itemType 1 row; when checked it carries the quit reason text, which
                // ReasonAdapter shows in the disabled text box.
                case 9:{
                    reasonItemBean.setItemName("其他");
                    reasonItemBean.setItemType(1);
                    reasonItemBean.setItemparam("otherReason");
                    if (item.getOtherReason().equals("0")){
                        reasonItemBean.setSelect(false);
                    }else{
                        reasonItemBean.setSelect(true);
                        reasonItemBean.setItemContent(item.getQuitReason());
                    }
                    break;
                }
            }
            reasonItemBeans.add(reasonItemBean);
        }
        // setNewData replaces any previous rows, so a reload does not duplicate them.
        reasonAdapter.setNewData(reasonItemBeans);



        /* 交接明细展示*/
        List<StaffTransferItem> list = new ArrayList<>();
        StaffTransferItem staffTransferItem = new StaffTransferItem();
        staffTransferItem.setDepartName("部门");
        staffTransferItem.setItemType("部门");
        staffTransferItem.setItemNameType("工服");
        staffTransferItem.setReceiveTiem(item.getWorkClothesTime());
        staffTransferItem.setRemark(item.getWorkClothesRemark());
        staffTransferItem.setItemSort("1");//用于排序
        staffTransferItem.setSort(1);//用于排序
        // State 1 hides the receiver line in TransferInfoAdapter; the first two rows have no
        // receiver.
        staffTransferItem.setState(1);
        staffTransferItem.setItemMatter(item.getWorkClothesContent());
        list.add(staffTransferItem);


        StaffTransferItem staffTransferItem2 = new StaffTransferItem();
        staffTransferItem2.setDepartName("");
        staffTransferItem2.setItemType("部门");
        staffTransferItem2.setItemNameType("其他");
        staffTransferItem2.setReceiveTiem(item.getOtherTime());
        staffTransferItem2.setRemark(item.getOtherRemark());
        staffTransferItem2.setItemSort("2");//用于排序
        staffTransferItem2.setSort(2);//用于排序
        staffTransferItem2.setState(1);
        staffTransferItem2.setItemMatter(item.getOtherContent());
        list.add(staffTransferItem2);


        StaffTransferItem staffTransferItem3 = new StaffTransferItem();
        staffTransferItem3.setDepartName("");
        staffTransferItem3.setItemType("部门");
        staffTransferItem3.setItemNameType("考勤");
        staffTransferItem3.setReceiveTiem(item.getAttendTime());
        staffTransferItem3.setRemark(item.getAttendRemark());
        staffTransferItem3.setItemSort("3");//用于排序
        staffTransferItem3.setSort(3);//用于排序
        // State 0 shows the receiver line, filled from the record's department handover person.
        staffTransferItem3.setState(0);
        staffTransferItem3.setReceiveUserName(item.getDepartHoEmplName());
        staffTransferItem3.setReceiveUserId(item.getDepartHoEmplID());
        staffTransferItem3.setItemMatter(item.getAttendContent());
        list.add(staffTransferItem3);

        StaffTransferItem staffTransferItem4 = new StaffTransferItem();
        staffTransferItem4.setDepartName("IT事项");
        staffTransferItem4.setItemType("IT事项");
        staffTransferItem4.setItemNameType("门禁");
        staffTransferItem4.setReceiveTiem(item.getAccessCtrTime());
        staffTransferItem4.setRemark(item.getAccessCtrRemark());
        staffTransferItem4.setItemSort("1");//用于排序
        staffTransferItem4.setSort(4);//用于排序
        staffTransferItem4.setState(0);
        staffTransferItem4.setReceiveUserName(item.getAccessCtrHoEmplName());
        staffTransferItem4.setReceiveUserId(item.getAccessCtrHoEmplID());
        staffTransferItem4.setItemMatter(item.getAccessCtrContent());
        list.add(staffTransferItem4);



        mAdapter.setNewData(list);

        // Built here rather than in initView; ApplyState and type are already final by then, and
        // popupMenuWindow stays null until this runs.
        initMenu();

    }

    /**
     * Read once when the activity is created; getUrl and the menu and approve actions use this
     * copy, while getApprovalUrl and getAttachUrl read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Replaced by reply 5. Its size decides whether the file view is shown when the info section
     * is expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();/*附件*/
    private String attachId = "";/*如果有附件数据*/
    /**
     * Sends request 5, whose reply fills fileList and the file view; nothing is sent if
     * netHelper.checkUrl rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }

    protected String getApprovalUrl(){
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }
    /**
     * Sends request 6, whose reply in onResponse fills the approval view and status icon.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl(){
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL +"?token="+token+"&attachId="+attachId;
    }

    /**
     * Returns the file list with wildcard type; reply 5 casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data){
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data){
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Returns null for every request made here; being protected, a subclass can supply a parameter
     * instead.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Nothing happens before initMenu has run. For type "6" the menu always opens;
            // otherwise it opens only for ApplyState "0", "2", "4", "5" or "6".
            case R.id.right_bar_ll:
                if (popupMenuWindow == null) {
                    break;
                }
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }
                break;
            // For type "4" the button acts on the applicant's own flow by sending request 2, whose
            // success refetches the approval detail. For other types it opens ApproveAdd with
            // request code 210.
            case R.id.work_plan_feedback_btn:
                //审批
                if (type.equals("4")) {
                    //我的申请
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, url, getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // 210 is the code onActivityResult checks; the edit menu item uses it too.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn: {
                //查看审批详情
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            }


            case R.id.plan_detail_attach_tv:
                //附件查看
                lookAttach();
                break;

            // Expands the basic info. The file view is shown only when attachments were loaded,
            // and the approval view loses its top margin while expanded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            // Collapses the info and file views and restores the approval view's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }

    }

    private void lookAttach() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 210 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Sends request 1, the record load that drives initData; nothing is sent if checkUrl rejects
     * the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.getOutEmplExitHandoverDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    UserTransferItemInfo info = response.getJsonToEntityClass(UserTransferItemInfo.class,response);
                    userTransferItemInfo = info;
                    // initData runs only after the record is stored, since it reads
                    // userTransferItemInfo.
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
                    // A successful approve action refetches the approval detail so the flow view
                    // shows the new node.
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
            // Reply for delete and revoke. On success the screen closes with RESULT_OK; other
            // codes go through isNotTwohundred first, and 103 then forces a new login.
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
                        startActivity(new Intent(OutUserExitApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    List<FileMsg> files = (List<FileMsg>) parseList(response.getData());
                    fileList = files;
                    fileinfo_layout.setAdapter(files);
                    // Reapplies the expanded layout in case reply 6 already found no approval
                    // nodes before the files arrived.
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
            // A failed approval fetch does not close the screen; only code 103 leaves it.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // This local ApplyState shadows the field, so the intent's ApplyState is
                    // unchanged. An empty value counts as 6. Example: "3" selects approve_3, while
                    // "0" or "1" match no case and leave the icon unchanged; a non-numeric value
                    // makes parseInt throw.
                    int ApplyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (ApplyState) {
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

                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());//审批时间
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());

                    // With no approval nodes there is nothing to fold under, so the info stays
                    // expanded and both toggles are hidden. isShow lets update() redo this if
                    // attachments arrive later.
                    if (approvalDetailsBean.getNodeRecordlist().size()==0){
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

    // 没有审批节点时，基本信息与附件保持展开
    private boolean isShow = false;
    /**
     * Called after attachments load; it changes nothing unless reply 6 has already set isShow.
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

    /**
     * Posts the record id with state "1", the token and the user info dictionary; the reply is
     * handled as request 4, which closes the screen on success.
     */
    public void updateState(String token, final String ID) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", ID);
        map.put("state", "1");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, map, null);
    }

    /**
     * Same request id as updateState, so a successful delete also sets RESULT_OK and closes the
     * screen.
     */
    public void deleteState(String token, final String ID) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();//获取流程详情
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private UsualDialogger dialog2 = null;
    /**
     * Menu entries by type and state: type "6" gives only delete. Otherwise state "0" gives edit,
     * submit and delete, "2" revoke, "4" edit, revoke and delete, "5" delete and "6" edit and
     * delete. Any other state gives an empty menu.
     */
    private void initMenu() {
        // 根据type和ApplyState生成右上角菜单
        List<String> menuList = new ArrayList<>();
        if (type.equals("6")) {
            menuList.add("删除");
        } else {

            if (ApplyState.equals("0")) {
                menuList.add("编辑");
                menuList.add("提交");
                menuList.add("删除");
            } else if (ApplyState.equals("2")) {
                menuList.add("撤销");
            } else if (ApplyState.equals("4")) {
                menuList.add("编辑");
                menuList.add("撤销");
                menuList.add("删除");
            } else if (ApplyState.equals("5")) {
                menuList.add("删除");
            } else if (ApplyState.equals("6")) {
                menuList.add("编辑");
                menuList.add("删除");
            }
        }


        popupMenuWindow = new PopMenuMoreUtil(OutUserExitApplyDetailActivity.this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before handling, so the dialogs or the edit screen open with the menu
                // closed.
                popupMenuWindow.dismiss();

                // Matched by label text, so these strings must equal the ones added to menuList
                // exactly.
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // The flag is set before launching the edit screen, which gets the loaded
                    // record; a successful edit returns through request code 210.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(OutUserExitApplyDetailActivity.this, OutUserExitEdit.class);
                    intent.putExtra("editData",userTransferItemInfo);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(OutUserExitApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Deletion uses the record id, while revoke below uses the
                                // workflow id; both replies arrive as request 4.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();


                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(OutUserExitApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                String url = HttpManager.getUrl2(token, workflowid);
                                netHelper.getOrPostRequest(4, url, getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                }

            }
        });
    }
}
