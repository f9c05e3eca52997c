/*
 * Activity screen for creating a new payment approval form or editing one, depending on the
 * process-wide flag BaseApplication.isEditData. In initView it binds views, registers with
 * EventBus, and fills the fields either from a detail bean passed as an intent extra or with
 * defaults. On submit it collects the form into a string map and adds the paths of attachments
 * that have an empty id. It then posts to the add or update endpoint, using a file upload when
 * there are new files, and locks the form behind a loading dialog. Replies come back by request id
 * in onResponse; code 219 opens a reviewer-picking dialog whose rows are filled through EventBus
 * events, and confirming it sends the choices with request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.PaymentApprovalApplyDetailBean;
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
import com.lzy.imagepicker.bean.ImageItem;

/**
 * Implements both listener interfaces so one object handles plain view clicks in onClick and
 * item-group clicks in onItemClick.
 */
public class PaymentApprovalApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;

    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;

    @BindView(R.id.pay_project_layout)
    TextViewItemGroup pay_project_layout;


    @BindView(R.id.pay_category_layout)
    ItemGroup pay_category_layout;

    @BindView(R.id.progress_payment_count_layout)
    RightEditTextItemGroup progress_payment_count_layout;

    @BindView(R.id.money_use_layout)
    EditTextItemGroup money_use_layout;

    @BindView(R.id.contract_no_layout)
    ItemGroup contract_no_layout;

    @BindView(R.id.contract_total_layout)
    ItemGroup contract_total_layout;

    @BindView(R.id.paid_total_layout)
    ItemGroup paid_total_layout;

    @BindView(R.id.receiving_unit_layout)
    ItemGroup receiving_unit_layout;

    @BindView(R.id.settlement_method_layout)
    TextViewItemGroup settlement_method_layout;

    @BindView(R.id.bank_account_layout)
    ItemGroup bank_account_layout;

    @BindView(R.id.contact_person_layout)
    ItemGroup contact_person_layout;

    @BindView(R.id.account_number_layout)
    ItemGroup account_number_layout;

    @BindView(R.id.phone_layout)
    ItemGroup phone_layout;

    @BindView(R.id.amount_layout)
    ItemGroup amount_layout;

    @BindView(R.id.capital_layout)
    TextViewItemGroup capital_layout;

    /**
     * The field name differs from its id; onClick matches on the id work_feedback_submit_btn.
     */
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    //定义文件列表
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * These preferences are read once, when the activity instance is created, so a later change to
     * them is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Created anew on each submit; it is dismissed together with re-enabling submit_btn on errors,
     * failure codes, or a cancelled reviewer dialog.
     */
    private Dialog mLoadingDialog;
    /**
     * Set only in edit mode from the "paymentEditData" intent extra; the submit id and the
     * attachment deletion read it.
     */
    private PaymentApprovalApplyDetailBean paymentEditData;
    /**
     * Rebuilt on every submit with the local paths of attachments that are not yet on the server.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approval_apply_add;
    }


    /**
     * Inner views taken from the item groups in initView; the selection dialogs write the chosen
     * label straight into pay_project_tv and settlement_method_tv.
     */
    TextView pay_project_tv,settlement_method_tv,capitalTv;
    EditText progress_payment_count_et,amount_et;

    @Override
    protected void initView() {
        // Binding must come first because every annotated field below is null until it runs.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy and lets getEventBus receive reviewer choices.
        EventBus.getDefault().register(this);

        // Edit mode is a global flag set before this screen opens; back navigation, the left bar
        // and onDestroy all reset it.
        if (BaseApplication.isEditData) {
            title_tv.setText("付款审批单编辑");
            paymentEditData = (PaymentApprovalApplyDetailBean) getIntent().getSerializableExtra("paymentEditData");
            pay_project_layout.setText(paymentEditData.getPayProjectModeName());
            // The item group holds the display name as text and the code as hint, and submit sends
            // the hint. Both must therefore be set together; the settlement method below works the
            // same way.
            pay_project_layout.setHint(paymentEditData.getPayProjectMode());
            pay_category_layout.setText(paymentEditData.getProgressPaymentCount());
            money_use_layout.setText(paymentEditData.getUseFunds());
            contract_no_layout.setText(paymentEditData.getContractNum());
            contract_total_layout.setText(paymentEditData.getContractTotalPrice());
            paid_total_layout.setText(paymentEditData.getContractPaidPrice());
            receiving_unit_layout.setText(paymentEditData.getPayeeUnit());
            settlement_method_layout.setText(paymentEditData.getSettleStyleName());
            settlement_method_layout.setHint(paymentEditData.getSettleStyle());
            bank_account_layout.setText(paymentEditData.getDepositBank());
            contact_person_layout.setText(paymentEditData.getLinkMan());
            account_number_layout.setText(paymentEditData.getAccount());
            phone_layout.setText(paymentEditData.getLinkTel());
            amount_layout.setText(paymentEditData.getPaymentPrice());
            capital_layout.setText(paymentEditData.getDx_PaymentPrice());
            // Existing attachments are loaded only when the record's attach id is non-empty.
            if (!paymentEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(paymentEditData.getAttachId());
            }
        } else {
            title_tv.setText("付款审批单");
            pay_project_layout.setText("原材料");
            pay_project_layout.setHint("0");
        }
        left_bar_ll.setOnClickListener(this);
        // Apply date and department are display-only: neither is put into the submit map.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        department_layout.setText(departName);
        pay_project_layout.setItemOnClickListener(this);
        pay_project_tv=pay_project_layout.getTextView();
        money_use_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        progress_payment_count_et = progress_payment_count_layout.getEditText();
        // Caps the progress count. Typing 150 makes afterTextChanged replace the text with "99",
        // which fires the watcher again; 99 is not above 100, so the loop stops there. A blank
        // field is skipped.
        progress_payment_count_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!progress_payment_count_et.getText().toString().trim().equals("")) {
                    if (Integer.parseInt(s.toString()) > 100) {
                        progress_payment_count_et.setText("99");
                    }
                }
            }
        });

        settlement_method_layout.setItemOnClickListener(this);
        settlement_method_tv=settlement_method_layout.getTextView();
        amount_et = amount_layout.getEditText();
        // Limits the lowercase amount to 15 characters; the watcher below derives the capital text
        // from it.
        amount_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        capitalTv = capital_layout.getTextView();
        amount_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit recomputes capital_layout from the whole amount string, and submit
                // sends that text as dx_paymentPrice, so the two fields stay in step without extra
                // code.
                capitalTv.setText(UIUtils.toChinese(s.toString()));
            }
        });
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the global flag before leaving so the next opening of this screen does
                // not start in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex://删除附件
                // Hands the record's attach id to DeleteAnnexActivity; an empty id only shows a
                // toast.
                if (!paymentEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId",paymentEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn://提交申请
                submitPaymentApprovalData();
                break;
        }
    }


    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.pay_project_layout://付款项目
                // Each selection dialog receives the TextView to write the picked label into.
                UIUtils.showSelectDialog(this,
                        UIUtils.customDiaLog(new String[]{"原材料", "运输费", "设备模具", "工程款", "水电费", "劳保办公", "备品备件", "其他固定资产", "支付贷款", "支付本息"}),
                        pay_project_tv
                );
                break;
            case R.id.file_select_layout://添加附件
                FileUtils.pickFile(this);
                break;
            case R.id.settlement_method_layout://结算方式
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{
                                "现金", "支票", "电汇", "承兑"}),
                        settlement_method_tv);
                break;
        }
    }


    //上传数据
    private void submitPaymentApprovalData() {
        // Every value is a string. The blank numeric fields contract total, paid total and amount
        // are sent as "0", so those keys never go out empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // New forms send an empty id, and edit mode sends the loaded record's id so the server
        // updates it.
        params.put("id", BaseApplication.isEditData ? paymentEditData.getId() : "");//	申请单ID
        params.put("userInfoDict", BaseApplication.getUserInfoDict());//申请人
        // The project code is read from the hint, not from the visible label.
        params.put("payProjectMode", pay_project_layout.getHint());//付款项目
        // This value is read from pay_category_layout; progress_payment_count_layout is not read
        // here.
        params.put("progressPaymentCount", pay_category_layout.getText());//进度付款次数
        params.put("useFunds", money_use_layout.getText());//资金用途
        params.put("contractNum", contract_no_layout.getText());//合同编号
        params.put("contractTotalPrice", contract_total_layout.getText().equals("") ? "0" : contract_total_layout.getText());//合同总价
        params.put("contractPaidPrice", paid_total_layout.getText().equals("") ? "0" : paid_total_layout.getText());//累计已付款
        params.put("payeeUnit", receiving_unit_layout.getText());//收款单位
        // While the hint still shows the placeholder "请选择", "0" is sent as the settlement code.
        params.put("settleStyle", settlement_method_layout.getHint().equals("请选择") ? "0" : settlement_method_layout.getHint());//结算方式
        params.put("depositBank", bank_account_layout.getText());//开户行
        params.put("linkMan", contact_person_layout.getText());//联系人
        params.put("account", account_number_layout.getText());//账户
        params.put("linkTel", phone_layout.getText());//联系电话
        params.put("paymentPrice", !amount_layout.getText().equals("") ? amount_layout.getText() : "0");//付款金额小写
        params.put("dx_paymentPrice", capital_layout.getText());//付款金额大写
        //附件
        mAlbumFiles.clear();
        // Only entries with an empty id are collected, and entries loaded from the server carry an
        // id. For example, two images with ids "12" and "" add one path.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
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
        // Edit mode picks the update endpoint and new mode picks the add endpoint. With no new
        // files, a plain post with request id 1 is used; otherwise the files go through
        // upLoadImageToServer.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.paymentApprovalApplyUpdate, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.paymentApprovalApplyUpdate, params, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.paymentApprovalApplyAdd, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.paymentApprovalApplyAdd, params, mAlbumFiles);
            }
        }

        // The form is locked after the request starts. onError, a failure code, or cancelling the
        // reviewer dialog unlocks it.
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
                    // Only a successful reviewer assignment sets isDialog to false, just before
                    // the screen finishes.
                    isDialog=false;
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
                break;
        }
    }

    /**
     * Applies the same code mapping as case 4 but leaves isDialog alone. On 219 the loading dialog
     * stays up and submit stays disabled until the reviewer dialog is confirmed or cancelled.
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
        }else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }


    /**
     * Converts the response data JSON into a workfolw with GsonTools and returns its list, which
     * becomes the rows of the reviewer dialog.
     */
    protected List<workfolwID> parseList1(String result) {
        workfolw me = GsonTools.changeGsonToBean(result, workfolw.class);
        return me.getList();
    }


    /**
     * 数据适配器
     */
    private RecyclerView rvRecyclerView;
    /**
     * Filled from a 219 response and given to the adapter. The confirm handler and getEventBus
     * then read and change adapter.brands.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    //评审人弹窗
    private ApprovePeopleDialog approvePeopleDialog = null;


    /**
     * 弹出审核人的页面.
     */
    private void showProcessDialog() {
        // Builds and shows the dialog first, then attaches a new adapter over node_list. Until the
        // first 219 response, adapter is null.
        approvePeopleDialog = ApprovePeopleDialog.Builder(PaymentApprovalApplyAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", (v) -> {
                    // Builds one JSON object per adapter row; rows with no chosen user get an
                    // empty appUserId.
                    JSONArray jsonArray = new JSONArray();
                    boolean isNull = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one row must have a user, or a toast is shown and the dialog
                        // stays open. For example, with three rows and only the second chosen, all
                        // three are sent and the other two carry "".
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isNull = true;
                                break;
                            }
                        }
                        if (isNull) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // Sent as a JSON body under request id 4, so the reply is handled by
                            // case 4 in onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        }else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", (v) -> {
                    // Cancelling closes the dialog and unlocks the form so it can be submitted
                    // again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // isDialog goes back to true each time the reviewer dialog is shown.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //        设置文件列表
            ArrayList files = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(files);
        }
        if (resultCode == 1004 && requestCode == 1) {//选择后返回界面
            if (data != null) {
                ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images1);
            }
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
        // Unregistering matches the register in initView, and clearing the flag keeps edit mode
        // from carrying into the next opening of the screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }


    /**
     * 监听点击物理按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false, back returns false without calling the superclass, so the key is
        // not passed to the superclass handling. Otherwise the edit flag is cleared first and the
        // key is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts true and is set true again whenever the reviewer dialog shows; only a code-200 reply
     * to request 4 sets it false.
     */
    private boolean isDialog = true;


    /**
     * EventBus：接收选中的审批人
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // The event's number is a row index into adapter.brands, so "1" updates the second row
        // with the chosen user's id and name. Events without a user name are ignored. Setting the
        // adapter and a new layout manager again redraws the list.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

}
