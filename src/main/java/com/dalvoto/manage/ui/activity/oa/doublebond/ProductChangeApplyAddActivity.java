/*
 * Shows a form for creating or editing a product change request and submits it to the server,
 * optionally with attachments. initView binds the views, registers for EventBus events and, when
 * the global edit flag is set, fills the form from a detail bean passed in the intent, putting
 * display names in each selector's text and codes in its hint. Selector items open choice dialogs
 * that write into their text views; submit gathers the form values and any new attachments into a
 * map and posts it to the add or update endpoint. A reply asking for reviewers opens a dialog
 * whose rows are filled from user events and then posted under request id 4.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ProductChangeApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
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
 * Serves as click listener for plain views and as item listener for the TextViewItemGroup
 * selectors, telling them apart by view id.
 */
public class ProductChangeApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;//申请时间
    ItemGroup change_product_name_layout;//变更品名
    TextViewItemGroup department_layout;//申请部门
    ItemGroup material_code_layout;//物料编码
    TextViewItemGroup complate_time_layout;//完成时间
    TextViewItemGroup stock_type_layout;//库存类型
    TextViewItemGroup change_project_type_layout;//变更项目类型
    EditTextItemGroup change_desc_layout;//变更项描述
    EditTextItemGroup change_reason_layout;//变更原因
    TextViewItemGroup cost_type_layout;//费用类型
    TextViewItemGroup offer_type_layout;//报价类型
    TextViewItemGroup contrast_test_laout;//对比测试
    TextViewItemGroup quality_check_layout;//质量断定
    TextViewItemGroup is_sign_sample_layout;//是否需要签签样
    TextViewItemGroup isRequire_layout;//业务要求
    Button submit_btn;//提交按钮
    FileEditView file_edit_layout;
    private BaseQuickAdapter mAdapter;
    /**
     * Inner text views of the selector items, cached in initView and passed to the choice dialogs
     * as the place to write a choice.
     */
    TextView complate_time_tv;
    TextView stock_type_tv;
    TextView change_project_type_tv;
    TextView cost_type_tv;
    TextView offer_type_tv;
    TextView contrast_test_tv;
    TextView quality_check_tv;
    TextView is_sign_sample_tv;
    TextView isRequire_tv;
    private ArrayList<TImage> images;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    private FileInfoBean infoBean = null;
    /**
     * These field initializers read stored values once, when the activity object is created and
     * before initView runs.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String postName = SPUtils.getString("positionName", "");
    private Dialog mLoadingDialog;
    /**
     * Local paths of attachments that still have to be uploaded; cleared and rebuilt on every
     * submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Workflow nodes from a reply that asks for reviewers; they become the rows of the reviewer
     * dialog.
     */
    private List<workfolwID> node_list;
    /**
     * Set false only after a successful reviewer assignment, just before finishing; while false,
     * onKeyDown reports the back key as unhandled.
     */
    private boolean isDialog = true;
    /**
     * Assigned only in edit mode and left null when creating a new request.
     */
    private ProductChangeApplyDetailBean productChangeEditData;
    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_change_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before any line below touches them.
        ButterKnife.bind(this);
        //注册
        EventBus.getDefault().register(this);
        // Edit mode comes from the global BaseApplication.isEditData flag, not from an intent
        // extra, and this activity only ever clears it; in edit mode the detail bean is read from
        // the intent without a null check.
        if (BaseApplication.isEditData) {
            title_tv.setText("产品变更审批单编辑");
            productChangeEditData = (ProductChangeApplyDetailBean) getIntent().getSerializableExtra("productChangeEditData");
            change_product_name_layout.setText(productChangeEditData.getChangeProductName());//变更品名
            material_code_layout.setText(productChangeEditData.getMaterialCode());//物料编码
            complate_time_layout.setText(productChangeEditData.getComplateTime());//完成时间
            // Each selector gets the display name as text and the stored code as hint; submit
            // sends the hint, so the hint is what reaches the server.
            stock_type_layout.setText(productChangeEditData.getStockTypeName());//库存类型
            stock_type_layout.setHint(productChangeEditData.getStockType());//库存类型
            change_project_type_layout.setText(productChangeEditData.getChangeProjectTypeName());//变更项目类型
            change_project_type_layout.setHint(productChangeEditData.getChangeProjectType());//变更项目类型
            change_desc_layout.setText(productChangeEditData.getChangeDesc());//变更项描述
            change_reason_layout.setText(productChangeEditData.getChangeReason());//变更原因
            cost_type_layout.setText(productChangeEditData.getCostTypeName());//费用类型
            cost_type_layout.setHint(productChangeEditData.getCostType());//费用类型
            offer_type_layout.setText(productChangeEditData.getOfferTypeName());//报价类型
            offer_type_layout.setHint(productChangeEditData.getOfferType());//报价类型
            contrast_test_laout.setText(productChangeEditData.getContrastTestName());//对比测试
            contrast_test_laout.setHint(productChangeEditData.getContrastTest());//对比测试
            quality_check_layout.setText(productChangeEditData.getQualityCheckName());//质量断定
            quality_check_layout.setHint(productChangeEditData.getQualityCheck());//质量断定
            is_sign_sample_layout.setText(productChangeEditData.getIsSignSampleName());//是否需要签签样
            is_sign_sample_layout.setHint(productChangeEditData.getIsSignSample());//是否需要签签样
            isRequire_layout.setText(productChangeEditData.getIsRequireName());//业务要求
            isRequire_layout.setHint(productChangeEditData.getIsRequire());//业务要求
            // Only a non-empty attach id is handed to the file view to load existing attachments.
            if (!productChangeEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(productChangeEditData.getAttachId());
            }
        } else {
            title_tv.setText("产品变更审批单");
        }
        left_bar_ll.setOnClickListener(this);
        // Date and department are set in both modes, so an edited record shows today's date and
        // the current user's department rather than stored values.
        apply_date_layout.setText(UIUtils.getCurDate(2));//申请时间
        department_layout.setText(departName);//申请部门
        // Each selector registers this activity for item clicks and caches its inner text view for
        // use in onItemClick.
        complate_time_layout.setItemOnClickListener(this);
        complate_time_tv = complate_time_layout.getTextView();
        stock_type_layout.setItemOnClickListener(this);
        stock_type_tv = stock_type_layout.getTextView();
        change_project_type_layout.setItemOnClickListener(this);
        change_project_type_tv = change_project_type_layout.getTextView();
        cost_type_layout.setItemOnClickListener(this);
        cost_type_tv = cost_type_layout.getTextView();
        offer_type_layout.setItemOnClickListener(this);
        offer_type_tv = offer_type_layout.getTextView();
        contrast_test_laout.setItemOnClickListener(this);
        contrast_test_tv = contrast_test_laout.getTextView();
        quality_check_layout.setItemOnClickListener(this);
        quality_check_tv = quality_check_layout.getTextView();
        is_sign_sample_layout.setItemOnClickListener(this);
        is_sign_sample_tv = is_sign_sample_layout.getTextView();
        isRequire_layout.setItemOnClickListener(this);
        isRequire_tv = isRequire_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The back arrow clears the global edit flag before finishing, so the next opening
                // of the form starts in create mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitProductChangeData();
                break;
            case R.id.delete_annex:
                // With an attach id the deletion screen is opened for it; without one only a toast
                // is shown.
                if (!productChangeEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", productChangeEditData.getAttachId());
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
            case R.id.stock_type_layout:
                // Each case shows a fixed option list whose chosen entry the dialog writes into
                // that selector's text view; several selectors share the same two-option list but
                // each writes into its own view.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"无", "有(消化完库存启用新品)", "有(库存客户承担)", "有(库存公司承担)"}), stock_type_tv);
                break;
            case R.id.change_project_type_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"产品标准变更", "平面设计变更", "BOM用料变更(用量)", "BOM用料变更(品牌)", "其他"}), change_project_type_tv);
                break;
            case R.id.cost_type_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"增加", "减少", "不影响"}), cost_type_tv);
                break;
            case R.id.offer_type_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"重新报价", "公司承担", "不影响"}), offer_type_tv);
                break;
            case R.id.contrast_test_laout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"需要", "不需要"}), contrast_test_tv);
                break;
            case R.id.quality_check_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"需要", "不需要"}), quality_check_tv);
                break;
            case R.id.is_sign_sample_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"需要", "不需要"}), is_sign_sample_tv);
                break;
            case R.id.isRequire_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"有", "无"}), isRequire_tv);
                break;
            case R.id.complate_time_layout:
                // The completion time uses a separate picker instead of an option list.
                UIUtils.showShiftSelect(this, complate_time_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * 提交产品变更申请数据
     */
    private void submitProductChangeData() {
        // All values are sent as strings; the id is the record's id in edit mode and empty when
        // creating.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", BaseApplication.isEditData ? productChangeEditData.getId() : "");
        map.put("changeProductName", change_product_name_layout.getText());
        map.put("materialCode", material_code_layout.getText());
        // An empty completion time falls back to the current date, so the field is never sent
        // blank.
        map.put("complateTime", complate_time_layout.getText().equals("") ? UIUtils.getCurDate(2) : complate_time_layout.getText());
        // A hint still equal to the default placeholder means nothing was chosen, so 0 is sent;
        // otherwise the hint itself is sent, e.g. the stock type code placed there in edit mode.
        map.put("stockType", stock_type_layout.getHint().equals("请选择") ? "0" : stock_type_layout.getHint());
        map.put("changeProjectType", change_project_type_layout.getHint().equals("请选择") ? "0" : change_project_type_layout.getHint());
        map.put("changeDesc", change_desc_layout.getText());
        map.put("changeReason", change_reason_layout.getText());
        map.put("costType", cost_type_layout.getHint().equals("请选择") ? "0" : cost_type_layout.getHint());
        map.put("offerType", offer_type_layout.getHint().equals("请选择") ? "0" : offer_type_layout.getHint());
        map.put("contrastTest", contrast_test_laout.getHint().equals("请选择") ? "0" : contrast_test_laout.getHint());
        map.put("qualityCheck", quality_check_layout.getHint().equals("请选择") ? "0" : quality_check_layout.getHint());
        map.put("isSignSample", is_sign_sample_layout.getHint().equals("请选择") ? "0" : is_sign_sample_layout.getHint());
        map.put("isRequire", isRequire_layout.getHint().equals("请选择") ? "0" : isRequire_layout.getHint());
        // 每次提交重新收集待上传的文件
        mAlbumFiles.clear();
        // Only images with an empty id are collected for upload; items that already carry an id
        // are skipped.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }

        // Attached files follow the same rule as images and are added to the same path list.
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        // With nothing new to upload, a plain post under request id 1 is enough; otherwise the
        // upload call sends the map together with the collected paths to the same endpoint.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.productChangeApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.productChangeApplyUpdate, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.productChangeApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.productChangeApplyAdd, map, mAlbumFiles);
            }
        }
        // The loading dialog and the disabled button come after the request is issued; error and
        // unsuccessful replies dismiss the dialog and re-enable submit.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 are submit replies, id 4 is the reviewer assignment reply. Both use the same
        // codes: 200 finishes with RESULT_OK, 103 closes all activities and opens login, 219 loads
        // workflow nodes and asks for reviewers, and any other code shows the message and
        // re-enables submit.
        switch (id) {
            case 1:
            case 0:
                response(response);
                break;
            case 4: {
                if (response.getCode() == 200) {
                    // Clearing isDialog here makes the back key unhandled while the activity
                    // finishes.
                    isDialog = false;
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
                    // The loading dialog stays up and submit stays disabled while reviewers are
                    // chosen, until cancel or a failing reply restores them.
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
    }

    /**
     * Same code handling as the id 4 branch, but without touching isDialog.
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
     * Reads the reply data as a workfolw object and returns its list, which becomes the reviewer
     * dialog's rows.
     */
    protected List<workfolwID> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    private void showProcessDialog() {
        // The dialog is built and shown before the adapter is attached below; the button listeners
        // read adapter only when clicked, by which time it exists.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = null;
                    try {
                        // One JSON object per workflow node; a node without a chosen user gets an
                        // empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);//JSONArray写入
                        }

                        // isNull becomes true as soon as any node has a user, and the request is
                        // sent only in that case.
                        boolean isNull = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isNull = true;
                                break;
                            }
                        }
                        if (isNull) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", "")); //json中add两组json对象
                            jsonObject1.put("workFlowIdList", jsonArray); //json中add两组json对象
                            // The token and node list go out as one JSON string under request id
                            // 4, and the dialog closes without waiting for the reply.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        // A JSON error is only printed, and the dialog stays open.
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    // Cancelling also dismisses the loading dialog and re-enables submit,
                    // returning the form to an editable state.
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
        // A fresh adapter over the newly parsed node_list replaces any earlier one, so choices
        // from a previous dialog are not carried over.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    /**
     * 选择附件或图片后返回数据
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收到附件选择器返回的文件
        if (requestCode == 1024 & resultCode == Activity.RESULT_OK) {
            // Picked files arrive under the ResultPickFILE extra and are appended to the file
            // view.
            ArrayList result = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(result);
        }
        // Image picks come back with result code 1004 on request 1 and are passed to the file
        // view's image adapter.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            final ArrayList mSelected = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(mSelected);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed request logs and, if a submit was in progress, dismisses the loading dialog and
        // re-enables the button.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in initView; clearing the edit flag makes create
        // mode the default for the next launch.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false the back key is reported unhandled and super is skipped;
        // otherwise back also clears the edit flag before default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Receives a chosen user for one reviewer row; events with no user name are ignored, and
     * adapter must already exist, which holds only after showProcessDialog has run.
     */
    @Subscribe//订阅者
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            // number is parsed as the row index, e.g. "2" updates the third node, which then
            // stores both the user id and the name.
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter again makes the list redraw every row with the new user.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
