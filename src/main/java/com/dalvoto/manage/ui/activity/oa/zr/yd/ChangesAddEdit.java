/*
 * Activity form for filing or editing an employee transfer request: it collects the moved
 * employee, a move date, a reason, a remark, attachments, and a new department, position,
 * sequence, type, rank and grade, then submits them with the employee's current placement ids.
 * Employee and department rows start another activity whose choice returns via EventBus; the other
 * rows fire a numbered request whose reply, routed by id in onResponse, opens a wheel picker
 * (position 2, sequence 6, type 7, rank 9, grade 10), and employee details come back as request 3.
 * The four grading levels form a chain in which each needs its parent's id and a changed parent
 * clears its descendants. A submit reply of 219 opens an approver dialog that posts request 4; 200
 * on either closes the screen with RESULT_OK, and 103 returns to login. The static
 * BaseApplication.isEditData flag selects edit mode and is reset in onDestroy as well as on the
 * success and back-button exits.
 */
package com.dalvoto.manage.ui.activity.oa.zr.yd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.dalvoto.manage.ui.activity.oa.zr.yd.bean.ChangeInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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

/*** 描    述：增加
 */
public class ChangesAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Shows the chosen employee's name; a tap opens the employee picker, and the result arrives
     * through the ShareUserEvb handler.
     */
    @BindView(R.id.user_layout)
    TextViewItemGroup user_layout;


    /**
     * Holds the move date text sent as amDepartTime; the date picker opened in onItemClick writes
     * it.
     */
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;


    /**
     * idcard_layout and number_layout only show values copied from the employee reply or the
     * edited record; submitData does not send them.
     */
    @BindView(R.id.idcard_layout)
    TextViewItemGroup idcard_layout;

    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;

    /**
     * Free-text reason, required on submit and sent as amReason.
     */
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;


    /**
     * Optional remark sent as remark; the reamrk spelling is shared with the layout id and the
     * view binder, so all three must change together.
     */
    @BindView(R.id.reamrk_layout)
    EditTextItemGroup reamrk_layout;

    /**
     * The current_* rows show the employee's present placement; the matching ids travel separately
     * in the old* fields.
     */
    @BindView(R.id.current_dept_layout)
    TextViewItemGroup current_dept_layout;

    @BindView(R.id.current_position_layout)
    TextViewItemGroup current_position_layout;

    @BindView(R.id.current_sequence_layout)
    TextViewItemGroup current_sequence_layout;

    @BindView(R.id.current_zhilei_layout)
    TextViewItemGroup current_zhilei_layout;


    @BindView(R.id.current_zhiji_layout)
    TextViewItemGroup current_zhiji_layout;

    @BindView(R.id.current_zhideng_layout)
    TextViewItemGroup current_zhideng_layout;

    /**
     * The change_* rows show chosen names only. submitData checks their text for emptiness, while
     * the ids it sends live in departId, newpositionId and type1Id to type4Id.
     */
    @BindView(R.id.change_dept_layout)
    TextViewItemGroup change_dept_layout;

    @BindView(R.id.change_position_layout)
    TextViewItemGroup change_position_layout;

    @BindView(R.id.change_sequence_layout)
    TextViewItemGroup change_sequence_layout;

    @BindView(R.id.change_zhilei_layout)
    TextViewItemGroup change_zhilei_layout;


    @BindView(R.id.change_zhiji_layout)
    TextViewItemGroup change_zhiji_layout;

    @BindView(R.id.change_zhideng_layout)
    TextViewItemGroup change_zhideng_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    //添加图片选择
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private Dialog mLoadingDialog;
    private String ID = "";
    private String childList = "";
    /**
     * Rebuilt by each submit to hold the local paths of attachments whose id is empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set true when the approver dialog opens and false only when the approver submission (request
     * 4) succeeds; onKeyDown reads it.
     */
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Record being edited, set only when edit mode finds an editData extra; submitData reads its
     * id in edit mode.
     */
    private ChangeInfoBean detailBean = null;
    /**
     * token, userName and departName are read from SPUtils once, when the activity object is
     * created, so later changes to the stored values do not reach these fields.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Id of the target department, from a DeptEvb pick or the edited record; the position picker
     * refuses to open while it is empty.
     */
    private String departId = "";
    /**
     * Id of the employee being moved, sent as amEmplID.
     */
    private String usertId = "";
    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;
    private String itemType = "0";
    /**
     * Ids of the chosen sequence, type, rank and grade, in that order. An empty string means not
     * chosen, and each level's request needs the previous level set.
     */
    private String type1Id = "", type2Id = "", type3Id = "", type4Id = "";
    /**
     * Id of the chosen position, written by setOptionPosition.
     */
    private String newpositionId = "";
    /**
     * Present placement ids of the employee, filled from the request-3 reply or the edited record
     * and sent unchanged on submit.
     */
    private String oldDepartID = "", oldPosGradeID = "", oldPosRankID = "", oldPosSequenceID = "", oldPosTypeID = "", oldPositionID = "";
    private BaseQuickAdapter mAdapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private List<PoliticalTypeListBean.ListData> politlistData, politlist1Data, politlist2Data, politlist3Data;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_changes_edit;
    }

    /**
     * Views are bound before anything touches them, and the EventBus registration happens before a
     * picker can post its result; onDestroy unregisters.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        getIntent();
        // These header views come from viewHelper rather than the binder; they show the current
        // date, the signed-in user's name and that user's department.
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // Add mode only sets the title. Edit mode also needs the editData extra; without it the
        // form stays empty under the edit title.
        if (!BaseApplication.isEditData) {
            title_tv.setText("员工异动申请");
        } else {
            title_tv.setText("员工异动申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (ChangeInfoBean) getIntent().getSerializableExtra("editData");
                idcard_layout.setText(detailBean.getIdCard());
                number_layout.setText(detailBean.getEmployeeNO());
                current_dept_layout.setText(detailBean.getOldDepartName());
                current_position_layout.setText(detailBean.getOldPositionName());
                current_sequence_layout.setText(detailBean.getOldPosSequenceName());
                current_zhilei_layout.setText(detailBean.getOldPosTypeName());
                current_zhiji_layout.setText(detailBean.getOldPosRankName());
                current_zhideng_layout.setText(detailBean.getOldPosGradeName());

                // Every id is copied because submitData sends the ids, not the shown names, so an
                // unchanged edit resubmits the same values.
                usertId = detailBean.getAmEmplID();
                oldDepartID = detailBean.getOldDepartID();
                oldPosGradeID = detailBean.getOldPosGradeID();
                oldPosRankID = detailBean.getOldPosRankID();
                oldPosSequenceID = detailBean.getOldPosSequenceID();
                oldPosTypeID = detailBean.getOldPosTypeID();
                oldPositionID = detailBean.getOldPositionID();

                type1Id = detailBean.getNewPosSequenceID();
                type2Id = detailBean.getNewPosTypeID();
                type3Id = detailBean.getNewPosRankID();
                type4Id = detailBean.getNewPosGradeID();
                newpositionId = detailBean.getNewPositionID();
                departId = detailBean.getNewDepartID();

                reamrk_layout.setText(detailBean.getRemark());
                other_layout.setText(detailBean.getAmReason());
                user_layout.setText(detailBean.getAmEmplName());
                time_layout.setText(detailBean.getAmDepartTime());
                change_dept_layout.setText(detailBean.getNewDepartName());
                change_position_layout.setText(detailBean.getNewPositionName());
                change_sequence_layout.setText(detailBean.getNewPosSequenceName());
                change_zhilei_layout.setText(detailBean.getNewPosTypeName());
                change_zhiji_layout.setText(detailBean.getNewPosRankName());
                change_zhideng_layout.setText(detailBean.getNewPosGradeName());
                // Stored attachments are requested only when the record names an attach id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        }
        // Only these rows route taps to onItemClick; the current_* rows, idcard_layout and
        // number_layout get no listener here.
        user_layout.setItemOnClickListener(this);//异动人员
        time_layout.setItemOnClickListener(this);//时间
        change_dept_layout.setItemOnClickListener(this);//选择部门
        change_position_layout.setItemOnClickListener(this);//岗位
        change_sequence_layout.setItemOnClickListener(this);//序列
        change_zhilei_layout.setItemOnClickListener(this);//职类
        change_zhiji_layout.setItemOnClickListener(this);//职级
        change_zhideng_layout.setItemOnClickListener(this);//职等
        file_edit_layout.setImageShow(true);
    }

    /**
     * Supplies the parameter argument for each picker request in onItemClick and always returns
     * null.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the static flag before finishing makes the next opening of this screen
                // start in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //姓名
            case R.id.user_layout:
                // The "00" NUMBER tag is what the ShareUserEvb handler matches to treat the
                // returned pick as the moved employee; selection is single.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            //日期选择
            case R.id.time_layout:
                // The date picker writes its choice straight into this row's TextView, which
                // submitData reads back as amDepartTime.
                UIUtils.showShiftSelect(ChangesAddEdit.this, time_layout.getTextView());
                break;
            case R.id.change_dept_layout:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                // Opens the department list; the chosen department returns as a DeptEvb event.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.change_position_layout:
                // Positions are listed per department, so a department must be chosen first.
                if (departId.equals("")) {
                    UIUtils.showToast("请选择部门");
                    return;
                }
                // Request id 2 routes the reply to setOptionPosition in onResponse.
                getDetailData(2);
                break;
            case R.id.change_sequence_layout:
                // Sequences are the root level, fetched with a parent of "0"; the reply comes back
                // as id 6.
                netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
                break;
            case R.id.change_zhilei_layout:
                // Each lower level is listed under its parent's id, so the guards check every
                // ancestor in order and stop at the first missing one. For example, tapping rank
                // with a sequence but no type shows the type prompt.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                // Types under the chosen sequence; the reply comes back as id 7.
                netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                break;
            case R.id.change_zhiji_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                    return;
                }
                // Ranks under the chosen type; the reply comes back as id 9.
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.change_zhideng_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                    return;
                }
                if (type3Id.equals("")) {
                    UIUtils.showToast("请选择职级");
                    return;
                }
                // Grades under the chosen rank; the reply comes back as id 10.
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Validates the form, gathers new attachments and sends the request; the first failed check
     * shows its prompt and returns before anything is sent.
     */
    private void submitData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The checks read the shown text rather than the ids, so a row counts as filled once a
        // name is displayed.
        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择异动人员");
            return;
        }
        if (time_layout.getText().equals("")) {
            UIUtils.showToast("请选择调入新部门时间");
            return;
        }
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入异动原因说明");
            return;
        }

        if (change_dept_layout.getText().equals("")) {
            UIUtils.showToast("请选择部门");
            return;
        }
        if (change_position_layout.getText().equals("")) {
            UIUtils.showToast("请选择岗位");
            return;
        }
        if (change_sequence_layout.getText().equals("")) {
            UIUtils.showToast("请选择岗位序列");
            return;
        }

        if (change_zhilei_layout.getText().equals("")) {
            UIUtils.showToast("请选择职类");
            return;
        }
        if (change_zhiji_layout.getText().equals("")) {
            UIUtils.showToast("请选择职级");
            return;
        }
        if (change_zhideng_layout.getText().equals("")) {
            UIUtils.showToast("请选择职等");
            return;
        }


        // Attachments already stored carry a non-empty id and are skipped; only local files with
        // an empty id are collected. For example, images with ids "" and "a1" plus one file with
        // id "" yield two paths.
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
        // At least one new file is required, so a submit whose attachments are all already stored
        // stops here.
        if (mAlbumFiles.size() == 0) {
            UIUtils.showToast("请至少选择一个附件");
            return;
        }
        // New placement ids come from the pickers; old ones come from the employee reply or the
        // edited record.
        map.put("amDepartTime", time_layout.getText());
        map.put("amEmplID", usertId);
        map.put("amReason", other_layout.getText());
        map.put("newDepartID", departId);
        map.put("newPosGradeID", type4Id);//职等
        map.put("newPosRankID", type3Id);//职级
        map.put("newPosSequenceID", type1Id);//序列
        map.put("newPosTypeID", type2Id);//职类
        map.put("newPositionID", newpositionId);
        map.put("oldDepartID", oldDepartID);
        map.put("oldPosGradeID", oldPosGradeID);
        map.put("oldPosRankID", oldPosRankID);
        map.put("oldPosSequenceID", oldPosSequenceID);
        map.put("oldPosTypeID", oldPosTypeID);
        map.put("oldPositionID", oldPositionID);
        map.put("remark", reamrk_layout.getText());
        // Edit mode sends the record's id to the update endpoint; add mode sends an empty id to
        // the add endpoint.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateEmplAbnormalMove, map, null);
            } else {
                // The upload call sends the form map together with the collected file paths.
                netHelper.upLoadImageToServer(HttpManager.updateEmplAbnormalMove, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplAbnormalMove, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplAbnormalMove, map, mAlbumFiles);
            }
        }
        // The loading dialog is shown after the request has been started. It is dismissed in
        // onError, on 219 and on an unhandled code for requests 0/1. On 200 or 103 the activity
        // finishes instead.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }


    public void deleteData() {
    }

    /**
     * Routes each reply by the request id given when it was sent. Code 103 in every branch closes
     * all activities and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Reply to the approver submission from showProcessDialog. Success clears isDialog and
            // closes with RESULT_OK; another 219 reopens the approver dialog with the returned
            // nodes.
            case 4:
                if (response.getCode() == 200) {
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
            // Employee details for the pick made in user_layout. They fill the current_* rows and
            // old* ids, and usertId is replaced with the id from the reply.
            case 3:
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    idcard_layout.setText(employee.getIdCard());
                    number_layout.setText(employee.getEmplNo());
                    current_dept_layout.setText(employee.getDepartName());
                    current_position_layout.setText(employee.getPositionName());
                    current_sequence_layout.setText(employee.getPosSequenceName());
                    current_zhilei_layout.setText(employee.getPosTypeName());
                    current_zhiji_layout.setText(employee.getPosRankName());
                    current_zhideng_layout.setText(employee.getPosGradeName());
                    usertId = employee.getId();
                    oldDepartID = employee.getDepartID();
                    oldPosGradeID = employee.getPosGradeID();
                    oldPosRankID = employee.getPosRankID();
                    oldPosSequenceID = employee.getPosSequenceID();
                    oldPosTypeID = employee.getPosTypeID();
                    oldPositionID = employee.getPositionID();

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
            // Submit reply. A 219 means approvers must be chosen: the loading dialog closes and
            // the returned workflow nodes fill the approver dialog.
            case 1:
            case 0:
                if (response.getCode() == 200) {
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            // Position list for departId; an empty list means none are set up for that department.
            case 2:
                if (response.getCode() == 200) {
                    List<FixedPosOrFinalizeBean> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        setOptionPosition(list, change_position_layout.getTextView());
                    } else {
                        UIUtils.showToast("请管理员配置该部门岗位");
                    }
                } else {
                    // Non-200 replies first go through isNotTwohundred; 103 is then handled here
                    // as well.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Cases 6, 7, 9 and 10 keep the parsed list and open the wheel, passing level 1 to 4
            // so setOption knows which ids to set and clear; this one is the sequence level.
            case 6:
                if (response.getCode() == 200) {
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
            // Types under type1Id, opened as level 2.
            case 7:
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

            // Ranks under type2Id, opened as level 3.
            case 9:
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
            // Grades under type3Id, opened as level 4.
            case 10:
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
            default:
                break;
        }
    }

    /**
     * Builds a wheel over the positions. Each entry keeps the position id as key and its name as
     * value, and the wheel lists the names in the same order, so the selected index maps back to
     * the same entry.
     */
    public void setOptionPosition(List<FixedPosOrFinalizeBean> listData, TextView textView) {
        KeyboardUtils.hideKeyboard(ChangesAddEdit.this);
        //条件选择器
        OptionsPickerView pvOptions;
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(listData.get(i).getValue());
            dialogBean.setValue(listData.get(i).getText());
            list.add(dialogBean);
        }
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Confirm stores the id in newpositionId and also as the row's hint, while the row
            // text shows the name.
            newpositionId = list.get(options1).getKey();
            textView.setHint(list.get(options1).getKey());
            textView.setText(list.get(options1).getValue());

        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> mOptions = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mOptions.add(list.get(i).getValue());
        }
        // The raw List cast fits the picker's generic setPicker signature.
        pvOptions.setPicker((List) mOptions);
        // A new picker is built on every call, so this check looks only at the instance just
        // created.
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }


    /**
     * Turns reply data into the position list via GsonTools.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String json) {
        FixedPosOrFinalizeListBean listBean = GsonTools.changeGsonToBean(json, FixedPosOrFinalizeListBean.class);
        return listBean.getList();
    }

    /**
     * Turns reply data into the sequence, type, rank or grade list via GsonTools.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String json) {
        PoliticalTypeListBean listBean = GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class);
        return listBean.getList();
    }

    /**
     * @param listData 岗位基本信息
     * @param type    type: 1序列  2 职类  3职级 4 职等
     */
    public void setOption(List<PoliticalTypeListBean.ListData> listData, TextView textView, int type) {
        // The keyboard is hidden first so it does not cover the wheel.
        KeyboardUtils.hideKeyboard(ChangesAddEdit.this);
        //条件选择器
        OptionsPickerView pvOptions;
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(listData.get(i).getValue());
            dialogBean.setValue(listData.get(i).getText());
            // sortNo is carried into each entry's count.
            dialogBean.setCount(listData.get(i).getSortNo());
            list.add(dialogBean);
        }
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Level 1 is the sequence. The check compares the shown name, not the id. For example,
            // with sequence A shown, picking B empties type2Id to type4Id and resets their rows to
            // the 请选择 hint, while picking A again keeps them.
            if (type == 1) {//序列
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {//如果与选择不同 清空下级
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
            } else if (type == 2) {//职类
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
            } else if (type == 3) {//职级
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                    type4Id = "";
                    change_zhideng_layout.setText("");
                    change_zhideng_layout.setHint("请选择");
                }
                type3Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (type == 4) {//职等
                type4Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            }
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> mOptions = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mOptions.add(list.get(i).getValue());
        }
        pvOptions.setPicker((List) mOptions);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    private RecyclerView rvRecyclerView;
    /**
     * Adapter of the approver dialog, created in showProcessDialog and also updated by
     * ShareUserEvb picks whose number is not "00".
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes from the latest 219 reply, shown as rows in the approver dialog.
     */
    private List<workfolwID> node_list;
    private int position;
    private TextView time_tv, empl_tv, state_tv;
    private TextView depart_ev;

    /**
     * 展示动态审批人弹窗
     */
    private void showProcessDialog() {
        // The dialog is built and shown first, and its list gets an adapter over node_list
        // afterwards; the confirm handler reads adapter only when tapped, by which time it is set.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // One JSON object per node row, carrying the chosen user id ("" when none)
                    // along with that node's workflow, name, node and form ids.
                    JSONArray array = new JSONArray();
                    JSONObject ocj;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            ocj = new JSONObject();
                            ocj.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            ocj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            ocj.put("nodeName", adapter.brands.get(i).getNodeName());
                            ocj.put("nodeID", adapter.brands.get(i).getNodeID());
                            ocj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, ocj);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            // The dialog closes only once the request is sent; with no user chosen
                            // it stays open.
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build().shown();
        // Marks the approver flow as active, so the back key keeps its default handling.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(ChangesAddEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(ChangesAddEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK delivers picked files under ResultPickFILE; both result
        // sources feed file_edit_layout.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList selectFile = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(selectFile);
        }
        // Request 1 with result code 1004 delivers picked images under extra_result_items.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList selectImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(selectImages);
            }
        }
    }


    /**
     * Parses a 219 reply's data into the workflow node list.
     */
    protected List<workfolwID> parseList1(String json) {
        workfolw listBean = GsonTools.changeGsonToBean(json, workfolw.class);
        return listBean.getList();
    }

    /**
     * A network failure only closes the loading dialog; the form keeps what was entered.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber added in initView and clears the edit flag, so a
        // later opening starts in add mode.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * The passed id becomes the reply's id in onResponse; onItemClick calls it with 2.
     */
    private void getDetailData(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("deptId", departId);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(id, HttpManager.getPosListByDeptId, map, null);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The department pick is applied only on API 24 and above; on older versions the event is
        // dropped and departId stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            change_dept_layout.setText(deptEvb.getDeptName());
            departId = deptEvb.getDeptId();
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // "00" matches the NUMBER tag sent when the employee picker is opened from
            // user_layout; other picks fill the approver dialog's node rows. Name and id are
            // applied at once; the old* ids wait for the reply to request 3.
            if (shareUserEvb.getNumber().equals("00")) {
                user_layout.setText(shareUserEvb.getUserName());
                usertId = shareUserEvb.getUserId();
                getUserInfo(shareUserEvb.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }
        }
    }

    /**
     * The reply arrives as request 3 and fills the current placement rows.
     */
    private void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored only while isDialog is false. Back while isDialog is true first
        // resets isEditData; other keys keep it. Both then fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
