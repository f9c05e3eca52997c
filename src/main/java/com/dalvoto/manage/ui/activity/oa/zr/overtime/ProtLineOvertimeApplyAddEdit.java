/*
 * A screen where a user fills in or edits a frontline overtime application and submits it to the
 * add or the update endpoint. The application holds a date, a department, a remark, a list of
 * per-employee overtime rows, and attachments. Edit mode comes from the process-wide
 * BaseApplication.isEditData flag together with an OverTimeCxDetailInfo passed as the editData
 * extra; the left bar, the back key and onDestroy all clear that flag. Department and employee
 * choices come back from picker screens as EventBus events, and the shared position field tells
 * which row an employee pick or a later employee-detail reply fills. Server replies arrive in
 * onResponse keyed by request id: 0 and 1 for submit, 3 for employee detail, 4 for approver
 * assignment, and 5 then 6 for loading a department's members into rows. A 219 code opens a dialog
 * for choosing approvers, and confirming it posts request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.overtime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.overtime.bean.EmployeeOverTimeBean;
import com.dalvoto.manage.ui.activity.oa.zr.overtime.bean.OverTimeCxDetail;
import com.dalvoto.manage.ui.activity.oa.zr.overtime.bean.OverTimeCxDetailInfo;
import com.dalvoto.manage.ui.activity.oa.zr.overtime.bean.SelecterEmployeeBean;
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
import com.dalvoto.manage.util.DateUtil;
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:加班申请（一线）
 */

