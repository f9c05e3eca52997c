/*
 * Screen for creating or editing a sales contract (order) review form and submitting it to the
 * server. initView fills the rows from a serialized detail bean when the app-wide
 * BaseApplication.isEditData flag is set, or from the stored user otherwise, and routes row clicks
 * to onItemClick. Picker screens and dialogs write their results back through onActivityResult and
 * the ShareUserEvb EventBus subscriber. submitSalesContractReviewData gathers the rows into a
 * string map and posts it, with any new attachments, to the add or update endpoint. onResponse
 * hands results to response, which closes the screen, sends the user to login, or opens a dialog
 * to pick dynamic approvers, posted as request 4.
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
import com.dalvoto.manage.model.bean.OA.doublebond.SalesContractReviewApplyDetailBean;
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
import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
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
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * Acts as its own listener for plain views and for the three item-group listener types, so onClick
 * and onItemClick both dispatch on the clicked view's id.
 */
public class SalesContractReviewApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, TextViewSelectItemGroup.ItemOnClickListener, EditTextItemGroup.ItemOnClickListener {


    /**
     * Filled by the generated view binder during ButterKnife.bind in initView and nulled on
     * unbind; they are package-private so that the binder can assign them.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup host_empl_id_layout;
    TextViewItemGroup review_date_layout;
    RightEditTextItemGroup title_layout;
    TextViewSelectItemGroup join_meeting_empl_id_layout;
    ItemGroup customer_name_layout;
    ItemGroup link_man_layout;
    TextViewItemGroup transaction_type_layout;
    EditTextItemGroup review_record_layout;
    TextViewItemGroup review_result_layout;
    EditTextItemGroup explain_layout;
    Button submit_btn;
    FileEditView file_edit_layout;


    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These values are read once, when the activity instance is created, so later changes in
     * SPUtils are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Local paths of attachments that are not yet on the server. The list is rebuilt on each
     * submit and handed to the upload call.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    /**
     * Set false when the approver post (request 4) returns 200, and set true again whenever the
     * approver dialog opens. onKeyDown reads it.
     */
    private boolean isDialog = true;
    /**
     * Created on each submit. The failure paths re-enable the submit button only when this dialog
     * is non-null.
     */
    private Dialog mLoadingDialog;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes parsed from a 219 response; the approver dialog's adapter is built over this
     * list.
     */
    private List<workfolwID> node_list;
    /**
     * Text views taken from the item groups in initView, so pickers and dialogs can write the
     * chosen value straight into them.
     */
    TextView host_empl_id_tv;
    TextView review_date_tv;
    TextView transaction_type_tv;
    TextView review_result_tv;
    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    private ImagesAdapter imagesAdapter;
    /**
     * Set only in edit mode; the update id and the attachment id are read from it.
     */
    private SalesContractReviewApplyDetailBean salesContractReviewEditData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_contract_review_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before any field is used. Registering for EventBus here lets the
        // employee picker post results back, and onDestroy undoes the registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // In edit mode each selectable row keeps its display name as text and its id or code as
        // hint. Submit reads back that same split: hints for ids and codes, text for free input.
        if (BaseApplication.isEditData) {
            title_tv.setText("销售合同(订单)评审单编辑");
            salesContractReviewEditData = (SalesContractReviewApplyDetailBean) getIntent().getSerializableExtra("salesContractReviewEditData");
            host_empl_id_layout.setText(salesContractReviewEditData.getHostEmplName());
            host_empl_id_layout.setHint(salesContractReviewEditData.getHostEmplID());
            review_date_layout.setText(salesContractReviewEditData.getReviewDate());
            title_layout.setText(salesContractReviewEditData.getTitle());
            join_meeting_empl_id_layout.setData(salesContractReviewEditData.getJoinMeetingEmplName(), salesContractReviewEditData.getJoinMeetingEmplID());
            customer_name_layout.setText(salesContractReviewEditData.getCustomerName());
            link_man_layout.setText(salesContractReviewEditData.getLinkMan());
            transaction_type_layout.setText(salesContractReviewEditData.getTransactionTypeName());
            transaction_type_layout.setHint(salesContractReviewEditData.getTransactionType());
            review_record_layout.setText(salesContractReviewEditData.getReviewRecord());
            review_result_layout.setText(salesContractReviewEditData.getReviewResultName());
            review_result_layout.setHint(salesContractReviewEditData.getReviewResult());
            explain_layout.setText(salesContractReviewEditData.getExplain());
            // Attachments are fetched only when the bean carries a non-empty attach id. The bean
            // must supply a non-null id, since equals is called on it.
            if (!salesContractReviewEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(salesContractReviewEditData.getAttachId());
            }
        } else {
            title_tv.setText("销售合同(订单)评审单");
            // A new form defaults the host to the signed-in user, and the emplId hint is what
            // submit sends as hostEmplID.
            host_empl_id_layout.setText(userName);
            host_empl_id_layout.setHint(emplId);
        }
        left_bar_ll.setOnClickListener(this);
        // The apply date is set to today in both modes. It is for display only, since submit does
        // not read this row.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        host_empl_id_layout.setItemOnClickListener(this);
        host_empl_id_tv = host_empl_id_layout.getTextView();
        review_date_layout.setItemOnClickListener(this);
        review_date_tv = review_date_layout.getTextView();
        join_meeting_empl_id_layout.setItemOnClickListener(this);
        transaction_type_layout.setItemOnClickListener(this);
        transaction_type_tv = transaction_type_layout.getTextView();
        review_result_layout.setItemOnClickListener(this);
        review_result_tv = review_result_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Leaving through the title-bar back area clears isEditData first, so the next opening of
        // this screen starts in create mode.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitSalesContractReviewData();
                break;
            case R.id.delete_annex://删除附件
                // Deleting an attachment is handed to a separate screen, keyed by the bean's
                // attachId; an empty id only shows a toast.
                if (!salesContractReviewEditData.getAttachId().equals("")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("attachId", salesContractReviewEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle2);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle;
        // Both employee rows open the same list screen. The NUMBER extra ("00" for the
        // single-select host, "01" for the multi-select attendees) is echoed back and lets
        // getEventBus route the chosen users to the right row.
        switch (v.getId()) {
            //选择附件
            case R.id.file_select_layout:
                FileUtils.pickFile(SalesContractReviewApplyAddActivity.this);
                break;
            case R.id.host_empl_id_layout:
                bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.review_date_layout:
                // The picked value is written directly into the row's text view rather than into a
                // field of this class.
                UIUtils.showShiftSelect(this, review_date_tv);
                break;
            case R.id.join_meeting_empl_id_layout:
                bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                bundle.putString("NUMBER", "01");
                bundle.putString("type", "-2");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.transaction_type_layout:
                // The chosen option lands in the row's text view. Submit reads the row's hint for
                // the code, sending "0" while the hint is still the placeholder 请选择.
                UIUtils.showSelectDialog(SalesContractReviewApplyAddActivity.this, UIUtils.customDiaLog("新客户", "老客户", "新产品", "老产品", "已签样", "未签样"), transaction_type_tv);
                break;
            case R.id.review_result_layout:
                UIUtils.showSelectDialog(SalesContractReviewApplyAddActivity.this, UIUtils.customDiaLog("通过", "不通过"), review_result_tv);
                break;
        }
    }


