/*
 * Screen for filling in and submitting an equipment (mold) purchase application. The form is
 * either new or, when the static BaseApplication.isEditData flag is set, prefilled from a detail
 * bean passed in the intent. initView binds the views and registers with EventBus, and a
 * department chosen on another screen or an approver chosen for a row comes back as a DeptEvb or
 * ShareUserEvb event. submitEquipmentPurchase posts the form to an add or update endpoint, either
 * as a plain request or as an upload when new attachments exist, and locks the submit button
 * behind a loading dialog. Replies reach onResponse: success finishes with RESULT_OK, code 103
 * returns to login, code 219 opens an approver dialog whose confirmation posts again under request
 * id 4, and other codes or onError unlock the form.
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
import com.dalvoto.manage.model.bean.OA.doublebond.EquipmentPurchaseApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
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
 * Description: 设备（模具）采购申请单
 */
public class EquipmentPurchaseApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;

    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    ItemGroup subscribe_unit_layout;
    ItemGroup place_addr_layout;
    ItemGroup equipment_name_layout;
    ItemGroup subscribe_num_layout;
    ItemGroup budget_price_layout;
    //拟定訂貨承接部門(交貨單位）
    TextViewItemGroup entry_depart_id_layout;
    EditTextItemGroup purchase_reason_layout;
    EditTextItemGroup technical_para_layout;
    EditTextItemGroup review_opinion_layout;
    Button submit_btn;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These values are read from SPUtils once, when the activity object is constructed, so later
     * changes to the stored values do not reach this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    TextView entry_depart_id_tv;
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    //编辑传来的数据
    private EquipmentPurchaseApplyDetailBean equipmentPurchaseEditData;
    /**
     * Cleared only after a code 200 reply to the approver request (id 4). While it is false,
     * onKeyDown returns false for the back key without the superclass handling.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * adapter.brands holds the approval nodes shown in the dialog. ShareUserEvb writes into it by
     * index, and the confirm button reads it.
     */
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;
    private ImagesAdapter imagesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_purchase_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the view fields below. Registering here pairs with
        // the unregister call in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The flag is static and is set by whoever opens this screen. In edit mode the intent must
        // carry the detail bean under equipmentPurchaseEditData for the getters below.
        if (BaseApplication.isEditData) {
            title_tv.setText("设备(模具)采购申请单编辑");
            equipmentPurchaseEditData = (EquipmentPurchaseApplyDetailBean) getIntent().getSerializableExtra("equipmentPurchaseEditData");
            subscribe_unit_layout.setText(equipmentPurchaseEditData.getSubscribeUnit());
            place_addr_layout.setText(equipmentPurchaseEditData.getPlaceAddr());
            equipment_name_layout.setText(equipmentPurchaseEditData.getEquipmentName());
            subscribe_num_layout.setText(equipmentPurchaseEditData.getSubscribeNum());
            budget_price_layout.setText(equipmentPurchaseEditData.getBudgetPrice());
            // The department name is shown as text and its id is kept in the hint; submit reads
            // the hint back as entryDepartID.
            entry_depart_id_layout.setText(equipmentPurchaseEditData.getEntryDepartName());
            entry_depart_id_layout.setHint(equipmentPurchaseEditData.getEntryDepartID());
            purchase_reason_layout.setText(equipmentPurchaseEditData.getPurchaseReason());
            technical_para_layout.setText(equipmentPurchaseEditData.getTechnicalPara());
            review_opinion_layout.setText(equipmentPurchaseEditData.getReviewOpinion());
            // Attachments are loaded only when the bean has a non-empty attach id.
            if (!equipmentPurchaseEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(equipmentPurchaseEditData.getAttachId());
            }
        } else {
            title_tv.setText("设备(模具)采购申请单");
        }
        left_bar_ll.setOnClickListener(this);
        // Date, applicant and department are set in both modes, so an edited form shows the
        // current date and user rather than stored ones.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        entry_depart_id_layout.setItemOnClickListener(this);
        // Cached so the DeptEvb handler can write the chosen department straight into the inner
        // TextView.
        entry_depart_id_tv = entry_depart_id_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the static flag before finishing keeps the next opening of this screen
                // from starting in edit mode unless the opener sets the flag again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitEquipmentPurchase();
                break;
            case R.id.delete_annex:
                // Passes the edit bean's attach id to the deletion screen; an empty id only shows
                // a toast.
                if (!equipmentPurchaseEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", equipmentPurchaseEditData.getAttachId());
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
            case R.id.entry_depart_id_layout:
                //选择承接部门
                Bundle bundle = new Bundle();
                // NUMBER 0 is the value the DeptEvb handler checks before it accepts a result for
                // this field.
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * 设备（模具）采购申请单
     */
    private void submitEquipmentPurchase() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // Edit mode sends the existing record's id; a new application sends an empty string.
        map.put("id", BaseApplication.isEditData ? equipmentPurchaseEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("subscribeUnit", subscribe_unit_layout.getText());
        map.put("placeAddr", place_addr_layout.getText());
        map.put("equipmentName", equipment_name_layout.getText());
        // Blank numeric fields are sent as "0". For example, an empty quantity gives subscribeNum
        // "0", while a typed 5 is sent unchanged as "5".
        map.put("subscribeNum", subscribe_num_layout.getText().equals("") ? "0" : subscribe_num_layout.getText());
        map.put("budgetPrice", budget_price_layout.getText().equals("") ? "0" : budget_price_layout.getText());
        // The department id lives in the hint, not in the text.
        map.put("entryDepartID", entry_depart_id_layout.getHint());
        map.put("purchaseReason", purchase_reason_layout.getText());
        map.put("technicalPara", technical_para_layout.getText());
        map.put("reviewOpinion", review_opinion_layout.getText());
        // files from an earlier failed submit must not be sent twice
        mAlbumFiles.clear();
        // Only entries whose id is empty count as new local files, and entries that already carry
        // an id are skipped. For example, two images with empty ids and one with an id give two
        // paths to upload.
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
        // Edit and add differ only in the endpoint. With nothing new attached, a plain post goes
        // out under request id 1; otherwise the collected paths are uploaded with the form.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.equipmentPurchaseApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.equipmentPurchaseApplyUpdate, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.equipmentPurchaseApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.equipmentPurchaseApplyAdd, map, mAlbumFiles);
            }
        }
        // The dialog and the disabled button stay until a reply, onError or the approver dialog's
        // cancel undoes them. Success paths finish the activity instead.
        mLoadingDialog = (new LoadingDialog(this)).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Request ids 0 and 1 share response(), and id 4 is the approver assignment posted from
        // showProcessDialog. The id 4 branches mirror response(), except that success also clears
        // isDialog.
        super.onResponse(baseResponse, id);
        switch (id) {
            case 0:
                response(baseResponse);
                break;
            case 1:
                response(baseResponse);
                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    UIUtils.showToast(baseResponse.getDes());
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * 200 finishes with RESULT_OK for the caller. 103 closes every activity tracked by
     * ActivityCollector and opens login. 219 parses the data into approval nodes and opens the
     * approver dialog, leaving the loading dialog up. Any other code shows the message and unlocks
     * submit.
     */
    private void response(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 200) {
            UIUtils.showToast(baseResponse.getDes());
            setResult(RESULT_OK);
            finish();
        } else if (baseResponse.getCode() == 103) {
            UIUtils.showToast(baseResponse.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (baseResponse.getCode() == 219) {
            UIUtils.showToast(baseResponse.getDes());
            node_list = parseList1(baseResponse.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(baseResponse.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * Maps the JSON data onto a workfolw bean with Gson and returns its node list, which becomes
     * the dialog's rows.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw items = GsonTools.changeGsonToBean(data, workfolw.class);
        return items.getList();
    }

    /**
     * The loading dialog stays open beneath this dialog until confirm succeeds or cancel closes
     * both.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this).setTitle("动态指定评审人").setMessage("").
                setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        //拼参数
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject json_user = new JSONObject();
                            json_user.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            json_user.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json_user.put("nodeName", adapter.brands.get(i).getNodeName());
                            json_user.put("nodeID", adapter.brands.get(i).getNodeID());
                            json_user.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, json_user);
                        }
                        // At least one node must have an approver. For example, with three nodes
                        // and only the second chosen, flage becomes true and all three are posted.
                        // With none chosen, only a toast appears and the dialog stays open.
                        boolean flage = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                flage = true;
                                break;
                            }
                        }
                        if (flage) {
                            JSONObject stuDetail = new JSONObject();
                            stuDetail.put("token", SPUtils.getString("token", ""));
                            stuDetail.put("workFlowIdList", array);
                            // Sent as a JSON string body under id 4, so the reply lands in the
                            // case 4 branch of onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, stuDetail.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).
                setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().
                shown();
        // The rows are attached after the dialog is built, using the node_list assigned just
        // before this method is called.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK. Picked files arrive as a parcelable list under
        // ResultPickFILE and are added to the attachment view.
        if (requestCode == 1024 && resultCode == -1) {
            //文件选择单独出来处理的
            ArrayList beans = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(beans);
        }
        // Image picks are matched by request code 1 and result code 1004, and only when data is
        // non-null.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with initView. Resetting the static flag here also covers exits that
        // skip the back key and the title bar.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Any network failure unlocks the form so the user can submit again; the upload list is
        // rebuilt on the next submit.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false, the back key returns false without the superclass handling.
        // Otherwise the static flag is cleared before normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only department events of type 1 with number 0, the value sent when the picker is opened
        // from onItemClick, update this field. The name goes to the text and the id to the hint
        // that submit reads.
        if (deptEvb.getType().equals("1") && deptEvb.getNumber().equals("0")) {
            entry_depart_id_tv.setText(deptEvb.getDeptName());
            entry_depart_id_tv.setHint(deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // The number is the row index in adapter.brands; for example, "2" sets the approver of the
        // third node. Setting the adapter again makes the dialog list redraw with the new name.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
