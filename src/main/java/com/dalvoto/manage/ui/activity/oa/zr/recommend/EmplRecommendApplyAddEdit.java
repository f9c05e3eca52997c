/*
 * Form screen for creating or editing an employee internal recommendation bonus: a header with
 * date, applicant and department, year and month pickers, a total, a remark, a list of
 * recommendation rows, and attachments. The static BaseApplication.isEditData flag chooses edit
 * mode, which pre-fills the form from the serialized "editData" extra. A row's name click records
 * the row index and side, opens the employee picker, and the picked person comes back as a
 * ShareUserEvb event; a request with id 3 then fills the remaining row fields. submitData
 * validates the form, joins the rows into JSON text and posts it or uploads it with new files. A
 * 219 reply opens an approver dialog whose confirm posts request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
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
import com.dalvoto.manage.ui.activity.oa.zr.recommend.bean.EmplRecommendBean;
import com.dalvoto.manage.ui.activity.oa.zr.recommend.bean.InsideRecommendDetail;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmplRecommendApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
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
    @BindView(R.id.year_layout)
    TextViewItemGroup year_layout;
    @BindView(R.id.month_layout)
    TextViewItemGroup month_layout;
    @BindView(R.id.total_layout)
    TextViewItemGroup total_layout;
    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;
    @BindView(R.id.reamrk_layout)
    EditTextItemGroup reamrk_layout;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.add_buton_tv)
    TextView add_buton_tv;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private EmplRecommendBean detailBean;
    private String ID = "";
    private Employee employee;
    /**
     * Index of the row whose name field was clicked last; the ShareUserEvb handler and the id 3
     * response write into the row at this index, so it must be set before the picker opens.
     */
    private int position = -1;
    /**
     * "0" means the recommender side of the row was picked, "1" the recommended side; the id 3
     * response uses it to choose which fields to fill.
     */
    private String userType = "0";
    /**
     * Rebuilt from empty on each submit and sent as emplInsideRecommendBonusDetailStr.
     */
    private String childList = "";
    /**
     * Local paths of attachments that have no server id yet; cleared at the start of each submit
     * so a retry does not send a path twice.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    /**
     * Back key is handled normally only while this is true; it turns false after the approver
     * assignment succeeds and true again whenever the dialog is built.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Approval nodes parsed from a 219 reply; showProcessDialog hands them to the dialog's
     * adapter.
     */
    private List<workfolwID> node_list;
    private Dialog mLoadingDialog;
    /**
     * These three are read from SPUtils once, when the activity object is created.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * type1Id and type2Id receive the key chosen in setOption; sDeptId is passed as "id" to the
     * employee picker.
     */
    private String type1Id = "", type2Id = "", sDeptId = "", departId = "", type = "0", depttype = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_manage_recommend_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before any listener is set below, because the bound fields are null until then.
        ButterKnife.bind(this);
        // Registration lets the picker's ShareUserEvb and DeptEvb events reach the subscriber
        // methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        add_buton_tv.setText("增加推荐明细");

        // reason_layout stays hidden even though its title, hint and required icon are set below;
        // the remark that is submitted comes from reamrk_layout.
        reason_layout.setVisibility(View.GONE);
        year_layout.setVisibility(View.VISIBLE);
        month_layout.setVisibility(View.VISIBLE);
        total_layout.setVisibility(View.VISIBLE);

        reamrk_layout.setVisibility(View.VISIBLE);

        reason_layout.setTitleText("备注");
        reason_layout.setHint("请输入备注...");
        reason_layout.isShowRequiredIcon(true);

        // Zero top and bottom spacing for the rows' item decoration.
        HashMap<String, Integer> kvs = new HashMap<>();
        kvs.put("top_decoration", 0);
        kvs.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(kvs));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The flag is static and set outside this class; the back button, back key and onDestroy
        // reset it so the next opening defaults to add mode.
        if (BaseApplication.isEditData) {
            title_tv.setText("员工内部推荐奖编辑");
            // Without the extra the edit title is shown over an empty form.
            if (getIntent().hasExtra("editData")) {
                detailBean = (EmplRecommendBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Attachments are fetched only when the record has a non-empty attach id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                reamrk_layout.setText(detailBean.getRemark());
                year_layout.setText(detailBean.getYear());
                month_layout.setText(detailBean.getMonth());
                total_layout.setText(detailBean.getTotalBonus());
                // Saved rows replace the adapter's empty list only when there is at least one.
                if (detailBean.getEmplInsideRecommendBonusDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getEmplInsideRecommendBonusDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("员工内部推荐奖");
        }

        // Year and month clicks go to onItemClick, which opens the matching picker.
        year_layout.setItemOnClickListener(this);
        month_layout.setItemOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            // 返回
            case R.id.left_bar_ll:
                // Clearing the static flag before finishing keeps a later add screen from opening
                // in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            // 增加明细
            case R.id.add_line:
                // Every field starts as "" rather than null, so the equals("") checks in
                // submitData and the JSON puts work on a row the user has not filled yet.
                InsideRecommendDetail bean = new InsideRecommendDetail();
                bean.setRecommendBonus("");
                bean.setDepartID("");
                bean.setIdCard("");
                bean.setEmployeeNo("");
                bean.setDepartName("");
                bean.setToEmplName("");
                bean.setFromEmplName("");
                bean.setFromEmplID("");
                bean.setToPositionID("");
                bean.setToPositionName("");
                bean.setToEmplID("");
                bean.setBonusStandard("");
                fixedPos_Finalize_Adapter.addData(bean);
                break;
            // 提交
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.edept_name:
                depttype = "1";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.year_layout://年
                UIUtils.showYearSelect(this, year_layout.getTextView());
                break;
            case R.id.month_layout://月
                UIUtils.showMonthSelect(this, month_layout.getTextView());
                break;
        }
    }


    /**
     * 提交
     */
    private void submitData() {
        // Submission order: year and month are required, then the rows are checked, serialized and
        // sent with any new files, and a loading dialog is shown.
        mAlbumFiles.clear();
        //年
        if (year_layout.getText().equals("")) {
            UIUtils.showToast("请选择年份");
            return;
        }
        //月
        if (month_layout.getText().equals("")) {
            UIUtils.showToast("请选择月份");
            return;
        }
        // Only an empty row list turns this false; a failed row check returns from the method
        // instead.
        Boolean isValid = true;
        try {
            HashMap<String, String> params = new HashMap<>();
            childList = "";
            params.put("token", token);
            params.put("userInfoDict", BaseApplication.getUserInfoDict());
            params.put("year", year_layout.getText());
            params.put("month", month_layout.getText());
            params.put("totalBonus", total_layout.getText());
            // A blank or whitespace-only remark is sent as a single space; otherwise the text is
            // sent untrimmed.
            params.put("remark", TextUtils.isEmpty(reamrk_layout.getText().toString().trim()) ? " " : reamrk_layout.getText().toString());
            if (isValid) {
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                    // Checks stop at the first failing row and name it by its 1-based number; for
                    // the second row with no recommender the toast shows 明细（2） and nothing is
                    // sent. The checks run in order: recommender, recommended person, bonus
                    // standard, bonus amount.
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        InsideRecommendDetail bean = fixedPos_Finalize_Adapter.getData().get(i);
                        if (bean.getFromEmplName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择推荐人姓名");
                            return;
                        }
                        if (bean.getToEmplName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择被推荐人姓名");
                            return;
                        }
                        if (bean.getBonusStandard().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入奖励标准");
                            return;
                        }
                        if (bean.getRecommendBonus().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入推荐奖金");
                            return;
                        }
                    }
                } else {
                    // With no rows a toast is shown and the steps below are skipped, so no request
                    // goes out.
                    isValid = false;
                    UIUtils.showToast("请添加推荐明细");
                }
            }
            if (isValid && fixedPos_Finalize_Adapter.getData().size() > 0) {
                // Each row becomes a JSON object and the objects are joined by commas with no
                // surrounding brackets; with two rows the text is {…,"sortNo":0},{…,"sortNo":1},
                // sortNo being the row's list index.
                for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                    InsideRecommendDetail bean = fixedPos_Finalize_Adapter.getData().get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("fromEmplID", bean.getFromEmplID());
                    jsonObject.put("fromEmplName", bean.getFromEmplName());
                    jsonObject.put("departID", bean.getDepartID());
                    jsonObject.put("departName", bean.getDepartName());
                    jsonObject.put("toEmplName", bean.getToEmplName());
                    jsonObject.put("toEmplID", bean.getToEmplID());
                    jsonObject.put("toPositionName", bean.getToPositionName());
                    jsonObject.put("toPositionID", bean.getToPositionID());
                    jsonObject.put("idCard", bean.getIdCard());
                    jsonObject.put("employeeNo", bean.getEmployeeNo());
                    jsonObject.put("recommendBonus", bean.getRecommendBonus());
                    jsonObject.put("bonusStandard", bean.getBonusStandard());
                    jsonObject.put("sortNo", i);
                    childList += jsonObject.toString();
                    if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                        childList += ",";
                    }
                }
            }
            if (isValid) {
                params.put("emplInsideRecommendBonusDetailStr", childList);

                // 本地新增的图片/文件
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("") && file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("") && file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }

                // Edit mode sends the loaded record's id to the update endpoint; add mode sends an
                // empty id to the add endpoint.
                if (BaseApplication.isEditData) {
                    params.put("id", detailBean.getId());
                    // With no new files the form goes as a plain post with request id 1; otherwise
                    // it goes through the multipart upload along with the file paths.
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateEmplInsideRecommendBonus, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateEmplInsideRecommendBonus, params, mAlbumFiles);
                    }
                } else {
                    params.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addEmplInsideRecommendBonus, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addEmplInsideRecommendBonus, params, mAlbumFiles);
                    }
                }
                // Shown after the request is issued; onError, a 219 reply and other failure codes
                // dismiss it, while a 200 reply finishes the activity.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 are the save results. 200 returns RESULT_OK (-1) and closes; 103 closes
        // every activity and opens login; 219 dismisses the loading dialog and opens the approver
        // dialog built from the reply; any other code shows the message, dismisses the dialog and
        // re-enables submit.
        switch (id) {
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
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
                break;
            // Employee record requested by getUserInfo. userType chooses the side: "0" sets the
            // recommender's name, id, department name and department id; "1" sets the recommended
            // person's name, id, position name, position id, employee number and id card. Names
            // set by the picker event are overwritten with the server's values.
            case 3://员工
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    if (userType.equals("0")) {
                        fixedPos_Finalize_Adapter.getData().get(position).setFromEmplName(employee.getEmplName());
                        fixedPos_Finalize_Adapter.getData().get(position).setFromEmplID(employee.getId());
                        fixedPos_Finalize_Adapter.getData().get(position).setDepartName(employee.getDepartName());
                        fixedPos_Finalize_Adapter.getData().get(position).setDepartID(employee.getDepartID());
                    } else if (userType.equals("1")) {
                        fixedPos_Finalize_Adapter.getData().get(position).setToEmplName(employee.getEmplName());
                        fixedPos_Finalize_Adapter.getData().get(position).setToEmplID(employee.getId());
                        fixedPos_Finalize_Adapter.getData().get(position).setToPositionName(employee.getPositionName());
                        fixedPos_Finalize_Adapter.getData().get(position).setToPositionID(employee.getPositionID());
                        fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNo(employee.getEmplNo());
                        fixedPos_Finalize_Adapter.getData().get(position).setIdCard(employee.getIdCard());
                    }
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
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
            // Result of posting the chosen approvers; isDialog is cleared before finishing.
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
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

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        // Parses the reply data as a ZhongrXListBean and returns its list.
        return GsonTools.changeGsonToBean(data, ZhongrXListBean.class).getList();
    }

    /**
     * 弹出选项选择器，选中后回填文本并按类型记录选中的key
     */
    public void setOption(List<ZhongrXListBean.ListData> zdData, TextView et, final int type) {
        // Each entry's value becomes the key, its text the label and its sortNo the count. After a
        // pick the label is shown, the key is kept in the view's hint, and type 1 or 2 also stores
        // the key in type1Id or type2Id; picking the second of two entries with value "B", text
        // "Two" and type 2 shows "Two" and sets type2Id to "B".
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> team = new ArrayList<>();
        for (int i = 0; i < zdData.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(zdData.get(i).getValue());
            diaLogBean.setValue(zdData.get(i).getText());
            diaLogBean.setCount(zdData.get(i).getSortNo());
            team.add(diaLogBean);
        }
        OptionsPickerView picker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            et.setHint(team.get(options1).getKey());
            et.setText(team.get(options1).getValue());

            if (type == 1) {
                type1Id = team.get(options1).getKey();
            } else if (type == 2) {
                type2Id = team.get(options1).getKey();
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();

        List<String> teamS = new ArrayList<>();
        for (int i = 0; i < team.size(); i++) {
            teamS.add(team.get(i).getValue());
        }
        picker.setPicker(teamS);
        if (!picker.isShowing()) {
            picker.show();
        }
    }

    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        // Parses the reply data as a FixedPosOrFinalizeListBean and returns its list.
        return GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class).getList();
    }

    private void showProcessDialog() {
        // The dialog is also stored in approvePeopleDialog so the buttons and the ShareUserEvb
        // handler can check it and close it.
        ApprovePeopleDialog dialog = approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // One JSON object per node row, in list order; a node with no chosen user
                    // sends an empty appUserId.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, object);
                        }
                        boolean isValid = false;
                        // At least one node must have a chosen user; otherwise only a toast is
                        // shown and the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isValid = true;
                                break;
                            }
                        }
                        if (isValid) {
                            // Unlike the form submit, this request sends a JSON text body holding
                            // the token and the node array, with request id 4.
                            JSONObject jsonBody = new JSONObject();
                            jsonBody.put("token", SPUtils.getString("token", ""));
                            jsonBody.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, jsonBody.toString(), null);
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
                .build()
                .shown();

        // Building the dialog re-enables normal back handling.
        isDialog = true;
        rvRecyclerView = dialog.getRecyclerView();
        // The confirm handler reads this adapter when clicked, after this assignment, so it sees
        // the node list parsed from the last 219 reply.
        adapter = new MyRecyclerViewAdapter(this, node_list);

        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Each row shows one InsideRecommendDetail. Edits are written back into the adapter's list at
     * the row's layout position, so the list is always what submitData serializes.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<InsideRecommendDetail, AutoBaseViewHolder> {

        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_empl_in_recommend_info_apply);
        }

        protected void convert(final AutoBaseViewHolder helper, final InsideRecommendDetail item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView delete = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);
            TextViewItemGroup dept_layout = helper.getView(R.id.dept_layout);
            TextViewItemGroup txt_to_name = helper.getView(R.id.txt_to_name);
            TextViewItemGroup txt_to_idcard = helper.getView(R.id.txt_to_idcard);
            TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);
            TextViewItemGroup txt_to_position = helper.getView(R.id.txt_to_position);
            ItemGroup type_layout = helper.getView(R.id.type_layout);
            ItemGroup price_layout = helper.getView(R.id.price_layout);
            // Both the bonus standard and the bonus amount accept digits with a decimal point.
            type_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing by layout position and refreshing the whole list renumbers the row
                    // titles; the total is then recomputed.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                    setTScore();
                }
            });
            // Titles number rows from 1, matching the numbers in submitData's toasts.
            txtTitle.setText("推荐明细 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            txt_user_name.setText(item.getFromEmplName());
            dept_layout.setText(item.getDepartName());
            txt_to_name.setText(item.getToEmplName());
            txt_number_name.setText(item.getEmployeeNo());
            txt_to_idcard.setText(item.getIdCard());
            txt_to_position.setText(item.getToPositionName());
            type_layout.setText(item.getBonusStandard());
            price_layout.setText(item.getRecommendBonus());

            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Row and side are recorded before the picker opens; the "00" number lets the
                    // ShareUserEvb handler treat the result as a recommender pick.
                    position = helper.getLayoutPosition();
                    userType = "0";
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "00");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "5");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });

            txt_to_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Same as the recommender pick, but with side "1" and number "11" so the
                    // result fills the recommended person.
                    userType = "1";
                    position = helper.getLayoutPosition();

                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "11");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "5");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
            type_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Every keystroke updates the row's bonus standard in the list, so no separate
                    // save step is needed.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setBonusStandard(s.toString());
                }
            });
            price_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Every change to the bonus amount also recomputes the form total.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setRecommendBonus(s.toString());
                    setTScore();
                }
            });
        }
    }

    private void setTScore() {
        // Adds getTPrice over all rows and shows the sum with two decimals: rows summing to 1500.5
        // give "1500.50", and an empty list gives "0.00". This text is sent as totalBonus.
        DecimalFormat df = new DecimalFormat("0.00");
        Double sumPrice = 0.0;
        sumPrice = fixedPos_Finalize_Adapter.getData().stream().mapToDouble(InsideRecommendDetail::getTPrice).sum();
        total_layout.setText(df.format(sumPrice));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                if (resultCode == -1) {
                    ArrayList<PositionListBean.DataBean> selectData = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (selectData.size() > 0) {
                        for (PositionListBean.DataBean dataBean : selectData) {
                        }
                    }
                }
                break;
            case 1024://选择文件
                // Files chosen in the file picker are added to the attachment view.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList result = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(result);
                }
                break;
        }
        // Checked apart from the switch: a 1004 result for request 1 replaces the attachment
        // images with the items still remaining.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList remainImgList = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(remainImgList);
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Parses the reply data as a workfolw object and returns its list of approval nodes.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // On a network failure only the loading dialog is dismissed; any request id ends up here.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in initView; clearing the flag keeps the next
        // opening in add mode.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //选中的责任部门id
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The chosen department is only logged; no field changes.
        Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
    }

    /**
     * A picked employee is written into the row at position at once. Then the full record is
     * requested (id 3) to fill department, position, number and id card. While the approver
     * dialog shows, a pick fills the dialog's node row instead.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                fixedPos_Finalize_Adapter.getData().get(position).setFromEmplName(shareUserEvb.getUserName());
                fixedPos_Finalize_Adapter.getData().get(position).setFromEmplID(shareUserEvb.getUserId());
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
                getUserInfo(shareUserEvb.getUserId());
            } else if (approvePeopleDialog != null && approvePeopleDialog.isShowing()) {
                // A pick from the approver dialog carries its node row as the number (row 11
                // would otherwise look like the "11" pick, which the dialog covers).
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            } else if (shareUserEvb.getNumber().equals("11")) {
                fixedPos_Finalize_Adapter.getData().get(position).setToEmplName(shareUserEvb.getUserName());
                fixedPos_Finalize_Adapter.getData().get(position).setToEmplID(shareUserEvb.getUserId());
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
                getUserInfo(shareUserEvb.getUserId());
            }
        }
    }

    /**
     * 获取员工
     */
    private void getUserInfo(String emplId) {
        // GET request with id 3; onResponse fills the row at position on the side userType names.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        //员工ID
        params.put("id", emplId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After the approver assignment succeeds, back returns false without calling super, so
        // default back handling is skipped; otherwise the edit flag is cleared first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String messgae) {
        // Only logs the row index and text.
        Log.e("price  " + position, "开始更新   " + messgae);
    }

    @Override
    public void OnDelete(int position) {

    }
}
