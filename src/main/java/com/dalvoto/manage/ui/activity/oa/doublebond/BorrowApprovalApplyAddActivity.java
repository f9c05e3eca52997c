/*
 * Lets a user fill in and submit a borrowing request form, either new or an edit of a bean passed
 * in the intent when the shared BaseApplication.isEditData flag is set. initView fills the
 * applicant fields and wires listeners: the amount drives the capital-amount text, and the
 * pay-mode and settlement pickers show or hide extra sections by hint code. submitBorrowData
 * gathers fields and unsent attachments, then posts or uploads. onResponse finishes on success,
 * goes to login on code 103, or on code 219 opens an approver dialog whose picks arrive by
 * EventBus and are posted with request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.BorrowApprovalApplyDetailBean;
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

public class BorrowApprovalApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup post_layout;
    EditTextItemGroup remark_layout;
    ItemGroup loan_amount_layout;
    TextViewItemGroup loan_capital_layout;
    TextViewItemGroup pay_mode_layout;
    LinearLayout pay_mode_bottom_layout;
    ItemGroup card_number_layout;
    ItemGroup account_bank_layout;
    TextViewItemGroup overdraft_clear_layout;
    LinearLayout overdraft_clear_bottom_layout;
    ItemGroup balance_layout;
    ItemGroup reason_layout;
    Button submit_btn;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Read once when the activity is constructed, so submit uses that value; the approver post
     * rereads the token at tap time.
     */
    private String token = SPUtils.getString("token", "");
    private Dialog mLoadingDialog;
    private BorrowApprovalApplyDetailBean borrowEditData;
    /**
     * Applicant details are cached from preferences at construction and shown read-only in
     * initView.
     */
    private String userName=SPUtils.getString("userName","");
    private String departName=SPUtils.getString("departName","");
    private String postName=SPUtils.getString("positionName","");
    /**
     * Inner views of the item groups, fetched in initView. Their watchers key on the hint codes.
     */
    private EditText loan_amount_et;
    private TextView loan_capital_tv;
    private TextView pay_mode_tv;
    private TextView overdraft_clear_tv;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//待上传的图片和文件地址集合
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;
    /**
     * Set false only in the id-4 success branch just before finish, and set back to true whenever
     * the approver dialog opens.
     */
    private boolean isDialog = true;//是否允许返回（false则屏蔽返回按钮，true则可返回）
    /**
     * Filled from a code-219 response; the dialog's adapter is built over this list.
     */
    private List<workfolwID> node_list;  //节点集合
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView; //动态指定评审人列表
    /**
     * Created in showProcessDialog. The confirm handler and getEventBus both read adapter.brands,
     * so neither can work before the dialog has been shown.
     */
    private MyRecyclerViewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow_approval_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must come before any field use below. Registering lets getEventBus receive
        // approver picks, and onDestroy undoes the registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Edit mode expects a BorrowApprovalApplyDetailBean under "borrowEditData" in the intent.
        // Its mode and settlement codes go into the hints, which submit reads back as the codes to
        // send.
        if (BaseApplication.isEditData) {
            title_tv.setText("借款单编辑");
            borrowEditData = (BorrowApprovalApplyDetailBean) getIntent().getSerializableExtra("borrowEditData");
            remark_layout.setText(borrowEditData.getReason());
            loan_amount_layout.setText(borrowEditData.getBorrowPrice());
            loan_capital_layout.setText(borrowEditData.getDx_BorrowPrice());
            pay_mode_layout.setText(borrowEditData.getBorrowModeName());
            // The text holds the display name and the hint holds the code; the watchers and submit
            // both key on the hint.
            pay_mode_layout.setHint(borrowEditData.getBorrowMode());
            // Visibility is set here directly because the watchers are attached later in this
            // method, so the setText calls above don't trigger them.
            if (borrowEditData.getBorrowMode().equals("1")) {
                pay_mode_layout.setBackgroundStroke("top");
                pay_mode_layout.setVisibilityLine(true);
                pay_mode_bottom_layout.setVisibility(View.VISIBLE);
                card_number_layout.setText(borrowEditData.getBorrowCardNo());
                account_bank_layout.setText(borrowEditData.getBankDeposit());
            }
            overdraft_clear_layout.setText(borrowEditData.getSettleName());
            overdraft_clear_layout.setHint(borrowEditData.getSettle());
            if (borrowEditData.getSettle().equals("1")) {
                overdraft_clear_layout.setBackgroundStroke("top");
                overdraft_clear_layout.setVisibilityLine(true);
                overdraft_clear_bottom_layout.setVisibility(View.VISIBLE);
                balance_layout.setText(borrowEditData.getNsettlePrice());
                reason_layout.setText(borrowEditData.getNsettleReason());
            }
            // An empty attach id means there are no stored attachments; otherwise the view loads
            // them by that id.
            if (!borrowEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(borrowEditData.getAttachId());
            }
        } else {
            title_tv.setText("借款单");
        }
        left_bar_ll.setOnClickListener(this);
        // Date, applicant, department and post are filled in both modes.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        post_layout.setText(postName);
        loan_amount_et = loan_amount_layout.getEditText();
        // Caps the raw amount text at 15 characters.
        loan_amount_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        loan_capital_tv = loan_capital_layout.getTextView();
        loan_amount_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so the capital field mirrors the full current amount text,
                // including when it is emptied.
                loan_capital_tv.setText(UIUtils.toChinese(s.toString()));
            }
        });
        pay_mode_layout.setItemOnClickListener(this);
        pay_mode_tv = pay_mode_layout.getTextView();
        pay_mode_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Code "1" reveals the card number and bank fields. Any other code hides them and
                // clears their text, so stale bank details are not submitted.
                if (pay_mode_tv.getHint().equals("1")) {
                    pay_mode_layout.setBackgroundStroke("top");
                    pay_mode_layout.setVisibilityLine(true);
                    pay_mode_bottom_layout.setVisibility(View.VISIBLE);
                } else {
                    pay_mode_layout.setBackgroundStroke("null");
                    pay_mode_layout.setVisibilityLine(false);
                    pay_mode_bottom_layout.setVisibility(View.GONE);
                    card_number_layout.setText("");
                    account_bank_layout.setText("");
                }
            }
        });
        overdraft_clear_layout.setItemOnClickListener(this);
        overdraft_clear_tv = overdraft_clear_layout.getTextView();
        overdraft_clear_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for settlement: code "1" shows the balance and reason fields;
                // otherwise they are hidden and cleared.
                if (overdraft_clear_tv.getHint().equals("1")) {
                    overdraft_clear_layout.setBackgroundStroke("top");
                    overdraft_clear_layout.setVisibilityLine(true);
                    overdraft_clear_bottom_layout.setVisibility(View.VISIBLE);
                } else {
                    overdraft_clear_layout.setBackgroundStroke("null");
                    overdraft_clear_layout.setVisibilityLine(false);
                    overdraft_clear_bottom_layout.setVisibility(View.GONE);
                    balance_layout.setText("");
                    reason_layout.setText("");
                }
            }
        });
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back clears the edit flag before finishing. delete_annex opens DeleteAnnexActivity with
        // the stored attach id and needs borrowEditData, which only edit mode sets.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitBorrowData();
                break;
            case R.id.delete_annex:
                if (!borrowEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", borrowEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // Each picker receives the item's inner TextView, and the watchers above react when its
        // text changes.
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.pay_mode_layout:
                UIUtils.showSelectDialog(BorrowApprovalApplyAddActivity.this, UIUtils.customDiaLog(new String[]{"现金", "转账"}), pay_mode_tv);
                break;
            case R.id.overdraft_clear_layout:
                UIUtils.showSelectDialog(BorrowApprovalApplyAddActivity.this, UIUtils.customDiaLog(new String[]{"已清", "未清"}), overdraft_clear_tv);
                break;
        }
    }

    /**
     * 新增/编辑 借款单提交。
     */
    private void submitBorrowData() {
        // Every key is always sent. Unset choices and an empty balance become "0", and id is empty
        // for a new form.
        HashMap<String, String> data = new HashMap<>();
        data.put("token", token);
        data.put("id", BaseApplication.isEditData ? borrowEditData.getId() : "");
        data.put("userInfoDict", BaseApplication.getUserInfoDict());
        data.put("reason", remark_layout.getText());
        data.put("borrowPrice", loan_amount_layout.getText());
        data.put("dx_BorrowPrice", loan_capital_layout.getText());
        // A hint of "请选择" counts as no selection and is sent as "0"; any other hint is sent as the
        // code.
        data.put("settle", overdraft_clear_layout.getHint().equals("请选择") ? "0" : overdraft_clear_layout.getHint());
        data.put("nSettlePrice", balance_layout.getText().equals("") ? "0" : balance_layout.getText());
        data.put("nSettleReason", reason_layout.getText());
        data.put("borrowMode", pay_mode_layout.getHint().equals("请选择") ? "0" : pay_mode_layout.getHint());
        data.put("borrowCardNo", card_number_layout.getText());
        data.put("bankDeposit", account_bank_layout.getText());
        // Cleared first, so a resubmit after a failure doesn't resend paths from an earlier
        // attempt.
        mAlbumFiles.clear();
        if(file_edit_layout.getImgMsgList().size()>0){
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only images and files whose id is empty are collected; entries with an id are
                // skipped. For example, three images where one has id "12" give two paths.
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if(file_edit_layout.getFileMsgList().size()>0){
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());

                }
            }
        }
        // Edit and add differ only in endpoint. With no new attachments, a plain post with request
        // id 1 is used; otherwise the collected paths go through the upload call.
        if (BaseApplication.isEditData) {
            if(mAlbumFiles.size()==0){
                netHelper.postRequest(1, HttpManager.borrowApprovalApplyUpdate, data,null);
            }else {
                netHelper.upLoadImageToServer(HttpManager.borrowApprovalApplyUpdate, data, mAlbumFiles);
            }
        } else {
            if(mAlbumFiles.size()==0){
                netHelper.postRequest(1, HttpManager.borrowApprovalApplyAdd, data,null);
            }else {
                netHelper.upLoadImageToServer(HttpManager.borrowApprovalApplyAdd, data, mAlbumFiles);
            }
        }
        // Shown after the request is issued. The button stays disabled until onError, a failure
        // code or cancelling the approver dialog re-enables it.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids 0 and 1 go through response(); id 4 is the approver post from showProcessDialog.
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                response(response);
                break;
            case 4:
                // Matches response(), except that success also sets isDialog false, so the back
                // key is ignored while the screen finishes.
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every collected activity and opens login.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) { //需要添加指定动态评审人
                    UIUtils.showToast(response.getDes());
                    // Code 219 leaves the loading dialog up and the button disabled; the approver
                    // dialog's cancel is what restores them.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    // Any other code dismisses loading and re-enables submit, so the form can be
                    // retried.
                    UIUtils.showToast(response.getDes());
                    if (null != mLoadingDialog) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    //统一处理 返回
    private void response(BaseResponse response) {
        // On 200 the activity finishes and isDialog is left unchanged.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) { //需要添加指定动态评审人
            UIUtils.showToast(response.getDes());
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            if (null != mLoadingDialog) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    protected List<workfolwID> parseList1(String data) { //流程实体类,获取流程ID
        // Parses the response data as a workfolw object and returns its list, which becomes the
        // approver dialog's rows.
        workfolw material = GsonTools.changeGsonToBean(data, workfolw.class);
        return material.getList();
    }

    private void showProcessDialog() { //显示需要动态指定评审人的节点ID
        // The dialog is built before adapter exists. The confirm lambda reads adapter only when
        // tapped, and by then the lines below have set it.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Builds one JSON object per row; a row without a chosen user sends an empty
                    // appUserId.
                    JSONArray jsondata = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsondata.put(i, object);
                        }
                        boolean isAppUserID = false;  //是否已选择审批人，未选择不让提交
                        // At least one row must have a user, but rows without one are still
                        // included in the array.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAppUserID = true;
                                break;
                            }
                        }
                        if (isAppUserID) {
                            JSONObject jsonobj = new JSONObject();
                            jsonobj.put("token", SPUtils.getString("token", ""));
                            jsonobj.put("workFlowIdList", jsondata);
                            // Request id 4 routes the reply to the id-4 branch of onResponse. The
                            // body is sent as a JSON string with a freshly read token.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonobj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
            // Cancel dismisses both dialogs and restores the submit button, so the form can be
            // sent again.
            if (null != approvePeopleDialog) {
                approvePeopleDialog.dismiss();
            }
            if (null != mLoadingDialog) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }).build().shown();
        // Showing the dialog re-enables the back key.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The rows shown are node_list; picks from getEventBus are written into adapter.brands by
        // row index.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1024: //选择文件返回
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<NormalFile> fileInfoBeans = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(fileInfoBeans);
                }
                break;
        }
        //选择图片返回
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> path = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(path);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A network failure for any request id dismisses loading and restores the submit button.
        Log.e("FeedbackWorkPlan", "失败！");
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared edit flag however the activity ends, so a later plain launch starts in
        // add mode.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) { //isDialog为false时屏蔽返回键
                // Returning without calling super keeps the default back handling from running.
                return false;
            }
            // Clears the flag before a permitted back, so the next launch doesn't open in edit
            // mode.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives an approver pick. The event's number is the row index in adapter.brands and must
     * parse as an int within range. Events without a user name are ignored, and re-setting the
     * adapter redraws the rows with the new name.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
