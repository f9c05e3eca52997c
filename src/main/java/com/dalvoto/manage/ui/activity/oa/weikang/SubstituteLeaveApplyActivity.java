/*
 * A screen for filing or editing a leave request on behalf of another employee. initView fills the
 * form: when the shared BaseApplication.isEditData flag is set, it loads a WorkFlowApproveLeave
 * passed in the intent; otherwise it leaves the form blank apart from the date, user and
 * department read from SPUtils. Choosing the employee opens a chooser whose result arrives through
 * the EventBus subscriber, which then requests the employee's department as request 3, and tapping
 * the leave-type row requests the types as request 2. submitData checks the fields and uploads the
 * form values together with new attachments. onResponse handles each reply by request id and opens
 * an approver dialog on code 219, whose confirm posts the chosen approvers as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.EmplInfoBean;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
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
import com.lzy.imagepicker.bean.ImageItem;

/**
 * 代假申请
 */

public class SubstituteLeaveApplyActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.txtLeaveEmpl_layout)
    TextViewItemGroup txtLeaveEmpl_layout;
    @BindView(R.id.txtLeaveDepartName_layout)
    TextViewItemGroup txtLeaveDepartName_layout;
    @BindView(R.id.start_time_layout)
    TextViewItemGroup start_time_layout;
    @BindView(R.id.end_time_layout)
    TextViewItemGroup end_time_layout;
    @BindView(R.id.txtLeaveTimeLen_layout)
    ItemGroup txtLeaveTimeLen_layout;
    @BindView(R.id.txtHolidayRule_layout)
    TextViewItemGroup txtHolidayRule_layout;
    @BindView(R.id.txtReason_layout)
    EditTextItemGroup txtReason_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These are read once, when the activity is constructed, so they hold the SPUtils values of
     * that moment; getFormLeavetype, getDepartDetail and the approver dialog read the token again
     * instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private Dialog mLoadingDialog;
    /**
     * Rebuilt on each submit, holding only the paths of attachments whose id is empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Assigned only in edit mode in initView; submitData reads its id only while isEditData is
     * true.
     */
    private WorkFlowApproveLeave editData;
    /**
     * Starts true and is set true again each time the approver dialog opens; it turns false only
     * after request 4 succeeds, and while it is false onKeyDown ignores back.
     */
    private boolean isDialog = true;//动态审批人弹框,返回

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * Approval nodes parsed from a 219 reply and given to the adapter in showProcessDialog.
     */
    private List<workfolwID> node_list;
    /**
     * The EventBus subscriber writes approver picks into its brands rows, and the dialog's confirm
     * handler reads them to build the request.
     */
    private MyRecyclerViewAdapter adapter;
    private BaseQuickAdapter mAdapter;
    private EmplInfoBean emplInfoBean;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_substitute_leave_apply;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the annotated fields below; the EventBus
        // registration pairs with the unregister in onDestroy.
        ButterKnife.bind(SubstituteLeaveApplyActivity.this);
        EventBus.getDefault().register(SubstituteLeaveApplyActivity.this);
        // In edit mode the employee and leave-type rows hold the display name as text and the id
        // as hint; submitData later sends the hints as leaveEmplID and holidayRuleID.
        if (BaseApplication.isEditData) {
            title_tv.setText("代假申请编辑");
            editData = (WorkFlowApproveLeave) getIntent().getSerializableExtra("editData");
            txtLeaveEmpl_layout.setText(editData.getLeaveEmplName());
            txtLeaveEmpl_layout.setHint(editData.getLeaveEmplID());
            txtLeaveDepartName_layout.setText(editData.getLeaveDepartName());
            start_time_layout.setText(editData.getStartTime());
            end_time_layout.setText(editData.getEndTime());
            txtLeaveTimeLen_layout.setText(editData.getLeaveTimeLen());
            txtHolidayRule_layout.setText(editData.getHolidayRuleName());
            txtHolidayRule_layout.setHint(editData.getHolidayRuleID());
            txtReason_layout.setText(editData.getReason());
            // Existing attachments are fetched into the file view only when attachId is non-empty.
            if (!editData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(editData.getAttachId());
            }
        } else {
            title_tv.setText("代假申请");
        }
        left_bar_ll.setOnClickListener(this);
        // These three rows are filled in both modes, so an edited request still shows today's date
        // and the current user rather than values from editData.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        txtLeaveEmpl_layout.setItemOnClickListener(this);
        start_time_layout.setItemOnClickListener(this);
        end_time_layout.setItemOnClickListener(this);
        txtHolidayRule_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving by the left bar clears the shared edit flag, so the screen opens in create
            // mode next time unless the caller sets the flag again.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex:
                if (!editData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", editData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            // NUMBER "00" tags the reply: the EventBus subscriber treats "00" as the leave
            // employee and any other value as an approver row index.
            case R.id.txtLeaveEmpl_layout:
                bundle = new Bundle();
                bundle.putString("role", "all");//过滤权限（全部）
                bundle.putBoolean("isMulitSelect", false);//否多选
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.start_time_layout:
                // The picker writes the chosen date and time straight into the row's TextView, and
                // submitData reads it back from the row.
                UIUtils.showDateTimeSelect(SubstituteLeaveApplyActivity.this, start_time_layout.getTextView());
                break;
            case R.id.end_time_layout:
                UIUtils.showDateTimeSelect(SubstituteLeaveApplyActivity.this, end_time_layout.getTextView());
                break;
            case R.id.txtHolidayRule_layout:
                // Uses request id 2 so that onResponse shows the type list; the employee id comes
                // from the hint stored when an employee was chosen.
                getFormLeavetype(2, txtLeaveEmpl_layout.getHint());
                break;

        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // The checks run in a fixed order and only the first failing field is reported; for
        // example, with no employee chosen only 请选择请假人 appears, even if every other field is
        // empty. The try covers only the ParseException from the time comparison, and when it is
        // thrown nothing is sent and no message is shown.
        try {
            if (!txtLeaveEmpl_layout.getText().equals("")) {
                if (!start_time_layout.getText().equals("")) {
                    if (!end_time_layout.getText().equals("")) {
                        // comparetocurteTime returns a string, and only the exact text "true"
                        // passes; any other result reports that the end comes before the start.
                        if (UIUtils.comparetocurteTime(start_time_layout.getText(), end_time_layout.getText()).equals("true")) {
                            if (!txtLeaveTimeLen_layout.getText().equals("")) {
                                if (!txtHolidayRule_layout.getText().equals("")) {
                                    if (!txtReason_layout.getText().equals("")) {

                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("token", token);
                                        HttpManager httpManager = new HttpManager();
                                        map.put("userInfoDict", httpManager.getUserInfoDict());
                                        // In create mode the id is sent empty; in edit mode the
                                        // stored id is sent, and the update endpoint is chosen
                                        // below.
                                        map.put("id", BaseApplication.isEditData ? editData.getId() : "");
                                        map.put("startTime", start_time_layout.getText());
                                        map.put("endTime", end_time_layout.getText());
                                        map.put("leaveTimeLen", txtLeaveTimeLen_layout.getText());
                                        // Ids travel in the hints of the picker rows, while the
                                        // visible text holds names.
                                        map.put("holidayRuleID", txtHolidayRule_layout.getHint());
                                        map.put("leaveOperatType", "1");
                                        map.put("leaveEmplID", txtLeaveEmpl_layout.getHint());
                                        map.put("reason", txtReason_layout.getText());
                                        // Cleared each time so that a resubmit after an error does
                                        // not list files twice.
                                        mAlbumFiles.clear();
                                        // Images and documents come from two separate lists in the
                                        // file view. Entries with an empty id have their local
                                        // paths uploaded, and entries that carry an id are left
                                        // out.
                                        if (file_edit_layout.getImgMsgList().size() > 0) {
                                            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                                }
                                            }
                                        }
                                        if (file_edit_layout.getFileMsgList().size() > 0) {
                                            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                                }
                                            }
                                        }
                                        if (BaseApplication.isEditData) {
                                            netHelper.upLoadImageToServer(HttpManager.updateFormLeaveByID, map, mAlbumFiles);
                                        } else {
                                            netHelper.upLoadImageToServer(HttpManager.Save_FormLeave, map, mAlbumFiles);
                                        }


                                        // Shown after the request starts. The button stays
                                        // disabled until onError, a failing submit response or
                                        // cancelling the approver dialog dismisses the dialog
                                        // and re-enables it.
                                        mLoadingDialog = new LoadingDialog(this)
                                                .setMessage("正在提交");
                                        mLoadingDialog.show();
                                        submit_btn.setEnabled(false);
                                    } else {
                                        UIUtils.showToast("请假原因不能为空");
                                    }
                                } else {
                                    UIUtils.showToast("请选择请假类型");
                                }
                            } else {
                                UIUtils.showToast("请假天数不能为空");
                            }
                        } else {
                            UIUtils.showToast("结束时间不能小于开始时间");
                        }
                    } else {
                        UIUtils.showToast("请选择结束时间");
                    }
                } else {
                    UIUtils.showToast("请选择开始时间");
                }
            } else {
                UIUtils.showToast("请选择请假人");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Id 4 is the approver post from showProcessDialog and id 0 shares its handling; 2 is the
        // leave-type list and 3 the employee's department.
        switch (id) {
            case 0:
            case 4://动态指定评审人
                // On 200 the screen closes; for id 4, isDialog is set false first, so onKeyDown
                // ignores back while the screen finishes.
                if (response.getCode() == 200) {
                    if (id == 4) {
                        isDialog = false;
                    }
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
                    // Other codes show the server message; the null check skips re-enabling when
                    // no loading dialog has been created yet.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // An empty list only shows a message, leaving the current leave type
                    // unchanged.
                    List<?> list = parseList(response.getData());
                    if (list.size() > 0) {
                        showSelect(list);
                    } else {
                        UIUtils.showToast("没有可选择的请假类型");
                    }

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    response.getData();
                    // The department name goes into the text and its id into the hint, the same
                    // way as the employee row.
                    emplInfoBean = response.getJsonToEntityClass(EmplInfoBean.class, response);
                    txtLeaveDepartName_layout.setText(emplInfoBean.getDepartName());
                    txtLeaveDepartName_layout.setHint(emplInfoBean.getDepartID());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * 显示选项
     *
     * @param list
     */
    public void showSelect(List<?> list) {
        // The dialog is given the leave-type row's TextView and fills the selection into it.
        List<DiaLogBean> json = UIUtils.getLeaveTypeDiaLog(list);
        UIUtils.showSelectDialog(this, json, txtHolidayRule_layout.getTextView());
    }

    /******
     * 列表解析
     *********/
    protected List<?> parseList(String data) {
        // Turns the data string into a CountBeanList and returns its list as it is.
        CountBeanList response = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return response.getList();
    }

    /**
     * Works like parseList but reads the approval nodes of a 219 reply.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw response2 = GsonTools.changeGsonToBean(data, workfolw.class);
        return response2.getList();
    }


    /**
     * 获取请假类型
     *
     * @param resultId
     * @param id
     */
    private void getFormLeavetype(int resultId, String id) {
        // The types are requested for one employee, hence emplID; resultId routes the reply to the
        // matching case in onResponse.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("emplID", id);
        netHelper.getRequest(resultId, HttpManager.Get_FormleaveType, map, null);
    }

    /**
     * 获取部门信息
     *
     * @param resultId
     */
    private void getDepartDetail(int resultId) {
        // Reads the employee id from the row hint at call time, so it must run after the EventBus
        // handler has stored the new hint.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("emplID", txtLeaveEmpl_layout.getHint());
        netHelper.getRequest(resultId, HttpManager.getDepartDetail, map, null);
    }

    /**
     * 动态审批人弹框
     */
    private void showProcessDialog() {
        // Confirm turns every node row into JSON, sending a null approver as an empty string, and
        // posts the rows as workFlowIdList in request 4, but only when at least one row has an
        // approver. For example, three nodes with one approver chosen still send all three rows,
        // two of them with an empty appUserId.
        ApprovePeopleDialog.Builder builder = ApprovePeopleDialog.Builder(SubstituteLeaveApplyActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    //对接口进行设置
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObj.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObj.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObj);
                        }

                        //判断是否满足审批人为必填的条件
                        boolean isSubmmit = false;
                        // A single non-null appUserID is enough to pass, and the loop stops at the
                        // first one it finds.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSubmmit = true;
                                break;
                            }
                        }
                        if (isSubmmit) {
                            //上传接口
                            JSONObject json = new JSONObject();
                            json.put("token", SPUtils.getString("token", ""));
                            json.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, json.toString(), null);
                            // Only the approver dialog closes here; the loading dialog stays until
                            // the id 4 reply or onError.
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", view -> {
                    // Cancel drops the whole submission: both dialogs close and submit is enabled
                    // again so the form can be resent.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                });

        // The lambdas above read approvePeopleDialog only when clicked, so assigning it here,
        // after the builder is set up, is early enough.
        approvePeopleDialog = builder.build().shown();

        // Set true again so that back works normally while approvers are being chosen.
        isDialog = true;

        // The adapter is built over node_list after the dialog is shown; the EventBus handler
        // edits its rows and attaches it again to redraw the list.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        //设置适配器
        adapter = new MyRecyclerViewAdapter(SubstituteLeaveApplyActivity.this, node_list);
        //设置适配器
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(SubstituteLeaveApplyActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result paths feed the file view that submitData later reads: request 1024 with
        // RESULT_OK brings picked documents under ResultPickFILE, and request 1 with result code
        // 1004 brings image picker items.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList selectList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(selectList);
        }
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // mLoadingDialog is never set back to null, so after the first submit any failed request,
        // including the leave-type and department lookups, dismisses it and enables the button.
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
        // The unregister matches initView's register; resetting the edit flag here as well means
        // the next launch starts in create mode however this screen ends.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false skips super, so the back key does nothing on this screen while the
            // id 4 success is finishing it.
            if (!isDialog) {
                return false;
            }
            // Back clears the edit flag before the default handling, which closes the screen;
            // other keys keep it.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收选择人员的结果
     *
     * @param shareUserEvb
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // "00" is the leave employee row: the name and id are stored, any chosen leave type is
            // cleared because the types depend on the employee, and the department is fetched as
            // request 3.
            if (shareUserEvb.getNumber().equals("00")) {
                txtLeaveEmpl_layout.setText(shareUserEvb.getUserName());
                txtLeaveEmpl_layout.setHint(shareUserEvb.getUserId());

                //清空请假类型
                txtHolidayRule_layout.setText("");
                txtHolidayRule_layout.setHint("");

                getDepartDetail(3);
            } else {
                // Any other NUMBER is parsed as an index into the approver rows; for example, "2"
                // sets the third row's approver. Attaching the adapter and layout manager again
                // redraws the list. A value that is not a number makes parseInt throw
                // NumberFormatException.
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(SubstituteLeaveApplyActivity.this));
            }
        }

    }
}
