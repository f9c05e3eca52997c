/*
 * Builds and submits a payment application form, either new or, when the static edit flag is set,
 * prefilled from a detail bean passed in the intent. Dropdown-style rows open pickers or other
 * screens, whose choices come back through EventBus subscribers that fill the account and budget
 * rows. Changing the payment date or the department clears the budget rows. submitData checks the
 * fields in a fixed order and then posts a map of fields, using a multipart upload when new
 * attachments exist. Network results arrive in onResponse. There, success finishes the screen, and
 * a 219 code opens a dialog for picking approvers, whose confirmation posts again with request id
 * 4.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.PaymentApproval_WK_ApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectPaymentAccountListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.EmplInfoBean;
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
 * onClick serves the plain views, such as the back bar and the submit button, while onItemClick
 * serves the item-group rows that registered this activity as their listener.
 */
public class PaymentApprovalAdd_WK_Activity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {


    /**
     * ButterKnife fills these fields in initView through the generated binder; they stay null
     * until then.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.paymentStyle_layout)
    TextViewItemGroup paymentStyle_layout;
    @BindView(R.id.accountName_layout)
    TextViewItemGroup accountName_layout;
    @BindView(R.id.depositBank_layout)
    TextViewItemGroup depositBank_layout;
    @BindView(R.id.account_layout)
    TextViewItemGroup account_layout;

    @BindView(R.id.paymentDate_layout)
    TextViewItemGroup paymentDate_layout;
    @BindView(R.id.departBudgetTypeName_layout)
    TextViewItemGroup departBudgetTypeName_layout;
    @BindView(R.id.monthRemainderPrice_layout)
    TextViewItemGroup monthRemainderPrice_layout;
    @BindView(R.id.paymentPrice_layout)
    ItemGroup paymentPrice_layout;
    @BindView(R.id.dx_PaymentPrice_layout)
    TextViewItemGroup dx_PaymentPrice_layout;
    @BindView(R.id.billCount_layout)
    ItemGroup billCount_layout;
    @BindView(R.id.yearRemainderPrice_layout)
    TextViewItemGroup yearRemainderPrice_layout;
    @BindView(R.id.abstract_layout)
    EditTextItemGroup abstract_layout;


    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Read once from SPUtils when the activity instance is created, with empty text as the
     * default; departId is later replaced by the edit data or by a department picked through
     * EventBus.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = SPUtils.getString("departId", "");

    /**
     * Set only in edit mode, so it stays null for a new application.
     */
    private PaymentApproval_WK_ApplyDetailBean editData;
    private EmplInfoBean emplInfoBean;

    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Starts true and becomes false only after the approver submission (id 4) succeeds; onKeyDown
     * reads it to decide whether the back key is passed on.
     */
    private boolean isDialog=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approval_add_wk;
    }

    @Override
    protected void initView() {
        // Binding must come first because every later line uses the bound views, and registering
        // here lets the @Subscribe methods receive picker results.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Edit mode depends on the static BaseApplication.isEditData flag rather than on the
        // intent; this class resets the flag on back, on the left bar and in onDestroy.
        if (BaseApplication.isEditData) {
            title_tv.setText("付款单申请编辑");

            editData = (PaymentApproval_WK_ApplyDetailBean) getIntent().getSerializableExtra("editData");

            department_layout.setText(editData.getDepartName());
            departId=editData.getDepartID();
            paymentStyle_layout.setText(editData.getPaymentStyle());
            accountName_layout.setText(editData.getAccountName());
            depositBank_layout.setText(editData.getDepositBank());
            account_layout.setText(editData.getAccount());

            paymentDate_layout.setText(editData.getPaymentDate());
            departBudgetTypeName_layout.setText(editData.getDepartBudgetTypeName());
            // The budget row's hint holds the budget account value, which submitData sends as
            // budgetAccount while the row's text shows the readable name.
            departBudgetTypeName_layout.setHint(editData.getBudgetAccount());
            monthRemainderPrice_layout.setText(editData.getMonthRemainderPrice());
            // These prefills run before the text watchers below are attached, so they neither
            // recompute the amount in words nor clear the budget rows that were just filled.
            paymentPrice_layout.setText(editData.getPaymentPrice());
            dx_PaymentPrice_layout.setText(editData.getDx_PaymentPrice());
            billCount_layout.setText(editData.getBillCount());
            yearRemainderPrice_layout.setText(editData.getYearRemainderPrice());
            abstract_layout.setText(editData.getAbstractX());

            // Existing attachments are fetched only when the bean carries a non-empty attachment
            // id.
            if (!editData.getAttachId().equals(""))
                file_edit_layout.getAttachData(editData.getAttachId());

        } else {
            title_tv.setText("付款单申请");
            department_layout.setText(departName);
        }

        left_bar_ll.setOnClickListener(this);

        // In both modes the apply date is the current date and the applicant is the stored user
        // name.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setJtRightIv(true);

        department_layout.setItemOnClickListener(this);
        paymentStyle_layout.setItemOnClickListener(this);
        accountName_layout.setItemOnClickListener(this);
        paymentDate_layout.setItemOnClickListener(this);
        departBudgetTypeName_layout.setItemOnClickListener(this);

        // Limits the amount field to 15 characters.
        paymentPrice_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        paymentPrice_layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount in words is recomputed from the whole text on every edit, including
                // when the field is cleared.
                dx_PaymentPrice_layout.setText(UIUtils.toChinese(s.toString()));
            }
        });

        paymentDate_layout.getTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The budget subject and its remainders are tied to the payment month, so a new
                // date discards them and the user must pick the subject again.
                departBudgetTypeName_layout.setText("");
                departBudgetTypeName_layout.setHint("");
                monthRemainderPrice_layout.setText("");
                yearRemainderPrice_layout.setText("");
            }
        });


        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the attachment id of the edited record to the delete screen, or shows a toast
            // when the record has no attachment.
            case R.id.delete_annex:
                if (!editData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", editData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.left_bar_ll:
                // Clearing the static flag before finishing means the next opening of this screen
                // starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // Opens the department list; the chosen department comes back as a DeptEvb event,
            // handled by getEventBus(DeptEvb).
            case R.id.department_layout:
                bundle = new Bundle();
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.paymentStyle_layout:
                // Offers the two payment styles, cash and wire transfer, and writes the chosen one
                // into the row's text view.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"现金", "电汇"}), paymentStyle_layout.getTextView());
                break;
            case R.id.accountName_layout:
                // The picked account returns as a SelectPaymentAccountListBean.DataDTO event,
                // which fills the account name, bank and account number rows.
                Intent intent = new Intent(this, SelectPaymentAccountListActivity.class);
                intent.putExtra("accountType", "");
                intent.putExtra("position", "");
                startActivity(intent);
                break;
            case R.id.paymentDate_layout:
                // Writing the chosen date into this text view fires the date watcher, which clears
                // the budget rows.
                UIUtils.showShiftSelect(this, paymentDate_layout.getTextView());
                break;
            case R.id.departBudgetTypeName_layout:
                // The budget list needs a month, so the date must be set first; the first seven
                // characters of the date go out as yearMonth, together with the current departId.
                if (!paymentDate_layout.getText().equals("")) {
                    intent = new Intent(this, SelectBudgetDepartMonthRecordListActivity.class);
                    intent.putExtra("yearMonth", paymentDate_layout.getText().substring(0, 7));
                    intent.putExtra("departID", departId);
                    intent.putExtra("position", "");
                    startActivity(intent);
                } else {
                    UIUtils.showToast("请先选择付款日期");
                }
                break;

            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Checks payment style, account name, payment date, budget subject, amount, the budget limit
     * and the abstract, in that order. The first failed check shows its toast and stops the
     * method. Only after every check passes does it build the request, send it, show the loading
     * dialog and disable the submit button.
     */
    private void submitData() {
        if (!paymentStyle_layout.getText().equals("")) {
            if (!accountName_layout.getText().equals("")) {
                if (!paymentDate_layout.getText().equals("")) {
                    if (!departBudgetTypeName_layout.getText().equals("")) {
                        if (!paymentPrice_layout.getText().equals("")) {

                            Double paymentPrice;
                            try {
                                // A non-numeric amount shows a format toast and returns before
                                // anything is sent.
                                paymentPrice = Double.valueOf(paymentPrice_layout.getText().equals("") ? "0" : paymentPrice_layout.getText());
                            } catch (NumberFormatException e) {
                                UIUtils.showToast("付款金额格式不正确");
                                return;
                            }
                            // An empty monthly remainder counts as 0, so in that case any positive
                            // amount fails the next check.
                            Double monthRemainderPrice = Double.valueOf(!monthRemainderPrice_layout.getText().equals("") ? monthRemainderPrice_layout.getText() : "0");

                            // The amount may equal the monthly remainder but not exceed it. For
                            // example, an amount of 1500 against a remainder of 1200.5 shows the
                            // over-budget toast, while 1200.5 passes.
                            if (paymentPrice <= monthRemainderPrice) {

                                if (!abstract_layout.getText().equals("")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("token", token);
                                    map.put("departId", departId);
                                    map.put("userInfoDict", new HttpManager().getUserInfoDict());

                                    // In add mode the id is empty; in edit mode it is the edited
                                    // record's id.
                                    map.put("id", BaseApplication.isEditData ? editData.getId() : "");
                                    map.put("paymentStyle", paymentStyle_layout.getText());
                                    map.put("unit", "");
                                    map.put("accountName", accountName_layout.getText());

                                    map.put("depositBank", depositBank_layout.getText());
                                    map.put("account", account_layout.getText());
                                    map.put("paymentDate", paymentDate_layout.getText());
                                    // budgetAccount comes from the hint set by the budget picker
                                    // or the edit data, not from the visible text.
                                    map.put("budgetAccount", departBudgetTypeName_layout.getHint());
                                    map.put("monthRemainderPrice", monthRemainderPrice_layout.getText());
                                    map.put("paymentPrice", paymentPrice_layout.getText());
                                    map.put("dx_PaymentPrice", dx_PaymentPrice_layout.getText());
                                    map.put("billCount", billCount_layout.getText());
                                    map.put("yearRemainderPrice", yearRemainderPrice_layout.getText());
                                    map.put("abstract_wk", abstract_layout.getText());

                                    // Collect only newly added files (without a server id) for upload
                                    mAlbumFiles.clear();
                                    if (file_edit_layout.getImgMsgList().size() > 0) {
                                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                            // An item with an empty id has no server id yet, so
                                            // only its local path is collected. For example, if
                                            // three images are shown and one has an empty id,
                                            // exactly one path is added.
                                            if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals(""))
                                                mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                        }
                                    }
                                    if (file_edit_layout.getFileMsgList().size() > 0) {
                                        for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                            if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals(""))
                                                mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                        }
                                    }

                                    // The endpoint depends on the mode. Without new files the map
                                    // is posted with request id 1; otherwise the map and the file
                                    // paths go to the upload call.
                                    if (BaseApplication.isEditData) {
                                        if (mAlbumFiles.size() == 0) {
                                            netHelper.postRequest(1, HttpManager.updatePaymentApproval_WK, map, null);
                                        } else {
                                            netHelper.upLoadImageToServer(HttpManager.updatePaymentApproval_WK, map, mAlbumFiles);
                                        }
                                    } else {
                                        if (mAlbumFiles.size() == 0) {
                                            netHelper.postRequest(1, HttpManager.addPaymentApproval_WK, map, null);
                                        } else {
                                            netHelper.upLoadImageToServer(HttpManager.addPaymentApproval_WK, map, mAlbumFiles);
                                        }
                                    }
                                    //获取加载弹窗
                                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                    mLoadingDialog.show();
                                    // The button stays disabled until onError or a non-success
                                    // response in onResponse enables it again; a success finishes
                                    // the screen instead.
                                    submit_btn.setEnabled(false);
                                } else {
                                    UIUtils.showToast("摘要不能为空");
                                }
                            }else {
                                UIUtils.showToast("付款金额不能大于当月可用预算");
                            }
                        } else {
                            UIUtils.showToast("付款金额不能为空");
                        }
                    } else {
                        UIUtils.showToast("请选择预算科目");
                    }
                } else {
                    UIUtils.showToast("请选择付款日期");
                }
            } else {
                UIUtils.showToast("请选择户名");
            }
        } else {
            UIUtils.showToast("请输入付款方式");
        }
    }


    /**
     * Shared by submitData, onResponse and onError; it stays null until the first submit.
     */
    private Dialog mLoadingDialog;
    /**
     * Approval nodes parsed from a 219 response; they become the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                // On success, the result is set and an "update_list" string is posted on EventBus
                // before finishing, so that listeners subscribed to strings can refresh.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // On 219 the loading dialog is dismissed and the submit button re-enabled.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                    // On 219, the response data is read as the node list and the approver dialog
                    // opens; the form stays open for another attempt.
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
            case 4:
                if (response.getCode() == 200) {
                    // Clearing isDialog here makes onKeyDown stop passing the back key on while
                    // this activity finishes.
                    isDialog=false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else if (response.getCode() == 219) {
                    // Another 219 reopens the dialog with the new node list; the loading dialog is
                    // not touched in this branch.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }

    }

    protected List<workfolwID> parseList1(String data) {
        // Reads the data string into a workfolw bean with Gson and returns its list.
        workfolw workflow = GsonTools.changeGsonToBean(data, workfolw.class);
        return workflow.getList();
    }

    //加载动态指定评审人的dialog
    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * Builds and shows the approver dialog, then attaches a fresh adapter over node_list to its
     * RecyclerView. The confirm handler reads adapter.brands only when it is clicked, so it sees
     * the rows as edited through ShareUserEvb events.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Acts as a flag and becomes 1 once any row has an appUserId.
                    int numberdata = 0;
                    JSONArray array = new JSONArray();
                    JSONObject object;
                    try {
                        // Every node becomes one JSON object, with a null appUserId sent as empty
                        // text. The rows keep their order, so index i in the array matches row i.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one row must have an approver picked; otherwise a toast is
                        // shown and the dialog stays open.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                numberdata = 1;
                                break;
                            }
                        }

                        if (numberdata != 0) {

                            object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            // Sends the token and the node array as a JSON string under request id
                            // 4; onResponse case 4 handles the reply.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();


                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build().shown();


        // The adapter is created after build().shown(), because the RecyclerView comes from the
        // built dialog.
        isDialog=true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK adds the files listed under ResultPickFILE to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }

        // Here the result code is tested against 1004 and the request code against 1; the selected
        // images replace the attachment view's image adapter.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    //接收选择部门返回信息
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // On devices below API 24 (Android N) the event is ignored and the form keeps its old
        // department.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            department_layout.setText(deptEvb.getDeptName());
            departId=deptEvb.getDeptId();
            // The budget subject belongs to a department, so it must be picked again.
            departBudgetTypeName_layout.setText("");
            // Clearing the hint also drops the budget account value that submitData would send.
            departBudgetTypeName_layout.setHint("");
            monthRemainderPrice_layout.setText("");
            yearRemainderPrice_layout.setText("");
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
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
        // Unregistering stops EventBus from delivering picker results to a destroyed activity, and
        // the flag reset keeps a later opening in add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key resets the edit flag unless isDialog is false; in that case the method
        // returns false and skips both the reset and the super call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(SelectPaymentAccountListBean.DataDTO dataBeanList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The account's value goes into the hint, while the visible text shows its name; the
            // bank and account number rows are filled from the same entry.
            accountName_layout.setText(dataBeanList.getText());
            accountName_layout.setHint(dataBeanList.getValue());
            depositBank_layout.setText(dataBeanList.getDepositBank());
            account_layout.setText(dataBeanList.getAccount());
        }
    }

    @Subscribe
    public void getEventBus(SelectBudgetDepartMonthRecordListBean.DataDTO dataBeanList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The visible text gets the subject name and the hint gets the value that submitData
            // sends as budgetAccount. Both remainders pass through subZeroAndDot before display,
            // and the monthly one is what the budget check compares against.
            departBudgetTypeName_layout.setText(dataBeanList.getText());
            departBudgetTypeName_layout.setHint(dataBeanList.getValue());
            monthRemainderPrice_layout.setText(UIUtils.subZeroAndDot(dataBeanList.getRemainderPrice()));
            yearRemainderPrice_layout.setText(UIUtils.subZeroAndDot(dataBeanList.getYearRemainderPrice()));

        }
    }

    //接收选择人返回信息
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // The event's number is parsed as an index into the dialog's rows, so it must match a row
        // position. The picked user's id and name are stored on that row, and the adapter is set
        // again to redraw the list.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
