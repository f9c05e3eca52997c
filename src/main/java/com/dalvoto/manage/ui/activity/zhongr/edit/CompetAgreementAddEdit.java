/*
 * Form screen that creates or updates an agreement record for one employee. It collects the
 * agreement number, name and dates, the compensation mode, amount and payment dates, a remark and
 * attachments. The shared BaseApplication.isEditData flag picks the mode: edit prefills the form
 * from an intent bean and posts to an update endpoint, while add posts to a separate endpoint with
 * an empty id. The employee is picked in another activity and comes back through EventBus. The
 * pick triggers request 3, which fills the department, position and duty rows. onResponse routes
 * replies by request id, and reply code 219 opens an approver dialog whose choices are posted as
 * request 4.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.OA.zhongr.CompetAgreeBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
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
 * Acts as the click listener for the back bar and submit button, and as the item listener for the
 * employee row and the four date rows.
 */
public class CompetAgreementAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;

    @BindView(R.id.deptname_layout)
    TextViewItemGroup deptname_layout;

    @BindView(R.id.de_layout)
    TextViewItemGroup de_layout;

    @BindView(R.id.jobname_layout)
    TextViewItemGroup jobname_layout;

    @BindView(R.id.nomber_layout)
    ItemGroup nomber_layout;

    @BindView(R.id.title_layout)
    ItemGroup title_layout;

    @BindView(R.id.type_layout)
    ItemGroup type_layout;

    @BindView(R.id.price_layout)
    ItemGroup price_layout;

    @BindView(R.id.start_time_layout)
    TextViewItemGroup start_time_layout;

    @BindView(R.id.end_time_layout)
    TextViewItemGroup end_time_layout;

    @BindView(R.id.paymentDateTime_layout)
    TextViewItemGroup paymentDateTime_layout;

    @BindView(R.id.paymentEndTime_layout)
    TextViewItemGroup paymentEndTime_layout;

    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private BaseQuickAdapter mAdapter;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    private Dialog mLoadingDialog;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private int position;
    /**
     * Rebuilt on every submit. Holds the local paths of attachments that have no server id yet,
     * which are the ones still to be uploaded.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Set to true whenever the approver dialog is shown and to false only after request 4
     * succeeds. onKeyDown reads it.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Created again each time the approver dialog opens. The confirm handler and EventBus picks
     * both act on whichever instance is current.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Non-null only in edit mode when the launching intent carried editData. submitData reads its
     * id.
     */
    private CompetAgreeBean detailBean = null;

    @Override
    protected void initView() {
        // Binding must come first, because every view field below stays null until the ViewBinder
        // fills it.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. Without it, employee and approver picks would
        // never reach getEventBus.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        person_layout.setItemOnClickListener(this);
        start_time_layout.setItemOnClickListener(this);
        end_time_layout.setItemOnClickListener(this);
        paymentDateTime_layout.setItemOnClickListener(this);
        paymentEndTime_layout.setItemOnClickListener(this);
        // The flag is set outside this screen. It chooses between edit and add mode here and again
        // in submitData, and it is cleared on back, on a successful submit and in onDestroy.
        if (BaseApplication.isEditData == true) {
            title_tv.setText("竞业协议编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (CompetAgreeBean) getIntent().getSerializableExtra("editData");
                person_layout.setText(detailBean.getEmplName() );
                // departId holds the employee's ID, not a department ID. submitData sends it as
                // emplID, and it is the key for the lookup below.
                departId = detailBean.getEmplID();
                nomber_layout.setText(detailBean.getAgreementNo());
                title_layout.setText(detailBean.getAgreementName());
                start_time_layout.setText(detailBean.getAgreementStartDate());
                end_time_layout.setText(detailBean.getAgreementEndDate());
                type_layout.setText(detailBean.getReparationMode());
                price_layout.setText(detailBean.getReparationPrice());
                paymentDateTime_layout.setText(detailBean.getReparationStartDate());
                paymentEndTime_layout.setText(detailBean.getReparationEndDate());
                remark_layout.setText(detailBean.getRemark());
                // Fills the department, position and duty rows through request 3, which onResponse
                // handles.
                getUserInfo(departId);
            }
            // Server-side attachments are fetched by attachment id. An empty id means the record
            // has none to load.
            if (!detailBean.getAttachId().equals("")) {
                file_edit_layout.getAttachData(detailBean.getAttachId());
            }
        } else {
            title_tv.setText("竞业协议新增");
        }
    }

    public void deleteData() {
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Cleared before finishing so the next time this screen opens it starts in add
                // mode, unless the caller sets the flag again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            case R.id.txt_commpany://公司
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.person_layout:
                // NUMBER "00" comes back on the ShareUserEvb event. getEventBus uses it to tell
                // this single-employee pick apart from approver picks for the dialog rows.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.end_time_layout:
                // Each date row hands its own TextView to the shared picker. submitData validates
                // and sends whatever text that row ends up showing.
                UIUtils.showShiftSelect(this, end_time_layout.getTextView());
                break;
            case R.id.paymentEndTime_layout:
                UIUtils.showShiftSelect(this, paymentEndTime_layout.getTextView());
                break;
            case R.id.paymentDateTime_layout:
                UIUtils.showShiftSelect(this, paymentDateTime_layout.getTextView());
                break;
            case R.id.start_time_layout:
                UIUtils.showShiftSelect(this, start_time_layout.getTextView());
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            default:
                break;
        }
    }

    /**
     * These initializers run when the activity object is constructed, so a token saved after that
     * point is not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Selected employee's ID. It stays empty until it is chosen in the picker or loaded from
     * editData, and submitData refuses to send while it is empty.
     */
    private String departId = "";
    private Double totalPrice = 0.00;

    private void submitData() {
        // Validates the fields in screen order and returns with a toast at the first failure, so
        // nothing is sent until every check passes. Attachment collection and the request come
        // only after that.
        HashMap<String, String> params = new HashMap<>();
        childList = "";
        params.put("token", token);
        // The remark is optional. Blank or whitespace-only text is sent as a single space, not as
        // an empty value.
        params.put("remark", TextUtils.isEmpty(remark_layout.getText().trim()) ? " " : remark_layout.getText());
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // A row still showing its placeholder string counts as unselected. departId is checked as
        // well, because the ID, not the displayed name, is what gets sent.
        if (person_layout.getText().equals("请选择") || TextUtils.isEmpty(person_layout.getText()) || person_layout.getText().equals("") || departId.equals("")) {
            UIUtils.showToast("请选择员工");
            return;
        }
        params.put("emplID", departId);
        // This check does not trim, so whitespace-only input passes and the put below sends a
        // single space. Example: "  " is non-empty, trims to empty and is sent as " ".
        if (TextUtils.isEmpty(nomber_layout.getText()) || nomber_layout.getText().equals("")) {
            UIUtils.showToast("协议编号不能为空");
            return;
        }
        params.put("agreementNo", TextUtils.isEmpty(nomber_layout.getText().trim()) ? " " : nomber_layout.getText());
        if (TextUtils.isEmpty(title_layout.getText()) || title_layout.getText().equals("")) {
            UIUtils.showToast("协议名称不能为空");
            return;
        }
        params.put("agreementName", TextUtils.isEmpty(title_layout.getText().trim()) ? " " : title_layout.getText());

        if (start_time_layout.getText().equals("请选择") || TextUtils.isEmpty(start_time_layout.getText()) || start_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择签订日期");
            return;
        }
        params.put("agreementStartDate", TextUtils.isEmpty(start_time_layout.getText().trim()) ? " " : start_time_layout.getText());

        if (end_time_layout.getText().equals("请选择") || TextUtils.isEmpty(end_time_layout.getText()) || end_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择结束日期");
            return;
        }
        params.put("agreementEndDate", TextUtils.isEmpty(end_time_layout.getText().trim()) ? " " : end_time_layout.getText());

        // The mode and amount rows are compared against the input placeholder, while the date rows
        // use the selection placeholder.
        if (type_layout.getText().equals("请输入") || TextUtils.isEmpty(type_layout.getText()) || type_layout.getText().equals("")) {
            UIUtils.showToast("补偿方式不能为空");
            return;
        }
        params.put("reparationMode", TextUtils.isEmpty(type_layout.getText().trim()) ? " " : type_layout.getText());

        // The amount is sent as raw text with no numeric parsing, so any non-empty text passes.
        if (price_layout.getText().equals("请输入") || TextUtils.isEmpty(price_layout.getText()) || price_layout.getText().equals("")) {
            UIUtils.showToast("补偿金额不能为空");
            return;
        }
        params.put("reparationPrice", TextUtils.isEmpty(price_layout.getText().trim()) ? " " : price_layout.getText());

        if (paymentDateTime_layout.getText().equals("请选择") || TextUtils.isEmpty(paymentDateTime_layout.getText()) || paymentDateTime_layout.getText().equals("")) {
            UIUtils.showToast("请选择补偿金额发放日期");
            return;
        }
        params.put("reparationStartDate", TextUtils.isEmpty(paymentDateTime_layout.getText().trim()) ? " " : paymentDateTime_layout.getText());

        if (paymentEndTime_layout.getText().equals("请选择") || TextUtils.isEmpty(paymentEndTime_layout.getText()) || paymentEndTime_layout.getText().equals("")) {
            UIUtils.showToast("请选择补偿金额结束日期");
            return;
        }
        params.put("reparationEndDate", TextUtils.isEmpty(paymentEndTime_layout.getText().trim()) ? " " : paymentEndTime_layout.getText());

        // Cleared first because the list is a field and would otherwise still hold paths from an
        // earlier submit that stopped partway.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // An empty id marks a local item that is not yet on the server. Only those paths
                // are uploaded, and attachments loaded from the server are skipped.
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        // Images are added before documents, so the upload list holds images first and then files.
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }
        if (BaseApplication.isEditData == true) {
            // Edit mode sends the existing record's id to the update endpoint. Add mode below
            // sends an empty id to a different endpoint.
            params.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                // With nothing new to upload, a plain post tagged 1 is used. Otherwise the same
                // params go out as a multipart upload together with the collected paths.
                netHelper.postRequest(1, HttpManager.zhongr_getCompetitionAgreementUpdate, params, null);
                return;
            }
            netHelper.upLoadImageToServer(HttpManager.zhongr_getCompetitionAgreementUpdate, params, mAlbumFiles);
        } else {
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.zhongr_getCompetitionAgreementEdit, params, null);
                return;
            }
            netHelper.upLoadImageToServer(HttpManager.zhongr_getCompetitionAgreementEdit, params, mAlbumFiles);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Replies are told apart by the id the request was sent with: 1 for submit, 3 for employee
        // info and 4 for approver assignment.
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                // On success the edit flag is reset and RESULT_OK is returned to the caller before
                // the screen closes.
                if (response.getCode() == 200) {
                    BaseApplication.isEditData = false;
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
            case 2://获取单个员工信息
            case 3:
                if (response.getCode() == 200) {
                    // getDataBean parses the data as an Employee. Only the three display rows are
                    // filled, because the employee ID is already held in departId.
                    employee = response.getDataBean(Employee.class);
                    deptname_layout.setText(employee.getDepartName());
                    de_layout.setText(employee.getPositionName());
                    jobname_layout.setText(employee.getDutyName());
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
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // After approvers are assigned, the dialog flag is cleared and the screen
                    // closes. Unlike request 1, this path does not set RESULT_OK.
                    isDialog = false;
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
                }
                break;
        }
    }
    private List<workfolwID> node_list = null;
    /**
     * Builds and shows the approver dialog, then attaches a new adapter over node_list to the
     * dialog's list. node_list must be set before this is called.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(CompetAgreementAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // The confirm lambda reads the adapter field at click time, so it sees the
                    // adapter assigned further down, after build.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // A node with no picked user is sent with an empty appUserId instead
                            // of being left out, so the array always has one entry per node row.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", jsonArray);
                            // The JSON object is posted as a string body. The dialog closes only
                            // once this post is sent and stays open on the toast path.
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }).setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        isDialog = true;
        // The dialog's RecyclerView is available only after build, which is why the adapter and
        // layout manager are attached after the dialog is shown.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(CompetAgreementAddEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(CompetAgreementAddEdit.this));

    }

    private RecyclerView rvRecyclerView;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024: file picker result
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // The picked files arrive as a list under ResultPickFILE and are passed to the
            // attachment view's addFile.
            ArrayList filePath = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filePath);
        }
        // Image picks use request code 1 together with the custom result code 1004 instead of
        // RESULT_OK. The chosen photos are passed to setImageAdapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList mPhotos = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mPhotos);
            }
        }

    }

    private Employee employee = null;

    protected List<workfolwID> parseList1(String content) {
        // Turns the reply's data JSON into a workfolw wrapper and returns its node list for the
        // approver dialog.
        workfolw subsectionDateBean = GsonTools.changeGsonToBean(content, workfolw.class);
        List<workfolwID> of = subsectionDateBean.getList();
        return of;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Logs the failure and dismisses any loading dialog. No toast is shown for network errors.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compet_agree_add;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match initView and resets the edit flag so a later launch
        // defaults to add mode.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events tagged "00" belong to this screen's employee picker; other numbers are the
        // approver dialog's node rows. getUserName is null-checked, but getNumber is not.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("00")) {
            // The chosen ID is stored before the details are fetched, so submit can still go ahead
            // if the lookup fails.
            person_layout.setText(shareUserEvb.getUserName());
            departId = shareUserEvb.getUserId();
            getUserInfo(shareUserEvb.getUserId());
        } else if (shareUserEvb.getUserName() != null && adapter != null) {
            // Other events pass their number, ID and name to the dialog's adapter. They are
            // ignored if no approver dialog has been opened yet.
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }
    }

    /**
     * Requests one employee as request 3. onResponse fills the department, position and duty rows
     * from the reply.
     */
    private void getUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", userId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }


    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only while isDialog is false. Otherwise back clears the edit flag
        // before default handling; other keys leave it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDialog == false) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
