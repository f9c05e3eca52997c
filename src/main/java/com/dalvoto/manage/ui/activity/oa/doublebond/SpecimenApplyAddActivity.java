/*
 * Shows a sample request form that creates a new record or, when the static
 * BaseApplication.isEditData flag is set, edits the record passed in the intent. initView binds
 * the views, fills them from the record in edit mode and installs listeners. submitSpecimenData
 * sends the fields and any new local attachments to the add or update endpoint. Results come back
 * through onResponse keyed by request id. A 219 code opens a dialog for picking reviewers, and
 * EventBus ShareUserEvb events fill that dialog's rows. Confirming it posts the choices as request
 * 4. Leaving the screen through the bar button, Back or onDestroy clears the edit flag.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.dalvoto.manage.model.bean.OA.doublebond.SpecimenApplyDetailBean;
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

public class SpecimenApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout; //申请日期
    TextViewItemGroup apply_people_layout; //申请人
    ItemGroup client_name_layout;
    ItemGroup delivery_address_layout; //送货地点
    ItemGroup product_name_layout;
    ItemGroup specification_layout;
    ItemGroup demand_number_layout;
    /**
     * The four plain TextViews are not bound from the layout: initView takes them from their item
     * groups so that the selection dialogs can write the chosen value straight into them.
     */
    TextView delivery_time_tv;
    TextViewItemGroup delivery_time_layout;
    TextView product_usage_tv;
    TextViewItemGroup product_usage_layout;
    EditTextItemGroup remark_layout; //说明
    TextView in_stock_tv;
    TextViewItemGroup in_stock_layout;
    TextView charge_tv;
    TextViewItemGroup charge_layout;
    Button submit_btn;
    FileEditView file_edit_layout;

    //底部文件View
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Read once, when the activity object is created; submissions use this copy, while the
     * reviewer confirm reads the token again at click time.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Set only in edit mode; in add mode it stays null.
     */
    private SpecimenApplyDetailBean specimenEditData;

    /**
     * Local paths of attachments that are not yet on the server, rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Starts true and is set true again each time the reviewer dialog opens; only a successful
     * request 4 sets it false, which onKeyDown checks.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog  approvePeopleDialog=null;

    /**
     * Reviewer nodes parsed from the data of a 219 response; the dialog's adapter is built over
     * this list.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() { return R.layout.activity_specimen_apply_add; }

    @Override
    protected void initView() {
        // Views must be bound before any of the code below touches them, and this registration is
        // paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The mode comes from a static flag set outside this class; in edit mode the intent must
        // carry the record under "specimenEditData".
        if (BaseApplication.isEditData) {
            title_tv.setText("样品申请单编辑");
            specimenEditData = (SpecimenApplyDetailBean) getIntent().getSerializableExtra("specimenEditData");
            client_name_layout.setText(specimenEditData.getCustomerName());
            delivery_address_layout.setText(specimenEditData.getServiceAddr());
            product_name_layout.setText(specimenEditData.getProductName());
            specification_layout.setText(specimenEditData.getSpecs());
            demand_number_layout.setText(specimenEditData.getRequireNum());
            delivery_time_layout.setText(specimenEditData.getDeliveryTime());
            product_usage_layout.setText(specimenEditData.getProductPurposeName());
            // For the selectable items the text shows the option name and the hint keeps the
            // option code; submitSpecimenData sends the hint as the value.
            product_usage_layout.setHint(specimenEditData.getProductPurpose());
            remark_layout.setText(specimenEditData.getRequireExplain());
            in_stock_layout.setText(specimenEditData.getIsSpotGoodsName());
            in_stock_layout.setHint(specimenEditData.getIsSpotGoods());
            charge_layout.setText(specimenEditData.getIsChargeName());
            charge_layout.setHint(specimenEditData.getIsCharge());

            // An empty attachId means the record has no attachments. Attachments loaded here come
            // with server ids, so submit skips them when it collects new files.
            if (!specimenEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(specimenEditData.getAttachId());
            }
        } else {
            title_tv.setText("样品申请单");
        }

        //输入长度控制
        client_name_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        delivery_address_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        product_name_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        specification_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        demand_number_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        left_bar_ll.setOnClickListener(this);
        // In both modes the date is today's date in format 2 and the applicant is the stored user
        // name, even when an existing record is being edited.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        delivery_time_layout.setItemOnClickListener(this);
        // Keeps the inner TextView of each selectable item so that onItemClick can hand it to the
        // selection dialogs.
        delivery_time_tv = delivery_time_layout.getTextView();
        product_usage_layout.setItemOnClickListener(this);
        product_usage_tv = product_usage_layout.getTextView();
        in_stock_layout.setItemOnClickListener(this);
        in_stock_tv = in_stock_layout.getTextView();
        charge_layout.setItemOnClickListener(this);
        charge_tv = charge_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the static flag so that the next time this screen opens it starts in add
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitSpecimenData();
                break;
            // Opens DeleteAnnexActivity with the record's attachId when there is one; otherwise it
            // only shows a toast.
            case R.id.delete_annex:
                if (!specimenEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", specimenEditData.getAttachId());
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
            case R.id.delivery_time_layout:
                UIUtils.showShiftSelect(this, delivery_time_tv);
                break;
            case R.id.product_usage_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"客户实验", "新产品", "修改规格", "参展", "送检", "其他"}), product_usage_tv);
                break;
            case R.id.in_stock_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"有", "无,交计划排产"}), in_stock_tv);
                break;
            case R.id.charge_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"收费", "不收费"}), charge_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Builds the request map from the form, collects new attachments, sends the request and then
     * shows a loading dialog until onResponse or onError handles the result.
     */
    private void submitSpecimenData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", token);
        mHashMap.put("userInfoDict", BaseApplication.getUserInfoDict());

        // An empty id tells the server to create a record; in edit mode the existing record id is
        // sent so that it gets updated.
        mHashMap.put("id", (BaseApplication.isEditData) ? specimenEditData.getId() : "");
        mHashMap.put("customerName", client_name_layout.getText()); //客户名称
        mHashMap.put("serviceAddr", delivery_address_layout.getText()); //服务地址
        mHashMap.put("productName", product_name_layout.getText());
        mHashMap.put("specs", specification_layout.getText());
        // Blank fields fall back to defaults: an empty demand number is sent as "0", and an empty
        // delivery time as today's date.
        mHashMap.put("requireNum", (demand_number_layout.getText().equals("")) ? "0" : demand_number_layout.getText());
        mHashMap.put("deliveryTime", (delivery_time_layout.getText().equals("")) ? UIUtils.getCurDate(2) : delivery_time_layout.getText()); //发货时间
        // A hint that still equals the placeholder means nothing was picked, so "0" is sent. For
        // example, if charge was never chosen, isCharge goes out as "0".
        mHashMap.put("productPurpose", (product_usage_layout.getHint().equals("请选择")) ? "0" : product_usage_layout.getHint()); //产品用途
        mHashMap.put("requireExplain", remark_layout.getText()); //需求说明
        mHashMap.put("isSpotGoods", (in_stock_layout.getHint().equals("请选择")) ? "0" : in_stock_layout.getHint());
        // This uses the same placeholder test as the two lines above, with the branches written in
        // the opposite order.
        mHashMap.put("isCharge", (!charge_layout.getHint().equals("请选择")) ? charge_layout.getHint() : "0");

        // 重新提交时不重复添加上次的文件
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i=0;i<file_edit_layout.getImgMsgList().size();i++) {
                // Only entries with an empty id are files added on this device. For example, with
                // three images of which one came from the server, two paths are queued.
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i=0;i<file_edit_layout.getFileMsgList().size();i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }

        //判断上传是否仅仅是文件
        if (BaseApplication.isEditData) {
            // When there are no new files, a plain post is sent as request 1; otherwise the map
            // and the file paths go through the multipart upload.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.specimenApplyUpdate, mHashMap, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.specimenApplyUpdate, mHashMap, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.specimenApplyAdd, mHashMap, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.specimenApplyAdd, mHashMap, mAlbumFiles);
            }
        }

        // The dialog stays up until a response handler or onError dismisses it. The failure paths
        // also re-enable the button, so the form cannot be sent twice while a request is pending.
        mLoadingDialog = new LoadingDialog(SpecimenApplyAddActivity.this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * Null until the first submit, which is why every dismiss is guarded.
     */
    private Dialog mLoadingDialog;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch(id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode()==200) {
                    isDialog=false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if(response.getCode()==103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else if(response.getCode()==219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }
                else {
                    UIUtils.showToast(response.getDes());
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
        // On success an "update_list" string is posted on EventBus for subscribers to react to
        // before this screen closes.
        if (response.getCode()==200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            finish();
        }else if(response.getCode()==103){
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }
        else if(response.getCode()==219) {
            UIUtils.showToast(response.getDes());
            node_list = parseList1(response.getData());
            showProcessDialog();
        }
        else {
            UIUtils.showToast(response.getDes());
            if(mLoadingDialog!=null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }



    /**
     * Parses the response data as a workfolw object and returns its node list.
     */
    protected List<workfolwID> parseList1(String str) {
        return GsonTools.changeGsonToBean(str, workfolw.class).getList();
    }
    /**
     * Builds and shows the reviewer dialog. Its confirm handler runs only on click, after the
     * adapter below has been installed, so it can read adapter.brands.
     */
    private void showProcessDialog() {

        approvePeopleDialog = ApprovePeopleDialog
                .Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray tempList = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject objOn = new JSONObject();
                            // A node with no chosen user is still sent, with an empty appUserId,
                            // so the array keeps one entry for each node.
                            objOn.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            objOn.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            objOn.put("nodeName", adapter.brands.get(i).getNodeName());
                            objOn.put("nodeID", adapter.brands.get(i).getNodeID());
                            objOn.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            tempList.put(i, objOn);
                        }
                        boolean flag = false;  //判断是否至少选择了一个审批人
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                flag = true;
                                break;
                            }
                        }
                        // With no reviewer chosen the dialog stays open and nothing is sent;
                        // otherwise the JSON body goes out as request 4.
                        if(flag) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", tempList);
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();
                        }else{
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消",view -> {
                    // Cancelling also clears the loading state so that the form can be submitted
                    // again.
                    if (approvePeopleDialog !=null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        isDialog=true;

        // The adapter must exist before any confirm click or ShareUserEvb event, because both read
        // adapter.brands.
        rvRecyclerView=  approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files returned with request code 1024 and RESULT_OK under "ResultPickFILE" are added to
        // the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }

        // Images are accepted only for request code 1 with result code 1004 and non-null data, and
        // are passed on from "extra_result_items".
        if (resultCode == 1004 && requestCode == 1 && data!=null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if(mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the flag is cleared so that a later open starts
        // in add mode unless the flag is set again.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once isDialog is false, returning false without calling super leaves Back unhandled
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!isDialog){
                return false;
            }else {
                // While isDialog is true, Back clears the edit flag before the default handling.
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Fills a reviewer row from a picked user. The number is the row index as a decimal string, so
     * "2" updates the third node. Events with a null user name are ignored. Setting the adapter
     * again redraws the list.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb messageEvent) {
        if (messageEvent.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(messageEvent.getNumber())).setAppUserID(messageEvent.getUserId());
            adapter.brands.get(Integer.parseInt(messageEvent.getNumber())).setAppUserName(messageEvent.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
