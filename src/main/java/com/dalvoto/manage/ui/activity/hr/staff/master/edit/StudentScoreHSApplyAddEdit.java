/*
 * Collects a student's scores, grade and attachments, then posts them to the add or the update
 * endpoint, chosen by the static BaseApplication.isEditData flag. In edit mode initView fills the
 * fields from a serialized detail object in the intent. In add mode it requests the student's info
 * as request 3, and onResponse fills the fields from the reply. Edits to three score fields
 * recompute the total. A reply with code 219 opens a dialog of workflow nodes; user picks for
 * those nodes arrive over EventBus, and confirming posts them as request 4. Code 103 on any
 * request sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentScoreCalcilateInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.UserScoreHsInfo;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Add/edit form for a student evaluation score accounting application.
 */
@SuppressLint("NonConstantResourceId")
public class StudentScoreHSApplyAddEdit extends BaseActivity implements OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.user_layout)
    TextViewItemGroup user_layout;
    @BindView(R.id.position_layout)
    TextViewItemGroup position_layout;
    @BindView(R.id.trytime_layout)
    TextViewItemGroup trytime_layout;
    @BindView(R.id.student_score_layout)
    ItemGroup student_score_layout;
    @BindView(R.id.month_plan_layout)
    ItemGroup month_plan_layout;
    @BindView(R.id.score_layout)
    TextViewItemGroup score_layout;
    @BindView(R.id.try_work_score_layout)
    ItemGroup try_work_score_layout;
    @BindView(R.id.tscore_layout)
    TextViewItemGroup tscore_layout;
    @BindView(R.id.grade_layout)
    TextViewItemGroup grade_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private BaseQuickAdapter mAdapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private FileInfoBean infoBean = null;
    private int position;
    /**
     * fkID is sent with every submit: it is the intent's id extra in add mode and the detail's
     * fkID in edit mode.
     */
    private String ID = "", fkID = "", childList = "";
    /**
     * Holds the local paths of attachments to upload; it is rebuilt on each submit, and whether it
     * is empty decides between a plain post and an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;
    /**
     * Starts true, is set true again whenever the approver dialog opens, and is cleared after a
     * successful approver assignment; onKeyDown reads it.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private UserScoreHsInfo userScoreInfo = null;
    private StudentScoreCalcilateInfo detailBean = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Read from shared preferences once, when the activity is created; submitData and getUserInfo
     * use this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Student employee id sent as studentEmplID; it comes from the detail in edit mode or from the
     * info lookup reply.
     */
    private String studentEmplId = "";
    /**
     * Starts as the logged-in user's id and is replaced by the student picked through the picker
     * tagged 00.
     */
    private String usertId = SPUtils.getString("emplId", "");

    /**
     * Workflow nodes parsed from a 219 reply; they become the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    private Double totalPrice = 0.00;
    private Employee employee = null;
    private InterView interView = null;
    private String itemType = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_score_hs_apply_edit;
    }

    protected String getParameter() {
        return null;
    }

    @SuppressLint("InputType")
    @Override
    protected void initView() {
        // Views must be bound before the listeners and texts below can be set.
        ButterKnife.bind(this);
        // Registration lets the DeptEvb and ShareUserEvb events sent by the picker screens reach
        // the subscriber methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        brands = new ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        getIntent();
        // Both modes start the date field at the current date; submitData never sends this field.
        time_layout.setText(UIUtils.getCurDate(2));

        // The mode comes from a static flag rather than an intent extra. This class only ever
        // clears it (left bar, successful submit, back key, onDestroy).
        if (BaseApplication.isEditData) {
            title_tv.setText("\u5b66\u5458\u8003\u8bc4\u6838\u7b97\u7533\u8bf7\u7f16\u8f91");
            // Edit mode fills every field from the serialized detail. The attachment list is
            // requested only when the detail's attach id is not empty.
            if (getIntent().hasExtra("editData")) {
                detailBean = (StudentScoreCalcilateInfo) getIntent().getSerializableExtra("editData");
                studentEmplId = detailBean.getStudentEmplID();
                user_layout.setText(detailBean.getStudentEmplName());
                dept_layout.setText(detailBean.getStudentDepartName());
                position_layout.setText(detailBean.getStudentPositionName());
                trytime_layout.setText(detailBean.getTryTermLen());
                student_score_layout.setText(detailBean.getTrainScore());
                month_plan_layout.setText(detailBean.getPlanScore());
                score_layout.setText(detailBean.getStudentEvalScore());
                try_work_score_layout.setText(detailBean.getWorkSpeed());
                tscore_layout.setText(detailBean.getTotalScore());
                grade_layout.setText(detailBean.getEvalLevelText());

                fkID = detailBean.getFkID();
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("\u5b66\u5458\u8003\u8bc4\u6838\u7b97\u7533\u8bf7");
            // In add mode the intent's id serves as fkID and as the tlaID of the lookup; the
            // lookup's reply (request 3) fills the form.
            fkID = getIntent().getStringExtra("id");
            getUserInfo(getIntent().getStringExtra("id"));
        }

        // Decimal keyboards go on the three typed score fields; score_layout is filled from the
        // server and has no change listener.
        student_score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        month_plan_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        try_work_score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The grade is picked from a three-option dialog in onItemClick rather than typed.
        grade_layout.setItemOnClickListener(this);
        // Every change in any of the three typed score fields triggers a full recompute, so the
        // total follows each keystroke.
        student_score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                setTscore();
            }
        });

        month_plan_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                setTscore();
            }
        });

        try_work_score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                setTscore();
            }
        });
    }

    // Sums the four partial scores into the total score field; empty fields count as 0
    private void setTscore() {
        String score01 = student_score_layout.getText();
        String score02 = month_plan_layout.getText();
        String score03 = score_layout.getText();
        String score04 = try_work_score_layout.getText();
        Double a = 0.0, b = 0.0, c = 0.0, d = 0.0, aa;
        // The "." check covers a decimal field holding only the point, which would not parse.
        // Example: training 80, plan 15.5, an empty evaluation score and work 3 give 80 + 15.5 + 0
        // + 3 = 98.5.
        if (!score01.equals("") && !score01.equals(".")) {
            a = Double.valueOf(score01);
        }

        if (!score02.equals("") && !score02.equals(".")) {
            b = Double.valueOf(score02);
        }

        if (!score03.equals("") && !score03.equals(".")) {
            c = Double.valueOf(score03);
        }

        if (!score04.equals("") && !score04.equals(".")) {
            d = Double.valueOf(score04);
        }

        aa = a + b + c + d;
        // String.valueOf on a Double always shows a fraction, for example 98.0 for a whole total;
        // submit sends this text as totalScore.
        tscore_layout.setText(String.valueOf(aa));
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            // Leaving through the left bar clears the edit flag before finishing, so the next
            // opening defaults to add mode.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.dept_layout:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            // The dialog writes the chosen label straight into the grade text view, and submitData
            // later maps that text to evalLevel.
            case R.id.grade_layout:
                UIUtils.showSelectDialog(
                        this,
                        UIUtils.customDiaLog(new String[]{"\u4f18\u79c0", "\u5408\u683c", "\u4e0d\u5408\u683c"}),
                        grade_layout.getTextView());
                break;
            // NUMBER 00 tags the resulting ShareUserEvb, so getEventBus treats the pick as the
            // student and starts a new info lookup.
            case R.id.user_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);

                break;
        }
    }

    private void submitData() {
        // Cleared first so that a repeated submit does not resend paths collected by an earlier
        // one.
        mAlbumFiles.clear();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("userInfoDict", BaseApplication.getUserInfoDict());


        // Checks run in form order and stop at the first empty field with a toast; nothing is sent
        // and no loading dialog is shown.
        if (student_score_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u8f93\u5165\u5b66\u5458\u65b0\u5458\u5de5\u57f9\u8bad\u6210\u7ee9");
            return;
        }
        if (month_plan_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u8f93\u5165\u6708\u5ea6\u57f9\u517b\u8ba1\u5212\u6210\u7ee9");
            return;
        }
        if (score_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u8f93\u5165\u5b66\u5458\u8003\u8bc4\u5206\u6570");
            return;
        }
        if (try_work_score_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u8f93\u5165\u8bd5\u7528\u671f\u671f\u95f4\u5de5\u4f5c\u8fdb\u5ea6\u60c5\u51b5");
            return;
        }

        // The label-to-code mapping follows the order of the grade dialog's options: the first
        // label gives 0, the second 1, the third 2.
        if (grade_layout.getText().equals("\u4f18\u79c0")) {
            paramsMap.put("evalLevel", "0");
        } else if (grade_layout.getText().equals("\u5408\u683c")) {
            paramsMap.put("evalLevel", "1");
        } else if (grade_layout.getText().equals("\u4e0d\u5408\u683c")) {
            paramsMap.put("evalLevel", "2");
        } else if (grade_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u9009\u62e9\u8003\u8bc4\u7b49\u7ea7");
            return;
        }


        paramsMap.put("fkID", fkID);
        paramsMap.put("studentEmplID", studentEmplId);
        paramsMap.put("planScore", month_plan_layout.getText());
        paramsMap.put("studentEvalScore", score_layout.getText());
        paramsMap.put("trainScore", student_score_layout.getText());
        // totalScore is the field's current text: the setTscore sum after any score edit,
        // otherwise the value from the lookup reply or the detail.
        paramsMap.put("totalScore", tscore_layout.getText());
        paramsMap.put("workSpeed", try_work_score_layout.getText());
        paramsMap.put("tryTermLen", trytime_layout.getText());

        // Only newly added attachments (without a server id) are uploaded
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Images and generic files go into one path list, so a single upload call carries
                // both kinds.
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

        // Both modes send the same parameters and differ only in endpoint and id: update sends the
        // detail's id, add sends an empty id. Without new files the post uses request id 1, and
        // the upload call passes no request id.
        if (BaseApplication.isEditData) {
            paramsMap.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateStudentScoreCalc, paramsMap, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateStudentScoreCalc, paramsMap, mAlbumFiles);
            }
        } else {
            paramsMap.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addStudentScoreCalc, paramsMap, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addStudentScoreCalc, paramsMap, mAlbumFiles);
            }
        }

        // The dialog appears after the request is issued. Non-success replies and onError dismiss
        // it, while a success reply finishes the activity.
        mLoadingDialog = new LoadingDialog(this).setMessage("\u6b63\u5728\u63d0\u4ea4");
        mLoadingDialog.show();

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request ids used here: 1 for submit, 3 for the student lookup, 4 for the approver
        // assignment. Id 0 shares the submit branch, and id 2 does nothing.
        switch (id) {
            case 0:
            case 1: // submit result
                // 200 clears the edit flag and returns RESULT_OK to the launching activity before
                // finishing.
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // The submit button is re-enabled only on this branch, and only when a
                        // loading dialog exists.
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                break;
            case 3: // student info lookup
                if (response.getCode() == 200) {
                    // The lookup fills the identity fields and puts the student's total in both
                    // the evaluation score and the total fields. setTscore later adds the typed
                    // scores to it: a total of 60 followed by typing 20 as the training score
                    // gives 80.0.
                    userScoreInfo = response.getJsonToEntityClass(UserScoreHsInfo.class, response);
                    studentEmplId = userScoreInfo.getEmplID();
                    user_layout.setText(userScoreInfo.getEmployeeName());
                    dept_layout.setText(userScoreInfo.getDepartName());
                    position_layout.setText(userScoreInfo.getPositionName());
                    trytime_layout.setText(userScoreInfo.getDiffDate());

                    score_layout.setText(userScoreInfo.getStudentTotalScore());
                    tscore_layout.setText(userScoreInfo.getStudentTotalScore());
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
                    // A successful approver assignment clears isDialog and finishes without
                    // setting a result.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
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
        }
    }

    /**
     * Parses the JSON into its list wrapper with Gson and returns the wrapped list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String result) {
        FixedPosOrFinalizeListBean entity = GsonTools.changeGsonToBean(result, FixedPosOrFinalizeListBean.class);
        return entity.getList();
    }

    /**
     * Same wrapper-then-list parsing, for political type entries.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String result) {
        PoliticalTypeListBean entity = GsonTools.changeGsonToBean(result, PoliticalTypeListBean.class);
        return entity.getList();
    }


    // Shows the dialog for choosing the approvers of the workflow nodes
    private void showProcessDialog() {
        // The confirm lambda reads adapter only when it is tapped, and by then adapter has been
        // created below.
        approvePeopleDialog = ApprovePeopleDialog.Builder(StudentScoreHSApplyAddEdit.this)
                .setTitle("\u52a8\u6001\u6307\u5b9a\u8bc4\u5ba1\u4eba")
                .setMessage("")
                .setOnConfirmClickListener("\u786e\u8ba4", view -> {
                    JSONArray appUserList = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject obj = new JSONObject();
                            // A node with no chosen user is still sent, with an empty appUserId,
                            // so every node keeps its position in the list.
                            obj.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            obj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            obj.put("nodeName", adapter.brands.get(i).getNodeName());
                            obj.put("nodeID", adapter.brands.get(i).getNodeID());
                            obj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            appUserList.put(i, obj);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject body = new JSONObject();
                            body.put("token", SPUtils.getString("token", ""));
                            body.put("workFlowIdList", appUserList);
                            // The body goes as a JSON string; the token is read from preferences
                            // again instead of using the field.
                            netHelper.postRequest(4, HttpManager.addappuser, body.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u52a8\u6001\u5ba1\u6279\u4eba");
                        }
                    } catch (JSONException err) {
                        err.printStackTrace();
                    }

                })
                .setOnCancelClickListener("\u53d6\u6d88", view -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // Opening the dialog sets isDialog, which decides how onKeyDown treats the back key.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        // The adapter is rebuilt from the latest node_list on each 219 reply; ShareUserEvb picks
        // then write into this instance.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(layoutManager);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK returns the picked files under ResultPickFILE, and they are
        // added to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }
        // Images come back with result code 1004 for request 1, and the picked items are handed to
        // setImageAdapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (null != data) {
                ArrayList<ImageItem> mList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mList);
            }
        }
    }

    /**
     * Parses a 219 reply's data into the workflow node rows shown in the approver dialog.
     */
    protected List<workfolwID> parseList1(String result) {
        workfolw entity = GsonTools.changeGsonToBean(result, com.dalvoto.manage.model.bean.OA.workfolw.class);
        return entity.getList();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        // A network failure only closes the loading dialog; the form keeps its input for another
        // attempt.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "\u5931\u8d25\uff01");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView; clearing the flag makes the next
        // opening start in add mode unless the flag is set again.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Department picks are only logged; dept_layout is filled from the lookup reply or the
        // detail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("\u9009\u62e9\u90e8\u95e8===", "\u9009\u62e9\u90e8\u95e8" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb userName) {
        // A pick tagged 00, the tag sent when the student picker is opened, replaces usertId and
        // drives the lookup. A pick from the approver dialog carries its node row as the number.
        if (userName.getUserName() != null && userName.getNumber().equals("00")) {
            usertId = userName.getUserId();
            getUserInfo(usertId);
        } else if (userName.getUserName() != null && adapter != null) {
            adapter.setAppUser(userName.getNumber(), userName.getUserId(), userName.getUserName());
        }
    }

    // Loads the student's info for the given id (request id 3)
    private void getUserInfo(String id) {
        // The id is sent as tlaID on a GET request with id 3, and onResponse fills the form from
        // the reply.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("tlaID", id);
        paramsMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.searchTeacherLeadsInfo, paramsMap, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key is swallowed once isDialog has been cleared
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            // Back while isDialog is set resets the mode flag before default handling; other keys
            // keep it.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void deleteData() {

    }
}
