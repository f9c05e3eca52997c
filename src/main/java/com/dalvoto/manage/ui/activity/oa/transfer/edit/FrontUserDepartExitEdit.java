/*
 * Runs the create and edit form for a front-line employee resignation request. initView binds
 * views, registers with EventBus, and fills the header either from an "editData" intent extra or
 * from today's date plus an employee lookup. setData then builds ten resignation reasons for
 * ReasonAdapter and five handover rows for KhAdapter, and both adapters write user edits straight
 * back into those data lists. Employee picks arrive as ShareUserEvb events, and network replies
 * return through onResponse, keyed by the request id given to netHelper. savaScore validates
 * everything, flattens it into one parameter map and posts it, with or without new attachment
 * files; an editType other than "1" locks the pickers and rows.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.UserTransferItemInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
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
import com.vincent.filepicker.filter.entity.NormalFile;

/**
 * Implements View.OnClickListener so the back bar and the submit button share one onClick. The
 * activity becomes an EventBus subscriber in initView, which the two getEventBus handlers depend
 * on.
 */
public class FrontUserDepartExitEdit extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)//设置按钮
            ImageView button_menu;
    @BindView(R.id.time_layout)//时间
            TextViewItemGroup time_layout;
    @BindView(R.id.person_layout)//人员
            TextViewItemGroup person_layout;
    @BindView(R.id.number_layout)//编号
            TextViewItemGroup number_layout;
    @BindView(R.id.dept_layout)//部门
            TextViewItemGroup dept_layout;
    @BindView(R.id.job_layout)//岗位
            TextViewItemGroup job_layout;
    @BindView(R.id.to_depart_layout)//提出离职时间
            TextViewItemGroup to_depart_layout;
    @BindView(R.id.entry_layout)//入职时间
            TextViewItemGroup entry_layout;
    @BindView(R.id.depart_layout)//离职时间
            TextViewItemGroup depart_layout;
    @BindView(R.id.endwork_layout)//最后出勤日期
            TextViewItemGroup endwork_layout;
    @BindView(R.id.file_edit_layout)//附件
            FileEditView file_edit_layout;

    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    /**
     * Although bound to id mRecyclerView, this list holds the resignation reasons. The field
     * mRecyclerView below holds the handover rows from id mRecyclerViewKh.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerViewReason;
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;
    private LinearLayout layout_details;
    private LoadingDialog mLoadingDialog;
    //审批布局
    private LinearLayout layout_info;

    private FileInfoView fileinfo_layout;//附件
    private ReasonAdapter reasonAdapter;
    private KhAdapter khAdapter;
    private ApprovalInfoView approval_layout;//审批意见

    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String tScore = "0";
    /**
     * Employee id sent as "emplID" on save. It is set from the edit data, by initData after a
     * lookup, or by a ShareUserEvb selection whose number is "00".
     */
    private String emplID = "";
    /**
     * "1" means the form is editable. initView and the convert methods of both adapters compare
     * against this value, so any other value from the "editType" extra makes the screen read-only.
     */
    private String editType = "1";

    private LinearLayout isShowView;
    private ImageView imgApprove;
    private ImageView upInImage, downInImage;
    private boolean isOpen;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private MasterDtBean detailBean = null;

    /**
     * Read once when the activity object is constructed. savaScore sends this copy, while
     * getEmplDetailData and the URL builders reread the stored token on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private ArrayList<TImage> images;
    /**
     * Reused list of local paths for newly added attachments. savaScore clears and refills it
     * before each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Appended to the attachment lookup URL in getAttachUrl; it stays empty unless assigned
     * elsewhere.
     */
    private String attachId = "";//附件
    private List<FileMsg> fileList = new ArrayList<>();//存放附件信息
    private boolean isShow = false;
    /**
     * The record being edited, set only when the intent carries "editData". savaScore reads its id
     * when BaseApplication.isEditData is set.
     */
    private UserTransferItemInfo userTransferItemInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_out_user_exit_edit;
    }


    @Override
    protected void initView() {
        // Binding must come first, because every following line touches the bound fields.
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        reasonAdapter = new ReasonAdapter();
        // With multi-select on, several reasons can be ticked together, since setSelectItem skips
        // clearing the other rows.
        reasonAdapter.setisMulitSelect(true);
        // Nested scrolling is turned off so the list does not run its own scroll inside the page.
        mRecyclerViewReason.setNestedScrollingEnabled(false);
        mRecyclerViewReason.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewReason.setAdapter(reasonAdapter);
        //部门交接
        khAdapter = new KhAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);
        left_bar_ll.setOnClickListener(this);

        // The presence of the "editData" extra selects edit mode. setData repeats the same check,
        // so the extra must hold a UserTransferItemInfo whenever it is present.
        if (getIntent().hasExtra("editData")) {
            userTransferItemInfo = (UserTransferItemInfo) getIntent().getSerializableExtra("editData");
            title_tv.setText("员工离职申请(一线)编辑");
            time_layout.setText(userTransferItemInfo.getCreateTime());
            person_layout.setText(userTransferItemInfo.getEmplName());
            to_depart_layout.setText(userTransferItemInfo.getRaiseQuitDate());
            depart_layout.setText(userTransferItemInfo.getQuitDate());
            number_layout.setText(userTransferItemInfo.getEmployeeNO());
            dept_layout.setText(userTransferItemInfo.getDepartName());
            job_layout.setText(userTransferItemInfo.getDutyName());
            entry_layout.setText(userTransferItemInfo.getEntryDate());
            endwork_layout.setText(userTransferItemInfo.getLastAttendDate());
            emplID = userTransferItemInfo.getEmplID();
            // Existing attachments are fetched only for a non-empty attach id. savaScore later
            // uploads only the file entries whose id is empty.
            if (!userTransferItemInfo.getAttachId().equals("")) {
                //获取附件信息
                file_edit_layout.getAttachData(userTransferItemInfo.getAttachId());
            }
            // editType is read before setData runs and before the listener block below. A non-"1"
            // value is therefore already in force when the pickers are wired and the rows are
            // bound.
            if (getIntent().hasExtra("editType")) {
                editType = getIntent().getStringExtra("editType");
            }
            setData(userTransferItemInfo);

        } else {
            title_tv.setText("员工离职申请(一线)");
            // A new request defaults both the creation time and the date the resignation is raised
            // to the current date from UIUtils.getCurDate(2).
            time_layout.setText(UIUtils.getCurDate(2));
            to_depart_layout.setText(UIUtils.getCurDate(2));
            // Sends an empty id. The reply comes back to onResponse as request 2, where initData
            // fills the employee rows from it.
            getEmplDetailData("");
            setData(null);
        }

        // Only an editable form gets date pickers on the three date rows. A read-only form gets no
        // pickers and also hides the attachment editor.
        if (editType.equals("1")) {
            to_depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    UIUtils.showShiftSelect(FrontUserDepartExitEdit.this, to_depart_layout.getTextView());
                }
            });

            depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    UIUtils.showShiftSelect(FrontUserDepartExitEdit.this, depart_layout.getTextView());
                }
            });

            endwork_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    UIUtils.showShiftSelect(FrontUserDepartExitEdit.this, endwork_layout.getTextView());
                }
            });

        } else {
            file_edit_layout.setVisibility(View.GONE);
        }
        // The submit button shares onClick with the back bar, and its case runs savaScore.
        work_plan_feedback_btn.setOnClickListener(this);
    }

    /**
     * 员工信息
     *
     * @param emplid
     */
    private void getEmplDetailData(String emplid) {
        String token = SPUtils.getString("token", "");
        Log.e("id===========", emplid);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", emplid);
        // Request id 2 ties the reply to the employee branch of onResponse, which calls initData
        // on code 200.
        netHelper.getRequest(2, HttpManager.GETEMPL_URL, hashMap, null);
    }


    /**
     * Builds the fixed reason and handover lists and hands them to the adapters, replacing any
     * earlier data. When "editData" is present, bean must be non-null, because each getter is
     * called on it. With no edit data, only the built-in defaults are used and bean is never read.
     */
    public void setData(UserTransferItemInfo bean) {
        List<ReasonItemBean> itemDataList = new ArrayList<>();
        ReasonItemBean reasonItemBean = null;
        // Builds ten reasons with stor 0 to 9, so stor equals the row index. savaScore relies on
        // stor 9 being the free-text "other" reason.
        for (int i = 0; i < 10; i++) {
            reasonItemBean = new ReasonItemBean();
            reasonItemBean.setStor(i);
            switch (i) {
                case 0:
                    reasonItemBean.setItemName("薪资福利不满足需求");
                    // itemType 0 rows are plain checkboxes. Only the itemType 1 row at index 9
                    // gets a text box in ReasonAdapter.
                    reasonItemBean.setItemType(0);
                    // itemparam is the exact request key under which savaScore writes "1" or "0"
                    // for this reason.
                    reasonItemBean.setItemparam("salaryWelfare");
                    if (getIntent().hasExtra("editData")) {
                        // Any stored flag other than "0" ticks the reason; for example "1" selects
                        // it and "0" leaves it clear. Without edit data, setSelect is not called
                        // here.
                        if (bean.getSalaryWelfare().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 1:
                    reasonItemBean.setItemName("缺乏培训和上升空间");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("trainSpace");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getTrainSpace().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 2:
                    reasonItemBean.setItemName("上级管理方式不适应");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("manageStyle");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getManageStyle().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 3:
                    reasonItemBean.setItemName("工作量大身体不适应");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("workload");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getWorkload().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 4:
                    reasonItemBean.setItemName("公司制度不人性化");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("corporation");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getCorporation().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 5:
                    reasonItemBean.setItemName("职业发展与个人规划不一致");
                    reasonItemBean.setItemType((0));
                    reasonItemBean.setItemparam("personalDev");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getPersonalDev().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 6:
                    reasonItemBean.setItemName("人际关系不融洽");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("personalRelations");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getPersonalRelations().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 7:
                    reasonItemBean.setItemName("工作职责和目标不明确");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("workRespons");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getWorkRespons().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 8:
                    reasonItemBean.setItemName("有比本企业更好的选择");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("betterChoice");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getBetterChoice().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 9:
                    reasonItemBean.setItemName("其他");
                    reasonItemBean.setItemType((1));
                    reasonItemBean.setItemparam("otherReason");
                    if (getIntent().hasExtra("editData")) {
                        if (bean.getOtherReason().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                            // Only a ticked "other" reason restores its free text, taken from
                            // quitReason. savaScore sends that text back under the same key.
                            reasonItemBean.setItemContent(bean.getQuitReason());
                        }
                    }
                    break;
            }
            itemDataList.add(reasonItemBean);
        }
        reasonAdapter.setNewData(itemDataList);
        List<StaffTransferItem> staffTransferItemList = new ArrayList<>();
        // In the handover rows, sort values 1 to 5 decide which keys savaScore uses. State 1 rows
        // (sort 1 and 2) hide the receiver and skip the receiver check, while state 0 rows (sort 3
        // to 5) require one.
        StaffTransferItem staffTransferItem = new StaffTransferItem();
        // KhAdapter shows a section header only for a non-empty departName. This first row heads
        // the department group, and the next two rows, with blank names, continue it.
        staffTransferItem.setDepartName("部门");
        staffTransferItem.setItemType("部门");
        staffTransferItem.setItemNameType("工服");
        if (getIntent().hasExtra("editData")) {
            staffTransferItem.setReceiveTiem(bean.getWorkClothesTime());
            staffTransferItem.setRemark(bean.getWorkClothesRemark());
            staffTransferItem.setItemMatter(bean.getWorkClothesContent());
        } else {
            // A new request starts with an empty time and remark but with prefilled matter text.
            // The content check in savaScore therefore passes unless the user erases that text.
            staffTransferItem.setReceiveTiem("");
            staffTransferItem.setRemark("");
            staffTransferItem.setItemMatter("1.工服、工牌、更衣柜钥匙等物品");
        }
        staffTransferItem.setItemSort("1");
        staffTransferItem.setSort(1);
        staffTransferItem.setState(1);
        staffTransferItemList.add(staffTransferItem);

        staffTransferItem = new StaffTransferItem();
        staffTransferItem.setDepartName("");
        staffTransferItem.setItemType("部门");
        staffTransferItem.setItemNameType("其他");
        if (getIntent().hasExtra("editData")) {
            staffTransferItem.setReceiveTiem(bean.getOtherTime());
            staffTransferItem.setRemark(bean.getOtherRemark());
            staffTransferItem.setItemMatter(bean.getOtherContent());
        } else {
            staffTransferItem.setReceiveTiem("");
            staffTransferItem.setRemark("");
            staffTransferItem.setItemMatter("2.其他需要交接事项");
        }
        staffTransferItem.setItemSort("2");
        staffTransferItem.setSort(2);
        staffTransferItem.setState(1);
        staffTransferItemList.add(staffTransferItem);

        staffTransferItem = new StaffTransferItem();
        staffTransferItem.setDepartName("");
        staffTransferItem.setItemType("部门");
        staffTransferItem.setItemNameType("考勤");
        if (getIntent().hasExtra("editData")) {
            staffTransferItem.setReceiveTiem(bean.getAttendTime());
            staffTransferItem.setRemark(bean.getAttendRemark());
            // Receiver name and id are restored only on rows that have a receiver. savaScore
            // checks the name but sends the id.
            staffTransferItem.setReceiveUserName(bean.getDepartHoEmplName());
            staffTransferItem.setReceiveUserId(bean.getDepartHoEmplID());
            staffTransferItem.setItemMatter(bean.getAttendContent());
        } else {
            staffTransferItem.setReceiveTiem("");
            staffTransferItem.setRemark("");
            staffTransferItem.setItemMatter("3.考勤核对");
        }
        staffTransferItem.setItemSort("3");
        staffTransferItem.setSort(3);
        staffTransferItem.setState(0);
        staffTransferItemList.add(staffTransferItem);

        //IT事项的数据
        staffTransferItem = new StaffTransferItem();
        staffTransferItem.setDepartName("IT事项");
        staffTransferItem.setItemType("IT事项");
        staffTransferItem.setItemNameType("门禁");
        if (getIntent().hasExtra("editData")) {
            staffTransferItem.setReceiveTiem(bean.getAccessCtrTime());
            staffTransferItem.setRemark(bean.getAccessCtrRemark());
            staffTransferItem.setReceiveUserName(bean.getAccessCtrHoEmplName());
            staffTransferItem.setReceiveUserId(bean.getAccessCtrHoEmplID());
            staffTransferItem.setItemMatter(bean.getAccessCtrContent());
        } else {
            staffTransferItem.setReceiveTiem("");
            staffTransferItem.setRemark("");
            staffTransferItem.setItemMatter("1.门禁关闭");
        }
        // itemSort restarts at 1 inside each group, while sort keeps counting up to 5; savaScore
        // switches on sort.
        staffTransferItem.setItemSort("1");
        staffTransferItem.setSort(4);
        staffTransferItem.setState(0);
        staffTransferItemList.add(staffTransferItem);

        //人事事项的数据
        staffTransferItem = new StaffTransferItem();
        staffTransferItem.setDepartName("人事事项");
        staffTransferItem.setItemType("人事事项");
        staffTransferItem.setItemNameType("人事事项");
        if (getIntent().hasExtra("editData")) {
            staffTransferItem.setReceiveTiem(bean.getPersonnelMattersTime());
            staffTransferItem.setRemark(bean.getPersonnelMattersRemark());
            staffTransferItem.setReceiveUserName(bean.getPersonnelMattersHoEmplName());
            staffTransferItem.setReceiveUserId(bean.getPersonnelMattersHoEmplID());
            staffTransferItem.setItemMatter(bean.getPersonnelMattersContent());
        } else {
            staffTransferItem.setReceiveTiem("");
            staffTransferItem.setRemark("");
            staffTransferItem.setItemMatter("1.办理五险一金停缴手续");
        }
        staffTransferItem.setItemSort("1");
        staffTransferItem.setSort(5);
        staffTransferItem.setState(0);
        staffTransferItemList.add(staffTransferItem);
        // setNewData replaces the adapter list. Later edits in the rows mutate these same objects,
        // which savaScore reads back.
        khAdapter.setNewData(staffTransferItemList);
    }

    /**
     * Copies the looked-up employee into the header rows and adopts its id as emplID. A null
     * payload leaves the screen unchanged.
     */
    private void initData(Employee data) {
        if (data != null) {
            person_layout.setText(data.getEmplName());
            number_layout.setText(data.getEmplNo());
            dept_layout.setText(data.getDepartName());
            job_layout.setText(data.getDutyName());
            entry_layout.setText(data.getEntryDate());
            emplID = data.getId();
        }
    }

    protected String getParameter() {
        return null;
    }

    public void update() {
    }

    //附件信息
    public void getAttachData() {
        // The reply comes back as request 5, where onResponse parses the file list with parseList.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    //获取审批信息
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // The workflow id is appended as a query parameter. getEventBus(UpdateInfo) avoids calling
        // this while workflowid is empty.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // The reply comes back as request 6 in onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    //附件信息接口
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the JSON text into FIleMsgBean and returns its file list untyped. onResponse casts
     * the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }


    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_look_evaluate_btn:
                // Passes the current workflowid to ApproveDetial under the key "workflowid".
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                savaScore();
                break;
        }
    }

    //数据验证并提交
    private void savaScore() {
        // Checks run in screen order and stop at the first failure with a toast, so nothing is
        // sent until every rule passes.
        if (person_layout.getText().equals("")) {
            UIUtils.showToast("请选择人员");
            return;
        }
        if (to_depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择提出离职日期");
            return;
        }
        if (depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择离职日期");
            return;
        }
        if (endwork_layout.getText().equals("")) {
            UIUtils.showToast("请选择最后出勤日期");
            return;
        }
        // At least one reason must be ticked. For example, ten unticked items leave Stornumber at
        // 0 and block the submission.
        if (reasonAdapter.getData().size() > 0) {
            int Stornumber = 0;
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean reasonItemBean = reasonAdapter.getData().get(i);
                if (reasonItemBean.isSelect()) {
                    Stornumber++;
                }
            }
            if (Stornumber == 0) {
                UIUtils.showToast("请选择离职原因");
                return;
            }
        }

        if (reasonAdapter.getData().size() > 0) {
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean reasonItemBean = reasonAdapter.getData().get(i);
                // stor 9 is the "other" reason, and when it is ticked its text must be non-empty.
                if (reasonItemBean.getStor() == 9 && reasonItemBean.isSelect()) {
                    if (reasonItemBean.getItemContent().equals("")) {
                        UIUtils.showToast("请输入其他离职原因");
                        return;
                    }
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // userInfoDict from BaseApplication travels with every save, together with the token.
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("lastAttendDate", endwork_layout.getText());//最后出勤日
        map.put("quitDate", depart_layout.getText());//离职日
        map.put("raiseQuitDate", to_depart_layout.getText());//提出离职日
        map.put("emplID", emplID);//员工ID

        // Each of the ten reasons adds its itemparam key, "1" if ticked and "0" otherwise. For
        // example, ticking only workload and other sends workload=1, otherReason=1 and quitReason
        // with the typed text, and the remaining eight keys as 0.
        if (reasonAdapter.getData().size() > 0) {
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean reasonItemBean = reasonAdapter.getData().get(i);
                if (reasonItemBean.getStor() == 9) {
                    if (reasonItemBean.isSelect()) {
                        map.put(reasonItemBean.getItemparam(), "1");
                        if (reasonItemBean.getItemContent().equals("")) {
                            UIUtils.showToast("请输入其他离职原因");
                            return;
                        } else {
                            map.put("quitReason", reasonItemBean.getItemContent());
                        }
                    } else {
                        map.put(reasonItemBean.getItemparam(), "0");
                    }
                } else {
                    if (reasonItemBean.isSelect()) {
                        map.put(reasonItemBean.getItemparam(), "1");
                    } else {
                        map.put(reasonItemBean.getItemparam(), "0");
                    }
                }
            }
        }

        // Rows are matched by sort, not by list position, so each row's values land under its own
        // key set.
        if (khAdapter.getData().size() > 0) {
            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StaffTransferItem beanNew = khAdapter.getData().get(i);
                switch (beanNew.getSort()) {
                    case 1:
                        // Rows 1 to 4 need non-empty matter text and a time. Row 5 sends its
                        // matter text as it is, but still needs a time.
                        if (beanNew.getItemMatter().equals("")) {
                            UIUtils.showToast(beanNew.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("workClothesContent", beanNew.getItemMatter());
                        }
                        if (beanNew.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + beanNew.getItemNameType() + "交接时间" + "(" + beanNew.getItemType() + ")");
                            return;
                        } else {
                            map.put("workClothesTime", beanNew.getReceiveTiem());
                        }

                        map.put("workClothesRemark", beanNew.getRemark());
                        break;
                    case 2:
                        if (beanNew.getItemMatter().equals("")) {
                            UIUtils.showToast(beanNew.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("otherContent", beanNew.getItemMatter());
                        }
                        if (beanNew.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + beanNew.getItemNameType() + "交接时间" + "(" + beanNew.getItemType() + ")");
                            return;
                        } else {
                            map.put("otherTime", beanNew.getReceiveTiem());
                        }
                        map.put("otherRemark", beanNew.getRemark());
                        break;
                    case 3:
                        if (beanNew.getItemMatter().equals("")) {
                            UIUtils.showToast(beanNew.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("attendContent", beanNew.getItemMatter());
                        }
                        if (beanNew.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + beanNew.getItemNameType() + "交接时间" + "(" + beanNew.getItemType() + ")");
                            return;
                        } else {
                            map.put("attendTime", beanNew.getReceiveTiem());
                        }
                        map.put("attendRemark", beanNew.getRemark());
                        // Only state 0 rows require a receiver. The check reads the receiver name,
                        // while the map takes the receiver id.
                        if (beanNew.getState() == 0) {
                            if (beanNew.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + beanNew.getItemType() + "接收人" + "(" + beanNew.getItemType() + ")");
                                return;
                            }
                        }
                        map.put("departHoEmplID", beanNew.getReceiveUserId());
                        break;
                    case 4:
                        if (beanNew.getItemMatter().equals("")) {
                            UIUtils.showToast(beanNew.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("accessCtrContent", beanNew.getItemMatter());
                        }
                        if (beanNew.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + beanNew.getItemNameType() + "接收时间" + "(" + beanNew.getItemType() + ")");
                            return;
                        } else {
                            map.put("accessCtrTime", beanNew.getReceiveTiem());
                        }
                        map.put("accessCtrRemark", beanNew.getRemark());
                        if (beanNew.getState() == 0) {
                            if (beanNew.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + beanNew.getItemType() + "接收人" + "(" + beanNew.getItemType() + ")");
                                return;
                            }
                        }
                        map.put("accessCtrHoEmplID", beanNew.getReceiveUserId());
                        break;
                    case 5:
                        map.put("personnelMattersContent", beanNew.getItemMatter());
                        if (beanNew.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + beanNew.getItemNameType() + "交接时间" + "(" + beanNew.getItemType() + ")");
                            return;
                        } else {
                            map.put("personnelMattersTime", beanNew.getReceiveTiem());
                        }
                        map.put("personnelMattersRemark", beanNew.getRemark());
                        if (beanNew.getState() == 0) {
                            if (beanNew.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + beanNew.getItemType() + "接收人" + "(" + beanNew.getItemType() + ")");
                                return;
                            }
                        }
                        map.put("personnelMattersHoEmplID", beanNew.getReceiveUserId());
                        break;
                }

            }
        }
        // The list is cleared first, so a repeated submit does not resend paths left from an
        // earlier attempt.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Entries with an empty id are new local picks, and only their paths are
                // collected, image entries first and then other files.
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int j = 0; j < file_edit_layout.getFileMsgList().size(); j++) {
                if (file_edit_layout.getFileMsgList().get(j).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(j).getFilePath());
                }
            }
        }
        // The choice between update and add follows the global BaseApplication.isEditData flag,
        // not this screen's "editData" extra. An update sends the record id, and an add sends an
        // empty id.
        if (BaseApplication.isEditData) {
            //修改
            map.put("id", userTransferItemInfo.getId());
            // Without new files, a plain post with request id 1 is used, and its reply closes the
            // dialog in onResponse. With new files, the multipart upload helper sends the same map
            // plus the paths.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateEmplResignationHandoverFrontline, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEmplResignationHandoverFrontline, map, mAlbumFiles);
            }
        } else {
            //添加
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplResignationHandoverFrontline, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplResignationHandoverFrontline, map, mAlbumFiles);
            }
        }
        // The dialog is shown after the request has been issued. onResponse case 1 and onError
        // dismiss it.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK (-1) carries the picked documents under "ResultPickFILE".
        // The image branch below is keyed on resultCode 1004 with request 1 instead.
        if (requestCode == 1024) {
            if (resultCode == -1) {
                ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
                file_edit_layout.addFile(files);
            }
        }
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                // Image paths arrive as a serializable list under "extra_result_items" and are
                // handed to the attachment editor's image adapter.
                ArrayList paths = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(paths);
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Branches on the request id given when the call was made: 0 and 1 are saves, 2 is the
        // employee lookup, 5 is attachments and 6 is approval. Ids 3 and 4 get save-style
        // handling.
        switch (id) {
            case 0:
            case 1://保存数据
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // On success the screen returns RESULT_OK to its caller. Any other code still
                // shows the server message and closes the screen.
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
            case 2:
                // On success the employee payload goes through initData. A failure other than 103
                // shows a generic network error and keeps the screen open.
                if (response.getCode() == 200) {
                    Employee s = response.getDataBean(Employee.class);
                    initData(s);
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
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent logoutIntent = new Intent(this, LoginActivity.class);
                        startActivity(logoutIntent);
                        finish();
                    }
                }
                break;
            case 5://获取附件信息
                if (response.getCode() == 200) {
                    // The untyped list from parseList is cast to FileMsg and kept in fileList
                    // before it is shown.
                    List<FileMsg> data = (List<FileMsg>) parseList(response.getData());
                    fileList = data;
                    fileinfo_layout.setAdapter(data);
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
            case 6://获取审批列表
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
                break;
        }

    }

    //跳转审批界面后更新审批列表
    @Subscribe
    public void getEventBus(UpdateInfo data) {
        // Reloads the approval data only when the event asks for an update and a workflow id is
        // known. With an empty workflowid, nothing is requested.
        if (data.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //获得自定义的事件消息
    @Subscribe
    public void getEventBus(ShareUserEvb data) {

        // A number of exactly "00" means the applicant was picked: the name shows at once, and a
        // fresh lookup refills the other header rows through initData. Any other number is parsed
        // as a handover row index; for example "2" sets the receiver of row 2, the attendance row,
        // and redraws only that row. Because "0" is not "00", "0" addresses row 0.
        if (data.getNumber().equals("00")) {
            person_layout.setText(data.getUserName());
            emplID = data.getUserId();
            getEmplDetailData(data.getUserId());
        } else {
            // A null user name leaves the row untouched.
            if (data.getUserName() != null) {
                khAdapter.getData().get(Integer.parseInt(data.getNumber())).setReceiveUserId(data.getUserId());
                khAdapter.getData().get(Integer.parseInt(data.getNumber())).setReceiveUserName(data.getUserName());
                khAdapter.notifyItemChanged(Integer.parseInt(data.getNumber()));
            }
        }


    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Keeps the submit dialog from staying on screen after a failed request; no message is
        // shown here.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    //离职原因
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {
        /**
         * When this is false, selecting a row clears every other row first. initView sets it to
         * true.
         */
        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final ReasonItemBean item) {
            // Each bind redraws the tick from isSelect. For the itemType 1 row, it also shows the
            // divider and text box only while the row is ticked.
            View view = helper.getView(R.id.line);
            ImageView select_iv = helper.getView(R.id.item_select_iv);
            TextView item_name = helper.getView(R.id.item_name_tv);
            EditText editText = helper.getView(R.id.editContent);
            LinearLayout parent_layout = helper.getView(R.id.item_selecter_ll);
            LinearLayout add_layout = helper.getView(R.id.add_content_ll);
            item_name.setText(item.getItemName());
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            // itemType 0 rows hide the text box and leave the divider as it is.
            if (item.getItemType() == 0) {
                add_layout.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    view.setVisibility(View.VISIBLE);
                    add_layout.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    add_layout.setVisibility(View.GONE);
                }
                editText.setText(item.getItemContent());
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Typed text is written both to the list entry at the current layout
                        // position and to the bound item, and savaScore reads the "other" reason
                        // back from there.
                        getData().get(helper.getLayoutPosition()).setItemContent(editable.toString());
                        item.setItemContent(editable.toString());
                    }
                });
            }
            // In read-only mode, row clicks and text editing are switched off, although the click
            // listener below is still attached.
            if (!editType.equals("1")) {
                parent_layout.setEnabled(false);
                editText.setFocusableInTouchMode(false);
            }
            parent_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects where the row currently
                    // sits.
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });
        }

        /**
         * Stores the flag and returns the value just stored.
         */
        public boolean setisMulitSelect(boolean isMulitSelect) {
            return this.isMulitSelect = isMulitSelect;
        }

        /**
         * Toggles the clicked item, after clearing the other rows in single-select mode. Only the
         * clicked position is redrawn; for example, in multi-select mode, clicking an unticked row
         * 4 ticks it and leaves rows 0 to 3 and 5 to 9 as they were.
         */
        public void setSelectItem(final int position, ReasonItemBean item) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    if (i != position) {
                        getData().get(i).setSelect(false);
                    }
                }
            }
            if (item.isSelect()) {
                item.setSelect(false);
            } else {
                item.setSelect(true);
            }
            notifyItemChanged(position);
        }
    }

    //部门交接
    public class KhAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {
        public KhAdapter() {
            super(R.layout.item_transfer_user_matter_info);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final StaffTransferItem item) {
            // Binds one handover row. Edits go back into khAdapter's own data, so savaScore sees
            // them without any separate collection step.
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);//标题
            ItemGroup item_name_layout = helper.getView(R.id.item_name_layout);//描述
            TextViewItemGroup time_layout = helper.getView(R.id.time_layout);//时间
            EditTextItemGroup reamrk_layout = helper.getView(R.id.reamrk_layout);//备注
            TextViewItemGroup rperson_layout = helper.getView(R.id.rperson_layout);//接收人

            LinearLayout title_bg = helper.getView(R.id.title_bg);
            // Rows with no department name hide the header block. The title text below is set in
            // every case, including rows whose header is hidden.
            if (item.getDepartName() == null || item.getDepartName().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            }
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            title_layout.setTitleText(item.getDepartName() + ":");//设置标题
            item_name_layout.setText(item.getItemMatter());//交接事项
            time_layout.setText(item.getReceiveTiem());//交接时间
            reamrk_layout.setText(item.getRemark());//交接事项备注
            // State 1 rows hide the receiver picker. State 0 rows show the chosen name, which
            // matches the receiver check in savaScore.
            if (item.getState() == 1) {//0.接收,1.交接,即只有接收才有接收人
                rperson_layout.setVisibility(View.GONE);
            } else {
                rperson_layout.setVisibility(View.VISIBLE);
                rperson_layout.setText(item.getReceiveUserName());
            }
            // Read-only mode locks the matter, time and receiver rows. The remark row is not part
            // of this group.
            if (!editType.equals("1")) {
                item_name_layout.isEditable(false);
                time_layout.isEditable(false);
                rperson_layout.isEditable(false);
            }
            item_name_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable editable) {
                    // Writes by layout position into the shared list, not into the captured item.
                    khAdapter.getData().get(helper.getLayoutPosition()).setItemMatter(editable.toString());
                }
            });
            reamrk_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable editable) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setRemark(editable.toString());
                }
            });

            time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The adapter position is taken at click time and becomes the index that the
                    // picker writes the chosen time into.
                    showShiftSelect(mContext, time_layout.getTextView(), helper.getAdapterPosition(), item);
                }
            });
            //查人的方法
            rperson_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");//单选
                    // The row position travels as NUMBER. When an event carries that number back,
                    // getEventBus(ShareUserEvb) parses it into a row index and sets that row's
                    // receiver.
                    bundle.putString("NUMBER", String.valueOf(helper.getAdapterPosition()));
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
        }

        //时间选择器显示
        public void showShiftSelect(final Context context, final TextView textView, final int pos, final StaffTransferItem item) {
            // Hides the soft keyboard first so it does not cover the picker.
            KeyboardUtils.hideKeyboard(FrontUserDepartExitEdit.this);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A pick writes the formatted date both to the visible text and to the list
                    // entry at pos. Clearing instead writes an empty time to the captured item,
                    // and savaScore then asks for a time again.
                    textView.setText(UIUtils.getDate(date));
                    khAdapter.getData().get(pos).setReceiveTiem(UIUtils.getDate(date));
                }

                @Override
                public void onTimeEmpty(String resetText, View v) {
                    item.setReceiveTiem("");
                    textView.setText("");
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")
                    .setSubmitText("确定")
                    .setContentSize(18)
                    .setOutSideCancelable(true)
                    .isCenterLabel(false)
                    .build();
            // The picker's cancel button is relabelled "清空" (clear) and triggers onTimeEmpty, and
            // tapping outside dismisses the picker.
            pvTime.show();
        }
    }
}
