/*
 * Shows a payment request form, either blank or prefilled from an intent extra when
 * BaseApplication.isEditData is set, and submits it to an add or update endpoint. initView binds
 * views, registers with EventBus and wires listeners. submitPaymentData checks two required
 * fields, builds the request map, gathers newly added local attachments and picks a plain post or
 * an upload. Replies arrive in onResponse: 200 closes the screen, 103 goes to login, and 219 opens
 * a dialog for choosing a reviewer per workflow node, posted back under request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import com.dalvoto.manage.model.bean.OA.doublebond.PaymentApproveDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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

/**
 * The activity is its own click listener for the back bar and the submit button, and its own item
 * listener for the department row. The reviewer dialog and the EventBus handlers share the adapter
 * and node_list fields.
 */
public class PaymentApproveActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {


    /**
     * These view fields are package-private because the generated binder assigns them and nulls
     * them on unbind. Renaming one needs the same change there.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    //日期
    TextViewItemGroup apply_date_layout;
    //申请人
    TextViewItemGroup apply_people_layout;
    //部门
    TextViewItemGroup department_layout;
    //单位名称
    ItemGroup unit_name_layout;
    //应收账款金额
    ItemGroup receivable_layout;
    //应付账款
    ItemGroup payable_layout;
    //合同负债
    ItemGroup contract_debt_layout;
    //预付票金额
    ItemGroup prepaid_bill_layout;
    //其他应收款
    ItemGroup other_receivables_layout;
    //其他应付款
    ItemGroup other_payables_layout;
    //审核人
    ItemGroup auditor_layout;
    //本次付款金额
    ItemGroup this_payment_amount_layout;
    //本次付款金额大写
    TextViewItemGroup capital_layout;
    //备注
    EditTextItemGroup remark_layout;

    //附件
    FileEditView file_edit_layout;
    //提交
    Button submit_btn;

    /**
     * Inner widgets of the amount and capital rows. They are kept so the text watcher can write
     * the capital text whenever the amount changes.
     */
    EditText paymentAmountEt;

    TextView capitalTv;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These four are read from SPUtils once, when the activity object is created, with an empty
     * string as fallback. departId is later overwritten by the DeptEvb handler.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = SPUtils.getString("departId", "");

    private Dialog mLoadingDialog;

