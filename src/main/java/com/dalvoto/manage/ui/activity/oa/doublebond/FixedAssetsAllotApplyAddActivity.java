/*
 * Lets the user create or edit a fixed-asset transfer request and submit it, then name approvers
 * when the server asks for them. The static BaseApplication.isEditData flag chooses edit mode, and
 * initView then fills the form from the record passed in the intent. Department pickers and the
 * approver picker answer through EventBus events, which write their results into views or adapter
 * rows. submitFixedAssetsAllotData sends either a plain post or a file upload, and onResponse
 * routes each reply by request id. A 219 reply opens the approver dialog, whose confirm button
 * posts the chosen approvers as request 4. The flag is cleared on back, on closing and in
 * onDestroy.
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
import com.dalvoto.manage.model.bean.OA.doublebond.FixedAssetsAllotApplyDetailBean;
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

public class FixedAssetsAllotApplyAddActivity extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    /**
     * 固定资产调入部门
     */
    TextViewItemGroup in_depart_layout;
    /**
     * Inner text view of in_depart_layout, taken in initView. The department event writes the
     * chosen name into its text and the department id into its hint.
     */
    TextView in_depart_tv;
    /**
     * 固定资产调出部门
     */
    TextViewItemGroup out_depart_layout;
    /**
     * Inner text view of out_depart_layout, written the same way by the department event.
     */
    TextView out_depart_tv;
    /**
     * 固定资产编号
     */
    ItemGroup assets_no_layout;
    /**
     * 入账日期
     */
    TextViewItemGroup enter_date_layout;
    /**
     * Inner text view of enter_date_layout; the date picker opened from onItemClick writes the
     * chosen date into it.
     */
    TextView enter_date_tv;
    /**
     * 固定资产名称
     */
    ItemGroup assets_name_layout;
    /**
     * 规定使用年限
     */
    ItemGroup plan_use_years_layout;
    /**
     * 规格型号
     */
    ItemGroup specs_layout;
    /**
     * 已使用年限
     */
    ItemGroup used_years_layout;
    /**
     * 固定资产原值
     */
    ItemGroup assets_value_layout;
    /**
     * 累计折旧
     */
    ItemGroup assets_total_depreci_layout;
    /**
     * 原存放地点
     */
    ItemGroup q_deposit_addr_layout;
    /**
     * 使用部门
     */
    TextViewItemGroup use_depart_layout;
    /**
     * Inner text view of use_depart_layout, written by the department event.
     */
    TextView use_depart_tv;
    /**
     * 现存放地点
     */
    ItemGroup h_deposit_addr_layout;
    /**
     * 调拨原因
     */
    ItemGroup allot_reason_layout;
    /**
     * 资料含义
     */
    EditTextItemGroup material_explain_layout;
    Button submit_btn;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Read once, when the activity object is created. The approver post does not use this field:
     * it reads the stored token again at send time.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Local paths of attachments not yet on the server. The list is rebuilt on every submit and
     * handed to the upload call.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Starts true and is set true each time the approver dialog is shown. Only a successful
     * approver post (request 4) sets it false, and after that onKeyDown no longer passes the back
     * key to the superclass.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Holds the approver rows. Its brands list is what the confirm handler serialises and what
     * ShareUserEvb updates by index.
     */
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * The record being edited. It is read from the intent only in edit mode and stays null when
     * creating.
     */
    private FixedAssetsAllotApplyDetailBean fixedAssetsAllotEditData;
    /**
     * Workflow nodes returned with code 219, one row each in the approver dialog.
     */
    private List<workfolwID> node_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_assets_allot_apply_add;
    }

    @Override
    protected void initView() {
        // The views must be bound before any field below is used. The registration here is matched
        // by the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // When the flag is set, the intent must carry the record under fixedAssetsAllotEditData,
        // because its getters are called directly.
        if (BaseApplication.isEditData) {
            title_tv.setText("固定资产调拨单编辑");
            fixedAssetsAllotEditData = (FixedAssetsAllotApplyDetailBean) getIntent().getSerializableExtra("fixedAssetsAllotEditData");
            in_depart_layout.setText(fixedAssetsAllotEditData.getInDepartName());
            // Names go into the text and department ids into the hints. Submit sends the layouts'
            // hints as ids, so an edit that leaves the departments alone resends the stored ones.
            in_depart_layout.setHint(fixedAssetsAllotEditData.getInDepartID());
            out_depart_layout.setText(fixedAssetsAllotEditData.getOutDepartName());
            out_depart_layout.setHint(fixedAssetsAllotEditData.getOutDepartID());
            assets_no_layout.setText(fixedAssetsAllotEditData.getAssetsNo());
            enter_date_layout.setText(fixedAssetsAllotEditData.getEnterDate());
            assets_name_layout.setText(fixedAssetsAllotEditData.getAssetsName());
            plan_use_years_layout.setText(fixedAssetsAllotEditData.getPlanUseYears());
            specs_layout.setText(fixedAssetsAllotEditData.getSpecs());
            used_years_layout.setText(fixedAssetsAllotEditData.getUsedYears());
            assets_value_layout.setText(fixedAssetsAllotEditData.getAssetsValue());
            assets_total_depreci_layout.setText(fixedAssetsAllotEditData.getAssetsTotalDepreci());
            q_deposit_addr_layout.setText(fixedAssetsAllotEditData.getQ_DepositAddr());
            use_depart_layout.setText(fixedAssetsAllotEditData.getUsedDepartName());
            use_depart_layout.setHint(fixedAssetsAllotEditData.getUsedDepartID());
            h_deposit_addr_layout.setText(fixedAssetsAllotEditData.getH_DepositAddr());
            allot_reason_layout.setText(fixedAssetsAllotEditData.getAllotReason());
            material_explain_layout.setText(fixedAssetsAllotEditData.getMaterialExplain());
            // Existing attachments are loaded by attachment id only when the record has one.
            if (!fixedAssetsAllotEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(fixedAssetsAllotEditData.getAttachId());
            }
        } else {
            title_tv.setText("固定资产调拨单");
        }
        left_bar_ll.setOnClickListener(this);
        // The apply date is set to today in both modes, after any edit data has been filled.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        in_depart_layout.setItemOnClickListener(this);
        // These inner text views are kept for the department event handler and the date picker,
        // which write into them directly.
        in_depart_tv = in_depart_layout.getTextView();
        out_depart_layout.setItemOnClickListener(this);
        out_depart_tv = out_depart_layout.getTextView();
        enter_date_layout.setItemOnClickListener(this);
        enter_date_tv = enter_date_layout.getTextView();
        use_depart_layout.setItemOnClickListener(this);
        use_depart_tv = use_depart_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the static edit flag so the next opening of this screen starts in create
                // mode.
                BaseApplication.isEditData = false;
                this.finish();
                break;
            case R.id.delete_annex:
                //删除附件
                if (!fixedAssetsAllotEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", fixedAssetsAllotEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitFixedAssetsAllotData();
                break;
        }
    }

    @Override
    public void onItemClick(View getView) {
        Bundle bundle = new Bundle();
        switch (getView.getId()) {
            /*部门选择*/
            case R.id.use_depart_layout:
                // Every department picker gets role "all" and a slot number. 2 is the use
                // department, 0 the incoming one and 1 the outgoing one, and getEventBus(DeptEvb)
                // routes the answer by the same number.
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "2");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.in_depart_layout:
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.out_depart_layout:
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "1");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.enter_date_layout:
                // Opens a picker that writes the chosen date straight into enter_date_tv.
                UIUtils.showShiftSelect(this, enter_date_tv);
                break;
            case R.id.file_select_layout:
                // The picked files come back through onActivityResult.
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Builds the form parameters and collects the paths of newly added attachments. It then sends
     * to the update endpoint in edit mode or the add endpoint otherwise. With no new files it uses
     * a plain post; with new files it uses an upload.
     */
    private void submitFixedAssetsAllotData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // Sends an empty id when creating and the record's id when editing.
        params.put("id", BaseApplication.isEditData ? fixedAssetsAllotEditData.getId() : "");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Department ids are read from the hints, where initView and the department events store
        // them.
        params.put("inDepartID", in_depart_layout.getHint());
        params.put("outDepartID", out_depart_layout.getHint());
        params.put("assetsNo", assets_no_layout.getText());
        // Blank fields get defaults: today for enterDate and "0" for both year counts. For
        // example, an empty planUseYears is sent as "0".
        params.put("enterDate", enter_date_layout.getText().equals("") ? UIUtils.getCurDate(2) : enter_date_layout.getText());
        params.put("assetsName", assets_name_layout.getText());
        params.put("planUseYears", plan_use_years_layout.getText().equals("") ? "0" : plan_use_years_layout.getText());
        params.put("specs", specs_layout.getText());
        params.put("usedYears", used_years_layout.getText().equals("") ? "0" : used_years_layout.getText());
        params.put("assetsValue", assets_value_layout.getText());
        params.put("assetsTotalDepreci", assets_total_depreci_layout.getText());
        params.put("q_DepositAddr", q_deposit_addr_layout.getText());
        params.put("usedDepartID", use_depart_layout.getHint());
        params.put("h_DepositAddr", h_deposit_addr_layout.getText());
        params.put("allotReason", allot_reason_layout.getText());
        params.put("materialExplain", material_explain_layout.getText());

        // 重新提交时不重复上传上次收集的文件
        mAlbumFiles.clear();

        // Only entries with an empty id are new; entries with an id are already stored. For
        // example, images with ids "12" and "" add only the second one's path.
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
            if (mAlbumFiles.size() == 0) {
                // Request id 1 sends the reply through response(); the upload call takes no
                // request id.
                netHelper.postRequest(1, HttpManager.fixedAssetsAllotApplyUpdate, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.fixedAssetsAllotApplyUpdate, params, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.fixedAssetsAllotApplyAdd, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.fixedAssetsAllotApplyAdd, params, mAlbumFiles);
            }
        }
        // The dialog and the disabled button stay until a reply or an error undoes them, which
        // blocks a second submit while one is pending.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    this.finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());

                    // Code 103 closes every activity and opens the login screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    //跳转登录界面
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // Code 219 means approvers are required. The reply data holds the workflow
                    // nodes, and the loading dialog and disabled button stay in place while the
                    // user picks approvers.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other code hides the loading dialog and re-enables submit so the user
                    // can try again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Handles a form reply. 200 closes the form, 103 forces a new login, 219 asks for approvers,
     * and anything else allows a retry.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            this.finish();


        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());

            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
            //跳转登录界面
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
    }

    /**
     * Converts the reply data with Gson into a workfolw and returns its node list.
     */
    protected List<workfolwID> parseList1(String responseBody) {
        workfolw mlist = null;
        mlist = GsonTools.changeGsonToBean(responseBody, workfolw.class);
        return mlist.getList();
    }

    /**
     * Shows the approver dialog and fills its list from node_list. Confirm posts the chosen
     * approvers; cancel ends the submit attempt.
     */
    private void showProcessDialog() {

        ApprovePeopleDialog.Builder build = ApprovePeopleDialog.Builder(FixedAssetsAllotApplyAddActivity.this);
        approvePeopleDialog = build
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Writes one JSON object per row. appUserId is an empty string for rows
                        // that have no approver chosen yet.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }

                        boolean isRights = false;//是否已选择审批人
                        // At least one row must have an approver. Otherwise the dialog stays open
                        // and a toast asks for one.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isRights = true;
                                break;
                            }
                        }


                        if (isRights) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // Posted as a JSON body under request id 4, whose reply onResponse
                            // handles.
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
                    // Cancelling hides both dialogs and re-enables submit, so the form can be sent
                    // again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        isDialog = true;

        // The adapter is created only after the dialog is shown. The confirm handler reads adapter
        // when it is clicked, and by then it is set.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        adapter = new MyRecyclerViewAdapter(FixedAssetsAllotApplyAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(FixedAssetsAllotApplyAddActivity.this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK carries the picked files under ResultPickFILE; they are
        // added to the file view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList resultPickFiles = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(resultPickFiles);
        }

        // An image picker result arrives as result code 1004 for request 1, and only non-null data
        // is read.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList listImages = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(listImages);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any network failure hides the loading dialog and re-enables submit.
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
        // Resetting the static flag here covers every way of leaving the screen, so a later launch
        // defaults to create mode.
        EventBus.getDefault().unregister(this);//解绑
        BaseApplication.isEditData = false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once isDialog is false, the back key returns false without reaching the superclass.
        // Otherwise it clears the edit flag and lets the superclass handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //订阅事件
    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only type "1" events are department picks. The number selects the slot sent by
        // onItemClick, and the name goes to the text while the id goes to the hint.
        if (evb.getType().equals("1")) {

            if (evb.getNumber().equals("0")) {
                in_depart_tv.setText(evb.getDeptName());
                in_depart_tv.setHint(evb.getDeptId());
            } else if (evb.getNumber().equals("1")) {
                out_depart_tv.setText(evb.getDeptName());
                out_depart_tv.setHint(evb.getDeptId());
            } else if (evb.getNumber().equals("2")) {
                use_depart_tv.setText(evb.getDeptName());
                use_depart_tv.setHint(evb.getDeptId());
            }
        }


    }

    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        // The number is a row index in the approver list; for example, "2" sets the third row's
        // user id and name. Setting the adapter again redraws the list. This needs the approver
        // dialog to have been shown, so that adapter exists.
        if (evb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setAppUserID(evb.getUserId());
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setAppUserName(evb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(FixedAssetsAllotApplyAddActivity.this));
        }
    }

}
