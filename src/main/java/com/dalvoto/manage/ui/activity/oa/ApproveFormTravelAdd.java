/*
 * Collects a business-trip form, checks it, and sends its fields with any newly added attachments
 * as one multipart upload through netHelper. Replies come back to onResponse keyed by request id;
 * ids 0 and 4 share one branch, and a 219 reply leads to the approver dialog, whose confirm sends
 * request 4. Edit mode depends on the static BaseApplication.isEditData flag together with a
 * WF_Form_Travel extra. That form object fills the fields, and its presence picks the update
 * endpoint and the id that is sent. EventBus, registered in initView and unregistered in
 * onDestroy, brings back the approver picked for each dialog row.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Travel;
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

import java.text.ParseException;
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
 * 出差申请: a new business-trip request, or (BaseApplication.isEditData) the returned request
 * "approveFormTravelEditData" (a WF_Form_Travel) edited and sent again. Destination, start and end
 * day, days and reason are required; they go with any new attachments to saveFormTravel, or to
 * updateFormTravelByID with the form's id. Code 219 asks for the approvers of the flow's open
 * nodes. A saved request ends the screen with RESULT_OK.
 */
public class ApproveFormTravelAdd extends BaseActivity implements View.OnClickListener {

    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;
    private EditText addr_et;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private EditText travel_days_et;
    private EditText common_add_et;
    private Button submit_btn;
    private FileEditView file_edit_layout;
    /**
     * Created on each submit and still null before the first one; submitEnded checks it.
     */
    private Dialog mLoadingDialog;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Adapter for the open nodes; getEventBus edits its brands rows and the confirm handler reads
     * them. It is null until the first 219 reply.
     */
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Nodes from the latest 219 reply; each new reply replaces them.
     */
    private List<workfolwID> node_list;
    /**
     * Paths of the attachments to upload, cleared on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set only when the flag is on; the id that is sent and the endpoint both depend on whether it
     * is null.
     */
    private WF_Form_Travel editData;
    /**
     * Read once, when the activity object is built, and reused for all requests.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_travel_add;
    }

    @Override
    protected void initView() {
        // Registered before any dialog row can post a picked approver.
        EventBus.getDefault().register(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        addr_et = viewHelper.getView(R.id.addr_et);
        start_time_tv = viewHelper.getView(R.id.start_time_tv);
        end_time_tv = viewHelper.getView(R.id.end_time_tv);
        travel_days_et = viewHelper.getView(R.id.travel_days_et);
        common_add_et = viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入出差事由...");
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);
        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(SPUtils.getString("userName", ""));
        depart_ev.setText(SPUtils.getString("departName", ""));
        if (BaseApplication.isEditData) {
            title_tv.setText("出差申请编辑");
            editData = (WF_Form_Travel) getIntent().getSerializableExtra("approveFormTravelEditData");
        } else {
            title_tv.setText("出差申请");
        }
        // Non-null only in edit mode and when the extra was present; otherwise the fields stay
        // empty.
        if (editData != null) {
            addr_et.setText(editData.getAddr());
            start_time_tv.setText(editData.getStartTime());
            end_time_tv.setText(editData.getEndTime());
            travel_days_et.setText(editData.getTravelDays());
            common_add_et.setText(editData.getReason());
            // Existing attachments are loaded by attachId; submit skips entries with an id, so
            // they are not uploaded twice.
            if (editData.getAttachId() != null && !editData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(editData.getAttachId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_feedback_submit_btn:
                submit();
                break;
            case R.id.start_time_tv:
                // Each day field opens its own date picker, which is given the view to fill.
                UIUtils.showDateSelect(this, start_time_tv);
                break;
            case R.id.end_time_tv:
                UIUtils.showDateSelect(this, end_time_tv);
                break;
            case R.id.left_bar_ll:
                // The flag is static; it is cleared so that a later screen does not open in edit
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
        }
    }

    private void submit() {
        String addr = addr_et.getText().toString().trim();
        String startTime = start_time_tv.getText().toString();
        String endTime = end_time_tv.getText().toString();
        String travelDays = travel_days_et.getText().toString().trim();
        String reason = common_add_et.getText().toString().trim();
        if (addr.equals("")) {
            UIUtils.showToast("请输入出差地点");
            return;
        }
        // The checks run in screen order, and the first empty or invalid field stops the submit
        // with its message.
        if (startTime.equals("")) {
            UIUtils.showToast("请选择开始时间");
            return;
        }
        if (endTime.equals("")) {
            UIUtils.showToast("请选择结束时间");
            return;
        }
        try {
            // Submit stops only when comparetoTime returns the string "false". If a date cannot be
            // parsed, the trace is printed and the remaining checks still run.
            if (UIUtils.comparetoTime(startTime, endTime).equals("false")) {
                UIUtils.showToast("结束时间不能小于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (travelDays.equals("")) {
            UIUtils.showToast("请输入出差天数");
            return;
        }
        if (reason.equals("")) {
            UIUtils.showToast("出差事由不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The form's own id in edit mode, otherwise an empty id.
        map.put("id", editData != null ? editData.getId() : "");
        map.put("addr", addr);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("travelDays", travelDays);
        map.put("reason", reason);
        // Only files picked here (no id yet) are uploaded.
        mAlbumFiles.clear();
        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
            // An image counts as new when its id is null or empty; a file counts as new only when
            // its id is empty.
            if (file_edit_layout.getImgMsgList().get(i).getId() == null || file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
            }
        }
        for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
            if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
            }
        }
        // editData picks the endpoint, not the flag. So in edit mode without the extra, the form
        // goes to the save endpoint as a new one.
        if (editData != null) {
            netHelper.upLoadImageToServer(HttpManager.updateFormTravelByID, map, mAlbumFiles);
        } else {
            netHelper.upLoadImageToServer(HttpManager.Save_FormTravel, map, mAlbumFiles);
        }
        // The loading dialog and the disabled button block a second submit until submitEnded runs
        // or saved closes the screen.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * Clears edit mode, returns RESULT_OK and posts "update_list" to String subscribers, then
     * closes.
     */
    private void saved(BaseResponse response) {
        UIUtils.showToast(response.getDes());
        BaseApplication.isEditData = false;
        setResult(RESULT_OK);
        EventBus.getDefault().post("update_list");
        finish();
    }

