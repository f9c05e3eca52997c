/*
 * Screen for creating a new appeal against an employee's assessment score, or editing an existing
 * one. initView chooses the mode from the intent: a "detailBean" extra fills the form from a saved
 * appeal, while a "perforCheckInfo" extra prefills it from the score record and the logged-in
 * user. submitData checks the opinion field, collects any attachments not yet on the server, and
 * posts to the add or update endpoint. onResponse passes replies to response, which finishes on
 * success, returns to login on code 103, or on code 219 opens an approver dialog whose confirm
 * sends request 4. The loading dialog, the submit button's enabled state and isDialog are shared
 * across these steps.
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
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ScoreAppealInfo;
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

public class EmplExamineScoreAppealAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.apply_dept_layout)
    TextViewItemGroup apply_dept_layout;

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

    /**
     * Created in submitData; every failure path dismisses it and re-enables the submit button, so
     * a showing dialog with a disabled button means a request is pending.
     */
    private Dialog mLoadingDialog;

    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Read from SPUtils once, when the instance is constructed; later changes to the stored values
     * are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Rebuilt on each submit with the local paths of attachments that have no server id yet.
     */
    private ArrayList<String> mAlbumFiles =new ArrayList<>();
    /**
     * Starts true and is reset to true in showProcessDialog; only a successful request 4 sets it
     * false, which changes how onKeyDown treats the back key.
     */
    private boolean isDialog=true;

    private PerforScoreInfo perforCheckInfo;

    private ProductsInfoean productsInfoean;

    private ScoreAppealInfo detailBean;

    private String departCheckNoticeID="";
    /**
     * Sent by submitData; they stay empty strings when neither intent extra is present.
     */
    private String appealDepartID="";
    private String appealEmplID="";
    private String companyCheckID="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_examine_add;
    }

    @Override
    protected void initView() {

        // Binding must come first; every @BindView field is null until this call.
        ButterKnife.bind(this);

        // submitData repeats this same check to choose update or add, so the extra decides both
        // how the form is filled and which endpoint is used.
        if(getIntent().hasExtra("detailBean")){
            title_tv.setText("员工考核成绩申诉编辑");

            detailBean = (ScoreAppealInfo) getIntent().getSerializableExtra("detailBean");

            name_layout.setText(detailBean.getAppealEmplName());
            dept_layout.setText(detailBean.getAppealDepartName());

            title_layout.setText(detailBean.getScore());
            title_layout.setTitleText("申诉成绩");

            appealDepartID=detailBean.getAppealDepartID();
            appealEmplID=detailBean.getAppealEmplID();
            // The score-record id is kept here and sent as checkScoreId.
            companyCheckID= detailBean.getCheckScoreID();

            desc_layout.setText(detailBean.getAppealOpinion());
            remark_layout.setText(detailBean.getRemark());
            time_layout.setText(detailBean.getAppealTime());

            // An empty attach id means the saved appeal has no attachments to fetch.
            if(!detailBean.getAttachId().equals("")){
                file_edit_layout.getAttachData(detailBean.getAttachId());
            }
        }else{
            title_tv.setText("员工考核成绩申诉");

            // For a new appeal the employee and department shown come from the logged-in user's
            // stored values, while the appeal department comes from the record's B_CheckDepartID.
            if(getIntent().hasExtra("perforCheckInfo")) {
                perforCheckInfo = (PerforScoreInfo) getIntent().getSerializableExtra("perforCheckInfo");
                departCheckNoticeID=getIntent().getStringExtra("departCheckNoticeID");

                name_layout.setText(userName);
                dept_layout.setText(departName);

                title_layout.setText(perforCheckInfo.getTitle());
                title_layout.setLeftIcon(R.mipmap.midimage100);
                title_layout.setTitleText("申诉成绩");

                appealDepartID=perforCheckInfo.getB_CheckDepartID();
                appealEmplID=userId;
                companyCheckID= perforCheckInfo.getCheckScoreID();

                time_layout.setText(UIUtils.getCurDate(3));
            }
        }

        left_bar_ll.setOnClickListener(this);

        // The applicant header is filled the same way in both modes, from the current user and the
        // current date.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        apply_dept_layout.setText(departName);

        // Picking the appeal time goes through onItemClick.
        time_layout.setItemOnClickListener(this);

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                // The global edit flag is cleared before leaving, as onDestroy and onKeyDown also
                // do.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.time_layout://时间选择
                // The selector writes into time_layout's text view, which submitData later reads
                // as appealTime.
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.file_select_layout:
                // The picked files come back through onActivityResult with request code 1024.
                FileUtils.pickFile(this);
                break;
        }
    }

    private void submitData(){
        // 验证
        Boolean result = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Only the appeal opinion is required; if it is empty, the method returns before any
        // request is sent or any dialog is shown.
        if(desc_layout.getText().equals("")){
            UIUtils.showToast("申诉意见不能为空");
            return;
        }else {
            params.put("remark", remark_layout.getText());
        }

        params.put("appealDepartID", appealDepartID);
        params.put("appealEmplID", appealEmplID);
        params.put("appealOpinion", desc_layout.getText());
        params.put("appealTime", time_layout.getText());
        params.put("checkScoreId", companyCheckID);

        // Cleared first so that a second submit after a failure does not send the same paths
        // twice.
        mAlbumFiles.clear();
        if(file_edit_layout.getImgMsgList().size()>0) {
            for (int z = 0; z < file_edit_layout.getImgMsgList().size(); z++) {
                // An empty id marks a newly added local file; items that already have a server id
                // are skipped. For example, with two images where only one has id "", only that
                // one's path is uploaded.
                if(file_edit_layout.getImgMsgList().get(z).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(z).getFilePath());
                }
            }
        }
        if(file_edit_layout.getFileMsgList().size()>0) {
            for (int z = 0; z < file_edit_layout.getFileMsgList().size(); z++) {
                if(file_edit_layout.getFileMsgList().get(z).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(z).getFilePath());
                }
            }
        }

        if(getIntent().hasExtra("detailBean")) {
            // Edit mode sends the saved appeal's id so the server updates it; add mode sends an
            // empty id.
            params.put("id", detailBean.getID());
            if(mAlbumFiles.size()==0){
                // With no new files a plain post with request code 1 is enough; otherwise the
                // fields and files go out together as an upload.
                netHelper.postRequest(1, HttpManager.updateEmplScoreAppeal, params, null);
            }else{
                netHelper.upLoadImageToServer(HttpManager.updateEmplScoreAppeal, params, mAlbumFiles);
            }
        }else {
            params.put("id", "");
            if(mAlbumFiles.size()==0){
                netHelper.postRequest(1, HttpManager.addEmplScoreAppeal, params, null);
            }else{
                netHelper.upLoadImageToServer(HttpManager.addEmplScoreAppeal, params, mAlbumFiles);
            }
        }

        // 提交中
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        // The dialog is shown and the button disabled after the request is sent; failure paths
        // undo both, while success finishes the activity.
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private MyRecyclerViewAdapter adapter;
    @Override
    protected void onResponse(BaseResponse result, int requstCode) {
        super.onResponse(result, requstCode);
        // Codes 0 and 1 are handled the same way; code 4 is the approver assignment sent from
        // showProcessDialog.
        switch (requstCode) {
            case 0:
                response(result);
                break;
            case 1:
                response(result);
                break;
            case 4://添加动态节点
                if (result.getCode() == 200) {
                    // After the assignment succeeds, isDialog is set false before response
                    // finishes the screen.
                    isDialog=false;
                }
                response(result);
                break;
        }
    }

    private void response(BaseResponse result){
        if (result.getCode() == 200) {
            UIUtils.showToast(result.getDes());
            //刷新列表数据
            EventBus.getDefault().post("update_list");
            Intent intent2 = new Intent();
            intent2.putExtra("type", "0");
            setResult(-1, intent2);
            finish(); //返回上一级
        } else if (result.getCode() == 103) {
            //注销
            UIUtils.showToast(result.getDes());
            // Code 103 closes every collected activity and opens the login screen.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (result.getCode() == 219) {
            UIUtils.showToast(result.getDes());
            // Code 219 carries workflow nodes that need approvers; the loading dialog stays up and
            // the button stays disabled until the approver dialog is cancelled or a later reply
            // arrives.
            node_list= parseList1(result.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(result.getDes());
            // Any other code shows the server message and lets the user submit again.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    private BaseQuickAdapter mAdapter;
    protected List<workfolwID> parseList1(String s) {
        // Parses the data string as a workfolw object and returns its node list.
        return GsonTools.changeGsonToBean(s, workfolw.class).getList();
    }

    private RecyclerView rvRecyclerView;
    private List<workfolwID> node_list;//节点数据
    private ApprovePeopleDialog approvePeopleDialog = null;//审批人弹出框
    //动态流程指定评审人
    private void showProcessDialog(){
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    //确认
                    JSONArray jsarr = new JSONArray();//定义数组
                    //判断添加动态节点字段是否有数据
                    boolean issure=false;
                    try {
                        // One JSON object is built per node in the adapter; a node with no chosen
                        // user is sent with an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject json = new JSONObject();//定义json
                            json.put("appUserId", adapter.brands.get(i).getAppUserID()==null?"":adapter.brands.get(i).getAppUserID());
                            json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json.put("nodeName", adapter.brands.get(i).getNodeName());
                            json.put("nodeID", adapter.brands.get(i).getNodeID());
                            json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsarr.put(i, json);
                        }
                        // The assignment is sent only if at least one node has a user; otherwise a
                        // toast is shown and the dialog stays open.
                        for(int i=0;i<adapter.brands.size();i++){
                            if(adapter.brands.get(i).getAppUserID()!=null){
                                issure=true;
                                break;
                            }
                        }
                        if(issure){
                            JSONObject json2 = new JSONObject();
                            json2.put("token", SPUtils.getString("token", ""));
                            json2.put("workFlowIdList", jsarr);
                            // The body is posted as a JSON string under request code 4, using the
                            // token read fresh from preferences.
                            netHelper.postRequest(4, HttpManager.addappuser, json2.toString(), null);
                            approvePeopleDialog.dismiss();
                        }else{
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    //取消
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    // Cancelling leaves the appeal unsent, so the submit button is re-enabled.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        isDialog=true;
        // The adapter is created after the dialog is built; the confirm lambda reads the adapter
        // field only on click, by which point it is set from node_list.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this,node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Picked files arrive here under request code 1024 and are added to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList mChosenFiles = intent.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(mChosenFiles);
        }
        // Images chosen in the picker arrive under request code 1 with result code 1004; a null
        // intent is ignored.
        if (resultCode == 1004 && requestCode == 1 && intent != null) {
            ArrayList mSelectImageList=(ArrayList) intent.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(mSelectImageList);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure restores the button so the user can retry.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The edit flag is cleared here too, so leaving by any route resets it.
        BaseApplication.isEditData=false;
    }

    //点击物理返回按钮事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once isDialog is false, the back key skips the superclass handling and leaves isEditData
        // unchanged.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&!isDialog) {
            return false;
        }
        BaseApplication.isEditData=false;
        return super.onKeyDown(keyCode, event);
    }
}
