/*
 * Runs a form that files a new travel-expense reimbursement or edits an existing one: header
 * fields, a list of per-trip detail rows, optional deduction against an employee loan, and
 * attachments, all posted to the server. initView fills the form either from the serialized
 * editData extra, when BaseApplication.isEditData is set, or from the user values read through
 * SPUtils. It also attaches watchers that recompute the amount in capitals and the deduction
 * split. Picker screens for department, payment account, budget subject and loan report back
 * through the EventBus @Subscribe handlers, and the inner adapter copies each row's edits into its
 * brands list, which submitOutSourcingProcessData validates and serializes. Server replies reach
 * onResponse by request id: 200 closes the screen, 103 returns to login, and 219 opens a dialog
 * for naming approvers, whose confirm posts again with id 4.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.loan.EmplLoanInfoListBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectPaymentAccountListBean;
import com.dalvoto.manage.model.bean.OA.weikang.TravelCostDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.activity.oa.loan.SelectEmplLoanInfoActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.ParseException;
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
 * Handles its own plain clicks (back bar, add line, submit) in onClick and taps on
 * TextViewItemGroup rows in onItemClick. initView registers the activity as the listener on those
 * views.
 */
public class TravelCost_WK_Activity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * Each annotation id must match the id looked up for the same field in
     * TravelCost_WK_Activity$$ViewBinder, which assigns and clears these fields.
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
    @BindView(R.id.accountName_layout)
    TextViewItemGroup accountName_layout;
    @BindView(R.id.depositBank_layout)
    TextViewItemGroup depositBank_layout;
    @BindView(R.id.account_layout)
    TextViewItemGroup account_layout;
    @BindView(R.id.reimbursementDate_layout)
    TextViewItemGroup reimbursementDate_layout;
    @BindView(R.id.departBudgetTypeName_layout)
    TextViewItemGroup departBudgetTypeName_layout;
    @BindView(R.id.monthRemainderPrice_layout)
    TextViewItemGroup monthRemainderPrice_layout;
    @BindView(R.id.yearRemainderPrice_layout)
    TextViewItemGroup yearRemainderPrice_layout;
    /**
     * The only ItemGroup among the header fields. Its EditText is where the total is typed, and
     * its watcher in initView drives the capitals field and the deduction split.
     */
    @BindView(R.id.totalPrice_layout)
    ItemGroup totalPrice_layout;
    @BindView(R.id.amountOfCapital_layout)
    TextViewItemGroup amountOfCapital_layout;
    @BindView(R.id.isDeduct_layout)
    TextViewItemGroup isDeduct_layout;
    /**
     * Container for the loan-deduction rows. It is visible only while isSelect is true, and both
     * toggle paths change the two together.
     */
    @BindView(R.id.deduction_ll)
    LinearLayout deduction_ll;
    @BindView(R.id.borrowSerialNum_layout)
    TextViewItemGroup borrowSerialNum_layout;
    @BindView(R.id.deductPrice_layout)
    TextViewItemGroup deductPrice_layout;
    @BindView(R.id.expenseAccount_layout)
    TextViewItemGroup expenseAccount_layout;
    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;


    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    /**
     * Holds the detail rows. Its adapter is replaced whenever a new row list is created, in
     * edit-mode loading or on the add_line click.
     */
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * The token and the user values are read through SPUtils once, when the activity object is
     * constructed, so later changes to those stored values are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Starts as the logged-in user's department. It is replaced by the record's department in edit
     * mode or by a department picked later, and it is sent both to the budget picker and in the
     * submit params.
     */
    private String departId = SPUtils.getString("departId", "");
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Read by onKeyDown: while false, the back key is swallowed. Set true each time the approver
     * dialog opens and false once the approver post returns 200.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * Approval nodes parsed from a 219 reply and handed to the approver dialog's adapter.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    /**
     * Starts with a null list, so getItemCount reports zero and submit refuses with the "add
     * details" toast until a row list exists. It is replaced in edit mode when rows are stored, or
     * by the add_line click.
     */
    private TravelCost_WK_Adapter travelCost_wk_adapter = new TravelCost_WK_Adapter(TravelCost_WK_Activity.this, null);
    private TravelCostDetail_WK_bean editData;
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    private TravelCostDetail_WK_bean.TravelCostDetailsDTO travelCostDetailsDTO;
    /**
     * Outstanding amount of the chosen loan, kept as text. It is compared with the total to split
     * the total into a deducted part and a still-payable part.
     */
    private String payBackPrice = "";
    /**
     * Id of the chosen loan, sent as borrowApplyID. Empty until a loan is picked or loaded from
     * the record.
     */
    private String borrowApplyID = "";
    /**
     * Whether deduction against a loan is on. It is toggled from isDeduct_layout and set from the
     * record in edit mode. It decides the isDeduct, deductPrice and notDeductPrice params and
     * whether a loan number is required.
     */
    private boolean isSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_cost_wk;
    }

    @Override
    protected void initView() {
        // Binding comes first because every line below touches the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Without it, none of the @Subscribe
        // handlers receive picker results.
        EventBus.getDefault().register(this);
        // The edit flag is a static in BaseApplication, so the caller sets it before opening this
        // screen. This screen resets it to false on the back key, on the back bar and in
        // onDestroy.
        if (BaseApplication.isEditData) {
            title_tv.setText("出差费用报销编辑");
            editData = (TravelCostDetail_WK_bean) getIntent().getSerializableExtra("editData");
            department_layout.setText(editData.getDepartName());
            departId = editData.getDepartID();
            accountName_layout.setText(editData.getAccountName());
            depositBank_layout.setText(editData.getDepositBank());
            account_layout.setText(editData.getAccount());
            reimbursementDate_layout.setText(editData.getReimbursementDate());
            departBudgetTypeName_layout.setText(editData.getDepartBudgetTypeName());
            // The hint of the budget subject field doubles as storage for its account code. Submit
            // sends getHint() as budgetAccount, so this call carries data, not just display help.
            departBudgetTypeName_layout.setHint(editData.getBudgetAccount());
            monthRemainderPrice_layout.setText(editData.getMonthRemainderPrice());
            yearRemainderPrice_layout.setText(editData.getYearRemainderPrice());
            totalPrice_layout.setText(editData.getTotalPrice());
            amountOfCapital_layout.setText(editData.getAmountOfCapital());
            // A stored isDeduct of "1" repeats what a tap on isDeduct_layout does. It also
            // restores the loan number, both amounts, payBackPrice and the loan id, so the total
            // watcher can recompute the split from them.
            if (editData.getIsDeduct().equals("1")) {
                deduction_ll.setVisibility(View.VISIBLE);
                isDeduct_layout.setLeftIcon(R.mipmap.select_after_icon);
                isDeduct_layout.setLeftIconColorFilter(getResources().getColor(R.color.small_icon_color));
                isSelect =true;
                borrowSerialNum_layout.setText(editData.getBorrowSerialNum());
                deductPrice_layout.setText(editData.getDeductPrice());
                expenseAccount_layout.setText(editData.getExpenseAccount());
                payBackPrice = editData.getPayBackPrice();
                borrowApplyID = editData.getBorrowApplyID();

            }
            reason_layout.setText(editData.getReason());
            remark_layout.setText(editData.getRemark());
            // When rows are stored, the adapter is given the record's own list, so row edits write
            // straight into editData's details. When there are none, the empty add line is shown
            // instead of the list.
            if (editData.getTravelCostDetails().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                travelCost_wk_adapter = new TravelCost_WK_Adapter(this, editData.getTravelCostDetails());
                mRecyclerView.setAdapter(travelCost_wk_adapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // Stored attachments are loaded into the file view only when the record has a
            // non-empty attachment id.
            if (!editData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(editData.getAttachId());
            }
        } else {
            // New mode: only the title and the user's own department are preset. All other fields
            // start empty.
            title_tv.setText("出差费用报销申请");
            department_layout.setText(departName);
        }
        left_bar_ll.setOnClickListener(this);
        // Runs in both modes, so an edited record shows today's date and the current user as
        // applicant, not values from editData.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setJtRightIv(true);
        department_layout.setItemOnClickListener(this);
        accountName_layout.setItemOnClickListener(this);
        reimbursementDate_layout.setItemOnClickListener(this);
        departBudgetTypeName_layout.setItemOnClickListener(this);
        isDeduct_layout.setItemOnClickListener(this);
        isDeduct_layout.setLeftIconColorFilter(getResources().getColor(R.color.transparent));
        borrowSerialNum_layout.setItemOnClickListener(this);
        // Caps the typed total at 15 characters.
        totalPrice_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        totalPrice_layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the total. The capitals are rebuilt first; the
                // deduction split is redone only when deduction is on and a loan number is already
                // set.
                amountOfCapital_layout.setText(UIUtils.toChinese(s.toString()));
                if (isSelect&&!borrowSerialNum_layout.getText().equals("")){
                    // An empty field or a lone "." cannot be parsed as a number, so both give a
                    // zero split before Double.valueOf is reached.
                    if (totalPrice_layout.getText().equals("")||totalPrice_layout.getText().equals(".")){
                        deductPrice_layout.setText("0.00");
                        expenseAccount_layout.setText("0.00");
                    }else if (Double.valueOf(payBackPrice) >= Double.valueOf(totalPrice_layout.getText().toString())) {
                        deductPrice_layout.setText(totalPrice_layout.getText());
                        expenseAccount_layout.setText("0.00");
                    } else {
                        deductPrice_layout.setText(payBackPrice);
                        expenseAccount_layout.setText(UIUtils.calculateProfit(Double.valueOf(totalPrice_layout.getText()) - Double.valueOf(payBackPrice)));
                    }
                }
            }
        });
        // Budget remainders depend on the month, so any change of the reimbursement date clears
        // the chosen subject, its hint-held code and both remainders. This watcher is attached
        // after edit-mode loading, so filling in the stored date does not wipe the stored subject.
        reimbursementDate_layout.getTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                departBudgetTypeName_layout.setText("");
                departBudgetTypeName_layout.setHint("");
                monthRemainderPrice_layout.setText("");
                yearRemainderPrice_layout.setText("");

            }
        });

        // Zero top and bottom spacing between detail rows, passed to
        // RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_decoration", 0);
        decorationMap.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
        // Nested scrolling is off so the list moves with the surrounding page rather than
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_line:
                // Starts a fresh list holding one empty row, replacing any adapter from before,
                // and hides the add line. Deleting the last row in the adapter brings the add line
                // back.
                vote_item_add_ll.setVisibility(View.VISIBLE);
                travelCost_wk_adapter = new TravelCost_WK_Adapter(this);
                mRecyclerView.setAdapter(travelCost_wk_adapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.left_bar_ll:
                // Clears the static edit flag before finishing so the next form opened does not
                // start in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitOutSourcingProcessData();
                break;
            case R.id.delete_annex:
                // Reads editData, which is set only in edit mode.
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
        // One bundle serves whichever branch starts an activity through the base helper. The
        // branches that build their own Intent ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The chosen department comes back as a DeptEvb event, handled by
            // getEventBus(DeptEvb).
            case R.id.department_layout://部门
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.reimbursementDate_layout:
                // The selector writes into the date's text view, which fires the date watcher and
                // clears the budget fields.
                UIUtils.showShiftSelect(this, reimbursementDate_layout.getTextView());
                break;
            case R.id.departBudgetTypeName_layout://预算科目
                // The budget picker needs a month, so a date must be set first. substring(0, 7)
                // sends the first seven characters as yearMonth, so the date text must be at least
                // that long.
                if (!reimbursementDate_layout.getText().equals("")) {
                    Intent intent = new Intent(this, SelectBudgetDepartMonthRecordListActivity.class);
                    intent.putExtra("yearMonth", reimbursementDate_layout.getText().substring(0, 7));
                    intent.putExtra("departID", departId);
                    intent.putExtra("position", "");
                    startActivity(intent);
                } else {
                    UIUtils.showToast("请先选择报销日期");
                }
                break;
            case R.id.accountName_layout://户主
                // accountType "0" is passed to the account list. The pick comes back as a
                // SelectPaymentAccountListBean.DataDTO event.
                Intent intent2 = new Intent(this, SelectPaymentAccountListActivity.class);
                intent2.putExtra("accountType", "0");
                intent2.putExtra("position", "");
                startActivity(intent2);
                break;
            case R.id.isDeduct_layout:
                // Turning deduction off also clears the loan number and both amounts, so turning
                // it back on means choosing a loan again. payBackPrice and borrowApplyID keep
                // their values.
                if (!isSelect) {
                    deduction_ll.setVisibility(View.VISIBLE);
                    isDeduct_layout.setLeftIcon(R.mipmap.select_after_icon);
                    isDeduct_layout.setLeftIconColorFilter(getResources().getColor(R.color.small_icon_color));
                    isSelect = true;
                } else {
                    deduction_ll.setVisibility(View.GONE);
                    isDeduct_layout.setLeftIcon(R.mipmap.select_pre_icon);
                    isDeduct_layout.setLeftIconColorFilter(getResources().getColor(R.color.transparent));
                    borrowSerialNum_layout.setText("");
                    deductPrice_layout.setText("");
                    expenseAccount_layout.setText("");
                    isSelect = false;
                }
                break;
            case R.id.borrowSerialNum_layout:
                // A loan can be chosen only after a parseable total exists, because the loan event
                // handler compares the loan amount with the total as soon as the result arrives.
                if (!totalPrice_layout.getText().equals("") && !totalPrice_layout.getText().equals(".")) {
                    bundle.putString("userId", SPUtils.getString("userId", ""));
                    startActivity(SelectEmplLoanInfoActivity.class, bundle);
                } else {
                    UIUtils.showToast("报销金额不能为空");
                }
                break;
            case R.id.file_select_layout://添加附件
                FileUtils.pickFile(this);

                break;
        }
    }

    /**
     * Checks the header fields in a fixed order and shows a toast for the first one that fails. It
     * then checks every detail row, and only sends the form if everything passes. Edit mode posts
     * to updateTravelCost_WK with the record id; new mode posts to addTravelCost_WK with an empty
     * id. With no new files the request is a plain post with id 1; otherwise it is an upload with
     * the file paths.
     */
    private void submitOutSourcingProcessData() {
        try {
            // Set false by any failing row or by an empty row list. The send step checks it after
            // the row loop.
            Boolean canSubmit = true;
            if (!accountName_layout.getText().equals("")) {
                if (!reimbursementDate_layout.getText().equals("")) {
                    if (!departBudgetTypeName_layout.getText().equals("")) {
                        if (!totalPrice_layout.getText().equals("") && !totalPrice_layout.getText().equals(".")) {
                            Double totalPrice = Double.valueOf(totalPrice_layout.getText().equals("") ? "0" : totalPrice_layout.getText());
                            // An empty monthly remainder counts as 0, so with no subject remainder
                            // loaded every positive total is refused. Example: remainder 1000 with
                            // total 1200 fails; total 1000 passes, because the test is <=.
                            Double remainderPrice = Double.valueOf(monthRemainderPrice_layout.getText().equals("") ? "0" : monthRemainderPrice_layout.getText());
                            if (totalPrice <= remainderPrice) {
                                // Passes when deduction is off. With deduction on, a loan number
                                // must have been chosen.
                                if ((isSelect&&!borrowSerialNum_layout.getText().equals("")) || !isSelect) {
                                    if (!reason_layout.getText().equals("")) {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("token", token);
                                        params.put("id", BaseApplication.isEditData ? editData.getId() : "");
                                        params.put("departId", departId);
                                        params.put("accountName", accountName_layout.getText());
                                        params.put("depositBank", depositBank_layout.getText());
                                        params.put("account", account_layout.getText());
                                        params.put("reimbursementDate", reimbursementDate_layout.getText());
                                        // The subject code is taken from the hint, where the
                                        // budget picker event stores it.
                                        params.put("budgetAccount", departBudgetTypeName_layout.getHint());
                                        params.put("monthRemainderPrice", monthRemainderPrice_layout.getText());
                                        params.put("yearRemainderPrice", yearRemainderPrice_layout.getText());
                                        params.put("totalPrice", totalPrice_layout.getText());
                                        params.put("amountOfCapital", amountOfCapital_layout.getText());
                                        // isDeduct is "1" or "0". With deduction off, both amounts
                                        // are sent as "0" whatever their fields show.
                                        params.put("isDeduct", isSelect ? "1" : "0");
                                        params.put("borrowApplyID", borrowApplyID);
                                        params.put("deductPrice",isSelect ? deductPrice_layout.getText() : "0");
                                        params.put("notDeductPrice", isSelect ? expenseAccount_layout.getText() : "0");
                                        params.put("reason", reason_layout.getText());
                                        params.put("remark", remark_layout.getText());
                                        // Rows are joined as JSON objects separated by commas,
                                        // without surrounding brackets; two rows give {...},{...}.
                                        String travelCostDetailsStr = "";
                                        if (travelCost_wk_adapter.getItemCount() != 0) {
                                            // Loops over the adapter's brands directly. The first
                                            // failing row is named by its 1-based number in the
                                            // toast, and the loop stops there.
                                            for (int i = 0; i < travelCost_wk_adapter.brands.size(); i++) {
                                                JSONObject obj = new JSONObject();
                                                travelCostDetailsDTO = travelCost_wk_adapter.brands.get(i);
                                                if (!travelCostDetailsDTO.getStartTime().equals("")) {
                                                    if (!travelCostDetailsDTO.getEndTime().equals("")) {
                                                        // Only the exact string "true" from
                                                        // UIUtils.comparetocurteTime lets the row pass. Any
                                                        // other result is reported as the end time being
                                                        // before the start. A ParseException here is caught
                                                        // at the end of the method without any toast.
                                                        if (UIUtils.comparetocurteTime(travelCostDetailsDTO.getStartTime(), travelCostDetailsDTO.getEndTime()).equals("true")) {
                                                            if (!travelCostDetailsDTO.getStartAddr().equals("")) {
                                                                if (!travelCostDetailsDTO.getEndAddr().equals("")) {
                                                                    if (!travelCostDetailsDTO.getTravelDays().equals("")) {
                                                                        if (!travelCostDetailsDTO.getVehicle().equals("")) {
                                                                            // The traffic price is required. Stay, deduction,
                                                                            // subsidy, other and total prices are optional and
                                                                            // are sent as "0" when empty.
                                                                            if (!travelCostDetailsDTO.getTrafficPrice().equals("")) {
                                                                                obj.put("startTime", travelCostDetailsDTO.getStartTime());
                                                                                obj.put("endTime", travelCostDetailsDTO.getEndTime());
                                                                                obj.put("startAddr", travelCostDetailsDTO.getStartAddr());
                                                                                obj.put("endAddr", travelCostDetailsDTO.getEndAddr());
                                                                                obj.put("travelDays", travelCostDetailsDTO.getTravelDays());
                                                                                obj.put("stayPrice", travelCostDetailsDTO.getStayPrice() != null && !TextUtils.isEmpty(travelCostDetailsDTO.getStayPrice()) && !travelCostDetailsDTO.getStayPrice().equals("") ? travelCostDetailsDTO.getStayPrice() : "0");
                                                                                obj.put("vehicle", travelCostDetailsDTO.getVehicle());
                                                                                obj.put("trafficPrice", travelCostDetailsDTO.getTrafficPrice() != null && !travelCostDetailsDTO.getTrafficPrice().equals("") ? travelCostDetailsDTO.getTrafficPrice() : "0");
                                                                                obj.put("dedPrice", travelCostDetailsDTO.getDedPrice() != null && !travelCostDetailsDTO.getDedPrice().equals("") ? travelCostDetailsDTO.getDedPrice() : "0");
                                                                                obj.put("subsidyPrice", travelCostDetailsDTO.getSubsidyPrice() != null && !travelCostDetailsDTO.getSubsidyPrice().equals("") ? travelCostDetailsDTO.getSubsidyPrice() : "0");
                                                                                obj.put("otherPrice", travelCostDetailsDTO.getOtherPrice() != null && !travelCostDetailsDTO.getOtherPrice().equals("") ? travelCostDetailsDTO.getOtherPrice() : "0");
                                                                                obj.put("totalPrice", travelCostDetailsDTO.getTotalPrice() != null && !travelCostDetailsDTO.getTotalPrice().equals("") ? travelCostDetailsDTO.getTotalPrice() : "0");
                                                                                // The capitals, the attachment count and the remark
                                                                                // are sent as they are, with no "0" default.
                                                                                obj.put("dedAmountOfCapital", travelCostDetailsDTO.getDedAmountOfCapital());
                                                                                obj.put("amountOfCapital", travelCostDetailsDTO.getAmountOfCapital());
                                                                                obj.put("attachNum", travelCostDetailsDTO.getAttachNum());
                                                                                obj.put("remark", travelCostDetailsDTO.getRemark());
                                                                                travelCostDetailsStr += obj.toString();
                                                                                // The comma goes between rows only, never after the
                                                                                // last one.
                                                                                if (i != travelCost_wk_adapter.brands.size() - 1) {
                                                                                    travelCostDetailsStr += ",";
                                                                                }
                                                                            } else {
                                                                                UIUtils.showToast("明细(" + (i + 1) + ")请输入交通金额");
                                                                                canSubmit = false;
                                                                                break;
                                                                            }
                                                                        } else {
                                                                            UIUtils.showToast("明细(" + (i + 1) + ")请选择交通工具");
                                                                            canSubmit = false;
                                                                            break;
                                                                        }
                                                                    } else {
                                                                        UIUtils.showToast("明细(" + (i + 1) + ")请输入出差天数");
                                                                        canSubmit = false;
                                                                        break;
                                                                    }
                                                                } else {
                                                                    UIUtils.showToast("明细(" + (i + 1) + ")请输入目的地");
                                                                    canSubmit = false;
                                                                    break;
                                                                }
                                                            } else {
                                                                UIUtils.showToast("明细(" + (i + 1) + ")请输入出发地");
                                                                canSubmit = false;
                                                                break;
                                                            }
                                                        } else {
                                                            UIUtils.showToast("明细(" + (i + 1) + ")中结束时间小于开始时间");
                                                            canSubmit = false;
                                                            break;
                                                        }
                                                    } else {
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请选择结束时间");
                                                        canSubmit = false;
                                                        break;
                                                    }
                                                } else {
                                                    UIUtils.showToast("明细(" + (i + 1) + ")请选择开始时间");
                                                    canSubmit = false;
                                                    break;
                                                }

                                            }
                                        } else {
                                            UIUtils.showToast("请添加出差费用报销明细");
                                            canSubmit = false;
                                        }
                                        if (canSubmit) {
                                            params.put("travelCostDetailsStr", travelCostDetailsStr);
                                            // Cleared each time so a repeated submit does not
                                            // resend paths collected on an earlier try.
                                            mAlbumFiles.clear();
                                            if (file_edit_layout.getImgMsgList().size() > 0) {
                                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                    // Only entries with an empty id are collected for
                                                    // upload. Entries that carry an id are skipped.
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
                                            if (BaseApplication.isEditData) {
                                                if (mAlbumFiles.size() == 0) {
                                                    netHelper.postRequest(1, HttpManager.updateTravelCost_WK, params, null);
                                                } else {
                                                    netHelper.upLoadImageToServer(HttpManager.updateTravelCost_WK, params, mAlbumFiles);
                                                }
                                            } else {
                                                if (mAlbumFiles.size() == 0) {
                                                    netHelper.postRequest(1, HttpManager.addTravelCost_WK, params, null);
                                                } else {
                                                    netHelper.upLoadImageToServer(HttpManager.addTravelCost_WK, params, mAlbumFiles);
                                                }
                                            }
                                            // The loading dialog and the disabled button block a
                                            // second submit while the request runs. Error replies,
                                            // onError and cancelling the approver dialog dismiss
                                            // the dialog and re-enable the button.
                                            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                            mLoadingDialog.show();
                                            submit_btn.setEnabled(false);
                                        }
                                    } else {
                                        UIUtils.showToast("申请事由不能为空");
                                    }
                                } else {
                                    UIUtils.showToast("请选择借款表单");
                                }
                            } else {
                                UIUtils.showToast("报销金额不能大于当月可用预算");
                            }
                        } else {
                            UIUtils.showToast("报销金额不能为空");
                        }
                    } else {
                        UIUtils.showToast("请选择预算科目");
                    }
                } else {
                    UIUtils.showToast("请选择报销日期");
                }
            } else {
                UIUtils.showToast("请选择户主");
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Replies with ids other than 0, 1 and 4 get only the base class handling.
        super.onResponse(response, id);
        // Id 4 answers the approver post (添加动态指定评审人节点数据) the same way, except that 200
        // also clears isDialog.
        if (id == 0 || id == 1 || id == 4) {
            // Success shows the server message, sets RESULT_OK and posts the string "update_list"
            // on EventBus for list screens to react to, then closes.
            if (response.getCode() == 200) {
                if (id == 4) {
                    isDialog = false;
                }
                UIUtils.showToast(response.getDes());
                setResult(RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Code 103 closes every activity tracked by ActivityCollector and opens the login
                // screen.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) { //需要自选节点人及操作节点人
                // Code 219 carries the approval nodes that need a chosen person. The loading
                // dialog stays up and the button stays disabled until the approver dialog is
                // confirmed or cancelled.
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
                // Any other code shows the message. The button is re-enabled only when a loading
                // dialog exists, that is, after a submit.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
    }

    /**
     * Parses the data string as a workfolw and returns its list of node entries.
     */
    protected List<workfolwID> parseList1(String json) {
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }

    /**
     * Builds and shows the approver dialog first, then fills its list, so adapter is assigned only
     * after build().shown() returns. The confirm handler reads adapter later, when the user taps.
     */
    private void showProcessDialog() {   //需要自选节点人及操作节点人
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Every node is sent, with an empty appUserId for nodes that have no user
                    // chosen. The post happens only if at least one node has a user.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        int num = 0;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject obj = new JSONObject();
                            String appUserID = "";
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                appUserID = adapter.brands.get(i).getAppUserID();
                            } else {
                                appUserID = "";
                            }
                            obj.put("appUserId", appUserID);
                            obj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            obj.put("nodeName", adapter.brands.get(i).getNodeName());
                            obj.put("nodeID", adapter.brands.get(i).getNodeID());
                            obj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, obj);
                        }
                        // num becomes 1 at the first node with a chosen user; otherwise it stays 0
                        // and a toast asks for at least one approver.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                num = 1;
                                break;
                            }
                        }
                        if (num != 0) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            String s = jsonObject.toString();
                            // The body is a single JSON string holding the token and
                            // workFlowIdList, unlike the map used by the form submit.
                            netHelper.postRequest(4, HttpManager.addappuser, s, null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling closes the dialog and undoes the submit's loading state, so the
                    // form can be sent again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();

        // Keeps the back key working normally while the dialog is open.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // getEventBus(ShareUserEvb) later writes picked users into this adapter's brands by
        // position.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 with RESULT_OK carries the picked files under ResultPickFILE.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                ArrayList paths = data.getParcelableArrayListExtra("ResultPickFILE");
                file_edit_layout.addFile(paths);
            }
        }
        // Images come back with result code 1004 on request 1, under extra_result_items. Both
        // branches hand their results to file_edit_layout, whose lists submit reads later.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Events are ignored below Android N. The account and budget handlers use the same gate;
        // the loan and approver-user handlers do not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            department_layout.setText(deptEvb.getDeptName());
            departId = deptEvb.getDeptId();
            // The budget subject belongs to a department, so it must be picked again.
            departBudgetTypeName_layout.setText("");
            departBudgetTypeName_layout.setHint("");
            monthRemainderPrice_layout.setText("");
            yearRemainderPrice_layout.setText("");
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Shows a one-column picker built from the values in list. On confirm, the chosen key goes
     * into the hint and the value into the text. Entries with a non-empty count are shown as value
     * plus the remaining-days suffix and change only the view. Entries with an empty count also
     * write the key and value into the vehicle fields of row position in the detail list.
     */
    private void showSelectDialog(Activity context, List<DiaLogBean> list, TextView textView, int position) {
        KeyboardUtils.hideKeyboard(context);
        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            textView.setHint(list.get(options1).getKey());
            if (!list.get(options1).getCount().equals("")) {
                textView.setText(list.get(options1).getValue() + "(" + "剩余" + list.get(options1).getCount() + "天" + ")");
            } else {
                textView.setText(list.get(options1).getValue());
                textView.setHint(list.get(options1).getKey());
                travelCost_wk_adapter.brands.get(position).setVehicle(list.get(options1).getKey());
                travelCost_wk_adapter.brands.get(position).setVehicleName(list.get(options1).getValue());
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")
                .build();
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {//把list集合循环遍历到选择器中
            options1Items.add(list.get(i).getValue());
        }
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();//弹出选择器
    }

    /**
     * Recomputes one row's total from the stay, traffic, subsidy and other prices. Each non-empty
     * price is rounded through calculateProfit before it is added, and the deduction price is not
     * part of the sum. Example: stay 200 and traffic 150.5 with the others empty give a sum of
     * 350.5. The total and its capitals are written to both the row object and the holder's views.
     */
    void totalReimbursement(List<TravelCostDetail_WK_bean.TravelCostDetailsDTO> finalArrayList, TravelCost_WK_Adapter.ViewHolder holder) {
        double sum = 0.00;
        String totalPrice;
        if (!finalArrayList.get(holder.getAdapterPosition()).getStayPrice().equals("")) {
            sum += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(finalArrayList.get(holder.getAdapterPosition()).getStayPrice())));
        }
        if (!finalArrayList.get(holder.getAdapterPosition()).getTrafficPrice().equals("")) {
            sum += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(finalArrayList.get(holder.getAdapterPosition()).getTrafficPrice())));
        }
        if (!finalArrayList.get(holder.getAdapterPosition()).getSubsidyPrice().equals("")) {
            sum += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(finalArrayList.get(holder.getAdapterPosition()).getSubsidyPrice())));
        }
        if (!finalArrayList.get(holder.getAdapterPosition()).getOtherPrice().equals("")) {
            sum += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(finalArrayList.get(holder.getAdapterPosition()).getOtherPrice())));
        }

        // Plain double-to-string concatenation, so a sum of 350 becomes "350.0"; no fixed
        // two-decimal format is applied.
        totalPrice = sum + "";
        finalArrayList.get(holder.getAdapterPosition()).setTotalPrice(totalPrice);
        holder.totalPrice_layout.setText(totalPrice);
        holder.amountOfCapital_layout.setText(UIUtils.digitUppercase(totalPrice));
        finalArrayList.get(holder.getAdapterPosition()).setAmountOfCapital(UIUtils.digitUppercase(totalPrice));
    }

    /**
     * An inner class, so it can reach the activity's add_line, common_add_layout,
     * totalReimbursement and showSelectDialog. brands is the live data that submit reads: each
     * row's watchers write into it, and no separate copy is kept.
     */
    public class TravelCost_WK_Adapter extends RecyclerView.Adapter<TravelCost_WK_Adapter.ViewHolder> {
        private Context context;
        private List<TravelCostDetail_WK_bean.TravelCostDetailsDTO> brands;

        /**
         * A new list always starts with exactly one empty row.
         */
        public TravelCost_WK_Adapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            brands.add(new TravelCostDetail_WK_bean.TravelCostDetailsDTO());
        }

        /**
         * Uses the given list as is, so in edit mode row edits change editData's details. A null
         * list gives zero items.
         */
        public TravelCost_WK_Adapter(Activity context, List<TravelCostDetail_WK_bean.TravelCostDetailsDTO> officeApplicationJSONArrayList) {
            this.context = context;
            brands = officeApplicationJSONArrayList;
        }

        @Override
        public TravelCost_WK_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_travel_cost_wk, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The views are filled from the row object first. The watchers attached further down
            // keep the row object in step with later edits.
            holder.startTime_layout.setText(brands.get(holder.getAdapterPosition()).getStartTime());
            holder.endTime_layout.setText(brands.get(holder.getAdapterPosition()).getEndTime());
            holder.startAddr_layout.setText(brands.get(holder.getAdapterPosition()).getStartAddr());
            holder.endAddr_layout.setText(brands.get(holder.getAdapterPosition()).getEndAddr());
            holder.travelDays_layout.setText(brands.get(holder.getAdapterPosition()).getTravelDays());
            holder.stayPrice_layout.setText(brands.get(holder.getAdapterPosition()).getStayPrice());
            holder.vehicle_layout.setText(brands.get(holder.getAdapterPosition()).getVehicleName());
            holder.trafficPrice_layout.setText(brands.get(holder.getAdapterPosition()).getTrafficPrice());
            holder.dedPrice_layout.setText(brands.get(holder.getAdapterPosition()).getDedPrice());
            holder.dedAmountOfCapital_layout.setText(brands.get(holder.getAdapterPosition()).getDedAmountOfCapital());
            holder.subsidyPrice_layout.setText(brands.get(holder.getAdapterPosition()).getSubsidyPrice());
            holder.otherPrice_layout.setText(brands.get(holder.getAdapterPosition()).getOtherPrice());
            holder.totalPrice_layout.setText(brands.get(holder.getAdapterPosition()).getTotalPrice());
            holder.amountOfCapital_layout.setText(brands.get(holder.getAdapterPosition()).getAmountOfCapital());
            holder.attachNum_layout.setText(brands.get(holder.getAdapterPosition()).getAttachNum());
            holder.remark_layout.setText(brands.get(holder.getAdapterPosition()).getRemark());

            // One fresh empty row object per bind, inserted by this holder's add button.
            TravelCostDetail_WK_bean.TravelCostDetailsDTO child = new TravelCostDetail_WK_bean.TravelCostDetailsDTO();
            holder.textView3.setText("费用报销明细" + "(" + (position + 1) + ")");
            // Only the last row shows the add button and the remark's bottom line.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
                holder.remark_layout.bottomLineVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
                holder.remark_layout.bottomLineVisibility(View.GONE);
            }

            // Removes the row at the position captured when this row was bound. When the list
            // becomes empty, the add line and its white background return.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if (brands.size() == 0) {
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the new row directly after this one. notifyDataSetChanged then
                    // rebinds every row, which moves the add button to the new last row.
                    brands.add(holder.getAdapterPosition() + 1, child);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });

            // Each watcher writes its field into brands at the holder's current adapter position,
            // so the row object follows the screen on every change.
            TextWatcher startTime = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setStartTime(s.toString());
                }
            };
            TextWatcher endTime = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setEndTime(s.toString());

                }
            };
            TextWatcher startAddr = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setStartAddr(s.toString());
                }
            };
            TextWatcher endAddr = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setEndAddr(s.toString());
                }
            };
            TextWatcher travelDays = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setTravelDays(s.toString());
                }
            };
            TextWatcher stayPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setStayPrice(s.toString());
                    // The stay, subsidy and other price watchers recompute the row total
                    // immediately.
                    totalReimbursement(brands, holder);
                }
            };
            TextWatcher trafficPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setTrafficPrice(s.toString());
                    // The traffic price is stored even without a vehicle, but the total is
                    // recomputed only once a vehicle has been chosen; otherwise a toast asks for
                    // one.
                    if (holder.vehicle_layout.getText().equals("")) {
                        UIUtils.showToast("请先选择交通工具");
                    } else {
                        totalReimbursement(brands, holder);
                    }
                }
            };
            TextWatcher dedPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setDedPrice(s.toString());
                    // The deduction price gets its own capitals field, stored on both the view and
                    // the row, and stays out of the row total.
                    holder.dedAmountOfCapital_layout.setText(UIUtils.digitUppercase(s.toString()));
                    brands.get(holder.getAdapterPosition()).setDedAmountOfCapital(UIUtils.digitUppercase(s.toString()));
                }
            };
            TextWatcher subsidyPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setSubsidyPrice(s.toString());
                    totalReimbursement(brands, holder);
                }
            };
            TextWatcher otherPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setOtherPrice(s.toString());
                    totalReimbursement(brands, holder);
                }
            };
            TextWatcher attachNum = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setAttachNum(s.toString());
                }
            };
            TextWatcher remark = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setRemark(s.toString());
                }
            };
            holder.startTime_layout.getTextView().addTextChangedListener(startTime);
            holder.startTime_layout.getTextView().setTag(startTime);

            holder.endTime_layout.getTextView().addTextChangedListener(endTime);
            holder.endTime_layout.getTextView().setTag(endTime);

            holder.startAddr_layout.getEditText().addTextChangedListener(startAddr);
            holder.startAddr_layout.getEditText().setTag(startAddr);

            holder.endAddr_layout.getEditText().addTextChangedListener(endAddr);
            holder.endAddr_layout.getEditText().setTag(endAddr);

            holder.travelDays_layout.getEditText().addTextChangedListener(travelDays);
            holder.travelDays_layout.getEditText().setTag(travelDays);

            holder.stayPrice_layout.getEditText().addTextChangedListener(stayPrice);
            holder.stayPrice_layout.getEditText().setTag(stayPrice);

            holder.trafficPrice_layout.getEditText().addTextChangedListener(trafficPrice);
            holder.trafficPrice_layout.getEditText().setTag(trafficPrice);

            holder.dedPrice_layout.getEditText().addTextChangedListener(dedPrice);
            holder.dedPrice_layout.getEditText().setTag(dedPrice);

            holder.subsidyPrice_layout.getEditText().addTextChangedListener(subsidyPrice);
            holder.subsidyPrice_layout.getEditText().setTag(subsidyPrice);

            holder.otherPrice_layout.getEditText().addTextChangedListener(otherPrice);
            holder.otherPrice_layout.getEditText().setTag(otherPrice);

            holder.attachNum_layout.getEditText().addTextChangedListener(attachNum);
            holder.attachNum_layout.getEditText().setTag(attachNum);

            holder.remark_layout.getEditText().addTextChangedListener(remark);
            holder.remark_layout.getEditText().setTag(remark);

            holder.startTime_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The date picker writes into this text view, which fires the startTime
                    // watcher and stores the date in the row.
                    UIUtils.showDateSelect(TravelCost_WK_Activity.this, holder.startTime_layout.getTextView());
                }
            });
            holder.endTime_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.showDateSelect(TravelCost_WK_Activity.this, holder.endTime_layout.getTextView());
                }
            });
            holder.vehicle_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is passed so the picker can write the chosen vehicle key and name
                    // into this row of brands.
                    showSelectDialog(TravelCost_WK_Activity.this, UIUtils.getCustomDiaLog(new String[]{"航空", "铁路", "公路", "水路", "滴滴", "高速公路通行费", "一级高速公路"}), holder.vehicle_layout.getTextView(), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // An adapter built with a null list reports zero rows instead of throwing.
            return brands == null ? 0 : brands.size();
        }

        /**
         * Looks up all the row views once for each inflated item. The casts must match the view
         * types in item_travel_cost_wk.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextViewItemGroup startTime_layout;
            private TextViewItemGroup endTime_layout;
            private ItemGroup startAddr_layout;
            private ItemGroup endAddr_layout;
            private ItemGroup travelDays_layout;
            private ItemGroup stayPrice_layout;
            private TextViewItemGroup vehicle_layout;
            private ItemGroup trafficPrice_layout;
            private ItemGroup dedPrice_layout;
            private TextViewItemGroup dedAmountOfCapital_layout;
            private ItemGroup subsidyPrice_layout;
            private ItemGroup otherPrice_layout;
            private TextViewItemGroup totalPrice_layout;
            private TextViewItemGroup amountOfCapital_layout;
            private ItemGroup attachNum_layout;
            private EditTextItemGroup remark_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                startTime_layout = (TextViewItemGroup) itemView.findViewById(R.id.startTime_layout);
                endTime_layout = (TextViewItemGroup) itemView.findViewById(R.id.endTime_layout);
                startAddr_layout = itemView.findViewById(R.id.startAddr_layout);
                endAddr_layout = itemView.findViewById(R.id.endAddr_layout);
                travelDays_layout = itemView.findViewById(R.id.travelDays_layout);
                stayPrice_layout = itemView.findViewById(R.id.stayPrice_layout);
                vehicle_layout = (TextViewItemGroup) itemView.findViewById(R.id.vehicle_layout);
                trafficPrice_layout = itemView.findViewById(R.id.trafficPrice_layout);
                dedPrice_layout = itemView.findViewById(R.id.dedPrice_layout);
                dedAmountOfCapital_layout = (TextViewItemGroup) itemView.findViewById(R.id.dedAmountOfCapital_layout);
                subsidyPrice_layout = itemView.findViewById(R.id.subsidyPrice_layout);
                otherPrice_layout = itemView.findViewById(R.id.otherPrice_layout);
                totalPrice_layout = (TextViewItemGroup) itemView.findViewById(R.id.totalPrice_layout);
                amountOfCapital_layout = (TextViewItemGroup) itemView.findViewById(R.id.amountOfCapital_layout);
                attachNum_layout = itemView.findViewById(R.id.attachNum_layout);
                remark_layout = itemView.findViewById(R.id.remark_layout);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any network failure re-enables submit when a submit had put up the loading dialog.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and resets the static edit flag so it does not carry over to
        // the next screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once a successful approver post has set isDialog to false, back presses return false
        // without reaching super. Otherwise the edit flag is cleared before default handling.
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
            // The account id goes into the hint. Submit sends the displayed text, not this hint,
            // as accountName.
            accountName_layout.setText(dataBeanList.getText());
            accountName_layout.setHint(dataBeanList.getValue());
            depositBank_layout.setText(dataBeanList.getDepositBank());
            account_layout.setText(dataBeanList.getAccount());
        }
    }

    @Subscribe
    public void getEventBus(EmplLoanInfoListBean.ListBean emplLoanInfoList) {
        // Unlike the total watcher, this handler splits the total without checking isSelect or the
        // total's text, which relies on the picker being opened only after a parseable total
        // exists. Example: payBackPrice 300 and total 1000 deduct 300 and leave
        // calculateProfit(700) payable.
        payBackPrice = emplLoanInfoList.getPayBackPrice();
        borrowApplyID = emplLoanInfoList.getID();
        borrowSerialNum_layout.setText(emplLoanInfoList.getSerialNum());
        if (Double.valueOf(emplLoanInfoList.getPayBackPrice()) >= Double.valueOf(totalPrice_layout.getText().toString())) {
            deductPrice_layout.setText(totalPrice_layout.getText());
            expenseAccount_layout.setText("0.00");
        } else {
            deductPrice_layout.setText(emplLoanInfoList.getPayBackPrice());
            expenseAccount_layout.setText(UIUtils.calculateProfit(Double.valueOf(totalPrice_layout.getText()) - Double.valueOf(emplLoanInfoList.getPayBackPrice())));
        }
    }

    @Subscribe
    public void getEventBus(SelectBudgetDepartMonthRecordListBean.DataDTO dataBeanList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The subject code goes into the hint for submit. Both remainders pass through
            // subZeroAndDot before display, and the monthly one is the limit submit checks the
            // total against.
            departBudgetTypeName_layout.setText(dataBeanList.getText());
            departBudgetTypeName_layout.setHint(dataBeanList.getValue());
            monthRemainderPrice_layout.setText(UIUtils.subZeroAndDot(dataBeanList.getRemainderPrice()));
            yearRemainderPrice_layout.setText(UIUtils.subZeroAndDot(dataBeanList.getYearRemainderPrice()));
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // number is the row index in the approver list. A null user name leaves the list
        // untouched, and setting the adapter again redraws it.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
