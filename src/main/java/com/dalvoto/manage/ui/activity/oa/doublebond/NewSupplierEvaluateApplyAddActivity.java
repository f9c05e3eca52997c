/*
 * Lets the user create or edit a new-supplier evaluation form, pick employees for its review rows,
 * attach files and submit it to the server. initView fills the form from an intent extra when the
 * process-wide edit flag is set, and getEventBus receives employee choices from the selector.
 * submitNewSupplierEvaluateData sends the field values and the paths of attachments not yet
 * uploaded. Replies come back through onResponse, keyed by tag: code 200 closes the screen, 103
 * sends the user to login, and 219 opens a dialog for choosing approvers per workflow node, whose
 * choices go out as a second request under tag 4. The loading dialog and the disabled submit
 * button are state shared across these steps, and every failure path undoes them.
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
import com.dalvoto.manage.model.bean.OA.doublebond.NewSupplierEvaluateApplyDetailBean;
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
 * Serves as the click listener for the back bar and the submit button, and as the item listener
 * for the five employee picker rows; onItemClick also answers a file_select_layout id.
 */
public class NewSupplierEvaluateApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.supplier_name_layout)
    ItemGroup supplier_name_layout;
    @BindView(R.id.legal_represent_layout)
    ItemGroup legal_represent_layout;
    @BindView(R.id.supplier_addr_layout)
    ItemGroup supplier_addr_layout;
    @BindView(R.id.link_man_layout)
    ItemGroup link_man_layout;
    @BindView(R.id.supply_product_type_layout)
    ItemGroup supply_product_type_layout;
    @BindView(R.id.tel_fax_layout)
    ItemGroup tel_fax_layout;
    @BindView(R.id.supplier_simple_introd_layout)
    EditTextItemGroup supplier_simple_introd_layout;
    @BindView(R.id.supplier_empl_id_layout)
    TextViewItemGroup supplier_empl_id_layout;
    @BindView(R.id.manage_idea_layout)
    EditTextItemGroup manage_idea_layout;
    @BindView(R.id.manage_idea_empl_id_layout)
    TextViewItemGroup manage_idea_empl_id_layout;
    @BindView(R.id.quality_layout)
    EditTextItemGroup quality_layout;
    @BindView(R.id.quality_empl_id_layout)
    TextViewItemGroup quality_empl_id_layout;
    @BindView(R.id.quality_system_layout)
    EditTextItemGroup quality_system_layout;
    @BindView(R.id.quality_system_empl_id_layout)
    TextViewItemGroup quality_system_empl_id_layout;
    @BindView(R.id.professional_layout)
    EditTextItemGroup professional_layout;
    @BindView(R.id.professional_empl_id_layout)
    TextViewItemGroup professional_empl_id_layout;
    @BindView(R.id.conclusion_layout)
    EditTextItemGroup conclusion_layout;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    private BaseQuickAdapter mAdapter;

    private ImagesAdapter imagesAdapter;
    private Dialog mLoadingDialog;

    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;
    /**
     * Read once, when the activity object is created, so a token changed later in preferences is
     * not seen by submit. The approver confirm handler reads it again from preferences instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Local paths of attachments that are not on the server yet; rebuilt from scratch on each
     * submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private ArrayList<TImage> images;

    /**
     * Drives back-key handling in onKeyDown. It is set to false only after a successful tag-4
     * reply, and back to true each time the approver dialog is shown.
     */
    private boolean isDialog = true;

    /**
     * Assigned only in edit mode. In add mode it stays null, and submit then sends an empty id.
     */
    private NewSupplierEvaluateApplyDetailBean newSupplierEvaluateEditData;

    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * Inner text views of the five picker rows, captured in initView. getEventBus writes the
     * chosen employee's name into them as text and the employee's id as hint.
     */
    TextView supplier_empl_id_tv,manage_idea_empl_id_tv,quality_empl_id_tv,quality_system_empl_id_tv,professional_empl_id_tv;

    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes from a code-219 reply. Replaced on each such reply and handed to the approver
     * dialog's adapter.
     */
    private List<workfolwID> node_list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_supplier_evaluate_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every later line uses bound views. The EventBus
        // registration lets getEventBus receive picker results and is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The edit flag is a process-wide value, not an intent extra. This screen reads it here
        // and in submit, and clears it on exit.
        if (BaseApplication.isEditData) {
            title_tv.setText("新供应商评定单编辑");
            newSupplierEvaluateEditData = (NewSupplierEvaluateApplyDetailBean) getIntent().getSerializableExtra("newSupplierEvaluateEditData");

            supplier_name_layout.setText(newSupplierEvaluateEditData.getSupplierName());
            legal_represent_layout.setText(newSupplierEvaluateEditData.getLegalRepresent());
            supplier_addr_layout.setText(newSupplierEvaluateEditData.getSupplierAddr());
            link_man_layout.setText(newSupplierEvaluateEditData.getLinkMan());
            supply_product_type_layout.setText(newSupplierEvaluateEditData.getSupplyProductType());
            tel_fax_layout.setText(newSupplierEvaluateEditData.getTelFax());
            supplier_simple_introd_layout.setText(newSupplierEvaluateEditData.getSupplierSimpleIntrod());
            // Picker rows keep the display name as text and the employee id in the hint. Submit
            // reads the hint back as the id field, so both have to be restored together.
            supplier_empl_id_layout.setText(newSupplierEvaluateEditData.getSupplierEmplName());
            supplier_empl_id_layout.setHint(newSupplierEvaluateEditData.getSupplierEmplID());
            manage_idea_layout.setText(newSupplierEvaluateEditData.getManageIdea());
            manage_idea_empl_id_layout.setText(newSupplierEvaluateEditData.getManageIdeaEmplName());
            manage_idea_empl_id_layout.setHint(newSupplierEvaluateEditData.getManageIdeaEmplID());
            quality_layout.setText(newSupplierEvaluateEditData.getQuality());
            quality_empl_id_layout.setText(newSupplierEvaluateEditData.getQualityEmplName());
            quality_empl_id_layout.setHint(newSupplierEvaluateEditData.getQualityEmplID());
            quality_system_layout.setText(newSupplierEvaluateEditData.getQualitySystem());
            quality_system_empl_id_layout.setText(newSupplierEvaluateEditData.getQualitySystemEmplName());
            quality_system_empl_id_layout.setHint(newSupplierEvaluateEditData.getQualitySystemEmplID());
            professional_layout.setText(newSupplierEvaluateEditData.getProfessional());
            professional_empl_id_layout.setText(newSupplierEvaluateEditData.getProfessionalEmplName());
            professional_empl_id_layout.setHint(newSupplierEvaluateEditData.getProfessionalEmplID());
            conclusion_layout.setText(newSupplierEvaluateEditData.getConclusion());
            // Existing attachments are loaded only when the record carries a non-empty attach id.
            if (!newSupplierEvaluateEditData.getAttachId().equals("")){
                file_edit_layout.getAttachData(newSupplierEvaluateEditData.getAttachId());
            }

        } else {
            title_tv.setText("新供应商评定单");
        }

        left_bar_ll.setOnClickListener(this);
        // Runs in both modes, so the date row shows the current date even when an existing record
        // is edited.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        supplier_empl_id_layout.setItemOnClickListener(this);
        // Kept so getEventBus can write the selected name and id straight into this row.
        supplier_empl_id_tv = supplier_empl_id_layout.getTextView();
        manage_idea_empl_id_layout.setItemOnClickListener(this);
        manage_idea_empl_id_tv = manage_idea_empl_id_layout.getTextView();
        quality_empl_id_layout.setItemOnClickListener(this);
        quality_empl_id_tv = quality_empl_id_layout.getTextView();
        quality_system_empl_id_layout.setItemOnClickListener(this);
        quality_system_empl_id_tv = quality_system_empl_id_layout.getTextView();
        professional_empl_id_layout.setItemOnClickListener(this);
        professional_empl_id_tv = professional_empl_id_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.delete_annex:
                // Opens the attachment deletion screen with the record's attach id. When the id is
                // empty, only a toast is shown.
                if (!newSupplierEvaluateEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", newSupplierEvaluateEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;

            case R.id.left_bar_ll:
                // Clearing the flag before leaving makes the next opening of this screen start in
                // add mode unless the flag is set again.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.work_feedback_submit_btn:
                submitNewSupplierEvaluateData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // Each picker row opens the employee selector with its own two-digit tag, and the chosen
        // user comes back through getEventBus carrying that tag, which routes the result to its
        // row. For example, the quality row passes "02", and an event with number "02" fills
        // quality_empl_id_tv.
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;

            case R.id.supplier_empl_id_layout:
                UIUtils.selectEmpl(false, "00", false, this);
                break;

            case R.id.manage_idea_empl_id_layout:
                UIUtils.selectEmpl(false, "01", false, this);
                break;

            case R.id.quality_empl_id_layout:
                UIUtils.selectEmpl(false, "02", false, this);
                break;

            case R.id.quality_system_empl_id_layout:
                UIUtils.selectEmpl(false, "03", false, this);
                break;

            case R.id.professional_empl_id_layout:
                UIUtils.selectEmpl(false, "04", false, this);
                break;
        }
    }

    private void submitNewSupplierEvaluateData() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("token", token);
        // The server receives the existing record's id when editing and an empty id when adding.
        map.put("id", BaseApplication.isEditData ? newSupplierEvaluateEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("supplierName", supplier_name_layout.getText());
        map.put("legalRepresent", legal_represent_layout.getText());
        map.put("supplierAddr", supplier_addr_layout.getText());
        map.put("linkMan", link_man_layout.getText());
        map.put("supplyProductType", supply_product_type_layout.getText());
        map.put("telFax", tel_fax_layout.getText());
        map.put("supplierSimpleIntrod", supplier_simple_introd_layout.getText());
        // Picker ids are read from hints, because the visible text holds only the employee name.
        map.put("supplierEmplID", supplier_empl_id_layout.getHint());
        map.put("manageIdea", manage_idea_layout.getText());
        map.put("manageIdeaEmplID", manage_idea_empl_id_layout.getHint());
        map.put("quality", quality_layout.getText());
        map.put("qualityEmplID", quality_empl_id_layout.getHint());
        map.put("qualitySystem", quality_system_layout.getText());
        map.put("qualitySystemEmplID", quality_system_empl_id_layout.getHint());
        map.put("professional", professional_layout.getText());
        map.put("professionalEmplID", professional_empl_id_layout.getHint());
        map.put("conclusion", conclusion_layout.getText());
        // 只收集尚未上传(无id)的附件
        mAlbumFiles.clear();
        // An entry with an empty id exists only on the device; entries with an id are already on
        // the server and are skipped, so editing does not upload them again. The list was cleared
        // just above, so a retry after a failure does not send paths twice. For example, two
        // images with ids "" and "12" plus one new file yield two paths.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }

        // Files are filtered the same way, so images and files end up in one path list, images
        // first.
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }

        // Edit and add use different endpoints. In either case a plain post with tag 1 is sent
        // when nothing needs uploading; otherwise an upload carries the same map together with the
        // files.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.newSupplierEvaluateApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.newSupplierEvaluateApplyUpdate, map, mAlbumFiles);
            }

        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.newSupplierEvaluateApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.newSupplierEvaluateApplyAdd, map, mAlbumFiles);
            }
        }
        // The dialog appears and the button is disabled only after the request is dispatched. A
        // failing reply, onError or the approver dialog's cancel button makes the form usable
        // again.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }


    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        // Tags 1 and 0 share one handler. Tag 4 is the approver post from showProcessDialog, and
        // it differs only in also clearing isDialog on success.
        switch (tag) {
            case 1://首次提交
                response(response);
                break;

            case 0:
                response(response);
                break;

            case 4://动态指定评审人的提交

                // On success isDialog is cleared before finishing, so onKeyDown swallows any back
                // press that arrives while the screen closes.
                if (response.getCode() == 200) {
                    //更改数据加载完成的标识
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//审核流程动态指定评审人的JSON
                    // On 219 the loading dialog stays up and the button stays disabled; the
                    // approver dialog's cancel button or the tag-4 reply undoes them.
                    node_list = this.parseList1(response.getData());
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

    private void response(BaseResponse response) {
        // Success posts "update_list" so that subscribed screens can reload, and returns RESULT_OK
        // to the caller. Code 103 closes every tracked activity before opening login.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }
        else if (response.getCode() == 219) {//审核流程动态指定评审人的JSON
            node_list = this.parseList1(response.getData());
            showProcessDialog();
        }
        else {
            // Any other code shows the server's message and makes the form submittable again.
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    protected List<workfolwID> parseList1(String json) {
        // The reply data is a JSON object wrapping the node list rather than a bare array, so it
        // is parsed into workfolw and its list is returned.
        List<workfolwID> list = GsonTools.changeGsonToBean(json, workfolw.class).getList();
        return list;
    }

    private void showProcessDialog() {
        // The confirm and cancel handlers read the adapter field at click time. That field is
        // assigned below, after the dialog is built, so by then it holds this dialog's rows.
        approvePeopleDialog = ApprovePeopleDialog.Builder(NewSupplierEvaluateApplyAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();         // 创建JSON对象数组

                    try {
                        // One JSON object per node row, in adapter order. Rows without a chosen
                        // user are still sent, with an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i ++){
                            JSONObject object = new JSONObject();
                            object.put("appUserId",adapter.brands.get(i).getAppUserID() != null ? adapter.brands
                                    .get(i).getAppUserID() : "");//动态指定的人员ID
                            object.put("workFlowId",adapter.brands.get(i).getWorkFlowId());//审核流程动态指定评审人的id
                            object.put("nodeName",adapter.brands.get(i).getNodeName());//节点名称
                            object.put("nodeID",adapter.brands.get(i).getNodeID());//节点顺序
                            object.put("applyFormId",adapter.brands.get(i).getApplyFormId());//审批的订单id
                            array.put(i,object);//将数据加入到元素中
                        }

                        //添加之前先判断是否选择动态审批人
                        boolean have1 = false;
                        // At least one row must have a user; otherwise the dialog stays open and
                        // nothing is posted. For example, three nodes with one chosen user send
                        // all three rows, two of them with empty ids.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                have1 = true;
                                break;
                            }
                        }

                        if (have1){
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token",SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList",array);  //所有的数据
                            // Sent as a JSON string rather than a form map, under tag 4. The
                            // approver dialog closes here, but the loading dialog stays until the
                            // reply arrives.
                            netHelper.postRequest(4,HttpManager.addappuser,jsonObject.toString(),null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        // A JSON error is only printed, and the dialog stays open.
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling abandons the approver step and makes the form editable and
                    // submittable again.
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
        // Restores normal back-key handling in case an earlier successful tag-4 reply cleared it.
        isDialog = true;

        // The rows are attached after shown(), once the dialog's list view is available. This
        // adapter wraps node_list and is the object getEventBus updates row by row.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        adapter = new MyRecyclerViewAdapter(this,node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The file picker's result, when confirmed, arrives as a list under "ResultPickFILE"
            // and is appended to the attachment view.
            case 1024:
                if (resultCode == RESULT_OK) {
                    //使用文件选取器
                    ArrayList selectedFileList = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(selectedFileList);
                }
                break;
        }
        // Image picker results are recognised by result code 1004 with request code 1, separately
        // from the switch above.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList list = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(list);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int tag) {
        // A network failure under any tag makes the form usable again, provided a loading dialog
        // was shown.
        super.onError(call, e, tag);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the flag on destroy makes the next opening start in add mode, even when this
        // screen closed without the back bar.
        BaseApplication.isEditData = false;
    }

    /**
     * After a successful tag-4 reply sets isDialog to false, back presses are swallowed: false is
     * returned without calling super. In every other case a back press resets the edit flag first,
     * and super handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回键且isDialog为false时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                // 不执行父类点击事件
                return false;
            }
            BaseApplication.isEditData = false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb bean){
        // Events without a user name are ignored.
        if (bean.getUserName() != null){
                // The numbers "00" to "04" fill the five form pickers. The match is on the exact
                // string, so "0" or "1" fall through to the last branch.
                if (bean.getNumber().equals("00")){//供应商调查小组
                    supplier_empl_id_tv.setText(bean.getUserName());
                    supplier_empl_id_tv.setHint(bean.getUserId());
                } else if (bean.getNumber().equals("01")){//经营意向与管理层推荐
                    manage_idea_empl_id_tv.setText(bean.getUserName());
                    manage_idea_empl_id_tv.setHint(bean.getUserId());
                } else if (bean.getNumber().equals("02")){//质量部门意见
                    quality_empl_id_tv.setText(bean.getUserName());
                    quality_empl_id_tv.setHint(bean.getUserId());
                } else if (bean.getNumber().equals("03")){//质量体系调查部门意见
                    quality_system_empl_id_tv.setText(bean.getUserName());
                    quality_system_empl_id_tv.setHint(bean.getUserId());
                } else if (bean.getNumber().equals("04")){//专业资料部门意见
                    professional_empl_id_tv.setText(bean.getUserName());
                    professional_empl_id_tv.setHint(bean.getUserId());
                }else {
                    // Any other number is read as a row index into the approver adapter: number
                    // "2" stores the user on the third node row. The adapter is set again so that
                    // the row shows the new choice.
                    adapter.brands.get(Integer.parseInt(bean.getNumber())).setAppUserID(bean.getUserId());
                    adapter.brands.get(Integer.parseInt(bean.getNumber())).setAppUserName(bean.getUserName());
                    rvRecyclerView.setAdapter(adapter);
                    rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                }
        }
    }
}
