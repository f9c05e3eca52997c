/*
 * Edits one existing attendance registration: it loads the record by id, fills the form, lets the
 * user change the date and attendance days, and posts the update. Network results come back
 * through onResponse, keyed by request id: 1 for the detail load, 3 for the update and 4 for the
 * approver submission. The loaded bean is kept in attendRegisterDataBean and supplies the
 * employee, company and record ids at submit time, so a submit before the load succeeds is
 * refused. An update reply with code 219 opens a dialog instead, where the user assigns dynamic
 * approvers to each workflow node.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterDataBean;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterUserDataList;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendRegisterInfoEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind in initView;
     * they have no access modifier so that binder, in the same package, can assign them.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup txt_name;
    TextViewItemGroup time_tv;
    TextViewItemGroup txt_name_no;
    TextViewItemGroup txt_user_name;
    TextViewItemGroup txt_commpany_name;
    TextViewItemGroup txt_dept_name;
    TextViewItemGroup txt_position_name;
    ItemGroup txt_days;
    Button submit_btn;
    private String ID = "";
    private String childList = "";
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;
    /**
     * Checked in onKeyDown: while it is true, the back key gets the default handling. It starts
     * true and showProcessDialog sets it to true again.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    //如果需要选择动态审批人  则使用以下参数
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    public List<User> brands;
    /**
     * Workflow nodes parsed from a code-219 update reply; they feed the approver dialog's adapter.
     */
    private List<workfolwID> node_list;
    private int position;

    /**
     * Read once when the activity object is created; getDetailData and the approver request read
     * the token from preferences again instead of using this field.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    /**
     * Id of the record to edit, taken from the launching intent; it stays empty when the intent
     * has no bean extra.
     */
    public String attendID = "";
    /**
     * Set only from a successful detail reply. Null means the record has not loaded yet, which
     * submitData checks.
     */
    private AttendRegisterDataBean attendRegisterDataBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Today's date is shown first and is replaced by the record's date once the detail reply
        // arrives.
        time_tv.setText(UIUtils.getCurDate(2));
        time_tv.setItemOnClickListener(this);
        title_tv.setText("考勤登记编辑");
        if (getIntent().hasExtra("attendRegisterDataBean")) {
            // Only the id is used from the passed bean; the form itself is filled from the fresh
            // detail reply.
            attendID = ((AttendRegisterDataBean) getIntent().getSerializableExtra("attendRegisterDataBean")).getId();
            txt_name.setText(userName);
        }

        // Request id 1 routes the reply into the detail branch of onResponse. The request is sent
        // even when attendID is empty.
        getDetailData(1,attendID);
    }

    /**
     * Of these fields, only time_tv and txt_days are read back by submitData; the employee and
     * company values sent are taken from the bean.
     */
    private void initData(AttendRegisterDataBean bean) {
        time_tv.setText(bean.getAttendDate());
        txt_name_no.setText(bean.getEmployeeNO());
        txt_user_name.setText(bean.getAttendEmplName());
        txt_commpany_name.setText(bean.getCompanyName());
        txt_dept_name.setText(bean.getDepartName());
        txt_position_name.setText(bean.getPositionName());
        txt_days.setText(bean.getAttendDays());
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.work_feedback_submit_btn://提交
                submitData();
                break;
            case R.id.time_tv:
                UIUtils.showShiftSelect(this, time_tv.getTextView());
                break;
            case R.id.left_bar_ll://返回
                // Clears the app-wide edit flag before closing, as onDestroy and onKeyDown also
                // do.
                BaseApplication.isEditData = false;
                finish();
                break;
        }
    }

    public void deleteData() {
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.time_tv:
                UIUtils.showShiftSelect(this, time_tv.getTextView());
                break;
        }
    }

    private void getDetailData(int resultid, String id) {
        // The resultid passed in comes back to onResponse as its id, which selects the branch
        // there.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token",""));
        params.put("id", id);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultid, HttpManager.getDAttendRegisterDetail,params, null);
    }

    private void submitData() {
        // Checks run in order and stop at the first failure with a toast: empty date, then empty
        // days, then record not loaded. For example, a blank days field with a loaded record shows
        // the days prompt and sends nothing.
        Boolean isSubmitOrNot = true;
        HashMap<String, String> map = new HashMap<>();
        if (time_tv.getText().toString().equals("")) {
            isSubmitOrNot = false;
            UIUtils.showToast("请选择登记日期");
        } else if (txt_days.getText().toString().equals("")) {
            isSubmitOrNot = false;
            UIUtils.showToast("请输入出勤天数");
        } else if (attendRegisterDataBean == null) {
            isSubmitOrNot = false;
            UIUtils.showToast("数据未加载");
        } else {
            map.put("token", token);
            map.put("attendDate", time_tv.getText().toString());
            // Employee, company and record ids come from the loaded bean, so the update targets
            // the record fetched by getDetailData, not anything typed into the form.
            map.put("attendEmplID", attendRegisterDataBean.getAttendEmplID());
            map.put("companyID", attendRegisterDataBean.getCompanyID());
            map.put("attendDays", txt_days.getText().toString());
            map.put("id", attendRegisterDataBean.getId());
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
        }
        if (!isSubmitOrNot) {
            return;
        }
        // The loading dialog is closed by onResponse on any reply, and by onError on failure.
        netHelper.postRequest(3, HttpManager.updateDAttendRegister, map, null);
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 are both treated as detail replies; initView sends 1.
        if (id == 0 || id == 1) {
            int code = response.getCode();
            if (code == 200) {
                // The reply is converted and stored before the form is filled, and storing it is
                // what lets submitData proceed.
                attendRegisterDataBean = response.getJsonToEntityClass(AttendRegisterDataBean.class, response);
                initData(attendRegisterDataBean);
            } else {
                UIUtils.showToast(response.getDes());
            }
        }

        if (id == 3) {
            // Update reply: the loading dialog is dismissed first, whatever the code.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            if (response.getCode() == 200) {//code=200 提交成功
                UIUtils.showToast(response.getDes());
                // Posts the plain string update_list on the default EventBus and returns
                // RESULT_OK, so the calling screen can refresh.
                EventBus.getDefault().post("update_list");
                setResult(RESULT_OK);
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Code 103 calls ActivityCollector.onDestroyAll, then opens the login screen and
                // closes this one.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {//获取申请单动态审批人list
                UIUtils.showToast(response.getDes());
                // node_list must be set before showProcessDialog runs, because the dialog's
                // adapter is built from it.
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    protected List<User> parseList(String json) {
        return GsonTools.changeGsonToBean(json, AttendRegisterUserDataList.class).getData();
    }


    /**
     * 显示选择动态审批人dialog
     */
    private void showProcessDialog() {
        // The confirm handler reads adapter only when clicked, after the lines below have created
        // it. It builds one JSON entry per row of adapter.brands and puts an empty appUserId where
        // no approver was picked.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArry = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObj.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObj.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArry.put(i, jsonObj);
                        }
                        // At least one row must carry an approver. Example: two nodes, only the
                        // second with an appUserID, gives temp true and sends both rows, the first
                        // with an empty appUserId. With no approver picked, a toast is shown and
                        // the dialog stays open.
                        boolean temp = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                temp = true;
                                break;
                            }
                        }
                        if (temp) {
                            JSONObject json0 = new JSONObject();
                            json0.put("token", SPUtils.getString("token", ""));
                            json0.put("workFlowIdList", jsonArry);
                            // Request id 4 sends the array under workFlowIdList, together with the
                            // token, as a raw JSON string body.
                            netHelper.postRequest(4, HttpManager.addappuser, json0.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        // The list is wired after shown(), using the RecyclerView exposed by the built dialog.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected List<workfolwID> parseList1(String json) {
        // Parses the reply data as a workfolw object and returns its list of nodes.
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_register_info_edit;
    }



    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Logs the failure and closes the submit loading dialog if one was created.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the app-wide edit flag on any destruction, including after a successful submit.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false when isDialog is false leaves the back key unhandled and skips
            // resetting isEditData. Otherwise the flag is cleared for any key before the default
            // handling runs.
            if (!isDialog) {
                return false;
            }
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }
}
