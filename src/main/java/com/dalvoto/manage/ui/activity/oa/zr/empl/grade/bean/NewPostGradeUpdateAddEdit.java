/*
 * Lets the user fill in, or edit, a new hire's post-grade confirmation and send it to the server.
 * initView picks the mode from the shared BaseApplication.isEditData flag: with the flag set it
 * fills the rows from a NewPostGradeUpdateBean extra, otherwise from an InterView extra. Picks set
 * four ids in order (sequence, type, rank, grade); each list request needs the id before it, and a
 * changed choice clears the ids after it. Every pick also asks for the salary standard, which
 * fills the probation row. Requests go through netHelper with a numeric result id, and onResponse
 * branches on that id and the server code: 103 forces login, and 219 opens a dialog to name
 * approvers, sent as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean.EmplSalaryInfo;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the plain click listener, used by the back bar and the submit button, and
 * TextViewItemGroup's row click interface, used by the pickers; both dispatch on the view id.
 */
public class NewPostGradeUpdateAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * Filled by ButterKnife.bind in initView; none of these fields can be used before that call.
     */
    @BindView(R.id.left_bar_ll) LinearLayout left_bar_ll;
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.user_layout) TextViewItemGroup user_layout;
    @BindView(R.id.age_layout) ItemGroup age_layout;
    @BindView(R.id.warktime_layout) ItemGroup warktime_layout;
    @BindView(R.id.position_layout) TextViewItemGroup position_layout;
    @BindView(R.id.dept_layout_layout) TextViewItemGroup dept_layout_layout;
    @BindView(R.id.entr_layout) TextViewItemGroup entr_layout;
    @BindView(R.id.xueli_layout) ItemGroup xueli_layout;
    @BindView(R.id.school_layout) ItemGroup school_layout;
    @BindView(R.id.try_layout) ItemGroup try_layout;
    @BindView(R.id.reamrk_layout) EditTextItemGroup reamrk_layout;

    @BindView(R.id.change_other_layout) ItemGroup change_other_layout;
    @BindView(R.id.change_position_layout) TextViewItemGroup change_position_layout;
    @BindView(R.id.change_sequence_layout) TextViewItemGroup change_sequence_layout;
    @BindView(R.id.change_zhilei_layout) TextViewItemGroup change_zhilei_layout;
    @BindView(R.id.change_zhiji_layout) TextViewItemGroup change_zhiji_layout;
    @BindView(R.id.change_zhideng_layout) TextViewItemGroup change_zhideng_layout;
    @BindView(R.id.layout_info) LinearLayout layout_info;
    @BindView(R.id.radio_item) RadioGroup radio_item;
    @BindView(R.id.radio_button1) RadioButton radio_button1;
    @BindView(R.id.radio_button2) RadioButton radio_button2;
    @BindView(R.id.radio_button3) RadioButton radio_button3;
    @BindView(R.id.work_feedback_submit_btn) Button submit_btn;
    @BindView(R.id.file_edit_layout) FileEditView file_edit_layout;

    /**
     * Header views looked up through viewHelper rather than bound; they show today's date and the
     * signed-in user's name and department.
     */
    private TextView time_tv, empl_tv, depart_ev;
    private MyRecyclerViewAdapter adapter;
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    private ImagesAdapter imagesAdapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ArrayList<TImage> images;
    private int position;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Starts true and is set true again whenever the approver dialog opens. Only a successful
     * approver submission (result 4) sets it false, after which onKeyDown stops handling the back
     * key.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Non-null only in edit mode, where its id is sent with the update.
     */
    private NewPostGradeUpdateBean detailBean = null;

    /**
     * Read once, when the activity object is built; showProcessDialog and getDetailData read the
     * token from SPUtils again instead of using this field.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    private String usertId = "";
    private Double totalPrice = 0.00;
    private Employee employee = null;
    private InterView interView = null;
    /**
     * Sort choice sent as sortOut, one of "0", "1" or "2", set from the radio group; it stays "0"
     * if no button is ever picked.
     */
    private String itemType = "0";
    /**
     * Ids of the chosen sequence, type, rank and grade, in that dependency order; an empty string
     * means not chosen and blocks the pickers that follow it.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    /**
     * Set only by a position pick; it is submitted as newPositionID and stays empty otherwise.
     */
    private String newpositionId = "";

    private RecyclerView rvRecyclerView;
    /**
     * Approver nodes parsed from a 219 response; showProcessDialog hands this list to the dialog's
     * adapter.
     */
    private List<workfolwID> node_list;
    /**
     * The last lists loaded for the sequence, type, rank and grade pickers, filled by result ids
     * 6, 7, 9 and 10 in turn.
     */
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    /**
     * The candidate's current department and position, sent unchanged with the form; oldDepartID
     * also selects the department whose positions are listed.
     */
    private String oldDepartID = "";
    private String candidateID = "";
    private String oldPosGradeID = "";
    private String oldPosRankID = "";
    private String oldPosSequenceID = "";
    private String oldPosTypeID = "";
    private String oldPositionID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_empl_post_grade_update_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first: every bound field used below is null until it runs.
        ButterKnife.bind(this);
        // Registers for the ShareUserEvb and DeptEvb subscribers; onDestroy unregisters, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        brands = new ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        Intent data = getIntent();
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);
        // The applicant info block is hidden; only its header texts are filled.
        layout_info.setVisibility(View.GONE);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // The mode comes from a static flag, not from the intent. The back bar, a successful
        // submit, the back key and onDestroy all reset the flag to false, so the next opening is
        // in add mode unless the caller sets it again.
        if (BaseApplication.isEditData ){
            title_tv.setText("新入职岗位等级确认申请编辑");
            if (getIntent().hasExtra("editData")){
                // Loads the ids as well as the texts, so a resubmit without new picks keeps the
                // stored sequence, type, rank and grade.
                detailBean = (NewPostGradeUpdateBean) getIntent().getSerializableExtra("editData");
                candidateID = detailBean.getCandidateID();
                oldDepartID = detailBean.getCandidateDepartID();
                oldPositionID = detailBean.getCandidatePositionID();
                type1Id = detailBean.getNewPosSequenceID();
                type2Id = detailBean.getNewPosTypeID();
                type3Id = detailBean.getNewPosRankID();
                type4Id = detailBean.getNewPosGradeID();

                reamrk_layout.setText(detailBean.getRemark());
                user_layout.setText(detailBean.getFullName());
                position_layout.setText(detailBean.getCandidatePositionName());
                change_sequence_layout.setText(detailBean.getNewPosSequenceName());
                change_zhilei_layout.setText(detailBean.getNewPosTypeName());
                change_zhiji_layout.setText(detailBean.getNewPosRankName());
                change_zhideng_layout.setText(detailBean.getNewPosGradeName());
                change_other_layout.setText(detailBean.getNewOther());
                age_layout.setText( detailBean.getAge() );
                warktime_layout.setText(detailBean.getWorkYears());
                dept_layout_layout.setText(detailBean.getCandidateDepartName());
                xueli_layout.setText(detailBean.getEducation());
                entr_layout.setText(detailBean.getEntryDate());
                school_layout.setText( detailBean.getGraduateSchool());
                try_layout.setText(detailBean.getProbationPeriod());

                // sortOut "0", "1" and "2" map to radio_button1, 2 and 3 and to the same itemType;
                // any other value leaves no button checked and itemType at its default.
                if (detailBean.getSortOut().equals("0")) {
                    radio_button1.setChecked(true);
                    itemType = "0";
                } else  if (detailBean.getSortOut().equals("1")) {
                    radio_button2.setChecked(true);
                    itemType = "1";
                } else  if (detailBean.getSortOut().equals("2")) {
                    radio_button3.setChecked(true);
                    itemType = "2";
                }
                // Stored attachments are loaded into the file view only when the record has a
                // non-empty attachment id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

            }
        }else {
            title_tv.setText("新入职岗位等级确认申请");
            // Add mode reads the interview record. Sequence and type come preset from it, while
            // rank and grade start empty, so submit refuses until both are picked.
            interView = (InterView) data.getSerializableExtra("interView");
            position_layout.setText(interView.getPositionName());
            dept_layout_layout.setText(interView.getDepartName());
            user_layout.setText(interView.getFullName());
            usertId = interView.getID();
            candidateID = interView.getCandidateID();
            oldDepartID = interView.getDepartID();
            oldPositionID = interView.getPositionID();
            age_layout.setText( interView.getAge() );
            xueli_layout.setText(interView.getEducation());
            warktime_layout.setText(interView.getWorkYears());
            school_layout.setText( interView.getGraduateSchool());
            type1Id = interView.getPosSequenceID();
            type2Id = interView.getPosTypeID();
            change_sequence_layout.setText(interView.getPosSequenceName());
            change_zhilei_layout.setText(interView.getPosTypeName());
        }

        // Keeps itemType in step with the checked button; the checked id decides the value, not
        // the index passed in.
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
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

        // Only these three rows get the item listener here.
        entr_layout.setItemOnClickListener(this);
        change_zhiji_layout.setItemOnClickListener(this);
        change_zhideng_layout.setItemOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()){
            // The back bar clears the edit flag before closing, like every other exit from this
            // screen.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            // The id tested is submit_btn's layout id, which differs from its field name.
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * Each row id starts its own step: a picker screen, a date dialog, or a list request whose
     * answer arrives in onResponse under the given result id.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.user_layout:
                bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");//读取所有人的人员
                bundle.putString("type", "0");//读取所有人的人员
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.change_sequence_layout:
                // Result id 6; its answer opens the sequence picker at level 1.
                netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0" ), this.getParameter(), null);
                break;
            case R.id.change_dept_layout:
                bundle = new Bundle();
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");//读取所有人的人员
                this.startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.entr_layout:
                // The date dialog writes straight into the row's text view, which is what
                // submitData reads back.
                UIUtils.showDateSelect(this, entr_layout.getTextView());
                break;
            case R.id.change_zhiji_layout:
                // Ranks are listed by type id, but the sequence is checked first, so the toast
                // names the first missing level. Example: sequence set and type empty gives the
                // type toast and sends no request.
                if (!type1Id.equals("")) {
                    if (!type2Id.equals("")) {
                        netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), this.getParameter(), null);
                    } else {
                        UIUtils.showToast("请选择职类");
                    }
                } else {
                    UIUtils.showToast("请选择序列");
                }
                break;
            case R.id.change_zhideng_layout:
                if (!type1Id.equals("")) {
                    if (!type2Id.equals("")) {
                        if (!type3Id.equals("")) {
                            // Grades are listed by rank id under result 10, and only when all
                            // three higher ids are set.
                            netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), this.getParameter(), null);
                        } else {
                            UIUtils.showToast("请选择职级");
                        }
                    } else {
                        UIUtils.showToast("请选择职类");
                    }
                } else {
                    UIUtils.showToast("请选择序列");
                }
                break;
            case R.id.change_zhilei_layout:

                if (!type1Id.equals("")) {
                    netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), this.getParameter(), null);
                } else {
                    UIUtils.showToast("请选择序列");
                }

                break;
            case R.id.change_position_layout:

                    // Positions are loaded for oldDepartID under result 2, but only when a user
                    // name is shown.
                    if (!user_layout.getText().equals("")) {
                        getDetailData(2);
                    }else {
                        UIUtils.showToast("请选择员工");
                    }
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            default:

                break;
        }

    }

    /**
     * Checks the required rows in a fixed order and stops at the first empty one with a toast, so
     * at most one message shows per tap and nothing is sent. Only after that does it build the
     * form, gather the files that have no server id yet, and post to the add or update address.
     */
    private void submitData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (age_layout.getText().equals( "" )){
            UIUtils.showToast("请输入年龄");
            return;
        }
        if (warktime_layout.getText().equals( "" )){
            UIUtils.showToast("请输入工作年限");
            return;
        }
        if (entr_layout.getText().equals( "" )){
            UIUtils.showToast("请选择入职日期");
            return;
        }
        if (xueli_layout.getText().equals( "" )){
            UIUtils.showToast("请输入学历");
            return;
        }
        if (school_layout.getText().equals( "" )){
            UIUtils.showToast("请输入毕业院校");
            return;
        }
        if (try_layout.getText().equals( "" )){
            UIUtils.showToast("请输入试用期限");
            return;
        }
        if (change_sequence_layout.getText().equals( "" )){
            UIUtils.showToast("请选择岗位序列");
            return;
        }
        if (change_zhilei_layout.getText().equals( "" )){
            UIUtils.showToast("请选择职类");
            return;
        }
        if (change_zhiji_layout.getText().equals( "" )){
            UIUtils.showToast("请选择职级");
            return;
        }
        if (change_zhideng_layout.getText().equals( "" )){
            UIUtils.showToast("请选择职等");
            return;
        }
        // These ids come from fields set in initView or by the pickers, not from the row texts.
        map.put("candidateID", candidateID);//员工id
        map.put("fullName", user_layout.getText());
        map.put("candidateDepartID", oldDepartID);//员工部门
        map.put("candidatePositionID", oldPositionID);//员工岗位
        map.put("probationPeriod", try_layout.getText());
        map.put("age", age_layout.getText());
        map.put("education", xueli_layout.getText());
        map.put("entryDate", entr_layout.getText());
        map.put("graduateSchool", school_layout.getText());
        map.put("sortOut", itemType);
        map.put("workYears", warktime_layout.getText());

        map.put("newPosGradeID",type4Id);// 新職等ID
        map.put("newPosRankID", type3Id);// 新職別ID
        map.put("newPosSequenceID", type1Id);// 岗位变动后岗位序列
        map.put("newPosTypeID",type2Id);// 新職類ID
        map.put("newPositionID", newpositionId);
        map.put("newOther", change_other_layout.getText());
        map.put("remark", reamrk_layout.getText()); // 备注

        // 只上传新添加（尚无id）的图片和附件
        mAlbumFiles.clear();
        // mAlbumFiles was cleared just above because it is a field and would otherwise still hold
        // paths from an earlier tap that failed.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            //图片
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // An empty id marks an item added on this screen; items that already have an id
                // are not sent again. Example: two images, one with an id and one without, give
                // one path.
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }

            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            //附件
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }

        // Edit mode sends the stored record id; add mode sends an empty id.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId() );
            if (mAlbumFiles.size() == 0) {
                // With no new files a plain form goes out under result id 1, which onResponse
                // handles in its 0/1 branch; with files, a multipart upload carries the same map.
                netHelper.postRequest(1, HttpManager.updatePositionLevelConfirm, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updatePositionLevelConfirm, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addPositionLevelConfirm   , map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addPositionLevelConfirm, map, mAlbumFiles);
            }
        }
        // Shown only after the request has started; the error handler and the non-success branches
        // dismiss it, and on success the activity finishes.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }


    /**
     * Always null; it is passed as the parameter argument of every getOrPostRequest in this class.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * super runs first for every result; then the result id picks the branch and the server code
     * picks the outcome.
     */
    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        super.onResponse(response, resultId);
        switch (resultId) {
            case 0:
            // Ids 0 and 1 share one branch; the form submission uses 1.
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // The flag is cleared and RESULT_OK set before finishing, so the caller sees
                    // success and the next opening starts in add mode.
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                }  else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every collected activity and opens login; the later branches
                    // repeat this handling.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // Code 219 means approvers must be named: the loading dialog goes away and the
                    // returned nodes fill the approver dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    // Any other code shows the server message; the button is re-enabled so the
                    // user can try again.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // A null or empty list shows a toast asking an administrator to set up
                    // positions for the department.
                    List<FixedPosOrFinalizeBean> modelList = parseList(response.getData());
                    if (modelList != null && modelList.size() > 0) {
                        setOptionPosition( modelList, change_position_layout.getTextView() );
                    }else {
                        UIUtils.showToast("请管理员配置该部门岗位");
                    }

                } else {
                    // Non-200 codes go to the base handler first; 103 then also forces login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 3: //员工信息
                if (response.getCode() == 200) {
                    // Holds the details of the employee picked through the user row, which
                    // getUserInfo requests as result 3.
                    employee = response.getDataBean(Employee.class);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Set false before finishing, so the back key is no longer handled once
                    // approvers are saved.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }


                break;
            case 6: //查询所有的序列
                if (response.getCode() == 200) {
                    // The four list branches follow one pattern: store the list, then open the
                    // picker at level 1 to 4, or show a toast when the list is empty.
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0) {
                        setOption(politlistData, change_sequence_layout.getTextView(), 1);
                    } else {
                        UIUtils.showToast("请管理员配置序列");
                    }

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 7: //查询职类
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data, change_zhilei_layout.getTextView(), 2);
                    } else {
                        UIUtils.showToast("请管理员配置职类");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 9: //查询职级
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, change_zhiji_layout.getTextView(), 3);
                    } else {
                        UIUtils.showToast("请管理员配置职级");
                    }

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 10: //查询职等
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, change_zhideng_layout.getTextView(), 4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
                    }

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 11:
                if (response.getCode() == 200) {

                    // The salary standard for the four chosen ids carries the probation period for
                    // its row; codes other than 200, 103 and 219 change nothing.
                    EmplSalaryInfo bean1 = response.getJsonToEntityClass(EmplSalaryInfo.class, response);
                    try_layout.setText(bean1.getProbationPeriod());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }
                break;
        }
    }

    /**
     * Shows a one-column picker of positions. A pick sets newpositionId and copies that position's
     * sequence and type into type1Id, type2Id and their rows, leaving the rank and grade ids as
     * they were.
     */
    public void setOptionPosition(List<FixedPosOrFinalizeBean> modelList, TextView textView) {
        KeyboardUtils.hideKeyboard(this);
        OptionsPickerView pvCustomOptions = null;
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(modelList.get(i).getValue());
            bean.setValue(modelList.get(i).getText());
            list.add(bean);
        }

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                newpositionId = list.get(options1).getKey();
                // The id is kept as the hint, which does not show while text is set, so the row
                // carries both the name and the id.
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
                type1Id = modelList.get(options1).getPosSequenceID();
                type2Id = modelList.get(options1).getPosTypeID();
                change_sequence_layout.setText(modelList.get(options1).getPosSequenceName());
                change_sequence_layout.setHint(modelList.get(options1).getPosSequenceID());
                change_zhilei_layout.setText(modelList.get(options1).getPosTypeName());
                change_zhilei_layout.setHint(modelList.get(options1).getPosTypeID());
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> kes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            kes.add(list.get(i).getValue());
        }
        pvCustomOptions.setPicker(kes);
        // The picker is new on every call, so this check only guards its own first show.
        if (!pvCustomOptions.isShowing()) {
            pvCustomOptions.show();
        }
    }

    /**
     * Unwraps the list field of the position payload; the caller checks it for null and empty.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class).getList();
    }

    /**
     * One wrapper type serves all four levels of the sequence, type, rank and grade lists.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
    }

    /**
     * type names the level the list fills: 1 sequence, 2 type, 3 rank, 4 grade. A pick whose name
     * differs from the row's current text clears every level below it, ids and rows, so no lower
     * choice outlives a change above it. Example: sequence shows A and the user picks B, so
     * type2Id, type3Id and type4Id become empty and those three rows show the prompt hint.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> modelList, TextView textView, int type) {
        KeyboardUtils.hideKeyboard(this);
        OptionsPickerView pvCustomOptions = null;
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(modelList.get(i).getValue());
            bean.setValue(modelList.get(i).getText());
            bean.setCount(modelList.get(i).getSortNo());
            list.add(bean);
        }

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (type == 1) {
                    if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                        type2Id = "";
                        type3Id = "";
                        type4Id = "";
                        change_zhilei_layout.setText("");
                        change_zhilei_layout.setHint("请选择");
                        change_zhiji_layout.setText("");
                        change_zhiji_layout.setHint("请选择");
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }

                    type1Id = list.get(options1).getKey();
                    textView.setHint(list.get(options1).getKey());
                    textView.setText(list.get(options1).getValue());
                } else if (type == 2) {
                    if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                        type3Id = "";
                        type4Id = "";

                        change_zhiji_layout.setText("");
                        change_zhiji_layout.setHint("请选择");
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }
                    type2Id = list.get(options1).getKey();
                    textView.setHint(list.get(options1).getKey());
                    textView.setText(list.get(options1).getValue());
                } else if (type == 3) {
                    if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                        type4Id = "";
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }

                    type3Id = list.get(options1).getKey();
                    // Levels 3 and 4 write to their rows directly rather than through textView;
                    // with the calls made in onResponse, both point at the same row.
                    change_zhiji_layout.setHint(list.get(options1).getKey());
                    change_zhiji_layout.setText(list.get(options1).getValue());
                } else if (type == 4) {
                    type4Id = list.get(options1).getKey();
                    change_zhideng_layout.setHint(list.get(options1).getKey());
                    change_zhideng_layout.setText(list.get(options1).getValue());
                }
                // Runs after every pick, even one that just cleared the lower ids, so the request
                // can carry empty ids.
                getUserTzInfo(type1Id, type2Id, type3Id, type4Id);

            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> kes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            kes.add(list.get(i).getValue());
        }
        pvCustomOptions.setPicker(kes);
        if (!pvCustomOptions.isShowing()) {
            pvCustomOptions.show();
        }
    }

    /**
     * Request 11 asks for the salary and welfare standard that matches the four ids; onResponse
     * puts its probation period into the probation row.
     */
    private void getUserTzInfo(String type1Id, String type2Id, String type3Id, String type4Id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("posSequenceID", type1Id);
        map.put("posTypeID", type2Id);
        map.put("posRankID", type3Id);
        map.put("posGradeID", type4Id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(11, HttpManager.getSalaryWelfareStandardSetDetail, map, null);
    }


    /**
     * Builds the approver dialog, shows it, and only then attaches a new adapter over node_list to
     * its list. The confirm lambda reads adapter only when clicked, by which time the assignment
     * below has run.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this).setTitle("动态指定评审人").setMessage("").setOnConfirmClickListener("确认", v -> {
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < adapter.brands.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    // A node without a chosen user is sent with an empty appUserId rather than
                    // null.
                    jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID()==null?"":adapter.brands.get(i).getAppUserID());
                    jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                    jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                    jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                    jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                    jsonArray.put(i, jsonObject);
                }
                // At least one node must have a chosen user; the picks are posted as request 4.
                if (adapter.hasAppUser()) {
                    // The body is a JSON string holding a freshly read token and one entry per
                    // node; the dialog closes right after the request starts.
                    JSONObject filed = new JSONObject();
                    filed.put("token", SPUtils.getString("token", ""));
                    filed.put("workFlowIdList", jsonArray);
                    netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                    approvePeopleDialog.dismiss();
                } else {
                    UIUtils.showToast("请至少选择一个动态审批人");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }).setOnCancelClickListener("取消", v -> {
            if (approvePeopleDialog != null) {
                approvePeopleDialog.dismiss();
            }
        }).build().shown();
        // Marks the dialog as open, for the back-key handling in onKeyDown.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Two independent checks: request 1024 with RESULT_OK brings picked file URIs for the file
     * view, and result code 1004 with request 1 brings chosen images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择文件返回
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList uriList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(uriList);
        }

        if (resultCode == 1004) {

            if (requestCode == 1) {//图片1
                if (data != null) {
                    ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(images);
                }
            }

        }
    }

    public void deleteData() {


    }

    /**
     * Unwraps the approver node list from a 219 payload.
     */
    protected List<workfolwID> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    /**
     * Any network failure only logs and hides the loading dialog; no toast appears and the form
     * stays as entered.
     */
    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Unregisters from EventBus to match initView, and clears the edit flag so it does not carry
     * over to the next opening of this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * When isDialog is false, the back key is reported as not handled and super is skipped;
     * otherwise the edit flag is cleared and the default back handling runs.
     */
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The caller picks the result id; the position row uses 2, which onResponse turns into the
     * position picker.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        String token1 = SPUtils.getString("token", "");
        map.put("token", token1);
        map.put("deptId", oldDepartID);
        netHelper.getRequest(resultId, HttpManager.GETPOSITIONLIST_URL, map, null);
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
        if (Build.VERSION.SDK_INT > 16) {

        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        // A selection tagged "00", the tag the user row sends, fills the user row; other numbers
        // are node rows of the approver dialog. Events without a name are ignored.
        if (event.getUserName() != null) {
            if (event.getNumber().equals("00")) {
                user_layout.setText(event.getUserName());
                usertId = event.getUserId();
                getUserInfo(event.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(event.getNumber(), event.getUserId(), event.getUserName());
            }
        }
    }

    /**
     * Request 3 loads the picked employee's record into the employee field.
     */
    private void getUserInfo(String usertId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", usertId);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

}
