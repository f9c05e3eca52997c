/*
 * Screen for creating or editing a resignation request for an outsourced employee. initView binds
 * the views, registers with EventBus and sets up a multi-select list of reasons. It then either
 * fills the form from an "editData" OutUserExitBean extra or starts a blank form dated today, and
 * setData builds the reason rows. Choosing a person opens an employee chooser whose pick comes
 * back as a ShareUserEvb event; that event sets emplID and requests the employee's details under
 * request id 2. savaScore validates the form, turns the reasons into 0/1 parameters, gathers
 * attachments that have no id and posts them to the add or update endpoint. onResponse dispatches
 * replies by request id, finishing on success and sending the user to login on code 103.
 */
package com.dalvoto.manage.ui.activity.oa.zr.out;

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
import com.dalvoto.manage.ui.activity.oa.zr.out.bean.OutUserExitBean;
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

/**
 * 外包员工离职申请（新增 / 编辑）
 */
public class OutEmplExitEdit extends BaseActivity implements View.OnClickListener {


    /**
     * View fields are package-private so the generated binder in the same package can assign them;
     * they stay null until ButterKnife.bind runs in initView.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    TextViewItemGroup time_layout, person_layout;
    ItemGroup compant_layout;
    TextViewItemGroup dept_layout, job_layout, entry_layout, depart_layout, endwork_layout, sing_layout, data_layout;

    FileEditView file_edit_layout;
    Button work_plan_feedback_btn;

    RecyclerView mRecyclerViewReason;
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
     * Id of the employee the request is for, set from the edit bean or from a ShareUserEvb pick
     * and sent as "emplID"; it is separate from emplId, which is read from SPUtils.
     */
    private String emplID = "";

    private LinearLayout isShowView, layout_info, layout_details;
    private ImageView imgApprove, downInImage, upInImage, image;

    private PopupWindow popupWindow = null;

    private boolean isOpen;

    private LoadingDialog mLoadingDialog;

    private UsualDialogger dialog2 = null;

    private MasterDtBean detailBean = null;

    /**
     * Read once when the activity is constructed; savaScore sends this value, while
     * getEmplDetailData and the URL builders read the token again.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Local paths of attachments still to be uploaded; savaScore clears and rebuilds this list on
     * every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Inserted as the attachId query parameter by getAttachUrl.
     */
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();


