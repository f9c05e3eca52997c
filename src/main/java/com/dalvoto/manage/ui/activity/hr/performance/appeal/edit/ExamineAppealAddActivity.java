/*
 * Shows a form for a department assessment appeal and submits it as either a new record or an edit
 * of an existing one. initView decides the mode by whether the intent carries "detailBean", and
 * fills the appeal IDs and texts from that bean or from "perforCheckInfo" plus the stored user.
 * submitData sends those IDs, the form text and any attachments that have an empty id, then shows
 * a loading dialog and disables the submit button. onResponse passes results to response(), which
 * finishes, sends the user to login, or opens an approver dialog whose confirmation posts under
 * request id 4. Every failure path dismisses the loading dialog and re-enables the button.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.edit;

import android.app.Activity;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealInfoBean;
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
 * @描述 申诉绩效
 */

public class ExamineAppealAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;   // 左侧返回键
    TextView title_tv;          // 中间标题
    TextViewItemGroup apply_date_layout;        // 申请日期
    TextViewItemGroup apply_people_layout;      // 申请人
    TextViewItemGroup apply_dept_layout;        // 申请部门
    TextViewItemGroup name_layout;     // 申诉人名称
    TextViewItemGroup dept_layout;     // 申诉人部门
    TextViewItemGroup title_layout;     // 考核标题
    TextViewItemGroup time_layout;      // 申诉时间
    EditTextItemGroup desc_layout;     // 申诉意见
    EditTextItemGroup remark_layout;     // 备注
    Button submit_btn;     //提交

    FileEditView file_edit_layout;  // 文件附件

    // 获取审批人
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Filled only from the data of a code-219 response and handed to the dialog's adapter, so it
     * is null until such a response arrives.
     */
    private List<workfolwID> node_list;

    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;
    private ProductsInfoean productsInfoean;
    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * These four values are read once, when the activity object is constructed, and are not
     * refreshed later.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private Dialog mLoadingDialog;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Turned false only after the approver submission returns 200, which makes onKeyDown swallow
     * the back key. showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    private StaffPerforScoreInfo perforCheckInfo;
    /**
     * All four IDs start as "" and are sent as-is if initView finds neither intent extra.
     */
    private String departCheckNoticeID = "";
    private String appealDepartID = "";
    private String appealEmplID = "";
    private String companyCheckID = "";

    /**
     * Set only in edit mode. submitData tests the same intent extra again before it calls getId,
     * so the two checks agree.
     */
    private AppealInfoBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_examine_add;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below, or every view reference would still be
        // null.
        ButterKnife.bind(this);

        if (getIntent().hasExtra("detailBean")) {
            title_tv.setText("部门考核申诉编辑");
            detailBean = (AppealInfoBean) getIntent().getSerializableExtra("detailBean");
            departCheckNoticeID = detailBean.getDepartCheckNoticeID();
            name_layout.setText(detailBean.getAppealEmplName());
            dept_layout.setText(detailBean.getAppealDepartName());
            title_layout.setText(detailBean.getTitle());
            appealDepartID = detailBean.getAppealDepartID();
            appealEmplID = detailBean.getAppealEmplID();
            companyCheckID = detailBean.getCompanyCheckID();

            desc_layout.setText(detailBean.getAppealOpinion());
            remark_layout.setText(detailBean.getRemark());
            time_layout.setText(detailBean.getAppealTime());
            // The attachment fetch is skipped for an empty attach id.
            if (!detailBean.getAttachId().equals("")) {
                file_edit_layout.getAttachData(detailBean.getAttachId());
            }
        } else {
            title_tv.setText("部门考核申诉");
            // Without this extra the name, department and title rows stay blank, and the IDs stay
            // empty strings.
            if (getIntent().hasExtra("perforCheckInfo")) {
                perforCheckInfo = (StaffPerforScoreInfo) getIntent().getSerializableExtra("perforCheckInfo");
                departCheckNoticeID = getIntent().getStringExtra("departCheckNoticeID");
                name_layout.setText(userName);
                dept_layout.setText(departName);
                title_layout.setText(perforCheckInfo.getTitle());
                appealDepartID = perforCheckInfo.getCheckDepartID();
                appealEmplID = userId;
                companyCheckID = perforCheckInfo.getCompanyChecklID();
                time_layout.setText(UIUtils.getCurDate(3));
            }
        }

        left_bar_ll.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        apply_dept_layout.setText(departName);

        // Taps on the time row arrive in onItemClick. Clicks on the back bar and the submit button
        // arrive in onClick.
        time_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            case R.id.left_bar_ll:
                // The shared edit flag is cleared before leaving, the same as on the hardware back
                // path and in onDestroy.
                BaseApplication.isEditData = false;
                this.finish();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(ExamineAppealAddActivity.this);
                break;
            case R.id.time_layout:
                // The chosen value is written into time_layout's own text view, and submitData
                // later reads it back as appealTime.
                UIUtils.showShiftSelect(ExamineAppealAddActivity.this,time_layout.getTextView());
                break;
        }
    }

    /**
     * 提交
     */
    private void submitData() {
        Boolean flag = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        // An empty opinion stops the submit with a toast before any request is made or the button
        // is disabled.
        if (desc_layout.getText().equals("")) {
            UIUtils.showToast("申诉意见不能为空");
            return;
        } else {
            params.put("remark", remark_layout.getText());
        }
        params.put("appealDepartID", appealDepartID);
        params.put("appealEmplID", appealEmplID);
        params.put("appealOpinion", desc_layout.getText());
        params.put("appealTime", time_layout.getText());

        params.put("companyCheckID", companyCheckID);
        params.put("departCheckNoticeID", departCheckNoticeID);

        // Cleared first so that a retry after a failed submit does not send the same paths twice.
        mAlbumFiles.clear();
        // 图片
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only entries whose id is empty are sent, by their local path. For example, with
                // two images where one has id "" and one has a real id, only the first path is
                // uploaded.
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        // 文件
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }

        if (getIntent().hasExtra("detailBean")) {
            // 修改的申诉
            params.put("id", detailBean.getId());
            // With no files to send, the form goes as a plain post under id 1. Otherwise it goes
            // through the multipart upload helper to the same endpoint.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateDepartAppeal, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateDepartAppeal, params, mAlbumFiles);
            }
        } else {
            // 新建的申诉
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addDepartAppeal, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addDepartAppeal, params, mAlbumFiles);
            }
        }

        // The dialog and the disabled button are restored by the failure branch of response(), by
        // onError and by the approver dialog's cancel. Success finishes the activity instead.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                // 提交动态审批人的结果
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    private void response(BaseResponse response) {
        // On success, posts the "update_list" event, returns RESULT_OK to the caller and closes
        // the form.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(Activity.RESULT_OK);
            this.finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            this.finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            // The button is re-enabled only together with a dialog that exists, which is always
            // the case once submitData has run.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    //将从后台接收到的json数据解析到实体类中
    protected List<workfolwID> parseList1(String body) {
        // Converts the response data string to a workfolw with Gson and returns its list
        // unchanged.
        workfolw result = GsonTools.changeGsonToBean(body, workfolw.class);
        List<workfolwID> bean = result.getList();
        return bean;
    }

    // 弹出动态指定评审人的对话框
    private void showProcessDialog() {

        // The builder result goes into both a local and the field, because the button lambdas
        // dismiss through the field.
        ApprovePeopleDialog dialog = approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Each node row in the adapter becomes one JSON object, and a missing
                        // approver is sent as "".
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject json = new JSONObject();
                            json.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json.put("nodeName", adapter.brands.get(i).getNodeName());
                            json.put("nodeID", adapter.brands.get(i).getNodeID());
                            json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, json);
                        }
                        boolean isHave = false;
                        // At least one row must have an approver. For example, three nodes all
                        // left empty give the toast below and send nothing.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                isHave = true;
                                break;
                            }
                        }

                        if (isHave) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            // The body is sent as a raw JSON string under request id 4, which
                            // onResponse handles in its case 4.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            // Dismissed only after the request is sent. The loading dialog stays
                            // until the id-4 response.
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling drops the approver step and gives the form back, so the user can
                    // submit again.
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
        isDialog = true;
        rvRecyclerView = dialog.getRecyclerView();
        // The adapter is attached after the dialog is shown, and the confirm lambda reads
        // adapter.brands only when tapped, by which point the field is set.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked-file result with RESULT_OK carries its list under "ResultPickFILE", which is
        // added to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // 获取附件信息
            ArrayList files = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(files);
        }

        // An image result is matched on resultCode 1004 with requestCode 1. Null data is skipped.
        if (resultCode == 1004
                && requestCode == 1 && data != null) {
            // 获取图片信息
            ArrayList files = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(files);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A transport failure gives the form back in the same way as a non-200 response.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After approvers have been submitted, back presses are swallowed. Any other key, or back
        // before that point, clears the edit flag and falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) //审批人已提交时屏蔽返回键
        {
            return false;
        } else {
            BaseApplication.isEditData = false;
            return super.onKeyDown(keyCode, event);
        }
    }
}
