/*
 * Shows a reimbursement approval form that either creates a new record or edits an existing one
 * passed in the intent; the global BaseApplication.isEditData flag chooses the mode. initView
 * fills the fields and attaches watchers that keep dependent views in step. Submit gathers the
 * fields and any new attachments, then posts them with request id 1 or uploads them. The reply
 * goes through response(). A 219 reply opens a dialog for picking reviewers, which posts with id
 * 4. The loading dialog, the submit button's enabled state and isDialog are shared between these
 * callbacks.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.ReimburseApprovalApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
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

public class ReimburseApprovalApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_approval_apply_add;
    }

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.bill_count_layout)
    RightEditTextItemGroup bill_count_layout;
    @BindView(R.id.business_type_layout)
    TextViewItemGroup business_type_layout;
    @BindView(R.id.contacts_unit_layout)
    ItemGroup contacts_unit_layout;
    @BindView(R.id.deposit_bank_layout)
    ItemGroup deposit_bank_layout;
    @BindView(R.id.purpose_layout)
    EditTextItemGroup purpose_layout;
    @BindView(R.id.reimburse_price_layout)
    ItemGroup reimburse_price_layout;
    @BindView(R.id.dx_reimburse_price_layout)
    TextViewItemGroup dx_reimburse_price_layout;
    @BindView(R.id.business_process_layout)
    TextViewItemGroup business_process_layout;

    @BindView(R.id.business_process_bottom_layout)
    LinearLayout business_process_bottom_layout;

    @BindView(R.id.borrow_price_layout)
    RightEditTextItemGroup borrow_price_layout;
    @BindView(R.id.patch_price_layout)
    RightEditTextItemGroup patch_price_layout;
    @BindView(R.id.return_price_layout)
    RightEditTextItemGroup return_price_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout; // 选择附件

    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();//附件集合
    private FileInfoBean infoBean = null;

    EditText bill_count_et;
    TextView business_type_tv;
    TextView business_process_tv;
    EditText reimburse_price_et;
    TextView dx_reimburse_price_tv;
    /**
     * Set only in edit mode. In add mode it stays null, so any code reading it has to stay inside
     * an edit-mode branch.
     */
    private ReimburseApprovalApplyDetailBean reimburseEditData;

    /**
     * These values are read from SPUtils once, when the activity object is built, not at submit
     * time.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private Dialog mLoadingDialog;
    /**
     * Reused on every submit and cleared first, so it holds only the files picked for the current
     * request.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registration is needed for getEventBus to receive ShareUserEvb events; onDestroy removes
        // it.
        EventBus.getDefault().register(this);

        // Edit mode expects the caller to set the flag and to put a
        // ReimburseApprovalApplyDetailBean under "reimburseEditData".
        if (BaseApplication.isEditData) {
            title_tv.setText("报销审批单编辑");
            reimburseEditData = (ReimburseApprovalApplyDetailBean) getIntent().getSerializableExtra("reimburseEditData");
            bill_count_layout.setText(reimburseEditData.getBillCount());

            business_type_layout.setText(reimburseEditData.getBusinessTypeName());
            // The hint stores the business type code while the text stores its display name;
            // submit sends the hint.
            business_type_layout.setHint(reimburseEditData.getBusinessType());
            contacts_unit_layout.setText(reimburseEditData.getContactsUnit());
            deposit_bank_layout.setText(reimburseEditData.getDepositBank());
            purpose_layout.setText(reimburseEditData.getPurpose());

            reimburse_price_layout.setText(reimburseEditData.getReimbursePrice());
            // The amount text is set before the price watcher is attached further down, so the
            // watcher does not fire here and the dx field is filled from the stored data instead.
            dx_reimburse_price_layout.setText(reimburseEditData.getDx_ReimbursePrice());
            business_process_layout.setText(reimburseEditData.getBusinessProcessName());
            business_process_layout.setHint(reimburseEditData.getBusinessProcess());
            // 业务流程为“2”时显示借款、补款、退款金额布局
            if (reimburseEditData.getBusinessProcess().equals("2")) {
                // The business process watcher is attached only later, so the edit path must open
                // the borrow, patch and return section itself when the stored process is "2".
                business_process_layout.setBackgroundStroke("top");
                business_process_layout.setVisibilityLine(true);
                business_process_bottom_layout.setVisibility(View.VISIBLE);
                borrow_price_layout.setText(reimburseEditData.getBorrowPrice());
                patch_price_layout.setText(reimburseEditData.getPatchPrice());
                return_price_layout.setText(reimburseEditData.getReturnPrice());
            }
            // Attachments are loaded only when the stored attach id is not empty.
            if (!reimburseEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(reimburseEditData.getAttachId());
            }
        } else {
            title_tv.setText("报销审批单");
            business_type_layout.setText("采购类(原材料)");
            // Defaults for a new form: type code "0" goes with the first type label, and the bill
            // count starts at 1.
            business_type_layout.setHint("0");
            bill_count_layout.setText("1");
        }

        left_bar_ll.setOnClickListener(this);
        // The date and department are only shown here; submit does not send them.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        department_layout.setText(departName);
        bill_count_et = bill_count_layout.getEditText();
        bill_count_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped before parsing. For example, "150" becomes "99", while
                // "100" is kept. Setting "99" calls this watcher again, but 99 passes the check,
                // so it does not loop.
                if (!bill_count_et.getText().toString().trim().equals("")) {
                    if (Integer.parseInt(s.toString()) > 100) {
                        bill_count_et.setText("99");
                    }
                }
            }
        });

        business_type_layout.setItemOnClickListener(this);
        business_type_tv = business_type_layout.getTextView();

        reimburse_price_et = reimburse_price_layout.getEditText();
        dx_reimburse_price_tv = dx_reimburse_price_layout.getTextView();
        // Limits the amount field to 15 characters.
        reimburse_price_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        reimburse_price_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change to the amount updates the dx text with the result of
                // UIUtils.toChinese.
                dx_reimburse_price_tv.setText(UIUtils.toChinese(s.toString()));
            }
        });

        business_process_layout.setItemOnClickListener(this);
        business_process_tv = business_process_layout.getTextView();
        business_process_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check reads the text view's hint, not its text, so the hint must already
                // hold the process code when the text changes.
                if (business_process_tv.getHint().equals("2")) {
                    business_process_layout.setBackgroundStroke("top");
                    business_process_layout.setVisibilityLine(true);
                    business_process_bottom_layout.setVisibility(View.VISIBLE);
                } else {
                    business_process_layout.setBackgroundStroke("null");
                    business_process_layout.setVisibilityLine(false);
                    business_process_bottom_layout.setVisibility(View.GONE);
                    // Clearing these fields when the section is hidden makes submit send "0" for
                    // all three amounts.
                    borrow_price_layout.setText("");
                    patch_price_layout.setText("");
                    return_price_layout.setText("");
                }
            }
        });

        submit_btn.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.left_bar_ll:
                // The edit flag is global, so it is reset before leaving; otherwise the next
                // opening of this screen would start in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex:
                // This branch reads reimburseEditData, which is set only in edit mode.
                if (!reimburseEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", reimburseEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitReimburseApprovalData();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.business_type_layout:
                // The selected label is written into business_type_tv, the text view cached in
                // initView.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"采购类(原材料)",
                        "采购类(备品备件)", "采购类(固定资产)", "采购类(运输费)", "采购类(劳保办公)", "费用报销"}), business_type_tv);
                break;
            case R.id.business_process_layout:
                // The choice lands in business_process_tv, which fires the watcher that shows or
                // hides the amount section.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"应付挂账", "现金结算", "冲账"}), business_process_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Builds the request from the current view contents, starts either a plain post or a multipart
     * upload, then locks the form until a reply or error comes back.
     */
    private void submitReimburseApprovalData() {
        HashMap<String, String> params = new HashMap<>();

        params.put("token", token);
        // An empty id tells the server this is a new record; in edit mode the stored id is sent.
        params.put("id", BaseApplication.isEditData ? reimburseEditData.getId() : "");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("billCount", bill_count_layout.getText());
        params.put("businessType", business_type_layout.getHint());
        params.put("contactsUnit", contacts_unit_layout.getText());
        params.put("depositBank", deposit_bank_layout.getText());
        params.put("purpose", purpose_layout.getText());
        // An empty amount is sent as "0". The same rule applies to the borrow, patch and return
        // amounts.
        params.put("reimbursePrice", reimburse_price_layout.getText().equals("") ? "0" : reimburse_price_layout.getText());
        params.put("dx_ReimbursePrice", dx_reimburse_price_layout.getText());
        // When the hint still equals "请选择", no process was chosen, so "0" is sent; otherwise the
        // hint's code is sent.
        params.put("businessProcess", business_process_layout.getHint().equals("请选择") ? "0" : business_process_layout.getHint());
        params.put("borrowPrice", borrow_price_layout.getText().equals("") ? "0" : borrow_price_layout.getText());
        params.put("patchPrice", patch_price_layout.getText().equals("") ? "0" : patch_price_layout.getText());
        params.put("returnPrice", !return_price_layout.getText().equals("") ? return_price_layout.getText() : "0");

        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only entries with an empty id are collected, as local files to upload; entries
                // that already have an id are not sent again.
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

        // Having no new files means a plain post with request id 1. Having any file switches to
        // upLoadImageToServer on the same endpoint.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.reimburseApprovalApplyUpdate, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.reimburseApprovalApplyUpdate, params, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.reimburseApprovalApplyAdd, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.reimburseApprovalApplyAdd, params, mAlbumFiles);
            }
        }
        // The dialog is shown and the button disabled after the request is issued. They are undone
        // in onError, in the last branch of response() or of the reviewer post, or when the
        // reviewer dialog is cancelled. On 200 and 103 they stay as they are.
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
                if (response.getCode() == 200) {
                    // A successful reviewer post sets isDialog to false, which onKeyDown then
                    // uses.
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    /**
     * Routes the server code: 200 closes the form, 103 closes all activities and opens login, 219
     * asks for reviewers, and any other code unlocks the form for another try.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            // For 219, the data holds the workflow nodes that need a reviewer; the loading dialog
            // stays up while the reviewer dialog is open.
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
     * Parses the JSON into a workfolw and returns its list of workfolwID nodes.
     */
    protected List<workfolwID> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    private List<workfolwID> node_list;
    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * Builds and shows the reviewer dialog, then attaches an adapter over node_list to its
     * RecyclerView. The confirm handler reads adapter.brands only when clicked, so it sees the
     * adapter assigned after build.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(ReimburseApprovalApplyAddActivity.this).setTitle("动态指定评审人").
                setMessage("").setOnConfirmClickListener("确认", v -> {
            JSONArray jsarray = new JSONArray();
            try {
                boolean flag = false;
                for (int i = 0; i < adapter.brands.size(); i++) {
                    JSONObject tempObj = new JSONObject();
                    // Every node is sent, including those with no reviewer; a missing appUserID is
                    // sent as an empty string.
                    tempObj.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                    tempObj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                    tempObj.put("nodeName", adapter.brands.get(i).getNodeName());
                    tempObj.put("nodeID", adapter.brands.get(i).getNodeID());
                    tempObj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                    jsarray.put(i, tempObj);
                }
                // Confirming requires at least one node with a non-null appUserID. For example,
                // with three nodes and a reviewer only on the second, the post still goes out.
                for (int i = 0; i < adapter.brands.size(); i++) {
                    if (adapter.brands.get(i).getAppUserID() != null) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    JSONObject object = new JSONObject();
                    object.put("token", SPUtils.getString("token", ""));
                    object.put("workFlowIdList", jsarray);
                    // The body is the JSON string with a fresh token from SPUtils. Request id 4
                    // routes the reply through onResponse's reviewer case.
                    netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                    approvePeopleDialog.dismiss();
                } else {
                    UIUtils.showToast("请至少选择一个动态审批人");
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

        }).setOnCancelClickListener("取消", v -> {
            // Cancelling closes the reviewer dialog and unlocks the form, so the user can submit
            // again.
            if (approvePeopleDialog != null) {
                approvePeopleDialog.dismiss();
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }).build().shown();
        // isDialog is set to true on every reviewer prompt and reset only by a 200 reply to the
        // reviewer post.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        // The adapter is created here, so getEventBus must not run before this dialog has been
        // shown at least once.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private MyRecyclerViewAdapter adapter;//自定义人员适配器
    /**
     * Starts as true, so the back key works normally until a reviewer post succeeds.
     */
    private boolean isDialog = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //文件
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> fileInfos = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileInfos);
        }
        //图片
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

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
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            int count = Integer.parseInt(shareUserEvb.getNumber());
            adapter.brands.get(count).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(count).setAppUserName(shareUserEvb.getUserName());

            // Setting the adapter and layout manager again redraws the list so the new reviewer
            // name shows.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

}
