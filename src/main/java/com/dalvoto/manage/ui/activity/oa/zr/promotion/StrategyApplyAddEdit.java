/*
 * Activity for adding or editing a strategy promotion allowance application: a header with year,
 * month, total bonus and remark, plus a list of per-employee detail rows holding name, employee
 * number, skill score, skill salary and remark. initView fills the header and, when the global
 * edit flag is set and an editData extra exists, preloads the bean's fields and rows; the add_line
 * button appends blank rows. Picking an employee for a row goes through a selection activity whose
 * choice comes back as a ShareUserEvb on EventBus, after which request id 3 fills the row's
 * department and employee number. submitData validates and sends the form with id 1 or as an
 * upload; a 219 reply opens the approver dialog, whose confirmation posts with id 4. The shared
 * position field links a row's name click to the later event and response.
 */
package com.dalvoto.manage.ui.activity.oa.zr.promotion;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.dalvoto.manage.ui.activity.oa.zr.promotion.bean.EmplStrategyBean;
import com.dalvoto.manage.ui.activity.oa.zr.promotion.bean.StrategyBean;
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

/**
 * 战略推广申请新增/编辑
 */

public class StrategyApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;   //申请日期

    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;  //申请人

    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;   //申请人部门

    @BindView(R.id.year_layout)
    TextViewItemGroup year_layout;   //  年份

    @BindView(R.id.month_layout)
    TextViewItemGroup month_layout;   //  月份

    @BindView(R.id.total_layout)
    TextViewItemGroup total_layout;   //  奖金发放总额

    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;  //申请理由

    @BindView(R.id.reamrk_layout)
    EditTextItemGroup reamrk_layout;  //备注

    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;   //添加按钮layout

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

    //明细列表adapter
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private String ID = "";
    /**
     * Bean passed in as editData, set only in edit mode when that extra exists; submitData reads
     * its id when the edit flag is set.
     */
    private EmplStrategyBean detailBean;
    /**
     * Written when a row's name is clicked; both the ShareUserEvb handler and response id 3 write
     * into this row, so the index must still be valid when the reply arrives.
     */
    private int position = -1;  //当前点击列表的行
    private String userType = "0";
    /**
     * Rebuilt on every submit as the rows' JSON objects joined by commas.
     */
    private String childList = "";
    private Dialog mLoadingDialog;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//待上传的本地文件路径
    private ArrayList<TImage> images;//本地相册集合
    private ImagesAdapter imagesAdapter;

    /**
     * Set to false only when the approver submission (id 4) succeeds, which makes onKeyDown skip
     * its normal handling; showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private BaseQuickAdapter mAdapter;
    private Employee employee;

    // 新建 动态审批人 所需字段
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes from the latest 219 reply; showProcessDialog hands this list to the dialog's
     * adapter, so it must be set before that call.
     */
    private List<workfolwID> node_list;

    /**
     * Read once when the activity is created, so getUserInfo and submitData use this stored value,
     * while the approver confirmation reads the token afresh.
     */
    private String token = SPUtils.getString("token", "");//token
    private String userName = SPUtils.getString("userName", "");//用户名
    private String departName = SPUtils.getString("departName", "");  //部门名称
    /**
     * Keys chosen in setOption: type 1 writes type1Id, type 2 writes type2Id.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String sDeptId = "";  //部门id
    private String departId = "";  //部门id
    private String type = "0";
    private String depttype = "0";

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Must come first: every bound field used below stays null until ButterKnife.bind runs.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; the DeptEvb and ShareUserEvb subscribers receive
        // events only while registered.
        EventBus.getDefault().register(this);//注册
        brands = new ArrayList<>();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // Header defaults are today's date and the stored user and department names; edit mode
        // does not replace them with the bean's values.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        add_buton_tv.setText("增加明细信息");
        // reason_layout stays hidden; the remark that is sent comes from reamrk_layout.
        reason_layout.setVisibility(View.GONE);
        year_layout.setVisibility(View.VISIBLE);
        month_layout.setVisibility(View.VISIBLE);
        total_layout.setVisibility(View.VISIBLE);
        reamrk_layout.setVisibility(View.VISIBLE);
        reason_layout.setTitleText("备注");
        reason_layout.setHint("请输入备注...");
        reason_layout.isShowRequiredIcon(true);
        // Zero top and bottom spacing for the item decoration added below.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        add_line.setOnClickListener(this);

        //初始化明细列表
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);   //禁止滑动嵌套

        // Edit mode follows the static BaseApplication.isEditData flag, not an intent extra; the
        // flag is cleared on the left bar, on back and in onDestroy, so the next opening defaults
        // to add.
        if (BaseApplication.isEditData) {
            title_tv.setText("战略津贴推广申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (EmplStrategyBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // getAttachId must not be null here because equals is called on it; an empty id
                // means there are no attachments to load.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());  //附件名称
                }
                reamrk_layout.setText(detailBean.getRemark());  //备注
                year_layout.setText(detailBean.getYear());  //年份
                month_layout.setText(detailBean.getMonth());  //月份
                total_layout.setText(detailBean.getTotalBonus());  //奖金发放总额
                // Rows are loaded only when the list is non-empty; otherwise the adapter keeps its
                // empty data.
                if (detailBean.getStrategyPromotionAllowanceDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getStrategyPromotionAllowanceDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("战略津贴推广申请");
        }
        // Year and month rows open their pickers through onItemClick.
        year_layout.setItemOnClickListener(this);
        month_layout.setItemOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_manage_recommend_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent it = new Intent();
        switch (view.getId()) {
            // Leaving through the top-left bar clears the edit flag too, matching onKeyDown and
            // onDestroy.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:   //提交
                submitData();
                break;
            case R.id.add_line:   //添加明细
                // New rows start with empty strings, not null, because submitData calls equals("")
                // on name, score and salary; the employee number stays unset until response id 3
                // fills it.
                StrategyBean updateModel = new StrategyBean();
                updateModel.setEmplID("");
                updateModel.setDepartID("");
                updateModel.setEmployeeName("");
                updateModel.setDepartName("");
                updateModel.setSkillSalary("");
                updateModel.setSkillScore("");
                updateModel.setSortNo("");
                updateModel.setRemark("");
                // addData appends the row and refreshes the list, so the new row shows at once
                // with its number.
                fixedPos_Finalize_Adapter.addData(updateModel);
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The picker writes the chosen value straight into the row's TextView, and submitData
            // reads it back through getText.
            case R.id.year_layout:
                UIUtils.showYearSelect(this, year_layout.getTextView());
                break;
            case R.id.month_layout:
                UIUtils.showMonthSelect(this, month_layout.getTextView());
                break;
            case R.id.edept_name:
                depttype = "1";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // isPass gates each later stage; once a check fails, nothing is sent and no loading dialog
        // is shown.
        boolean isPass = true;//各类传值判定
        // Cleared first so that file paths gathered by an earlier submit are not sent again.
        mAlbumFiles.clear();

        // Year and month are required here; total and remark may be empty.
        if (year_layout.getText().equals("")) {
            UIUtils.showToast("请选择年份");
            return;
        }

        if (month_layout.getText().equals("")) {
            UIUtils.showToast("请选择月份");
            return;
        }


        try {
            HashMap<String, String> params;
            params = new HashMap<String, String>();
            childList = "";
            JSONObject child = null;
            params.put("token", token);
            params.put("userInfoDict", BaseApplication.getUserInfoDict());
            params.put("year", year_layout.getText());
            params.put("month", month_layout.getText());
            params.put("totalBonus", total_layout.getText());//总体金额
            // An empty or all-blank remark is sent as a single space; any other remark is sent
            // untrimmed, so "  ok " stays "  ok ".
            params.put("remark", TextUtils.isEmpty(reamrk_layout.getText().toString().trim()) ? " " : reamrk_layout.getText().toString());//备注

            if (isPass) {
                // Rows are checked in order, and only the first failing field of the first bad row
                // is reported, counting from 1: if row two has a name but no skill score, the
                // toast names detail (2) and asks for the score.
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {   //非空判断
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        StrategyBean itemModel = fixedPos_Finalize_Adapter.getData().get(i);

                        if (itemModel.getEmployeeName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择员工姓名");  //姓名
                            isPass = false;
                            return;
                        } else if (itemModel.getSkillScore().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入技能分数");
                            isPass = false;
                            return;
                        } else if (itemModel.getSkillSalary().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入技能工资金额");
                            isPass = false;
                            return;
                        }
                    }
                } else {
                    // At least one detail row is required.
                    isPass = false;
                    UIUtils.showToast("请添加明细信息");
                }
            }

            if (isPass) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        StrategyBean itemModel = fixedPos_Finalize_Adapter.getData().get(i);
                        // A fresh object for each row; sortNo is the row's current index, so after
                        // a deletion the remaining rows are renumbered 0, 1, 2 rather than keeping
                        // their stored sortNo.
                        child = new JSONObject();

                        child.put("emplID", itemModel.getEmplID());
                        child.put("employeeName", itemModel.getEmployeeName());
                        child.put("departID", itemModel.getDepartID());
                        child.put("departName", itemModel.getDepartName());
                        child.put("employeeNO", itemModel.getEmployeeNO());
                        child.put("skillScore", itemModel.getSkillScore());
                        child.put("skillSalary", itemModel.getSkillSalary());
                        child.put("remark", itemModel.getRemark());
                        child.put("sortNo", i);

                        // Objects are joined by commas with no enclosing brackets: two rows give
                        // {…},{…}.
                        childList = childList + child.toString();
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                            childList = childList + ",";
                        }
                    }
                }
            }

            if (
                    isPass) {
                params.put("strategyPromotionAllowanceDetailStr", childList);  //明细

                // Only attachments with an empty id are new local files and go into the upload
                // list; ones that already have an id are left out.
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
                // With no new files the form goes as a plain post with id 1; any new file switches
                // to the upload call, which sends the same params together with the files.
                if (BaseApplication.isEditData) {//编辑保存
                    // Edit mode sends the existing record's id; add mode sends an empty id.
                    params.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateStrategyPromotionAllowance, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateStrategyPromotionAllowance, params, mAlbumFiles);
                    }
                } else {//新增保存
                    params.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addStrategyPromotionAllowance, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addStrategyPromotionAllowance, params, mAlbumFiles);
                    }
                }
                // The dialog is shown after the request is started; onResponse and onError dismiss
                // it on failure, and success finishes the activity.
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
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the caller that the record was saved.
                    setResult(RESULT_OK);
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
                    // The 219 payload is the workflow node list, and the dialog is built from it
                    // in the next call.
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
            case 0:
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            case 3: //获取员工信息
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    // Fills the row saved in position when its name was clicked; name, id,
                    // department, department id and employee number all come from the fetched
                    // employee.
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeName(employee.getEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setDepartName(employee.getDepartName());
                    fixedPos_Finalize_Adapter.getData().get(position).setDepartID(employee.getDepartID());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    // A full refresh re-runs convert for every row, redrawing the number and
                    // department fields.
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
            case 4: //提交动态审批人
                if (response.getCode() == 200) {
                    // Marks the approver step as done before finishing, which changes how
                    // onKeyDown treats back.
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

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        List<ZhongrXListBean.ListData> mList = new ArrayList<>();
        // Parses the data as ZhongrXListBean and returns its list as it is.
        ZhongrXListBean ttlb = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        mList = ttlb.getList();
        return mList;
    }

    //显示选项选择器
    public void setOption(List<ZhongrXListBean.ListData> listData, TextView textView, int type) {
        // Closes the keyboard first so it does not cover the picker.
        KeyboardUtils.hideKeyboard(this);
        //选项1

        // 选项选择器
        List<DiaLogBean> options1Items = new ArrayList<>();
        // Each option keeps the server value as its key, the display text as its value, and sortNo
        // as its count.
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(listData.get(i).getValue());
            dialogBean.setValue(listData.get(i).getText());
            dialogBean.setCount(listData.get(i).getSortNo());
            options1Items.add(dialogBean);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // The chosen key is stored as the TextView's hint and the display text as its text, so
            // the key stays with the view; types other than 1 and 2 only update the view.
            textView.setHint(options1Items.get(options1).getKey());
            textView.setText(options1Items.get(options1).getValue());
            if (type ==1){
                type1Id =  options1Items.get(options1).getKey();
            }else if (type ==2){
                type2Id =  options1Items.get(options1).getKey();
            }
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        // The picker shows the display texts in list order, so options1 indexes options1Items
        // directly.
        List<String> realWeekBeanList = new ArrayList<>();
        for (int j = 0; j < options1Items.size(); j++) {
            realWeekBeanList.add(options1Items.get(j).getValue());
        }
        pvOptions.setPicker(realWeekBeanList);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }





    @Override
    protected void onError(Call call, Exception e, int id) {
        // A network failure only logs and closes the loading dialog; the form keeps what was
        // entered.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    private void setTScore() {
        // Sums each row's getTPrice and shows the result with two decimals: values of 100 and 50.5
        // give "150.50", and an empty list gives "0.00".
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        Double num = 0.00;
        num = fixedPos_Finalize_Adapter.getData().stream().mapToDouble(StrategyBean::getTPrice).sum();
        total_layout.setText(df.format(num));
    }

    protected List<FixedPosOrFinalizeBean> parseList(String data) {  //固定岗位列表解析和定岗列表解析
        List<FixedPosOrFinalizeBean> mList = new ArrayList<>();
        // Parses the data as FixedPosOrFinalizeListBean and returns its list.
        FixedPosOrFinalizeListBean tBean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        mList = tBean.getList();
        return mList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                if (resultCode == RESULT_OK ) {
                    ArrayList<PositionListBean.DataBean> tempDataBeen = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (tempDataBeen.size() > 0) {
                        for (PositionListBean.DataBean mtd : tempDataBeen) {
                        }
                    }
                }
                break;
            case 1024: //文件选择
                if (resultCode == RESULT_OK) {
                    // Files returned by the file chooser go into the attachment view; submitData
                    // uploads only those that still have an empty id.
                    ArrayList tempDataBeen1 = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(tempDataBeen1);
                }
                break;
        }
        // Album images come back with the custom result code 1004 on request 1, not RESULT_OK, and
        // data is checked for null first.
        if (resultCode == 1004 && requestCode == 1 && data != null){//相册选择的图片
            ArrayList selectList = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(selectList);
        }
    }


//-----------------------------------------------------动态审批人开始-------------------------------------------------------

    /**
     * 审批流程人员
     */
    protected List<workfolwID> parseList1(String data) {
        List<workfolwID> mList = new ArrayList<>();
        // Parses the 219 payload as a workflow and returns its node list.
        workfolw tBean = GsonTools.changeGsonToBean(data, workfolw.class);
        mList = tBean.getList();
        return mList;
    }
    /**
     * 动态选择审批人
     */
    private void showProcessDialog() {
        // The dialog is built and shown before its list is attached below; the confirm handler
        // reads adapter.brands from the adapter set up there.
        approvePeopleDialog = ApprovePeopleDialog.Builder(StrategyApplyAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Every node row is sent, with an empty appUserId where no approver was
                    // chosen.
                    JSONArray data_list = new JSONArray();
                    boolean iSsubmitApp = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject data_json = new JSONObject();
                            data_json.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            data_json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            data_json.put("nodeName", adapter.brands.get(i).getNodeName());
                            data_json.put("nodeID", adapter.brands.get(i).getNodeID());
                            data_json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            data_list.put(i, data_json);
                        }
                        // At least one node must have an approver; otherwise a toast is shown and
                        // the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                iSsubmitApp = true;
                                break;
                            }
                        }
                        if (iSsubmitApp) {
                            JSONObject workjson = new JSONObject();
                            workjson.put("token", SPUtils.getString("token", ""));
                            workjson.put("workFlowIdList", data_list);
                            // Sent as a JSON body with request id 4, so the reply is handled in
                            // that branch of onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, workjson.toString(), null);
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
        // Reset so that back is handled normally while the dialog is up or after it is cancelled.
        isDialog = true;
        //设置child RecyclerView
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // A new adapter is built from node_list for each 219 reply, and the ShareUserEvb handler
        // writes approver picks into it.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
//-----------------------------------------------------动态审批人结束-------------------------------------------------------



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册
        // Clearing the flag here covers every way of leaving the screen.
        BaseApplication.isEditData = false;
    }

    /**
     * 部门选择
     */
    @Subscribe
    public void getEventBus(DeptEvb bean) {
        // Department picks are only logged; no field is updated.
        Log.e("选择部门===", "选择部门" + bean.getDeptId());
    }

    /**
     * 接收选择员工事件
     *
     * @param shareUserEvb
     */
    @Subscribe
    public void getEventBus(final ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // Events tagged "00", as sent from the row's name picker, update a row; while the
            // approver dialog shows, picks fill its node rows. The row gets name and id now, and
            // department and employee number once response id 3 arrives.
            if (shareUserEvb.getNumber().equals("00")) {
                fixedPos_Finalize_Adapter.getData().get(position).setEmployeeName(shareUserEvb.getUserName());
                fixedPos_Finalize_Adapter.getData().get(position).setEmplID(shareUserEvb.getUserId());
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
                getUserInfo(shareUserEvb.getUserId());
            } else if (approvePeopleDialog != null && approvePeopleDialog.isShowing()) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }

        }


    }

    //获取员工详情
    private void getUserInfo(String userID) {
        // Request id 3 sends the reply to the row-filling branch of onResponse.
        HashMap<String, String> params;
        params = new HashMap<String, String>();
        params.put("token", token);
        params.put("id", userID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());//用户信息
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After a successful approver submission, back returns false here, skipping both the
            // flag reset and super.onKeyDown.
            if (!isDialog) {
                return false;
            }
            // Back clears the global edit flag so the next opening of this screen starts in add mode;
            // other keys keep it.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void OnDelete(int position) {

    }

    @Override
    public void onFillPrice(int position, String price) {
        Log.e("price  " + position, "开始更新   " + price);
    }

    /**
     * Adapter for the detail rows; each row's edits are written straight back into its
     * StrategyBean, so submitData reads the data list without touching views.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<StrategyBean, AutoBaseViewHolder> {

        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_empl_zltg_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StrategyBean item) {
            //初始化Item
            TextView txtTitle = helper.getView(R.id.txtTitle);   //序号
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);  //员工姓名
            TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);  //工号
            ItemGroup type_layout = helper.getView(R.id.type_layout);
            ItemGroup price_layout = helper.getView(R.id.price_layout);
            EditTextItemGroup remark_layout = helper.getView(R.id.remark_layout);
            // 8194 is TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL (2 + 8192), so
            // score and salary accept decimal numbers.
            type_layout.getEditText().setInputType(8194);
            price_layout.getEditText().setInputType(8194);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the row's current layout position, then refreshes every row and
                    // recomputes the total.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                    setTScore();
                }
            });

            // Titles count from 1 by position, so deleting a row renumbers the rows after it on
            // the full refresh.
            txtTitle.setText("明细信息 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17f);
            txt_user_name.setText(item.getEmployeeName());
            txt_number_name.setText(item.getEmployeeNO());
            type_layout.setText(item.getSkillScore());
            price_layout.setText(item.getSkillSalary());
            remark_layout.setText(item.getRemark());

            //员工名称
            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View mView) {
                    // Remembers this row before opening the picker; the chosen employee comes back
                    // as a ShareUserEvb tagged "00", the NUMBER set below, and lands in this row.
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

            // Each listener finds its row by the current layout position when the text changes,
            // not by the item that was bound.
            type_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setSkillScore(s.toString());
                }
            });
            price_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Salary and remark edits recompute the header total; skill score edits do
                    // not.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setSkillSalary(s.toString());
                    setTScore();
                }
            });
            remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setRemark(s.toString());
                    setTScore();
                }
            });

        }
    }


}
