/*
 * Lets a user create or edit an employee resignation application and submit it to a workflow.
 * initView picks the mode from BaseApplication.isEditData. Edit mode fills the form from an
 * EmplDepartInfoBean passed in the intent; new mode fetches the employee's details as request 3.
 * submitData checks three fields, gathers attachments not yet uploaded, and sends an add or update
 * as request 1. A 219 reply carries workflow nodes, which showProcessDialog lists so approvers can
 * be picked; confirming posts them as request 4. EventBus delivers the picks made in the employee
 * and approver pickers.
 */
package com.dalvoto.manage.ui.activity.oa.zr.depart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dalvoto.manage.ui.activity.oa.zr.depart.bean.EmplDepartInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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
 * Acts as the click listener for the back bar and submit button, and as the item listener for the
 * clickable form rows.
 */
public class EmplDepartApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private ImagesAdapter imagesAdapter;

    @BindView(R.id.user_layout)
    TextViewItemGroup user_layout;
    @BindView(R.id.idCard_layout)
    TextViewItemGroup idCard_layout;
    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;
    @BindView(R.id.current_position_layout)
    TextViewItemGroup current_position_layout;
    @BindView(R.id.entry_time_layout)
    TextViewItemGroup entry_time_layout;
    @BindView(R.id.to_time_layout)
    TextViewItemGroup to_time_layout;
    @BindView(R.id.depart_layout)
    TextViewItemGroup depart_layout;

    @BindView(R.id.radio_item)
    RadioGroup radio_item;
    @BindView(R.id.radio_button1)
    RadioButton radio_button1;
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;

    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    private BaseQuickAdapter mAdapter;

    private int position;
    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private String ID = "";
    private Dialog mLoadingDialog;
    /**
     * Set to true when the approver dialog opens and to false after request 4 succeeds; onKeyDown
     * reads it to decide whether back is handled.
     */
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;
    private EmplDepartInfoBean detailBean = null;
    /**
     * These values are read from SPUtils once, when the activity is constructed, so they reflect
     * the login stored at that moment.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Starts as the logged-in employee's id. It is later replaced by the edit bean's employee id,
     * by a picked employee, or by the id in a request 3 reply.
     */
    private String usertId = SPUtils.getString("emplId", "");
    private TextView time_tv, empl_tv, depart_ev;
    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;
    /**
     * Level code sent as "level". The default "0" matches radio_button1, which is the first
     * choice.
     */
    private String itemType = "0";

    private String childList = "";

    @Override
    protected void initView() {
        // Binding must run before any bound field is used below. The EventBus registration here is
        // balanced by the unregister call in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        getIntent();
        // These header views come from viewHelper, not from ButterKnife. They show the current
        // date (format 2 of UIUtils.getCurDate), the user's name and the department.
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        if (BaseApplication.isEditData) {
            title_tv.setText("员工离职申请表编辑");
            if (getIntent().hasExtra("editData")) {
                // The bean is expected under "editData". If that extra is missing, only the header
                // and title are filled.
                detailBean =  (EmplDepartInfoBean) getIntent().getSerializableExtra("editData");
                usertId = detailBean.getEmplID();
                number_layout.setText(detailBean.getEmployeeNO());
                other_layout.setText(detailBean.getQuitReason());
                current_position_layout.setText(detailBean.getPositionName());
                idCard_layout.setText(detailBean.getIdCard());
                entry_time_layout.setText(detailBean.getEntryDate());
                to_time_layout.setText(detailBean.getRaiseQuitDate());
                depart_layout.setText(detailBean.getExpectQuitDate());

                // A level other than "0" or "1" leaves the radios as the layout set them, and
                // itemType stays "0".
                if (detailBean.getLevel().equals("0")) {
                    radio_button1.setChecked(true);
                    itemType = "0";
                } else if (detailBean.getLevel().equals("1")) {
                    radio_button2.setChecked(true);
                    itemType = "1";
                }

                // Loads existing attachments into file_edit_layout. submitData later uploads only
                // entries whose id is empty.
                if (!detailBean.getAttachId().equals("")){
                    //请求附件回显数据
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("员工离职申请表");
            // Request 3 fills the id card, number, position and entry date rows from the stored
            // employee id.
            getUserInfo(usertId);
        }

        // Keeps itemType in step with the checked radio. radio_button3 maps to "2".
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        itemType = "0";
                        break;
                    case R.id.radio_button2:
                        itemType = "1";
                        break;
                    case R.id.radio_button3:
                        itemType = "2";
                        break;
                }
            }
        });
        // Both rows route to onItemClick, which opens a picker that writes its choice into the
        // row's TextView.
        to_time_layout.setItemOnClickListener(this);
        depart_layout.setItemOnClickListener(this);
    }

    public void deleteData() {

    }

    @Override
    public void onClick(View view) {
        Bundle mBundel = new Bundle();
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the flag makes the next opening of this form start in new mode.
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
            case R.id.depart_layout:
                // showShiftSelect writes the selection into the row's own TextView, which
                // submitData later reads through getText.
                UIUtils.showShiftSelect(this, depart_layout.getTextView());
                break;
            case R.id.file_select_layout: //选择文件
                FileUtils.pickFile(this);
                break;
            case R.id.to_time_layout: //提出离职日期
                UIUtils.showShiftSelect(this, to_time_layout.getTextView());
                break;
            case R.id.user_layout: //选择员工
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                bundle2.putBoolean("isMulitSelect", false);
                // "00" tags the pick so that the ShareUserEvb handler fills user_layout instead of
                // an approver row.
                bundle2.putString("NUMBER", "00");
                bundle2.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle2);
                break;
        }
    }

    private void submitData() {
        // Cleared so that a repeated submit does not resend paths gathered on an earlier attempt.
        mAlbumFiles.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        // The checks run in a fixed order: proposal date, leave date, then reason. The first empty
        // field shows a toast and returns before anything is sent.
        if (to_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择提出离职日期");
            return;
        } else {
            if (depart_layout.getText().equals("")) {
                UIUtils.showToast("请选择提出离司日期");
                return;
            } else {
                if (other_layout.getText().equals("")) {
                    UIUtils.showToast("请输入推荐意见");
                    return;
                } else {
                    map.put("raiseQuitDate", to_time_layout.getText());
                    map.put("expectQuitDate", depart_layout.getText());
                    map.put("quitReason", other_layout.getText());
                    map.put("level", itemType);
                }
            }
        }

        // Only entries with an empty id are collected, images first and then files. Example: two
        // images, one with id "12" and one new, plus one new file, give two paths, so the upload
        // branch is taken.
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

        if (BaseApplication.isEditData) {
            // Edit mode relies on detailBean having been read from the "editData" extra in
            // initView.
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                // With no new files the form is posted as request 1; otherwise the fields and the
                // paths go out together through upLoadImageToServer.
                netHelper.postRequest(1, HttpManager.updateEmplQuit, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEmplQuit, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplQuit, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplQuit, map, mAlbumFiles);
            }
        }

        // The loading dialog is shown after the request is dispatched. onError and the non-200
        // branches of request 1 dismiss it.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Case 0 has no statements of its own and falls through to the handling of case 1.
            case 0:

            case 1: //发起流程
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    // -1 is Activity.RESULT_OK, so the caller sees a successful result.
                    this.setResult(-1);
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
                    // The loading dialog is closed first, so the approver dialog is not covered by
                    // it.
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
            case 3: //根据员工ID获取该员工信息
                if (response.getCode() == 200) {
                    // Fills the details rows and adopts the returned id as usertId.
                    employee = response.getDataBean(Employee.class);
                    idCard_layout.setText(employee.getIdCard());
                    number_layout.setText(employee.getEmplNo());
                    current_position_layout.setText(employee.getPositionName());
                    entry_time_layout.setText(employee.getEntryDate());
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

            case 4:
                if (response.getCode() == 200) {
                    // Approvers are now assigned, so isDialog is cleared before finishing.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    this.setResult(-1);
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


    /**
     * Parses a JSON string through GsonTools into a list bean and returns its list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean bean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return bean.getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return bean.getList();
    }

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Filled from each 219 reply just before showProcessDialog builds the adapter from it.
     */
    private List<workfolwID> node_list;

    //流程审批
    private void showProcessDialog() {
        // Builds and shows the approver dialog, then puts a MyRecyclerViewAdapter over node_list
        // into the dialog's RecyclerView. The confirm handler reads adapter.brands when it is
        // clicked, so it sees the picks that ShareUserEvb events wrote into the rows.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // 确定
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // A null user id is sent as an empty string, so every node object
                            // carries the appUserId key.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            // Builds one object per node, at the same index as its row.
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            // The request 4 body is a JSON string holding the token and the node
                            // array. The dialog is dismissed only after the request is sent.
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
                    // 取消
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter is created after the dialog is shown. Until then adapter is null, and the
        // ShareUserEvb handler skips approver picks.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 returns picked files under "ResultPickFILE". Its data is read only when the
        // result is RESULT_OK.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList pickFile = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(pickFile);
        }
        // Image picks come back with the custom result code 1004 on request 1, and the list is
        // under "extra_result_items".
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    /**
     * Turns a 219 reply's data into the workflow node list shown by showProcessDialog.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw bean = GsonTools.changeGsonToBean(data, workfolw.class);
        return bean.getList();
    }

    protected String getParameter() {
        // Always null here.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_deppart_apply_edit;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A network failure is logged and the loading dialog is closed. The request id is not used
        // to tell failures apart.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in initView. Resetting the flag makes the next
        // opening start in new mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEb) {
        // The department pick is only logged, and only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb bodyRecord) {
        // NUMBER "00" matches the extra passed to the employee picker in onItemClick; the picked
        // employee's details are then fetched again. Other named picks fill the approver dialog's
        // node rows.
        if (bodyRecord.getUserName() != null && bodyRecord.getNumber().equals("00")) {
            user_layout.setText(bodyRecord.getUserName());
            usertId = bodyRecord.getUserId();
            getUserInfo(usertId);
        } else if (bodyRecord.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(bodyRecord.getNumber(), bodyRecord.getUserId(), bodyRecord.getUserName());
        }

    }

    //通过ID查找该员工信息详情
    private void getUserInfo(String ID) {
        // Sends a GET as request 3, which onResponse uses to fill the details rows.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isDialog starts true, so back normally reaches super. When it is false the method
            // returns false without calling super, and the base class's back handling is skipped.
            if (isDialog == false) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
