/*
 * Shows a flow approval form that either creates a new application or edits an existing one,
 * depending on the application-wide BaseApplication.isEditData flag. initView binds the views,
 * fills them from an intent extra or from the stored user, and wires item clicks to pickers.
 * Chosen people and departments come back through EventBus, and chosen files come back through
 * onActivityResult. submitFlowProgramData packs the form into parameters, posts them or uploads
 * the new attachments with them, and disables submit until a reply arrives. A reply code of 219
 * opens an approver dialog whose choices are posted with request id 4.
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
import com.dalvoto.manage.model.bean.OA.doublebond.FlowProgramApplyDetailBean;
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
import com.lzy.imagepicker.bean.ImageItem;

/*
* 流程审批单
* */
public class FlowProgramApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;//返回箭头
    TextView title_tv;//标题
    TextViewItemGroup apply_date_layout;//申请日期
    ItemGroup flow_level_layout;//流程等级
    TextViewItemGroup file_type_layout;//文件类型
    TextView file_type_tv;
    EditTextItemGroup add_content_layout;//增加内容
    EditTextItemGroup add_reason_layout;//增加原因
    ItemGroup control_center_layout;//管控中心
    TextViewItemGroup effective_date_layout;//生效日期
    TextView effective_date_tv;
    TextViewItemGroup formulate_empl_id_layout;//文件制定人
    TextView formulate_empl_id_tv;
    TextViewItemGroup formulate_depart_id_layout;//文件制定部门
    TextView formulate_depart_id_tv;

    Button submit_btn;//提交
    FileEditView file_edit_layout;//附件
    /**
     * Set only in edit mode, from the serialized intent extra; add mode leaves it null.
     */
    private FlowProgramApplyDetailBean flowProgramEditData;//编辑数据的实体
    private ArrayList<TImage> images;//选择的图像
    private ImagesAdapter imagesAdapter;

    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;
    private Dialog mLoadingDialog;
    /**
     * These are read once, when the activity is constructed, so later changes to the stored values
     * do not reach this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = SPUtils.getString("departId", "");
    /**
     * Local paths of attachments that are new in this submission; it is refilled on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_program_apply_add;
    }

    @Override
    protected void initView() {

        // Fills the view fields through the generated binder, so it must run before any field
        // below is used.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; the two @Subscribe methods only receive events
        // while the activity is registered.
        EventBus.getDefault().register(this);   // 注册
        //判断是新增还是编辑
        if (BaseApplication.isEditData) {

            title_tv.setText("流程审批单编辑");
            // Each picker row holds a display name as its text and the matching id as its hint;
            // submit later sends the hints as ids.
            flowProgramEditData = (FlowProgramApplyDetailBean) getIntent().getSerializableExtra("flowProgramEditData");
            flow_level_layout.setText(flowProgramEditData.getFlowLevel());
            file_type_layout.setText(flowProgramEditData.getFileTypeName());
            file_type_layout.setHint(flowProgramEditData.getFileType());
            add_content_layout.setText(flowProgramEditData.getAddContent());
            add_reason_layout.setText(flowProgramEditData.getAddReason());
            control_center_layout.setText(flowProgramEditData.getControlCenter());
            effective_date_layout.setText(flowProgramEditData.getEffectiveDate());
            formulate_empl_id_layout.setText(flowProgramEditData.getFormulateEmplName());
            formulate_empl_id_layout.setHint(flowProgramEditData.getFormulateEmplID());
            formulate_depart_id_layout.setText(flowProgramEditData.getFormulateDepartName());
            formulate_depart_id_layout.setHint(flowProgramEditData.getFormulateDepartID());
            // Stored attachments are fetched only for a non-empty attach id.
            if (!flowProgramEditData.getAttachId().equals("")) {

                file_edit_layout.getAttachData(flowProgramEditData.getAttachId());
            }
        } else {

            title_tv.setText("流程审批单");
            //初始化显示制定人和所属部门
            formulate_empl_id_layout.setText(userName);
            // In add mode the formulator and department default to the logged-in user's name and
            // id from SPUtils.
            formulate_empl_id_layout.setHint(emplId);
            formulate_depart_id_layout.setText(departName);
            formulate_depart_id_layout.setHint(departId);
        }
        left_bar_ll.setOnClickListener(this);
        //初始化显示当前日期
        apply_date_layout.setText(UIUtils.getCurDate(2));
        //文件类型
        file_type_layout.setItemOnClickListener(this);
        // The inner TextViews are kept so that pickers and EventBus callbacks can write straight
        // into them.
        file_type_tv = file_type_layout.getTextView();
        //生效日期
        effective_date_layout.setItemOnClickListener(this);
        effective_date_tv = effective_date_layout.getTextView();
        //文件制定人
        formulate_empl_id_layout.setItemOnClickListener(this);
        formulate_empl_id_tv = formulate_empl_id_layout.getTextView();
        //文件制定部门
        formulate_depart_id_layout.setItemOnClickListener(this);
        formulate_depart_id_tv = formulate_depart_id_layout.getTextView();
        //提交
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.left_bar_ll:
                // Clears the shared flag before leaving, so the next opening of this screen starts
                // in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFlowProgramData();
                break;
            case R.id.delete_annex:
                // Opens the delete screen with the record's attach id when there is one; otherwise
                // it only shows a toast.
                if (!flowProgramEditData.getAttachId().equals("")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", flowProgramEditData.getAttachId());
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

            case R.id.file_type_layout:
                // A fixed list of nine file type categories; the chosen entry is written into
                // file_type_tv.
                UIUtils.showSelectDialog(FlowProgramApplyAddActivity.this, UIUtils.customDiaLog(new String[]{
                        "战略管理类",
                        "人力资源类",
                        "财务管理类",
                        "供应物流类",
                        "营销管理类",
                        "品质管理类",
                        "技术管理类",
                        "生产制造类",
                        "企管综合类"}), file_type_tv);
                break;
            case R.id.effective_date_layout:
                // The date picker writes its result into effective_date_tv.
                UIUtils.showShiftSelect(FlowProgramApplyAddActivity.this, effective_date_tv);
                break;
            case R.id.formulate_empl_id_layout:
                // The "00" tag comes back in ShareUserEvb.getNumber, which tells the formulator
                // pick apart from an approver pick.
                UIUtils.selectEmpl(false, "00", false, FlowProgramApplyAddActivity.this);
                break;
            case R.id.formulate_depart_id_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                // NUMBER "0" comes back in DeptEvb and is the value getEventBus checks before it
                // accepts a department.
                bundle2.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, bundle2);
                break;
            case R.id.file_select_layout:
                // The picker's result arrives in onActivityResult.
                FileUtils.pickFile(this);
                break;
        }
    }

    private void submitFlowProgramData() {

        HashMap<String, String> regParams = new HashMap<>();
        regParams.put("token", token);
        // An empty id is sent for a new record; edit mode sends the existing record id.
        regParams.put("id", BaseApplication.isEditData ? flowProgramEditData.getId() : "");
        regParams.put("userInfoDict", BaseApplication.getUserInfoDict());
        regParams.put("flowLevel", flow_level_layout.getText());
        // The file type id is carried in the hint; while the hint is still the placeholder "请选择",
        // "0" is sent.
        regParams.put("fileType", file_type_layout.getHint().equals("请选择") ? "0" : file_type_layout.getHint());
        regParams.put("addContent", add_content_layout.getText());
        regParams.put("addReason", add_reason_layout.getText());
        regParams.put("controlCenter", control_center_layout.getText());
        // An empty effective date falls back to today's date, in the same format as the apply
        // date.
        regParams.put("effectiveDate", effective_date_layout.getText().equals("") ? UIUtils.getCurDate(2) : effective_date_layout.getText());
        regParams.put("formulateEmplID", formulate_empl_id_layout.getHint());
        regParams.put("formulateDepartID", formulate_depart_id_layout.getHint());
        // Clearing first keeps a submit repeated after a failure from sending the same paths
        // twice.
        mAlbumFiles.clear();
        //把新添加的图片放到附件集合里面
        if (file_edit_layout.getImgMsgList().size() > 0) {

            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                //表示是新传的图片
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {

                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        //把新添加的附件放到附件集合里面
        if (file_edit_layout.getFileMsgList().size() > 0) {

            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                //表示是新传的附件
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {

                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        // Four cases: add or update endpoint, each sent as a plain post with request id 1 when
        // nothing new is attached, or as a multipart upload when mAlbumFiles has paths.
        if (BaseApplication.isEditData) {

            if (mAlbumFiles.size() == 0) {

                netHelper.postRequest(1, HttpManager.flowProgramApplyUpdate, regParams, null);
            } else {

                netHelper.upLoadImageToServer(HttpManager.flowProgramApplyUpdate, regParams, mAlbumFiles);
            }
        } else {

            if (mAlbumFiles.size() == 0) {

                netHelper.postRequest(1, HttpManager.flowProgramApplyAdd, regParams, null);
            } else {

                netHelper.upLoadImageToServer(HttpManager.flowProgramApplyAdd, regParams, mAlbumFiles);
            }
        }
        // 显示loading
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {

            // Request ids 1 and 0 share one handler; id 4 is the approver post sent from
            // showProcessDialog.
            case 1:
                response(response);
                break;
            case 0:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Unlike response(), success here also clears shownDialog before finishing.
                    shownDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every collected activity and opens LoginActivity.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // Code 219 leaves the loading dialog up and submit disabled, because the
                    // approver dialog takes over the flow.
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

    private void response(BaseResponse response) {

        // Code 200 shows the server message and closes the form, with no further state reset here.
        if (response.getCode() == 200) {

            UIUtils.showToast(response.getDes());
            finish();
        } else if (response.getCode() == 103) {

            UIUtils.showToast(response.getDes());
            //退出程序
            ActivityCollector.onDestroyAll();
            //跳转到登录界面
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            // The data string holds the workflow nodes that need approvers; they become the
            // approver dialog's rows.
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

    protected List<workfolwID> parseList1(String data) {
        // Gson maps the JSON text onto workfolw, and only its node list is returned.
        workfolw category = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> list = category.getList();
        return list;
    }

    private void showProcessDialog() {
        // Confirm reads the adapter at click time; the adapter is created just after the dialog is
        // shown, so it exists by the time a user can click.
        approvePeopleDialog = ApprovePeopleDialog.Builder(FlowProgramApplyAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // One JSON object per node, in list order, so index i in the array matches row
                    // i in the adapter.
                    JSONArray body1Array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject body1Object = new JSONObject();
                            // Nodes without a picked approver are still sent, with an empty
                            // appUserId; for example, with three nodes and only the second picked,
                            // all three objects are sent and two have "".
                            body1Object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            body1Object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            body1Object.put("nodeName", adapter.brands.get(i).getNodeName());
                            body1Object.put("nodeID", adapter.brands.get(i).getNodeID());
                            body1Object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            body1Array.put(i, body1Object);
                        }
                        // At least one node must have a picked approver; otherwise the dialog
                        // stays open and only a toast appears.
                        boolean isStatue = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isStatue  = true;
                                break;
                            }
                        }
                        if(isStatue)
                        {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", body1Array);
                            // The body is sent as one JSON string, and request id 4 routes the
                            // reply to its own case in onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        }
                        else
                        {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancel undoes the submit state: it closes both dialogs and makes submit
                    // usable again.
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
        // Set to true here; onKeyDown reads this flag.
        shownDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // Rows are built from node_list; ShareUserEvb later writes approver picks into the same
        // adapter.brands entries by index.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 文件选择回调
        if (requestCode == 1024 && resultCode == RESULT_OK) {

            ArrayList result = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(result);
        }
        //图片选择回调
        if (resultCode == 1004 && requestCode == 1) {

            if (data != null) {

                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                //动态图片赋值
                file_edit_layout.setImageAdapter(result);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A network failure only restores the submit state, so the user can try again.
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
        // Resets the shared flag here as well, so the next opening after any destroy starts in add
        // mode.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While shownDialog is false, back is reported as unhandled and super is not called.
            if (!shownDialog) {
                return false;
            }
            // isEditData is application-wide. It is cleared when back leaves the screen, so the
            // next opening starts in add mode.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //Eventbus 获取发送过来的数据
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events carrying the NUMBER "0" set by this screen's department picker are
        // applied; the name goes in as text and the id as hint.
        if (deptEvb.getType().equals("1") && deptEvb.getNumber().equals("0")) {
            formulate_depart_id_tv.setText(deptEvb.getDeptName());
            formulate_depart_id_tv.setHint(deptEvb.getDeptId());
        }
    }

    //Eventbus 获取发送过来的数据
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // "00" is the tag sent by the formulator picker; any other number is taken as the row
            // index of an approver node, so "2" updates the third node.
            if (shareUserEvb.getNumber().equals("00")) {
                formulate_empl_id_tv.setText(shareUserEvb.getUserName());
                formulate_empl_id_tv.setHint(shareUserEvb.getUserId());
            } else {
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter again redraws the list so the new approver name appears.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    /**
     * Starts as true.
     */
    private boolean shownDialog = true;//为false时屏蔽返回键
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Filled from a code 219 reply and shown as the approver rows.
     */
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;
}
