/*
 * Shows a form for creating or editing a plan change application and submits it to the server.
 * initView reads the shared BaseApplication.isEditData flag to choose create or edit mode, fills
 * the form (from a serialized detail bean when editing) and wires the listeners. Submitting
 * collects the form values and any new attachment paths and sends them through netHelper. Replies
 * arrive in onResponse. A reply code of 219 opens a dialog for choosing reviewers per workflow
 * node; the picks arrive over EventBus and are posted with request id 4. onDestroy clears
 * isEditData, so the next opening starts in create mode.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.PlanChangeApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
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
 * 计划变更申请单添加页面
 */
public class PlanChangeApplyAddActivity extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup change_type_layout;
    /**
     * Inner text view of change_type_layout, taken in initView, into which the select dialog
     * writes the chosen option.
     */
    TextView change_type_tv;
    ItemGroup customer_name_layout;
    TextViewItemGroup business_man_empl_layout;
    /**
     * Inner text view of business_man_empl_layout, written by getEventBus when an employee is
     * picked.
     */
    TextView business_man_empl_tv;
    ItemGroup product_name_layout;
    ItemGroup change_business_amount_layout;
    EditTextItemGroup change_reason_layout;
    EditTextItemGroup impact_evaluation_layout;
    Button submit_btn;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * These values are read from SPUtils once, when the activity is constructed, and are not
     * refreshed afterwards.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private Dialog mLoadingDialog;
    /**
     * Set only in edit mode. Its id is sent with the update, and its attachId controls attachment
     * loading and deletion.
     */
    private PlanChangeApplyDetailBean planChangeEditData;

    //选择图片图片
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    //流程节点Dialog
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a 219 reply and shown in the reviewer dialog.
     */
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_change_apply_add;
    }

    @Override
    protected void initView() {
        // This must run first: every bound field below is null until the binder fills it.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getEventBus receives employee picks
        // while the screen exists.
        EventBus.getDefault().register(this);

        if (BaseApplication.isEditData) {
            title_tv.setText("计划变更申请单编辑");
            // Edit mode relies on the caller to put the detail bean under planChangeEditData.
            planChangeEditData = (PlanChangeApplyDetailBean) getIntent().getSerializableExtra("planChangeEditData");
            change_type_layout.setText(planChangeEditData.getChangeTypeName());
            // The hint holds the code of the choice and the text holds its label. submit sends the
            // hint as changeType, so the two must change together.
            change_type_layout.setHint(planChangeEditData.getChangeType());
            customer_name_layout.setText(planChangeEditData.getCustomerName());
            business_man_empl_layout.setText(planChangeEditData.getBusinessManEmplName());
            business_man_empl_layout.setHint(planChangeEditData.getBusinessManEmplID());
            product_name_layout.setText(planChangeEditData.getProductName());
            change_business_amount_layout.setText(planChangeEditData.getChangeBusinessAmount());
            change_reason_layout.setText(planChangeEditData.getChangeReason());
            impact_evaluation_layout.setText(planChangeEditData.getImpactEvaluation());
            // An empty attachId means nothing is stored, so no attachment data is loaded.
            if (!planChangeEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(planChangeEditData.getAttachId());
            }
        } else {
            title_tv.setText("计划变更申请单");
            // A new form starts with the first change option, with "0" in the hint that submit
            // sends.
            change_type_layout.setText("插单");
            change_type_layout.setHint("0");
        }
        //返回键
        left_bar_ll.setOnClickListener(this);

        // The apply date and department come from the current date and the stored department in
        // both modes, not from the edit data.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        department_layout.setText(departName);

        change_type_layout.setItemOnClickListener(this);
        // The inner views are kept so the select dialog and the EventBus callback can write to
        // them directly.
        change_type_tv = change_type_layout.getTextView();
        business_man_empl_layout.setItemOnClickListener(this);
        business_man_empl_tv = business_man_empl_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // 标志位false
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                //提交
                submitPlanChangeData();
                break;
            case R.id.delete_annex:
                //删除附件
                if (!planChangeEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", planChangeEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout: {//文件选择器
                FileUtils.pickFile(PlanChangeApplyAddActivity.this);
                break;
            }

            case R.id.change_type_layout:
                /**变更方式*/
                UIUtils.showSelectDialog(PlanChangeApplyAddActivity.this, UIUtils.customDiaLog(new String[]{"插单",
                        "取消订单", "增加订单量", "减少订单量"}), change_type_tv);
                break;

            case R.id.business_man_empl_layout:
                /**业务人员*/
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");//选择人员类型
                bundle.putBoolean("isMulitSelect", false);//单选还是多选
                bundle.putString("NUMBER", "00");//单独列表
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    /**
     * 提交计划变更申请单数据
     */
    private void submitPlanChangeData() {
        // Text fields are sent as displayed. Change type and business man are sent from their
        // hints, which hold the ids.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // Create mode sends an empty id.
        map.put("id", BaseApplication.isEditData ? planChangeEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("changeType", change_type_layout.getHint());
        map.put("customerName", customer_name_layout.getText());
        map.put("businessManEmplID", business_man_empl_layout.getHint());
        map.put("productName", product_name_layout.getText());
        map.put("changeBusinessAmount", change_business_amount_layout.getText());
        map.put("changeReason", change_reason_layout.getText());
        map.put("impactEvaluation", impact_evaluation_layout.getText());


         /*拍照*/
        mAlbumFiles.clear();
        if(file_edit_layout.getImgMsgList().size()>0){
            for(int i = 0;i<file_edit_layout.getImgMsgList().size();i++){
                // Only entries with an empty id are new local files. Entries with an id are
                // already stored and are skipped.
                if(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")){
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }

        /*文件*/
        if(file_edit_layout.getFileMsgList().size()>0){
            for(int i = 0;i<file_edit_layout.getFileMsgList().size();i++){
                if(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")){
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        // With no new files, a plain post is made with request id 1. With files,
        // upLoadImageToServer sends the map together with the paths.
        if (BaseApplication.isEditData) {
            /*修改计划变更申请信息*/
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.planChangeApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.planChangeApplyUpdate, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.planChangeApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.planChangeApplyAdd, map, mAlbumFiles);
            }
        }
        // The loading dialog and the disabled button block a second submit until onResponse or
        // onError restores them.
        mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 share response(). Id 4 is the reviewer post and is handled the same way,
        // except that success also sets isDialog to false.
        switch (id) {
            case 0:
                response(response);
                break;
            case 1://提交
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    // -1 is Activity.RESULT_OK, so the caller sees success before this screen
                    // closes.
                    setResult(-1);
                    finish();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // Code 219 carries the workflow node list. The loading dialog stays up while
                    // the reviewer dialog opens.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // For any other code the message is shown and the form is unlocked for another
                    // try.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            setResult(-1);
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
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }


    /**
     * Parses the reply data as a workfolw bean and returns its node list, so the data must be JSON
     * matching that bean.
     */
    protected List<workfolwID> parseList1(String data) {

        workfolw bean = GsonTools.changeGsonToBean(data,
                workfolw.class);

        return bean.getList();

    }

    /**
     * Builds and shows the reviewer dialog, then fills its RecyclerView with node_list. The
     * adapter is created after shown(), but the confirm listener reads it only when the user taps.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {

                    // One JSON object is built per node, with an empty appUserId where no user was
                    // picked.
                    JSONArray array = new JSONArray();
                    try {
                        int i = 0;
                        for (int k = 0; k < adapter.brands.size(); k++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(k).getAppUserID() != null ? adapter.brands.get(k).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(k).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(k).getNodeName());
                            object.put("nodeID", adapter.brands.get(k).getNodeID());
                            object.put("applyFormId", adapter.brands.get(k).getApplyFormId());

                            array.put(k, object);

                        }

                        // i becomes 1 as soon as any node has a picked user. If no node has one,
                        // nothing is posted and a toast asks for at least one reviewer.
                        for (int k = 0; k < adapter.brands.size(); k++) {

                            if (adapter.brands.get(k).getAppUserID() != null) {
                                i = 1;
                                break;
                            }
                        }
                        if (i == 1) {

                            JSONObject object = new JSONObject();

                            // The token is read again here rather than taken from the token field.
                            object.put("token", SPUtils.getString("token", ""));

                            object.put("workFlowIdList", array);

                            // Sent with id 4, so the reply lands in the id 4 branch of onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);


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
        isDialog = true;
        // The RecyclerView exists only after the dialog is built, so these lines must follow
        // shown().
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    //    文件回调
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file picker reply, with request code 1024 and RESULT_OK, carries the chosen files
        // under ResultPickFILE.
        if (requestCode == 1024 && resultCode == -1) {
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }
            /*Picker*/
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList result = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(result);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any network failure re-enables submit. mLoadingDialog is non-null only after submit has
        // run at least once.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // This is where the edit flag is cleared whichever way the screen closes.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When isDialog is false, back returns false without calling super, which skips the
            // default back handling. Otherwise the edit flag is cleared and the key is handled
            // normally.
            if (!isDialog) {
                //按回退键 dialog消失不能退出 不做任何处理
                return false;
            } else {
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 动态指定审批人回调
     */

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {

        // Events without a user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // Number "00" marks the business man pick from onItemClick. The user id goes into the
            // hint that submit sends.
            if (shareUserEvb.getNumber().equals("00")) {
                business_man_empl_tv.setText(shareUserEvb.getUserName());
                business_man_empl_tv.setHint(shareUserEvb.getUserId());
            } else {
                // Any other number is parsed as an index into the reviewer list, so it must be
                // numeric and within the list's size.
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter again redraws the list with the new pick.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }

        }
    }
}
