/*
 * Screen for filing or editing a request to disable a seal: it fills in applicant, department and
 * date, then lets the user pick a seal from a server list, a handler through another screen, start
 * and end times, a reason, a remark and attachments, and uploads everything. Whether it creates or
 * edits is read from the shared static BaseApplication.isEditData, which several exits reset.
 * Server replies arrive in onResponse keyed by request id, and a 219 reply opens a dialog for
 * naming approvers per workflow node, whose confirm posts request 4. Picked people come back over
 * EventBus as ShareUserEvb and are routed by their number either to the handler field or to a
 * dialog row.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.seal.SignetDisableDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;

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
 * Handles its own views through onClick and the attachment widget's item group through
 * onItemClick.
 */
public class SaveFormSignetDisableActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * These fields are package-private so the generated ViewBinder can assign them; they are null
     * until ButterKnife.bind runs in initView.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView empl_tv;
    TextView depart_ev;
    TextView time_tv;
    TextView seal_tv;
    TextView person_tv;
    TextView deactivate_start_time_tv;
    TextView deactivate_end_time_tv;
    EditText deactivate_reason_et;
    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    Button submit_btn;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList();
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_form_signet_disable;
    }

    private RecyclerView rvRecyclerView;
    /**
     * Starts true; showProcessDialog sets it true again and a successful request-4 reply sets it
     * false, and onKeyDown reads it.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private String ID = "";
    private Employee empl = null;
    /**
     * Local paths of the attachments to upload with the next submit; rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * These are read once when the activity object is constructed, so a value saved later is not
     * seen here; the approver confirm reads the token afresh instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String userID = SPUtils.getString("userId", "");
    private String departName = SPUtils.getString("departName", "");

    private Dialog mLoadingDialog;
    /**
     * Only set in edit mode; in create mode it stays null, so reads of it belong behind the
     * isEditData check.
     */
    private SignetDisableDetailBean.ListBean sealEditData;

    @Override
    protected void initView() {
        // Binding must run before any view field is touched below; the register call pairs with
        // the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        left_bar_ll.setOnClickListener(this);
        seal_tv.setOnClickListener(this);
        person_tv.setOnClickListener(this);
        deactivate_start_time_tv.setOnClickListener(this);
        deactivate_end_time_tv.setOnClickListener(this);
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
        submit_btn.setOnClickListener(this);

        // In edit mode the hints of seal_tv and person_tv hold the seal and handler IDs while the
        // text shows the names; submitSealData later reads those hints back as the values to send.
        if (BaseApplication.isEditData) {
            title_tv.setText("印章停用申请编辑");
            sealEditData = (SignetDisableDetailBean.ListBean) getIntent().getSerializableExtra("sealEditData");
            seal_tv.setText(sealEditData.getSignetName());
            seal_tv.setHint(sealEditData.getSignetID());
            person_tv.setText(sealEditData.getDisableEmplName());
            person_tv.setHint(sealEditData.getDisableEmplID());
            deactivate_start_time_tv.setText(sealEditData.getDisableStartDate());
            deactivate_end_time_tv.setText(sealEditData.getDisableEndDate());
            deactivate_reason_et.setText(sealEditData.getDisableReason());
            common_add_et.setText(sealEditData.getRemark());
            // An empty attach id means there are no stored attachments, so none are fetched.
            if (!sealEditData.getAttachId().equals("")) {
                //根据附件的id获取附件
                file_edit_layout.getAttachData(sealEditData.getAttachId());
            }
        } else {
            title_tv.setText("印章停用申请");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回上一级
                // Resets the shared flag before leaving so the next form opened starts in create
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.seal_tv:
                // Request id 2 ties this seal-list fetch to case 2 in onResponse.
                netHelper.getOrPostRequest(2, getEnableRecord(), getParameter(), null);
                break;
            case R.id.person_tv:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                // NUMBER "00" marks this pick as the handler; getEventBus uses it to route the
                // chosen person back to person_tv.
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.deactivate_start_time_tv:
                UIUtils.showShiftSelect(this, deactivate_start_time_tv);
                break;
            case R.id.deactivate_end_time_tv:
                UIUtils.showShiftSelect(this, deactivate_end_time_tv);
                break;
            case R.id.delete_annex:
                if (!sealEditData.getAttachId().equals("")) {//跳转删除附件的界面
                    Bundle delete_annex = new Bundle();
                    delete_annex.putString("attachId", sealEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, delete_annex);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitSealData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        if (view.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(this);
        }
    }

    /**
     * 提交数据
     */
    private void submitSealData() {
        // Checks run in field order and stop at the first blank one, showing only its toast; e.g.
        // with seal and handler set but no start time, only the start-time message appears.
        if (!seal_tv.getText().toString().equals("")) {//选择印章
            if (!person_tv.getText().toString().equals("")) {//选择经办人
                if (!deactivate_start_time_tv.getText().toString().equals("")) {//停用开始时间
                    if (!deactivate_end_time_tv.getText().toString().equals("")) {//停用结束时间
                        if (!deactivate_reason_et.getText().toString().equals("")) {//填写停用原因
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("token", token);
                            // The ID sent here and the endpoint chosen below both follow
                            // isEditData, so the two stay consistent.
                            hashMap.put("id",BaseApplication.isEditData ? sealEditData.getID() : "");
                            hashMap.put("userID", userID);
                            // The IDs are taken from the hints set when a seal or person is chosen
                            // or when edit data loads, not from the names shown.
                            hashMap.put("signetID", seal_tv.getHint().toString());//印章ID
                            hashMap.put("disableEmplID", person_tv.getHint().toString());//经办人
                            hashMap.put("disableStartDate", deactivate_start_time_tv.getText().toString());//开始时间
                            hashMap.put("disableEndDate", deactivate_end_time_tv.getText().toString());//结束时间
                            hashMap.put("disableReason", deactivate_reason_et.getText().toString());//停用原因
                            // A blank remark is sent as a single space rather than an empty
                            // string.
                            hashMap.put("remark", common_add_et.getText().toString().equals("") ? " " : common_add_et.getText().toString());
                            // 重新提交时不重复上传上一次收集的文件
                            mAlbumFiles.clear();
                            if (file_edit_layout.getImgMsgList().size() > 0) {
                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                    // Only entries with an empty id are collected, because entries
                                    // with an id are already stored attachments; e.g. ids "" and
                                    // "42" add just the first entry's path.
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
                            // Both branches send the same map and file list; only the endpoint
                            // differs.
                            if (BaseApplication.isEditData) {
                                //提交数据
                                netHelper.upLoadImageToServer(HttpManager.updateSignetDisable, hashMap, mAlbumFiles);
                            } else {
                                //提交数据
                                netHelper.upLoadImageToServer(HttpManager.saveFormSignetDisable, hashMap, mAlbumFiles);
                            }
                            //显示加载框
                            (mLoadingDialog = new LoadingDialog(this).setMessage("正在提交")).show();
                            // Stays disabled until a reply or error arrives; the non-success
                            // branches of case 0 and onError dismiss the dialog and enable it
                            // again.
                            submit_btn.setEnabled(false);
                        } else {
                            UIUtils.showToast("停用原因不能为空");
                        }
                    } else {
                        UIUtils.showToast("请选择停用结束时间");
                    }
                } else {
                    UIUtils.showToast("请选择停用开始时间");
                }
            } else {
                UIUtils.showToast("请选择经办人");
            }

        } else {
            UIUtils.showToast("请选择印章");
        }

    }

    protected List<?> parseList(String requestJson) {
        // Converts the reply's data JSON to CountBeanList and returns its entries, which getDiaLog
        // later casts back to CountBean.
        CountBeanList countBeanList = GsonTools.changeGsonToBean(requestJson, CountBeanList.class);
        return countBeanList.getList();
    }

    public void showSelect(List<?> list) {
        List<DiaLogBean> diaLogBeanList = getDiaLog(list);
        // The select dialog is given seal_tv, the view whose hint submitSealData reads as the seal
        // ID.
        UIUtils.showSelectDialog(this, diaLogBeanList, seal_tv);
    }

    /**
     * Maps each CountBean to a DiaLogBean whose key is the bean's value as a string and whose
     * shown value is its text, with count left empty; e.g. value 7 and text T give key "7" and
     * value T.
     */
    private List<DiaLogBean> getDiaLog(List<?> list) {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CountBean countBean = (CountBean) list.get(i);
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == list.size()) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey("" + countBean.getValue());
            }
            diaLogBean.setValue(countBean.getText());
            diaLogBean.setCount("");
            diaLogBeanList.add(diaLogBean);
        }
        return diaLogBeanList;
    }

    //启用印章记录单字段下拉框
    public String getEnableRecord() {
        // The token rides as a query parameter because this request passes no parameter object.
        return HttpManager.getEnableRecord + "?token=" + token;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Each case matches the id a request was sent with: 2 is the seal list and 4 the approver
        // post, while case 0 is where the submission's loading dialog is handled. Other ids get no
        // handling here.
        super.onResponse(baseResponse, id);
        switch (id) {
            case 0:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    // setResult and the bus post both come before finish, so the caller sees
                    // RESULT_OK.
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    // Code 103 closes every collected activity and opens LoginActivity.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    // On 219 the loading dialog is closed and submit enabled again first, and then
                    // node_list feeds the approver dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                    node_list = parseList1(baseResponse.getData());
                    //显示审核对话框
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> list = parseList(baseResponse.getData());
                    // An empty list shows a toast instead of an empty dialog.
                    if (list.size() > 0) {
                        showSelect(list);
                    } else {
                        UIUtils.showToast("没有可选择的印章");
                    }
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    // Cleared before finish so that onKeyDown swallows back from here on.
                    isDialog = false;
                    UIUtils.showToast(baseResponse.getDes());
                    EventBus.getDefault().post("update_list");
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    // A 219 here reopens the approver dialog with the new node list, and
                    // showProcessDialog sets isDialog true again.
                    node_list = parseList1(baseResponse.getData());
                    //显示审核对话框
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
        }
    }

    protected List<workfolwID> parseList1(String requestJson) {
        // Parses the reply's data into workfolw and returns its workfolwID list, one row per
        // workflow node in the dialog.
        workfolw o = GsonTools.changeGsonToBean(requestJson, workfolw.class);
        return o.getList();
    }

    private List<workfolwID> node_list;

    private void showProcessDialog() {
        // The confirm lambda reads the adapter field at click time, so it sees the adapter
        // assigned after build below.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONObject entrys;
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            entrys = new JSONObject();
                            // A node with no chosen approver is sent with an empty appUserId
                            // rather than skipped, so every node keeps its index in the array.
                            entrys.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            entrys.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            entrys.put("nodeName", adapter.brands.get(i).getNodeName());
                            entrys.put("nodeID", adapter.brands.get(i).getNodeID());
                            entrys.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, entrys);
                        }
                        // isNull becomes true once any node has a non-null approver; confirm needs
                        // at least one, otherwise it only shows a toast and keeps the dialog open.
                        boolean isNull = false;
                        for (int k = 0; k < adapter.brands.size(); k++) {
                            if (adapter.brands.get(k).getAppUserID() != null) {
                                isNull = true;
                                break;
                            }
                        }
                        if (isNull) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            // Request id 4 routes the reply to case 4 of onResponse.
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
                })
                .build()
                .shown();
        // The adapter and list view are set only after the dialog is shown; getEventBus relies on
        // both when it fills a row.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private MyRecyclerViewAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These are two independent checks; the second tests result code 1004 with request code 1
        // rather than RESULT_OK.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //接收返回的文件
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            //显示文件列表
            file_edit_layout.addFile(list);
        }
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList files = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(files);

            }
        }
    }

    @Override
    protected void onError(Call call, final Exception e, int id) {
        super.onError(call, e, id);
        // Any failed request logs and, if a loading dialog was ever shown, dismisses it and
        // enables submit again, whichever request id failed.
        Log.e("FeedbackWorkPlan", "失败！");
        //对话框消失
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister pairs with the register in initView; clearing isEditData here covers
        // exits that skip the back key and the left bar.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * Back is swallowed while isDialog is false and other keys pass through. Otherwise back
     * clears isEditData first; other keys leave it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // "00" is the tag the handler picker sends. Any other number is parsed as an index
            // into the approver rows, e.g. "2" fills brands.get(2) with the user's ID and name.
            if (shareUserEvb.getNumber().equals("00")) {
                person_tv.setText(shareUserEvb.getUserName());
                person_tv.setHint(shareUserEvb.getUserId());
            } else {
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter again redraws the rows with the new approver.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    protected String getParameter() {
        // No parameter object is sent for the seal-list request, since its token is already in the
        // URL.
        return null;
    }
}
