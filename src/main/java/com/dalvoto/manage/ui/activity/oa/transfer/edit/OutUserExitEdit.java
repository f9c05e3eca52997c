/*
 * Screen for creating or editing an exit handover form for an outsourced staff member, submitted
 * to the add or update endpoint named in HttpManager. initView binds the views, registers with
 * EventBus and sets up two lists: tickable leave reasons and four handover items. It fills them
 * through setData, either from the record passed in the editData extra or with defaults. People
 * chosen in the employee picker come back as ShareUserEvb events, tagged with "00" for the leaving
 * person or with a row index for a handover receiver. savaScore validates the form, builds the
 * parameter map from the lists and fields, and posts it, as a multipart upload when new
 * attachments exist. Server replies return to onResponse keyed by request id.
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
import com.lzy.imagepicker.bean.ImageItem;

/**
 * Acts as its own click listener for the back bar and the submit button. The view fields without
 * modifiers stay package-visible so that the binder class in this package can assign them in
 * ButterKnife.bind.
 */
public class OutUserExitEdit extends BaseActivity implements View.OnClickListener {


    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    TextViewItemGroup time_layout;
    TextViewItemGroup person_layout;
    TextViewItemGroup number_layout;
    TextViewItemGroup dept_layout;
    TextViewItemGroup job_layout;
    TextViewItemGroup to_depart_layout;
    TextViewItemGroup entry_layout;
    TextViewItemGroup depart_layout;
    TextViewItemGroup endwork_layout;
    FileEditView file_edit_layout;

    Button work_plan_feedback_btn;

    /**
     * Reason list, bound to the view with id mRecyclerView. It shows the ReasonAdapter rows.
     */
    RecyclerView mRecyclerViewReason;
    /**
     * Handover list, bound to the view with id mRecyclerViewKh. It shows the KhAdapter rows.
     */
    RecyclerView mRecyclerView;



    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;

    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private ImageView downInImage;
    private ImageView upInImage;

    private ReasonAdapter reasonAdapter;
    private KhAdapter khAdapter;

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
     * ID of the employee who is leaving, sent as emplID on submit. It is set from editData or from
     * the "00" picker event. It is distinct from emplId below, which is read from stored
     * preferences.
     */
    private String emplID = "";//离职员工ID

    private ImageView imgApprove;
    private PopupWindow popupWindow = null;
    private boolean isOpen;
    private UsualDialogger dialog2 = null;
    private MasterDtBean detailBean = null;
    private LoadingDialog mLoadingDialog;
    /**
     * These values are read from SPUtils once, when the activity object is created. savaScore
     * submits this token, while the URL and request helpers read the token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Local paths of attachments not yet on the server. The list is rebuilt on every submit and
     * decides between a plain post and an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Used only to build the attachment lookup URL in getAttachUrl.
     */
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private ArrayList<TImage> images;
    /**
     * Record being edited, taken from the editData extra. It stays null when a new form is
     * created, and setData and the edit branch of savaScore read it.
     */
    private UserTransferItemInfo userTransferItemInfo;
    private boolean isShow = false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_out_user_exit_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first: every view field used below is null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        // Registration lets the two @Subscribe handlers below receive picker results and update
        // notices.
        EventBus.getDefault().register(this);

        reasonAdapter = new ReasonAdapter();
        // Reasons can be ticked independently, because setSelectItem clears the other rows only
        // when this flag is false.
        reasonAdapter.setisMulitSelect(true);
        // Nested scrolling is turned off so that this list does not scroll on its own.
        mRecyclerViewReason.setNestedScrollingEnabled(false);
        mRecyclerViewReason.setLayoutManager(new FullyLinearLayoutManager(OutUserExitEdit.this));
        mRecyclerViewReason.setAdapter(reasonAdapter);


