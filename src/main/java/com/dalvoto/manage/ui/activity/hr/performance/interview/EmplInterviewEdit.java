/*
 * Screen for adding a performance-check interview record. It loads the evaluated and evaluating
 * employees' names, positions and department, collects an interview time, four text fields and
 * attachments, and posts them to the server. initView binds the views and sends request 3 for the
 * employee details. onResponse routes replies by request id: request 3 fills the header items,
 * while submit replies (ids 0 and 1) go to response(). Whenever a reply has code 219,
 * showProcessDialog lists the returned workflow nodes so approvers can be picked. Confirming that
 * dialog posts them as request 4, and success on request 4 closes the screen.
 */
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
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.StaffPerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.score.EmplInfo;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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
 * 员工考核面谈新增
 */
public class EmplInterviewEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * View fields are filled by EmplInterviewEdit$$ViewBinder when ButterKnife.bind runs in
     * initView. They are package-private so the binder can assign them, and they are null before
     * binding.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup bname_layout;
    TextViewItemGroup bposition_layout;
    TextViewItemGroup  position_layout;
    TextViewItemGroup name_layout;
    TextViewItemGroup bdept_layout;
    TextViewItemGroup time_layout;
    EditTextItemGroup desc1_layout;
    EditTextItemGroup desc2_layout;
    EditTextItemGroup desc3_layout;
    EditTextItemGroup remark_layout;
    Button submit_btn;
    FileEditView file_edit_layout;

    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();

    private FileInfoBean infoBean = null;


    /**
     * Session values are read from SPUtils once, when the activity object is created, and not
     * refreshed afterwards.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Rebuilt on every submit with the local paths of attachments whose id is empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Created and shown on each submit. Failure paths dismiss it and re-enable the submit button,
     * but only when it is non-null.
     */
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Gates the back key in onKeyDown. It is set to false after request 4 succeeds and back to
     * true each time the approver dialog is built.
     */
    private boolean isDialog = true;


    // 动态审批人
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Created in showProcessDialog; the confirm handler reads its brands list at click time.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes parsed from a code-219 reply; they become the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    //动态的RecyclerView
    private RecyclerView rvRecyclerView;

    private String departCheckNoticeID = "";
    private String departID = "";
    private String emplID = "";

    /**
     * Set by the reply to request 3. submitData reads all evaluator and evaluated IDs from it, so
     * submission depends on that reply having arrived with code 200.
     */
    private EmplInfo employee = null;
    private String usertId = SPUtils.getString("emplId", "");

    private InterviewInfo interviewInfo = null;

    @Override
    protected void initView() {
        // Binding has to come first, because every view field below is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);

        title_tv.setText("\u5458\u5de5\u8003\u6838\u9762\u8c08\u65b0\u589e");
        if (getIntent().hasExtra("interviewInfo")) {
            StaffPerforScoreInfo info = (StaffPerforScoreInfo) getIntent().getSerializableExtra("perforCheckInfo");
        }

        // Sends request 3; its reply is handled in onResponse, which fills the header items.
        getUserInfo(usertId);

        left_bar_ll.setOnClickListener(this);
        // Only the time item and the two buttons get listeners here, which determines which clicks
        // reach onClick and onItemClick.
        time_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    /**
     * 获取个人信息接口
     */
    private void getUserInfo(String userId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("emplID", userId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(3, HttpManager.getPerforEmplInfoByID, params, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the global isEditData flag before closing, as onDestroy and onKeyDown also
            // do.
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
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.time_layout:
                // Hands the time item's TextView to the shift selector; submitData later reads the
                // interview time back from time_layout.
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;

        }
    }

    private void submitData() {

        Boolean status = true;

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        // An empty time stops submission with a toast, before any request is sent or the loading
        // dialog is shown.
        if(time_layout.getText().equals("")){
            UIUtils.showToast("\u8bf7\u9009\u62e9\u9762\u8c08\u65f6\u95f4");
            return;
        }else {
            params.put("interviewTime", time_layout.getText());//面谈时间
        }
        params.put("interviewMainPoint", desc2_layout.getText());
        params.put("otherContent", remark_layout.getText());
        params.put("targetContent", desc3_layout.getText());
        params.put("workComplete", desc1_layout.getText());

        // employee must already be set by the request-3 reply; these five IDs identify the
        // evaluated person and the evaluator.
        params.put("b_EvaluationEmplID", employee.getB_EvaluationEmplID());//被评估人ID
        params.put("b_EvaluationPositionID", employee.getB_EvaluationPositionID());//被评估人岗位ID
        params.put("evaluationEmplID", employee.getEvaluationEmplID());//评估人ID
        params.put("evaluationPositionID", employee.getEvaluationPositionID());//评估岗位ID
        params.put("evaluationDepartID", employee.getEvaluationDepartID());//评估部门ID

        // Clearing first keeps paths from a previous submit attempt from being uploaded twice.
        mAlbumFiles.clear();

        // Image entries are FileMsg and file entries are FileInfoBean; from both lists, only
        // entries with an empty id contribute their paths.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());//将文件路径添加进数组
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());//将文件路径添加进数组
                }
            }
        }

        // With no collected paths the form is posted as request 1; otherwise it goes through the
        // multipart upload together with the paths.
        if (mAlbumFiles.size() == 0) {
            netHelper.postRequest(1, HttpManager.addEmplCheckInterview, params, null);
        } else {
            netHelper.upLoadImageToServer(HttpManager.addEmplCheckInterview, params, mAlbumFiles);
        }

        // The dialog and the disabled button stay in place until a reply or an error restores
        // them, which blocks a second submit meanwhile.
        mLoadingDialog = new LoadingDialog(this).setMessage("\u6b63\u5728\u63d0\u4ea4");
        mLoadingDialog.show();

        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request ids select the handler: 0 and 1 are submit replies, 3 is the employee lookup,
        // and 4 is the approver assignment.
        switch (id) {
            case 0:
            case 1:
                response(response);
                break;
            case 3:
                if (response.getCode() == 200) {
                    // The reply body is converted to EmplInfo, and its names are copied into the
                    // five read-only header items.
                    employee = response.getJsonToEntityClass(EmplInfo.class, response);

                    //填充数据
                    bname_layout.setText(employee.getBevaluationEmplName());
                    bposition_layout.setText(employee.getBevaluationPositionName());//岗位
                    name_layout.setText(employee.getEvaluationEmplName());//面谈人
                    bdept_layout.setText(employee.getEvaluationDepartName());
                    position_layout.setText(employee.getEvaluationPositionName());

                } else if (response.getCode() == 103) {
                    // Code 103 shows the server message, closes every activity held by
                    // ActivityCollector and opens the login screen.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // Code 219 replaces node_list with the nodes in the reply and builds a new
                    // approver dialog for them.
                    node_list = parseList1(response.getData());
                    // 生成动态指定审批人dialog
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:

                if (response.getCode() == 200) {
                    // Clearing isDialog makes onKeyDown skip the default back handling while the
                    // screen closes.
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
                    // 生成动态指定审批人dialog
                    showProcessDialog();

                } else {
                    UIUtils.showToast(response.getDes());
                    // On any other code the submit state is restored, so the user can retry.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
        }
    }

    private void response(BaseResponse response) {
        // On code 200 the new record's emplCheckID is returned to the caller as RESULT_OK and the
        // screen closes. If the data has no emplCheckID, the JSONException is only logged and the
        // screen stays open.
        if (response.getCode() == 200) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
            UIUtils.showToast(response.getDes());
            JSONObject dataContent = response.getDataJSONObject();
            try {
                String emplCheckID = dataContent.getString("emplCheckID");

                Intent intent = new Intent();
                intent.putExtra("emplCheckID", emplCheckID);
                setResult(RESULT_OK, intent);
                finish();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            // Same 219 handling as in onResponse: the reply's node list feeds the approver dialog.
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());

            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    //处理数据
    protected List<workfolwID> parseList1(String data) {
        // Parses the reply data with Gson into workfolw and returns its node list; this list
        // becomes node_list and then the adapter's rows.
        workfolw workflow = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> listinfo = workflow.getList();

        return listinfo;
    }

    //动态指定审批人dialog
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("\u52a8\u6001\u6307\u5b9a\u8bc4\u5ba1\u4eba")
                .setMessage("")
                .setOnConfirmClickListener("\u786e\u8ba4", v -> {
                    // Every node row is sent; a row without a chosen approver is sent with an
                    // empty appUserId rather than being omitted.
                    JSONArray list = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject json = new JSONObject();
                            json.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json.put("nodeName", adapter.brands.get(i).getNodeName());
                            json.put("nodeID", adapter.brands.get(i).getNodeID());
                            json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            list.put(i, json);
                        }

                        // At least one row needs an appUserID. Otherwise a toast is shown, nothing
                        // is posted and the dialog stays open.
                        boolean isSelect = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            }
                        }
                        if (isSelect) {
                            JSONObject params = new JSONObject();
                            params.put("token", SPUtils.getString("token", ""));
                            params.put("workFlowIdList", list);
                            // Posted as a JSON string under id 4; onResponse case 4 handles the
                            // reply, and success there finishes the activity.
                            netHelper.postRequest(4, HttpManager.addappuser, params.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u52a8\u6001\u5ba1\u6279\u4eba");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("\u53d6\u6d88", v -> {
                    // Cancelling closes both dialogs and re-enables submit, leaving the form
                    // editable for another attempt.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();

        // The adapter is created after the dialog is shown. This works because the confirm lambda
        // reads adapter only when clicked, by which time it is set.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(linearLayoutManager);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //文件选择
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);

        }
        // An image result (result code 1004 for request 1) replaces the image list in
        // file_edit_layout. Null data is ignored.
        if (resultCode == 1004 && requestCode == 1) {
            if (null != data) {
                ArrayList mImageList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mImageList);
            }
        }


    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request, whichever id, logs the failure and restores the submit state if a
        // loading dialog exists.
        super.onError(call, e, id);

        Log.e("FeedbackWorkPlan", "\u5931\u8d25\uff01");

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_interview_edit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters this activity from the default EventBus and resets the global edit flag when
        // the screen is destroyed.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // After request 4 succeeds, back presses skip the default handling, because super is not
        // called. Otherwise the edit flag is cleared and normal back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !isDialog) {
            return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }
}