    private void submitSalesContractReviewData() {
        // The map holds only strings. The id is empty for a new form and is the bean's id when
        // editing; the same flag also chooses the endpoint below.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", BaseApplication.isEditData ? salesContractReviewEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("hostEmplID", host_empl_id_layout.getHint());
        // An empty review date falls back to today, so a row the user never touched still submits
        // the current date.
        map.put("reviewDate", review_date_layout.getText().equals("") ? UIUtils.getCurDate(2) : review_date_layout.getText());
        map.put("title", title_layout.getText());
        map.put("joinMeetingEmplID", join_meeting_empl_id_layout.getIds());
        map.put("customerName", customer_name_layout.getText());
        map.put("linkMan", link_man_layout.getText());
        // The placeholder hint means nothing was chosen, so "0" is sent instead. reviewResult
        // follows the same rule, written with the test inverted.
        map.put("transactionType", transaction_type_layout.getHint().equals("请选择") ? "0" : transaction_type_layout.getHint());
        map.put("reviewRecord", review_record_layout.getText());
        map.put("reviewResult", !review_result_layout.getHint().equals("请选择") ? review_result_layout.getHint() : "0");
        map.put("explain", explain_layout.getText());

        // a failed earlier submit may have left files in the list
        mAlbumFiles.clear();
        //存需要上传的图片
        if (file_edit_layout.getImgMsgList().size() > 0) {
            // Only entries with an empty id are new. Entries loaded from an existing attachment
            // already carry an id and are not uploaded again; for example, two loaded images plus
            // one newly picked file add a single path.
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        //存需要上传的文件
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }

        // With no new files the map goes as a plain post with request id 1. Otherwise the same map
        // and paths go through the upload call to the same endpoint.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.salesContractReviewApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.salesContractReviewApplyUpdate, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.salesContractReviewApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.salesContractReviewApplyAdd, map, mAlbumFiles);
            }
        }
        // The loading dialog is created here, and the button stays disabled until a failure code,
        // onError or a cancelled approver dialog re-enables it. On success the screen closes.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 go straight to the shared handler. Id 4 is the approver post from
        // showProcessDialog; a 200 for it also clears isDialog before the handler finishes the
        // screen.
        switch (id) {
            case 1:
                response(response);
                break;
            case 0:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }


    private void response(BaseResponse response) {
        // A 200 finishes the screen with the server's message. A 103 closes all activities through
        // ActivityCollector and opens LoginActivity. A 219 keeps the loading dialog and the
        // disabled button and asks for approvers. Any other code dismisses the dialog so the user
        // can try again.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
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
     * Parses the response data into a workfolw bean and returns its node list, which the approver
     * adapter then uses as its data.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw workfolw = GsonTools.changeGsonToBean(data, com.dalvoto.manage.model.bean.OA.workfolw.class);
        return workfolw.getList();
    }

    private void showProcessDialog() {
        // Builds and shows the dialog, then attaches a fresh adapter over node_list. The adapter
        // exists only after this runs, so the confirm handler and getEventBus depend on the dialog
        // having been shown.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Builds one JSON object per node, with an empty appUserId where no approver
                    // was chosen, so the array stays aligned with the list positions.
                    JSONArray array = new JSONArray();
                    boolean hasAppUser = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one node needs an approver. Otherwise the dialog stays open
                        // with a toast and nothing is sent.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                hasAppUser = true;
                                break;
                            }
                        }
                        if (hasAppUser) {
                            JSONObject object1 = new JSONObject();
                            object1.put("token", SPUtils.getString("token", ""));
                            object1.put("workFlowIdList", array);
                            // The body here is JSON text rather than a map, and its response comes
                            // back with id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, object1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
            // Cancelling ends the submit attempt: the loading dialog is dismissed and the submit
            // button works again.
            if (approvePeopleDialog != null) {
                approvePeopleDialog.dismiss();
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }).build().shown();
        // Set back to true so the back key behaves normally while approvers are being chosen.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked files arrive for request 1024 with RESULT_OK in the ResultPickFILE extra. Picked
        // images arrive for request 1 with result 1004 in extra_result_items. Both go into
        // file_edit_layout, where submit later looks for entries without an id.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            //添加附件
            ArrayList<NormalFile> selectFilePath = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(selectFilePath);
        }
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> selectImg = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(selectImg);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A network failure re-enables submit in the same way as a non-success response code.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match initView. Clearing isEditData stops a create screen opened later
        // from reading stale edit state.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a successful approver post, back returns false without calling super, so this
        // activity does not act on the key. Otherwise back behaves normally and also clears
        // isEditData.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            } else {
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. "00" fills the host row and "01" the attendee
        // row. Any other NUMBER is parsed as the node's position in the approver list; for
        // example, "2" sets the approver of the third node.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                host_empl_id_tv.setText(shareUserEvb.getUserName());
                host_empl_id_tv.setHint(shareUserEvb.getUserId());
            } else if (shareUserEvb.getNumber().equals("01")) {
                join_meeting_empl_id_layout.setData(shareUserEvb.getUserName(), shareUserEvb.getUserId());
            } else {
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter again redraws the list so the new approver name is shown.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }
}
