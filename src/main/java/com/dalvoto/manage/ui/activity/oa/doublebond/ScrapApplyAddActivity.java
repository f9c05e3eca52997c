/*
 * Screen for creating a new scrap application or editing an existing one, then submitting it with
 * its attachments and, when the server asks for it, approvers chosen for each flow node. initView
 * fills the form, either from a ScrapApplyDetailBean passed in the intent or with defaults,
 * depending on the shared BaseApplication.isEditData flag. submitScrapData gathers the fields and
 * new local attachments and posts them to the add or update endpoint. Replies come back through
 * onResponse: code 219 opens an approver dialog whose confirm sends request id 4. EventBus events
 * fill in the selected department and the picked approvers. Every way out of the screen resets
 * isEditData.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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
import com.dalvoto.manage.model.bean.OA.doublebond.ScrapApplyDetailBean;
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
 * Handles plain clicks (back bar, submit) and item-group clicks (selectors) itself instead of
 * through separate listener objects.
 */
public class ScrapApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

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
    @BindView(R.id.assets_type_layout)
    TextViewItemGroup assets_type_layout;
    /**
     * Not bound by ButterKnife; initView takes it from assets_type_layout, and the select dialog
     * writes the chosen label into it.
     */
    TextView assets_type_tv;
    @BindView(R.id.assets_no_layout)
    ItemGroup assets_no_layout;
    @BindView(R.id.assets_name_layout)
    ItemGroup assets_name_layout;
    @BindView(R.id.specs_layout)
    ItemGroup specs_layout;
    @BindView(R.id.deposit_addr_layout)
    ItemGroup deposit_addr_layout;
    @BindView(R.id.assets_value_layout)
    ItemGroup assets_value_layout;
    @BindView(R.id.account_value_layout)
    ItemGroup account_value_layout;
    @BindView(R.id.plan_use_years_layout)
    ItemGroup plan_use_years_layout;
    @BindView(R.id.used_years_layout)
    ItemGroup used_years_layout;
    @BindView(R.id.used_depart_layout)
    TextViewItemGroup used_depart_layout;
    /**
     * Obtained in initView from used_depart_layout; the DeptEvb handler writes the department name
     * and ID into it.
     */
    TextView used_depart_tv;
    TextView isPeriod_tv;
    @BindView(R.id.isPeriod_layout)
    TextViewItemGroup isPeriod_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.scrap_reason_layout)
    EditTextItemGroup scrap_reason_layout;
    @BindView(R.id.deal_mode_layout)
    EditTextItemGroup deal_mode_layout;
    @BindView(R.id.deal_result_layout)
    EditTextItemGroup deal_result_layout;
    @BindView(R.id.plan_income_price_layout)
    ItemGroup plan_income_price_layout;
    @BindView(R.id.plan_cost_price_layout)
    ItemGroup plan_cost_price_layout;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    private ArrayList<TImage> images;//图片
    private ImagesAdapter imagesAdapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Read once when the activity object is created, so a token or name changed later in SPUtils
     * is not picked up by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Local paths of attachments not yet on the server; rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private Dialog mLoadingDialog;

    /**
     * Flow nodes parsed from a 219 reply; it backs the adapter shown in the approver dialog.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    private BaseQuickAdapter mAdapter;

    /**
     * While false, onKeyDown does not pass the back key on; it is set to true each time the
     * approver dialog opens and to false after a successful approver reply.
     */
    private boolean isDialog = true;

    private RecyclerView rvRecyclerView;
    private ApprovePeopleDialog approvePeopleDialog = null;//动态指定评审人dialog


    /**
     * Set only in edit mode; click paths that read it assume edit mode.
     */
    private ScrapApplyDetailBean scrapEditData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scrap_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must come before any field access below. Registration pairs with the unregister
        // in onDestroy and lets the @Subscribe handlers receive department and approver events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // A global flag set by whoever opened this screen; it selects between prefilling from the
        // intent and starting blank.
        if (BaseApplication.isEditData) {

            title_tv.setText("报废申请单编辑");
            scrapEditData = (ScrapApplyDetailBean) getIntent().getSerializableExtra("scrapEditData");

            assets_type_layout.setText(scrapEditData.getAssetsTypeName());
            // The visible text holds the type name and the hint holds its ID; submitScrapData
            // sends the hint, so both must be restored together.
            assets_type_layout.setHint(scrapEditData.getAssetsType());
            assets_no_layout.setText(scrapEditData.getAssetsNo());
            assets_name_layout.setText(scrapEditData.getAssetsName());
            specs_layout.setText(scrapEditData.getSpecs());
            deposit_addr_layout.setText(scrapEditData.getDepositAddr());
            assets_value_layout.setText(scrapEditData.getAssetsValue());
            account_value_layout.setText(scrapEditData.getAccountValue());
            plan_use_years_layout.setText(scrapEditData.getPlanUseYears());
            used_years_layout.setText(scrapEditData.getUsedYears());
            used_depart_layout.setText(scrapEditData.getUsedDepartName());
            used_depart_layout.setHint(scrapEditData.getUsedDepartID());
            isPeriod_layout.setText(scrapEditData.getIsPeriodName());
            isPeriod_layout.setHint(scrapEditData.getIsPeriod());
            remark_layout.setText(scrapEditData.getRemark());
            scrap_reason_layout.setText(scrapEditData.getScrapReason());
            deal_mode_layout.setText(scrapEditData.getDealMode());
            deal_result_layout.setText(scrapEditData.getDealResult());
            plan_income_price_layout.setText(scrapEditData.getPlanIncomePrice());
            plan_cost_price_layout.setText(scrapEditData.getPlanCostPrice());

            // A non-empty attachment ID makes the file view load the attachments already stored
            // for this form.
            if (!scrapEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(scrapEditData.getAttachId());
            }
        } else {
            title_tv.setText("报废申请单");
        }


        left_bar_ll.setOnClickListener(this);
        // Date, applicant and department are filled for display in both modes; none of them is put
        // into the submitted map.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        assets_type_layout.setItemOnClickListener(this);
        // The inner text views are fetched after the listeners are set, and the selectors and
        // event handlers write into them.
        assets_type_tv = assets_type_layout.getTextView();
        used_depart_layout.setItemOnClickListener(this);
        used_depart_tv = used_depart_layout.getTextView();
        isPeriod_layout.setItemOnClickListener(this);
        isPeriod_tv = isPeriod_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Resetting the flag ensures the next time this screen opens it starts in add mode
                // unless the caller sets the flag again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex:
                // Opens the delete screen only for a form that already has a server attachment ID.
                if (!scrapEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", scrapEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitScrapData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.assets_type_layout:
                UIUtils.showSelectDialog(ScrapApplyAddActivity.this, UIUtils.customDiaLog(new String[]{"固定资产", "模具", "原材料", "成品半成品"}), assets_type_tv);
                break;
            case R.id.used_depart_layout:
                Bundle bundle = new Bundle();
                // NUMBER "0" is echoed back in the DeptEvb, and getEventBus acts only on number
                // "0", which ties the reply to this field.
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.isPeriod_layout:
                UIUtils.showSelectDialog(ScrapApplyAddActivity.this, UIUtils.customDiaLog(new String[]{"是", "否"}), isPeriod_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    //提交报废申请单
    private void submitScrapData() {
        // All values are strings; id is empty for a new form, and the server distinguishes add
        // from update by endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);//访问标识
        map.put("id", BaseApplication.isEditData ? scrapEditData.getId() : "");//单据ID，新增时为空
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // A hint still equal to the placeholder means nothing was chosen, so "0" is sent instead
        // of the placeholder text.
        map.put("assetsType", assets_type_layout.getHint().equals("请选择") ? "0" : assets_type_layout.getHint());//资产类型ID
        map.put("assetsNo", assets_no_layout.getText());//固定资产编号
        map.put("assetsName", assets_name_layout.getText());//固定资产名称
        map.put("specs", specs_layout.getText());//规格型号
        map.put("depositAddr", deposit_addr_layout.getText());//存放地点
        map.put("assetsValue", assets_value_layout.getText());//资产原值
        map.put("accountValue", account_value_layout.getText());//账面净值
        // Empty numeric inputs become "0". For example, a blank used-years field is sent as
        // usedYears=0 instead of an empty string.
        map.put("planUseYears", plan_use_years_layout.getText().equals("") ? "0" : plan_use_years_layout.getText());//预计使用年限
        map.put("usedYears", used_years_layout.getText().equals("") ? "0" : used_years_layout.getText());//已用年限
        map.put("usedDepartID", used_depart_layout.getHint());//使用部门ID（隐藏参数）
        map.put("isPeriod", isPeriod_layout.getHint().equals("请选择") ? "0" : isPeriod_layout.getHint());//是否摊销完毕
        map.put("remark", remark_layout.getText());//备注
        map.put("scrapReason", scrap_reason_layout.getText());//报废原因
        map.put("dealMode", deal_mode_layout.getText());//处理方式
        map.put("dealResult", deal_result_layout.getText());//处理结果
        map.put("planIncomePrice", plan_income_price_layout.getText().equals("") ? "0" : plan_income_price_layout.getText());//预计处置收入
        map.put("planCostPrice", plan_cost_price_layout.getText().equals("") ? "0" : plan_cost_price_layout.getText());//预计处置费用

        // Cleared first so that paths from an earlier failed attempt are not sent twice.
        mAlbumFiles.clear();

        // Only entries with an empty server id are new local files. With two images, one with id
        // "12" and one with "", only the second image's path is uploaded.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {

                //获取服务端附件集合为空的数据
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {

                //获取服务端附件集合为空的数据
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }

        // The endpoint follows the mode. A multipart upload is used only when there are new files;
        // otherwise a plain post is sent with request id 1, and onResponse handles ids 0 and 1 the
        // same way.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.scrapApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.scrapApplyUpdate, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.scrapApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.scrapApplyAdd, map, mAlbumFiles);
            }
        }

        // Shown and disabled after the request starts. Both are restored only on an error, on a
        // reply that is not 200, 103 or 219, or when the approver dialog is cancelled, so a second
        // tap cannot post twice.
        mLoadingDialog = new LoadingDialog(ScrapApplyAddActivity.this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first, then the id picks what this screen does.
        super.onResponse(response, id);
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            // Id 4 is the reply to the approver list sent from the dialog's confirm button.
            case 4:
                if (response.getCode() == 200) {
                    // Back is blocked from here until the activity finishes.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every activity registered with the collector and restarts at
                    // login.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // A second 219 reopens the dialog with the new node list, so approvers can be
                    // chosen for each later step.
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
     * Shared outcome of the add and update submits. Code 200 closes the screen, code 103 goes to
     * login, code 219 asks for approvers, and any other code re-enables submitting.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            // On 219 the loading dialog stays up and submit stays disabled; only confirming the
            // approver dialog or cancelling it moves things on.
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

    protected List<workfolwID> parseList1(String s) {
        // The reply's data string is parsed as a workfolw wrapper and its list is returned.
        return GsonTools.changeGsonToBean(s, workfolw.class).getList();
    }

    private void showProcessDialog() {//流程评审人
        // The dialog is stored in the field as well, because the confirm and cancel lambdas
        // dismiss it through the field.
        ApprovePeopleDialog dialog = approvePeopleDialog = ApprovePeopleDialog.Builder(ScrapApplyAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Every node is sent, including those without an approver, whose appUserId is
                    // an empty string; the order of the array follows adapter.brands.
                    JSONArray array = new JSONArray();
                    try {
                        for (int j = 0, l = adapter.brands.size(); j < l; j++) {
                            JSONObject obj = new JSONObject();
                            obj.put("appUserId", (adapter.brands.get(j).getAppUserID() != null) ? adapter.brands.get(j).getAppUserID() : "");
                            obj.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            obj.put("nodeName", adapter.brands.get(j).getNodeName());
                            obj.put("nodeID", adapter.brands.get(j).getNodeID());
                            obj.put("applyFormId", adapter.brands.get(j).getApplyFormId());
                            array.put(j, obj);
                        }
                        // At least one node needs a picked user; otherwise a toast is shown and
                        // the dialog stays open.
                        boolean found = false;
                        for (int i = 0, l = adapter.brands.size(); i < l; i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
                            // Sent as a JSON body with request id 4 and the token re-read from
                            // SPUtils; the loading dialog stays shown until the reply arrives.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {

                    // Cancelling dismisses both dialogs and enables submit again, so the form can
                    // be sent again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // Turns back-key handling on again while the dialog is showing.
        isDialog = true;
        rvRecyclerView = dialog.getRecyclerView();
        // The adapter is set after the dialog is built. The lambdas read the field only when
        // clicked, so it is in place by then, and the ShareUserEvb handler edits the same list.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1024 with RESULT_OK carries picked files under "ResultPickFILE", and these are
        // added to the file view.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList mPathList = intent.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(mPathList);
        }

        // Request 1 with result code 1004 carries images under "extra_result_items", which are
        // passed to setImageAdapter.
        if (resultCode == 1004 && requestCode == 1 && null != intent) {
            ArrayList images = (ArrayList) intent.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // The request failed, so the dialog is removed and submit is enabled again to allow a
        // retry.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        // Also resets the mode if the screen closes by some path other than the back bar or the
        // back key.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning without calling super means the back press is not passed on, so the
            // activity stays open.
            if (!isDialog) { //屏蔽back
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //部门
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Acts only on type "1" with number "0", the tag sent when the department picker is
        // opened.
        if (deptEvb.getType().equals("1")) {
            if (deptEvb.getNumber().equals("0")) {
                used_depart_tv.setText(deptEvb.getDeptName());
                // The ID goes into the hint, the same place edit mode stores it and
                // submitScrapData reads it from.
                used_depart_tv.setHint(deptEvb.getDeptId());
            }
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            // getNumber is parsed as the row index into adapter.brands; a non-numeric value makes
            // parseInt throw.
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter again makes the list redraw with the newly picked approver name.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
