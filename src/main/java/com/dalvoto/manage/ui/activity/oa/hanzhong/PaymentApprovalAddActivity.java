/*
 * Screen for creating or editing a payment request. In edit mode a serialized detail bean fills
 * the form; otherwise only the date and applicant are preset. Submitting gathers the form fields
 * and any newly added attachments and posts them to the add or update endpoint, uploading files
 * when there are some. Response code 219 opens a dialog where approvers are chosen per workflow
 * node. Picks arrive as ShareUserEvb events and are sent as a second request with id 4. The static
 * BaseApplication.isEditData flag selects the mode and is shared across screens, so the exit paths
 * reset it.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.hanzhong.PaymentApprovalDetailBean;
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

public class PaymentApprovalAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;// 申请日期
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;// 申请人

    @BindView(R.id.unit_layout)
    ItemGroup unit_layout;// 单位

    @BindView(R.id.abstract_QF_layout)
    EditTextItemGroup abstract_QF_layout;// 摘要
    @BindView(R.id.paymentPrice_layout)
    ItemGroup paymentPrice_layout;// 付款金额
    @BindView(R.id.dx_PaymentPrice_layout)
    TextViewItemGroup dx_PaymentPrice_layout;// 大写付款金额
    @BindView(R.id.paymentStyle_layout)
    ItemGroup paymentStyle_layout;// 付款方式
    @BindView(R.id.unitName_layout)
    ItemGroup unitName_layout;// 收款单位/姓名
    @BindView(R.id.depositBank_layout)
    ItemGroup depositBank_layout;// 开户银行
    @BindView(R.id.account_layout)
    ItemGroup account_layout;// 账号
    @BindView(R.id.billCount_layout)
    ItemGroup billCount_layout;// 发票张数


    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;// 附注
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    /**
     * Created anew on each submit; the failure paths check that it exists before dismissing it and
     * re-enabling the submit button.
     */
    private Dialog mLoadingDialog;
    private List<FileInfoBean> fileList = new ArrayList<>(); // 添加文件
    private FileInfoBean infoBean = null;
    /**
     * Read once when the activity object is constructed; submit sends this stored token, while the
     * approver confirm reads preferences again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    /**
     * Taken from the custom rows in initView; the watcher writes into dx_PaymentPrice_tv on every
     * change to paymentPrice_et.
     */
    EditText paymentPrice_et;
    TextView dx_PaymentPrice_tv;


    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private PaymentApprovalDetailBean paymentApprovalEditData;
    /**
     * Reused list of local paths to upload; it is cleared at each submit so a repeated attempt
     * does not send a file twice.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();


    //流程
    private boolean isDialog = true;
    /**
     * Built in showProcessDialog; the confirm and cancel lambdas read this field back to dismiss
     * the dialog.
     */
    private ApprovePeopleDialog approvePeopleDialog = null;
    private BaseQuickAdapter mAdapter;
    /**
     * Workflow nodes parsed from a 219 response; they seed the adapter whose brands list approver
     * events edit and the confirm reads back.
     */
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approval_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Edit mode requires the launching intent to carry the detail bean under
        // paymentApprovalEditData; without it the setText calls below throw on null.
        if (BaseApplication.isEditData) {
            title_tv.setText("付款申请单编辑");
            paymentApprovalEditData = (PaymentApprovalDetailBean) getIntent().getSerializableExtra("paymentApprovalEditData");

            unit_layout.setText(paymentApprovalEditData.getUnit());
            abstract_QF_layout.setText(paymentApprovalEditData.getAbstract_QF());
            paymentPrice_layout.setText(paymentApprovalEditData.getPaymentPrice());
            dx_PaymentPrice_layout.setText(paymentApprovalEditData.getDx_PaymentPrice());
            paymentStyle_layout.setText(paymentApprovalEditData.getPaymentStyle());
            unitName_layout.setText(paymentApprovalEditData.getUnitName());
            depositBank_layout.setText(paymentApprovalEditData.getDepositBank());
            account_layout.setText(paymentApprovalEditData.getAccount());
            billCount_layout.setText(paymentApprovalEditData.getBillCount());
            remark_layout.setText(paymentApprovalEditData.getRemark());

            // Attachments are loaded only when the bean has a non-empty attach id; getAttachId
            // must not return null here.
            if (!paymentApprovalEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(paymentApprovalEditData.getAttachId());
            }
        } else {
            title_tv.setText("付款申请单");
        }

        left_bar_ll.setOnClickListener(this);
        // The date and applicant are set in both modes, so an edited request shows today's date
        // and the current user rather than stored values.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);

        paymentPrice_et = paymentPrice_layout.getEditText();//获取本控件内的EditText;
        dx_PaymentPrice_tv = dx_PaymentPrice_layout.getTextView();//获取本控件内的TextView;

        //付款金额EditText的最大输入长度设置为15
        paymentPrice_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        //做付款金额转成大写显示
        paymentPrice_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reconverts the whole text, so deleting digits also updates the
                // uppercase row, keeping it in step with the amount.
                dx_PaymentPrice_tv.setText(UIUtils.toChinese(s.toString()));
            }
        });

        submit_btn.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Leaving through the top-left bar resets the shared edit flag, so the next
                // opening of this screen starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitEquipmentPurchase();
                break;
            case R.id.delete_annex:
                // Passes the edited request's attach id to DeleteAnnexActivity;
                // paymentApprovalEditData is set only in edit mode, and this line needs it.
                if (!paymentApprovalEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", paymentApprovalEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 调取系统文件管理器
     */
    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.file_select_layout:
                // Starts file picking from this activity; files that come back with request code
                // 1024 are added to file_edit_layout in onActivityResult.
                FileUtils.pickFile(this);
                break;
            default:
                break;
        }
    }

    /**
     * 付款申请提交
     */
    private void submitEquipmentPurchase() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // In add mode id is sent as an empty string; in edit mode it carries the loaded record's
        // id.
        params.put("id", BaseApplication.isEditData ? paymentApprovalEditData.getId() : "");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        params.put("unit", unit_layout.getText());// 单位
        params.put("abstract_QF", abstract_QF_layout.getText());// 摘要
        // An empty amount is sent as "0" rather than an empty string; any other text is sent as
        // typed, up to the 15-character filter.
        params.put("paymentPrice", paymentPrice_layout.getText().equals("") ? "0" : paymentPrice_layout.getText());// 付款金额
        params.put("dx_PaymentPrice", dx_PaymentPrice_layout.getText());// 大写付款金额
        params.put("paymentStyle", paymentStyle_layout.getText());// 付款方式
        params.put("unitName", unitName_layout.getText());// 收款单位/姓名
        params.put("depositBank", depositBank_layout.getText());// 开户银行
        params.put("account", account_layout.getText());// 账号
        params.put("billCount", billCount_layout.getText());// 发票张数

        params.put("remark", remark_layout.getText());// 附注（没有就传空）

        // 获取图片
        mAlbumFiles.clear();
        // Only entries whose id is empty are collected, which keeps attachments that already have
        // an id out of the upload. Example: images with ids "", "7" and "" plus one file with id
        // "" give three paths.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        // 获取文件
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }

        /**
         * 判断是否添加了照片 1：修改没有添加照片 2：修改添加了照片 3：新增没有照片 4：新增添加了照片
         */
        if (BaseApplication.isEditData) {
            // With no new paths a plain post with request id 1 is used; otherwise
            // upLoadImageToServer sends the same params together with the collected paths.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updatePaymentApproval_QF, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updatePaymentApproval_QF, params, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addPaymentApproval_QF, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addPaymentApproval_QF, params, mAlbumFiles);
            }
        }
        // The dialog is shown and the button disabled after the request is dispatched. They are
        // undone by a failed response, onError or cancelling the approver dialog.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Cases 0 and 1 share the same handling. Id 4 is the approver request from the dialog, and
        // a 200 there clears isDialog before the shared handler finishes the screen.
        super.onResponse(response, id);
        switch (id) {
            case 0: {
                response(response);
                break;
            }
            case 1: {
                response(response);
                break;
            }
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    private void response(BaseResponse response) {
        // A 200 posts the string event "update_list" and returns RESULT_OK so the caller can
        // refresh; finish follows, and the loading dialog is not dismissed here.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            // Code 103 closes every collected activity and opens LoginActivity.
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();

        } else if (response.getCode() == 219) {
            // Code 219 leaves the loading dialog up and the button disabled. They are restored
            // only by the approver dialog's cancel, a later non-200 response or an error.
            node_list = parseList1(response.getData());
            showProcessDialog();

        } else {
            // Any other code shows the message and re-enables submitting, guarded by
            // mLoadingDialog so a response before any submit does not touch it.
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * 流程列表
     */
    protected List<workfolwID> parseList1(String data) {
        // Maps the response data string to workfolw with Gson and returns its node list as is.
        workfolw usersBeans = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> list = usersBeans.getList();
        return list;
    }

    /**
     * 显示动态指定审核人弹窗
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", view -> {

                    // Every row is sent in the same order as brands, with appUserId as "" for
                    // nodes that still lack a pick.
                    JSONArray workId_list = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject itemObject = new JSONObject();
                            itemObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            itemObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            itemObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            itemObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            itemObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            workId_list.put(i, itemObject);
                        }
                        boolean is_userId = false;
                        // Confirm requires at least one picked approver; otherwise the dialog
                        // stays open with a toast and nothing is sent. Example: three nodes with
                        // only the second picked send all three rows, two of them with an empty
                        // appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                is_userId = true;
                                break;
                            }
                        }
                        if (is_userId) {
                            JSONObject itemObject = new JSONObject();
                            itemObject.put("token", SPUtils.getString("token", ""));
                            itemObject.put("workFlowIdList", workId_list);
                            // The body is JSON text holding token and workFlowIdList, and its
                            // reply returns to onResponse as id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, itemObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                })
                .setOnCancelClickListener("取消", view -> {
                    // Cancelling ends the submit attempt: both dialogs close and the button works
                    // again, leaving the record unsaved.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // isDialog is reset to true each time the dialog opens, so the back key is handled
        // normally until an id-4 success.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter is created after shown() returns but before any click, so the confirm lambda
        // reads this adapter; approver events change its brands in place.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked files come back under ResultPickFILE for request 1024 with RESULT_OK. The image
        // branch instead matches result code 1004 with request code 1 and requires non-null data.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList select = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(select);
        }
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag here covers exits that skip the bar and the back key, such as
        // finish after a successful response.
        BaseApplication.isEditData = false;// 清除编辑
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Any network error re-enables submitting, guarded by mLoadingDialog in the same way as a
        // failed response.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After a successful approver request isDialog is false, and back returns false
            // without calling super. The key is not handled here, and isEditData is left for
            // onDestroy to clear.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;// 清除编辑
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        // Only events with a user name apply. number must parse as an index into brands, and the
        // adapter must already exist, so these events belong to the time the approver dialog is
        // open. Setting the adapter and layout manager again redraws the list with the new pick.
        if (evb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setAppUserID(evb.getUserId());
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setAppUserName(evb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
