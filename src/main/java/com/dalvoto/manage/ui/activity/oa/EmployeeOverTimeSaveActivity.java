/*
 * Shows an employee overtime request form and sends it to the server as a save or an update. The
 * form starts blank, or is filled from a record in the intent when the static
 * BaseApplication.isEditData flag is set. Each overtime line lives in the inner adapter's brands
 * list, which text watchers and a date-time picker keep in step with the row views. Submit
 * validates every line, rejects overlapping periods, collects new attachment paths and posts the
 * form. A 219 reply opens a dialog for picking approvers; the picks arrive over EventBus and are
 * posted under request id 4. The edit flag is cleared in onDestroy and on the back paths.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.EmployeeOverTimeDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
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
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.FileUtils;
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
 * 员工加班申请
 */
public class EmployeeOverTimeSaveActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    private EmployeeOverTimeDetailBean.OvertimeChildListBean overtimeChildListBean;
    TextViewItemGroup apply_people_layout;
    LinearLayout common_add_layout;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup rule_layout;
    TextView rule_tv;
    EditTextItemGroup reason_layout;
    EditTextItemGroup remark_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;
    private BaseQuickAdapter mAdapter;
    TextView title_tv;
    /**
     * This adapter starts with a null list, so getItemCount is 0 and submit reports that no line
     * was added until the add row or the edit data replaces it.
     */
    private EmployeeOverTimeApplyAdapter employeeOverTimeApplyAdapter = new EmployeeOverTimeApplyAdapter(this, null);
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These three preference values are read once, when the activity object is created. The
     * approver post on confirm reads the token fresh instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Holds the paths of attachments that are not yet on the server. It is cleared and refilled on
     * each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * This is set only when a submit request goes out. A non-null value is what onError and the
     * failure branches check before they dismiss it and re-enable the button.
     */
    private Dialog mLoadingDialog;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    //工作流变量
    private RecyclerView rvRecyclerView;
    /**
     * Created in showProcessDialog. Both the confirm handler and getEventBus read its brands, so
     * it has to exist before either runs.
     */
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;
    /**
     * Becomes false only after approvers are saved successfully; that makes onKeyDown leave the
     * back key unhandled.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Set only in edit mode; create mode leaves it null.
     */
    private EmployeeOverTimeDetailBean overTimeDetailEditData;
    FileEditView file_edit_layout;
    /**
     * Uses the same pattern countTime parses with. Submit uses it to compare the periods of the
     * lines.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Scratch values used only by the overlap loop in submit.
     */
    private String startTime1;
    private String startTime2;
    private String endTime1;
    private String endTime2;
    @Override
    protected void initView() {
        // The views must be bound before anything below touches them. Registering here pairs with
        // the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //判断新增或者修改
        if (BaseApplication.isEditData) {
            title_tv.setText("员工加班申请编辑");
            overTimeDetailEditData = (EmployeeOverTimeDetailBean) getIntent().getSerializableExtra("overTimeDetailEditData");
            // A record that has lines shows the list and hides the add row. A record without lines
            // shows the white add row and hides the list area.
            if (overTimeDetailEditData.getOvertimeChildList().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                // The adapter works on the record's own list, so edits made in the rows change
                // overTimeDetailEditData directly.
                employeeOverTimeApplyAdapter = new EmployeeOverTimeApplyAdapter(this, overTimeDetailEditData.getOvertimeChildList());
                mRecyclerView.setAdapter(employeeOverTimeApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // The visible text is the label. The hint holds the value that submit sends as
            // paidLeaveOROvertimePay.
            rule_layout.setText(overTimeDetailEditData.getPaidLeaveOROvertimePayText());
            rule_layout.setHint(overTimeDetailEditData.getPaidLeaveOROvertimePay());
            reason_layout.setText(overTimeDetailEditData.getReason());
            remark_layout.setText(overTimeDetailEditData.getRemark());
            //获取附件
            if (!overTimeDetailEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(overTimeDetailEditData.getAttachId());
            }
        } else {
            title_tv.setText("员工加班申请");
        }
        left_bar_ll.setOnClickListener(this);
        // The date, applicant and department are display-only and are filled in both modes. The
        // applicant and department come from preferences.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        rule_layout.setItemOnClickListener(this);
        // The inner TextView is kept so the selection dialog in onItemClick can show the chosen
        // rule in it.
        rule_tv = rule_layout.getTextView();
        // Both spacing values are 0, so the decoration adds no space above or below rows.
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("top_decoration", 0);
        decoration.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoration));
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_over_time_save;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Leaving through the title bar clears the edit flag, so the next time this screen
                // opens it starts in create mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                //提交按钮
                submitEquipmentPurchase();
                break;
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Replaces any current adapter with one holding a single blank line. The add row
                // is then hidden, because the list rows carry their own add button.
                employeeOverTimeApplyAdapter = new EmployeeOverTimeApplyAdapter(this);
                mRecyclerView.setAdapter(employeeOverTimeApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.delete_annex://删除附件逻辑
                // This reads the attach id of the record loaded in edit mode and hands it to
                // DeleteAnnexActivity.
                if (!overTimeDetailEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", overTimeDetailEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            default:
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout://独立选择文件
                FileUtils.pickFile(this);
                break;
            case R.id.rule_layout:
                // Passes rule_tv so that the dialog can show the chosen option in the rule row.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"申请调休", "申请加班费"}), rule_tv);
                break;
            default:
                break;
        }
    }

    //提交
    private void submitEquipmentPurchase() {
        // Any failed line check clears this flag, and the form is sent only while it stays true.
        Boolean isSubmit = true;
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            // An empty id asks for a new record. In edit mode the loaded record's id selects the
            // record to update.
            map.put("id", BaseApplication.isEditData ? overTimeDetailEditData.getId() : "");
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A count of 0, whether from a null list or after every line was deleted, falls
            // through to the toast asking for a line.
            if (employeeOverTimeApplyAdapter.getItemCount() != 0) {
                // Lines are joined as JSON objects separated by commas, with no enclosing
                // brackets; for example, two lines give {...},{...}.
                String overtime = "";
                for (int i = 0; i < employeeOverTimeApplyAdapter.brands.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    overtimeChildListBean = employeeOverTimeApplyAdapter.brands.get(i);
                    // An empty start or end time, and later an empty hours or multiplier value,
                    // toasts the 1-based line number and stops the loop. For example, an empty end
                    // time on the second line shows 明细(2).
                    if (overtimeChildListBean.getStartTime().equals("")) {
                        isSubmit = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择开始时间");
                        break;
                    }
                    if (overtimeChildListBean.getEndTime().equals("")) {
                        isSubmit = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择结束时间");
                        break;
                    }

                    try {
                        // When UIUtils.comparetocurteTime returns the string "true" the line is
                        // checked further and appended. Otherwise the line is flagged and the loop
                        // moves on to the next line.
                        if (UIUtils.comparetocurteTime(overtimeChildListBean.getStartTime(), overtimeChildListBean.getEndTime()).equals("true")) {
                            if (overtimeChildListBean.getTotalHours().equals("")) {
                                isSubmit = false;
                                UIUtils.showToast("明细(" + (i + 1) + ")请输入加班时长");
                                break;
                            }
                            if (overtimeChildListBean.getFewTimesSalary().equals("")) {
                                isSubmit = false;
                                UIUtils.showToast("明细(" + (i + 1) + ")请输入工资倍数");
                                break;
                            }
                            jsonObject1.put("startTime", overtimeChildListBean.getStartTime());
                            jsonObject1.put("endTime", overtimeChildListBean.getEndTime());
                            jsonObject1.put("totalHours", overtimeChildListBean.getTotalHours());
                            jsonObject1.put("fewTimesSalary", overtimeChildListBean.getFewTimesSalary());
                            overtime = overtime + jsonObject1.toString();
                            if (i != employeeOverTimeApplyAdapter.brands.size() - 1) {
                                overtime = overtime + ",";
                            }
                        } else {
                            isSubmit = false;
                            UIUtils.showToast("明细(" + (i + 1) + ")结束时间不能小于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // true means no overlap was found. Each pair i<j is compared once, and two periods
                // clash when each starts no later than the other ends, so touching ends count. For
                // example, 08:00–10:00 and 10:00–12:00 give 08:00<=12:00 and 10:00>=10:00, which
                // is a clash.
                boolean isChong = true;
                if (employeeOverTimeApplyAdapter.brands.size() > 1) {
                    for (int i = 0; i < employeeOverTimeApplyAdapter.brands.size() - 1; i++) {
                        startTime1 = employeeOverTimeApplyAdapter.brands.get(i).getStartTime();
                        endTime1 = employeeOverTimeApplyAdapter.brands.get(i).getEndTime();
                        for (int j = i + 1; j < employeeOverTimeApplyAdapter.brands.size(); j++) {
                            startTime2 = employeeOverTimeApplyAdapter.brands.get(j).getStartTime();
                            endTime2 = employeeOverTimeApplyAdapter.brands.get(j).getEndTime();
                            try {
                                if (dateFormat.parse(startTime1).getTime() <= dateFormat.parse(endTime2).getTime() && dateFormat.parse(endTime1).getTime() >= dateFormat.parse(startTime2).getTime()) {
                                    isChong = false;
                                    // This leaves only the inner loop. The outer loop keeps going,
                                    // but isChong stays false.
                                    break;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    isChong = true;
                }
                // The lines are put into the map even when a check failed, but the map is sent
                // only on the paths below.
                map.put("overtimeChildList", overtime);
                // The nesting fixes which message shows: line errors were already toasted, then
                // come overlap, the rule and the reason, in that order.
                if (isSubmit) {
                    if (isChong) {
                        if (!rule_layout.getText().equals("")) {
                            if (!reason_layout.getText().equals("")) {
                                // The hint, not the visible text, carries the rule value that is
                                // sent.
                                map.put("paidLeaveOROvertimePay", rule_layout.getHint());
                                map.put("reason", reason_layout.getText());
                                map.put("remark", remark_layout.getText());
                                // Only entries with an empty id are new local files. Files already
                                // on the server keep their id and are not uploaded again.
                                mAlbumFiles.clear();
                                //统计添加附件的数量
                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                        }
                                    }
                                }
                                //文件添加
                                if (file_edit_layout.getFileMsgList().size() > 0) {
                                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                        }
                                    }
                                }
                                // Update and save use different endpoints. With no new files, a
                                // plain post with request id 1 is used; otherwise the multipart
                                // upload sends the fields and files together.
                                if (BaseApplication.isEditData) {
                                    if (mAlbumFiles.size() == 0) {
                                        netHelper.postRequest(1, HttpManager.updateFormEmployeeOverTimeByID, map, null);
                                    } else {
                                        netHelper.upLoadImageToServer(HttpManager.updateFormEmployeeOverTimeByID, map, mAlbumFiles);
                                    }
                                } else {
                                    if (mAlbumFiles.size() == 0) {
                                        netHelper.postRequest(1, HttpManager.saveFormEmployeeOverTime, map, null);
                                    } else {
                                        netHelper.upLoadImageToServer(HttpManager.saveFormEmployeeOverTime, map, mAlbumFiles);
                                    }
                                }
                                // The loading dialog and the disabled button block a second
                                // submit. onError, any response code other than 200, 103 and
                                // 219, and cancelling the approver dialog undo both.
                                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                mLoadingDialog.show();
                                submit_btn.setEnabled(false);
                                return;
                            }
                            UIUtils.showToast("加班原因不能为空");
                            return;
                        }
                        UIUtils.showToast("请选择发放规则");
                        return;
                    }
                    UIUtils.showToast("加班时间周期有重复");
                    return;
                }
            } else {
                UIUtils.showToast("请添加加班明细");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 1 and 0 are submit replies and 4 is the approver post. In each case a 200 closes the
        // screen, a 103 closes every activity and opens login, and a 219 asks for approvers.
        switch (id) {
            case 1:
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // A 219 reply carries the workflow nodes that need an approver. The loading
                    // dialog stays up and the button stays disabled while the approver dialog is
                    // open.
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
            //指定动态评审人
            case 4:
                if (response.getCode() == 200) {
                    // Marks the approver step as done before finishing, which changes how
                    // onKeyDown treats the back key.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    // A failed approver post only shows a toast, because the approver dialog was
                    // already dismissed when confirm sent the request.
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * Parses the response data as a workfolw object and returns its list of nodes.
     */
    protected List<workfolwID> parseList1(String response) {
        return GsonTools.changeGsonToBean(response, workfolw.class).getList();
    }


    private void showProcessDialog() {
        // 选人
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", (v) -> {
                    // Builds one entry per node. It holds the chosen user id, or an empty string
                    // when none was picked, along with the node's workflow id, name, node id and
                    // form id.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one node must have a user picked. Otherwise a toast asks for
                        // one and the dialog stays open.
                        boolean isSharetoWechat = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSharetoWechat = true;
                                break;
                            }
                        }
                        if (isSharetoWechat) {
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("token", SPUtils.getString("token", ""));
                            jsonObject2.put("workFlowIdList", jsonArray);
                            // Posted as a JSON string under request id 4, so the reply goes to the
                            // case 4 branch of onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject2.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", (v) -> {
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // Reset to true so the back key works normally while approvers are being picked.
        isDialog = true;
        // The adapter is created after the dialog is shown. The confirm handler and getEventBus
        // read it later through the field, so they see this instance.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picked-file result carries its list under ResultPickFILE, and that list is added to
        // the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList folderInfos = intent.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(folderInfos);
        }
        // An image result is matched by resultCode 1004 on request 1 and passes extra_result_items
        // to the image list. A null intent is ignored.
        if (resultCode == 1004 && requestCode == 1) {
            if (intent != null) {
                ArrayList images = (ArrayList) intent.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }

    }

    /**
     * 得到两个时间之差（毫秒）
     *
     * @param startDate
     * @param endDate
     * @param type 时间格式
     * @return
     */
    public long getCountLongs(String startDate, String endDate, String type) {
        // Returns end minus start in milliseconds, which is negative when the end is earlier. For
        // example, 18:00 to 20:45 on the same day in yyyy-MM-dd HH:mm gives 9,900,000.
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        java.util.Date date = null;
        java.util.Date mydate = null;
        try {
            date = formatter.parse(startDate);
            mydate = formatter.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long day = 0;

        Calendar d1 = Calendar.getInstance();
        d1.setTime(date);
        Calendar d2 = Calendar.getInstance();
        d2.setTime(mydate);

        day = (mydate.getTime() - date.getTime());

        return day;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber registered in initView and clears the static edit flag, however
        // the screen closes.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, back is reported as unhandled and the base handling is skipped.
        // Otherwise the edit flag is cleared before the normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        if (event.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(event.getNumber())).setAppUserID(event.getUserId());
            adapter.brands.get(Integer.parseInt(event.getNumber())).setAppUserName(event.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }



    /**
     * 加班明细列表的适配器
     */

    public class EmployeeOverTimeApplyAdapter extends RecyclerView.Adapter<EmployeeOverTimeApplyAdapter.ViewHolder> {
        private Context context;
        /**
         * The activity shares this list: submit reads it directly, and it may be the edit record's
         * own list.
         */
        private List<EmployeeOverTimeDetailBean.OvertimeChildListBean> brands;

        /**
         * Starts with one blank line whose four fields are empty strings, so the submit checks see
         * them as missing rather than null.
         */
        public EmployeeOverTimeApplyAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            EmployeeOverTimeDetailBean.OvertimeChildListBean overtimeChildListBean;
            overtimeChildListBean = new EmployeeOverTimeDetailBean.OvertimeChildListBean();
            overtimeChildListBean.setStartTime("");
            overtimeChildListBean.setEndTime("");
            overtimeChildListBean.setTotalHours("");
            overtimeChildListBean.setFewTimesSalary("");
            brands.add(overtimeChildListBean);
        }

        /**
         * Uses the given list itself rather than a copy. Null is accepted and makes getItemCount
         * return 0.
         */
        public EmployeeOverTimeApplyAdapter(Activity context, List<EmployeeOverTimeDetailBean.OvertimeChildListBean> overtimeChildListBeens) {
            this.context = context;
            brands = overtimeChildListBeens;
        }

        @Override
        public EmployeeOverTimeApplyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_employee_over_time, parent, false);
            return new EmployeeOverTimeApplyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final EmployeeOverTimeApplyAdapter.ViewHolder holder, final int position) {
            //高效ViewHolder利用setTag进行绑定一个TextWatcher，使更新数据不用通知下面的所有数据进行刷新
            //判断是否有设置TextWatcher，有就进行移除。
            if (holder.start_time_layout.getTextView().getTag() instanceof TextWatcher) {
                holder.start_time_layout.getTextView().removeTextChangedListener(
                        (TextWatcher) holder.start_time_layout.getTextView().getTag());
            }
            if (holder.end_time_layout.getTextView().getTag() instanceof TextWatcher) {
                holder.end_time_layout.getTextView().removeTextChangedListener(
                        (TextWatcher) holder.end_time_layout.getTextView().getTag());
            }
            if (holder.over_time_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.over_time_layout.getEditText().removeTextChangedListener(
                        (TextWatcher) holder.over_time_layout.getEditText().getTag());
            }
            if (holder.wage_multiple_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.wage_multiple_layout.getEditText().removeTextChangedListener(
                        (TextWatcher) holder.wage_multiple_layout.getEditText().getTag());
            }
            // The text is set after the old watchers are removed and before the new ones are
            // added, so filling the views for this row writes nothing back into any line.
            holder.start_time_layout.setText(brands.get(holder.getAdapterPosition()).getStartTime());
            holder.end_time_layout.setText(brands.get(holder.getAdapterPosition()).getEndTime());
            holder.over_time_layout.setText(brands.get(holder.getAdapterPosition()).getTotalHours());
            holder.wage_multiple_layout.setText(brands.get(holder.getAdapterPosition()).getFewTimesSalary());
            // A fresh blank line is made on each bind; the add button below inserts it right after
            // this row.
            EmployeeOverTimeDetailBean.OvertimeChildListBean overtimeChildListBean = new EmployeeOverTimeDetailBean.OvertimeChildListBean();
            overtimeChildListBean.setStartTime("");
            overtimeChildListBean.setEndTime("");
            overtimeChildListBean.setTotalHours("");
            overtimeChildListBean.setFewTimesSalary("");
            holder.textView3.setText("加班明细(" + (position + 1) + ")");
            // Only the last row shows its add button, so new lines are added at the end of the
            // list.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            //删除变量
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. notifyDataSetChanged rebinds every
                    // row, which refreshes the captured positions after each delete.
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    // Deleting the last line brings back the white add row that starts a new list.
                    if (brands.size() == 0) {
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inserts the blank line after the current row, then rebinds all rows so the
                    // numbering and the add-button visibility update.
                    brands.add(holder.getAdapterPosition() + 1, overtimeChildListBean);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });
            //在需要绑定的 TextWatcher 中，将其作为参数传入 setTag()，标记自身
            TextWatcher start_time_watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each watcher looks up its line by the holder's current adapter position, so
                    // a recycled holder writes into the line it now shows.
                    brands.get(holder.getAdapterPosition()).setStartTime(s.toString());
                }
            };
            TextWatcher end_time_watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setEndTime(s.toString());
                }
            };
            TextWatcher total_hours_watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setTotalHours(s.toString());
                }
            };
            TextWatcher few_times_salary_watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setFewTimesSalary(s.toString());
                }
            };
            holder.start_time_layout.getTextView().addTextChangedListener(start_time_watcher);
            holder.start_time_layout.getTextView().setTag(start_time_watcher);
            holder.end_time_layout.getTextView().addTextChangedListener(end_time_watcher);
            holder.end_time_layout.getTextView().setTag(end_time_watcher);
            holder.over_time_layout.getEditText().addTextChangedListener(total_hours_watcher);
            holder.over_time_layout.getEditText().setTag(total_hours_watcher);
            holder.wage_multiple_layout.getEditText().addTextChangedListener(few_times_salary_watcher);
            holder.wage_multiple_layout.getEditText().setTag(few_times_salary_watcher);
            // Both time fields open the same picker. The flag chooses which end is set, and the
            // hours field is passed in so it can be recalculated.
            holder.start_time_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShiftSelect(EmployeeOverTimeSaveActivity.this, holder.getAdapterPosition(), holder.start_time_tv, holder.end_time_tv, true, holder.over_time_layout.getEditText());
                }
            });
            holder.end_time_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShiftSelect(EmployeeOverTimeSaveActivity.this, holder.getAdapterPosition(), holder.start_time_tv, holder.end_time_tv, false, holder.over_time_layout.getEditText());
                }
            });
        }

        public void showShiftSelect(Activity context, final int pos, TextView start_layout, TextView end_layout, boolean isStart, EditText totalTime) {
            // Hides the keyboard, then shows a picker whose selection updates both the row view
            // and the line in brands at pos.
            KeyboardUtils.hideKeyboard(context);
            TimePickerView time = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (isStart) {
                        start_layout.setText(UIUtils.getDate(date));
                        brands.get(pos).setStartTime(UIUtils.getDate(date));
                    } else {
                        // An end time is refused when UIUtils.TimeCompareint returns 1 or 0 for
                        // the start against the end. In that case the old end stays in place and
                        // hours are not recalculated.
                        if (UIUtils.TimeCompareint(EmployeeOverTimeSaveActivity.this, start_layout.getText().toString(), UIUtils.getDate(date), 0) == 1) {
                            UIUtils.showToast("开始时间不能大于结束时间");
                            return;
                        }
                        if (UIUtils.TimeCompareint(EmployeeOverTimeSaveActivity.this, start_layout.getText().toString(), UIUtils.getDate(date), 0) == 0) {
                            UIUtils.showToast("开始时间不能等于结束时间");
                            return;
                        }
                        end_layout.setText(UIUtils.getDate(date));
                        brands.get(pos).setEndTime(UIUtils.getDate(date));
                    }
                    // Recomputes the hours after either end changes. While one end is still an
                    // empty string, countTime leaves the hours untouched.
                    countTime(brands.get(pos).getStartTime(), brands.get(pos).getEndTime(), pos, totalTime);
                }

                @Override
                public void onTimeEmpty(String options1, View v) {
                    if (isStart) {
                        start_layout.setText("");
                        brands.get(pos).setStartTime("");
                        totalTime.setText("");
                    } else {
                        end_layout.setText("");
                        brands.get(pos).setEndTime("");
                        totalTime.setText("");
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字
                    .build();
            time.show();
        }

        private void countTime(String startTime, String endTime, int pos, EditText textView) {
            if (startTime == null && endTime == null && startTime.equals("") && endTime.equals("")) {
                textView.setText("");
                brands.get(pos).setTotalHours("");
            } else if (!startTime.equals("") && !endTime.equals("")) {
                // A reversed or equal pair clears the hours in both the view and the line, and
                // shows a toast.
                if (DateUtil.str2Date(startTime, "yyyy-MM-dd HH:mm").getTime() > DateUtil.str2Date(endTime, "yyyy-MM-dd HH:mm").getTime()) {
                    UIUtils.showToast("结束时间不能早于开始时间");
                    textView.setText("");
                    brands.get(pos).setTotalHours("");
                } else if (DateUtil.str2Date(startTime, "yyyy-MM-dd HH:mm").getTime() == DateUtil.str2Date(endTime, "yyyy-MM-dd HH:mm").getTime()) {
                    UIUtils.showToast("结束时间不能等于开始时间");
                    textView.setText("");
                    brands.get(pos).setTotalHours("");
                } else {
                    // Splits the gap into whole days, hours and minutes. For example, 18:00 to
                    // 20:45 gives 9,900,000 ms, which is 0 days, 2 hours and 45 minutes.
                    long hourss = getCountLongs(startTime, endTime, "yyyy-MM-dd HH:mm");
                    int days = (int) (hourss / (24 * 60 * 60 * 1000));
                    int hours = (int) ((hourss % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
                    int minutes = (int) ((hourss % (60 * 60 * 1000)) / (60 * 1000));
                    Log.e("countTimes", "加班时长" + hourss);
                    Log.e("countTimes", "加班时长" + hourss);
                    double countTime = 0.0;
//            加班时长 小时
                    if (days > 0) {
                        countTime = days * 24 + hours;
                        Log.e("countTimes", "加班时长  小时" + (days * 24 + hours));

                    } else {
                        countTime = hours;
                        Log.e("countTimes", "加班时长  小时" + hours);
                    }
//            加班时长 分钟
                    Log.e("countTimes", "加班时长  分钟" + minutes);
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    // 设置精确到小数点后2位
                    numberFormat.setMaximumFractionDigits(2);
//            加班时长 分钟百分比
                    countTime = UIUtils.round(countTime + minutes / 60.0, 0.5);
                    numberFormat.format(countTime);
                    // The view and the line both get the value with two decimals; for example, a
                    // value of 3.0 is written as 3.00.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    String result1 = df.format(countTime);
                    Log.e("countTimes", "加班时长  分钟百分比" + result1);
                    textView.setText(result1);
                    Log.e("countTimes", "加班时长  分钟百分比" + result1);
                    brands.get(pos).setTotalHours(result1 + "");
                }
            }


        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, which submit uses to detect that no line was added.
            return brands == null ? 0 : brands.size();
        }

        //内部类
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextViewItemGroup start_time_layout;
            private TextView start_time_tv;
            private TextViewItemGroup end_time_layout;
            private TextView end_time_tv;
            private ItemGroup over_time_layout;
            private ItemGroup wage_multiple_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                start_time_layout = (TextViewItemGroup) itemView.findViewById(R.id.start_time_layout);
                // The inner text views are cached because the click listeners and the picker write
                // into them directly.
                start_time_tv = start_time_layout.getTextView();
                end_time_layout = (TextViewItemGroup) itemView.findViewById(R.id.end_time_layout);
                end_time_tv = end_time_layout.getTextView();
                over_time_layout = (ItemGroup) itemView.findViewById(R.id.over_time_layout);
                wage_multiple_layout = (ItemGroup) itemView.findViewById(R.id.wage_multiple_layout);
            }
        }
    }
}
