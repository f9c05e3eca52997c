/*
 * Lets a user create or edit a department budget application made of a title, a year, a remark,
 * attachments and a list of monthly department budget rows kept in the inner adapter's brands
 * list. initView fills the header from stored user data and, when BaseApplication.isEditData is
 * set, loads the passed CompanyYearDetail_WK_bean into the form and the adapter. Rows are edited
 * in place by text watchers and by EventBus events from the department and budget subject pickers,
 * and each amount change schedules message 1001, which recomputes the total. On submit the rows
 * are validated, joined into one JSON string and posted or uploaded, and onResponse then finishes,
 * returns to login, or opens a dialog for choosing approvers.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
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
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick handles the header, year, add and submit clicks registered in initView, while
 * onItemClick comes from the TextViewItemGroup listener interface and opens the file picker.
 */
public class DeptBudgetApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.empl_tv)
    TextView empl_tv;//申请人

    @BindView(R.id.depart_ev)
    TextView depart_ev;//申请部门

    @BindView(R.id.time_tv)
    TextView time_tv;//申请时间

    /**
     * Required on submit: an empty title stops the submit before anything else is checked.
     */
    @BindView(R.id.day_et)
    EditText day_et;//标题

    /**
     * Filled by the year picker opened from onClick, sent as year, and required on submit.
     */
    @BindView(R.id.borrow_time_tv)
    TextView borrow_time_tv;//选择年

    /**
     * Shows the sum of all row amounts written by the handler, and its text is sent as totalPrice.
     */
    @BindView(R.id.return_time_tv)
    TextView return_time_tv;//总额

    //备注
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;

    @BindView(R.id.add_line)
    LinearLayout add_line;

    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;

    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;

    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;

    @BindView(R.id.common_add_et)
    EditText common_add_et;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private TextView required_tv;
    private RecyclerView rvRecyclerView;
    /**
     * Approver list adapter created in showProcessDialog; the dialog's confirm button reads its
     * brands when clicked.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Approval nodes parsed from a response with code 219, used to fill the approver dialog.
     */
    private List<workfolwID> node_list;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;

    //接口调用相关参数
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    /**
     * Comma-joined JSON objects, one per row, rebuilt during each submit and sent as
     * departMonthDetailsStr.
     */
    private String childList = "";
    /**
     * Local paths of attachments that have no server id yet, cleared and refilled on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Shown once a request has been sent; dismissed by onError, by a 219 response or by a failure
     * code.
     */
    private Dialog mLoadingDialog;

    //对话框是否拦截返回事件
    private boolean isDialog = true;
    /**
     * Kept in a field so that the cancel lambda can dismiss the dialog it belongs to.
     */
    private ApprovePeopleDialog approvePeopleDialog = null;
    private CompanyYearDetail_WK_bean detailBean = null;
    /**
     * Recomputes the total. Every edit that changes amounts removes any pending message 1001 and
     * sends a new one with a one second delay, so the sum runs once after a burst of changes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {//金额更新
                Log.e("price", "开始更新");
                // Reset before summing, so each message yields a fresh total rather than adding to
                // the previous one.
                totalPrice = 0.0;
                for (int i = 0; i < deptBudgetAdapter.getItemCount(); i++) {
                    // Empty amounts are skipped and unparsable ones are logged and skipped, so
                    // rows holding "100", "abc" and "50.5" give a total of 150.5.
                    if (!TextUtils.isEmpty(deptBudgetAdapter.brands.get(i).getTotalPrice())){
                        try {
                            Double itemPrice = Double.valueOf(deptBudgetAdapter.brands.get(i).getTotalPrice());
                            totalPrice = totalPrice + itemPrice;
                        } catch (NumberFormatException e) {
                            Log.e("price", "无效金额");
                        }
                    }
                }
                Log.e("price", "更新结束" + String.valueOf(totalPrice));
                // A zero or negative sum clears the total field instead of showing a number.
                if (totalPrice > 0) {
                    return_time_tv.setText(UIUtils.doubletoString(totalPrice));
                } else {
                    // Also reached when there are no rows, since the loop then does not run and
                    // the sum stays 0.
                    return_time_tv.setText("");
                }
            }
        }
    };

    //部门月预算明细
    private DeptBudgetApplyAddEdit.MydeptBudgetAdapter deptBudgetAdapter = new DeptBudgetApplyAddEdit.MydeptBudgetAdapter(this, null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_budget_apply_edit;
    }

    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    /**
     * Token and the user's name and department are read once, when the activity instance is
     * created.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Running sum written only by the handler.
     */
    private Double totalPrice = 0.0;

    @Override
    protected void initView() {
        // Binding must come before any listener is set, since the annotated fields are null until
        // then.
        ButterKnife.bind(this);
        // Registers the two getEventBus subscribers for picker results; onDestroy unregisters
        // them.
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);
        borrow_time_tv.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // The application time defaults to the current date as formatted by UIUtils.getCurDate.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        UIUtils.addTextChanged(day_et);

        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");

        // Zero top and bottom spacing between row items.
        HashMap<String, Integer> maps = new HashMap<>();
        maps.put("top_decoration", 0);
        maps.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(maps));
        // Nested scrolling is turned off, so the row list moves with the rest of the page instead
        // of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        add_line.setOnClickListener(this);
        // The edit flag is shared across the app; back, the back key and onDestroy all clear it,
        // so the next opening starts as a new application.
        if (BaseApplication.isEditData) {
            title_tv.setText("部门预算申请编辑");
            if (getIntent().hasExtra("editData")) {
                // The extra is cast to CompanyYearDetail_WK_bean, so the caller must pass that
                // type under editData.
                detailBean = (CompanyYearDetail_WK_bean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // When the bean has no rows, the empty adapter from the field initializer stays
                // and nothing is set on the list.
                if (detailBean.getDepartMonthDetails() != null) {
                    // The adapter keeps the bean's own list, so row edits change that list
                    // directly.
                    deptBudgetAdapter = new DeptBudgetApplyAddEdit.MydeptBudgetAdapter(this, detailBean.getDepartMonthDetails());
                    mRecyclerView.setAdapter(deptBudgetAdapter);
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(DeptBudgetApplyAddEdit.this));
                // common_add_layout is hidden while rows exist and shown again when the last row
                // is deleted.
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                common_add_layout.setVisibility(View.GONE);

                day_et.setText(detailBean.getTitle());
                return_time_tv.setText(detailBean.getTotalPrice());
                borrow_time_tv.setText(detailBean.getYear());
                common_add_et.setText(detailBean.getRemark());

                // Schedules a recomputation one second later, so the total shown just above is
                // replaced by the sum of the loaded rows, or cleared if that sum is not positive.
                if (handler.hasMessages(1001)){
                    handler.removeMessages(1001);
                }
                handler.sendEmptyMessageDelayed(1001,1000);

            }
            // Existing attachments are fetched by id only when the bean's attachId is not an empty
            // string.
            if (!detailBean.getAttachId().equals("")) {
                file_edit_layout.getAttachData(detailBean.getAttachId());
            }
        } else {
            title_tv.setText("部门预算申请");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the edit flag before closing so the next opening of this screen starts in
                // add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.borrow_time_tv:
                UIUtils.showYearSelect(this, borrow_time_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitOfficeSupBorrowData();
                break;
            // Opens DeleteAnnexActivity with the current attachment id, or reports that there is
            // nothing to delete.
            case R.id.delete_annex:
                if (!detailBean.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", detailBean.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            // Replaces the adapter with a new one holding a single blank row, so any rows entered
            // before are dropped from the screen.
            case R.id.add_line://新增明细

                vote_item_add_ll.setVisibility(View.VISIBLE);
                deptBudgetAdapter = new DeptBudgetApplyAddEdit.MydeptBudgetAdapter(this);
                mRecyclerView.setAdapter(deptBudgetAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(DeptBudgetApplyAddEdit.this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                common_add_layout.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            // onActivityResult adds files that come back with request code 1024 under the key
            // ResultPickFILE.
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Checks run in this order: title, year, at least one row, the required fields of each row,
     * then duplicate rows. Only if all pass are the rows joined into JSON, new attachment paths
     * collected, and the data sent to the add or update endpoint.
     */
    private void submitOfficeSupBorrowData() {
        // Turns false at the first failed check and blocks every later stage.
        Boolean flag = true;
        try {
            if (!day_et.getText().toString().equals("")) {
                if (!borrow_time_tv.getText().toString().equals("")) {

                    HashMap<String, String> params = new HashMap<>();

                    childList = "";
                    params.put("token", token);
                    params.put("title", day_et.getText().toString());
                    params.put("totalPrice", return_time_tv.getText().toString());
                    params.put("year", borrow_time_tv.getText().toString());
                    // A blank or whitespace-only remark is sent as a single space.
                    params.put("remark",TextUtils.isEmpty(common_add_et.getText().toString().trim())?" ":common_add_et.getText().toString());

                    // The first pass stops at the first row missing, in this order, a department,
                    // month, budget subject or amount, and names it by a 1-based index; a row 2
                    // with no month shows 明细(2)请选择月份.
                    if (deptBudgetAdapter.getItemCount() != 0) {
                        for (int i = 0; i < deptBudgetAdapter.brands.size(); i++) {
                            JSONObject parJson = new JSONObject();
                            CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptBodgets = deptBudgetAdapter.brands.get(i);
                            if (!deptBodgets.getDepartName().equals("")) {
                                if (!deptBodgets.getMonth().equals("")) {
                                    if (!deptBodgets.getDepartBudgetTypeName().equals("")) {
                                        if (!deptBodgets.getTotalPrice().equals("")) {

                                        } else {
                                            flag = false;
                                            UIUtils.showToast("明细(" + (i + 1) + ")请输入预算总额");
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
                            } else {
                                flag = false;
                                UIUtils.showToast("明细" + (i + 1) + ")请选择部门");
                                break;
                            }
                        }
                    } else {
                        flag = false;
                        UIUtils.showToast("请添加部门月预算明细");
                    }

                    if (flag) {
                        if (deptBudgetAdapter.getItemCount() != 0) {
                            // The second pass compares each row with every later row through
                            // equalsDeptBudgets; the last row has no later rows and is skipped.
                            // The JSON built here is thrown away when the third pass resets
                            // childList.
                            for (int i = 0; i < deptBudgetAdapter.brands.size(); i++) {
                                JSONObject parJson = new JSONObject();
                                CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptBodgets = deptBudgetAdapter.brands.get(i);
                                if (i + 1 != deptBudgetAdapter.brands.size()) {
                                    IsEquals isEquals = equalsDeptBudgets(deptBodgets, i + 1);
                                    if (isEquals.isEquals) {
                                        flag = false;
                                        // Both positions are shown 1-based, e.g. rows at indexes 0
                                        // and 2 are reported as (1) and (3).
                                        UIUtils.showToast("部门月预算明细(" + (i + 1) + ")与(" + (isEquals.position + 1) + ")中有重复数据，请核对后再次提交");
                                        break;
                                    } else {
                                        parJson.put("departBudgetTypeID", deptBodgets.getDepartBudgetTypeID());
                                        parJson.put("month", deptBodgets.getMonth());
                                        parJson.put("departID", deptBodgets.getDepartID());
                                        parJson.put("totalPrice", deptBodgets.getTotalPrice());
                                        parJson.put("remark", deptBodgets.getRemark());
                                        childList += parJson.toString();
                                        if (!(i == deptBudgetAdapter.brands.size() - 1)) {
                                            childList += ",";
                                        }
                                    }
                                }
                            }
                        } else {
                            flag = false;
                            UIUtils.showToast("请添加部门月预算明细");
                        }
                    }


                    if (flag) {
                        // The third pass rebuilds childList from scratch for every row; two rows
                        // give "{...},{...}" with no enclosing brackets.
                        childList = "";
                        if (deptBudgetAdapter.getItemCount() != 0) {
                            for (int i = 0; i < deptBudgetAdapter.brands.size(); i++) {
                                JSONObject parJson = new JSONObject();
                                CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptBodgets = deptBudgetAdapter.brands.get(i);
                                parJson.put("departBudgetTypeID", deptBodgets.getDepartBudgetTypeID());
                                parJson.put("month", deptBodgets.getMonth());
                                parJson.put("departID", deptBodgets.getDepartID());
                                parJson.put("totalPrice", deptBodgets.getTotalPrice());
                                parJson.put("remark", deptBodgets.getRemark());
                                childList += parJson.toString();
                                if (!(i == deptBudgetAdapter.brands.size() - 1)) {
                                    childList += ",";
                                }
                            }
                        } else {
                            flag = false;
                            UIUtils.showToast("请添加部门月预算明细");
                        }
                    }
                    if (flag) {
                        params.put("departMonthDetailsStr", childList);
                        //传递登陆者信息
                        params.put("userInfoDict", BaseApplication.getUserInfoDict());

                        // Only attachments whose id is empty, meaning not yet on the server, are
                        // sent as files; ones already stored are left out.
                        mAlbumFiles.clear();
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

                        // Update sends the existing id and add sends an empty id. Without new
                        // files the request is a plain post with id 1; otherwise the files are
                        // uploaded with the form, and onResponse treats ids 0 and 1 alike.
                        if (BaseApplication.isEditData) {
                            params.put("id", detailBean.getId());
                            if (mAlbumFiles.size() == 0) {
                                netHelper.postRequest(1, HttpManager.updateDeptBudgetApproval, params, null);
                            } else {
                                netHelper.upLoadImageToServer(HttpManager.updateDeptBudgetApproval, params, mAlbumFiles);
                            }
                        } else {
                            params.put("id", "");
                            if (mAlbumFiles.size() == 0) {
                                netHelper.postRequest(1, HttpManager.addDeptBudgetApproval, params, null);
                            } else {
                                netHelper.upLoadImageToServer(HttpManager.addDeptBudgetApproval, params, mAlbumFiles);
                            }
                        }
                        // Opened only after the request has been sent.
                        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                        mLoadingDialog.show();//弹出对话框，防止重复提交
                    }
                } else {
                    UIUtils.showToast("请选择年份");
                }
            } else {
                UIUtils.showToast("标题不能为空");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the rows from index count onward with the DTO's equals and stops at the first match.
     * If count is past the last row, the loop does not run and the result keeps isEquals false and
     * position 1.
     */
    public IsEquals equalsDeptBudgets(CompanyYearDetail_WK_bean.DepartMonthDetailsDTO detai, int count) {
        IsEquals isEquals = new IsEquals();
        for (int i = count; i < deptBudgetAdapter.brands.size(); i++) {
            if (detai.equals(deptBudgetAdapter.brands.get(i))) {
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
     * True when no two rows share a department name. The distinct list is built with streams, and
     * only when the API level is N or above.
     */
    public boolean equalsDepartName() {
        List<String> noRepeatList = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noRepeatList = deptBudgetAdapter.brands.stream().map(CompanyYearDetail_WK_bean.DepartMonthDetailsDTO::getDepartName).distinct().collect(Collectors.toList());
        }
        return noRepeatList.size() == deptBudgetAdapter.brands.size();
    }

    /**
     * Same check as equalsDepartName, applied to the month of each row.
     */
    public boolean equalsMonth() {
        List<String> noRepeatList = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noRepeatList = deptBudgetAdapter.brands.stream().map(CompanyYearDetail_WK_bean.DepartMonthDetailsDTO::getMonth).distinct().collect(Collectors.toList());
        }
        return noRepeatList.size() == deptBudgetAdapter.brands.size();
    }

    /**
     * Same check as equalsDepartName, applied to the budget subject name of each row.
     */
    public boolean equalsSubject() {
        List<String> noRepeatList = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noRepeatList = deptBudgetAdapter.brands.stream().map(CompanyYearDetail_WK_bean.DepartMonthDetailsDTO::getDepartBudgetTypeName).distinct().collect(Collectors.toList());
        }
        return noRepeatList.size() == deptBudgetAdapter.brands.size();
    }

    /**
     * Result holder for equalsDeptBudgets: whether a match was found and at which row index.
     */
    public class IsEquals {
        private boolean isEquals = false;
        private int position = 1;
    }

    /**
     * Ids 0 and 1 carry the result of a submit and id 4 the result of the approver choice. Code
     * 200 ends with RESULT_OK, posts the string event update_list and finishes; 103 closes every
     * activity and opens login; 219 means approvers must be chosen and opens that dialog; any
     * other code shows the server message.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // Enables the button again so the user can retry after a failure.
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // From now on the back key is passed on unhandled by onKeyDown.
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
                    // The approver dialog is opened again when the server still asks for
                    // approvers.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * 动态指定评审人弹框
     */
    private void showProcessDialog() {
        // Confirm builds one JSON object per approval node, using an empty appUserId for nodes
        // with no chosen user. It sends the list with request id 4 only if at least one node has a
        // user, otherwise it asks for one.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray workFlowIdList = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject MyJsonObject = new JSONObject();
                            MyJsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            MyJsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            MyJsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            MyJsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            MyJsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            workFlowIdList.put(i, MyJsonObject);
                        }

                        boolean isClick = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isClick = true;
                                break;
                            }
                        }

                        if (isClick) {
                            JSONObject myJsonObject = new JSONObject();
                            myJsonObject.put("token", SPUtils.getString("token", ""));
                            myJsonObject.put("workFlowIdList", workFlowIdList);
                            netHelper.postRequest(4, HttpManager.addappuser, myJsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", view -> {
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                })
                .build()
                .shown();
        // Resets isDialog so that the back key is handled normally while the dialog is open.
        isDialog = true;
        // The list adapter is attached after the dialog is built; the confirm lambda reads the
        // adapter field only when clicked, so it sees the adapter set here.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File picks return with request code 1024 and go to the attachment view as files.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<FileInfoBean> FileData = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(FileData);
        }

        // Image picks return with result code 1004 under request code 1, and are ignored when no
        // data comes back.
        if (resultCode == 1004 && requestCode == 1) {
            if (data == null) return;
            ArrayList<TImage> resultList = (ArrayList<TImage>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(resultList);
        }
    }

    /**
     * Parses the response data as a workfolw object and returns its list of approval nodes.
     */
    protected List<workfolwID> parseList1(String json) {
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Closes the loading dialog and enables the button again so that a failed request can be
        // retried.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and clears the shared edit flag so a later opening starts in
        // add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * Index of the last row changed by a picker event.
     */
    private int position;

    /**
     * Department picker result: the event's position string picks the row whose department name
     * and id are set. The adapter and layout manager are set again to redraw the list, and this
     * happens only on API level N and above.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The position string is the row index sent as position when the row's department
            // field was clicked.
            deptBudgetAdapter.brands.get(Integer.parseInt(deptEvb.getPosition())).setDepartName(deptEvb.getDeptName());
            deptBudgetAdapter.brands.get(Integer.parseInt(deptEvb.getPosition())).setDepartID(deptEvb.getDeptId());
            mRecyclerView.setAdapter(deptBudgetAdapter);
            deptBudgetAdapter.notifyDataSetChanged();;
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(DeptBudgetApplyAddEdit.this));
            position = Integer.parseInt(deptEvb.getPosition());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Budget subject picker result: same flow as the department event, setting the subject name
     * and its id on the row at the given position.
     */
    @Subscribe
    public void getEventBus(SelectBudgetDepartMonthRecordListBean.DataDTO budgetSubject) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            deptBudgetAdapter.brands.get(Integer.parseInt(budgetSubject.getPosition())).setDepartBudgetTypeName(budgetSubject.getDepartBudgetTypeName());
            deptBudgetAdapter.brands.get(Integer.parseInt(budgetSubject.getPosition())).setDepartBudgetTypeID(budgetSubject.getId());
            mRecyclerView.setAdapter(deptBudgetAdapter);
            deptBudgetAdapter.notifyDataSetChanged();;
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(DeptBudgetApplyAddEdit.this));
            position = Integer.parseInt(budgetSubject.getPosition());
            Log.e("选择预算科目===", "选择预算科目" + budgetSubject.getId());
        }
    }

    /**
     * brands is public and is read directly by the activity for the total, validation, duplicate
     * checks and picker events.
     */
    public class MydeptBudgetAdapter extends RecyclerView.Adapter<DeptBudgetApplyAddEdit.MydeptBudgetAdapter.ViewHolder> {
        public List<CompanyYearDetail_WK_bean.DepartMonthDetailsDTO> brands;
        private Activity context;

        /**
         * Starts with one blank row whose department, month, remark and amount are empty strings,
         * the values the submit checks look for.
         */
        public MydeptBudgetAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();

            CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptBodgets = new CompanyYearDetail_WK_bean.DepartMonthDetailsDTO();
            deptBodgets.setDepartName("");
            deptBodgets.setMonth("");
            deptBodgets.setRemark("");
            deptBodgets.setTotalPrice("");
            brands.add(deptBodgets);
        }

        /**
         * Keeps the given list as it is, which may be null; getItemCount then reports 0.
         */
        public MydeptBudgetAdapter(Activity context, List<CompanyYearDetail_WK_bean.DepartMonthDetailsDTO> deptBodgetdatas) {
            this.context = context;
            brands = deptBodgetdatas;
        }

        /**
         * Every row inflates item_dept_budget_detail without attaching it, as the RecyclerView
         * adds it itself.
         */
        @NonNull
        @Override
        public DeptBudgetApplyAddEdit.MydeptBudgetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_dept_budget_detail, parent, false);
            DeptBudgetApplyAddEdit.MydeptBudgetAdapter.ViewHolder vh = new DeptBudgetApplyAddEdit.MydeptBudgetAdapter.ViewHolder(v);
            return vh;
        }

        /**
         * Shows the row's values, replaces the watchers from the holder's earlier binding, and
         * wires the delete, add, picker and text callbacks for this row.
         */
        @Override
        public void onBindViewHolder(@NonNull final DeptBudgetApplyAddEdit.MydeptBudgetAdapter.ViewHolder holder, final int position) {
            // Values are read at the holder's current adapter position.
            holder.dept_name_tv.setText(brands.get(holder.getAdapterPosition()).getDepartName());
            holder.txt_month.setText(brands.get(holder.getAdapterPosition()).getMonth());
            holder.txt_budget_name.setText(brands.get(holder.getAdapterPosition()).getDepartBudgetTypeName());
            holder.remark_layout.setText(brands.get(holder.getAdapterPosition()).getRemark());
            holder.txt_budget_price.setText(brands.get(holder.getAdapterPosition()).getTotalPrice());

            // Watchers from an earlier bind are kept in each edit text's tag and removed here, so
            // each field ends up with only the watchers added at the end of this bind.
            if (holder.txt_budget_price.getEditText().getTag() instanceof TextWatcher)
                holder.txt_budget_price.getEditText().removeTextChangedListener((TextWatcher) holder.txt_budget_price.getEditText().getTag());

            if (holder.remark_layout.getEditText().getTag() instanceof TextWatcher)
                holder.remark_layout.getEditText().removeTextChangedListener((TextWatcher) holder.remark_layout.getEditText().getTag());

            // 1-based number shown in the row heading, e.g. the first row reads 部门月预算明细 (1).
            final int j = position + 1;

            // A new blank row is made on each bind; the add button inserts it just after this row.
            final CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptBodgets = new CompanyYearDetail_WK_bean.DepartMonthDetailsDTO();
            deptBodgets.setDepartName("");
            deptBodgets.setMonth("");
            deptBodgets.setRemark("");
            deptBodgets.setTotalPrice("");

            holder.textView3.setText("部门月预算明细 (" + j + ")");

            // Only the last row shows the add button.
            holder.addTxt.setVisibility((position == brands.size() - 1 ? View.VISIBLE : View.GONE));

            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After removal the total is rescheduled and every row is redrawn so the
                    // numbers stay consecutive; once no rows remain, the placeholder layout is
                    // shown again with a white background.
                    brands.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    if (handler.hasMessages(1001)){
                        handler.removeMessages(1001);
                    }
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    notifyDataSetChanged();

                    if (brands.size() == 0) {
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });

            //选择部门
            holder.dept_name_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    // The row index is passed as both NUMBER and position; the DeptEvb handler
                    // reads a position back to choose the row it updates.
                    bundle.putString("NUMBER", "" + holder.getAdapterPosition());
                    bundle.putString("position", "" + holder.getAdapterPosition());
                    bundle.putString("role", "all'");//全部部门
                    startActivity(SelectDeptListActivity.class, bundle);
                }
            });
            //选择预算科目
            holder.txt_budget_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "" + holder.getAdapterPosition());
                    bundle.putString("role", "all'");//全部预算科目
                    bundle.putString("position", "" + holder.getAdapterPosition());
                    startActivity(BudgetDepartRecordListActivity.class, bundle);
                }
            });

            //选择月份
            holder.txt_month.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The setMonth just below runs right after the picker opens, so it stores the
                    // text shown before the pick; the chosen month is stored by onTimeSelect.
                    showMonthSelect(context, position, holder.txt_month.getTextView());
                    brands.get(position).setMonth(holder.txt_month.getText());
                    Log.e("month", brands.get(position).getMonth());
                }
            });

            //备注
            holder.remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    Log.e("remake",v.toString());
                    // Writes the remark only while the holder is still at the position it was
                    // bound with.
                    if (holder.getAdapterPosition() == position) {
                        brands.get(position).setRemark(holder.remark_layout.getText());
                        Log.e("remake", brands.get(position).getRemark());
                    }
                }
            });

            //新加
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the blank row after this one; the full notifyDataSetChanged then
                    // redraws every row, renumbering them and moving the add button to the new
                    // last row.
                    brands.add(holder.getAdapterPosition() + 1, deptBodgets);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    if (handler.hasMessages(1001)){
                        handler.removeMessages(1001);
                    }
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    notifyDataSetChanged();

                }
            });


            // Amount watcher: each change stores the text as the row's amount and restarts the one
            // second delay. Typing "120" quickly therefore yields a single recomputation, one
            // second after the last digit.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (handler.hasMessages(1001)){
                        handler.removeMessages(1001);
                    }
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    brands.get(holder.getAdapterPosition()).setTotalPrice(editable.toString());
                }
            };


            // Remark watcher: stores the edited text as the remark of the row at the holder's
            // current position.
            TextWatcher watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(holder.getAdapterPosition()).setRemark(editable.toString());
                }
            };
            // The tag keeps the watcher so that the next bind of this holder can remove it.
            holder.txt_budget_price.getEditText().addTextChangedListener(watcher);
            holder.txt_budget_price.getEditText().setTag(watcher);

            holder.remark_layout.getEditText().addTextChangedListener(watcher2);
            holder.remark_layout.getEditText().setTag(watcher2);
        }


        @Override
        public int getItemCount() {
            // A null list, possible through the two-argument constructor, counts as no rows.
            if (brands == null)
                return 0;

            return brands.size();
        }


        /**
         * 选择月份
         *
         * @param context
         * @param position
         * @param textView
         */

        public void showMonthSelect(Activity context, final int position, final TextView textView) {
            // Hides the keyboard, then shows a wheel with only the month column enabled.
            // Confirming writes the month to both the text view and the row, while the 清空 button
            // clears only the text view and leaves the row's stored month unchanged.
            KeyboardUtils.hideKeyboard(context);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    textView.setText(UIUtils.getMonth(date));
                    brands.get(position).setMonth(UIUtils.getMonth(date));
                    Log.e("month", brands.get(position).getMonth());
                }

                @Override
                public void onTimeEmpty(String time, View v) {
                    textView.setText("");
                }
            }).setType(new boolean[]{false, true, false, false, false, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
            pvTime.show();
        }

        /**
         * Holds the views of one row, looked up once when the holder is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textView3;
            private TextView deleteTv;
            private View add_view_line;
            private LinearLayout addTxt;
            private TextViewItemGroup dept_name_tv;
            private TextViewItemGroup txt_budget_name;
            private TextViewItemGroup txt_month;
            private ItemGroup txt_budget_price;
            private EditTextItemGroup remark_layout;

            /**
             * The casts assume item_dept_budget_detail declares these ids with these widget types.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                dept_name_tv = (TextViewItemGroup) itemView.findViewById(R.id.txt_dept_name);
                txt_budget_name = (TextViewItemGroup) itemView.findViewById(R.id.txt_budget_name);
                txt_month = (TextViewItemGroup) itemView.findViewById(R.id.txt_month);
                txt_budget_price = (ItemGroup) itemView.findViewById(R.id.txt_budget_price);
                remark_layout = (EditTextItemGroup) itemView.findViewById(R.id.remark_layout);
            }
        }
    }

    /**
     * While isDialog is false the back key is passed on unhandled; otherwise back clears the edit
     * flag before the default handling closes the screen.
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
}