    /**
     * Rebuilt on each submit: it is cleared, then filled with the paths of attachments whose id is
     * empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Set only in edit mode and null for a new request. Any code that reads it must be in the edit
     * path.
     */
    private PaymentApproveDetailBean paymentEditData;


    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approve;
    }

    @Override
    protected void initView() {

        // Binding must come first because every following line uses the bound fields.
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy. While registered, the two @Subscribe handlers
        // receive department and reviewer picks from other screens.
        EventBus.getDefault().register(this);

        // isEditData is a static flag set outside this screen. When it is true, the intent is
        // expected to carry 'paymentEditData', because every following line dereferences it.
        if (BaseApplication.isEditData) {
            title_tv.setText("付款单申请编辑");
            paymentEditData = (PaymentApproveDetailBean) getIntent().getSerializableExtra("paymentEditData");

            // 单位名称
            unit_name_layout.setText(paymentEditData.getPaymentCompanyName());
            // 应收账款金额
            receivable_layout.setText(paymentEditData.getAccountsReceivablePrice());
            // 应付账款
            payable_layout.setText(paymentEditData.getAccountsPayablePrice());
            // 合同负债
            contract_debt_layout.setText(paymentEditData.getContractualLiabilitiesPrice());
            // 预付票金额
            prepaid_bill_layout.setText(paymentEditData.getAdvancePaymentPrice());
            // 其他应收款
            other_receivables_layout.setText(paymentEditData.getOtherReceivablesPrice());
            // 其他应付款
            other_payables_layout.setText(paymentEditData.getOtherPayablePrice());
            // 审核人
            auditor_layout.setText(paymentEditData.getCheckEmployeeName());
            // 本次付款金额
            this_payment_amount_layout.setText(paymentEditData.getAmountPaymentPrice());
            // 本次付款金额大写
            capital_layout.setText(paymentEditData.getAmountOfCapital());
            // 备注
            remark_layout.setText(paymentEditData.getRemark());

            // An empty attachment id means the saved request has no attachments, so nothing is
            // fetched.
            if (!paymentEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(paymentEditData.getAttachId());
            }
        } else {
            title_tv.setText("付款单申请");
        }
        // Both modes share the setup from here on. Date, applicant and department are filled from
        // today and the stored user, even when editing a saved request.
        left_bar_ll.setOnClickListener(this);
        // 申请日期
        apply_date_layout.setText(UIUtils.getCurDate(2));
        // 申请人
        apply_people_layout.setText(userName);
        // 部门
        department_layout.setText(departName);
        // Shows the row's right arrow. Taps on the row go to onItemClick, which opens department
        // selection.
        department_layout.setJtRightIv(true);
        department_layout.setItemOnClickListener(this);

        // A 15-character length filter is applied to this same EditText just below. It caps the
        // typed amount, separators included.
        paymentAmountEt = this_payment_amount_layout.getEditText();
        //设置金额的最大输入数限制
        this_payment_amount_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        // The capital row is display-only here; its text is written by the watcher, not typed.
        capitalTv = capital_layout.getTextView();
        //监听本次付款金额，将输入变为大写
        paymentAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added after the edit-mode prefill, so a loaded capital text stays
                // until the amount is edited. After that, every edit rewrites it through
                // UIUtils.toChinese.
                capitalTv.setText(UIUtils.toChinese(s.toString()));
            }
        });

        submit_btn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The bundle is used only by the delete_annex branch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the static edit flag before leaving, so the next time the form opens it
                // starts in add mode unless the flag is set again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitPaymentData();
                break;
            case R.id.delete_annex:
                // This branch reads paymentEditData, which is set only in edit mode.
                if (!paymentEditData.getAttachId().equals("")) {
                    bundle.putString("attachId", paymentEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }

    }

    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens the department picker. The choice comes back as a DeptEvb through getEventBus,
            // not as an activity result.
            case R.id.department_layout:
                // 选择框
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }


    //提交数据
    private void submitPaymentData() {

        // Company name and payment amount are the only required fields. The checks are nested, so
        // when both are empty only the company name message is shown.
        if (!unit_name_layout.getText().equals("")) {
            if (!this_payment_amount_layout.getText().equals("")) {
                HashMap<String, String> map = new HashMap<>();

                map.put("token", token);
                // An empty id is sent for a new request. In edit mode the saved record's id goes
                // with the same map to the update endpoint.
                map.put("id", BaseApplication.isEditData ? paymentEditData.getId() : "");
                map.put("paymentCompanyName", unit_name_layout.getText());
                // Blank amount rows are sent as "0" rather than empty; for example, an untouched
                // receivable row posts accountsReceivablePrice=0. Auditor, amount, capital and
                // remark are sent as typed.
                map.put("accountsReceivablePrice", receivable_layout.getText().equals("") ? "0" : receivable_layout.getText());
                map.put("accountsPayablePrice", payable_layout.getText().equals("") ? "0" : payable_layout.getText());
                map.put("contractualLiabilitiesPrice", contract_debt_layout.getText().equals("") ? "0" : contract_debt_layout.getText());
                map.put("advancePaymentPrice", prepaid_bill_layout.getText().equals("") ? "0" : prepaid_bill_layout.getText());
                map.put("otherReceivablesPrice", other_receivables_layout.getText().equals("") ? "0" : other_receivables_layout.getText());
                map.put("otherPayablePrice", other_payables_layout.getText().equals("") ? "0" : other_payables_layout.getText());

                map.put("checkEmployeeName", auditor_layout.getText());
                map.put("amountPaymentPrice", this_payment_amount_layout.getText());
                map.put("amountOfCapital", capital_layout.getText());
                map.put("remark", remark_layout.getText());
                map.put("userInfoDict", BaseApplication.getUserInfoDict());

                // Cleared first so a retry after a failed submit does not collect the same paths
                // twice.
                mAlbumFiles.clear();
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        // Attachments already on the server carry an id. Only entries with an
                        // empty id are local additions whose files must be uploaded.
                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                            //本地新增的文件
                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                            //本地新增的文件
                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                        }
                    }
                }

                // Edit versus add picks the endpoint. Whether any new file paths exist picks a
                // plain post with request id 1 or an upload of the same map plus the files.
                if (BaseApplication.isEditData) {
                    //编辑
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.paymentOrderApplyUpdate, map, null);

                    } else {
                        netHelper.upLoadImageToServer(HttpManager.paymentOrderApplyUpdate, map, mAlbumFiles);
                    }
                } else {
                    //添加
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.paymentOrderApplyAdd, map, null);

                    } else {
                        netHelper.upLoadImageToServer(HttpManager.paymentOrderApplyAdd, map, mAlbumFiles);
                    }
                }

                // The loading dialog and the disabled button remain until a reply or an error.
                // Failure branches dismiss the dialog and re-enable the button; success finishes
                // the screen instead.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();//显示dialog
                submit_btn.setEnabled(false);
            } else {
                UIUtils.showToast("本次付款金额不能为空");
            }
        } else {
            UIUtils.showToast("单位名称不能为空");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids 0 and 1 share the submit handling in response(). Id 4 is the reply to the reviewer
        // assignment posted from the dialog.
        super.onResponse(response, id);
        switch (id) {
            case 0:
                response(response);

                break;
            case 1:
                response(response);
                break;

            //流程动态状态指定
            case 4:
                // Same outcomes as response(): 200 closes the screen, 103 clears every activity
                // and opens login, and 219 asks again for reviewers.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    //未登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    //审批
                    UIUtils.showToast(response.getDes());
                    // Replaces node_list with the nodes from this reply before showProcessDialog
                    // builds its adapter from it.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The null check covers a reply that arrives when no loading dialog was
                    // created in this activity.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Handles the add or update reply. On 219 the loading dialog stays up behind the reviewer
     * dialog; it is dismissed only on cancel or on a failing reply.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            finish();
        } else if (response.getCode() == 103) {
            //未登录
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
            //关闭转圈圈弹框
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * Parses the reply's data string as a workfolw and returns its list, cast without a check to
     * workfolwID items.
     */
    protected List<workfolwID> parseList1(String result) {
        List<workfolwID> list = (List<workfolwID>) GsonTools.changeGsonToBean(result, workfolw.class).getList();
        return list;
    }

    private List<workfolwID> node_list;

    //流程动态指定对话框
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    /**
     * Each call builds a new dialog and a new adapter from the current node_list. Both fields are
     * replaced, so the EventBus handler always edits the latest dialog's rows.
     */
    private void showProcessDialog() {
        // Confirm reads adapter.brands, the rows that ShareUserEvb events may have changed after
        // the dialog opened.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonobject;
                    boolean isEmpty = false;
                    try {
                        // Every node becomes one JSON object, including nodes with no reviewer,
                        // which get an empty appUserId. For example, three nodes with one reviewer
                        // chosen give a three-element array with two empty ids.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonobject = new JSONObject();
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                jsonobject.put("appUserId", adapter.brands.get(i).getAppUserID());
                            } else {
                                jsonobject.put("appUserId", "");
                            }
                            jsonobject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonobject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonobject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonobject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonobject);
                        }

                        // isEmpty becomes true as soon as one node has a user chosen. That
                        // condition alone decides whether the list is posted or a toast asks for a
                        // choice.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isEmpty = true;
                                break;
                            }
                        }

                        if (isEmpty) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            // The whole list is posted as a JSON string with the token. The reply
                            // comes back to onResponse under id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();

                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancel closes the reviewer dialog and the loading dialog and re-enables
                    // submit, so the form can be sent again.
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();
        isDialog = true;
        // The adapter is attached only after the dialog is shown. The ShareUserEvb handler later
        // reuses this rvRecyclerView and adapter.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1024 adds the 'ResultPickFILE' list to the attachment
        // view.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                ArrayList files = data.getParcelableArrayListExtra("ResultPickFILE");

                //调用方法，将代码放在里面
                file_edit_layout.addFile(files);
            }
        }
        // A separate image result, accepted only for request code 1 with result code 1004 and
        // non-null data, passes the selected items to the attachment view.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList selectedImages = (ArrayList) data.getSerializableExtra("extra_result_items");
            //调用方法，将代码放在里面
            file_edit_layout.setImageAdapter(selectedImages);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
        //离开页面时，将状态置为false
        BaseApplication.isEditData = false;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A network failure on any request id ends up here.
        Log.e("FeedbackWorkPlan", "失败！");
        //关闭转圈圈弹框
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    private boolean isDialog = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, when isDialog is true the edit flag is cleared before the default handling
        // runs. When it is false the key is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            } else {
                BaseApplication.isEditData = false;//关闭编辑状态
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The department row and departId change only on Android N or newer; on older versions the
        // event has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            department_layout.setText(deptEvb.getDeptName());
            // Replaces the department id that was read from SPUtils when the activity object was
            // created.
            departId = deptEvb.getDeptId();
            //和部门Id链接
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. getNumber() is parsed as an index into
        // adapter.brands, so it must be an integer inside the list, and the adapter exists only
        // after the reviewer dialog has been shown.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter and layout manager again redraws the rows with the newly chosen
            // reviewer.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