public class ProtLineOvertimeApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

    /**
     * These view fields are package-private so the generated ViewBinder in the same package can
     * assign and null them. All are null until ButterKnife.bind runs at the start of initView.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup create_layout;
    TextViewItemGroup time_layout;
    TextViewItemGroup dept_layout;
    EditTextItemGroup reason_layout;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private BaseQuickAdapter mAdapter;

    private Employee employee;
    //附件上传
    FileEditView file_edit_layout;
    private List<workfolwID> node_list;

    /**
     * Holds the overtime detail rows. Its data list is what submitData validates and serializes,
     * what employee picks and request 3 write into by position, and what request 6 replaces as a
     * whole.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    /**
     * Index of the detail row that the next employee pick or employee-detail reply writes into.
     * add_line increments it from -1; each row's click handlers set it to that row's layout
     * position before opening a picker.
     */
    private int position = -1;
    /**
     * Holds the detail rows as comma-joined JSON objects, rebuilt from empty on each submit. It is
     * sent as overTimeCxDetailsStr without enclosing brackets.
     */
    private String childList = "";
    /**
     * Local paths of attachments not yet on the server, cleared at the start of each submit. When
     * the list is non-empty, the submit goes out as an upload with files instead of a plain post.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<String>();
    private Dialog mLoadingDialog;
    /**
     * onKeyDown reads this flag. It becomes false after approver assignment succeeds (request 4)
     * and true again each time the approver dialog opens.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Read from SPUtils when the activity object is constructed. submitData, getUserInfo and
     * getUserList send this copy, while getUseIds and the approver confirmation read the stored
     * token again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private RecyclerView rvRecyclerView;
    /**
     * Approver-node adapter, created by showProcessDialog. It stays null until the first 219
     * reply; the ShareUserEvb handler checks for null before routing approver picks to it.
     */
    private MyRecyclerViewAdapter adapter;
    private String type1Id = "";
    private String type2Id = "";
    /**
     * Department id of the application. It is empty until a department is picked or the edit data
     * supplies one, and tapping a row's employee field is refused while it is empty.
     */
    private String sDeptId = "";
    private String departId = "";
    /**
     * The DeptEvb handler applies a department pick only while this is "0". onItemClick sets it to
     * "0" before opening the department picker.
     */
    private String type = "0";
    private String depttype = "0";
    private OverTimeCxDetailInfo detailBean;
    /**
     * The DeptEvb handler loads the department's members into the rows only when this is not "1".
     * Opening the department picker sets "1", and tapping a row's employee field sets "2".
     */
    private String isData = "1";//1 代表部门  2 代表成员

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protline_overtime_edit;
    }


    protected String getParameter() {
        return null;
    }

    /**
     * 初始化 view
     */
    @Override
    protected void initView() {
        // Binding must come first, since every listener and setText below uses the fields that the
        // ViewBinder fills.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy. Until then, the two @Subscribe handlers receive
        // department and employee picks from the picker screens.
        EventBus.getDefault().register(this);//注册
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        create_layout.setText(UIUtils.getCurDate(2));


        // Zero top and bottom spacing for the row list, passed by key to
        // RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // With nested scrolling off, the row list does not scroll separately from the page that
        // contains it.
        mRecyclerView.setNestedScrollingEnabled(false);
        ///判断是否是 编辑
        if (BaseApplication.isEditData) {
            title_tv.setText("加班申请(一线)编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (OverTimeCxDetailInfo) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);

                // The saved attachments are fetched into the file view only when the application
                // has an attach id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                time_layout.setText(detailBean.getOverTimeDate());//加班时间
                dept_layout.setText(detailBean.getOverTimeDepartName());//部门名称
                // Keeping the saved department id lets member picks and the submit work without
                // choosing the department again.
                sDeptId = detailBean.getOverTimeDepartID(); ///部门id
                reason_layout.setText(detailBean.getRemark());//申请内容
                // Saved rows replace the adapter data only when there are some; otherwise the list
                // stays empty for the user to fill.
                if (detailBean.getOverTimeCxDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getOverTimeCxDetail());
                }

                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);

            }
        } else {
            title_tv.setText("加班申请(一线)");
        }
        //点击事件
        time_layout.setItemOnClickListener(this);
        dept_layout.setItemOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The global edit flag is cleared before closing, so the next opening of this
                // screen starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.add_line:
                position = position + 1;
                // A new row starts with every field as an empty string, which is what submitData's
                // equals("") checks expect. Rows are filled later through the employee and time
                // pickers and the hours field.
                OverTimeCxDetail overTimeCxDetail = new OverTimeCxDetail();
                overTimeCxDetail.setEmplName("");
                overTimeCxDetail.setEmplID("");
                overTimeCxDetail.setIdCard("");
                overTimeCxDetail.setEmployeeNO("");
                overTimeCxDetail.setDepartName("");
                overTimeCxDetail.setStartTime("");
                overTimeCxDetail.setEndTime("");
                overTimeCxDetail.setOverTimeCxID("");
                overTimeCxDetail.setTotalHours("");
                overTimeCxDetail.setSortNo("");
                fixedPos_Finalize_Adapter.addData(overTimeCxDetail);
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
            case R.id.time_layout:
                //加班时间选择
                UIUtils.showShiftSelect(this, time_layout.getTextView());

                break;
            case R.id.dept_layout:
                // Marks the next DeptEvb as the header department choice and keeps it from loading
                // members into the rows.
                depttype = "0";
                isData = "1";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);

                break;
        }

    }

    /**
     * Validates the remark and every detail row, builds the request parameters, and sends them to
     * the update endpoint in edit mode or to the add endpoint otherwise. Validation stops at the
     * first failing row and names it by its one-based number; for example, a third row with no
     * employee reports row 3 and sends nothing.
     */
    private void submitData() {
        // guid turns false once any check fails, and each later stage runs only while it is still
        // true.
        Boolean guid = true;
        mAlbumFiles.clear();//置空 集合
        // Only an exactly empty remark blocks the submit. A whitespace-only remark passes this
        // check and is then sent as a single space.
        if (reason_layout.getText().equals("")) {
            UIUtils.showToast("请输入备注");
        } else {
            //包含子list
            try {
                HashMap<String, String> paramMap = new HashMap<>();
                childList = "";
                paramMap.put("token", token);
                paramMap.put("userInfoDict", BaseApplication.getUserInfoDict());
                paramMap.put("remark", TextUtils.isEmpty(reason_layout.getText().toString().trim()) ? " " : reason_layout.getText().toString());
                paramMap.put("overTimeDate", time_layout.getText());//加班时间
                paramMap.put("overTimeDepartID", sDeptId);//部门id
                if (guid) {
                    // With no rows at all, a prompt is shown and guid stays false, so no request
                    // is sent.
                    if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                        for (int x = 0; x < fixedPos_Finalize_Adapter.getData().size(); x++) {
                            OverTimeCxDetail bean = fixedPos_Finalize_Adapter.getData().get(x);
                            // The fields of each row are checked in a fixed order: employee, start
                            // time, end time, then hours. The first empty one ends the submit with
                            // a toast.
                            if (bean.getEmplID().equals("")) {
                                guid = false;
                                UIUtils.showToast("明细（" + (x + 1) + "）请选择员工");
                                return;
                            } else if (bean.getStartTime().equals("")) {
                                guid = false;
                                UIUtils.showToast("明细（" + (x + 1) + "）请选择加班开始时间");
                                return;
                            } else if (bean.getEndTime().equals("")) {
                                guid = false;
                                UIUtils.showToast("明细（" + (x + 1) + "）请选择加班结束时间");
                                return;
                            } else if (bean.getTotalHours().equals("")) {
                                guid = false;
                                UIUtils.showToast("明细（" + (x + 1) + "）请输入加班时长");
                                return;
                            }


                        }
                    } else {
                        guid = false;
                        UIUtils.showToast("请添加加班明细");
                    }

                }

                if (guid) {
                    if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                        for (int x = 0; x < fixedPos_Finalize_Adapter.getData().size(); x++) {
                            OverTimeCxDetail bean = fixedPos_Finalize_Adapter.getData().get(x);
                            // Only these four fields go to the server. The name, employee number,
                            // ID card and department shown in the row are not sent.
                            JSONObject jsonObjectChild = new JSONObject();
                            jsonObjectChild.put("emplID", bean.getEmplID());//员工id
                            jsonObjectChild.put("startTime", bean.getStartTime());//开始时间
                            jsonObjectChild.put("endTime", bean.getEndTime());//结束时间
                            jsonObjectChild.put("totalHours", bean.getTotalHours());//时长
                            // For two rows the result is {…},{…}: a comma between objects, none
                            // after the last, and no enclosing brackets.
                            childList += jsonObjectChild.toString();
                            if (x != fixedPos_Finalize_Adapter.getData().size() - 1) {
                                childList += ",";
                            }
                        }
                    }
                }
                if (guid) {
                    paramMap.put("overTimeCxDetailsStr", childList);
                    //图片
                    if (file_edit_layout.getImgMsgList().size() > 0) {
                        for (int j1 = 0; j1 < file_edit_layout.getImgMsgList().size(); j1++) {
                            if (file_edit_layout.getImgMsgList().get(j1).getId().equals("")  //上传图片
                                    && file_edit_layout.getImgMsgList().get(j1).getId().equals("")) {
                                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(j1).getFilePath()); //把选择好的图片加入到集合中
                            }
                        }

                    }
                    if (file_edit_layout.getFileMsgList().size() > 0) { //文件
                        for (int y = 0; y < file_edit_layout.getFileMsgList().size(); y++) {
                            if (file_edit_layout.getFileMsgList().get(y).getId().equals("")   //上传文件
                                    && file_edit_layout.getFileMsgList().get(y).getId().equals("")) {
                                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(y).getFilePath()); //把选择好的附件加入到集合中
                            }
                        }

                    }

                    //是否是编辑处理
                    if (BaseApplication.isEditData) {
                        // An update carries the saved application's id, while an add sends an
                        // empty id.
                        paramMap.put("id", detailBean.getId());
                        if (mAlbumFiles.size() == 0) {
                            // Request id 1 routes the reply of a plain post to the submit branch
                            // of onResponse.
                            netHelper.postRequest(1, HttpManager.updateOverTimeCx, paramMap, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.updateOverTimeCx, paramMap, mAlbumFiles);
                        }
                    } else {
                        paramMap.put("id", "");
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.addOverTimeCx, paramMap, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.addOverTimeCx, paramMap, mAlbumFiles);
                        }

                    }
                    // The dialog is kept in mLoadingDialog so the error path and the non-success
                    // reply branches can dismiss it.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Ids 0 and 1 share the submit handling. On success, RESULT_OK goes back to the caller
            // and the screen closes.
            case 0:
            case 1:
                if (response.getCode() == 200) {  //返回正确
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();

                } else if (response.getCode() == 103) {    //token过期 重新登录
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
            // Employee-detail reply. It fills the row at position with name, id, department,
            // employee number and ID card, then redraws the list. position must still point at the
            // row the pick was made for.
            case 3:
                if (response.getCode() == 200) {  //返回正确
                    employee = response.getDataBean(Employee.class);
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplName(employee.getEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setDepartName(employee.getDepartName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    fixedPos_Finalize_Adapter.getData().get(position).setIdCard(employee.getIdCard());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                } else if (response.getCode() == 103) {    //token过期 重新登录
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
            // Approver-assignment reply. On success, isDialog becomes false before the screen
            // closes, and onKeyDown reads that flag.
            case 4:
                if (response.getCode() == 200) {  //返回正确
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {    //token过期 重新登录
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
            // Members of the chosen department. Their user ids are joined with commas (ids 7 and 9
            // become "7,9") and passed to getUseIds as request 6. An empty member list only
            // dismisses the loading dialog.
            case 5:
                if (response.getCode() == 200) {  //返回正确
                    List<Employee> mList = parseEmplList(response.getData());
                    if (mList.size() > 0) {
                        String userId = "";
                        for (int k = 0; k < mList.size(); k++) {
                            userId += mList.get(k).getUserId();
                            if (k != mList.size() - 1) {
                                userId += ",";
                            }
                        }
                        getUseIds(userId);
                    } else if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }

                } else if (response.getCode() == 103) {    //token过期 重新登录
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
                    }
                }
                break;
            // The overtime rows built for the listed employees replace all current rows. The
            // loading dialog is dismissed from a global layout listener, so it stays up until the
            // list has been laid out.
            case 6:
                if (response.getCode() == 200) {  //返回正确
                    List<OverTimeCxDetail> list = parseUserList(response.getData());
                    if (list.size() > 0) {
                        fixedPos_Finalize_Adapter.setNewData(list);
                        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (mLoadingDialog != null) {
                                    mLoadingDialog.dismiss();
                                }
                            }
                        });
                    }


                } else if (response.getCode() == 103) {    //token过期 重新登录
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

    /**
     * Parses the reply data with Gson into SelecterEmployeeBean and returns its employee list for
     * the request 5 branch.
     */
    protected List<Employee> parseEmplList(String data) {
        SelecterEmployeeBean bean = GsonTools.changeGsonToBean(data, SelecterEmployeeBean.class);
        return bean.getList();
    }

    /**
     * Parses the reply data into EmployeeOverTimeBean and returns its rows for the request 6
     * branch.
     */
    protected List<OverTimeCxDetail> parseUserList(String data) {
        EmployeeOverTimeBean bean = GsonTools.changeGsonToBean(data, EmployeeOverTimeBean.class);
        return bean.getData();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        ZhongrXListBean bean = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        return bean.getList();
    }

    /**
     * Builds a single-column picker from typeVal, using each entry's value as the key and its text
     * as the label. A choice puts the key in the TextView's hint and the label in its text. It
     * also stores the key in type1Id when type is 1 or in type2Id when type is 2; for any other
     * type it only updates the TextView.
     */
    public void setOption(List<ZhongrXListBean.ListData> typeVal, TextView textView, int type) {
        KeyboardUtils.hideKeyboard(this);

        final List<DiaLogBean> mOption = new ArrayList<>();
        for (int i = 0; i < typeVal.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(typeVal.get(i).getValue());
            diaLogBean.setValue(typeVal.get(i).getText());
            diaLogBean.setCount(typeVal.get(i).getSortNo());
            mOption.add(diaLogBean);
        }
        OptionsPickerView mPicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            textView.setHint(mOption.get(options1).getKey());
            textView.setText(mOption.get(options1).getValue());
            if (type == 1) {
                type1Id = mOption.get(options1).getKey();
            } else if (type == 2) {
                type2Id = mOption.get(options1).getKey();
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        // The labels are added in the same order as mOption, so the index options1 that the picker
        // returns selects the matching entry in both lists.
        List<String> option = new ArrayList<>();
        for (int i = 0; i < mOption.size(); i++) {
            option.add(mOption.get(i).getValue());
        }
        mPicker.setPicker(option);
        if (!mPicker.isShowing()) {
            mPicker.show();
        }
    }

    /**
     * Parses the reply data into FixedPosOrFinalizeListBean and returns its list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean bean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return bean.getList();
    }

    /**
     * Renders one overtime detail row per OverTimeCxDetail and writes user edits straight back
     * into the adapter's own data list. This is why submitData can read the rows from getData()
     * without touching the views.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<OverTimeCxDetail, AutoBaseViewHolder> {
        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_empl_over_time_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OverTimeCxDetail item) {
            final TextView txtTitle = helper.getView(R.id.txtTitle);
            final TextView deleteView = helper.getView(R.id.deleteView);
            final TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);
            final TextViewItemGroup txt_icard_name = helper.getView(R.id.txt_icard_name);
            final TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);
            final TextViewItemGroup dept_layout = helper.getView(R.id.dept_layout);
            final TextViewItemGroup stime_layout = helper.getView(R.id.stime_layout);
            final TextViewItemGroup etime_layout = helper.getView(R.id.etime_layout);
            final ItemGroup txt_time = helper.getView(R.id.txt_time);

            // Removes the row at its current layout position and redraws every row, so the
            // numbered titles shift down. For example, deleting row 2 of 3 turns the old row 3
            // into row 2.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = helper.getLayoutPosition();
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });

            txtTitle.setText("加班明细 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            // When EmplName is null or empty, the row falls back to EmployeeName so the name field
            // is not left blank.
            if (item.getEmplName() != null && !item.getEmplName().equals("")) {
                txt_user_name.setText(item.getEmplName());
            } else {
                txt_user_name.setText(item.getEmployeeName());

            }
            txt_number_name.setText(item.getEmployeeNO());
            txt_icard_name.setText(item.getIdCard());
            dept_layout.setText(item.getDepartName());
            stime_layout.setText(item.getStartTime());
            etime_layout.setText(item.getEndTime());
            txt_time.setText(item.getTotalHours());
            // An employee pick needs a department first, because the picker is opened for sDeptId.
            // NUMBER "00" makes the returned ShareUserEvb fill this row rather than an approver
            // node.
            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    isData = "2";
                    position = helper.getLayoutPosition();
                    if (sDeptId.equals("")) {
                        UIUtils.showToast("请先选择部门");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("NUMBER", "00");
                        bundle.putString("id", sDeptId);
                        bundle.putString("role", "all'");
                        bundle.putBoolean("isMulitSelect", false);
                        bundle.putString("type", "5");
                        startActivity(SelectMuiltEmplListActivity.class, bundle);
                    }

                }
            });
            // Start and end share one picker. isStart set to true writes the start time and false
            // writes the end time; either pick can then recompute the hours field.
            stime_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    showShiftSelect(getOuterActivity(), position, stime_layout.getTextView(), etime_layout.getTextView(), true, txt_time.getEditText());
                }
            });
            etime_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    showShiftSelect(getOuterActivity(), position, stime_layout.getTextView(), etime_layout.getTextView(), false, txt_time.getEditText());
                }
            });
            //监听加班时长的改变
            txt_time.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    getData().get(helper.getLayoutPosition()).setTotalHours(v.toString());
                }
            });

        }

        /**
         * Shows a picker for year through minute, with seconds off, and writes the choice to both
         * the TextView and the row at pos. An end time that is not later than the current start
         * text is rejected with a toast and not stored. The clear button empties the chosen time
         * field together with the hours field.
         */
        public void showShiftSelect(Activity context, final int pos, final TextView start, final TextView end, boolean isStart, EditText editText) {
            KeyboardUtils.hideKeyboard(context);
            TimePickerView mPicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (isStart) {
                        start.setText(UIUtils.getDate(date));
                        getData().get(pos).setStartTime(UIUtils.getDate(date));
                    } else {
                        //判断时间是否选择有误
                        if (UIUtils.TimeCompareint(mContext, start.getText().toString(), UIUtils.getDate(date), 0) == 1) {
                            UIUtils.showToast("开始时间不能大于结束时间");
                            return;
                        } else if (UIUtils.TimeCompareint(mContext, start.getText().toString(), UIUtils.getDate(date), 0) == 0) {
                            UIUtils.showToast("开始时间不能等于结束时间");
                            return;
                        } else {
                            end.setText(UIUtils.getDate(date));
                            getData().get(pos).setEndTime(UIUtils.getDate(date));
                        }
                    }
                    // Runs after both kinds of pick. The hours are computed only once both the
                    // start and the end time strings are non-empty.
                    countTime(getData().get(pos).getStartTime(), getData().get(pos).getEndTime(), pos, editText);
                }

                @Override
                public void onTimeEmpty(String text, View view) {
                    if (isStart) {
                        start.setText("");
                        getData().get(pos).setStartTime("");
                        editText.setText("");
                    } else {
                        end.setText("");
                        getData().get(pos).setEndTime("");
                        editText.setText("");
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")
                    .setSubmitText("确定")
                    .setContentSize(18)
                    .setOutSideCancelable(true)
                    .isCenterLabel(false)
                    .build();
            mPicker.show();
        }

        /**
         * Hands the inner listeners the outer activity, which showShiftSelect uses as the picker's
         * context.
         */
        final ProtLineOvertimeApplyAddEdit getOuterActivity() {
            return ProtLineOvertimeApplyAddEdit.this;
        }

        //加班时间计算
        private void countTime(String stime, String etime, int pos, EditText editText) {
            if (stime == null && etime == null && stime.equals("") && etime.equals("")) {
                editText.setText("");
                getData().get(pos).setTotalHours("");
            } else if (!stime.equals("") && !etime.equals("")) {
                if (DateUtil.str2Date(stime, "yyyy-MM-dd HH:mm").getTime() > DateUtil.str2Date(etime, "yyyy-MM-dd HH:mm").getTime()) {
                    UIUtils.showToast("结束时间不能早于开始时间");
                } else if (DateUtil.str2Date(stime, "yyyy-MM-dd HH:mm").getTime() == DateUtil.str2Date(etime, "yyyy-MM-dd HH:mm").getTime()) {
                    UIUtils.showToast("结束时间不能等于开始时间");
                } else {
                    long countLong = getCountLongs(stime, etime, "yyyy-MM-dd HH:mm");
                    // The day and hour parts are split out and then recombined, so a span past
                    // midnight counts in full. For example, 1 day, 2 hours and 30 minutes gives 24
                    // + 2 = 26 hours, plus 0.5, for 26.5.
                    long day = countLong / (24 * 60 * 60 * 1000);
                    long hours = (countLong % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                    long minutes = (countLong % (60 * 60 * 1000)) / (60 * 1000);
                    Log.e("countTimes", "加班时长" + countLong);
                    Log.e("countTimes", "加班时长" + countLong);
                    double  newHours=0.00;
                    if (day > 0) {
                         // 天转换成小时*重新赋值小时
                        newHours=day * 24+hours;
                        Log.e("countTimes", "加班时长  小时" + (day * 24 + hours));
                    } else {
                         newHours=hours;
                        Log.e("countTimes", "加班时长  小时" + hours);
                    }
                    Log.e("countTimes", "加班时长  分钟" + minutes);
                  //四舍五入取0.5的倍数 小时
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    double a =   UIUtils.round(newHours  + (double) minutes/ 60, 0.5);
                    // The #0.00 pattern always shows two decimals, so 9.5 becomes "9.50". That
                    // string is also what gets stored as totalHours.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    String result=df.format(a);
                    Log.e("countTimes", "加班时长  分钟百分比" + result);
                    editText.setText(result);
                    Log.e("countTimes", "加班时长  分钟百分比" + result);
                    getData().get(pos).setTotalHours(result);
                }

            }

        }

    }

    /**
     * Returns the end time minus the start time in milliseconds, parsing both strings with the
     * given pattern; a negative result means the end is earlier. A string that fails to parse
     * leaves its Date null, and the subtraction below then throws.
     */
    public long getCountLongs(String stime, String etime, String pattern) {
        long diff = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date st = null;
        Date et = null;
        try {
            st = sdf.parse(stime);//将字符串转换成时间类型
            et = sdf.parse(etime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar ca2 = Calendar.getInstance();
        Calendar ca = Calendar.getInstance();
        ca2.setTime(st);
        ca.setTime(et);
        diff = et.getTime() - st.getTime();//这样得到的差值是毫秒级别

        return diff;
    }

    //动态流程框
    private void showProcessDialog() {
        // Opens the approver dialog for the nodes in node_list and attaches a new
        // MyRecyclerViewAdapter to its list; approver picks arrive through ShareUserEvb and are
        // written into that adapter. Confirm builds one JSON object per node and posts them
        // together as workFlowIdList with request id 4, but only if at least one node has an
        // approver. Nodes without an approver are sent with an empty appUserId.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")//设置标题
                .setMessage("")//设置信息
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();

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
                        boolean isSubmit = false;
                        // At least one chosen approver is required. If every node's id is null, a
                        // prompt is shown and the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSubmit = true;
                                break;
                            }
                        }
                        if (isSubmit) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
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
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        // With isDialog true, the back key goes on to clear the edit flag again.
        isDialog = true;
        // The adapter field is replaced on each call, so later approver picks always reach the
        // nodes of the most recent dialog.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files picked under request 1024 come back in ResultPickFILE and are appended to the
        // attachment view, but only when the result is RESULT_OK.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList resultPickFile = data.getParcelableArrayListExtra("ResultPickFILE");
            //把选择文件添加到列表中
            file_edit_layout.addFile(resultPickFile);
        }
        switch (resultCode) {
            // Images come back with result code 1004 rather than RESULT_OK, in the
            // extra_result_items extra, and replace the image list of the file view.
            case 1004:
                switch (requestCode) {
                    case 1:
                        if (data != null) {
                            ArrayList mImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                            file_edit_layout.setImageAdapter(mImages);
                        }
                        break;
                }
                break;
        }
    }

    //动态指定 评审人
    protected List<workfolwID> parseList1(String data) {
        // Parses the approver node list that comes with a 219 reply.
        workfolw bean = GsonTools.changeGsonToBean(data, workfolw.class);
        return bean.getList();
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
        super.onDestroy();
        // Unregistering ends the department and employee pick subscriptions. The edit flag is
        // cleared here too, so the screen does not leave the next one in edit mode however it was
        // closed.
        EventBus.getDefault().unregister(this);//注销
        BaseApplication.isEditData = false;
    }

    /**
     * Applies a department pick only while depttype is "0". Picking a department different from
     * the current one clears every row, because the row employees were chosen from the previous
     * department; picking the same one keeps them. When isData is not "1", the new department's
     * members are requested as request 5, and a loading dialog stays up until request 6 fills the
     * rows or a reply or error dismisses it.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        //选择部门
        Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        if (depttype.equals("0")) {
            if (!sDeptId.equals(deptEvb.getDeptId())) {
                fixedPos_Finalize_Adapter.getData().clear();
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
            }
            dept_layout.setText(deptEvb.getDeptName());
            sDeptId = deptEvb.getDeptId();
            if (!isData.equals("1")) {
                getUserList(sDeptId);
                mLoadingDialog = new LoadingDialog(this).setMessage("正在加载数据，请等待！");
                mLoadingDialog.show();
            }

        }


    }

    @Subscribe
    public void getEventBus(ShareUserEvb beb) {

        // A pick from the picker opened with NUMBER "00" fills a detail row; other named picks fill
        // the approver dialog's node rows. The duplicate check
        // covers every row, including the target row, so choosing the same person again for that
        // row is also reported as a duplicate.
        if (beb.getUserName() != null && beb.getNumber().equals("00")) {
            for (OverTimeCxDetail bean : fixedPos_Finalize_Adapter.getData()) { //判断人员是否有重复
                if (bean.getEmplID().equals(beb.getUserId())) {
                    UIUtils.showToast("选择人员有重复");
                    return;
                }
            }
            //成员选择
            fixedPos_Finalize_Adapter.getData().get(position).setEmplName(beb.getUserName());
            fixedPos_Finalize_Adapter.getData().get(position).setEmplID(beb.getUserId());
            fixedPos_Finalize_Adapter.notifyItemChanged(position);
            getUserInfo(beb.getUserId());
        } else if (beb.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(beb.getNumber(), beb.getUserId(), beb.getUserName());
        }

    }

    //根据员工id查询员工详细信息
    private void getUserInfo(String id) {
        // Fetches one employee's details as request 3, whose reply fills the row at position.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }
    //成员列表
    private void getUserList(String deptId) {
        // Requests the members of a department as request 5, with companyId sent empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("deptId", deptId);
        map.put("companyId", "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(5, HttpManager.USERLIST_URL, map, null);
    }

    //通过userIds 获取员工信息
    private void getUseIds(String ids) {
        // A raw HashMap lets the ids go in as a String array, split from the comma-joined list:
        // "7,9" becomes ["7","9"]. They are posted as request 6.
        HashMap params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("type", "1");
        params.put("emplIDs", ids.split(","));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(6, HttpManager.selectEmplInfoByIDs, params, null);
    }


    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is left unhandled only while isDialog is false. Otherwise back clears the global edit
        // flag so the next opening of this screen starts in add mode; other keys keep it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Callback of the BudgetSubjectAdapter price interface. Here it only logs the position and the
     * price.
     */
    @Override
    public void onFillPrice(int position, String price) {

        Log.e("price  " + position, "开始更新   " + price);
    }

    /**
     * Required by BudgetSubjectAdapter.OnDeletelistener. Rows on this screen are removed by each
     * row's own delete button instead.
     */
    @Override
    public void OnDelete(int position) {

    }
}
