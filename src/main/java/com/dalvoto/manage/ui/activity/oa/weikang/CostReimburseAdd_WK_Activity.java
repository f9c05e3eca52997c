/*
 * Runs the form for adding or editing an expense reimbursement made of a header and a list of
 * detail rows. initView fills the header, and in edit mode, set by the global
 * BaseApplication.isEditData flag, it loads editData's rows into the inner adapter. Picker screens
 * return departments, employees, budget subjects and accounts through EventBus, and the
 * subscribers write them into rows by position. Submit checks the header and each row, then posts
 * the header with the rows joined as JSON. On code 219 an approver dialog opens, and its confirm
 * sends request 4.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.CostReimburseDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectPaymentAccountListBean;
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
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*费用报销申请*/
public class CostReimburseAdd_WK_Activity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//返回
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;//申请日期
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;//申请人
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;//部门名称
    @BindView(R.id.totalPrice_layout)
    ItemGroup totalPrice_layout;//报销总额
    @BindView(R.id.amountOfCapital_layout)
    TextViewItemGroup amountOfCapital_layout;//总金额大写
    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;//报销原因
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;//备注
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;//添加明细
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;

    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;//提交
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Read once when the activity is created; showProcessDialog reads the token again from SPUtils
     * instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Local paths of images and files to upload. Each submit clears this list and refills it only
     * with entries whose id is empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;//提交动画
    /**
     * Set only in edit mode, from the extra "editData"; submit reads its id and the delete_annex
     * branch reads its attach id.
     */
    private CostReimburseDetail_WK_bean editData;//编辑数据
    /**
     * Starts over a null list, so getItemCount is 0 until add_line or edit data replaces this
     * adapter, and submitting then shows the "add details" toast. Submit and all event subscribers
     * go through this field, so any replacement must also be set on mRecyclerView.
     */
    private CostReimburseAdd_WK_Adapter costReimburseAdd_wk_adapter = new CostReimburseAdd_WK_Adapter(this, null);//动态添加item

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_reimburse_add_wk;
    }

    @Override
    protected void initView() {
        // Must come first, because every later line in this method reads fields that the binding
        // assigns.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the four getEventBus methods receive picker results
        // only while registered.
        EventBus.getDefault().register(this);
        if (BaseApplication.isEditData) {
            title_tv.setText("费用报销编辑");
            // The caller has to put the bean under "editData" whenever it sets the edit flag,
            // since the lines below read it directly.
            editData = (CostReimburseDetail_WK_bean) getIntent().getSerializableExtra("editData");//转化bean类
            totalPrice_layout.setText(editData.getTotalPrice());//报销总额
            amountOfCapital_layout.setText(editData.getAmountOfCapital());//总金额大写
            reason_layout.setText(editData.getReason());//报销原因
            remark_layout.setText(editData.getRemark());//备注
            // With existing details, the row list is shown and the add line hidden; with none, the
            // add line is shown on a white background so the user can start the first row.
            if (editData.getCostReimburseDetails().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                costReimburseAdd_wk_adapter = new CostReimburseAdd_WK_Adapter(this, editData.getCostReimburseDetails());
                mRecyclerView.setAdapter(costReimburseAdd_wk_adapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // Existing attachments are loaded into the file view only when the record has a
            // non-empty attach id.
            if (!editData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(editData.getAttachId());
            }
        } else {
            title_tv.setText("费用报销申请");
        }

        left_bar_ll.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));//申请日期 默认当前日期
        apply_people_layout.setText(userName);//申请人
        department_layout.setText(departName);//部门名称
        // Caps the typed total at 15 characters.
        totalPrice_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});//限制报销总额输入长度
        // The watcher is attached after the edit-mode setText of the total, so the stored
        // amountOfCapital from editData is shown until the user next changes the total.
        totalPrice_layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change to the total rewrites the uppercase amount, so that field follows
                // the typed value from then on.
                amountOfCapital_layout.setText(UIUtils.toChinese(editable.toString()));//报销总额小写转大写
            }
        });

        // Zero top and bottom spacing between detail rows; with nested scrolling off, the list
        // moves with the page rather than scrolling inside it.
        HashMap<String, Integer> spaceItemMap = new HashMap<>();
        spaceItemMap.put("top_decoration", 0);
        spaceItemMap.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceItemMap));
        mRecyclerView.setNestedScrollingEnabled(false);

        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Replaces any current adapter with a new one holding one blank row, then hides the
            // add line and its container. Deleting the last row shows them again.
            case R.id.add_line://添加明细按钮
                vote_item_add_ll.setVisibility(View.VISIBLE);
                costReimburseAdd_wk_adapter = new CostReimburseAdd_WK_Adapter(this);
                mRecyclerView.setAdapter(costReimburseAdd_wk_adapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.work_feedback_submit_btn://提交
                submitOutSourcingProcessData();
                break;
            case R.id.left_bar_ll:
                // The global flag is cleared before finishing, so the next open of this screen is
                // in add mode unless the caller sets the flag again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex://删除附件
                // Opens the annex delete screen with the record's attach id when there is one;
                // otherwise a toast says there is nothing to delete.
                if (!editData.getAttachId().equals("")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("attachId", editData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle1);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            // Opens a file picker; the chosen files come back through onActivityResult.
            case R.id.file_select_layout:
                FileUtils.pickFile(CostReimburseAdd_WK_Activity.this);
                break;
        }
    }

    //详细提交
    private void submitOutSourcingProcessData() {
        // Checks run in order and stop at the first failure with a toast: total, reason, then each
        // row. The request is sent only when all checks pass. A JSONException from building a row
        // skips the send and leaves the button enabled.
        try {
            boolean extractFlag = true;
            if (totalPrice_layout.getText().equals("")) {
                UIUtils.showToast("报销总额不能为空");
                extractFlag = false;
            } else if (reason_layout.getText().equals("")) {
                UIUtils.showToast("报销原因不能为空");
                extractFlag = false;
            }
            if (extractFlag) {
                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                // Empty id for a new record; in edit mode, the id of the record being edited.
                map.put("id", BaseApplication.isEditData ? editData.getId() : "");
                map.put("totalPrice", totalPrice_layout.getText());//报销总额
                map.put("amountOfCapital", amountOfCapital_layout.getText());//总金额大写
                map.put("reason", reason_layout.getText());//报销原因
                map.put("remark", remark_layout.getText());//备注
                String costReimburseDetailsStr = "";
                // The rows are checked and serialized in one pass. A failing row breaks out, so
                // data may already hold earlier rows, but the cleared flag keeps it from being
                // sent.
                if (costReimburseAdd_wk_adapter.getItemCount() != 0) {//判断集合
                    String data = "";
                    for (int i=0;i<costReimburseAdd_wk_adapter.brands.size();i++){
                        JSONObject json = new JSONObject();
                        costReimburseDetailsDTO = costReimburseAdd_wk_adapter.brands.get(i);
                        // Sum of every row's price, recomputed on each pass. Empty prices count as
                        // 0 after subZeroAndDot. Example: rows priced 10.5, empty and 20 give
                        // 30.5.
                        double sumPrice1 = 0;
                        for (int i1=0; i1 < costReimburseAdd_wk_adapter.brands.size(); i1++) {
                            sumPrice1 += Double.valueOf(UIUtils.subZeroAndDot(costReimburseAdd_wk_adapter.brands.get(i1).getReimbursePrice()).equals("") ? "0" : UIUtils.subZeroAndDot(costReimburseAdd_wk_adapter.brands.get(i1).getReimbursePrice()));//报销金额总数相加
                        }
                        // Rounded to two decimals, half-up, before it is compared with the typed
                        // total.
                        sumPrice1 = new BigDecimal(sumPrice1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (costReimburseDetailsDTO.getDepartName().equals("")) {
                            // The row number in the toast counts from 1, so the first row shows as
                            // (1).
                            UIUtils.showToast("明细(" + (i + 1) + ")请选择部门名称");
                            extractFlag = false;
                            break;
                        } else if (costReimburseDetailsDTO.getEmplName().equals("")) {
                            UIUtils.showToast("明细(" + (i + 1) + ")请选择报销人");
                            extractFlag = false;
                            break;
                        } else if (costReimburseDetailsDTO.getReimbursementDate().equals("")) {
                            UIUtils.showToast("明细(" + (i + 1) + ")请选择报销日期");
                            extractFlag = false;
                            break;
                        } else if (costReimburseDetailsDTO.getDepartBudgetTypeName().equals("")) {
                            UIUtils.showToast("明细(" + (i + 1) + ")请选择预算科目");
                            extractFlag = false;
                            break;
                        } else if (costReimburseDetailsDTO.getReimbursePrice().equals("")) {
                            UIUtils.showToast("明细(" + (i + 1) + ")请输入报销金额");
                            extractFlag = false;
                            break;
                        } else if (!(Double.valueOf(UIUtils.subZeroAndDot(costReimburseDetailsDTO.getReimbursePrice()).equals("") ? "0" : UIUtils.subZeroAndDot(costReimburseDetailsDTO.getReimbursePrice()))
                                <= Double.valueOf(UIUtils.subZeroAndDot(costReimburseDetailsDTO.getRemainderPrice()).equals("") ? "0" : UIUtils.subZeroAndDot(costReimburseDetailsDTO.getRemainderPrice())))) {
                            // Reached when the price is above the remaining budget. Both sides
                            // read an empty value as 0, so with an empty remainder any positive
                            // price ends here. Example: price 500 against remainder 300.
                            UIUtils.showToast("明细(" + (i + 1) + ")报销金额不能大于预算余额");
                            extractFlag = false;
                            break;
                        } else if (costReimburseDetailsDTO.getAccountName().equals("")) {
                            UIUtils.showToast("明细(" + (i + 1) + ")请选择户名");
                            extractFlag = false;
                            break;
                        }else if(sumPrice1==Double.valueOf(UIUtils.subZeroAndDot(totalPrice_layout.getText()))) {
                            json.put("departID", costReimburseDetailsDTO.getDepartID());
                            json.put("emplID", costReimburseDetailsDTO.getEmplID());
                            json.put("reimbursementDate", costReimburseDetailsDTO.getReimbursementDate());
                            json.put("departBudgetTypeID", costReimburseDetailsDTO.getDepartBudgetTypeID());
                            json.put("remainderPrice", costReimburseDetailsDTO.getRemainderPrice());
                            json.put("reimbursePrice", costReimburseDetailsDTO.getReimbursePrice());
                            json.put("accountName", costReimburseDetailsDTO.getAccountName());
                            json.put("depositBank", costReimburseDetailsDTO.getDepositBank());
                            json.put("account", costReimburseDetailsDTO.getAccount());

                            // Objects are joined with commas and no enclosing brackets, for
                            // example {…},{…}; no comma follows the last row.
                            data += json.toString();
                            if (i != costReimburseAdd_wk_adapter.brands.size() - 1) {
                                data += ",";
                            }
                        }else{
                            extractFlag = false;
                            UIUtils.showToast("报销金额之和与报销总额不相等，请调整！");
                            break;
                        }
                    }
                    costReimburseDetailsStr = data;
                } else {
                    UIUtils.showToast("请添加费用报销明细");
                    extractFlag = false;
                }
                if (extractFlag) {
                    map.put("costReimburseDetailsStr", costReimburseDetailsStr);
                    // Cleared first so a second submit after a failure does not add the same paths
                    // twice.
                    mAlbumFiles.clear();
                    // Only images and files whose id is empty are added to the upload list.
                    if(file_edit_layout.getImgMsgList().size()>0){//图片转路径
                        for (int i=0;i<file_edit_layout.getImgMsgList().size();i++){
                            if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    if (file_edit_layout.getFileMsgList().size()>0){//附件转路径
                        for (int i=0;i<file_edit_layout.getFileMsgList().size();i++){
                            if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    // Picks the edit or add URL. When there is nothing to upload, it posts as
                    // request 1; otherwise it uploads the paths together with the form map.
                    if (BaseApplication.isEditData) {
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.updateCostReimburse_WK, map, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.updateCostReimburse_WK, map, mAlbumFiles);
                        }
                    } else {
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.addCostReimburse_WK, map, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.addCostReimburse_WK, map, mAlbumFiles);
                        }
                    }
                    // The dialog stays up and the button stays disabled until onResponse, onError
                    // or the approver dialog's cancel restores them, or the screen closes.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 0 and 1 handle the save reply, and 4 handles the reply to the approver selection the
     * same way, except that 200 also clears isDialog. 200 closes the screen and posts
     * "update_list" so the list refreshes. 103 closes all activities and opens login. 219 means
     * the server wants approvers chosen, and its data lists the workflow nodes.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
            case 4:
                if (response.getCode() == 200) {
                    if (id == 4) {
                        // With isDialog false, onKeyDown skips the default back handling while the
                        // screen finishes.
                        isDialog = false;
                    }
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");//通知刷新
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // This branch leaves the loading dialog up and the button disabled; the
                    // approver dialog's cancel restores them.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The button is re-enabled only when a loading dialog was created, meaning a
                    // submit got as far as sending.
                    if (null != mLoadingDialog) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Parses the response data into a workfolw with Gson and returns its node list, which
     * showProcessDialog shows one row per node.
     */
    protected List<workfolwID> parseList1(String json) {
        workfolw obj = GsonTools.changeGsonToBean(json, workfolw.class);
        return obj.getList();
    }

    /*动态审批人*/
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * True while the back key works normally; cleared only when request 4 succeeds, and set again
     * each time the approver dialog opens.
     */
    private boolean isDialog = true;
    /**
     * Lists node_list in a dialog for choosing approvers. Choices arrive as ShareUserEvb events
     * with isProcess false, which write into this adapter's rows by position. Confirm sends every
     * node, with an empty appUserId where none was chosen, but only if at least one node has a
     * user. Cancel closes the dialog and re-enables submit.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog
                .Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject json = new JSONObject();
                            // A node without a chosen user still goes in the array, with an empty
                            // string as its appUserId.
                            json.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json.put("nodeName", adapter.brands.get(i).getNodeName());
                            json.put("nodeID", adapter.brands.get(i).getNodeID());
                            json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, json);
                        }
                        boolean isPeople = false;
                        // At least one chosen user is required. For example, three nodes with one
                        // user chosen pass, and all three are sent.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isPeople = true;
                                break;
                            }
                        }
                        if (isPeople) {
                            JSONObject json1 = new JSONObject();
                            json1.put("token", SPUtils.getString("token", ""));
                            json1.put("workFlowIdList", jsonArray);
                            // The reply comes back to onResponse as id 4, where code 200 closes
                            // the screen just as a save does.
                            netHelper.postRequest(4, HttpManager.addappuser, json1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog!=null){
                        approvePeopleDialog.dismiss();
                    }
                    if (null != mLoadingDialog) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // adapter and rvRecyclerView are assigned after the dialog is shown, and the approver
        // event handler writes into them.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /*动态审批人结束*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files picked through the file picker come back with request code 1024 and RESULT_OK,
        // listed under "ResultPickFILE".
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList images = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(images);
        }
        // Image picks are matched by result code 1004 and request code 1, not RESULT_OK, and the
        // list is under "extra_result_items".
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList imageList = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(imageList);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Restores the submit button after a network failure, but only if a loading dialog was
        // shown.
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the global edit flag here as well, so leaving by any path resets it.
        BaseApplication.isEditData = false;
    }

    /*监听返回键按钮*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            // Returning false without calling super stops the activity from handling back once
            // request 4 has succeeded.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //接受预算科目传下来的数据
    @Subscribe()
    public void getEventBus(SelectBudgetDepartMonthRecordListBean.DataDTO dataBeanList) {
        // Applied only on API 24 and above; on older versions the picked value is dropped. The
        // position string, parsed as an int, picks the row.
        if (Build.VERSION.SDK_INT >= 24) {
            costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(dataBeanList.getPosition())).setDepartBudgetTypeName(dataBeanList.getDepartBudgetTypeName());
            costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(dataBeanList.getPosition())).setDepartBudgetTypeID(dataBeanList.getDepartBudgetTypeID());
            // The new budget subject brings its own remaining budget, which the over-budget check
            // in submit compares against.
            costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(dataBeanList.getPosition())).setRemainderPrice(dataBeanList.getRemainderPrice());
            // Setting the adapter again redraws every row, so the row shows the new values.
            mRecyclerView.setAdapter(costReimburseAdd_wk_adapter);
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        }
    }

    //接受付款账户传下来的数据
    @Subscribe()
    public void getEventBus(SelectPaymentAccountListBean.DataDTO dataBeanList) {
        if (Build.VERSION.SDK_INT >= 24) {
            costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(dataBeanList.getPosition())).setAccountName(dataBeanList.getAccountName());
            costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(dataBeanList.getPosition())).setDepositBank(dataBeanList.getDepositBank());
            costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(dataBeanList.getPosition())).setAccount(dataBeanList.getAccount());
            mRecyclerView.setAdapter(costReimburseAdd_wk_adapter);
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        }
    }

    //接受部门传下来的数据
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" marked as process events fill a detail row; other department
        // events are ignored here.
        if (deptEvb.getType().equals("1")) {
            if (deptEvb.isProcess()) {
                costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(deptEvb.getNumber())).setDepartName(deptEvb.getDeptName());
                costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(deptEvb.getNumber())).setDepartID(deptEvb.getDeptId());
                mRecyclerView.setAdapter(costReimburseAdd_wk_adapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            }
        }
    }

    //接受员工传下来的数据
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with isProcess true fill a detail row's employee; the others fill an approver
        // node in the dialog's adapter.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.isProcess()) {//明细报销人
                costReimburseAdd_wk_adapter.brands.get(Integer.parseInt((shareUserEvb.getNumber()))).setEmplName(shareUserEvb.getUserName());
                costReimburseAdd_wk_adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setEmplID(shareUserEvb.getUserId());
                mRecyclerView.setAdapter(costReimburseAdd_wk_adapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                adapter.brands.get(Integer.parseInt((shareUserEvb.getNumber()))).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt((shareUserEvb.getNumber()))).setAppUserName(shareUserEvb.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    /*动态添加的布局*/
    private CostReimburseDetail_WK_bean.CostReimburseDetailsDTO costReimburseDetailsDTO;
    /**
     * Holds the detail rows in brands, which the activity reads directly for checks and event
     * updates. Each bind copies a row into item views, attaches watchers that write edits back to
     * brands, and launches pickers with the row position so their results can find the row.
     */
    public class CostReimburseAdd_WK_Adapter extends RecyclerView.Adapter<CostReimburseAdd_WK_Adapter.ViewHolder> {
        private List<CostReimburseDetail_WK_bean.CostReimburseDetailsDTO> brands;

        private Context context;

        // RecyclerView的构造方法
        public CostReimburseAdd_WK_Adapter(Activity context) {
            this.context = context;
            this.brands = new ArrayList<>();
            CostReimburseDetail_WK_bean.CostReimburseDetailsDTO costReimburseDetailsDTO = new CostReimburseDetail_WK_bean.CostReimburseDetailsDTO();
            costReimburseDetailsDTO.setDepartName("");
            costReimburseDetailsDTO.setDepartID("");
            costReimburseDetailsDTO.setEmplName("");
            costReimburseDetailsDTO.setEmplID("");
            costReimburseDetailsDTO.setReimbursementDate("");
            costReimburseDetailsDTO.setDepartBudgetTypeName("");
            costReimburseDetailsDTO.setDepartBudgetTypeID("");
            costReimburseDetailsDTO.setRemainderPrice("");
            costReimburseDetailsDTO.setAccountName("");
            costReimburseDetailsDTO.setDepositBank("");
            costReimburseDetailsDTO.setAccount("");
            costReimburseDetailsDTO.setReimbursePrice("");
            this.brands.add(costReimburseDetailsDTO);
        }

        /**
         * Uses the given list as it is; a null list gives a count of 0.
         */
        public CostReimburseAdd_WK_Adapter(Activity context, List<CostReimburseDetail_WK_bean.CostReimburseDetailsDTO> brands) {
            this.context = context;
            this.brands = brands;
        }

        // 创建新View，被LayoutManager所调用，返回一个ViewHolder实例
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cost_reimburse_add_wk, parent, false);
            return new ViewHolder(view);
        }

        // Replace the contents of a view（被LayoutManager所调用），显示数据
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Each text view keeps its current watcher in its tag. Removing that watcher before
            // the setText calls stops it from writing this row's values into the row the holder
            // showed before.
            if (holder.departName_layout.getTextView().getTag() instanceof TextWatcher) {
                holder.departName_layout.getTextView().removeTextChangedListener((TextWatcher) holder.departName_layout.getTextView().getTag());
            }
            if (holder.reimbursementDate_layout.getTextView().getTag() instanceof TextWatcher) {
                holder.reimbursementDate_layout.getTextView().removeTextChangedListener((TextWatcher) holder.reimbursementDate_layout.getTextView().getTag());
            }
            if (holder.reimbursePrice_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.reimbursePrice_layout.getEditText().removeTextChangedListener((TextWatcher) holder.reimbursePrice_layout.getEditText().getTag());
            }

            holder.departName_layout.setText(brands.get(holder.getAdapterPosition()).getDepartName());
            // The department id is kept in the hint, and the budget picker reads it back as
            // departID; "请选择" shows while no id is set.
            holder.departName_layout.setHint(brands.get(holder.getAdapterPosition()).getDepartID().equals("") ? "请选择" : brands.get(holder.getAdapterPosition()).getDepartID());
            holder.emplName_layout.setText(brands.get(holder.getAdapterPosition()).getEmplName());
            holder.reimbursementDate_layout.setText(brands.get(holder.getAdapterPosition()).getReimbursementDate());
            holder.departBudgetTypeName_layout.setText(brands.get(holder.getAdapterPosition()).getDepartBudgetTypeName());
            holder.remainderPrice_layout.setText(UIUtils.subZeroAndDot(brands.get(holder.getAdapterPosition()).getRemainderPrice()));
            holder.accountName_layout.setText(brands.get(holder.getAdapterPosition()).getAccountName());
            holder.depositBank_layout.setText(brands.get(holder.getAdapterPosition()).getDepositBank());
            holder.account_layout.setText(brands.get(holder.getAdapterPosition()).getAccount());
            holder.reimbursePrice_layout.setText(brands.get(holder.getAdapterPosition()).getReimbursePrice());

            int j = position + 1;
            // A blank row built on each bind, which the add button inserts below this row.
            CostReimburseDetail_WK_bean.CostReimburseDetailsDTO child = new CostReimburseDetail_WK_bean.CostReimburseDetailsDTO();
            child.setDepartName("");
            child.setDepartID("");
            child.setEmplName("");
            child.setEmplID("");
            child.setReimbursementDate("");
            child.setDepartBudgetTypeName("");
            child.setDepartBudgetTypeID("");
            child.setRemainderPrice("");
            child.setAccountName("");
            child.setDepositBank("");
            child.setAccount("");
            child.setReimbursePrice("");
            holder.textView3.setText("费用报销明细(" + j + ")");

            // Only the last row shows the add button.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//删除布局
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if (brands.size() == 0) {
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//向下添加布局
                    brands.add(holder.getAdapterPosition() + 1, child);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });

            // The watchers are attached after the setText calls above, so filling the views during
            // binding does not trigger them.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setDepartName(s.toString());
                }
            };
            TextWatcher textWatcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setReimbursementDate(s.toString());
                    // A new date clears the budget subject and remainder, because the budget
                    // picker is queried by the date's year and month.
                    brands.get(holder.getAdapterPosition()).setDepartBudgetTypeName("");
                    brands.get(holder.getAdapterPosition()).setDepartBudgetTypeID("");
                    brands.get(holder.getAdapterPosition()).setRemainderPrice("");

                    holder.departBudgetTypeName_layout.setText("");
                    holder.remainderPrice_layout.setText("");
                }
            };
            TextWatcher textWatcher9 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setReimbursePrice(s.toString());
                }
            };
            // Each watcher is also stored in its view's tag, so the next bind of this holder can
            // remove it.
            holder.departName_layout.getTextView().addTextChangedListener(textWatcher);
            holder.departName_layout.getTextView().setTag(textWatcher);
            holder.reimbursementDate_layout.getTextView().addTextChangedListener(textWatcher2);
            holder.reimbursementDate_layout.getTextView().setTag(textWatcher2);
            holder.reimbursePrice_layout.getEditText().addTextChangedListener(textWatcher9);
            holder.reimbursePrice_layout.getEditText().setTag(textWatcher9);

            holder.departName_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//明细部门选择框
                    Bundle bundleNumber1 = new Bundle();
                    bundleNumber1.putString("role", "all");
                    // The row position goes out as the NUMBER string and comes back in
                    // DeptEvb.getNumber.
                    bundleNumber1.putString("NUMBER", "" + holder.getAdapterPosition());
                    bundleNumber1.putBoolean("isProcess", true);
                    startActivity(SelectMoreDeptListActivity.class, bundleNumber1);
                }
            });
            holder.emplName_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//明细报销人
                    // Passes the row position with the process flag set to true, which routes the
                    // chosen employee to this row in the ShareUserEvb handler.
                    UIUtils.selectEmpl(false, "" + holder.getAdapterPosition(), true, CostReimburseAdd_WK_Activity.this);
                }
            });
            holder.reimbursementDate_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//明细报销日期
                    UIUtils.showShiftSelect(CostReimburseAdd_WK_Activity.this, holder.reimbursementDate_layout.getTextView());
                }
            });
            holder.departBudgetTypeName_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//明细预算科目
                    // A department and a date are required first. The first seven characters of
                    // the date are sent as yearMonth, so the date text must be at least seven
                    // characters long.
                    if (!holder.departName_layout.getText().equals("")) {
                        if (!holder.reimbursementDate_layout.getText().equals("")) {
                            Intent mIntent1 = new Intent(CostReimburseAdd_WK_Activity.this, SelectBudgetDepartMonthRecordListActivity.class);
                            mIntent1.putExtra("yearMonth", holder.reimbursementDate_layout.getText().substring(0, 7));
                            mIntent1.putExtra("departID", holder.departName_layout.getHint());
                            mIntent1.putExtra("position", "" + holder.getAdapterPosition());
                            startActivity(mIntent1);
                        } else {
                            UIUtils.showToast("请先选择报销日期");
                        }
                    } else {
                        UIUtils.showToast("请先选择部门名称");
                    }
                }
            });
            holder.accountName_layout.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//明细户名
                    Intent mIntent1 = new Intent(CostReimburseAdd_WK_Activity.this, SelectPaymentAccountListActivity.class);
                    // The account picker's result comes back by position through the
                    // SelectPaymentAccountListBean handler.
                    mIntent1.putExtra("accountType", "");
                    mIntent1.putExtra("position", "" + holder.getAdapterPosition());
                    startActivity(mIntent1);
                }
            });
        }

        // 返回Item总条数
        @Override
        public int getItemCount() {
            // Returns 0 while brands is null, which is the state before any rows are added.
            return brands == null ? 0 : brands.size();
        }

        // 内部类，RecyclerView.ViewHolder 列表项的布局
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextViewItemGroup departName_layout;
            private TextViewItemGroup emplName_layout;
            private TextViewItemGroup reimbursementDate_layout;
            private TextViewItemGroup departBudgetTypeName_layout;
            private TextViewItemGroup remainderPrice_layout;
            private TextViewItemGroup accountName_layout;
            private TextViewItemGroup depositBank_layout;
            private TextViewItemGroup account_layout;
            private ItemGroup reimbursePrice_layout;

            public ViewHolder(View view) {
                super(view);

                textView3 = (TextView) view.findViewById(R.id.textView3);
                deleteTv = (TextView) view.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) view.findViewById(R.id.add_buton);
                departName_layout = (TextViewItemGroup) view.findViewById(R.id.departName_layout);
                emplName_layout = (TextViewItemGroup) view.findViewById(R.id.emplName_layout);
                reimbursementDate_layout = (TextViewItemGroup) view.findViewById(R.id.reimbursementDate_layout);
                departBudgetTypeName_layout = (TextViewItemGroup) view.findViewById(R.id.departBudgetTypeName_layout);
                remainderPrice_layout = (TextViewItemGroup) view.findViewById(R.id.remainderPrice_layout);
                accountName_layout = (TextViewItemGroup) view.findViewById(R.id.accountName_layout);
                depositBank_layout = (TextViewItemGroup) view.findViewById(R.id.depositBank_layout);
                account_layout = (TextViewItemGroup) view.findViewById(R.id.account_layout);
                // Hides the line on the account field.
                account_layout.setVisibilityLine(false);
                reimbursePrice_layout = (ItemGroup) view.findViewById(R.id.reimbursePrice_layout);
            }
        }
    }
}
