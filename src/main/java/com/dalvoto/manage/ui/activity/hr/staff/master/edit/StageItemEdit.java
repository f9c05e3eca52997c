/*
 * Screen for adding or editing one stage target record in a teacher-apprentice plan. initView
 * picks the mode from the intent extra: detailBean starts a blank record, and edtiBean prefills
 * the form and loads its attachments. submitData checks the fields, collects only newly added
 * files and sends everything to the add or update endpoint, either as a plain post under tag 1 or
 * as an upload. onResponse branches first on the request tag and then on the response code. Code
 * 219 returns workflow nodes; showProcessDialog lets the user pick reviewers and posts them under
 * tag 4. Code 103 sends the user to login. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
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
 * 师带徒 - 阶段带徒计划 - 新增/修改
 */
public class StageItemEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener,BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    /**
     * Null until the first submit creates it, which is why onError and onResponse check it for
     * null before dismissing.
     */
    private Dialog mLoadingDialog;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.stage_layout)
    ItemGroup stage_layout;

    @BindView(R.id.target_layout)
    EditTextItemGroup target_layout;

    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    private BaseQuickAdapter mAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private ImagesAdapter imagesAdapter;
    private String ID = SPUtils.getString("emplId", "");
    /**
     * Employee id sent with every submit. It is filled from whichever intent extra initView finds
     * and stays empty when neither is present.
     */
    private String EmplID = "";

    private int position = -1;
    private ArrayList<TImage> images;
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Read once when the activity is created and used by submitData, while showProcessDialog reads
     * the token from SPUtils again at confirm time.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    private String type = "0";

    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes from a 219 response. showProcessDialog hands this list to a new adapter, so
     * both 219 branches set it before calling that method.
     */
    private List<workfolwID> node_list;

    private Employee employee = null;
    /**
     * Record id taken from detailBean in create mode. submitData sends it as tlaID when no edit
     * record is present.
     */
    private String id = "";
    private MasterDtBean detailBean = null;
    private EvaluationStageInfo evaluationStageInfo = null;
    private String tlaID = "";
    /**
     * Attachment group id of the edited record. It is sent back unchanged on submit and stays ""
     * in create mode.
     */
    private String targetAttachID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_stage_item_edit;
    }

    /**
     * Always null; onItemClick passes it as the parameter argument of the tag 9 request.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before the listener lines below, because they use fields that only this call
        // fills.
        ButterKnife.bind(this);
        // Registration is needed for the @Subscribe methods below and is undone in onDestroy.
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // detailBean is checked first, so if both extras are present the screen opens in create
        // mode with an empty form.
        if (getIntent().hasExtra("detailBean")) {
            detailBean = (MasterDtBean) getIntent().getSerializableExtra("detailBean");
            EmplID = detailBean.getEmplID();
            id = detailBean.getId();

            title_tv.setText("师带徒考核目标新增");

        }else if (getIntent().hasExtra("edtiBean")) {
            title_tv.setText("师带徒考核目标编辑");

            evaluationStageInfo = (EvaluationStageInfo) getIntent().getSerializableExtra("edtiBean");
            EmplID = evaluationStageInfo.getEmplID();
            tlaID = evaluationStageInfo.getTlaID();

            // Prefilling the three text fields means an untouched submit sends the stored values
            // back unchanged.
            stage_layout.setText(evaluationStageInfo.getStage());
            target_layout.setText(evaluationStageInfo.getTarget());
            remark_layout.setText(evaluationStageInfo.getRemark());
            targetAttachID = evaluationStageInfo.getTargetAttachID();
            // Attachments are fetched only when the record has an attachment id; submitData later
            // treats items with an empty id as new uploads.
            if (!targetAttachID.equals("")) //不为空说明有附件
                file_edit_layout.getAttachData(targetAttachID);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // isEditData is cleared on every exit path: here, in onDestroy and in onKeyDown.
                BaseApplication.isEditData = false;
                StageItemEdit.this.finish();
                break;
            case R.id.txt_commpany:
                //选择公司
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }


    /**
     * Item clicks from TextViewItemGroup rows. after_zhiji_name starts a tag 9 request whose
     * response gives feedback only for expired tokens and error codes.
     */
    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.after_zhiji_name:
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.txt_commpany:
                //选择公司
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }




    private void submitData() {
        // Cleared first so that a repeat submit after an error does not send file paths from the
        // previous attempt twice.
        mAlbumFiles.clear();
        HashMap<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("emplID", EmplID);
        // Stage is checked before target and the method returns before any request or dialog. With
        // both empty, only the stage toast appears.
        if (stage_layout.getText().equals("")) {
            UIUtils.showToast("阶段不能为空");
            return;
        } else if (target_layout.getText().equals("")) {
            UIUtils.showToast("目标不能为空");
            return;
        }

        param.put("remark", remark_layout.getText());
        param.put("stage", stage_layout.getText());
        param.put("target", target_layout.getText());

        // Edit mode sends the record's own tlaID; create mode sends the detail id. For example, a
        // new record under a detail with id "7" gets tlaID "7".
        param.put("tlaID", evaluationStageInfo != null ? tlaID : id);
        param.put("targetAttachID", targetAttachID);

        // Only items whose id is empty are collected. With one loaded image (id "a1") and one
        // newly picked image (id ""), only the second image's path is uploaded.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (file_edit_layout.getImgMsgList().get(i).getId().equals(""))//为空代表新增
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals(""))//为空代表新增
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
            }
        }
        param.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Edit mode targets the update endpoint with the record id, and create mode targets the
        // add endpoint with id "". If no new files were collected, a plain post under tag 1 is
        // used; otherwise the params and paths go to upLoadImageToServer.
        if (getIntent().hasExtra("edtiBean")) {
            param.put("id", evaluationStageInfo.getId());
            if (mAlbumFiles.size() == 0)
                netHelper.postRequest(1, HttpManager.updateTeacherLeadApprenticeMonthCheck, param, null);//修改
            else
                netHelper.upLoadImageToServer(HttpManager.updateTeacherLeadApprenticeMonthCheck, param, mAlbumFiles);
        } else {
            param.put("id", "");
            if (mAlbumFiles.size() == 0)
                netHelper.postRequest(1, HttpManager.addTeacherLeadApprenticeMonthCheck, param, null);
            else
                netHelper.upLoadImageToServer(HttpManager.addTeacherLeadApprenticeMonthCheck, param, mAlbumFiles);


        }
        // Shown after the request is dispatched. It is dismissed in onError or in a response's
        // default or 219 branch.
        mLoadingDialog = new LoadingDialog(StageItemEdit.this).setMessage("正在提交");
        // Shown after dispatch, so a validation failure above never opens it.
        mLoadingDialog.show();
    }


    /**
     * The id parameter is the request tag and hides the id field, so inside this method the field
     * can only be reached as this.id.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            // Tag 10: a success is silent, while 103 and any other code give feedback.
            case 10:
                switch (response.getCode()) {
                    case 200:
                        break;
                    // Expired token: shows the message, closes every activity through
                    // ActivityCollector, opens login and finishes this screen. Every tag handles
                    // 103 this way.
                    case 103: // token 过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        StageItemEdit.this.finish();
                        break;
                    default:
                        UIUtils.showToast(response.getDes());
                }

                break;
            case 0:
            // Submit result: tag 1 is what submitData posts, and tag 0 is handled the same way.
            case 1:
                switch (response.getCode()) {
                    case 200:
                        UIUtils.showToast(response.getDes());
                        BaseApplication.isEditData = false;
                        // RESULT_OK tells the launching screen that the record changed before this
                        // one finishes.
                        setResult(RESULT_OK);
                        StageItemEdit.this.finish();
                        break;
                    case 103: // token 过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        StageItemEdit.this.finish();
                        break;
                    // The server needs reviewers chosen before it accepts the record. The loading
                    // dialog is closed first so the reviewer dialog is usable, and the response
                    // data is parsed into workflow nodes.
                    case 219:
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        UIUtils.showToast(response.getDes());
                        node_list = parseList1(response.getData());
                        showProcessDialog();
                        break;
                    default:
                        UIUtils.showToast(response.getDes());
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            submit_btn.setEnabled(true);
                        }
                        break;
                }
                break;
            // Tag 4 is the reviewer assignment posted from showProcessDialog.
            case 4:
                switch (response.getCode()) {
                    case 200:
                        // Once assignment succeeds, isDialog is false, which changes how onKeyDown
                        // treats the back key while the screen closes.
                        isDialog = false;
                        UIUtils.showToast(response.getDes());
                        StageItemEdit.this.finish();
                        break;
                    case 103: // token 过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        StageItemEdit.this.finish();
                        break;
                    // Another 219 rebuilds node_list and opens a fresh reviewer dialog.
                    case 219:
                        UIUtils.showToast(response.getDes());
                        node_list = parseList1(response.getData());
                        showProcessDialog();
                        break;
                    default:
                        UIUtils.showToast(response.getDes());
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            submit_btn.setEnabled(true);
                        }
                        break;
                }
                break;
            // Tag 9 is the rank list request from onItemClick; a success is silent here.
            case 9: {
                switch (response.getCode()) {
                    case 200:
                        break;
                    case 103:
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        StageItemEdit.this.finish();
                        break;
                    default:
                        UIUtils.showToast(response.getDes());
                        break;
                }
            }
            break;
        }

    }


    /**
     * 政治面貌接口
     *
     * @param data
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        // Converts the JSON data with GsonTools into PoliticalTypeListBean and returns its list.
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        // Same conversion as above, into ZhongrXListBean.
        return GsonTools.changeGsonToBean(data, ZhongrXListBean.class).getList();
    }


    /**
     * Builds the reviewer dialog. On confirm, each node in adapter.brands becomes one JSON entry,
     * with appUserId set to "" where no reviewer was picked. The request is sent only if at least
     * one reviewer is set. Example: with three nodes and only the second one filled, three entries
     * are posted under tag 4.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(StageItemEdit.this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    boolean flag = false;
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // adapter is assigned after build().shown() at the end of this method; the
                        // lambda reads it only when confirm is pressed, by which time it is set.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            String userID = adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "";
                            jsonObject.put("appUserId", userID);
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                flag = true;
                                break;
                            }
                        }
                        // With no reviewer chosen, only the toast appears and the dialog stays
                        // open for another choice.
                        if (flag) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            // The body is a JSON string whose token is read from SPUtils at this
                            // point, not taken from the token field.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }).setOnCancelClickListener("取消", view -> {
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                }).build().shown();
        isDialog = true;
        // The RecyclerView is taken from the dialog after it is shown, and node_list from the last
        // 219 response fills it.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 is the file picker; the picked files are added to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {//资讯文件list
            ArrayList pickedFiles = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(pickedFiles);
        }

        // Image picking is recognised by result code 1004 together with request code 1; data is
        // checked for null before use.
        if (resultCode == 1004) {  //选择图片
            //添加图片返回
            if (data != null && requestCode == 1) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    @Override
    public void OnDelete(int which) {

    }


    protected List<workfolwID> parseList1(String data) {
        // Both 219 branches in onResponse use this to turn the response data into workflow nodes.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int tag) {
        // Only the loading dialog is closed, so the form stays open with its input for another
        // submit.
        super.onError(call, e, tag);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * 接收从选择部门页面传递过来的数据
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {

        // The chosen department id is only logged, and only on API level N and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }


    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        shareUserEvb.getUserName();
    }


    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After a successful reviewer assignment, isDialog is false: back is reported
            // unhandled and neither the superclass nor the isEditData reset runs.
            if (!isDialog)
                return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int which, String price) {
        // Price changes from BudgetSubjectAdapter are only logged, with the row index as the log
        // tag.
        Log.e("price  " + which, "开始更新   " + price);
    }



}