        khAdapter = new KhAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(OutUserExitEdit.this));
        mRecyclerView.setAdapter(khAdapter);

        left_bar_ll.setOnClickListener(this);


        // Edit mode is chosen by the presence of the editData extra. setData repeats this same
        // check before reading the record, so the record and the extra always go together.
        if (getIntent().hasExtra("editData")) {
            userTransferItemInfo = (UserTransferItemInfo) getIntent().getSerializableExtra("editData");
            title_tv.setText("外包人员退出交接申请编辑");

            time_layout.setText(userTransferItemInfo.getCreateTime());
            person_layout.setText(userTransferItemInfo.getEmplName());
            to_depart_layout.setText(userTransferItemInfo.getRaiseQuitDate());
            depart_layout.setText(userTransferItemInfo.getQuitDate());
            number_layout.setText(userTransferItemInfo.getEmployeeNO());
            dept_layout.setText(userTransferItemInfo.getDepartName());
            job_layout.setText(userTransferItemInfo.getDutyName());
            entry_layout.setText(userTransferItemInfo.getEntryDate());
            endwork_layout.setText(userTransferItemInfo.getLastAttendDate());
            // Kept apart from the shown name because the submit sends the ID.
            emplID = userTransferItemInfo.getEmplID();

            // An empty attach id skips the attachment fetch. getAttachId must not return null
            // here.
            if (!userTransferItemInfo.getAttachId().equals("")) {
                file_edit_layout.getAttachData(userTransferItemInfo.getAttachId());
            }



            // Builds both lists, with ticks, texts, times and receivers restored from the record.
            setData(userTransferItemInfo);

        } else {
            title_tv.setText("外包人员退出交接申请");
            // A new form shows the current date, formatted by UIUtils mode 2. This field is not
            // sent on submit.
            time_layout.setText(UIUtils.getCurDate(2));
            // Passing null is fine, because setData reads its argument only inside editData
            // checks.
            setData(null);
        }

        // NUMBER "00" tags the pick, so the ShareUserEvb handler fills the person fields instead
        // of a handover row. onActivityResult here handles only request codes 1024 and 1, so the
        // chosen person is taken from that event.
        person_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("role", "all");
                mBundle.putBoolean("isMulitSelect", false); // 多选
                mBundle.putString("NUMBER", "00");
                mBundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, mBundle);

            }
        });

        // These three date rows write the picked value straight into the row's TextView. savaScore
        // later reads that text as raiseQuitDate, quitDate and lastAttendDate.
        to_depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(OutUserExitEdit.this, to_depart_layout.getTextView());
            }
        });
        depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(OutUserExitEdit.this, depart_layout.getTextView());
            }
        });
        endwork_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(OutUserExitEdit.this, endwork_layout.getTextView());
            }
        });


        work_plan_feedback_btn.setOnClickListener(this);
    }

    /**
     * Fetches the chosen employee's record. Request id 2 sends the reply to onResponse case 2,
     * which calls initData to fill the number, department, job and entry date.
     */
    private void getEmplDetailData(String id) {
        String token = SPUtils.getString("token", "");
        Log.e("id===========", id);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("id", id);
        netHelper.getRequest(2, HttpManager.GETEMPL_URL, map, null);
    }


    /**
     * Replaces both adapters' data with freshly built rows. It makes ten reason rows numbered 0 to
     * 9 and four handover rows. In edit mode a reason is ticked unless the record's flag equals
     * "0"; for example, getWorkload returning "1" ticks row 3. Every flag getter must then return
     * a non-null value. Row 9 is the only row with item type 1: it shows a text box and carries
     * quitReason.
     */
    public void setData(UserTransferItemInfo userTransferItemInfo) {


        List<ReasonItemBean> reasonItemBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ReasonItemBean reasonItemBean = new ReasonItemBean();
            // stor holds the row's position. savaScore finds the free-text reason by stor 9, so
            // that number must stay on the "otherReason" row.
            reasonItemBean.setStor(i);
            switch (i) {
                case 0:
                    reasonItemBean.setItemName("薪资福利不满足需求");
                    reasonItemBean.setItemType(0);
                    // itemparam is the exact form key that savaScore sends with "1" or "0" for
                    // this row.
                    reasonItemBean.setItemparam("salaryWelfare");

                    // In create mode select is left at the bean's default.
                    if (getIntent().hasExtra("editData")) {
                        if (userTransferItemInfo.getSalaryWelfare().equals("0")) {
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
                        if (userTransferItemInfo.getTrainSpace().equals("0")) {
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
                        if (userTransferItemInfo.getManageStyle().equals("0")) {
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
                        if (userTransferItemInfo.getWorkload().equals("0")) {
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
                        if (userTransferItemInfo.getCorporation().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 5:
                    reasonItemBean.setItemName("职业发展与个人规划不一致");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("personalDev");

                    if (getIntent().hasExtra("editData")) {
                        if (userTransferItemInfo.getPersonalDev().equals("0")) {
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
                        if (userTransferItemInfo.getPersonalRelations().equals("0")) {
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
                        if (userTransferItemInfo.getWorkRespons().equals("0")) {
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
                        if (userTransferItemInfo.getBetterChoice().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 9:
                    reasonItemBean.setItemName("其他");
                    reasonItemBean.setItemType(1);
                    reasonItemBean.setItemparam("otherReason");
                    if (getIntent().hasExtra("editData")) {//退出原因0：否，1：是

                        if (userTransferItemInfo.getOtherReason().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                            // The stored free text is restored only when the flag is set;
                            // otherwise the text box starts with the bean's default content.
                            reasonItemBean.setItemContent(userTransferItemInfo.getQuitReason());
                        }
                    }
                    break;
            }

            reasonItemBeans.add(reasonItemBean);

        }

        // setNewData replaces any earlier rows, so calling setData again does not duplicate them.
        reasonAdapter.setNewData(reasonItemBeans);


        // Four handover rows follow. sort (1 to 4) chooses the parameter names in savaScore. State
        // 0 shows a receiver row and makes a receiver required, while state 1 hides it.
        List<StaffTransferItem> staffTransferItems = new ArrayList<>();
        StaffTransferItem staffTransferItem = new StaffTransferItem();
        // A non-empty departName makes KhAdapter show a section header. Only this row and the IT
        // row set one, so rows 2 and 3 appear under the first header.
        staffTransferItem.setDepartName("部门");
        staffTransferItem.setItemType("部门");
        staffTransferItem.setItemNameType("工服");

        if (getIntent().hasExtra("editData")) {
            staffTransferItem.setReceiveTiem(userTransferItemInfo.getWorkClothesTime());
            staffTransferItem.setRemark(userTransferItemInfo.getWorkClothesRemark());
            staffTransferItem.setItemMatter(userTransferItemInfo.getWorkClothesContent());
        } else {
            staffTransferItem.setReceiveTiem("");
            staffTransferItem.setRemark("");
            // In create mode the content starts with default text, which the user can edit in the
            // list row.
            staffTransferItem.setItemMatter("1.工服、工牌、更衣柜钥匙等物品");
        }

        staffTransferItem.setItemSort("1");
        // itemSort restarts at "1" in the IT section, but sort keeps counting up to 4 because
        // savaScore switches on it.
        staffTransferItem.setSort(1);
        staffTransferItem.setState(1);
        staffTransferItems.add(staffTransferItem);


        StaffTransferItem staffTransferItemOther = new StaffTransferItem();
        staffTransferItemOther.setDepartName("");
        staffTransferItemOther.setItemType("部门");
        staffTransferItemOther.setItemNameType("其他");
        if (getIntent().hasExtra("editData")) {
            staffTransferItemOther.setReceiveTiem(userTransferItemInfo.getOtherTime());
            staffTransferItemOther.setRemark(userTransferItemInfo.getOtherRemark());
            staffTransferItemOther.setItemMatter(userTransferItemInfo.getOtherContent());
        } else {
            staffTransferItemOther.setReceiveTiem("");
            staffTransferItemOther.setRemark("");
            staffTransferItemOther.setItemMatter("2.其他需要交接事项");
        }

        staffTransferItemOther.setItemSort("2");
        staffTransferItemOther.setSort(2);
        staffTransferItemOther.setState(1);
        staffTransferItems.add(staffTransferItemOther);


        StaffTransferItem staffTransferItemkh = new StaffTransferItem();
        staffTransferItemkh.setDepartName("");
        staffTransferItemkh.setItemType("部门");
        staffTransferItemkh.setItemNameType("考勤");
        if (getIntent().hasExtra("editData")) {
            staffTransferItemkh.setReceiveTiem(userTransferItemInfo.getAttendTime());
            staffTransferItemkh.setRemark(userTransferItemInfo.getAttendRemark());
            // Receiver name and id are restored together, so an untouched row submits the stored
            // departHoEmplID.
            staffTransferItemkh.setReceiveUserName(userTransferItemInfo.getDepartHoEmplName());
            staffTransferItemkh.setReceiveUserId(userTransferItemInfo.getDepartHoEmplID());
            staffTransferItemkh.setItemMatter(userTransferItemInfo.getAttendContent());

        } else {
            staffTransferItemkh.setReceiveTiem("");
            staffTransferItemkh.setRemark("");
            staffTransferItemkh.setItemMatter("3.考勤核对");
        }

        staffTransferItemkh.setItemSort("3");
        staffTransferItemkh.setSort(3);
        // State 0 shows the receiver row and makes savaScore require a receiver name.
        staffTransferItemkh.setState(0);
        staffTransferItems.add(staffTransferItemkh);


        StaffTransferItem staffTransferItemms = new StaffTransferItem();
        staffTransferItemms.setDepartName("IT事项");
        staffTransferItemms.setItemType("IT事项");
        staffTransferItemms.setItemNameType("门禁");
        if (getIntent().hasExtra("editData")) {
            staffTransferItemms.setReceiveTiem(userTransferItemInfo.getAccessCtrTime());
            staffTransferItemms.setRemark(userTransferItemInfo.getAccessCtrRemark());
            staffTransferItemms.setReceiveUserName(userTransferItemInfo.getAccessCtrHoEmplName());
            staffTransferItemms.setReceiveUserId(userTransferItemInfo.getAccessCtrHoEmplID());
            staffTransferItemms.setItemMatter(userTransferItemInfo.getAccessCtrContent());

        } else {
            staffTransferItemms.setReceiveTiem("");
            staffTransferItemms.setRemark("");
            staffTransferItemms.setItemMatter("1.门禁关闭");
        }

        staffTransferItemms.setItemSort("1");
        staffTransferItemms.setSort(4);
        staffTransferItemms.setState(0);
        staffTransferItems.add(staffTransferItemms);

        // The row order in this list is the order in which savaScore checks the rows, and the
        // index used by the receiver picker.
        khAdapter.setNewData(staffTransferItems);
    }

    /**
     * A null bean leaves every field as it was. Otherwise the shown name is replaced by the name
     * in the fetched record.
     */
    private void initData(Employee bean) {
        if (bean != null) {
            person_layout.setText(bean.getEmplName());
            number_layout.setText(bean.getEmplNo());
            dept_layout.setText(bean.getDepartName());
            job_layout.setText(bean.getDutyName());
            entry_layout.setText(bean.getEntryDate());
        }
    }


    /**
     * Does nothing when checkUrl rejects the URL. The reply goes to onResponse case 5 as request
     * id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the token again and appends the current workflowid to the query string.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * Request id 6, so the reply goes to case 6. It is triggered by UpdateInfo events once a
     * workflow id is known.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    /**
     * Both getOrPostRequest calls pass this value, so the query string built into each URL carries
     * every parameter.
     */
    protected String getParameter() {
        return null;
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * Parses the reply as a FIleMsgBean and returns its file list. Case 5 casts that list to
     * List<FileMsg>.
     */
    protected List<?> parseList(String s) {
        return GsonTools.changeGsonToBean(s, FIleMsgBean.class).getFilelist();
    }


    /**
     * Parses a whole reply into an ApprovalDetailsBean.
     */
    protected ApprovalDetailsBean parseApproveList(String s) {
        return GsonTools.changeGsonToBean(s, ApprovalDetailsBean.class);
    }


    public void update() {

    }

    /**
     * Dispatches on the view id. initView attaches this listener only to left_bar_ll and
     * work_plan_feedback_btn.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                savaScore();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;


        }


    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast: person,
     * date the exit was raised, exit date, last attendance date, at least one reason, and text for
     * the free-text reason. Each handover row is then checked while the parameter map is built. A
     * failing row returns before any request, so a half-built map is simply dropped.
     */
    private void savaScore() {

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

        // Counts ticked reasons; a count of zero blocks submission.
        if (reasonAdapter.getData().size() > 0) {
            int in = 0;
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean bean = reasonAdapter.getData().get(i);
                if (bean.isSelect()) {
                    in++;
                }
            }
            if (in == 0) {
                UIUtils.showToast("请选择离职原因");
                return;
            }
        }


        // A ticked free-text reason (stor 9) must have text. The loop below checks this again
        // while building the map.
        if (reasonAdapter.getData().size() > 0) {
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean bean = reasonAdapter.getData().get(i);
                if (bean.getStor() == 9&&bean.isSelect()) {
                    if ( bean.getItemContent().equals("")) {
                        UIUtils.showToast("请输入其他离职原因");
                        return;
                    }
                }
            }
        }


        // Form parameters for both endpoints. The dates are sent exactly as the pickers displayed
        // them.
        HashMap<String, String> mapParm = new HashMap<>();
        mapParm.put("token", token);
        mapParm.put("userInfoDict", BaseApplication.getUserInfoDict());
        mapParm.put("lastAttendDate", endwork_layout.getText());
        mapParm.put("raiseQuitDate", to_depart_layout.getText());
        mapParm.put("quitDate", depart_layout.getText());
        mapParm.put("emplID", emplID);


        // Every reason row writes its itemparam as "1" or "0"; a ticked workload row, for example,
        // gives workload=1. The free-text row also adds quitReason, but only when it is ticked.
        if (reasonAdapter.getData().size() > 0) {
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean bean = reasonAdapter.getData().get(i);
                if (bean.getStor() == 9) {
                    if (bean.isSelect()) {
                        mapParm.put(bean.getItemparam(), "1");
                        if (!bean.getItemContent().equals("")) {
                            mapParm.put("quitReason", bean.getItemContent());
                        }else {
                            UIUtils.showToast("请输入其他离职原因");
                            return;
                        }

                    } else {
                        mapParm.put(bean.getItemparam(), "0");
                    }

                } else {
                    if (bean.isSelect()) {
                        mapParm.put(bean.getItemparam(), "1");
                    } else {
                        mapParm.put(bean.getItemparam(), "0");
                    }
                }
            }
        }

        // Handover rows map by sort: 1 to the workClothes keys, 2 to the other keys, 3 to the
        // attend keys plus departHoEmplID, and 4 to the accessCtr keys plus accessCtrHoEmplID.
        // Every row needs a time. Rows 3 and 4 also need content, and a receiver name when their
        // state is 0.
        if (khAdapter.getData().size() > 0) {
            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StaffTransferItem bean = khAdapter.getData().get(i);

                switch (bean.getSort()) {
                    case 1:
                        mapParm.put("workClothesContent", bean.getItemMatter());
                        if (bean.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + bean.getItemNameType() + "交接时间(" + bean.getItemType() + ")");
                            return;
                        }
                        mapParm.put("workClothesTime", bean.getReceiveTiem());
                        mapParm.put("workClothesRemark", bean.getRemark());

                        break;

                    case 2:
                        mapParm.put("otherContent", bean.getItemMatter());
                        if (bean.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + bean.getItemNameType() + "交接时间(" + bean.getItemType() + ")");
                            return;
                        }
                        mapParm.put("otherTime", bean.getReceiveTiem());
                        mapParm.put("otherRemark", bean.getRemark());

                        break;
                    case 3:
                        if (bean.getItemMatter().equals("")) {
                            UIUtils.showToast(bean.getItemNameType() + "内容不能为空");
                            return;
                        }
                        mapParm.put("attendContent", bean.getItemMatter());
                        if (bean.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + bean.getItemNameType() + "交接时间(" + bean.getItemType() + ")");
                            return;
                        }
                        mapParm.put("attendTime", bean.getReceiveTiem());
                        mapParm.put("attendRemark", bean.getRemark());

                        // State 0 comes from setData for this row. The receiver id is sent as
                        // stored whatever the state is.
                        if (bean.getState() == 0) {
                            if (bean.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + bean.getItemType() + "接收人(" + bean.getItemType() + ")");
                                return;
                            }
                        }

                        mapParm.put("departHoEmplID", bean.getReceiveUserId());

                        break;
                    case 4:
                        if (bean.getItemMatter().equals("")) {
                            UIUtils.showToast(bean.getItemNameType() + "内容不能为空");
                            return;
                        }
                        mapParm.put("accessCtrContent", bean.getItemMatter());
                        if (bean.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + bean.getItemNameType() + "接收时间(" + bean.getItemType() + ")");
                            return;
                        }
                        mapParm.put("accessCtrTime", bean.getReceiveTiem());
                        mapParm.put("accessCtrRemark", bean.getRemark());
                        if (bean.getState() == 0) {
                            if (bean.getReceiveUserName().equals("")) {
                                UIUtils.showToast("请选择" + bean.getItemType() + "接收人(" + bean.getItemType() + ")");
                                return;
                            }
                        }

                        // Sends the id chosen through the picker, or the one restored from the
                        // record when the row was not changed.
                        mapParm.put("accessCtrHoEmplID", bean.getReceiveUserId());
                        break;
                }
            }
        }


        //获取附件
        mAlbumFiles.clear();
        // After clearing, only images and files whose id is empty are collected for upload;
        // entries that already carry an id are left out.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }


        // Add or update is chosen by BaseApplication.isEditData, not by the editData extra, so the
        // edit branch needs userTransferItemInfo to be non-null.
        if (BaseApplication.isEditData) {//编辑
            mapParm.put("id", userTransferItemInfo.getId());
            // With no new files, a plain post is made as request id 1. Otherwise the map and file
            // paths go through upLoadImageToServer to the same endpoint.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateOutEmplExitHandover, mapParm, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateOutEmplExitHandover, mapParm, mAlbumFiles);
            }
        } else {//添加
            mapParm.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addOutEmplExitHandover, mapParm, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addOutEmplExitHandover, mapParm, mAlbumFiles);
            }
        }
        // The dialog is shown after the request has been started. onError dismisses it, and the
        // success paths in onResponse finish the activity.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();

    }


    /**
     * Draws reason rows with a tick icon. Type 1 rows also show a text box, and its edits are
     * written back into the row's bean, which savaScore reads.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {

        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        /**
         * Returns the value it was given.
         */
        public boolean setisMulitSelect(boolean isMulit) {
            this.isMulitSelect = isMulit;
            return isMulit;
        }

        /**
         * In single-select mode every other row is unticked first. The clicked item is then
         * toggled, and only row pos is notified.
         */
        public void setSelectItem(int pos, ReasonItemBean item) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    if (i != pos) {
                        getData().get(i).setSelect(false);
                    }
                }
            }

            if (item.isSelect()) {
                item.setSelect(false);
            } else {
                item.setSelect(true);
            }


            notifyItemChanged(pos);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView item_select_iv = (ImageView) helper.getView(R.id.item_select_iv);
            TextView item_name_tv = (TextView) helper.getView(R.id.item_name_tv);
            EditText editContent = (EditText) helper.getView(R.id.editContent);
            LinearLayout item_selecter_ll = (LinearLayout) helper.getView(R.id.item_selecter_ll);
            LinearLayout add_content_ll = (LinearLayout) helper.getView(R.id.add_content_ll);


            item_name_tv.setText(item.getItemName());

            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            // Type 0 rows never show the text box.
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

                // setText runs before the watcher is added, so restoring the text does not go
                // through the new watcher. A new watcher is added on each bind of this row.
                editContent.setText(item.getItemContent());
                editContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        item.setItemContent(editable.toString());
                        // Also writes to the bean at the current layout position, so the text
                        // lands in adapter data even if the view was rebound for that row.
                        getData().get(helper.getLayoutPosition()).setItemContent(editable.toString());
                    }
                });
            }

            // Uses the layout position at click time, not at bind time.
            item_selecter_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });


        }


    }

    /**
     * Draws handover rows: an optional section header, editable content and remark written back to
     * the bean, a date picker for the handover time, and a receiver picker shown only for state 0
     * rows.
     */
    public class KhAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_transfer_user_matter_info);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, final StaffTransferItem item) {

            TitleLabelTextViewDetailItemGroup title_layout = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            ItemGroup item_name_layout = (ItemGroup) helper.getView(R.id.item_name_layout);
            TextViewItemGroup time_layout = (TextViewItemGroup) helper.getView(R.id.time_layout);
            EditTextItemGroup reamrk_layout = (EditTextItemGroup) helper.getView(R.id.reamrk_layout);

            TextViewItemGroup rperson_layout = (TextViewItemGroup) helper.getView(R.id.rperson_layout);

            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);


            // The header is visible only when departName is non-empty. The title text is set again
            // just below with a colon appended.
            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            } else {
                title_bg.setVisibility(View.GONE);
            }

            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            title_layout.setTitleText(item.getDepartName() + ":");
            item_name_layout.setText(item.getItemMatter());
            time_layout.setText(item.getReceiveTiem());
            reamrk_layout.setText(item.getRemark());

            item_name_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    // Writes go through khAdapter.getData() at the current layout position, so
                    // savaScore sees the edited content.
                    khAdapter.getData().get(helper.getLayoutPosition()).setItemMatter(v.toString());
                }
            });

            // State 1 rows hide the receiver row; state 0 rows show the stored receiver name.
            if (item.getState() == 1) {
                rperson_layout.setVisibility(View.GONE);
            } else {
                rperson_layout.setVisibility(View.VISIBLE);
                rperson_layout.setText(item.getReceiveUserName());
            }


            reamrk_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setRemark(v.toString());
                }
            });


            time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The adapter position makes the picked time land on this row's bean.
                    showShiftSelect(mContext, time_layout.getTextView(), helper.getAdapterPosition(), item);
                }
            });

            rperson_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("role", "all");
                    mBundle.putBoolean("isMulitSelect", false); // 多选
                    mBundle.putString("type", "0");
                    // NUMBER carries this row's index as text. The ShareUserEvb handler parses it
                    // back to set the receiver of that row; "3", for example, targets the access
                    // control row.
                    mBundle.putString("NUMBER", String.valueOf(helper.getAdapterPosition()));
                    startActivity(SelectMuiltEmplListActivity.class, mBundle);

                }
            });
        }

        /**
         * Hides the keyboard, then opens a date and time picker with the seconds wheel off.
         * Confirming writes the formatted date to the TextView and to the row at pos. The cancel
         * button leads to onTimeEmpty, which clears the time on the captured item and in the view.
         */
        public void showShiftSelect(Context context, final TextView textView, final int pos, final StaffTransferItem item) {
            KeyboardUtils.hideKeyboard(OutUserExitEdit.this);
            TimePickerView pvOptions = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    textView.setText(UIUtils.getDate(date));
                    khAdapter.getData().get(pos).setReceiveTiem(UIUtils.getDate(date));
                }

                @Override
                public void onTimeEmpty(String date, View v) {
                    item.setReceiveTiem("");
                    textView.setText("");
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字

                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();


            pvOptions.show();
        }
    }


    /**
     * Request code 1024 with RESULT_OK adds the picked files to the attachment view. The image
     * branch needs request code 1, result code 1004 and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList mList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(mList);
        }
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> mList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(mList);
        }
    }

    /**
     * Routes replies by request id. Ids 0 and 1 and id 3 are submit results that finish the screen
     * on any code; id 2 is the employee detail; id 4 is another result; id 5 is the attachment
     * list; and id 6 is the approval detail. Code 200 means success. Code 103 closes every
     * activity through ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                // 创建添加和编辑
                if (response.getCode() == 200) {
                    // setResult(RESULT_OK) lets the caller know the form was saved. Other codes
                    // show the server message and close the screen without that result.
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
                if (response.getCode() == 200) {
                    // Fills the person fields from the fetched employee record.
                    initData(response.getDataBean(Employee.class));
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
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // The unchecked cast relies on parseList returning FileMsg items.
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
                break;
        }
    }

    /**
     * Reloads approval data on update events, but only once a workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Dismisses the submit dialog if one was shown. Nothing else is reset, so the form stays
     * filled for another try.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }


    /**
     * Number "00" marks the person picker: the name and emplID are set, then the details are
     * fetched (reply in case 2). Any other number is parsed as a handover row index, so "2"
     * updates row 2's receiver id and name and refreshes only that row. Row events without a user
     * name are ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {

        if (shareUserEvb.getNumber().equals("00")) {
            person_layout.setText(shareUserEvb.getUserName());
            emplID = shareUserEvb.getUserId();
            getEmplDetailData(shareUserEvb.getUserId());
        } else {
            if (shareUserEvb.getUserName() != null) {
                // The number must be a numeric index within the list, or the parse or the lookup
                // fails.
                khAdapter.getData().get(Integer.parseInt(shareUserEvb.getNumber())).setReceiveUserId(shareUserEvb.getUserId());
                khAdapter.getData().get(Integer.parseInt(shareUserEvb.getNumber())).setReceiveUserName(shareUserEvb.getUserName());
                khAdapter.notifyItemChanged(Integer.parseInt(shareUserEvb.getNumber()));
            }
        }

    }


}
