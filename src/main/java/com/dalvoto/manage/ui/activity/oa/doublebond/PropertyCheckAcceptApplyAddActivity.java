/*
 * Collects an asset acceptance form and submits it either as a new record or as an edit, chosen by
 * the shared BaseApplication.isEditData flag. initView fills the form from the intent's detail
 * bean in edit mode and wires the pickers. Option lists and date pickers write straight into the
 * groups' TextViews, while department and employee choices come back from other activities as
 * EventBus events. submitPropertyCheckData turns the fields into request parameters and posts
 * them, uploading any newly added attachments with them. A 219 reply opens a dialog for choosing
 * approvers per workflow node, whose confirm posts a second request answered under id 4. Success
 * finishes with RESULT_OK, while failure replies, network errors and cancelling the approver
 * dialog reopen the submit button.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.PropertyCheckAcceptApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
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
import com.lzy.imagepicker.bean.ImageItem;

/**
 * Serves as its own listener for plain clicks and for the item groups' onItemClick callback, and
 * both handlers switch on the view id.
 */
public class PropertyCheckAcceptApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.assets_type_layout)
    TextViewItemGroup assets_type_layout;
    /**
     * Each plain TextView field placed under a picker group is that group's inner TextView.
     * initView caches it so that the pickers and event handlers can write into it.
     */
    TextView assets_type_tv;
    @BindView(R.id.project_name_layout)
    ItemGroup project_name_layout;
    @BindView(R.id.contract_number_layout)
    ItemGroup contract_number_layout;
    @BindView(R.id.acceptance_name_layout)
    ItemGroup acceptance_name_layout;
    @BindView(R.id.specification_model_layout)
    ItemGroup specification_model_layout;
    @BindView(R.id.supplier_layout)
    ItemGroup supplier_layout;
    @BindView(R.id.to_plant_date_layout)
    TextViewItemGroup to_plant_date_layout;
    TextView to_plant_date_tv;
    @BindView(R.id.amount_layout)
    ItemGroup amount_layout;
    @BindView(R.id.use_date_layout)
    TextViewItemGroup use_date_layout;
    TextView use_date_tv;
    @BindView(R.id.use_depart_layout)
    TextViewItemGroup use_depart_layout;
    TextView use_depart_tv;
    @BindView(R.id.acceptance_date_layout)
    TextViewItemGroup acceptance_date_layout;
    TextView acceptance_date_tv;
    @BindView(R.id.store_location_layout)
    ItemGroup store_location_layout;
    @BindView(R.id.other_layout)
    ItemGroup other_layout;
    @BindView(R.id.assets_number_layout)
    ItemGroup assets_number_layout;
    @BindView(R.id.deal_people_layout)
    TextViewItemGroup deal_people_layout;
    TextView deal_people_tv;
    @BindView(R.id.random_replacement_detail_layout)
    TextViewItemGroup random_replacement_detail_layout;
    TextView random_replacement_detail_tv;
    @BindView(R.id.random_replacement_inventory_layout)
    TextViewItemGroup random_replacement_inventory_layout;
    TextView random_replacement_inventory_tv;
    @BindView(R.id.random_replacement_data_layout)
    EditTextItemGroup random_replacement_data_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();

    private FileInfoBean infoBean = null;
    /**
     * Read once, when the instance is created, so later changes to the stored values are not seen
     * by this screen.
     */
    private String token = SPUtils.getString("token", "");//登录凭证
    private String userName = SPUtils.getString("userName", "");//用户名
    private String departName = SPUtils.getString("departName", "");//部门名称

    /**
     * Created on each submit and null until the first one, which is why the failure paths check it
     * before dismissing.
     */
    private Dialog mLoadingDialog;
    private PropertyCheckAcceptApplyDetailBean propertyCheckEditData;
    /**
     * Local paths of attachments that have an empty id, rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    /**
     * When false, the back key skips its default handling. It starts true, becomes false only
     * after approvers are saved successfully, and is set true again whenever the approver dialog
     * opens.
     */
    private boolean isDialog = true;

    /**
     * Workflow nodes from a 219 reply, from which the approver dialog's adapter is built.
     */
    private List<workfolwID> node_list;
    private ApprovePeopleDialog approvePeopleDialog=null;
    /**
     * Set only when the approver dialog is shown. The confirm listener and the employee-event
     * handler read its brands rows, so they depend on the dialog having been opened first.
     */
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_check_accept_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it. The EventBus registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Edit mode requires the propertyCheckEditData extra. Pickable fields get the display name
        // as text and the stored id or code as hint, because submit reads ids from the hints.
        if (BaseApplication.isEditData) {
            title_tv.setText("资产验收单编辑");
            propertyCheckEditData = (PropertyCheckAcceptApplyDetailBean) getIntent().getSerializableExtra("propertyCheckEditData");
            assets_type_layout.setText(propertyCheckEditData.getPropertyTypeName());
            assets_type_layout.setHint(propertyCheckEditData.getPropertyType());
            project_name_layout.setText(propertyCheckEditData.getProjectName());
            contract_number_layout.setText(propertyCheckEditData.getContractName());
            acceptance_name_layout.setText(propertyCheckEditData.getCaPropertyName());
            specification_model_layout.setText(propertyCheckEditData.getSpecs());
            supplier_layout.setText(propertyCheckEditData.getSupplier());
            to_plant_date_layout.setText(propertyCheckEditData.getToFactoryDate());
            amount_layout.setText(propertyCheckEditData.getTotalPrice());
            use_date_layout.setText(propertyCheckEditData.getUseDate());
            use_depart_layout.setText(propertyCheckEditData.getUseDepartName());
            use_depart_layout.setHint(propertyCheckEditData.getUseDepartID());
            acceptance_date_layout.setText(propertyCheckEditData.getCheckAcceptDate());
            store_location_layout.setText(propertyCheckEditData.getDepositAddr());
            other_layout.setText(propertyCheckEditData.getOtherInfo());
            assets_number_layout.setText(propertyCheckEditData.getPropertyNum());
            deal_people_layout.setText(propertyCheckEditData.getDealEmplName());
            deal_people_layout.setHint(propertyCheckEditData.getDealEmplIID());
            random_replacement_detail_layout.setText(propertyCheckEditData.getParts_DetailName());
            random_replacement_detail_layout.setHint(propertyCheckEditData.getParts_Detail());
            random_replacement_inventory_layout.setText(propertyCheckEditData.getParts_ListName());
            random_replacement_inventory_layout.setHint(propertyCheckEditData.getParts_List());
            random_replacement_data_layout.setText(propertyCheckEditData.getParts_Data());
            // Existing attachments are loaded into the attachment view only when the record has a
            // non-empty attachment id.
            if (!propertyCheckEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(propertyCheckEditData.getAttachId());
            }
        } else {
            title_tv.setText("资产验收单");
        }
        left_bar_ll.setOnClickListener(this);
        // The apply date is always today's date and is display-only, since submitPropertyCheckData
        // does not send it.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        assets_type_layout.setItemOnClickListener(this);
        // After each group's click listener is registered, its inner TextView is cached for the
        // pickers and event handlers to write into.
        assets_type_tv = assets_type_layout.getTextView();
        to_plant_date_layout.setItemOnClickListener(this);
        to_plant_date_tv = to_plant_date_layout.getTextView();
        use_date_layout.setItemOnClickListener(this);
        use_date_tv = use_date_layout.getTextView();
        use_depart_layout.setItemOnClickListener(this);
        use_depart_tv = use_depart_layout.getTextView();
        acceptance_date_layout.setItemOnClickListener(this);
        acceptance_date_tv = acceptance_date_layout.getTextView();
        deal_people_layout.setItemOnClickListener(this);
        deal_people_tv = deal_people_layout.getTextView();
        random_replacement_detail_layout.setItemOnClickListener(this);
        random_replacement_detail_tv = random_replacement_detail_layout.getTextView();
        random_replacement_inventory_layout.setItemOnClickListener(this);
        random_replacement_inventory_tv = random_replacement_inventory_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the global edit flag before finishing makes the next opening of this screen
            // start in add mode.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitPropertyCheckData();
                break;
            // Only the existing record's attachment id is passed to DeleteAnnexActivity. When
            // there is no attachment, a toast is shown instead.
            case R.id.delete_annex:
                if (!propertyCheckEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", propertyCheckEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            // Option lists go through UIUtils.showSelectDialog, which is handed the group's
            // TextView for showing the choice.
            case R.id.assets_type_layout:
                String[] array = new String[]{"设备", "模具", "工程建设", "无形资产", "其他"};
                List<DiaLogBean> list = UIUtils.customDiaLog(array);
                UIUtils.showSelectDialog(PropertyCheckAcceptApplyAddActivity.this, list, assets_type_tv);
                break;
            // Each date picker is handed the TextView of its own group, so the picked date lands
            // in that field.
            case R.id.to_plant_date_layout:
                UIUtils.showShiftSelect(PropertyCheckAcceptApplyAddActivity.this, to_plant_date_tv);
                break;
            case R.id.use_date_layout:
                UIUtils.showShiftSelect(PropertyCheckAcceptApplyAddActivity.this, use_date_tv);
                break;
            // getEventBus(DeptEvb) only accepts events whose number is "0", matching the value
            // passed here.
            case R.id.use_depart_layout:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.acceptance_date_layout:
                UIUtils.showShiftSelect(PropertyCheckAcceptApplyAddActivity.this, acceptance_date_tv);
                break;
            // Single selection is requested. NUMBER "00" is the value getEventBus(ShareUserEvb)
            // treats as the handling person, while any other number there addresses an approver
            // row.
            case R.id.deal_people_layout:
                Bundle bundles = new Bundle();
                bundles.putString("role", "all");
                bundles.putBoolean("isMulitSelect", false);
                bundles.putString("NUMBER", "00");
                bundles.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundles);
                break;
            case R.id.random_replacement_detail_layout:
                String[] arrays = new String[]{"有明细", "无明细"};
                List<DiaLogBean> lists = UIUtils.customDiaLog(arrays);
                UIUtils.showSelectDialog(PropertyCheckAcceptApplyAddActivity.this, lists, random_replacement_detail_tv);
                break;
            case R.id.random_replacement_inventory_layout:
                String[] arr = new String[]{"有清单", "无清单"};
                List<DiaLogBean> li = UIUtils.customDiaLog(arr);
                UIUtils.showSelectDialog(PropertyCheckAcceptApplyAddActivity.this, li, random_replacement_inventory_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(PropertyCheckAcceptApplyAddActivity.this);
                break;
        }
    }

    /**
     * Builds the request from the form, then picks one of four calls. The edit flag chooses update
     * or add, and the presence of new files chooses a plain post or a multipart upload.
     */
    private void submitPropertyCheckData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // An empty id marks a new record.
        params.put("id", BaseApplication.isEditData? propertyCheckEditData.getId() : "");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // A hint still equal to the placeholder "请选择" means nothing was chosen and is sent as "0".
        // The same rule applies to parts_Detail and parts_List below.
        params.put("propertyType", assets_type_layout.getHint().equals("请选择")? "0" : assets_type_layout.getHint());
        params.put("projectName", project_name_layout.getText());
        params.put("contractName", contract_number_layout.getText());
        params.put("caPropertyName", acceptance_name_layout.getText());
        params.put("specs", specification_model_layout.getText());
        params.put("supplier", supplier_layout.getText());
        // Empty dates default to today's date and an empty amount is sent as "0". Text fields go
        // as typed.
        params.put("toFactoryDate", to_plant_date_layout.getText().equals("")? UIUtils.getCurDate(2) : to_plant_date_layout.getText());
        params.put("totalPrice", amount_layout.getText().equals("")? "0" : amount_layout.getText());
        params.put("useDate", use_date_layout.getText().equals("")? UIUtils.getCurDate(2) : use_date_layout.getText());
        params.put("useDepartID", use_depart_layout.getHint());
        params.put("checkAcceptDate", acceptance_date_layout.getText().equals("")? UIUtils.getCurDate(2) : acceptance_date_layout.getText());
        params.put("depositAddr", store_location_layout.getText());
        params.put("otherInfo", other_layout.getText());
        params.put("propertyNum", assets_number_layout.getText());
        params.put("dealEmplID", deal_people_layout.getHint());
        params.put("parts_Data", random_replacement_data_layout.getText());
        params.put("parts_Detail", random_replacement_detail_layout.getHint().equals("请选择")? "0" : random_replacement_detail_layout.getHint());
        params.put("parts_List", random_replacement_inventory_layout.getHint().equals("请选择")? "0" : random_replacement_inventory_layout.getHint());
        // a retry after a failed submit must not upload the same files twice
        mAlbumFiles.clear();
        // Only image and file entries with an empty id are collected, and entries carrying an id
        // are left out. For example, two images with ids "17" and "" add just the second path.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int n = 0; n < file_edit_layout.getImgMsgList().size(); n++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(n)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(n)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int n = 0; n < file_edit_layout.getFileMsgList().size(); n++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(n)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(n)).getFilePath());
                }
            }
        }
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size()==0){
                // Request id 1 routes the reply through onResponse to response().
                netHelper.postRequest(1, HttpManager.propertyCheckAcceptApplyUpdate, params, null);
            }else {
                netHelper.upLoadImageToServer(HttpManager.propertyCheckAcceptApplyUpdate, params, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size()==0){
                netHelper.postRequest(1, HttpManager.propertyCheckAcceptApplyAdd, params, null);
            }else {
                netHelper.upLoadImageToServer(HttpManager.propertyCheckAcceptApplyAdd, params, mAlbumFiles);
            }

        }
        // The loading dialog is shown and the button disabled after the request is issued. Failure
        // replies, onError and cancelling the approver dialog dismiss the dialog and enable the
        // button again.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;

                case 4:
                    if (response.getCode() == 200) {
                        isDialog=false;
                        UIUtils.showToast(response.getDes());
                        setResult(RESULT_OK);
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
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            submit_btn.setEnabled(true);
                        }
                    }
                    break;
        }
    }

    /**
     * Picks the outcome by reply code. 200 finishes with RESULT_OK, 103 closes all tracked
     * activities and opens login, 219 asks for approvers, and anything else shows the message and
     * reopens the submit button.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            node_list = parseList1(response.getData());
            showProcessDialog();
        }  else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }


    /**
     * Deserializes the reply data with Gson into a workfolw and returns its node list.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw model2 = GsonTools.changeGsonToBean(data,
                workfolw.class);
        return model2.getList();
    }
    /**
     * Shows the approver dialog, then attaches an adapter over node_list to its RecyclerView. The
     * adapter is created after build().shown(), so the confirm listener only reads it once
     * clicked.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(PropertyCheckAcceptApplyAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {   //添加"确认"按钮
                    // Every row is sent, with a missing user id sent as an empty string, but only
                    // if at least one row has a user. For example, three nodes with one approver
                    // chosen produce three entries, two of them with "".
                    JSONArray jsonArray = new JSONArray();
                    try {
                        boolean isUpload = false;//是否可以上传服务器标志
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jobj = new JSONObject();
                            jobj.put("appUserId",
                                    adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jobj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jobj.put("nodeName", adapter.brands.get(i).getNodeName());
                            jobj.put("nodeID", adapter.brands.get(i).getNodeID());
                            jobj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jobj);
                        }
                        for (int a = 0; a < adapter.brands.size(); a++) {
                            if (adapter.brands.get(a).getAppUserID() != null) {
                                isUpload = true;
                                break;
                            }
                        }
                        if (isUpload) {
                            JSONObject jsondata = new JSONObject();
                            jsondata.put("token", SPUtils.getString("token", ""));
                            jsondata.put("workFlowIdList", jsonArray);
                            // Request id 4 routes the reply to the case 4 branch of onResponse.
                            // The dialog closes only when a request was sent; otherwise it stays
                            // open after the toast.
                            netHelper.postRequest(4,
                                    HttpManager.addappuser, jsondata.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", v -> {    //添加取消"按钮"
                            // Cancelling closes both dialogs and re-enables submit, so the form
                            // can be sent again.
                            if (approvePeopleDialog!=null){
                                approvePeopleDialog.dismiss();
                            }
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                                submit_btn.setEnabled(true);
                            }
                        }
                ).build().shown();
        // Opening the dialog restores normal back-key handling.
        isDialog=true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(PropertyCheckAcceptApplyAddActivity.this,node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(
                PropertyCheckAcceptApplyAddActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK. Picked files arrive under "ResultPickFILE" and
        // are added to the attachment view.
        if (requestCode == 1024 && resultCode == -1) {
            ArrayList file = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(file);
        }
        // Image picker results are matched on result code 1004 and request code 1. The items under
        // "extra_result_items" are passed to setImageAdapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure for any request id reopens the form, provided a submit created the
        // loading dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. The edit flag is cleared here too, so leaving
        // by any route resets it.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is intercepted. After approvers were saved, it returns false without
        // calling super, skipping the default back handling. Otherwise the edit flag is cleared
        // before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) { //监控/拦截/屏蔽返回键
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Accepts only events of type "1" with number "0", the number passed when opening the
     * department list. The department id goes into the TextView's hint and the name into its text.
     */
    @Subscribe
    public void getEventBus(DeptEvb event) {
        if (event.getType().equals("1")&&event.getNumber().equals("0")) {
            use_depart_tv.setText(event.getDeptName());
            use_depart_tv.setHint(event.getDeptId());
        }

    }
    /**
     * Events without a user name are ignored. Number "00" sets the handling person. Any other
     * number is parsed as an index into the approver adapter's rows, which receive the user id and
     * name, and the adapter is reattached so the list redraws.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        if (event.getUserName() != null) {
            if (event.getNumber().equals("00")) {
                deal_people_tv.setText(event.getUserName());
                deal_people_tv.setHint(event.getUserId());
            }  else {
                adapter.brands.get(Integer.parseInt(event.getNumber()))
                        .setAppUserID(event.getUserId());
                adapter.brands.get(Integer.parseInt(event.getNumber()))
                        .setAppUserName(event.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(
                        PropertyCheckAcceptApplyAddActivity.this));
            }

        }
    }
}
