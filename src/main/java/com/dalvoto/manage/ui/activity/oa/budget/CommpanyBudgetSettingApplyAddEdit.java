/*
 * Screen for creating or editing a department budget adjustment request: the user picks a year and
 * a department, builds a list of monthly budget-subject rows with signed adjustment amounts, adds
 * attachments and submits. The static BaseApplication.isEditData flag selects edit mode, in which
 * the form is prefilled from a serialized CompanyYearDetail_WK_bean. Rows live in brands and in
 * BudgetSubjectSettingAdapter, which reports amount edits and deletions through onFillPrice and
 * OnDelete; both recompute the net total shown in txt_budget_tprice. Subject and department
 * choices arrive as EventBus events and chosen rows arrive as an activity result; a year tap
 * through the item listener or a new department clears the rows. Submitting checks the rows,
 * rejects duplicates, requires a net total of 0 and posts; a 219 reply opens a dialog for picking
 * approvers, which is sent as request 4.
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
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectSettingAdapter;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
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

//部门预算调剂申请-新增编辑
public class CommpanyBudgetSettingApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectSettingAdapter.OnFillPricelistener, BudgetSubjectSettingAdapter.OnDeletelistener {

    /**
     * The view fields are package-private because the generated ViewBinder assigns them during
     * ButterKnife.bind in initView. They stay null until that call.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView empl_tv;
    TextView depart_ev;
    TextView time_tv;
    ItemGroup txt_title;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    TextView common_add_title_tv;
    EditText common_add_et;
    LinearLayout single_add_ll;
    Button submit_btn;
    TextViewItemGroup txt_commpany;
    TextViewItemGroup txt_year;
    TextViewItemGroup txt_budget_name;
    TextViewItemGroup txt_budget_tprice;
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private BaseQuickAdapter mAdapter;

    /**
     * The rows serialized as JSON objects joined by commas, with no enclosing brackets. It is
     * reset to empty at the start of each submit and sent as costAdjustDetailsStr.
     */
    private String childList = "";
    /**
     * Local paths of attachments that are not yet on the server, rebuilt on each submit. Whether
     * the list is empty decides between a plain post and a file upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    /**
     * Starts true and is set true again whenever the approver dialog opens. It turns false only
     * after the approver request succeeds, and onKeyDown then holds back the back key.
     */
    private boolean isDialog = true;
    private Dialog mLoadingDialog;
    //工作流
    private ApprovePeopleDialog approvePeopleDialog = null;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    //明细列表
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    /**
     * Read once when the activity object is created, so these hold the values stored at that
     * moment.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * ID of the chosen department. It is empty until edit data or a DeptEvb event sets it, and
     * both ways of adding rows refuse to run while it is empty.
     */
    private String departId = "";
    /**
     * Set only in edit mode when the editData extra is present. Submit in edit mode sends its id.
     */
    private CompanyYearDetail_WK_bean detailBean;

    /**
     * Builds the form: binds the views, registers for events, shows today's date, the user and the
     * department, and sets up the row list. In edit mode it also fills every field from the
     * editData extra and computes the starting total.
     */
    @Override
    protected void initView() {
        // Must run first, since every view field is null until the binder fills it.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the two getEventBus subscribers below depend on
        // it.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        txt_year.setItemOnClickListener(this);
        txt_commpany.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
        txt_title.setVisibility(View.GONE);
        txt_budget_name.setVisibility(View.GONE);
        txt_year.setBackgroundStroke("top");
        txt_commpany.setBackgroundStroke("bottom");
        txt_commpany.setVisibilityLine(false);
        // Both decoration spacings are 0, and the same map is rebuilt wherever the rows are laid
        // out again.
        int dept_top_decoration = 0, dept_bottom_decoration = 0;
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", dept_top_decoration);
        spaceMap.put("bottom_decoration", dept_bottom_decoration);

        // This first adapter has no fill or delete listeners. They are attached when rows arrive
        // through the add, select or edit paths, each of which builds a new adapter.
        budgetSubjectAdapter = new BudgetSubjectSettingAdapter(this, brands);
        mRecyclerView.setAdapter(budgetSubjectAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        single_add_ll.setOnClickListener(this);
        imagesAdapter = new ImagesAdapter(this, mAlbumFiles);
        // BaseApplication.isEditData is static state for the whole process. It chooses edit mode
        // here and in submit, and leaving this screen resets it.
        if (BaseApplication.isEditData) {
            title_tv.setText("部门预算调剂申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (CompanyYearDetail_WK_bean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Without stored detail rows the list stays empty, and the total field is hidden
                // below.
                if (detailBean.getCostAdjustDetails() != null) {
                    brands.clear();
                    brands.addAll(detailBean.getCostAdjustDetails());
                    budgetSubjectAdapter = new BudgetSubjectSettingAdapter(this, brands);
                    mRecyclerView.setAdapter(budgetSubjectAdapter);
                    mRecyclerView.setNestedScrollingEnabled(false);
                    budgetSubjectAdapter.notifyDataSetChanged();
                    budgetSubjectAdapter.setOnFillPricelistener(this);
                    budgetSubjectAdapter.setOnDeletelistener(this);
                    mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                }
                add_line.setVisibility(View.VISIBLE);
                // txt_title and txt_budget_name were hidden above, so their values are held but
                // not shown.
                txt_title.setText(detailBean.getTitle());
                txt_year.setText(detailBean.getYear());
                txt_budget_name.setText(detailBean.getTotalPrice());
                common_add_et.setText(detailBean.getRemark());
                txt_commpany.setText(detailBean.getAdjustDepartName());
                // Restoring the department ID lets rows be added or chosen without picking the
                // department again.
                departId = detailBean.getAdjustDepartID();

                // These are the same sign rules as in getTotalPrice. Text containing '+' loses its
                // first character and is added, text containing '-' loses its first character and
                // is subtracted, other text is added as is, and empty or bare-sign text adds
                // nothing. For "+100", "-40" and "25" the net is 85.
                totalPrice = 0.0;
                for (int i = 0; i < brands.size(); i++) {
                    if (!TextUtils.isEmpty(brands.get(i).getAdjustPrice())) {
                        if (brands.get(i).getAdjustPrice().contains("+")) {
                            if (brands.get(i).getAdjustPrice().length() > 1) {
                                String priceText = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                                totalPrice = totalPrice + Double.valueOf(priceText);
                            }
                        } else if (brands.get(i).getAdjustPrice().contains("-")) {
                            if (brands.get(i).getAdjustPrice().length() > 1) {
                                String priceText = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                                totalPrice = totalPrice - Double.valueOf(priceText);
                            }

                        } else {
                            String priceText = brands.get(i).getAdjustPrice();
                            totalPrice = totalPrice + Double.valueOf(priceText);
                        }
                    } else {
                        totalPrice = totalPrice + 0.0;
                    }
                }
                // The later if-else overwrites whatever the first branch wrote: a negative net
                // shows beforPrice minus the net, and anything else shows the net plus beforPrice.
                // The shown code only ever sets beforPrice to 0, so the field shows the size of
                // the net; for example, -60 shows 60.
                if (totalPrice > 0) {
                    txt_budget_tprice.setText(UIUtils.doubletoString(totalPrice + beforPrice));
                }
                if (totalPrice < 0) {
                    txt_budget_tprice.setText(UIUtils.doubletoString(beforPrice - totalPrice));
                } else {
                    txt_budget_tprice.setText(UIUtils.doubletoString(totalPrice + beforPrice));
                }
                Log.e("price", "更新结束" + UIUtils.doubletoString(totalPrice + beforPrice));
                // An empty attach id means there are no stored attachments, so nothing is fetched.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("部门预算调剂申请");
        }

        // The total row is visible only while there is at least one row.
        if (budgetSubjectAdapter.getItemCount() > 0) {
            txt_budget_tprice.setVisibility(View.VISIBLE);
        } else {
            txt_budget_tprice.setVisibility(View.GONE);
        }

    }

    /**
     * Click handler for the back bar, the department and year fields, the two add buttons and
     * submit. txt_year and txt_commpany also get the item listener, which is handled in
     * onItemClick.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the edit flag before finishing keeps the next opening of this screen in
                // add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.txt_commpany:
                // The chosen department comes back as a DeptEvb event, handled by
                // getEventBus(DeptEvb), not as an activity result.
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.txt_year:
                UIUtils.showYearSelect(this, txt_year.getTextView());
                break;
            case R.id.single_add_ll:
                // The year is checked before the department, so with both missing only the year
                // toast shows.
                if (!TextUtils.isEmpty(txt_year.getText().toString())) {
                    if (!TextUtils.isEmpty(departId)) {
                        vote_item_add_ll.setVisibility(View.VISIBLE);
                        List<SelectBudgetDepartMonthRecordListBean.DataDTO> data = new ArrayList<>();
                        // The blank row copies the chosen department, sets before, total and
                        // remainder to "0", leaves month, subject and amount empty, and is flagged
                        // new with "1". Submit rejects it until the month, subject and amount are
                        // filled in.
                        SelectBudgetDepartMonthRecordListBean.DataDTO dataDTO = new SelectBudgetDepartMonthRecordListBean.DataDTO();
                        dataDTO.setDepartName(txt_commpany.getText().toString());
                        dataDTO.setDepartID(departId);
                        dataDTO.setMonth("");
                        dataDTO.setDepartBudgetTypeName("");
                        dataDTO.setDepartBudgetTypeID("");
                        dataDTO.setBeforBudgetPrice("0");
                        dataDTO.setTotalPrice("0");
                        dataDTO.setAdjustPrice("");
                        dataDTO.setAfterBudgetPrice("");
                        dataDTO.setRemainderPrice("0");
                        dataDTO.setIsNew("1");
                        data.add(dataDTO);
                        if (data.size() > 0) {
                            // The row is appended to the current adapter's data, and a new adapter
                            // is then built over that same list with both listeners attached.
                            budgetSubjectAdapter.getData().addAll(data);
                        }
                        budgetSubjectAdapter = new BudgetSubjectSettingAdapter(this, budgetSubjectAdapter.getData());
                        mRecyclerView.setAdapter(budgetSubjectAdapter);
                        HashMap<String, Integer> spaceMap = new HashMap<>();
                        spaceMap.put("top_decoration", 0);
                        spaceMap.put("bottom_decoration", 0);
                        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
                        mRecyclerView.setNestedScrollingEnabled(false);
                        budgetSubjectAdapter.notifyDataSetChanged();
                        budgetSubjectAdapter.setOnFillPricelistener(this);
                        budgetSubjectAdapter.setOnDeletelistener(this);
                        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                        if (budgetSubjectAdapter.getItemCount() > 0) {
                            txt_budget_tprice.setVisibility(View.VISIBLE);
                        } else {
                            txt_budget_tprice.setVisibility(View.GONE);
                        }
                    } else {
                        UIUtils.showToast("请选择部门");
                    }
                } else {
                    UIUtils.showToast("请选择年份");
                }
                break;
            case R.id.add_line:
                if (!TextUtils.isEmpty(txt_year.getText().toString())) {
                    if (!TextUtils.isEmpty(departId)) {
                        // Request 1001 returns the chosen rows in onActivityResult, where they
                        // replace the whole list.
                        intent.putExtra("yearMonth", txt_year.getText().toString());
                        intent.putExtra("attachId", "");
                        intent.putExtra("departID", departId);
                        intent.setClass(this, SelectBudgetSubjectRecordListActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
                        UIUtils.showToast("请选择部门");
                    }
                } else {
                    UIUtils.showToast("请选择年份");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitOfficeSupBorrowData();
                break;

            case R.id.delete_annex:
                if (!officeSupBorrowEditData.getMessage().getAttachId().equals("")) {
                    bundle.putString("attachId", officeSupBorrowEditData.getMessage().getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }

                break;
        }
    }

    /**
     * Item-group clicks. The department and year cases mirror onClick, except that a year tap also
     * clears all rows; file_select_layout opens the file picker.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.txt_year:
                UIUtils.showYearSelect(this, txt_year.getTextView());
                // Clears the rows right after the year picker opens, because each row was added
                // for the year in force at that time.
                deleteData();

                break;

            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Validates and sends the form in four guarded stages: per-row field checks, a duplicate
     * check, JSON building with a zero-total check, and then the request. Each stage runs only
     * while flag is still true, and the first failing row stops its stage with a toast giving its
     * 1-based number.
     */
    private void submitOfficeSupBorrowData() {
        try {
            Boolean flag = true;
            if (!txt_year.getText().toString().equals("")) {
                if (!txt_commpany.getText().toString().equals("")) {
                    HashMap<String, String> params = new HashMap<>();
                    // Cleared here so an earlier failed attempt cannot leave rows in the string.
                    childList = "";
                    params.put("token", token);
                    params.put("year", txt_year.getText().toString());
                    params.put("adjustDepartID", departId);
                    // A blank remark is sent as a single space instead of an empty value.
                    params.put("remark", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());
                    if (budgetSubjectAdapter.getData().size() > 0) {
                        for (int i = 0; i < budgetSubjectAdapter.getData().size(); i++) {
                            SelectBudgetDepartMonthRecordListBean.DataDTO itemInfo = budgetSubjectAdapter.getData().get(i);
                            // A row needs a month, a subject name and an amount that is more than
                            // a bare '+' or '-', checked in that order.
                            if (!TextUtils.isEmpty(itemInfo.getMonth()) && !itemInfo.getMonth().equals("")) {

                                if (!TextUtils.isEmpty(itemInfo.getDepartBudgetTypeName()) &&
                                        !itemInfo.getDepartBudgetTypeName().equals("")) {
                                    if (!TextUtils.isEmpty(itemInfo.getAdjustPrice()) && !itemInfo.getAdjustPrice().equals("") && !itemInfo.getAdjustPrice().equals("+") && !itemInfo.getAdjustPrice().equals("-")) {
                                        // A negative amount is refused on a row whose base amount
                                        // is 0. In edit mode the base is beforBudgetPrice when
                                        // present, otherwise totalPrice; in add mode it is always
                                        // totalPrice. With base "0" and amount "-50" the row
                                        // fails; with "+50" it passes, since Double.valueOf
                                        // accepts a leading plus.
                                        if (BaseApplication.isEditData) {
                                            if (!TextUtils.isEmpty(itemInfo.getBeforBudgetPrice())) {
                                                if (!itemInfo.getBeforBudgetPrice().equals("") && Double.valueOf(itemInfo.getBeforBudgetPrice()) == 0 && Double.valueOf(itemInfo.getAdjustPrice()) < 0) {
                                                    flag = false;
                                                    UIUtils.showToast("明细(" + (i + 1) + ")调整金额不能输入负数");
                                                    break;
                                                }
                                            } else {
                                                if (!itemInfo.getTotalPrice().equals("") && Double.valueOf(itemInfo.getTotalPrice()) == 0 && Double.valueOf(itemInfo.getAdjustPrice()) < 0) {
                                                    flag = false;
                                                    UIUtils.showToast("明细(" + (i + 1) + ")调整金额不能输入负数");
                                                    break;
                                                }
                                            }
                                        } else {//新增

                                            if (!itemInfo.getTotalPrice().equals("") && Double.valueOf(itemInfo.getTotalPrice()) == 0 && Double.valueOf(itemInfo.getAdjustPrice()) < 0) {
                                                flag = false;
                                                UIUtils.showToast("明细(" + (i + 1) + ")调整金额不能输入负数");
                                                break;
                                            }
                                        }

                                    } else {
                                        flag = false;

                                        UIUtils.showToast("明细(" + (i + 1) + ")请输入调整金额");
                                        break;
                                    }
                                } else {
                                    flag = false;
                                    UIUtils.showToast("明细(" + (i + 1) + ")请选择预算科目");
                                    break;
                                }
                            } else {
                                flag = false;
                                UIUtils.showToast("明细(" + (i + 1) + ")请选择月份");
                                break;
                            }
                        }
                    } else {
                        flag = false;
                        UIUtils.showToast("请添加预算科目");
                    }
                    if (flag) {
                        // Each row is compared only with the rows after it, so a pair is reported
                        // once, at its first row. If rows 2 and 4 match, i is 1, the search starts
                        // at index 2 and finds index 3, and the toast names (2) and (4).
                        if (budgetSubjectAdapter.getData().size() > 0) {
                            for (int i = 0; i < budgetSubjectAdapter.getData().size(); i++) {
                                SelectBudgetDepartMonthRecordListBean.DataDTO itemInfo = budgetSubjectAdapter.getData().get(i);

                                IsEquals result = equalsDeptBudgets(itemInfo, i + 1);
                                if (result.isEquals != true) {
                                    continue;
                                } else {
                                    flag = false;
                                    UIUtils.showToast("部门月预算明细(" + (i + 1) + ")与(" + (result.position + 1) + ")中有重复数据，请核对后再次提交");
                                    break;
                                }
                            }
                        } else {
                            flag = false;
                            UIUtils.showToast("请添加部门月预算明细");
                        }
                    }
                    if (flag) {
                        if (budgetSubjectAdapter.getItemCount() != 0) {
                            for (int i = 0; i < budgetSubjectAdapter.getData().size(); i++) {
                                SelectBudgetDepartMonthRecordListBean.DataDTO info = budgetSubjectAdapter.getData().get(i);
                                JSONObject object = new JSONObject();
                                // totalPrice is the value last stored by getTotalPrice or initView
                                // and is not recomputed here. The net signed adjustment must be
                                // exactly 0, as with "+100" and "-100". The check repeats for
                                // every row but stops at the first.
                                if (totalPrice == 0) {
                                } else {
                                    flag = false;
                                    UIUtils.showToast("调剂合计金额应为0，当前合计金额为持平，请再次调整");
                                    break;
                                }
                                object.put("departBudgetTypeID", info.getDepartBudgetTypeID());
                                object.put("month", info.getMonth());
                                object.put("departID", info.getDepartID());
                                object.put("isNewAdd", info.getIsNewAdd());
                                object.put("afterBudgetPrice", info.getAfterBudgetPrice());
                                object.put("adjustPrice", info.getAdjustPrice());
                                // The before amount follows the same base rule as the negative
                                // check above: beforBudgetPrice if it is set in edit mode,
                                // otherwise totalPrice.
                                if (BaseApplication.isEditData) {//编辑
                                    if (BaseApplication.isEditData) {
                                        if (!TextUtils.isEmpty(info.getBeforBudgetPrice())) {
                                            object.put("beforBudgetPrice", info.getBeforBudgetPrice());
                                        } else {
                                            object.put("beforBudgetPrice", info.getTotalPrice());
                                        }
                                    } else {
                                        object.put("beforBudgetPrice", info.getTotalPrice());
                                    }
                                } else {
                                    object.put("beforBudgetPrice", info.getTotalPrice());
                                }
                                //剩余金额
                                Double remainder = Double.valueOf(info.getRemainderPrice());
                                Double adjust = 0.0;
                                // The new remainder is the row's remainder with the signed amount
                                // applied, using the same sign rules as the totals. A remainder of
                                // "500" with "-120" gives 380, with "+30" gives 530, and with "75"
                                // gives 575.
                                if (info.getAdjustPrice().contains("+")) {
                                    if (info.getAdjustPrice().length() > 1) {
                                        String amountText = info.getAdjustPrice().substring(1, info.getAdjustPrice().length());
                                        Double amount = Double.valueOf(amountText);
                                        if (amountText.length() > 0) {
                                            remainder = remainder + amount;
                                        }
                                    }
                                } else if (info.getAdjustPrice().contains("-")) {
                                    if (info.getAdjustPrice().length() > 1) {
                                        String amountText = info.getAdjustPrice().substring(1, info.getAdjustPrice().length());
                                        Double amount = Double.valueOf(amountText);
                                        if (amountText.length() > 0) {
                                            remainder = remainder - amount;
                                        }
                                    }
                                } else {
                                    if (info.getAdjustPrice().length() > 0) {
                                        adjust = Double.valueOf(info.getAdjustPrice().toString());
                                        remainder = remainder + adjust;
                                    }
                                }
                                object.put("remainderPrice", UIUtils.doubletoString(remainder));
                                childList = childList + object.toString();
                                // A comma follows every object except the one at the last index of
                                // brands.
                                if (i != brands.size() - 1) {
                                    childList = childList + ",";
                                }
                            }
                        } else {
                            UIUtils.showToast("请添加部门月预算明细");
                            flag = false;
                        }
                    }
                    if (flag) {
                        params.put("costAdjustDetailsStr", childList);
                        params.put("userInfoDict", BaseApplication.getUserInfoDict());
                        mAlbumFiles.clear();
                        //附件信息（图片）
                        if (file_edit_layout.getImgMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                // Only entries with an empty id are new local files, so ones that
                                // already have a server id are not sent again.
                                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                }
                            }
                        }

                        //附件信息（文件）
                        if (file_edit_layout.getFileMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                }
                            }
                        }

                        //上传服务器
                        if (BaseApplication.isEditData) {//编辑
                            // Edit sends the stored record id and add sends an empty id. With no
                            // new files the form goes as a plain post under request id 1;
                            // otherwise it goes as an upload with the files.
                            params.put("id", detailBean.getId());
                            if (mAlbumFiles.size() == 0) {
                                netHelper.postRequest(1, HttpManager.updateBudgetAdjustSettintApproval, params, null);
                            } else {
                                netHelper.upLoadImageToServer(HttpManager.updateBudgetAdjustSettintApproval, params, mAlbumFiles);
                            }
                        } else {//新增
                            params.put("id", "");
                            if (mAlbumFiles.size() == 0) {
                                netHelper.postRequest(1, HttpManager.addBudgetAdjustSettintApproval, params, null);
                            } else {
                                netHelper.upLoadImageToServer(HttpManager.addBudgetAdjustSettintApproval, params, mAlbumFiles);
                            }
                        }
                        // The loading dialog is closed in onResponse on a non-success code and in
                        // onError; on success the screen finishes.
                        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                        mLoadingDialog.show();
                    }
                } else {
                    UIUtils.showToast("请选部门");
                }
            } else {
                UIUtils.showToast("请选择年份");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the rows from index position onward for one equal to item by DataDTO.equals. On a
     * match it returns isEquals true and that index. With no match, isEquals is false and position
     * is the last index checked, or the defaults false and 1 when position is already past the
     * end.
     */
    public IsEquals equalsDeptBudgets(SelectBudgetDepartMonthRecordListBean.DataDTO item, int position) {
        IsEquals result = new IsEquals();
        for (int j = position; j < budgetSubjectAdapter.getData().size(); j++) {
            if (item.equals(budgetSubjectAdapter.getData().get(j))) {
                result.isEquals = true;
                result.position = j;
                break;
            } else {
                result.isEquals = false;
                result.position = j;
            }
        }
        return result;
    }

    /**
     * Result holder for equalsDeptBudgets: whether a duplicate was found, and its 0-based index.
     */
    public class IsEquals {
        private boolean isEquals = false;
        private int position = 1;
    }

    /**
     * Ids 0 and 1 are the form submit, and id 4 is the approver request sent from
     * showProcessDialog. Code 200 finishes with RESULT_OK and posts "update_list" on EventBus, 103
     * closes every activity and opens login, and 219 parses the workflow nodes from the data and
     * asks for approvers. Other codes show the message and, for the submit, close the loading
     * dialog.
     */
    @Override
    protected void onResponse(BaseResponse entity, int id) {
        super.onResponse(entity, id);
        if (id == 0 || id == 1) {
            if (entity.getCode() == 200) {
                UIUtils.showToast(entity.getDes());
                setResult(RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();
            } else if (entity.getCode() == 103) {
                UIUtils.showToast(entity.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (entity.getCode() == 219) {
                UIUtils.showToast(entity.getDes());
                // The loading dialog is closed before the approver dialog opens. The submit button
                // is re-enabled only in the other-error branch below.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                node_list = parseList1(entity.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(entity.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        } else if (id == 4) {
            if (entity.getCode() == 200) {
                // Turning isDialog off makes onKeyDown hold back back presses while the screen
                // finishes.
                isDialog = false;
                UIUtils.showToast(entity.getDes());
                EventBus.getDefault().post("update_list");
                setResult(RESULT_OK);
                finish();
            } else if (entity.getCode() == 103) {
                UIUtils.showToast(entity.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (entity.getCode() == 219) {
                UIUtils.showToast(entity.getDes());
                node_list = parseList1(entity.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(entity.getDes());
            }
        }

    }

    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;

    /**
     * Builds the approver dialog over node_list. Confirm turns each node into a JSON object, with
     * an empty appUserId where none was chosen, and sends the list with the token under request id
     * 4, but only if at least one node has a user. Cancel just closes the dialog.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONObject jsonObject;
                    boolean isAppUserId = false;
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAppUserId = true;
                                break;
                            }
                        }
                        if (isAppUserId) {
                            jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // rvRecyclerView and adapter are assigned only after the dialog is shown. The confirm
        // handler reads adapter when it is clicked, so it sees this adapter.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Request 1001 delivers chosen budget rows, request 1024 delivers picked files, and result
     * code 1004 on request 1 delivers picked images. The first two check for RESULT_OK before
     * reading the data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO> selectData = (ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO>) data.getSerializableExtra("selectData");
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                    // The chosen rows replace the list outright, and the hidden budget name is
                    // cleared.
                    brands.clear();
                    brands.addAll(selectData);
                    txt_budget_name.setText("");
                    budgetSubjectAdapter = new BudgetSubjectSettingAdapter(this, brands);
                    mRecyclerView.setAdapter(budgetSubjectAdapter);
                    HashMap<String, Integer> spaceMap = new HashMap<>();
                    spaceMap.put("top_decoration", 0);
                    spaceMap.put("bottom_decoration", 0);
                    mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
                    mRecyclerView.setNestedScrollingEnabled(false);
                    budgetSubjectAdapter.notifyDataSetChanged();
                    budgetSubjectAdapter.setOnFillPricelistener(this);
                    budgetSubjectAdapter.setOnDeletelistener(this);
                    mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                    if (budgetSubjectAdapter.getItemCount() > 0) {
                        txt_budget_tprice.setVisibility(View.VISIBLE);
                    } else {
                        txt_budget_tprice.setVisibility(View.GONE);
                    }
                    Log.e("预算科目===", "预算科目      " + budgetSubjectAdapter.getItemCount());

                }
                break;
            case 1024:
                if (resultCode == RESULT_OK) {
                    //接收文件列表
                    ArrayList<FileInfoBean> listExtra = data.getParcelableArrayListExtra("ResultPickFILE");
                    // Picked files go to file_edit_layout. Submit later reads its file and image
                    // lists for entries without an id.
                    file_edit_layout.addFile(listExtra);
                }
                break;
        }
        // Images come back under result code 1004 instead of RESULT_OK, so this check sits apart
        // from the switch above.
        if (resultCode == 1004) {//图片选取
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        ArrayList<TImage> imageList = (ArrayList<TImage>) data.getSerializableExtra("extra_result_items");
                        file_edit_layout.setImageAdapter(imageList);
                    }
                    break;
            }
        }

    }

    /**
     * The current row adapter. It is replaced whenever the row list is rebuilt, so listeners must
     * be attached again to each new instance.
     */
    private BudgetSubjectSettingAdapter budgetSubjectAdapter;
    /**
     * Row index of the last subject chosen through getEventBus.
     */
    private int position;

    /**
     * Receives a chosen budget subject and writes its name and id into the row at the index
     * carried in the event, which arrives as a string and is parsed. It acts only on Android N or
     * later; on older versions the event is ignored.
     */
    @Subscribe
    public void getEventBus(SelectBudgetDepartMonthRecordListBean.DataDTO budgetSubject) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            budgetSubjectAdapter.getData().get(Integer.parseInt(budgetSubject.getPosition())).setDepartBudgetTypeName(budgetSubject.getDepartBudgetTypeName());
            budgetSubjectAdapter.getData().get(Integer.parseInt(budgetSubject.getPosition())).setDepartBudgetTypeID(budgetSubject.getId());
            mRecyclerView.setAdapter(budgetSubjectAdapter);
            budgetSubjectAdapter.notifyDataSetChanged();
            budgetSubjectAdapter.setOnDeletelistener(this);
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            position = Integer.parseInt(budgetSubject.getPosition());
            Log.e("选择预算科目===", "选择预算科目" + budgetSubject.getId());

        }
    }

    /**
     * Parses the data of a 219 response into the workflow nodes shown in the approver dialog.
     */
    protected List<workfolwID> parseList1(String strResult) {
        workfolw bean = GsonTools.changeGsonToBean(strResult, workfolw.class);
        return bean.getList();
    }

    /**
     * Any failed request closes the loading dialog if one is showing.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Empties the rows after the year or department changes. It clears brands, hides the row area,
     * builds a new adapter over the empty list, resets beforPrice to 0 and hides the total.
     */
    public void deleteData() {
        brands.clear();
        vote_item_add_ll.setVisibility(View.GONE);

        budgetSubjectAdapter = new BudgetSubjectSettingAdapter(this, brands);
        mRecyclerView.setAdapter(budgetSubjectAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        budgetSubjectAdapter.notifyDataSetChanged();
        budgetSubjectAdapter.setOnFillPricelistener(this);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        beforPrice = 0.0;
        txt_budget_name.setText("");
        if (budgetSubjectAdapter.getItemCount() > 0) {
            txt_budget_tprice.setVisibility(View.VISIBLE);
        } else {
            txt_budget_tprice.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commpany_budget_manage_apply_edit;
    }

    /**
     * Unregisters from EventBus to match initView, and clears the edit flag so it does not carry
     * over to the next opening.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * A chosen department replaces the current one and clears all rows, since each row carries the
     * department it was added under. Like the subject event, it acts only on Android N or later.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            txt_commpany.setText(deptEvb.getDeptName());
            departId = deptEvb.getDeptId();
            deleteData();
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }

    }

    /**
     * Net signed adjustment of all rows, stored by getTotalPrice and initView. Submit requires it
     * to be exactly 0.
     */
    private Double totalPrice = 0.0;

    /**
     * Added to the displayed total; the code here only ever sets it to 0.
     */
    private Double beforPrice = 0.0;


    /**
     * Called by the adapter after an amount is edited. The position and price are only logged, and
     * the displayed total is recomputed from all rows through getTotalPrice. A negative net shows
     * as beforPrice minus the net, so with beforPrice at 0 a net of -60 shows 60.
     */
    @Override
    public void onFillPrice(int position, String price) {
        Log.e("price  " + position, "开始更新   " + price);
        //总计修改
        if (getTotalPrice() > 0) {
            txt_budget_tprice.setText(UIUtils.doubletoString(getTotalPrice() + beforPrice));
        }
        if (getTotalPrice() < 0) {
            txt_budget_tprice.setText(UIUtils.doubletoString(beforPrice - getTotalPrice()));
        } else {
            txt_budget_tprice.setText(UIUtils.doubletoString(getTotalPrice() + beforPrice));
        }
        Log.e("price", "更新结束" + UIUtils.doubletoString(getTotalPrice() + beforPrice));
    }

    /**
     * Recomputes and stores the net signed adjustment over brands with the same sign rules as
     * initView. Empty amounts and a lone point, signed or not, count as 0, so "+100", "-40" and
     * "" give 60.
     */
    public double getTotalPrice() {
        totalPrice = 0.0;
        for (int i = 0; i < brands.size(); i++) {
            if (!TextUtils.isEmpty(brands.get(i).getAdjustPrice()) && !brands.get(i).getAdjustPrice().matches("[+-]?\\.")) {
                // A '+' anywhere in the text puts the value on the plus path, and it is checked
                // before '-'.
                if (brands.get(i).getAdjustPrice().contains("+")) {
                    if (brands.get(i).getAdjustPrice().length() > 1) {
                        // The first character is dropped on the assumption that it is the sign.
                        // Double.valueOf throws NumberFormatException if the text left over is not
                        // a number.
                        String priceText = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());

                        totalPrice = totalPrice + Double.valueOf(priceText);
                    }
                } else if (brands.get(i).getAdjustPrice().contains("-")) {
                    if (brands.get(i).getAdjustPrice().length() > 1) {
                        String priceText = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                        totalPrice = totalPrice - Double.valueOf(priceText);
                    }

                } else {
                    String priceText = brands.get(i).getAdjustPrice();
                    totalPrice = totalPrice + Double.valueOf(priceText);
                }
            } else {
                totalPrice = totalPrice + 0.0;
            }

        }
        return totalPrice;
    }

    /**
     * While isDialog is false, the back key returns false without calling super, so the default
     * back handling is not started. Otherwise back clears the edit flag and goes on as usual.
     */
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

    /**
     * Called by the adapter with the index of the row to remove. The row leaves the adapter's
     * data, the same adapter is set again with both listeners, and the total and its visibility
     * are recomputed as in onFillPrice.
     */
    @Override
    public void OnDelete(int pos) {
            budgetSubjectAdapter.getData().remove(pos);

            mRecyclerView.setAdapter(budgetSubjectAdapter);
            HashMap<String, Integer> spaceMap = new HashMap<>();
            int dept_top_decoration = 0, dept_bottom_decoration = 0;
            spaceMap.put("top_decoration", dept_top_decoration);
            spaceMap.put("bottom_decoration", dept_bottom_decoration);
            mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
            mRecyclerView.setNestedScrollingEnabled(false);
            budgetSubjectAdapter.notifyDataSetChanged();
            budgetSubjectAdapter.setOnFillPricelistener(CommpanyBudgetSettingApplyAddEdit.this);
            budgetSubjectAdapter.setOnDeletelistener(CommpanyBudgetSettingApplyAddEdit.this);
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CommpanyBudgetSettingApplyAddEdit.this));
            if (budgetSubjectAdapter.getItemCount() > 0) {
                txt_budget_tprice.setVisibility(View.VISIBLE);
            } else {
                txt_budget_tprice.setVisibility(View.GONE);
            }
            if (getTotalPrice() > 0) {
                txt_budget_tprice.setText(UIUtils.doubletoString(getTotalPrice() + beforPrice));
            }
            if (getTotalPrice() < 0) {
                txt_budget_tprice.setText(UIUtils.doubletoString(beforPrice - getTotalPrice()));
            } else {
                txt_budget_tprice.setText(UIUtils.doubletoString(getTotalPrice() + beforPrice));
            }
    }
}
