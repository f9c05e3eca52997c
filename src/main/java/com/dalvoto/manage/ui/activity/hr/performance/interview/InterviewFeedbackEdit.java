/*
 * Edits and submits feedback for an assessment interview. initView fills read-only rows from an
 * InterviewInfo passed in the intent. submitData posts four text fields and the record id,
 * uploading any attachments that have no server id, then shows a loading dialog and disables
 * submit. Replies come back through onResponse by request id and are handled in response: 200
 * closes the screen, 103 returns to login, 219 opens an approver picker whose choices are posted
 * as request 4, and other codes re-enable submit.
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
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.StaffPerforScoreInfo;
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
 * 功能描述 考核面谈反馈
 */

public class InterviewFeedbackEdit extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup name_layout;
    TextViewItemGroup position_layout;
    TextViewItemGroup dept_layout;
    TextViewItemGroup time_layout;
    EditTextItemGroup desc1_layout;
    EditTextItemGroup desc2_layout;
    EditTextItemGroup desc3_layout;
    EditTextItemGroup remark_layout;
    Button submit_btn;
    FileEditView file_edit_layout;

    //多个字段组成的json串
    private String childList="";


    private List<FileInfoBean> fileList = new ArrayList<>();//上传服务器的数据集合
    private FileInfoBean infoBean=null;
    //公共参数
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName","");
    private String departName = SPUtils.getString("departName", "");

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private StaffPerforScoreInfo perforCheckInfo;
    private ProductsInfoean productsInfoean;
    private String departCheckNoticeID = "";
    private String appealDepartID = "";
    private String appealEmplID = "";
    private String companyCheckID = "";

    private ArrayList<String> mAlbumFiles=new ArrayList<>();

    private Dialog mLoadingDialog;
    /**
     * Set to true whenever the approver dialog opens and to false after a 200 reply to request 4.
     * While it is false, onKeyDown swallows the back key.
     */
    private boolean isDialog = true;//动态审批人dialog
    private ApprovePeopleDialog approvePeopleDialog = null;
    //动态审批人
    private RecyclerView rvRecyclerView;//审批人的列表
    /**
     * Approval nodes parsed from a 219 reply. They feed the adapter that showProcessDialog
     * creates.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;//流程+审批人
    /**
     * Set only from the "interviewInfo" intent extra. submitData takes the record id from it.
     */
    private InterviewInfo interviewInfo = null;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("评估面谈反馈");
        // The four rows show the interview's state, evaluation cycle, department and time. They
        // are display only, and submitData sends none of them.
        if (getIntent().hasExtra("interviewInfo")) {
            interviewInfo = (InterviewInfo)getIntent().getSerializableExtra("interviewInfo");
            name_layout.setText(interviewInfo.getInterviewStateText());
            position_layout.setText(interviewInfo.getEvaluationCycleText());
            dept_layout.setText(interviewInfo.getEvaluationDepartName());
            time_layout.setText(interviewInfo.getInterviewTime());
        }
        left_bar_ll.setOnClickListener(this);
        // A tap on the time row reaches onItemClick, not onClick.
        time_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The edit flag is cleared before finishing, matching the back-key path in
                // onKeyDown.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    /**
     * 时间选择或文件选择
     *
     * @param v
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.time_layout:
                // The row's own TextView is handed to the picker helper, so the result appears in
                // that row.
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;

        }
    }

    /**
     * 数据提交
     */
    private void submitData() {
        Boolean isMultiple = true;
        // The server reads these keys. The four descriptive fields are mapped to their text rows
        // in the order shown, not in screen order.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("interviewMainPoint", desc2_layout.getText());//面谈要点
        map.put("otherContent", remark_layout.getText());//其他内容
        map.put("targetContent", desc3_layout.getText());//目标内容
        map.put("workComplete", desc1_layout.getText());//工作完成情况

        // Clearing first keeps a retried submit from sending the same paths twice.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only entries whose id is the empty string are collected, meaning items not yet
                // on the server. For example, with three images where one has id "", only that
                // image's local path is added.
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


        // The record id is added after the file scan, so both request paths carry it.
        map.put("id", interviewInfo.getId());//主键ID
        // With no new files, a plain post goes out as request 1. Otherwise the same endpoint
        // receives a multipart upload of the collected paths along with the map.
        if (mAlbumFiles.size() == 0) {
            netHelper.postRequest(1, HttpManager.saveAssessInterviewFeedBack, map, null);
        } else {
            netHelper.upLoadImageToServer(HttpManager.saveAssessInterviewFeedBack, map, mAlbumFiles);
        }

        // Shown after the request is issued. The button stays disabled until a non-200/103/219
        // reply, a cancelled approver dialog or onError re-enables it, which blocks duplicate submits.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);//防止点击重复点击
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_feedback_edit;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Request ids 0 and 1 take the same path through response.
            case 1:
                response(response);//询问节点是否指定办理人
                break;
            case 0://指定办理人
                response(response);
                break;
            case 4://第二次的动态指定办理人
                // isDialog drops only after a successful approver assignment, before response
                // finishes the screen.
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据的返回结果
     *
     * @param response
     */
    private void response(BaseResponse response) {
        // The server's description is toasted on every branch.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // All collected activities are destroyed before the login screen starts, so back
            // cannot return into the app.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            // Code 219 means the workflow needs approvers. The reply data holds the nodes, and the
            // loading dialog stays up while the picker is shown.
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            // Error replies, cancelling the approver dialog and onError restore the button, so the user can submit again.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    protected List<workfolwID> parseList1(String result) {
        // The reply data is parsed with Gson into a workfolw, and only its list is kept.
        return GsonTools.changeGsonToBean(result, workfolw.class).getList();
    }

    /**
     * 第一次流程和第二次流程选择审批人
     */
    private void showProcessDialog() {
        // Builds and shows the approver picker. On confirm, each adapter entry becomes one JSON
        // object, and a null appUserId is sent as "". The request is sent only if at least one
        // entry has an approver. Otherwise a toast asks for one and the dialog stays open.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // This check runs after the array is built. Entries without an approver
                        // are still included in the posted array.
                        Boolean isAppUser = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAppUser = true;
                                break;
                            }
                        }
                        if (isAppUser) {
                            JSONObject model = new JSONObject();
                            model.put("token", SPUtils.getString("token", ""));
                            model.put("workFlowIdList", jsonArray);
                            // The body is sent as a JSON string rather than a form map. Its reply
                            // returns to onResponse under id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, model.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling closes both dialogs and re-enables submit, ending the flow
                    // without a reply.
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();
        // The adapter is created after build().shown(), because the RecyclerView comes from the
        // dialog that was just built. MyRecyclerViewAdapter is what later fills the brands list
        // read on confirm.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK carries picked files under "ResultPickFILE", which are
        // appended to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }
        // Images arrive with result code 1004 on request code 1. Here the result code is custom
        // rather than RESULT_OK, and the list replaces the view's image set.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList resultList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(resultList);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure on any request restores the button, but only if a submit has created
        // the loading dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The edit flag is also cleared here, so the flag is reset however the screen closes.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while isDialog is false. In every other case the flag is
        // cleared and normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        } else {
            BaseApplication.isEditData = false;
            return super.onKeyDown(keyCode, event);
        }
    }
}
