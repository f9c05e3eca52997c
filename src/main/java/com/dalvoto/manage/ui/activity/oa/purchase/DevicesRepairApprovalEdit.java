/*
 * Lets the user create a new equipment repair request or edit an existing one, then sends it to
 * the server along with any newly added attachments. initView fills the form, taking values from
 * the "editData" extra when edit mode is on. onClick routes taps to the date and yes/no pickers or
 * to submit, which validates the form, builds a flat string map and posts it to the add or update
 * URL. onResponse handles the reply to every request the screen sends. A 219 reply opens a dialog
 * whose rows get approvers through EventBus events, and those approvers are posted afterwards. The
 * static BaseApplication.isEditData flag is shared across the app and is cleared on success,
 * relogin, back and onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.devices.DevicesRepoir;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.filter.entity.NormalFile;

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
 * 信息设备维修申请的新增与编辑。BaseApplication.isEditData 选择模式；编辑时详情页以 "editData"
 * 传入 DevicesRepoir。提交后若流程需要动态指定审批人（219），选择后再提交审批人。
 */
public class DevicesRepairApprovalEdit extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll;
    private TextView time_tv, empl_tv, depart_ev, txtFaultTime, txtIsRepair, txtRepairTime, txtBackTime;
    private EditText txtCompany, txtDevicesNo, txtDevicesName, txtUserUnit, txtUserPerson, txtFaultInfo, txtSendRepair, txtRepairName;
    private FileEditView file_edit_layout;
    /**
     * Read once when the activity object is built, so submit uses that value; the approver confirm
     * reads the token from SPUtils again at click time.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set only in edit mode; submit uses its id to choose the update request.
     */
    private DevicesRepoir devicesRepoir;
    private Dialog mLoadingDialog;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Filled from the data of a 219 reply and handed to the adapter when the approver dialog
     * opens.
     */
    private List<workfolwID> node_list;//申请流程节点List
    /**
     * Null until the approver dialog is first shown; getEventBus checks this before touching any
     * rows.
     */
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Rebuilt on every submit from attachments that have no server id yet, so files already stored
     * are not uploaded again.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//待上传的文件路径

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices_repair_approval_edit;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so approver events reach this screen only
        // while it is alive.
        EventBus.getDefault().register(this);
        TextView mTitleTv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        viewHelper.getView(R.id.work_feedback_submit_btn).setOnClickListener(this);
        viewHelper.getView(R.id.faultTime_layout).setOnClickListener(this);
        viewHelper.getView(R.id.isRepair_layout).setOnClickListener(this);
        viewHelper.getView(R.id.repairTime_layout).setOnClickListener(this);
        viewHelper.getView(R.id.backTime_layout).setOnClickListener(this);
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        txtCompany = viewHelper.getView(R.id.txtCompany);
        txtDevicesNo = viewHelper.getView(R.id.txtDevicesNo);
        txtDevicesName = viewHelper.getView(R.id.txtDevicesName);
        txtUserUnit = viewHelper.getView(R.id.txtUserUnit);
        txtUserPerson = viewHelper.getView(R.id.txtUserPerson);
        txtFaultTime = viewHelper.getView(R.id.txtFaultTime);
        txtFaultInfo = viewHelper.getView(R.id.txtFaultInfo);
        txtSendRepair = viewHelper.getView(R.id.txtSendRepair);
        txtIsRepair = viewHelper.getView(R.id.txtIsRepair);
        txtRepairName = viewHelper.getView(R.id.txtRepairName);
        txtRepairTime = viewHelper.getView(R.id.txtRepairTime);
        txtBackTime = viewHelper.getView(R.id.txtBackTime);
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);

        // Defaults for a new request: the current date from UIUtils plus the logged-in user's name
        // and department saved in SPUtils.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(SPUtils.getString("userName", ""));
        depart_ev.setText(SPUtils.getString("departName", ""));

        // Edit mode needs both the static flag and the extra. If the flag is set but the extra is
        // absent, the screen opens empty as a new request, and submit also takes the add path
        // because devicesRepoir stays null.
        if (BaseApplication.isEditData && getIntent().hasExtra("editData")) {
            mTitleTv.setText("信息设备维修申请编辑");
            devicesRepoir = (DevicesRepoir) getIntent().getSerializableExtra("editData");
            // The stored creation time replaces the default date set above.
            time_tv.setText(devicesRepoir.getCreateTime());
            txtCompany.setText(devicesRepoir.getApplyUnit());
            txtDevicesNo.setText(devicesRepoir.getDeviceNo());
            txtDevicesName.setText(devicesRepoir.getDeviceName());
            txtUserUnit.setText(devicesRepoir.getUserUnit());
            txtUserPerson.setText(devicesRepoir.getUserPerson());
            txtFaultTime.setText(devicesRepoir.getFaultTime());
            txtFaultInfo.setText(devicesRepoir.getDeviceFaultInfo());
            txtSendRepair.setText(devicesRepoir.getSendRepairUnit());
            txtIsRepair.setText(devicesRepoir.getIsRepair());
            txtRepairName.setText(devicesRepoir.getRepairName());
            txtRepairTime.setText(devicesRepoir.getRepairTime());
            txtBackTime.setText(devicesRepoir.getBackTime());
            // Existing attachments are loaded into the file view only when an attach id is
            // present; they keep their ids, so submit skips them when collecting uploads.
            if (!devicesRepoir.getAttachId().equals("")) {
                file_edit_layout.getAttachData(devicesRepoir.getAttachId());
            }
        } else {
            mTitleTv.setText("信息设备维修申请");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                // Cleared before leaving, so the next form that reads the shared flag starts in
                // add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.faultTime_layout://故障发生时间
                UIUtils.showDateSelect(this, txtFaultTime);
                break;
            case R.id.isRepair_layout://是否维修
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog("是", "否"), txtIsRepair);
                break;
            case R.id.repairTime_layout://报修日期
                UIUtils.showDateSelect(this, txtRepairTime);
                break;
            case R.id.backTime_layout://返修日期
                UIUtils.showDateSelect(this, txtBackTime);
                break;
            case R.id.work_feedback_submit_btn://提交申请
                submit();
                break;
            default:
                break;
        }
    }

    /*
     *   提交审核：设备名称、故障情况必填
     *   */
    private void submit() {
        // Only device name and fault description are required; every other field may be sent as an
        // empty string.
        if (txtDevicesName.getText().toString().equals("")) {
            UIUtils.showToast("设备名称不能为空");
            return;
        }
        if (txtFaultInfo.getText().toString().equals("")) {
            UIUtils.showToast("设备故障情况不能为空");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("applyUnit", txtCompany.getText().toString());//申请单位
        paramsMap.put("deviceNo", txtDevicesNo.getText().toString());//设备编号
        paramsMap.put("deviceName", txtDevicesName.getText().toString());//设备名称
        paramsMap.put("userUnit", txtUserUnit.getText().toString());//使用单位
        paramsMap.put("userPerson", txtUserPerson.getText().toString());//使用人
        paramsMap.put("faultTime", txtFaultTime.getText().toString());//故障发生时间
        paramsMap.put("deviceFaultInfo", txtFaultInfo.getText().toString());//设备故障情况
        paramsMap.put("sendRepairUnit", txtSendRepair.getText().toString());//送修前处理情况
        paramsMap.put("isRepair", txtIsRepair.getText().toString());//是否维修
        paramsMap.put("repairName", txtRepairName.getText().toString());//维修单位
        paramsMap.put("repairTime", txtRepairTime.getText().toString());//报修日期
        paramsMap.put("backTime", txtBackTime.getText().toString());//返修日期
        paramsMap.put("userInfoDict", BaseApplication.getUserInfoDict());

        // Cleared first because the list is a field, and submit can run again after a failed or
        // 219 reply.
        mAlbumFiles.clear();
        for (FileMsg fileMsg : file_edit_layout.getImgMsgList()) {
            // An attachment counts as new when its id is null or empty. For example, two images
            // where one was loaded with an id and one was just picked produce a one-entry list.
            if (fileMsg.getId() == null || fileMsg.getId().equals("")) {
                mAlbumFiles.add(fileMsg.getFilePath());
            }
        }
        for (FileInfoBean fileInfoBean : file_edit_layout.getFileMsgList()) {
            if (fileInfoBean.getId() == null || fileInfoBean.getId().equals("")) {
                mAlbumFiles.add(fileInfoBean.getFilePath());
            }
        }
        String url;
        // The update needs both the flag and a loaded record; otherwise an empty id is sent to the
        // add URL.
        if (BaseApplication.isEditData && devicesRepoir != null) {
            paramsMap.put("id", devicesRepoir.getId());
            url = HttpManager.getDevicesRepairApprovalUpadte;
        } else {
            paramsMap.put("id", "");
            url = HttpManager.getDevicesRepairApprovalEdit;
        }
        // With no new files, a plain post with request id 1 is used; with files, the upload call
        // takes the same map plus the file paths and no request id.
        if (mAlbumFiles.size() == 0) {
            netHelper.postRequest(1, url, paramsMap, null);
        } else {
            netHelper.upLoadImageToServer(url, paramsMap, mAlbumFiles);
        }
        // Shown after the request is dispatched; onResponse or onError dismisses it.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The request id is not checked, so the reply to the approver post goes through the same
        // branches, and a 200 there also closes the screen.
        super.onResponse(response, id);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // 200 means the record was saved: edit mode is reset, RESULT_OK is set, "update_list" is
        // posted on EventBus, and the screen closes.
        if (response.getCode() == 200) {
            BaseApplication.isEditData = false;
            UIUtils.showToast(response.getDes());//提交成功
            setResult(RESULT_OK);
            EventBus.getDefault().post("update_list");
            finish();
        } else if (response.getCode() == 103) {//token异常，重新登录
            BaseApplication.isEditData = false;
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            // The workflow nodes that need an approver come from the reply data and become the
            // rows of the dialog's list.
            node_list = GsonTools.changeGsonToBean(response.getData(), workfolw.class).getList();
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    /*
     * 动态指定审批人弹窗
     * */
    private void showProcessDialog() {
        // The adapter is created after shown(), but the confirm lambda reads it only when clicked,
        // and by then it is set.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定审批人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // One JSON object is built per row, in adapter order; rows with no chosen user
                    // are still sent with an empty appUserId.
                    JSONArray jsonArray = new JSONArray();
                    boolean chosen = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                            // Confirm goes ahead once any row has a user. For example, three nodes
                            // with only the second assigned give a three-item array and chosen
                            // true.
                            chosen = chosen || adapter.brands.get(i).getAppUserID() != null;
                        }
                        if (chosen) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            jsonObject.put("userInfoDict", BaseApplication.getUserInfoDict());
                            // Sent as a JSON string with request id 4. The dialog closes only
                            // after this dispatch; it stays open when the toast is shown or a
                            // JSONException is caught.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> approvePeopleDialog.dismiss()).build().shown();
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择的文件
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // Files picked under request code 1024 with RESULT_OK are appended to the file view.
            ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(files);
        }
        //选择的图片
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    /**
     * 审批人选择页选中的审批人，number 为节点所在行。
     */
    @Subscribe
    public void getEventBus(ShareUserEvb userEvb) {
        // Events that arrive before the dialog exists, or that carry no user name, are ignored.
        // The number field must parse as a decimal index inside brands.
        if (userEvb.getUserName() != null && adapter != null) {
            adapter.brands.get(Integer.parseInt(userEvb.getNumber())).setAppUserID(userEvb.getUserId());
            adapter.brands.get(Integer.parseInt(userEvb.getNumber())).setAppUserName(userEvb.getUserName());
            // Setting the same adapter again rebinds every row, so the chosen name appears.
            rvRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only the loading dialog is closed; the form keeps its input so the user can submit
        // again.
        super.onError(call, e, id);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Reset here as well, so a close that does not pass through the back paths still leaves
        // the shared flag off.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key clears the flag before the default handling runs; the result of super
            // is returned unchanged.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
