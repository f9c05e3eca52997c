/*
 * Runs an Android screen where an office employee's resignation handover form is filled in or
 * edited and then submitted to the server. initView binds the views and builds three lists through
 * setData: arrears, repayment mode and ten handover rows. It then either fills the form from a
 * serialized record passed in the intent, or starts a new form and requests the current employee's
 * details. Employee picks come back as EventBus ShareUserEvb events and dates come from picker
 * callbacks, while adapter text listeners write straight into the list beans, so those beans and
 * the agreement string fields hold the form state. savaScore checks that state in a fixed order,
 * packs it into one parameter map and posts it, sending new attachments as a multipart upload.
 * onResponse routes replies by request id, closing the screen on success and sending the user to
 * login on code 103.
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
 * Activity that is its own click listener for the back bar and the submit button; every other view
 * reacts through anonymous listeners set in initView or inside the three inner adapters.
 */
public class OfficeUserDepartExitEdit extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout; //填报日期
    @BindView(R.id.to_depart_layout)
    TextViewItemGroup to_depart_layout;//提出离职日期
    @BindView(R.id.depart_layout)
    TextViewItemGroup depart_layout; //预计离司日期
    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;//员工姓名
    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout; //员工工号
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout; //员工部门
    /**
     * Despite its name, this row is filled from getIdCard() both when an edit record is loaded and
     * when initData shows a fetched employee.
     */
    @BindView(R.id.job_layout)
    TextViewItemGroup job_layout;
    @BindView(R.id.entry_layout)
    TextViewItemGroup entry_layout; //员工入职日期
    /**
     * The chosen employee's id is kept apart in deptemplID, which savaScore sends as
     * departRecEmplID; the text here is only checked for emptiness.
     */
    @BindView(R.id.endwork_layout)
    TextViewItemGroup endwork_layout; //部门移交人
    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;//离职原因
    @BindView(R.id.reamrk_info)
    EditTextItemGroup reamrk_info;// 工作备注
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    private LinearLayout isShowView;
    private int index = 1;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private ImageView image, imgApprove;
    private ImageView downInImage, upInImage;
    private boolean isOpen;
    private ArrayList<TImage> images;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Appended to the approval URL by getApprovalUrl and passed to ApproveDetial;
     * getEventBus(UpdateInfo) skips the approval refresh while it is empty.
     */
    private String workflowid = "";
    private String tScore = "0";
    /**
     * Stays "1" for new forms; the edit path alone can replace it from the intent's editType
     * extra, and any other value leaves the dates, the handover-person picker, the attachments and
     * the reason locked, as well as the repayment and handover rows.
     */
    private String editType = "1";  //1 可编辑
    private String deptemplID = "";
    /**
     * Id of the employee who is leaving. It is set from the edit record, from the employee fetched
     * in initData, or from a ShareUserEvb whose number is "00", and savaScore sends it as emplID.
     */
    private String emplID = "";

    @BindView(R.id.mRecyclerViewarrears)
    RecyclerView mRecyclerViewarrears;
    @BindView(R.id.mRecyclerViewLona)
    RecyclerView mRecyclerViewLona;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.radio_item)
    RadioGroup radio_item;//是否签订保密协议
    @BindView(R.id.radio_button1)
    RadioButton radio_button1;//是
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;//否
    @BindView(R.id.shangji_info)
    EditTextItemGroup shangji_info;//直属上级领导参与员工离职面谈情况

    @BindView(R.id.radio_tj_item)
    RadioGroup radio_tj_item;//员工是否履行完成离职前的相关交接（包括客户资料交接或邮箱等）
    @BindView(R.id.radio_tj_button1)
    RadioButton radio_tj_button1;
    @BindView(R.id.radio_tj_button2)
    RadioButton radio_tj_button2;

    @BindView(R.id.radio_dept_item)
    RadioGroup radio_dept_item;//员工是否履行相关保密协议、竞业禁止协议
    @BindView(R.id.radio_dept_button1)
    RadioButton radio_dept_button1;
    @BindView(R.id.radio_dept_button2)
    RadioButton radio_dept_button2;

    @BindView(R.id.radio_dept_year_item)
    RadioGroup radio_dept_year_item;//离职后忠告年
    @BindView(R.id.radio_dept_button_one)
    RadioButton radio_dept_button_one;//一年
    @BindView(R.id.radio_dept_button_two)
    RadioButton radio_dept_button_two;//两年

    @BindView(R.id.dept_lzmt_info)
    EditTextItemGroup dept_lzmt_info;// 部门负责人参与离职面谈情况

    @BindView(R.id.radio_dept_fg_item)
    RadioGroup radio_dept_fg_item;//员工是否履行相关保密协议、竞业禁止协议
    @BindView(R.id.radio_dept_fg_button1)
    RadioButton radio_dept_fg_button1;
    @BindView(R.id.radio_dept_fg_button2)
    RadioButton radio_dept_fg_button2;

    @BindView(R.id.radio_dept_fg_year_item)
    RadioGroup radio_dept_fg_year_item;//离职后忠告年
    @BindView(R.id.radio_dept_fg_button_one)
    RadioButton radio_dept_fg_button_one;
    @BindView(R.id.radio_dept_fg_button_two)
    RadioButton radio_dept_fg_button_two;

    @BindView(R.id.radio_zjb_item)
    RadioGroup radio_zjb_item;//员工是否履行相关保密协议、竞业禁止协议
    @BindView(R.id.radio_zjb_button1)
    RadioButton radio_zjb_button1;
    @BindView(R.id.radio_zjb_button2)
    RadioButton radio_zjb_button2;

    @BindView(R.id.radio_zjb_year_item)
    RadioGroup radio_zjb_year_item;//离职后忠告年
    @BindView(R.id.radio_zjb_button_one)
    RadioButton radio_zjb_button_one;
    @BindView(R.id.radio_zjb_button_two)
    RadioButton radio_zjb_button_two;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;//附件
    private KhAdapter khAdapter;//考核适配器
    /**
     * Agreement answers are held as "0"/"1" strings and the year terms as "0", "1" or "2"; the
     * radio listeners in initView update them and savaScore sends them unchanged.
     */
    private String isSignCompeteAgreement = "0";//是否离开签订保密协议  0否 1是
    private String resignationInterviewSituationLeader = "";//直属上级领导参与员工离职面谈情况
    private String isLeaveCheckup = "0";//员工是否履行完成离职前的相关移交
    private String isPerformCompeteAgreementDepartHead = "0";//是否履行公司相关保密协议/竞业禁止协议  0否 1是
    private String yearDepartHead = "0";//部门经理的离职后忠告是多少年
    private String resignationInterviewSituationDepartHead = "";//部门负责人参与员工离职面谈情况
    private String isPerformCompeteAgreementLeaderInCharge = "0";//部门分管领导签订相关协议
    private String yearLeaderInCharge = "0";//部门分管领导离职忠告年
    private String isPerformCompeteAgreementGeneralManager = "0";//执行总裁是否签订相关协议 0否 1是
    private String yearGeneralManager = "0";//执行总裁离职后忠告

    /**
     * A new dialog is made on each submit; onResponse case 0/1 and onError dismiss whichever
     * instance this field holds at that moment.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Read once, when the activity object is built, and reused by savaScore; getEmplDetailData and
     * the two URL builders read the stored token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private List<FileMsg> fileList = new ArrayList<>();
    private boolean isShow = false;
    /**
     * Parses the JSON payload of an attachment reply into FIleMsgBean and returns its file list;
     * onResponse case 5 casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String strData) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(strData, FIleMsgBean.class);
        return bean.getFilelist();
    }

    /**
     * Parses the JSON payload of an approval reply into ApprovalDetailsBean and returns the whole
     * bean.
     */
    protected ApprovalDetailsBean parseApproveList(String strData) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(strData, ApprovalDetailsBean.class);
        return bean;
    }

    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Returns null, so getAttachData and getApprovalData send no parameter map and the query
     * string built by their URL builders carries all their input.
     */
    protected String getParameter() {
        return null;
    }

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * The record being edited; it is set only when the intent carries editData, and setData and
     * savaScore read it.
     */
    private OfficeUserTransferItemInfo userTransferItemInfo = null;

    private FinanceItemAdapter arrearsAdapter;//欠款
    private Finance1ItemAdapter lonaAdapter; //清偿
    /**
     * Local paths of attachments not yet on the server; savaScore clears and rebuilds it on every
     * submit before choosing between a plain post and an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Sets up the whole form. The lists are created and attached first, then the fields are filled
     * for edit or new mode, then the click and radio listeners are wired, and finally the three
     * year groups are locked.
     */
    @Override
    protected void initView() {
        // The views must be bound before any field below is touched; registering on EventBus lets
        // both getEventBus handlers receive ShareUserEvb and UpdateInfo events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // setisMulitSelect(false) makes setSelectItem clear the other rows first, so each finance
        // list works as a one-of-two choice. Each list switches off nested scrolling and uses
        // FullyLinearLayoutManager.
        arrearsAdapter = new FinanceItemAdapter();
        arrearsAdapter.setisMulitSelect(false);
        mRecyclerViewarrears.setNestedScrollingEnabled(false);
        mRecyclerViewarrears.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewarrears.setAdapter(arrearsAdapter);

        lonaAdapter = new Finance1ItemAdapter();
        lonaAdapter.setisMulitSelect(false);
        mRecyclerViewLona.setNestedScrollingEnabled(false);
        mRecyclerViewLona.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewLona.setAdapter(lonaAdapter);
        //考核部分
        khAdapter = new KhAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);


        // The back bar closes the screen through onClick; the submit button is wired further down,
        // after the edit-type branch, in both modes.
        left_bar_ll.setOnClickListener(this);
        // The editData extra decides the mode: with it the form mirrors a saved record, without it
        // a new form starts from today's date and the current employee.
        if (getIntent().hasExtra("editData")) {
            userTransferItemInfo = (OfficeUserTransferItemInfo) getIntent().getSerializableExtra("editData");
            title_tv.setText("员工离职申请(办公室)编辑");
            time_layout.setText(userTransferItemInfo.getCreateTime());
            person_layout.setText(userTransferItemInfo.getEmplName());
            to_depart_layout.setText(userTransferItemInfo.getRaiseQuitDate());
            depart_layout.setText(userTransferItemInfo.getExpectQuitDate());
            number_layout.setText(userTransferItemInfo.getEmployeeNO());
            dept_layout.setText(userTransferItemInfo.getDepartName());
            job_layout.setText(userTransferItemInfo.getIdCard());
            entry_layout.setText(userTransferItemInfo.getEntryDate());
            endwork_layout.setText(userTransferItemInfo.getDepartRecEmplName());
            deptemplID = userTransferItemInfo.getDepartRecEmplID();
            emplID = userTransferItemInfo.getEmplID();
            reason_layout.setText(userTransferItemInfo.getQuitReason());
            // A non-empty attachment id makes the file view load the record's existing
            // attachments; savaScore later uploads only entries whose id is empty.
            if (!userTransferItemInfo.getAttachId().equals("")) {
                file_edit_layout.getAttachData(userTransferItemInfo.getAttachId());
            }
            // Only this path can lock the form, because new forms keep editType at "1".
            if (getIntent().hasExtra("editType")) {
                editType = getIntent().getStringExtra("editType");
            }
            // setData runs with the record so the finance and handover lists are seeded from it
            // before the agreement answers below are copied into their fields.
            setData(userTransferItemInfo);
            isSignCompeteAgreement = userTransferItemInfo.getIsSignCompeteAgreement();
            resignationInterviewSituationLeader = userTransferItemInfo.getResignationInterviewSituationLeader();
            isLeaveCheckup = userTransferItemInfo.getIsLeaveCheckup();
            isPerformCompeteAgreementDepartHead = userTransferItemInfo.getIsPerformCompeteAgreementDepartHead();
            yearDepartHead = userTransferItemInfo.getYearDepartHead();
            resignationInterviewSituationDepartHead = userTransferItemInfo.getResignationInterviewSituationDepartHead();
            isPerformCompeteAgreementLeaderInCharge = userTransferItemInfo.getIsPerformCompeteAgreementLeaderInCharge();
            yearLeaderInCharge = userTransferItemInfo.getYearLeaderInCharge();
            isPerformCompeteAgreementGeneralManager = userTransferItemInfo.getIsPerformCompeteAgreementGeneralManager();
            yearGeneralManager = userTransferItemInfo.getYearGeneralManager();

            // Restores each radio pair from the stored strings; a value other than "0" or "1"
            // leaves the pair unchecked. The listeners are attached later in this method, so these
            // setChecked calls do not run them and change no field.
            if (isSignCompeteAgreement.equals("0")) {//1 是 0 否
                radio_button2.setChecked(true);
            } else if (isSignCompeteAgreement.equals("1")) {
                radio_button1.setChecked(true);
            }

            shangji_info.setText(resignationInterviewSituationLeader);
            if (isLeaveCheckup.equals("0")) {// 1是 0 否
                radio_tj_button2.setChecked(true);
            } else if (isLeaveCheckup.equals("1")) {
                radio_tj_button1.setChecked(true);
            }


            if (isPerformCompeteAgreementDepartHead.equals("0")) {// 1签订 0 未签订
                radio_dept_button2.setChecked(true);
            } else if (isPerformCompeteAgreementDepartHead.equals("1")) {
                radio_dept_button1.setChecked(true);
            }
            // Year terms map "2" to the two-year button and "1" to the one-year button; "0", the
            // reset value, checks neither.
            if (yearDepartHead.equals("2")) {
                radio_dept_button_two.setChecked(true);
            } else if (yearDepartHead.equals("1")) {
                radio_dept_button_one.setChecked(true);
            }
            dept_lzmt_info.setText(resignationInterviewSituationDepartHead);

            if (isPerformCompeteAgreementLeaderInCharge.equals("0")) {
                radio_dept_fg_button2.setChecked(true);
            } else if (isPerformCompeteAgreementLeaderInCharge.equals("1")) {
                radio_dept_fg_button1.setChecked(true);
            }

            if (yearLeaderInCharge.equals("2")) {
                radio_dept_fg_button_two.setChecked(true);
            } else if (yearLeaderInCharge.equals("1")) {
                radio_dept_fg_button_one.setChecked(true);
            }


            if (isPerformCompeteAgreementGeneralManager.equals("0")) {
                radio_zjb_button2.setChecked(true);
            } else if (isPerformCompeteAgreementGeneralManager.equals("1")) {
                radio_zjb_button1.setChecked(true);
            }

            if (yearGeneralManager.equals("2")) {
                radio_zjb_button_two.setChecked(true);
            } else if (yearGeneralManager.equals("1")) {
                radio_zjb_button_one.setChecked(true);
            }


        } else {
            // Both the fill date and the raise-quit date default to today through getCurDate(2);
            // the expected leave date stays empty and must be picked before savaScore accepts the
            // form.
            title_tv.setText("员工离职申请(办公室)");
            time_layout.setText(UIUtils.getCurDate(2));
            to_depart_layout.setText(UIUtils.getCurDate(2));
            // An empty id is sent; the reply, handled as request 2 in onResponse, fills the
            // employee fields through initData.
            String id = "";
            getEmplDetailData(id);
            // setData receives null here; each read of its argument there sits behind a check for
            // the editData extra, which is absent on this path.
            setData(null);
        }
        // Editable forms get pickers on the two dates and the handover person; locked forms get no
        // listeners on them, so those values can only come from the record.
        if (editType.equals("1")) {
            to_depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    UIUtils.showShiftSelect(OfficeUserDepartExitEdit.this, to_depart_layout.getTextView());
                }
            });
            depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    UIUtils.showShiftSelect(OfficeUserDepartExitEdit.this, depart_layout.getTextView());
                }
            });
            // Opens the employee picker tagged with NUMBER "II"; the ShareUserEvb handler routes
            // number "II" to this row's text and to deptemplID.
            endwork_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("NUMBER", "II");
                    bundle.putString("type", "0");
                    startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);
                }
            });
        } else {
            // Locked forms hide the attachment area and make the reason read-only; the repayment
            // and handover rows lock themselves in their own adapters.
            file_edit_layout.setVisibility(View.GONE);
            reason_layout.isEditable(false);
        }
        work_plan_feedback_btn.setOnClickListener(this);
        //是否签订保密协议 1 是 0 否
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        isSignCompeteAgreement = "1";

                        break;
                    case R.id.radio_button2:
                        isSignCompeteAgreement = "0";
                        break;
                    default:

                        break;
                }
            }
        });


        //员工是否履行完成离职前的相关交接（包括客户资料交接或邮箱等）
        radio_tj_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_tj_button1:


                        isLeaveCheckup = "1";
                        break;
                    case R.id.radio_tj_button2:
                        isLeaveCheckup = "0";
                        break;
                    default:

                        break;
                }
            }
        });

        //是否履行公司相关保密协议/竞业禁止协议    是 1    否  0
        radio_dept_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Yes resets yearDepartHead to "0" and unlocks the year buttons, so a term must be
            // picked again; No locks and clears them. Example: Yes and then two years gives "1"
            // and "2"; switching to No then sends "0" and "2", because clearing the year group
            // reaches its default branch and leaves yearDepartHead as it was.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_dept_button1:

                        isPerformCompeteAgreementDepartHead = "1";
                        yearDepartHead = "0";
                        enableRadioGroup(radio_dept_year_item);
                        break;
                    case R.id.radio_dept_button2:
                        isPerformCompeteAgreementDepartHead = "0";
                        disableRadioGroup(radio_dept_year_item);
                        break;
                    default:

                        break;
                }
            }
        });
        // Sets the department head's term from the checked button: one-year gives "1", two-year
        // gives "2"; a cleared group changes nothing.
        radio_dept_year_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_dept_button_one:
                        yearDepartHead = "1";
                        break;
                    case R.id.radio_dept_button_two:
                        yearDepartHead = "2";
                        break;
                    default:

                        break;
                }
            }
        });

        //是否履行公司相关保密协议/竞业禁止协议    是 1    否  0
        radio_dept_fg_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_dept_fg_button1:

                        isPerformCompeteAgreementLeaderInCharge = "1";
                        yearLeaderInCharge = "0";
                        enableRadioGroup(radio_dept_fg_year_item);
                        break;
                    case R.id.radio_dept_fg_button2:
                        isPerformCompeteAgreementLeaderInCharge = "0";
                        disableRadioGroup(radio_dept_fg_year_item);
                        break;
                    default:

                        break;
                }
            }
        });

        // Sets yearLeaderInCharge to "1" or "2" from the checked button; a cleared group changes
        // nothing.
        radio_dept_fg_year_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_dept_fg_button_one:
                        yearLeaderInCharge = "1";
                        break;
                    case R.id.radio_dept_fg_button_two:
                        yearLeaderInCharge = "2";
                        break;
                    default:

                        break;
                }
            }
        });
        //是否履行公司相关保密协议/竞业禁止协议    是 1    否  0
        radio_zjb_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_zjb_button1:

                        isPerformCompeteAgreementGeneralManager = "1";
                        yearGeneralManager = "0";
                        enableRadioGroup(radio_zjb_year_item);
                        break;
                    case R.id.radio_zjb_button2:
                        isPerformCompeteAgreementGeneralManager = "0";
                        disableRadioGroup(radio_zjb_year_item);
                        break;
                    default:

                        break;
                }
            }
        });
        // Sets yearGeneralManager to "1" or "2"; a clear from disableRadioGroup reaches default
        // and keeps the current value.
        radio_zjb_year_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_zjb_button_one:
                        yearGeneralManager = "1";
                        break;
                    case R.id.radio_zjb_button_two:
                        yearGeneralManager = "2";
                        break;
                    default:

                        break;
                }
            }
        });
        // Runs last, after any edit-mode restore, so every year group starts unchecked and
        // disabled. Its listener now sees no checked id, so the year strings read from the record
        // stay as they are; only a later Yes on the matching agreement group unlocks the buttons
        // again.
        disableRadioGroup(radio_dept_year_item);
        disableRadioGroup(radio_dept_fg_year_item);
        disableRadioGroup(radio_zjb_year_item);

    }

    //禁用RadioGroup
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        testRadioGroup.clearCheck();
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    //启用RadioGroup
    public void enableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Sends a GET as request id 2 with the stored token and the given id; the reply reaches
     * onResponse case 2, which passes the parsed Employee to initData.
     */
    private void getEmplDetailData(String id) {
        String str = SPUtils.getString("token", "");
        Log.e("id===========", id);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", str);
        params.put("id", id);
        netHelper.getRequest(2, HttpManager.GETEMPL_URL, params, null);
    }

    /**
     * Rebuilds the arrears, repayment and handover lists and pushes each to its adapter with
     * setNewData. The edit path passes the record, and the new path passes null, which is never
     * read because every use is behind the editData check.
     */
    public void setData(OfficeUserTransferItemInfo info) {

        List<FinanceItemBean> mDatas1;
        mDatas1 = new ArrayList<>();
        // Row 0 (type 0) holds the amount input between its left and right text; row 1 (type 1) is
        // the plain no-arrears choice. New forms start with row 1 selected. An edit selects row 0
        // and restores the amount when isArrears is "1", or selects row 1 when it is "0".
        for (int i = 0; i < 2; i++) {
            FinanceItemBean itemBean1 = new FinanceItemBean();
            itemBean1.setStor(i);
            if (i == 0) {
                itemBean1.setItemType(0);
                itemBean1.setLeftText("有欠款，(");
                itemBean1.setRightText(")元");
                itemBean1.setItemName("有欠款");
                if (getIntent().hasExtra("editData")) {
                    if (info.getIsArrears().equals("1")) {
                        itemBean1.setSelect(true);
                        itemBean1.setItemPrice(info.getArrearsPrice());
                    }
                } else {
                    itemBean1.setSelect(false);
                }

            } else {
                itemBean1.setItemType(1);
                itemBean1.setItemName("无欠款");
                if (getIntent().hasExtra("editData")) {
                    if (info.getIsArrears().equals("0")) {
                        itemBean1.setSelect(true);
                    }
                } else {
                    itemBean1.setSelect(true);
                }
            }
            mDatas1.add(itemBean1);
        }
        arrearsAdapter.setNewData(mDatas1);

        // Here row 0 is type 1, the self-settle choice, and row 1 is type 0, the transfer with an
        // amount: the reverse of the arrears list. savaScore keys on type, not position. Row 0
        // starts selected and shows the list title; an edit with borrowMoneyMode "1" moves the
        // selection to row 1 and restores transferPrice.
        List<FinanceItemBean> mDatas2 = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FinanceItemBean itemBean1 = new FinanceItemBean();
            itemBean1.setStor(i);
            if (i == 0) {
                itemBean1.setItemType(1);
                itemBean1.setItemName("自行处理，本人承诺离职前跟财务结清全部欠款(欠款结清后方可发放薪资，开具离职证明)");
                itemBean1.setSelect(true);
                itemBean1.setShowTitle(true);
                if (getIntent().hasExtra("editData")) {
                    if (info.getBorrowMoneyMode().equals("1")) {
                        itemBean1.setSelect(false);
                    }
                } else {
                    itemBean1.setSelect(true);
                }
            } else {
                itemBean1.setItemType(0);
                itemBean1.setLeftText("欠款移交，移交金额(");
                itemBean1.setRightText(")元，接收人确认");
                itemBean1.setItemName("有欠款");
                itemBean1.setSelect(false);
                itemBean1.setShowTitle(false);
                if (getIntent().hasExtra("editData")) {
                    if (info.getBorrowMoneyMode().equals("1")) {
                        itemBean1.setSelect(true);
                        itemBean1.setItemPrice(info.getTransferPrice());
                    }
                } else {
                    itemBean1.setSelect(false);
                }
            }

            mDatas2.add(itemBean1);
        }
        lonaAdapter.setNewData(mDatas2);

        // Ten handover rows follow. setSort gives them 1 to 10, which savaScore switches on to
        // choose parameter names, while itemSort is only the numbering inside a section.
        // departName is set only on the first row of each section, so KhAdapter shows each section
        // banner once.
        List<StaffTransferItem> list2 = new ArrayList<>();
        StaffTransferItem item = new StaffTransferItem();
        item.setDepartName("部门");
        item.setItemType("部门");
        item.setItemNameType("经办");
        // In edit mode each row takes its time, remark and matter text from the record; new rows
        // get empty times and remarks plus a default matter text, which savaScore still requires
        // to be non-empty.
        if (getIntent().hasExtra("editData")) {
            item.setReceiveTiem(info.getHandRecTime());
            item.setRemark(info.getHandRemark());
            item.setItemMatter(info.getHandContent());
        } else {
            item.setReceiveTiem("");
            item.setRemark("");
            item.setItemMatter("1.经办文件/资料/档案等");
        }

        item.setItemSort("1");
        item.setSort(1);
        // State 1 hides the receiver picker in KhAdapter; rows with sorts 1, 4 and 5 use it, and
        // savaScore asks them for no receiver.
        item.setState(1);//部门
        list2.add(item);

        StaffTransferItem item1 = new StaffTransferItem();
        item1.setDepartName("");
        item1.setItemType("部门");
        item1.setItemNameType("工作移交");
        // The receiver of the work row is restored from the departHo fields and sent back by
        // savaScore as departHoEmplID.
        if (getIntent().hasExtra("editData")) {
            item1.setReceiveTiem(info.getWorkRecTime());
            item1.setRemark(info.getWorkRemark());
            item1.setReceiveUserName(info.getDepartHoEmplName());
            item1.setReceiveUserId(info.getDepartHoEmplID());
            item1.setItemMatter(info.getWorkContent());
        } else {

            item1.setReceiveTiem("");
            item1.setRemark("");
            item1.setItemMatter("2.工作移交");
        }
        item1.setItemSort("2");
        item1.setSort(2);
        // State 0 shows the receiver picker, and savaScore then refuses to submit while the
        // receiver name is empty.
        item1.setState(0);//部门
        list2.add(item1);

        StaffTransferItem item2 = new StaffTransferItem();
        item2.setDepartName("");
        item2.setItemType("部门");
        item2.setItemNameType("考勤");
        // Attendance receiver fields round-trip as departAttendRecEmplID.
        if (getIntent().hasExtra("editData")) {
            item2.setReceiveTiem(info.getAttendRecTime());
            item2.setRemark(info.getAttendRemark());
            item2.setReceiveUserName(info.getDepartAttendRecEmplName());
            item2.setReceiveUserId(info.getDepartAttendRecEmplID());
            item2.setItemMatter(info.getAttendContent());
        } else {
            item2.setReceiveTiem("");
            item2.setRemark("");
            item2.setItemMatter("3.考勤核对");
        }
        item2.setItemSort("3");
        item2.setSort(3);
        item2.setState(0);//部门
        list2.add(item2);


        StaffTransferItem item3 = new StaffTransferItem();
        item3.setDepartName("IT事项");
        item3.setItemType("IT事项");
        item3.setItemNameType("固定资产");
        if (getIntent().hasExtra("editData")) {
            item3.setReceiveTiem(info.getFixedAssetsRecTime());
            item3.setRemark(info.getFixedAssetsRemark());
            item3.setItemMatter(info.getFixedAssetsContent());
        } else {
            item3.setReceiveTiem("");
            item3.setRemark("");
            item3.setItemMatter("1.固定资产(电话、电脑等)");
        }
        item3.setItemSort("1");
        item3.setSort(4);
        item3.setState(1);
        list2.add(item3);

        StaffTransferItem item4 = new StaffTransferItem();
        item4.setDepartName("");
        item4.setItemType("IT事项");
        item4.setItemNameType("门禁卡");
        if (getIntent().hasExtra("editData")) {
            item4.setReceiveTiem(info.getAccessCtrRecTime());
            item4.setRemark(info.getAccessCtrRemark());
            item4.setItemMatter(info.getAccessCtrContent());
        } else {
            item4.setReceiveTiem("");
            item4.setRemark("");
            item4.setItemMatter("2.门禁卡");
        }
        item4.setItemSort("2");
        item4.setSort(5);
        item4.setState(1);
        list2.add(item4);

        StaffTransferItem item5 = new StaffTransferItem();
        item5.setDepartName("");
        item5.setItemType("IT事项");
        item5.setItemNameType("邮箱");
        // The email row's receiver is stored in the itRec fields, and savaScore sends it as
        // itRecEmplID under sort 6.
        if (getIntent().hasExtra("editData")) {
            item5.setReceiveTiem(info.getEmailRecTime());
            item5.setRemark(info.getEmailRemark());
            item5.setReceiveUserName(info.getItRecEmplName());
            item5.setReceiveUserId(info.getItRecEmplID());
            item5.setItemMatter(info.getEmailContent());
        } else {
            item5.setReceiveTiem("");
            item5.setRemark("");
            item5.setItemMatter("3.邮箱关闭/调动");
        }
        item5.setItemSort("3");
        item5.setSort(6);
        item5.setState(0);
        list2.add(item5);


        StaffTransferItem item6 = new StaffTransferItem();
        item6.setDepartName("行政事项");
        item6.setItemType("行政事项");
        item6.setItemNameType("行政");
        // The admin row opens the administration section and needs a receiver, sent as
        // adminRecEmplID under sort 7.
        if (getIntent().hasExtra("editData")) {
            item6.setReceiveTiem(info.getAdminRecTime());
            item6.setRemark(info.getAdminRemark());
            item6.setReceiveUserName(info.getAdminRecEmplName());
            item6.setReceiveUserId(info.getAdminRecEmplID());
            item6.setItemMatter(info.getAdminContent());
        } else {
            item6.setReceiveTiem("");
            item6.setRemark("");
            item6.setItemMatter("1.职业装");
        }
        item6.setItemSort("1");
        item6.setSort(7);
        item6.setState(0);
        list2.add(item6);

        StaffTransferItem item7 = new StaffTransferItem();
        item7.setDepartName("人事事项");
        item7.setItemType("人事五险");
        item7.setItemNameType("人事五险");
        // The two personnel rows (sorts 8 and 9) carry their own receivers, sent as fiveRecEmplID
        // and trainRecEmplID.
        if (getIntent().hasExtra("editData")) {
            item7.setReceiveTiem(info.getFiveRecTime());
            item7.setRemark(info.getFiveRemark());
            item7.setReceiveUserName(info.getFiveRecEmplName());
            item7.setReceiveUserId(info.getFiveRecEmplID());
            item7.setItemMatter(info.getFiveContent());
        } else {
            item7.setReceiveTiem("");
            item7.setRemark("");
            item7.setItemMatter("1.办理五险一金停缴手续");
        }
        item7.setItemSort("1");
        item7.setSort(8);
        item7.setState(0);
        list2.add(item7);

        StaffTransferItem item8 = new StaffTransferItem();
        item8.setDepartName("");
        item8.setItemType("人事培训");
        item8.setItemNameType("人事培训");
        if (getIntent().hasExtra("editData")) {
            item8.setReceiveTiem(info.getTrainRecTime());
            item8.setRemark(info.getTrainRemark());
            item8.setReceiveUserName(info.getTrainRecEmplName());
            item8.setReceiveUserId(info.getTrainRecEmplID());
            item8.setItemMatter(info.getTrainContent());
        } else {
            item8.setReceiveTiem("");
            item8.setRemark("");
            item8.setItemMatter("2.培训补偿金");
        }
        item8.setItemSort("2");
        item8.setSort(9);
        item8.setState(0);
        list2.add(item8);

        StaffTransferItem item9 = new StaffTransferItem();
        item9.setDepartName("信息系统事项");
        item9.setItemType("信息系统");
        item9.setItemNameType("信息系统");
        // The last row has an empty itemSort; KhAdapter shows the matter text the same way either
        // way, and savaScore maps sort 10 to the infoSys parameters.
        if (getIntent().hasExtra("editData")) {
            item9.setReceiveTiem(info.getInfoSysRecTime());
            item9.setRemark(info.getInfoSysRemark());
            item9.setReceiveUserName(info.getInfoSysRecEmplName());
            item9.setReceiveUserId(info.getInfoSysRecEmplID());
            item9.setItemMatter(info.getInfoSysContent());
        } else {
            item9.setReceiveTiem("");
            item9.setRemark("");
            item9.setItemMatter("信息化系统使用权限关闭/调动");
        }
        item9.setItemSort("");
        item9.setSort(10);
        item9.setState(0);
        list2.add(item9);
        khAdapter.setNewData(list2);
        // Fixed notice text written in both modes after the lists are built; savaScore does not
        // send this field.
        reamrk_info.setText("1、试用期提前3天申请，转正后提前一个月申请；" +
                "2、需要在离开公司前完成各项交接。");
    }


    /**
     * Fills the employee rows from a fetched Employee and updates emplID; a null Employee leaves
     * the form as it was.
     */
    private void initData(Employee employeeBean) {
        if (employeeBean != null) {
            person_layout.setText(employeeBean.getEmplName());
            number_layout.setText(employeeBean.getEmplNo());
            dept_layout.setText(employeeBean.getDepartName());
            job_layout.setText(employeeBean.getIdCard());
            entry_layout.setText(employeeBean.getEntryDate());
            emplID = employeeBean.getId();

        }

    }

    /**
     * Builds the attachment lookup URL by plain concatenation. Example: token "t" and attachId "a"
     * give LOOKATTACH_URL + "?token=t&attachId=a", with no encoding of either value.
     */
    protected String getAttachUrl() {

        String str = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + str
                + "&attachId=" + attachId;
    }

    /**
     * Sends the request only when netHelper.checkUrl accepts the URL; the reply arrives as request
     * id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(),
                null);
    }

    /**
     * Builds the approval detail URL from the stored token and workflowid, appended without
     * encoding.
     */
    protected String getApprovalUrl() {
        String str = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + str
                + "&workFlowId=" + workflowid;
    }

    /**
     * Same guard as getAttachData; the reply arrives as request id 6, whose success branch does
     * nothing further.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(),
                null);
    }

    /**
     * Read only by getAttachUrl.
     */
    private String attachId = "";

    /**
     * The submit button validates and posts through savaScore, the evaluation button opens
     * ApproveDetial with workflowid, and the back bar just finishes.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.work_plan_feedback_btn:

                savaScore();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Checks and submits in one pass: header fields first, then each handover row by sort, then
     * the finance choices. Any failure shows a toast and returns before a request is made; the
     * partly filled map is simply dropped.
     */
    private void savaScore() {
        HashMap<String, String> params = new HashMap<>();
        // Header fields are checked in on-screen order, so the first empty one is the one
        // reported.
        if (person_layout.getText().equals("")) {
            UIUtils.showToast("请选择人员");
            return;
        }
        if (to_depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择提出离职日期");
            return;
        }
        if (depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择预计离司日期");
            return;
        }
        if (endwork_layout.getText().equals("")) {
            UIUtils.showToast("请选择部门移交人");
            return;
        }

        if (reason_layout.getText().equals("")) {
            UIUtils.showToast("离职原因不能为空");
            return;
        }

        // Common fields sent on every submit; departRecEmplID and emplID come from the fields kept
        // beside the visible text, not from the text itself.
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("departRecEmplID", deptemplID);
        params.put("expectQuitDate", depart_layout.getText());
        params.put("raiseQuitDate", to_depart_layout.getText());
        params.put("quitReason", reason_layout.getText());
        params.put("emplID", emplID);

        // Rows are matched by sort number rather than list position, so the row order does not
        // change the keys; a sort outside 1 to 10 would add nothing.
        if (khAdapter.getData().size() > 0) {
            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StaffTransferItem item = khAdapter.getData().get(i);
                // Each case checks in the same order: matter text, then receive time, then, for
                // rows with state 0, a receiver name. The matching content, time and remark keys
                // are written as each check passes.
                switch (item.getSort()) {
                    case 1:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("handContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("handRecTime", item.getReceiveTiem());
                        params.put("handRemark", item.getRemark());

                        break;
                    case 2:

                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("workContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "时间" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("workRecTime", item.getReceiveTiem());
                        params.put("workRemark", item.getRemark());
                        // The check reads the receiver name, but only the receiver id is sent.
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "移交接收人" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("departHoEmplID", item.getReceiveUserId());

                        break;
                    case 3:

                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("attendContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("attendRecTime", item.getReceiveTiem());
                        params.put("attendRemark", item.getRemark());
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "考勤接收人" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("departAttendRecEmplID", item.getReceiveUserId());
                        break;
                    case 4:

                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("fixedAssetsContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("fixedAssetsRecTime", item.getReceiveTiem());
                        params.put("fixedAssetsRemark", item.getRemark());
                        break;
                    case 5:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("accessCtrContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("accessCtrRecTime", item.getReceiveTiem());
                        params.put("accessCtrRemark", item.getRemark());
                        break;
                    case 6:

                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("emailContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("emailRecTime", item.getReceiveTiem());
                        params.put("emailRemark", item.getRemark());
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "接收人" + "(" + item.getItemType() + ")");
                            return;
                        }
                        params.put("itRecEmplID", item.getReceiveUserId());
                        break;
                    case 7:

                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("adminContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            // From here the toasts leave out the section suffix used by the
                            // earlier cases; the checks themselves are the same.
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        }
                        params.put("adminRecTime", item.getReceiveTiem());
                        params.put("adminRemark", item.getRemark());
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                            return;
                        }
                        params.put("adminRecEmplID", item.getReceiveUserId());
                        break;

                    case 8:

                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("fiveContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        }
                        params.put("fiveRecTime", item.getReceiveTiem());
                        params.put("fiveRemark", item.getRemark());
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                            return;
                        }
                        params.put("fiveRecEmplID", item.getReceiveUserId());
                        break;
                    case 9:


                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("trainContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        }
                        params.put("trainRecTime", item.getReceiveTiem());
                        params.put("trainRemark", item.getRemark());
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                            return;
                        }
                        params.put("trainRecEmplID", item.getReceiveUserId());
                        break;
                    case 10:


                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        }
                        params.put("infoSysContent", item.getItemMatter());
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间");
                            return;
                        }
                        params.put("infoSysRecTime", item.getReceiveTiem());
                        params.put("infoSysRemark", item.getRemark());
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "接收人");
                            return;
                        }
                        params.put("infoSysRecEmplID", item.getReceiveUserId());
                        break;
                }
            }
            // The agreement answers are sent inside the same block as the handover loop, so they
            // go only when the handover list has rows; setData always gives it ten.
            params.put("isSignCompeteAgreement", isSignCompeteAgreement);
            params.put("resignationInterviewSituationLeader", shangji_info.getText());
            params.put("isLeaveCheckup", isLeaveCheckup);
            params.put("isPerformCompeteAgreementDepartHead", isPerformCompeteAgreementDepartHead);
            params.put("yearDepartHead", yearDepartHead);
            params.put("resignationInterviewSituationDepartHead", dept_lzmt_info.getText());
            params.put("isPerformCompeteAgreementLeaderInCharge", isPerformCompeteAgreementLeaderInCharge);
            params.put("yearLeaderInCharge", yearLeaderInCharge);
            params.put("isPerformCompeteAgreementGeneralManager", isPerformCompeteAgreementGeneralManager);
            params.put("yearGeneralManager", yearGeneralManager);


            // Only a selected row writes the arrears keys. Example: row 0 selected with amount
            // "300" sends isArrears "1" and arrearsPrice "300"; row 1 selected sends "0" and "0".
            // If neither row is selected, neither key is sent.
            if (arrearsAdapter.getData().size() > 0) {
                for (int i = 0; i < arrearsAdapter.getData().size(); i++) {
                    FinanceItemBean item = arrearsAdapter.getData().get(i);
                    if (item.isSelect() && item.getItemType() == 0) {
                        if (item.getItemPrice().equals("")) {
                            UIUtils.showToast("请输入欠款金额");
                            return;
                        }
                        params.put("arrearsPrice", item.getItemPrice());
                        params.put("isArrears", "1");
                    } else if (item.isSelect() && item.getItemType() == 1) {
                        params.put("isArrears", "0");
                        params.put("arrearsPrice", "0");
                    }
                }
            }

            // For repayment, a selected type 0 row sends borrowMoneyMode "1" with its
            // transferPrice, and a selected type 1 row sends "0" and "0"; an empty amount on the
            // transfer row stops the submit.
            if (lonaAdapter.getData().size() > 0) {
                for (int i = 0; i < lonaAdapter.getData().size(); i++) {
                    FinanceItemBean item = lonaAdapter.getData().get(i);
                    if (item.isSelect() && item.getItemType() == 0) {
                        if (item.getItemPrice().equals("")) {
                            UIUtils.showToast("请输入移交金额");
                            return;
                        }
                        params.put("transferPrice", item.getItemPrice());
                        params.put("borrowMoneyMode", "1");
                    } else if (item.isSelect() && item.getItemType() == 1) {
                        params.put("borrowMoneyMode", "0");
                        params.put("transferPrice", "0");
                    }
                }
            }
        }
        // Only entries with an empty id are new local files; their paths are gathered from images
        // first, then other files, and entries already on the server stay out of the upload.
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
        // The global BaseApplication.isEditData flag, not this screen's intent, picks update or
        // add; update sends the record id and add sends an empty id. With no new files, a plain
        // post goes out as request id 1 and is handled in onResponse case 0/1; otherwise the
        // parameters and paths go through upLoadImageToServer.
        if (BaseApplication.isEditData) {
            params.put("id", userTransferItemInfo.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateEmplQuitHandover, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEmplQuitHandover, params, mAlbumFiles);
            }
        } else {
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplQuitHandover, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplQuitHandover, params, mAlbumFiles);
            }
        }
        // The dialog is shown after the request is queued. The success branch of cases 0 and 1
        // dismisses it before finishing, and onError when the request fails.
        mLoadingDialog = new LoadingDialog(OfficeUserDepartExitEdit.this).setMessage("正在提交");
        mLoadingDialog.show();

    }


    /**
     * Request 1024 returns picked files, and request 1 with result code 1004 returns picked
     * images; request 1001 from the handover-person picker has no branch here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent datas) {
        super.onActivityResult(requestCode, resultCode, datas);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // The picked files arrive as a parcelable list under ResultPickFILE and are added to
            // the attachment view as they are.
            ArrayList list = datas.getParcelableArrayListExtra("ResultPickFILE");//返回多个文件数据
            file_edit_layout.addFile(list);
        }
        if (resultCode == 1004 && requestCode == 1) {
            if (datas != null) {
                ArrayList images = (ArrayList) datas.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }

    }

    /**
     * A positive UpdateInfo reloads the approval details, but only while workflowid is non-empty.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Routes replies by request id: 0 and 1 are saves, 2 is the employee lookup, 5 the attachments
     * and 6 the approval; 3 and 4 also close the screen with RESULT_OK on code 200.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 5://附件
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    // Code 103 tears down every activity tracked by ActivityCollector and opens
                    // LoginActivity; any other failure shows the server message and closes this
                    // screen.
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
            // Success carries no further handling here; only a 103 failure redirects to login.
            case 6://审批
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

            // A failed lookup shows a toast but keeps the screen open, so the employee rows can
            // still be filled by a later pick.
            case 2://员工基本信息
                if (response.getCode() == 200) {
                    Employee user = response.getDataBean(Employee.class);
                    initData(user);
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

                } else {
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
            // Save reply: on 200 the loading dialog is dismissed and the caller receives
            // RESULT_OK; the response data is read into a local and not used further.
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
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
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_office_user_exit_edit;
    }

    /**
     * Empty; onResponse case 5 calls it after showing the attachment list.
     */
    public void update() {

    }

    /**
     * Routes employee picks by their number tag: "00" sets the leaving employee and fetches their
     * details, "II" sets the handover person, and any other tag is read as a handover row index.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb util) {
        if (util.getNumber().equals("00")) {
            person_layout.setText(util.getUserName());
            emplID = util.getUserId();
            getEmplDetailData(util.getUserId());
        }
        if (util.getNumber().equals("II")) {
            endwork_layout.setText(util.getUserName());
            deptemplID = util.getUserId();
        } else {
            if (util.getUserName() != null) {
                // The tag must be a decimal index within the ten rows, or parseInt or get will
                // throw. Example: a pick made from position 6 arrives as "6" and fills the row
                // with sort 7, which savaScore sends as adminRecEmplID.
                khAdapter.getData().get(Integer.parseInt(util.getNumber())).setReceiveUserId(util.getUserId());
                khAdapter.getData().get(Integer.parseInt(util.getNumber())).setReceiveUserName(util.getUserName());
                khAdapter.notifyItemChanged(Integer.parseInt(util.getNumber()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Any failed request hides the loading dialog if one was created, so a failed submit does not
     * leave it on screen.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }


    /**
     * Binds the arrears list; each bind shows the title, the selection icon and either the plain
     * content or the amount field, depending on the row type.
     */
    public class FinanceItemAdapter extends BaseQuickAdapter<FinanceItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;
        public boolean isShowTitle = false;

        public FinanceItemAdapter() {
            super(R.layout.item_selecter_finance);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FinanceItemBean item) {


            TextViewItemGroup title_layout = helper.getView(R.id.title_layout);
            TextView item_name_tv = helper.getView(R.id.item_name_tv);
            LinearLayout item_selecter_ll = helper.getView(R.id.item_selecter_ll);
            LinearLayout contantlayout = helper.getView(R.id.contantlayout);
            LeftEditTextItemGroup title_layout2 = helper.getView(R.id.price_layout);
            FillBlankLayout fillblank = helper.getView(R.id.set_price_layout);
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


            // Type 1 rows show the plain choice content; type 0 rows show the amount field, filled
            // from the bean and labelled with its left and right text.
            if (item.getItemType() == 1) {
                title_layout2.setVisibility(View.GONE);
                contantlayout.setVisibility(View.VISIBLE);

            } else {
                contantlayout.setVisibility(View.GONE);
                title_layout2.setVisibility(View.VISIBLE);

                title_layout2.setEditText(mContext, item.getItemPrice());
                title_layout2.setLeftText(item.getLeftText());
                title_layout2.setRightText(item.getRightText());

            }
            // Writes through arrearsAdapter and the holder's current layout position rather than
            // the bound item, so a typed amount lands in the row now shown there. Unlike the
            // repayment adapter, this one does not lock its rows when editType is not "1".
            title_layout2.setEditTextChangedListener(new LeftEditTextItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable date) {
                    arrearsAdapter.getData().get(helper.getLayoutPosition()).setItemPrice(date.toString());
                }
            });
            // Tapping the row or the amount field selects that row through setSelectItem.
            item_selecter_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectItem(helper.getLayoutPosition(), item);

                }
            });
            title_layout2.setItemOnClickListener(new LeftEditTextItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });

        }

        /**
         * Stores the flag and returns the value passed in.
         */
        public boolean setisMulitSelect(boolean isMulitSelect) {
            this.isMulitSelect = isMulitSelect;
            return isMulitSelect;
        }

        /**
         * In single-select mode every row is cleared first, so the toggle below always finds the
         * bean unselected and selects it. Example: row A selected and row B not; tapping A clears
         * both, then selects A again, so a tap never empties the list. With multi-select on, a tap
         * simply flips that row.
         */
        public void setSelectItem(int postion, FinanceItemBean bean) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }
            }
            if (bean.isSelect()) {
                bean.setSelect(false);
            } else {
                bean.setSelect(true);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Same binding as the arrears adapter for the repayment list, plus read-only rows when
     * editType is not "1".
     */
    public class Finance1ItemAdapter extends BaseQuickAdapter<FinanceItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;
        public boolean isShowTitle = false;

        public Finance1ItemAdapter() {
            super(R.layout.item_selecter_finance);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FinanceItemBean item) {
            TextViewItemGroup title_layout = helper.getView(R.id.title_layout);
            TextView item_name_tv = helper.getView(R.id.item_name_tv);
            LinearLayout item_selecter_ll = helper.getView(R.id.item_selecter_ll);
            LinearLayout contantlayout = helper.getView(R.id.contantlayout);
            LeftEditTextItemGroup title_layout2 = helper.getView(R.id.price_layout);
            FillBlankLayout fillblank = helper.getView(R.id.set_price_layout);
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
                title_layout2.setVisibility(View.GONE);
                contantlayout.setVisibility(View.VISIBLE);
            } else {
                contantlayout.setVisibility(View.GONE);
                title_layout2.setVisibility(View.VISIBLE);

                title_layout2.setEditText(mContext, item.getItemPrice());
                title_layout2.setLeftText(item.getLeftText());
                title_layout2.setRightText(item.getRightText());
            }

            // Locked forms disable the row tap and the amount field, but the selection listeners
            // are still attached below.
            if (!editType.equals("1")) {
                item_selecter_ll.setEnabled(false);
                title_layout2.isEditable(false);
            }
            title_layout2.setEditTextChangedListener(new LeftEditTextItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable date) {
                    // Amounts typed here go into lonaAdapter's data at the holder's layout
                    // position, which savaScore reads as transferPrice.
                    lonaAdapter.getData().get(helper.getLayoutPosition()).setItemPrice(date.toString());
                }
            });
            item_selecter_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectItem(helper.getLayoutPosition(), item);

                }
            });
            title_layout2.setItemOnClickListener(new LeftEditTextItemGroup.ItemOnClickListener() {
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
         * Same single-select behaviour as the arrears adapter: the tapped row always ends up the
         * only one selected.
         */
        public void setSelectItem(int postion, FinanceItemBean bean) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }
            }
            if (bean.isSelect()) {
                bean.setSelect(false);
            } else {
                bean.setSelect(true);
            }

            notifyDataSetChanged();
        }
    }

    //员工考核适配器
    public class KhAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_transfer_user_matter_info);
        }

        /**
         * Binds one handover row. The section banner, matter text, receive time, remark and, for
         * state 0 rows, the receiver name come from the bean; edits are written back into the
         * adapter's data.
         */
        @Override
        protected void convert(final AutoBaseViewHolder helper, final StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            ItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewItemGroup time_layout = helper.getView(R.id.time_layout);
            EditTextItemGroup reamrk_layout = helper.getView(R.id.reamrk_layout);
            TextViewItemGroup rperson_layout = helper.getView(R.id.rperson_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);

            // The banner is hidden for rows with no section name; its title is then set again with
            // a trailing colon whether or not it is shown.
            if (item.getDepartName() == null || item.getDepartName().equals("")) {
                title_bg.setVisibility(View.GONE);

            } else {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            }
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            title_layout.setTitleText(item.getDepartName() + ":");

            if (item.getItemSort().equals("")) {
                item_name_layout.setText(item.getItemMatter());
            } else {
                item_name_layout.setText(item.getItemMatter());
            }
            item_name_layout.setTitleText("应移交事项");
            time_layout.setTitleText("接收时间");
            time_layout.setText(item.getReceiveTiem());
            reamrk_layout.setText(item.getRemark());
            // State 1 rows hide the receiver picker, matching the rows for which savaScore asks no
            // receiver.
            if (item.getState() == 1) {
                rperson_layout.setVisibility(View.GONE);
            } else {
                rperson_layout.setVisibility(View.VISIBLE);
                rperson_layout.setText(item.getReceiveUserName());

            }

            // Locked forms make the matter, time and receiver rows read-only; the remark row is
            // not changed here.
            if (!editType.equals("1")) {
                item_name_layout.isEditable(false);
                time_layout.isEditable(false);
                rperson_layout.isEditable(false);
            }

            // Both text listeners write into khAdapter's data at the holder's current layout
            // position, which is where savaScore reads the matter and remark.
            item_name_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable date) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setItemMatter(date.toString());
                }
            });
            reamrk_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable date) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setRemark(date.toString());
                }
            });
            // Opens the date-time picker for this row; the chosen value is stored by position in
            // showShiftSelect.
            time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {

                    showShiftSelect(mContext, time_layout.getTextView(), helper.getLayoutPosition(), item);
                }
            });


            // Opens the employee picker with NUMBER set to this row's adapter position as a
            // decimal string, which the ShareUserEvb handler turns back into the row index; it
            // starts without waiting for a result.
            rperson_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");
                    bundle.putString("NUMBER", String.valueOf(helper.getAdapterPosition()));
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
        }

        //时间选择器
        public void showShiftSelect(final Context mContext, final TextView textView, final int pos, final StaffTransferItem staffTransferItem) {

            // Hides the keyboard before showing the picker. A chosen date is written to both the
            // row's text and the bean at pos, while clearing empties the passed bean and the text.
            KeyboardUtils.hideKeyboard(OfficeUserDepartExitEdit.this);
            TimePickerView timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    textView.setText(UIUtils.getDate(date));
                    // Formatted by UIUtils.getDate and stored as the receive time that savaScore
                    // requires before submitting.
                    khAdapter.getData().get(pos).setReceiveTiem(UIUtils.getDate(date));
                }

                @Override
                public void onTimeEmpty(String dateStr, View v) {
                    // Clears through the bean reference rather than the position, so the bean
                    // bound at the time of the tap is the one emptied.
                    staffTransferItem.setReceiveTiem("");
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
            // The picker can be dismissed by tapping outside it.
            timePickerView.show();
        }
    }

}
