/*
 * Edits the completion feedback for one evaluation stage and submits it to the saveFeedBack
 * endpoint. initView binds the views and registers with EventBus. When a detailBean extra is
 * present, it fills the stage, the completion text, the rate and the existing attachments from it.
 * submitData checks the two required fields, gathers new local files and posts through netHelper
 * while a loading dialog shows. onResponse routes each reply by request type: success closes with
 * a result, code 103 goes to the login screen, and code 219 opens a dialog for picking dynamic
 * approvers, whose confirm sends request type 4.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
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
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StageItemFeedBackEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener{
    LinearLayout left_bar_ll;
    TextView title_tv;
    ItemGroup stage_layout;
    EditTextItemGroup target_layout;
    ItemGroup stage_rate_layout;
    FileEditView file_edit_layout;/*上传图片、视频、附件*/
    Button submit_btn;/*提交数据*/

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = SPUtils.getString("emplId", "");
    private int position = -1;
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();     /*文件地址集合*/
    private boolean isDialog = true; /*点击返回键关闭输入框*/
    private ApprovePeopleDialog approvePeopleDialog = null;
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String type1Id = "", type2Id = "", type3Id = "", type4Id = "", EmplID = "";
    private String type = "0";
    private String id = "";
    private Employee employee = null;
    private EvaluationStageInfo detailBean = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    /**
     * Attachment id copied from detailBean and sent back as it is on submit. Empty means no stored
     * attachments, so none are requested.
     */
    private String feedbackAttachID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_stage_item_feedback_edit;
    }

    @Override
    protected void initView() {
        // Must run before the listener calls below, because the view fields stay null until the
        // generated binder fills them.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. While registered, EventBus delivers DeptEvb and
        // ShareUserEvb events to the @Subscribe methods.
        EventBus.getDefault().register(this);

        //样式初始化
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        //数据初始化 编辑
        if(getIntent().hasExtra("detailBean")){
            detailBean = (EvaluationStageInfo) getIntent().getSerializableExtra("detailBean");
            // From here the form is prefilled from detailBean. The completion rate is shown
            // truncated to an integer: a stored "85.6" becomes 85 through Double.valueOf and
            // intValue, not 86.
            id = detailBean.getId();

        /*考核阶段描述*/
            stage_layout.setText(detailBean.getStage());
        /*实际完成*/
            target_layout.setText(detailBean.getCompleteSituation());
        /*完成率%*/
            stage_rate_layout.setText(String.valueOf(Double.valueOf(detailBean.getCompleteRate()).intValue()));

        /*文件*/
            feedbackAttachID = detailBean.getFeedbackAttachID();
            // An empty feedbackAttachID skips the attachment request. Otherwise the id is handed
            // to file_edit_layout.getAttachData.
            if(!feedbackAttachID.equals("")){
                file_edit_layout.getAttachData(feedbackAttachID);
            }
        }

        // The title depends only on whether an "edit" extra exists, independent of detailBean.
        // BaseApplication.isEditData is not set here.
        if (getIntent().hasExtra("edit")){
            title_tv.setText("师带徒考核反馈编辑");
        }else {
            title_tv.setText("师带徒考核反馈新增");
        }
    }


    @Override
    public void onClick(View view) {
        // The bundle and intent are built on every click, but only the department branch uses the
        // bundle.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll://返回按钮
                // isEditData is an application-wide static flag. It is reset here, in onDestroy
                // and on the back key.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.txt_commpany://选择部门
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            // Matches the id bound to submit_btn, so taps on the submit button reach submitData.
            case R.id.work_feedback_submit_btn://提交数据
                submitData();
                break;

        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.after_zhiji_name:
                //获得职位级列表，根据部门获得
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
        }
    }

    /**
     * Returns null, and the getOrPostRequest call above receives that null as its parameter
     * argument.
     */
    protected String getParameter() {
        return null;
    }

    private void submitData() {
        // Cleared first, so paths collected on an earlier failed attempt are not sent twice on a
        // retry.
        mAlbumFiles.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);

        // Validation returns before any request or loading dialog when either required field is
        // empty. Both fields are compared with the empty string, so whitespace-only text passes.
        if(target_layout.getText().equals("")){
            UIUtils.showToast("实际完成不能为空");
            return;
        }
        if(stage_rate_layout.getText().equals("")){
            UIUtils.showToast("完成率不能为空");
            return;
        }
        params.put("completeRate", stage_rate_layout.getText());
        params.put("completeSituation", target_layout.getText());
        // Sent as it came from detailBean, or as an empty string when there was no detailBean
        // value.
        params.put("feedbackAttachID", feedbackAttachID);

        // Only items whose id is empty are collected as paths. For example, two images with ids
        // and one without add a single path. Images are gathered before other files, so the path
        // list keeps that order.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Reads detailBean directly, so submitting relies on the detailBean extra that initView
        // read.
        params.put("id", detailBean.getId());
        // Both branches send to saveFeedBack the same way. With no new files, it is a plain post
        // as request type 1; otherwise it is an upload of the collected paths along with params.
        if (BaseApplication.isEditData) {/*修改数据*/
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.saveFeedBack, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.saveFeedBack, params, mAlbumFiles);
            }

        } else {
            if (mAlbumFiles.size() == 0) {//新增数据
                netHelper.postRequest(1, HttpManager.saveFeedBack, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.saveFeedBack, params, mAlbumFiles);
            }

        }
        // Created after the request is queued. It is dismissed in onResponse on code 219 or a
        // plain failure, and in onError.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    /**
     * Parses the JSON reply with GsonTools and returns its list. parseTypeLists and parseList1
     * below do the same for their own bean types.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return bean.getList();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        ZhongrXListBean bean = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        return bean.getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int requestType) {
        // super.onResponse runs first, then the reply is routed by the request type given when it
        // was sent.
        super.onResponse(response, requestType);
        switch (requestType) {
            // Types 0 and 1 share this handling, and submitData sends type 1. On code 200,
            // setResult(-1) equals RESULT_OK, so the caller learns the save succeeded.
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    // Code 103 ends every activity held by ActivityCollector and opens the login
                    // screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else if (response.getCode() == 219) {//动态指定审批人
                    UIUtils.showToast(response.getDes());
                    // node_list must be filled before showProcessDialog, which builds its adapter
                    // from it. The loading dialog is closed first so it does not cover the
                    // approver dialog.
                    node_list = parseList1(response.getData());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    showProcessDialog();
                }else {
                    UIUtils.showToast(response.getDes());
                    // A plain failure dismisses the loading dialog and re-enables the button,
                    // so the user can retry.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            // A 200 reply for these types is left without handling. Only 103 and other codes act.
            case 9://职位级列表
            case 10:
                if (response.getCode() == 200) {

                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4://提交动态审批人
                if(response.getCode()==200) {
                    // After the approvers are accepted, isDialog becomes false, so onKeyDown
                    // returns false for the back key from then on.
                    isDialog = false;//关闭输入框
                    UIUtils.showToast(response.getDes());
                    finish();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();}
                else if (response.getCode() == 219) {//动态指定审批人
                    UIUtils.showToast(response.getDes());
                    // A further 219 reply replaces node_list and opens the approver dialog again
                    // with the new nodes.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else{
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }
    private void showProcessDialog() {
        // The confirm listener reads adapter, which is assigned just after shown(). It is in place
        // before the dialog can be confirmed.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray childListObject = new JSONArray();
                    try {
                        // Each node row becomes one JSON object. A null appUserId is written as an
                        // empty string, so the key is always present.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            childObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            childObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            childObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            childObject.put("applyFormId",adapter.brands.get(i).getApplyFormId());
                            childListObject.put(i, childObject);
                        }
                        // At least one row needs a non-null user id, or a toast shows and nothing
                        // is sent. For example, three nodes with one chosen user send all three
                        // rows, two of them with an empty appUserId.
                        boolean flag = false;
                        for (int i = 0; i < adapter.brands.size(); i++){
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag){
                            JSONObject parentObject = new JSONObject();
                            parentObject.put("token", SPUtils.getString("token", ""));
                            parentObject.put("workFlowIdList", childListObject);
                            // Posted as a JSON string under request type 4, which onResponse
                            // handles. The token is read from SPUtils again rather than from the
                            // token field.
                            netHelper.postRequest(4, HttpManager.addappuser, parentObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // isDialog is set to true while the dialog is open, which lets onKeyDown pass the back key
        // on to super.
        isDialog = true;//打开输入框
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(StageItemFeedBackEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 carries picked files as a parcelable list. Request code 1 carries
        // picked images, but only with result code 1004.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    ArrayList<MasterDtBean> selectData = (ArrayList<MasterDtBean>) data.getSerializableExtra("selectData");
                    if(selectData.size() > 0){
                    for (MasterDtBean bean : selectData) {
                    }
                    }
                }
                break;

            case 1024: //文件
                if (resultCode == RESULT_OK) {
                    ArrayList<NormalFile> mlist = data.getParcelableArrayListExtra("ResultPickFILE");/*获取选择的文件列表*/
                    // Picked files are handed to file_edit_layout. submitData later sends those
                    // whose id is empty.
                    file_edit_layout.addFile(mlist);
                }


                break;

            case 1:
                // Images come back with result code 1004 rather than RESULT_OK. The null check
                // guards against a missing intent.
                if (resultCode == 1004) {
                    if (data != null) {
                        final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        file_edit_layout.setImageAdapter(images);
                    }
                }
                break;
        }
    }
    protected List<workfolwID> parseList1(String data) {
        workfolw bean = GsonTools.changeGsonToBean(data, workfolw.class);
        return bean.getList();
    }


    @Override
    protected void onError(Call call, Exception e, int requestType) {
        // Network failures only log and close the loading dialog. The response handling above does
        // not run.
        super.onError(call, e, requestType);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }

    //接收传值 --
    @Subscribe
    public void getEventBus(DeptEvb dept) {
        // Logs the chosen department id only on API level 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + dept.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb dept) {
        dept.getUserName();
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key: when isDialog is false, it returns false without calling super.
        // Otherwise it resets isEditData and lets super handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDialog) {
            }else {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Dialog mLoadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView and resets the shared isEditData flag as the screen
        // goes away.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public void onFillPrice(int position, String pricelist) {
        Log.e("price  " + position, "开始更新   " + pricelist);
    }

    @Override
    public void OnDelete(int position) {

    }
}
