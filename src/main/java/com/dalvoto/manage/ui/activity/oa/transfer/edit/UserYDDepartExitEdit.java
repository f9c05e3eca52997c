/*
 * Runs the form for creating or editing an employee's departure handover request and submits it to
 * the server. initView binds the views, registers with EventBus and fills three lists through
 * setData: an arrears choice, a loan settlement choice and ten handover rows, taken from empty
 * defaults or from an OfficeUserTransferItemInfo passed as the editData extra. Employee pickers
 * are opened with a NUMBER tag, and the chosen user comes back as a ShareUserEvb event routed by
 * that tag. savaScore validates the form, gathers the adapters' edited data into one map and posts
 * or uploads it, and onResponse handles replies by request id.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.FinanceItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.OfficeUserTransferItemInfo;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.LeftEditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.view.fillblank.FillBlankLayout;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 离职交接
 */
public class UserYDDepartExitEdit extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;
    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.job_layout)
    TextViewItemGroup job_layout;
    @BindView(R.id.to_depart_layout)
    TextViewItemGroup to_depart_layout;
    @BindView(R.id.entry_layout)
    TextViewItemGroup entry_layout;
    @BindView(R.id.depart_layout)
    TextViewItemGroup depart_layout;
    @BindView(R.id.endwork_layout)
    TextViewItemGroup endwork_layout;
    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;
    @BindView(R.id.reamrk_info)
    EditTextItemGroup reamrk_info;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.mRecyclerViewarrears)
    RecyclerView mRecyclerViewarrears;
    @BindView(R.id.mRecyclerViewLona)
    RecyclerView mRecyclerViewLona;
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;
    /**
     * setData fills these three adapters and savaScore reads them back. Text typed into their rows
     * is written into the adapters' lists and lives nowhere else.
     */
    private FinanceItemAdapter arrearsAdapter;
    private Finance1ItemAdapter lonaAdapter;
    private KhAdapter khAdapter;
    private ImageView upInImage, downInImage, image;
    private int index = 1;

    private ArrayList<TImage> images;
    private String ID = "";

    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Used as a query value in the approval URL. While it is empty, an UpdateInfo event does not
     * start an approval fetch.
     */
    private String workflowid = "";
    private String tScore = "0";
    private FileInfoView fileinfo_layout;
    /**
     * These ids are sent on submit as departRecEmplID and emplID. Both start empty and are set
     * either from the editData record or from a ShareUserEvb event.
     */
    private String deptemplID = "";
    private String emplID = "";
    private LinearLayout layout_info, isShowView, layout_details;
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    private MasterDtBean detailBean = null;
    private OfficeUserTransferItemInfo userTransferItemInfo=null;
    /**
     * These values are read once, when the activity object is created. savaScore sends this token,
     * while the URL builders below read the token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private ImageView imgApprove;
    private ApprovalInfoView approval_layout;
    /**
     * Created only when savaScore sends its request, so it stays null until the first submit.
     * onResponse and onError check for null before dismissing it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the local paths of the attachments to upload. It is cleared and rebuilt on each
     * submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Becomes the attachId value in the attachment list URL. getAttachData uses whatever value
     * this field holds at the time of the call.
     */
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private boolean isOpen;
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_office_user_exit_edit;
    }

    /**
     * Sets up the three lists, fills the header fields for edit or create mode, and attaches the
     * picker listeners. Selections from the employee pickers arrive later through the ShareUserEvb
     * handler, not through this method.
     */
    @Override
    protected void initView() {
        // The views must be bound before adapters are attached to them below. Registering with
        // EventBus here is what delivers the ShareUserEvb and UpdateInfo events to this activity.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        arrearsAdapter = new FinanceItemAdapter();
        // Single-select mode makes a click clear every row before selecting one, so each money
        // list behaves as a pair of radio options.
        arrearsAdapter.setisMulitSelect(false);
        // Nested scrolling is turned off and a FullyLinearLayoutManager is used for each of the
        // three lists in the same way.
        mRecyclerViewarrears.setNestedScrollingEnabled(false);
        mRecyclerViewarrears.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewarrears.setAdapter(arrearsAdapter);
        lonaAdapter = new Finance1ItemAdapter();
        lonaAdapter.setisMulitSelect(false);
        mRecyclerViewLona.setNestedScrollingEnabled(false);
        mRecyclerViewLona.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewLona.setAdapter(lonaAdapter);
        khAdapter = new KhAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);
        left_bar_ll.setOnClickListener(this);

        // The editData extra decides between edit mode and a new request. setData checks the same
        // extra again, so in edit mode every handover value is read from the passed record.
        if(getIntent().hasExtra("editData")){
            //编辑时回填数据
            userTransferItemInfo=(OfficeUserTransferItemInfo)getIntent().getSerializableExtra("editData");
            title_tv.setText("员工异动交接申请编辑");
            time_layout.setText(userTransferItemInfo.getCreateTime());
            person_layout.setText(userTransferItemInfo.getEmplName());
            to_depart_layout.setText(userTransferItemInfo.getRaiseQuitDate());
            depart_layout.setText(userTransferItemInfo.getExpectQuitDate());
            number_layout.setText(userTransferItemInfo.getEmployeeNO());
            dept_layout.setText(userTransferItemInfo.getDepartName());
            job_layout.setText(userTransferItemInfo.getIdCard());
            entry_layout.setText(userTransferItemInfo.getEntryDate());
            endwork_layout.setText(userTransferItemInfo.getDepartRecEmplName());
            deptemplID=userTransferItemInfo.getDepartRecEmplID();
            emplID=userTransferItemInfo.getEmplID();
            reason_layout.setText(userTransferItemInfo.getQuitReason());
            // Existing attachments are loaded into the file editor only when the attach id is not
            // empty. getAttachId must not return null here, because equals is called on it.
            if(!userTransferItemInfo.getAttachId().equals("")){
                file_edit_layout.getAttachData(userTransferItemInfo.getAttachId());
            }
            // Run after the header fields are set, so the money options and handover rows reflect
            // the same record.
            setData(userTransferItemInfo);

        }else{
            //新建申请数据
            title_tv.setText("员工异动交接申请");
            time_layout.setText(UIUtils.getCurDate(2));
            // Passing null works because setData tests the intent extra, not its argument, before
            // reading any field.
            setData(null);

        }
        // Opens the employee picker with NUMBER set to "00". The chosen person comes back as a
        // ShareUserEvb event with that number, which sets the name and emplID and then fetches the
        // employee's details.
        person_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle data=new Bundle();
                data.putString("role","all");
                data.putBoolean("isMulitSelect",false);
                data.putString("NUMBER","00");
                data.putString("type","0");
                startActivityForResult(SelectMuiltEmplListActivity.class,1001,data);
            }
        });
        // Both date fields use UIUtils.showShiftSelect, which writes the chosen value into the
        // field's TextView. savaScore later reads that text back as raiseQuitDate and
        // expectQuitDate.
        to_depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(UserYDDepartExitEdit.this, to_depart_layout.getTextView());
            }
        });
        depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(UserYDDepartExitEdit.this,depart_layout.getTextView());
            }
        });

        // Uses the same picker as the employee field but tags it "II". The returned event then
        // sets the department receiver name and deptemplID instead.
        endwork_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle data=new Bundle();
                data.putString("role","all");
                data.putBoolean("isMulitSelect",false);
                data.putString("NUMBER","II");
                data.putString("type","0");
                startActivityForResult(SelectMuiltEmplListActivity.class,1001,data);
            }
        });
        work_plan_feedback_btn.setOnClickListener(this);
        detailBean = (MasterDtBean) this.getIntent().getSerializableExtra("detailBean");
        // This view is found through viewHelper rather than bound. A successful id 5 response
        // fills it with the parsed attachment list.
        fileinfo_layout = (FileInfoView) this.viewHelper.getView(R.id.fileinfo_layout);
    }

    /**
     * Requests the full employee record as request id 2. On a 200 reply, onResponse passes the
     * Employee to initData, which fills the number, department, id card and entry date fields.
     */
    private void getEmplDetailData(String emplid) {
        String token = SPUtils.getString("token", "");
        Log.e("id===========", emplid);
        HashMap<String, String> data = new HashMap<>();
        data.put("token", token);
        data.put("id", emplid);
        this.netHelper.getRequest(2, HttpManager.GETEMPL_URL, data, null);
    }

    /**
     * Builds fresh data for all three lists and replaces each adapter's data. In edit mode, which
     * the editData extra decides, data must be non-null, and so must each string compared with
     * equals below. With no extra, data is never read.
     */
    public void  setData(OfficeUserTransferItemInfo data){
        //有无欠款
        List<FinanceItemBean> arrearsAdapterList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FinanceItemBean itemBean = new FinanceItemBean();
            itemBean.setStor(i);
            // Row 0 is the price entry option (type 0) and row 1 is the plain option (type 1). For
            // example, an edit record with isArrears "1" and arrearsPrice "200" selects row 0
            // showing 200, while isArrears "0" selects row 1. A new request selects row 1 and
            // clears row 0.
            if (i == 0) {
                itemBean.setItemType(0);
                itemBean.setLeftText("有欠款，(");
                itemBean.setRightText(")元");
                itemBean.setItemName("有欠款");
                if(getIntent().hasExtra("editData")){
                    if(data.getIsArrears().equals("1")){
                        itemBean.setSelect(true);
                        itemBean.setItemPrice(data.getArrearsPrice());
                    }
                }else{
                    itemBean.setSelect(false);
                }

            } else {
                itemBean.setItemType(1);
                itemBean.setItemName("无欠款");
                if(getIntent().hasExtra("editData")){
                    if(data.getIsArrears().equals("0")){
                        itemBean.setSelect(true);
                    }
                }else{
                    itemBean.setSelect(true);
                }
            }
            arrearsAdapterList.add(itemBean);
        }
        arrearsAdapter.setNewData(arrearsAdapterList);
        //关于借款情况，本人承诺如下
        List<FinanceItemBean> lonaAdapterList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FinanceItemBean itemBean = new FinanceItemBean();
            itemBean.setStor(i);
            // The order is reversed here: row 0 is the self-settlement option (type 1, which
            // carries the list title) and row 1 is the transfer amount option (type 0). In edit
            // mode, borrowMoneyMode "1" clears row 0 and selects row 1 with transferPrice, and any
            // other value keeps row 0 selected. A new request starts with row 0 selected.
            if (i == 0) {
                itemBean.setItemType(1);
                itemBean.setItemName("自行处理，本人承诺离职前跟财务结清全部欠款(欠款结清后方可发放薪资，开具离职证明)");
                itemBean.setSelect(true);
                itemBean.setShowTitle(true);
                if(getIntent().hasExtra("editData")){
                    if(data.getBorrowMoneyMode().equals("1")){
                        itemBean.setSelect(false);
                    }
                }else{
                    itemBean.setSelect(true);

                }


            } else {
                itemBean.setItemType(0);
                itemBean.setLeftText("欠款移交，移交金额(");
                itemBean.setRightText(")元，接收人确认");
                itemBean.setItemName("有欠款");
                itemBean.setSelect(false);
                itemBean.setShowTitle(false);
                if(getIntent().hasExtra("editData")){
                    if(data.getBorrowMoneyMode().equals("1")){
                        itemBean.setSelect(true);
                        itemBean.setItemPrice(data.getTransferPrice());
                    }
                }else{
                    itemBean.setSelect(false);
                }

            }
            lonaAdapterList.add(itemBean);
        }
        lonaAdapter.setNewData(lonaAdapterList);
        // 交接事项数据
        List<StaffTransferItem> data2 = new ArrayList<StaffTransferItem>();
        StaffTransferItem stor = new StaffTransferItem();
        stor.setDepartName("部门");
        stor.setItemType("部门");
        stor.setItemNameType("经办");
        if(getIntent().hasExtra("editData")) {
            stor.setReceiveTiem(data.getHandRecTime());
            stor.setRemark(data.getHandRemark());
            stor.setItemMatter(data.getHandContent());

        }else{
            stor.setReceiveTiem("");
            stor.setRemark("");
            stor.setItemMatter("1.经办文件/资料/档案等");
        }
        stor.setItemSort("1");
        stor.setSort(1);
        stor.setState(1);
        data2.add(stor);


        StaffTransferItem stor1 = new StaffTransferItem();
        stor1.setDepartName("");
        stor1.setItemType("部门");
        stor1.setItemNameType("工作移交");
        if(getIntent().hasExtra("editData")){
            stor1.setReceiveTiem(data.getWorkRecTime());
            stor1.setRemark(data.getWorkRemark());
            // For state 0 rows, edit mode also restores the receiver name and id. savaScore
            // requires the name to be non-empty before it submits.
            stor1.setReceiveUserName(data.getDepartHoEmplName());
            stor1.setReceiveUserId(data.getDepartHoEmplID());
            stor1.setItemMatter(data.getWorkContent());
        }else{
            stor1.setReceiveTiem("");
            stor1.setRemark("");
            stor1.setItemMatter("2.工作移交");

        }
        stor1.setItemSort("2");
        stor1.setSort(2);
        stor1.setState(0);
        data2.add(stor1);


        StaffTransferItem stor2 = new StaffTransferItem();
        stor2.setDepartName("");
        stor2.setItemType("部门");
        stor2.setItemNameType("考勤");
        if(getIntent().hasExtra("editData")) {
            stor2.setReceiveTiem(data.getAttendRecTime());
            stor2.setRemark(data.getAttendRemark());
            stor2.setReceiveUserName(data.getDepartAttendRecEmplName());
            stor2.setReceiveUserId(data.getDepartAttendRecEmplID());
            stor2.setItemMatter(data.getAttendContent());
        }else{
            stor2.setReceiveTiem("");
            stor2.setRemark("");
            stor2.setItemMatter("3.考勤核对");
        }
        stor2.setItemSort("3");
        stor2.setSort(3);
        stor2.setState(0);
        data2.add(stor2);

        StaffTransferItem stor3 = new StaffTransferItem();
        stor3.setDepartName("IT事项");
        stor3.setItemType("IT事项");
        stor3.setItemNameType("固定资产");
        if(getIntent().hasExtra("editData")) {
            stor3.setReceiveTiem(data.getFixedAssetsRecTime());
            stor3.setRemark(data.getFixedAssetsRemark());
            stor3.setItemMatter(data.getFixedAssetsContent());
        }else{
            stor3.setReceiveTiem("");
            stor3.setRemark("");
            stor3.setItemMatter("1.固定资产");
        }
        stor3.setItemSort("1");
        stor3.setSort(4);
        stor3.setState(1);
        data2.add(stor3);


        StaffTransferItem stor4 = new StaffTransferItem();
        stor4.setDepartName("");
        stor4.setItemType("IT事项");
        stor4.setItemNameType("门禁卡");
        if(getIntent().hasExtra("editData")) {
            stor4.setReceiveTiem(data.getAccessCtrRecTime());
            stor4.setRemark(data.getAccessCtrRemark());
            stor4.setItemMatter(data.getAccessCtrContent());
        }else{
            stor4.setReceiveTiem("");
            stor4.setRemark("");
            stor4.setItemMatter("2.门禁卡");
        }
        stor4.setItemSort("2");
        stor4.setSort(5);
        stor4.setState(1);
        data2.add(stor4);


        StaffTransferItem stor5 = new StaffTransferItem();
        stor5.setDepartName("");
        stor5.setItemType("IT事项");
        stor5.setItemNameType("邮箱");
        if(getIntent().hasExtra("editData")) {
            stor5.setReceiveTiem(data.getEmailRecTime());
            stor5.setRemark(data.getEmailRemark());
            stor5.setReceiveUserName(data.getItRecEmplName());
            stor5.setReceiveUserId(data.getItRecEmplID());
            stor5.setItemMatter(data.getEmailContent());
        }else{
            stor5.setReceiveTiem("");
            stor5.setRemark("");
            stor5.setItemMatter("3.邮箱关闭/调动");
        }
        stor5.setItemSort("3");
        stor5.setSort(6);
        stor5.setState(0);
        data2.add(stor5);

        StaffTransferItem stor6 = new StaffTransferItem();
        stor6.setDepartName("行政事项");
        stor6.setItemType("行政事项");
        stor6.setItemNameType("行政");
        if(getIntent().hasExtra("editData")) {
            stor6.setReceiveTiem(data.getAdminRecTime());
            stor6.setRemark(data.getAdminRemark());
            stor6.setReceiveUserName(data.getAdminRecEmplName());
            stor6.setReceiveUserId(data.getAdminRecEmplID());
            stor6.setItemMatter(data.getAdminContent());
        }else{
            stor6.setReceiveTiem("");
            stor6.setRemark("");
            stor6.setItemMatter("1.职业装");
        }
        stor6.setItemSort("1");
        stor6.setSort(7);
        stor6.setState(0);
        data2.add(stor6);

        StaffTransferItem stor7 = new StaffTransferItem();
        stor7.setDepartName("人事事项");
        stor7.setItemType("人事五险");
        stor7.setItemNameType("人事五险");
        if(getIntent().hasExtra("editData")) {
            stor7.setReceiveTiem(data.getFiveRecTime());
            stor7.setRemark(data.getFiveRemark());
            stor7.setReceiveUserName(data.getFiveRecEmplName());
            stor7.setReceiveUserId(data.getFiveRecEmplID());
            stor7.setItemMatter(data.getFiveContent());
        }else{
            stor7.setReceiveTiem("");
            stor7.setRemark("");
            stor7.setItemMatter("1.办理五险一金停缴手续");
        }
        stor7.setItemSort("1");
        stor7.setSort(8);
        stor7.setState(0);
        data2.add(stor7);

        StaffTransferItem stor8 = new StaffTransferItem();
        stor8.setDepartName("");
        stor8.setItemType("人事培训");
        stor8.setItemNameType("人事培训");
        if(getIntent().hasExtra("editData")) {
            stor8.setReceiveTiem(data.getTrainRecTime());
            stor8.setRemark(data.getTrainRemark());
            stor8.setReceiveUserName(data.getTrainRecEmplName());
            stor8.setReceiveUserId(data.getTrainRecEmplID());
            stor8.setItemMatter(data.getTrainContent());
        }else{
            stor8.setReceiveTiem("");
            stor8.setRemark("");
            stor8.setItemMatter("2.培训补偿金");
        }
        stor8.setItemSort("2");
        stor8.setSort(9);
        stor8.setState(0);
        data2.add(stor8);
        StaffTransferItem stor9 = new StaffTransferItem();
        stor9.setDepartName("信息系统事项");
        stor9.setItemType("信息系统");
        stor9.setItemNameType("信息系统");
        if(getIntent().hasExtra("editData")) {
            stor9.setReceiveTiem(data.getInfoSysRecTime());
            stor9.setRemark(data.getInfoSysRemark());
            stor9.setReceiveUserName(data.getInfoSysRecEmplName());
            stor9.setReceiveUserId(data.getInfoSysRecEmplID());
            stor9.setItemMatter(data.getInfoSysContent());
        }else{
            stor9.setReceiveTiem("");
            stor9.setRemark("");
            stor9.setItemMatter("信息化系统使用权限关闭/调动");
        }
        // Only this row has an empty itemSort. KhAdapter shows the matter text the same way
        // whether itemSort is empty or not.
        stor9.setItemSort("");
        stor9.setSort(10);
        stor9.setState(0);
        data2.add(stor9);

        khAdapter.setNewData(data2);
        // The remark field is set to fixed guidance text every time, including in edit mode.
        reamrk_info.setText("1、试用期提前3天申请，转正后提前一个月申请；2、需要在离开公司前完成各项交接。");
    }

    /**
     * Copies a fetched employee record into the header fields. A null record leaves the fields as
     * they are.
     */
    private void initData(Employee data) {
        if (data != null) {
            person_layout.setText(data.getEmplName());
            number_layout.setText(data.getEmplNo());
            dept_layout.setText(data.getDepartName());
            job_layout.setText(data.getIdCard());
            entry_layout.setText(data.getEntryDate());
        }
    }

    /**
     * Called after an attachment list is loaded in response id 5. Its body is empty.
     */
    public void update() {

    }


    /**
     * Sends request id 5 for the attachment list, unless netHelper.checkUrl rejects the URL built
     * from the current attachId. getParameter supplies null as the parameters.
     */
    public void getAttachData() {
        if (!this.netHelper.checkUrl(this.getAttachUrl()))
            return;
        this.netHelper.getOrPostRequest(5, this.getAttachUrl(), this.getParameter(), null);
    }

    /**
     * Builds the approval detail URL from a fresh token and the current workflowid.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + this.workflowid;
    }

    /**
     * Follows the same pattern as getAttachData, using request id 6. A 200 reply to it is not
     * processed any further in onResponse.
     */
    public void getApprovalData() {
        if (!this.netHelper.checkUrl(this.getApprovalUrl()))
            return;
        this.netHelper.getOrPostRequest(6, this.getApprovalUrl(), this.getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns null, which both fetch methods pass on as their parameters argument.
     */
    protected String getParameter() {

        return null;
    }

    /**
     * Parses the attachment JSON as a FIleMsgBean and returns its file list. The caller in
     * response id 5 casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    /**
     * initView registers this listener on the back bar and the submit button. The back bar closes
     * the activity, the submit button runs savaScore, and the evaluate id opens ApproveDetial with
     * the workflow id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_look_evaluate_btn:

                Bundle data = new Bundle();
                data.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, data);
                break;
            case R.id.work_plan_feedback_btn:
                savaScore();
                break;
        }
    }

    /**
     * Validates the form and submits it. Each failed check shows a toast and returns before any
     * request is sent. Header fields are checked first, then the handover rows in list order, then
     * the selected money options, so the toast always names the first gap found.
     */
    private void savaScore() {
        HashMap<String, String> data = new HashMap<>();
        // Each getText result is compared with equals, so it must return a non-null string. An
        // empty string counts as a missing value.
        if(person_layout.getText().equals("")){
            UIUtils.showToast("请选择人员");
            return;
        }
        if(to_depart_layout.getText().equals("")){
            UIUtils.showToast("请选择提出离职日期");
            return;
        }
        if(depart_layout.getText().equals("")){
            UIUtils.showToast("请选择预计离司日期");
            return;
        }
        if(endwork_layout.getText().equals("")){
            UIUtils.showToast("请选择部门移交人");
            return;
        }
        if(reason_layout.getText().equals("")){
            UIUtils.showToast("离职原因不能为空");
            return;
        }

        // Sends the token captured when the activity was created, not one read fresh here.
        data.put("token", token);
         //用户信息
        data.put("userInfoDict", BaseApplication.getUserInfoDict());
        //部门接收人用户id
        data.put("departRecEmplID",deptemplID);
        //预计离开公司时间
        data.put("expectQuitDate", depart_layout.getText());
        //提出离职时间
        data.put("raiseQuitDate", to_depart_layout.getText());
        //离职原因
        data.put("quitReason", reason_layout.getText());
        data.put("emplID", emplID);
        // Each row adds its content, time and remark under names chosen by its sort. For example,
        // the row with sort 2 puts workContent, workRecTime, workRemark and departHoEmplID. Rows
        // with sort 1, 4 and 5 send no receiver. Every other row requires a receiver name only
        // when its state is 0, and setData gives all of those rows state 0.
        if (khAdapter.getData().size() > 0) {

            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StaffTransferItem data1 = khAdapter.getData().get(i);
                switch (data1.getSort()) {
                    //经办
                    case 1:
                        // The matter text, edited through KhAdapter, must not be empty. It is
                        // checked before the time, so an empty content is reported first.
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                      data.put("handContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间("+data1.getItemType()+")");
                            return;
                        }
                        data.put("handRecTime",data1.getReceiveTiem());
                        data.put("handRemark",data1.getRemark());
                        break;
                    case 2:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("workContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "时间("+data1.getItemType()+")");
                            return;

                        }
                        data.put("workRecTime",data1.getReceiveTiem());
                        data.put("workRemark",data1.getRemark());
                        // This check stops the submit only when state is 0 and the name is empty.
                        // The receiver id below is put in every case.
                        if(data1.getState()==0){
                            if(data1.getReceiveUserName().equals("")){
                                UIUtils.showToast("请选择"+data1.getItemType()+"移交接收人("+data1.getItemType()+")");
                                return;

                            }
                        }
                        data.put("departHoEmplID",data1.getReceiveUserId());
                        break;
                    case 3:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("attendContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间("+data1.getItemType()+")");
                            return;
                        }
                        data.put("attendRecTime",data1.getReceiveTiem());
                        data.put("attendRemark",data1.getRemark());
                        if(data1.getState()==0){
                            if(data1.getReceiveUserName().equals("")){
                                UIUtils.showToast("请选择"+data1.getItemType()+"考勤接收人("+data1.getItemType()+")");
                                return;

                            }

                        }
                        data.put("departAttendRecEmplID",data1.getReceiveUserId());
                        break;
                    case 4:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("fixedAssetsContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间("+data1.getItemType()+")");
                            return;
                        }
                        data.put("fixedAssetsRecTime",data1.getReceiveTiem());
                        data.put("fixedAssetsRemark",data1.getRemark());
                        break;
                    case 5:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("accessCtrContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "接收时间("+data1.getItemType()+")");
                            return;
                        }
                        data.put("accessCtrRecTime",data1.getReceiveTiem());
                        data.put("accessCtrRemark",data1.getRemark());
                        break;
                    case 6:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("emailContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间("+data1.getItemType()+")");
                            return;
                        }
                        data.put("emailRecTime",data1.getReceiveTiem());
                        data.put("emailRemark",data1.getRemark());
                        if(data1.getState()==0){
                            if(data1.getReceiveUserName().equals("")){
                                UIUtils.showToast("请选择"+data1.getItemType()+"接收人("+data1.getItemType()+")");
                                return;
                            }

                        }
                        data.put("itRecEmplID",data1.getReceiveUserId());
                        break;
                    case 7:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("adminContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间");
                            return;
                        }
                        data.put("adminRecTime",data1.getReceiveTiem());
                        data.put("adminRemark",data1.getRemark());
                        if(data1.getState()==0){
                            if(data1.getReceiveUserName().equals("")){
                                UIUtils.showToast("请选择"+data1.getItemType()+"接收人");
                                return;
                            }

                        }
                        data.put("adminRecEmplID",data1.getReceiveUserId());
                        break;
                    case 8:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("fiveContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间");
                            return;
                        }
                        data.put("fiveRecTime",data1.getReceiveTiem());
                        data.put("fiveRemark",data1.getRemark());
                        if(data1.getState()==0){
                            if(data1.getReceiveUserName().equals("")){
                                UIUtils.showToast("请选择"+data1.getItemType()+"接收人");
                                return;
                            }

                        }
                        data.put("fiveRecEmplID",data1.getReceiveUserId());
                        break;
                    case 9:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("trainContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间");
                            return;
                        }
                        data.put("trainRecTime",data1.getReceiveTiem());
                        data.put("trainRemark",data1.getRemark());
                        if(data1.getState()==0){
                            if(data1.getReceiveUserName().equals("")){
                                UIUtils.showToast("请选择"+data1.getItemType()+"接收人");
                                return;
                            }

                        }
                        data.put("trainRecEmplID",data1.getReceiveUserId());
                        break;
                    case 10:
                        if (data1.getItemMatter().equals("")) {
                            UIUtils.showToast(data1.getItemNameType() + "内容不能为空");
                            return;
                        }
                        data.put("infoSysContent",data1.getItemMatter());
                        if (data1.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择"+data1.getItemNameType() + "交接时间");
                            return;
                        }
                        data.put("infoSysRecTime",data1.getReceiveTiem());
                        data.put("infoSysRemark",data1.getRemark());
                        if(data1.getState()==0){
                            if(data1.getReceiveUserName().equals("")){
                                UIUtils.showToast("请选择"+data1.getItemType()+"接收人");
                                return;
                            }

                        }
                        data.put("infoSysRecEmplID",data1.getReceiveUserId());
                        break;


                }

             }

            // Only the selected option writes isArrears. The type 0 option needs a price and sends
            // it with "1". The type 1 option sends "0" with price "0". When neither option is
            // selected, neither key is sent.
            if(arrearsAdapter.getData().size()>0){
                for(int j=0;j<arrearsAdapter.getData().size();j++){
                    FinanceItemBean arrearsData=arrearsAdapter.getData().get(j);
                    if(arrearsData.isSelect()&&arrearsData.getItemType()==0){
                        if(arrearsData.getItemPrice().equals("")){
                            UIUtils.showToast("请输入欠款金额");
                            return;
                        }
                        data.put("arrearsPrice",arrearsData.getItemPrice());
                        data.put("isArrears","1");

                    }else if(arrearsData.isSelect()&&arrearsData.getItemType()==1){
                        data.put("isArrears","0");
                        data.put("arrearsPrice","0");
                    }

                }
            }
            // The loan list follows the same rule. The transfer option sends its amount with
            // borrowMoneyMode "1", and the self-settlement option sends mode "0" with amount "0".
            if(lonaAdapter.getData().size()>0){
                for(int j=0;j<lonaAdapter.getData().size();j++){
                    FinanceItemBean lonaData=lonaAdapter.getData().get(j);
                    if(lonaData.isSelect()&&lonaData.getItemType()==0){
                        if(lonaData.getItemPrice().equals("")){
                            UIUtils.showToast("请输入移交金额");
                            return;
                        }
                        data.put("transferPrice",lonaData.getItemPrice());
                        data.put("borrowMoneyMode","1");
                    }else if(lonaData.isSelect()&&lonaData.getItemType()==1){
                        data.put("borrowMoneyMode","0");
                        data.put("transferPrice","0");
                    }

                }
            }
        }
        // Images and files whose id is empty are collected for upload by their paths. Items that
        // already have a non-empty id are skipped.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int indexP = 0; indexP < file_edit_layout.getImgMsgList().size(); indexP++) {
                if (file_edit_layout.getImgMsgList().get(indexP).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(indexP).getFilePath());
                }

            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int ItemP = 0; ItemP < file_edit_layout.getFileMsgList().size(); ItemP++) {
                if (file_edit_layout.getFileMsgList().get(ItemP).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(ItemP).getFilePath());
                }

            }
        }

        // The global BaseApplication.isEditData flag, not the intent extra, chooses between the
        // update and add endpoints. The update path reads the id from userTransferItemInfo, so the
        // flag must be true only when an editData record was passed in.
        if(BaseApplication.isEditData){
            data.put("id",userTransferItemInfo.getId());
            // With no new files, the form is sent as a plain post under request id 1. Otherwise it
            // is sent together with the file paths through upLoadImageToServer.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateEmplQuitHandover, data, null);

            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEmplQuitHandover, data, mAlbumFiles);
            }

        }else{
            data.put("id","");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplQuitHandover, data, null);

            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplQuitHandover, data, mAlbumFiles);
            }
        }
        // The dialog is shown after the request has been issued. onResponse id 1 dismisses it on
        // success, and onError dismisses it on failure.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();


    }

    /**
     * Handles the attachment pickers. Request 1024 with RESULT_OK adds the picked files, and
     * request 1 with result code 1004 passes the selected images to the file editor. Employee
     * selections do not come back here; they arrive through ShareUserEvb events.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList filePaths = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filePaths);
        }
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList imageList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(imageList);
            }
        }
    }

    /**
     * Handles replies by the id given when each request was made: 1 is the submit, 2 the employee
     * details, 5 the attachment list and 6 the approval details. Ids 3 and 4 follow the submit
     * pattern and show the server's description. Code 200 means success, and code 103 closes every
     * activity through ActivityCollector and opens LoginActivity.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On success the dialog is dismissed and RESULT_OK is returned to the caller. Any
                // other code shows the server's message and also finishes the activity.
                if (response.getCode() == 200) {
                    Object data1 = response.getData();
                    if (mLoadingDialog != null)
                        mLoadingDialog.dismiss();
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
            // A reply without code 200 shows a generic network message, unless the code is 103.
            case 2:
                if (response.getCode() == 200) {
                    Employee data1 = response.getDataBean(Employee.class);
                    initData(data1);
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    } else {
                        UIUtils.showToast("网络错误");
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    String des = response.getDes();
                    UIUtils.showToast(des);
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
            case 4:
                if (response.getCode() == 200) {
                    String des = response.getDes();
                    UIUtils.showToast(des);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        this.startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // parseList returns List<?>, so this unchecked cast relies on FIleMsgBean's
                    // list holding FileMsg items.
                    List<FileMsg> data0 = (List<FileMsg>) this.parseList(data);
                    this.fileList = data0;
                    fileinfo_layout.setAdapter(data0);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        this.startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }

                }
                break;
            // A 200 reply to the approval fetch is accepted but nothing is done with it. Only the
            // 103 path reacts.
            case 6:
                if (response.getCode() == 200) {

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        this.startActivity(LoginActivity.class);
                        this.finish();
                    }

                }
                break;
        }
    }

    /**
     * The toast appears only once a loading dialog exists. Before the first submit, failures such
     * as the employee lookup show no message here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            UIUtils.showToast("网络错误");
        }
    }

    /**
     * Refreshes the approval details when an UpdateInfo event asks for it and a workflow id is
     * known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                this.getApprovalData();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Routes a picker result by its number tag. "00" sets the employee and fetches the details,
     * and "II" sets the department receiver. For any tag other than "II", the tag is parsed as a
     * handover row index, which is how KhAdapter's receiver picker sends it, and the receiver is
     * stored on that row.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb eventInfo) {
        if (eventInfo.getNumber().equals("00")) {
          person_layout.setText(eventInfo.getUserName());
          emplID=eventInfo.getUserId();
            getEmplDetailData(eventInfo.getUserId());
        }
        if (eventInfo.getNumber().equals("II")) {
            endwork_layout.setText(eventInfo.getUserName());
            deptemplID=eventInfo.getUserId();
        }else{
            // A null user name leaves the row as it is. The tag must parse as an int within the
            // list size; otherwise parseInt or get throws.
            if (eventInfo.getUserName() != null) {
                khAdapter.getData().get(Integer.parseInt(eventInfo.getNumber())).setReceiveUserId(eventInfo.getUserId());
                khAdapter.getData().get(Integer.parseInt(eventInfo.getNumber())).setReceiveUserName(eventInfo.getUserName());
                khAdapter.notifyItemChanged(Integer.parseInt(eventInfo.getNumber()));


            }
        }

    }

    /**
     * 金钱交接状态适配器
     */
    public class FinanceItemAdapter extends BaseQuickAdapter<FinanceItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect, isShowTitle = false;

        public FinanceItemAdapter() {
            super(R.layout.item_selecter_finance);
        }

        /**
         * Draws one option. The check icon follows isSelect, type 1 shows only the fixed content
         * block, and type 0 shows the price input with its labels and current price. Listeners are
         * attached on every bind, so an edit or click acts on the row at the holder's current
         * position.
         */
        @Override
        protected void convert(final AutoBaseViewHolder helper, final FinanceItemBean item) {
            TextViewItemGroup title_layout = (TextViewItemGroup) helper.getView(R.id.title_layout);
            TextView tv = (TextView) helper.getView(R.id.item_name_tv);
            LinearLayout llSelect = (LinearLayout) helper.getView(R.id.item_selecter_ll);
            LinearLayout contantlayout = (LinearLayout) helper.getView(R.id.contantlayout);
            LeftEditTextItemGroup price_layout = (LeftEditTextItemGroup) helper.getView(R.id.price_layout);
            FillBlankLayout set_price_layout = (FillBlankLayout) helper.getView(R.id.set_price_layout);
            tv.setText(item.getItemName());
            if (item.isShowTitle()) {
                title_layout.setVisibility(View.VISIBLE);
            } else {
                title_layout.setVisibility(View.GONE);
            }
            if (item.isSelect())
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            if (item.getItemType() == 1) {
                price_layout.setVisibility(View.GONE);
                contantlayout.setVisibility(View.VISIBLE);
            } else {
                contantlayout.setVisibility(View.GONE);
                price_layout.setVisibility(View.VISIBLE);
                price_layout.setEditText(mContext, item.getItemPrice());
                price_layout.setLeftText(item.getLeftText());
                price_layout.setRightText(item.getRightText());
            }
            price_layout.setEditTextChangedListener(new LeftEditTextItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Writes the typed amount into the activity's arrearsAdapter list by position.
                    // This is the list savaScore checks for an empty price.
                    arrearsAdapter.getData().get(helper.getLayoutPosition()).setItemPrice(s.toString());


                }
            });

            llSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectItem(helper.getLayoutPosition(), item);

                }
            });
            // A tap on the price row selects the option as well, so typing an amount can follow a
            // single touch.
            price_layout.setItemOnClickListener(new LeftEditTextItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    setSelectItem(helper.getLayoutPosition(), item);

                }
            });


        }

        /**
         * Returns the value it was given. initView sets false on both money adapters.
         */
        public boolean setisMulitSelect(boolean isMulitSelect) {
            this.isMulitSelect = isMulitSelect;
            return isMulitSelect;
        }

        /**
         * In single-select mode every row is cleared first, so the toggle below always ends with
         * the clicked row selected. For example, clicking a row that is already selected clears it
         * in the loop and then selects it again. In multi-select mode a click only flips that row.
         * The position argument is not read.
         */
        public void setSelectItem(int position, FinanceItemBean item) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }
            }
            if (item.isSelect()) item.setSelect(false);
            else {
                item.setSelect(true);
            }
            notifyDataSetChanged();

        }

    }

    /**
     * 金钱交接状态适配器
     */
    public class Finance1ItemAdapter extends BaseQuickAdapter<FinanceItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect, isShowTitle = false;

        public Finance1ItemAdapter() {
            super(R.layout.item_selecter_finance);
        }

        /**
         * Draws the same way as FinanceItemAdapter.convert, with the same visibility rules for
         * type 1 and type 0.
         */
        @Override
        protected void convert(final AutoBaseViewHolder helper, final FinanceItemBean item) {
            TextViewItemGroup title_layout = (TextViewItemGroup) helper.getView(R.id.title_layout);
            TextView tv = (TextView) helper.getView(R.id.item_name_tv);
            LinearLayout llSelect = (LinearLayout) helper.getView(R.id.item_selecter_ll);
            LinearLayout contantlayout = (LinearLayout) helper.getView(R.id.contantlayout);
            LeftEditTextItemGroup price_layout = (LeftEditTextItemGroup) helper.getView(R.id.price_layout);
            FillBlankLayout set_price_layout = (FillBlankLayout) helper.getView(R.id.set_price_layout);
            tv.setText(item.getItemName());
            if (item.isShowTitle()) {
                title_layout.setVisibility(View.VISIBLE);
            } else {
                title_layout.setVisibility(View.GONE);
            }
            if (item.isSelect())
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            if (item.getItemType() == 1) {
                price_layout.setVisibility(View.GONE);
                contantlayout.setVisibility(View.VISIBLE);
            } else {
                contantlayout.setVisibility(View.GONE);
                price_layout.setVisibility(View.VISIBLE);
                price_layout.setEditText(mContext, item.getItemPrice());
                price_layout.setLeftText(item.getLeftText());
                price_layout.setRightText(item.getRightText());
            }
            price_layout.setEditTextChangedListener(new LeftEditTextItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Writes the amount into lonaAdapter's list, which savaScore reads to send
                    // transferPrice.
                    lonaAdapter.getData().get(helper.getLayoutPosition()).setItemPrice(s.toString());


                }
            });

            llSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectItem(helper.getLayoutPosition(), item);

                }
            });
            price_layout.setItemOnClickListener(new LeftEditTextItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    setSelectItem(helper.getLayoutPosition(), item);

                }
            });


        }

        public boolean setisMulitSelect(boolean isMulitSelect) {
            this.isMulitSelect = isMulitSelect;
            return isMulitSelect;
        }

        /**
         * Follows the same selection rule as FinanceItemAdapter.setSelectItem, so a click in
         * single-select mode always leaves exactly the clicked row selected.
         */
        public void setSelectItem(int position, FinanceItemBean item) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }
            }
            if (item.isSelect()) item.setSelect(false);
            else {
                item.setSelect(true);
            }
            notifyDataSetChanged();

        }

    }

    /**
     * 交接事项适配器
     */
    public class KhAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_transfer_user_matter_info);
        }

        /**
         * Draws a handover row. It shows a group header only when departName is not empty, then
         * the editable matter text, the time, the remark and, unless state is 1, the receiver
         * picker.
         */
        @Override
        protected void convert(final AutoBaseViewHolder helper, final StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            ItemGroup item_name_layout = (ItemGroup) helper.getView(R.id.item_name_layout);
            TextViewItemGroup time_layout = (TextViewItemGroup) helper.getView(R.id.time_layout);
            EditTextItemGroup reamrk_layout = (EditTextItemGroup) helper.getView(R.id.reamrk_layout);
            TextViewItemGroup rperson_layout = (TextViewItemGroup) helper.getView(R.id.rperson_layout);
            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);
            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            } else {
                title_bg.setVisibility(View.GONE);
            }
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            // Runs for every row and sets the title with a ':' suffix, including rows whose header
            // stays hidden.
            title_layout.setTitleText(item.getDepartName() + ":");
            if (item.getItemSort().equals("")) {
                item_name_layout.setText(item.getItemMatter());
            } else {
                item_name_layout.setText(item.getItemMatter());
            }
            time_layout.setText(item.getReceiveTiem());
            reamrk_layout.setText(item.getRemark());
            // State 1 rows hide the receiver picker, which matches savaScore not asking those rows
            // for a receiver.
            if (item.getState() == 1) {
                rperson_layout.setVisibility(View.GONE);
            } else {
                rperson_layout.setVisibility(View.VISIBLE);
                rperson_layout.setText(item.getReceiveUserName());
            }


            // Writes the edited text into khAdapter's list at the holder's layout position.
            // savaScore validates and sends the text from that list.
            item_name_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setItemMatter(s.toString());


                }
            });
            reamrk_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setRemark(s.toString());

                }
            });
            time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Passes getAdapterPosition as the row to update when a time is chosen, while
                    // the text listeners above use getLayoutPosition.
                    showShiftSelect(mContext, time_layout.getTextView(), helper.getAdapterPosition(), item);
                }
            });
            // Opens the picker with this row's position as NUMBER, using startActivity rather than
            // startActivityForResult. The choice returns through the ShareUserEvb handler, which
            // parses the tag back into the row index.
            rperson_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle data = new Bundle();
                    data.putString("role", "all");
                    data.putBoolean("isMulitSelect", false);
                    data.putString("type", "0");

                    data.putString("NUMBER", String.valueOf(helper.getAdapterPosition()));
                    startActivity(SelectMuiltEmplListActivity.class, data);
                }
            });

        }

        /**
         * Hides the keyboard and shows the date-time picker for one row. Confirming writes
         * UIUtils.getDate of the choice into both the visible text and row pos of khAdapter's
         * list. onTimeEmpty clears the passed item's time and the text, so savaScore will ask for
         * a time again.
         */
        public void showShiftSelect(Context context, final TextView textView, final int pos, final StaffTransferItem item) {
            KeyboardUtils.hideKeyboard(UserYDDepartExitEdit.this);

            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    textView.setText(UIUtils.getDate(date));
                    khAdapter.getData().get(pos).setReceiveTiem(UIUtils.getDate(date));

                }

                @Override
                public void onTimeEmpty(String empty, View v) {
                    item.setReceiveTiem("");
                    textView.setText("");
                }
            }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("清空")
                    .setSubmitText("确定").setContentSize(18).setOutSideCancelable(true).isCenterLabel(false).build();
            pvTime.show();
        }
    }


}
