/*
 * Lets a reviewer record a decision on an employee's appeal against an assessment. initView fills
 * read-only fields from a serializable "detailBean" extra. The reviewer picks agree or disagree
 * and writes an opinion. submitData validates these, collects attachments that have not been
 * uploaded yet, posts the request, shows a loading dialog and disables the submit button.
 * onResponse and response finish the screen on code 200, go to login on 103, and on 219 call
 * showProcessDialog to pick dynamic approvers. That dialog's confirm posts with request id 4. The
 * loading dialog, submit button state, node_list, adapter and isDialog are shared across these
 * calls.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.edit;

import android.app.Dialog;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealInfoBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmplExamAppealAddActivity extends BaseActivity implements View.OnClickListener,TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.state_layout)
    TextViewItemGroup state_layout;
    @BindView(R.id.name_layout)
    TextViewItemGroup name_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.title_layout)
    TextViewItemGroup title_layout;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.desc_layout)
    EditTextItemGroup desc_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * These preferences are read once, when the activity object is created, so later changes to
     * stored values are not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private ArrayList<String> mAlbumFiles=new ArrayList<>();
    private Dialog mLoadingDialog;
    private ProductsInfoean productsInfoean;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Starts true, so the back key is handled normally until a request-id-4 submission succeeds
     * and sets it false.
     */
    private boolean isDialog=true;
    private ApprovePeopleDialog approvePeopleDialog=null;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;
    private AppealInfoBean perforCheckInfo;
    private String emplCheckNoticeID="";//考核通知Id
    private String emplAppealID="";//申诉Id
    private String appealEmplID="";//申诉员工Id
    private String companyCheckID="";//企业考核ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_examine_score_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("员工考核申诉处理");
        // Without the extra, the read-only fields and both IDs stay empty, and submitData then
        // sends empty emplAppealID and emplCheckNoticeID.
        if(getIntent().hasExtra("detailBean")){
            perforCheckInfo= (AppealInfoBean) getIntent().getSerializableExtra("detailBean");
            name_layout.setText(perforCheckInfo.getAppealEmplName());
            dept_layout.setText(perforCheckInfo.getAppealDepartName());
            title_layout.setText(perforCheckInfo.getTitle());
            title_layout.setLeftIcon(R.mipmap.midimage100);
            title_layout.setTitleText("标题");

            appealEmplID=userId;
            emplCheckNoticeID=perforCheckInfo.getEmplCheckNoticeID();
            emplAppealID=perforCheckInfo.getEmplAppealID();

            desc_layout.setText(perforCheckInfo.getAppealOpinion());
            // The appellant's opinion is shown but locked; only remark_layout carries the
            // reviewer's input.
            desc_layout.isEditable(false);
            time_layout.setText(UIUtils.getCurDate(3));
        }
        left_bar_ll.setOnClickListener(this);
        // Only state_layout registers this activity for item clicks here; the other cases in
        // onItemClick need a registration made elsewhere.
        state_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData=false;
                this.finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View itemView) {
        switch (itemView.getId()){
            case R.id.state_layout:
                // The chosen option is written straight into state_layout's text view, which
                // submitData later compares against the same two strings.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"同意","不同意"}),state_layout.getTextView());
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(EmplExamAppealAddActivity.this);
                break;
            case R.id.time_layout:
                UIUtils.showShiftSelect(EmplExamAppealAddActivity.this, time_layout.getTextView());
                break;
            default:
                break;
        }
    }

    /**
     * Validation stops before any request when the state or remark is empty. The loading dialog
     * and the disabled button are set only after a request has been dispatched.
     */
    private void submitData() {
        Boolean isChild = true;

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // "同意" maps to solveState "0" and "不同意" to "1"; any other non-empty text passes validation
        // but sends no solveState.
        if(state_layout.getText().equals("")){
            UIUtils.showToast("请选择处理状态");
            return;
        }else if(state_layout.getText().equals("同意")){
            map.put("solveState", "0");
        }else if(state_layout.getText().equals("不同意")){
            map.put("solveState", "1");
        }
        if(remark_layout.getText().equals("")){
            UIUtils.showToast("处理意见不能为空");
            return;
        }
        map.put("solveOpinion", remark_layout.getText());
        map.put("emplAppealID", emplAppealID);
        map.put("emplCheckNoticeID", emplCheckNoticeID);

        // Cleared first so that a retry after a failed submit does not send the same paths twice.
        mAlbumFiles.clear();
        if(file_edit_layout.getImgMsgList().size()>0){
            for (int i = 0; i <file_edit_layout.getImgMsgList().size() ; i++) {
                if(file_edit_layout.getImgMsgList().get(i).getId().equals("")){//未上传的id为空
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        if(file_edit_layout.getFileMsgList().size()>0){
            for (int i = 0; i <file_edit_layout.getFileMsgList().size() ; i++) {
                if(file_edit_layout.getFileMsgList().get(i).getId().equals("")){//未上传的id为空
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }

        // With no new files a plain post with request id 1 is used. Otherwise the upload call
        // sends the same map plus files and takes no request id here.
        if(mAlbumFiles.size()==0){
            netHelper.postRequest(1, HttpManager.insertEmplAppealSolve,map,null);
        }else{
            netHelper.upLoadImageToServer(HttpManager.insertEmplAppealSolve,map,mAlbumFiles);
        }
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        // Disabling blocks repeat submits while a request is in flight. response and onError
        // re-enable it on failure.
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Ids 0 and 1 share the same handling. Id 4 is the approver-assignment request sent
            // from showProcessDialog.
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Clearing isDialog before finishing makes onKeyDown swallow the back key
                    // without calling super.
                    isDialog=false;
                    UIUtils.showToast(response.getDes());
                    EventBus.getDefault().post("update_list");
                    setResult(RESULT_OK);
                    finish();
                } else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every collected activity before opening the login screen.
                    ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    finish();
                }else if(response.getCode()==219){//多层审批
                    UIUtils.showToast(response.getDes());
                    // Code 219 replaces node_list with the server's approval nodes, and a new
                    // approver dialog is built from them.
                    node_list=parseList1(response.getData());
                    showProcessDialog();
                }else{
                    UIUtils.showToast(response.getDes());
                }
                break;
            default: break;
        }
    }

    /**
     * Success and 103 leave the screen, so only the 219 and failure branches need to dismiss the
     * loading dialog and re-enable submitting.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            finish();
        } else if(response.getCode()==103){
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
           startActivity(LoginActivity.class);
            finish();
        }else if(response.getCode()==219){//多层审批
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
            node_list=parseList1(response.getData());
            showProcessDialog();
        }else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * The response data is parsed as a workfolw object, and its list replaces the empty list
     * created first.
     */
    protected List<workfolwID> parseList1(String str){
        List<workfolwID> workList=new ArrayList<>();
        workfolw Work=GsonTools.changeGsonToBean(str,workfolw.class);
        workList=Work.getList();
        return workList;
    }

    /**
     * The confirm handler reads adapter, which is assigned just after the dialog is shown. The
     * handler can use it because it only runs on a later click.
     */
    private void showProcessDialog() {
        approvePeopleDialog=ApprovePeopleDialog.Builder(EmplExamAppealAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject param = new JSONObject();
                            // A row with no chosen approver is still sent, with appUserId as an
                            // empty string, so every node keeps its place in the array.
                            param.put("appUserId",adapter.brands.get(i).getAppUserID()!=null?adapter.brands.get(i).getAppUserID():"");
                            param.put("workFlowId",adapter.brands.get(i).getWorkFlowId());
                            param.put("nodeName",adapter.brands.get(i).getNodeName());
                            param.put("nodeID",adapter.brands.get(i).getNodeID());
                            param.put("applyFormId",adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i,param);
                        }

                        boolean isSigned=false;
                        // At least one row must have a non-null approver. If none does, a toast is
                        // shown and the dialog stays open for another choice.
                        for (int i = 0; i < adapter.brands.size(); i++){

                            if(adapter.brands.get(i).getAppUserID()!=null){
                                isSigned=true;
                                break;
                            }
                        }

                        if(isSigned){

                            JSONObject params = new JSONObject();
                            params.put("token", SPUtils.getString("token", ""));
                            params.put("workFlowIdList", jsonArray);

                            // The body is the JSON text with token and workFlowIdList, not a form
                            // map. Its reply comes back to onResponse as id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, params.toString(), null);
                            approvePeopleDialog.dismiss();
                        }else{
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", view -> {
                    if(approvePeopleDialog!=null){
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        isDialog=true;
        rvRecyclerView=approvePeopleDialog.getRecyclerView();
        // One adapter row per node in node_list; adapter.brands holds the rows the confirm handler
        // reads.
        adapter=new MyRecyclerViewAdapter(EmplExamAppealAddActivity.this,node_list);
        rvRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(EmplExamAppealAddActivity.this);
        rvRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK (-1) carries picked files under "ResultPickFILE", which
        // are appended to the attachment view.
        if (requestCode == 1024 && resultCode == -1) {
            ArrayList pickedFiles = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(pickedFiles);
        }

        // Image selection uses result code 1004 with request code 1 and only proceeds when data is
        // present.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            //拿到用户选择的 图片集合
            ArrayList mSelectPicList = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(mSelectPicList);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Same recovery as a failed response: hide the progress and allow another submit attempt.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaving the screen in any way resets the shared isEditData flag.
        BaseApplication.isEditData=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false the back key is reported as not handled and super is skipped.
        // Every other key, and back while isDialog is true, clears isEditData and goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK&&!isDialog) {
            return false;
        }else{
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
