/*
 * Screen for creating or editing a nonconforming-product handling form and sending it to the
 * server. initView picks add or edit mode from the static BaseApplication.isEditData flag, fills
 * the rows from the passed detail bean in edit mode, and attaches listeners. Choice rows open
 * dialogs or picker screens, whose results come back through EventBus or onActivityResult.
 * submitUnqualifiedData posts the form, sending new attachments as a multipart upload. onResponse
 * then finishes the screen, sends the user to login, or opens a dialog that assigns approvers per
 * workflow node and posts them. Chosen codes and IDs live in each row's hint and are sent as the
 * form's ID fields.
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
import com.dalvoto.manage.model.bean.OA.doublebond.UnqualifiedDeaWithApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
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
import com.vincent.filepicker.filter.entity.NormalFile;

public class UnqualifiedDeaWithApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.apply_date_layout)//申请日期
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.defective_product_layout)//不良品来源
    TextViewItemGroup defective_product_layout;
    /**
     * Inner text views of the choice rows are cached in initView. The EventBus handlers write
     * picked names into their text and IDs into their hint.
     */
    TextView defective_product_tv;
    @BindView(R.id.date_layout)//日期
    TextViewItemGroup date_layout;
    TextView date_tv;
    @BindView(R.id.unit_process_layout)//单位程序
    ItemGroup unit_process_layout;
    @BindView(R.id.article_name_layout)//物品名称
    ItemGroup article_name_layout;
    @BindView(R.id.batch_number_layout)//批号
    ItemGroup batch_number_layout;
    @BindView(R.id.unqualified_number_layout)//不合格数量
    ItemGroup unqualified_number_layout;
    @BindView(R.id.isolation_number_layout)//隔离产品数量
    ItemGroup isolation_number_layout;
    @BindView(R.id.inspection_number_layout)//可检查数量
    ItemGroup inspection_number_layout;
    @BindView(R.id.remark_layout)//不合格描述
    EditTextItemGroup remark_layout;
    @BindView(R.id.reason_layout)//产生原因
    EditTextItemGroup reason_layout;
    @BindView(R.id.responsible_depart_layout)//负责部门
    TextViewItemGroup responsible_depart_layout;
    TextView responsible_depart_tv;
    @BindView(R.id.responsible_people_layout)//负责人
    TextViewItemGroup responsible_people_layout;
    TextView responsible_people_tv;
    @BindView(R.id.opinion_type_layout)//意见类型
    TextViewItemGroup opinion_type_layout;
    TextView opinion_type_tv;
    @BindView(R.id.opinion_layout)//意见内容
    EditTextItemGroup opinion_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;


    private Dialog mLoadingDialog;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    /**
     * Read once when the activity is constructed. submit sends this value as the token field.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    /**
     * Filled only in edit mode, from the intent's unqualifiedEditData extra.
     */
    private UnqualifiedDeaWithApplyDetailBean unqualifiedEditData;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unqualified_dea_with_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before any field below is used. The EventBus registration here is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(UnqualifiedDeaWithApplyAddActivity.this);

        // The static flag decides the mode. This screen only ever sets it back to false: on the
        // left-bar click, on the back key and in onDestroy.
        if (BaseApplication.isEditData) {//编辑
            title_tv.setText("不合格品处理单编辑");
            unqualifiedEditData = (UnqualifiedDeaWithApplyDetailBean) getIntent().getSerializableExtra("unqualifiedEditData");

            // Coded choices keep their display name as text and their code as hint, and submit
            // sends the hint back. For example, the source row shows getUngradedSourceName and
            // carries getUngradedSource.
            defective_product_layout.setText(unqualifiedEditData.getUngradedSourceName());
            defective_product_layout.setHint(unqualifiedEditData.getUngradedSource());
            date_layout.setText(unqualifiedEditData.getApplyDate());
            unit_process_layout.setText(unqualifiedEditData.getUnitProcesses());
            article_name_layout.setText(unqualifiedEditData.getGoodsName());
            batch_number_layout.setText(unqualifiedEditData.getBatchNum());
            unqualified_number_layout.setText(unqualifiedEditData.getUnqualifiedNum());
            isolation_number_layout.setText(unqualifiedEditData.getIsolateNum());
            inspection_number_layout.setText(unqualifiedEditData.getInspectionNum());
            remark_layout.setText(unqualifiedEditData.getUnqualifiedDesc());
            reason_layout.setText(unqualifiedEditData.getDutyReason());
            responsible_depart_layout.setText(unqualifiedEditData.getDutyDepartName());
            responsible_depart_layout.setHint(unqualifiedEditData.getDutyDepartID());
            responsible_people_layout.setText(unqualifiedEditData.getDutyEmplName());
            responsible_people_layout.setHint(unqualifiedEditData.getDutyEmplID());
            opinion_type_layout.setText(unqualifiedEditData.getOpinionTypeName());
            opinion_type_layout.setHint(unqualifiedEditData.getOpinionType());
            opinion_layout.setText(unqualifiedEditData.getOpinionContent());
            // Existing attachments are fetched only when the record has a non-empty attachment id.
            if (!unqualifiedEditData.getAttachId().equals("")) {
               file_edit_layout.getAttachData(unqualifiedEditData.getAttachId());
            }
        } else {
            title_tv.setText("不合格品处理单");
        }
        left_bar_ll.setOnClickListener(this);

        // This runs in both modes, so the apply-date row always shows the current date. The
        // applyDate sent on submit comes from date_layout instead.
        apply_date_layout.setText(UIUtils.getCurDate(2));

        // Each choice row gets this activity as its item listener, and its inner text view is
        // cached for later writes.
        defective_product_layout.setItemOnClickListener(this);
        defective_product_tv = defective_product_layout.getTextView();
        date_layout.setItemOnClickListener(this);
        date_tv = date_layout.getTextView();
        responsible_depart_layout.setItemOnClickListener(this);
        responsible_depart_tv = responsible_depart_layout.getTextView();
        responsible_people_layout.setItemOnClickListener(this);
        responsible_people_tv = responsible_people_layout.getTextView();
        opinion_type_layout.setItemOnClickListener(this);
        opinion_type_tv = opinion_type_layout.getTextView();

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // The mode flag is reset before leaving, so a later opening starts in add mode
                // unless the flag is set again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitUnqualifiedData();
                break;
            case R.id.delete_annex:
                if (!unqualifiedEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", unqualifiedEditData.getAttachId());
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
            case R.id.defective_product_layout://不良品来源
                UIUtils.showSelectDialog(UnqualifiedDeaWithApplyAddActivity.this, UIUtils.customDiaLog(new String[]{"来料不良", "制程不良", "出货退回", "物流退回"}), defective_product_tv);
                break;
            case R.id.date_layout://日期
                UIUtils.showShiftSelect(UnqualifiedDeaWithApplyAddActivity.this, date_tv);
                break;
            case R.id.responsible_depart_layout://负责部门
                // NUMBER "0" tags this pick, so that getEventBus(DeptEvb) applies the result only
                // to the responsible-department row.
                Bundle departbundle = new Bundle();
                departbundle.putString("role", "all");
                departbundle.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, departbundle);
                break;
            case R.id.responsible_people_layout://负责人
                // Single-select employee picker. NUMBER "00" routes the returned ShareUserEvb to
                // the responsible-person row rather than to an approver row of the dialog.
                Bundle personbundle = new Bundle();
                personbundle.putString("role", "all");
                personbundle.putBoolean("isMulitSelect", false);
                personbundle.putString("NUMBER", "00");
                personbundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, personbundle);
                break;
            case R.id.opinion_type_layout://意见类型
                UIUtils.showSelectDialog(UnqualifiedDeaWithApplyAddActivity.this, UIUtils.customDiaLog(new String[]{"让收放行", "返工", "挑选使用", "粉碎", "退货", "报废", "赔偿损失", "其他"}), opinion_type_tv);
                break;
            case R.id.file_select_layout:
                    FileUtils.pickFile(UnqualifiedDeaWithApplyAddActivity.this);
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitUnqualifiedData() {
        // Builds the form as string pairs. In add mode id is empty; in edit mode it carries the
        // record id that the update endpoint works on.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", BaseApplication.isEditData ? unqualifiedEditData.getId() : "");
        // A hint still equal to the placeholder "请选择" means nothing was chosen, so the code 0 is
        // sent. opinionType follows the same rule.
        map.put("ungradedSource", defective_product_layout.getHint().equals("请选择")?"0":defective_product_layout.getHint());
        map.put("applyDate", date_layout.getText().equals("")?UIUtils.getCurDate(2):date_layout.getText());
        map.put("unitProcesses", unit_process_layout.getText());
        map.put("goodsName", article_name_layout.getText());
        map.put("batchNum", batch_number_layout.getText());
        // Empty count fields are sent as "0". For example, an untouched isolation row yields
        // isolateNum=0.
        map.put("unqualifiedNum", unqualified_number_layout.getText().equals("")?"0":unqualified_number_layout.getText());
        map.put("isolateNum", isolation_number_layout.getText().equals("")?"0":isolation_number_layout.getText());
        map.put("inspectionNum", inspection_number_layout.getText().equals("")?"0":inspection_number_layout.getText());
        map.put("unqualifiedDesc", remark_layout.getText());
        map.put("dutyReason", reason_layout.getText());
        // Department and person IDs are sent straight from the hints, with no placeholder check.
        map.put("dutyDepartID", responsible_depart_layout.getHint());
        map.put("dutyEmplID", responsible_people_layout.getHint());
        map.put("opinionType", opinion_type_layout.getHint().equals("请选择")?"0":opinion_type_layout.getHint());
        map.put("opinionContent", opinion_layout.getText());
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // mAlbumFiles is reused across submits, so it is emptied before paths are collected again.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {//有图片
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only entries with an empty id are local files not yet on the server. Their paths
                // are gathered for upload, and existing attachments are skipped.
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {//有文件
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }
        // The mode chooses the endpoint and the attachments choose the transport. With no new
        // files it is a plain post with request id 1; otherwise it is a multipart upload of the
        // same map plus mAlbumFiles.
        if (BaseApplication.isEditData) {//编辑
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.unqualifiedDeaWithApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.unqualifiedDeaWithApplyUpdate, map, mAlbumFiles);
            }
        } else {//添加
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.unqualifiedDeaWithApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.unqualifiedDeaWithApplyAdd, map, mAlbumFiles);
            }
        }
        // The dialog is shown and the button disabled after the request is started. The failure
        // paths re-enable the button only when this dialog exists.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Ids 0 and 1 get the same handling; 1 is the plain submit request.
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4://指定审批人
                // A successful approver assignment clears isDialog, which makes onKeyDown stop the
                // back key from then on.
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    private void response(BaseResponse response) {
        // Code 200 ends the screen. 103 clears every activity and opens login. 219 asks for
        // approvers: the node list is parsed from data and the dialog opens while the loading
        // dialog stays up. Any other code shows the message and lets the user resubmit.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();//清除所有的activity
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
     * Parses the response data into a workfolw bean and returns its list of workflow nodes for the
     * approver dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw string = GsonTools.changeGsonToBean(data, workfolw.class);
        return string.getList();

    }

    /**
     * State of the approver dialog: node_list holds the nodes from the 219 response and adapter
     * wraps them. The employee picker edits the adapter's brands list, and confirm reads it.
     */
    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    private List<workfolwID> node_list;

    private MyRecyclerViewAdapter adapter;

    private void showProcessDialog() {
        // Confirm serialises every node, sending an empty appUserId for nodes left unassigned. It
        // posts with request id 4, and only when at least one node has a user.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // Example: with three nodes and only the second assigned, all three are
                        // posted, two with an empty appUserId. With none assigned, a toast is
                        // shown and the dialog stays open.
                        boolean canSubmit = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                canSubmit = true;
                                break;
                            }
                        }
                        if (canSubmit) {
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("token", SPUtils.getString("token", ""));
                            jsonObject2.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject2.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", view -> {
                    // Cancelling drops approver assignment and restores the form so it can be
                    // submitted again.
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
        // isDialog is set true each time the dialog opens.
        isDialog = true;

        // The adapter is attached after build().shown(), once the dialog's RecyclerView is
        // available.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(UnqualifiedDeaWithApplyAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK carries picked documents. Request 1 with result code 1004
        // carries selected images, and data is checked for null first.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList<NormalFile> backList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(backList);
        }
        if (resultCode == 1004) {
            if (requestCode == 1) {
                //添加图片返回
                if (data != null) {
                    ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(images);
                }
            }
        }
    }

    /**
     * Paths of attachments not yet uploaded, refilled on each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();


    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failure of any request releases the submitting state so the user can try again.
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
        // Matches the register in initView, and clears the mode flag for the next opening of the
        // screen.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * False only after a successful approver post (request 4).
     */
    private boolean isDialog = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false skips super.onKeyDown, so the default back handling does not run.
        // Otherwise the mode flag is reset before the default handling.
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
        // Only type "1" with number "0", the NUMBER this screen passes to the department picker,
        // updates the responsible-department row.
        if (deptEvb.getType().equals("1")) {
            if (deptEvb.getNumber().equals("0")) {
                responsible_depart_tv.setText(deptEvb.getDeptName());
                responsible_depart_tv.setHint(deptEvb.getDeptId());
            }
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Number "00" targets the responsible-person row. Any other number is read as the index of
        // an approver node in the dialog; for example, "2" assigns the third node. The adapter is
        // then reattached to show the change.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                responsible_people_tv.setText(shareUserEvb.getUserName());
                responsible_people_tv.setHint(shareUserEvb.getUserId());
            } else {
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    /**
     * Created in showProcessDialog. The cancel handler checks it for null before dismissing.
     */
    private ApprovePeopleDialog approvePeopleDialog = null;

}
