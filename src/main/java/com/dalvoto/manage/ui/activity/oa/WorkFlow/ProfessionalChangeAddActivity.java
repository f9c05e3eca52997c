/*
 * Lets a user fill in and submit a professional-title change request, either as a new request or
 * as an edit of an existing one when the global BaseApplication.isEditData flag is set. The chosen
 * employee arrives over EventBus, which triggers a department lookup that fills in the current
 * department and title; the target title comes from a job-title list request. Submitting sends the
 * form, plus any attachments not yet on the server, to the add or update endpoint. A 219 reply
 * opens a dialog for picking approvers per workflow node, and those are posted as request 4;
 * network replies reach onResponse keyed by request id.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.OA.workForm.ProfessionalChangeDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.EmplInfoBean;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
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
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfessionalChangeAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;

    TextViewItemGroup changeEmplName_layout;
    TextViewItemGroup emplDepartName_layout;
    TextViewItemGroup q_ProfessionalName_layout;
    TextViewItemGroup h_ProfessionalName_layout;
    EditTextItemGroup remark_layout;
    Button submit_btn;
    FileEditView file_edit_layout;
    /**
     * Set only in edit mode, from the "editData" intent extra; submitData reads its id only when
     * isEditData is true.
     */
    private ProfessionalChangeDetailBean editData;//编辑模式下的数据
    private EmplInfoBean emplInfoBean;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private Dialog mLoadingDialog;
    /**
     * These three values are read from preferences once, when the activity object is created, so
     * later changes to the stored login are not seen here.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName =SPUtils.getString("departName","");
    /**
     * Local paths of attachments still to be uploaded, rebuilt on each submit; an empty list
     * selects a plain post instead of an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;
    private ImagesAdapter imagesAdapter;
    /**
     * Starts true so the back key works normally; it turns false only after the approver post
     * succeeds, and from then on onKeyDown skips the base back handling.
     */
    private boolean isDialog=true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes from a 219 reply; showProcessDialog wraps them in adapter, whose brands list
     * the dialog and the EventBus handler then read and update.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professional_change_add;
    }

    @Override
    protected void initView() {
        // Binding must come before any field access below, since every view field is null until
        // then.
        ButterKnife.bind(this);
        // Registration must happen before the employee picker is opened, or its ShareUserEvb reply
        // would be missed; onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (BaseApplication.isEditData) {
            title_tv.setText("职称变更申请编辑");
            editData = (ProfessionalChangeDetailBean) getIntent().getSerializableExtra("editData");
            changeEmplName_layout.setText(editData.getChangeEmplName());
            // Each item group shows a name as text and keeps the matching id as its hint;
            // submitData later sends the hints as the ids.
            changeEmplName_layout.setHint(editData.getEmplID());
            emplDepartName_layout.setText(editData.getEmplDepartName());
            emplDepartName_layout.setHint(editData.getEmplDepartID());
            q_ProfessionalName_layout.setText(editData.getQ_ProfessionalName());
            q_ProfessionalName_layout.setHint(editData.getQ_ProfessionalID());
            h_ProfessionalName_layout.setText(editData.getH_ProfessionalName());
            h_ProfessionalName_layout.setHint(editData.getH_ProfessionalID());
            remark_layout.setText(editData.getRemark());
            // Existing attachments are loaded only when the record has an attach id; an empty
            // string means none.
            if (!editData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(editData.getAttachId());
            }
        } else {
            title_tv.setText("职称变更申请");
        }

        left_bar_ll.setOnClickListener(this);
        // Date, applicant and department are filled in both modes, so in edit mode they show the
        // current user and today rather than the stored values.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        // Only these two groups open pickers; the other item groups are display-only.
        changeEmplName_layout.setItemOnClickListener(this);
        h_ProfessionalName_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The edit flag is global, so it is cleared before leaving or the next opening of
                // this screen would start in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.work_feedback_submit_btn:
                submitData();
                break;

            case R.id.delete_annex:
                // Relies on editData, which is set only in edit mode.
                if (!editData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", editData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }

                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.changeEmplName_layout:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                // "00" tags the reply so getEventBus can tell the applicant pick from an approver
                // pick, which uses a row index instead.
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;

            case R.id.h_ProfessionalName_layout:
                // The reply comes back as request 2, where the title list is shown for selection.
                netHelper.getOrPostRequest(2, HttpManager.getJobTitleList(token), null, null);
                break;

            case R.id.file_select_layout:
                FileUtils.pickFile(ProfessionalChangeAddActivity.this);
                break;
        }
    }

    private void submitData() {
        // Both the employee and the target title must be chosen; each missing one shows its own
        // toast and nothing is sent.
        if (!changeEmplName_layout.getText().equals("")) {
            if (!h_ProfessionalName_layout.getText().equals("")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", token);
                    params.put("userInfoDict", new HttpManager().getUserInfoDict());
                    // An empty id together with the add endpoint creates a new record, while edit
                    // mode sends the stored id to the update endpoint.
                    params.put("id", BaseApplication.isEditData ? editData.getId() : "");
                    params.put("emplID", changeEmplName_layout.getHint());
                    params.put("emplDepartID", emplDepartName_layout.getHint());
                    params.put("q_ProfessionalID", q_ProfessionalName_layout.getHint());
                    params.put("h_ProfessionalID", h_ProfessionalName_layout.getHint());
                    params.put("remark", remark_layout.getText());

                    // 重新提交时不重复收集上次的附件
                    mAlbumFiles.clear();
                    if (file_edit_layout.getImgMsgList().size() > 0) {
                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                            // Items with an empty id exist only on the device; those with an id
                            // are already stored on the server and are not sent again. For
                            // example, two existing attachments plus one new photo yield a single
                            // path, which picks the upload branch.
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
                    // Four branches: edit or new picks the endpoint, and whether any local file is
                    // pending picks a plain post or a multipart upload.
                    if (BaseApplication.isEditData) {
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.updateProfessionalChange, params, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.updateProfessionalChange, params, mAlbumFiles);
                        }
                    } else {
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.addProfessionalChange, params, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.addProfessionalChange, params, mAlbumFiles);
                        }
                    }

                    // The loading dialog and the disabled button stay until onResponse or onError.
                    // They are released on failure codes and when the approver dialog is cancelled:
                    // 200 and 103 close the activity, and 219 leaves both in place under that dialog.
                    mLoadingDialog = new LoadingDialog(this)
                            .setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
            } else {
                UIUtils.showToast("请选择申请后职称");
            }
        } else {
            UIUtils.showToast("请选择申请员工");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        super.onResponse(response, resultId);
        switch (resultId) {
            // Request 0 shares the submit handling of request 1. Request 4, the approver post, does
            // too, except that 200 also clears isDialog.
            case 0:
            case 1:
            case 4:
                if (response.getCode() == 200) {
                    // Clearing isDialog is specific to the approver post; the submit request
                    // leaves it as it is.
                    if (resultId == 4) {
                        isDialog=false;
                    }
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else if (response.getCode() == 219) {//需要选择动态审批人
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }  else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }

                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    List<Position> positionList = parsePositionList(response.getData());
                    // An empty list gets its own toast instead of an empty selection dialog.
                    if (positionList.size() > 0) {
                        //弹出提示框，供用户选择
                        UIUtils.showSelectDialog(ProfessionalChangeAddActivity.this, UIUtils.getPositionDiaLog(positionList), h_ProfessionalName_layout.getTextView());
                    } else {
                        UIUtils.showToast("暂无可选择的职称");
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

            case 3://拿到该员工的部门和当前职称
                if (response.getCode() == 200) {
                    Object object = response.getData();
                    // The reply is mapped onto EmplInfoBean; the department and current title are
                    // stored with their ids in the hints for submitData.
                    emplInfoBean = response.getJsonToEntityClass(EmplInfoBean.class, response);
                    emplDepartName_layout.setText(emplInfoBean.getDepartName());
                    emplDepartName_layout.setHint(emplInfoBean.getDepartID());
                    q_ProfessionalName_layout.setText(emplInfoBean.getProfessionalName());
                    q_ProfessionalName_layout.setHint(emplInfoBean.getProfessional());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * 解析职称列表
     */
    protected List<Position> parsePositionList(String data) {
        // Unwraps the list held inside a PositionBean parsed from the reply's data string.
        List<Position> positionList = GsonTools.changeGsonToBean(data, PositionBean.class).getList();
        return positionList;
    }
    /**
     * 解析审批节点列表
     */
    protected List<workfolwID> parseList1(String data) {
        // Unwraps the node list held inside a workfolw object parsed from the reply's data string.
        List<workfolwID> list = GsonTools.changeGsonToBean(data, workfolw.class).getList();
        return list;
    }

    /**
     * Looks up the employee whose id is held in changeEmplName_layout's hint, so that hint must be
     * set first; the reply arrives under the given request id.
     */
    private void getDepartDetail(int requestId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("emplID", changeEmplName_layout.getHint());
        netHelper.getRequest(requestId, HttpManager.getDepartDetail, params, null);
    }

    private void showProcessDialog() {
        //需要选择动态审批人
        approvePeopleDialog = ApprovePeopleDialog.Builder(ProfessionalChangeAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Every row is sent, with an empty appUserId where no approver was chosen.
                    // With three nodes and only the second one picked, all three objects are
                    // posted and the other two carry an empty id.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        int x = 0;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one row must have an approver; x acts as a found flag, and with
                        // none the dialog stays open and only a toast is shown.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                x = 1;
                                break;
                            }
                        }
                        if (x != 0) {
                            JSONObject params = new JSONObject();
                            params.put("token", SPUtils.getString("token", ""));
                            params.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, params.toString(), null);
                            // The dialog closes right after the request is sent, without waiting
                            // for the reply of request 4.
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    // Cancelling gives up the pending submit, so the loading dialog and the
                    // disabled button from submitData are released.
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // Re-arms normal back handling each time the approver dialog is shown.
        isDialog=true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter is created after the dialog so it can be attached to the dialog's own list;
        // getEventBus writes approver picks into this adapter's brands.
        adapter = new MyRecyclerViewAdapter(ProfessionalChangeAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(ProfessionalChangeAddActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the file picker: the chosen files are added to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileList);
        }
        // Result of the image picker, keyed by result code 1004 and request code 1; the selected
        // items replace the view's image list.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList selectedImages = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(selectedImages);
        }

    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any failed request releases a pending submit; the null check covers failures that happen
        // before any submit.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the finished activity gets no more events.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After a successful approver post the base back handling is skipped, while the
            // activity is finishing.
            if (!isDialog) {
                return false;
            }
            // The global edit flag is cleared on back for the same reason as the title-bar back
            // button.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            // "00" marks the employee picked for the request; that pick fills the name and id and
            // then fetches the department and current title as request 3.
            if (shareUserEvb.getNumber().equals("00")) {
                changeEmplName_layout.setText(shareUserEvb.getUserName());
                changeEmplName_layout.setHint(shareUserEvb.getUserId());
                getDepartDetail(3);
            }else {
                // Any other number is a row index into the approver adapter, so the approver
                // dialog must have been shown first; the adapter is set again to redraw the rows.
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(ProfessionalChangeAddActivity.this));
            }
        }
    }

}
