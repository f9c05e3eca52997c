/*
 * Creates or edits a complaint handling form, and can route it to approvers on demand. initView
 * fills the fields from an intent extra when the shared BaseApplication.isEditData flag is set.
 * submitComplaintData gathers the field values and any not-yet-uploaded attachment paths and sends
 * them to the add or update endpoint. onResponse then reacts to the server code: 200 closes with
 * RESULT_OK, 103 goes to login, and 219 opens a dialog of workflow nodes. The approvers chosen
 * there arrive through EventBus and are posted as request id 4. The edit flag is reset on every
 * exit path the code handles, so the next open starts in add mode.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ComplaintApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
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
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * Serves both as the click listener for plain views and as the item-click listener for the
 * TextViewItemGroup rows.
 */
public class ComplaintApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.client_name_layout)
    ItemGroup client_name_layout;
    @BindView(R.id.feedback_person_layout)
    ItemGroup feedback_person_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.type_layout)
    TextViewItemGroup type_layout;
    @BindView(R.id.product_name_layout)
    ItemGroup product_name_layout;
    @BindView(R.id.specification_layout)
    ItemGroup specification_layout;
    @BindView(R.id.produce_number_layout)
    ItemGroup produce_number_layout;
    @BindView(R.id.product_date_layout)
    TextViewItemGroup product_date_layout;
    @BindView(R.id.cause_investigation_layout)
    EditTextItemGroup cause_investigation_layout;
    @BindView(R.id.handling_opinions_layout)
    EditTextItemGroup handling_opinions_layout;
    /**
     * Bound under the work_feedback_submit_btn id, which is why onClick matches that id rather
     * than a submit_btn id.
     */
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    /**
     * Inner text views of the type and production-date rows, taken in initView and passed to the
     * selection dialogs so the chosen value is written straight into the row.
     */
    TextView type_tv;
    TextView product_date_tv;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Set only in edit mode from the "complaintEditData" extra; in add mode it stays null.
     */
    private ComplaintApplyDetailBean complaintEditData;//返回的投诉处理单详细数据

    /**
     * These are read from SPUtils once, when the activity instance is created.
     */
    private String token = (String) SPUtils.getString("token", "");//缓存登录返回信息
    private String userName = (String) SPUtils.getString("userName", "");
    private String departName = (String) SPUtils.getString("departName", "");

    /**
     * Local paths of attachments to upload; rebuilt from scratch on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private Dialog mLoadingDialog;

    // 动态审批人提示框
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Goes false once the approver request succeeds; onKeyDown then ignores the back key. It is
     * set back to true whenever the approver dialog is shown.
     */
    private boolean isDialog = true;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes returned with a 219 response; they back the approver dialog's list.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before the edit branch below writes into them.
        ButterKnife.bind(this);
        // Registration lets getEventBus receive approver picks; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (BaseApplication.isEditData) {
            title_tv.setText("投诉处理单编辑");
            complaintEditData = (ComplaintApplyDetailBean) getIntent().getSerializableExtra("complaintEditData");
            client_name_layout.setText(complaintEditData.getCustomerName());
            feedback_person_layout.setText(complaintEditData.getTel());
            remark_layout.setText(complaintEditData.getComplaintContent());
            type_layout.setText(complaintEditData.getComplaintTypeName());
            // The row shows the type name but keeps the type code in its hint, and
            // submitComplaintData sends the hint as complaintType.
            type_layout.setHint(complaintEditData.getComplaintType());
            product_name_layout.setText(complaintEditData.getProductName());
            specification_layout.setText(complaintEditData.getSpecs());
            produce_number_layout.setText(complaintEditData.getBatchNum());
            product_date_layout.setText(complaintEditData.getProduceDate());
            cause_investigation_layout.setText(complaintEditData.getExamineReason());
            handling_opinions_layout.setText(complaintEditData.getOpinion());
            // Attachments are fetched only when the record has an attachment id; an empty id means
            // there is nothing to load.
            if (!complaintEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(complaintEditData.getAttachId());
            }
        } else {
            title_tv.setText("投诉处理单");
        }
        left_bar_ll.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        type_layout.setItemOnClickListener(this);
        type_tv = type_layout.getTextView();
        product_date_layout.setItemOnClickListener(this);
        product_date_tv = product_date_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the shared flag before finishing keeps the next opening of this screen
                // from starting in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitComplaintData();
                break;
            // Opens DeleteAnnexActivity with the record's attachment id, or shows a toast when the
            // record has none.
            case R.id.delete_annex://删除附件
                if (!complaintEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", complaintEditData.getAttachId());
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
            case R.id.type_layout:
                // Offers the two fixed options and writes the choice into type_tv.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"服务", "产品"}), type_tv);
                break;
            case R.id.product_date_layout:
                // Writes the picked date into product_date_tv, which submitComplaintData later
                // reads back through the row.
                UIUtils.showShiftSelect(this, product_date_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Builds the form parameters, collects new attachment paths, and sends the request. It then
     * shows a loading dialog and disables the button until a response or error re-enables it.
     */
    private void submitComplaintData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // An empty id asks for a new record; in edit mode the existing record's id selects the one
        // to update.
        params.put("id", BaseApplication.isEditData ? complaintEditData.getId() : "");
        params.put("customerName", client_name_layout.getText());
        params.put("tel", feedback_person_layout.getText());
        params.put("complaintContent", remark_layout.getText());
        // An untouched type row still carries the hint "请选择", which is sent as "0"; otherwise the
        // stored code is sent.
        params.put("complaintType", type_layout.getHint().equals("请选择") ? "0" : type_layout.getHint());
        params.put("productName", product_name_layout.getText());
        params.put("specs", specification_layout.getText());
        params.put("batchNum", produce_number_layout.getText());
        // An empty production date falls back to the current date, in the same getCurDate(2)
        // format used for the apply date.
        params.put("produceDate", product_date_layout.getText().equals("") ? UIUtils.getCurDate(2) : product_date_layout.getText());
        params.put("examineReason", cause_investigation_layout.getText());
        params.put("opinion", handling_opinions_layout.getText());

        // Cleared first so paths from an earlier failed submit are not sent twice.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Entries with an empty id are treated as new local files to upload; entries with
                // an id are skipped and not uploaded.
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
        // The endpoint depends only on edit mode, and the transport depends only on whether there
        // is a file to upload. For example, editing with one new image uses upLoadImageToServer on
        // complaintApplyUpdate.
        if (BaseApplication.isEditData) {//编辑并提交
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.complaintApplyUpdate, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.complaintApplyUpdate, params, mAlbumFiles);
            }
        } else {//添加并提交
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.complaintApplyAdd, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.complaintApplyAdd, params, mAlbumFiles);
            }
        }

        // The dialog and disabled button stay until a failure path, a cancelled approver dialog,
        // or a finish clears them, which blocks a second tap from resending the form.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Request ids 0 and 1 share the same handling in response().
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            // Answer to the approver post from showProcessDialog. It matches response(), except
            // that success also sets isDialog to false before finishing.
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // A 219 response carries the workflow nodes as JSON. The form stays open and
                    // the loading dialog stays up while the user picks approvers.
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
     * Shared outcome handling. On 200 it closes with RESULT_OK. On 103 it closes every activity
     * through ActivityCollector and opens login. On 219 it opens the approver dialog. Any other
     * code shows the message and re-enables submitting.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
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
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * Parses the JSON into a workfolw and returns its node list.
     */
    protected List<workfolwID> parseList1(String data) {

        workfolw fifte = GsonTools.changeGsonToBean(data, workfolw.class);

        List<workfolwID> List = fifte.getList();


        return List;
    }

    /**
     * Shows the approver dialog over node_list. Confirm posts the chosen users as request 4, and
     * cancel restores the form for another submit.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(ComplaintApplyAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Each node becomes one JSON object, in list order; a node with no chosen user
                    // is sent with appUserId "".
                    JSONArray list = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {

                            JSONObject jo = new JSONObject();

                            jo.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jo.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jo.put("nodeName", adapter.brands.get(i).getNodeName());
                            jo.put("nodeID", adapter.brands.get(i).getNodeID());
                            jo.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            list.put(i, jo);
                        }
                        // At least one node must have a chosen user. If none does, the dialog
                        // stays open with a toast and nothing is sent.
                        boolean sb = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                sb = true;
                                break;
                            }
                        }
                        if (sb == true) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", (String) SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", list);
                            // The body is sent as a JSON string rather than form fields. The
                            // loading dialog stays up until the case 4 response arrives.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();

                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling closes both dialogs and re-enables the button so the form can be
                    // resubmitted.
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
        // The list is attached after the dialog is shown, using the dialog's own RecyclerView.
        // getEventBus updates this same adapter.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(ComplaintApplyAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(ComplaintApplyAddActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 自定义选择文件回调
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList<NormalFile> fileMsgs = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMsgs);
        }
        // Image-picker results are matched on result code 1004 with request code 1. The selected
        // ImageItems come from the "extra_result_items" extra.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<ImageItem> imgMsgList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(imgMsgList);

            }
        }
    }

    /**
     * A transport failure only logs, closes the loading dialog, and re-enables the submit button
     * so the user can try again.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        // Resets the shared edit flag on every destroy, whether or not the user pressed back.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a successful approver submission, back presses are neither consumed nor passed to
        // the base class. Otherwise the edit flag is cleared before normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives an approver pick for one node. getNumber is that node's index in adapter.brands, so
     * "2" updates the third node's user id and name. Events with a null user name are ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter again refreshes the list so the new name shows.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(ComplaintApplyAddActivity.this));
        }
    }
}
