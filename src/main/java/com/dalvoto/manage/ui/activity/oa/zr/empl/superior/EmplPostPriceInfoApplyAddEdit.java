/*
 * Screen for creating or editing a form that lists employees, each with a position allowance
 * amount, plus a remark and attachments. initView picks create or edit mode from the global
 * BaseApplication.isEditData flag; in edit mode it fills the form from the serialized record
 * passed as editData. Rows live in EmplAdapter. Tapping a row's name opens an employee picker
 * whose result arrives as a ShareUserEvb event, and a method 3 request then fetches the full
 * employee record into the row stored in position. submitData validates the rows and sends them as
 * method 1; a 219 reply opens the approver dialog, whose choices go out as method 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.EmplPositionSalaryDetail;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.SuperEmplInfo;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmplPostPriceInfoApplyAddEdit extends BaseActivity implements TextViewItemGroup.ItemOnClickListener, View.OnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    LinearLayout left_bar_ll;
    TextView title_tv;

    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    EditTextItemGroup reason_layout;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    TextView add_buton_tv;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;

    Button submit_btn;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    /**
     * Index of the detail row whose employee is being picked. It is set when a row's name item is
     * tapped and read later by the ShareUserEvb handler and by the method 3 reply, so it stays -1
     * until some row has been tapped.
     */
    private int position = -1;

    /**
     * Adapter of the approver dialog, recreated on each showProcessDialog call; it stays null
     * until the first dialog opens, which the ShareUserEvb handler checks before using it.
     */
    private MyRecyclerViewAdapter adapter;

    /**
     * Workflow nodes parsed from a 219 reply and handed to the approver dialog's adapter.
     */
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;

    private String childList = "";
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Cleared when approver submission succeeds (method 4, code 200), after which onKeyDown
     * swallows the back key; showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Token and user details are read from SPUtils once, when the activity is constructed, and
     * these values are used for every request this screen sends.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String type1Id = "";
    private String type2Id = "";
    private String sDeptId = "";
    private String departId = "";
    private String type = "0";
    /**
     * Records which department item started the department picker: 0 for sdept_name, 1 for
     * edept_name; the DeptEvb handler only logs the result.
     */
    private String depttype = "0";
    /**
     * Set only when the screen opens in edit mode with an editData extra; submitData reads its id
     * whenever isEditData is true.
     */
    private SuperEmplInfo detailBean;
    private Employee employee;
    private EmplAdapter emplAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_manage_recommend_edit;
    }


    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come before any field access below, because every view field is null until
        // ButterKnife.bind assigns it; the EventBus registration here is balanced by unregister in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        add_buton_tv.setText("增加员工明细");
        reason_layout.setTitleText("备注");
        reason_layout.setHint("请输入备注...");
        reason_layout.isShowRequiredIcon(false);
        // Both spacings are zero, so the item decoration adds no gap above or below detail rows.
        final HashMap<String, Integer> map = new HashMap();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        emplAdapter = new EmplAdapter();
        mRecyclerView.setAdapter(emplAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);
        // isEditData is a static flag set outside this screen; this screen resets it to false on
        // the back key, the close button and onDestroy, so the next opening starts in create mode
        // unless the flag is set again.
        if (BaseApplication.isEditData) {
            title_tv.setText("优秀员工及岗位津贴申请表编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (SuperEmplInfo) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // An empty attach id means the record has no attachments, so the attachment view
                // is asked to load only when one is present; getAttachId must not return null
                // here.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                reason_layout.setText(detailBean.getRemark());
                // Saved rows replace the adapter data only when the record has at least one;
                // otherwise the list stays empty until rows are added through add_line.
                if (detailBean.getExcellentEmplPositionSalaryDetail().size() > 0) {
                    emplAdapter.setNewData(detailBean.getExcellentEmplPositionSalaryDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("优秀员工及岗位津贴申请表");
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.add_line:
                // A new row starts with empty strings rather than nulls, because submitData calls
                // equals on emplID and positionSalary and a null would throw there; departID is
                // not set here.
                EmplPositionSalaryDetail emplPositionSalaryDetail = new EmplPositionSalaryDetail();
                emplPositionSalaryDetail.setEmployeeName("");
                emplPositionSalaryDetail.setEmplID("");
                emplPositionSalaryDetail.setEmployeeNO("");
                emplPositionSalaryDetail.setDepartName("");
                emplPositionSalaryDetail.setPositionSalary("");
                emplPositionSalaryDetail.setPositionName("");
                emplPositionSalaryDetail.setPositionID("");
                emplAdapter.addData(emplPositionSalaryDetail);
                break;

            case R.id.left_bar_ll:
                // Clearing the global edit flag before finishing keeps the next opening of this
                // screen out of edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.sdept_name:// 选择部门
                depttype = "0";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.edept_name:// 选择部门
                depttype = "1";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    private void submitData() {


        boolean isValid = true;
        // mAlbumFiles and childList are rebuilt on every submit, so a retry after failed
        // validation or a failed request does not resend earlier entries.
        mAlbumFiles.clear();
        try {
            HashMap<String, String> map = new HashMap<>();
            childList = "";
            map.put("token", token);
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A blank remark is sent as a single space rather than an empty string; a non-blank
            // one is sent untrimmed.
            map.put("remark", TextUtils.isEmpty(reason_layout.getText().toString().trim()) ? " " : reason_layout.getText().toString());
            if (isValid) {
                // Validation returns at the first bad row and shows its 1-based number; for
                // example, if the row at index 2 has no employee, the toast reads 明细（3）. With no
                // rows at all, the toast asks for rows and nothing is sent.
                if (emplAdapter.getItemCount() != 0) {
                    for (int i = 0; i < emplAdapter.getData().size(); i++) {
                        EmplPositionSalaryDetail budgetSubjectBean = emplAdapter.getData().get(i);
                        if (budgetSubjectBean.getEmplID().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择员工");
                            isValid = false;
                            return;
                        }
                        if (budgetSubjectBean.getPositionSalary().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入岗位津贴金额");
                            isValid = false;
                            return;
                        }
                    }
                } else {
                    isValid = false;
                    UIUtils.showToast("请添加员工明细");
                }
            }

            if (isValid) {
                if (emplAdapter.getData().size() > 0) {
                    // childList becomes the rows' JSON objects joined by commas with no enclosing
                    // brackets; for example, two rows give {...},{...}. sortNo is each row's
                    // zero-based index.
                    for (int i = 0; i < emplAdapter.getData().size(); i++) {
                        EmplPositionSalaryDetail bean = emplAdapter.getData().get(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("emplID", bean.getEmplID());
                        jsonObject.put("positionID", bean.getPositionID());
                        jsonObject.put("departID", bean.getDepartID());
                        jsonObject.put("employeeNO", bean.getEmployeeNO());
                        jsonObject.put("positionSalary", bean.getPositionSalary());
                        jsonObject.put("sortNo", i);
                        childList += jsonObject.toString();
                        if (i != emplAdapter.getData().size() - 1) {
                            childList += ",";
                        }
                    }
                }
            }

            if (isValid) {
                map.put("excellentEmplPositionSalaryDetailsStr", childList);
                // Only attachments with an empty id are collected as local file paths to upload;
                // items that already have an id are not added to the upload list.
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (!file_edit_layout.getImgMsgList().get(i).getId().equals("") || !file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        } else {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (!file_edit_layout.getFileMsgList().get(i).getId().equals("") || !file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        } else {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }
                // Edit mode sends the record id to the update endpoint and create mode sends an
                // empty id to the add endpoint. Each uses a plain post as method 1 when there is
                // nothing new to upload, and otherwise a multipart upload of the collected paths
                // with the same fields.
                if (BaseApplication.isEditData) {
                    map.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateExcellentEmplPositionSalary, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateExcellentEmplPositionSalary, map, mAlbumFiles);
                    }
                } else {
                    map.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addExcellentEmplPositionSalary, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addExcellentEmplPositionSalary, map, mAlbumFiles);
                    }
                }
                // The loading dialog appears after the request is issued. It is dismissed in
                // onError, in the generic failure branch of onResponse, or when approvers are requested.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    // 网络请求返回
    @Override
    protected void onResponse(BaseResponse response, int method) {
        super.onResponse(response, method);
        // method is the number given when the request was made: 1 for the form submit, 3 for the
        // employee lookup and 4 for the approver submission; 0 is handled the same way as 1.
        switch (method) {
            case 0:
            case 1:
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 3:
                // The employee record is written into the row at position, so position must still
                // index the row the pick was made for when this reply arrives.
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    emplAdapter.getData().get(position).setEmployeeName(employee.getEmplName());
                    emplAdapter.getData().get(position).setEmplID(employee.getId());
                    emplAdapter.getData().get(position).setDepartName(employee.getDepartName());
                    emplAdapter.getData().get(position).setDepartID(employee.getDepartID());
                    emplAdapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    emplAdapter.getData().get(position).setPositionName(employee.getPositionName());
                    emplAdapter.getData().get(position).setPositionID(employee.getPositionID());
                    emplAdapter.notifyDataSetChanged();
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
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Clearing isDialog makes onKeyDown ignore the back key from here on.
                    isDialog = false;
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
                }
                break;

        }
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String result) {
        return GsonTools.changeGsonToBean(result, ZhongrXListBean.class).getList();
    }


    /**
     * Shows a single-column picker built from list. On confirm, the chosen item's value goes into
     * view's hint and its text into view, and i selects which id field also receives the value: 1
     * for type1Id, 2 for type2Id, any other number for neither.
     */
    public void setOption(List<ZhongrXListBean.ListData> list, final TextView view, int i) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> strings = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            //循环生成数据
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(list.get(j).getValue());
            bean.setValue(list.get(j).getText());
            bean.setCount(list.get(j).getSortNo());
            strings.add(bean);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            view.setHint(strings.get(options1).getKey());
            view.setText(strings.get(options1).getValue());
            if (i == 1) {
                type1Id = strings.get(options1).getKey();
            } else if (i == 2) {
                type2Id = strings.get(options1).getKey();
            }

        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")//标题
                .build();

        List<String> list_data = new ArrayList<>();
        // Labels are added in the same order as strings, so the picker's options1 index selects
        // the matching DiaLogBean in the confirm callback.
        for (int i1 = 0; i1 < strings.size(); i1++) {
            list_data.add(strings.get(i1).getValue());//循环添加数据
        }
        pvOptions.setPicker(list_data);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    protected List<FixedPosOrFinalizeBean> parseList(String result) {
        return GsonTools.changeGsonToBean(result, FixedPosOrFinalizeListBean.class).getList();
    }

    /**
     * Builds and shows the approver dialog, then attaches a fresh MyRecyclerViewAdapter over
     * node_list to the dialog's list. The confirm handler reads this.adapter only when clicked, so
     * it sees whichever adapter was attached last.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    int voluteCount = 0;
                    try {
                        // Every node row is sent, with an empty appUserId where no user has been
                        // chosen.
                        for (int i = 0; i < this.adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", this.adapter.brands.get(i).getAppUserID() == null ? "" : this.adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", this.adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", this.adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", this.adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", this.adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }

                        // The loop stops at the first row with a chosen user, so voluteCount is
                        // only ever 0 or 1 and works as a flag.
                        for (int i = 0; i < this.adapter.brands.size(); i++) {
                            if (this.adapter.brands.get(i).getAppUserID() != null) {
                                voluteCount += 1;
                                break;
                            }
                        }
                        if (voluteCount == 0) {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        } else {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // The request is sent as a JSON string with method 4, and the dialog
                            // closes only when at least one approver is chosen; otherwise it stays
                            // open after the toast.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build()
                .shown();
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1024 returns picked files, which are added to the attachment view when the
            // result is RESULT_OK.
            case 1024:
                if (resultCode == RESULT_OK) {
                    ArrayList lists = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(lists);
                }
                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    ArrayList<PositionListBean.DataBean> list = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            PositionListBean.DataBean bean = list.get(i);
                        }

                    }
                }

                break;
        }
        // Image picks come back with result code 1004 and request code 1, so they are checked
        // outside the requestCode switch; a null data is ignored.
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                //选取图片数据
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    protected List<workfolwID> parseList1(String result) {
        return GsonTools.changeGsonToBean(result, workfolw.class).getList();
    }

    // 网络请求失败
    @Override
    protected void onError(Call call, Exception e, int method) {
        super.onError(call, e, method);
        Log.e("FeedbackWorkPlan", "失败！");
        // Only the loading dialog is closed here; the failure is logged and no toast is shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    // EventBus
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
    }

    // EventBus
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored entirely.
        if (shareUserEvb.getUserName() != null) {
            // Events tagged "00" come from the employee picker, which is opened with NUMBER "00";
            // other picks fill the approver dialog's node rows. Name and id are shown at once,
            // then the full record is fetched to fill department, number and position.
            if (shareUserEvb.getNumber().equals("00")) {
                emplAdapter.getData().get(position).setEmployeeName(shareUserEvb.getUserName());
                emplAdapter.getData().get(position).setEmplID(shareUserEvb.getUserId());
                emplAdapter.notifyDataSetChanged();
                getUserInfo(shareUserEvb.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }
        }
    }

    // 获取新成员信息
    private void getUserInfo(String id) {
        // The reply arrives in onResponse as method 3, which copies the employee's department,
        // number and position into the row at position.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }


    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back normally clears the edit flag and passes the key on to the base class. After a
        // successful approver submission isDialog is false, and the key is reported as not handled
        // without reaching the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String price) {

        Log.e("price  " + position, "开始更新   " + price);

    }

    @Override
    public void OnDelete(int position) {
    }

    //内部类适配器
    public class EmplAdapter extends BaseQuickAdapter<EmplPositionSalaryDetail, AutoBaseViewHolder> {

        public EmplAdapter() {
            super(R.layout.item_empl_yx_post_info_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplPositionSalaryDetail item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txtUserName = helper.getView(R.id.txt_user_name);
            TextViewItemGroup txt_post_name = helper.getView(R.id.txt_post_name);
            TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);
            TextViewItemGroup dept_layout = helper.getView(R.id.dept_layout);
            ItemGroup price_layout = helper.getView(R.id.price_layout);
            // Input is limited to numbers with an optional decimal point, as the allowance amount
            // expects.
            price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal uses the holder's current layout position and then redraws the whole
                    // list, so every remaining row's number in its title is recomputed.
                    emplAdapter.getData().remove(helper.getLayoutPosition());
                    emplAdapter.notifyDataSetChanged();
                }
            });
            // Titles are 1-based; for example, the first row shows 员工明细 (1).
            txtTitle.setText("员工明细 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17.0f);
            txtUserName.setText(item.getEmployeeName());
            txt_number_name.setText(item.getEmployeeNO());
            txt_post_name.setText(item.getPositionName());
            dept_layout.setText(item.getDepartName());
            price_layout.setText(item.getPositionSalary());
            txtUserName.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The row index is stored before the picker opens, so the ShareUserEvb event
                    // and the method 3 reply update this row; NUMBER 00 is what the event handler
                    // checks to tell an employee pick from an approver pick.
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "00");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "5");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
            price_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    // Each text change writes the amount into the row at the holder's current
                    // position, which is the value submitData checks for emptiness.
                    emplAdapter.getData().get(helper.getLayoutPosition()).setPositionSalary(v.toString());
                }
            });
        }
    }
}
