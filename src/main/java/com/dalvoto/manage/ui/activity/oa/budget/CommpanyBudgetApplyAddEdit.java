/*
 * Lets a user create or edit a department budget adjustment request: pick a year and a department,
 * add budget subject rows (picked on another screen or blank), enter a signed adjustment per row,
 * attach files and submit. initView binds the views, registers with EventBus and sets up the row
 * list. When BaseApplication.isEditData is set and an editData extra exists, it also fills the
 * form from that record. The total shown in txt_budget_name is kept as beforPrice plus
 * getTotalPrice(), and both a department pick and a year pick clear the rows. Submission validates
 * the rows, joins them into a JSON string and posts with request id 1. A 219 reply opens a dialog
 * for choosing dynamic approvers, which then posts with id 4.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.CompanyYearDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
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
 * 部门预算调整申请
 */

public class CommpanyBudgetApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;   //返回
    @BindView(R.id.title_tv)
    TextView title_tv;    //标题
    @BindView(R.id.empl_tv)
    TextView empl_tv;   //申请人
    @BindView(R.id.depart_ev)
    TextView depart_ev;    //部门
    @BindView(R.id.time_tv)
    TextView time_tv;   //申请日期
    @BindView(R.id.txt_title)
    ItemGroup txt_title; //标题
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout; //备注
    @BindView(R.id.add_line)
    LinearLayout add_line; //添加行
    @BindView(R.id.single_add_ll)
    LinearLayout single_add_ll; //添加明细
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll; //预算明细部分
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv; //备注名称
    @BindView(R.id.common_add_et)
    EditText common_add_et; //备注信息
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;//提交
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;  //附件

    @BindView(R.id.txt_commpany)
    TextViewItemGroup txt_commpany; //部门公司
    @BindView(R.id.txt_year)
    TextViewItemGroup txt_year; //年度
    @BindView(R.id.txt_budget_name)
    TextViewItemGroup txt_budget_name; //总预算

    private MyRecyclerViewAdapter adapter;
    /**
     * Detail rows that getTotalPrice sums. deleteData clears this list, and initView and
     * deleteData build the adapter on it.
     */
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private BaseQuickAdapter mAdapter;
    private RecyclerView rvRecyclerView;
    private ArrayList<TImage> images;
    private BudgetSubjectAdapter budgetSubjectAdapter;
    /**
     * The record being edited, read from the editData extra. Its total and rows seed the form, and
     * its id is sent when an edit is submitted.
     */
    private CompanyYearDetail_WK_bean detailBean;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * childList is reset on every submit and rebuilt as the JSON text of each row, joined by
     * commas.
     */
    private String ID = "", childList = "";
    private ImagesAdapter imagesAdapter; // 照片
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * totalPrice starts null and holds the last sum computed by getTotalPrice. beforPrice is the
     * base that this sum is added to for the shown total.
     */
    private Double totalPrice, beforPrice = 0.0;
    private Dialog mLoadingDialog;
    /**
     * Set to true whenever the approver dialog opens and to false after the approver submission
     * succeeds. onKeyDown reads it for the back key.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    /**
     * Approval nodes parsed from a 219 reply; they feed the approver dialog's list.
     */
    private List<workfolwID> node_list;
    private TextView required_tv;
    /**
     * These stored values are read once, when the activity object is created, so later changes to
     * the stored values are not seen here.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Empty until a department is picked or loaded from edit data. Both add-row actions refuse to
     * run while it is empty.
     */
    private String departId = "";
    /**
     * Row index from the most recent subject selection event.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commpany_budget_manage_apply_edit;
    }

    @Override
    protected void initView() {
        // Binding must run first, because every view field used below is null until it does.
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy. The two getEventBus
        // methods receive department picks and subject picks.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        txt_year.setItemOnClickListener(this);
        txt_commpany.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // Applicant, department and date come from stored login values and the current date, even
        // in edit mode.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");

        HashMap<String, Integer> map = new HashMap();
        map.put("top_decoration", 0); //顶部边距 px
        map.put("bottom_decoration", 0); //底部边距 px
        // The adapter made here gets no price or delete listener. Those listeners are attached in
        // the places further down where the adapter is rebuilt.
        budgetSubjectAdapter = new BudgetSubjectAdapter(CommpanyBudgetApplyAddEdit.this, brands);
        mRecyclerView.setAdapter(budgetSubjectAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));

        add_line.setOnClickListener(this);
        single_add_ll.setOnClickListener(this);

        // Edit mode depends on a shared flag. This activity clears it on the back button, on the
        // back key and in onDestroy, so the next opening defaults to add mode.
        if (BaseApplication.isEditData) {
            title_tv.setText("部门预算调整申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (CompanyYearDetail_WK_bean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);

                // The saved rows are copied into brands and the adapter is rebuilt on that list,
                // with both the price and delete listeners attached.
                if (detailBean.getDepartMonthAdjustDetails() != null) {
                    brands.clear();
                    brands.addAll(detailBean.getDepartMonthAdjustDetails());
                    budgetSubjectAdapter = new BudgetSubjectAdapter(CommpanyBudgetApplyAddEdit.this, brands);
                    mRecyclerView.setAdapter(budgetSubjectAdapter);
                    mRecyclerView.setNestedScrollingEnabled(false);
                    budgetSubjectAdapter.notifyDataSetChanged();
                    budgetSubjectAdapter.setOnFillPricelistener(this);
                    budgetSubjectAdapter.setOnDeletelistener(this);
                    mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));
                add_line.setVisibility(View.VISIBLE);
                txt_title.setText(detailBean.getTitle());
                txt_year.setText(detailBean.getYear());
                txt_budget_name.setText(detailBean.getTotalPrice());
                common_add_et.setText(detailBean.getRemark());

                // The department name and id come from the first saved row. With no saved rows
                // departId stays empty, and adding rows then asks for a department.
                if (detailBean.getDepartMonthAdjustDetails() != null && detailBean.getDepartMonthAdjustDetails().size() > 0) {
                    txt_commpany.setText(detailBean.getDepartMonthAdjustDetails().get(0).getDepartName());
                    departId = detailBean.getDepartMonthAdjustDetails().get(0).getDepartID();
                }
                // beforPrice is derived so that beforPrice + getTotalPrice() equals the saved
                // total. Example: total "1000" with rows "+200" and "-50" gives a sum of 150 and
                // beforPrice 850. A later edit to "+300" then shows 850 + 250 = 1100. A total that
                // is not numeric makes Double.valueOf throw NumberFormatException.
                Double IntOldprice = Double.valueOf(detailBean.getTotalPrice());
                if (getTotalPrice() > 0) {

                    beforPrice = IntOldprice - getTotalPrice();
                }
                if (getTotalPrice() < 0) {

                    beforPrice = IntOldprice - getTotalPrice();
                } else {

                    beforPrice = IntOldprice - getTotalPrice();
                }


                // Saved attachments are loaded by their attach id only when that id is not empty.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("部门预算调整申请");
        }

    }


    /**
     * Handles the views that use this activity as their click listener. txt_year and txt_commpany
     * are wired through setItemOnClickListener and normally reach onItemClick instead.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The flag is cleared before finishing so that the next opening of this screen
                // starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.add_line://添加单行
                // Both a year and a department are needed, because the picker screen receives them
                // as yearMonth and departID. The picked rows return to onActivityResult under
                // request code 1001.
                if (!TextUtils.isEmpty(txt_year.getText().toString())) {
                    if (!TextUtils.isEmpty(departId)) {
                        mIntent.putExtra("yearMonth", txt_year.getText().toString());
                        mIntent.putExtra("attachId", "");
                        mIntent.putExtra("departID", departId);
                        mIntent.setClass(CommpanyBudgetApplyAddEdit.this, SelectBudgetSubjectRecordListActivity.class);
                        startActivityForResult(mIntent, 1001);
                    } else {
                        UIUtils.showToast("请选择部门");
                    }

                } else {
                    UIUtils.showToast("请选择年份");
                }
                break;
            case R.id.delete_annex://删除附件
                if (!officeSupBorrowEditData.getMessage().getAttachId().equals("")) {
                    bundle.putString("attachId", officeSupBorrowEditData.getMessage().getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn://提交
                submitOfficeSupBorrowData();
                break;
            // Appends a blank row to the adapter's data. The row is marked IsNew "1", has zero
            // totals and remainder, and an empty month, subject and adjustment. The adapter is
            // then rebuilt on that same list with both listeners. Each pass also adds one more
            // zero-size item decoration to the RecyclerView.
            case R.id.single_add_ll://添加空白明细
                if (!TextUtils.isEmpty(txt_year.getText().toString())) {
                    if (!TextUtils.isEmpty(departId)) {
                        vote_item_add_ll.setVisibility(View.VISIBLE);
                        List<SelectBudgetDepartMonthRecordListBean.DataDTO> list = new ArrayList<>();
                        SelectBudgetDepartMonthRecordListBean.DataDTO mDataDTO = new SelectBudgetDepartMonthRecordListBean.DataDTO();
                        mDataDTO.setDepartName(txt_commpany.getText().toString());
                        mDataDTO.setDepartID(departId);
                        mDataDTO.setMonth("");
                        mDataDTO.setDepartBudgetTypeName("");
                        mDataDTO.setDepartBudgetTypeID("");
                        mDataDTO.setBeforBudgetPrice("0");
                        mDataDTO.setTotalPrice("0");
                        mDataDTO.setAdjustPrice("");
                        mDataDTO.setAfterBudgetPrice("");
                        mDataDTO.setRemainderPrice("0");
                        mDataDTO.setIsNew("1");
                        list.add(mDataDTO);
                        if (list.size() > 0) {
                            budgetSubjectAdapter.getData().addAll(list);
                        }
                        budgetSubjectAdapter = new BudgetSubjectAdapter(CommpanyBudgetApplyAddEdit.this, budgetSubjectAdapter.getData());
                        mRecyclerView.setAdapter(budgetSubjectAdapter);
                        HashMap<String, Integer> map = new HashMap();
                        map.put("top_decoration", 0); //顶部边距 px
                        map.put("bottom_decoration", 0); //底部边距 px
                        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
                        mRecyclerView.setNestedScrollingEnabled(false);
                        budgetSubjectAdapter.notifyDataSetChanged();
                        budgetSubjectAdapter.setOnFillPricelistener(this);
                        budgetSubjectAdapter.setOnDeletelistener(this);
                        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));
                    } else {
                        UIUtils.showToast("请选择部门");
                    }
                } else {
                    UIUtils.showToast("请选择年份");
                }
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.txt_year:
                // The picker writes the chosen year straight into txt_year's inner text view.
                UIUtils.showYearSelect(this, txt_year.getTextView());
                break;
        }
    }

    /**
     * Called by the TextViewItemGroup rows. Unlike onClick, the year case here also calls
     * deleteData, which clears every row and the total.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        Intent mIntent = new Intent();
        switch (v.getId()) {
            // The chosen department returns as a DeptEvb event to getEventBus, not as an activity
            // result.
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.txt_year:
                UIUtils.showYearSelect(this, txt_year.getTextView());
                deleteData();
                break;
            case R.id.add_line://添加单行
                if (!TextUtils.isEmpty(txt_year.getText().toString())) {
                    if (!TextUtils.isEmpty(departId)) {
                        mIntent.putExtra("yearMonth", txt_year.getText().toString());
                        mIntent.putExtra("attachId", "");
                        mIntent.putExtra("departID", departId);
                        mIntent.setClass(CommpanyBudgetApplyAddEdit.this, SelectBudgetSubjectRecordListActivity.class);
                        startActivityForResult(mIntent, 1001);
                    } else {
                        UIUtils.showToast("请选择部门");
                    }

                } else {
                    UIUtils.showToast("请选择年份");
                }
                break;
        }
    }

    /**
     * Resets the detail section: empties brands, hides the section, rebuilds the adapter on the
     * empty list, and zeroes beforPrice and the shown total. It runs on a year pick and on each
     * department event, because the existing rows belong to the earlier choice.
     */
    public void deleteData() {
        brands.clear();
        vote_item_add_ll.setVisibility(View.GONE);
        budgetSubjectAdapter = new BudgetSubjectAdapter(CommpanyBudgetApplyAddEdit.this, brands);
        mRecyclerView.setAdapter(budgetSubjectAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        budgetSubjectAdapter.notifyDataSetChanged();
        budgetSubjectAdapter.setOnFillPricelistener(this);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));
        beforPrice = 0.0;
        txt_budget_name.setText("");
    }

    /**
     * Sends a GET for the department's year remainder with the given request id. The only caller
     * passes 2, and onResponse's id 2 branch stores the result in beforPrice and the total field.
     */
    private void getYearBudgetInfo(int i) {
        //获取部门年度预算余额
        HashMap<String, String> data = new HashMap<>();
        data.put("token", token);
        data.put("year", txt_year.getText());
        data.put("departID", departId);
        data.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(i, HttpManager.getDepYearRemainderPrice, data, null);
    }

    /**
     * Checks title, year and department in that order, then makes up to three passes over the
     * rows: completeness, duplicates and JSON building. Each pass runs only while isComlement is
     * still true. The first failing row shows a toast with its 1-based number and stops its pass.
     */
    private void submitOfficeSupBorrowData() {
        if (txt_title.getText().toString().equals("")) {
            UIUtils.showToast("标题不能为空");
        } else {
            if (txt_year.getText().toString().equals("")) {
                UIUtils.showToast("请选择年份");
            } else {
                if (txt_commpany.getText().toString().equals("")) {
                    UIUtils.showToast("请选部门");
                } else {
                    HashMap<String, String> data = new HashMap<>();
                    HashMap<String, String> detail = new HashMap<>();
                    childList = "";

                    boolean isComlement = true;
                    data.put("token", token);
                    data.put("title", txt_title.getText().toString());
                    data.put("totalPrice", txt_budget_name.getText().toString());
                    data.put("year", txt_year.getText().toString());
                    data.put("selDepartID", departId);
                    // An empty or blank remark is sent as a single space rather than as an empty
                    // value.
                    data.put("remark", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());
                    try {
                        //判断明细信息是否完整
                        if (budgetSubjectAdapter.getItemCount() != 0) {
                            for (int i = 0; i < budgetSubjectAdapter.getData().size(); i++) {
                                JSONObject itemDetail = new JSONObject();
                                SelectBudgetDepartMonthRecordListBean.DataDTO entity = budgetSubjectAdapter.getData().get(i);

                                if (TextUtils.isEmpty(entity.getMonth()) || entity.getMonth().equals("")) {
                                    isComlement = false;
                                    UIUtils.showToast("明细(" + (i + 1) + ")请选择月份");
                                    break;
                                }

                                if (TextUtils.isEmpty(entity.getDepartBudgetTypeName()) || entity.getDepartBudgetTypeName().equals("")) {
                                    isComlement = false;
                                    UIUtils.showToast("明细(" + (i + 1) + ")请选择预算科目");
                                    break;
                                }

                                if (TextUtils.isEmpty(entity.getAdjustPrice()) || entity.getAdjustPrice().equals("")) {
                                    isComlement = false;
                                    UIUtils.showToast("明细(" + (i + 1) + ")请输入调整金额");
                                    break;
                                }
                                // A row whose total is 0 may not take a negative amount. Example:
                                // total "0" with adjustment "-50" is refused, while "+50" or "50"
                                // passes. Non-numeric text in either field raises
                                // NumberFormatException, which the JSONException handler does not
                                // catch.
                                if (!entity.getTotalPrice().equals("") && Double.valueOf(entity.getTotalPrice()) == 0.0 && Double.valueOf(entity.getAdjustPrice()) < 0.0) {
                                    isComlement = false;
                                    UIUtils.showToast("明细(" + (i + 1) + ")调整金额不能输入负数");
                                    break;
                                }
                            }
                        } else {
                            isComlement = false;
                            UIUtils.showToast("请添加预算科目");
                        }

                        //判断明细是否有重复数据

                        if (isComlement) {
                            if (budgetSubjectAdapter.getItemCount() != 0) {
                                // Each row is compared with every later row through
                                // DataDTO.equals. Example: with rows A, B, A, row 1 matches row 3,
                                // and the toast names (1) and (3).
                                for (int i = 0; i < budgetSubjectAdapter.getData().size(); i++) {
                                    JSONObject itemDetail = new JSONObject();
                                    SelectBudgetDepartMonthRecordListBean.DataDTO entity = budgetSubjectAdapter.getData().get(i);
                                    // The last row is skipped because it has no later rows to
                                    // compare against.
                                    if ((i + 1) != budgetSubjectAdapter.getData().size()) {
                                        IsEquals mIsEquals = equalsDeptBudgets(entity, i + 1);
                                        if (mIsEquals.isEquals) {
                                            isComlement = false;
                                            UIUtils.showToast("部门月预算明细(" + (i + 1) + ")与(" + (mIsEquals.position + 1) + ")中有重复数据，请核对后再次提交");
                                            break;
                                        }
                                    }
                                }
                            } else {
                                isComlement = false;
                                UIUtils.showToast("请添加部门月预算明细");
                            }
                        }
                        //明细信息完整并且没有重复明细
                        if (isComlement) {
                            if (budgetSubjectAdapter.getItemCount() != 0) {
                                for (int i = 0; i < budgetSubjectAdapter.getData().size(); i++) {
                                    JSONObject itemDetail = new JSONObject();
                                    SelectBudgetDepartMonthRecordListBean.DataDTO entity = budgetSubjectAdapter.getData().get(i);
                                    itemDetail.put("departBudgetTypeID", entity.getDepartBudgetTypeID());
                                    itemDetail.put("month", entity.getMonth());
                                    itemDetail.put("departID", entity.getDepartID());
                                    itemDetail.put("afterAdjustPrice", entity.getAfterAdjustPrice());
                                    itemDetail.put("adjustPrice", entity.getAdjustPrice());
                                    itemDetail.put("isNewAdd", entity.getIsNewAdd());
                                    // The row's current total is sent as the before-adjustment
                                    // amount.
                                    itemDetail.put("beforAdjustPrice", entity.getTotalPrice());
                                    // The new remainder is the row's remainder plus the signed
                                    // adjustment; a leading sign is removed with the first
                                    // character. Example: remainder "100" with "-30" gives 70,
                                    // with "+20" gives 120, and with "20" also gives 120. A
                                    // remainder that is not numeric makes Double.valueOf throw.
                                    Double FinalRemainderPrice = Double.valueOf(entity.getRemainderPrice());
                                    Double IntRemainderPrice = 0.0;
                                    Double IntTotalPrice = 0.0;

                                    if (entity.getAdjustPrice().contains("+")) {
                                        if (entity.getAdjustPrice().length() > 1) {
                                            String AddPrice = entity.getAdjustPrice().substring(1, entity.getAdjustPrice().length());

                                            Double add = Double.valueOf(AddPrice);
                                            if (AddPrice.length() > 0) {
                                                FinalRemainderPrice = FinalRemainderPrice + add;
                                            }
                                        }
                                    } else if (entity.getAdjustPrice().contains("-")) {
                                        if (entity.getAdjustPrice().length() > 1) {
                                            String MinusPrice = entity.getAdjustPrice().substring(1, entity.getAdjustPrice().length());
                                            Double mins = Double.valueOf(MinusPrice);
                                            if (MinusPrice.length() > 0) {
                                                FinalRemainderPrice = FinalRemainderPrice - mins;
                                            }
                                        }
                                    } else {
                                        if (entity.getAdjustPrice().length() > 0) {
                                            Double add = Double.valueOf(entity.getAdjustPrice().toString());

                                            FinalRemainderPrice = FinalRemainderPrice + add;

                                        }
                                    }
                                    itemDetail.put("remainderPrice", UIUtils.doubletoString(FinalRemainderPrice));
                                    // The row objects are joined with commas and no surrounding
                                    // brackets, so two rows give {...},{...}.
                                    childList += itemDetail.toString();
                                    if (i != brands.size() - 1) {
                                        childList += ",";
                                    }
                                }
                            } else {
                                isComlement = false;
                                UIUtils.showToast("请添加部门月预算明细");
                            }
                        }

                        if (isComlement) {
                            data.put("departMonthAdjustDetailsStr", childList);
                            data.put("userInfoDict", BaseApplication.getUserInfoDict());


                            // Only images and files whose id is empty are collected by path for
                            // upload; entries that carry an id are left out.
                            mAlbumFiles.clear();
                            if (file_edit_layout.getImgMsgList().size() > 0) {
                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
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


                            // Edits send detailBean's id to the update endpoint, and new requests
                            // send an empty id to the add endpoint. With no files to upload, a
                            // plain post with id 1 is used; otherwise the data and files go
                            // through upLoadImageToServer.
                            if (BaseApplication.isEditData) {
                                data.put("id", detailBean.getId());

                                if (mAlbumFiles.size() == 0) {
                                    netHelper.postRequest(1, HttpManager.updateBudgetAdjustApproval, data, null);
                                } else
                                    netHelper.upLoadImageToServer(HttpManager.updateBudgetAdjustApproval, data, mAlbumFiles);
                            } else {
                                data.put("id", "");
                                if (mAlbumFiles.size() == 0) {
                                    netHelper.postRequest(1, HttpManager.addBudgetAdjustApproval, data, null);
                                } else
                                    netHelper.upLoadImageToServer(HttpManager.addBudgetAdjustApproval, data, mAlbumFiles);
                            }
                            // The dialog is dismissed in onError, or in onResponse for ids 0 and 1
                            // when the code is not 200 or 103.
                            mLoadingDialog = new LoadingDialog(CommpanyBudgetApplyAddEdit.this)
                                    .setMessage("正在提交");
                            mLoadingDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //从position起查找与entity相同的明细，返回是否重复及其位置
    public IsEquals equalsDeptBudgets(SelectBudgetDepartMonthRecordListBean.DataDTO entity, int position) {
        IsEquals isEquals = new IsEquals();
        for (int i = position; i < budgetSubjectAdapter.getData().size(); i++) {
            if (entity.equals(budgetSubjectAdapter.getData().get(i))) {
                isEquals.isEquals = true;
                isEquals.position = i;
                break;
            } else {
                isEquals.isEquals = false;
                isEquals.position = i;
            }
        }

        return isEquals;
    }

    /**
     * Holds the result of the duplicate search. Its private fields are read directly by the outer
     * class, and position defaults to 1.
     */
    public class IsEquals {
        private boolean isEquals = false;
        private int position = 1;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 0 || id == 1) {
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
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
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
        if (id == 2) {
            if (response.getCode() == 200) {
                try {
                    // The remainder is read from data.sumTotalPrice inside the response object. A
                    // missing key throws JSONException, which is logged, and the previous total
                    // stays.
                    JSONObject jsonObject = response.getDataJSONObject();
                    Log.e("jsonObject", jsonObject.toString());
                    jsonObject = jsonObject.getJSONObject("data");
                    Log.e("data", jsonObject.toString());
                    String price = jsonObject.getString("sumTotalPrice");
                    Log.e("price", price + "");
                    // An empty price leaves beforPrice unchanged but still clears the shown total.
                    // Example: "5000" sets beforPrice to 5000.0 and shows "5000".
                    if (!TextUtils.isEmpty(price) && !price.equals("")) {
                        beforPrice = Double.valueOf(price);
                    }
                    txt_budget_name.setText(price);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }

        if (id == 4) {//提交流程
            if (response.getCode() == 200) {
                isDialog = false;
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
                UIUtils.showToast(response.getDes());
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    //弹出对话框
    private void showProcessDialog() {
        // Confirm builds one JSON object per node from adapter.brands, the approver list rather
        // than the budget rows, and sends an empty appUserId for nodes with no chosen user. It
        // posts the token and workFlowIdList with id 4 only if at least one node has a user. The
        // listener reads adapter only when tapped, by which time the lines below have assigned it.
        approvePeopleDialog = ApprovePeopleDialog.Builder(CommpanyBudgetApplyAddEdit.this).setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject obj = new JSONObject();
                            obj.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            obj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            obj.put("nodeName", adapter.brands.get(i).getNodeName());
                            obj.put("nodeID", adapter.brands.get(i).getNodeID());
                            obj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, obj);
                        }
                        boolean IsSubmit = false;
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                IsSubmit = true;
                                break;
                            }
                        }
                        if (IsSubmit) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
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
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                }).build().shown();
        // Reopening the dialog sets isDialog back to true, so the back key gets its default
        // handling again.
        isDialog = true;
        // The dialog's own list is filled with node_list, which the 219 branch sets before calling
        // this method.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(CommpanyBudgetApplyAddEdit.this, node_list);
        // 绑定数据
        rvRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(CommpanyBudgetApplyAddEdit.this);
        rvRecyclerView.setLayoutManager(manager);
    }

    //预算科目、文件和照片选择返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001://预算科目
                if (resultCode == RESULT_OK) {
                    // Picked rows replace all current rows rather than being added to them. The
                    // shown total is reset to beforPrice in String.valueOf form, for example
                    // 850.0. It is recomputed only when a price changes or a row is deleted.
                    List<SelectBudgetDepartMonthRecordListBean.DataDTO> list = (ArrayList) data.getSerializableExtra("selectData");
                    vote_item_add_ll.setVisibility(View.VISIBLE);

                    txt_budget_name.setText(String.valueOf(beforPrice));
                    budgetSubjectAdapter.getData().clear();
                    budgetSubjectAdapter.getData().addAll(list);
                    budgetSubjectAdapter = new BudgetSubjectAdapter(CommpanyBudgetApplyAddEdit.this, budgetSubjectAdapter.getData());
                    mRecyclerView.setAdapter(budgetSubjectAdapter);
                    HashMap<String, Integer> map = new HashMap();
                    map.put("top_decoration", 0); //顶部边距 px
                    map.put("bottom_decoration", 0); //底部边距 px
                    mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
                    mRecyclerView.setNestedScrollingEnabled(false);
                    budgetSubjectAdapter.notifyDataSetChanged();
                    budgetSubjectAdapter.setOnFillPricelistener(this);
                    budgetSubjectAdapter.setOnDeletelistener(this);
                    mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));
                    Log.e("预算科目===", "预算科目      " + budgetSubjectAdapter.getItemCount());

                }
                break;
            case 1024://文件选择
                if (resultCode == RESULT_OK) {
                    ArrayList<FileInfoBean> list = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(list);
                }
                break;
        }
        // Image picks are recognised by result code 1004 together with request code 1. This check
        // runs apart from the switch above.
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList<TImage> selectImages = (ArrayList<TImage>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(selectImages);

            }
        }
    }

    /**
     * Turns a 219 reply's data JSON into a workfolw and returns its node list for the approver
     * dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw gridBean = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> list = gridBean.getList();
        return list;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering here pairs with initView, and clearing the flag makes the next opening
        // default to add mode.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            txt_commpany.setText(event.getDeptName());
            departId = event.getDeptId();
            Log.e("选择部门===", "选择部门" + event.getDeptId());
            deleteData();
            getYearBudgetInfo(2);
        }
    }

    @Subscribe
    public void getEventBus(SelectBudgetDepartMonthRecordListBean.DataDTO event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            budgetSubjectAdapter.getData().get(Integer.parseInt(event.getPosition())).setDepartBudgetTypeName(event.getDepartBudgetTypeName());
            budgetSubjectAdapter.getData().get(Integer.parseInt(event.getPosition())).setDepartBudgetTypeID(event.getId());
            mRecyclerView.setAdapter(budgetSubjectAdapter);
            budgetSubjectAdapter.notifyDataSetChanged();
            budgetSubjectAdapter.setOnDeletelistener(this);
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));
            position = Integer.parseInt(event.getPosition());
            Log.e("选择预算科目===", "选择预算科目" + event.getId());
        }
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String AdjustPrice) {
        Log.e("price  " + position, "开始更新   " + AdjustPrice);

        Double Finalprice = beforPrice + getTotalPrice();
        txt_budget_name.setText(UIUtils.doubletoString(Finalprice));
        Log.e("price", "更新结束" + UIUtils.doubletoString(Finalprice));
    }

    //累加各明细的调整金额
    public double getTotalPrice() {
        // Empty amounts, a lone "+" or "-" and a lone point, signed or not, count as 0. Example:
        // "+200", "-50", "30" and "" sum to 180.
        totalPrice = 0.0;
        for (int i = 0; i < brands.size(); i++) {
            // Only "." on its own, optionally signed, is skipped by the pattern. Any other text
            // that is not a number, such as "1.2.3", makes Double.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(brands.get(i).getAdjustPrice()) && !brands.get(i).getAdjustPrice().matches("[+-]?\\.")) {

                // A sign is found with contains and removed by dropping the first character. A
                // lone "+" or "-" has length 1 and adds nothing.
                if (brands.get(i).getAdjustPrice().contains("+")) {
                    if (brands.get(i).getAdjustPrice().length() > 1) {
                        String AddPrice = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());

                        Double add = Double.valueOf(AddPrice);
                        totalPrice += add;
                    }
                } else if (brands.get(i).getAdjustPrice().contains("-")) {
                    if (brands.get(i).getAdjustPrice().length() > 1) {
                        String MinusPrice = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                        Double mins = Double.valueOf(MinusPrice);
                        totalPrice -= mins;
                    }
                } else {
                    String price = brands.get(i).getAdjustPrice();
                    Double add = Double.valueOf(price);
                    totalPrice += add;
                }

            } else {
                Double Price = 0.0;
                totalPrice += Price;
            }
        }
        return totalPrice;
    }

    @Override
    public void OnDelete(int position) {
        budgetSubjectAdapter.getData().remove(position);
        mRecyclerView.setAdapter(budgetSubjectAdapter);
        HashMap<String, Integer> map = new HashMap();
        map.put("top_decoration", 0); //顶部边距 px
        map.put("bottom_decoration", 0); //底部边距 px
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);
        budgetSubjectAdapter.notifyDataSetChanged();
        budgetSubjectAdapter.setOnFillPricelistener(this);
        budgetSubjectAdapter.setOnDeletelistener(this);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetApplyAddEdit.this));

        Log.e("预算科目===", "预算科目      " + budgetSubjectAdapter.getItemCount());
        Double Finalprice = beforPrice + getTotalPrice();
        txt_budget_name.setText(UIUtils.doubletoString(Finalprice));
    }
}