    /**
     * Code 103: every activity held by ActivityCollector is closed and the login screen opens.
     */
    private void toLogin(BaseResponse response) {
        UIUtils.showToast(response.getDes());
        ActivityCollector.onDestroyAll();
        startActivity(LoginActivity.class);
        finish();
    }

    /**
     * Unlocks the submit after a failure or a 219 reply.
     */
    private void submitEnded() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        submit_btn.setEnabled(true);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0://提交申请
            case 4://动态指定审批人
                // For example, a form answered with 219 hides the loading dialog, re-enables the
                // button and opens the node dialog. Confirming sends id 4, and a 200 reply then
                // finishes the screen through saved.
                if (response.getCode() == 200) {
                    saved(response);
                } else if (response.getCode() == 103) {
                    toLogin(response);
                } else if (response.getCode() == 219) {
                    submitEnded();
                    node_list = GsonTools.changeGsonToBean(response.getData(), workfolw.class).getList();
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    submitEnded();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed network call also resets the submit state, so the button works again.
        super.onError(call, e, id);
        submitEnded();
    }

    /**
     * One entry per open node; a node nobody was picked for goes with an empty appUserId. At least
     * one approver must be picked.
     */
    private void showProcessDialog() {
        // The adapter is read when confirm is tapped, so it can be attached after the dialog is
        // shown. For example, with two nodes and only the first picked, both go in the array and
        // the second has an appUserId of "". If neither is picked, a toast appears and the dialog
        // stays open.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray array = new JSONArray();
                    boolean picked = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            workfolwID node = adapter.brands.get(i);
                            JSONObject object = new JSONObject();
                            object.put("appUserId", node.getAppUserID() == null ? "" : node.getAppUserID());
                            object.put("workFlowId", node.getWorkFlowId());
                            object.put("nodeName", node.getNodeName());
                            object.put("nodeID", node.getNodeID());
                            object.put("applyFormId", node.getApplyFormId());
                            // The array index matches the row, so the order of the nodes is kept.
                            array.put(i, object);
                            if (node.getAppUserID() != null && !node.getAppUserID().equals("")) {
                                picked = true;
                            }
                        }
                        if (picked) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            // Sent as id 4, so its reply runs through the same branches as the
                            // form.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", view -> approvePeopleDialog.dismiss())
                .build()
                .shown();
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The approver picked for a node of the dialog; NUMBER is the node's row.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null && adapter != null) {
            // NUMBER selects the row in the adapter's brands list, and that row takes the picked
            // user's id and name.
            int row = Integer.parseInt(shareUserEvb.getNumber());
            adapter.brands.get(row).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(row).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter again redraws the rows, so the new name shows.
            rvRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK brings files under "ResultPickFILE". Request 1 with result
        // code 1004 brings images under "extra_result_items". Both go to file_edit_layout.
        if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            ArrayList picked = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(picked);
        }
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key clears edit mode before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered to match the registration in initView, so no events reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
