/*
 * Activity form for adding or editing an application saying a probation employee did not pass.
 * initView fills the header and, in edit mode (the static BaseApplication.isEditData flag),
 * prefills the rows from a TryFailInfoBean passed as "editData". Picking an employee opens
 * SelectMuiltEmplListActivity; the choice comes back as a ShareUserEvb event, which starts request
 * 3 to load that employee's department, position and entry date. submitData checks the inputs,
 * gathers attachments not yet on the server, and posts to the add or update endpoint. onResponse
 * routes results by request id, and a 219 code opens an approver dialog whose picks are posted as
 * request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.tryfail;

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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.tryfail.bean.TryFailInfoBean;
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
 * describe:试用期员工未通过申请
 **/
public class TryFailApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * These fields are assigned by ButterKnife.bind in initView, so they stay null until then and
     * must not be private.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.user_layout)//姓名
            TextViewItemGroup user_layout;
    @BindView(R.id.current_dept_layout)//当前部门
            TextViewItemGroup current_dept_layout;
    @BindView(R.id.current_position_layout)//当前岗位
            TextViewItemGroup current_position_layout;
    @BindView(R.id.entry_time_layout)//入职时间
            TextViewItemGroup entry_time_layout;
    @BindView(R.id.number_layout)//关联流程
            ItemGroup number_layout;
    @BindView(R.id.other_layout)//未通过说明
            EditTextItemGroup other_layout;
    @BindView(R.id.work_feedback_submit_btn)//提交
            Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    /**
     * Rebuilt on every showProcessDialog call over node_list. The confirm button reads its rows,
     * and ShareUserEvb picks write the chosen user into it.
     */
    private MyRecyclerViewAdapter adapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private int position;
    private TextView state_tv;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set true when the approver dialog opens and false after request 4 succeeds; onKeyDown skips
     * the base back handling while it is false.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private TryFailInfoBean detailBean = null;
    /**
     * Read once when the activity is constructed, so later changes to the stored values are not
     * seen by this screen.
     */
    private String token = (String) SPUtils.getString("token", "");
    private String userName = (String) SPUtils.getString("userName", "");
    private String departName = (String) SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Employee id sent as tryEmplID. It is set from editData, from a picker event, or from the
     * request 3 response, whichever happened last.
     */
    private String usertId = "";
    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;

    private String itemType = "0";

    protected String getParameter() {
        return null;
    }


    @Override
    protected void initView() {
        // Binding must come first, because the listener calls below use bound fields. Registering
        // with EventBus is what lets the ShareUserEvb and DeptEvb handlers run; onDestroy
        // unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // These three header views are looked up through viewHelper rather than bound by
        // ButterKnife.
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // The rows are prefilled only when the flag is set and an "editData" extra exists;
        // otherwise only the title changes.
        if (BaseApplication.isEditData) {
            title_tv.setText("试用期员工未通过申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (TryFailInfoBean) getIntent().getSerializableExtra("editData");
                current_dept_layout.setText(detailBean.getDepartName());
                current_position_layout.setText(detailBean.getPositionName());
                entry_time_layout.setText(detailBean.getEntryDate());
                // Keeping the saved employee id lets an edit be resubmitted without picking the
                // employee again.
                usertId = detailBean.getTryEmplID();
                number_layout.setText(detailBean.getLinkApproval());
                other_layout.setText(detailBean.getApplicationDesc());
                user_layout.setText(detailBean.getTryEmplName());
                // Saved attachments are loaded into file_edit_layout. submitData uploads only
                // entries whose id is empty.
                if (!detailBean.getAttachId().equals("")) {
                    //查询附件列表
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("试用期员工未通过申请");
        }
        // Clicks on the name row reach onItemClick, which opens the employee picker.
        user_layout.setItemOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_try_fail_apply_edit;
    }


    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the shared flag before leaving keeps the next opening of this screen in
                // add mode.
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
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.user_layout:
                // Asks the picker for a single selection from all roles, with type "0".
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                // "00" tags this selection; the ShareUserEvb handler fills the employee row only
                // for events whose number is "00".
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    //提交试用期未通过申请
    private void submitData() {
        // Cleared first so that paths from an earlier failed submit are not sent twice.
        mAlbumFiles.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Checks run in order: name, then explanation, then linked process. The first empty one
        // shows a toast and returns with no request sent and no loading dialog.
        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择姓名");
            return;
        }
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入未通过说明");
            return;
        }
        if (number_layout.getText().equals("")) {
            UIUtils.showToast("请输入关联流程");
            return;
        }

        params.put("tryEmplID", usertId);
        params.put("applicationDesc", other_layout.getText());
        params.put("linkApproval", number_layout.getText());

        // Collects the local paths of images, then of files, whose id is empty, meaning not yet
        // stored on the server. Example: images with ids "12" and "", plus one file with id "",
        // give two paths.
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

        // Edit mode sends the existing record id to the update endpoint, and add mode sends an
        // empty id. With no new attachments a plain POST with request id 1 is used; otherwise a
        // multipart upload carries the paths.
        if (BaseApplication.isEditData) {
            params.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateTryEmplNotPass, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateTryEmplNotPass, params, mAlbumFiles);
            }
        } else {
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addTryEmplNotPass, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addTryEmplNotPass, params, mAlbumFiles);
            }
        }
        // The loading dialog is shown after the request is started. onError or a non-200 submit
        // result dismisses it, and success finishes the activity.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        // Request ids: 3 is the employee lookup, 0 and 1 are the submit, 4 is the approver
        // assignment. In every branch, code 103 closes all activities and opens login, and code
        // 219 parses the workflow nodes from data and opens the approver dialog.
        switch (id) {
            case 3:
                if (baseResponse.getCode() == 200) {
                    employee = baseResponse.getDataBean(Employee.class);
                    current_dept_layout.setText(employee.getDepartName());
                    current_position_layout.setText(employee.getPositionName());
                    entry_time_layout.setText(employee.getEntryDate());
                    // The id from the server response replaces the one taken from the picker
                    // event.
                    usertId = employee.getId();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    UIUtils.showToast(baseResponse.getDes());
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
            case 0:
            case 1:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    // Success clears the edit flag and returns RESULT_OK to the caller before
                    // closing.
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    UIUtils.showToast(baseResponse.getDes());
                    // Dismissed here so the approver dialog is not covered by the loading dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // The submit button is re-enabled only inside this branch, and only when a
                        // loading dialog exists.
                        submit_btn.setEnabled(true);
                    }
                }
                break;


            case 4:
                if (baseResponse.getCode() == 200) {
                    // Marks the approver step as done before the activity finishes.
                    isDialog = false;
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    UIUtils.showToast(baseResponse.getDes());
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;

        }
    }

    /**
     * Converts the JSON data into the list bean with GsonTools and returns its list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean bean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return bean.getList();
    }

    /**
     * Same pattern as parseList, for political-type entries.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return bean.getList();
    }

    /**
     * Builds and shows the dialog first, then attaches a fresh adapter over node_list to the
     * dialog's RecyclerView. This is why the confirm listener reads the adapter field when clicked
     * rather than when built.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", new ApprovePeopleDialog.onConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // Each node row becomes one JSON object at index i. A null appUserID
                            // is sent as an empty string.
                            for (int i = 0; i < adapter.brands.size(); i++) {
                                JSONObject object = new JSONObject();
                                object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                                object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                                object.put("nodeName", adapter.brands.get(i).getNodeName());
                                object.put("nodeID", adapter.brands.get(i).getNodeID());
                                object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                                jsonArray.put(i, object);
                            }
                            // At least one node must have a chosen user; the picks are posted as
                            // request 4.
                            if (adapter.hasAppUser()) {
                                JSONObject filed = new JSONObject();
                                filed.put("token", SPUtils.getString("token", ""));
                                filed.put("workFlowIdList", jsonArray);
                                // Unlike the form-style submit, request 4 sends a JSON string body
                                // with token and workFlowIdList. The dialog is dismissed right
                                // after sending, before any response arrives.
                                netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                                approvePeopleDialog.dismiss();
                            } else {
                                UIUtils.showToast("请至少选择一个动态审批人");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).setOnCancelClickListener("取消", new ApprovePeopleDialog.onCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog; nothing is sent and isDialog stays true.
                        if (approvePeopleDialog != null)
                            approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        // Setting isDialog to true lets the back key reach the base handler while approvers are
        // being chosen.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK adds the picked files from the "ResultPickFILE" extra to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {//选择文件返回
            //数据在Resulit中返回
            ArrayList fileMsgs = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMsgs);
        }

        // Result code 1004 with request 1 passes the images from "extra_result_items" to the image
        // adapter. A null intent is ignored.
        if (resultCode == 1004) {
            switch (requestCode) {
                case 1:
                    if (data == null) {
                        return;
                    }
                    //结果返回
                    ArrayList result = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(result);
                    break;
            }
        }

    }

    private TextView time_tv, empl_tv, depart_ev;

    /**
     * Parses the workflow node list that the approver dialog shows.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw bean = GsonTools.changeGsonToBean(data, workfolw.class);
        return bean.getList();
    }

    /**
     * Replaced on each 219 response before showProcessDialog runs.
     */
    private List<workfolwID> node_list;

    private RecyclerView rvRecyclerView;

    private Dialog mLoadingDialog;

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
        // Unregistering pairs with the register call in initView. The flag is reset so that a
        // destroyed edit screen does not leave the next opening in edit mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * A department pick is only logged, and only on API level N or above.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored; "00" is the employee, other numbers are the
        // approver dialog's node rows.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                user_layout.setText(shareUserEvb.getUserName());
                // The id is set right away, so a submit made before request 3 returns still sends
                // it.
                usertId = shareUserEvb.getUserId();
                // Starts request 3; its response fills the department, position and entry-date
                // rows.
                getUserInfo(shareUserEvb.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }
        }
    }

    /**
     * GET request 3 with token, employee id and userInfoDict; the reply is handled under case 3 in
     * onResponse.
     */
    private void getUserInfo(String usertID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", usertID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the edit flag and goes to the base handler. When isDialog is false it
        // returns false and skips the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽back键
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void deleteData() {
    }


}
