package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.StaffPerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.interview.bean.ExaminInfo;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 面谈记录（新增、编辑）
 */

public class InterviewRecordEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup type_layout;
    TextViewItemGroup examination_layout;
    TextViewItemGroup name_layout;
    TextViewItemGroup position_layout;
    TextViewItemGroup score_layout;
    TextViewItemGroup grade_layout;
    TextViewItemGroup empl_name_layout;
    TextViewItemGroup empl_cycle_layout;
    TextViewItemGroup dept_layout;
    TextViewItemGroup time_layout;
    Button submit_btn;
    FileEditView file_edit_layout;

    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private BaseQuickAdapter mAdapter;
    /**
     * These values are read from SPUtils once, when the activity object is constructed; the token
     * is put into every submit map.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private Dialog mLoadingDialog;
    private ProductsInfoean productsInfoean;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    /**
     * Controls the back key in onKeyDown: showProcessDialog sets it true and a successful approver
     * reply (id 4, code 200) sets it false.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private ImagesAdapter imagesAdapter;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes parsed from a code-219 reply; they become the rows of the approver dialog's
     * adapter.
     */
    private List<workfolwID> node_list;
    /**
     * Set only in edit mode; submitData reads its id for the update request.
     */
    private InterviewInfo detailBean;

    private StaffPerforScoreInfo perforCheckInfo;
    private ExaminInfo detailInfoBean;

    /**
     * These nine keys are sent on every submit: they start empty, are copied from detailBean in
     * edit mode and are replaced by the assessment chosen in onActivityResult.
     */
    private String b_CheckLevel = "";   //被考核人等级
    private String b_EvaluationEmplID = "";   //被考核人ID
    private String b_EvaluationPositionID = "";   //被考核人岗位
    private String b_Score = "";   //被考核人评分
    private String checkInfoFKID = "";   //考核信息ID
    private String evaluationCycle = "";   //考核周期
    private String evaluationDepartID = "";   //评估部门ID
    private String evaluationEmplID = "";   //员工绩效考核创建人员工ID
    private String evaluationPositionID = "";   //评估岗位ID

    @Override
    protected void initView() {
        // Must run before any view field is used, since the generated binder assigns all of them.
        ButterKnife.bind(this);

        // The presence of this extra alone decides edit or add mode, here and again in submitData.
        if (getIntent().hasExtra("interviewInfo")) {
            title_tv.setText("评估面谈编辑");
            detailBean = (InterviewInfo) getIntent().getSerializableExtra("interviewInfo");
            type_layout.setText(detailBean.getInterviewTypeText());
            examination_layout.setText(detailBean.getTitle());
            name_layout.setText(detailBean.getBevaluationEmplName());
            position_layout.setText(detailBean.getBevaluationPositionName());
            score_layout.setText(detailBean.getB_Score());
            grade_layout.setText(detailBean.getB_CheckLevelText());
            empl_name_layout.setText(detailBean.getEvaluationEmplName());
            dept_layout.setText(detailBean.getEvaluationDepartName());
            empl_cycle_layout.setText(detailBean.getEvaluationCycleText());
            time_layout.setText(detailBean.getInterviewTime());

            // Copying the stored keys means an edit that picks no new assessment resubmits the
            // original values unchanged.
            b_CheckLevel = detailBean.getB_CheckLevel();
            b_EvaluationEmplID = detailBean.getB_EvaluationEmplID();
            b_EvaluationPositionID = detailBean.getB_EvaluationPositionID();
            b_Score = detailBean.getB_Score();
            checkInfoFKID = detailBean.getCheckInfoFKID();
            evaluationCycle = detailBean.getEvaluationCycle();
            evaluationDepartID = detailBean.getEvaluationDepartID();
            evaluationEmplID = detailBean.getEvaluationEmplID();
            evaluationPositionID = detailBean.getEvaluationPositionID();

            // Stored attachments are loaded only for a non-empty attach id; submitData later
            // uploads only the items whose id is empty.
            if (!detailBean.getAttachId().equals("")) {
                file_edit_layout.getAttachData(detailBean.getAttachId());
            }

        } else {
            title_tv.setText("评估面谈新增");
        }
        // Only these five views get listeners here: the picker rows go to onItemClick, the back
        // bar and submit button to onClick.
        left_bar_ll.setOnClickListener(this);
        examination_layout.setItemOnClickListener(this);
        time_layout.setItemOnClickListener(this);
        type_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_record_edit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clears the app-wide edit flag before leaving, as onKeyDown and onDestroy also
                // do.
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
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(InterviewRecordEdit.this);
                break;
            case R.id.examination_layout:
                Intent intent = new Intent();
                intent.setClass(this, ExaminationSelecter.class);
                // Request code 1001 is the one onActivityResult matches to read the chosen
                // assessment.
                startActivityForResult(intent, 1001);
                break;
            case R.id.time_layout:
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.type_layout:
                // These two labels are the exact strings submitData maps to interviewType 0 and 1,
                // so they must stay in step with it.
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"员工考核的面谈", "试用期考核的面谈"}), type_layout.getTextView());
                break;
        }
    }


    /**
     * Builds the request map and makes one of four calls: add or update, each either as a plain
     * post with id 1 or as an upload with files. It returns early with a toast, sending nothing,
     * when the assessment or the interview time is empty.
     */
    private void submitData() {
        Boolean is = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (is) {
            if (examination_layout.getText().equals("")) {
                UIUtils.showToast("请选择考核信息");
                return;
            }
            if (time_layout.getText().equals("")) {
                UIUtils.showToast("请选择面谈时间");
                return;
            }


            map.put("b_CheckLevel", b_CheckLevel);
            map.put("b_EvaluationEmplID", b_EvaluationEmplID);
            map.put("b_EvaluationPositionID", b_EvaluationPositionID);
            map.put("b_Score", b_Score);
            map.put("checkInfoFKID", checkInfoFKID);
            map.put("evaluationCycle", evaluationCycle);
            map.put("evaluationDepartID", evaluationDepartID);
            map.put("evaluationEmplID", evaluationEmplID);
            map.put("evaluationPositionID", evaluationPositionID);

            map.put("interviewTime", time_layout.getText());
            // Example: a type text of 试用期考核的面谈 sends interviewType 1; an empty or any other text
            // leaves the key out of the map.
            if (type_layout.getText().equals("员工考核的面谈")) {
                map.put("interviewType", "0");
            } else if (type_layout.getText().equals("试用期考核的面谈")) {
                map.put("interviewType", "1");
            }


            //待上传的图片和文件
            mAlbumFiles.clear();
            // Only items with an empty id are collected, so attachments already stored are not
            // sent again; the list is cleared first so a retried submit does not repeat paths.
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int x = 0; x < file_edit_layout.getImgMsgList().size(); x++) {
                    if (file_edit_layout.getImgMsgList().get(x).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getImgMsgList().get(x).getFilePath());
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int x = 0; x < file_edit_layout.getFileMsgList().size(); x++) {
                    if (file_edit_layout.getFileMsgList().get(x).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getFileMsgList().get(x).getFilePath());
                    }
                }
            }


            // Update mode sends the record's own id; add mode sends an empty id.
            if (getIntent().hasExtra("interviewInfo")) {
                map.put("id", detailBean.getId());

                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateAssessInterview, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateAssessInterview, map, mAlbumFiles);//更新
                }
            } else {
                map.put("id", "");

                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.addAssessInterview, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.addAssessInterview, map, mAlbumFiles);//新增
                }
            }
            // The button stays disabled until onError, a failed reply or a cancelled approver
            // dialog turns it back on, which blocks double submits.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees the reply first; this switch then routes by the request id given
        // when the call was made.
        super.onResponse(response, id);

        switch (id) {
            // Ids 0 and 1 share one handler; 1 is the id used by the plain posts in submitData.
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            // Id 4 is the approver-assignment request sent from the dialog; unlike response(), its
            // success path posts no update_list event and sets no result.
            case 4:
                if (response.getCode() == 200) {// 成功
                    // With the flag false, onKeyDown skips the default back handling while the
                    // screen finishes.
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }


    }

    /**
     * Handles the reply to an add or update: 200 posts update_list, returns RESULT_OK and closes;
     * 103 closes every activity through ActivityCollector and opens login; 219 asks for approvers;
     * any other code shows the message and reopens the form.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            // On 219 the loading dialog stays up and the button stays disabled until the approver
            // dialog is confirmed or cancelled.
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            // The button is re-enabled only when a loading dialog exists, which submitData always
            // creates before any reply.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    protected List<workfolwID> parseList1(String jsonString) {
        // Parses the reply's data string with Gson into a workfolw and returns its node list for
        // the approver dialog.
        workfolw list = GsonTools.changeGsonToBean(jsonString, workfolw.class);
        return list.getList();
    }

    /**
     * Shows a dialog listing node_list so the user can assign approvers, then hands the choice to
     * the server with request id 4.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    // Runs on confirm and reads adapter at click time, so it sees the adapter
                    // assigned below after the dialog was built.
                    JSONArray array = new JSONArray();

                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            // A node with no chosen user is still sent, with an empty appUserId.
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }

                        // Example: with three nodes and only the second chosen, this check passes;
                        // with none chosen, the dialog stays open and a toast asks for one.
                        Boolean s = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                s = true;
                                break;
                            }
                        }

                        if (s) {
                            JSONObject jso = new JSONObject();
                            jso.put("token", SPUtils.getString("token", ""));
                            jso.put("workFlowIdList", array);
                            // Sent with id 4, which onResponse handles apart from ids 0 and 1; the
                            // loading dialog stays showing until that reply.
                            netHelper.postRequest(4, HttpManager.addappuser, jso.toString(), null);
                            approvePeopleDialog.dismiss();

                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", view -> {
                    // Cancelling drops the loading dialog and re-enables the button so the user
                    // can submit again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // Lets the back key keep its default behaviour while approvers are being chosen.
        isDialog = true;
        // These steps run after shown(), before any dialog button can be tapped; the rows come
        // from the node_list parsed just before the call.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result here carries a list of picked files under ResultPickFILE, which is handed
            // to the attachment view.
            case 1024: { //选择文件
                if (resultCode == RESULT_OK) {
                    //获得返回的文件实体集合
                    ArrayList filesF = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(filesF);
                }
                break;
            }
            case 1001: {//考核信息结果返回
                if (resultCode == RESULT_OK) {
                    ArrayList<ExaminInfo> selectData = (ArrayList<ExaminInfo>) data.getSerializableExtra("selectData");
                    // When several items come back, each one overwrites the keys and labels in
                    // turn, so the last item's values are the ones kept.
                    if (selectData.size() > 0) {
                        for (ExaminInfo temp : selectData) {
                            detailInfoBean = temp;
                            b_CheckLevel = temp.getCheckLevelName();   //被考核人等级
                            b_EvaluationEmplID = temp.getB_CheckEmplID();   //被考核人ID
                            b_EvaluationPositionID = temp.getB_CheckPositionID();   //被考核人岗位
                            b_Score = temp.getScore();   //被考核人评分
                            checkInfoFKID = temp.getId();   //考核信息ID
                            evaluationCycle = temp.getCheckCycle();   //考核周期
                            evaluationDepartID = temp.getCheckCreateDepartID();   //评估部门ID
                            evaluationEmplID = temp.getCheckCreateEmplID();   //员工绩效考核创建人员工ID
                            evaluationPositionID = temp.getCheckCreatePositionID();   //评估岗位ID
                            examination_layout.setText(temp.getTitle());
                            name_layout.setText(temp.getBcheckEmplName());
                            position_layout.setText(temp.getBcheckPositionName());
                            score_layout.setText(temp.getScore());
                            grade_layout.setText(temp.getCheckLevelName());
                            empl_name_layout.setText(temp.getCheckCreateEmplName());
                            dept_layout.setText(temp.getCheckCreateDepartName());
                            empl_cycle_layout.setText(temp.getCheckCycleText());
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
        // Checked after the switch because it matches result code 1004 together with request code
        // 1; the returned items go to the attachment view's image list.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure restores the submit button so the form can be sent again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the app-wide edit flag however the screen closes.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a successful approver assignment (isDialog false) the back key is left unhandled
        // here; in every other case the edit flag is cleared and the default handling runs.
        if (keyCode == event.KEYCODE_BACK && isDialog == false) {
            return false;
        } else {
            BaseApplication.isEditData = false;
            return super.onKeyDown(keyCode, event);
        }
    }
}