    /**
     * Holds the reason rows; their selection state and typed text are what savaScore reads back
     * when submitting.
     */
    private ReasonAdapter reasonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_user_exit_edit;
    }

    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;

    private boolean isShow = false;
    private ArrayList<TImage> images;
    /**
     * Set only when the activity starts with an "editData" extra; in update mode savaScore reads
     * its id.
     */
    private OutUserExitBean outUserExitBean;


    @Override
    protected void initView() {
        // Must come first: every view field used below is null until the binder fills it.
        ButterKnife.bind(this);
        //EventBus 注册
        EventBus.getDefault().register(this);

        // Multi-select lets several reasons be checked at once. Nested scrolling is turned off so
        // the list scrolls with its parent instead of on its own.
        reasonAdapter = new ReasonAdapter();
        reasonAdapter.setisMulitSelect(true);
        mRecyclerViewReason.setNestedScrollingEnabled(false);
        mRecyclerViewReason.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewReason.setAdapter(reasonAdapter);


        left_bar_ll.setOnClickListener(this);

        // Edit mode depends on the "editData" extra; setData checks the same extra before reading
        // the bean, so the bean passed there is non-null whenever that check is true.
        if (getIntent().hasExtra("editData")) {
            outUserExitBean = (OutUserExitBean) getIntent().getSerializableExtra("editData");
            title_tv.setText("外包员工离职申请编辑");

            time_layout.setText(outUserExitBean.getCreateTime());
            compant_layout.setText(outUserExitBean.getOutCompanyName());
            person_layout.setText(outUserExitBean.getEmplName());
            depart_layout.setText(outUserExitBean.getQuitDate());
            dept_layout.setText(outUserExitBean.getDepartName());
            job_layout.setText(outUserExitBean.getPositionName());
            entry_layout.setText(outUserExitBean.getEntryDate());
            endwork_layout.setText(outUserExitBean.getLastAttendDate());
            sing_layout.setText(outUserExitBean.getApplyEmplName());
            data_layout.setText(outUserExitBean.getCreateTime());
            emplID = outUserExitBean.getEmplID();

            // Existing attachments are fetched only when the bean carries a non-empty attachId.
            if (!outUserExitBean.getAttachId().equals("")) {
                file_edit_layout.getAttachData(outUserExitBean.getAttachId());
            }
            setData(outUserExitBean);

        } else {
            title_tv.setText("外包员工离职申请");
            // New request: the creation date and the sign date both start at the current date from
            // UIUtils.getCurDate.
            time_layout.setText(UIUtils.getCurDate(2));
            data_layout.setText(UIUtils.getCurDate(2));
            setData(null);
        }


        // Opens the chooser for one employee with NUMBER "00". The pick is applied by the
        // ShareUserEvb subscriber, which treats "00" as this person field.
        person_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type","0");
                startActivityForResult(SelectMuiltEmplListActivity.class , 1001 , bundle);
            }
        });

        // Both date fields use UIUtils.showShiftSelect, which writes the chosen value straight
        // into the field's TextView; savaScore later reads it through getText.
        depart_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(OutEmplExitEdit.this, depart_layout.getTextView());
            }
        });

        endwork_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(OutEmplExitEdit.this, endwork_layout.getTextView());
            }
        });

        work_plan_feedback_btn.setOnClickListener(this);
    }

    /**
     * Sends a GET with the token and employee id as request id 2. onResponse case 2 parses the
     * Employee and passes it to initData to fill name, department, position and entry date.
     */
    private void getEmplDetailData(String id) {
        String token = SPUtils.getString("token", "");

        Log.e("id===========", id);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        netHelper.getRequest(2, HttpManager.GETEMPL_URL, params, null);

    }

    /**
     * Draws ReasonItemBean rows with a check icon. Rows of type 1 also show an editable text box
     * while they are selected. Selection and typed text are stored on the beans in getData(), so
     * they survive recycling and can be read at submit time.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {

        /**
         * When false, setSelectItem clears every other row before toggling the clicked one.
         */
        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView select = (ImageView) helper.getView(R.id.item_select_iv);
            TextView name = (TextView) helper.getView(R.id.item_name_tv);
            EditText content = (EditText) helper.getView(R.id.editContent);
            LinearLayout selectLayout = (LinearLayout) helper.getView(R.id.item_selecter_ll);
            LinearLayout contentLayout = (LinearLayout) helper.getView(R.id.add_content_ll);
            name.setText(item.getItemName());

            // The icon is chosen from isSelect on every bind, so the notifyItemChanged call after
            // a toggle is enough to redraw it.
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            // Rows of type 0 never show the text box; for type 1 the box and its divider are
            // visible only while the row is selected.
            if (item.getItemType() == 0) {
                contentLayout.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
                content.setText(item.getItemContent());

                // Copies every edit back into the bean at the holder's current layout position, so
                // the typed text is kept when the row is rebound.
                content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setItemContent(s.toString());
                        getData().get(helper.getLayoutPosition()).setItemContent(s.toString());
                    }
                });
            }

            // Uses the layout position at click time so the toggle hits the row that is currently
            // shown.
            selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });
        }

        /**
         * Returns the same value it stores.
         */
        public boolean setisMulitSelect(boolean isMulitSelect) {
            this.isMulitSelect = isMulitSelect;
            return isMulitSelect;
        }

        /**
         * Toggles one row and redraws it. Example in single-select mode: with row 2 selected,
         * clicking row 5 clears row 2 in the data and turns row 5 on. In multi-select mode only
         * the clicked row changes.
         */
        public void setSelectItem(int postion, ReasonItemBean item) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    if (i != postion) {
                        getData().get(i).setSelect(false);
                    }
                }
            }

            if (item.isSelect()) {
                item.setSelect(false);
            } else {
                item.setSelect(true);
            }
            notifyItemChanged(postion);
        }
    }


    /**
     * Builds ten reason rows, storing each row's index i as stor. Rows 0–8 are type 0, and each
     * one's itemparam becomes a request key in savaScore; row 9 is type 1 and holds free text.
     * When editing, each row's selection comes from the matching bean field. With a null bean (new
     * form) the editData checks skip all bean access, so the rows keep the bean class's default
     * selection.
     */
    public void setData(OutUserExitBean outUserExitBean) {
        List<ReasonItemBean> reasonItemBeen = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            ReasonItemBean reasonItemBean = new ReasonItemBean();
            reasonItemBean.setStor(i);
            switch (i) {
                case 0:
                    reasonItemBean.setItemName("薪资福利不满足需求");
                    reasonItemBean.setItemType(0);
                    reasonItemBean.setItemparam("salaryWelfare");
                    if (getIntent().hasExtra("editData")) {
                        // The value "0" means not selected and any other value means selected; for
                        // example getSalaryWelfare() returning "1" checks this row.
                        if (outUserExitBean.getSalaryWelfare().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 1:
                    reasonItemBean.setItemName("缺乏培训和上升空间");
                    reasonItemBean.setItemparam("trainSpace");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getTrainSpace().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 2:
                    reasonItemBean.setItemName("上级管理方式不适应");
                    reasonItemBean.setItemparam("manageStyle");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getManageStyle().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 3:

                    reasonItemBean.setItemName("工作量大身体不适应");
                    reasonItemBean.setItemparam("workload");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getWorkload().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 4:
                    reasonItemBean.setItemName("公司制度不人性化");
                    reasonItemBean.setItemparam("corporation");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getCorporation().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 5:
                    reasonItemBean.setItemName("职业发展与个人规划不一致");
                    reasonItemBean.setItemparam("personalDev");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getPersonalDev().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;

                case 6:
                    reasonItemBean.setItemName("人际关系不融洽");
                    reasonItemBean.setItemparam("personalRelations");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getPersonalRelations().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 7:
                    reasonItemBean.setItemName("工作职责和目标不明确");
                    reasonItemBean.setItemparam("workRespons");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getWorkRespons().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                case 8:
                    reasonItemBean.setItemName("有比本企业更好的选择");
                    reasonItemBean.setItemparam("betterChoice");
                    reasonItemBean.setItemType(0);
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getBetterChoice().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                        }
                    }
                    break;
                // When the "other" row is selected, its text is restored from quitReason, which is
                // the key savaScore uses to send that text.
                case 9:
                    reasonItemBean.setItemName("其他");
                    reasonItemBean.setItemType(1);
                    reasonItemBean.setItemparam("otherReason");
                    if (getIntent().hasExtra("editData")) {
                        if (outUserExitBean.getOtherReason().equals("0")) {
                            reasonItemBean.setSelect(false);
                        } else {
                            reasonItemBean.setSelect(true);
                            reasonItemBean.setItemContent(outUserExitBean.getQuitReason());
                        }
                    }
                    break;

            }

            reasonItemBeen.add(reasonItemBean);
        }
        // Replaces the adapter's whole list, so calling this again starts the rows over.
        reasonAdapter.setNewData(reasonItemBeen);
    }

    /**
     * A null employee leaves the form as it is.
     */
    private void initData(final Employee employee) {
        if (employee != null) {
            person_layout.setText(employee.getEmplName());
            dept_layout.setText(employee.getDepartName());
            job_layout.setText(employee.getPositionName());
            entry_layout.setText(employee.getEntryDate());
        }
    }

    /**
     * Loads the attachment list as request id 5, but only when netHelper.checkUrl accepts the URL;
     * the reply is shown in onResponse case 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Called after the attachment list has been shown in onResponse case 5; it has no body here.
     */
    public void update() {
    }


    /**
     * Puts the token and workflowid into the query string; workflowid starts out as an empty
     * string.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Requests approval details as request id 6, guarded by the same URL check as getAttachData.
     */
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
     * Returns null, so these requests carry only what is in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses a FIleMsgBean and returns its file list; onResponse case 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String result) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(result, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String result) {
        return GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
    }

    /**
     * Back finishes the screen, submit calls savaScore, and the evaluate button opens
     * ApproveDetial with the current workflowid.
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
     * Checks, in order: person, company, leave date, last attendance date, at least one reason,
     * and text for a selected "other" reason. The first failure shows a toast and returns before
     * anything is sent. After that it builds the parameters, gathers new attachments and sends to
     * add or update.
     */
    private void savaScore() {
        if (person_layout.getText().equals("")) {
            UIUtils.showToast("请选择人员");
            return;
        }
        if (compant_layout.getText().equals("")) {
            UIUtils.showToast("请输入外包公司名称");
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
        // Counts the selected rows; for example, rows 3 and 9 selected give selectCount 2 and
        // pass, while none selected stops with a toast.
        if (reasonAdapter.getData().size() > 0) {
            int selectCount = 0;
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                if (reasonAdapter.getData().get(i).isSelect()) {
                    selectCount++;
                }
            }
            if (selectCount == 0) {
                UIUtils.showToast("请选择离职原因");
                return;
            }
        }

        if (reasonAdapter.getData().size() > 0) {
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean reasonItemBean = reasonAdapter.getData().get(i);
                // stor 9 identifies the "other" row by the index setData gave it.
                if (reasonItemBean.getStor() == 9){
                    if (reasonItemBean.isSelect()){
                        if (reasonItemBean.getItemContent().equals("")){
                            UIUtils.showToast("请输入其他离职原因");
                            return;
                        }
                    }

                }
            }
        }



        // The dates and company name are sent as the visible text of their fields.
        final HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("emplID", emplID);
        params.put("lastAttendDate", endwork_layout.getText());
        params.put("quitDate", depart_layout.getText());
        params.put("outCompanyName", compant_layout.getText());

        // Every reason row becomes itemparam → "1" or "0"; for example, row 1 selected gives
        // trainSpace=1. A selected "other" row also adds quitReason with its text, while an
        // unselected one sends otherReason=0 and no quitReason.
        if (reasonAdapter.getData().size() > 0) {
            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                ReasonItemBean reasonItemBean = reasonAdapter.getData().get(i);
                if (reasonItemBean.getStor() == 9) {
                    if (reasonItemBean.isSelect()) {
                        params.put(reasonItemBean.getItemparam(), "1");
                        if (reasonItemBean.getItemContent().equals("")) {
                            UIUtils.showToast("请输入其他离职原因");
                            return;
                        } else {
                            params.put("quitReason", reasonItemBean.getItemContent());
                        }
                    } else {
                        params.put(reasonItemBean.getItemparam(), "0");
                    }
                } else {
                    if (reasonItemBean.isSelect()) {
                        params.put(reasonItemBean.getItemparam(), "1");
                    } else {
                        params.put(reasonItemBean.getItemparam(), "0");
                    }
                }


            }
        }

        /**
         * 收集尚未上传（id 为空）的图片和文件路径
         */
        mAlbumFiles.clear();
        // Only entries with an empty id are collected as local paths to upload; entries that
        // already have an id are left out.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            List<FileMsg> fileMsgs = file_edit_layout.getImgMsgList();
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (fileMsgs.get(i).getId().equals("")) {
                    mAlbumFiles.add(fileMsgs.get(i).getFilePath());
                }
            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            List<FileInfoBean> fileInfoBeans = file_edit_layout.getFileMsgList();
            for (int i = 0; i < fileInfoBeans.size(); i++) {
                if (fileInfoBeans.get(i).getId().equals("")) {
                    mAlbumFiles.add(fileInfoBeans.get(i).getFilePath());
                }
            }
        }

        // Update or add is chosen by BaseApplication.isEditData, not by the editData extra. In
        // update mode outUserExitBean must be set, because its id is read here.
        if (BaseApplication.isEditData) {
            params.put("id", outUserExitBean.getId());

            // With no new files a plain POST goes out as request id 1; otherwise
            // upLoadImageToServer sends the parameters together with the files.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateOutEmplQuit, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateOutEmplQuit, params, mAlbumFiles);
            }

        } else {
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addOutEmplQuit, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addOutEmplQuit, params, mAlbumFiles);
            }

        }

        // The loading dialog is shown only after the request has been started.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();


    }

    /**
     * Request 1024 with RESULT_OK adds the picked files from "ResultPickFILE" to the file editor.
     * For images, request 1 is matched on result code 1004 with a non-null Intent, and the list
     * comes from "extra_result_items".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        //文件选择返回回调
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList Filelist = result.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(Filelist);
        }
        if (resultCode == 1004 && requestCode == 1 && result != null) {

            ArrayList images = (ArrayList) result.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }


    /**
     * Dispatches each reply by the request id it was sent with, after the base class has handled
     * it first.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Save replies (ids 0 and 1). Code 200 sets RESULT_OK so the caller can refresh and
            // then finishes. Code 103 closes all tracked activities through ActivityCollector and
            // opens login. Any other code shows the server message and finishes.
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //返回主界面并重新登录
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            // Employee details: 200 fills the form through initData. On failure, 103 sends the
            // user to login without finishing this screen; other codes show a generic network
            // error.
            case 2:
                if (response.getCode() == 200) {
                    Employee employee = response.getDataBean(Employee.class);
                    initData(employee);
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //返回主界面并重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    } else {
                        UIUtils.showToast("网络错误");
                    }
                }
                break;
            // Same handling as the save replies, except that the server message is shown on
            // success as well.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //返回主界面并重新登录
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // On a failure other than 103 the screen stays open after isNotTwohundred.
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

            // Attachment list: 200 parses the files and shows them in fileinfo_layout. On failure,
            // 103 leads to login and other codes show the message and finish.
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //返回主界面并重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            // Approval details: a success reply is ignored here; only failures are handled.
            case 6:
                if (response.getCode() != 200) {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //返回主界面并重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }

    }


    /**
     * Fetches the approval data again when the event's update flag is set and a workflowid is
     * known.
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * NUMBER "00" comes from the main person picker: it fills both the person and the signer with
     * the chosen name, stores the id and requests the employee's details. Any other NUMBER is
     * parsed as a row index into khAdapter, set by the receiver picker. An event with a null user
     * name is ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getNumber().equals("00")) {
            person_layout.setText(shareUserEvb.getUserName());
            sing_layout.setText(shareUserEvb.getUserName());
            emplID = shareUserEvb.getUserId();
            getEmplDetailData(shareUserEvb.getUserId());
        } else {
            if (shareUserEvb.getUserName() != null) {
                // Example: NUMBER "3" sets the receiver id and name on row 3 and redraws only that
                // row.
                khAdapter.getData().get(Integer.parseInt(shareUserEvb.getNumber())).setReceiveUserId(shareUserEvb.getUserId());
                khAdapter.getData().get(Integer.parseInt(shareUserEvb.getNumber())).setReceiveUserName(shareUserEvb.getUserName());
                khAdapter.notifyItemChanged(Integer.parseInt(shareUserEvb.getNumber()));
            }
        }
    }

    private KhAdapter khAdapter;


    /**
     * Draws StaffTransferItem rows with department title, matter, receive time, remark and
     * receiver. Edits go back into getData() through listeners, keyed by the holder's current
     * position. The time is chosen with showShiftSelect, and the receiver through the employee
     * chooser with NUMBER set to the row position.
     */
    public class KhAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_transfer_user_matter_info);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final StaffTransferItem item) {

            TitleLabelTextViewDetailItemGroup detailItemGroup = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            ItemGroup item_name_layout = (ItemGroup) helper.getView(R.id.item_name_layout);
            final TextViewItemGroup time_layout = (TextViewItemGroup) helper.getView(R.id.time_layout);
            EditTextItemGroup reamrk_layout = (EditTextItemGroup) helper.getView(R.id.reamrk_layout);
            final TextViewItemGroup rperson_layout = (TextViewItemGroup) helper.getView(R.id.rperson_layout);
            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);


            // The title bar is hidden when the department name is null or empty; in both cases the
            // title text is then rewritten with a trailing colon.
            if (item.getDepartName() == null || item.getDepartName().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                detailItemGroup.setTitleText(item.getDepartName());
            }

            detailItemGroup.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            detailItemGroup.setTitleText(item.getDepartName() + ":");
            item_name_layout.setText(item.getItemMatter());
            time_layout.setText(item.getReceiveTiem());
            reamrk_layout.setText(item.getRemark());
            // State 1 hides the receiver field; any other state shows it with the current receiver
            // name.
            if (item.getState() == 1) {
                rperson_layout.setVisibility(View.GONE);
            } else {
                rperson_layout.setVisibility(View.VISIBLE);
                rperson_layout.setText(item.getReceiveUserName());
            }

            item_name_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setItemMatter(v.toString());
                }
            });

            reamrk_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    khAdapter.getData().get(helper.getLayoutPosition()).setRemark(v.toString());
                }
            });

            time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Passes the adapter position so the picker writes its result to this row's
                    // item.
                    showShiftSelect(mContext, time_layout.getTextView(), helper.getAdapterPosition(), item);
                }
            });

            rperson_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type","0");
                    // NUMBER carries the row position; the ShareUserEvb subscriber parses it back
                    // to find the row.
                    bundle.putString("NUMBER", String.valueOf(helper.getAdapterPosition()));
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });


        }


        /**
         * Hides the keyboard, then shows a time picker with the first five of its six type flags
         * on and the last off. Choosing a time writes the formatted date into the TextView and
         * into the row at pos. The cancel button, labelled as clear, empties both the TextView and
         * the bean passed in.
         */
        public void showShiftSelect(Context context, final TextView textView, final int pos, final StaffTransferItem
                bean) {
            KeyboardUtils.hideKeyboard(OutEmplExitEdit.this);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    textView.setText(UIUtils.getDate(date));
                    khAdapter.getData().get(pos).setReceiveTiem(UIUtils.getDate(date));
                }

                @Override
                public void onTimeEmpty(String empty, View v) {//清空按钮回调
                    bean.setReceiveTiem("");
                    textView.setText("");
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCenterLabel(false)
                    .build();

            pvTime.show();
        }
    }


}
