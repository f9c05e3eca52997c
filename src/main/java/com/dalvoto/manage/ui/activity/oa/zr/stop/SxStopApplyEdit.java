/*
 * Lets a user fill in or edit a request to pause or end an intern's internship, and submits it to
 * the server. initView binds the views, builds three lists through setData (arrears choice, loan
 * handling, handover checklist) and attaches the pickers. Person pickers answer through EventBus
 * events keyed by a NUMBER string; date pickers write straight into views or list items. savaScore
 * validates the header fields and every checklist row, collects the values into a form map, and
 * posts it as an add or an update, uploading new local attachments with it. onResponse dispatches
 * replies by request id.
 */
package com.dalvoto.manage.ui.activity.oa.zr.stop;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.zr.stop.bean.SxStopEmplInfo;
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
 * 实习生暂停/终止
 */
public class SxStopApplyEdit extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;

    /**
     * Holds the handover checklist rows. savaScore reads each row's matter, time, remark and
     * receiver back out of this adapter's data, so edits made in a row must be written into it.
     */
    private KhAdapter khAdapter;

    private ImageView downInImage;
    private ImageView upInImage;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private ImageView image;
    private ImageView imgApprove;
    private boolean isOpen;

    /**
     * Two-row choice between having arrears (with an amount) and having none. It is single-select,
     * so after any tap exactly one row is marked.
     */
    private FinanceItemAdapter arrearsAdapter;
    /**
     * Two-row choice of how borrowed money is handled: the intern settles it personally, or an
     * amount is transferred to a receiver.
     */
    private Finance1ItemAdapter lonaAdapter;
    private ArrayList<TImage> images;            //图片选择
    @BindView(R.id.mRecyclerViewarrears)
    RecyclerView mRecyclerViewarrears;
    @BindView(R.id.mRecyclerViewLona)
    RecyclerView mRecyclerViewLona;
    /**
     * Shows the handover checklist driven by khAdapter. It is bound to the layout id
     * mRecyclerViewKh.
     */
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;

    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private String isSignature = "";
    private ApprovalInfoView approval_layout;
    private LinearLayout isShowView;

    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";

    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;
    @BindView(R.id.position_layout)
    TextViewItemGroup position_layout;
    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.job_layout)
    TextViewItemGroup job_layout;
    @BindView(R.id.to_time_layout)
    TextViewItemGroup to_time_layout;
    @BindView(R.id.entry_layout)
    TextViewItemGroup entry_layout;
    @BindView(R.id.depart_layout)
    TextViewItemGroup depart_layout;
    @BindView(R.id.return_layout)
    TextViewItemGroup return_layout;
    @BindView(R.id.endwork_layout)
    TextViewItemGroup endwork_layout;

    @BindView(R.id.radio_item)
    RadioGroup radio_item;
    @BindView(R.id.radio_button1)
    RadioButton radio_button1;
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;


    private String tScore = "0";
    /**
     * Employee id of the department handover person. It is filled from the edit data or from the
     * "II" picker event, and sent as departRecEmplID.
     */
    private String deptemplID = "";
    /**
     * Employee id of the intern the request is about. It is set from the edit data or from the
     * "00" picker event, and sent as emplID.
     */
    private String emplID = "";
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intern_stop_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first: every @BindView field used below is null until the generated
        // binder fills it.
        ButterKnife.bind(this);
        // Registration lets the ShareUserEvb and UpdateInfo subscribers below receive picker
        // results and refresh events.
        EventBus.getDefault().register(this);
        title_tv.setTextSize(18.0f);

        arrearsAdapter = new FinanceItemAdapter();
        // Single-select mode: setSelectItem clears every row before toggling the tapped one.
        arrearsAdapter.setisMulitSelect(false);
        // Disabling nested scrolling keeps this list out of a scrolling parent's nested scroll, so
        // the page scrolls as one piece. The other two lists use the same setup.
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

        // The editData extra selects edit mode. The saved record prefills the header fields, the
        // stop type and the lists, and is kept in userTransferItemInfo so its id can be sent at
        // submit time.
        if (getIntent().hasExtra("editData")) {
            userTransferItemInfo = (SxStopEmplInfo) getIntent().getSerializableExtra("editData");
            title_tv.setText("实习生暂停/终止实习期申请编辑");
            time_layout.setText(userTransferItemInfo.getCreateTime());
            person_layout.setText(userTransferItemInfo.getEmplName());
            to_time_layout.setText(userTransferItemInfo.getRaiseQuitDate());
            depart_layout.setText(userTransferItemInfo.getExpectQuitDate());
            number_layout.setText(userTransferItemInfo.getEmployeeNO());
            dept_layout.setText(userTransferItemInfo.getDepartName());
            job_layout.setText(userTransferItemInfo.getIdCard());
            entry_layout.setText(userTransferItemInfo.getEntryDate());
            return_layout.setText(userTransferItemInfo.getExpectBackWorkDate());
            endwork_layout.setText(userTransferItemInfo.getDepartRecEmplName());
            deptemplID = userTransferItemInfo.getDepartRecEmplID();
            emplID = userTransferItemInfo.getEmplID();

            // Attachments are fetched only when the record names an attachment id. getAttachId
            // must not return null here, or equals throws.
            if (!userTransferItemInfo.getAttachId().equals("")) {
                file_edit_layout.getAttachData(userTransferItemInfo.getAttachId());
            }
            // The radio change listener is attached only after this block, so itemType is set by
            // hand. "0" checks the first button and "1" the second. Any other value leaves both
            // unchecked and itemType at its default "0".
            if (userTransferItemInfo.getStopIntShipType().equals("0")) {
                radio_button1.setChecked(true);
                itemType = "0";
            } else if (userTransferItemInfo.getStopIntShipType().equals("1")) {
                radio_button2.setChecked(true);
                itemType = "1";
            }
            setData(userTransferItemInfo);
        } else {
            // A new request starts with only the creation time filled. setData(null) builds the
            // lists with their default selections.
            title_tv.setText("实习生暂停/终止实习期申请");
            time_layout.setText(UIUtils.getCurDate(2));
            setData(null);
        }
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int buttonId) {
                // Maps the checked button to the itemType code sent as stopIntShipType. A checked
                // id outside these cases leaves itemType unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        itemType = "0";
                        break;

                    case R.id.radio_button2:
                        itemType = "1";
                        break;
                    case R.id.radio_button3:
                        itemType = "2";
                        break;
                }
            }
        });

        // Opens the single-select employee picker. The choice comes back as a ShareUserEvb with
        // number "00". Request code 1001 is shared with the handover-person picker, so the NUMBER
        // string, not the code, tells the two apart.
        person_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);
            }
        });
        // Each date field uses UIUtils.showShiftSelect to write the picked date straight into its
        // TextView. savaScore later reads that text; no separate value is stored.
        to_time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                UIUtils.showShiftSelect(SxStopApplyEdit.this, to_time_layout.getTextView());
            }
        });
        depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                UIUtils.showShiftSelect(SxStopApplyEdit.this, depart_layout.getTextView());
            }
        });
        return_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                UIUtils.showShiftSelect(SxStopApplyEdit.this, return_layout.getTextView());
            }
        });

        // Same picker as for the intern, but number "II" routes the answer to endwork_layout and
        // deptemplID.
        endwork_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "II");
                bundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);
            }
        });
        work_plan_feedback_btn.setOnClickListener(this);

        // Looked up through viewHelper rather than ButterKnife. onResponse case 5 fills it with
        // the attachment list.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
    }

    private FileInfoView fileinfo_layout;


    private boolean isShow = false;
    //查询员工详情
    private void getEmplDetailData(String emplID) {


        // Fetches the chosen employee's record with request id 2. onResponse case 2 passes the
        // parsed Employee to initData, which fills position, number, department and entry date.
        // The token is read fresh from SPUtils on each call.
        String token = SPUtils.getString("token", "");
        Log.e("id===========", emplID);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", emplID);


        netHelper.getRequest(2, HttpManager.GETEMPL_URL, map, null);
    }

    /**
     * Builds the three lists. In new mode bean is null. That does not fail, because every read of
     * bean sits behind the same hasExtra("editData") check. In edit mode each row's selection,
     * amounts, times, remarks and receivers come from the saved record.
     */
    public void setData(SxStopEmplInfo bean) {
        List<FinanceItemBean> financeItemBeans = new ArrayList<>();
        // Arrears list: row 0 is the amount input (type 0) and row 1 the plain "no arrears" text
        // (type 1). Example: a saved isArrears "1" with price 300 marks row 0 and shows 300. A
        // saved "0" marks row 1, and so does a new form.
        for (int i = 0; i < 2; i++) {
            FinanceItemBean weekBean = new FinanceItemBean();
            weekBean.setStor(i);
            if (i == 0) {
                weekBean.setItemType(0);
                weekBean.setLeftText("有欠款，(");
                weekBean.setRightText(")元");
                weekBean.setItemName("有欠款");
                if (getIntent().hasExtra("editData")) {
                    if (bean.getIsArrears().equals("1")) {
                        weekBean.setSelect(true);
                        weekBean.setItemPrice(bean.getArrearsPrice());
                    }
                } else {
                    weekBean.setSelect(false);
                }
            } else {
                weekBean.setItemType(1);
                weekBean.setItemName("无欠款");
                if (getIntent().hasExtra("editData")) {
                    if (bean.getIsArrears().equals("0")) {
                        weekBean.setSelect(true);
                    }
                } else {
                    weekBean.setSelect(true);
                }
            }
            financeItemBeans.add(weekBean);
        }
        arrearsAdapter.setNewData(financeItemBeans);

        // Loan-handling list: row 0 (type 1, with the section title) means settling personally,
        // and row 1 (type 0) means transferring an amount. Row 0 starts selected. A saved
        // borrowMoneyMode "1" moves the selection to row 1 and restores transferPrice; any other
        // saved mode keeps row 0.
        List<FinanceItemBean> financeItemBeans1 = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FinanceItemBean weekBean = new FinanceItemBean();
            weekBean.setStor(i);
            if (i == 0) {
                weekBean.setItemType(1);
                weekBean.setItemName("自行处理，本人承诺离职前跟财务结清全部欠款(欠款结清后方可发放薪资，开具离职证明)");
                weekBean.setSelect(true);
                weekBean.setShowTitle(true);
                if (getIntent().hasExtra("editData")) {
                    if (bean.getBorrowMoneyMode().equals("1")) {
                        weekBean.setSelect(false);
                    }
                } else {
                    weekBean.setSelect(true);
                }
            } else {
                weekBean.setItemType(0);
                weekBean.setLeftText("欠款移交，移交金额(");
                weekBean.setRightText(")元，接收人确认");
                weekBean.setItemName("有欠款");
                weekBean.setSelect(false);
                weekBean.setShowTitle(false);
                if (getIntent().hasExtra("editData")) {
                    if (bean.getBorrowMoneyMode().equals("1")) {
                        weekBean.setSelect(true);
                        weekBean.setItemPrice(bean.getTransferPrice());
                    }
                } else {
                    weekBean.setSelect(false);
                }
            }
            financeItemBeans1.add(weekBean);
        }
        lonaAdapter.setNewData(financeItemBeans1);

        // Handover checklist. sort (1 to 6, then 10) is the key that savaScore switches on to pick
        // request field names. itemSort is a sub-number within each group: it restarts at 1 for
        // the IT group and is empty for the system row. state 1 hides the receiver picker; state 0
        // requires a receiver.
        List<StaffTransferItem> itemBeans = new ArrayList<>();
        StaffTransferItem bean1 = new StaffTransferItem();
        // A non-empty departName makes KhAdapter show a group header above this row. Only the
        // first row of each group carries one.
        bean1.setDepartName("部门");
        bean1.setItemType("部门");
        bean1.setItemNameType("经办");
        if (getIntent().hasExtra("editData")) {
            bean1.setReceiveTiem(bean.getHandRecTime());
            bean1.setRemark(bean.getHandRemark());
            bean1.setItemMatter(bean.getHandContent());
        } else {
            bean1.setReceiveTiem("");
            bean1.setRemark("");
            bean1.setItemMatter("1.经办文件/资料/档案等");
        }
        bean1.setItemSort("1");
        bean1.setSort(1);
        bean1.setState(1);
        itemBeans.add(bean1);

        StaffTransferItem bean2 = new StaffTransferItem();
        bean2.setDepartName("");
        bean2.setItemType("部门");
        bean2.setItemNameType("工作移交");
        if (getIntent().hasExtra("editData")) {
            bean2.setReceiveTiem(bean.getWorkRecTime());
            bean2.setRemark(bean.getWorkRemark());
            bean2.setReceiveUserName(bean.getDepartHoEmplName());
            bean2.setReceiveUserId(bean.getDepartHoEmplID());
            bean2.setItemMatter(bean.getWorkContent());
        } else {
            bean2.setReceiveTiem("");
            bean2.setRemark("");
            bean2.setItemMatter("2.工作移交");
        }
        bean2.setItemSort("2");
        bean2.setSort(2);
        bean2.setState(0);
        itemBeans.add(bean2);

        StaffTransferItem bean3 = new StaffTransferItem();
        bean3.setDepartName("");
        bean3.setItemType("部门");
        bean3.setItemNameType("考勤");
        if (getIntent().hasExtra("editData")) {
            bean3.setReceiveTiem(bean.getAttendRecTime());
            bean3.setRemark(bean.getAttendRemark());
            bean3.setReceiveUserName(bean.getDepartAttendRecEmplName());
            bean3.setReceiveUserId(bean.getDepartAttendRecEmplID());
            bean3.setItemMatter(bean.getAttendContent());
        } else {
            bean3.setReceiveTiem("");
            bean3.setRemark("");
            bean3.setItemMatter("3.考勤核对");
        }
        bean3.setItemSort("3");
        bean3.setSort(3);
        bean3.setState(0);
        itemBeans.add(bean3);

        StaffTransferItem bean4 = new StaffTransferItem();
        bean4.setDepartName("IT事项");
        bean4.setItemType("IT事项");
        bean4.setItemNameType("固定资产");
        if (getIntent().hasExtra("editData")) {
            bean4.setReceiveTiem(bean.getFixedAssetsRecTime());
            bean4.setRemark(bean.getFixedAssetsRemark());
            bean4.setItemMatter(bean.getFixedAssetsContent());
        } else {
            bean4.setReceiveTiem("");
            bean4.setRemark("");
            bean4.setItemMatter("1.固定资产(电话、电脑等)");
        }
        bean4.setItemSort("1");
        bean4.setSort(4);
        bean4.setState(1);
        itemBeans.add(bean4);

        StaffTransferItem bean5 = new StaffTransferItem();
        bean5.setDepartName("");
        bean5.setItemType("IT事项");
        bean5.setItemNameType("门禁卡");
        if (getIntent().hasExtra("editData")) {
            bean5.setReceiveTiem(bean.getAccessCtrRecTime());
            bean5.setRemark(bean.getAccessCtrRemark());
            bean5.setItemMatter(bean.getAccessCtrContent());
        } else {
            bean5.setReceiveTiem("");
            bean5.setRemark("");
            bean5.setItemMatter("2.门禁卡");
        }
        bean5.setItemSort("2");
        bean5.setSort(5);
        bean5.setState(1);
        itemBeans.add(bean5);

        StaffTransferItem bean6 = new StaffTransferItem();
        bean6.setDepartName("");
        bean6.setItemType("IT事项");
        bean6.setItemNameType("邮箱");
        if (getIntent().hasExtra("editData")) {
            bean6.setReceiveTiem(bean.getEmailRecTime());
            bean6.setRemark(bean.getEmailRemark());
            bean6.setReceiveUserName(bean.getItRecEmplName());
            bean6.setReceiveUserId(bean.getItRecEmplID());
            bean6.setItemMatter(bean.getEmailContent());
        } else {
            bean6.setReceiveTiem("");
            bean6.setRemark("");
            bean6.setItemMatter("3.邮箱关闭/调动");
        }
        bean6.setItemSort("3");
        bean6.setSort(6);
        bean6.setState(0);
        itemBeans.add(bean6);

        // Sort 10 is what routes this row to the infoSys fields in savaScore's switch.
        StaffTransferItem bean12 = new StaffTransferItem();
        bean12.setDepartName("信息系统");
        bean12.setItemType("信息系统");
        bean12.setItemNameType("信息系统");
        if (getIntent().hasExtra("editData")) {
            bean12.setReceiveTiem(bean.getInfoSysRecTime());
            bean12.setRemark(bean.getInfoSysRemark());
            bean12.setReceiveUserName(bean.getInfoSysRecEmplName());
            bean12.setReceiveUserId(bean.getInfoSysRecEmplID());
            bean12.setItemMatter(bean.getInfoSysContent());
        } else {
            bean12.setReceiveTiem("");
            bean12.setRemark("");
            bean12.setItemMatter("信息化系统使用权限关闭/调动");
        }
        bean12.setItemSort("");
        bean12.setSort(10);
        bean12.setState(0);
        itemBeans.add(bean12);

        // setNewData replaces the adapter's list, so calling setData again would discard any edits
        // made in the rows.
        khAdapter.setNewData(itemBeans);
    }

    /**
     * Fills the header from the fetched Employee. A null result leaves the fields as they were.
     * Its only caller is onResponse case 2.
     */
    private void initData(Employee item) {
        if (item != null) {
            person_layout.setText(item.getEmplName());
            position_layout.setText(item.getPositionName());
            number_layout.setText(item.getEmplNo());
            dept_layout.setText(item.getDepartName());
            job_layout.setText(item.getIdCard());
            entry_layout.setText(item.getEntryDate());
        }
    }


    //附件
    protected String getParameter() {
        // No extra parameters are sent: the attachment and approval requests carry their token and
        // ids in the URL query.
        return null;
    }

    public void update() {

    }

    /**
     * Fetches the attachment list with request id 5, but only when checkUrl accepts the built URL.
     * onResponse case 5 parses the reply with parseList and shows it in fileinfo_layout.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval-detail URL from the current token and workflowid. getApprovalData sends
     * it with request id 6.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }


    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }


    /**
     * Parses the response body as FIleMsgBean and returns only its file list. onResponse case 5
     * casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * The back bar closes the screen, the approval button opens ApproveDetial with this
     * workflowid, and the submit button runs savaScore.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);

                break;
            case R.id.work_plan_feedback_btn:
                savaScore();
                break;
            default:
        }
    }

    /**
     * Validates and submits the form. Checks run in a fixed order: intern, proposal date, leave
     * date, return date, department handover person, then each checklist row, then the two money
     * lists. The first failure shows a toast and returns before any request is sent. If everything
     * passes, the form is posted with request id 1, or uploaded with the files when there are new
     * attachments, and the loading dialog is shown.
     */
    private void savaScore() {
        HashMap<String, String> map = new HashMap<>();
        // Each header check compares the displayed text with the empty string, so a person or date
        // field counts as filled only after a picker has written into it.
        if (person_layout.getText().equals("")) {
            UIUtils.showToast("请选择人员");
            return;
        }
        if (to_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择提出日期");
            return;
        }
        if (depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择预计离司日期");
            return;
        }
        if (return_layout.getText().equals("")) {
            UIUtils.showToast("请选择预计返岗日期");
            return;
        }
        if (endwork_layout.getText().equals("")) {
            UIUtils.showToast("请选择部门移交人");
            return;
        }

        // token is the field read when the activity object was created, not a fresh SPUtils read.
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("departRecEmplID", deptemplID);
        map.put("expectQuitDate", depart_layout.getText());
        map.put("raiseQuitDate", to_time_layout.getText());
        map.put("expectBackWorkDate", return_layout.getText());
        // itemType stays "0" unless the radio group or the saved record has changed it.
        map.put("stopIntShipType", itemType);
        map.put("emplID", emplID);


        // Each checklist row puts its values into the map under field names chosen by its sort.
        // Within a row, the matter is checked before the time, and the time before the receiver.
        if (khAdapter.getData().size() > 0) {
            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StaffTransferItem item = (StaffTransferItem) khAdapter.getData().get(i);
                // The switch keys on sort, not on list position, so reordering rows would not
                // change which request fields they fill.
                switch (item.getSort()) {
                    case 1:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("handContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("handRecTime", item.getReceiveTiem());
                            map.put("handRemark", item.getRemark());
                        }
                        break;
                    case 2:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("workContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "时间" + "(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("workRecTime", item.getReceiveTiem());
                            map.put("workRemark", item.getRemark());

                        }
                        // Rows in state 0 need a picked receiver; rows in state 1 skip the check.
                        // The receiver id is put in the map either way, as whatever the row holds.
                        if (item.getState() == 0) {
                            if (item.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + item.getItemType() + "移交接收人" + "(" + item.getItemType() + ")");
                                return;
                            }
                        }
                        map.put("departHoEmplID", item.getReceiveUserId());
                        break;
                    case 3:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("attendContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("attendRecTime", item.getReceiveTiem());
                            map.put("attendRemark", item.getRemark());

                        }
                        if (item.getState() == 0) {
                            if (item.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + item.getItemType() + "考勤接收人" + "(" + item.getItemType() + ")");
                                return;
                            }
                        }
                        map.put("departAttendRecEmplID", item.getReceiveUserId());
                        break;
                    case 4:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("fixedAssetsContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("fixedAssetsRecTime", item.getReceiveTiem());
                            map.put("fixedAssetsRemark", item.getRemark());
                        }
                        break;
                    case 5:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("accessCtrContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("accessCtrRecTime", item.getReceiveTiem());
                            map.put("accessCtrRemark", item.getRemark());
                            map.put("accessRemark", item.getRemark());
                        }

                        break;
                    case 6:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("emailContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("emailRecTime", item.getReceiveTiem());
                            map.put("emailRemark", item.getRemark());

                        }
                        if (item.getState() == 0) {
                            if (item.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + item.getItemType() + "接收人" + "(" + item.getItemType() + ")");
                                return;
                            }
                        }
                        map.put("itRecEmplID", item.getReceiveUserId());
                        break;
                    case 7:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("adminContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        } else {
                            map.put("adminRecTime", item.getReceiveTiem());
                            map.put("adminRemark", item.getRemark());

                        }
                        if (item.getState() == 0) {
                            if (item.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                                return;
                            }

                        }
                        map.put("adminRecEmplID", item.getReceiveUserId());

                        break;
                    case 8:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("fiveContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        } else {
                            map.put("fiveRecTime", item.getReceiveTiem());
                            map.put("fiveRemark", item.getRemark());

                        }
                        if (item.getState() == 0) {
                            if (item.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                                return;
                            }

                        }
                        map.put("fiveRecEmplID", item.getReceiveUserId());

                        break;
                    case 9:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("trainContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        } else {
                            map.put("trainRecTime", item.getReceiveTiem());
                            map.put("trainRemark", item.getRemark());

                        }
                        if (item.getState() == 0) {
                            if (item.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                                return;
                            }

                        }
                        map.put("trainRecEmplID", item.getReceiveUserId());

                        break;
                    case 10:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("infoSysContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        } else {
                            map.put("infoSysRecTime", item.getReceiveTiem());
                            map.put("infoSysRemark", item.getRemark());

                        }
                        if (item.getState() == 0) {
                            if (item.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                                return;
                            }

                        }
                        map.put("infoSysRecEmplID", item.getReceiveUserId());

                        break;
                    default:
                        break;
                }
            }
            // These money checks sit inside the checklist-size check, so they run only when the
            // checklist has rows; setData always builds seven. Each selected row sets isArrears,
            // and the amount row requires a non-empty price. Example: the amount row selected with
            // price "" stops with a toast. With "500" it sends isArrears "1" and arrearsPrice
            // "500". The no-arrears row sends "0" and "0". With no row selected, neither key is
            // sent.
            if (arrearsAdapter.getData().size() > 0) {

                for (int j = 0; j < arrearsAdapter.getData().size(); j++) {
                    FinanceItemBean item = arrearsAdapter.getData().get(j);

                    if (item.isSelect() && item.getItemType() == 0) {
                        if (item.getItemPrice().equals("")) {
                            UIUtils.showToast("请输入欠款金额");
                            return;
                        }
                        map.put("arrearsPrice", item.getItemPrice());
                        map.put("isArrears", "1");
                    } else if (item.isSelect() && item.getItemType() == 1) {
                        map.put("isArrears", "0");
                        map.put("arrearsPrice", "0");
                    }
                }
            }

            // Same rule for loan handling. The transfer row (type 0) needs an amount and sends
            // borrowMoneyMode "1" with transferPrice. The self-settle row (type 1) sends mode "0"
            // and price "0".
            if (lonaAdapter.getData().size() > 0) {

                for (int j = 0; j < lonaAdapter.getData().size(); j++) {
                    FinanceItemBean item = lonaAdapter.getData().get(j);

                    if (item.isSelect() && item.getItemType() == 0) {
                        if (item.getItemPrice().equals("")) {
                            UIUtils.showToast("请输入移交金额");
                            return;
                        }
                        map.put("transferPrice", item.getItemPrice());
                        map.put("borrowMoneyMode", "1");
                    } else if (item.isSelect() && item.getItemType() == 1) {
                        map.put("borrowMoneyMode", "0");
                        map.put("transferPrice", "0");
                    }
                }
            }


        }


        // The list is cleared first so repeated submit taps do not add the same path twice. Only
        // images and files with an empty id are collected: those are local picks not yet on the
        // server. Entries that have an id are attachments already stored.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }

        // Add or update is chosen by the global BaseApplication.isEditData flag, not by this
        // activity's intent. The update branch reads the record id from userTransferItemInfo,
        // which is set only when the editData extra was present.
        if (BaseApplication.isEditData) {
            map.put("id", userTransferItemInfo.getId());
            // Without new files, a plain post with request id 1 is enough. With files,
            // upLoadImageToServer sends the map and the paths together.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateStopInternship, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateStopInternship, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addStopInternship, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addStopInternship, map, mAlbumFiles);
            }
        }
        // The dialog appears only after the request has been dispatched. onResponse case 1
        // dismisses it on a 200 reply.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    /**
     * Request code 1024 with RESULT_OK returns picked documents under ResultPickFILE. Result code
     * 1004 for request 1 returns picked images under extra_result_items. Both go to
     * file_edit_layout, whose lists savaScore reads for upload. Request 1001 from the employee
     * pickers is not handled here; their choice is taken from ShareUserEvb events.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList resultPaths = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(resultPaths);
        }
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    private MasterDtBean detailBean = null;
    /**
     * The saved record passed in as editData. It is null for new requests, and savaScore's update
     * branch reads its id.
     */
    private SxStopEmplInfo userTransferItemInfo = null;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read from SPUtils once, when the activity object is constructed. savaScore sends this value.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Local paths of attachments still to be uploaded. savaScore rebuilds the list on each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private LoadingDialog mLoadingDialog;//对话框
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Dispatches replies by the request id given when sending: 1 is the submit, 2 the employee
     * detail, 5 the attachment list and 6 the approval detail. Code 200 means success. Code 103
     * means the login has expired: all activities are closed through ActivityCollector and the
     * login screen opens.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                // On success the server's message is shown, the loading dialog closes, and the
                // screen finishes with RESULT_OK so the caller can refresh. Any other code also
                // finishes the screen after a toast.
                if (response.getCode() == 200) {
                    String data = response.getData();

                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }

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
            case 2://员工详情
                if (response.getCode() == 200) {
                    Employee obj = response.getDataBean(Employee.class);
                    initData(obj);
                } else {
                    // A failed detail lookup keeps the screen open; only the toast differs between
                    // an expired login and other errors.
                    isNotTwohundred(response);
                    //身份过期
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);

                    finish();

                } else {
                    isNotTwohundred(response);
                    //身份过期
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();

                    }
                }
                break;
            //附件
            case 5:
                // Fills the read-only attachment view. A failure other than 103 closes the screen
                // after a toast.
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

            case 6:
                if (response.getCode() == 200) {
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
            default:
                break;
        }
    }

    /**
     * Refreshes the approval details when an UpdateInfo event asks for it, but only if a workflow
     * id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo event) {
        if (event.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //人员选择
    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        // Receives employee-picker results. Number "00" fills the intern's name, stores emplID and
        // loads the full record for the other header fields. "II" sets the department handover
        // person and deptemplID.
        if (event.getNumber().equals("00")) {
            person_layout.setText(event.getUserName());
            emplID = event.getUserId();
            getEmplDetailData(event.getUserId());
        }
        if (event.getNumber().equals("II")) {
            endwork_layout.setText(event.getUserName());
            deptemplID = event.getUserId();
        } else {
            // Other numbers come from KhAdapter's receiver picker, which sends the row's adapter
            // position as a string. That string is parsed back to update the row's receiver id and
            // name, and only that row is redrawn. A null user name leaves the row unchanged, and a
            // non-numeric number makes parseInt throw.
            if (event.getUserName() != null) {
                khAdapter.getData().get(Integer.parseInt(event.getNumber())).setReceiveUserId(event.getUserId());
                khAdapter.getData().get(Integer.parseInt(event.getNumber())).setReceiveUserName(event.getUserName());
                khAdapter.notifyItemChanged(Integer.parseInt(event.getNumber()));
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * Renders each handover checklist row and writes user edits back into its StaffTransferItem so
     * savaScore can read them.
     */
    public class KhAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {


        public KhAdapter() {
            super(R.layout.item_transfer_user_matter_info);
        }

        /**
         * Rebinds a row from its item. The group header shows only when departName is non-empty;
         * the row always shows the matter text, receive time and remark, and the receiver picker
         * only for state 0 rows. Listeners are set again on every bind and find the row by its
         * current position, so a recycled view writes to the row it now shows.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            ItemGroup item_name_layout = (ItemGroup) helper.getView(R.id.item_name_layout);
            TextViewItemGroup time_layout = (TextViewItemGroup) helper.getView(R.id.time_layout);
            EditTextItemGroup reamrk_layout = (EditTextItemGroup) helper.getView(R.id.reamrk_layout);
            TextViewItemGroup rperson_layout = (TextViewItemGroup) helper.getView(R.id.rperson_layout);
            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);


            item_name_layout.setTitleText("应移交事项");
            time_layout.setTitleText("接收时间");


            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            } else {
                title_bg.setVisibility(View.GONE);
            }


            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));

            title_layout.setTitleText(item.getDepartName() + ":");
            if (item.getItemSort().equals("")) {
                item_name_layout.setText(item.getItemMatter());

            } else {
                item_name_layout.setText(item.getItemMatter());

            }

            time_layout.setText(item.getReceiveTiem());
            reamrk_layout.setText(item.getRemark());

            // State 1 rows (department handling, fixed assets, access card) have no receiver. This
            // matches savaScore, which requires a receiver only for state 0 rows.
            if (item.getState() == 1) {
                rperson_layout.setVisibility(View.GONE);

            } else {
                rperson_layout.setVisibility(View.VISIBLE);
                rperson_layout.setText(item.getReceiveUserName());
            }
            item_name_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable str) {
                    // Writes the edited matter into the data list at the row's layout position.
                    // savaScore's non-empty check reads this value.
                    khAdapter.getData().get(helper.getLayoutPosition()).setItemMatter(str.toString());
                }
            });
            item_name_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable str) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setItemMatter(str.toString());
                }
            });
            reamrk_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable str) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setRemark(str.toString());
                }
            });

            // The picker gets the adapter position and item captured at this bind, so the chosen
            // time lands in that row's receiveTiem.
            time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    showShiftSelect(mContext, time_layout.getTextView(), helper.getAdapterPosition(), item);
                }
            });
            rperson_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    // Starts the employee picker without a request code. The choice comes back as
                    // a ShareUserEvb whose number is this row's position, and the ShareUserEvb
                    // subscriber handles it.
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");
                    bundle.putString("NUMBER", String.valueOf(helper.getAdapterPosition()));
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
        }

        /**
         * @param textView 显示日期的控件
         */
        public void showShiftSelect(Context context, TextView textView, int position, StaffTransferItem bean) {
            // Hides the keyboard, then shows a date-time picker. Confirming writes the formatted
            // date to the TextView and to the row's receiveTiem. The clear button empties both, so
            // savaScore then asks for a time again.
            KeyboardUtils.hideKeyboard(SxStopApplyEdit.this);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    textView.setText(UIUtils.getDate(date));
                    khAdapter.getData().get(position).setReceiveTiem(UIUtils.getDate(date));


                }

                @Override
                public void onTimeEmpty(String strTime, View v) {//点击了空白或者“取消”键
                    bean.setReceiveTiem("");
                    textView.setText("");
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCenterLabel(false)
                    .build();
            pvTime.show();
        }


    }

    //欠款
    public class FinanceItemAdapter extends BaseQuickAdapter<FinanceItemBean, AutoBaseViewHolder> {


        /**
         * isMulitSelect decides whether setSelectItem clears the other rows first. initView sets
         * it to false.
         */
        public boolean isMulitSelect;
        public boolean isShowTitle = false;

        public FinanceItemAdapter() {
            super(R.layout.item_selecter_finance);
        }

        /**
         * Type 1 rows show only their name text. Type 0 rows show an amount input framed by the
         * item's left and right text. The check icon follows isSelect, and the title shows only
         * for items whose isShowTitle is set.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, FinanceItemBean item) {
            TextViewItemGroup title_layout = (TextViewItemGroup) helper.getView(R.id.title_layout);
            TextView item_name_tv = (TextView) helper.getView(R.id.item_name_tv);
            LinearLayout item_selecter_ll = (LinearLayout) helper.getView(R.id.item_selecter_ll);
            LinearLayout contantLayout = (LinearLayout) helper.getView(R.id.contantlayout);
            LeftEditTextItemGroup price_layout = (LeftEditTextItemGroup) helper.getView(R.id.price_layout);
            FillBlankLayout set_price_layout = (FillBlankLayout) helper.getView(R.id.set_price_layout);

            item_name_tv.setText(item.getItemName());

            if (item.isShowTitle()) {
                title_layout.setVisibility(View.VISIBLE);
            } else {
                title_layout.setVisibility(View.GONE);
            }


            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            if (item.getItemType() == 1) {
                price_layout.setVisibility(View.GONE);
                contantLayout.setVisibility(View.VISIBLE);
            } else {
                contantLayout.setVisibility(View.GONE);
                price_layout.setVisibility(View.VISIBLE);
                //设置默认值
                price_layout.setEditText(mContext, item.getItemPrice());
                price_layout.setLeftText(item.getLeftText());
                price_layout.setRightText(item.getRightText());
            }

            // Typed amounts go straight into arrearsAdapter's data at this row's position. That is
            // where savaScore reads arrearsPrice.
            price_layout.setEditTextChangedListener(new LeftEditTextItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable str) {
                    arrearsAdapter.getData().get(helper.getLayoutPosition()).setItemPrice(str.toString());
                }
            });


            // Tapping the row or the amount field selects that row, so touching the amount also
            // marks it as the choice.
            item_selecter_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });

            price_layout.setItemOnClickListener(new LeftEditTextItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });
        }

        /**
         * Stores the flag and returns the value just assigned.
         */
        public boolean setisMulitSelect(boolean isMulitSelect) {
            return this.isMulitSelect = isMulitSelect;
        }

        /**
         * In single-select mode every row is cleared first, so the tapped row always ends up
         * selected. With row 0 selected, tapping row 0 clears both rows and then sets row 0 again;
         * tapping row 1 leaves only row 1 selected. In multi-select mode a tap toggles just that
         * row. The whole list is redrawn so every icon updates.
         */
        public void setSelectItem(int position, FinanceItemBean item) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }
            }
            if (item.isSelect()) {
                item.setSelect(false);
            } else {
                item.setSelect(true);
            }
            notifyDataSetChanged();
        }
    }

    //离职移交
    public class Finance1ItemAdapter extends BaseQuickAdapter<FinanceItemBean, AutoBaseViewHolder> {


        /**
         * Works like the arrears adapter but serves the loan-handling list. isMulitSelect is set
         * to false in initView.
         */
        public boolean isMulitSelect;
        public boolean isShowTitle = false;

        public Finance1ItemAdapter() {
            super(R.layout.item_selecter_finance);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FinanceItemBean item) {
            TextViewItemGroup title_layout = (TextViewItemGroup) helper.getView(R.id.title_layout);
            TextView item_name_tv = (TextView) helper.getView(R.id.item_name_tv);
            LinearLayout item_selecter_ll = (LinearLayout) helper.getView(R.id.item_selecter_ll);
            LinearLayout contantLayout = (LinearLayout) helper.getView(R.id.contantlayout);
            LeftEditTextItemGroup price_layout = (LeftEditTextItemGroup) helper.getView(R.id.price_layout);
            FillBlankLayout set_price_layout = (FillBlankLayout) helper.getView(R.id.set_price_layout);

            item_name_tv.setText(item.getItemName());

            if (item.isShowTitle()) {
                title_layout.setVisibility(View.VISIBLE);
            } else {
                title_layout.setVisibility(View.GONE);
            }

            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            if (item.getItemType() == 1) {
                price_layout.setVisibility(View.GONE);
                contantLayout.setVisibility(View.VISIBLE);
            } else {
                contantLayout.setVisibility(View.GONE);
                price_layout.setVisibility(View.VISIBLE);
                //设置默认值
                price_layout.setEditText(mContext, item.getItemPrice());
                price_layout.setLeftText(item.getLeftText());
                price_layout.setRightText(item.getRightText());
            }

            // Amounts typed here go into lonaAdapter's data, where savaScore reads them as
            // transferPrice.
            price_layout.setEditTextChangedListener(new LeftEditTextItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable str) {
                    lonaAdapter.getData().get(helper.getLayoutPosition()).setItemPrice(str.toString());
                }
            });


            item_selecter_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });

            price_layout.setItemOnClickListener(new LeftEditTextItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });
        }

        public boolean setisMulitSelect(boolean isMulitSelect) {
            return this.isMulitSelect = isMulitSelect;
        }

        /**
         * Same single-select rule: when isMulitSelect is false, the tapped row always ends up as
         * the only selected one.
         */
        public void setSelectItem(int position, FinanceItemBean item) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }
            }
            if (item.isSelect()) {
                item.setSelect(false);
            } else {
                item.setSelect(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Stop type code sent as stopIntShipType. It stays "0" until a radio choice or the saved
     * record changes it.
     */
    private String itemType = "0";
}
