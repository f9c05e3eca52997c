/*
 * Screen for filing or editing a request to rename a department, sending it to the server and,
 * when the server asks for it, choosing approvers. initView picks edit or add mode from the static
 * BaseApplication.isEditData flag: edit fills the fields from a DeptNameUpdateInfp passed as
 * editData, while add loads the submitter's details as request 3. Department and user picks arrive
 * as EventBus events, dates come from a picker, and attachments reach file_edit_layout through
 * onActivityResult. submitData validates the form and posts it to the add or update endpoint;
 * onResponse routes each reply by request id and code, and a 219 reply opens the approver dialog,
 * whose confirm posts request 4. The flag is reset on leaving, so the next opening defaults to add
 * mode.
 */
package com.dalvoto.manage.ui.activity.oa.zr.dept;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.dept.bean.DeptNameUpdateInfp;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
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
 * Serves as the click listener for the back bar and submit button and as the item listener for the
 * department and start-time rows; both callbacks dispatch on the clicked view's id.
 */
public class DeptNameUpdateApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//标题返回键

    @BindView(R.id.title_tv)
    TextView title_tv;//标题文
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;//提交按钮

    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.new_name_layout)
    ItemGroup new_name_layout;//变更后名称
    @BindView(R.id.current_position_layout)
    TextViewItemGroup current_position_layout;//人员职务
    @BindView(R.id.to_time_layout)
    TextViewItemGroup to_time_layout;
    @BindView(R.id.depart_layout)
    TextViewItemGroup depart_layout;//开始变更时间
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;//描述

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;//文件编辑控件


    private RecyclerView rvRecyclerView;//动态
    /**
     * Created anew in showProcessDialog for each 219 reply, so earlier approver picks are dropped;
     * it stays null until then, which is why the ShareUserEvb handler checks it.
     */
    private MyRecyclerViewAdapter adapter;//适配器
    private ImagesAdapter imagesAdapter;//适配器

    /**
     * Header views are taken through viewHelper rather than ButterKnife and are filled once in
     * initView with the current date, the stored user name and the department name.
     */
    private TextView time_tv;//时间
    private TextView empl_tv;//人员
    private TextView depart_ev;//部门


    private BaseQuickAdapter mAdapter;

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ArrayList<TImage> images;// 选中的图片

    private int position;

    private List<FileInfoBean> fileList = new ArrayList<>();//用来存文件
    private FileInfoBean infoBean = null;//用来存文件

    private String ID = "";
    private String childList = "";

    private Dialog mLoadingDialog;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Starts true and is set true again whenever the approver dialog opens; only a successful
     * request 4 sets it false, after which onKeyDown reports back presses as unhandled.
     */
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;//流程人员选择

    private DeptNameUpdateInfp detailBean = null;
    private List<workfolwID> node_list;//流程model

    /**
     * Read from SPUtils when the activity is constructed, so stored values that change later are
     * not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Empty until an existing record or a DeptEvb pick supplies it; it is sent as changeDepartID
     * even when empty.
     */
    private String departId = "";
    /**
     * Starts as the stored employee id, then is replaced by the record's user in edit mode, by the
     * id returned for request 3, or by a user picked with tag 00.
     */
    private String usertId = SPUtils.getString("emplId", "");
    private Double totalPrice = 0.00;

    private Employee employee = null;//员工
    private InterView interView = null;//面试情况
    private String itemType = "0";//处理类型


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_name_update_apply_edit;
    }

    @Override
    protected void initView() {
        // Binding has to come first, since the listener calls below use the bound fields; the
        // EventBus registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//注册事件总线
        brands = new ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO>();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        getIntent();

        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // isEditData is a static flag set outside this class, so the mode depends on how the
        // screen was opened; the editData extra is read only when the flag is set.
        if (BaseApplication.isEditData) {
            title_tv.setText("部门名称变更审批");

            if (getIntent().hasExtra("editData")) {
                detailBean = (DeptNameUpdateInfp) getIntent().getSerializableExtra("editData");
                // Edit mode issues no request 3, so the position shown comes from the saved record
                // rather than from the employee's current data.
                usertId = detailBean.getUserID();

                depart_layout.setText(detailBean.getAfterDepartName());
                departId = detailBean.getDepartID();
                current_position_layout.setText(detailBean.getPositionName());
                to_time_layout.setText(detailBean.getPutInTime());
                depart_layout.setText(detailBean.getStartChangeTime());
                other_layout.setText(detailBean.getChangeReason());
                new_name_layout.setText(detailBean.getAfterDepartName());
                dept_layout.setText(detailBean.getBeforeDepartName());

                // Attachments are fetched only for a record with a non-empty attach id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {//新增
            title_tv.setText("部门名称变更审批");
            // The reply, handled as request 3 in onResponse, fills the position row and replaces
            // usertId.
            getUserInfo(usertId);//获取提交者信息
            // The submission date row is prefilled only in add mode; submitData sends it as
            // putInTime without validating it.
            to_time_layout.setText(UIUtils.getCurDate(3));
        }


        dept_layout.setItemOnClickListener(this);
        depart_layout.setItemOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.left_bar_ll:
                // The static flag is cleared before finishing, so a later add opening is not taken
                // for an edit.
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
        Bundle bundle1 = new Bundle();

        switch (v.getId()) {
            case R.id.depart_layout://开始变更时间
                // The picker writes straight into the row's TextView, which submitData later reads
                // as startChangeTime.
                UIUtils.showDateSelect(this, depart_layout.getTextView());
                break;

            case R.id.dept_layout://变更部门
                // The chosen department is applied when a DeptEvb event reaches
                // getEventBus(DeptEvb), which sets both the row text and departId.
                bundle1.putString("NUMBER", "");
                bundle1.putString("position", "");
                bundle1.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle1);
                break;

            case R.id.file_select_layout:
                // Files picked this way are added in onActivityResult when the request code is
                // 1024 and the result is -1.
                FileUtils.pickFile(this);
                break;

            case R.id.user_layout:
                bundle1.putString("role", "all");
                bundle1.putBoolean("isMulitSelect", false);
                // NUMBER 00 marks the pick as a new submitter: the ShareUserEvb handler then
                // replaces usertId and reloads that employee.
                bundle1.putString("NUMBER", "00");
                bundle1.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle1);
                break;

        }
    }

    //提交
    private void submitData() {
        // Cleared first so that a repeated submit after an error does not send the same paths
        // twice.
        mAlbumFiles.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        // Checks run in form order, and the first empty field stops with a toast before any
        // request or loading dialog; only an exact empty string fails, so a value of spaces
        // passes.
        if (dept_layout.getText().equals("")) {
            UIUtils.showToast("请选择变更部门");
            return;
        }

        if (new_name_layout.getText().equals("")) {
            UIUtils.showToast("请输入变更后名称");
            return;
        }

        if (depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择开始变更时间");
            return;
        }

        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入变更原因");
            return;
        }

        params.put("afterDepartName", new_name_layout.getText());
        params.put("beforeDepartName", dept_layout.getText());
        params.put("changeDepartID", departId);
        params.put("changeReason", other_layout.getText());
        params.put("putInTime", to_time_layout.getText());
        params.put("startChangeTime", depart_layout.getText());

        // Only entries with an empty id are collected as paths to upload; for example, three
        // images of which one has id 12 add two paths to mAlbumFiles.
        if (file_edit_layout.getImgMsgList().size() > 0) {//图片
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {//文件
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }

        // Edit mode needs detailBean, so the editData extra must have been present; add mode sends
        // an empty id.
        if (BaseApplication.isEditData) {//编辑
            params.put("id", detailBean.getId());

            // With nothing to upload, the form goes as a plain post with request id 1; otherwise
            // the same params and the collected paths go through upLoadImageToServer.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateDepartNameChange, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateDepartNameChange, params, mAlbumFiles);
            }
        } else {//新增
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addDepartNameChange, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addDepartNameChange, params, mAlbumFiles);
            }
        }

        // The loading dialog appears after the request is started; onResponse dismisses it for
        // code 219 and other failures and onError dismisses it too, while success and code 103
        // finish the activity instead.
        mLoadingDialog = new LoadingDialog(DeptNameUpdateApplyAddEdit.this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    public void deleteData() {
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        super.onResponse(response, requestId);
        switch (requestId) {
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(-1);
                    finish();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes the activities held by ActivityCollector and opens
                    // LoginActivity.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // For code 219 the reply data holds workflow nodes; they go into node_list,
                    // which showProcessDialog gives to a new adapter so that approvers can be
                    // chosen.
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

            // Response to the approver step. On success the activity finishes with RESULT_OK, and
            // the back key is intercepted until then.
            case 4://流程
                if (response.getCode() == 200) {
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

            case 3: //提交者信息
                if (response.getCode() == 200) {
                    // Also reached after a user is picked with tag 00, so the position row and
                    // usertId follow the latest selected employee.
                    employee = response.getDataBean(Employee.class);

                    current_position_layout.setText(employee.getPositionName());
                    usertId = employee.getId();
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

    protected String getParameter() {
        return null;
    }

    /**
     * Deserializes data as a FixedPosOrFinalizeListBean and returns its list;
     * parsePoliticalTypeLists does the same for PoliticalTypeListBean.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        List<FixedPosOrFinalizeBean> noticeList = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class).getList();
        return noticeList;
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        List<PoliticalTypeListBean.ListData> list = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
        return list;
    }

    //流程选择弹出框
    private void showProcessDialog() {
        // The dialog is built and shown before the adapter is attached below; the confirm handler
        // reads adapter at click time, so it sees the node rows set up at the end of this method.
        approvePeopleDialog = ApprovePeopleDialog.Builder(DeptNameUpdateApplyAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Builds one JSON object per node row, in row order, with its chosen user,
                    // workflow id, node name, node id and form id.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {//评审人调整

                            JSONObject jsonObject = new JSONObject();
                            // A row without a chosen user is still sent, with an empty appUserId.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);

                        }

                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            // Unlike the form submit, this body is JSON text rather than a
                            // parameter map; the reply is handled as request 4.
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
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

        // A fresh adapter on each call means that a later 219 reply starts with no approvers
        // chosen.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));//用于设置界面显示顺序
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code -1 is RESULT_OK; the picked paths come under the key ResultPickFILE.
        if (requestCode == 1024 && resultCode == -1) {
            ArrayList paths = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(paths);

        }

        // Images come back with result code 1004 for request code 1 and are handed to
        // setImageAdapter.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }

    }


    /**
     * Deserializes the reply data as workfolw and returns its list of workflow nodes, which
     * becomes node_list for the approver dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        List<workfolwID> wList = GsonTools.changeGsonToBean(data, workfolw.class).getList();
        return wList;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Besides the base handling, this only dismisses the loading dialog and logs the failure,
        // leaving the form as entered.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView; the static edit flag is reset so
        // that any way out leaves the next opening in add mode.
        EventBus.getDefault().unregister(this);//解绑事件总线
        BaseApplication.isEditData = false;
    }


    /*获取事件*/
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The pick is applied only on API level 24 (N) or higher; on older devices the event is
        // ignored and departId stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dept_layout.setText(deptEvb.getDeptName());
            departId = deptEvb.getDeptId();
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /*获取事件*/
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. Picks tagged "00" replace the submitter and
        // reload their details; other picks fill the approver dialog's node rows.
        if (shareUserEvb.getUserName() == null) return;

        if (shareUserEvb.getNumber().equals("00")) {
            usertId = shareUserEvb.getUserId();
            getUserInfo(usertId);
        } else if (adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }
    }


    //根据ID获取详情信息
    private void getUserInfo(String usertId) {
        // Issued as a GET with request id 3; the parameter shadows the usertId field, so callers
        // pass the id explicitly.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", usertId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once isDialog is false, returning false leaves the back press unhandled here; otherwise
        // the edit flag is cleared and the default handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
