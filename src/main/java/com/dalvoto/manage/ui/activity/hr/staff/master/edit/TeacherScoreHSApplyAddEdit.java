/*
 * Lets a user create or edit a mentor evaluation accounting request and submit it, then sends any
 * approver choices the server asks for. initView picks the mode from the global
 * BaseApplication.isEditData flag: edit mode fills the form from a serialized record in the
 * intent, and new mode loads student and mentor details with request 3. submitData validates the
 * form, turns the two rating labels into codes and posts the form, plus any new attachments, to
 * the add or update endpoint. onResponse handles server replies by request id, and a code 219
 * reply opens the approver dialog, whose choices go out as request 4. EventBus events carry
 * employee picks back from the selection screens.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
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
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.TeacherScoreCalcilateInfo;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherScoreHSApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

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
    @BindView(R.id.daoshi_layout)
    TextViewItemGroup daoshi_layout;
    @BindView(R.id.position_layout)
    TextViewItemGroup position_layout;
    @BindView(R.id.trytime_layout)
    TextViewItemGroup trytime_layout;
    @BindView(R.id.month_plan_layout)
    ItemGroup month_plan_layout;

    @BindView(R.id.score_layout)
    TextViewItemGroup score_layout;
    @BindView(R.id.teacher_layout)
    ItemGroup teacher_layout;
    @BindView(R.id.number_record_layout)
    TextViewItemGroup number_record_layout;
    @BindView(R.id.iskg_layout)
    TextViewItemGroup iskg_layout;
    @BindView(R.id.desc_layout)
    ItemGroup desc_layout;
    @BindView(R.id.grade_layout)
    TextViewItemGroup grade_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private int position;
    /**
     * fkID is the key of the linked record. It comes from the intent's "id" extra in new mode or
     * from the record in edit mode, and it is sent unchanged with every submit.
     */
    private String ID = "", fkID = "",childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * isDialog starts true and is set true again each time the approver dialog opens; only a
     * successful request 4 clears it, and onKeyDown reads it.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private UserScoreHsInfo userScoreInfo = null;
    private TeacherScoreCalcilateInfo detailBean = null;

    /**
     * These values are read from SPUtils once, when the activity object is constructed.
     * studentEmplId and teacherEmplId start empty and are filled either from the edit record or
     * from the request 3 reply.
     */
    private String token = SPUtils.getString("token", ""),
            userName = SPUtils.getString("userName", ""),
            departName = SPUtils.getString("departName", ""),
            studentEmplId = "", teacherEmplId = "", usertId = SPUtils.getString("emplId", "");
    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;

    private String itemType = "0";
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_score_hs_apply_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Views must be bound before the listeners below are attached, and the EventBus
        // registration here pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO>();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        Intent intent = getIntent();
        time_layout.setText(UIUtils.getCurDate(2));
        // The mode flag is global state. The back arrow, the back key, a successful submit and
        // onDestroy all reset it to false, so the next time this screen opens it starts in new
        // mode.
        if (BaseApplication.isEditData) {
            title_tv.setText("导师考评核算申请编辑");
            // Without the "editData" extra the form stays empty apart from the date, even though
            // the title shows edit mode.
            if (getIntent().hasExtra("editData")) {
                detailBean = (TeacherScoreCalcilateInfo) getIntent().getSerializableExtra("editData");
                studentEmplId = detailBean.getStudentEmplID();
                teacherEmplId = detailBean.getTeacherEmplID();
                user_layout.setText(detailBean.getStudentEmplName());
                dept_layout.setText(detailBean.getStudentDepartName());
                position_layout.setText(detailBean.getStudentPositionName());
                daoshi_layout.setText(detailBean.getMentorEmplName());
                trytime_layout.setText(detailBean.getTryTermLen());
                month_plan_layout.setText(detailBean.getPlanComplateRate());
                score_layout.setText(detailBean.getEvalScore());
                teacher_layout.setText(detailBean.getPlanFitStudent());
                number_record_layout.setText(detailBean.getCommunicateTimes());
                iskg_layout.setText(detailBean.getCommunicateFileText());
                desc_layout.setText(detailBean.getIsObjectiveEval());
                grade_layout.setText(detailBean.getTeacherEvalLevelText());
                fkID = detailBean.getFkID();

                // Existing attachments are loaded into the file editor only when the record
                // carries a non-empty attachment id.
                if(!detailBean.getAttachId().equals("")){
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("导师考评核算申请");
            fkID = getIntent().getStringExtra("id");
            // In new mode the "id" extra is used twice: it is stored as fkID and sent as tlaID in
            // request 3, whose reply fills the read-only rows.
            getUserInfo(getIntent().getStringExtra("id"));
        }
        // Limits the completion-rate field to digits with an optional decimal point, for example
        // 85.5.
        month_plan_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        iskg_layout.setItemOnClickListener(this);
        grade_layout.setItemOnClickListener(this);
    }

    public void deleteData() {

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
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
            // The "NUMBER" tag "00" sent here is what the ShareUserEvb handler checks to treat the
            // returned pick as a new student rather than an approver.
            case R.id.user_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.dept_layout:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.iskg_layout:
                // Both rating rows offer the same three labels and write the chosen label straight
                // into the row's text view; submitData later turns that text into a code.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"优秀", "合格", "不合格"}), iskg_layout.getTextView());
                break;
            case R.id.grade_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"优秀", "合格", "不合格"}), grade_layout.getTextView());
                break;
        }
    }

    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;

    private void submitData() {
        // mAlbumFiles is reused across submits, so clearing it first keeps paths from an earlier
        // attempt out of this upload.
        mAlbumFiles.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Checks run in form order, and the first empty required field shows a toast and returns
        // before any request is sent.
        if(month_plan_layout.getText().equals("")){
            UIUtils.showToast("请输入月度计划事项完成率");
            return;
        }
        if(teacher_layout.getText().equals("")){
            UIUtils.showToast("计划及总结不能为空");
            return;
        }
        if(desc_layout.getText().equals("")){
            UIUtils.showToast("请输入对学员评价");
            return;
        }
        // The label's position in the list becomes the code: choosing the second label, for
        // example, sends communicateFile "1". An empty row shows a toast and aborts.
        if(iskg_layout.getText().equals("优秀"))
        {
            map.put("communicateFile","0");
        }else if(iskg_layout.getText().equals("合格")){
            map.put("communicateFile","1");
        }else if(iskg_layout.getText().equals("不合格")){
            map.put("communicateFile","2");
        }else if(iskg_layout.getText().equals("")){
            UIUtils.showToast("请选择请选择学员沟通记录/培养过程资料");
            return;
        }

        // Uses the same position-to-code mapping for the mentor rating; for example, the third
        // label sends teacherEvalLevel "2".
        if(grade_layout.getText().equals("优秀"))
        {
            map.put("teacherEvalLevel","0");
        }else if(grade_layout.getText().equals("合格")){
            map.put("teacherEvalLevel","1");
        }else if(grade_layout.getText().equals("不合格")){
            map.put("teacherEvalLevel","2");
        }else if(grade_layout.getText().equals("")){
            UIUtils.showToast("请选择导师评级");
            return;
        }
        map.put("fkID", fkID);
        map.put("studentEmplID", studentEmplId);
        map.put("teacherEmplID", teacherEmplId);
        map.put("planComplateRate", month_plan_layout.getText());
        map.put("evalScore", score_layout.getText());
        map.put("planFitStudent",teacher_layout.getText());
        map.put("communicateTimes", number_record_layout.getText());
        map.put("isObjectiveEval", desc_layout.getText());
        map.put("tryTermLen", trytime_layout.getText());
        // An attachment with an empty id is treated as new and its local path is queued for
        // upload; entries that already have an id are not queued.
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
        // Edit mode sends the record id to the update endpoint, and new mode sends an empty id to
        // the add endpoint. In both modes a form with no queued files goes out as plain post
        // request 1, and otherwise as a multipart upload carrying the queued paths.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateTeacherScoreCalc, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateTeacherScoreCalc, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addTeacherScoreCalc, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addTeacherScoreCalc, map, mAlbumFiles);
            }
        }
        // The loading dialog opens only after the request is sent. It is dismissed on network
        // errors, on code 219 and on plain failures, while success and code 103 close the screen
        // instead.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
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
                    // Code 219 carries the workflow nodes that still need an approver; they must
                    // be parsed into node_list before showProcessDialog builds its adapter from
                    // them.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // A plain failure also hides the spinner and re-enables the button, so the
                    // user can retry.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:

                break;
            case 3:
                if (response.getCode() == 200) {
                    // The request 3 reply supplies the student and mentor ids that submitData
                    // sends, and fills the read-only rows. The completion rate, plan, evaluation
                    // text and ratings are left for the user to enter.
                    userScoreInfo = response.getJsonToEntityClass(UserScoreHsInfo.class, response);
                    studentEmplId = userScoreInfo.getEmplID();
                    teacherEmplId = userScoreInfo.getMentorID();
                    user_layout.setText(userScoreInfo.getEmployeeName());
                    dept_layout.setText(userScoreInfo.getDepartName());
                    position_layout.setText(userScoreInfo.getPositionName());
                    trytime_layout.setText(userScoreInfo.getDiffDate());
                    score_layout.setText(userScoreInfo.getMentorTotalScore());
                    daoshi_layout.setText(userScoreInfo.getMentorName());
                    number_record_layout.setText(userScoreInfo.getRecordNum());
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
                    // Request 4 is the approver submission from showProcessDialog. On success,
                    // isDialog goes false and the screen closes.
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
     * Parses a JSON payload with GsonTools and returns the bean's list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean fixedPosOrFinalizeListBean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return fixedPosOrFinalizeListBean.getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean politicalTypeListBean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return politicalTypeListBean.getList();
    }

    private List<workfolwID> node_list;

    /**
     * 弹出动态指定评审人的选择框。
     */
    private void showProcessDialog() {
        // The dialog is built and shown first and the adapter is attached afterwards. This works
        // because the confirm handler reads adapter only when it is clicked, by which time the
        // node rows below exist.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            // A null user id is sent as an empty string, so each node row still
                            // appears in the array with its workflow, node and form ids.
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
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
                }).build().shown();
        // Opening the dialog sets isDialog again, so the back key goes back to normal handling
        // until a request 4 succeeds.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter wraps node_list from the latest 219 reply. Approvers picked on the employee
        // screen reach it through setAppUser in the ShareUserEvb handler.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(layoutManager);
    }

    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 with RESULT_OK delivers picked files under "ResultPickFILE", and they are
        // appended to the file editor.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList imgList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(imgList);
        }
        // Album picks are matched by result code 1004 rather than RESULT_OK, and only for request
        // 1 with non-null data. The local mAlbumFiles here shadows the upload field of the same
        // name.
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList mAlbumFiles = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mAlbumFiles);
            }
        }
    }

    /**
     * Turns the code 219 payload into a workfolw bean with GsonTools and returns its node list for
     * the approver dialog.
     */
    protected List<workfolwID> parseList1(String data) {

        workfolw flowDataBean = GsonTools.changeGsonToBean(data, workfolw.class);

        return flowDataBean.getList();
    }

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
        super.onDestroy();
        // Unregistering here matches the register in initView, so the bus stops delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Department picks are only logged, and only on API level 24 and above; the form is not
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            //选择人员
            if (shareUserEvb.getNumber().equals("00")) {
                usertId = shareUserEvb.getUserId();
                getUserInfo(usertId);
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }
        }
    }

    /**
     * Request 3 sends the id as tlaID together with the token and the user dictionary, and
     * onResponse case 3 fills the form from the reply.
     */
    private void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("tlaID", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.searchTeacherLeadsInfo, map, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once isDialog is false, after a successful request 4, back returns false without calling
        // the base handler. Otherwise back clears the edit flag and defers to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
