/*
 * Builds and submits a leave-cancellation request, either new or editing a saved one. In edit
 * mode, initView fills the form from a LeaveCancelDetailBean in the intent when
 * BaseApplication.isEditData is set; otherwise the leave comes from an EventBus event handled in
 * getEventBus. The inner LeaveCancelSaveAdapter keeps one date string per cancel row.
 * submitEquipmentPurchase checks the fields in order, joins the dates and posts to the save or
 * update endpoint, uploading files when there are new attachments. Replies pass through
 * onResponse, where a 219 reply opens a reviewer dialog whose confirm sends a second request
 * tagged 4. The static isEditData flag is shared state, reset on the back bar, the back key and
 * destroy.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.EmployeeOverTimeDetailBean;
import com.dalvoto.manage.model.bean.OA.LeaveCancelDetailBean;
import com.dalvoto.manage.model.bean.OA.LeaveListBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：销假申请
 */
public class LeaveCancelSaveActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * Assigned by LeaveCancelSaveActivity$$ViewBinder when ButterKnife.bind runs in initView; they
     * are null before that call and must stay non-private for the binder to set them.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup leave_form_layout;
    EditTextItemGroup leave_info_layout;
    TextViewItemGroup leave_off_days_layout;
    EditTextItemGroup leave_off_reason_layout;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;
    FileEditView file_edit_layout;

    /**
     * Set during submit to the first chosen date found outside the leave's start and end, and used
     * only in the out-of-range toast.
     */
    private String cancelLeaveDate;
    /**
     * startTime and endTime hold yyyy-MM-dd strings parsed by dateFormat in submit, leaveTimeLen
     * is the upper bound for the cancel day count, and leaveCancelType is sent unchanged; all four
     * come from the edit bean or the EventBus leave event.
     */
    private String leaveTimeLen, startTime, endTime, leaveCancelType;
    private FileInfoBean infoBean = null;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private List arrList;//初始化传入的数据源
    private RecyclerView rvRecyclerView;
    private List<workfolwID> node_list;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * These are read once, when the activity object is constructed; the reviewer dialog reads the
     * token again from SPUtils instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//存放待上传附件的路径集合
    private BaseQuickAdapter mAdapter;
    /**
     * Starts with a null list so getItemCount is 0 and submit asks for dates until the add_line
     * click or edit data replaces this adapter.
     */
    private LeaveCancelSaveAdapter leaveCancelSaveAdapter = new LeaveCancelSaveAdapter(this, null);
    /**
     * Cleared after a successful reviewer submission (request 4), which makes onKeyDown skip the
     * default back handling; showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private Dialog mLoadingDialog;
    private LeaveCancelDetailBean leaveCancelEditData;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private EmployeeOverTimeDetailBean.OvertimeChildListBean overtimeChildListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_cancel_save;
    }

    @Override
    protected void initView() {
        // Binding must come first, since every later line in this method reads bound view fields.
        ButterKnife.bind(this);
        // Needed for getEventBus to receive leave selections; onDestroy unregisters, so only a
        // live instance gets them.
        EventBus.getDefault().register(this);
        if (BaseApplication.isEditData) {
            title_tv.setText("销假申请编辑");
            // Edit mode expects the caller to put a LeaveCancelDetailBean under this key; the
            // leave form's id is kept in the item's hint and read back as leaveApplyID on submit.
            leaveCancelEditData = (LeaveCancelDetailBean) getIntent().getSerializableExtra("leaveCancelEditData");
            leave_form_layout.setText(leaveCancelEditData.getLeaveSerialNum());
            leave_form_layout.setHint(leaveCancelEditData.getLeaveApplyID());

            leave_info_layout.setText("请假时间:" + leaveCancelEditData.getLeaveDuration() + ",请假时长:" + leaveCancelEditData.getLeaveTimeLen());
            // The duration is one string: its first ten characters are taken as the start date and
            // characters 17 to 26 as the end date, each in the yyyy-MM-dd form dateFormat parses
            // later; a string shorter than 27 characters makes substring throw here.
            startTime = leaveCancelEditData.getLeaveDuration().substring(0, 10);
            endTime = leaveCancelEditData.getLeaveDuration().substring(17, 27);
            leaveTimeLen = leaveCancelEditData.getLeaveTimeLen();
            leaveCancelType = leaveCancelEditData.getLeaveCancelType();

            // Saved cancel dates come as one comma-separated string; a non-empty one is split into
            // rows, so two dates joined by a comma give two rows, and add_line is hidden because
            // rows already exist.
            if (!leaveCancelEditData.getLeaveCancelDate().equals("")) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                add_line.setVisibility(View.GONE);

                // Copied into a new ArrayList because Arrays.asList returns a fixed-size list and
                // the adapter adds and removes rows in place.
                arrList = new ArrayList(Arrays.asList(leaveCancelEditData.getLeaveCancelDate().split(",")));
                leaveCancelSaveAdapter = new LeaveCancelSaveAdapter(this, arrList);
                mRecyclerView.setAdapter(leaveCancelSaveAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                // With no saved dates only the add_line prompt shows; pressing it builds a one-row
                // adapter in onClick.
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            leave_off_days_layout.setText(leaveCancelEditData.getLeaveCancelTimeLen());
            leave_off_reason_layout.setText(leaveCancelEditData.getReason());

            if (!leaveCancelEditData.getAttachId().equals("")) {
                // Existing attachments are loaded into the file view by id; on submit only items
                // with an empty id are collected for upload.
                file_edit_layout.getAttachData(leaveCancelEditData.getAttachId());
            }

        } else {
            title_tv.setText("销假申请");
        }

        left_bar_ll.setOnClickListener(this);
        // These run in both modes, so the apply date, applicant and department always come from
        // UIUtils and the cached SPUtils values, not from the edit bean.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);

        leave_form_layout.setItemOnClickListener(this);
        // Zero top and bottom spacing for each date row, and nested scrolling is turned off so the
        // list does not scroll on its own inside the page.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the shared edit flag before leaving, so the next opening of this screen
                // is in create mode unless the caller sets it again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitEquipmentPurchase();
                break;
            case R.id.add_line:
                // Replaces any current adapter with a fresh one holding one empty date, so rows
                // shown before are dropped; the empty entry makes submit ask for that date before
                // sending.
                vote_item_add_ll.setVisibility(View.VISIBLE);
                leaveCancelSaveAdapter = new LeaveCancelSaveAdapter(this);
                mRecyclerView.setAdapter(leaveCancelSaveAdapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                add_line.setVisibility(View.GONE);
                break;
            case R.id.delete_annex:
                // Reads leaveCancelEditData, which is only assigned in edit mode, and passes its
                // attachment id to DeleteAnnexActivity.
                if(!leaveCancelEditData.getAttachId().equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId",leaveCancelEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                }else{
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.leave_form_layout:
                // The chosen leave is expected back through getEventBus, which fills the form and
                // the range bounds used in submit.
                startActivity(LeaveListActivity.class, new Bundle());
                break;
            case R.id.file_select_layout:
                // Picked files are added to the form in onActivityResult.
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: leave form chosen, at
     * least one date row, no empty date, every date inside the leave range, day count present and
     * not above the leave length, reason present. Only when all pass does it pick the update or
     * save endpoint, send a plain post or an upload, show the loading dialog and disable the
     * button.
     */
    private void submitEquipmentPurchase() {
        // Turns false when a date row is empty; the later checks are then skipped, since that
        // row's toast has already been shown.
        boolean num = true;
        if (!leave_form_layout.getText().equals("")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            // Create mode sends an empty id; edit mode sends the loaded record's id along to
            // updateLeaveCancel.
            String ID = BaseApplication.isEditData ? leaveCancelEditData.getId() : "";
            map.put("id", ID);
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            map.put("leaveApplyID", leave_form_layout.getHint());
            map.put("leaveCancelType", leaveCancelType);

            // getItemCount is 0 both for the initial null list and after every row has been
            // deleted.
            if (leaveCancelSaveAdapter.getItemCount() != 0) {
                String sb = "";
                // Joins the dates with commas, so rows A and B give "A,B"; it stops at the first
                // empty row, leaving sb partial, but then nothing is sent.
                for (int i = 0; i < leaveCancelSaveAdapter.brands.size(); i++) {
                    if (leaveCancelSaveAdapter.brands.get(i).equals("")) {
                        num = false;
                        UIUtils.showToast("请选择销假日期(" + (i + 1) + ")");
                        break;
                    } else {
                        sb += leaveCancelSaveAdapter.brands.get(i);
                        if (i != leaveCancelSaveAdapter.brands.size() - 1) {
                            sb += ",";
                        }
                    }
                }
                // Ends as the result for the last date checked: the loop stops at the first date
                // outside the range TimeUtil.belongCalendar tests, leaving false with
                // cancelLeaveDate set to it, and stays true if every date is inside. An empty row
                // makes parse throw; this is caught and printed, but num is already false by then.
                boolean startOrEndNum = false;
                try {
                    // Both branches run the same check; edit and create differ only in where
                    // startTime and endTime were filled.
                    if(BaseApplication.isEditData == true) {
                        for (int i = 0; i < leaveCancelSaveAdapter.brands.size(); i++) {
                            startOrEndNum = TimeUtil.belongCalendar(dateFormat.parse(leaveCancelSaveAdapter.brands.get(i)), dateFormat.parse(startTime), dateFormat.parse(endTime));
                            if (startOrEndNum == true) {
                                continue;
                            } else {
                                cancelLeaveDate = leaveCancelSaveAdapter.brands.get(i);
                                break;
                            }
                        }
                    }else{
                        for (int i = 0; i < leaveCancelSaveAdapter.brands.size(); i++) {
                            startOrEndNum = TimeUtil.belongCalendar(dateFormat.parse(leaveCancelSaveAdapter.brands.get(i)), dateFormat.parse(startTime), dateFormat.parse(endTime));
                            if (startOrEndNum == true) {
                                continue;
                            } else {
                                cancelLeaveDate = leaveCancelSaveAdapter.brands.get(i);
                                break;
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                map.put("leaveCancelDate", sb);
                if (num == true) {
                    // False here means a date lay outside the leave range, or parsing failed
                    // before any date was found inside it.
                    if (startOrEndNum != false) {
                        if (!leave_off_days_layout.getText().equals("")) {
                            // Double.valueOf throws NumberFormatException if either text is not a
                            // number; for example, 2 cancel days against a leave length of 1.5
                            // fail here. The adapter writes the day count as one per row.
                            if (Double.valueOf(leave_off_days_layout.getText()) <= Double.valueOf(leaveTimeLen)) {
                                if (!leave_off_reason_layout.getText().equals("")) {
                                    map.put("leaveCancelTimeLen", leave_off_days_layout.getText());
                                    map.put("reason", leave_off_reason_layout.getText());

                                    // Cleared first so a resubmit after an error does not send the
                                    // same paths twice; only images and files with an empty id are
                                    // added.
                                    mAlbumFiles.clear();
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
                                    // With no new files a plain post tagged 1 is sent; otherwise
                                    // the same map and the collected paths go to
                                    // upLoadImageToServer.
                                    if (BaseApplication.isEditData) {
                                        if (mAlbumFiles.size() == 0) {
                                            netHelper.postRequest(1, HttpManager.updateLeaveCancel, map, null);
                                        } else {
                                            netHelper.upLoadImageToServer(HttpManager.updateLeaveCancel, map, mAlbumFiles);
                                        }

                                    } else {
                                        if (mAlbumFiles.size() == 0) {
                                            netHelper.postRequest(1, HttpManager.saveLeaveCancel, map, null);
                                        } else {
                                            netHelper.upLoadImageToServer(HttpManager.saveLeaveCancel, map, mAlbumFiles);
                                        }
                                    }
                                    // The dialog and the disabled button block a second submit. A
                                    // non-success reply or onError dismisses the dialog and
                                    // re-enables the button; a success or login redirect finishes
                                    // the activity instead.
                                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                    mLoadingDialog.show();
                                    submit_btn.setEnabled(false);
                                } else {
                                    UIUtils.showToast("销假原因不能为空");
                                }
                            } else {
                                UIUtils.showToast("销假天数不能大于请假时长");
                            }
                        } else {
                            UIUtils.showToast("销假天数不能为空");
                        }
                    } else {
                        UIUtils.showToast(cancelLeaveDate + "不在所选请假范围内");
                    }
                }
            } else {
                UIUtils.showToast("请添加销假日期");
            }
        } else {
            UIUtils.showToast("请选择请假表单");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 go straight to response; id 4 is the reviewer submission from
        // showProcessDialog, and a 200 there also clears isDialog.
        String status = response.getCode() + "";
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                if (status.equals("200")) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    /**
     * 200 shows the message, posts "update_list" on EventBus, returns RESULT_OK and finishes; 103
     * closes every activity through ActivityCollector and opens LoginActivity; 219 parses workflow
     * nodes from the data and asks for reviewers; any other code shows the message and allows a
     * retry.
     */
    private void response(BaseResponse response) {
        String status = response.getCode() + "";
        if (status.equals("200")) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            finish();
        } else if (status.equals("103")) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (status.equals("219")) {
            // The loading dialog stays up and the button stays disabled while the reviewer dialog
            // is open; its cancel button undoes both.
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * Parses the reply's data JSON into a workfolw bean with GsonTools and returns its list, which
     * showProcessDialog shows as reviewer rows.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw dailyReport = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> list = dailyReport.getList();
        return list;
    }

    /**
     * Builds and shows the reviewer dialog, then attaches a MyRecyclerViewAdapter over node_list
     * to the dialog's RecyclerView; the confirm handler reads adapter.brands, so this adapter
     * holds the choices sent.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // One JSON object per node; a node with no chosen user is still sent, with an
                    // empty appUserId.
                    JSONArray jsonArray = new JSONArray();
                    boolean num = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject obj = new JSONObject();
                            obj.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            obj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            obj.put("nodeName", adapter.brands.get(i).getNodeName());
                            obj.put("nodeID", adapter.brands.get(i).getNodeID());
                            obj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, obj);
                        }
                        // At least one node needs a user: three nodes with one chosen user pass,
                        // three with none show a toast and keep the dialog open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                num = true;
                                break;
                            }
                        }
                        if (num == true) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // Sent as a JSON string under request id 4, which onResponse routes to
                            // response.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // Set back to true so the back key works while this dialog is up, even after an earlier
        // id-4 success cleared it.
        isDialog = true;

        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK delivers picked files under ResultPickFILE, which are
        // added to the file view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileArrayList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileArrayList);
        }
        // Result code 1004 with request code 1 carries selected images under extra_result_items,
        // which are passed to setImageAdapter.
        if (resultCode == 1004) {
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList fileArrayList = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(fileArrayList);
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed request only logs and, if a submit was in progress, dismisses the loading
        // dialog and re-enables submit so the user can retry.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resetting the shared static flag here also covers exits not made through the back bar or
        // the back key.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Skips super, so the default back handling in Activity.onKeyDown does not run after a
            // reviewer submission has succeeded.
            if (isDialog == false) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fills the form from a selected leave record: the serial number is shown, the id is kept as
     * the hint that submit sends as leaveApplyID, and start and end are cut to their first ten
     * characters for the range check. No threadMode is given, so EventBus delivers on the posting
     * thread.
     */
    @Subscribe
    public void getEventBus(LeaveListBean.DataBean leaveListBean) {
        leave_form_layout.setText(leaveListBean.getSerialNum());
        leave_form_layout.setHint(leaveListBean.getID());

        leave_info_layout.setText("请假时间:" + leaveListBean.getStartTime() + "~" + leaveListBean.getEndTime() + ",请假时长:" + leaveListBean.getLeaveTimeLen());
        startTime = leaveListBean.getStartTime().substring(0, 10);
        endTime = leaveListBean.getEndTime().substring(0, 10);
        leaveTimeLen = leaveListBean.getLeaveTimeLen();
        leaveCancelType = leaveListBean.getLeaveType();
    }

    /**
     * Holds one date string per cancel row, edited in place by each row's TextWatcher; submit
     * reads brands directly, so this list is what gets sent.
     */
    public class LeaveCancelSaveAdapter extends RecyclerView.Adapter<LeaveCancelSaveAdapter.ViewHolder> {
        /**
         * Null when built with a null list, as in the field initializer; getItemCount treats that
         * as no rows.
         */
        private List<String> brands;
        private Context context;

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textView3, tvDeleteView;
            private LinearLayout addTxt;
            private ItemGroup ig_duration;
            /**
             * Kept on the holder so a recycled view can drop the watcher from its last binding
             * before its text is reset.
             */
            private TextWatcher watcher;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                tvDeleteView = (TextView) itemView.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                ig_duration = (ItemGroup)itemView.findViewById(R.id.ig_duration);
            }
        }

        public LeaveCancelSaveAdapter(Activity context, List<String> brand) {
            this.context = context;
            brands = brand;
        }

        public LeaveCancelSaveAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            // A single empty entry shows one date field for the user to fill.
            brands.add("");
        }

        @Override
        public LeaveCancelSaveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View layout = LayoutInflater.from(context).inflate(R.layout.commen_leave_cncel_date_add, parent, false);

            return new LeaveCancelSaveAdapter.ViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(final LeaveCancelSaveAdapter.ViewHolder holder, final int position) {
            holder.textView3.setText("销假明细(" + (position + 1) + ")");
            // 每个销假日期计一天
            leave_off_days_layout.setText(String.valueOf(brands.size()));

            // Only the last row shows the add button, so new rows are always inserted at the end.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }

            holder.tvDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time; notifyDataSetChanged rebinds
                    // all rows so later clicks see updated positions. Removing the final row shows
                    // add_line again so a fresh adapter can be made.
                    brands.remove(position);
                    notifyDataSetChanged();
                    notifyItemRemoved(position);
                    if(LeaveCancelSaveAdapter.this.brands.size() == 0){
                        add_line.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts an empty row just after this one; the full rebind moves the add
                    // button to the new last row and updates the cancel-days count.
                    brands.add(position + 1, "");
                    notifyDataSetChanged();
                    notifyItemRemoved(position + 1);
                }
            });


            // Without removing the old watcher, watchers would pile up on recycled views and every
            // text change would run each of them.
            if (holder.watcher != null) {
                holder.ig_duration.getEditText().removeTextChangedListener(holder.watcher);
            }
            holder.ig_duration.getEditText().setText(brands.get(position));

            TextWatcher stringTextWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the holder's current position, not the bound one, and ignores changes
                    // while the row is detached or past the end of the list after a removal.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || pos >= brands.size()) {
                        return;
                    }
                    // Remove-then-add keeps the list size the same; a null entry is not removed,
                    // so the text is inserted in front of it.
                    if (brands.get(pos) != null) {
                        brands.remove(pos);
                    }
                    brands.add(pos, s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            };

            holder.watcher = stringTextWatcher;
            holder.ig_duration.getEditText().addTextChangedListener(stringTextWatcher);
        }

        @Override
        public int getItemCount() {
            // Null-safe so the initial adapter built with a null list shows no rows.
            return brands == null ? 0 : brands.size();
        }

    }
}
