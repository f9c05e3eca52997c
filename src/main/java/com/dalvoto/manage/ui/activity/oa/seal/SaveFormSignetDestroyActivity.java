/*
 * Runs a form for applying to destroy a seal, in create or edit mode as chosen by the global
 * BaseApplication.isEditData flag. initView fills in the applicant, department and date, and in
 * edit mode it also loads the record passed in the intent. Clicks fetch the seal list, open
 * employee selection or pick a date, and the seal and handler IDs that get submitted are read from
 * the TextViews' hints. submitSealData validates the form, uploads it with new attachments and
 * locks the button behind a loading dialog until onResponse or onError releases it. A 219 reply
 * opens a dialog for assigning approvers per workflow node; the picks arrive through EventBus and
 * are posted with request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.app.Activity;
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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.seal.SignetDestroyDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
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
 * des:印章销毁申请
 */
public class SaveFormSignetDestroyActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * These are filled by the ViewBinder when ButterKnife.bind runs in initView, and they are null
     * before that and after unbinding.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView empl_tv;
    TextView depart_ev;
    TextView time_tv;
    TextView seal_tv;
    TextView person_tv;
    TextView destroy_date_tv;
    EditText destroy_reason_et;
    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    Button submit_btn;
    FileEditView file_edit_layout;

    private BaseQuickAdapter mAdapter;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private Dialog mLoadingDialog;
    private FileInfoBean infoBean = null;
    /**
     * Back-key gate read by onKeyDown. showProcessDialog sets it true, and a successful approver
     * assignment (id 4) sets it false just before finish.
     */
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;
    private String ID = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Read from SPUtils once, when this activity object is constructed, so later changes to the
     * stored values are not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String userID = SPUtils.getString("userId", "");
    /**
     * Set only in edit mode, from the intent extra; it supplies the record ID for the update and
     * the existing attachment id.
     */
    private SignetDestroyDetailBean.ListBean sealEditData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_form_signet_destroy;
    }

    /**
     * Supplies no extra parameters for the seal-list request, because the token already travels in
     * the URL built by getEnableRecord.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must happen before any field access below. Registering with EventBus here pairs
        // with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        time_tv.setText(UIUtils.getCurDate(2));

        empl_tv.setText(userName);
        depart_ev.setText(departName);

        left_bar_ll.setOnClickListener(this);
        seal_tv.setOnClickListener(this);
        person_tv.setOnClickListener(this);
        destroy_date_tv.setOnClickListener(this);

        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");

        submit_btn.setOnClickListener(this);
        // The flag is global, so whoever opened this screen set it. In that case the edit record
        // must be present under the sealEditData extra.
        if (BaseApplication.isEditData) {
            title_tv.setText("印章销毁申请编辑");
            sealEditData = (SignetDestroyDetailBean.ListBean)getIntent().getSerializableExtra("sealEditData");
            seal_tv.setText(sealEditData.getSignetName());
            // The hints hold the IDs that submitSealData sends as signetID and destroyEmplID,
            // while the text shows the names.
            seal_tv.setHint(sealEditData.getSignetID());
            person_tv.setText(sealEditData.getDestroyEmplName());
            person_tv.setHint(sealEditData.getDestroyEmplID());
            destroy_date_tv.setText(sealEditData.getDestroyDate());
            destroy_reason_et.setText(sealEditData.getDestroyReason());
            common_add_et.setText(sealEditData.getRemark());

            // An empty attachId means the record has no attachments, so the attachment view is not
            // asked to load any.
            if (!sealEditData.getAttachId().equals("")){
                file_edit_layout.getAttachData(sealEditData.getAttachId());
            }
        } else {
            title_tv.setText("印章销毁申请");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Resetting the global flag keeps the next opening of a form from starting in edit
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.seal_tv://印章
                // Request id 2 routes the seal-list reply to case 2 of onResponse, which opens the
                // selection dialog.
                netHelper.getOrPostRequest(2, getEnableRecord(), getParameter(), null);
                break;
            case R.id.person_tv://经办人
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                bundle2.putBoolean("isMulitSelect", false);
                // NUMBER 00 tags this selection so that getEventBus treats the returned user as
                // the handler rather than as an approver row.
                bundle2.putString("NUMBER", "00");
                bundle2.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle2);
                break;
            case R.id.destroy_date_tv://销毁日期
                UIUtils.showShiftSelect(this, destroy_date_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitSealData();
                break;
            case R.id.delete_annex:
                // Deletion is handed to DeleteAnnexActivity together with the record's attachment
                // id. When there is none, only a toast is shown.
                if (!sealEditData.getAttachId().equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId",sealEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                }else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        if (v.getId() == R.id.file_select_layout) {
            // Attachment picking is started only for the file_select_layout item; clicks on other
            // items are ignored.
            FileUtils.pickFile(this);
        }
    }

    private void submitSealData() {
        // Checks run in screen order and stop at the first empty field with a toast. No request is
        // sent until all four pass.
        if (seal_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择印章");
            return;
        }
        if (person_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择经办人");
            return;
        }
        if (destroy_date_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择销毁日期");
            return;
        }
        if (destroy_reason_et.getText().toString().equals("")) {
            UIUtils.showToast("销毁原因不能为空");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", BaseApplication.isEditData ? sealEditData.getID() : "");/////这里是编辑id判断
        map.put("userID", userID);
        map.put("signetID", seal_tv.getHint().toString());
        map.put("destroyEmplID", person_tv.getHint().toString());
        map.put("destroyDate", destroy_date_tv.getText().toString());
        map.put("destroyReason", destroy_reason_et.getText().toString());
        // An empty remark is sent as a single space rather than an empty string.
        map.put("remark", common_add_et.getText().toString().equals("")?" ":common_add_et.getText().toString());

        // The list is rebuilt on every submit, so a retry after a failure does not send the same
        // paths twice.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only entries with an empty id are collected, so attachments that already carry
                // an id are left out of the upload.
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")){
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")){
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }


        // The same map and file list go to the update endpoint in edit mode and to the save
        // endpoint otherwise.
        if (BaseApplication.isEditData){
            netHelper.upLoadImageToServer(HttpManager.updateFormSignetDestroy, map, mAlbumFiles);//编辑
        }else {
            netHelper.upLoadImageToServer(HttpManager.saveFormSignetDestroy, map, mAlbumFiles);//新增
        }
        // The loading dialog and disabled button block a second submission. They are released by
        // onError, by a reply that is neither success, re-login nor 219, or by cancelling the
        // approver dialog.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    protected List<?> parseList(String json) {
        // The reply's data JSON is parsed as a CountBeanList, and getDiaLog relies on its items
        // being CountBean instances.
        return GsonTools.changeGsonToBean(json, CountBeanList.class).getList();
    }

    public void showSelect(List<?> countList) {
        UIUtils.showSelectDialog(this, getDiaLog(countList), seal_tv);
    }

    /**
     * Maps each CountBean to a dialog entry. The value, turned into text, becomes the key, the
     * bean's text becomes the shown value, and the count stays empty. For example, a bean with
     * value 3 and text X gives key 3 and value X.
     */
    private List<DiaLogBean> getDiaLog(List<?> countList) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < countList.size(); i++) {
            CountBean countBean = (CountBean) countList.get(i);
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == countList.size()) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(countBean.getValue() + "");
            }
            diaLogBean.setValue(countBean.getText());
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    public String getEnableRecord() {
        // The token is sent as a query parameter; for example, token abc gives the endpoint
        // followed by ?token=abc.
        String url = HttpManager.getEnableRecord + "?token=" + token;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Replies are routed by the request id the call was made with.
        switch (id) {
            case 0:
            // Ids 0 and 4 share one outcome handler. Code 200 reports success to the caller
            // through RESULT_OK and closes the form.
            case 4:
                if (response.getCode() == 200) {
                    if (id == 4) {
                        // Clearing isDialog after an approver assignment makes onKeyDown skip its
                        // own back handling.
                        isDialog = false;
                    }
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 shows the server's message, closes every tracked activity and
                    // returns to the login screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // The loading dialog and disabled button stay in place while the approver
                    // dialog is open; cancelling it releases them.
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
            case 2://选择印章****
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    // An empty seal list shows a toast instead of an empty dialog.
                    if (data.size() > 0) {
                        showSelect(data);
                    } else {
                        UIUtils.showToast("没有可选择的印章");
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
        }
    }

    /**
     * These are set by showProcessDialog and used afterwards by its confirm handler and by
     * getEventBus to update approver rows.
     */
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    private List<workfolwID> node_list;

    /**
     * Builds the approver dialog from node_list, so it must run after node_list is parsed, because
     * the adapter is created from that list right after the dialog is shown.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    // Every node is sent, with an empty appUserId where no approver was picked.
                    // The post is made only if at least one node has an approver.
                    boolean hasApprover = false;
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        for (int i = 0; i < adapter.brands.size(); i++) {

                            if (adapter.brands.get(i).getAppUserID() != null) {
                                hasApprover = true;
                                break;
                            }
                        }
                        if (hasApprover) {
                            JSONObject mapjson = new JSONObject();
                            mapjson.put("token", SPUtils.getString("token", ""));
                            mapjson.put("workFlowIdList", jsonArray);
                            // Request id 4 brings the reply back to the shared success handling in
                            // onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, mapjson.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }



                })
                .setOnCancelClickListener("取消", view -> {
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
        // The adapter is attached only after the dialog is shown, because the RecyclerView comes
        // from the built dialog.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(SaveFormSignetDestroyActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 with RESULT_OK delivers the picked files, found under ResultPickFILE, to
        // the attachment view.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList filePathList = data.getParcelableArrayListExtra("ResultPickFILE");

            file_edit_layout.addFile(filePathList);
        }
        // Image results are matched on result code 1004 together with request code 1, and a null
        // intent is ignored.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<TImage> images =  (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }

        }
    }

    /**
     * Parses the 219 reply's data as workfolw and returns its list of workflow nodes for the
     * approver dialog.
     */
    protected List<workfolwID> parseList1(String json) {
        workfolw msg = GsonTools.changeGsonToBean(json, workfolw.class);
        return msg.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed call removes the loading dialog, if one was shown, and restores the submit
        // button.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView. The flag reset returns the
        // next form to create mode.
        EventBus.getDefault().unregister(this);//解注册
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While isDialog is false, the back key returns without the default handling.
            // Otherwise the method leaves edit mode and lets the key proceed normally.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //定义一个方法,用来接收消息
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // The value 00 marks the handler picker that onClick opens.
            if (shareUserEvb.getNumber().equals("00")) {//选择经办人
                person_tv.setText(shareUserEvb.getUserName());
                person_tv.setHint(shareUserEvb.getUserId());
            } else {//动态审批人
                // Any other number is parsed as an index into the approver rows; for example, 2
                // updates the third node's user id and name. Setting the adapter again redraws the
                // list.
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }

    }

}
